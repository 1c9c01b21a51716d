package com.amazon.ebook.readersharing.dialog;

import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.service.ReaderSharingUtil;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.readersharing.service.WeiboSharingUtils;
import com.amazon.ebook.readersharing.serviceimpl.OOBEConnectLaunchHandler;
import com.amazon.ebook.readersharing.sharesettings.ShareSettingsHandler;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork.SocialNetworkType;

import java.util.ResourceBundle;

/**
 * Model class for customizing behavior of the sharing dialog for with support
 * for Weibo.
 */
public class SharingDialogModelWeibo extends SharingDialogModel {

    public SharingDialogModelWeibo(final ShareDialogController controller,
                                   final Booklet booklet,
                                   final SocialNetworkType socialNetworkType,
                                   final ShareSettingsHandler handler,
                                   final ShareMetadata shareMetadata,
                                   final OOBEConnectLaunchHandler oobeLaunchHandler) {
        super(controller, booklet, socialNetworkType, handler, shareMetadata, oobeLaunchHandler);
    }

    /**
     * Weibo counts the length of a message by its own rules.
     *
     * @return the Weibo-adjusted length of the current note, or 0 if there
     * is no note.
     */
    @Override
    public int getNoteLength() {
        if (ReaderSharingUtil.isEmpty(shareMetadata.getSharedNote())) {
            return 0;
        }
        return WeiboSharingUtils.getWeiboLength(shareMetadata.getSharedNote().getText());
    }

    /**
     * When Weibo is selected, the code point limit is reduced by the
     * Weibo-adjusted length of the quote.
     *
     * @return the code points available to the note minus the length of any
     * message quote, but at least the configured Weibo minimum.
     */
    @Override
    public int getCodePointLimit() {
        // The base limit comes first, so the Weibo rules only narrow it or raise it to the
        // minimum.
        final int physicalLimit = super.getCodePointLimit();
        // dialogStates must hold a state for lPd, or the isSelected call throws
        // NullPointerException.
        final SocialNetworkDialogState weiboDialogState = (SocialNetworkDialogState)dialogStates.get(SocialNetworkType.lPd);
        if (!weiboDialogState.isSelected()) {
            // if weibo is not selected, then it doesn't matter.
            return physicalLimit;
        }
        final ResourceBundle res = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        final int minLimit = ((Integer)res.getObject("share.dialog.code_point.limit.weibo.minimum")).intValue();
        // Space left for the note after the short URL and the auxiliary characters are taken from
        // the Weibo maximum.
        final int totalCodePointsLimit = this.getReservedCodePoints(res);
        int quoteTruncatedLength = 0;
        final SharedText quote = shareMetadata.getSharedText();
        // Without a quote, nothing more is taken from the reserved space.
        if (quote != null) {
            quoteTruncatedLength = WeiboSharingUtils.getWeiboLength(quote.getText());
        }
        final int weiboLimit = totalCodePointsLimit - quoteTruncatedLength;
        // Example: a maximum of 140, a short URL of 20 and aux of 5 leave 115. A quote of Weibo
        // length 30 leaves 85, and a base limit of 100 then gives 85. A quote of 120 would give
        // -5, which is raised to the configured minimum. A base limit of NO_LIMIT leaves the
        // Weibo limit alone.
        return Math.max(minLimit, physicalLimit < 0 ? weiboLimit : Math.min(weiboLimit, physicalLimit));
    }

    /**
     * For Weibo, the code point limit available to the user note is the
     * Weibo maximum minus the short URL maximum and the auxiliary characters.
     *
     * @param res the resource bundle to look up other limits with
     * @return code points allotted to the user message
     */
    private int getReservedCodePoints(final ResourceBundle res) {
        return WeiboSharingUtils.getMaxLength() -
                ((Integer) res.getObject("share.dialog.code_point.limit.weibo.short_url.maximum")).intValue()
                - ((Integer) res.getObject("share.dialog.code_point.limit.weibo.aux")).intValue();
    }

    /**
     * Returns true if the current note length exceeds the allowed limit.
     * This compare the Weibo-specific adjusted note length to the limit,
     * which is a modified physical limit.
     */
    @Override
    public boolean isOverLimit() {
        // Needs a non-null note. The length is measured by the same Weibo rules as getNoteLength.
        return WeiboSharingUtils.getWeiboLength(shareMetadata.getSharedNote().getText())
                > getCodePointLimit();
    }

    /**
     * Returns an info message depending on whether there is a quote to share
     */
    @Override
    protected String getShareQuoteInfo() {
        final ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        return resources.getString("share.dialog.info.share.quote.weibo");
    }

}
