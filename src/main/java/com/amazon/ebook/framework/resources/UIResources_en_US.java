/*
 * US-English resource bundle holding one entry: a font-menu key mapped to the int sizes 21 through
 * 31.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class UIResources_en_US extends ListResourceBundle {
	
	@Override
	public Object[][] getContents() {
	
	return contents;
	
}
/**
 * Each row is a key-value pair, which ListResourceBundle reads through getContents.
 */
static final Object[][] contents = new Object[][]{
		{"fontmenu.default.font.size.list",new int[]{21,22,23,24,25,26,27,28,29,30,31}}
};
}
