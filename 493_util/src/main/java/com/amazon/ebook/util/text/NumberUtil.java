/*
 * Locale-dependent number helpers: formatting an integer range through patterns, formats and a
 * RangeCalculator from a resource bundle; rendering bytes as hex; and parsing a trimmed string to
 * an Integer, with null for blank, unparsable or overflowing input.
 */
package com.amazon.ebook.util.text;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ResourceBundle;

/**
 * Miscellaneous useful methods related to numbers or characters that appear inside of numbers.
 *
 */
public class NumberUtil {
  private static ResourceBundle resources;

  /**
   * Formats a number range, potentially asymmetrically rounding the minimum and maximum numbers.  This method is Locale aware.
   */
  public static String formatRange(final int min, final int max)
  {
    resources = ResourceBundle.getBundle("com.amazon.ebook.util.resources.NumberUtilResources");

    // Equal ends give one number in the min format, and the RangeCalculator is not consulted.
    if(min == max) return ((java.text.NumberFormat)resources.getObject("min.arg.number.format")).format(min);
    
    final RangeCalculator rc = (RangeCalculator) resources.getObject("range.calculator");

    final Object args[] = new Object[2];
    // The bundle's RangeCalculator may round each end differently before both go into the range
    // pattern.
    args[0] = new Integer(rc.minValue(min, max));
    args[1] = new Integer(rc.maxValue(min, max));
    
    final java.text.MessageFormat fmt = new java.text.MessageFormat(resources.getString("number.range.pattern"));
    fmt.setFormatByArgumentIndex(0, (java.text.NumberFormat) resources.getObject("min.arg.number.format"));
    fmt.setFormatByArgumentIndex(1, (java.text.NumberFormat) resources.getObject("max.arg.number.format"));
    return fmt.format(args);

  }

  /**
   * Parses both strings as integers and formats them as a range with {@link #formatRange(int, int)}.
   */
  public static String formatRangeStrings(final String minStr, final String maxStr) {
    // Non-numeric input makes Integer.parseInt throw NumberFormatException before any formatting.
    final int min = Integer.parseInt(minStr);
    final int max = Integer.parseInt(maxStr);
    return formatRange(min, max);
  }

  public interface RangeCalculator
  {
    int minValue(int min, int max);
    int maxValue(int min, int max);
  }

  public static String toHex(final byte bytes[]) {
    if(bytes==null) return "";
    
    final StringBuffer sb = new StringBuffer();
    int j;
    for(int i=0;i<bytes.length;i++) {
      j = bytes[i] & 0xFF;
      // Adding 256 forces three hex digits, so substring(1) keeps a zero-padded pair. Byte 0x0A
      // gives 266, "10a", then "0a"; byte -1 gives 511, "1ff", then "ff".
      j += 256;
      sb.append(Integer.toHexString(j).substring(1));
    }
    return sb.toString();
  }

  public static Integer parseInteger(final String str){
    if(str==null||str.trim().length()==0) return null;

    final java.text.NumberFormat format = java.text.NumberFormat.getIntegerInstance();
    format.setParseIntegerOnly(true);
    
    final ParsePosition pos = new ParsePosition(0);
    
    Number result;
    final String value = str.trim();
    result = format.parse(value, pos);
    // Parsing stops at the first unusable character without error, so "12abc" yields 12. Only
    // parses that consumed more than nine characters are range-checked, so "3000000000" gives
    // null.
    if ( (result == null) || (pos.getErrorIndex() > 0) || ((pos.getIndex() > 9) && (Math.abs(result.longValue()) > Integer.MAX_VALUE)) )
      return null;
    
    return new Integer(result.intValue());
  }
  
}
