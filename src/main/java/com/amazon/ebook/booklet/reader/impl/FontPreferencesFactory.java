/*
 * Data store factory whose key is "font.prefs" and which creates FontPreferences objects with no
 * sub-factories; ReaderStateFactory holds one as its only sub-factory.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

class FontPreferencesFactory implements DataStoreFactory
{
    @Override
    public DataStoreObject createObject( Object arg )
    {
        // The argument is ignored, and each call returns a new instance.
        return new FontPreferences();
    }

    @Override
    public String getKey()
    {
        return "font.prefs";
    }

    public HashMap getSubFactories()
    {
        return null;
    }

    @Override
    public void setSubFactories( HashMap factories )
    {
        // no sub factories to add
    }

}
