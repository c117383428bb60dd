/*
 * Opens the PictureSelector image picker in four setups after checking runtime permissions. Each
 * picker method first runs the storage check and then the camera check. Whichever permission is
 * missing is requested, and the check returns false, so the picker returns without opening and
 * must be called again once the user grants access. Every picker loads images with GlideEngine,
 * shows five per row with a camera button and preview, and compresses. Results come back to the
 * calling Activity under request code PictureConfig.CHOOSE_REQUEST.
 */
package com.garriro.wxl.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 第三方图片库选取工具类
 */
public class PictureTools {

    /**
     * 检查授权 是否有读写权限
     */
    public static boolean checkREADExternalStoragePermission(Activity activity) {
        // Below API 23 permissions are granted at install time, so the method returns true with no
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either read or write is denied, both are requested together in one dialog.
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_DENIED ||
                    activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_DENIED) {
                // requestPermissions does not block, so false here means the request has been
                // sent, not that the user refused; checkCamearPermission uses the same request
                // code 0.
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                return false;
            }
        }
        return true;
    }

    /**
     * 检查授权 是否有照相机权限
     */
    public static boolean checkCamearPermission(Activity activity) {
        // Same API 23 gate as the storage check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                // As with storage, false is returned right after asking, before the user answers.
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                return false;
            }
        }
        return true;
    }

    /**
     * 图片选择单选控件
     *
     */
    public static void gallery(Activity activity) {
        // Storage is checked first, so when both are missing one call asks only for storage and a
        // later call asks for the camera.
        if(!PictureTools.checkREADExternalStoragePermission(activity)){return;};
        if(!PictureTools.checkCamearPermission(activity)){return;};
        // Single pick: min and max are both 1, with no cropping.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .isCamera(true)  //是否显示拍照按钮
                .imageSpanCount(5)// 每行显示个数 int
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCompress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }
    /**
     * 图片选择单选控件（带裁剪）
     *
     */
    public static void galleryCrop(Activity activity) {
        if(!PictureTools.checkREADExternalStoragePermission(activity)){return;};
        if(!PictureTools.checkCamearPermission(activity)){return;};
        // Same as gallery(Activity), plus cropping with a 100 by 100 ratio and a frame the user
        // can drag, rotate and scale.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .isCamera(true)  //是否显示拍照按钮
                .imageSpanCount(5)// 每行显示个数 int
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isEnableCrop(true)// 是否裁剪
                .cropImageWideHigh(100, 100)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .rotateEnabled(true)//是否可旋转图片
                .scaleEnabled(true)//是否可缩放图片
                .isDragFrame(true)//是否可拖动裁剪框
                .isCompress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }
    /**
     * 图片多选控件
     *
     */
    public static void gallery(Activity activity,int maxSelectNum) {
        // Lets the user pick from 1 up to maxSelectNum images.
        if(!PictureTools.checkREADExternalStoragePermission(activity)){return;};
        if(!PictureTools.checkCamearPermission(activity)){return;};
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .isCamera(true)  //是否显示拍照按钮
                .imageSpanCount(5)// 每行显示个数 int
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCompress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }
    /**
     * 图片选择控件（单选模式）
     *
     */
    public static void gallerySingleMode(Activity activity,int maxSelectNum) {
        if(!PictureTools.checkREADExternalStoragePermission(activity)){return;};
        if(!PictureTools.checkCamearPermission(activity)){return;};
        // Matches gallery(Activity, int) but also sets selectionMode to PictureConfig.SINGLE while
        // still passing maxSelectNum.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .isCamera(true)  //是否显示拍照按钮
                .imageSpanCount(5)// 每行显示个数 int
                .isPreviewImage(true)// 是否可预览图片 true or false
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }
}
