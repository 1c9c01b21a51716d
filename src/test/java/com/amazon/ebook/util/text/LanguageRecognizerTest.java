/*
 * Feeds text through the LanguageRecognizer from getInstance and checks the language tag of the
 * first result for Czech, Greek, English, German and Japanese samples.
 */
package com.amazon.ebook.util.text;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import org.junit.Test;

/**
 * LanguageRecognizer ranks the languages of a text by its recognizers' confidence.
 */
public class LanguageRecognizerTest {

    @Test
    public void recognizesCzechText() {
        // Each check calls setText first, then recognize.
        LanguageRecognizer lr = LanguageRecognizer.getInstance();
        // Each sample is a few sentences long and is passed as a Reader, not a String.
        lr.setText(new StringReader("Je to pravda, že se na to moc těšíme. Jak se máte a co děláte "
                + "v práci? Ten den byl pro nás velmi dobrý, protože jsme byli doma."));
        // The results come back as an array, and index 0 is expected to be the recognized
        // language.
        LanguageRecognizer.Result[] results = lr.recognize();
        assertEquals("cs", results[0].getLanguage());
    }

    @Test
    public void recognizesGreekText() {
        LanguageRecognizer lr = LanguageRecognizer.getInstance();
        // The Greek script alone sets this text apart from the Latin-script samples.
        lr.setText(new StringReader("Η γλώσσα είναι το σύστημα επικοινωνίας των ανθρώπων και "
                + "η ελληνική γλώσσα έχει μακρά ιστορία στην Ευρώπη."));
        assertEquals("el", lr.recognize()[0].getLanguage());
    }

    @Test
    public void recognizesEnglishGermanAndJapaneseText() {
        LanguageRecognizer lr = LanguageRecognizer.getInstance();
        // One recognizer is reused for three texts; each setText replaces the previous text before
        // the next recognize.
        lr.setText(new StringReader("The old keeper climbed the narrow stairs every evening before the sun "
                + "went down. He lit the great lamp and watched the ships pass far out at sea."));
        assertEquals("en", lr.recognize()[0].getLanguage());
        lr.setText(new StringReader("Der alte Wärter stieg jeden Abend die schmale Treppe hinauf, bevor "
                + "die Sonne unterging. Er zündete die große Lampe an und sah den Schiffen nach."));
        assertEquals("de", lr.recognize()[0].getLanguage());
        // Kanji mixed with kana, expected to come back as "ja".
        lr.setText(new StringReader("専門家の間では、少子高齢化に伴う労働人口の減少が長期的な課題であるとの指摘が多い。"
                + "企業の設備投資や賃金上昇の動向が今後の景気を左右するとみられる。"));
        assertEquals("ja", lr.recognize()[0].getLanguage());
    }
}
