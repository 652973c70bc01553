/*
 * Shows a scrollable table of students filtered by a status and a time value from the launching
 * intent, with a search box that narrows the list. initView reads those extras, initData requests
 * the students through the presenter, and onSuccess turns each returned student into one row of
 * cells under a fixed header row before handing everything to the adapter and the panel. A search
 * click stores the typed text and repeats the whole request, so each search replaces the table
 * instead of adding to it.
 */
package myyb.jxrj.com.activity.educational.studentform;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kelin.scrollablepanel.library.ScrollablePanel;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.StudentBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class StudentsDetailActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;
    @BindView(R.id.erweima)
    ImageView erweima;
    /**
     * Created once in initView and reused for every search; each onSuccess call replaces its room,
     * header and row lists.
     */
    private StudentAdapter adapter;

    private ArrayList<String> weekList;
    private ArrayList<String> courseList = new ArrayList<>();
    private ArrayList<String> teacherList = new ArrayList<>();
    private List<CourseAndTeacherBean.CoursesBean> courses;
    private List<CourseAndTeacherBean.TeacherBean> teacher;

    private ModelPresenterImpl mModelPresenter;
    /**
     * inquire, time and status are passed to selStudent on every request; inquire stays empty text
     * until the user searches.
     */
    private String inquire = "";
    private String time = "";
    private String status = "";

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(0xffffffff);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title depends on status: 0 enrolled, 1 suspended, 2 graduated, 3 potential students.
        // Any other value, including the initial empty string, leaves the title unset, and equals
        // needs status to be non-null at this point.
        if (status.equals("0")) {
            mTitleBar.setTitle("在读学生明细");

        } else if (status.equals("1")) {
            mTitleBar.setTitle("停课学生明细");

        } else if (status.equals("2")) {
            mTitleBar.setTitle("毕业学生明细");

        } else if (status.equals("3")) {
            mTitleBar.setTitle("潜在学生明细");
        }
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top); //设置背景
    }

    @Override
    public void initView() {
        adapter = new StudentAdapter();
        Intent intent = getIntent();
        // The extra named type becomes the time filter, and status drives both the filter and the
        // title text.
        time = intent.getStringExtra("type");
        status = intent.getStringExtra("status");
    }

    @Override
    public void initData() {
        // The loading indicator is hidden only in onNext, once a result has arrived.
        showLoding("加载中...");
        mModelPresenter = new ModelPresenterImpl();
        // The request runs on an io thread and its result is observed on the main thread, so
        // onNext and onSuccess can touch views directly. The later subscribeOn moves the empty
        // doOnSubscribe hook onto the main thread.
        mModelPresenter
                .selStudent(token, "", "", "0", branch, inquire,
                        "", "", "", status, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<StudentBean>() {
                    @Override
                    public void onNext(StudentBean bean) {
                        hideLoding();
                        List<StudentBean.ListBean> list = bean.getList();
                        onSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });

    }

    /**
     * Builds the panel data in three parts: the raw student list, one header row of titles, and
     * one row of cells per student, in the same order as the list.
     */
    public void onSuccess(List<StudentBean.ListBean> list) {
        adapter.setRoomInfoList(list);
        List<StudentTitle> list1 = new ArrayList<>();
        list1.add(new StudentTitle("性别"));
        list1.add(new StudentTitle("出生日期"));
        list1.add(new StudentTitle("入学日期"));
        list1.add(new StudentTitle("学习课程"));
        list1.add(new StudentTitle("授课老师"));
        list1.add(new StudentTitle("招生老师"));
        list1.add(new StudentTitle("备注"));
        list1.add(new StudentTitle(""));

        adapter.setDateInfoList(list1);

        List<List<StudentContent>> list2 = new ArrayList<>();


        // An empty list still sets the header row and produces a table with no student rows.
        for (int i = 0; i < list.size(); i++) {
            List<StudentContent> objects = new ArrayList<>();
            StudentBean.ListBean listBean = list.get(i);
            // Sex code "0" shows as male and every other code, or none, as female.
            objects.add(new StudentContent("0".equals(listBean.getSex()) ? "男" : "女"));
            objects.add(new StudentContent(listBean.getBirthDay()));
            // A null entry date becomes an empty cell. Otherwise only the text before the first
            // space is kept, so a value such as "A B" is shown as "A".
            if (listBean.getRdate() == null) {
                objects.add(new StudentContent(""));
            } else {
                objects.add(new StudentContent(listBean.getRdate().toString().split(" ")[0]));
            }

            // Concatenating with the empty string turns each value into text without a null check;
            // a null value shows as the word null.
            objects.add(new StudentContent("" + listBean.getCourseName()));
            objects.add(new StudentContent("" + listBean.getTeacherName()));
            objects.add(new StudentContent(listBean.getRecruit()));
            objects.add(new StudentContent("" + listBean.getNote()));
            list2.add(objects);
        }
        adapter.setOrdersList(list2);

        // The adapter is attached only after its title, header and row lists are all filled, so
        // the panel reads complete data.
        scrollablePanel.setPanelAdapter(adapter);


    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // Stores the typed text as the filter and reruns the full request, which also makes a new
        // presenter and shows the loading indicator again.
        inquire = searchEt.getText().toString();
        initData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_students_detail;
    }

}
