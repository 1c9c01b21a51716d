/*
 * Turns the feedback dialog into a thank-you screen after a submission. setupView closes the
 * dialog, clears its content and title panel, disables the close icon, and sets the new title and
 * bounds. buildMessagePanel and setupCommandBar then fill it before postDialog shows it again. The
 * message text depends on whether the marketplace ID from the Marketplace service is in
 * MARKETPLACE_IDS, and the single button refreshes the reader view and closes the dialog.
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

public class ThankYouViewComposer
{
    private static final Log LOG = Log.uf("ThankYouViewComposer");
    /**
     * Marketplace IDs that get the specific thank-you message; any other ID, or none, gets the
     * default one.
     */
    private static final Set MARKETPLACE_IDS = new HashSet();
    private static final String THANK_YOU_MESSAGE_NAME = "ThankYouMessage";
    private static final String CLOSE_ACTION_NAME = "CloseAction";

    private final ReaderSDK readerSdk;
    private final FeedbackViewComposer feedbackView;
    private JButton closeButton;

    static
    {
        MARKETPLACE_IDS.add("ATVPDKIKX0DER");    // US
        MARKETPLACE_IDS.add("A1F83G8C2AR07P");    // UK
    }

    /**
     * ThankYou window
     *
     * @param feedbackView - of the parent window
     */
    ThankYouViewComposer(FeedbackViewComposer feedbackView, ReaderSDK readerSdk)
    {
        this.feedbackView = feedbackView;
        this.readerSdk = readerSdk;
    }

    /**
     * Setup the view.
     */
    public void setupView()
    {
        // The dialog is closed before its parts are replaced, and it is posted again only after
        // the message panel and command bar are in place.
        feedbackView.closeDialog();
        feedbackView.setKeyboardType(null);
        feedbackView.getContentPane().removeAll();
        feedbackView.getContentPane().setLayout(new BorderLayout());
        ResourceBundle resBundle = CorrectionsDialog.getBundle();
        Insets insets = (Insets) resBundle.getObject("dialog.component.insets");
        feedbackView.setCloseIconButtonEnabled(false);

        // Set the title.
        feedbackView.getTitlePanel().removeAll();
        // Removing the title panel's children also drops the back button, title label and close
        // icon that FeedbackViewComposer added; the panel's border is then reset from the bundle
        // insets.
        UiHelper.setEmptyBorderFromInsets(feedbackView.getTitlePanel(), insets);
        feedbackView.setTitle(resBundle.getString("dialog.thankyou.title"));
        feedbackView.setDialogBounds(feedbackView.getDialogBoundsForScreen());

        buildMessagePanel();
        setupCommandBar();
        feedbackView.postDialog();
    }

    /**
     * Build up the message panel.
     */
    private void buildMessagePanel()
    {
        ResourceBundle resBundle = CorrectionsDialog.getBundle();
        Insets insets = (Insets) resBundle.getObject("dialog.component.insets");

        JPanel messagePanel = new JPanel();
        messagePanel.setName(THANK_YOU_MESSAGE_NAME);
        messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.Y_AXIS));
        Font labelFont = (Font) resBundle.getObject("dialog.content.font");

        // Split the text if needed.
        int availableWidth = feedbackView.getDialogBounds().width - insets.left - insets.right;
        // Lines may be as wide as the dialog minus the left and right insets, with no height
        // limit, so wrapText returns every line. Each line becomes its own JLabel, stacked top to
        // bottom; a message wider than the available width therefore yields two or more labels.
        int availableHeight = Integer.MAX_VALUE;
        List list = StringUtil.wrapText(messagePanel.getFontMetrics(labelFont), getThankYouMessage(), availableWidth, availableHeight);

        for (int i = 0; i < list.size(); i++)
        {
            String labelString = (String) list.get(i);

            JLabel label = new JLabel(labelString);
            label.setFont(labelFont);
            messagePanel.add(label);
        }

        feedbackView.getContentPane().add(messagePanel, BorderLayout.CENTER);
    }

    /**
     * Get the thank you message based on the current marketplace id.
     *
     * @return - the message.
     */
    private String getThankYouMessage()
    {
        ResourceBundle resBundle = CorrectionsDialog.getBundle();

        if (isKnownMarketplace())
        {
            return resBundle.getString("dialog.thankyou.message");
        }
        else
        {
            return resBundle.getString("dialog.thankyou.message.default");
        }
    }

    /**
     * Check if the current marketplace is a known ID.
     *
     * @return boolean - true if known.
     */
    private boolean isKnownMarketplace()
    {
        Marketplace marketplace = Framework.getService(Marketplace.class);
        String marketplaceId = marketplace.HH("marketplace.obfuscated.id");

        // A missing ID counts as unknown, so the default message is used.
        if (marketplaceId != null)
        {
            return MARKETPLACE_IDS.contains(marketplaceId);
        }
        else
        {
            return false;
        }
    }

    /*
     * Sets up the command bar.
     */
    private void setupCommandBar() {
        ResourceBundle resBundle = CorrectionsDialog.getBundle();
        CommandBar commandBar = feedbackView.getCommandBar();
        // The submit button and any other commands are removed before the single close button is
        // added with the confirmation box sizes.
        commandBar.removeAll();
        commandBar.setBorder((Border) resBundle.getObject("confirmationBox.commandbar.border"));
        commandBar.setButtonBorder((Border) resBundle.getObject("commandbar.button.border"));
        commandBar.setButtonPreferredSize((Dimension) resBundle.getObject("confirmationBox.commandbar.closeButton.size"));
        commandBar.setButtonLayout(5);
        closeButton = commandBar.add(new CloseAction(resBundle.getString("dialog.commandbar.close")) );
    }

    /*
     * Close action. Closes the dialog.
     */
    private class CloseAction extends AbstractAction
    {

        private CloseAction(String name)
        {
            super(name);
            putValue("lab126TestID", CLOSE_ACTION_NAME);
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            // The reader view is refreshed first, then the reused dialog is closed.
            readerSdk.getReaderUI().refreshReaderView(true);
            feedbackView.closeDialog();
        }
    }

}
