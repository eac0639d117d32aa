/*
 * Independent static helpers that each act at once on a given Context or view: they show dialogs,
 * start intents to share the app or search the store, load an ad, and check connectivity and the
 * app version. showAbout relies on getAppVersion for the version it displays.
 */
package com.dordatro.hisnAlMuslim.e;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dordatro.hisnAlMuslim.R;

import java.net.InetAddress;

/**
 * The App utilities class
 */
public class AppUtils {
    public static void showAbout(Context context) {
        // A versionName of "1.5" becomes 1.5f and is shown as "1.5"; a failed package lookup shows
        // "0.0".
        String version = String.valueOf(getAppVersion(context));
        SpannableString message = new SpannableString(context.getString(R.string.aboutText, version));

        // Only email addresses in the text become links.
        Linkify.addLinks(message, Linkify.EMAIL_ADDRESSES);

        AlertDialog dialog = new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DismissListener())
                .show();
        // Hands taps on the message to its links.
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Load the Ad
     */
    public static void loadAd(AdView adView) {
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The view is made visible as soon as the request starts, not when the ad arrives.
            adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Check if user online.
     */
    public static boolean isOnline(Context con) {
        // An active connection that is not Wi-Fi counts as online without any probe; on Wi-Fi, a
        // host name must resolve, and any failure means offline.
        boolean isOnline = false;
        ConnectivityManager connMgr = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    try {
                        // public google server address for testing connectivity
                        InetAddress ipAddr = InetAddress.getByName("www.google.com");

                        // Any resolved address counts as being online.
                        isOnline = (ipAddr.getHostAddress() != null);
                    } catch (Exception e) {
                        isOnline = false;
                    }
                } else {
                    isOnline = true;
                }
            }
        }

        return isOnline;
    }

    /**
     * Share app.
     *
     * @param context application context.
     */
    public static void shareApp(Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The store link is built from the package name and sent as the body, while the fixed
        // message plus the app name becomes the subject.
        String strAppDetailsUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        String textMessage = "تطبيق رائع جدا، رابط التحميل من هنا " + context.getResources().getString(R.string.app_name);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, textMessage);
        sendIntent.putExtra(Intent.EXTRA_TEXT, strAppDetailsUrl);
        context.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Open the publisher's apps in the market.
     */
    public static void openMarket(Context context) {
        try {
            // The "pub:" prefix limits the market search to this publisher's apps.
            String publisher = "pub:Sample Publisher.";
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://search?q=" + publisher)));
        } catch (Exception e) {
            // Failures, such as no app handling market URIs, are only printed.
            e.printStackTrace();
        }
    }

    /**
     * Returns versionName parsed as a float, or 0 when the package lookup fails.
     */
    public static float getAppVersion(Context ctx) {
        float appVersion = 0;
        try {
            appVersion = Float.parseFloat(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Hisn_Al_Muslim", e.getMessage());
        }

        return appVersion;
    }
}
