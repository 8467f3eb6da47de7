/*
 * Menu of twelve month images, each of which opens MesriActivity with one Mesri entry and its
 * month number. onCreate sets up the banner and the splash-ad check and loads every entry from db
 * into listData. It then calls initView to find the images and labels, set their fonts and start
 * their scale-in, and finally onClick to attach a listener to each image. The listener for 0-based
 * index k passes listData.get(k) and month k+1, so the list's order and size decide which entry
 * each image opens. The ads image shows the splash ad when tapped and is hidden when no ad network
 * is enabled in Constants.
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
import com.telrefen.talebinikamel.model.Mesri;

import java.util.ArrayList;
import java.util.List;

public class MesriMenuActivity extends BaseActivity {
    /**
     * farImage to esfandImage are in calendar order by view id, and each opens the entry at its
     * month's 0-based index.
     */
    ImageView farImage,orImage,khordadImage,tirImage,mordadImage,shahrivarImage,mehrImage,abanImage,
            azarImage,dayImage,bahmanImage,esfandImage;
    /**
     * Month captions: initView gives each of them font.ttf, and no listeners are attached to them.
     */
    TextView farLabel,orLabel,khordadLabel,mordadLabel,shahrivarLabel,mehrLabel,abanLabel,azarLabel,
            dayLabel,bahmanLabel,esfandLabel,tirLabel;
    /**
     * Layout shown or hidden by the AppBrain button overrides; onCreate finds it before any ad
     * setup runs.
     */
    LinearLayout mLayout_ad_type;
    /**
     * Filled from db.getAllMesri. It must hold at least twelve items, because the listeners read
     * indexes 0 to 11 and a shorter list throws IndexOutOfBoundsException when the matching image
     * is tapped.
     */
    private List<Mesri> listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_shamsi);
        App.setStatusBarTranslucent(true,this);
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();

        checkSplashAd();
        // Starts empty and is replaced by the database list a few lines below.
        listData=new ArrayList<>();
        ImageView ads=findViewById(R.id.ads);
        // When either ad network is on, the button stays visible; otherwise INVISIBLE hides it but
        // keeps its space in the layout.
        if(Constants.IS_GOOGLE_APPBRAIN||Constants.IS_GOOGLE_ADMOB){

        }else {
            ads.setVisibility(View.INVISIBLE);
        }
        // The listener is attached in both cases, but an invisible view receives no taps, so it
        // only acts while shown.
        ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSplashAd();

            }
        });
        // checkDB runs before getAllMesri, so the read follows the database check.
        db.checkDB();
        listData=db.getAllMesri();
        ImageView back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        TextView header=findViewById(R.id.header);
        header.setText(getString(R.string.egypt));
        // The header uses the shared App.font2, while the month labels load font.ttf in initView.
        header.setTypeface(App.font2);
        // initView must run before onClick, because onClick uses the image fields that initView
        // assigns.
        initView();
        onClick();

    }

    /**
     * Looks up all twenty-four views, applies font.ttf to the twelve labels, then starts a
     * scale-in on each image.
     */
    public void initView() {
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
        Typeface myFont=Typeface.createFromAsset(getApplicationContext().getAssets(),"font.ttf");
        farLabel.setTypeface(myFont);
        orLabel.setTypeface(myFont);
        khordadLabel.setTypeface(myFont);
        mordadLabel.setTypeface(myFont);
        shahrivarLabel.setTypeface(myFont);
        mehrLabel.setTypeface(myFont);
        abanLabel.setTypeface(myFont);
        azarLabel.setTypeface(myFont);
        dayLabel.setTypeface(myFont);
        bahmanLabel.setTypeface(myFont);
        esfandLabel.setTypeface(myFont);
        tirLabel.setTypeface(myFont);



        // The calls are not in month order, but no start delay is set, so the twelve scale-ins run
        // side by side.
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
     * Grows the view from zero to full size over 1000 ms.
     */
    protected void animateParallel(ImageView m) {
        ViewAnimator.animate(m).scale(0.0f,1.0f).duration(1000).start();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


            }
        }, 750);
    }
    /**
     * Despite the name, this is not the listener callback; it only attaches one listener per month
     * image. Each listener builds an explicit intent for MesriActivity, whose "month" extra goes
     * to selectMonthPic there.
     */
    public void onClick(){
        farImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                // The extra requires Mesri to be Serializable. Entries are matched by list
                // position, so the database order must follow the month order.
                i.putExtra("position", listData.get(0));
                i.putExtra("month",1);
                startActivity(i);
            }
        });
        orImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                // Example: tapping orImage sends listData.get(1) with month 2, and MesriActivity
                // shows the ordibehesht picture.
                i.putExtra("position", listData.get(1));
                i.putExtra("month",2);

                startActivity(i);
            }
        });
        khordadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(2));
                i.putExtra("month",3);

                startActivity(i);
            }
        });
        tirImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(3));
                i.putExtra("month",4);

                startActivity(i);
            }
        });
        mordadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(4));
                i.putExtra("month",5);

                startActivity(i);
            }
        });
        shahrivarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(5));
                i.putExtra("month",6);

                startActivity(i);
            }
        });
        mehrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(6));
                i.putExtra("month",7);

                startActivity(i);

            }
        });
        abanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(7));
                i.putExtra("month",8);

                startActivity(i);
            }
        });
        azarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(8));
                i.putExtra("month",9);

                startActivity(i);
            }
        });
        dayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(9));
                i.putExtra("month",10);

                startActivity(i);
            }
        });
        bahmanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(10));
                i.putExtra("month",11);

                startActivity(i);
            }
        });
        esfandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                // Month 12 has no branch of its own in selectMonthPic; it reaches that method's
                // final else, which shows esfand.
                i.putExtra("position", listData.get(11));
                i.putExtra("month",12);

                startActivity(i);
            }
        });

    }


    /**
     * AdMob wins when both flags are set; with neither set, no banner is attached.
     */
    private void setupBannerAd(){
        RelativeLayout layout_banner = findViewById(R.id.layout_banner);
        if(Constants.IS_GOOGLE_ADMOB){
            setAdmobBanner(layout_banner,this);
        }
        else if(Constants.IS_GOOGLE_APPBRAIN){
            setAppBrainBanner(this,layout_banner);
        }
    }
    /**
     * Calls super first, then shows the ad-type layout alongside the button.
     */
    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    /**
     * Calls super first, then removes the ad-type layout from the layout flow with GONE.
     */
    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }
}
