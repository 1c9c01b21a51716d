/*
 * Supplies the Chinese layout values for the wizard's header panel: overall and top-panel sizes,
 * strut widths, fonts, the outer border, and the sizes, labels, glyph and margin of its back and
 * close buttons. The constructor fills a 15-row key/value array by index and stores it in the
 * inherited CONTENTS_DEFAULT field.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class BWHeaderPanelResources_zh extends KindleResourceBundle
{
    public BWHeaderPanelResources_zh()
    {
        // The row count must equal the highest index used plus one. A 16th assignment would throw
        // ArrayIndexOutOfBoundsException.
        Object[][] contents = new Object[15][2];
		contents[0] = (new Object[] {
			"BWHeaderPanel.size", new Dimension(pixVal(257.43F), pixVal(25.0F))
		});
		// This has the same 257.43 width as the whole header but is 5 shorter in height.
		contents[1] = (new Object[] {
			"BWHeaderPanel.topPanel.size", new Dimension(pixVal(257.43F), pixVal(20F))
		});
		contents[2] = (new Object[] {
			"BWHeaderPanel.topPanel.bottom.verticalstrut.height", new Integer(pixVal(2F))
		});
		contents[3] = (new Object[] {
			"BWHeaderPanel.topPanel.margin.horizontalstrut.width", new Integer(pixVal(5F))
		});
		contents[4] = (new Object[] {
			"BWHeaderPanel.step.font", FontCache.getInstance().getFont("dialog", 1, 12)
		});
		contents[5] = (new Object[] {
			"BWHeaderPanel.back_button.horizontalstrut.width", new Integer(pixVal(40F))
		});
		contents[6] = (new Object[] {
			"BWHeaderPanel.header_label.size", new Dimension(pixVal(225.36F), pixVal(26.88F))
		});
		contents[7] = (new Object[] {
			"BWHeaderPanel.border", BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.7F))
		});
		// This has the same 26.88 height as the header label.
		contents[8] = (new Object[] {
			"BWHeaderPanel.backButton.size", new Dimension(pixVal(35.6F), pixVal(26.88F))
		});
		contents[9] = (new Object[] {
			"BWHeaderPanel.back_button.text", "\uF851"
		});
		contents[10] = (new Object[] {
			"BWHeaderPanel.back_button.accessibility.label", "\u540E\u9000"
		});
		contents[11] = (new Object[] {
			"BWHeaderPanel.back_button.font", FontCache.getInstance().getFont("dialog", 1, 13)
		});
		contents[12] = (new Object[] {
			"BWHeaderPanel.close_button.accessibility.label", "\u5173\u95ED"
		});
		contents[13] = (new Object[] {
			"BWHeaderPanel.close_button.size", new Dimension(pixVal(25.47F), pixVal(25.47F))
		});
		// An equal 10.19 margin is set on all four sides of the 25.47-square close button.
		contents[14] = (new Object[] {
			"BWHeaderPanel.close_button.margin", new Insets(pixVal(10.19F), pixVal(10.19F),
                pixVal(10.19F), pixVal(10.19F))
		});
		CONTENTS_DEFAULT = contents;
    }
}
