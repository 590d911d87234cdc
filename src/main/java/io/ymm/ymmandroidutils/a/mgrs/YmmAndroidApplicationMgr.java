/*
 * Holds one shared instance and a static Context. init creates the instance and runs setup on the
 * first call, or after clear; otherwise it only swaps the context. Example: init(a) creates the
 * instance and calls setup(a); init(b) stores b without running setup; clear then init(c) reuses
 * the same instance and calls setup(c).
 */
package io.ymm.ymmandroidutils.a.mgrs;

import android.content.Context;

public class YmmAndroidApplicationMgr {
    public static String TAG = "Ymm.Android.Package.Mgr";
    private static String tag = TAG;
    private static YmmAndroidApplicationMgr self;

    protected static Context context() {
        return context;
    }

    protected static void context(Context context) {
        YmmAndroidApplicationMgr.context = context;
    }

    private static Context context;
    protected transient YmmAndroidApplicationMgr thisObject = this;
    protected transient YmmAndroidApplicationMgr thisMgr = this;

    protected YmmAndroidApplicationMgr() {

    }

    /**
     * A stored context means the setup already ran, so only the context is replaced.
     */
    public static void init(Context context) {
        if (context() != null) {
            context(context);
        } else {
            _initSelf(context);
        }
    }

    public static YmmAndroidApplicationMgr getInstance () {
        return self();
    }

    public static void self(YmmAndroidApplicationMgr self) {
        YmmAndroidApplicationMgr.self = self;
    }

    public static YmmAndroidApplicationMgr self() {
        return self;
    }

    protected static void _initSelf(Context context) {
        // The instance survives clear, which only nulls the context.
        if (self() == null) {
            self = new YmmAndroidApplicationMgr();
        }
        // Stored before setup so that setup can read context().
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

}
