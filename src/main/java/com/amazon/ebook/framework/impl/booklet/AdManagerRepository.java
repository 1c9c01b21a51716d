package com.amazon.ebook.framework.impl.booklet;

import com.amazon.ebook.framework.ad.AdItem;
import com.amazon.ebook.framework.ad.repository.AdRepository;
import com.amazon.ebook.framework.impl.ad.manager.AdManagerImpl;

/**
 * The framework's installed ads (AdManagerImpl) as the ad repository a booklet context hands on:
 * ads by id and the ad manager's time. This context runs no rotation of its own: the current ad
 * is the ad manager's empty ad, and purchase limits stay with the purchase records.
 */
class AdManagerRepository implements AdRepository {

    private final AdManagerImpl ads;

    AdManagerRepository(AdManagerImpl ads) {
        this.ads = ads;
    }

    public AdItem get(String adId) {
        return ads.get(adId);
    }

    public AdItem getCurrentAd() {
        // Always the empty ad: this context has no rotation.
        return ads.getEmptyAd();
    }

    public AdItem rotate(int steps) {
        // steps is ignored; the ad never changes.
        return getCurrentAd();
    }

    public long getCurrentTime() {
        return ads.getCurrentTime();
    }

    /** The limit is read back from the purchase records (AdOfferPurchaseController.isLimitReached). */
    public void setLimitReached(String adId, boolean reached) {
    }
}
