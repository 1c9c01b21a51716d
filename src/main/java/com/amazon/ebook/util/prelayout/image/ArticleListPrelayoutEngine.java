/*
 * Preloads images for table-of-contents entries around a given entry and stores them in a
 * CacheManager, keyed by entry and display dimension. doPrelayout runs on the background thread.
 * It walks up to range entries backward, then skips range - 1 siblings ahead and walks up to range
 * entries forward from there. Each entry's first image is loaded through a shared MediaTracker and
 * cached. Walks cross into neighbouring sections through the parent's siblings. Nothing runs until
 * setBook has supplied the table of contents, and callers read results back with getCachedImage.
 */
package com.amazon.ebook.util.prelayout.image;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.prelayout.CacheManager;
import com.amazon.ebook.util.prelayout.PrelayoutEngine;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.ImageObserver;

public class ArticleListPrelayoutEngine extends PrelayoutEngine {	
	private static final Log LOG = Log.getLog("ArticleListPrelayoutEngine");
	
	private static final boolean ENABLED = true;
	/**
	 * Number of entries each walk visits; cacheNext also skips range - 1 siblings before its walk.
	 */
	private static final int DEFAULT_RANGE = 4;
	
	private static final Profiler profiler = new Profiler("ArticleListPrelayoutEngine");
	/**
	 * One tracker shared by every engine instance; each image is added, waited on and removed
	 * again in turn.
	 */
	private static final MediaTracker imageTracker = new MediaTracker(new Component() {
		public synchronized boolean imageUpdate(Image img,
				int infoflags,
				int x,
				int y,
				int width,
				int height) {
			// Returning true asks for further updates; false is returned once the image is
			// complete or aborted.
			if (((infoflags & ImageObserver.ALLBITS ) == 0 )
					&& ((infoflags & ImageObserver.ABORT ) == 0 )) {
				return true;
			} else {
				return false;
			}
		}
	});
	
	/**
	 * Tracker IDs; prelayoutDirection registers each image under SLOT_0 and waits on that ID.
	 */
	private static class Slot {
		public final static int SLOT_0 = 0;
		public final static int SLOT_1 = 1;
		public final static int SLOT_2 = 2;
		public final static int SLOT_3 = 3;
	}
	
	private Book book;
	private TableOfContents toc;
	private int range = DEFAULT_RANGE;
	
	public ArticleListPrelayoutEngine(CacheManager cacheManager) {
		super(cacheManager);
	}
	
	public void setBook(Book book) {
		this.book = book;
		// toc is kept because every walk and doPrelayout's null check use it.
		toc =  book.getTableOfContents();
	}
	
	public Book getBook() {
		return book;
	}
	
	public void setRange(int range) {
		this.range = range;
	}
	
	public int getRange() {
		return range;
	}	
	
	protected void doPrelayout(Object object) {
		if (toc == null) {
			return;
		}
		
		if (!(object instanceof ArticleListPrelayoutEngineData)) {
			return;
		}

		if (Log.isDebugEnabled()) {
			LOG.debug("Starting prelayout {{{");
		}

		ArticleListPrelayoutEngineData data = (ArticleListPrelayoutEngineData)object;
		TableOfContentsEntry entry = data.getEntry();
		if (entry == null) {
			return;
		}
		
		ImageDimensionController idc = data.getController();
		
		if (Log.isDebugEnabled()) {
			LOG.debug("Starting to cache previous page nodes {{{");
		}
		// Backward first, then forward, with a stop check after each half.
		cachePrevious(entry, idc);
		if (Log.isDebugEnabled()) {
			LOG.debug("Done caching previous page nodes }}}");
		}
		
		if (isTerminated()) {
			if (Log.isDebugEnabled()) {
				LOG.debug("Found terminate flag. Exiting prelayout");
			}
			
			return;
		}

		if (Log.isDebugEnabled()) {
			LOG.debug("Starting to cache next page nodes {{{");
		}
		cacheNext(entry, idc);
		if (Log.isDebugEnabled()) {
			LOG.debug("Done caching next page nodes }}}");
		}
		
		if (isTerminated()) {
			if (Log.isDebugEnabled()) {
				LOG.debug("Found terminate flag. Exiting prelayout");
			}
			return;
		}
		
		if (Log.isDebugEnabled()) {
			LOG.debug("Finished prelayout }}}");
		}
	}
	
	private void cachePrevious(TableOfContentsEntry start, ImageDimensionController idc) {
		// Walks back from the start itself, so the start is not loaded and up to range entries
		// before it are.
		prelayoutDirection(1, start, idc);
	}
	
	private void cacheNext(TableOfContentsEntry start, ImageDimensionController idc) {
		TableOfContentsEntry lastFound = start;
		// Forward walk example with range 4 and siblings A..H from A: the loop reaches D, and the
		// walk then loads E, F, G, H. B, C and D are left out.
		TableOfContentsEntry toc_temp = lastFound = start;
		int i = 0;
		
		// This skip uses plain siblings only; with just A and B, toc_temp becomes null and
		// lastFound stays B.
		while (i < (range - 1) && toc_temp != null) {
			lastFound = toc_temp;
			try {
				toc_temp = toc.getNextSibling(toc_temp);
			} catch (BookException e) {
				LOG.error("Exception when tryin to get next entry", e);
				break;
			}
			
			i++;
		}
		
		// When the siblings run out, the walk starts from the last real sibling, so it continues
		// into the next section.
		TableOfContentsEntry skipped = (toc_temp != null) ? toc_temp :lastFound;
		
		prelayoutDirection(0, skipped, idc);
	}
	
	public Image getCachedImage(TableOfContentsEntry entry, Dimension dimension) {
		// A fresh key finds stored entries because EntryDimensionKey compares entry id, position
		// and dimension rather than identity.
		EntryDimensionKey key = new EntryDimensionKey(entry,dimension);
		Object cached = cacheManager.get(key);
		
		if (cached instanceof ImageValue) {
			return ((ImageValue)cached).getImage();
		}
		
		return null;
	}
	
	public void cacheImage(Image image, TableOfContentsEntry entry, Dimension dimension) {
		// Lets callers add images loaded elsewhere under the same entry-and-dimension key scheme.
		cacheManager.insert(new EntryImageCacheable(entry, dimension, new ImageValue(image)));
	}
	
	

	// direction 1 walks to previous entries, 0 to next entries
	private TableOfContentsEntry getNeighbor(TableOfContentsEntry tce, int direction, boolean recurse) throws BookException {
		// With recurse set, running off a sibling list moves into the adjacent section: the last
		// child of the previous uncle going back, or the first child of the next uncle going
		// forward. A direction other than 0 or 1 gives null.
		TableOfContentsEntry next;
		
		if (direction == 1) {
			next = toc.getPreviousSibling(tce);
			if (next != null) {
				return next;
			}
			
			if (!recurse) {
				return null;
			}
			
			 return  getPrevUncleChild(tce);
		} else if (direction == 0) {
			next = toc.getNextSibling(tce);
			if (next != null) {
				return next;
			}
			 
			if (!recurse) {
				return null;
			}
			
			return getNextUncleChild(tce);			 
		}
		
		return null;
	}
	
	private TableOfContentsEntry getPrevUncleChild(TableOfContentsEntry entry) throws BookException {
		TableOfContentsEntry uncle = findPrevUncle(entry);
		if (uncle == null) {
			return null;
		}

		return toc.getLastChild(uncle);
	}
	
	private TableOfContentsEntry getNextUncleChild(TableOfContentsEntry entry) throws BookException {
		TableOfContentsEntry uncle = findNextUncle(entry);
		if (uncle == null) {
			return null;
		}

		return toc.getFirstChild(uncle);
	}
	
	
		
	private TableOfContentsEntry findPrevUncle(TableOfContentsEntry entry) throws BookException {
		if (entry == null) {
			return null;
		}
		
		TableOfContentsEntry prevSection = toc.getParent(entry);
		if (prevSection == null) {
			return null;
		}
		
		TableOfContentsEntry prevUncle = toc.getPreviousSibling(prevSection);
		if (prevUncle == null) {
			if (Log.isDebugEnabled()) {
				LOG.debug("Unable to find prev uncle of node: " + entry);
				LOG.debug("Trying to wrap around section list");
			}
			
			// When the parent section is first among its siblings, the walk wraps to the
			// grandparent's last child, e.g. from the first of three sections to the third.
			TableOfContentsEntry affectedSection = toc.getParent(prevSection);
			prevUncle = toc.getLastChild(affectedSection);
		}
		
		return prevUncle;
	}
	
	private TableOfContentsEntry findNextUncle(TableOfContentsEntry entry) throws BookException {
		if (entry == null) {
			return null;
		}
		
		TableOfContentsEntry currentSection = toc.getParent(entry);
		if (currentSection == null) {
			return null;
		}
		
		TableOfContentsEntry nextUncle = toc.getNextSibling(currentSection);
		if (nextUncle == null) {
			// Forward wrap: from the last section the walk goes back to the grandparent's first
			// child, unless there is no grandparent.
			TableOfContentsEntry s = toc.getParent(currentSection);
			if (s != null) {
				nextUncle = toc.getFirstChild(s);
			}
		}
		
		return nextUncle;
	}
	
	private void prelayoutDirection(int direction, TableOfContentsEntry cache_temp, ImageDimensionController idc) {
		if (cache_temp == null) {
			return;
		}
		
		// i counts entries visited after the start, so a wrapping walk still stops after range
		// steps.
		int i = 1;
		
		while (i <= range && cache_temp != null) {
			try {
				cache_temp = getNeighbor(cache_temp, direction, true);
			} catch (BookException e) {
				LOG.error("Exception when tryin to get next node", e);
				break;
			}
			
			if (cache_temp == null) {
				break;
			}
			
			// The controller picks the size per entry, and that size is part of the cache key, so
			// one entry at two sizes gives two cache entries.
			Dimension d = idc.getDimension(cache_temp);
			
			if (Log.isDebugEnabled()) {
				LOG.debug("Trying to prelayout [" + cache_temp.getLabel() + "] for dimension " + d);
			}

			// Entries already cached at this dimension are passed over without loading.
			Image image = getCachedImage(cache_temp, d);
			if (image == null) {
				Image[] fringeImages = cache_temp.getImages(d);
				// Stop requests are checked after getImages and after each insert, so a stop takes
				// effect between loads rather than after the whole walk.
				if (isTerminated()) {
					return;
				}
				
				image = null;
				if (fringeImages != null) {
					// Only the first returned image is loaded and cached.
					image = fringeImages[0];
				}
				
				if (image != null) {
					imageTracker.addImage(image, Slot.SLOT_0);
					// waitForID blocks this thread until images under SLOT_0 finish, abort or
					// fail. An interrupt is only logged, and the image is still removed from the
					// tracker and cached.
					try {
						profiler.mark();
						imageTracker.waitForID(Slot.SLOT_0);
						profiler.dump("waitForId took");
					} catch (InterruptedException e) {
						LOG.error("Error while waiting to load image with imageTracker", e);
					}
					imageTracker.removeImage(image);
					
					cacheManager.insert(new EntryImageCacheable(cache_temp, d, new ImageValue(image)));
					if (isTerminated()) {
						return;
					}
				}
			}
			
			i++;
		}
	}
	
	/**
	 * Job argument passed through startPrelayout; doPrelayout ignores other object types and
	 * returns when entry is null.
	 */
	public static class ArticleListPrelayoutEngineData {		
		TableOfContentsEntry entry;
		ImageDimensionController controller;
		
		public ArticleListPrelayoutEngineData(TableOfContentsEntry entry, ImageDimensionController controller) {
			this.entry = entry;
			this.controller = controller;
		}
		
		public TableOfContentsEntry getEntry() {
			return entry;
		}
		
		public ImageDimensionController getController() {
			return controller;
		}
	}
	
	/**
	 * Asked once per visited entry for the size to load and key it by.
	 */
	public static interface ImageDimensionController {
		public Dimension getDimension(TableOfContentsEntry entry);
	}
	
	private static class ImageValue implements CacheManager.CacheableValue {
		private Image image;
		
		public ImageValue(Image img) {
			this.image = img;
		}
		
		public long size() {
			// Estimates 8 bytes per pixel, e.g. a 100x50 image counts as 40000.
			int bytesPerPixel = 8;
			
			if (image != null) {
				return image.getHeight(null) * image.getWidth(null) * bytesPerPixel;
			} else {
				return 0;
			}
		}
		
		public Image getImage() {
			return image;
		}
	}
		
	private static class EntryDimensionKey {		
		TableOfContentsEntry entry; 
		Dimension dimension;
		
		public EntryDimensionKey(TableOfContentsEntry entry, Dimension dimension) {
			this.entry = entry;
			this.dimension = dimension;
		}
		
		public boolean equals(Object other) {
			if (other instanceof EntryDimensionKey) {			
				EntryDimensionKey that = (EntryDimensionKey)other;
				
				if ((this.entry == null && that.entry != null) ||
					(this.dimension == null && that.dimension != null)) {
					return false;
				}
		
				// Equal keys need the same entry id and position and an equal Dimension, so two
				// entry objects for the same place match.
				return this.entry.getId().equals(that.entry.getId()) && 
					this.dimension.equals(that.dimension) &&
					this.entry.getPosition().equals(that.entry.getPosition());
			} else {
				return false;
			}
		}
		
		public int hashCode() {
			if (entry == null ||
				entry.getId() == null ||
				dimension == null) {
				// Falls back to the identity hash when a part used below is null.
				return super.hashCode();
			}
			
			// + binds before <<, so the sum is shifted: id hash 3 and dimension hash 5 give
			// (3+5)<<2 = 32. Position is left out of the hash, which equal keys share anyway.
			return entry.getId().hashCode() + dimension.hashCode() << 2;
		}
		
		public String toString() {
			StringBuffer buf = new StringBuffer();
			buf.append("[entry=");
			buf.append(entry.getLabel());
			buf.append(", d=");
			buf.append(dimension);
			buf.append("]");
			return buf.toString();
		}
	}
	
	private static class EntryImageCacheable implements CacheManager.Cacheable {
		TableOfContentsEntry entry;
		Dimension dimension;
		ImageValue imageValue;
		
		public EntryImageCacheable(TableOfContentsEntry entry, Dimension dim, ImageValue imageValue) {
			this.entry = entry;
			this.dimension = dim;
			this.imageValue = imageValue;
		}
			
		public Object key() {
			// A new key object on each call; matching stored entries relies on EntryDimensionKey
			// equality.
			return new EntryDimensionKey(entry, dimension);
		}

		public CacheManager.CacheableValue value() {
			return imageValue;
		}
		
		public String toString() {
			StringBuffer buf = new StringBuffer();
			buf.append("ArticleListViewCacheable [entry=");
			buf.append(entry.getLabel());
			buf.append(", dim=");
			buf.append(dimension);
			buf.append("]");
			
			return buf.toString();
		}
	}
}
