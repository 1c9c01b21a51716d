/*
 * Keeps string key/value settings in a Properties file, optionally layered over a read-only
 * defaults file, with typed getters and setters on top. The constructor loads the defaults file,
 * wraps it as the fallback of a fresh Properties, then loads the user file into that top layer.
 * Each effective set or remove rewrites the whole file through save() while holding the object
 * lock. Only after the lock is released does it notify the listeners registered for that key, so
 * listener code runs outside the lock and after the save.
 */
package com.amazon.ebook.util.file;

import com.amazon.ebook.util.event.KeyedEventDispatcher;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.MessageId;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class UserPreferences {
	private static Logger logger = Logger.getInstance("UserPreferences"); 

	private static final MessageId CANT_CREATE_DIR_ERROR = 
		new MessageId("CantCreateDirectory",
				new String[] {"name"});
	private static final MessageId FILE_CLOSE_ERROR = 
		new MessageId("FileCloseError",null);
	private static final MessageId FILE_WRITE_ERROR = 
		new MessageId("FileWriteError",null);
	private static final MessageId FILE_READ_ERROR = 
		new MessageId("FileReadError",new String[] {"name"});


	private static final String PREFERENCES_PREFIX = "User preferences for ";

	/**
	 * Top layer holding values from the user file or set at run time; lookups fall back to the
	 * defaults when a defaults file was read, while Properties.store in save() writes only this
	 * layer's own entries.
	 */
	private Properties properties = null;

	private String filePath = null;

	private String comment = null;

	private final KeyedEventDispatcher listeners;



	public UserPreferences(String fileName, String defaultFileName, String aComment) {
		filePath = fileName;
		comment = aComment;

		listeners = new KeyedEventDispatcher();

		properties = new Properties();
		if (defaultFileName != null && new File(defaultFileName).exists()){
			load( properties, defaultFileName );
			// the loaded defaults become the fallback layer beneath the user's values
			properties = new Properties(properties);
		}

		if (filePath != null && new File(filePath).exists()){
			load(properties, filePath);
		}
	}

	public UserPreferences(String fileName, String aComment) {
		this(fileName, null, aComment);
	}


	public String getProperty(String aKey, String defaultValue) {
		return properties.getProperty(aKey, defaultValue);
	}

	public int getIntWithRadix(String aKey, int defaultValue, int radix) {
		// An absent key returns the default unparsed; a stored value that fails to parse also
		// falls back to the default after the failed parse is logged.
		String value = getProperty( aKey, null );
		int newValue = defaultValue;
		if ( value == null ) return defaultValue;
		try{
			// Radix 2, 8 and 16 are written unsigned, so their full 32-bit range is accepted.
			long parsed = Long.parseLong( value, radix );
			if ( parsed < Integer.MIN_VALUE || parsed > ( ( radix == 2 || radix == 8 || radix == 16 ) ? 0xFFFFFFFFL : Integer.MAX_VALUE ) ) {
				throw new NumberFormatException( value );
			}
			// The cast keeps the low 32 bits: setIntWithRadix(k, -1, 16) stores "ffffffff", which
			// parses to 4294967295, passes the unsigned bound and comes back as -1, while the same
			// magnitude in radix 10 exceeds Integer.MAX_VALUE and yields the default.
			newValue = (int) parsed;
		} catch (NumberFormatException e ) {
			if( Logger.isLoggingEnabled() ){
				logger.debugWithCause("Property was wrong format for radix " + radix,e);
			}
		}

		return newValue;
	}

	public int getInt(String aKey, int defaultValue) {
		return getIntWithRadix( aKey, defaultValue, 10 );
	}

	public boolean getBoolean( String aKey, boolean defaultValue ){
		// Boolean.valueOf is true only for "true" in any letter case, so a stored value such as
		// "yes" reads as false whatever the default is.
		String value = getProperty( aKey, Boolean.valueOf( defaultValue ).toString() );
		boolean newValue = Boolean.valueOf(value);
		return newValue;
	}

	public void remove( String aKey ) {
		if (aKey==null) return;

		synchronized (this) {
			// Removes only from the top layer, so a key also present in the defaults file reads
			// its default afterwards.
			properties.remove(aKey);
			save();
		}

		// Fired even when the key was not present.
		listeners.fireKeyedEvent(aKey);
	}

	public boolean hasProperty( String aKey ){
		// Checks only the top layer, so a key supplied just by the defaults file reports false
		// although getProperty returns it.
		return ( properties != null && properties.containsKey( aKey ) );
	}

	public void setProperty(String aKey, String value) {
		if (aKey == null) return;
		boolean dispatch = false;

		synchronized (this) { 
			// A null value is ignored rather than removing the key, and an unchanged value neither
			// saves nor fires; the comparison sees only the top layer, so a value equal to a
			// default is still written.
			if (value!=null && !value.equals(properties.get(aKey))) { 
				properties.setProperty(aKey, value);
				save();
				dispatch = true;
			}
		}

		if (dispatch) listeners.fireKeyedEvent(aKey);
	}

	public void setProperty( String aKey, int value ) {
		setProperty( aKey, Integer.toString( value ) );
	}

	public void setBoolean( String theKey, boolean value )
	{
		setProperty( theKey, Boolean.toString( value ) );
	}

	public void setIntWithRadix( String theKey, int value, int radix )
	{
		// Radix 2, 8 and 16 use Integer's unsigned string forms, which getIntWithRadix accepts up
		// to 0xFFFFFFFF; every other radix is written in decimal.
		switch ( radix ) {
		case 2:
			setProperty( theKey, Integer.toBinaryString( value ) );
			break;
		case 8:
			setProperty( theKey, Integer.toOctalString( value ) );
			break;
		case 16:
			setProperty( theKey, Integer.toHexString( value ) );
			break;
		default:
			setProperty( theKey, Integer.toString( value ) );
			break;
		}
	}

	public synchronized void save() {
		// Without a file path the preferences live only in memory.
		if (filePath == null) return;

		BufferedOutputStream preferencesFile = null;
		File theFile = new File( filePath );

		try {
			{
				File theDirectory = theFile.getParentFile();
				if ( theDirectory != null && !theDirectory.exists() ) {
					// A failed mkdirs is only logged; the FileOutputStream below then fails and is
					// logged as a write error.
					if ( !theDirectory.mkdirs() ) {
						logger.logErrorDetails(
								CANT_CREATE_DIR_ERROR,
								new String[]
								                     { theDirectory.getAbsoluteFile().toString()
								                     }, "unable to create parent dir!" );
					}
				}
			}
			preferencesFile =
				new BufferedOutputStream( new FileOutputStream( theFile ) );
			// The header comment written by store is the fixed prefix followed by the
			// constructor's comment.
			properties.store( preferencesFile, PREFERENCES_PREFIX + comment );
		} catch ( IOException aIOException ) {
			logger.logError( FILE_WRITE_ERROR, null,
					"Failed to save preferences", aIOException );
		} finally {
			if ( preferencesFile != null ) {
				try {
					preferencesFile.flush();
					preferencesFile.close();
				} catch ( IOException aIOExceptionTheSecond ) {
					logger.logError( FILE_CLOSE_ERROR, null, "",
							aIOExceptionTheSecond );
				}
			}
		}
	}


	private synchronized void load(Properties props, String aFileName){

		File theFile = new File(aFileName);
		// Missing paths and directories are skipped silently; read failures are logged, not
		// thrown.
		if (!theFile.isFile()) return;

		InputStream preferencesFile=null;

		try{
			preferencesFile = new BufferedInputStream(new FileInputStream(theFile)); 
			props.load(preferencesFile);
		} catch (IOException aIOException) {
			logger.logError(FILE_READ_ERROR, new String[] 
			                                            {aFileName},	"Failed to load preferences", aIOException );

		} finally {
			try{
				if (preferencesFile!=null) preferencesFile.close();
			} catch (IOException aIOException) {
				logger.logError(FILE_CLOSE_ERROR, null,"File close exception", aIOException );
			}
		}
	}

	public Enumeration propertyNames(){
		return (properties!=null)? properties.propertyNames() : null;
	}

	public void addListener(String key, KeyedEventDispatcher.MapUpdateEventListener listener) {
		listeners.addKeyedListener(key, listener);
	}

	public void removeListener(String key, KeyedEventDispatcher.MapUpdateEventListener listener) {
		listeners.removeKeyedListener(key, listener);
	}

}
