package io.ymm.ymmandroidutils.b.prototyping;

import android.util.Log;

import io.ymm.ymmandroidutils.YmmAndroidUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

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
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		
		try {
			// mTType is the type argument set by the superclass constructor; its full name is
			// loaded, and its private constructor is opened to this manager.
			Class<?> cls = classLoader.loadClass(((Class<?>) mTType).getName());
			Constructor<?> ctor = cls.getDeclaredConstructor();
			ctor.setAccessible(true);
			self((YmmSomething) ctor.newInstance());
		} catch (ClassNotFoundException e) {
			Log.e(YmmAndroidUtils.Tag(), "Error: class not found " + mTTypeName);
		} catch (InstantiationException e) {
			Log.e(YmmAndroidUtils.Tag(), "Error: Instantiation failed " + mTTypeName);

		} catch (IllegalAccessException e) {
			Log.e(YmmAndroidUtils.Tag(), "Error: Illegal access " + mTTypeName);
		} catch (NoSuchMethodException | InvocationTargetException e) {
			Log.e(YmmAndroidUtils.Tag(), "Error: Instantiation failed " + mTTypeName);
		}
	}

}
