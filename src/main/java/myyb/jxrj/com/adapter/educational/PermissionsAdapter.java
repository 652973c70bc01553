/*
 * Drives a three-level expandable permission list: group headers, subgroups and selectable
 * permission entries. Headers and subgroups expand or collapse on tap through the library's
 * expandable support, and subgroups can be removed by a long press. Leaf entries toggle their key
 * in a selection list, which decides their highlighted look and can be read or replaced by the
 * caller.
 */
package myyb.jxrj.com.adapter.educational;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.Permissions1;
import myyb.jxrj.com.bean.Permissions2;
import myyb.jxrj.com.bean.Permissions3;

public class PermissionsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final String TAG = PermissionsAdapter.class.getSimpleName();

    /**
     * These constants must equal the item types returned by the entities, since they pick both the
     * layout and the cast in convert.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;
    private boolean expanded = false;
    /**
     * Holds the age strings of selected entries; a TYPE_PERSON row counts as selected when its age
     * is in this list.
     */
    private List<String> list = new ArrayList<>();



    /**
     * Returns the live list rather than a copy, so the caller sees selections as they are toggled.
     */
    public List<String> getList() {
        return list;
    }

    /**
     * Replacing the selection redraws all rows so highlights match the new list.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public PermissionsAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
        addItemType(TYPE_PERSON, R.layout.item_permissions);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Permissions1 lv0 = (Permissions1) item;
                // The header avatar cycles through three images by layout position, e.g. position
                // 4 gives 4 % 3 = 1 and uses head_img1.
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
                holder.setText(R.id.title, lv0.title)
                        .setText(R.id.sub_title, lv0.subTitle)
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.mipmap.arrow_b : R.mipmap.arrow_r);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because expanding or collapsing
                        // earlier groups shifts rows after binding.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (lv0.isExpanded()) {
                            // Top-level groups use the single-argument collapse and expand calls,
                            // which use the library's default animation.
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final Permissions2 lv1 = (Permissions2) item;
                holder.setText(R.id.title, lv1.title);
                holder.setImageResource(R.id.iv, lv1.isExpanded() ? R.drawable.arr_down : R.drawable.arr_right);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 1 item pos: " + pos);
                        if (lv1.isExpanded()) {
                            // Subgroups pass false, so they expand and collapse without animation.
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getAdapterPosition();
                        // A long press removes the subgroup row at its current position and
                        // consumes the event.
                        remove(pos);
                        return true;
                    }
                });
                break;
            case TYPE_PERSON:
                final Permissions3 person = (Permissions3) item;
                holder.setText(R.id.tv, person.name);
                // Selected entries get the bg_out background with white text; unselected ones get
                // bg_go2 with dark text.
                if (list.contains(person.age)) {
                    holder.setBackgroundRes(R.id.tv, R.drawable.bg_out);
                    holder.setTextColor(R.id.tv, Color.parseColor("#ffffff"));
                } else {
                    holder.setBackgroundRes(R.id.tv, R.drawable.bg_go2);
                    holder.setTextColor(R.id.tv, Color.parseColor("#2B2B2B"));
                }
                // Clicking toggles this entry: it updates the row's look directly and changes the
                // shared list, without calling notify.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String age = person.age;
                        // With nothing selected yet, the first click always selects.
                        if (list.size() == 0) {
                            holder.setBackgroundRes(R.id.tv, R.drawable.bg_out);
                            list.add(age);
                            holder.setTextColor(R.id.tv, Color.parseColor("#ffffff"));
                            Log.d("阿是奇偶IFA是 ,", list.size() + "    " + list.toString());
                            return;
                        } else {
                            // Scans for a match: a match is removed and unhighlighted; reaching
                            // the last index without one adds it. With ["a", "b"], clicking "c"
                            // misses at 0 and 1, so it is added, while clicking "b" matches at 1
                            // and removes it.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).equals(age)) {
                                    Log.d("阿是奇偶IFA是 ,", "我删除了" + list.size() + "    " + list.toString());
                                    list.remove(age);
                                    holder.setBackgroundRes(R.id.tv, R.drawable.bg_go2);
                                    holder.setTextColor(R.id.tv, Color.parseColor("#2B2B2B"));
                                    return;
                                } else {
                                    if (i == list.size() - 1) {
                                        holder.setBackgroundRes(R.id.tv, R.drawable.bg_out);
                                        holder.setTextColor(R.id.tv, Color.parseColor("#ffffff"));
                                        list.add(age);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                });
        }
    }
}
