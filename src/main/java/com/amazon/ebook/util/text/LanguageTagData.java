/*
 * Holds the fixed tables used to check and canonicalize language tags. These are a '|'-delimited
 * list of irregular tags split into two groups by a "&" marker, alias tables keyed by subtag type,
 * and lists of three-letter language, script, region and variant codes. A per-letter table of
 * allowed second letters is also kept. One shared instance is built on the first getInstance call
 * through a holder class, and the constructor fills the alias tables. isIrregular, lookup and
 * isPlausibleSubtag lowercase their input with Locale.US to match the lower-case table entries,
 * and several public methods are alternate names that delegate to others.
 */
package com.amazon.ebook.util.text;

import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.Profiler;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;

final class LanguageTagData {

	private static final Profiler LOG = new Profiler("LanguageTagData");
	private static final String DATA_VERSION = "2010-02-10";
	private static final int ASCII_LOWER_A = 97;
	private static final int ASCII_LOWER_Z = 122;
	private static final char SUBTAG_SEPARATOR = '|';
	public static final String PREFIX_MARKER = "&";
	/**
	 * Lowercased once at initialization, so every entry is matched in lower case; each tag sits
	 * between '|' separators, so a search for "|tag|" can hit whole entries only.
	 */
	public final String irregularTags = "|art-lojban|cel-gaulish|en-GB-oed|i-ami|i-bnn|i-default|i-enochian|i-hak|i-klingon|i-lux|i-mingo|i-navajo|i-pwn|i-tao|i-tay|i-tsu|no-bok|no-nyn|sgn-BE-FR|sgn-BE-NL|sgn-CH-DE|zh-guoyu|zh-hakka|zh-min|zh-min-nan|zh-xiang|&|az-Arab|az-Cyrl|az-Latn|be-Latn|bs-Cyrl|bs-Latn|de-1901|de-1996|de-AT-1901|de-AT-1996|de-CH-1901|de-CH-1996|de-DE-1901|de-DE-1996|en-boont|en-scouse|es-419|iu-Cans|iu-Latn|mn-Cyrl|mn-Mong|sgn-BR|sgn-CO|sgn-DE|sgn-DK|sgn-ES|sgn-FR|sgn-GB|sgn-GR|sgn-IE|sgn-IT|sgn-JP|sgn-MX|sgn-NI|sgn-NL|sgn-NO|sgn-PT|sgn-SE|sgn-US|sgn-ZA|sl-nedis|sl-rozaj|sr-Cyrl|sr-Latn|tg-Arab|tg-Cyrl|uz-Cyrl|uz-Latn|yi-Latn|zh-cmn|zh-cmn-Hans|zh-cmn-Hant|zh-gan|zh-Hans|zh-Hans-CN|zh-Hans-HK|zh-Hans-MO|zh-Hans-SG|zh-Hans-TW|zh-Hant|zh-Hant-CN|zh-Hant-HK|zh-Hant-MO|zh-Hant-SG|zh-Hant-TW|zh-wuu|".toLowerCase(Locale.US);
	/**
	 * Maps a type name ("language", "region", "variant" or "grandfathered") to a Hashtable from a
	 * lower-case old value to its preferred value; filled in the constructor.
	 */
	public final Hashtable aliases = new Hashtable();
	public final String[] threeLetterLanguageCodes = {
		"aao", "abh", "abv", "acm", "acq", "acw", "acx", "acy", "adf", "ads", 
		"aeb", "aec", "aed", "aen", "afb", "afg", "ajp", "apc", "apd", "arb", 
		"arq", "ars", "ary", "arz", "ase", "asf", "asp", "asq", "asw", "auz", 
		"avl", "ayh", "ayl", "ayn", "ayp", "bbz", "bfi", "bfk", "bjn", "bog", 
		"bqn", "bqy", "btj", "bve", "bvl", "bvu", "bzs", "cdo", "cds", "cjy", 
		"cmn", "coa", "cpx", "csc", "csd", "cse", "csf", "csg", "csl", "csn", 
		"csq", "csr", "czh", "czo", "doq", "dse", "dsl", "dup", "ecs", "esl", 
		"esn", "eso", "eth", "fcs", "fse", "fsl", "fss", "gan", "gom", "gse", 
		"gsg", "gsm", "gss", "gus", "hab", "haf", "hak", "hds", "hji", "hks", 
		"hos", "hps", "hsh", "hsl", "hsn", "icl", "ils", "inl", "ins", "ise", 
		"isg", "isr", "jak", "jax", "jcs", "jhs", "jos", "jsl", "jus", "kgi", 
		"knn", "kvb", "kvk", "kvr", "kxd", "lbs", "lce", "lcf", "liw", "lls", 
		"lsg", "lsl", "lso", "lsp", "lst", "lzh", "max", "mdl", "meo", "mfa", 
		"mfb", "mfs", "min", "mnp", "mqg", "mre", "msd", "msi", "msr", "mui", 
		"mzc", "mzg", "mzy", "nan", "nbs", "ncs", "nsi", "nsl", "nsp", "nsr", 
		"nzs", "okl", "orn", "ors", "pel", "pga", "pks", "prl", "prz", "psc", 
		"psd", "pse", "psg", "psl", "pso", "psp", "psr", "rms", "rsi", "rsl", 
		"sdl", "sfb", "sfs", "sgg", "sgx", "shu", "slf", "sls", "sqs", "ssh", 
		"ssp", "ssr", "svk", "swc", "swh", "swl", "syy", "tmw", "tse", "tsm", 
		"tsq", "tss", "tsy", "tza", "ugn", "ugy", "ukl", "uks", "urk", "uzn", 
		"uzs", "vgt", "vkk", "vkt", "vsi", "vsl", "vsv", "wuu", "xki", "xml", 
		"xmm", "xms", "yds", "ysl", "yue", "zib", "zlm", "zmi", "zsl", "zsm"
	};

	public final String[] scriptCodes = {
		"Arab", "Armi", "Armn", "Avst", "Bali", "Bamu", "Batk", "Beng",
		"Blis", "Bopo", "Brah", "Brai", "Bugi", "Buhd", "Cakm", 
		"Cans", "Cari", "Cham", "Cher", "Cirt", "Copt", "Cprt", "Cyrl",
		"Cyrs", "Deva", "Dsrt", "Egyd", "Egyh", "Egyp", "Ethi", "Geok",
		"Geor", "Glag", "Goth", "Gran", "Grek", "Gujr", "Guru", "Hang",
		"Hani", "Hano", "Hans", "Hant", "Hebr", "Hira", "Hmng", "Hrkt",
		"Hung", "Inds", "Ital", "Java", "Jpan", "Kali", "Kana", "Khar",
		"Khmr", "Knda", "Kore", "Kthi", "Lana", "Laoo", "Latf", "Latg",
		"Latn", "Lepc", "Limb", "Lina", "Linb", "Lisu", "Lyci", "Lydi",
		"Mand", "Mani", "Maya", "Merc", "Mero", "Mlym", "Mong", "Moon",
		"Mtei", "Mymr", "Nkgb", "Nkoo", "Ogam", "Olck", "Orkh", "Orya",
		"Osma", "Perm", "Phag", "Phli", "Phlp", "Phlv", "Phnx", "Plrd",
		"Prti", "Qaaa..Qabx", "Rjng", "Roro", "Runr", "Samr", "Sara", "Sarb",
		"Saur", "Sgnw", "Shaw", "Sinh", "Sund", "Sylo", "Syrc", "Syre",
		"Syrj", "Syrn", "Tagb", "Tale", "Talu", "Taml", "Tavt", "Telu",
		"Teng", "Tfng", "Tglg", "Thaa", "Thai", "Tibt", "Ugar", "Vaii",
		"Visp", "Wara", "Xpeo", "Xsux", "Yiii", "Zinh", "Zmth", "Zsym", 
		"Zxxx", "Zyyy", "Zzzz"
	};

	/**
	 * Row i lists the letters allowed in second place in a two-letter subtag that begins with the
	 * letter 'a' + i; isPlausibleSubtag indexes it by the first letter's offset from 'a'.
	 */
	final String[] secondLetterTable = {
		"acdefgilmnoqrstuwxz", // a
		"abdefghijlmnorstuvwyz", // b
		"acdfghiklmnoprsuvxyz", // c
		"degjkmoz", // d
		"aceghrstu", // e
		"ijkmorx", // f
		"abdefghilmnpqrstuwy", // g
		"kmnrtu", // h
		"cdelmnoqrst", // i
		"emop", // j
		"eghimnprwyz", // k
		"abcikrstuvy", // l
		"acdefghklmnopqrstuvwxyz", // m
		"acefgiloprtuz", // n
		"m", // o
		"aefghklmnrstwy", // p
		"am", // q
		"eosuw", // r
		"abcdeghijklmnortuvyz", // s
		"acdfghjklmnoprtvwz", // t
		"agmsyz", // u
		"aceginu", // v
		"fs", // w
		"abcdefghijklmnopqrstuvwxyz", // x
		"detu", // y
		"amrwz", // z
	};

	/**
	 * Kept in ascending order because isPlausibleSubtag looks codes up with Arrays.binarySearch,
	 * which needs sorted input.
	 */
	final String[] regionCodes =  { 
		"001", "002", "005", "009", "011", "013", "014", "015", "017", "018",
		"019", "021", "029", "030", "034", "035", "039", "053", "054", "057",
		"061", "142", "143", "145", "150", "151", "154", "155", "419"
	};

	public final String[] variantCodes = {
		"1606nict", "1694acad", "1901", "1959acad", "1994", "1996", 
		"alalc97", "aluku", "arevela", "arevmda", "baku1926", "biske", "boont",
		"fonipa", "fonupa", "hepburn", "heploc", "hognorsk", "kkcor", "lipaw",
		"monoton", "ndyuka", "nedis", "njiva", "osojs", "pamaka", "pinyin", "polyton",
		"rozaj", "scotland", "scouse", "solba", "tarask", "uccor", "ucrcor", "valencia",
		"wadegile"
	};

	/**
	 * These refer to the same array objects as the fields above, so a change to an element shows
	 * under both names.
	 */
	public final String[] scripts = scriptCodes;
	public final String[] variants = variantCodes;
	public final String[] extlangs = threeLetterLanguageCodes;

	/**
	 * Alternate names: isLanguage, isRegion, getPreferredValue and isGrandfathered each pass their
	 * arguments straight to the method they call.
	 */
	public boolean isLanguage(String s) { return isKnownLanguage(s); }
	public boolean isRegion(String s) { return isPlausibleSubtag(s); }
	public String getPreferredValue(String type, String value) { return getAlias(type, value); }
	public boolean isGrandfathered(String tag, boolean beforePrefix) { return isIrregular(tag, beforePrefix); }

	/** @return the preferred value of a grandfathered tag, or the tag itself */
	public String lookup(String tag, boolean beforePrefix) {
		// With beforePrefix false, "I-Klingon" is irregular and lowercases to the key "i-klingon",
		// giving "tlh". An irregular tag with no alias, such as "i-default", and any non-irregular
		// tag come back unchanged.
		String value = isIrregular(tag, beforePrefix) ? getAlias("grandfathered", tag.toLowerCase(Locale.US)) : null;
		return value == null ? tag : value;
	}

	public String getAlias(String type, String technicalName) {
		// Returns null for an unknown type or for a value with no entry; the value is looked up as
		// given, without case folding, so keys must be passed in lower case to match.
		if (this.aliases.containsKey(type)) {
			return (String)((Hashtable)this.aliases.get(type)).get(technicalName);
		}

		return null;
	}

	public boolean isPlausibleSubtag(String subtag) {
		// null and one-character subtags fail at once; for letter subtags only the first two
		// characters decide, so "dexyz" passes just as "de" does.
		if ((subtag == null) || (subtag.length() < 2)) {
			return false;
		}

		subtag = subtag.toLowerCase(Locale.US);
		char firstChar = subtag.charAt(0);
		if (Character.isDigit(firstChar)) {
			// A subtag that starts with a digit must equal a listed code exactly: "419" passes,
			// while "420" and "4190" do not.
			return Arrays.binarySearch(this.regionCodes, subtag) >= 0;
		}

		// Only ASCII a..z after lowercasing reaches the table, so the row index below stays within
		// 0..25.
		if ((firstChar < ASCII_LOWER_A) || (firstChar > ASCII_LOWER_Z)) {
			return false;
		}

		// For example, in "de" the 'd' becomes 3, and row 3 is "degjkmoz", which contains 'e', so
		// it passes; "dx" fails.
		firstChar -= ASCII_LOWER_A;
		return (this.secondLetterTable[firstChar].indexOf(subtag.charAt(1)) >= 0);
	}

	public boolean isKnownLanguage(String s) {
		return LanguageTagPrefixValidator.isValidPrefix(s);
	}

	public boolean isIrregular(String tag, boolean beforePrefix) {
		// Wrapping the tag in '|' prevents partial hits: "zh-mi" finds nothing, even though the
		// list holds "|zh-min|".
		int index = this.irregularTags.indexOf(SUBTAG_SEPARATOR + tag.toLowerCase(Locale.US) + SUBTAG_SEPARATOR);
		if (index < 0) {
			return false;
		}

		if (!beforePrefix) {
			return true;
		}

		// With beforePrefix true, the tag counts only if it sits after the "&" marker: "az-Latn"
		// passes, while "i-klingon" does not.
		return (this.irregularTags.indexOf(PREFIX_MARKER) < index);
	}

	protected LanguageTagData() {
		// LOG.reset here and LOG.dump at the end bracket the table setup.
		LOG.reset();

		Hashtable hashtable = new Hashtable();
		hashtable.put("in", "id");
		hashtable.put("iw", "he");
		hashtable.put("ji", "yi");
		hashtable.put("jw", "jv");
		hashtable.put("mo", "ro");
		this.aliases.put("language", hashtable);

		hashtable = new Hashtable();
		hashtable.put("bu", "mm");
		hashtable.put("dd", "de");
		hashtable.put("fx", "fr");
		hashtable.put("tp", "tl");
		hashtable.put("yd", "ye");
		hashtable.put("zr", "cd");
		this.aliases.put("region", hashtable);

		hashtable = new Hashtable();
		hashtable.put("heploc", "alalc97");
		this.aliases.put("variant", hashtable);

		hashtable = new Hashtable();
		hashtable.put("art-lojban", "jbo");
		hashtable.put("i-ami", "ami");
		hashtable.put("i-bnn", "bnn");
		hashtable.put("i-hak", "hak");
		hashtable.put("i-klingon", "tlh");
		hashtable.put("i-lux", "lb");
		hashtable.put("i-navajo", "nv");
		hashtable.put("i-pwn", "pwn");
		hashtable.put("i-tao", "tao");
		hashtable.put("i-tay", "tay");
		hashtable.put("i-tsu", "tsu");
		hashtable.put("no-bok", "nb");
		hashtable.put("no-nyn", "nn");
		hashtable.put("sgn-be-fr", "sfb");
		hashtable.put("sgn-be-nl", "vgt");
		hashtable.put("sgn-ch-de", "sgg");
		hashtable.put("zh-guoyu", "cmn");
		hashtable.put("zh-hakka", "hak");
		hashtable.put("zh-min-nan", "nan");
		hashtable.put("zh-xiang", "hsn");
		hashtable.put("sgn-br", "bzs");
		hashtable.put("sgn-co", "csn");
		hashtable.put("sgn-de", "gsg");
		hashtable.put("sgn-dk", "dsl");
		hashtable.put("sgn-es", "ssp");
		hashtable.put("sgn-fr", "fsl");
		hashtable.put("sgn-gb", "bfi");
		hashtable.put("sgn-gr", "gss");
		hashtable.put("sgn-ie", "isg");
		hashtable.put("sgn-it", "ise");
		hashtable.put("sgn-jp", "jsl");
		hashtable.put("sgn-mx", "mfs");
		hashtable.put("sgn-ni", "ncs");
		hashtable.put("sgn-nl", "dse");
		hashtable.put("sgn-no", "nsl");
		hashtable.put("sgn-pt", "psr");
		hashtable.put("sgn-se", "swl");
		hashtable.put("sgn-us", "ase");
		hashtable.put("sgn-za", "sfs");
		hashtable.put("zh-cmn", "cmn");
		hashtable.put("zh-cmn-hans", "cmn-hans");
		hashtable.put("zh-cmn-hant", "cmn-hant");
		hashtable.put("zh-gan", "gan");
		hashtable.put("zh-wuu", "wuu");
		this.aliases.put("grandfathered", hashtable);

		LOG.dump("LanguageTagData instantiated");
	}

	public static LanguageTagData getInstance() {
		if (Logger.isLoggingEnabled()) {
			Logger.getInstance("LanguageTagData").debug("getInstance");
		}

		// The JVM initializes the holder class, and with it the single instance, on first access,
		// which here is the first getInstance call; class initialization makes that build happen
		// once.
		return LanguageTagDataHolder.INSTANCE;
	}

	protected static final class LanguageTagDataHolder {
		static final LanguageTagData INSTANCE = new LanguageTagData();
	}

}
