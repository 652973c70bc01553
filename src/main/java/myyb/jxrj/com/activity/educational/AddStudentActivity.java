/*
 * Shows a form that adds a new student or, when the launching intent carries a "bean" extra, edits
 * that student after filling the form from it. Each radio button reports to one shared listener
 * that stores a code string for sex, type, status and app use, while the photo flow, date picker
 * and source list store the avatar path, birth date and source id. Pressing save checks the birth
 * date and phone and then hands every field and code to AddStudentPresenter.addStudent. onSuccess
 * shows a message that depends on edit mode and closes the screen. The TakePhoto helper must be
 * created in initData before the avatar flow runs, because getImage and configTakePhoto use the
 * takePhoto field directly.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import myyb.jxrj.com.Presenter.AddStudentPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.AddStudentView;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.SourceBean;
import myyb.jxrj.com.bean.StudentBean;
import myyb.jxrj.com.model.AddStudentModelImpl;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.utils.UserUtils;
import myyb.jxrj.com.widget.TitleBar;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * description：添加学生
 */
public class AddStudentActivity extends BaseActivity implements AddStudentView, CompoundButton.OnCheckedChangeListener
        , TakePhoto.TakeResultListener, InvokeListener {

    private AddStudentPresenter presenter;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.birthDay)
    TextView birthDay;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.hobby)
    EditText hobby;
    @BindView(R.id.school)
    EditText school;
    @BindView(R.id.classes)
    EditText classes;
    @BindView(R.id.parente)
    EditText parente;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.recruit)
    EditText recruit;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.girl_id)
    RadioButton girl_id;
    @BindView(R.id.boy_id)
    RadioButton boy_id;
    @BindView(R.id.radioGroup_sex_id)
    RadioGroup radioGroupSexId;
    @BindView(R.id.is)
    RadioButton is;
    @BindView(R.id.no)
    RadioButton no;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.type2)
    RadioButton type2;
    @BindView(R.id.type1)
    RadioButton type1;
    @BindView(R.id.type3)
    RadioButton type3;
    @BindView(R.id.type4)
    RadioButton type4;
    @BindView(R.id.icon)
    ImageView icon;
    /**
     * The sex code stays empty until a sex radio is checked or an edited student is loaded; boy
     * maps to "0" and girl to "1".
     */
    private String isSex = "";
    /**
     * The type code defaults to "0", the type1 value, so a new student with no type choice is
     * saved as type "0".
     */
    private String isType = "0";
    /**
     * The app code defaults to "1", the same value the "is" radio writes; "no" writes "0".
     */
    private String IS = "1";

    /**
     * The status code stays empty unless type3 ("0") or type4 ("2") is checked, or an edited
     * student has status 0 or 2.
     */
    private String isStatus = "";
    /**
     * Holds the compressed avatar path from takeSuccess; it stays empty when no new photo is
     * taken, even in edit mode where only the old headUrl is displayed.
     */
    private String imagePath = "";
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
        // The title depends on bean, which initView assigns, so the edit title appears only if
        // initView has run before this.
        mTitleBar.setTitle(bean == null ? "新增学生" : "修改学生");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    /**
     * Non-null only in edit mode; it chooses the title, the prefilled values and the success
     * message.
     */
    private StudentBean.ListBean bean;
    @BindView(R.id.qianzai)
    LinearLayout qianzai;
    @BindView(R.id.zaidu)
    LinearLayout zaidu;

    /**
     * Empty for a new student and the edited student's id otherwise; it is passed to addStudent on
     * save.
     */
    private String studentId = "";

    @Override
    public void initView() {
        //时间选择器
        initTimePicker();
        //获取Drawable对象
        Drawable drawable = getResources().getDrawable(R.drawable.course_selector);
//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable.setBounds(0, 0, 40, 40);
        girl_id.setCompoundDrawables(drawable, null, null, null);//只放左边
        Drawable drawable1 = getResources().getDrawable(R.drawable.course_selector);
//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable1.setBounds(0, 0, 40, 40);
        boy_id.setCompoundDrawables(drawable1, null, null, null);//只放左边

        Drawable drawable2 = getResources().getDrawable(R.drawable.course_selector);
//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable2.setBounds(0, 0, 40, 40);
        type1.setCompoundDrawables(drawable2, null, null, null);//只放左边

        Drawable drawable3 = getResources().getDrawable(R.drawable.course_selector);
//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable3.setBounds(0, 0, 40, 40);
        type2.setCompoundDrawables(drawable3, null, null, null);//只放左边


        Drawable drawable4 = getResources().getDrawable(R.drawable.course_selector);
//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable4.setBounds(0, 0, 40, 40);
        is.setCompoundDrawables(drawable4, null, null, null);//只放左边
        Drawable drawable8 = getResources().getDrawable(R.drawable.course_selector);
//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable8.setBounds(0, 0, 40, 40);
        no.setCompoundDrawables(drawable8, null, null, null);//只放左边

        Drawable drawable6 = getResources().getDrawable(R.drawable.course_selector);
//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable6.setBounds(0, 0, 40, 40);
        type3.setCompoundDrawables(drawable6, null, null, null);//只放左边

        Drawable drawable7 = getResources().getDrawable(R.drawable.course_selector);
//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable7.setBounds(0, 0, 40, 40);
        type4.setCompoundDrawables(drawable7, null, null, null);//只放左边


        // All eight radios share this activity as their listener, and onCheckedChanged tells them
        // apart by view id. They are registered before the bean is loaded, so the setChecked calls
        // below also run that callback.
        boy_id.setOnCheckedChangeListener(this);
        girl_id.setOnCheckedChangeListener(this);
        type1.setOnCheckedChangeListener(this);
        type2.setOnCheckedChangeListener(this);
        type3.setOnCheckedChangeListener(this);
        type4.setOnCheckedChangeListener(this);
        is.setOnCheckedChangeListener(this);
        no.setOnCheckedChangeListener(this);

        // Reads the student passed for editing; when it is absent, the screen stays in add mode.
        bean = (StudentBean.ListBean) getIntent().getSerializableExtra("bean");

        if (bean != null) {
            Log.d("asklhfhasf", bean.toString());
            studentId = bean.getId() + "";
            name.setText(bean.getName());
            birthDay.setText(bean.getBirthDay());
            hobby.setText(bean.getHobby());
            school.setText(bean.getSchool());
            classes.setText(bean.getClasses());
            phone.setText(bean.getPhone());
            parente.setText(bean.getParent());
            recruit.setText(bean.getRecruit());
            address.setText(bean.getAddress());
            note.setText(bean.getNote());
            // Only the label is filled from the bean; sourceId stays empty unless a source is
            // picked again through showSource.
            source.setText(bean.getSourceName() == null ? "请选择学生来源" : bean.getSourceName());
            isType = bean.getType() + "";
            if (bean.getHeadUrl() != null) {
                Glide.with(this).load(bean.getHeadUrl()).into(icon);
            }
            // Only sex "0" selects boy; any other value, including null, selects girl and sets
            // code "1".
            if ("0".equals(bean.getSex())) {
                boy_id.setChecked(true);
                girl_id.setChecked(false);
                isSex = "0";
            } else {
                boy_id.setChecked(false);
                girl_id.setChecked(true);
                isSex = "1";
            }
            // A type of 1 shows the qianzai panel with type2 checked. Any other type hides it and
            // shows the zaidu panel with the status radios instead.
            if (isType.equals("1")) {
                qianzai.setVisibility(View.VISIBLE);
                zaidu.setVisibility(View.GONE);
                if (bean.getType() == 0) {
                    type1.setChecked(true);
                    type2.setChecked(false);
                    isType = "0";
                } else {
                    type1.setChecked(false);
                    type2.setChecked(true);
                    isType = "1";
                }
            } else {
                qianzai.setVisibility(View.GONE);
                zaidu.setVisibility(View.VISIBLE);
                // Status 0 checks type3 and status 2 checks type4; any other status checks neither
                // and leaves isStatus empty.
                if (bean.getStatus() == 0) {
                    type3.setChecked(true);
                    type4.setChecked(false);
                    isStatus = "0";
                } else if (bean.getStatus() == 2) {
                    type3.setChecked(false);
                    type4.setChecked(true);
                    isStatus = "2";
                }
            }
            // Only app value 1 checks "is"; every other value checks "no" and stores "0".
            if (bean.getApp() == 1) {
                is.setChecked(true);
                no.setChecked(false);
                IS = "1";
            } else {
                is.setChecked(false);
                no.setChecked(true);
                IS = "0";
            }

        } else {
            // A new student starts with the type radios visible and the status radios hidden, so
            // isStatus stays empty unless set elsewhere.
            qianzai.setVisibility(View.VISIBLE);
            zaidu.setVisibility(View.GONE);
        }


    }

    @Override
    public void initData() {
        // Clears any earlier avatar path so that save sends an empty path until a photo is taken.
        imagePath = "";
        presenter = new AddStudentPresenter(new AddStudentModelImpl());
        presenter.attachView(this);
        // Creates and caches the TakePhoto helper; configTakePhoto and getImage read the takePhoto
        // field without calling this getter.
        getTakePhoto();
    }

    /**
     * These getters read the views' current text at call time; they feed the save call and the
     * AddStudentView interface.
     */
    @Override
    public String getname() {
        return name.getText().toString();
    }

    @Override
    public String getBirthDay() {
        // Returns the picker's placeholder text until a date is chosen, and the save branch checks
        // for exactly that text.
        return birthDay.getText().toString();
    }

    @Override
    public String getPhone() {
        return phone.getText().toString();
    }

    @Override
    public String getHobby() {
        return hobby.getText().toString();
    }

    @Override
    public String getSchool() {
        return school.getText().toString();
    }

    @Override
    public String getClasses() {
        return classes.getText().toString();
    }

    @Override
    public String getParente() {
        return parente.getText().toString();
    }

    @Override
    public String getAddress() {
        return address.getText().toString();
    }

    @Override
    public String getRecruit() {
        return recruit.getText().toString();
    }

    @Override
    public String getNote() {
        return note.getText().toString();
    }

    @Override
    public void onSuccess() {
        // The message tells apart edit and add by whether a bean was passed; the screen then
        // closes in both cases.
        if (bean != null) {
            showResult("修改成功");
        } else {
            showResult("添加成功");
        }
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isEdit) {
        switch (compoundButton.getId()) {
            //性别
            case R.id.boy_id:
                if (isEdit) {
                    isSex = "0";
                }
                break;
            case R.id.girl_id:
                if (isEdit) {
                    isSex = "1";
                }
                break;
            //类型
            case R.id.type1:
                if (isEdit) {
                    isType = "0";
                }
                break;
            case R.id.type2:
                if (isEdit) {
                    isType = "1";
                }
                break;
            //状态
            case R.id.type3:
                if (isEdit) {
                    isStatus = "0";
                }
                break;
            case R.id.type4:
                if (isEdit) {
                    isStatus = "2";
                }
                break;
            case R.id.is:
                if (isEdit) {
                    IS = "1";
                }
                break;
            case R.id.no:
                if (isEdit) {
                    IS = "0";
                }
                break;
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_student;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and @OnClick handlers; the views are null until this binding
        // has run.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Stops a source request that is still pending so its callbacks do not reach a destroyed
        // screen.
        if (sourceSubscription != null && !sourceSubscription.isUnsubscribed()) {
            sourceSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick({R.id.birthDay, R.id.icon, R.id.save, R.id.source})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.source:
                showSource();
                break;
            case R.id.birthDay:
                // Opens the date picker and hides the soft keyboard so it does not cover the
                // picker.
                pvTime.show();
                hintEdit();
                break;
            case R.id.save:
                // Blocks saving while the birthday label still shows the placeholder text.
                if (getBirthDay().equals("请选择出生日期")) {
                    showErr("请选择出生日期");
                    return;
                }
                // Stops the save when UserUtils.isPhone rejects the phone number; the name and
                // other fields are not checked here.
                if (!UserUtils.isPhone(this, getPhone())) {
                    return;

                }
                Log.d("-----------", "dddddddddddd");
                // Sends the stored token, the form text and the stored codes in the order
                // addStudent expects. An empty studentId marks an add and a filled one marks an
                // edit, and the final argument is passed as null.
                presenter.addStudent(SpfsUtils.readString(this, "token"), getname(), getPhone(), isSex, getBirthDay(), getHobby(), getSchool(),
                        getClasses(), getParente(), getAddress(), getRecruit(), IS, getNote(), isType, isStatus,
                        imagePath, studentId, sourceId,null);

                break;
            case R.id.icon:

                // Shows a two-item sheet: camera capture passes "takePhoto" and gallery passes an
                // empty string, which getImage treats as gallery.
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        getImage("takePhoto");

                                    }
                                }).addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getImage("");

                            }
                        }).show();
                break;
        }
    }

    private void hintEdit() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window of the view that currently has focus.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //权限申请
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto routes calls that need permissions through here. When the result is WAIT, the
        // pending call is kept so onRequestPermissionsResult can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the stored pending TakePhoto call according to the user's answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("aoshfoiashfoiuash", requestCode + "");
        // Forwards camera, gallery and crop results to TakePhoto, which then calls takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取图片
     */
    public void getImage(String type) {
        // Each pick writes to a new file named by the current millisecond under temp on external
        // storage; the parent folder is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // Compression and crop options are rebuilt before every pick, so options is never null
        // when it is passed below.
        configTakePhoto();
        if ("takePhoto".equals(type)) {
            takePhoto.onPickFromCaptureWithCrop(imageUri, options);
        } else {
            takePhoto.onPickFromGalleryWithCrop(imageUri, options);
        }
    }

    private CropOptions options;

    private void configTakePhoto() {
        // Sets the library compressor's size limit to 10240 and its pixel limit to 300 for picked
        // images.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(10240).setMaxPixel(300).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(config, true);  //设置为需要压缩
        //设置裁切
        options = new CropOptions.Builder().setAspectX(400).setAspectY(400).setWithOwnCrop(false).create();
    }

    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps the implementation in TakePhoto's invocation handler bound to this activity,
            // so permission checks reach invoke().
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i("TAG", "takeSuccess：" + result.getImage().getCompressPath());
        // Stores the compressed file's path, which save sends as the avatar, and shows the same
        // file in the icon.
        imagePath = result.getImage().getCompressPath();
        Glide.with(this).load(result.getImage().getCompressPath()).into(icon);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel only log, so imagePath and the shown icon keep their earlier values.
        Log.i("TAG", "taketakeFail：" + result.getImage().getCompressPath());
    }

    @Override
    public void takeCancel() {
        Log.i("TAG", "taketakeFail：");

    }

    private TimePickerView pvTime;

    public void initTimePicker() {
        //时间选择器 ，自定义布局
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Month is raised by one here and lowered by one below, so the end bound keeps Calendar's
        // 0-based month; for example, index 4 becomes 5 and then 4 again.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Birth dates can range from January 1, 1900 up to today; the picker opens on the current
        // date.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month - 1, day);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // getTime formats as "yyyy-MM-dd HH:mm:ss", and splitting on the space keeps only
                // the "yyyy-MM-dd" part for the label.
                AddStudentActivity.this.birthDay.setText(getTime(date).split(" ")[0]);

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's date before the
                                // picker closes; cancel only closes it and leaves the label
                                // unchanged.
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

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Uses the device's default locale; only the date part of the result is used by the
        // caller.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Empty until a source is picked from the sheet; it is sent on save as the student's source
     * id.
     */
    private String sourceId = "";
    private Subscription sourceSubscription;
    @BindView(R.id.source)
    TextView source;

    private void showSource() {
        showLoding("加载中");
        // Loads the source list with the token and two empty strings on an IO thread, then
        // delivers it on the main thread so the sheet can be built.
        sourceSubscription = new ModelPresenterImpl().selectSource(token, "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<SourceBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows the request's error message; only onNext calls hideLoding.
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onNext(final List<SourceBean> data) {
                        hideLoding();
                        // Back and outside taps do not close this sheet. It gets one item per
                        // source, in list order.
                        ActionSheetDialog builder = new ActionSheetDialog(AddStudentActivity.this).builder()
                                .setTitle("请选择操作").setCancelable(false)
                                .setCanceledOnTouchOutside(false);
                        for (int i = 0; i < data.size(); i++) {
                            // Each listener captures its own index, so a tap stores the id and
                            // name of the matching source.
                            final int finalI = i;
                            builder.addSheetItem(data.get(i).getSourceName(), ActionSheetDialog.SheetItemColor.Blue
                                    , new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            sourceId = "" + data.get(finalI).getId();
                                            source.setText(data.get(finalI).getSourceName());
                                        }
                                    });

                        }
                        builder.show();
                    }
                });

    }


}
