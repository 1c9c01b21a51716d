package com.amazon.i18n.text;

import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;
import com.ibm.icu.text.BreakIterator;
import com.ibm.icu.util.ULocale;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

/**
 * Miscellaneous utility functions for handling BIDI text: detecting the
 * direction of text and languages, and wrapping text in Unicode direction
 * marks and embeddings.
 */
public class BidiUtil {

  private static final char LRM = '\u200E'; // Left-to-Right Mark
  private static final char RLM = '\u200F'; // Right-to-Left Mark
  private static final char LRE = '\u202A'; // Left-to-Right Embedding
  private static final char RLE = '\u202B'; // Right-to-Left Embedding
  private static final char PDF = '\u202C'; // Pop Directional Format
  private static final String EMPTY_STRING = "";
  private static final String LRM_STRING = String.valueOf(LRM);
  private static final String RLM_STRING = String.valueOf(RLM);

  /**
   * Enum of text direction: either Left-To-Right (LTR) or Right-To-Left (RTL)
   */
  public static enum Direction {
    LTR(0),
    RTL(1);
    
    Direction(int javaValue) {
      this.javaValue = javaValue;
    }

    /**
     * Integer value of the direction: 0 for LTR, 1 for RTL.
     */
    int javaValue; 
    public int getJavaValue() {
      return javaValue;
    }
  };

  /**
   * Enum of text heuristics to choose from when detecting the text direction.
   */
  public static enum Option {
    /**
     * Each option holds one shared heuristic instance, used by every caller, so heuristics must
     * not keep state per call.
     */
    FIRST_STRONG (new FirstStrongHeuristic()),
    ANY_RTL (new AnyRtlHeuristic()),
    LANGUAGE_ONLY (new LanguageOnlyHeuristic());


    private IHeuristic mHeuristic;
    Option(IHeuristic heuristic) {
      mHeuristic = heuristic;
    }
    
    private IHeuristic getHeuristic() {
      return mHeuristic;
    }
  };

  /**
   * Returns the default direction of the current locale. See
   * {@code getDirectionForLanguage} for more details.
   */
  public static Direction getDefaultDirection() {
    return getDirectionForLanguage(null);
  }

  /**
   * Returns the default direction of the language specified. Accepts a BCP-47
   * language tag (like "en-US") as input to specify the desirable locale (a
   * null or empty value is treated as the current locale).
   * 
   * @param languageTag
   *             a BCP-47-compliant language tag, or a null value to use the
   *             current locale.
   */
  public static Direction getDirectionForLanguage(String languageTag) {
    String desiredLanguage = languageTag;
    // An empty tag is treated as no tag, since forLanguageTag would not give the current locale
    // for it.
    if (languageTag == null || languageTag.isEmpty()) {
      desiredLanguage = Locale.getDefault().toLanguageTag();
    }
    ULocale uLocale = ULocale.forLanguageTag(desiredLanguage);
    return uLocale.isRightToLeft() ? Direction.RTL : Direction.LTR;
  }

  /**
   * Detect the direction of a body of text, using the desired heuristic method.
   * 
   * @param text
   *             the body of text to be processed
   * @param languageTag
   *             the language of the text as a BCP-47-compliant language tag
   *             (like "en-US"), or a null value
   * @param option
   *             an {@code Option} chosen from {@code BidiUtil.Option}
   *             instructing how to determine text direction; null means
   *             FIRST_STRONG
   */
  public static Direction detectDirection(String text, String languageTag, Option option) {
    if (option == null) {
      return Option.FIRST_STRONG.getHeuristic().detect(text, languageTag);
    } else {
      return option.getHeuristic().detect(text, languageTag);
    }
  }

  /**
   * Convenience method for detecting the direction of a body of text.
   * Equivalent to {@link #detectDirection(String, String, Option)
   *         detectDirection(text, null, option)}.
   * 
   * @param text
   *             the body of text to be processed
   * @param option
   *             an {@code Option} chosen from {@code BidiUtil.Option}
   *             instructing how to determine text direction
   * @return the direction of the text under the desired heuristic
   */
  public static Direction detectDirection(String text, Option option) {
    return detectDirection(text, null, option);
  }

  /**
   * Wrap a string in the bidi markup necessary to ensure that it is rendered
   * with the desired direction. The context direction is the default direction
   * of the current locale. Null and empty strings, and strings whose desired
   * direction matches the context direction, are returned unchanged.
   * 
   * @param text
   *             input text to be wrapped
   * @param desiredDirection
   *             the desired directionality of the string; compared against the
   *             context direction
   * @return the input string, wrapped if the desired direction differs from
   *         the context direction.
   */
  public static String wrapInDirection(String text, Direction desiredDirection) {
    return wrapInDirection (text, desiredDirection, null);
  }

  /**
   * Wrap a string in the bidi markup necessary to ensure that it is rendered
   * with the desired direction. The context direction is the default direction
   * of the current locale.
   * 
   * @param text
   *             input text to be wrapped
   * @param desiredDirection
   *             the desired directionality of the string; compared against the
   *             context direction
   * @param excludeEmptyStrings
   *             if true, the text is wrapped even when the desired direction
   *             matches the context direction
   * @return the input string, wrapped as described; null and empty strings
   *         are returned unchanged.
   */
  public static String wrapInDirection(String text,
                                       Direction desiredDirection,
                                       boolean excludeEmptyStrings) {
    return wrapInDirection(text, desiredDirection, null, excludeEmptyStrings);
  }

  /**
   * Wrap a string in the bidi markup necessary to ensure that it is rendered
   * with the desired direction within the given context direction.
   * 
   * @param text
   *             input text to be wrapped
   * @param desiredDirection
   *             the desired directionality of the string; compared against the
   *             context direction
   * @param contextDirection
   *             the direction of the surrounding text; null means the default
   *             direction of the current locale
   * @return the input string, wrapped if (and only if) the desired direction
   *         differs from the context direction; null and empty strings are
   *         returned unchanged.
   */
  public static String wrapInDirection(String text,
                                       Direction desiredDirection,
                                       Direction contextDirection) {
    return wrapInDirection(text, desiredDirection,
                           contextDirection, false);
  }

  /**
   * Wrap a string in the bidi markup necessary to ensure that it is rendered
   * with the given desiredDirection. This method is functionally identical to
   * {@link #wrapInDirection(String, Direction, Direction)}, but there is an
   * additional option to wrap the text even when the directions match.
   * 
   * @param text
   *             input text to be wrapped
   * @param desiredDirection
   *             the desired directionality of the string; compared against the
   *             context direction
   * @param contextDirection
   *             the direction of the surrounding text; null means the default
   *             direction of the current locale
   * @param excludeEmptyStrings
   *             if true, the text is wrapped even when the desired direction
   *             matches the context direction
   * @return the input string, wrapped as described; null and empty strings
   *         and a null desired direction return the text unchanged.
   */
  public static String wrapInDirection(String text,
                                       Direction desiredDirection,
                                       Direction contextDirection,
                                       boolean excludeEmptyStrings) {
    if (   desiredDirection == null
        || text == null
        || text.isEmpty()) {
      return text;
    }

    if (contextDirection == null) {
      contextDirection = getDefaultDirection(); // either LTR or RTL (not null)
    }
    // If the text and its context have the same directionality, nothing to do
    // unless wrapping is forced.
    if (desiredDirection == contextDirection && !excludeEmptyStrings) {
      return text;
    }

    // Wrap the text in an embedding of the desired direction, with a mark of
    // the context direction on both sides so that the context is restored
    // after the text:
    //   <context mark><desired embedding><text><PDF><context mark>
    char desiredMark = desiredDirection == Direction.RTL ? RLE : LRE;
    char contextMark = contextDirection == Direction.RTL ? RLM : LRM;
    StringBuilder result = new StringBuilder();
    result.append(contextMark);
    result.append(desiredMark);
    result.append(text);
    result.append(PDF);
    result.append(contextMark);

    return result.toString();
  }

  /**
   * A wrapper for {@link #wrapInDirection}, taking the text and the desired
   * direction from a {@link LString}, against the default direction of the
   * current locale.
   * 
   * @param LString
   *            the string to be wrapped
   * @return the direction-wrapped text, or null if the argument is null.
   */
  public static String wrapInAutoDirection(LString LString) {
    return wrapInAutoDirection(LString, false);
  }

  /**
   * A wrapper for {@link #wrapInDirection}, taking the text and the desired
   * direction from a {@link LString}, against the default direction of the
   * current locale.
   * 
   * @param LString
   *            the string to be wrapped
   * @param excludeEmptyStrings
   *            if true, the text is wrapped even when the desired direction
   *            matches the context direction
   * @return the direction-wrapped text, or null if the argument is null.
   */
  public static String wrapInAutoDirection(LString LString,
                                           boolean excludeEmptyStrings) {
    if (LString == null) {
      return null;
    }
    // The LString's direction is the desired direction; null compares it against the locale
    // default.
    return wrapInDirection(LString.getText(),
                           LString.getDirection(),
                           null,
                           excludeEmptyStrings);
  }

  /**
   * A wrapper for {@link #wrapInDirection}, taking the text and the desired
   * direction from a {@link LString}.
   * 
   * @param LString
   *            the string to be wrapped
   * @param desiredDirection
   *            the context direction the LString's direction is compared
   *            against; null means the default direction of the current locale
   * @return the direction-wrapped text, or null if the argument is null.
   */
  public static String wrapInDirection(LString LString,
                                       Direction desiredDirection) {
    return wrapInDirection(LString, desiredDirection, false);
  }

  /**
   * A wrapper for {@link #wrapInDirection}, taking the text and the desired
   * direction from a {@link LString}.
   * 
   * @param LString
   *            the string to be wrapped
   * @param desiredDirection
   *            the context direction the LString's direction is compared
   *            against; null means the default direction of the current locale
   * @param excludeEmptyStrings
   *            if true, the text is wrapped even when the desired direction
   *            matches the context direction
   * @return the direction-wrapped text, or null if the argument is null.
   */
  public static String wrapInDirection(LString LString,
                                       Direction desiredDirection,
                                       boolean excludeEmptyStrings) {
    if (LString == null) {
      return null;
    }
    // The desiredDirection argument is passed as the context direction, not as the direction of
    // the text.
    return wrapInDirection(LString.getText(),
                           LString.getDirection(),
                           desiredDirection,
                           excludeEmptyStrings);
  }

  /**
   * Puts direction marks around the text so that it is rendered correctly
   * between the left and the right context. Embeddings left open by the left
   * context are opened again in front of the text.
   *
   * @return the marked text, or null if the text is null.
   */
  public static String wrapWithContext(
      String leftCtx,
      String text,
      String rightCtx,
      String lang) {
    // A fresh stack is used here, so only embeddings opened in leftCtx itself are reopened.
    return applyContextMarks(leftCtx, text, rightCtx, lang,
        openEmbeddings(leftCtx, (Stack<Character>) null));
  }

  /**
   * Puts direction marks around the text, with the given embedding prefix in
   * front when there is a left context.
   */
  static String applyContextMarks(
      String leftCtx,
      String text,
      String rightCtx,
      String lang,
      String prefix) {

    if (text == null) {
      return null;
    }
    StringBuilder result = new StringBuilder();

    if (leftCtx != null && !EMPTY_STRING.equals(leftCtx)) {
      // Open the embeddings of the left context again, then mark the
      // direction of the last strong character of the left context.
      String beginBrickString = prefix;
      // The prefix reopens embeddings the left context left open, so the marks that follow sit in
      // the same embedding level.
      result.append(beginBrickString);
      // Reversing makes first-strong detection find the last strong character of the left context,
      // the one next to the text.
      String jitBodyCtx = reverseCharacters(leftCtx);
      result.append(
          detectDirection(jitBodyCtx, lang, Option.FIRST_STRONG)
          == Direction.RTL ? RLM : LRM);
      result.append(text);
    } else {
      // Without a left context, mark the direction of the text itself.
      result.append(detectDirection(text, lang, Option.FIRST_STRONG)
          == Direction.RTL ? RLM : LRM);
      result.append(text);
    }

    if (rightCtx != null && !EMPTY_STRING.equals(rightCtx)) {
      // When the right context exists, mark its direction.
      result.append(detectDirection(rightCtx, lang, Option.FIRST_STRONG)
          == Direction.RTL ? RLM : LRM);
    } else {
      // Otherwise mark the direction of the last strong character of the text.
      String jitContext = reverseCharacters(text);
      result.append(detectDirection(jitContext, lang, Option.FIRST_STRONG)
          == Direction.RTL ? RLM : LRM);
    }

    return result.toString();
  }

  /**
   * Equivalent to {@link #wrapWithContext(String, String, String, String)}
   * without a language.
   */
  public static String wrapWithContext(
      String leftCtx,
      String text,
      String rightCtx) {
    return wrapWithContext(leftCtx, text, rightCtx, null);
  }

  /**
   * Puts direction marks around each string of the list, using its
   * neighbours as context and carrying open embeddings over from string to
   * string.
   *
   * @return a new list of marked strings, or the input if it is null or empty
   */
  public static List<String> wrapAll(List<String> stringList, String lang) {
    // One stack is shared across the whole list, so embeddings left open by a string stay open for
    // all later strings until a PDF closes them.
    Stack<Character> prefixes = new Stack<Character>();
    if (stringList == null || stringList.size() == 0) {
      return stringList;
    }
    List<String> result = new ArrayList<String>();
    int listSize = stringList.size();
    for (int i = 0; i < listSize; i++) {
      String text = stringList.get(i);
      String leftCtx = null;
      String rightCtx = null;
      if (i > 0) {
        leftCtx = stringList.get(i - 1);
      }
      if (i < listSize - 1) {
        rightCtx = stringList.get(i + 1);
      }
      // The stack is fed with each left neighbour in turn, so every string's embeddings are
      // counted once, when it is the left context of the next.
      String prefix = openEmbeddings(leftCtx,prefixes);
      String textSrb = applyContextMarks(leftCtx, text, rightCtx, lang, prefix);
      result.add(textSrb);
    }
    return result;
  }

  /**
   * Applies a context mark to a list of strings to ensure bidi text is displayed 
   * properly when the language boundaries may not be known exactly.
   *
   * @param stringList - the list that will be prepared
   * @return a list of bidi wrapped strings
   */
  public static List<String> wrapAll(List<String> stringList) {
    return wrapAll(stringList, null);
  }

  /**
   * Updates the stack of open embeddings with the embeddings opened and closed
   * in the text, and returns the embeddings still open, outermost first.
   */
  private static String openEmbeddings(String text, Stack<Character> prefixesIn) {
    if (text == null || (EMPTY_STRING).equals(text)) {
      return EMPTY_STRING;
    }
    final Stack<Character> prefixStack = prefixesIn != null ? prefixesIn : new Stack<Character>();
    
    // Update the stack of prefixes by adding or removing items in the order they are traversed
    for (int i = 0; i < text.length(); i++) {
      char ch = text.charAt(i);
      if (ch == LRE || ch == RLE) {
        prefixStack.push(ch);
      } else if (ch == PDF) {
        // Only pop if there is such an opening mark to pair with the PDF.
        if (!prefixStack.isEmpty()) {
          prefixStack.pop();
        }
      }
    }
    
    // Pop a copy of the stack, prepending each mark, so that the stack itself
    // is kept and the outermost embedding comes first.
    Stack<Character> prefixCopy = new Stack<Character>();
    // Copying keeps the caller's stack intact for the next string in wrapAll.
    prefixCopy.addAll(prefixStack);
    
    StringBuilder result = new StringBuilder();
    while(!prefixCopy.isEmpty()) {
      // Inserting each popped mark at the front puts the bottom of the stack, the outermost
      // embedding, first.
      result.insert(0, prefixCopy.pop());
    }    
    return result.toString();
  }
    
  /*
   * Reverses the text by user-perceived characters.
   */
   private static String reverseCharacters(String text) {
    if (text == null || (EMPTY_STRING).equals(text)) return text;
    StringBuilder result = new StringBuilder();
    // Breaking on user-perceived characters keeps surrogate pairs and combining marks together
    // when reversed.
    BreakIterator biter = BreakIterator.getCharacterInstance(Locale.ROOT);
    biter.setText(text);
    // Starting at the last boundary and stepping back yields each character span from the end;
    // DONE ends the loop at the start of the text.
    int current = biter.last();
    int left = biter.previous();

    // loop from the end of text to the beginning, adding each character to
    // the result.
    while (left != BreakIterator.DONE) {
      String word = text.substring(left, current);
      result.append(word);
      current = left;
      left = biter.previous();
    }

    return result.toString();
  }

  /**
   * Returns the direction mark matching the detected direction of the text,
   * or an empty string if no direction is detected.
   */
  public static String getDirectionMark(String text, Option option) {
    Direction direction = detectDirection(text, option);
    if (direction == Direction.LTR) {
      return LRM_STRING;
    } else if (direction == Direction.RTL) {
      return RLM_STRING;
    } else {
      // Unreachable for the two enum values unless a heuristic returns null.
      return EMPTY_STRING;
    }
  }

  /**
   * Returns the direction mark matching the detected direction of the text
   * read from its end.
   *
   * @see #getDirectionMark
   */
  public static String getDirectionMarkReversed(String text, Option option) {
    return getDirectionMark(reverseCharacters(text), option);
  }

  /**
   * Strip embedding marks from an input String
   * 
   * @param text the string containing the marks
   * @return the input text stripped of all embedding marks
   */
  public static String stripEmbeddingMarks(String text) {
    if (StringUtil.isNullOrEmpty(text)) {
      return text;
    }
    // Removes the LRM, RLM, LRE, RLE and PDF characters this class inserts.
    return text.replaceAll("[\u200E\u200F\u202A\u202B\u202C]", "");
  }

  /**
   * Interface for detecting the direction of text
   * <p>
   * {@code detect} analyzes the text and optionally the language of the text
   * and provides the detected text direction based on the provided heuristic.
   */
  interface IHeuristic {
    public Direction detect(String text, String languageTag);
  }

  public static Direction getLanguageDirection(String languageTag) { return getDirectionForLanguage(languageTag); }
  public static Direction getDirection(String text, Option option) { return detectDirection(text, option); }
  public static Direction getDirection(String text, String languageTag, Option option) { return detectDirection(text, languageTag, option); }
  public static String applyDirection(String text, Direction desired, Direction context) { return wrapInDirection(text, desired, context); }
  public static Direction getDirectionWithFallback(String text, String languageTag, Option option) { return detectDirection(text, languageTag, option); }
  public static String normalizeBidi(String text) { return stripEmbeddingMarks(text); }
}
