/*
 * Base for ContentItem comparators; checkTypes throws ClassCastException unless both arguments are
 * ContentItems, so null arguments throw too.
 */
package com.amazon.ebook.framework.ad;

import java.util.Comparator;

public abstract class ContentComparator implements Comparator
{
    protected void checkTypes(final Object o1, final Object o2) {
        if (!(o1 instanceof ContentItem) || !(o2 instanceof ContentItem)) {
            throw new ClassCastException();
        }
    }
}
