/*
 * Reuses the grid screen but gives it an adapter holding only the photos whose favourite flag is
 * set. favoriteIndexes is kept in step with that adapter, so a tapped cell maps back to the
 * photo's place in the full list. For example, with favourites 9 and 2, the loop reaches 2 first:
 * the cells show photos [2, 9], and a tap on cell 1 shows photo 9.
 */
package com.fenleria.beddesigns;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenleria.adapter.PhotoAdapter;

import java.util.ArrayList;

/** The grid of PhotoGridActivity, holding only the photos marked favourite in PhotoActivity. */
public class FavoriteActivity extends PhotoGridActivity {

    /** Each cell's photo as an index into the full list. */
    ArrayList<Integer> favoriteIndexes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Integer> favoriteImages = new ArrayList<>();
        for (int i = 0; i < imageArrayList.size(); i++) {
            if (mPrefs.getBoolean(PhotoActivity.FAVORITE + i, false)) {
                favoriteIndexes.add(i);
                favoriteImages.add(imageArrayList.get(i));
            }
        }
        recyclerView.setAdapter(new PhotoAdapter(this, favoriteImages, new ArrayList<>()));
        tvTitle.setText(R.string.favorites);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showInterstitial(favoriteIndexes.get(position));
    }
}
