/*
 * Collects customer and payment details for leasing the commodities passed in through the Intent,
 * and submits them as one order. initView reads carList, myCarList and money from the Intent and
 * shows carList in a RecyclerView whose header and footer hold the input fields. It also builds
 * two parallel lists: commodityIds from carList, and counts of the matching entries in myCarList.
 * The pay-type sheet sets mode and the date picker fills eDate; tapping toPay reads each field
 * through the LeaseSettlementView getters and sends them with both lists to addLease. On success,
 * both AddLeaseActivity.activity and this screen are finished after a short delay.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.LeaseSettlementView;
import myyb.jxrj.com.adapter.educational.MakeOrderAdapter;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CommodityBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LeaseSettlementActivity extends BaseActivity implements LeaseSettlementView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    /**
     * head and foot are inflated in initView and added to the adapter. The EditText and TextView
     * fields below are looked up inside them, so they stay null until initView has run.
     */
    private View head, foot;
    private EditText name, phone, other, yufuyajin, zujinjine, shifuzujin, note;
    private TextView eDate, payType, operator, dengjishijian;
    /**
     * Pay-type code sent to addLease, from "0" for the first action sheet item to "5" for the
     * last. It stays the empty string if the user never picks a type, and is sent that way.
     */
    private String mode = "";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * carList supplies the adapter rows and fixes the order of commodityIds and counts. Within
     * this class, myCarList is only read to count entries per id.
     */
    private List<CommodityBean.CommoditiesBean.ListBean> carList;
    /**
     * Parallel lists: counts at index i is the number of myCarList entries whose id equals
     * commodityIds at index i. Both are filled once in initView and only ever appended to, so
     * refilling them without clearing would duplicate every entry.
     */
    private List<Integer> commodityIds = new ArrayList<>(), counts = new ArrayList<>();
    private List<CommodityBean.CommoditiesBean.ListBean> myCarList;
    private TimePickerView pvTime;
    @BindView(R.id.toPay)
    TextView toPay;

    private String money;

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        // The back arrow only finishes this screen; nothing entered is kept.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaseSettlementActivity.this.finish();
            }
        });
        mTitleBar.setTitle("租赁结算");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    private ModelPresenterImpl mModelPresenter;

    @Override
    public void initView() {
        // The picker is built first so that pvTime exists before the eDate click listener below
        // can call show().
        initTimePicker();
        mModelPresenter = new ModelPresenterImpl();
        Intent intent = getIntent();
        // Both lists are cast unchecked from Serializable extras, and the loops below dereference
        // them, so the starting Intent must carry both.
        myCarList = (List<CommodityBean.CommoditiesBean.ListBean>) intent.getSerializableExtra("myCarList");
        carList = (List<CommodityBean.CommoditiesBean.ListBean>) intent.getSerializableExtra("carList");
        money = intent.getStringExtra("money");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        MakeOrderAdapter adapter = new MakeOrderAdapter(R.layout.item_commod_right2, carList);
        head = LayoutInflater.from(this).inflate(R.layout.lease_head, null);
        foot = LayoutInflater.from(this).inflate(R.layout.lease_foot, null);
        // The header holds the customer inputs and the footer the lease and payment inputs, so the
        // whole form scrolls together with the commodity rows.
        adapter.addHeaderView(head);
        adapter.addFooterView(foot);
        adapter.setmContext(this);
        adapter.setCarList(carList);
        adapter.setMyCarList(myCarList);
        recyclerview.setAdapter(adapter);

        // The lookups search head and foot rather than the activity, because the views inflated
        // with a null parent are not part of the activity's content view.
        name = (EditText) head.findViewById(R.id.name);
        phone = (EditText) head.findViewById(R.id.phone);
        other = (EditText) head.findViewById(R.id.other);

        eDate = (TextView) foot.findViewById(R.id.eDate);
        yufuyajin = (EditText) foot.findViewById(R.id.yufuyajin);
        zujinjine = (EditText) foot.findViewById(R.id.zujinjine);
        shifuzujin = (EditText) foot.findViewById(R.id.shifuzujin);
        payType = (TextView) foot.findViewById(R.id.paytype);
        note = (EditText) foot.findViewById(R.id.note);
        operator = (TextView) foot.findViewById(R.id.operator);
        dengjishijian = (TextView) foot.findViewById(R.id.dengjishijian);

        //设置数据
        operator.setText("操作员：" + App.getInstance().getUserInfo().getName());
        // The operator name from App and the current time from DateTools are fixed when the screen
        // opens. They are display only, since toPay does not read either label.
        dengjishijian.setText("登记时间：" + DateTools.getCurrTime());

        // commodityIds follows carList order; for example, carList ids [3, 7] give [3, 7].
        for (int i = 0; i < carList.size(); i++) {
            commodityIds.add(carList.get(i).getId());
        }
        // For each carList entry, count how many myCarList entries share its id, so each unit in
        // myCarList adds one. Example: carList ids [3, 7] and myCarList ids [3, 3, 7] give counts
        // [2, 1]; an id absent from myCarList gives 0.
        for (int i = 0; i < carList.size(); i++) {
            int count = 0;
            for (int j = 0; j < myCarList.size(); j++) {
                if (carList.get(i).getId() == myCarList.get(j).getId()) {
                    count++;
                }
            }
            counts.add(count);
        }

        payType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPayType();
            }
        });

        eDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime.show();
            }
        });

        // Logs both lists under a debug tag in the same toString form that toPay sends.
        Log.d("oibcvbvcb", commodityIds.toString() + "      -----     " + counts.toString());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mTitleBar, recyclerview and toPay and wires the toPay click; those fields are null
        // before this call.
        ButterKnife.bind(this);

    }

    /**
     * Reached through the binding's debouncing click listener on toPay.
     */
    @OnClick(R.id.toPay)
    public void onViewClicked() {
        toPay();
    }

    /**
     * Each sheet item writes its label into payType and its code into mode. The sheet is
     * non-cancelable and ignores outside touches.
     */
    private void selectPayType() {
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("现金", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                payType.setText("现金");
                                mode = "0";
                            }
                        })
                .addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                payType.setText("支付宝");
                                mode = "1";
                            }
                        })
                .addSheetItem("微信", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                payType.setText("微信");
                                mode = "2";
                            }
                        })
                .addSheetItem("银联POS", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                payType.setText("银联POS");
                                mode = "3";
                            }
                        })
                .addSheetItem("网银转账", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                payType.setText("网银转账");
                                mode = "4";
                            }
                        })
                .addSheetItem("其他方式", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                payType.setText("其他方式");
                                mode = "5";
                            }
                        })
                .show();
    }

    /**
     * Reads every input at tap time and sends it without local checks, so empty fields go out as
     * empty strings. The id and count lists are sent in List.toString form, for example "[3, 7]"
     * and "[2, 1]". The request runs on the io scheduler and its callbacks arrive on the main
     * thread.
     */
    private void toPay() {
        showLoding("加载中...");
        mModelPresenter.addLease(token, getClient(), getPhone(), getContact(),
                getNote().toString(), commodityIds.toString(), counts.toString(), getGdate(), getDeposit(), getRent(), getPayRent(),
                mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        showResult("结算成功");
                        // After 1.5 seconds, first the activity held in AddLeaseActivity.activity
                        // is finished and then this one, so the success message is visible before
                        // both close.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AddLeaseActivity.activity.finish();
                                LeaseSettlementActivity.this.finish();
                            }
                        }, 1500);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handler runs first, then the message is shown. The screen
                        // stays open with all inputs intact.
                        super.onError(e);
                        Log.d("LeaseSettlementError1", e.toString());
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 租赁客户name
     */
    @Override
    public String getClient() {
        // Returns the raw text with no trimming, so an untouched field yields an empty string; the
        // other getters below behave the same way.
        return name.getText().toString();
    }

    /**
     * 电话
     */
    @Override
    public String getPhone() {
        return phone.getText().toString();
    }

    @Override
    public String getContact() {
        // Reads the header field named other.
        return other.getText().toString();
    }

    /**
     * 具体备注
     */
    @Override
    public String getNote() {
        return note.getText().toString();
    }


    /**
     * 归还日期
     */
    @Override
    public String getGdate() {
        // Returns the yyyy-MM-dd text written by the picker callback, or whatever eDate held if no
        // date was picked.
        return eDate.getText().toString();
    }

    /**
     * 预付押金
     */
    @Override
    public String getDeposit() {
        // The text from yufuyajin is sent as is; as with zujinjine and shifuzujin, no numeric
        // check happens here.
        return yufuyajin.getText().toString();
    }

    /**
     * 租金金额
     */
    @Override
    public String getRent() {
        return zujinjine.getText().toString();
    }

    /**
     * 实付租金
     */
    @Override
    public String getPayRent() {
        return shifuzujin.getText().toString();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void initData() {


    }

    @Override
    public int intiLayout() {
        return R.layout.activity_lease_settlement;
    }

    /**
     * Builds pvTime once, with only the year, month and day wheels shown. The picker opens on the
     * current date, its range runs from today to a little over three years ahead, and its custom
     * layout supplies the buttons.
     */
    public void initTimePicker() {
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // month is 1-based here, so startDate subtracts 1 to get back to Calendar's 0-based month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, month - 1, day);
        Calendar endDate = Calendar.getInstance();
        // month + 36 is used as a 0-based month, which lenient Calendar rolls into later years.
        // For example, with MONTH 2, month is 3, and index 39 becomes year + 3 at month index 3,
        // three years and one month ahead.
        endDate.set(year, month + 36, day);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // getTime gives "yyyy-MM-dd HH:mm:ss"; splitting on the space keeps only the
                // "yyyy-MM-dd" part for eDate.
                eDate.setText(getTime(date).split(" ")[0]);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {


                    @Override
                    public void customLayout(View v) {
                        // These buttons replace the picker's own. tv_finish calls returnData,
                        // which fires onTimeSelect above, and then dismisses; iv_cancel only
                        // dismisses and leaves eDate unchanged.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }

                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)

                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Creates a new SimpleDateFormat on each call, which uses the device's default time zone and
     * locale.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

}
