/*
 * Fallback strategy in which every getter returns the same ad, taken from ScreenSaverAd in init,
 * so they return null until init runs. reset, markDirty and setListener have no effect, and
 * subclasses reach this fallback through the super getters.
 */
package com.amazon.ebook.framework.impl.ad.manager;

import com.amazon.ebook.framework.ad.AdDescriptor;
import com.amazon.ebook.framework.ad.manager.AdStrategy;
import com.amazon.ebook.framework.ad.manager.AdStrategyListener;

// This 'strategy' simply returns the backup ad obtained during init().
public class BaseAdStrategy implements AdStrategy
{
	protected AdDescriptor currentAd;

    protected BaseAdStrategy()
    {
    }


    public void init()
    {
        currentAd = ScreenSaverAd.getInstance();
    }

    public AdDescriptor getCurrentAd()
    {
        return currentAd;
    }

    
    public AdDescriptor getAd( boolean isRandom )
    {
        return currentAd;
    }

    
    public int getStrategyType()
    {
        // Type 0 identifies this fallback; DailyHighestPriorityStrategy reports 1.
        return 0;
    }

    
    public AdDescriptor getRefreshedAd()
    {
        return currentAd;
    }

    
    public void reset()
    {
    	// do nothing
    }

    
    public void markDirty()
    {
    	// do nothing
    }


	public void setListener(AdStrategyListener listener) {
	}
}
