/*
 * Singleton that owns one reference per kind of scene and drives which AndEngine scene is shown.
 * The splash scene is built first and handed to AndEngine's creation callback. After that, the
 * create and load methods build a new scene, dispose the scenes being left and route the new one
 * through setScene(BaseScene), which keeps the engine, currentScene and currentSceneType in step.
 * loadMenuScene also starts the engine and unloads game textures before rebuilding the menu, and
 * building the menu disposes the splash.
 */
package evmezo.gs.manager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.ui.IGameInterface;

import evmezo.gs.base.BaseScene;
import evmezo.gs.scene.FlashScene;
import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.scene.LoadScene;
import evmezo.gs.scene.MainMenuScene;
import evmezo.gs.scene.MapScene;
import evmezo.gs.scene.ShopScene;

public class SceneManager {

    //---------------------------------------------
    // SCENES
    //---------------------------------------------

    private BaseScene splashScene;
    private BaseScene menuScene;
    private BaseScene gameSceneSingle;
    private BaseScene loadScene;
    private BaseScene mapScene;
    private BaseScene shopScene;
    private BaseScene gameSceneMulti;

    public HUD hud;

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static final SceneManager INSTANCE = new SceneManager();

    /**
     * Starts at SCENE_SPLASH because createSplashScene sets only currentScene, not the type.
     */
    private SceneType currentSceneType = SceneType.SCENE_SPLASH;

    private BaseScene currentScene;

    /**
     * Read while the static INSTANCE is built, that is on the first use of SceneManager, so
     * ResourcesManager's engine must already be set by then.
     */
    private Engine engine = ResourcesManager.getInstance().engine;

    public enum SceneType {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
        SCENE_SHOP,
        SCENE_MAP,
        SCENE_LOAD,
        SCENE_MULTI
    }

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    public void setScene(BaseScene scene) {
        // Engine first, then the bookkeeping that getCurrentScene and getCurrentSceneType report.
        engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }

    private void initHUD(){
    }

    /**
     * Switches only to a scene already built by one of the create or load methods, because
     * setScene(BaseScene) calls getSceneType on the stored field.
     */
    public void setScene(SceneType sceneType) {
        switch (sceneType) {
            case SCENE_SPLASH:
                setScene(splashScene);
                break;
            case SCENE_MENU:
                setScene(menuScene);
                break;
            case SCENE_GAME:
                setScene(gameSceneSingle);
                break;
            case SCENE_SHOP:
                setScene(shopScene);
                break;
            case SCENE_MAP:
                setScene(mapScene);
                break;
            case SCENE_LOAD:
                setScene(loadScene);
                break;
            case SCENE_MULTI:
                setScene(gameSceneMulti);
                break;
            default:
                break;
        }
    }

    public void createMenuScene() {
        menuScene = new MainMenuScene();
        initHUD();
        getInstance().setScene(menuScene);
        // The splash is disposed only after the menu is shown, and its reference is then dropped;
        // later calls skip disposal because disposeSplashScene checks for null.
        disposeSplashScene();
    }

    public void createLoadScene() {
        loadScene = new LoadScene();
        initHUD();
        getInstance().setScene(loadScene);
    }

    /**
     * The splash is not passed to engine.setScene here; AndEngine receives it through the
     * callback, while currentScene is set directly.
     */
    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
        ResourcesManager.getInstance().loadSplashScreen();
        splashScene = new FlashScene();
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    private void disposeSplashScene() {
        if(splashScene!=null){
            splashScene.disposeScene();
        }
        splashScene = null;
    }

    /**
     * The map and menu are disposed, but their fields keep pointing at the disposed scenes until
     * they are replaced.
     */
    public void loadShopScene(Engine mEngine) {
        if (mapScene != null) {
            mapScene.disposeScene();
        }
        if (menuScene != null) {
            menuScene.disposeScene();
        }
        shopScene = new ShopScene();
        initHUD();
        setScene(shopScene);
    }

    public void loadMapScene(Engine mEngine) {
        if (gameSceneSingle != null) {
            gameSceneSingle.disposeScene();
        }
        mapScene = new MapScene();
        initHUD();
        setScene(mapScene);
    }

    public void loadGameScene(Engine mEngine) {
        gameSceneSingle = new GameSceneSingle();
        initHUD();
        setScene(gameSceneSingle);
    }

    public void loadMenuScene(Engine mEngine) {

        // Starts the engine before tearing down the map and game scenes and unloading their
        // textures.
        engine.start();

        if (mapScene != null) {
            mapScene.disposeScene();
        }

        if (gameSceneSingle != null) {
            gameSceneSingle.disposeScene();
        }

        ResourcesManager.getInstance().unloadGameTextures();
        initHUD();
        createMenuScene();
    }

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public SceneType getCurrentSceneType() {
        return currentSceneType;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

}
