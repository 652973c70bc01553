/*
 * Shows the same three-level expandable list as the course adapter, with the same item types and
 * layouts. Level-0 and level-1 rows expand or collapse their children on tap, and person rows show
 * a name. It holds no presenter or context, so only the data list is needed to build and bind it.
 */
package myyb.jxrj.com.adapter.educational;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.AddArrang1Item;
import myyb.jxrj.com.bean.AddArrang2item;
import myyb.jxrj.com.bean.Level0Item;

/**
 * multiTypeAdapter to show more level
 */

public class AddArrangTeacherAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "AddArrangTeacherAdapter";
    /**
     * Each type is paired with one layout in the constructor and is matched against the value from
     * getItemViewType in convert.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;
    private AddArrang1Item lv1;

    public AddArrangTeacherAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
        addItemType(TYPE_PERSON, R.layout.item_expandable_lv2);
    }
    /**
     * Holds the last person row bound; each bind overwrites it.
     */
    private AddArrang2item person ;
    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The head icon repeats every three layout positions: remainder 0 gives head_img0,
                // 1 gives head_img1, 2 gives head_img2.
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
                        // Reading the position inside the click, not at bind time, keeps it
                        // correct after earlier expands shift the rows below.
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
                // The field holds the last bound level-1 item, so the listener below reads a
                // local copy of this row's item.
                lv1 = (AddArrang1Item) item;
                final AddArrang1Item boundLv1 = lv1;
                holder.setText(R.id.title, lv1.title).setImageResource(R.id.iv, lv1.isExpanded() ? R.drawable.arr_down : R.drawable.arr_right);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        // Uses the local copy because the lv1 field may by now hold a different
                        // row's item.
                        if (boundLv1.isExpanded()) {
                            // The false argument toggles the children without the library's
                            // animation.
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                break;
            case TYPE_PERSON:
                person = (AddArrang2item) item;
                holder.setText(R.id.tv, person.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.getAdapterPosition();
                    }
                });
                break;
        }

    }
}
