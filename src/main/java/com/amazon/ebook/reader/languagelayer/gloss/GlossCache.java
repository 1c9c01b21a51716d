/*
 * Caches glosses keyed by Position for a window around the viewport, and tracks the bounds
 * (cachedStart, cachedEnd) that the loaded glosses cover. A caller builds a window with
 * createPreloadInterval and asks getUncachedPart what still needs loading. It then passes the
 * loaded map and its window to addAll, which widens the bounds. When the viewport nears a window
 * edge, updateViewport slides the window, trims the entries left behind and rebuilds that side's
 * bound from the kept keys. Only the map is synchronized; the bounds and the viewport are plain
 * fields.
 */
package com.amazon.ebook.reader.languagelayer.gloss;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.reader.languagelayer.LanguageLayerContext;
import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/*
 * Caches glosses for a preload window around the current viewport: BACKWARD_WINDOW positions before its start
 * and FORWARD_WINDOW positions after its end.
 */
public class GlossCache {
   private static final Log LOG = Log.getLogger("KLL:GlossCache");

   protected static final int BACKWARD_WINDOW = 2048;

   protected static final int FORWARD_WINDOW = 6144;

   protected static final int EDGE_MARGIN = 1024;

   protected final LanguageLayerContext context;

   /**
    * Keys must be Positions, because the trim methods cast every key to Position.
    */
   protected final Map cache;

   /**
    * Null until the first createPreloadInterval or updateViewport call, and again after clear; the
    * window getters dereference it.
    */
   protected Viewport viewport;

   protected Position cachedStart;

   protected Position cachedEnd;

   public GlossCache(final LanguageLayerContext context) {
      this.context = context;
      // making it synchronized because cache might be cleared by one thread and accessed by other.
      cache = Collections.synchronizedMap(new HashMap());
   }

   public Map getCache() {
      return cache;
   }

   public Interval getCachedInterval() {
      if (cachedStart == null || cachedEnd == null) {
         return null;
      }
      return Interval.create(cachedStart, cachedEnd);
   }

   public void addAll(final Map GlossDict, final Interval preloadInterval) {
      Iterator itrMapEntry = GlossDict.entrySet().iterator();
      while (itrMapEntry.hasNext()) {
         Entry mapEntry = (Entry) itrMapEntry.next();
         // An entry already cached wins over a newly loaded one for the same key.
         if (!cache.containsKey(mapEntry.getKey())) {
            cache.put(mapEntry.getKey(), mapEntry.getValue());
         }
      }
      // Bounds only ever widen here, and preloadInterval must not be null.
      if (cachedStart == null || cachedStart.compareTo(preloadInterval.getStart()) > 0) {
         cachedStart = preloadInterval.getStart();
      }
      if (cachedEnd == null || cachedEnd.compareTo(preloadInterval.getEnd()) < 0) {
         cachedEnd = preloadInterval.getEnd();
      }
   }

   public Interval getUncachedPart(final Interval interval) {
      if (cachedStart == null || cachedEnd == null) {
         return interval;
      } else if (isCached(interval)) {
         return null;
      } else if (interval.getStart().compareTo(cachedStart) < 0 && interval.getEnd().compareTo(cachedEnd) > 0) {
         return Interval.create(interval.getStart(), cachedStart);
      } else if (interval.getStart().compareTo(cachedEnd) > 0 && interval.getEnd().compareTo(cachedEnd) > 0) {
         return Interval.create(cachedEnd, interval.getEnd());
      } else {
         return interval;
      }
   }

   public Interval createPreloadInterval(final Viewport viewport) {
      Validate.notNull(viewport);
      // A viewport that is already stored is kept, so later windows follow the viewport set by
      // updateViewport, not this argument.
      if (this.viewport == null) {
         this.viewport = viewport;
      }
      try {
         // Integer offsets become Positions through their decimal strings; any failure is logged
         // and gives null.
         return Interval.create(context.getPositionFromString(Integer.toString(getPreloadStart())),
               context.getPositionFromString(Integer.toString(getPreloadEnd())));
      } catch (Exception e) {
         LOG.error("Exception while trying to create positions for preload interval", e);
         return null;
      }
   }

   public boolean isCached(final Interval interval) {
      if (interval == null || cachedStart == null || cachedEnd == null) {
         return false;
      }
      return cachedStart.compareTo(interval.getStart()) <= 0 && cachedEnd.compareTo(interval.getEnd()) >= 0;
   }

   public void updateViewport(final Viewport newViewport) {
      if (viewport == null) {
         viewport = newViewport;
         return;
      }
      // The thresholds come from the old viewport, and the new one is stored before trimming so
      // the cut uses the new window. Example: an old viewport of 10000..11000 in a book ending at
      // 100000 gives a window of 7952..17144 and thresholds of 8976 and 16120. A new viewport of
      // 15500..16500 passes 16120, so every key below 13452 is dropped. Movement that stays within
      // both thresholds keeps the old viewport.
      if (newViewport.getEnd().getIntValue() > getUpperThreshold()) {
         viewport = newViewport;
         trimBefore(getPreloadStart());
      } else if (newViewport.getStart().getIntValue() < getLowerThreshold()) {
         viewport = newViewport;
         trimAfter(getPreloadEnd());
      }
   }

   protected void trimBefore(final int threshold) {
      // Rebuilt as the smallest kept key; if nothing is kept it stays null, and the whole cache
      // then reads as empty.
      cachedStart = null;
      final List removeList = new ArrayList();
      // Iterating a synchronized map's key set needs the map's own lock. Removals are collected
      // and applied after the loop, because removing from a HashMap during iteration throws
      // ConcurrentModificationException.
      synchronized (cache) {
         final Set cacheKeySet = cache.keySet();
         final Iterator itr = cacheKeySet.iterator();
         Position position = null;
         while (itr.hasNext()) {
            position = (Position) itr.next();
            if (position.getIntValue() < threshold) {
               removeList.add(position);
            } else {
               if (cachedStart == null || position.getIntValue() < cachedStart.getIntValue()) {
                  cachedStart = position;
               }
            }
         }
      }
      for (int i = 0; i < removeList.size(); i++) {
         cache.remove(removeList.get(i));
      }
   }

   protected void trimAfter(final int threshold) {
      // Mirrors trimBefore: keys above the threshold go, and cachedEnd becomes the largest kept
      // key or null.
      cachedEnd = null;
      final List removeList = new ArrayList();
      synchronized (cache) {
         final Set cacheKeySet = cache.keySet();
         final Iterator itr = cacheKeySet.iterator();
         Position position = null;
         while (itr.hasNext()) {
            position = (Position) itr.next();
            if (position.getIntValue() > threshold) {
               removeList.add(position);
            } else {
               if (cachedEnd == null || position.getIntValue() > cachedEnd.getIntValue()) {
                  cachedEnd = position;
               }
            }
         }
      }
      for (int i = 0; i < removeList.size(); i++) {
         cache.remove(removeList.get(i));
      }
   }

   protected int getLowerThreshold() {
      return getPreloadStart() + EDGE_MARGIN;
   }

   protected int getUpperThreshold() {
      return getPreloadEnd() - EDGE_MARGIN;
   }

   protected int getPreloadStart() {
      // Clamped at 0, so a viewport starting at 1000 gives 0, not -1048.
      return Math.max(0, viewport.getStart().getIntValue() - BACKWARD_WINDOW);
   }

   protected int getPreloadEnd() {
      return Math.min(viewport.getBook().getEnd().getIntValue(), viewport.getEnd().getIntValue() + FORWARD_WINDOW);
   }

   public void clear() {
      cachedStart = null;
      cachedEnd = null;
      viewport = null;
      cache.clear();
   }
}
