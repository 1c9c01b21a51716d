/*
 * Null-tolerant helpers for String and StringBuffer that avoid regular expressions: emptiness and
 * containment tests, first and last character checks, a '*' and '?' wildcard matcher, number and
 * boolean parsing that falls back to a caller default, and literal substring replacement. Every
 * method is static and stateless, so calls need no order. A null or failed input never throws from
 * the test and parse methods; it yields false or the default. The replace methods return null for
 * a null source and the very same instance when the key is absent.
 */
package com.amazon.ebook.pl.text;

/**
 * String helper functions that do not use regular expressions.
 **/
public class StringUtils 
{
    static public boolean isEmpty(String str)
    {
		// Only null and zero length count as empty; a string of spaces such as " " is not empty.
		if (str == null || str.length() == 0)
		{
		    return true;
		}   
		else
		{
		    return false;
        }
    }

    static public boolean isEmpty(StringBuffer str)
    {
		if (str == null || str.length() == 0)
		{
		    return true;
		}   
		else
		{
		    return false;
        }
    }
    
    static public boolean contains(String str, String s2)
    {
    	if (str != null && s2 != null)
    	{
    	    // An empty s2 is found at index 0, so contains("abc", "") is true, while a null on
    	    // either side is false.
    	    if (str.indexOf(s2) >= 0)
    	    {
    	        return true;
    	    }   
    	    else
    	    {
    	        return false;
    	    }
    	}
    	else
    	{
    	    return false;
    	}
    }

    static public boolean containsChar(String str, char c)
    {
    	if (str != null)
    	{
    	    if (str.indexOf(c) >= 0)
    	    {
    	        return true;
    	    }   
    	}
        
    	return false;
    }

    static public boolean contains(StringBuffer str, String s2)
    {
    	if (str != null && s2 != null)
    	{
    	    if (str.indexOf(s2) >= 0)
    	    {
    	        return true;
    	    }   
    	    else
    	    {
    	        return false;
    	    }
    	}
    	else
    	{
    	    return false;
    	}
    }
    
    static public boolean containsChar(StringBuffer str, char c)
    {
    	if (str != null )
    	{
    	    // StringBuffer offers indexOf only for a String, so the char is wrapped in a
    	    // one-character String before searching.
    	    if (str.indexOf(new String(new char[] {c})) >= 0)
    	    {
    	        return true;
    	    }   
    	}
        
        return false;
    }

    static public boolean startsWithChar(String str, char c)
    {
        // The length check keeps charAt(0) from throwing on an empty value, which therefore gives
        // false.
        if (str!=null && str.length() > 0)
        {
            if (str.charAt(0) == c)
            {
                return true;
            }  
        }
        
        return false;
    }

    static public boolean startsWithChar(StringBuffer str, char c)
    {
        if (str!=null && str.length() > 0)
        {
            if (str.charAt(0) == c)
            {
                return true;
            }  
        }
        
        return false;
    }

    static public boolean endsWithChar(String str, char c)
    {
        if (str == null)
            return false;
        
        int len = str.length();
        
        // The guard stops charAt(-1) from throwing on an empty string; an empty or null input
        // gives false.
        if (len > 0 )
        {
            if (str.charAt(len-1) == c)
            {
                return true;
            }  
        }

        return false;
    }

    static public boolean endsWithChar(StringBuffer str, char c)
    {
        if (str == null)
            return false;

        int len = str.length();
        if (len > 0 )
        {
            if (str.charAt(len-1) == c)
            {
                return true;
            }  
        }

        return false;
    }
    
    /** Compare s defined with pattern containing * or ? against s
     */
    static public boolean wildcardMatch(String s, String pattern)
    {
        // A null pattern matches only a null or empty string, and a null string matches only an
        // empty pattern.
        if (pattern == null)
        {
            if (s == null || s.length() == 0)
            {
                return true;
            }
            else
            {                
                return false;
            }
        }
        else if (s == null)
        {
            if (pattern.length() == 0)
            {
                return true;
            }
            else
            {                
                return false;
            }
        }
            
        int slen = s.length();
        int plen = pattern.length();
        char p = 0;
        
        
        // scan through string and pattern simultaneously 
        // until pattern has a '*', then continue the match below
        int k,l;  

        // The prefix before the first '*' is compared one character at a time, with '?' accepting
        // any single character. The loop also stops when the string runs out.
        for(k=0,l=0;k < slen && l < plen && (p = pattern.charAt(l)) != '*';k++,l++)
        {
            if(p != s.charAt(k) && p!='?')
                return false;
        }
        // With no '*' in the pattern, both must end together: "ab?" matches "abc" but not "abcd".
        if(l == plen) //end of pattern
            if(k == slen) //end of string
                return true;
            else
                return false; //string has characters left beyond the pattern
      
        /* now either at the end of string, or the  current 
           character in pattern is a '*'   */
        
        int p2=0,s2=0;
        
        // Backtracking match. On a '*', p2 records the pattern position after it and s2 records
        // the string position where the next retry starts. On a mismatch, the pattern rewinds to
        // p2, the string resumes at s2, and s2 moves one further, so the star absorbs one more
        // character. Trace "abcd" against "a*d": the star sets p2=2 and s2=2; 'd' fails on 'b' and
        // 'c', then matches at k=3, and the loop ends with l at the pattern's end. The first
        // iteration here always meets a '*', so p2 is set before any rewind.
        while (k<slen) {
          if (l<plen && (p=pattern.charAt(l)) == '*') {
            l++; /* eat the asterisk */
            if (l==plen) {/* asterisk at end of pattern */
              return true; } /* automatic win */
            p2=l; s2=k+1; /* remember where we are... */
            continue; }
          if (l<plen && (p==s.charAt(k) || p=='?'))
            { l++; k++;  } /* advance */
          else {
            /* Oops, got to backup ... */
            l=p2; k=s2; s2++;  }
        } /* while */


        while (l<plen && pattern.charAt(l)=='*') l++; /* remove trailing *'s */
        // Any trailing stars have been skipped, so reaching the pattern's end means a match: "ab*"
        // matches "ab".
        if(l==plen)
            return true;
        else
            return false;

    }

    static public int toIntOrDefault(String str, int defaultValue)
    {
        if (str!=null)
        {
            String s = str.trim();	            

	        // Only a lowercase "0x" prefix selects base 16: "0x1F" gives 31. "0X1F" and "-0x10"
	        // reach the decimal parse and fail. Overflow also throws NumberFormatException, so
	        // "0xFFFFFFFF" returns the default rather than -1.
	        try
	        {
	            // support the hex representation
		        if (s.startsWith("0x"))
		            return Integer.parseInt(s.substring(2), 16);
		        else
	            	return Integer.parseInt(s, 10);
	        } 
	        catch( NumberFormatException ex ) 
	        {
	            return defaultValue;
	        }
        }
        
        return defaultValue;
    }
    
    static public long toLongOrDefault(String str, long defaultValue)
    {
        if (str!=null)
        {
            String s = str.trim();	            

	        // Same rules as toIntOrDefault with the wider long range, so "0xFFFFFFFF" parses to
	        // 4294967295 here.
	        try
	        {
	            // support the hex representation
		        if (s.startsWith("0x"))
		            return Long.parseLong(s.substring(2), 16);
		        else
	            	return Long.parseLong(s, 10);
	        } 
	        catch( NumberFormatException ex ) 
	        {
	            return defaultValue;
	        }
        }
        
        return defaultValue;
    }
    
    static public float toFloatOrDefault(String str, float defaultValue)
    {
        if (str!=null)
        {
            try
            {
                // Float.parseFloat accepts forms such as "1e3" (1000.0) and "NaN", and any
                // unparsable text returns the default.
                return Float.parseFloat(str.trim());
            } 
            catch( NumberFormatException ex ) 
            {
                return defaultValue;
            }
        }
        return defaultValue;
    }
    
    static public double toDoubleOrDefault(String str, double defaultValue)
    {
        if (str!=null)
        {
            try
            {
                return Double.parseDouble(str.trim());
            } 
            catch( NumberFormatException ex ) 
            {
                return defaultValue;
            }
        }
        return defaultValue;
    }
    
    static public boolean toBooleanOrDefault(String str, boolean defaultValue)
    {
        if (str!=null)
        {
            String s = str.trim();
            // The match is exact and case-sensitive after trimming, so "TRUE" falls through to the
            // numeric branch.
            if (s.equals("true"))
            {
                return true;
            }
            else if (s.equals("false"))
            {
                return false;
            }
            else
            {
                // Numeric text decides by zero versus non-zero: "1" or "0x2" give true and "0"
                // gives false. Text that fails to parse maps the default to 1 or 0, so the default
                // comes back unchanged.
                return toIntOrDefault(s, defaultValue?1:0)!=0?true:false;
            }
        }
        return defaultValue;     
    }

    /*
     * Replace the first occurrence of a string in another.
     */
    static public String replaceFirst(String str, String key, String replacement)
    {
        if (str == null)
            return null;
        
        int pos = str.indexOf(key);
        if (pos < 0)
            return str;
        
        int len = str.length();
        int keyLen = key.length();
        
        // This capacity is exactly the result's length, since one key is swapped for one
        // replacement.
        StringBuffer buf = new StringBuffer(len-keyLen+replacement.length());
        
        if (pos > 0)
            buf.append(str.substring(0, pos));
        
        buf.append(replacement);
        pos += keyLen;
        if (pos < len)
            buf.append(str.substring(pos));
        
        return buf.toString();
    }

    /*
     * Replace the final occurrence of a string in another.
     */
    static public String replaceLast(String str, String key, String replacement)
    {
        if (str == null)
            return null;
        
        // lastIndexOf picks the final occurrence; the rest mirrors replaceFirst, so "a-b-c" with
        // "-" and "+" gives "a-b+c".
        int pos = str.lastIndexOf(key);
        if (pos < 0)
            return str;
        
        int len = str.length();
        int keyLen = key.length();
        
        StringBuffer buf = new StringBuffer(len-keyLen+replacement.length());
        
        if (pos > 0)
            buf.append(str.substring(0, pos));
        
        buf.append(replacement);
        pos += keyLen;
        if (pos < len)
            buf.append(str.substring(pos));
        
        return buf.toString();
    }
    
    /*
     * Replace a single char with a new string
     */
    static public String replaceAllChars(String str, char key, String replacement)
    {
        if (str == null)
            return null;
        
        int pos = str.indexOf(key);
        if (pos < 0)
            return str;
        
        int len = str.length();
        int keyLen = 1;
        
        StringBuffer buf = new StringBuffer(len-keyLen+replacement.length());
        
        int lastpos = 0;
        
        do 
        {
            // Each pass copies the text between the previous match and this one, then the
            // replacement. The next search starts one past the replaced char, so "a.b.c" with '.'
            // and "::" gives "a::b::c".
            if (lastpos < pos)
                buf.append(str.substring(lastpos, pos));
            buf.append(replacement);
            
            lastpos = pos+1;
            pos = str.indexOf(key, lastpos);
        } 
        while (pos >= 0);
        
        if (lastpos < len)
            buf.append(str.substring(lastpos));
        
        return buf.toString();
    }
    
    /*
     * Replace a string with a single char
     */
    static public String replaceAllWithChar(String str, String key, char replacement)
    {
        if (str == null)
            return null;
        
        int pos = str.indexOf(key);
        if (pos < 0)
            return str;
        
        int len = str.length();
        int keyLen = key.length();
        
        StringBuffer buf = new StringBuffer(len-keyLen+1);
        
        int lastpos = 0;
        
        do 
        {
            if (lastpos < pos)
                buf.append(str.substring(lastpos, pos));
            buf.append(replacement);
            
            lastpos = pos+keyLen;
            // An empty key would match at every index forever; the keyLen test ends the loop after
            // one pass. The replacement is then placed once at the front.
            pos = keyLen > 0 ? str.indexOf(key, lastpos) : -1;
        } 
        while (pos >= 0);
        
        if (lastpos < len)
            buf.append(str.substring(lastpos));
        
        return buf.toString();
    }
    
    /*
     * Replace all occurrences of a string with another
     */
    static public String replaceAll(String str, String key, String replacement)
    {
        if (str == null)
            return null;
        
        int pos = str.indexOf(key);
        if (pos < 0)
            return str;
        
        int len = str.length();
        int keyLen = key.length();
        
        // The capacity covers only one replacement; StringBuffer grows if more occurrences follow.
        StringBuffer buf = new StringBuffer(len-keyLen+replacement.length());
        
        int lastpos = 0;
        
        do 
        {
            if (lastpos < pos)
                buf.append(str.substring(lastpos, pos));
            buf.append(replacement);
            
            lastpos = pos+keyLen;
            // The search resumes after the whole key, so matches never overlap: "aaa" with key
            // "aa" and "b" gives "ba". An empty key inserts the replacement once at the start:
            // "ab" with "" and "x" gives "xab".
            pos = keyLen > 0 ? str.indexOf(key, lastpos) : -1;
        } 
        while (pos >= 0);
        
        // This copies the tail after the last match; when the key ends the string, lastpos equals
        // len and nothing is added.
        if (lastpos < len)
            buf.append(str.substring(lastpos));
        
        return buf.toString();
    }
}
