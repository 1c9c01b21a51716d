package com.amazon.ebook.util.text.recognizer;

import com.amazon.ebook.util.text.LanguageRecognizer;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import com.optimaize.langdetect.text.TextObjectFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Recognizes a language with the language detector of com.optimaize.languagedetector, built once
 * from its built-in profiles of the languages LanguageRecognizer names. The confidence is the
 * detector's probability for the language, in percent; subclasses set language.
 */
public abstract class DetectorRecognizer implements LanguageRecognizer.Recognizer {

    /**
     * Each language's tag with the name of its profile. The detector also knows the languages of the
     * n-gram recognizers (ar, cs, fi, el), whose text it would otherwise give to the nearest language
     * it knows; those it leaves to them.
     */
    private static final String[][] PROFILES = {
        {"nl", "nl"}, {"da", "da"}, {"en", "en"}, {"fr", "fr"}, {"de", "de"}, {"he", "he"}, {"hu", "hu"},
        {"it", "it"}, {"ja", "ja"}, {"ko", "ko"}, {"no", "no"}, {"pl", "pl"}, {"pt", "pt"}, {"ro", "ro"},
        {"ru", "ru"}, {"zh-Hans", "zh-CN"}, {"es", "es"}, {"sv", "sv"}, {"zh-Hant", "zh-TW"}, {"tr", "tr"},
        {"ar", "ar"}, {"cs", "cs"}, {"fi", "fi"}, {"el", "el"},
    };

    /**
     * Built on first use under the class lock; see detector().
     */
    private static LanguageDetector detector;

    /**
     * Hands the text on as the detector's profiles hold it: the text object normalizes its characters (the
     * kanji of Japanese text to the classes the profiles count; as they are, they pull it to Chinese) and
     * leaves out a script in the minority.
     */
    private static final TextObjectFactory textFactory = CommonTextObjectFactories.forDetectingOnLargeText();

    /** The text the detector ran on last, and its probabilities for it. */
    private static String lastText;
    private static List<DetectedLanguage> lastProbabilities;

    protected String language;

    public String getLanguage() {
        return language;
    }

    public LanguageRecognizer.Result recognize(LanguageRecognizer lr) {
        StringBuffer text = new StringBuffer();
        int c;
        // Reads the text to its end; each char value is appended as it is.
        while ((c = lr.read()) != -1) {
            text.append((char) c);
        }
        String profile = null;
        // There is no break, so a later row with the same tag would win. A language missing from
        // PROFILES leaves profile null, and its confidence stays 0.
        for (int i = 0; i < PROFILES.length; i++) {
            if (PROFILES[i][0].equals(language)) {
                profile = PROFILES[i][1];
            }
        }
        int confidence = 0;
        for (DetectedLanguage detected : probabilities(text.toString())) {
            // The detector's locale strings match the profile names, so zh-Hant is found as zh-TW.
            if (detected.getLocale().toString().equals(profile)) {
                // A probability from 0 to 1 becomes a truncated percent: 0.987 gives 98. A
                // language the detector leaves out of its list scores 0.
                confidence = (int) (detected.getProbability() * 100.0);
            }
        }
        return new LanguageRecognizer.Result(language, confidence);
    }

    /**
     * The detector's probabilities for the text. The recognizers of all its languages read the same
     * text in turn: the detector runs once for it.
     */
    private static synchronized List<DetectedLanguage> probabilities(String text) {
        // Cached by equal text, so the recognizers asked in turn share one detector run. The lock
        // keeps lastText and lastProbabilities in step.
        if (!text.equals(lastText)) {
            lastProbabilities = detector().getProbabilities(textFactory.forText(text));
            lastText = text;
        }
        return lastProbabilities;
    }

    private static synchronized LanguageDetector detector() {
        if (detector == null) {
            // The profiles come from PROFILES' second column, so adding a row also loads that
            // profile.
            List<String> names = new ArrayList<String>();
            for (int i = 0; i < PROFILES.length; i++) {
                names.add(PROFILES[i][1]);
            }
            try {
                detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                        .withProfiles(new LanguageProfileReader().read(names)).build();
            } catch (IOException e) {
                // If the profiles cannot be read, detector stays null, so the next call tries to
                // build it again.
                throw new IllegalStateException("language profiles not read: " + e);
            }
        }
        return detector;
    }
}
