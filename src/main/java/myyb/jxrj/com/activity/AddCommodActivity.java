/*
 * Lets the user create a commodity or edit an existing one. initView reads an optional serialized
 * "bean" extra. When it is present, the form is prefilled and its type id and commodity id are
 * kept; otherwise the form starts empty and both ids stay "". The presenter is created, attached
 * and asked for the commodity type list, which onGoodsTypeSuccess stores for the type picker. The
 * icon picker runs through TakePhoto (camera or gallery, cropped and compressed) and takeSuccess
 * keeps the compressed path. Save hands every field, the type, the path and the commodity id to
 * the presenter, and onSuccess returns result code 1 and closes.
 */
package myyb.jxrj.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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

import myyb.jxrj.com.Presenter.AddCommodPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.AddCommodView;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CommodityBean;
import myyb.jxrj.com.bean.GoodsTypeBean;
import myyb.jxrj.com.model.AddCommodModelImpl;
import myyb.jxrj.com.widget.TitleBar;

/**
 * 新增商品
 */
public class AddCommodActivity extends BaseActivity implements AddCommodView, TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.goodsType)
    TextView goodsType;
    @BindView(R.id.arr)
    ImageView arr;
    @BindView(R.id.goodsName)
    EditText goodsName;
    @BindView(R.id.goodsBrand)
    EditText goodsBrand;
    @BindView(R.id.goodsPrice)
    EditText goodsPrice;
    @BindView(R.id.minPrice)
    EditText minPrice;
    @BindView(R.id.integral)
    EditText integral;
    @BindView(R.id.cordon)
    EditText cordon;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.box)
    CheckBox box;

    /**
     * Created and attached in initView; its results come back through onGoodsTypeSuccess and
     * onSuccess on this view.
     */
    private AddCommodPresenter presenter;
    /**
     * Type id sent on save; it stays "" until it is taken from the bean or chosen in the type
     * sheet.
     */
    private String type = "";
    private List<GoodsTypeBean> goodsType1;
    /**
     * Filled by onGoodsTypeSuccess and read on every tap of the type field.
     */
    private List<GoodsTypeBean> goodsTypeList;
    /**
     * Commodity being edited, taken from the intent; null means a new commodity is being added.
     */
    private CommodityBean.CommoditiesBean.ListBean bean;
    /**
     * Compressed image path set by takeSuccess; it stays "" when no picture is taken in this
     * session and is sent as is on save.
     */
    private String imagePath = "";
    private TakePhoto takePhoto;
    /**
     * Kept only while a permission check answers WAIT, so onRequestPermissionsResult can resume
     * the pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Rebuilt by configTakePhoto before each pick.
     */
    private CropOptions options;
    /**
     * Stays "" for a new commodity; onSuccess uses its emptiness to choose between the add and
     * edit messages.
     */
    private String commodityId = "";

    @Override
    protected void initTitle() {
//设置标题栏
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle(bean == null ? "新增商品信息" : "修改商品信息");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_commod;
    }


    @Override
    public void initView() {
        // If the extra is absent this is null and the form stays blank for adding; if present it
        // must be a ListBean or the cast fails.
        bean = (CommodityBean.CommoditiesBean.ListBean) getIntent().getSerializableExtra("bean");
        presenter = new AddCommodPresenter(new AddCommodModelImpl());
        presenter.attachView(this);
        // goodsTypeList stays null until this request's list reaches onGoodsTypeSuccess.
        presenter.selectCommodityType(token, branch, null);
        if (bean != null) {
            Log.d("soidgoisdghoisdgh", bean.toString());
            type = bean.getType();//类型id
            // Appending "" turns the id into text, e.g. id 12 becomes "12", and a non-empty
            // commodityId makes onSuccess report an edit.
            commodityId = bean.getId() + "";//商品id
            goodsType.setText(bean.getTypeName());//类型名称
            goodsName.setText(bean.getCommodityName());//商品名称
            goodsBrand.setText(bean.getBrand()); //品牌
            // Appending "" turns a numeric value into text, so it is not passed to the setText
            // overload that takes a resource id.
            goodsPrice.setText(bean.getPrice() + ""); //商品价格
            minPrice.setText(bean.getLowestPrice());//最低价
            integral.setText(bean.getPoint() + "");//积分
            cordon.setText(bean.getStockCall() + "");//库存预警
            note.setText(bean.getNote()); //商品备注
            // The image is loaded only when a URL exists; otherwise the icon view is left as it
            // is.
            if (bean.getCommodityUrl() != null) {
                Glide.with(this).load(bean.getCommodityUrl()).into(icon);//商品icon
            }
            // Lease 0 unchecks and 1 checks the box; any other value leaves the box in its current
            // state.
            if (bean.getLease() == 0) {//是否可租赁
                box.setChecked(false);
            }
            if (bean.getLease() == 1) {
                box.setChecked(true);
            }
        }
    }

    @Override
    public void initData() {
        // getImage and configTakePhoto use the takePhoto field directly, so the instance is
        // created here before any pick can start.
        getTakePhoto();
    }

    /**
     * Type sheet, rebuilt on every tap of the type field.
     */
    private ActionSheetDialog dialog;

    @OnClick({R.id.goodsType, R.id.icon, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goodsType: //产品类型
                // A new sheet is built on each tap so items from earlier taps do not pile up.
                dialog = new ActionSheetDialog(this).builder()
                        .setTitle("请选择操作");
                // The back key and outside touches do not close this sheet.
                dialog.setCancelable(false)
                        .setCanceledOnTouchOutside(false);
                // goodsTypeList is null until the type request succeeds, so tapping here before
                // then shows nothing.
                if (goodsTypeList == null) {
                    break;
                }
                for (int i = 0; i < goodsTypeList.size(); i++) {
                    // A final copy of i lets each anonymous listener keep the index of its own
                    // row.
                    final int position = i;
                    dialog.addSheetItem(goodsTypeList.get(i).getTypeName(), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The chosen id is stored as text, e.g. id 3 becomes "3", and
                                    // is sent as the type on save.
                                    type = goodsTypeList.get(position).getId() + "";
                                    goodsType.setText(goodsTypeList.get(position).getTypeName());
                                }
                            });
                }
                dialog.show();
                break;
            case R.id.icon: //添加图标
                // Both choices go to getImage: "takePhoto" selects camera capture, and any other
                // string, here "", selects the gallery.
                new ActionSheetDialog(this).builder()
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
                                }).show();
                break;
            case R.id.save: //添加数据
                Log.d("icxvoixchvbioxc", imagePath);
                // imagePath is "" unless a picture was taken in this session, and commodityId is
                // "" unless a bean was passed in.
                presenter.addCommodity(token, type, getName(), getBrand(), getPrice(), getLowesPrice(), getPoint(),
                        getLease(), getStockCall(), getNote(), imagePath, commodityId, null);
                break;
        }
    }

    @Override
    public void onGoodsTypeSuccess(List<GoodsTypeBean> goodsType) {
        // Replaces any earlier list; the type sheet reads this field each time it is opened.
        this.goodsTypeList = goodsType;
    }

    @Override
    public void onSuccess() {
        // An empty commodityId gives the add message; otherwise the edit message is shown.
        showResult(commodityId.isEmpty() ? "添加成功" : "修改成功");
        Intent intent = new Intent();
        // Result code 1 with an empty intent signals a saved commodity, so the caller must test
        // for 1 and not RESULT_OK, which is -1.
        setResult(1, intent);
        finish();
    }

    @Override
    public String getName() {
        return goodsName.getText().toString();
    }

    @Override
    public String getBrand() {
        return goodsBrand.getText().toString();
    }

    @Override
    public String getPrice() {
        return goodsPrice.getText().toString();
    }

    @Override
    public String getLowesPrice() {
        return minPrice.getText().toString();
    }

    @Override
    public String getPoint() {
        return integral.getText().toString();
    }

    @Override
    public String getLease() {
        // A checked box becomes "1" and an unchecked box "0", matching the lease values 1 and 0
        // read in initView.
        return box.isChecked() ? "1" : "0";
    }

    @Override
    public String getStockCall() {
        return cordon.getText().toString();
    }

    @Override
    public String getNote() {
        return note.getText().toString();
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // PermissionManager checks the permissions needed by the method TakePhoto is about to run;
        // on WAIT the call is saved so it can be resumed after the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant result is turned into a permission type, and handlePermissionsResult then
        // resumes or drops the saved invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("aoshfoiashfoiuash", requestCode + "");
        // Every result is forwarded, and TakePhoto uses the request code to pick out its own
        // camera, gallery and crop results.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    public void getImage(String str) {
        // Each call gets a new file named from the current time in milliseconds, e.g.
        // temp/<millis>.jpg under external storage, which receives the cropped output.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder the first time it is missing.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri uri = Uri.fromFile(file);
        // Compression and crop options are set again before every pick.
        configTakePhoto();

        if ("takePhoto".equals(str)) {
            takePhoto.onPickFromCaptureWithCrop(uri, options);
        } else {
            takePhoto.onPickFromGalleryWithCrop(uri, options);
        }
    }

    private void configTakePhoto() {
        CompressConfig config;
        // Sets the size limit to 10 * 1024 = 10240 and the longest side to 300 pixels; the raw
        // uncompressed file is not kept.
        config = new CompressConfig.Builder().setMaxSize(10 * 1024).setMaxPixel(300).enableReserveRaw(false)
                .create();

        takePhoto.onEnableCompress(config, true);
        // An aspect of 400:400 gives a square crop, and withOwnCrop uses TakePhoto's built-in
        // cropper.
        options = new CropOptions.Builder().setAspectX(400).setAspectY(400).setWithOwnCrop(true).create();
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The handler wraps TakePhotoImpl in a proxy that calls invoke first, so permissions
            // are checked before each pick; lazy creation keeps a single instance.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i("TAG", "takeSuccess：" + result.getImage().getCompressPath());
        // Only the compressed path is kept because compression is always enabled in
        // configTakePhoto.
        imagePath = result.getImage().getCompressPath();
        Glide.with(this).load(result.getImage().getCompressPath()).into(icon);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i("TAG", "taketakeFail：" + result.getImage().getCompressPath());
    }

    @Override
    public void takeCancel() {
        Log.i("TAG", "taketakeFail：");
    }

}
