/*
 * Resource bundle whose constructor fills only the default table with two word-count limits and a
 * sync menu label, while the three screen-resolution tables stay empty.
 */
package com.amazon.ebook.vocabbuilder.service.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabularyBuilderServiceResources_sq extends KindleResourceBundle {
   public VocabularyBuilderServiceResources_sq() {
      CONTENTS_DEFAULT = new Object[][]{{"usage.wordcount.maxPrev", new Integer(7)}, {"usage.wordcount.maxTotal", new Integer(50)}, {"vocab.menu.sync.label", "27124「Sync My Kîndlè」"}};
      CONTENTS_600x800_167 = new Object[0][0];
      CONTENTS_758x1024_212 = new Object[0][0];
      CONTENTS_1072x1448_300 = new Object[0][0];
   }
}
