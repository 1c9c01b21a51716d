/*
 * Carries the navigator that TopazScreenInfoFactory reads the viewport and screen elements from.
 */
package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;

public class TopazScreenUpdate extends ScreenUpdate {
	
	final TopazBookNavigator navigator;
	
	
	public TopazScreenUpdate(TopazBookNavigator navigator) {
		this.navigator = navigator;
	}
}
