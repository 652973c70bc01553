/*
 * Shows one commodity read-only. initView takes the serialized ListBean from the "bean" extra and
 * copies its type, name, brand, price, lowest price, points and note into text views. If the
 * commodity has an image URL, Glide loads it into icon. The boolean "operation" extra, false when
 * absent, hides the zuidi view when true and shows it otherwise. The "bean" extra must be present,
 * because every field read dereferences it.
 */
package myyb.jxrj.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CommodityBean;
import myyb.jxrj.com.widget.TitleBar;

public class CommodityDetailsActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.goodsType)
    TextView goodsType;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.goodsBrand)
    TextView goodsBrand;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.minPrice)
    TextView minPrice;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.zuidi)
    View zuidi;
    /**
     * Set once in initView from the intent and only read after that.
     */
    private CommodityBean.CommoditiesBean.ListBean bean;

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
        mTitleBar.setTitle("详细商品信息");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);//沉浸式状态栏
        mTitleBar.setBackgroundResource(R.color.color_login_top);

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        bean = (CommodityBean.CommoditiesBean.ListBean) intent.getSerializableExtra("bean");
        // A missing extra gives false, which leaves zuidi visible.
        boolean operation=intent.getBooleanExtra("operation", false);
        goodsType.setText(bean.getTypeName());
        goodsName.setText(bean.getCommodityName());
        goodsBrand.setText(bean.getBrand());
        // Prepending "" turns the price into text before it is passed to setText.
        goodsPrice.setText("" + bean.getPrice());
        minPrice.setText(bean.getLowestPrice());
        // The points value is turned into text by appending "".
        integral.setText(bean.getPoint() + "");
        note.setText(bean.getNote());
        // The list screen passes its own query flag here, so zuidi is hidden exactly when the list
        // was opened for lookup.
        if(operation){
            zuidi.setVisibility(View.GONE);
        }else{
            zuidi.setVisibility(View.VISIBLE);
        }
        // With no URL nothing is loaded, and icon keeps whatever the layout gives it.
        if (bean.getCommodityUrl() != null)
            Glide.with(this).load(bean.getCommodityUrl()).into(icon);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_commodity_details;
    }

    @Override
    public void initData() {

    }
}
