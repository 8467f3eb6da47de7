/*
 * Groups helpers used by the screens: the signing-certificate fingerprint, Base64 text decoding,
 * and opening the store page, a web address, an SMS composer or a snackbar. Instances carry no
 * fields, so a new Util can be made wherever one is needed.
 */
package com.telrefen.talebinikamel.Utilities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.telrefen.talebinikamel.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Util {

    /**
     * Hex SHA-1 of the signing certificate, or null when the package carries no signature.
     */
    public String getCertificateSHA1Fingerprint(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            StringBuilder hex = new StringBuilder();
            // Only the first signature is hashed; each byte becomes two upper-case hex digits, so
            // a SHA-1 gives a 40-character string with no separators.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray())) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String decodeBase64(String text) {
        if (text == null) {
            return null;
        }
        // DEFAULT accepts line breaks in the input, and the bytes are read as UTF-8, so aGk=
        // decodes to hi.
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public void openAppRating(Context context) {
        // The store link prefix from resources plus the package name forms the page address.
        Uri uri = Uri.parse(context.getString(R.string.app_link) + context.getPackageName());
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void openSpecificUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void sendSMS(Context context, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(Constants.SMSTO));
        intent.putExtra(Constants.SMS_body, body);
        context.startActivity(intent);
    }

    public static void showSnackBar(Context context, String text, View view) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }
}
