// Stand-in for the Facebook SDK (a sign-in service, not rebuilt): written from the game's calls. The user
// and friends come from settings: -Dfacebook.user=id,name,email and -Dfacebook.friends=id:name,id:name.
package com.facebook.model;

public interface GraphUser {
	String getId();

	String getName();

	Object getProperty(String name);
}
