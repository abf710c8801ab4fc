/*
 * Starts the app the way a phone's launcher does. It asks the package manager for the launch
 * intent instead of naming Home, builds that activity and prints its visible text. It then taps
 * the first row and builds Quiz from the intent Home started. It has no assertions, so it fails
 * only on an exception, and its output goes to standard out.
 */
package dev.company.android.darawan.biology12;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start (mvn -q test -Dtest=Start): launches the app as a phone does, from its launcher
 * activity, prints what the screen shows, then taps the first title and prints the quiz.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        QuizTest.giveDeviceAnId();
        // Robolectric answers from the app manifest; with no launcher activity this is null and
        // the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(home);
        // Position 0 is the first title.
        ScreensTest.list(home).performItemClick(null, 0, 0);
        Intent quiz = Shadows.shadowOf(home).getNextStartedActivity();
        print(Robolectric.buildActivity(Quiz.class, quiz).setup().get());
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // Returning here skips the whole subtree, so children of an invisible or gone panel never
        // print, whatever their own visibility.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels print; empty ones are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
