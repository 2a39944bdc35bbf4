/*
 * A shop-item sprite that blows up the object currently on the hook. Touching it while the hook is
 * pulling spends one unit of GameSceneSingle.mines, plays an explosion at the hooked object's
 * centre, removes that object and calls pullHookState. moveText flies the sprite along a path,
 * then clears an object slot, detaches the sprite from the HUD, restores hook and miner, and adds
 * one to the counter. The counter is saved through writeItemSP2 and shown in tvCountMine. All game
 * state is read and written through static fields and the GameSceneSingle instance.
 */
package evmezo.gs.sprite.shop;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.sprite.Explode;
import evmezo.gs.sprite.Hook;
import evmezo.gs.util.Util;

public class Boom extends AnimatedSprite implements ITouchArea {
    Util util = null;
    VertexBufferObjectManager vbom = null;
    ITiledTextureRegion tiled = null;
    Boom instance;
    Line line;
    Hook hook;
    /**
     * Keeps the texture region, buffer manager, line and hook; util supplies the centre-point
     * calculation used on touch.
     */
    public Boom(float pX, float pY, float w, float h, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,Line line,Hook hook) {
        super(pX, pY, w, h, pTiledTextureRegion, pVertexBufferObjectManager);


        this.tiled = pTiledTextureRegion;
        this.vbom = pVertexBufferObjectManager;
        util = new Util();
        this.line = line;
        this.hook = hook;

    }
    /**
     * Moves the sprite over 1 second through three points: its current position, x=300 at the
     * target height, then (pointX, pointY). value is the arrayGolds index cleared when the move
     * ends.
     */
    public void moveText(float pointX, float pointY,final int value){
        SequenceEntityModifier house = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }
            @Override
            public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
                // The slot is set to null rather than removed, so the other objects keep their
                // indices.
                GameSceneSingle.getInstace().detachChild(GameSceneSingle.arrayGolds.get(value));
                GameSceneSingle.arrayGolds.set(value, null);
                GameSceneSingle.sceneHUD.detachChild(Boom.this);
                // Ends the pull state, resets the hook, and restarts the miner's run animation
                // only when isMinerRunning is set.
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
                // Adds one to the counter, saves it and refreshes the on-screen count, in that
                // order so the saved and shown values match.
                GameSceneSingle.mines ++;
                GameSceneSingle.item.writeItemSP2(GameSceneSingle.mines);
                GameSceneSingle.tvCountMine.setText(GameSceneSingle.mines);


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
        // The unbraced outer if covers the whole inner block. The explosive works only on a
        // finger-down while a pull is in progress, the hook is not retracting empty, and the game
        // has not ended.
        if(!GameSceneSingle.getInstace().isEndGame)
        if( GameSceneSingle.getInstace().isPull && pTouchEvent.getAction()== TouchEvent.ACTION_DOWN && !GameSceneSingle.getInstace().isUnPull )
        {
            // With no units left the touch does nothing here and falls through to the base
            // handler.
            if(GameSceneSingle.mines >0) {

                GameSceneSingle.getInstace().sound.playMusic(3);
                GameSceneSingle.mines--;
                GameSceneSingle.countObject--;
                GameSceneSingle.item.writeItemSP2(GameSceneSingle.mines);
                GameSceneSingle.tvCountMine.setText(GameSceneSingle.mines);
                // Index t of the scene selects the hooked object; its centre places the explosion.
                int x = util.getCenterX(GameSceneSingle.arrayGolds.get(GameSceneSingle.getInstace().t));
                int y = util.getCenterY(GameSceneSingle.arrayGolds.get(GameSceneSingle.getInstace().t));
                // The override hides the explosion once its animation stops; it stays attached to
                // the scene but is invisible.
                Explode explode = new Explode( -30, -30, 200, 200,  ResourcesManager.textureRegionExplode,vbom){
                    @Override
                    protected void onManagedUpdate(float pSecondsElapsed) {

                        super.onManagedUpdate(pSecondsElapsed);

                        // Hide the explosion once its animation has finished
                        if (!this.isAnimationRunning())
                        {
                            this.setVisible(false);
                        }
                    }
                };
                explode.setPosition(x, y);
                explode.setWidth(200);
                explode.setHeight(200);
                GameSceneSingle.getInstace().attachChild(explode);

                // Starts the explosion animation from its first frame.
                explode.restart();

                GameSceneSingle.getInstace().inExplode=true;
                // Removes the hooked object and nulls its slot before pullHookState runs, so the
                // pull continues with nothing attached.
                GameSceneSingle.getInstace().detachChild(GameSceneSingle.arrayGolds.get(GameSceneSingle.getInstace().t));
                GameSceneSingle.arrayGolds.set(GameSceneSingle.getInstace().t, null);
                GameSceneSingle.getInstace().pullHookState();


            }


        }
        // The base result is returned whether or not a unit was spent.
        return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
