/*
 * Holds a set of language tags parsed from a comma-separated list. For a comma-separated request,
 * it returns the first range that one of those tags matches, and otherwise a default tag. The set
 * is kept in descending string order, so a longer tag such as "en-us" is tried before its prefix
 * "en", and both matching and toString walk the set in that order.
 */
package com.amazon.ebook.util.text;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

public class AcceptLanguageList {

	/**
	 * A TreeSet ordered by the reversed comparator in parseLanguages; membership and duplicates
	 * are decided case-sensitively by String.compareTo, so "EN" and "en" can both be held.
	 */
	private Set languages;
	private String defaultLanguage;

	public AcceptLanguageList(String acceptLanguages) {
		this(acceptLanguages, "");
	}

	public AcceptLanguageList(String acceptLanguages, String defaultLanguage) {
		if (acceptLanguages == null) {
			acceptLanguages = "";
		}
		this.languages = parseLanguages(acceptLanguages);

		if (defaultLanguage == null) {
			defaultLanguage = "";
		}
		this.defaultLanguage = defaultLanguage;
	}

	public Iterator available() {
		return this.languages.iterator();
	}

	public void addLanguage(String language) {
		if ((language == null) || (language.length() == 0)) {
			return;
		}

		if (this.languages.contains(language)) {
			return;
		}

		this.languages.add(language);
	}

	public boolean removeLanguage(String language) {
		if ((language == null) || (language.length() == 0)) {
			return false;
		}

		// Returns right after the single remove, so the iterator is never advanced after the set
		// has changed; the match ignores case, so "EN-us" removes a stored "en-US".
		for (Iterator it = this.languages.iterator(); it.hasNext();) {
			String lang = (String)it.next();
			if (lang.equalsIgnoreCase(language)) {
				this.languages.remove(lang);
				return true;
			}
		}

		return false;
	}

	public void setDefaultLanguage(String defaultLanguage) {
		if ((defaultLanguage == null) || (defaultLanguage.length() == 0)) {
			this.defaultLanguage = "";
		}

		this.defaultLanguage = LanguageTags.canonicalize(defaultLanguage);
	}

	public String getDefaultLanguage() {
		return this.defaultLanguage;
	}

	/**
	 * Tries each requested range in the order given and returns the first available
	 * match, otherwise the default. "*" or empty input goes straight to the default.
	 */
	public String matchLanguage(String language) {
		if ((language == null) || (language.length() == 0)) {
			return this.defaultLanguage;
		}

		if (language.equals("*")) {
			return this.defaultLanguage;
		}

		// Each range is trimmed and stripped of "*" subtags before matching. For "*-x, fr", the
		// first range becomes "*" and matches nothing, so "fr" is tried next, and the default
		// comes back only if no range matches.
		for (StringTokenizer st = new StringTokenizer(language, ","); st.hasMoreTokens();) {
			language = st.nextToken().trim();
			language = this.stripWildcards(language);
			language = this.matchRange(language);

			if (language != null) {
				return language;
			}
		}

		return this.defaultLanguage;
	}

	private String matchRange(String range) {
		if ((range == null) || (range.length() == 0)) {
			return null;
		}

		if (range.equals("*")) {
			return null;
		}

		for (Iterator it = this.languages.iterator(); it.hasNext();) {
			String lang = (String)it.next();
			range = range.trim();
			// An exact case-insensitive hit returns the requested spelling, not the stored one.
			if (range.equalsIgnoreCase(lang)) {
				return range;
			}

			// Otherwise a stored tag that is a whole-subtag prefix of the range matches. With "en"
			// stored, "en-GB" returns "en", but "eng" does not, because the next character must be
			// '-'.
			if ((range.toLowerCase(Locale.US).startsWith(lang.toLowerCase(Locale.US)))
					&& (lang.length() <= range.length())) {
				if (range.charAt(lang.length()) == '-') {
					return lang;
				}
			}
		}

		return null;
	}

	private String stripWildcards(String language) {
		if ((language == null) || (language.length() == 0)) {
			return "";
		}

		int index = language.indexOf('*');
		if (index < 0) {
			return language;
		}

		if (index == 0) {
			return "*";
		}

		// Drops every "*" subtag and rejoins the rest with '-': "en-*-US" gives "en-US", and
		// "en-*" gives "en".
		StringBuffer sb = new StringBuffer();
		StringTokenizer st = new StringTokenizer(language, "-");
		int tokenCount = 0;

		while (st.hasMoreTokens()) {
			String token = st.nextToken();

			if (token.equals("*")) {
				continue;
			}

			sb.append('-').append(token);
			++tokenCount;
		}

		if (tokenCount > 0) {
			return sb.substring(1);
		}

		return "";
	}

	private Set parseLanguages(String languages) {
		Comparator languageQualityComparator = new Comparator() {
			public int compare(Object arg0, Object arg1) {
				// The negated compareTo gives descending order; a prefix compares lower than its
				// extensions, so "en-us" sorts before "en".
				return -1 * ((String)arg0).compareTo((String)arg1);
			}

			public boolean areEqual(Object arg0, Object arg1) {
				return ((String)arg0).equals((String)arg1);
			}
		};

		Set languageSet = new TreeSet(languageQualityComparator);
		for (StringTokenizer st = new StringTokenizer(languages, ","); st.hasMoreElements();) {
			String language = (String)st.nextElement();
			language = language.trim();

			languageSet.add(language);
		}

		return languageSet;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		for (Iterator it = this.available(); it.hasNext();) {
			sb.append(it.next());
			if (it.hasNext()) {
				sb.append(',');
			}
		}
		return sb.toString();
	}

}
