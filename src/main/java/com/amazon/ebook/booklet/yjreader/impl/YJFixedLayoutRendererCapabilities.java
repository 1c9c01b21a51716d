/*
 * Capability set for fixed-layout books: it reports search, highlights, text selection, zoom, font
 * change, annotations, columns and highlight sharing as unsupported. It reports the data table,
 * paging and fit to screen as on, and every answer is a constant that does not depend on the
 * container.
 */
package com.amazon.ebook.booklet.yjreader.impl;

public class YJFixedLayoutRendererCapabilities extends YJRendererCapabilities {
    
    public YJFixedLayoutRendererCapabilities(YJBookController container) 
	{
		// The container is only passed on to the base class and is not read here.
		super(container);
	}

	@Override
	public boolean supportsSearch() {
		return false;
	}

	@Override
	public boolean supportsHighlights() {
		return false;
	}

	@Override
	public boolean supportsTextSelection() {
		return false;
	}

	@Override
	public boolean supportsZoom() {
		return false;
	}
	
	@Override
	public boolean supportsFontChange() {
		return false;
	}
	
	@Override
	public boolean supportsAnnotations() {
		return false;
	}

	@Override
	public boolean isDataTableActive() {
		return true;
	}

	@Override
	public boolean supportsColumns() {
		return false;
	}

	@Override
	public boolean supportsHighlightSharing() {
		return false;
	}

	/**
	 * Not marked as an override, unlike the methods above, and it returns true whatever the book's
	 * settings are.
	 */
	public boolean isPagingEnabled() {
		return true;
	}

	public boolean isFitToScreenEnabled() {
		return true;
	}
	
}
