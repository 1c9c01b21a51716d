/*
 * Edits a single note in a text box with Delete, Cancel and Save buttons. It creates the note and
 * its highlight when no note exists, updates the note otherwise, or deletes it. A document filter
 * caps the text at MAX_TEXT_LENGTH characters, while SaveAction listens to the same document and
 * enables Save only for non-empty text. Each button re-enables the reading view, closes the dialog
 * through the close action and then calls the listeners registered for that button. postDialog and
 * closeDialog size the dialog for the orientation and report showing and hiding to the narration
 * layer.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.InputDialog;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.keyboard.KeyboardUtils;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * The Note Editor Dialog lets users create, edit and delete their notes.
 */
public class NoteEditorDialog extends InputDialog {

    private static final Log LOG = Log.getLog("NoteEditorDialog");

    private static final String ANNOTATIONS_TAG = "Annotations";

    private static final String entryPointName = "NoteEditorDialog";

    private static final String KEY_WINDOWID = "NoteEditorDialog";

    /**
     * The maximum number of characters in a note.
     */
    private static final int MAX_TEXT_LENGTH = 50000;

    private JTextArea textArea;
    /** Reader SDK. */
    private ReaderSDK readerSdk;

    /** The displayed note. */
    private Note note;

    /**
     * Give the start and end of a new note's span; they are read only when saving a note that did
     * not exist before.
     */
    private Interval.HasInterval startRange;
    private Interval.HasInterval endRange;

    /**
     * Never null after construction; it is attached to a newly created note and reused for that
     * note's highlight.
     */
    private AnnotationMetadata metadata;
    /**
     * Raw lists of ActionListener, called in registration order after the matching button has
     * closed the dialog.
     */
    private final List saveListeners;
    private final List deleteListeners;
    private final List cancelListeners;

    /**
     * NoteEditorDialog constructor. It contains one text box for the user input and a command bar with Save/Delete/Cancel
     * buttons.
     * @param sdk
     * @param startRange
     * @param endRange
     * @param note
     */
    public NoteEditorDialog(ReaderSDK sdk, Interval.HasInterval startRange, Interval.HasInterval endRange, Note note,
            AnnotationMetadata metadata) {
        // Titles the input window with the booklet context's name.
        super(((BookletContext) sdk.getContext()).getName(), 1, "Abc");
        readerSdk = sdk;
        this.note = note;
        this.startRange = startRange;
        this.endRange = endRange;
        this.metadata = metadata != null ? metadata : new AnnotationMetadata();

        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");

        setCloseIconButtonEnabled(true);
        // set up the content pane
        final JPanel contentPane = getContentPane();
        // Removes the superclass contents so the scroll pane is the only content.
        contentPane.removeAll();
        contentPane.setLayout(new BorderLayout(0, ((Integer) bundle.getObject("noteeditor.gap")).intValue()));
        // set the border.
        contentPane.setBorder((Border) bundle.getObject("noteeditor.border"));

        setTitleBarEnabled(true);
        setTitle(bundle.getString("noteeditor.title"));
        
        textArea = new JTextArea();
        if (ReaderUtils.isBidiEnabled()) {
            KindleSwingBidiUtilities.enableAutoOrientation(textArea, true);
        }
        textArea.setName("Text_Contents");
        if (note != null) {
            String text = note.getText();
            textArea.setText(text);
            // Puts the caret at the end so typing continues the existing note.
            textArea.setCaretPosition(text.length());
        }
        // The text is read-only when the annotation manager does not allow edits.
        textArea.setEditable(readerSdk.getServices().getAnnotationManager().canEdit());
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        KeyboardUtils.apply(textArea,
            ":Abc:", true, true, true);

        JScrollPane scrollPane = new JScrollPane(textArea);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // Remove border from JScrollPane so the separator line works
        scrollPane.setBorder(null);
        scrollPane.getVerticalScrollBar().setName("NoteEditor.ScrollBar");

        contentPane.add(scrollPane, BorderLayout.CENTER);

        // Set up the command bar as well that consists of Save/Cancel/Delete button
        CommandBar commandBar = getCommandBar();
        commandBar.setUseTopSeparator(false);
        final Action deleteAction = new DeleteAction();
        final Action saveAction = new SaveAction();

        // A missing or empty note cannot be deleted or saved yet; otherwise Save depends only on
        // the length. These calls replace the state SaveAction's constructor chose. Example: a
        // 120-character note leaves both Delete and Save enabled.
        if (note == null || note.getText().length() == 0) {
            deleteAction.setEnabled(false);
            saveAction.setEnabled(false);
        } else {
            saveAction.setEnabled(note.getText().length() <= MAX_TEXT_LENGTH);
        }

        commandBar.setButtonBorder((Border) bundle.getObject("noteeditor.commandbar.button.border"));
        if (FrameworkUtil.isLandscape(sdk)){
            commandBar.setBorder((Border)bundle.getObject("reader.commandbar.landscape.border"));
        }
        commandBar.add(deleteAction);
        commandBar.add(new CancelAction());
        // The bar shows Delete, Cancel and Save in that order.
        commandBar.add(saveAction);

        // register listener to enable save button
        textArea.getDocument().addDocumentListener((SaveAction) saveAction);

        ((AbstractDocument) textArea.getDocument()).setDocumentFilter(new LengthLimitFilter());

        // The document listener and length filter above are installed after setText, so preloaded
        // text is not filtered and does not trigger updateSaveEnabled.
        saveListeners = new ArrayList();
        cancelListeners = new ArrayList();
        deleteListeners = new ArrayList();

        // Make sure we give our focus to text area when window is opened instead of the default Cancel button.
        this.getFrame().addWindowListener(new WindowAdapter() {
            // Gives focus to the text area once the window opens, instead of the default button.
            @Override
            public void windowOpened(final WindowEvent e) {
                textArea.requestFocus();
            }
        });
    }

    public void addSaveListener(ActionListener saveListener) {
        saveListeners.add(saveListener);
    }

    public void addDeleteListener(ActionListener deleteListener) {
        deleteListeners.add(deleteListener);
    }

    public void addCancelListener(ActionListener cancelListener) {
        cancelListeners.add(cancelListener);
    }

    @Override
    public void postDialog() {
        // The size is chosen at every post from the landscape or portrait entry. Narration and the
        // show-context metric are reported before the superclass shows the dialog.
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        setDialogBounds(FrameworkUtil.isLandscape(readerSdk) ?
                (Dimension) bundle.getObject("noteeditor.panel.landscape.size")
                : (Dimension) bundle.getObject("noteeditor.panel.portrait.size"));
        readerSdk.getReaderUI().getSelectionDialog().getNarrationApi().onNoteEditorShown();

        MetricsPublisherUtils.publishShowContext(
                                                 MetricsIdentifiers.READER_PROGRAM,
                                                 MetricsIdentifiers.ANNOTATION_SOURCE,
                                                 MetricsIdentifiers.NOTE_EDITOR_CONTEXT);

        super.postDialog();
    }

    @Override
    public void closeDialog() {
        // Narration is told only when the dialog was showing, but the reading view is re-enabled
        // in every case.
        if (isShowing()) {
            readerSdk.getReaderUI().getSelectionDialog().getNarrationApi().onNoteEditorHidden();
        }

        // unlock the view
        readerSdk.getReaderUI().setReadingViewEnabled(true);
        super.closeDialog();
    }

    public String getWindowId() {
        return KEY_WINDOWID;
    }

    /**
     * Rejects a whole edit that would go over the limit instead of truncating it.
     */
    private class LengthLimitFilter extends DocumentFilter {

        @Override
        public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
            throws BadLocationException {
            // Example: a document of 49,990 characters plus a 20-character paste gives 50,010,
            // which is over 50,000, so nothing is inserted and the document keeps 49,990
            // characters. Null strings are dropped as well.
            if ((string == null) || (string.length() + fb.getDocument().getLength()) > MAX_TEXT_LENGTH) {
                LOG.info("Skipped insert() due to length limit");
                return;
            }
            super.insertString(fb, offset, string, attr);
        }

        @Override
        public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
            throws BadLocationException {
            // The replaced length is subtracted first: replacing 5 of 50,000 characters with 5 new
            // ones gives 50,000 and is allowed; replacing them with 6 gives 50,001 and is dropped.
            if ((text == null) || (text.length() - length + fb.getDocument().getLength()) > MAX_TEXT_LENGTH) {
                LOG.info("Skipped replace() due to length limit");
                return;
            }
            super.replace(fb, offset, length, text, attrs);
        }
    }

    /**
     * Action to save a note.
     */
    private class SaveAction extends AbstractAction implements DocumentListener {
        /**
         * Enabled only when the book supports annotations and the manager allows edits; the dialog
         * constructor may change this afterwards.
         */
        public SaveAction() {
            super(ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources").getString(
                    "noteeditor.save"));     // $NON-NLS-1$

            setEnabled(readerSdk.getDocument().getBookInfo().isAnnotationSupported() &&
                       readerSdk.getServices().getAnnotationManager().canEdit());
            putValue("lab126TestID", "Save_Action");
        }

        /**
         * Saves the text and closes the dialog.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            UserActionLog.log(LOG, "SaveNote");
            AnnotationManager annotationManager = readerSdk.getServices().getAnnotationManager();
            // A null note means creation: the note is built and added, and then a highlight is
            // created from the start of startRange to the end of endRange using the same metadata
            // object.
            if (note == null) {
                // creating new note
                final Interval startInterval = startRange.getInterval();
                final Interval endInterval = endRange.getInterval();
                Position position = startInterval.getStartPosition().toPosition();
                Position endPosition = endInterval.getEndPosition().toPosition();
                try {
                    // The note takes its positions from endInterval.
                    note = new Note(textArea.getText(), endInterval.getStartPosition().toPosition(), endInterval
                            .getEndPosition().toPosition());
                    // Attach the metadata to the new note
                    note.setMetadata(metadata);

                } catch (AnnotationException ae) {
                    // On failure nothing is added, the dialog stays open and no listener is
                    // called.
                    LOG.error("Could not create note.", ae);
                    return;
                }

                annotationManager.addAnnotation(note, readerSdk.getDocument());

                try {
                    // create the highlight for the note
                    metadata.put("actionEntryPoint", entryPointName);
                    // The entry point is put into metadata before the highlight is built from it.
                    Highlight.create(readerSdk, annotationManager, position, endPosition, metadata, false);

                } catch (AnnotationException ae) {
                    // Returns after the note has already been added, so the dialog stays open and
                    // the save listeners are skipped.
                    LOG.error("Could not create highlight.", ae);
                    return;
                }
            } else {
                // editing existing note
                note.setText(textArea.getText());
                // An existing note keeps its positions; only its text changes.
                annotationManager.updateAnnotation(note, readerSdk.getDocument());
            }

            // unlock the view
            readerSdk.getReaderUI().setReadingViewEnabled(true);
            // The close is triggered with a null event, while the listeners receive the button's
            // original event.
            getCloseAction().actionPerformed(null);

            for (Iterator iter = saveListeners.iterator(); iter.hasNext();) {
                ActionListener listener = (ActionListener) iter.next();
                listener.actionPerformed(e);
            }

        }
        /**
         * Attribute changes do not change the text length, so they are ignored.
         */
        @Override
        public void changedUpdate(DocumentEvent e) {
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
            updateSaveEnabled();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            updateSaveEnabled();
        }

        /**
         * Save is enabled for 1 to 50,000 characters, and the command bar is repainted only when
         * that state actually changes.
         */
        private void updateSaveEnabled() {
            boolean enable = textArea.getText().length() != 0 && textArea.getText().length() <= MAX_TEXT_LENGTH;
            if (isEnabled() != enable) {
                setEnabled(enable);
                getCommandBar().repaint();
            }
        }
    }

    /**
     * Action to Cancel.
     */
    private class CancelAction extends AbstractAction {
        public CancelAction() {
            super(ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources").getString(
                    "noteeditor.cancel"));  // $NON-NLS-1$
            putValue("lab126TestID", "Cancel_Action");
        }

        /**
         * Unlock the view and close the dialog.
         *
         * @param ae
         */
        @Override
        public void actionPerformed(ActionEvent ae) {
            // unlock the view
            readerSdk.getReaderUI().setReadingViewEnabled(true);
            // Nothing is saved: the dialog closes, then the cancel listeners are notified.
            getCloseAction().actionPerformed(null);

            for (Iterator iter = cancelListeners.iterator(); iter.hasNext();) {
                ActionListener listener = (ActionListener) iter.next();
                listener.actionPerformed(ae);
            }

        }
    }

    private class DeleteAction extends AbstractAction {
        public DeleteAction() {
            super(ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources").getString(
                    "noteeditor.delete"));  // $NON-NLS-1$
            putValue("lab126TestID", "Delete_Action");
        }

        @Override
        public void actionPerformed(ActionEvent ae) {
            // Relies on note being non-null; the constructor enables Delete only when a non-empty
            // note was passed in.
            readerSdk.getServices().getAnnotationManager().deleteAnnotation(note, readerSdk.getDocument());
            // unlock the view
            readerSdk.getReaderUI().setReadingViewEnabled(true);
            getCloseAction().actionPerformed(null);

            for (Iterator iter = deleteListeners.iterator(); iter.hasNext();) {
                ActionListener listener = (ActionListener) iter.next();
                listener.actionPerformed(ae);
            }
        }
    }

    /**
     * These setters add rather than replace, so calling one twice registers both listeners.
     */
    public void setSaveListener(ActionListener saveListener) { addSaveListener(saveListener); }
    public void setDeleteListener(ActionListener deleteListener) { addDeleteListener(deleteListener); }
    public void setCancelListener(ActionListener cancelListener) { addCancelListener(cancelListener); }
}
