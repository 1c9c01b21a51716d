package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Portuguese reader resources: line spacing tables, the dictionary joiner, screen dpi and the font
 * size lists, with per-resolution tables that replace only the font size lists.
 */
public class MobiReaderImplResources_pt extends KindleResourceBundle {
  public MobiReaderImplResources_pt() {
    // The two line spacing arrays are read by position: scale.factors[i] belongs to values[i], so
    // both must keep seven entries. Spacings 1 to 4 use a factor of 1.0 and stay at standard Mobi
    // spacing, so only spacings 5 to 7 widen lines, by 1.40, 1.49 and 1.60. The dpi entry is
    // passed through pixVal, so it holds the converted value of 72, not 72 itself. Both font size
    // lists are ascending and identical, 17 sizes from 7 to 49.
    CONTENTS_DEFAULT = (new Object[][] {
        {
          /**
		 * The text font line spacing, expressed as an integer from 1 (tight
		 * leading) to 7 (large leading).
		 */
          "font.mobi.linespacing.values", new int[] {
            1,
            2,
            3,
            4,
            5,
            6,
            7,
          }
        }
        ,
        {
          /**
		 * The text font line spacing scale factors, expressed as a relative
		 * multipliers. If the standard Mobi line spacing is 1, then this is the
		 * factor by which the line spacing must be adjusted to produce the
		 * Kindle line spacing. The first entry is for line spacing 1 (tight)
		 * and the last is for line spacing 7 (large).
		 */
          "font.mobi.linespacing.scale.factors", new float[] {
            1.0f,
            1.0f,
            1.0f,
            1.0f,
            1.40f,
            1.49f,
            1.60f,
          }
        }
        ,
        {
          /**
		 * The separators between individual spelling strings.
		 */
          "mobidictionary.joiners", "·"
        }
        ,
        {
          /**
		 * The default display resolution, dpi (dots per inch).
		 */
          "platform.screen.dpi", new Integer(pixVal(72.0f))
        }
        ,
        {
          /**
		 * The list of default font sizes in user perspective, not system.
		 */
          "mobireader.default.font.size.list", new int[] {
            7,
            8,
            9,
            11,
            13,
            14,
            16,
            17,
            18,
            21,
            25,
            27,
            32,
            37,
            43,
            46,
            49,
          }
        }
        ,
        {
          /**
		 * The list of default CJK font sizes in user perspective, not system.
		 */
          "mobireader.default.font.size.list.cjk", new int[] {
            7,
            8,
            9,
            11,
            13,
            14,
            16,
            17,
            18,
            21,
            25,
            27,
            32,
            37,
            43,
            46,
            49,
          }
        }
        ,
      });
    // The 600x800 screen at 167 dpi uses its own 18-entry lists that stop at 43: it has 19 and 28
    // where the default lists have 18, and 39 and 40 in place of 46 and 49. Code that indexes into
    // these lists must not assume the default length of 17.
    CONTENTS_600x800_167 = (new Object[][] {
        {
          /**
		 * The list of default font sizes in user perspective, not system.
		 */
          "mobireader.default.font.size.list", new int[] {
            7,
            8,
            9,
            11,
            13,
            14,
            16,
            17,
            19,
            21,
            25,
            27,
            28,
            32,
            37,
            39,
            40,
            43,
          }
        }
        ,
        {
          /**
		 * The list of default CJK font sizes in user perspective, not system.
		 */
          "mobireader.default.font.size.list.cjk", new int[] {
            7,
            8,
            9,
            11,
            13,
            14,
            16,
            17,
            19,
            21,
            25,
            27,
            28,
            32,
            37,
            39,
            40,
            43,
          }
        }
        ,
      });
    // These lists match the defaults entry for entry; they are stated again for the 758x1024
    // screen at 212 dpi.
    CONTENTS_758x1024_212 = (new Object[][] {
        {
          /**
		 * The list of default font sizes in user perspective, not system.
		 */
          "mobireader.default.font.size.list", new int[] {
            7,
            8,
            9,
            11,
            13,
            14,
            16,
            17,
            18,
            21,
            25,
            27,
            32,
            37,
            43,
            46,
            49,
          }
        }
        ,
        {
          /**
		 * The list of default CJK font sizes in user perspective, not system.
		 */
          "mobireader.default.font.size.list.cjk", new int[] {
            7,
            8,
            9,
            11,
            13,
            14,
            16,
            17,
            18,
            21,
            25,
            27,
            32,
            37,
            43,
            46,
            49,
          }
        }
        ,
      });
    // These lists match the defaults entry for entry; they are stated again for the 1072x1448
    // screen at 300 dpi.
    CONTENTS_1072x1448_300 = (new Object[][] {
        {
          /**
		 * The list of default font sizes in user perspective, not system.
		 */
          "mobireader.default.font.size.list", new int[] {
            7,
            8,
            9,
            11,
            13,
            14,
            16,
            17,
            18,
            21,
            25,
            27,
            32,
            37,
            43,
            46,
            49,
          }
        }
        ,
        {
          /**
		 * The list of default CJK font sizes in user perspective, not system.
		 */
          "mobireader.default.font.size.list.cjk", new int[] {
            7,
            8,
            9,
            11,
            13,
            14,
            16,
            17,
            18,
            21,
            25,
            27,
            32,
            37,
            43,
            46,
            49,
          }
        }
        ,
      });
  }
}
