/*
 * Edits a single goods category name. initView reads an optional GoodsTypeBean extra; a non-empty
 * typeId switches the title to the edit wording and is sent with the save. On save, a non-empty
 * name goes to ModelPresenterImpl.addCommodityType on an io thread, and the result is handled on
 * the main thread.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import myyb.jxrj.com.R;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.GoodsTypeBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加/修改商品大类: with extra "bean" (GoodsTypeBean) it renames that type, else it adds one.
 * Returns result code 1 after a save.
 */
public class AddCategoriesActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.save)
    TextView save;
    /**
     * Stays empty for a new category. When editing it holds the bean's id as text. It is sent as
     * is in both cases.
     */
    private String typeId = "";

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reads typeId, which initView fills, so the edit wording appears only if initView has
        // already run.
        mTitleBar.setTitle(typeId.isEmpty() ? "添加商品大类" : "修改商品大类");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        GoodsTypeBean bean = (GoodsTypeBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            // Appending "" turns the numeric id into its decimal text, for example 12 becomes
            // "12".
            typeId = bean.getId() + "";
            name.setText(bean.getTypeName());
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_categories;
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        // Only an empty name is refused; a name of spaces alone passes this check.
        if (name.getText().toString().isEmpty()) {
            showErr("请输入大类名称");
            return;
        }
        showLoding("加载中...");
        new ModelPresenterImpl().addCommodityType(token, name.getText().toString(), typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        hideLoding();
                        // Result code 1 lets the opening screen know a category was saved; the
                        // response body itself is ignored.
                        setResult(1);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handler runs first; the message shown is then read from
                        // error.
                        super.onError(e);
                        showErr(error);
                    }
                });
    }
}
