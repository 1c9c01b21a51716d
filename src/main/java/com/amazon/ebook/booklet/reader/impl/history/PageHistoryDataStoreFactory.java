/*
 * Creates an empty PageHistoryDataStore for any book under PageHistoryDataStore.KEY. It also
 * supplies a sub-factory map whose "page.history.record" entry lets stored records be rebuilt when
 * the store reads its state. The factories passed to setFactories are ignored.
 */
package com.amazon.ebook.booklet.reader.impl.history;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

public class PageHistoryDataStoreFactory implements DataStoreFactory
{

    public PageHistoryDataStoreFactory()
    {
    }

    @Override
    public DataStoreObject createObject(Object book)
    {
        return new PageHistoryDataStore();
    }

    @Override
    public String getKey()
    {
        return PageHistoryDataStore.KEY;
    }

    public HashMap createSubFactories()
    {
        HashMap factories = new HashMap();
        factories.put("page.history.record", new PageHistoryRecordDataStoreFactory());
        return factories;
    }

    @Override
    public void setFactories(HashMap factories)
    {
    }

}
