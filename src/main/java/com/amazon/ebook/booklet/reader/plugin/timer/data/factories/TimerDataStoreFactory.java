/*
 * Creates TimerDataStore objects under "timer.data.store" and registers ReadingTimerModelFactory
 * for the nested model.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.data.factories;

import com.amazon.ebook.booklet.reader.plugin.timer.state.TimerDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

public class TimerDataStoreFactory implements DataStoreFactory
{
    public DataStoreObject createObject(Object context)
    {
        return new TimerDataStore();
    }

    public String getKey()
    {
        return "timer.data.store";
    }

    public HashMap getChildFactories()
    {
        HashMap hashMap = new HashMap();
        // Same child registration as TimerDataStoreV2Factory; the key must equal
        // ReadingTimerModelFactory.getKey.
        hashMap.put("timer.model", new ReadingTimerModelFactory());
        return hashMap;
    }

    public void postProcess(HashMap loadingObjects)
    {
        // no post processing required for the factory.
    }

}
