/*
 * Builds and manages the file paths used while content is updated: an "updates" directory under an
 * item's download path or the content root, a staging sidecar directory named after the item's key
 * and type, a per-customer previous-book-info path, and a .lpu indicator file inside a book's
 * sidecar directory. The indicator holds the guid of an in-progress update. writeLpuIndicator
 * creates it, getLpuBookVersion compares it with a sidecar guid to class the book as old, new or
 * unknown, and deleteLpuIndicator removes it. getSidecarPath combines the catalog entry, that
 * class and the title kept in the reader's to-do state to choose and create the sidecar directory.
 * The indicator methods and getSidecarPath are static synchronized, so they share the class lock
 * and never run at the same time.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.todo.StateObject;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.restricted.runtime.Const;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * This class contains utility functions for generating file paths related to
 * content updates.
 */
public class ContentUpdateFileUtils {

    private static final Log LOG = Log.getLogger(ContentUpdateFileUtils.class.getSimpleName());

    /**
     * One segment name serves both the per-item updates directory and the root-level one, so both
     * end in the same folder name.
     */
    private static final String updatesDirName = "updates";
    private static final String sidecarExtension = ".sdr"; 
	/**
	 * sd file extension
	 */
	private static final String sdExtension = ".sd";
	/**
	 * LPU file extension
	 */
	private static final String lpuExtension = ".lpu";
	
	/**
	 * simple colon string
	 */
	private static final String colon = ":";

    /**
     * Log message templates; the string arrays name the values passed, in the same order, to each
     * logDebug call below.
     */
    private static final LogMessage filePathErrorMessage =
            new LogMessage("ContentUpdateFilePathError");
    private static final LogMessage sidecarVersionCheckMessage =
            new LogMessage("sidecarVersionCheck", new String[] { "lpuFilePath", "lpuGuid",
                    "sdrGuid" });
    private static final LogMessage lpuInProgressMessage =
            new LogMessage("lpuInProgress", new String[] { "lpuFilePath", "lpuGuid" });
	private static final LogMessage lpuCompletedMessage =
			new LogMessage("lpuCompleted",
					new String[] { "lpuFilePath" });
    private static final LogMessage sdrPathMessage =
            new LogMessage("getSdrPath", new String[] { "cdeKey", "cdeType", "sidecarGuid",
                    "sdrPath" });

    private static final LogMessage cuInfoMessage =
            new LogMessage("cuInfo", new String[] { "cdeKey", "cdeType" });

	/** The item's update download directory (created when missing). */
	public static String getUpdatePath(final String cdeKey, final String cdeType) {
		return getUpdatesDirForKey(cdeKey, cdeType);
	}

	/**
	 * Resolves to the same created per-item updates directory as getUpdatePath.
	 */
	public static String getContentUpdatePath(final String cdeKey, final String cdeType) {
		return getUpdatePath(cdeKey, cdeType);
	}

	/** Where a content update's files are staged before they replace the book: its update directory. */
	public static String getIntermediateDirectory(final String cdeKey, final String cdeType) {
		// Same directory as getUpdatePath, so staging happens inside the item's updates folder.
		return getUpdatePath(cdeKey, cdeType);
	}

	/**
	 * Passes the flag straight to getUpdatesDir; with false the directory is only named, not
	 * created.
	 */
	public static String a(final boolean createDirs, final String cdeKey, final String cdeType) {
		return getUpdatesDir(createDirs, cdeKey, cdeType);
	}

	/** The marker file beside the book that hides the book's removal while it is replaced. */
	public static String getDeleteHidingFilePath(final String bookPath) {
		return bookPath + ".hidedelete";
	}

	/**
	 * Always creates the directory, because it calls getUpdatesDir with createDirs set to true.
	 */
	public static String getUpdatesDirForKey(final String cdeKey, final String cdeType) {
		return getUpdatesDir(true, cdeKey, cdeType);
	}
	
	/**
	 * Root-level counterpart of getUpdatesDirForKey: the updates folder directly under the content
	 * root, created when missing.
	 */
	public static String getDefaultUpdatesDir() {
		return getUpdatesDirFromRoot(true);
	}
	
	/**
	 * With createDirs true the directory is made through getOrCreateDir; with false only the path
	 * is composed, so callers must not expect it to exist.
	 */
	public static String getUpdatesDir(final boolean createDirs, final String cdeKey, final String cdeType) {
        if (createDirs) {
            return getOrCreateDir(FileNameGenerator.getExistingDownloadPath(cdeKey, cdeType), updatesDirName);
        } else {
            return FileNameGenerator.appendPathSegment( FileNameGenerator.getExistingDownloadPath(cdeKey, cdeType), updatesDirName );
        }
	}
	
	public static String getUpdatesDirFromRoot(final boolean createDirs) {
		if (createDirs) {
            return getOrCreateDir(Const.getInstance().getContentRootPath(), updatesDirName);
        } else {
            return FileNameGenerator.appendPathSegment( Const.getInstance().getContentRootPath(), updatesDirName);
        }
	}

	/** The pending content update's sidecar directory. */
	public static String getLPUSidecarDirectory(final String cdeKey, final String cdeType) {
		return getSdrDir(cdeKey, cdeType);
	}

	/**
	 * Name is cdeKey, underscore, cdeType and ".sdr"; for example key "B00X" and type "EBOK" give
	 * "B00X_EBOK.sdr" inside the item's updates directory, and both folders are created when
	 * missing.
	 */
	public static String getSdrDir(final String cdeKey, final String cdeType) {
		StringBuffer sdrDirName = new StringBuffer(cdeKey);
		sdrDirName.append(underscoreChar);
		sdrDirName.append(cdeType);
		sdrDirName.append(sidecarExtension);
		
		return getOrCreateDir(getUpdatesDirForKey(cdeKey, cdeType), sdrDirName.toString());
	}
	
	private final static char underscoreChar = '_';
	private static final String prevBookInfoName = "prevbookinfo";
	
	/**
	 * The file name ties the record to the item and to the current profile's local customer id, so
	 * each customer gets a separate file.
	 */
	public static String getPrevBookInfoPath(final String cdeKey, final String cdeType) {
		Profile profile = ProfileManager.getInstance().getCurrentProfile();
		
		// With no current profile no customer id can be added, so the path is refused and null is
		// returned.
		if(null == profile) {
			LOG.logError(filePathErrorMessage, new String[] {}, "AccessTimeFilePathCreationError. Profile not found. Device could be in an unregistered state");
			return null;
		}
		
		String localCustId = profile.getLocalCustomerId();
		StringBuffer prevBookInfoFileName = new StringBuffer(cdeKey);
		prevBookInfoFileName.append(underscoreChar);
		prevBookInfoFileName.append(cdeType);
		prevBookInfoFileName.append(underscoreChar);
		prevBookInfoFileName.append(localCustId);
		return FileNameGenerator.composeFilePath(Const.getInstance().getContentRootPath(), prevBookInfoFileName.toString(), prevBookInfoName);
	}
	
	/**
	 * Only appends the extension; for example "book.lpu" becomes "book.lpu.sd".
	 */
	public static String getSdFileName(final String lpuFileName) {
		StringBuffer sdFileName = new StringBuffer(lpuFileName);
		sdFileName.append(sdExtension);
		return sdFileName.toString();
	}
	
	/**
	 * The indicator sits in the book's sidecar directory and takes the book's base name plus
	 * ".lpu", so each book has exactly one indicator path.
	 */
	private static String getLpuFilePath(final String bookPath) {
		
		if (null == bookPath) {
			return null;
		}
		final File book = new File(bookPath);
		final String bookBasename = SidecarFileUtil.getBasename(book);
		final String sdrDir = SidecarFileUtil.getSidecarDirectory(book);
		final StringBuffer lpuFilePathBuffer = new StringBuffer(sdrDir);
		lpuFilePathBuffer.append(File.separator);
		lpuFilePathBuffer.append(bookBasename);
		lpuFilePathBuffer.append(lpuExtension);
		
		return lpuFilePathBuffer.toString();
	}


    /**
     * returns ENUM for sidecar version (decided by GUID)
     */
    public static synchronized LPUBookVersionEnum getLpuBookVersion( final String bookPath,
                                                          String sdrGuid ) {
        // A missing path or a missing indicator both mean no update is pending, so the book on the
        // device counts as the old version.
        if (bookPath == null) 
        {
            LOG.info("bookPath is null. process for existing book");
            return LPUBookVersionEnum.oldBookVersion;
        }
        final String lpuFilePath = getLpuFilePath( bookPath );
        if ( !FileUtils.fileExists( lpuFilePath ) ) {
            LOG.info("lpu file doesn't exist. process for existing book");
           return LPUBookVersionEnum.oldBookVersion;
        }
        
        String lpuGuid = FileUtils.readFileAsString( lpuFilePath );
        if (Log.isDebugEnabled()) {
            LOG.logDebug( sidecarVersionCheckMessage, new String[] { lpuFilePath, lpuGuid, sdrGuid }, null );
        }
        
        // An indicator with no guid cannot be compared, so neither version can be chosen.
        if ( StringUtil.isNullOrEmpty( lpuGuid ) ) {
            LOG.info("lpu file has no guid. unknown sidecar version");
            return LPUBookVersionEnum.unknownBookVersion;
        }

        // only the part of the guid before the colon is compared
        int pos;
        if ( sdrGuid != null && ( pos = sdrGuid.indexOf( colon ) ) >= 0 ) {
            sdrGuid = sdrGuid.substring( 0, pos );
        }

        // Example: the indicator holds "abc1" and sdrGuid is "ABC1:7"; the suffix is cut, "ABC1"
        // equals "abc1" ignoring case, and the result is newBookVersion. A null sdrGuid skips the
        // comparison and also gives newBookVersion.
        if ( sdrGuid != null && !sdrGuid.equalsIgnoreCase( lpuGuid ) ) {
            return LPUBookVersionEnum.oldBookVersion;
        }

        return LPUBookVersionEnum.newBookVersion;
    }

    /**
     * Plain alias of getLpuBookVersion, sharing its lock and results.
     */
    public static LPUBookVersionEnum getBookVersion(final String bookPath, final String sdrGuid) {
        return getLpuBookVersion(bookPath, sdrGuid);
    }
    
	public static synchronized void writeLpuIndicator(final String bookPath, final String lpu_content_guid) throws IOException {
		
	    if (bookPath == null) {
	        LOG.warning("unable to create lpu indicator. bookPath is null");
	        return;
	    }
	    
		final String lpuFilePath = getLpuFilePath(bookPath);
		if (Log.isDebugEnabled()) {
		    LOG.logDebug( lpuInProgressMessage,
		            new String[] { lpuFilePath, lpu_content_guid }, null );
		}
		// Any earlier indicator is deleted first, so the file holds only the latest guid.
		FileUtils.deleteFile(lpuFilePath, false);
		final File lpuFile = new File(lpuFilePath);
		FileWriter writer = null;
		try {
			writer = new FileWriter(lpuFile);
			// A null guid leaves the file empty, so a later version check finds no guid and
			// answers unknown.
			if(null != lpu_content_guid) {
				writer.write(lpu_content_guid);
				writer.flush();
			}
		} catch (IOException iOEx) {
			// Write failures are logged and rethrown, so the caller learns the indicator may be
			// incomplete.
			LOG.warning("IO Exception while trying to write lpu content guid to file.",iOEx);
			throw iOEx;
		} finally {
			// Closing can fail too; that error is logged and rethrown from the finally block.
			try {
				if(null != writer) {
					writer.close();
					if(Log.isDebugEnabled()) {
						LOG.debug("created lpu indicator file");
					}
				}
			}catch(IOException ioEx) {
				LOG.warning("IOException while trying to close lpu indicator file", ioEx);
				throw ioEx;
			}
		}
	}
	
	public static void writeLpuFile(final String bookPath, final String guid) throws IOException { writeLpuIndicator(bookPath, guid); }

	public static void deleteLpuFile(final String bookPath) { deleteLpuIndicator(bookPath); }

	public static synchronized void deleteLpuIndicator(final String bookPath) {
        if (bookPath == null) {
            LOG.warning("unable to delete lpu indicator, bookPath is null");
            return;
        }
       // For "/docs/book.azw" the check looks for "/docs/book.sdr"; when it is absent the method
       // returns early and the indicator stays in place. A path without a dot skips the check and
       // deletes the indicator directly.
       final int pos = bookPath.lastIndexOf('.');
       if (pos >= 0) {
           final StringBuffer sdrPathBuffer = new StringBuffer(bookPath.substring(0, pos));
           sdrPathBuffer.append(".sdr");
           if (!new File(sdrPathBuffer.toString()).exists()) {
               // sdr file doesn't exist,  not indicating the completed event
               return;
           }
       }

       final String lpuFilePath = getLpuFilePath(bookPath);
		if (Log.isDebugEnabled()) {
		    LOG.logDebug( lpuCompletedMessage, new String[] { lpuFilePath }, null );
		}
		// The second argument is passed as false, as in writeLpuIndicator.
		FileUtils.deleteFile(lpuFilePath, false);
	}

	/**
	 * Joins the base and the segment with the platform separator and creates every missing parent;
	 * the built path is returned either way.
	 */
	private static String getOrCreateDir(final String baseDirPath, final String pathToAdd) {
		final StringBuffer dirPathBuff = new StringBuffer(baseDirPath);
		dirPathBuff.append(File.separatorChar);
		dirPathBuff.append(pathToAdd);
		File dirFile = new File(dirPathBuff.toString());
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		return dirPathBuff.toString();
	}
	
    public synchronized static String getSidecarPath( ReaderSDK readerSdk,
            CatalogService catalogService, String cdeKey, String cdeType, 
            String sidecarVersionGuid ) 
    {
        // Without any one of these inputs no lookup can be made, so null is returned at once.
        if ((readerSdk == null) || (catalogService == null) || (cdeKey == null) || 
                (cdeType == null))
        {
            LOG.warning("unable to generate sidecar path");
            return null;
        }
        
        String sdrPath = null;
        String title = null;
        CatalogEntry catalogEntry = CatalogEntryFactory.findEntry(catalogService, cdeKey,
                cdeType, null, false);
        
        if (catalogEntry != null) {
    
            // The version is judged from the book's catalog location and the caller's sidecar
            // guid.
            LPUBookVersionEnum version = getLpuBookVersion( catalogEntry.getLocation(), sidecarVersionGuid);
            
            // An indicator with no guid stops the lookup: no sidecar path is returned.
            if (version == LPUBookVersionEnum.unknownBookVersion)
            {
                if (Log.isDebugEnabled()){
                    LOG.logDebug(sdrPathMessage, new String[] {cdeKey, cdeType, sidecarVersionGuid, "null"}, "");
                }
                return null;
            }
            // get title
            title = getBookTitle( readerSdk, cdeKey, cdeType );
            
            // New-version sidecars go inside the staging directory from getSdrDir and need the
            // title to build the file name, so a missing title ends with null.
            if (version == LPUBookVersionEnum.newBookVersion){
                if (title == null) {
                    if (Log.isDebugEnabled()){
                        LOG.logDebug(sdrPathMessage, new String[] {cdeKey, cdeType, sidecarVersionGuid, "null"}, "title not found");
                    }
                    LOG.error("title not found");
                    return null;
                }
                sdrPath = FileNameGenerator.buildFilePathInDirectory(
                        getSdrDir(cdeKey, cdeType), title, cdeKey, cdeType, 
                        getExtension(sidecarExtension));
            } else {
                // Old-version books with no title leave sdrPath null and fall through to the
                // directory beside the book.
                if ( title != null ) {
                    sdrPath = FileNameGenerator.buildFilePath( title, 
                            cdeKey, cdeType, getExtension( sidecarExtension ) );
                }
            }
        }
        
        // Fallback: the sidecar directory next to the catalog entry's book, which needs the entry
        // to exist.
        if(StringUtil.isNullOrEmpty(sdrPath) ) {
            if (catalogEntry == null) {
                if (Log.isDebugEnabled()){
                    LOG.logDebug(sdrPathMessage, new String[] {cdeKey, cdeType, sidecarVersionGuid, "null"}, "catalogEntry is null");
                }
                LOG.error("catalogEntry is null");
                return null;
            }
            sdrPath = SidecarFileUtil.getSidecarDirectory(new File(catalogEntry.getLocation()));
        }
        
        // Whichever way it was found, the chosen directory is created when missing before it is
        // returned.
        if ( StringUtil.isNotEmpty( sdrPath ) ) {
            File f = new File(sdrPath);
            if (!f.exists()) {
                f.mkdirs();
            }
        }
        
        if (Log.isDebugEnabled()){
            LOG.logDebug(sdrPathMessage, new String[] {cdeKey, cdeType, sidecarVersionGuid, sdrPath}, "");
        }
        
        return sdrPath;
    }

	/**
	 * Three distinct instances; the upper-case names below are aliases of the same objects, so ==
	 * comparisons agree whichever name is used.
	 */
	public static class LPUBookVersionEnum
	extends AbstractEnum {
	    /**
	     * Separate logger used only by parseVersion.
	     */
	    private static final Log LOG = Log.getLogger("UpdateStateEnum");

	    public final static LPUBookVersionEnum oldBookVersion = new LPUBookVersionEnum("oldBook");
	    public final static LPUBookVersionEnum newBookVersion = new LPUBookVersionEnum("newBook");
        public final static LPUBookVersionEnum unknownBookVersion = new LPUBookVersionEnum("unknown");
        // No version indicator guid; the sidecar guid is the pending content update's (the indicator
        // written while the update is in progress).
        public final static LPUBookVersionEnum UNKNOWN = unknownBookVersion;
        public final static LPUBookVersionEnum LPU_PENDING = newBookVersion;
        // The book on the device (in docs) is the old version.
        public final static LPUBookVersionEnum BOOK_IN_DOCS = oldBookVersion;
        public final static LPUBookVersionEnum VERSION_UNDETERMINED = unknownBookVersion;

	    protected LPUBookVersionEnum(final String name) {
	        super(name);
	    }

	    public LPUBookVersionEnum parseVersion(final String versionString) {
	        LPUBookVersionEnum result = null;
	        try {
	            // Looks the name up among the instances registered with AbstractEnum; a name it
	            // rejects is logged and null is returned instead of throwing.
	            result = (LPUBookVersionEnum) valueOf0(LPUBookVersionEnum.class, versionString);
	        } catch (final IllegalArgumentException e) {
	            LOG.warning("Unknown Sidecar version: " + versionString, e);
	        }
	        return result;
	    }

	    /**
	     * Lists each instance once; the aliases are not repeated.
	     */
	    public static LPUBookVersionEnum[] allValues() {
	        return new LPUBookVersionEnum[] { oldBookVersion, newBookVersion, unknownBookVersion };
	    }
	}
    
    /**
     * Replaces the "us" path segment with "base-us".
     */
   public static String replaceUsWithBaseUs( final String title ) {

       // The segment is wrapped in separators on both sides so only a whole "us" folder matches;
       // on a system using "/", "/x/us/y" becomes "/x/base-us/y", while "/x/usa/y" stays
       // unchanged.
       final StringBuffer us = new StringBuffer( File.separator );
       us.append( "us" ).append( File.separator );
       final StringBuffer baseUs = new StringBuffer( File.separator );
       baseUs.append( "base-us" ).append( File.separator );

       final String returnTitle = StringUtil.replace( title, us.toString(), baseUs.toString() );
       return returnTitle;
   }

   /**
    * The title comes from the to-do manager's state for the item's content key; without a state
    * object there is no title and null is returned.
    */
   private static String getBookTitle(ReaderSDK readerSdk, String cdeKey, String cdeType) {
	   String contentKey = ToDoHandlerHelper.buildContentKey(cdeKey, cdeType);
	   StateObject currentState = readerSdk.getTodoManager().getStateObject(contentKey);
	   if (currentState == null) {
           if (Log.isDebugEnabled()){
               LOG.logDebug(cuInfoMessage, new String[] {cdeKey, cdeType}, "no stateObject");
           }
	       return null;
	   }
	   
	   return currentState.getTitle();
	   
   }
   
   /**
    * Takes the text after the last dot: ".sdr" has its dot at index 0 and gives "sdr". A name with
    * no dot gives null.
    */
   private static String getExtension(String filename) {
   	int extDotIndex = filename.lastIndexOf('.');
   	if (extDotIndex == -1) {
           return null;
       }
   	
       return filename.substring(extDotIndex + 1);
   }
}
