package com.amazon.ebook.util.text;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * Utility class for an app to use to find matches for requested language
 * tags from a list of registered language tokens.  For instance, if a
 * dictionary app wanted to search for a word in the en-US dictionary, the
 * list of tokens could contain en-US, en-UK and en-Latn dictionaries.
 * This would find the appropriate local dictionary, or fall back to a
 * default value.
 * 
 */
public class LookupMatcher
{
    private String defaultValue;
    /**
     * A TreeSet in reverse String order, so "en-US" iterates before "en". Exact duplicates
     * collapse.
     */
    private Set tokens;
    
    public LookupMatcher(String tokens)
    {
        // Without a default, findMatch returns "" when nothing matches.
        this(tokens, "");
    }
    
    /**
     * Creates a new LookupMatcher using the provided comma-separated language
     * tokens as the values to match against.
     * 
     * @param tokens a comma-separated list of language tokens. 
     * For example, "en-US,en,fr".
     * @param defaultValue the default value to use if there is no matching token.
     */    
    public LookupMatcher(String tokens, String defaultValue)
    {
        if (tokens == null)
        {
            tokens = "";
        }
        
        this.tokens = parseTokens(tokens);
        
        if (defaultValue == null)
        {
            defaultValue = "";
        }
        this.defaultValue = defaultValue;
    }

    /**
     * The iterator is ordered in reverse lexicographic order, so a more
     * specific tag comes before its prefix.
     * 
     * @return iterator
     */
    public Iterator tokenIterator()
    {
        return this.tokens.iterator();
    }

    /**
     * Inserts a token into the internal list of tokens in the position
     * in the list that ensures correct ordering. The token will not be
     * added if there is already an exact match.
     * 
     * @param token the language token to add 
     */
    public void addToken(String token)
    {
        if ((token == null) || (token.length() == 0))
        {
            return;
        }
        else if (this.tokens.contains(token))
        {
            // contains uses the set's comparator, so only a case-sensitive exact match is skipped.
            return;
        }
        else
        {
            this.tokens.add(token);
        }
    }


    /**
     * Removes a token from the list.  This will not do any matching of 
     * subcomponents of the language tag. If you think about it like a 
     * filesystem, a tag is like a directory path.  If you removed the 
     * "en" token, the "en-US" token would still be there.  If you removed 
     * the "en-US" token and "en" was present, then it would match "en".
     * 
     * @param token the language token to be removed
     * @return true if a token was removed
     */
    public boolean removeToken(String token)
    {
        if ((token == null) || (token.length() == 0))
        {
            return false;
        }
        
        // Case-insensitive removal
        for (Iterator iter = this.tokens.iterator(); iter.hasNext();)
        {
            // Only the first case-insensitive match is removed. The method returns right after
            // remove, so the iterator is not advanced after the set changes.
            String curToken = (String)iter.next();
            if (curToken.equalsIgnoreCase(token))
            {
                this.tokens.remove(curToken);
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Changes / sets a new default for this matcher.
     * @param root value to be set to the default
     */
    public void setRoot(String root)
    {
        if ((root == null) || (root.length() == 0))
        {
            this.defaultValue = "";
        }
        this.defaultValue = LanguageTag.canonicalize(root);
    }

    /**
     * Gets the default value to be used when no matching token is found.
     * 
     * @return root value
     */
    public String getRoot()
    {
        return this.defaultValue;
    }
    
    /**
     * Parses the requested tags into a list and checks each of them, in
     * the order given, against the tokens of this matcher.
     * If no match is found, then the default value is returned.
     * 
     * Matching rules:
     * 1) Wildcard subtags in a request tag are removed; a request tag starting
     *    with a wildcard never matches.
     * 2) If a request tag and a matcher tag are an exact match, it is a match.
     * 3) A request tag also matches a matcher tag that is a prefix of it, ending
     *    at a subtag boundary. For example, request tag en-US matches matcher tag en.
     *    If only one of the tags has a script subtag, that tag is reduced by
     *    LanguageTag.lookupTag before comparing.
     * 4) Matching is case-insensitive.
     * 
     * @param requestedTags a comma-separated list of language tags.
     * @return the registered tag that is the best match, or the default value.
     */
    public String findMatch(String requestedTags)
    {
        if ((requestedTags == null) || (requestedTags.length() == 0))
        {
            return this.defaultValue;
        }
        
        if (requestedTags.equals("*"))
        {
            return this.defaultValue;
        }

        // Request tags are tried in the order given, and the first match wins.
        StringTokenizer st = new StringTokenizer(requestedTags, ",");

        // for each request tag, try to find a match for it
        while (st.hasMoreTokens())
        {
            // do wildcard checking
            String curTag = st.nextToken().trim();
            // A tag starting with "*" becomes "*", which matchEntry rejects.
            curTag = this.stripWildcards(curTag);
            
            String match = this.matchEntry(curTag);
            if (match != null)
            {
                return match;
            }
        }
        
        return null == null ? this.defaultValue : this.defaultValue; 
    }
    
    /**
     * Compares a request tag against the tokens of this matcher, allowing
     * en to match en-HOP-US-OSX.
     * 
     * @param generalTag
     * @return the matching token, or null
     */
    private String matchEntry(String generalTag)
    {
        if ((generalTag == null) || (generalTag.length() == 0))
        {
            return null;
        }
        
        if (generalTag.equals("*"))
        {
            return null;
        }
        
        Iterator iter = this.tokens.iterator();
        // Tokens are compared in lower case on both sides, which makes matching case-insensitive.
        String gTag = generalTag.trim().toLowerCase(Locale.US);
        // 3 is the script subtag type
        boolean gContainsLangScript = LanguageTag.hasSubtag(
                3, gTag);
        
        while (iter.hasNext())
        {
            String lookupTag = (String)iter.next();
            boolean lContainsLangScript = LanguageTag.hasSubtag(3, lookupTag);
            String gCompareTag;
            String lCompareTag;
            
            if (gContainsLangScript)
            {
                if (lContainsLangScript)
                {
                    gCompareTag = gTag;
                    lCompareTag = lookupTag.toLowerCase(Locale.US);
                }
                else
                {
                    gCompareTag = gTag;
                    lCompareTag = LanguageTag.lookupTag(lookupTag).toLowerCase(Locale.US);
                }
            }
            else
            {
                if (lContainsLangScript)
                {
                    // The reduced request tag is kept for the remaining tokens
                    gTag = LanguageTag.lookupTag(gTag).toLowerCase(Locale.US);
                }
                // Once any token has a script subtag, the request tag stays reduced for every
                // later token.
                gCompareTag = gTag;
                
                lCompareTag = lookupTag.toLowerCase(Locale.US);
            }
            
            // Exact match
            if (gCompareTag.equals(lCompareTag))
            {
                // An equal-length prefix is caught here. Below, the prefix is therefore strictly
                // shorter, so charAt(length) stays in bounds.
                return lookupTag;
            }
            // Kind of a match
            else if (gCompareTag.startsWith(lCompareTag) &&
                    (lCompareTag.length() <= gCompareTag.length()) &&
                    (gCompareTag.charAt(lCompareTag.length()) == '-'))
            {
                // If lookup tag still matches, but its appended with another code
                // en-HOP will be a match with en.
                return lookupTag;
            }
        }
        
        return null;
    }
    
    private String stripWildcards(String query)
    {
        if ((query == null) || (query.length() == 0))
        {
            return "";
        }

        // Only subtags exactly equal to "*" are removed. For example, "en-*-US" becomes "en-US"
        // and "en-*" becomes "en".
        int wildcardIndex = query.indexOf('*');
        
        // No wildcard
        if (wildcardIndex < 0)
        {
            return query;
        }
        // Only wildcard
        else if (wildcardIndex == 0)
        {
            return "*";
        }
        // Strip brutally and keep as many valid characters as possible.
        else 
        {
            // Drop every subtag that is a wildcard
            StringBuffer sb = new StringBuffer();
            int wp = 0;
            for (StringTokenizer st = new StringTokenizer(query, "-"); st.hasMoreTokens(); )
            {
                String curToken = st.nextToken();
                if (curToken.equals("*"))
                {
                    continue;
                }
                
                sb.append('-').append(curToken);
                ++wp;
            }
            
            // If every subtag was a wildcard, the result is "".
            return (wp > 0) ? sb.substring(1) : "";
        }
    }

    private Set parseTokens(String requestedTags)
    {
        TreeSet set = new TreeSet(new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                return ((String)o1).compareTo((String)o2) * -1;
            }
            
            public boolean equals(Object obj1, Object obj2)
            {
                return ((String)obj1).equals((String)obj2);
            }
        });
        
        // StringTokenizer skips empty entries between commas. A whitespace-only entry becomes ""
        // after trim.
        StringTokenizer st = new StringTokenizer(requestedTags, ",");
        while (st.hasMoreElements())
        {
            set.add(((String)st.nextElement()).trim());
        }
        
        return set;
    }
    
    public String toString()
    {
        Iterator iter = this.tokenIterator();
        StringBuffer s = new StringBuffer();
        
        while (iter.hasNext())
        {
            s.append(iter.next());
            if (iter.hasNext())
            {
                s.append(',');
            }
        }
        
        return s.toString();
    }

    public String match(String requestedTags) { return findMatch(requestedTags); }
    public String lookup(String requestedTags) { return findMatch(requestedTags); }
    public String vC(String requestedTags) { return findMatch(requestedTags); }
    public void setDefaultTag(String root) { setRoot(root); }
    public void addTag(String token) { addToken(token); }
}
