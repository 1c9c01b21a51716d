/*
 * Shows a label describing one fixed reading position and, on a left-button click, asks the
 * BackButtonController to return there. The constructor reads borders and two format strings from
 * the resource objects and registers the click listener. The label has no text until refreshText
 * runs. refreshText formats the text as a page label or a location string, and getButtonText reads
 * it back.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.ebook.booklet.reader.plugin.iterator.models.ResultIteratorPanelLanguageResources;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.position.PositionType;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Optional;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Back button panel's west panel
 */
public class WestPanel extends JPanel {

    private final JLabel label;

    /**
     * Each format string is given one argument, the page label or position string chosen in
     * refreshText.
     */
    private final String positionFormat;
    private final String pageFormat;

    private final ReaderSDK sdk;
    /**
     * Set once in the constructor, so every refresh describes this same position.
     */
    private final Position position;

    private static final Log LOG = Log.getLogger("WestPanel");

    public WestPanel(final BackButtonController controller, final ReaderSDK sdk, final Position position,
            final ResultIteratorPanelLanguageResources lr, final ResourceBundle resources) {
        this.setName("GoToButton");
        this.setLayout(new BorderLayout());

        // The bundle must hold a Border under this key; any other type makes the cast throw
        // ClassCastException.
        this.setBorder((Border) resources.getObject("backbutton.west.border"));
        this.label = createLabel(resources);

        positionFormat = lr.getGobackLocationText();
        pageFormat = lr.getGobackPageText();

        this.sdk = sdk;
        this.position = position;

        this.add(this.label);

        this.addMouseListener(createClickListener(controller));
    }

    public void refreshText() {
        // State is refreshed first so the position type and page number manager reflect the
        // current document before the text is built.
        // Older readers also refreshed the state and checked for DCP positions here; this SDK has
        // no DCP position type, so positions are never DCP.
        boolean isDcp = false;

        // A page label is used only when a manager exists, it has page numbers and the position is
        // a ByteOffsetBasedPosition; otherwise toDisplayString(0) is used. The orElse argument is
        // evaluated on every call, even when the page label wins.
        String pageOrLoc = Optional.ofNullable(sdk.getPageNumberManager())
            .filter(pageNumberManager -> position instanceof ByteOffsetBasedPosition
                && pageNumberManager.hasPageNumbers()
                && !isDcp)
            .map(pageNumberManager -> pageNumberManager
                .getPageLabel((ByteOffsetBasedPosition) position))
            .orElse(position.toDisplayString(0));

        // This choice checks only the manager, not the position type. With a null manager it is
        // false, so positionFormat is used.
        boolean usePageNumber = Optional.ofNullable(sdk.getPageNumberManager())
                .map(PageNumberManager::hasPageNumbers)
                .orElse(false)
                && !isDcp;

        if(usePageNumber){
            this.label.setText(String.format(pageFormat, pageOrLoc));
        } else {
            this.label.setText(String.format(positionFormat, pageOrLoc));
        }
        // Runs after setText so the accessible name matches the new label text.
        ReaderAccessibilityUtils.setAccessibleProperties(this, true, "button", this.label.getText(),
                ReaderAccessibilityUtils.ACCESSIBILITY_DEFAULT);

        // The guard skips building the message string when debug logging is off.
        if(Log.isDebugEnabled()) {
            LOG.debug("Position String in Back Button : " + pageOrLoc + "  isPage : " + usePageNumber);
        }
    }

    private JLabel createLabel(final ResourceBundle resources) {
        JLabel jLabel = new JLabel();
        jLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel.setBorder((Border) resources.getObject("backbutton.label.border"));
        return jLabel;
    }

    private MouseAdapter createClickListener(final BackButtonController controller) {
        return new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only the primary button triggers navigation; other buttons are ignored.
                if(e.getButton() == MouseEvent.BUTTON1) {
                    controller.goBackToPosition();
                }
            }
        };
    }

    /**
     * Returns whatever refreshText last set on the label.
     */
    public String getButtonText() {
        return label.getText();
    }
}
