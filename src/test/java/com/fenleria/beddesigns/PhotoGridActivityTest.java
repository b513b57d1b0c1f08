/*
 * Checks PhotoGridActivity's banner and interstitial handling against ad SDK classes whose loads,
 * in these tests, never fill, plus its back button and photo taps. Ad results arrive as tasks
 * posted to the main looper, so openGrid idles the looper after setup before anything is asserted.
 * The ad timer in Utils and InterstitialAd.fill are both statics, so the reset after each test
 * keeps one test's values out of the next.
 */
package com.fenleria.beddesigns;

import static com.fenleria.beddesigns.Screens.click;
import static com.fenleria.beddesigns.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoGridActivityTest {

    private static PhotoGridActivity openGrid() {
        PhotoGridActivity grid = Robolectric.buildActivity(PhotoGridActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    @After
    public void resetAdTimer() {
        Utils.isSecond = false;
        InterstitialAd.fill = null;
    }

    @Test
    public void bannerFallsBackToFacebookAndHidesWhenBothFail() {
        PhotoGridActivity grid = openGrid();
        // With no fill from either SDK, the AdMob container and the space kept for it are gone.
        // rAd holds the Facebook banner the fallback added, and that banner is hidden in turn.
        assertEquals(View.GONE, grid.findViewById(R.id.adaptiveMain).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.adSpace).getVisibility());
        ViewGroup facebook = grid.findViewById(R.id.rAd);
        assertTrue(facebook.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(View.GONE, facebook.getVisibility());
    }

    @Test
    public void offlineAsksForNoAdAndHidesTheContainers() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the grid is expected to skip both banner loads, so neither
        // container gets a child view.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PhotoGridActivity grid = openGrid();
        assertEquals(View.GONE, grid.findViewById(R.id.adaptiveMain).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.adSpace).getVisibility());
        assertEquals(0, ((ViewGroup) grid.findViewById(R.id.adView)).getChildCount());
        assertEquals(0, ((ViewGroup) grid.findViewById(R.id.rAd)).getChildCount());
    }

    @Test
    public void backOpensHome() {
        PhotoGridActivity grid = openGrid();
        click(grid.findViewById(R.id.ivBack));
        assertEquals(MainActivity.class.getName(), nextStarted(grid).getComponent().getClassName());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void tapWhenAnAdIsDueOpensThePhotoWithoutALoadedInterstitial() {
        PhotoGridActivity grid = openGrid();
        // Marks an ad as due, as if adTime had passed, without waiting on the timer.
        Utils.isSecond = true;
        // Called directly with position 7, so no cell needs to be laid out; with fill left null,
        // the due flag is still cleared and the photo opens at once.
        grid.onItemClick(null, null, 7, 7);
        assertFalse(Utils.isSecond);
        Intent photo = nextStarted(grid);
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(7, photo.getIntExtra("index", -1));
    }

    @Test
    public void tapWhenAnInterstitialIsLoadedOpensThePhotoOnceItCloses() {
        // An interstitial that the load delivers; its show calls the dismissal callback at once,
        // as if the user had closed the ad.
        InterstitialAd.fill = new InterstitialAd() {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdDismissedFullScreenContent();
            }
        };
        // Opened only after fill is set, because the load that reads fill runs while the grid is
        // being set up.
        PhotoGridActivity grid = openGrid();
        Utils.isSecond = true;
        grid.onItemClick(null, null, 7, 7);
        Intent photo = nextStarted(grid);
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(7, photo.getIntExtra("index", -1));
        // After the ad closes, the grid opens the photo and finishes itself.
        assertTrue(grid.isFinishing());
    }
}
