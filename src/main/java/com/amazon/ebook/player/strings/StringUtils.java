package com.amazon.ebook.player.strings;

public class StringUtils
{

    /**
     * Tests for an empty string.
     * 
     * @param str
     * @return true if the string is null or has a length of 0.
     */
    public static boolean isEmpty(final String str)
    {
        return ((str == null) || (str.length() == 0));
    }

    /**
     * Tests for a non-empty string.
     * 
     * @param str
     * @return true if the string is not null and has a length greater then 0.
     */
    public static boolean isNotEmpty(final String str)
    {
        return ((str != null) && (str.length() > 0));
    }

    /**
     * Tests for an empty string.
     * 
     * @param sb
     * @return true if the string is null or has a length of 0.
     */
    public static boolean isEmpty(final StringBuffer sb)
    {
        return ((sb == null) || (sb.length() == 0));
    }

    /**
     * Test if the given string contains the given value.
     * 
     * @param str The string to search in.
     * @param value The string to search for.
     * @return true if value was found in str.
     */
    public static boolean contains(final String str, final String value)
    {
        return ((str != null) && (value != null) && (str.indexOf(value) >= 0));
    }

    /**
     * Test if the given string contains the given character.
     * 
     * @param str The string to search in.
     * @param value The character to search for.
     * @return true if value was found in str.
     */
    public static boolean contains(final String str, final char value)
    {
        return ((str != null) && (str.indexOf(value) >= 0));
    }

    /**
     * Test if the given StringBuffer instance contains the given value.
     * 
     * @param sb The StringBuffer to search in.
     * @param value The string to search for.
     * @return true if value was found in sb.
     */
    public static boolean contains(final StringBuffer sb, final String value)
    {
        return ((sb != null) && (value != null) && (sb.indexOf(value) >= 0));
    }

    /**
     * Test if the given StringBuffer instance contains the given character.
     * 
     * @param sb The StringBuffer to search in.
     * @param value The character to search for.
     * @return true if value was found in sb.
     */
    public static boolean contains(final StringBuffer sb, final char value)
    {
        return ((sb != null) && (sb.indexOf(new String(new char[] {value})) >= 0));
    }

    /**
     * Test if the given string starts with the given value.
     * 
     * @param str The string to test.
     * @param value The starting character of the string.
     * @return true if str is not empty, and its first character is the specified value.
     */
    public static boolean startsWith(final String str, final char value)
    {
        return ((str != null) && (str.length() > 0) && (str.charAt(0) == value));
    }

    /**
     * Test if the given StringBuffer instance starts with the given value.
     * 
     * @param sb The StringBuffer to test.
     * @param value The starting character of the StringBuffer.
     * @return true if sb is not empty, and its first character is the specified value.
     */
    public static boolean startsWith(final StringBuffer sb, final char value)
    {
        return ((sb != null) && (sb.length() > 0) && (sb.charAt(0) == value));
    }

    /**
     * Test if the given string ends with the given value.
     * 
     * @param str The string to test.
     * @param value The ending character of the string
     * @return true if str is not empty, and its last character is the specified value.
     */
    public static boolean endsWith(final String str, final char value)
    {
        int len = 0;

        return ((str != null) && ((len = str.length()) > 0) && (str.charAt(len - 1) == value));
    }

    /**
     * Test if the given StringBuffer ends with the given value.
     * 
     * @param sb The StringBuffer to test.
     * @param value The ending character of the StringBuffer
     * @return true if sb is not empty, and its last character is the specified value.
     */
    public static boolean endsWith(final StringBuffer sb, final char value)
    {
        int len = 0;

        return ((sb != null) && ((len = sb.length()) > 0) && (sb.charAt(len - 1) == value));
    }

    /**
     * Matches the given string against the specified wildcard pattern.
     * 
     * @param str The string to match.
     * @param wildcard The wildcard pattern (* = 0 or more, ? = exactly one, anything else literal)
     * @return true if the string matches the wildcard pattern, false otherwise
     */
    public static boolean matchesWildcard(final String str, final String wildcard)
    {
        if (wildcard == null)
        {
            return ((str == null) || (str.length() == 0));
        }
        else if (str == null)
        {
            return (wildcard.length() == 0);
        }

        final int sLen = str.length();
        final int wLen = wildcard.length();
        int wIdx = 0;
        int sIdx = 0;
        int m = sIdx;
        int n = sLen;

        char ch;

        // Matches literally up to the first '*'; with no '*' in the pattern this loop alone
        // decides the result.
        for (; ((m < n) && (wIdx < wLen) && ((ch = wildcard.charAt(wIdx)) != '*')); ++wIdx, ++sIdx, m = sIdx, n = sLen)
        {
            if (!((ch == str.charAt(sIdx)) || (ch == '?')))
            {
                return false;
            }
        }

        // Pattern used up without a star: it matches only if the string was used up too, so "ab"
        // against "abc" fails.
        if (wIdx == wLen)
        {
            return (sIdx == sLen);
        }

        int cp = 0;
        int mp = 0;

        // Backtracking scan: mp marks the pattern just after the last '*', and cp is the next
        // string position that star may advance to.
        while (sIdx < sLen)
        {
            if ((wIdx < wLen) && ((ch = wildcard.charAt(wIdx)) == '*'))
            {
                ++wIdx;

                // A trailing '*' swallows the rest of the string.
                if (wIdx == wLen)
                {
                    return true;
                }

                mp = wIdx;
                cp = sIdx + 1;
            }
            else if ((wIdx < wLen) && (((ch = wildcard.charAt(wIdx)) == str.charAt(sIdx)) || (ch == '?')))
            {
                ++wIdx;
                ++sIdx;
            }
            else
            {
                // Mismatch after a star: restart the pattern after that star and let the star eat
                // one more character.
                wIdx = mp;
                sIdx = cp++;
            }
        }

        m = wIdx;
        n = wLen;

        // Leftover pattern must be stars only, so "a*" matches "a".
        for (; m < n; ++m, wIdx = m, n = wLen)
        {
            if (wildcard.charAt(wIdx) != '*')
            {
                break;
            }
        }

        return (wIdx == wLen);
    }

    /**
     * Converts the given value into an int, as hexadecimal if it starts with "0x", else as decimal.
     * 
     * @param nptr The string representation of an int.
     * @param defVal The default value to return if the conversion fails.
     * @return The converted value, or defVal if no value could be obtained.
     */
    public static int toInt(final String nptr, final int defVal)
    {
        // A "0x" prefix selects base 16 and is stripped before parsing; only lowercase "x" is
        // checked.
        if (nptr != null)
        {
            final String s = nptr.trim();
            int result = defVal;

            try
            {
                if (s.startsWith("0x"))
                {
                    result = Integer.parseInt(s.substring(2), 16);
                }
                else
                {
                    result = Integer.parseInt(s, 10);
                }
            }
            catch (final NumberFormatException e)
            {
                // nothing to do
            }

            return result;
        }

        return defVal;
    }

    /**
     * Converts the given value into a long, as hexadecimal if it starts with "0x", else as decimal.
     * 
     * @param nptr The string representation of a long.
     * @param defVal The default value to return if the conversion fails.
     * @return The converted value, or defVal if no value could be obtained.
     */
    public static long toLong(final String nptr, final long defVal)
    {
        if (nptr != null)
        {
            final String s = nptr.trim();
            long result = defVal;

            try
            {
                if (s.startsWith("0x"))
                {
                    result = Long.parseLong(s.substring(2), 16);
                }
                else
                {
                    result = Long.parseLong(s, 10);
                }
            }
            catch (final NumberFormatException e)
            {
                // nothing to do
            }

            return result;
        }

        return defVal;
    }

    /**
     * Converts the given string into a float.
     * 
     * @param nptr The string representation of a float.
     * @param defVal The default value to return if the conversion fails.
     * @return The converted value or the default value if a valid float could not be parsed.
     */
    public static float toFloat(final String nptr, final float defVal)
    {
        if (nptr != null)
        {
            try
            {
                return Float.parseFloat(nptr.trim());
            }
            catch (final NumberFormatException e)
            {
                // nothing to do
            }
        }

        return defVal;
    }

    /**
     * Converts the given string into a double.
     * 
     * @param nptr The string representation of a double.
     * @param defVal The default value to return if the conversion fails.
     * @return The converted value or the default value if a valid double could not be parsed.
     */
    public static double toDouble(final String nptr, final double defVal)
    {
        if (nptr != null)
        {
            try
            {
                return Double.parseDouble(nptr.trim());
            }
            catch (final NumberFormatException e)
            {
                // nothing to do
            }
        }

        return defVal;
    }

    /**
     * Converts the given string into a boolean.
     * 
     * @param nptr The string representation of the boolean.
     * @param defVal The default value to use if the conversion fails.
     * @return "true" and all non-zero numeric values return true, "false" and 0 always return false.
     */
    public static boolean toBoolean(final String nptr, final boolean defVal)
    {
        if (nptr != null)
        {
            final String s = nptr.trim();

            if (s.equals("true"))
            {
                return true;
            }
            else if (s.equals("false"))
            {
                return false;
            }

            // Text other than "true"/"false" goes through toInt, so "2" yields true and "abc"
            // falls back to defVal.
            return (StringUtils.toInt(s, (defVal ? 1 : 0)) != 0);
        }

        return defVal;
    }

    /**
     * Replaces only the first occurrence; a null match or repl throws NullPointerException.
     */
    public static String replaceFirst(final String str, final String match, final String repl)
    {
        if (str == null)
        {
            return null;
        }

        int idx = str.indexOf(match);

        if (idx < 0)
        {
            return str;
        }

        final int sLen = str.length();
        final int mLen = match.length();
        final StringBuffer sb = new StringBuffer((sLen - mLen) + repl.length());
        int len = idx;

        if (len > 0)
        {
            sb.append(str.substring(0, len));
        }

        sb.append(repl);

        len = idx + mLen;

        if (len < sLen)
        {
            sb.append(str.substring(len));
        }

        return sb.toString();
    }

    public static String replaceLast(final String str, final String match, final String repl)
    {
        if (str == null)
        {
            return null;
        }

        int idx = str.lastIndexOf(match);

        if (idx < 0)
        {
            return str;
        }

        final int sLen = str.length();
        final int mLen = match.length();
        final StringBuffer sb = new StringBuffer((sLen - mLen) + repl.length());
        int len = idx;

        if (len > 0)
        {
            sb.append(str.substring(0, len));
        }

        sb.append(repl);

        len = idx + mLen;

        if (len < sLen)
        {
            sb.append(str.substring(len));
        }

        return sb.toString();
    }

    /**
     * Every occurrence of the char is replaced by repl; the buffer size only covers one
     * replacement and grows as needed.
     */
    public static String replaceChar(final String str, final char match, final String repl)
    {
        if (str == null)
        {
            return null;
        }

        int idx = str.indexOf(match);

        if (idx < 0)
        {
            return str;
        }

        final int sLen = str.length();
        final StringBuffer sb = new StringBuffer((sLen - 1) + repl.length());

        int len = 0;

        do
        {
            if (len < idx)
            {
                sb.append(str.substring(len, idx));
            }

            sb.append(repl);

            len = idx + 1;
        }
        while ((idx = str.indexOf(match, len)) >= 0);

        if (len < sLen)
        {
            sb.append(str.substring(len));
        }

        return sb.toString();
    }

    public static String replaceWithChar(final String str, final String match, final char repl)
    {
        if (str == null)
        {
            return null;
        }

        int idx = str.indexOf(match);

        if (idx < 0)
        {
            return str;
        }

        final int sLen = str.length();
        final int mLen = match.length();
        final StringBuffer sb = new StringBuffer(sLen - mLen + 1);
        int len = 0;

        do
        {
            if (len < idx)
            {
                sb.append(str.substring(len, idx));
            }

            sb.append(repl);

            len = idx + mLen;
        }
        while ((mLen > 0) && ((idx = str.indexOf(match, len)) >= 0));

        if (len < sLen)
        {
            sb.append(str.substring(len));
        }

        return sb.toString();
    }

    /**
     * Search resumes after each replacement, so text inserted by repl is never matched again.
     */
    public static String replaceAll(final String str, final String match, final String repl)
    {
        if (str == null)
        {
            return null;
        }

        int idx = str.indexOf(match);

        if (idx < 0)
        {
            return str;
        }

        final int sLen = str.length();
        final int mLen = match.length();
        final StringBuffer sb = new StringBuffer((sLen - mLen) + repl.length());
        int len = 0;

        do
        {
            if (len < idx)
            {
                sb.append(str.substring(len, idx));
            }

            sb.append(repl);

            len = idx + mLen;
        }
        while ((mLen > 0) && ((idx = str.indexOf(match, len)) >= 0));

        if (len < sLen)
        {
            sb.append(str.substring(len));
        }

        return sb.toString();
    }

}
