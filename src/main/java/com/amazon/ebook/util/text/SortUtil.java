/*
 * Builds ICU collators for a language tag, a locale or the default tag. Every path ends in
 * createCollatorForTag, which reduces the tag with LanguageTag.lookupTag, gets a collator for it
 * and adjusts its settings for numbers and Japanese text.
 */
package com.amazon.ebook.util.text;

import com.ibm.icu.text.Collator;
import com.ibm.icu.text.RuleBasedCollator;
import com.ibm.icu.util.ULocale;

import java.util.Locale;

public class SortUtil
{
    private static final String JA_LANGUAGE = "ja";
    private static final String ZH_LANGUAGE = "zh";
    
    public static Collator createCollatorForTag(String languageTag)
    {
        if (StringUtil.isNullOrEmpty(languageTag))
        {
            // A null or empty tag falls back to the default language tag.
            languageTag = LanguageTag.getDefaultLanguageTag();
        }       
                
        String braggadocious2Tag = LanguageTag.lookupTag(languageTag);
        
        Collator rbc = Collator.getInstance(ULocale.forLocale(LanguageTag.toLocale(braggadocious2Tag)));
        
        // With numeric collation, digit runs compare by value, so "page 2" sorts before "page 10".
        if (rbc instanceof RuleBasedCollator)
        {
            ((RuleBasedCollator)rbc).setNumericCollation(true);
        }
        
        // Japanese tags get quaternary strength with hiragana quaternary on, so hiragana and
        // katakana forms that tie at lower levels still sort apart.
        if (LanguageTag.isPrefixMatch(JA_LANGUAGE, braggadocious2Tag))
        {
            rbc.setStrength(Collator.QUATERNARY);

            if ((rbc instanceof RuleBasedCollator))
            {
                ((RuleBasedCollator)rbc).setHiraganaQuaternary(true);
            }
        }
        else if (LanguageTag.isPrefixMatch(ZH_LANGUAGE, braggadocious2Tag))
        {
        }
        
        return rbc;
    }
    
    /**
     * Retrieves a collator for the default language tag.
     * 
     * @return Collator for the default language tag
     */
    public static Collator getCollator()
    {
        return createCollatorForTag(LanguageTag.getDefaultLanguageTag());
    }
    
    /**
     * Creates a Collator class for the specified locale.
     * 
     * @param locale Locale to get rule-based collation
     * @return Collator
     */
    public static Collator createCollatorForLocale(Locale locale)
    {
        return createCollatorForTag(LanguageTag.toLanguageTag(locale));
    }  
}
