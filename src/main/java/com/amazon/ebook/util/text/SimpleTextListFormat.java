/*
 * Formats a list of items into one string, and splits such a string back into items, using wording
 * from a locale-specific resource bundle. format picks a limits and patterns pair from the bundle
 * and wraps it in a ChoiceFormat keyed by the number of items still left. It picks an alternative
 * pair when the last item starts with a listed prefix, then applies the format once per item from
 * the front. parse walks the text by word boundaries and cuts items at tokens listed as
 * delimiters.
 */
package com.amazon.ebook.util.text;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.text.BreakIterator;
import java.text.ChoiceFormat;
import java.text.Collator;
import java.text.FieldPosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Formats and parses text lists using the SimpleTextListFormatResources bundle. <br/>
 * "list.parse.word.delimiters" holds the words that separate list items when parsing.
 *
 */
public class SimpleTextListFormat extends TextListFormat
{
    /**
     * Locale used to load the bundle, build the prefix collator and create the word break
     * iterator.
     */
    private final Locale locale;

    private static final String RB_NAME = "com.amazon.ebook.util.resources.SimpleTextListFormatResources";

    SimpleTextListFormat(Locale locale)
    {
        this.locale = locale;
    }

    @Override
    public String format(List strings, FormatListType formatStyle)
    {
        if (strings == null || strings.isEmpty())
        {
            return "";
        }
        
        // The bundle is loaded on every call. The input is copied so that removing items below
        // leaves the caller's list unchanged.
        ResourceBundle rb = ResourceBundleUtil.getBundleForLocale(RB_NAME, this.locale);
        List stringsList = new ArrayList(strings);
        
        StringBuffer formattedChain = new StringBuffer();
        // The style name becomes part of every bundle key read below.
        String type = formatStyle.name();
        Object head = null;
        Object second = null;

        String lastItem = stringsList.get(stringsList.size() - 1).toString();
        boolean matchedPrefix = false;
        // The prefixes, the exceptions and the collation strength must all be present; if any one
        // is missing, the alternative patterns are not used.
        try
        {
            String[] shorterLastPrefixes = rb.getStringArray("use." + type + ".alt.last.item.prefix");
            String[] shorterLastPrefixException = rb.getStringArray("use." + type + ".alt.last.item.prefix.exception");
            if (shorterLastPrefixes != null && shorterLastPrefixes.length > 0)
            {
                // Prefixes are compared with a collator, so differences below the bundle's
                // strength are ignored; at primary strength, for example, case and accents do not
                // count.
                final Collator c = Collator.getInstance(this.locale);
                c.setStrength(((Integer)rb.getObject("collation.strength")).intValue());
                matchedPrefix = matchesAnyPrefix(lastItem, shorterLastPrefixes, shorterLastPrefixException, c);
            }
        }
        catch (MissingResourceException e)
        {
            matchedPrefix = false;
        }

        double[] limits;
        String[] patterns;
        try
        {
            if (matchedPrefix)
            {
                limits = (double[])rb.getObject("list.format." + type + ".alt.limits");
                patterns = rb.getStringArray("list.format." + type + ".alt.patterns");
            }
            else
            {
                limits = (double[])rb.getObject("list.format." + type + ".limits");
                patterns = rb.getStringArray("list.format." + type + ".patterns");
            }
        }
        catch (MissingResourceException e)
        {
            // A missing alternative or style-specific pair falls back to the DEFAULT style; if
            // that pair is missing too, the exception propagates to the caller.
            type = FormatListType.DEFAULT.name();
            limits = (double[])rb.getObject("list.format." + type + ".limits");
            patterns = rb.getStringArray("list.format." + type + ".patterns");
        }

        MessageFormat mf = new MessageFormat("{0}");
        // The ChoiceFormat chooses a pattern by the first argument, which is the count of items
        // still left, so different counts can get different wording.
        mf.setFormatByArgumentIndex(0, new ChoiceFormat(limits, patterns));

        // Trace for [a, b, c]: round one formats count 3 with a and b, then drops a. Round two
        // formats count 2 with b and c and stops, so c is never the head. A single item is
        // formatted once with a null second argument.
        while (stringsList.size() >= 1)
        {
            head = stringsList.get(0);
            second = stringsList.size() > 1 ? stringsList.get(1) : null;
            // The buffer is passed in and reassigned each round, so the output of every round goes
            // into one chain.
            formattedChain =
                mf.format(new Object[] {new Integer(stringsList.size()), head, second}, formattedChain, new FieldPosition(0));
            if (stringsList.size() == 2)
            {
                break;
            }

            stringsList.remove(0);

        }

        return formattedChain.toString();
    }
    
    /**
     * Returns true when the text starts with any prefix, unless it also starts with any exception.
     * Exceptions are checked only after a prefix has matched.
     */
    private static boolean matchesAnyPrefix(String stringToCheck, String[] prefixes, String[] exceptions, final Collator rc)
    {
        if (stringToCheck != null && prefixes != null && prefixes.length != 0)
        {
            for (int p = 0; p < prefixes.length; ++p)
            {
                if (startsWithCollated(stringToCheck, prefixes[p], rc))
                {
                    if (exceptions != null && exceptions.length > 0)
                    {
                        for (int e = 0; e < exceptions.length; ++e)
                        {
                            if (startsWithCollated(stringToCheck, exceptions[e], rc))
                            {
                                return false;
                            }
                        }
                    }
                    return true;
                }
            }

        }
        return false;
    }    
    
    private static boolean startsWithCollated(String stringText, String prefix, final Collator c)
    {
        if (stringText != null && prefix != null && stringText.length() >= prefix.length())
        {
            // Only the leading slice with the same char count as the prefix is compared, so a
            // collated match of a different length is not found.
            return c.compare(stringText.substring(0, prefix.length()), prefix) == 0;
        }
        return false;
    }    
    
    
    @Override
    public List parse(String list)
    {
        List strings = new ArrayList();
        if (list == null || list.trim().length() == 0)
        {
            return strings;
        }
        
       ResourceBundle rb = ResourceBundleUtil.getBundleForLocale(RB_NAME, this.locale);
       String[] wordDelimiters = rb.getStringArray("list.parse.word.delimiters");
       // Delimiters are matched against whole word-break segments by exact string equality.
       HashSet delimiters = new HashSet(Arrays.asList(wordDelimiters));

        // Instantiate a BreakIterator
        BreakIterator bi = BreakIterator.getWordInstance(locale);

        bi.setText(list); 
        int operPos, below, above, len;
        operPos = below = bi.first();
        len = list.length();
        
        // Collects the words of the current item
        StringBuffer delim = new StringBuffer();
        
        while (operPos < len) 
        {
            above = bi.next();
            // next returns -1 after the last boundary; substituting the text length ends the loop.
            if (above == -1) above = len;
            
            String token = list.substring(below, above);
            
            // Example, if the delimiters are "," and "and": "a, b and c" gives a, b and c. Spaces
            // stay in the buffer but are trimmed off each item, and the empty items left by
            // adjacent delimiters are dropped.
            if (delimiters.contains(token) ) {
                String item = delim.toString().trim();
                if (item.length() > 0) {
                    strings.add(item);
                }
                delim = new StringBuffer();
            }
            else {
                delim.append(token);
            }
            
            below = operPos = above;
        }

        // Text after the last delimiter becomes the final item.
        if ( delim.length() > 0  ) {
            String item = delim.toString().trim();
            if (item.length() > 0) {
                strings.add(item);
            }
        }
        
        return strings;
    }
}
