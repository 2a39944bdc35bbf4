/*
 * Dialog that fills its list with a BuyCastAdapter bound to the GameActivity instance and shows
 * itself as soon as it is constructed.
 */
package elranix.gs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

import com.pritevia.goldminersaga.GameActivity;
import com.pritevia.goldminersaga.R;

public class DialogCast extends Dialog{
	public DialogCast(Context context, int themResId) {
		super(context, themResId);
		
		this.setContentView(R.layout.dialog_buy_cash);
		ListView lv_buy_cast = (ListView) findViewById(R.id.lv_buy_cast);
		lv_buy_cast.setAdapter(new BuyCastAdapter(
				GameActivity.getInstance()));
		show();
	}
}
