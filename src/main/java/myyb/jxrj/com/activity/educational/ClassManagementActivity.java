/*
 * Shows classes as parent rows, each with its class times as child rows, and reloads them on every
 * onResume. getData turns each ClassBean into a Class1Item and each of its ClassTimeBean entries
 * into a Person sub-item, then hands the parents to ClassManageAdapter. Swiping a row of view type
 * 2 shows a single delete button. The button's listener stores the row's adapter position, and
 * delete() reads the Person at that position and sends its id to deleteClassTime. On success, the
 * Person is removed both from its parent's sub-items and from the adapter.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.educational.ClassManageAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.Class1Item;
import myyb.jxrj.com.bean.ClassBean;
import myyb.jxrj.com.bean.Person;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ClassManagementActivity extends BaseActivity {


    /**
     * Empty list handed to the adapter when it is built. getData builds a new list on each load
     * and passes that one instead.
     */
    ArrayList<MultiItemEntity> list = new ArrayList<>();
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv)
    SwipeMenuRecyclerView mRecyclerView;


    private ModelPresenterImpl mModelPresenter;

    ClassManageAdapter adapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_class_management;
    }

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
        mTitleBar.setTitle("班级管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        adapter = new ClassManageAdapter(list);
        adapter.setmContext(this);
        getLayoutInflater().inflate(R.layout.permissions_heard, (ViewGroup) mRecyclerView.getParent(), false);
        // Empty view with its own text and image, shown by the adapter when there are no classes.
        View view = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTextView = (TextView) view.findViewById(R.id.emptyTV);
        ImageView emptyImageView = (ImageView) view.findViewById(R.id.emptyIv);
        emptyTextView.setText("暂时没有班级，马上添加吧");
        emptyImageView.setImageResource(R.drawable.banjikong);
        adapter.setEmptyView(view);
        LinearLayoutManager manager = new LinearLayoutManager(this);


        final SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

                // Only rows of view type 2 get the button. delete() casts the swiped item to
                // Person, so this type must be the one used for Person rows, or the cast throws.
                if (viewType == 2) {
                  /*删除按钮*/
                    SwipeMenuItem deleteItem = new SwipeMenuItem(ClassManagementActivity.this)
                            .setBackground(R.color.red)
                            .setTextColor(Color.WHITE)
                            .setText("删除")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    swipeRightMenu.addMenuItem(deleteItem);
                }
            }


        };

        // 菜单点击监听。
        SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();

                // 左侧还是右侧菜单：
                menuBridge.getDirection();
                // 菜单在Item中的Adapter位置。
                adapterPosition = menuBridge.getAdapterPosition() ;
                // 菜单在Item中的Position：
                menuBridge.getPosition();
                // Every menu click deletes, because type 2 rows have only the one button.
                delete();
            }
        };

        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 注册菜单点击监听。
        mRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume refreshes the list on first show and each time the user comes back
        // from another screen. initData is left empty for this reason.
        getData();
    }

    private void getData() {
        mModelPresenter.getCourseByClassTwo(SpfsUtils.readString(this, "token"), "", "", "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<ClassBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("ClassManagementError1", e.toString());
                        showErr(e.getMessage());

                    }

                    @Override
                    public void onNext(List<ClassBean> datas) {
                        Log.d("ClassManagementNext", datas.toString());
                        // This local list shadows the field, so the field that was passed to the
                        // adapter at construction stays empty.
                        ArrayList<MultiItemEntity> list = new ArrayList<>();

                        for (int i = 0; i < datas.size(); i++) {
                            ClassBean goodsBean = datas.get(i);

                            // One Class1Item is built per class, and its seventh argument is
                            // always an empty string.
                            Class1Item class1Item = new Class1Item(goodsBean.getId(), goodsBean.getUnitNo(), goodsBean.getUnitName(),
                                    goodsBean.getBranch(), goodsBean.getCourseName(), goodsBean.getCourseType(), "",
                                    goodsBean.getIsDel(), goodsBean.getCreateTime());
                            // A class with a null class-time list stays a parent row with no
                            // children.
                            if (datas.get(i).getClassTime() != null) {
                                for (int j = 0; j < datas.get(i).getClassTime().size(); j++) {
                                    ClassBean.ClassTimeBean classBean = datas.get(i).getClassTime().get(j);

                                    class1Item.addSubItem(new Person(classBean.getId(), classBean.getUnitNo(), classBean.getUnitName(), classBean.getBranch(), classBean.getCourseId(), classBean.getWeek(), classBean.getSdate(), classBean.getEdate(), classBean.getCreateTime()));
                                }
                            }

                            list.add(class1Item);
                        }


                        // Replaces all rows with the rebuilt parent rows.
                        adapter.setNewData(list);

                    }
                });
    }

    /**
     * Adapter position of the swiped row. The menu listener sets it, and delete() reads it along
     * with delete()'s success callback.
     */
    private int adapterPosition;

    private void delete() {
        showLoding("加载中...");
        // The item is read before the request and held final, so the success callback removes the
        // same object from the sub-item lists. The cast throws ClassCastException if the row is
        // not a Person.
        final Person bean=(Person)adapter.getItem(adapterPosition);

        mModelPresenter.deleteClassTime(SpfsUtils.readString(this, "token"), bean.getId()+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("ClassManagementError",e.toString());

                    }

                    @Override
                    public void onNext(Object t) {
                        showResult("删除成功");
                        // Removes the deleted time from every parent's sub-item list, so each
                        // parent's children match the rows shown. adapter.remove then drops the
                        // visible row at the stored position.
                        for (MultiItemEntity e : adapter.getData()) if (e instanceof Class1Item) ((Class1Item) e).getSubItems().remove(bean);
                        adapter.remove(adapterPosition);
                    }
                });


    }
}
