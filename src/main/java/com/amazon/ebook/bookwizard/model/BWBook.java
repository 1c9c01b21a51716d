/*
 * Models one book offered by the wizard, built from an image-container widget item together with
 * the genre id and widget id it was fetched under. The constructor pairs each book with a
 * CoverImage made from the same ASIN and image URI. Every cover accessor returns that one object,
 * so download status and an image path set on it are read back through the book. The rating,
 * want-to-read, download mark and price visibility are the only mutable state, and several alias
 * methods read or write those same fields. Equality and hashing use the ASIN and genre id alone,
 * and toMap feeds both the JSON and the map views.
 */
package com.amazon.ebook.bookwizard.model;

import com.amazon.ebook.bookwizard.servicewrapper.widget.ImageContainerWidgetData;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;

import java.util.HashMap;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * Holds information about the book as we download it
 */
public class BWBook implements JSONAware
{

    /**
     * Map keys written by toMap. The widget id and price visibility have no key, so they never
     * reach the serialized form.
     */
    private final static String ID_KEY = "Id";
    private final static String ASIN_KEY = "ASIN";
    private final static String IMAGE_URI_KEY = "IMAGE_URI";
    private final static String RATING_KEY = "RATING";
    private final static String GENRE_ID_KEY = "GENRE_ID";
    private final static String NAME_KEY = "NAME";
    private final static String WANT_TO_READ_KEY = "WANT_TO_READ";
    private final static String MARKED_FOR_DOWNLOAD_KEY = "MARKED_FOR_DOWNLOAD";
    private final static String COVER_IMAGE_KEY = "COVER_IMAGE";
    private final static String CONTRIBUTORS_KEY = "CONTRIBUTORS";

    private final String id;
    private final String asin;
    private final String imageUri;
    private final String contributors;
    private double rating;
    private final String genreId;
    private final LString name;
    private final String widgetId;
    private final CoverImage coverImage;
    private boolean wantToRead;
    private boolean markedForDownload;
    private boolean priceVisible = true;

    /**
     * Leaves every reference null, the rating at 0.0 and both flags false, which LoadingBWBook
     * relies on for its placeholder. With a null cover and name, toMap writes empty strings for
     * those two entries.
     */
    protected BWBook()
    {
        this.id = null;
        this.asin = null;
        this.imageUri = null;
        this.contributors = null;
        this.rating = 0.0;
        this.name = null;
        this.genreId = null;
        this.widgetId = null;
        this.markedForDownload = false;
        this.coverImage = null;
    }

    /**
     * A fresh book starts marked for download but not want-to-read. The genre id given here is
     * what equals and hashCode key on.
     */
    public BWBook(final ImageContainerWidgetData.Item item, final String genreId, final String widgetId)
    {
        this.id = item.getId();
        this.asin = item.getASIN();
        this.imageUri = item.getImageUri();
        this.contributors = item.getContributors();
        this.rating = item.getRating();
        this.name = item.getLabel();
        this.genreId = genreId;
        this.widgetId = widgetId;
        this.markedForDownload = true;
        // Must follow the asin and imageUri assignments, because it reads the fields rather than
        // the item. Moved earlier, it would build a cover with null values.
        this.coverImage = new CoverImage(asin, imageUri);
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (!(obj instanceof BWBook))
        {
            return false;
        }
        BWBook that = (BWBook) obj;

        // Only ASIN and genre id count, so the same ASIN listed under two genres gives two unequal
        // books, and the rating and flags never affect equality.
        return StringUtil.areEqual(this.asin, that.asin) && StringUtil.areEqual(this.genreId, that.genreId);
    }

    public final String getId()
    {
        return this.id;
    }

    public String getASIN()
    {
        return this.asin;
    }

    public String getCoverImageUrl() { return getImageUri(); }

    public String getImageUri()
    {
        return this.imageUri;
    }

    public String getAuthor() { return getContributors(); }

    public String getContributors()
    {
        return this.contributors;
    }

    public double getRating()
    {
        return this.rating;
    }

    public String getGenreId()
    {
        return this.genreId;
    }

    public LString getName()
    {
        return this.name;
    }

    public String getWidgetId()
    {
        return widgetId;
    }

    public CoverImage getCoverImageId() { return getCoverImage(); }

    public CoverImage getContentInfo() { return getCoverImage(); }

    /** Books are built with their widget's data key as genre id. */
    public String getDataKey() { return getGenreId(); }

    public String getSecondaryText() { return getAuthor(); }

    /**
     * Both this and getIdentifier build a new map on every call, so edits to the returned map do
     * not reach the book.
     */
    public HashMap getWidgetCustomData() { return toMap(); }

    public HashMap getIdentifier() { return toMap(); }

    /**
     * Writes the same flag that isSelected, isToBeDownloaded and toggleMarkedForDownload use.
     */
    public void setSelected(final boolean selected) { setMarkedForDownload(selected); }

    /** The download state is the mark for download itself here: nothing to refresh. */
    public void updateDownloadState() { }

    public void setPriceVisible(final boolean priceVisible) { this.priceVisible = priceVisible; }

    public boolean isPriceVisible() { return priceVisible; }

    public CoverImage getCoverImage()
    {
        return this.coverImage;
    }

    public void setRating(final double rating)
    {
        this.rating = rating;
    }

    public void toggleWantToRead()
    {
        this.wantToRead = !wantToRead;
    }

    public boolean isWantToRead()
    {
        return this.wantToRead;
    }

    public void setMarkedForDownload(final boolean markedForDownload)
    {
        this.markedForDownload = markedForDownload;
    }

    public void setWantToRead(final boolean wantToRead)
    {
        this.wantToRead = wantToRead;
    }

    public void toggleMarkedForDownload()
    {
        this.markedForDownload = !markedForDownload;
    }

    public boolean isSelected() { return isMarkedForDownload(); }

    /** Whether the downloads view lists the book among the user's own picks (want to read). */
    public boolean isQualifying() { return isWantToRead(); }

    /** The cover image, whose getValue() is its download status. */
    public CoverImage getDownloadStatus() { return getCoverImage(); }

    public boolean isToBeDownloaded() { return isMarkedForDownload(); }

    public boolean isMarkedForDownload()
    {
        return this.markedForDownload;
    }

    @Override
    public String toJSONString()
    {
        return JSONObject.toJSONString(toMap());
    }

    public HashMap toMap()
    {
        HashMap map = new HashMap();
        map.put(ID_KEY, this.id);
        map.put(ASIN_KEY, this.asin);
        // The cover is stored as an already-encoded JSON string, not a nested object, so a reader
        // must parse this value a second time. The name below is handled the same way.
        map.put(COVER_IMAGE_KEY, coverImage == null ? "" : coverImage.toJSONString());
        map.put(CONTRIBUTORS_KEY, this.contributors);
        map.put(GENRE_ID_KEY, this.genreId);
        map.put(IMAGE_URI_KEY, this.imageUri);
        map.put(MARKED_FOR_DOWNLOAD_KEY, this.markedForDownload);
        map.put(RATING_KEY, new Double(this.rating));
        map.put(WANT_TO_READ_KEY, this.wantToRead);
        map.put(NAME_KEY, this.name == null ? "" : this.name.toJSONString());
        return map;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((asin == null) ? 0 : asin.hashCode());
        // Folds the genre id into the ASIN hash with a multiplier of 31, taking the remainder by
        // Integer.MAX_VALUE between steps. With both fields null: 31*1+0 = 31, then 31*31+0 = 961,
        // which is returned.
        result = prime * (result % Integer.MAX_VALUE) + ((genreId == null) ? 0 : genreId.hashCode());
        return result % Integer.MAX_VALUE;
    }
}
