/*
 * Robolectric tests that drive the commodity and category screens against the store returned by
 * GoodsSupport.admin(). Each test seeds rows, builds an activity, and hands on the Intent that the
 * previous screen started. It then polls with TestServer.await until the screen or the store shows
 * the outcome. Results are checked by reading the store's rows directly as well as the views.
 */
package myyb.jxrj.com;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import myyb.jxrj.com.activity.AddCommodActivity;
import myyb.jxrj.com.activity.CommodityDetailsActivity;
import myyb.jxrj.com.activity.CommodityInformationActivity;
import myyb.jxrj.com.activity.educational.AddCategoriesActivity;
import myyb.jxrj.com.activity.educational.CategoriesActivity;
import server.Store;

import static myyb.jxrj.com.GoodsSupport.click;
import static myyb.jxrj.com.GoodsSupport.commodity;
import static myyb.jxrj.com.GoodsSupport.shows;
import static myyb.jxrj.com.GoodsSupport.swipe;
import static myyb.jxrj.com.GoodsSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Catalogue jobs: browse, view, add, edit and delete commodities; list, add, edit and delete categories. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCatalogueTest {

    /**
     * The store the screens talk to; tests seed it and read their outcomes from it.
     */
    private Store s;

    @Before
    public void setUp() {
        // Set before each test, so the seeding and the checks below go through the logged-in
        // admin's store.
        s = GoodsSupport.admin();
    }

    /**
     * Passes when no dialog was ever shown or the latest one is dismissed; the edit and add tests
     * call it before typing, so input is entered only after the screen's loading dialog is gone.
     */
    private static void settled() throws Exception {
        TestServer.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void browseSearchViewEditAndDelete() throws Exception {
        // A second commodity gives the search something to leave out, since "小提琴" doesn't contain
        // "钢琴".
        commodity(s, "小提琴", 3, "0");
        // Kept because the checks below read this row's price and id straight from the store.
        Map<String, Object> c = commodity(s, "钢琴凳", 1, "0");
        CommodityInformationActivity a = Robolectric.buildActivity(CommodityInformationActivity.class).setup().get();
        RecyclerView right = a.findViewById(R.id.recyclerView);
        ((EditText) a.findViewById(R.id.search_et)).setText("钢琴");
        // The test then expects a type named after the commodity plus "类" to appear in the left
        // list.
        click(a.findViewById(R.id.search));
        TestServer.await(() -> shows(a.findViewById(R.id.typeRecyclerView), "钢琴凳类"));
        tap(a.findViewById(R.id.typeRecyclerView), "钢琴凳类");
        TestServer.await(() -> shows(right, "钢琴凳"));

        tap(right, "钢琴凳"); // the row opens its details
        // Robolectric only records the started Intent, so the details screen is built from it by
        // hand.
        Intent details = shadowOf(a).getNextStartedActivity();
        CommodityDetailsActivity d = Robolectric.buildActivity(CommodityDetailsActivity.class, details).setup().get();
        // The name view carries a label prefix, stripped so that only the stored name is compared.
        assertEquals("钢琴凳", ((TextView) d.findViewById(R.id.goodsName)).getText().toString().replace("商品名称：", ""));

        swipe(right, "钢琴凳", "修改"); // edit the price
        AddCommodActivity edit = Robolectric.buildActivity(AddCommodActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Waits out the edit screen's opening load before the price is overwritten.
        settled();
        ((EditText) edit.findViewById(R.id.goodsPrice)).setText("15");
        click(edit.findViewById(R.id.save));
        TestServer.await(edit::isFinishing);
        // c is the store's own row, so the saved edit shows up in it; input "15" is stored as
        // "15.00".
        assertEquals("15.00", c.get("price"));

        swipe(right, "钢琴凳", "删除");
        // With no list given, the tap goes to the confirmation dialog that the delete swipe
        // opened.
        tap(null, "确认");
        // Deletion is confirmed in the store, where row() returns null once the id is gone.
        TestServer.await(() -> s.row("commodity", c.get("id")) == null);
    }

    @Test
    public void addCommodityWithItsType() throws Exception {
        // Seeded only so that the type picker has a "谱架类" entry to choose.
        commodity(s, "谱架", 0, "0");
        AddCommodActivity a = Robolectric.buildActivity(AddCommodActivity.class).setup().get();
        settled();
        click(a.findViewById(R.id.goodsType));
        // The null root again targets the sheet that clicking the type field opened.
        tap(null, "谱架类");
        ((EditText) a.findViewById(R.id.goodsName)).setText("节拍器");
        ((EditText) a.findViewById(R.id.goodsPrice)).setText("80");
        ((EditText) a.findViewById(R.id.integral)).setText("200");
        click(a.findViewById(R.id.save));
        TestServer.await(a::isFinishing);
        // The new row is taken as the last one in the commodity table, which relies on inserts
        // being appended.
        Map<String, Object> added = s.table("commodity").get(s.table("commodity").size() - 1);
        assertEquals("节拍器", added.get("commodityName"));
        assertEquals("80.00", added.get("price"));
        // The integral field's "200" is stored under the key "point" as a string, while the price
        // gains two decimals.
        assertEquals("200", added.get("point"));
    }

    @Test
    public void typeFieldWithoutALoadedTypeListAndTypesDeletedMeanwhile() throws Exception {
        // Logs in again with the "目录分校" argument; the commodities below are seeded with the same
        // name.
        GoodsSupport.admin("目录分校");
        // A one-element array lets the lambda hand the built activity out.
        AddCommodActivity[] add = new AddCommodActivity[1];
        // Built while GoodsSupport.refused is in force, so the type list's request fails and the
        // field has nothing to show.
        GoodsSupport.refused(() -> add[0] = Robolectric.buildActivity(AddCommodActivity.class).setup().get());
        click(add[0].findViewById(R.id.goodsType)); // the type list never came: no sheet, no crash

        commodity(s, "目录分校", "目录琴", 2);
        Map<String, Object> flute = commodity(s, "目录分校", "目录笛", 2);
        CommodityInformationActivity a = Robolectric.buildActivity(CommodityInformationActivity.class).setup().get();
        RecyclerView left = a.findViewById(R.id.typeRecyclerView);
        RecyclerView right = a.findViewById(R.id.recyclerView);
        TestServer.await(() -> shows(left, "目录笛类"));
        tap(left, "目录笛类"); // the second type
        TestServer.await(() -> shows(right, "目录笛"));
        // Both the commodity and its category row, found through flute's "type" id, are removed
        // behind the screen's back.
        s.table("commodity").remove(flute); // deleted on another device
        s.table("category").remove(s.row("category", flute.get("type")));
        // A fresh search reloads the lists; the screen has to fall back to the remaining type
        // instead of the one that was selected.
        click(a.findViewById(R.id.search));
        TestServer.await(() -> shows(right, "目录琴"));
        assertFalse(shows(left, "目录笛类"));
    }

    @Test
    public void listAddRenameAndDeleteCategories() throws Exception {
        // Built without an Intent, the screen adds a new category.
        AddCategoriesActivity add = Robolectric.buildActivity(AddCategoriesActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.name)).setText("弦乐配件");
        click(add.findViewById(R.id.save));
        TestServer.await(add::isFinishing);
        CategoriesActivity list = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        TestServer.await(() -> shows(rv, "弦乐配件"));

        swipe(rv, "弦乐配件", "修改");
        Intent edit = shadowOf(list).getNextStartedActivity();
        // Given the swipe's Intent, the same activity edits the existing category.
        AddCategoriesActivity rename = Robolectric.buildActivity(AddCategoriesActivity.class, edit).setup().get();
        ((EditText) rename.findViewById(R.id.name)).setText("弦乐用品");
        click(rename.findViewById(R.id.save));
        TestServer.await(rename::isFinishing);
        // Hands result code 1 back to the list, as a return from the edit screen would, and the
        // test then waits for the list to reload.
        shadowOf(list).receiveResult(edit, 1, null);
        TestServer.await(() -> shows(rv, "弦乐用品"));

        // Checked as a drop of one from the current count, since other tests' categories may also
        // be listed.
        int before = rv.getAdapter().getItemCount();
        swipe(rv, "弦乐用品", "删除");
        TestServer.await(() -> rv.getAdapter().getItemCount() == before - 1);
        assertFalse(shows(rv, "弦乐用品"));
    }
}
