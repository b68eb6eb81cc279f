/*
 * Shows the archive layer over the menu and checks that it sits as the HUD's child scene. The menu
 * then has a child scene and stops updating, and a tap on Play does not leave it. hideLayer undoes
 * both and keeps the menu's own HUD. With no HUD, a HUD is made to hold the layer and is removed
 * on hide. hideLayer with no layer shown leaves a child scene it did not set.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welnetia.Layer.ArchiveLayer;
import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of SceneManager.showLayer/hideLayer: the HUD's layer, the modal placeholder, the placeholder HUD. */
@RunWith(RobolectricTestRunner.class)
public class SceneLayerRulesTest
{
	@Test
	public void layerSuspendsTheSceneUntilHidden()
	{
		final GamePlayer player = new GamePlayer();
		final SceneManager manager = SceneManager.getInstance();
		final Camera camera = ResourcesManager.getInstance().engine.getCamera();
		final HUD menuHud = camera.getHUD();
		final BaseScene menu = manager.getCurrentScene();
		// A 0.1 s delay on the menu shows whether the menu's updates run.
		final DelayModifier delay = new DelayModifier(0.1f);
		menu.registerEntityModifier(delay);

		manager.showArchiveLayer(true);
		assertSame(ArchiveLayer.getInstance(), menuHud.getChildScene());
		assertTrue(menu.hasChildScene());
		player.run(0.3);
		// Still unfinished after 0.3 s, so the menu got no updates while the layer showed.
		assertFalse(delay.isFinished());
		// A tap on Play leaves the current scene as it is.
		player.tap(120, 250);
		assertSame(menu, manager.getCurrentScene());

		manager.hideLayer();
		assertNull(menuHud.getChildScene());
		assertFalse(menu.hasChildScene());
		assertSame(menuHud, camera.getHUD());
		player.run(0.3);
		// Updates resumed, so the delay has finished.
		assertTrue(delay.isFinished());

		// No HUD: a placeholder HUD holds the layer and goes with it.
		camera.setHUD(null);
		manager.showArchiveLayer(true);
		assertSame(ArchiveLayer.getInstance(), camera.getHUD().getChildScene());
		manager.hideLayer();
		assertFalse(camera.hasHUD());

		// No layer shown: nothing changes.
		camera.setHUD(menuHud);
		final Scene other = new Scene();
		// A child scene the manager did not set must survive hideLayer.
		menuHud.setChildScene(other);
		manager.hideLayer();
		assertSame(menuHud, camera.getHUD());
		assertSame(other, menuHud.getChildScene());
	}
}
