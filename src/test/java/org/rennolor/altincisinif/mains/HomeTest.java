/*
 * Checks MainActivity's home buttons. Five of them each start their own screen, and the daily-test
 * button starts DenemeTest with "Günün Testi" as both ders and baslik and the gununtesti string
 * resource as its URL.
 */
package org.rennolor.altincisinif.mains;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.rennolor.altincisinif.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object[][] buttons = {
                {R.id.btestcoz, TestCozMain.class}, {R.id.balistirma, AlistirmaMain.class},
                {R.id.bsorucevap, SoruCevap.class}, {R.id.bistatistik, Istatistik.class},
                {R.id.bokulnotlarim, OkulNotlarim.class}};
        // getNextStartedActivity consumes each Intent, so every assertion sees only the Intent
        // from its own click.
        for (Object[] b : buttons) {
            home.findViewById((Integer) b[0]).performClick();
            assertEquals(((Class<?>) b[1]).getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.bguntest).performClick();
        Intent daily = shadowOf(home).getNextStartedActivity();
        assertEquals(DenemeTest.class.getName(), daily.getComponent().getClassName());
        assertEquals("Günün Testi", daily.getStringExtra("ders"));
        assertEquals("Günün Testi", daily.getStringExtra("baslik"));
        // The expected URL is read from the same string resource, so the test follows whatever
        // value the resource holds.
        assertEquals(home.getString(R.string.gununtesti), daily.getStringExtra("urlgonder"));
    }
}
