/*
 * Declares the curator service's calls: checks that the service is available and its data is
 * ready, fetches campaign responses whole or page by page for a navigation property, and gives
 * access to the book cover manager.
 */
package com.amazon.ebook.kindlecuratorservice.interfaces;

import com.amazon.ebook.kindlecurator.bookcover.BookCoverManager;
import com.amazon.ebook.kindlecurator.impl.KindleCuratorCampaignResponse;

public interface KindleCuratorService {

    public boolean isServiceAvailable();

    @Deprecated
    public KindleCuratorCampaignResponse getLegacyCampaignResponse();

    public KindleCuratorCampaignResponse getCampaignResponse( KCcampaignNavigationProperty property );

    public KindleCuratorCampaignResponse getCampaignResponsePaged( KCcampaignNavigationProperty property, int page );

     public BookCoverManager getBookCoverManager();

    public boolean isDataReady();
}
