/*
 * Holds one shared set of engine references, fonts, texture atlases and texture regions for the
 * game's scenes. prepareManager must run first, because the texture and font loaders read
 * activity, and loadNewGameGraphics also reads engine. Each graphics loader sets the region
 * factory's static asset base path, creates atlases, adds regions from asset images, then packs
 * each buildable atlas with BlackPawnTextureAtlasBuilder and uploads it with load(). The unload
 * methods release some of those atlases again. Every reference is a public mutable field that
 * callers such as BaseScene read directly.
 */
package com.welnetia.manager;

import android.content.Context;

import com.zenderen.activscb.GameActivity;
import com.zenderen.activscb.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager 
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	
	/**
	 * Null until prepareManager sets it, like activity, camera, vbom and context below.
	 */
	public Engine engine;
	public GameActivity activity;
	public ShakeCamera camera;
	public VertexBufferObjectManager vbom;
	public Context context;
	/**
	 * Set by loadMenuFonts; null before that runs.
	 */
	public Font font;
	public Font fontArchive;
	//---------------------------------------------
	// TEXTURES & TEXTURE REGIONS
	//---------------------------------------------
	public float cameraScaleFactorX = 1.0f;
	public float cameraScaleFactorY = 1.0f;
	/**
	 * Fixed 480 by 800 dimensions, taller than wide; nothing in this class reads them.
	 */
	public static final int CAMERA_WIDTH =480;
    public static final int CAMERA_HEIGHT =800;
    //游戏初始背景启动画面
    public ITextureRegion splash_region;//启动画面
    //菜单
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    /**
     * Holds the logo, buttons and sound toggle; loadMenuTextures and unloadMenuTextures touch only
     * menuTextureAtlas, not this atlas.
     */
    private BuildableBitmapTextureAtlas menuOtherAtlas;
    public ITextureRegion menu_background_region;
    public ITextureRegion ShakeBKRegion;//Logo
    public ITextureRegion mPlayButtonRegion;//开始
    public ITextureRegion mTimeButtonRegion;//经典
	public ITextureRegion mGameBackgroundRegion;//游戏世界背景
	public ITextureRegion mExitButtonRegion; //出口
	public ITextureRegion mShareButtonRegion; //分享
	public ITextureRegion ArchiveMenuButtonRegion; //成就
	/**
	 * Cut into 2 columns by 1 row, giving tiles 0 and 1, each half the image's width.
	 */
	public ITiledTextureRegion soundMenuRegion;//音乐
    //游戏资源
	public BitmapTextureAtlas GameBackgroundTextureAtlas;
	/**
	 * Packs the TopFlagTiled region and all the ITextureRegion fields from GreenRegion through
	 * mud2Region, up to 1024 by 1024 pixels.
	 */
	public BuildableBitmapTextureAtlas EnemyTextureAtlas;//敌人动画区域
	//障碍物
	public ITiledTextureRegion  TopFlagTiled;//矮子
	public ITextureRegion GreenRegion;//绿泡
	public ITextureRegion RedRegion;//红泡
	public ITextureRegion BlueRegion;//蓝泡
	public ITextureRegion YellowRegion;//黄泡
	public ITextureRegion WhiteRegion;//白泡
	public ITextureRegion OrangeRegion;//橙泡
	public ITextureRegion ZiRegion;//紫泡
	public ITextureRegion StoneRegion;//石头
	public ITextureRegion x2Region;//两倍
	public ITextureRegion x4Region;//四倍
	public ITextureRegion iceRegion;//能量泡
	public ITextureRegion bombRegion;//炸弹炸
	public ITextureRegion timeRegion;//加时炸
	public ITextureRegion TargetRegion;//提示
	public ITextureRegion mudRegion;//爆炸资源
	public ITextureRegion mud2Region;//黄色尾巴

	//游戏菜单
	public BuildableBitmapTextureAtlas GameMenuTextureAtals;//游戏菜单
	public ITextureRegion ButtonRegion;//按钮
  	public ITextureRegion mExitMenu;//返回菜单
	public ITextureRegion mRestartMenu;//重新开始
	public ITextureRegion ScoreBoardRegion;
    /**
     * Packs the in-game images from BackgroundTimeRegion through GoRegion.
     */
    public BuildableBitmapTextureAtlas GuyTextureAtals;//游戏人物资源
	public ITextureRegion BackgroundTimeRegion;//时间表框
	public ITextureRegion ScoreIconRegion;//框
	public ITextureRegion ArchiveButtonRegion;//成就按钮
	public ITextureRegion TimeIconRegion;//时间表
	public ITextureRegion ReadyRegion;
	public ITextureRegion GoRegion;
	/////////////////////////////////////////////////////////////////////////////
	//第二个资源打包图象
	/////////////////////
	public BuildableBitmapTextureAtlas newToothAtlas;
	public ITextureRegion icefrontRegion;//能量

	public BuildableBitmapTextureAtlas newBombAtlas;
	/**
	 * Cut 3 by 2, so it holds 6 tiles indexed 0 to 5 in row order.
	 */
	public ITiledTextureRegion BombTiled;//炸弹
	/**
	 * Cut 10 by 1, giving 10 tiles indexed 0 to 9.
	 */
	public ITiledTextureRegion NumberTiledRegion;//数字
    public ITextureRegion TopLanuchRegion;//离子炮

    //成就
    public BuildableBitmapTextureAtlas ArchiveAtlas;
	public ITextureRegion ArchiveFrameRegion;//成就
	public ITextureRegion ArchiveLayerFrameRegion;//成就
	/**
	 * Cut 6 by 2, so 12 tiles indexed 0 to 11.
	 */
	public ITiledTextureRegion ArchiveItemsTiled;
	public ITiledTextureRegion ArchiveStatusRegion;
	public ITextureRegion ArchiveTitle;

	private BuildableBitmapTextureAtlas HelpAtlas1;
	/**
	 * Cut 2 by 1, two tiles sharing one help image.
	 */
	public ITiledTextureRegion Help1Region;//帮助信息
	public ITextureRegion nextButtonRegion;//下一页
	public ITextureRegion helpButtonRegion;//返回帮助

	//---------------------------------------------
	// CLASS LOGIC
	//---------------------------------------------

	public void loadMenuResources()
	{
		// Graphics, then the audio hook, then fonts; each step is independent and uses its own
		// factory base path.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

    public void loadToothResources()
	{
		// Loads every in-game atlas, then calls the game font hook.
		loadNewGameGraphics();
		loadGameFonts();
	}
	
	private void loadMenuGraphics()
	{
		// The factory prefixes this static path to each file name when a region is created, so it
		// must be set before the createFromAsset calls below; regions made by other loaders keep
		// the path that was current when they were made.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// A separate 512 by 1024 atlas that holds only the menu background.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        //背景设置
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");

		menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		//logo
		ShakeBKRegion =BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "logo.png");
		//play
		mPlayButtonRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "play.png");
		//time
		mTimeButtonRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "time.png");
		//sound
		soundMenuRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);//资源水平列表，一个平铺式源纹理区域坐标
       //exit
		mExitButtonRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "exit.png");
		//成就
		ArchiveMenuButtonRegion =BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "achivement.png");
		//share
		mShareButtonRegion =BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "share.png");
		try 
        { 
            // build must precede load, because regions have no place in the atlas until the
            // builder packs them; the ints set border spacing, spacing between images and padding
            // per image. If this build throws, the remaining statements are skipped, so
            // menuOtherAtlas is neither built nor loaded.
            this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1)); 
            this.menuTextureAtlas.load(); 
        	this.menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1)); 
	    	this.menuOtherAtlas.load(); 
        } 
        catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
        { 
            // The error is only logged and the method returns normally, leaving any atlas after
            // the failing step unloaded.
            Debug.e(e); 
        }
	}
	
	private void loadMenuAudio()
	{

	}
	//font
	private void loadMenuFonts()
	{
		// FontFactory keeps its own base path, separate from the texture region factory's, so
		// fonts resolve under font/.
		FontFactory.setAssetBasePath("font/");
        // Each font gets its own 1024 by 1024 texture to hold its rendered glyphs.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Size 36, anti-aliased; the color int -1 is 0xFFFFFFFF in ARGB, opaque white.
        font = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 36, true, -1);//字体样式设置
        font.load();
		ITexture archiveFontTexture = new BitmapTextureAtlas(activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Same setup in its own texture, at size 19 and in the same white.
		fontArchive = FontFactory.createFromAsset(activity.getFontManager(),archiveFontTexture,activity.getAssets(),"fontarchive.ttf",19,true,-1);
		fontArchive.load();

    }
    
	/**
	 * Creates and loads the background, gameplay, menu, achievement and help atlases;
	 * unloadToothTextures later releases only four of them.
	 */
	private void loadNewGameGraphics(){


		// With this path, time.png below resolves to gfx/main/time.png, a different image from the
		// menu's gfx/menu/time.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");

		//背景设置
		GameBackgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),512,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A plain atlas with the image at an explicit 0,0 position, so it needs no build step and
		// is loaded directly in the try block.
		mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas , activity, "back.png",0,0);


		//纹理区域
		EnemyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 1 by 1 grid yields a single tile but still gives a tiled region type.
		TopFlagTiled = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "topflag.png", 1, 1);//顶部矮子
        GreenRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "green.png");
        RedRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "red.png");
		BlueRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "blue.png");
		YellowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "yellow.png");
		WhiteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "white.png");
		OrangeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "orange.png");
		ZiRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "zi.png");
		StoneRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "stone.png");
		x2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "x2.png");
		x4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "x4.png");
		iceRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "ice.png");
		bombRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "bomb.png");
		timeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "time.png");
		TargetRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "target.png");
		mudRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "comboExplosion.png");
	    mud2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "tail.png");

		//菜单
		GameMenuTextureAtals = new BuildableBitmapTextureAtlas(activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// ButtonRegion, the two menu options and the scoreboard are packed into
		// GameMenuTextureAtals when it is built.
		ButtonRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals,activity,"button.png");
		mExitMenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals,activity,"menu_select.png");
		mRestartMenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals,activity,"menu_reset.png");
		ScoreBoardRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "scoreboard.png");

		//GamePlay
		GuyTextureAtals = new BuildableBitmapTextureAtlas(activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BackgroundTimeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity,"backtime.png");
        ScoreIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity,"hudframe.png");
        ArchiveButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals,activity,"archiveButton.png");
		TimeIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals,activity,"timeicon.png");
		ReadyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals,activity,"ready.png");
		GoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals,activity,"go.png");

		//第二个资源打包图象
		newToothAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The only region in newToothAtlas.
		icefrontRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(newToothAtlas, activity, "icefront.png");

		newBombAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// newBombAtlas also holds the number tiles and the top image below.
		BombTiled = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(newBombAtlas, activity, "bombbang.png", 3, 2);//炸弹
		NumberTiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(newBombAtlas, activity, "number_small.png", 10, 1);//数字
        TopLanuchRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(newBombAtlas, activity, "top.png");//离子炮

		// Takes the texture manager from engine rather than activity, so engine must also be set;
		// file names with Archive/ resolve to gfx/main/Archive/.
		ArchiveAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(),1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ArchiveFrameRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ArchiveAtlas,activity,"Archive/archiveframe.png");
		ArchiveLayerFrameRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ArchiveAtlas,activity,"Archive/archivelayerf.png");
		ArchiveItemsTiled = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ArchiveAtlas,activity,"Archive/archive_items.png",6,2);
		ArchiveStatusRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ArchiveAtlas,activity,"Archive/archivestatus.png",2,1);
		ArchiveTitle =BitmapTextureAtlasTextureRegionFactory.createFromAsset(ArchiveAtlas,activity,"Archive/achivement.png");

		//帮助信息
		HelpAtlas1 = new BuildableBitmapTextureAtlas(engine.getTextureManager(),1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// HelpAtlas1 is also created from engine's texture manager, and its files resolve under
		// gfx/main/help/.
		Help1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(HelpAtlas1,activity,"help/helpall.png",2,1);
        nextButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HelpAtlas1,activity,"help/menu_next.png");
        helpButtonRegion =BitmapTextureAtlasTextureRegionFactory.createFromAsset(HelpAtlas1,activity,"help/helpButton.png");
		 
			// All three builds run before any of the three loads, so a failure while building
			// GuyTextureAtals, for example, leaves Enemy, GameMenu and Guy atlases all unloaded,
			// while the background atlas is already loaded.
			try
		    {
			 GameBackgroundTextureAtlas.load();
			//纹理
			 this.EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1)); 		
			 this.GameMenuTextureAtals.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			 this.GuyTextureAtals.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1)); 	
			 //纹理加载
			 this.EnemyTextureAtlas.load();
			 this.GameMenuTextureAtals.load();
			 this.GuyTextureAtals.load(); 
			 // These later atlases use a builder spacing of 1 instead of 0, leaving a one pixel
			 // gap between packed images.
			 this.ArchiveAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			 this.ArchiveAtlas.load();
			 this.newToothAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			 this.newToothAtlas.load();
			 this.newBombAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			 this.newBombAtlas.load();
			 this.HelpAtlas1.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			 this.HelpAtlas1.load();
		    }
			catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
        { 
				Debug.e(e); 
        }

	}

	
	private void loadGameFonts()
	{

	}

    //gfx/图片
    public void loadSplashScreen()
    {
        // Sets the region factory's base path, so splash.png resolves to gfx/splash.png.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // A small 256 by 256 atlas, filtered bilinear without premultiplied alpha, unlike the
        // other atlases here.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Placed at 0,0 by hand, so no build step is needed before load.
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }
    /**
     * Set only by loadSplashScreen; unloadSplashScreen called before that would hit a null field
     * and throw NullPointerException.
     */
    private BitmapTextureAtlas splashTextureAtlas;
    public void unloadSplashScreen()
    {
        splashTextureAtlas.unload();
        // Clearing the field lets callers see that the region is no longer usable.
        splash_region = null;
    }
	/**
	 * Releases only the background, enemy, game menu and gameplay atlases; ArchiveAtlas,
	 * newToothAtlas, newBombAtlas and HelpAtlas1 stay loaded.
	 */
	public void unloadToothTextures()
	{
		GameBackgroundTextureAtlas.unload();
		EnemyTextureAtlas.unload();
		GameMenuTextureAtals.unload();
		GuyTextureAtals.unload();
		// Only a request to the VM; collection is not guaranteed to run.
		System.gc();
	}
    //释放菜单图片
	public void unloadMenuTextures()
	{
		// Only the background atlas is released; menuOtherAtlas stays in memory.
		menuTextureAtlas.unload();
	}
    //加载菜单图片
	public void loadMenuTextures()
	{
		// Reuploads the atlas built by loadMenuGraphics, which must have run first so the field is
		// set; its regions keep their packed positions.
		menuTextureAtlas.load();
	}



	//---------------------------------------------
	// GETTERS AND SETTERS
	//---------------------------------------------
	
	public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera, Context context, VertexBufferObjectManager vbom)
	{
		// Each call overwrites all five fields, so a later call replaces the references every
		// loader reads.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().context = context;
		
	}
	
	public static ResourcesManager getInstance()
	{
		// The instance is created once when the class initializes, so every call returns the same
		// object.
		return INSTANCE;
	}
}
