/*
 * Exercises the outpatient-card screen opened from the mine tab: the seeded list, adding a card
 * with a picked photo and required text, and deleting a card. Each step is checked on screen, and
 * the added card also in the Store's outPatientCards table. name and rows are package-private
 * static helpers that read the list through its view holders.
 */
package com.garriro.wxl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxl.AppTest;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.activity.MzkHomeActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.Store;

/**
 * Outpatient cards from the mine tab (M15): list, add with a photo (text required), delete.
 */
public class MzkTest extends AppTest {

    static String name(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.rv_datalist);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    static int rows(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv_datalist);
        // Zero until a child is laid out, then the adapter's count.
        return rv.getChildCount() == 0 ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void listAddWithPhotoAndDelete() throws Exception {
        MainActivity1 main = signIn();
        click(main, R.id.tab_mine);
        click(main, R.id.ll_mzk);
        MzkHomeActivity cards = next(main, MzkHomeActivity.class);
        // Two seeded cards are listed, and the one shown first is checked by name.
        waitFor(() -> rows(cards) == 2);
        assertEquals("北京大学人民医院 就诊卡 7788", name(cards, 0));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(cards, R.id.iv_img);
        // The picker is queued as a plain started activity, yet its result is delivered through
        // receiveResult with that same intent.
        Intent picker = shadowOf(cards).getNextStartedActivity();
        File photo = File.createTempFile("card", ".jpg");
        // Three bytes are enough here; only the stored img path is checked later, not whether it
        // decodes.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(cards).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        click(cards, R.id.tv_add);
        // Adding with a photo but no text is refused at once with a toast.
        assertEquals("请输入门诊卡信息", toast());
        type(cards, R.id.et_content, "朝阳医院 门诊卡 5566");
        click(cards, R.id.tv_add);
        waitForToast("添加成功");
        // The new card is listed first, making three rows.
        waitFor(() -> rows(cards) == 3 && "朝阳医院 门诊卡 5566".equals(name(cards, 0)));
        assertTrue(Store.get().find("outPatientCards", "content", "朝阳医院 门诊卡 5566").get("img").getAsString().contains("/files/"));

        RecyclerView rv = cards.findViewById(R.id.rv_datalist);
        // Row 1 is deleted after confirming, and the wait then expects the other seeded card in
        // row 1.
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitForToast("删除成功");
        waitFor(() -> rows(cards) == 2 && "北京协和医院 门诊卡 0012345".equals(name(cards, 1)));
    }
}
