/*
 * Handles the buttons of a bottom-sheet photo chooser. Camera launches the system capture intent
 * to write a timestamped JPEG under the beichoo folder on external storage, with request code 200.
 * Album opens the photo picker limited to one photo, with request code 233. Cancel only closes the
 * sheet, and each handler dismisses the dialog. The results are delivered to the hosting
 * activity's onActivityResult, not to this class.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.text.format.DateFormat;
import android.view.View;

import com.gardevel.android_beichoo.base.MyApplication;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import me.iwf.photopicker.PhotoPicker;

public class PhotoPickHandler {
    private Activity activity;
    private BottomSheetDialog dialog;

    public PhotoPickHandler(BottomSheetDialog dialog, Activity activity) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void Camera(View view) {
        File vFile=new File(Environment.getExternalStorageDirectory()+"/beichoo/");
        vFile.mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        DateFormat dateFormat = new DateFormat();
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        // kk gives hours 1 to 24, so the hour just after midnight is written as 24 rather than 00,
        // unlike the HH pattern in ChatRoomViewModel.takePicture.
        String fileName = "beichoo_" + dateFormat.format("yyyyMMdd_kkmmss", cal) + ".jpg";
        // The target path is kept in MyApplication.cameraPhotoPath before launch so it is still
        // known when the result for request code 200 comes back.
        MyApplication.cameraPhotoPath = Environment.getExternalStorageDirectory() + "/beichoo/" + fileName;
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(MyApplication.cameraPhotoPath)));
        activity.startActivityForResult(intent, 200);
        // The sheet is dismissed only after the capture intent has been started.
        dialog.dismiss();
    }

    public void Cancel(View view) {
        dialog.dismiss();
    }

    public void Album(View view) {
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(activity, 233);

        dialog.dismiss();

    }
}
