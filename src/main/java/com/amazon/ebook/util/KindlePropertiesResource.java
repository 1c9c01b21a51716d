/*
 * Reads typed values from a ResourceBundle: strings, comma-separated lists, ints and booleans,
 * each parsed from the string the bundle holds. The indexed getters append the index to the base
 * key and fall back to the plain base key on any exception. The static "Or" helpers wrap the same
 * lookups and return the caller's default instead of throwing. A static initializer detects the
 * display once, when the class loads, and qualifyKey appends that display's name to a key.
 */
package com.amazon.ebook.util;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.util.ResourceBundle;

public class KindlePropertiesResource {

	/**
	 * All lists are assumed to be comma-separated. For example, for the <tt>int[]</tt>
	 * method, this means "1, 2, 3" will be converted to { 1, 2, 3}.
	 */
	protected static final char listSeparator = ',';

	/**
	 * Linked ResourceBundle
	 */
	protected ResourceBundle bundle;

	/**
	 * Used for building the keys we actually request from the bundle.
	 * Formats keys of the form {basekey}.{displayExtension}
	 */
	private static final MessageFormat keyFormat = new MessageFormat("{0}.{1}");
	private static final Log LOG = Log.getLog("KindlePropertiesResource");
	/**
	 * Caches the device display info
	 */
	protected static DisplayInfo displayInfo;

	static {
		// Runs once per class load; the result is shared by every instance and by qualifyKey.
		try {
			displayInfo = DisplayInfo.detect();
		}
		catch (UnsupportedDisplayException e) {
			// Only an unsupported resolution reaches this branch; the fallback keeps displayInfo
			// non-null, so qualifyKey can always call name().
			displayInfo = DisplayInfo.display600x800; // just try this one...
			LOG.error("Fallback: " + displayInfo.name(), e);
		}
	}

	public KindlePropertiesResource(String className) {
		this(ResourceBundleUtil.getBundle(className));
	}

	public KindlePropertiesResource(ResourceBundle bundle) {
		this.bundle = bundle;
	}

	/**
	 * A missing key makes the bundle throw MissingResourceException, which the indexed and "Or"
	 * methods rely on to fall back.
	 */
	public final String getString(String baseKey) {
		return bundle.getString(baseKey);
	}

	/**
	 * For example, baseKey "title" with index 3 reads "title3"; if that fails it reads "title",
	 * and an exception from that second lookup reaches the caller.
	 */
	public final String getIndexedString(String baseKey, int index) {
		try {
			return getString(baseKey + index);
		}
		catch (Exception e) {
			return getString(baseKey);
		}
	}

	public String[] getStringArray(String baseKey) {
		// Each element is trimmed, so "1, 2, 3" gives "1", "2" and "3".
		String[] result = StringUtil.split(getString(baseKey), listSeparator);
		for (int i = 0; i < result.length; ++i ) {
			result[i] = result[i].trim();
		}
		return result;
	}

	public String[] getIndexedStringArray(String baseKey, int index) {
		try {
			return getStringArray(baseKey + index);
		}
		catch (Exception e) {
			return getStringArray(baseKey);
		}
	}

	/**
	 * Throws NumberFormatException when the value is not a decimal integer, and
	 * MissingResourceException when the key is absent.
	 */
	public int getInt(String baseKey) {
		return Integer.parseInt(getString(baseKey));
	}

	public int getIndexedInt(String baseKey, int index) {
		try {
			return getInt(baseKey + index);
		}
		catch (Exception e) {
			return getInt(baseKey);
		}
	}

	/**
	 * One element that does not parse fails the whole array; no partial result is returned.
	 */
	public int[] getIntArray(String baseKey) {
		String[] strings = StringUtil.split(getString(baseKey), listSeparator);
		int result[] = new int[strings.length];
		for (int i = 0; i < result.length; ++i ) {
			result[i] = Integer.parseInt(strings[i].trim());
		}
		return result;
	}

	public int[] getIndexedIntArray(String baseKey, int index) {
		try {
			return getIntArray(baseKey + index);
		}
		catch (Exception e) {
			return getIntArray(baseKey);
		}
	}

	/**
	 * Boolean.valueOf yields true only for "true" in any case, and false for every other value, so
	 * only a missing key throws here.
	 */
	public boolean getBoolean(String baseKey) {
		return Boolean.valueOf(getString(baseKey)).booleanValue();
	}

	/**
	 * Because getBoolean does not throw on odd values, the base key is used only when the indexed
	 * key is missing.
	 */
	public boolean getIndexedBoolean(String baseKey, int index) {
		try {
			return getBoolean(baseKey + index);
		}
		catch (Exception e) {
			return getBoolean(baseKey);
		}
	}

	// ---------- static convenience methods ----------

	public static String getStringOr(KindlePropertiesResource propertiesResource, String key, String defaultValue) {
		// Any Exception yields the default, including the NullPointerException raised when
		// propertiesResource is null.
		try {
			return propertiesResource.getString(key);
		}
		catch (Exception e) {
			return defaultValue;
		}
	}
	public static String getStringFromBundle(String bundle, String key, String defaultValue) {
		try {
			// The bundle is looked up by name on every call.
			return ResourceBundleUtil.getBundle(bundle).getString(key);
		}
		catch (Exception e) {
			return defaultValue;
		}
	}
	/**
	 * Tries "baseKey + index", then baseKey, then returns defaultValue.
	 */
	public static String getIndexedStringOr(KindlePropertiesResource propertiesResource, String baseKey, int index, String defaultValue) {
		try {
			return propertiesResource.getString(baseKey + index);
		}
		catch (Exception e) {
			return getStringOr(propertiesResource, baseKey, defaultValue);
		}
	}

	public static String[] getStringArrayOr(KindlePropertiesResource propertiesResource, String key, String[] defaultValue) {
		try {
			return propertiesResource.getStringArray(key);
		}
		catch (Exception e) {
			return defaultValue;
		}
	}

	public static String[] getIndexedStringArrayOr(KindlePropertiesResource propertiesResource, String baseKey, int index, String[] defaultValue) {
		try {
			return propertiesResource.getStringArray(baseKey + index);
		}
		catch (Exception e) {
			return getStringArrayOr(propertiesResource, baseKey, defaultValue);
		}
	}

	/**
	 * The default covers both a missing key and a value that is not an integer.
	 */
	public static int getIntOr(KindlePropertiesResource propertiesResource, String key, int defaultValue) {
		try {
			return propertiesResource.getInt(key);
		}
		catch (Exception e) {
			return defaultValue;
		}
	}

	public static int getIndexedIntOr(KindlePropertiesResource propertiesResource, String baseKey, int index, int defaultValue) {
		try {
			return propertiesResource.getInt(baseKey + index);
		}
		catch (Exception e) {
			return getIntOr(propertiesResource, baseKey, defaultValue);
		}
	}

	public static int[] getIntArrayOr(KindlePropertiesResource propertiesResource, String key, int[] defaultValue) {
		try {
			return propertiesResource.getIntArray(key);
		}
		catch (Exception e) {
			return defaultValue;
		}
	}

	public static int[] getIndexedIntArrayOr(KindlePropertiesResource propertiesResource, String baseKey, int index, int[] defaultValue) {
		// If the indexed array is missing or has a bad element, the base key is tried, and then
		// the default.
		try {
			return propertiesResource.getIntArray(baseKey + index);
		}
		catch (Exception e) {
			return getIntArrayOr(propertiesResource, baseKey, defaultValue);
		}
	}

	public static boolean getBooleanOr(KindlePropertiesResource propertiesResource, String key, boolean defaultValue) {
		try {
			return propertiesResource.getBoolean(key);
		}
		catch (Exception e) {
			return defaultValue;
		}
	}

	public static boolean getIndexedBooleanOr(KindlePropertiesResource propertiesResource, String baseKey, int index, boolean defaultValue) {
		try {
			return propertiesResource.getBoolean(baseKey + index);
		}
		catch (Exception e) {
			return getBooleanOr(propertiesResource, baseKey, defaultValue);
		}
	}

	/**
	 * Get a display-qualified key.
	 *
	 * For example, "WallpaperModel.png" is qualified as:
	 *    WallpaperModel.png.RES_600x800_DPI_167
	 * @param key base key name
	 * @return Full name of the key
	 */
	protected static String qualifyKey(String key) {
		// The suffix is the name of the display detected at class load, so the same base key
		// resolves to a different entry on each supported display.
		return keyFormat.format(new Object[] { key, displayInfo.name() });
	}
}
