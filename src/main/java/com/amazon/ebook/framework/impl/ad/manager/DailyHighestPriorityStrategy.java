/*
 * Rotates ads held by the ad manager by tracking three ad names: previous, current and next. The
 * synchronized iterate picks the current ad through a type selector built from the rotation
 * schedule. It drops ads whose resources are not ready and remembers the last ad chosen for each
 * type. It then precomputes the next ad with a secondary selector and notifies the manager and any
 * listener. The getters look ads up by those names and fall back to the base strategy's backup ad
 * when a name is not in the store.
 */
package com.amazon.ebook.framework.impl.ad.manager;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.ad.AdDescriptor;
import com.amazon.ebook.framework.ad.AdType;
import com.amazon.ebook.framework.ad.manager.AdManager;
import com.amazon.ebook.framework.ad.manager.AdRequestSpecification;
import com.amazon.ebook.framework.ad.manager.AdStrategyListener;
import com.amazon.ebook.framework.ad.rotation.config.RotationConfig;
import com.amazon.ebook.framework.ad.rotation.selector.AdTypeSelector;
import com.amazon.ebook.framework.ad.rotation.selector.PrimaryAdTypeSelector;
import com.amazon.ebook.framework.ad.rotation.selector.SecondaryAdTypeSelector;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.unicode.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class DailyHighestPriorityStrategy extends BaseAdStrategy
{
    private static final Logger log = Logger.getInstance( "DailyHighestPriorityStrategyImpl" );
    private static final LogEvent invalidAdFailure = new LogEvent( "InvalidAdFailure", new String[] { "ad" } );
    private static final LogEvent removeAdFailure = new LogEvent( "RemoveAdFailure", new String[] { "ad" } );

    private static final long ONE_SECOND_MS = 1000;

    private AdManager adStore;
    /**
     * Only names are kept; descriptors are looked up in adStore on each use, so an ad removed from
     * the store shows up as null.
     */
    private String previousAdId;
    private String currentAdId;
    private String nextAdId;
    /**
     * Set by markDirty; cleared only when iterate runs to its end, not on its early returns.
     */
    private boolean dirty;
    private RotationConfig config;
    AdStrategyListener listener = null;

    // A mapping from the AdType to the adUnit id chosen for that type.
    // This allows us to "remember" ads for the different types.
    //
    Map typeToAdId = new HashMap();    

    protected DailyHighestPriorityStrategy( AdManager adStore, RotationConfig config )
    {
        this.adStore = adStore;
        this.config = config;
    }


    /**
     * super.init must run first so the backup ad exists before reset's selection may fall back to
     * it; dirty is then cleared so that selection is not redone on the next call.
     */
    public void init()
    {
        super.init();
        reset();
        dirty = false;
    }


   public AdDescriptor getCurrentAd()
    {
        // Reselects randomly when marked dirty or when the schedule has no current entry.
        if ( dirty || config.getSchedule().getCurrentEntry() == null )
        {
            iterate( true, false );
        }

        AdDescriptor ad = adStore.get( currentAdId );
        // If the named ad has left the store, reset clears the per-type memory and selects again,
        // and the lookup below is repeated.
        if ( ad == null )
        {
            // the current ad has disappeared from the store.  reset!
            reset();
        }

        ad = adStore.get( currentAdId );
        return ( ad != null ) ? ad : super.getCurrentAd();
    }

    
    /**
     * Always advances the rotation before returning; with isRandom false it steps to the ad after
     * the one last chosen for the selected type.
     */
    public AdDescriptor getAd( boolean isRandom )
    {
        iterate( isRandom, false );
        AdDescriptor ad = adStore.get( currentAdId );
        return ( ad != null ) ? ad : super.getCurrentAd();
    }

    
    public AdDescriptor getRefreshedAd()
    {
        AdDescriptor ad = null;
        // When dirty, selection reruns with the secondary selector; otherwise the next ad chosen
        // by the last iterate is returned with no new selection.
        if ( dirty )
        {
            if(Logger.isDebugEnabled()) log.debug( "requerying because ads are dirty" );
            iterate( true, true );
            ad = adStore.get( currentAdId );
        }
        else
        {
            ad = adStore.get( nextAdId );
            // if ad is null there is no next ad in the store; fall back to the backup ad
        }

        return ( ad != null ) ? ad : super.getCurrentAd();
    }

    
    /**
     * Clearing the per-type memory makes sequential selection restart at the first ad of each
     * type.
     */
    public void reset()
    {
        typeToAdId.clear();
        iterate( true, false );
    }

    
    public int getStrategyType()
    {
        return 1;
    }

    
    public void markDirty()
    {
        dirty = true;
    }

    
    private synchronized void iterate( boolean isRandom, boolean isFirstTime )
    {
        AdTypeSelector selector = null;
        // The primary selector serves normal rotation; the secondary one serves a refresh
        // requested while dirty.
        if ( isFirstTime == false )
        {
            selector = new PrimaryAdTypeSelector( config.getSchedule() );
        }
        else
        {
            selector = new SecondaryAdTypeSelector( config.getSchedule() );
        }
        
        AdDescriptor newAd = selectAd( isRandom, selector );
        if ( newAd == null )
        {
            // no ad available; keep the current selection
            //
            return;
        }

        if ( !newAd.areAllResourcesReady( ) )
        {
        	// The selected AD can't be used; let the selector skip it.
        	//
        	selector.skipCurrent();

        	// The cast requires adStore to be an AdManagerImpl; any other AdManager throws
        	// ClassCastException here.
        	AdManagerImpl adStoreImpl = (AdManagerImpl) adStore;
        	// Without an assets directory the ads are purged and the backup ad, or null, becomes
        	// current; this early return leaves nextAdId and dirty unchanged and notifies no one.
        	if ( !adStoreImpl.hasAssetsDirectory() )
        	{
        		// Purge the hacked ads and fall back to the backup ad.
        		//
        		String t = new String( "Hack detected in iterateAndSanitize for AD" + newAd.getName() );
        		adStoreImpl.purgeHackedAds(t);
        		previousAdId = currentAdId;
        		AdDescriptor defaultAd = super.getAd( false );
        		if ( defaultAd != null )
        		{
        			currentAdId = defaultAd.getName();
        		}
        		else
        		{
        			currentAdId = null;
        		}

        		return;
        	}

   			adStore.getHackedAdRecord( newAd );

        	// Remove the invalid ad so that it is not selected again.
    
        	String newAdName = newAd.getName();
        	// If removeAd throws, the failure is only logged and the recursive selection below
        	// still runs.
        	try
        	{
        		adStore.removeAd( newAdName );
				String s = new String( "Hacked KSO images removed " );
        		log.infoWithDetails( invalidAdFailure, new String[] {newAdName}, s );
        	}
        	catch (IOException e)
        	{
        		String s = new String( "KSO images hacked. Partially rolled back" );
        		log.errorWithDetails( invalidAdFailure, new String[] {newAdName}, s );
        	}

            // Call on iterate again to select another ad.
            //
        	iterate( isRandom, isFirstTime );
            return;
        }

        // if the ad changed, remember the previous one and record the new one for its type
        //
        if ( !newAd.getName().equals( currentAdId ) )
        {
            // The previous id moves only when the ad actually changes, so picking the same ad
            // again keeps the older previous id.
            previousAdId = currentAdId;
            currentAdId = newAd.getName();

            typeToAdId.put( newAd.getType(), currentAdId );
        }

        // now that the cid has been set, we want to select a different ad for nid
        //
        if (!isFirstTime)
        {
            // In normal rotation a fresh secondary selector picks the next ad; on a refresh the
            // secondary selector already used above is reused, continuing where it stopped.
            selector = new SecondaryAdTypeSelector( config.getSchedule() );
        }

        AdDescriptor expected;

        // Sequential selection starts after the ad remembered for the chosen type, or after
        // currentAdId when no type matched; if this returns null, nextAdId keeps its old value.
        expected = selectAd(false, selector);
        if (expected != null)
        {
            nextAdId = expected.getName();
        }

        dirty = false;

        adStore.notifyStrategyUpdated( getStrategyType() );

        // inform the listener of this new ad
        //
        if ( listener != null )
        {
            listener.onAdChanged( previousAdId, currentAdId, nextAdId );
        }

        if(Logger.isDebugEnabled())log.debug( "iterate cid: " + currentAdId );
        if(Logger.isDebugEnabled())log.debug( "iterate pid: " + previousAdId );
        if(Logger.isDebugEnabled())log.debug( "iterate nid: " + nextAdId );
    }


    /**
     * Returns the backup ad when the clock is unreliable or nothing is presentable; otherwise
     * picks from the first selector type with presentable ads, or else from a query with a null
     * type.
     */
    private AdDescriptor selectAd(boolean isRandom, AdTypeSelector selector)
    {
        // Must always return baseline ad if the time is not reliable
        //
        if (TimeUtils.isClockUnreliable())
        {
            log.warn( "getAdForNextRotation : Clock is not reliable, reverting to backup" );
            return super.getAd(false);
        }

        List presentableAds = new ArrayList();
        AdType selectedType = null;

        // first try the types offered by the selector; if none of them has
        // presentable ads, fall back to ads of any type
        //
        int maxRetries = selector.getTypeCount();
        // usedTypes keeps a type the selector repeats from being queried twice; with a count of 3
        // and types A, B, A all empty, A and B are each queried once and the loop ends after three
        // turns.
        Set usedTypes;
        if (maxRetries > 0)
        {
            usedTypes = new HashSet();
            do
            {
                selectedType = selector.nextType();
                if (!usedTypes.contains(selectedType))
                {
                    presentableAds = getPresentableAds(selectedType);
                    if (presentableAds.size() != 0)
                    {
                        break;
                    }
                    usedTypes.add(selectedType);
                }
            } while (--maxRetries > 0);
        }

        // Every offered type came up empty, or the selector offered none, so the query is repeated
        // with a null type.
        if (presentableAds.size() == 0)
        {
            selectedType = null;
            presentableAds = getPresentableAds(selectedType);
        }

        if (presentableAds.size() == 0)
        {
            log.warn( "getAdForNextRotation : No presentable ADs, reverting to backup" );
            return super.getAd(false);
        }

        if (isRandom)
        {
            int selectedAdUnitIndex;
            Random rand = new Random();
            // nextInt already yields 0 to size-1, so the modulo below leaves the index unchanged.
            selectedAdUnitIndex = rand.nextInt(presentableAds.size());
            return (AdDescriptor)presentableAds.get(selectedAdUnitIndex % presentableAds.size());
        }
        else
        {
            int selectedAdUnitIndex = 0;
            String baseId = null;
            if (selectedType != null)
            {
                baseId = (String)typeToAdId.get(selectedType);
            }
            else
            {
                baseId = currentAdId;
            }

            // binarySearch relies on the list being in ascending name order; with names a1, a3,
            // a5, base a3 is found at 1 and gives 2 (a5), missing a4 has insertion point 2 and
            // also gives a5, and a5 gives 3, wrapped to 0 (a1); a null base keeps index 0.
            if (baseId != null)
            {
                int index = Collections.binarySearch(presentableAds, baseId, new AdUnitComparatorByAdIdAsc());
                if (index < 0)
                {
                    selectedAdUnitIndex = -index - 1;
                }
                else
                {
                    selectedAdUnitIndex = index + 1;
                }
            }

            return (AdDescriptor)presentableAds.get(selectedAdUnitIndex % presentableAds.size());
        }
    }


    /**
     * Unlike the query in getPresentableAds, this refresh request does not limit itself to
     * presentable ads.
     */
    private void requestAd( AdType type )
    {
        // ask the ad manager to give us a refreshed ad
        //
        AdRequestSpecification specification = new AdRequestSpecification();
        specification.setDefaults();
        specification.setAdType( type );
        specification.setPresentableOnly( false );

        adStore.refreshAds( specification );
    }


    /**
     * Queries sorted presentable ads of the type, with the display flag from the screen source
     * (false when there is none); an empty result triggers one refresh request and exactly one
     * more query.
     */
    private List getPresentableAds( AdType type )
    {
        AdRequestSpecification specification = new AdRequestSpecification();
        specification.setDefaults();
        specification.setSorted( true );
        specification.setPresentableOnly( true );
        ScreenSource ss = Framework.getScreenSource();
        specification.setDisplayEnabled( ( ss == null ) ? false : ss.getDisplay().isEnabled() );
        specification.setAdType( type );

        // if no ads are returned, request a refresh and query again
        //
        List result = adStore.getSortedAds( specification );
        if ( result.size() == 0 )
        {
            requestAd( type );
            result = adStore.getSortedAds( specification );
        }

        return result;
    }

    /**
     * Compares descriptors and plain strings alike by name, which lets binarySearch use a name
     * string as the key against a list of descriptors.
     */
    private class AdUnitComparatorByAdIdAsc implements Comparator
    {
        public int compare( Object o1, Object o2 )
        {
            String id1 = ( o1 instanceof AdDescriptor ) ? ( ( AdDescriptor ) o1 ).getName() : o1.toString();
            String id2 = ( o2 instanceof AdDescriptor ) ? ( ( AdDescriptor ) o2 ).getName() : o2.toString();
            return id1.compareTo( id2 );
        }
    }


    /**
     * Replaces any earlier listener; a null listener turns off change notifications from iterate.
     */
    public void setListener( AdStrategyListener l )
    {
        listener = l;
    }

}
