/*
 * Finds and deletes xray sidecar files under the device's documents folder whose database doesn't
 * report the expected version, builds a book's sidecar file path, reads JSON files, and converts
 * loosely typed numbers to Integer. One shared instance is reached through getInstance and can be
 * swapped with setInstance. deleteStaleSidecars goes through the protected methods
 * getDocumentsDirectory, isSidecarValid and openDatabase, so a subclass can redirect where it
 * looks and how it checks each file.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.file.XRAYFileUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.database.ConnectionManager;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class FileUtil {

	private static final Log LOG = Log.getLogger("FileUtil");

	protected static final String DOCUMENTS_URI = "file:///mnt/us/documents/";
	
	/**
	 * Holds the default instance; the static block below copies it into instance, which
	 * setInstance may later replace.
	 */
	private static class InstanceHolder {
		private static final FileUtil INSTANCE = new FileUtil();
	}
	
	private static FileUtil instance;
	
	static
	{
		instance = InstanceHolder.INSTANCE; 	
	}
	
	public static void setInstance (FileUtil newInstance)
	{
		instance = newInstance;
	}
	
	public static FileUtil getInstance()
	{
		return instance;
	}
	
	/**
	 * Synchronized so two callers on the same instance don't scan and delete at once. Looks one
	 * level deep: each .sdr entry directly under the documents directory, then the xray-named
	 * files directly inside it. A file is deleted only when isSidecarValid returns false for its
	 * absolute path.
	 */
	public synchronized void deleteStaleSidecars() {
		File directory = getDocumentsDirectory();
		if (directory == null) {
			LOG.error("book content directory is null");
			return;
		}
		FilenameFilter sdrFilter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.endsWith(".sdr");
			}
		};
		FilenameFilter xrayFilter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return XRAYFileUtil.isXrayFileName(name);
			}
		};
		// listFiles returns null when the path isn't a readable directory, which ends the scan; a
		// null for one .sdr entry, such as a plain file with that suffix, only skips that entry.
		File[] sdr = directory.listFiles(sdrFilter);
		if (sdr == null) {
			LOG.error("book content directory pathname does not denote a directory");
			return;
		}
		for ( int i = 0; i < sdr.length; i++ ) {
			File[] xrays = sdr[i].listFiles(xrayFilter);
			if ( xrays == null) {
				LOG.error("I/O error occurred while pulling xray sidecar files");
				continue;
			}
			for ( int j = 0; j < xrays.length; j++ ) {
				if ( !isSidecarValid(xrays[j].getAbsolutePath()) ) {
					if ( xrays[j].delete() ) {
						LOG.info("Successfully deleted xray sidecar: " + xrays[j].getName() );
					} else {
						LOG.error("Unable to delete xray sidecar: " + xrays[j].getName() );
					}
				}
			}
		}
	}
	
	protected File getDocumentsDirectory() {
		try {
			return new File(new URI(DOCUMENTS_URI));
		} catch (URISyntaxException e) {
			return null;
		}
	}
	
	protected boolean isSidecarValid( String file ) {
		DatabaseAdapter db = openDatabase(file);
		if ( db == null ) {
			return false;
		} else {
			try {
				if ( !db.open(2) ) {
					return false;
				}
				com.amazon.kindle.database.ResultSet resultSet = db.getConnection().executeQuery("PRAGMA user_version");
				if ( (resultSet == null) ||
					 (resultSet.getLength() == 0) ||	
					 (resultSet.getInt(0) != 1) ) 
				{
					return false;
				}	
			} finally {
				// Runs on every path through the try, including the early returns, so the database
				// is closed whether or not the file is valid.
				db.close();
			}
		}
		return true;
	}
	
	protected DatabaseAdapter openDatabase( String file ) {
		return ConnectionManager.open( file );
	}
	
	public File getSidecarFile( Book book ) {
		String nativeSidecar = getSidecarPath(book);
		return new File(nativeSidecar);
	}
	
	/**
	 * Combines the sidecar directory derived from the book's file with the book's ASIN; the book's
	 * path and metadata must be non-null.
	 */
	protected String getSidecarPath( Book book ) {
		File bookFile = new File(book.getPath());
		String asin = book.getMetadata().getASIN();
		String localDirectory = SidecarFileUtil.getSidecarDirectory(bookFile);
		String strippedSidecarName = XRAYFileUtil.buildSidecarPath(localDirectory,asin);
		return strippedSidecarName;
	}
	
	/**
	 * Reads the given <tt>File</tt> as a JSON file.
	 * 
	 * @param file File to read.
	 * @return JSONObject representing file, or null on error.
	 */
	public JSONObject readJson(File file) {
		// Declared outside the try so the finally block can close it even when parsing fails; a
		// failure to close is only logged and the parsed result is still returned.
		FileReader fileReader = null;
		JSONObject jsonObj;
		try {
			fileReader = new FileReader(file);
			JSONParser parser = new JSONParser();
			jsonObj = (JSONObject) parser.parse(fileReader);
		} catch (UnsupportedEncodingException e) {
			LOG.error("UTF-8 not supported.  This will never happen.");
			jsonObj = null;
		} catch (FileNotFoundException e) {
			LOG.error("File does not exist.", e);
			jsonObj = null;
		} catch (IOException e) {
			LOG.error("IO exception parsing preview file as JSON.", e);
			jsonObj = null;
		} catch (ParseException e) {
			LOG.error("Failed parsing preview file as JSON.", e);
			jsonObj = null;
		} finally {
			if ( fileReader != null ) {
				try {
					fileReader.close();
				} catch (IOException e) {
					LOG.error("Unable to close file reader.", e);
				}
			}
		}
		return jsonObj;
	}


	/**
	 * Convert an object of unknown numeric type (Integer, Double, Long or String) into an Integer.
	 * 
	 * <p>
	 * Returns either a valid integer, or null if the object is not a number or does not fit into an integer.
	 * The caller should have a value to set to if this returns null.
	 */
	public static Integer toInteger( Object number ) {
		// A null argument, or any type besides the four listed, such as Float or Short, falls
		// through to the last branch and yields null.
		if ( number instanceof Integer )
		{
			return (Integer) number;
		} else if ( number instanceof Double )
		{
			double dub = ((Double) number ).doubleValue();
			if ( (dub < Integer.MIN_VALUE ) || (dub > Integer.MAX_VALUE) )
			{
				LOG.warning( "Double value too large for integer.  Ignoring." );
				return null;
			}
			
			try {
				// The cast drops the fraction toward zero, so 3.9 becomes 3 and -3.9 becomes -3.
				return new Integer( (int)dub );
			} catch ( NumberFormatException nfe )
			{		
				LOG.warning( "Double value could not be converted to integer.  Ignoring." );
				return null;
			}
		} else if ( number instanceof Long ) {
			long lima = ((Long) number ).longValue();
			if ( (lima < Integer.MIN_VALUE) || (lima > Integer.MAX_VALUE) )
			{
				LOG.warning( "Long value too large for integer.  Ignoring." );
				return null;
			}
			
			try {
				return new Integer( (int)lima );
			} catch ( NumberFormatException nfe )
			{		
				LOG.warning( "Long value could not be converted to integer.  Ignoring." );
				return null;
			}
		} else if ( number instanceof String ) {

			try {
				// Parses base-10 integer text only, so "42" gives 42 while "4.2" or "3000000000"
				// are logged and give null.
				return new Integer( (String)number );
			} catch ( NumberFormatException nfe )
			{		
				LOG.warning( "String value could not be converted to integer.  Ignoring." );
				return null;
			}
		} else {
			return null;
		}
	}
	
}
