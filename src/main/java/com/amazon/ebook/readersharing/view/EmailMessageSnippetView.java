package com.amazon.ebook.readersharing.view;

import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.model.EmailAppUIModel;
import com.amazon.ebook.readersharing.model.EmailSnippetTypeEnum;
import com.amazon.ebook.readersharing.service.ShareTypeEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.i18n.text.BidiUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class EmailMessageSnippetView extends EmailEditableSnippetView
{
    private static final Log  LOG = Log.uf("EmailMessageSnippetView");
    private JPanel disclaimerPanel;

    public EmailMessageSnippetView(final ShareDialogController controller, final EmailAppUIModel uiModel,
            final EmailSnippetTypeEnum snippetType)
    {
        super(controller, uiModel, snippetType);
    }

    @Override
    protected void createContentPanel()
    {
        // The parent setup runs first, then refreshContent, which also adds the disclaimer.
        super.createContentPanel();
        refreshContent();
    }

    @Override
    public void refreshContent()
    {
        super.refreshContent();
        addDisclaimer();
    }
    
    /* Adds a rigid area and the disclaimer at the bottom of the message snippet. */
    private void addDisclaimer() {

        /* Not valid for landscape mode */
        if (FrameworkUtil.isLandscape(shareDialogController.getReaderSdk())) {
            return;
        }

        // The panel is created once and reused; createDisclaimerPanel also adds it to contentPanel and adds
        // its height to snippetHeight only on that first call.
        if (disclaimerPanel == null) {
            createDisclaimerPanel();
        }

        final ResourceBundle resourceBundle = ResourceBundle.getBundle(
                "com.amazon.ebook.readersharing.dialog.resources.SharingResources");

        /* Add a rigid area above the disclaimer */
        final Dimension rigidArea = (Dimension) resourceBundle.getObject(
                "share.dialog.email.snippet.disclaimer.rigid");
        if (ReaderUtils.isBidiDisplaySupported()) {
            // With bidi support on and a right-to-left message, the disclaimer is aligned right to
            // match the message text.
            if (ReaderBidiUtils.getFirstStrongDirection(emailAppUIModel.getContent(snippetType)) == BidiUtil.Direction.RTL) {
                disclaimerPanel.setAlignmentX(Component.RIGHT_ALIGNMENT);
            }
        }
        // A fixed-size gap from the bundle separates the message from the disclaimer; revalidate
        // and repaint follow so the added components are laid out.
        contentPanel.add(Box.createRigidArea(rigidArea));
        contentPanel.add(disclaimerPanel);
        contentPanel.revalidate();
        contentPanel.repaint();
    }

    @Override
    protected void a(JPanel textsPanel, int width, FontMetrics fontMetrics, String message,
            boolean isMultiDirectionNeeded)
    {
        JLabel jLabel = new JLabel(message);
        jLabel.setFont(fontMetrics.getFont());
        jLabel.setPreferredSize(new Dimension(width, fontMetrics.getHeight()));
        // Each added line adds its font height to contentHeight, keeping the running height in step with the
        // labels added.
        contentHeight += fontMetrics.getHeight();
        // Right-to-left direction and right alignment apply only when bidi support is on and the
        // caller asks for it; otherwise the line is left aligned.
        if (ReaderUtils.isBidiDisplaySupported() && isMultiDirectionNeeded) {
            KindleSwingBidiUtilities.setBaseDirection(jLabel, BidiUtil.Direction.RTL);
            jLabel.setAlignmentX(Component.RIGHT_ALIGNMENT);
        } else {
            jLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        }
        textsPanel.add(jLabel);
    }

    /**
     * Creates and adds the disclaimer span to the email snippet view.
     */
    private void createDisclaimerPanel()
    {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(
                "com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        disclaimerPanel = new JPanel(new BorderLayout());
        disclaimerPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        disclaimerPanel.setBorder((Border) resourceBundle
                .getObject("share.dialog.email.snippet.disclaimer.border"));

        final JTextArea disclaimerArea = new JTextArea();
        disclaimerArea.setEditable(false);
        disclaimerArea.setFocusable(false);
        disclaimerArea.setLineWrap(true);
        disclaimerArea.setWrapStyleWord(true);
        disclaimerArea.setText(emailAppUIModel.getDisclaimer());
        disclaimerArea.setFont((Font) resourceBundle
                .getObject("share.dialog.email.snippet.disclaimer.font"));
        disclaimerPanel.add(disclaimerArea, BorderLayout.CENTER);

        final String disclaimerKey;
        // The type fcQ uses the plain disclaimer height key; every other share type uses the quote
        // height key.
        if (ShareTypeEnum.fcQ.equals(
                shareDialogController.getShareDialogModel().getShareType())) {
            disclaimerKey = "share.dialog.email.snippet.disclaimer.height";
        } else {
            disclaimerKey = "share.dialog.email.snippet.disclaimer.height.quote";
        }

        // The disclaimer height is added to snippetHeight each time the panel is created.
        snippetHeight +=  (Integer) resourceBundle.getObject(disclaimerKey);

        contentPanel.add(disclaimerPanel);
        contentPanel.revalidate();
        contentPanel.repaint();
    }
}
