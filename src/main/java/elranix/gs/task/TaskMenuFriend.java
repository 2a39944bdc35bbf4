/*
 * Shows a page of up to five ranking rows, starting at index b of rm. doInBackground downloads
 * each row's Facebook profile picture, stores it in bAvatar at the row's slot and publishes that
 * slot. onProgressUpdate then builds the row's avatar, name, score and rank text or medal on the
 * UI thread and attaches them to the frame. The download helpers keep their intermediate bitmaps,
 * canvas and drawables in static fields shared by every instance.
 */
package elranix.gs.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.net.URI;
import java.net.URLConnection;
import java.util.Vector;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

import evmezo.gs.manager.ResourcesManager;

import elranix.gs.model.Share;
import elranix.gs.object.rankMap;

public class TaskMenuFriend extends AsyncTask<Integer, Integer, String> {
	private Vector<rankMap> rm;
	private int b;
	static URLConnection conn ;
	private Entity sFrame;
	private Sprite[] sAvatar;
	private Text[] tvScore,tvName;
	private Text[] tvNum;
	private Sprite sKing, sSecon, sTree;
	static Bitmap mIcon1;
	static Bitmap bitmap;
	static Bitmap bitmap1;
	static Drawable drawable1,drawable2;
	static Canvas ca;
	private Bitmap [] bAvatar;
	
	public TaskMenuFriend(Vector<rankMap> rm,int b,Entity Frame){
		this.rm = rm;
		this.b = b;
		this.sFrame = Frame;
		this.sAvatar = new Sprite[5];
		this.tvNum = new Text[5];
		this.tvName = new Text[5];
		this.tvScore = new Text[5];
		this.bAvatar = new Bitmap[5];
		// Medal sprites are built once at y 112, 168 and 224 and are attached only for ranks 0 to
		// 2.
		sKing = new Sprite(530f, 112f, ResourcesManager.getInstance().king_region, ResourcesManager.getInstance().vbom);
		sSecon = new Sprite(530f, 168f, ResourcesManager.getInstance().second_region, ResourcesManager.getInstance().vbom);
		sTree = new Sprite(530f, 224f, ResourcesManager.getInstance().tree_region, ResourcesManager.getInstance().vbom);
	}
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		int i = values[0];
		// the row's index in the whole ranking
		int currnum = b + i;
		// Rows are 56 apart: slot 2 puts the avatar at y 236, the name at 230 and the score at
		// 250.
		sAvatar[i] = new Sprite(360f, 56*i + 124, ResourcesManager.getInstance().getAvatar(bAvatar[i],39,38), ResourcesManager.getInstance().vbom);
		String name = rm.elementAt(currnum).Name;
		// Keeps the first space-separated word. If splitting yields no word, as for a name of only
		// spaces, the catch cuts names over 13 characters to 10 plus "...".
		try {name = name.split(" ")[0];} catch (Exception e) {
			if(name.length() > 13)name = name.substring(0,10) + "...";
		}
		tvName[i] = new Text(407f, 56*i + 118, ResourcesManager.getInstance().font1,name, 50, ResourcesManager.getInstance().vbom);
		tvScore[i] = new Text(407f, 56*i + 138, ResourcesManager.getInstance().font1, "", 50, ResourcesManager.getInstance().vbom);
		// Room for 4 characters fits ranks up to 9999; with b 5, slot 0 shows "6".
		tvNum[i] = new Text(550f, 56*i + 132, ResourcesManager.getInstance().font1, Integer.toString(currnum+1), 4, ResourcesManager.getInstance().vbom);
		tvNum[i].setSize(30f, 30f);
		tvScore[i].setColor(Color.YELLOW);
		tvScore[i].setText(Integer.toString(rm.elementAt(currnum).score));
		sFrame.attachChild(tvName[i]);
		sFrame.attachChild(tvScore[i]);
		sFrame.attachChild(sAvatar[i]);
		// Ranks 0 to 2 get a medal sprite, and later ranks show currnum+1 as text.
		if(currnum > 2) 
			sFrame.attachChild(tvNum[i]);
		else {
			if(currnum == 0)
				sFrame.attachChild(sKing);
			else if(currnum == 1)
				sFrame.attachChild(sSecon);
			else if(currnum == 2)
				sFrame.attachChild(sTree);
		}
	}
	@Override
	protected String doInBackground(Integer... params) {
		int c = 0;
		// Ends at the smaller of b+5 and rm.size(): with 12 entries and b 10, only slots 0 and 1
		// are filled.
		for(int i = b; i < ((rm.size() >= b+5)?b+5:rm.size());i++ ){
			System.out.println("ac");
			bAvatar[c] = getBitmap(rm.elementAt(i).uid);
			publishProgress(c);
			c++;
			// Checked after each row, so a download already under way still completes and is
			// published.
			if(this.isCancelled()) 
				break;
		}
		return null;
	}
	
	private Bitmap getBitmap(String uid){
		Bitmap imageAvatarFB = null;
		try {
			imageAvatarFB = getImageAvatarFB("http://graph.facebook.com/" + uid + "/picture?type=normal");
		} catch (Exception e) {e.printStackTrace();}
		return imageAvatarFB;
	}
	public Bitmap getImageAvatarFB(String String_Url) throws Exception{
		final HttpGet httpRequest = new HttpGet(URI.create(String_Url));
		final HttpClient httpclient = new DefaultHttpClient();  
		final HttpResponse response = httpclient.execute(httpRequest);
		final HttpEntity entity = response.getEntity();  
		// The whole body is buffered before decoding, and the request is then aborted to release
		// it. The caller receives the decoded image, while combineImages' output stays only in the
		// static bitmap field.
		final BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
		mIcon1 = BitmapFactory.decodeStream(bufHttpEntity.getContent());
		httpRequest.abort();
		bitmap = combineImages(mIcon1);
		return mIcon1;
	}
	public Bitmap combineImages(Bitmap s) { 
		bitmap1 = null;
		try {
			// The canvas is half the screen width by height/2.5; for example, 800x480 gives
			// 400x192. The image is stretched over it, then drawn again offset by 2 at the
			// top-left. Exceptions are swallowed, and bitmap is returned as it stands.
			bitmap = Bitmap.createBitmap(Share.width / 2, (int)((Share.height / 2.5)), Bitmap.Config.RGB_565);
			ca = new Canvas(bitmap); 
			drawable1 = new BitmapDrawable(s);
			drawable2 = new BitmapDrawable(s);
			drawable1.setBounds(0, 0, Share.width / 2, (int)((Share.height / 2.5 )) ); 
			drawable2.setBounds(2, 2, Share.width / 2, (int)((Share.height / 2.5)) ); 
			drawable1.draw(ca); 
			drawable2.draw(ca); 
		} catch (Exception e) {}
		return bitmap;
	}
}
