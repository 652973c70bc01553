/*
 * Shows a three-level expandable list: level-0 groups, level-1 items and person rows, each type
 * bound to its own layout in the constructor. Tapping a level-0 or level-1 row expands or
 * collapses its children. Tapping a person row puts the person's name in the title of its level-1
 * parent and collapses the row at position 0. It then asks the presenter for teachers by that
 * person's id, passing the token stored through SpfsUtils. setContext and setPresenter must both
 * be called before a person row is tapped.
 */
package myyb.jxrj.com.adapter.educational;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import myyb.jxrj.com.Presenter.AddArrangPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.AddArrang1Item;
import myyb.jxrj.com.bean.AddArrang2item;
import myyb.jxrj.com.bean.Level0Item;
import myyb.jxrj.com.utils.SpfsUtils;

/**
 * multiTypeAdapter to show more level
 */

public class AddArrangCourseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "AddArrangCourseAdapter";
    /**
     * These are the values that entities return from getItemType and that getItemViewType reports;
     * each value is paired with one layout in the constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;
    private AddArrang1Item lv1;
    private Context context;
    /**
     * Used only by the person-row click handler.
     */
    private AddArrangPresenter presenter;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPresenter(AddArrangPresenter presenter) {
        this.presenter = presenter;
    }

    public AddArrangCourseAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
        addItemType(TYPE_PERSON, R.layout.item_expandable_lv2);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The head icon cycles with layout position: positions 0 and 3 get head_img0, 1
                // and 4 get head_img1, 2 and 5 get head_img2.
                switch (holder.getLayoutPosition() % 3) {
                    case 0:
                        holder.setImageResource(R.id.iv_head, R.mipmap.head_img0);
                        break;
                    case 1:
                        holder.setImageResource(R.id.iv_head, R.mipmap.head_img1);
                        break;
                    case 2:
                        holder.setImageResource(R.id.iv_head, R.mipmap.head_img2);
                        break;
                }
                final Level0Item lv0 = (Level0Item) item;
                holder.setText(R.id.title, lv0.title)
                        .setText(R.id.sub_title, lv0.subTitle)
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.mipmap.arrow_b : R.mipmap.arrow_r);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, so it reflects
                        // rows that earlier expands and collapses inserted or removed.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                // Keeps the last bound level-1 item in a field; the click handler uses its own item.
                lv1 = (AddArrang1Item) item;
                final AddArrang1Item boundLv1 = lv1;
                holder.setText(R.id.title, lv1.title).setImageResource(R.id.iv, lv1.isExpanded() ? R.drawable.arr_down : R.drawable.arr_right);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 1 item pos: " + pos);
                        if (boundLv1.isExpanded()) {
                            // The false argument turns off the library's animation for this
                            // one-level toggle.
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                break;
            case TYPE_PERSON:

                final AddArrang2item person = (AddArrang2item) item;
                holder.setText(R.id.tv, person.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Subtracting the header count turns the adapter position into an index
                        // into getData(). The loop then steps back to the nearest level-1 item
                        // above, which is this person's parent; e.g. a person at index 5 under a
                        // level-1 item at index 3 walks 5, 4, 3.
                        int pos = holder.getAdapterPosition() - getHeaderLayoutCount();
                        while (getData().get(pos).getItemType() != TYPE_LEVEL_1) {
                            pos--;
                        }
                        // Writes the chosen name into the title of the level-1 item that holds
                        // this person row.
                        ((AddArrang1Item) getData().get(pos)).setTitle("课程选择   " + person.getName());

                        // Collapses the row at adapter position 0 without animation. The later
                        // notifyDataSetChanged redraws every row, including the renamed level-1
                        // title.
                        collapse(0, false);
                        presenter.getTeacherByCoure(SpfsUtils.readString(context, "token"),person.getId(), null);
                        notifyDataSetChanged();
                    }
                });
                break;
        }

    }
}
