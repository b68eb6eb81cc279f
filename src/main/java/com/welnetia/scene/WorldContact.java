/*
 * Listens for Box2D contacts and plays a click sound when a body tagged "wall" starts touching one
 * tagged "box". Each body's user data is expected to be a string map, and its "type" entry is the
 * tag. isTouching checks the pair in either fixture order. findUserData looks a key up in one map
 * and then the other.
 */
package com.welnetia.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.welnetia.manager.SFXManager;
import com.zenderen.activscb.GameActivity;

import java.util.HashMap;

public class WorldContact implements ContactListener{
	protected final GameActivity mParent;

	public WorldContact(GameActivity pParent) {
		this.mParent = pParent;
	}
	
	public boolean isTouching(Contact contact, String typeA, String a, String typeB, String b) {
        if (typeA != null && typeB != null) {
            // Matches the pair in either order, so wall/box and box/wall both pass, and also
            // requires the contact to be touching.
            return (typeB.equals(a) && typeA.equals(b) || typeA.equals(a) && typeB.equals(b)) && contact.isTouching();
        } else {
            return false;
        }
    }

    public String findUserData(HashMap<String, String> dataA, HashMap<String, String> dataB, String key) {
        // The first map wins. If both maps hold the key, dataB's value is never returned, and null
        // comes back when neither holds it.
        if(dataA.containsKey(key)) {
            return dataA.get(key);
        } else if(dataB.containsKey(key)) {
            return dataB.get(key);
        }
        return null;
    }

	@Override
	public void beginContact(Contact contact){
        // Each body's user data is cast to a map without a check, so every body in this world must
        // carry such a map with a "type" entry.
        HashMap<String, String> dataA = (HashMap<String, String>)contact.getFixtureA().getBody().getUserData();
        HashMap<String, String> dataB = (HashMap<String, String>)contact.getFixtureB().getBody().getUserData();
        if(isTouching(contact, dataA.get("type"), "wall", dataB.get("type"), "box")) {
        	SFXManager.playClick(1.0f, 0.5f);
        }
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

}
