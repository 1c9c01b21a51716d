/*
 * Creates ReadingTimerModel stores under "timer.model" and registers AverageCalculatorFactory for
 * their nested calculator.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.data.factories;

import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerModel;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

public class ReadingTimerModelFactory implements DataStoreFactory
{
    public DataStoreObject createObject(Object context)
    {
        // Any context that is not a Book, including null, yields a model built with a null book.
        return new ReadingTimerModel(context instanceof Book ? (Book)context : null);
    }

    public String getKey()
    {
        return "timer.model";
    }

    public HashMap getChildFactories()
    {
        HashMap hashMap = new HashMap();
        // Key must equal AverageCalculatorFactory.getKey, which returns the same literal.
        hashMap.put("timer.average.calculator", new AverageCalculatorFactory());
        return hashMap;
    }

    public void postProcess(HashMap loadingObjects)
    {
        // no post processing required for this object.
    }
}
