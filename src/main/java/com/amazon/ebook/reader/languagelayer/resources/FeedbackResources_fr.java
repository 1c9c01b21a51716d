/*
 * Supplies French titles and messages for the confirmations shown after a reader sends feedback
 * about a word's hint, as title and text pairs keyed by feedback kind.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FeedbackResources_fr extends KindleResourceBundle
{
    public FeedbackResources_fr()
    {
        // Each of the three kinds has a .title and a .text key. Two kinds share one title and two
        // share one text, so editing one copy leaves its twin unchanged.
        CONTENTS_DEFAULT =
            new Object[][] {
                {"nohelpful.title", "Aucune signification utile"},
                {"nohelpful.text", "Merci. Nous allons r\u00e9examiner ce mot pour trouver un indice plus adapt\u00e9."},
                {"hardwords.title", "Avis envoy\u00e9"},
                {"hardwords.text", "Merci. Nous allons r\u00e9examiner ce mot pour trouver un indice plus adapt\u00e9."},
                {"alreadyknown.title", "Avis envoy\u00e9"},
                {"alreadyknown.text", "Merci. Vous ne verrez plus d\u02bcindice pour ce mot."},
            };
        CONTENTS_1072x1448_300 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_600x800_167 = new Object[][] {};
    }
}
