package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.util;

import java.util.ArrayList;
import java.util.List;

public class WordSplitter {
	
	/**
	 * Splits only on the space character, so tabs and other whitespace stay inside words. Pieces
	 * that are blank after trim are dropped: "a  b\t" gives ["a", "b\t"], and "" gives an empty
	 * list. A null input throws IllegalArgumentException.
	 */
	public static List split(String values) {
		if (values == null) {
			throw new IllegalArgumentException("Values cannot be null");
		}
		
		List result = new ArrayList();
		int index = 0;
		int delimiter;
		
		do {
			delimiter = values.indexOf(' ', index);
			
			if (delimiter == -1) {
				delimiter = values.length();
			}
			
			String word = values.substring(index, delimiter);
			if (word.trim().length() > 0) {
				result.add(word);
			}
			
			index = delimiter + 1;
		} while (delimiter != values.length());
		
		return result;
	}
}
