/*
 * Starts QuizSite, launches SplashScreen under Robolectric and waits until the splash has asked
 * for another screen. It then builds that screen from the recorded Intent and prints the screen's
 * class name, its title and the text of each Button in its view tree. start() drives this flow,
 * and collectButtons walks the decor view recursively, appending to one shared StringBuilder.
 */
package org.rennolor.altincisinif;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.rennolor.altincisinif.mains.SplashScreen;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.QuizSite;

/**
 * The README's start command: launches SplashScreen as the host would, with the quiz-site
 * stand-in running, follows the screen it starts and prints that screen. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        QuizSite.start();
        // Registers Picasso's content provider before any screen is built, so screens that load
        // images through Picasso find it set up.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The splash starts its next screen only after work on other threads. Waits.until pumps
        // the main looper until an Intent is recorded, and fails after 15 seconds.
        Waits.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // get, unlike the peek above, also removes the Intent from the recorded queue.
        Intent next = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        StringBuilder out = new StringBuilder("\nEkran: " + screen.getSimpleName() + "\nBaşlık: " + activity.getTitle() + "\n");
        collectButtons(activity.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void collectButtons(View view, StringBuilder out) {
        // A Button's text is recorded and the walk stops there. Other ViewGroups are descended in
        // child order, so the printed buttons follow layout order.
        if (view instanceof Button) {
            out.append("[").append(((Button) view).getText()).append("]\n");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectButtons(group.getChildAt(i), out);
            }
        }
    }
}
