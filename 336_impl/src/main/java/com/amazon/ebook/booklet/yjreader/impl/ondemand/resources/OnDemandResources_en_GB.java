/*
 * Supplies the en_GB text for on-demand page loading: a failure message and a download-progress
 * message whose {0} placeholder is filled with the percentage.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_en_GB extends ListResourceBundle {

	private static final Object[][] RD = {
			{ "ondemand.asset.download.failed", "We were unable to load this page. Please try again later." },
			{ "ondemand.asset.download.percentage", "Downloading this page - {0}%" } };

	@Override
	protected Object[][] getContents() {
		return RD;
	}
}
