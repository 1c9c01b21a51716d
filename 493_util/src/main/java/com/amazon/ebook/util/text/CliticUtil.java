package com.amazon.ebook.util.text;

import com.amazon.ebook.util.ResourceLoader;
import com.amazon.ebook.util.text.stopword.StopWordFactory;
import com.amazon.ebook.util.text.stopword.StopWordList;

/**
 * Provides utility functions for handling language clitic rules.
 */
public class CliticUtil
{
    private static final String RESOURCE_BUNDLE 
        = "com.amazon.ebook.util.resources.CliticUtilResources";
    
    /**
     * Remove encliticization from a word. 
     * 
     * Strips characters from a string starting with an enclitic separator 
     * string of the language.
     * 
     * @param enclitic A single string to potentially strip an enclitic from
     * @param localeTag The IETF BCP 47 language tag with the enclitics to use.
     * 
     * @return The input string in the majority of cases, or one without 
     *          an enclitic if recognized.
     */
    public static String stripEnclitics(String enclitic, String localeTag)
    {
        if(enclitic == null || enclitic.length() == 0)
        {
            return enclitic;
        }
        
        if (localeTag == null || localeTag.length() == 0)
        {
            localeTag = LanguageTags.getDefaultTag();
        }
        
        //Retrieve a list of enclitic separators for this language.
        String[] seps = ResourceLoader.getBundle(RESOURCE_BUNDLE, 
                LanguageTags.toLocale(localeTag)).getStringArray("enclitic.separator.list");
        
        //nothing to strip, just return the input
        if(seps == null || seps.length == 0)
        {
            return enclitic;
        }
        
        int index = -1;
        int tmp;
        int result;
        StopWordList sw = null;
        String sep;

        //see if we have an enclitic
        for (;;)
        {
            result = -1;
            //find the index of the outmost separator
            for(int i = 0; i < seps.length; i++)
            {
                sep = seps[i];

                // Across all separators, the rightmost occurrence wins, and result marks where the
                // suffix after it begins.
                tmp = enclitic.lastIndexOf(sep);
                if(tmp > index)
                {
                    index = tmp;
                    result = index + sep.length();
                }
            }
            
            //this is or not an enclitic
            if(index <= 0 || result >= enclitic.length())
            {
                return enclitic;                
            }
            
            if(sw == null)
            {
                sw = StopWordFactory.getStopWordList(32, localeTag);
            }
            
            // The suffix is stripped only if it is a known stop word. The loop then repeats to
            // strip stacked enclitics.
            if(sw.has(enclitic.substring(result)))
            {
                enclitic = enclitic.substring(0, index);
                //reinitialize index
                index = -1;        
                result = -1;
            }
            else
            {
                break;
            }
        }
        return enclitic;
    }

    /**
     * Removes the meso-enclitic string from a given string based on the given 
     * language.
     * 
     * A meso-enclitic is the part between two separators; it is removed
     * together with both separators.
     * 
     * @param mesoclitic string to potentially strip a meso-enclitic from
     * @param localeTag the IETF BCP 47 language tag containing the meso-enclitic
     *          seperator
     * @return a string without a meso-enclitic string
     */
    public static String stripMesoclitics(String mesoclitic, String localeTag)
    {
        if(mesoclitic == null || mesoclitic.length() == 0)
        {
            return mesoclitic;
        }
        
        if (localeTag == null || localeTag.length() == 0)
        {
            localeTag = LanguageTags.getDefaultTag();
        }

        //Retrieve a list of mesoclitic separators for this language.
        String[] seps = ResourceLoader.getBundle(RESOURCE_BUNDLE, 
                LanguageTags.toLocale(localeTag)).getStringArray("mesoclitic.separator.list");
        
        //nothing to strip, just return the input
        if(seps == null || seps.length == 0)
        {
            return mesoclitic;
        }
        
        String sep;
        //the starting position
        int pos;
        //the starting position of the first separator
        int spos = Integer.MAX_VALUE;
        //the end position of the first separator, exclusive
        int epos = Integer.MAX_VALUE;

        //see if we have a potential meso-enclitic
        //find the index of the first separator
        for(int i = 0; i < seps.length; i++)
        {    
            sep = seps[i];
            pos = mesoclitic.indexOf(sep);
        
            // Among all separators, the leftmost match is taken as the opening separator.
            if(pos > -1 && pos < spos)
            {
                spos = pos;
                epos = pos + sep.length();
            }

        }
        
        //this is or not a potential meso-enclitic
        if(spos <= 0 || epos > mesoclitic.length() - 3)
        {
            return mesoclitic;
        }
        
        //the starting position of the closing separator
        int closeStart = Integer.MAX_VALUE;
        //the end position of the closing separator, exclusive
        int closeEnd = Integer.MAX_VALUE;

        //see if we have a meso-enclitic
        for(int i = 0; i < seps.length; i++)
        {            
            sep = seps[i];
            pos = mesoclitic.indexOf(sep, epos);
        
            if(pos > -1 && pos < closeStart)
            {
                closeStart = pos;
                closeEnd = pos + sep.length();
            }
        }
        
        // The closing separator needs a non-empty middle part and text after it.
        if (closeStart <= epos || closeEnd >= mesoclitic.length())
        {
            //not a meso-enclitc, return input
            return mesoclitic;
        }
        
        //if if is a meso-enclitic, does it belong to the string? 
        StopWordList sw = StopWordFactory.getStopWordList(64, localeTag);
        // Only a middle part that is a stop word is removed, together with both separators.
        if(sw.has(mesoclitic.substring(epos, closeStart)))
        {
            return new StringBuffer().append(mesoclitic.substring(0, spos))
                .append(mesoclitic.substring(closeEnd, mesoclitic.length())).toString(); 
        }
        
        return mesoclitic;
    }
}
