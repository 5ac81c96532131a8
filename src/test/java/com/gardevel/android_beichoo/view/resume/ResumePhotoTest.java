/*
 * Covers changing the resume portrait from the basic information screen, reached by tapping the
 * portrait on the resume tab. The album path picks one photo, uploads it and saves its address on
 * the resume. The camera path saves a shot to the file the camera intent names, sends it to a crop
 * intent and uploads the cropped bitmap. A stopped server must end in the failure toast. Each path
 * starts from the same photo sheet.
 */
package com.gardevel.android_beichoo.view.resume;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.BasicInformationActivityBinding;
import com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding;
import com.gardevel.android_beichoo.binding.MyResumeFragmentBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.recruitment.ResumeFragment;
import com.gardevel.android_beichoo.view.resume.activity.BasicInformationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResumePhotoTest extends ResumeTestBase {

    private BasicInformationActivity basicInformation(MainActivity main) {
        ResumeFragment tab = resumeTab(main);
        MyResumeFragmentBinding b = binding(tab);
        click(b.portrait);
        return open(BasicInformationActivity.class);
    }

    private String savedPortrait() {
        return resume().getString("resume_portrait");
    }

    @Test
    public void aPhotoFromTheAlbumIsUploadedAndBecomesTheResumePortrait() throws Exception {
        galleryPhoto("a.png", Color.RED);
        galleryPhoto("b.png", Color.BLUE);
        MainActivity main = logInToMain(PHONE);
        BasicInformationActivity basic = basicInformation(main);
        BasicInformationActivityBinding bb = binding(basic);

        click(view(bb, "photoLayout"));
        ChangePhotoBottomBinding sheet = sheetBinding();
        click(view(sheet, "albumButton"));
        PhotoPickerActivity picker = open(PhotoPickerActivity.class);
        // Tapping a second photo is refused with a toast, because only one may be chosen.
        tapPhotos(picker, 0, 1);
        assertEquals("最多选择1张图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        returnTo(basic, picker);

        waitForToast(string(R.string.upload_portrait_success));
        // The address must reach both the server and the screen's bound bean before the upload
        // counts as finished.
        waitFor("the portrait address", () -> savedPortrait() != null
                && savedPortrait().equals(bb.getBasicInformation().getBasicInformationBean().getPortrait()));
        // Fetches the stored upload back from the server and decodes it as an image, to check the
        // size that was sent.
        Bitmap uploaded = android.graphics.BitmapFactory.decodeByteArray(fetch(savedPortrait()), 0, fetch(savedPortrait()).length);
        assertEquals(40, uploaded.getWidth());

        back(basic);
        returnTo(main, basic);
        // Back on the resume tab, the fragment's bound resume carries the same address.
        assertEquals(savedPortrait(), binding(main.getMain().getFragmentMyResume()).getResume().getResumeBean().getResume_portrait());
    }

    @Test
    public void aCameraPhotoIsCroppedThenUploaded() throws Exception {
        // Registers MediaStoreProvider under the media store authority, so the camera flow has a
        // provider to call.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        MainActivity main = logInToMain(PHONE);
        BasicInformationActivity basic = basicInformation(main);
        BasicInformationActivityBinding bb = binding(basic);

        click(view(bb, "photoLayout"));
        ChangePhotoBottomBinding sheet = sheetBinding();
        click(view(sheet, "cameraButton"));
        Intent camera = shadowOf(basic).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to wherever EXTRA_OUTPUT points, so the test draws a green photo at
        // that path before reporting success.
        File shot = new File(((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        writePhoto(shot, Color.GREEN);
        shadowOf(basic).receiveResult(camera, Activity.RESULT_OK, null);
        // Lets queued work run so that the crop request is started from the camera result.
        idle();

        Intent crop = shadowOf(basic).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(shot.getPath(), crop.getData().getPath());
        // The crop returns its 30 by 30 result as a bitmap in the data extra, not as a file.
        Bitmap cropped = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        shadowOf(basic).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        waitForToast(string(R.string.upload_portrait_success));
        waitFor("the portrait address", () -> savedPortrait() != null);
        // Uploaded portraits are stored under the test server's /oss/ path.
        assertTrue(savedPortrait().startsWith(server.baseUrl() + "/oss/"));
        assertTrue(fetch(savedPortrait()).length > 0);
    }

    @Test
    public void aFailedUploadSaysSo() throws Exception {
        galleryPhoto("a.png", Color.RED);
        MainActivity main = logInToMain(PHONE);
        BasicInformationActivity basic = basicInformation(main);
        click(view((BasicInformationActivityBinding) binding(basic), "photoLayout"));
        click(view((ChangePhotoBottomBinding) sheetBinding(), "albumButton"));
        PhotoPickerActivity picker = open(PhotoPickerActivity.class);
        // Stopping the server before the photo is picked makes the upload fail.
        server.stop();
        tapPhotos(picker, 0);
        returnTo(basic, picker);
        waitForToast(string(R.string.upload_portrait_fail));
    }
}
