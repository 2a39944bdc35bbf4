/*
 * Scene kinds the game switches between: menu, splash, shop, game and map.
 */
package evmezo.gs.type;

public enum SceneType {
	SCENE_MENU, SCENE_SPLASH, SCENE_SHOP, SCENE_GAME, SCENE_MAP
}
