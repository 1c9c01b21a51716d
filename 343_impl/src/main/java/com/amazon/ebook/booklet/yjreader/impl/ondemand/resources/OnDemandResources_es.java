/*
 * Spanish resource bundle with two messages for loading pages on demand: one says the page could
 * not be loaded and one says it is downloading. getContents returns the shared table.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_es extends ListResourceBundle 
{
	@Override
	protected Object[][] getContents()
	{
		return CONTENTS;	
	}
	
	private static final Object[][] CONTENTS =
	{
		{"ondemand.asset.download.failed",
			"No se ha podido cargar esta p\u00e1gina. Vuelve a intentarlo m\u00e1s tarde."}
		,{"ondemand.asset.download.downloadStatus",
			"Descargando esta p\u00e1gina..."}
	};
}
