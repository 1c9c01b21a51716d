/*
 * Turns device events into content preload actions: LIPC events from the archive, download
 * manager, locale, KAF and app manager targets, plus registration, sharing, battery and weblab
 * treatment changes. The constructor subscribes to every source and reads the weblab treatment
 * into the static preloaderEnabled flag, which onLipcEvent checks before it acts. Each handler
 * maps its event onto ContentPreLoadManager calls (start, clear, cancel, record). It keeps
 * ContentPreLoaderPreference, StateManagerImpl and ContentTransferStatus in step with those calls.
 * rebootPreloadFlag lets only the first home-app "go" transition after construction start a
 * preload, unless a registration change clears it first.
 */
package com.amazon.ebook.booklet.reader.impl.contentdownloadmanager;

import com.amazon.ebook.booklet.reader.impl.todo.ContentTransferStatus;
import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.impl.todo.DownloadTracker;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.utils.MobileWeblabClientUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.BatteryService;
import com.amazon.kindle.device.BatteryStateEvent;
import com.amazon.kindle.device.BatteryStateListener;
import com.amazon.kindle.mobileWeblab.constants.MobileWeblabEventTypeEnum;
import com.amazon.kindle.mobileWeblab.listeners.MobileWeblabBroadcastListener;
import com.amazon.kindle.mobileWeblab.service.MobileWeblabManagerService;
import com.amazon.kindle.profile.sharing.SharingEvent;
import com.amazon.kindle.profile.sharing.SharingListener;
import com.amazon.kindle.profile.sharing.SharingService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcTarget;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.util.Locale;
import java.util.Map;

/**
 * 
 * Listeners for the LIPC events and registration changes
 *
 */
public class ContentPreLoadListener implements BatteryStateListener, SharingListener, LipcEventListener, RegistrationListener {

	private static final Log LOG = Log.getLogger(ContentPreLoadListener.class.getSimpleName());
    private static final String ARCHIVE_TARGET = "com.torvolor.archive";
    private static final String ARCHIVE_SYNC_COMPLETE_EVENT = "fullArchiveSyncComplete";
    private static final String LOCALE_TARGET = "com.torvolor.locale";
    private static final String LOCALE_CHANGE_EVENT = "localeChange";
    private static final String KAF_TARGET = "com.torvolor.kaf";
    private static final String PRELOAD_FINAL_STATUS_EVENT = "preloadrequiredfinalstatus";
    private String deleteFromLibraryEvent = "deleteFromLibraryEvent";
    /**
     * Read only in the constructor for the initial treatment; later treatment reads go through
     * MobileWeblabClientUtils.
     */
    public static final MobileWeblabManagerService mobileWeblabManager = Framework.getService(MobileWeblabManagerService.class);
    public static final String PRELOADER_WEBLAB_ID = "EINK_ASSET_PRELOADER_345538";
    public static final String DEFAULT_TREATMENT = "C";
    /**
     * The constructor enables preloading only when the treatment is exactly this value.
     */
    public static final String ENABLED_TREATMENT = "T1";
	
    /**
     * Keys into the map parsed from the third argument of the final-status event.
     */
    private final String contentStatusKey = "contentStatus";
    private final String fileTransferDeferredCodeKey = "fileTransferDeferredCode";

    private final String DOWNLOAD_MANAGER_STARTED_EVENT = "download_manager_started";
    private final String RETURNED_ITEM_EVENT = "returnedItemForPreLoader";
    private final String idKey = "id";
    
    private MobileWeblabBroadcastListener mobileWeblabListener;
	private LipcTarget archiveTarget, downloadManagerTarget, localeTarget;
	
    private static final String APPMGR_TARGET = "com.torvolor.appmgrd";
    private static final String APPMGR_EVENT_STATE_CHANGE = "appStateChange";

    private static final String APPMGRAPP_PROP_OUT_GO = "go";
    private static final String HOME_APP_ID = "com.torvolor.booklet.home";
    /**
     * True from the end of a successful constructor until the first home "go" transition or a
     * registration change.
     */
    private boolean rebootPreloadFlag;
    /**
     * Static, so the value is shared by every instance and by isPreloaderEnabled callers.
     */
    private static boolean preloaderEnabled = false;

    public ContentPreLoadListener() {
        try {

        	// When no treatment is assigned, the "C" default applies and preloading stays off
        	// until a weblab broadcast enables it.
        	if(mobileWeblabManager.getTreatment(PRELOADER_WEBLAB_ID, DEFAULT_TREATMENT).equals(ENABLED_TREATMENT))
        	    preloaderEnabled = true;
        	else
        	    preloaderEnabled = false;
            
        	archiveTarget = LipcService.getInstance().getDefaultSource().getTarget(ARCHIVE_TARGET);
        	archiveTarget.addLipcEventListener(this);
        	
        	downloadManagerTarget = LipcService.getInstance().getDefaultSource().getTarget("com.amazon.kindlecontentdownloadmanager");
        	downloadManagerTarget.addLipcEventListener(this);
        	
        	localeTarget = LipcService.getInstance().getDefaultSource().getTarget(LOCALE_TARGET);
            localeTarget.addLipcEventListener(this);
            Framework.getService(AmazonRegistrationService.class).addRegistrationListener(this);
            Framework.getService(SharingService.class).addSharingListener(this);
            Framework.getService(BatteryService.class).addBatteryStateListener(this);
            LipcService.getInstance().getDefaultSource().getTarget(KAF_TARGET).addLipcEventListener(this);
            LipcService.getInstance().getDefaultSource().getTarget(APPMGR_TARGET).addLipcEventListener(this);
            registerMobileWeblabListener();
            // Set only after every registration succeeds, so the first home "go" event can trigger
            // the boot-time preload.
            rebootPreloadFlag = true;
            LOG.info("Preloader successfully registered all the event");
        } catch (LipcException e) {
            LOG.error("Failed to create a LIPC listener for FilePreLoader");
        }
    }

	@Override
    public void onLipcEvent(LipcEvent event) {
	    
	    try{
	        
	        // While disabled or in a child profile, every LIPC event is only logged, including
	        // locale, delete and return events.
	        if(!preloaderEnabled || isChildProfile())
	        {
	            LOG.info("Preloader weblab truned off or Child profile");
	        }
	        else if(ARCHIVE_SYNC_COMPLETE_EVENT.equals(event.getEventName())){
            LOG.info("Recieved an archive sync completed event");
            ContentPreLoadManager.getInstance().startPreload();
        }
	    else if(DOWNLOAD_MANAGER_STARTED_EVENT.equals(event.getEventName())){
	        ContentPreLoadManager.getInstance().obliterateDownloads();
	    }
        else if(PRELOAD_FINAL_STATUS_EVENT.equals(event.getEventName())){
            LOG.info("Recieved a Final event status for preloading content");

            // Arguments are read by position: 0 is the key, 1 the type, 2 the encoded status map
            // and 5 the .sdr path.
            String cdeKey = (String) event.getArg(0);
            String cdeType = (String) event.getArg(1);
            String lipcStatusMap = (String) event.getArg(2);
            String fileName = (String) event.getArg(5);
            String assetKey = (String) event.getArg(8);

            Map<String, String> statusSet = ToDoHandlerHelper.parseStatusMap(lipcStatusMap);
            // A missing or non-numeric status entry throws NumberFormatException, which the outer
            // catch logs, so the event is dropped before any state changes.
            int fileStatus = Integer.parseInt(statusSet.get(contentStatusKey));
            String downloadKey = ToDoHandlerHelper.getDownloadKey(cdeKey, cdeType);
            // The transfer id is stored for every status code, before the switch decides what else
            // to do.
            ContentPreLoadManager.getInstance().setTransferId(downloadKey, Integer.parseInt(statusSet.get(idKey)));
            StateManagerImpl stateManager = StateManagerImpl.getInstance();
            DownloadStateObject downloadStateObject = (DownloadStateObject)stateManager.getStateObject(downloadKey);
            if (downloadStateObject != null) {
                // Example: "/docs/book.sdr" becomes "/docs/book.kfx"; replace changes every ".sdr"
                // occurrence in the path.
                String kfxPath = fileName.replace(".sdr", ".kfx");
                LOG.debug("Setting the content path " + kfxPath);
                downloadStateObject.setContentPath(kfxPath);
            }
            LOG.info("Status code recived from CDM " + fileStatus);

            switch(fileStatus){

                // Completed and failed differ only in the success flag passed to recordPreload and
                // the state set.
                case 8: // completed
                    
                	ContentPreLoadManager.getInstance().recordPreload(cdeKey, cdeType, fileName, true);
                    ContentTransferStatus.getInstance().removeStatus(cdeKey);
                    stateManager.setDownloadState(downloadKey, DownloadStateEnum.COMPLETED);    
                    break;

                case 9: // failed
                    ContentPreLoadManager.getInstance().recordPreload(cdeKey, cdeType, fileName, false);
                    ContentTransferStatus.getInstance().removeStatus(cdeKey);
                    stateManager.setDownloadState(downloadKey, DownloadStateEnum.FAILED);    
                    break;

                case 6: // transfer deferred
                    // Only deferred reason 3 wipes the preloads and clears every preference entry;
                    // any other deferred code changes nothing.
                    int failedReasonCode = Integer.parseInt(statusSet.get(fileTransferDeferredCodeKey));
                    if(failedReasonCode == 3){
                        ContentTransferStatus.getInstance().removeStatus(cdeKey);
                        ContentPreLoadManager.getInstance().clearPreloads(true);
                        ContentPreLoaderPreference.clearAll();
                    }
                    break;

                // Recorded as unsuccessful like a failure, but the state becomes SERVER_FAILED.
                case 1000: // server failure
                	ContentPreLoadManager.getInstance().recordPreload(cdeKey, cdeType, fileName, false);
                	ContentTransferStatus.getInstance().removeStatus(cdeKey);
                	stateManager.setDownloadState(downloadKey, DownloadStateEnum.SERVER_FAILED);
                	break;
                default:
                    LOG.info("Unknown status code hence for the preloaded content");
            }
            LOG.debug("Updating the status for the preloaded content cdekey = " + cdeKey + " cdetype =  " + cdeType + " sdrpath = " + fileName);
       }
            
        else if(LOCALE_CHANGE_EVENT.equals(event.getEventName())){
            LOG.info("Local change event recieved deleting all the preloaded books and cacelling preloading content");
            // Unlike the sharing and deferred cases, reset deletes the preference file rather than
            // clearing entries.
            ContentPreLoadManager.getInstance().clearPreloads(true);
            ContentPreLoaderPreference.reset();
        }
        
        else if(deleteFromLibraryEvent.equals(event.getEventName()) || RETURNED_ITEM_EVENT.equals(event.getEventName())){
            LOG.info("Event recieved for Delete from library or Return subscription");
            String cdeKey = (String) event.getArg(0);
            String cdeType = (String) event.getArg(1);
            
            // A preloaded item has its .kfx file, manager entry and preference entry removed; a
            // queued one is cancelled; an item in neither set is ignored.
            if(ContentPreLoadManager.getInstance().isPreloaded(cdeKey,cdeType)){
            	String fileName = ContentPreLoadManager.getInstance().getPreloadedPath(cdeKey,cdeType).replace(".sdr", ".kfx");
                ContentPreLoadManager.deletePreloadedFile(fileName, isChildProfile());
                ContentPreLoadManager.getInstance().removePreloadedContent(cdeKey, cdeType);
                ContentPreLoaderPreference.removeProperty(ToDoHandlerHelper.getDownloadKey(cdeKey, cdeType));
            }
            else if(ContentPreLoadManager.getInstance().isQueued(cdeKey,cdeType))
            	ContentPreLoadManager.cancelDownload(ToDoHandlerHelper.getDownloadKey(cdeKey,cdeType));
        }
        else if (APPMGR_EVENT_STATE_CHANGE.equalsIgnoreCase(event.getEventName())) {
                                String sourceAppId    = event.getStringArg(0);
                                String destinationAppId = event.getStringArg(1);
                                LOG.info("Recieved an home app event preload flag "+ rebootPreloadFlag) ;
                                // The source id is lower-cased with Locale.US before comparison,
                                // and the destination must equal "go" ignoring case. A null source
                                // id throws and is caught below.
                                if ((HOME_APP_ID.equals(sourceAppId.toLowerCase(Locale.US)) && (APPMGRAPP_PROP_OUT_GO.equalsIgnoreCase(destinationAppId)))&& rebootPreloadFlag) {
                                	ContentPreLoadManager.getInstance().startPreload();
                                    LOG.info("Setting on reboot preload flag as false");                            
                                    // Cleared so later home transitions do not restart the
                                    // preload.
                                    rebootPreloadFlag = false;
                            }
                        }
        }catch(Exception ex){
        	// Any exception, such as a null argument or an unparsable number, is logged and the
        	// event is dropped; the listener stays registered for later events.
        	LOG.error("Exception occured in processing the request "+ ex.toString());
        }
	}

    @Override
    public void onRegistrationInfoChanged(RegistrationEvent event) {
        // Only registration and deregistration outside a child profile act; the flag reset stops a
        // later home "go" from starting a preload.
        if (!isChildProfile()
                && (RegistrationEvent.RegistrationEventType.DEREGISTERED.equals(event.getEventType()) || RegistrationEvent.RegistrationEventType.REGISTERED
                        .equals(event.getEventType()))) {
            LOG.info("Recieved a registration change event = " + event.getEventType());
            rebootPreloadFlag = false;
            // Passes true here, while the battery handler passes false.
            ContentPreLoadManager.getInstance().clearPreloads(true);
            DownloadTracker.getInstance().clear();
            ContentPreLoaderPreference.reset();
        } 
        LOG.info("Deregistration recieved inside child profile");
    }
    
    @Override
    public void onBatteryStateChanged(BatteryStateEvent event) {
        if (!isChildProfile()) {
            // Clears on a low-battery event, or on a level change to at most minBatteryLevel while
            // not charging; a level equal to the threshold counts.
            if (BatteryStateEvent.Event.BATTERY_LOW.equals(event.getEvent())
                    || ((BatteryStateEvent.Event.LEVEL_CHANGED.equals(event.getEvent()))
                            && (event.getLevel() <= ContentPreLoadManager.minBatteryLevel) && !(event.isCharging()))) {
                ContentPreLoadManager.getInstance().clearPreloads(false);
            }
        } else {
            LOG.info("Battery change recieved inside child profile");
        }
    }
    
	  private void registerMobileWeblabListener(){
	        // register the mobileWeblab listener
	        mobileWeblabListener = new MobileWeblabBroadcastListener()
	        {
	            @Override
	            public void onMobileWeblabTreatmentChanged(MobileWeblabEventTypeEnum eventType,
	                    String weblabID)
	            {
	            	// Only treatment changes for the preloader weblab outside a child profile are
	            	// handled; the treatment is then re-read.
	            	if (MobileWeblabEventTypeEnum.TREATMENT_CHANGED.equals(eventType)
	                    && PRELOADER_WEBLAB_ID.equals(weblabID)
	                    && !isChildProfile()) {
	            		
	            		String treatment = MobileWeblabClientUtils.getTreatment(PRELOADER_WEBLAB_ID, DEFAULT_TREATMENT);
	            		
	            		LOG.info("Recieved mobileweblab broadcast event for Preloader " + treatment);
	            		
	            		// The "C" treatment disables, clears and deletes the preference file; any
	            		// other value enables and starts a preload, not only "T1".
	            		if(DEFAULT_TREATMENT.equals(treatment)){
	            		    preloaderEnabled = false;
	            		    ContentPreLoadManager.getInstance().clearPreloads(true);
                            ContentPreLoaderPreference.reset();
	            		}
	            		
	            		else{
	            		    preloaderEnabled = true;
	            		    ContentPreLoadManager.getInstance().startPreload();
                        }
	                }
	            }
	        };
	        
	        LOG.info("Regiestered preloader listener with mobile weblab");
	        MobileWeblabClientUtils.registerListener(PRELOADER_WEBLAB_ID, mobileWeblabListener);
	    }
	  
	  

	@Override
	public void onSharingChanged(SharingEvent event) {
		// No child-profile check here, so sharing changes clear preloads in any profile.
		if(SharingEvent.Event.SHARING_INFO_CHANGED == event.getEvent())
		{
			LOG.info("Recived a sharing information changed event");
			ContentPreLoadManager.getInstance().clearPreloads(true);
			ContentPreLoaderPreference.clearAll();
		}
		
	}
	
	public static boolean isPreloaderEnabled()
	{
	    return preloaderEnabled;
	}
	
	private boolean isChildProfile()
    {
        return ProfileManager.getInstance().isChildProfile(); 
    }

}
