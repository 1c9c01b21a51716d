/*
 * Lists the curator's failure categories: rotation, campaign download, parsing and fetch, image
 * download, banner rendering and serialization.
 */
package com.amazon.ebook.kindlecurator.constants;

public enum KindleCuratorErrorCodes {
    ROTATION_STRATEGY_ERROR,
    CAMPAIGN_JSON_DOWNLOAD_ERROR,
    CAMPAIGN_JSON_PARSING_ERROR,
    IMAGE_DOWNLOAD_ERROR,
    HOME_BANNER_RENDERING_FAILED,
    CAMPAIGN_FETCH_ERROR,
    OBJECT_SERIALIZATION_ERROR
}
