/*
 * Places friends' markers on the level map. In the background it walks GameActivity's vtMapFriend
 * list and finds each entry's level point in the table the constructor loads. It shifts that point
 * by the page offset of the entry's mapid range and picks a slot from a per-level counter. Each
 * new LocationMapFriend is stored in vtLocationfriend, and its attachment to the map entity is
 * queued on the engine's update thread. Any exception during the walk ends it silently, and the
 * task returns null.
 */
package elranix.gs.task;

import android.os.AsyncTask;

import com.pritevia.goldminersaga.GameActivity;

import java.util.HashMap;
import java.util.Vector;

import org.andengine.entity.Entity;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.util.Map;
import evmezo.gs.util.Point;

import elranix.Entity.LocationMapFriend;

public class TaskDrawLocationFriend extends AsyncTask<Integer, Boolean, String>{
	public Vector<LocationMapFriend> vtLocationfriend;
	/**
	 * One counter per level-table entry, counting the friend entries matched to that level so far;
	 * the count chooses the marker's slot.
	 */
	private int [] vtSize;
	private Entity etLocationFriendMap;
	private HashMap<Integer,Point> map;
	private int cameraX = 0;
	public TaskDrawLocationFriend(Entity locationfriendMap){
		try {
			map = new Map().getDatalevel();
		} catch (Exception e) {e.printStackTrace();}
		this.etLocationFriendMap = locationfriendMap;
		vtSize = new int[map.size()];
		for(int i = 0; i < vtSize.length; i++)
			vtSize[i] = 0;
	}
	
	@Override
	protected String doInBackground(Integer... params) {
		try {
			vtLocationfriend = new Vector<LocationMapFriend>();

			// Example: mapid 30 falls in 25 to 33, so cameraX is 1600; each later range adds 800,
			// and mapid 13 or below stays at 0.
			for(int i = 0; i < GameActivity.getInstance().vtMapFriend.size();i++ ){
				// horizontal offset of the map page that holds this level
				if(GameActivity.getInstance().vtMapFriend.elementAt(i).mapid > 13 && GameActivity.getInstance().vtMapFriend.elementAt(i).mapid <= 24)
					cameraX = 800;
				else if(GameActivity.getInstance().vtMapFriend.elementAt(i).mapid > 24 && GameActivity.getInstance().vtMapFriend.elementAt(i).mapid <= 33)
					cameraX = 1600;
				else if(GameActivity.getInstance().vtMapFriend.elementAt(i).mapid > 33 && GameActivity.getInstance().vtMapFriend.elementAt(i).mapid <= 45)
					cameraX = 2400;
				else if(GameActivity.getInstance().vtMapFriend.elementAt(i).mapid > 45 && GameActivity.getInstance().vtMapFriend.elementAt(i).mapid <= 55)
					cameraX = 3200;
				else if(GameActivity.getInstance().vtMapFriend.elementAt(i).mapid > 55 && GameActivity.getInstance().vtMapFriend.elementAt(i).mapid <= 63)
					cameraX = 4000;
				else if(GameActivity.getInstance().vtMapFriend.elementAt(i).mapid > 63 && GameActivity.getInstance().vtMapFriend.elementAt(i).mapid <= 71)
					cameraX = 4800;
				else if(GameActivity.getInstance().vtMapFriend.elementAt(i).mapid > 71 && GameActivity.getInstance().vtMapFriend.elementAt(i).mapid <= 94)
					cameraX = 5600;
				else if(GameActivity.getInstance().vtMapFriend.elementAt(i).mapid > 94 && GameActivity.getInstance().vtMapFriend.elementAt(i).mapid <= 107)
					cameraX = 6400;
				else if(GameActivity.getInstance().vtMapFriend.elementAt(i).mapid > 107)
					cameraX = 7200;
				else cameraX = 0;
				for(int j = 0; j < map.size(); j++){
					// Only a j equal to mapid matches, so a mapid outside 0 to map.size()-1 gets
					// no marker; map.get(j) expects key j to be in the table.
					if(j == GameActivity.getInstance().vtMapFriend.elementAt(i).mapid){
						// up to four friend markers per level, one on each side of the level point
						vtSize[j]++;
						// With point (100, 200) and cameraX 1600, slot 1 lands at (1658, 242).
						// Slots 1 and 2 use x-42 and pass false, and slots 3 and 4 use x+65 and
						// pass true. Odd slots use y+42 and even ones use y-25. A fifth friend on
						// the same level still raises the counter but gets no marker.
						if(vtSize[j]==1){
							vtLocationfriend.addElement(new LocationMapFriend(
									GameActivity.getInstance().vtMapFriend.elementAt(i).uid,
									map.get(j).getPosX() - 42 + cameraX,
									map.get(j).getPosY() + 42, false));
							attach(vtLocationfriend.lastElement());
						}else if(vtSize[j]==2){
							vtLocationfriend.addElement(new LocationMapFriend(
									GameActivity.getInstance().vtMapFriend.elementAt(i).uid,
									map.get(j).getPosX() - 42 + cameraX,
									map.get(j).getPosY() - 25, false));
							attach(vtLocationfriend.lastElement());
						}else if(vtSize[j]==3){
							vtLocationfriend.addElement(new LocationMapFriend(
									GameActivity.getInstance().vtMapFriend.elementAt(i).uid,
									map.get(j).getPosX() + 65 + cameraX,
									map.get(j).getPosY() + 42, true));
							attach(vtLocationfriend.lastElement());
						}
						else if(vtSize[j]==4){
							vtLocationfriend.addElement(new LocationMapFriend(
									GameActivity.getInstance().vtMapFriend.elementAt(i).uid,
									map.get(j).getPosX() + 65 + cameraX,
									map.get(j).getPosY() - 25, true));
							attach(vtLocationfriend.lastElement());
						}
						// Only one j can equal mapid, so the scan ends here.
						break;
					}
				}
			}
		} catch (Exception e) {}
		return null;
	}

	// The markers are attached on the engine's update thread, not on this background thread.
	private void attach(final LocationMapFriend friend) {
		// The runnable touches the entity only on the update thread, and markers are queued one
		// per call in creation order.
		ResourcesManager.getInstance().engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				etLocationFriendMap.attachChild(friend);
			}
		});
	}
}
