/*
 * Shows one payment record, passed in through the launching Intent, on a read-only screen with a
 * back button in the title bar. initTitle styles the bar and makes the back arrow finish the
 * activity. initView copies each field of the record into its bound TextView. initData does
 * nothing, because this screen loads nothing beyond what the Intent carries.
 */
package myyb.jxrj.com.activity.educational.financial;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.PaymentRecord2Bean;
import myyb.jxrj.com.widget.TitleBar;

public class CaptureQueryActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.arr)
    ImageView arr;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.sMoney)
    TextView sMoney;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.sNum)
    TextView sNum;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.operator)
    TextView operator;
    @BindView(R.id.time)
    TextView time;
    /**
     * Record shown on this screen, read once in initView from the Intent extra "bean".
     */
    private PaymentRecord2Bean.ListBean bean;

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

        mTitleBar.setTitle("缴费查询");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        // The launching Intent must carry a PaymentRecord2Bean.ListBean under the key "bean"; if
        // it is missing, bean is null and the next line throws a NullPointerException.
        bean= (PaymentRecord2Bean.ListBean) getIntent().getSerializableExtra("bean");
        name.setText(bean.getName());
        phone.setText(bean.getPhone());
        content.setText(bean.getCourseName());
        // Appending "" turns the getter's value into a String, so it appears as text and never
        // reaches the setText overload that treats an int as a resource id; the three lines below
        // rely on the same step.
        money.setText(bean.getMoney() + "");
        sMoney.setText(bean.getGiftMoney() + "");
        num.setText(bean.getClassNumber() + "");
        sNum.setText(bean.getGiftClass() + "");
        day.setText(bean.getValidity() );
        note.setText(bean.getNote());
        operator.setText("操作员："+bean.getOperator());
        time.setText("缴费时间："+bean.getTime());
        Log.d("soafhaioushaofg",bean.toString());
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field by looking up its id in the activity's content view, so the
        // layout has to be set before this call.
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        // This layout must contain every id bound above; otherwise binding fails for the missing
        // view.
        return R.layout.activity_capture_query;
    }
}
