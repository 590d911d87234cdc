package cc.dojo.serverlistformcpe.schemes;

import android.content.Context;

import io.ymm.app.svmcpe.mcpe.YmmSvmcpeSExternalServersListLoader;
import io.ymm.utldev.schemes.AppScheme;

/**
 * Scheme baseado em AppScheme que carrega a lista de servidores externos.
 *
 */
public class AppSchemeLoadMcpeListToParseDbServer extends AppScheme {


    // CONSTRUCTOR

    /**
     * Um instanciador com um
     *
     * @param context This could be the activity/fragment context. Not null.
     */
    public AppSchemeLoadMcpeListToParseDbServer(Context context) {
        super(context);
    }

    // AppScheme METHODS
    // (nao precisa declarar na interface/classe pai/abstrata).

    /**
     * Nao possui este preparo.
     */
    public void onCreateSetup() {
    }

    /**
     * Intentionally empty; nothing to do at this lifecycle step.
     */
    public void onCreateWork() {
    }

    public void onPauseWork() {
    }


    // CUSTOM METHODS

    /**
     * Load Worker from External Server.
     */
    public void loaderLoadFromServerFiles() {
        // Static field: each call replaces the loader shared by every instance, so only the latest
        // one is kept.
        this.loaderExternalServers = new YmmSvmcpeSExternalServersListLoader(this.get_context());
        // Runs right after construction, with the context given to this scheme.
        this.loaderExternalServers.loadFromExternalServers();
    }

    /**
     * O carregador dos servers.
     */
    protected static YmmSvmcpeSExternalServersListLoader loaderExternalServers;

}
