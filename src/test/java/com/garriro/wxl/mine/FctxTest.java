/*
 * Tests the review-reminder list that is opened from the mine tab. The list is held in an
 * ActivityController, given half a second for its delayed refresh, and checked for two seeded
 * reminders. In the first one the switch is on and in the second it is off. The test switches the
 * second one on, deletes the first, and adds a reminder dated the first of next month from
 * AddFctxActivity's calendar. It then restarts the list to find that date among two rows. The
 * second test copies reminder "r2" nine times and hands the refresh layout to
 * failedPullsThenNextPage to check that the row beyond the first page of ten still arrives.
 */
package com.garriro.wxl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxl.AppTest;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.activity.AddFctxActivity;
import com.garriro.wxl.mine.activity.FctxListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import server.Store;

/**
 * Review reminders from the mine tab (M6): list, switch on, delete, add a date picked on the calendar.
 */
public class FctxTest extends AppTest {

    @Test
    public void remindersAreListedSwitchedDeletedAndAdded() {
        MainActivity1 main = signIn();
        click(main, R.id.tab_mine);
        click(main, R.id.ll_fctx);
        ActivityController<FctxListActivity> controller = Robolectric.buildActivity(FctxListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        FctxListActivity list = controller.get();
        // the list refreshes itself after a short delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> rows(list) == 2);
        assertEquals("2026-01-01", title(list, 0));
        assertTrue(((Switch) row(list, 0).findViewById(R.id.tv_sw)).isChecked());
        assertFalse(((Switch) row(list, 1).findViewById(R.id.tv_sw)).isChecked());

        // Turning on the second row's switch must update reminder "r2" to status "1" in the Store.
        click(row(list, 1).findViewById(R.id.tv_sw));
        waitFor(() -> "1".equals(Store.get().find("returnVisits", "id", "r2").get("status").getAsString()));
        // Deleting the first row leaves "r2", whose switch is now on.
        click(row(list, 0).findViewById(R.id.ll_delete));
        waitFor(() -> rows(list) == 1);
        assertTrue(((Switch) row(list, 0).findViewById(R.id.tv_sw)).isChecked());

        click(list, R.id.tv_add);
        AddFctxActivity add = next(list, AddFctxActivity.class);
        controller.pause().stop();
        // Moves the calendar forward one month, and the date field then shows the first of that
        // month.
        click(add, R.id.tv_date_right);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        // Calendar.MONTH counts from zero, hence the +1; for example, on 15 December 2025 the add
        // rolls over to January 2026, giving "2026/01/01".
        String date = String.format(Locale.CHINA, "%d/%02d/01", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        assertEquals(date, ((TextView) add.findViewById(R.id.tv_date)).getText().toString());
        click(add, R.id.tv_send);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());

        controller.restart().resume();
        waitFor(() -> rows(list) == 2);
        // The list writes dates with dashes, and their order isn't fixed, so either row may hold
        // the new one.
        assertTrue(Arrays.asList(title(list, 0), title(list, 1)).contains(date.replace('/', '-')));
    }

    @Test
    public void failedPullsEndAndTheFailedPageComesNext() {
        // Two seeded reminders plus nine copies of "r2" with new ids make eleven rows, one more
        // than the first page of ten.
        for (int i = 0; i < 9; i++) {
            JsonObject visit = Store.get().find("returnVisits", "id", "r2").deepCopy();
            visit.addProperty("id", "x" + i);
            Store.get().table("returnVisits").add(visit);
        }
        MainActivity1 main = signIn();
        click(main, R.id.tab_mine);
        click(main, R.id.ll_fctx);
        FctxListActivity list = next(main, FctxListActivity.class);
        waitFor(() -> rows(list) == 10);
        failedPullsThenNextPage(list.findViewById(R.id.srl_control), () -> rows(list) == 11);
    }

    private static View row(Activity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.rv_datalist)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(Activity screen, int position) {
        return ((TextView) row(screen, position).findViewById(R.id.tv_title)).getText().toString();
    }

    private static int rows(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv_datalist);
        return rv.getChildCount() == 0 ? 0 : rv.getAdapter().getItemCount();
    }
}
