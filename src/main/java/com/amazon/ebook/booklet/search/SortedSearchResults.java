/*
 * Presents search results in a sorted order that is filled lazily, keeping one sorting state per
 * combination of sort-order and content-type settings, so changing a setting starts a fresh
 * ordering. refillResults first copies every item key into a pending list, drops keys of disabled
 * content types and sorts them by estimated relevance. It then takes pending keys in batches of up
 * to MAX_BATCH, keeps only scored or loading items, re-sorts each batch by actual score and
 * appends it to the sorted list. size and getResult read that state, and each comparator is built
 * once per id and flag.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.search.sdk.BookInfo;
import com.amazon.ebook.booklet.search.sdk.SdkUtils.CompoundSortKey;
import com.amazon.ebook.booklet.search.sdk.SdkUtils.IntSortKey;
import com.amazon.ebook.booklet.search.sdk.SearchResult;
import com.amazon.ebook.booklet.search.sdk.SearchResultSet;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.catalog.CatalogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SortedSearchResults extends SearchResultSet {

	/**
	 * Largest number of kept keys per refill batch; a batch also ends when the pending keys run
	 * out.
	 */
	private static final int MAX_BATCH = 90;

    private Map comparators = new HashMap();
    
    /**
     * Holds one SearchResultsSorting per getCacheKey value; entries made under earlier settings
     * stay in the map.
     */
    private Map sortingsByKey = new HashMap();
    
    private static class SearchResultsSorting {
    	/**
    	 * Null until refillResults builds it; after that it only shrinks as batches are taken from
    	 * it.
    	 */
    	private List pendingKeys = null;
    	private List sortedKeys = new ArrayList();
		
    	static List getSortedKeys(SearchResultsSorting sorting) {
	    	return sorting.sortedKeys;
	    }
	    
	    static List getPendingKeys(SearchResultsSorting sorting) {
	    	return sorting.pendingKeys;
	    }
	    
	    static List setPendingKeys(SearchResultsSorting sorting, List pendingKeys) {
	    	return sorting.pendingKeys = pendingKeys;
	    }
    }
    
    SortedSearchResults() {
    	super();
    }
    
	public SearchResult newResult(String k, BookInfo bi, String [] s) {
		return new BookSearchItem(k, bi, s);
	}
	
	/**
	 * Reads only keys already moved to the sorted list, so x must be below that list's size, which
	 * refillResults(x) ensures when enough items qualify; resolveState runs on the item before it
	 * is returned.
	 */
	BookSearchItem getResult(int x) {
		SearchResultsSorting sorting = getSorting();
		String k = (String) SearchResultsSorting.getSortedKeys(sorting).get(x);
		BookSearchItem r = (BookSearchItem) get(k);
		r.resolveState();
		return r;
	}
	
	ContentItem getContent(String k) {
		BookSearchItem i = (BookSearchItem) get(k);
		return i.getBook();
	}
	
	String getLocale() {
		return BookletApp.getSettings().getSortOrder();
	}

	boolean isBooksEnabled() { 
		return BookletApp.getSettings().isBooksEnabled();
	}
	
	boolean isPeriodicalsEnabled() { 
		return BookletApp.getSettings().isPeriodicalsEnabled();
	}

	boolean isAudioEnabled() { 
		return BookletApp.getSettings().isAudioEnabled();
	}

	/**
	 * For example, sort order SortingByTitle with books on, periodicals off and audio on gives
	 * "SortingByTitle/true/false/true".
	 */
	String getCacheKey() {
		return new StringBuffer()
			.append(getLocale())
			.append("/")
			.append(isBooksEnabled())
			.append("/")
			.append(isPeriodicalsEnabled())
			.append("/")
			.append(isAudioEnabled())
			.toString();
	}
    
    /**
     * Lets a CatalogUtil content comparator order result keys by looking up each key's book
     * through getContent.
     */
    Comparator getComparator(final int which) {
    	final Comparator base = CatalogUtil.createComparator(which);
    	return new Comparator() {
    		public int compare(Object a, Object b) {
    			return base.compare(getContent((String) a), getContent((String) b));
    		}
    	};
    }
    
    /**
     * A null id falls back to the sort-order setting. In the relevance comparator the flag picks
     * estimated scores when true and actual scores when false, and every other id chains a catalog
     * comparator with the actual-score relevance comparator as a tie-breaker.
     */
    Comparator getSortComparator(final boolean ascending, String id) {
    	
    	if (id == null) {
    		id = getLocale();
    	}
    	
    	// Comparators are cached by id and ascending flag.
    	String cacheKey = id + "/" + ascending;
    	Comparator result = (Comparator) comparators.get(cacheKey);
    	if (result == null) {
    		if (id.equals("Default")) {
    			result = getSortComparator(ascending, "SortingByRelevance");
    		} else if (id.equals("SortingByRelevance")) {
    			result = new CompoundSortKey(new Comparator[] {
    					new IntSortKey() {
							public int sortKey(Object k) {
								// Items that are still loading sort first.
								BookSearchItem b = (BookSearchItem) SortedSearchResults.this.get((String) k);
								return b.loading ? 0 : 1;
							}
    					},
    					new IntSortKey() {
							public int sortKey(Object k) {
								// Negate the score so that higher scores sort first.
								if (ascending) {
									return -SortedSearchResults.this.get((String) k).getEstimatedScore();
								} else {
									return -SortedSearchResults.this.get((String) k).getScore();
								}
							}
    					},
    					getComparator(0)
    				});
    		} else if (id.equals("MostRecentFirstSetting")){
    			result = new CompoundSortKey(new Comparator[] {
    					getComparator(2),
    					getSortComparator(false, "SortingByRelevance")
    				});	
    		} else if (id.equals("SortingByTitle")){
    			result = new CompoundSortKey(new Comparator[] {
    					getComparator(0),
    					getSortComparator(false, "SortingByRelevance")
    				});	
    		} else if (id.equals("SortingByAuthor")){
    			result = new CompoundSortKey(new Comparator[] {
    					getComparator(1),
    					getSortComparator(false, "SortingByRelevance")
    				});	
    		} else if (id.equals("SortingByPublicationDate")){
    			result = new CompoundSortKey(new Comparator[] {
    					getComparator(3),
    					getSortComparator(false, "SortingByRelevance")
    				});	
    		}
    		// An unknown id leaves result null, and that null is stored, so the next lookup misses
    		// and rebuilds it; Collections.sort given a null comparator orders the keys by String
    		// natural order.
    		comparators.put(cacheKey, result);
    	}
    	
    	return result;
    }

	SearchResultsSorting getSorting() {
		String cacheKey = getCacheKey();
		
		SearchResultsSorting sorting = (SearchResultsSorting) sortingsByKey.get(cacheKey);
		if (sorting == null) {
			sorting = new SearchResultsSorting();
			sortingsByKey.put(cacheKey, sorting);
		}
		return sorting;
	}
	
	public int size() {
		// Refilling to index 0 builds the pending list and takes batches until one key is sorted
		// or none remain; the count then includes pending keys not yet checked for a score.
		refillResults(0);
		SearchResultsSorting sorting = getSorting();
		int size = SearchResultsSorting.getSortedKeys(sorting).size() + SearchResultsSorting.getPendingKeys(sorting).size(); 
		return size;
	}
	
	void refillResults(int xr) {
		SearchResultsSorting sorting = getSorting();
		if (SearchResultsSorting.getPendingKeys(sorting) == null) {
			SearchResultsSorting.setPendingKeys(sorting, new ArrayList(items.keySet()));
			
			// Take out items of disabled content types
			if (!isBooksEnabled() || !isPeriodicalsEnabled() || !isAudioEnabled()) {
				Iterator i = SearchResultsSorting.getPendingKeys(sorting).iterator();
				while (i.hasNext()) {
					TitleSearch search = TitleSearch.createSearch(((BookSearchItem) get((String) i.next())).getBook());
					
					if (!isBooksEnabled() && search.hasPositions() && !search.isSupported() 
							|| !isPeriodicalsEnabled() && search.isNonText() 
							|| !isAudioEnabled() && search.isSupported()
							|| !search.hasPositions() && !search.isNonText() && !search.isSupported()) {
						i.remove();
					}
				}
			}
			Collections.sort(SearchResultsSorting.getPendingKeys(sorting), getSortComparator(true, null));
		}
		
		// Example: with 200 pending keys and refillResults(0), if the first batch of 90 keeps
		// none, a second batch of 90 is taken, then the last 20, stopping as soon as one key is
		// sorted.
		while((SearchResultsSorting.getSortedKeys(sorting).size() <= xr) && (SearchResultsSorting.getPendingKeys(sorting).size() > 0)) {
			List ready = new ArrayList();
			Iterator pi = SearchResultsSorting.getPendingKeys(sorting).iterator();
			for (boolean bool = pi.hasNext(); bool && (ready.size() < MAX_BATCH); bool = pi.hasNext()) {
				String k = (String) pi.next();
				BookSearchItem r = (BookSearchItem) get(k);
				
				if ((r.getScore() > 0) || r.loading) {
					ready.add(k);
				}
				
				// Each examined key leaves the pending list whether kept or not, so items that are
				// not loading and have a zero score are dropped for good.
				pi.remove();
			}
			
			if (ready.size() > 0) {
				// Only the keys within this batch are reordered by actual score; the order across
				// batches comes from the earlier estimated-score sort.
				Collections.sort(ready, getSortComparator(false, null));
				
				for (int ix = 0;ix < ready.size(); ix++) {
					String k = (String) ready.get(ix);
					SearchResultsSorting.getSortedKeys(sorting).add(k);
				}
			}
		}
	}
}
