/*
 * Holds the state of one share dialog: a single ShareMetadata, built from book metadata,
 * annotation metadata and the entry point, plus the app form model in use. App models read the
 * share type and metadata through it and write their sharing app into the metadata on
 * construction. After a request they read the landing page URL from that same metadata, so the
 * instance is shared and never replaced.
 */
package com.amazon.ebook.readersharing.model;

import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.ShareTypeEnum;
import com.amazon.ebook.readersharing.service.SharedNote;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.Map;

public class ShareDialogModel {

	private ShareAppUIModel appUIModel;

    private final ShareMetadata shareMetadata;
	
	public ShareDialogModel(BookMetadata bMetadata, Map annoMetadata, ShareEntryPointEnum shareEntryPoint) {
        shareMetadata = new ShareMetadata(bMetadata, annoMetadata, shareEntryPoint);
        // Publishes a show-context metric each time a dialog model is created.
        MetricsPublisherUtils.publishShowContext(MetricsIdentifiers.SHOW_CONTEXT_PROGRAM, MetricsIdentifiers.SHOW_CONTEXT_SOURCE, "SocialSharing");
	}
	
	public SharedText getSharedText() {
		return shareMetadata.getSharedText();
	}
	
	public SharedNote getSharedNote() {	
		return shareMetadata.getSharedNote();
	}
	
	public ShareTypeEnum getShareType() {
        return shareMetadata.getShareType();
	}	
	
	public ShareMetadata getShareMetadata() {        
		return shareMetadata;
	}

    /**
     * @param appUIModel the appUIModel to set
     */
    public void setAppUIModel(ShareAppUIModel appUIModel) {
        this.appUIModel = appUIModel;
    }

    public void a(ShareAppUIModel appUIModel) { setAppUIModel(appUIModel); }

    /**
     * @return the appUIModel
     */
    public ShareAppUIModel getAppUIModel() {
        return appUIModel;
    }

    public void setSocialSharingApp(SocialSharingAppEnum socialSharingApp){
        this.shareMetadata.setSocialSharingApp(socialSharingApp);
    }
	
}
