/*
 * Pairs a response code with the curator item it refers to; both are set only in the constructor
 * and read through the two getters.
 */
package com.amazon.ebook.kindlecurator.impl;

import com.amazon.ebook.kindlecurator.constants.KindleCuratorCampaignResponseCode;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItem;

public class KindleCuratorCampaignResponse {
    private KindleCuratorCampaignResponseCode responseCode;
    private KindleCuratorItem item;
    public KindleCuratorCampaignResponse(KindleCuratorCampaignResponseCode code,KindleCuratorItem i) {
        responseCode = code;
        item = i;
    }

    public KindleCuratorCampaignResponseCode getResponseCode() {
        return responseCode;
    }

    public KindleCuratorItem getItem() {
        return item;
    }

}
