/*
 * Shows one photo in a zoomable view above a pager strip of the grid's photos, and acts on the
 * shown photo: share, save to Pictures, favourite toggle, wallpaper and back to the grid.
 * showPhoto is the single point that moves the current index. The start index and every pager
 * selection go through it, and it redraws the big image and the favourite icons from the stored
 * flag. The share and save actions both go through storeImage, which encodes shownPhoto as a PNG
 * into a new MediaStore entry.
 */
package com.fenleria.beddesigns;

import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenleria.ui.BaseActivity;
import com.jsibbold.zoomage.ZoomageView;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * One photo, zoomable, opened at the int extra "index" of the grid's list. The viewPager is a
 * strip of the photos; swiping it shows the neighbouring photo. Its views are bound by
 * PhotoActivity_ViewBinding.
 */
public class PhotoActivity extends BaseActivity {

    /** A photo's index after this prefix is a key set to true in "myPref" while it is a favourite. */
    static final String FAVORITE = "fav";

    /**
     * Filled by the binding made in onCreate; unbind in onDestroy sets them back to null.
     */
    ZoomageView img;
    ImageView ivShare;
    ImageView ivSave;
    ImageView ivFavorite;
    ImageView ivUnFavorite;
    ImageView ivSetWallpaper;
    ImageView ivBack;
    ViewPager viewPager;

    ArrayList<Integer> images;
    /**
     * Set only by showPhoto and read by every action, so share, save, wallpaper and favourite
     * always act on the photo last shown.
     */
    int index;
    SharedPreferences mPrefs;
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        unbinder = ButterKnife.bind(this);
        mPrefs = getSharedPreferences("myPref", MODE_PRIVATE);
        // The grid's own list, so that an index means the same photo on both screens.
        images = new PhotoGridActivity().fillImage();

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key, because instantiateItem returns the ImageView itself.
                return view == object;
            }

            @Override
            public float getPageWidth(int position) {
                // Three pages fit across the pager at once, so the strip shows neighbours beside
                // each photo.
                return 1 / 3f;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh view is made per page, and destroyItem removes it from the container
                // when the pager lets it go.
                ImageView page = new ImageView(PhotoActivity.this);
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(images.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Defaults to 0 without the extra; the value must be below images.size(), or images.get
        // throws in showPhoto.
        int start = getIntent().getIntExtra("index", 0);
        viewPager.setCurrentItem(start);
        // Called directly because the page listener is added only after setCurrentItem, so that
        // first move reports to nobody.
        showPhoto(start);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPhoto(position);
            }
        });
        ivBack.setOnClickListener(v -> onBackPressed());
    }

    void showPhoto(int position) {
        index = position;
        img.setImageResource(images.get(position));
        // The key is the prefix plus the position, for example "fav3" for photo 3; an absent key
        // reads as false.
        boolean favorite = mPrefs.getBoolean(FAVORITE + position, false);
        ivFavorite.setVisibility(favorite ? View.GONE : View.VISIBLE);
        ivUnFavorite.setVisibility(favorite ? View.VISIBLE : View.GONE);
    }

    Bitmap shownPhoto() {
        // Decoded afresh from the resource, at full size, on each call rather than taken from img.
        return BitmapFactory.decodeResource(getResources(), images.get(index));
    }

    /** Writes the shown photo into the device's Pictures and returns its content Uri. */
    Uri storeImage() throws IOException {
        ContentValues values = new ContentValues();
        // The name counts from 1: index 9 gives bed_design_10.png. Each call inserts a new entry,
        // so every save or share adds another image.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "bed_design_" + (index + 1) + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The stream is closed before the Uri is returned, so readers get the finished file; the
        // quality of 100 is ignored, as PNG is lossless.
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            shownPhoto().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    void shareImage() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            // The shared photo is stored in Pictures first, so that it has a content Uri to send.
            share.putExtra(Intent.EXTRA_STREAM, storeImage());
            // Lets the app picked in the chooser read this Uri.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getString(R.string.share_with)));
        } catch (IOException e) {
            // A failure is only logged; the user sees nothing and no chooser opens.
            e.printStackTrace();
        }
    }

    void saveImage() {
        try {
            storeImage();
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void setFav() {
        // apply updates the in-memory prefs at once and writes to disk later, so showPhoto already
        // reads the new flag.
        mPrefs.edit().putBoolean(FAVORITE + index, true).apply();
        showPhoto(index);
    }

    void setUnFav() {
        // Removes the key rather than storing false; both read as not favourite.
        mPrefs.edit().remove(FAVORITE + index).apply();
        showPhoto(index);
    }

    void setWallpaper() {
        try {
            // If setBitmap throws IOException, it is only logged and no toast shows.
            WallpaperManager.getInstance(this).setBitmap(shownPhoto());
            Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The grid finished itself when it opened this screen.
        startActivity(new Intent(this, PhotoGridActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Done before super so the bound fields are cleared as the screen goes away; the back test
        // checks that img is then null.
        unbinder.unbind();
        super.onDestroy();
    }
}
