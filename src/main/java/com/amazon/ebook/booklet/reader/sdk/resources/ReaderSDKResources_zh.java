/*
 * Supplies Chinese-locale reader resources: a position message pattern, a bold 10-point dialog
 * font for link-panel buttons, and link-panel and button borders. The constructor fills inherited
 * tables. The two DPI tables use the same two keys and differ only in pixel sizes.
 */
package com.amazon.ebook.booklet.reader.sdk.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

public class ReaderSDKResources_zh  extends KindleResourceBundle
{
    /**
     * EmptyBorder takes top, left, bottom, right insets. The 212-DPI values scale these by about
     * 212/167 ≈ 1.27, so 10 becomes 13 and 16 becomes 20.
     */
    private static final EmptyBorder panelBorderDpi167 = new EmptyBorder(10,16,0,16);
    private static final EmptyBorder buttonBorderDpi167 = new EmptyBorder(16,0,16,0);
    private static final EmptyBorder panelBorderDpi212 = new EmptyBorder(13,20,0,20);
    private static final EmptyBorder buttonBorderDpi212 = new EmptyBorder(20,0,20,0);

	public ReaderSDKResources_zh()
	{
		// MessageFormat puts its first argument where {0} is, straight after the label.
		CONTENTS_DEFAULT = new Object[][] {
			    { "position.label.message.format", new MessageFormat("位置{0}") },
			    { "link.panel.button.font", FontFactory.getInstance().getFont("dialog", Font.BOLD, 10) }
			};	

            CONTENTS_DPI_167 = new Object[][] {
                    {"link.panel.border", panelBorderDpi167},
                    {"link.panel.button.border", buttonBorderDpi167}
                };

            CONTENTS_DPI_212 = new Object[][] {
                    {"link.panel.border", panelBorderDpi212},
                    {"link.panel.button.border", buttonBorderDpi212}
                };

    }
	
}
