/*
 * Checks app start-up and the main tab bar. The first test follows splash, guide and main screen,
 * then launches again in the same test to show the guide is skipped once seen. The second test
 * stays logged out and taps each tab of MainActivity, checking which tabs redirect to login and
 * which switch fragments.
 */
package com.gardevel.android_beichoo.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.gardevel.android_beichoo.AppTestBase;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.MainActivityBinding;
import com.gardevel.android_beichoo.view.recruitment.ObjectiveFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    private Intent afterSplash(LaunchActivity launch) {
        final Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since lambdas capture
        // only effectively final locals, so that intent is returned instead of asking again.
        waitFor("the splash to move on", () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    @Test
    public void firstRunShowsTheGuideThenTheMainScreenAndTheNextStartGoesStraightToMain() {
        LaunchActivity launch = start(LaunchActivity.class);
        assertNotNull(launch.findViewById(android.R.id.content));
        Intent guideIntent = afterSplash(launch);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        GuideActivity guide = start(GuideActivity.class, guideIntent);

        click(guide.findViewById(R.id.guide_close));
        MainActivity main = startNext(MainActivity.class);
        assertTrue(guide.isFinishing());
        // The first run must land on the ObjectiveFragment tab.
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        assertTrue(tab instanceof ObjectiveFragment);

        // A second launch within the same test must skip the guide and go straight to main.
        LaunchActivity second = start(LaunchActivity.class);
        assertEquals(MainActivity.class.getName(), afterSplash(second).getComponent().getClassName());
    }

    @Test
    public void theFourTabsSwitchFragmentsAndAGuestIsSentToLogin() {
        MainActivity main = start(MainActivity.class);
        MainActivityBinding b = binding(main);

        // A guest tapping chat or resume is sent to LoginActivity instead of switching tabs.
        click(view(b, "chatLayout"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(view(b, "resumeLayout"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(view(b, "personalLayout"));
        Fragment me = main.getMain().getFragmentPersonal();
        assertTrue(me.isVisible());

        click(view(b, "searchLayout"));
        assertTrue(main.getMain().getFragmentObjective().isVisible());
        // The personal fragment is hidden, not removed, when search is shown, so the same instance
        // reports isHidden.
        assertTrue(me.isHidden());
    }
}
