/*
 * Forwards debug messages to android.util.Log under one fixed tag.
 */
package net.calvevik.billing.util;

public class Log {

    private static final String TAG = "SIAPv3";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

}
