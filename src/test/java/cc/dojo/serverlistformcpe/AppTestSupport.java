package cc.dojo.serverlistformcpe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseQuery;

import io.ymm.app.svmcpe.parsetables.Server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The local Parse Server of stubs/parse-server, and the server list as a screen shows it. */
public final class AppTestSupport {

    /** Empties class Server with the config's master key, which the server takes from loopback. */
    static void purgeServers() throws IOException {
        HttpURLConnection c = (HttpURLConnection)
                new URL("http://127.0.0.1:1337/parse/purge/Server").openConnection();
        c.setRequestMethod("DELETE");
        c.setRequestProperty("X-Parse-Application-Id", "serverlistformcpe");
        c.setRequestProperty("X-Parse-Master-Key", "serverlistformcpe-master");
        c.getResponseCode();
        c.disconnect();
    }

    /** What run prints to System.out. */
    public static String printedBy(Runnable run) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            run.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** Idles the main looper until done holds or 15 s pass, whichever comes first. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
    }

    /** Waits until class Server holds n rows, and returns them. */
    static List<Server> awaitServers(int n) throws Exception {
        AtomicReference<List<Server>> servers = new AtomicReference<>();
        idleUntil(() -> {
            try {
                servers.set(ParseQuery.getQuery(Server.class).find());
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
            return servers.get().size() >= n;
        });
        return servers.get();
    }

    /** Empties class Server, then seeds it as the app does from assets/mcpe.json (six rows kept). */
    static void seedServers() throws Exception {
        purgeServers();
        HelperDBLoader.unqNames.clear();
        HelperDBLoader.testLoadTotallyNewObjectsFromJson(
                Robolectric.buildActivity(Activity.class).setup().get());
        awaitServers(6);
    }

    /** Idles the main looper until the list's query has loaded and its progress dialog is gone. */
    static void awaitLoaded(ListView list) throws InterruptedException {
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return list.getAdapter().getCount() > 0 && (dialog == null || !dialog.isShowing());
        });
    }

    /** Each row's texts, joined by " | ", as the list shows them when scrolled through. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getAdapter().getView(i, null, list), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    private static void collectTexts(View v, List<String> texts) {
        if (v instanceof TextView) {
            if (((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
