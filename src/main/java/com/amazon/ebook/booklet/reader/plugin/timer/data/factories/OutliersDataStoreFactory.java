/*
 * Creates Outliers stores under Outliers.KEY for AverageCalculatorFactory's child map.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.data.factories;

import com.amazon.ebook.booklet.reader.plugin.timer.calculator.Outliers;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

public class OutliersDataStoreFactory implements DataStoreFactory
{
    public DataStoreObject createObject(Object context)
    {
        // Both bounds are null, so isWithinBounds rejects every value and addSample adds nothing;
        // only readValues can fill this object's list.
        return new Outliers(null, null);
    }

    public String getKey()
    {
        return Outliers.KEY;
    }

    public HashMap getChildFactories()
    {
        return null;
    }

    public void postProcess(HashMap loadingObjects)
    {
        // no post processing required for this object.
    }
}
