/*
 * Lazily created singleton that keeps one static context and checks whether the game package is
 * installed. init either swaps the stored context or, when none is stored, goes through _initSelf,
 * which creates the instance if it is missing, stores the context and calls setup, whose body is
 * empty. clear drops only the context, so a later init or install check runs _initSelf again on
 * the same instance.
 */
package io.ymm.app.svmcpe.mcpe;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import io.ymm.app.svmcpe.YmmSvmcpeBase;
import io.ymm.ymmandroidutils.a.mgrs.YmmAndroidPackageMgr;

public class YmmSvmcpeMcpeMgr {

    public static final String PACKAGE_DOMAIN_MCPE = "com.mojang.minecraftpe";
    public static final String EXTERNAL_SERVER_LIST_FILENAME = "external_servers.txt";

    public static String TAG = "Ymm.Svmcpe.Mcpe.Mgr";
    private static String tag = TAG;

    /**
     * Resolves to com.mojang.minecraftpe/external_servers.txt.
     */
    public static String EXTERNAL_SERVER_LIST_FILEPATH =
            PACKAGE_DOMAIN_MCPE + "/" + EXTERNAL_SERVER_LIST_FILENAME;

    private static Context context;
    private static YmmSvmcpeMcpeMgr self;

    protected transient YmmSvmcpeMcpeMgr thisObject = this;
    protected transient YmmSvmcpeMcpeMgr thisMgr = this;

    protected YmmSvmcpeMcpeMgr(){

    }

    public static void init( Context aContext ){
        if (context() != null) {
            context(aContext);
        }
        else _initSelf(aContext);

    }

    public static YmmSvmcpeMcpeMgr getInstance(){
        return self();
    }

    public static void self(YmmSvmcpeMcpeMgr value){
        self = value;
    }

    public static YmmSvmcpeMcpeMgr self(){

        return self;
    }

    protected static void _initSelf(Context aContext) {
        if (self() == null) {

            self = new YmmSvmcpeMcpeMgr();
        }

        context(aContext);
        self().setup(aContext);
    }

    public void setup(Context aContext) {

    }

    protected static void destroy(Context aContext) {

        context(null);
    }

    public static void clear(Context aContext) {

        destroy(aContext);
    }

    protected static Context context() {

        return context;
    }

    protected static void context(Context aContext) {

        context = aContext;

    }

    public static boolean isMcpeInstalled(){

        return isMcpeInstalled(context());

    }

    /**
     * The install check uses the passed context, not the stored one; the stored context only
     * decides whether _initSelf must run first.
     */
    public static boolean isMcpeInstalled(Context aContext) {

        boolean rslt = true;

        if (context() == null) {
            _initSelf(aContext);
        }

        String packageName = YmmSvmcpeBase.MOJANG_SERVER_PACKAGE_PATH;

        // Checks the package named by YmmSvmcpeBase.MOJANG_SERVER_PACKAGE_PATH; on a miss it logs,
        // shows a long toast naming the package and returns false.
        if (!YmmAndroidPackageMgr.isPackageInstalled(packageName, aContext)) {
            Log.i("ServersforMinecraftPE",
                    "Attempt to access package not installed :: " + packageName);
            Toast.makeText(aContext, packageName + " not installed.  Please install and try again.",
                    Toast.LENGTH_LONG).show();

            rslt = false;
        }

        return rslt;
    }
}
