/*
 * Turns the feedback dialog into a thank-you screen after submission, reusing the same dialog
 * object. show closes the dialog, empties its content pane and title panel, sets the thank-you
 * title and bounds, then adds the message labels and replaces the command bar buttons with a
 * single close button before posting the dialog again. Which message is shown depends on whether
 * the device's marketplace id is in a fixed set. The close action calls readerSdk.IN().aF(true)
 * and then closes the dialog.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui;

import com.amazon.agui.swing.CommandBar;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Replaces the content of the feedback view with a 'thank you' message and a close button.
 */
public class ThankYouViewComposer {
    private static final Log LOG = Log.vd(ThankYouViewComposer.class.getSimpleName());

    /**
     * getMessage picks the marketplace-specific message only when the current id is one of these
     * entries.
     */
    private static final Set MARKETPLACE_IDS = new HashSet();

    static {
        MARKETPLACE_IDS.add("ATVPDKIKX0DER");
        MARKETPLACE_IDS.add("A1F83G8C2AR07P");
    }

    // Panel displaying thank you message
    private static final String THANK_YOU_MESSAGE_NAME = "ThankYouMessage";
    private static final String CLOSE_ACTION = "CloseAction";

    private final ReaderSDK readerSdk;
    /**
     * The dialog being rebuilt; every UI change in this class is applied to it.
     */
    private final FeedbackViewComposer feedbackView;

    // UI
    private JButton closeButton;

    /**
     * @param feedbackView the feedback view whose dialog is reused
     * @param readerSdk the sdk of the reader
     */
    ThankYouViewComposer(final FeedbackViewComposer feedbackView, final ReaderSDK readerSdk) {
        this.feedbackView = feedbackView;
        this.readerSdk = readerSdk;
    }

    /**
     * Rebuilds the feedback view as the thank you dialog and posts it.
     */
    public void show() {
        // The dialog is closed before its parts are replaced, and postDialog at the end shows it
        // again.
        this.feedbackView.closeDialog();
        // Clears the "abc" keyboard type set by the feedback view, since no text input remains.
        this.feedbackView.setKeyboardType(null);
        this.feedbackView.getContentPane().removeAll();
        this.feedbackView.getContentPane().setLayout(new BorderLayout());

        final ResourceBundle bundle = CorrectionsDialog.getBundle();
        final Insets insets = (Insets)bundle.getObject("dialog.component.insets");

        this.feedbackView.setCloseIconButtonEnabled(false);

        // Removing everything drops the back and close buttons that FeedbackViewComposer added to
        // the title panel.
        this.feedbackView.getTitlePanel().removeAll();
        UiHelper.a(this.feedbackView.getTitlePanel(), insets);

        this.feedbackView.setTitle(bundle.getString("dialog.thankyou.title"));
        // Bounds are recomputed so the rebuilt dialog matches the current orientation.
        this.feedbackView.setDialogBounds(this.feedbackView.getLayoutBounds());

        this.initMessage();
        this.initCommandBar();

        this.feedbackView.postDialog();
    }

    /**
     * Adds the thank you message, wrapped into lines, to the content pane.
     */
    private void initMessage() {
        final ResourceBundle bundle = CorrectionsDialog.getBundle();
        final Insets insets = (Insets)bundle.getObject("dialog.component.insets");
        final JPanel contentPanel = new JPanel();

        contentPanel.setName(THANK_YOU_MESSAGE_NAME);

        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        final Font font = (Font)bundle.getObject("dialog.content.font");
        // For example, a 600 pixel dialog with insets of 20 on each side leaves 560 pixels per
        // line.
        final int labelWidth = this.feedbackView.getDialogBounds().width - insets.left - insets.right;

        final FontMetrics fontMetrics = contentPanel.getFontMetrics(font);
        // Each string returned becomes one label, stacked top to bottom by the BoxLayout.
        final List list = StringUtil.d(fontMetrics, this.getMessage(), labelWidth, Integer.MAX_VALUE);

        for (int i = 0; i < list.size(); ++i) {
            final JLabel label = new JLabel((String)list.get(i));

            label.setFont(font);
            contentPanel.add(label);
        }

        this.feedbackView.getContentPane().add(contentPanel, BorderLayout.CENTER);
    }

    private String getMessage() {
        final ResourceBundle bundle = CorrectionsDialog.getBundle();
        final String resource;

        if (this.isMarketplaceAllowed()) {
            resource = bundle.getString("dialog.thankyou.message");
        }
        else {
            resource = bundle.getString("dialog.thankyou.message.default");
        }

        return resource;
    }

    private boolean isMarketplaceAllowed() {
        final Marketplace marketplace = (Marketplace) Framework.getService(Marketplace.class);
        final String marketplaceId = marketplace.Js("marketplace.obfuscated.id");

        // A missing id falls back to the default message.
        return (marketplaceId != null && ThankYouViewComposer.MARKETPLACE_IDS.contains(marketplaceId));
    }

    private void initCommandBar() {
        final ResourceBundle bundle = CorrectionsDialog.getBundle();
        final CommandBar commandBar = this.feedbackView.getCommandBar();

        // removeAll drops the submit button before the close button is added.
        commandBar.removeAll();
        commandBar.setBorder((Border)bundle.getObject("confirmationBox.commandbar.border"));
        commandBar.setButtonBorder((Border)bundle.getObject("commandbar.button.border"));
        commandBar.setButtonPreferredSize((Dimension)bundle.getObject("confirmationBox.commandbar.closeButton.size"));
        commandBar.setButtonLayout(5);
        this.closeButton = commandBar.add(new CloseAction(bundle.getString("dialog.commandbar.close")));
    }

    private class CloseAction extends AbstractAction {
        private CloseAction(final String text) {
            super(text);
            this.putValue("lab126TestID", CLOSE_ACTION);
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            readerSdk.IN().aF(true);
            feedbackView.closeDialog();
        }
    }
}
