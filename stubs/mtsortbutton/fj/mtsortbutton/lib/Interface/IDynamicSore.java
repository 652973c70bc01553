/* Stand-in for MTSortButton (fj.mtsortbutton.lib): the app fills each inflated grid page. */
package fj.mtsortbutton.lib.Interface;

import android.view.View;

import java.util.List;

public interface IDynamicSore {
    /** page is the inflated grid layout, pageIndex its 0-based index, pageItems its share of the list. */
    void setGridView(View page, int pageIndex, List pageItems);
}
