/*
 * Creates NormalDistribution stores under "timer.average.calculator.distribution.normal", the same
 * key AverageCalculatorFactory lists as a child.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.data.factories;

import com.amazon.ebook.booklet.reader.plugin.timer.calculator.NormalDistribution;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

public class NormalDistributionDataStoreFactory implements DataStoreFactory
{
    public DataStoreObject createObject(Object context)
    {
        // The context is not used; every call yields a default NormalDistribution.
        return new NormalDistribution();
    }

    public String getKey()
    {
        return "timer.average.calculator.distribution.normal";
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
