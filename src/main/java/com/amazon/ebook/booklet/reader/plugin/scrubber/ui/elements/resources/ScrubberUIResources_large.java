/*
 * Supplies a default table with just two keys: the chapter font becomes bold at size 9 and the
 * chrome progress font grows from plain 7 to plain 8.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

public class ScrubberUIResources_large extends KindleResourceBundle{
  public ScrubberUIResources_large() {
     CONTENTS_DEFAULT =
     (new Object[][] {
       {"chapter.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
       {"scrubber.chrome.progress.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
     });
  }
}
