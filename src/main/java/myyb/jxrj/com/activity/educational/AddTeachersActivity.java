/*
 * Screen for adding a new teacher or, when a "teacher" extra is supplied, editing an existing one.
 * initView pre-fills the form and the choice strings, and initData attaches the presenter and
 * creates the TakePhoto helper. Saving runs in two steps: the save click checks phone and name and
 * calls selTeacherCourse; the presenter's onSuccess(List) then joins the course ids and calls
 * addTeacher; onSuccess() closes the screen. Radio buttons write their choice into string fields
 * through onCheckedChanged. A cropped, compressed photo path comes back through takeSuccess and is
 * sent along with addTeacher.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;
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
import java.util.List;

import myyb.jxrj.com.Presenter.AddTeacherPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.AddTeacherView;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.TeacherBean;
import myyb.jxrj.com.bean.TeacherCourseBean;
import myyb.jxrj.com.model.AddTeacherModelImpl;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.utils.UserUtils;
import myyb.jxrj.com.widget.TitleBar;

public class AddTeachersActivity extends BaseActivity implements AddTeacherView,
        CompoundButton.OnCheckedChangeListener, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.boy)
    RadioButton boy;
    @BindView(R.id.girl)
    RadioButton girl;
    @BindView(R.id.radioGroup_sex_id)
    RadioGroup radioGroupSexId;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.id_card)
    EditText idCard;
    @BindView(R.id.school)
    EditText school;
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.professional)
    EditText professional;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.course)
    TextView course;
    @BindView(R.id.full_time)
    RadioButton fullTime;
    @BindView(R.id.part_time)
    RadioButton partTime;
    @BindView(R.id.on_the_job)
    RadioButton onTheJob;
    @BindView(R.id.departure)
    RadioButton departure;
    @BindView(R.id.is)
    RadioButton is;
    @BindView(R.id.no)
    RadioButton no;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.save)
    TextView save;

    /**
     * These strings are sent as-is to addTeacher. isSex starts empty so an unchosen sex is
     * rejected ("0" boy, "1" girl). isType defaults to "2" full-time ("1" part-time), isState to
     * "0" on the job ("1" departed), and IS to "1" for the is button ("0" for no).
     */
    private String isSex = "", isType = "2", isState = "0", IS = "1";
    /**
     * Stays empty until takeSuccess stores the compressed file path. It is reset in initData, so a
     * teacher being edited keeps an empty path unless a new photo is taken.
     */
    private String imagePath = "";
    private AddTeacherPresenter presenter;
    /**
     * Starts as the placeholder prompt text that the record view shows, and getRecord maps that
     * text to an empty string.
     */
    private String eRecord = "请选择最高学历";
    private int REQUESTCODE = 2;
    /**
     * Empty for a new teacher, otherwise the edited teacher's id as a string. It is passed to
     * selTeacherCourse, TeachingCourseActivity and addTeacher.
     */
    private String teacherId = "";


    /**
     * Created lazily by getTakePhoto and wrapped in a proxy so that each call passes through
     * invoke for permission checks.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the call that is paused while a permission request is pending, so
     * onRequestPermissionsResult can hand it back to PermissionManager.
     */
    private InvokeParam invokeParam;
    private TeacherBean.ListBean teacher = null;
    /**
     * Rebuilt by configTakePhoto before each pick.
     */
    private CropOptions options;

    /**
     * 初始化页面
     */
    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);//设置返回图标
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTeachersActivity.this.finish();
            }
        });
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));//设置字体颜色
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        // The title reads teacher, which initView sets, so it shows the edit title only if this
        // runs after initView.
        mTitleBar.setTitle(teacher == null ? "新增教师" : "修改教师");
    }

    @Override
    public void initView() {
        // A null extra means add mode. Every later edit-mode branch depends on this field.
        teacher = (TeacherBean.ListBean) this.getIntent().getSerializableExtra("teacher");
        // All eight buttons share one listener, and onCheckedChanged tells them apart by view id.
        boy.setOnCheckedChangeListener(this);
        girl.setOnCheckedChangeListener(this);
        fullTime.setOnCheckedChangeListener(this);
        partTime.setOnCheckedChangeListener(this);
        onTheJob.setOnCheckedChangeListener(this);
        departure.setOnCheckedChangeListener(this);
        is.setOnCheckedChangeListener(this);
        no.setOnCheckedChangeListener(this);
        /*注意这里的setBounds 属性*/
        Drawable drawable = getResources().getDrawable(R.drawable.course_selector);
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // icon would have no size and not show. A fresh drawable is loaded for each button so that
        // every selector follows its own button's checked state.
        drawable.setBounds(0, 0, 40, 40);
        /*这里调用的是  setCompoundDrawables 左上右下*/
        boy.setCompoundDrawables(drawable, null, null, null);

        drawable = getResources().getDrawable(R.drawable.course_selector);
        drawable.setBounds(0, 0, 40, 40);
        /*这里调用的是  setCompoundDrawables 左上右下*/
        girl.setCompoundDrawables(drawable, null, null, null);

        drawable = getResources().getDrawable(R.drawable.course_selector);
        drawable.setBounds(0, 0, 40, 40);
        /*这里调用的是  setCompoundDrawables 左上右下*/
        fullTime.setCompoundDrawables(drawable, null, null, null);

        drawable = getResources().getDrawable(R.drawable.course_selector);
        drawable.setBounds(0, 0, 40, 40);
        /*这里调用的是  setCompoundDrawables 左上右下*/
        partTime.setCompoundDrawables(drawable, null, null, null);

        drawable = getResources().getDrawable(R.drawable.course_selector);
        drawable.setBounds(0, 0, 40, 40);
        /*这里调用的是  setCompoundDrawables 左上右下*/
        onTheJob.setCompoundDrawables(drawable, null, null, null);

        drawable = getResources().getDrawable(R.drawable.course_selector);
        drawable.setBounds(0, 0, 40, 40);
        /*这里调用的是  setCompoundDrawables 左上右下*/
        departure.setCompoundDrawables(drawable, null, null, null);

        drawable = getResources().getDrawable(R.drawable.course_selector);
        drawable.setBounds(0, 0, 40, 40);
        /*这里调用的是  setCompoundDrawables 左上右下*/
        is.setCompoundDrawables(drawable, null, null, null);

        drawable = getResources().getDrawable(R.drawable.course_selector);
        drawable.setBounds(0, 0, 40, 40);
        /*这里调用的是  setCompoundDrawables 左上右下*/
        no.setCompoundDrawables(drawable, null, null, null);

        // setChecked also fires onCheckedChanged, which sets the same flag values. The explicit
        // assignments keep the strings right no matter which way that goes.
        if (teacher != null) {
            Log.d("sadfasfasfas",teacher.toString());
            teacherId = teacher.getId() + "";
            name.setText(teacher.getName());
            phone.setText(teacher.getPhone());
            idCard.setText(teacher.getIdCard());
            school.setText(teacher.getGraduation());
            record.setText(teacher.getEducation());
            professional.setText(teacher.getProfession());
            address.setText(teacher.getAddress());
            course.setText(teacher.getCourseName());
            // Any sex other than 0 is treated as girl; for example, a sex of 2 checks girl and
            // sets isSex to "1".
            if (teacher.getSex() == 0) {
                boy.setChecked(true);
                girl.setChecked(false);
                isSex = "0";
            } else {
                boy.setChecked(false);
                girl.setChecked(true);
                isSex = "1";
            }
            // Only type 1 means part-time. Any other value, including 0, falls back to full-time
            // "2".
            if (teacher.getType() == 1) {
                fullTime.setChecked(false);
                partTime.setChecked(true);
                isType = "1";
            } else {
                fullTime.setChecked(true);
                partTime.setChecked(false);
                isType = "2";
            }
            // Only status 0 counts as on the job, and every other status shows as departed.
            if (teacher.getStatus() == 0) {
                onTheJob.setChecked(true);
                departure.setChecked(false);
                isState = "0";
            } else {
                onTheJob.setChecked(false);
                departure.setChecked(true);
                isState = "1";
            }
            // Only app value 1 checks the is button, and every other value checks no and sends
            // "0".
            if (teacher.getApp() == 1) {
                is.setChecked(true);
                no.setChecked(false);
                IS = "1";
            } else {
                is.setChecked(false);
                no.setChecked(true);
                IS = "0";
            }
            // The existing photo is only shown here; imagePath stays empty, so this URL is never
            // sent back.
            if (teacher.getHeadUrl() != null)
                Glide.with(this)
                        .load(teacher.getHeadUrl())
                        .into(icon);
        }
    }

    @Override
    public void initData() {
        imagePath = "";
        presenter = new AddTeacherPresenter(new AddTeacherModelImpl());
        presenter.attachView(this);
        // Creating the TakePhoto instance here means it exists before any onActivityResult
        // delivery needs it.
        getTakePhoto();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_teachers;
    }

    @OnClick({R.id.course, R.id.icon, R.id.record, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record:// 选择学历
                selectRecord();
                break;
            case R.id.save:// 保存
                // Save checks the phone first and then the name, and stops early if either check
                // fails.
                if(!UserUtils.isPhone(this,getPhone()))
                    return;
                if (TextUtils.isEmpty(getName())) {
                    showErr("请输入教师姓名");
                    return;
                }
                // This is the first of the two save steps. The course list comes back through
                // onSuccess(List), which runs the actual save, and the last four arguments are
                // fixed values.
                presenter.selTeacherCourse(SpfsUtils.readString(this, "token"), getName(), getPhone(), teacherId, "",
                        "", "0", null);
                break;
            case R.id.icon:// 获取图片
                // Both choices go to getImage. The "takePhoto" type opens the camera, and an empty
                // type opens the gallery.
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
                                })
                        .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        getImage("");
                                    }
                                })
                        .show();
                break;
            // This checks the name before the phone, the reverse of save. The picked course comes
            // back through onActivityResult with result code 1.
            case R.id.course:// 选择教授课程
                if (getName().isEmpty()) {
                    showErr("请输入教师姓名");
                    return;
                }
                if(!UserUtils.isPhone(this,getPhone()))
                    return;
                Intent intent = new Intent(AddTeachersActivity.this, TeachingCourseActivity.class);
                intent.putExtra("name", getName());
                intent.putExtra("phone", getPhone());
                intent.putExtra("teacherId", teacherId);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * 选择学历列表
     */
    private void selectRecord() {

        new ActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("高中", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                record.setText("高中");
                            }
                        })
                .addSheetItem("大专", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                record.setText("大专");
                            }
                        })
                .addSheetItem("本科", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                record.setText("本科");
                            }
                        })
                .addSheetItem("研究生", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                record.setText("研究生");
                            }
                        })
                .addSheetItem("硕士", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                record.setText("硕士");
                            }
                        })
                .addSheetItem("博士", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                record.setText("博士");
                            }
                        }).show();
    }

    /**
     * Only b == true is acted on. In a radio group, checking one button also fires false for the
     * button being unchecked, and handling that would overwrite the new value; for example,
     * tapping girl fires girl/true, which sets "1", then boy/false, which is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton
                                         compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.boy:
                if (b) {
                    isSex = "0";
                }
                break;
            case R.id.girl:
                if (b) {
                    isSex = "1";
                }
                break;
            case R.id.full_time:
                if (b) {
                    isType = "2";
                }
                break;
            case R.id.part_time:
                if (b) {
                    isType = "1";
                }
                break;
            case R.id.on_the_job:
                if (b) {
                    isState = "0";
                }
                break;
            case R.id.departure:
                if (b) {
                    isState = "1";
                }
                break;
            case R.id.is:
                if (b) {
                    IS = "1";
                }
                break;
            case R.id.no:
                if (b) {
                    IS = "0";
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getName() {
        return name.getText().toString();
    }

    @Override
    public String getPhone() {
        return phone.getText().toString();
    }

    @Override
    public String getIdCard() {
        return idCard.getText().toString();
    }

    @Override
    public String getSchool() {
        return school.getText().toString();
    }

    @Override
    public String getRecord() {
        // Called at save time. The highest-education text is sent only once a real choice has
        // replaced the placeholder.
        eRecord = record.getText().toString();
        return eRecord.equals("请选择最高学历") ? "" : eRecord;
    }

    @Override
    public String getCourse() {
        return "";
    }

    @Override
    public String getProfessional() {
        return professional.getText().toString();
    }

    @Override
    public String getAddress() {
        return address.getText().toString();
    }

    @Override
    public String getNote() {
        return note.getText().toString();
    }

    @Override
    public void onSuccess() {
        this.finish();
    }

    /**
     * The course ids are joined with commas and no trailing comma; ids 3, 7 and 9 give "3,7,9". An
     * empty list gives an empty string, which stops the save. Sex is checked first, so a missing
     * sex is reported before missing courses.
     */
    @Override
    public void onSuccess(List<TeacherCourseBean> list) {
        String listId = "";
        for (int i = 0; i < list.size(); i++) {
            if (i != list.size() - 1) {
                listId += list.get(i).getId() + ",";
            } else {
                listId += list.get(i).getId();
            }
        }
        Log.d("soaifoiahsfoash",listId);
        if(TextUtils.isEmpty(isSex)){
            showErr("请选择性别");
        }else if(TextUtils.isEmpty(listId)) {
            showErr("请选择教授课程");
        }else {
            // The order of these arguments must match AddTeacherPresenter.addTeacher, since most
            // of them are plain strings that the compiler cannot tell apart.
            presenter.addTeacher(SpfsUtils.readString(this, "token"), getName(), isSex, getPhone(),
                    getIdCard(), getSchool(), getRecord(), getProfessional(), getAddress(),
                    listId, isType, isState, IS, getNote(), teacherId, imagePath, null);
        }
    }

    /**
     * The TakePhoto proxy calls this before each of its methods. When the result is WAIT, a
     * permission request is in progress, so the parameters are saved and replayed once the user
     * answers.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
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
        // Passes the stored invokeParam along so PermissionManager can carry on with the paused
        // photo call or abort it.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * The course picker and TakePhoto both deliver their results here. Result code 1 is treated as
     * the course picker's, and every result, including that one, is also forwarded to TakePhoto.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("aoshfoiashfoiuash", requestCode + "");
        if (resultCode == 1) {
            String itemCourse = data.getStringExtra("item");
            course.setText(itemCourse.isEmpty() ? "" : itemCourse);
        }
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    public void getImage(String type) {
        // Each pick gets its own file, named by the current time in milliseconds, under a temp
        // folder on external storage. The folder is created when it does not exist.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis()
                + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // The compression and crop settings are applied again before every pick, so options is
        // never null when it is passed below.
        configTakePhoto();
        if ("takePhoto".equals(type)) {
            takePhoto.onPickFromCaptureWithCrop(imageUri, options);
        } else {
            takePhoto.onPickFromGalleryWithCrop(imageUri, options);
        }
    }

    //takePhoto调用配置
    private void configTakePhoto() {
        // The compressed file replaces the raw capture (enableReserveRaw false). The 400 by 400
        // aspect gives a 1:1 square crop, and setWithOwnCrop(false) means TakePhoto's own crop
        // screen is not used.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(10240).setMaxPixel(300).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(compressConfig, true);
        options = new CropOptions.Builder().setAspectX(400).setAspectY(400).setWithOwnCrop(false).create();
    }


    /**
     * 获取TakePhotoImpl实例
     */
    public TakePhoto getTakePhoto() {
        // The instance is built once and reused, and binding it through TakePhotoInvocationHandler
        // is what routes calls through invoke.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * 获取成功回调
     */
    @Override
    public void takeSuccess(TResult result) {
        Log.i("TAG", "takeSuccess：" + result.getImage().getCompressPath());
        // Only the compressed path is kept and previewed, and it is the path that addTeacher
        // uploads.
        imagePath = result.getImage().getCompressPath();
        Glide.with(this)
                .load(result.getImage().getCompressPath())
                .into(icon);
    }

    /**
     * 获取失败回调
     */
    @Override
    public void takeFail(TResult result, String msg) {
        Log.i("TAG", "taketakeFail：" + result.getImage().getCompressPath());
    }

    /**
     * 获取取消回调
     */
    @Override
    public void takeCancel() {
        Log.i("TAG", "taketakeFail：");
    }


}
