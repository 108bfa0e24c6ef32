/*
 * Checks the drawing screen Cizim. A blank PNG is passed in the "byteArray" extra and a finger
 * stroke is fed to the content view. The rendered view must then contain the stroke's path. touch
 * sends single synthesized events, and shown renders the view into a bitmap and returns
 * Robolectric's description of it.
 */
package org.rennolor.altincisinif.mains;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric's default (legacy) graphics record what is drawn on a bitmap in its description: the
 * finished stroke must be drawn into the sent picture, which the view then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CizimTest {
    private static void touch(View view, int action, float x, float y) {
        // downTime and eventTime are the same and metaState is 0; each call dispatches one
        // standalone event.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is returned to the pool once dispatched.
        event.recycle();
    }

    private static String shown(View view) {
        // The view must already be laid out, because createBitmap rejects a zero width or height.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shadowOf(shown).getDescription();
    }

    @Test
    public void fingerStrokeIsDrawnOnTheSentPicture() {
        // A 100 by 100 blank picture, encoded as PNG the way the sending screen would pass it.
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cizim.class)
                .putExtra("byteArray", png.toByteArray());
        Cizim cizim = Robolectric.buildActivity(Cizim.class, intent).setup().get();
        // The first child of the content frame is the view Cizim set as its content.
        View view = ((ViewGroup) cizim.findViewById(android.R.id.content)).getChildAt(0);
        // Before any touch the picture holds no path points, so a later match can only come from
        // the stroke.
        assertFalse(shown(view).contains("Point("));

        // DOWN at (10,50) should start the path with MOVE_TO. MOVE at (50,50) and UP at (90,50)
        // should each add a LINE_TO, as the expected string below lists.
        touch(view, MotionEvent.ACTION_DOWN, 10, 50);
        touch(view, MotionEvent.ACTION_MOVE, 50, 50);
        touch(view, MotionEvent.ACTION_UP, 90, 50);

        String after = shown(view);
        assertTrue(after, after.contains("Path [Point(10.0,50.0,MOVE_TO), Point(50.0,50.0,LINE_TO), Point(90.0,50.0,LINE_TO)]"));
    }
}
