/*
 * Base screen class that ties each activity into the app's shared setup. onCreate sets the window
 * and status bar, inflates the layout from intiLayout and binds views with ButterKnife. It then
 * builds the loading dialog, registers the activity with App, and reads the saved token and the
 * user's branch. Last, it calls initView, initData and initTitle in that order, so subclasses see
 * token and branch already filled in their hooks. The BaseMvpView callbacks show the loading and
 * tip dialogs. checkExpired and expired warn about the server lease and block the main screens
 * once it has run out.
 */
package myyb.jxrj.com.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.xiaokun.dialogtiplib.dialog_tip.TipLoadDialog;

import myyb.jxrj.com.EducationalActivity;
import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.Presenter.common.Presenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.StudentActivity;
import myyb.jxrj.com.TeacherActivity;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.utils.CheckPermissionUtils;
import myyb.jxrj.com.utils.SpfsUtils;

public abstract class BaseActivity<P extends Presenter<V>, V extends BaseMvpView> extends AppCompatActivity implements BaseMvpView {
    protected final String TAG = this.getClass().getSimpleName();//类名

    private LoadingDailog dialog;

    private TipLoadDialog tipLoadDialog;

    public Activity mActivity;

    /**
     * Same object as mActivity, kept typed as BaseActivity so it can be passed to App's activity
     * list.
     */
    private BaseActivity oContext;
    private App application;
    public static final int REQUEST_CAMERA_PERM = 101;

    /**
     * Created as the activity is constructed, so its posted tasks run on the main thread.
     */
    public Handler handler = new Handler();

    /**
     * Stays empty until onCreate reads the saved token.
     */
    public String token = "";

    public String branch = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        QMUIStatusBarHelper.translucent(this);
        // The layout must be set before ButterKnife.bind, or the bound fields would find no views.
        setContentView(intiLayout());
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        ButterKnife.bind(this);
        // Built before the init hooks so subclasses can call showLoding or hideLoding from
        // initView or initData.
        dialog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();


        mActivity = this;
        oContext = this;
        if (application == null) {
            application = (App) getApplication();
        }
        // Must come after application is assigned, since addActivity goes through that field.
        addActivity();//记录Activity进入所有Activity的集合List里
        token = SpfsUtils.readString(this,"token");
        // With no stored user, branch keeps its empty default.
        if (App.getInstance().getUserInfo() != null) {
            branch = App.getInstance().getUserInfo().getBranch();
        }
        initView();
        initData();
        initTitle();
    }

    //向集合中添加Activity
    public void addActivity() {
        application.addActivity_(oContext);
    }

    //向集合中移除Activity
    public void removeActivity() {
        application.removeActivity_(oContext);
    }

    //向集合中移除所有Activity
    public void removeALLActivity() {
        application.removeALLActivity_();
    }

    /**
     * 检查权限，兼容 Android 6.0
     */
    public void initPermission() {
        // Only the permissions still missing are returned. If any are, they are requested together
        // with request code 100 (not REQUEST_CAMERA_PERM), so result handling must look for 100.
        String[] permissions = CheckPermissionUtils.checkPermission(this);
        if (permissions.length != 0) {
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
    }

    //设置布局ID
    public abstract int intiLayout();


    //初始化View
    public abstract void initView();


    //初始化程序数据
    public abstract void initData();

    //设置Title
    protected abstract void initTitle();

    @Override
    protected void onDestroy() {
        // Only when finishing: removeActivity_ also calls finish(), which on a configuration change
        // would close the screen that is being recreated.
        if (isFinishing()) {
            removeActivity();
        }
        super.onDestroy();
    }

    @Override
    public void showLoding(String code) {
        // The code argument is ignored; the dialog always shows its fixed loading text.
        dialog.show();
    }

    @Override
    public void hideLoding() {
        dialog.dismiss();
    }

    @Override
    public void showErr(String msg) {
        // Hides the loading dialog first, then shows a tip of type 3 with the message.
        hideLoding();
        tipLoadDialog = new TipLoadDialog(BaseActivity.this);
        tipLoadDialog.setShadowTheme()
                .setMsgAndType(msg, 3)
                .show();
    }

    @Override
    public void showResult(String msg) {
        dialog.dismiss();
        tipLoadDialog = new TipLoadDialog(BaseActivity.this);
        // An empty message only dismisses the loading dialog and shows no tip.
        if (!msg.isEmpty()) {
            tipLoadDialog.setShadowTheme()
                    .setMsgAndType(msg, 2)
                    .show();
        }

    }

    private static Toast toast;

    public void onFinish(){
        // Finishes the screen 1500 ms later on the main-thread handler, so a tip shown just before
        // stays visible for that time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500L);
    }

    public void checkExpired(){
        int daysRemaining = 0;
        // A missing user counts as 0 days left, which leads to the expired text.
        if (App.getInstance().getUserInfo() == null) {
            daysRemaining = 0;
        } else {
            daysRemaining = App.getInstance().getUserInfo().getAnnuaDay();
        }
        // Only fewer than 4 days triggers the popup. For example, 3 days shows "还有3天到期", 0 or
        // below shows the expired text, and 4 shows nothing.
        if ( daysRemaining < 4 ){
            // A separate copy is needed because daysRemaining is reassigned, so the inner Runnable
            // cannot capture it.
            int annuaDay = daysRemaining;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    expired(annuaDay);
                }
            }, 500);
        }
    }

    public void expired(int expired){
        View contentView = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_expired, null);

        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so the popup does not take key input from the activity.
        window.setFocusable(false);

        // A transparent background drawable, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        // Dims the activity window to half opacity; the dismiss listener below restores it to 1.
        lp.alpha=0.5f;
        getWindow().setAttributes(lp);
        window.showAtLocation(contentView,Gravity.CENTER,0,40);

        TextView content = (TextView) contentView.findViewById(R.id.content);
        View know = contentView.findViewById(R.id.know);
        View view = contentView.findViewById(R.id.view);
        if ( expired<=0 ){
            content.setText("您的服务器租赁期已到期请及时续费，谢谢");
        }else {
            content.setText("您的服务器租赁期还有"+expired+"天到期，请及时续费，谢谢");
        }
        // 关闭
        know.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // On expiry, each main screen that has a live static reference has its window made
                // untouchable before the popup closes. Those screens then ignore touches from then
                // on.
                if ( expired <= 0 ){
                    if (EducationalActivity.educationalActivity != null) {
                        EducationalActivity.educationalActivity.getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                    if (TeacherActivity.teacherActivity!=null){
                        TeacherActivity.teacherActivity.getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                    if (StudentActivity.studentActivity!=null){
                        StudentActivity.studentActivity.getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                    window.dismiss();
                }else {
                    window.dismiss();
                }
            }
        });
        // Runs for every dismissal, whether from the button or otherwise, so the window dimming is
        // always undone.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
                WindowManager.LayoutParams lp=getWindow().getAttributes();
                lp.alpha=1f;
                getWindow().setAttributes(lp);
            }
        });
    }
}
