package com.amazon.ebook.booklet.reader.plugin.ea.ui.util;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class UiUtil {

    private static final Log LOG= Log.getLogger("UiUtil");
    public static final String NEWLINE = "\n";

    //
    // STATIC UTIL METHODS
    //

    /**
     * Fixes the size of the element to the given dimension.
     * @param component
     * @param dimension
     */
    public static void setFixedSize(final JComponent component, final Dimension dimension) {
        // All four sizes are set, so layout managers that honour min, max or preferred size all
        // keep the component at this size.
        component.setMinimumSize(dimension);
        component.setMaximumSize(dimension);
        component.setPreferredSize(dimension);
        component.setSize(dimension);
    }

    /**
     * Sets padding on the component to the given insets
     * @param component
     * @param padding
     */
    public static void setPadding(final JComponent component, final Insets padding) {
        component.setBorder(BorderFactory.createEmptyBorder(padding.top, padding.left, padding.bottom, padding.right));
    }

    /**
     * @param component
     * @return true if the component's left most edge is visible
     */
    public static boolean isLeftEdgeVisible(final JComponent component) {

        if (component == null) {
            return false;
        }

        final Rectangle fullExtent = component.getBounds();
        final Rectangle displayedExtent = component.getVisibleRect();
        // This becomes a 1-pixel-wide column at x=0 in the component's own coordinates, matching
        // getVisibleRect, which is also in local coordinates.
        fullExtent.setLocation(0, 0);
        fullExtent.setSize(1, fullExtent.height);
        return displayedExtent.contains(fullExtent); // If this assertion is true, the left-edge of component is showing...
    }

    /**
     * BidiScreen requires us to only draw text in the given direction.  This method tells us if
     * a given string is compatible with contentPaneDirection.
     * @param stringToDraw The string the caller wants to draw
     * @return true if the direction of stringToDraw is compatible with the content pane direction
     */
    public static boolean isDirectionCompatible(final String stringToDraw) {

        // Read only when BidiScreen is enabled. A missing ReaderSDK service then fails on
        // getCurrentBook.
        final ReaderSDK sdk = Framework.getService(ReaderSDK.class);

        // (1) Check To see if the drawString is compatible with the contentPaneDirection.
        if ((ReaderUtils.isBidiScreenEnabled())) {
            // BidiScreen is enabled.
            final BidiUtil.Direction sdkContentPaneDirection = ReaderBidiUtils.getContentDirection(sdk.getCurrentBook());

            // Only RTL text inside an RTL content pane counts as incompatible. Every other
            // combination is drawn as is.
            if (sdkContentPaneDirection == BidiUtil.Direction.RTL) {
                // The sdkContentPaneDirection is RTL; check to see if we have an
                // incompatibility.
                if (ReaderBidiUtils.getTextDirection(stringToDraw) == BidiUtil.Direction.RTL) {
                    // We need to use a fixed up text because the direction of text to draw is
                    // incompatible
                    // with sdkContentPaneDirection.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Truncates text so that it fits in the label with the given maximum width. Optionally appends a
     * suffix to indicate the text was truncated. This method will handle truncating using multiple lines.
     *
     * @param label label object where the text will reside
     * @param text text to truncate
     * @param width available width
     * @param suffix possible suffix to indicate the text was truncated
     * @param useMultipleLines should we allow multiple lines of text to be displayed in the label?
     */
    public static void setTruncatedText(final JLabel label, final String text, final int width, final String suffix, final boolean useMultipleLines) {
        final FontMetrics metrics = label.getFontMetrics(label.getFont());
        // The last line's width is reduced by the suffix width so the suffix fits, and at most two
        // lines are produced when multiple lines are allowed. The suffix is appended whether or
        // not truncation happened.
        final List lines = StringUtil.truncateToLines(metrics, text, width, (StringUtils.isEmpty(suffix) ? width : width - metrics.stringWidth(suffix)),
                useMultipleLines ? 2 : 1);
        String textToSet = joinLines(lines);
        if (!StringUtil.isEmpty(suffix)) {
            textToSet += suffix;
        }
        label.setText(textToSet);
    }

    /**
     * Join the lines together with newlines,
     * suitable for using with a multiline text label
     * @param lines field to be joined together with new lines
     * @return string with lines joined
     */
    public static String joinLines(final List lines) {
        final StringBuffer sb = new StringBuffer();

        for(final Iterator iter = lines.iterator(); iter.hasNext();) {
            final String line = (String) iter.next();
            sb.append(line);
            if (iter.hasNext()) {
                sb.append(NEWLINE);
            }
        }
        return sb.toString();
    }

    /**
     * Adds given {@link String} in the given {@link Container} wrapping to multiple {@link JPanel}
     * once it exceeds the capacity of a line.
     *
     * @param container that would contain all the {@link JLabel}
     * @param text text that needs to be added to the container
     * @param font font applied to the {@link JLabel} containing the text
     * @param totalCapacity total capacity of a Line. In px
     *
     * @return true if added successfully, else false
     */
    public static boolean addWrappedText(final Container container, final String text, final Font font, final int totalCapacity) {
        // MAX_VALUE - 1 acts as an effectively unlimited line count; the subtraction in
        // addWrappedTextLimited cannot overflow.
        return addWrappedTextLimited(container, text, font, totalCapacity, Integer.MAX_VALUE - 1, true);
    }

    /**
     * Adds given {@link String} in the given {@link Container} wrapping to multiple {@link JPanel}
     * once it exceeds the capacity of a line.
     *
     * @param container that would contain all the {@link JLabel}
     * @param text text that needs to be added to the container
     * @param font font applied to the {@link JLabel} containing the text
     * @param totalCapacity total capacity of a Line in px
     * @param maxLines The maximum number of lines to allow using this font and totalCapacity
     * @param addLineForBlank Should this method explicitly add a line when the specified text is blank.
     *
     * @return true if added successfully, else false
     */
    public static boolean addWrappedTextLimited(final Container container, final String text, final Font font, final int totalCapacity, int maxLines, boolean addLineForBlank) {

        // Each "\n" starts a new paragraph panel, so "a\n\nb" gives three panels, the middle one
        // blank.
        Iterator paragraphIter = java.util.Arrays.asList(StringUtil.split(text, "\n".charAt(0))).iterator();

        while (paragraphIter.hasNext() && maxLines > 0) {
            String paragraph = (String) paragraphIter.next();
            boolean compatibleDirection = isDirectionCompatible(paragraph);

            // Each paragraph is placed in its own vertical box panel.
            StretchyBoxPanel messagePanel = new StretchyBoxPanel(BoxLayout.Y_AXIS);
            messagePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            final FontMetrics metrics = container.getFontMetrics(font);
            List lines = StringUtil.wrapToLines(metrics, paragraph, totalCapacity, maxLines);
            if (!compatibleDirection) {
                // For incompatible text, lines are reordered into visual order and later labelled
                // as right-aligned RTL.
                lines = ReaderBidiUtils.toVisualOrder(lines, Framework.getService(ReaderSDK.class).getBidiContext());
            }

            // The added filler line counts against maxLines like any other line.
            if (StringUtils.isEmpty(paragraph) && addLineForBlank) {
                //Ensures a blank paragraph always has at least a 1 line height
                lines.add(" ");
            }

            for (int lineIndex = 0; lineIndex < lines.size(); lineIndex++) {
                String line = (String) lines.get(lineIndex);
                final JLabel label = new JLabel(line);
                label.setFont(font);
                if (compatibleDirection) {
                    KindleSwingBidiUtilities.setBaseDirection(label, BidiUtil.Direction.LTR);
                } else {
                    label.setAlignmentX(Component.RIGHT_ALIGNMENT);
                    KindleSwingBidiUtilities.setBaseDirection(label, BidiUtil.Direction.RTL);
                }

                messagePanel.add(label);
            }

            container.add(messagePanel);

            //Alter the maxlines based on the amount just added.
            maxLines = maxLines - lines.size();

            //Once the max number of lines is reached, return false if the last line was truncated.
            if (maxLines <= 0) {
                // Throws if lines is empty, which can happen for a blank paragraph when
                // addLineForBlank is false.
                String lastLine = (String) lines.get(lines.size() - 1);

                if (!compatibleDirection) {
                    // The ellipsis check needs logical order; in visual order it may not sit at
                    // the end of the string.
                    lastLine = ReaderBidiUtils.toLogicalOrder(lastLine);
                }

                if (lastLine.endsWith(StringUtil.getEllipsis())) {
                    return false;
                }
            }

        }
        // True only if every paragraph was consumed. Running out of lines with paragraphs left
        // returns false even when the last line was not truncated.
        return !paragraphIter.hasNext();
    }

    /**
     * Call this method to disable the default Kindle showing/hiding of frames.
     *
     * @param frame the frame to disable the showing / hiding flashing on.
     */
    public static void disableWindowFlash(final JFrame frame) {

        // disable default flashing frame updates for this frame
        final KindleFrameFactory.WindowParameters params = KindleFrameFactory.getWindowParameters(frame);
        // The same "S" value is applied to hide, update and show, replacing the frame's default
        // flashing.
        params.setFlashOnHide("S");
        params.setFlashOnUpdate("S");
        params.setFlashOnShow("S");
        KindleFrameFactory.setWindowParameters(frame, params);
    }

    /**
     * Method will create a panel with a label on the left followed by horizontal glue.
     *
     * @param titleFont Font to be applied to the label
     * @param label JLabel to be added to the row.
     * @param height the height to force this row to.
     *
     * @return JPanel with a single label in it followed by horizontal glue.
     */
    public static JPanel createLabelRow(final Font titleFont, final JLabel label, final int height) {

        JPanel labelTitleRow=new JPanel();
        labelTitleRow.setLayout(new BoxLayout(labelTitleRow, BoxLayout.X_AXIS));
        // The fixed width of Integer.MAX_VALUE lets a BoxLayout parent stretch the row
        // horizontally while holding its height fixed.
        setFixedSize(labelTitleRow, new Dimension(Integer.MAX_VALUE, height));
        label.setFont(titleFont);
        labelTitleRow.add(label);
        labelTitleRow.add(Box.createHorizontalGlue());
        return labelTitleRow;
    }
}
