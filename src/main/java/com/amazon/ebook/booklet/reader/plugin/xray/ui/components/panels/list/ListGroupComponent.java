/*
 * A list row panel that shows one group title in a left-padded label. The title is cut to fit the
 * dialog width, less the scrollbar offset and the padding. setTitle sets both the shown text and
 * the panel's name.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.ActionUtil;
import com.amazon.ebook.util.text.StringUtil;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Describes an individual component for use in lists. Intended to display
 * title text String.
 */
public class ListGroupComponent extends StretchyBoxPanel {

    private JLabel titleLabel;
    private int textWidth;

    public ListGroupComponent(Context context, int width) {
        super(0, width);

        int leftPadding = context.getStyle().getInt("entity.list.left.padding");
        // The space left for text is the dialog width minus the scrollbar offset and the left
        // padding; for example, a 600-wide dialog with offset 20 and padding 10 leaves 570 pixels.
        textWidth = (int) context.getStyle().getRectangle("dialog.bounds").getWidth() - context.getStyle().getInt("dialog.scrollbar.offset") -
                leftPadding;

        titleLabel = new JLabel();
        titleLabel.setFont(context.getStyle().getFont("entity.list.group.font"));
        // This empty border puts the padding inside the label, matching the padding subtracted
        // from textWidth.
        titleLabel.setBorder(BorderFactory.createEmptyBorder(0, leftPadding, 0, 0));
        add(titleLabel);

        ActionUtil.addGestureDispatcherToTree(this, new GestureDispatcher());
    }

    public void setTitle(String title) {
        // Shorten the title so that it fits into the available width
        titleLabel.setText(StringUtil.truncateToWidth(titleLabel.getFontMetrics(titleLabel.getFont()), title, textWidth));
        // The component name keeps the full title even when the shown text is truncated.
        setName(title);
    }
}
