package elranix.gs.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.pritevia.goldminersaga.GameActivity;

import java.util.Random;

import elranix.gs.io.Session;
import elranix.gs.object.Player;

/**
 * Trang thai dung chung cua game: luot choi, dem nguoc tim, phien ket noi, nguoi choi.
 */
public class Share {

	// action cua alarm dem nguoc tim (HeartLiveReceiverGold)
	public static final String directionHeart = "com.pritevia.goldminersaga.HEART";
	// action cua thong bao (BroadcastReceiverGold)
	public static final String direction = "com.pritevia.goldminersaga.MESSAGE";

	public static int width = 800;
	public static int height = 480;

	public static int Turn = 5;
	public static int CountHeart = 0;
	public static SharedPreferences spKeep;
	public static SharedPreferences.Editor editSpKeep;

	public static GameActivity activity;
	public static TelephonyManager tel;

	public static Session session;
	public static boolean isConnect = false;
	public static boolean isConnectGame = false;
	public static boolean isLogin = false;
	public static boolean checkDestroyApp = false;
	public static Player player;
	public static String uid;
	public static String ranks;

	public static boolean checkInternet(Context context) {
		ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conMgr.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	// so nguyen ngau nhien trong [min, max]
	public static int randomInteger(int min, int max, Random random) {
		return min + random.nextInt(max - min + 1);
	}
}
