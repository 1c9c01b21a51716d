package com.amazon.i18n.text;

import java.text.BreakIterator;
import java.util.Locale;

/**
 * This class is responsible for finding boundaries of the text.
 */
class TextBoundaries {
  /**
   * Each call returns a new iterator, so callers neither share nor need to lock it.
   */
  static BreakIterator getWordInstance(Locale locale) {
    return BreakIterator.getWordInstance(locale);
  }
}
