/*
 * Shows a cooperation page with a white back button in the title bar, two image buttons that open
 * fixed web addresses in whichever app handles them, and a button that places a phone call.
 * Calling needs the CALL_PHONE runtime permission. onViewClicked either calls at once or asks for
 * the permission with request code 1. The answer comes back through onRequestPermissionsResult
 * into doNext, which places the same call only when that request was granted.
 */
package myyb.jxrj.com.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.widget.TitleBar;

/**
 * 合作页面
 */
public class CooperationActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.call)
    ImageView call;
    /**
     * Bound to the view with id android; the click handler switches on that id, not on this field.
     */
    @BindView(R.id.android)
    ImageView android_2;
    @BindView(R.id.apple)
    ImageView apple;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Nothing to prepare here; apart from the title bar and the click handling, the page is
     * static.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initTitle() {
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
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setTitle("项目合作");
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_cooperation;
    }


    /**
     * All three buttons share this handler, and the clicked view's id picks the action; any other
     * id falls through to the empty default.
     */
    @OnClick({R.id.android, R.id.apple, R.id.call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**
             * android
             */
            case R.id.android:
                //此处为需要打开的网址
                Uri uri = Uri.parse("http://openbox.mobilem.360.cn/index/d/sid/4015874");
                //以下固定代码  打开网址
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            /**
             * APPLE
             */
            case R.id.apple:
                //此处为需要打开的网址
                Uri uri1 = Uri.parse("https://itunes.apple.com/cn/app/%E8%9A%82%E8%9A%81%E5%BF%AB%E5%B7%A5/id1401754546?mt=8");
                //以下固定代码  打开网址
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                startActivity(intent1);
                break;
            /**
             * 拨打电话
             */
            case R.id.call:
                //需要先申请权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // The call is not placed here; it happens later in doNext, and only if the
                    // user grants the permission for request code 1.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);

                } else {
                    //已有权限，直接拨打电话
                    Intent intent2 = new Intent(Intent.ACTION_CALL);
                    // ACTION_CALL starts the call without the dialer's confirmation step, so this
                    // line is reached only once CALL_PHONE is granted.
                    intent2.setData(Uri.parse("tel:13800000000"));
                    startActivity(intent2);
                }
                break;
            default:
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the outcome on, so a call that lacked permission at click time can still go ahead
        // once the permission is granted.
        doNext(requestCode, grantResults);
    }

    /**
     * 接收申请权限后的结果,及下一步操作
     *
     * @param requestCode  申请权限
     * @param grantResults 申请结果
     */
    private void doNext(int requestCode, int[] grantResults) {
        // Request code 1 matches the one used in onViewClicked. grantResults can be empty when the
        // request is interrupted, so the length check guards index 0. A denial does nothing, and
        // the user must tap call again to be asked again.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent2 = new Intent(Intent.ACTION_CALL);
            intent2.setData(Uri.parse("tel:13800000000"));
            startActivity(intent2);
        }
    }
}
