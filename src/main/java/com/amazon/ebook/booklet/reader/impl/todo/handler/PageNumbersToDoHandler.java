package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.impl.todo.ItemPayloadAttributes;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.sdk.todo.StateObject;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.URLBuilder;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.net.URIUtility;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferDownloadRequestDesc;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.restricted.webservices.todo.ToDoHandler;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class PageNumbersToDoHandler implements ToDoHandler
{
    /**
     * The item being handled; handleItem replaces it on each call, and every reportStatus call in
     * the helper methods reports against it, so calls for different items must not overlap.
     */
    private ToDoItem currentItem = null;
    private ToDo toDo;
    /**
     * The most recent transfer returned by startDownload; it is only assigned and checked for a
     * null result or an error code.
     */
    private Transfer transfer;
    /**
     * Parsed payload of currentItem; the helpers read the key, cdetype, title, guid, url, type and
     * headers entries from it.
     */
    private org.json.simple.JSONObject payload = null;
    private TransferService transferService;
    
    private static final String SIDECAR_EXTENSION = ".apnx";
    /**
     * Passed as the timeout argument of every transfer request built in startDownload.
     */
    private static final int TRANSFER_TIMEOUT_MS = 1100;
    private static final int TRANSFER_PRIORITY = 5;
    private static final String DOWNLOAD_ACTION = "DOWNLOAD";
    private static final String APNX_FORMAT = "APNX";
    private static final String[] CDE_TYPES = { "EBOK", "EBSP" };
    private static final String APP_ID = "KINDLEAPP:com.torvolor.apnx";
    private static final String PAYLOAD_KEY = "key";
    private static final String PAYLOAD_TYPE = "type";
    private static final String KEY_URL = "url";
    private static final String PAYLOAD_GUID = "guid";
    private static final String PAYLOAD_CDE_TYPE = "cdetype";
    private static final String PAYLOAD_TITLE = "title";
    private static final String UNKNOWN_TITLE = "Unknown_Title";
    /**
     * reportStatus makes at most this many setStatus attempts and pauses RETRY_PAUSE_MS after each
     * failed one, so a status that is never accepted costs about 10 × 500 = 5000 ms.
     */
    private static final int MAX_RETRIES = 10;
    private static final long RETRY_PAUSE_MS = 500L;
    /**
     * With LOOKUP_STEP_MS these bound the catalog polling loop in resolveContentLocation: i takes
     * the values 1000, 2000, 3000 and 4000, giving four lookups.
     */
    private static final int LOOKUP_TIMEOUT_MS = 5000;
    private static final int LOOKUP_STEP_MS = 1000;
    /**
     * Pause taken by legacyDownload before it starts the request when no GUID could be found.
     */
    private static final int SIDECAR_WAIT_MS = 4200;
    
    /**
     * Static, so each constructor call replaces the topic list and catalog service for every
     * instance of this handler.
     */
    private static List supportedTopics;
    private static CatalogService catalogService;
    private ServiceAccessor serviceAccessor;
    /**
     * Key of the download state for the current item's key and cdetype; downloadFromState reads
     * it, while the legacy path passes null to startDownload instead.
     */
    private String stateKey;
    private ReaderSDK readerSDK;
    
    private final StateManager stateManager = StateManagerImpl.getInstance();
    
    private static final Log LOG = Log.getLogger("PageNumbersToDoHandler");
    private static final LogMessage INIT_FAILED_MESSAGE = new LogMessage( "HandlePageNumbersToDoInitFailed",
                                                                          new String[] { "reason" } );
    private static final LogMessage STATUS_MESSAGE = new LogMessage( "HandlePageNumbersToDo",
                                                                     new String[] { "status", "id", "topic" } );
    private static final LogMessage FAILED_MESSAGE = new LogMessage( "HandlePageNumbersToDoFailed",
                                                                     new String[] { "reason", "id", "topic" } );
    private static final LogMessage NULL_ITEM_MESSAGE = new LogMessage( "NullItem", null );
    private static final LogMessage UNHANDLED_TOPIC_MESSAGE = new LogMessage( "UnhandledTopic",
                                                                              new String[] { "id", "topic" } );
    private static final LogMessage GUID_MISMATCH_MESSAGE = new LogMessage( "GuidMismatch",
                                                                            new String[] { "metadataGUID", "itemGUID" } );
    private static final LogMessage CC_LOOKUP_FALLBACK_MESSAGE = new LogMessage( "CCLookupFallback",
                                                                                 new String[] { "cdeKey" } );
    private static final LogMessage URL_MESSAGE = new LogMessage("urlString",
            new String[] { "url" });
    private static final String DOT = ".";

    /**
     * Receives status changes for one started transfer and completes or fails it in the transfer
     * service before reporting the result for its own item.
     */
    private class PageNumbersTransferListener implements TransferListener
    {
        private TransferService transferService;
        /**
         * This initializer runs when startDownload constructs the listener, so it copies the outer
         * currentItem at that moment instead of reading the field later.
         */
        private final ToDoItem item = currentItem;
        
        private PageNumbersTransferListener( TransferService transferService )
        {
            this.transferService = transferService;
        }
        
        public void onStatusChanged( TransferStatus transferStatus )
        {
            // Status 0x8 completes the transfer and 0x9 fails it; any other status is ignored.
            // Both branches report against the item that was current when the transfer started.
            if (transferStatus.getStatus() == 0x8)
            {
                transferService.completeTransfer( transferService.getTransfer( transferStatus.getId() ) );
                // Only a successful transfer records the item with ContentToDoHandler; a failed
                // one is reported but not recorded.
                ContentToDoHandler.rememberItem( item );
                reportStatus( item, 1, "pageNumbersUpdated" );
            }
            else
            {
                if (transferStatus.getStatus() == 0x9)
                {
                    transferService.failTransfer( transferService.getTransfer( transferStatus.getId() ) );
                    reportStatus( item, 201,
                            "pageNumbersTransferFailed" );
                }
            }
        }
        
    }
    
    public PageNumbersToDoHandler( ServiceAccessor serviceAccessor )
    {
        this.serviceAccessor = serviceAccessor;
        toDo = (ToDo) this.serviceAccessor.getService( ToDo.class );
        if (toDo == null)
        {
            LOG.logError( INIT_FAILED_MESSAGE, new String[] { "toDoNotLoaded" },
                             "ToDo not loaded" );
            throw new RuntimeException( "ToDo not loaded" );
        }
        transferService = (TransferService) this.serviceAccessor
                .getService( TransferService.class );
        if (transferService == null)
        {
            LOG.logError( INIT_FAILED_MESSAGE, new String[] { "transferServiceNotLoaded" },
                             "TransferService not loaded" );
            throw new RuntimeException( "TransferService not loaded" );
        }
        readerSDK = (ReaderSDK) this.serviceAccessor.getService( ReaderSDK.class );
        if (readerSDK == null)
        {
            LOG.logError( INIT_FAILED_MESSAGE, new String[] { "readerSDKNotLoaded" },
                             "ReaderSDK not loaded" );
        }
        catalogService = (CatalogService) this.serviceAccessor.getService( CatalogService.class );
        if (catalogService == null)
        {
            LOG.logError( INIT_FAILED_MESSAGE, new String[] { "catalogServiceNotLoaded" },
                             "CatalogService not loaded" );
            throw new RuntimeException( "CatalogService not loaded" );
        }
        // The topic is assembled as legacy.DOWNLOAD.APNX and lowercased with Locale.US to
        // legacy.download.apnx, which matches handleItem's lowercased comparison.
        supportedTopics = new LinkedList();
        
        StringBuffer buffer = new StringBuffer();
        buffer.append( "legacy." ).append( DOWNLOAD_ACTION ).append( '.' ).append( APNX_FORMAT );
        supportedTopics.add(buffer.toString().toLowerCase(Locale.US));
    }
    
    /**
     * Returns true when the item is acknowledged, including duplicates, removed books, final
     * states and in-progress downloads, and false on a null item, an unknown topic, a bad payload,
     * an unknown content path or a failed download start.
     */
    @Override
    public boolean handleItem( ToDoItem item ) 
    {
        if (item == null)
        {
            LOG.logError( NULL_ITEM_MESSAGE, null, "Null ToDo item" );
            return false;
        }
        
        // Stored before the duplicate and topic checks, so even a rejected item becomes the one
        // reportStatus reports against.
        currentItem = item;
        
        // If this is a duplicate request, ack it without processing.
        if ( ContentToDoHandler.isRecentDuplicate( item ) )
        {
            LOG.logWarning( STATUS_MESSAGE, new String[] { "duplicateRequest", 
                    item.getId(), item.getTopic() }, "Item currently downloading" );
            return true;
        }
        
        // Topics are compared after lowercasing with Locale.US, so any letter case of the
        // supported topic is accepted.
        if (!supportedTopics.contains( item.getTopic().toLowerCase( Locale.US ) ))
        {
            if (Log.isInfoEnabled())
            {
                LOG.logInfo( UNHANDLED_TOPIC_MESSAGE, new String[] { item.getId(),
                        item.getTopic() }, null );
            }
            LOG.error("UNHANDLED_TOPIC");
            reportStatus( currentItem, 103,
                    "unknownTopic" );
            return false;
        }
        
        if (Log.isInfoEnabled())
        {
            LOG.logInfo( STATUS_MESSAGE,
                             new String[] { "starting", currentItem.getId(), currentItem.getTopic() },
                             null );
        }
        
        // Do not reuse the payload of a previously handled item.
        payload = null;
        String payloadString = currentItem.getPayload();
        if (payloadString != null)
        {
            // JSONValue.parse returns null for text it cannot parse, which then takes the
            // null-payload branch below.
            payload = (JSONObject) JSONValue.parse( payloadString );
        }
        if (payload == null)
        {
            String reason = "NullPayload";
            if (Log.isInfoEnabled())
            {
                LOG.logInfo( FAILED_MESSAGE, new String[] { reason,
                        currentItem.getId(), currentItem.getTopic() }, "Null playload" );
            }
            LOG.error("Null playload");
            reportStatus( currentItem, 101, reason );
            return false;
        }
        
        String key = ((String) payload.get( PAYLOAD_KEY ));
        String cdeType = ((String) payload.get( PAYLOAD_CDE_TYPE ));
        
        // Both the content key and the cdetype are required because together they form the state
        // key and the catalog query.
        if ( StringUtil.isEmpty( key ) || StringUtil.isEmpty(cdeType) )
        {
            if (Log.isInfoEnabled())
            {
                LOG.logInfo( FAILED_MESSAGE, new String[] { "nullCDEInfo",
                        currentItem.getId(), currentItem.getTopic() }, "nullCDEInfo" );
            }
            LOG.error("nullCDEInfo");
            reportStatus( currentItem, 101, "missingCdeInfo" );
            return false;
        }
        
        stateKey = ToDoHandlerHelper.getStateKey( key, cdeType );
        
        // A missing state object selects the legacy download; an existing one selects a branch by
        // its download state: COMPLETED, another final state, or still in progress.
        StateObject state = stateManager.getStateObject( stateKey );
        if ( state == null )
        {
            if (Log.isInfoEnabled())
            {
                LOG.logInfo( STATUS_MESSAGE, new String[] {
                        "Handle legacy PageNumber download", item.getId(),
                        item.getTopic() }, null );
            }
            // The legacy path is used when no download state was recorded for this key and cdetype
            // pair.
            return legacyDownload( key );

        }
        else
        {
            if ( state.getDownloadState().equals( DownloadStateEnum.COMPLETED ) )
            {
                // The book download has already completed
                
                if (Log.isInfoEnabled())
                {
                    LOG.logInfo( STATUS_MESSAGE, new String[] {
                            "Handle TOAD PageNumber download since state is COMPLETED",
                            item.getId(), item.getTopic() }, null );
                }
                // The same state object is fetched again and cast to DownloadStateObject to reach
                // its content path.
                DownloadStateObject downloadStateObject = (DownloadStateObject)stateManager.getStateObject( stateKey );
                
                if ( downloadStateObject != null )
                {
                    final String contentFile = downloadStateObject.getContentPath();
                    
                    // The content path may not be known yet; wait for the next call.
                    if ( StringUtil.isEmpty(contentFile) )
                    {
                        if (Log.isInfoEnabled())
                        {
                            LOG.logInfo(STATUS_MESSAGE,
                                    new String[]{"Content path is empty. stop and wait for next call", item.getId(),
                                            item.getTopic()}, null);
                        }

                        // Returns false without reporting a status, so the item is left
                        // unacknowledged until a later call finds a content path.
                        return false;
                    }
                    // A completed state whose content file no longer exists means the book was
                    // removed, so the item is acknowledged with status 2 and no sidecar is
                    // downloaded.
                    final boolean fileAvailable = new File(contentFile).exists();

                    if( !fileAvailable )
                    {
                    	if (Log.isInfoEnabled())
                        {
                            LOG.logInfo(STATUS_MESSAGE,
                                    new String[]{"The book has been removed from device. Stop downloading PageNumbers.", item.getId(),
                                            item.getTopic()}, null);
                        }
                        reportStatus(currentItem, 2, "bookRemoved");

                        return true;
                    }
                }
                
                // The book exists (or no DownloadStateObject was found), so the sidecar is
                // requested from the stored state; its result becomes handleItem's result.
                return downloadFromState();
            }
            else if ( DownloadStateMachine.FINAL_STATES.contains( state.getDownloadState() ) )
            {
                // means state is final so do nothing
                if (Log.isInfoEnabled())
                {
                    LOG.logInfo( STATUS_MESSAGE, new String[] {
                            "State is FINAL, so do nothing", item.getId(),
                            item.getTopic() }, null );
                }
                // Any final state other than COMPLETED gets status 2 without starting a download.
                reportStatus( item, 2, "pageNumbersProcessed" );
                return true;
            }
            else
            {
                if (Log.isInfoEnabled())
                {
                    LOG.logInfo( STATUS_MESSAGE, new String[] {
                            "Book download is in progress. enqueue sidecar download request as well...",
                            item.getId(), item.getTopic() }, null );
                }
                // The item is acknowledged whatever the outcome of the request.
                downloadFromState();
                return true;
            }

        }

    }
    
    /**
     * Builds the sidecar path from the title, key and cdetype in the current payload, returning
     * null if any is empty.
     */
    private String sidecarPathFromPayload()
    {
        return sidecarPath( (String) payload.get( PAYLOAD_TITLE ), (String) payload
                .get( PAYLOAD_KEY ), (String) payload.get( PAYLOAD_CDE_TYPE ) );
    }

    /**
     * Returns null when any input is empty; startDownload then takes the branch that derives the
     * sidecar path from the opened book.
     */
    private String sidecarPath( final String title, final String key,
            final String cdeType )
    {
        if ( StringUtil.isEmpty( title ) || StringUtil.isEmpty( key )  || StringUtil.isEmpty( cdeType ) )
        {
            return null;
        }

        // The dot is stripped before generatePath is called: indexOf gives 0 for ".sdr", i becomes
        // 1, and substring(1) passes "sdr".
        String extension = ".sdr";
        int i = extension.indexOf( DOT );
        i = (i < 0) ? 0 : (i + 1);
        StringBuffer sdrPath = new StringBuffer();
        sdrPath.append( FileNameGenerator.generatePath( title, key, cdeType, extension
                .substring( i ) ) );

        // The directory is created if missing, but a failed mkdirs only logs a warning and the
        // path is still returned.
        File sdrDir = new File( sdrPath.toString() );
        if ( !sdrDir.exists() )
        {
            if ( !sdrDir.mkdirs() )
            {
                LOG.warn( "Unable to create sidecar directory, sidecars will fail to be written." );
            }
        }
        
        // The file name is the directory's basename plus .apnx, placed inside the .sdr directory.
        final String basename = SidecarFileUtil.getBasename( sdrDir );
        sdrPath.append( File.separatorChar );
        sdrPath.append( basename ).append( SIDECAR_EXTENSION );
        return sdrPath.toString();
    }
    
    /**
     * Uses the state's stored payload attributes for the sidecar path and its content path for the
     * book, while the URL and GUID come from the current payload.
     */
    private boolean downloadFromState()
    {
        String url = (String) payload.get( KEY_URL );
        String guid = (String) payload.get( PAYLOAD_GUID );
       
        DownloadStateObject downloadState = (DownloadStateObject)stateManager.getStateObject( stateKey );
        // The payload URL is added to the state's URL list only if that list does not hold it
        // already, so repeated items do not duplicate it.
        if( url != null && !downloadState.getUrls().contains( url ) )
        {
            downloadState.addUrl( url );
        }

        guid = resolveGuid( guid, url );
        // The state object is fetched again after resolveGuid, and the sidecar path and content
        // path are read from this fresh copy.
        downloadState = (DownloadStateObject) stateManager.getStateObject( stateKey );
        final ItemPayloadAttributes payloadAttrs = downloadState.getPayloadAttributes();
        
        String contentFile = downloadState.getContentPath();
        String sidecarPath = sidecarPath( payloadAttrs.getTitle(), payloadAttrs.getKey(), payloadAttrs.getType());

        return startDownload( url, guid, contentFile, sidecarPath, stateKey );
    }
    
    /**
     * Used when no download state exists; the content path starts as null and the sidecar path
     * comes only from the payload.
     */
    private boolean legacyDownload( String key )
    {
        String guid = (String) payload.get( PAYLOAD_GUID );
        String url = (String) payload.get( KEY_URL );
        String contentFile = null;
        guid = resolveGuid( guid, url );

        // A null GUID here means neither the payload nor the URL supplied one, so startDownload
        // may need to open the book to obtain it.
        if ( guid == null )
        {
            // Wait a while before the request when no GUID is known.
            try
            {
                Thread.sleep( SIDECAR_WAIT_MS );
            }
            catch ( InterruptedException e )
            {
            }
        }

        String sidecarPath = sidecarPathFromPayload();
        // A null state key is passed, so this transfer is not tied to any stored download state.
        return startDownload( url, guid, contentFile, sidecarPath, null );
    }

    /**
     * Polls the catalog for the book's location, then retries once without a GUID, and reports
     * status 201 contentNotOnDevice when still nothing is found.
     */
    private synchronized String resolveContentLocation( String key, String guid )
    {
        CatalogEntry entry = null;
        String contentFile = null;
        // Narrows the lookup to the payload's cdetype when it is one of CDE_TYPES; any other or
        // missing cdetype searches both types.
        String[] targetCde = CDE_TYPES;
        String cdeType = (String) payload.get( PAYLOAD_CDE_TYPE );
        if ( cdeType != null )
        {
            for ( int i = 0; i < CDE_TYPES.length; i++ )
            {
                if ( cdeType.equals( CDE_TYPES[i] ) )
                {
                    targetCde = new String[] { cdeType };
                    break;
                }
            }
        }
        
        // Each pass returns at once when the entry has a location that does not contain
        // Unknown_Title; otherwise it sleeps i ms, so four failed passes sleep 1000 + 2000 + 3000
        // + 4000 = 10000 ms in total.
        for ( int i = LOOKUP_STEP_MS; i < LOOKUP_TIMEOUT_MS; i += LOOKUP_STEP_MS )
        {
            entry = ContentToDoHandler.findCatalogEntry( key, targetCde, guid,
                    false, false, catalogService );
            if ( entry != null )
            {
                String location = entry.getLocation();
                if ( location != null )
                {
                    if ( location.lastIndexOf( UNKNOWN_TITLE ) == -1 )
                    {
                        return location;
                    }
                }
            }
            try
            {
                Thread.sleep( i );
            }
            catch ( InterruptedException e )
            {
            }
        }
        
        // The GUID-less fallback runs only when the last lookup returned no entry; an entry whose
        // location was null or held Unknown_Title leaves contentFile null without a report here.
        if ( entry == null )
        {
            if (Log.isInfoEnabled())
            {
                LOG.logInfo( CC_LOOKUP_FALLBACK_MESSAGE, new String[] { key },
                                "Attempting CC query with no guid after previous attempts failed" );
            }
            LOG.info( "Attempting CC query with no guid after previous attempts failed" );
            entry = ContentToDoHandler.findCatalogEntry( key, targetCde, null,
                    false, false, catalogService );
            if ( entry == null )
            {
                contentFile = null;
            }
            else
            {
                // The location from the fallback is returned without the Unknown_Title check;
                // startDownload applies that check to the result.
                contentFile = entry.getLocation();
            }
        }

        if ( entry == null )
        {
            if (Log.isInfoEnabled())
            {
                LOG.logInfo( FAILED_MESSAGE, new String[] { "noEntriesInCCAT",
                        currentItem.getId(), currentItem.getTopic() }, "noEntriesInCCAT" );
            }
            LOG.error("noEntriesInCCAT");
            reportStatus( currentItem, 201,
                    "contentNotOnDevice" );
        }
        
        return contentFile;
    }

    /**
     * Used only when the payload lacks a guid and has a url; URI.create throws on malformed
     * input.
     */
    private String resolveGuid( String guid, String url )
    {
        // If GUID isn't in the payload, try to find it elsewhere
        if ( StringUtil.isEmpty( guid ) && StringUtil.isNotEmpty( url ) )
        {
            // Derive GUID from page numbers URL if it's possible
            URI urlAsUri = URI.create( url );
            // The guid query parameter is URL-decoded and uppercased with Locale.US, so a value
            // such as ab%2Dcd becomes AB-CD.
            final Map queryParameters = URIUtility.getQueryParameters( urlAsUri );
            guid = (String) queryParameters.get( PAYLOAD_GUID );
            if ( guid != null )
            {
                guid = URIUtility.decode( guid ).toUpperCase( Locale.US );
                LOG
                        .info( "guid was not present in payload, using one found in URL instead: " +
                               guid );
            }
        }
        return guid;
    }
    
    /**
     * When url and sidecarPath are both present they are used as given; otherwise the missing
     * values are built, either from the GUID alone or by opening the book for its version and
     * GUID.
     */
    private synchronized boolean startDownload( String url, String guid,
            String contentPath, String sidecarPath, String stateKey )
    {
        final SystemServices systemServices = ((SystemServices) serviceAccessor
                .getService( SystemServices.class ));
        final URLBuilder urlBuilder = systemServices.getURLBuilder();
        // Without a URL builder no URL can be built or given global parameters, so the item is
        // reported with status 201 before any other work.
        if ( urlBuilder == null )
        {
            if (Log.isInfoEnabled())
            {
                LOG.logInfo( FAILED_MESSAGE, new String[] { "urlBuilderNotLoaded",
                        currentItem.getId(), currentItem.getTopic() }, "URLBuilder not loaded" );
            }
            LOG.error("URLBuilder not loaded");
            reportStatus( currentItem, 201,
                    "urlBuilderNotLoaded" );
            return false;
        }
        
        if ( StringUtil.isEmpty( url ) || StringUtil.isEmpty( sidecarPath) )
        {
            // This branch is reached only when url is empty (sidecarPath is non-empty), and a
            // known GUID is enough to build the URL with a null version.
            if ( StringUtil.isNotEmpty( guid )  && StringUtil.isNotEmpty( sidecarPath ) )
            {
                url = buildPageNumbersUrl(null, guid, urlBuilder);
            }
            else
            {
                String version = null;
                Book book = null;
                
                try
                {
                    // If we don't have the content location yet, try looking it
                    // up in the CC AT
                    if ( StringUtil.isEmpty( contentPath )  )
                    {
                        // The catalog is consulted only when the caller had no content path; the
                        // legacy path always passes null here.
                        contentPath = resolveContentLocation( (String) payload
                                .get( PAYLOAD_KEY ), guid );
                    }
                    // Unknown_Title is checked again because the catalog fallback can return such
                    // a location.
                    if ( contentPath == null || contentPath.lastIndexOf( UNKNOWN_TITLE ) != -1 )
                    {
                        String reason = "UnableToIdentifyParentContent";
                        if (Log.isInfoEnabled())
                        {
                            LOG.logInfo( FAILED_MESSAGE, new String[] { reason,
                                    currentItem.getId(), currentItem.getTopic() }, "Null path" );
                        }
                        LOG.error("Null path");
                        reportStatus( currentItem, 201, reason );
                        return false;
                    }

                    book = readerSDK.getBookFactory().openBook( contentPath, (String) null );
                    BookMetadata metadata = book.getMetadata();
                    // The book's metadata supplies the version used in the built URL and the GUID
                    // that replaces any GUID from the payload.
                    version = String.valueOf( metadata.getVersion() );
                    String newGuid = metadata.getGUID();
                    // A mismatch is logged only when a GUID was already known and differs ignoring
                    // case; the metadata GUID is used either way.
                    if ( !( guid == null || guid.toUpperCase( Locale.US ).equals(
                            newGuid.toUpperCase( Locale.US ) ) ) )
                    {
                        LOG.logError( GUID_MISMATCH_MESSAGE, new String[] { newGuid,
                                guid }, "GUID from metadata does not match payload, using metadata" );
                    }
                    guid = newGuid;
                }
                catch ( BookException e )
                {
                	// A BookException returns false without reporting a status; the finally block
                	// still closes the book if it was opened.
                	LOG.error( "Failed to open book because " + e );
                    return false;
                }
                finally
                {
                    try
                    {
                        if ( book != null )
                        {
                            book.close();
                        }
                    }
                    catch ( IOException e )
                    {
                        LOG.warning( "Failed to close book", e );
                    }
                }

                if ( StringUtil.isEmpty( url ))
                {
                    // Only an empty URL is rebuilt here, so a payload URL is kept even when this
                    // branch ran because the sidecar path was missing.
                    url = buildPageNumbersUrl( version, guid, urlBuilder );
                }
                try
                {
                    if ( StringUtil.isEmpty( sidecarPath ) )
                    {
                        sidecarPath = book.getSidecarPath( SIDECAR_EXTENSION );
                    }
                }
                catch ( IOException e ) 
                {
                    LOG.error( "Failed to create sideCar path" + e );
                    reportStatus( currentItem, 201, "SidecarDirPathEmpty" );
                    return false;
                }
            }
        }
        
        // Global parameters are appended to a copy used as the request URL; the plain url is
        // passed separately in the request description.
        final String full_url = urlBuilder.appendGlobalParamsToUrl( url );
        
        if (Log.isInfoEnabled())
        {
            LOG.logInfo( URL_MESSAGE, new String[] { full_url }, "URL after appending GlobalParameters" );
        }

        // The sidecar path is checked again because the URL-building branches above can leave it
        // empty.
        if ( StringUtil.isEmpty( sidecarPath) )
        {
            LOG.error("Sidecar path is empty");
            reportStatus( currentItem, 201, "SidecarDirPathEmpty" );
            return false;
        }
        Map headerMap = urlBuilder.getAllAmazonHeaders();

        // A null header map is replaced with an empty one so the payload headers and app ID can
        // still be added.
        if ( headerMap == null )
        {
            LOG.warning("Expected non-null Amazon headers");
            headerMap = new HashMap();
        }

        // Merge headers from the payload
        final Map payloadHeaders = ContentToDoHandler
                .parseHeaders( (String) payload.get( "headers" ) );
        if ( payloadHeaders != null )
        {
            // Payload headers are merged after the URL builder's headers, so a payload header with
            // the same name replaces the builder's value.
            headerMap.putAll( payloadHeaders );
        }
        
        // Set after the merge, so this header always carries APP_ID even if the payload supplied
        // one with that name.
        headerMap.put( "x-kn-appID", APP_ID );
        
        // The listener is created here, so it captures currentItem as it is at this call.
        TransferDownloadRequestDesc transferDesc = new TransferDownloadRequestDesc(
                full_url, "tokenAuth",
                sidecarPath, TRANSFER_TIMEOUT_MS, stateKey, headerMap, null,
                url, null, TRANSFER_PRIORITY, new PageNumbersTransferListener(
                        transferService ));
        
        // The request runs under the profile that is active when it is started.
        transferDesc.setProfileId( ProfileManager.getInstance().getActiveProfileId() );
        
        transfer = transferService.startTransfer( transferDesc );
        
        // A null transfer and a non-zero error code are both treated as a failed start and
        // reported with status 200.
        if (transfer == null || transfer.getErrorCode() != 0)
        {
            if (Log.isInfoEnabled())
            {
                LOG.logInfo( FAILED_MESSAGE, new String[] {
                        "unableToCreateTransfer", currentItem.getId(),
                        currentItem.getTopic() }, "Download transfer request failed" );
            }
            LOG.error("Download transfer request failed");
            reportStatus( currentItem, 200, "unableToCreateTransfer" );
            return false;
        }
        
        if (Log.isInfoEnabled())
        {
            LOG.logInfo( STATUS_MESSAGE, new String[] { "downloading",
                    currentItem.getId(), currentItem.getTopic() }, null );
        }
        
        LOG.info("downloading");
        
        // True means only that the transfer started; its completion or failure is reported later
        // by the listener.
        return true;
    }
    
    /**
     * Builds the URL for the cmd.page_numbers key from the payload's key, type and cdetype plus
     * the given version and GUID; version is null when only a GUID was known, and update_id is
     * always null.
     */
    private String buildPageNumbersUrl( final String version, final String guid,
            URLBuilder urlBuilder )
    {
        final String key = (String) payload.get( PAYLOAD_KEY );
        final String cdetype = (String) payload.get( PAYLOAD_CDE_TYPE );
        final String type = (String) payload.get( PAYLOAD_TYPE );
        
        final Map params = new HashMap();
        params.put( PAYLOAD_KEY, key );
        params.put( PAYLOAD_TYPE, type );
        params.put( PAYLOAD_CDE_TYPE, cdetype );
        params.put( "version", version );
        params.put( "guid", guid );
        params.put( "update_id", null );
        
        final String pageNumbersUrl = urlBuilder.getUrl(
                "cmd.page_numbers", params ).toString();
        return pageNumbersUrl;
    }

    /**
     * Retries setStatus until it succeeds or MAX_RETRIES attempts are used, pausing after each
     * failure, and returns whether any attempt succeeded.
     */
    private boolean reportStatus( ToDoItem item, int status, String reason )
    {
        boolean result = false;
        int retriesRemaining = MAX_RETRIES;
        while ( !result && retriesRemaining > 0 )
        {
            result = toDo.setStatus( item, status, reason );
            if ( result )
            {
                break;
            }
            retriesRemaining--;

            // Pause before retrying
            try
            {
                // The pause also follows the last failed attempt, so a status that is never
                // accepted adds the full 500 ms before returning false.
                Thread.sleep( RETRY_PAUSE_MS );
            }
            catch ( InterruptedException e )
            {
                // An interrupted pause is only logged and the loop goes on with the next attempt.
                if (Log.isInfoEnabled())
                {
                    LOG.logInfo( STATUS_MESSAGE, new String[] {
                            "reportStatusPauseInterrupted", item.getId(),
                            item.getTopic() }, "reportStatusPauseInterrupted" );
                }
            }
        }
        return result;
    }
}
