/*
 * Shows a two-column grid of bundled drawable photos and opens PhotoActivity with the tapped grid
 * position as the "index" extra. When the device is online, onCreate loads an AdMob interstitial
 * and an adaptive AdMob banner, and it starts a timer. When the timer finishes it raises the
 * shared Utils.isSecond flag, and the next tap consumes that flag to show an interstitial before
 * the photo opens. A failed AdMob load falls back to a Facebook Audience Network interstitial or
 * banner. When an AdMob interstitial is shown, navigation is deferred to its dismissal callback,
 * which reads adNo and adPosition.
 */
package com.fenleria.beddesigns;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fenleria.adapter.PhotoAdapter;
import com.fenleria.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class PhotoGridActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Holds drawable resource ids in grid order. It is filled only by fillImage, which appends to
     * it instead of replacing its contents.
     */
    ArrayList<Integer> imageArrayList = new ArrayList<>();
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * adNo chooses the screen opened after the AdMob interstitial closes. Any value other than 1
     * or 2 opens the tapped photo, at adPosition.
     */
    int adNo;
    /**
     * Set by showInterstitial just before the AdMob interstitial is shown, so that the dismissal
     * callback can open the photo that was tapped.
     */
    int adPosition;
    /**
     * Created in loadAds, and loaded only after the AdMob interstitial fails to load. It stays
     * null when the activity starts offline.
     */
    private InterstitialAd fbInterstitialAd;
    /**
     * Non-null only between a successful AdMob load and the ad's dismissal. showInterstitial
     * checks it to decide whether the AdMob ad can be shown.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    AdView adView;
    CountDownTimer timer;
    RelativeLayout mAdView;
    RelativeLayout adaptiveMain;
    TextView adSpace;
    RelativeLayout rel_adview;
    RelativeLayout rel_ads;
    SharedPreferences mPrefs;
    com.facebook.ads.AdView fb_adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_grid);
        ButterKnife.bind(this);

        // The completion listener is empty, and the code below issues ad requests without waiting
        // for initialization to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Devices whose ids are listed here receive test ads instead of live ones. The setting
        // applies to every AdMob request made after setRequestConfiguration.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(
                        "79652BE60807C199741FB1F858E7C07F",
                        "9B8CDF7E7928C21711F4F3775D9FB5A9",
                        "078628E13BF0D9D4989589AEDAD65BEA",
                        "65FFD04F2AD6BAC1BCAD783FEE21A965",
                        "72184699CAD75FAC790CE373E5EED4",
                        "13998991AAB51D552FF7560E92725CF"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        setContent();

        // All ad loading and the timer are skipped when offline. In that case the banner area and
        // its placeholder are hidden, so no empty space is left above or below the grid.
        if (isOnline()) {
            loadAds();
        }
        else{
            adaptiveMain = findViewById(R.id.adaptiveMain);
            adSpace = findViewById(R.id.adSpace);
            adSpace.setVisibility(View.GONE);
            adaptiveMain.setVisibility(View.GONE);
        }

        mPrefs = getSharedPreferences("myPref", MODE_PRIVATE);
    }

    private void setContent() {
        // Two columns, so the grid position counts row by row: position 3 is the second cell of
        // the second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter receives this activity and the freshly filled list, with an empty list as
        // its third argument.
        recyclerView.setAdapter(new PhotoAdapter(PhotoGridActivity.this, fillImage(), new ArrayList<>()));
        tvTitle.setText(R.string.all_photos);
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position is passed on unchanged. Position 0 corresponds to R.drawable.a01.
        showInterstitial(position);
    }

    /**
     * Appends the 106 drawables a01 through a106 in order and returns the same list instance. Each
     * call adds another 106 entries, so calling it twice would show every photo twice.
     */
    public ArrayList<Integer> fillImage() {
        imageArrayList.add(R.drawable.a01);
        imageArrayList.add(R.drawable.a02);
        imageArrayList.add(R.drawable.a03);
        imageArrayList.add(R.drawable.a04);
        imageArrayList.add(R.drawable.a05);
        imageArrayList.add(R.drawable.a06);
        imageArrayList.add(R.drawable.a07);
        imageArrayList.add(R.drawable.a08);
        imageArrayList.add(R.drawable.a09);
        imageArrayList.add(R.drawable.a10);
        imageArrayList.add(R.drawable.a11);
        imageArrayList.add(R.drawable.a12);
        imageArrayList.add(R.drawable.a13);
        imageArrayList.add(R.drawable.a14);
        imageArrayList.add(R.drawable.a15);
        imageArrayList.add(R.drawable.a16);
        imageArrayList.add(R.drawable.a17);
        imageArrayList.add(R.drawable.a18);
        imageArrayList.add(R.drawable.a19);
        imageArrayList.add(R.drawable.a20);
        imageArrayList.add(R.drawable.a21);
        imageArrayList.add(R.drawable.a22);
        imageArrayList.add(R.drawable.a23);
        imageArrayList.add(R.drawable.a24);
        imageArrayList.add(R.drawable.a25);
        imageArrayList.add(R.drawable.a26);
        imageArrayList.add(R.drawable.a27);
        imageArrayList.add(R.drawable.a28);
        imageArrayList.add(R.drawable.a29);
        imageArrayList.add(R.drawable.a30);
        imageArrayList.add(R.drawable.a31);
        imageArrayList.add(R.drawable.a32);
        imageArrayList.add(R.drawable.a33);
        imageArrayList.add(R.drawable.a34);
        imageArrayList.add(R.drawable.a35);
        imageArrayList.add(R.drawable.a36);
        imageArrayList.add(R.drawable.a37);
        imageArrayList.add(R.drawable.a38);
        imageArrayList.add(R.drawable.a39);
        imageArrayList.add(R.drawable.a40);
        imageArrayList.add(R.drawable.a41);
        imageArrayList.add(R.drawable.a42);
        imageArrayList.add(R.drawable.a43);
        imageArrayList.add(R.drawable.a44);
        imageArrayList.add(R.drawable.a45);
        imageArrayList.add(R.drawable.a46);
        imageArrayList.add(R.drawable.a47);
        imageArrayList.add(R.drawable.a48);
        imageArrayList.add(R.drawable.a49);
        imageArrayList.add(R.drawable.a50);
        imageArrayList.add(R.drawable.a51);
        imageArrayList.add(R.drawable.a52);
        imageArrayList.add(R.drawable.a53);
        imageArrayList.add(R.drawable.a54);
        imageArrayList.add(R.drawable.a55);
        imageArrayList.add(R.drawable.a56);
        imageArrayList.add(R.drawable.a57);
        imageArrayList.add(R.drawable.a58);
        imageArrayList.add(R.drawable.a59);
        imageArrayList.add(R.drawable.a60);
        imageArrayList.add(R.drawable.a61);
        imageArrayList.add(R.drawable.a62);
        imageArrayList.add(R.drawable.a63);
        imageArrayList.add(R.drawable.a64);
        imageArrayList.add(R.drawable.a65);
        imageArrayList.add(R.drawable.a66);
        imageArrayList.add(R.drawable.a67);
        imageArrayList.add(R.drawable.a68);
        imageArrayList.add(R.drawable.a69);
        imageArrayList.add(R.drawable.a70);
        imageArrayList.add(R.drawable.a71);
        imageArrayList.add(R.drawable.a72);
        imageArrayList.add(R.drawable.a73);
        imageArrayList.add(R.drawable.a74);
        imageArrayList.add(R.drawable.a75);
        imageArrayList.add(R.drawable.a76);
        imageArrayList.add(R.drawable.a77);
        imageArrayList.add(R.drawable.a78);
        imageArrayList.add(R.drawable.a79);
        imageArrayList.add(R.drawable.a80);
        imageArrayList.add(R.drawable.a81);
        imageArrayList.add(R.drawable.a82);
        imageArrayList.add(R.drawable.a83);
        imageArrayList.add(R.drawable.a84);
        imageArrayList.add(R.drawable.a85);
        imageArrayList.add(R.drawable.a86);
        imageArrayList.add(R.drawable.a87);
        imageArrayList.add(R.drawable.a88);
        imageArrayList.add(R.drawable.a89);
        imageArrayList.add(R.drawable.a90);
        imageArrayList.add(R.drawable.a91);
        imageArrayList.add(R.drawable.a92);
        imageArrayList.add(R.drawable.a93);
        imageArrayList.add(R.drawable.a94);
        imageArrayList.add(R.drawable.a95);
        imageArrayList.add(R.drawable.a96);
        imageArrayList.add(R.drawable.a97);
        imageArrayList.add(R.drawable.a98);
        imageArrayList.add(R.drawable.a99);
        imageArrayList.add(R.drawable.a100);
        imageArrayList.add(R.drawable.a101);
        imageArrayList.add(R.drawable.a102);
        imageArrayList.add(R.drawable.a103);
        imageArrayList.add(R.drawable.a104);
        imageArrayList.add(R.drawable.a105);
        imageArrayList.add(R.drawable.a106);
        return imageArrayList;
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network. Otherwise it reports whether that network
        // is connected or is connecting, so a link that is still coming up also counts as online.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous. The interstitialAd field stays null until onAdLoaded runs, so a
        // tap before then falls through to the Facebook path in showInterstitial.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,getString(R.string.interstial_id_screen_Share), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The reference is cleared because an AdMob interstitial can be
                                // shown only once. No new one is requested here, so later taps use
                                // the Facebook fallback or go straight to the photo.
                                interstitialAd = null;
                                // In these first two branches this activity is not finished, so it
                                // stays on the back stack beneath the new screen.
                                if (adNo == 1) {
                                    Intent intent = new Intent(PhotoGridActivity.this, PhotoGridActivity.class);
                                    startActivity(intent);
                                }
                                else if (adNo == 2) {
                                    Intent intent = new Intent(PhotoGridActivity.this, FavoriteActivity.class);
                                    startActivity(intent);
                                }
                                else {
                                    Intent intent = new Intent(PhotoGridActivity.this, PhotoActivity.class);
                                    intent.putExtra("index", adPosition);
                                    startActivity(intent);
                                    finish();
                                }
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        // Falls back to loading the Facebook interstitial, which showInterstitial
                        // shows once its isAdLoaded reports true.
                        fbInterstitialAd.loadAd();
                    }
                });

        rel_adview = findViewById(R.id.rel_adview);
        rel_ads = findViewById(R.id.rAd);

        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitialAd_id));

        // The banner view is created in code and placed inside the layout's ad container,
        // replacing anything already in it.
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.banner_id_screen_2));
        adaptiveMain = findViewById(R.id.adaptiveMain);
        adSpace = findViewById(R.id.adSpace);
        mAdView = findViewById(R.id.adView);
        mAdView.removeAllViews();
        mAdView.addView(adView);
        // The banner is sized and requested here, and the listener is attached after this call.
        // Results arrive later through that listener.
        loadBanner();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // On failure the placeholder and the AdMob containers are hidden. A Facebook 50dp
                // banner is then created inside rel_ads and shown only if it loads.
                adSpace.setVisibility(View.GONE);
                mAdView.setVisibility(View.GONE);
                adaptiveMain.setVisibility(View.GONE);

                com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        rel_ads.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        rel_ads.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };

                fb_adView = new com.facebook.ads.AdView(PhotoGridActivity.this, getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
                rel_ads.addView(fb_adView);
                fb_adView.loadAd(fb_adView.buildLoadAdConfig().withAdListener(adListener).build());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The placeholder text is hidden and the banner container is made visible once the
                // banner has content.
                adSpace.setVisibility(View.GONE);
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });

        // After Utils.adTime milliseconds, onFinish raises Utils.isSecond. The next qualifying tap
        // shows an interstitial and clears the flag. The timer runs once and is not restarted in
        // this class.
        timer = new CountDownTimer(Utils.adTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Utils.isSecond = true;
            }
        }.start();
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Get the adaptive ad size.
       com.google.android.gms.ads.AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /** Determine the adaptive ad size based on the ad container width. */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // In onCreate the container has usually not been laid out yet, so its width reads 0 and
        // the fallback below is used.
        float adWidthPixels = mAdView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent pixels. For example, 1080 px at density 2.75
        // gives 392.7, which the int cast truncates to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed after it resumes. The null
        // check covers offline starts, where adView is never created.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // The AdMob banner is only dereferenced here, while both Facebook ads are destroyed.
        if (adView != null) {
            adView = null;
            mAdView = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (fb_adView != null) {
            fb_adView.destroy();
        }
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Goes to MainActivity and finishes this screen, instead of returning to whatever activity
        // started it.
        startActivity(new Intent(PhotoGridActivity.this, MainActivity.class));
        finish();
    }

    @OnClick(R.id.ivBack)
    void onBackClicked() {
        onBackPressed();
    }

    protected void showInterstitial(int position) {
        if (isOnline()) {
            // Each display chance consumes the flag before any ad is shown. A tap that cannot show
            // any ad still uses up the chance, and the photo opens directly.
            if (Utils.isSecond) {
                Utils.isSecond = false;
                if (interstitialAd != null) {
                    // When an ad is shown, this method does not open PhotoActivity itself. The
                    // dismissal callback opens it at the kept position.
                    adPosition = position;
                    interstitialAd.show(PhotoGridActivity.this);
                } else {
                    try {
                        // The photo opens directly when the Facebook ad is missing, not yet
                        // loaded, or invalidated.
                        if (fbInterstitialAd == null || !fbInterstitialAd.isAdLoaded()) {
                            Intent i = new Intent(this, PhotoActivity.class);
                            i.putExtra("index", position);
                            startActivity(i);
                            finish();
                        } else if (fbInterstitialAd.isAdInvalidated()) {
                            Intent i = new Intent(this, PhotoActivity.class);
                            i.putExtra("index", position);
                            startActivity(i);
                            finish();
                        } else {
                            // This branch shows the Facebook ad and starts no activity itself.
                            fbInterstitialAd.show();
                        }
                    } catch (Exception e) {
                        // Any exception from the Facebook checks or navigation is only logged. The
                        // tap then does nothing visible.
                        e.printStackTrace();
                    }
                }
            } else {
                // Before the timer has finished, and in the offline branch below, the tapped photo
                // opens immediately and this grid activity is finished.
                Intent i = new Intent(this, PhotoActivity.class);
                i.putExtra("index", position);
                startActivity(i);
                finish();
            }
        } else {
            Intent i = new Intent(this, PhotoActivity.class);
            i.putExtra("index", position);
            startActivity(i);
            finish();
        }
    }
}
