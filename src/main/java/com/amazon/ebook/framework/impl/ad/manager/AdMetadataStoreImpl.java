/*
 * Keeps ad descriptors in memory, keyed by ad name, and mirrors them to a JSON metadata file on
 * the device. Construction settles the data and image directories, locates the file, then loads
 * it, building each entry from a fresh copy of the given prototype ad. Every change made through
 * addAd or remove rewrites the whole file with save, which writes a temporary file beside it and
 * renames it over the old one; an empty map deletes the file instead. Resource paths are stored as
 * base names and rebuilt as directory/adId/name, with primary and extras under the data directory
 * and the other three under the image directory.
 */
package com.amazon.ebook.framework.impl.ad.manager;

import com.amazon.ebook.framework.ad.AdDescriptor;
import com.amazon.ebook.framework.ad.AdUnit;
import com.amazon.ebook.framework.ad.AdResource;
import com.amazon.ebook.framework.ad.AdStatus;
import com.amazon.ebook.framework.ad.AdType;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.ad.AdRotationParams;
import com.amazon.ebook.framework.impl.ad.IoUtils;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * In memory representation of ads.
 *
 */
public class AdMetadataStoreImpl implements AdStore
{
    private static final Logger logger = Logger.getInstance("AdMetadataStoreImpl");
    /**
     * Logged when the metadata file cannot be deleted, either because the map has emptied or
     * because the temp file is about to replace it.
     */
    private static final LogEvent deletionFailureLog   = new LogEvent("InMemoryMapDeletionFailure");
    /**
     * Logged when the freshly written temp file cannot be renamed onto the metadata file.
     */
    private static final LogEvent renameFailureLog     = new LogEvent("InMemoryMapRenameFailure");

    /**
     * Name of the JSON file inside the asset directory, read once from DeviceConfig when the class
     * loads.
     */
    protected static final String metadataFileName = DeviceConfig.getAdManagerJsonName();
    /**
     * Prefix and suffix for the temp file that save creates in the metadata file's own directory,
     * so the rename that follows stays within that directory.
     */
    private static final String tempFilePrefix = "json_";
    private static final String tempFileSuffix = "tmp";

    // keys for json object
    private static final String versionKey = "ver";
    /**
     * Short JSON keys written by save and read back by parseAd; the pairing of key to getter is
     * fixed only by those two methods, e.g. vso-order holds the retry limit and ad_loc the
     * checksum, so a key must be changed in both.
     */
    private static final String typeKey = "type";
    private static final String priorityKey = "priority";
    private static final String vsoOrderKey = "vso-order";
    private static final String startDateKey = "sdate";
    private static final String endDateKey = "edate";
    private static final String renderDateKey = "rdate";
    private static final String receivedDateKey = "rcvdate";
    /**
     * The next five keys each hold a nested object with md5, crea_id and fn for one resource:
     * det_xyml the primary, ban_img the secondary, ss_img the fallback, dt_img the tertiary and
     * snp_file the extras.
     */
    private static final String detailsImageKey = "det_xyml";
    private static final String bannerImageKey = "ban_img";
    private static final String screenSaverImageKey = "ss_img";
    private static final String thumbnailImageKey = "dt_img";
    private static final String snapshotFileKey = "snp_file";
    private static final String md5Key = "md5";
    private static final String fileNameKey = "fn";
    private static final String creativeIdKey = "crea_id";
    private static final String heightKey = "hl";
    private static final String sharedHeightKey = "shl";
    private static final String adLocationKey = "ad_loc";
    private static final String capCountKey = "cap_count";
    private static final String capDurationKey = "cap_duration";
    /**
     * suppress holds isValid and trgt_asin the url, while offer holds a nested object with
     * prch_lmt and merch_name taken from the ad's status.
     */
    public static final String suppressKey = "suppress";
    public static final String targetAsinKey = "trgt_asin";
    public static final String offerKey = "offer";
    public static final String purchaseLimitKey = "prch_lmt";
    public static final String merchantNameKey = "merch_name";

    /**
     * Maps ad name to AdDescriptor and is the only thing save serialises, so a change made to it
     * survives a restart only once save has run.
     */
    private Map adMap;
    private File metadataFile;
    private final BookletEnvironment bookletHandle;
    /**
     * Root for the primary and extras resource paths; defaults to the device's ad data directory
     * when the constructor gets null.
     */
    private String baseDirectory;
    /**
     * Root for the fallback, secondary and tertiary resource paths; defaults to the device's ad
     * image directory when the constructor gets null.
     */
    private String imageDirectory;

    /**
     * The features array records two flags: MATURE when the ad is paused and STORE when it is
     * suspended; parseAd maps them back the same way.
     */
    private static final String featuresKey = "features";
    private static final String matureFeature = "MATURE";
    private static final String storeFeature = "STORE";

    /* Constructors */
    AdMetadataStoreImpl(AdDescriptor ad, BookletEnvironment bookletHandle)
    {
        // Passing nulls makes the full constructor fall back to the DeviceConfig directories.
        this(ad, bookletHandle, null, null);
    }

    /**
     * @param bookletHandle bkt asset handle
     */
    AdMetadataStoreImpl(AdDescriptor ad, BookletEnvironment bookletHandle, String baseDirectory, String imageDirectory)
    {
        this.bookletHandle = bookletHandle;
        // Both directories are settled before the file is located and loaded, because parseAd
        // builds every resource path from them.
        this.baseDirectory = (baseDirectory == null) ? DeviceConfig.getInstance().getAdDataAssetsDir() : baseDirectory;
        this.imageDirectory = (imageDirectory == null) ? DeviceConfig.getInstance().getAdImgAssetsDir() : imageDirectory;
        // The file sits in the directory the asset handle resolves for baseDirectory, not at
        // baseDirectory taken as a raw path.
        metadataFile = new File(bookletHandle.getAssetHandle().getDirectory(this.baseDirectory), metadataFileName);
        // The map must exist before load fills it.
        adMap = new HashMap();
        load(ad);
    }

    public AdUnit get(String adId)
    {
        // Returns null when no ad has this id; the cast assumes every stored value is an AdUnit.
        return (AdUnit) adMap.get(adId);
    }

    public List getAds()
    {
        // An empty store yields null rather than an empty list, so callers must check for null.
        if (adMap.size() == 0)
        {
            return null;
        }
        List ads = new ArrayList();
        Set entries = adMap.entrySet();
        Iterator ei = entries.iterator();
        // The order follows the HashMap's iteration and is unspecified.
        while (ei.hasNext())
        {
            Entry<String, AdDescriptor> entry = (Entry<String, AdDescriptor>)(ei.next());
            ads.add((AdDescriptor) entry.getValue());
        }
        return ads;
    }

    public int addAd(AdDescriptor ad)
    {
        String adId = ad.getName();
        boolean result = adMap.containsKey(adId); // return true if ad was already there
        adMap.put(adId, ad);
        if (logger.isDebugEnabled())
        {
            logger.debug("New ad added to metadatastore: adId="+ad.getName()+", result="+(result ? 1 : 0));
        }
        // The map is saved before saveAssets runs; save writes only base names, so the absolute
        // paths set afterwards do not change what is written.
        save();
        saveAssets(ad);
        // 1 means an ad with this id was replaced, 0 that it is new.
        return result ? 1 : 0;
    }

    /**
     * Set absolute paths for all resources.
     */
    public void saveAssets(AdDescriptor ad)
    {
        String assetPath;
        AdResource resource;

        // For an ad named A1 whose primary path is /tmp/x/details.xml, with baseDirectory data and
        // '/' as separator, the new path is data/A1/details.xml; the md5 and creative id are kept
        // unchanged.
        if ((resource = ad.getPrimary()) != null) {
            assetPath = new StringBuffer()
                .append(baseDirectory)
                .append(File.separator)
                .append(ad.getName())
                .append(File.separator)
                .append(baseName(resource.getFilePath()))
                .toString();

            ad.setPrimaryParts(assetPath, resource.getMd5(),
                            resource.getCreativeId());
        }

        // Fallback, secondary and tertiary go under imageDirectory, unlike primary and extras,
        // matching the paths parseAd builds on load.
        if ((resource = ad.getFallback()) != null) {
            assetPath = new StringBuffer()
            .append(imageDirectory)
            .append(File.separator)
            .append(ad.getName())
            .append(File.separator)
            .append(baseName(resource.getFilePath()))
            .toString();

            ad.setFallbackParts(assetPath, resource.getMd5(), resource.getCreativeId());
        }

        if ((resource = ad.getSecondary()) != null) {
            assetPath = new StringBuffer()
            .append(imageDirectory)
            .append(File.separator)
            .append(ad.getName())
            .append(File.separator)
            .append(baseName(resource.getFilePath()))
            .toString();

            ad.setSecondaryParts(assetPath, resource.getMd5(), resource.getCreativeId());
        }

        if ((resource = ad.getTertiary()) != null) {
            assetPath = new StringBuffer()
            .append(imageDirectory)
            .append(File.separator)
            .append(ad.getName())
            .append(File.separator)
            .append(baseName(resource.getFilePath()))
            .toString();

            ad.setTertiaryParts(assetPath, resource.getMd5(), resource.getCreativeId());
        }

        if ((resource = ad.getExtras()) != null) {
            assetPath = new StringBuffer()
            .append(baseDirectory)
            .append(File.separator)
            .append(ad.getName())
            .append(File.separator)
            .append(baseName(resource.getFilePath()))
            .toString();

            ad.setExtrasParts(assetPath, resource.getMd5(), resource.getCreativeId());
        }
    }

    public boolean containsAd(AdDescriptor ad)
    {
        String adId = ad.getName();
        // This is true when the stored copy is the same version or newer. An older stored version
        // returns false, as does an id that is absent.
        return (adMap.containsKey(adId) &&
                        ((AdDescriptor)(adMap.get(adId))).getVersion() >= ad.getVersion());
    }

    public AdUnit remove(String adId)
    {
        // Only an actual removal triggers a rewrite; an unknown id leaves the file untouched and
        // returns null.
        AdUnit result = (AdUnit) adMap.remove(adId);
        if( result != null)
        {
            save();
        }

        return result;
    }

    public boolean isEmpty()
    {
        return metadataFile.exists();
    }

    protected File getFile()
    {
        return metadataFile;
    }

    /**
     * Save the contents of the JSON buffer into the attached file
     * Order of operations:
     * Convert Map to JSONObject string
     * Write string to temp file
     * Delete old metadata file
     * Rename temp to metadata
     */
    protected void save()
    {
        // With no ads the file is deleted rather than written as an empty object, so the next load
        // finds no file and starts empty.
        if (adMap.size() == 0)
        {
            if ( metadataFile.exists() && !(metadataFile.delete()))
            {
                logger.logEvent(deletionFailureLog);
            }
            return;
        }

        JSONObject json = new JSONObject();
        Iterator it = adMap.entrySet().iterator();

        while(it.hasNext())
        {
            JSONObject adObject = new JSONObject();
            Map.Entry pairs = (Map.Entry)it.next();
            String adId = (String) pairs.getKey();
            AdDescriptor ad = (AdDescriptor) pairs.getValue();

            // Each ad becomes one object under its id; numbers are boxed as Long because parseAd
            // casts them back to Long.
            adObject.put(versionKey, new Long(ad.getVersion()));
            adObject.put(typeKey, ad.getType().toString());
            adObject.put(priorityKey, new Long(ad.getPriority()));
            // The retry limit is written as given; parseAd reads it as a Long and turns a missing
            // value into null.
            adObject.put(vsoOrderKey, ad.getRetryLimit());
            adObject.put(startDateKey, new Long(ad.getStartTime()));
            adObject.put(endDateKey, new Long(ad.getDisplayEnd()));
            adObject.put(renderDateKey, new Long(ad.getExpiry()));
            // The received date is stamped with the current time on every save, so it records the
            // last write; parseAd does not read it.
            adObject.put(receivedDateKey, new Long(System.currentTimeMillis()));
            adObject.put(adLocationKey, ad.getChecksum());
            adObject.put(targetAsinKey, ad.getUrl());
            adObject.put(suppressKey, new Boolean(ad.isValid()));
            // The cap keys are written only while rate limiting is on, and parseAd restores the
            // limit only when both are present.
            if (ad.isRateLimitEnabled())
            {
                    adObject.put(capCountKey, new Long(ad.getMaxRequests()));
                    adObject.put(capDurationKey, new Long(ad.getWindowMillis()));
            }
            // The features array is written even when it is empty, so a loaded ad takes both flags
            // from it.
            JSONArray features = new JSONArray();

            if (ad.isPaused())
            {
                features.add(matureFeature);
            }

            if (ad.isSuspended())
            {
                features.add(storeFeature);
            }
            adObject.put(featuresKey, features);
            adObject.put(heightKey, ad.getLabel());
            adObject.put(sharedHeightKey, ad.getTitle());
            // Resources are written as base names only; the directory is rebuilt from the ad id
            // when loading.
            if (null != ad.getPrimary())
            {
                JSONObject object = new JSONObject();
                object.put(md5Key, ad.getPrimary().getMd5());
                object.put(creativeIdKey, ad.getPrimary().getCreativeId());
                object.put(fileNameKey, baseName(ad.getPrimary().getFilePath()));
                adObject.put(detailsImageKey, object);
            }

            if (null != ad.getFallback())
            {
                JSONObject object = new JSONObject();
                object.put(md5Key, ad.getFallback().getMd5());
                object.put(creativeIdKey, ad.getFallback().getCreativeId());
                object.put(fileNameKey, baseName(ad.getFallback().getFilePath()));
                adObject.put(screenSaverImageKey, object);
            }

            if (null != ad.getSecondary())
            {
                JSONObject object = new JSONObject();
                object.put(md5Key, ad.getSecondary().getMd5());
                object.put(creativeIdKey, ad.getSecondary().getCreativeId());
                object.put(fileNameKey, baseName(ad.getSecondary().getFilePath()));
                adObject.put(bannerImageKey, object);
            }

            if (null != ad.getTertiary())
            {
                JSONObject object = new JSONObject();
                object.put(md5Key, ad.getTertiary().getMd5());
                object.put(creativeIdKey, ad.getTertiary().getCreativeId());
                object.put(fileNameKey, baseName(ad.getTertiary().getFilePath()));
                adObject.put(thumbnailImageKey, object);
            }

            if (null != ad.getExtras())
            {
                JSONObject object = new JSONObject();
                object.put(md5Key, ad.getExtras().getMd5());
                object.put(creativeIdKey, ad.getExtras().getCreativeId());
                object.put(fileNameKey, baseName(ad.getExtras().getFilePath()));
                adObject.put(snapshotFileKey, object);
            }             
           
            // Without a status no offer object is written, and parseAd then leaves the loaded ad's
            // status unset.
            if (null != ad.getStatus())
            {
                final AdStatus status = ad.getStatus();
                JSONObject object = new JSONObject();

                object.put(purchaseLimitKey, new Long(status.getPurchaseLimit()));
                object.put(merchantNameKey, status.getMerchantName());
                adObject.put(offerKey, object);    
            }

            json.put(adId, adObject);
        }

        File tempFile = null;
        BufferedWriter writer = null;

        try
        {
            // The temp file is written in full and closed before the old file is deleted, so an
            // IOException while writing leaves the previous file in place.
            tempFile = File.createTempFile(tempFilePrefix, tempFileSuffix, metadataFile.getParentFile());
            writer = new BufferedWriter(FileStreams.openWriter(tempFile));
            writer.write(json.toString());
            // Setting the writer to null after closing keeps the finally block from closing it a
            // second time.
            IoUtils.closeWriter(writer); writer = null;
            // A failed delete is only logged; the rename is still attempted.
            if (!(metadataFile.delete()))
            {
                logger.logEvent(deletionFailureLog);
            }

            if (!(tempFile.renameTo(metadataFile)))
            {
                logger.logEvent(renameFailureLog);
            }
        }
        catch (IOException e)
        {
            // Write errors are logged, not thrown; the map in memory is unchanged and the temp
            // file may remain on disk.
            logger.logError(Logger.WRITE_ERROR, new String[]{(tempFile == null)?"null File":tempFile.getAbsolutePath()},
                                                                "Error writing file", e);
        }
        finally
        {
            try
            {
                if (writer != null)
                {
                    writer.close();
                }
            }
            catch (IOException e)
            {
                logger.logError(Logger.WRITE_ERROR, new String[]{(tempFile == null)?"null File":tempFile.getAbsolutePath()},
                                "Error closing file", e);
            }
        }

    }

    protected void load(AdDescriptor prototypeAd)
    {
        // A missing file leaves the map empty.
        if (!metadataFile.exists())
        {
            return;
        }
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(FileStreams.openReader(metadataFile.getCanonicalPath()));
            StringBuffer buffer = new StringBuffer();
            String value = null;

            // readLine drops line breaks, so the buffer holds the file's text without them before
            // it is parsed.
            do
            {
                value = reader.readLine();
                if (value != null)
                {
                    buffer.append(value);
                }
            } while (value != null);

            // The top level must be an object mapping id to ad object; a null or non-object result
            // throws at the cast or at entrySet and is caught below.
            Map metadata = (Map)JSONValue.parse(buffer.toString());
            Iterator iterator = metadata.entrySet().iterator();

            while (iterator.hasNext())
            {
                Entry<String,Object> entry = (Entry<String,Object>)iterator.next();
                String key = entry.getKey();
                Object json = entry.getValue();

                // Each entry is parsed into a fresh instance from the prototype's create rather
                // than into the prototype itself.
                AdDescriptor ad = parseAd(prototypeAd.create(), key, (Map)json);

                // copy from old ad if any
                ad.copyResourcesFrom((AdDescriptor)adMap.get(key));

                // Ads parsed before an exception stay in the map; later entries are skipped.
                adMap.put(key, ad);
            }
        }
        catch (Exception e)
        {
            // Any failure, including a missing required field in parseAd, is logged and ends the
            // load without throwing.
            logger.logError(Logger.READ_ERROR, null, "Exception loading json", e);
        }
        finally
        {
            try
            {
                if( reader != null)
                {
                    reader.close();
                }
            }
            catch (IOException e)
            {
                logger.logError(Logger.READ_ERROR, null, "close error", e);
            }
        }
    }

    private AdDescriptor parseAd(AdDescriptor ad, String adId, Map values)
    {
        ad.setVersion( (Long)values.get(versionKey));
        // A missing priority throws a NullPointerException here, which load catches and logs.
        ad.setPriority( ((Long)values.get(priorityKey)).intValue());
        Long order = (Long)values.get(vsoOrderKey);
        ad.setRetryLimit( (order == null) ? null : new Integer(order.intValue()));
        ad.setType( new AdType((String)values.get(typeKey)));
        ad.setStartTime( (Long) values.get(startDateKey));
        ad.setDisplayEnd( (Long) values.get(endDateKey));
        // The render date falls back to the end date when absent; e.g. sdate 100, edate 500 and no
        // rdate gives an expiry of 500.
        ad.setExpiry(( (null == ((Long) values.get(renderDateKey))) ?
                ((Long) values.get(endDateKey)).longValue() : ((Long) values.get(renderDateKey)).longValue()) );
        ad.setChecksum((String)values.get(adLocationKey));
        ad.setLabel((String)values.get(heightKey));
        ad.setTitle((String)values.get(sharedHeightKey));
        ad.setUrl((String) values.get(targetAsinKey));
        // A missing suppress flag reads as false.
        ad.setValid(((null == (Boolean) values.get(suppressKey))? false : ((Boolean) values.get(suppressKey)).booleanValue()));

        Long count = (Long)values.get(capCountKey);
        Long duration = (Long)values.get(capDurationKey);

        // Without a features array both flags are cleared; with one, each flag is set by whether
        // its name appears in it.
        if (values.get(featuresKey) == null)
        {
            ad.setPaused(false);
            ad.setSuspended(false);
        }
        else
        {
            JSONArray jsonFeatures;
            if ((jsonFeatures = (JSONArray) values.get(featuresKey)) != null)
            {
                ad.setPaused(jsonFeatures.contains(matureFeature));
                ad.setSuspended(jsonFeatures.contains(storeFeature));
            }
        }

        // The rate limit is restored only when both cap values are present; a lone count or
        // duration is ignored.
        if (count != null && duration != null)
        {
            ad.setMaxRequests(count.intValue());
            ad.setWindowMillis(duration);
        }

        Map imageMap;

        if ((imageMap = (Map) values.get(detailsImageKey)) != null)
        {
            // Paths are rebuilt as directory/adId/fn, e.g. data/A1/details.xml for ad A1 with fn
            // details.xml, using the same directory split as saveAssets.
            ad.setPrimaryParts( new StringBuffer()
                            .append(baseDirectory).append(File.separator)
                            .append(adId).append(File.separator)
                            .append((String)imageMap.get(fileNameKey))
                            .toString(),
                            (String)imageMap.get(md5Key),
                            (String)imageMap.get(creativeIdKey));
        }

        if ((imageMap = (Map) values.get(screenSaverImageKey)) != null)
        {
            ad.setFallbackParts( new StringBuffer()
                            .append(imageDirectory).append(File.separator)
                            .append(adId).append(File.separator)
                            .append((String)imageMap.get(fileNameKey))
                            .toString(),
                            (String)imageMap.get(md5Key),
                            (String)imageMap.get(creativeIdKey));
        }

        if ((imageMap = (Map) values.get(bannerImageKey)) != null)
        {
            ad.setSecondaryParts( new StringBuffer()
                            .append(imageDirectory).append(File.separator)
                            .append(adId).append(File.separator)
                            .append((String)imageMap.get(fileNameKey))
                            .toString(),
                            (String)imageMap.get(md5Key),
                            (String)imageMap.get(creativeIdKey));
        }

        if ((imageMap = (Map) values.get(thumbnailImageKey)) != null)
        {
            ad.setTertiaryParts( new StringBuffer()
                            .append(imageDirectory).append(File.separator)
                            .append(adId).append(File.separator)
                            .append((String)imageMap.get(fileNameKey))
                            .toString(),
                            (String)imageMap.get(md5Key),
                            (String)imageMap.get(creativeIdKey));
        }

        if ((imageMap = (Map) values.get(snapshotFileKey)) != null)
        {
            ad.setExtrasParts( new StringBuffer()
                            .append(baseDirectory).append(File.separator)
                            .append(adId).append(File.separator)
                            .append((String)imageMap.get(fileNameKey))
                            .toString(),
                            (String)imageMap.get(md5Key),
                            (String)imageMap.get(creativeIdKey));
        }

        Map statusMap;
               
        if ( (statusMap = (Map)values.get(offerKey))!= null)
        {
            // A missing purchase limit becomes 0.
            final int limit = ((Long)statusMap.get(purchaseLimitKey) == null) ? 0 : 
                ((Long)statusMap.get(purchaseLimitKey)).intValue();
            final AdStatus status = AdRotationParams.create (limit, 
                    (String)statusMap.get(merchantNameKey));

            ad.setStatus (status);
        }

        // The name comes from the JSON key, the same id the map is keyed by.
        ad.setName(adId);

        return ad;
    }

    private String baseName(String path)
    {
        // Returns the text after the last separator: a/b/c.gif gives c.gif, a path with no
        // separator is returned whole, a trailing separator gives an empty string, and null stays
        // null.
        if (path == null)
        {
            return null;
        }
        int index;
        if ((index = path.lastIndexOf(File.separator)) < 0)
        {
            return path;
        }
        return path.substring(index+1);
    }


    /** The file the ads' metadata is kept in. */
    File getMetadataFile()
    {
        return metadataFile;
    }

    /** Writes the ads' metadata to its file (save). */
    void persist()
    {
        save();
    }
}
