// Plain stand-in for Google Play services' availability check: always answers "available".
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {}

    /** Returns 0 (SUCCESS): the services are available. */
    public static int isGooglePlayServicesAvailable(Context context) {
        // Fixed 0, even where the real check would report the services as missing or out of date.
        return 0;
    }

    /** Returns a plain dialog naming the error code; never null. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode,
            DialogInterface.OnCancelListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
            .setMessage("Google Play services error " + errorCode)
            .create();
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
