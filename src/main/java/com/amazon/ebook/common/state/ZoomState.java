package com.amazon.ebook.common.state;

/**
 * An interface implemented by classes capable of controlling the zoom of 
 * content on the screen.
 */
public interface ZoomState extends DisplayOptions {

	/**
	 * Current zoom level; values set should stay within getMaxZoom for this content type.
	 */
	public int getZoomLevel();
	
	/**
	 * Setting the zoom level
	 */
	public void setZoomLevel(int zoomlevel);
	
	/**
	 * Provide maximum supported zoom for this content type.
	 * @return maximum zoom level
	 */
	public int getMaxZoom();

	/** How a zoom choice is applied (0 or 1, as the page menu offers them). */
	public int getApplyMode();

	/** Index of the font size among the sizes the menu offers. */
	public int getFontSizeIndex();

	public void setFontSize(int fontSizeIndex);

}
