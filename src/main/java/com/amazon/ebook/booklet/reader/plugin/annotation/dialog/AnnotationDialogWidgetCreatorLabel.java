package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.plugin.phls.PopularHighlight;
import com.amazon.ebook.booklet.reader.plugin.publicnotes.PublicHighlight;
import com.amazon.ebook.booklet.reader.plugin.publicnotes.PublicNote;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

/**
 * The creator label shown in the footer.
 *
 */
public class AnnotationDialogWidgetCreatorLabel extends JLabel {

    /**
     * The reader SDK.
     */
    private final ReaderSDK readerSdk;

    /**
     * Logging.
     */
    private static final Log LOG = Log.getLogger("AnnotationDialogWidgetCreaterLabel"); //$NON-NLS-1$
    /**
     * paths to resource bundle
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources"; //$NON-NLS-1$

    /**
     * Default constructor. builds the creator label.
     * @param rSDK readerSDK instance
     * @param annotation with which to build the label upon.
     */
    public AnnotationDialogWidgetCreatorLabel(final ReaderSDK rSDK, final Annotation annotation) {
        //setup the basic label.
        readerSdk = rSDK;
        final ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
        final Font font = (Font) resources.getObject("annotation.dialog.widget.footer.font"); //$NON-NLS-1$
        setFont(font);

        // A null annotation gives a label with the footer font but no text, border or gesture
        // listener.
        if (annotation == null) {
            return;
        }
        // setup the insets.
        final Insets inSets = (Insets) resources.getObject("annotation.dialog.widget.label.creator.insets"); //$NON-NLS-1$
        setBorder(new EmptyBorder(inSets));
        setLayout(new FlowLayout(FlowLayout.LEFT));
        setText(buildCreatorText(annotation));
        addMouseListener(new GestureDispatcher());
    }

    /**
     * builds the creator text for the annotation.
     * @param annotation we're using
     * @return the string of formatted text.
     */
    private String buildCreatorText(final Annotation annotation) {
        final ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
        Object[] args;
        String format;
        switch (annotation.getType()) {
        // Types 5 and 6 are cast to PopularHighlight; the annotation's class must match its type
        // or the cast throws.
        case 5:
        case 6:
            args = new Object[] { new Integer(((PopularHighlight) annotation).getHighlightCount()) };
            format = resources.getString("annotation.dialog.widget.footer.popular.highlight"); //$NON-NLS-1$
            break;
        case 7:
            args = new Object[] { ((PublicHighlight) annotation).getCreatorName() };
            format = resources.getString("annotation.dialog.widget.footer.public.highlight"); //$NON-NLS-1$
            break;
        case 8:
            args = new Object[] { ((PublicNote) annotation).getCreatorName() };
            format = resources.getString("annotation.dialog.widget.footer.public.note"); //$NON-NLS-1$
            break;
        default:
            // Types without a creator line get an empty label.
            return "";
        }
        // The bundle pattern receives one argument: the highlight count for popular highlights,
        // otherwise the creator name.
        return MessageFormat.format(format, args);
    }
}
