/*
 * Receives finished sidecar downloads for two legacy download types and installs them on storage.
 * registerHandlers binds this object to both types in the reader SDK's registry, and
 * unregisterHandlers removes both. onDownloadComplete reads a JSON payload from the to-do item,
 * picks the book's sidecar directory when the payload has an asin and the global one otherwise,
 * checks the target path stays inside it, then gunzips or renames the download into place. On
 * success it enqueues one ODOT message per prefixed metadata entry, notifies listeners and
 * refreshes the action. createDownloadItem separately turns a key/value map into a payload object.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarDownloadedListener;
import com.amazon.kindle.apps.util.sidecar.BookSidecarUtil;
import com.amazon.kindle.apps.util.sidecar.SidecarPathUtil;
import com.amazon.kindle.restricted.webservices.odot.OdotService;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * This simply saves off the acx file to storage.
 */
public class XRayProvider implements SidecarDownloadCompleteHandler 
{
    /** Logger. **/
    private static final Logger LOG =
        Logger.getLogger("ACXSidecarDownloadHandler");

    /**
     * Structured log events; each string array names the fields logged with that event.
     */
    private static final LogEvent BAD_TODO_ITEM_PAYLOAD_EVENT =
        new LogEvent("BadTodoItemPayload",
                new String[] {
            "cdeKey",
            "cdeType",
            "topic"
        });
    private static final LogEvent SIDECAR_UNZIP_AND_MOVE_FAILED_EVENT =
        new LogEvent("SidecarUnzipAndMoveFailed",
                null);
    private static final LogEvent ODOT_MESSAGE_FAILED_EVENT =
        new LogEvent("OdotMessageFailed",
                new String[] { "acxName", "topic"});
    private static final LogEvent CLOSE_STREAM_FAILED_EVENT =
        new LogEvent("CloseStreamFailed",
                null);
    private static final LogEvent DIR_CREATION_FAILED_EVENT =
        new LogEvent("DirCreationFailed",
                new String[] { "asin" });
    private static final LogEvent NEW_PAYLOAD_EVENT =
        new LogEvent("NewPayload",
                new String [] { "cdeKey", "cdeType", "url", "guid" });

    /**
     * The two download types this handler is registered for; both route to onDownloadComplete.
     */
    protected static final String LEGACY_ASC_TYPE = "legacy.DOWNLOAD.ASC";
    protected static final String LEGACY_ASCG_TYPE = "legacy.DOWNLOAD.ASCG";
    /**
     * Content types passed only with the ASC registration; the ASCG registration passes null.
     */
    protected static final String[] SUPPORTED_CONTENT_TYPES = { "EBSP", "EBOK", "NWPR", "MAGZ", "FEED", "PDOC" };
    /**
     * Metadata keys with this prefix become ODOT messages, with the prefix stripped to form the
     * field name.
     */
    protected static final String ODOT_META_PREFIX = "x-amz-meta-asc-";
    /**
     * Filled with the ACX id and field, e.g. acxId "foo" and key "x-amz-meta-asc-rating" give
     * "ACX.foo.ASC.rating".
     */
    protected static final String ODOT_KEY_FORMAT = "ACX.{0}.ASC.{1}";
    
    /**
     * Keys read from the incoming payload map and JSON.
     */
    protected static final String FILENAME_KEY = "filename";
    protected static final String URL_KEY = "url";
    protected static final String ASIN_KEY = "asin";
    protected static final String GUID_KEY = "guid";
    protected static final String TYPE_KEY = "type";

    /**
     * Keys written into each outgoing ODOT JSON message.
     */
    protected static final String URL_FIELD_KEY = "url";
    protected static final String GUID_FIELD_KEY = "guid";
    protected static final String ACX_NAME_KEY = "acxName";
    protected static final String FILENAME_FIELD_KEY = "filename";
    protected static final String ASIN_FIELD_KEY = "asin";
    
    /**
     * Boolean arguments passed by position to Registry.registerHandler; their meaning is defined
     * by the registry.
     */
    protected static final boolean REGISTER_FLAG_ENABLED = true;
    protected static final boolean ASC_FLAG_ENABLED = true;
    protected static final boolean FLAG_DISABLED = false;
    protected static final boolean ASC_FLAG_DISABLED = false;
    protected static final boolean ASCG_FLAG_DISABLED = false;
    protected static final boolean ASCG_LAST_FLAG_DISABLED = false;
    
    /**
     * Bytes copied per read while decompressing.
     */
    private static final int BUFFER_SIZE = 512;

    private final ReaderSDK readerSdk;
    /**
     * Guarded by synchronizing on the list itself in addListener and notifyListeners.
     */
    private final List listeners;
    /** The x-ray menu action (XRayFeature sets it): refreshed when a sidecar arrives, so it can turn on. */
    private com.amazon.kindle.apps.util.sidecar.SidecarAction action;

    public void setAction(final com.amazon.kindle.apps.util.sidecar.SidecarAction action) {
        this.action = action;
    }

    /**
     * Cached OdotService class.
     */
    static Class odotServiceClass;

    /**
     * The SDK is required because registration, the service lookup and the action all depend on
     * it.
     */
    public XRayProvider(ReaderSDK readerSdk) {
        if (readerSdk == null) {
            throw new IllegalArgumentException("ReaderSDK must not be null");
        }
        this.readerSdk = readerSdk;
        this.listeners = new LinkedList();
    }
    
    /** 
     * Registers both of the relevant handlers with the reader SDK
     */
    public void registerHandlers() {
		// Both types register the same handler, so one onDownloadComplete serves ASC and ASCG
		// downloads.
		Registry registry = readerSdk.getRegistry();
        registry.registerHandler(
                LEGACY_ASC_TYPE,
                REGISTER_FLAG_ENABLED,
                ASC_FLAG_ENABLED,
                SUPPORTED_CONTENT_TYPES,
                FLAG_DISABLED,
                ASC_FLAG_DISABLED,
                this);
        registry.registerHandler(
                LEGACY_ASCG_TYPE,
                REGISTER_FLAG_ENABLED,
                FLAG_DISABLED,
                null,
                ASCG_FLAG_DISABLED,
                ASCG_LAST_FLAG_DISABLED,
                this);
        
    }

    /** 
     * Unregisters all of the relevant handlers from the reader sdk.
     */
    public void unregisterHandlers() {
		// Removes both registrations by type; no further downloads are routed here.
		Registry registry = readerSdk.getRegistry();
        registry.unregisterHandler(LEGACY_ASC_TYPE);
        registry.unregisterHandler(LEGACY_ASCG_TYPE);
    }
    
	/**
	 * Builds a download item from the key/value pairs of a message.
	 * 
	 * @param payload
	 *		Map of keys and values. The mapping must contain at least
	 *			<code>asin</code>. Any other keys are optional.
	 */
	public SidecarTodoItemPayload createDownloadItem(final HashMap payload) {
	    
	    // A null map or a missing asin yields null instead of an item; type, url and guid may be
	    // null.
	    if(payload == null){
	    	return null;
	    }
	    
		String asin = (String)payload.get(ASIN_KEY);
		if (asin == null) {
			return null;
		}
		
		String type = (String)payload.get(TYPE_KEY);
		String url = (String)payload.get(URL_KEY);
		String guid = (String)payload.get(GUID_KEY);
		
	    if (Logger.isDebugEnabled()) {
	        LOG.debugEvent(NEW_PAYLOAD_EVENT,
	                new String[] { asin, type, url, guid },
	                "Creating ACX Download Item");
	    }
   		// Values pass through unchecked in asin, type, url, guid order.
   		return new SidecarTodoItemPayload(asin, type, url, guid);
	}
    
    
    public boolean onDownloadComplete(SidecarDownloadEvent downloadedItem){
        
        ToDoItem todoItem = (ToDoItem) downloadedItem.getToDoItem();
        
		File download = new File(downloadedItem.getDownloadPath());
			
		// A missing file, item or value returns false without deleting the download.
		if (!download.exists() || todoItem == null || todoItem.getValue() == null) {
			return false;
		}
		
		// Parse the JSON in the payload
		JSONObject payload = (JSONObject) JSONValue.parse(todoItem.getValue());
		
		// Text that does not parse gives null here, and the download is discarded.
		if (payload == null) {
			// If it is not JSON then just delete the file.
			download.delete();
			return false;
		}
		
		String asin = (String) payload.get(ASIN_KEY);
		
		//IF ASIN is null, then this is a non-book titled ACX, so don't use sd directory
		// Load book dir path to verify it still exists
        File bookDir = new File(downloadedItem.getBookDirectoryPath());
        // A book-bound ACX needs its book directory to exist; without an asin the global directory
        // is used instead.
        if (!bookDir.exists() && asin != null) {        	
        	LOG.errorEvent(DIR_CREATION_FAILED_EVENT,
                new String[] {asin},
                "Cannot find sidecar directory from book title");
            return false;
        }
        
        // Get sidecar dir for title or system
        String sidecarDirPath = resolveSidecarDirectory(asin, bookDir);
        // A null base path from the sidecar utilities stops processing; the download is kept.
        if (sidecarDirPath == null){
        	 LOG.errorEvent(DIR_CREATION_FAILED_EVENT,
                     new String[] {asin},
                     "Cannot determine sidecar directory");
        	return false;
        }
        
        File sidecarDir = new File(sidecarDirPath);
        
        // Make sure it exists - if it doesn't, we will create it
        if (!sidecarDir.exists() && !sidecarDir.mkdirs()){
           	// A directory that cannot be created is logged and processing continues.
           	LOG.errorEvent(DIR_CREATION_FAILED_EVENT,
                   new String[] {asin},
                   "Cannot create sidecar directory");
        }
        
		String acxId = (String) payload.get(ACX_NAME_KEY);
		String filename = (String) payload.get(FILENAME_KEY);
        
        // Both the ACX name and filename are needed to build the target name; without them the
        // download is deleted.
        if (acxId == null || filename == null) {
			
			if (Logger.isDebugEnabled()) {
	            LOG.debug("payload was missing data: " + payload.toString());
	        }

            LOG.errorEvent(BAD_TODO_ITEM_PAYLOAD_EVENT,
                    new String[] { downloadedItem.getCdeKey(),
                                   downloadedItem.getCdeType(),
                                   todoItem.getTopic() },
                    "Bad todo item value payload");

			download.delete();
			return false;		
		}
		
        // The base path already ends with a separator, so the file name is appended directly.
        String sidecarDownload = new StringBuffer()
	    .append(sidecarDirPath)
	    .append(SidecarPathUtil.getSidecarFileName(asin, acxId, filename))
	    .toString();
        
        File sidecarFile = new File(sidecarDownload);
        // Canonical paths resolve any relative segments in the file name; a target resolving
        // outside the sidecar directory is refused and the download deleted.
        if (!isInsideDirectory(sidecarDir, sidecarFile)) {
            LOG.errorEvent(BAD_TODO_ITEM_PAYLOAD_EVENT,
                    new String[] { downloadedItem.getCdeKey(),
                                   downloadedItem.getCdeType(),
                                   todoItem.getTopic() },
                    "Bad todo item value payload");

            download.delete();
            return false;
        }
	
		// Returns true once the data is at sidecarFile, whether decompressed or renamed.
		boolean movedAndUnzipped = unzipAndMove(download, sidecarFile);

        // Messages and notifications happen only after the file is in place, so consumers can read
        // it; on failure the leftover download is removed.
        if (movedAndUnzipped) {
        	enqueueOdotPayloads(downloadedItem, acxId, filename, asin);        
        	notifyListeners(acxId, filename, asin);
        	if (action != null) {
        	    action.update();
        	}
		} else {
            download.delete();
        }

        return movedAndUnzipped;
    }
    
    protected void notifyListeners(String acxName, String filename,
            String asin) 
    {
        // Listeners run while the list is locked, so another thread's addListener waits until
        // every listener has returned.
        synchronized (this.listeners) {
            for (Iterator it = listeners.listIterator(); it.hasNext(); ) {
                AcxSidecarDownloadedListener listener =
                    (AcxSidecarDownloadedListener) it.next();
                
                listener.onSidecarDownloaded(acxName, filename, asin);
            }
        }
    }

    /**
     * Null listeners are ignored; the same listener added twice is notified twice.
     */
    public void addListener(AcxSidecarDownloadedListener listener) {
        if (listener == null) {
            return;
        }
        
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
	}
	
	/**
	 * A null asin selects the global sidecar directory, otherwise the book's own; a null path from
	 * either passes through as null.
	 */
	private String resolveSidecarDirectory(String asin, File bookDir){
		if(asin == null){
			return withTrailingSeparator(SidecarPathUtil.getGlobalSidecarDirectory());
		}
		return withTrailingSeparator(BookSidecarUtil.getSidecarDirectory(bookDir));
	}
	
	/**
	 * A separator is appended to the base so a sibling such as "/a/sidecarX" does not match
	 * "/a/sidecar/". If canonicalization fails, the file counts as outside.
	 */
	private boolean isInsideDirectory(File dir, File file){
		try {
			String base = dir.getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Null passes through so the caller's null check catches an unresolved directory.
	 */
	private String withTrailingSeparator(String path){
		if(path == null){
			return null;
		}
		return new StringBuffer().append(path).append(File.separator).toString();
	}
	
	/**
	 * Decompresses src into dst and deletes src on success; if src is not gzip, falls back to
	 * renaming it.
	 */
	private boolean unzipAndMove(File src, File dst){
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        
        try {
            // The GZIP stream reads the header here, so input that is not gzip fails at once and
            // takes the rename path below.
            bufferedInputStream = new BufferedInputStream(new GZIPInputStream(new FileInputStream(src)));
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(dst));
        } catch (IOException e) {
            // We have been unable to unzip the file so we are going to attempt to just move it. 
            // This ensures that if the file is being delivered in a non-zipped format we are still able to get the files to disk.
            closeQuietly(bufferedInputStream);
            closeQuietly(bufferedOutputStream);
            
            // Any partial or existing target is removed before renaming, since File.renameTo onto
            // an existing file is platform-dependent.
            dst.delete();
            return src.renameTo(dst);
        }
       
        byte[] bytes = new byte[BUFFER_SIZE];
        int numberOfBytesRead;
        
        try {
            // read returns -1 at end of stream, ending the loop.
            while ((numberOfBytesRead = bufferedInputStream.read(bytes)) > 0) {
                bufferedOutputStream.write(bytes, 0, numberOfBytesRead);
            }
            bufferedOutputStream.flush();
        } catch (IOException e) {
           // A failed copy removes the partial target and keeps src, which the caller then
           // deletes.
           LOG.exceptionEvent(SIDECAR_UNZIP_AND_MOVE_FAILED_EVENT, null, "Unzip and move failed", e);
           
           closeQuietly(bufferedInputStream);
           closeQuietly(bufferedOutputStream);
          
           dst.delete();
           return false;
        }	
        
        closeQuietly(bufferedInputStream);
        closeQuietly(bufferedOutputStream);
        
        // The compressed source is removed only after a full copy and flush.
        src.delete();
        return true;           
	}
	
    protected void enqueueOdotPayloads(SidecarDownloadEvent item, String acxId,
            String filename, String asin) {
        // The service class is loaded by name once and cached in the static field.
        OdotService odotService = (OdotService) this.readerSdk.getService(
                odotServiceClass == null ?
                odotServiceClass = classForName("com.amazon.kindle.restricted.webservices.odot.OdotService") : odotServiceClass);
        MessageFormat format = new MessageFormat(ODOT_KEY_FORMAT);
        
        // Each prefixed entry yields its own message; other metadata is ignored.
        Iterator it = item.getMetadata().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String lookupKey =
                (String) entry.getKey();

            if (lookupKey.startsWith(ODOT_META_PREFIX)) {
                String fieldOnly =
                    lookupKey.substring(ODOT_META_PREFIX.length());
                String odotKey = format.format(new Object[] { acxId, fieldOnly });

                try {
                    JSONObject json = new JSONObject();
                    // Each message carries one metadata field plus filename and url, with asin and
                    // guid added only when present.
                    json.put(fieldOnly, entry.getValue());
                    json.put(FILENAME_FIELD_KEY, filename);
                    json.put(URL_FIELD_KEY, item.getUrl());
                    if (asin != null) {
                        json.put(ASIN_FIELD_KEY, asin);
                    }

                    if (item.getGuid() != null) {
                        json.put(GUID_FIELD_KEY, item.getGuid());
                    }

                    // Encoding or enqueue failures are logged per entry, and the loop goes on with
                    // the remaining entries.
                    byte [] jsonBits = json.toJSONString().getBytes("UTF-8");
                    odotService.enqueue(
                            odotKey,
                            jsonBits,
                            new com.amazon.kindle.restricted.webservices.odot.OdotMessageOptions());
                }
                catch (UnsupportedEncodingException e) {
                    LOG.exceptionEvent(ODOT_MESSAGE_FAILED_EVENT,
                            new String[] {acxId, odotKey},
                            "String encoding failed", e);
                }
                catch (com.amazon.kindle.restricted.webservices.odot.OdotException e) {
                    LOG.exceptionEvent(ODOT_MESSAGE_FAILED_EVENT,
                            new String[] {acxId, odotKey},
                            "ODOT enqueue failed", e);
                }
            }
        }
    }

    
    /**
     * Close failures are logged, not thrown, so cleanup in unzipAndMove always continues; null
     * streams are skipped.
     */
    private void closeQuietly(final BufferedInputStream istream) {
        try {
            if (istream != null) {
                istream.close();
            }
        }
        catch (IOException e) {
            LOG.exceptionEvent(CLOSE_STREAM_FAILED_EVENT,
                    null, "Close input stream failed", e);
        }
    }

    /**
     * Same as the input version, for the output stream.
     */
    private void closeQuietly(final BufferedOutputStream ostream) {
        try {
            if (ostream != null) {
                ostream.close();
            }
        }
        catch (IOException e) {
            LOG.exceptionEvent(CLOSE_STREAM_FAILED_EVENT,
                    null, "Close output stream failed", e);
        }
    }

    /**
     * Loads a class by name.
     */
    static Class classForName(final String className) {
        // A missing class is rethrown as NoClassDefFoundError with the lookup exception as cause.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(
                    e);
        }
    }

}
