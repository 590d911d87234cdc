/*
 * Binds Parse Server records to list rows: each row shows a banner loaded by Picasso, the name,
 * version, country, players, online status with uptime, address and tags, plus an add button; a
 * final row reports how many rows are loaded. Pressing add copies the host part of the address to
 * the clipboard and shows a dialog fragment subscribed back to this adapter, which also stores
 * that row's positive action. When the fragment reports OK, the adapter dismisses it and runs the
 * action, which opens the add activity if isMcpeInstalled reports true.
 */
package io.ymm.app.svmcpe;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dojo.serverlistformcpe.AddServerCustomDialogFragment;
import cc.dojo.serverlistformcpe.R;
import cc.dojo.serverlistformcpe.YmmSvmcpeActivityAddToMcpe;

import com.parse.ParseQueryAdapter;
import com.squareup.picasso.Picasso;

import io.ymm.app.svmcpe.mcpe.YmmSvmcpeMcpeMgr;
import io.ymm.app.svmcpe.parsetables.Server;

import org.json.JSONArray;
import org.json.JSONException;

public class YmmSvmcpeServerListAdaptor extends ParseQueryAdapter<Server> implements AddServerCustomDialogFragment.Subscriber {

    /**
     * Used for dialogs, intents and the clipboard; it must be an AppCompatActivity, because the
     * add button casts it to reach the fragment manager.
     */
    protected Context mContext;
    /**
     * Scratch value rewritten for every row bound, so it only holds the tags of the last row
     * drawn.
     */
    protected String tags;
    /**
     * Dialog shown most recently; replaced on each add-button press and dismissed by
     * onClickOkButton.
     */
    AddServerCustomDialogFragment _dialogFragment = null;
    /**
     * Positive action of the row whose add button was pressed last; OK in the dialog carries it out.
     */
    DialogInterface.OnClickListener _positiveAction = null;

    public YmmSvmcpeServerListAdaptor(Context context,
            QueryFactory<Server> queryFactory) {
        super(context, queryFactory);
        // Keeps the context in mContext, which the listeners read when clicked.
        context(context);
    }

    @Override
    public View getItemView(Server object, View v, ViewGroup parent) {

        // A recycled row view is reused, and every field below is overwritten, so nothing from its
        // previous server stays visible.
        if (v == null) {
            v = View.inflate(getContext(), R.layout.server_item_blocks_nodynamicdata,null);
        }
        int backgroundColor = io.ymm.ymmandroidtools.R.color.hexcolor_008ee8_medium_cyan;
        v.setBackgroundColor(ContextCompat.getColor(context(), backgroundColor));

        ImageView banner = v.findViewById(R.id.serverBanner);
        TextView svName = v.findViewById(R.id.serverName);
        String bannerUrl = object.getImage();
        // With no image URL the placeholder banner is loaded and the name is written as text; with
        // a URL the name text is set empty, so such a row shows no name label.
        if ((bannerUrl == null)   || (bannerUrl.isEmpty())){
            bannerUrl = YmmSvmcpeBase.PLACEHOLDER_BANNER_BACKGROUND_IMAGE_URL;
            svName.setText(object.getName());
        }
        else{
            svName.setText(YmmSvmcpeBase.EMPTYSTRING);
        }
        // Picasso fetches asynchronously and sets the image on the view once loaded.
        Picasso.with(getContext()).load(bannerUrl).into(banner);

        TextView svVersion = v.findViewById(R.id.serverVersion);
        svVersion.setText(object.getVersion());


        TextView svCountry = v.findViewById(R.id.serverCountry);
        svCountry.setText(object.getCountry());

        TextView svPlayers = v.findViewById(R.id.serverPlayers);
        svPlayers.setText(object.getPlayers());

        TextView svOnline = v.findViewById(R.id.serverStatus);
        // Status reads Online(x) or Offline(x), where x is the uptime value as the record returns
        // it.
        if (object.getOnline()) {
            svOnline.setText("Online(" + object.getUptime() + ")");
        } else {
            svOnline.setText("Offline(" + object.getUptime() + ")");
        }
        TextView svAddr = v.findViewById(R.id.serverAddr);
        svAddr.setText(object.getAddress());

        // JSONArray.join quotes string elements, so ["pvp","survival"] joins to "pvp", "survival",
        // and stripping the quotes gives pvp, survival. A missing array or a JSONException leaves
        // the tags empty.
        try {
            JSONArray tagobj = object.getTags();
            if (tagobj == null) {
                tags = YmmSvmcpeBase.EMPTYSTRING;
            } else {
                tags = tagobj.join(", ");
                tags = tags.replace("\"", "");
            }
        } catch (JSONException e) {
            tags = YmmSvmcpeBase.EMPTYSTRING;
        }

        TextView svTags = v.findViewById(R.id.serverTags);
        // Example result: Tags: pvp, survival; with no tags it reads Tags: followed by a space.
        svTags.setText("Tags:" + YmmSvmcpeBase.SPACESTRING + tags);

        Button btnAdd = v.findViewById(R.id.addToMCPE);
        // Captured by the listeners, so each button acts on the server of the row it was bound
        // with.
        final String name = object.getName();
        final String addr = object.getAddress();

        // create listeners for the add button.
        DialogInterface.OnClickListener askDialogClickListener = createDialogClickListener(name, addr);
        // The button listener wraps the confirm listener; the confirm listener does not run on
        // press but is saved for the dialog's OK.
        View.OnClickListener carryOutPositiveActionforDialog = createClickListenerClipboardServerAddr(askDialogClickListener, addr);

        btnAdd.setOnClickListener(carryOutPositiveActionforDialog);
        return v;
    }

    @Override
    public View getNextPageView(View v, ViewGroup parent) {
        if (v == null) {
            // Reused like item rows; only the label text changes.
            v = View.inflate(getContext(), R.layout.next_page_view, null);
        }
        TextView textView = v.findViewById(R.id.txtLoad);
        // getCount includes this next-page row, so the rows loaded are one less: "Loaded 25 rows. Get more!".
        textView.setText(YmmSvmcpeBase.labelLoaded + YmmSvmcpeBase.SPACESTRING + (getCount() - 1) + " rows." + YmmSvmcpeBase.SPACESTRING + YmmSvmcpeBase.labelGetMoreBang);
        return v;
    }

    private DialogInterface.OnClickListener createDialogClickListener(final String name, final String addr){
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which tells the buttons apart; onClickOkButton calls this with a null dialog and
                // BUTTON_POSITIVE, which works because the dialog argument is never read. When
                // isMcpeInstalled is false nothing happens.
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        if (YmmSvmcpeMcpeMgr.isMcpeInstalled(mContext)) {
                            Intent mcpeIntent = new Intent(mContext, YmmSvmcpeActivityAddToMcpe.class);
                            mcpeIntent.putExtra(YmmSvmcpeBase.dialogExtraSvName, name);
                            mcpeIntent.putExtra(YmmSvmcpeBase.dialogExtraSvAddr, addr);
                            mContext.startActivity(mcpeIntent);
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        //do nothing.
                        break;
                }
            }
        };
    }

    /**
     * Builds a Yes/No AlertDialog whose message quotes the name; both buttons go to the same
     * listener, which uses which to decide what to do.
     */
    private View.OnClickListener createClickListenerCallAddServerAction(final DialogInterface.OnClickListener dialogClickListener, final String name){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v){
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(YmmSvmcpeBase.labelButtonWantAddServer + " \"" + name + "\"?").setPositiveButton(YmmSvmcpeBase.labelYes, dialogClickListener)
                        .setNegativeButton(YmmSvmcpeBase.labelNo, dialogClickListener).show();
            }
        };
    }

    private View.OnClickListener createClickListenerClipboardServerAddr(final DialogInterface.OnClickListener dialogClickListener, final String server){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v){

                /// Strip off the port from the server address.
                String cleanServerAddress = server;
                // Only the text before the first colon is kept: host:19132 becomes host, and an
                // address with no colon is copied unchanged.
                int colonIndex = cleanServerAddress.indexOf(YmmSvmcpeBase.COLONCHARSTRING);
                if (colonIndex >= 0) {
                    cleanServerAddress = cleanServerAddress.substring(0, colonIndex);
                }

                /// put the server address into the clipboard.
                // gets a handle to the clipboard service
                ClipboardManager clipboard = (ClipboardManager)
                        mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Creates a new text clip to put on the clipboard
                ClipData clip = ClipData.newPlainText("server", cleanServerAddress);
                // Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip);

                /*
                Alert the user with dialog and carry-on action.
                 */
                Bundle argumentsBundle = new Bundle();
                // The fragment receives the stripped address under the key ServerAddress.
                argumentsBundle.putString("ServerAddress", cleanServerAddress);

                // set up the stack of dialog fragments so that the back button makes sense for the end user.
                FragmentTransaction ft = ((AppCompatActivity)context()).getSupportFragmentManager().beginTransaction();
                // An earlier dialog under the same tag is removed in this transaction, so pressing
                // add again leaves one dialog, not a stack of them.
                Fragment prev = (((AppCompatActivity)context()).getSupportFragmentManager().findFragmentByTag("ServerAddrDialog"));
                if (prev != null) {
                    ft.remove(prev);
                }

                // add the transaction to the back stack.
                ft.addToBackStack(null);

                // attach the parameter bundle to the Fragment.
                _dialogFragment = new AddServerCustomDialogFragment();
                _dialogFragment.setArguments(argumentsBundle);
                // The adapter subscribes to the dialog so that onClickOkButton can dismiss it and
                // carry out this row's positive action.
                _dialogFragment.set_subscriber(YmmSvmcpeServerListAdaptor.this);
                _positiveAction = dialogClickListener;

                // fire the dialog.
                _dialogFragment.show(ft, "ServerAddrDialog");
            }
        };
    }

    public Context context() {
        return mContext; }
    protected void context(Context context) {
        this.mContext = context; }

    /*
    implement Subscriber methods here.
     */
    @Override
    public void onClickOkButton(){
        // Dismiss comes first, then the positive action; each step is skipped while its field is
        // still null, that is, before any add button has been pressed.
        if ( _dialogFragment != null ) _dialogFragment.dismiss();
        if ( _positiveAction != null ) _positiveAction.onClick(null, DialogInterface.BUTTON_POSITIVE);
    }
    /*
    end implement Subscriber methods here.
     */

}
