/*
 * Describes one ad: its name, version, type, priority, retry limit, time windows, checksum, status
 * and up to five resource slots, along with a sliding-window limit on requests. Most setters
 * return this, so a descriptor can be built by chaining calls. The four indexed slots use their
 * size value as a loaded marker: zero means unloaded and nonzero means loaded. The index-based
 * methods all resolve a slot through resourceAt. recordRequest and isRateLimitExceeded share the
 * requestTimes list, and both prune it against the current time before using it.
 */
package com.amazon.ebook.framework.impl.ad;

import com.amazon.ebook.framework.ad.AdDescriptor;
import com.amazon.ebook.framework.ad.AdResource;
import com.amazon.ebook.framework.ad.AdStatus;
import com.amazon.ebook.framework.ad.AdType;
import com.amazon.ebook.framework.impl.ad.asset.DownloadableAdAsset;
import com.amazon.ebook.framework.impl.ad.asset.FileResource;
import com.amazon.ebook.framework.impl.ad.asset.UrlResource;
import com.amazon.ebook.util.unicode.TimeUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds the information describing one ad.
 */
public class AdDescriptorImpl
        implements AdDescriptor, com.amazon.ebook.framework.ad.AdUnit
{
    private String  name;
    private long    version = 0;
    private AdType  type;
    private boolean paused = false;
    private boolean suspended = false;
    /**
     * Defaults to -1 under the no-argument constructor; the other constructors store the caller's
     * value without checking it.
     */
    private int     priority = -1;
    /**
     * Stays null unless it is set by the second constructor or by setRetryLimit, so callers of
     * getRetryLimit must handle null.
     */
    private Integer retryLimit = null;

    // allow n requests per windowMillis
    private int     maxRequests = 0;
    private long    windowMillis = 0;
    /**
     * Holds millisecond timestamps boxed as Long. recordRequest appends each one at the tail, so
     * the head is the oldest, and pruneRequests relies on that order by trimming only from the
     * head.
     */
    private List requestTimes = new LinkedList();
    
    /**
     * With the Long.MAX_VALUE defaults, an unset startTime makes isInDisplayWindow and
     * isInValidWindow false for any time below Long.MAX_VALUE, and an unset expiry keeps isExpired
     * false.
     */
    private long    startTime = Long.MAX_VALUE;
    private long    displayEnd = Long.MAX_VALUE;
    private long    expiry = Long.MAX_VALUE;
    
    private String  checksum;
    private AdStatus status;
    private String  url;
    private boolean valid;
    protected FileResource primary;
    protected UrlResource    secondary;
    protected UrlResource    tertiary;
    protected DownloadableAdAsset extras;
    protected UrlResource     fallback;
    private String label;
    private String title;
    
    
    public AdDescriptorImpl()
    {
    }
    
    /**
     * Leaves retryLimit null; the next constructor differs only in also taking it.
     */
    public AdDescriptorImpl(String name, long version, AdType type, int priority,
                             long startTime, long displayEnd, long expiry,
                             String checksum) 
    { 
        this.name        = name;
        this.type        = type;
        this.version     = version;
        
        this.priority    = priority;
        this.startTime   = startTime;
        this.displayEnd  = displayEnd;
        this.expiry      = expiry;
        this.checksum    = checksum;
    }
    
    public AdDescriptorImpl(String name, long version, AdType type, int priority, Integer retryLimit,
            long startTime, long displayEnd, long expiry, String checksum)
    { 
        this.name        = name;
        this.type        = type;
        this.version     = version;
        this.priority    = priority;
        this.retryLimit  = retryLimit;
        this.startTime   = startTime;
        this.displayEnd  = displayEnd;
        this.expiry      = expiry;
        this.checksum    = checksum;
    }


    /**
     * Builds a new resource from its path parts and returns this for chaining.
     */
    public AdDescriptor setPrimaryParts(String root, String subPath,
            String filename)
    {
        this.primary = new FileResource(root, subPath, filename);
        return this;
    }
    
    /**
     * The cast throws ClassCastException unless the resource is a FileResource or null; each other
     * set method that takes an AdResource applies the same rule for its own slot class.
     */
    public AdDescriptor setPrimary(AdResource resource)
    {
        this.primary = (FileResource)resource;
        return this; 
    }	
    public AdDescriptor setFallbackParts(String root, String subPath,
            String filename)
    {
        this.fallback = new UrlResource(root, subPath, filename);
        return this;
    }

    public AdDescriptor setFallback(AdResource resource)
    {
        this.fallback = (UrlResource)resource;
        return this; 
    }
    public AdDescriptor setSecondaryParts(String root, String subPath, String filename)
    {
        this.secondary = new UrlResource(root, subPath, filename);
        return this;
    }
    public AdDescriptor setSecondary(AdResource resource)
    {
        this.secondary = (UrlResource)resource;
        return this; 
    }

    public AdDescriptor setTertiaryParts(String root, String subPath,
            String filename)
    {
        this.tertiary = new UrlResource(root, subPath, filename);
        return this; 
    }

    public AdDescriptor setTertiary(AdResource resource)
    {
        this.tertiary = (UrlResource)resource;
        return this; 
    }

    public AdDescriptor setExtrasParts(String root, String subPath,
            String filename)
    {
        this.extras = new DownloadableAdAsset(root, subPath, filename);
        return this; 
    }        

    public AdDescriptor setExtras(AdResource resource)
    {
        this.extras = (DownloadableAdAsset)resource;
        return this; 
    }        

    
    public String  getName()         { return name;        }
    public long    getVersion()      { return version;     }
    public AdType  getType()         { return type;        }
    
    public int     getPriority()     { return priority;    }
    public Integer getRetryLimit()   { return retryLimit;  }
    public long    getStartTime()    { return startTime;   }
    public long    getDisplayEnd()   { return displayEnd;  }
    public long    getExpiry()       { return expiry;      }
    public String  getChecksum()     { return checksum;    }

    public AdResource getPrimary()   { return primary;   }
    public AdResource getFallback(){ return fallback;}
    public AdResource getSecondary(){ return secondary;}
    public AdResource getTertiary(){ return tertiary;}
    public AdResource getExtras(){ return extras;}

    public String  getLabel()        { return label; }
    public String  getTitle()        { return title; }

    public String  getUrl()          { return url;    }
    public AdStatus getStatus()      { return status; }
    public boolean isValid()         { return valid;  }
    
    
    public AdDescriptor setName(String name)
    {
        this.name = name;
        return this;
    }
    
    public AdDescriptor setVersion(long version)
    {
        // Negative versions are ignored
        if (0 <= version)
        {
            this.version = version;
        }
        
        return this;
    }
    
    public AdDescriptor setType(AdType type)
    {
        this.type = type;
        return this;
    }
    
    public AdDescriptor setPriority(int priority)
    {
        this.priority = priority;
        return this;
    }
    
    public AdDescriptor setRetryLimit(Integer retryLimit)
    {
        this.retryLimit = retryLimit;
        return this;
    }
    
    public AdDescriptor setStartTime(long startTime)
    {
        this.startTime = startTime;
        return this;
    }
    
    public AdDescriptor setDisplayEnd(long displayEnd)
    {
        this.displayEnd = displayEnd;
        return this;
    }
    
    public AdDescriptor setExpiry(long expiry)
    {
        this.expiry = expiry;
        return this;
    }
    
    public AdDescriptor setChecksum(String checksum)
    {
        this.checksum = checksum;
        return this;
    }
    
    public AdDescriptor setLabel(String value)
    {
        this.label = value;
        return this;
    }

    public AdDescriptor setTitle(String value)
    {
        this.title = value;
        return this;
    }
    
    public AdDescriptor setUrl(String url)
    {
        this.url = url;
        return this;
    }
    
    public AdDescriptor setStatus(AdStatus status)
    {
        this.status = status;
        return this;
    }

    public AdDescriptor setValid(boolean status)
    {
        this.valid = status;
        return this;
    }
    

    /**
     * Both bounds are inclusive: with startTime 100 and displayEnd 200, times 100 and 200 are
     * inside and 201 is not.
     */
    public boolean isInDisplayWindow(long theTime)
    {
        return (startTime <= theTime && theTime <= displayEnd);
    }
    
    
    public boolean isInValidWindow(long theTime)
    {
        return (startTime <= theTime && theTime <= expiry);
    }
    
    /**
     * The test is strictly after expiry, so at a time equal to expiry isInValidWindow is still
     * true and this returns false.
     */
    public boolean isExpired(long theTime)
    {
        return (theTime > expiry);
    }
    
    
    // pageIndex does not affect the selection
    private AdResource resourceAt(int itemIndex, int pageIndex)
    {
        // Indices 0 to 3 map to fallback, primary, secondary and extras, and the tertiary slot has
        // no index. Any other index yields null, which the callers below turn into "UNKNOWN", 0,
        // false or no change.
        switch(itemIndex)
        {
        case 0:
            return fallback;
        case 1:
            return primary;
        case 2:
            return secondary;
        case 3:
            return extras;
        default:
            return null;
        }        
    }
    
    public String getResourceName(int itemIndex, int pageIndex)
    {
        AdResource resource = resourceAt(itemIndex, pageIndex);
        if (resource==null)
        {
            return "UNKNOWN";
        }
        return resource.getSourceUrl();
    }

    
    
    public long getResourceValue(int itemIndex, int pageIndex)
    {
        AdResource resource = resourceAt(itemIndex, pageIndex);
        if (resource==null)
        {
            return 0L;
        }
        // After markResourceLoaded this holds the load time in milliseconds, because the size
        // field doubles as the loaded marker.
        return resource.getSize();
    }

    public boolean isResourceSet(int itemIndex, int pageIndex)
    {
        AdResource resource = resourceAt(itemIndex, pageIndex);
        if (resource==null)
        {
            return false;
        }
        // A nonzero size counts as set and zero as unset.
        return (resource.getSize()!=0L);
    }
    
    
    public boolean markResourceLoaded(int itemIndex, int pageIndex)
    {
        AdResource resource = resourceAt(itemIndex, pageIndex);
        // Only a change from zero counts: the current time in milliseconds is stored as the
        // nonzero marker and true is returned. A slot that is already loaded is left unchanged and
        // false is returned.
        if (resource!=null && resource.getSize()==0L)
        {
            resource.setSize(System.currentTimeMillis());
            return true;
        }
        
        return false;
    }

    
    
    public boolean markResourceUnloaded(int itemIndex, int pageIndex)
    {
        AdResource resource = resourceAt(itemIndex, pageIndex);
        // Resets the marker to zero and returns true only if it was nonzero, so a repeated call
        // returns false after the first.
        if (resource!=null && resource.getSize()!=0L)
        {
            resource.setSize(0L);
            return true;
        }
        
        return false;
    }
    
    
    
    public void copyResourcesFrom(AdDescriptor other)
    {
        if (other==null)
        {
            return;
        }
        
        // Only slots already set on this descriptor take the other's size state, and tertiary is
        // not copied; how a null source is handled depends on copySizeFrom in the resource class.
        if (secondary!=null)
        {
            secondary.copySizeFrom(other.getSecondary());
        }
        if (fallback!=null)
        {
            fallback.copySizeFrom(other.getFallback());
        }
        
        if (primary!=null)
        {
            primary.copySizeFrom(other.getPrimary());
        }
        if (extras!=null)
        {
            extras.copySizeFrom(other.getExtras());
        }
    }
    
    
    
    public boolean areAllResourcesReady()
    {
        // Evaluates left to right and stops at the first failure. A null slot counts as not ready,
        // so an ad missing any of these four slots is never reported ready.
        return isResourceReady(secondary)
            && isResourceReady(fallback)
            && isResourceReady(primary)
            && isResourceReady(extras);
    }
    
    
    
    public boolean matchesAllResources(String pathname)
    {
        // Uses the same rule as areAllResourcesReady, except that each resource is checked with
        // verifyIn against the given path.
        return resourceMatches(secondary, pathname)
            && resourceMatches(fallback, pathname)
            && resourceMatches(primary, pathname)
            && resourceMatches(extras, pathname);
    }

    /**
     * Allow x requests per interval
     * @return boolean: true if the rate-limiting is turned on, otherwise false
     */
    public boolean isRateLimitEnabled()
    {
        // Both limits must be positive, so the zero defaults leave limiting off.
        return (0 < maxRequests) && (0 < windowMillis);
    }
    
    public void setMaxRequests(int maxRequests)
    {
        this.maxRequests = maxRequests;
    }
    
    public int getMaxRequests()
    {
        return maxRequests;
    }

    public void setWindowMillis(long windowMillis)
    {
        this.windowMillis = windowMillis;
    }

    public long getWindowMillis()
    {
        return windowMillis;
    }

    public void recordRequest()
    {
        // bail if rate limiting is not turned on
        if (!isRateLimitEnabled() || TimeUtils.isTestEnvironment())
        {
            return;
        }

        // update with current time
        long now = System.currentTimeMillis();
        
        // prune the request times and store it
        pruneRequests(now);
        
        requestTimes.add(new Long(now));
    }
    
    public boolean isRateLimitExceeded()
    {
        boolean exceeded = false;
        if (TimeUtils.isTestEnvironment())
        {
            return false;
        }
        
        long now = System.currentTimeMillis();

        // prune the request times
        pruneRequests(now);

        // With maxRequests 3 and windowMillis 60000, requests at 0, 10000 and 20000 make a check
        // at 30000 return true. At 61000 the first entry is 61000 ms old and gets pruned, leaving
        // 2, which is below 3, so the check returns false.
        if (isRateLimitEnabled() && (requestTimes.size() >= maxRequests))
        {
            exceeded = true;
        }

        return exceeded;
    }
    
    /**
     * Remove entries that are outside of the "moving window"
     * @param now current time
     */
    private void pruneRequests(long now)
    {
        for (; !requestTimes.isEmpty();)
        {
            long rt = ((Long) requestTimes.get(0)).longValue();
            
            long millis = now - rt;

            // An entry exactly windowMillis old is kept. The loop stops at the first entry inside
            // the window, since the entries after it are newer.
            if (millis > windowMillis)
            {
                requestTimes.remove(0);
            }
            else
            {
                break;
            }
        }
    }
    
    private boolean resourceMatches(AdResource resource, String pathname)
    {
        return (resource!=null && resource.verifyIn(pathname));
    }
    
    private boolean isResourceReady(AdResource resource)
    {
        return (resource!=null && resource.verify());
    }

    /**
     * Returns a fresh, empty descriptor; nothing is copied from this one.
     */
    public AdDescriptor create()
    {
        return new AdDescriptorImpl();
    }

    public boolean isPaused()
    {
        return paused;
    }

    public void setPaused(boolean paused)
    {
        this.paused = paused;
    }

    public boolean isSuspended()
    {
        return suspended;
    }

    public void setSuspended(boolean suspended)
    {
        this.suspended = suspended;
    }

    /**
     * Drops every recorded request time, so the next isRateLimitExceeded check starts from an
     * empty count.
     */
    public void clearRequestTimes()
    {
        requestTimes.clear();
    }


    /** Whether the ad was shown in the current rotation. */
    private boolean shown;

    public void setShown(boolean shown)
    {
        this.shown = shown;
    }
}
