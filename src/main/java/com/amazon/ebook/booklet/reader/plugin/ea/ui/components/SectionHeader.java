/*
 * Builds a section heading row on top of TextRowItem: either a bold title announced as a label, or
 * a plain gap of divider height when the title is null or empty, optionally topped by a black
 * rule.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.kindle.agui.util.AccessibleUtils;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class SectionHeader extends TextRowItem {

	/**
	 * if <code>titleText</code> is <b>null</b> or empty, set height of header to divider height.
	 */
	public SectionHeader(String titleText, boolean includeTopBorder, int fontSize, String asin, 
			ResourceLoader resourceLoader, int topPaddingOverride, int bottomPaddingOverride) {
		super(resourceLoader, titleText, "", fontSize);

        final int INITIAL_INSET = ResourceLoader.getInt("widgets.inset");
        final int TEXT_INSET = ResourceLoader.getInt("widgets.inset.more");
        final int INTRASECTION_INSET = ResourceLoader.getInt("grouplayout.widget.inset");
        final int DIVIDER_HEIGHT = ResourceLoader.getInt("general.divider.height");
		
		// With a title, the height is handed back to the layout and the row is announced as a
		// label carrying the title text; without one, the row is fixed at the divider height and
		// gets no label.
		if (!StringUtils.isEmpty(titleText)){
			setTitleFont(ResourceLoader.getFont("font.dialog.bold.eight"));
			resetHeight();
			setTopHighlight(false);
			setBottomHighlight(false);
	    	setTitleBold(true);
	    	AccessibleUtils.addAccessDataEntry(this, "aria-role", "label");
	    	AccessibleUtils.addAccessDataEntry(this, "aria-label", titleText);
		} else {
			setHeight(DIVIDER_HEIGHT);
		}
		
		// Both branches give the same horizontal insets, INITIAL_INSET plus INTRASECTION_INSET on
		// the left and TEXT_INSET plus INTRASECTION_INSET on the right, so text lines up with or
		// without the rule; bottom padding is dropped when the title is empty.
		final Border outerBorder;
        if (includeTopBorder) {
            // The outermost empty border indents the rule, the matte border draws it along the
            // top, and the padding sits inside, below the rule.
            outerBorder = BorderFactory.createCompoundBorder(
            		BorderFactory.createCompoundBorder(
            				BorderFactory.createEmptyBorder(0, INITIAL_INSET, 0, TEXT_INSET),
            				BorderFactory.createMatteBorder(DIVIDER_HEIGHT, 0, 0, 0, KindleColor.BLACK)),
            				BorderFactory.createEmptyBorder(topPaddingOverride, INTRASECTION_INSET, 
        							(StringUtils.isEmpty(titleText) ? 0 : bottomPaddingOverride), INTRASECTION_INSET));
        } else {
            outerBorder = BorderFactory.createEmptyBorder(topPaddingOverride, 
    				INITIAL_INSET + INTRASECTION_INSET, (StringUtils.isEmpty(titleText) ? 0 : bottomPaddingOverride), TEXT_INSET + INTRASECTION_INSET);
        }
        setBorder(outerBorder);
		setWidgetName(asin);
	}
}
