/*
 * Turns a share's metadata into a map of metrics and sends it to the Reading Streams service under
 * the SocialSharing topic, alongside thin wrappers for session start, session stop and event
 * calls. buildMetrics calls buildBaseMetrics, which gathers device, OS, app, marketplace and book
 * details from framework and OSGi services. buildMetrics then adds selection bounds for quotes.
 * sendMetrics copies only the non-null String values before recording them. All members are static
 * and hold no state between calls.
 */
package com.amazon.ebook.readersharing.metrics;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.Lab126Utils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.ShareTypeEnum;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.ebook.readersharing.service.protocol.BookType;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.osgi.AbstractSimpleService;
import com.amazon.kindle.util.osgi.ServiceUtilities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.osgi.framework.BundleContext;

/**
 * This class encapsulates operations related to collecting reading stream user 
 * metrics and sending them to the service manager.
 */
public class ReadingStreamsUtil 
{
	private static final Log LOG = Log.getLogger("ReadingStreamsUtil");
	
	private static final LogMessage nullShareMessage =
		new LogMessage("nullShare");
	
	private static final LogMessage invalidShareMessage =
		new LogMessage("invalidShare", new String[] 
		                                   {"shareId", "asin"});
	
	private static final LogMessage serviceNotLoadedMessage =
		new LogMessage("ServiceNotLoaded", new String[]
		                                   {"serviceName"});
	
	private static final LogMessage invalidTargetNetworkMessage =
		new LogMessage("invalidTargetNetwork", new String[] 
		                                   {"invalidNetork", "shareMetadata"});
	
	private static final LogMessage nullFieldMessage =
		new LogMessage("nullField", new String[] {"key"});
	
	private static final LogMessage invalidFieldMessage =
		new LogMessage("invalidField", new String[] {"key", "value"});
	
	/**
	 * Fixed value for the DeviceVer key. The actual device type and OS version come from
	 * Lab126Utils.
	 */
	private static final String deviceVersionValue = "Kindle eInk";
	
	/**
	 * Placed between target network names in the ShareApp value.
	 */
	private static final String listSeparator = ",";
	
	/**
	 * Sends metrics to Reading Stream
	 * 
	 * @param metrics a map of metrics to send
	 */
	public static void sendMetrics(Map metrics) 
	{
		// Builds a filtered copy, so the caller's map is never modified.
		Map metricsMap = new HashMap();
		Iterator keys = metrics.keySet().iterator();
    	
    	LOG.debug("readingstreams metadata:");
    	while (keys.hasNext()) 
    	{
    		String key = (String) keys.next();
    		Object value = metrics.get(key);
    		
    		// Null values are logged and dropped instead of being recorded.
    		if (value == null)
    		{
    			LOG.log(nullFieldMessage, 
    				new String [] {key}, "skipped");
    			
    			continue;
    		}
    		
    		// Only String values pass. Any other type is logged with its toString form and
    		// dropped, so a map of mixed values sends just its strings.
    		if (value instanceof String)
    		{
	    		LOG.debug("  key: " + key + ", value: " + value);
	        	metricsMap.put(key, (String) value);
    		}
    		else
    		{
    			LOG.log(invalidFieldMessage, 
    					new String [] {key, value.toString()}, 
    					"skipped");
    		}
    	}
        
    	// Every call records under the SocialSharing topic, even when the filtered map is empty.
    	ReadingStreams.recordMetadata(MetricsKeys.socialSharing, metricsMap);
	}
	
	/**
	 * Calculates the value of the Layout metric
	 * 
	 * @return String representation of the layout value
	 */
	private static String getLayout(ShareMetadata metadata)
	{
		return metadata.isFixedLayout() ? MetricsKeys.fixedLayout : 
			MetricsKeys.reflowable;
	}
	
	/**
	 * Builds the metric value map corresponding to the given shared object and 
	 * collected reader information
	 * 
	 * @return map of metrics values for Reading Streams.
	 */
	public static Map buildMetrics(ShareMetadata metadata) 
	{
        // A null share yields an empty map before any service is looked up.
        if (metadata == null)
        {
        	LOG.log(nullShareMessage);
        	
        	return new HashMap();
        }
        
        Map map = buildBaseMetrics(metadata);
    	
    	// Quote shares also carry selection bounds as decimal strings. For example, a selection
    	// from 1200 to 1350 adds "1200" and "1350".
    	if (ShareTypeEnum.QUOTE.equals(metadata.getShareType()))
    	{
    		map.put(MetricsKeys.selectionStart,
    				String.valueOf(metadata.getSelection().getStart()));
    		
    		map.put(MetricsKeys.selectionEnd,
    				String.valueOf(metadata.getSelection().getEnd()));
    	}
    	
    	return map;
    }
	
	/**
	 * Builds the base metric values map
	 * 
	 * @return the base metric values for Reading Streams.
	 */
	private static Map buildBaseMetrics(ShareMetadata metadata) 
    {
		// The ReaderSDK service is cast to reach its OSGi bundle context, which the SystemServices
		// lookup below needs. This lookup runs before the null check, so it happens for any input.
		AbstractSimpleService readerSDKService = (AbstractSimpleService) Framework
				.getService(ReaderSDK.class);

		BundleContext context = readerSDKService.getBundleContext();
        Map map= new HashMap();
        
        if (metadata == null)
        {
        	LOG.log(nullShareMessage);
        	
        	return map;
        }
        
    	// Sharing Task Information
    	if (metadata.getShareType() == null)
        {
        	// Without a share type nothing else is gathered, and the whole result stays empty,
        	// because the QUOTE check in buildMetrics also fails on a null type.
        	LOG.log(invalidShareMessage, 
        		new String [] {metadata.getId(), metadata.getASIN()}, 
        		"No share type in the share object");
        	
        	return map;
        }
        
        map.put(MetricsKeys.shareType, metadata.getShareType().toString());

        String bookId = metadata.getASIN();

        final Marketplace marketplaceService = Framework
                .getService(Marketplace.class);
        final String marketPlace = marketplaceService
                .getProperty("marketplace.obfuscated.id");

        // When StringUtils.isEmpty reports the id as empty, only the MarketPlace key is skipped,
        // and building continues.
        if (StringUtils.isEmpty(marketPlace)) {
            LOG.info("Unable to get marketplace for the active user on the application");
        } else {
            map.put(MetricsKeys.marketPlace, marketPlace);
        }
        
        final SystemServices pl_sys_svc = (SystemServices) ServiceUtilities
                 .getService(context, SystemServices.class);
        
        if (pl_sys_svc == null)
        {
        	LOG.log(serviceNotLoadedMessage, 
        		new String [] {"SystemServices"},
        		"couldNotGetSystemServices");
        	
        	// A missing SystemServices aborts the build with an unchecked exception that reaches
        	// the caller of buildMetrics, and no partial map is returned.
        	throw new RuntimeException(
            	"SystemServices not loaded, unable to get SystemService");
        }
        
        final Lab126Utils lab126Utils = pl_sys_svc.getLab126Utils();

        map.put(MetricsKeys.deviceVersion, deviceVersionValue);
        map.put(MetricsKeys.deviceType, lab126Utils.getDeviceType());
        // The software version goes through String.valueOf, whatever its type, so the stored value
        // is a String, which sendMetrics requires.
        map.put(MetricsKeys.osVersion, 
        	String.valueOf(lab126Utils.getSoftwareVersion()));
        
        ReaderSharingService sharingService = 
        	Framework.getService(ReaderSharingService.class);
        
        map.put(MetricsKeys.appVersion, sharingService.getVersion());
        
        // SharedObject Information
        map.put(MetricsKeys.shareId, metadata.getId());
        map.put(MetricsKeys.asin, bookId);
        
        // Names are joined in iteration order with a comma between entries, so two targets named A
        // and B give "A,B". Entries that are not SocialSharingAppEnum values are only logged.
        StringBuffer shareAppSB = new StringBuffer();
        Iterator listIter = metadata.getTargetNetworks().iterator();
        
        while (listIter.hasNext())
        {
        	Object obj = listIter.next();
        	
        	if (obj instanceof SocialSharingAppEnum)
        	{
	        	shareAppSB.append(((SocialSharingAppEnum) obj).name());
	        	
	            if (listIter.hasNext())
	            {
	            	shareAppSB.append(listSeparator);
	            }
        	}
        	else
        	{
        		LOG.log(invalidTargetNetworkMessage, 
        	  		new String [] {obj.toString(), metadata.toString()}, 
        			"Target networks contains a non-String value");
        	}
        }
        
        map.put(MetricsKeys.shareApp, shareAppSB.toString());
        
        if (metadata.getEntryPoint() != null)
        {
        	map.put(MetricsKeys.shareEntryPoint, 
        			metadata.getEntryPoint().name());
        }
        else
        {
        	LOG.error("No entry point informaiton found; using UNKNOWN");
        	// With no entry point, the error is logged and the UNKNOWN constant itself is stored
        	// under the key.
        	map.put(MetricsKeys.shareEntryPoint, 
        			ShareEntryPointEnum.UNKNOWN);
        }
        
        // The content type is derived from the type code together with the sample flag, and is
        // stored by its enum name.
        map.put(MetricsKeys.contentType, 
        	BookType.fromTypeCode(metadata.getContentType(), 
        	    metadata.isSample()).name());
        
        map.put(MetricsKeys.layout, getLayout(metadata));
    	map.put(MetricsKeys.bookContentClass, metadata.getContentClass());
    	map.put(MetricsKeys.bookLanguage, metadata.getLanguage());
    	
        return map;
    }
	
	/**
	 * Notifies the Reading Streams service that a sharing session has started
	 */
	public static void startSession()
	{
		// Session start and stop use the same SocialSharing topic that sendMetrics and recordEvent
		// write to.
		ReadingStreams.startSession(MetricsKeys.socialSharing);
	}
	
	/**
	 * Notifies the Reading Streams service that a sharing session has stopped
	 */
	public static void stopSession()
	{
		ReadingStreams.stopSession(MetricsKeys.socialSharing);
	}

	/**
	 * Notifies the Reading Streams service that a sharing event has occured
	 */
	public static void recordEvent(String event)
	{
		// Records the given event name under the SocialSharing topic, with no extra fields.
		ReadingStreams.recordEvent(MetricsKeys.socialSharing, event);
	}
}
