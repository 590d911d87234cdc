/*
 * Holds one shared instance and a static Context. init creates the instance and runs the empty
 * setup hook on the first call or after clear, and otherwise only replaces the context. clear
 * nulls the context but keeps the instance, so the next init runs setup again on that same object.
 */
package io.ymm.ymmandroidutils.a.mgrs;

import android.content.Context;

public class YmmAndroidBroadcastMgr {

    public static String TAG = "Ymm.Android.Package.Mgr";
    private static String tag = TAG;
    private static YmmAndroidBroadcastMgr self;

    protected transient YmmAndroidBroadcastMgr thisObject = this;
    protected transient YmmAndroidBroadcastMgr thisMgr = this;
    private static Context context;

    protected YmmAndroidBroadcastMgr() {

    }

    public static void init(Context context) {
        // With a context already stored, setup is not run again.
        if (context() != null) {
            context(context);
        } else {
            _initSelf(context);
        }
    }

    public static YmmAndroidBroadcastMgr getInstance () {
        return self();
    }

    public static void self(YmmAndroidBroadcastMgr self) {
        YmmAndroidBroadcastMgr.self = self;
    }

    public static YmmAndroidBroadcastMgr self() {
        return self;
    }

    protected static void _initSelf(Context context) {
        if (self() == null) {
            // Created only once; later _initSelf calls reuse it.
            self = new YmmAndroidBroadcastMgr();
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
        YmmAndroidBroadcastMgr.context = context;
    }



}
