/*
 * Lets the reader add a comment to a reported error in the current selection, then sends it as a
 * JSON message and shows a thank-you screen. The constructor unpacks title, supportive text and
 * error type from dialogInfo, and initUI sets the bounds before composeDialog builds the back
 * button, the command bar and then the content, whose height subtracts the command bar's size. The
 * comment area shows originalComment as a gray placeholder that the focus handlers clear and
 * restore, while CommentListener toggles submitButton and trims text over the byte limit.
 * Submitting posts the message through OdotService and hands this same dialog to
 * ThankYouViewComposer.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.KDialog;
import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.ui.DialogUtils;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.odot.InvalidOdotMessageException;
import com.amazon.kindle.restricted.webservices.odot.OdotService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.json.simple.JSONObject;

/**
 * Also serves as the focus listener of its own comment area, swapping the placeholder in and out.
 */
public class FeedbackViewComposer extends KDialog implements FocusListener {
    private static final Log LOG = Log.vd(FeedbackViewComposer.class.getSimpleName());

    private static final String CORRECTIONS_TEXT_NAME = "corrections-text";
    private static final  String    CANCEL_ACTION = "CancelAction";
    private static final String     SUBMIT_ACTION = "SubmitAction";

    private static final String FORMAT_VERSION_KEY = "format_version";
    private static final String FORMAT_VERSION = "1.1";
    private static final String ASIN = "asin";
    private static final String CONTENT_GUID_KEY = "content_guid";

    private static final String START_POSITION_KEY = "start_position";
    private static final String END_POSITION_KEY = "end_position";

    private static final String USER_COMMENT_KEY = "user_comment";
    private static final String ERROR_TYPE_KEY = "error_type";
    private static final String SCROLL_BAR_NAME = "ScrollBar";
    private static final String KEY_WINDOWID = "FeedBackView";
    private static final String SUBMISSION_OVERLAY = "Overlays.Corrections.Submission";
    /**
     * The limit counts bytes from String.getBytes in the platform default charset, not characters,
     * so a multi-byte character uses up more than one unit.
     */
    private static final int MAX_COMMENT_BYTES = 300;

    private final ReaderSDK readerSdk;
    private final CorrectionsDialog correctionsDialog;

    // UI basics
    //
    private JTextArea commentArea;
    private JPanel contentPanel;

    private JLabel selectedTextLabel;
    private JLabel supportiveTextLabel;
    private JButton submitButton;
    /**
     * Placeholder text; comparing the trimmed comment against it tells whether the user has typed
     * anything of their own.
     */
    private String originalComment;
    private String title;
    private String selectedText;
    private String errorType;
    private JScrollPane scrollPane;
    private JPanel labelPanel;
    protected JButton backButton;
    /**
     * Chooses between the image label and the formatted selected-text label, and picks the comment
     * border.
     */
    private ErrorTab errorTab = ErrorTab.TEXT; // image or text panel error
    private CommentListener commentListener;
    /**
     * Initial state of the submit button, and the state it falls back to whenever the comment
     * becomes empty.
     */
    private boolean submitEnabled = false;

    /**
     * dialogInfo needs at least three entries: the title, the supportive text shown beside the
     * selection label, and the error type sent with the feedback.
     */
    FeedbackViewComposer(final CorrectionsDialog correctionsDialog, final ReaderSDK readerSdk, final String[] dialogInfo,
                         final String originalComment, final ErrorTab errorTab, final boolean submitEnabled) {
        super(((BookletContext)readerSdk.IQ()).getName());

        this.correctionsDialog = correctionsDialog;
        this.readerSdk = readerSdk;
        this.originalComment = originalComment;
        this.title = dialogInfo[0];
        this.selectedText = dialogInfo[1];
        this.errorType = dialogInfo[2];
        this.errorTab = errorTab;
        this.submitEnabled = submitEnabled;

        initUI();
    }

    private void initUI() {
        setTitleBarEnabled(true);

        this.setTitle(title);
        setModality("dismissible");
        // Bounds are set before composeDialog because the layout code reads getDialogBounds() for
        // widths and heights.
        setDialogBounds(getLayoutBounds());
        composeDialog();
    }

    /**
     * Builds the command bar, the back button and the content of this dialog.
     */
    public void composeDialog() {
        final ResourceBundle bundle = CorrectionsDialog.getBundle();

        this.setCommandBarPosition(2);
        ensureBackButton();
        this.setKeyboardType("abc");
        initCommandBar(bundle);
        initContent(bundle);
    }

    public String getWindowId() {
        return KEY_WINDOWID;
    }

    /**
     * Reads from the start of the navigator's first selected element to the end of its last, the
     * same two positions submitFeedback sends, and trims the result.
     */
    private String getSelectedText(final ResourceBundle bundle) {
        final BookNavigator bookNavigator = readerSdk.mG();
        final Element startElem = bookNavigator.awb();
        final Element endElem = bookNavigator.awc();

        final Position startPos = startElem.ms();
        final Position endPos = endElem.mp();

        final String finalText = readerSdk.mI().o(startPos, endPos).trim();

        if (StringUtils.qR(finalText)) {
            return "";
        }

        return finalText;
    }

    private void initContent(final ResourceBundle bundle) {
        contentPanel = new JPanel();

        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

        //
        // Init labelPanel and add contents to it.
        //

        final FlowLayout layoutManager = new FlowLayout(FlowLayout.LEFT);
        labelPanel = new JPanel(layoutManager);
        selectedTextLabel = new JLabel();

        selectedTextLabel.setFont((Font)bundle.getObject("feedbackView.selectedText.label.font"));
        labelPanel.add(selectedTextLabel);

        supportiveTextLabel = new JLabel(selectedText);
        supportiveTextLabel.setFont((Font)bundle.getObject("feedbackView.supportiveText.label.font"));
        labelPanel.add(supportiveTextLabel);

        labelPanel.setBorder((Border)bundle.getObject("feedbackView.labelpanel.emptyborder"));

        layoutManager.setVgap((Integer) bundle.getObject("confirmationBox.labelpanel.layout.hgap"));
        layoutManager.setHgap((Integer) bundle.getObject("confirmationBox.labelpanel.layout.vgap"));

        // The width must be set here because formatSelectedText computes its available space from
        // labelPanel.getWidth(); without it the width would still be zero.
        labelPanel.setSize(getDialogBounds().width, labelPanel.getPreferredSize().height);

        final String formatErrorStr;

        if (errorTab == ErrorTab.IMAGE) {
            formatErrorStr = bundle.getString("feedbackView.selectedImage.label");
        }
        else {
            formatErrorStr = formatSelectedText(getSelectedText(bundle), bundle);
        }

        // finally set the text
        selectedTextLabel.setText(formatErrorStr);
        contentPanel.add(labelPanel);

        // initialize new comment area
        commentArea = new JTextArea();

        if (ReaderUtils.aDK()) {
            KindleSwingBidiUtilities.enableAutoOrientation(commentArea, true);
        }

        commentArea.setName(CORRECTIONS_TEXT_NAME);
        commentArea.setEditable(true);
        commentArea.setFocusable(true);
        commentArea.setLineWrap(true);
        commentArea.setWrapStyleWord(true);
        commentArea.setFont((Font)bundle.getObject("feedbackView.commentbox.font"));
        // The placeholder is shown in light gray with the caret at the start; focusGained replaces
        // it with an empty black-text area.
        commentArea.setText(originalComment);
        commentArea.setCaretPosition(0);
        commentArea.setForeground(KindleColor.lightGray);

        commentArea.addFocusListener(this);

        // The listener is attached after setText, so loading the placeholder does not fire
        // updateSubmitState.
        commentListener = new CommentListener(submitEnabled);
        commentArea.getDocument().addDocumentListener(commentListener);

        // A different border is used when no quoted text is shown, that is for images or when
        // formatSelectedText fell back to the default label.
        if (errorTab == ErrorTab.IMAGE || StringUtil.eq(formatErrorStr, bundle.getString("feedbackView.selectedText.label"))) {
            commentArea.setBorder((Border)bundle.getObject("feedbackView.textfield.emptyborder"));
        }
        else {
            commentArea.setBorder((Border)bundle.getObject("feedbackView.textfield.emptyborder.default"));
        }

        scrollPane = new JScrollPane(commentArea);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        final Dimension size = getTextBoxSize(bundle);

        scrollPane.setPreferredSize(size);

        scrollPane.setName(SCROLL_BAR_NAME);
        scrollPane.setBorder((Border)bundle.getObject("feedbackView.textfield.matteborder"));
        contentPanel.add(scrollPane);

        final FlowLayout dialogLayout = new FlowLayout(FlowLayout.LEFT);
        final int horizontalGap = (Integer)bundle.getObject("dialog.labelpanel.feedbackMayBeShared.hgap");
        final int verticalGap = (Integer)bundle.getObject("dialog.labelpanel.feedbackMayBeShared.vgap");

        dialogLayout.setHgap(horizontalGap);
        dialogLayout.setVgap(verticalGap);

        // This local panel shadows the field; the field still refers to the panel holding the
        // selection labels.
        final JPanel labelPanel = new JPanel(dialogLayout);

        labelPanel.setBorder((Border)bundle.getObject("dialog.labelpanel.feedbackMayBeShared.border"));

        final String key = "dialog.labelpanel.feedbackMayBeShared.message";
        final String labelText = bundle.getString(key);
        final Font labelFont = (Font)bundle.getObject("feedbackView.supportiveText.label.font");
        final FontMetrics fontMetrics = contentPanel.getFontMetrics(labelFont);
        // For example, a 600 pixel wide dialog with a gap of 10 leaves 580 pixels.
        final int availableWidth = (getDialogBounds().width) - (verticalGap * 2); // leave the gap on both sides


        // Each string returned becomes its own label, added in order to the flow-layout panel.
        List<String> labelList = StringUtil.d(fontMetrics, labelText, availableWidth, Integer.MAX_VALUE);

        for (final String label: labelList) {
            JLabel jLabel = new JLabel(label);

            jLabel.setFont(labelFont);
            labelPanel.add(jLabel);
        }

        labelPanel.setSize(getDialogBounds().width,  labelPanel.getPreferredSize().height);
        contentPanel.add(labelPanel);

        final int dialogWidth = getDialogBounds().width;
        // The content gets what remains of the dialog height; for example 800 minus a 60 pixel
        // title panel minus a 100 pixel command bar leaves 640.
        final int dialogHeight = getDialogBounds().height -  this.titlePanel.getPreferredSize().height -
                getCommandBar().getMaximumSize().height;
        final Dimension preferredSize =  new Dimension(dialogWidth, dialogHeight);
        contentPanel.setPreferredSize(preferredSize);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
    }

    /**
     * Keeps the submit button state in line with the comment and limits the comment length.
     */
    private class  CommentListener implements DocumentListener {
        /**
         * Submit state restored when the trimmed comment is empty.
         */
        private final boolean submitEnabled;

        private CommentListener(final boolean enableSubmit) {
            submitEnabled = enableSubmit;
        }

        @Override
        public void changedUpdate(final DocumentEvent event) {
            // Callback does not actually deal with attributes/style
        }

        @Override
        public void insertUpdate(final DocumentEvent event) {
            this.updateSubmitState(event);
        }

        @Override
        public void removeUpdate(final DocumentEvent event) {
            this.updateSubmitState(event);
        }

        /**
         * Any non-blank comment enables submit; a blank one restores the state the dialog was
         * opened with.
         */
        private void updateSubmitState(final DocumentEvent event) {
            if (StringUtils.qR(commentArea.getText().trim())) {
                // empty comment falls back to the initial state
                submitButton.setEnabled(submitEnabled);
            }
            else {
                submitButton.setEnabled(true);
            }

            // Truncation is deferred because a Swing document cannot be changed from inside its
            // own listener notification. The setText below fires this listener again, but by then
            // the text fits, so no further trimming occurs.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    final String text = commentArea.getText();
                    if (text.getBytes().length > MAX_COMMENT_BYTES) {
                        // drop characters until the text fits the byte limit
                        int end = Math.min(text.length(), MAX_COMMENT_BYTES);
                        while (text.substring(0, end).getBytes().length > MAX_COMMENT_BYTES) {
                            end--;
                        }
                        commentArea.setText(text.substring(0, end));
                        // The caret moves to the end so typing continues after the kept text.
                        commentArea.setCaretPosition(commentArea.getText().length());
                    }
                }
            });
        }
    }

    /**
     * Formats the selected text for the label of the feedback view.
     * If the text fits on one line, it is shown with the single line format.
     * If it needs more lines, the first line is shown with an ellipsis.
     * If there is no text, the default label is used.
     *
     * @param text the selected text
     * @param bundle the resource bundle
     * @return the label text
     */
    private String formatSelectedText(final String text, final ResourceBundle bundle) {
        final Font font = (Font)bundle.getObject("feedbackView.selectedText.label.font");

        // width left for the text beside the supportive label, the border, the quotes and the ellipsis
        final int stringWidth = labelPanel.getWidth()
                - supportiveTextLabel.getPreferredSize().width
                - ((EmptyBorder)labelPanel.getBorder()).getBorderInsets().left
                - ((EmptyBorder) labelPanel.getBorder()).getBorderInsets().right
                - labelPanel.getFontMetrics(font).stringWidth("\"" + "\"" + StringUtil.biO())
                - (Integer)bundle.getObject("feedbackView.selectedText.label.safeOffset");

        final FontMetrics  fontMetrics = labelPanel.getFontMetrics(font);
        // The number of entries returned decides the format: none, exactly one, or more than one.
        final List list = StringUtil.d(fontMetrics, text, stringWidth, Integer.MAX_VALUE);
        final String           labelStr;
        final boolean debut;
        if (list.size() > 1) {
            // Only the first entry is shown, followed by the ellipsis from StringUtil.biO().
            final String wysText = (String)list.get(0);
            labelStr = MessageFormat.format(bundle.getString("feedbackView.selectedText.stringformatEllipses"), wysText, StringUtil.biO());
            debut = true;
        }
        else if (list.size() == 0) {
            // initContent compares the result against this same string to choose the comment
            // border.
            labelStr = bundle.getString("feedbackView.selectedText.label");
            debut = false; // not showing any text
        }
        else {
            labelStr = MessageFormat.format(bundle.getString("feedbackView.selectedText.stringformat"), text);
            debut = true;
        }

        // Automatic text direction is switched on only when selected text is actually shown in the
        // label.
        if (debut && ReaderUtils.aDK()) {
            KindleSwingBidiUtilities.enableAutoOrientation(selectedTextLabel, true);
        }

        return labelStr;
    }

    /**
     * Adds a back button to the title panel, once.
     */
    protected void ensureBackButton() {
        // The null check keeps repeated composeDialog calls from adding a second back button.
        if (this.backButton == null){
            backButton = createBackButton();
            this.titlePanel.add(backButton, BorderLayout.WEST);
        }
    }

    protected JButton createBackButton() {
        final JButton localbackButton = DialogUtils.j(new AbstractAction() {
            {putValue("lab126TestID", "Back_Action");}

            @Override
            public void actionPerformed(final ActionEvent event) {
                // Hides or closes this dialog depending on isHideable, then opens a new
                // CorrectionsDialog for the same errorTab.
                if (FeedbackViewComposer.this.isHideable) {
                    FeedbackViewComposer.this.hideDialog();
                }
                else {
                    FeedbackViewComposer.this.closeDialog();
                }

                // Create CorrectionsDialog
                new CorrectionsDialog(readerSdk, errorTab).postDialog();
            }
        });

        final ResourceBundle bundle = CorrectionsDialog.getBundle();

        localbackButton.setSize((Dimension)bundle.getObject("feedbackView.backbutton.size"));
        localbackButton.setBorder((Border)bundle.getObject("feedbackView.backbutton.border"));

        return localbackButton;
    }

    protected Border getTitlePanelBorder() {
        final ResourceBundle bundle = CorrectionsDialog.getBundle();
        return (Border)bundle.getObject("feedbackView.title.border");
    }

    /**
     * Portrait bounds when FrameworkUtil.ag(readerSdk) is true, landscape otherwise;
     * ThankYouViewComposer also uses this to size the rebuilt dialog.
     */
    public Rectangle getLayoutBounds() {
        final ResourceBundle bundle = CorrectionsDialog.getBundle();

        if (FrameworkUtil.ag(readerSdk)) {
            return (Rectangle)bundle.getObject("dialog.bounds.portrait");
        }

        return (Rectangle)bundle.getObject("dialog.bounds.landscape");
    }

    /**
     * Lays out the title label and the close button in the title panel.
     */
    @Override
    protected void createTitle() {
        // The superclass setup runs first, then the label goes in the centre and the close icon on
        // the east, leaving the west side for the back button.
        super.createTitle();

        final ResourceBundle bundle = CorrectionsDialog.getBundle();

        this.titleLabel.setFont((Font)bundle.getObject("dialog.title.font"));
        this.titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.titlePanel.add(this.titleLabel, BorderLayout.CENTER);

        this.titlePanel.add(getCloseIconButton(), BorderLayout.EAST);
        this.titlePanel.setPreferredSize(new Dimension(getDialogBounds().width, (Integer)bundle.getObject("feedbackView.title.size.height")));
    }

    private Dimension getTextBoxSize(final ResourceBundle bundle) {
        // Uses the same orientation check as getLayoutBounds, so the text box matches the dialog
        // bounds.
        if (FrameworkUtil.ag(readerSdk)) {
            return (Dimension)bundle.getObject("feedbackView.textbox.portrait");
        }

        return (Dimension)bundle.getObject("feedbackView.textbox.landscape");
    }

    private void initCommandBar(final ResourceBundle bundle) {
        final CommandBar commandBar = getCommandBar();

        commandBar.setButtonLayout(5);
        commandBar.setUseTopSeparator(false);

        commandBar.setButtonBorder((Border)bundle.getObject("commandbar.button.border"));

        if (FrameworkUtil.ag(readerSdk)) {
            commandBar.setPreferredSize(new Dimension(getDialogBounds().width,
                    (Integer)bundle.getObject("feedbackView.commandbar.height.portrait")));
        }
        else {
            commandBar.setPreferredSize(new Dimension(getDialogBounds().width,
                    (Integer)bundle.getObject("feedbackView.commandbar.height.landscape")));
        }

        commandBar.setBorder((Border)bundle.getObject("feedbackView.commandbar.border"));

        commandBar.setButtonPreferredSize((Dimension)bundle.getObject("feedbackView.commandbar.submitButton.size"));
        // The button starts in the submitEnabled state; CommentListener changes it as the comment
        // is edited.
        submitButton = commandBar.add(new SubmitAction(bundle.getString("dialog.commandbar.submit")));
        submitButton.setEnabled(submitEnabled);
        submitButton.setFont((Font)bundle.getObject("feedbackView.commentbox.font"));
    }

    private String getCommentText() {
        // Returns "" while the area still holds the placeholder, so the placeholder is never sent
        // as the user's comment.
        return originalComment.equals(commentArea.getText().trim()) ? "" : commentArea.getText().trim();
    }

    private String getErrorType() {
        return errorType;
    }

    /**
     * Builds {"corrections": {...}} with the format version, the book's ASIN and GUID, the start
     * and end positions of the current selection, the comment and the error type.
     */
    private void submitFeedback() {
        final Book book = readerSdk.mI();
        final BookNavigator bookNavigator = readerSdk.mG();

        final JSONObject jsonObj = new JSONObject();
        jsonObj.put(FORMAT_VERSION_KEY, FORMAT_VERSION);
        jsonObj.put(ASIN, book.mr().getASIN());
        jsonObj.put(CONTENT_GUID_KEY, book.mr().getGUID());
        jsonObj.put(START_POSITION_KEY, bookNavigator.awb().ms().rb());
        jsonObj.put(END_POSITION_KEY, bookNavigator.awc().mp().rb());
        jsonObj.put(USER_COMMENT_KEY, getCommentText());
        jsonObj.put(ERROR_TYPE_KEY, getErrorType());

        // wrap with a corrections key
        final JSONObject correctionsObj = new JSONObject();
        correctionsObj.put("corrections", jsonObj);

        sendOdotMessage(SUBMISSION_OVERLAY, correctionsObj);
    }

    private void sendOdotMessage(final String event, final JSONObject jsonObj) {
        // get odot service
        final OdotService odotService = (OdotService) Framework.getService(OdotService.class);
        try {
            // The JSON string is encoded with the platform default charset before sending.
            odotService.a(event, jsonObj.toJSONString().getBytes(), null);

        }
        catch (InvalidOdotMessageException e) {
            // the message is dropped
        }
    }

    private void showThankYou() {
        // The thank-you view reuses this dialog instead of opening a new window.
        final ThankYouViewComposer thankYou = new ThankYouViewComposer(this, readerSdk);
        thankYou.show();
    }

    private class SubmitAction extends AbstractAction {
        private SubmitAction(final String text) {
            super(text);
            putValue("lab126TestID", SUBMIT_ACTION);
        }

        @Override
        public void actionPerformed(final ActionEvent event) {
            // The listener is removed before showThankYou clears the content pane, so later text
            // changes no longer update the submit button.
            submitFeedback();

            commentArea.getDocument().removeDocumentListener(commentListener);

            showThankYou();

            correctionsDialog.acd().abY();
        }
    }

    @Override
    public void focusGained(final FocusEvent event) {
        // Clearing the placeholder fires removeUpdate, which sets submit back to its initial
        // state.
        if (originalComment.equals(commentArea.getText().trim())) {
            commentArea.setText("");
            commentArea.setForeground(KindleColor.BLACK);
            commentArea.setCaretPosition(0);
        } else {
            // move to the end
            commentArea.setCaretPosition(commentArea.getText().length());
        }
    }

    @Override
    public void focusLost(final FocusEvent event) {
        // Only a blank comment is replaced by the placeholder; any typed text stays as it is.
        if (StringUtils.qR(commentArea.getText().trim())) {
            // restore the placeholder comment
            commentArea.setText(originalComment);
            commentArea.setForeground(KindleColor.lightGray);
            commentArea.setCaretPosition(0);
        }
    }
}
