/*
 * Shows the home layout and binds its two buttons through ButterKnife's @OnClick. Each button
 * starts its screen by class and then finishes home.
 */
package com.fenleria.beddesigns;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenleria.ui.BaseActivity;

/** Home screen: leads to all photos and to the favourites. */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, because the binding finds the buttons in the layout just
        // set.
        ButterKnife.bind(this);
    }

    // Both screens open MainActivity again on back, so this one finishes.
    @OnClick(R.id.btnAllPhotos)
    void openAllPhotos() {
        startActivity(new Intent(this, PhotoGridActivity.class));
        finish();
    }

    @OnClick(R.id.btnFavorites)
    void openFavorites() {
        startActivity(new Intent(this, FavoriteActivity.class));
        finish();
    }
}
