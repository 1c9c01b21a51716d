/*
 * Data store factory for ReaderStateData under the key "reader.state.preferences", exposing one
 * sub-factory, a FontPreferencesFactory under "font.prefs".
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

class ReaderStateFactory implements DataStoreFactory
{
    /**
     * Static, so every instance returns the same map; its key matches
     * FontPreferencesFactory.getKey(), and setSubFactories leaves it unchanged.
     */
    private static final HashMap subFactories = new HashMap(1);
    static {
        subFactories.put("font.prefs", new FontPreferencesFactory());
    }

    @Override
    public DataStoreObject createObject( Object arg )
    {
        return new ReaderStateData();
    }

    @Override
    public String getKey()
    {
        return "reader.state.preferences";
    }

    public HashMap getSubFactories()
    {
        return subFactories;
    }

    @Override
    public void setSubFactories( HashMap factories )
    {
        // nothing to add here
    }

}
