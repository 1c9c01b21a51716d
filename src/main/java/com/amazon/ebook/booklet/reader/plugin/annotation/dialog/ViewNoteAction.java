/*
 * Opens a dialog showing the text and author of a public note attached to an annotation, hiding
 * the annotation panel while the dialog is up. The dialog is built once, in the constructor, from
 * the annotation held by the action. Closing the dialog normally makes the panel visible again;
 * the go-to command instead dismisses the dialog without restoring the panel, navigates to the
 * note's start, and closes the panel.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.plugin.publicnotes.PublicNote;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.LinkPanel;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.border.Border;

/**
 * An action that will display the note contained in an Annotation.
 */
public class ViewNoteAction extends AnnotationAction
{
    /**
     * Built once per action and reused on every invocation.
     */
    private final NoteDialog noteDialog;

    /**
     * Factory method
     * @param sdk the sdk
     * @param annotation the annotation that contains the note to display
     * @param closeableContainer the container to close after the action is invoked
     * @return a new ViewNoteAction
     */
    public static ViewNoteAction create(ReaderSDK sdk, Annotation annotation, AnnotationPanel closeableContainer)
    {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources");
        String label = bundle.getString("annotation.dialog.widget.header.view.text");

        return new ViewNoteAction(sdk, annotation, closeableContainer, label);
    }
    
    /**
     * NoteDialog reads sdk and annotation from this action, so it can only be created after the
     * superclass constructor has set them.
     */
    private ViewNoteAction(ReaderSDK sdk, Annotation annotation, AnnotationPanel closeableContainer, String label)
    {
        super(sdk, annotation, closeableContainer, label);

        // The annotation is cast to PublicNote while the dialog is built, so any other annotation
        // type fails here with ClassCastException.
        this.noteDialog = new NoteDialog();

        putValue("lab126TestID", "View_Action");
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // hide the annotation panel
        this.panel.setPanelVisible(false);

        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources");

        // The dialog size comes from the bundle, with separate entries for landscape and portrait
        // orientation.
        Dimension matchScreenSize = null;
        if (FrameworkUtil.isLandscape(sdk)) {
            matchScreenSize = (Dimension) bundle.getObject("annotation.dialog.note.panel.landscape.dimension");
        } else {
            matchScreenSize = (Dimension) bundle.getObject("annotation.dialog.note.panel.portrait.dimension");
        }
        this.noteDialog.setDialogBounds(matchScreenSize);
        this.noteDialog.postDialog();
    }

    /**
     * Jumps the reader to the start of the annotated text and tears down both the note dialog and
     * the annotation panel.
     */
    private class GoToNoteAction extends AbstractAction
    {
        public GoToNoteAction(String name)
        {
            super(name);
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            BookNavigator navigator = sdk.getBookNavigator();
            ReaderUI readerUI = sdk.getReaderUI();

            // Without a navigator nothing happens at all, and both the dialog and the panel stay
            // open.
            if (navigator == null)
            {
                return;
            }

            // Selection is deactivated before navigating to the annotation.
            sdk.getSelectionController().setActive(false);

            // navigate to the annotation
            navigator.goTo(annotation.getStart());
            readerUI.setToolbarVisible(false, 0);
            readerUI.refresh();

            // close the dialog
            noteDialog.dismiss();
            // dismiss is used instead of closeDialog so the panel is not made visible again just
            // before it is closed.
            panel.close();
        }
    }

    private class NoteDialog extends ReaderKDialog
    {
        public NoteDialog()
        {
            // The dialog is named after the booklet context, so the SDK context must be a
            // BookletContext.
            super(((BookletContext)sdk.getContext()).getName());

            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources");

            PublicNote publicNote = (PublicNote) annotation;

            LinkPanel linkPanel = new LinkPanel(null);
            linkPanel.setText(publicNote.getText());
            linkPanel.setBorder((Border) bundle.getObject("annotation.dialog.note.panel.border"));

            getContentPane().setLayout(new BorderLayout());

            // The author is the first and only format argument of the title pattern.
            String title = MessageFormat.format(bundle.getString("annotation.dialog.public.note.label"), new Object[] { publicNote.getAuthor() });

            // set up the title bar
            setTitleBarEnabled(true);
            setTitle(title);
            setCommandBarPosition(2);

            String actionLabel = bundle.getString("annotation.dialog.public.note.goto.text");
            getCommandBar().add(new GoToNoteAction(actionLabel));
            getCommandBar().setUseTopSeparator(false);

            getContentPane().add(linkPanel, BorderLayout.CENTER);
        }

        @Override
        public void closeDialog()
        {
            // show the annotation panel again
            ViewNoteAction.this.panel.setPanelVisible(true);
            super.closeDialog();
        }

        /**
         * Calls the superclass close directly, bypassing the override above so the annotation
         * panel stays hidden.
         */
        public void dismiss()
        {
            super.closeDialog();
        }
    }
}
