/*
 * Creates TimerDataStoreV2 objects under "timer.data.store.v2"; apart from the created type and
 * key it matches TimerDataStoreFactory.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.data.factories;

import com.amazon.ebook.booklet.reader.plugin.timer.state.TimerDataStoreV2;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

public class TimerDataStoreV2Factory implements DataStoreFactory
{
    public DataStoreObject createObject(Object context)
    {
        return new TimerDataStoreV2();
    }

    public String getKey()
    {
        return "timer.data.store.v2";
    }

    public HashMap getChildFactories()
    {
        HashMap hashMap = new HashMap();
        // Key must equal ReadingTimerModelFactory.getKey, which returns the same literal.
        hashMap.put("timer.model", new ReadingTimerModelFactory());
        return hashMap;
    }

    public void postProcess(HashMap loadingObjects)
    {
        // no post processing required for the factory.
    }

}
