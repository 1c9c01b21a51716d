/*
 * Holds the strings, image paths, formats, fonts, a color, flags and pixel sizes for the notes and
 * marks views and dialogs as one resource bundle. Only the constructor has code: it fills a
 * default table of key/value rows and leaves three more tables empty. Values have mixed types, so
 * each caller must cast to the type stored under its key, such as Integer, Boolean, int[],
 * String[], MessageFormat, a font or EmptyBorder. Size entries pass design numbers through the
 * inherited pixVal, and the int result is stored, mostly wrapped in Integer.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

/**
 * Text and menu resources for all notesandmarks classes
 */


public class AnnotationResources_sq extends KindleResourceBundle
{
    /**
     * Every value is created here, once per instance, so the two FontCache lookups, the
     * java.text.MessageFormat objects and each pixVal call all run during construction, not when a
     * key is looked up. Entries stored as MessageFormat can be formatted directly. Plain pattern
     * strings are stored as text and must be formatted by the caller. One example is
     * annotation.view.name.text, which has the same {0} - {1} shape as the MessageFormat under
     * annotation.view.location.message.format. The username and note fonts are fetched with
     * different second and third arguments, 1 and 9 against 0 and 7.
     */
    public AnnotationResources_sq()
    {
        // Patterns with {n,number,integer} take numeric arguments. The range title takes three, so
        // the arguments 1, 10 and 25 fill placeholders 0, 1 and 2 in turn, each printed as an
        // integer; the single title takes two. The filter list texts and filter button labels are
        // two String arrays of seven entries each, and annotation.filter.list.index holds the
        // seven positions 0 to 6. The three annotation.view.rows arrays, keyed 600, 800 and 1200,
        // each hold eight ints. The info border is pixVal(1.7f) at top and bottom and
        // pixVal(8.49f) at left and right, in EmptyBorder's top, left, bottom, right order.
        CONTENTS_DEFAULT = new Object[][]
            {
                   { "selection.image.caret", "/com/amazon/ebook/reader/assets/selectionCaret.png" },
                   { "selection.image.handle", "/com/amazon/ebook/reader/assets/selectionSecondHandle.png" },

                   { "annotation.view.menu.text", "27177\u300cN\u00f2t\u00e8s & M\u00e0rks\u300d"
                   },


                   { "annotation.view.button.text", "17636\u300cN\u00f3t\u00e9s & M\u00e1rks\u300d"
                   },
                   { "annotation.view.button.goto", "58096\u300cG\u00f4 T\u00f5\u300d"
                   },
                   { "annotation.view.column", new Integer(1)
                   },
                   { "annotation.view.separator.color", KindleColor.GRAY_03
                   },
                   { "annotation.view.title.range", "57327\u300c\u00cct\u00eams {0,number,integer}-{1,number,integer} \u00f6f {2,number,integer}\u300d"
                   },
                   { "annotation.view.title.single", "03806\u300c\u00cdt\u00ebms {0,number,integer} \u00f8f {1,number,integer}\u300d"
                   },
                   { "annotation.view.location.message.format", new MessageFormat("{0} - {1}")
                   },
                   { "annotation.view.location_page.message.format", new MessageFormat("55713\u300c{0} \u00b7 P\u00e2g\u00e8 {1} - {2}\u300d")
                   },
                   { "annotation.view.name.text", "{0} - {1}"
                   },
                   { "annotation.info.page", "35078\u300c{0,number,integer} \u00f2f {1,number,integer}\u300d"
                   },

                   { "annotation.filter.menu.text", "14498\u300cSh\u00f3w...\u300d"
                   },
                   { "annotation.filter.title", "63306\u300cSh\u00f4w\u300d"
                   },
                   { "annotation.filter.text", "24210\u300cN\u00f5t\u00e9s & M\u00e3rks ({0,number,integer}) \u00b7\u300d"
                   },
                   { "annotation.filter.list.display", new String[] { "00631\u300c\u00c0ll N\u00f6t\u00eas & M\u00e4rks ({0,number,integer})\u300d",
                                                                      "04457\u300cY\u00f8\u00f9r N\u00f2t\u00ebs & M\u00e5rks ({0,number,integer})\u2014\u300d",
                                                                      "22557\u300cY\u00f3\u00far N\u00f4t\u00e8s ({0,number,integer})\u300d",
                                                                      "08473\u300cY\u00f5\u00fbr B\u00f6\u00f8km\u00e0rks ({0,number,integer})\u300d",
                                                                      "45365\u300cY\u00f2\u00fbr H\u00ecghl\u00edghts ({0,number,integer})\u300d",
                                                                      "10803\u300cP\u00f9bl\u00eec N\u00f3t\u00e9s ({0,number,integer})\u300d",
                                                                      "31599\u300cP\u00f4p\u00fal\u00e1r H\u00efghl\u00ecghts ({0,number,integer})\u2014\u300d"
                   }
                   },
                   { "annotation.filter.buttons.display", new String[] { "26473\u300c\u00c1ll\u300d",
                                                                         "22888\u300cY\u00f5\u00fbrs\u300d",
                                                                         "48521\u300cN\u00f6t\u00eas\u300d",
                                                                         "46837\u300cB\u00f8\u00f2km\u00e2rks\u300d",
                                                                         "58391\u300cH\u00edghl\u00eeghts\u300d",
                                                                         "03042\u300cP\u00fbbl\u00efc N\u00f3t\u00ebs\u300d",
                                                                         "54510\u300cP\u00f4p\u00f9l\u00e3r H\u00ecghl\u00edghts\u300d"
                   }
                   },
                   { "annotation.filter.list.index", new int[] { 0, 1, 2, 3, 4, 5, 6 }
                   },

                   { "annotation.dialog.panel.width.percent", new Integer(80)
                   },
                   { "annotation.dialog.button.same_width", Boolean.TRUE
                   },
                   { "annotation.dialog.button.rows", new int[] { 1 }
                   },
                   { "annotation.dialog.button.goto", "49414\u300cG\u00f5\u300d"
                   },
                   { "annotation.dialog.button.delete", "44573\u300cD\u00e8l\u00e9t\u00ea\u300d"
                   },
                   { "annotation.dialog.button.edit", "43075\u300c\u00c8d\u00eet\u300d"
                   },
                   { "annotation.dialog.public.note.label", "44976\u300c{0}\u2019s N\u00f6t\u00eb\u300d"
                   },
                   { "annotation.dialog.note.label", "19443\u300cN\u00f8t\u00e8 {0}\u300d"
                   },
                   { "annotation.dialog.note.goto.text", "23959\u300cG\u00f2 t\u00f3 L\u00f4c\u00e4t\u00ef\u00f5n\u300d"
                   },
                   { "public.highlight.label", new MessageFormat("28309\u300c{0}\u2019s H\u00ecghl\u00edght\u300d")
                   },
                   { "public.note.label", new MessageFormat("36987\u300c{0}\u2019s N\u00f6t\u00e9\u300d")
                   },
                   { "see.more.dialog.username.font", FontCache.getInstance().getFont( "03521\u300cd\u00ee\u00e5l\u00f8g\u300d", 1 , 9 )
                   },
                   { "see.more.dialog.note.font", FontCache.getInstance().getFont( "45981\u300cd\u00efàl\u00f2g\u300d", 0 , 7 )
                   },
                   { "see.more.dialog.highlight.headline", new MessageFormat("58333\u300c{0} h\u00ecghl\u00edght\u00ead th\u00ees p\u00e1ss\u00e2g\u00eb.\u2014\u2014\u300d")
                   },
                   { "see.more.dialog.note.headline", new MessageFormat("42936\u300cP\u00fabl\u00efc N\u00f3t\u00e8s fr\u00f4m {0}.\u300d")
                   },
                   { "selection.multiplage.triangle.center",  new Integer( pixVal( 5.77f ))
                   },
                   { "selection.handle.margin.padding",  new Integer( pixVal( 1.7f ))
                   },
                   { "selection.handle.area.grow.horizontal",  new Integer( pixVal( 10.19f ))
                   },
                   { "selection.handle.area.grow.base",  new Integer( pixVal( 5.77f ))
                   },
                   { "annotation.view.rows.600", new int[] { 4, 3, 3, 3, 2, 2, 1, 1 }
                   },
                   { "annotation.view.rows.800", new int[] { 4, 4, 3, 3, 3, 3, 2, 1 }
                   },
                   { "annotation.view.rows.1200", new int[] { 6, 6, 5, 5, 5, 4, 4, 3 }
                   },
                   { "annotation.view.rows.low", new Integer ( pixVal( 271.70f ))
                   },
                   { "annotation.view.rows.high", new Integer ( pixVal( 373.58f ))
                   },
                   { "annotation.view.gap", new Integer ( pixVal( 3.06f ))
                   },
                   { "annotation.view.margin", new Integer ( pixVal( 13.58f ))
                   },
                   { "annotation.view.location.margin", new Integer ( pixVal( 16.98f ))
                   },
                   { "annotation.view.location.height", new Integer ( pixVal( 10.19f ))
                   },
                   { "annotation.view.location.gap", new Integer ( pixVal( 1.7f ))
                   },
                   { "annotation.info.border", new EmptyBorder ( pixVal( 1.7f ), pixVal( 8.49f ), pixVal( 1.7f ), pixVal( 8.49f ))
                   },
                   { "annotation.dialog.note.panel.height", new Integer( pixVal( 156.23f ))
                   },
                   { "annotation.dialog.public.note.panel.height", new Integer( pixVal( 129.06f ))
                   },

            };

        // This table is left empty, so it adds no entries, and every key in this bundle gets its
        // value only from the default table.
        CONTENTS_600x800_167 = new Object[][]
            {
            };

        // This table is empty as well, so no key has a value specific to it.
        CONTENTS_758x1024_212 = new Object[][]
            {
            };

        // This table is also empty, which leaves the default table above as the only place in this
        // bundle where values are set.
        CONTENTS_1072x1448_300 = new Object[][]
            {
            };

    }
}
