/*
 * Lets tests follow the app from screen to screen. The intent one activity started, popped by
 * nextStarted, can be handed to start, which builds and resumes the named activity with that same
 * intent. Photos are compared by one pixel, which works because each bundled photo is a single
 * solid colour.
 */
package com.fenleria.beddesigns;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens and taps views as Android and a user do. */
final class Screens {

    /** Starts the activity that an intent names, as Android does. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent nextStarted(Activity from) {
        // Each call removes the intent it returns, so the next call gives the following intent, or
        // null when none is left.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps a view, then lets the main looper run, as ButterKnife's debounce waits for it. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour of a photo: each bundled photo has its own solid colour. */
    static int colour(Bitmap bitmap) {
        return bitmap.getPixel(0, 0);
    }

    static int colour(Drawable drawable) {
        return colour(((BitmapDrawable) drawable).getBitmap());
    }

    static int colourOf(int drawableId) {
        return colour(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId));
    }
}
