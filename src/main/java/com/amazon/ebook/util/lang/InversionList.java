/*
 * Keeps a set of non-negative ints as a TreeMap from range start to inclusive end. addRange merges
 * a new range with the range before it and with every range after it that overlaps or touches.
 * parse rebuilds a set from the text that toRangeString writes. Public methods lock the instance.
 */
package com.amazon.ebook.util.lang;

import java.text.ParseException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A set of non-negative ints kept as sorted, merged ranges; written and read as
 * "[start-end],[start-end]" with inclusive ends.
 */
public class InversionList {

    /** Range start to inclusive end; ranges neither overlap nor touch. */
    private final TreeMap ranges = new TreeMap();

    public InversionList() {
    }

    /** Adds the ints start to end, inclusive. */
    public synchronized void addRange(int start, int end) {
        // Start must be non-negative and no greater than end; for example, addRange(5, 3) throws
        // with the message "5-3".
        if (start < 0 || end < start) {
            throw new IllegalArgumentException(start + "-" + end);
        }
        Map.Entry before = ranges.floorEntry(new Integer(start));
        // The floor range starts at or before start, and it is absorbed if it ends at start - 1 or
        // later; with [1-4], addRange(5, 7) makes start 1 and end 7.
        if (before != null && ((Integer) before.getValue()).intValue() >= start - 1) {
            start = ((Integer) before.getKey()).intValue();
            end = Math.max(end, ((Integer) before.getValue()).intValue());
        }
        Map.Entry next;
        // Each following range that starts by end + 1 is removed and folded in; with [9-12]
        // present and end 8, it starts at 9, which is not past 9, so end becomes 12.
        while ((next = ranges.ceilingEntry(new Integer(start))) != null && ((Integer) next.getKey()).intValue() <= end + 1) {
            end = Math.max(end, ((Integer) next.getValue()).intValue());
            ranges.remove(next.getKey());
        }
        // Overwrites the floor range's entry when start was moved to its key.
        ranges.put(new Integer(start), new Integer(end));
    }

    public synchronized void addAll(InversionList other) {
        // A snapshot taken under the other list's lock, so list.addAll(list) does not change the
        // map while iterating over it.
        Object[] entries = other.entries();
        for (int i = 0; i < entries.length; i++) {
            Map.Entry e = (Map.Entry) entries[i];
            addRange(((Integer) e.getKey()).intValue(), ((Integer) e.getValue()).intValue());
        }
    }

    /** @return how many ints the set holds */
    public synchronized int size() {
        int n = 0;
        for (Iterator it = ranges.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            // Each range counts end - start + 1, so [3-5] adds 3.
            n += ((Integer) e.getValue()).intValue() - ((Integer) e.getKey()).intValue() + 1;
        }
        return n;
    }

    public synchronized String toRangeString() {
        StringBuffer sb = new StringBuffer();
        for (Iterator it = ranges.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            if (sb.length() > 0) {
                sb.append(',');
            }
            // [1-4] and [9-9] write "[1-4],[9-9]"; the empty set writes "".
            sb.append('[').append(e.getKey()).append('-').append(e.getValue()).append(']');
        }
        return sb.toString();
    }

    public String toString() {
        return toRangeString();
    }

    /** Reads "[start-end],[start-end]"; an empty string is the empty set. */
    public static InversionList parse(String text) throws ParseException {
        InversionList list = new InversionList();
        String s = text.trim();
        int pos = 0;
        while (pos < s.length()) {
            int close = s.indexOf(']', pos);
            int dash = s.indexOf('-', pos);
            // The dash is the first one after pos, so "[-1-2]" yields an empty start, and that
            // fails as a ParseException.
            if (s.charAt(pos) != '[' || close < 0 || dash < 0 || dash > close) {
                throw new ParseException(text, pos);
            }
            try {
                list.addRange(Integer.parseInt(s.substring(pos + 1, dash).trim()),
                        Integer.parseInt(s.substring(dash + 1, close).trim()));
            } catch (RuntimeException e) {
                throw new ParseException(text, pos);
            }
            pos = close + 1;
            // The comma is optional, so "[1-2][4-5]" parses, but a space after it fails at the '['
            // check; unordered items merge, so "[5-6],[1-5]" gives [1-6].
            if (pos < s.length() && s.charAt(pos) == ',') {
                pos++;
            }
        }
        return list;
    }

    private synchronized Object[] entries() {
        return ranges.entrySet().toArray();
    }
}
