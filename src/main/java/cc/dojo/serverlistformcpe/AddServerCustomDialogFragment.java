/*
 * Shows a dialog whose text field is pre-filled with the server address passed in its arguments
 * under the key ServerAddress. Taps on its OK button are forwarded to a Subscriber registered
 * through set_subscriber. The callback carries no data.
 */
package cc.dojo.serverlistformcpe;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class AddServerCustomDialogFragment extends DialogFragment {

    public interface Subscriber{
        void onClickOkButton();
    }

    protected EditText etServerAddress = null;
    protected TextView tvServerAddressMessageLabel = null;
    protected Button btOk = null;
    private String _serverAddress = null;

    /**
     * Receiver of OK taps. It may stay null, and then a tap does nothing.
     */
    protected Subscriber _subscriber;




    public AddServerCustomDialogFragment() {
        // Empty constructor required for DialogFragment
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_customview_addserver, container, false);


        // Arguments are optional. Without them, or without the ServerAddress key, _serverAddress
        // stays null and the field starts empty.
        Bundle bundle = this.getArguments();
        if(bundle!=null) {
            _serverAddress = bundle.getString("ServerAddress");
        }

        etServerAddress = v.findViewById(R.id.etServerText);
        tvServerAddressMessageLabel = v.findViewById(R.id.tvServerCopiedMessage);

        etServerAddress.setText(_serverAddress);

        btOk = v.findViewById(R.id.btOk);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The subscriber is read at tap time, so one set after the view is created still
                // receives taps.
                if(_subscriber != null){
                    _subscriber.onClickOkButton();
                }
            }
        });
        return v;
    }

    public Subscriber get_subscriber() {
        return _subscriber;
    }

    public void set_subscriber(Subscriber _subscriber) {
        this._subscriber = _subscriber;
    }
}
