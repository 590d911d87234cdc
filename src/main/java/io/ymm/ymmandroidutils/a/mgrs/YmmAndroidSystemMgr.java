/*
 * Holds one shared instance and a static Context. init creates the instance and calls the empty
 * setup hook on the first call or after clear, and otherwise only replaces the context. clear
 * nulls the context and keeps the instance, so setup runs again on the next init.
 */
package io.ymm.ymmandroidutils.a.mgrs;

import android.content.Context;

public class YmmAndroidSystemMgr {

    public static String TAG = "Ymm.Android.Package.Mgr";
    private static String tag = TAG;
    private static YmmAndroidSystemMgr self;

    protected transient YmmAndroidSystemMgr thisObject = this;
    protected transient YmmAndroidSystemMgr thisMgr = this;
    private static Context context;

    protected YmmAndroidSystemMgr() {

    }

    public static void init(Context context) {
        // With a context already stored, setup is skipped.
        if (context() != null) {
            context(context);
        } else {
            _initSelf(context);
        }
    }

    public static YmmAndroidSystemMgr getInstance () {
        return self();
    }

    public static void self(YmmAndroidSystemMgr self) {
        YmmAndroidSystemMgr.self = self;
    }

    public static YmmAndroidSystemMgr self() {
        return self;
    }

    protected static void _initSelf(Context context) {
        if (self() == null) {
            // Created once; later calls to _initSelf reuse the same instance.
            self = new YmmAndroidSystemMgr();
        }
        context(context);
        self().setup(context);
    }

    public void setup(Context context) {

    }


    protected static void destroy(Context context) {
        context(null);
    }

    public static void clear(Context context) {
        destroy(context);
    }

    protected static Context context() {
        return context;
    }

    protected static void context(Context context) {
        YmmAndroidSystemMgr.context = context;
    }



}
