/*
 * Runs a manual test sequence on Android around a static singleton that holds a shared Context.
 * init either just swaps the stored context or, on first use, creates the instance and calls
 * setup. runTests first calls init. It then builds objects through the io.ymm factories and prints
 * them. Next it initializes the Android environment, system, broadcast and application managers
 * and logs the storage state. Finally it loads asset file paths through a loader built from the
 * stored context, and cleanup releases that loader.
 */
package io.ymm.ymmandroidutils.y;

import android.content.Context;
import android.util.Log;

import io.ymm.YmmJavaUtils;
import io.ymm.a.YmmAObject;
import io.ymm.a.YmmGrabYmmAObject;
import io.ymm.b.YmmBDataP;
import io.ymm.b.YmmBObject;
import io.ymm.b.YmmCreateBObject;
import io.ymm.c.YmmCObject;
import io.ymm.c.YmmCreateYmmCObject;
import io.ymm.ymmandroidutils.YmmAndroidUtils;
import io.ymm.ymmandroidutils.a.loaders.YmmAssetFilepathsLoader;
import io.ymm.ymmandroidutils.a.mgrs.YmmAndroidApplicationMgr;
import io.ymm.ymmandroidutils.a.mgrs.YmmAndroidBroadcastMgr;
import io.ymm.ymmandroidutils.a.mgrs.YmmAndroidEnvironmentMgr;
import io.ymm.ymmandroidutils.a.mgrs.YmmAndroidSystemMgr;

public class YmmAAndroidTestManager {

	public static String TAG = "Ymm.Android.Test.Mgr";

	private static String tag = YmmAAndroidTestManager.TAG;
	/**
	 * The single instance is created lazily by _initSelf and can be replaced through self(val).
	 */
	private static YmmAAndroidTestManager self;
	/**
	 * A null context is how init tells that setup has not run yet. destroy sets it back to null so
	 * that the next init runs _initSelf again.
	 */
	private static Context context;

	/**
	 * Stays null until loaderLoadFromAssetFiles runs, which cleanup checks before using it.
	 */
	protected static YmmAssetFilepathsLoader loader;

	/**
	 * Both fields point back to this object; transient keeps them out of Java serialization.
	 */
	protected transient YmmAAndroidTestManager thisObject = this;
	protected transient YmmAAndroidTestManager thisMgr = this;

	protected YmmAAndroidTestManager() { }
	
	/**
	 * With ctx A stored, init(B) only stores B and skips setup. When no context is stored,
	 * _initSelf runs instead.
	 */
	public static void init(Context context) {
		if(context() != null ) {
			context(context);
		} else {
			_initSelf(context);
		}
	}
	
	/**
	 * Returns null until init or self(val) has set the instance.
	 */
	public static YmmAAndroidTestManager getInstance() {
		return YmmAAndroidTestManager.self();
	}

	public static void self(YmmAAndroidTestManager val) {
		self = val;
	}

	public static YmmAAndroidTestManager self() {
		return self;
	}
	/**
	 * An existing instance is kept, so repeated calls reuse the same object. The context is stored
	 * before setup is called on it.
	 */
	protected static void _initSelf(Context context) {
		if(YmmAAndroidTestManager.self() == null) YmmAAndroidTestManager.self = new YmmAAndroidTestManager();
		YmmAAndroidTestManager.context(context);
		YmmAAndroidTestManager.self().setup(context);
	}
	
	public void setup(Context context) {
		
	}

	/**
	 * Only the context is cleared; the instance and the loader remain.
	 */
	protected static void destroy(Context context) { 
		YmmAAndroidTestManager.context(null); 
	}
	public static void clear(Context context) { destroy(context); }

	protected static Context context() { return YmmAAndroidTestManager.context; }
	protected static void context(Context val) { YmmAAndroidTestManager.context = val; }
	
	/**
	 * init must run first so that context() is set for the asset loader at the end.
	 */
	public static void runTests(Context context) {
		// this is where java tests are
		
		YmmAAndroidTestManager.init(context);
		
		YmmAObject aObject = YmmGrabYmmAObject.grabYmmAObject();
		
		YmmBObject bObject;
		
		bObject = YmmCreateBObject.e();
		System.out.println(YmmJavaUtils.Tag() + ":found b object... " + bObject.member());
		
		bObject = YmmCreateBObject.e0();
		System.out.println(YmmJavaUtils.Tag() + ":found b object... " + bObject.member().toString());
		bObject = YmmCreateBObject.e1();
		System.out.println(YmmJavaUtils.Tag() + ":found b object... " + bObject.member().toString());
		
		
		System.out.println("That guy is a YmmAObject... \n");
		bObject = YmmCreateBObject.e2();
		System.out.println(YmmJavaUtils.Tag() + ":found b object contains a object... " + bObject.member().toString());
		// The cast requires e2's member to be a YmmAObject; otherwise a ClassCastException ends
		// runTests here.
		aObject = ((YmmAObject) bObject.member());
		System.out.println(YmmJavaUtils.Tag() + ":found a object inside b object... " + aObject.toString());
		System.out.println("That guy is a YmmAObject... \n");
		
		bObject = YmmCreateBObject.e3();
		System.out.println(YmmJavaUtils.Tag() + ":found b object contains dataP object... " + bObject.member().toString());
		
		// The same holds for e3, whose member must be a YmmBDataP.
		YmmBDataP bDataP = ((YmmBDataP) bObject.member());
		System.out.println(YmmJavaUtils.Tag() + ":found bdatap object inside b object... " + bDataP.toString());
		
		
		YmmCObject cObject = YmmCreateYmmCObject.e();
		System.out.println(YmmJavaUtils.Tag() + ":found c object... " + cObject.toString());
		cObject = YmmCreateYmmCObject.e0();
		System.out.println(YmmJavaUtils.Tag() + ":found c object after json... " + cObject.toString());
		
		// The environment manager gets the context before its static check and its getInstance()
		// calls below.
		YmmAndroidEnvironmentMgr.init(context);
		if(YmmAndroidEnvironmentMgr.isExternalStorageRemoveableMedia())
			Log.d(YmmAndroidUtils.Tag(), "found removeable media for external storage");		
		YmmAndroidSystemMgr.init(context);
		YmmAndroidBroadcastMgr.init(context);
		YmmAndroidApplicationMgr.init(context);
		
		
		if(YmmAndroidEnvironmentMgr.getInstance().externalStorageAvailable())
			Log.d(YmmAndroidUtils.Tag(), "EnvironmentMgr shows external storage available");
		if(YmmAndroidEnvironmentMgr.getInstance().externalStorageWriteable())
			Log.d(YmmAndroidUtils.Tag(), "EnvironmentMgr shows external storage writeable");
		
		//Initialize AssetFilepathsLoader
		YmmAAndroidTestManager.loaderLoadFromAssetFiles();
		
	}
	
	/**
	 * Builds the loader from the stored context(), so init must have stored a non-null context
	 * first. Each call replaces the loader reference that cleanup later uses.
	 */
	public static void loaderLoadFromAssetFiles() {
		loader = new YmmAssetFilepathsLoader(context());
		loader.loadFromAssetFiles();			
	}
	

	
	/**
	 * Does nothing if no loader was ever created; the reference is kept after cleanup.
	 */
	public static void cleanup() {
		if (loader != null) {
		    	loader.cleanup();
		    }
	}
	
	
}
