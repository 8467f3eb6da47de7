/*
 * Starts the app: it settles the display language, may ask the user to pick a language when the
 * installed version code changes, then fetches ad settings from a server and opens the next screen
 * after a delay. onCreate applies the language and calls checkFirstInstall, which either shows the
 * language dialog or goes straight to sendRequest; saving or cancelling the dialog also leads to
 * sendRequest. A successful reply is decoded and stored through PreferenceManager, and setupAd
 * (also run on network failure) sets the static Constants ad flags and managers before
 * openMainActivity schedules the interstitial and the move to the next screen. The handler field
 * is shared so onDestroy can drop that pending step.
 */
package com.telrefen.talebinikamel.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.Utilities.CryptoHandler;
import com.telrefen.talebinikamel.Utilities.JCGSQLiteHelper;
import com.telrefen.talebinikamel.Utilities.LanguageUtil;
import com.telrefen.talebinikamel.Utilities.PreferenceManager;
import com.telrefen.talebinikamel.Utilities.Prefs;
import com.telrefen.talebinikamel.Utilities.Util;
import com.telrefen.talebinikamel.model.Ad;
import com.telrefen.talebinikamel.remoteplus.admanager.AdMobManager;
import com.telrefen.talebinikamel.remoteplus.admanager.AppBrainManager;
import com.telrefen.talebinikamel.remoteplus.network.APIClient;
import com.telrefen.talebinikamel.remoteplus.network.APIInterface;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    private ImageView mSplash_image;
    private ProgressBar loading;
    /**
     * Holds this activity; it is passed as the Context for crypto, fingerprint and toast calls
     * made inside callbacks.
     */
    private SplashActivity splashActivity;
    private Util util;
    private PreferenceManager shared;
    private AppBrainManager appBrainManager;
    private AdMobManager adMobManager;
    /**
     * Built with no Looper argument while the activity is constructed on the main thread, so the
     * runnable posted in openMainActivity runs on the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        splashActivity = this;
        util = new Util();

        mSplash_image = findViewById(R.id.splash_image);
        loading = findViewById(R.id.loading);
        shared = PreferenceManager.getInstance(this);

        // Runs before checkFirstInstall because it stores the language (the system one when none
        // is saved) that checkFirstInstall reads.
        setupLanguage();

        checkFirstInstall();

    }

    @Override
    protected void onDestroy() {
        // A splash left during its delay opens no screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The dialog appears only when the saved version code differs from the installed one and the
     * language is not "fa"; e.g. saved 5, installed 6, language "en" shows it, while "fa" or a
     * matching code goes straight to the request.
     */
    private void checkFirstInstall() {
        String lang = shared.getCurrentLanguage();
        int versionCode = 0;

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, versionCode stays 0 and is compared as such.
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (shared.getVersionCode() != versionCode && !lang.equals("fa")) {
            //show dialog
            shared.setRateDialogCount(Constants.RATE_COUNT - 1);
            showLanguageDialog(lang, versionCode);

        } else {
            sendRequest();
        }

    }

    /**
     * The delay comes from R.string.timeout, which must hold integer text or parseInt throws, and
     * is replaced by the stored Ad's timeout whenever an Ad exists; postDelayed reads it as
     * milliseconds.
     */
    private void openMainActivity() {

        int defaultDelay = Integer.parseInt(getString(R.string.timeout));
        Ad ad = shared.getAdObj();
        if (ad != null) {
            defaultDelay = ad.getTimeout();
        }


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // AdMob is tried first; if its interstitial is not loaded or still loading,
                // AppBrain is tried when enabled, otherwise the next screen opens at once. Every
                // branch ends in startNextActivity, and setInterstitialCount(true) is called only
                // from onAdClosed handlers.
                if (Constants.IS_GOOGLE_ADMOB) {
                    adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            startNextActivity();
                            shared.setInterstitialCount(true);
                        }

                        @Override
                        public void onAdNotLoaded() {

                            if (Constants.IS_GOOGLE_APPBRAIN) {
                                appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {

                                    @Override
                                    public void onAdClosed() {
                                        startNextActivity();
                                        shared.setInterstitialCount(true);
                                    }

                                    @Override
                                    public void onAdNotLoaded() {
                                        startNextActivity();
                                        shared.setInterstitialCount(false);
                                    }
                                }, SplashActivity.this);
                            } else {
                                startNextActivity();
                            }
                        }

                        @Override
                        public void onAdLoading() {
                            if (Constants.IS_GOOGLE_APPBRAIN) {
                                appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {

                                    @Override
                                    public void onAdClosed() {
                                        startNextActivity();
                                        shared.setInterstitialCount(true);
                                    }

                                    @Override
                                    public void onAdNotLoaded() {
                                        startNextActivity();
                                        shared.setInterstitialCount(false);
                                    }
                                }, SplashActivity.this);
                            } else {
                                startNextActivity();
                                shared.setInterstitialCount(false);
                            }
                        }
                    });
                } else if (Constants.IS_GOOGLE_APPBRAIN) {
                    appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            startNextActivity();
                        }

                        @Override
                        public void onAdNotLoaded() {
                            startNextActivity();
                        }
                    }, SplashActivity.this);
                } else {
                    startNextActivity();
                }
            }

        }, defaultDelay);


    }

    /**
     * An empty saved name sends the user to MainActivity and records that it was shown first; any
     * other name goes to MainMenuActivty.
     */
    private void startNextActivity() {
        String name = Prefs.getNamePref(getApplicationContext());
        if (name.equals("")) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            shared.setFirstMainShow(true);
        } else {
            startActivity(new Intent(SplashActivity.this, MainMenuActivty.class));
        }
    }

    /**
     * Builds two headers: pc1 is the signing-certificate SHA-1 fingerprint from Util, and tn is
     * the package name joined to that fingerprint with "_" and encrypted by CryptoHandler, e.g.
     * "com.telrefen.talebinikamel_" followed by the fingerprint. The request path is kept
     * encrypted in R.string.my_url and decrypted before getAdInfo is built. Crypto exceptions are
     * only printed.
     */
    private void sendRequest() {

        loading.setVisibility(View.VISIBLE);
        String tn = null;

        try {
            tn = CryptoHandler.getInstance().encrypt(getPackageName() + "_" + util.getCertificateSHA1Fingerprint(splashActivity),
                    splashActivity);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }


        HashMap<String, String> headers = new HashMap<>();
        headers.put("pc1", util.getCertificateSHA1Fingerprint(splashActivity));
        headers.put("tn", tn);


        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        Call<Ad> call = null;

        try {
            String decrypedStr = CryptoHandler.getInstance().decrypt(getString(R.string.my_url), splashActivity);
            call = apiInterface.getAdInfo(decrypedStr, headers, getPackageName());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Retrofit on Android delivers these callbacks on the main thread, so the toast and view
        // work below can run directly.
        call.enqueue(new Callback<Ad>() {
            @Override
            public void onResponse(@NonNull Call<Ad> call, @NonNull Response<Ad> response) {
                // Only a successful response stores the decoded Ad and continues; an error
                // response logs its body and shows a toast without calling setupAd, so the splash
                // stays open.
                if (response.isSuccessful()) {

                    Ad ad = response.body();
                    shared.setAdObj(decryptAd(ad));
                    setupAd();
                } else {

                    Log.e(TAG, "onResponse: must stay at splash");
                    try {
                        Log.e("ERRORRR:::", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(splashActivity, R.string.error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Ad> call, @NonNull Throwable t) {
                // A network failure still continues, using the Ad saved on an earlier run, or
                // AdMob defaults when none was saved.
                setupAd();
            }
        });

    }

    /**
     * Replaces each id, package, unit and privacy string with its Base64-decoded form through
     * Util.decodeBase64 and returns the same object; timeout, content rating and the two network
     * flags keep their received values.
     */
    private Ad decryptAd(Ad ad) {
        ad.setId(util.decodeBase64(ad.getId()));
        ad.setPackagename(util.decodeBase64(ad.getPackagename()));
        ad.setApp_id(util.decodeBase64(ad.getApp_id()));
        ad.setBanner_id(util.decodeBase64(ad.getBanner_id()));
        ad.setInter_id(util.decodeBase64(ad.getInter_id()));
        ad.setRate_id(util.decodeBase64(ad.getRate_id()));
        ad.setNative_id(util.decodeBase64(ad.getNative_id()));
        ad.setReward_id(util.decodeBase64(ad.getReward_id()));
        ad.setPrivacy_google(util.decodeBase64(ad.getPrivacy_google()));
        return ad;
    }


    /**
     * With a saved Ad, each network flag in it switches on its static Constants flag and manager;
     * without one, AdMob is enabled by default and initAdmob falls back to the resource content
     * rating. The flags are only ever set to true here and are static, so later screens such as
     * Tale read them to pick their banner.
     */
    private void setupAd() {
        Ad ad = shared.getAdObj();
        if (ad != null) {

            if (ad.isGoogle_admob()) {
                Constants.IS_GOOGLE_ADMOB = true;

                initAdmob(ad);

                adMobManager = AdMobManager.getInstance(this);
                adMobManager.requestBanner(this);
                // The banner, interstitial and rate banner are requested before openMainActivity
                // starts the delay, so they load while the splash waits.
                adMobManager.loadInterstitialAd();
                adMobManager.requestRateBanner(this);

            }

            if (ad.isGoogle_apbrain()) {
                Constants.IS_GOOGLE_APPBRAIN = true;
                appBrainManager = AppBrainManager.getInstance(this);
            }

        } else {

            Constants.IS_GOOGLE_ADMOB = true;
            initAdmob(ad);

            adMobManager = AdMobManager.getInstance(this);
            adMobManager.requestBanner(this);
            adMobManager.loadInterstitialAd();
            adMobManager.requestRateBanner(this);
        }


        openMainActivity();

    }


    /**
     * The content rating comes from R.string.cr unless an Ad is given, in which case the Ad's
     * value replaces it even when that is null; a null rating leaves the MobileAds request
     * configuration as it was.
     */
    private void initAdmob(Ad ad) {

        String TOKEN = getString(R.string.cr);
        if (ad != null) {
            TOKEN = ad.getContent_rating();
        }

        if (TOKEN != null) {
            Log.d("TOKEN", TOKEN);
            RequestConfiguration requestConfiguration
                    = MobileAds.getRequestConfiguration()
                    .toBuilder()
                    .setMaxAdContentRating(TOKEN)
                    .build();
            MobileAds.setRequestConfiguration(requestConfiguration);
        }

        // The request configuration is set before initialize; the completion callback only logs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d("TAAAG", "initial admob completed");
            }
        });

    }

    /**
     * An empty saved language is replaced by the device's system language, e.g. "en" on an English
     * device, then saved, applied through LanguageUtil and used to pick the splash image.
     */
    private void setupLanguage() {
        String lang = shared.getCurrentLanguage();
        if (lang.isEmpty()) {
            lang = Resources.getSystem().getConfiguration().locale.getLanguage();
        }
        shared.setCurrentLanguage(lang);
        LanguageUtil.changeLanguage(this, lang);
        setSplashImage(lang);
    }

    /**
     * Only "fa" gets the splash drawable; every other language, such as "de", gets en_splash.
     */
    private void setSplashImage(String lang) {
        if (lang.equals("fa")) {
            mSplash_image.setImageResource(R.drawable.splash);
        } else {
            mSplash_image.setImageResource(R.drawable.en_splash);
        }
    }

    /**
     * The two radio buttons are kept exclusive by hand: tapping a row checks its radio, and
     * checking one radio unchecks the other. Save applies the choice, records the installed
     * version code so the dialog is not shown again for that version, then continues to
     * sendRequest.
     */
    private void showLanguageDialog(String lang, int versionCode) {

        View view = getLayoutInflater().inflate(R.layout.select_language_dialog, null);
        // Closing it without saving goes on in the current language; it comes back next start.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view)
                .setOnCancelListener(d -> sendRequest()).show();

        LinearLayout mLayout_en = view.findViewById(R.id.mLayout_en);
        LinearLayout mLayout_fa = view.findViewById(R.id.mLayout_fa);
        Button mSave_button = view.findViewById(R.id.save_button);
        RadioButton mRadio_fa = view.findViewById(R.id.mRadio_fa);
        RadioButton mRadio_en = view.findViewById(R.id.mRadio_en);
        // A saved "fa" checks Persian; any other language checks English.
        checkRadioButtonState(mRadio_fa, mRadio_en);

        changeButtonFont(mSave_button);

        mLayout_en.setOnClickListener(v -> {
            if (!mRadio_en.isChecked()) {
                mRadio_en.setChecked(true);
            }
        });

        mLayout_fa.setOnClickListener(v -> {

            if (!mRadio_fa.isChecked()) {
                mRadio_fa.setChecked(true);
            }

        });

        mRadio_en.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRadio_fa.setChecked(false);
            }
        });

        mRadio_fa.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRadio_en.setChecked(false);
            }
        });

        mSave_button.setOnClickListener(v -> {

            // Picking the language already in use skips the switch, but the version code is still
            // saved below.
            if (mRadio_fa.isChecked() && !shared.getCurrentLanguage().equals("fa")) {
                LanguageUtil.changeLanguage(this, "fa");
                languageSelected("fa");
            } else if (mRadio_en.isChecked() && !shared.getCurrentLanguage().equals("en")) {
                LanguageUtil.changeLanguage(this, "en");
                languageSelected("en");
            }

            shared.setVersionCode(versionCode);
            dialog.dismiss();
            sendRequest();
        });

    }

    /**
     * Saves and applies the language, resets the JCGSQLiteHelper instance and swaps the splash
     * image to match.
     */
    private void languageSelected(String lang) {
        changeLanguage(lang);
        JCGSQLiteHelper.setInstance();
        setSplashImage(lang);
    }
    /**
     * Changes only the layout direction, taken from a Locale built on the code, and only on API 17
     * and up where setLayoutDirection exists; updateConfiguration then pushes the edited
     * configuration to this activity's resources.
     */
    private void changeLanguage(String currentLang) {
        shared.setCurrentLanguage(currentLang);
        Configuration config = getResources().getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLayoutDirection(new Locale(currentLang));
        }
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

    }
    private void checkRadioButtonState(RadioButton r_fa, RadioButton r_en) {
        if (shared.getCurrentLanguage().equals("fa")) {
            r_fa.setChecked(true);
            r_en.setChecked(false);
        } else {
            r_fa.setChecked(false);
            r_en.setChecked(true);
        }
    }

    /**
     * Reads font.ttf from the app assets each time the dialog opens.
     */
    private void changeButtonFont(Button button) {
        Typeface font = Typeface.createFromAsset(getAssets(), "font.ttf");
        button.setTypeface(font);
    }

}
