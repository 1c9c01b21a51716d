/*
 * Keeps a list of double samples sorted in ascending order and trims unusual values at either end
 * using an optional lower and upper NormalDistribution. addSample first checks a new value against
 * both limits, inserts it in sorted position, then drops the run of lowest values the lower
 * distribution calls outliers and the run of highest values the upper one calls outliers. As a
 * DefaultDataStore it saves and loads only the sample list, written as a count followed by that
 * many doubles.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.calculator;

import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/* Exclude the outlier from computation. Outliers are samples with either the smallest values or largest
 * values. Check outliers with upper and lower bound, then remove if outliers.
 */
public class Outliers extends DefaultDataStore
{
    private static final Log LOG = Log.getLog("Outliers");
    private static final LogMessage NOT_DOUBLE_MESSAGE = new LogMessage("Object not instance of Double",
                                                                        new String[] { "object" });
    /**
     * Same constant is the key of OutliersDataStoreFactory and of its entry in
     * AverageCalculatorFactory's child map, so all three change together.
     */
    public static final String KEY = "timer.average.calculator.outliers";

    /**
     * Either bound may be null; a null bound skips its limit check and its outlier trimming.
     */
    private NormalDistribution lowerBound;
    private NormalDistribution upperBound;
    /**
     * Every constructor and addSample keep this list in ascending order, which lets addSample find
     * outliers by scanning only from the two ends.
     */
    private List values = new ArrayList();

    public Outliers(NormalDistribution lowerBound, NormalDistribution upperBound)
    {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /**
     * The single sample is stored without any bounds check.
     */
    public Outliers(double newSample, NormalDistribution lowerBound, NormalDistribution upperBound)
    {
        this(lowerBound, upperBound);
        this.values.add(new Double(newSample));
    }

    /**
     * Sorts the given values by insertion without applying the bounds; a null or empty list leaves
     * the store empty, and non-Double elements are logged instead of added.
     */
    public Outliers(List initValues, NormalDistribution lowerBound, NormalDistribution upperBound)
    {
        this(lowerBound, upperBound);
        if (initValues == null || initValues.size() == 0)
        {
            return;
        }
        for (int i = 0; i < initValues.size(); i++)
        {
            Object o = initValues.get(i);
            if (o instanceof Double)
            {
                double newSample = ((Double)initValues.get(i)).doubleValue();
                int j;
                // Example: with [2.0, 5.0] stored, 3.0 is inserted before 5.0 at j=1, giving [2.0,
                // 3.0, 5.0].
                for (j = 0; j < values.size(); j++)
                {
                    if (((Double)values.get(j)).doubleValue() > newSample)
                    {
                        values.add(j, new Double(newSample));
                        break;
                    }
                }
                // After an insertion the list has grown, so j is below its size and the value is
                // not added twice; j equals the size only when no stored value is larger.
                if (j == values.size())
                {
                    values.add(new Double(newSample));
                }
            }
            else
            {
                // log the error
                LOG.log(NOT_DOUBLE_MESSAGE, new String[] { o.toString() }, null);
            }
        }
    }

    /**
     * Check whether the value is inside the lower bound and upper bound
     * 
     * @param value
     * @return true if value is in between the lower bound and upper bound, false otherwise.
     */
    boolean isWithinBounds(double value)
    {
        double lowerValue = Double.MIN_VALUE, upperValue = Double.MAX_VALUE;

        if (lowerBound != null)
        {
            lowerValue = lowerBound.getLimit();
        }

        if (upperBound != null)
        {
            upperValue = upperBound.getLimit();
        }

        // With neither bound every value is rejected, so an Outliers from OutliersDataStoreFactory
        // accepts nothing through addSample.
        if (lowerBound == null && upperBound == null)
        {
            return false;
        }
        else if (lowerBound != null && upperBound == null)
        {
            return value > lowerValue;
        }
        else if (lowerBound == null && upperBound != null)
        {
            return value < upperValue;
        }
        else
        {
            // Both limits are exclusive: with limits 1.0 and 10.0, 5.0 passes while 1.0 and 10.0
            // fail.
            return value > lowerValue && value < upperValue;
        }
    }

    /**
     * Add the new value to the sample list
     * 
     * @param newSample
     * @return true if the value is added successfully, false otherwise
     */
    public boolean addSample(double newSample)
    {
        // Values outside the limits are dropped without being stored.
        if (!isWithinBounds(newSample))
        {
            return false;
        }

        if (values.size() == 0)
        {
            values.add(new Double(newSample));
            return true;
        }

        // The lower scan covers only stored values before the insertion point and stops at the
        // first one that is not an outlier, so only a leading run is removed; e.g. with [1, 3, 8]
        // and new sample 5, if only 1 is a lower outlier, lastOutlier is 0 and the list becomes
        // [3, 5, 8].
        boolean removeLower = true;
        int lastOutlier = -1, firstOutlier = -1;

        int i;
        for (i = 0; i < values.size(); i++)
        {
            double value = ((Double)values.get(i)).doubleValue();
            if (value > newSample)
            {
                // add the samples in order
                values.add(i, new Double(newSample));
                break;
            }
            else if (removeLower && lowerBound != null)
            {
                removeLower = lowerBound.isOutlier(value);
                if (removeLower)
                {
                    lastOutlier = i;
                }
            }
        }

        // add the value to the end
        if (i == values.size())
        {
            // Reached only when every stored value is at most the new sample, so it belongs at the
            // end.
            values.add(new Double(newSample));
        }

        // pick up start index
        if (lastOutlier != -1)
        {
            // remove this part of outliers
            values.subList(0, lastOutlier + 1).clear();
        }

        // Walks down from the largest value while each one is an outlier; firstOutlier ends at the
        // lowest index of that trailing run, and the new sample itself can fall in it.
        boolean removeUpper = true;
        if (upperBound != null)
        {
            for (i = values.size() - 1; i >= 0 && removeUpper; i--)
            {
                double value = ((Double)values.get(i)).doubleValue();
                removeUpper = upperBound.isOutlier(value);
                if (removeUpper)
                {
                    firstOutlier = i;
                }
            }
        }

        if (firstOutlier != -1)
        {
            values.subList(firstOutlier, values.size()).clear();
        }

        // True means the value passed isWithinBounds, even if the upper trimming then removed it.
        return true;
    }

    /**
     * Get the values
     * 
     * @return The values in the list
     */
    public List getValues()
    {
        // Callers get a new list, so changing it does not alter the stored samples.
        List list = new ArrayList();
        list.addAll(values);
        return list;
    }

    /**
     * @return Returns the lowerBound.
     */
    public NormalDistribution getLowerBound()
    {
        return lowerBound;
    }

    /**
     * @return Returns the upperBound.
     */
    public NormalDistribution getUpperBound()
    {
        return upperBound;
    }

    public List getSamples()
    {
        return getValues();
    }

    public NormalDistribution getLowerDistribution()
    {
        return getLowerBound();
    }

    public NormalDistribution getUpperDistribution()
    {
        return getUpperBound();
    }

    public String getStoreKey()
    {
        return KEY;
    }

    /**
     * Writes the sample count as an int and then each sample as a double; readValues expects the
     * same order.
     */
    public void writeValues(ReaderDataOutput out) throws IOException
    {
        if (values == null)
        {
            out.writeInt(0);
        }
        else
        {
            int size = values.size();
            out.writeInt(size);
            for (int i = 0; i < size; i++)
            {
                out.writeDouble(((Double)values.get(i)).doubleValue());
            }
        }
    }

    /**
     * Read values are appended to what the list already holds, in the order written, which is
     * ascending when written by writeValues.
     */
    public void readValues(ReaderDataInput in, Object context, HashMap loadingItems) throws IOException
    {
        int size = in.readInt();
        if (values == null)
        {
            values = new ArrayList();
        }
        for (int i = 0; i < size; i++)
        {
            values.add(new Double(in.readDouble()));
        }
    }
}
