package com.amazon.ebook.reader.languagelayer.gloss.ui;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.JLabel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sense explorer card's title shows the sense's part of speech in parentheses beside the term,
 * as the gloss card's title does.
 */
public class SenseExplorerCardTest {

    private static Locale saved;

    @BeforeClass
    public static void useEnglish() {
        // the dialog's bundles are English under en_GB
        saved = Locale.getDefault();
        Locale.setDefault(Locale.UK);
    }

    @AfterClass
    public static void restore() {
        Locale.setDefault(saved);
    }

    private static JLabel find(Container parent, String name) {
        for (Component c : parent.getComponents()) {
            if (name.equals(c.getName())) {
                return (JLabel) c;
            }
            JLabel found = c instanceof Container ? find((Container) c, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void titleShowsThePartOfSpeech() {
        GlossDialogModel model = new GlossDialogModel(null, null, null) {
            public boolean isAppFlagEnabled() {
                return false;
            }
        };
        // as SQLiteGlossDictionary builds it: the part of speech in the example slot, the lemma in the note slot
        GlossWordSense sense = new GlossWordSense(1, 1, "move fast", "to move quickly", "She runs.", "verb", "run",
                null);

        SenseExplorerCard card = new SenseExplorerCard(model, new ArrayList(), null, sense);

        assertEquals("run", find(card, "TermLabel").getText());
        assertEquals("(verb)", find(card, "POSLabel").getText());
    }
}
