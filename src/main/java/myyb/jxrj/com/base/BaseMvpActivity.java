/*
 * Lighter activity base that carries a presenter field and implements the BaseMvpView callbacks
 * with a loading dialog and tip dialogs. It has none of BaseActivity's layout and init hooks. The
 * dialogs are built in onCreate, so the callbacks must not run before it.
 */
package myyb.jxrj.com.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.android.tu.loadingdialog.LoadingDailog;
import com.xiaokun.dialogtiplib.dialog_tip.TipLoadDialog;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.Presenter.common.Presenter;

public class BaseMvpActivity<P extends Presenter<V>, V extends BaseMvpView> extends AppCompatActivity implements BaseMvpView {
    /**
     * Not assigned in this class; a subclass has to set it before using it.
     */
    protected P presenter;
    private final int BASE_LODER_ID=1000;
    private ProgressDialog progressDialog;
    private LoadingDailog dialog;
    private TipLoadDialog tipLoadDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        dialog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();

    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void showLoding(String code) {

            // The code argument is ignored.
            dialog.show();
    }

    @Override
    public void hideLoding() {

            dialog.dismiss();
    }

    @Override
    public void showErr(String msg) {
        hideLoding();
        tipLoadDialog = new TipLoadDialog(BaseMvpActivity.this);
        tipLoadDialog.setShadowTheme()
                .setMsgAndType(msg, 3)
                .show();
    }

    @Override
    public void showResult(String msg) {
        // Unlike BaseActivity, this shows the tip even when msg is empty.
        dialog.dismiss();
        tipLoadDialog = new TipLoadDialog(BaseMvpActivity.this);
        tipLoadDialog.setShadowTheme()
                .setMsgAndType(msg, 2)
                .show();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog window is not left attached to the destroyed activity.
        if (dialog != null) {
            dialog.dismiss();
        }

        super.onDestroy();
    }
}
