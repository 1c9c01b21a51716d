/*
 * Supplies the default settings for the endnote dialog as a resource bundle: size ratios, title
 * and button text, fonts, paddings, line spacing and the link counts used to recognise a table of
 * contents.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

public class EndnoteResources extends KindleResourceBundle {

	public EndnoteResources() {
        // Padding and button-height values are fractions of 1024, as the trailing comments show;
        // for example, 20/1024 = 0.01953125. The border insets are passed through pixVal. The two
        // toc.detection counts are cast to Integer when the HTML endnote utilities read them, so
        // they must stay Integer.
        CONTENTS_DEFAULT = new Object[][]{
			{ "dialog.maxSizeRatio", new Float(0.80) },
			{ "dialog.html.maxSizeRatio", new Float(0.9375) }, // 15/16
			{ "dialog.maxHeightRatio", new Float(0.216) },
			{ "dialog.title", "Footnote"},
			{ "dialog.textPane.border.insets", new Insets(pixVal(1.2f),pixVal(14.4f),0, 0)},
			{ "dialog.linespacing.ratio", new Float(8.0)},
			{ "dialog.goto.text", "Go To Footnotes \u25b6"},
			{ "dialog.goto.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
			{ "dialog.partial.text", "(Partial Preview)"},
			{ "dialog.partial.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            { "dialog.goto.button.padding.left", new Float(0.01953125) }, // 20/1024
            { "dialog.goto.button.padding.right", new Float(0.01953125) }, // 20/1024
            { "dialog.goto.button.padding.whitespace.bottom", new Float(0.0126953125) }, // 13/1024
            { "dialog.partial.padding.whitespace.bottom", new Float(0.029296875) }, // 30/1024
            { "dialog.goto.button.height", new Float(0.048828125) }, // 50/1024
            { "dialog.text.linespacing.cjk.value", new Float(0.75f)},
			{ "toc.detection.count", new Integer(5) },
			{ "toc.detection.count.vertical", new Integer(3)}
        };
        
        // The tables for specific screen sizes hold no entries.
        CONTENTS_600x800_167 = new Object[][] {};
        
       
        CONTENTS_758x1024_212 = new Object[][] {};
        
        
        CONTENTS_1072x1448_300 = new Object[][] {};
    }

}
