/*
 * Initializes YmmSvmcpeParseMgr once at process start, before any of the app's activities are
 * created.
 */
package cc.dojo.serverlistformcpe;

import android.app.Application;

import io.ymm.app.svmcpe.parse.YmmSvmcpeParseMgr;

public class YmmSvmcpeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // init YmmSvmcpeParseMgr
        YmmSvmcpeParseMgr.init(this);
    }
}
