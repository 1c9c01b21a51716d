package com.amazon.ebook.kindlemembershipservice.helper;

import com.amazon.ebook.kindlemembershipservice.constants.MemberShipConstants;
import com.amazon.ebook.kindlemembershipservice.enums.PlanType;

import java.util.List;

/**
 * Helper class for caching memberships for customer status.
 * 
 */
public final class CustomerStatusCacheEntry
{
	private final long timeStamp;
	private final List<PlanType> planTypes;
    
	/**
	 * Constructor for CustomerStatusCacheEntry class.
	 * @param timeStamp Timestamp when this entry was created.
	 * @param planTypes PlanTypes for customer.
	 */
    public CustomerStatusCacheEntry(long timeStamp, List<PlanType> planTypes)
    {
    	// A timestamp of zero or below and a null list are rejected, but an empty list is
    	// accepted.
    	if ((timeStamp <= 0) || (planTypes == null))
    	{
    		throw new IllegalArgumentException("one of the required parameter is invalid");
    	}
    	
    	this.timeStamp = timeStamp;
    	// The list is stored as passed in, so later changes the caller makes to it show through
    	// this entry.
    	this.planTypes = planTypes;
    }
	       
    public long getTimeStamp()
    {
    	return timeStamp;
    }
    
    public List<PlanType> getData() { return getPlanTypes(); }

    public List<PlanType> getPlanTypes()
    {
        return this.planTypes;
    }

    
    /**
     * Method to indicate whether the cache entry has expired or not. 
     * @return true if cache entry has expired. false if it is still valid.
     */
    public boolean isExpired()
    {
    	// This uses the shorter TWELVE_HOURS_IN_MILLIS window, and the age must exceed it rather
    	// than equal it.
    	if ((System.currentTimeMillis() - timeStamp) > (MemberShipConstants.TWELVE_HOURS_IN_MILLIS))
		{
    		return true;
		}
    	
        return false;
    }

}
