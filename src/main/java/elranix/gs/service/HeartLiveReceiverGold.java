/*
 * Runs the lives refill clock, one step per alarm. Each step decrements the countdown in
 * Share.CountHeart; at 1 it adds a turn (up to 5) and restarts the countdown at 15. The counters
 * are shared statics mirrored to SharedPreferences, and the next Share.directionHeart alarm is set
 * for the following minute boundary, so the chain stops once turns reach 5.
 */
package elranix.gs.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import elranix.gs.model.Record;
import elranix.gs.model.Share;

public class HeartLiveReceiverGold extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// While the app is alive and the countdown is 1 or less, the stored countdown and turn
		// count replace the in-memory values before the step decides what to do.
		if (!Share.checkDestroyApp && Share.CountHeart <= 1) {
			if (Share.spKeep == null) {
				Share.spKeep = context.getSharedPreferences(
						"UsJoyFruit", 0);
				Share.editSpKeep = Share.spKeep.edit();
			}
			Share.CountHeart = Share.spKeep.getInt(Record.rCountTurn, 0);
			Share.Turn = Share.spKeep.getInt(Record.rTurn, 5);
		}
		System.out.println("heart = " + Share.CountHeart);
		if (Share.CountHeart > 1) {
			Share.CountHeart--;
			if (!Share.checkDestroyApp) {
				if (Share.editSpKeep == null) {
					Share.spKeep = context.getSharedPreferences(
							"UsJoyFruit", 0);
					Share.editSpKeep = Share.spKeep.edit();
				}
				Share.editSpKeep
						.putInt(Record.rCountTurn, Share.CountHeart);
				Share.editSpKeep.commit();
			}
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(System.currentTimeMillis());
			// Calendar is lenient, so minute 60 rolls over: at 10:59:42 this gives 11:00:00, the
			// next whole minute.
			c.set(Calendar.MINUTE, c.getTime().getMinutes() + 1);
			c.set(Calendar.SECOND,0);
			c.set(Calendar.MILLISECOND, 0);
			c.get(Calendar.DAY_OF_WEEK);
			// The same action, request code 0 and FLAG_CANCEL_CURRENT replace any earlier refill
			// PendingIntent, so at most one refill alarm is pending.
			Intent intent1 = new Intent(Share.directionHeart);
			PendingIntent sender = PendingIntent.getBroadcast(context, 0,
					intent1, PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager alarmManager = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), sender);
		} else {	
			// Example: Turn 3 with countdown 1 becomes Turn 4 with countdown 15, and a new alarm
			// is set. Turn 4 becomes Turn 5, and no further alarm is set.
			if (Share.Turn < 5){
				Share.Turn++;
			if (Share.editSpKeep == null) {
				Share.spKeep = context.getSharedPreferences(
						"UsJoyFruit", 0);
				Share.editSpKeep = Share.spKeep.edit();
			}
			Share.editSpKeep.putInt(Record.rTurn,
					Share.Turn);
			Share.editSpKeep.commit();
			}
			if (Share.Turn < 5) {
				Share.CountHeart = 15;
				if (!Share.checkDestroyApp) {
					// editSpKeep is non-null here, because reaching this branch means the
					// increment block above ran and ensured it.
					Share.editSpKeep.putInt(Record.rCountTurn, Share.CountHeart);
					Share.editSpKeep.commit();
				}
				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(System.currentTimeMillis());
				c.set(Calendar.MINUTE, c.getTime().getMinutes() + 1);
				c.set(Calendar.SECOND,0);
				c.set(Calendar.MILLISECOND, 0);
				c.get(Calendar.DAY_OF_WEEK);
				Intent intent1 = new Intent(Share.directionHeart);
				PendingIntent sender = PendingIntent.getBroadcast(context, 0,
						intent1, PendingIntent.FLAG_CANCEL_CURRENT);
				AlarmManager alarmManager = (AlarmManager) context
						.getSystemService(Context.ALARM_SERVICE);
				alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), sender);
			}
				
			// The connected session's messenger receives the turn count even when turns were
			// already full.
			if (!Share.checkDestroyApp && Share.session != null && Share.session.itsMessenger!=null) {
				Share.session.itsMessenger.processHeartGame(Share.Turn);
			}
		}
	}

}
