package com.amazon.ebook.framework.kos.content.catalog;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.device.comm.NotEnoughDiskSpaceException;
import com.amazon.ebook.framework.kos.content.CatalogItem;
import com.amazon.ebook.framework.kos.content.ContentHandler;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.ContentTypes;
import com.amazon.ebook.framework.kos.content.InvalidContentException;
import com.amazon.ebook.framework.kos.content.Sidecar;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.progress.ProgressOptions;
import com.amazon.ebook.framework.kos.util.StringUtil;
import com.amazon.ebook.framework.kos.util.SystemSettings;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.PerfTimer;
import com.amazon.ebook.util.net.UriUtil;
import com.amazon.ebook.util.text.TextUtil;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.Collator;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.RuleBasedCollator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

public class CatalogUtil
{
    private static final Logger log = Logger.getInstance("CatalogUtil");
    private static final LogEvent badPathError = new LogEvent("BadPath", new String[] { "path" });
    private static final LogEvent badPathHashError = new LogEvent("BadPath", new String[] { "pathHash" });
    private static final LogEvent fileSystemError = new LogEvent("FileSystemError", null);
    private static final LogEvent deletingGroupError = new LogEvent("DeletingGroup", new String[] { "group" });
    private static final LogEvent deletingGroupNoKeyError = new LogEvent("DeletingGroup", null);
    private static final LogEvent invalidContentError = new LogEvent("InvalidContentException", null);
    private static final LogEvent deletionRetryWarning = new LogEvent("DeletionRetryWarning", new String[] { "cdeKey", "cdeType" });
    private static final LogEvent nullGuidError = new LogEvent("NullGuid", new String[] { "cdeKey", "cdeType" });
    private static final LogEvent getItemRetryError = new LogEvent("GetItemRetryError", new String[] { "cdeKey", "cdeType" });

    private static final String illegalFileChars = ":/*<>|?^\b\t\\\"";

    private static final long pollIntervalMillis = 500L;
    private static final int oneMinuteMillis = 60000;

    private static final SimpleDateFormat pubDateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("", ""));
    private static final int maxRetries = 10;

    public static final int SORT_NONE = -1;
    public static final int SORT_BY_TITLE = 0;
    public static final int SORT_BY_AUTHOR = 1;
    public static final int SORT_BY_LAST_ACCESS = 2;
    public static final int SORT_BY_PUB_DATE = 3;
    public static final int SORT_BY_LAST_ACCESS_ASC = 4;
    public static final String SEPARATOR = "-";
    private static final String UNDERSCORE = "_";
    private static final String ASIN_TAG = "asin";
    private static final int maxTitleLength = 32;
    private static final String VERSION_TAG = "v";
    private static final String TYPE_TAG = "type";
    public static final String ASIN_SUFFIX  = "-asin_";
    public static final String VERSION_SUFFIX = "-v_";
    public static final String TYPE_SUFFIX  = "-type_";
    public static final String AZW_EXTENSION = "azw";
    public static final String BAD_FILE_MARKER = "BAD_FILE";
    public static final int KILOBYTE = 1024;

    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int TWO = 2;
    public static final int NEGATIVE_ONE = -1;
    public static final int ONE = 1;
    public static final int ZERO = 0;
    public static final int TEN = 10;
    public static final int THIRTY_TWO = 32;

    /**
     * Checks the device's content again after the device woke up: the content catalog is
     * refreshed. The argument is the framework environment that saw the wake-up.
     */
    public static void onDeviceWake(Object framework) {
        ContentCatalog catalog = ContentCatalog.getInstance();
        if (catalog != null) {
            catalog.refresh();
        }
    }

    public static boolean isItemInFolder(BookletContext framework, CatalogItem item) 
    {
        String itemPath = UriUtil.toFilePath(item.getUri());
        String rootPath = framework.getFileSystem().getRootPath();
        
        File itemFile = new File(itemPath);
        File rootFile = new File(rootPath);
        
        try
        {
            String itemParentPath = itemFile.getCanonicalPath();
            String rootParentPath = rootFile.getCanonicalPath();
            if (!itemParentPath.startsWith(rootParentPath))
            {
                return false;
            }
        }
        catch (IOException e)
        {
            if (Logger.isDebugEnabled())
            {
                log.logException(Logger.GENERIC_ERROR, new String[] { itemPath }, "", e);
            }
            else
            {
                log.logException(Logger.GENERIC_ERROR, new String[] { (String) item.getProperty(ContentKeys.PATH_HASH) }, "", e);
            }
            return false;
        }
                    
        return true;
    }
    
    /**
     * Sort a list of CatalogItem objects
     * 
     * PRECONDITION: the given list is not null
     * 
     * @param itemsList items to be sorted
     * @param sortOrderValue sort order value
     */
    public static void sortCatalogItems(List itemsList, int sortOrderValue) 
    {
        if (itemsList.size() < 2)
        {
            return;
        }
        
        PerfTimer timer = new PerfTimer("SortCatalogItems", log);
        
        Collections.sort(itemsList, createComparator(sortOrderValue));

        timer.logElapsed( "sorted " + itemsList.size() + "files" );
    
    }    

    /** Sorts items in the given order (sortCatalogItems). */
    public static void sort(List itemsList, int sortOrderValue) {
        sortCatalogItems(itemsList, sortOrderValue);
    }
    
    /**
     * Sort a list of CatalogItem objects by primary and secondary sort keys.
     * 
     * PRECONDITION: the given list is not null
     * 
     * @param itemsList items to be sorted
     * @param primarySortValue primary sort key
     * @param secondarySortValue secondary sort key
     */
    
    public static void sortCatalogItemsByKeys(List itemsList, int primarySortValue,
            int secondarySortValue) 
    {
        if (itemsList.size() < 2)
        {
            return;
        }
       
    
        PerfTimer timer = new PerfTimer("SortCatalogItems", log);
        
        Collections.sort(itemsList, createComparatorWithSecondary(primarySortValue, secondarySortValue));

        timer.logElapsed( "sorted " + itemsList.size() + "files" );
    }    
    
    /**
     * Find a title in the given list of CatalogItem objects
     * @param itemsList a list of CatalogItem objects
     * @param title the title to find
     * @return the index of the first item whose title sorts at or after the
     *  given title, or -1 if not found
     */
    
    public static int findTitleIndex(List itemsList, String title)
    {
        return findIndexByName(itemsList, title, true);
    }

    /**
     * Find an author in the given list of CatalogItem objects
     * @param itemsList a list of CatalogItem objects
     * @param author the author to find
     * @return the index of the first item whose author sorts at or after the
     *  given author, or -1 if not found
     */
    
    public static int findAuthorIndex(List itemsList, String author)
    {
        return findIndexByName(itemsList, author, false);        
    }
    
    private static int findIndexByName(List itemsList, String authorOrTitle, boolean titleFlag)
    {
        Collator comparator = null;
        
        comparator = Collator.getInstance();
        comparator.setStrength(Collator.PRIMARY);

        ListIterator iter = itemsList.listIterator();

        while( iter.hasNext() )
        {
            CatalogItem catalogItem = (CatalogItem)iter.next();

            // Documents are skipped because the comparators sort them ahead of all other content,
            // outside the title or author order being searched.
            if( ContentTypes.DOCUMENT.equals(catalogItem.getContentType()) )
            {
                continue;
            }

            String itemAuthorOrTitle = null;
            
            if (titleFlag)
            {
                itemAuthorOrTitle = getTitle(catalogItem);
            }
            else
            {
                itemAuthorOrTitle = getAuthor(catalogItem);
            }
                
            // With PRIMARY strength, case and accent differences are ignored, so "apple" matches
            // "Apple"; empty or missing names never match.
            if( itemAuthorOrTitle != null
                && itemAuthorOrTitle.length() > 0
                && (comparator.compare(itemAuthorOrTitle, authorOrTitle) >= 0) )
            {
                // previousIndex() is the index of the element next() just returned: an item
                // found at index 0 yields 0.
                return iter.previousIndex();
            }
        }
        
        return -1;
    }
    
    /**
     * Find the first item whose title sorts at or after the title
     * of the item at the given index.
     * 
     * @param itemsList list of CatalogItem objects
     * @param currentIndex index of the item whose title is looked up
     * @return the index of the first matching item, -1 otherwise
     */
    
    public static int findIndexOfSameTitle(List itemsList, int currentIndex ) 
    {
        return findIndexOfSameName(itemsList, currentIndex, true);
    }

    /**
     * Find the first item whose author sorts at or after the author
     * of the item at the given index.
     * 
     * @param itemsList list of CatalogItem objects
     * @param currentIndex index of the item whose author is looked up
     * @return the index of the first matching item, -1 otherwise
     */
   
    public static int findIndexOfSameAuthor(List itemsList, int currentIndex ) 
    {
        return findIndexOfSameName(itemsList, currentIndex, false);
    }

    private static int findIndexOfSameName(List itemsList, 
            int currentIndex, 
            boolean titleFlag ) 
    {
        if (currentIndex >= itemsList.size())
        {
            return -1;
        }
        
        CatalogItem catalogItem = (CatalogItem) itemsList.get(currentIndex);
       
        String authorOrTitle = titleFlag ? getTitle(catalogItem) : getAuthor(catalogItem);
      
        if( authorOrTitle == null || authorOrTitle.length() < 1 )
        {
            return -1;
        }

        return findIndexByName(itemsList, authorOrTitle, titleFlag);
    }

    /**
     * Get time since an item was last accessed.
     * 
     * @param item
     * @return time in ms since last accessed;
     *  or -1 if the item is null or has no positive last access time
     */
    
    public static long getTimeSinceLastAccess(CatalogItem item) 
    {
        if (item == null)
        {
            return -1;
        }
        
        long lastAccessTime = 0;
        
        lastAccessTime = getLastAccessTime(item);
        
        // Items with no stored access time give -1 rather than time elapsed since the epoch.
        if (lastAccessTime <= 0)
        {
            return -1;
        }
        
        return System.currentTimeMillis() - lastAccessTime;
    }

    /**
     * Find the index of the first item not accessed since the threshold is exceeded.
     * @param itemsList the list of catalog items
     * @param firstIndex the index from which to start the search
     * @param thresholdMillis threshold for accessed since using last access time
     * @return the index of the first item not accessed since the threshold is exceeded,
     * or -1 if not found
     */
    
    public static int findIndexNotAccessedSince(List itemsList, int firstIndex, 
            long thresholdMillis)
    {
        int itemsListSize = itemsList.size();
        
        int currentIndex = 0;
        
        long currentTime = System.currentTimeMillis();

        currentIndex = firstIndex;
        
        while( currentIndex < itemsListSize )
        {
            // Items with no access time read as 0, so they count as past any threshold that is
            // smaller than the current time.
            long lastAccessTime = getLastAccessTime((CatalogItem)itemsList.get(currentIndex));
            
            if( (currentTime - lastAccessTime) > thresholdMillis )
            {
                return currentIndex;
            }
            
            currentIndex++;
        }
       
        return -1;
    }
    
    static long getLastAccessTime(CatalogItem catalogItem) 
    {
        Object lastAccessTimeObj = catalogItem.getProperty( ContentKeys.LAST_ACCESS_TIME );

        if( lastAccessTimeObj instanceof Long )
        {
            return (Long) lastAccessTimeObj;
        }
        else
        {
            return 0;
        }
    }

    static String getTitle(CatalogItem catalogItem) 
    {
        String title = null;

        Object titleObj;

        titleObj = catalogItem.getProperty( ContentKeys.TITLE );

        if( titleObj instanceof String )
        {
            title = (String) titleObj;
        }
        else
        {
            title = "";
        }

        return title;
    }

    static String getAuthor(CatalogItem catalogItem) 
    {
        String author = null;

        Object authors = catalogItem.getProperty( ContentKeys.AUTHORS );

        // The literal "undefined_authors" is treated the same as no author.
        if( authors instanceof String && !"undefined_authors".equals(authors) )
        {
            author = (String) authors;
        }
        else
        {
            author = null;
        }

        return author;
    }

    public static Comparator createComparator(int sortOrder)
    {
        return new CatalogItemComparator(sortOrder);
    }
    
    public static Comparator createComparatorWithSecondary(int sortOrder, int secondaryKey) 
    {
        return new CatalogItemComparator(sortOrder, secondaryKey);
    }
    
    /**
     * Safe get of the latest item's path for the given asin/type
     * 
     * @param asin
     * @param type
     * @return the file path of the latest item with the given asin and type
     * or null if not found
     * @throws IOException
     */
    
    public static String getLatestItemPath(String asin, String type) throws IOException
    {
        CatalogItem latestItem = null;
        
        latestItem = findLatestItemInCatalog(asin, type);
        
        if (latestItem == null)
        {
            return null;
        }
        else
        {
            return UriUtil.toFilePath(latestItem.getUri());
        }
    }
    
    /**
     * Find the latest item in the given catalog 
     * that has the given asin and type.
     * @return the item with the highest version for the given asin and type
     * or null if not found
     */
    public static CatalogItem findLatestItem(CatalogManager content, String asin, String type) 
    {
        CatalogItem latestItem = null;
        int latestVersion = -1;
        
        List items = findItemsByKey(content, asin, type);
         
        for( int i = 0; i < items.size(); i++)
        {
            CatalogItem catalogItem = (CatalogItem) items.get(i);

            int version = catalogItem.getVersion();
            
            if (version > latestVersion)
            {
                latestVersion = version;
                latestItem = catalogItem;
            }
        }
        
        return latestItem;
    }
    
    /**
     * Find the latest item in the catalog with the given asin and type.
     * @return the item with the highest version for the given asin and type
     * or null if not found
     */
    public static CatalogItem findLatestItemInCatalog(String asin, String type) 
    {
        return findLatestItem(CatalogManager.getInstance(), asin, type);
    }
    
    public static List getItemsByKey(BookletContext framework, String asin, String type)
    {
        return findItemsByKey(framework.getContent(), asin, type);
    }
    
    /**
     * The catalog item with the given ASIN and file alias (an empty or null alias matches any),
     * or null.
     */
    public static CatalogItem resolveItem(String asin, String fileAlias)
    {
        if (asin == null)
        {
            return null;
        }
        Iterator iter = CatalogManager.getInstance().itemIterator(false);
        while (iter.hasNext())
        {
            CatalogItem item = (CatalogItem) iter.next();
            if (asin.equals(item.getASIN()) && (fileAlias == null || fileAlias.length() == 0
                    || fileAlias.equals(item.getFileAlias())))
            {
                return item;
            }
        }
        return null;
    }

    public static List findItemsByKey(CatalogManager content, String asin, String type) 
    {
        List items = new ArrayList();
        
        if (asin == null || type == null)
        {
            return items;
        }
        
        //
    	// Retry when the catalog is modified while it is being iterated,
    	// reporting the error on the last attempt.
        //
        int msSleep = 0;
    	// Attempts run back to back; msSleep is never used, so there is no pause between retries.
    	for( int retry = 0; retry < maxRetries; retry++ ) 
    	{
    	    try 
    	    {
    	        Iterator iter = content.itemIterator(false);
    
    	        while( iter.hasNext() )
    	        {
    	            CatalogItem catalogItem = (CatalogItem) iter.next();
        
    	            String compareAsin = (String) catalogItem.getProperty( ContentKeys.CDE_KEY );
    	            String compareType = (String) catalogItem.getProperty( ContentKeys.CDE_TYPE );
    	            
    	            if (asin.equals(compareAsin) && type.equals(compareType))
    	            {
    	                items.add(catalogItem);
    	            }
    	        }
        
    	        return items;
    	    } 
    	    catch(ConcurrentModificationException ex) 
    	    {
    	        // Partial results from the interrupted pass are dropped so the next attempt starts
    	        // from an empty list and cannot hold duplicates.
    	        items.clear();
 
    	        // Only the last of maxRetries (10) attempts logs the failure; the empty list is
    	        // then returned, so callers cannot tell this apart from no match.
    	        if( retry == maxRetries - 1 )
    	        {
    	            log.logException(getItemRetryError, new String[] 
    	                { asin, type }, 
    	                "got ConcurrentModificationException", ex);
    	        }   
    	    }
    	}
    	
    	return items;
    }
    
    /**
     * @param content the catalog to search
     * @param asin
     * @return List of CatalogItems with the given key
     */
    
    public static List findItemsByAsin(CatalogManager content, String asin)
    {        
        List items = new ArrayList();
        
        if (asin == null)
        {
            return items;
        }
    
        Iterator iter = content.itemIterator(false);

        while( iter.hasNext() )
        {
            CatalogItem catalogItem = (CatalogItem) iter.next();
        
            String compareAsin = (String) catalogItem.getProperty( ContentKeys.CDE_KEY );
            
            if (asin.equals(compareAsin))
            {
                items.add(catalogItem);
            }
        }
       
        return items;
    }
   
    /**
     * Wait for the latest item with the given asin and type in the given catalog.
     * Could return null if timeout expires.
     * 
     * @param content
     * @param asin
     * @param type
     * @param timeoutMillis the timeout in milliseconds, 0 or less means no waiting
     * @return the latest item with the given asin and type in the given catalog
     */
    
    public static CatalogItem waitForLatestItem(CatalogManager content, String asin, String type, long timeoutMillis) 
    {
        CatalogItem latestItem = null;
        
        latestItem = findLatestItem(content, asin, type);
        
        if (timeoutMillis > 0)
        {
            long timeLimit = System.currentTimeMillis() + timeoutMillis;
            
            // Polls every 500 ms until the item shows up or the timeout passes; the last poll can
            // finish up to one interval after the limit.
            while( latestItem == null && System.currentTimeMillis() < timeLimit )
            {
                try 
                {
                    Thread.sleep(pollIntervalMillis);
                    Thread.yield();
                    latestItem = findLatestItem(content, asin, type);
                } 
                catch (InterruptedException e) 
                {
                    log.debug("Interrupting waitForCatalogItem "
                            + asin + " / " + type );
                    break;
                }
            }
        }
        
        return latestItem;
    }
    
    /**
     * Get non-downloaded items.
     * Non-downloaded items have a download flag that is set to false.
     * 
     * @return the list of non-downloaded catalog items or an empty list if no non-downloaded items exist
     */
    public static List getNotDownloadedItems(BookletContext framework)
    {
        List len = new ArrayList();
        Iterator iter = framework.getContent().itemIterator( true );
       
        while( iter.hasNext() )
        {
            CatalogItem catalogItem = (CatalogItem) iter.next();
            
            if (catalogItem.getContentType() != null && 
                    catalogItem.getContentType().equals(ContentTypes.EBOOK) )
            {
                Boolean isdownload = (Boolean) catalogItem.getProperty( ContentKeys.DOWNLOADED );
                
                // Only ebooks that carry an explicit false download flag are listed; a missing
                // flag is skipped.
                if (isdownload != null && isdownload == false )
                {
                    len.add(catalogItem);
                }
            }
        }
        
        return len;
    }
    
    /**
     * Delete the sidecar files and the content file of a catalog item.
     * Stops and returns false as soon as a sidecar file cannot be deleted.
     * @param framework
     * @param catalogItemToDelete
     * @param opts
     * @return true if the content file was deleted
     */
    private static boolean deleteItemFiles( BookletContext framework,
                                           CatalogItem catalogItemToDelete,
                                           ProgressOptions opts)
    {
        // If the passed in options are null then instantiate them, so opts can be safely
        // used.
        if( opts == null )
        {
            opts = new ProgressOptions();
        }
        if( Logger.isDebugEnabled() ) 
        {
            log.debug( "Deleting item:" + catalogItemToDelete.getFilePath() );
        }
        
        String [] sidecars = CatalogUtil.getSidecarPaths(framework,
                                                         catalogItemToDelete );
        int sidecarCount = sidecars.length;
        // Delete the item's sidecar files.
        for( int i = 0; i < sidecarCount; i++ )
        {
            File currentSidecarFile= new File( sidecars[i] );
            if( currentSidecarFile.exists() )
            {
                try
                {
                    boolean success = currentSidecarFile.delete();
                    if( !success )
                    {
                        // Deletion failed: log it and give up on this item.
                        if( Logger.isDebugEnabled() ) 
                        {
                            String logMessage = new StringBuffer( "Cannot delete " ).append ( catalogItemToDelete.getProperty( ContentKeys.PATH_HASH )).append ( " sidecar " ).append( currentSidecarFile.toString() ).toString();
                            log.warn(logMessage);
                        }
                        else
                        {
                            String logMessage = new StringBuffer( "Cannot delete " )
                                        .append( catalogItemToDelete.getProperty( ContentKeys.PATH_HASH ))
                                        .append( " sidecar " )
                                        .append( Integer.toString( currentSidecarFile.hashCode() ))
                                        .toString();
                            log.warn(logMessage);
                        }
                        // Returning before the content file is touched keeps the book file from
                        // being removed while a sidecar of it remains.
                        return false;
                    }                            
                    else
                    {
                        if( Logger.isDebugEnabled() ) 
                        {                                        
                            log.debug( "Deleted sidecar:" +  currentSidecarFile.getAbsolutePath() );
                        }
                    }
                         
                }
                catch( SecurityException ex )
                {
                    if( Logger.isDebugEnabled() )
                    {
                        
                        log.warn( new StringBuffer( "Unsatisfactory credentials to delete " )
                                .append( currentSidecarFile.toString() ).toString() );
                    }
                    else
                    {
                        String hash = (String) catalogItemToDelete.getProperty(ContentKeys.PATH_HASH);
                        StringBuffer buf = new StringBuffer("Unsatisfactory credentials to delete ")
                                            .append(hash)
                                            .append(", ")
                                            .append(Integer.toString(currentSidecarFile.hashCode()) );
                        log.warn( buf.toString() );
                    }
                }
            }
            
        }
        
        //delete the book file
        String catalogItemFileName = UriUtil.toFilePath( catalogItemToDelete.getUri() );
        File catalogItemToDeleteFile = new File( catalogItemFileName );
        // success stays false if delete() throws, so a permission failure reports the item as not
        // deleted.
        boolean success = false;
        try{
        success = catalogItemToDeleteFile.delete();
        if( !success )
        {
            if( Logger.isDebugEnabled() ) 
            {
                String logMessage = new StringBuffer( "Cannot delete " )
                .append( catalogItemToDeleteFile.toString() ).toString();
                log.warn(logMessage);
            }
            else
            {
                String hash = (String) catalogItemToDelete.getProperty(ContentKeys.PATH_HASH);
                String logMessage = new StringBuffer( "Cannot delete " )
                .append( hash )
                .append(", ")
                .append( Integer.toString( catalogItemToDeleteFile.hashCode() ) )
                .toString();
                log.warn(logMessage);
            }
        }
        }catch( SecurityException ex )
        {
            
            if( Logger.isDebugEnabled() )
            {

                log.warn( new StringBuffer( "Unsatisfactory credentials to delete " )
                        .append( catalogItemToDeleteFile.toString() ).toString() );
            }
            else
            {
                String hash = (String) catalogItemToDelete.getProperty(ContentKeys.PATH_HASH);
                StringBuffer buf = new StringBuffer("Unsatisfactory credentials to delete ")
                                    .append(hash)
                                    .append(", ")
                                    .append(Integer.toString(catalogItemToDeleteFile.hashCode()) );
                log.warn( buf.toString() );
            }
        }
        return success;
        
                
    } 
    /**
     * Delete catalog items and their files.
     * Stops as soon as opts.shouldContinue() returns false.
     * Items whose files cannot be deleted are kept in the catalog.
     * The catalog is committed at the end if anything was deleted.
     * @param framework
     * @param itemsToDelete
     * @param opts may be null
     * @return the count of items deleted
     */
    public static int deleteItems( BookletContext framework,
            List itemsToDelete,
            ProgressOptions opts)
    {
        int itemsDeletedCount = 0;
        if( opts == null )
        {
            opts = new ProgressOptions();
        }
        Iterator iterCatalogToDelete = itemsToDelete.iterator();
        while( opts.shouldContinue() && iterCatalogToDelete.hasNext() )
        {
            CatalogItem catalogItemToDelete = (CatalogItem) iterCatalogToDelete.next();
            // Always true inside the loop, since the count cannot reach the list size while items
            // remain; the nominator is 1-based, shown before each attempt.
            if( itemsDeletedCount < itemsToDelete.size() )
            {
               opts.setProperty( "PROGRESS_NOMINATOR" , Integer.toString( itemsDeletedCount + 1 ) );
            }
            
            // Items already gone from the catalog are skipped and not counted as deleted.
            if( !framework.getContent().containsItem(catalogItemToDelete) )
            {
                continue;
            }
            // A failed sidecar or content file deletion leaves the item in the catalog, so its
            // files and record stay matched.
            if( !deleteItemFiles(framework, catalogItemToDelete, opts) )
            {
                // delete item files failed. Do not delete catalog's record now.
                continue;
            }
            else
            {
                itemsDeletedCount++;
                // Removal is not committed per item; the single commit below covers all deletions
                // in this call.
                framework.getContent().removeItem(catalogItemToDelete.getUri(), false);
            }
           
        }
        
        // The catalog is committed only when something changed, so a run that deletes nothing
        // writes nothing.
        if (itemsDeletedCount > 0)
        {
            framework.getContent().commit();
        }
        
        return itemsDeletedCount;
    }
    /**
     * Deletes a content item of the catalog; the item must be a catalog item.
     */
    public static boolean deleteItem(BookletContext framework, com.amazon.ebook.framework.kos.content.ContentItem item) {
        return deleteItem(framework, (CatalogItem) item);
    }

    /**
     * Delete a single catalog item and its files.
     * @param framework
     * @param catalogItemToDelete
     * @return true if item was deleted successfully
     */
    public static boolean deleteItem( BookletContext framework,
                                     CatalogItem catalogItemToDelete)
    {
        List items = new ArrayList();
        
        items.add(catalogItemToDelete);
        
        // Exactly one deletion means success; skipped or failed items give 0.
        return deleteItems(framework, items, null) == 1;
    }
    /**
     * Maps a file path below sourceRoot to the same relative location
     * below targetRoot and returns the parent directory of the result.
     * @param catalogItemFilePath
     * @param sourceRoot root the given path lies under
     * @param targetRoot root the relative path is placed under
     * @return Parent directory of the mapped file or null if the pathname does
     * not specify a parent
     * @throws CatalogItemOperationFail if no relative path remains
     */
    static File getParentFileOfPath( final String catalogItemFilePath, 
                                    final String sourceRoot,
                                    final String targetRoot )
    throws CatalogItemOperationFail
    {
        String catalogItemRelativePath = null;
        
        
        // The path must be longer than the root by a separator plus at least one character; for
        // root "/mnt" (4 chars) the path needs at least 6.
        if( catalogItemFilePath.length() < (sourceRoot.length() + 2) )
        {
            throw new CatalogItemOperationFail();
        }
        
        // Skip the root and the one separator after it; the root is assumed to be a prefix of the
        // path and is not checked.
        catalogItemRelativePath = catalogItemFilePath.substring( sourceRoot.length() + 1 );
        
        if( catalogItemRelativePath.length() > 0 )
        {
            return new File( targetRoot + File.separator 
                             + catalogItemRelativePath ).getParentFile();
        
        }
        else
        {
            throw new CatalogItemOperationFail( );
        }
    }
    
    public static String [] getSidecarPaths(BookletContext framework, CatalogItem catalogItem)
    {
        int sidecarCount = 0;
        Sidecar[] sidecars = framework.getBookletServices().getContentHandler( catalogItem ).getSidecars();
      
        if( sidecars != null)
        {
            sidecarCount = sidecars.length;
        }
        
        String catalogItemPath = UriUtil.toFilePath( catalogItem.getUri() );
        // A path with no dot gets no sidecars, since there is no extension to swap for the sidecar
        // type.
        int extensionStart = catalogItemPath.lastIndexOf( '.' );
        String extensionlessCatalogItemPath = "";
        if( extensionStart < 0 )
        {
            sidecarCount = 0;
        }
        else
        {
            extensionlessCatalogItemPath = catalogItemPath.substring( 0, extensionStart );
        }
        
        String [] sidecarPaths = new String[ sidecarCount ];
        
        for( int i = 0; i < sidecarCount; i++ )
        {
            // combine the extension that was removed with the sidecar suffix
            String fullSidecarPath= new StringBuffer(extensionlessCatalogItemPath).append( '.' ).append( sidecars[i].getType() ).toString();
            sidecarPaths[i]= fullSidecarPath;
        }
        
        return sidecarPaths;
    }
    
    /**
     * Generate a file name for a catalog item.
     * For PDF files, the file name format is <title>.pdf, optionally followed
     * by the asin before the extension.
     * Other files have the format <title-asin-type-version>.<extension>
     * 
     * @param tmpPathName path to the ebook file
     * @param bookASIN modified or simulated ASIN
     * @param type the content type
     * @param version - the item version
     * @param ext extension
     * @return a new file path in the directory of tmpPathName
     */
    /** The file name of downloaded content, from the title in its file (generateFileName). */
    public static String buildCatalogPath( BookletContext framework, String tmpPathName, String bookASIN,
                                           String type, int version, String ext )
    {
        return generateFileName( framework, tmpPathName, bookASIN, type, version, ext );
    }

    /** The file name of downloaded content with a known title (buildFileName). */
    public static String buildFilePath( String tmpPathName, String title, String bookASIN,
                                        String type, int version, String ext )
    {
        return buildFileName( tmpPathName, title, bookASIN, type, version, ext );
    }

    public static String generateFileName( BookletContext framework,
                                          final String tmpPathName,
                                          final String bookASIN,
                                          final String type,
                                          int version,
                                          final String ext )
    {
        String title = CatalogUtil.getTitleFromFile(framework, 
                                                    tmpPathName);
        String newFileName = buildFileName( tmpPathName, 
                title, bookASIN, type, version, ext );    
       return newFileName;
    }
        
    /**
     * Builds a destination file path from the given components.
     * 
     * @param tmpPathName path to the ebook file
     * @param title the title of the ebook
     * @param bookASIN the ASIN of the ebook
     * @param type the content type
     * @param version - the item version
     * @param ext extension
     */
    public static String buildFileName( final String tmpPathName,
            final String title,
            final String bookASIN,
            final String type,
            int version,
            final String ext)
    {  
        boolean pdf = ext.equalsIgnoreCase( "pdf" );
        StringBuffer fileSb = new StringBuffer();
        String maxWidthTitle = title;
        
        // Ext always assumed to be without '.'
        String dotExt = new StringBuffer( "." ).append( ext ).toString();
        if( pdf )
        {
            // Title might include extension.  Strip any trailing, case insensitive.
            if ( maxWidthTitle.toLowerCase().endsWith(dotExt) )
            {
                maxWidthTitle = maxWidthTitle.substring( 0, maxWidthTitle.length() - dotExt.length() );
            }
            // A leading dot would make a hidden file name, so it is replaced by an underscore.
            if( maxWidthTitle.length() > 0 && maxWidthTitle.charAt( 0 ) == '.' )
            {
                maxWidthTitle = new StringBuffer( UNDERSCORE ).append( maxWidthTitle.substring( 1 ) ).toString();
            }
            
            // Remove illegal characters if present.
            final StringTokenizer tok1 = new StringTokenizer( maxWidthTitle, illegalFileChars, false );
            final StringBuffer sb = new StringBuffer();

            for( ; tok1.hasMoreTokens(); )
            {
                sb.append( tok1.nextToken() );

                if( tok1.hasMoreTokens() )
                {
                    sb.append( '_' );
                }
            }
            
            final String finalTitle;
            // The asin is added to a PDF name only when it is 10 to 32 alphanumeric characters;
            // otherwise the PDF is named by title alone.
            boolean isClientAsin = bookASIN != null
                    && bookASIN.length() >= 10
                    && bookASIN.length() <= 32
                    && TextUtil.isAlphanumeric( bookASIN );

            if( isClientAsin )
            {
                sb.append( SEPARATOR );
                sb.append( ASIN_TAG );
                sb.append( UNDERSCORE );
                sb.append( bookASIN );
            }
            finalTitle = sb.toString();
            
            maxWidthTitle = finalTitle;
        }
        else
        {
            // Non-PDF titles are cut to maxTitleLength (32) characters and illegal characters are
            // replaced before the asin, type and version tags are added.
            maxWidthTitle = StringUtil.truncate( title, maxTitleLength );
            for( int i = 0; maxWidthTitle != null && i < illegalFileChars.length(); i++ )
            {
                maxWidthTitle = maxWidthTitle.replace( illegalFileChars.charAt( i ), '_' );
            }
        }
        fileSb.append( maxWidthTitle);
        
        if( !pdf )
        {
            fileSb.append( SEPARATOR );
            fileSb.append( ASIN_TAG );
            fileSb.append( UNDERSCORE );
            fileSb.append( bookASIN );
            fileSb.append( SEPARATOR );
            fileSb.append( TYPE_TAG );
            fileSb.append( UNDERSCORE );
            fileSb.append( type );
            fileSb.append( SEPARATOR );
            fileSb.append( VERSION_TAG );
            fileSb.append( UNDERSCORE );
            // Negative versions are written as 0 so the name never carries "v_-1".
            version = version < 0 ? 0 : version;
            fileSb.append( version );
        }
        fileSb.append( dotExt );

        File tmpFile = new File(tmpPathName);  
        File targetDir = tmpFile;

       if( pdf )
       {
           // Append a counter until the name is not taken.
           boolean nameExists = false;
           int suffix = 1;
           // The first candidate is the plain name; after a clash, the tries are title-1.pdf,
           // title-2.pdf and so on, without the asin tag, until a free name is found.
           do
           {
               // targetDir is the temporary file itself, so getParent() is the directory holding
               // it and the new name goes next to it.
               final File targetFile = new File( targetDir.getParent(), fileSb.toString() );

               if( targetFile.exists() )
               {
                   nameExists = true;
                   fileSb.setLength( 0 );
                   fileSb.append( maxWidthTitle );
                   fileSb.append( '-' );
                   fileSb.append( suffix++ );
                   fileSb.append( dotExt );
               }
               else
               {
                   // Only the free name gets the directory prefix, and nameExists is cleared to
                   // end the loop.
                   fileSb = new StringBuffer( targetDir.getParent()).append(File.separator).append(fileSb.toString());
                   nameExists = false;
               }
           }
           while( nameExists );
       }
       else
        {
           fileSb = new StringBuffer( targetDir.getParent()).append(File.separator).append(fileSb.toString());
        }


        return fileSb.toString();
    } 
    
    /**
     * Reads the title of the given file from its content handler.
     * 
     * @param tmpPathName
     * @return the title, an empty string if it can't be retrieved,
     * or BAD_FILE_MARKER if the file is missing or empty
     */
    private static String getTitleFromFile(BookletContext framework,
            final String tmpPathName)
    {
        File tmpFile = new File(tmpPathName);
        
        // Missing or zero-length files return BAD_FILE_MARKER rather than a title, and callers may
        // then use the marker as a file name.
        if( !tmpFile.exists() || tmpFile.length()==0)
        {
           // The full path is logged only at debug level; otherwise only a hash of the File is
           // logged.
           if( Logger.isDebugEnabled() )
            {
                log.logError(badPathError,
                        new String[]{tmpFile.toString()},
                        "The input file path is bad!");
            }
            else
            {
                log.logError(badPathHashError,
                        new String[]{Integer.toString(tmpFile.hashCode())},
                        "The input file path is bad!");
            }
            return BAD_FILE_MARKER;
        }
        
        String bookTitle="";
        
        URI uri = null;
        
        try
        {
            uri = UriUtil.toUri((UriUtil.encodePath(tmpPathName)));
        }
        catch (URISyntaxException ex)
        {
            return bookTitle;
        }
        
        CatalogItem catalogItem = framework.getContent().findItem(uri);
        if (catalogItem == null)
        {
            return bookTitle;
        }
        ContentHandler metadata = framework.getBookletServices().getContentHandler(catalogItem);
        String value=null;

        if (metadata != null 
                && null != (value=(String)metadata.getMetadata( uri, ContentKeys.CONTENT_TITLE)))
        {
            log.debug(new StringBuffer("TitleFromContent:").append(value).toString());
            bookTitle=value;
        }
        
        return bookTitle;
    }
    
    public static String getGuidFromFile( BookletContext framework, String filePath)
    {
        File tmpFile = new File(filePath);
        
        if( !tmpFile.exists() || tmpFile.length()==0)
        {
           if( Logger.isDebugEnabled() )
            {
                log.logError(badPathError,
                        new String[]{tmpFile.toString()},
                        "The input file path is bad!");
            }
            else
            {
                log.logError(badPathHashError,
                        new String[]{Integer.toString(tmpFile.hashCode())},
                        "The input file path is bad!");
            }
           return BAD_FILE_MARKER;
        }
        
        HashMap params = new HashMap();
        params.put( "path", filePath);
        
        // Event 103 fills in the guid of the file given by "path".
        BookletEvent event = framework.getBookletServices().createEvent(103, params, false);
        try
        {
            framework.getBookletServices().sendEvent(event);
        }
        catch (BookletException e)
        {
            log.warn("fail to retrieve guid");
        }
        String guid = (String)params.get(ContentKeys.GUID);
        return guid;
    }
    
    /**
     * Find the guid of the first entry in the content database with the
     * given asin that does not have one of the given types.  
     * 
     * Entries without a guid are logged and skipped.
     * 
     * @param asin
     * @param excludeItemTypes
     * @return guid of the first such item, or null if not found
     */
    public static String getGuidForKeyExcludingTypes( BookletContext framework,
            String asin, String [] excludeItemTypes )
    {
        if ( asin == null || excludeItemTypes == null )
        {
            return null;
        }
        
        Iterator iter = framework.getContent().itemIterator( false );

        while( iter.hasNext() )
        {
            CatalogItem catalogItem = (CatalogItem) iter.next();
        
            String cdeKey = (String) catalogItem.getProperty( ContentKeys.CDE_KEY );
            
            if( asin.equals(cdeKey) )
            {
                boolean found = false;
                String itemType = (String) catalogItem.getProperty( ContentKeys.CDE_TYPE );
                
                for (int i = 0; i < excludeItemTypes.length; i++)
                {
                    // An item with no CDE_TYPE would throw here, since itemType is dereferenced
                    // directly.
                    if( itemType.equalsIgnoreCase( excludeItemTypes[i] ) )
                    {
                        found = true;
                        break;
                    }
                }
                
                if (found == true)
                {
                    // item has one of the excluded types
                    continue;
                }
                
                String guid = (String)catalogItem.getProperty(ContentKeys.GUID);
                if (null != guid)
                {
                    return guid;
                }
                // A matching item without a guid is logged and the search goes on with later
                // items.
                log.logError(nullGuidError, new String[] { catalogItem.getCdeKey(), catalogItem.getCdeType() }, null);
            }
        }

        return null;
    }

    public static Object getMetadataFromFile(BookletContext framework,
            final String tmpPathName,
            final ContentKeys.Key key)
    {
        File tmpFile = new File(tmpPathName);
        
        if( !tmpFile.exists() || tmpFile.length()==0)
        {
           if( Logger.isDebugEnabled() )
            {
                log.logError(badPathError,
                        new String[]{tmpFile.toString()},
                        "The input file path is bad!");
            }
            else
            {
                log.logError(badPathHashError,
                        new String[]{Integer.toString(tmpFile.hashCode())},
                        "The input file path is bad!");
            }
            return null;
        }
        
        URI uri = null;
        
        try
        {
            uri = UriUtil.toUri((UriUtil.encodePath(tmpPathName)));
        }
        catch (URISyntaxException ex)
        {
            return null;
        }
        
        CatalogItem catalogItem = framework.getContent().findItem(uri);
        if (catalogItem == null)
        {
            return null;
        }
        ContentHandler metadata = framework.getBookletServices().getContentHandler(catalogItem);

        if (metadata != null)
        {
            Object result = metadata.getMetadata( uri, key);
            if( Logger.isDebugEnabled() )
            {
                log.debug( 
                        new StringBuffer("getMetadataFromContent:")
                            .append(key)
                            .append("=")
                            .append(result)
                            .toString());
            }
            return result;            
        }
        
        return null;
    }
    
    /**
     * Checks if there is enough available space on the file system as specified in spaceRequestedKB.
     * 
     * @param spaceRequestedKB Minimum space requested in KB.
     * @return the String specifying the disk name.
     * @exception NotEnoughDiskSpaceException thrown when not enough
     * disk space is available
     * @exception IOException thrown when the file system is not connected
     */
    public static String checkAvailableSpace( BookletContext framework,
            final int spaceRequestedKB, final boolean flag ) throws NotEnoughDiskSpaceException, IOException
    {
        // Already in kilobytes.

        long spaceAvailableKB = framework.getFileSystem().getAvailableSpaceKB();

        // Space equal to the request counts as not enough; the check needs strictly more.
        if( spaceAvailableKB > spaceRequestedKB )
        {
            return framework.getFileSystem().getDiskName();
        }
        else if( spaceAvailableKB < 0 )
        {
            throw new IOException(
                    "File system not connected" );
        }
        else
        {
            throw new NotEnoughDiskSpaceException(
                    new StringBuffer( "space (KB) wanted = " )
                        .append( spaceRequestedKB )
                        .toString() );
        }
    }
    
    /**
     * Builds a cache key from pieces
     * 
     * @param asin
     * @param type
     * @return
     */
    public static String buildKey( String asin, String type )
    {
        return new StringBuffer( "key_" ).append( asin ).append( TYPE_SUFFIX ).append( type ).toString();
    }
    public static boolean isItemOpen( CatalogItem item )
    {
        // Setting 0 holds the path of the currently open item.
        String openItemFilePath = 
            (String) SystemSettings.getValue( SystemSettings.KEYS[ 0 ]  );
        
        try
        {
            if (openItemFilePath == null)
            {
                return false;
            }
            
            // Canonical paths are compared so different spellings of the same file, such as
            // through links or "..", still match.
            String itemFile = new File(UriUtil.toFilePath(item.getUri())).getCanonicalPath();
            String candidate = new File(openItemFilePath).getCanonicalPath();

            return itemFile.equals(candidate);
            
        }
        catch( IOException ex )
        {
            log.logException(CatalogUtil.fileSystemError, null, "Error while determining if item is open.", ex);
        }
        return false;
    }

    public static boolean isPurgingEnabled()
    {        
        Boolean purgingEnabled = (Boolean) SystemSettings.getValue( SystemSettings.KEYS[ 4 ] );
        
        if (purgingEnabled == null)
        {
            return false;
        }
        else
        {
            return purgingEnabled.booleanValue();
        }
    }
    
    // purge items
    public static void purgeOldItems( BookletContext framework)
    {
        if( Logger.isDebugEnabled() )
        {
            log.debug( new StringBuffer("doPurging() at ")
                        .append(new Date().toString())
                        .toString() );
        }
        
        // A clock below one year past the epoch (31536000000 ms) is treated as unset; purging
        // against it would compare expiry times to a near-zero now.
        if (System.currentTimeMillis() < 31536000000L /* one year */)
        {
            if( Logger.isDebugEnabled() )
            {
                log.debug("The system clock has not set yet, abort the purging action");
            }
            return;
        }
        
        /* Traverse all groups of items and remove ones that need to be purged. */
        Iterator iter = framework.getContent().getGroupManager().getGroups().iterator();

        while (iter.hasNext())
        {
            try 
            {
            CatalogGroup currentGroup = (CatalogGroup) iter.next();

            // Locking the group keeps its item list steady while expired items are collected.
            synchronized (currentGroup)
            {
                List containedItems = currentGroup.getItems();

                ArrayList deleteList = new ArrayList();

                for (Iterator itr = containedItems.iterator(); itr.hasNext();)
                {
                    CatalogItem candidate = (CatalogItem) itr.next();

                    // Only items that are both purgeable and past the group manager's purge
                    // threshold are deleted.
                    if (candidate.isPurgeable()
                            && candidate.isExpired( framework.getContent().getGroupManager().getPurgeThreshold() ))
                    {
                        deleteList.add(candidate);
                    }
                }
                if (deleteList.size() > 0)
                {
                    if (Logger.isDebugEnabled())
                    {
                        log.logInfo(deletingGroupError,
                                new String[] { currentGroup.getTitle() },
                                "Deleting group");
                    }
                    else
                    {
                        log.logInfo(deletingGroupNoKeyError, null, "Deleting group");
                    }

                    deleteItems(framework, deleteList, null);
                }
            }
            }
            catch (InvalidContentException ex ) 
            {
                log.logWarning( invalidContentError, null, "Unable to find item to delete");
            }
        }
    }
    
    /**
     * Notify the catalog of an item to be added, deleting an older item
     * stored at a different path first.
     * @param dirPath path of the item's file
     * @param deletionCandidate existing item to replace, may be null
     * @throws URISyntaxException if the path can't be turned into a URI
     */
   public static void updateCatalogItem(BookletContext framework,
            final String dirPath, CatalogItem deletionCandidate ) throws URISyntaxException
    {
        URI uri = UriUtil.toUri
        (           UriUtil.encodePath(dirPath));
        
       
       if (deletionCandidate != null)
       {      
           /* 
            * If the existing item lives at a different path,
            * remove it from the catalog before adding the new one.
            */
           if ( !deletionCandidate.getFilePath().equalsIgnoreCase( dirPath ) )
           {
               // The old item is removed before the new one is added, so both never sit in the
               // catalog at once.
               deleteItemWithRetry(deletionCandidate, framework);
               framework.getContent().addItem( uri, true );
           }
       }
       else
       {
           framework.getContent().addItem( uri, true );
       }
        
    }
  
  /**
   * Delete a catalog item safely. If deletion attempt
   * fails and the item is still in the catalog, schedule a retry one minute later.
   * @param deletionCandidate
   */
  private static void deleteItemWithRetry(CatalogItem deletionCandidate , BookletContext framework)
  {
      
      List deletionCandidates = new ArrayList();
   
      deletionCandidates.add (deletionCandidate);
      
      int status = deleteItems(framework, deletionCandidates, null);
      // Any count other than the number of candidates, here 1, means the deletion failed.
      if (status != (deletionCandidates.size()))
      {
          CatalogItem destinationCatalogItem = findLatestItemInCatalog( deletionCandidate.getCdeKey(),
                  deletionCandidate.getCdeType() );
          // A retry is scheduled only while an item with the same key and type is still in the
          // catalog; otherwise the failure is dropped.
          if ( destinationCatalogItem != null)
          {
              log.logWarning(deletionRetryWarning,
                      new String [] {deletionCandidate.getCdeKey(), deletionCandidate.getCdeType()}, null );
              // Each retry uses a new Timer; the retry calls back into deleteItemWithRetry, so it
              // keeps repeating each minute until the deletion succeeds or the item is gone.
              new Timer().schedule(  new TimerTask() {

                      @Override
                      public void run() 
                      {
                          retryDeleteItem(deletionCandidate, framework);
                      }
              }, oneMinuteMillis);
         }
     }
  }
  
  /**
   * Find a matching catalog item for the given asin, type and guid.
   * Search the items with the given asin and type if type is not null,
   * otherwise all items with the given asin.
   * @param framework
   * @param asin can not be null
   * @param type can be null
   * @param guid the guid to match, or null to pick a preferred item
   * @return the matching item or null
   */
  public static CatalogItem findCatalogItem(BookletContext framework, 
          String asin,
          String type,
          String guid)
  {   
      List items  = null;
      
      if (type != null)
      {
          items = findItemsByKey(framework.getContent(), 
                  asin, 
                  type);
      }
      else
      {
          items = findItemsByAsin(framework.getContent(), 
                  asin);
      }

     return findItemByGuidOrFirst(items, guid);
  }

  /**
 * @param items
 * @param matchGuid
 * @return the item with the given guid, or the preferred item if matchGuid is null
 */
  private static CatalogItem findItemByGuidOrFirst(List items,
          String matchGuid)
  {
      if (items == null || 
              items.isEmpty() )
      {
          return null;
      }
      
      // With no guid given, one item is picked from all matches instead of requiring an exact
      // guid.
      if (matchGuid == null )
      {
          CatalogItem preferredItem = null;
      
          preferredItem = selectPreferredItem(items);
   
          return preferredItem;
      }
      
 
      for (int i = 0; i < items.size(); i++)
          {
          CatalogItem item = (CatalogItem) items.get(i);
          
          String compareGuid = (String) item.getProperty( ContentKeys.GUID );
         
          if (matchGuid.equals( compareGuid ))
          {
              return item;
          }
      }
      
      return null;
  }

  /**
 * @param items
 * @return the first item that is not of type EBSP, or the last item if all are
 */
  private static CatalogItem selectPreferredItem( List items )
  {
      int i = 0;
      if (items == null 
              || items.isEmpty() )
      {
          return null;
      }
      
      CatalogItem preferredItem = null;
      
      preferredItem = (CatalogItem) items.get(i);
 
      // The first element is read before the loop, so when it is not EBSP it is returned directly;
      // otherwise the loop re-reads index 0 and walks forward, returning the first non-EBSP item
      // or the last item when every entry is EBSP.
      while( preferredItem.getCdeType().equals( "EBSP" ) && (i < items.size()) )
      {
          preferredItem = (CatalogItem) items.get(i);
          i++;
      }
      
    return preferredItem;
}

/**
  * Invoked from the retry timer one minute after a failed deletion.
  * @param deletionCandidate 
  * @param framework 
  */  
  static void retryDeleteItem(CatalogItem deletionCandidate,
          BookletContext framework)
  {
      deleteItemWithRetry(deletionCandidate, framework);
  }   

  /** The directory under root for a download of the given size (KB); throws when the free space is short. */
  public static String pickDirectory(String root, int spaceRequestedKB, boolean external) throws NotEnoughDiskSpaceException {
      if (new File(root).getUsableSpace() / KILOBYTE > spaceRequestedKB) return root;
      throw new NotEnoughDiskSpaceException("space (KB) wanted = " + spaceRequestedKB);
  }
  /** Whether files beside the item share its base name (its sidecars). */
  public static boolean hasLocalSidecars(com.amazon.ebook.framework.kos.content.ContentItem item) {
      File file = new File(UriUtil.toFilePath(item.getUri()));
      String name = file.getName(); int dot = name.lastIndexOf('.');
      String[] names = file.getParentFile() == null ? null : file.getParentFile().list();
      for (int i = 0; dot > 0 && names != null && i < names.length; i++)
          if (names[i].startsWith(name.substring(0, dot + 1)) && !names[i].equals(name)) return true;
      return false;
  }
  /** The content directory for a download of the given size (KB): pickDirectory under the content root. */
  public static String getContentDirectory(Object framework, int spaceRequestedKB, boolean silent) throws NotEnoughDiskSpaceException {
      return pickDirectory(com.amazon.ebook.framework.impl.Framework.getContentRoot(), spaceRequestedKB, silent);
  }
  /** Refreshes the content catalog (onDeviceWake). */
  public static void refreshCatalog(Object framework) { onDeviceWake(framework); }
  public static int deleteContent(BookletContext framework, List items, ProgressOptions opts) { return deleteItems(framework, items, opts); }
  /** Adds (or rebuilds) the catalog item of the file at path. */
  public static void addItem(BookletContext framework, String path, com.amazon.ebook.framework.kos.content.ContentItem existing) {
      ContentCatalog.getInstance().reloadContent(new File(path).toURI(), true);
  }
  public static CatalogItem findItem(String asin, String type) { return findLatestItemInCatalog(asin, type); }
  public static CatalogItem lookupItem(String asin, String type) { return findLatestItemInCatalog(asin, type); }
  public static CatalogItem getEntry(String asin, String type) { return findLatestItemInCatalog(asin, type); }
  public static CatalogItem findItem(BookletContext framework, String asin, String type, String guid) { return findCatalogItem(framework, asin, type, guid); }
  public static List findItems(BookletContext framework, String asin, String type) { return getItemsByKey(framework, asin, type); }
  public static String getGuid(BookletContext framework, String filePath) { return getGuidFromFile(framework, filePath); }
  public static Object getFileProperty(BookletContext framework, String filePath, ContentKeys.Key key) { return getMetadataFromFile(framework, filePath, key); }
  public static String makeCatalogKey(String asin, String type) { return buildKey(asin, type); }
  public static String makeKey(String asin, String type) { return buildKey(asin, type); }

  public static class RecycleTask implements Runnable
  {
      private BookletContext framework;
      public RecycleTask( BookletContext framework )
      {
          this.framework = framework;
      }

      public void run()
      {
          // The loop waits a minute before each purge, then sleeps for the group manager's purge
          // interval, and runs until interrupted.
          while(true)
          {
              if( Logger.isDebugEnabled() )
              {
                  log.debug( 
                          new StringBuffer("RecycleTask - RecycleTask running at ")
                              .append(new Date())
                              .toString());
              }
              
              try
              {
                  Thread.sleep(oneMinuteMillis);
                  CatalogUtil.purgeOldItems(framework);
                  Thread.sleep(framework.getContent().getGroupManager().getPurgeInterval());
              }
              catch( InterruptedException ex )
              {
                  if( Logger.isDebugEnabled() )
                  {
                      log.debug(
                              new StringBuffer("RecycleTask - Catch InterruptedException: ")
                                  .append(ex.getMessage())
                                  .toString());
                  }
                  break;
              }
              
              
          }
      }
  }
  
  /**
   * Holds a catalog item together with a list of items and a timestamp.
   */
  static class CatalogItemContainer
  {
      CatalogItemContainer(CatalogItem item, ArrayList items, long lastUsed) 
      {
          this.item = item;
          this.items = items;
          timestamp = lastUsed;
      }

      CatalogItem item;
      ArrayList items;
      long timestamp;
  }
  
  /**
   * A class to compare and sort CatalogItem objects.
   */
  public static class CatalogItemComparator implements Comparator
  {
      private static final String UNDERSCORE_RULE = "<'_'";
      private static final String SPACE_RULE = "<' '";
      final int primarySort;
      
      // If a secondary comparison is not desired, set this to SORT_NONE.
      final int secondarySort;
      
      /**
       * Shared by every comparator instance and created lazily; reset() clears it for all of them,
       * so the next compare rebuilds it, for example after a locale change.
       */
      private static Collator collator = null;
      
      public CatalogItemComparator( int sort )
      {
          this( sort, SORT_NONE );
      }
      
      CatalogItemComparator( int primarySort, int secondarySort )
      {
          this.primarySort = primarySort;
          this.secondarySort = secondarySort;
      }
      
      
      /**
       * Returns the rules of the shared collator, creating it if needed.
       */
      public String getCollatorRules()
      {
          if (collator == null)
          {
              initCollator();
          }

          // Throws ClassCastException if initCollator fell back to a collator that is not rule
          // based.
          return ((RuleBasedCollator)collator).getRules();
      }
      
      public void reset()
      {
          collator = null;
      }
      
      private void initCollator()
      {
          PerfTimer timer = new PerfTimer("CatalogItemComparator", log);

          timer.start();
          
          /*
           * Build a collator from the default locale's rules,
           * inserting a space rule before every underscore rule.
           */
          try
          {
              StringBuffer ruleBase = new StringBuffer(((RuleBasedCollator)Collator.getInstance()).getRules());

              int ruleBeginIndex = ruleBase.indexOf(UNDERSCORE_RULE);
              
              while (ruleBeginIndex >= 0)
              {
                  // Inserting the space rule directly before each underscore rule places the space
                  // just ahead of the underscore in the rule order.
                  ruleBase.insert( ruleBeginIndex, SPACE_RULE );
                  // Resume the search past the rule just inserted plus the underscore rule it
                  // precedes, so the same underscore rule is not found again and the loop cannot
                  // insert forever.
                  ruleBeginIndex = ruleBase.indexOf( UNDERSCORE_RULE, ruleBeginIndex + SPACE_RULE.length() + UNDERSCORE_RULE.length() );
              }

              collator = new RuleBasedCollator(ruleBase.toString());
          }
          catch (ParseException ex)
          {
              log.warn(new StringBuffer( "Collator rule parse exception, locale:").append(java.util.Locale.getDefault().toString()).toString());
              collator = Collator.getInstance();
          }
          catch (ClassCastException ex)
          {
              log.warn(new StringBuffer( "Can't cast to RuleBasedCollator for Locale " )
                      .append(Locale.getDefault().toString() ).toString());

              collator = Collator.getInstance();
          }

          final ResourceBundle bundle = 
              ResourceBundle.getBundle( "com.amazon.ebook.framework.resources.CatalogResources");

          // The collator strength comes from the resource bundle and must be stored there as an
          // Integer, or this cast fails.
          collator.setStrength(((Integer) bundle.getObject( "catalog.util.collator.strength" )).intValue()) ;
          timer.logElapsed("initCollator");
      }


      /**
       * Compare two CatalogItemObjects for sorting.
       * If compare match on the primary sort item, then do sort using secondary 
       * sort item.
       * If both primary and secondary compares match, return 0.
       */
      public int compare(final Object a, final Object b)
      {
          CatalogItem firstItem = (CatalogItem) a;
          CatalogItem secondItem = (CatalogItem) b;
          
          int primaryResult  = compareBySort(firstItem, secondItem, primarySort);
          
          // The secondary key is used only for ties on the primary key.
          if (primaryResult != 0 || secondarySort == SORT_NONE)
          {
              return primaryResult;
          }

          return compareBySort(firstItem, secondItem, secondarySort);
          
      }
      

      @SuppressWarnings("fallthrough")
      private int compareBySort(CatalogItem firstItem, CatalogItem secondItem, int sort)
      {
          switch( sort )
          {
          case SORT_BY_TITLE:
          {
              return compareTitles(firstItem, secondItem);
          }
              
          case SORT_BY_AUTHOR:
          {
              return compareAuthors(firstItem, secondItem);
          }
          case SORT_BY_LAST_ACCESS:
          {
              return compareLastAccess(firstItem, secondItem, false);
          }
          case SORT_BY_PUB_DATE:
          {
              return comparePubDates(firstItem, secondItem);
          }
          case SORT_BY_LAST_ACCESS_ASC:
          {
              return compareLastAccess(firstItem, secondItem, true);
          }
          case SORT_NONE:
          {
              return 0;
          }
          }
          
          // Unknown sort codes leave the order unchanged.
          return 0;
      }


      
    /**
     *  @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + this.primarySort;
        result = PRIME * result + this.secondarySort;
        return result;
    }
    
     

    /**
     * @param obj
     * @return
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj)
    {
        if (! (obj instanceof CatalogItemComparator)) return false;
        
        CatalogItemComparator other = (CatalogItemComparator)obj;
        
        return this.secondarySort == other.secondarySort
        && this.primarySort == other.primarySort;
    }

    /**
       * Compare two items by whether they are documents.
       * @param firstItem
       * @param secondItem
       * @return 0 if both are documents, -1 if only the first is,
       * 1 if only the second is, 2 if neither is a document.
       */
      private int compareContentType(CatalogItem firstItem, CatalogItem secondItem)
      {
          boolean firstItemIsDocument = false;
          
          boolean secondItemIsDocument = false;

          String document = ContentTypes.DOCUMENT.toString();
        
          ContentTypes.ContentType firstItemContentType = firstItem.getContentType();
          
          ContentTypes.ContentType secondItemContentType = secondItem.getContentType();
          
          String firstType;
          
          if ( firstItemContentType != null 
                  && ((firstType = firstItemContentType.toString()) != null)
                  && firstType.equalsIgnoreCase(document))
          {
              firstItemIsDocument = true;
          }
          
          String secondType;
          
          if ( secondItemContentType != null 
                  && ((secondType = secondItemContentType.toString()) != null)
                  && secondType.equalsIgnoreCase(document))
          {
              secondItemIsDocument = true;
          }
         
          // The value 2 marks "neither is a document"; callers treat 0 and 2 alike as a tie on
          // content type and only act on -1 or 1.
          int value = 2;
          
          if (firstItemIsDocument)
          {
              value = -1;
          }
          
          if (secondItemIsDocument)
          {
              if (value == -1)
              {
                  value = 0;
              }
              else
              {
                  value = 1;
              }
          }
   
          return value;
      }

      /**
       * Compare titles with the collator. Documents sort before all other
       * content types.
       * 
       * @param firstItem
       * @param secondItem
       * @return -1 if firstItem should be sorted before secondItem, 1 if
       *  secondItem should be sorted before firstItem, 0 if the items are equal
       */
      private int compareTitles(CatalogItem firstItem, CatalogItem secondItem)
      {
          int result = compareContentType(firstItem, secondItem);
          // compareContentType returns 2 when neither item is a document and 0 when both are; only
          // in those two cases do the titles decide, otherwise documents go first.
          if ( ( 2 != result ) && ( 0 !=  result ) )
          {
            return result;
          }         
          final String title1 = getTitle(firstItem);
          
          final String title2 = getTitle(secondItem);
          
          if (collator == null)
          {
              initCollator();
          }
          
          return collator.compare(title1, title2);
      }
      
      /**
       * Compare authors with the collator.
       * If an author's name is missing and the content type allows it,
       * the title is used as the author's name. Items without an author sort last.
       * @param firstItem
       * @param secondItem
       * @return -1 if firstItem should be sorted before secondItem, 1 if
       *  secondItem should be sorted before firstItem
       */
      private int compareAuthors(CatalogItem firstItem, CatalogItem secondItem)
      {
          int result = compareContentType(firstItem, secondItem);
          if ( ( 2 != result ) && ( 0 != result ) )
          {
              return result;
          }
          
          String author1 = getAuthor(firstItem);
          
          String author2 = getAuthor(secondItem);


          if (author1 == null || author1.length() == 0 )
          {
              if (ContentTypes.usesTitleAsAuthor(firstItem.getContentType())) 
              {
                  author1 = getTitle(firstItem);
              }

          }
          
          if (author2 == null || author2.length() == 0 )
          {
              if (ContentTypes.usesTitleAsAuthor(secondItem.getContentType())) 
              {
                  author2 = getTitle(secondItem);
              }
          }

          // Items lacking an author sort after those with one; two items both lacking an author
          // tie.
          if (author1 == null || author1.length() == 0)
          {
              return (author2 == null || author2.length() == 0) ? 0 : 1;
          }
          
          if (author2 == null || author2.length() == 0)
          {
              return -1;
          }
          
          if (collator == null)
          {
              initCollator();
          }
          
          return collator.compare(author1, author2);

      }
      
      /**
       * Compare last access times.
       * 
       * @param firstItem
       * @param secondItem
       * @param ascending true for oldest first, false for most recent first
       * @return -1 if firstItem should be sorted before secondItem, 1 if
       *  secondItem should be sorted before firstItem, 0 if the times are equal
       */
      private int compareLastAccess(CatalogItem firstItem, 
              CatalogItem secondItem,
              boolean ascending)
      {
          int result = compareContentType(firstItem, secondItem);
          if ( ( 2 != result ) && ( 0 != result ) )
          {
              return result;
          }
          long time1 = getLastAccessTime(firstItem);
          long time2 = getLastAccessTime(secondItem);
          
          // Equal times, including both 0, tie before the zero checks below.
          if (time1 == time2)
          {
              return 0;
          }
          
          // Items with no access time go last no matter which direction is sorted.
          if (time1 == 0)
          {
              if( Logger.isDebugEnabled() )
              {
                  log.debug("compareLastAccessTime: time1 is 0");
              }            
              // Items without an access time sort last in both orders.
              return 1;
          }
          if (time2 == 0)
          {
              if( Logger.isDebugEnabled() )
              {
                  log.debug("compareLastAccessTime: time2 is 0");
              }
              // Items without an access time sort last in both orders.
              return -1;
          }        
          
          if (ascending)
          {
              if (time1 < time2)
              {
                  return -1;
              }
              else
              {
                  return 1;
              }        
          }
          else
          {
              // most recent first
              if (time1 > time2)
              {
                  return -1;
              }
              else
              {
                  return 1;
              }
          }
      }
      
      /**
       * Parse publication date
       * @param catalogItem
       * @return publication date
       */
      private Date parsePubDate(CatalogItem catalogItem)
      {
          Object pubDateObj = catalogItem.getProperty( ContentKeys.PUBLICATION_DATE );

          if( pubDateObj instanceof String )
          {
              String pubDate = (String) pubDateObj;
              
              /* Default to January 1, 1970 */
              Date pubDateAsDate = new Date(0);
              
              if (!"".equals(pubDate))
              {
                  final ParsePosition pos = new ParsePosition( 0 );
                  
                  // Dates must use the yyyy-MM-dd form; empty, unparsable or non-string dates all
                  // count as the epoch and sort last.
                  pubDateAsDate = pubDateFormat.parse( pubDate, pos );

                  if (pos.getErrorIndex() >= 0)
                  {
                      if( Logger.isDebugEnabled() )
                      {
                          log.debug( new StringBuffer("getPubDateAsDate: date parse error, input=''")
                                .append(pubDate)
                                .append("'' pp=")
                                .append(pos.getErrorIndex())
                                .toString() );
                      }
                      /* Default to January 1, 1970 */
                      pubDateAsDate = new Date(0);
                      
                      return pubDateAsDate;
                  }
              }
              
              return pubDateAsDate;
          }
          
          if( Logger.isDebugEnabled() )
          {
              log.debug("getPubDateAsDate: pub date is not a string");
          }
          /* Default to January 1, 1970 */
          return new Date(0);         
      }
      
      
 
      /**
       * Compare publication dates with the latest one at the top of the list.
       * @param firstItem
       * @param secondItem
       * @return -1 if firstItem should be sorted before secondItem, 1 if
       *  secondItem should be sorted before firstItem, 0 if the items are equal
       */
      private int comparePubDates(CatalogItem firstItem,
              CatalogItem secondItem)
      {
          int result = compareContentType(firstItem, secondItem);
          if ( ( 2 != result ) && ( 0 != result ) )
          {
              return result;
          }
          Date pubDate1 = parsePubDate(firstItem);
          
          Date pubDate2 = parsePubDate(secondItem);          

          // Arguments are swapped so later publication dates sort first.
          return (pubDate2.compareTo(pubDate1));
      }
  }
  
}
