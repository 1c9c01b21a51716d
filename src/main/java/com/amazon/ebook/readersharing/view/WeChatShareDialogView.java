/*
 * Builds the body of a WeChat share dialog. A loading panel with wrapped text is returned at once,
 * while a thread-pool task asks the UI model for a QR code image. On failure the task shows an
 * error dialog (if the dialog is still open) and closes the dialog. On success it switches to the
 * Swing event thread and replaces the content pane with the QR code and the wrapped instructions.
 * Every size, font and text comes from the SharingResources bundle. The instructions panel is also
 * exposed as the only named accessibility widget.
 */
package com.amazon.ebook.readersharing.view;

import com.amazon.agui.swing.ReaderConfirmationDialog;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.readersharing.QRCodeGenerationException;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.model.WeChatAppUIModel;
import com.amazon.ebook.readersharing.service.protocol.LandingPageUrlException;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class WeChatShareDialogView extends ShareDialogView implements MultipleAccessibilityWidgetData {
    private static final Log LOG = Log.uf("WeChatShareDialogView");
    /**
     * Declares a single "context" parameter; each failure branch fills it with a label naming
     * which exception occurred.
     */
    private static final LogMessage generationErrorMessage = new LogMessage("WeChatQRCodeGenerationError", new String[]{"context"});

    /**
     * Built in the constructor and handed to the shared dialog model before the UI exists; the
     * background task later gets the QR image from it.
     */
    private final WeChatAppUIModel appUIModel;

    /**
     * Replaced on every createContentPanel call, so it refers to the label of the panel built most
     * recently.
     */
    private JLabel qrLabel;

    /**
     * Also replaced on every build; the accessibility lookup reads whichever panel was created
     * last, first the loading one and later the loaded one.
     */
    private JPanel instructionsPanel;

    private ResourceBundle resourceBundle;

    /**
     * The bundle must be assigned before initUI, because the layout methods read sizes, fonts and
     * texts from it.
     */
    public WeChatShareDialogView(String appId, ShareDialogController controller,
            BookMetadata metadata) {
        super(appId, controller);
        appUIModel = new WeChatAppUIModel(controller, metadata);

        final String sharingResourceBundle =
                "com.amazon.ebook.readersharing.dialog.resources.SharingResources";
        this.resourceBundle = ResourceBundle.getBundle(sharingResourceBundle);
        controller.getShareDialogModel().a(appUIModel);
        initUI();
    }

    /**
     * Wraps text to the dialog width minus padding on both sides, capped at a configured row
     * count; for example, with dialogWidth 600 and padding 20 the limit is 560 pixels.
     */
    private List wrapText(String content, String contentType) {
        int maxNumberOfLines = (Integer) this.resourceBundle.getObject("share.dialog.wechat.maxRows");
        int maxWidth =
                dialogWidth
                        - (2 * (Integer) this.resourceBundle.getObject("share.dialog.wechat.content.text.width.padding"));
        FontMetrics fontMetrics = getFontMetricsFor(contentType);
        return StringUtil.wrapLines(fontMetrics, content, maxWidth, maxNumberOfLines);
    }

    protected FontMetrics getFontMetricsFor(String contentType) {
        // The key is built from contentType, so "loading" reads
        // "share.dialog.wechat.content.loading.font"; an entry that is not a Font fails the cast.
        return getFontMetrics((Font) this.resourceBundle
                .getObject("share.dialog.wechat.content." + contentType + ".font"));
    }

    /** Whether the QR code content has been shown. */
    private boolean loaded;

    protected void setLoaded(boolean loaded) { this.loaded = loaded; }

    @Override
    public JPanel getContentPanel() {
        // A closed dialog gets no panel and starts no QR generation.
        if (isDialogClosed()) {
            return null;
        }

        List loadingText =
                wrapText(this.resourceBundle.getString("share.dialog.wechat.content.loading.text"),
                        "loading");

        // Generation runs off the calling thread; this method returns the loading panel without
        // waiting for it.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (Log.beF()) {
                    LOG.debug("Generating QR code");
                }
                final Image qrImage;
                try {
                    qrImage = appUIModel.f(controller.getShareDialogModel().getShareMetadata());
                } catch (QRCodeGenerationException e) {
                    LOG.logWarning(generationErrorMessage, new String[]{"QRCodeGenerationException"},
                            "QRCode BufferedImage should not be null", e);
                    // If the user already closed the dialog, no error dialog is shown; closeDialog
                    // is still called either way, and return skips the UI update.
                    if (!isDialogClosed()) {
                        ReaderConfirmationDialog.showDialog(appId, resourceBundle
                                .getString("share.error.dialog.generic.message"), resourceBundle
                                .getString("share.error.dialog.title"), 4);
                    }

                    closeDialog();
                    return;
                } catch (LandingPageUrlException e) {
                    LOG.logWarning(generationErrorMessage, new String[]{"landingPageUrlNullException"},
                            "Landing page URL should not be null", e);
                    if (!isDialogClosed()) {
                        ReaderConfirmationDialog.showDialog(appId, resourceBundle
                                .getString("share.error.dialog.generic.message"), resourceBundle
                                .getString("share.error.dialog.title"), 4);
                    }

                    closeDialog();
                    return;
                }
                // Swing components may only be changed on the event dispatch thread, so the swap
                // is queued there instead of being done on the worker thread.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        if (Log.beF()) {
                            LOG.debug("Updating the UI");
                        }
                        String instructions =
                                resourceBundle
                                        .getString("share.dialog.wechat.content.instructions.text");
                        List instructionsTextLines = wrapText(instructions, "instructions");
                        Container contentPane = getContentPane();
                        // Removes the loading panel so that only the new content stays in the
                        // pane.
                        contentPane.removeAll();
                        JPanel contentPanel = createContentPanel(qrImage, instructionsTextLines);
                        contentPane.add(contentPanel);
                        // Children changed after the pane was shown need a fresh layout and paint
                        // to appear.
                        revalidate();
                        repaint();
                        setLoaded(true);
                    }
                });
            }
        }, "WeChatQRCode");

        // Passing null leaves the label without an icon, yet the same QR height is still reserved,
        // so the dialog keeps its size when the image arrives.
        JPanel loadingContentPanel = createContentPanel(null, loadingText);
        return loadingContentPanel;
    }

    /**
     * Each call adds to the inherited contentHeight instead of resetting it. For example, borders
     * 10/10, three lines of height 20 with leading 2, QR border 5/5 and QR height 300 add
     * 10+10+66+5+300+5 = 396.
     */
    protected JPanel createContentPanel(Image qrCode, List instructionLines) {
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());

        Insets contentBorder = (Insets) this.resourceBundle.getObject("share.dialog.wechat.content.border");
        contentPanel.setBorder(new EmptyBorder(contentBorder));
        contentHeight += contentBorder.bottom + contentBorder.top;

        instructionsPanel = new JPanel();
        instructionsPanel.setLayout(new BoxLayout(instructionsPanel, BoxLayout.Y_AXIS));
        instructionsPanel.setName("SharingWechatInstructionsPanel");
        for (int i = 0; i < instructionLines.size(); i++) {
            JLabel instructionLine = new JLabel((String) instructionLines.get(i));
            instructionsPanel.add(instructionLine);
        }
        FontMetrics fontMetrics = getFontMetricsFor("loading");
        // Line height comes from the loading font whatever text is passed, multiplied by the
        // number of wrapped lines.
        contentHeight += (fontMetrics.getHeight() + fontMetrics.getLeading()) * instructionLines.size();

        contentPanel.add(instructionsPanel, BorderLayout.NORTH);

        Insets qrCodeBorder = (Insets) this.resourceBundle.getObject("share.dialog.wechat.content.qrlabel.border");
        contentHeight += qrCodeBorder.top;
        qrLabel = new JLabel();
        qrLabel.setBorder(new EmptyBorder(qrCodeBorder));
        qrLabel.setLayout(new BorderLayout());
        qrLabel.setHorizontalAlignment(SwingConstants.CENTER);
        if (qrCode != null) {
            ImageIcon qrIcon = new ImageIcon(qrCode);
            qrLabel.setIcon(qrIcon);
        }
        contentPanel.add(qrLabel);

        int qrCodeHeight = ((Integer) this.resourceBundle.getObject("share.dialog.wechat.content.qrcode.height")).intValue();
        // Only the height is fixed from the bundle; the width is the label's current width, which
        // is 0 for a label that has not been laid out yet.
        qrLabel.setPreferredSize(new Dimension(qrLabel.getWidth(), qrCodeHeight));
        contentHeight += qrCodeHeight;
        contentHeight += qrCodeBorder.bottom;

        return contentPanel;
    }

    @Override
    protected String getDialogTitle() {
        return this.resourceBundle.getString("share.dialog.title.wechat");
    }

    /**
     * This name must match both the name set on the panel and the one checked in
     * getAccessibilityWidgetInfo.
     */
    public List getWidgetNames() {
        List widgetNames = new ArrayList();
        widgetNames.add("SharingWechatInstructionsPanel");
        return widgetNames;
    }

    public UIWidgetData getWidgetInfo(String widgetName) {
        return getAccessibilityWidgetInfo(widgetName);
    }

    /**
     * Only the panel itself is reported; its line labels are not listed one by one.
     */
    public boolean shouldEnumerateChildren() {
        return false;
    }

    /**
     * Returns null for any name other than the instructions panel, after logging an error that
     * lists the accepted names.
     */
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        ReaderUIWidgetData widgetData = null;
        final String sharingResourceBundle =
                "com.amazon.ebook.readersharing.dialog.resources.SharingResources";
        ResourceBundle.getBundle(sharingResourceBundle);
        if ("SharingWechatInstructionsPanel".equals(widgetName)) {
            widgetData =
                    WidgetUtils.a("SharingWechatInstructionsPanel",
                            this.resourceBundle
                                    .getString("share.dialog.wechat.content.instructions.text"),
                            this.instructionsPanel);
        } else {
            LOG.error(WidgetUtils.incorrectTypeMessage(
                    WidgetUtils.join(getWidgetNames(), " or "),
                            widgetName));
        }

        return widgetData;
    }


}
