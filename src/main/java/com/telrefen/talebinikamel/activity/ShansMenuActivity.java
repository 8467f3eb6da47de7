/*
 * Shows a menu of twelve images with text labels and opens ShansActivity for whichever image is
 * tapped. onCreate wires the ad views, then fills listData from the inherited db, then calls
 * initView and onClick in that order. initView looks up the twelve image and label views, applies
 * the font and starts each image's scale-in animation. onClick attaches a listener to each image
 * that sends one listData entry, picked by a fixed index, to ShansActivity. The two AppBrain
 * overrides show or hide the ad-type layout alongside the base class behaviour.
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
import com.telrefen.talebinikamel.model.Shans;

import java.util.ArrayList;
import java.util.List;

public class ShansMenuActivity extends BaseActivity {

    /**
     * Assigned in initView and read by onClick, so initView has to run first or the listeners
     * would be attached to null views.
     */
    ImageView farImage, dayImage, bahmanImage, esfandImage, orImage,
            khordadImage, tirImage, mordadImage, shahrivarImage, mehrImage, abanImage,
            azarImage;
    TextView farLabel, bahmanLabel, esfandLabel, tirLabel, orLabel,
            khordadLabel, mordadLabel, shahrivarLabel, mehrLabel, abanLabel,
            azarLabel, dayLabel;
    /**
     * Holds the Shans rows from db.getAllShans(); onClick reads indices 0 to 11 from it, so it
     * must hold at least twelve entries.
     */
    private List<Shans> listData;

    /**
     * Shown or hidden by showAppBrainAdButton and hideAppBrainAdButton, so it is looked up before
     * any ad setup can call them.
     */
    LinearLayout mLayout_ad_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // Assigned before setupBannerAd and checkSplashAd run, in case either leads to the
        // AppBrain show or hide overrides that use this field.
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();

        listData = new ArrayList<>();
        App.setStatusBarTranslucent(true, this);
        //start splash ads
        ImageView ads = findViewById(R.id.ads);
        ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSplashAd();
            }
        });


        db.checkDB();
        listData = db.getAllShans();

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Sets a fixed header text in App.font2; the twelve labels use a separate font loaded in
        // initView.
        TextView header = findViewById(R.id.header);
        header.setText("طالع بینی شانس");
        header.setTypeface(App.font2);

        initView();
        onClick();
    }

    /**
     * Looks up each view field, styles the labels and starts the animations; onClick depends on
     * these fields being set.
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



        // Loads "font.ttf" from the app's assets once and shares the same Typeface across all
        // twelve labels.
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");

        farLabel.setTypeface(font);
        orLabel.setTypeface(font);
        khordadLabel.setTypeface(font);
        mordadLabel.setTypeface(font);
        shahrivarLabel.setTypeface(font);
        mehrLabel.setTypeface(font);
        abanLabel.setTypeface(font);
        azarLabel.setTypeface(font);
        dayLabel.setTypeface(font);
        bahmanLabel.setTypeface(font);
        esfandLabel.setTypeface(font);
        tirLabel.setTypeface(font);


        // The images are animated in two groups of six, but every animation starts right away, so
        // all twelve appear to grow together.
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
     * Scales the image from 0 to full size over 1000 ms; the Runnable posted after 750 ms has an
     * empty body, so only the scale animation has a visible effect.
     */
    protected void animateParallel(ImageView image) {
        ViewAnimator.animate(image).scale(0, 1).duration(1000).start();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 750);

    }

    /**
     * Each listener sends the matching Shans under the "position" key, in this order: far 0, or 1,
     * khordad 2, tir 3, mordad 4, shahrivar 5, mehr 6, aban 7, azar 8, day 9, bahman 10, esfand
     * 11. For example, tapping tirImage sends listData.get(3). If the list has fewer entries, get
     * throws IndexOutOfBoundsException when that image is tapped.
     */
    public void onClick(){

        farImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ShansActivity.class);
                // Passes the whole Shans object as an extra, so Shans must be Serializable or
                // Parcelable for this putExtra overload to compile.
                i.putExtra("position", listData.get(0));
                startActivity(i);
            }
        });

        orImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ShansActivity.class);
                i.putExtra("position", listData.get(1));
                startActivity(i);
            }
        });

        khordadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ShansActivity.class);
                i.putExtra("position", listData.get(2));
                startActivity(i);
            }
        });

        tirImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ShansActivity.class);
                i.putExtra("position", listData.get(3));
                startActivity(i);
            }
        });

        mordadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ShansActivity.class);
                i.putExtra("position", listData.get(4));
                startActivity(i);
            }
        });

        shahrivarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ShansActivity.class);
                i.putExtra("position", listData.get(5));
                startActivity(i);
            }
        });

        mehrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ShansActivity.class);
                i.putExtra("position", listData.get(6));
                startActivity(i);
            }
        });

        abanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ShansActivity.class);
                i.putExtra("position", listData.get(7));
                startActivity(i);
            }
        });

        azarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ShansActivity.class);
                i.putExtra("position", listData.get(8));
                startActivity(i);
            }
        });

        dayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ShansActivity.class);
                i.putExtra("position", listData.get(9));
                startActivity(i);
            }
        });

        bahmanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ShansActivity.class);
                i.putExtra("position", listData.get(10));
                startActivity(i);
            }
        });

        esfandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ShansActivity.class);
                i.putExtra("position", listData.get(11));
                startActivity(i);
            }
        });

    }

    /**
     * Checks IS_GOOGLE_ADMOB first, so AdMob wins if both flags are true; if neither is true, no
     * banner is loaded into layout_banner.
     */
    private void setupBannerAd() {
        RelativeLayout layout = findViewById(R.id.layout_banner);
        if (Constants.IS_GOOGLE_ADMOB) {
            setAdmobBanner(layout, this);
        } else if (Constants.IS_GOOGLE_APPBRAIN) {
            setAppBrainBanner(this, layout);
        }
    }

    /**
     * Keeps the base class behaviour and also shows the ad-type layout.
     */
    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the base class behaviour and also removes the ad-type layout with GONE, so it no
     * longer takes any space.
     */
    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }

}
