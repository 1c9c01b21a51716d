package com.amazon.ebook.booklet.reader.plugin.timer.calculator;

import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A normal distribution of reading-time samples (running mean and standard deviation). Samples
 * farther than two standard deviations from the mean are outliers and are not taken in.
 */
public class NormalDistribution extends DefaultDataStore
{
    public static final String KEY = "timer.average.calculator.distribution.normal";

    /** Samples within this many standard deviations of the mean belong to the distribution. */
    private static final double OUTLIER_DEVIATIONS = 2.0;

    private int count;
    private double mean;
    /** Sum of squared differences from the mean (Welford's running form). */
    private double m2;
    private boolean treatmentEnabled;

    /**
     * Builds the distribution from the samples (a list of Double): samples more than two
     * standard deviations from the mean of the rest are dropped until none is.
     *
     * @return the dropped samples
     */
    public double[] build(List samples)
    {
        // Entries that are not Double are ignored.
        List kept = new ArrayList();
        for (int i = 0; i < samples.size(); i++)
        {
            Object o = samples.get(i);
            if (o instanceof Double)
            {
                kept.add(o);
            }
        }
        List dropped = new ArrayList();
        boolean changed = true;
        // Dropping outliers shrinks the spread, which can expose new outliers, so each pass
        // rebuilds the statistics from the kept samples. The loop ends because every pass that
        // sets changed removes at least one sample.
        while (changed)
        {
            reset();
            for (int i = 0; i < kept.size(); i++)
            {
                take(((Double) kept.get(i)).doubleValue());
            }
            changed = false;
            // This runs backwards so that remove(i) never shifts an index not yet visited. count
            // stays fixed during the pass, and a pass with fewer than two samples drops nothing.
            for (int i = kept.size() - 1; i >= 0 && count > 1; i--)
            {
                if (isOutlier(((Double) kept.get(i)).doubleValue()))
                {
                    dropped.add(kept.remove(i));
                    changed = true;
                }
            }
        }
        // This is marked dirty even when no sample was dropped.
        dirty = true;
        double[] result = new double[dropped.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = ((Double) dropped.get(i)).doubleValue();
        }
        return result;
    }

    /**
     * Takes the sample in if it is not an outlier.
     *
     * @return true if the sample was added
     */
    public boolean addSample(double sample)
    {
        // With no samples, every sample is an outlier, so addSample never starts an empty
        // distribution; only build does. With mean 10 and sd 2, 14 is taken and 14.1 is not.
        if (isOutlier(sample))
        {
            return false;
        }
        take(sample);
        dirty = true;
        return true;
    }

    /** True when the sample lies more than two standard deviations from the mean. */
    public boolean isOutlier(double sample)
    {
        if (count == 0)
        {
            return true;
        }
        double sd = getStandardDeviation();
        return Math.abs(sample - mean) > OUTLIER_DEVIATIONS * sd;
    }

    /** Distance of the sample from the mean, in standard deviations (absolute when there is no spread). */
    public double distanceTo(double sample)
    {
        double sd = getStandardDeviation();
        double distance = Math.abs(sample - mean);
        // With zero spread, the raw distance is returned instead of dividing by zero.
        return sd > 0.0 ? distance / sd : distance;
    }

    /**
     * Records whether the reading-timer treatment is on. The treatment's different sample handling
     * lives in AverageCalculator; the distribution itself behaves the same either way.
     */
    public void setTreatmentEnabled(boolean treatmentEnabled)
    {
        this.treatmentEnabled = treatmentEnabled;
    }

    /** The value outlier groups between two distributions are bounded by: the mean. */
    public double getLimit()
    {
        return mean;
    }

    public int getCount()
    {
        return count;
    }

    public double getMean()
    {
        return mean;
    }

    public double getStandardDeviation()
    {
        // This is the sample standard deviation (n - 1). It is 0 with fewer than two samples, so a
        // lone sample rejects everything but its own value.
        return count > 1 ? Math.sqrt(m2 / (count - 1)) : 0.0;
    }

    public String getKey()
    {
        return KEY;
    }

    /** Written as the count, the mean and the sum of squares; readFrom reads the same order. */
    public void writeTo(ReaderDataOutput out) throws IOException
    {
        // Only the count, mean and m2 are stored; treatmentEnabled is not.
        out.writeInt(count);
        out.writeDouble(mean);
        out.writeDouble(m2);
    }

    public void readFrom(ReaderDataInput in, Object context, HashMap loadingItems) throws IOException
    {
        count = in.readInt();
        mean = in.readDouble();
        m2 = in.readDouble();
    }

    private void reset()
    {
        count = 0;
        mean = 0.0;
        m2 = 0.0;
    }

    /**
     * Welford's update: for samples 2 and then 4, the mean goes 2 then 3 and m2 goes 0 then 2,
     * giving sd sqrt(2 / 1) ≈ 1.41.
     */
    private void take(double sample)
    {
        count++;
        double delta = sample - mean;
        mean += delta / count;
        m2 += delta * (sample - mean);
    }
}
