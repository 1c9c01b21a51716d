/*
 * Detects the language of a text by trying one recognizer per supported language tag. On first
 * construction, a static map from tag to recognizer class is filled by loading each class by name,
 * and classes that cannot be found are dropped. setText copies the input into a string and a
 * rewindable reader, stopping near maxLength characters when that limit is positive. recognize
 * then creates each recognizer and passes it this object, through which it reads that text with
 * read or getText. Results with positive confidence come back sorted with the highest confidence
 * first, or as a single "und" result at 0; setText must run before read, which uses the reader
 * setText creates.
 */
package com.amazon.ebook.util.text;

import com.amazon.ebook.util.log.Logger;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LanguageRecognizer {

	public static final String UNDETERMINED_LANGUAGE = "und";
	/**
	 * Passed to setMaxLength to read the whole input; setText treats any limit of zero or less
	 * this way.
	 */
	public static final int UNLIMITED_LENGTH = 0;
	public static final int UNKNOWN_LENGTH = -1;
	public static final int DEFAULT_MAX_LENGTH = 8000;

	private static final Logger LOG = Logger.getInstance("LanguageRecognizer");

	/**
	 * Character limit applied by setText; starts at DEFAULT_MAX_LENGTH.
	 */
	private int maxLength;
	private Reader textReader;
	private String text;

	/**
	 * Built once, on first construction, and keyed by language tag. getSupportedLanguages builds it
	 * through a construction if no instance has been created yet.
	 */
	private static Map recognizerClasses;
	/**
	 * Per-language class caches filled by initRecognizers; each is null until its lookup runs, and
	 * stays null when the class was not found.
	 */
	static Class arabicClass;
	static Class czechClass;
	static Class dutchClass;
	static Class danishClass;
	static Class englishClass;
	static Class finnishClass;
	static Class frenchClass;
	static Class germanClass;
	static Class greekClass;
	static Class hebrewClass;
	static Class hungarianClass;
	static Class italianClass;
	static Class japaneseClass;
	static Class koreanClass;
	static Class norwegianClass;
	static Class polishClass;
	static Class portugueseClass;
	static Class romanianClass;
	static Class russianClass;
	static Class simplifiedChineseClass;
	static Class spanishClass;
	static Class swedishClass;
	static Class traditionalChineseClass;
	static Class turkishClass;

	protected LanguageRecognizer() {
		this.maxLength = DEFAULT_MAX_LENGTH;
		this.initRecognizers();
	}

	private void initRecognizers() {
		if (LanguageRecognizer.recognizerClasses == null) {
			LanguageRecognizer.recognizerClasses = new HashMap();
			// Each Class is cached in its own static field, so a later rebuild does not repeat the
			// lookup.
			LanguageRecognizer.recognizerClasses.put("ar", (LanguageRecognizer.arabicClass == null ? (LanguageRecognizer.arabicClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.recognizer.ArabicRecognizer")) : LanguageRecognizer.arabicClass));
			LanguageRecognizer.recognizerClasses.put("cs", (LanguageRecognizer.czechClass == null ? (LanguageRecognizer.czechClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.recognizer.CzechRecognizer")) : LanguageRecognizer.czechClass));
			LanguageRecognizer.recognizerClasses.put("nl", (LanguageRecognizer.dutchClass == null ? (LanguageRecognizer.dutchClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.t")) : LanguageRecognizer.dutchClass));
			LanguageRecognizer.recognizerClasses.put("da", (LanguageRecognizer.danishClass == null ? (LanguageRecognizer.danishClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.z")) : LanguageRecognizer.danishClass));
			LanguageRecognizer.recognizerClasses.put("en", (LanguageRecognizer.englishClass == null ? (LanguageRecognizer.englishClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.n")) : LanguageRecognizer.englishClass));
			LanguageRecognizer.recognizerClasses.put("fi", (LanguageRecognizer.finnishClass == null ? (LanguageRecognizer.finnishClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.recognizer.FinnishRecognizer")) : LanguageRecognizer.finnishClass));
			LanguageRecognizer.recognizerClasses.put("fr", (LanguageRecognizer.frenchClass == null ? (LanguageRecognizer.frenchClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.q")) : LanguageRecognizer.frenchClass));
			LanguageRecognizer.recognizerClasses.put("de", (LanguageRecognizer.germanClass == null ? (LanguageRecognizer.germanClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.j")) : LanguageRecognizer.germanClass));
			LanguageRecognizer.recognizerClasses.put("el", (LanguageRecognizer.greekClass == null ? (LanguageRecognizer.greekClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.recognizer.GreekRecognizer")) : LanguageRecognizer.greekClass));
			LanguageRecognizer.recognizerClasses.put("he", (LanguageRecognizer.hebrewClass == null ? (LanguageRecognizer.hebrewClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.g")) : LanguageRecognizer.hebrewClass));
			LanguageRecognizer.recognizerClasses.put("hu", (LanguageRecognizer.hungarianClass == null ? (LanguageRecognizer.hungarianClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.s")) : LanguageRecognizer.hungarianClass));
			LanguageRecognizer.recognizerClasses.put("it", (LanguageRecognizer.italianClass == null ? (LanguageRecognizer.italianClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.m")) : LanguageRecognizer.italianClass));
			LanguageRecognizer.recognizerClasses.put("ja", (LanguageRecognizer.japaneseClass == null ? (LanguageRecognizer.japaneseClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.i")) : LanguageRecognizer.japaneseClass));
			LanguageRecognizer.recognizerClasses.put("ko", (LanguageRecognizer.koreanClass == null ? (LanguageRecognizer.koreanClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.r")) : LanguageRecognizer.koreanClass));
			LanguageRecognizer.recognizerClasses.put("no", (LanguageRecognizer.norwegianClass == null ? (LanguageRecognizer.norwegianClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.x")) : LanguageRecognizer.norwegianClass));
			LanguageRecognizer.recognizerClasses.put("pl", (LanguageRecognizer.polishClass == null ? (LanguageRecognizer.polishClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.e")) : LanguageRecognizer.polishClass));
			LanguageRecognizer.recognizerClasses.put("pt", (LanguageRecognizer.portugueseClass == null ? (LanguageRecognizer.portugueseClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.w")) : LanguageRecognizer.portugueseClass));
			LanguageRecognizer.recognizerClasses.put("ro", (LanguageRecognizer.romanianClass == null ? (LanguageRecognizer.romanianClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.u")) : LanguageRecognizer.romanianClass));
			LanguageRecognizer.recognizerClasses.put("ru", (LanguageRecognizer.russianClass == null ? (LanguageRecognizer.russianClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.y")) : LanguageRecognizer.russianClass));
			LanguageRecognizer.recognizerClasses.put("zh-Hans", (LanguageRecognizer.simplifiedChineseClass == null ? (LanguageRecognizer.simplifiedChineseClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.o")) : LanguageRecognizer.simplifiedChineseClass));
			LanguageRecognizer.recognizerClasses.put("es", (LanguageRecognizer.spanishClass == null ? (LanguageRecognizer.spanishClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.b")) : LanguageRecognizer.spanishClass));
			LanguageRecognizer.recognizerClasses.put("sv", (LanguageRecognizer.swedishClass == null ? (LanguageRecognizer.swedishClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.p")) : LanguageRecognizer.swedishClass));
			LanguageRecognizer.recognizerClasses.put("zh-Hant", (LanguageRecognizer.traditionalChineseClass == null ? (LanguageRecognizer.traditionalChineseClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.c")) : LanguageRecognizer.traditionalChineseClass));
			LanguageRecognizer.recognizerClasses.put("tr", (LanguageRecognizer.turkishClass == null ? (LanguageRecognizer.turkishClass = LanguageRecognizer.classForName("com.amazon.ebook.util.text.a.d")) : LanguageRecognizer.turkishClass));
			// Languages whose recognizer class is not present are left out.
			LanguageRecognizer.recognizerClasses.values().removeAll(Collections.singleton(null));
		}
	}

	public static LanguageRecognizer getInstance() {
		// Every call returns a new instance; only the recognizer map is shared between instances.
		return new LanguageRecognizer();
	}

	public void setMaxLength(final int maxLength) {
		this.maxLength = maxLength;
	}

	public int getMaxLength() {
		// Collapses every negative limit to -1 (UNKNOWN_LENGTH), so -5 is reported as -1; zero and
		// positive values pass through unchanged.
		return (this.maxLength < 0 ? -1 : this.maxLength);
	}

	public int read() {
		int x = UNKNOWN_LENGTH;

		try {
			// textReader is set only by setText, so this call needs setText to have run first.
			x = this.textReader.read();
			// At the end, the reader goes back to its start and -1 is still returned, so the next
			// caller, such as the next recognizer, reads the text from its first character.
			// StringReader.reset without a mark returns to the beginning.
			if (x == -1) {
				// Rewind at end of input so the text can be read again
				this.textReader.reset();
			}
		} catch (IOException e) {
			// On error, the -1 set above is returned, the same value as at end of input.
			LOG.error("error reading input");
		}

		return x;
	}

	public void setText(Reader reader) {
		StringBuffer sb = new StringBuffer();
		int counter = 0;
		int x = 0;

		if (reader.markSupported()) {
			try {
				// Only readers that support marking get a mark, with a read-ahead limit of
				// maxLength + 1; failures are logged and reading still goes ahead.
				reader.mark(this.maxLength + 1);
			} catch (IOException e) {
				LOG.errorWithCause("unable to set mark", e);
			} catch (UnsupportedOperationException e) {
				LOG.errorWithCause("unable to set mark because the reader doesn't support it", e);
			}
		}

		try {
			do {
				x = reader.read();
				if (x == -1) {
					break;
				}

				sb.append((char)x);
			}
			while ((this.maxLength <= 0) || (counter++ <= this.maxLength));
		} catch (IOException e) {
			// Characters read before the error are kept as the text.
			LOG.errorWithCause("setText: error reading text", e);
		}

		this.text = sb.toString();
		// A fresh StringReader over the copy, so read starts at the first character after each
		// setText.
		this.textReader = new StringReader(this.text);
	}

	/** @return the text given to setText, as far as it was read */
	public String getText() {
		return this.text;
	}

	/**
	 * Each of these delegates unchanged: create to getInstance; readText, setInput and analyze to
	 * setText; and getResults to recognize.
	 */
	public static LanguageRecognizer create() { return getInstance(); }
	public void readText(Reader reader) { setText(reader); }
	public void setInput(Reader reader) { setText(reader); }
	public void analyze(Reader reader) { setText(reader); }
	public Result[] getResults() { return recognize(); }

	public Result[] recognize() {
		List results = new ArrayList();

		// The map is already filled here, because the constructor, the only way to get an
		// instance, builds it. Its value order is a HashMap's and so unspecified, which is why the
		// results are sorted below.
		for (Iterator it = LanguageRecognizer.recognizerClasses.values().iterator();it.hasNext();) {
			Recognizer r = null;
			Class c = null;

			try {
				c = (Class)it.next();
				// Each pass makes a new recognizer through its public no-argument constructor; any
				// exception while creating or running it is logged, and that language is skipped.
				r = (Recognizer)c.newInstance();

				Result result = r.recognize(this);
				// Zero-confidence results are dropped, so a text that no recognizer scores yields
				// the "und" result below.
				if (result.confidence > 0) {
					results.add(result);
				}
			} catch (Exception e) {
				LOG.errorWithCause("Unable to load Recognizer class: " + c.getName(), e);
			}
		}

		if (results.size() == 0) {
			return new Result[] { new Result("und", 0) };
		}

		// Uses Result.compareTo: with fr at 70 and en at 40, the array is [70 fr, 40 en]; equal
		// confidences fall back to LanguageTags.compareTags.
		Collections.sort(results);

		Result[] resultArray = new Result[results.size()];
		resultArray = (Result[])results.toArray(resultArray);
		return resultArray;
	}

	public static String[] getSupportedLanguages() {
		if (LanguageRecognizer.recognizerClasses == null) {
			new LanguageRecognizer();
		}
		Set s = LanguageRecognizer.recognizerClasses.keySet();
		List l = new ArrayList();
		for (Iterator it = s.iterator(); it.hasNext();) {
			String lang = (String)it.next();
			l.add(lang);
		}

		// The keys are copied into a new array, in the map's unspecified order.
		String[] array = new String[l.size()];
		l.toArray(array);
		return array;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A recognizer class that is not present gives null, and its language is left out.
			return null;
		}
	}

	/**
	 * A language tag with a confidence from 0 to 100; its ordering puts higher confidence first.
	 */
	public static class Result implements Comparable {
		String language;
		int confidence;

		public Result(String language, int confidence) {
			if ((confidence < 0) || (confidence > 100)) {
				// Values outside 0..100, such as 101 or -1, are rejected with
				// IllegalArgumentException.
				throw new IllegalArgumentException();
			}

			this.confidence = confidence;
			this.language = language;
		}

		public int compareTo(Object o) {
			// Any argument that is not a Result compares as -1, placing this result before it.
			int r = -1;
			if (o instanceof Result) {
				Result other = (Result)o;
				if (other.confidence == this.confidence) {
					// Secondary key: language tag
					r = LanguageTags.compareTags(this.language, other.language);
				} else {
					// Primary key: confidence
					r = (this.confidence < other.confidence ? 1 : -1);
				}
			}

			return r;
		}

		public String toString() {
			// The confidence, a space, then the tag, for example "70 fr".
			return new StringBuffer().append(this.confidence).append(" ").append(this.language).toString();
		}

		public String getLanguage() {
			return this.language;
		}

		public int getConfidence() {
			return this.confidence;
		}

	}

	/**
	 * Implemented by the classes in the map. recognize receives the LanguageRecognizer holding the
	 * text and returns a Result, which the caller keeps only if its confidence is above 0.
	 */
	public static interface Recognizer {
		Result recognize(LanguageRecognizer lr);
		String getLanguage();
	}

}
