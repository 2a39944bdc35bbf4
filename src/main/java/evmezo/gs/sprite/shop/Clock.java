/*
 * A shop-item sprite that adds time to the level clock. A finger-down touch before the game ends,
 * with GameSceneSingle.times above zero, adds 1500 to demThoiGian, capped at 6000. It also pulses
 * the clock sprite and spends one unit, saved through writeItemSP3. moveText flies the sprite to a
 * target point, then clears an object slot, detaches the sprite from the HUD, restores hook and
 * miner, and adds one unit back. State is shared through static fields and the GameSceneSingle
 * instance.
 */
package evmezo.gs.sprite.shop;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.sprite.Hook;

public class Clock extends AnimatedSprite implements ITouchArea{

    Line line;
    Hook hook;
    public Clock(float pX, float pY, float w, float h, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,Line line,Hook hook) {
        super(pX, pY, w, h, pTiledTextureRegion, pVertexBufferObjectManager);
        this.line = line;
        this.hook = hook;
    }
    /**
     * A 1-second path from the current position, through x=300 at the target height, to (pointX,
     * pointY). value is the arrayGolds index cleared at the end.
     */
    public void moveText(float pointX, float pointY,final int value){
        SequenceEntityModifier house = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }
            @Override
            public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
                // Nulling the slot instead of removing it keeps the other entries at their
                // indices.
                GameSceneSingle.getInstace().detachChild(GameSceneSingle.arrayGolds.get(value));
                GameSceneSingle.arrayGolds.set(value, null);
                GameSceneSingle.sceneHUD.detachChild(Clock.this);
                // Ends the pull and resets the hook; the miner's run animation restarts only if
                // isMinerRunning is set.
                GameSceneSingle.getInstace().isPull = false;

                hook.setVisible(true);
                hook.unPullHook();
                hook.Rotate();
                GameSceneSingle.miner.stopAnimation();
                if(GameSceneSingle.isMinerRunning)
                    GameSceneSingle.miner.MinerRun();
                GameSceneSingle.pullGold =false;
                GameSceneSingle.getInstace().isTouch = true;
                GameSceneSingle.getInstace().waitingThrowHook(hook);
                // Adds one unit, saves it and updates the displayed count.
                GameSceneSingle.times ++;
                GameSceneSingle.item.writeItemSP3(GameSceneSingle.times);
                GameSceneSingle.tvCountTime.setText(GameSceneSingle.times);


            }
        },
                new PathModifier(1,
                        new PathModifier.Path(3)
                                .to(getX(), getY())
                                .to(300, pointY)
                                .to(pointX, pointY)

                ));
        registerEntityModifier(house);
    }
    @Override
    public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Unlike Boom, this does not depend on a pull being in progress; any finger-down works
        // until the game ends.
        if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN && GameSceneSingle.getInstace().isEndGame == false ) {
            if(GameSceneSingle.times >0)
            {
                // Clears the tick-tock flag and pauses sound 16 before playing sound 3.
                GameSceneSingle.getInstace().isTickTock = false;
                GameSceneSingle.getInstace().sound.pauseMusic(16);
                GameSceneSingle.getInstace().sound.playMusic(3);
                GameSceneSingle.getInstace().demThoiGian += 1500;
                // Caps the time at 6000: for example 5000+1500 = 6500, and 6500/100 = 65 > 60, so
                // it becomes 6000.
                if(GameSceneSingle.getInstace().demThoiGian /100 > 60){
                    GameSceneSingle.getInstace().demThoiGian = 60*100;
                }
                // Scales the clock sprite from 1 to 2 over 1 second anchored at its corner. When
                // that finishes, it scales back from 2 to 1 anchored at its centre.
                GameSceneSingle.getInstace().timeSprite.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
                        GameSceneSingle.getInstace().timeSprite.registerEntityModifier(new ScaleAtModifier(1.0f, 2,  1, GameSceneSingle.getInstace().timeSprite.getWidth()/2, GameSceneSingle.getInstace().timeSprite.getHeight()/2));
                    }
                },new ScaleAtModifier(1.0f, 1,  2, 0, 0)));
                // Spends the unit only after the time is added, then saves and redisplays the
                // count.
                GameSceneSingle.times --;
                GameSceneSingle.item.writeItemSP3(GameSceneSingle.times);
                GameSceneSingle.tvCountTime.setText(GameSceneSingle.times);

            }
        }
        return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
