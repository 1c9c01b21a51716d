package com.amazon.ebook.util;

import com.amazon.ebook.pl.service.DeviceCapability;
import com.amazon.ebook.pl.service.impl.DeviceCapabilityManager;
import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.i18n.text.BidiUtil;

/**
 * Used to wrap potentially confusing resolution/dpi combinations used
 * throughout the product with a comprehensible set of resource file
 * extensions.
 */
public class DisplayInfo extends AbstractEnum {
	private static final Log LOG = Log.getLog("DisplayInfo");
	/** 600x800 @ 167dpi */
	public static final DisplayInfo display600x800 =
			new DisplayInfo("RES_600x800_DPI_167");
	/** 758x1024 @ 212dpi */
	public static final DisplayInfo display758x1024 =
			new DisplayInfo("RES_758x1024_DPI_212");
	/** 1072x1448 @ 300dpi */ 
	public static final DisplayInfo display1072x1448 = 
			new DisplayInfo("RES_1072x1448_DPI_300");
	/** 1264x1680 @ 300dpi */
	public static final DisplayInfo display1264x1680 =
			new DisplayInfo("RES_1264x1680_DPI_300");
	
	/**
	 * detect() formats the measured size and dpi with this pattern and looks the result up by
	 * name. The constant names above must keep this exact shape, or no display will match.
	 */
	private static final java.text.MessageFormat resourceNameFormat =
			new java.text.MessageFormat("RES_{0}x{1}_DPI_{2}");
	/**
	 * These are used only when headless with fallback set. 600x800 at 167dpi is also
	 * display600x800's name.
	 */
	private static final int defaultDpi = 167;
	private static final java.awt.Dimension defaultSize =
			new java.awt.Dimension(600, 800);
	
	//Font size and scale
	public static final int modeNormal = 0;
	public static final int modeLarge = 1;
	public static final int modeExtra = 2;
	/**
	 * This holds one of the mode constants; setTextScale does not check the range.
	 */
	private static int textScale = 0;
	
	/**
	 * It is set with -Djunit_tests=true. It skips the devcap lookup in detect and the Toolkit
	 * queries, so the defaults are used.
	 */
	public static final boolean testMode = Boolean.getBoolean("junit_tests");

	/**
	 * The direction of text setup for the display such as LTR or RTL,
	 * detected initially and is constant after that.
	 */
	public static final BidiUtil.Direction bidiDirection =
			BidiUtil.getDefaultDirection();

	protected DisplayInfo(String name) {
		super(name);
	}

	/**
	 * just as AbstractEnum.valueOf0(), but without the need to resort to a class literal
	 */
	public static DisplayInfo byName(String name) {
		return (DisplayInfo) valueOf0(DisplayInfo.class, name);
	}
	/**
	 * Get DisplayInfo by its pixel dimensions and resolution
	 *
	 * @param dimension size of the display in pixels
	 * @param dpi dpi of the display
	 */
	public static DisplayInfo forDimension(java.awt.Dimension dimension, int dpi) {
		String name = formatName(dimension, dpi);
		return (DisplayInfo) valueOf0(DisplayInfo.class, name);
	}
	
	/** The display assumed when the detected one is not supported. */
	public static final DisplayInfo DEFAULT_DISPLAY = display600x800;
	/** The display whose font sizes are scaled up. */
	public static final DisplayInfo SCALED_DISPLAY = display1264x1680;

	public static DisplayInfo getDisplayInfo() throws UnsupportedDisplayException {
		return detect();
	}

	public static DisplayInfo detect() throws UnsupportedDisplayException {
		java.awt.Dimension size;
		int dpi;
		try {
			// This is thrown only to reach the catch below, which takes the Toolkit path.
			if (testMode) throw new IllegalStateException("Ignoring JNI as system property doesn't support it.");
			DeviceCapability devcap = DeviceCapabilityManager.getInstance();
			if (devcap == null) throw new NullPointerException("Unable to instantiate DeviceCapabilityManager");
			// Any failure here, including NumberFormatException for a missing value, falls back to
			// the Toolkit values.
			dpi = devcap.getInt("screen", "dpi");
			int x = devcap.getInt("screen", "resolution.width");
			int y = devcap.getInt("screen", "resolution.height");
			size = new java.awt.Dimension(x,y);
		} catch(LinkageError e){
			// The devcap library is absent (not on the device): assume 600x800 at 167dpi.
			LOG.error("Device capability library not available; using 600x800 at 167dpi", e);
			dpi = defaultDpi;
			size = defaultSize;
		} catch(Exception e){
			LOG.error("Failed to retrieve DPI params from dev-cap. Hence, retrieving from Toolkit", e);
			dpi = getDpi(true);
			size = getScreenSize2(true);
		}
		DisplayInfo detected= null;
		try {
			detected= forDimension(size, dpi);
		} catch (IllegalArgumentException e) {
			throw new UnsupportedDisplayException(size, dpi);
		}
		return detected;
	}
	
	public static int getDpi(boolean fallback) {
		int dpi = defaultDpi;
		// Toolkit cannot report a screen when headless, so the default is returned without asking
		// it.
		if(java.awt.GraphicsEnvironment.isHeadless() && fallback){
			return dpi;
		}
		if(!testMode) {
			dpi = java.awt.Toolkit.getDefaultToolkit().getScreenResolution();
		}
		return dpi;
	}
	
	public static java.awt.Dimension getScreenSize2(boolean fallback) {
		java.awt.Dimension size = defaultSize;
		if(java.awt.GraphicsEnvironment.isHeadless() && fallback){
			return size;
		}
		if(!testMode){
			size = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		}
		return size;
	}
	

	
	/**
	 * This method is just as AbstractEnum.values(), but without the need to resort to a class literal
	 */
	public static DisplayInfo[] values() {
		return (DisplayInfo[])values0(DisplayInfo.class, new DisplayInfo[count(DisplayInfo.class)]);
	}

	/**
	 * Generates DisplayInfo's name from the screen's dimensions and resolution.
	 */
	private static String formatName(java.awt.Dimension dimension, int dpi) {
		// Arguments are passed as strings so MessageFormat applies no number formatting. An
		// Integer 1072 could come out as "1,072" and match no name.
		return resourceNameFormat.format(new Object[] {
				Integer.toString(dimension.width),
				Integer.toString(dimension.height),
				Integer.toString(dpi)
		});
	}
	
	/**
	 * Sets the font scale as text mode choices.
	 * 0 - "Normal" mode (DEFAULT)
	 * 1 - "Large" mode
	 * 2 - "Extra Large" mode
	 * @param scale
	 */
	public static void setTextScale(int scale) {
		textScale = scale;
	}
	
	/**
	 * Get the textScale;
	 * 0 by default 1 = Large 2=Extra Large
	 */
	public static int getTextScale(){
		return textScale;
	}

	/** The text mode (modeNormal, modeLarge, modeExtra); same as getTextScale. */
	public static int getDisplayMode() { return getTextScale(); }
}
