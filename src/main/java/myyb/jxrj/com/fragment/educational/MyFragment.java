package myyb.jxrj.com.fragment.educational;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.AboutActivity;
import myyb.jxrj.com.activity.CooperationActivity;
import myyb.jxrj.com.activity.LoginActivity;
import myyb.jxrj.com.activity.PasswordChangeActivity;
import myyb.jxrj.com.activity.SystemSettingsActivity;
import myyb.jxrj.com.activity.educational.AnnouncementsActivity;
import myyb.jxrj.com.activity.educational.UserManageActivity;
import myyb.jxrj.com.activity.educational.UserPermissionActivity;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseFragment;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.utils.SpfsUtils;

/**
 * The "my" tab of every home screen: the user's name and phone, and the rows that open the
 * account and school screens. Settings, users, permissions and announcements are for the school
 * admin (character "0") only. Log out clears the token, closes every screen and opens the login.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    private static final int[] ADMIN_ROWS = {R.id.settings, R.id.users, R.id.permissions, R.id.announcements};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        UserDetails info = App.getInstance().getUserInfo();
        if (info != null) {
            ((TextView) view.findViewById(R.id.name)).setText(info.getName());
            ((TextView) view.findViewById(R.id.phone)).setText(info.getPhone());
        }
        for (int id : new int[]{R.id.password, R.id.settings, R.id.users, R.id.permissions, R.id.announcements,
                R.id.about, R.id.cooperation, R.id.update, R.id.logout}) {
            view.findViewById(id).setOnClickListener(this);
        }
        if (info == null || !"0".equals(info.getCharacter())) {
            for (int id : ADMIN_ROWS) {
                view.findViewById(id).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.password:
                startActivity(new Intent(getContext(), PasswordChangeActivity.class));
                break;
            case R.id.settings:
                startActivity(new Intent(getContext(), SystemSettingsActivity.class));
                break;
            case R.id.users:
                startActivity(new Intent(getContext(), UserManageActivity.class));
                break;
            case R.id.permissions:
                startActivity(new Intent(getContext(), UserPermissionActivity.class));
                break;
            case R.id.announcements:
                startActivity(new Intent(getContext(), AnnouncementsActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.cooperation:
                startActivity(new Intent(getContext(), CooperationActivity.class));
                break;
            case R.id.update:
                checkUp(new ModelPresenterImpl());
                break;
            case R.id.logout:
                SpfsUtils.remove(getContext(), "token");
                App.getInstance().setUserInfo(null);
                startActivity(new Intent(getContext(), LoginActivity.class));
                EventBus.getDefault().post("logout");
                break;
        }
    }
}
