/*
 * Shows a two-list picker screen whose enter button opens detail screens for the matching Haftegi
 * records. On create it fills a two-column grid from a language-dependent App array and a
 * horizontal list from App.hafte, and loads every Haftegi record once from the inherited database.
 * The enter handler needs both static choice indexes set. It may first show an AdMob and/or
 * AppBrain interstitial. Only inside the ad callbacks, or straight away when no ad network is
 * enabled, does it filter records by a product of the two indexes and the stored month preference,
 * starting HaftegiActivity for each hit.
 */
package com.telrefen.talebinikamel.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrefen.talebinikamel.App;
import com.telrefen.talebinikamel.HaftegiAdapter;
import com.telrefen.talebinikamel.HaftegiAdapter2;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.Utilities.Prefs;
import com.telrefen.talebinikamel.model.Haftegi;
import com.telrefen.talebinikamel.remoteplus.admanager.AdMobManager;
import com.telrefen.talebinikamel.remoteplus.admanager.AppBrainManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on BaseActivity for the db, shared, adMobManager and appBrainManager fields and for the
 * banner, splash-ad and AppBrain-button helpers used below, none of which are declared in this
 * class.
 */
public class HaftegiMenuActivity extends BaseActivity {

    /**
     * Backs the two-column grid lv with listData, built with mode 1; adapterm backs the horizontal
     * list lvm with listDatam, built with mode 2.
     */
    private HaftegiAdapter adapter;
    private HaftegiAdapter2 adapterm;
    private RecyclerView lv;
    private RecyclerView lvm;
    ImageView enter, zan, man;
    private String[] listData;
    private String[] listDatam;
    /**
     * -1 means no choice has been made. Both fields are static, so a choice outlives this activity
     * instance and is seen by any other screen in the process. The enter handler refuses to search
     * until both differ from -1.
     */
    public static int chooseZ = -1;
    public static int chooseM = -1;
    Typeface font;
    LinearLayout mLayout_ad_type;

    /**
     * list is filled once in onCreate and never reloaded while the activity lives. listSelect is
     * the reusable scratch buffer for one search and is cleared at the start of each accepted
     * click.
     */
    private List<Haftegi> list;
    private List<Haftegi> listSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_haftegi2);
        App.setStatusBarTranslucent(true, this);

        // Kept as a field so showAppBrainAdButton and hideAppBrainAdButton can toggle it after
        // onCreate returns.
        mLayout_ad_type = findViewById(R.id.layout_ad_type);

        // Banner ad
        setupBannerAd();

        checkSplashAd();

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Loads the bundled font asset and applies it to the header.
        font = Typeface.createFromAsset(this.getApplicationContext().getAssets(), "font.ttf");
        TextView header = findViewById(R.id.header);
        header.setTypeface(font);

        ImageView ads = findViewById(R.id.ads);
        // Hides the ad button only when neither network is enabled. INVISIBLE keeps its layout
        // space so the header does not shift. The click listener is still attached either way.
        if (!Constants.IS_GOOGLE_APPBRAIN && !Constants.IS_GOOGLE_ADMOB) {
            ads.setVisibility(View.INVISIBLE);
        }
        ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSplashAd();
            }
        });

        lv = findViewById(R.id.fi_ListView);
        lvm = findViewById(R.id.man_ListView);
        enter = findViewById(R.id.enter);
        zan = findViewById(R.id.zan);
        man = findViewById(R.id.mard);

        // The enter button starts its animation as soon as the screen is built, before any choice
        // is made.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.my_anim);
        enter.startAnimation(anim);

        // Horizontal, not reversed, for the lvm strip; the grid below uses two columns.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        lvm.setLayoutManager(mLayoutManager);
        GridLayoutManager mLayoutManager2 = new GridLayoutManager(this, 2);
        lv.setLayoutManager(mLayoutManager2);

        font = Typeface.createFromAsset(this.getApplicationContext().getAssets(), "font.ttf");
        // The grid labels depend on the current language, while the horizontal list always uses
        // App.hafte.
        if (isCurrentLanguageIsLocal(this)) {
            listData = App.mahh;
        } else {
            listData = App.enmahh;
        }
        listDatam = App.hafte;

        // Both adapters get the application context and the same inherited db instance.
        adapter = new HaftegiAdapter(this.getApplicationContext(), listData, db, 1);
        adapterm = new HaftegiAdapter2(this.getApplicationContext(), listDatam, db, 2);
        lv.setAdapter(adapter);
        lvm.setAdapter(adapterm);

        // checkDB runs before the query so getAllHaftegi reads a prepared database. The result is
        // a snapshot used by every later click.
        db.checkDB();
        list = db.getAllHaftegi();
        listSelect = new ArrayList<Haftegi>();

        // Picks an ad path first and runs the search only where that path allows. This keeps the
        // new screen from opening while an interstitial is still showing.
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If either index is still -1 the handler only shows a toast, and listSelect is
                // left as it was.
                if (chooseM != -1 && chooseZ != -1) {
                    // drop matches left over from an earlier selection
                    listSelect.clear();

                    // Tries networks in a fixed priority: AdMob if enabled, else AppBrain, else
                    // none. Each branch ends in the same two-pass search.
                    if (Constants.IS_GOOGLE_ADMOB) {
                        adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                            @Override
                            public void onAdLoading() {
                                // If AdMob is still loading, this path tries an AppBrain
                                // interstitial when AppBrain is enabled, and otherwise searches
                                // directly.
                                if (Constants.IS_GOOGLE_APPBRAIN) {

                                    appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                                        @Override
                                        public void onAdNotLoaded() {
                                            // Builds the lookup key from one-based indexes, e.g.
                                            // chooseM=2, chooseZ=0 gives (2+1)*(0+1)=3. Different
                                            // pairs can give the same key: (1,2) and (2,1) both
                                            // give 6.
                                            int cal = (chooseM + 1) * (chooseZ + 1);
                                            for (int i = 0; i < list.size(); i++) {
                                                // First pass: copies every record whose jens equals
                                                // the key into listSelect, keeping list order.
                                                if (list.get(i).getJens() == cal) {
                                                    listSelect.add(list.get(i));
                                                }
                                            }

                                            // Second pass: keeps only records whose motavalled
                                            // equals the stored month preference. One
                                            // HaftegiActivity is started per match, so several
                                            // matches stack several screens. No match starts
                                            // nothing and shows no message.
                                            for (int i = 0; i < listSelect.size(); i++) {
                                                if (listSelect.get(i).getMotavalled() == Prefs.getMonthPref(getApplicationContext())) {
                                                    Intent intent = new Intent(getApplicationContext(), HaftegiActivity.class);
                                                    // Passes the matched record itself under "position".
                                                    // hafte gets the one-based chooseM, while mah gets
                                                    // the raw zero-based chooseZ.
                                                    intent.putExtra("position", listSelect.get(i));
                                                    intent.putExtra("hafte", chooseM + 1);
                                                    intent.putExtra("mah", chooseZ);
                                                    startActivity(intent);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onAdClosed() {
                                            int cal = (chooseM + 1) * (chooseZ + 1);
                                            for (int i = 0; i < list.size(); i++) {
                                                if (list.get(i).getJens() == cal) {
                                                    listSelect.add(list.get(i));
                                                }
                                            }

                                            for (int i = 0; i < listSelect.size(); i++) {
                                                if (listSelect.get(i).getMotavalled() == Prefs.getMonthPref(getApplicationContext())) {
                                                    Intent intent = new Intent(getApplicationContext(), HaftegiActivity.class);
                                                    intent.putExtra("position", listSelect.get(i));
                                                    intent.putExtra("hafte", chooseM + 1);
                                                    intent.putExtra("mah", chooseZ);
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    }, HaftegiMenuActivity.this);

                                } else {
                                    // AppBrain disabled: searches immediately while AdMob is
                                    // loading, without showing any ad.
                                    int cal = (chooseM + 1) * (chooseZ + 1);
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getJens() == cal) {
                                            listSelect.add(list.get(i));
                                        }
                                    }

                                    for (int i = 0; i < listSelect.size(); i++) {
                                        if (listSelect.get(i).getMotavalled() == Prefs.getMonthPref(getApplicationContext())) {
                                            Intent intent = new Intent(getApplicationContext(), HaftegiActivity.class);
                                            intent.putExtra("position", listSelect.get(i));
                                            intent.putExtra("hafte", chooseM + 1);
                                            intent.putExtra("mah", chooseZ);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onAdNotLoaded() {

                                if (Constants.IS_GOOGLE_APPBRAIN) {

                                    appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                                        @Override
                                        public void onAdNotLoaded() {
                                            int cal = (chooseM + 1) * (chooseZ + 1);
                                            for (int i = 0; i < list.size(); i++) {
                                                if (list.get(i).getJens() == cal) {
                                                    listSelect.add(list.get(i));
                                                }
                                            }

                                            for (int i = 0; i < listSelect.size(); i++) {
                                                if (listSelect.get(i).getMotavalled() == Prefs.getMonthPref(getApplicationContext())) {
                                                    Intent intent = new Intent(getApplicationContext(), HaftegiActivity.class);
                                                    intent.putExtra("position", listSelect.get(i));
                                                    intent.putExtra("hafte", chooseM + 1);
                                                    intent.putExtra("mah", chooseZ);
                                                    startActivity(intent);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onAdClosed() {
                                            int cal = (chooseM + 1) * (chooseZ + 1);
                                            for (int i = 0; i < list.size(); i++) {
                                                if (list.get(i).getJens() == cal) {
                                                    listSelect.add(list.get(i));
                                                }
                                            }

                                            for (int i = 0; i < listSelect.size(); i++) {
                                                if (listSelect.get(i).getMotavalled() == Prefs.getMonthPref(getApplicationContext())) {
                                                    Intent intent = new Intent(getApplicationContext(), HaftegiActivity.class);
                                                    intent.putExtra("position", listSelect.get(i));
                                                    intent.putExtra("hafte", chooseM + 1);
                                                    intent.putExtra("mah", chooseZ);
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    }, HaftegiMenuActivity.this);

                                } else {
                                    int cal = (chooseM + 1) * (chooseZ + 1);
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getJens() == cal) {
                                            listSelect.add(list.get(i));
                                        }
                                    }

                                    for (int i = 0; i < listSelect.size(); i++) {
                                        if (listSelect.get(i).getMotavalled() == Prefs.getMonthPref(getApplicationContext())) {
                                            Intent intent = new Intent(getApplicationContext(), HaftegiActivity.class);
                                            intent.putExtra("position", listSelect.get(i));
                                            intent.putExtra("hafte", chooseM + 1);
                                            intent.putExtra("mah", chooseZ);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onAdClosed() {
                                // A closed AdMob ad leads straight to the search. AppBrain is only
                                // tried when AdMob did not show.
                                int cal = (chooseM + 1) * (chooseZ + 1);
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getJens() == cal) {
                                        listSelect.add(list.get(i));
                                    }
                                }

                                for (int i = 0; i < listSelect.size(); i++) {
                                    if (listSelect.get(i).getMotavalled() == Prefs.getMonthPref(getApplicationContext())) {
                                        Intent intent = new Intent(getApplicationContext(), HaftegiActivity.class);
                                        intent.putExtra("position", listSelect.get(i));
                                        intent.putExtra("hafte", chooseM + 1);
                                        intent.putExtra("mah", chooseZ);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                    } else if (Constants.IS_GOOGLE_APPBRAIN) {

                        // AdMob disabled and AppBrain enabled. The search runs whether the
                        // AppBrain ad fails to load or is closed.
                        appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                            @Override
                            public void onAdNotLoaded() {
                                int cal = (chooseM + 1) * (chooseZ + 1);
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getJens() == cal) {
                                        listSelect.add(list.get(i));
                                    }
                                }

                                for (int i = 0; i < listSelect.size(); i++) {
                                    if (listSelect.get(i).getMotavalled() == Prefs.getMonthPref(getApplicationContext())) {
                                        Intent intent = new Intent(getApplicationContext(), HaftegiActivity.class);
                                        intent.putExtra("position", listSelect.get(i));
                                        intent.putExtra("hafte", chooseM + 1);
                                        intent.putExtra("mah", chooseZ);
                                        startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onAdClosed() {
                                int cal = (chooseM + 1) * (chooseZ + 1);
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getJens() == cal) {
                                        listSelect.add(list.get(i));
                                    }
                                }

                                for (int i = 0; i < listSelect.size(); i++) {
                                    if (listSelect.get(i).getMotavalled() == Prefs.getMonthPref(getApplicationContext())) {
                                        Intent intent = new Intent(getApplicationContext(), HaftegiActivity.class);
                                        intent.putExtra("position", listSelect.get(i));
                                        intent.putExtra("hafte", chooseM + 1);
                                        intent.putExtra("mah", chooseZ);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }, HaftegiMenuActivity.this);


                    } else {
                        // No ad network enabled: searches and navigates synchronously within the
                        // click.
                        int cal = (chooseM + 1) * (chooseZ + 1);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getJens() == cal) {
                                listSelect.add(list.get(i));
                            }
                        }

                        for (int i = 0; i < listSelect.size(); i++) {
                            if (listSelect.get(i).getMotavalled() == Prefs.getMonthPref(getApplicationContext())) {
                                Intent intent = new Intent(getApplicationContext(), HaftegiActivity.class);
                                intent.putExtra("position", listSelect.get(i));
                                intent.putExtra("hafte", chooseM + 1);
                                intent.putExtra("mah", chooseZ);
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    // Long toast shown when either choice is missing. No selection state is reset.
                    Toast.makeText(getApplicationContext(), "لطفا ماه و هفته را انتخاب کنید...", Toast.LENGTH_LONG).show();
                }

            }

        });
    }

    /**
     * Back starts the main menu and flags it for recreation. The event is then still passed to the
     * superclass, so Back also finishes this screen.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainMenuActivty.class));
            shared.setRecreateMainMenu(true);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps the stored month preference to a display name. Values 1 to 11 each have their own
     * branch. Any other value, including 12, 0 or a negative, falls to the final else, so it never
     * returns null. The preference is read again for each comparison, so a value that changes
     * mid-call could be matched against different reads.
     */
    public String getMonth() {
        String mah;
        if (Prefs.getMonthPref(this.getApplicationContext()) == 1) {
            mah = "فروردین";

        } else if (Prefs.getMonthPref(this.getApplicationContext()) == 2) {
            mah = "اردیبهشت";

        } else if (Prefs.getMonthPref(this.getApplicationContext()) == 3) {
            mah = "خرداد";

        } else if (Prefs.getMonthPref(this.getApplicationContext()) == 4) {
            mah = "تیر";

        } else if (Prefs.getMonthPref(this.getApplicationContext()) == 5) {
            mah = "مرداد";

        } else if (Prefs.getMonthPref(this.getApplicationContext()) == 6) {
            mah = "شهریور";

        } else if (Prefs.getMonthPref(this.getApplicationContext()) == 7) {
            mah = "مهر";

        } else if (Prefs.getMonthPref(this.getApplicationContext()) == 8) {
            mah = "آبان";

        } else if (Prefs.getMonthPref(this.getApplicationContext()) == 9) {
            mah = "آذر";

        } else if (Prefs.getMonthPref(this.getApplicationContext()) == 10) {
            mah = "دی";

        } else if (Prefs.getMonthPref(this.getApplicationContext()) == 11) {
            mah = "بهمن";

        } else {
            mah = "اسفند";

        }
        return mah;
    }

    /**
     * Only delegates. The extra main-menu behaviour for the Back key lives in onKeyDown.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Prefers an AdMob banner, then AppBrain. With neither enabled the banner layout is left
     * empty.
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
     * Keeps the ad-type layout in step with the superclass's AppBrain button: it is shown here and
     * hidden again in hideAppBrainAdButton.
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
