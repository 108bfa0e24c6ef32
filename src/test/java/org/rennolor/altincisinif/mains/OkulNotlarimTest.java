/*
 * Tests the school grades screen OkulNotlarim. Tapping a grade cell or course label opens an input
 * dialog, and confirming shows and stores the entry. A new instance shows the stored values, and
 * back returns home. Empty entries are rejected with a toast and store nothing. enter drives the
 * dialog and text reads what a view shows.
 */
package org.rennolor.altincisinif.mains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.rennolor.altincisinif.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OkulNotlarimTest {

    /** Taps a cell or course label, types the entry into the shared dialog and confirms. */
    private static void enter(Activity a, int cellId, String entry) {
        a.findViewById(cellId).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the most recent dialog, so the check confirms this tap opened
        // one.
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.edittext)).setText(entry);
        d.findViewById(R.id.incele).performClick(); // "Tamam"
        assertFalse(d.isShowing());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void gradesAndCourseNamesAreShownAndKeptAcrossRestarts() {
        OkulNotlarim a = Robolectric.buildActivity(OkulNotlarim.class).setup().get();
        // Grade cells default to "G" and the first course label defaults to "Türkçe".
        assertEquals("G", text(a, R.id.n11));
        assertEquals("Türkçe", text(a, R.id.dersler1));
        enter(a, R.id.n11, "85");
        enter(a, R.id.n612, "92");
        enter(a, R.id.n613, "77"); // the thirteenth course's row
        enter(a, R.id.dersler1, "Edebiyat");
        assertEquals("85", text(a, R.id.n11));
        assertEquals("92", text(a, R.id.n612));
        assertEquals("Edebiyat", text(a, R.id.dersler1));
        // An untouched cell keeps its default, so entries do not spill into other cells.
        assertEquals("G", text(a, R.id.n21));

        // A fresh instance shows the entries, so they were stored and not only kept in the first
        // activity.
        OkulNotlarim again = Robolectric.buildActivity(OkulNotlarim.class).setup().get();
        assertEquals("85", text(again, R.id.n11));
        assertEquals("92", text(again, R.id.n612));
        assertEquals("77", text(again, R.id.n613));
        assertEquals("Edebiyat", text(again, R.id.dersler1));
        assertEquals("G", text(again, R.id.n21));
        // An unchanged course label keeps its default after a restart.
        assertEquals("Matematik", text(again, R.id.dersler2));

        again.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void emptyEntriesAreRejectedWithAToast() {
        OkulNotlarim a = Robolectric.buildActivity(OkulNotlarim.class).setup().get();
        enter(a, R.id.n11, "");
        // An empty grade gives "not girilmedi" and the cell keeps "G".
        assertEquals("not girilmedi", ShadowToast.getTextOfLatestToast());
        assertEquals("G", text(a, R.id.n11));
        enter(a, R.id.dersler1, "");
        assertEquals("değiştirilmedi", ShadowToast.getTextOfLatestToast());
        assertEquals("Türkçe", text(a, R.id.dersler1));
        // Neither rejected entry wrote anything, so the preferences are still empty.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getAll().isEmpty());
    }
}
