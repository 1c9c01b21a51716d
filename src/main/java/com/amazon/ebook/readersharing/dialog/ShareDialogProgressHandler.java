/*
 * Panel that shows the current book's reading progress. It stacks an optional progress bar row and
 * a read-only text area, and gives the panel one accessible label. Percent complete is read from
 * the share action handler for the book metadata each time it is needed. In portrait, a bar and a
 * percent label sit above the text. In landscape, there is no bar and the percent is merged into
 * the text through a message format.
 */
package com.amazon.ebook.readersharing.dialog;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.readersharing.serviceimpl.ShareActionHandler;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Share Dialog handler for the progress share
 */

@SuppressWarnings("serial")
public class ShareDialogProgressHandler extends JPanel {

    private static final String BUNDLE_NAME = "com.amazon.ebook.readersharing.dialog.resources.SharingResources";

    /**
     * Upper end of the bar's range, matching a percent complete of 0 to 100;
     * ShareProgressBar.setValue rejects values outside it.
     */
    private static final int PROGRESS_MAX = 100;

    private static final String LABEL_NAME = "Share_Reading_Progress_Label";

    // Text of the progress text area, also used in the accessible label.
    private String progressText;

    private final ReaderSDK sdk;
    private final ShareActionHandler actionHandler;
    private final BookMetadata metadata;

    public ShareDialogProgressHandler(ReaderSDK sdk, ShareActionHandler actionHandler, BookMetadata metadata) {
        this.sdk = sdk;
        this.actionHandler = actionHandler;
        this.metadata = metadata;
        // The name is set before initUI so the dialog can use it as the accessible flow target
        // from its close button.
        this.setName(LABEL_NAME);
        initUI();
    }

    /**
     * Builds the contents and accessibility data of the progress panel.
     * 
     */
    public void initUI() {
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        // The bar row is added only in portrait, because in landscape the percent appears inside
        // the progress text instead.
        if(!FrameworkUtil.isLandscape(sdk)) {
            this.add(createProgressBarPanel(actionHandler.getPercentComplete(metadata)));
        }    

        // The text area must be created before buildAriaLabel runs, since createProgressText is
        // what fills progressText.
        this.add(createProgressText());
        AccessibleUtils.addAccessDataEntry(this, "accessible", Boolean.TRUE);
        AccessibleUtils.addAccessDataEntry(this,  "aria-role", "label");
        AccessibleUtils.addAccessDataEntry(this, "aria-label", buildAriaLabel());

    }

    private String buildAriaLabel() {
        ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
        // The accessible label is the percent text, then the bundle's pause string, then the
        // progress text, read as one label for the whole panel.
        return new StringBuffer(getPercentDoneText())
        .append(resources.getString("share.dialog.reading_progress.pause"))
        .append(progressText)
        .toString();
    }

    private JTextArea createProgressText() {
        ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
        JTextArea progressTextArea = new JTextArea();
        progressTextArea.setEditable(false);
        // The text is read-only and not focusable, so keyboard focus skips it and the panel as a
        // whole carries the accessible label.
        progressTextArea.setFocusable(false);
        progressTextArea.setLineWrap(true);
        progressTextArea.setWrapStyleWord(true);
        progressTextArea.setFont((Font) resources.getObject("share.progress.dialog.info.font"));

        progressText = resources.getString("share.progress.dialog.book.shelved.text");
        if(FrameworkUtil.isLandscape(sdk)) {
            // In landscape the shelved-book text is wrapped by a bundle message format that also
            // takes the percent text, so progressText holds the combined string used both here and
            // in the accessible label.
            progressText =  ((MessageFormat) resources.getObject("share.progress.dialog.information.text.messageformat")).format(
                    new Object[] { getPercentDoneText(), progressText});
        }
        
        progressTextArea.setText(progressText);
        
        progressTextArea.setBorder(BorderFactory.createEmptyBorder());
        
        return progressTextArea;
    }

    private JComponent createProgressBarPanel(int completed) {
        ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
        JPanel progressPanel = new JPanel();
        progressPanel.setLayout(new GridLayout(1, 2));
        // The bar runs from 0 to PROGRESS_MAX; the bar and percent label share one row in a
        // two-cell grid.
        ShareProgressBar progressBar = new ShareProgressBar(0, PROGRESS_MAX,
                (Insets) resources.getObject("share.progress.bar.insets"));
        progressBar.setPreferredSize((Dimension) resources
                .getObject("share.progress.bar.dimensions"));
        progressBar.setValue(completed);
        progressPanel.add(progressBar);
        JLabel progressLabel = new JLabel(getPercentDoneText());
        progressLabel.setFont((Font) resources.getObject("share.progress.bar.font"));

        progressPanel.add(progressLabel);
        return progressPanel;
    }

    private String getPercentDoneText() {
        ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
        MessageFormat messageFormat = (MessageFormat) resources
                .getObject("share.progress.dialog.percentage.done.msg");
        // The whole-number percent is turned into a fraction before formatting; for example, 37
        // becomes 0.37.
        return messageFormat.format(new Object[] { new Double(actionHandler.getPercentComplete(metadata) / 100.0) });
    }
}
