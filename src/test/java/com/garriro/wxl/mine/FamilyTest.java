/*
 * Tests the family-member screens opened from the mine tab. The first test holds
 * FamilyListActivity in an ActivityController, deletes the second member through the confirm
 * dialog, and searches for a patient by number. It adds that patient with a relation picked in a
 * dialog, then restarts the list to see two members again. The second test starts
 * AddFamilyActivity directly for patient "2" to check that a relation is required on the device
 * and that the server refuses someone who is already a member. The text and rows helpers read the
 * rv_datalist rows of whichever screen they are given.
 */
package com.garriro.wxl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxl.AppTest;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.activity.family.AddFamilyActivity;
import com.garriro.wxl.mine.activity.family.FamilyListActivity;
import com.garriro.wxl.mine.activity.family.SearchFamilyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/**
 * Family members from the mine tab (M14): list, remove, search a patient and add them.
 */
public class FamilyTest extends AppTest {

    /**
     * Package-visible, unlike the private helpers in the other tests here.
     */
    static String text(Activity screen, int position, int id) {
        RecyclerView rv = screen.findViewById(R.id.rv_datalist);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static int rows(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv_datalist);
        // Zero until children are laid out, so waits don't pass before the rows are actually
        // shown.
        return rv.getChildCount() == 0 ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void listRemoveSearchAndAdd() {
        MainActivity1 main = signIn();
        click(main, R.id.tab_mine);
        click(main, R.id.ll_jtcy);
        ActivityController<FamilyListActivity> family = Robolectric.buildActivity(FamilyListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        FamilyListActivity list = family.get();
        waitFor(() -> rows(list) == 2);
        // Matched with a pattern because the age shown depends on the current date.
        assertTrue(text(list, 0, R.id.tv_name).matches("张建国 男 \\d+岁"));
        assertEquals("关系：母子", text(list, 1, R.id.tv_gx));

        RecyclerView rv = list.findViewById(R.id.rv_datalist);
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_delete));
        // Deleting goes through a confirm dialog, and only its confirm button sends the request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);

        click(list, R.id.tv_xinz);
        SearchFamilyActivity search = next(list, SearchFamilyActivity.class);
        // Stops the list while search and add are in front, so it can be restarted later to
        // reload.
        family.pause().stop();
        type(search, R.id.et_search, "JK10004");
        waitFor(() -> rows(search) == 1);
        RecyclerView found = search.findViewById(R.id.rv_datalist);
        click(found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_root));
        AddFamilyActivity add = next(search, AddFamilyActivity.class);
        click(add, R.id.ll_title);
        // Confirms the relation dialog with its preselected item.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        click(add, R.id.tv_confirm);
        waitForToast("添加成功");
        // A successful add finishes both the add screen and the search screen that opened it.
        assertTrue(add.isFinishing() && search.isFinishing());

        family.restart().resume();
        // The newly added member is expected to be listed second after the reload.
        waitFor(() -> rows(list) == 2 && text(list, 1, R.id.tv_name).startsWith("张小明"));
    }

    @Test
    public void addNeedsRelationAndServerRefusesMember() {
        signIn();
        // Opened directly with id "2", a patient the server already counts as a family member.
        AddFamilyActivity add = Robolectric.buildActivity(AddFamilyActivity.class, new Intent().putExtra("id", "2")).setup().get();
        click(add, R.id.tv_confirm);
        // The missing relation is caught on the device, so toast() reads it at once.
        assertEquals("请选择亲属关系", toast());
        click(add, R.id.ll_title);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        click(add, R.id.tv_confirm);
        waitForToast("已是家庭成员");
        // The refused add leaves the "families" table at its two seeded rows.
        assertEquals(2, Store.get().table("families").size());
    }
}
