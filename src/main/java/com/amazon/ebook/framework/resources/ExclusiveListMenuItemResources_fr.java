/*
 * Supplies French-locale geometry for exclusive-choice list menu items as Integer values: button
 * gap, top and bottom margins, right label alignment, cursor thickness and default item height.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class ExclusiveListMenuItemResources_fr extends ListResourceBundle{
	static final Object[][] contents={
			{"menuitem.button.gap", new Integer(10)},
			{"menuitem.margin.top", new Integer(5)},
			{"menuitem.margin.bottom", new Integer(18)},
			{"menuitem.label.align.right", new Integer(221)},
			{"menuitem.cursor.thickness", new Integer(5)},
			{"menuitem.default.height", new Integer(50)},
	};
	
	protected Object[][] getContents(){
		return contents;
	}
}
