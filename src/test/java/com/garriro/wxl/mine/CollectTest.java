/*
 * Tests the collected-articles list that is opened from the mine tab. The first test builds
 * CollectionActivity with an ActivityController from the intent that the main screen started. This
 * lets it pause the list while the article details are in front, uncollect the article there, and
 * then restart the list to see it reload with one row fewer. The second test enlarges the
 * "collects" table to eleven rows. It then hands the list's refresh layout to
 * failedPullsThenNextPage to check that the eleventh row still arrives after failed pulls. Rows
 * are read through the row, text and rows helpers at the end of the file.
 */
package com.garriro.wxl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxl.AppTest;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.find.yxk.activity.YxkDetailsActivity;
import com.garriro.wxl.mine.activity.CollectionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import server.Store;

/**
 * Collected articles from the mine tab (M7): listed newest first, one opened and uncollected there.
 */
public class CollectTest extends AppTest {

    @Test
    public void collectedArticlesAreListedAndOpen() {
        MainActivity1 main = signIn();
        click(main, R.id.tab_mine);
        click(main, R.id.ll_sc);
        // A controller rather than next() lets the test drive the list's lifecycle by hand when it
        // leaves and later returns to it.
        ActivityController<CollectionActivity> controller = Robolectric.buildActivity(CollectionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        CollectionActivity list = controller.get();
        // the list refreshes itself after a short delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The Store is seeded with two collected articles, and the newest is expected first.
        waitFor(() -> rows(list) == 2);
        assertEquals("冬季如何预防感冒", text(list, 0, R.id.tv_content));
        // The expected date is formatted from the same timestamp in the JVM's default zone instead
        // of being written out.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1733184000000L)), text(list, 1, R.id.tv_date));

        click(row(list, 0));
        YxkDetailsActivity details = next(list, YxkDetailsActivity.class);
        // Stops the list while the details screen is in front, as happens when the details screen
        // covers it.
        controller.pause().stop();
        waitFor(() -> shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl() != null);
        assertTrue(shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("article101.html"));
        click(details, R.id.ll_sc);
        // Uncollecting from the details screen deletes one of the two "collects" rows.
        waitFor(() -> Store.get().table("collects").size() == 1);

        // Restarting and resuming makes the list reload, leaving only the article that was not
        // opened.
        controller.restart().resume();
        waitFor(() -> rows(list) == 1);
        assertEquals("每天喝多少水合适", text(list, 0, R.id.tv_content));
    }

    @Test
    public void failedPullsEndAndTheFailedPageComesNext() {
        // Nine copies of the second seeded row with new targetIds make eleven rows in all, so one
        // row is left beyond the first page of ten.
        for (int i = 0; i < 9; i++) {
            JsonObject collect = Store.get().table("collects").get(1).getAsJsonObject().deepCopy();
            collect.addProperty("targetId", "9" + i);
            Store.get().table("collects").add(collect);
        }
        MainActivity1 main = signIn();
        click(main, R.id.tab_mine);
        click(main, R.id.ll_sc);
        CollectionActivity list = next(main, CollectionActivity.class);
        waitFor(() -> rows(list) == 10);
        failedPullsThenNextPage(list.findViewById(R.id.srl_control), () -> rows(list) == 11);
    }

    private static View row(Activity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.rv_datalist)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity screen, int position, int id) {
        return ((TextView) row(screen, position).findViewById(id)).getText().toString();
    }

    private static int rows(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv_datalist);
        // Reports zero until the RecyclerView has laid out children, so a wait doesn't pass on an
        // adapter whose rows aren't shown yet.
        return rv.getChildCount() == 0 ? 0 : rv.getAdapter().getItemCount();
    }
}
