/*
 * Drives the health-archive screens with Robolectric, starting from the mine tab of a signed-in
 * main screen, and checks the rows against the Store's healthArchives table. The list activity is
 * built by hand through an ActivityController. This lets the test stop it while a form is open,
 * then restart and resume it before it waits for the changed rows. A form gets its date from a
 * separately built date-picker activity whose result is handed back with receiveResult. It gets
 * its photos from a picker result made of temporary PNG files. The row helpers read views through
 * view holders, so they only see rows that are laid out.
 */
package com.garriro.wxl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxl.AppTest;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.activity.CreateJkdaActivity;
import com.garriro.wxl.mine.activity.EditJkdaActivity;
import com.garriro.wxl.mine.activity.JkdaActivity;
import com.garriro.wxl.mine.activity.JkdaDateSelectActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import server.Store;

/**
 * Health archives from the mine tab (M5): list, create with a date and photos, edit, delete; a lost session.
 */
public class JkdaTest extends AppTest {

    @Test
    public void archivesAreListedCreatedEditedAndDeleted() throws Exception {
        MainActivity1 main = signIn();
        click(main, R.id.tab_mine);
        click(main, R.id.ll_jkda);
        // The click only queues the start request in the shadow, so the list is built from that
        // same intent, which gives the test a controller it can pause, stop and restart.
        ActivityController<JkdaActivity> controller = Robolectric.buildActivity(JkdaActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        JkdaActivity list = controller.get();
        // The seeded table gives two rows before anything is added.
        waitFor(() -> rows(list) == 2);
        assertEquals("主诊断：急性上呼吸道感染", text(list, 0, R.id.tv_content));

        click(list, R.id.tv_xinz);
        CreateJkdaActivity create = next(list, CreateJkdaActivity.class);
        // The list is stopped while the form is open and is restarted and resumed once the form is
        // done, before the new row is waited for.
        controller.pause().stop();
        // The date is checked before the diagnosis, so an empty form first reports the missing
        // date.
        click(create, R.id.tv_send);
        assertEquals("请选择日期", toast());
        String date = pickDate(create, 15);
        click(create, R.id.tv_send);
        assertEquals("请输入主诊断", toast());
        type(create, R.id.et_content, "支气管炎");
        // Two photos are picked here, and the list's grid for the new row later counts exactly
        // two.
        addPhotos(create, 2);
        click(create, R.id.tv_send);
        waitForToast("成功");
        assertTrue(create.isFinishing());

        controller.restart().resume();
        waitFor(() -> rows(list) == 3);
        // The new archive is listed at position 0, above the two seeded ones.
        assertEquals("时间：" + date, text(list, 0, R.id.tv_date));
        RecyclerView grid = row(list, 0).findViewById(R.id.rl_grid_img);
        assertEquals(2, grid.getAdapter().getItemCount());

        click(row(list, 0).findViewById(R.id.tv_edit));
        EditJkdaActivity edit = next(list, EditJkdaActivity.class);
        controller.pause().stop();
        assertEquals(date, ((TextView) edit.findViewById(R.id.tv_date)).getText().toString());
        // The edit grid counts one cell more than the two photos that the list grid counts.
        assertEquals(3, ((RecyclerView) edit.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        String changed = pickDate(edit, 20);
        type(edit, R.id.et_content, "慢性支气管炎");
        click(edit, R.id.tv_send);
        // the create's "成功" is still the latest toast, so wait for the edit screen to close
        waitFor(edit::isFinishing);
        assertEquals("成功", toast());

        controller.restart().resume();
        // The wait is on the content, not the row count, because an edit leaves the count at
        // three.
        waitFor(() -> "主诊断：慢性支气管炎".equals(text(list, 0, R.id.tv_content)));
        assertEquals("时间：" + changed, text(list, 0, R.id.tv_date));
        // Changing the date and text keeps both photos.
        assertEquals(2, ((RecyclerView) row(list, 0).findViewById(R.id.rl_grid_img)).getAdapter().getItemCount());

        click(row(list, 0).findViewById(R.id.tv_delete));
        // Deleting goes through a confirmation dialog, and the latest dialog's confirm button is
        // clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> rows(list) == 2);
        assertEquals("主诊断：急性上呼吸道感染", text(list, 0, R.id.tv_content));
        // A listed archive without images gets no grid adapter at all, not an empty one.
        assertNull(((RecyclerView) row(list, 0).findViewById(R.id.rl_grid_img)).getAdapter());
    }

    @Test
    public void lostSessionShowsTheServersMessage() {
        MainActivity1 main = signIn();
        // The Store is reset after sign-in, so the list request is refused with the server's
        // sign-in message.
        Store.get().reset();
        click(main, R.id.tab_mine);
        click(main, R.id.ll_jkda);
        JkdaActivity list = next(main, JkdaActivity.class);
        waitForToast("请先登录");
        // The empty-data view stays hidden when the request fails, so a refused list is not shown
        // as an empty list.
        assertEquals(View.GONE, list.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void archiveWithoutImagesIsListedAndFailedPullsEnd() {
        // an archive saved without images, and enough archives for two pages
        Store.get().find("healthArchives", "id", "a1").remove("img");
        // Nine copies of a2 with fresh ids join the two seeded archives, eleven in all, so the
        // first page holds ten and the eleventh comes with the next page.
        for (int i = 0; i < 9; i++) {
            JsonObject archive = Store.get().find("healthArchives", "id", "a2").deepCopy();
            archive.addProperty("id", "x" + i);
            Store.get().table("healthArchives").add(archive);
        }
        MainActivity1 main = signIn();
        click(main, R.id.tab_mine);
        click(main, R.id.ll_jkda);
        JkdaActivity list = next(main, JkdaActivity.class);
        waitFor(() -> rows(list) == 10);
        assertNull(((RecyclerView) row(list, 0).findViewById(R.id.rl_grid_img)).getAdapter());

        // The refresh layout and the condition that the eleventh row has arrived are handed to
        // AppTest's failedPullsThenNextPage.
        failedPullsThenNextPage(list.findViewById(R.id.srl_control), () -> rows(list) == 11);
    }

    /** Picks that day of the previous month on the date screen and hands it back; returns it as yyyy-MM-dd. */
    private static String pickDate(Activity form, int day) {
        click(form, R.id.ll_date);
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        JkdaDateSelectActivity picker = Robolectric.buildActivity(JkdaDateSelectActivity.class, request).setup().get();
        // The left arrow moves the calendar back one month, which is why the returned date is
        // worked out for the previous month.
        click(picker, R.id.tv_date_left);
        click(cell(picker.findViewById(R.id.calendarView), String.valueOf(day)));
        click(picker, R.id.tv_confirm);
        assertTrue(picker.isFinishing());
        // The picker was built apart from the form, so its result code and intent are delivered to
        // the form by hand.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Calendar c = Calendar.getInstance();
        // Calendar.add also rolls the year, so a run in month 1 goes to month 12 of the year
        // before, and day 15 then formats as year-12-15.
        c.add(Calendar.MONTH, -1);
        return String.format(Locale.CHINA, "%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, day);
    }

    /**
     * Depth-first search for the first TextView whose text equals the string, or null if there is
     * none; the loop condition checks for ViewGroup before each cast, so leaf views end the loop
     * at once.
     */
    private static View cell(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = cell(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks that many new pictures through the add-photo cell. */
    private static void addPhotos(Activity form, int count) throws Exception {
        // Storage and camera permissions are granted on Robolectric's application shadow before
        // the add-photo cell is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView images = form.findViewById(R.id.rv_image);
        // the picture picker ignores clicks that come too fast
        waitFor(() -> {
            // Position 0 of the image grid is the cell that opens the picker.
            click(images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image));
            // peek leaves the request queued, so the final step can still take it with
            // getNextStartedActivityForResult.
            return shadowOf(form).peekNextStartedActivityForResult() != null;
        });
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each photo is a real 8 by 8 PNG on disk, so anything that reads the path gets an
            // image it can decode.
            File png = File.createTempFile("archive", ".png");
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            LocalMedia media = new LocalMedia();
            media.setRealPath(png.getPath());
            picked.add(media);
        }
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(picked));
    }

    private static View row(Activity screen, int position) {
        // Throws a NullPointerException when that position has no laid-out view holder.
        return ((RecyclerView) screen.findViewById(R.id.rv_data)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity screen, int position, int id) {
        return ((TextView) row(screen, position).findViewById(id)).getText().toString();
    }

    private static int rows(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv_data);
        // Reports zero until the RecyclerView has laid out a child, so a wait on a count also
        // waits for rows on screen; after that it is the adapter's full count.
        return rv.getChildCount() == 0 ? 0 : rv.getAdapter().getItemCount();
    }
}
