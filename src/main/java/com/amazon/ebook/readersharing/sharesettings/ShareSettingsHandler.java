package com.amazon.ebook.readersharing.sharesettings;

import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.readersharing.servercalls.ShareSettingsFetcher;
import com.amazon.ebook.readersharing.service.MetricsTimer;
import com.amazon.ebook.readersharing.service.SharingPerfMetricsManager;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.identity.MarketplaceUpdateEvent;
import com.amazon.kindle.identity.MarketplaceUpdateListener;
import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.grok.GrokService;
import com.amazon.kindle.restricted.webservices.image.ImageDownloadListener;
import com.amazon.kindle.restricted.webservices.image.ImageDownloadRequest;
import com.amazon.kindle.restricted.webservices.image.ImageDownloadService;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Gets & fetches/updates user's Share settings.
 */
public class ShareSettingsHandler implements MarketplaceUpdateListener, ImageDownloadListener {

    private static final Log LOG = Log.getLogger("ShareSettingsHandler");

    /**
     * Fetch failure
     */
    public static final LogMessage fetchFailedMessage = new LogMessage("FetchFailed", new String[] { "Failure" });

    /**
     * fetch settings start
     */
    public static final LogMessage fetchSettingsStartMessage = new LogMessage("FetchSettingsStart", new String[] { "Start" });

    /**
     * fetch settings end
     */
    public static final LogMessage fetchSettingsEndMessage = new LogMessage("FetchSettingsEnd", new String[] { "Status" });

    /**
     * fetch image start
     */
    public static final LogMessage fetchImageStartMessage = new LogMessage("FetchImageStart", new String[] { "Start", "URL" });

    /**
     * fetch image error
     */
    public static final LogMessage fetchImageErrorMessage = new LogMessage("FetchImageError", new String[] { "Error", "URL",
            "ErrorCode" });

    /**
     * fetch image end
     */
    public static final LogMessage fetchImageEndMessage = new LogMessage("FetchImageEnd", new String[] { "End", "URL" });

    /**
     * unsupported image type
     */
    public static final LogMessage unsupportedImageTypeMessage = new LogMessage("UnsupportedImageType", new String[] { "ImageUrl" });

    /**
     * Failure to create directory
     */
    public static final LogMessage failedToCreateDirectoryMessage = new LogMessage("FailedToCreateDirectory", new String[] { "Path" });

    // configuration property key used to retrieve URL template used to fetch user
    // image
    private static final String imageUrlTemplateKey = "url.kcw.image.template";

    // settings cached correspond to user preferences
    private static final String goodreadsImageKey = "goodreads_user_image";
    private static final String facebookImageKey = "facebook_user_image";

    /**
     * Entries are lower case and include the dot, matching the form buildImageUrl extracts.
     */
    private final static Set imageExtensions = new HashSet();

    static {
        imageExtensions.add(".jpg");
        imageExtensions.add(".png");
        imageExtensions.add(".gif");
        imageExtensions.add(".jpeg");
    }

    private static final String sharingDirectoryName = "sharing";
    private static final String preferencesFileName = "ReaderSharing.preferences";

    private static final String fetchSettingsThreadName = "FETCH_SETTINGS_THREAD";
    private static final String fetchImageThreadName = "FETCH_IMAGE_THREAD";

    private static final long waitIntervalMillis = 100;

    private UserPreferences userPreferences;

    /**
     * Each list is guarded by its own monitor. Callbacks run while that lock is held, so a
     * callback must not add to or remove from the same list.
     */
    private final List settingsListeners = new ArrayList();
    private final List profileImageListeners = new ArrayList();

    private Map goodreadsSettings;
    private Map amazonSettings;
    private String facebookImagePath;
    private String goodreadsImagePath;
    private String imageUrl;

    private volatile SettingState settingState;

    private final Object settingLock = new Object();

    private SharingPerfMetricsManager perfMetricsManager;

    /**
     * Settings are loaded before the marketplace listener is registered, so a marketplace change
     * cannot reload while the first load is still running.
     */
    public ShareSettingsHandler(SharingPerfMetricsManager perfMetricsManager) {
        this.perfMetricsManager = perfMetricsManager;
        loadSettings();
        getMarketplace().addUpdateListener(this);
        settingState = SettingState.initialized;
    }

    /**
     * This replaces both maps and the image paths, and re-reads the preferences file from disk. It
     * is used both at construction and after a marketplace change.
     */
    private void loadSettings() {
        // Load the user preferences to be use to compute settings.
        userPreferences = createUserPreferences();
        this.goodreadsSettings = new HashMap();
        this.amazonSettings = new HashMap();
        this.facebookImagePath = null;
        this.goodreadsImagePath = null;

        Map preferences = userPreferences.getAllKeyValuePairs();

        // Network types for the Amazon account settings.
        List amazonNetworks = getAmazonNetworkTypes();
        // Network types for the Goodreads account settings.
        List grNetworks = getGoodreadsNetworkTypes();

        //load Amazon social networks from the settings
        SocialNetwork.SocialNetworkType net;
        boolean value;
        for (int ii = 0; ii < amazonNetworks.size(); ii++) {
            net = (SocialNetwork.SocialNetworkType) amazonNetworks.get(ii);
            // A missing key, or any value other than "true" (case-insensitive), reads as false.
            value = (preferences.containsKey(net.name())) ? Boolean.valueOf((String) preferences.get(net.name())).booleanValue() : false;
            amazonSettings.put(net, value);
        }

        //load Goodreads social networks from the settings
        for (int ii = 0; ii < grNetworks.size(); ii++) {
            net = (SocialNetwork.SocialNetworkType) grNetworks.get(ii);
            value = (preferences.containsKey(net.name())) ? Boolean.valueOf((String) preferences.get(net.name())).booleanValue() : false;
            goodreadsSettings.put(net, value);
        }

        //load the profile image path
        facebookImagePath = userPreferences.getProperty(facebookImageKey, null);
        // A missing key leaves the path null, and the getters then report no image.
        goodreadsImagePath = userPreferences.getProperty(goodreadsImageKey, null);
    }

    /**
     * Gets the Framework SystemServices.
     * @return SystemServices The framework SystemServices.
     */
    protected SystemServices getSystemServices() {
        return Framework.getService(SystemServices.class);
    }

    /**
     * Gets the Framework Marketplace service.
     * @return The Framework Marketplace service.
     */
    protected Marketplace getMarketplace() {
        return Framework.getService(Marketplace.class);
    }

    /**
     * Gets the grok service.
     * @return the grok service
     */
    protected GrokService getGrokService() {
        return Framework.getService(GrokService.class);
    }

    /**
     *  Gets the image download service
     * @return image download service
     */
    protected ImageDownloadService getImageDownloadService() {
        return Framework.getService(ImageDownloadService.class);
    }

    /**
     * Gets the dynamic config service
     * @return config service
     */
    protected DynamicConfigService getDynamicConfigService() {
        return Framework.getService(SystemServices.class).getDynamicConfigService();
    }

    /**
     * Get list of Goodreads network types based on marketplace.
     * @return list of goodreads network types.
     */
    private List getGoodreadsNetworkTypes() {
        // In the AAHKV2X7AFYLW marketplace this list is empty, so the Goodreads map stays empty.
        List types = new ArrayList();

        // No Goodreads network types in the AAHKV2X7AFYLW marketplace.
        if (!"AAHKV2X7AFYLW".equals(getMarketplace().getProperty("marketplace.obfuscated.id"))) {
            types.add(SocialNetwork.SocialNetworkType.CROSS_ACCOUNT);
        }
        return types;
    }

    /**
     * Get list of Amazon network types based on marketplace.
     * @return list of amazom network types.
     */
    private List getAmazonNetworkTypes() {
        // Outside the AAHKV2X7AFYLW marketplace, CROSS_ACCOUNT is in both this list and the
        // Goodreads list.
        List types = new ArrayList();

        // The AAHKV2X7AFYLW marketplace uses its own network type.
        if ("AAHKV2X7AFYLW".equals(getMarketplace().getProperty("marketplace.obfuscated.id"))) {
            types.add(SocialNetwork.SocialNetworkType.MARKETPLACE_SPECIFIC);
        } else {
            types.add(SocialNetwork.SocialNetworkType.AMAZON_ACCOUNT);
            types.add(SocialNetwork.SocialNetworkType.CROSS_ACCOUNT);
        }
        return types;
    }

    /**
     * Get the retry limit.
     * @return int
     */
    public int getRetryLimit() {
        // Paired with getWaitIntervalMillis, 100 waits of 100 ms each add up to 10 seconds.
        return 100;
    }

    /**
     * Gets the time interval between the time spent waiting for the settings to be fetched.
     * @return wait interval in millis
     */
    public long getWaitIntervalMillis() {
        return waitIntervalMillis;
    }

    /**
     * Whether grok feature is enabled.
     * @return <code>true</code> if enabled, false otherwise
     */
    public boolean isGrokEnabled() {
        GrokService grokService = getGrokService();

        // A missing grok service counts as disabled.
        if (grokService != null) {
            return grokService.isEnabled();
        }

        return false;
    }

    /**
     * Check if content is shareable by its content type.
     * @param metadata The metadata for the content to check.
     * @return true if content is shareable.
     */
    public boolean isContentShareable(BookMetadata metadata) {
        // Content types 1, 2 and 3 are not shareable and every other type is. A null metadata
        // throws.
        return (metadata.getContentType() != 2
                && metadata.getContentType() != 1 && metadata.getContentType() != 3);
    }

    /**
     * Gets a Map of user's Goodreads social network settings.
     * @return Map of user's Goodreads social network settings.
     */
    public Map getGoodreadsSettings() {
        synchronized (settingLock) {
            try {
                // Nothing in this class calls notify, so the timed wait is what makes the loop
                // re-check the volatile state every waitIntervalMillis. The loop ends only when
                // the worker sets updateComplete or updateFailed. An interrupt ends the wait
                // early, and the current map is returned even if the update is still running.
                while (settingState == SettingState.updateInProgress) {
                    settingLock.wait(waitIntervalMillis);
                }
            } catch (InterruptedException e) {
                LOG.warning("Got error while waiting for setting to be completed", e);
            }
            return goodreadsSettings;
        }
    }

    /**
     * Gets a Map of user's Amazon social network settings.
     * @return Map of user's Amazon social network settings.
     */
    public Map getAmazonSettings() {
        synchronized (settingLock) {
            try {
                while (settingState == SettingState.updateInProgress) {
                    settingLock.wait(waitIntervalMillis);
                }
            } catch (InterruptedException e) {
                LOG.warning("Got error while waiting for setting to be completed", e);
            }
            return amazonSettings;
        }
    }

    /**
     * @return the local path to the locally stored Facebook image. May be <code>null</code> if no
     * a valid image path is not available.
     */
    public String getFacebookImagePath() {
        synchronized (settingLock) {
            // A path is returned only when its file exists, so a pending or failed download reads
            // as null.
            if (StringUtil.isNotEmpty(this.facebookImagePath) && FileUtils.fileExists(this.facebookImagePath)) {
                return this.facebookImagePath;
            }

            // Invalid path for a Facebook image.
            return null;
        }
    }

    /**
     * @return the local path to the locally stored Goodreads image. May be <code>null</code> if no
     * a valid image path is not available.
     */
    public String getGoodreadsImagePath() {
        synchronized (settingLock) {
            if (StringUtil.isNotEmpty(this.goodreadsImagePath) && FileUtils.fileExists(this.goodreadsImagePath)) {
                return this.goodreadsImagePath;
            }

            // Invalid path for a Goodreads image.
            return null;
        }
    }

    /**
     * Applies newly fetched Goodreads settings.
     * @param socialNetworks newly fetched Goodreads social network.
     */
    protected void applyGoodreadsSettings(List socialNetworks) {
        // A null list leaves the map and the preferences file untouched.
        if (socialNetworks == null) {
            return;
        }

        synchronized (settingLock) {
            goodreadsSettings = buildSettingsMap(socialNetworks, getGoodreadsNetworkTypes());

            // An empty path is not written, so the stored key keeps its earlier value.
            if (StringUtil.isNotEmpty(goodreadsImagePath)) {
                userPreferences.setProperty(goodreadsImageKey, goodreadsImagePath);
            }

            userPreferences.save();
        }
    }

    /**
     * Applies newly fetched Amazon settings.
     * @param socialNetworks newly fetched Amazon social network.
     */
    protected void applyAmazonSettings(List socialNetworks) {
        // A null list leaves the map and the preferences file untouched and marks the update as
        // failed.
        if (socialNetworks == null) {
            settingState = SettingState.updateFailed;
            return;
        }

        synchronized (settingLock) {
            amazonSettings = buildSettingsMap(socialNetworks, getAmazonNetworkTypes());

            if (StringUtil.isNotEmpty(facebookImagePath)) {
                userPreferences.setProperty(facebookImageKey, facebookImagePath);
            }

            userPreferences.save();

            // All setting has been updated and it's safe to read from userPreferences.
            settingState = SettingState.updateComplete;
        }
    }

    /**
     * Build a settings using a list of social network types to update the user preferences.
     * @param socialNetworks list of social networks
     * @param networkTypes network type
     * @return a new Map containing the updated settings
     */
    private Map buildSettingsMap(List socialNetworks, List networkTypes) {
        Profiler profiler = new Profiler("perfScenario_shareSettingsHandler.getSocialNetworks");

        Map newSettings = new HashMap();

        // Update user preference with the new settings.
        SocialNetwork.SocialNetworkType[] networks = SocialNetwork.SocialNetworkType.getAllTypes();
        for (int i = 0; i < networks.length; i++) {
            SocialNetwork.SocialNetworkType networkType = networks[i];

            boolean enabled = socialNetworks.contains(networkType);

            // Every known network type is written to the preferences, not just the ones in
            // networkTypes. The Goodreads and Amazon passes share key names and the Amazon pass
            // runs second, so the stored value of a shared type such as CROSS_ACCOUNT ends up
            // being the Amazon one. loadSettings then reads that one value for both maps.
            userPreferences.setProperty(networkType.name(), enabled);

            // Update the newSettings map.
            if (networkTypes.contains(networkType)) {
                // Only this marketplace's types go into the returned map. For example, outside the
                // AAHKV2X7AFYLW marketplace, with socialNetworks = [CROSS_ACCOUNT] and
                // networkTypes = [CROSS_ACCOUNT], the map is {CROSS_ACCOUNT=true} while every
                // other type is saved as false.
                newSettings.put(networkType, Boolean.valueOf(enabled));
            }
        }
        profiler.dump();

        return newSettings;
    }

    /**
     * Refreshes the settings by sending a request to the KCW server
     */
    public void refreshSettings() {
        synchronized (settingLock) {
            if (settingState == SettingState.updateInProgress) {
                // already in progress, ignore
                return;
            }

            // The state is set before the worker is queued, so a second refreshSettings call made
            // during the fetch returns at the check above instead of starting another fetch.
            settingState = SettingState.updateInProgress;
            // Start a background thread to fetch settings from KCW and update cached settings.
            ThreadPool.getInstance().execute(new Runnable() {
                public void run() {
                    Profiler profile = new Profiler("perfScenario_shareSettingsHandler.refreshSettingsWorkerThread");
                    MetricsTimer timer = null;
                    try {
                        LOG.logInfo(fetchSettingsStartMessage, new String[] { "Fetch settings about social network for sharing." }, null);

                        ShareSettingsFetcher settingsFetcher = new ShareSettingsFetcher();
                        // The timer covers both fetches and is stopped in finally.
                        timer = perfMetricsManager.startTimer("Settings", "AccountLink");

                        // Call service for Goodreads social network
                        Profiler profileGoodreads = new Profiler("perfScenario_shareSettingsHandler.getLatestGoodreadsSettingsProfiler");
                        // Request Goodreads settings.
                        ShareSettingsFetcher.ShareSettingsResponse response = settingsFetcher.fetchSettings(true);

                        // Update the goodreads profile image.
                        updateProfileImage(response.getImageUrl(), goodreadsImagePath, true);

                        // updateProfileImage only queues the download. The goodreadsImagePath
                        // persisted here is whatever the field holds at this moment, which may
                        // still be the path from before the new image.
                        applyGoodreadsSettings(response.getSocialNetworks());
                        profileGoodreads.dump();

                        // Call service for Amazon social network
                        Profiler profileAmazon = new Profiler("perfScenario_shareSettingsHandler.getLatestAmazonAccountSettingsProfiler");
                        // Make the request to fetch amazon settings.
                        ShareSettingsFetcher.ShareSettingsResponse amazonResponse = settingsFetcher.fetchSettings(false);

                        // Fetch the most recent Facebook profile image.
                        updateProfileImage(amazonResponse.getImageUrl(), facebookImagePath, false);

                        applyAmazonSettings(amazonResponse.getSocialNetworks());
                        profileAmazon.dump();

                        LOG.logInfo(fetchSettingsEndMessage, new String[] { "Success" }, "Social network settings complete for sharing.");

                    } catch (Exception e) {
                        // Listeners are still notified after a failure, because the notification
                        // comes after the try block. The timer is stopped in finally on both
                        // paths.
                        LOG.logException(fetchFailedMessage, new String[] { "Fetching and updating latest share settings failed" }, null, e);
                        // Set update failed so getters above can unblock.
                        settingState = SettingState.updateFailed;
                        perfMetricsManager.recordEvent("SettingsFailure", "AccountLink");
                    } finally {
                        if (timer != null) {
                            timer.stop();
                        }
                    }

                    // Notify listeners that settings has been updated.
                    notifySettingsListeners();
                    profile.dump();
                }
            }, fetchSettingsThreadName);
        }
    }

    /**
     * Fetch a new image can be downloaded from the specified url.
     * @param url the URL to use to fetch the image.
     * @param imagePath the path to store the image locally.
     * @param goodreadsImage should be set to true if the image should be store as a goodreads image.
     */
    protected void updateProfileImage(final String url, final String imagePath, final boolean goodreadsImage) {
        // Fetch the user profile image in the background.
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                try {
                    // If the URL wasn't set then we should remove the profile image, but only
                    // if the path isn't empty.
                    if (StringUtil.isEmpty(url)) {
                        // An empty URL means the image is removed. imageUrl is cleared so that the
                        // next non-empty URL always downloads again.
                        if (StringUtil.isNotEmpty(imagePath) && FileUtils.fileExists(imagePath)) {
                            FileUtils.delete(imagePath, false);
                        }

                        // Notify listeners that the profile image has been updated.
                        imageUrl = null;
                        notifyProfileImageListeners();
                        return;
                    }

                    // We don't need the update the image if its URL has not changed and the
                    // image is already stored locally.
                    if (StringUtil.isNotEmpty(imageUrl) && StringUtil.areEqual(imageUrl, url) && FileUtils.fileExists(imagePath)) {
                        return;
                    }

                    // One imageUrl field serves both Goodreads and Amazon images, so the skip
                    // check above compares against whichever call ran last.
                    imageUrl = url;

                    // Prepare the local path for the image.

                    String imageSavePath = null;
                    try {
                        imageSavePath = downloadImage(imageUrl, imagePath);
                        // The image download will be performed asynchronously so make sure we
                        // update the cached path before starting the download. This way if the listener
                        // gets invoked the image will be available in the cache.
                        if (goodreadsImage) {
                            // The cached path is set before the download is requested, so when
                            // downloadCompleted notifies listeners, the getters already return the
                            // new path.
                            goodreadsImagePath = imageSavePath;
                        } else {
                            facebookImagePath = imageSavePath;
                        }
                    } catch (IOException ioex) {
                        LOG.logError(failedToCreateDirectoryMessage, new String[] { getSharingDirectory() }, ioex.getMessage());
                        return;
                    }

                    // Request a thumbnail scale
                    ResourceBundle messages = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");

                    // The resource must hold a Dimension. Any other type fails the cast, and the
                    // outer catch logs it.
                    Dimension thumbDimensions = (Dimension) messages.getObject("share.dialog.asset.profile.dimensions");

                    // Get the image download URL.
                    String downloadUrl = buildImageUrl(imageUrl, thumbDimensions);

                    // A null URL means the extension was not supported. Nothing is downloaded, the
                    // old file has already been deleted, and the cached path still points to the
                    // new name.
                    if (downloadUrl == null) {
                        // Unsupported image type.
                        return;
                    }

                    // Start image download.
                    getImageDownloadService().requestDownload(downloadUrl, imageSavePath, true, thumbDimensions, 2,
                            ShareSettingsHandler.this, null);
                } catch (Exception e) {
                    LOG.logException(fetchFailedMessage, new String[] { "Fetching and updating latest image failed" }, null, e);
                }
            }
        }, fetchImageThreadName);
    }

    private String buildImageUrl(String customerImageUrl, Dimension icon) {
        // Extract the lower-cased extension, including the dot, from the image URL.
        String extension = null;
        int lastDotCharIndex = customerImageUrl.lastIndexOf('.');
        if ((lastDotCharIndex > 0) && (lastDotCharIndex < (customerImageUrl.length() - 1))) {
            extension = customerImageUrl.substring(lastDotCharIndex).toLowerCase();
        }

        String downloadUrl = null;
        // extension is null when no usable dot was found, and the set does not contain null, so
        // that case also takes the unsupported branch.
        if (this.imageExtensions.contains(extension)) {

            // This is everything before the extension. It is passed to the template in order:
            // base, width, height, then the extension with its dot.
            String originalImageIdWithExtension = customerImageUrl.substring(0, lastDotCharIndex);

            DynamicConfigService dynamicConfigService = getDynamicConfigService();

            downloadUrl = MessageFormat.format(dynamicConfigService.getDynamicConfigValue(imageUrlTemplateKey), new Object[] { originalImageIdWithExtension,
                    new Integer(icon.width), new Integer(icon.height), extension });
        } else {
            LOG.logError(unsupportedImageTypeMessage, new String[] { customerImageUrl }, null);
        }

        return downloadUrl;
    }

    private String downloadImage(String customerImageUrl, String prefPath) throws IOException {
        // The previous image is deleted before a new name is chosen, even if the download later
        // fails.
        if (StringUtil.isNotEmpty(prefPath) && FileUtils.fileExists(prefPath)) {
            FileUtils.delete(prefPath, false);
        }

        File sharingDirectory = new File(getSharingDirectory());
        if (!(sharingDirectory.exists() && sharingDirectory.isDirectory())) {
            // mkdir creates only the last level, so the base path must already exist or an
            // IOException is thrown.
            if (!sharingDirectory.mkdir()) {
                // Could not created Sharing directory
                throw new IOException("Failed to create directory");
            }
        }
        String slash = File.separator;

        // URL segments are split on File.separator. Where that is "/", ".../img/abc.jpg" is saved
        // as the base path, then "/sharing/abc.jpg". With no separator, lastIndexOf gives -1 and
        // the whole URL becomes the file name.
        int startIndex = customerImageUrl.lastIndexOf(slash);
        StringBuffer savePath = new StringBuffer(getSharingDirectory());
        savePath.append(slash);
        savePath.append(customerImageUrl.substring(startIndex + 1, customerImageUrl.length()));

        return savePath.toString();
    }

    /**
     * Create UserPreferences instance for user persistent settings.
     * @return a UserPreferences instance.
     */
    protected UserPreferences createUserPreferences() {
        return new UserPreferences(getPreferencesPath(), "ReaderSharingService");
    }

    /**
     * Returns path for preferences of social network settings on disk.
     * @return path on disk for preference file
     */
    protected String getPreferencesPath() {
        // For example, a base path "B" gives "B" + separator + "ReaderSharing.preferences".
        StringBuffer buf = new StringBuffer(Const.getInstance().getBasePath());
        buf.append(File.separatorChar).append(preferencesFileName);
        return buf.toString();
    }

    /*
     * Gets the path to where Share images should be stored.
     */
    protected String getSharingDirectory() {
        StringBuffer buf = new StringBuffer(Const.getInstance().getBasePath());
        buf.append(File.separatorChar).append(sharingDirectoryName);
        return buf.toString();
    }

    /**
     * Add a listener for Share settings updates.
     * @param listener share settings listener
     */
    public void addSettingsListener(ShareSettingsUpdateListener listener) {
        synchronized (settingsListeners) {
            settingsListeners.add(listener);
        }
    }

    /**
     * Remove a listener for Share settings updates.
     * @param listener the listener to remove.
     */
    public synchronized void removeSettingsListener(ShareSettingsUpdateListener listener) {
        synchronized (settingsListeners) {
            settingsListeners.remove(listener);
        }
    }

    /**
     * Add a listener for Share profile image updates.
     * @param listener profile image listener
     */
    public void addProfileImageListener(ShareSettingsUpdateListener listener) {
        synchronized (profileImageListeners) {
            profileImageListeners.add(listener);
        }
    }

    /**
     * Remove a listener for Share profile image updates.
     * @param listener profile image listener
     */
    public synchronized void removeProfileImageListener(ShareProfileImageUpdateListener listener) {
        synchronized (profileImageListeners) {
            profileImageListeners.remove(listener);
        }
    }

    /**
     * Notify listeners that settings has been updated.
     */
    private void notifySettingsListeners() {
        synchronized (settingsListeners) {
            ShareSettingsUpdateListener listener;
            Iterator itr = settingsListeners.iterator();
            while (itr.hasNext()) {
                listener = (ShareSettingsUpdateListener) itr.next();
                listener.onSettingsUpdated();
            }
        }
    }

    /**
     * Notify listeners that the profile image has been updated.
     */
    private void notifyProfileImageListeners() {
        synchronized (profileImageListeners) {
            ShareProfileImageUpdateListener listener;
            Iterator itr = profileImageListeners.iterator();
            while (itr.hasNext()) {
                listener = (ShareProfileImageUpdateListener) itr.next();
                listener.onProfileImageUpdated();
            }
        }
    }

    /**
     * Clears the cached settings and images and reloads the settings when the marketplace changes.
     */
    public void marketplaceUpdated(MarketplaceUpdateEvent event) {
        if (StringUtil.areEqual("marketplace.obfuscated.id", event.getPropertyName())) {
            // The preferences file and stored images belong to one marketplace. Both are removed
            // and loadSettings rebuilds the maps for the network types of the new marketplace.
            FileUtils.delete(getPreferencesPath(), false);
            FileUtils.delete(getSharingDirectory(), false);
            loadSettings();
        }
    }

    /**
     * Get current state of this manager.
     * @return current state for this shared manager
     * @see SettingState#initialized
     * @see SettingState#updateComplete
     * @see SettingState#updateFailed
     * @see SettingState#unknown
     */
    public SettingState getSettingState() {
        synchronized (settingLock) {
            return settingState;
        }
    }

    /** An enum class for share settings manager current state. */
    public static class SettingState extends AbstractEnum {

        /** Share settings handler has been initialized. */
        public static final SettingState initialized = new SettingState("INITIALIZED");

        /** Updating share settings is in progress */
        public static final SettingState updateInProgress = new SettingState("UPDATE_IN_PROGRESS");

        /** Updating share settings is complete */
        public static final SettingState updateComplete = new SettingState("UPDATE_COMPLETE");

        /** Updating share settings has failed */
        public static final SettingState updateFailed = new SettingState("UPDATE_FAILED");

        /** Current state for this handler is unknown */
        public static final SettingState unknown = new SettingState("UNKNOWN");

        /**
         * Constructor for SettingState
         * @param name The name of this shared status
         */
        protected SettingState(String name) {
            super(name);
        }
    }

    public void downloadStarted(ImageDownloadRequest request) {
        if (Log.isDebugEnabled()) {
            LOG.logDebug(fetchImageStartMessage, new String[] { "Fetching user profile image.", request.getSource() }, null);
        }
    }

    /**
     * Only a completed download notifies image listeners.
     */
    public void downloadCompleted(ImageDownloadRequest request) {
        if (Log.isDebugEnabled()) {
            LOG.logDebug(fetchImageEndMessage, new String[] { "Retrieved user profile image.", request.getSource() }, null);
        }

        // Notify listeners that the profile image has been updated.
        notifyProfileImageListeners();
    }

    /**
     * A failure is only logged: listeners are not notified, and the cached path stays pointing to
     * a file that the getters will report as missing.
     */
    public void downloadFailed(ImageDownloadRequest request, int errorCode, String errorMessage) {
        // convert error code to string and concatenate to error message string
        LOG.error(Integer.toString(errorCode) + " " + errorMessage);

        if (Log.isDebugEnabled()) {
            LOG.logError(fetchImageErrorMessage, new String[] { errorMessage, request.getSource(), Integer.toString(errorCode) }, null);
        }
    }

}
