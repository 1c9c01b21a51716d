/*
 * Keeps allocation statistics as paired fields (a long amount and an int count) for totals
 * allocated, totals deallocated, the current level and the peak, each readable through a getter
 * with no setter.
 */
package com.amazon.yjreadersdk.utils;

public class Metrics {

    private long totalAllocated;
    private int totalAllocations;
    private long totalDeallocated;
    private int totalDeallocations;
    private long currentAllocated;
    private int currentAllocations;
    private long maxAllocated;
    private int maxAllocations;

    /**
     * The no-argument constructor leaves every field at its Java default of zero.
     */
    public Metrics() {
    }


    public long getTotalAllocated() {
        return totalAllocated;
    }

    public int getTotalAllocations() {
        return totalAllocations;
    }

    public long getTotalDeallocated() {
        return totalDeallocated;
    }

    public int getTotalDeallocations() {
        return totalDeallocations;
    }

    public long getCurrentAllocated() {
        return currentAllocated;
    }

    public int getCurrentAllocations() {
        return currentAllocations;
    }

    public long getMaxAllocated() {
        return maxAllocated;
    }

    public int getMaxAllocations() {
        return maxAllocations;
    }

}
