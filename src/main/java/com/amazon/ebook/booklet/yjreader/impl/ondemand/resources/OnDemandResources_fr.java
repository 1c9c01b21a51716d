/*
 * French text shown while a page loads on demand and when that page's download fails.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_fr extends ListResourceBundle
{
	@Override
	protected Object[][] getContents()
	{
		return CONTENTS;
	}

	/**
	 * Each row pairs a lookup key with the French string returned for it.
	 */
	private static final Object[][] CONTENTS = new Object[][]
	{
			{ "ondemand.asset.download.failed", "Impossible de charger cette page. Veuillez réessayer ultérieurement." },
			{ "ondemand.asset.download.downloadStatus", "Téléchargement de cette page..." } };
}
