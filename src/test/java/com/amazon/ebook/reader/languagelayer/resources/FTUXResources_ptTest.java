package com.amazon.ebook.reader.languagelayer.resources;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.util.text.format.MessageFormat;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

/**
 * The Portuguese first-use dialog asks, while Word Wise is off, whether to turn it on: the button
 * under the question turns it on.
 */
public class FTUXResources_ptTest {

    @Test
    public void promptWhileOffAsksToTurnOn() {
        String pattern = ResourceBundle.getBundle(
                "com.amazon.ebook.reader.languagelayer.resources.FTUXResources", new Locale("pt"))
                .getString("enable.text.pattern");

        assertEquals("Deseja ligar Dicas de vocabul\u00e1rio em todos os eBooks compat\u00edveis?",
                MessageFormat.format(pattern, new Object[] { Boolean.FALSE }));
    }
}
