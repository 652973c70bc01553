/* Stand-in for twiceyuan DropdownMenu: called after a row of the menu's list was picked. */
package com.twiceyuan.dropdownmenu;

import android.view.View;
import android.widget.AdapterView;

public interface OnDropdownItemClickListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
