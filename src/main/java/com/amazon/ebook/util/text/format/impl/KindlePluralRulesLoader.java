/*
 * Maps locale codes to plural rules and to a representative "functional equivalent" locale, using
 * a fixed table of space-separated locale groups and the rule description each group shares. A
 * single lazily created instance builds two lookup maps on first use: one from each locale token
 * to its rule description and one from each token to the first token of its group. getPluralRules
 * parses a description on first request and caches the parsed PluralRules in place of the string,
 * while getFunctionalEquivalent and getAvailableULocales only read the maps.
 */
package com.amazon.ebook.util.text.format.impl;

import com.amazon.ebook.util.text.format.PluralRules;
import com.ibm.icu.util.ULocale;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Kindle mapping of locales to PluralRules.
 */
public class KindlePluralRulesLoader {

	/**
	 * Groups of space-separated locales and the plural rule description they share.
	 * The first locale of each group is the functional equivalent of the others.
	 */
	private static final String[][] localeRuleTable = {
		{ULocale.ROOT + " az bm bo dz fa id ig ii hu ja jv ka kde kea km kn ko lo ms my sah ses sg th to tr vi wo yo zh", null },
		{"ar", "zero: n is 0;one: n is 1;two: n is 2;few: n mod 100 in 3..10;many: n mod 100 in 11..99" },
		{"he", "one: n is 1;two: n is 2;many: n is not 0 AND n mod 10 is 0" },
		{"asa ast af bem bez bg bn brx ca cgg chr ckb da de dv ee el en eo es et eu fi fo fur fy gl gsw gu ha haw is it jgo jmc kaj kcg kk kkj kl ks ksb ku ky lb lg mas mgo ml mn mr nah nb nd ne nl nn nnh no nr ny nyn om or os pa pap ps pt rof rm rwk saq seh sn so sq ss ssy st sv sw syr ta te teo tig tk tn ts ur vo wae ve vun xh xog zu", "one: n is 1" },
		{"ak am bh fil tl guw hi ln mg nso ti wa", "one: n in 0..1" },
		{"ff fr kab", "one: n within 0..2 and n is not 2" },
		{"lv", "zero: n is 0;one: n mod 10 is 1 and n mod 100 is not 11" },
		{"iu kw naq se sma smi smj smn sms", "one: n is 1;two: n is 2" },
		{"ga", "one: n is 1;two: n is 2;few: n in 3..6;many: n in 7..10" },
		{"ro mo", "one: n is 1;few: n is 0 OR n is not 1 AND n mod 100 in 1..19" },
		{"lt", "one: n mod 10 is 1 and n mod 100 not in 11..19;few: n mod 10 in 2..9 and n mod 100 not in 11..19" },
		{"be bs hr ru sh sr uk", "one: n mod 10 is 1 and n mod 100 is not 11;few: n mod 10 in 2..4 and n mod 100 not in 12..14;many: n mod 10 is 0 or n mod 10 in 5..9 or n mod 100 in 11..14" },
		{"cs sk", "one: n is 1;few: n in 2..4" },
		{"pl", "one: n is 1;few: n mod 10 in 2..4 and n mod 100 not in 12..14;many: n is not 1 and n mod 10 in 0..1 or n mod 10 in 5..9 or n mod 100 in 12..14" },
		{"sl", "one: n mod 100 is 1;two: n mod 100 is 2;few: n mod 100 in 3..4" },
		{"mt", "one: n is 1;few: n is 0 or n mod 100 in 2..10;many: n mod 100 in 11..19" },
		{"mk", "one: n mod 10 is 1 and n is not 11" },
		{"cy", "zero: n is 0;one: n is 1;two: n is 2;few: n is 3;many: n is 6" },
		{"lag", "zero: n is 0;one: n within 0..2 and n is not 0 and n is not 2" },
		{"shi", "one: n within 0..1;few: n in 2..10" },
		{"br", "one: n mod 10 is 1 and n mod 100 not in 11,71,91;two: n mod 10 is 2 and n mod 100 not in 12,72,92;few: n mod 10 in 3..4,9 and n mod 100 not in 10..19,70..79,90..99;many: n is not 0 and n mod 1000000 is 0" },
		{"ksh", "zero: n is 0;one: n is 1" },
		{"tzm", "one: n in 0..1 or n in 11..99" },
		{"gv", "one: n mod 10 in 1..2 or n mod 20 is 0" },
		{"gd", "one: n in 1,11;two: n in 2,12;few: n in 3..10,13..19" }
	};
	/**
	 * Holder idiom: the JVM creates the instance when this nested class is first initialized,
	 * which happens on the first getInstance call, and class initialization makes that creation
	 * happen once.
	 */
	protected static final class KindlePluralRulesLoaderHolder {
		static final KindlePluralRulesLoader instance = new KindlePluralRulesLoader();
	}

	/**
	 * Prevent public construction
	 */
	private KindlePluralRulesLoader() {
	}

	/**
	 * @return the shared instance
	 */
	public static KindlePluralRulesLoader getInstance() {
		return KindlePluralRulesLoaderHolder.instance;
	}

	/**
	 * Values start as the table's description String (or null) and are replaced by parsed
	 * PluralRules objects as getPluralRules resolves them.
	 */
	private HashMap localeRulesMap = null;
	/**
	 * Maps every locale token to the first token of its table row; it is filled only as a side
	 * effect of loadLocaleMaps.
	 */
	private HashMap localeEquivalentMap = null;

	/**
	 * Synchronized so both maps are built once even under concurrent first calls; later calls just
	 * return the existing map.
	 */
	private synchronized HashMap loadLocaleMaps() {
		if (localeRulesMap == null) {
			localeRulesMap = new HashMap();
			localeEquivalentMap = new HashMap();
			for (int i = 0; i < localeRuleTable.length; i++) {
				String locales = localeRuleTable[i][0];
				String rules = localeRuleTable[i][1];

				StringTokenizer tokens = new StringTokenizer(locales, " ");
				String firstToken = null;
				while (tokens.hasMoreTokens()) {
					String token = tokens.nextToken();
					if (firstToken == null) {
						firstToken = token;
					}
					// A token listed in more than one row would keep the values from the last row,
					// since put overwrites.
					localeRulesMap.put(token, rules);
					localeEquivalentMap.put(token, firstToken);
				}
			}
		}
		// Only the rules map is returned, so callers that read localeEquivalentMap must call this
		// first, as getFunctionalEquivalent does.
		return localeRulesMap;
	}

	public ULocale[] getAvailableULocales() {
		Map rulesMap = loadLocaleMaps();
		Set localeKeys = rulesMap.keySet();
		// One entry per table token, so the array length equals the number of distinct locale
		// keys, in HashMap iteration order.
		ULocale[] uLocales = new ULocale[localeKeys.size()];
		int i = 0;
		for (Iterator it = localeKeys.iterator(); it.hasNext(); ) {
			uLocales[i++] = ULocale.createCanonical((String)it.next());
		}
		return uLocales;
	}

	/**
	 * isAvailable, if non-null and non-empty, is an out parameter whose first slot reports whether
	 * the full canonical base name is itself a key; the equivalent is then looked up by language
	 * alone. For "fr_CA", slot 0 becomes false because only "fr" is a key, then loc is cut to "fr"
	 * and the result is "ff", the first token of the "ff fr kab" row.
	 */
	public ULocale getFunctionalEquivalent(ULocale locale, boolean[] isAvailable) {
		String loc = ULocale.canonicalize(locale.getBaseName());
		Map localeToRulesMap = loadLocaleMaps();
		if (isAvailable != null && isAvailable.length > 0) {
			isAvailable[0] = localeToRulesMap.containsKey(loc);
		}

		if (loc != null) {
			int index = loc.indexOf("_");
			if (index != -1) {
				loc = loc.substring(0, index);
			}
		}

		// Fall back to the root locale when no equivalent is known
		String equivalent = (String)localeEquivalentMap.get(loc);
		// Languages absent from the table fall back to the root locale.
		if (equivalent == null) {
			return ULocale.ROOT;
		}
		return ULocale.createCanonical(equivalent);
	}

	/**
	 * Only the language part of the locale is used, so region or script variants share their
	 * language's rules.
	 */
	public PluralRules getPluralRules(ULocale locale) {
		String loc = ULocale.canonicalize(locale.getLanguage());
		Map localeToRulesMap = loadLocaleMaps();
		Object rulesObject = localeToRulesMap.get(loc);

		// Null comes from an unknown language or from a row whose description is null; both give
		// PluralRules.DEFAULT.
		if (rulesObject == null) {
			return PluralRules.DEFAULT;
		}
		if (rulesObject instanceof PluralRules) {
			return (PluralRules)rulesObject;
		}
		if (rulesObject instanceof String) {
			String rules = (String)rulesObject;
			PluralRules pluralRules = PluralRules.DEFAULT;
			// An empty description also yields PluralRules.DEFAULT without parsing.
			if (rules.length() > 0) {
				try {
					pluralRules = PluralRules.parseDescription(rules);
				} catch (ParseException e) {
					// A malformed table description surfaces as an unchecked RuntimeException
					// wrapping the ParseException.
					throw new RuntimeException(e);
				}
			}

			// Caches the parsed rules (or DEFAULT) under the language key so later calls take the
			// instanceof PluralRules branch instead of reparsing.
			localeToRulesMap.put(loc, pluralRules);
			return pluralRules;
		}
		// Reached only if the map holds something that is neither String nor PluralRules.
		throw new RuntimeException("Invalid value in KindlePluralRules.localeToRulesMap");
	}
}
