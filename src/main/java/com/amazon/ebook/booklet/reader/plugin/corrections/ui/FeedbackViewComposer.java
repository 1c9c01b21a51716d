/*
 * Shows a dialog where the reader describes a problem with the selected book text or image and
 * sends it as a JSON corrections message through OdotService. The constructor stores the title,
 * supportive text and error type. initUI then sizes the dialog, and setupView adds the back
 * button, a command bar with the submit button, and a content panel holding a selection excerpt
 * and a comment area. The comment area shows originalComment as a light-gray placeholder that the
 * focus handlers clear and restore, while TextChangeListener toggles submit and trims the text to
 * MAX_COMMENT_BYTES. Submitting sends the message and hands this same dialog to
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
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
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
 * View component of the feedback view
 */
public class FeedbackViewComposer
    extends KDialog
    implements FocusListener
{

    private static final Log LOG = Log.uf("FeedbackViewComposer");
    private static final String COMMENT_TEXT_NAME = "corrections-text";
    private static final String CANCEL_ACTION_NAME = "CancelAction";
    private static final String SUBMIT_ACTION_NAME = "SubmitAction";
    private static final String FORMAT_VERSION_KEY = "format_version";
    /**
     * Sent under format_version in every payload built by submitFeedback.
     */
    private static final String FORMAT_VERSION = "1.1";
    private static final String ASIN = "asin";
    private static final String CONTENT_GUID_KEY = "content_guid";
    private static final String START_POSITION_KEY = "start_position";
    private static final String END_POSITION_KEY = "end_position";
    private static final String USER_COMMENT_KEY = "user_comment";
    private static final String ERROR_TYPE_KEY = "error_type";
    private static final String SCROLL_BAR_NAME = "ScrollBar";
    private static final String KEY_WINDOWID = "FeedBackView";
    private static final String SUBMISSION_MESSAGE_TYPE = "Overlays.Corrections.Submission";
    
    /**
     * Upper bound on the comment's length in bytes, as counted by String.getBytes in the platform
     * default encoding; longer text is cut back on the event thread after each edit.
     */
    private static final int MAX_COMMENT_BYTES = 300;


    /**
     * Decides between the fixed image label and a text excerpt in buildContent, and is passed on
     * when the back button reopens CorrectionsDialog.
     */
    private ErrorTab errorTab = ErrorTab.TEXT;
    /**
     * Initial enabled state of the submit button, and the state it returns to whenever the comment
     * counts as empty.
     */
    private boolean submitEnabled = false;

    private final ReaderSDK readerSdk;
    private final CorrectionsDialog dialog;
    protected JButton backButton;

    private JPanel contentPanel;

    // Components for the information label
    private JPanel labelPanel;
    private JLabel selectedTextLabel;
    private JLabel supportiveTextLabel;
    private String supportiveText;
    private String errorType;
    private String title;
    private JTextArea commentArea;
    /**
     * Placeholder shown in the comment area; it is compared with the trimmed text in several
     * places, so it must not be null, and a comment equal to it is submitted as an empty string.
     */
    private String originalComment;
    private JScrollPane scrollPane;
    private TextChangeListener textListener;

    private JButton submitButton;

    /**
     * Create the view window
     */
    FeedbackViewComposer( CorrectionsDialog dialog,
                          ReaderSDK readerSdk,
                          String[] settings,
                          String originalComment,
                          ErrorTab errorTab,
                          boolean submitEnabled){
        // The reader UI must be a BookletContext, since its name is passed to the dialog.
        super(((BookletContext)readerSdk.getReaderUI()).getName());
        this.dialog = dialog;
        this.readerSdk = readerSdk;
        this.originalComment = originalComment;
        // settings must hold at least three entries, in this order: title, supportive text and
        // error type.
        this.title = settings[0];
        this.supportiveText = settings[1];
        this.errorType = settings[2];
        this.errorTab = errorTab;
        this.submitEnabled = submitEnabled;
        initUI();
    }

    /**
     * Initialize UI component
     */
    private void initUI(){
        setTitleBarEnabled(true);
        setTitle(title);
        setModality("dismissible");
        // Bounds are set before setupView because buildContent and setupCommandBar size their
        // panels from getDialogBounds().
        setDialogBounds(getDialogBoundsForScreen());
        setupView();
    }

    /**
     * Sets up the view.
     */
    public void setupView()
    {
        ResourceBundle resBundle = CorrectionsDialog.getBundle();
        setCommandBarPosition(2);
        // The back button and the command bar must exist before buildContent, which subtracts the
        // title panel and command bar heights from the dialog height; setupCommandBar also creates
        // submitButton, which TextChangeListener later toggles.
        ensureBackButton();
        setKeyboardType("abc");
        setupCommandBar(resBundle);
        buildContent(resBundle);
    }
    
    public String getWindowId()
    {
        return KEY_WINDOWID;
    }

    /**
     * Reads the words between the position from mv() of the selection start element and the
     * position from ms() of the selection end element, then trims them; when StringUtils.pU
     * accepts the result, an empty string is returned. submitFeedback stores these same two
     * positions.
     */
    private String getSelectedText(ResourceBundle resBundle){
        String selection = null;

        // Retrieve the selection info.
        BookNavigator bn = readerSdk.getBookNavigator();

        Element start = bn.getSelectionStart();
        Element end = bn.getSelectionEnd();

        Position startPos = start.mv();
        Position endPos = end.ms();

        Book book = readerSdk.getCurrentBook();

        selection = book.getWords(startPos, endPos).trim();
        if( StringUtils.pU(selection) ){
            selection = "";
        }
        return selection;
    }

    /**
     * Add the scroll bar information to the panel and add to display
     */
    private void buildContent(ResourceBundle resBundle){
        contentPanel = new JPanel(new BorderLayout());

        // Build the information panel, which is:
        // "Selected text excerpt:" "highlighted text"
        FlowLayout initLayout = new FlowLayout(FlowLayout.LEFT);
        labelPanel = new JPanel(initLayout);
        selectedTextLabel = new JLabel();
        selectedTextLabel.setFont((Font)resBundle.getObject("feedbackView.selectedText.label.font"));
        labelPanel.add(selectedTextLabel);
        supportiveTextLabel = new JLabel(this.supportiveText);
        supportiveTextLabel.setFont((Font)resBundle.getObject("feedbackView.supportiveText.label.font"));
        labelPanel.add(supportiveTextLabel);
        labelPanel.setBorder((Border)resBundle.getObject("feedbackView.labelpanel.emptyborder"));
        initLayout.setVgap( (Integer)resBundle.getObject("confirmationBox.labelpanel.layout.hgap") );
        initLayout.setHgap( (Integer)resBundle.getObject("confirmationBox.labelpanel.layout.vgap") );
        // The label panel gets the full dialog width here because formatSelectedText reads
        // labelPanel.getWidth() to decide how much of the selection fits; without this call the
        // width would still be zero.
        labelPanel.setSize(getDialogBounds().width, labelPanel.getPreferredSize().height);
        String selectedText;
        // Image errors show a fixed label; text errors show the selection excerpt fitted to the
        // remaining width.
        if ( errorTab == ErrorTab.IMAGE )
        {
            selectedText = resBundle.getString("feedbackView.selectedImage.label");
        } else {
            selectedText = formatSelectedText(getSelectedText(resBundle), resBundle);
        }
        selectedTextLabel.setText(
            selectedText
        );
        contentPanel.add(labelPanel, BorderLayout.NORTH);
        
        // Build the scrollable comment area
        commentArea = new JTextArea();
        
        if ( ReaderUtils.isBidiDisplaySupported() )
        {
            
            KindleSwingBidiUtilities.enableAutoOrientation(commentArea, true);
        }
        
        commentArea.setName(COMMENT_TEXT_NAME);
        commentArea.setEditable(true);
        commentArea.setFocusable(true);
        commentArea.setLineWrap(true);
        commentArea.setWrapStyleWord(true);
        commentArea.setFont( (Font)resBundle.getObject("feedbackView.commentbox.font") );
        // The placeholder is set before the document listener is attached, so it does not count as
        // an edit and the submit button keeps its initial state.
        commentArea.setText(originalComment);
        commentArea.setCaretPosition(0);
        commentArea.setForeground(KindleColor.lightGray);
        commentArea.addFocusListener(this);
        textListener = new TextChangeListener( submitEnabled );
        commentArea.getDocument().addDocumentListener(textListener);
        // The default text-field border is used only for a text error whose excerpt is not the
        // fallback label that formatSelectedText returns when wrapping gives no segments; images
        // and the fallback get the other border.
        if (this.errorTab != ErrorTab.IMAGE && !StringUtil.equalsNullSafe(selectedText, resBundle.getString("feedbackView.selectedText.label") )) {
            commentArea.setBorder((Border)resBundle.getObject("feedbackView.textfield.emptyborder.default"));
        } else {
            commentArea.setBorder((Border)resBundle.getObject("feedbackView.textfield.emptyborder"));
        }

        scrollPane = new JScrollPane(commentArea);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        Dimension scrollSize = getTextBoxSize(resBundle);
        scrollPane.setPreferredSize(scrollSize);
        scrollPane.setName(SCROLL_BAR_NAME);
        scrollPane.setBorder((Border)resBundle.getObject("feedbackView.textfield.matteborder"));
        contentPanel.add(scrollPane, BorderLayout.CENTER);

        // Set content panel
        int panelWidth = getDialogBounds().width;
        // The content takes whatever dialog height remains after the title panel's preferred
        // height and the command bar's maximum height. For example, bounds 600 high with a 60-high
        // title and a 90-high command bar leave 450.
        int panelHeight = getDialogBounds().height
                          - titlePanel.getPreferredSize().height
                          - getCommandBar().getMaximumSize().height;

        Dimension contentSize = new Dimension(panelWidth, panelHeight);
        contentPanel.setPreferredSize(contentSize);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
    }

    /**
     * Listener for a changes to the text area
     */
    private class TextChangeListener implements DocumentListener
    {
        /**
         * When true, submit stays enabled even while the comment is empty or still equals the
         * placeholder.
         */
        private final boolean submitEnabledWhenEmpty;

        private TextChangeListener(boolean submitEnabledWhenEmpty )
        {
            this.submitEnabledWhenEmpty = submitEnabledWhenEmpty;
        }

        /*
         * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
         */
        @Override
        public void changedUpdate(DocumentEvent e)
        {
        }

        /*
         * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
         */
        @Override
        public void insertUpdate(DocumentEvent e)
        {
            updateSubmitState(e);
        }

        /*
         * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
         */
        @Override
        public void removeUpdate(DocumentEvent e)
        {
            updateSubmitState(e);
        }

        /**
         * Runs after every insert or removal, so the enabled state always follows the current
         * text; typing and then deleting everything returns the button to submitEnabledWhenEmpty.
         */
        private void updateSubmitState(DocumentEvent e)
        {
            // An empty or whitespace-only comment, or the placeholder text, counts as empty here.
            if ( StringUtils.pU(commentArea.getText().trim())
                 || originalComment.equals(commentArea.getText().trim()) )
            {
                // Empty comment: submit only if allowed without a comment
                submitButton.setEnabled(submitEnabledWhenEmpty);

            } else {
                // Non-empty comment: submit is always allowed
                submitButton.setEnabled(true);

            }
            // The trimming is deferred because a Swing document may not be changed from inside its
            // own listener notification. Its setText fires further remove and insert events, which
            // run this method again; by then the text fits, so nothing more is cut.
            SwingUtilities.invokeLater(new Runnable(){
                @Override
                public void run()
                {
                    // Limit the comment to MAX_COMMENT_BYTES bytes
                    if ( commentArea.getText().getBytes().length > MAX_COMMENT_BYTES )
                    {
                        String text = commentArea.getText();
                        // Starts at no more than MAX_COMMENT_BYTES characters and drops one
                        // character at a time until the prefix fits. For example, 200 two-byte
                        // characters (400 bytes) start at end 200 and stop at 150, giving exactly
                        // 300 bytes. The caret then moves to the end of the shortened text.
                        int end = Math.min(text.length(), MAX_COMMENT_BYTES);
                        while ( end > 0 && text.substring(0, end).getBytes().length > MAX_COMMENT_BYTES )
                        {
                            end--;
                        }
                        commentArea.setText(text.substring(0, end));
                        commentArea.setCaretPosition(commentArea.getText().length());
                    }
                }
            });
        }
    }

    /**
     * Format the selected text string to fit the dialog's configuration.
     *
     * @param text
     *            - the text string
     * @param resBundle
     *            - the resource bundle
     *
     * @return - the formatted string.
     */
    private String formatSelectedText(String text, ResourceBundle resBundle) {
        // isBidiText is set only when actual selection text is shown, so auto orientation is never
        // enabled for the fallback label.
        boolean isBidiText = false;
        String result = null;
        // The width left for the excerpt is the panel width minus the supportive label, the left
        // and right insets of the panel border (which must be an EmptyBorder), the width of two
        // quote marks plus an ellipsis, and a safety offset from the bundle.
        Font font = (Font)resBundle.getObject("feedbackView.selectedText.label.font");

        // Check the available text space
        int availableWidth = labelPanel.getWidth()
                - supportiveTextLabel.getPreferredSize().width
                - ((EmptyBorder) labelPanel.getBorder()).getBorderInsets().left
                - ((EmptyBorder) labelPanel.getBorder()).getBorderInsets().right
                - labelPanel.getFontMetrics(font).stringWidth("\"\"" + StringUtil.getEllipsis())
                - ((Integer) resBundle.getObject("feedbackView.selectedText.label.safeOffset")).intValue();

        // Split the string
        List result_segments = StringUtil.wrapText(labelPanel.getFontMetrics(font), text, availableWidth, Integer.MAX_VALUE);

        // With an unlimited height, wrapText returns every line. More than one line means the
        // selection is too wide, so only the first line is shown, followed by an ellipsis; three
        // segments, for example, yield the first one plus an ellipsis. No segments give the
        // fallback label, and exactly one segment shows the whole text.
        if (result_segments.size() > 1) {
            // Pick the first segment with ellipsis.
            isBidiText = true;
            result = (String)result_segments.get(0);
            result = MessageFormat.format(resBundle.getString("feedbackView.selectedText.stringformatEllipses"), new Object[]{result, StringUtil.getEllipsis()});
        } else if (result_segments.size() == 0) {
            result = resBundle.getString("feedbackView.selectedText.label");
        } else {
            isBidiText = true;
            result = MessageFormat.format(resBundle.getString("feedbackView.selectedText.stringformat"), new Object[] { text });
        }
        
        
        if ( isBidiText && ReaderUtils.isBidiDisplaySupported() )
        {
            // Enable auto orientation on the label
            KindleSwingBidiUtilities.enableAutoOrientation(selectedTextLabel, true);
        }
        

        return result;
    }

    /**
     * set up back button
     */
    protected void ensureBackButton()
    {
        // The back button is created and added to the west side of the title panel only once,
        // however often setupView runs.
        if (backButton == null)
        {
            backButton = createBackButton();
            titlePanel.add(backButton, BorderLayout.WEST);
        }
    }

    /*
     * Create a back button in the back panel
     */
    protected JButton createBackButton()
    {

        JButton button = DialogUtils.j( new AbstractAction()
                {
                    {
                        putValue("lab126TestID", "Back_Action");
                    }

                    public void actionPerformed(ActionEvent parm)
                    {
                        // The current dialog is hidden or closed, depending on isHideable, before
                        // a new CorrectionsDialog for the same error tab is posted.
                        if(isHideable)
                          hideDialog();
                        else
                          closeDialog();
                        CorrectionsDialog feedbackDialog = new CorrectionsDialog(readerSdk, errorTab);
                        feedbackDialog.postDialog();
                    }
                } );

        ResourceBundle resBundle = CorrectionsDialog.getBundle();
        button.setSize((Dimension)resBundle.getObject("feedbackView.backbutton.size"));
        button.setBorder((Border)resBundle.getObject("feedbackView.backbutton.border"));

        return button;
    }

    /*
     * Get the border of the title panel.
     */
    protected Border getTitlePanelBorder() {
        ResourceBundle resBundle = CorrectionsDialog.getBundle();
        return (Border) resBundle.getObject("feedbackView.title.border");
    }

    /**
     * @return the bounds of this dialog based on screen orientation.
     */
    public Rectangle getDialogBoundsForScreen() {
        ResourceBundle resBundle = CorrectionsDialog.getBundle();
        // Portrait and landscape bounds come from the bundle; ThankYouViewComposer also calls this
        // when it reuses the dialog.
        if ( FrameworkUtil.isPortrait(readerSdk) ) {
            return (Rectangle) resBundle.getObject("dialog.bounds.portrait");
        } else {
            return (Rectangle) resBundle.getObject("dialog.bounds.landscape");
        }
    }


    /**
     * @see com.amazon.agui.swing.KDialog#createTitle()
     */
    @Override
    protected void createTitle()
    {
        // After the base title is built, the label is left-aligned next to the close icon and the
        // title panel height is fixed from the bundle; buildContent subtracts this preferred
        // height.
        super.createTitle();

        ResourceBundle resBundle = CorrectionsDialog.getBundle();

        titleLabel.setFont((Font)resBundle.getObject("dialog.title.font"));
        titleLabel.setHorizontalAlignment(SwingConstants.LEFT);

        titlePanel.add(titleLabel, BorderLayout.CENTER);
        titlePanel.add(getCloseIconButton(), BorderLayout.EAST);
        titlePanel.setPreferredSize(new Dimension(getDialogBounds().width, (Integer)resBundle.getObject("feedbackView.title.size.height")));
    }

    /**
     * Get the size of the text box size based on the screen orientation.
     */
    private Dimension getTextBoxSize(ResourceBundle resBundle) {
        if ( FrameworkUtil.isPortrait(readerSdk) )
        {
            return (Dimension) resBundle.getObject("feedbackView.textbox.portrait");
        } else {
            return (Dimension) resBundle.getObject("feedbackView.textbox.landscape");
        }
    }

    /**
     * Sets up the command bar.
     */
    private void setupCommandBar(ResourceBundle resBundle) {
        CommandBar commandBar = getCommandBar();
        commandBar.setButtonLayout(5);
        commandBar.setUseTopSeparator(false);
        commandBar.setButtonBorder((Border) resBundle.getObject("commandbar.button.border"));

        // The bar height depends on orientation, while its width always matches the dialog.
        if ( FrameworkUtil.isPortrait(readerSdk) ) {
            commandBar.setPreferredSize(new Dimension(getDialogBounds().width, (Integer) resBundle.getObject("feedbackView.commandbar.height.portrait")));
        } else {
            commandBar.setPreferredSize(new Dimension(getDialogBounds().width, (Integer) resBundle.getObject("feedbackView.commandbar.height.landscape")));
        }

        commandBar.setBorder((Border) resBundle.getObject("feedbackView.commandbar.border"));
        commandBar.setButtonPreferredSize( (Dimension)resBundle.getObject("feedbackView.commandbar.submitButton.size") );
        // The submit button starts in the submitEnabled state; TextChangeListener updates it from
        // then on.
        submitButton = commandBar.add(new SubmitAction(resBundle.getString("dialog.commandbar.submit")) );
        submitButton.setEnabled(submitEnabled);
        submitButton.setFont((Font)resBundle.getObject("feedbackView.commentbox.font"));
    }
    
    /**
     * The users comment excluding the default supportive text
     */
    private String getCommentText()
    {
        // A comment still equal to the placeholder is sent as an empty string; otherwise the
        // trimmed text is sent.
        String commentText = originalComment.equals(
                commentArea.getText().trim()) ? "" : commentArea.getText().trim();
        return commentText;
    }
    
    private String getErrorType()
    {
        return errorType;
    }

    private void submitFeedback()
    {
        Book book = readerSdk.getCurrentBook();
        BookNavigator navigator = readerSdk.getBookNavigator();

        // The payload is a top-level object whose corrections key holds the format version, the
        // book's ASIN and GUID, the stored start and end positions, the comment and the error
        // type. The positions are the same mv() and ms() positions that getSelectedText reads.
        JSONObject corrections = new JSONObject();
        corrections.put(FORMAT_VERSION_KEY, FORMAT_VERSION);
        corrections.put(ASIN, book.getMetadata().getASIN() );
        corrections.put(CONTENT_GUID_KEY, book.getMetadata().getGUID() );
        corrections.put(START_POSITION_KEY, navigator.getSelectionStart().mv().store() );
        corrections.put( END_POSITION_KEY, navigator.getSelectionEnd().ms().store() );
        corrections.put( USER_COMMENT_KEY, getCommentText() );
        corrections.put( ERROR_TYPE_KEY, getErrorType() );

        JSONObject topLevel = new JSONObject();
        topLevel.put("corrections", corrections);

        sendOdotMessage( SUBMISSION_MESSAGE_TYPE, topLevel );
    }

    private void sendOdotMessage( String messageType, JSONObject message )
    {
        OdotService odot = Framework.getService(OdotService.class);
        try {
            // The JSON text is sent as bytes in the platform default encoding, with null as the
            // third argument.
            odot.a( messageType, message.toJSONString().getBytes(), null );
        } catch (InvalidOdotMessageException e) {
            // An invalid message is dropped
        }
    }

    private void showThankYou()
    {
        // ThankYouViewComposer reuses this dialog, replacing its title, content and command bar.
        new ThankYouViewComposer( this, readerSdk ).setupView();
    }

    /**
     * Implements the behavior for submitting feedback.
     */
    private class SubmitAction extends AbstractAction {

        /**
         * Constructor
         */
        private SubmitAction(String name) {
            super(name);
            putValue("lab126TestID", SUBMIT_ACTION_NAME);
        }

        @Override
        public void actionPerformed(ActionEvent e) {

            // Order matters here. The message is sent first. The listener is then removed, so
            // later changes to the comment area no longer toggle the discarded submit button or
            // trim text. Only after that is the thank-you view shown and the submission published.
            submitFeedback();

            // takes out the listener
            commentArea.getDocument().removeDocumentListener(textListener);

            showThankYou();
            FeedbackViewComposer.this.dialog.getReadingStreamsPublisher().publishSubmit();

        }

    }

    public void focusGained(FocusEvent event)
    {
        // Focusing a field that still shows the placeholder clears it and switches to black text
        // with the caret at the start; the resulting removal event re-runs the submit check with
        // an empty comment. Otherwise the caret moves to the end of the existing comment.
        if ( originalComment.equals( commentArea.getText().trim() ) )
        {
            commentArea.setText( "" );
            commentArea.setForeground( KindleColor.BLACK );
            commentArea.setCaretPosition( 0 );
        } else {
            commentArea.setCaretPosition(commentArea.getText().length());
        }
    }

    public void focusLost(FocusEvent event) {
        // Leaving a field whose trimmed text StringUtils.pU accepts restores the gray placeholder,
        // which the listener again treats as an empty comment.
        if ( StringUtils.pU(commentArea.getText().trim()) )
        {
            commentArea.setText(originalComment);
            commentArea.setForeground( KindleColor.lightGray );
            commentArea.setCaretPosition(0);
        }
    }
}
