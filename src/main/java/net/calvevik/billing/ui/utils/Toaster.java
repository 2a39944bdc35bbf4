/*
 * Holds one Context and builds every toast from it through makeToast; popBurntToast uses the long
 * duration and popToast the short one, and each shows its toast at once.
 */
package net.calvevik.billing.ui.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short and long toast messages to the user
 */
public class Toaster {
    private final Context context;

    public Toaster(Context context) {
        this.context = context;
    }

    private Toast makeToast(String text, int toastDuration) {
        return Toast.makeText(context, text, toastDuration);
    }

    public void popBurntToast(String toastText) {
        makeToast(toastText, Toast.LENGTH_LONG).show();
    }

    public void popToast(String toastText) {
        makeToast(toastText, Toast.LENGTH_SHORT).show();
    }
}
