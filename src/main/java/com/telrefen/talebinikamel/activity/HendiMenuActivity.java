/*
 * Builds the month-picker menu. onCreate sets up banner and splash ads, styles the header, and
 * then binds, animates and wires the tiles. Each tile's listener launches HendiActivity with a
 * fixed index from 0 to 11, and HendiActivity adds one before picking a month name. Because of
 * that, tile order and index must stay aligned with its selectMonth. Banner placement and AppBrain
 * button handling repeat the pattern of the month screen.
 */
package com.telrefen.talebinikamel.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.florent37.viewanimator.ViewAnimator;
import com.telrefen.talebinikamel.App;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.Utilities.Constants;

/**
 * Grid of twelve month tiles. Tapping a tile opens HendiActivity with that tile's 0-based index
 * under "position".
 */
public class HendiMenuActivity extends BaseActivity {
    /**
     * Tile images, bound in initView and given click listeners in onClick(); the labels below are
     * only styled with the asset font.
     */
    ImageView farImage, orImage, khordadImage, tirImage, mordadImage, shahrivarImage, mehrImage,
            abanImage, azarImage, dayImage, bahmanImage, esfandImage;
    TextView farLabel, orLabel, khordadLabel, mordadLabel, shahrivarLabel, mehrLabel, abanLabel,
            azarLabel, dayLabel, bahmanLabel, esfandLabel, tirLabel;
    /**
     * Shown or hidden along with the base class's AppBrain button.
     */
    LinearLayout mLayout_ad_type;
    private String[] listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_shamsi);

        // Looked up before setupBannerAd and checkSplashAd, so showAppBrainAdButton and
        // hideAppBrainAdButton find it set if either runs during that setup.
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();

        if (isCurrentLanguageIsLocal(this)) {
            this.listData = App.mahh;
        } else {
            this.listData = App.enmahh;
        }

        App.setStatusBarTranslucent(true, this);

        // The back arrow goes through onBackPressed, the same path as the system back key.
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView header = findViewById(R.id.header);
        header.setText(getString(R.string.indian));
        header.setTypeface(App.font2);
        // initView() must run before onClick(), which dereferences the tile images and would
        // otherwise hit null fields.
        initView();
        onClick();

    }

    /**
     * The tile images are bound in layout order, from far through esfand.
     */
    public void initView() {
        farImage = findViewById(R.id.far);
        orImage = findViewById(R.id.or);
        khordadImage = findViewById(R.id.khordad);
        tirImage = findViewById(R.id.tir);
        mordadImage = findViewById(R.id.mordad);
        shahrivarImage = findViewById(R.id.shahrivar);
        mehrImage = findViewById(R.id.mehr);
        abanImage = findViewById(R.id.aban);
        azarImage = findViewById(R.id.azar);
        dayImage = findViewById(R.id.day);
        bahmanImage = findViewById(R.id.bahman);
        esfandImage = findViewById(R.id.esfand);

        farLabel = findViewById(R.id.farT);
        orLabel = findViewById(R.id.orT);
        khordadLabel = findViewById(R.id.khordadT);
        mordadLabel = findViewById(R.id.mordadT);
        shahrivarLabel = findViewById(R.id.shahrivarT);
        mehrLabel = findViewById(R.id.mehrT);
        abanLabel = findViewById(R.id.abanT);
        azarLabel = findViewById(R.id.azarT);
        dayLabel = findViewById(R.id.dayT);
        bahmanLabel = findViewById(R.id.bahmanT);
        esfandLabel = findViewById(R.id.esfandT);
        tirLabel = findViewById(R.id.tirT);

        // Loaded once and shared by all twelve labels; Typeface.createFromAsset throws at runtime
        // if font.ttf is not among the app's assets.
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        farLabel.setTypeface(typeface);
        orLabel.setTypeface(typeface);
        khordadLabel.setTypeface(typeface);
        mordadLabel.setTypeface(typeface);
        shahrivarLabel.setTypeface(typeface);
        mehrLabel.setTypeface(typeface);
        abanLabel.setTypeface(typeface);
        azarLabel.setTypeface(typeface);
        dayLabel.setTypeface(typeface);
        bahmanLabel.setTypeface(typeface);
        esfandLabel.setTypeface(typeface);
        tirLabel.setTypeface(typeface);

        // Every tile starts its scale-in during this same pass, so the call order here does not
        // change the timing and all twelve grow together.
        animateParallel(farImage);
        animateParallel(khordadImage);
        animateParallel(mordadImage);
        animateParallel(mehrImage);
        animateParallel(azarImage);
        animateParallel(bahmanImage);
        animateParallel(orImage);
        animateParallel(tirImage);
        animateParallel(shahrivarImage);
        animateParallel(abanImage);
        animateParallel(dayImage);
        animateParallel(esfandImage);
    }

    /**
     * Scales the image from zero to full size over 1000 ms; ViewAnimator starts the animation at
     * once and returns without waiting for it to finish.
     */
    protected void animateParallel(ImageView image) {
        ViewAnimator.animate(image).scale(0, 1.f).duration(1000).start();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 750);
    }

    /**
     * Gives each tile a listener that opens HendiActivity with that tile's index, following the
     * same far-to-esfand order in which initView binds the images.
     */
    public void onClick() {

        farImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built on the application context but started from this activity,
                // so it opens in the current task without extra flags.
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                // Index 0 reaches selectMonth as 1, which gives the april header.
                i.putExtra("position", 0);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        orImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 1);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        khordadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 2);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        tirImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 3);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        mordadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 4);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        shahrivarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 5);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        mehrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                // Example: mehr sends 6, which HendiActivity turns into selectMonth(7), and the
                // header shows october.
                i.putExtra("position", 6);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        abanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 7);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        azarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 8);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        dayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 9);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        bahmanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 10);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        esfandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                // The last index, 11, becomes 12 in HendiActivity and lands in selectMonth's final
                // else, which gives march.
                i.putExtra("position", 11);
                HendiMenuActivity.this.startActivity(i);
            }
        });
    }


    /**
     * Same choice as the month screen: AdMob first, AppBrain only when AdMob is off, and nothing
     * when both flags are false.
     */
    private void setupBannerAd() {

        RelativeLayout bannerAdContainer = findViewById(R.id.layout_banner);

        if (Constants.IS_GOOGLE_ADMOB) {

            setAdmobBanner(bannerAdContainer, this);

        } else if (Constants.IS_GOOGLE_APPBRAIN) {

            setAppBrainBanner(this, bannerAdContainer);

        }

    }

    /**
     * Calls the base behaviour before revealing the ad-type layout.
     */
    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the ad-type layout after the base class hides its button.
     */
    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }

}
