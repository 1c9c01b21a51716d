package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenInfoFactory;
import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.util.log.Log;

import java.util.Arrays;

/**
 * Groups the fine elements of the current screen into one element per word. The book's word
 * iterator supplies the word boundaries.
 */
public class HTMLCoarseScreenInfoFactory
implements ScreenInfoFactory
{
    static final Log LOG = Log.getLogger("HTMLCoarseScreenInfoFactory");
    
    /**
     * Set by shouldUpdate and read by assembleScreenInfo, so shouldUpdate must run first for each
     * update.
     */
    HTMLCoarseScreenUpdate screenUpdate = null;
    
    //
    //  ScreenInfoFactory API
    //
    
    public  boolean shouldUpdate(ScreenUpdate update) {
        // Any ScreenUpdate that is not an HTMLCoarseScreenUpdate fails this cast.
        screenUpdate = (HTMLCoarseScreenUpdate)update;
        return screenUpdate.refresh;
    }

    // the heart of HTMLScreenUpdate

    public ScreenInfo assembleScreenInfo() {

        //  get the fine grained screen info for the new screen
        HTMLScreenInfo fineScreenInfo = (HTMLScreenInfo)screenUpdate.screenInfoManager.getCurrentScreenInfo();
        if (fineScreenInfo == null) return fineScreenInfo;      // Return null
        
        HTMLViewport fineViewport = (HTMLViewport) fineScreenInfo.getViewport ();
        if (Log.isDebugEnabled())
        LOG.debug("assembleScreenInfo vp " + fineViewport.getStart() + " : " + fineViewport.getEnd());
        
        //  get all fine grained elements that intersect the target range
        HTMLElement[] fineElements = (HTMLElement[]) fineScreenInfo.getElements().clone();

        // Zero or one element needs no grouping, so the fine info is returned as it is.
        if (fineElements.length <= 1) {
            return fineScreenInfo;
        }
        
        //  Sort the elements by starting position, and then vertically/horizontally
        Arrays.sort(fineElements);
        
        //  Skip trivial elements at the beginning of the Sorted Array:
        int i = 0;
        // Elements at position 0 are skipped only when choosing the range start. They still reach
        // the loop below, because iFineEls starts at 0.
        while (i < fineElements.length && fineElements[i].getStartPosition().position == 0) {
            if (Log.isDebugEnabled())
            LOG.debug("Skipping zero element");
            i++;
        }
        
        //
        //  Get the actual starting and ending position for the batch of 
        //  elements in the viewport.
        //
        
        Position actualStart = fineElements[i < fineElements.length ? i : 0].getStart();
        // After the sort, the last element's end is taken as the end of the range.
        Position actualEnd = fineElements[fineElements.length-1].getEnd();   
        
        if (Log.isDebugEnabled())
        LOG.debug("actual start/end " + actualStart + " : " + actualEnd);
        
        //  We will truncate this array before returning it
        HTMLElement[] coarseElements = new HTMLElement[fineElements.length];
        
        // newIndex is the write index into coarseElements, and iFineEls is the next unconsumed
        // fine element. Each fine element is consumed once, so newIndex never passes the array
        // length.
        int newIndex = 0;
        int iFineEls = 0;
        
        WordIterator wordIterator = screenUpdate.book.getWordIterator (actualStart);
        try {
            //  Iterate over ALL words with a starting point 
            //  between actualStart and actualEnd
            HTMLElement wordEl = null;
            WordEntry entry;
            while (iFineEls < fineElements.length && wordIterator.hasNext() && (entry = wordIterator.nextWord()) != null) 
            {   
                if (Log.isDebugEnabled()) {
                    LOG.debug( "word entry '" + entry.text + 
                        "' " + entry.begin + " : " + entry.end);
                }
                
                // A word that begins past the last element's end cannot cover any element, so
                // iteration stops here.
                if (entry.begin.compareTo(actualEnd) > 0) break;

                // We may have an empty word entry
                if (entry.end == null) {
                    // One word without an end discards all grouping done so far. The result then
                    // has a null viewport and null elements.
                    LOG.warning("Returning empty screenInfo" + newIndex);
                    return new HTMLCoarseScreenInfo(); 
                }
                
                //
                // First, copy over the elements which start
                // before the start of the word:
                // 
                while (iFineEls < fineElements.length) 
                {
                    // Elements that start before this word pass through unmerged.
                    if (fineElements[iFineEls].getStart().compareTo(entry.begin) < 0) {
                        coarseElements[newIndex++] = fineElements[iFineEls];
                        iFineEls++;
                    } else {
                        break;
                    }
                }
                
                //  Given that we have a non empty range, find all the elements that 
                //  start after the beginning of the range, and keep adding them 
                //  until we pass the end of the range. 
                //  iFineEls should point to the next element to consider 
                //  at the end of this inner loop
                int startIndex = iFineEls;
                // The test is <= 0, so an element that starts exactly at the word's end still
                // joins the word.
                while (iFineEls < fineElements.length && 
                    fineElements[iFineEls].getStart().compareTo(entry.end) <= 0) 
                {
                        if (Log.isDebugEnabled())
                        LOG.debug("in " + fineElements[iFineEls].getStart() + " : " + fineElements[iFineEls].getEnd());
                        iFineEls++;
                }
                
                // If no elements were consumed, the word has nothing on screen and nothing is
                // written for it.
                if (iFineEls > startIndex) {
                    //  merge the elements of this range into one word element.
                    coarseElements[newIndex++]= HTMLElement.mergeElements(
                        fineElements, startIndex, iFineEls - 1);
                    if (Log.isDebugEnabled())
                    LOG.debug("CREATED WORD as element #" + (newIndex - 1) + " for text '"
                          + coarseElements[newIndex - 1].getText () + "'");
                }
                else {
                    if (Log.isDebugEnabled())
                    LOG.debug("Skipped word - no elements consumed");
                }
            }
            
            //  Copy any elements left over between the last word position and 
            //  the end of the viewport.
            if (iFineEls < fineElements.length) {
                if (Log.isDebugEnabled())
                LOG.debug("Copy left over elements. Total fine elements = " + fineElements.length +
                        ". Word Iterator index now = " + iFineEls);
                // Elements after the last word, or left over when the iterator ran out, pass
                // through unchanged.
                for (int j = iFineEls; j < fineElements.length; j++) {
                    coarseElements[newIndex++] = fineElements[j];
                }
            }
            
            //
            //  Trim the coarseElements array to the elements filled in
            //
            HTMLElement[] finalElements = new HTMLElement[newIndex];
            System.arraycopy(coarseElements, 0, finalElements, 0, newIndex);

            if (Log.isDebugEnabled())
            LOG.debug("Created " + newIndex + " elements");
            return new HTMLCoarseScreenInfo(
                new HTMLViewport(fineViewport, actualStart, actualEnd), finalElements);
        } finally {
            // Runs on every exit, including the early empty return inside the loop.
            wordIterator.close();
        }
    }

    public ScreenInfo getScreenInfo() {
       return assembleScreenInfo();
    }
    
    public ScreenInfo getBufferScreenInfo() {
        // No buffer info is built, so callers always get null.
        return null;
    }

    // ScreenInfoFactory's members under this factory's names.
    public ScreenInfo createPrimaryScreenInfo() { return assembleScreenInfo(); }
    public ScreenInfo createSecondaryScreenInfo() { return getBufferScreenInfo(); }
    public ScreenInfo createFallbackScreenInfo() { return getScreenInfo(); }
    public boolean isRefreshNeeded(ScreenUpdate update) { return shouldUpdate(update); }
}
