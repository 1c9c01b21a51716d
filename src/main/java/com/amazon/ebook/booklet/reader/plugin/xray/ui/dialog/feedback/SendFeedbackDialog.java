/*
 * Builds and runs a modal dialog that asks whether X-Ray was useful. It offers yes and no
 * checkmark buttons and a free-text area capped at 300 characters, and Submit stays disabled until
 * one choice is on. The constructor captures the orientation and the placeholder text, initUI sets
 * up the window chrome, and buildUi assembles the content sizes from resource keys. Cancel and
 * Submit hand off to the controller, which gets the text, both selection flags, the captured
 * orientation and the current time. postDialog and closeDialog open and close the "XrayFeedback"
 * reading-stream context, so every open is paired with a close.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.dialog.feedback;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleIconFactory;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Built only by SendFeedbackDialogController, which passes itself in so the command-bar actions
 * can call back into it.
 */
public class SendFeedbackDialog extends ReaderKDialog {
    private static final Log LOG =
            Log.getLogger("SendFeedbackDialog");

    /** Window id. */
    private static final String WINDOW_ID = "SendFeedbackDialog";

    /**
     * The gray placeholder text; the focus listener compares the area's content to this exact
     * string to decide whether to clear it, so typed text equal to it is also treated as the
     * placeholder.
     */
    private final String defaultText;

    private final ResourceLoader resourceLoader;

    private final SendFeedbackDialogController controller;

    /** Text area on the page. */
    private JTextArea textArea;

    /** Submit Button. */
    private JButton submitButton;

    /** portrait mode flag. */
    private boolean portrait;

    /**
     * Package-private so that only the controller in this package creates the dialog; portrait is
     * read once here and is not updated afterwards.
     */
    SendFeedbackDialog(final SendFeedbackDialogController controller, final ResourceLoader resourceLoader) {
        // The cast assumes the reader SDK's context is a BookletContext; its name becomes the
        // dialog's owner name.
        super(((BookletContext) Xray.readerSdk.getContext()).getName());
        this.controller = controller;
        this.resourceLoader = resourceLoader;
        portrait = FrameworkUtil.isPortrait(Xray.readerSdk);
        // Must be assigned before initUI, because buildUi puts this text into the text area.
        defaultText = resourceLoader.getString("sendfeedback.dialog.text.default");
        initUI();
    }

    protected void initUI() {
        // buildUi reads the same oriented bounds again to work out the content box height, so the
        // two must stay on the same key.
        setDialogBounds(resourceLoader.getOrientedRectangle("sendfeedback.dialog.bounds"));
        setTitleBarEnabled(true);
        setTitle(resourceLoader.getString("sendfeedback.dialog.title"));
        // The close button is removed from the title panel, and isCloseIconButtonEnabled also
        // returns false, so the dialog can only be left through Cancel or Submit.
        getTitlePanel().remove(getCloseButton());
        setModality("true");
        setCommandBarPosition(2);
        setKeyboardType("abc");
        // build the box layout
        buildUi();
    }

    private void buildUi() {
        // Clears earlier content so that running buildUi again does not stack duplicate
        // components.
        getContentPane().removeAll();

        // load the resources
        final Rectangle bounds = resourceLoader.getOrientedRectangle("sendfeedback.dialog.bounds");
        final int padding = resourceLoader.getInt("sendfeedback.dialog.padding");
        final int itemPadding = resourceLoader.getOrientedInt("sendfeedback.dialog.item.padding");
        final String promptText = resourceLoader.getString("sendfeedback.dialog.prompt.text");
        final String buttonTextCancel = resourceLoader.getString("sendfeedback.dialog.button.cancel.text");
        final String buttonTextSubmit = resourceLoader.getString("sendfeedback.dialog.button.submit.text");
        final String checkTextYes = resourceLoader.getString("sendfeedback.dialog.check.text.yes");
        final String checkTextNo = resourceLoader.getString("sendfeedback.dialog.check.text.no");

        // create prompt label
        final JPanel labelPanel = new StretchyBoxPanel(BoxLayout.X_AXIS);
        final JLabel label = new JLabel(promptText);
        label.setName("Feedback_Useful_Or_Not_Label");
        label.setAlignmentX(LEFT_ALIGNMENT);
        labelPanel.add(label);

        // create panel for radio-buttons
        final JPanel checkPanel = new StretchyBoxPanel(BoxLayout.X_AXIS);
        // Capping the maximum size at the preferred size stops BoxLayout from stretching the
        // button, so the trailing horizontal glue takes the spare width.
        final JRadioButton yesButton = new JRadioButton(checkTextYes) {
            @Override
            public Dimension getMaximumSize() {
                return getPreferredSize();
            }
        };
        yesButton.setName("Feedback_Yes_Button");
        final JRadioButton noButton = new JRadioButton(checkTextNo) {
            @Override
            public Dimension getMaximumSize() {
                return getPreferredSize();
            }
        };
        noButton.setName("Feedback_No_Button");
        // Runs before submitButton is assigned; the actions only read the field when clicked, and
        // by then buildUi has set it.
        configureRadioButtons(yesButton, noButton);
        checkPanel.add(yesButton);
        checkPanel.add(Box.createHorizontalStrut(resourceLoader.getInt("sendfeedback.dialog.check.gap")));
        checkPanel.add(noButton);
        checkPanel.add(Box.createHorizontalGlue());

        // create editable text area
        textArea = new JTextArea();
        textArea.setName("Feedback_Text_Area");
        textArea.setEditable(true);
        textArea.setFocusable(true);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        // Starts in the placeholder state: default text, light gray, caret at the start, matching
        // what focusLost restores.
        textArea.setText(defaultText);
        textArea.setCaretPosition(0);
        textArea.setForeground(KindleColor.lightGray);
        // One instance handles both the placeholder swapping on focus and the length cap on key
        // release.
        final FeedbackTextListener textListener = new FeedbackTextListener();
        textArea.addFocusListener(textListener);
        textArea.addKeyListener(textListener);

        // stretchy panel for the text area, without a horizontal scroll bar
        final JPanel textPanel = new StretchyBoxPanel(BoxLayout.X_AXIS);
        final JScrollPane scrollPane = new JScrollPane(textArea);
        // With line wrap on, text wraps instead of scrolling sideways, so only a vertical bar can
        // appear.
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        textPanel.add(scrollPane);

        // define the command bar
        final CommandBar commandBar = getCommandBar();
        commandBar.setButtonLayout(3);
        commandBar.setUseTopSeparator(true);

        // define cancel button
        commandBar.add(new AbstractAction(buttonTextCancel) {
            public void actionPerformed(ActionEvent e) {
                // The controller's cancel just closes the dialog, which ends the reading-stream
                // context.
                controller.cancel();
            }
        }).setName("Feedback_Cancel_Button");

        // define submit button
        submitButton = commandBar.add(new AbstractAction(buttonTextSubmit) {
            public void actionPerformed(ActionEvent e) {
                // Logged inside the "XrayFeedback" context that postDialog started.
                ReadingStreams.recordAction("XrayFeedback","SendFeedback");
                // If the user never typed, or left the area blank and moved focus away, this sends
                // the placeholder text. Both flags are passed so the controller can reject a
                // yes-and-no combination.
                controller.submit(textArea.getText(), yesButton.isSelected(), noButton.isSelected(), portrait, new Date());
            }
        });
        submitButton.setName("Feedback_Submit_Button");
        // Stays disabled until a radio action turns one choice on.
        submitButton.setEnabled(false);

        // fix the height of the text area panel
        final Dimension textPanelSize = new Dimension(textPanel.getPreferredSize().width
                , resourceLoader.getOrientedInt("sendfeedback.dialog.text.height"));
        // Preferred, minimum and maximum are all set to one size so the vertical box can neither
        // grow nor shrink the text panel: its width is its natural width and its height comes from
        // the oriented resource.
        textPanel.setPreferredSize(textPanelSize);
        textPanel.setMinimumSize(textPanelSize);
        textPanel.setMaximumSize(textPanelSize);

        // bring components together
        final Box dialogBox = Box.createVerticalBox();
        // Item padding goes on the top and bottom and the general padding on the left and right.
        dialogBox.setBorder(BorderFactory.createEmptyBorder(itemPadding, padding, itemPadding, padding));
        dialogBox.add(labelPanel);
        dialogBox.add(Box.createVerticalStrut(itemPadding));
        dialogBox.add(checkPanel);
        dialogBox.add(Box.createVerticalStrut(itemPadding));
        dialogBox.add(textPanel);
        // The vertical glue takes any leftover height, so the items stay packed at the top.
        dialogBox.add(Box.createVerticalGlue());

        // define the preferred size of this dialog
        dialogBox.setPreferredSize(new Dimension(bounds.width, bounds.height
                - getCommandBar().getPreferredSize().height - (int) titlePanel.getPreferredSize().getHeight()));

        // add the box to the dialog
        getContentPane().add(dialogBox);
    }

    /**
     * Styles the radio buttons and sets their actions. If one button is turned on the
     * other one gets turned off. If the clicked button ends up off, the submit button
     * turns off.
     */
    private void configureRadioButtons(final JRadioButton yesButton, final JRadioButton noButton) {
        yesButton.setForeground(KindleColor.BLACK);
        yesButton.setSelectedIcon(KindleIconFactory.getCheckmarkIcon());
        yesButton.setHorizontalTextPosition(SwingConstants.RIGHT);
        yesButton.setHorizontalAlignment(SwingConstants.LEFT);
        yesButton.setAlignmentX(LEFT_ALIGNMENT);
        // The action's name is the button's current text, so setAction keeps the label. The
        // buttons share no ButtonGroup, so this code keeps them exclusive itself. For example,
        // clicking Yes while No is on selects Yes, clears No and enables Submit; clicking Yes
        // again deselects it and disables Submit.
        yesButton.setAction(new AbstractAction(yesButton.getText()) {
            public void actionPerformed(ActionEvent e) {
                if (yesButton.isSelected()) {
                    noButton.setSelected(false);
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            }
        });
        noButton.setForeground(KindleColor.BLACK);
        noButton.setSelectedIcon(KindleIconFactory.getCheckmarkIcon());
        noButton.setHorizontalTextPosition(SwingConstants.RIGHT);
        noButton.setHorizontalAlignment(SwingConstants.LEFT);
        noButton.setAlignmentX(LEFT_ALIGNMENT);
        // Mirrors the yes action. Turning No off disables Submit even though Yes is already off by
        // then, since the two were kept exclusive.
        noButton.setAction(new AbstractAction(noButton.getText()) {
            public void actionPerformed(ActionEvent e) {
                if (noButton.isSelected()) {
                    yesButton.setSelected(false);
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Returns true if the READER is in portrait mode, false if landscape.
     */
    public boolean isPortrait() {
        return portrait;
    }

    /**
     * Disables the default close button on the top right.
     */
    public boolean isCloseIconButtonEnabled() {
        // Overridden to return false, which keeps the title bar without its close icon.
        return false;
    }

    /**
     * Modifies the appearance of the title panel.
     */
    protected Border getTitlePanelBorder() {
        // line under title
        return BorderFactory
                .createCompoundBorder(BorderFactory.createMatteBorder(0, 0, resourceLoader
                        .getInt("sendfeedback.dialog.border.thickness"), 0, KindleColor.BLACK),
                        BorderFactory.createEmptyBorder(0, resourceLoader.getInt("sendfeedback.dialog.padding"), 0, 0));
    }

    /**
     * Returns the ID of this window.
     */
    public String getWindowId() {
        return WINDOW_ID;
    }

    /**
     * Opens the dialog and starts the reading stream.
     */
    @Override
    public void postDialog() {
        // The context starts only after the base class has posted the dialog.
        super.postDialog();
        startReadingStream();
    }

    /**
     * Closes the dialog and ends the reading stream.
     */
    @Override
    public void closeDialog() {
        // The base class closes the dialog first and the context ends afterwards, so a Submit or
        // Cancel that closes the dialog also ends the stream.
        super.closeDialog();
        endReadingStream();
    }

    /**
     * Starts the reading stream context for X-Ray feedback.
     */
    protected void startReadingStream() {
        ReadingStreams.startContext("XrayFeedback");
    }

    /**
     * Ends the reading stream context for X-Ray feedback.
     */
    protected void endReadingStream() {
        ReadingStreams.endContext("XrayFeedback");
    }

    /**
     * Focus listener and Key listeners for Feedback Text Area
     */
    private class FeedbackTextListener implements FocusListener, KeyListener {

        public void focusGained(final FocusEvent e) {
            // Placeholder case: clears the text, switches to black and puts the caret at the
            // start. Otherwise the caret moves to the end of the user's existing text.
            if (textArea.getText().equals(defaultText)) {
                textArea.setText("");
                textArea.setForeground(KindleColor.BLACK);
                textArea.setCaretPosition(0);
            } else {
                textArea.setCaretPosition(textArea.getText().length());
            }
        }

        public void focusLost(final FocusEvent e) {
            // Trimming makes whitespace-only input count as empty, so the gray placeholder comes
            // back instead of blank spaces being submitted.
            if (StringUtils.isEmpty(textArea.getText().trim())) {
                textArea.setText(defaultText);
                textArea.setForeground(KindleColor.lightGray);
                textArea.setCaretPosition(0);
            }
        }

        public void keyPressed(final KeyEvent e) {
            // do nothing
        }

        public void keyReleased(final KeyEvent e) {
            // The cap is enforced after each key release, so text can briefly go over it. For
            // example, 305 characters are cut to the first 300 and the caret moves to position
            // 300, whatever position it had before.
            final int maxTextLength = 300;
            if (textArea.getText().length() > maxTextLength) {
                textArea.setText(textArea.getText().substring(0, maxTextLength));
                textArea.setCaretPosition(textArea.getText().length());
            }
        }

        public void keyTyped(final KeyEvent e) {
            // do nothing
        }
    }
}
