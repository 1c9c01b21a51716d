/*
 * Handles a tap on an annotation mark in the page. For action type 1 it selects and reveals the
 * element the mark refers to. Then, in a later UI pass, it opens the notes dialog for editing
 * through the shared selection dialog provider. Other action types are declined so another handler
 * can take them.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.impl.ui.AnnotationElement;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

public class AnnotationElementActionHandler implements ElementActionHandler {
    private final AnnotationsSelectionDialogProvider selectionDialogProvider;

    public AnnotationElementActionHandler(final AnnotationsSelectionDialogProvider selectionDialogProvider) {
        this.selectionDialogProvider = selectionDialogProvider;
    }

    @Override
    public boolean onElementAction(final int actionType, final Element element, final ReaderSDK sdk) {
        if (actionType == 1) {
            // The cast requires the element to be an AnnotationElement. The selection starts and
            // ends on the same target element.
            final Element selectedElement = ((AnnotationElement) element).getTargetElement();
            sdk.getBookNavigator().setSelection(selectedElement, selectedElement);
            // show the selection panel in a later part of the UI
            // processing cycle.
            sdk.getBookNavigator().revealSelection(selectedElement, selectedElement);

            sdk.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // Editable is set before the dialog is shown, so the notes dialog opens ready
                    // for editing.
                    selectionDialogProvider.setEditable(true);
                    selectionDialogProvider.showNotesDialog();
                }
            });
            // Returning true reports the action as consumed.
            return true;
        }
        return false;
    }
}
