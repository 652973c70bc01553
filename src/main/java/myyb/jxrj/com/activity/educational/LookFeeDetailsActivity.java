/*
 * Displays a read-only list of fee detail entries passed in by the caller, with an amount shown
 * above the list. Everything comes from intent extras read in initView: the "bean" extra supplies
 * the rows and "outMoney" the displayed amount, and no request is made.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.educational.FeeDetailsAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.RefundBean;
import myyb.jxrj.com.widget.TitleBar;

/**
 * 课费明细
 */

public class LookFeeDetailsActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.num)
    TextView num;

    private FeeDetailsAdapter adapter;
    private List<RefundBean.ListBean> list;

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
        mTitleBar.setTitle("课费明细");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_look_fee_details;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The unchecked cast assumes the sender put a List of RefundBean.ListBean under the "bean"
        // extra.
        list = (List<RefundBean.ListBean>) intent.getSerializableExtra("bean");
        String outMoney = intent.getStringExtra("outMoney");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);

        // The adapter receives the passed list directly, so rows keep the order the sender gave
        // them.
        adapter = new FeeDetailsAdapter(R.layout.item_fee, list);
        adapter.setmContext(this);
        recyclerview.setAdapter(adapter);

        // String concatenation turns a missing "outMoney" extra into the literal text "null"
        // rather than throwing.
        num.setText(outMoney + "");
    }

    @Override
    public void initData() {

    }
}
