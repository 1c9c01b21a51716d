package com.amazon.ebook.framework.ad.selection;

import com.amazon.ebook.framework.ad.ContentItem;
import com.amazon.ebook.framework.ad.events.AdStateListener;
import com.amazon.ebook.framework.ad.exceptions.AdException;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdPackageException;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdRotationConfigurationParseException;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdRotationException;
import com.amazon.ebook.framework.ad.odot.OdotMessage;
import com.amazon.ebook.framework.ad.rotation.state.RotationState;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Top-level control of the ad subsystem: package loading, rotation configuration, rotator chain,
 * listeners, filtering, and timing.
 */
public interface AdManager {

    /**
     * Returns true if the AdManager is currently loaded.
     * 
     * @return True if the AdManager is currently loaded, false otherwise.
     */
    public boolean isLoaded();

    /** Whether special offers are shown: an ad package is loaded. */
    public default boolean isActive() { return isLoaded(); }

    /**
     * Invoked when the ad subsystem enters full use mode.
     */
    public void start();

    /**
     * Loads the advertising package.
     *
     * @param adpkg The ad package file.
     */
    public void loadPackage(File adpkg) throws AdPackageException;

    /**
     * Loads a rotation configuration from file.
     * 
     * @param rotationFile The file containing the rotation configuration.
     * 
     * @throws IOException
     * @throws AdRotationException
     * @throws AdRotationConfigurationParseException
     */
    public boolean loadRotationConfig(File rotationFile) throws AdRotationException, AdRotationConfigurationParseException, IOException;

    /**
     * Verifies the integrity of a package.
     *
     * @param pkg   The package to verify.
     * 
     * @return      True if the package is valid, false otherwise.
     */
    public boolean verifyPackage(String pkg) throws IOException;

    /**
     * Terminates advertising system activity.
     */
    public void stop();

    /**
     * Resets the advertising system.
     */
    public void reset() throws AdException;

    /**
     * Refreshes the time-based configuration of the subsystem.
     */
    public void refresh() throws AdException;

    /**
     * Returns the ad that was last to be displayed.
     * 
     * @return  The ad that was last to be displayed.
     */
    public ContentItem getCurrentAd();

    /**
     * Returns the specified ad.
     * 
     * @param adId  The ad ID.
     * 
     * @return      The ad with the specified ID.
     */
    public ContentItem get(String adId);

    /**
     * Returns the ads matching the specified filter.
     * 
     * @param filter The filter to match ads against.
     * 
     * @return The ads matching the specified filter.
     */
    public List getFilteredAds(AdFilter filter);

    /**
     * Returns true iff the ad subsystem is currently displaying ads.
     * 
     * @return True if the subsystem is rotating ads, false otherwise.
     */
    public boolean isRotating();

    /**
     * Enables or disables an ad's content items.
     * 
     * @param adId      The ID of the target ad.
     * @param enabled   True to enable the ad's content,
     *                  false to disable.
     */
    public void setAdEnabled(String adId, boolean enabled);

    /**
     * Registers an <code>AdRotator</code>.
     * 
     * @param rotation  The AdRotator to register.
     *  
     * @return true if there is a rotator currently loaded, false otherwise.
     */
    public boolean registerRotation(AdRotator rotation);

    /**
     * Returns the rotator at the required position in the rotation chain.
     * 
     * @param index The index of the desired rotator.
     * 
     * @return  The specified rotator.
     */
    public AdRotator getRotation(int index);

    /**
     * Registers an advertising state listener.
     *
     * @param handler The event handler.
     */
    public void setHandler(AdStateListener handler);

    /**
     * Retrieves a registered advertising state listener.
     *
     * @param index The index of the listener to be retrieved.
     */
    public AdStateListener getHandler(int index);

    /**
     * Changes the set of ads to be utilized by the application.
     *
     * @param mode The mode selecting the set of ads.
     */
    public void setMode(int mode);

    /**
     * Obtains ODOT tracking information for the specified ad item.
     *
     * @param item The item for which that information is being requested.
     *
     * @return The tracking information.
     */
    public OdotMessage getTracking(ContentItem item);

    /**
     * Retrieves the timestamp of the last update (in milliseconds).
     * 
     * @return  The timestamp of the last update (in milliseconds).
     */
    public long getLastUpdate();

    /**
     * Retrieves the timestamp associated with the current advert expiry (in milliseconds).
     *
     * @return  The timestamp of the advert expiry (in milliseconds).
     */
    public long getExpiry();

    /**
     * Retrieves the ad package file.
     *
     * @return  The package file.
     */
    public File getPackageFile();
    
    /**
     * Sets the default filter against which ads should be matched for selection.
     * 
     * @param filter The filter to match ads against.
     */
    public void setFilter(AdFilter filter);
    
    /**
     * Retrieves the rotation state of the current ad manager.
     * 
     * @return The current state of ad rotation.
     */
    public RotationState getRotationState();
    
    /**
     * Rotates the ad items matching the filter based on configured ad rotation schemes.
     * 
     * @param filter The filter to match ads against.
     *  
     * @return A rotated list of ad items.
     */
    public List getRotatedAds(AdFilter filter);
    
}
