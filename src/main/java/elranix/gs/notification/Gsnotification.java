/*
 * Posts a status-bar notification that reopens GameActivity when tapped. One form shows a lives
 * count under a caller-chosen title; the other shows a free message under the fixed friend-gift
 * title from TextClassViet. Both use notification ID 1, so each new notification replaces the one
 * still showing.
 */
package elranix.gs.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pritevia.goldminersaga.GameActivity;
import com.pritevia.goldminersaga.R;

import elranix.gs.model.TextClassViet;

public class Gsnotification {

	/**
	 * Uses "Get N lives" as both ticker and body text, with mess as the title; for example, size 3
	 * and mess "Add new live" give the title "Add new live" over "Get 3 lives". Any exception,
	 * such as a failed system-service lookup, ends the call without posting anything.
	 */
	@SuppressWarnings("deprecation")
	public static void generateNotification(Context context, String mess,
			int size) {
		final int icon = R.drawable.icon;
		try {
			long when = System.currentTimeMillis();
			System.out.println("LOG NOTIFY");
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			
			Notification notification = new Notification(icon, "Get " + size
					+ " lives", when);
			
			String title = mess;
			Intent notificationIntent = new Intent(context, GameActivity.class);
			// CLEAR_TOP together with SINGLE_TOP brings an already running GameActivity to the
			// front instead of stacking a second copy.
			notificationIntent
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent intent = PendingIntent.getActivity(context, 0,
					notificationIntent, 0);
			notification.setLatestEventInfo(context, title, "Get " + size
					+ " lives", intent);
			// Auto-cancel removes the notification once it is tapped, and insistent repeats its
			// sound until the notification is cancelled or opened.
			notification.flags |= Notification.FLAG_AUTO_CANCEL
					| Notification.FLAG_INSISTENT;
			notificationManager.notify(1, notification);
			notification.ledARGB = 1;
		} catch (Exception e) {

		}
	}

	@SuppressWarnings("deprecation")
	public static void generateNotification(Context context, String mess) {
		final int icon = R.drawable.icon;
		try {
			long when = System.currentTimeMillis();
			System.out.println("LOG NOTIFY");
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			
			Notification notification = new Notification(icon, mess, when);
			String title = TextClassViet.friendaddlives;
			Intent notificationIntent = new Intent(context, GameActivity.class);
			notificationIntent
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent intent = PendingIntent.getActivity(context, 0,
					notificationIntent, 0);
			notification.setLatestEventInfo(context, title, mess, intent);
			notification.flags |= Notification.FLAG_AUTO_CANCEL
					| Notification.FLAG_INSISTENT;
			notificationManager.notify(1, notification);
			notification.ledARGB = 1;
		} catch (Exception e) {

		}
	}

}
