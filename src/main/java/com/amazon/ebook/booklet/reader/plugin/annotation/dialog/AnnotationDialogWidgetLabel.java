package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The top label widget for a annotation view.
 *
 */
public class AnnotationDialogWidgetLabel extends JPanel {

    /**
     * Logging.
     */
    private static final Log LOG = Log.getLogger("AnnotationDialogWidgetLabel"); //$NON-NLS-1$
    /**
     * paths to resource bundle
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources"; //$NON-NLS-1$

    /**
    * the reader SDK for the viewer component.
    */
    private final ReaderSDK readerSdk;

    /**
     * the label for the view.
     */
    private final JLabel label;

    /**
     * the anntoation.
     */
    private final Annotation annotation;

    /**
     * default constructor.
     * @param rSDK the reader SDK
     * @param annotation the annotation.
     */
    public AnnotationDialogWidgetLabel(final ReaderSDK rSDK, final Annotation annotation) {
        // Created before the null check so getText never dereferences null, even when the rest of
        // setup is skipped.
        label = new JLabel();
        readerSdk = rSDK;
        this.annotation = annotation;
        //if we don't have a note, don't even try to set up the display.

        if (annotation == null) {
            // With no annotation the panel is left empty and paintComponent skips building
            // the text.
            return;
        }
        addMouseListener(new GestureDispatcher());
        final GridLayout layout = new GridLayout(1, 1);
        setLayout(layout);
        final Font font = (Font)ResourceBundle.getBundle(BUNDLE_NAME).getObject("annotation.dialog.widget.label.font"); //$NON-NLS-1$
        setFont(font);

        // setup the label

        label.setLayout(new GridLayout(1, 1));
        label.addMouseListener(new GestureDispatcher());

        label.setText(buildLabelText(annotation));
        label.setFont(font);
        add(label);
    }

    /**
     * called from the parents repaint, assures we're using the correct text.
     * @param g the graphica context for this panel.
     */
    @Override
    public void paintComponent(final Graphics g) {
        // Rebuilds the text on every paint so page number and chapter reflect the current
        // formatter and table of contents, then truncates it anew.
        if (annotation == null) {
            return;
        }
        label.setText(buildLabelText(annotation));
        if (getParent() == null) {
            return;
        }

        final ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
        //check the width, insets, font etc. to make sure we aren't overrunning the panel.
        final FontMetrics metrics = getFontMetrics(label.getFont());
        final Insets insets = (Insets) resources.getObject("annotation.dialog.widget.label.insets"); //$NON-NLS-1$
        final String text = label.getText().trim();
        // Available width is the parent's width less the label insets; before layout this can go
        // negative, and then the untruncated text is kept.
        final int labelWidth = getParent().getSize().width - insets.left - insets.right;
        if (labelWidth < 0) {
            return;
        }
        if (metrics.stringWidth(text) > labelWidth) {
            // Only text wider than the space is cut, using the label's font metrics.
            label.setText(StringUtil.truncateToWidth(metrics, text, labelWidth));
        }
    }

    /**
     * takes an annotation and builds a display string for this label.
     * @param annotation the annotation
     * @return String the string for the label
     */
    private String buildLabelText(final Annotation annotation) {
        final ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);

        final Position position = annotation.getPosition();
        // The page-number text is used even when no chapter label is found.
        final String pageNumber = readerSdk.getPageNumberFormatter().formatPosition(position, 1);
        String chapterLabel = "";
        final TableOfContents toc = readerSdk.getBookContent().getTableOfContents();
        if (toc != null) { // it's possible that this might be null
            final TableOfContentsEntry entry = toc.getEntry(position);
            if (entry != null) {
                chapterLabel = entry.getLabel();
            }
        }
        // With no chapter title the label is just the page number, without the separator.
        if (StringUtils.isEmpty(chapterLabel)) {
            return pageNumber;
        }

        //setup a stringbuffer and build the label
        final String separatorString =
            resources.getString("annotation.dialog.widget.label.separator.text");
        final StringBuffer buffer = new StringBuffer();
        buffer.append(pageNumber).append(separatorString).append(chapterLabel);
        return buffer.toString().trim();
    }

    /**
     * get the text that is in the label widget
     * @return the label text.
     */
    public String getText() {
        return label.getText();
    }
}
