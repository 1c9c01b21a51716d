/*
 * Collects duration samples for one component and action, and reports an average that leaves out
 * samples more than 1.5 standard deviations from the mean. getAverage recomputes the inlier and
 * outlier lists and updates min, max and average each time it is called. report calls getAverage,
 * then logs the full sample list and the summary values.
 */
package com.amazon.ebook.util.log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProfileSummary {

    private long min;
    private long max;
    private double average;

    private List samples;
    private LTPPerfLogMessage summaryMessage;
    private List outliers;
    private List inliers;
    
    /**
     * Width of the accepted band in standard deviations. Example: mean 100 and deviation 20 give
     * the band [70, 130].
     */
    private static final double OUTLIER_FACTOR = 1.5;
    
    private static final Log LOG = LogSystem.getLog("ProfilerSummary");

    
    public ProfileSummary(String component, String action) {	
        summaryMessage = new LTPPerfLogMessage(component, action, "ms", new String[] {"avg","min","max","n"});
        samples = new ArrayList();
        inliers = new ArrayList();
        outliers = new ArrayList();
    }
    
    public void addSample(long sample)  {
        samples.add(new Long(sample));
    }
    
    public void addInterval(long startTime, long endTime) {
        addSample(endTime - startTime);
    }
    
    /**
     * The first logPerf call receives every sample, inliers followed by outliers, because
     * getAverage appends the outliers. The fourth summary value subtracts them back out to give
     * the true inlier count.
     */
    public void report()  {
        getAverage();
        String[] values = new String[] { String.valueOf((int)average),
                                        String.valueOf((int)min),
                                        String.valueOf((int)max),
                                        String.valueOf(inliers.size() - outliers.size())
                                       };                                
        LOG.logPerf(summaryMessage, inliers.toArray());
        LOG.logPerf(summaryMessage, values);
    }
    
    /**
     * Example: samples 10, 10, 10, 100 have mean 32.5 and deviation about 38.97, giving a band of
     * about [−26, 91]. So 100 is an outlier and the average is 10.
     */
    public double getAverage()   {
        double sum = 0;
        inliers.clear();
        outliers.clear();
        
        // With no samples it returns 0.0 and leaves average, min and max untouched.
        if (samples.size() == 0)    {
            return 0.0;
        }
        Iterator i = samples.iterator();
        
        while(i.hasNext())  {
            sum += ((Long)i.next()).doubleValue();
        }
        
        double mean = sum/samples.size();
        
        /* Compute sum of sqaures from mean */
        i = samples.iterator();
        double sum2 = 0.0;
        while(i.hasNext())  {
            double diff = ((Long)i.next()).doubleValue() - mean;
            sum2 += (diff * diff);
        }
        
        double stdev = Math.sqrt(sum2/samples.size());
        double lowerThreshold = mean - (OUTLIER_FACTOR*stdev);
        double upperThreshold = mean + (OUTLIER_FACTOR*stdev);
        
        /* Filter outliers */
        i = samples.iterator();
        sum = 0.0;
        while(i.hasNext())  {
            long val = ((Long)i.next()).longValue();
            if (val < lowerThreshold || val > upperThreshold)   {
                outliers.add(new Long(val));
            }
            else    {
                // A min of 0 is treated as unset, so the first inlier replaces it.
                if ( (min == 0) || (val < min) )    {
                    min = val;
                }
                if (val > max)  {
                    max = val;
                }
                sum += val;
                inliers.add(new Long(val));
            }
        }
        
        if (inliers.size() != 0)    {
            average = sum/inliers.size();
        }
        // After this loop, inliers holds every sample; getInlierCount subtracts the outliers to
        // get the real inlier count.
        i = outliers.iterator();
        while(i.hasNext())  {
            long val = ((Long)i.next()).longValue();
            inliers.add(new Long(val));
        }
        return average;
    }
    
    
    public long getMax()    {
        return max;
    }
    
    public long getMin()    {
        return min;
    }
    
    public int getInlierCount() {
        return inliers.size() - outliers.size();
    }

}
