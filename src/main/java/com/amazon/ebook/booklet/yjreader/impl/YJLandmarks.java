/*
 * Looks up landmarks from the book's SDK navigation provider and caches their navigation units in
 * a map keyed by type name. Single lookups through getEntry store units one at a time, while
 * getUnitMap replaces the map with a full load from the SDK. Both share unitsByType, and entries
 * are built fresh from the cached unit on each request. Calling close disposes the SDK landmarks
 * object.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.yjsdk.YJSDKLandmarks;
import com.amazon.ebook.yjsdk.YJSDKNavigationProvider;
import com.amazon.ebook.yjsdk.YJSDKNavigationUnit;
import com.amazon.yjreadersdk.ELandmarkType;
import com.amazon.yjreadersdk.PropertyName;

import java.util.HashMap;
import java.util.Map;

/**
 * Retrieve and store YJSDK landmarks
 */
public class YJLandmarks {

    private static final Log LOG = Log.getLog(YJLandmarks.class.getSimpleName());

    private static final LogMessage emptyTypeError = new LogMessage("LandmarkTypeEmptyError");

    private YJBook book;

    private YJSDKNavigationProvider navigationProvider;

    private YJSDKLandmarks landmarksSdk;

    /**
     * Keys are strings: getEntry stores under ELandmarkType.name(), while getUnitMap stores under
     * the unit's landmark-type property string. The map stays null until the first unit is stored.
     */
    private Map unitsByType;

    /**
     * Set only by a non-empty full load in getUnitMap; it is never reset here.
     */
    private boolean allLandmarksLoaded;

    /**
     * The book and its SDK must be non-null here, but the landmarks object may be null. In that
     * case getEntry returns only cached entries and getUnitMap returns the map unchanged.
     */
    public YJLandmarks(final YJBook book) {
        this.book = book;
        navigationProvider = book.getSdk().getNavigationProvider();
        this.landmarksSdk = navigationProvider.getLandmarks();
    }

    public YJLandmarkEntry getSrlEntry() {
        return getEntry(ELandmarkType.kLandmarkType_SRL);
    }

    public YJLandmarkEntry getErlEntry() {
        return getEntry(ELandmarkType.kLandmarkType_ERL);
    }

    public YJLandmarkEntry getPrefaceEntry() {
        return getEntry(ELandmarkType.kLandmarkType_Preface);
    }

    public YJLandmarkEntry getTitlePageEntry() {
        return getEntry(ELandmarkType.kLandmarkType_TitlePage);
    }

    /**
     * Checks the cache first, then asks the SDK. Null is returned when neither has the type, or
     * after close once the SDK object is gone.
     */
    public YJLandmarkEntry getEntry(final ELandmarkType landmarkType) {
        YJLandmarkEntry entry = findCachedEntry(landmarkType);
        if (entry == null) {
            if (landmarksSdk != null) {
                final YJSDKNavigationUnit unit = landmarksSdk.getLandmark(landmarkType);
                if (unit != null) {
                    if (unitsByType == null) {
                        unitsByType = new HashMap();
                    }
                    // Storing here makes unitsByType non-empty; getUnitMap still loads all
                    // landmarks once afterwards.
                    unitsByType.put(landmarkType.name(), unit);
                    return new YJLandmarkEntry(landmarkType, unit, book);
                }

            }
        }
        return entry;
    }

    /**
     * Builds a new entry object on every hit, so two calls for one type return distinct objects
     * that share the same unit.
     */
    private YJLandmarkEntry findCachedEntry(final ELandmarkType landmarkType) {
        if (unitsByType != null) {
            final YJSDKNavigationUnit unit = (YJSDKNavigationUnit) unitsByType.get(landmarkType.name());
            if (unit != null) {
                return new YJLandmarkEntry(landmarkType, unit, book);
            }

        }
        return null;
    }

    /**
     * A full load discards units cached by getEntry and builds a new map. If the SDK returns null
     * or no landmarks, the old map, possibly null, is returned and the flag stays false.
     */
    public Map getUnitMap() {
        if (landmarksSdk != null) {
            // The map is loaded if all landmarks were not loaded yet or it is null or empty;
            // units cached only by getEntry do not count as a full load.
            if (!allLandmarksLoaded || (unitsByType == null) || (unitsByType.isEmpty())) {
                YJSDKNavigationUnit[] allLandmarks = landmarksSdk.getAllLandmarks();
                if ((allLandmarks != null) && (allLandmarks.length != 0)) {
                    unitsByType = new HashMap();
                    allLandmarksLoaded = true;
                    for (int i = 0; i < allLandmarks.length; i++) {
                        YJSDKNavigationUnit unit = allLandmarks[i];
                        if (unit != null) {
                            String typeValue = unit.getPropertyString(PropertyName.kProperty_LandmarkType);
                            if (!StringUtil.isEmpty(typeValue)) {
                                unitsByType.put(typeValue, unit);
                            } else {
                                // Units without a type string are logged and left out of the map.
                                LOG.error(emptyTypeError, null, "Landmark type is undefined in file");
                            }
                        }
                    }
                }
            }
        }
        return unitsByType;
    }

    /**
     * Only the cached map survives after this.
     */
    public void close() {
        if (landmarksSdk != null) {
            landmarksSdk.dispose();
            landmarksSdk = null;
        }
    }
}
