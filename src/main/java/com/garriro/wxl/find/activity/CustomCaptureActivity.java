package com.garriro.wxl.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import camera.Camera;

/**
 * QR / bar code scanner: takes a picture with the camera and decodes the code in it. Always returns
 * RESULT_OK with extras result_type 1 and result_data (the decoded text), or result_type 2 when no
 * code was found.
 */
public class CustomCaptureActivity extends AppCompatActivity {

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CustomCaptureActivity.class), requestCode);
    }

    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), CustomCaptureActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        String result = decode(Camera.takePicture());
        intent.putExtra("result_type", result == null ? 2 : 1);
        intent.putExtra("result_data", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** The text of the code in the picture, or null when there is no picture or no code. */
    private String decode(File picture) {
        Bitmap bitmap = null;
        if (picture != null) {
            try (InputStream in = new FileInputStream(picture)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
