package com.amazon.ebook.framework.impl.ad.pkg;

import com.amazon.ebook.framework.ad.AdDescriptor;
import com.amazon.ebook.framework.ad.AdStatus;
import com.amazon.ebook.framework.ad.AdType;
import com.amazon.ebook.framework.ad.manifest.AdManifest;
import com.amazon.ebook.framework.ad.manifest.ManifestParser;
import com.amazon.ebook.framework.impl.ad.AdDescriptorImpl;
import com.amazon.ebook.framework.impl.ad.AdRotationParams;
import com.amazon.ebook.framework.impl.ad.IoUtils;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Parses JSON-encoded manifest files into {@link AdManifest}s.
 */
public class AdPackageManifestParser
    implements ManifestParser
{
    /** Log for this class */
    private static final Logger LOG = Logger.getInstance(
            "AdPackageManifestParserJsonImpl");

    /** Event for unknown asset filename found in manifest file */
    private static final LogEvent UNKNOWN_ASSET_TYPE_ERROR = new LogEvent(
            "UnknownAssetTypeInAdDefinition", new String[] { "filename" });

    /** Event for unexpected manifest file data */
    private static final LogEvent UNEXPECTED_FORMAT_ERROR = 
        new LogEvent("UnexpectedManifestFileFormat");

    /** Event for malformed timestamp */
    private static final LogEvent MALFORMED_TIMESTAMP_ERROR = 
        new LogEvent("MalformedTimestampInManifest");

    /** Event for unsupported manifest format */
    private static final LogEvent UNSUPPORTED_ENCODING_ERROR = 
        new LogEvent("UnsupportedManifestEncoding",
                new String[] { "actualEncoding" });

    /** Event for missing value in manifest */
    private static final LogEvent MISSING_VALUE_ERROR =
        new LogEvent("ManifestMissingRequiredValue", new String[] { "key" });
    
    private static final LogEvent MISSING_ASSETS_ERROR =
        new LogEvent("ManifestMissingAdAssetDefinitions");
    
    /** Event for file not found error */
    private static final LogEvent FILE_NOT_FOUND_ERROR = 
        new LogEvent("ManifestFileNotFound",
                new String[] { "filePath", "message" });

    /** Event for encountering file read error */
    private static final LogEvent READ_ERROR = 
        new LogEvent("Error reading manifest file",
                new String[] { "filePath", "message" });
    
    /** 
     * Number of milliseconds in a single hour. This value is used to 
     * calculate the hourly rate for cap durations
     */
    private static final long ONE_HOUR_MILLIS = 3600000L;

    /** Key of the manifest encoding */
    public static final String ENCODING_KEY = "encoding";

    /** Key of the array at the root of the manifest */
    public static final String AD_UNITS_KEY = "ad-units";

    /** Key for the id of an ad */
    public static final String AD_ID_KEY = "ad-id";

    /** Key for the version of an ad unit */
    public static final String VERSION_KEY = "version";

    /** Key for the type of an ad */
    public static final String AD_TYPE_KEY = "ad-type";

    /** Key for the priority of an ad unit relative to other ad units */
    public static final String PRIORITY_KEY = "priority";
    
    /** Key for the vso order of an ad unit relative to other ad units */
    public static final String VSO_ORDER_KEY = "vso-order";
    
    /** Key for the date and time when an ad should first be displayed */
    public static final String START_KEY = "start";

    /** Key for the date and time after which an ad should no longer display */
    public static final String END_KEY = "end";
    
    /** Key for the date and time after which an ad should be deleted */
    public static final String REMOVE_AFTER_KEY = "remove-after";

    /** Key for the array of assets associated with an ad unit */
    public static final String ASSETS_KEY = "assets";

    /** Key for the filename given to an individual ad asset */
    public static final String FILENAME_KEY = "filename";

    /** Key for the checksum given to an individual ad asset */
    public static final String CHECKSUM_KEY = "checksum";

    /**
     * Key for the name of the creative content to attach to this asset
     */
    public static final String CREATIVE_ID_KEY = "creative-id";

    /** Key for the number of request allowed per specific time period */
    public static final String CAP_COUNT_KEY = "cap-count";

    /** 
     * Key for the number of hours in the rate, to pair with the count 
     * value to form a complete rate
     */
    public static final String CAP_DURATION_KEY = "cap-duration";
    
    /**
     * Key for the ASIN that is the target of the ad creative
     */
    public static final String TARGET_ASIN_KEY = "target-asin";

    /**
     * Key for offer related data
     */
    public static final String OFFER_KEY = "offer";
    
    /**
     * Key for the array of features supported by this ad (e.g. MATURE)
     */
    public static final String FEATURES_KEY = "features";
    
    /**
     * Key for the purchase limit of an offer
     */
    public static final String PURCHASE_LIMIT_KEY = "purchase-limit";
    
    /**
     * Key for the merchant name of an offer
     */
    public static final String MERCHANT_NAME_KEY = "merchant-name";
    
    /**
     * Key for the creative data in a snippet file
     */
    public static final String CREATIVE_KEY = "creative";
    
    /**
     * Key for label of ad
     */
    public static final String HEADLINE_KEY = "headline";
    
    /**
     * Key for title of ad
     */
    public static final String SUBHEADLINE_KEY = "subheadline";
    
    /**
     * Key for ad asset
     */
    public static final String IMAGE_KEY = "image";
    
    /** Name of the ad details file */
    public static final String DETAILS_FILE = "details.xml";
    
    /** Name of screensaver image */
    public static final String SCREENSAVER_FILE = "screensvr.gif";

    /** Name of banner image */
    public static final String BANNER_FILE = "banner.gif";

    /** Name of thumbnail image */
    public static final String THUMB_FILE = "thumb.gif";
    
    /** Name of the snippet file holding the headline data */
    public static final String SNIPPET_FILE = "snippet.json";
    
    /** 
     * Pattern of the manifest timestamps.
     */
    public static final String DATE_FORMAT_PATTERN = 
        "EEE, dd MMM yyyy HH:mm:ss z";
    
    /**
     * Keys that each ad unit must contain.
     */
    public static final String[] REQUIRED_KEYS = new String[] { AD_ID_KEY, VERSION_KEY, AD_TYPE_KEY, PRIORITY_KEY, START_KEY, END_KEY, REMOVE_AFTER_KEY };

    /**
     * List of manifest encodings supported by this class.
     */
    private static final String[] SUPPORTED_ENCODINGS =
        new String[] {"ad-units-package-1.0", "ad-units-package-2.0"};

    /** Used to parse and validate manifest file timestamps */
    private final DateFormat dateFormat = 
        new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.US);
    
    /** manifest file referenced by this object */
    private File manifestFile;
    
    /**
     * Constructor.
     */
    public AdPackageManifestParser() {
        super();
        // Strict parsing rejects out-of-range fields such as day 32 or hour 25 instead of rolling
        // them into the next month or day, so a bad timestamp raises ParseException.
        dateFormat.setLenient(false);
    }

    /**
     * Determine whether or not the given manifest encoding is supported.
     * 
     * @param encoding
     *            the encoding of the manifest file.
     */
    protected boolean isSupportedEncoding(final String encoding) {
        // A null encoding is not supported, so a manifest without an encoding key is rejected
        // as an unsupported manifest.
        for (int i = 0; i < SUPPORTED_ENCODINGS.length; i++) {
            if (SUPPORTED_ENCODINGS[i].equals(encoding)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses an JSON object into a {@link AdManifest} value object.
     * 
     * @param jsonObject
     *            manifest data to translate.
     * @return a newly created {@link AdManifest} instance.
     */
    private AdManifest parseManifest(final JSONObject jsonObject) {
        
        final AdManifest manifest;
        
        // for the sake of brevity, cast each top-level value from JSON to
        // its appropriate type -- this would only cause runtime type
        // exceptions if the manifest was malformed

        try {
            
            // verify manifest encoding first
            final String encoding = (String) jsonObject.get(ENCODING_KEY);
            // The encoding is checked before any ad unit is read, so an unsupported manifest
            // yields null without logging per-unit errors.
            if (!isSupportedEncoding(encoding)) {
                LOG.warnEvent(
                        UNSUPPORTED_ENCODING_ERROR, 
                        new String[] { encoding }, 
                        null);
                
                return null;
            }
            manifest = new AdManifest();
            manifest.setEncoding(encoding);
    
            // parse ad units
            @SuppressWarnings("unchecked")
            final List<JSONObject> adUnitObjects = (List) jsonObject
                    .get(AD_UNITS_KEY);
    
            // populate the result
            if (null != adUnitObjects) {
                // A manifest without an ad-units key still yields an empty manifest with only its
                // encoding set.
                final int numUnits = adUnitObjects.size();
                // Any one unit that fails to parse discards the whole manifest rather than
                // skipping that unit, so partial manifests are never returned.
                for (int i = 0; i < numUnits; i++) {
                    final JSONObject json = adUnitObjects.get(i);
                    final AdDescriptor adUnit = parseAdUnit2(json);
                    
                    // check the resulting value, if the descriptor can not be
                    // created return null
                    if (null == adUnit) {
                        return null;
                    }
                    manifest.addAdUnit(adUnit);
                }
            }

        }
        catch (final java.lang.ClassCastException e) {
            // Any value of the wrong JSON type, including a non-object at the root or in ad-units,
            // ends up here and the whole manifest is rejected.
            LOG.errorEventWithCause(UNEXPECTED_FORMAT_ERROR, null, null, e);
            
            return null;
        }
        catch (final ParseException e) {
            LOG.errorEventWithCause(MALFORMED_TIMESTAMP_ERROR, null, null, e);
            
            return null;
        }

        return manifest;
    }

    /**
     * Create a {@link AdDescriptor} value object based on the contents
     * of a {@link JSONObject}.
     * 
     * @param jsonObject
     *            the raw ad unit data.
     * @return a newly created ad unit.
     * @throws ParseException
     */
    private AdDescriptor parseAdUnit2(final JSONObject jsonObject) 
        throws ParseException {
        
        // this loop is just to make sure all of the required keys are present
        boolean missingRequiredKeys = false;
        // Stops at the first missing key, so only one missing key is logged even if several are
        // absent.
        for (int i = 0; i < REQUIRED_KEYS.length; i++) {
            if (null == jsonObject.get(REQUIRED_KEYS[i])) {
                LOG.errorEvent(
                        MISSING_VALUE_ERROR, 
                        new String[] { REQUIRED_KEYS[i] }, 
                        null);
                missingRequiredKeys = true;
                break;
            }
        }
        if (missingRequiredKeys) {
            return null;
        }
        
        final AdDescriptor adUnit = new AdDescriptorImpl();

        // get key's
        final String checksum = (String) jsonObject.get(AD_ID_KEY);
        final String adType = (String) jsonObject.get(AD_TYPE_KEY);
        
        adUnit.setType(new AdType(adType));
        adUnit.setVersion((Long) jsonObject.get(VERSION_KEY));
        adUnit.setChecksum(checksum);
        // JSON numbers arrive as Long; intValue truncates values beyond the int range without any
        // error.
        adUnit.setPriority(((Long) jsonObject.get(PRIORITY_KEY)).intValue());
        if (jsonObject.containsKey(VSO_ORDER_KEY)) {
            // The optional vso-order value is stored through setRetryLimit; when the key is absent
            // the retry limit is left untouched.
            adUnit.setRetryLimit(new Integer(((Long) jsonObject.get(VSO_ORDER_KEY)).intValue()));
        }
        // Start, end and remove-after must match the pattern, for example "Mon, 05 Mar 2012
        // 14:30:00 GMT"; a mismatch throws ParseException and rejects the manifest.
        adUnit.setStartTime(parseDate((String) jsonObject.get(START_KEY))
                .getTime());
        adUnit.setDisplayEnd(parseDate((String) jsonObject.get(END_KEY))
                .getTime());
        adUnit.setExpiry(parseDate((String) jsonObject.get(REMOVE_AFTER_KEY))
                .getTime());
        adUnit.setUrl((String) jsonObject.get(TARGET_ASIN_KEY));
        // Every newly parsed unit starts out not valid.
        adUnit.setValid(false);
        
        // get throttling info
        final Long cap = (Long) jsonObject.get(CAP_COUNT_KEY);
        final Long seconds = (Long) jsonObject.get(CAP_DURATION_KEY);
        
        // get features
        final JSONArray features = (JSONArray) jsonObject.get(FEATURES_KEY);
        if (null != features) {
            // Feature flags are only touched when a features array exists, otherwise paused and
            // suspended keep their defaults.
            adUnit.setPaused(features.contains(MATURE_FEATURE));
            adUnit.setSuspended(features.contains(STORE_FEATURE));
        }
        
        // got both values, set them on the ad descriptor
        if (null != cap && null != seconds) {
            adUnit.setMaxRequests(cap.intValue());
            // Duration is in hours despite the variable name: cap-duration 24 gives 24 * 3600000 =
            // 86400000 ms. The int product is widened to long by ONE_HOUR_MILLIS, so it does not
            // overflow.
            adUnit.setWindowMillis(seconds.intValue() * ONE_HOUR_MILLIS);
        }

        // verify the assets are given for the ad unit
        final JSONArray adAssets = (JSONArray) jsonObject.get(ASSETS_KEY);
        // A unit with no assets array is rejected, which in turn rejects the whole manifest.
        if (null == adAssets) {
            LOG.logEvent(MISSING_ASSETS_ERROR);
            return null;
        }
        
        @SuppressWarnings("unchecked")
        final Iterator<JSONObject> assetsIter = adAssets.iterator();
        while (assetsIter.hasNext()) {
            final JSONObject assetData = assetsIter.next();
            final String filename = (String) assetData.get(FILENAME_KEY);
            final String filechecksum = (String) assetData.get(CHECKSUM_KEY);
            final String creativeId = (String) assetData.get(CREATIVE_ID_KEY);
            
            if (Logger.isDebugEnabled()) {
                LOG.debug("parseAdUnit() " + filename + " "
                        + filechecksum + " " + creativeId);
            }
            
            // Assets are routed by exact filename; a repeated filename overwrites the earlier
            // entry for that slot.
            if (BANNER_FILE.equals(filename)) {
                adUnit.setSecondaryParts(filename, filechecksum, creativeId);
            }
            else if (DETAILS_FILE.equals(filename)) {
                adUnit.setPrimaryParts(filename, filechecksum, creativeId);
            }
            else if (SCREENSAVER_FILE.equals(filename)) {
                adUnit.setFallbackParts(filename, filechecksum, creativeId);
            }
            else if (SNIPPET_FILE.equals(filename)) {
                adUnit.setExtrasParts(
                        filename, 
                        filechecksum, 
                        creativeId);
                
                // parse snippet file
                loadSnippet(adUnit, checksum, filename);
            }
            else if (THUMB_FILE.equals(filename)) {
                adUnit.setTertiaryParts(filename, filechecksum, creativeId);
            }
            else {
                // Unknown asset files are logged and skipped without rejecting the unit.
                LOG.warnEvent(
                    UNKNOWN_ASSET_TYPE_ERROR, 
                    new String[] { filename }, 
                    null);
            }
        }
        
        // handle offer data if it's an offer ad
        final JSONObject offerObject;
        // Offer data is read only for offer-type ads that also carry an offer object; otherwise
        // status stays unset.
        if (AdType.OFFER.toString().equals(adType)
                && (null != (offerObject = 
                    (JSONObject) jsonObject.get(OFFER_KEY)))) {
            
            final int purchaseLimit;
            final Long x = 
                (Long) offerObject.get(PURCHASE_LIMIT_KEY);
            if (null == x) {
                // A missing purchase limit is passed to the status factory as 0.
                purchaseLimit = 0;
            }
            else {
                purchaseLimit = x.intValue();  
            }
            
            final String merchantName = 
                (String) offerObject.get(MERCHANT_NAME_KEY);
            
            // determine status from the offer data
            final AdStatus status = AdRotationParams
                    .create(purchaseLimit, merchantName);
            
            // set value
            adUnit.setStatus(status);
        }
        
        // ad unit name is its checksum value
        adUnit.setName(checksum);
        
        return adUnit;
    }
    
    /**
     * Reads the snippet file for a specific ad and updates the
     * immediate properties of the ad unit.
     * 
     * @param adUnit
     * @param adId
     * @param filePath
     */
    private void loadSnippet(final AdDescriptor adUnit, final String adId,
            final String filePath) {
        
        // sanity check
        if ((null == adUnit) || (null == adId) || (null == filePath)) {
            return;
        }
        
        Reader r = null;
        try {
            // Snippet path is <manifest folder>/<ad id>/<filename>.
            final File folder = manifestFile.getParentFile();
            final File adFolder = new File(folder, adId);
            
            final File snippetFile = new File(adFolder, filePath);
            
            if (Logger.isDebugEnabled()) {
                LOG.debug("handleSnippetFile() " 
                        + snippetFile.getCanonicalPath());    
            }
            
            r = FileStreams.openReader(snippetFile.getCanonicalPath());
            final JSONObject snippetData = 
                (JSONObject) JSONValue.parse(r);
            
            // sanity check
            if (null == snippetData) {
                return;
            }

            // update values of the ad unit
            final JSONObject creative = 
                (JSONObject) snippetData.get(CREATIVE_KEY);
            // A snippet without a creative object leaves label and title unset.
            if (null == creative) {
                return;
            }
            final String label = (String) creative.get(HEADLINE_KEY);
            final String title = (String) creative.get(SUBHEADLINE_KEY);
            adUnit.setLabel(label);
            adUnit.setTitle(title);
        }
        catch (final IOException e) {
            // A missing or unreadable snippet only logs a warning; the ad unit is still accepted
            // without label or title.
            LOG.warn(new StringBuffer()
                    .append("Failed to open snippet file for ad: ")
                    .append(adId)
                    .toString());
        }
        finally {
            IoUtils.closeReader(r);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public AdManifest parseManifestFile(final File manifest) {
        
        // open the file and create the json object
        Reader r = null;
        AdManifest resource;
        try {
            final JSONObject jsonObject;
            resource = null;

            // get handle for json data
            r = FileStreams.openReader(manifest.getCanonicalPath());
            // The parser field is reused per call, so one instance should not parse two manifests
            // at once.
            jsonObject = (JSONObject) JSONValue.parse(r);
            this.manifestFile = manifest;
            
            // parse the data
            if (null != jsonObject) {
                resource = parseManifest(jsonObject);
            }
        }
        catch (final FileNotFoundException e) {
            // FileNotFoundException must be caught before IOException, as it is a subclass.
            LOG.errorEvent(
                    FILE_NOT_FOUND_ERROR,
                    new String[] { manifest.getAbsolutePath(), e.getMessage() },
                    null);
            resource = null;
        }
        catch (final IOException e) {
            LOG.errorEvent(
                    READ_ERROR,
                    new String[] { manifest.getAbsolutePath(), e.getMessage() },
                    null);
            resource = null;
        }
        finally {
            IoUtils.closeReader(r);
        }

        // return the resource
        return resource;
    }

    /**
     * Parses a string into a {@link Date} instance.
     * 
     * @param dataString
     *            date string to convert.
     * @return the new date object.
     * @throws ParseException 
     */
    public Date parseDate(final String dataString) throws ParseException {
        // SimpleDateFormat keeps state between calls, so this shared instance is not safe to call
        // from several threads at once.
        return dateFormat.parse(dataString);
    }

    private static final String MATURE_FEATURE = 
        "MATURE";
    
    private static final String STORE_FEATURE = "STORE"; 
}
