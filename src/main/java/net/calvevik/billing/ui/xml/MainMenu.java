/*
 * Callback interface that receives the clicked View for a purchase.
 */
package net.calvevik.billing.ui.xml;

import android.view.View;

public interface MainMenu {

    public void onPurchaseItemClick(View v);
}
