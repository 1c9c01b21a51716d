/*
 * Gives the Czech-locale layout for a text line item: margins, baselines, cursor height, the title
 * and description fonts, and the label used when an item has no title.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class UITextLineItemResources_cs_CZ extends ListResourceBundle {

	/**
	 * Fonts are fetched from FontProvider during class initialization. The numeric values are
	 * boxed Integers, so callers read them with getObject and cast them.
	 */
	static final Object[][] CONTENTS = {		{ "margin.left",                    new Integer(60) },
												{ "margin.right",                   new Integer(40) },
												{ "title.baseline",                 new Integer(32) },
												{ "below.cursor.desc.baseline",     new Integer(61) },
												{ "below.cursor.desc.margin.left",  new Integer(0) },

												{ "title.font",                     FontProvider.getInstance().getFont(279) },
												{ "description.font",               FontProvider.getInstance().getFontWithFlags(19, true, false) },
												{ "no.title.replacement",           "Bez názvu" },
												{ "cursor.height",                  new Integer(5) }
	};
	
    public Object[][] getContents() 
    {
        return CONTENTS;
    }
}
