/*
 * A caret dialog that shows the text of a NotesCard's note read-only, with buttons to open all
 * annotations, share, delete and edit. The constructor styles the dialog and command bar from
 * ReaderResources, then builds the title bar, scrolling text area and buttons. postDialog places
 * the dialog next to the navigator's current selection before showing it. Each button does its
 * work and then calls closeDialog, which re-enables reader refresh and redraws the selection
 * panel.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.CaretDialog;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.NotesCard;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.ShareNoteAction;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport;
import com.amazon.ebook.booklet.reader.sdk.util.PeriodicalsUtil;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Dialog showing the text of a note, with share, delete and edit actions.
 *
 */
public class ViewNotesDialog extends CaretDialog {

    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.resources.ReaderResources";

    private static final String ANNOTATIONS_TITLE = "Annotations";

    /** Window id of this dialog */
    private static final String KEY_WINDOWID = "ViewNotesDialog";

    private ReaderSDK readerSdk;

    private final NotesCard notesCard;

    /**
     * Constructor.
     *
     * @param readerSdk
     * @param notesCard
     */
    public ViewNotesDialog(ReaderSDK readerSdk, NotesCard notesCard) {
        // The SDK context is cast to BookletContext, so this dialog can only be built inside a
        // booklet.
        super(((BookletContext) readerSdk.getContext()).getName());
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        this.readerSdk = readerSdk;
        this.notesCard = notesCard;
        setAutoBordersEnabled(false);
        setAutoCenteredEnabled(false);
        setTitleBarEnabled(true);
        setTitle(resources.getString("noteeditor.title"));
        setModality("dismissible");

        getContentPane().setLayout(new BorderLayout());
        // Russian UI text gets its own command bar button border; every other language shares one.
        if (LanguageTag.extractLanguage(LanguageTag.getCurrentLocaleTag()).equalsIgnoreCase("ru")) {
            getCommandBar().setButtonBorder((Border) resources.getObject("reader.commandbar.button.border.ru"));
        } else {
            getCommandBar().setButtonBorder((Border) resources.getObject("reader.commandbar.button.border"));
        }
        // The key is built from the orientation, giving either
        // "viewnote.commandbar.border.landscape" or "viewnote.commandbar.border.portrait".
        getCommandBar().setBorder((Border) resources.getObject("viewnote.commandbar.border." + (FrameworkUtil.isLandscape(readerSdk) ? "landscape" : "portrait")));
        // Runs after the command bar borders are set, so the buttons it adds join an already
        // styled bar.
        initUI();
    }

    public String getWindowId() {
        return KEY_WINDOWID;
    }

    private void initUI() {
        ResourceBundle notesResources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.NotesCardResources");
        ResourceBundle readerResources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        getContentPane().setBorder((Border) readerResources.getObject("viewnote.contentpanel.border"));

        // TITLE BAR
        getTitlePanel().removeAll();

        String viewNotesText = notesResources.getString("notescard.view.annotation.text");
        JButton viewNotesAction = new JButton(new ViewAllAction(viewNotesText));
        viewNotesAction.setBorder((Border) readerResources.getObject("viewnote.allnotes.button.border"));
        viewNotesAction.setFont((Font) readerResources.getObject("select.note.edit.font"));
        JPanel viewNotesPanel = new JPanel(new BorderLayout());
        viewNotesPanel.add(viewNotesAction, BorderLayout.WEST);
        viewNotesPanel.setBorder((Border) readerResources.getObject("viewnote.allnotespanel.border"));
        getTitlePanel().add(viewNotesPanel, BorderLayout.CENTER);
        getTitlePanel().add(titleLabel, BorderLayout.WEST);

        JPanel closePanel = new JPanel(new BorderLayout());
        closePanel.add(getCloseIconButton(), BorderLayout.EAST);
        closePanel.setBorder((Border) readerResources.getObject("viewnote.allnotespanel.border"));
        getTitlePanel().add(closePanel, BorderLayout.EAST);

        // TEXT AREA
        JTextArea textArea = new JTextArea();
        textArea.setName("Text_Contents");
        // With no note the text area stays empty instead of failing.
        if (notesCard.getNote() != null) {
            textArea.setText(notesCard.getNote().getText());
        }

        textArea.setEditable(false);
        if (ReaderUtils.isBidiEnabled()) {
            KindleSwingBidiUtilities.enableAutoOrientation(textArea, true);
        }
        textArea.setFocusable(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setCaretPosition(0);

        // TEXT AREA SCROLL
        JScrollPane scollPane = new JScrollPane(textArea);
        // With line wrap on, long lines wrap at word breaks, so only vertical scrolling is needed.
        scollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scollPane.setBorder(null);
        scollPane.setViewportBorder(null);
        scollPane.getVerticalScrollBar().setBorder((Border) readerResources.getObject("viewnote.scrollpane.scrollbar.border"));
        scollPane.getVerticalScrollBar().setName("ViewNotes.ScrollBar");
        getContentPane().add(scollPane, BorderLayout.CENTER);

        // COMMAND BAR
        getCommandBar().setButtonPreferredSize((Dimension) readerResources.getObject("viewnote.commandbar.button.prefsize"));
        // Buttons are added in the order share, delete, edit.
        getCommandBar().add(new ShareNoteButtonAction());
        getCommandBar().add(new DeleteNoteAction());
        getCommandBar().add(new EditNoteAction());
    }

    @Override
    public void postDialog() {
        // Bounds and caret must be computed before the base class shows the dialog.
        updateDialogBounds();
        super.postDialog();
    }

    @Override
    public void closeDialog() {
        // Refresh is turned back on before closing, and the selection panel is redrawn after the
        // dialog is gone.
        readerSdk.getReaderUI().setRefreshEnabled(true);
        super.closeDialog();
        ((ContentPanel) readerSdk.getReaderUI().getContentPanel()).getSelectionPanel().refresh();
    }

    private void updateDialogBounds() {
        ResourceBundle res = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        // Preferred size of the dialog
        Dimension dialogSize = (Dimension) res.getObject(FrameworkUtil.isLandscape(readerSdk) ? "viewnote.panel.landscape.size" : "viewnote.panel.portrait.size");

        BookNavigator navigator = readerSdk.getNavigator();
        ScreenInfo screenInfo = readerSdk.getCurrentScreenInfo();
        // Expects the navigator to hold a selection; the start and end elements are used without
        // null checks.
        Element firstSelectableElement = navigator.getSelectionStart();
        Element lastSelectableElement = navigator.getSelectionEnd();
        Element firstElement = screenInfo.findFirstElement(firstSelectableElement.getStart(), lastSelectableElement.getStart());
        Element lastElement = screenInfo.findLastElement(firstSelectableElement.getStart(), lastSelectableElement.getEnd());

        JComponent parent = readerSdk.getReaderUI().getRootComponent();
        // The first rectangle of the first element and the last rectangle of the last element
        // bound the selection vertically.
        Rectangle firstElementBounds = firstElement.getRect(0);
        Rectangle lastElementBounds = lastElement.getRect(lastElement.getRectCount() - 1);
        Rectangle parentBounds = readerSdk.getReaderUI().getContentComponent().getBounds();

        Insets paddings = (Insets) res.getObject("select.insets");
        boolean aboveText;
        int caretPosition, x, y, topPadding;
        double caretStartPoint;

        // Moves the content bounds into screen coordinates by adding the root component's
        // on-screen y.
        parentBounds.y += parent.getLocationOnScreen().y;

        // scroll offsets of a zoomed viewport
        int firstElementXOffset = 0;
        int firstElementYOffset = 0;

        Viewport viewport = navigator.getViewport();
        if (viewport != null) {
            // element bounds are relative to the zoomed content, so the scroll offset is subtracted
            if (viewport instanceof ZoomViewport) {
                ZoomViewport ez = (ZoomViewport) viewport;
                firstElementXOffset = ez.getOffsetX();
                firstElementYOffset = ez.getOffsetY();
            }
        }

        // Example: content top 40 after the shift, height 700, first rect y 100, last rect y 300
        // and height 30, no zoom give selectionStart 100, selectionEnd 330, spaceTop 140 and
        // spaceBottom 740 - 330 - 40 = 370.
        int selectionTop = parentBounds.y;
        int selectionBottom = selectionTop + parentBounds.height;
        int selectionStart = firstElementBounds.y - firstElementYOffset;
        int selectionEnd = (lastElementBounds.y + lastElementBounds.height) - firstElementYOffset;
        int spaceTop = selectionStart + selectionTop;
        int spaceBottom = selectionBottom - selectionEnd - selectionTop;

        // understand where to place the dialog, up or down, with caret facing up or down respectively
        int freeSpace;
        int caretLoc;
        // Only strictly more room above puts the dialog above; a tie places it below the
        // selection.
        if (spaceTop > spaceBottom) {
            caretLoc = selectionStart;
            aboveText = true;
            freeSpace = spaceTop;
        } else {
            caretLoc = selectionEnd;
            aboveText = false;
            freeSpace = spaceBottom;
        }

        if (freeSpace >= dialogBounds.getHeight()) {
            topPadding = caretLoc - (aboveText ? (int) dialogSize.getHeight() : 0);
        } else {
            topPadding = ((selectionStart + selectionEnd) / 2) - (aboveText ? (int) dialogSize.getHeight() : 0);
        }

        // caret direction and vertical position
        if (aboveText) {
            // Caret position 2 is used above the text and aims at the center of the first
            // element's rectangle.
            caretPosition = 2;
            caretStartPoint = firstElementBounds.getCenterX();

            // top position with respect to content bounds
            y = ((freeSpace > dialogSize.height) ? selectionStart : (selectionStart + selectionEnd) / 2) - (int) dialogSize.getHeight();
        } else {
            // Below the text, caret position 1 aims at the last element's center. Example:
            // spaceBottom 370 exceeds height 200, so y = 330; otherwise y would be the midpoint
            // 215.
            caretPosition = 1;
            caretStartPoint = lastElementBounds.getCenterX();
            y = (spaceBottom > dialogSize.height) ? selectionEnd : (selectionStart + selectionEnd) / 2;
        }

        // Periodicals move the dialog down by the reading pane header height.
        if (PeriodicalsUtil.isPeriodical(readerSdk.getCurrentBook())) {
            ResourceBundle periodicalResources = ResourceBundle.getBundle("com.amazon.ebook.booklet.periodicals.ui.resources.PeriodicalReadingPaneResources");
            int periodicalPanelHeight = (Integer) periodicalResources.getObject("header.height");

            y += periodicalPanelHeight;
        }

        // Adds the content top to turn y into screen coordinates, e.g. 330 + 40 = 370.
        y += selectionTop;
        setCaretPosition(caretPosition);

        Rectangle dialogLoc = (Rectangle) dialogBounds.clone();
        dialogLoc.y = y;

        // The left edge is the content x plus both the left and right paddings from
        // "select.insets".
        x = parentBounds.x + paddings.left + paddings.right;
        // offset of the caret from the dialog's left edge
        int caretOffset = (int) (caretStartPoint - x - ((Integer) res.getObject("caretdialog.caret.padding")));
        setCaretHorizontalOffset((caretOffset < 0 ? 0 : caretOffset) - firstElementXOffset);
        // Width and height always come from the orientation's size resource.
        setDialogBounds(new Rectangle(x, dialogLoc.y, (int) dialogSize.getWidth(), (int) dialogSize.getHeight()));
    }

    private class ViewAllAction extends AbstractAction {
        public ViewAllAction(String name) {
            super(name);
            putValue("lab126TestID", "View_Action");
        }

        /**
         * Periodicals are handled inside the reader UI; other books open the annotations card
         * through a card action.
         */
        public void actionPerformed(ActionEvent e) {
            ResourceBundle notesResources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.NotesCardResources");

            // open the notes view
            if (PeriodicalsUtil.isPeriodical(readerSdk.getCurrentBook())) {

                // Before closing, periodicals are marked pending, the content panel is suspended
                // and any table dialog is dismissed.
                readerSdk.getPeriodicalManager().setPending(true);

                ReaderUI readerUI = readerSdk.getReaderUI();
                ((ContentPanel) readerUI.getContentPanel()).setSuspended(true);

                JComponent contentPanel = readerSdk.getReaderUI().getContentComponent();
                if (contentPanel instanceof ContentPanel) {
                    ContentPanel panel = (ContentPanel) contentPanel;
                    if (panel.getTableDialog() != null) {
                        panel.getTableDialog().setDismissed(true);
                    }
                }

                // The UI context is reset before this dialog closes and is then passed to
                // restoreContext.
                ReaderUIContext globalUiContext = readerUI.getUIContext();
                globalUiContext.reset();

                closeDialog();
                readerUI.restoreContext(globalUiContext);
            } else {
                String viewAllTitle = notesResources.getString("notescard.view.annotation.text");

                // The card action runs before this dialog closes.
                readerSdk.getReaderUI().getCardAction(viewAllTitle, ANNOTATIONS_TITLE).actionPerformed(e);
                closeDialog();
            }
        }
    }

    private class DeleteNoteAction extends AbstractAction {
        public DeleteNoteAction() {
            super(ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME).getString("select.note.delete"));
            putValue("lab126TestID", "Delete_Action");
        }

        public void actionPerformed(ActionEvent arg0) {
            // Deletes the card's note from the current book, then closes.
            readerSdk.getAnnotationService().getAnnotationManager().deleteAnnotation(notesCard.getNote(), readerSdk.getCurrentBook());
            closeDialog();
        }
    }

    private class EditNoteAction extends AbstractAction {
        public EditNoteAction() {
            super(ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME).getString("select.note.edit"));
            putValue("lab126TestID", "Edit_Action");
        }

        public void actionPerformed(ActionEvent e) {
            BookNavigator navigator = readerSdk.getNavigator();
            // The editor takes the navigator's current selection and context along with the note,
            // and is posted before this dialog closes.
            NoteEditorDialog noteEditorDialog = new NoteEditorDialog(readerSdk, navigator.getSelectionStart(), navigator.getSelectionEnd(), notesCard.getNote(), navigator.getSelectionContext());
            noteEditorDialog.postDialog();
            closeDialog();
        }
    }

    private class ShareNoteButtonAction extends AbstractAction {
        private ShareNoteAction shareAction;

        public ShareNoteButtonAction() {
            super(ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.NotesCardResources").getString("select.note.share"));
            // Wraps a ShareNoteAction made with the same label; the enabled state below is taken
            // from it.
            shareAction = new ShareNoteAction(readerSdk, ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.NotesCardResources").getString("select.note.share"));
            putValue("lab126TestID", "Share_Action");
        }

        public void actionPerformed(ActionEvent e) {
            // Shares first, then closes the dialog.
            this.shareAction.actionPerformed(e);
            closeDialog();
        }

        @Override
        public boolean isEnabled() {
            // The button follows the wrapped share action's enabled state.
            return this.shareAction.isEnabled();
        }
    }
}
