/*
 * Keeps one static spinner dialog built on Public.mActivity; each progressShow replaces the
 * reference with a new, non-cancellable dialog.
 */
package com.pritevia.model;

import android.app.ProgressDialog;

import net.calvevik.billing.ui.utils.Public;

public class ProcessBar {

    private static ProgressDialog progress;
    private static String mWaitingMsg = "Please wait ...";

    public static void progressHide() {
        if (progress != null) {
            progress.dismiss();
        }

    }

    /**
     * Like setText, this needs a prior progressShow, since progress starts null and only
     * progressHide checks for that.
     */
    public static boolean processisShowing() {
        return progress.isShowing();
    }

    public static void progressShow() {
        progress = new ProgressDialog(Public.mActivity);
        progress.setCancelable(false);
        progress.setTitle(null);
        progress.setIndeterminate(true);
        progress.setMessage(mWaitingMsg);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
    }

    public static void setText(String txt) {
        progress.setMessage(txt);
    }

}
