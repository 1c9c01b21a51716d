/*
 * Decodes HTML character references in a string, turning named ones such as "&amp;" and numeric
 * ones such as "&#38;" or "&#x26;" into single characters. Two static lookup tables are built on
 * the first decoding call and then kept. unescapeHtmlEntities does all the scanning and lookup.
 * The other three public methods only pass their arguments to it, some fixing the atXmlOnly flag.
 * Text that cannot be decoded is copied to the output unchanged rather than rejected.
 */
package com.amazon.ebook.booklet.reader.sdk.util;

import com.amazon.ebook.util.text.StringUtil;

import java.util.HashMap;

/**
 * Holds only static state and static methods, so callers use it without creating an instance.
 */
public class HTMLDeentitieser {
	/**
	 * Maps the full reference text, including the leading '&' and trailing ';', to its code point
	 * as an Integer. Because the delimiters are part of each key, the substring cut out by the
	 * scanner can be looked up directly. The field stays null until the first decoding call runs
	 * init.
	 */
	private static HashMap namedEntities = null;
	/**
	 * Holds the five markup-significant references. Only containsKey is ever used on it, so its
	 * values are never read. It matters only when atXmlOnly is true, where a hit keeps that
	 * reference escaped.
	 */
	private static HashMap xmlEntities = null;

	/**
	 * Fills both tables from scratch. It is called from unescapeHtmlEntities whenever
	 * namedEntities is still null. Keys are case-sensitive HashMap strings, so "&Agrave;" and
	 * "&agrave;" are separate entries, and "&AMP;" matches nothing.
	 */
	private static void init() {
		// namedEntities is assigned before xmlEntities, and the lazy-init check tests only
		// namedEntities.
		namedEntities = new HashMap();

		// ISO 8859-1
		namedEntities.put("&nbsp;", new Integer(160));

		namedEntities.put("&iexcl;", new Integer(161));
		namedEntities.put("&cent;", new Integer(162));
		namedEntities.put("&pound;", new Integer(163));
		namedEntities.put("&curren;", new Integer(164));
		namedEntities.put("&yen;", new Integer(165));
		namedEntities.put("&brvbar;", new Integer(166));
		namedEntities.put("&sect;", new Integer(167));
		namedEntities.put("&uml;", new Integer(168));
		namedEntities.put("&copy;", new Integer(169));
		namedEntities.put("&ordf;", new Integer(170));
		namedEntities.put("&laquo;", new Integer(171));
		namedEntities.put("&not;", new Integer(172));
		namedEntities.put("&shy;", new Integer(173));
		namedEntities.put("&reg;", new Integer(174));
		namedEntities.put("&macr;", new Integer(175));
		namedEntities.put("&deg;", new Integer(176));
		namedEntities.put("&plusmn;", new Integer(177));
		namedEntities.put("&sup2;", new Integer(178));
		namedEntities.put("&sup3;", new Integer(179));
		namedEntities.put("&acute;", new Integer(180));
		namedEntities.put("&micro;", new Integer(181));
		namedEntities.put("&para;", new Integer(182));
		namedEntities.put("&middot;", new Integer(183));
		namedEntities.put("&cedil;", new Integer(184));
		namedEntities.put("&sup1;", new Integer(185));
		namedEntities.put("&ordm;", new Integer(186));
		namedEntities.put("&raquo;", new Integer(187));
		namedEntities.put("&frac14;", new Integer(188));
		namedEntities.put("&frac12;", new Integer(189));
		namedEntities.put("&frac34;", new Integer(190));
		namedEntities.put("&iquest;", new Integer(191));
		namedEntities.put("&Agrave;", new Integer(192));
		namedEntities.put("&Aacute;", new Integer(193));
		namedEntities.put("&Acirc;", new Integer(194));
		namedEntities.put("&Atilde;", new Integer(195));
		namedEntities.put("&Auml;", new Integer(196));
		namedEntities.put("&Aring;", new Integer(197));
		namedEntities.put("&AElig;", new Integer(198));
		namedEntities.put("&Ccedil;", new Integer(199));
		namedEntities.put("&Egrave;", new Integer(200));
		namedEntities.put("&Eacute;", new Integer(201));
		namedEntities.put("&Ecirc;", new Integer(202));
		namedEntities.put("&Euml;", new Integer(203));
		namedEntities.put("&Igrave;", new Integer(204));
		namedEntities.put("&Iacute;", new Integer(205));
		namedEntities.put("&Icirc;", new Integer(206));
		namedEntities.put("&Iuml;", new Integer(207));
		namedEntities.put("&ETH;", new Integer(208));
		namedEntities.put("&Ntilde;", new Integer(209));
		namedEntities.put("&Ograve;", new Integer(210));
		namedEntities.put("&Oacute;", new Integer(211));
		namedEntities.put("&Ocirc;", new Integer(212));
		namedEntities.put("&Otilde;", new Integer(213));
		namedEntities.put("&Ouml;", new Integer(214));
		namedEntities.put("&times;", new Integer(215));
		namedEntities.put("&Oslash;", new Integer(216));
		namedEntities.put("&Ugrave;", new Integer(217));
		namedEntities.put("&Uacute;", new Integer(218));
		namedEntities.put("&Ucirc;", new Integer(219));
		namedEntities.put("&Uuml;", new Integer(220));
		namedEntities.put("&Yacute;", new Integer(221));
		namedEntities.put("&THORN;", new Integer(222));
		namedEntities.put("&szlig;", new Integer(223));
		namedEntities.put("&agrave;", new Integer(224));
		namedEntities.put("&aacute;", new Integer(225));
		namedEntities.put("&acirc;", new Integer(226));
		namedEntities.put("&atilde;", new Integer(227));
		namedEntities.put("&auml;", new Integer(228));
		namedEntities.put("&aring;", new Integer(229));
		namedEntities.put("&aelig;", new Integer(230));
		namedEntities.put("&ccedil;", new Integer(231));
		namedEntities.put("&egrave;", new Integer(232));
		namedEntities.put("&eacute;", new Integer(233));
		namedEntities.put("&ecirc;", new Integer(234));
		namedEntities.put("&euml;", new Integer(235));
		namedEntities.put("&igrave;", new Integer(236));
		namedEntities.put("&iacute;", new Integer(237));
		namedEntities.put("&icirc;", new Integer(238));
		namedEntities.put("&iuml;", new Integer(239));
		namedEntities.put("&eth;", new Integer(240));
		namedEntities.put("&ntilde;", new Integer(241));
		namedEntities.put("&ograve;", new Integer(242));
		namedEntities.put("&oacute;", new Integer(243));
		namedEntities.put("&ocirc;", new Integer(244));
		namedEntities.put("&otilde;", new Integer(245));
		namedEntities.put("&ouml;", new Integer(246));
		namedEntities.put("&divide;", new Integer(247));
		namedEntities.put("&oslash;", new Integer(248));
		namedEntities.put("&ugrave;", new Integer(249));
		namedEntities.put("&uacute;", new Integer(250));
		namedEntities.put("&ucirc;", new Integer(251));
		namedEntities.put("&uuml;", new Integer(252));
		namedEntities.put("&yacute;", new Integer(253));
		namedEntities.put("&thorn;", new Integer(254));
		namedEntities.put("&yuml;", new Integer(255));

		// HTML 4 Symbols
		namedEntities.put("&fnof;", new Integer(402));

		// HTML 4 Greek letters
		namedEntities.put("&Alpha;", new Integer(913));
		namedEntities.put("&Beta;", new Integer(914));
		namedEntities.put("&Gamma;", new Integer(915));
		namedEntities.put("&Delta;", new Integer(916));
		namedEntities.put("&Epsilon;", new Integer(917));
		namedEntities.put("&Zeta;", new Integer(918));
		namedEntities.put("&Eta;", new Integer(919));
		namedEntities.put("&Theta;", new Integer(920));
		namedEntities.put("&Iota;", new Integer(921));
		namedEntities.put("&Kappa;", new Integer(922));
		namedEntities.put("&Lambda;", new Integer(923));
		namedEntities.put("&Mu;", new Integer(924));
		namedEntities.put("&Nu;", new Integer(925));
		namedEntities.put("&Xi;", new Integer(926));
		namedEntities.put("&Omicron;", new Integer(927));
		namedEntities.put("&Pi;", new Integer(928));
		namedEntities.put("&Rho;", new Integer(929));
		namedEntities.put("&Sigma;", new Integer(931));
		namedEntities.put("&Tau;", new Integer(932));
		namedEntities.put("&Upsilon;", new Integer(933));
		namedEntities.put("&Phi;", new Integer(934));
		namedEntities.put("&Chi;", new Integer(935));
		namedEntities.put("&Psi;", new Integer(936));
		namedEntities.put("&Omega;", new Integer(937));
		namedEntities.put("&alpha;", new Integer(945));
		namedEntities.put("&beta;", new Integer(946));
		namedEntities.put("&gamma;", new Integer(947));
		namedEntities.put("&delta;", new Integer(948));
		namedEntities.put("&epsilon;", new Integer(949));
		namedEntities.put("&zeta;", new Integer(950));
		namedEntities.put("&eta;", new Integer(951));
		namedEntities.put("&theta;", new Integer(952));
		namedEntities.put("&iota;", new Integer(953));
		namedEntities.put("&kappa;", new Integer(954));
		namedEntities.put("&lambda;", new Integer(955));
		namedEntities.put("&mu;", new Integer(956));
		namedEntities.put("&nu;", new Integer(957));
		namedEntities.put("&xi;", new Integer(958));
		namedEntities.put("&omicron;", new Integer(959));
		namedEntities.put("&pi;", new Integer(960));
		namedEntities.put("&rho;", new Integer(961));
		namedEntities.put("&sigmaf;", new Integer(962));
		namedEntities.put("&sigma;", new Integer(963));
		namedEntities.put("&tau;", new Integer(964));
		namedEntities.put("&upsilon;", new Integer(965));
		namedEntities.put("&phi;", new Integer(966));
		namedEntities.put("&chi;", new Integer(967));
		namedEntities.put("&psi;", new Integer(968));
		namedEntities.put("&omega;", new Integer(969));
		namedEntities.put("&thetasym;", new Integer(977));
		namedEntities.put("&upsih;", new Integer(978));
		namedEntities.put("&piv;", new Integer(982));

		// HTML 4 General Punctuation
		namedEntities.put("&bull;", new Integer(8226));
		namedEntities.put("&hellip;", new Integer(8230));
		namedEntities.put("&prime;", new Integer(8242));
		namedEntities.put("&Prime;", new Integer(8243));
		namedEntities.put("&oline;", new Integer(8254));
		namedEntities.put("&frasl;", new Integer(8260));
		namedEntities.put("&weierp;", new Integer(8472));
		namedEntities.put("&image;", new Integer(8465));
		namedEntities.put("&real;", new Integer(8476));
		namedEntities.put("&trade;", new Integer(8482));
		namedEntities.put("&alefsym;", new Integer(8501));

		// HTML 4 Arrows
		namedEntities.put("&larr;", new Integer(8592));
		namedEntities.put("&uarr;", new Integer(8593));
		namedEntities.put("&rarr;", new Integer(8594));
		namedEntities.put("&darr;", new Integer(8595));
		namedEntities.put("&harr;", new Integer(8596));
		namedEntities.put("&crarr;", new Integer(8629));
		namedEntities.put("&lArr;", new Integer(8656));
		namedEntities.put("&uArr;", new Integer(8657));
		namedEntities.put("&rArr;", new Integer(8658));
		namedEntities.put("&dArr;", new Integer(8659));
		namedEntities.put("&hArr;", new Integer(8660));

		// HTML 4 Mathematical operators
		namedEntities.put("&forall;", new Integer(8704));
		namedEntities.put("&part;", new Integer(8706));
		namedEntities.put("&exist;", new Integer(8707));
		namedEntities.put("&empty;", new Integer(8709));
		namedEntities.put("&nabla;", new Integer(8711));
		namedEntities.put("&isin;", new Integer(8712));
		namedEntities.put("&notin;", new Integer(8713));
		namedEntities.put("&ni;", new Integer(8715));
		namedEntities.put("&prod;", new Integer(8719));
		namedEntities.put("&sum;", new Integer(8721));
		namedEntities.put("&minus;", new Integer(8722));
		namedEntities.put("&lowast;", new Integer(8727));
		namedEntities.put("&radic;", new Integer(8730));
		namedEntities.put("&prop;", new Integer(8733));
		namedEntities.put("&infin;", new Integer(8734));
		namedEntities.put("&ang;", new Integer(8736));
		namedEntities.put("&and;", new Integer(8743));
		namedEntities.put("&or;", new Integer(8744));
		namedEntities.put("&cap;", new Integer(8745));
		namedEntities.put("&cup;", new Integer(8746));
		namedEntities.put("&int;", new Integer(8747));
		namedEntities.put("&there4;", new Integer(8756));
		namedEntities.put("&sim;", new Integer(8764));
		namedEntities.put("&cong;", new Integer(8773));
		namedEntities.put("&asymp;", new Integer(8776));
		namedEntities.put("&ne;", new Integer(8800));
		namedEntities.put("&equiv;", new Integer(8801));
		namedEntities.put("&le;", new Integer(8804));
		namedEntities.put("&ge;", new Integer(8805));
		namedEntities.put("&sub;", new Integer(8834));
		namedEntities.put("&sup;", new Integer(8835));
		namedEntities.put("&nsub;", new Integer(8836));
		namedEntities.put("&sube;", new Integer(8838));
		namedEntities.put("&supe;", new Integer(8839));
		namedEntities.put("&oplus;", new Integer(8853));
		namedEntities.put("&otimes;", new Integer(8855));
		namedEntities.put("&perp;", new Integer(8869));
		namedEntities.put("&sdot;", new Integer(8901));

		// HTML 4 Miscellaneous Technical
		namedEntities.put("&lceil;", new Integer(8968));
		namedEntities.put("&rceil;", new Integer(8969));
		namedEntities.put("&lfloor;", new Integer(8970));
		namedEntities.put("&rfloor;", new Integer(8971));
		namedEntities.put("&lang;", new Integer(9001));

		namedEntities.put("&rang;", new Integer(9002));

		namedEntities.put("&loz;", new Integer(9674));

		namedEntities.put("&spades;", new Integer(9824));
		namedEntities.put("&clubs;", new Integer(9827));
		namedEntities.put("&hearts;", new Integer(9829));
		namedEntities.put("&diams;", new Integer(9830));

		// HTML 4 Markup-significant:
		namedEntities.put("&quot;", new Integer(34));
		namedEntities.put("&apos;", new Integer(39));
		namedEntities.put("&amp;", new Integer(38));
		namedEntities.put("&lt;", new Integer(60));
		namedEntities.put("&gt;", new Integer(62));

		// HTML 4 Latin Extended-A
		namedEntities.put("&OElig;", new Integer(338));
		namedEntities.put("&oelig;", new Integer(339));
		namedEntities.put("&Scaron;", new Integer(352));
		namedEntities.put("&scaron;", new Integer(353));
		namedEntities.put("&Yuml;", new Integer(376));
		namedEntities.put("&circ;", new Integer(710));
		namedEntities.put("&tilde;", new Integer(732));

		// HTML 4 General Punctuation
		namedEntities.put("&ensp;", new Integer(8194));
		namedEntities.put("&emsp;", new Integer(8195));
		namedEntities.put("&thinsp;", new Integer(8201));
		namedEntities.put("&zwnj;", new Integer(8204));
		namedEntities.put("&zwj;", new Integer(8205));
		namedEntities.put("&lrm;", new Integer(8206));
		namedEntities.put("&rlm;", new Integer(8207));
		namedEntities.put("&ndash;", new Integer(8211));
		namedEntities.put("&mdash;", new Integer(8212));
		namedEntities.put("&lsquo;", new Integer(8216));
		namedEntities.put("&rsquo;", new Integer(8217));
		namedEntities.put("&sbquo;", new Integer(8218));
		namedEntities.put("&ldquo;", new Integer(8220));
		namedEntities.put("&rdquo;", new Integer(8221));
		namedEntities.put("&bdquo;", new Integer(8222));
		namedEntities.put("&dagger;", new Integer(8224));
		namedEntities.put("&Dagger;", new Integer(8225));

		namedEntities.put("&permil;", new Integer(8240));
		namedEntities.put("&lsaquo;", new Integer(8249));
		namedEntities.put("&rsaquo;", new Integer(8250));
		namedEntities.put("&euro;", new Integer(8364));

		// Built after namedEntities, inside the same init call, so both tables exist once any
		// decoding call has returned.
		xmlEntities = new HashMap();
		xmlEntities.put("&amp;", new Integer(38));
		xmlEntities.put("&apos;", new Integer(39));
		xmlEntities.put("&gt;", new Integer(62));
		xmlEntities.put("&lt;", new Integer(60));
		xmlEntities.put("&quot;", new Integer(34));

	}

	/**
	 * Scans the input once, copying characters and replacing each reference with its character.
	 * Unknown or unusable references are copied through exactly as written. With atXmlOnly, the
	 * five XML names stay escaped, but numeric references are always decoded, so "&#60;" still
	 * becomes '<'.
	 */
	public static String unescapeHtmlEntities(String in, boolean atXmlOnly) {
		// For any input where StringUtil.qR reports true, this returns "" before the tables are
		// built or any scanning starts.
		if (StringUtil.qR(in)) {
			return "";
		}

		// All output, decoded or copied, is collected here in input order.
		StringBuffer strbuf = new StringBuffer();

		// Builds the tables lazily on first use. Later calls reuse them as they are.
		if (namedEntities == null) {
			init();
		}

		// The index i may be moved forward to a ';' inside the loop body, so the loop's own i++
		// then resumes just past that reference.
		for (int i = 0; i < in.length(); i++) {
			char curchar = in.charAt(i);
			if (curchar == '&') {
				// The search starts after the '&', so the ';' found is the first one following it.
				// It may belong to a later reference if no ';' closes this one.
				int semi = in.indexOf(';', i + 1);
				// A reference may be at most 8 characters counting '&' and ';'. For "&hellip;" at
				// i = 0, semi is 7 and the reference is accepted. If no ';' follows, or it is
				// farther away, only the '&' is copied and the scan continues with the next
				// character.
				if (semi == -1 || (semi - i > 7)) {// no-op...long, invalid, or runaway entity
					strbuf.append(curchar);
					continue;
				} else {
					// The reference runs from the '&' through the ';' inclusive, matching the key
					// form. For "&amp;" at i = 0, semi is 4 and substring(0, 5) gives "&amp;".
					String entity = in.substring(i, semi + 1);
					// Only a space directly after the '&' is tested. Other odd text, such as "&;"
					// or "&&amp;", falls through to the lookup, finds no entry, and is copied
					// whole.
					if (entity.charAt(1) == ' ') { // no-op...bare &
						strbuf.append(curchar);
						continue;
					}

					Integer rep = null;
					// When the second character is '#', the entity is at least "&#;", so reading
					// charAt(2) below cannot go out of range.
					if (entity.charAt(1) == '#') {
						// Only a lowercase 'x' selects hex. "&#x3A4;" parses "3A4" in base 16,
						// giving 932.
						try {
							// Because of the 8-character limit, a hex body has at most 4 digits.
							// "&#xFFFF;" is the largest that reaches here, giving 65535.
							if (entity.charAt(2) == 'x'/* x3A4 style */) {
								String hexRep = entity.substring(3, entity.length() - 1);
								// An empty body, as in "&#x;", makes parseInt throw
								// NumberFormatException. It is caught below, so the text is copied
								// through.
								rep = new Integer(Integer.parseInt(hexRep, 16));
							} else { // #399 style
								// Decimal form: "&#399;" parses "399", giving 399.
								String decRep = entity.substring(2, entity.length() - 1);
								// The decimal body can be up to 5 digits, so values up to 99999
								// reach the range check below. An empty body, as in "&#;", throws
								// and is copied through.
								rep = new Integer(decRep);
							}
						} catch (NumberFormatException e) {
							// An unusable numeric body is copied through as written.
							rep = null;
						}
					} else {
						// With atXmlOnly set, a markup reference such as "&lt;" yields a null
						// replacement and is copied out still escaped. Any other name is still
						// decoded normally.
						if (atXmlOnly && xmlEntities.containsKey(entity)) {
							// leave XML entities escaped
							rep = null;
						} else {
							// get returns null for any name not in the table, which leads to the
							// copy-through branch below.
							rep = (Integer) namedEntities.get(entity);
						}
					}

					// A single Java char holds values up to 65535, and this test copies every
					// value from 65535 up unchanged. For example, "&#99999;" has 8 characters,
					// passes the length check, parses to 99999, and is copied as written.
					if (rep == null || rep.intValue() >= 65535/* limit of java char representation */) {
						// The whole reference is copied, not just the '&', because skipping to
						// semi below would otherwise drop its remaining characters.
						strbuf.append(entity);
						// Moving i to the ';' lets the loop's i++ continue just after the
						// reference. Without it, the characters between '&' and ';' would be
						// copied a second time.
						i = semi;
						continue;
					} else {
						// Every value reaching this cast is below 65535, so it becomes exactly one
						// UTF-16 char. For example, "&amp;" appends '&', which has code 38.
						strbuf.append((char) rep.intValue());
						i = semi;
						continue;
					}
				}

			} else {
				// Every character other than '&' is copied unchanged.
				strbuf.append(curchar);
			}
		}
		// If the input contains no '&', the output equals the input character for character.
		return strbuf.toString();
	}

	/**
	 * Passes both arguments unchanged to unescapeHtmlEntities and returns its result.
	 */
	public static String x(String in, boolean atXmlOnly) {
		return unescapeHtmlEntities(in, atXmlOnly);
	}

	/**
	 * Same result as unescapeHtml, so all known names are decoded, including the five markup ones.
	 */
	public static String mG(String in) {
		return unescapeHtml(in);
	}

	/**
	 * Calls unescapeHtmlEntities with atXmlOnly set to false, so the markup references are decoded
	 * as well, and "&lt;" becomes '<'.
	 */
	public static String unescapeHtml(String in) {
		return unescapeHtmlEntities(in, false);
	}

}
