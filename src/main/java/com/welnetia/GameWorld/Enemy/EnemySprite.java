/*
 * A tappable, physics-driven piece on the game board. Init gives it a scale and a type code,
 * builds a dynamic Box2D body (a circle for type 77, a box otherwise) joined to the sprite by a
 * PhysicsConnector, registers the sprite as a touch area on the game scene and starts a pulse on
 * its target marker. onAreaTouched acts on finger release and branches on whether
 * Registry.sGameWorld already holds a selection. Selecting a sprite shows its marker, sets its
 * touched flag and appends it to the EnemyManager touched list, while some type codes instead call
 * into EnemyManager or the game world. Init must run before any touch, because it sets the type
 * and registers the touch area.
 */
package com.welnetia.GameWorld.Enemy;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.zenderen.activscb.Registry;

import java.util.HashMap;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class EnemySprite extends Sprite
{	
	/**
	 * Null until Init calls createBody or createCircleBody, and each Init call creates a new body.
	 */
	private Body enemyBody;
	/**
	 * Type code set in Init; the body shape and every branch of onAreaTouched are chosen by
	 * comparing it with fixed values.
	 */
	private int mType;
	private ITextureRegion mITexture;

    /**
     * Selection mark, true while this sprite is in the touched selection; Init clears it, except
     * for type 66, which starts marked.
     */
    private boolean isTouched;
    private Sprite targetIcon, darkIcon;
    private float mScale;
	 
    public EnemySprite(float x, float y, ITextureRegion pTextureRegion) 
    {
        super(x, y, pTextureRegion, ResourcesManager.getInstance().vbom);
        mITexture = pTextureRegion;
        
        // Target marker centred in the sprite's local coordinates. As a child it moves, turns and
        // scales with the sprite, and Init hides it until the sprite is selected.
        targetIcon = new Sprite(this.getWidth()*0.5f, this.getHeight()*0.5f, ResourcesManager.getInstance().TargetRegion
        		, ResourcesManager.getInstance().vbom);
        attachChild(targetIcon);
        
        // Drawn with the sprite's own texture; Init tints it black at 0.6 alpha and hides it, and
        // getDarkIcon hands it to callers that want to show it.
        darkIcon = new Sprite(this.getWidth()*0.5f, this.getHeight()*0.5f, mITexture, ResourcesManager.getInstance().vbom);
        attachChild(darkIcon);        
	}
    
	public void Init(float pScale, int Type) 
	{
		this.setScale(pScale);
		mScale = pScale;
		mType = Type;
		isTouched = false;
		this.setVisible(true);
		// Because this sprite starts marked, the first-pick branch in onAreaTouched skips it, and
		// during a selection a tap on it goes to RemoveTouchedEnemy.
		if(Type == 66)
			setTouched(true);
		
        targetIcon.setVisible(false);
        darkIcon.setColor(0f, 0f, 0f, 0.6f);
        darkIcon.setVisible(false);
     
        // Both shapes are dynamic bodies that use GameScene.FACE_FIXTURE_DEF; only the fixture
        // shape differs.
        if(Type == 77)
            createCircleBody();
        else
        	createBody();

		// Without this registration the scene never forwards taps to onAreaTouched.
		Registry.sGameScene.registerTouchArea(this);
		
		// Endless loop (count -1) of two one-second scale steps, from pScale+0.01 up to
		// pScale+0.02 and back. For pScale 1 the marker pulses between 1.01 and 1.02, and that
		// sits on top of the scale it inherits from this sprite.
		targetIcon.registerEntityModifier(new LoopEntityModifier(null, -1, null, 
       		 new SequenceEntityModifier(
     			new ScaleModifier(1f, 0.01f + pScale, 0.02f + pScale), 
     			new ScaleModifier(1f, 0.02f + pScale, 0.01f + pScale))
      		 )
   		 );
	}
    
    /**
     * Only finger release is acted on; other events, and releases left unhandled, go to
     * Sprite.onAreaTouched, whose result is returned. The outer test separates the first pick,
     * made while the game world holds no selection, from extending or clearing a selection that
     * already exists.
     */
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX ,float pTouchAreaLocalY)
    {
    	boolean mIsHandled = false;
    	
    	// Game bat dau
        if (!Registry.sGameWorld.isTouched()) 
        {
        	if(pSceneTouchEvent.isActionUp() && !isTouched())
        	{
	            // Types 44 and 22 are marked and listed but leave the game world's selection flag
	            // unset, so they do not start a selection; they set the EnemyManager X4 or X2
	            // value instead.
	            if (mType == 44 || mType == 22) 
	            {
	               	mIsHandled = true;

	            	targetIcon.setVisible(true);
	            	setTouched(true);
	            	EnemyManager.getInstance().getmTouchedEnemy().add(EnemySprite.this);
	            	if (mType == 22) 
	            	{
						EnemyManager.getInstance().setX2(2);
					}
	            	else
	            		EnemyManager.getInstance().setX4(4);
	            }
	        	// Nho Bom, Da, Dong Ho truoc
	            else if (mType == 55 || mType == 77 || mType == 88) 
	            {
	               	// Types 55, 77 and 88 act at once and are never marked or added to the touched
	               	// list.
	               	mIsHandled = true;

	            	if (mType == 55) 
						EnemyManager.getInstance().RemoveIce(EnemySprite.this);
	            	
	            	if (mType == 77) 
	            		Registry.sGameWorld.checkBombAround(this);
	            	
					if(mType == 88)
						EnemyManager.getInstance().AddTime(EnemySprite.this);
	            }
	            // Con luc khong Phai 3 chu tren: Thi` lam` binh' thuong va' danh dau la do do
	            else 
	            {
	               	// Any other type starts a selection: the sprite is marked and listed, the game
	               	// world flag is set, and its type is stored so that later taps can be matched
	               	// against it.
	               	mIsHandled = true;

	            	targetIcon.setVisible(true);
	            	setTouched(true);
	            	
	            	EnemyManager.getInstance().getmTouchedEnemy().add(EnemySprite.this);
	            	Registry.sGameWorld.setTouched(true);
	            	Registry.sGameWorld.setTouchedType(mType);
	            }
        	}
        }
        // Game khi dang vao trong` thi`
        else
        {
        	if(pSceneTouchEvent.isActionUp())
        	{
                // Neu dang trong che? do de? An
        		if(isTouched())
        		{
        			// A tap on a marked sprite during a selection hands off to RemoveTouchedEnemy;
        			// mIsHandled stays false, so the release also reaches the superclass handler.
        			EnemyManager.getInstance().RemoveTouchedEnemy();
        		}
                // Neu khong trong? Che? Do Do
                else 
                {
	               	// Neu cung type voi type dang an? thi` cho ra che? do an
	               	if (Registry.sGameWorld.getTouchedType() == mType) 
	               	{
	               		// The sprite joins the selection when its type equals the stored one.
	               		// Example: if the first pick was type 3, tapping another unmarked type 3
	               		// adds it, and a type 4 falls through to the checks below.
	               		mIsHandled = true;
	               		
	               		EnemyManager.getInstance().getmTouchedEnemy().add(EnemySprite.this);
	                	targetIcon.setVisible(true);
	                	setTouched(true);	 
	               	}
                	// Giong 3 truong` hop luc luu o tren
                	else
                	{
	                    if (mType == 22 || mType == 44) 
	                    {
	                    	mIsHandled = true;

	                    	EnemyManager.getInstance().getmTouchedEnemy().add(EnemySprite.this);
	                    	targetIcon.setVisible(true);
	                    	setTouched(true);
	                    	if (mType == 22) 
	                    	{
	        					EnemyManager.getInstance().setX2(2);
	        				}
	                    	else
	                    		EnemyManager.getInstance().setX4(4);
	                    }
	                	// Nho Bom, Da, Dong Ho truoc
	                    else if (mType == 55 || mType == 77 || mType == 88) 
	                    {
	                    	// The action runs here, but mIsHandled stays false, unlike in the
	                    	// first-pick branch, so the superclass handler also sees the release.
	                    	if (mType == 55) 
	        					EnemyManager.getInstance().RemoveIce(EnemySprite.this);
	                    	
	                    	if (mType == 77) 
	                    		Registry.sGameWorld.checkBombAround(this);
	                    	
	        				if(mType == 88)
	        					EnemyManager.getInstance().AddTime(EnemySprite.this);
	                    }
                	}
                }
        	}
        }
        if (!mIsHandled) 
        	mIsHandled = super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);       
        return mIsHandled;
    }
    
    /**
     * Box fixture sized from the sprite's bounds, with a user-data map that tags the body with
     * type "box". The connector, with position and rotation updates on, makes the sprite follow
     * the body on every physics step.
     */
    private void createBody()
	{
    	HashMap<String, String> userData = new HashMap<String,String>();
		userData.put("type", "box");	
			
		enemyBody = PhysicsFactory.createBoxBody(Registry.sGameScene.mPhysicsWorld, this, BodyDef.BodyType.DynamicBody, GameScene.FACE_FIXTURE_DEF);
		enemyBody.setUserData(userData);
		Registry.sGameScene.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, enemyBody, true, true));
	}
	
	/**
	 * Same steps as createBody, but with a circle fixture; its user data carries the same "box"
	 * tag.
	 */
	private void createCircleBody()
	{
		HashMap<String, String> userData = new HashMap<String,String>();
		userData.put("type", "box");	
			
		enemyBody = PhysicsFactory.createCircleBody(Registry.sGameScene.mPhysicsWorld, this, BodyDef.BodyType.DynamicBody, GameScene.FACE_FIXTURE_DEF);
		enemyBody.setUserData(userData);
		Registry.sGameScene.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, enemyBody, true, true));
	}
	
	public Body getEnemyBody()
	{
		return enemyBody;
	}

    public boolean isTouched() {
        return isTouched;
    }

    public void setTouched(boolean isTouched) {
        this.isTouched = isTouched;
    }
    
    public int getmType() 
    {
		return mType;
	}
    
    public Sprite getDarkIcon() {
        return darkIcon;
    }
}
