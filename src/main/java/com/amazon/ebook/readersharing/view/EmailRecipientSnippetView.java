package com.amazon.ebook.readersharing.view;

import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.model.EmailAppUIModel;
import com.amazon.ebook.readersharing.model.EmailSnippetTypeEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class EmailRecipientSnippetView extends EmailEditableSnippetView implements MultipleAccessibilityWidgetData,
        ActionListener {
    private static final Log LOG = Log.uf("EmailRecipientSnippetView");

    /**
     * Panel holding the "Send to me" checkbox and its label
     */
    private JPanel sendToMePanel;

    /**
     * List of recipients
     */
    private JPanel recipientsPanel;

    /**
     * Send to me checkbox
     */
    private JCheckBox sendToMeCheckbox;

    /**
     * Total height of the recipient labels
     */
    private int recipientsHeight;

    private static final String SEND_TO_ME_CHECKBOX_NAME = "send_to_me_checkbox";

    /**
     * Constructor
     *
     * @param controller
     *            The controller of this view
     * @param model
     *            The UI model of this view
     * @param type
     *            The type of this snippet
     */

    public EmailRecipientSnippetView(final ShareDialogController controller, final EmailAppUIModel model, final EmailSnippetTypeEnum type) {
        super(controller, model, type);
        this.setName("SharingEmailSnippetRecipientDialog");
    }

    /**
     * Builds the content panel with recipients in CENTER and the send-to-me row in SOUTH.
     * recipientsHeight starts at 0 so the first refresh subtracts nothing from snippetHeight.
     */
    @Override
    protected void createContentPanel() {
        this.contentPanel = new JPanel();
        this.contentPanel.setLayout(new BorderLayout());
        this.contentPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        // Setup recipients
        this.recipientsPanel = new JPanel();
        this.recipientsPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        this.recipientsPanel.setName("SharingEmailRecipientSnippetRecipientsPanel");
        this.contentPanel.add(this.recipientsPanel, BorderLayout.CENTER);
        this.recipientsHeight = 0;

        // Send to me panel
        this.setupSendToMe();
    }

    /**
     * Set up the "Send to me" panel. It contains a label "Send to me" and a
     * checkbox to enable self-sharing
     */
    private void setupSendToMe() {
        final ResourceBundle resources = ResourceBundle.getBundle(EmailRecipientDialogView.BUNDLE_NAME);

        // Setup the sentToMePanel for enabling self-sharing
        this.sendToMePanel = new JPanel();
        this.sendToMePanel.setLayout(new BoxLayout(this.sendToMePanel, BoxLayout.X_AXIS));
        this.sendToMePanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        this.sendToMePanel.setName("SharingEmailRecipientSnippetSendToMePanel");
        final JPanel sendToMeWrapper = new JPanel(new BorderLayout());
        sendToMeWrapper.setBorder((Border) resources.getObject("share.dialog.email.snippet.sendtome.panel.border"));
        sendToMeWrapper.add(this.sendToMePanel, BorderLayout.CENTER);

        // The insets and the checkbox height are added to snippetHeight so the row's height is counted in
        // the snippet's total height.
        final Insets sendtoMePanelInsets = (Insets) resources.getObject("share.dialog.email.snippet.sendtome.panel.insets");
        this.snippetHeight += sendtoMePanelInsets.top + sendtoMePanelInsets.bottom;

        this.sendToMeCheckbox = new JCheckBox();
        this.sendToMeCheckbox.setName("send_to_me_checkbox");
        this.sendToMeCheckbox.addActionListener(this);
        this.sendToMeCheckbox.setEnabled(true);
        this.sendToMeCheckbox.setAlignmentX(JCheckBox.LEFT_ALIGNMENT);
        this.sendToMeCheckbox.setPreferredSize(
                (Dimension) resources.getObject("share.dialog.email.snippet.sendtome.checkbox.dimension"));
        this.sendToMeCheckbox.setSelected(this.emailAppUIModel.isIncludeLandingPage());
        this.sendToMeCheckbox.setName("SharingEmailRecipientSnippetSendToMeCheckbox");
        this.sendToMePanel.add(this.sendToMeCheckbox);
        this.snippetHeight += this.sendToMeCheckbox.getPreferredSize().getHeight();

        this.sendToMePanel.add(Box.createRigidArea(
                (Dimension) resources.getObject("share.dialog.email.snippet.sendtome.rigid")));

        final int checkboxLabelWidth = ((Integer) resources
                .getObject("share.dialog.email.snippet.sendtome.label.width")).intValue();
        final int maxLines = ((Integer) resources
                .getObject("share.dialog.email.snippet.sendtome.numOfLines")).intValue();

        final FontMetrics contentFm = getFontMetrics(
                (Font) resources.getObject("share.dialog.email.snippet.content.font"));

        final String label = resources.getString("share.dialog.email.snippet.content.sendtome");

        // The send-to-me label is wrapped to the given width and number of lines beside the
        // checkbox.
        this.a(this.sendToMePanel, contentFm, label, checkboxLabelWidth, maxLines, null);
        this.contentPanel.add(sendToMeWrapper, BorderLayout.SOUTH);
    }

    /**
     * Refreshes the recipient lines. The previous recipients' height is subtracted from snippetHeight before
     * rebuilding, so repeated refreshes don't keep adding to it.
     */
    @Override
    public void refreshContent() {
        this.setEditButtonText(this.emailAppUIModel.getActionTitle(this.snippetType));
        // Setup snippet recipient list
        this.recipientsPanel.removeAll();
        this.snippetHeight -= this.recipientsHeight;
        this.recipientsPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        this.setupRecipients();

        this.updateSize();

        this.contentPanel.revalidate();
        this.contentPanel.repaint();
    }

    /**
     * Set up the recipients panel. Recipients are represented by email addresses. Generate a full
     * list of email addresses based on availability. If all recipients' emails cannot be shown,
     * only show first few recipients' emails
     */
    private void setupRecipients() {
        // With no recipients the panel is removed from the layout and its height is counted as
        // zero. setupRecipients adds it back when there are recipients again.
        if (!this.emailAppUIModel.hasRecipients()) {
            LOG.info("No recipients to be shown");
            this.recipientsHeight = 0;
            this.contentPanel.remove(this.recipientsPanel);
            return;
        }

        final Locale textLocale;
        final ResourceBundle resources = ResourceBundle.getBundle(EmailRecipientDialogView.BUNDLE_NAME);

        final FontMetrics contentFm =
            getFontMetrics((Font) resources.getObject("share.dialog.email.snippet.emails.font"));

        final int maxLines = this.emailAppUIModel.getNumOfLines(this.snippetType);
        final int labelWidth =
            ((Integer) resources.getObject("share.dialog.email.snippet.width." +
                    (FrameworkUtil.isLandscape(this.shareDialogController.getReaderSdk()) ? "landscape" : "portrait"))).intValue();
        List<String> addresses = null;
        final int numberOfRecipients = this.emailAppUIModel.getRecipients().size();
        textLocale = this.emailAppUIModel.getKeyboardLocale();
        // Starts with all recipients and drops one at a time until the wrapped text fits within
        // maxLines. For five recipients that only fit as three, iB is tried with 5, then 4, then
        // 3. If none fit, the one-recipient wrap is kept.
        for (int i = numberOfRecipients; i > 0; --i) {
            final String mailAddresses = this.emailAppUIModel.formatRecipients(i);

            addresses = StringUtil.b(contentFm, mailAddresses, labelWidth, maxLines, textLocale);
            if (!this.overflows(mailAddresses, addresses)) {
                break;
            }
        }

        // An empty wrap returns before recipientsHeight is reset, so the height that refreshContent already
        // subtracted from snippetHeight is not added back.
        if (addresses == null || addresses.size() < 1) {
            // No lines to show
            return;
        }
        // Create text at least with one row and should create enough labels to
        // hold email addresses if available
        this.recipientsHeight = 0;
        // One grid row per wrapped line, each one font height tall. The sum of those heights goes
        // into recipientsHeight and snippetHeight.
        this.recipientsPanel.setLayout(new GridLayout(addresses.size(), 1));
        for (int i = 0; i < addresses.size(); ++i) {
            final JLabel mailTo = new JLabel(addresses.get(i));
            mailTo.setFont(contentFm.getFont());
            this.recipientsHeight += contentFm.getHeight();
            mailTo.setAlignmentX(JLabel.LEFT_ALIGNMENT);
            mailTo.setPreferredSize(new Dimension(labelWidth, contentFm.getHeight()));
            this.recipientsPanel.add(mailTo);
        }
        this.snippetHeight += this.recipientsHeight;
        this.contentPanel.add(this.recipientsPanel, BorderLayout.CENTER);
    }

    /**
     * The text overflows when the last wrapped line doesn't end the full string. A null or empty
     * wrap counts as overflow according to StringUtil.vI on the text.
     */
    private boolean overflows(final String mailAddresses, final List<String> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            return StringUtil.vI(mailAddresses);
        }
        return !mailAddresses.endsWith(addresses.get(addresses.size() - 1));
    }

    // ActionListener
    @Override
    public void actionPerformed(final ActionEvent e) {
        // Stores the checkbox state in the model, then asks the share dialog view to react to the
        // change.
        if (this.sendToMeCheckbox.isSelected()) {
            this.emailAppUIModel.setIncludeLandingPage(true);
        } else {
            this.emailAppUIModel.setIncludeLandingPage(false);
        }
        ((EmailShareDialogView)(this.shareDialogController.getShareDialogView())).updateSendButton();
    }

    @Override
    protected ActionListener createEditListener() {
        /* return an ActionListener class to handle action when this snippet is active */
        return new ActionListener() {
            // Hides the share dialog and shows the recipient dialog in a later event. The dialog
            // is created once and registered with the controller, then reused by later clicks.
            @Override
            public void actionPerformed(final ActionEvent evt) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        EmailRecipientSnippetView.this.shareDialogController.hideDialog();
                        final BookletContext context = EmailRecipientSnippetView.this.shareDialogController.getBookletContext();
                        EmailRecipientDialogView dialog = EmailRecipientSnippetView.this.shareDialogController.getEmailRecipientDialogView();
                        if (dialog == null) {
                            dialog = new EmailRecipientDialogView(
                                    EmailRecipientSnippetView.this.shareDialogController, EmailRecipientSnippetView.this.emailAppUIModel, context.getName());
                            EmailRecipientSnippetView.this.shareDialogController
                            .a(dialog);
                        }

                        dialog.postDialog();
                    }
                });
            }
        };
    }

    // MultipleAccessibilityWidgetData
    @Override
    public List getWidgetNames() {
        final List accessibilityWidgets = new ArrayList();
        accessibilityWidgets.add("SharingEmailSnippetTitle");
        accessibilityWidgets.add("SharingEmailRecipientSnippetRecipientsPanel");
        accessibilityWidgets.add("SharingEmailRecipientSnippetSendToMeCheckbox");
        accessibilityWidgets.add("SharingEmailRecipientSnippetSendToMePanel");
        accessibilityWidgets.add("SharingEmailRecipientSnippetAdd");
        return accessibilityWidgets;
    }

    @Override
    public UIWidgetData getWidgetInfo(final String widgetName) {
        return getAccessibilityWidgetInfo(widgetName);
    }

    @Override
    public boolean shouldEnumerateChildren() {
        return false;
    }

    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(final String widgetName) {
        ReaderUIWidgetData widgetInfo = null;
        final ResourceBundle resources = ResourceBundle.getBundle(EmailRecipientDialogView.BUNDLE_NAME);

        if ("SharingEmailRecipientSnippetRecipientsPanel".equals(widgetName)) {
            final int count = this.emailAppUIModel.getRecipients().size();
            widgetInfo = WidgetUtils.a(
                    "SharingEmailRecipientSnippetRecipientsPanel",
                    this.emailAppUIModel.formatRecipients(count),
                    this.recipientsPanel);
        } else if ("SharingEmailRecipientSnippetSendToMeCheckbox".equals(widgetName)) {
            widgetInfo = WidgetUtils.a(
                    "SharingEmailRecipientSnippetSendToMeCheckbox",
                    resources.getString("share.dialog.email.snippet.content.sendtome"),
                    this.sendToMeCheckbox);

            widgetInfo.a(Boolean.TRUE, "checkbox", null, ReaderAccessibilityUtils.dLJ);
        } else if ("SharingEmailRecipientSnippetSendToMePanel".equals(widgetName)){
            final String accessText = resources
                    .getString("share.dialog.email.snippet.content.sendtome");

            widgetInfo = WidgetUtils.a(
                    "SharingEmailRecipientSnippetSendToMePanel",
                    accessText,
                    this.sendToMePanel);
        } else if ("SharingEmailSnippetTitle".equals(widgetName)) {
            widgetInfo = WidgetUtils.a(
                    "SharingEmailSnippetTitle",
                    this.emailAppUIModel.a(this.snippetType),
                    this.titleLabel);

        } else if ("SharingEmailRecipientSnippetAdd".equals(widgetName)) {
            widgetInfo = WidgetUtils.a(
                    "SharingEmailRecipientSnippetAdd",
                    this.emailAppUIModel.getActionTitle(this.snippetType),
                    this.editButton);

            widgetInfo.a(Boolean.TRUE, "button", this.emailAppUIModel.getActionTitle(this.snippetType), ReaderAccessibilityUtils.dLJ);
        } else {
            LOG.error(WidgetUtils.incorrectTypeMessage(WidgetUtils.join(this.getWidgetNames(), " or "),
                    widgetName));
        }

        return widgetInfo;
    }

}
