/*
 * Shows today's daily horoscope text for the value stored by Prefs.getMonthPref and lets it be
 * copied or shared. onCreate turns the current Tehran-time date into a Julian day number, converts
 * it to a Persian date and reduces that to a day index within the year. It then filters all daily
 * rows by that index and by the stored preference. The chosen text is kept in txt, which both the
 * copy listener and doShare read. Sharing first tries an interstitial ad, AdMob and then AppBrain
 * depending on the flags, and shares from whichever callback ends the ad attempt.
 */
package com.telrefen.talebinikamel.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import calendar.AbstractDate;
import calendar.CivilDate;
import calendar.DateConverter;
import calendar.PersianDate;

import com.telrefen.talebinikamel.App;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.Utilities.Prefs;
import com.telrefen.talebinikamel.model.Haftegi;
import com.telrefen.talebinikamel.remoteplus.admanager.AdMobManager;
import com.telrefen.talebinikamel.remoteplus.admanager.AppBrainManager;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class RoozanehMenuActivity extends BaseActivity {
    /**
     * All daily rows from the database. listSelect holds only the rows for today's index.
     */
    private List<Haftegi> list;
    private List<Haftegi> listSelect;
    ImageView pic;
    LinearLayout mLayout_ad_type;
    /**
     * Body text of the last matching row. It stays null when no row matches.
     */
    String txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roozaneh);
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();

        pic = findViewById(R.id.pic);
        getIntent();

        App.setStatusBarTranslucent(true, this);

        final JustifiedTextView matn = findViewById(R.id.matn);
        TextView header = findViewById(R.id.header);
        TextView tx = findViewById(R.id.tx);
        tx.setTypeface(App.font2);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Overwrites the -1 the field starts with.
        lastSelectedJdn=getTodayJdn();
        PersianDate pp=DateConverter.jdnToPersian(lastSelectedJdn);
        // day index of the Persian year used as the lookup key
        int rooz;
        // Persian months 1 to 6 have 31 days and 7 to 12 have 30, so the later months start after
        // 186 = 6 × 31 days. For example, month 8 day 5 gives (8-7)*30+186+5 = 221, and month 2
        // day 10 gives 1*31+10 = 41.
        if (pp.getMonth()>6){
            rooz=(pp.getMonth()-7)*30+186+pp.getDayOfMonth();
        }else {
            rooz=(pp.getMonth()-1)*31+pp.getDayOfMonth();
        }

        // checkDB is called before the rows are read, as on the other menu screens.
        db.checkDB();
        list = db.getAllRoozaneh();

        listSelect = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // Rows are matched by comparing getJens against the day index computed above.
            if (list.get(i).getJens() == rooz) {
                listSelect.add(list.get(i));
            }
        }
        for (int i = 0; i < listSelect.size(); i++) {
            // Among today's rows, the one whose getMotavalled equals the stored preference fills
            // the text. If several match, the last one wins. If none match, the header and body
            // keep their layout values.
            if (listSelect.get(i).getMotavalled() == Prefs.getMonthPref(getApplicationContext())) {
                matn.setText(listSelect.get(i).getMatn());
                txt = listSelect.get(i).getMatn();
                header.setText("طالع بینی روزانه");
            }
        }
        Typeface face=Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        matn.setTypeface(face);
        header.setTypeface(face);

        TextView date=findViewById(R.id.date);

        date.setTypeface(face);
        // Day, month and year are printed as plain numbers in Persian calendar order, for example
        // day 5 of month 8.
        date.setText("امروز: " + pp.getDayOfMonth() + "/ " + pp.getMonth() + "/ " + pp.getYear());

        ImageView  app=findViewById(R.id.app);
        ImageView  copy=findViewById(R.id.copy);
        ImageView  share=findViewById(R.id.share);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every callback shown here ends in doShare, so an ad that fails to load does not
                // stop the share.
                if (Constants.IS_GOOGLE_ADMOB) {
                    adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            doShare();
                        }

                        @Override
                        public void onAdNotLoaded() {
                            // When the AdMob ad is not ready, AppBrain is tried if its flag is
                            // set. Otherwise sharing happens at once.
                            if (Constants.IS_GOOGLE_APPBRAIN) {
                                appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                                    @Override
                                    public void onAdClosed() {
                                        doShare();
                                    }

                                    @Override
                                    public void onAdNotLoaded() {
                                        doShare();
                                    }
                                }, RoozanehMenuActivity.this);
                            } else {
                                doShare();
                            }
                        }

                        @Override
                        public void onAdLoading() {
                            if (Constants.IS_GOOGLE_APPBRAIN) {
                                appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                                    @Override
                                    public void onAdClosed() {
                                        doShare();
                                    }

                                    @Override
                                    public void onAdNotLoaded() {
                                        doShare();
                                    }
                                }, RoozanehMenuActivity.this);
                            } else {
                                doShare();
                            }

                        }
                    });

                } else if (Constants.IS_GOOGLE_APPBRAIN) {
                    // Used only when AdMob is off. Both its close and not-loaded callbacks proceed
                    // to share.
                    appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            doShare();
                        }

                        @Override
                        public void onAdNotLoaded() {
                            doShare();
                        }
                    }, RoozanehMenuActivity.this);
                } else {
                    doShare();
                }


            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // Copies only the body text, unlike doShare, which adds the app name and link.
                    ClipData clip = ClipData.newPlainText("converted date", txt);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), getString(R.string.copied_in_clipboard), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    /**
     * Builds a plain-text share from the app name in guillemets, txt, the get_app string, and the
     * app_link string plus package name, each on its own line. It then opens a chooser.
     */
    private void doShare() {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "«" + getString(R.string.app_name) + "»\n" +
                txt + "\n" +
                getString(R.string.get_app) + "\n" +
                getString(R.string.app_link) + getPackageName());

        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
    }

    /**
     * Field initialisers run before onCreate, so this is -1 until onCreate stores today's value.
     */
    private long lastSelectedJdn = -1;

    /**
     * Takes the current instant, places it in a Tehran-zoned Calendar, wraps it as a CivilDate and
     * converts that to a Julian day number.
     */
    public static long getTodayJdn() {
        return DateConverter.civilToJdn(new CivilDate(makeCalendarFromDate(new Date())));
    }

    /**
     * Setting the zone before setTime means the Calendar's field values for the given instant are
     * read in Tehran time, not the device zone.
     */
    public static Calendar makeCalendarFromDate(Date prefDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
        cal.setTime(prefDate);
        return cal;
    }

    public static String getMonthName(AbstractDate calenderMonth) {
        // Returns the month number minus one as text, so month 3 gives "2".
        return String.valueOf(calenderMonth.getMonth() - 1);
    }

    public static String formatNumber(int i) {
        // Plain decimal digits from Integer.toString, with no digit localisation.
        return Integer.toString(i);
    }

    private void setupBannerAd() {
        RelativeLayout layout = findViewById(R.id.layout_banner);
        // AdMob takes precedence over AppBrain. With neither flag set, no banner is loaded.
        if (Constants.IS_GOOGLE_ADMOB) {
            setAdmobBanner(layout, this);
        } else if (Constants.IS_GOOGLE_APPBRAIN) {
            setAppBrainBanner(this, layout);
        }
    }

    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        // Shows the ad-type container after the base class has handled the button.
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }
}
