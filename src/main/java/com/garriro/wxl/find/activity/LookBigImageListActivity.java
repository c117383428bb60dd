/*
 * Full-screen pager for viewing images passed in as one comma-separated string. onCreate splits
 * the "imgUrls" extra into goodImages, opens the pager at the "index" extra and keeps a "current /
 * total" counter in step as pages change. The inner adapter loads each image into a zoomable
 * PhotoView, and a tap on the photo shows or hides the top bar rl_top; a click on that bar closes
 * the screen.
 */
package com.garriro.wxl.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.garriro.wxl.R;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.view.FullScreenImg.AssViewPager;

import java.util.ArrayList;
import java.util.Arrays;

public class LookBigImageListActivity extends AppCompatActivity {

    private TextView tvNum;

    /**
     * One entry per comma-separated piece of the extra, so "a,b,c" gives three pages. The adapter
     * and the counter both read it, so it must be filled before the adapter is set; it stays empty
     * when the extra is absent or empty.
     */
    private ArrayList<String> goodImages = new ArrayList<String>();
    RelativeLayout rl_top;
    String imgUrls;
    int index = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lookbigimage);
        Intent intent = getIntent();
        imgUrls = intent.getStringExtra("imgUrls");
        // Zero-based page to open; when the extra is absent it falls back to the first page.
        index = intent.getIntExtra("index",0);

        if (!StringUtils.isEmpty(imgUrls)) {
            goodImages = new ArrayList<String>(Arrays.asList(imgUrls.split(",")));
        }
        AssViewPager vp = findViewById(R.id.vp);
        tvNum = findViewById(R.id.tv_num);
        rl_top = findViewById(R.id.rl_top);
        rl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LookBigImageListActivity.this.finish();
            }
        });

        vp.setAdapter(new MyPagerAdapter(LookBigImageListActivity.this));
        // Keeps up to four pages on each side of the current one in memory, so nearby images are
        // not reloaded on every swipe.
        vp.setOffscreenPageLimit(4);
        vp.setCurrentItem(index);
        // The counter is one-based: index 0 of three images shows "1 / 3".
        tvNum.setText((index+1) + " / " + goodImages.size());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tvNum.setText((position + 1) + " / " + goodImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving with back plays the fade animations; closing through rl_top calls finish and
        // does not set them.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    /**
     * Builds one page per URL from the ass_img_preview_item layout and also serves as the tap
     * listener for every PhotoView it creates.
     */
    private class MyPagerAdapter extends PagerAdapter implements OnPhotoTapListener {
        private Context mContext;

        MyPagerAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return goodImages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = View.inflate(mContext, R.layout.ass_img_preview_item, null);

            ProgressBar pb = itemView.findViewById(R.id.pb);
            PhotoView iv = itemView.findViewById(R.id.pv);
            // Loads the URL at this position into the PhotoView through GlideEngine.
            GlideEngine.createGlideEngine().loadImage(mContext, goodImages.get(position), iv);
            iv.setOnPhotoTapListener(this);

            container.addView(itemView);
            // The inflated view itself is returned as the page key; destroyItem and
            // isViewFromObject depend on this.
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void onPhotoTap(ImageView view, float x, float y) {
            // A tap on any image shows or hides the top bar, giving a view of the image without
            // it.
            if(rl_top.getVisibility() == View.VISIBLE){
                rl_top.setVisibility(View.GONE);
            }else{
                rl_top.setVisibility(View.VISIBLE);
            }
        }
    }
}
