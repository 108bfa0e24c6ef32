/*
 * Checks the splash screen against QuizSite. The splash must cache the fetched list page under
 * "responseStr" in the default shared preferences and then start MainActivity. The site is started
 * once for the class in @BeforeClass.
 */
package org.rennolor.altincisinif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.rennolor.altincisinif.mains.MainActivity;
import org.rennolor.altincisinif.mains.SplashScreen;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.QuizSite;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void site() {
        QuizSite.start();
    }

    @Test
    public void splashCachesTheListPageAndOpensHome() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // The fetch runs off the main thread, so the test waits for the cache write first. It then
        // checks the page holds the matematik block.
        Waits.until(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("responseStr"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getString("responseStr", "")
                .contains("id=\"matematik\""));
        // Navigation is checked only after the cache is written. Peek leaves the Intent in place
        // for the get below.
        Waits.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
