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

/**
 * Menu of twelve month icons. Each icon opens MesriActivity with the matching row from
 * db.getAllMesri() and its 1-based month number.
 */
public class MesriMenuActivity extends BaseActivity {
    /**
     * m1 to m12 are in calendar order by view id, and each mN opens entry N-1.
     */
    ImageView m1,m2,m3,m4,m5,m6,m7,m8,m9,m10,m11,m12;
    /**
     * The mm fields do not follow month order: mm4 is bound to mordadT and mm12 to tirT. Only
     * their typeface is set, so this order has no effect on behaviour.
     */
    TextView mm1,mm2,mm3,mm4,mm5,mm6,mm7,mm8,mm9,mm10,mm11,mm12;
    LinearLayout mLayout_ad_type;
    private List<Mesri> listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_shamsi);
        App.setStatusBarTranslucent(true,this);
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();

        checkSplashAd();
        listData=new ArrayList<>();
        ImageView ads=findViewById(R.id.ads);
        // The ads button stays visible only if some ad network is enabled. It is made INVISIBLE
        // rather than GONE so it still takes up layout space.
        if(Constants.IS_GOOGLE_APPBRAIN||Constants.IS_GOOGLE_ADMOB){

        }else {
            ads.setVisibility(View.INVISIBLE);
        }
        ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSplashAd();

            }
        });
        // checkDB runs before the query. getAllMesri must return at least 12 rows, or tapping a
        // later month throws IndexOutOfBoundsException.
        db.checkDB();
        // This replaces the empty list created above.
        listData=db.getAllMesri();
        ImageView back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        TextView header=findViewById(R.id.header);
        // The header text is a fixed string resource and does not depend on the chosen entry.
        header.setText(getString(R.string.egypt));
        header.setTypeface(App.font2);
        // initView must run before onClick, because onClick uses the m fields that initView
        // assigns.
        initView();
        onClick();

    }

    public void initView() {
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
        Typeface myFont=Typeface.createFromAsset(getApplicationContext().getAssets(),"font.ttf");
        mm1.setTypeface(myFont);
        mm2.setTypeface(myFont);
        mm3.setTypeface(myFont);
        mm4.setTypeface(myFont);
        mm5.setTypeface(myFont);
        mm6.setTypeface(myFont);
        mm7.setTypeface(myFont);
        mm8.setTypeface(myFont);
        mm9.setTypeface(myFont);
        mm10.setTypeface(myFont);
        mm11.setTypeface(myFont);
        mm12.setTypeface(myFont);



        // All twelve animations start at once, so the odd-then-even call order makes no visible
        // difference.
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
     * Scales the icon from 0 to full size over 1000 ms. The 750 ms delayed Runnable posted
     * afterwards has an empty body and changes nothing.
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
    public void onClick(){
        m1.setOnClickListener(new View.OnClickListener() {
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
        m2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(1));
                i.putExtra("month",2);

                startActivity(i);
            }
        });
        m3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(2));
                i.putExtra("month",3);

                startActivity(i);
            }
        });
        m4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(3));
                i.putExtra("month",4);

                startActivity(i);
            }
        });
        m5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(4));
                i.putExtra("month",5);

                startActivity(i);
            }
        });
        m6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(5));
                i.putExtra("month",6);

                startActivity(i);
            }
        });
        m7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(6));
                i.putExtra("month",7);

                startActivity(i);

            }
        });
        m8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(7));
                i.putExtra("month",8);

                startActivity(i);
            }
        });
        m9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(8));
                i.putExtra("month",9);

                startActivity(i);
            }
        });
        m10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(9));
                i.putExtra("month",10);

                startActivity(i);
            }
        });
        m11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(10));
                i.putExtra("month",11);

                startActivity(i);
            }
        });
        m12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),MesriActivity.class);
                i.putExtra("position", listData.get(11));
                i.putExtra("month",12);

                startActivity(i);
            }
        });

    }


    /**
     * AdMob takes precedence when both flags are set; with neither flag set, no banner is added.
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
    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        // mLayout_ad_type is assigned in onCreate before setupBannerAd, so this callback has a
        // target.
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }
}
