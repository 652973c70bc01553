/*
 * Password-reset screen whose confirm button only closes the activity; the two password fields are
 * bound, but nothing here reads them.
 */
package myyb.jxrj.com.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.widget.TitleBar;

public class NewPassWordActivity extends BaseActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.ed_new_password)
    EditText edNewPassword;
    @BindView(R.id.ed_affirm_password)
    EditText edAffirmPassword;
    @BindView(R.id.bt_affirm)
    Button btAffirm;
    /**
     * Back arrow closes the screen; the title 找回密码 is drawn in white at size 18f on an immersive
     * bar.
     */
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
        mTitleBar.setTitleSize(18f);
        mTitleBar.setTitle("找回密码");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
    }
    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }
    @Override
    public int intiLayout() {
        return R.layout.activity_new_pass_word;
    }

    /**
     * Finishes without reading edNewPassword or edAffirmPassword, so whatever was typed is neither
     * checked nor sent.
     */
    @OnClick(R.id.bt_affirm)
    public void onViewClicked() {
        finish();

    }
}
