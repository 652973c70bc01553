/*
 * Edits a conversion standard made of a cardinal value and an integral value. initData loads
 * records through selectConversion, fills money and fen from the first record and stores its id in
 * conId. The save tap sends both texts, note and conId to addConversion, then closes the screen
 * 1.5 seconds after success. conId is the shared state: empty means no record was loaded and the
 * save reports an add, otherwise it reports a change.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;

import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ConversionBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 积分设置
 */

public class IntegralSettingActivity extends BaseActivity {
    
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.jifen)
    SuperTextView jifen;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.fen)
    EditText fen;
    @BindView(R.id.save)
    TextView save;
    private ModelPresenterImpl mModelPresenter;
    /**
     * cardinal and integral are read again from the input boxes on every save; note stays empty,
     * because nothing in this class assigns it after its declaration.
     */
    private String cardinal = "";
    private String integral = "";
    private String note = "";
    /**
     * Stays empty until a record is loaded; it chooses the success message and is sent to
     * addConversion.
     */
    private String conId="";
    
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
        mTitleBar.setTitle("积分转化标准设置");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);     //是否沉浸,写在setBackgroundColor之前
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }
    
    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
    }
    
    @Override
    public int intiLayout() {
        return R.layout.activity_integral_setting;
    }
    
    @Override
    public void initData() {
        showLoding("加载中...");
        mModelPresenter.selectConversion(token, branch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<ConversionBean>>() {
                    @Override
                    public void onNext(List<ConversionBean> list) {
                        hideLoding();
                        // An empty list leaves the boxes and conId unchanged, so a later save
                        // reports an add.
                        if (list.size() != 0) {
                            // Only the first record is used; joining with "" turns each number
                            // into text.
                            money.setText(list.get(0).getCardinal() + "");
                            fen.setText(list.get(0).getIntegral() + "");
                            conId= list.get(0).getId()+"";
                        }
                        
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("selectConversionError1", e.toString());
                    }
                    
                    @Override
                    public void onCompleted() {
                    
                    }
                });
    }
    
    @OnClick(R.id.save)
    public void onViewClicked() {
        // The texts are read when the save view is tapped, so exactly what the boxes hold, empty
        // or not, is sent.
        integral = fen.getText().toString();
        cardinal = money.getText().toString();
        showLoding("加载中...");
        mModelPresenter.addConversion(token, cardinal, integral, note, conId)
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
                        hideLoding();
                        // Example: if the load set conId to "7", the message is 修改成功; if no record
                        // was loaded, it is 添加成功.
                        showResult(conId.isEmpty()?"添加成功":"修改成功");
                       
                        // The delay lets the result message be seen before the activity closes.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }
            
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("selectConversionError1", e.toString());
                    }
            
                    @Override
                    public void onCompleted() {
            
                    }
                });
    }
    
    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * activity.
     */
    Handler handler = new Handler();
}
