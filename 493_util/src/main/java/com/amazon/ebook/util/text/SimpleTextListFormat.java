/*
 * Joins list items into one localized string using count-dependent patterns from a resource
 * bundle, and splits such a string back into items. format picks a normal or an alternate pattern
 * set by checking the last item's leading text against bundle prefixes with a collator. It then
 * emits one pattern per step while dropping the head item. parse walks word boundaries and cuts
 * wherever a segment is one the bundle names as a delimiter. Both methods reload the bundle for
 * the instance's locale on every call.
 */
package com.amazon.ebook.util.text;

import com.amazon.ebook.util.ResourceLoader;
import java.text.BreakIterator;
import java.text.ChoiceFormat;
import java.text.Collator;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class SimpleTextListFormat extends ListFormatter {

    private final Locale locale;

    private static final String RESOURCE_BUNDLE =
            "com.amazon.ebook.util.resources.SimpleTextListFormatResources";

    SimpleTextListFormat(Locale locale) {
        this.locale = locale;
    }

    public String format(final List list, final ListFormatter.FormatListType type) {
        if ((list == null) || (list.isEmpty())) {
            return "";
        }

        ResourceBundle bundle = ResourceLoader.getBundle(RESOURCE_BUNDLE, this.locale);

        // Works on a copy so the loop can remove head items without changing the caller's list.
        List remaining = new ArrayList(list);

        StringBuffer sb = new StringBuffer();
        Collator collator = null;
        MessageFormat format = new MessageFormat("{0}");
        double[] limits = null;
        boolean useAlternateForm = false;
        ChoiceFormat choiceFormat = null;
        String[] messages = null;
        Object[] objs = null;

        Object tmp = remaining.get(remaining.size() - 1);
        String lastItem = tmp.toString();

        // The key is built from the type name, so the bundle needs entries for every
        // FormatListType that gets formatted; ResourceBundle throws MissingResourceException for
        // an absent key.
        String[] altLastItemPrefix = bundle.getStringArray("use." + type.name() +
                ".alt.last.item.prefix");
        String[] altExceptionLastItemPrefix = bundle.getStringArray("use." + type.name() +
                ".alt.last.item.prefix.exception");

        if ((altLastItemPrefix != null) && (altLastItemPrefix.length > 0)) {
            collator = Collator.getInstance(this.locale);
            // The bundle value must be an Integer holding a Collator strength; it decides, for
            // example, whether case differences still count as a prefix match.
            collator.setStrength(((Integer) bundle.getObject("collation.strength")).intValue());

            // Only the last item decides which pattern set is used for the whole list.
            useAlternateForm = matchesAltPrefix(lastItem, altLastItemPrefix,
                    altExceptionLastItemPrefix, collator);
        }

        if (useAlternateForm) {
            limits = (double[]) bundle.getObject("list.format." + type.name() + ".alt.limits");

            messages = bundle.getStringArray("list.format." + type.name() + ".alt.patterns");
        } else {
            limits = (double[]) bundle.getObject("list.format." + type.name() + ".limits");

            messages = bundle.getStringArray("list.format." + type.name() + ".patterns");
        }

        // ChoiceFormat selects a pattern by argument 0, the remaining count. MessageFormat
        // reformats a chosen pattern that contains braces, so a pattern can refer to {1} and {2},
        // the head item and the item after it.
        choiceFormat = new ChoiceFormat(limits, messages);
        format.setFormatByArgumentIndex(0, choiceFormat);

        // Trace for [a, b, c]: the first pass formats (3, a, b) and removes a. The second pass
        // formats (2, b, c) and breaks, so the count-2 pattern renders the last two items
        // together. A one-item list formats (1, a, null), removes a and ends when the copy is
        // empty.
        while (remaining.size() >= 1) {

            objs = new Object[] {
                    new Integer(remaining.size()),
                    remaining.get(0),
                    remaining.size() > 1 ? remaining.get(1) : null
            };
            // Every step appends to the same buffer, so the patterns must carry their own
            // separators.
            sb = format.format(objs, sb, new FieldPosition(0));

            if (remaining.size() == 2) {
                break;
            }

            remaining.remove(0);
        }

        return sb.toString();
    }

    /**
     * True when the item starts with any prefix, unless it also starts with any exception prefix.
     * Exceptions are checked only once a prefix has matched, and the result does not depend on
     * which prefix matched.
     */
    private static boolean matchesAltPrefix(String lastItem, String[] prefixes,
            String[] exceptionPrefixes, Collator collator) {
        if ((lastItem == null) || (prefixes == null) || (prefixes.length == 0)) {
            return false;
        }

        for (int i = 0; i < prefixes.length; i++) {
            if (startsWithCollated(lastItem, prefixes[i], collator)) {
                if ((exceptionPrefixes != null) && (exceptionPrefixes.length > 0)) {
                    for (int j = 0; j < exceptionPrefixes.length; j++) {
                        if (startsWithCollated(lastItem, exceptionPrefixes[j], collator)) {
                            return false;
                        }
                    }
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Compares only the first s2.length() chars of s1 with s2 through the collator, so at a
     * strength that ignores case "Apple" starts with "a". An s1 shorter than s2 never matches.
     */
    private static boolean startsWithCollated(String s1, String s2, Collator collator) {
        if ((s1 == null) || (s2 == null) || (s1.length() < s2.length())) {
            return false;
        }

        String tmp = s1.substring(0, s2.length());

        return collator.compare(tmp, s2) == 0;
    }

    public List parse(String s) {

        ArrayList list = new ArrayList();
        if ((s == null) || (s.trim().length() == 0)) {
            return list;
        }

        ResourceBundle bundle = ResourceLoader.getBundle(RESOURCE_BUNDLE, this.locale);

        // Delimiters match whole word-boundary segments only, so a delimiter inside a longer word,
        // such as "and" in "sand", does not split it.
        String[] delims = bundle.getStringArray("list.parse.word.delimiters");
        HashSet delimSet = new HashSet(Arrays.asList(delims));

        BreakIterator boundary = BreakIterator.getWordInstance(this.locale);
        boundary.setText(s);

        int start = boundary.first();
        int end = start;
        int textlen = s.length();

        StringBuffer sb = new StringBuffer();

        // end starts equal to start, so the loop runs at least once. A DONE from next() is clamped
        // to the text length so the final substring is still taken.
        for (; end < textlen; start = end) {
            end = boundary.next();
            if (end == BreakIterator.DONE) {
                end = textlen;
            }

            String tmp = s.substring(start, end);

            // Example with "," and "and" as delimiters: "a, b and c" gives the segments "a", ",",
            // " ", "b", " ", "and", " ", "c", and so the items a, b and c. Spaces stay in the
            // buffer and are trimmed off.
            if (delimSet.contains(tmp)) {
                String tmp2 = sb.toString().trim();
                // Adjacent delimiters produce no empty items.
                if (tmp2.length() > 0) {
                    list.add(tmp2);
                }

                sb = new StringBuffer();
            } else {
                sb.append(tmp);
            }

        }

        // Text after the last delimiter becomes the final item.
        if ((sb.length() > 0)) {
            String tmp = sb.toString().trim();
            if (tmp.length() > 0) {
                list.add(tmp);
            }
        }

        return list;
    }

}
