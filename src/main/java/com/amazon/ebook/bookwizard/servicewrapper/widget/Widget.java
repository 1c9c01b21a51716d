/*
 * Holds what every widget kind shares: an ID, a type string and a data key, all fixed at
 * construction, plus an options map set separately.
 */
package com.amazon.ebook.bookwizard.servicewrapper.widget;

import java.util.Map;

public class Widget
{   
    private final String id;
    private final String type;
    private final String dataKey;
    /**
     * Starts null and changes only through setOptions, which stores the given map as is.
     */
    private Map options;

    public Widget( final String id, final String type, final String dataKey )
    {
        this.id = id;
        this.type = type;
        this.dataKey = dataKey;
    }
    
    public String getId()
    {
        return id;
    }
    
    public String getType()
    {
        return type;
    }

    public String getDataKey()
    {
        return dataKey;
    }

    public Map getOptions()
    {
        return options;
    }
    
    public void setOptions(Map options)
    {
        this.options = options;
    }
}
