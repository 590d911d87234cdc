/*
 * Holds a lazily created singleton and a static application context. The singleton registers the
 * Parse subclasses, initializes the Parse client with the Back4App settings and sets a default
 * ACL. init runs this full setup only while no context is stored; later calls just replace the
 * stored context. clear drops the context, so a following init runs setup again on the same
 * singleton.
 */
package io.ymm.app.svmcpe.parse;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseObject;

import io.ymm.app.svmcpe.parsetables.Country;
import io.ymm.app.svmcpe.parsetables.Server;
import io.ymm.app.svmcpe.parsetables.Version;

public class YmmSvmcpeParseMgr {
    public static String TAG = "Ymm.Svmcpe.Parse.Mgr";
    private static String tag = TAG;

    private static Context context = null;

    public static void init(Context c) {
        if (context() != null) {
            // init has been called previously.
            YmmSvmcpeParseMgr.context(c);
        } else {
            _initSelf(c);
        }
    }

    public static YmmSvmcpeParseMgr getInstance() {
        return self();
    }

    private static YmmSvmcpeParseMgr self = null;

    public static void self(YmmSvmcpeParseMgr mgr) {
        self = mgr;
    }

    public static YmmSvmcpeParseMgr self() {
        return self;
    }

    protected transient YmmSvmcpeParseMgr thisObject = this;
    protected transient YmmSvmcpeParseMgr thisMgr = this;

    protected YmmSvmcpeParseMgr() {
    }

    /**
     * An existing singleton is reused, so repeated setup never creates a second manager; the
     * context is stored before setup, and setup stores it again.
     */
    protected static void _initSelf(Context c) {
        if (self() == null) {
            YmmSvmcpeParseMgr.self(new YmmSvmcpeParseMgr());
        }
        YmmSvmcpeParseMgr.context(c);
        self().setup(c);
    }

    public void setup(Context c) {
        setupParseMgr(c);
    }

    protected static void destroy(Context c) {
        YmmSvmcpeParseMgr.context(null);
    }

    public static void clear(Context c) {
        destroy(c);
    }

    protected static Context context() {
        return context;
    }

    protected static void context(Context c) {
        // the application context is kept, so no Activity outlives its screen here
        context = c == null ? null : c.getApplicationContext();
    }

    /**
     * With a null context the Parse setup is skipped and the stored context becomes null.
     */
    public void setupParseMgr(Context c){
        if (c != null) {
            Context ctxt = c;
            if (!(ctxt instanceof Application) && ctxt instanceof Activity) {
                ctxt = ctxt.getApplicationContext();
            }

            // Parse needs subclasses registered before initialize, so these three calls must stay
            // ahead of it.
            ParseObject.registerSubclass(Server.class);
            ParseObject.registerSubclass(Version.class);
            ParseObject.registerSubclass(Country.class);

            Parse.initialize(
                    new Parse.Configuration.Builder(ctxt)
                            .applicationId(
                                    YmmCBack4App.GetBack4AppAppId(ctxt))
                            .clientKey(
                                    YmmCBack4App.GetBack4AppClientKey(ctxt))
                            .server(
                                    YmmCBack4App.GetBack4AppServerUrl(ctxt))
                            .build()
            );

            ParseACL defaultACL = new ParseACL();
            // If we would like all objects to be private by default, remove the next line
            defaultACL.setPublicReadAccess(true);
            // The true flag also gives the current user read and write access on objects created
            // from now on.
            ParseACL.setDefaultACL(defaultACL, true);
        }

        context(c);
    }
}
