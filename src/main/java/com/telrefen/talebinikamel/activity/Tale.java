/*
 * Shows one month's content as two swipeable pages under a tab strip, opened with the month number
 * in the "month" intent extra. onCreate stores that number in the static chooser_month, turns it
 * into a month name for the header and hands the name to both pages' fragments. The banner follows
 * the static ad flags set by SplashActivity, and the AppBrain button callbacks also show or hide
 * the ad-type row.
 */
package com.telrefen.talebinikamel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telrefen.talebinikamel.App;
import com.telrefen.talebinikamel.FirstFragment;
import com.telrefen.talebinikamel.PagerSlidingTabStrip;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.SecondFragment;
import com.telrefen.talebinikamel.Utilities.Constants;

public class Tale extends BaseActivity {

    /**
     * Each Tale activity holds its own pager.
     */
    ViewPager pager;
    String mah;
    TextView header;
    ImageView pic;
    /**
     * Static, so each onCreate overwrites the value for every instance and for any class that
     * reads it.
     */
    public static int chooser_month;
    LinearLayout mLayout_ad_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tale);
        showSplashAd();

        // Looked up before the ad setup calls below, so the overrides of showAppBrainAdButton and
        // hideAppBrainAdButton find it set.
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();
        App.setStatusBarTranslucent(true, this);

        final ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        pager = findViewById(R.id.vpPager);
        pic = findViewById(R.id.pic);
        header = findViewById(R.id.header);
        header.setTypeface(App.font2);


        Intent intent = getIntent();
        // A missing extra defaults to 1.
        chooser_month = intent.getIntExtra("month", 1);

        mah = selectMonth(chooser_month);
        header.setText(mah);

        MyPagerAdapter adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapterViewPager);

        PagerSlidingTabStrip tabsStrip = findViewById(R.id.tabs);
        tabsStrip.setViewPager(pager);

        pager.setCurrentItem(2);

    }

    /**
     * Both fragments are built from mah, which onCreate sets before attaching the adapter. Titles
     * run against page order: page 0 gets title_tab2, page 1 gets title_tab1; any other position
     * returns null.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return 2;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: // Fragment # 0 - This will show FirstFragment
                    return FirstFragment.newInstance(mah);
                case 1: // Fragment # 1 - This will show SecondFragment
                    return SecondFragment.newInstance(mah);

                default:
                    return null;
            }
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getResources().getString(R.string.title_tab2);
                case 1:
                    return getResources().getString(R.string.title_tab1);

                default:
                    return null;
            }
        }

    }

    /**
     * Maps 1 to 11 to fixed month names in order; every other value, 12 or an out-of-range one
     * such as 0 or 13, returns the last name.
     */
    public String selectMonth(int c) {
        if ( c == 1) {
            return "فروردین";
        } else if ( c == 2) {
            return "اردیبهشت";
        } else if ( c == 3) {
            return "خرداد";
        } else if ( c == 4) {
            return "تیر";
        } else if ( c == 5) {
            return "مرداد";
        } else if ( c == 6) {
            return "شهریور";
        } else if ( c == 7) {
            return "مهر";
        } else if ( c == 8) {
            return  "آبان";
        } else if ( c == 9) {
            return "آذر";
        } else if ( c == 10) {
            return "دی";
        } else if ( c == 11) {
            return "بهمن";
        } else
            return "اسفند";
    }

    /**
     * AdMob wins when both flags are set; with neither set, no banner is added.
     */
    private void setupBannerAd() {
        RelativeLayout mLayout_banner = findViewById(R.id.layout_banner);

        if (Constants.IS_GOOGLE_ADMOB) {
            setAdmobBanner(mLayout_banner, this);
        } else if (Constants.IS_GOOGLE_APPBRAIN) {
            setAppBrainBanner(this, mLayout_banner);
        }


    }

    /**
     * Adds showing the ad-type row to the base behaviour.
     */
    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    /**
     * Adds hiding the ad-type row, freeing its space, to the base behaviour.
     */
    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }

}
