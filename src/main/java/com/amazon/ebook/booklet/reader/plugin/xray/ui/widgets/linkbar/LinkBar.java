package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.linkbar;

import com.amazon.ebook.booklet.reader.history.commands.OpenUrlInBrowserCommand;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Description;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Simple widget for providing links.
 * Displays a Creative Commons widget (if not NULL), and link to source (if its label and URL are not NULL).
 *
 */
public class LinkBar extends JPanel {

    /* Used to dispatch the browser command and record metrics */
    private Context context;

    // Whether any content was provided for this reference
    private boolean noContent;

    // Content ID reported with reading stream events
    private final String contentId;

    // CC content:
    private JButton licenseButton;

    // Source link content:
    private JButton sourceButton;

    /**
     * Initialize instance and add widget if there is content.
     *
     * @param context the global ui context.
     * @param entity the entity whose description provides the links.
     * @param contentId the content ID reported with reading stream events.
     */
    public LinkBar(final Context context, final Entity entity, final String contentId) {
        this(context.getResourceLoader(), entity, contentId);
        this.context = context;
    }
    /**
     * Builds the bar from the entity description. If neither link can be shown, the bar is marked
     * empty and no layout, border or children are set.
     */
    public LinkBar(final ResourceLoader resourceLoader, final Entity entity, final String contentId) {
        this.contentId = contentId;

        final Description description = entity.description;

        // No description means nothing to show; isEmpty() will return true.
        if (description == null) {
            noContent = true;
            return;
        }

        final String licenseLabel = description.licenseLabel;
        final String licenseUrl = description.licenseUrl;

        final String label = description.label;
        final String url = description.url;

        // We can display license info if all the license properties are non-null
        final boolean hasLicense = licenseLabel != null && licenseUrl != null;

        // We can display a link source if there is a label for the link and a link URL
        final boolean hasSource = label != null && url != null;

        // Each link needs both its label and URL non-null. Empty strings still count as present.
        if (!hasLicense && !hasSource) {
            noContent = true;
            return;
        }

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBorder(resourceLoader.getBorder("link.bar.border"));

        final Font font = resourceLoader.getFont("link.font");
        final Border border = resourceLoader.getBorder("link.underline.border");

        if (hasLicense) {
            // The action receives the context field as it is at this point. When that is null,
            // clicking opens the URL through SwitchAppUtils rather than dispatching a command and
            // recording a metric.
            licenseButton = new JButton(new OpenBrowserAction(licenseUrl, contentId, "SeeDescriptionLicense", context));
            final String licenseIconPath = resourceLoader.getString("creative.common.license.icon");
            licenseButton.setIcon(new ImageIcon(LinkBar.class.getResource(licenseIconPath)));
            licenseButton.setBorder(resourceLoader.getBorder("link.license.border"));
            licenseButton.setAlignmentX(LEFT_ALIGNMENT);
            // Spaces become underscores in the component name, e.g. "CC BY-SA" gives
            // "Linkbar_Open_Browser_CC_BY-SA".
            licenseButton.setName("Linkbar_Open_Browser_" +
                    StringUtil.replace(licenseLabel, " ", "_"));

            // Apply accessibility data:
            AccessibleUtils.addAccessDataEntry(licenseButton, "accessible", Boolean.FALSE);

            add(licenseButton);
        }

        if (hasSource) {
            final JPanel panel = new JPanel();
            panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

            final JLabel sourceTitle = new JLabel(resourceLoader.getString("link.source.title"));
            sourceTitle.setBorder(resourceLoader.getBorder("link.source.border"));
            sourceTitle.setFont(font);

            sourceButton = new JButton(new OpenBrowserAction(url, contentId, "SeeDescriptionSource", context));
            sourceButton.setText(label);
            sourceButton.setFont(font);
            sourceButton.setBorder(border);
            sourceButton.setName("Linkbar_Open_Browser_" +
                    StringUtil.replace(label, " ", "_"));

            // If there is no URL, disable the button:
            if (url.length() == 0) {
                sourceButton.setEnabled(false);
            }

            // Add accessibility data:
            final String accessKey = "link";
            // Title and label are joined with no separator added between them.
            final String accessibleName = new StringBuffer(sourceTitle.getText()).append(sourceButton.getText()).toString();
            ReaderAccessibilityUtils.addAccessibilityData(sourceButton, Boolean.TRUE, accessKey,
                    accessibleName, ReaderAccessibilityUtils.DEFAULT_OPTIONS);

            panel.setAlignmentX(LEFT_ALIGNMENT);
            panel.add(sourceTitle);
            panel.add(sourceButton);

            add(panel);
        }

        // Trailing glue keeps the links packed against the left edge.
        add(Box.createHorizontalGlue());
    }

    /**
     * Opens a URL when clicked. The reading stream event and the "Browser" destination are always
     * recorded first, with or without a context.
     */
    static class OpenBrowserAction extends AbstractAction {
        private final String url;
        private final String contentId;
        private final String eventName;
        private final Context context;

        OpenBrowserAction(final String url, final String contentId, final String eventName, final Context context) {
            this.url = url;
            this.contentId = contentId;
            this.eventName = eventName;
            this.context = context;
        }

        @Override
        public void actionPerformed(final ActionEvent e) {

            ReadingStreams.recordEvent(contentId, eventName);
            ReadingStreams.recordDestination(contentId, "Browser");

            if(context != null) {
                // Opening the browser leaves the reader: an external command (what OpenUrlInBrowserCommand is).
                context.dispatchExternalCommand(new OpenUrlInBrowserCommand(url));
                context.getMetricRecorder().record(XrayMetric.openDescriptionUrl()
                        .build());
            }
            else {
                // Without a context there is no command dispatch and no X-Ray metric; a test ID is
                // set on the action and the URL is opened directly.
                putValue("lab126TestID", "Open_Browser_Action");
                SwitchAppUtils.openUrl(url);
            }
        }
    }

    /**
     * True only when the constructor returned before adding any links.
     */
    public boolean isEmpty() {
        return noContent;
    }

    public JButton getLicenseButton() {
        return licenseButton;
    }

    public JButton getSourceButton() {
        return sourceButton;
    }
}
