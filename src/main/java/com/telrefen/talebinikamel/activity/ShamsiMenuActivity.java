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
import com.telrefen.talebinikamel.model.Shamsi;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of twelve Shamsi month icons. Each icon opens ShamsiActivity with the matching row from the
 * database.
 */
public class ShamsiMenuActivity extends BaseActivity {


    ImageView m1, m2, m3, m4, m5, m6, m7, m8, m9, m10, m11, m12;
    TextView mm1, mm2, mm3, mm4, mm5, mm6, mm7, mm8, mm9, mm10, mm11, mm12;
    private List<Shamsi> listData;
    LinearLayout mLayout_ad_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_shamsi);
        mLayout_ad_type=findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();
        // Replaced a few lines later by the database result. This empty list only matters if
        // getAllShamsi is reached without assigning.
        listData=new ArrayList<>();
        App.setStatusBarTranslucent(true,ShamsiMenuActivity.this);
        ImageView ads=findViewById(R.id.ads);
        // Hidden with INVISIBLE rather than GONE so the header layout keeps its spacing when no ad
        // network is enabled.
        if(!Constants.IS_GOOGLE_APPBRAIN&&!Constants.IS_GOOGLE_ADMOB)ads.setVisibility(View.INVISIBLE);
        ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSplashAd();
            }
        });
        // Runs before getAllShamsi so that the query reads a prepared database.
        db.checkDB();
        // The click handlers index this list from 0 to 11. It must hold at least twelve entries in
        // month order, or a tap throws IndexOutOfBoundsException.
        listData=db.getAllShamsi();

        ImageView back=findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView header=findViewById(R.id.header);

        // Fixed header text, not a string resource, so it does not follow locale changes.
        header.setText("طالع بینی شمسی");
        header.setTypeface(App.font2);

        initView();
        onClick();
    }

    /**
     * Binds the twelve icons and labels, applies the font, and starts the entry animation. It must
     * run before onClick(), which dereferences m1 to m12.
     */
    public void initView(){
        m1=findViewById(R.id.far);
        m2=findViewById(R.id.or);
        m3=findViewById(R.id.khordad);

        m4=findViewById(R.id.tir);
        m5=findViewById(R.id.mordad);
        m6=findViewById(R.id.shahrivar);

        m7=findViewById(R.id.mehr);
        m8=findViewById(R.id.aban);
        m9=findViewById(R.id.azar);

        m10=findViewById(R.id.day);
        m11=findViewById(R.id.bahman);
        m12=findViewById(R.id.esfand);



        // The label fields are not in month order; mm4 is mordadT and mm12 is tirT. This is
        // harmless here because the labels only receive a typeface.
        mm1=findViewById(R.id.farT);
        mm2=findViewById(R.id.orT);
        mm3=findViewById(R.id.khordadT);

        mm4=findViewById(R.id.mordadT);
        mm5=findViewById(R.id.shahrivarT);
        mm6=findViewById(R.id.mehrT);

        mm7=findViewById(R.id.abanT);
        mm8=findViewById(R.id.azarT);
        mm9=findViewById(R.id.dayT);

        mm10=findViewById(R.id.bahmanT);
        mm11=findViewById(R.id.esfandT);

        mm12=findViewById(R.id.tirT);

        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        mm1.setTypeface(font);
        mm2.setTypeface(font);
        mm3.setTypeface(font);
        mm4.setTypeface(font);
        mm5.setTypeface(font);
        mm6.setTypeface(font);
        mm7.setTypeface(font);
        mm8.setTypeface(font);
        mm9.setTypeface(font);
        mm10.setTypeface(font);
        mm11.setTypeface(font);
        mm12.setTypeface(font);

        // Odd-numbered icons are started first, then the even-numbered ones. All start within the
        // same frame, so they appear to scale in together.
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
     * Scales the view from 0 to full size over 1000 ms.
     */
    protected void animateParallel(ImageView img) {

        ViewAnimator
                .animate(img)
                .scale(0, 1)
                .duration(1000)
                .start();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        },750);


    }

    /**
     * Icon mN sends listData.get(N-1), so icon order and database row order must agree. Tapping an
     * icon more than once starts a new ShamsiActivity each time.
     */
    public void onClick(){
        m1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the application context, which works with startActivity here only because
                // the call is made on the activity itself.
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(0)));
                startActivity(i);
            }
        });
        m2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(1)));
                startActivity(i);
            }
        });
        m3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(2)));
                startActivity(i);
            }
        });
        m4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(3)));
                startActivity(i);
            }
        });
        m5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(4)));
                startActivity(i);
            }
        });
        m6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(5)));
                startActivity(i);
            }
        });
        m7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(6)));
                startActivity(i);
            }
        });
        m8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(7)));
                startActivity(i);
            }
        });
        m9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(8)));
                startActivity(i);
            }
        });
        m10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(9)));
                startActivity(i);
            }
        });
        m11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(10)));
                startActivity(i);
            }
        });
        m12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(11)));
                startActivity(i);
            }
        });
    }

    /**
     * Same selection rule as in the detail screens: AdMob first, then AppBrain, otherwise no
     * banner.
     */
    private void setupBannerAd() {
        RelativeLayout layout_banner = findViewById(R.id.layout_banner);
        if (Constants.IS_GOOGLE_ADMOB) {
            setAdmobBanner(layout_banner, this);

        } else if (Constants.IS_GOOGLE_APPBRAIN) {
            setAppBrainBanner(this, layout_banner);

        }
    }


    /**
     * Requires mLayout_ad_type, which is assigned at the start of onCreate before any ad setup.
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
