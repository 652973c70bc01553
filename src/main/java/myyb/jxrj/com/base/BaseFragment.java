/*
 * Base fragment that inflates the subclass layout, prepares a loading dialog, and reads the saved
 * token and the user's branch. Once the view exists, it binds it with ButterKnife and calls
 * initView. checkUp asks the presenter for the latest version and compares it with the installed
 * one; if the server's is newer, it shows an update dialog. Choosing to update starts a download
 * whose failure, progress and completion return through downloadHandler, ending in an APK install.
 * The server's forceupdate flag decides whether the host activity closes after the install starts,
 * or whether declining the update closes every activity.
 */
package myyb.jxrj.com.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.xiaokun.dialogtiplib.dialog_tip.TipLoadDialog;
import com.xuexiang.xupdate._XUpdate;

import java.io.File;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.bean.UpDataBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.utils.UpdateDownloadUtils;
import myyb.jxrj.com.widget.InformationDialog;
import myyb.jxrj.com.widget.ProgressDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public abstract class BaseFragment extends Fragment {
    public String token="";
    /**
     * Unlike token, this has no default; it stays null when no user is stored.
     */
    public String branch;
    public Activity mActivity;
    public View view;

    private UpdateDownloadUtils mUdl;
    private ProgressDialog pd;
    private TipLoadDialog tipLoadDialog;
    private LoadingDailog dialog;
    private LoadingDailog.Builder loadBuilder;

    /**
     * Download messages: what 1 means failure, what 2 carries the finished File in obj, and what 3
     * carries a progress Integer in obj. Cases 1 and 2 dismiss pd, which the update button
     * creates.
     */
    Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    pd.dismiss();
                    Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    pd.dismiss();
                    File file = (File) msg.obj;
                    // 下载完成之后自动安装apk
                    _XUpdate.startInstallApk(getContext(),file);
                    // Uses the value stored by checkUp's onNext. With 1, the host activity
                    // finishes once the install has been started.
                    if (forceupdate == 1){
                        getActivity().finish();
                    }
                    break;
                case 3:
                    int rate = (Integer) msg.obj;
                    // The maximum is 100, so a rate of 40 shows as 40 of 100.
                    pd.setProgressMaxValue(100);
                    pd.setProgressValue(rate);
            }
        }
    };

    //声明布局ID
    public abstract int getLayoutId();

    //初始化View
    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        // The builder is kept so showLoding can rebuild the dialog with a different message.
        loadBuilder =new LoadingDailog.Builder(getContext())
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false);
        dialog = loadBuilder.create();
        // Read each time the view is created, so a token saved since the last creation is picked
        // up.
        token = SpfsUtils.readString(getActivity(),"token");
        if (App.getInstance().getUserInfo() != null){
            branch = App.getInstance().getUserInfo().getBranch();
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so the fragment must be attached to an activity.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化黄油刀控件绑定
        ButterKnife.bind(this, view);
        // 初始化控件
        initView();
    }

    public void showLoding(String code) {
        // Each call replaces the dialog field, so hideLoding dismisses only the most recently
        // created dialog.
        dialog = loadBuilder
                .setMessage(code)
                .create();
        dialog.show();
    }

    public void hideLoding() {
        dialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void showErr(String msg) {
        hideLoding();
        tipLoadDialog = new TipLoadDialog(getContext());
        tipLoadDialog.setShadowTheme()
                .setMsgAndType(msg, 3)
                .show();
    }

    public void showResult(String msg) {
        dialog.dismiss();
        tipLoadDialog = new TipLoadDialog(getContext());

        // An empty message only dismisses the loading dialog.
        if (!msg.isEmpty()) {
            tipLoadDialog.setShadowTheme()
                    .setMsgAndType(msg, 2)
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void checkUp(ModelPresenterImpl presenter) {
        showLoding("");

        // The installed version code, compared below with the server's newversion.
        final int localVersion = DateTools.getLocalVersion(getContext());
        Log.d("当前版本号", localVersion + "");
        // The request runs on the io scheduler, and onNext and onError run on the main thread,
        // where the dialogs can be shown.
        presenter.selectYbVersion().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<UpDataBean>() {
                    @Override
                    public void onNext(final UpDataBean date) {
                        Log.d("AskCourseBeanNext", date.toString());
                        // Stored before the dialog appears, so downloadHandler can read it once
                        // the download finishes.
                        forceupdate = date.getForceupdate();
                        // For example, local 5 and server 6 opens the update dialog, while local 6
                        // and server 6 shows "已是最新版本".
                        if (localVersion < date.getNewversion()) {
                            hideLoding();
                            checkVersion(date);
                        } else {
                            showResult("已是最新版本");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("AskCourseBeanError1", e.toString());
                        // showErr also hides the loading dialog that checkUp opened.
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    private int forceupdate;

    private void checkVersion(final UpDataBean date) {

        // This local dialog hides the loading-dialog field of the same name inside checkVersion.
        final InformationDialog dialog = new InformationDialog(getContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("检测到版本更新");
        dialog.setMessage(date.getUpdatedescription());
        dialog.setPositiveButton("立即更新",
                new InformationDialog.IDialogClickListener() {

                    @Override
                    public void onDialogClick(Dialog dialog, View view) {

                        mUdl = new UpdateDownloadUtils(getContext(), downloadHandler);
                        try {
                            // A failure to start the download is only printed; the progress dialog
                            // below is still shown.
                            mUdl.downloadFile(date.getApkurl(), "蚂蚁优宝_" + date.getNewversion());// 下载apk
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // 进度条

                        pd = new ProgressDialog(getContext());
                        pd.setTitle("下载");
                        pd.setMessage("正在下载中。请稍后!");
                        pd.setValueTextType(-1, 1024, "KB");
                        pd.setProgressValue(0);
                        pd.setCancelable(false);//不能被除了自动消失外的方式取消
                        pd.show();
                        dialog.dismiss();
                    }
                });
        dialog.setNegativeButton("稍后再说",
                new InformationDialog.IDialogClickListener() {

                    @Override
                    public void onDialogClick(Dialog dialog, View view) {
                        dialog.dismiss();
                        // Declining a forced update finishes every activity in App's list.
                        if (date.getForceupdate() == 1) {
                            //结束所有的activity
                            App.getInstance().removeALLActivity_();
                        }
                    }

                });
        dialog.show();
    }
}
