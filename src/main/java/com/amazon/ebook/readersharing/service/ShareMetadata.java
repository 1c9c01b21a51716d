/*
 * Holds what one share needs: the book's metadata, the kind of share, the selected text or note,
 * the chosen networks and the results of creating the share, such as its id and landing page. The
 * constructor works out the share type from the selection map; book details are then read through
 * from BookMetadata on every call, while id, URLs and physical id are filled in later by setters.
 * Many getters and setters are alternate names that forward to one field, so either name reads or
 * writes the same value.
 */
package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Meta data about a share.
 * This contains information about the item being shared and the mode in which it is being shared.
 * 
 */
public class ShareMetadata {
    /**
     * Required: every book getter dereferences it, which is why the constructor rejects null.
     */
    private final BookMetadata bookMetadata;
    private String id;
    private String landingPageUrl;
    private String imageUrl;
    private String physicalId;
    /**
     * Holds SocialSharingAppEnum values in a HashSet, whose iteration order is unspecified, so
     * which one getTargetNetwork returns is not fixed once more than one is added.
     */
    private final Set targetNetworks;
    private ShareTypeEnum shareType;
    private SharedText sharedText;
    private SharedNote sharedNote;
    private String reftag;
    private String productDescription;
    private ShareEntryPointEnum entryPoint;

    public ShareMetadata(BookMetadata bookMeta, Map shareSelection, ShareEntryPointEnum entryPoint) {
        Validate.notNull(bookMeta, "Book metadata cannot be null!");

        bookMetadata = bookMeta;
        targetNetworks = new HashSet(1);

        // An absent or empty selection map means the whole book is shared, and no text, note or
        // ref tag is read from it.
        if (shareSelection == null || shareSelection.size() < 1) {
            shareType = ShareTypeEnum.BOOK;
        } else {
            sharedText = (SharedText)shareSelection.get(SharedContentTypeKey.SELECTION_TYPE_KEY);
            sharedNote = (SharedNote)shareSelection.get(SharedContentTypeKey.NOTE_TYPE_KEY);

            // The type depends only on the text entry: a map holding a note but no text still
            // gives BOOK, with the note kept in sharedNote.
            if (null == sharedText){
                shareType = ShareTypeEnum.BOOK;
            } else {
                shareType = ShareTypeEnum.QUOTE;
            }
            // The ref tag is read only from a non-empty map; this cast and the two above throw
            // ClassCastException if a key holds a value of another type.
            reftag = (String) shareSelection.get(SharedContentTypeKey.REFTAG_KEY);
        }
        this.entryPoint = entryPoint;
    }

    /** The book's content class (0 none, 1 comic, 2 children); the metadata tells none here. */
    public int getContentClass() { return 0; }

    /** The book's content revision id (its GUID here). */
    public String getACR() { return getGuid(); }

    public BookMetadata getBookMetadata() {
        return this.bookMetadata;
    }

    public ShareTypeEnum getShareType() {
        return this.shareType;
    }

    public void setShareType(ShareTypeEnum type) {
        this.shareType = type;
    }

    public SharedText getSelection() { return getSharedText(); }

    public SharedText getSharedText() {
        return this.sharedText;
    }

    public SharedNote getSharedNote() {
        return this.sharedNote;
    }

    public String getASIN() {
        return this.bookMetadata.getASIN();
    }

    public String getBookDescription() {
        // Returns an empty string on every call; productDescription is a separate field with its
        // own getter.
        return "";
    }

    public void addTargetNetwork(SocialSharingAppEnum target) {
        this.targetNetworks.add(target);
    }

    public Set getShareNetworks() { return getTargetNetworks(); }

    /** The networks shared to. */
    public Set getShareApps() { return getTargetNetworks(); }

    public Set getSharingApps() { return getTargetNetworks(); }

    public Set getSocialNetworks() { return getTargetNetworks(); }

    /** Makes the app the one network shared to. */
    public void setSocialSharingApp(SocialSharingAppEnum app) {
        // Clearing first leaves exactly one network in the set, so getTargetNetwork returns this
        // app afterwards.
        targetNetworks.clear();
        addTargetNetwork(app);
    }

    /** The network shared to (the first one), or null. */
    public SocialSharingAppEnum getTargetNetwork() {
        // Returns null when no network has been added.
        return targetNetworks.isEmpty() ? null : (SocialSharingAppEnum) targetNetworks.iterator().next();
    }

    public Set getTargetNetworks() {
        // Returns the set itself rather than a copy, so changes a caller makes show up in this
        // object.
        return this.targetNetworks;
    }

    public boolean isFixedLayout() { return bookMetadata.isFixedLayout(); }

    public String getLanguage() { return bookMetadata.getLanguage(); }

    public String getGuid() {
        return this.bookMetadata.getGUID();
    }

    public int getVersion() {
        return this.bookMetadata.getVersion();
    }

    public String getSubtitle() {
        return this.bookMetadata.getSubtitle();
    }

    public String getCdeType() {
        return this.bookMetadata.getCdeType();
    }

    public String getBookKey() {
        return this.bookMetadata.getBookKey(true);
    }

    public boolean isSample() {
        return this.bookMetadata.isSample();
    }

    public String getAuthors() {
        return this.bookMetadata.getAuthors();  
    }

    public String getTitle() {
        return this.bookMetadata.getTitle();  
    }

    public int getContentType() {
        return this.bookMetadata.getContentType();  
    }

    public String getId() {
        return id;
    }

    /** The created share's backlink id is the share's id (State sends getId() as shareBacklinkId). */
    public void setShareBacklinkId(String id) { setId(id); }

    public void setId(String id) {
        this.id = id;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    /** The created share's Location header: the share's landing page. */
    public void setLocation(String location) { setLandingPageUrl(location); }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPhysicalId() {
        return physicalId;
    }

    /**
     * Item id and physical id are the same field; this simply forwards to setPhysicalId.
     */
    public void setItemId(String itemId) { setPhysicalId(itemId); }

    public void setPhysicalId(String physicalId) {
        this.physicalId = physicalId;
    }


    public String getRefTag() { return getReftag(); }

    public String getReftag() {
        return reftag;
    }

    public void setReftag(String reftag) {
        this.reftag = reftag;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public boolean isOwned() {
        return bookMetadata.isOwned();
    }

    public ShareEntryPointEnum getEntryPoint() {
        return entryPoint;
    }

    public void setEntryPoint(ShareEntryPointEnum entryPoint) {
        this.entryPoint = entryPoint;
    }

    public void setSharedText(SharedText sharedText) {
        this.sharedText = sharedText;
    }

    public void setSharedNote(SharedNote sharedNote) {
        this.sharedNote = sharedNote;
    }

    @Override
    public String toString() {
        // Lists every field except entryPoint; book details appear through BookMetadata's own
        // toString.
        return "ShareMetadata{" +
                "bookMetadata=" + bookMetadata +
                ", id='" + id + '\'' +
                ", landingPageUrl='" + landingPageUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", physicalId='" + physicalId + '\'' +
                ", targetNetworks=" + targetNetworks +
                ", shareType=" + shareType +
                ", sharedText=" + sharedText +
                ", sharedNote=" + sharedNote +
                ", reftag='" + reftag + '\'' +
                ", productDescription='" + productDescription + '\'' +
                '}';
    }
}
