package com.amazon.ebook.util.text;

import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.MessageId;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Utily functions for string manipulation
 * 
 */
public class StringUtil
{
    // logging for errors, warnings, debugging
    private static final Logger LOG = Logger.getInstance("StringUtil");
    private static final MessageId UNSUPPORTED_ENCODING_EVENT
            = new MessageId("UnsupportedEncodingUTF8", null);

    /**
     * Invalid string index
     */
    public final static int NOT_FOUND = -1;

    /**
     * Empty string
     */
    public final static String EMPTY = "";

    /**
     * Replace all occurrences of a string with another string
     * 
     * @param string string to operate on
     * @param target substring to be replaced
     * @param replacement the string to replace target
     * @return the modified string
     */
    public static String replaceAll(String string, String target, String replacement)
    {
        // A null input yields the empty string rather than null, so callers never receive null
        // back.
        if (string == null)
        {
            return EMPTY;
        }

        // Start searching at the beginning
        int pos = 0;

        // Initialize the StringBuffer
        StringBuffer buffer = new StringBuffer(string);

        // Replace all occurrences
        for (;;)
        {
            // Replace target
            pos = replaceFrom(buffer, target, replacement, pos);

            // Last occurrence?
            if (pos == NOT_FOUND)
            {
                break;
            }
        }

        // An empty target matches at every position, including the one just past the inserted
        // replacement, so with an empty target this loop does not end.
        return buffer.toString();
    }

    /**
     * Checks if a <code>String</code> is empty (""), or null.
     * @param str the String to check
     * @return <code>true</code> if the <code>String</code> is empty or null otherwise <code>false</code>
     */
    public static boolean isEmpty(String str)
    {
        return str == null || str.length() == 0;
    }

    /**
     * Checks if a <code>String</code> is not empty (""), or not null.
     * @param str the String to check
     * @return <code>true</code> if the <code>String</code> is not empty or not null otherwise <code>false</code>
     */
    public static boolean isNotEmpty(String str)
    {
        return str != null && str.length() > 0;
    }

    /**
     * Checks if a <code>String</code> consists of only ASCII alphanumeric
     * characters.
     * @param str the String to check
     * @return true if the string is alphanumeric, or if it is <code>null</code> or empty ""
     */
    public static boolean isAsciiAlphanumeric(String str)
    {
        if (isNotEmpty(str))
        {
            for (int i = 0; i < str.length(); i++)
            {
                // Check if character is either non-ascii or not alphanumeric
                char c;
                // The bound is 0x80 rather than 0x7F, so the character 0x80 itself reaches the
                // isLetterOrDigit check. That check is false for it, so the method still returns
                // false.
                if ((c = str.charAt(i)) > 0x80 || !Character.isLetterOrDigit(c))
                {
                    return false;
                }
            }
        }
        // A null or empty string counts as alphanumeric here, unlike isEmpty-based checks
        // elsewhere in this class.
        return true;
    }

    /**
     * Replace the first occurrence of a a string with another string
     * 
     * @param string string to operate on
     * @param target substring to be replaced
     * @param replacement the string to replace target
     * @return the modified string
     */
    public static String replaceFirst(String string, String target, String replacement)
    {
        if (string == null)
        {
            return EMPTY;
        }

        // Replace target
        StringBuffer buffer = new StringBuffer(string);
        replaceFrom(buffer, target, replacement, 0);
        return buffer.toString();
    }

    /**
     * Replace the occurrence of a string from a given position.
     * 
     * @param buffer buffer to operate on
     * @param target substring to be replaced
     * @param replacement the string to replace target
     * @param from start position
     * @return position after match or -1 if no matches
     */
    private static int replaceFrom(StringBuffer buffer, String target, String replacement, int from)
    {
        // Occurence?
        int i = buffer.indexOf(target, from);
        if (i == -1)
        {
            return -1;
        }

        // Replace here, and return position of subsequent char
        buffer.replace(i, i + target.length(), replacement);
        // Searching resumes after the inserted text, so a replacement that contains the target is
        // never matched again. Example: replacing "a" with "aa" in "aa" gives "aaaa".
        return i + replacement.length();
    }

    /**
     * Splits a string according to a given separator
     * @param str the string to split
     * @param c a specified separator
     * @return an array of strings
     */
    public static String[] split(String str, char c)
    {
        return (String[])splitToList(str, c).toArray(new String[] {}); 
    }

    /**
     * Splits a string according to a given separator.  Returns a List as the
     * result.
     * @param str the string to split
     * @param c a specified separator
     * @return a list of strings
     */
    public static List splitToList(String str, char c)
    {
        List result = new ArrayList();
        // split if the string is not blank
        if (str != null && str.length() > 0)
        {
            // Empty pieces are kept. Example: "a,,b" on ',' gives "a", "", "b", and a trailing
            // separator gives a trailing "".
            int pTo = str.indexOf(c); // get the first occurrence
            int pFrom = 0;
            for (; pTo >= 0; pFrom = pTo + 1, pTo = str.indexOf(c, pFrom))
            {
                result.add(str.substring(pFrom, pTo));
            }
            // get the last substring
            result.add(str.substring(pFrom));
        }
        // Only null or "" gives an empty list. Any other input gives at least one element.
        return result;
    }

    /**
     * Splits a string according to a given separator, and returns a Set 
     * containing the resulting string tokens. 
     * @param str the string to split
     * @param c a specified separator
     * @return a string set (uses TreeSet as the concrete class and thus the
     *  returned Set is sorted).
     */
    public static TreeSet splitToSortedSet(String str, char c)
    {
        // Duplicate pieces collapse into one entry and the rest come back in natural String order.
        // Empty pieces are kept as "".
        TreeSet result = new TreeSet();
        // split if the string is not blank
        if (str != null && str.length() > 0)
        {
            int pTo = str.indexOf(c); // get the first occurrence
            int pFrom = 0;
            for (; pTo >= 0; pFrom = pTo + 1, pTo = str.indexOf(c, pFrom))
            {
                result.add(str.substring(pFrom, pTo));
            }
            // get the last substring
            result.add(str.substring(pFrom));
        }
        return result;
    }

    /**
     * Splits a string using a specified delimiter
     * 
     * A null delimiter splits on white space delimited words.
     * 
     * @param str the string to split
     * @param delim the delimiter 
     * @param limit maximum number of split components excluding the remainder 
     *      which includes the input if limit = 0
     * @return an array of strings with maximum size 'limit' +1. Last element
     *      will be the remainder of the original string.
     */
    public static String[] splitLimited(String str, String delim, int limit)
    {
        ArrayList words = new ArrayList();
        // A null str throws NullPointerException here. There is no null guard, unlike the other
        // split methods.
        int len = str.length();
        int i = 0;
        int j = 0;
        
        if (delim == null)
        {            
            // With a null delimiter, limit words are taken, then the rest follows as the remainder.
            // Example: "a b c d" with limit 1 gives "a", "b c d".
            for (; i < len && limit > 0; i = j)
            { 
                //skip on white space 
                while (i < len && Character.isWhitespace(str.charAt(i))) 
                { 
                    i++; 
                }                 
                //No non-white-space string is found
                if (i >= len)
                {
                    break;
                }
                //extract the string
                j = i+1; 
                while (j < len && !Character.isWhitespace(str.charAt(j))) 
                { 
                    j++; 
                }                 
                words.add(str.substring(i,j)); 
                limit--;
            }             
            
            //there are still non-white space text and we've reached the 
            //limit, add the remaining string 
            if (i < len && limit >= 0) 
            { 
                //skip on white space 
                while (i < len && Character.isWhitespace(str.charAt(i))) 
                { 
                    i++; 
                }                 
                if(i < len) words.add(str.substring(i));
            }
        }
        else //delimiter is not null
        {
            int delim_length = delim.length();
            j=i;
            

            // With a delimiter, at most limit pieces are cut before the remainder is appended.
            // Example: "a:b:c" with ":" and limit 1 gives "a", "b:c". An empty delimiter matches
            // at the same index forever once limit > 0.
            while (j+delim_length <= len && limit>0)
            {
                if(str.regionMatches(j,delim,0,delim_length))
                {
                    words.add(str.substring(i,j));
                    j = j + delim_length;
                    i = j;
                    limit--;
                }
                else
                    j++;
            }

            //add the last word to our list
            words.add(str.substring(i,len));
        }
        String[] split = new String[words.size()];  
        return (String[]) words.toArray(split);
    }

    /**
     * Converts a String to a UTF-8 encoded InputStream. Logs an event and returns null on errors. 
     * 
     * @param string The String to convert.
     * 
     * @return An InputStream of the UTF-8 encoded String or null on errors.
     */
    public static InputStream toUtf8Stream(String string)
    {
        try
        {
            // Every JVM must support UTF-8, so the catch below does not run in practice. A null
            // string throws NullPointerException instead.
            return new ByteArrayInputStream(string.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            LOG.logError(UNSUPPORTED_ENCODING_EVENT, null, EMPTY, e);
        }
        return null;
    }

    /**
     * Returns the index of the longest string from the given array.
     * 
     * @param strings The array from which to get the longest index.
     * 
     * @return The index of the longest String or -1 if the array is null.
     */
    public static int indexOfLongest(String[] strings)
    {
        if (strings == null)
        {
            return -1;
        }

        // Index 0 is taken as the first candidate without a null check. A null at index 0 makes
        // any later non-null element throw NullPointerException. An empty array returns 0, not -1.
        int r = 0;

        for (int i = 1; i < strings.length; i++)
        {
            // Ties keep the earlier index, because only a strictly longer string replaces the
            // current one.
            if (strings[i] != null && strings[i].length() > strings[r].length())
            {
                r = i;
            }
        }

        return r;
    }
    
    //----------------------------------------------------------------------------------------
    //------------------------------------- Format Conversion  ------------------------------
    //----------------------------------------------------------------------------------------
    
    /**
     * Appends hex value of a byte array
     * 
     * @param buf a String buffer to hold the hex value
     * @param b a byte array to convert
     */
    public static void appendHex(StringBuffer buf, byte[] b)
    {
        if (b == null)
        {
            return;
        }
        // adding 0x100 keeps the leading zero, substring(1) drops the extra 1
        for (int i = 0, n = b.length; i < n; i++)
        {
            // The mask turns signed bytes into the range 0..255. Example: byte -1 becomes 0xFF +
            // 0x100 = 0x1FF, which gives "1ff", and substring(1) gives "ff".
            buf.append(Integer.toHexString((0x00FF & (int)b[i]) + 0x100).substring(1));
        }
    }

    /**
     * Converts hex value of a byte array to string
     * @param b a byte array to convert
     * @return a converted string
     */
    public static String bytesToHex(byte[] b)
    {
        if (b == null)
        {
            return EMPTY;
        }

        // Each byte produces exactly two hex digits, so this capacity is exact.
        StringBuffer buf = new StringBuffer(2 * b.length);
        appendHex(buf, b);
        return buf.toString();
    }

    /**
     * Convert a hex string to a byte array.  A byte represents two hex digits; a string of odd length
     * is padded with a leading 0.
     * @param str a hex string
     * @return a byte array
     * @throws NumberFormatException if the string contains a pair that is not a valid hex number
     */
    public static byte[] hexToBytes(String str) throws NumberFormatException
    {
       int strLen;
       String s = str;
        
        //if the hex string's length is not even, we pad it one 0s in front
        // to make the length even
       if ((strLen = str.length()) % 2 != 0)
       {
           s = new StringBuffer().append("0").append(s).toString();
           strLen++;
       }
       
       // create a byte array
       byte[] ba = new byte[strLen/2];
       
       // extract bytes from the hex string and convert them to bytes
       for (int i=0; i<strLen; )
       {
          // Values from 0x80 to 0xFF wrap to negative bytes through the cast. A sign such as "-1"
          // within a pair is also accepted by parseInt.
          ba[i/2] = (byte)Integer.parseInt(s.substring(i, i+2), 16);
          i += 2; 
       }
       
       return ba;
    }
    
    /**
     * Find the end of the first word of the text, which is the start position
     * of the word after it.  Will return -1 if there is no next word.
     * 
     * @param text The text to find the next word in.
     * @param ignoreSet Characters that should not be considered word boundaries.
     *              Set to null or empty string to not ignore any characters.
     * @return position of the start of the next word.  Will return -1 if there is no next word.
     */
    public static int findWordEnd(String text, String ignoreSet)
    {
        return findWordEnd(text, ignoreSet, false, LanguageTags.getDefaultTag());
    }
    
    /**
     * Find the end of the first word of the text, which is the start position
     * of the word after it.  Will return -1 if there is no next word.
     * 
     * @param text The text to find the next word in.
     * @param ignoreSet Characters that should not be considered word boundaries.
     *              Set to null or empty string to not ignore any characters.
     * @param ensureWord If true, make sure a word contains a letter or digit.
     * @param locale Language defining word boundaries. Can be null for default locale.
     * 
     * @return position of the start of the next word.  Will return -1 if there is no next word.
     */
    public static int findWordEnd(String text, String ignoreSet, boolean ensureWord, String locale)
    {
        //check parameters 
        if(text == null || text.length() == 0)
        {
            return -1;
        }
        
        if (locale == null || locale.length() == 0)
        {
            locale = LanguageTags.getDefaultTag();
        }
        
        // The word iterator follows the locale's rules, so word boundaries can differ per
        // language.
        BreakIterator wi = BreakIterator.getWordInstance(LanguageTags.toLocale(locale));
        wi.setText(text);
        
        //find the next words, one at a time
        int start = -1;
        int end = wi.first();
        boolean done = (end == BreakIterator.DONE);
        
        if(ignoreSet == null)
        {
            ignoreSet = "";
        }
       
        while (!done)
        {
            //get next word
            start = end;
            end = wi.next();
            //check for end of text
            if ((end == BreakIterator.DONE) || (end > text.length() - 1) )
            {
                return -1;   
            }
            
            //if not a boundary character, then this is the next word
            if (ignoreSet.indexOf(text.charAt(end)) < 0)
            {
                // If no letter or digit exists, for example in punctuation or spaces, the loop
                // goes on to the next segment.
                if (ensureWord)
                {
                    for (int i = start; i < end; i++)
                    {                    
                        if (Character.isLetterOrDigit(text.charAt(i)))
                        {
                            done = true;
                            break;
                        }
                    }
                }
                else
                {
                    done = true;
                }
            }
            else if (end < text.length() - 1)
            {
                //the boundary is at an ignored character, move on to the following boundary
                end = wi.following(end);

                done = (end == BreakIterator.DONE);
            }
            // invalid end of text
            else
            {
                return -1;
            }
        }
        //return
        return end;
    }
    
    /**
     * Insert breaks into a string every given number of character, forward or backward.
     * This function is UTF-16 clean, and tries not to break surrogate pairs.
     * 
     * Example: insertBreaks("abcdef", 3, "|", true) returns "abc|def"
     * 
     * @param text The text to insert breaks into.
     * @param interval Number of characters between breaks.
     * @param breakStr String inserted between characters.
     * @param forward The direction of insertion.  True is forward, false is backward.
     * @return the text with the breaks inserted
     */
    public static String insertBreaks(String text, int interval, String breakStr, boolean forward)
    {
        if(isEmpty(text) || isEmpty(breakStr) || interval < 1)
        {
            return text;
        }
        
        //BreakIterator is class of com.ibm.icu.text, not java.text, in order 
        //to detect surrogate pair
        com.ibm.icu.text.BreakIterator wi = com.ibm.icu.text.BreakIterator.getCharacterInstance();
        wi.setText(text);
        
        // Forward mode stores the index at the last boundary, so the firstIndex != index check
        // only stops a break at the very end of the text.
        int index = forward ? wi.last() : wi.first();
        int firstIndex = forward ? wi.first() : wi.last();
        
        int charCount = 0;
        int offset = 0;
        int breakLength = breakStr.length();
        
        StringBuffer buff = new StringBuffer(text);

        do
        {
            // Backward mode walks from the end and inserts at earlier positions, so earlier
            // inserts never shift later offsets and offset stays 0. Forward mode has to add each
            // inserted length.
            if (charCount > 0 && charCount % interval == 0 && firstIndex != index)
            {
                //insert a break after interval number of characters
                buff.insert(firstIndex + offset, breakStr);
                offset += forward ? breakLength : 0;
            }
            
            firstIndex = forward ? wi.next() : wi.previous();
            charCount++;
        }
        while (firstIndex != com.ibm.icu.text.BreakIterator.DONE);
        
        return buff.toString();
    }
    
    /**
     * Splits a string to an string array containing words based on the locale.  
     * The array can contain white spaces if there are more than one. However, consecutive 
     * white spaces are combined into one white space.  
     * 
     * @param str the original input string
     * @param lang the language tag
     * @param skip remove white spaces
     * @return a string array containing the substrings
     */
    public static String[] splitWords(String str, String lang, boolean skip)
    {
        //check for empty strings
        if (str == null || str.length() == 0)
        {
            return new String[0];
        }
       
        ArrayList words = new ArrayList();
        BreakIterator it = BreakIterator.getWordInstance(LanguageTags.toLocale(lang));
        
        it.setText(str);
        int left = it.first();
        int right = it.next();
        boolean wasWs = false;
        
        // The first next() returning DONE, for example when there is one boundary, leaves the
        // array empty.
        while(left < right && right != BreakIterator.DONE)
        {
            String w = str.substring(left, right);
            left = right;
            right = it.next();    
            
            if (skip)
            {
                boolean isWs = true;
                for (int i = 0, len = w.length(); i < len; i++)
                {
                    if(!Character.isWhitespace(w.charAt(i)))
                    {
                        isWs = false;
                        break;
                    }
                }
                if (!isWs)
                {
                    // Whitespace runs are emitted as a single " " only before a following word.
                    // Leading whitespace therefore shows up as " " before the first word.
                    if (wasWs)
                    {
                        words.add(" ");
                    }
                    words.add(w);
                }
                wasWs = isWs;
            }
            else
            {
                words.add(w);
            } 
        }
        
        // Trailing whitespace leaves wasWs true, and it is emitted as one " ".
        if (skip && wasWs)
        {
            //make sure there are not more than one consecutive white spaces
            //at the end
            words.add(" ");
        }
        
        return (String[]) words.toArray(new String[words.size()]);
    }
}
