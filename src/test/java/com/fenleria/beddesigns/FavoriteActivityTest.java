/*
 * Marks favourites through the photo screen's own button, then checks what FavoriteActivity builds
 * from the stored flags. Both screens share one application, so flags set by the first are read by
 * the second. Robolectric gives each test a fresh application, which is why the second test starts
 * with no favourites.
 */
package com.fenleria.beddesigns;

import static com.fenleria.beddesigns.Screens.click;
import static com.fenleria.beddesigns.Screens.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    @Test
    public void favouritesShowInListOrderAndATapOpensTheViewerOnThatPhoto() {
        // 9 is marked before 2 to show that the grid orders cells by index, not by when they were
        // marked: cell 1 must open photo 9.
        for (int index : new int[] {9, 2}) {
            PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class,
                    new Intent().putExtra("index", index)).setup().get();
            click(photo.ivFavorite);
        }
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals(2, favorites.recyclerView.getAdapter().getItemCount());
        click(favorites.recyclerView.getChildAt(1));
        Intent viewer = nextStarted(favorites);
        assertEquals(PhotoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(9, viewer.getIntExtra("index", -1));
    }

    @Test
    public void noFavouritesShowAnEmptyGrid() {
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals(0, favorites.recyclerView.getAdapter().getItemCount());
        assertEquals(favorites.getString(R.string.favorites), favorites.tvTitle.getText().toString());
    }
}
