/*
 * Builds screen info from the last update it was given. acceptUpdate stores the TopazScreenUpdate,
 * and every build then reads that update's navigator for the viewport and asks the book's managed
 * Topaz object for the elements. Current, next, primary, secondary and fallback screens are all
 * built the same way, so acceptUpdate must run before any of them.
 */
package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenInfoFactory;
import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;

public class TopazScreenInfoFactory implements ScreenInfoFactory {

	TopazScreenUpdate screenUpdate;

	/**
	 * {@inheritDoc}
	 */
	public ScreenInfo buildScreenInfo() {
		// Build the viewport
		TopazViewport viewport = (TopazViewport) screenUpdate.navigator.getViewport();

		// Build the elements
		TopazElement[] elements = screenUpdate.navigator.getTopazBook().getManagedTopaz().getElements(screenUpdate.navigator);
		return new TopazScreenInfo(viewport, elements);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean acceptUpdate(ScreenUpdate update) {
		// The update must be a TopazScreenUpdate or the cast fails; it is always accepted and
		// replaces the stored one.
		this.screenUpdate = (TopazScreenUpdate) update;
		return true;
	}
	
	public ScreenInfo getCurrentScreenInfo() {
		return buildScreenInfo();
	}

	public ScreenInfo getNextScreenInfo() {
		return buildScreenInfo();
	}


	// ScreenInfoFactory's members under this factory's names.
	public ScreenInfo createPrimaryScreenInfo() { return buildScreenInfo(); }
	public ScreenInfo createSecondaryScreenInfo() { return getNextScreenInfo(); }
	public ScreenInfo createFallbackScreenInfo() { return getCurrentScreenInfo(); }
	/**
	 * A refresh is always reported as needed, and the check also stores the update.
	 */
	public boolean isRefreshNeeded(ScreenUpdate update) { return acceptUpdate(update); }
}
