// Stand-in for the app store's billing service (not rebuilt): billing is supported, and every
// purchase is answered unpaid, on the main looper, as a store answers after its own dialog.
package store;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Billing {
	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(boolean paid);
	}

	private static boolean paid = false;

	public static boolean isSupported(Context context) {
		return true;
	}

	public static void purchase(Activity activity, String sku, final OnPurchaseFinishedListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onPurchaseFinished(paid);
			}
		});
	}
}
