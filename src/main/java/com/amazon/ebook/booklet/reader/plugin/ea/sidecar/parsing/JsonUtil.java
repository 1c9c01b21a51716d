/*
 * Static lookups that read a value from a json-simple object or array and return it as the
 * requested Java type, or null when it is absent or of another type, instead of throwing. The
 * container itself must be non-null. The index forms throw on an out-of-range index, as
 * ArrayList.get does. Integer lookups also convert Long, Double and numeric-string values.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing;

import com.amazon.ebook.util.log.Log;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * JSONObject util methods.
 * 
 */
public class JsonUtil
{
	
	private static final Log LOG = Log.getLogger( JsonUtil.class.getSimpleName() );


	public static Integer getInteger( JSONObject json, String key )
	{
		Object object = json.get( key );

		return toInteger( object );
	}


	public static Integer getIntegerAt( JSONArray json, int index )
	{
		Object object = json.get( index );

		return toInteger( object );
	}


	/**
	 * Json-simple parses integral numbers as Long and decimals as Double. A Double is truncated
	 * toward zero, so 3.9 gives 3 and -3.9 gives -3. A Long outside int range, such as 3000000000,
	 * yields null. The string "42" gives 42, while "4.2" fails to parse and yields null.
	 */
	private static Integer toInteger( Object object )
	{
		if ( object instanceof Integer )
		{
			return (Integer) object;
		}
		else if ( object instanceof Double )
		{
			double d = (Double) object;

			if ( d < Integer.MIN_VALUE || d > Integer.MAX_VALUE )
			{
				LOG.warning( "Double value too large for integer.  Ignoring." );
				return null;
			}

			try
			{
				return new Integer( (int) d );
			}
			catch ( NumberFormatException nfe )
			{
				LOG.warning( "Double value could not be converted to integer.  Ignoring." );
				return null;
			}
		}
		else if ( object instanceof Long )
		{
			long l = (Long) object;

			if ( l < Integer.MIN_VALUE || l > Integer.MAX_VALUE )
			{
				LOG.warning( "Long value too large for integer.  Ignoring." );
				return null;
			}

			try
			{
				return new Integer( (int) l );
			}
			catch ( NumberFormatException nfe )
			{
				LOG.warning( "Long value could not be converted to integer.  Ignoring." );
				return null;
			}
		}
		else if ( object instanceof String )
		{
			try
			{
				return new Integer( (String) object );
			}
			catch ( NumberFormatException nfe )
			{
				LOG.warning( "String value could not be converted to integer.  Ignoring." );
				return null;
			}
		}
		else
		{
			return null;
		}
	}


	public static Double getDouble( JSONObject json, String key )
	{
		Object object = json.get( key );

		return toDouble( object );
	}


	/**
	 * Only a Double or a numeric string converts. An integral JSON number, which json-simple gives
	 * as a Long, yields null here.
	 */
	private static Double toDouble( Object object )
	{
		if ( object instanceof Double )
		{
			return (Double) object;
		}
		else if ( object instanceof String )
		{
			try
			{
				return new Double( (String) object );
			}
			catch ( NumberFormatException nfe )
			{
				LOG.warning( "String value could not be converted to Double.  Ignoring." );
				return null;
			}
		}
		else
		{
			return null;
		}
	}


	public static Long getLong( JSONObject json, String key )
	{
		Object object = json.get( key );

		return toLong( object );
	}


	public static Long getLongAt( JSONArray json, int index )
	{
		Object object = json.get( index );

		return toLong( object );
	}


	/**
	 * Only Long and Integer convert; a Double such as 2.5 or the string "5" yields null.
	 */
	private static Long toLong( Object object )
	{
		if ( object instanceof Long )
		{
			return (Long) object;
		}
		else if ( object instanceof Integer )
		{
			return new Long( (Integer) object );
		}
		else
		{
			return null;
		}
	}


	/**
	 * Alias of getString.
	 */
	public static String q( JSONObject json, String key )
	{
		return getString( json, key );
	}

	/**
	 * No conversion is done: a number or boolean under the key yields null.
	 */
	public static String getString( JSONObject json, String key )
	{
		Object object = json.get( key );

		if ( object instanceof String )
		{
			return (String) object;
		}
		else
		{
			return null;
		}
	}


	public static String getStringAt( JSONArray json, int index )
	{
		Object object = json.get( index );

		if ( object instanceof String )
		{
			return (String) object;
		}
		else
		{
			return null;
		}
	}


	public static JSONArray getJsonArray( JSONObject json, String key )
	{
		Object array = json.get( key );

		if ( array instanceof JSONArray )
		{
			return (JSONArray) array;
		}
		else
		{
			return null;
		}
	}


	public static JSONArray getJsonArrayAt( JSONArray json, int index )
	{
		Object array = json.get( index );

		if ( array instanceof JSONArray )
		{
			return (JSONArray) array;
		}
		else
		{
			return null;
		}
	}


	public static JSONObject getJsonObject( JSONObject json, String key )
	{
		Object object = json.get( key );

		if ( object instanceof JSONObject )
		{
			return (JSONObject) object;
		}
		else
		{
			return null;
		}
	}


	public static JSONObject getJsonObjectAt( JSONArray json, int index )
	{
		Object object = json.get( index );

		if ( object instanceof JSONObject )
		{
			return (JSONObject) object;
		}
		else
		{
			return null;
		}
	}
	
	
	/**
	 * A string goes through Boolean.valueOf, so "true" in any letter case gives true and every
	 * other string gives false. Other types yield null.
	 */
	public static Boolean getBoolean( JSONObject json, String key )
	{
		Object object = json.get( key );

		if ( object instanceof Boolean )
		{
			return (Boolean) object;
		}
		else if ( object instanceof String )
		{
			return Boolean.valueOf( (String) object );
		}
		else
		{
			return null;
		}
	}


	public static Boolean getBoolean( JSONObject json, String key, boolean defaultValue )
	{
		return getBooleanOrDefault( json, key, defaultValue );
	}

	/**
	 * This and getObject only delegate to getJsonObject.
	 */
	public static JSONObject getJSONObject( JSONObject json, String key )
	{
		return getJsonObject( json, key );
	}

	public static JSONObject getObject( JSONObject json, String key )
	{
		return getJsonObject( json, key );
	}

	/**
	 * The default applies only when the value is absent or is neither Boolean nor String. A string
	 * such as "yes" gives false, not the default.
	 */
	public static Boolean getBooleanOrDefault( JSONObject json, String key, boolean defaultValue )
	{
		Object object = json.get( key );

		if ( object instanceof Boolean )
		{
			return (Boolean) object;
		}
		else if ( object instanceof String )
		{
			return Boolean.valueOf( (String) object );
		}
		else
		{
			return defaultValue;
		}
	}


}
