/*
 * Regroups a screen's elements so that the elements starting inside one word become a single
 * element. update stores the latest YJCoarseScreenUpdate, and assembleScreenInfo then reads that
 * update's screen info manager and book. It sorts a copy of the elements by their natural ordering
 * and walks the book's words from the first element's start, merging each run of elements that
 * starts within a word. Elements before a word, or left over after the last word, are copied
 * unchanged. update must run before any assembly, because assembleScreenInfo dereferences the
 * stored update.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenInfoFactory;
import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.util.log.Log;

import java.util.Arrays;

/**
 * Screen info factory class for YJ Reader.
 * 
 */
public class YJCoarseScreenInfoFactory implements ScreenInfoFactory {
    static final Log LOG = Log.getLogger("YJCoarseScreenInfoFactory");

    /**
     * Null until update is called; assembleScreenInfo, getScreenInfo and the create methods
     * dereference it.
     */
    YJCoarseScreenUpdate screenUpdate = null;

    public boolean update(ScreenUpdate screenUpdate) {
        // Any ScreenUpdate that is not a YJCoarseScreenUpdate makes this cast throw
        // ClassCastException.
        this.screenUpdate = (YJCoarseScreenUpdate) screenUpdate;
        return this.screenUpdate.needsRefresh;
    }

    public ScreenInfo assembleScreenInfo() {
        YJScreenInfo coarseScreenInfo = (YJScreenInfo) screenUpdate.screenInfoManager
                .getScreenInfo();

        // No screen info from the manager gives null, with no grouping done.
        if (coarseScreenInfo == null) {
            return coarseScreenInfo;
        }
        int index;
        YJViewport vp = (YJViewport) coarseScreenInfo.getViewport();
        if (Log.isDebugEnabled()) {
            LOG.debug("assembleScreenInfo vp " + vp.getStartPosition() + " : "
                    + vp.getEndPosition());
        }
        // Clone it as we will be sorting in place
        YJElement[] baseElements = ((YJElement[]) coarseScreenInfo
                .getElements()).clone();
        // Zero or one element needs no grouping, so the original screen info is returned with its
        // own viewport.
        if (baseElements.length <= 1) {
            return coarseScreenInfo;
        }

        Arrays.sort(baseElements);
        YJElement[] newElements;
        
        // The new viewport runs from the first sorted element's start to the last sorted element's
        // end, and words are read from adjustedStart.
        Position adjustedStart=baseElements[0].getStartPosition();
        Position adjustedEnd=baseElements[baseElements.length - 1].getEndPosition();
            if (Log.isDebugEnabled()) {
                LOG.debug("actual start/end "
                          + adjustedStart + " : " + adjustedEnd);
            }

        // Sized for the case where nothing merges: each element is either copied or folded into
        // one merged entry, so newCount never exceeds baseElements.length.
        newElements = new YJElement[baseElements.length];
            
        // Now try add words iteratively and pick out supersets
        WordIterator wi = screenUpdate.book.getWordIterator(adjustedStart);
        try {
            /*
             * create elements in such a way that if a word has more than one
             * element in it then it will be grouped togather. For this
             * remember how many elements are constructed and use that index for
             * the next iteration
             */
            int newCount = 0;
            int startIndex = 0;
            int wordLength;
            int elementIdx;
            WordEntry we;
            // Stops once every element is placed, the iterator runs out, or it returns a null
            // entry.
            while (startIndex < baseElements.length && wi.hasNext() && (we=wi.nextEntry()) != null) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("word entry '" + we.text + "' " + we.start
                            + " : " + we.end);
                }
                // A word starting after the last element's end cannot contain any element, so no
                // later word can either.
                if (we.start.compareTo(adjustedEnd) > 0) {
                    break;
                }
                // A word without an end aborts the whole assembly with an empty YJCoarseScreenInfo
                // (null viewport and elements), discarding the elements gathered so far; finally
                // still closes the iterator.
                if (we.end == null) {
                    LOG.warning("Returning empty screenInfo" + newCount);
                    return new YJCoarseScreenInfo();
                }

                // Add any elements missing before the word
                while (startIndex < baseElements.length
                        && (baseElements[startIndex].getStartPosition().compareTo(we.start) < 0)) {
                    // Elements that start before this word's start stay separate.
                    newElements[newCount++] = baseElements[startIndex++];
                }

                // Find the element indices between the start and end of
                // the word
                elementIdx = wordLength = startIndex;
                // The comparison is inclusive, so an element starting exactly at the word's end
                // joins this word.
                while (startIndex < baseElements.length
                        && (baseElements[startIndex].getStartPosition()
                                .compareTo(we.end) <= 0)) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("in " + baseElements[startIndex].getStartPosition()
                                  + " : "
                                  + baseElements[startIndex].getEndPosition());
                    }
                    startIndex++;
                }
                // Example: with sorted elements A, B, C where only B and C start inside the word,
                // A is copied first, then elementIdx is 1, startIndex ends at 3, and wordLength is
                // 2, so B through C merge.
                wordLength = startIndex - elementIdx;
                /*
                 * if elements are there then requery the element array and make
                 * them as YJElement objects.
                 */
                    if (wordLength > 0) {
                        // merge takes an inclusive end index, hence the minus one.
                        newElements[newCount++] = YJElement.merge(baseElements, elementIdx, elementIdx + wordLength - 1);
                        if (Log.isDebugEnabled()) {
                             LOG.debug("CREATED WORD as element #"
                                     + (newCount - 1)
                                     + " for text '"
                                     + newElements[newCount - 1]
                                             .getText() + "'");
                        }
                    } else if(Log.isDebugEnabled()) {
                        // No element started inside this word, so nothing is added for it.
                        LOG.debug("Skipped word - no elements consumed");
                    }
            }
            // Elements after the last processed word are kept as they are.
            if (startIndex < baseElements.length) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Copy left over elements. Total fine elements = "
                                + baseElements.length
                                + ". Word Iterator index now = "
                                + startIndex);
                    }
                // We should now add any left-over coarse elements
                for (index = startIndex; index < baseElements.length; ++index) {
                    newElements[newCount++] = baseElements[index];
                }
            }
                // Trims the working array to the entries actually filled.
                YJElement[] newArray = new YJElement[newCount];
                System.arraycopy(newElements, 0, newArray, 0, newCount);
            if (Log.isDebugEnabled()) {
                LOG.debug("Created " + newCount + " elements");
            }
            
                return new YJCoarseScreenInfo(new YJViewport(vp, adjustedStart,
                        adjustedEnd), newArray);
                
            
        } finally {
            // Runs on every exit, including the early empty return and any exception.
            wi.close();
        }

    }

    /**
     * This factory keeps no pending screen info.
     */
    public ScreenInfo getPendingScreenInfo() {
        return null;
    }

    public ScreenInfo getScreenInfo() {
        return assembleScreenInfo();
    }


    // ScreenInfoFactory's members under this factory's names.
    public ScreenInfo createPrimaryScreenInfo() { return assembleScreenInfo(); }
    public ScreenInfo createSecondaryScreenInfo() { return getPendingScreenInfo(); }
    /**
     * Fallback and primary both end in assembleScreenInfo, so they give equal results for the same
     * stored update.
     */
    public ScreenInfo createFallbackScreenInfo() { return getScreenInfo(); }
    /**
     * Stores the update, as update does, before reporting its refresh flag.
     */
    public boolean isRefreshNeeded(ScreenUpdate update) { return update(update); }
}
