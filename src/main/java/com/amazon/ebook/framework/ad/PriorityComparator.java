/*
 * Orders content items by effective priority, highest first, with a non-null override replacing
 * the default; ties go to the oldest timestamp, and nulls sort first.
 */
package com.amazon.ebook.framework.ad;

public class PriorityComparator extends ContentComparator
{
    public int compare(final Object o1, final Object o2) {
        if (o1 == null) {
            return (o2 != null) ? -1 : 0;
        }
        if (o2 == null) {
            return 1;
        }
        this.checkTypes(o1, o2);
        final ContentItem f1 = (ContentItem)o1;
        final ContentItem f2 = (ContentItem)o2;
        // Example: an override of 5 against a default of 7 gives 5 vs 7, so compare returns 1 and
        // the second item goes first.
        final int val1 = (f1.getPriorityOverride() != null) ? f1.getPriorityOverride() : f1.getDefaultPriority();
        final int val2 = (f2.getPriorityOverride() != null) ? f2.getPriorityOverride() : f2.getDefaultPriority();
        if (val1 > val2) {
            return -1;
        }
        if (val1 < val2) {
            return 1;
        }
        if (f1.getTimestamp() < f2.getTimestamp()) {
            return -1;
        }
        if (f1.getTimestamp() > f2.getTimestamp()) {
            return 1;
        }
        return 0;
    }
}
