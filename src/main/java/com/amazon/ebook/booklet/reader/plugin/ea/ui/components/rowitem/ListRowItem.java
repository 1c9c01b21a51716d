/*
 * Adds a small arrow label to an IconRowItem row: the arrow goes before the inherited content when
 * the direction is RTL and after it otherwise. The arrow's width is taken out of getContentWidth,
 * so text measured against that width leaves room for it, and hiding the arrow through
 * setArrowVisible gives that room back before the labels are refreshed. The arrow's visibility is
 * also reported in the widget payload as HasIcon.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.i18n.text.BidiUtil;

import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class ListRowItem extends IconRowItem {

    private final JLabel arrowLabel;

    /**
     * Defaults to the widest row, Short.MAX_VALUE, and to left-to-right layout.
     */
    public ListRowItem(ResourceLoader resourceLoader, String title, String subtitle) {
        this(resourceLoader, title, subtitle, Short.MAX_VALUE);
    }

    public ListRowItem(ResourceLoader resourceLoader, String title, String subtitle, int width) {

        this(resourceLoader, title, subtitle, width, BidiUtil.Direction.LTR);
    }
    
    public ListRowItem(ResourceLoader resourceLoader, String title, String subtitle, int width, BidiUtil.Direction direction) {
        super(resourceLoader, title, subtitle, width);
        // The arrow glyph is a resource string chosen by direction.
        if (direction == BidiUtil.Direction.RTL) {
            arrowLabel = new JLabel(ResourceLoader.getString("booklist.icon.rtl"));
        } else {
            arrowLabel = new JLabel(ResourceLoader.getString("booklist.icon.ltr"));
        }
        arrowLabel.setFont(ResourceLoader.getFont("font.dialog.plain.seven"));
        arrowLabel.setAlignmentY(0.5f);
        arrowLabel.setBorder(BorderFactory.createEmptyBorder(0, ResourceLoader.getInt("general.arrow.padding.left"),
                0, 0));

        // Index 0 puts the arrow before the content the superclass added, so it sits on the left
        // in RTL; otherwise it is appended at the end.
        if (direction == BidiUtil.Direction.RTL) {
            add(arrowLabel, 0);
        } else {
            add(arrowLabel);
        }
    }  

    
    public void setArrowVisible(boolean val) {
        // updateLabels is called after the change because getContentWidth only subtracts the arrow
        // while it is visible.
        arrowLabel.setVisible(val);
        updateLabels();
    }

    @Override
    protected int getRightInset() {
        // RowItem.updateBorder reads this when it first builds the outer border, so the right
        // margin shrinks by grouplayout.widget.inset.
        return super.getRightInset() - ResourceLoader.getInt("grouplayout.widget.inset");
    }

    /**
     * Overriden to include hasIcon custom data on already existing behavior
     */
    @Override
    protected HashMap getCustomData() {
        HashMap payload = super.getCustomData();
        payload.put("HasIcon", arrowLabel.isVisible() ? Boolean.TRUE : Boolean.FALSE);
        return payload;
    }

    /**
     * Perform calculation to ensure that subtitle width and title width 
     * does not exceed the preferred size of its container.
     */
    @Override
    public int getContentWidth() {
        // The arrow takes its preferred width plus its left and right insets; e.g. a 20-pixel
        // arrow with 6 pixels of left padding takes 26, so a super width of 500 and a difference
        // of 4 give 500 - 26 - 4 = 470, or 496 while the arrow is hidden.
        int arrowWidth = (arrowLabel.getPreferredSize().width + 
                (arrowLabel.getInsets() != null ? arrowLabel.getInsets().left + 
                        arrowLabel.getInsets().right : 0));
        int tmpContentWidth = super.getContentWidth()
                - (arrowLabel.isVisible() ? arrowWidth : 0)
                - ResourceLoader.getInt("widgets.inset.less.difference");
        return tmpContentWidth;
    }
}
