/*
 * Builds a list of language tags for a locale, from most to least specific, ending with "en".
 * getInstance returns a shared instance that setInstance can replace, and getDefaultLocale is
 * protected so a subclass can supply another locale.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.util;

import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.text.LanguageTag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocalizationUtil {

	private static final String DEFAULT_LANGUAGE = "en";

	private static class InstanceHolder {

		private static final LocalizationUtil INSTANCE = new LocalizationUtil();
	}

	private static LocalizationUtil instance = InstanceHolder.INSTANCE;

	public static void setInstance(final LocalizationUtil inst) {
		instance = inst;
	}

	public static LocalizationUtil getInstance() {
		return instance;
	}

	public List /* <String> */ getDefaultFallbackChain() {
		return this.getFallbackChain(this.getDefaultLocale());
	}

	public List /* <String> */ getFallbackChain(final Locale loc) {
		final List ret = new ArrayList();
		// Adds the full tag and then each shorter form from LanguageTag.truncate, stopping at the
		// first empty result.
		for (String locale = LanguageTag.fromLocale(loc); !StringUtils.isEmpty(locale); locale = LanguageTag
				.truncate(locale)) {
			ret.add(locale);
		}
		// Adds "en" unless the chain already ends with it; a chain ending in "fr" gets "en" added,
		// and an empty chain becomes just "en".
		if (ret.size() == 0 || !ret.get(ret.size() - 1).equals(DEFAULT_LANGUAGE)) {
			ret.add(DEFAULT_LANGUAGE);
		}
		return ret;
	}

	protected Locale getDefaultLocale() {
		return Locale.getDefault();
	}

}
