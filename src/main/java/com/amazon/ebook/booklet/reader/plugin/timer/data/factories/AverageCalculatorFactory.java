/*
 * Creates AverageCalculator stores under the key "timer.average.calculator" and supplies the
 * factories for its nested Outliers and NormalDistribution objects.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.data.factories;

import com.amazon.ebook.booklet.reader.plugin.timer.calculator.AverageCalculator;
import com.amazon.ebook.booklet.reader.plugin.timer.calculator.Outliers;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

public class AverageCalculatorFactory implements DataStoreFactory
{
    public DataStoreObject createObject(Object context)
    {
        return new AverageCalculator();
    }

    public String getKey()
    {
        return "timer.average.calculator";
    }

    public HashMap getChildFactories()
    {
        // A new map is built on each call; each key must equal its factory's getKey.
        HashMap factories = new HashMap();

        factories.put(Outliers.KEY, new OutliersDataStoreFactory());
        // This literal must match NormalDistributionDataStoreFactory.getKey, which returns the
        // same text.
        factories.put("timer.average.calculator.distribution.normal", new NormalDistributionDataStoreFactory());

        return factories;
    }

    public void postProcess(HashMap loadingObjects)
    {
        // no post processing required for this object.
    }
}
