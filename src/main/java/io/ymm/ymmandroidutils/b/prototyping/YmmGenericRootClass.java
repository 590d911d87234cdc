package io.ymm.ymmandroidutils.b.prototyping;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class YmmGenericRootClass<T> {
	public static String TAG = "Ymm.Generic.Root.Class";
	private static String tag = YmmGenericRootClass.TAG;
	
	protected Type mTType;
    protected String mTTypeName;
	protected T thisT;
	
	/**
	 * The cast needs a direct subclass with a concrete type argument; otherwise it throws
	 * ClassCastException.
	 */
	protected YmmGenericRootClass() {
		Type genericSuperClassType = this.getClass().getGenericSuperclass();
        // Next class is again assume its a ParameterizedType
        ParameterizedType genericParameterizedType = 
        		(ParameterizedType) genericSuperClassType;
        // and again assume that the class we are working of has only 1  Generic parameterized type declaration.
        // ie <T>
        mTType = genericParameterizedType
                .getActualTypeArguments()[0];
        
        // typically the assumed type contains package name. Parse them to give just the class name.
        String fullClassName = mTType.toString();
        // Example: "class io.ymm.Foo" gives "Foo", because everything up to the last dot is
        // dropped.
        mTTypeName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);
        Log.i(TAG, mTTypeName);
	}
	
	public void self(T val) {
		thisT = val;
	}
	public T self() {
		return thisT;
	}
}
