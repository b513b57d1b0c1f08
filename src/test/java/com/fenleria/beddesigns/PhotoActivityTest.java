/*
 * Drives PhotoActivity through its buttons and pager and checks each action against the photo it
 * shows. Every bundled photo is one solid colour, so comparing one pixel of a result with the same
 * pixel of the expected drawable tells which photo it came from. The expected drawable is always
 * numbered one above the index; for example, index 4 expects a05 and index 9 expects a10.
 */
package com.fenleria.beddesigns;

import static com.fenleria.beddesigns.Screens.click;
import static com.fenleria.beddesigns.Screens.colour;
import static com.fenleria.beddesigns.Screens.colourOf;
import static com.fenleria.beddesigns.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    /**
     * Starts the viewer with only the "index" extra and runs it through create, start and resume.
     */
    private static PhotoActivity open(int index) {
        return Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("index", index)).setup().get();
    }

    /**
     * Reads back what storeImage wrote, through the content resolver, so the check covers the PNG
     * encoding as well as the choice of photo.
     */
    private static int read(PhotoActivity photo, Uri uri) throws Exception {
        try (InputStream in = photo.getContentResolver().openInputStream(uri)) {
            return colour(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void opensOnTheIndexAndASwipeShowsTheNext() {
        PhotoActivity photo = open(4);
        assertEquals(colourOf(R.drawable.a05), colour(photo.img.getDrawable()));
        // Moving the pager fires onPageSelected, and that is what swaps the big image to the next
        // photo.
        photo.viewPager.setCurrentItem(5, true);
        assertEquals(colourOf(R.drawable.a06), colour(photo.img.getDrawable()));
    }

    @Test
    public void shareSendsTheShownPhotoThroughAChooser() throws Exception {
        PhotoActivity photo = open(2);
        click(photo.ivShare);
        Intent chooser = nextStarted(photo);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent inside its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(colourOf(R.drawable.a03), read(photo, send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void saveStoresTheShownPhotoInPictures() throws Exception {
        PhotoActivity photo = open(9);
        click(photo.ivSave);
        assertEquals(photo.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        // Robolectric records each insert made through the resolver; the first one is the entry
        // the save created.
        Uri saved = shadowOf(photo.getContentResolver()).getInsertStatements().get(0).getUri();
        assertEquals(colourOf(R.drawable.a10), read(photo, saved));
    }

    @Test
    public void favouriteAndUnfavouriteFlipTheIconsAndTheStoredFavourites() {
        PhotoActivity photo = open(3);
        click(photo.ivFavorite);
        assertEquals(View.GONE, photo.ivFavorite.getVisibility());
        assertEquals(View.VISIBLE, photo.ivUnFavorite.getVisibility());
        assertTrue(photo.getSharedPreferences("myPref", 0).getBoolean("fav3", false));
        // Photo 4 has no flag, so the favourite icon shows again; moving back to 3 makes index
        // point there before the unfavourite click.
        photo.viewPager.setCurrentItem(4);
        assertEquals(View.VISIBLE, photo.ivFavorite.getVisibility());
        photo.viewPager.setCurrentItem(3);
        click(photo.ivUnFavorite);
        assertEquals(View.VISIBLE, photo.ivFavorite.getVisibility());
        assertEquals(View.GONE, photo.ivUnFavorite.getVisibility());
        assertFalse(photo.getSharedPreferences("myPref", 0).getBoolean("fav3", false));
    }

    @Test
    public void wallpaperBecomesTheShownPhoto() {
        // Index 20 expects drawable a21; the shadow reports the bitmap stored for the system
        // wallpaper.
        PhotoActivity photo = open(20);
        click(photo.ivSetWallpaper);
        WallpaperManager wallpaper = WallpaperManager.getInstance(photo);
        assertEquals(colourOf(R.drawable.a21), colour(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM)));
        assertEquals(photo.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensTheGridAndDestroyUnbinds() {
        ActivityController<PhotoActivity> controller =
                Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("index", 1)).setup();
        PhotoActivity photo = controller.get();
        // A plain performClick with no looper idle suffices, because ivBack's listener is set
        // directly in onCreate rather than through the debounced binding.
        photo.ivBack.performClick();
        assertEquals(PhotoGridActivity.class.getName(), nextStarted(photo).getComponent().getClassName());
        assertTrue(photo.isFinishing());
        // destroy runs onDestroy, whose unbind clears the bound fields, so img reads null
        // afterwards.
        controller.destroy();
        assertNull(photo.img);
    }
}
