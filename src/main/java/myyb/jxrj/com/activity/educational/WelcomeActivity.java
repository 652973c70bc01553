/*
 * Runs the splash screen. On each resume it either sends a first-time user to the guide or asks
 * the server for the newest app version. A newer version opens an update dialog, and the download
 * reports back through downloadHandler. Otherwise, or after a non-forced update is deferred,
 * noUpdata binds the views and, after a short delay, routes by stored token to login or to the
 * home screen for the user's role. forceupdate, set from the version reply, decides whether key
 * presses and the deferral button quit the app instead.
 */
package myyb.jxrj.com.activity.educational;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.xiaokun.dialogtiplib.dialog_tip.TipLoadDialog;
import com.xuexiang.xupdate._XUpdate;

import java.io.File;
import java.util.Random;

import myyb.jxrj.com.EducationalActivity;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.StudentActivity;
import myyb.jxrj.com.TeacherActivity;
import myyb.jxrj.com.activity.LoginActivity;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.bean.UpDataBean;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.util.SharedPreferencesUtil;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.utils.UpdateDownloadUtils;
import myyb.jxrj.com.widget.CommonProgressDialog;
import myyb.jxrj.com.widget.InformationDialog;
import myyb.jxrj.com.widget.ProgressDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

@SuppressLint("Registered")
public class WelcomeActivity extends Activity {


    private TipLoadDialog tipLoadDialog;

    /**
     * End scale for startAnim: the image grows from 1.0 to 1.15 times its size, so it ends 15%
     * larger on both axes.
     */
    private final static float SCALE_END = 1.15F;

    /**
     * Length of the startAnim scale animation in milliseconds, so 2 seconds.
     */
    private final static int ANIM_TIME = 2000;

    /**
     * Splash images; startMainActivity reads only index 0.
     */
    private final static int Imgs[] = new int[]{R.mipmap.welcom};

    /**
     * Bound only when noUpdata calls ButterKnife.bind, so it is null until noUpdata first runs.
     */
    @BindView(R.id.iv_entry)
    ImageView mIVEntry;

    private CommonProgressDialog pBar;
    /**
     * Download progress dialog. The update dialog's positive button creates it, and
     * downloadHandler uses it for every message.
     */
    private ProgressDialog pd;

    private ModelPresenterImpl mModelPresenter;
    private UpdateDownloadUtils mUdl;
    /**
     * Copied from the version reply, where 1 means the update is forced. It stays 0 until that
     * reply arrives, so a key press before then is treated as not forced.
     */
    private int forceupdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any request, because checkUpData, reached from onResume, needs it.
        mModelPresenter = new ModelPresenterImpl();
        QMUIStatusBarHelper.translucent(this);
        //设置布局文件
        setContentView(R.layout.activity_welcome);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    /**
     * Shows the splash image and then routes 1500 ms later on the main thread. With no saved token
     * the user goes to the login screen; otherwise the user record is fetched. mIVEntry must be
     * bound first, which noUpdata does just before calling this.
     */
    private void startMainActivity() {


        Random r = new Random(SystemClock.elapsedRealtime());

        mIVEntry.setImageResource(Imgs[0]);

        handler.postDelayed(new Runnable() {

            @Override

            public void run() {
                // Only a missing (null) token sends the user to log in; any stored value goes on
                // to getUserDetails.
                if (SpfsUtils.readString(WelcomeActivity.this, "token") == null) {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    WelcomeActivity.this.finish();
                    Log.d("怎么会爱上飞hi哦", "----------------------");
                } else {
                    Log.d("怎么会爱上飞hi哦", "----------------------22222");
                    getUserDetails();
                }

            }

        }, 1500);
    }

    /**
     * Any key press reacts to the update state. With a forced update the app's activities are
     * closed and this one finishes; otherwise noUpdata starts routing, and its started flag keeps
     * that to one run. Back is consumed so it never does the default close, while other keys still
     * reach the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("aiush fhfiuas f", forceupdate + "                          ////");
        if (forceupdate == 1) {
            App.getInstance().removeALLActivity_();
            finish();
        } else {
            noUpdata();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the user record for the stored token on an io thread and handles the reply on the main
     * thread. The record is stored app-wide through App before routing, so the next screen can
     * read it. A failed request falls back to the login screen.
     */
    private void getUserDetails() {
        mModelPresenter.user(SpfsUtils.readString(WelcomeActivity.this, "token")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<UserDetails>() {
                    @Override
                    public void onNext(UserDetails mSUserInfo) {
                        Log.d("UserDetailsNext", mSUserInfo.toString());
                        App.getInstance().setUserInfo(mSUserInfo);
                        //0 校区管理员   1 学生家长 2 教师
                        if (mSUserInfo.getCharacter().equals("0")) {
                            startActivity(new Intent(WelcomeActivity.this, EducationalActivity.class));
                        } else if (mSUserInfo.getCharacter().equals("1")) {
                            startActivity(new Intent(WelcomeActivity.this, StudentActivity.class));
                        } else if (mSUserInfo.getCharacter().equals("2")) {
                            startActivity(new Intent(WelcomeActivity.this, TeacherActivity.class));
                        }
                        WelcomeActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("UserDetailsError", e.toString());
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                        WelcomeActivity.this.finish();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /** Set once start-up goes on, so a key press or a second onResume doesn't open the home twice. */
    private boolean started;

    /**
     * Reached from the version reply, its error, the deferral button and key presses. Binding
     * happens here rather than in onCreate, so the views are bound right before startMainActivity
     * needs mIVEntry.
     */
    private void noUpdata() {
        if (started) return;
        started = true;
        ButterKnife.bind(this);
        startMainActivity();
    }

    private Handler handler = new Handler();


    /*********************** 自动更新 开始 *********************/
    File file = null;

    /**
     * Built on the main thread with no looper argument, so it handles download events on the main
     * looper. what 1 is a failure, 2 is a finished file in obj that goes to the installer before
     * this screen closes, and 3 is a progress value in obj. pd is created in the same main-thread
     * click callback that starts the download, and queued messages run only after that callback
     * returns.
     */
    Handler downloadHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    pd.dismiss();
                    Toast.makeText(WelcomeActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 2: {
                    pd.dismiss();
                    File file = (File) msg.obj;
                    _XUpdate.startInstallApk(WelcomeActivity.this, file);
                    finish();
                    break;
                }
                // 正在下载中
                case 3:
                    int value = (int) msg.obj;
                    // Progress is drawn against a fixed maximum of 100, so a value of 42 fills 42%
                    // of the bar.
                    pd.setProgressMaxValue(100);
                    pd.setProgressValue(value);
            }
        }
    };


    /*********************** 自动更新 结束 *********************/
    private void checkUpData() {
        // Compares the installed version code with the server's newversion. For example, local 12
        // against 13 opens the update dialog, while 13 against 13 goes straight on. A failed check
        // shows the error in a tip dialog and still continues start-up.
        tipLoadDialog = new TipLoadDialog(this);

        int localVersion = DateTools.getLocalVersion(WelcomeActivity.this);

        Log.d("当前版本号", localVersion + "");

        mModelPresenter.selectYbVersion().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<UpDataBean>() {
                    @Override
                    public void onNext(UpDataBean bean) {
                        Log.d("AskCourseBeanNext", bean.toString());

                        // Stored before the comparison, so onKeyDown sees the forced flag while
                        // the update dialog is open.
                        forceupdate = bean.getForceupdate();
                        if (localVersion < bean.getNewversion()) {
                            checkVersion(bean);
                        } else {
                            noUpdata();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("AskCourseBeanError1", e.toString());
                        tipLoadDialog.setShadowTheme()
                                .setMsgAndType(e.getMessage(), 3)
                                .show();
                        noUpdata();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * Grows the splash image to SCALE_END on both axes together over ANIM_TIME, then opens
     * EducationalActivity and closes this screen.
     */
    private void startAnim() {
        ObjectAnimator anim1 = ObjectAnimator
                .ofFloat(mIVEntry, "scaleX", 1.0F, SCALE_END);
        ObjectAnimator anim2 = ObjectAnimator
                .ofFloat(mIVEntry, "scaleY", 1.0F, SCALE_END);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(ANIM_TIME).play(anim1).with(anim2);
        animSet.start();
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startActivity(new Intent(WelcomeActivity.this, EducationalActivity.class));
                WelcomeActivity.this.finish();
            }
        });
    }

    /**
     * Offers the update described by the version reply. The dialog ignores touches outside it, so
     * the user has to pick a button.
     */
    private void checkVersion(final UpDataBean bean) {
        final InformationDialog dialog = new InformationDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("检测到版本更新");
        dialog.setMessage(bean.getUpdatedescription());

        dialog.setPositiveButton("立即更新", new InformationDialog.IDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog0, View v) {

                        // Download events go to downloadHandler, and the second argument names the
                        // file by the new version number. A thrown exception is only printed, and
                        // the progress dialog is shown either way.
                        mUdl = new UpdateDownloadUtils(WelcomeActivity.this, downloadHandler);
                        try {
                            mUdl.downloadFile(bean.getApkurl(), "蚂蚁优宝_" + bean.getNewversion());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        pd = new ProgressDialog(WelcomeActivity.this);
                        pd.setTitle("下载");
                        pd.setMessage("正在下载中。请稍后!");
                        pd.setValueTextType(-1, 1024, "KB");//设置加载框的字体颜色，字体显示样式，后面是单位
                        pd.setProgressValue(0);
                        // Cannot be cancelled, so the dialog stays up until downloadHandler
                        // dismisses it on failure or success.
                        pd.setCancelable(false);//点击外部是否消失
                        pd.show();
                        dialog0.dismiss();
                    }
                });
        dialog.setNegativeButton("稍后再说", new InformationDialog.IDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog0, View v) {
                dialog0.dismiss();

                // A forced update cannot be put off: declining closes all the app's activities and
                // exits.
                if (bean.getForceupdate() == 1) {
                    App.getInstance().removeALLActivity_();
                    finish();
                } else {
                    noUpdata();
                }
            }
        });
        dialog.show();
    }


    /**
     * first_open defaults to true, so with no stored value the guide is shown and this screen
     * finishes. The version check runs again on every resume, while started keeps routing to one
     * run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SharedPreferencesUtil.getBoolean(this, "first_open", true)) {
            Intent intent = new Intent(this, WelcomeGuideActivity.class);
            startActivity(intent);
            finish();
            return;
        } else {
            checkUpData();
        }
    }
}
