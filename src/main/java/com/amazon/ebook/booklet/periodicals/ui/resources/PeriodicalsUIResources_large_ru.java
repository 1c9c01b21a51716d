/*
 * Supplies one resource entry in the default table: the font for the clip-article menu action, a
 * plain dialog font at size 10.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

public class PeriodicalsUIResources_large_ru extends KindleResourceBundle
{

	public PeriodicalsUIResources_large_ru() {

		super();
		CONTENTS_DEFAULT = new Object[][] {
			   { "menu.common.action.clip_article.font",   FontCache.getInstance().getFont("dialog" , Font.PLAIN, 10) },
		};
	}
}
