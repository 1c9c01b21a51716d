/*
 * Default NumberUtil resources: a range pattern, two integer formats and a RangeCalculator whose
 * maxValue shortens the upper end of a range. getContents passes the table through
 * configureIntegerFormats, which turns off grouping and fraction digits on the shared format
 * objects in place.
 */
package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.NumberUtil;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

/**
 * Default resources for <code>NumberUtil</code>.
 */
public class NumberUtilResources extends ListResourceBundle
{
	private static Object[][] contents = new Object[][]
	{
		{ "number.range.pattern", "{0}-{1}" },

		{ "min.arg.number.format", NumberFormat.getIntegerInstance() },
		{ "max.arg.number.format", NumberFormat.getIntegerInstance() },

		{ "range.calculator", new NumberUtil.RangeCalculator() {
			public int minValue(int a, int b)
			{
				return a <= b ? a : b;
			}
			// Orders the pair, then keeps from b only the digits after the prefix shared with a.
			// For example, 123,145 gives 45, and 123,125 gives 25 because a one-digit tail is
			// widened when a%100 exceeds 9, while 101,105 gives 5. The full b is returned when the
			// tail has three digits and a has under five (1234,1456), when a is below 100, when a
			// is a multiple of 100, or when the lengths differ.
			public int maxValue(int a, int b)
			{
				if ( b < a )
				{
					int temp = a;
					a = b;
					b = temp;
				}
				if ( a < 0 || b < 0 )
				{
					return Math.abs(b);
				}
				if ( a < 100 )
				{
					return b;
				}

				int digit;
				if ( (digit = a % 100) == 0 )
				{
					return b;
				}

				char[] chars = Integer.toString(a).toCharArray();
				char[] numb = Integer.toString(b).toCharArray();
				if ( chars.length != numb.length )
				{
					return b;
				}

				// digits of the upper value from the first one that differs from the lower value
				String partial = null;
				for ( int i = 0; i < chars.length; i++ )
				{
					if ( chars[i] != numb[i] )
					{
						partial = new String(numb, i, chars.length - i);
						break;
					}
				}

				if ( partial == null )
				{
					return b;
				}

				if ( partial.length() >= 3 && chars.length < 5 )
				{
					return b;
				}

				if ( partial.length() == 1 && digit > 9 )
				{
					partial = new StringBuffer()
						.append(numb[numb.length - 2])
						.append(partial)
						.toString();
				}

				return Integer.parseInt(partial);
			}
		} }
	};

	protected Object[][] getContents() { return configureIntegerFormats(contents); }

	public static Object[][] configureIntegerFormats(Object[][] bundle)
	{
		for ( int i = 0; i < bundle.length; i++ )
		{
			if ( bundle[i][1] instanceof NumberFormat )
			{
				((NumberFormat) bundle[i][1]).setGroupingUsed(false);
				((NumberFormat) bundle[i][1]).setMaximumFractionDigits(0);
			}
		}

		return bundle;
	}
}
