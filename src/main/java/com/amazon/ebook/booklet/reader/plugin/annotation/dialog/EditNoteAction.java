/*
 * Opens the note editor for one annotation from the annotation dialog and hands control back to
 * the dialog panel when the editor finishes. The action first calls the panel's performAction with
 * false, then asks the SDK's dialog factory for a note editor. It attaches save, delete and cancel
 * listeners that each end by calling performAction with true. Save also refreshes that
 * annotation's widget, and delete reports the removal to the panel.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.impl.ui.NoteEditorDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.util.log.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * Tap action binded to edit menu item for a given note.
 */
public class EditNoteAction extends AnnotationAction {

    private static final Log LOG = Log.getLogger("NoteEditAction");

    public static EditNoteAction create(ReaderSDK sdk, Annotation annotation, AnnotationPanel panel) {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources");
        String title = resources.getString("annotation.dialog.widget.header.edit.text");
        return new EditNoteAction(sdk, annotation, panel, title);
    }

    private EditNoteAction(ReaderSDK sdk, Annotation annotation, AnnotationPanel panel, String title) {
        super(sdk, annotation, panel, title);
        putValue("lab126TestID", "Edit_Action");
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        panel.performAction(false);

        // The same annotation is passed in all three argument positions, and the result is cast to
        // NoteEditorDialog, so a factory returning another dialog type would throw here.
        NoteEditorDialog dialog = (NoteEditorDialog) this.sdk.getDialogFactory().createNoteEditorDialog(this.annotation, this.annotation, this.annotation);
        if (dialog != null) {
            dialog.setSaveListener(new SaveListener());
            dialog.setDeleteListener(new DeleteListener());
            dialog.setCancelListener(new CancelListener());
            dialog.postDialog();
        } else {
            // When the factory returns null, only this error is logged and no editor is posted.
            LOG.error("Failed getting NoteDialog for annotation: " + annotation);
        }
    }

    /**
     * Action tapped on the save button, return to the dialog
     */
    private class SaveListener implements ActionListener {
        @Override
        public void actionPerformed(final ActionEvent e) {
            panel.refreshWidget(annotation);
            panel.performAction(true);
        }
    }

    /**
     * Action tapped on the cancel button, return to the dialog
     */
    private class CancelListener implements ActionListener {
        @Override
        public void actionPerformed(final ActionEvent e) {
            panel.performAction(true);
        }
    }

    /**
     * Action tapped on the delete button, return to the dialog
     */
    private class DeleteListener implements ActionListener {
        @Override
        public void actionPerformed(final ActionEvent e) {
            // The panel drops the annotation from its list before control is handed back with
            // performAction(true).
            panel.onAnnotationRemoved(annotation);
            panel.performAction(true);
        }
    }
}
