/*
 * Shows the full permission catalogue as a tree and lets one user's permissions be set. The calls
 * run in a fixed chain. initData asks the presenter for the catalogue, and onDataSuccess builds
 * the tree, gives it to the adapter and only then asks for the user's current permissions.
 * onUserSuccess then passes their codes to the adapter. Save joins the adapter's list with commas
 * and sends it with the user's id, and onSaveSuccess closes the screen. The presenter is attached
 * in initView and detached in onDestroy.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.PermissionPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.PermissionView;
import myyb.jxrj.com.adapter.educational.PermissionsAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.PermissionBean;
import myyb.jxrj.com.bean.Permissions1;
import myyb.jxrj.com.bean.Permissions2;
import myyb.jxrj.com.bean.Permissions3;
import myyb.jxrj.com.bean.UserManageBean;
import myyb.jxrj.com.bean.UserPermissionBean;
import myyb.jxrj.com.model.PermissionsModelImpl;
import myyb.jxrj.com.widget.TitleBar;

/**
 * Edits the permissions of the user passed as "bean" from UserPermissionActivity: the catalogue is
 * shown as a three-level tree whose leaves toggle; save sends the selected codes comma-joined.
 */
public class PermissionsManageActivity extends BaseActivity implements PermissionView {

    private TitleBar mTitleBar;
    /**
     * Required: initTitle and the save click both read it without a null check.
     */
    private UserManageBean.ListBean bean;
    private PermissionPresenter presenter;
    private PermissionsAdapter adapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_permissions_manage;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        bean = (UserManageBean.ListBean) getIntent().getSerializableExtra("bean");
        RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the tree arrives later in onDataSuccess.
        adapter = new PermissionsAdapter(new ArrayList<MultiItemEntity>());
        recyclerview.setAdapter(adapter);
        presenter = new PermissionPresenter(new PermissionsModelImpl());
        presenter.attachView(this);
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The codes are joined with commas, so a list holding "a" and "b" is sent as
                // "a,b", and an empty list is sent as "".
                presenter.addPermission(token, bean.getId() + "", TextUtils.join(",", adapter.getList()), null);
            }
        });
    }

    @Override
    public void initData() {
        presenter.selectPermissionContent(token, null);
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
        mTitleBar.setTitle("权限设置-" + bean.getName());
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    /** The catalogue: builds the tree, then loads which items the user holds. */
    @Override
    public void onDataSuccess(PermissionBean permissionBean) {
        // Each group becomes a top node with title and subtitle, each subgroup a middle node, and
        // each item a leaf carrying its name and code.
        List<MultiItemEntity> tree = new ArrayList<>();
        for (PermissionBean.GroupBean group : permissionBean.getList()) {
            Permissions1 lv0 = new Permissions1(group.getTitle(), group.getSubTitle());
            for (PermissionBean.SubGroupBean sub : group.getList()) {
                Permissions2 lv1 = new Permissions2(sub.getTitle());
                for (PermissionBean.ItemBean item : sub.getList()) {
                    lv1.addSubItem(new Permissions3(item.getName(), item.getCode()));
                }
                lv0.addSubItem(lv1);
            }
            tree.add(lv0);
        }
        adapter.setNewData(tree);
        // Requested only after setNewData, so the user's codes reach the adapter once the tree is
        // in place.
        presenter.selectPermission(token, bean.getId() + "", null);
    }

    @Override
    public void onUserSuccess(List<UserPermissionBean> userPermissionBeanList) {
        List<String> codes = new ArrayList<>();
        for (UserPermissionBean p : userPermissionBeanList) {
            // Each held permission is reduced to its project value before being handed to the
            // adapter.
            codes.add(p.getProject());
        }
        adapter.setList(codes);
    }

    @Override
    public void onSaveSuccess() {
        showResult("保存成功");
        onFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
