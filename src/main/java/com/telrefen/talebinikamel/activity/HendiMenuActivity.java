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
    ImageView m1, m2, m3, m4, m5, m6, m7, m8, m9, m10, m11, m12;
    TextView mm1, mm2, mm3, mm4, mm5, mm6, mm7, mm8, mm9, mm10, mm11, mm12;
    LinearLayout mLayout_ad_type;
    private String[] listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_shamsi);

        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();

        // The month list follows the current language. Whichever array is chosen must have at
        // least 12 entries, or tapping the later tiles throws ArrayIndexOutOfBoundsException.
        if (isCurrentLanguageIsLocal(this)) {
            this.listData = App.mahh;
        } else {
            this.listData = App.enmahh;
        }

        // This runs after setupBannerAd() and checkSplashAd(), so the status bar change applies to
        // a window whose content is already set.
        App.setStatusBarTranslucent(true, this);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView Header = findViewById(R.id.header);
        Header.setText(getString(R.string.indian));
        Header.setTypeface(App.font2);
        // initView() must run before onClick(), which dereferences m1..m12 and would otherwise hit
        // null fields.
        initView();
        onClick();

    }

    /**
     * The tile images m1..m12 are bound in layout order, from far through esfand. The labels are
     * not bound in the same order: mm4 is mordadT and mm12 is tirT.
     */
    public void initView() {
        m1 = findViewById(R.id.far);
        m2 = findViewById(R.id.or);
        m3 = findViewById(R.id.khordad);
        m4 = findViewById(R.id.tir);
        m5 = findViewById(R.id.mordad);
        m6 = findViewById(R.id.shahrivar);
        m7 = findViewById(R.id.mehr);
        m8 = findViewById(R.id.aban);
        m9 = findViewById(R.id.azar);
        m10 = findViewById(R.id.day);
        m11 = findViewById(R.id.bahman);
        m12 = findViewById(R.id.esfand);

        mm1 = findViewById(R.id.farT);
        mm2 = findViewById(R.id.orT);
        mm3 = findViewById(R.id.khordadT);
        mm4 = findViewById(R.id.mordadT);
        mm5 = findViewById(R.id.shahrivarT);
        mm6 = findViewById(R.id.mehrT);
        mm7 = findViewById(R.id.abanT);
        mm8 = findViewById(R.id.azarT);
        mm9 = findViewById(R.id.dayT);
        mm10 = findViewById(R.id.bahmanT);
        mm11 = findViewById(R.id.esfandT);
        mm12 = findViewById(R.id.tirT);

        // The font is loaded once and shared by all twelve labels. Typeface.createFromAsset throws
        // if font.ttf is missing from assets, which would stop this screen from opening.
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        mm1.setTypeface(typeface);
        mm2.setTypeface(typeface);
        mm3.setTypeface(typeface);
        mm4.setTypeface(typeface);
        mm5.setTypeface(typeface);
        mm6.setTypeface(typeface);
        mm7.setTypeface(typeface);
        mm8.setTypeface(typeface);
        mm9.setTypeface(typeface);
        mm10.setTypeface(typeface);
        mm11.setTypeface(typeface);
        mm12.setTypeface(typeface);

        // Each call starts its animation right away, so all tiles grow together. The odd-then-even
        // order only changes the order in which the animations are started, not their timing.
        animateParallel(m1);
        animateParallel(m3);
        animateParallel(m5);
        animateParallel(m7);
        animateParallel(m9);
        animateParallel(m11);
        animateParallel(m2);
        animateParallel(m4);
        animateParallel(m6);
        animateParallel(m8);
        animateParallel(m10);
        animateParallel(m12);
    }

    /**
     * Scales the view from 0 to full size over 1000 ms on its own animator, so calling this again
     * on the same view restarts the growth from 0.
     */
    protected void animateParallel(ImageView childAt) {
        (ViewAnimator.animate(childAt).scale(0, 1.f)).duration(1000).start();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 750);
    }

    public void onClick() {

        m1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built with the application context but started from this activity,
                // so the new screen joins this activity's task.
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 0);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        m2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 1);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        m3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 2);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        m4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 3);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        m5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 4);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        m6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 5);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        m7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 6);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        m8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 7);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        m9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 8);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        m10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 9);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        m11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 10);
                HendiMenuActivity.this.startActivity(i);
            }
        });
        m12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HendiMenuActivity.this.getApplicationContext(), HendiActivity.class);
                i.putExtra("position", 11);
                HendiMenuActivity.this.startActivity(i);
            }
        });
    }


    /**
     * This has the same ad selection as in HendiActivity: AdMob first, then AppBrain, otherwise no
     * banner.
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
     * mLayout_ad_type is assigned in onCreate before the banner is set up, so this callback may
     * arrive during that setup.
     */
    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }

}
