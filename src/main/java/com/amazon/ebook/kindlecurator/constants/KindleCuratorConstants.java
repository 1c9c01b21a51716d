/*
 * Gathers the curator's shared constants: campaign ids with their group codes, keys for campaign
 * JSON and maps, absolute file and directory paths for local and system storage, dotted model
 * paths, metric prefixes and reason strings, event and action names, and HTTP header values.
 * Several paths are built by concatenation from a base directory, so changing the base moves every
 * path derived from it.
 */
package com.amazon.ebook.kindlecurator.constants;

import java.io.File;

/**
 * Declares only static constants and keeps the default public constructor.
 */
public class KindleCuratorConstants {
    /**
     * Held as a long with value 5, so it compares with long counters without a cast.
     */
    public static final long DEFAULT_MAX_RETRIES = 5;

    public static final String BOOK_RECOMMENDATIONS_GROUP = "CuratorBookRecommendations";
    public static final String HOME_BANNER_RECOMMENDATIONS_CAMPAIGN_ID = "CURATOR_HOME_BANNER_RECOMMENDATIONS_280405";
    /**
     * Group codes are short strings: "C" for the control constants and "T1" or "T2" for the
     * treatment constants.
     */
    public static final String HOME_BANNER_CONTROL_GROUP = "C";
    public static final String HOME_BANNER_TREATMENT_GROUP_1 = "T1";
    public static final String HOUSE_AD_RECOMMENDATIONS_CAMPAIGN_ID = "EREADER_CURATOR_BOOK_RECOMMENDATIONS_HOUSEAD_345833";
    public static final String HOUSE_AD_CONTROL_GROUP = "C";
    public static final String HOUSE_AD_TREATMENT_GROUP_1 = "T1";
    public static final String HOUSE_AD_TREATMENT_GROUP_2 = "T2";
    public static final String BOOK_COVERS_CAMPAIGN_ID = "CURATOR_BOOK_COVERS_PDOC_351960";
    public static final String BOOK_COVERS_CONTROL_GROUP_1 = "C";
    public static final String BOOK_COVERS_CONTROL_GROUP_2 = "C";
    public static final String BOOK_COVERS_TREATMENT_GROUP = "T1";

    /**
     * Keys for campaign JSON and maps; each must match the field name exactly, including case,
     * since JSON keys are case-sensitive.
     */
    public static final String CAMPAIGN_ID = "campaignId";
    public static final String CAMPAIGN_DATA_TYPE = "campaignDataType";
    public static final String CAMPAIGN_SOURCE = "sourceType";
    public static final String TITLE_KEY = "title";
    public static final String SUBTITLE_KEY = "subtitle";
    public static final String BUTTON_TEXT_KEY = "buttonText";
    public static final String FOOTNOTE_KEY = "footnote";
    public static final String DESCRIPTION_KEY = "description";
    public static final String START_TIME_KEY = "startTime";
    public static final String END_TIME_KEY = "endTime";
    public static final String WEIGHT_KEY = "weight";
    public static final String AD_ID_KEY = "adID";
    public static final String REVIEW_STARS_KEY = "reviewStars";
    public static final String REVIEW_COUNT_KEY = "reviewCount";
    public static final String REVIEW_TEXT_KEY = "reviewText";
    public static final String AUTHORS_KEY = "authors";
    public static final String ASIN_TITLE_KEY = "asinTitle";
    /**
     * A label token rather than a field key, unlike the entries around it.
     */
    public static final String BASED_ON_READING_LABEL = "BASED_ON_YOUR_READING";
    public static final String FILE_PATH = "filepath";
    public static final String ACTIVE_FILEPATH_KEY = "active_filepath";
    public static final String UNLOCK_TEXT_COLOR_KEY = "unlock_text_color";
    public static final String SCREENSAVER_RECT_KEY = "screensvr_rect";
    /**
     * Full absolute path written out rather than built from CURATOR_LOCAL_DIR, so it does not
     * follow a change to that base.
     */
    public static final String NUM_BYTES_DOWNLOADED_FILE = "/var/local/kindlecurator/num_bytes_downloaded";
    /**
     * Same value as BookCoverConstants.CURATOR_LOCAL_DIR; the two are separate declarations, so
     * changing one leaves the other as it is.
     */
    public static final String CURATOR_LOCAL_DIR = "/var/local/kindlecurator/";

    /** The curator's configuration, and the ad priorities saved there. */
    public static final String CONFIG_DIR = CURATOR_LOCAL_DIR + "config/";
    /**
     * Resolves to /var/local/kindlecurator/config/adPriorities.
     */
    public static final String AD_PRIORITIES_FILE = CONFIG_DIR + "adPriorities";
    /**
     * Resolves to /var/local/kindlecurator/rotationStat; DefaultRotationStrategy hands it to
     * RotationStatMap, which holds the per-item impression statistics.
     */
    public static final String ROTATION_STAT_FILE = CURATOR_LOCAL_DIR + "rotationStat";
    public static final String SYSTEM_CURATOR_DIR = "/mnt/us/system/kindleCurator";
    /**
     * Joined with File.separator; where that is "/", this gives /mnt/us/system/kindleCurator/data,
     * and SYSTEM_CURATOR_CONFIG_DIR gives /mnt/us/system/kindleCurator/data/config.
     */
    public static final String SYSTEM_CURATOR_DATA_DIR = SYSTEM_CURATOR_DIR + File.separator + "data";
    /**
     * Holds the same path as SYSTEM_CURATOR_DIR.
     */
    public static final String CURATOR_ROOT_DIR = "/mnt/us/system/kindleCurator";
    /**
     * Resolves to /var/local/kindlecurator/itemsList.
     */
    public static final String ITEMS_LIST_FILE = CURATOR_LOCAL_DIR + "itemsList";
    public static final String SYSTEM_CURATOR_CONFIG_DIR = SYSTEM_CURATOR_DATA_DIR + File.separator + "config";

    // Model Paths
    public static final String TITLE_TEXT_MODEL_PATH = "TITLE.0.model.text";
    /**
     * Dotted paths into a campaign model; the last segment names the field read: text for the
     * TITLE and TEXT entries, imageUrl for IMAGE_1.
     */
    public static final String TEXT_1_MODEL_PATH = "TEXT_1.0.model.text";
    public static final String TEXT_2_MODEL_PATH = "TEXT_2.0.model.text";
    public static final String IMAGE_1_MODEL_PATH = "IMAGE_1.0.model.imageUrl";

    // Metrics constants
    public static final String ERROR_REASON_PREFIX = "errorReason ";
    /**
     * Prefixes end with a space so a detail can be appended directly, e.g. ERROR_REASON_PREFIX +
     * "timeout" gives "errorReason timeout"; constants without a trailing space are used whole.
     */
    public static final String CURATOR_ITEM_ERROR_PREFIX = "CuratorItemError ";
    public static final String IMAGE_RETRIGGER_ERROR_PREFIX = "ImageDownloadRetriggerError ";
    public static final String IMPRESSION_EXPIRED_PREFIX = "ImpressionExpired ";
    public static final String TRANSFER_STATUS_FAILED_PREFIX = "TransferStatusFailed ";
    public static final String TRANSFER_INTERNAL_ERROR_PREFIX = "TransferInternalStatusError ";
    public static final String TRANSFER_CANCELED_PREFIX = "TransferStatusCanceled ";
    public static final String METADATA_DIR_CREATE_FAILED_PREFIX = "MetadataDirectoryCreateFailed ";
    public static final String CAMPAIGNS_DECOMPRESS_ERROR_PREFIX = "CampaignsDecompressingException ";
    public static final String EMPTY_JSON_RESPONSE_PREFIX = "EmptyJSONResponse ";
    public static final String TRANSFER_CREATE_FAILED_PREFIX = "UnableToCreateTransfer ";
    public static final String INGEST_FAILED_PREFIX = "IngestFailed ";
    public static final String CAMPAIGN_PROCESSING_SKIPPED_PREFIX = "CampaignProcessingSkipped ";
    /**
     * Used as a whole value: it has no trailing space, unlike the prefixes around it.
     */
    public static final String CAMPAIGN_JSON_PROCESSING_FAILED = "CampaignJsonProcessingFailed";
    public static final String FILE_SIZE_EXCEEDS_LIMIT_PREFIX = "FileSizeExceedsLimit ";
    public static final String FETCH_CAMPAIGN_FAILED = "FetchCampaignFailed";
    /**
     * Reasons DefaultRotationStrategy logs when it rejects an item for rotation: expired, marked
     * for deletion, not ready, or ITEM_INVALID as the fallback.
     */
    public static final String ITEM_EXPIRED = "ItemHasExpired";
    public static final String ITEM_MARKED_FOR_DELETION = "ItemIsMarkedForDeletion";
    public static final String ITEM_NOT_READY = "ItemIsNotReady";
    public static final String ITEM_INVALID = "ItemIsInvalid";

    // Constants for JSON field names
    public static final String EXCEPTION_MESSAGE_KEY = "exceptionMessage";
    /**
     * Unlike the camelCase keys above, these start with a capital letter, so they must be matched
     * with that exact case.
     */
    public static final String CLIENT_DATA_KEY = "ClientData";
    public static final String DELETE_REASON_KEY = "DeleteReason";
    /**
     * Although grouped with field names, this is a prefix that ends in a space.
     */
    public static final String MAX_METADATA_SIZE_PREFIX = "MaxMetadataSize ";


    //Map related
    public final static String ID = "id";
    public final static String CURATOR_TOPIC_KEY = "topic";
    public final static String OBJECT_SIZE_KEY = "ObjectSize";
    public final static String MAX_SIZE_KEY = "MaxSize";
    public final static String EXCEPTION_NAME_KEY = "ExceptionName";

    // Image Remove event
    public final static String IMAGE_REMOVE_EVENT = "Image_Remove";

    // Rendering event
    public final static String AD_SHOWN_EVENT = "ad_shown";

    // Related to AD action
    public final static String BUTTON_ID_KEY = "button-id";
    /**
     * Same value as BookCoverConstants.AD_EVENT_NAME.
     */
    public final static String AD_EVENT_NAME = "adEvent";
    public final static String STORE_PACKAGE = "com.torvolor.store";
    public final static String ACTION_KEY = "action";
    public final static String ASIN_KEY = "asin";
    public final static String DETAIL_KEY = "detail";
    /**
     * Prepended to a reference tag, e.g. REF_PREFIX + "abc" gives "ref_abc".
     */
    public final static String REF_PREFIX = "ref_";

    // Screensaver param keys
    public static final String SCREENSAVER_TEMPLATE_KEY = "screensvr_tmpl";

    // HTTP headers
    public static final String CONTENT_ENCODING_HEADER = "Content-Encoding";
    /**
     * Header name and the value that marks a gzip-compressed HTTP body.
     */
    public static final String GZIP_ENCODING = "gzip";

    // Client information
    public static final String KINDLE_CURATOR_APP_ID = "YOUR_APP_ID";
}
