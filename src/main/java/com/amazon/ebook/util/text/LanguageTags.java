package com.amazon.ebook.util.text;

import com.amazon.ebook.util.log.Profiler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Utility methods for splitting, checking, canonicalizing and matching hyphen-separated language
 * tags. Parsed subtags are held as CaseConverter objects whose caseMode holds one of the type
 * constants below.
 */
public class LanguageTags {

	/**
	 * The subtag type constants are ordered by position in a tag; parse and containsSubtag rely on
	 * the numeric order, so the values must stay ascending.
	 */
	public static final int LANGUAGE = 1;
	public static final int EXTLANG = 2;
	public static final int SCRIPT = 3;
	public static final int REGION = 4;
	public static final int VARIANT = 5;
	public static final int EXTENSION = 6;
	public static final int PRIVATE_USE = 7;

	private static final String SUBTAG_NAMES[] = { "grandfathered", "language",
			"extlang", "script", "region", "variant", };

	private static final List IRREGULAR_TAGS;
	private static AcceptLanguageList REGISTRY;
	protected static final String GRANDFATHERED_TAGS[] = { "en-gb-oed",
			"i-ami", "i-bnn", "i-default", "i-enochian", "i-hak", "i-klingon",
			"i-lux", "i-mingo", "i-navajo", "i-pwn", "i-tao", "i-tay", "i-tsu",
			"sgn-be-fr", "sgn-be-nl", "sgn-ch-de", };
	private static Hashtable LCID_NAMES;
	static final String REGISTRY_DATA = "zh-TW,zh-HK,zh-CN,zh,uk-UA,uk,tr-TR,tr,th-TH-x-th,th-TH,th,sv-SE,sv,sr-YU,sr,sq-AL,sq,sl-SI,sl,sk-SK,sk,sh-YU,sh,ru-RU,ru,ro-RO,ro,pt-PT,pt-BR,pt,pl-PL,pl,no-NO-x-ny,no-NO,no,nl-NL,nl-BE,nl,mk-MK,mk,lv-LV,lv,lt-LT,lt,ko-KR,ko,ja-JP,ja,iw-IL,iw,it-IT,it-CH,it,is-IS,is,hu-HU,hu,hr-HR,hr,hi-IN,fr-LU,fr-FR,fr-CH,fr-CA,fr-BE,fr,fi-FI,fi,et-EE,et,es-VE,es-UY,es-SV,es-PY,es-PR,es-PE,es-PA,es-NI,es-MX,es-HN,es-GT,es-ES,es-EC,es-DO,es-CR,es-CO,es-CL,es-BO,es-AR,es,en-ZA,en-US,en-NZ,en-IN,en-IE,en-GB,en-CA,en-AU,en,el-GR,el,de-LU,de-DE,de-CH,de-AT,de,da-DK,da,cs-CZ,cs,ca-ES,ca,bg-BG,bg,be-BY,be,ar-YE,ar-TN,ar-SY,ar-SD,ar-SA,ar-QA,ar-OM,ar-MA,ar-LY,ar-LB,ar-KW,ar-JO,ar-IQ,ar-EG,ar-DZ,ar-BH,ar-AE,ar";

	static {
		Profiler profiler = new Profiler("LanguageTag-StaticIntializer");
		profiler.reset();
		IRREGULAR_TAGS = new ArrayList();

		for (int i = 0; i < LanguageTags.GRANDFATHERED_TAGS.length; i++) {
			IRREGULAR_TAGS.add(LanguageTags.GRANDFATHERED_TAGS[i]);
		}

		// REGISTRY is built once here from REGISTRY_DATA; toLocale depends on it, so this must run
		// after the string constants are set.
		REGISTRY = new AcceptLanguageList(LanguageTags.REGISTRY_DATA);
		profiler.dump("End static initializer.");
	}

	/**
	 * Checks if a subtag is known by the iana language
	 * registry.
	 * 
	 * @param type an integer constant within the range [1,7] identifying the type of
	 *            subtag.
	 * @param subtag A string containing a subtag to check.
	 * @return true if the subtag appears in the IANA language tag registry for
	 *         the corresponding type.
	 */
	private static boolean isRegisteredSubtag(final int type, String subtag) {

		// Null or empty subtags are never registered, and an ill-formed subtag is rejected before
		// any lookup.
		if (subtag == null || subtag.length() == 0) {
			return false;
		}

		if (!isWellFormedSubtag(type, subtag)) {
			return false;
		}

		LanguageTagData data;
		char c[];
		subtag = subtag.toLowerCase(Locale.US);

		switch (type) {
			case EXTLANG:
				data = LanguageTagData.getInstance();
				return Arrays.binarySearch(data.threeLetterLanguageCodes,
						subtag) >= 0;
			// Script codes are looked up in title case, so "latn" becomes "Latn" before the binary
			// search.
			case SCRIPT:
				c = subtag.toCharArray();
				c[0] = Character.toUpperCase(c[0]);
				subtag = new String(c);
				data = LanguageTagData.getInstance();
				return Arrays.binarySearch(data.scriptCodes, subtag) >= 0;
			case REGION:
				data = LanguageTagData.getInstance();
				return data.isPlausibleSubtag(subtag);
			case VARIANT:
				data = LanguageTagData.getInstance();
				return Arrays.binarySearch(data.variantCodes, subtag) >= 0;

			case LANGUAGE:
				data = LanguageTagData.getInstance();
				return data.isKnownLanguage(subtag);
		}
		// EXTENSION and PRIVATE_USE subtags, and any unknown type, are accepted without a lookup
		// once they are well-formed.
		return true;
	}

	/**
	 * Checks if a character is in the alphabet range [A-Z] or [a-z].
	 * 
	 * @param c The character to check.
	 * @return true if the character is in the alphabet else false.
	 */
	private static boolean isAlpha(final char c) {
		// Only ASCII letters match: '`' and '{' bound a-z, while '@' and '[' bound A-Z.
		return c > '`' && c < '{' || c > '@' && c < '[';
	}

	/**
	 * Checks if a character lies in the range ['0'-'?'], which covers the
	 * digits [0-9].
	 * 
	 * @param c The character to check.
	 * @return true if the character lies in that range else false.
	 */
	private static boolean isDigit(final char c) {

		// The range '0' to '?' also admits ':', ';', '<', '=', '>' and '?', so callers may not
		// treat a match as a decimal digit.
		return c > '/' && c < '@';
	}

	/**
	 * Checks if a character is accepted by isAlpha or isDigit.
	 * 
	 * @param c The character to check.
	 * @return true if the character is alphanumeric else false.
	 */
	private static boolean isAlphanumeric(final char c) {

		return LanguageTags.isAlpha(c) || LanguageTags.isDigit(c);
	}

	/**
	 * Parses a language tag into a CaseConverter[] array where each
	 * subtag is assigned into a single CaseConverter object, note that the
	 * tags are not validated against the registry during parsing.
	 * 
	 * @param tag The language tag to parse.
	 * @return Returns a CaseConverter[] parsed from tag or null if the tag is
	 *         not well-formed.
	 * @see CaseConverter
	 */
	private static CaseConverter[] parse(final String tag) {
		if (tag == null || tag.length() == 0) {
			return null;
		}

		int counter = 0;
		StringTokenizer st;
		// The array is sized by the number of tokens. Every accepted token fills one slot; any
		// token that cannot be placed makes the whole parse return null, so no slot is left empty.
		CaseConverter result[] = new CaseConverter[(st = new StringTokenizer(
				tag, "-")).countTokens()];
		String token;
		// Types are assigned in order starting from LANGUAGE. Each accepted subtag moves the
		// expected type on by one, stopping at VARIANT so that further variants stay VARIANT.
		int type = LANGUAGE;
		boolean qualifier = false;

		while (st.hasMoreTokens()) {
			token = st.nextToken();
			int length = token.length();

			// An "x" singleton starts the private-use section. From then on every subtag is typed
			// PRIVATE_USE, and later singletons are no longer treated as extensions.
			if (length == 1 && token.equalsIgnoreCase("x")) {
				type = PRIVATE_USE;
				result[counter++] = new CaseConverter(type, token);
				qualifier = true;
				continue;
			}
			// A one-character subtag after the first position starts an extension unless it falls
			// inside the private-use section. For example, in "en-a-bbb" the "a" is typed
			// EXTENSION.
			if (length == 1 && counter > 0 && !qualifier
					&& LanguageTags.isAlphanumeric(token.charAt(0))) {
				type = EXTENSION;
				result[counter++] = new CaseConverter(type, token);
				continue;
			}
			if (LanguageTags.isWellFormedSubtag(type, token)) {
				result[counter++] = new CaseConverter(type, token);

				if (type < VARIANT) {
					++type;
				}
				continue;
			}

			// The first subtag must be a well-formed language; otherwise the tag is rejected.
			if (counter == 0) {
				return null;
			}

			boolean sortOK = false;

			// try the following subtag types until one accepts the token
			for (int i = type; i < EXTENSION; ++i) {

				// This loop skips types that do not fit the token; for example, a region can
				// follow the language directly when there is no extlang or script. The loop bound
				// is advanced together with type.
				if (!LanguageTags.isWellFormedSubtag(type, token)) {
					++type;
					continue;
				}
				result[counter++] = new CaseConverter(type, token);

				if (type < VARIANT) {
					type++;
				}
				sortOK = true;
				break;
			}

			if (!sortOK) {
				return null;
			}
		}

		return result;
	}

	/**
	 * Checks if subtag is valid under type.
	 * 
	 * @param type An integer constant within the range [1,7] identifying the type of
	 *            token.
	 * @param subtag The token to check for well-formedness.
	 * @return true if the token is well-formed according to type.
	 */
	private static boolean isWellFormedSubtag(final int type,
			final String subtag) {

		if (subtag == null) {
			return false;
		}

		int length;

		// Only private-use subtags may be a single character. All other types need 2 to 8
		// characters.
		if ((length = subtag.length()) < 2 && type != PRIVATE_USE) {
			return false;
		}

		if (length > 8) {
			return false;
		}

		boolean digitsAllowed = false;

		// Digits are accepted only for REGION and later types, so language, extlang and script
		// subtags must be made of letters only.
		if (type > SCRIPT) {
			digitsAllowed = true;
		}

		boolean startsWithDigit = false;
		boolean containsDigits = false;
		boolean containsAlphas = false;
		char c;
		String subtagLC = subtag.toLowerCase(Locale.US);

		for (int i = 0; i < length; ++i) {

			if (LanguageTags.isAlpha(c = subtagLC.charAt(i))) {
				containsAlphas = true;
				continue;
			}
			if (LanguageTags.isDigit(c) && digitsAllowed) {

				if (i == 0) {
					startsWithDigit = true;
				}

				containsDigits = true;
				continue;
			}
			return false;
		}
		switch (type) {
			case LANGUAGE:
				return true;
			case EXTLANG:
				return length == 3;
			case SCRIPT:
				return length == 4;
			case REGION:

				// A region is either three digits, such as "419", or two letters, such as "US".
				if (startsWithDigit && length == 3 && !containsAlphas) {
					return true;
				}

				return length == 2 && !containsDigits;

			case VARIANT:
				// A variant that starts with a digit needs at least 4 characters, and one that
				// starts with a letter needs at least 5. So "1901" passes and "abcd" fails.
				if (startsWithDigit && length < 4) {
					return false;
				}
				if (!startsWithDigit && length < 5) {
					return false;
				}
				return true;

			case EXTENSION:
				return length > 1;
			case PRIVATE_USE:
				return true;
		}
		return false;
	}

	/**
	 * Returns true if a specific type of subtag appears in the language tag.
	 * 
	 * @param type An integer constant within the range [1,7] identifying the type of
	 *            subtag.
	 * @param tag The language tag to search for subtag .
	 * @return true if the language tag contains a subtag of the requested type,
	 *         otherwise false.
	 */
	public static boolean containsSubtag(final int type, final String tag) {

		CaseConverter source[];

		if ((source = LanguageTags.parse(tag)) == null) {
			return false;
		}

		for (int i = 0; i < source.length; ++i) {

			if (source[i].caseMode == type) {
				return true;
			}
			// Parsed types never decrease along the array, except for types placed after an
			// extension or private-use singleton. A higher type therefore means the requested one
			// cannot appear later.
			if (source[i].caseMode > type) {
				return false;
			}
		}

		return false;
	}

	/**
	 * Returns a specific subtag from a language tag.
	 * @param type An integer constant in the range [1,7] which identifies the
	 *            subtag to return.
	 * @param tag The language tag from which to retrieve the subtag.
	 * @return Returns the subtag corresponding to the specified type, otherwise
	 *         an empty String is returned if the type could not be matched
	 *         within tag.
	 */
	public static String getSubtag(final int type, final String tag) {

		CaseConverter source[];
		if ((source = LanguageTags.parse(tag)) == null) {
			return "";
		}

		for (int i = 0; i < source.length; ++i) {

			if (source[i].caseMode == type) {

				// For PRIVATE_USE the value returned is the subtag after the "x" singleton rather
				// than the "x" itself. For "en-x-foo" this returns "foo".
				if (type == PRIVATE_USE) {

					return i + 1 < source.length
							&& source[i + 1].caseMode == PRIVATE_USE ? source[i + 1].value
							: "";
				}
				return source[i].value;
			}

			if (source[i].caseMode > type) {
				return "";
			}
		}
		return "";
	}

	/**
	 * Predicate used to check for well-formedness of a language tag which
	 * satisfies syntax requirements only.
	 * 
	 * @param tag
	 *            The language tag to check for well-formedness.
	 * @return true if the language tag is well-formed according to RFC 5646
	 *         syntax rules.
	 */
	public static boolean isWellFormed(final String tag) {
		if (tag == null || tag.length() == 0) {
			return false;
		}

		// Grandfathered and irregular tags are well-formed by definition and skip the syntax
		// checks.
		if (LanguageTags.isGrandfathered(tag)) {
			return true;
		}
		if (LanguageTags.IRREGULAR_TAGS.contains(tag.toLowerCase(Locale.US))) {
			return true;
		}

		CaseConverter source[];
		if ((source = LanguageTags.parse(tag)) == null) {
			return false;
		}

		boolean qualifier = false;
		boolean keyValue = false;
		boolean privateUse = false;

		for (int i = 0; i < source.length; ++i) {

			int type;
			String value;
			type = source[i].caseMode;
			value = source[i].value.toLowerCase(Locale.US);

			if (value.length() == 1) {
				char c = value.charAt(0);

				// Outside private use, every singleton except "x" opens an extension. An extension
				// that is immediately followed by another singleton has no subtags and makes the
				// tag ill-formed.
				if (!privateUse) {

					if (c == 'x') {
						privateUse = true;
					} else {
						// a singleton must be followed by at least one subtag
						if (qualifier && !keyValue) {
							return false;
						}
						qualifier = true;
						keyValue = false;
					}
					continue;
				}
			} else if (!LanguageTags.isWellFormedSubtag(type, value)) {
				return false;
			}

			if (qualifier) {
				keyValue = true;
			}
		}
		return true;
	}

	/**
	 * Predicate for checking syntax of language tag range strings.
	 * @param range
	 *            The language (tag) range string to check.
	 * @return true if the range string is valid according to RFC 4647 syntax
	 *         rules.
	 */
	public static boolean isValidRangeSyntax(final String range) {

		if (range == null) {
			return false;
		}

		// An empty range counts as valid syntax, while null does not.
		if (range.length() == 0) {
			return true;
		}

		StringTokenizer st = new StringTokenizer(range, "-", true);
		int counter = 0;
		boolean dash = false;
		String token;

		while (st.hasMoreTokens()) {
			token = st.nextToken();

			if (token.equals("-")) {

				// A dash may not lead or appear twice in a row, and the check on return rejects a
				// trailing dash.
				if (counter == 0 || dash) {
					return false;
				}
				dash = true;
				continue;
			}

			if (token.length() > 8) {
				return false;
			}

			for (int j = 0; j < token.length(); ++j) {

				// The first subtag of a range must be letters only; later subtags may also contain
				// digits.
				if (counter == 0 && !LanguageTags.isAlpha(token.charAt(j))) {
					return false;
				}
				if (!LanguageTags.isAlphanumeric(token.charAt(j))) {
					return false;
				}
			}

			++counter;
			dash = false;
		}

		return !dash;
	}

	/**
	 * Canonicalizes a subtag within the cap (capitalization) rules defined
	 * by RFC 5646.
	 * 
	 * @param subtag
	 *            The subtag to canonicalize.
	 * @return Returns a subtag canonicalized according to RFC 5646 rules.
	 * @see CaseConverter
	 */
	public static String canonicalizeSubtag(final CaseConverter subtag) {

		if (subtag == null) {
			return "";
		}

		String primarySubtag = "";
		String value;

		switch (subtag.caseMode) {
			case LANGUAGE:
				primarySubtag = "language";
				break;
			case SCRIPT:
				primarySubtag = "script";
				break;
			case REGION:
				primarySubtag = "region";
				break;
			case VARIANT:
				primarySubtag = "variant";
		}

		// Extlang subtags, singletons and private-use subtags have no alias category, so an empty
		// category name is passed for them. In that case the value is kept when no alias is found.
		value = LanguageTagData.getInstance().getAlias(primarySubtag,
				subtag.value.toLowerCase(Locale.US));
		// This changes the caller's CaseConverter in place before its case is applied.
		subtag.value = value == null ? subtag.value : value;
		return subtag.applyCase();
	}

	/**
	 * Predicate used to check a language tag's grandfathered status
	 * according to RFC 5646.
	 * @param tag
	 *            The language tag to check for grandfathered status.
	 * @return Return true if the tag is an RFC 3066 grandfathered language tag.
	 */
	public static boolean isGrandfathered(final String tag) {
		return LanguageTagData.getInstance().isIrregular(tag, false);
	}

	/**
	 * Returns the current recommended language tag for a grandfathered
	 * tag. If tag is not grandfathered then parameter
	 * tag is returned.
	 * 
	 * @param tag
	 *            The specified tag to inspect for grandfathered status.
	 * @return Returns the recommended language tag or parameter tag if
	 *         tag is not grandfathered.
	 */
	private static String getPreferredGrandfathered(final String tag) {
		if (!LanguageTags.isGrandfathered(tag)) {
			return tag;
		}

		String result;
		result = LanguageTagData.getInstance().getAlias("grandfathered",
				tag.toLowerCase(Locale.US));
		return result == null ? tag : result;
	}

	/**
	 * Predicate used to check a language tag's redundant (irregular) status
	 * according to RFC 5646.
	 * @param tag
	 *            The language tag to check for redundant (irregular) status.
	 * @return Return true if the tag is an RFC 3066 redundant (irregular)
	 *         language tag.
	 */
	public static boolean isRedundant(final String tag) {
		return LanguageTagData.getInstance().isIrregular(tag, true);
	}

	/**
	 * Canonicalizes a language tag.
	 * 
	 * @param tag
	 *            The language tag to check and canonicalize.
	 * @return A canonicalized language tag, or if tag is not well-formed in
	 *         terms of syntax rules then parameter tag is returned
	 *         unchanged.
	 */
	public static String canonicalize(String tag) {
		if (tag == null || tag.length() == 0) {
			return "";
		}

		CaseConverter source[];

		// Grandfathered tags that are not also redundant are replaced by their preferred form
		// before parsing.
		if (LanguageTags.isGrandfathered(tag) && !LanguageTags.isRedundant(tag)) {
			tag = LanguageTags.getPreferredGrandfathered(tag);
		}

		if ((source = LanguageTags.parse(tag)) == null) {
			return tag;
		}

		if (!LanguageTags.isWellFormed(tag)) {
			return tag;
		}

		String delimiter = "-";
		StringBuffer sb = new StringBuffer();
		// Each subtag gets a leading delimiter, so the string always starts with "-" and the first
		// character is removed when the result is returned.
		for (int i = 0; i < source.length; ++i) {
			sb.append(delimiter);
			sb.append(LanguageTags.canonicalizeSubtag(source[i]));
		}

		// When the extlang is registered, the primary language is dropped and the extlang is kept
		// as the language. For example, "zh-yue" canonicalizes to "yue".
		if (LanguageTags.containsSubtag(EXTLANG, tag)
				&& LanguageTags.isRegisteredSubtag(EXTLANG,
						LanguageTags.getSubtag(EXTLANG, tag))) {
			return sb.substring(sb.indexOf(delimiter, 1) + 1);
		}

		return sb.substring(1);
	}

	/**
	 * Predicate used to check the validity of a language tag.
	 * @param tag
	 *            The language tag to check for validity.
	 * @return true if the specified parameter tag is considered valid.
	 */
	public static boolean isValid(final String tag) {

		if (LanguageTags.isGrandfathered(tag)) {
			return true;
		}
		if (!LanguageTags.isWellFormed(tag)) {
			return false;
		}

		CaseConverter source[];

		if ((source = LanguageTags.parse(tag)) == null) {
			return false;
		}

		boolean privateUse = false;
		StringBuffer qualifiers = new StringBuffer();

		for (int i = 0; i < source.length; ++i) {

			String value;
			value = source[i].value.toLowerCase(Locale.US);

			if (value.length() == 1) {
				char c = value.charAt(0);

				if (!privateUse) {

					if (c == 'x') {
						privateUse = true;
					} else if (qualifiers.indexOf(value) >= 0) {
						return false;
					} else {
						qualifiers.append(c);
					}

				}

			} else if (!LanguageTags.isRegisteredSubtag(source[i].caseMode,
					source[i].value)) {
				return false;
			}

		}

		return true;
	}

	/**
	 * Converts language tags into Locale instances.
	 * @param tag
	 *            The language tag to convert into a Locale instance.
	 * @return Returns a Locale instance for an a language tag.
	 * @see Locale
	 */
	public static Locale toLocale(final String tag) {

		if (tag == null || tag.length() == 0) {
			return new Locale("", "");
		}

		// The tag is first matched against REGISTRY, so the Locale is built from the closest
		// registry entry rather than from the raw tag.
		String languageTag = LanguageTags.REGISTRY.matchLanguage(tag);

		String language = LanguageTags.getSubtag(LANGUAGE, languageTag);
		String country = LanguageTags.getSubtag(REGION, languageTag);

		// With no variant, the private-use subtag is used as the Locale variant and upper-cased.
		// For example, "th-TH-x-th" gives variant "TH".
		String subtag = LanguageTags.getSubtag(
				LanguageTags.containsSubtag(VARIANT, languageTag) ? VARIANT
						: PRIVATE_USE, languageTag);

		return new Locale(language, country, subtag.toUpperCase(Locale.US));
	}

	/**
	 * Converts a Locale instance into
	 * an RFC 3066 language tag.
	 * @param locale
	 *            The Locale instance to convert.
	 * @return Returns a language tag converted from parameter locale, with
	 *         the variant placed in a private use subtag.
	 * @see Locale
	 */
	public static String toLanguageTag(final Locale locale) {
		if (locale == null) {
			return "";
		}

		StringBuffer sb;
		(sb = new StringBuffer()).append(locale.getLanguage());

		if (locale.getCountry().length() > 0) {
			sb.append('-').append(locale.getCountry());
		}

		if (locale.getVariant().length() > 0) {
			// The variant is written as private use, so toLocale can convert the tag back.
			sb.append("-x-").append(locale.getVariant().toLowerCase(Locale.US));
		}

		return sb.toString();
	}

	/**
	 * Returns the language tag of the default system locale.
	 * @return A language tag in a String identifying the default locale
	 * @see Locale
	 */
	public static String getDefaultTag() {
		return LanguageTags.toLanguageTag(Locale.getDefault());
	}

	/**
	 * Predicate used to check a language range.
	 * @param range
	 *            The language range String.
	 * @param tag
	 *            The language tag to check against the specified range.
	 * @return true if the language tag matches the language range.
	 */
	public static boolean rangeMatches(final String range, final String tag) {
		String s1 = LanguageTags.canonicalize(range);
		String s2 = LanguageTags.canonicalize(tag);

		// The longer canonical form is made s1. With unequal lengths, a match means the shorter
		// form is a whole-subtag prefix of the longer one. So "en" matches "en-US" in either
		// argument order, but "e" does not match "en".
		int l1, l2 = 0;
		if ((l1 = s1.length()) < (l2 = s2.length())) {
			String t = s2;
			s2 = s1;
			s1 = t;

		} else if (l2 == l1) {
			return s1.equalsIgnoreCase(s2);
		}

		return s1.startsWith(new StringBuffer().append(s2).append('-')
				.toString());
	}

	/**
	 * Comparator for language tags.
	 * @param tag1
	 *            A language tag to compare against tag2.
	 * @param tag2
	 *            A language tag to compare against tag1.
	 * @return Returns 0 if tag1 and tag2 are identical, a positive value if
	 *         tag1 is of a higher value than tag2, or a negative value if tag1
	 *         is a lower value than tag2.
	 */
	public static int compareTags(final String tag1, final String tag2) {

		CaseConverter source1[];
		CaseConverter source2[];
		int cmp;

		source1 = LanguageTags.parse(LanguageTags.canonicalize(tag1));
		source2 = LanguageTags.parse(LanguageTags.canonicalize(tag2));

		// Tags that fail to parse sort before all parseable tags, and two such tags compare equal.
		if (source1 == null && source2 == null) {
			return 0;
		}
		if (source1 == null) {
			return -1;
		}
		if (source2 == null) {
			return 1;
		}

		for (int i = 0; i < source1.length; ++i) {

			if (i > source2.length - 1) {
				return 1;
			}
			if ((cmp = source1[i].value
					.compareToIgnoreCase(source2[i].value)) != 0) {
				return cmp;
			}
		}

		// When one tag is a prefix of the other, the shorter tag sorts first.
		return source2.length > source1.length ? -1 : 0;
	}

	/**
	 * Returns the parent for the specified language tag. The parent is defined
	 * as the tag with the last subtag removed; a single character subtag
	 * preceding it is removed as well.
	 * 
	 * @param tag
	 *            The language tag to parse.
	 * @return Returns the parent tag. Returns null if parameter tag is null or
	 *         an empty String if tag does not contain a dash character or
	 *         starts with one.
	 */
	public static String getParentTag(final String tag) {
		if (tag == null) {
			return null;
		}

		if (tag.length() == 0 || tag.indexOf('-') == -1) {
			return "";
		}
		if (tag.startsWith("-")) {
			return "";
		}

		int end, end2;
		end = tag.lastIndexOf('-');
		end2 = tag.lastIndexOf('-', end - 1);

		// If the last subtag is preceded by a singleton, the singleton is removed too. "en-x-foo"
		// gives "en", while "en-US" gives "en".
		if (end > end2 + 2 || end2 < 0) {
			return tag.substring(0, end);
		}

		return tag.substring(0, end2);
	}

	/**
	 * Converts a windows LCID to a language string.
	 * 
	 * @param code The windows LCID to convert into a language tag.
	 * @return Returns a language tag converted from parameter code or
	 *         an empty String if no match could be found.
	 */
	public static String getLanguageForLcid(final int code) {
		if (code < 0) {
			return "";
		}

		// The mappings are loaded lazily on first use, with no synchronization.
		if (LanguageTags.LCID_NAMES == null) {
			LanguageTags.loadLcidMappings();
		}

		Integer value = new Integer(code);

		if (LanguageTags.LCID_NAMES.containsKey(value)) {
			return (String) LanguageTags.LCID_NAMES.get(value);
		}

		return "";
	}

	/**
	 * Converts a language tag into its equivalent windows LCID. Without an
	 * exact match, the LCID with the longest name matching the language tag
	 * is returned.
	 * 
	 * @param language
	 *            The language tag to convert
	 * @return Returns a windows LCID, 0x0409 if no match could be found, or 0
	 *         if language is null or empty.
	 */
	public static int getLcid(final String language) {
		if (language == null || language.length() == 0) {
			return 0;
		}

		if (LanguageTags.LCID_NAMES == null) {
			LanguageTags.loadLcidMappings();
		}

		// 0x0409 is returned when no name matches the tag.
		int default_lcid = 0x0409;

		Iterator iter = LanguageTags.LCID_NAMES.keySet().iterator();
		Integer key;
		String value = "";

		while (iter.hasNext()) {

			// Keys with no bits in 0xFF00 are skipped. These include the language-only entries
			// added by loadLcidMappings, so only full LCIDs can be returned.
			if (((key = (Integer) iter.next()).intValue() & 0x00FF00) == 0) {
				continue;
			}

			String lcidName = (String) LanguageTags.LCID_NAMES.get(key);

			if (language.equalsIgnoreCase(lcidName)) {
				return key.intValue();
			}

			if (!LanguageTags.rangeMatches(lcidName, language)) {
				continue;
			}

			// The longest name that range-matches wins. For "en-US-x-y", "en-US" is preferred over
			// "en".
			if (lcidName.length() > value.length()) {
				default_lcid = key.intValue();
				value = lcidName;
			}
		}

		return default_lcid;
	}

	/**
	 * Initializes LCID mappings.
	 */
	private static void loadLcidMappings() {
		LanguageTags.LCID_NAMES = new Hashtable();

		ResourceBundle bundle = ResourceBundle
				.getBundle("com.amazon.ebook.util.resources.LcidMappings");
		String key;
		Enumeration enumeration = bundle.getKeys();

		while (enumeration.hasMoreElements()) {

			// Integer.decode accepts hex values such as "0x0409" as well as decimal ones.
			int value = Integer.decode(bundle.getString(key = (String) enumeration
					.nextElement()));

			LanguageTags.LCID_NAMES.put(new Integer(value), key);

			// The low byte of each LCID is also mapped to its bare language subtag, unless that
			// byte is already present; the first entry enumerated keeps it. For example, 0x0409
			// "en-US" also adds 0x09 "en".
			if (LanguageTags.LCID_NAMES.containsKey(new Integer(value & 0xFF))
					|| (key = LanguageTags.getSubtag(LANGUAGE, key)) == null) {
				continue;
			}
			LanguageTags.LCID_NAMES.put(new Integer(value & 0xFF), key);
		}

	}

	/**
	 * Returns the primary language for the given language tag. This is defined
	 * as the primary subtag within the canonicalized tag. An empty String will
	 * be returned in the event that the tag does not contain the primary
	 * language, or parameter tag is null.
	 * 
	 * @param tag
	 *            The language tag from which to parse the primary language
	 *            subtag.
	 * @return Returns the primary subtag contained within tag or an empty
	 *         String if parameter tag is null or an empty String; if tag is
	 *         not well-formed the value of parameter tag is returned.
	 */
	public static String getPrimaryLanguage(final String tag) {
		if (tag == null || tag.length() == 0) {
			return "";
		}

		if (!LanguageTags.isWellFormed(tag)) {
			return tag;
		}

		return LanguageTags.getSubtag(LANGUAGE, LanguageTags.canonicalize(tag));
	}
}
