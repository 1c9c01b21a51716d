/*
 * Orders content items by their id string, ascending; non-ContentItem or null arguments throw.
 */
package com.amazon.ebook.framework.ad;

public class IdComparator extends ContentComparator
{
    public int compare(final Object o1, final Object o2) {
        this.checkTypes(o1, o2);
        return ((ContentItem)o1).getId().compareTo(((ContentItem)o2).getId());
    }
}
