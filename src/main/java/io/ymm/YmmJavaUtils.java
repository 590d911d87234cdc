/*
 * Holds a shared placeholder YmmAObject, built once at class load with a fixed name, and a log
 * tag, both returned by static getters.
 */
package io.ymm;

import io.ymm.a.YmmAObject;

public class YmmJavaUtils {
    private static final String TAG = "Ymm.Java.Utils";

    protected static final String YMMAOBJECT_NAME = "Placeholder.Ymm.A.Object";
    protected static final YmmAObject placeholderYmmAObject = new YmmAObject(YMMAOBJECT_NAME);

    public static String Tag(){return TAG;}

    public static YmmAObject placeholderYmmAObject(){
        return placeholderYmmAObject;
    }
}
