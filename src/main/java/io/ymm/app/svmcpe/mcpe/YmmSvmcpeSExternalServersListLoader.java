/*
 * Reads the external servers text file from external storage on background threads into a set of
 * lines, and uses a broadcast to log that set once it is ready. loadFromExternalServers registers
 * a receiver with this object as its listener, starts a silent load, then logs. While the set is
 * still null, that logging starts one more load that broadcasts on success, and the broadcast
 * calls back into logToolsExternalServers, which then finds the set. Each load runs two threads,
 * one to resolve the storage path and the next to read the file, and read errors show a toast on
 * the UI thread.
 */
package io.ymm.app.svmcpe.mcpe;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import io.ymm.app.svmcpe.YmmSvmcpeBase;
import io.ymm.ymmandroidutils.a.apis.YmmContextSensitive;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

public class YmmSvmcpeSExternalServersListLoader
        implements
        YmmContextSensitive,
        YmmSvmcpeExternalServersListLoaderBroadcastReceiver.YmmESLBroadcastListener {

    public static String TAG = "Ymm.External.Servers.Loader";
    private static String tag = TAG;

    public static final String THREAD_LABEL_EXTERNAL_SERVERS_LOADER = "External.Servers.Loader";
    public static final String THREAD_LABEL_EXTERNAL_SERVERS_LOADER_PROCESS
            = "External.Servers.Loader.Process";

    /* Default External storage path (preinstalled SdCard). */
    static final String DEFAULT_EXTERNAL_STORAGE_PATH = "/storage/emulated/0";
    /**
     * Static and shared by all loaders; it is replaced by the path of the last load that found at
     * least one line.
     */
    private static String mExternalStoragePath = DEFAULT_EXTERNAL_STORAGE_PATH;
    /**
     * Null until a load reads a non-empty file; it is written from a worker thread.
     */
    private Set<String> mExternalServers;

    /**
     * Current context used to load external servers.
     */
    private Context context;

    private String aBuffer;

    protected transient YmmSvmcpeSExternalServersListLoader thisObject = this;
    protected transient YmmSvmcpeSExternalServersListLoader thisLoader = this;

    protected YmmSvmcpeExternalServersListLoaderBroadcastReceiver receiverExternalServersLoaded;
    protected IntentFilter receiverIntentFilterExternalServersLoaded;

    /**
     * Limits logToolsExternalServers to starting one broadcasting reload per loader, so later
     * calls that still find no servers only log.
     */
    public boolean attemptedExternalServersLoadingTwice = false;

    public YmmSvmcpeSExternalServersListLoader(Context aContext) {

        context(aContext);
    }

    public void loadFromExternalServers() {

        this.createExternalServersLoaderBroadcastReceiver();
        // Registration and the listener come before any load so the success broadcast cannot
        // arrive unheard; the listener is static, so the last loader to reach this line receives
        // every broadcast.
        this.receiverExternalServersLoaded.listenerSubscriber(thisLoader);
        this.context().registerReceiver(receiverExternalServersLoaded, this.makeExternalServersLoadedIntentFilter());

        // This first load does not broadcast, so its result is seen only by a later
        // logToolsExternalServers call.
        this.initServers(context());

        // If the silent load has not finished yet, the set is still null here and this call starts
        // the broadcasting reload.
        logToolsExternalServers();

    }

    public void cleanup() {

        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is only logged here.
            context().unregisterReceiver(receiverExternalServersLoaded);
        } catch (IllegalArgumentException e) {
            Log.i(TAG, "Warning: attempt to unregister receiver NOT registered.");
        }

    }

    public void logToolsExternalServers() {

        Log.d(TAG, "Attempt to get External Servers list for logging...");

        // Null when no load has succeeded yet, because getExternalServersSet turns the
        // not-initialized exception into null.
        Set<String> servers = getExternalServersSet();

        if (servers != null) {
            for (String server : servers) {
                Log.i(TAG, "External Server found > " + server);
            }
        } else if (!attemptedExternalServersLoadingTwice) {

            Log.d(TAG, "Attempt to load External Servers list for logging...");

            // Uses the stored context, not the application context that initServers picks, and
            // broadcasts on success so respondToBroadcastReceived calls back into this method.
            loadExternalServers(context());

            attemptedExternalServersLoadingTwice = true;
        }

    }

    public void createExternalServersLoaderBroadcastReceiver() {

        this.receiverExternalServersLoaded = new YmmSvmcpeExternalServersListLoaderBroadcastReceiver();

    }

    /**
     * Keeps the filter in a field as well as returning it.
     */
    protected IntentFilter makeExternalServersLoadedIntentFilter() {

        this.receiverIntentFilterExternalServersLoaded = thisLoader.makeActionIntentFilter(
                YmmSvmcpeExternalServersListLoaderBroadcastReceiver.GetActionLabel());

        return this.receiverIntentFilterExternalServersLoaded;
    }

    @Override
    public IntentFilter makeActionIntentFilter(String aAction) {

        IntentFilter rslt = new IntentFilter();

        rslt.addAction(aAction);

        return rslt;
    }

    @Override
    public void respondToBroadcastReceived() {

        logToolsExternalServers();
    }

    @Override
    public Context context() {

        return this.context;
    }

    @Override
    public void context(Context aContext) {

        this.context = aContext;

    }

    /**
     * Returns loaded external servers.
     *
     * @return the external servers
     */
    protected Set<String> getExternalServers() {

        if (mExternalServers == null) {
            throw new IllegalStateException(
                    "External servers were not initialized");
        }

        return mExternalServers;
    }

    /**
     * Loads the files of servers from the external storage.
     */
    protected void initServerFiles(Context aContext) {

        // false means no broadcast is sent after a successful read.
        loadExternalServers(aContext, false);
    }

    /**
     * Loads the files of servers from the external storage.
     */
    public void loadExternalServers(Context aContext) {

        loadExternalServers(aContext, true);
    }

    /**
     * Loads the files of servers from the external storage.
     */
    protected void loadExternalServers(
            final Context aContext,
            final boolean aBroadcastSuccess) {

        Thread thread = new Thread(THREAD_LABEL_EXTERNAL_SERVERS_LOADER) {

            @Override
            public void run() {

                // Starts empty rather than null; if resolving the path throws, the empty string is
                // passed on and the file path becomes SDCARD_GAME_TEXT_PATH alone.
                String canonicalPath = "";

                try {
                    canonicalPath =
                            Environment.getExternalStorageDirectory().getCanonicalPath();

                    Log.i(TAG, "CanonicalPath found > " + canonicalPath);

                } catch (IOException e) {
                    Log.e(TAG, "Warning: CanonicalPath io exception > " + canonicalPath);
                } catch (Exception e) {
                    Log.e(TAG, "Warning: CanonicalPath exception > " + canonicalPath);
                }

                if (canonicalPath != null) {

                    runThreadloadExternalServers(
                            aContext,
                            aBroadcastSuccess,
                            canonicalPath);

                }
            }
        };

        thread.start();
    }

    /**
     * Loads the files of servers from the external storage.
     */
    protected void runThreadloadExternalServers(
            Context aContext,
            boolean aBroadcastSuccess,
            final String aExternalStoragePath) {

        // This second thread, started from the path-resolving thread, reads the file.
        Thread thread = new Thread(THREAD_LABEL_EXTERNAL_SERVERS_LOADER_PROCESS) {

            @Override
            public void run() {

                FileInputStream fInputStream = null;
                BufferedReader bufferedReader;

                if (aExternalStoragePath == null) {
                    return;
                }

                String aDataRow;
                // The storage root and SDCARD_GAME_TEXT_PATH are joined by plain string
                // concatenation, with no separator added.
                File serversFile = new File(
                        aExternalStoragePath + YmmSvmcpeBase.SDCARD_GAME_TEXT_PATH);

                try {
                    fInputStream = new FileInputStream(serversFile);

                    bufferedReader = new BufferedReader(new InputStreamReader(fInputStream));

                    // A HashSet, so repeated lines collapse and file order is lost; a file with
                    // the lines a, b, a yields two servers.
                    Set<String> servers = new HashSet<String>();

                    Log.d(TAG, "Attempting to read data rows from external servers file...");

                    while ((aDataRow = bufferedReader.readLine()) != null) {

                        servers.add(aDataRow);

                        Log.d(TAG, "External servers row > " + aDataRow);
                    }

                    bufferedReader.close();
                    fInputStream.close();

                    // An empty file leaves mExternalServers and mExternalStoragePath as they were
                    // and sends no broadcast. The set is replaced as a whole, not merged with
                    // earlier results.
                    if (servers.size() > 0) {
                        mExternalServers = new HashSet<String>(servers);
                        mExternalStoragePath = aExternalStoragePath;
                        // notify subscribers that the external servers were loaded
                        if (aBroadcastSuccess) {
                            // The broadcast reaches the receiver registered in
                            // loadFromExternalServers, which calls respondToBroadcastReceived.
                            aContext.sendBroadcast(new Intent(
                                    YmmSvmcpeExternalServersListLoaderBroadcastReceiver.GetActionLabel()));
                        }
                    }

                } catch (Exception e) {

                    Log.e(TAG, "Error: External servers list file failed to read > "
                            + serversFile.toString());

                    // Any exception while opening or reading, such as a missing file, ends up here
                    // and shows a toast.
                    uiShowMessageExternalServerLoadFailed(serversFile);

                } finally {
                    // when readLine throws, the file is closed here
                    try {
                        if (fInputStream != null) fInputStream.close();
                    } catch (IOException e) {
                        /* no op */
                    }
                }
            }
        };

        thread.start();
    }

    /**
     * Shows a message that the external servers file could not be read.
     */
    public void uiShowMessageExternalServerLoadFailed(final File finalServersFile) {

        try {
            // Needs the stored context to be an Activity; only InterruptedException is caught, so
            // a context of any other kind throws ClassCastException on this worker thread.
            Activity activity = (Activity) context();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context(),
                            "Can't write to sdcard"
                                + YmmSvmcpeBase.DOTCHARSTRING
                                + "Please make sure"
                                + YmmSvmcpeBase.SPACESTRING
                                + finalServersFile.toString() + YmmSvmcpeBase.SPACESTRING
                                + "exists"
                                + YmmSvmcpeBase.DOTCHARSTRING
                            , Toast.LENGTH_SHORT).show();
                }
            });

            // The sleep runs on the calling worker thread, not the UI thread, and only delays the
            // end of that thread.
            Thread.sleep(300);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the servers from the external storage, using the application context for activities.
     */
    public void initServers(Context aContext) {

        Context ctx = aContext;

        // An Activity is swapped for its application context; any other context is used as given.
        if (!(aContext instanceof Application) && aContext instanceof Activity) {
            ctx = aContext.getApplicationContext();
        }

        initServerFiles(ctx);
    }

    public Set<String> getExternalServersSet() {

        Set<String> servers = null;

        try {
            // An IllegalStateException here just means no load has succeeded yet, so null is
            // returned.
            servers = getExternalServers();
        } catch (IllegalStateException ex) {
            Log.e(TAG, "Warning: External servers not found; attempting to load.");

        } catch (Exception ex) {
            Log.e(TAG, "Error: External servers file not found.");
            ex.printStackTrace();
        }

        return servers;
    }

}
