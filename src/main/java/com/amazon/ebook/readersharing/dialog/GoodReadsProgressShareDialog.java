/*
 * Builds the progress-sharing form of the sharing dialog: a vertical content panel with a
 * reading-progress panel, a fixed-size note area and the panels from createPanelB, createPanelC
 * and createPanelD. The progress and note builders each add their height to the inherited
 * contentHeight. The note area gets a focus listener that closes this dialog and opens a new one
 * while the shared model has no shared id. The second dialog sees the id, focuses the note area on
 * the event thread and puts the caret at the end. updateView refreshes the title, status text and
 * share button from the model, and the reading-state hooks publish to or clear the reader's
 * selection dialog.
 */
package com.amazon.ebook.readersharing.dialog;

import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.selection.SelectionReadingStreamsPublisherState;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.readersharing.service.ReaderSharingUtil;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.serviceimpl.ShareActionHandler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.booklet.Booklet;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * A sharing dialog that shows the reading progress of the current book together with a note area.
 */
public class GoodReadsProgressShareDialog extends SharingDialog {

    /**
     * Constructor.
     * 
     * @param parent the booklet that the sharing dialog is presented on.
     */
    public GoodReadsProgressShareDialog(Booklet parent, SharingDialogModel model, ShareActionHandler actionHandler, ReaderSDK readerSDK,
            String title, String sharedId, BookMetadata metadata, ShareEntryPointEnum shareEntryPoint) {
        super(parent, parent.getName(), model, actionHandler, readerSDK, title, sharedId, metadata, shareEntryPoint);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.amazon.ebook.readersharing.dialog.SharingDialog#createContentPanel()
     */
    @Override
    protected JPanel createContentPanel() {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        // compute the width available to each section from the sizes in the resource bundle
        int imageWidth = ((Dimension) resources.getObject("share.dialog.asset.profile.dimensions")).width;
        int padding = ((Integer) resources.getObject("share.dialog.global.padding")).intValue();
        // Width left for each section beside the profile image, with three paddings taken off; for
        // example, a dialog width of 600, an image width of 80 and a padding of 10 give 600 - 80 -
        // 30 = 490.
        int maxSectionWidth = dialogWidth - imageWidth - (padding * 3);

        // create the content panel
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        
        // The progress panel gets no width limit, but it still adds its bundle height to
        // contentHeight, so the order of these builder calls decides the order in which heights
        // are summed.
        JPanel progressPanel = createProgressHandlerPanel();
        contentPanel.add(progressPanel);
        
        JScrollPane noteScrollPane = createNoteScrollPane(maxSectionWidth);
        contentPanel.add(noteScrollPane);        
   
        contentPanel.add(createPanelB(maxSectionWidth));
        contentPanel.add(createPanelC(maxSectionWidth));
        contentPanel.add(createPanelD(maxSectionWidth));
        // The share button is enabled as soon as the panel is built, whatever the model says;
        // updateView later sets it from model.isShareEnabled().
        shareButton.setEnabled(true);
        return contentPanel;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.readersharing.dialog.SharingDialog#updateView()
     */
    @Override
    protected void updateView() {
        // The title bar is rebuilt on every view update, not just the text of the status label.
        createTitleBar();
        statusLabel.setText(model.getStatusText());
        shareButton.setEnabled(model.isShareEnabled());
    }

    private JPanel createProgressHandlerPanel() {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        JPanel progressHandler = new ShareDialogProgressHandler(this.readerSdk, this.shareActionHandler, this.bookMetadata);

        // Sets the accessible reading order close button, then progress panel, then note area.
        // This relies on the progress panel's name being set in its constructor and on the note
        // area being named "Note_Text_Area" below.
        AccessibleUtils.addAccessDataEntry(getCloseButton(), "aria-flowto", progressHandler.getName());
        AccessibleUtils.addAccessDataEntry(progressHandler, "aria-flowto", "Note_Text_Area");
        
        int height = FrameworkUtil.isLandscape(readerSdk)
                ? (Integer) resources.getObject("share.dialog.info.height.landscape")
                : (Integer) resources.getObject("share.dialog.info.height.portrait");
        // The height added here comes from the bundle for the current orientation, not from the
        // panel's measured size.
        contentHeight += height;
        
        return progressHandler;
    }
    
    @Override
    protected JScrollPane createNoteScrollPane(int maxSectionWidth) {

        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        // Rows, font and scroll height are each chosen by orientation, so a landscape dialog and a
        // portrait dialog size the note area differently.
        int rows = FrameworkUtil.isLandscape(readerSdk) ? (Integer) resources
                .getObject("share.dialog.note.area.rows.landscape") : (Integer) resources
                .getObject("share.dialog.note.area.rows.portrait");
        int cols = ((Integer) resources.getObject("share.dialog.note.area.columns")).intValue();
        noteTextArea = new JTextArea(rows, cols);
        noteTextArea.setName("Note_Text_Area");
        noteTextArea.setEditable(true);
        // With word wrapping on and the horizontal scroll bar off below, long notes wrap to the
        // fixed width and only scroll vertically.
        noteTextArea.setLineWrap(true);
        noteTextArea.setWrapStyleWord(true);
        Font font = FrameworkUtil.isLandscape(readerSdk) ? (Font) resources
                .getObject("share.dialog.note.font.landscape") : (Font) resources
                .getObject("share.dialog.note.font.portrait");
        noteTextArea.setFont(font);
        noteTextArea.setBorder(new EmptyBorder(0, 0, 0, 0));
        
        // Automatic text orientation is turned on only when the reader reports bidi display
        // support.
        if (ReaderUtils.isBidiDisplaySupported()) {
            KindleSwingBidiUtilities.enableAutoOrientation(noteTextArea, true);
        }

        // Set the note field to the notefield in model
        if (!ReaderSharingUtil.a((model.getNoteField()))) {
            noteTextArea.setText((model.getNoteField()).getText());
        }
        
        // Listen for focus on the note area
        noteTextArea.addFocusListener(new GrokShareProgressNoteAreaFousListener(booklet, model, shareActionHandler, language, this, bookMetadata, entryPoint));
        
        // Listen for changes to the message text
        MessageKeyListener listener = new MessageKeyListener();
        // Every edit to the note text goes to this document listener.
        noteTextArea.getDocument().addDocumentListener(listener);
        
        JScrollPane scrollPane = new JScrollPane(noteTextArea);
        scrollPane.setName("Note_Scroll_Pane");
        
        scrollPane.setBorder((LineBorder) resources.getObject("share.dialog.note.scroll.border"));
        scrollPane.setBorder((LineBorder) resources.getObject("share.dialog.note.scroll.border"));
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        
        // Setup acessibility features for note
        AccessibleUtils.addAccessDataEntry(scrollPane, "accessible", Boolean.FALSE);
        
        int scrollPanelHeight = FrameworkUtil.isLandscape(readerSdk) ? (Integer) resources.getObject("share.dialog.note.scroll.height.landscape")
                : (Integer) resources.getObject("share.dialog.note.scroll.height.portrait");
        // Preferred, minimum and maximum sizes are all the same, so the vertical BoxLayout can
        // neither stretch nor shrink the note area.
        scrollPane.setPreferredSize(new Dimension(maxSectionWidth, scrollPanelHeight));
        scrollPane.setMinimumSize(new Dimension(maxSectionWidth, scrollPanelHeight));
        scrollPane.setMaximumSize(new Dimension(maxSectionWidth, scrollPanelHeight));
        contentHeight += scrollPanelHeight;

        // A shared id is present only in the dialog reopened by the focus listener. The focus
        // request is queued with invokeLater so it runs after the current event-thread work, and
        // the caret moves to the end only when StringUtil.vI accepts the text.
        if (model.getSharedId() != null) {
            // Focus the note area later on the event thread and move the caret to the end of its text.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    noteTextArea.requestFocusInWindow();
                    if (StringUtil.vI(noteTextArea.getText())) {
                        noteTextArea.setCaretPosition(noteTextArea.getText().length());
                    }
                }
            });
        }
        
        return scrollPane;
    }
    
    
    /**
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.readersharing.dialog.SharingDialog#updateReadingState()
     */
    @Override
    protected void updateReadingState() {
        SelectionReadingStreamsPublisherState selectionReadingStreamsPublisherState = null;
        // The state is dFB only when the selection field or its text is null; otherwise null is
        // published.
        if (this.model.getSelectionField() == null || this.model.getSelectionField().getText() == null) {
            selectionReadingStreamsPublisherState = SelectionReadingStreamsPublisherState.dFB;
        }
        this.readerSdk.getReaderUI().getSelectionDialog().RJ().publishShareDialog(selectionReadingStreamsPublisherState);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.readersharing.dialog.SharingDialog#stopReadingState()
     */
    @Override
    protected void stopReadingState() {

        // The selection dialog's share state is cleared only while this dialog is still showing.
        if (this.isShowing()) {
            this.readerSdk.getReaderUI().getSelectionDialog().RJ().clearShareDialog();
        }
    }

}
