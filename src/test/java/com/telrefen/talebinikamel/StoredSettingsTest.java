/*
 * Stores an ad-settings JSON through Screens.storeAd, opens the main menu in Persian, and checks
 * what the menu does with each part of it. Those parts are the custom dialog block, the autoUpdate
 * block, the ad-network flags and the privacy address. The Play Core stub decides whether an
 * in-app update is offered and records the type requested, so setUp clears it before every test.
 */
package com.telrefen.talebinikamel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.telrefen.talebinikamel.activity.MainMenuActivty;
import com.telrefen.talebinikamel.remoteplus.network.ConnectionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored ad settings drive the custom dialog, the update check, the ads button, privacy. */
@RunWith(RobolectricTestRunner.class)
public class StoredSettingsTest {

    @Before
    public void setUp() {
        Device.reset();
        // Clears any offered update types and sets lastRequestedType back to -1.
        AppUpdateManagerFactory.setOfferedUpdateTypes();
        // The dialog tests need a connection, since an offline launch is expected to skip the
        // dialog.
        assertTrue("Robolectric reports no network", ConnectionUtils.isInternetAvailable(Screens.app()));
    }

    /** Stores settings with the given custom dialog and update check, then opens the menu. */
    private static MainMenuActivty launchWith(String dialog, String update, String more) {
        // Keys are single-quoted, and more is appended after autoUpdate, so it must begin with a
        // comma. With more empty and both blocks at type '0', this gives
        // {'google_admob':true,'dialog':{'type':'0'},'autoUpdate':{'type':'0'}}.
        Screens.storeAd("{'google_admob':true,'dialog':{" + dialog + "},'autoUpdate':{" + update + "}" + more + "}");
        return Screens.menu("fa");
    }

    private static MainMenuActivty launchWithDialog(String dialog) {
        // Adds the title and OK/cancel texts the dialog tests expect, while the update block keeps
        // type '0'.
        return launchWith(dialog + ",'title':'Offer','button_text_ok':'Yes','button_text_cancel':'No'", "'type':'0'", "");
    }

    private static AlertDialog shownDialog() {
        AlertDialog dialog = (AlertDialog) Device.dialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Lets work posted by the click run before the caller checks for an intent or a finishing
        // menu.
        Device.idle(0);
    }

    @Test
    public void customDialogAfterSkipCountOpensItsAddress() {
        String dialog = "'type':'1','skip_count':1,'intent_uri':'https://example.com/offer'";
        launchWithDialog(dialog);
        // With skip_count 1, the first online launch is skipped.
        assertNull(Device.dialog());

        ConnectivityManager network = (ConnectivityManager) Screens.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        launchWithDialog(dialog); // offline: not checked, not counted
        assertNull(Device.dialog());
        shadowOf(network).setActiveNetworkInfo(online);

        launchWithDialog(dialog);
        // The third launch, the second online one, shows the dialog, and since it is not forced it
        // is cancelable.
        AlertDialog shown = shownDialog();
        assertTrue(shadowOf(shown).isCancelable());
        press(shown, DialogInterface.BUTTON_POSITIVE);
        Intent open = Device.nextIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/offer", open.getDataString());
    }

    @Test
    public void forcedSmsDialogSendsTheBodyOrClosesTheApp() {
        String dialog = "'type':'2','skip_count':0,'force':true,'intent_body':'Hello'";
        launchWithDialog(dialog);
        AlertDialog shown = shownDialog();
        // force true makes the dialog non-cancelable, so it must be answered.
        assertFalse(shadowOf(shown).isCancelable());
        press(shown, DialogInterface.BUTTON_POSITIVE);
        Intent sms = Device.nextIntent();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("Hello", sms.getStringExtra("sms_body"));

        MainMenuActivty menu = launchWithDialog(dialog);
        // Refusing a forced dialog finishes the menu.
        press(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void updateDialogOnlyWhenTheStoreHasANewerVersion() {
        String update = "'type':'2','dialog_title':'New version','button_ok_text':'Update','button_cancel_text':'Later','last_playstore_version':";
        // A store version of '4', equal to the version code the splash stores, shows no dialog,
        // while '5' does.
        launchWith("'type':'0'", update + "'4'", "");
        assertNull(Device.dialog());
        launchWith("'type':'0'", update + "'5'", "");
        assertTrue(Device.texts(shownDialog().getWindow().getDecorView()).contains("New version"));
    }

    @Test
    public void inAppUpdateRequestsTheOfferedType() {
        AppUpdateManagerFactory.setOfferedUpdateTypes(AppUpdateType.FLEXIBLE);
        launchWith("'type':'0'", "'type':'1'", "");
        // Each offered type leads the menu to request that same type; with none offered, no flow
        // is started and the recorded type stays -1.
        assertEquals(AppUpdateType.FLEXIBLE, AppUpdateManagerFactory.lastRequestedType);

        AppUpdateManagerFactory.setOfferedUpdateTypes(AppUpdateType.IMMEDIATE);
        launchWith("'type':'0'", "'type':'1'", "");
        assertEquals(AppUpdateType.IMMEDIATE, AppUpdateManagerFactory.lastRequestedType);

        AppUpdateManagerFactory.setOfferedUpdateTypes();
        launchWith("'type':'0'", "'type':'1'", "");
        assertEquals(-1, AppUpdateManagerFactory.lastRequestedType);
    }

    @Test
    public void withBothAdNetworksOffNoBannerAndTheAdsButtonHides() {
        MainMenuActivty menu = launchWith("'type':'0'", "'type':'0'", ",'google_admob':false,'google_apbrain':false");
        // The test relies on the later google_admob false taking effect over the true that
        // launchWith puts first.
        assertFalse(menu.findViewById(R.id.ads).isShown());
        assertEquals(0, ((ViewGroup) menu.findViewById(R.id.layout_banner)).getChildCount());
    }

    @Test
    public void privacyOpensTheStoredAddress() {
        MainMenuActivty menu = launchWith("'type':'0'", "'type':'0'", ",'privacy_google':'https://example.com/privacy'");
        menu.findViewById(R.id.privacy).performClick();
        assertEquals("https://example.com/privacy", Device.nextIntent().getDataString());
        // The privacy entry in the menu's popup opens the same stored address.
        Screens.popup(menu).findViewById(R.id.privacy).performClick();
        Intent open = Device.nextIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/privacy", open.getDataString());
    }
}
