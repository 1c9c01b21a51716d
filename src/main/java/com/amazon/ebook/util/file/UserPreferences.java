/*
 * Keeps key/value preferences in a Properties object loaded from an optional defaults file and
 * then a preferences file, and writes the whole set back to the preferences file after each
 * change. The string setter, both remove methods and the typed setters that call it trigger save
 * only when the stored content changes. Typed getters parse the stored strings and fall back to
 * the caller's default on a missing key or a bad format. Mutators synchronize on the instance,
 * while the static loader locks the class.
 */
package com.amazon.ebook.util.file;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.function.Predicate;

/**
 * Utility class used to access preferences that are guaranteed to persist Session
 * to Session.
 */
public class UserPreferences {
  
  private static Log LOG = Log.getLogger("UserPreferences");
  
  private static final LogMessage createDirectoryMessage = 
    new LogMessage("CantCreateDirectory", new String[] { "name" }); 
  
  private static final LogMessage fileDeleteMessage = 
    new LogMessage("FileDeleteError", null); 

  private static final LogMessage fileCloseMessage = 
    new LogMessage("FileCloseError", null); 
  
  private static final LogMessage fileWriteMessage = 
    new LogMessage("FileWriteError", null); 
  
  private static final LogMessage fileReadMessage = 
    new LogMessage("FileReadError", new String[] { "name" }); 
  
  private static final String commentPrefix = "User preferences for ";
  

  /**
   * After construction with a defaults file, this wraps the defaults as its backing Properties.
   * Lookups fall through to them, but get, remove, entrySet and store see only this object's own
   * entries.
   */
  private Properties properties = null;

  private String filePath = null;

  private String ownerName = null;

  /**
   * Create a reference to the preferences file that contains user preferences. <br>
   * If a defaults file exists, its values back the loaded preferences.
   * 
   * @param prefFileName The name of the preference file containing the preferences
   * @param defaultsFileName The name of the file containing default values, may be null
   * @param ownerName Name used in the header of the saved file
   */
  public UserPreferences(String prefFileName, String defaultsFileName, String ownerName) {
    this.filePath = prefFileName;
    this.ownerName = ownerName;
    this.properties = new Properties();
    if (defaultsFileName != null && new File(defaultsFileName).exists()) {
      loadPrefsFromPath(this.properties, defaultsFileName);
      // Chaining puts the preference-file values loaded next above the defaults. With a default
      // a=1 and a file entry a=2, getProperty returns 2, and save writes only a=2.
      this.properties = new Properties(this.properties);
    }
    if (this.filePath != null && new File(this.filePath).exists()) {
      loadPrefsFromPath(this.properties, this.filePath);
    }
  }

  public UserPreferences(String prefFileName, String ownerName) {
    this(prefFileName, null, ownerName);
  }

  public String getProperty(String key, String defaultVal) {
    return this.properties.getProperty(key, defaultVal);
  }
  
  public int getProperty(String key, int defaultVal, int radix) {
    String value = getProperty(key, null);
    int retVal = defaultVal;
    if (value == null) {
      return defaultVal;
    }
    
    try {
      // Radix 2, 8 and 16 are written unsigned, so their full 32-bit range is accepted.
      long parsed = Long.parseLong(value, radix);
      // The upper bound widens to 0xFFFFFFFF for radix 2, 8 and 16, so the unsigned strings
      // written by setProperty(key, int, radix) round-trip. For example, "ffffffff" in radix 16
      // parses to 4294967295, which the int cast turns into -1. In radix 10, "2147483648" exceeds
      // the bound, so the default is returned.
      if (parsed < Integer.MIN_VALUE || parsed > ((radix == 2 || radix == 8 || radix == 16) ? 0xFFFFFFFFL : Integer.MAX_VALUE)) {
        throw new NumberFormatException(value);
      }
      retVal = (int) parsed;
    } catch (NumberFormatException nfe) {
      LOG.error("Property was wrong format for radix " + radix, nfe);
    }
    return retVal;
  }

  public int getProperty(String key, int defaultVal) {
    return getProperty(key, defaultVal, 10);
  }

  public long getProperty(String key, long defaultVal, int radix) {
    String value = getProperty(key, null);
    long retVal = defaultVal;
    if (value == null) {
      return defaultVal;
    }
    
    try {
      // A value that fails to parse is logged, and the default is returned.
      retVal = Long.parseLong(value, radix);
    } catch (NumberFormatException nfe) {
      LOG.error("Property was wrong format for radix " + radix, nfe);
    }
    return retVal;
  }

  public long getProperty(String key, long defaultVal) {
    return getProperty(key, defaultVal, 10);
  }

  public boolean getBoolean(String key, boolean defaultVal) {
    // Boolean.valueOf yields true only for "true" in any letter case, so any other stored text
    // reads as false.
    return Boolean.valueOf(getProperty(key, Boolean.valueOf(defaultVal)
        .toString())).booleanValue();
  }

  public synchronized void setProperty(String key, String value) {
    // The comparison uses the instance's own table, so writing a value that only equals an
    // inherited default still stores it and saves the file.
    if (!StringUtil.areEqual(value, (String)this.properties.get(key))) {
      this.properties.setProperty(key, value);
      save();
    }
  }

  public synchronized void remove(String key) {
    // Only this object's own entries can be removed, so a key that comes from defaults stays
    // visible and no save happens.
    if (this.properties.remove(key) != null) {
      save();
    }
  }

  public void setProperty(String key, int value) {
    setProperty(key, Integer.toString(value));
  }

  public void setProperty(String key, long value) {
    setProperty(key, Long.toString(value));
  }

  public void setProperty(String key, boolean value) {
    setProperty(key, Boolean.toString(value));
  }

  public void setProperty(String key, int value, int radix) {
    switch (radix) {
      case 2:
        setProperty(key, Integer.toBinaryString(value));
        break;
      case 8:
        setProperty(key, Integer.toOctalString(value));
        break;
      case 16:
        setProperty(key, Integer.toHexString(value));
        break;
      default:
        setProperty(key, Integer.toString(value));
        break;
    }
  }

  public synchronized void save() {
    // Without a file path, changes live only in memory.
    if (this.filePath == null) {
      return;
    }
    
    BufferedOutputStream outputStream = null;
    File file = new File(this.filePath);

    try {
      File parentDir = file.getParentFile();
      // A failure to create the parent directory is logged without stopping. The stream open that
      // follows then reports any failure as an IOException, which is also logged.
      if ( null != parentDir && false == parentDir.exists() )
        if ( false == parentDir.mkdirs() )
          LOG.logMessage( createDirectoryMessage, new String[]{parentDir.getAbsoluteFile().toString()}, "unable to create parent dir!" );
	      
      outputStream = new BufferedOutputStream(new FileOutputStream(file));
      // The file is overwritten with only this object's own entries, under a comment line made
      // from the prefix and owner name. An IOException is logged and not rethrown, so callers such
      // as setProperty cannot tell that the save failed.
      this.properties.store(outputStream, commentPrefix + this.ownerName);
    } catch (IOException io) {
      LOG.logException(fileWriteMessage, null, "Failed to save preferences", io);
    } finally {
      if (outputStream != null) {
        try {
          outputStream.flush();
          outputStream.close();
        } catch (IOException io) {
          LOG.logException(fileCloseMessage, null, "", io);
        }
      }
    }
  }

  public synchronized void clearAll() {
    // A fresh Properties also drops any defaults chain, so later lookups see neither saved values
    // nor defaults. Nothing is saved here; the file is deleted instead.
    this.properties = new Properties();

    if (this.filePath == null) {
      return;
    }
    
    File file = new File(this.filePath);
    if (!file.exists()) {
      return;
    }
    
    if (!file.delete()) {
      LOG.logMessage(fileDeleteMessage, new String[] { this.filePath }, 
            "unable to delete preference file!");
    }
  }

  public static synchronized void loadPrefsFromPath(Properties properties, String path) {
    File file = new File(path);
    // Paths that are not regular files are skipped silently. A read error is logged, and any
    // entries already read stay in the target.
    if (!file.isFile()) {
      return;
    }

    InputStream is = null;
    try {
      is = new BufferedInputStream(new FileInputStream(file));
      // Properties.load on a byte stream decodes the file as ISO 8859-1, with escapes for other
      // characters.
      properties.load(is);
    } catch (IOException io) {
      LOG.logException(fileReadMessage, new String[] { path }, "Failed to load preferences", io);
    } finally {
      try {
        if (is != null) {
          is.close();
        }
      } catch (IOException io) {
        LOG.logException(fileCloseMessage, null, "File close exception", io);
      }
    }
  }
  
  /**
   * @return Map of property keys to values.
   */
  public Map getAllKeyValuePairs() {
    // The result is a separate HashMap of this object's own entries and leaves out inherited
    // defaults, so later changes to the preferences do not alter it.
    Map returnVal = new HashMap();
    for (Iterator i = this.properties.entrySet().iterator(); i.hasNext(); ) {
      Map.Entry entry = (Map.Entry)i.next();
      returnVal.put((String)entry.getKey(), (String)entry.getValue());
    }
    return returnVal;
  }
  
  /**
   * Removes and saves the property entries according to found matches from
   * predicate.
   * 
   * @param predicate condition to check against supplied key value pairs
   * @return boolean if properties was changed
   */
  public synchronized boolean remove(Predicate<Map.Entry> predicate) {
    boolean changed = false;
    // Removing through the entry-set iterator deletes from the properties table itself. The file
    // is then saved once, at the end, instead of once per match.
    for (Iterator i = this.properties.entrySet().iterator(); i.hasNext(); ) {
      if (predicate.test((Map.Entry)i.next())) {
        i.remove();
        changed = true;
      }
    }
    
    if (changed) {
      save();
    }
    
    return changed;
  }

}
