package cc.dojo.serverlistformcpe.schemes;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import io.ymm.app.svmcpe.YmmSvmcpeBase;
import io.ymm.utldev.schemes.AppScheme;

/**
 * Scheme baseado em AppScheme que mostra e fecha um dialogo de carregamento.
 *
 */
public class AppSchemeProgressDialog extends AppScheme {


    // CONSTRUCTOR

    /**
     * Um instanciador com um
     *
     * @param context A Activity Context.
     */
    public AppSchemeProgressDialog(Context context) {
        super(context);
    }


    // CUSTOM METHODS

    /**
     * Mostra o dialogo de carregamento.
     */
    public void showProgressDialog() {
        // Stores the new dialog, so a second call replaces the reference and only the latest can
        // be dismissed.
        this._progressDialog = ProgressDialog.show(this.get_context(), YmmSvmcpeBase.EMPTYSTRING, "Loading...", true);
    }

    /**
     * Fecha o dialogo de carregamento, se estiver aberto.
     */
    public void dismissProgressDialog() {
        // Skips null (never shown) and already closed dialogs, so calling this twice is harmless.
        if (this._progressDialog != null && this._progressDialog.isShowing()) {
            try {
                this._progressDialog.dismiss();
            } catch (IllegalArgumentException exc) {
                // IllegalArgumentException is caught before the general case so a vanished context
                // gets its own log message.
                Log.e(TAG, "Attempt to dismiss dialog failed while context is unavailable.");
            } catch (Exception ex) {
                Log.e(TAG, "Attempt to dismiss dialog failed.");
            }
        }
    }


    // GETTERS & SETTERS

    protected ProgressDialog _progressDialog;

    /**
     * Log tag is the runtime class name, so subclasses log under their own name.
     */
    protected final String TAG = this.getClass().getName();
}
