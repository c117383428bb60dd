/*
 * Hosts the four tab fragments in one container and switches between them by showing one and
 * hiding the rest, so each tab keeps its state while another is shown. init() adds all four hidden
 * in one transaction that runs at once, then select(0) shows the first. select hides the tab held
 * in current, shows the new one, recolours the tab labels and records the index. Array positions
 * tie each fragment to its tab label, so fragments and tabs must stay in the same order.
 */
package com.garriro.wxl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.find.fragment.FindFragment;
import com.garriro.wxl.home.fragment.HomeMainFatherFragment;
import com.garriro.wxl.maillist.fragment.MailListFragment;
import com.garriro.wxl.mine.fragment.MineFragment;

/**
 * The signed-in main screen: four tabs (home, doctors, discover, mine) switched with show/hide.
 */
public class MainActivity1 extends BaseActivity {

    /**
     * Index i here matches tabs[i] and the index passed to select.
     */
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    /**
     * -1 until the first select, which then has nothing to hide.
     */
    private int current = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity1.class);
        // NEW_TASK lets a context that is not an activity, such as the splash screen's, start this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main1;
    }

    @Override
    protected void init() {
        fragments[0] = new HomeMainFatherFragment();
        fragments[1] = new MailListFragment();
        fragments[2] = new FindFragment();
        fragments[3] = new MineFragment();
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_maillist),
                findViewById(R.id.tab_find), findViewById(R.id.tab_mine)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> select(index));
            transaction.add(R.id.fl_content, fragments[i]).hide(fragments[i]);
        }
        // commitNow adds the fragments at once, so select(0) can show them straight after.
        transaction.commitNow();
        select(0);
    }

    public void select(int index) {
        // Tapping the tab that is already selected does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        transaction.show(fragments[index]).commitNow();
        for (int i = 0; i < tabs.length; i++) {
            // The selected label gets the highlight colour and all others grey; e.g. select(2)
            // colours tab_find and greys the other three.
            tabs[i].setTextColor(i == index ? Color.parseColor("#3DA4BB") : Color.parseColor("#999999"));
        }
        current = index;
    }

    /** Screens that a tab starts through this activity answer here: the tab fragments get the result. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every tab fragment sees every result, so each must check the request code itself.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
