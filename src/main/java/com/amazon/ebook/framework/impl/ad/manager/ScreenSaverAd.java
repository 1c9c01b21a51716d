package com.amazon.ebook.framework.impl.ad.manager;

import com.amazon.ebook.framework.ad.AdDescriptor;
import com.amazon.ebook.framework.ad.AdType;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.ad.AdDescriptorImpl;

import java.io.File;

/**
 * The Screen Saver Ad Record.
 *
 */
public class ScreenSaverAd extends AdDescriptorImpl {
    /** The Ad Unit Directory. */
    private static final String adUnitDirectory =  
                              "/opt/amazon/screen_saver/adunits/600x800";
    
    /** The registered details asset file name. */
    private static final String detailsFileName = "details.xml"; 
    
    /** The registered full screen asset file name. */
    private static final String screenSaverImageFileName = "screensvr.gif";

    /** The registered banner asset file name. */
    private static final String bannerImageFileName = "banner.gif";
    
    /** The registered thumbnail asset file name. */    
    private static final String thumbnailFileName = "thumb.gif";
    
    /** The specific details asset file name for the out of box Screen Saver. */
    private static final String unregisteredDetailsFileName =
                                           "details-unregistered.xml";
    /** The out of box Screen Saver full screen asset file name. */
    private static final String unregisteredScreenSaverFileName =
                                           "screensaver-unregistered.gif";
    /** The out of box Screen Saver banner asset file name. */
    private static final String unregisteredBannerFileName = 
                                           "banner-unregistered.gif";
    /** The out of box Screen Saver thumbnail asset file name. */
    private static final String unregisteredThumbnailFileName = "thumb.gif";
 
    /** The asset Id for the registered details file. */
    private static final String registeredAdId = "1000200000003";

    /** The asset Id for the un-registered default screen saver file. */
    private static final String unregisteredAdId = "1000200000002"; 

    /** The version of the Ad. */
    private static final long ownerVersion = 1L;
    
    /** The ad Type. */
    private static final AdType adType = AdType.SCREEN_SAVER;
    
    /** The ad Priority. */
    private static final int adPriority = 0;
    
    /** The start version of the Ad. */
    private static final long adStartVersion = 1L;
    
    /** The start date of the Ad. */
    private static final long adStartDate = Long.MAX_VALUE;
    
    /** The end date of the Ad. */
    private static final long adEndDate = Long.MAX_VALUE;      
    
    /** The registered details asset id. */
    private static final String registeredDetailsAssetId = "1000300000012";
    
    /** The registered full screen asset id. */
    private static final String registeredScreenSaverAssetId = "1000300000009";
    
    /** The registered banner asset id. */    
    private static final String registeredBannerAssetId = "1000300000010";	    
    
    /** The registered thumbnail asset id. */    
    private static final String registeredThumbnailAssetId = "1000300000011"; 
    
    /** The specific details asset id for the unregistered Out of Box Screen
     * Saver.*/
    private static final String unregisteredDetailsAssetId = "1000300000008";
    
    /** The full screen asset id for the unregistered Out of Box Screen
     * Saver.*/
    private static final String unregisteredScreenSaverAssetId = 
                                                     "1000300000005";
    
    /** The banner asset id for the unregistered Out of Box Screen Saver.*/
    private static final String unregisteredBannerAssetId = 
                                                            "1000300000006";
    
    /** The thumnail  asset id for the unregistered Out of Box Screen
     * Saver.*/
    private static final String unregisteredThumbnailAssetId = 
                                                     "1000300000007";   
    
    /** The default Checksum. */
    private static final String defaultChecksum = "amzn0001";
                        

    /**
     * Gets the ad id.
     *
     * @return the ad id
     */
    public static final String getAdId() {
        // The id follows the current registration state on every call, so it can differ between
        // calls if registration changes.
        return isRegistered() ? registeredAdId : unregisteredAdId;
    }

    /**
     * This function returns whether the passed ad id matches anyone
     * of the Screen Saver asset ids.
     *
     * @param id the id
     *
     * @return true, if is ad id
     */
    public static final boolean isAdId(String id) {
        // Both ids are matched regardless of the current registration state, so either form of the
        // record is recognised.
        return (registeredAdId.equals(id) || unregisteredAdId.equals(id));
    }

    public static final boolean isEmptyAd(String id) {
        return isAdId(id);
    }

    /**
     * Returns true, if the device is registered.
     *
     * @return true, if the device is registered
     */
    private static boolean isRegistered() {
        // With no current framework, the device is treated as unregistered.
        return (Framework.getCurrent() == null) ? false : 
                                           Framework.getCurrent().getServices().
                                                       getWebServices().
                                                              isRegistered();
    }
    
    /**
     * Returns instance of this singleton.
     *
     * @return the instance
     */
    public static final com.amazon.ebook.framework.ad.AdUnit getInstance() {
        // The assets are refreshed on every access, so the shared instance follows the
        // registration state at call time and not at creation time.
        Holder.INSTANCE.initAssets();
        return Holder.INSTANCE;
    }

    /**
     * Instantiates a new screen saver ad.
     */
    private ScreenSaverAd() {
        // The id passed here comes from the state at first load only; initAssets() later
        // overwrites the name through setName.
        super(getAdId(), ownerVersion, adType, adPriority, adStartVersion,
              adStartDate, adEndDate, "");
    }

    /**
	 * This method is used to check if all the resources are locally present.
	 *
	 * @return always true
	 */
	public boolean areAllResourcesReady() {
		// The assets are fixed files on the device and not downloaded, so this check always
		// reports them as ready.
		return true;
	}

	/**
	 * This function checkes whether the resources of the Ad matches the passed id.
	 *
	 * @param id the id
	 *
	 * @return  true, if the id matches 
	 */
	public boolean matchesAllResources(String id) {
		// Shall remain true
		return true;
	}
  
    /** Sets the ad id and asset paths depending on the registration state. */
    public void initAssets() {
        // Each branch sets the name and the primary, fallback, secondary and tertiary parts, so a
        // call fully replaces the other branch's values. The extras part is never set here.
        if (isRegistered()) {
            setName(registeredAdId);
            setPrimaryParts (new StringBuffer().append(adUnitDirectory).
                                           append(File.separator).
                                           append(detailsFileName).
                                                      toString(),
                             defaultChecksum,
                             registeredDetailsAssetId);
            setFallbackParts (new StringBuffer().append(adUnitDirectory).
                                                append(File.separator).
                                                append(screenSaverImageFileName).
                                                           toString(),
                              defaultChecksum,
                              registeredScreenSaverAssetId);
            setSecondaryParts (new StringBuffer().append(adUnitDirectory).
                                                 append(File.separator).
                                                 append(bannerImageFileName).
                                                            toString(),
                               defaultChecksum,
                               registeredBannerAssetId);
            setTertiaryParts (new StringBuffer().append(adUnitDirectory).
                                                append(File.separator).
                                                append(thumbnailFileName).
                                                           toString(),
                              defaultChecksum,
                               registeredThumbnailAssetId);
        }
        else {
            setName(unregisteredAdId);

            setPrimaryParts (new StringBuffer().append(adUnitDirectory).
                                           append(File.separator).
                                           append(unregisteredDetailsFileName).
                                                      toString(),
                             defaultChecksum,
                             unregisteredDetailsAssetId);
            setFallbackParts (new StringBuffer().append(adUnitDirectory).
                                                append(File.separator).
                                                append(unregisteredScreenSaverFileName).
                                                           toString(),
                              defaultChecksum,
                              unregisteredScreenSaverAssetId);
            setSecondaryParts (new StringBuffer().append(adUnitDirectory).
                                                 append(File.separator).
                                                 append(unregisteredBannerFileName).
                                                            toString(),
                               defaultChecksum,
                               unregisteredBannerAssetId);
            // In the unregistered state the thumbnail file name is the same as the registered one,
            // and only the asset id differs.
            setTertiaryParts (new StringBuffer().append(adUnitDirectory).
                                                append(File.separator).
                                                append(unregisteredThumbnailFileName).
                                                           toString(),
                                defaultChecksum,
                               unregisteredThumbnailAssetId);
        }
    }

    /**
     * Singleton implementation with on demand holder.
     */
    private static class Holder {
        /** The Constant INSTANCE. */
        private static final ScreenSaverAd INSTANCE = new ScreenSaverAd();
    }
   
}
