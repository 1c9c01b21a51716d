/*
 * Holds two caches for one open document and keeps the image cache in step with PDFModel's record
 * for the document's reference. pageCache holds PDFPage objects at size 1 each, so it keeps at
 * most five pages. pageImageCache holds rendered PDFPageImage objects budgeted by their sizes.
 * When a put does not fit, the oldest entries are removed one at a time and the put is retried.
 * Images of the document's current page are never evicted; if the image still does not fit, the
 * image cache limit is grown to take it.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import java.util.Collection;
import java.util.Iterator;

public class PDFCacheManager
{
    private PDFCache pageImageCache;  // Holds page images.
    /**
     * Each page is put with size 1, so a capacity of 5 means at most five cached pages.
     */
    private PDFCache pageCache = new PDFCacheImpl(5);
    private PDFReference reference;
    private PDFDocument _document;

    public PDFCacheManager(PDFDocument document, PDFReference reference)
    {
        // 6 * 1024 * 1024 = 6,291,456 size units; cacheImage may raise this later through
        // growCapacity.
        pageImageCache = new PDFCacheImpl(6 * 1024 * 1024);
        this.reference = reference;
        this._document = document;
    }

    private boolean containsCurrentPage()
    {
        PDFPage page = _document.getCurrentPage();
        int pageNumber = page.getPageNumber();
        Collection values = pageImageCache.getValues();
        Iterator iterator = values.iterator();
        while (iterator.hasNext())
        {
            Object o = iterator.next();
            if (o instanceof PDFPage)
            {
                PDFPage p = (PDFPage) o;
                if (p.getPageNumber() == pageNumber)
                {
                    return true;
                }
            }
        }
        return false;
    }

    public void setEnabled(boolean enabled)
    {
    }

    public boolean cachePage(PDFPage page)
    {
        boolean result = false;

        // Add this page to the cache.
        try
        {
            // Keyed by page number, so caching a page already present replaces it and always fits
            // (5 - 1 + 1 = 5).
            result = pageCache.put((long) page.getPageNumber(), page, 1);
            if (!result)
            {
                // Evicts oldest first and retries after each removal. With five pages held, the
                // first removal frees one slot, so one eviction is enough.
                Collection collection = pageCache.getValuesOldestFirst();

                Iterator iterator = collection.iterator();
                
                // Make room for the new page.
                while (iterator.hasNext() && !result)
                {
                    Object entry = iterator.next();
                    if (entry instanceof PDFPage)
                    {
                        PDFPage oldpage = (PDFPage) entry;
                        pageCache.remove((long) oldpage.getPageNumber());
                        result = pageCache.put((long) page.getPageNumber(), page, 1);
                    }
                }
            }
        } catch (PDFCacheException e) {
            // A failed put leaves the page uncached and the method returns false.
            result = false;
            // Ignore
        }


        return result;
    }

    public boolean removePage(PDFPage page)
    {
        return pageCache.remove((long) page.getPageNumber());
    }

    public PDFPage getPage(int pageNumber)
    {
        PDFPage page = null;
        // Only a hit is touched, which keeps recently read pages away from the front of the
        // eviction order.
        Object o = pageCache.get((long) pageNumber);
        if (o instanceof PDFPage)
        {
            pageCache.touch((long) pageNumber);
            page = (PDFPage) o;
        }
        return page;
    }

    public boolean cacheImage(PDFPageImage image)
    {
        // Id 0 is refused here; canReuse also treats 0 as having no id.
        if (image == null || image.getId() == 0L)
        {
            return false;
        }
        boolean result = false;

        try
        {
            // put the image in the cache
            result = storeImage(image);

            if (!result) 
            {
                // remove images of other pages, oldest first, until it fits
                Collection collection = pageImageCache.getValuesOldestFirst();
                Iterator iterator = collection.iterator();
                while (iterator.hasNext() && !result)
                {
                    Object entry = iterator.next();
                    if (entry instanceof PDFPageImage)
                    {
                        PDFPageImage oldest = (PDFPageImage)entry;
                        PDFPage oldestPage = oldest.getPage();
                        PDFPage currentPage = _document.getCurrentPage();
                        // Images belonging to the page the document currently shows are skipped,
                        // so the visible page keeps its images.
                        if (oldestPage.getPageNumber() != currentPage.getPageNumber())
                        {
                            // Each evicted image is dropped both locally and from PDFModel before
                            // the new image is tried again.
                            pageImageCache.remove(oldest.getId());
                            PDFModel.getInstance().removeImage(reference, oldest);

                            // Try again.
                            result = storeImage(image);
                        }
                    }
                }

                if (!result)
                {
                    // Dynamically adjust cache size
                    pageImageCache.growCapacity(image.getSize());
                    
                    // Try again.
                    result = storeImage(image);
                }
            }
        } catch (PDFCacheException e) {
            // Any cache exception turns into a false result.
            result = false;
            // Ignore
        }


        return  result;
    }

    private boolean storeImage(PDFPageImage image) 
    {
        boolean result = false;
        try
        {
            result = pageImageCache.put(image.getId(), image, image.getSize());

            if (result)
            {
                // PDFModel is only told about images that the local cache accepted.
                result = PDFModel.getInstance().addImage(reference, image);
            }

        } catch (PDFCacheException e) {
            result = false;
        }
        return result;
    }

    public boolean removeImage(PDFPageImage image) 
    {
        boolean result = false;
        // Keyed by getId, as in storeImage and the eviction loop.
        pageImageCache.remove(image.getId());
        try
        {
            // The local removal's result is not used; the returned value is whatever PDFModel
            // reports.
            result = PDFModel.getInstance().removeImage(reference, image);
        } catch (PDFCacheException e)
        {
            result = false;
        }

        return result;
    }

    private boolean canReuse(PDFPageImage image, PDFPageImage candidate)
    {
        // Reusable only when the requested image is unscaled (1.0) and the candidate is on the
        // same page, has the same width and height, and has a nonzero id. On success the
        // candidate's id is copied into image as a side effect. For example, a request for page 3
        // at 600x800 and a candidate for page 3 at 600x800 with id 42 sets image's id to 42 and
        // returns true.
        boolean result = true;

        // Reuse only an unscaled image of the same page and size
        if (image.getScale() != 1.0 || candidate.getPage().getPageNumber() != image.getPage().getPageNumber())
        {
            result = false;
        }
        else 
        {
            int width = image.getWidth();
            int height = image.getHeight();

            if (width != candidate.getWidth() || height != candidate.getHeight())
            {
                result = false;
            }
            else
            {
                long id = candidate.getId();
                if (id != 0) 
                {
                    image.setId(id);
                }
                else
                {
                    result = false;
                }
            }
        }
        return result;
    }

    public PDFPageImage findReusableImage(PDFPageImage image)
    {
        PDFPageImage found = null;
        // A scale other than 1.0 returns null without scanning, matching canReuse's first test.
        if (image.getScale() == 1.0)
        {
            Collection candidates = pageImageCache.getValues();
            if (candidates.size() == 0)
            {
                return null;
            }
            // Returns the first match in Hashtable order, not the best or newest match; the match
            // is touched so it moves out of the front of the eviction order.
            Iterator iterator = candidates.iterator();
            while (iterator.hasNext())
            {
                Object entry = iterator.next();
                if (entry != null && entry instanceof PDFPageImage) 
                {
                    PDFPageImage candidate = (PDFPageImage)entry;
                    if (canReuse(image, candidate))
                    {
                        pageImageCache.touch(candidate.getId());
                        found = candidate;
                        break;
                    }
                }
            }
        }
        return found;
    }

    public void clear()
        throws PDFCacheException
    {

        // Both local caches are emptied before PDFModel's cache for this reference; an exception
        // from PDFModel reaches the caller after the local caches are already cleared.
        pageImageCache.clear();
        pageCache.clear();
        PDFModel.getInstance().clearCache(reference);
    }



    /** The cached page, or null. */
    public PDFPage getCachedPage(int pageNumber)
    {
        // Same as getPage, including touching the page on a hit.
        return getPage(pageNumber);
    }
}
