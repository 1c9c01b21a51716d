/*
 * Creates blank PageHistoryRecordImpl objects to be filled during deserialization, under the
 * "page.history.record" key that PageHistoryDataStoreFactory also uses as the map key. It returns
 * no sub-factories and ignores setFactories.
 */
package com.amazon.ebook.booklet.reader.impl.history;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

public class PageHistoryRecordDataStoreFactory implements DataStoreFactory
{

    public PageHistoryRecordDataStoreFactory()
    {
    }

    @Override
    public DataStoreObject createObject(Object book)
    {
        return new PageHistoryRecordImpl();
    }

    @Override
    public String getKey()
    {
        return "page.history.record";
    }

    public HashMap createSubFactories()
    {
        return null;
    }

    @Override
    public void setFactories(HashMap factories)
    {        
    }

}
