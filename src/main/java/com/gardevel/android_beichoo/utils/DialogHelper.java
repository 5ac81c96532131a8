package com.gardevel.android_beichoo.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photo helpers for the camera and picker results: EXIF rotation, the system crop screen and
 * sampled decoding.
 */
public class DialogHelper {

    /**
     * Request code of the crop screen; its result carries the cropped Bitmap in extra "data".
     */
    public static final int REQUEST_CROP = 300;
    private static final int CROP_SIZE = 300;
    /**
     * Decoded images are sampled down until neither side exceeds this.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * The clockwise rotation (0, 90, 180 or 270) that the file's EXIF orientation asks for.
     */
    public int getDegress(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Writes the image upright as a JPEG to outPath, or over the file itself when outPath is empty.
     */
    public void rotateImage(Activity activity, String path, String outPath) {
        int degrees = getDegress(path);
        Bitmap source = getBitmap(path);
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        String target = TextUtils.isEmpty(outPath) ? path : outPath;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            upright.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Opens the system crop screen on the image for a square crop, returned as a Bitmap in the
     * result's "data" extra under request code 300.
     */
    public void startCrop(Activity activity, String path) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Decodes the file, halving its size as often as needed to keep both sides within 1280 px.
     * Null when the file cannot be decoded.
     */
    public Bitmap getBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
