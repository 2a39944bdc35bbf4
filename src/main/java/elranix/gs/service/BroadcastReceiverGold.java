/*
 * Turns broadcasts about lives into notifications. A positive "sizeheart" extra below 5 posts
 * under "Add new live", and 5 or more posts under "Full lives". Otherwise, a non-empty "live" text
 * is posted as a friend-gift message.
 */
package elranix.gs.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import elranix.gs.notification.Gsnotification;

public class BroadcastReceiverGold extends BroadcastReceiver {
	private String mess = "";
	private int size = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		size = intent.getIntExtra("sizeheart", 0);
		mess = intent.getStringExtra("live");
		if (size > 0) {
			if (size < 5)
				Gsnotification.generateNotification(context,
						"Add new live", size);
			else
				Gsnotification.generateNotification(context, "Full lives",
						size);
		} else if (mess != null && !mess.equals("")) {
			Gsnotification.generateNotification(context, mess);
		}
	}
}
