/*
 * Checks the upload screen for a resume attachment in both states. With none, only the no-upload
 * layout shows; once the server holds a file, the screen shows its name and modified date, and the
 * view button opens a web preview. The second test attaches a small PDF on the server after login
 * and waits for the resume tab to show the name, so the upload screen opened afterwards is in the
 * attached state.
 */
package com.gardevel.android_beichoo.view.resume;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.EnclosureResumeActivityBinding;
import com.gardevel.android_beichoo.binding.MyResumeFragmentBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.resume.activity.EnclosureResumeActivity;
import com.gardevel.android_beichoo.view.resume.activity.UploadActivity;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttachmentTest extends ResumeTestBase {

    @Test
    public void withoutAnAttachmentTheScreenSaysNoneIsUploaded() {
        MyResumeFragmentBinding tab = binding(resumeTab(logInToMain(PHONE)));
        click(view(tab, "uploadLayout"));
        UploadActivity upload = open(UploadActivity.class);
        assertEquals(View.VISIBLE, upload.findViewById(R.id.layout_no_upload).getVisibility());
        assertEquals(View.GONE, upload.findViewById(R.id.layout_has_upload).getVisibility());
    }

    @Test
    public void theAttachmentShowsItsNameAndDateAndOpensInTheViewer() throws Exception {
        MainActivity main = logInToMain(PHONE);
        // Only the bytes matter here: the preview URL must lead back to exactly these bytes.
        byte[] pdf = "%PDF-1.4 resume".getBytes(StandardCharsets.US_ASCII);
        server.attachResume(PHONE, "lilei.pdf", pdf);
        MyResumeFragmentBinding tab = binding(resumeTab(main));
        waitFor("the attachment name", () -> "lilei.pdf".equals(text(tab, "resumeNameText")));

        click(view(tab, "uploadLayout"));
        UploadActivity upload = open(UploadActivity.class);
        assertEquals(View.GONE, upload.findViewById(R.id.layout_no_upload).getVisibility());
        assertEquals("lilei.pdf", ((TextView) upload.findViewById(R.id.resume_name_tv)).getText().toString());
        // The expected date is formatted as yyyy.MM.dd from the server's own stored modified time,
        // so it holds whatever clock set it.
        long modified = server.snapshot().getJSONObject("users").getJSONObject(MyApplication.userAccount).getLongValue("mod_resume_time");
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(modified),
                ((TextView) upload.findViewById(R.id.resume_date_tv)).getText().toString());

        click(upload.findViewById(R.id.look_resume_btn));
        EnclosureResumeActivity viewer = open(EnclosureResumeActivity.class);
        // The WebView is the container's first child rather than a bound field, so it is fetched
        // by index.
        WebView web = (WebView) ((EnclosureResumeActivityBinding) binding(viewer)).webContainer.getChildAt(0);
        waitFor("the preview page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL is a fixed viewer prefix followed by the file's address; fetching that
        // address must return the uploaded PDF unchanged.
        String prefix = "https://ow365.cn/?i=11540&ssl=1&furl=";
        assertTrue(url, url.startsWith(prefix));
        assertTrue(Arrays.equals(pdf, fetch(url.substring(prefix.length()))));
    }
}
