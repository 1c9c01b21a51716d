/*
 * Null-tolerant static helpers for String and StringBuffer: emptiness and containment tests, first
 * and last character checks, a '*'/'?' wildcard matcher, number and boolean parsers that fall back
 * to a caller-supplied default, and substring or character replacement. The class holds no state,
 * and each method works alone apart from a few delegations: isNullOrEmpty and the short-named
 * methods call isEmpty, replace calls replaceAll, and parseBooleanOr reuses parseIntOr. A null
 * source gives false, the default, or null rather than an exception, but the replace methods still
 * need non-null oldString and newString whenever source is non-null.
 */
package com.amazon.ebook.pl.util;

/**
 * A collection of utilities for String and StringBuffer objects.
 */
public class StringUtils
{
    public static boolean isEmpty(String s)
    {
        // Null counts as empty, but a string of spaces does not; isBlank is the check that trims
        // first.
        return ((s == null) || (s.length() == 0));
    }

    public static boolean isEmpty(StringBuffer s)
    {
        return ((s == null) || (s.length() == 0));
    }

    public static boolean contains(String source, String substring)
    {
        if ((source == null) || (substring == null)) {
            return false;
        }
        return (source.indexOf(substring) >= 0);
    }

    public static boolean containsChar(String s, char c)
    {
        if (s == null) {
            return false;
        }
        return (s.indexOf(c) >= 0);
    }

    public static boolean bufferContains(StringBuffer source, String substring)
    {
        if ((source == null) || (substring == null)) {
            return false;
        }
        return (source.indexOf(substring) >= 0);
    }

    public static boolean bufferContainsChar(StringBuffer source, char c)
    {
        if (source == null) {
            return false;
        }
        // StringBuffer offers indexOf only for String arguments, so the char is wrapped in a
        // one-character String.
        return (source.indexOf(new String(new char[] { c })) >= 0);
    }

    public static boolean startsWithChar(String s, char c)
    {
        // The length test must come first, because charAt(0) on an empty string throws
        // StringIndexOutOfBoundsException.
        if ((s == null) || (s.length() <= 0)) {
            return false;
        }
        return (s.charAt(0) == c);
    }

    public static boolean bufferStartsWithChar(StringBuffer buf, char c)
    {
        if ((buf == null) || (buf.length() <= 0)) {
            return false;
        }
        return (buf.charAt(0) == c);
    }

    public static boolean endsWithChar(String s, char c)
    {
        if (s == null) {
            return false;
        }
        // The length is needed both for the empty check and to reach the last index, len - 1.
        int len = s.length();
        if (len <= 0) {
            return false;
        }
        return (s.charAt(len - 1) == c);
    }

    public static boolean bufferEndsWithChar(StringBuffer buf, char c)
    {
        if (buf == null) {
            return false;
        }
        int len = buf.length();
        if (len <= 0) {
            return false;
        }
        return (buf.charAt(len - 1) == c);
    }

    /**
     * Return true if <code>source</code> matches <code>regex</code>. Note that
     * this uses a very simple pattern scheme, not the "POSIX" or Perl regex syntax. The '*'
     * wildcard matches any number of characters, while the '?' wildcard matches any
     * single character. All other characters match literally.
     */
    public static boolean matchesWildcard(String source, String regex)
    {
        // A null pattern matches only a null or empty source, and a null source matches only an
        // empty pattern, so even "*" does not match null.
        if (regex == null) {
            return (source == null || source.length() == 0);
        }
        if (source == null) {
            return (regex.length() == 0);
        }

        // s and p are the current source and pattern positions; np is the pattern index just past
        // the most recent '*', and ns is the next source position the text after that star should
        // be tried against.
        int s = 0, ns = 0;
        int p = 0, np = 0;

        int sLen = source.length();
        int pLen = regex.length();

        // Match the literal prefix up to the first '*'
        while (s < sLen && p < pLen) {
            char pc = regex.charAt(p);
            if (pc == '*') {
                break;
            }
            if (pc != source.charAt(s) && pc != '?') {
                return false;
            }
            ++s;
            ++p;
        }
        // With no '*' in the pattern, both strings must run out together: "ab?" against "abc" ends
        // with s == 3 and p == 3, so true, while "ab" against "abc" leaves s < sLen, so false.
        if (p == pLen) {
            return (s == sLen);
        }

        // This loop is entered only with p on a '*', so its first pass records np and ns before
        // the backtracking branch can run. Example: "abcbd" against "a*bd" tries 'b' at source 1,
        // fails on 'c', retries from source 2 and then 3, and finally matches "bd" at source 3 and
        // 4.
        while (s < sLen) {
            // Past the end of the pattern, pc becomes 0 and the p < pLen test below sends it to
            // the backtracking branch, so leftover source text is pushed into the last star.
            char pc = (p < pLen) ? regex.charAt(p) : 0;
            if (pc == '*') {
                p += 1;
                if (p == pLen) {
                    // Pattern ends with '*', therefore match
                    return true;
                }
                np = p;
                ns = s + 1;
            }
            else if (p < pLen && (pc == source.charAt(s) || pc == '?')) {
                ++p;
                ++s;
            }
            else {
                p = np;
                // The text after the star is restarted one source character further along each
                // time it fails, so the star absorbs one more character per retry.
                s = ns++;
            }
        }

        // Once the source is used up, whatever pattern is left must be all stars, so "abc" matches
        // "abc**" but not "abc*d".
        while (p < pLen && regex.charAt(p) == '*') {
            ++p; // ignore trailing '*'s
        }
        return (p == pLen);
    }

    /**
     * Only a lowercase "0x" prefix switches to base 16: "0x1F" gives 31, while "0X1F", "-0x1F", an
     * empty string, or any value outside int range such as "0xFFFFFFFF" throws
     * NumberFormatException and returns the default.
     */
    public static int parseIntOr(String value, int defaultValue)
    {
        if (value != null) {
            value = value.trim();
            try {
                int radix = 10;
                if (value.startsWith("0x")) {
                    radix = 16;
                    value = value.substring(2);
                }
                return Integer.parseInt(value, radix);
            }
            catch (NumberFormatException ex) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Same rules as parseIntOr but with long range, so "0xFFFFFFFF" parses here to 4294967295.
     */
    public static long parseLongOr(String value, long defaultValue)
    {
        if (value != null) {
            value = value.trim();
            try {
                int radix = 10;
                if (value.startsWith("0x")) {
                    radix = 16;
                    value = value.substring(2);
                }
                return Long.parseLong(value, radix);
            }
            catch (NumberFormatException ex) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static float parseFloatOr(String value, float defaultValue)
    {
        if (value != null) {
            try {
                // No hex prefix is handled here; Float.parseFloat's own syntax decides what is
                // accepted.
                return Float.parseFloat(value.trim());
            }
            catch (NumberFormatException ex) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static double parseDoubleOr(String value, double defaultValue)
    {
        if (value != null) {
            try {
                return Double.parseDouble(value.trim());
            }
            catch (NumberFormatException ex) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Only the exact lowercase words are recognised; anything else is read as an integer, nonzero
     * meaning true: "2" and "0x1" give true, "0" gives false, and "TRUE" or "yes" fall back to the
     * default through parseIntOr.
     */
    public static boolean parseBooleanOr(String value, boolean defaultValue)
    {
        if (value != null) {
            value = value.trim();
            if (value.equals("true")) {
                return true;
            }
            if (value.equals("false")) {
                return false;
            }
            // The boolean default is mapped to 1 or 0, so a failed parse comes back as the
            // original default after the != 0 test.
            return (parseIntOr(value, defaultValue ? 1 : 0) != 0);
        }
        return defaultValue;
    }

    public static String replaceFirst(String source, String oldString, String newString)
    {
        if (source == null) {
            return null;
        }

        int i = source.indexOf(oldString);
        if (i < 0) {
            return source; // no matches
        }

        int srcLen = source.length();
        int oldLen = oldString.length();
        // The capacity equals the exact length of the result, since exactly one occurrence is
        // replaced.
        StringBuffer newString2 = new StringBuffer((srcLen - oldLen) + newString.length());

        if (i > 0) {
            newString2.append(source.substring(0, i));
        }
        newString2.append(newString);

        // i now points just past the match; an empty oldString matches at index 0, so newString is
        // simply put in front of source.
        i += oldLen;
        if (i < srcLen) {
            newString2.append(source.substring(i));
        }
        return newString2.toString();
    }

    public static String replaceLast(String source, String oldString, String newString)
    {
        if (source == null) {
            return null;
        }

        // For an empty oldString, lastIndexOf returns source.length(), so newString is appended to
        // the end of the source.
        int i = source.lastIndexOf(oldString); // find last matching
        if (i < 0) {
            return source; // no matches
        }

        int srcLen = source.length();
        int oldLen = oldString.length();
        StringBuffer newString2 = new StringBuffer((srcLen - oldLen) + newString.length());

        if (i > 0) {
            newString2.append(source.substring(0, i));
        }
        newString2.append(newString);

        i += oldLen; // move past last
        if (i < srcLen) {
            newString2.append(source.substring(i));
        }
        return newString2.toString();
    }

    public static String replaceChar(String source, char oldChar, String newString)
    {
        if (source == null) {
            return null;
        }

        int i = source.indexOf(oldChar);
        if (i < 0) {
            return source; // no matches
        }

        int copyTo = 0;
        int srcLen = source.length();
        // This capacity is right for one match only; the buffer grows when there are more.
        StringBuffer newString2 = new StringBuffer(srcLen - 1 + newString.length());

        do {
            // The test skips empty gaps, which happen when the character is at index 0 or two
            // matches are adjacent.
            if (i > copyTo) {
                // There is some stuff between the this char and the previous match.
                // Append that intervening stuff.
                newString2.append(source.substring(copyTo, i)); // appends [copyTo, i)
            }
            copyTo = i + 1;
            // Example: "a,b,c" with ',' replaced by "; " gives "a; b; c".
            newString2.append(newString);
            i = source.indexOf(oldChar, copyTo);
        } while (i >= 0);

        // Append the remaining string, starting at copyTo, iif needed
        if (copyTo < srcLen) {
            newString2.append(source.substring(copyTo));
        }
        return newString2.toString();
    }

    public static String replaceWithChar(String source, String oldString, char newChar)
    {
        if (source == null) {
            return null;
        }

        int i = source.indexOf(oldString);
        if (i < 0) {
            return source; // no matches
        }

        int copyTo = 0;
        int srcLen = source.length();
        int oldLen = oldString.length();
        StringBuffer newString2 = new StringBuffer(srcLen - oldLen + 1);

        do {
            if (i > copyTo) {
                // There is some stuff between this string and the previous match.
                // Append that intervening stuff.
                newString2.append(source.substring(copyTo, i)); // appends [copyTo, i)
            }
            copyTo = i + oldLen;
            newString2.append(newChar);
            // An empty oldString would be found again at the same index forever, so the loop stops
            // after one pass and newChar is just put in front of source.
            i = (oldLen > 0) ? source.indexOf(oldString, copyTo) : -1;
        } while (i >= 0);

        // Append the remaining string, starting at copyTo, iif needed
        if (copyTo < srcLen) {
            newString2.append(source.substring(copyTo));
        }
        return newString2.toString();
    }

    public static String replaceAll(String source, String oldString, String newString)
    {
        if (source == null) {
            return null;
        }

        int i = source.indexOf(oldString);
        if (i < 0) {
            return source; // no matches
        }

        int copyTo = 0;
        int srcLen = source.length();
        int oldLen = oldString.length();
        // Starting capacity fits a single match; with several matches the buffer grows as needed.
        StringBuffer newString2 = new StringBuffer((srcLen - oldLen) + newString.length());

        do {
            if (i > copyTo) {
                // There is some stuff between this string and the previous match.
                // Append that intervening stuff.
                newString2.append(source.substring(copyTo, i)); // appends [copyTo, i)
            }
            // Matches are consumed left to right without overlap, and replacement text is never
            // rescanned. An empty oldString matches once, at index 0.
            copyTo = i + oldLen;
            newString2.append(newString);
            // Example: "aaa" with "aa" replaced by "x" gives "xa", because the scan resumes after
            // the consumed match.
            i = (oldLen > 0) ? source.indexOf(oldString, copyTo) : -1;
        } while (i >= 0);

        // Append the remaining string, starting at copyTo, iif needed
        if (copyTo < srcLen) {
            newString2.append(source.substring(copyTo));
        }
        return newString2.toString();
    }

    public static boolean isNullOrEmpty(String s)
    {
        return isEmpty(s);
    }

    /** @return true if s is null or holds only white space */
    public static boolean isBlank(String s)
    {
        // trim removes every character at or below ' ', so control characters count as blank too.
        return (s == null) || (s.trim().length() == 0);
    }

    public static String replace(String source, String oldString, String newString)
    {
        // Every occurrence is replaced, not only the first.
        return replaceAll(source, oldString, newString);
    }

    /**
     * These five methods return isEmpty(s) directly, so null and "" give true and whitespace gives
     * false.
     */
    public static boolean pU(String s) { return isEmpty(s); }
    public static boolean qR(String s) { return isEmpty(s); }
    public static boolean pp(String s) { return isEmpty(s); }
    public static boolean pT(String s) { return isEmpty(s); }
    public static boolean nQ(String s) { return isEmpty(s); }
}
