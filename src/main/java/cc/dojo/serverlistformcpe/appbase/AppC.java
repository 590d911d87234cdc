package cc.dojo.serverlistformcpe.appbase;

/**
 * Constantes desta aplicacao.
 *
 */
public class AppC {
    /**
     * Version name preselected when the server list view first loads.
     */
    public static final String SERVERLISTVIEW_INITIAL_LOAD_DEFAULT_VERSION_NAME = "1.11.0";
    // - substitute the main default version to show on the list view!
}
