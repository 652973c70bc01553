/* Stand-in for twiceyuan DropdownMenu: groups menus so that only one of them is open at a time. */
package com.twiceyuan.dropdownmenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuManager {

    private MenuManager() {
    }

    /** Opening any of these menus closes the others. */
    public static void group(DropdownMenu... menus) {
        List<DropdownMenu> group = new ArrayList<>(Arrays.asList(menus));
        for (DropdownMenu menu : menus) {
            menu.setGroup(group);
        }
    }
}
