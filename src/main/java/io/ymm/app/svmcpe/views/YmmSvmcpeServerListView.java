/*
 * Shows Parse Server rows in a list and builds query adapters for it. The default adapter,
 * attached at construction, keeps rows matching fixed version and uptime patterns; two others are
 * only returned and filter by exact country and version or by a name substring. Every adapter
 * carries a listener that has the subscriber show a progress dialog when a query starts and
 * dismiss it when the query ends. Listeners read the subscriber at event time, so it may be set
 * after construction.
 */
package io.ymm.app.svmcpe.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;

import io.ymm.app.svmcpe.YmmSvmcpeServerListAdaptor;
import io.ymm.app.svmcpe.parsetables.Server;

import java.util.ArrayList;
import java.util.List;

public class YmmSvmcpeServerListView extends ListView {
    private YmmSvmcpeServerListAdaptor adapter = null;

    public YmmSvmcpeServerListView(Context c) {
        super(c);

        // The subscriber is set before the adapter is attached, so a load that starts when the
        // adapter is attached already reaches it.
        setSubscriberToContextActivity(c);

        ctorSetAdapter(c);
    }

    public YmmSvmcpeServerListView(Context c, AttributeSet attrs) {
        super(c, attrs);

        setSubscriberToContextActivity(c);

        ctorSetAdapter(c);

    }

    public YmmSvmcpeServerListView(Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);

        setSubscriberToContextActivity(c);

        ctorSetAdapter(c);
    }

    private void ctorSetAdapter(Context c){
        adapter = createServerListAdaptor(c);
        adapter.addOnQueryLoadListener(createQueryLoadListener(c));
        this.setAdapter(adapter);
    }

    private YmmSvmcpeServerListAdaptor createServerListAdaptor(Context c) {
        return new YmmSvmcpeServerListAdaptor(
                c, new ParseQueryAdapter.QueryFactory<Server>() {
            // Version and uptime are strings, so their limits are patterns rather than text
            // comparisons (as text "1.9.0" is greater than "1.11.0" and "100%" less than "55%"):
            // versions up to 1.11.0 and uptimes above 55%.
            public ParseQuery<Server> create() {
                ParseQuery query = new ParseQuery("Server");
                // Rows whose address is exactly private are left out of every adapter query built
                // here.
                query.whereNotEqualTo("address", "private");
                // Traced: 0.9+ matches through the 0 branch and 1.10.2 through 10 followed by a
                // dot. 1.11 and 1.11.0 match through the 11 branch. 1.12 fails because its 1 is
                // followed by another digit, and Pocket Edition fails at the first character.
                query.whereMatches("version",
                        "^(0([.]|$)|1([.]([0-9]|10)([^0-9]|$)|[.]11([.]0)?([^.0-9]|$)|$))");

                // Only the start is anchored, so 99% 30 days ago matches; 56% to 59%, 60% to 99%
                // and 100% pass, while 55% and 5% do not.
                query.whereMatches("uptime", "^(100|[6-9][0-9]|5[6-9])%");

                query.orderByDescending("version");
                // Each later key sorts rows that are equal on the keys before it.
                query.addDescendingOrder("online");
                query.addDescendingOrder("uptime");
                query.addDescendingOrder("version");

                return query;
            }
        }
        );
    }

    /**
     * Both callbacks ignore the result list, and onLoaded dismisses the dialog even when the
     * exception is set, so a failed load does not leave it showing.
     */
    private ParseQueryAdapter.OnQueryLoadListener<Server> createQueryLoadListener(Context c) {

        return new ParseQueryAdapter.OnQueryLoadListener<Server>() {
                    @Override
                    public void onLoading() {
                        if(get_subscriber() != null) {
                            get_subscriber().showProgressDialog();
                        }
                    }

                    @Override
                    public void onLoaded(List<Server> objects, Exception e) {
                        if(get_subscriber() != null) {
                            get_subscriber().dismissProgressDialog();
                        }
                    }
                };
    }

    /**
     * A position of 0 or less leaves that column unfiltered; for example, countryPos 0 and
     * versionPos 2 keep only rows whose version equals the given string. Matching is exact,
     * without the default patterns, and rows are ordered by online then uptime, both descending.
     */
    public YmmSvmcpeServerListAdaptor createFilterAdapter(Context c,  final String country, final String version, final int countryPos, final int versionPos) {
        YmmSvmcpeServerListAdaptor filterAdapter = new YmmSvmcpeServerListAdaptor(
                c, new ParseQueryAdapter.QueryFactory<Server>() {

            public ParseQuery<Server> create() {
                ParseQuery query = new ParseQuery("Server");
                if(countryPos > 0){
                    query.whereEqualTo("country",country);
                }
                if(versionPos > 0){
                    query.whereEqualTo("version", version);
                }
                query.whereNotEqualTo("address", "private");
                query.orderByDescending("online");
                query.addDescendingOrder("uptime");

                return query;
            }
        });

        filterAdapter.addOnQueryLoadListener(new ParseQueryAdapter.OnQueryLoadListener<Server>() {
            @Override
            public void onLoading() {
                if(get_subscriber() != null) {
                    get_subscriber().showProgressDialog();
                }
            }

            @Override
            public void onLoaded(List<Server> objects, Exception e) {
                if(get_subscriber() != null) {
                    get_subscriber().dismissProgressDialog();
                }
            }
        });

        return filterAdapter;
    }

    /**
     * sQuery must not be null, since it is lowercased on entry. The adapter's factory keeps
     * non-private rows whose name contains sQuery as given, ordered like the filter adapter; the
     * caller attaches the returned adapter.
     */
    public YmmSvmcpeServerListAdaptor createSearchFilterAdapter(Context c, final String sQuery) {
        String sQueryLowercase = sQuery.toLowerCase();
        ParseQuery<ParseObject> theQuery = ParseQuery.getQuery("Server");
        theQuery.whereContains("name", sQuery);
        ParseQuery<ParseObject> theQueryLowercase = ParseQuery.getQuery("Server");
        theQuery.whereContains("name", sQueryLowercase);
        List<ParseQuery<ParseObject>> theQueryList = new ArrayList<ParseQuery<ParseObject>>();
        theQueryList.add(theQuery);
        theQueryList.add(theQueryLowercase);
        YmmSvmcpeServerListAdaptor filterAdapter = new YmmSvmcpeServerListAdaptor(
                c, new ParseQueryAdapter.QueryFactory<Server>() {

            public ParseQuery<Server> create() {
                ParseQuery query = new ParseQuery("Server");
                query.whereContains("name", sQuery);
                query.whereNotEqualTo("address", "private");
                query.orderByDescending("online");
                query.addDescendingOrder("uptime");

                return query;
            }
        });

        filterAdapter.addOnQueryLoadListener(new ParseQueryAdapter.OnQueryLoadListener<Server>() {
            @Override
            public void onLoading() {
                if (get_subscriber() != null) {
                    get_subscriber().showProgressDialog();
                }
            }

            @Override
            public void onLoaded(List<Server> objects, Exception e) {
                if (get_subscriber() != null) {
                    get_subscriber().dismissProgressDialog();
                }
            }
        });

        return filterAdapter;
    }


    /**
     * Callbacks come in pairs around each load: show when it starts, dismiss when it ends.
     */
    public interface Subscriber {

        public void showProgressDialog();
        public void dismissProgressDialog();

    }

    /**
     * Stays null when neither the context nor set_subscriber supplies one, and every listener
     * checks for that before calling.
     */
    protected Subscriber _subscriber = null;

    public Subscriber get_subscriber(){ return _subscriber;}
    public void set_subscriber(Subscriber _subscriber){this._subscriber = _subscriber;}

    protected void setSubscriberToContextActivity(Context c) {
        // Use the hosting context as subscriber when it implements the interface.
        if(c instanceof Subscriber) {
            set_subscriber((Subscriber) c);
        }
    }
}
