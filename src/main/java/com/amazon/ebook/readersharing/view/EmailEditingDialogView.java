package com.amazon.ebook.readersharing.view;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.model.EmailAppUIModel;
import com.amazon.ebook.readersharing.model.EmailSnippetTypeEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This is the dialog which displays for editable sections of the sharing email dialog.
 */
public class EmailEditingDialogView extends ReaderKDialog
        implements MultipleAccessibilityWidgetData
{
    private static final Log LOG = Log.uf("EmailEditingDialogView");

    /**
     * Resource bundle
     */
    static final String SHARING_RESOURCES = "com.amazon.ebook.readersharing.dialog.resources.SharingResources";

    /**
     * UI components
     */
    private JTextArea messageArea;
    private JTextArea disclaimerArea;
    private JButton saveButton;
    private JButton cancelButton;
    private JButton closeButton;
    private JPanel titlePanel;

    /**
     * Member variables
     */
    private final EmailAppUIModel emailAppModel;
    private final ShareDialogController controller;
    private final EmailSnippetTypeEnum snippetType;

    private Action saveAction;

    /**
     * Creates the editing dialog for the given snippet type.
     *
     * @param controller
     * @param type
     * @param hiddenContent
     * @param dialogTitle
     */
    public EmailEditingDialogView(
            final ShareDialogController controller,
            final EmailSnippetTypeEnum type,
            final EmailAppUIModel hiddenContent,
            final String dialogTitle)
    {
        // The dialog is modal; the third argument is passed to ReaderKDialog as it stands.
        super(dialogTitle, true, "Abc");
        emailAppModel = hiddenContent;
        this.controller = controller;
        snippetType = type;

        // Initialize the user interface
        if (Log.beF()) {
            LOG.debug("Going to initialize editing dialog " + type.name());
        }

        addMouseListener(new GestureDispatcher());
        this.setTitleBarEnabled(true);
        this.setTitle(emailAppModel.getEditingDialogTitle(type));
        this.setCloseIconButtonEnabled(true);
        closeButton = getCloseButton();
        titlePanel = this.getTitlePanel();

        final Dimension size = getDialogDimension();
        // Bounds come from the resource bundle and the current orientation, so the same size is
        // reused below for the message area width and the disclaimer.
        setDialogBounds(size);

        final Container contentPanel = getContentPane();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

        // Add the message scrollable message content text area.
        addMessageArea(emailAppModel.getSnippetContent(type), size.width);

        // Add the disclaimer
        createDisclaimerArea();

        // Create the buttons
        setupCommandBar();
    }

    /**
     * Static disclaimer display area.
     */
    private void createDisclaimerArea()
    {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(SHARING_RESOURCES);
        final Container contentPanel = getContentPane();

        disclaimerArea = new JTextArea();
        disclaimerArea.setName("SharingEmailEditDialogDisclaimer");
        disclaimerArea.setAlignmentX(Component.LEFT_ALIGNMENT);
        disclaimerArea.setEditable(false);
        disclaimerArea.setFocusable(false);
        disclaimerArea.setLineWrap(true);
        disclaimerArea.setWrapStyleWord(true);
        disclaimerArea.setText(emailAppModel.getDisclaimer());
        disclaimerArea.setFont((Font) resourceBundle.getObject("editing.dialog.disclaimer.font"));
        disclaimerArea.setBorder((Border) resourceBundle.getObject("editing.dialog.disclaimer.border"));

        // Height is picked per orientation; landscape and portrait use separate bundle keys, and a
        // missing key throws MissingResourceException at construction.
        int height = FrameworkUtil.isLandscape(controller.getReaderSdk())
                ? (Integer) resourceBundle.getObject(
                        "editing.dialog.disclaimer.height.landscape")
                : (Integer) resourceBundle.getObject(
                        "editing.dialog.disclaimer.height.portrait");
        final Dimension size = getDialogDimension();
        // Minimum, maximum and preferred size are set alike so BoxLayout neither grows nor shrinks
        // the disclaimer when the message area changes.
        disclaimerArea.setMaximumSize(new Dimension(size.width, height));
        disclaimerArea.setMinimumSize(new Dimension(size.width, height));
        disclaimerArea.setPreferredSize(new Dimension(size.width, height));
        contentPanel.add(disclaimerArea);
    }

    /**
     * Add Save and Cancel button.
     */
    private void setupCommandBar()
    {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(SHARING_RESOURCES);

        // Set up the command bar.
        setCommandBarPosition(2);
        CommandBar commandBar = getCommandBar();
        commandBar.setButtonLayout(3);

        cancelButton = commandBar.add(
                new CancelAction(
                        resourceBundle.getString(
                                "editing.dialog.button.cancel.name")));

        // saveAction is kept in a field because updateSaveButtonState enables and disables it;
        // until this line runs that method returns early.
        saveAction = new SaveAction(
                resourceBundle.getString(
                        "editing.dialog.button.save.name"));

        saveButton = commandBar.add(saveAction);
    }

    /**
     * @return Dimension, fixed width and variable height based on orientation
     */
    private Dimension getDialogDimension()
    {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(SHARING_RESOURCES);

        return new Dimension(
                (Integer) resourceBundle.getObject("editing.dialog.dimension.width"),
                FrameworkUtil.isLandscape(controller.getReaderSdk())
                        ? (Integer) resourceBundle.getObject(
                                "editing.dialog.dimension.height.landscape")
                        : (Integer) resourceBundle.getObject(
                                "editing.dialog.dimension.height.portrait"));
    }

    /**
     * Creates scrollable text area for the editable long form message.
     *
     * @param message
     *            the message to display
     * @param width
     *            the width this text area should be constrianed to minus padding
     */
    private void addMessageArea(final String message, final int width)
    {
        final Container contentPanel = getContentPane();

        // Create the long form message textarea.
        messageArea = new JTextArea();
        messageArea.setEditable(true);
        messageArea.setLineWrap(true);
        messageArea.setWrapStyleWord(true);
        messageArea.setName("SharingEmailEditDialogMessagePane");
        // The text is set only when the model message passes StringUtil.vI, so a message that
        // fails that test leaves the area empty.
        if (StringUtil.vI(message)) {
            messageArea.setText(message);
        }

        if (ReaderUtils.isBidiDisplaySupported()) {
            KindleSwingBidiUtilities.enableAutoOrientation(messageArea, true);
        }

        // The listener is attached after the initial setText, so loading the model message does
        // not fire a save-state update.
        messageArea.getDocument().addDocumentListener(
                new MessageKeyListener());

        final ResourceBundle resourceBundle = ResourceBundle.getBundle(SHARING_RESOURCES);

        int height = 0;
        // Only the smaller scroll height keys are read here, one per orientation.
        height = (Integer) resourceBundle.getObject(
                FrameworkUtil.isLandscape(controller.getReaderSdk())
                        ? "editing.dialog.scrollbar.height.smaller.landscape"
                        : "editing.dialog.scrollbar.height.smaller.portrait");

        final Dimension scrollDimension = new Dimension(width, height);

        // Add padding around the text area so it doesn't completely fill the dialog.
        // Include some extra for the scrollpane margins.
        final JScrollPane jsp = new JScrollPane(messageArea);
        // The bundle value must be a CompoundBorder or the cast throws ClassCastException.
        jsp.setBorder((CompoundBorder)
                resourceBundle.getObject("editing.dialog.scrollbar.border"));

        // Horizontal scrolling is turned off because the text area wraps lines by word, so only
        // vertical scrolling is needed.
        jsp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // Fixing all three sizes keeps the scroll pane at width by height inside the BoxLayout.
        jsp.setPreferredSize(scrollDimension);
        jsp.setMaximumSize(scrollDimension);
        jsp.setMinimumSize(scrollDimension);

        // Request focus for the message field and place the cursor at the end of the text.
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                messageArea.requestFocusInWindow();
                if (StringUtil.vI(message)) {
                    messageArea.setCaretPosition(message.length());
                }
            }
        });

        jsp.setAlignmentX(Component.LEFT_ALIGNMENT);
        contentPanel.add(jsp);
    }

    /**
     * Wordwrap the supplied message by pixel width in the supplied
     * panel, first by stripping off width of the
     * constrainingSuffix and adding it at the end. Does not guarantee the
     * constraining suffix will be visible (e.g. an overly long word).
     *
     * @param panel
     *            panel to wrap the text within
     * @param fontMetrics
     *            of the text to use to wrap
     * @param message
     *            the text to wrap
     * @param width
     *            container width to wrap the text within
     * @param numberOfLinesAllowed
     *            number of lines allowed to used to fill in the container
     * @param constrainingSuffix
     *            suffix that must be within the width of the panel
     */
    protected void addWrappedLabels(
            final JPanel panel,
            final FontMetrics fontMetrics,
            final String message,
            final int width,
            final int numberOfLinesAllowed,
            final String constrainingSuffix)
    {
        // Returns null when the message cannot be wrapped, in which case no labels are added.
        final List<String>  messageLines = StringUtil.b(
                fontMetrics,
                message,
                width,
                numberOfLinesAllowed,
                emailAppModel.getKeyboardLocale());

        if (messageLines == null) {
            return;
        }

        if (constrainingSuffix != null) {
            // aim to get the constrainingSuffix into the last line, need to truncate the line widths
            int suffixWidth = fontMetrics.stringWidth(constrainingSuffix);
            // The last line is rewrapped into one line of width minus the suffix width, e.g. 400 -
            // 30 = 370 pixels for a 30-pixel suffix, so that line plus the suffix fits the panel
            // width.
            List<String> adjustedLastLine = StringUtil.b(
                    fontMetrics,
                    messageLines.get(messageLines.size() - 1),
                    width - suffixWidth,
                    1,
                    emailAppModel.getKeyboardLocale());
            // When the last line cannot be rewrapped into the narrower width, it is kept as is and
            // the suffix is dropped.
            if (adjustedLastLine != null) {
                // can fit into panel even with the suffixWidth deducted
                messageLines.set(messageLines.size() - 1, adjustedLastLine.get(0) + constrainingSuffix);
            }

        }

        for (int labelCounter = 0; labelCounter < messageLines.size(); labelCounter++) {
            addLabel(
                    panel,
                    width,
                    fontMetrics,
                    messageLines.get(labelCounter));
        }
    }

    private void addLabel(final JPanel panel, int width, final FontMetrics fontMetrics, String messageLine)
    {
        JLabel jLabel = new JLabel(messageLine);
        jLabel.setFont(fontMetrics.getFont());
        // Each label is one font line high and the full given width, so the panel grows by
        // fontMetrics.getHeight() per line.
        jLabel.setPreferredSize(new Dimension(width, fontMetrics.getHeight()));
        jLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.add(jLabel);
    }

    /**
     * Close action to happen if the user hits the X in the top corner as well as the cancel action.
     * It is effectively equivalent to the cancel action.
     * @return Action a fresh cancel action to handle cancel appropriately
     */
    public Action getCloseAction()
    {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(SHARING_RESOURCES);
        return new CancelAction(resourceBundle.getString("editing.dialog.button.close.name"));
    }

    /**
     * Get the value of the message.
     * @return the model's message for the snippet type
     */
    public String getMessage()
    {
        // Returns the model's value, not the text area contents; unsaved edits are not reflected
        // here.
        return emailAppModel.getContent(snippetType);
    }

    /**
     * Disable Save when there is no text in field. Enable Save when text is entered into field.
     *
     */
    public class MessageKeyListener implements DocumentListener
    {
        @Override
        public void insertUpdate(DocumentEvent e)
        {
            updateSaveButtonState();
        }

        @Override
        public void removeUpdate(DocumentEvent e)
        {
            updateSaveButtonState();
        }

        @Override
        public void changedUpdate(DocumentEvent e)
        {
            updateSaveButtonState();
        }
    }

    /**
     * Updates the save button as enabled or disabled depending on whether
     * the message is empty.
     */
    private void updateSaveButtonState() {
        // Focus is requested again on every document change so typing stays in the message area.
        messageArea.requestFocusInWindow();
        if (saveAction == null) {
            return;
        }

        // Disable save when there is no message. Enable save when there is a message.
        if (!snippetType.isRequired()) {
            // Trimming means a message of only whitespace counts as empty and disables Save.
            saveAction.setEnabled(StringUtil.vI(messageArea.getText().trim()));
        }
    }

    /**
     * The save action for the dialog.
     */
    class SaveAction extends AbstractAction
    {
        public SaveAction(String name)
        {
            super(name);
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            // The work is deferred to the event queue; the text is read after the dialog closes,
            // and the model is updated before the controller is notified.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    emailAppModel.a(snippetType, messageArea.getText());
                    controller.arH();
                }
            });
        }
    }

    /**
     * The cancel action for the dialog.
     * Goes back to parent dialog.
     */
    class CancelAction extends AbstractAction
    {
        public CancelAction(String name)
        {
            super(name);
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run()
                {
                    closeDialog();
                    controller.arH();
                }
            });
        }
    }

    @Override
    public List getWidgetNames()
    {
        final List<String> widgets = new ArrayList<String>();

        widgets.add("SharingEmailEditDialogTitle");
        widgets.add("SharingEmailEditDialogCloseButton");

        widgets.add("SharingEmailEditDialogSave");
        widgets.add("SharingEmailEditDialogCancel");

        widgets.add("SharingEmailEditDialogMessagePane");
        // The disclaimer is listed only when it has text.
        if (StringUtil.vI(disclaimerArea.getText())) {
            widgets.add("SharingEmailEditDialogDisclaimer");
        }

        return widgets;
    }

    @Override
    public UIWidgetData getWidgetInfo(String widgetId)
    {
        return getAccessibilityWidgetInfo(widgetId);
    }

    @Override
    public boolean shouldEnumerateChildren()
    {
        return false;
    }

    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetId)
    {
        final ReaderUIWidgetData widgetData;
        final ResourceBundle resourceBundle =
            ResourceBundle.getBundle(SHARING_RESOURCES);

        if ("SharingEmailEditDialogCloseButton".equals(widgetId)) {
            widgetData = WidgetUtils.a(
                    "SharingEmailEditDialogCloseButton", null, closeButton);
            widgetData.a(
                    Boolean.TRUE,
                    "button",
                    null,
                    ReaderAccessibilityUtils.dLJ);
        } else if ("SharingEmailEditDialogTitle".equals(widgetId)) {
            widgetData = WidgetUtils.a(
                    "SharingEmailEditDialogTitle", emailAppModel.getEditingDialogTitle(snippetType), titlePanel);
            widgetData.a(
                    Boolean.TRUE,
                    "alertdialog",
                    emailAppModel.getEditingDialogTitle(snippetType),
                    null);
        } else if ("SharingEmailEditDialogSave".equals(widgetId)) {
            widgetData = WidgetUtils.a(
                    "SharingEmailEditDialogSave",
                    resourceBundle.getString(
                            "editing.dialog.button.save.name"),
                    saveButton);
        } else if ("SharingEmailEditDialogCancel".equals(widgetId)) {
            widgetData = WidgetUtils.a(
                    "SharingEmailEditDialogCancel",
                    resourceBundle.getString(
                            "editing.dialog.button.cancel.name"),
                    cancelButton);
        } else if ("SharingEmailEditDialogMessagePane".equals(widgetId)) {
            widgetData = WidgetUtils.a(
                    "SharingEmailEditDialogMessagePane",
                    messageArea.getText(),
                    messageArea);
        } else if ("SharingEmailEditDialogDisclaimer".equals(widgetId) && StringUtil.vI(disclaimerArea.getText())) {
            widgetData = WidgetUtils.a(
                    "SharingEmailEditDialogDisclaimer", emailAppModel.getDisclaimer(), disclaimerArea);
        } else {
            widgetData = null;
            // Unknown ids are logged together with the list of valid names, and null is returned.
            LOG.error(WidgetUtils.incorrectTypeMessage(
                    WidgetUtils.join(getWidgetNames(), " or "),
                    widgetId));
        }
        return widgetData;
    }
}
