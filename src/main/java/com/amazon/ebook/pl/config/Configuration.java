/*
 * Collects configuration values from a list of properties files into one shared Properties table,
 * then serves them as strings or parsed numbers and booleans. The constructor loads the files in
 * array order, so when two files define the same key the file that comes later in the array wins.
 * Concrete subclasses supply the file list and the FileSystemService used to place each name under
 * the root.
 */
package com.amazon.ebook.pl.config;

import com.amazon.ebook.pl.service.FileSystemService;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * A container for configuration properties.
 * 
 * The config files are loaded into this object in order: a property
 * loaded later with the same name overrides any value loaded from an
 * earlier properties file. 
 * 
 */
public abstract class Configuration {

	private static final Log LOG = Log.getLogger("Configuration");

	/**
	 * Filled only by load(); every getter reads from this table, and subclasses can reach it
	 * directly.
	 */
	protected Properties properties = new Properties();
	
	
	/**
	 * Loads each non-empty config file, resolved against the filesystem root.
	 */
	protected Configuration(FileSystemService fsService, String[] configFiles) {
    // see if there are additional configuration files to load
    if (configFiles != null) {
      // A null array loads nothing, and null or empty entries are skipped, so the object can still
      // exist with no properties at all.
      for (int i = 0; i < configFiles.length; ++i) {
        if ((configFiles[i] != null) && (configFiles[i].length() > 0)) {
          load(fsService.joinToRoot(configFiles[i]));
        }
      }
    }
	}
	
	/**
	 * Returns true only when the file was opened and parsed. A missing or unreadable file is
	 * logged and gives false, while properties already loaded from other files are kept.
	 */
	protected boolean load(String configFile) {
		boolean result = false;
		FileInputStream fileStream = null;
		try {
			File file = new File(configFile);
			fileStream = new FileInputStream(file);
			this.properties.load(fileStream);
			result = true;
		} catch (IOException ioe) {
			LOG.error(Log.FILE_ERROR, new String[] {configFile},
					"Optional configuration file not loaded");
		} finally {
			try {
				if (fileStream != null)
					fileStream.close();
			} catch (IOException ioe) {
				LOG.error(Log.FILE_ERROR, new String[] {configFile}, "Could not close file");
				// A return inside finally replaces the earlier result, so a failed close gives
				// false even though the file's properties are already in the table.
				return false;
			}
		}
		return result;
	}
	
	public String get(String key, String defaultValue) {
		return this.properties.getProperty(key, defaultValue);
	}
	
	public String getString(String key, String defaultValue) { return get(key, defaultValue); }
	public String getProperty(String key, String defaultValue) { return get(key, defaultValue); }
	/**
	 * The int argument makes Java pick the get(String, int) overload, so getInt("k", 5) parses the
	 * stored text and passes 5 along as the fallback. The long and boolean forms below work the
	 * same way.
	 */
	public int getInt(String key, int defaultValue) { return get(key, defaultValue); }
	public long getLong(String key, long defaultValue) { return get(key, defaultValue); }
	public boolean getBoolean(String key, boolean defaultValue) { return get(key, defaultValue); }

	public int get(String key, int defaultValue) {
		// A null default means an absent key reaches the parser as null, and the parser then
		// decides on the caller's default.
		String val = get(key, null);
		return StringUtils.parseIntOr(val, defaultValue);
	}

	public long get(String key, long defaultValue) {
		String val = get(key, null);
		return StringUtils.parseLongOr(val, defaultValue);
	}

	public float get(String key, float defaultValue) {
		String val = get(key, null);
		return StringUtils.parseFloatOr(val, defaultValue);
	}

	public double get(String key, double defaultValue) {
		String val = get(key, null);
		return StringUtils.parseDoubleOr(val, defaultValue);
	}

	public boolean get(String key, boolean defaultValue) {
		String val = get(key, null);
		return StringUtils.parseBooleanOr(val, defaultValue);
	}

	public List getKeys(){
	    // Copies the key names into a new list, so files loaded later do not change a list that
	    // was already returned.
	    return Collections.list(this.properties.propertyNames());
	}

}
