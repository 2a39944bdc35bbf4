/*
 * Base for the AndEngine scenes. Its constructor copies the shared engine, activity, buffer
 * manager and camera from the ResourcesManager singleton, then calls createScene, so
 * ResourcesManager must be filled before any scene is built. Subclasses also supply back-key,
 * pause, resume and disposal handling, plus their SceneType, which SceneManager records when it
 * switches scenes.
 */
package evmezo.gs.base;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.manager.SceneManager;

public abstract class BaseScene extends Scene{

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    protected ResourcesManager resourcesManager;
    public Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    public BoundCamera camera;

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    public BaseScene()
    {
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // Runs from the superclass constructor, so subclass field initialisers have not run yet
        // when createScene executes; only the fields set above are ready.
        createScene();
    }

    //---------------------------------------------
    // ABSTRACTION
    //---------------------------------------------

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void disposeScene();

    public abstract void onPauseGame();

    public abstract void onResumeGame();

}
