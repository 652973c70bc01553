/*
 * Collects a user's name, phone and password and hands them to UserManagePresenter to create or
 * update an account. initView reads the optional "bean" extra and pre-fills name and phone from
 * it. It attaches the presenter before wiring the save button, and initTitle reads the same bean
 * to pick the title. The presenter reports back through UserManageView, where only the no-argument
 * onSuccess is used here, and the view is detached again in onDestroy.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.Presenter.UserManagePresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.UserManageView;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.UserManageBean;
import myyb.jxrj.com.model.UserManageModelImpl;
import myyb.jxrj.com.widget.TitleBar;

/**
 * Adds a user account (no "bean" extra) or edits the one passed as "bean" from UserManageActivity.
 * The account gets the role of the listed users (character "0"); an empty password on edit keeps
 * the old one.
 */
public class AddUserManageActivity extends BaseActivity implements UserManageView {

    private TitleBar mTitleBar;
    private EditText name;
    private EditText phone;
    private EditText password;
    private UserManageBean.ListBean bean;
    private UserManagePresenter presenter;

    @Override
    public int intiLayout() {
        return R.layout.activity_add_user_manage;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        name = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        password = (EditText) findViewById(R.id.password);
        // Null when adding; this one field decides the title, the role sent and the id sent.
        bean = (UserManageBean.ListBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            name.setText(bean.getName());
            phone.setText(bean.getPhone());
        }
        presenter = new UserManagePresenter(new UserManageModelImpl());
        // Attaching before any save click lets the presenter call onSuccess back on this activity.
        presenter.attachView(this);
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The role is "0" when adding or when the edited user has no character. The id is
                // "" when adding and otherwise the number as text, so id 12 is sent as "12".
                presenter.add(name.getText().toString(), bean == null || bean.getCharacter() == null ? "0" : bean.getCharacter(),
                        phone.getText().toString(), password.getText().toString(), token,
                        bean == null ? "" : bean.getId() + "");
            }
        });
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
        // The title depends on bean, so it is only right once initView has read the extra.
        mTitleBar.setTitle(bean == null ? "添加用户" : "修改用户");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    /**
     * The list callback of UserManageView; this screen shows no list, so the result is ignored.
     */
    @Override
    public void onSuccess(UserManageBean userManageBean) {
    }

    @Override
    public SwipeMenuRecyclerView getRecyclerview() {
        return null;
    }

    /** Saved: the presenter showed 添加成功/修改成功; back to the list, which reloads on resume. */
    @Override
    public void onSuccess() {
        onFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into the destroyed activity.
        presenter.detachView();
    }
}
