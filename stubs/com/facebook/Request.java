// Stand-in for the Facebook SDK (a sign-in service, not rebuilt): written from the game's calls. The user
// and friends come from settings: -Dfacebook.user=id,name,email and -Dfacebook.friends=id:name,id:name.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

/** Requests answer on the main looper; app requests and wall posts report success and send nothing. */
public class Request {
	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public interface GraphUserListCallback {
		void onCompleted(List<GraphUser> users, Response response);
	}

	private final Runnable answer;

	private Request(Runnable answer) {
		this.answer = answer;
	}

	/**
	 * Unlike the SDK, where executeAsync sends the request over the network and returns a
	 * RequestAsyncTask, this stub returns nothing and only posts the canned answer to the main
	 * looper.
	 */
	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	private static boolean isOpened(Session session) {
		return session != null && session.isOpened();
	}

	public static Request newMeRequest(final Session session, final GraphUserCallback callback) {
		return new Request(new Runnable() {
			@Override
			public void run() {
				if (!isOpened(session)) {
					callback.onCompleted(null, new Response("Session is not open"));
					return;
				}
				// The user comes from the facebook.user property, not the Graph API. Missing name
				// or email fields become empty strings.
				String[] me = System.getProperty("facebook.user").split(",");
				callback.onCompleted(user(me[0], me.length > 1 ? me[1] : "", me.length > 2 ? me[2] : ""),
						new Response(null));
			}
		});
	}

	public static Request newMyFriendsRequest(final Session session, final GraphUserListCallback callback) {
		return new Request(new Runnable() {
			@Override
			public void run() {
				List<GraphUser> friends = new ArrayList<GraphUser>();
				if (!isOpened(session)) {
					callback.onCompleted(friends, new Response("Session is not open"));
					return;
				}
				for (String friend : System.getProperty("facebook.friends", "").split(",")) {
					if (!friend.isEmpty()) {
						String[] f = friend.split(":");
						friends.add(user(f[0], f.length > 1 ? f[1] : "", ""));
					}
				}
				callback.onCompleted(friends, new Response(null));
			}
		});
	}

	public static Request newAppRequest(Session session, String[] to, String message, Callback callback) {
		return answer(session, callback);
	}

	public static Request newFeedRequest(Session session, String to, String name, String caption,
			Callback callback) {
		return answer(session, callback);
	}

	private static Request answer(final Session session, final Callback callback) {
		return new Request(new Runnable() {
			@Override
			public void run() {
				callback.onCompleted(new Response(isOpened(session) ? null : "Session is not open"));
			}
		});
	}

	private static GraphUser user(final String id, final String name, final String email) {
		return new GraphUser() {
			@Override
			public String getId() {
				return id;
			}

			@Override
			public String getName() {
				return name;
			}

			@Override
			public Object getProperty(String property) {
				return "email".equals(property) ? email : null;
			}
		};
	}
}
