/*
 * Shows a yellow text that glides along a one-second path and, when the path ends, tears down the
 * finished pull. The finish listener removes the pulled gold or the pearl, detaches the text from
 * the HUD, resets the hook and miner, re-enables touch, restarts hook throwing and refreshes the
 * money label, all through state held on GameSceneSingle.
 */
package evmezo.gs.sprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

import evmezo.gs.scene.GameSceneSingle;

public class MyText extends Text {

	Line line;
	Hook hook;

	public MyText(float pX, float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager, final float x,
			final float endY, final int peekValue, final int i, final Line line, final Hook hook) {
		super(pX, pY, pFont, pText, pCharactersMaximum, pTextOptions, pVertexBufferObjectManager);
		this.setColor(1.0f, 1.0f, 0);
		// moveText runs before line and hook are stored, which works because the listener reads
		// the hook field only when the path finishes, after the constructor has returned.
		this.moveText(pX, pY, x, endY, i);
		this.line = line;
		this.hook = hook;
	}

	public void moveText(float startX, float startY, float x, float endY, final int index) {
		// The path runs from the start point to (300, endY) and then along that row to (x, endY);
		// the listener fires once when it ends.
		SequenceEntityModifier entityModifier = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				GameSceneSingle.getInstace().sound.playMusic(14);
				// The gold slot is removed and nulled only outside pearl mode, and the pearl is
				// detached only inside it, so at most one of the two branches acts.
				if (GameSceneSingle.arrayGolds.get(index) != null && !GameSceneSingle.getInstace().isPearl) {
					GameSceneSingle.getInstace().detachChild(GameSceneSingle.arrayGolds.get(index));
					GameSceneSingle.arrayGolds.set(index, null);
				}
				if (GameSceneSingle.getInstace().isPearl) {
					GameSceneSingle.getInstace().isPearl = false;
					GameSceneSingle.getInstace().detachChild(GameSceneSingle.getInstace().pearl);
				}
				GameSceneSingle.sceneHUD.detachChild(MyText.this);
				GameSceneSingle.getInstace().isPull = false;
				hook.setVisible(true);
				hook.unPullHook();
				hook.Rotate();
				GameSceneSingle.miner.stopAnimation();
				// The miner's animation is always stopped, and MinerRun restarts it only while
				// isMinerRunning is set.
				if (GameSceneSingle.isMinerRunning) {
					GameSceneSingle.miner.MinerRun();
				}
				GameSceneSingle.pullGold = false;

				GameSceneSingle.getInstace().isTouch = true;
				GameSceneSingle.getInstace().waitingThrowHook(hook);

				GameSceneSingle.tvMoney.setText("$" + GameSceneSingle.money);

			}
		}, new PathModifier(1, new PathModifier.Path(3).to(startX, startY).to(300, endY).to(x, endY)));
		this.registerEntityModifier(entityModifier);
	}

}
