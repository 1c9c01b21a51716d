package com.amazon.i18n.text;

import com.ibm.icu.lang.UScript;

import java.util.Collection;

/**
 * This is a class to manage data that is used by classes related to name
 * parsing and formatting.
 */
class NameFormatData {
	// list of the common tokens that can separate parts of a name
  private static final Collection<Integer> SEPARATORS = CharClassifier.toCodePoints("[,\\']");

  /**
   * Returns the shared static collection itself, so every caller sees the same instance.
   */
  static Collection<Integer> getSeparators() {
		return SEPARATORS;
	}

	/** The punctuation kept in names when they are formatted: the separators. */
	static Collection<Integer> getDefaultData() {
		return getSeparators();
	}

	/** Whether the token is a separator (a comma or apostrophe alone), which ends a name part. */
	static boolean isNameBoundary(String token) {
		return token != null && token.length() == 1 && SEPARATORS.contains(Integer.valueOf(token.charAt(0)));
	}

	
	/**
	 * If the string begins with Han, Hiragana or Katakana characters
	 * @param name the string to check
	 * @return whether or not the script is a character-based script
	 */
	static boolean startsWithCjk(String name) {
		// Throws on a null or empty name. A name that starts with a Latin letter followed by Han
		// characters returns false.
		int script = UScript.getScript(name.charAt(0));    // assume first letter is representative
		return script == UScript.HAN || script == UScript.HIRAGANA || script == UScript.KATAKANA;
	}
}
