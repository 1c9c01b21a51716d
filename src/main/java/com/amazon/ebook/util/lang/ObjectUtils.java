/*
 * Null-safe equality: true for the same reference or two nulls, false when only one is null,
 * otherwise o1.equals(o2).
 */
package com.amazon.ebook.util.lang;

public class ObjectUtils {
	public static boolean equalsNullSafe( final Object o1, final Object o2 )
	{
		boolean result  = false;
	
		if ( o1 == o2 )
		{
			result = true;
		}
		else if ( o1 == null || o2 == null )
		{
			result = false;
		}
		else
		{
			result = o1.equals( o2 );
		}
	
		return result;
	}
}
