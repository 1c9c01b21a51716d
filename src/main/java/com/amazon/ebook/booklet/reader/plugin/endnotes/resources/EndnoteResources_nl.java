/*
 * Supplies the Dutch endnote dialog values: the title, button texts and fonts, size ratios,
 * insets, padding, and the counts used for table of contents detection. These are {key, value}
 * rows placed in CONTENTS_DEFAULT, and the three resolution-named tables stay empty.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

public class EndnoteResources_nl extends KindleResourceBundle
{
  public EndnoteResources_nl()
  {
    // Float values are parsed from string literals. The padding and button height ratios are whole
    // numbers over 1024, for example 0.01953125 = 20/1024 and 0.048828125 = 50/1024, just as the
    // 960 / 1024 note gives 0.9375. The goto text ends in U+25B6, a right-pointing triangle.
    Object resources[][] = {
      {"dialog.maxSizeRatio", new Float("0.8")},
      {"dialog.html.maxSizeRatio", new Float("0.9375")}, // 960 / 1024

      {"dialog.maxHeightRatio", new Float("0.216")},
      {"dialog.title", "Voetnoot"},

      {"dialog.textPane.border.insets", new Insets(pixVal(1.2F), pixVal(14.4F), 0, 0)},

      // line spacing ratio
      {"dialog.linespacing.ratio", new Float("8.0")},

      // buttons
      {"dialog.goto.text", "Ga naar voetnoten \u25b6"},
      {"dialog.goto.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
      {"dialog.partial.text", "(Gedeeltelijke voorbeeldweergave)"},
      {"dialog.partial.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},

      // proportional values
      {"dialog.goto.button.padding.left", new Float("0.01953125")},
      {"dialog.goto.button.padding.right", new Float("0.01953125")},
      {"dialog.goto.button.padding.whitespace.bottom", new Float("0.0126953125")},
      {"dialog.partial.padding.whitespace.bottom", new Float("0.029296875")},
      {"dialog.goto.button.height", new Float("0.048828125")},
      {"dialog.text.linespacing.cjk.value", new Float("0.75")},

      // count used for table of contents detection
      {"toc.detection.count", new Integer(5)},
      // count used for table of contents detection in vertical documents
      {"toc.detection.count.vertical", new Integer(3)}
    };
    CONTENTS_DEFAULT = resources;

    CONTENTS_600x800_167 = new Object[][] {
    };
    CONTENTS_758x1024_212 = new Object[][] {
    };
    CONTENTS_1072x1448_300 = new Object[][] {
    };
  }
}
