/*
 * Checks the Istatistik screen. Per-subject right and wrong counts are read from int preferences
 * and turned into solved counts, truncated percentages and totals. Mission bonuses are paid once
 * and recorded, the final score is shown and saved as "scorer", and the leaderboard Intent and
 * offline toast are checked. store writes key and value pairs before start builds the screen.
 */
package org.rennolor.altincisinif.mains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.rennolor.altincisinif.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IstatistikTest {
    /**
     * These are the application's default preferences, the same store the screen reads.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private void store(Object... keyValues) {
        SharedPreferences.Editor e = prefs.edit();
        // Arguments alternate String key and Integer value. An odd count runs past the array, and
        // a non-Integer value fails the cast.
        for (int i = 0; i < keyValues.length; i += 2) {
            e.putInt((String) keyValues[i], (Integer) keyValues[i + 1]);
        }
        // commit writes synchronously, so the values are in place before the screen reads them.
        e.commit();
    }

    /** Starts the screen and lets a recreate() asked for in onCreate run; returns the live activity. */
    private Istatistik start() {
        ActivityController<Istatistik> c = Robolectric.buildActivity(Istatistik.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void statisticsPercentagesTotalsAndScore() {
        store("dogruturkce", 3, "yanlisturkce", 1, "yanlismatematik", 2, "dogrusosyal", 1, "yanlissosyal", 2,
                "dogrufen", 2, "yanlisfen", 1, "dogruingilizce", 1, "dogrudin", 1, "yanlisdin", 3,
                "dogrubilisim", 2, "yanlisbilisim", 3, "gununpuan", 7);
        Istatistik a = start();
        // Türkçe has 3 right and 1 wrong, so 4 solved and 3*100/4 = 75 shows as "%75".
        assertEquals("4", text(a, R.id.cozulenturkce));
        assertEquals("3", text(a, R.id.dogruturkce));
        assertEquals("1", text(a, R.id.yanlisturkce));
        assertEquals("%75", text(a, R.id.oranturkce));
        assertEquals("2", text(a, R.id.cozulenmatematik));
        assertEquals("2", text(a, R.id.yanlismatematik));
        assertEquals("%0", text(a, R.id.oranmatematik)); // no right answer: layout text stays
        assertEquals("3", text(a, R.id.cozulensosyal));
        // Sosyal has 1 right out of 3, and 33.3 is truncated to 33.
        assertEquals("%33", text(a, R.id.oransosyal));
        assertEquals("3", text(a, R.id.cozulenfen));
        // Fen has 2 right out of 3, and 66.7 becomes 66: the percentage is truncated, not rounded.
        assertEquals("%66", text(a, R.id.oranfen));
        assertEquals("1", text(a, R.id.cozuleningilizce));
        assertEquals("%100", text(a, R.id.oraningilizce));
        assertEquals("4", text(a, R.id.cozulendin));
        assertEquals("%25", text(a, R.id.orandin));
        assertEquals("5", text(a, R.id.cozulenbilisim));
        assertEquals("2", text(a, R.id.dogrubilisim));
        assertEquals("3", text(a, R.id.yanlisbilisim));
        // Bilişim has 2 right out of 5, giving 40.
        assertEquals("%40", text(a, R.id.oranbilisim));
        // Solved is 4+2+3+3+1+4+5 = 22, right is 3+0+1+2+1+1+2 = 10 and wrong is 12. 10*100/22 =
        // 45.45 is truncated to 45.
        assertEquals("22", text(a, R.id.cozulentoplam));
        assertEquals("10", text(a, R.id.dogrutoplam));
        assertEquals("12", text(a, R.id.yanlistoplam));
        assertEquals("%45", text(a, R.id.orantoplam));
        // 22 solved > 9: the "on" mission paid its 10 points; score = 10 right + 7 daily + 10.
        assertEquals("7", text(a, R.id.gununtestipuan));
        assertEquals("10", text(a, R.id.gorevlerpuan));
        assertEquals("27", text(a, R.id.finalscore));
        // The shown score is also saved as the int "scorer".
        assertEquals(27, prefs.getInt("scorer", 0));
    }

    @Test
    public void missionIsPaidOnceAndShownDoneInTheDialog() {
        // 6 + 5 = 11 answered passes 9 and pays the "on" mission. The expected score is 6 right +
        // 10 = 16.
        store("dogrumatematik", 6, "yanlismatematik", 5);
        start();
        Istatistik a = start(); // a second start must not pay again
        assertEquals(1, prefs.getInt("on", 0));
        assertEquals(10, prefs.getInt("gorevlertoplampuan", 0));
        assertEquals("10", text(a, R.id.gorevlerpuan));
        assertEquals("16", text(a, R.id.finalscore));

        a.findViewById(R.id.gorevbutton).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog shows the dogru background for the paid "on" mission and yanlis for the
        // unpaid "elli".
        assertEquals(R.drawable.dogru, shadowOf(d.findViewById(R.id.on).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.yanlis, shadowOf(d.findViewById(R.id.elli).getBackground()).getCreatedFromResId());
        d.findViewById(R.id.kapat).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void correctAnswerMissionsArePaidOnceReachedEvenWhenPassed() {
        // "on" is already paid and its 10 points are already counted, so it is not paid again.
        store("on", 1, "gorevlertoplampuan", 10, "dogrufen", 99);
        Istatistik a = start(); // 99 has reached 50, not 100
        assertEquals(1, prefs.getInt("elli", 0));
        assertEquals(0, prefs.getInt("yuz", 0));
        // 159 is 99 right + the earlier 10 + 50 for the newly paid "elli".
        assertEquals("159", text(a, R.id.finalscore));

        store("dogrufen", 250); // 100 and 200 both passed since the last visit
        a = start();
        assertEquals(1, prefs.getInt("yuz", 0));
        assertEquals(1, prefs.getInt("ikiyuz", 0));
        assertEquals(0, prefs.getInt("ucyuz", 0));
        // The total is 10 + 50 + 100 + 200 = 360. ucyuz stays unpaid because 250 has not reached
        // 300.
        assertEquals(360, prefs.getInt("gorevlertoplampuan", 0));
        // 250 right + 360 mission points = 610.
        assertEquals("610", text(a, R.id.finalscore));
    }

    @Test
    public void twoMissionsPaidInOneStartBothCount() {
        store("dogrufen", 50); // 50 answered pays "on" (10) and 50 right pays "elli" (50)
        Istatistik a = start();
        assertEquals(1, prefs.getInt("on", 0));
        assertEquals(1, prefs.getInt("elli", 0));
        assertEquals(60, prefs.getInt("gorevlertoplampuan", 0));
        // 50 right + 60 mission points = 110.
        assertEquals("110", text(a, R.id.finalscore));
    }

    @Test
    public void leaderboardGetsTheShownScore() {
        // 5 answered does not pass 9, so no mission pays and the score is 5 + 3 = 8.
        store("dogruturkce", 5, "gununpuan", 3);
        Istatistik a = start();
        assertEquals("8", text(a, R.id.finalscore));
        a.findViewById(R.id.skortablosu).performClick();
        // The leaderboard is started for a result, and the Intent sits inside the recorded
        // request.
        Intent lb = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD", lb.getAction());
        assertEquals(a.getString(R.string.leaderboard_en_iyiler), lb.getStringExtra("leaderboardId"));
        // The score extra is a long equal to the shown final score.
        assertEquals(8L, lb.getLongExtra("score", -1));

        // Back starts MainActivity and finishes the statistics screen.
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void leaderboardOfflineShowsToastAndStartsNothing() {
        ConnectivityManager cm = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cut before the screen is built, so the whole visit is offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Istatistik a = start();
        a.findViewById(R.id.skortablosu).performClick();
        assertEquals("İnternet bağlantınız yok,kontrol edip tekrar deneyin.", ShadowToast.getTextOfLatestToast());
        // Both queues are checked, so nothing was started by either kind of call.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
