package com.amazon.ebook.util.dict;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.text.CliticUtil;
import com.amazon.ebook.util.text.ElisionUtil;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.analyzer.TextAnalyzer;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Adapts the input text to the format specified by this object's rules. This class supports the
 * application of language-specific rules in order to improve the quality of dictionary lookups. It
 * is configurable with a <code>java.util.Locale</code>, referred to here as a <code>rule set</code>,
 * and applies a set of language-specific transformations that may include leading replacement,
 * elision removal, trailing replacement, and enclitic / mesoclitic stripping. This class performs a
 * linear search rather than a binary search on the leading and trailing replacement arrays, since
 * there are no guarantees that the arrays provided for leading / trailing replacement are sorted.
 *
 * @see com.amazon.ebook.util.dict.DictionaryLookupFormat
 */
public class SimpleDictLookupFormat extends DictionaryLookupFormat {

  private static final String RB_NAME =
      "com.amazon.ebook.util.dict.resources.SimpleDictLookupFormatResources";

  private final String[][] leadingReplacements;
  private final String[][] trailingReplacements;
  private final Locale locale;

  /**
   * Creates a <code>SimpleDictLookupFormat</code> to adapt input text to the format specified by
   * this object's language-specific (as specified by the locale) rules.
   *
   * @param locale a <code>Locale</code> indicating the language of the input text
   */
  SimpleDictLookupFormat(final Locale locale) {
    // Keys missing from a language bundle resolve through the base bundle, which defines both maps
    // as empty arrays. For example, the _en bundle has no leading map and gets the empty one, so
    // getObject finds both keys.
    final ResourceBundle rb = ResourceBundleUtil.getBundleForLocale(RB_NAME, locale);

    leadingReplacements = (String[][]) rb.getObject("leading.replacement.map");
    trailingReplacements = (String[][]) rb.getObject("trailing.replacement.map");
    this.locale = locale;
  }

  /**
   * Adapts the specified input string to a format suitable for dictionary lookup. This class
   * performs the following steps on the input string:
   *
   * <ol>
   * <li>Removes edge punctuation</li>
   *
   * <li>Rewrite any prefix specified in the leading replacement rule set, if any</li>
   *
   * <li>Remove any elisions</li>
   *
   * <li>Rewrite any suffix specified in the trailing replacement rule set, if any</li>
   *
   * <li>Remove any enclitics / mesoclitics</li>
   * </ol>
   *
   * @param text the string to adapt
   */
  @Override
  public String format(final String text) {
    if (text == null || text.length() == 0) {
      return text;
    }
    // Apostrophes are unified first so a rule token such as "'s" matches either form. Edge
    // punctuation is removed before any prefix or suffix test.
    String s = stripEdgePunctuation(replaceApostrophes(text));
    // order is important below

    s = applyLeadingReplacements(s);

    // Elision removal must stay after leading replacement and before trailing replacement;
    // reordering these steps changes the text each rule sees.
    s = removeElision(s);

    s = applyTrailingReplacements(s);

    // now do any other string modifications that may need to be done
    final String languageID = LanguageTag.toLanguageTag(locale);
    // Clitic stripping and normalization both use the language tag computed once above.
    s = CliticUtil.stripEnclitic(s, languageID);

    s = CliticUtil.stripMesoclitic(s, languageID);

    return TextAnalyzer.normalize(s, languageID);
  }

  /**
   * Apply the leading replacement rule set to remove leading prefixes before dictionary lookup.
   *
   * @param s the <code>String</code> to rewrite
   * @return the rewritten <code>String</code>
   */
  private String applyLeadingReplacements(String s) {
    if (leadingReplacements != null) {
      String leadTok;
      // Rows are {match, replacement} and are tried in order. The first match wins and the loop
      // stops, so a longer prefix must be listed before any shorter prefix it begins with.
      for (int i = 0; i < leadingReplacements.length; i++) {
        leadTok = leadingReplacements[i][0];
        if (s.startsWith(leadTok)) {
          s = leadingReplacements[i][1] + s.substring(leadTok.length());
          break;
        }
      }
    }
    return s;
  }

  /**
   * Apply the trailingReplacement rule set to remove trailing suffixes before dictionary lookup.
   *
   * @param s the <code>String</code> to rewrite
   * @return the rewritten <code>String</code>
   */
  private String applyTrailingReplacements(String s) {
    if (trailingReplacements != null) {
      String trailToken;
      for (int i = 0; i < trailingReplacements.length; i++) {
        trailToken = trailingReplacements[i][0];
        // The first matching suffix wins. With the en rules, "John's" becomes "John", and "JOHN'S"
        // matches the second row.
        if (s.endsWith(trailToken)) {
          s = s.substring(0, s.length() - trailToken.length()) + trailingReplacements[i][1];
          break;
        }
      }
    }
    return s;
  }

  /**
   * Remove elisions (such as "l'" in French) before dictionary lookup.
   *
   * @param s the string to process
   * @return A <code>String</code> with the elision, if any, removed
   */
  private String removeElision(final String s) {
    final ElisionUtil.ElisionRange elision =
        ElisionUtil.findElision(s, LanguageTag.toLanguageTag(locale));
    String result = s;

    if (elision != null) {
      final StringBuffer resultBuf = new StringBuffer(s);
      // The deleted range is [start, start + length) within s as passed in, after leading
      // replacement. start must not exceed the length of s.
      resultBuf.delete(elision.getStart(), elision.getStart() + elision.getLength());
      result = resultBuf.toString();
    }
    return result;
  }
}
