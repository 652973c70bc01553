/*
 * Shows student practice records in a scrollable table with totals above it, filtered by a time
 * range menu, a deduction type menu and a search box. Each filter handler stores its value in a
 * field (time, deduction or inquire) and calls initData. initData sends all three filters together
 * through the presenter. On the main thread it then writes the totals and rebuilds the adapter's
 * three lists before attaching the adapter to the panel. The last time menu row opens a date range
 * dialog, whose chosen bounds replace time with a start=finish pair. Only one request is kept open
 * at a time, and it is cancelled on destroy.
 */
package myyb.jxrj.com.activity.educational.practicerecords;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.twiceyuan.dropdownmenu.ArrayDropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.twiceyuan.dropdownmenu.MenuManager;
import com.twiceyuan.dropdownmenu.OnDropdownItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.PianoBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PracticeRecordsActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.min)
    TextView min;
    @BindView(R.id.money)
    TextView money;
    /**
     * Created once in initView and reused; each response replaces its lists.
     */
    private PracticeRecoedAdapter adapter;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;
    private ModelPresenterImpl mModelPresenter;
    /**
     * The request in flight, kept so a newer request or onDestroy can cancel it.
     */
    private Subscription mPianoSubscription;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.erweima)
    ImageView erweima;
    private ArrayList<String> weekList = new ArrayList<>();
    /**
     * yyyy-MM-dd formatter shared by the menu rows and the date dialog callback. It uses the
     * device's default time zone.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Start and end of the custom range in epoch milliseconds. Both start at construction time and
     * are updated by the date dialog, which also reads them as its initial selection.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();
    /**
     * Deduction filter: empty until a type is chosen in menu2, then that type's position, "0" to
     * "2".
     */
    private String deduction = "";
    /**
     * Search text, updated only when the search view is clicked.
     */
    private String inquire = "";
    private static final long TWO_YEARS = 63072000000L;
    private FruitAdapter myAdapter;
    /**
     * Time filter: a time menu position as text, or "start=finish" for a custom range. The default
     * "2" is the position of 本月, which matches the title set in initView.
     */
    private String time = "2";
    @BindView(R.id.search)
    TextView search;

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
        mTitleBar.setTitle("学生练习记录");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_practice_records;
    }

    @Override
    public void initView() {
        // initMenu runs before the presenter exists. Its listeners call initData only on later
        // clicks, by which time the presenter below is set.
        initMenu();
        mModelPresenter = new ModelPresenterImpl();
        scrollablePanel = (ScrollablePanel) findViewById(R.id.scrollable_panel);
        adapter = new PracticeRecoedAdapter();
        menu1.setTitle("本月");
    }

    @Override
    public void initData() {
        // The loading indicator is hidden in onNext; the error path calls showErr instead.
        showLoding("加载中...");
        // Each call cancels the previous request before starting a new one, so a slower earlier
        // response cannot arrive last and overwrite the grid.
        if (mPianoSubscription != null) {
            mPianoSubscription.unsubscribe();
        }
        // deduction, inquire and time carry the current filters; the other arguments are fixed.
        // The request runs on the io scheduler because the subscribeOn nearest the source decides
        // where it subscribes. The later main-thread subscribeOn only places the empty
        // doOnSubscribe, and observeOn delivers results on the main thread so views can be
        // updated.
        mPianoSubscription = mModelPresenter.selectPiano(token, branch, "1",
              deduction, inquire,time,"","","0" )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<PianoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The previous grid and totals stay as they were on error.
                        showErr(e.getMessage());
                        Log.d("ContactPersonnelError1", e.toString());
                    }


                    @Override
                    public void onNext(PianoBean bean) {
                        Log.d("hoivuhsdv",bean.toString());
                        hideLoding();
                        // The response list is kept in a field and passed as the adapter's row
                        // source, so row r + 1 shows list.get(r).
                        list = bean.getList();
                        num.setText(bean.getFrequency());
                        min.setText(bean.getMinute());
                        money.setText(bean.getAmount());
                        adapter.setRoomInfoList(list);
                        // Six titles make six panel columns: the record column plus five data
                        // columns. The last, empty title only adds to the count.
                        List<StudentTitle> dateInfoList = new ArrayList<>();
                            dateInfoList.add(new StudentTitle( "开始时间" ));
                            dateInfoList.add(new StudentTitle(  "结束时间" ));
                            dateInfoList.add(new StudentTitle(  "练习分钟数" ));
                            dateInfoList.add(new StudentTitle(  "练习扣费模式"));
                            dateInfoList.add(new StudentTitle(  "练习金额" ));
                            dateInfoList.add(new StudentTitle(  "" ));
                        adapter.setDateInfoList(dateInfoList);
                        List<List<StudentContent>> ordersList = new ArrayList<>();
                        // Each record yields five cells in title order, so cell c of a row sits
                        // under title c.
                        for (int j = 0; j <list.size(); j++) {
                            List<StudentContent> OrderList = new ArrayList<>();
                            PianoBean.ListBean roomBean = list.get(j);
                            // The start date is added as returned; columns 1 and 2 are later split
                            // on a space into two lines.
                            OrderList.add(new StudentContent(roomBean.getSdate()));
                            // The empty-string prefix turns a null end date into the text "null"
                            // instead of null. Columns 1 and 2 are split on a space, and text
                            // without one is shown whole.
                            OrderList.add(new StudentContent("" + roomBean.getEdate()));
                            // Appending an empty string turns the minute and money values into
                            // text.
                            OrderList.add(new StudentContent(roomBean.getMinute() + ""));
                            // Deduction code 0, 1 and any other value map to the three labels
                            // offered in menu2, in menu2's order.
                            if(roomBean.getDeduction () ==0){
                                OrderList.add(new StudentContent( "扣金额"));
                            }else if (roomBean.getDeduction() ==1){
                                OrderList.add(new StudentContent( "扣分钟数"));
                            }else {
                                OrderList.add(new StudentContent( "扣次数"));
                            }

                            OrderList.add(new StudentContent(roomBean.getMoney() + ""));
                            ordersList.add(OrderList);
                        }
                        adapter.setOrdersList(ordersList);
                        // Called after all three lists are set, so the panel reads counts from the
                        // new data.
                        scrollablePanel.setPanelAdapter(adapter);

                    }
                });
    }

    /**
     * Records from the last response; empty until the first response arrives.
     */
    private List<PianoBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the search click handler; these views are usable only
        // after this call.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onNext from writing to views after the activity is gone.
        if (mPianoSubscription != null) {
            mPianoSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // Only the search text is refreshed here; the time and deduction filters keep their
        // current values.
        inquire = searchEt.getText().toString();
        initData();
    }

    public void initMenu() {
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Six time ranges. A click on positions 0 to 4 sends that position as time, and the last
        // entry is drawn by FruitAdapter as the custom date range row.
        weekList = new ArrayList<>();
        weekList.add("本日");
        weekList.add("本周");
        weekList.add("本月");
        weekList.add("近三月");
        weekList.add("近六月");
        weekList.add("选择日期");
        myAdapter = new FruitAdapter(PracticeRecordsActivity.this, R.layout.item_test, weekList);
        Log.d("asfapsgasdg", weekList.toString());
        menu1.setAdapter(myAdapter);

        // Deduction labels; the position of a clicked label becomes the deduction filter.
        final List<String> type = new ArrayList<>();
        type.add("扣金额");
        type.add("扣分钟数");
        type.add("扣次数");


        ArrayDropdownAdapter adapter = new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, type);
        menu2.setAdapter(adapter);

        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0, 1 or 2 is sent as text, and the menu title shows the chosen label.
                deduction = position + "";
                menu2.setTitle(type.get(position));
                initData();
            }
        });

        MenuManager.group(menu1, menu2);

    }

    /**
     * Time menu adapter. Each row is either a plain label or, at the last position, the current
     * custom range, and each kind has its own click action.
     */
    public class FruitAdapter extends ArrayAdapter implements DropdownAdapter {
        private final int resourceId;
        private List<String> list;

        public FruitAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            list = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String str = (String) getItem(position);

            // A new row view is inflated on every call, so the start and end text always reflect
            // the latest mLastTime and mLastFinishTime.
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            View ll = view.findViewById(R.id.ll);
            TextView startTime = (TextView) view.findViewById(R.id.startTime);
            TextView endTime = (TextView) view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg", list.toString());
            startTime.setText("" + getDateToString(mLastTime));
            endTime.setText("" + getDateToString(mLastFinishTime));
            // 最后一项显示自定义日期区间
            if (position == list.size() - 1) {
                ll.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
            } else {
                tv.setText(list.get(position));
                ll.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
            }
            // The label click stores the position itself as time; for example, position 1 (本周)
            // sends "1".
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    menu1.setTitle(list.get(position));
                    menu1.collapse();
                    time = position + "";
                    initData();
                }
            });
            // The range row only opens the dialog. The time change and reload happen in
            // mOnDateSetListener once a range is chosen.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.collapse();
                    showDate();

                }
            });
            return view;
        }

        @Override
        public String getTitleString(int index) {
            return null;
        }
    }

    /**
     * Picker bounds run from Tools.get2010Data() up to now, and the picker opens at the current
     * range.
     */
    public void showDate() {
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()

                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")

                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();

        // isAdded keeps the dialog fragment from being shown while it is already attached.
        if (dialog != null && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");

        }
    }

    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long startMillseconds, long finishMillseconds) {
            // Both bounds are kept so the menu's range row and the next dialog start from them.
            mLastTime = startMillseconds;
            mLastFinishTime = finishMillseconds;
            String start = getDateToString(startMillseconds);
            String finish = getDateToString(finishMillseconds);
            menu1.setTitle("选定日期");
            // Both bounds are formatted as yyyy-MM-dd and joined with "=", which replaces any
            // position value held in time.
            time = start + "=" + finish;
            initData();

        }
    };

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the default time zone, using the shared
     * formatter.
     */
    public String getDateToString(long milSecond) {

        Date date = new Date(milSecond);
        return sf.format(date);
    }
}
