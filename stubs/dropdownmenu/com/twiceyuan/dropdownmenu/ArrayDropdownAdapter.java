/* Stand-in for twiceyuan DropdownMenu: a list of strings shown with an app row layout. */
package com.twiceyuan.dropdownmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ArrayDropdownAdapter extends ArrayAdapter<String> implements DropdownAdapter {

    private final int resource;

    /** resource: a row layout holding a TextView (the root or any view inside it). */
    public ArrayDropdownAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    public ArrayDropdownAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        TextView text = findText(view);
        if (text != null) {
            text.setText(getItem(position));
        }
        return view;
    }

    @Override
    public String getTitleString(int position) {
        return getItem(position);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
