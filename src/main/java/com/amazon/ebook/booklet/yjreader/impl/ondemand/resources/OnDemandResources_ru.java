/*
 * Supplies Russian messages for a failed or in-progress page download, which ListResourceBundle
 * looks up by key in the table from getContents.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_ru extends ListResourceBundle {
	/**
	 * A key missing from this table falls back to a parent bundle, if one is set.
	 */
	private static final Object[][] CONTENTS = { 
		{"ondemand.asset.download.failed", "Не удалось загрузить эту страницу. Повторите попытку позже."},
		{"ondemand.asset.download.downloadStatus", "Загрузка этой страницы..."}};

	@Override
	protected Object[][] getContents() {
		return CONTENTS;
	}
}
