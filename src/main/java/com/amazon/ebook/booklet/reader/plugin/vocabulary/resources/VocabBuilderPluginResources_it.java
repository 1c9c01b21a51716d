/*
 * Supplies the Italian text for the vocabulary plugin's menu item and dialog as key and text
 * pairs, filled in when the constructor runs into tables declared by the parent bundle.
 */
package com.amazon.ebook.booklet.reader.plugin.vocabulary.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabBuilderPluginResources_it extends KindleResourceBundle {
  public VocabBuilderPluginResources_it() {
    // Each row pairs a lookup key with its Italian string.
    CONTENTS_DEFAULT = new Object[][] {
        {"vocabulary.menu.item.title", "Arricchisci il tuo Vocabolario"},
        {"vocabulary.dialog.button.label", "APRI ARRICCHISCI IL TUO VOCABOLARIO"},
        {"vocabulary.dialog.text", "I termini che cerchi nel dizionario mentre leggi vengono aggiunti automaticamente ad Arricchisci il tuo Vocabolario. Per visualizzare l\u02bcelenco dei termini, tocca la voce del menu Arricchisci il tuo Vocabolario dalla schermata iniziale o durante la lettura."},
        {"vocabulary.dialog.title", "Arricchisci il tuo Vocabolario"},
        };

    // The three tables named by screen size and density stay empty here.
    CONTENTS_600x800_167 = new Object[][ ] {
      };

    CONTENTS_758x1024_212 = new Object[][ ] {
      };
    CONTENTS_1072x1448_300 = new Object[][ ] {
      };
  }
}
