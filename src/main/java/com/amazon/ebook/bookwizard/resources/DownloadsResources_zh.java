/*
 * Builds this locale's table for the sample-download step: the next-action button text, header and
 * sub-header layout, the attribution row with its icon, suggestion headers, cover checkbox sizes
 * and the progress and confirmation dialogs. Fourteen fixed-index rows and a further initializer
 * are joined into CONTENTS_DEFAULT. Most sizes pass through pixVal, but three widths come straight
 * from the screen size reported by the AWT toolkit when the bundle is constructed.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Chinese-language bundle for the sample-download step of the wizard.
 */
public class DownloadsResources_zh extends KindleResourceBundle
{
    /**
     * Reading Toolkit.getDefaultToolkit() here means constructing this bundle needs a toolkit that
     * can report a screen size.
     */
    public DownloadsResources_zh()
    {
        // Sized at 14 rows, indices 0 to 13; extra rows go in moreContents.
        Object[][] firstContents = new Object[14][2];
		// The =0 branch matches exactly zero and shows no count; the one and other branches use
		// identical text, so a count of 1 or 5 differs only in the number filled into
		// {0,number,integer}.
		firstContents[0] = (new Object[] {
			"downloadsNextAction.button.text", "{0,plural,=0 {\u8df3\u8fc7} one {\u4e0b\u8f7d {0,number,integer} \u4e2a\u6837\u7ae0} other {\u4e0b\u8f7d {0,number,integer} \u4e2a\u6837\u7ae0}}"
		});
		firstContents[1] = (new Object[] {
			"downloads.step.text", "\u4E0B\u8F7D\u60A8\u7684\u6837\u7ae0"
		});
		firstContents[2] = (new Object[] {
			"downloads.header.description.text.border", new EmptyBorder(0, pixVal(10.41F), 0, 0)
		});
		// The width is the unscaled pixel width of the current screen, while the height alone goes
		// through pixVal.
		firstContents[3] = (new Object[] {
			"downloads.header.description.text.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width,
                pixVal(24.4F))
		});
		firstContents[4] = (new Object[] {
			"downloads.header.padding", new Integer(pixVal(8F))
		});
		firstContents[5] = (new Object[] {
			"downloads.poweredBy.goodReads.label", "\u6280\u672F\u652F\u6301\uFF1A"
		});
		// Begins with the same escapes as the label in row 5, with a name appended, so the widget
		// value carries label and name as one string.
		firstContents[6] = (new Object[] {
			"downloads.poweredBy.goodReads.widget.value", "\u6280\u672F\u652F\u6301\uFF1AGoodreads"
		});
		firstContents[7] = (new Object[] {
			"downloads.poweredBy.goodReads.label.font", FontCache.getInstance().getFont("dialog", 0, 7)
		});
		// Loaded by classpath path when the bundle is built; this icon differs from the one used
		// on the activation screen.
		firstContents[8] = (new Object[] {
			"downloads.poweredBy.goodReads.icon", createImageIcon("/com/amazon/ebook/bookwizard/assets/goodreads_logo_sm.png")
		});
		// Same screen-width rule as row 3, with a 12-unit height.
		firstContents[9] = (new Object[] {
			"downloads.poweredBy.goodReads.panel.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width,
                pixVal(12F))
		});
		firstContents[10] = (new Object[] {
			"downloads.poweredBy.goodReads.padding.bottom", new Integer(pixVal(11F))
		});
		firstContents[11] = (new Object[] {
			"downloads.subHeader.font", FontCache.getInstance().getFont("dialog", 0, 7)
		});
		// Top and bottom sub-header padding differ: 11 above, 5 below, each scaled.
		firstContents[12] = (new Object[] {
			"downloads.subHeader.padding.top", new Integer(pixVal(11F))
		});
		firstContents[13] = (new Object[] {
			"downloads.subHeader.padding.bottom", new Integer(pixVal(5F))
		});
		// coverImage.dim differs in case from CoverImage.dim in the common bundle, and keys are
		// case-sensitive, so the two are separate entries; the checkmark text is a private-use
		// code point that only draws with a font that maps it.
		Object moreContents[][] = {
			{
				"downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0, pixVal(8.76F), 0, 0)
			}, {
				"downloads.description.text", "\u591A\u8C22\u3002\u8BF7\u70B9\u51FB\u4E0B\u65B9\u4EE5\u4E0B\u8F7D\u9009\u5B9A\u6837\u7ae0\u3002"
			}, {
				"downloads.goodreads.suggestions.header", "\u6839\u636E\u60A8\u7684\u8BC4\u5206\u63D0\u4F9B\u7684\u5EFA\u8BAE"
			}, {
				"downloads.suggestions.grid.gap", new Gap(pixVal(5F), pixVal(5F))
			}, {
				"downloads.wantToRead.suggestions.header", "{0,plural,=0 {{0,number,integer} \u672C\u60A8\u6807\u8BB0\u4E3A\u201C\u60F3\u8BFB\u201D\u7684\u4E66} one {{0,number,integer} \u672C\u60A8\u6807\u8BB0\u4E3A\u201C\u60F3\u8BFB\u201D\u7684\u4E66} other {{0,number,integer} \u672C\u60A8\u6807\u8BB0\u4E3A\u201C\u60F3\u8BFB\u201D\u7684\u4E66}}"
			}, {
				"downloads.mainPanel.dimensions", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width,
                pixVal(289.8F))
			}, {
				"CoverImage.icon.tap.padding", new Integer(pixVal(7F))
			}, {
				"CoverImage.icon.checkbox.size", new Integer(pixVal(12F))
			}, {
				"CoverImage.icon.checkbox.inset", new Integer(pixVal(10.8F))
			}, {
				"CoverImage.icon.checkbox.border.thickness", new Integer(pixVal(1.2F))
			}, {
				"CoverImage.icon.checkbox.checkMark.inset.x", new Integer(pixVal(1.8F))
			}, {
				"CoverImage.icon.checkbox.checkMark.inset.y", new Integer(pixVal(3.1F))
			}, {
				"CoverImage.icon.checkbox.checkMark.text", "\uF848"
			}, {
				"CoverImage.icon.checkbox.accessibility.label", "\u60F3\u4E0B\u8F7D"
			}, {
				"CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", 0, 9)
			}, {
				"coverImage.dim", new Dimension(pixVal(55.2F), pixVal(86.4F))
			}, {
				"downloads.progressDialog.title", "\u6B63\u5728\u83B7\u53D6\u60A8\u7684\u7535\u5B50\u4E66"
			}, {
				"downloads.progressDialog.dimension", new Dimension(pixVal(218F), pixVal(105F))
			}, {
				"downloads.progressDialog.informationPanel.border", BorderFactory
					.createEmptyBorder(pixVal(3.2F), pixVal(4.8F), pixVal(1.2F), pixVal(1.2F))
			}, {
				"downloads.progressDialog.informationPanel.leftPadding", new Integer(pixVal(1.2F))
			}, {
				"downloads.progressDialog.spinner.componentPadding", new Integer(pixVal(14F))
			}, {
				"downloads.ConfirmationDialog.title", "\u672A\u9009\u4E2D\u56FE\u4E66"
			}, {
				"downloads.ConfirmationDialog.message", "\u662F\u5426\u786E\u5B9A\u4E0D\u9009\u4E66\u4FBF\u9000\u51FA\uFF1F"
			}
		};
        // Joins the two parts, keeping the fixed-index rows ahead of moreContents.
        Object[][] contents = new Object[firstContents.length + moreContents.length][];
        // Slots 0 to 13 take the fixed rows.
        System.arraycopy(firstContents, 0, contents, 0, firstContents.length);
        // Offset 14 follows the last fixed row, so moreContents rows start at slot 14.
        System.arraycopy(moreContents, 0, contents, firstContents.length, moreContents.length);
        // Assigned once, after the table is fully joined.
        CONTENTS_DEFAULT = contents;
    }
}
