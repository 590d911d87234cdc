/*
 * Holds one shared instance and a static Context using the same init, clear and setup pattern as
 * the other managers, and checks whether a package is installed. The two-argument check sets up
 * the instance from its argument if nothing is stored, then asks that argument's PackageManager.
 * The one-argument check uses the stored context and returns false when none is stored.
 */
package io.ymm.ymmandroidutils.a.mgrs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class YmmAndroidPackageMgr {
    public static String TAG = "Ymm.Android.Package.Mgr";
    private static String tag = TAG;
    private static YmmAndroidPackageMgr self;

    protected transient YmmAndroidPackageMgr thisObject = this;
    protected transient YmmAndroidPackageMgr thisMgr = this;
    private static Context context;

    protected YmmAndroidPackageMgr() {

    }

    public static void init(Context context) {
        if (context() != null) {
            context(context);
        } else {
            _initSelf(context);
        }
    }

    public static YmmAndroidPackageMgr getInstance () {
        return self();
    }

    public static void self(YmmAndroidPackageMgr self) {
        YmmAndroidPackageMgr.self = self;
    }

    public static YmmAndroidPackageMgr self() {
        return self;
    }

    protected static void _initSelf(Context context) {
        if (self() == null) {
            self = new YmmAndroidPackageMgr();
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
        YmmAndroidPackageMgr.context = context;
    }


    public static boolean isPackageInstalled(String packageName, Context context) {
        // Starts true and is cleared only in a catch, so the result depends only on whether
        // getPackageInfo throws.
        boolean found = true;
        if (context() == null) {
            // Stores this context when none is stored yet, so later one-argument calls can use it.
            _initSelf(context);
        }

        // Uses the context passed in, not the stored one, even when they differ.
        PackageManager pm = context.getPackageManager();
        try {
            // Any package that cannot be found throws NameNotFoundException.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Error: PackageManager failed to find package :: " + packageName);
            e.printStackTrace();
            found = false;
        } catch (Exception e) {
            // Any other failure is also reported as not installed.
            Log.e(TAG, "Error: Unknown :: " + packageName);
            e.printStackTrace();
            found = false;
        }

        return found;
    }

    public static boolean isPackageInstalled(String packageName) {
        boolean installed = false;
        // Example: called before any init, this logs and returns false without querying
        // PackageManager.
        if (context() == null) {
            Log.e(TAG, "Error: PackageManager not initialized; attempted isPackageInstalled check");
        } else {
            installed = isPackageInstalled(packageName, context());

        }
        return installed;
    }


}
