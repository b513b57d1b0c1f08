/*
 * Runs the launch path end to end. The launcher intent from the package manager must resolve to
 * MainActivity, its buttons must start the favourites and grid screens, and a grid cell must open
 * the viewer on the tapped index. show builds each screen from the intent the previous screen
 * produced and draws its window into a PNG under target/, so a failed step still leaves the
 * pictures of the screens before it.
 */
package com.fenleria.beddesigns;

import static com.fenleria.beddesigns.Screens.click;
import static com.fenleria.beddesigns.Screens.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * Starts the app from its launcher entry, as Android does, and goes from the home screen to the
 * grid and a photo. Each screen's name is printed and its picture saved to target/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Activity show(Intent intent) throws Exception {
        Activity activity = Screens.start(intent);
        String name = activity.getClass().getSimpleName();
        System.out.println("Showing " + name);
        View screen = activity.getWindow().getDecorView();
        // Uses the size the window was laid out to; a zero width or height makes createBitmap
        // throw IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    @Test
    public void launcherOpensHomeWhichLeadsToGridAndPhoto() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity home = show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        assertEquals(MainActivity.class, home.getClass());

        click(home.findViewById(R.id.btnFavorites));
        // The favourites intent is only checked, not started; nextStarted pops it, so the next
        // call sees the grid's intent.
        assertEquals(FavoriteActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home.findViewById(R.id.btnAllPhotos));
        Activity grid = show(nextStarted(home));
        assertEquals(PhotoGridActivity.class, grid.getClass());
        RecyclerView cells = grid.findViewById(R.id.recycleView);
        // The full grid lists every bundled photo, 106 cells in all.
        assertEquals(106, cells.getAdapter().getItemCount());

        click(cells.getChildAt(3));
        PhotoActivity photo = (PhotoActivity) show(nextStarted(grid));
        // In the full grid, cell 3 maps straight to index 3, unlike the favourites grid, which
        // maps cells through favoriteIndexes.
        assertEquals(3, photo.index);
    }
}
