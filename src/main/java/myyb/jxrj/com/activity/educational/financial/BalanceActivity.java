/*
 * Shows a read-only summary screen. It reads a title and a ClassificationBean.ListBean from the
 * launching Intent and copies nine text values from the bean's map into the matching TextViews.
 * The title bar gets a back button that closes the screen and shows the passed title. Nothing is
 * loaded from elsewhere, since initData is empty.
 */
package myyb.jxrj.com.activity.educational.financial;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ClassificationBean;
import myyb.jxrj.com.widget.TitleBar;

public class BalanceActivity extends BaseActivity {
    /**
     * Bound fields are not private because the binding class assigns them directly, and each id
     * must exist in activity_balance.
     */
    @BindView(R.id.paymentRecord)
    TextView paymentRecord;
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.consumption)
    TextView consumption;
    @BindView(R.id.view2)
    LinearLayout view2;
    @BindView(R.id.incomeExpenditure)
    TextView incomeExpenditure;
    @BindView(R.id.view3)
    LinearLayout view3;
    @BindView(R.id.pianoTime)
    TextView pianoTime;
    @BindView(R.id.view4)
    LinearLayout view4;
    @BindView(R.id.pianoPayment)
    TextView pianoPayment;
    @BindView(R.id.lease)
    TextView lease;
    @BindView(R.id.view6)
    LinearLayout view6;
    @BindView(R.id.quitSchool)
    TextView quitSchool;
    @BindView(R.id.salesReturn)
    TextView salesReturn;
    @BindView(R.id.arrearsDetails)
    TextView arrearsDetails;
    /**
     * Set from the "title" extra in initView and shown by initTitle.
     */
    private String title;
    private ClassificationBean.ListBean bean;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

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

        mTitleBar.setTitleSize(18f);
        mTitleBar.setTitle(title);
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Both the "bean" extra and its map must be present, since the next lines call into them
        // directly.
        bean = (ClassificationBean.ListBean) intent.getSerializableExtra("bean");

        ClassificationBean.ListBean.MapBean map = bean.getMap();
        // Each map value goes straight into the TextView of the same name, and the LinearLayout
        // containers are not touched here.
        incomeExpenditure.setText(map.getIncomeExpenditure());
        pianoPayment.setText(map.getPianoPayment());
        quitSchool.setText(map.getQuitSchool());
        pianoTime.setText(map.getPianoTime());
        paymentRecord.setText(map.getPaymentRecord());
        salesReturn.setText(map.getSalesReturn());
        consumption.setText(map.getConsumption());
        lease.setText(map.getLease());
        arrearsDetails.setText(map.getArrearsDetails());


    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        // This layout must contain every id bound above.
        return R.layout.activity_balance;
    }
}
