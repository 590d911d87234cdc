/*
 * Starts the main screen under Robolectric against the local Parse Server and prints its title and
 * rows.
 */
package cc.dojo.serverlistformcpe;

import android.widget.ListView;

import com.parse.ParseQuery;

import io.ymm.app.svmcpe.parsetables.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in its host, Robolectric, and prints what the main screen shows (README). */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Seeds only when class Server is empty, so data already there is kept across runs.
        if (ParseQuery.getQuery(Server.class).count() == 0) AppTestSupport.seedServers();
        YmmSvmcpeActivityMain activity = Robolectric.buildActivity(YmmSvmcpeActivityMain.class).setup().get();
        ListView list = activity.findViewById(R.id.serverListView);
        AppTestSupport.awaitLoaded(list);
        System.out.println("== " + activity.getTitle());
        // Each row prints as its non-empty texts joined by " | ".
        for (String row : AppTestSupport.rows(list)) System.out.println(row);
    }
}
