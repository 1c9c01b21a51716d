package com.amazon.ebook.util.text;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Profiler;
import com.ibm.icu.util.ULocale;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This class implements various utility methods for BCP 47 language tags (RFC
 * 4646 and RFC 4647).
 * <p>
 * For example, the following are all valid language tags: "en", "en-US", "zh-Hans", "zh-Hans-CN", "en-US-x-variant".
 */
public class LanguageTag {
	
	//***************************************
	// Constants
	//***************************************
	/**
	 * Identifies a subtag as a language subtag.
	 * 
	 * @see #hasSubtag(int, String)
	 */
	public static final int LANGUAGE = 1;
	/**
	 * Identifies a subtag as an extlang.
	 * 
	 * @see #hasSubtag(int, String)
	 */
	public static final int EXTLANG  = 2;
	/**
	 * Identifies a subtag as a script subtag.
	 * 
	 * @see #hasSubtag(int, String)
	 */
	public static final int SCRIPT   = 3;
	/**
	 * Identifies a subtag as a region subtag.
	 * 
	 * @see #hasSubtag(int, String)
	 */
	public static final int REGION   = 4;
	/**
	 * Identifies a subtag as a variant subtag.
	 * 
	 * @see #hasSubtag(int, String)
	 */
	public static final int VARIANT  = 5;
	/**
	 * Identifies a subtag as an extension subtag.
	 * 
	 * @see #hasSubtag(int, String)
	 */
	public static final int EXTENSION= 6;
	/**
	 * Identifies a subtag as a private use subtag.
	 * 
	 * @see #hasSubtag(int, String)
	 */
	public static final int PRIVATE  = 7;
	
	//***************************************
	// Static Variables
	//***************************************
	private static final String[] TYPES = {"grandfathered", "language", "extlang", "script", "region", "variant"};
	private static final List GRANDFATHERED_TAGS;

	//***************************************
	// Statics
	//***************************************
	/**
	 * Matches tags against the list of supported language tags; initialized in the static initializer.
	 */
	private static LookupMatcher lookupMatcher = null;

	/**
	 * Reflects the grandfathered tags defined in RFC 4646. The grandfathered languages are implemented as
	 * a flat list of strings.
	 */
	protected static final String[] GRANDFATHERED =
		new String[] {"en-gb-oed", "i-ami", "i-bnn", "i-default",
			     "i-enochian", "i-hak", "i-klingon", "i-lux",
				 "i-mingo", "i-navajo", "i-pwn", "i-tao",
				 "i-tay", "i-tsu", "sgn-be-fr", "sgn-be-nl",
				 "sgn-ch-de"
		};
	
	/**
	 * A table that associates Microsoft LCID numbers with language tags.
	 */
	private static Hashtable lcidMap = null;
	
	
	//***************************************
	// Static Initializer
	//***************************************
	static {
		Profiler p = new Profiler("LanguageTag-StaticIntializer");
		p.mark();
		
		// Holds the same tags as GRANDFATHERED, as a List so that contains() can be used in
		// isWellFormed.
		GRANDFATHERED_TAGS = new ArrayList();
		for (int i = 0; i < GRANDFATHERED.length; i++)
			GRANDFATHERED_TAGS.add(GRANDFATHERED[i]);
		
		// TAG_LIST is a compile-time constant, so it is already set when this line runs even
		// though it is declared further down.
		lookupMatcher = new LookupMatcher(LanguageTag.TAG_LIST);
		p.dump("End static initializer.");
	}
	
	
	//***************************************
	// Methods
	//***************************************
	
	/**
	 * Checks a language tag type to see if it's a valid IANA subtag. This method only works
	 * for subtags of type LANGUAGE, EXTLANG, SCRIPT, REGION, and VARIANT.
	 * 
	 * @param type		subtag type
	 * @param str		subtag value
	 * 
	 * @return	true if the given subtag is valid.
	 */
	private static boolean isValidSubtag(int type, String str)
	{
		if ((str == null) || str.length() == 0)
		{
			return false;
		}
		
		if (!isWellFormedSubtag(type, str))
		{
			return false;
		}
		
		switch (type)
		{
		case LANGUAGE:
			str = str.toLowerCase(Locale.US);
			return LanguageTagData.getInstance().isLanguage(str);
			
		case SCRIPT:
			char[] t = str.toLowerCase(Locale.US).toCharArray();
			t[0] = Character.toUpperCase(t[0]);
			str = new String(t);
			return Arrays.binarySearch(LanguageTagData.getInstance().scripts, str) >= 0;
			
		case REGION:
			str = str.toLowerCase(Locale.US);
			return LanguageTagData.getInstance().isRegion(str);
			
		case VARIANT:
			str = str.toLowerCase(Locale.US);
			return Arrays.binarySearch(LanguageTagData.getInstance().variants, str) >= 0;
			
		case EXTLANG:
			str = str.toLowerCase(Locale.US);
			return Arrays.binarySearch(LanguageTagData.getInstance().extlangs, str) >= 0;
			
		default:
			return true;
		}
		
	}

	
	/**
	 * Returns true iff the given character is in the range [A-Za-z].
	 */
	private static boolean isAlpha(char ch)
	{
		// Character ranges are written as neighbours: '`' and '{' bound a-z, '@' and '[' bound
		// A-Z, so only ASCII letters pass, never other Unicode letters.
		return ((ch > '`') && (ch < '{')) ||
			((ch > '@') && (ch < '['));
	}
	
	
	/**
	 * Returns true iff the given character is in the range [0-9].
	 */
	private static boolean isDigit(char ch)
	{
		// '/' and ':' bound '0'-'9', so only ASCII digits pass.
		return ((ch > '/') && (ch < ':'));
	}

	
	/**
	 * Returns true iff the given character is in the range [A-Za-z0-9].
	 */
	private static boolean isAlphanumeric(char ch)
	{
		return isAlpha(ch) || isDigit(ch);
	}
	

	/**
	 * This utility method parses a language tag into its constituent subtags.
	 * 
	 * @return	An array of subtags, or null if the given tag is empty or malformed.
	 */
	private static Subtag[] parseSubtags(String langTag)
	{
		if ((langTag == null) || (langTag.length() == 0))
			return null;
		
		int	cur_type    = LANGUAGE;
		int tag_index   = 0;
		boolean private_use = false;
		String cur_tag  = null;
		// StringTokenizer merges repeated or leading hyphens, so "en--US" parses as "en-US";
		// isSyntacticallyValid is what rejects them.
		StringTokenizer st = new StringTokenizer(langTag, "-");
		// The array is sized from the token count and each token fills one slot, so every entry is
		// set whenever the array is returned.
		Subtag[] subtags = new Subtag[st.countTokens()];
		
		while (st.hasMoreTokens())
		{
			cur_tag = st.nextToken();
			int len = cur_tag.length();
			
			// check for "x-" private use signal
			if ((len == 1) && cur_tag.equalsIgnoreCase("x"))
			{
				cur_type = PRIVATE;
				subtags[tag_index++] = new Subtag(cur_type, cur_tag);
				private_use = true;
				continue;
			}
			
			// check for single-character extension type
			if ((len == 1) && (tag_index > 0) && (!private_use) && (isAlphanumeric(cur_tag.charAt(0))))
			{
				cur_type = EXTENSION;
				subtags[tag_index++] = new Subtag(cur_type, cur_tag);
				continue;
			}
			
			// check subtag sequence
			if (isWellFormedSubtag(cur_type, cur_tag))
			{
				subtags[tag_index++] = new Subtag(cur_type, cur_tag);
				// After each well-formed subtag the expected type moves one step on, so a tag is
				// read in the order language, extlang, script, region, variant.
				if (cur_type < VARIANT)
					cur_type++;
				continue;
			}
			
			// a malformed first subtag is an error
			if (tag_index == 0)
				return null;
			
			// try the later subtag types up to the variant
			boolean found = false;
			// Skips forward through the subtag order (extlang, script, region, variant) until one
			// fits; a subtag that fits none of them makes the whole tag malformed.
			while (cur_type < EXTENSION)
			{
				if (!isWellFormedSubtag(cur_type, cur_tag))
				{
					cur_type++;
					continue;
				}
				
				subtags[tag_index++] = new Subtag(cur_type, cur_tag);
				cur_type++;
				// Type never advances past VARIANT, so any number of variants may follow.
				cur_type = cur_type < VARIANT ? cur_type : VARIANT;
				found = true;
				break;
			}
				
			if (!found)
				return null;
		}
		
		return subtags;
	}
	

	/**
	 * Returns true iff the given subtag is well-formed.
	 * 
	 * @param type		subtag type
	 * @param str		subtag value
	 * 
	 * @return			true iff the given subtag is well-formed.
	 */
	private static boolean isWellFormedSubtag(int type, String str)
	{
		if (str == null)
			return false;
		
		boolean digits_ok = false;
		boolean leading_digit = false;
		boolean has_digits = false;
		boolean has_alphas = false;
		
		int len = str.length();
		// Only private-use subtags may be a single character; every other type needs at least two.
		if ((len < 2) && (type != PRIVATE))
			return false;
		if (len > 8)
			return false;
		// Digits are allowed only in region, variant, extension and private subtags, because their
		// type numbers are above SCRIPT.
		if (type > SCRIPT)
			digits_ok = true;
		
		str = str.toLowerCase(Locale.US);
		
		for (int i = 0; i < len; i++)
		{
			char ch = str.charAt(i);
			
			// check alpha
			if (isAlpha(ch))
			{
				has_alphas = true;
				continue;
			}
			// check digit
			if (isDigit(ch) && digits_ok)
			{
				if (i == 0)
					leading_digit = true;
				has_digits = true;
				continue;
			}
			// everything else fails
			return false;
		}
		
		// test validity cases
		switch (type)
		{
		case LANGUAGE:  return true;
		case SCRIPT:    return len == 4 ? true : false;
		case EXTLANG:   return len == 3 ? true : false;
		// A variant is five to eight characters, or four when it starts with a digit; "1901"
		// passes and "abcd" fails.
		case VARIANT:   return (leading_digit && (len < 4)) ? false :
							   (!leading_digit && (len < 5)) ? false : true;
		case EXTENSION: return len > 1 ? true : false;
		case PRIVATE:    return true;
		// A region is two letters or three digits, for example "US" or "419".
		case REGION:    return ((len == 2) && (!has_digits)) ? true :
							   ((len == 3) && (leading_digit) && (!has_alphas)) ? true : false;
			
		default:  return false;
		}
		
	}
	
	
	
	//***************************************
	// Subtag Methods
	//***************************************
	
	/**
	 * Returns true if a given tag contains a given subtag type.
	 */
	public static boolean hasSubtag(int type, String langTag)
	{
		Subtag[] subtags = parseSubtags(langTag);
		if (subtags == null)
			return false;
		
		for (int i = 0; i < subtags.length; i++)
		{
			if (subtags[i].type == type)
				return true;
			
			// Subtags come in rising type order until the first extension, so a type above the
			// target ends the search early.
			if (subtags[i].type > type)
				return false;
		}
		
		return false;
	}

	
	/**
	 * Returns the value of a given subtag. If there are multiple instances of this subtag,
	 * this function only returns the first occurrence.
	 */
	public static String getSubtagValue(int type, String langTag)
	{
		Subtag[] subtags = parseSubtags(langTag);
		if (subtags == null)
			return "";
		
		for (int i = 0; i < subtags.length; i++)
		{
			// tags are sorted, so quit looking when type > target
			if (subtags[i].type == type)
			{
				// For PRIVATE the value returned is the subtag after "x", not "x" itself;
				// "en-x-abc" gives "abc".
				if (type == PRIVATE)
				{
					if ((i + 1 < subtags.length) && (subtags[i + 1].type == PRIVATE))
						return subtags[i + 1].value;
					else
						return "";
				}
				else
					return subtags[i].value;
			}
			
			if (subtags[i].type > type)
			{
				return "";
			}
		}
		return "";
	}
	

	//***************************************
	// Main LanguageTag Methods
	//***************************************
	
	/**
	 * Evaluates a given tag string for syntactic well-formedness. Tags with invalid subtag values
	 * may still pass as well-formed.
	 *
	 * @param tag A language tag to be evaluated.
	 * 
	 * @return Returns true if the given tag is well-formed; otherwise returns false.
	 */
	public static boolean isWellFormed(String tag)
	{
		// check for bad parameters
		if ((tag == null) || (tag.length() == 0))
			return false;
		
		// test common grandfathered cases
		if (isGrandfathered(tag))
			return true;
		// Catches grandfathered tags in mixed case that the registry check may not match.
		if (GRANDFATHERED_TAGS.contains(tag.toLowerCase(Locale.US)))
			return true;	// lowercase can be used in some cases
		
		Subtag[] subtags = parseSubtags(tag);
		if (subtags == null)
			return false;
		
		boolean in_extension = false;
		boolean extension_has_subtag = false;
		boolean found_private = false;

		for (int i = 0; i < subtags.length; i++)
		{
			int type = subtags[i].type;
			String value = subtags[i].value.toLowerCase(Locale.US);
			
			if (value.length() == 1)
			{
				char ch = value.charAt(0);
				if (!found_private)
				{
					if (ch == 'x')
					{
						found_private = true;
						continue;
					}
					
					// a new extension singleton requires the previous extension to have a subtag
					if (in_extension && !extension_has_subtag)
						return false;
					in_extension = true;
					extension_has_subtag = false;
					continue;
				}
			}
			else
			{
				if (!isWellFormedSubtag(type, value))
				{
					return false;
				}	
			}
			
			if (in_extension)
				extension_has_subtag = true;
		}
		
		return true;
	}
	
	
	/**
	 * Evaluates a given tag to determine if it consists of alphanumeric subtags of at most eight
	 * characters, separated by single hyphens, with an alphabetic first subtag.
	 * 
	 * @param tag A language tag to be evaluated.
	 * 
	 * @return Returns true if the given tag is syntactically valid; otherwise returns false.
	 */
	public static boolean isSyntacticallyValid(String tag)
	{
		if (tag == null)
			return false;
		if (tag.length() == 0)
			return true;
		
		boolean prev_delim = false;
		int tag_count = 0;
		StringTokenizer st = new StringTokenizer(tag, "-", true);
		
		while (st.hasMoreTokens())
		{
			String token = st.nextToken();
			
			if (token.equals("-"))
			{
				if ((tag_count == 0) || (prev_delim))
					return false;
				
				prev_delim = true;
				continue;
			}
			
			if (token.length() > 8)
				return false;
			
			for (int i = 0; i < token.length(); i++)
			{
				if ((0 == tag_count) && !isAlpha(token.charAt(i)))
					return false;
				
				if (!isAlphanumeric(token.charAt(i)))
					return false;
			}
			
			tag_count++;
			prev_delim = false;
		}
		
		if (prev_delim)
			return false;
		
		return true;
	}
	
	
	/**
	 * Returns the canonical form for a particular language tag subtag.
	 */
	public static String canonicalizeSubtag(Subtag subtag)
	{
		if (subtag == null)
			return "";
		
		String cat = "";

		switch (subtag.type)
		{
		case LANGUAGE: cat = "language"; break;
		case SCRIPT:   cat = "script";   break;
		case REGION:   cat = "region";   break;
		case VARIANT:  cat = "variant";  break;
		}
		
		// A subtag type with no case above, such as extlang, looks the value up under an empty
		// category.
		String str = LanguageTagData.getInstance().getPreferredValue(cat, subtag.value.toLowerCase(Locale.US));
		str = str == null ? subtag.value : str;
		// This changes the Subtag that was passed in, as well as building the returned string.
		subtag.value = str;

		return subtag.format();
	}
	
	
	/**
	 * @return Returns true if the given tag is a grandfathered tag, false otherwise.
	 */
	public static boolean isGrandfathered(String tag)
	{
		return LanguageTagData.getInstance().isGrandfathered(tag, false);
	}
	
	
	/**
	 * If the given tag is found in the list of grandfathered tags, it is replaced with a canonical form.
	 */
	private static String replaceGrandfathered(String tag)
	{
		if (!isGrandfathered(tag))
			return tag;
		
		String value = LanguageTagData.getInstance().getPreferredValue("grandfathered", tag.toLowerCase(Locale.US));
		return value == null ? tag : value;
	}
	
	
	/**
	 * @return Returns true iff the given tag is a preferred grandfathered tag AFTER internal canonicalization.
	 */
	public static boolean isPreferredGrandfathered(String tag)
	{
		return LanguageTagData.getInstance().isGrandfathered(tag, true);
	}


	/**
	 * @return Returns the canonical form of the given language tag.
	 */
	public static String canonicalize(String tag)
	{
		if ((tag == null) || (tag.length() == 0))
			return "";
		
		// A grandfathered tag is swapped for its preferred value before parsing, since most
		// grandfathered forms do not parse as ordinary subtags.
		if (isGrandfathered(tag) && !isPreferredGrandfathered(tag))
			tag = replaceGrandfathered(tag);
		
		Subtag[] subtags = parseSubtags(tag);
		
		if (subtags == null)
			return tag;
		
		if (!isWellFormed(tag))
			return tag;
		
		StringBuffer canon = new StringBuffer();
		String delimiter = "-";
		for (int i = 0; i < subtags.length; i++)
		{
			// Every subtag gets a leading hyphen; the first one is removed by the substring calls
			// below.
			canon.append(delimiter);
			canon.append(canonicalizeSubtag(subtags[i]));
		}
		
		// special, drop the leading language subtag if the extlang is valid
		if (hasSubtag(EXTLANG, tag) && isValidSubtag(EXTLANG, getSubtagValue(EXTLANG, tag)))
		{
			// The first hyphen after position 1 follows the language subtag, so cutting there
			// keeps the extlang as the new first subtag.
			int index = canon.indexOf(delimiter, 1);
			return canon.substring(index + 1);
		}
		else
		{
			return canon.substring(1);
		}
	}
	
	
	/**
	 * @return Returns true if the tag consists only of subtags that are special or in the IANA
	 *         registry, false otherwise.
	 */
	public static boolean isValidBcp47(String tag)
	{	
		if (isGrandfathered(tag))
			return true;
		
		if (!isWellFormed(tag))
			return false;
		
		Subtag[] subtags = parseSubtags(tag);
		if (subtags == null)
			return false;
		
		StringBuffer found_singles = new StringBuffer();
		boolean found_private = false;

		for (int i = 0; i < subtags.length; i++)
		{
			String value = subtags[i].value.toLowerCase(Locale.US);
			
			if (value.length() == 1)
			{
				char ch = value.charAt(0);
				if (!found_private)
				{
					if (ch == 'x')
					{
						found_private = true;
					}
					else
					{
						// A singleton that already appeared means a repeated extension, which
						// makes the tag invalid.
						if (found_singles.indexOf(value) >= 0)
							return false;
						found_singles.append(ch);
					}
				}
			}
			else
			{
				if (!isValidSubtag(subtags[i].type, subtags[i].value))
				{
					return false;
				}	
			}
		}
		
		return true;
	}
	
	
	/**
	 * Convenience method that converts a language tag string into a Java Locale instance.
	 * 
	 * @param tag	A valid BCP 47 language tag.
	 * 
	 * @return	Returns a Java locale, or an empty locale if the given tag is not valid.
	 */
	public static Locale toLocale(String tag)
	{
		return toLocaleImpl(tag, true);
	}
	
	
	/**
	 * Converts a language tag string into a Java Locale instance.
	 * 
	 * @param tag	A valid BCP 47 language tag.
	 * @param cjkOnly	if false, a Traditional Chinese script subtag is kept in the returned locale.
	 * 
	 * @return	Returns a Java locale, or an empty locale if the given tag is empty.
	 */
	public static Locale toLocaleImpl(String tag, boolean cjkOnly)
	{
		if ((tag == null) || (tag.length() == 0))
			return new Locale("", "");

		String tag_without_script = tag;
		String script = getSubtagValue(SCRIPT, tag);
		int index = -1;
		if (script.length() > 0)
		{
			// Takes the first match of the script text, so the script is assumed to appear first
			// as its own subtag; index - 1 also removes the hyphen before it.
			index = tag_without_script.indexOf(script);
			if (index > 0)
			{
				String ls = tag_without_script.substring(0, index - 1);
				String rs = tag_without_script.substring(index + script.length(), tag_without_script.length());
				tag_without_script = ls + rs;
			}
		}
		// The script is removed first because TAG_LIST holds no script subtags, so lookup works on
		// language, region and private use only.
		String locale_tag  = lookupMatcher.lookup(tag_without_script);
		String lang        = getSubtagValue(LANGUAGE, locale_tag);
		String country     = getSubtagValue(REGION,   locale_tag);
		// When there is no variant, the private-use value becomes the Java variant, for example
		// "th-TH-x-th" gives variant "TH".
		String variant     = getSubtagValue(hasSubtag(VARIANT, locale_tag) ? VARIANT : PRIVATE,   locale_tag);

		// if we're doing Traditional Chinese, return a locale that keeps the script
		if (!cjkOnly && (script.length() > 0) && HANT_SCRIPT.contains(script.toUpperCase(Locale.US)))
			return new Locale.Builder().setLanguage(lang).setScript(script).setVariant(variant.toUpperCase(Locale.US)).build();
		else
			return new Locale(lang, country, variant.toUpperCase(Locale.US));
	}

	
	/**
	 * Converts a Java Locale into a language tag string.
	 * 
	 * @param locale	A valid Java Locale (ICU locales not supported).
	 * 
	 * @return	A language tag string, which may be empty.
	 */
	public static String toLanguageTag(Locale locale)
	{
		if (locale == null)
			return "";
		
		StringBuffer str = new StringBuffer();
		str.append(locale.getLanguage());
		
		if (locale.getCountry().length() > 0)
		{
			str.append('-');
			str.append(locale.getCountry());
		}
		if (locale.getVariant().length() > 0)
		{
			// The Java variant becomes a private-use subtag, the reverse of toLocaleImpl, so
			// "no_NO_NY" becomes "no-NO-x-ny".
			str.append("-x-");
			str.append(locale.getVariant().toLowerCase(Locale.US));
		}

		return str.toString();
	}
	
	
	/**
	 * @return	Returns the default system locale, represented as a language tag.
	 */
	public static String getDefaultLanguageTag()
	{
		return toLanguageTag(Locale.getDefault());
	}
	
	
	/**
	 * @return	Returns true if, after canonicalization, one of the given tags matches the
	 *          beginning of the other.
	 */
	public static boolean isPrefixMatch(String tag1, String tag2)
	{
		tag1 = canonicalize(tag1);
		tag2 = canonicalize(tag2);
		
		int len1 = tag1.length();
		int len2 = tag2.length();

		// make the tag substrings wrt same length
		if (len2 > len1)
		{
			String temp = tag1;
			tag1 = tag2;
			tag2 = temp;
		}
		else if (len2 == len1)
		{
			// Equal length can only match as the same tag, so no prefix test is needed.
			return tag1.equalsIgnoreCase(tag2);
		}
		
		// Requiring a hyphen after the shorter tag stops "en" matching "eng".
		return tag1.startsWith(tag2 + '-');
	}

	
	/**
	 * Compares two tags according to IANA rules. Tags are compared wrt to their various subtags.
	 * 
	 * @return an integer < 0 if langTag1 < langTag2, 0 if they are equal, and an integer > 0
	 *         if langTag1 > langTag2.
	 */
	public static int compare(String tag1, String tag2)
	{
		tag1 = LanguageTag.canonicalize(tag1);
		tag2 = LanguageTag.canonicalize(tag2);
		
		Subtag[] subtags1 = parseSubtags(tag1);
		Subtag[] subtags2 = parseSubtags(tag2);
		
		// handle trivial cases
		if ((subtags1 == null) && (subtags2 == null))
			return 0;
		if (subtags1 == null)
			return -1;
		if (subtags2 == null)
			return 1;

		// compare each subtag individually
		for (int i = 0; i < subtags1.length; i++)
		{
			// When tag2 runs out of subtags first, tag1 is the longer one and sorts after it.
			if (i > subtags2.length - 1)
				return 1;
			
			int n = subtags1[i].value.compareToIgnoreCase(subtags2[i].value);
			if (n != 0)
				return n;
		}
		
		return subtags2.length > subtags1.length ? -1 : 0;
	}

	
	/**
	 * Compares the language and region of the default locale's tag with those of the given tag.
	 */
	public static int compareToDefault(String langTag)
	{
		String defaultLangTag = getDefaultLanguageTag();
		
		// handle trivial cases
		if ((defaultLangTag == null) && (langTag == null))
			return 0;
		if (langTag == null)
			return 1;
		if (defaultLangTag == null)
			return -1;
		
		String  lang1 = getSubtagValue(LANGUAGE, defaultLangTag);
		String region1 = getSubtagValue(REGION,   defaultLangTag);
		String   key1 = lang1 + '-' + region1;
		
		String  lang2 = getSubtagValue(LANGUAGE, langTag);
		String region2 = getSubtagValue(REGION,   langTag);
		String   key2 = lang2 + '-' + region2;
				
		return key1.compareToIgnoreCase(key2);
	}

	
	/**
	 * Shortens a long tag into a shorter equivalent (e.g. en-US-x-variant => en-US, en-US => en).
	 * @return The shorter, equivalent tag.
	 */
	public static String truncate(String tag)
	{
		if (tag == null)
			return null;
		
		if (tag.length() == 0)
			return "";
		
		int del1 = tag.indexOf('-');
		// A tag with no hyphen has nothing shorter, so the empty string is returned rather than
		// the tag itself.
		if (del1 == -1)
			return "";
		
		if (tag.startsWith("-"))
			return "";
		
		int del2 = tag.lastIndexOf('-');
		// When there is only one hyphen, del3 is -1 and the last subtag alone is removed ("en-US"
		// becomes "en").
		int del3 = tag.lastIndexOf('-', del2 - 1);
		
		// When the last subtag is a single character (for example "en-US-x" gives del3=2, del2=5),
		// the singleton is dropped along with its subtag; otherwise only the last subtag is
		// dropped. Example: "en-US-x-variant" has del2=5, del3=... no, lastIndexOf gives del2=7,
		// del3=5, 7 <= 7, so "en-US" is returned.
		return del2 <= del3 + 2 && del3 >= 0 ? tag.substring(0, del3) : tag.substring(0, del2);
	}

	
	/**
	 * Converts a Microsoft LCID identifier to its equivalent BCP 47 language tag.
	 */
	public static String getTagForLcid(int lcid)
	{
		if (lcid < 0)
			return "";
		
		// The map is built lazily on first use; the check is not synchronized, so two threads may
		// both build it.
		if (lcidMap == null)
			loadLcidMap();
		
		Integer key = new Integer(lcid);
		if (lcidMap.containsKey(key))
		{
			return (String) lcidMap.get(key);
		}
		else
		{
			return "";
		}
	}

	
	/**
	 * Converts a BCP 47 language tag into a corresponding LCID. If the given
	 * tag contains more information than, for example, its primary language
	 * and region, then this method will attempt to return the most specific
	 * LCID possible.
	 * 
	 * @param tag	a BCP 47 language tag.
	 * 
	 * @return	the most closely corresponding Microsoft LCID.
	 */
	public static int getLcidForTag(String tag)
	{
		if ((tag == null) || (tag.length() == 0))
			return 0;
		
		if (lcidMap == null)
			loadLcidMap();
		
		Set keys = lcidMap.keySet();
		Iterator it = keys.iterator();
		int largest = 0;
		// 1033 is used when no entry matches.
		int result = 1033;

		while (it.hasNext())
		{
			Integer i = (Integer) it.next();
			// Keys with no bits in the second byte are the language-only entries added by
			// loadLcidMap; they are skipped so that only full LCIDs are returned.
			if ((i.intValue() & 0x0000FF00) == 0)
				continue;
			
			String value = (String) lcidMap.get(i);
			
			if (tag.equalsIgnoreCase(value))
				return i.intValue();
			
			if (isPrefixMatch(value, tag))
			{
				int cnt = value.length();
				// The longest matching tag is taken as the most specific.
				if (cnt > largest)
				{
					result = i.intValue();
					largest = cnt;
				}
			}
		}
		
		return result;
	}
	
	
	private static void loadLcidMap()
	{
		lcidMap = new Hashtable();
		ResourceBundle bundle = ResourceBundleUtil.getBundle("com.amazon.ebook.util.resources.LcidMappings");
		Enumeration enumer = bundle.getKeys();
		
		while (enumer.hasMoreElements())
		{
			String key = (String) enumer.nextElement();
			String val = bundle.getString(key);
			// Integer.decode accepts hex values such as "0x0409" as well as decimal ones.
			int lcid = Integer.decode(val).intValue();
			lcidMap.put(new Integer(lcid), key);
			
			// also, as a convenience, map the primary language id (low byte) to the language subtag
			if (!lcidMap.containsKey(new Integer(lcid & 0xFF)))
			{
				String lang = getSubtagValue(LANGUAGE, key);
				if (lang != null)
					lcidMap.put(new Integer(lcid & 0xFF), lang);
			}
		}
	}
	
	
	public static TextDirection getTextDirection(String tag)
	{
		Locale l = LanguageTag.toLocale(tag);
		ULocale u = ULocale.forLocale(l);
		 
		String s = u.getCharacterOrientation();
		
		// Compares the ICU orientation string with the enum names "right-to-left" and
		// "left-to-right"; any other value falls back to left-to-right.
		if (s.equals(TextDirection.RIGHT_TO_LEFT.name()))
			return TextDirection.RIGHT_TO_LEFT;
		else
			return TextDirection.LEFT_TO_RIGHT;
	}

	
	/**
	 * @return  Returns the primary language tag of the given language tag,
	 *          or the given tag if it is not well-formed.
	 */
	public static String getPrimaryLanguage(String langTag)
	{
		// check for bad parameters
		if ((langTag == null) || (langTag.length() == 0))
			return "";
		
		// Well-formedness is checked before canonicalizing, so a malformed tag is returned as it
		// is instead of being reduced to its language.
		if (!isWellFormed(langTag))
			return langTag;
		
		langTag = canonicalize(langTag);
		
		String lang = getSubtagValue(LANGUAGE, langTag);
		return lang;
	}
	
	
	/**
	 * Looks up a language tag in the language tag data.
	 * @return  Returns the looked-up tag, or 'tag' unchanged if it is null or empty.
	 */
	public static String lookupTag(String tag)
	{
		if ((tag == null ) || (tag.length() == 0))
			return tag;
		return LanguageTagData.getInstance().lookup(tag, false);
	}
	
	
	static final String HANT_SCRIPT = "HANT";
	static final String TAG_LIST = "zh-TW,zh-HK,zh-CN,zh,uk-UA,uk,tr-TR,tr,th-TH-x-th,th-TH,th,sv-SE,sv,sr-YU,sr,sq-AL,sq,sl-SI,sl,sk-SK,sk,sh-YU,sh,ru-RU,ru,ro-RO,ro,pt-PT,pt-BR,pt,pl-PL,pl,no-NO-x-ny,no-NO,no,nl-NL,nl-BE,nl,mk-MK,mk,lv-LV,lv,lt-LT,lt,ko-KR,ko,ja-JP,ja,iw-IL,iw,it-IT,it-CH,it,is-IS,is,hu-HU,hu,hr-HR,hr,hi,hi-IN,mr,mr-IN,gu,gu-IN,ml,ml-IN,ta,ta-IN,fr-LU,fr-FR,fr-CH,fr-CA,fr-BE,fr,fi-FI,fi,et-EE,et,es-VE,es-UY,es-SV,es-PY,es-PR,es-PE,es-PA,es-NI,es-MX,es-HN,es-GT,es-ES,es-EC,es-DO,es-CR,es-CO,es-CL,es-BO,es-AR,es,en-ZA,en-US,en-NZ,en-IN,en-IE,en-GB,en-CA,en-AU,en,el-GR,el,de-LU,de-DE,de-CH,de-AT,de,da-DK,da,cs-CZ,cs,ca-ES,ca,bg-BG,bg,be-BY,be,ar-YE,ar-TN,ar-SY,ar-SD,ar-SA,ar-QA,ar-OM,ar-MA,ar-LY,ar-LB,ar-KW,ar-JO,ar-IQ,ar-EG,ar-DZ,ar-BH,ar-AE,ar";

	
	/**
	 * The LanguageTag.TextDirection enum provides two values to quantify the directionality of scripts.
	 */
	public static class TextDirection extends AbstractEnum
	{
		//***************************************
		// Private Constructor
		//***************************************
		private TextDirection(String sName) { super(sName); }
		
		
		// MARK: Language Directions
		/** The language is read from left to right **/
		public static final TextDirection LEFT_TO_RIGHT  = new TextDirection("left-to-right");
		/** The language is read from right to left **/
		public static final TextDirection RIGHT_TO_LEFT  = new TextDirection("right-to-left");

		// In declaration order (fHl is RIGHT_TO_LEFT too).
		public static final TextDirection fSH = LEFT_TO_RIGHT;
		public static final TextDirection fSI = RIGHT_TO_LEFT;
		public static final TextDirection fHl = RIGHT_TO_LEFT;
		public static final TextDirection LTR = LEFT_TO_RIGHT;
		public static final TextDirection RTL = RIGHT_TO_LEFT;
		
		
		//***************************************
		// AbstractEnum Methods
		//***************************************
		public static TextDirection[] values() { return (TextDirection[]) values0(TextDirection.class, new TextDirection[count(TextDirection.class)]);}
		public static TextDirection   forName(String sName) { return (TextDirection) valueOf0(TextDirection.class, sName); }
	}	
	
	

	public static String getDefault() { return getDefaultLanguageTag(); }
	public static String getDefaultLanguage() { return getDefaultLanguageTag(); }
	public static String getCurrentLanguageTag() { return getDefaultLanguageTag(); }
	public static String getCurrentLocaleTag() { return getDefaultLanguageTag(); }
	public static String getCurrentLocale() { return getDefaultLanguageTag(); }
	public static String getDeviceLocale() { return getDefaultLanguageTag(); }
	public static String getDeviceLanguage() { return getDefaultLanguageTag(); }
	public static String aUI() { return getDefaultLanguageTag(); }
	public static String parse(String tag) { return canonicalize(tag); }
	public static String normalize(String tag) { return canonicalize(tag); }
	public static String fromCode(String tag) { return canonicalize(tag); }
	/** The tag of a language given as an LCID. */
	public static String fromCode(int lcid) { return getTagForLcid(lcid); }
	/** Same as getTagForLcid (the e-book engine gives a book's language as an LCID). */
	public static String kj(int lcid) { return getTagForLcid(lcid); }
	public static String normalize(int type, String tag) { return getSubtagValue(type, tag); }
	public static String getSubtag(int type, String tag) { return getSubtagValue(type, tag); }
	public static String toLanguage(String tag) { return getPrimaryLanguage(tag); }
	public static String extractLanguage(String tag) { return getPrimaryLanguage(tag); }
	public static String getLanguageCode(String tag) { return getPrimaryLanguage(tag); }
	public static String getBaseLanguage(String tag) { return getPrimaryLanguage(tag); }
	public static String fromLocale(Locale locale) { return toLanguageTag(locale); }
	public static String l(Locale locale) { return toLanguageTag(locale); }
	public static Locale vp(String tag) { return toLocale(tag); }
	public static Locale wn(String tag) { return toLocale(tag); }

	/** @return true if the tag's primary language is the given language code */
	public static boolean matchesLanguage(String tag, String language) {
		return getPrimaryLanguage(tag).equalsIgnoreCase(language);
	}
	public static boolean isSameLanguage(String tag, String language) { return matchesLanguage(tag, language); }
	public static boolean dP(String tag, String language) { return matchesLanguage(tag, language); }
	public static Locale toLocale(String tag, boolean cjkOnly) { return toLocaleImpl(tag, cjkOnly); }
	public static String biH() { return getDefaultLanguageTag(); }
	public static String toTag(Locale locale) { return toLanguageTag(locale); }
}
