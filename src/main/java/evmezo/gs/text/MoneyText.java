/*
 * A number label that moves toward a target by 50 on each frame update instead of jumping there.
 * With check true it counts down to the target; otherwise it counts up and then calls
 * EndBag.AnimationMoney.
 */
package evmezo.gs.text;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.sprite.bag.EndBag;

public class MoneyText extends Text {

	int value, target;
	boolean check;
	int value1, target1;

	public MoneyText(float pX, float pY, IFont pFont, CharSequence pText,
			int pCharactersMaximum,
			VertexBufferObjectManager pVertexBufferObjectManager, int value,
			boolean check, int target) {
		super(pX, pY, pFont, pText, pCharactersMaximum,
				pVertexBufferObjectManager);
		this.value = value;
		this.check = check;
		this.target = target;
		this.value1 = value;
		this.target1 = target;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// Steps are per frame, not per second. Example: value 150, target 50 shows 100, then 50,
		// and from then on the target.
		if (check) {
			if (value > target) {
				value = value - 50;
				this.setText("" + value);
			} else {
				this.setText("" + target);
			}

		} else {

			if (value < target) {
				value = value + 50;
				this.setText("" + value);
			}
			else {
				this.setText("" + target);
				// Once the target is reached, this runs on every later update, because nothing
				// stops further calls.
				EndBag.AnimationMoney();
			}
			
		}

	}
}
