package com.amazon.i18n.text;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * AuthorNameFormat provides customized formatting of individual author names.
 * 
 * Instances are created through the static factory methods.
 * 
 * The format method moves the surname, together with any surname prefixes
 * such as "van", to the front of the name, followed by ", " and the rest of
 * the name, so that author names sort by surname. Conjunctions, qualifiers
 * such as "Jr." and words that show that the name is not a personal name are
 * taken into account. Chinese names are left in their order.
 */
public class AuthorNameFormat extends SortFriendlyFormat {

  private static final String SEPARATOR = ", ";

  private Locale locale = null;

  private WordList conjunctions = null;
  private WordList qualifiers = null;
  private WordList personalNameStopWords = null;

  // Surname prefixes, such as "van", that stay with the surname.
  private WordList prefixes = null;
  
  /**
   * Creates the default AuthorNameFormat formatter for the default locale.
   * 
   * @return an AuthorNameFormat instance for the default locale.
   */
  public static AuthorNameFormat createDefault() {
    return create(Locale.getDefault());
  }
  
  /**
  * Creates an AuthorNameFormat for the locale specified.
  *
  * @param locale
  *            desired Locale instance for the resulting AuthorNameFormat
  *            item.
  * @return an AuthorNameFormat instance for the given Locale.
  */
  public static AuthorNameFormat create(final Locale locale) {
    return new AuthorNameFormat(locale);
  }

  /**
   * Creates an AuthorNameFormat for a given language tag.
   * 
   * @param lang
   *          the language tag to use for the new AuthorNameFormat
   * @return a new AuthorNameFormat.
   */
  public static AuthorNameFormat createForLanguageTag(final String lang) {
    Locale locale = LanguageTag.toLocale(lang);
    return new AuthorNameFormat(locale);
  }
  
  /**
   * Private constructor, instances are created through the static factory
   * methods.
   * 
   * @param locale
   */
  private AuthorNameFormat(final Locale locale) {
    // The false flag and the default data configure the shared sort-friendly handling in the base
    // class.
    super(locale, NameFormatData.getDefaultData(), false);
    
    this.locale = locale;
    
    ResourceBundle bundle =
        ResourceBundleUtil.getBundle("com.amazon.i18n.resources.AuthorNameFormatResources",
                                                  locale);
    
    conjunctions = new WordList(bundle.getStringArray("conjunctions"));
    qualifiers = new WordList(bundle.getStringArray("qualifiers"));
    personalNameStopWords = new WordList(bundle.getStringArray("personal.name.stop.words"));
    // All four keys must be present in the bundle; a missing key makes getStringArray throw and no
    // instance can be created.
    prefixes = new WordList(bundle.getStringArray("prefixes"));
  }

  /**
   * Computes a String that can be used to sort the author name, guessing the
   * language from the characters in the name.
   * 
   * @param authorName
   *          the full author name to convert to a sort name.
   * @return a String with the sort name, or null if none can be formed.
   */
  public static String toSortName(String authorName) {
    return toSortNameInLanguage(authorName,
        StringUtil.detectLanguageTag(authorName, LanguageTag
            .getDefaultLanguageTag()));
  }

  /**
   * Computes a String that can be used to sort the author name.
   * 
   * The name is split as in {@link #format(String)}; the sort name joins the
   * first remaining token with the upper-cased first moved token, leaving out
   * surname prefixes such as "van" when more than one token was moved.
   * 
   * @param authorName
   *          the full author name to convert to a sort name.
   * @param language
   *          the language of the name, if null or empty then the language will
   *          be guessed from the characters in the name.
   * @return a String containing a sort name representation of the name
   *         provided, or null if none can be formed.
   */
  public static String toSortNameInLanguage(String authorName, String language) {
    String sortName = null;
    if (StringUtil.isNullOrEmpty(authorName))
      return null;
    if (StringUtil.isNullOrEmpty(language))
      language = StringUtil.detectLanguageTag(authorName,
          LanguageTag.getDefaultLanguageTag());

    AuthorNameFormat authorNameFormat = AuthorNameFormat
        .createForLanguageTag(language);
    List<String> tokens = new ArrayList<String>();
    authorNameFormat.tokenize(authorName.trim(), tokens);
    List<String> prefixList = new ArrayList<String>();
    authorNameFormat.splitAtComma(prefixList, tokens);

    if (tokens.size() < 1) {
      return null;
    }

    // A name with nothing moved before the comma, such as a single word, has no surname split and
    // so no sort name.
    if (prefixList.size() == 0) {
      return null;
    }

    // The first token left after the split.
    String surname = tokens.get(0);
    // Drop surname prefix words such as "van" from the moved tokens.
    prefixList = authorNameFormat.removePrefixWords(prefixList);
    if (prefixList.size() == 0) {
      return null;
    }
    // Upper-casing uses the name's own locale so that language-specific case rules apply.
    String firstName = prefixList.get(0).toUpperCase(authorNameFormat.locale);

    sortName = StringUtil.concat(surname, firstName);
    return sortName;
  }

  /**
   * Formats a name String so that it sorts by surname: the surname, with any
   * surname prefixes, is moved to the front of the name and followed by a
   * comma and a space and the rest of the name. Chinese names are only
   * normalized.
   * 
   * @param name
   *          the author name
   * @return a String containing the formatted name
   */
  @Override
  public String format(String name) {

    if (StringUtil.isNullOrEmpty(name)) {
      return name;
    }

    // Chinese names are only normalized; splitting and reordering are skipped.
    if (locale.getLanguage()
        .equals(Locale.CHINESE.getLanguage())) {
      // Chinese names keep their order.
      return super.postProcess(super.normalizeText(name));
    }

    List<String> nameTokens = new ArrayList<String>();
    List<String> prefixes = new ArrayList<String>();

    // Split the author name into tokens and move the surname to the front.
    tokenize(name.trim(), nameTokens);
    splitAtComma(prefixes, nameTokens);

    // The moved tokens come first, followed by the separator and the rest;
    // without moved tokens the separator is left out.
    StringBuilder sb = new StringBuilder();
    // Without moved tokens the name is returned in its own order with no ", " added.
    if (prefixes.size() > 0) {
      for (String part : prefixes) {
        sb.append(part);
      }
      sb.append(SEPARATOR);
    }
    for (String part : nameTokens) {
      sb.append(part);
    }
    
    return super.postProcess(super.normalizeText(sb.toString()));
  }

  /**
   * Moves the surname, with any surname prefixes, from the tokens to the front
   * of the prefixes list. If the name is already split by a comma, everything
   * before the comma is moved and the comma token is dropped. Each moved token
   * is kept as received, except that the last one taken from the end of the
   * name is trimmed.
   * 
   * @param prefixes
   *          the list the moved tokens are added to.
   * @param tokens
   *          the raw tokens from the input data.
   */
  private void splitAtComma(List<String> prefixes, List<String> tokens) {

    // Scan up to the first conjunction word, counting the commas that are
    // followed by a name (not by a conjunction or a qualifier) and keeping the
    // position of the first of them.
    int commaCount = 0;
    int commaIndex = -1;
    int limitIndex = 0;
    for (; limitIndex < tokens.size(); limitIndex++) {
      if (conjunctions.matchesAt(tokens, limitIndex)) {
        break;
      }
      if (isCommaBeforeName(tokens, limitIndex)) {
        commaCount++;
        if (commaIndex < 0) {
          commaIndex = limitIndex;
        }
      }
    }

    // Example: "Smith, John and Jane Doe" has one comma before the conjunction, so only "Smith" is
    // taken as the part before the comma.
    if (commaCount > 1 || (commaCount == 1 && limitIndex < tokens.size())) {
      // Several commas, or one comma before a conjunction: only the part
      // before the first comma is considered.
      limitIndex = commaIndex;
    } else if (commaIndex >= 2 && tokens.size() - commaIndex >= 3) {
      // A comma with at least two tokens before it and three from it on also
      // limits the part considered.
      limitIndex = commaIndex;
    }

    // commaIndex > 0 means at least one token precedes the comma; a leading comma is never taken
    // as a split.
    if (commaCount > 0 && commaIndex > 0 && commaIndex < limitIndex) {
      // Split at the comma and move everything before it to the prefix.
      // The token containing the comma is discarded.
      for (String token : tokens) {
        // Any name boundary token anywhere in the name leaves the whole name unchanged.
        if (isNameBoundary(token)) {
          return;
        }
      }
      Iterator<String> it = tokens.iterator();
      int numMovedTokens = 0;
      while (numMovedTokens < commaIndex) {
        prefixes.add(it.next());   
        it.remove();
        numMovedTokens++;
      }
      // The loop leaves the comma token at the front, as isCommaBeforeName found it there; its
      // trailing space goes with it.
      assert tokens.get(0).trim().equals(",");
      tokens.remove(0);
      return;
    }

    // Count the leading punctuation and quotes, and stop on words showing
    // that this is not a personal name.
    int count = 0; // Don't use a loop counter to count.
    int openPunctuationCount = 0;
    while (count < limitIndex) {
      if (isOpeningOrQuote(tokens.get(count))) {
        openPunctuationCount++;
      } else if (personalNameStopWords.matchesAt(tokens, count)) {
        // Not a personal name: join the leading words into one token.
        joinLeadingWords(tokens, limitIndex);
        return; // ejected from the function.
      } else if (isNameBoundary(tokens.get(count))) {
        return; // ejected from the function.
      }
      count++;
    }

    // At least two real tokens are needed to move a surname.
    if (limitIndex - openPunctuationCount < 2) {
      return;
    }

    // Walk back over trailing punctuation, commas and qualifiers.
    count = limitIndex - 1;
    String token = tokens.get(count);
    int matchLength = qualifiers.matchLength(tokens, count);
    // count > 0 keeps at least the first token, so a name made only of qualifiers is not walked
    // past its start.
    while (count > 0 
        && (isOpeningOrQuote(token) 
            || token.charAt(0) == ',' 
            || matchLength > 0)) {
      // Capping the step at count keeps count from going below zero for a phrase that starts at
      // the first token.
      if (matchLength > count) {
        // Do not step back past the first token.
        matchLength = count;
      }

      count -= (matchLength > 0 ? matchLength : 1);
      token = tokens.get(count);
      matchLength = qualifiers.matchLength(tokens, count);
    }

    // Search for surname prefix words, like "van".
    int surnamePrefixStart = count;
    while (surnamePrefixStart > 0
        && this.prefixes.matchesAt(tokens, surnamePrefixStart - 1)) {
      surnamePrefixStart--;
    }

    // If every token before the surname is a prefix word, moving them would leave no given name,
    // so the name is kept as is.
    if (surnamePrefixStart == 0) {
      // Nothing would be left in front of the surname.
      return;
    }

    // Walking backwards and inserting at index 0 keeps the moved tokens in their original order
    // while removal does not shift the indexes still to visit.
    for (int index = count; index >= surnamePrefixStart; index--) {
      String elem = tokens.get(index);

      if (!isOpeningOrQuote(elem)) {
        tokens.remove(index);
        // Only the last token of the name is trimmed.
        if (index == count) {
          // Trimming the last moved token drops the trailing space, as SEPARATOR supplies its own.
          elem = elem.trim();
        }
        prefixes.add(0, elem);
      }
    }
  }

  /**
   * Splits the text into name tokens: words, commas, and quoted or bracketed
   * runs, each together with the whitespace that follows it.
   */
  private void tokenize(String text, List<String> parts) {
    BreakIterator wordBoundary = TextBoundaries.getWordInstance(locale);
    wordBoundary.setText(text);
    wordBoundary.first();

    parts.clear();

    String nextToken = nextToken(text, wordBoundary);
    while (nextToken != null) {

      StringBuilder partBuilder = new StringBuilder();
      if (isOpeningPunctuation(nextToken) || isQuotePunctuation(nextToken)) {
        // A part starting with a quote runs to the next quote of any kind; a
        // part starting with opening punctuation runs to the next closing
        // punctuation.
        boolean grabMeUpGrabMeDownGrabMeAllAround = isQuotePunctuation(nextToken);
        // An unclosed quote or bracket makes one part that runs to the end of the text.
        do {
          partBuilder.append(nextToken);
          nextToken = nextToken(text, wordBoundary);
        } while (nextToken != null
            && (grabMeUpGrabMeDownGrabMeAllAround ? !isQuotePunctuation(nextToken)
                : !isClosingPunctuation(nextToken)));
        if (nextToken != null) {
          // Add the closing character to this part.
          partBuilder.append(nextToken);
          nextToken = nextToken(text, wordBoundary);
        }
      } else if (nextToken.charAt(0) == ',') {
        // A comma is a part of its own.
        partBuilder.append(nextToken);
        nextToken = nextToken(text, wordBoundary);
      } else {
        // A word runs to the next comma or whitespace.
        do {
          partBuilder.append(nextToken);
          nextToken = nextToken(text, wordBoundary);
        } while (nextToken != null 
            && nextToken.charAt(0) != ',' 
            && !Character.isWhitespace(nextToken.charAt(0)));
      }

      // Add the following whitespace to the part.
      while (nextToken != null && Character.isWhitespace(nextToken.charAt(0))) {
        partBuilder.append(nextToken);
        nextToken = nextToken(text, wordBoundary);
      }

      parts.add(partBuilder.toString());
    }
  }

  // Joins all tokens before 'limitIndex', except opening punctuation and
  // quotes, into one token at the front of the list, trimmed and followed by
  // a space.
  private void joinLeadingWords(List<String> elems, int limitIndex) {
    StringBuilder leadingWords = new StringBuilder();
    int count = limitIndex - 1;
    while (count >= 0) {
      if (isOpeningOrQuote(elems.get(count))) {
        // skip it...
      } else {
        // Inserting at the front while walking down keeps the words in their original order.
        leadingWords.insert(0, elems.get(count)); // insert to front of string
        // to maintain order
        elems.remove(count);
      }
      count--;
    }
    // The trailing space is added back so the joined token spaces like any other token.
    elems.add(0, super.trimTrailing(leadingWords.toString()) + " ");
  }

  /*
   * Returns the text between the current and the next boundary, or null at
   * the end of the text.
   */
  private String nextToken(String text, BreakIterator wordBoundary) {

    int start = wordBoundary.current();
    int end = wordBoundary.next();
    // At the end of the text null is returned, which ends the tokenize loops.
    String element = end == BreakIterator.DONE ? null : text.substring(start, end);
    return element;
  }

  private boolean isOpeningPunctuation(String potential) {
    return Character.getType(potential.charAt(0)) == Character.START_PUNCTUATION;
  }

  private boolean isClosingPunctuation(String potential) {
    return Character.getType(potential.charAt(0)) == Character.END_PUNCTUATION;
  }

  private boolean isQuotePunctuation(String potential) {
    char chi = potential.charAt(0);
    int ct = Character.getType(chi);
    boolean isPunctuationInitial = ct == Character.INITIAL_QUOTE_PUNCTUATION;
    boolean isPunctuationFinal = ct == Character.FINAL_QUOTE_PUNCTUATION;
    // The ASCII double quote is of type OTHER_PUNCTUATION, so it is checked separately from the
    // Unicode quote types.
    boolean isPunctuationQuote = chi == '\"';
    return isPunctuationQuote || isPunctuationInitial || isPunctuationFinal;
  }

  private boolean isOpeningOrQuote(String potential) {
    return isOpeningPunctuation(potential) || isQuotePunctuation(potential);
  }

  /**
   * Returns true if the token is a comma and the token that follows is part
   * of a name, that is neither a conjunction nor a qualifier.
   * 
   * @param tokens
   *          the token list to scan.
   * @param index
   *          the index of the token that may be a comma.
   * @return true if the token is a comma followed by a name.
   */
  private boolean isCommaBeforeName(List<String> tokens, int index) {
    // Tokens always have at least one character, as the break iterator never returns an empty
    // span.
    if (tokens.get(index).charAt(0) != ',') {
      return false;
    }

    int nextIndex = index + 1;
    if (nextIndex >= tokens.size()) {
      return false;
    } else if (conjunctions.matchesAt(tokens, nextIndex)) {
      return false;
    } else if (qualifiers.matchesAt(tokens, nextIndex)) {
      return false;
    } else {
      return true;
    }
  }

  /*
   * Returns true if the token marks a boundary that stops name processing.
   */
  private boolean isNameBoundary(String potential) {
    return NameFormatData.isNameBoundary(potential);
  }

  /**
   * Removes the tokens that are surname prefix words. A list with fewer than
   * two tokens is returned unchanged.
   */
  private List<String> removePrefixWords(List<String> name) {
    if (name.size() < 2) {
      return name;
    }
    ArrayList<String> titleAsOutput = new ArrayList<String>();
    for (String token : name) {
      if (!prefixes.contains(token)) {
        titleAsOutput.add(token);
      }
    }
    return titleAsOutput;
  }

  /**
   * The list of words keyed by whether they are single words or compound
   * phrases.
   */
  private class WordList {
    Set<String> singleWords;
    List<String> multiWordPhrases;

    public WordList(final String[] words) {
      singleWords = new HashSet<String>();
      multiWordPhrases = new ArrayList<String>();

      // cull words to set and list
      for (String word : words) {
        // Entries containing a space are kept as phrases and matched token by token.
        if (word.indexOf(" ") >= 0) {
          multiWordPhrases.add(word);
        } else {
          singleWords.add(word);
        }
      }
    }

    public boolean contains(String word) {
      return singleWords.contains(word.trim().toLowerCase(locale));
    }

    /**
     * Return true if either a single word in this list matches the word at the
     * current index or this list contains a multi-word phrase that starts at the
     * current index.
     * 
     * @param words
     *          the tokens comprising a name.
     * @param index
     *          the index of the token to check.
     * @return true if the word(s) starting from index matches a word or phrase
     *         in the WordList.
     */
    public boolean matchesAt(List<String> words, int index) {
      // The more frequent case is a single word match.
      if (contains(words.get(index))) {
        return true;
      }
      // Compare all possibilities otherwise.
      for (String phrase : multiWordPhrases) {
        StringTokenizer tokenizer = new StringTokenizer(phrase, " ");
        int wordsInPhrase = tokenizer.countTokens();
        int wordIndex = index;
        // A phrase that runs past the end of the tokens leaves words unconsumed and so does not
        // match.
        while (tokenizer.hasMoreTokens() && wordIndex < words.size()
            && tokenizer.nextToken().equals(words.get(wordIndex).trim()
                .toLowerCase(locale)))
          wordIndex++;
        // If all of the phrase words were found then the phrase matches.
        if (wordIndex - index == wordsInPhrase) {
          return true;
        }
      }
      return false;
    }

    /**
     * Return the number of tokens of a word or phrase in this list that ends
     * at the index entered. For example a phrase of two words has length 2.
     * Return zero if nothing matches.
     */
    public int matchLength(List<String> words, int index) {
      // The more frequent case is a single word match.
      if (contains(words.get(index))) {
        return 1;
      }
      // Compare all possibilities otherwise. The tokens are compared in lower
      // case.
      for (String phrase : multiWordPhrases) {      
        StringTokenizer tokenizer = new StringTokenizer(phrase, " ");
        int wordsInPhrase = tokenizer.countTokens();
        // Example: a two-word phrase ending at index 5 is compared from index 4; a negative start
        // means the phrase cannot fit.
        int wordIndex = index - wordsInPhrase + 1;
        while (tokenizer.hasMoreTokens() 
            && wordIndex >= 0 
            && wordIndex <= index
            && tokenizer.nextToken().equals(words.get(wordIndex).trim()
                .toLowerCase(locale))) {
          wordIndex++;
        }
        // If all of the phrase words were found then the phrase matches.
        if (wordIndex > index) {
          return wordsInPhrase;
        }
      }

      return 0;
    }
  }
}
