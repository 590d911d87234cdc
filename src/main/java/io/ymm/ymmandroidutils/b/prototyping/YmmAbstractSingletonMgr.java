package io.ymm.ymmandroidutils.b.prototyping;

import android.util.Log;

import io.ymm.ymmandroidutils.YmmAndroidUtils;

public class YmmAbstractSingletonMgr extends YmmGenericRootClass<YmmSomething> {

	/**
	 * Builds the instance only while self() is null, so repeat calls keep the first one.
	 */
	public void init() {
		// this instance must be initialized in initSelf()
		if(self() == null) this.__initSelf();
		
	}
	
	
	/**
	 * Failures are only logged; self() then stays null and a later init() tries again.
	 */
	protected void __initSelf() {
		ClassLoader ClassLoader = Thread.currentThread().getContextClassLoader();
		
		try {
			// mTTypeName is the simple name without package, set by the superclass constructor.
			Class<?> cls = ClassLoader.loadClass(mTTypeName);
			self((YmmSomething) cls.newInstance());
		} catch (ClassNotFoundException e) {
			Log.e(YmmAndroidUtils.Tag(), "Error: class not found " + mTTypeName);
		} catch (InstantiationException e) {
			Log.e(YmmAndroidUtils.Tag(), "Error: Instantiation failed " + mTTypeName);

		} catch (IllegalAccessException e) {
			Log.e(YmmAndroidUtils.Tag(), "Error: Illegal access " + mTTypeName);
		}
	}

}
