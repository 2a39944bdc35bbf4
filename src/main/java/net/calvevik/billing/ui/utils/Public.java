/*
 * Static holders for a shared Activity and a billing flag; ProcessBar builds its dialog on
 * mActivity.
 */
package net.calvevik.billing.ui.utils;

import android.app.Activity;

public class Public {

    public static Activity mActivity;
    public static boolean isBilling = false;

}
