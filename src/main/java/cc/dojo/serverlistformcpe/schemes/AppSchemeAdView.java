package cc.dojo.serverlistformcpe.schemes;

import android.content.Context;

import com.google.android.gms.ads.AdView;

import io.ymm.app.svmcpe.ads.YmmSvmcpeAdsMgr;
import io.ymm.utldev.schemes.AppScheme;

/**
 * Scheme baseado em AppScheme que mostra o anuncio no AdView dado.
 *
 */
public class AppSchemeAdView extends AppScheme {


    // CONSTRUCTOR

    /**
     * Um instanciador com dois.
     *
     * @param context This could be the activity/fragment context. Not null.
     * @param adView The ad view.
     */
    public AppSchemeAdView(Context context, AdView adView) {
        // The base scheme must hold the context before the ad view is stored and later shown.
        super(context);

        // Kept so onCreateSetupAdView can show the ad after construction.
        this.set_adView(adView);
    }

    // AppScheme METHODS
    // (nao precisa declarar na interface/classe pai/abstrata).


    /**
     * Mostra o anuncio no AdView.
     */
    public void onCreateSetupAdView() {
        // Uses whatever AdView was set last, so a setter call before this changes the target view.
        YmmSvmcpeAdsMgr.showAd(get_context(), this.get_adView());
    }


    // GETTERS & SETTERS

    protected AdView _adView;
    public AdView get_adView() { return _adView; }
    public void set_adView(AdView _adView) { this._adView = _adView; }

}
