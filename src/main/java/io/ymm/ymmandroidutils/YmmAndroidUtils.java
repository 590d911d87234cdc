/*
 * Exposes a fixed log tag and one shared YmmAAndroidObject instance through static getters.
 */
package io.ymm.ymmandroidutils;

import io.ymm.ymmandroidutils.a.YmmAAndroidObject;

@SuppressWarnings("unused")
public class YmmAndroidUtils {



    private static final String TAG = "Ymm.Android.Utils";

    protected static final String YMM_AANDROID_OBJECT_NAME = "Placeholder.Ymm.A.Android.Object";
    /**
     * Built once when the class initializes, so its creation timestamp is fixed from that moment
     * and every caller receives the same object.
     */
    protected static final YmmAAndroidObject placeholderYmmAAndroidObject =
            new YmmAAndroidObject(
                    YMM_AANDROID_OBJECT_NAME
            );

    public static String Tag() { return TAG; }

    public static YmmAAndroidObject placeholderYmmAAndroidObject() {
        return placeholderYmmAAndroidObject;
    }

}
