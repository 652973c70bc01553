/*
 * Shows the user's notification messages in a swipeable list with pull-to-refresh, using a
 * presenter/view split: MassagePresenter, built over MassageModelImpl, sends the requests, and
 * this fragment gets the results back through onSuccess, onDeleteSuccess and showErr. Every
 * request carries the value stored under "token". A delete can start from the swipe menu button or
 * from the adapter's delete listener. Both push the message id onto pendingDeleteIds and ask the
 * presenter to delete it, and the success or error callback later takes the oldest id, so each
 * outcome is paired with the earliest request still waiting.
 */
package myyb.jxrj.com.fragment.educational;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.MassagePresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.MassageView;
import myyb.jxrj.com.adapter.educational.MsgAdapter;
import myyb.jxrj.com.base.BaseFragment;
import myyb.jxrj.com.bean.BaseMsgBean;
import myyb.jxrj.com.bean.MSGBean;
import myyb.jxrj.com.listener.OnDeleteListener;
import myyb.jxrj.com.model.MassageModelImpl;
import myyb.jxrj.com.utils.SpfsUtils;

public class MessageFragment extends BaseFragment implements MassageView, OnDeleteListener {
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    private MsgAdapter adapter;
    private List<BaseMsgBean> list = new ArrayList<>();
    /**
     * Kept as strings because selectMessage takes its paging arguments as strings; pageNo is
     * converted in initData.
     */
    private String pageSize = "2";
    private String isPage = "0";
    /**
     * While this is 1, onSuccess replaces the whole list instead of appending to it.
     */
    private int pageNo = 1;
    private List<MSGBean.ListBean> msgList;
    private MassagePresenter presenter;
    private int adapterPosition;
    /**
     * This holds the row last passed to a delete request. onDeleteSuccess looks the row up by the
     * message id queued in pendingDeleteIds instead.
     */
    private int deleteI;
    /**
     * Ids of deletes that were sent and not yet answered, oldest first; the field is final and
     * only its contents change.
     */
    private final List<String> pendingDeleteIds = new ArrayList<>();
    private boolean isPrepared;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("lazyLoad222222222222", hidden + "");

    }

    @Override
    public void initView() {

        //通过presenter把model和view关联起来
        presenter = new MassagePresenter(new MassageModelImpl());
        //把view层附着到presenter中
        presenter.attachView(this);

        // 初始化
        initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        // Built over the initial empty list; onSuccess later gives the adapter a new list through
        // setNewData.
        adapter = new MsgAdapter(list);

        // Shown by the adapter in place of rows when there are no messages.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTV = view.findViewById(R.id.emptyTV);
        ImageView iv = view.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有任何通知消息");
        iv.setImageResource(R.drawable.xiaoxikong);
        adapter.setEmptyView(view);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        recyclerview.addItemDecoration(itemDecoration);

        // Rows that raise the adapter's delete event end up in onDeleteListener, the same request
        // path the swipe menu uses.
        adapter.setOnDeleteListener(this);
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

                // 各种文字和图标属性设置。
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackground(R.color.red)
                        .setTextColor(Color.WHITE) // 文字颜色。
                        .setText("删除") // 文字。
                        .setWidth(200) // 宽度。
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度。

                // 添加右侧的，如果不添加，则右侧不会出现菜单。
                rightMenu.addMenuItem(deleteItem);

            }
        };
        // Called when the swipe menu's delete button is tapped; the row stays in the list until
        // the server confirms the delete.
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                // 左侧还是右侧菜单：
                int direction = menuBridge.getDirection();
                // RecyclerView的Item的position。
                adapterPosition = menuBridge.getAdapterPosition();
                // 菜单在Item中的Position：
                int menuPosition = menuBridge.getPosition();
                // The id is turned into a string with + "" in the same way as in onDeleteSuccess,
                // so the two values compare equal there.
                String deleteId = adapter.getItem(adapterPosition).getMsg().getId() + "";
                pendingDeleteIds.add(deleteId);
                presenter.deleteMessage(SpfsUtils.readString(getContext(), "token"), deleteId, null);
                deleteI = adapterPosition;

            }
        };
        // 菜单点击监听。
        recyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerview.setAdapter(adapter);


        // Resetting pageNo to 1 before reloading makes onSuccess replace the rows rather than add
        // to them.
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                initData();
            }
        });
        // Load-more is off, so pageNo is never moved past 1 from this screen.
        easy.setEnableLoadMore(false);
    }


    private void initData() {
        // Sends the current page request; the answer arrives later in onSuccess or showErr.
        presenter.selectMessage(SpfsUtils.readString(getContext(), "token"), pageNo + "", pageSize, isPage, null);
    }

    @Override
    public void onSuccess(MSGBean massageBean) {
        // Both the refresh and the load-more states are finished, whichever one started this
        // request.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        msgList = massageBean.getList();

        list = new ArrayList<>();
        for (int i = 0; i < msgList.size(); i++) {
            // Each message is wrapped together with its own type value.
            list.add(new BaseMsgBean(msgList.get(i).getType(), msgList.get(i)));
        }
        // Page 1 replaces all rows; any later page would be added after the existing ones.
        if (pageNo == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

        Log.d("aosifjosaf", list.toString());

    }

    @Override
    public void onDeleteSuccess() {
        showResult("删除成功");
        // This removes the row whose id was queued by the close icon or the swipe menu.
        if (pendingDeleteIds.isEmpty()) {
            return;
        }
        // Looked up by id because positions shift. For example, if rows 2 and 5 are deleted in
        // turn and row 2 goes first, the second message moves to index 4, and the id search still
        // finds it there. If no row has the id, for example after a refresh, nothing is removed.
        String deleteId = pendingDeleteIds.remove(0);
        List<BaseMsgBean> data = adapter.getData();
        for (int j = 0; j < data.size(); j++) {
            if (deleteId.equals(data.get(j).getMsg().getId() + "")) {
                adapter.remove(j);
                break;
            }
        }
    }

    @Override
    public void showErr(String msg) {
        super.showErr(msg);
        // A failed refresh closes its spinner too, so the user can pull again.
        easy.getLayout().finishRefresh();
        // A failed delete keeps its row, so its id is no longer waited for.
        if (!pendingDeleteIds.isEmpty()) {
            pendingDeleteIds.remove(0);
        }
    }

    @Override
    public void onDeleteListener(int i) {

        // i is the row the adapter reports; it follows the same queue-then-request steps as the
        // swipe menu.
        deleteI = i;
        String deleteId = adapter.getItem(i).getMsg().getId() + "";
        pendingDeleteIds.add(deleteId);
        presenter.deleteMessage(SpfsUtils.readString(getContext(), "token"), deleteId, null);

    }
}
