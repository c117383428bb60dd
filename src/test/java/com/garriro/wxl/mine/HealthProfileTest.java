/*
 * Tests the basic health-profile form that is opened from the mine tab. The form is filled in
 * field by field, with choose picking an index on each row's wheel dialog and the birth date set
 * through its own three wheels. Empty or incomplete submits are checked against the form's own
 * prompts, and it is then saved through the server. Reopening the form reloads what was saved, so
 * the test compares the loaded titles and contents with the picks. Dictionary and region wheels
 * are filled from the server, so choose waits for a new dialog to show before picking.
 */
package com.garriro.wxl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.garriro.wxl.AppTest;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.activity.BaseJkzlActivity;
import com.garriro.wxl.view.InfoSelectDictEditView;
import com.garriro.wxl.view.InfoSelectEditView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The basic health profile from the mine tab (M4): filled in with its pickers, checked, saved and shown next time.
 */
public class HealthProfileTest extends AppTest {

    @Test
    public void profileIsCheckedSavedAndShownNextTime() {
        MainActivity1 main = signIn();
        click(main, R.id.tab_mine);
        click(main, R.id.ll_jbjkzl);
        Activity form = next(main, BaseJkzlActivity.class);
        // An empty form is refused on the device first, with the name prompt.
        click(form, R.id.tv_confirm);
        assertEquals("请输入姓名", toast());

        type(form, R.id.et_name, "李梅");
        choose(form, R.id.ise_sex, 1);
        click(form, R.id.rl_csrq);
        ((WheelView) form.findViewById(R.id.year)).setCurrentItem(1990 - 1900);
        ((WheelView) form.findViewById(R.id.month)).setCurrentItem(4);
        ((WheelView) form.findViewById(R.id.day)).setCurrentItem(19);
        // The wheels were set to indices 90, 4 and 19, which read back as 1990-05-20 below, so the
        // year wheel starts at 1900 while month and day count from zero.
        click(form, R.id.tv_finish);
        type(form, R.id.et_age, "34");
        choose(form, R.id.ise_minzu, 1);
        choose(form, R.id.rl_sf, 1);
        // Picking the province loads its cities from the server, so the city field is polled until
        // it fills in.
        waitFor(() -> "广州市".equals(((TextView) form.findViewById(R.id.tv_sq)).getText().toString()));
        type(form, R.id.et_address, "天河路1号");
        choose(form, R.id.ise_zhiye, 0);
        choose(form, R.id.ise_hunyin, 1);
        choose(form, R.id.ise_wenhua, 2);
        choose(form, R.id.ise_xuexing, 3);
        choose(form, R.id.ise_guomin, 1);
        choose(form, R.id.ise_chuanran, 0);
        // Index 0 is picked on each of these seven history rows.
        for (int id : new int[]{R.id.ise_jzyc, R.id.ise_ws, R.id.ise_sxs, R.id.ise_yfjz, R.id.ise_jscb, R.id.ise_xys, R.id.ise_yjs}) {
            choose(form, id, 0);
        }
        click(form, R.id.tv_confirm);
        // Index 1 on the allergy row requires a description, which is typed into the row's own
        // text box next.
        assertEquals("请描述过敏史", toast());
        ((TextView) form.findViewById(R.id.ise_guomin).findViewById(R.id.h5_et_describe)).setText("青霉素");
        click(form, R.id.tv_confirm);
        // The menstruation row is checked only after the allergy row passes, so the form reports
        // one missing field at a time.
        assertEquals("请选择月经情况", toast());
        choose(form, R.id.ise_yj, 0);
        click(form, R.id.tv_confirm);
        // Only the server save gives this toast, and it finishes the form.
        waitForToast("基本健康资料保存成功");
        assertTrue(form.isFinishing());

        click(main, R.id.ll_jbjkzl);
        Activity again = next(main, BaseJkzlActivity.class);
        // The saved profile loads asynchronously, so the name field is polled before anything else
        // is read.
        waitFor(() -> "李梅".equals(((TextView) again.findViewById(R.id.et_name)).getText().toString()));
        InfoSelectEditView sex = again.findViewById(R.id.ise_sex);
        InfoSelectEditView allergy = again.findViewById(R.id.ise_guomin);
        assertEquals("女", sex.getTitle());
        assertEquals("1990-05-20", ((TextView) again.findViewById(R.id.tv_csrq)).getText().toString());
        // Dictionary rows are read with getContent: index 1 of the ethnicity list and index 3 of
        // the blood-type list come back as these labels.
        assertEquals("回族", ((InfoSelectDictEditView) again.findViewById(R.id.ise_minzu)).getContent());
        assertEquals("AB型", ((InfoSelectDictEditView) again.findViewById(R.id.ise_xuexing)).getContent());
        assertEquals("有 青霉素", allergy.getTitle() + " " + allergy.getContent());
        // The menstruation row stays visible on reload with the saved sex, and shows the index-0
        // pick.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ise_yj).getVisibility());
        assertEquals("无", ((InfoSelectEditView) again.findViewById(R.id.ise_yj)).getTitle());
    }

    /** Opens the row's wheel (from the server for dictionary and region rows) and confirms the item at that index. */
    private static void choose(Activity form, int id, int index) {
        // Remembers the current dialog so that the wait below matches only a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        View row = form.findViewById(id);
        // InfoSelectEditView rows open their wheel from an inner select area, while other rows are
        // clicked directly.
        click(row instanceof InfoSelectEditView ? row.findViewById(R.id.h5_ll_select) : row);
        // Dictionary and region wheels open only after the server answers, so the new dialog is
        // awaited before it is used.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.dataWhee)).setCurrentItem(index);
        click(wheel.findViewById(R.id.tv_confirm));
    }
}
