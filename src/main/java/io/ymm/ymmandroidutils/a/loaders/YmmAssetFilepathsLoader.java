/*
 * Lists the app's bundled asset files from the asset root and two logo folders on a background
 * thread, keeps the paths in a set, and logs them. loadFromAssetFiles subscribes this object to
 * the receiver and registers the receiver for the loaded action. It then starts a load that sends
 * no broadcast and logs right away. If the set is still null at that point, logging starts one
 * more load that does broadcast. The receiver then calls respondToBroadcastReceived, which logs
 * again once the set is filled.
 */
package io.ymm.ymmandroidutils.a.loaders;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import io.ymm.ymmandroidtools.a.YmmAndroidSampleToolsAssets;
import io.ymm.ymmandroidutils.a.apis.YmmContextSensitive;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class YmmAssetFilepathsLoader implements YmmContextSensitive, YmmAssetFilepathsLoaderBroadcastReceiver.YmmAFLBroadcastListener {

    public static final String LOGOS_DARK_BG_PATH = "logos/darkbg/";
    public static final String LOGOS_LIGHT_BG_PATH = "logos/lightbg/";
    public static final String LOGOS_PATH = "logos/";
    public static final String THREAD_LABEL_ASSET_FILEPATHS_LOADER = "Asset.Filepaths.Loader";
    public static String TAG = "Ymm.Asset.Filepaths.Loader";
    private static String tag = TAG;
    /**
     * Asset directories to list. Each non-empty entry ends in '/' and is also the prefix for its
     * entries' paths. The empty entry lists the asset root, whose entries keep their bare names.
     */
    private static final String[] ASSET_PATHS = {"", LOGOS_LIGHT_BG_PATH, LOGOS_DARK_BG_PATH };
    protected YmmAssetFilepathsLoaderBroadcastReceiver receiverAssetFilepathsLoaded;
    public YmmAndroidSampleToolsAssets tools;
    /**
     * Set to true right after the retry load in logToolsAssetFilepaths starts, so a null set
     * causes at most one extra load per loader; later null results are only logged.
     */
    public boolean attemptedAssetFilepathsLoadingTwice = false;
    private Context context;
    /**
     * Null until a background load finds at least one entry; each later load that finds any
     * replaces it whole.
     */
    private Set<String> mAssetFiles;
    protected IntentFilter receiverIntentFilterAssetFilepathsLoaded;
    /**
     * Both fields point at this instance; thisLoader is what gets subscribed to the receiver and
     * builds the intent filter.
     */
    protected transient YmmAssetFilepathsLoader thisObject = this;
    protected transient YmmAssetFilepathsLoader thisLoader = this;

    public YmmAssetFilepathsLoader(Context context) {
        context(context);
    }

    public void loadFromAssetFiles() {
        // A new receiver is made on each call, and the receiver's static listener is set to this
        // loader before registering, so the listener is in place by the time this registration can
        // deliver anything.
        createAssetFilepathsLoaderBroadcastReceiver();
        receiverAssetFilepathsLoaded.listenerSubscriber(thisLoader);
        context().registerReceiver(
                  receiverAssetFilepathsLoaded
                , makeAssetFilepathsLoadedIntentFilter()
        );
        // Starts a load with broadcasting off, so this load alone never triggers
        // respondToBroadcastReceived; the logging call right after does not wait for it and may
        // find the set still null.
        initAssets(context());
        logToolsAssetFilepaths();
    }

    public void cleanup() {
        try {
            // Throws IllegalArgumentException when this receiver was never registered, for example
            // when cleanup runs without loadFromAssetFiles; that case is only logged.
            context().unregisterReceiver(receiverAssetFilepathsLoaded);
        } catch(IllegalArgumentException e) {
            Log.i(TAG, "Warning: attempt to unregister receiver NOT registered.");
        }
    }

    public void logToolsAssetFilepaths() {
        Log.d(TAG, "Attempt to log Asset Filepaths list...");
        Log.d(TAG, "Attempt to get Asset Filepaths list for logging...");
        Set<String> assetFiles = getAssetFileSet();
        // A null set means no load has stored files yet, since getAssetFileSet turns the
        // IllegalStateException into null.
        if (assetFiles != null) {
            for (String asf: assetFiles) {
                Log.i(TAG, "tools asset file found > " + asf);
            }
        } else {
            if (!attemptedAssetFilepathsLoadingTwice) {
                Log.d(TAG, "Attempt to load Asset Filepaths list for logging...");
                // This reload broadcasts on success, and the receiver routes that back here
                // through respondToBroadcastReceived, which then finds the set filled and logs
                // each path.
                loadAssetFilepaths(context());
                attemptedAssetFilepathsLoadingTwice = true;
            }
        }
    }

    public void createAssetFilepathsLoaderBroadcastReceiver() {
        receiverAssetFilepathsLoaded = new YmmAssetFilepathsLoaderBroadcastReceiver();
    }

    /**
     * Stores the filter in a field as well as returning it; its action label is the same one the
     * load thread broadcasts.
     */
    protected IntentFilter makeAssetFilepathsLoadedIntentFilter() {
        receiverIntentFilterAssetFilepathsLoaded
                  = thisLoader.makeActionIntentFilter(
                                    YmmAssetFilepathsLoaderBroadcastReceiver.GetActionLabel()
                             );
        return receiverIntentFilterAssetFilepathsLoaded;
    }

    /**
     * Implements the listener interface by building a filter that matches exactly the one action
     * given.
     */
    @Override
    public IntentFilter makeActionIntentFilter(String actionLabel) {
        IntentFilter intentFilter = new IntentFilter();
        // add broadcast action labels as needed
        intentFilter.addAction(actionLabel);
        return intentFilter;
    }


    /**
     * Called by the receiver on the loaded action; logs the set or, on a still-null set, starts
     * the one allowed reload.
     */
    @Override
    public void respondToBroadcastReceived() {
        logToolsAssetFilepaths();
    }


    public Context context() {
        return context;
    }

    public void context(Context context) {
        this.context = context;
    }

    /***

       ASSET FILEPATHS MGMT

     ***/
    protected Set<String> getAssetFiles() {
        // getAssetFileSet catches this and turns it into a null result with a warning.
        if (mAssetFiles == null) {
            throw new IllegalStateException("Asset files were not initialized");
        }
        return mAssetFiles;
    }

    /**
     * Used by initAssets; loads without sending a broadcast.
     */
    protected void initAssetFiles(Context context) {
        loadAssetFilepaths(context, false);
    }

    /**
     * Loads and broadcasts the loaded action when any file is found.
     */
    public void loadAssetFilepaths(Context context) {
        loadAssetFilepaths(context, true);
    }

    /**
     * The set is filled on a new thread and replaced by the complete set once every directory is
     * listed, so callers on other threads see null or a whole load.
     */
    protected void loadAssetFilepaths(Context context, boolean broadcastSuccess) {
        // Copied to a final local so the anonymous thread class can capture it.
        final Context c = context;
        new Thread(THREAD_LABEL_ASSET_FILEPATHS_LOADER) {
            @Override
            public void run() {
                Set<String> assetFilesFound = new HashSet<>();
                String[] assetFiles;
                String appendage;
                for (String path: ASSET_PATHS) {
                    // Trace for "logos/lightbg/": length 14 and the last '/' is at 13, so
                    // relativePath becomes "logos/lightbg" and each listed name x becomes
                    // "logos/lightbg/x". For "" the root is listed and names are kept as they are.
                    int pathLength = path.length();
                    appendage = "";
                    String relativePath = "";
                    // list the directory without its trailing slash
                    if (pathLength > 0) {
                        int lastIndex = path.lastIndexOf('/');
                        if (lastIndex == pathLength - 1) {
                            relativePath = path.substring(0, path.length() - 1);
                        }
                    }
                    try {
                        // AssetManager.list returns the names directly inside the folder, not full
                        // paths, so the prefix is added below.
                        assetFiles = c.getAssets().list(relativePath);
                    } catch (IOException e) {
                        // A failed directory is skipped, and the loop goes on with the remaining
                        // ones.
                        assetFiles = null;
                        Log.e(TAG, "Failure loading assets");
                        e.printStackTrace();
                    }
                    if (assetFiles != null) {
                        StringBuilder sb = new StringBuilder();
                        if (assetFiles.length > 0) {
                            for (String filepath: assetFiles) {
                                sb.setLength(0);
                                sb.append(path.length() > 0 ? path : appendage) .append(filepath) ;
                                // The set drops duplicate paths.
                                assetFilesFound.add(sb.toString());
                            }
                        }
                    }
                }
                // One broadcast goes out when any directory held files, after all are listed.
                if (assetFilesFound.size() > 0) {
                    // Published only after the whole loop; if nothing was found, the previous set,
                    // or null, stays.
                    mAssetFiles = assetFilesFound;
                    if (broadcastSuccess) {
                        // notify subscribers that the filepaths were loaded
                        Intent intentAssetFilepathsLoaded
                                  = new Intent(
                                             YmmAssetFilepathsLoaderBroadcastReceiver
                                                       .GetActionLabel()
                                    );
                        // The receiver registered in loadFromAssetFiles matches on this action and
                        // forwards it to the subscribed loader.
                        c.sendBroadcast(intentAssetFilepathsLoaded);
                    }
                }
            }
        }.start();
    }


    public void initAssets(Context context) {
        Context c = context;
        // An Activity is swapped for its application context, because the load thread keeps a
        // reference to whatever context it is given; an Application or any other context is used
        // as given.
        if (!(context instanceof Application)) {
            if (context instanceof Activity) {
                /* use the application context instead of the activity */
                c = c.getApplicationContext();
            }
        }
        initAssetFiles(c);
    }


    /**
     * Never throws: returns the set, or null after logging when it is not loaded or another error
     * occurs.
     */
    public Set<String> getAssetFileSet() {
        Set<String> assetFiles = null;
        try {
            assetFiles = getAssetFiles();
        } catch (IllegalStateException e) {
            Log.e(TAG, "Warning: Asset filepaths not found; attempting to load.");
        } catch(Exception e) {
            Log.e(TAG, "Error: Asset files not found.");
            e.printStackTrace();
        }
        return assetFiles;
    }




}
