/*
 * Checks the email dialog on the resume tab. It uses an email input type, and an address with no
 * dot in its domain is refused with the 邮箱错误 toast while the dialog stays open. Good addresses are
 * saved, including one whose top-level domain is longer than four letters, and an empty entry is
 * saved as an empty string that clears the tab.
 */
package com.gardevel.android_beichoo.view.resume;

import android.text.InputType;

import com.gardevel.android_beichoo.binding.DialogEditSingleBinding;
import com.gardevel.android_beichoo.binding.MyResumeFragmentBinding;
import com.gardevel.android_beichoo.view.recruitment.ResumeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class EmailTest extends ResumeTestBase {

    @Test
    public void aBadAddressIsRefusedAGoodOneSavedAndAnEmptyOneClearsIt() {
        ResumeFragment tab = resumeTab(logInToMain(PHONE));
        MyResumeFragmentBinding b = binding(tab);

        click(view(b, "emailLayout"));
        DialogEditSingleBinding input = dialogBinding();
        // The flags are OR-ed: the text class plus the web-email variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS, input.editText.getInputType());
        type(input.editText, "lilei@example");
        click(view(input, "mboundView6"));
        waitForToast("邮箱错误");
        assertTrue(dialog().isShowing());
        // A refused address sends nothing, so the server field is still absent (null), not empty.
        assertNull(resume().getString("email"));

        type(input.editText, "lilei@example.com");
        click(view(input, "mboundView6"));
        assertFalse(dialog().isShowing());
        waitFor("the address saved", () -> "lilei@example.com".equals(resume().getString("email")));
        assertEquals("lilei@example.com", text(b, "emailText"));

        // A top-level domain longer than four letters is a valid address too.
        click(view(b, "emailLayout"));
        type(input.editText, "lilei@example.studio");
        click(view(input, "mboundView6"));
        waitFor("the longer address saved", () -> "lilei@example.studio".equals(resume().getString("email")));

        click(view(b, "emailLayout"));
        // An empty entry is not refused as a bad address; it is saved as an empty string.
        type(input.editText, "");
        click(view(input, "mboundView6"));
        waitFor("the address cleared", () -> "".equals(resume().getString("email")));
        assertEquals("", text(b, "emailText"));
    }
}
