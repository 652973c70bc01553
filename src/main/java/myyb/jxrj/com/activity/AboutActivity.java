/*
 * Shows a static about screen: the title bar gets a back arrow that closes the activity, and
 * initView loads one bundled drawable into the bound image view through Glide.
 */
package myyb.jxrj.com.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.widget.TitleBar;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @Override
    protected void initTitle() {
//设置标题栏
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setTitle("关于蚂蚁优宝");
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        // Glide loads the drawable off the UI thread and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(R.drawable.about).into(iv);
    }

    /**
     * Nothing is fetched because the screen shows only fixed content.
     */
    @Override
    public void initData() {

    }
}
