/*
 * Menu screen of twelve month icons; each icon opens ShamsiActivity with one Shamsi record from
 * the database. onCreate sets up the banner and splash ads, then loads every record with
 * db.checkDB followed by db.getAllShamsi. It then calls initView to bind, style and animate the
 * icons and labels, and after that onClick to wire each icon to a fixed list index. onClick
 * depends on the views initView has bound, and on listData holding at least twelve records. A
 * separate ads icon shows the splash ad on demand and is hidden when neither ad flag in Constants
 * is set.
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
import com.telrefen.talebinikamel.model.Shamsi;

import java.util.ArrayList;
import java.util.List;

public class ShamsiMenuActivity extends BaseActivity {


    /**
     * Month icons bound in initView. Each one is tied in onClick to a fixed index of listData,
     * from 0 for the first to 11 for the last.
     */
    ImageView farImage, orImage, khordadImage, tirImage, mordadImage, shahrivarImage, mehrImage,
            abanImage, azarImage, dayImage, bahmanImage, esfandImage;
    /**
     * Labels under the icons. This class only sets their typeface; their text is never set here.
     */
    TextView farLabel, orLabel, khordadLabel, mordadLabel, shahrivarLabel, mehrLabel, abanLabel,
            azarLabel, dayLabel, bahmanLabel, esfandLabel, tirLabel;
    /**
     * Records in the order getAllShamsi returns them. Icon i reads element i, so with fewer than
     * twelve entries a tap on a later icon throws IndexOutOfBoundsException.
     */
    private List<Shamsi> listData;
    /**
     * Layout that the AppBrain button overrides at the end of this class show or hide.
     */
    LinearLayout mLayout_ad_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_shamsi);
        // Looked up before setupBannerAd and checkSplashAd, so the overrides find the field
        // assigned if those calls reach them.
        mLayout_ad_type=findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();
        // Starts as an empty list so the field is never null. It is replaced a few lines below by
        // the list that getAllShamsi returns.
        listData=new ArrayList<>();
        App.setStatusBarTranslucent(true,ShamsiMenuActivity.this);
        ImageView ads=findViewById(R.id.ads);
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the surrounding
        // views do not shift when both ad flags are off.
        if(!Constants.IS_GOOGLE_APPBRAIN&&!Constants.IS_GOOGLE_ADMOB)ads.setVisibility(View.INVISIBLE);
        ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user show the splash ad on demand from this screen, through the
                // BaseActivity helper.
                showSplashAd();
            }
        });
        // Runs before the read, so whatever checkDB prepares is in place when getAllShamsi queries
        // the database.
        db.checkDB();
        listData=db.getAllShamsi();

        ImageView back=findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView header=findViewById(R.id.header);

        // The header text is a fixed string. It uses App.font2, while the month labels use the
        // font.ttf asset loaded in initView.
        header.setText("طالع بینی شمسی");
        header.setTypeface(App.font2);

        initView();
        onClick();
    }

    /**
     * Binds the twelve icons and labels, applies the font, and starts the entry animation. It must
     * run before onClick(), which dereferences farImage to esfandImage.
     */
    public void initView(){
        farImage=findViewById(R.id.far);
        orImage=findViewById(R.id.or);
        khordadImage=findViewById(R.id.khordad);

        tirImage=findViewById(R.id.tir);
        mordadImage=findViewById(R.id.mordad);
        shahrivarImage=findViewById(R.id.shahrivar);

        mehrImage=findViewById(R.id.mehr);
        abanImage=findViewById(R.id.aban);
        azarImage=findViewById(R.id.azar);

        dayImage=findViewById(R.id.day);
        bahmanImage=findViewById(R.id.bahman);
        esfandImage=findViewById(R.id.esfand);



        farLabel=findViewById(R.id.farT);
        orLabel=findViewById(R.id.orT);
        khordadLabel=findViewById(R.id.khordadT);

        mordadLabel=findViewById(R.id.mordadT);
        shahrivarLabel=findViewById(R.id.shahrivarT);
        mehrLabel=findViewById(R.id.mehrT);

        abanLabel=findViewById(R.id.abanT);
        azarLabel=findViewById(R.id.azarT);
        dayLabel=findViewById(R.id.dayT);

        bahmanLabel=findViewById(R.id.bahmanT);
        esfandLabel=findViewById(R.id.esfandT);

        tirLabel=findViewById(R.id.tirT);

        // A new Typeface is created from assets each time initView runs and is shared by all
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

        // All twelve animations are started in the same pass with no delay, so they run together.
        // The order of these calls, alternating icons first, does not stagger them.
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
     * Scales the given view from 0 to full size over 1000 ms using ViewAnimator. Until the
     * animation has run, the icon is drawn at scale 0 and cannot be seen.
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
     * The icons send listData.get(0) to listData.get(11) in month order, so icon order and database
     * row order must agree. Tapping an icon more than once starts a new ShamsiActivity each time.
     */
    public void onClick(){
        // Each listener builds a new intent and puts the record under "position", the key
        // ShamsiActivity reads back with getSerializableExtra. The record goes through the
        // Serializable overload of putExtra.
        farImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                // Index 0 is the first month icon. The indices rise by one per icon down to the
                // last listener, which reads index 11, the twelfth record.
                i.putExtra("position", (listData.get(0)));
                startActivity(i);
            }
        });
        orImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(1)));
                startActivity(i);
            }
        });
        khordadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(2)));
                startActivity(i);
            }
        });
        tirImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(3)));
                startActivity(i);
            }
        });
        mordadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(4)));
                startActivity(i);
            }
        });
        shahrivarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(5)));
                startActivity(i);
            }
        });
        mehrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(6)));
                startActivity(i);
            }
        });
        abanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(7)));
                startActivity(i);
            }
        });
        azarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(8)));
                startActivity(i);
            }
        });
        dayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(9)));
                startActivity(i);
            }
        });
        bahmanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(10)));
                startActivity(i);
            }
        });
        esfandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ShamsiMenuActivity.this.getApplicationContext(), ShamsiActivity.class);
                i.putExtra("position", (listData.get(11)));
                startActivity(i);
            }
        });
    }

    /**
     * At most one banner is placed: AdMob takes priority when both flags are true, and with both
     * false nothing is added to layout_banner.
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
     * BaseActivity calls this. It keeps the base behaviour and also makes the ad-type layout
     * visible.
     */
    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the ad-type layout with GONE, so it stops taking space, after the base behaviour has
     * run.
     */
    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }
}
