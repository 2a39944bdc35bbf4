/*
 * A shop-item sprite that freezes time. A touch while GameSceneSingle.frzze is above zero, no
 * freeze is active and the game has not ended spends one unit, saved through writeItemSP1. It sets
 * isFrzee, records the start time in milliseconds, and re-registers the scene's dongbang update
 * handler on this sprite. moveText flies the sprite to a target point, then clears an object slot,
 * detaches the sprite from the HUD, restores hook and miner, and adds one unit. State is shared
 * through static fields and the GameSceneSingle instance.
 */
package evmezo.gs.sprite.shop;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.sprite.Hook;

public class FrzeeTime extends AnimatedSprite {
    Line line;
    Hook hook;
    public FrzeeTime(float pX, float pY, float w, float h, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,Line line,Hook hook) {
        super(pX, pY, w, h, pTiledTextureRegion, pVertexBufferObjectManager);
        this.line = line;
        this.hook = hook;
    }
    /**
     * Moves over 1 second through the current position, x=300 at the target height and (pointX,
     * pointY); value indexes the arrayGolds slot to clear.
     */
    public void moveText(float pointX, float pointY, final int value){
        SequenceEntityModifier house = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }
            @Override
            public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
                GameSceneSingle.getInstace().detachChild(GameSceneSingle.arrayGolds.get(value));
                // Sets the slot to null so the indices of the remaining objects stay the same.
                GameSceneSingle.arrayGolds.set(value, null);
                GameSceneSingle.sceneHUD.detachChild(FrzeeTime.this);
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
                // Adds one unit, saves it and updates the label.
                GameSceneSingle.frzze ++;
                GameSceneSingle.item.writeItemSP1(GameSceneSingle.frzze);
                GameSceneSingle.tvCountFrzze.setText(GameSceneSingle.frzze);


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
        // Any touch action passes this check, not only finger-down. Because isFrzee is set below,
        // later events of the same gesture find it true and are skipped.
        if(GameSceneSingle.frzze>0 && !GameSceneSingle.isFrzee && !GameSceneSingle.getInstace().isEndGame){

            GameSceneSingle.getInstace().sound.playMusic(3);
            GameSceneSingle.frzze --;
            GameSceneSingle.item.writeItemSP1(GameSceneSingle.frzze);
            GameSceneSingle.tvCountFrzze.setText(GameSceneSingle.frzze);
            GameSceneSingle.isFrzee = true;

            // Records the freeze start in milliseconds in valueFrzzeTime1.
            GameSceneSingle.getInstace().valueFrzzeTime1 = System.currentTimeMillis();

            // The handler is reset, then unregistered before registering, so it is never attached
            // to this sprite twice.
            GameSceneSingle.getInstace().dongbang.reset();
            unregisterUpdateHandler(GameSceneSingle.getInstace().dongbang);
            registerUpdateHandler(GameSceneSingle.getInstace().dongbang);



        }
        // The base handler's result is returned in every case.
        return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
