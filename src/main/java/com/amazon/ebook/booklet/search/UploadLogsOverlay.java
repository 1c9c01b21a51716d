/*
 * Shows an error message overlay with retry and cancel buttons for uploading logs. The caller
 * gives the message text, and the title comes from a resource bundle. The first press of either
 * button is handled and dismisses the overlay; retry first starts a LogUploader with the given
 * TransferCallback. Later presses are ignored, and canDismiss returns false.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.framework.device.comm.ws.TransferCallback;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.overlays.MessageView;
import com.amazon.ebook.framework.gui.overlays.OverlayContent;
import com.amazon.ebook.framework.gui.overlays.OverlayFeature;
import com.amazon.ebook.framework.gui.widgets.ButtonFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class UploadLogsOverlay extends OverlayFeature {

    private OverlayContent dialog;
    private List buttons;
    private TransferCallback webService;
    private com.amazon.ebook.framework.Booklet bookletContext;

    /**
     * Set on the first recognized button press and not cleared afterwards, so the overlay acts on
     * one press only.
     */
    private boolean uploadStarted = false;

    /**
     * Indexes into buttons; they must match the order in which getFeatures adds them.
     */
    private static final int BUTTON_UPLOAD = 0;
    private static final int BUTTON_CANCEL = 1;

    public UploadLogsOverlay( String message, TransferCallback ws,
            com.amazon.ebook.framework.Booklet bc ) {
        webService = ws;
        bookletContext = bc;
        ResourceBundle res =
            ResourceBundle.getBundle(
                    "com.amazon.ebook.booklet.search.resources.UploadLogsOverlayResources" );
        dialog =
            new MessageView(
                    res.getString( "settings.error.title" ),
                    message);

        dialog.setOwner( this );
    }

    public List getFeatures() {
        ResourceBundle res =
            ResourceBundle.getBundle(
                    "com.amazon.ebook.booklet.search.resources.UploadLogsOverlayResources" );
        // Buttons are created once and the same list is returned afterwards, so onSelect's
        // identity comparison sees the objects the UI shows. The bundle is still loaded on each
        // call.
        if( buttons == null ) {
            buttons = new ArrayList();
            // Button order must match BUTTON_UPLOAD and BUTTON_CANCEL, since onSelect
            // compares by list index.
            buttons.add( new Button(
                            res.getString("settings.error.overlay.button.retry"), this));

            buttons.add( ButtonFactory.createCancelButton( this));
        }

        return buttons;
    }


    public OverlayContent getChildOverlay() {
        return dialog;
    }


    public Button getButtonPanel() {
        return null;
    }


    public void onSelect( final Widget2 button, int index ) {
        if( uploadStarted ) {
            // already handling a button press
            return;
        }

        uploadStarted = true;


        // Calling getFeatures rather than reading the field builds the list if it does not exist
        // yet.
        List buttons = getFeatures();

        // Buttons are matched by identity, not by the index argument.
        if( button == buttons.get( BUTTON_UPLOAD ) ) {
            LogUploader uploader = new LogUploader( webService, BookletApp.getContext() );
            // since we are uploading the logs, dismiss the overlay right away.
            uploader.startUpload();

            bookletContext.getBookletContext().getUIManager().dismissOverlay();
        } else if( button == buttons.get( BUTTON_CANCEL ) ) {
            bookletContext.getBookletContext().getUIManager().dismissOverlay();
        } else {
            // not one of our buttons: accept further presses
            uploadStarted = false;
        }
    }


    /**
     * Returns false; onSelect dismisses through the UI manager directly.
     */
    public boolean canDismiss() {
        return false;
    }
}
