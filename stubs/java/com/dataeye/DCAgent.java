/*
 * Stand-in for the DataEye analytics SDK (not available here): it logs each call under the tag
 * "DCAgent" and sends nothing anywhere.
 */
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {

    private static final String TAG = "DCAgent";

    public static void setReportMode(int mode) {
        Log.d(TAG, "setReportMode " + mode);
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getSimpleName());
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onKillProcessOrExit() {
        Log.d(TAG, "onKillProcessOrExit");
    }
}
