/*
 * Tests adding a listed server to the game's own server file. A row's Add button copies the host
 * to the clipboard and opens the "ServerAddrDialog" fragment. If the game is installed, OK starts
 * the add screen with the name and address as svName and svAddr; otherwise OK only shows a toast.
 * The add screen rewrites external_servers.txt, asks for write permission when it lacks it, and
 * shows a toast when the game folder is missing. The helpers fake an installed game and place or
 * remove the file's folder under external storage.
 */
package cc.dojo.serverlistformcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Copying a row's address, and adding the server to the game's external_servers.txt. */
@RunWith(RobolectricTestRunner.class)
public class AddToMcpeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void rowButtonCopiesHostAndOkOpensTheAddScreenWhenTheGameIsInstalled() throws Exception {
        // Seeds six rows; the default query shows four, in the order kidzzone, saigoncraft, Pinoy
        // Life Crime, cosmicpe, so index 2 is the Pinoy row.
        AppTestSupport.seedServers();
        // Registers the package and its launcher before the screen starts, so OK's lookup finds
        // something to open.
        installGame();
        YmmSvmcpeActivityMain main = Robolectric.buildActivity(YmmSvmcpeActivityMain.class).setup().get();
        ListView list = main.findViewById(R.id.serverListView);
        AppTestSupport.awaitLoaded(list);

        // Row 2 is "Pinoy Life Crime", LifeCrime.leet.cc:14762.
        AddServerCustomDialogFragment dialog = pressAdd(main, list, 2);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the host is copied: "LifeCrime.leet.cc:14762" is cut at the colon to
        // "LifeCrime.leet.cc".
        assertEquals("LifeCrime.leet.cc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("LifeCrime.leet.cc",
                ((EditText) dialog.getView().findViewById(R.id.etServerText)).getText().toString());

        dialog.getView().findViewById(R.id.btOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK dismisses the dialog, so its tag no longer resolves.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ServerAddrDialog"));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(YmmSvmcpeActivityAddToMcpe.class.getName(), started.getComponent().getClassName());
        assertEquals("Pinoy Life Crime", started.getStringExtra("svName"));
        // Unlike the clipboard, the extra keeps the port.
        assertEquals("LifeCrime.leet.cc:14762", started.getStringExtra("svAddr"));

        // On the add screen, with permission: existing rows renumbered from 1, the new row last.
        File file = serversFile(true);
        // The old numbers 5 and 9 are discarded; the rewrite below numbers the rows 1, 2 and then
        // 3 for the new one, with no trailing newline.
        Files.write(file.toPath(), "5:Old One:a.example:19132\n9:Old Two:b.example:19133\n".getBytes());
        // Granted before the screen is built, so it writes during setup without asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        YmmSvmcpeActivityAddToMcpe add =
                Robolectric.buildActivity(YmmSvmcpeActivityAddToMcpe.class, started).setup().get();
        assertEquals("1:Old One:a.example:19132\n2:Old Two:b.example:19133\n3:Pinoy Life Crime:LifeCrime.leet.cc:14762",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals("Success!", ((TextView) add.findViewById(R.id.textResult)).getText().toString());
        assertEquals("Server 'Pinoy Life Crime' successfully added to MCPE",
                ((TextView) add.findViewById(R.id.addSvName)).getText().toString());

        // With the game installed, the launch goes to the activity registered by installGame.
        add.launchMCPE(null);
        assertEquals("com.mojang.minecraftpe.MainActivity",
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        shadowOf(add).clickMenuItem(android.R.id.home);
        assertTrue(add.isFinishing());
    }

    @Test
    public void withoutTheGameOkShowsTheToastAndOpensNothing() throws Exception {
        AppTestSupport.seedServers();
        YmmSvmcpeActivityMain main = Robolectric.buildActivity(YmmSvmcpeActivityMain.class).setup().get();
        ListView list = main.findViewById(R.id.serverListView);
        AppTestSupport.awaitLoaded(list);
        // Drains whatever setup started, so the null check below sees only what OK might start.
        shadowOf(main).getNextStartedActivity();

        pressAdd(main, list, 0).getView().findViewById(R.id.btOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.mojang.minecraftpe not installed.  Please install and try again.",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void permissionRequestedThenGrantedWritesTheCleanedNameAndLaunchOpensTheMarket() throws Exception {
        // The folder is made but the file is removed, so any file that appears was written by the
        // add screen.
        File file = serversFile(true);
        file.delete();
        ActivityController<YmmSvmcpeActivityAddToMcpe> controller = Robolectric.buildActivity(
                YmmSvmcpeActivityAddToMcpe.class, addIntent("Caf\u00e9: \u00d1andu")).setup();
        YmmSvmcpeActivityAddToMcpe add = controller.get();
        // Without permission, nothing is written and the screen requests WRITE_EXTERNAL_STORAGE.
        assertFalse(file.exists());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Stands in for the platform's callback; only after a grant does the write happen, giving
        // row number 1 in the new file.
        add.onRequestPermissionsResult(YmmSvmcpeActivityAddToMcpe.REQUEST_WRITE_PERMISSIONS,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("1:Cafe Nandu:play.example:19132",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        add.launchMCPE(null);
        // No package is installed in this test, so the launch opens the store page instead.
        assertEquals("market://details?id=com.mojang.minecraftpe",
                shadowOf(add).getNextStartedActivity().getDataString());
    }

    @Test
    public void missingGameFolderShowsTheCantWriteToast() throws Exception {
        // Removes the folder, so the add screen finds nowhere to write.
        File file = serversFile(false);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(YmmSvmcpeActivityAddToMcpe.class, addIntent("X")).setup();
        // The toast names the full path, so serversFile must build it the way the app does.
        assertEquals("Can't write to sdcard.Please make sure " + file + " exists.",
                ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
    }

    /**
     * Builds the row view directly from the adapter, then idles the looper so the dialog's
     * fragment transaction commits before the lookup by tag.
     */
    private static AddServerCustomDialogFragment pressAdd(YmmSvmcpeActivityMain main, ListView list, int row) {
        View item = list.getAdapter().getView(row, null, list);
        item.findViewById(R.id.addToMCPE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AddServerCustomDialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("ServerAddrDialog");
    }

    /**
     * The launcher ResolveInfo matches a MAIN/LAUNCHER intent for the package, which is how a
     * launch intent for it gets resolved.
     */
    private void installGame() {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        shadowOf(app.getPackageManager()).installPackage(game);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = game.packageName;
        launcher.activityInfo.name = game.packageName + ".MainActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game.packageName), launcher);
    }

    private static Intent addIntent(String name) {
        return new Intent().putExtra("svName", name).putExtra("svAddr", "play.example:19132");
    }

    /** The game's server list under external storage, its folder made or removed. */
    private static File serversFile(boolean withFolder) throws Exception {
        // The canonical path makes the string match what the app puts into its toast.
        File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath()
                + "/games/com.mojang/minecraftpe/external_servers.txt");
        // The file is deleted first because File.delete removes a folder only when it is empty.
        if (withFolder) file.getParentFile().mkdirs();
        else if (file.getParentFile().exists()) { file.delete(); file.getParentFile().delete(); }
        return file;
    }
}
