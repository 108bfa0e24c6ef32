/*
 * Checks the TestCozMain menu screen on one activity. Each button starts its screen. Share and
 * rate both use the playLink string, and Back returns to MainActivity and finishes. Each step
 * reads the next started intent, so every action must start exactly one activity for the steps to
 * stay aligned.
 */
package org.rennolor.altincisinif.mains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.rennolor.altincisinif.FbYorum;
import org.rennolor.altincisinif.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class TestCozMainTest {
    @Test
    public void buttonsOpenSubjectsMenuSharesAndRatesBackGoesHome() {
        TestCozMain screen = Robolectric.buildActivity(TestCozMain.class).setup().get();
        Object[][] buttons = {
                {R.id.bturkce, TurkceMain.class}, {R.id.bmatematik, MatematikMain.class},
                {R.id.bsosyal, SosyalMain.class}, {R.id.bfen, FenMain.class},
                {R.id.bingilizce, IngilizceMain.class}, {R.id.bdin, DinMain.class},
                {R.id.bsorusor, FbYorum.class}, {R.id.bpuanver, BilisimMain.class}};
        for (Object[] b : buttons) {
            screen.findViewById((Integer) b[0]).performClick();
            assertEquals(((Class<?>) b[1]).getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        String link = screen.getString(R.string.playLink);

        // Share wraps an ACTION_SEND in a chooser. The inner intent is read from EXTRA_INTENT, and
        // its text must contain the store link.
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(R.id.paylas)));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        // Rate opens the same link as the data of an ACTION_VIEW.
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(R.id.puan)));
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(link), rate.getData());

        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Back must also finish the menu screen, not just start MainActivity.
        assertTrue(screen.isFinishing());
    }
}
