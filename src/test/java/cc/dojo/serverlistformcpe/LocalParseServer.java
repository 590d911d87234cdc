package cc.dojo.serverlistformcpe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.parse.ParseException;
import com.parse.ParseQuery;

import io.ymm.app.svmcpe.parsetables.Server;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** The local Parse Server of stubs/parse-server, as the tests reach it. */
final class LocalParseServer {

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

    /** Waits, idling the main looper, until class Server holds n rows, and returns them. */
    static List<Server> awaitServers(int n) throws ParseException {
        List<Server> servers = null;
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            servers = ParseQuery.getQuery(Server.class).find();
            if (servers.size() >= n) break;
            try { Thread.sleep(200); } catch (InterruptedException e) { break; }
        }
        return servers;
    }
}
