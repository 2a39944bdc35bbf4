/*
 * A sticky background service that, on each start, reloads the lives counters into Share, arms the
 * first refill step when a countdown is stored, and opens the shared game-server Session off the
 * main thread. Once connected, it registers itself as the messenger's heart and accept-live
 * listener. It turns those callbacks into immediate Share.direction broadcasts carrying the extras
 * that BroadcastReceiverGold reads.
 */
package elranix.gs.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Calendar;

import elranix.gs.Listener.accpetLiveListener;
import elranix.gs.Listener.heartListener;
import elranix.gs.io.Session;
import elranix.gs.model.Record;
import elranix.gs.model.Share;

public class ServiceGoldMiner extends Service implements heartListener, accpetLiveListener{

	private final IBinder mBinder = new LocalBinder();

	// dia chi may chu game: lay tu thiet lap server.host / server.port
	public static String serverHost() {
		return System.getProperty("server.host", "203.0.113.10");
	}

	/**
	 * Integer.getInteger returns the default when the property is missing or is not a valid
	 * integer.
	 */
	public static int serverPort() {
		return Integer.getInteger("server.port", 2804);
	}

	/**
	 * Lets in-process clients bound through onBind reach this service instance directly.
	 */
	public class LocalBinder extends Binder {
		ServiceGoldMiner getService() {
			return ServiceGoldMiner.this;
		}
	}

	/**
	 * A partial wake lock keeps the CPU running while startServer reads preferences and sets the
	 * alarm. START_STICKY asks the system to recreate the service if its process is killed.
	 */
	public int onStartCommand(Intent intent, int flags, int startId) {
		PowerManager pm = (PowerManager)getSystemService( Context.POWER_SERVICE); 
		PowerManager.WakeLock wl = pm.newWakeLock( PowerManager.PARTIAL_WAKE_LOCK, "gs" );
		wl.acquire(); 
		startServer();
		if(wl != null)wl.release();
		return START_STICKY;
	}

	/**
	 * Synchronized, so overlapping start commands cannot interleave the preference loading and
	 * alarm setup on this instance.
	 */
	private synchronized void startServer() {
		if (Share.spKeep == null) {
			Share.spKeep = getSharedPreferences("UsJoyFruit", 0);
			Share.editSpKeep = Share.spKeep.edit();
		}
		Share.CountHeart = Share.spKeep.getInt(Record.rCountTurn, 0);
		Share.Turn = Share.spKeep.getInt(Record.rTurn, 5);
		
		// Only a positive stored countdown arms the first Share.directionHeart alarm, using the
		// same next-minute rounding as the refill steps.
		if (Share.CountHeart > 0) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(System.currentTimeMillis());
			c.set(Calendar.MINUTE, c.getTime().getMinutes() + 1);
			c.set(Calendar.SECOND,0);
			c.set(Calendar.MILLISECOND, 0);
			
			c.get(Calendar.DAY_OF_WEEK);
			Intent intent1 = new Intent(Share.directionHeart);
			PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent1,
					PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), sender);
		}

		// Opening a socket is not allowed on Android's main thread, so the connect is handed to
		// RunService.
		new RunService().execute("");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	public class RunService extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			try {
				if (isConnectInternet(getApplicationContext())) {
					// An existing Session is reused and only marked as connected; with no network,
					// isConnect is cleared and nothing is opened.
					if (Share.session == null) {
						Share.session = new Session(new Socket(serverHost(), serverPort()));
					} else{
						Share.isConnect=true;
					}
				}else
					Share.isConnect=false;
			} catch (UnknownHostException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Runs on the main thread after the connect attempt. Listeners are attached only when a
		 * Session and its messenger exist, so a failed connect leaves the callbacks unregistered.
		 */
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (Share.session != null && Share.session.itsMessenger != null) {
				Share.session.itsMessenger.setHeartListener(ServiceGoldMiner.this);
				Share.session.itsMessenger.setAccpetLiveListener(ServiceGoldMiner.this);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Returns true only when an active network exists and reports itself both connected and
	 * available.
	 */
	public boolean isConnectInternet(Context cont) {
		ConnectivityManager conMgr = ((ConnectivityManager) cont.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo i = conMgr.getActiveNetworkInfo();
		if (i == null)
			return false;
		if (!i.isConnected() || !i.isAvailable())
			return false;
		return true;
	}

	/**
	 * Does nothing once the app is marked destroyed; otherwise sends the given size as the
	 * "sizeheart" extra.
	 */
	@Override
	public void doneHeart(int size) {
		if(!Share.checkDestroyApp){
		Intent intent1 = new Intent(Share.direction);
		intent1.putExtra("sizeheart", size);
		PendingIntent sender = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1,
				PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(
				Context.ALARM_SERVICE);
		// A trigger time of 100 ms after the epoch is already in the past, so the alarm fires at
		// once.
		alarmManager.set(AlarmManager.RTC_WAKEUP, 100, sender);
	}
	}

	/**
	 * Sends the message as the "live" extra, without the destroyed-app check that doneHeart
	 * applies.
	 */
	@Override
	public void doneAcceptLive(String mess) {
		Intent intent1 = new Intent(Share.direction);
		intent1.putExtra("live", mess);
		PendingIntent sender = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1,
				PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(
				Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, 100, sender);
	}
}
