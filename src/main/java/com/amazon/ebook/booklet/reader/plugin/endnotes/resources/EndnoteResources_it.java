/*
 * Supplies the Italian text, fonts and sizing values for the endnote dialog, plus two Integer
 * counts under toc.detection keys. Most sizes are Float ratios rather than pixel values, and only
 * the text pane insets go through pixVal. The resolution-named tables are set to empty arrays, so
 * this class supplies default entries only.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

public class EndnoteResources_it extends KindleResourceBundle
{
    public EndnoteResources_it()
    {
        // Each Float is built from a double literal and narrowed to float. The padding and
        // button-height ratios are exact multiples of 1/1024: 0.01953125 is 20/1024, 0.0126953125
        // is 13/1024, 0.029296875 is 30/1024 and 0.048828125 is 50/1024, so they stay exact after
        // narrowing. The goto text ends with a space and U+25B6, a right-pointing triangle.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "dialog.maxSizeRatio", new Float(0.8D)
            },
			{
				"dialog.html.maxSizeRatio", new Float(0.9375D)
			},
            {
                "dialog.maxHeightRatio", new Float(0.216D)
            },
            {
                "dialog.title", "Nota a piè di pagina"
            },
            {
                "dialog.textPane.border.insets", new Insets(pixVal(1.2F), pixVal(14.4F), 0, 0)
            },
            {
                "dialog.linespacing.ratio", new Float(8D)
            },
            {
                "dialog.goto.text", "Vai alle note a piè di pagina \u25B6"
            },
            {
                "dialog.goto.font", FontCache.getInstance().getFont("dialog", 1, 10)
            },
            {
                "dialog.partial.text", "(Anteprima parziale)"
            },
            {
                "dialog.partial.font", FontCache.getInstance().getFont("dialog", 0, 10)
            },
	    	{
                "dialog.goto.button.padding.left", new Float(0.01953125D)
            },
	    	{
                "dialog.goto.button.padding.right", new Float(0.01953125D)
            },
	    	{
                "dialog.goto.button.padding.whitespace.bottom", new Float(0.0126953125D)
            },
            {
                "dialog.partial.padding.whitespace.bottom", new Float(0.029296875D)
            },
	    	{
                "dialog.goto.button.height", new Float(0.048828125D)
            },
	    	{
                "dialog.text.linespacing.cjk.value", new Float(0.75D)
            },{
        		"toc.detection.count", new Integer(5)
        }, {
        		"toc.detection.count.vertical", new Integer(3)
        }
        });
        // These are empty arrays, so this bundle defines no resolution-specific endnote values.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
