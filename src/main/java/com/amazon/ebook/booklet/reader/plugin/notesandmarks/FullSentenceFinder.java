package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.ibm.icu.text.BreakIterator;

/**
 * Provides a one-stop shop for determining the first and last full sentence on this screen.
 */
public class FullSentenceFinder {
    private boolean hasContent(Element element) {
        // Only elements of type 4 with a length above zero are prepared before their text is read.
        return element.hasType(4) && element.getLength() > 0;
    }
    
    /**
     * Returns the element that ends the first full sentence on the screen
     * 
     * @param sdk a reader sdk instance
     * @param sinfo the screen info
     * @return the element, or null if none could be determined
     */
    public Element findFirstSentenceElement(ReaderSDK sdk, ScreenInfo sinfo) {
        Book book = sdk.getBook();

        if (book == null) {
            return null;
        }

        Viewport vp = sinfo.getViewport();
        // The sentence instance uses the book's language locale. Only text inside the viewport is
        // searched, so the first sentence may begin partway through.
        String s = book.getText(vp.getStartPosition(), vp.getEndPosition());
        BreakIterator bi = BreakIterator.getSentenceInstance(LanguageTag.toLocale(sdk.getBook().getMetadata()
                .getLanguage(true)));
        bi.setText(s);

        String firstFullSentence = null;

        int begin = bi.first();
        int end = bi.next();

        if (begin != BreakIterator.DONE && end != BreakIterator.DONE) {
            firstFullSentence = s.substring(begin, end);
        } else {
            return null;
        }

        int index = 0;
        firstFullSentence = firstFullSentence.trim();
        // Walk the elements, consuming their text from the first full
        // sentence until the whole sentence has been matched.
        Element[] elems = sinfo.getElements();
        Element firstEl = null;
        
        while (index < elems.length && !StringUtil.isEmpty(firstFullSentence)) {

            // Make sure the element is prepared before reading its text.
            Element el = elems[index];
            if (hasContent(el)) {
                sdk.getBookNavigator().prepareElement(el);
            }
            String elStr = el.getText();

            index++;

            if (StringUtil.isEmpty(elStr)) {
                continue;
            }

            // An element whose text does not start the remaining sentence is skipped, and the
            // sentence text stays as it was.
            if (firstFullSentence.startsWith(elStr)) {
                firstFullSentence = firstFullSentence.substring(elStr
                        .length()).trim();
            }
        }

        // After the loop, index is one past the element that finished the match, so index minus 1
        // is that element. With no elements, elems.length minus 1 is negative and the lookup
        // throws.
        if (index < elems.length) {
            firstEl = elems[Math.max(index - 1, 0)];
        } else {
            // The sentence ran to the end of the elements, so use the last one.
            firstEl = elems[elems.length - 1];
        }

        return firstEl;
    }

    /**
     * Returns the element that starts the last full sentence on the screen
     * 
     * @param sdk a reader sdk instance
     * @param sinfo the screen info
     * @return the element, or null if none could be determined
     */
    public Element findLastSentenceElement(ReaderSDK sdk, ScreenInfo sinfo) {
        Book book = sdk.getBook();

        if (book == null) {
            return null;
        }

        Viewport vp = sinfo.getViewport();
        String s = book.getText(vp.getStartPosition(), vp.getEndPosition());
        BreakIterator bi = BreakIterator.getSentenceInstance(LanguageTag.toLocale(sdk.getBook().getMetadata()
                .getLanguage(true)));
        bi.setText(s);

        String lastFullSentence = null;

        // last returns the end of the text and previous returns the start of the final sentence.
        int end = bi.last();
        int begin = bi.previous();

        if (begin == BreakIterator.DONE || end == BreakIterator.DONE) {
            // no sentence boundary, e.g. the viewport has no text
            return null;
        } else {
            lastFullSentence = s.substring(begin, end);
        }

        Element[] elems = sinfo.getElements();
        Element lastEl = null;

        lastFullSentence = lastFullSentence.trim();
        int index = elems.length - 1;

        // Walk the elements backwards, consuming their text from the last
        // full sentence until the whole sentence has been matched.
        while (index >= 0 && !StringUtil.isEmpty(lastFullSentence)) {
            Element el = elems[index];
            if (hasContent(el)) {
                sdk.getBookNavigator().prepareElement(el);
            }

            String elStr = el.getText();

            index--;

            if (StringUtil.isEmpty(elStr)) {
                continue;
            }

            int len = lastFullSentence.length();

            // Matching is done from the end: each element's text is removed from the tail of the
            // remaining sentence.
            if (lastFullSentence.endsWith(elStr)) {
                lastFullSentence = lastFullSentence.substring(0,
                        len - elStr.length()).trim();
            }
        }

        // index is one below the element that finished the match, so index plus 1 is that element.
        if (index >= 0) {
            lastEl = elems[Math.min(index + 1, elems.length - 1)];
        } else {
            // The sentence ran to the start of the elements, so use the first one.
            lastEl = elems[0];
        }

        return lastEl;
    }

}
