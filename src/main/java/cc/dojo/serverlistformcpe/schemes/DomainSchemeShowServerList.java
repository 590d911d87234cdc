package cc.dojo.serverlistformcpe.schemes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import cc.dojo.serverlistformcpe.R;

import io.ymm.app.svmcpe.YmmSvmcpeServerListAdaptor;
import io.ymm.app.svmcpe.views.YmmSvmcpeServerListView;
import io.ymm.utldev.schemes.AppScheme;

/**
 * Class baseada em AppScheme.
 * Mostra a lista de servidores filtrada.
 *
 */
public class DomainSchemeShowServerList extends AppScheme {


    // CONSTRUCTOR

    /**
     * Um instanciador com um
     *
     * @param context Can't be null.
     */
    public DomainSchemeShowServerList(Context context) {
        super(context);

        // The view is looked up at construction, so the Activity's layout must already be set.
        this.onCreateSetupServerList();

    }


    // CUSTOM METHODS

    /**
     * Busca a view da lista de servidores na Activity.
     */
    public void onCreateSetupServerList() {
        // Casts the context to Activity; a non-Activity context throws ClassCastException.
        this._serverList = (YmmSvmcpeServerListView) ((Activity) this.get_context()).findViewById(R.id.serverListView);
    }

    /**
     * Filter the Server List Version and Country Filtering it:
     * and call the search server absolute showing function.
     *
     * @param intentData Use the received intent parameters to filter the server view list.
     */
    public void show(Intent intentData) {

        // valores a filtrar.
        String country = intentData.getStringExtra("country");
        // Either extra may be null if the intent lacks it; it is passed on unchanged.
        String version = intentData.getStringExtra("version");

        // posicoes na lista.
        int countryPos = intentData.getIntExtra("countryPos", 0);
        // Missing positions default to 0.
        int versionPos = intentData.getIntExtra("versionPos", 0);

        // A new filter adapter is built on each call and replaces the current one.
        YmmSvmcpeServerListAdaptor filterAdapter = ((YmmSvmcpeServerListView) this._serverList).createFilterAdapter(this.get_context(), country, version, countryPos, versionPos);

        this._serverList.setAdapter(filterAdapter);
    }


    // GETTERS & SETTERS

    protected ListView _serverList;

}
