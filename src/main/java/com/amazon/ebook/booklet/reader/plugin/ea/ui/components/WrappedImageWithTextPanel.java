package com.amazon.ebook.booklet.reader.plugin.ea.ui.components;

import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Displays a icon and a text wrapped around them
 * It takes width to define the field in it can display
 */
public class WrappedImageWithTextPanel extends JPanel {

    private final Context context;

    // fixed width of the component
    private final int width;

    // text to display
    private String text;

    private JLabel iconLabel;
    private StretchyBoxPanel primaryTextPanel;
    private StretchyBoxPanel overflowTextPanel;
    private JPanel iconRow;

    public WrappedImageWithTextPanel(Context context, ImageIcon icon, Font textFont, int width) {
        this(context, icon, textFont, width, BidiUtil.Direction.LTR);
    }

    /**
     * Creates a panel that wraps icons and text about it
     * @param context           context for resource lookups
     * @param icon              the icon to display
     * @param textFont          font of the text
     * @param width             maximum width of the panel
     * @param textDirection     layout direction of the text
     */
    public WrappedImageWithTextPanel(Context context, ImageIcon icon, Font textFont, int width, BidiUtil.Direction textDirection) {
        this.context = context;
        this.width = width;
        setFont(textFont);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(null);

        int inset = context.getResourceLoader().getInt("widgets.inset");

        // create the icon label
        iconLabel = new JLabel(icon);

        // create the text panel and set it not to stetch beyond the minumum size
        primaryTextPanel = new StretchyBoxPanel(BoxLayout.Y_AXIS);
        primaryTextPanel.setStretchable(false);

        overflowTextPanel = new StretchyBoxPanel(BoxLayout.Y_AXIS);

        // pack the text and the icon
        iconRow = new JPanel();
        iconRow.setLayout(new BoxLayout(iconRow, BoxLayout.X_AXIS));
        // The text-first order needs both the global RTL switch and an RTL direction. Otherwise
        // the icon comes first.
        if (ReaderUtils.isRtlEnabled() && textDirection == BidiUtil.Direction.RTL) {
            iconRow.add(primaryTextPanel);
            iconRow.add(Box.createHorizontalStrut(inset));
            iconRow.add(iconLabel);
            iconRow.add(Box.createHorizontalGlue());
        } else{
            iconRow.add(Box.createHorizontalGlue());            // align to the right side
            iconRow.add(iconLabel);
            iconRow.add(Box.createHorizontalStrut(inset));
            iconRow.add(primaryTextPanel);
        }

        // add to self
        add(iconRow);
        // Both rows of the vertical BoxLayout share LEFT_ALIGNMENT, so they line up on the same
        // edge instead of being offset from each other.
        iconRow.setAlignmentX(Component.LEFT_ALIGNMENT);
        overflowTextPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(overflowTextPanel);
    }

    /**
     * Set the text to display
     * @param text
     */
    public void setText(String text) {
        this.text = text;
        layoutText();
    }

    /**
     * Change the icon in the panel
     */
    public void setIcon(ImageIcon icon) {
        // Changing the icon does not re-run layoutText. The text split keeps the icon size from
        // the last setText until setText is called again.
        if (icon == this.iconLabel.getIcon()) {
            // nothing to do if it the same icon
            return;
        }
        this.iconLabel.setIcon(icon);
    }

    /**
     * Lays out the text so it fits next to the image
     */
    private void layoutText() {
        // Clearing both panels makes setText replace the previous text instead of appending to it.
        primaryTextPanel.removeAll();
        overflowTextPanel.removeAll();


        Font font = getFont();
        FontMetrics fm = getFontMetrics(font);

        int inset = context.getResourceLoader().getInt("widgets.inset");
        int iconWidth = iconLabel.getPreferredSize().width;
        int iconHeight = iconLabel.getPreferredSize().height;
        // Width left for text beside the icon. For example, width 600, icon 100 and inset 10 give
        // 490.
        int textWidth = width - iconWidth - inset;

        // height of one line of text
        int lineOfText  = fm.getMaxAscent() + fm.getMaxDescent() + fm.getLeading();

        // iterate over normal linefeeds to render text
        Iterator<String> lineFeeds = java.util.Arrays.asList(StringUtil.split(text, "\n".charAt(0))).iterator();
        // Number of text lines that fit beside the icon, rounded up. For example, a 50px icon with
        // 18px lines gives ceil(2.78) = 3 lines.
        int imageLines = (int) Math.ceil((double) iconHeight / lineOfText );
        int remain = imageLines;

        // each line feed is laid out in its own text direction
        while (lineFeeds.hasNext() && remain > 0) {
            String line = lineFeeds.next();

            boolean isLTR = UiUtil.isDirectionCompatible(line);
            // Asking for at most remain + 1 lines means a paragraph taller than the icon comes
            // back with one extra entry. That last entry is re-wrapped at full width below the
            // icon.
            List<String> l = StringUtil.wrapTextWithLimit(fm, line, textWidth, Integer.MAX_VALUE, remain + 1);
            // A paragraph that exactly fills the remaining lines leaves remain at 0, and the loop
            // stops without any overflow.
            if (l.size() <= remain) {

                // not tall enough to wrap around
                remain -= l.size();
                addLabels(primaryTextPanel, l, font, isLTR);
            } else {

                // reached the area where we need to wrap around
                String lastLine = l.remove(l.size() - 1);

                // add the rest of the text to the left panel
                addLabels(primaryTextPanel, l, font, isLTR);

                // add the last line to the core panel
                List<String> temp = StringUtil.wrapText(fm, lastLine, width, Integer.MAX_VALUE);
                addLabels(overflowTextPanel, temp, font, isLTR);
                // Only one paragraph is split across the icon edge. Later paragraphs go to the
                // full-width loop below.
                break;
            }
        }

        // remaining lines go below the icon at full width
        if (lineFeeds.hasNext()) {
            while (lineFeeds.hasNext()) {
                String line = lineFeeds.next();

                boolean isLTR = UiUtil.isDirectionCompatible(line);
                List<String> l = StringUtil.wrapText(fm, line, width, Integer.MAX_VALUE);
                // Only paragraphs below the icon get this placeholder. Empty paragraphs beside the
                // icon add no row.
                if (StringUtils.isNullOrEmpty(line)) {
                    // keep empty lines visible
                    l.add(" ");
                }
                addLabels(overflowTextPanel, l, font, isLTR);
            }
        }

        primaryTextPanel.revalidate();
        overflowTextPanel.revalidate();
    }

    /**
     * Render the labels on panels.
     *
     * @param panel the panel to add the labels to.
     * @param labels labels that needs to be rendered.
     * @param font font to render the label in.
     * @param isLTR whether the labels are left to right.
     */
    private void addLabels(JPanel panel, List<String> labels, Font font, boolean isLTR) {
        int size = labels.size();
        // Each paragraph gets its own column, so its direction and alignment apply only to its own
        // lines.
        StretchyBoxPanel target = new StretchyBoxPanel(BoxLayout.Y_AXIS);

        target.setAlignmentX(Component.LEFT_ALIGNMENT);
        for (int i = 0; i < size; i++) {
            String lineStr = labels.get(i);
            JLabel label = new JLabel(lineStr);
            label.setFont(font);
            if (isLTR) {
                KindleSwingBidiUtilities.setBaseDirection(label, BidiUtil.Direction.LTR);
            } else {
                // RTL lines are right-aligned within the paragraph column. LTR lines keep the
                // default alignment.
                label.setAlignmentX(Component.RIGHT_ALIGNMENT);
                KindleSwingBidiUtilities.setBaseDirection(label, BidiUtil.Direction.RTL);
            }
            target.add(label);
        }
        panel.add(target);
    }

    // fixed width, height from the layout

    @Override
    public Dimension getMinimumSize() {
        // The width is always the fixed constructor width. Only the height comes from the layout.
        return new Dimension(width, super.getMinimumSize().height);
    }

    @Override
    public Dimension getMaximumSize() {
        return new Dimension(width, super.getMaximumSize().height);
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(width, super.getPreferredSize().height);
    }
}
