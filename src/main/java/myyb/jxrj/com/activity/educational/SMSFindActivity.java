/*
 * First step of password recovery by SMS. The screen sets up a white back-and-title bar. Its next
 * button passes the typed phone number on to the new-password screen and closes this one.
 * SMSFindActivity_ViewBinding fills the annotated view fields before these hooks use them.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.NewPassWordActivity;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.widget.TitleBar;

public class SMSFindActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.ed_sms_phone)
    EditText edSmsPhone;
    @BindView(R.id.ed_sms_yzm)
    EditText edSmsYzm;
    @BindView(R.id.bt_sms_get_yzm)
    ImageView btSmsGetYzm;
    @BindView(R.id.tv_sms_time_retry)
    TextView tvSmsTimeRetry;
    @BindView(R.id.bt_next)
    Button btNext;

    @Override
    public int intiLayout() {
        return R.layout.activity_smsfind;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initTitle() {
        // A back arrow sits in the left slot, and tapping it calls finish(), which returns to
        // whichever screen opened this one.
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);

        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setTitleSize(18);
        mTitleBar.setTitle("找回密码");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
    }

    @Override
    public void initView() {

    }


    /**
     * The binding class routes both ids here, and the switch tells them apart by id. The "phone"
     * extra carries the field text unchanged, so an empty field sends an empty string.
     */
    @OnClick({R.id.tv_sms_time_retry, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                // Hands the typed phone on; finish() after startActivity means Back from the
                // new-password screen does not return here.
                Intent intent = new Intent(SMSFindActivity.this, NewPassWordActivity.class);
                intent.putExtra("phone", edSmsPhone.getText().toString());
                startActivity(intent);
                finish();
                break;
        }
    }
}
