package com.amazon.ebook.booklet.search;

import com.amazon.ebook.framework.device.comm.ws.WebService;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Widget;
import com.amazon.ebook.framework.gui.overlays.Dialog;
import com.amazon.ebook.framework.gui.overlays.DialogOverlay;
import com.amazon.ebook.framework.gui.overlays.MessageDialog;
import com.amazon.ebook.framework.gui.widgets.ButtonFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class UploadLogsOverlay extends DialogOverlay {

    private Dialog dialog;
    private List buttons;
    private WebService webService;
    private com.amazon.ebook.framework.Booklet bookletContext;

    private boolean uploadStarted = false;

    private static final int BUTTON_UPLOAD = 0;
    private static final int BUTTON_CANCEL = 1;

    public UploadLogsOverlay( String message, WebService ws,
            com.amazon.ebook.framework.Booklet bc ) {
        webService = ws;
        bookletContext = bc;
        ResourceBundle res =
            ResourceBundle.getBundle(
                    "com.amazon.ebook.booklet.search.resources.UploadLogsOverlayResources" );
        dialog =
            new MessageDialog(
                    res.getString( "settings.error.title" ),
                    message);

        dialog.setListener( this );
    }

    public List getButtons() {
        ResourceBundle res =
            ResourceBundle.getBundle(
                    "com.amazon.ebook.booklet.search.resources.UploadLogsOverlayResources" );
        if( buttons == null ) {
            buttons = new ArrayList();
            // Button order must match BUTTON_UPLOAD and BUTTON_CANCEL, since onButtonClicked
            // compares by list index.
            buttons.add( new Button(
                            res.getString("settings.error.overlay.button.retry"), this));

            buttons.add( ButtonFactory.createCancelButton( this));
        }

        return buttons;
    }


    public Dialog getDialog() {
        return dialog;
    }


    public Button getCloseButton() {
        return null;
    }


    public void onButtonClicked( final Widget button, int index ) {
        // After the first handled press the flag stays set, so the overlay ignores every later
        // press.
        if( uploadStarted ) {
            // already handling a button press
            return;
        }

        uploadStarted = true;


        List buttons = getButtons();

        if( button == buttons.get( BUTTON_UPLOAD ) ) {
            LogUploader uploader = new LogUploader( webService, BookletApp.getContext() );
            // since we are uploading the logs, dismiss the overlay right away.
            uploader.startUpload();

            // The overlay is dismissed without waiting for the upload to finish.
            bookletContext.getBookletContext().getUIManager().dismissOverlay();
        } else if( button == buttons.get( BUTTON_CANCEL ) ) {
            bookletContext.getBookletContext().getUIManager().dismissOverlay();
        } else {
            // not one of our buttons: accept further presses
            uploadStarted = false;
        }
    }


    public boolean isDismissable() {
        return false;
    }
}
