package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarAccess;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarDownloadedListener;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarDownloadedListenerExternalRegistry;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarDownloadedListenerV2;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.restricted.webservices.odot.DeliveryOptions;
import com.amazon.kindle.restricted.webservices.odot.InvalidOdotMessageException;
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
import java.util.ListIterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Registers for ACX sidecar download messages and handles them. 
 * 
 */
public class ACXSidecarDownloadHandler implements SidecarDownloadCompleteHandler
{
    private static final Log LOG = Log.tm( "ACXSidecarDownloadHandler");

    private final static LogMessage BAD_TODO_PAYLOAD_LOG = new LogMessage( "BadTodoItemPayload", new String[] { "cdeKey", "cdeType", "topic" } );
    private final static LogMessage SIDECAR_UNZIP_FAILED_LOG = new LogMessage( "SidecarUnzipAndMoveFailed", null );
    private final static LogMessage ODOT_MESSAGE_FAILED_LOG = new LogMessage( "OdotMessageFailed", new String[] { "acxName", "topic" } );
    private final static LogMessage CLOSE_STREAM_FAILED_LOG = new LogMessage( "CloseStreamFailed", null );
    private final static LogMessage DIR_CREATION_FAILED_LOG = new LogMessage( "DirCreationFailed", new String[] { "asin" } ); 
    private final static LogMessage NEW_PAYLOAD_LOG = new LogMessage( "NewPayload", new String[]{ "cdeKey", "cdeType", "url", "guid" } );
    
    protected final static String LEGACY_ASC_DOWNLOAD_TYPE = "legacy.DOWNLOAD.ASC";
    protected final static String LEGACY_ASCG_DOWNLOAD_TYPE = "legacy.DOWNLOAD.ASCG";
    protected final static String[] ENABLED_CDE_TYPES = new String[] { "EBSP", "EBOK", "NWPR", "MAGZ", "FEED", "PDOC" };
    protected final static String META_PREFIX = "x-amz-meta-asc-";
    protected final static String ASC_TOPIC_FORMAT = "ACX.{0}.ASC.{1}";
    protected final static String FILENAME_KEY = "filename";
    protected final static String URL_KEY = "url";
    protected final static String ASIN_KEY = "asin";
    protected final static String GUID_KEY = "guid";
    protected final static String TYPE_KEY = "type";
    protected final static String URL_FIELD = URL_KEY;
    protected final static String GUID_FIELD = GUID_KEY;
    protected final static String ACX_NAME_KEY = "acxName";
    protected final static String FILENAME_FIELD = FILENAME_KEY;
    protected final static String ASIN_FIELD = ASIN_KEY;
    protected final static boolean DELIVERY_FLAG_1 = true;
    protected final static boolean DELIVERY_FLAG_2 = true;
    protected final static boolean DELIVERY_FLAG_3 = false;
    protected final static boolean DELIVERY_FLAG_4 = false;
    protected final static boolean DELIVERY_FLAG_5 = false;
    protected final static boolean DELIVERY_FLAG_6 = false;
    private final static int BUFFER_SIZE = 512;

    private final ReaderSDK readerSdk;
    private final List internalListeners; 
    
    /**
     * Creates an ACXSidecarDownloadHandler.
     * 
     * @param readerSdk
     *            the reader SDK. Cannot be null.
     */
    public ACXSidecarDownloadHandler(final ReaderSDK readerSdk) {
        if (null == readerSdk) {
            throw new IllegalArgumentException("ReaderSDK must not be null");
        }
        this.readerSdk = readerSdk;
        this.internalListeners = new LinkedList();
    }
    
    /**
     * Registers this handler for the ASC and ASCG sidecar download types.
     */
    public void register() {
        final Registry reg = readerSdk.getRegistry();
        reg.a(LEGACY_ASC_DOWNLOAD_TYPE, 
        								DELIVERY_FLAG_1, 
        								DELIVERY_FLAG_2, 
        								ENABLED_CDE_TYPES, 
        								DELIVERY_FLAG_3, 
        								DELIVERY_FLAG_4, 
        								this);
        // The ASCG type is registered with no CDE type list, unlike ASC, which is limited to
        // ENABLED_CDE_TYPES.
        reg.a( LEGACY_ASCG_DOWNLOAD_TYPE, 
        								DELIVERY_FLAG_1, 
        								DELIVERY_FLAG_6, 
		        						null, 
		        						DELIVERY_FLAG_5, 
		        						DELIVERY_FLAG_5, 
		        						this);
    }
    
    /**
     * Unregisters both download types. Called when the plugin is unloaded.
     */
    public void unregister() 
    {
        final Registry reg = readerSdk.getRegistry();
        reg.removeSidecarTopic( LEGACY_ASC_DOWNLOAD_TYPE );
        reg.removeSidecarTopic( LEGACY_ASCG_DOWNLOAD_TYPE );
    }

    /**
     * Get the todo item payload for the given ACX download todo item value. An
     * ACX todo item value is a map with ASIN, type, url, and optional guid.
     * 
     * @param todoItemValue
     *            the todo item value.
     * @return the SidecarTodoItemPayload payload or null if there was an issue.
     */
    public SidecarTodoItemPayload b( final HashMap todoItemValue) {
        if ( null == todoItemValue) {
            return null;
        }

        final String asin = (String)todoItemValue.get( ASIN_KEY);
        // Type, URL and guid may all be null in the returned payload; only a missing ASIN rejects
        // the item.
        if (null == asin) {
            // only the ASIN is required
            return null;
        }

        final String type = (String)todoItemValue.get( TYPE_KEY);
        final String url = (String)todoItemValue.get( URL_KEY);
        final String guid = (String)todoItemValue.get( GUID_KEY);

        if( Log.baL()) {
            LOG.logInfo(NEW_PAYLOAD_LOG, new String[] { asin, type, url, guid }, "Creating ACX Download Item");
        }
        
        return new SidecarTodoItemPayload(asin, type, url, guid);
    }

    /**
     * Moves the downloaded sidecar file into the sidecar directory, enqueues its
     * metadata and notifies listeners that the download completed.
     * 
     * @param de
     *            a SidecarDownloadEvent.
     * @return true if the sidecar file was successfully downloaded, false
     *         otherwise.
     */
    public boolean a( final SidecarDownloadEvent de)
    {
        final ToDoItem item = (ToDoItem) de.awe();
        
        if (!new File(de.avZ()).exists() ||
                 item == null || item.aFB() == null) {
               return false;
        }

        final File uncompressedFile = new File(de.avZ());
        
        final JSONObject payload = (JSONObject) JSONValue.parse( item.aFB());
        if ( payload == null) {
            // payload is mandatory
            uncompressedFile.delete();
            return false;
        }

        final String asin = (String)payload.get( ASIN_FIELD);
        final String sidecarDirPath = resolveSidecarDirectory(asin, de);
        // No directory could be derived, so the event fails, but the downloaded file is left in
        // place, unlike on the other failure paths.
        if (sidecarDirPath == null) {
            LOG.a(DIR_CREATION_FAILED_LOG, new String[] { asin }, "Cannot determine sidecar directory");
            return false;
        } else {
            final File sidecarDir = new File(sidecarDirPath);
            //TODO : does not handle the case where the sidecar dir does not exist and cannot be created.
            if (!sidecarDir.exists() && !sidecarDir.mkdirs()) {
                LOG.a(DIR_CREATION_FAILED_LOG, new String[] { asin }, "Cannot create sidecar directory");
            }
        }
        
        final String acxName = (String)payload.get( ACX_NAME_KEY);
        final String originalFilename = (String)payload.get( FILENAME_FIELD);
        final String url = (String)payload.get( URL_FIELD);
        
        // ASIN may be null, meaning no associated book, but the ACX name and original filename are
        // needed to build the target name and topics.
        if( ( acxName == null) || ( originalFilename == null)) {
            // These fields are mandatory for the ACX sidecar
            if( Log.baL() ) LOG.debug( "payload was missing data: " + payload.toString());
            
            LOG.a( BAD_TODO_PAYLOAD_LOG, new String[] {
                de.getCdeKey(),
                de.getCdeType(),
                item.aAg()
            }, "Bad todo item value payload");
            
            uncompressedFile.delete();
            return false;
        }

        // sidecarDirPath already ends with File.separator (see toDirectoryPath), so plain
        // concatenation yields a path inside the directory unless the generated name climbs out.
        final String sidecarFilename = sidecarDirPath+AcxSidecarAccess.aN( asin, acxName, originalFilename);

        // The filename from the payload can contain separators or "..", so the joined path is
        // canonicalized and must start with the directory plus a separator. A file that would land
        // outside is rejected and the download is discarded.
        if( !isInsideDirectory( new File( sidecarDirPath), new File( sidecarFilename))) {
            LOG.a( BAD_TODO_PAYLOAD_LOG, new String[] {
                de.getCdeKey(),
                de.getCdeType(),
                item.aAg()
            }, "Sidecar file name leaves the sidecar directory");

            uncompressedFile.delete();
            return false;
        }

        // The event's file path is updated, metadata is published and listeners are notified only
        // after the file has reached its final place, so listeners never see a partial file.
        final boolean succeeded = unzipAndMove( uncompressedFile, new File(sidecarFilename));
        if( succeeded) {
            de.lV(sidecarFilename);
            
            // put the metadata of the event into ODOT
            enqueueMetadataEntries(de, acxName, originalFilename, asin, url);
            
            notifyListeners( acxName, originalFilename, asin, de);
        } else {    
            // unzip failed, delete file
            uncompressedFile.delete();
        }
        return succeeded;
    }

    /**
     * Notify any listener that the sidecar download has completed.
     * 
     * @param acxName
     *            the ACX name.
     * @param originalFilename
     *            the original name of the file download
     * @param asin
     *            the ASIN for the book.
     * @param se
     * 			the SidecarDownloadEvent.
     */
    protected void notifyListeners(final String acxName, final String originalFilename, final String asin, final SidecarDownloadEvent se) {

    	// notify internal listeners
        synchronized( internalListeners) {        	 
            for( final ListIterator iter = internalListeners.listIterator(); iter.hasNext();) {
                final AcxSidecarDownloadedListener listener = (AcxSidecarDownloadedListener)iter.next();
                try {
                    listener.onSidecarDownloaded( acxName, originalFilename, asin);
                } catch (final Exception e) {
                    LOG.error("Failed to notify internal listener", e);
                }
            }
        }
        
        // notify external listeners
        final List externalListeners = AcxSidecarDownloadedListenerExternalRegistry.bpW();
        if ( externalListeners != null && !externalListeners.isEmpty()) {
            for( final ListIterator iter = externalListeners.listIterator(); iter.hasNext();) {
                final Object externalListener = iter.next();
                try {
                    // V2 is tested before the base listener type, so a listener that implements
                    // both gets only the richer call with the event.
                    if ( externalListener instanceof AcxSidecarDownloadedListenerV2) {
                        ((AcxSidecarDownloadedListenerV2) externalListener).b( acxName, originalFilename, asin, se);
                    }
                    else if ( externalListener instanceof AcxSidecarDownloadedListener) {
                        ((AcxSidecarDownloadedListener) externalListener).onSidecarDownloaded( acxName, originalFilename, asin);
                    }
                } catch (final Exception e) {
                    LOG.error("Failed to notify external listener", e);
                }
            }
        }
    }

    /**
     * Add the listener only if it is non-null.
     */
    public void addListener( final AcxSidecarDownloadedListener listener) {
        if( listener == null) {
            return;
        }
        
        synchronized( internalListeners) {
            internalListeners.add( listener);
        }
    }
    
    /**
     * Remove the listener from the list if it is non-null.
     */
    public void removeListener( final AcxSidecarDownloadedListener listener) {
        if( listener == null) {
            return;
        }

        synchronized( internalListeners) {
            internalListeners.remove( listener);
        }
    }
    
    /**
     * Computes the path of the sidecar directory.
     * 
     * @param asin
     *            the ASIN of the book associated with this sidecar download.
     * @param de
     *            the event context
     * @return the sidecar directory's path; may be null.
     */
    private String resolveSidecarDirectory(final String asin, final SidecarDownloadEvent de) {
        // With no ASIN, the shared ACX sidecar location is used instead of a book-specific one.
        if( asin == null) {
            // handle case where there isn't an associated book
            return toDirectoryPath(AcxSidecarAccess.bpU());
        }
                
        String sidecarDir = de.Qy();
        
        // An empty or missing directory on the event falls back to one derived from the book file.
        // If that file is gone, null is returned and the caller fails the event.
        if( StringUtil.pp(sidecarDir)) {
            // no sidecar directory given; derive it from the book file
            final String bookPath = de.EI();
            
            File bookFile = new File(bookPath);
            if (!bookFile.exists()) {
                LOG.a(DIR_CREATION_FAILED_LOG, new String[] { asin }, "Cannot find sidecar directory from book title");
                sidecarDir = null;
            }
            else {
                sidecarDir = SidecarFileUtil.getSidecarDirectory(bookFile); 
            }
        }
        
        
        return toDirectoryPath(sidecarDir);
    }
    
    /**
     * Appends File.separator to a non-null path.
     */
    private String toDirectoryPath(String dirPath) {
        // Ensures callers can append a filename directly, e.g. "/a/b" becomes "/a/b/" plus the
        // name.
        return (dirPath == null) ? null : dirPath+File.separator;
    }

    /**
     * Checks that a file lies within the given directory.
     */
    private boolean isInsideDirectory(final File dir, final File file) {
        try {
            String base = dir.getCanonicalPath();
            // The trailing separator stops a sibling such as "/a/bc" from matching base "/a/b".
            // Canonicalization errors count as outside.
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (final IOException e) {
            return false;
        }
    }
    
    /**
     * Unzip and move a sidecar file. If the source cannot be opened as gzip,
     * it is renamed to the destination instead.
     * 
     * @param source
     *            the source file.
     * @param destination
     *            the destination file.
     * @return true if the unzip and move was successful, false otherwise.
     */
    private boolean unzipAndMove(final File source, final File destination) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        try
        {
            // Opening GZIPInputStream reads the gzip header, so a file that is not gzip fails here
            // rather than during the copy loop. Such files are taken to be already uncompressed.
            bis = new BufferedInputStream( new GZIPInputStream( new FileInputStream( source)));
            bos = new BufferedOutputStream( new FileOutputStream( destination));
        }
        catch ( final IOException e)
        {
            closeInputStream( bis);
            closeOutputStream( bos);
            
            // renameTo usually fails if the target exists, so an older copy is removed first. The
            // result of the rename is the method's result.
            if( destination.exists()) {
                destination.delete();
            }
            return source.renameTo( destination);
        }

        boolean sidecarUnzipAndMoveFailed = false;
        final byte[] data = new byte[BUFFER_SIZE];
        int count;
        try {
            // read returns -1 at end of stream; 0 cannot occur with a non-empty buffer, so > 0
            // ends only at EOF.
            while ((count = bis.read( data)) > 0)
            {
              bos.write(data, 0, count);
            }
            bos.flush();
        } catch ( final IOException e) {
            LOG.logWarning( SIDECAR_UNZIP_FAILED_LOG, null, "Unzip and move failed", e ); 
            sidecarUnzipAndMoveFailed = true;
        }

        // Both streams are closed before any file is deleted, because open handles can block
        // deletion on some platforms.
        closeInputStream( bis);
        closeOutputStream( bos);
        
        // On a copy failure the partial destination is removed and the source is kept; the caller
        // then deletes the source. On success the compressed source is no longer needed.
        if(sidecarUnzipAndMoveFailed) {
            destination.delete();
            return false;
        } 
        source.delete();
        return true;
    }

    /**
     * Put the metadata into ODOT for every sidecar metadata file downloaded.
     * <p>
     * Protected to allow testing.
     * 
     * @param de
     *            the sidecar download event context.
     * @param acxName
     *            the ACX name.
     * @param originalFilename
     *            the original sidecar filename.
     * @param asin
     *            the ASIN; may be null.
     * @param url
     *            the download URL.
     */
    protected void enqueueMetadataEntries( final SidecarDownloadEvent de, final String acxName, final String originalFilename, final String asin, final String url) {
        // MessageFormat is not thread-safe, so a fresh one is built per call instead of being
        // shared statically.
        final MessageFormat topicFormatter = new MessageFormat( ASC_TOPIC_FORMAT);

        // metadata entries of the download event
        final Map metadataMap = de.awb();

        for( final Iterator iter = metadataMap.entrySet().iterator(); iter.hasNext();) {
            final Map.Entry entry = (Map.Entry)iter.next();
            final String key = (String)entry.getKey();
            // Only keys with this prefix are published, with the prefix stripped. For example,
            // with acxName "X", key "x-amz-meta-asc-size" is published to topic "ACX.X.ASC.size"
            // as {"size": value, ...}.
            if ( key.startsWith( META_PREFIX) ) {
                final String name = key.substring( META_PREFIX.length());
                final String itemTopic = topicFormatter.format( new Object[] { acxName, name});
                final JSONObject item = new JSONObject();
                item.put( name, entry.getValue());
                item.put( FILENAME_KEY, originalFilename);
                item.put( URL_KEY, url);
                
                if ( asin != null){
                    item.put (ASIN_KEY , asin);
                }
                
                // add guid key/value pair, if available
                if( de.awa() != null) {
                    item.put(GUID_KEY, de.awa());
                    
                }
                
                // If the first enqueue fails, it is retried once with the URL removed, since the
                // URL may make the message unacceptable. A second failure is only logged.
                if( !enqueueOdot( itemTopic, item, acxName)) {
                    // try again without the URL field
                    item.remove( URL_KEY);
                    enqueueOdot( itemTopic, item, acxName);
                }
            }
        }
    }
    
    /**
     * @param topic
     *            the topic to publish to
     * @param item
     *            the data to publish
     * @param acxName
     *            the name of the acx plugin
     * @return true if the publish succeeded; false otherwise
     */
    boolean enqueueOdot( final String topic, final JSONObject item, final String acxName) {
        byte[] message = null;
        try {
            // UTF-8 is always supported by the JVM, so this branch is not expected to run; it
            // still reports failure so the caller retries.
            message = item.toJSONString().getBytes( "UTF-8");
        } catch ( final UnsupportedEncodingException e) {
            LOG.logWarning( ODOT_MESSAGE_FAILED_LOG, new String[] { acxName, topic }, "String encoding failed", e ); 
            return false;
        }

        final OdotService odotService = (OdotService) readerSdk.getService( OdotService.class);
        try {
            // A fresh DeliveryOptions is passed with its defaults for each message.
            odotService.a( topic, message, new DeliveryOptions());
            return true;
        } catch ( final InvalidOdotMessageException e ) {
            LOG.logWarning( ODOT_MESSAGE_FAILED_LOG, new String[] { acxName, topic }, "ODOT enqueue failed", e ); 
            return false;
        }
    }

    /**
     * Close the buffered input stream.
     * 
     * @param bis
     *            the input stream.
     */
    private void closeInputStream( final BufferedInputStream bis) {
        try {
            if ( bis != null) {
                bis.close();
            }
        } catch ( IOException e) {
            LOG.logWarning( CLOSE_STREAM_FAILED_LOG, null, "Close input stream failed", e ); 
        }
    }

    /**
     * Close the buffered output stream.
     * 
     * @param bos
     *            the output stream.
     */
    private void closeOutputStream( final BufferedOutputStream bos) {
        try {
            if ( bos != null) {
                bos.close();
            }
        } catch ( IOException e) {
            LOG.logWarning( CLOSE_STREAM_FAILED_LOG, null, "Close output stream failed", e ); 
        }
    }
    
}
