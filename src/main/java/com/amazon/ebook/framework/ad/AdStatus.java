package com.amazon.ebook.framework.ad;

/**
 * The offer attached to an ad: how many purchases are allowed and from which merchant.
 */
public interface AdStatus {

    /**
     * AdItem.isPurchaseAd is true whenever a status exists, whatever this limit is.
     */
    int getPurchaseLimit();

    String getMerchantName();
}
