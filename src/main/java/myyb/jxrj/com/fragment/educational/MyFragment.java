/*
 * initView reads the logged-in user from App, fills in the name, phone and head photo, makes the
 * ten rows clickable and hides the four admin rows. onClick sends each row to its screen or
 * action. Changing the head photo takes three steps: onClick starts the system image picker,
 * onActivityResult turns the returned URI into a file path with path(), and uploadHead sends that
 * file and shows it on success. Log out removes the stored token, drops the cached user, starts
 * the login screen and posts the "logout" event.
 */
package myyb.jxrj.com.fragment.educational;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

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
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.SpfsUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The "my" tab of every home screen: the user's name and phone, and the rows that open the
 * account and school screens; tapping the head photo picks an image and uploads it. Settings, users, permissions and announcements are for the school
 * admin (character "0") only. Log out clears the token, closes every screen and opens the login.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code that ties the picker's result back to this fragment in onActivityResult.
     */
    private static final int PICK_HEAD = 1;
    /**
     * These rows are hidden unless the user's character is "0"; for example, a teacher with
     * character "2" sees none of them.
     */
    private static final int[] ADMIN_ROWS = {R.id.settings, R.id.users, R.id.permissions, R.id.announcements};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        UserDetails info = App.getInstance().getUserInfo();
        // With no cached user, the name, phone and photo keep their layout defaults, and the admin
        // rows below are hidden.
        if (info != null) {
            ((TextView) view.findViewById(R.id.name)).setText(info.getName());
            ((TextView) view.findViewById(R.id.phone)).setText(info.getPhone());
            // A null or empty URL keeps the layout's default image instead of giving Glide nothing
            // to load.
            if (!TextUtils.isEmpty(info.getHeadUrl())) {
                Glide.with(this).load(info.getHeadUrl()).into((ImageView) view.findViewById(R.id.head));
            }
        }
        // Listeners go on all ten rows, the admin rows included; hiding those rows afterwards is
        // what keeps other users from tapping them.
        for (int id : new int[]{R.id.head, R.id.password, R.id.settings, R.id.users, R.id.permissions, R.id.announcements,
                R.id.about, R.id.cooperation, R.id.update, R.id.logout}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Using "0".equals also handles a null character, which then counts as not admin.
        if (info == null || !"0".equals(info.getCharacter())) {
            for (int id : ADMIN_ROWS) {
                view.findViewById(id).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_HEAD);
                break;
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
                // Passes a fresh presenter to the base fragment's checkUp.
                checkUp(new ModelPresenterImpl());
                break;
            case R.id.logout:
                // The token and the cached user are cleared before the login screen starts, so the
                // login screen begins with neither stored.
                SpfsUtils.remove(getContext(), "token");
                App.getInstance().setUserInfo(null);
                startActivity(new Intent(getContext(), LoginActivity.class));
                EventBus.getDefault().post("logout");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no URI, ends here with no upload and no message.
        if (requestCode == PICK_HEAD && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            uploadHead(path(data.getData()));
        }
    }

    /** The file path of the picked image (a file URI, or a media content URI). */
    private String path(Uri uri) {
        // A file URI already holds the path; only other schemes go through the content resolver.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks for the DATA column only, so getString(0) below is the file path. A null cursor or
        // an empty result gives null, which uploadHead reports as an error.
        Cursor cursor = getContext().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed in finally on both the found and the empty path.
            cursor.close();
        }
    }

    private void uploadHead(final String path) {
        // Checked before showLoding, so no loading indicator appears for an image whose path could
        // not be read.
        if (path == null) {
            showErr("无法读取图片");
            return;
        }
        showLoding("上传中...");
        // The upload runs on an io thread and its result comes back on the main thread, which
        // onNext needs because it touches views.
        new ModelPresenterImpl().headImgUpload(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        showResult("上传成功");
                        // Shows the local file just uploaded rather than a URL from the server.
                        // App's cached headUrl is not changed here.
                        Glide.with(MyFragment.this).load(path).into((ImageView) view.findViewById(R.id.head));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's onError runs first; then the failure is logged and
                        // shown.
                        super.onError(e);
                        Log.d("headImgUploadError", e.toString());
                        showErr(error);
                    }
                });
    }
}
