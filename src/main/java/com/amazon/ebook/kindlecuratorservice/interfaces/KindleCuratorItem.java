package com.amazon.ebook.kindlecuratorservice.interfaces;

import com.amazon.ebook.kindlecurator.Imagemanagement.TransportMethod;
import com.amazon.ebook.kindlecurator.constants.ScreenSaverTemplate;

import java.util.Date;
import java.util.List;

/**
 * Read-only view of one curator entry, apart from two actions: resetRotationStrategyConfig and
 * hitStoreAction.
 */
public interface KindleCuratorItem {
    // Members the callers use hand their calls on to those the item implementation writes; members
    // only one side has get a plain default.
    public default String getUniqueId() { return getId(); }
    public String getId();
    public String getCampaignId();
    public String getCampaignDataType();
    public String getTitle();
    public String getSubtitle();
    /** The text shown for the item; the title unless the item says otherwise. */
    public default String getUIString() { return getTitle(); }
    public String getFootnote();
    public String getImageUrl();
    public String getClientData();
    /** The image transports the download must not use (the implementation's transport list). */
    public default List<TransportMethod> getExcludedTransportMethods() { return getTransportMethods(); }
    public List<TransportMethod> getTransportMethods();
    public default String getFilePath() { return getFilepath(); }
    public String getFilepath();
    public String getDescription();
    public String getSourceType();
    public Date   getStartTime();
    public Date   getEndTime();
    /** Whether rotation should drop the item: an inactive item, one marked for deletion. */
    public default boolean isMarkedForDeletion() { return !isActive(); }
    public default boolean isActive() { return !isMarkedForDeletion(); }
    public boolean hasExpired();
    public int     getWeight();
    public boolean isReady();
    public RotationStrategyConfig getRotationStrategyConfig();
    /** Items without their own rotation settings have nothing to reset. */
    public default void    resetRotationStrategyConfig() { }
    public String  getAdId();
    /**
     * Boxed Integer, unlike the other numeric getters, so a null text color is possible.
     */
    public default Integer getTextColor() { return getUnlockTextColor(); }
    public Integer getUnlockTextColor();
    public default String  getScreensvrRect() { return getScreensaverRect(); }
    public String  getScreensaverRect();
    public default String  getActiveFilePath() { return getActiveFilepath(); }
    public String  getActiveFilepath();
    /** The button text; none unless the item has one. */
    public default String  getButtonText() { return null; }
    /** Opens the item's store page. */
    public default void    hitStoreAction() { openDetail(); }
    public void    openDetail();
    /** The item's JSON form; none unless the item writes one. */
    public default String  toJson() { return null; }
    /** Told when the item is shown; nothing to do unless the item counts. */
    public default void    onShown() { }
    public default String  getAsin() { return null; }
    public String  getRefTag();
    // Recommendation details: items that do not keep them answer none.
    public default double  getReviewStars() { return 0; }
    public default long    getReviewCount() { return 0; }
    public default String  getAsinTitle() { return null; }
    public default String  getAsinAuthors() { return null; }
    /** The screensaver layout of the item; the curator's configured template unless the item has its own. */
    public default ScreenSaverTemplate getScreenSaverTemplate() {
        return com.amazon.ebook.kindlecurator.util.KindleCuratorUtils.getScreenSaverTemplate();
    }
}
