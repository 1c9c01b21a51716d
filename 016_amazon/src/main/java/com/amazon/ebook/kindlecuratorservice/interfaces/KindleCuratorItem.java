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
    public String getUniqueId();
    public String getCampaignId();
    public String getCampaignDataType();
    public String getTitle();
    public String getSubtitle();
    public String getUIString();
    public String getFootnote();
    public String getImageUrl();
    public String getClientData();
    /**
     * Returns a list of transport methods, so one item may exclude several.
     */
    public List<TransportMethod> getExcludedTransportMethods();
    public String getFilePath();
    public String getDescription();
    public String getSourceType();
    public Date   getStartTime();
    public Date   getEndTime();
    public boolean isMarkedForDeletion();
    public boolean hasExpired();
    public int     getWeight();
    public boolean isReady();
    public RotationStrategyConfig getRotationStrategyConfig();
    public void    resetRotationStrategyConfig();
    public String  getAdId();
    /**
     * Boxed Integer, unlike the other numeric getters, so a null text color is possible.
     */
    public Integer getTextColor();
    public String  getScreensvrRect();
    public String  getActiveFilePath();
    public String  getButtonText();
    public void    hitStoreAction();
    public String  getAsin();
    public String  getRefTag();
    public double  getReviewStars();
    public long    getReviewCount();
    public String  getAsinTitle();
    public String  getAsinAuthors();
    public ScreenSaverTemplate getScreenSaverTemplate();
}
