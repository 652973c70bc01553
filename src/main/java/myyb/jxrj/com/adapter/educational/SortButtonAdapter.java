/*
 * Feeds one grid page with ButtonModel entries. getCount and getItem read straight from the list
 * given at construction. getView inflates item_sort_button only when no recycled view is offered,
 * then sets the icon resource and label from the model at that position.
 */
package myyb.jxrj.com.adapter.educational;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.ButtonModel;

/**
 * One page of a home screen's feature grid: each ButtonModel as its icon over its label.
 */
public class SortButtonAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list is kept by reference, not copied, so later changes to it appear after
     * notifyDataSetChanged.
     */
    private final List<ButtonModel> list;

    public SortButtonAdapter(Context context, List<ButtonModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ButtonModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView handed back by the grid is reused as it is; only a null one is inflated.
        // attachToRoot is false because the grid adds the view itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_button, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(getItem(position).getDrawableIcon());
        ((TextView) convertView.findViewById(R.id.name)).setText(getItem(position).getName());
        return convertView;
    }
}
