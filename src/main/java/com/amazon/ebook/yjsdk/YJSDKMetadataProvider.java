/*
 * Wraps one IDigitalBook and copies its metadata into a YJSDKBookMetadata record, and also
 * resolves the book's cover image and its reading-direction properties. fillMetadata reads four
 * categorised metadata namespaces in turn. For each key, getMetadatums fetches an array and a
 * getXValue helper converts only its first element, then disposes it; an absent or unreadable
 * value becomes null, false or -1. Document properties such as direction come through
 * getDocumentProperty and are mapped from SDK element types to the string constants declared here.
 * The constructor stores the book's string table both per instance and in a static field, and
 * dispose() releases that table.
 */
package com.amazon.ebook.yjsdk;

import com.amazon.ebook.booklet.reader.impl.todo.YJFileUtil;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.yjreadersdk.ElementType;
import com.amazon.yjreadersdk.PropertyName;
import com.amazon.yjreadersdk.YJReaderSDKException;
import com.amazon.yjreadersdk.interfaces.IBookContent;
import com.amazon.yjreadersdk.interfaces.ICategorisedMetadata;
import com.amazon.yjreadersdk.interfaces.ICategorisedMetadatum;
import com.amazon.yjreadersdk.interfaces.IDigitalBook;
import com.amazon.yjreadersdk.interfaces.IDocumentData;
import com.amazon.yjreadersdk.interfaces.IEmbeddedFontRecord;
import com.amazon.yjreadersdk.interfaces.IMetadata;
import com.amazon.yjreadersdk.interfaces.IPropertyList;
import com.amazon.yjreadersdk.interfaces.IPropertyValue;
import com.amazon.yjreadersdk.interfaces.IResource;
import com.amazon.yjreadersdk.interfaces.IStringTable;

/**
 * Reads book metadata from a YJ digital book.
 */
public class YJSDKMetadataProvider
{
    private static final Log LOG = Log.getLogger("YJSDKMetadataProvider");
    
    /**
     * Namespaces passed to getCategorizedMetadata; the key constants below are looked up inside
     * them.
     */
    private static final String TITLE_METADATA_KEY = "kindle_title_metadata";
    private static final String EBOOK_METADATA_KEY = "kindle_ebook_metadata";
    private static final String CAPABILITY_METADATA_KEY = "kindle_capability_metadata";
    private static final String CLIENT_RESTRICTIONS_KEY = "client_restrictions";

    private static final String ASSET_ID_KEY = "asset_id";
    private static final String TITLE_KEY = "title";
    private static final String LANGUAGE = "language";
    private static final String AUTHOR_KEY = "author";
    private static final String BOOK_TYPE_KEY = "book_type";
    private static final String CONTENT_ID_KEY = "content_id";
    private static final String CDE_CONTENT_TYPE_KEY = "cde_content_type";
    private static final String PUBLISHER_KEY = "publisher";
    private static final String OVERRIDE_KINDLE_FONT_KEY = "override_kindle_font";
    private static final String IS_SAMPLE_KEY = "is_sample";
    private static final String LOCATIONS_MATCH_KEY = "locations_match";
    private static final String ASIN = "ASIN";

    private static final String BOOK_ORIENTATION_LOCK_KEY = "book_orientation_lock";

    private static final String YJ_FIXED_LAYOUT_KEY = "yj_fixed_layout";
    private static final String YJ_TEXTBOOK_KEY = "yj_textbook";
    private static final String CLIPPING_LIMIT_KEY = "ClippingLimit";
    private static final String TEXT_TO_SPEECH_DISABLED_KEY = "TextToSpeechDisabled";
    
    private static final String IS_DICTIONARY_KEY = "is_dictionary";
    private static final String DICTIONARY_LOOKUP_KEY = "dictionary_lookup";
    
    /**
     * getDirection returns these values, getPageProgressionDirection returns the PROGRESSION pair
     * and getWritingMode returns the WRITING_MODE trio.
     */
    public static final String DIRECTION_LTR = "ltr";
    public static final String DIRECTION_RTL = "rtl";
    
    public static final String PROGRESSION_LTR = "ltr";
    public static final String PROGRESSION_RTL = "rtl";
    
    public static final String WRITING_MODE_HORIZONTAL_TB = "horizontal-tb";
    public static final String WRITING_MODE_VERTICAL_LR = "vertical-lr";
    public static final String WRITING_MODE_VERTICAL_RL = "vertical-rl";
    
    /**
     * Static, so it is shared by every instance: the table of the provider created last. Each
     * provider keeps its own book's table and releases only that one in dispose(), which clears
     * this field only while it still holds that table.
     */
    private static IStringTable stringTable = null;

    private IDigitalBook digitalBook;
    /**
     * Table owned by this instance. dispose() releases it and sets it to null, so a second
     * dispose() does nothing.
     */
    private IStringTable bookStringTable;

    public YJSDKMetadataProvider(IDigitalBook digitalBook) 
    {
        this.digitalBook = digitalBook;
        // Both fields get the same table, so this provider's table is the static one until another
        // provider is constructed or this one is disposed.
        stringTable = bookStringTable = digitalBook.getStringTable();
    }

    /**
     * Returns the metadatums stored under the given key, or null if they cannot be read.
     * 
     * @param categorisedMetadata
     * @param key
     * @return
     */
    public ICategorisedMetadatum[] getMetadatums(ICategorisedMetadata categorisedMetadata, String key)
    {
        // getCategorizedMetadata returns null on failure, and that null lands here. It is logged
        // and yields null, which every getXValue helper treats as empty.
        if (categorisedMetadata == null) {
            LOG.error("Null categorisedMetadata");
            return null;
        }
        
        try
        {
            // An SDK failure for the key is swallowed without logging and returned as null.
            return categorisedMetadata.getMetadata(key);
        }
        catch (YJReaderSDKException e)
        {
            return null;
        }
    }

    /**
     * Returns the namespace's metadata, or null when the SDK throws. fillMetadata disposes each
     * non-null result once it has read it.
     */
    private ICategorisedMetadata getCategorizedMetadata(String metadataNamespace) {

        try
        {
            return digitalBook.getCategorizedMetadata(metadataNamespace);
        }

        catch (YJReaderSDKException e)
        {
            return null;
        }
    }

    /**
     * Tries the primary asset path built from the container path and asset ID, then the alternate
     * path, and returns the first one that exists. Returns null if either input is null or empty,
     * or if neither file exists.
     */
    private String resolveAssetPath(String containerPath, String assetID)
    {
        if (StringUtils.isNullOrEmpty(containerPath) || StringUtils.isNullOrEmpty(assetID))
        {
            LOG.debug("Book path - " + containerPath + "Asset ID - " + assetID);
            return null;
        }
        String assetPath = YJFileUtil.getAssetPath(containerPath, assetID);
        if (FileUtils.fileExists(assetPath))
        {
            return assetPath;
        }
        else
        {
            assetPath = YJFileUtil.getAlternateAssetPath(containerPath, assetID);
            if (FileUtils.fileExists(assetPath))
                return assetPath;
        }

        LOG.debug("Book path - " + containerPath + "Asset ID - " + assetID);
        return null;
    }

    /**
     * Reads the cover image ID from the book metadata, fetches that resource, and attaches the
     * asset container holding it if it is not yet attached. Any missing piece or any exception
     * gives null, so this method does not throw.
     */
    public YJSDKResource getCoverResource(String containerPath)
    {
        IResource resourceImpl = null;
        YJSDKResource result = null;
        try
        {
            IMetadata namespaceMetadata = digitalBook.getMetadata();
            if (namespaceMetadata == null) {
                LOG.warning("Metadata Error: Book Metadata is null while reading book object");
                return null;
            }

            IBookContent bookContent = digitalBook.getContent();
            if (bookContent == null) {
                LOG.warning("Metadata Error: Book content is null while reading document metadata");
                return null;
            }

            // The book metadata names the cover only by resource ID; the content object resolves
            // that ID to the resource.
            long coverImageID = namespaceMetadata.getCoverImage();
            resourceImpl = bookContent.getResource((int)coverImageID);
            if (resourceImpl == null) {
                LOG.error("Metadata Error: Returning null while getting resource");
                return null;
            }

            // The cover image may live in an asset container that has to be attached first
            String assetID = digitalBook.getAssetIDForResourceContent(resourceImpl.getSymbolID());
            if (!digitalBook.isAssetAttached(assetID))
            {
                LOG.info("Load cover image assets");
                // Null here means no candidate file exists or an input was empty. The method then
                // returns without attaching anything, and the finally block frees the resource.
                String notificationData = resolveAssetPath(containerPath, assetID);
                if (notificationData == null)
                {
                    LOG.error("Metadata Error: Asset file is not found " + (Log.isDebugEnabled() ? notificationData : ""));
                    return null;
                }
                digitalBook.attachContainer(notificationData);
            }

            // Reached only once the resource's asset is attached, either already or just now.
            result = new YJSDKResource(resourceImpl);
        }
        catch (YJReaderSDKException e)
        {
            LOG.error("Metadata Error: YJSDK exception while getting cover image - " + e.getMessage());
            return null;
        }
        catch (Exception e)
        {
            // Exceptions outside the SDK type are handled the same way, and the finally block
            // still frees the resource.
            LOG.error("Metadata Error: YJSDK generic exception while getting cover image - " + e.getMessage());
            return null;
        }
        finally
        {
            // Disposes the fetched resource on every failure path. On success it stays undisposed,
            // wrapped in the result.
            if (result == null && resourceImpl != null)
            {
                resourceImpl.dispose();
                resourceImpl = null;
            }
        }
        return result;
    }

    /**
     * Walks content, then document data, then the property list, and returns the named property.
     * Returns null when any link is null or an exception occurs; propertyValue is still null at
     * that point, because it is assigned only by the last call. A caller must dispose a non-null
     * value, as the three getters below do in finally.
     */
    private IPropertyValue getDocumentProperty(PropertyName propertyname, boolean resolveFromDefaults)
    {
        IPropertyValue propertyValue = null;
        try
        {
            IBookContent bookContent = digitalBook.getContent();
            if (bookContent == null) {
                LOG.warning("Book content is null while reading document metadata");
                return null;
            }

            IDocumentData documentData = bookContent.getDocumentData();
            if (documentData == null) {
                LOG.warning("Document data is null while reading document metadata");
                return null;
            }

            IPropertyList properties = documentData.getProperties();
            if (properties == null) {
                LOG.warning("Property list is null while reading document metadata");
                return null;
            }

            propertyValue = properties.getProperty(propertyname, resolveFromDefaults);
            if (propertyValue == null) {
                LOG.warning("Property value is null while reading document metadata");
                return null;
            }
        }

        catch (YJReaderSDKException sdkException)
        {
            LOG.error("YJSDK exception while reading document metadata", sdkException);
        }

        catch (Exception e)
        {
            LOG.error("Exception while reading document metadata", e);
        }
        return propertyValue;
    }

    /**
     * Maps the direction property to DIRECTION_LTR or DIRECTION_RTL, comparing element types by
     * name(). Any other element type, a missing property or an exception gives null.
     */
    public String getDirection()
    {
        IPropertyValue propertyValue = getDocumentProperty(PropertyName.kProperty_Direction, false);
        if (propertyValue != null)
        {
            try
            {
                ElementType elementType = propertyValue.asElementType();
                if (elementType == null)
                {
                    LOG.warning("No matching element type for given direction property");
                    return null;
                }

                String elemType = elementType.name();
                if (ElementType.kElement_LeftToRight.name().equals(elemType)) {
                    return DIRECTION_LTR;
                }
                else if (ElementType.kElement_RightToLeft.name().equals(elemType)) {
                    return DIRECTION_RTL;
                }
            }
            catch (Exception e)
            {
                LOG.error("Exception while parsing direction property of document metadata", e);
            }
            finally
            {
                // Runs on every exit from the try, including the early and constant returns, so
                // the property value is released on each path.
                propertyValue.dispose();
                propertyValue = null;
            }
        }

        return null;
    }

    /**
     * Same pattern as getDirection, mapping three element types to the WRITING_MODE constants; for
     * example, kElement_Vertical_RL yields "vertical-rl".
     */
    public String getWritingMode()
    {
        IPropertyValue propertyValue = getDocumentProperty(PropertyName.kProperty_WritingMode, false);
        if (propertyValue != null)
        {
            try
            {
                ElementType elementType = propertyValue.asElementType();
                if (elementType == null)
                {
                    LOG.warning("No matching element type for given writing mode property");
                    return null;
                }

                String elemType = elementType.name();
                if (ElementType.kElement_Horizontal_TB.name().equals(elemType)) {
                    return WRITING_MODE_HORIZONTAL_TB;
                }
                else if (ElementType.kElement_Vertical_LR.name().equals(elemType)) {
                    return WRITING_MODE_VERTICAL_LR;
                }
                else if (ElementType.kElement_Vertical_RL.name().equals(elemType)) {
                    return WRITING_MODE_VERTICAL_RL;
                }
            }
            catch (Exception e)
            {
                LOG.error("Exception while parsing writing mode document metadata", e);
            }

            finally
            {
                propertyValue.dispose();
                propertyValue = null;
            }
        }
        return null;
    }

    /**
     * Same pattern as getDirection, but reads the page-progression property and returns the
     * PROGRESSION constants.
     */
    public String getPageProgressionDirection()
    {
        IPropertyValue propertyValue = getDocumentProperty(PropertyName.kProperty_PageProgressionDirection, false);
        if (propertyValue != null)
        {
            try
            {
                ElementType elementType = propertyValue.asElementType();
                if (elementType == null)
                {
                    LOG.warning("No matching element type for given page progression direction property");
                    return null;
                }

                String elemType = elementType.name();
                if (ElementType.kElement_LeftToRight.name().equals(elemType)) {
                    return PROGRESSION_LTR;
                }
                else if (ElementType.kElement_RightToLeft.name().equals(elemType)) {
                    return PROGRESSION_RTL;
                }
            }
            catch (Exception e)
            {
                LOG.error("Exception while parsing page progression direction document metadata", e);
            }
            finally
            {
                propertyValue.dispose();
                propertyValue = null;
            }
        }
        return null;
    }

    /**
     * Creates a fresh MetaData, attaches it to bookMetadata first and then fills its fields in
     * place. Each namespace is fetched, read and disposed before the next one. Fields whose
     * namespace is absent keep whatever the MetaData constructor gave them, except clippingLimit
     * and ttsMetadataPresent, which are set below.
     */
    public void fillMetadata(YJSDKBookMetadata bookMetadata)
    {
        YJSDKBookMetadata.MetaData metaData= bookMetadata.new MetaData();
        bookMetadata.setMetaData(metaData);
        //Load metadata contained in common key
        ICategorisedMetadata titleMetadata = getCategorizedMetadata(TITLE_METADATA_KEY);
        if (titleMetadata != null)
        {
            // Each lookup converts only the first metadatum for its key. A missing or unreadable
            // key gives null for strings and false for booleans.
            metaData.guid = getStringValue(getMetadatums(titleMetadata, ASSET_ID_KEY));
            metaData.title = getStringValue(getMetadatums(titleMetadata, TITLE_KEY));
            metaData.language = getStringValue(getMetadatums(titleMetadata, LANGUAGE));
            metaData.authors = getStringValue(getMetadatums(titleMetadata, AUTHOR_KEY));
            metaData.contentLocation = getStringValue(getMetadatums(titleMetadata, BOOK_TYPE_KEY));
            metaData.cdeKey = getStringValue(getMetadatums(titleMetadata, CONTENT_ID_KEY));
            metaData.cdeType = getStringValue(getMetadatums(titleMetadata, CDE_CONTENT_TYPE_KEY));
            metaData.publisher = getStringValue(getMetadatums(titleMetadata, PUBLISHER_KEY));
            metaData.bookmarkable = getBooleanValue(getMetadatums(titleMetadata, OVERRIDE_KINDLE_FONT_KEY));
            metaData.sample = getBooleanValue(getMetadatums(titleMetadata, IS_SAMPLE_KEY));
            metaData.locationsMatch = getBooleanValue(getMetadatums(titleMetadata, LOCATIONS_MATCH_KEY));

            metaData.asin = getStringValue(getMetadatums(titleMetadata, ASIN));

            metaData.dictionary = getBooleanValue(getMetadatums(titleMetadata, IS_DICTIONARY_KEY));
            // dictionary_lookup holds a property list. Source and target are read from two
            // separate lookups of the same key, because each helper disposes the first element of
            // the array it is given.
            metaData.extraInfo = getPropertyString(getMetadatums(titleMetadata, DICTIONARY_LOOKUP_KEY), PropertyName.kProperty_Source);
            metaData.extraInfoAlt = getPropertyString(getMetadatums(titleMetadata,
            DICTIONARY_LOOKUP_KEY), PropertyName.kProperty_Target);
            titleMetadata.dispose();
            titleMetadata = null;
        }
        // Filled whether or not the title namespace exists: sourceUrl gets the writing mode and
        // sourceName gets the page progression direction.
        metaData.sourceUrl = getWritingMode(); 
        metaData.sourceName = getPageProgressionDirection(); 
        titleMetadata = null;
        ICategorisedMetadata ebookMetadata = getCategorizedMetadata(EBOOK_METADATA_KEY);
        if (ebookMetadata != null)
        {
            metaData.tag = getStringValue(getMetadatums(ebookMetadata, BOOK_ORIENTATION_LOCK_KEY));
            ebookMetadata.dispose();
            ebookMetadata = null;
        }

        ICategorisedMetadata capabilityMetadata = getCategorizedMetadata(CAPABILITY_METADATA_KEY);
        if (capabilityMetadata != null)
        {
            // getIntValue returns -1 when the key is missing or unreadable, so -1 in these two
            // fields means no value was read.
            metaData.displayType = getIntValue(getMetadatums(capabilityMetadata, YJ_FIXED_LAYOUT_KEY));
            metaData.ttsSampleCount = getIntValue(getMetadatums(capabilityMetadata,YJ_TEXTBOOK_KEY));
            capabilityMetadata.dispose();
            capabilityMetadata = null;
        }

        ICategorisedMetadata clientRestrictionsMetadata = getCategorizedMetadata(CLIENT_RESTRICTIONS_KEY);
        // Set before the restriction namespace is read, so these defaults stand when the namespace
        // or its entries are absent.
        metaData.clippingLimit = 100;
        metaData.ttsMetadataPresent = false;

        if (clientRestrictionsMetadata != null) {
            String metadatumValue = getStringValue(getMetadatums(clientRestrictionsMetadata, CLIPPING_LIMIT_KEY));
            // A missing ClippingLimit keeps 100. For example, "250" sets 250, while "none" fails
            // to parse, is logged and also keeps 100.
            if (metadatumValue != null) {
                try {
                    metaData.clippingLimit = Integer.parseInt(metadatumValue);
                } catch (NumberFormatException e) {
                    LOG.error("Failure in reading clippingLimit");
                }
            }
            ICategorisedMetadatum[] metadatums;
            metadatums = getMetadatums(clientRestrictionsMetadata, TEXT_TO_SPEECH_DISABLED_KEY);
            // Presence is decided by the array alone, before its value is read.
            if (!isEmpty(metadatums))
            {
                // Boolean.valueOf is true only for "true", ignoring case, so "true" disables TTS.
                // Any other text, or null from a failed read, leaves ttsAllowed true.
                metaData.ttsAllowed = !Boolean.valueOf(getStringValue(metadatums));
                metaData.ttsMetadataPresent = true;
            	}

            clientRestrictionsMetadata.dispose();
            clientRestrictionsMetadata = null;
        }

        // highlightable is set from whether the content has an embedded font.
        metaData.highlightable = hasEmbeddedFonts();

    }
    
    /**
     * Reads the first metadatum's value as a property list and returns one property from it as a
     * raw string, resolving defaults. Returns null for an empty array, a null property name or an
     * SDK exception. Past the empty check, the first metadatum is always disposed and its slot
     * cleared.
     */
    private String getPropertyString(ICategorisedMetadatum[] metadatums, PropertyName propertyName) {
        if (isEmpty(metadatums) || propertyName == null) {
            return null;
        }
        
        try {
            IPropertyList table = metadatums[0].getValue().asPropertyList();
            IPropertyValue value = table.getProperty(propertyName, true);
            return value.asRawString(digitalBook.getStringTable());
        }
        catch (YJReaderSDKException e) {
            LOG.error("Failed to get dictionary language", e);
            return null;
        }
        finally {
            metadatums[0].dispose();
            metadatums[0] = null;
        }
        
    }
    
    /**
     * Converts the first metadatum to a raw string using the book's string table; later elements
     * are ignored. Finally disposes that element and nulls its slot, so a second read of the same
     * array sees it as empty and returns null.
     */
    private String getStringValue(ICategorisedMetadatum[] metadatums) {
        if (isEmpty(metadatums))
            return null;
        try
        {            
            return metadatums[0].getValue().asRawString(digitalBook.getStringTable());
        }
        catch (YJReaderSDKException exception)
        {
            LOG.error("Failure in getStrValue", exception);
            return null;
        }
        finally
        {
            metadatums[0].dispose();
            metadatums[0] = null;
        }
    }
    
    /**
     * Int counterpart of getStringValue. It returns -1 for missing or failed values, so a stored
     * -1 cannot be told apart from them.
     */
    private int getIntValue(ICategorisedMetadatum[] metadatums)
    {
        if (isEmpty(metadatums))
        {
            return -1;
        }
        try
        {
            return metadatums[0].getValue().asInt();
        }
        catch (YJReaderSDKException exception)
        {
            LOG.error("Failure in getIntvalue", exception);
            return -1;
        }
        finally
        {
            metadatums[0].dispose();
            metadatums[0] = null;
        }
    }

    private double getFloatValue(ICategorisedMetadatum[] metadatums)
    {
        if (isEmpty(metadatums)) {
            return -1;
        }

        try {
            return metadatums[0].getValue().asFloat();
        }
        catch (YJReaderSDKException exception) {
            LOG.error("Failure in getFloatvalue", exception);
            return -1;
        }
        finally {
            metadatums[0].dispose();
            metadatums[0] = null;
        }
    }

    /**
     * Boolean counterpart of getStringValue; a missing or failed value reads as false.
     */
    private boolean getBooleanValue(ICategorisedMetadatum[] metadatums)
    {
        if (isEmpty(metadatums)) {
            return false;
        }

        try {
            return metadatums[0].getValue().asBool();
        }
        catch (YJReaderSDKException exception) {
            LOG.error("Failure in getBooleanvalue", exception);
            return false;
        } finally {
            metadatums[0].dispose();
            metadatums[0] = null;
        }
    }
    
    /**
     * Returns the table of the most recently constructed provider. It becomes null once that
     * provider is disposed, even if older providers are still in use.
     */
    public static IStringTable getStringTable() {
        return stringTable;
    }

    /**
     * True for a null array, a zero-length array or a null first slot. The last case also covers
     * arrays whose first element a getXValue helper has already consumed.
     */
    private boolean isEmpty(ICategorisedMetadatum[] metadatums) {
        boolean isEmpty = true;
        if (metadatums == null || metadatums.length == 0 || metadatums[0] == null) {
            return isEmpty;
        }
        isEmpty = false;
        return isEmpty;
    }

    public void dispose()
    {
        if (bookStringTable != null) {
            // Clears the static field only if it still holds this provider's table, so disposing
            // an older provider leaves a newer one's table in place.
            if (stringTable == bookStringTable) {
                stringTable = null;
            }
            bookStringTable.dispose();
            bookStringTable = null;
        }
    }
    
    /**
     * True when the content reports at least one embedded font with a non-null first entry. An SDK
     * exception is logged at info level and gives false.
     */
    public boolean hasEmbeddedFonts () {
        try {
            IEmbeddedFontRecord[] embeddedFonts =
                digitalBook.getContent().getEmbeddedFonts() ;
            if ((embeddedFonts != null) && (embeddedFonts.length != 0)
                    && (embeddedFonts[0] != null)) {
                return true;
            }
        } catch (YJReaderSDKException e) {
            LOG.info ("FONTMENU - No embedded font specified in content");
        } 
        return false;
    }

}
