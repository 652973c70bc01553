/*
 * Read-only screen for one income or expense record, received as the Serializable extra "bean".
 * initView fills the views from that record. Type 0 is shown as income with the payment icon and a
 * "+" amount; any other type gets the expense icon and a "-" amount.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ExpenditureBean;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.TitleBar;

public class PaymenyDetailsActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.icon)
    CircleImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.birthday)
    TextView birthday;
    private ExpenditureBean.ListBean bean;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.mode)
    TextView mode;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.ddate)
    TextView ddate;
    @BindView(R.id.operator)
    TextView operator;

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
        mTitleBar.setTitle("收支信息查看");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_paymeny_details;
    }

    @Override
    public void initView() {
        // Some screens open it without the "bean" extra; it then stays empty.
        bean = (ExpenditureBean.ListBean) getIntent().getSerializableExtra("bean");
        // Without a record, the views keep whatever text the layout gives them.
        if (bean == null) return;
        // Type 0 selects the jiaofei icon; every other type selects zhichu.
        Glide.with(mActivity).load(bean.getType() == 0 ? R.drawable.jiaofei : R.drawable.zhichu)
                .into(icon);
        name.setText(bean.getClient());
        birthday.setText(bean.getDdate());
        // For example, type 0 with money 100 shows "+100", and type 1 with money 100 shows "-100".
        money.setText(bean.getType() == 0 ? "+" + bean.getMoney() : "-" + bean.getMoney());
        // DateTools.getPayType turns the mode code into display text.
        mode.setText(DateTools.getPayType(bean.getMode()));
        description.setText(bean.getDescription());
        note.setText(bean.getNote());

        operator.setText("操作人：" + bean.getOperator());
        // The same ddate value is shown in both the birthday view and this view, with a label in
        // front here.
        ddate.setText("登记时间" + bean.getDdate());


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through PaymenyDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
