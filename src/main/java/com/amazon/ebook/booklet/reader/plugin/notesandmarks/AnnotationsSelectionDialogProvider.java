package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.impl.ui.NoteEditorDialog;
import com.amazon.ebook.booklet.reader.impl.ui.ViewNotesDialog;
import com.amazon.ebook.booklet.reader.impl.ui.selection.SelectionModeController;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogActionProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Provides annotation-based SelectionDialog actions and a SelectionDialogCard
 * that allows the user to add and view notes
 * 
 */
public class AnnotationsSelectionDialogProvider implements SelectionDialogActionProvider {
    private static final Log LOG = Log.getLogger("AnnotationsSelectionDialogProvider");

    /**
     * The sdk
     */
    private ReaderSDK sdk;

    /**
     * The card that shows the existing note and allows the user to edit it
     */
    private NotesCard notesCard;
    
    /**
     * the actions this provider provides
     */
    private List actions = new ArrayList();

    /**
     * The specific NoteAction created in update
     */
    private NoteAction noteAction = null;

    /**
     * the priority of the highlight action
     */
    public static final int HIGHLIGHT_PRIORITY = 15;
    
    /**
     * the priority of all actions by default
     */
    public static final int DEFAULT_PRIORITY = 20;

    /**
     * the priority of an action that is highlighted
     */
    public static final int SELECTED_PRIORITY = 25;

    /**
     * the resource bundle for labels etc.
     */
    private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources";

    /**
     * whether the note can be edited
     */
    private boolean editable = false;
    
    /**
     * Creates a new AnnotationsSelectionDialogProvider with the specified sdk
     * @param sdk the SDK
     * @throws BookException if a book exception occurs
     */
    public AnnotationsSelectionDialogProvider(ReaderSDK sdk) throws BookException {
        this.sdk = sdk;
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogActionProvider#getActions()
     */
    @Override
    public List getActions() {
        // if there is a valid annotation action for the note,
        // determine its priority and add it to the list.
        if (noteAction != null) {
            // Only a non-compact selection dialog can raise the note action's priority.
            if (!sdk.getUI().getSelectionDialog().isCompact()) {
                BookNavigator nav = sdk.getBookNavigator();
                Element begin = nav.getSelectionStart();
                Element end = nav.getSelectionEnd();
                // The priority is raised when the selection spans more than one element start
                // position, or when the start element has no text.
                if (!begin.getStartPosition().equals(end.getStartPosition()) || StringUtil.isEmpty(begin.getText())) {
                    // this action has been highlighted, increase its priority
                    noteAction.setPriority(SELECTED_PRIORITY);
                }
            }
            // getActions may be called many times on the same list, and this check keeps the note
            // action from being added twice.
            if (!actions.contains(noteAction)) {
                actions.add(noteAction);
            }
        }
        return actions;
    }

    /**
     * Returns the notes card if it should be displayed.
     * @return the notes card, or null
     */
    public SelectionDialogCard getDialogCard() {
        // Fails with a NullPointerException if neither update nor showNotesDialog has created a
        // card yet.
        return notesCard.isDisplayable() ? notesCard : null;
    }

    /**
     * Sets the editable attribute of the provider
     * @param editable whether the AnnotationsSelectionDialogProvider can have editable notes
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    // The provider works on the current selection, editable.
    public void setUseSelection(boolean useSelection) { setEditable(useSelection); }
    public void setEnabled(boolean enabled) { setEditable(enabled); }
    public void showDialog() { showNotesDialog(); }

    /**
     * Pops up a Dialog to allow the user to view the selection's associated
     * notes.
     */
    public void showNotesDialog() {
        notesCard = new NotesCard(sdk, true);
        if (notesCard.getNote() != null) {
            ViewNotesDialog notesDialog = new ViewNotesDialog(sdk, notesCard);
            notesDialog.postDialog();
            // The selection is cleared only when a note exists and its dialog was posted.
            sdk.getBookNavigator().clearSelection();
        }
    }

    /**
     * Rebuilds the actions for the current selection.
     */
    @Override
    public void update() {
        // Both the list and the card are rebuilt on every update, so actions from an earlier
        // selection never carry over.
        actions = new ArrayList();
        // the notes card
        notesCard = new NotesCard(sdk, editable);
        
        boolean hasNote = notesCard.getNote() != null;
        
        // does the selection contain a highlight?
        ScreenInfo sinfo = sdk.getUI().getScreenInfo();
        BookNavigator bookNav = sdk.getBookNavigator();
        Element start = bookNav.getSelectionStart();
        Element end = bookNav.getSelectionEnd();
        
        // Lists the annotations that overlap the selection in the current content; only those that
        // fully cover it are checked below.
        List anns = sdk.getAnnotationService().getAnnotationManager().getAnnotationsInRange(
                sdk.getBook(), start.getStartPosition(),
                end.getEndPosition());
        
        boolean containsHighlight = false;
        for (int i = 0; i < anns.size(); i++) {
            Annotation ann = (Annotation) anns.get(i);
            // type 1 marks a highlight
            if (ann.getType() == 1 &&
                    ann.getStartPosition().compareTo(start.getStartPosition()) <= 0 &&
                    ann.getEndPosition().compareTo(end.getEndPosition()) >= 0) {
                containsHighlight = true;
                break;
            }
        }
        
        BookMetadata bookMetadata = sdk.getBook().getMetadata();
        boolean annotationsSupported = bookMetadata.isAnnotationSupported();
        
        // set the UI string based on whether a note already exists
        if (hasNote){
            // Only the note action is kept in the field; getActions adds it to the list later,
            // while update adds just the highlight action.
            noteAction = new ViewNotesAction();
        } else {
            noteAction = new EditNoteAction();
        }
        
        // add the highlight action
        HighlightAction highlightAction = new AddHighlightAction();        
        if (containsHighlight) {
            highlightAction = new RemoveHighlightAction(); //remove highlight action
        }
        
        // Both actions are enabled only when the book metadata allows annotation and the manager
        // supports annotations.
        highlightAction.setEnabled(bookMetadata.isAnnotatable() && annotationsSupported);

        noteAction.setEnabled(bookMetadata.isAnnotatable() && annotationsSupported);        
        actions.add(highlightAction);
    }    

    /**
     * The action to view or edit the existing notes
     */
    private abstract class NoteAction extends ReaderAction {
        private int priority = DEFAULT_PRIORITY;

        /**
         * Create a NoteAction with the specified action name
         * @param actionName the display name for the action
         */
        public NoteAction(String actionName) {
            super(actionName);
            putValue("lab126TestID", "Note_Action");
            putValue("accessibility_property", AccessibilityData.getDefault());
        }
        
        /**
         * Retrieves this action's priority, either SELECTED_PRIORITY or DEFAULT_PRIORITY.
         * 
         * @return the action's priority
         */
        @Override
        public int getPriority() {
            return priority;
        }

        /**
         * Associates this action with SELECTED_PRIORITY or DEFAULT_PRIORITY.
         * 
         * @param priority either SELECTED_PRIORITY or DEFAULT_PRIORITY
         */
        public void setPriority(int priority) {
            this.priority = priority;
        }
        
        /**
         * Return the menu type for this action.
         */
        public int getType() {
            // Both action kinds report menu type 2.
            return 2;
        }
    }
    

    /**
     * The action to view the existing notes
     */
    private class ViewNotesAction extends NoteAction {
        /**
         * Creates a ViewNotesAction with the display name
         */
        public ViewNotesAction() {
            super(ResourceBundle.getBundle(resourceBundleName).getString("select.note.label"));
        }

        /**
         * Show the notes dialog
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed(ActionEvent arg0) {
            ViewNotesDialog notesDialog = new ViewNotesDialog(sdk, notesCard);
            // The selection dialog is deactivated before the notes dialog is posted.
            sdk.getUI().getSelectionDialog().setActive(false);
            notesDialog.postDialog();
            sdk.getBookNavigator().clearSelection();
        }
    }
    
    /**
     * The action to add a new note or to edit an existing one.
     */
    private class EditNoteAction extends NoteAction {
        /**
         * Creates an EditNoteAction
         */
        public EditNoteAction() {
            super(ResourceBundle.getBundle(resourceBundleName).getString("select.note.label"));
        }
        
        /**
         * Pop up the NoteEditorDialog
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed(ActionEvent arg0) {
            BookNavigator bookNav = sdk.getBookNavigator();
            Element start = bookNav.getSelectionStart();
            Element end = bookNav.getSelectionEnd();
            
            // The selection is read again from the navigator here, at tap time, not when update
            // ran. The existing note, if any, is passed in so the editor can show it.
            NoteEditorDialog noteDialog = new NoteEditorDialog(sdk,
                    bookNav.getSelectionStart(), bookNav.getSelectionEnd(), notesCard.getNote(),
                    bookNav.getSelectionMetadata());
            sdk.getUI().getSelectionDialog().setActive(false);
            noteDialog.postDialog();
        }
    }

    /**
     * The action to add or remove a highlight
     */
    private abstract class HighlightAction extends ReaderAction {

        /**
         * Creates a HighlightAction with the specified name
         * @param actionName the action's name
         */
        public HighlightAction(String actionName) {
            super(actionName);
            putValue("lab126TestID", "Highlight_Action");
            putValue("accessibility_property", AccessibilityData.getDefault());
        }    
        
        /**
         * Return the menu type for this action.
         */
        public int getType() {
            return 2;
        }
        
        /**
         * Retrieves this action's priority, always HIGHLIGHT_PRIORITY.
         * 
         * @return the action's priority
         */
        @Override
        public int getPriority() {
            return HIGHLIGHT_PRIORITY;
        }

        /**
         * Applies the highlight to the current selection
         * @param arg0 the action
         */
        @Override
        public void actionPerformed(ActionEvent arg0) {
            BookNavigator bookNav = sdk.getBookNavigator();
            AnnotationManager annManager = sdk.getAnnotationService().getAnnotationManager();
            Element start = bookNav.getSelectionStart();
            Element end = bookNav.getSelectionEnd();
            if (start == null || end == null) {
                LOG.error("Attempting to perform SelectionDialog action on null selection");
                return;
            }
            Position s = start.getStartPosition();
            Position e = end.getEndPosition();
            
            try {
                AnnotationMetadata meta;
                // A metadata object is made when the selection has none, so the entry point tag
                // below can always be stored.
                if(bookNav.getSelectionMetadata() == null ){
                    meta = new AnnotationMetadata();
                }else{
                    meta = bookNav.getSelectionMetadata();
                }
                meta.put("actionEntryPoint", "SelectionDialog");
                // Adding and removing a highlight both go through mergeHighlight, with the final
                // argument always true.
                Highlight.mergeHighlight(sdk, annManager, s, e, meta,  true);
            } catch (AnnotationException ae) {
                LOG.error("Could not create highlight", ae);
            }
            
            // update the selection dialog if it is still showing
            if (sdk.getUI().getSelectionDialog().isShowing()) {
                sdk.getUI().getSelectionDialog().setActive(true);
            }
        }
    }
    
    /**
     * Action to add a highlight
     */
    private class AddHighlightAction extends HighlightAction {

        /**
         * Creates an AddHighlightAction
         */
        public AddHighlightAction() {
            super(ResourceBundle.getBundle(resourceBundleName).getString("select.highlight.label"));
        }    
    }
    
    /**
     * Action to remove an existing highlight
     */
    private class RemoveHighlightAction extends HighlightAction {

        /**
         * Creates a RemoveHighlightAction
         */
        public RemoveHighlightAction() {
            // In quick highlight mode the remove action takes the undo label; otherwise it takes
            // the remove label.
            super(ResourceBundle.getBundle(resourceBundleName).getString(
                    SelectionModeController.SelectionModeEnum.QUICK_HIGHLIGHT.equals(
                            SelectionModeController.getInstance().getMode())
                            ? "select.highlight.undo" : "select.highlight.remove"));
        }
    }
}
