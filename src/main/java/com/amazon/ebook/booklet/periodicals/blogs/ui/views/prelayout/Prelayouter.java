/*
 * Runs background prelayout for a pooled widget source and keeps rendered images for
 * table-of-contents entries in the inherited cache manager. Each prelayout pass prepares the next
 * page's widgets and then the previous page's, checking the terminate flag before each half so a
 * stopped run leaves early. Images are stored as ImageCacheEntry items whose key is rebuilt from
 * the entry and size. They are looked up with an equal TOCEntryImageCacheKey built from the same
 * pair, so a lookup finds an image only when position, entry type and dimension all match.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.prelayout.CacheManager;
import com.amazon.ebook.util.prelayout.PrelayoutEngine;

import java.awt.Dimension;
import java.awt.Image;

public class Prelayouter extends PrelayoutEngine {
   private static final Log LOG = Log.getLog("Pooled Prelayouter");
   /**
    * Must be set through setPooledSource before any prelayout pass, since doPrelayout calls it
    * without a null check.
    */
   protected BasicPooledSource pooledSource;

   public Prelayouter(CacheManager cacheManager) {
      super(cacheManager);
   }

   @Override
   protected void doPrelayout(Object request) {
      if (Log.isDebugEnabled()) {
         LOG.debug("Starting prelayout {{{{{{{{{{{{{{{");
      }

      // The flag is read here and again before the previous-page work, so a termination requested
      // mid-run skips only the remaining half.
      if (this.isTerminated()) {
         if (Log.isDebugEnabled()) {
            LOG.debug("Found terminate flag. Exiting prelayout");
         }

      } else {
         // Each page is prepared before its widgets are refreshed, and the next page comes before
         // the previous one, so it is ready even if termination stops the run in between.
         this.pooledSource.prepareNextPage();
         this.pooledSource.refreshNextWidgets();
         if (Log.isDebugEnabled()) {
            LOG.debug("Done initializing next page widgets");
         }

         if (this.isTerminated()) {
            if (Log.isDebugEnabled()) {
               LOG.debug("Found terminate flag. Exiting prelayout");
            }

         } else {
            this.pooledSource.preparePreviousPage();
            this.pooledSource.refreshPreviousWidgets();
            if (Log.isDebugEnabled()) {
               LOG.debug("Done initializing previous page widgets");
               LOG.debug("Done with prelayout }}}}}}}}}}}}}}");
            }

         }
      }
   }

   /**
    * Returns null on a cache miss or when the stored value is not a CachedImage; the size must
    * equal the one given to cacheImage for the keys to match.
    */
   public Image getCachedImage(TableOfContentsEntry entry, Dimension prototypeSize) {
      TOCEntryImageCacheKey key = new TOCEntryImageCacheKey(entry, prototypeSize);
      Object item = this.cacheManager.get(key);
      if (item instanceof CachedImage) {
         CachedImage cachedItem = (CachedImage)item;
         return cachedItem.getImage();
      } else {
         return null;
      }
   }

   /**
    * The stored item reports its key through ImageCacheEntry.key(), which builds the same key type
    * that getCachedImage and evictImage use.
    */
   public void cacheImage(Image readImage, TableOfContentsEntry entry, Dimension prototypeSize) {
      CachedImage image = new CachedImage(readImage);
      ImageCacheEntry item = new ImageCacheEntry(entry, prototypeSize, image);
      this.cacheManager.insert(item);
   }

   public void evictImage(TOCEntryImageCacheKey key) {
      this.cacheManager.remove(key);
   }

   public void setPooledSource(BasicPooledSource pooled) {
      this.pooledSource = pooled;
   }

   public BasicPooledSource getPooledSource() {
      return this.pooledSource;
   }

   public CacheManager getCacheManager() {
      return this.cacheManager;
   }

   /**
    * Pairs a TOC entry and a size with its image for insertion; its key is rebuilt on each call to
    * key() rather than stored.
    */
   private static class ImageCacheEntry implements CacheManager.Cacheable {
      TableOfContentsEntry entry;
      Dimension dimension;
      Prelayouter.CachedImage value;

      public ImageCacheEntry(TableOfContentsEntry entry, Dimension dimension, Prelayouter.CachedImage value) {
         this.entry = entry;
         this.dimension = dimension;
         this.value = value;
      }

      @Override
      public Object key() {
         return new TOCEntryImageCacheKey(this.entry, this.dimension);
      }

      @Override
      public CacheManager.CacheableValue value() {
         return this.value;
      }

      @Override
      public String toString() {
         StringBuffer out = new StringBuffer();
         out.append("TOCEntryImageCacheable [entry=");
         out.append(this.entry.getLabel());
         out.append(", dim=");
         out.append(this.dimension);
         out.append("]");
         return out.toString();
      }
   }

   private static class CachedImage implements CacheManager.CacheableValue {
      private Image image;

      public CachedImage(Image image) {
         this.image = image;
      }

      @Override
      public long size() {
         // Reports zero whatever image is held.
         return 0L;
      }

      public Image getImage() {
         return this.image;
      }
   }

   public static class TOCEntryImageCacheKey {
      TableOfContentsEntry entry;
      Dimension dimension;

      public TOCEntryImageCacheKey(TableOfContentsEntry entry, Dimension dimension) {
         this.entry = entry;
         this.dimension = dimension;
      }

      @Override
      public boolean equals(Object obj) {
         if (!(obj instanceof TOCEntryImageCacheKey)) {
            return false;
         } else {
            Prelayouter.TOCEntryImageCacheKey other = (Prelayouter.TOCEntryImageCacheKey)obj;
            // Keys are equal when positions, dimensions and entry types are all equal; the entry
            // label plays no part.
            return (this.entry != null || other.entry == null) && (this.dimension != null || other.dimension == null) ? this.entry.getPosition().equals(other.entry.getPosition()) && this.dimension.equals(other.dimension) && this.entry.getType().equals(other.entry.getType()) : false;
         }
      }

      @Override
      public int hashCode() {
         // Adds the position and dimension hashes and multiplies by four, so hashes 10 and 5 give
         // 60; if the entry, its position or the dimension is null it uses the identity hash
         // instead. Type is left out, which still agrees with equals because equal keys share
         // position and dimension.
         return this.entry != null && this.entry.getPosition() != null && this.dimension != null ? (this.entry.getPosition().hashCode() + this.dimension.hashCode()) * 4 : super.hashCode();
      }

      @Override
      public String toString() {
         StringBuffer out = new StringBuffer();
         out.append("[entry=");
         out.append(this.entry.getLabel());
         out.append(", d=");
         out.append(this.dimension);
         out.append("]");
         return out.toString();
      }

      public TableOfContentsEntry getEntry() {
         return this.entry;
      }

      /**
       * Changing the dimension changes both equals and hashCode of this key.
       */
      public void setDimension(Dimension dimension) {
         this.dimension = dimension;
      }
   }
}
