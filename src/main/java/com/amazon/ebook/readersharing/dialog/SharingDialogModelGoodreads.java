/*
 * Gives the base sharing dialog model its own title, network icon, label and default profile
 * image, all read from the SharingResources bundle, and looser share rules. The base constructor
 * builds the per-network states and registers the listeners before any override here is used.
 * canShare drops the base rule that some network be selected, and isSelectionRequired returning
 * false keeps getInfoMessage from asking the user to select one.
 */
package com.amazon.ebook.readersharing.dialog;

import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.service.ReaderSharingUtil;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.SharedNote;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.readersharing.serviceimpl.OOBEConnectLaunchHandler;
import com.amazon.ebook.readersharing.sharesettings.ShareSettingsHandler;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork.SocialNetworkType;

import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
 * Model class for customizing behavior of the sharing dialog for Goodreads.
 */
public class SharingDialogModelGoodreads extends SharingDialogModel {

    public SharingDialogModelGoodreads(final ShareDialogController controller,
                                       final Booklet booklet,
                                       final SocialNetworkType socialNetworkType,
                                       final ShareSettingsHandler handler,
                                       final ShareMetadata shareMetadata,
                                       final OOBEConnectLaunchHandler oobeLaunchHandler) {
        super(controller, booklet, socialNetworkType, handler, shareMetadata, oobeLaunchHandler);
    }

    @Override
    public boolean canShare() {
        final SharedNote note = shareMetadata.getSharedNote();
        final SharedText text = shareMetadata.getSharedText();
        // Sharing is allowed when no network is being connected, there is a note or quoted text,
        // and any note fits the limit; no selected network is needed. Example: with a limit of
        // 140, a note of 150 code points gives false, while an empty note with quoted text gives
        // true whatever the limit.
        return connectingType == null && ((!ReaderSharingUtil.isEmpty(note)) || (!ReaderSharingUtil.isEmpty(text))) &&
                (ReaderSharingUtil.isEmpty(note) || getCodePointLimit() == NO_LIMIT || getNoteLength() <= getCodePointLimit());
    }

    @Override
    public String getTitle() {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        return resources.getString("share.dialog.title.goodreads");
    }

    @Override
    public ImageIcon getNetworkIcon(){
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        return (ImageIcon)resources.getObject("share.dialog.asset.goodreads");
    }

    @Override
    public String getNetworkLabel() {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        return resources.getString("share.dialog.social_network.goodreads.label");
    }

    /**
     * The inherited getProfileIcon falls back to this image when no stored image path applies to
     * this dialog's network type.
     */
    @Override
    protected ImageIcon getDefaultProfileIcon(){
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        return (ImageIcon) resources.getObject("share.dialog.asset.goodreads.default_profile");
    }

    /**
     * Returning false makes getInfoMessage skip its select prompt even when no network is
     * selected.
     */
    @Override
    protected boolean isSelectionRequired() {
        return false;
    }
}
