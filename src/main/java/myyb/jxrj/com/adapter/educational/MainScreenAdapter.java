/*
 * Supplies the three pages of the main screen pager: home, message and "my" fragments, titled from
 * a fixed array.
 */
package myyb.jxrj.com.adapter.educational;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import myyb.jxrj.com.fragment.educational.HomeFragment;
import myyb.jxrj.com.fragment.educational.MessageFragment;
import myyb.jxrj.com.fragment.educational.MyFragment;

public class MainScreenAdapter extends FragmentPagerAdapter {
    /**
     * The array length sets the page count and its order must match the positions handled in
     * getItem.
     */
    private String[] mTitles = new String[]{"首页","服务","我的"};
    public MainScreenAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the home page, 1 the message page, and any other position falls through to
        // the "my" page.
        if (position==0){
            return new HomeFragment();
        }else if (position==1){
            return new MessageFragment();
        }
        return new MyFragment();
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
