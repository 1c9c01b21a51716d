/*
 * Japanese resource bundle whose constructor fills the default table with two usage word-count
 * limits and a sync menu label, leaving every resolution-specific table empty.
 */
package com.amazon.ebook.vocabbuilder.service.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabularyBuilderServiceResources_ja extends KindleResourceBundle
{
  public VocabularyBuilderServiceResources_ja()
  {
    CONTENTS_DEFAULT = new Object[][] { { "usage.wordcount.maxPrev", new Integer(7) }, { "usage.wordcount.maxTotal", new Integer(50) }, { "vocab.menu.sync.label", "Kindleを同期" } };

    // Zero-length arrays give this screen configuration no entries of its own.
    CONTENTS_600x800_167 = new Object[0][0];

    CONTENTS_758x1024_212 = new Object[0][0];

    CONTENTS_1072x1448_300 = new Object[0][0];
  }
}
