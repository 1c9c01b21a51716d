package com.amazon.ebook.util.text;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.ibm.icu.text.RuleBasedNumberFormat;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

public class NumberUtil
{
    /**
     * Keyed by Locale and only read or written inside synchronized getCachedFormat.
     */
    private static final HashMap formatCache = new HashMap();
    
    static {
        // Caches the default locale's format at class load. A later default locale gets its own
        // entry.
        NumberUtil.getCachedFormat(null); // warm up init
    };
    
    public static String formatRange(int num, int num2)
    {
        // Looked up again on every call, for the default locale.
        ResourceBundle bundle = ResourceBundleUtil.getBundle("com.amazon.ebook.util.resources.NumberUtilResources");
        
        if (num == num2)
        {
            // Equal ends format as one number, with the minimum format.
            NumberFormat nf = (NumberFormat)bundle.getObject("min.arg.number.format");
            return nf.format(num);
        }
        else
        {
            RangeCalculator rc = (RangeCalculator) bundle.getObject("range.calculator");
            
            // The bundle's RangeCalculator picks the min and max ends, so callers need not order
            // the arguments.
            int minNum = rc.getRangeMin(num, num2);
            int maxNum = rc.getRangeMax(num, num2);
    
            Object[] objs = { new Integer(minNum), new Integer(maxNum) };
            MessageFormat mf = new MessageFormat(bundle.getString("number.range.pattern"));
            mf.setFormatByArgumentIndex(0, (NumberFormat)bundle.getObject("min.arg.number.format"));
            mf.setFormatByArgumentIndex(1, (NumberFormat)bundle.getObject("max.arg.number.format"));
            
            return mf.format(objs);
        }
    }

    public static String formatRange(String num, String num2)
    {
        // Non-numeric input throws NumberFormatException.
        return NumberUtil.formatRange(Integer.parseInt(num), Integer.parseInt(num2));
    }
    
    public static String bytesToHex(byte[] data)
    {
        if (data == null) { return ""; }
        
        StringBuffer sb = new StringBuffer();
        
        for (int ii = 0; ii < data.length; ii++)
        {
            // Adding 0x100 forces three hex digits, which keeps a leading zero. For example, 0x0A
            // becomes "10a", then "0a". Output is lower case.
            sb.append(Integer.toHexString((data[ii] & 0xFF) + 0x100).substring(1));
        }
        return sb.toString();
    }
    
    //API Section for locale-preferred number formatting
    
    private static synchronized NumberFormat getCachedFormat(Locale locale) {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        
        // Attempt to retrieve any locale-specific number format
        NumberFormat nf = (NumberFormat) formatCache.get(locale);
        
        // If no format, then add one to the cache.
        if (nf == null) {
            nf = NumberFormat.getIntegerInstance(locale);
            // Grouping is off, so 12345 formats as "12345", not "12,345".
            nf.setGroupingUsed(false);
            formatCache.put(locale, nf);
        }
        
        return nf;
    }
    
    /**
     * Format the absolute value of the given integer based on rules applied to the default locale.
     * 
     * @param num integer value to format
     * @return String for the locale-specific representation of this number
     */
    public static String formatInteger(int num)
    {
        // Math.abs(Integer.MIN_VALUE) is still negative, so that one value keeps its sign.
        synchronized (NumberUtil.class) {
            return getCachedFormat(null).format(Math.abs(num));
        }
    }

    public static NumberFormat getIntegerFormat()
    {
        // A clone is returned so changes by the caller do not alter the cached, shared instance.
        return (NumberFormat)getCachedFormat(null).clone();
    }
    
    /**
     * Format the absolute value of the given integer based on rules applied to the locale as defined by the language tag.
     * 
     * @param num integer value to format
     * @return String for the locale-specific representation of this number
     */
    public static String formatIntegerForTag(int num, String languageTag)
    {
        Locale locale = LanguageTag.toLocale(languageTag);
        synchronized (NumberUtil.class) {
            return getCachedFormat(locale).format(Math.abs(num));
        }
    }
    
    public static NumberFormat getIntegerFormatForTag(String languageTag)
    {
        return (NumberFormat)getCachedFormat(LanguageTag.toLocale(languageTag)).clone();
    }
    
    public static RuleBasedNumberFormat getRuleBasedFormat(Locale locale) {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        ResourceBundle bundle = ResourceBundleUtil.getBundleForLocale("com.amazon.ebook.util.resources.NumberUtilResources", locale);
        
        // A new formatter is built on every call. The bundle for the locale must contain
        // "large.number.rbnf.rules".
        return new RuleBasedNumberFormat(bundle.getString("large.number.rbnf.rules"), locale);
    }
    
    public interface RangeCalculator
    {
        public int getRangeMin(int num, int num2);
        public int getRangeMax(int num, int num2);
    }

    public static String format(int num) { return formatInteger(num); }
}
