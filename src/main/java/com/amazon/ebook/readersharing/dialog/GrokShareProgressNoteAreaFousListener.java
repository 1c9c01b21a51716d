/*
 * Focus listener for the note area that swaps the first sharing dialog for a second one the first
 * time the note area gains focus. The swap closes the current dialog, stores a shared id in the
 * shared model and posts a new GoodReadsProgressShareDialog built from the same model, handler and
 * metadata. The stored id is what the new dialog and this listener check to avoid swapping again.
 */
package com.amazon.ebook.readersharing.dialog;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.serviceimpl.ShareActionHandler;
import com.amazon.kindle.apps.util.DisplayUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Focus listener for the note area that closes the dialog and reopens it with a shared id set.
 */
public class GrokShareProgressNoteAreaFousListener implements FocusListener {

    /**
     * The dialog to close on the first focus gain; each other field is passed unchanged to the
     * replacement dialog.
     */
    private final KDialog dialog;
    private final SharingDialogModel dialogModel;
    private final ShareActionHandler actionHandler;
    private final String language;
    private final Booklet booklet;
    private final BookMetadata metadata;
    private final ShareEntryPointEnum shareEntryPoint;
    
    public GrokShareProgressNoteAreaFousListener(Booklet booklet, SharingDialogModel dialogModel, ShareActionHandler actionHandler,
            String language, KDialog dialog, BookMetadata metadata, ShareEntryPointEnum shareEntryPoint) {
        this.booklet = booklet;
        this.dialog = dialog;
        this.dialogModel = dialogModel;
        this.actionHandler = actionHandler;
        this.language = language;
        this.metadata = metadata;
        this.shareEntryPoint = shareEntryPoint;
    }

    /**
     * 
     * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
     */
    @Override
    public void focusGained(FocusEvent e) {
        // Once a shared id is set, the note area in the reopened dialog takes focus without
        // triggering a further close-and-reopen, which would otherwise repeat on every focus gain.
        if (dialogModel.getSharedId() != null) {
            // The dialog has already been reopened
            return;
        }

        ReaderSDK sdk = Framework.getService(ReaderSDK.class);
        
        DisplayUtils.E(booklet);

        // Close the current dialog and reopen it
        dialog.closeDialog();
        // The id has to be set before the new dialog is built, because the new dialog's
        // createNoteScrollPane reads it to queue focus on its note area.
        dialogModel.setSharedId("Abc");
        // The listener's language value is passed in the constructor's title position.
        GoodReadsProgressShareDialog shareDialog = new GoodReadsProgressShareDialog(booklet,
                dialogModel, actionHandler, sdk, language, dialogModel.getSharedId(), metadata, this.shareEntryPoint);
        shareDialog.postDialog();
    }
    

    /**
     * 
     * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
     */
    @Override
    public void focusLost(FocusEvent e) {
        // Do nothing when it losses focus
    }
    
}
