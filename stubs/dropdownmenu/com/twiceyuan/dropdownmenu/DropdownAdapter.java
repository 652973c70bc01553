/* Stand-in for twiceyuan DropdownMenu: an adapter that can name the menu title for a picked row. */
package com.twiceyuan.dropdownmenu;

public interface DropdownAdapter {

    /** The title the menu shows after this row is picked, or null to leave the title alone. */
    String getTitleString(int position);
}
