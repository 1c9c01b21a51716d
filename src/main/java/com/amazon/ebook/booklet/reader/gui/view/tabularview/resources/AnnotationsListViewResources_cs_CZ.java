/*
 * Holds the cs_CZ close label, background color and labels for the option-overlay actions of the
 * annotations list, all looked up by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class AnnotationsListViewResources_cs_CZ extends ListResourceBundle
{
    static final Object[][] contents = {
	    {"close.label", "Zavřít"},
		{"color.background", Colors.C},
		{"options.overlay.cancel", "zrušit"},
		{"options.overlay.delete", "smazat"},
		{"options.overlay.edit", "upravit"},
		{"options.overlay.share", "sdílet"},
		{"options.overlay.view", "zobrazit"},
		{"options.overlay.goto", "přejít"}
    };

    public Object[][] getContents()
	{
	    return contents;
	}
}
