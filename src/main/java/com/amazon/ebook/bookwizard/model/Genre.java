/*
 * Describes one genre choice, copied from an item-selection widget item along with the id of the
 * widget that offered it. getKey and getTag both return the genre id, and getName returns the
 * genre name. Equality compares the genre id alone, and the JSON form holds only the id and the
 * name.
 */
package com.amazon.ebook.bookwizard.model;

import com.amazon.ebook.bookwizard.servicewrapper.widget.ItemSelectionWidgetData;
import com.amazon.ebook.util.text.StringUtil;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * Holds information about the genre as we download it
 */
public class Genre implements JSONAware
{

    private static final String GENRE_ID_KEY = "GENRE_ID";
    private static final String GENRE_NAME_KEY = "GENRE_NAME";

    private String genreId;
    private String genreName;
    private String widgetId;

    /**
     * The fields are set once here. The class has no setters, although the fields are not final.
     */
    public Genre(final ItemSelectionWidgetData.Item item, final String widgetId)
    {
        this.genreId = item.getId();
        this.genreName = item.getName();
        this.widgetId = widgetId;
    }

    public String getGenreId()
    {
        return this.genreId;
    }

    public String getKey() { return getGenreId(); }

    /** The selection sent back to the service names the widget item's id. */
    public String getTag() { return getGenreId(); }

    public String getName() { return getGenreName(); }

    public String getGenreName()
    {
        return genreName;
    }

    public String getWidgetId()
    {
        return this.widgetId;
    }

    public String toJSONString()
    {
        JSONObject genreMap = new JSONObject();
        genreMap.put(GENRE_ID_KEY, getGenreId());
        genreMap.put(GENRE_NAME_KEY, genreName);
        return genreMap.toJSONString();
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof Genre))
        {
            return false;
        }
        Genre genre = (Genre) obj;
        // Two genres with the same id are equal even when their names or widget ids differ.
        return StringUtil.areEqual(this.genreId, genre.genreId);
    }
}
