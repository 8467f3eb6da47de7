/*
 * Shows one month's detail screen. It reads the tile index from the "position" extra and turns it
 * into a localized month name for the header. The same index goes to two tab fragments inside a
 * ViewPager that is linked to a sliding tab strip. Ad setup runs first in onCreate, and the
 * ad-type layout is shown or hidden whenever the base class shows or hides its AppBrain button.
 */
package com.telrefen.talebinikamel.activity;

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
import com.telrefen.talebinikamel.FirstFragmentH;
import com.telrefen.talebinikamel.PagerSlidingTabStrip;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.SecondFragmentH;
import com.telrefen.talebinikamel.Utilities.Constants;

public class HendiActivity extends BaseActivity {

    /**
     * Each instance of this screen holds its own pager.
     */
    ViewPager pager;
    ImageView pic;
    /**
     * Header text, worked out once in onCreate from chooser_month.
     */
    String mah;
    /**
     * Raw 0-based tile index from the intent, passed unchanged to both fragments; only the header
     * adds one to it.
     */
    int chooser_month;
    LinearLayout mLayout_ad_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hendi);
        App.setStatusBarTranslucent(true, this);

        showSplashAd();

        // Looked up before setupBannerAd and checkSplashAd, so the show/hide overrides below find
        // it set if either runs during that setup.
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        pager = findViewById(R.id.vpPager);
        pic = findViewById(R.id.pic);
        pic.setVisibility(View.GONE);
        // "position" carries the tile's 0-based index (1 if absent); selectMonth counts from 1.
        chooser_month = getIntent().getIntExtra("position", 1);
        // Example: position 6 becomes selectMonth(7), which returns the october string.
        mah = selectMonth(chooser_month + 1);
        TextView header = findViewById(R.id.header);
        header.setText(mah);
        header.setTypeface(App.font2);
        pager.setAdapter(
                new MyPagerAdapter(getSupportFragmentManager()));

        PagerSlidingTabStrip tabsStrip = findViewById(R.id.tabs);
        tabsStrip.setViewPager(pager);
        pager.setCurrentItem(2);


    }

    /**
     * Maps a 1-based month number to its string resource, starting with april at 1. Every value
     * outside 1..11, including 0 and 12, falls to march; for example, the last tile (index 11)
     * plus one gives 12, which is march.
     */
    public String selectMonth(int i) {
        String mah;
        if (i == 1) {
            mah = getString(R.string.april);
        } else if (i == 2) {
            mah = getString(R.string.may);
        } else if (i == 3) {
            mah = getString(R.string.june);
        } else if (i == 4) {
            mah = getString(R.string.july);
        } else if (i == 5) {
            mah = getString(R.string.august);
        } else if (i == 6) {
            mah = getString(R.string.september);
        } else if (i == 7) {
            mah = getString(R.string.october);
        } else if (i == 8) {
            mah = getString(R.string.november);
        } else if (i == 9) {
            mah = getString(R.string.december);
        } else if (i == 10) {
            mah = getString(R.string.january);
        } else if (i == 11) {
            mah = getString(R.string.february);
        } else {
            mah = getString(R.string.march);
        }
        return mah;
    }

    /**
     * Supplies exactly two pages; getCount, getPageTitle and getItem must agree on positions 0 and
     * 1, and any other position yields null.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getResources().getString(R.string.title_tab2);
                case 1:
                    return getResources().getString(R.string.title_tab1);
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment yet
            // for the position, so chooser_month is read when each fragment is first created.
            switch (position) {
                case 0:
                    return FirstFragmentH.newInstance(chooser_month);
                case 1:
                    return SecondFragmentH.newInstance(chooser_month);

            }
            return null;
        }
    }

    /**
     * AdMob wins when both flags are set; with neither set, no banner is attached.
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
     * Runs the base behaviour first, then reveals the ad-type layout to match it.
     */
    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors showAppBrainAdButton: base behaviour first, then the ad-type layout is removed from
     * the layout.
     */
    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }

}
