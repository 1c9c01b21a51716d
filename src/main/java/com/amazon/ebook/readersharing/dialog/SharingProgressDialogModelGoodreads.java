/*
 * Sets up the base sharing dialog model for a progress share, reading its title, network icon,
 * label and default profile image from the SharingResources bundle. The constructor clears the
 * text label once the base constructor has built the network states and registered the listeners,
 * so getLabel returns null until setLabel is called. canShare needs neither a selected network nor
 * any note or quoted text. isSelectionRequired returning false stops getInfoMessage from asking
 * for a selection.
 */
package com.amazon.ebook.readersharing.dialog;

import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.service.ReaderSharingUtil;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.SharedNote;
import com.amazon.ebook.readersharing.serviceimpl.OOBEConnectLaunchHandler;
import com.amazon.ebook.readersharing.sharesettings.ShareSettingsHandler;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork.SocialNetworkType;

import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
 * Model class for customizing behavior of the sharing dialog in Goodreads.
 */
public class SharingProgressDialogModelGoodreads extends SharingDialogModel {

    public SharingProgressDialogModelGoodreads(final ShareDialogController controller,
                                       final Booklet booklet,
                                       final SocialNetworkType socialNetworkType,
                                       final ShareSettingsHandler handler,
                                       final ShareMetadata shareMetadata,
                                       final OOBEConnectLaunchHandler oobeLaunchHandler) {
        super(controller, booklet, socialNetworkType, handler, shareMetadata, oobeLaunchHandler);
        // This runs after super, so it replaces the base default label, and callers of getLabel
        // must handle null.
        label = null;
    }

    @Override
    public boolean canShare() {
        final SharedNote note = shareMetadata.getSharedNote();
        // Only two conditions apply: nothing is being connected, and any note fits the limit.
        // Example: with no note and no quoted text this returns true, where the base and Goodreads
        // models return false.
        return (connectingType == null && (ReaderSharingUtil.isEmpty(note) || getCodePointLimit() == NO_LIMIT || getNoteLength() <= getCodePointLimit()));
    }

    @Override
    public String getTitle() {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        return resources.getString("share.dialog.title.goodreads.progress");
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

    @Override
    protected ImageIcon getDefaultProfileIcon(){
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        return (ImageIcon) resources.getObject("share.dialog.asset.goodreads.default_profile");
    }

    @Override
    protected boolean isSelectionRequired() {
        return false;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
