/*
 * Shows one Mesri entry passed in by intent: its getSub text as the header, its getMatn text as
 * the body, and a picture chosen from a month number. onCreate sets up ads first, then reads the
 * extras, fills the views and wires the back, copy and share buttons. The share button runs an
 * interstitial chain that tries the AdMob manager, then the AppBrain manager, as the Constants
 * flags allow, and every branch ends in doShare, which builds the text and opens the system
 * chooser. The show and hide overrides keep the ad-type layout in step with the AppBrain ad
 * button.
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
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.model.Mesri;
import com.telrefen.talebinikamel.remoteplus.admanager.AdMobManager;
import com.telrefen.talebinikamel.remoteplus.admanager.AppBrainManager;

public class MesriActivity extends BaseActivity {
    /**
     * Set once in onCreate from the "position" extra; doShare and the copy listener read it later,
     * so they rely on that assignment.
     */
    Mesri mesri;
    /**
     * Target of selectMonthPic, so it must be looked up before selectMonthPic is called.
     */
    ImageView pic;
    /**
     * Layout shown or hidden by the AppBrain button overrides; it is null until onCreate finds it.
     */
    LinearLayout mLayout_ad_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesri);
        pic=findViewById(R.id.pic);
        showSplashAd();
        // Found before setupBannerAd and checkSplashAd, so the show and hide overrides, which
        // dereference it, have a view if the ad code calls them during those steps.
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();
        App.setStatusBarTranslucent(true, this);
        Intent in=getIntent();
        // The caller must put a Mesri under "position"; with no such extra the cast yields null
        // and the getMatn call below throws.
        mesri= (Mesri) in.getSerializableExtra("position");
        // A missing "month" extra defaults to 1, which shows the farvardin picture.
        int chooser_month=in.getIntExtra("month",1);
        selectMonthPic(chooser_month);
        final TextView matn=findViewById(R.id.matn);
        TextView header=findViewById(R.id.header);
        matn.setText(mesri.getMatn());
        header.setText(mesri.getSub());
        // createFromAsset throws if font.ttf is missing from the assets; one face is shared by
        // body and header.
        Typeface myFont=Typeface.createFromAsset(getApplicationContext().getAssets(),"font.ttf");
        matn.setTypeface(myFont);
        header.setTypeface(myFont);
        ImageView back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView copy=findViewById(R.id.copy);
        ImageView share=findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AdMob has priority: closing its ad shares. If its ad is not loaded or still
                // loading, the AppBrain interstitial is tried when enabled; otherwise the share
                // runs at once, so a missing ad does not block the share.
                if(Constants.IS_GOOGLE_ADMOB){
                    adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            doShare();
                        }

                        @Override
                        public void onAdNotLoaded() {
                            if(Constants.IS_GOOGLE_APPBRAIN){
                                appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener()
                                {
                                    @Override
                                    public void onAdClosed() {
                                        doShare();
                                    }

                                    @Override
                                    public void onAdNotLoaded() {
                                        doShare();
                                    }
                                },MesriActivity.this);
                            }else {
                                doShare();
                            }
                        }

                        @Override
                        public void onAdLoading() {
                            if(Constants.IS_GOOGLE_APPBRAIN){
                                appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener()
                                {
                                    @Override
                                    public void onAdClosed() {
                                        doShare();
                                    }

                                    @Override
                                    public void onAdNotLoaded() {
                                        doShare();
                                    }
                                },MesriActivity.this);
                            }else {
                                doShare();
                            }                        }
                    });
                }
                else if(Constants.IS_GOOGLE_APPBRAIN){
                    appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener()
                    {
                        @Override
                        public void onAdClosed() {
                            doShare();
                        }

                        @Override
                        public void onAdNotLoaded() {
                            doShare();
                        }
                    },MesriActivity.this);
                }else {
                    doShare();
                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSystemService may return null; then nothing is copied and no toast appears.
                ClipboardManager clipboardManager= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                if (clipboardManager!=null){
                    // Only the body text is copied, not the header; "converted date" is the clip's
                    // label, not its content.
                    ClipData clip=ClipData.newPlainText("converted date",mesri.getMatn());
                    clipboardManager.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), getString(R.string.copied_in_clipboard),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Values 1 to 11 each have their own drawable. Every other value, 12 but also 0, 13 or a
     * negative number, falls to the final else and shows esfand. For example, month 8 shows aban.
     */
    public void selectMonthPic(int month){
        if (month==1){
            pic.setImageResource(R.drawable.farvardin);
        }
        else  if (month==2){
            pic.setImageResource(R.drawable.ordibehesht);
        }
       else   if (month==3){
            pic.setImageResource(R.drawable.khordad);

        }
       else   if (month==4){
            pic.setImageResource(R.drawable.tir);

        }
       else   if (month==5){
            pic.setImageResource(R.drawable.mordad);

        }
      else    if (month==6){
            pic.setImageResource(R.drawable.shahrivar);

        }
      else    if (month==7){
            pic.setImageResource(R.drawable.mehr);
        }
        else  if (month==8){
            pic.setImageResource(R.drawable.aban);

        }
      else    if (month==9){
            pic.setImageResource(R.drawable.azar);
        }
       else   if (month==10){
            pic.setImageResource(R.drawable.dey);

        }
        else  if (month==11){
            pic.setImageResource(R.drawable.bahman);

        }else {
            pic.setImageResource(R.drawable.esfand);

        }


    }

    /**
     * The text is the app name in « » quotes, then the header, the body and the get_app line, each
     * on its own line. The last line is app_link with the package name appended directly and no
     * separator between them.
     */
    private void doShare() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareBody = "«" + getString(R.string.app_name) + "»\n"
                + mesri.getSub() + "\n"
                + mesri.getMatn() + "\n"
                + getString(R.string.get_app) + "\n"
                + getString(R.string.app_link)
                + getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser makes the user pick the target app and is titled with the share string.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
    }

    /**
     * AdMob wins when both flags are set; with neither set, no banner is attached to
     * layout_banner.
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
