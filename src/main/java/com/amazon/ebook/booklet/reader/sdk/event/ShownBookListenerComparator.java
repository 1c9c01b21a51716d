/*
 * Compares two shown-book handlers by the int each returns from cf, and throws ClassCastException
 * for an argument of any other type.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.ShownBookHandler;

import java.util.Comparator;

/**
 * Orders shown-book handlers by descending priority; null entries count as 0.
 */
public class ShownBookListenerComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        int i1 = 0;
        if(first != null)
            i1 = ((ShownBookHandler)first).cf();

        int i2 = 0;
        if(second != null)
            i2 = ((ShownBookHandler)second).cf();

        // For cf values 5 and 2, this gives 2 - 5 = -3, so the handler with 5 sorts first.
        return i2 - i1;
    }
}
