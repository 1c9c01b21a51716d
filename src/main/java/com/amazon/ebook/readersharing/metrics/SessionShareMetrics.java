package com.amazon.ebook.readersharing.metrics;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class encapsulates functionality related to collecting session usage
 * metrics specific to the affects of the social sharing feature, such as 
 * number of shares in a session.
 *
 */
public class SessionShareMetrics 
{
	/**
	 * The counter is atomic so shares recorded from different threads are all counted. hasShared
	 * only asks whether it is above zero.
	 */
	private final AtomicInteger shareCount = new AtomicInteger(0);
	
	public void recordShare()
	{
		this.shareCount.incrementAndGet();
	}
	
	public boolean hasShared()
	{
		return this.shareCount.get() > 0;
	}
}
