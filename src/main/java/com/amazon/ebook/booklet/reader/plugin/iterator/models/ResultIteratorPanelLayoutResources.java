/*
 * Loads the result iterator panel's images, borders, insets and click-area scales from a resource
 * bundle in one pass at construction and serves them through getters. Values are cast to Swing
 * types as they are read. The bundle must therefore return real objects (ImageIcon, Border or
 * Double), not the plain strings a properties file would yield.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.models;

import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.border.Border;

public class ResultIteratorPanelLayoutResources {

	/**
	 * Unlike the language and accessibility classes, the bundle name is private, so the only way
	 * to supply other values is the bundle constructor.
	 */
	private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.iterator.resources.SearchResultIteratorPanelLayoutResources";
	private static final String EAST_IMG_KEY = "result.east.img";
	private static final String EAST_XOR_IMG_KEY = "result.east.xor.img";

	private static final String EAST_IMG_BORDER_KEY = "result.east.img.border";
	private static final String WEST_IMG_KEY = "result.west.img";
	private static final String CLICK_AREA_HEIGHT_SCALE_KEY = "button.click.area.height.scale";
	private static final String CLICK_AREA_WIDTH_SCALE_KEY = "button.click.area.width.scale";
	private static final String WEST_XOR_IMG_KEY = "result.west.xor.img";
	private static final String WEST_IMG_BORDER_KEY = "result.west.img.border";

	private static final String GOBACK_BORDER_KEY = "goback.border";
	private static final String GOBACK_INSETS_KEY = "goback.insets";
	private static final String EAST_INSETS_KEY = "east.insets";
	private static final String CENTER_INSETS_KEY = "center.insets";
	
	/**
	 * The bundle is kept, but every getter returns a field filled in the constructor rather than
	 * reading the bundle again.
	 */
	private final ResourceBundle bundle;
	private final Border westImageBorder;
	private final ImageIcon westImage;
	private final ImageIcon westXorImage;
	private final Double westClickAreaHeightScale;
	private final Double westClickAreaWidthScale;
	private final Border eastImageBorder;
	private final ImageIcon eastImage;
	private final ImageIcon eastXorImage;
	private final Double eastClickAreaHeightScale;
	private final Double eastClickAreaWidthScale;
	private final Border centerInsets;
	private final Border eastInsets;
	private final Border gobackInsets;
	private final Border gobackBorder;
	
	public ResultIteratorPanelLayoutResources()
	{
		this(ResourceBundle.getBundle(BUNDLE_NAME));
	}

	public ResultIteratorPanelLayoutResources(ResourceBundle bundle)
	{
		// Every key is read eagerly, so a missing key throws MissingResourceException and a value
		// of the wrong type throws ClassCastException, both during construction.
		this.bundle = bundle;
		this.eastImageBorder = (Border) bundle.getObject(EAST_IMG_BORDER_KEY);
		this.eastImage = (ImageIcon) bundle.getObject(EAST_IMG_KEY);
		this.eastXorImage = (ImageIcon) bundle.getObject(EAST_XOR_IMG_KEY);
		// The east and west scales come from the same two keys, so both buttons always get
		// identical click-area scaling.
		this.eastClickAreaHeightScale = (Double) bundle.getObject(CLICK_AREA_HEIGHT_SCALE_KEY);
		this.eastClickAreaWidthScale = (Double) bundle.getObject(CLICK_AREA_WIDTH_SCALE_KEY);
		
		this.westImageBorder = (Border) bundle.getObject(WEST_IMG_BORDER_KEY);
		this.westImage = (ImageIcon) bundle.getObject(WEST_IMG_KEY);
		this.westXorImage = (ImageIcon) bundle.getObject(WEST_XOR_IMG_KEY);
		this.westClickAreaHeightScale = (Double) bundle.getObject(CLICK_AREA_HEIGHT_SCALE_KEY);
		this.westClickAreaWidthScale = (Double) bundle.getObject(CLICK_AREA_WIDTH_SCALE_KEY);

		// The go-back border and go-back insets use separate keys, so getGobackBorder and
		// getGobackInsets return different objects unless the bundle maps both keys to the same
		// one.
		this.gobackBorder = (Border) bundle.getObject(GOBACK_BORDER_KEY);
		this.eastInsets = (Border) bundle.getObject(EAST_INSETS_KEY);
		this.gobackInsets = (Border) bundle.getObject(GOBACK_INSETS_KEY);
		this.centerInsets = (Border) bundle.getObject(CENTER_INSETS_KEY);
	}
	
	/** The result panel in the middle takes the center insets. */
	public Border getResultPanelBorder() {
		return getCenterInsets();
	}

	/** The stay-here panel sits east, the back-to panel west (go-back insets). */
	public Border getStayHerePanelBorder() {
		return getEastInsets();
	}

	public Border getBackToPanelBorder() {
		return getGobackInsets();
	}

	public Border getCenterInsets() {
		return this.centerInsets;
	}
	
	public Border getEastInsets() {
		return this.eastInsets;
	}
	
	public Border getGobackInsets() {
		return this.gobackInsets;
	}
	
	public Border getGobackBorder() {
		return this.gobackBorder;
	}
	
	public Border getWestImageBorder() {
		return this.westImageBorder;
	}
	
	public ImageIcon getWestImage() {
		return this.westImage;
	}
	
	/**
	 * Each side has an XOR image variant loaded alongside its plain image, and the caller decides
	 * which one is drawn.
	 */
	public ImageIcon getWestXorImage() {
		return this.westXorImage;
	}

	public Double getWestClickAreaHeightScale() {
		return this.westClickAreaHeightScale;
	}
	
	public Double getWestClickAreaWidthScale() {
		return this.westClickAreaWidthScale;
	}
	
	public Border getEastImageBorder() {
		return this.eastImageBorder;
	}
	
	public ImageIcon getEastImage() {
		return this.eastImage;
	}
	
	public ImageIcon getEastXorImage() {
		return this.eastXorImage;
	}
	
	public Double getEastClickAreaHeightScale() {
		return this.eastClickAreaHeightScale;
	}
	
	public Double getEastClickAreaWidthScale() {
		return this.eastClickAreaWidthScale;
	}
}
