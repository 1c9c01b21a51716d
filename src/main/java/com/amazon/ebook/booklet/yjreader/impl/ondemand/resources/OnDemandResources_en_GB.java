/*
 * British English messages for on-demand page downloads, covering failure, progress and status
 * text, which ListResourceBundle serves from getContents.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_en_GB extends ListResourceBundle {

	private static final Object[][] CONTENTS = {

		{ "ondemand.asset.download.failed", "We were unable to load this page. Please try again later." }, //$NON-NLS-1$
		{ "ondemand.asset.download.percentage", "Downloading this page - {0}%" }, //$NON-NLS-1$
		{ "ondemand.asset.download.downloadStatus", "Downloading this page..." } //$NON-NLS-1$
	};
	
	@Override
	protected Object[][] getContents() {
		return CONTENTS;
	}

}
