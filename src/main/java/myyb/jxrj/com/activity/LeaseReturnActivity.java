/*
 * Shows one lease record taken from the launching Intent's "bean" extra: its detail rows fill the
 * list, a header holds client, phone and contact, and a footer holds dates, deposit, rent, paid
 * rent, pay type and a combined note. The activity also acts as the LeaseSettlementView, and each
 * getter returns the current text of one of those header or footer views. Records with status 1
 * are shown read-only. For other records the toPay button opens LeaseReturnSettlementActivity with
 * the bean and the note text, and that screen later closes this one through the static activity
 * field.
 */
package myyb.jxrj.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.LeaseSettlementView;
import myyb.jxrj.com.adapter.educational.LeaseReturnAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.LeaseBean;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.TitleBar;

public class LeaseReturnActivity extends BaseActivity implements LeaseSettlementView {
    /**
     * Set to the running instance in initView, so LeaseReturnSettlementActivity can call finish on
     * it after a successful save and both screens close together. It keeps pointing at the last
     * instance that ran initView.
     */
    public static LeaseReturnActivity activity;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.toPay)
    TextView toPay;
    private List<Integer> commodityIds = new ArrayList<>();
    private List<Integer> counts = new ArrayList<>();
    private TextView name, zujinjine, yufuyajin, shifuzujin, paytype, note;
    private TextView eDate;
    private TextView guihuan;
    private View head, foot;
    private TimePickerView pvTime;
    private TextView other, phone;
    private String money;
    private TextView operator, dengjishijian;
    private ModelPresenterImpl mModelPresenter;
    /**
     * Pay-mode code written by selectPayType, "0" to "5" in the order the sheet lists the options.
     * It stays "" until an option is picked.
     */
    private String mode = "";
    /**
     * Lease record from the "bean" extra. initView dereferences it at once, so the extra must be
     * present. The same object is forwarded unchanged to the settlement screen.
     */
    private LeaseBean.ListBean bean;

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
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));// 设置标题字体颜色
        mTitleBar.setImmersive(true);// 设置沉浸式
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        // Published before anything else so the settlement screen can finish this instance later.
        activity = this;
        mModelPresenter = new ModelPresenterImpl();
        Intent intent = getIntent();
        bean = (LeaseBean.ListBean) intent.getSerializableExtra("bean");
        List<LeaseBean.ListBean.DetailsBean> details = bean.getDetails();
        money = intent.getStringExtra("money");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        LeaseReturnAdapter adapter = new LeaseReturnAdapter(R.layout.item_commod_right3, details);
        // Header and footer are inflated without a parent and handed to the adapter. Their child
        // views are therefore looked up on these inflated roots, not on the activity layout,
        // because they are not part of it.
        head = LayoutInflater.from(this).inflate(R.layout.return_head, null);
        foot = LayoutInflater.from(this).inflate(R.layout.return_foot, null);
        adapter.addHeaderView(head);
        adapter.addFooterView(foot);
        recyclerview.setAdapter(adapter);
        name = (TextView) head.findViewById(R.id.name);
        phone = (TextView) head.findViewById(R.id.phone);
        other = (TextView) head.findViewById(R.id.other);
        eDate = (TextView) foot.findViewById(R.id.eDate);
        guihuan = (TextView) foot.findViewById(R.id.guihuan);
        yufuyajin = (TextView) foot.findViewById(R.id.yufuyajin);
        zujinjine = (TextView) foot.findViewById(R.id.zujinjine);
        shifuzujin = (TextView) foot.findViewById(R.id.shifuzujin);
        paytype = (TextView) foot.findViewById(R.id.paytype);
        note = (TextView) foot.findViewById(R.id.note);
        operator = (TextView) foot.findViewById(R.id.operator);
        dengjishijian = (TextView) foot.findViewById(R.id.dengjishijian);
        Log.d("oashfoiaushfgoashgoias", bean.toString());
        name.setText(bean.getClient());
        phone.setText(bean.getPhone());
        other.setText(bean.getContact());
        eDate.setText(bean.getYdate());
        // The amounts become text through string concatenation, so getDeposit, getRent and
        // getPayRent later return these printed forms rather than the bean's values.
        yufuyajin.setText(bean.getDeposit() + "");
        zujinjine.setText(bean.getRent() + "");
        shifuzujin.setText(bean.getPayRent() + "");
        // DateTools.getPayType turns the stored mode into the label shown in the footer.
        paytype.setText(DateTools.getPayType(bean.getMode()));
        // Each missing note becomes an empty string, and the three are always joined with two CRLF
        // breaks. A record with only the lease note "abc" therefore shows "abc\r\n\r\n". This
        // joined text is what getNote returns and what toPay sends on as returnNote.
        String s = bean.getLeaseNote() == null ? "" : bean.getLeaseNote();
        String s1 = bean.getRenewalNote() == null ? "" : "" + bean.getRenewalNote();
        String s2 = bean.getReturnNote() == null ? "" : "" + bean.getReturnNote();
        note.setText(s + "\r\n" + s1 + "\r\n" + s2);
        // The note is displayed read-only.
        note.setEnabled(false);
        // Status 1 makes the screen view-only: the pay button is hidden, the date label and value
        // switch from ydate to sdate, and the title reads lease information instead of lease
        // settlement. Because toPay is gone, the settlement screen cannot be opened from a
        // status-1 record.
        if (bean.getStatus() == 1) {
            toPay.setVisibility(View.GONE);
            guihuan.setText("实际归还日期");
            eDate.setText(bean.getSdate() + "");
            mTitleBar.setTitle("租赁信息");
        } else {
            mTitleBar.setTitle("租赁结算");
        }
        Log.d("oibcvbvcb", commodityIds.toString() + "      -----     " + counts.toString());
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_lease_settlement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs only after super.onCreate returns. Until then mTitleBar,
        // recyclerview and toPay are null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess() {

    }

    @OnClick(R.id.toPay)
    public void onViewClicked() {
        // Sends the same bean, plus the note text exactly as displayed (the three joined notes),
        // under "returnNote".
        Intent intent = new Intent(this, LeaseReturnSettlementActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("returnNote", note.getText().toString());
        startActivity(intent);
    }

    /**
     * Shows a six-item sheet that the back key or an outside tap cannot dismiss. Each item writes
     * its label into paytype and its code into mode.
     */
    private void selectPayType() {
        new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem("现金", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        paytype.setText("现金");
                        mode = "0";
                    }
                }).addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                paytype.setText("支付宝");
                mode = "1";
            }
        }).addSheetItem("微信", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                paytype.setText("微信");
                mode = "2";
            }
        }).addSheetItem("银联POS", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                paytype.setText("银联POS");
                mode = "3";
            }
        }).addSheetItem("网银转账", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                paytype.setText("网银转账");
                mode = "4";
            }
        }).addSheetItem("其他方式", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                paytype.setText("其他方式");
                mode = "5";
            }
        }).show();
    }


    /**
     * The getters read each view's current text, so they report whatever initView filled in.
     */
    @Override
    public String getClient() {
        return name.getText().toString();
    }

    @Override
    public String getPhone() {
        return phone.getText().toString();
    }

    @Override
    public String getContact() {
        return other.getText().toString();
    }

    @Override
    public String getNote() {
        return note.getText().toString();
    }


    /**
     * Returns sdate when status is 1 and ydate otherwise, because initView overwrites eDate in the
     * status-1 branch.
     */
    @Override
    public String getGdate() {
        return eDate.getText().toString();
    }

    @Override
    public String getDeposit() {
        return yufuyajin.getText().toString();
    }

    @Override
    public String getRent() {
        return zujinjine.getText().toString();
    }


    @Override
    public String getPayRent() {
        return shifuzujin.getText().toString();
    }
}
