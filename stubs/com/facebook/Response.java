// Stand-in for the Facebook SDK (a sign-in service, not rebuilt): written from the game's calls. The user
// and friends come from settings: -Dfacebook.user=id,name,email and -Dfacebook.friends=id:name,id:name.
package com.facebook;

public class Response {
	private final String error;

	Response(String error) {
		this.error = error;
	}

	/** null when the request succeeded. */
	public String getError() {
		return error;
	}
}
