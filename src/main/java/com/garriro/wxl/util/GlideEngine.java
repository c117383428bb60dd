/*
 * One shared instance serves both PictureSelector, through the ImageEngine overrides, and the
 * app's own image calls. Each load goes straight through Glide, bound to the given context or, for
 * the two-argument loadImage, to the image view itself.
 */
package com.garriro.wxl.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.garriro.wxl.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide image loading: PictureSelector's ImageEngine, plus the app's own plain, rounded and round-head
 * loads (a head with no picture shows a plain grey disc).
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    /**
     * Made on first call and then reused; the class holds no state of its own.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(String url, ImageView imageView) {
        // Glide.with(view) ties the request to the view's own lifecycle, so no Context is needed.
        Glide.with(imageView).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers and grid cells are center-cropped to fill their square views.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public void loadRoundImage(Context context, String url, ImageView imageView) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped picture; the
        // 6dp radius is turned into pixels first.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(UIUtils.dip2px(6))).into(imageView);
    }

    public void loadUserHeadImage(Context context, String url, ImageView imageView) {
        // The default head shows while loading, on a failed load and when the url is null, so a
        // head never stays blank.
        Glide.with(context).load(url).circleCrop().placeholder(R.mipmap.icon_head_default)
                .error(R.mipmap.icon_head_default).fallback(R.mipmap.icon_head_default).into(imageView);
    }
}
