/*
 * Main menu screen that fills a two-column grid from RouteContent, sets up banner ads, and, when
 * online, shows a remotely configured dialog and runs an update check. The update check takes one
 * of two paths. With the inherited remote-config object adObj present, its auto-update type picks
 * either a Play in-app update or a comparison of version codes; without it, a background task
 * reads the version from the Play Store page. Back presses use a press-twice-within-two-seconds
 * exit and keep an exit counter that eventually swaps an exit for the rate dialog. The install
 * listener registered for flexible updates is unregistered after download, on a failed flow start
 * or in onDestroy, and onResume re-checks pending updates.
 */
package com.telrefen.talebinikamel.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.telrefen.talebinikamel.App;
import com.telrefen.talebinikamel.EzdevajAdapter;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.RouteContent;
import com.telrefen.talebinikamel.SampleAdapter;
import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.Utilities.JCGSQLiteHelper;
import com.telrefen.talebinikamel.Utilities.LanguageUtil;
import com.telrefen.talebinikamel.Utilities.PreferenceManager;
import com.telrefen.talebinikamel.Utilities.Prefs;
import com.telrefen.talebinikamel.Utilities.Util;
import com.telrefen.talebinikamel.model.RouteModel;
import com.telrefen.talebinikamel.remoteplus.admanager.AdMobManager;
import com.telrefen.talebinikamel.remoteplus.network.ConnectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Fields such as shared, db, adObj and util, and the banner helpers, are not declared here, so
 * they come from BaseActivity.
 */
public class MainMenuActivty extends BaseActivity {
    /**
     * Installed version code, written by checkNewVersion before the scrape task starts so that
     * onPostExecute can compare against it.
     */
    int versionCode;
    private SampleAdapter mAdapter;
    private RecyclerView mGridView;
    public ArrayList<RouteModel> mylist;
     /**
      * Static, but it holds the application context set in onCreate rather than this activity.
      */
     public static Context mContext;
     /**
      * Becomes true on the first back press and is reset by a delayed runnable two seconds later;
      * a second press inside that window exits.
      */
     boolean doubleBackToExitPressedOnce = false;
     /**
      * Label array picked by language in onCreate: 13 Persian labels or 4 English ones; the grid
      * itself is filled from mylist.
      */
     String [] list;
    View parentLayout;
    ImageView privacy;
    ImageView adsBtn;
    private RelativeLayout mLayout_main_act;
    /**
     * Request code passed to both the immediate and the flexible update flows.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 100;
    /**
     * Assigned only in checkInAppUpdateAvailability, so it stays null on every other update path;
     * unregisterInstallStateUpdListener checks for that.
     */
    private InstallStateUpdatedListener installStateUpdatedListener;
    private AppUpdateManager appUpdateManager;
    LinearLayout share,mLayout_ad_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        setStatusBarTranslucent(true);
        // The database check runs before any view or adapter setup in this method.
        db.checkDB();
        mLayout_main_act = findViewById(R.id.mLayout_main_act);
        mLayout_ad_type = findViewById(R.id.layout_ad_type);

        // Banner and splash ads are set up regardless of connectivity; the custom dialog and the
        // update check only run when the internet is reachable.
        setupBannerAd();
        checkSplashAd();
        if (ConnectionUtils.isInternetAvailable(MainMenuActivty.this)){
            checkForCustomDialog();
            checkForNewVersion();
        }
        // Resets the static selection indexes of the sub-menus to -1, so each visit to the main
        // menu starts them with no choice made.
        EzdevajAdapter.EzdevajMenuActivity.chooseM = -1;
        EzdevajAdapter.EzdevajMenuActivity.chooseZ = -1;
        HaftegiMenuActivity.chooseM = -1;
        HaftegiMenuActivity.chooseZ = -1;
        adsBtn=findViewById(R.id.ads);
        share=findViewById(R.id.share);
        privacy=findViewById(R.id.privacy);
        ImageView menu = findViewById(R.id.menu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap, so its language flag always matches the
                // current language.
                popupDisplay().showAsDropDown(v, 0, 0);
            }
        });
       // INVISIBLE keeps the button's space in the layout; the click listener below is still
       // attached.
       if (!Constants.IS_GOOGLE_APPBRAIN && !Constants.IS_GOOGLE_ADMOB){
           adsBtn.setVisibility(View.INVISIBLE);
       }
       adsBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                       showSplashAd();
           }
       });

       privacy.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               try {
                   // A null URL throws on trim and lands in the catch; an empty or blank one
                   // simply opens nothing.
                   String url = getPrivacyUrl().trim();
                   if (!url.isEmpty()) {
                       Intent i = new Intent(Intent.ACTION_VIEW);
                       i.setData(Uri.parse(url));
                       startActivity(i);
                   }

               } catch (Exception e) {
                   Log.e("privacy clicked", "" + e.getMessage());
               }
           }
       });
        mGridView = findViewById(R.id.grid_view);

        parentLayout = findViewById(android.R.id.content);
        // Chooses the label language from the current locale; the same check drives the flag icon
        // and radio buttons elsewhere.
        if (isCurrentLanguageIsLocal(this)) {
            list=new String[]{"طالع بینی ماه ها","طالع بینی هفتگی","طالع بینی روزانه","طالع بینی شانس و اقبال","طالع بینی ازدواج",
                    "طالع بینی نشان میلادی","طالع بینی نشان شمسی","طالع بینی چینی","طالع بینی هندی","طالع بینی مصری",
                    "طالع بینی رنگ چشم","طالع بینی تاریخ تولد","طالع بینی یونانی"};
        }
        else {
            list=new String []{
                    "Marriage astrology",
                    "Chinese horoscope",
                    "Indian astrology",
                    "Egyptian astrology"

            };
        }

        mContext=getApplicationContext();
        // Grid layout: 2 columns, up to 20 off-screen item views cached, and fixed size so adapter
        // changes do not trigger a layout pass for the RecyclerView itself.
        mylist = RouteContent.getDummyModelList();
        mAdapter = new SampleAdapter(MainMenuActivty.this, R.id.label, mylist, 0);
        GridLayoutManager mLayoutManager;
        mLayoutManager = new GridLayoutManager(this, 2);

        mGridView.setItemViewCacheSize(20);
        mGridView.setDrawingCacheEnabled(true);
        mGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mGridView.setLayoutManager(mLayoutManager);
        mGridView.setHasFixedSize(true);
        mGridView.setAdapter(mAdapter);
        TextView header = findViewById(R.id.header);
        // Header reads the stored name, two spaces, then the localized welcome string.
        header.setText(Prefs.getNamePref(getApplicationContext()) +"  " + getString(R.string.welcome));
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        header.setTypeface(font);
    }


    /**
     * Builds the dialog_final dialog: wrap-content size, transparent background and cancelable;
     * the caller looks up the rating views inside it.
     */
    private Dialog showSingleOptionTextDialogOption(MainMenuActivty content) {
        Dialog textDialog = new Dialog(content, R.style.DialogAnimation);
        textDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textDialog.setContentView(R.layout.dialog_final);
        textDialog.setCancelable(true);
        return textDialog;
    }
    /**
     * The rate dialog gets a banner only when AdMob is enabled; AppBrain alone leaves the banner
     * container empty.
     */
    private void setupRateBannerAd(RelativeLayout layout) {
        if (Constants.IS_GOOGLE_ADMOB) {
            AdMobManager.getInstance(this).showRateBanner(layout, this);
        }

    }
    /**
     * A stored count of -1 means rating is finished, so only the double-press exit applies.
     * Otherwise each confirmed exit adds 1. When the count equals RATE_COUNT, the back press shows
     * the rate dialog instead, with no snackbar, and resets the count to 0. If RATE_COUNT were 3,
     * three confirmed exits bring the count to 3, and the next back press opens the dialog.
     */
    @Override
    public void onBackPressed() {
        //checking is rate count set or not.
        int rateCount = shared.getRateDialogCount();
        if (rateCount != -1) {
            // This branch never exits; the user must press back again, which then goes through the
            // double-press path with the count at 0.
            if (rateCount == Constants.RATE_COUNT) {
                rateCount = 0;
                shared.setRateDialogCount(rateCount);
                showRateDialog();
            }
            else {
                if (doubleBackToExitPressedOnce) {
                    // The count is only incremented on an actual exit, so it counts app exits
                    // rather than back presses.
                    shared.setRateDialogCount(++rateCount);
                    finishAffinity();
                    return;
                }
                this.doubleBackToExitPressedOnce = true;
                Util.showSnackBar(MainMenuActivty.this, getString(R.string.exit_app), mLayout_main_act);
                // The two-second window is timed on the main thread through a Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce=false;
                    }
                }, 2000);
            }
        }
        else {
            if (doubleBackToExitPressedOnce) {
                finishAffinity();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Util.showSnackBar(MainMenuActivty.this, getString(R.string.exit_app), mLayout_main_act);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce=false;
                }
            }, 2000);
        }
    }

    /**
     * Any change to the rating closes the dialog. Five stars opens the Play Store page, and
     * anything lower shows a thank-you toast. Both branches write -10000 under "show" in App.sp
     * and set the rate count to -1.
     */
    private void showRateDialog()
    {
        final Dialog dialog=showSingleOptionTextDialogOption(this);
        final RatingBar rate=dialog.findViewById(R.id.ratee);
        final TextView desc=dialog.findViewById(R.id.desc);
        RelativeLayout banner=dialog.findViewById(R.id.banner);
        TextView t = dialog.findViewById(R.id.titr);
        t.setTypeface(App.font2);
        rate.setNumStars(5);
        desc.setTypeface(App.font2);
        setupRateBannerAd(banner);
        rate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Only an exact 5.0 counts as full marks; for example, 4.5 takes the toast branch.
                if (v == 5f) {
                    dialog.dismiss();
                    App.sp.edit().putInt("show", -10000).apply();
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + MainMenuActivty.this.getPackageName());
                    Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goMarket);
                } else {
                    App.sp.edit().putInt("show", -10000).apply();
                    Toast.makeText(getApplicationContext(), getString(R.string.rating_bar), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            //if user finished his review on rate dialog,we should set pref to -1.to never show the dialog again.also check onBackPressed()
                shared.setRateDialogCount(-1);

            }
        });
        dialog.show();

    }

    /**
     * When both ad flags are set, AdMob wins; with neither set, no banner is loaded.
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
     * Keeps the ad-type layout in step with the base class's AppBrain button visibility.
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

    /**
     * Update prompt used by both update paths. The positive button opens the store page through
     * util. The negative button finishes the whole task only when the remote config marks the
     * update as forced; otherwise it just closes, since AlertDialog buttons dismiss by default.
     * The dialog is then restyled with the asset font and primary color.
     */
    private void forceUpdateDialog(String title,String description,String button_ok_text,String cancel_button_text) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(button_ok_text, (dialog12, which) -> {
                    util.openAppRating(MainMenuActivty.this);
                })
                .setNegativeButton(cancel_button_text, (dialog1, which) -> {
                    if (adObj!=null && adObj.getAutoUpdate().isForce()){
                        dialog1.dismiss();
                        finishAffinity();
                    }
                })
                .show();
        // With no remote config, as on the scrape path, the dialog can be cancelled; a forced
        // update blocks back and outside taps.
        dialog.setCancelable(adObj == null || !adObj.getAutoUpdate().isForce());
        Typeface face_bold = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        TextView messageView = dialog.findViewById(android.R.id.message);
        TextView titleView = dialog.findViewById(R.id.alertTitle);
        Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnNegative.setTextColor(getResources().getColor(R.color.colorPrimary));
        btnPositive.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Message and title views are looked up by id and may be absent, so they are styled only
        // when found.
        if (messageView != null) {
            messageView.setTextColor(getResources().getColor(R.color.colorPrimary));
            messageView.setGravity(Gravity.CENTER_HORIZONTAL);
            messageView.setTypeface(face_bold);

        }
        if (titleView != null) {
            titleView.setTextColor(getResources().getColor(R.color.colorPrimary));
            titleView.setTypeface(face_bold);
        }

        btnPositive.setTypeface(face_bold);
        btnNegative.setTypeface(face_bold);

        // Both buttons get MATCH_PARENT width with weight 8 and center gravity, so they stretch
        // across the button bar instead of hugging one side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 8;
        layoutParams.gravity = Gravity.CENTER;
        btnNegative.setLayoutParams(layoutParams);
        btnPositive.setLayoutParams(layoutParams);
    }

    /**
     * Remote-configured dialog whose positive action depends on the type string: "1" opens the
     * configured URL and "2" sends an SMS with the configured body; other types do nothing. It
     * reads adObj without a null check, so it relies on checkForCustomDialog having checked it
     * first.
     */
    private void customDialog(String title,String description,String button_ok_text,String cancel_button_text) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(button_ok_text, (dialog12, which) -> {
                    if (adObj.getDialog().getType().equals("1")){
                        util.openSpecificUrl(MainMenuActivty.this, adObj.getDialog().getIntent_uri());
                    }

                    if (adObj.getDialog().getType().equals("2")){
                        util.sendSMS(MainMenuActivty.this,adObj.getDialog().getIntent_body());
                    }
                })
                .setNegativeButton(cancel_button_text, (dialog1, which) -> {
                    if (adObj!=null && adObj.getDialog().isForce()){
                        dialog1.dismiss();
                        finishAffinity();
                    }
                })
                .show();
        // A forced dialog cannot be dismissed by back or outside taps; its cancel button finishes
        // the app.
        dialog.setCancelable(!adObj.getDialog().isForce());
        Typeface face_bold = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        TextView messageView = dialog.findViewById(android.R.id.message);
        TextView titleView = dialog.findViewById(R.id.alertTitle);
        Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnNegative.setTextColor(getResources().getColor(R.color.colorPrimary));
        btnPositive.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (messageView != null) {
            messageView.setTextColor(getResources().getColor(R.color.colorPrimary));
            messageView.setGravity(Gravity.CENTER_HORIZONTAL);
            messageView.setTypeface(face_bold);

        }
        if (titleView != null) {
            titleView.setTextColor(getResources().getColor(R.color.colorPrimary));
            titleView.setTypeface(face_bold);
        }

        btnPositive.setTypeface(face_bold);
        btnNegative.setTypeface(face_bold);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 8;
        layoutParams.gravity = Gravity.CENTER;
        btnNegative.setLayoutParams(layoutParams);
        btnPositive.setLayoutParams(layoutParams);
    }

    /**
     * Returns 0 when the package lookup fails, so any positive remote version then counts as
     * newer. For example, 0 < 5 shows the update dialog.
     */
    private int appVersionCode() {
        int version = 0;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * The field must be set before execute, because onPostExecute compares against it on the main
     * thread.
     */
    private void checkNewVersion() throws PackageManager.NameNotFoundException {
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
        versionCode  = packageInfo.versionCode;
        new FetchAppVersionFromGooglePlayStore().execute();

    }

    /**
     * Scrapes the Play Store page in the background and compares the result with versionCode on
     * the main thread.
     */
    private class FetchAppVersionFromGooglePlayStore extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            // "0" is what comes back when the page fails to load or nothing matches, and 0 never
            // exceeds a real version code, so no dialog follows.
            String newVersion = "0";
            String packageName=getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                Log.e("mm","PackageName: "+packageName);
            }
            try {
                // The fetch uses a 5-second timeout, a desktop user agent and a Google referrer,
                // with the English page requested through hl=en.
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + packageName + "&hl=en")
                        .timeout(5000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (document != null) {

                    // Each sibling overwrites newVersion, so the result is the text of the last
                    // sibling of the last element whose own text contains "Current Version".
                    Elements element = document.getElementsContainingOwnText("Current Version");
                    for (Element ele : element) {
                        if (ele.siblingElements() != null) {
                            Elements sibElemets = ele.siblingElements();
                            for (Element sibElemet : sibElemets) {
                                newVersion = sibElemet.text();
                            }
                        }
                    }

                }
            } catch (IOException e) {
                Log.e("mm",""+e.getMessage());
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            try {
                if (!TextUtils.isEmpty(onlineVersion)){
                    // The scraped text must parse as an integer. Text like "1.2.0" throws
                    // NumberFormatException, which is caught and logged, so no dialog is shown.
                    int lastVersionCode = Integer.parseInt(onlineVersion);
                    if (versionCode < lastVersionCode) {
                        forceUpdateDialog(getString(R.string.update_title),getString(R.string.force_update),getString(R.string.update_now),getString(R.string.later));
                    }
                }

            } catch (Exception e) {
                Log.e("mm",""+e.getMessage());
            }
        }
    }
     /**
      * Adds or clears the translucent-status flag on the window; onCreate passes true.
      */
     protected void setStatusBarTranslucent(boolean makeTranslucent) {
        if (makeTranslucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    /**
     * Builds the overflow popup. The language row shows the current flag and opens the language
     * dialog, and the apps row is hidden. Privacy and rate open external pages and then dismiss
     * the popup.
     */
    private PopupWindow popupDisplay() {
        final PopupWindow popupWindow = new PopupWindow(this);
       View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_layout_menu, null);
        RelativeLayout  pri = view.findViewById(R.id.privacy);
        RelativeLayout apps = view.findViewById(R.id.apps);
        RelativeLayout layout_language = view.findViewById(R.id.layout_language);
        ImageView rate = view.findViewById(R.id.rate);
        ImageView exit = view.findViewById(R.id.exit);
        ImageView language_image = view.findViewById(R.id.language_image);

        layout_language.setVisibility(View.VISIBLE);
        if (isCurrentLanguageIsLocal(this)) {
            language_image.setImageResource(R.drawable.flag_fa);
        } else {
            language_image.setImageResource(R.drawable.flag_en);
        }
        layout_language.setOnClickListener(view1 -> showLanguageDialog());

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Exit opens MainActivity and clears the first-main-show flag; the popup and this
              // activity are left as they are.
              Intent intent=new Intent(getApplicationContext(),MainActivity.class);
             startActivity(intent);
             shared.setFirstMainShow(false);

            }
        });
        apps.setVisibility(View.GONE);
        pri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String url = getPrivacyUrl().trim();
                    if (!url.isEmpty()) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                } catch (Exception e) {
                    Log.e("privacy clicked", "" + e.getMessage());
                }
                popupWindow.dismiss();            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store link is the app_link string resource followed by the package name.
                Uri uri = Uri.parse(getString(R.string.app_link) + getPackageName());
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goMarket);

                popupWindow.dismiss();
            }
        });


        // Focusable plus outside-touchable with a non-null background lets a tap outside the popup
        // dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        return popupWindow;
    }

    /**
     * Language picker with two radio buttons. Their change listeners uncheck each other to keep
     * exactly one selected, and tapping a row checks its radio. Save switches language only when
     * the choice differs from the current one, and the dialog is always dismissed.
     */
    private void showLanguageDialog(){
        View v = getLayoutInflater().inflate(R.layout.select_language_dialog, null);
        final AlertDialog builder = new AlertDialog.Builder(this)
                .setView(v)
                .show();

        LinearLayout mLayout_en = v.findViewById(R.id.mLayout_en);
        LinearLayout mLayout_fa = v.findViewById(R.id.mLayout_fa);
        Button mSave_button = v.findViewById(R.id.save_button);
        RadioButton mRadio_fa = v.findViewById(R.id.mRadio_fa);
        RadioButton mRadio_en = v.findViewById(R.id.mRadio_en);

        checkRadioButtonState(mRadio_fa, mRadio_en);
        changeButtonFont(mSave_button);

        mLayout_en.setOnClickListener(view -> {
            if (!mRadio_en.isChecked()) {
                mRadio_en.setChecked(true);
            }
        });

        mLayout_fa.setOnClickListener(view -> {
            if (!mRadio_fa.isChecked()) {
                mRadio_fa.setChecked(true);
            }
        });

        mRadio_en.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mRadio_fa.setChecked(false);
            }
        });

        mRadio_fa.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mRadio_en.setChecked(false);
            }
        });


        mSave_button.setOnClickListener(view -> {
            // Choosing Persian while Persian is already active, or English while English is
            // active, changes nothing.
            if (mRadio_fa.isChecked() && !isCurrentLanguageIsLocal(MainMenuActivty.this)) {
                LanguageUtil.changeLanguage(MainMenuActivty.this, "fa");
                languageSelected("fa");

            } else if (mRadio_en.isChecked() && isCurrentLanguageIsLocal(MainMenuActivty.this)){
                LanguageUtil.changeLanguage(MainMenuActivty.this, "en");
                languageSelected("en");
            }

            builder.dismiss();

        });
    }

    /**
     * Order matters here. The preference and configuration are updated first, the database helper
     * singleton is reset so it reloads in the new language, and then the activity is recreated.
     * The flag marking the main menu for recreation is written after recreate is requested.
     */
    private void languageSelected(String lang) {
        changeLanguage(lang);
        JCGSQLiteHelper.setInstance();
        recreate();
        shared.setRecreateMainMenu(true);
    }

    /**
     * Saves the language code and sets the layout direction from a Locale built from it. For
     * example, "fa" yields right-to-left; this needs API 17 or higher. The configuration is then
     * pushed to the resources.
     */
    private void changeLanguage(String currentLang) {
        PreferenceManager.getInstance(this).setCurrentLanguage(currentLang);
        Configuration configuration = getResources().getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(new Locale(currentLang));
        }
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /**
     * Pre-selects the radio button matching the active language so Save starts as a no-op.
     */
    private void checkRadioButtonState(RadioButton r_fa, RadioButton r_en) {
        if (isCurrentLanguageIsLocal(this)) {
            r_fa.setChecked(true);
            r_en.setChecked(false);
        } else {
            r_fa.setChecked(false);
            r_en.setChecked(true);
        }
    }

    /**
     * Loads font.ttf from assets on each call and applies it to the button.
     */
    private void changeButtonFont(Button button){
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font.ttf");
        button.setTypeface(typeface);
    }

    /**
     * With remote config present, type "1" uses the Play in-app update on API 21+ and a
     * version-code comparison below that. Type "2" always compares; any other type does nothing.
     * Without remote config, the Play Store page is scraped instead. The remote version must be a
     * numeric string for parseInt. For example, installed 12 against remote "14" shows the dialog.
     */
    private void checkForNewVersion(){
        if (adObj!=null){

            if (adObj.getAutoUpdate().getType().equals("1")){

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //Use In app update
                    checkInAppUpdateAvailability();
                } else { //use old method and compare with the version from the remote config
                    if (appVersionCode() < Integer.parseInt(adObj.getAutoUpdate().getLast_playstore_version())) {
                        forceUpdateDialog(adObj.getAutoUpdate().getDialog_title(),adObj.getAutoUpdate().getDialog_description(),adObj.getAutoUpdate().getButton_ok_text(),adObj.getAutoUpdate().getButton_cancel_text());
                    }
                }
            }
            if (adObj.getAutoUpdate().getType().equals("2")){
                if (appVersionCode() < Integer.parseInt(adObj.getAutoUpdate().getLast_playstore_version())) {
                    forceUpdateDialog(adObj.getAutoUpdate().getDialog_title(),adObj.getAutoUpdate().getDialog_description(),adObj.getAutoUpdate().getButton_ok_text(),adObj.getAutoUpdate().getButton_cancel_text());
                }
            }

        }else {
            try {
                checkNewVersion();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Type "0" disables the dialog. Otherwise a stored counter goes up by one on each online
     * launch, and the dialog shows once the counter exceeds skip_count, after which the counter
     * resets to 0. With skip_count 2, launches one and two reach 1 and 2, and launch three reaches
     * 3 and shows the dialog.
     */
    private void checkForCustomDialog() {
        if (adObj!=null){
            if (!adObj.getDialog().getType().equals("0")){
                int skipCount = PreferenceManager.getInstance(this).getCustomDialogSkipCount();
                PreferenceManager.getInstance(this).setCustomDialogSkipCount(skipCount+1);

                if (PreferenceManager.getInstance(this).getCustomDialogSkipCount()>adObj.getDialog().getSkip_count()){

                    PreferenceManager.getInstance(this).setCustomDialogSkipCount(0);
                    customDialog(adObj.getDialog().getTitle(),adObj.getDialog().getDescription(),adObj.getDialog().getButton_text_ok(),adObj.getDialog().getButton_text_cancel());
                }
            }
        }
    }

    /**
     * Creates the update manager, which onResume and unregister later depend on, and queries
     * update info. Flexible is preferred over immediate. The install listener is registered only
     * for flexible, and a DOWNLOADED state triggers the install snackbar.
     */
    private void checkInAppUpdateAvailability() {
         appUpdateManager = AppUpdateManagerFactory.create(this);

        // Returns a task used to check for an update.
        final Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Create a listener to track request state updates.
        installStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState installState) {
                if (installState.installStatus() == InstallStatus.DOWNLOADED)
                    popupSnackbarForCompleteUpdateAndUnregister();
            }
        };
        //Checks that the platform will allow the specified typeof update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // Nothing happens when no update is available or neither update type is allowed.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // Request the update.
                    appUpdateManager.registerListener(installStateUpdatedListener);
                    startAppUpdateFlexible(appUpdateInfo);
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    startAppUpdateImmediate(appUpdateInfo);
                }
            }
        });
        appUpdateInfoTask.addOnFailureListener(e -> Log.e("mm","checkInAppUpdateAvailability: "+e.getMessage()));
    }

    /**
     * Starts the blocking full-screen update flow; a failure to send the intent is only printed.
     */
    private void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    REQ_CODE_VERSION_UPDATE);

        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * If the flexible flow cannot start, the listener registered just before is removed, so it is
     * not left attached with no download under way.
     */
    private void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    this,
                    REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            unregisterInstallStateUpdListener();
        }
    }

    /**
     * Shows an indefinite snackbar whose install action calls completeUpdate, then removes the
     * listener. After that, a download finishing is only noticed through the onResume check.
     */
    private void popupSnackbarForCompleteUpdateAndUnregister() {
        Snackbar snackbar =
                Snackbar.make(mLayout_main_act, getString(R.string.update_done), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.install), view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        snackbar.show();
        unregisterInstallStateUpdListener();
    }

    /**
     * Runs only when checkInAppUpdateAvailability created the manager in this instance. It shows
     * the install snackbar for an already-downloaded flexible update and resumes an immediate
     * update that is still in progress.
     */
    private void checkNewAppVersionState() {
        if (appUpdateManager!=null){
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                //FLEXIBLE:
                // If the update is downloaded but not installed,
                // notify the user to complete the update.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdateAndUnregister();
                }

                //IMMEDIATE:
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // If an in-app update is already running, resume the update.
                    startAppUpdateImmediate(appUpdateInfo);
                }
            });
        }

    }

    /**
     * Safe to call more than once and before any update check, since both fields are checked for
     * null.
     */
    private void unregisterInstallStateUpdListener() {
        if (appUpdateManager != null && installStateUpdatedListener != null)
            appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, including right after an update
        // flow closes.
        checkNewAppVersionState();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so the listener does not outlive the activity.
        unregisterInstallStateUpdListener();
        super.onDestroy();
    }
}
