/*
 * Supplies Portuguese messages for on-demand page downloads: a failure notice, a progress line and
 * a plain status line.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

/**
 * Language pack for Portuguese text
 * 
 */
public class OnDemandResources_pt extends ListResourceBundle
{
	/**
	 * The percentage message keeps a {0} placeholder; a caller fills it, for example with
	 * MessageFormat and 45, giving progress like 45%.
	 */
	static final private Object[][] CONTENTS =
	{
		{"ondemand.asset.download.failed", "N\u00E3o foi poss\u00EDvel carregar a p\u00E1gina. Tente novamente mais tarde."},
		{"ondemand.asset.download.percentage", "Baixando a p\u00E1gina - {0}%"},
		{"ondemand.asset.download.downloadStatus", "Baixando a p\u00E1gina..."},
	};
	 
	protected Object[][] getContents() { return CONTENTS; }
}
