/*
 * Provides Spanish number resources: a pattern that joins two range ends, two integer formats,
 * rule text for large numbers and a RangeCalculator for the two ends of a range. On every call,
 * getContents passes the static table through configureNumberFormats. That method changes each
 * NumberFormat value in place before the bundle sees it. The calculator returns the smaller end as
 * the minimum. As the maximum it returns the larger end, or only that end's trailing differing
 * digits when both ends share leading digits.
 */
package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.NumberUtil;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

public class NumberUtilResources_es extends ListResourceBundle
{
    /**
     * Checks the second element of every row, and each NumberFormat there gets grouping turned off
     * and no fraction digits, so 12345.6 formats as "12346". Values of other types are left alone.
     * Every row must have at least two elements. The formats are shared instances changed in
     * place, so repeated calls only reapply the same settings, and the same array comes back.
     */
    public static Object[][] configureNumberFormats(Object[][] contents)
    {
        for (int i = 0; i < contents.length; i++)
        {
            if (contents[i][1] instanceof NumberFormat)
            {
                ((NumberFormat)contents[i][1]).setGroupingUsed(false);
                ((NumberFormat)contents[i][1]).setMaximumFractionDigits(0);
            }
        }

        return contents;
    }

    protected Object[][] getContents()
    {
        // Reapplies the format settings on each call before returning the table, so any change
        // made to the shared formats elsewhere is undone here.
        return configureNumberFormats(RH);
    }

    /**
     * The two format entries come from NumberFormat.getIntegerInstance for the default locale,
     * created once when the class is initialized.
     */
    private static Object[][] RH = {
            {"number.range.pattern", "{0}-{1}"},
            {"min.arg.number.format", NumberFormat.getIntegerInstance()},
            {"max.arg.number.format", NumberFormat.getIntegerInstance()},
            {"large.number.rbnf.rules", "=##0=;1000/1000: <##.0 k<;100000/1000: <##0 k<;1000000/1000000: <#.0 M<;100000000/1000000: <##0 M<;"},
            {"range.calculator", new NumberUtil.RangeCalculator()
                {

                    // Returns the smaller end, or that value when both ends are equal.
                    public int getRangeMin(int first, int last)
                    {
                        return first <= last ? first : last;
                    }

                    // Swaps the ends into ascending order first, and every later test uses the
                    // smaller end. Examples: 50 and 70 give 70 because the smaller end is under
                    // 100, and 200 and 250 give 250 because 200 is a multiple of 100.
                    public int getRangeMax(int first, int last)
                    {
                        int range;

                        // if not ascending, switch the two
                        if (last < first)
                        {
                            int temp = last;
                            last = first;
                            first = temp;
                        }

                        // deal with negative values by returning the absolute second value
                        if (last < 0 || first < 0)
                        {
                            // A negative end makes the result the absolute value of the larger
                            // end, so -5 and 3 give 3, and -8 and -2 give 2.
                            range = Math.abs(last);
                        }
                        else
                        {
                            // do a quick return for first values less than 100
                            if (first < 100)
                            {
                                range = last;
                            }
                            else
                            {
                                // quick return for all multiples of 100
                                int lowerTwoDigits = first % 100;
                                if (lowerTwoDigits == 0)
                                {
                                    range = last;
                                }
                                else
                                {
                                    // shorten the range end to the trailing digits that differ
                                    // from the first value, unless the lengths differ or three or
                                    // more digits differ in a number shorter than five digits.
                                    // A single differing digit keeps the tens digit when the
                                    // first value's last two digits are above 9.
                                    char[] firstDigits = Integer.toString(first).toCharArray();
                                    char[] lastDigits = Integer.toString(last).toCharArray();
                                    // Ends with different digit counts, such as 123 and 1000, give
                                    // the larger end whole.
                                    if (firstDigits.length != lastDigits.length)
                                    {
                                        range = last;
                                    }
                                    else
                                    {
                                        String diff = null;
                                        // Finds the first digit from the left where the ends
                                        // differ and keeps the larger end's digits from there on.
                                        // Equal ends leave diff null.
                                        for (int i = 0; i < firstDigits.length; i++)
                                        {
                                            if (firstDigits[i] != lastDigits[i])
                                            {
                                                // The ends are ordered and share the digits before
                                                // this position, so this first kept digit is larger
                                                // than the other end's digit here. It is therefore
                                                // never zero, and parseInt drops no leading digits.
                                                diff = new String(lastDigits, i, firstDigits.length - i);
                                                break;
                                            }
                                        }

                                        // identical values
                                        if (diff == null)
                                        {
                                            range = last;
                                        }
                                        else
                                        {
                                            // Three or more differing digits give the whole value
                                            // only below five digits: 123 and 456 give 456, while
                                            // 12345 and 13000 give 3000.
                                            if (diff.length() >= 3 && firstDigits.length < 5)
                                            {
                                                range = last;
                                            }
                                            else if (diff.length() == 1 && lowerTwoDigits > 9)
                                            {
                                                // Adds the larger end's tens digit when the smaller
                                                // end's last two digits are 10 or more, so 123 and
                                                // 128 give 28, while 105 and 108 give 8.
                                                diff = lastDigits[lastDigits.length - 2] + diff;
                                                range = Integer.parseInt(diff);
                                            }
                                            else
                                            {
                                                // Two differing digits, or three or more in a number
                                                // of five digits or more, give the trailing part, so
                                                // 123 and 145 give 45 and 12345 and 12399 give 99.
                                                range = Integer.parseInt(diff);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        return range;
                    }
                }},
    };

}
