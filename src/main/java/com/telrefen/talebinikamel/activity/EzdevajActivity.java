/*
 * Shows one Ezdevaj entry passed in through the launching Intent, with two month images and a
 * title built from the month indices held statically in EzdevajAdapter.EzdevajMenuActivity.
 * onCreate runs in a fixed order: banner and splash-ad setup first, then the back button, month
 * images and title, then the text and the copy and share buttons. Copy puts the entry's matn on
 * the clipboard. Share first tries an interstitial ad, and each ad callback ends in doShare, which
 * opens a system chooser with text built from the entry. The ad-type layout follows the
 * BaseActivity show/hide AppBrain button hooks.
 */
package com.telrefen.talebinikamel.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrefen.talebinikamel.App;
import com.telrefen.talebinikamel.EzdevajAdapter;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.model.Ezdevaj;
import com.telrefen.talebinikamel.remoteplus.admanager.AdMobManager;
import com.telrefen.talebinikamel.remoteplus.admanager.AppBrainManager;

public class EzdevajActivity extends BaseActivity {

    /**
     * Filled by selectMonthPic from chooseZ. It is looked up before selectMonthPic runs in
     * onCreate; if that order were swapped, setImageResource would hit a null field.
     */
    ImageView womanMonthImage;
    /**
     * Filled by selectMonthPicM from chooseM, with the same lookup-before-use order as the woman
     * image.
     */
    ImageView manMonthImage;
    /**
     * Read from the "position" serializable extra. The copy and share handlers both dereference
     * it, so the launching Intent must carry an Ezdevaj under that key.
     */
    Ezdevaj ezdevaj;
    /**
     * Month-name array chosen by language. It is indexed directly with the zero-based chooseM and
     * chooseZ, so both must lie inside its bounds.
     */
    private String[] listData;
    /**
     * Shown or hidden by the AppBrain button overrides at the end of the class. It is assigned
     * before the ad setup calls in onCreate, so it is already set if those calls reach the
     * overrides.
     */
    LinearLayout mLayout_ad_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ezdevaj);
        App.setStatusBarTranslucent(true,EzdevajActivity.this);
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();

        final ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        womanMonthImage = findViewById(R.id.zan);
        manMonthImage = findViewById(R.id.mard);

        // Local language uses App.mahh and any other language uses App.enmahh. Both are read with
        // the same indices below.
        if (isCurrentLanguageIsLocal(this)) {
            listData = App.mahh;
        }
        else {
            listData = App.enmahh;
        }

        // chooseZ and chooseM are zero-based, as their use on listData below shows. The +1
        // converts them to the 1-based month that the image selectors expect: chooseZ 0 becomes 1
        // and selects the first image.
        selectMonthPic(EzdevajAdapter.EzdevajMenuActivity.chooseZ+1);
        selectMonthPicM(EzdevajAdapter.EzdevajMenuActivity.chooseM+1);

        // The asset font is loaded once here and shared by the title, matn and header views.
        final Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        Intent i =getIntent();
        ezdevaj = (Ezdevaj) i.getSerializableExtra("position");

        TextView matn = findViewById(R.id.matn);
        TextView header = findViewById(R.id.header);

        TextView tit = findViewById(R.id.tit);
        tit.setTypeface(font);
        // The title reads title_tab2, the month at chooseM, title_tab1, then the month at chooseZ.
        // This is the same pairing the man and woman images use above.
        tit.setText(getString(R.string.title_tab2)+ " " +listData[EzdevajAdapter.EzdevajMenuActivity.chooseM] + " " +  getString(R.string.title_tab1) + " " +listData[EzdevajAdapter.EzdevajMenuActivity.chooseZ]);

        matn.setTypeface(font);
        header.setTypeface(font);
        matn.setText(ezdevaj.getMatn());
        ImageView copy = findViewById(R.id.copy);
        ImageView share= findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AdMob is tried first when its flag is on. Otherwise AppBrain is used alone, and
                // with neither flag the text is shared at once.
                if (Constants.IS_GOOGLE_ADMOB){
                    // A closed ad leads to the share. If the AdMob ad is not loaded or is still
                    // loading, an AppBrain interstitial is tried when enabled, and otherwise the
                    // share runs immediately, so the user never waits on an AdMob ad that is not
                    // ready.
                    adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            doShare();
                        }

                        @Override
                        public void onAdNotLoaded() {
                            if (Constants.IS_GOOGLE_APPBRAIN) {
                                // Both AppBrain outcomes, closed or not loaded, end in the share,
                                // so the share still happens whether or not an ad is shown.
                                appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                                    @Override
                                    public void onAdClosed() {
                                        doShare();
                                    }

                                    @Override
                                    public void onAdNotLoaded() {
                                        doShare();
                                    }
                                },EzdevajActivity.this);
                            }
                            else {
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
                                },EzdevajActivity.this);
                            }
                            else {
                                doShare();
                            }
                        }
                    });
                }
                else if (Constants.IS_GOOGLE_APPBRAIN) {
                    appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            doShare();
                        }

                        @Override
                        public void onAdNotLoaded() {
                            doShare();
                        }
                    },EzdevajActivity.this);
                }
                else {
                    doShare();
                }
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If no clipboard service is returned, the tap does nothing and no toast appears.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // "converted date" is only the clip's label. Only matn is copied, without sub.
                    ClipData clip = ClipData.newPlainText("converted date", ezdevaj.getMatn());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), getString(R.string.copied_in_clipboard), Toast.LENGTH_SHORT).show();


                }

            }
        });


    }

    /**
     * Builds the text as the app name in «», then sub, matn, the get_app string and a store URL
     * ending in this package name, one per line. Unlike copy, this includes sub. The chooser lets
     * the user pick the target app.
     */
    private void doShare() {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "«" + getString(R.string.app_name) + "»" + "\n" + ezdevaj.getSub() + "\n" + ezdevaj.getMatn() + "\n" + getString(R.string.get_app) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());

        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
    }

    /**
     * Months 1 to 11 each get their own drawable. Any other value, such as 12, 0 or 13, falls
     * through to the last branch, so an out-of-range index still shows an image instead of
     * failing.
     */
    public void selectMonthPic(int m){
        if (m==1){
            womanMonthImage.setImageResource(R.drawable.farvardin1);
        }
        else if (m==2){
            womanMonthImage.setImageResource(R.drawable.ordibehesht2);
        }
        else if (m==3){
            womanMonthImage.setImageResource(R.drawable.khordad2);
        }
        else if (m==4){
            womanMonthImage.setImageResource(R.drawable.tir2);
        }
        else if (m==5){
            womanMonthImage.setImageResource(R.drawable.mordad2);
        }
        else if (m==6){
            womanMonthImage.setImageResource(R.drawable.shahrivar2);
        }
        else if (m==7){
            womanMonthImage.setImageResource(R.drawable.meh2);
        }
        else if (m==8){
            womanMonthImage.setImageResource(R.drawable.aban2);
        }
        else if (m==9){
            womanMonthImage.setImageResource(R.drawable.azar2);
        }
        else if (m==10){
            womanMonthImage.setImageResource(R.drawable.dey2);
        }
        else if (m==11){
            womanMonthImage.setImageResource(R.drawable.bahman2);
        }
        else {
            womanMonthImage.setImageResource(R.drawable.esfand2);
        }
    }
    /**
     * Uses the same month-to-drawable mapping as selectMonthPic, but for the man image. Its
     * fallthrough rule is also the same.
     */
    public void selectMonthPicM(int m){
        if (m==1){
            manMonthImage.setImageResource(R.drawable.farvardin1);
        }
        else if (m==2){
            manMonthImage.setImageResource(R.drawable.ordibehesht2);
        }
        else if (m==3){
            manMonthImage.setImageResource(R.drawable.khordad2);
        }
        else if (m==4){
            manMonthImage.setImageResource(R.drawable.tir2);
        }
        else if (m==5){
            manMonthImage.setImageResource(R.drawable.mordad2);
        }
        else if (m==6){
            manMonthImage.setImageResource(R.drawable.shahrivar2);
        }
        else if (m==7){
            manMonthImage.setImageResource(R.drawable.meh2);
        }
        else if (m==8){
            manMonthImage.setImageResource(R.drawable.aban2);
        }
        else if (m==9){
            manMonthImage.setImageResource(R.drawable.azar2);
        }
        else if (m==10){
            manMonthImage.setImageResource(R.drawable.dey2);
        }
        else if (m==11){
            manMonthImage.setImageResource(R.drawable.bahman2);
        }
        else {
            manMonthImage.setImageResource(R.drawable.esfand2);
        }
    }
    /**
     * The on-screen back button also routes here, so both ways of going back end in finish().
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }

    /**
     * AdMob takes precedence over AppBrain. When both flags are off, no banner is set and
     * layout_banner stays as inflated.
     */
    private void setupBannerAd(){
        final RelativeLayout layoutBanner = findViewById(R.id.layout_banner);
        if (Constants.IS_GOOGLE_ADMOB)
            setAdmobBanner(layoutBanner,EzdevajActivity.this);
        else if (Constants.IS_GOOGLE_APPBRAIN)
            setAppBrainBanner(EzdevajActivity.this,layoutBanner);
    }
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
