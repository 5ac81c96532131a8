/*
 * Turns camera, crop and photo-picker results into compressed image bytes, always returned as a
 * list of byte arrays. A camera result is rotated if needed and announced to the media scanner,
 * and the photo is sent on to cropping. The later crop result produces the bytes. One overload of
 * receiveImage also scales the image down to a maximum size. receiveMulitPhotos converts every
 * selected photo to JPEG. DialogHelper supplies the rotation check, rotation, decoding and crop
 * launch.
 */
package com.gardevel.android_beichoo.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;

import com.gardevel.android_beichoo.base.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {

    /**
     * 调取系统相机 剪切后返回图片数据
     *
     * @param requestCode 请求码
     */
    public static List<byte[]> receiveImage(Activity context, int requestCode, int resultCode, Intent data) {
        DialogHelper help = new DialogHelper();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Any result code other than RESULT_OK returns null.
        if (resultCode == Activity.RESULT_OK) {
            // 判断目录是否存在
            File dir = new File(Environment.getExternalStorageDirectory() + "/beichoo/");
            // Makes sure the beichoo folder exists on external storage before any photo work.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // Request 200 is the camera result. It returns no bytes and starts cropping instead,
            // so the bytes arrive with the later REQUEST_CROP result.
            if (requestCode == 200) {
                // 直接从本地获取图片
                String photoPath = MyApplication.cameraPhotoPath;
                if (help.getDegress(photoPath) != 0) {
                    help.rotateImage(context, photoPath, "");
                }
                // Asks the media scanner to index the new photo so it appears in the gallery.
                Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(photoPath));
                intentBc.setData(uri);
                context.sendBroadcast(intentBc);

                help.startCrop(context, photoPath);
            } else if (requestCode == DialogHelper.REQUEST_CROP) { // 调用剪切功能后返回的图片
                // The cropped image is read from the "data" parcelable extra of the returned
                // intent.
                return bitmapToBytes(context, (Bitmap) data.getParcelableExtra("data"));
            }
            // Request 233 returns bytes only when exactly one path is in SELECTED_PHOTOS;
            // otherwise it falls through to null.
            if (requestCode == 233) { // 查看大图返回的图片
                if (data != null) {
                    ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (list.size() == 1) {
                        String bmpPath = list.get(0);
                        if (help.getDegress(bmpPath) != 0) {
                            help.rotateImage(context, bmpPath, "");
                        }
                        Bitmap theSmallBitmap = help.getBitmap(bmpPath);
                        return bitmapToBytes(context, theSmallBitmap);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 调取系统相机 剪切后返回图片数据
     *
     * @param requestCode 请求码
     */
    public static List<byte[]> receiveImage(Activity context, int requestCode, int resultCode, Intent data, int maxWidth, int maxHeight) {
        DialogHelper help = new DialogHelper();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (resultCode == Activity.RESULT_OK) {
            // 判断目录是否存在
            File dir = new File(Environment.getExternalStorageDirectory() + "/beichoo/");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            if (requestCode == 200) {
                // 直接从本地获取图片
                String photoPath = MyApplication.cameraPhotoPath;
                if (help.getDegress(photoPath) != 0) {
                    help.rotateImage(context, photoPath, "");
                }
                Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(photoPath));
                intentBc.setData(uri);
                context.sendBroadcast(intentBc);

                help.startCrop(context, photoPath);
            } else if (requestCode == DialogHelper.REQUEST_CROP) { // 调用剪切功能后返回的图片
                // Same flow as the overload above, except that images larger than maxWidth and
                // maxHeight are scaled down before compressing.
                return bitmapToResizedBytes(context, (Bitmap) data.getParcelableExtra("data"), maxWidth, maxHeight);
            }
            if (requestCode == 233) { // 查看大图返回的图片
                if (data != null) {
                    ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (list.size() == 1) {
                        String bmpPath = list.get(0);
                        if (help.getDegress(bmpPath) != 0) {
                            help.rotateImage(context, bmpPath, "");
                        }
                        Bitmap theSmallBitmap = help.getBitmap(bmpPath);
                        return bitmapToResizedBytes(context, theSmallBitmap, maxWidth, maxHeight);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 选择多张照片时返回的图片数据
     *
     * @param requestCode 请求码
     */
    public static List<byte[]> receiveMulitPhotos(Activity context, int requestCode, int resultCode, Intent data) {
        // Only request 400 is handled, and the result code is not checked. A null intent gives
        // null.
        if (requestCode == 400) { // 多图选择
            DialogHelper help = new DialogHelper();
            Bitmap theSmallBitmap;
            if (data != null) {
                ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
                // Each path is rotated if needed and then decoded; the bitmaps keep the order of
                // the selection.
                for (String bmpPath : list) {
                    if (help.getDegress(bmpPath) != 0) {
                        help.rotateImage(context, bmpPath, "");
                    }
                    theSmallBitmap = help.getBitmap(bmpPath);
                    bitmapArrayList.add(theSmallBitmap);
                }
                return bitmapsToBytes(bitmapArrayList);
            }
        }
        return null;
    }

    private static List<byte[]> bitmapsToBytes(ArrayList<Bitmap> list) {
        List<byte[]> bytesList = new ArrayList<>();
        for (Bitmap bitmap : list) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG at quality 50 for each bitmap, giving one byte array per selected photo.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            byte[] bytes = baos.toByteArray();
            bytesList.add(bytes);
        }
        return bytesList;
    }

    private static List<byte[]> bitmapToBytes(Activity context, Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 50 is ignored by Bitmap.compress.
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
        byte[] bytes = baos.toByteArray();
        List<byte[]> bytesList = new ArrayList<>();
        bytesList.add(bytes);
        return bytesList;
    }

    private static List<byte[]> bitmapToResizedBytes(Activity context, Bitmap bitmap, int maxWidth, int maxHeight) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Bitmap tempBitmap = bitmap;
        // Scaling happens only when both sides exceed the limits. For example, 1000×800 with
        // 500×500 limits is scaled, but 1000×400 is kept as is because its height is within the
        // limit.
        if (bitmapWidth > maxWidth && bitmapHeight > maxHeight) {
            // 缩放图片的尺寸
            tempBitmap = resizeImage(bitmap, maxWidth, maxHeight);
        }

        tempBitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
        byte[] bytes = baos.toByteArray();
        List<byte[]> bytesList = new ArrayList<>();
        bytesList.add(bytes);
        return bytesList;
    }

    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The two axes are scaled separately to reach exactly w×h, so the aspect ratio is not
        // kept. For example, 1000×800 to 500×500 uses factors 0.5 and 0.625.
        float scaleWidth = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
