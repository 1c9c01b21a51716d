/*
 * Supplies French strings and layout values for the Pinyin layer. The constructor fills a default
 * table and three extra tables, named for screen sizes, that hold only the line-spacing offset
 * map.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinResources_fr extends KindleResourceBundle
{
    public PinyinResources_fr()
    {
        // When the first argument is "true", the downloading pattern gives the short text and
        // otherwise names Pinyin. The gloss pattern appends " ▼" only when its second argument is
        // "true", so "ni" with true yields "ni ▼". The padding is boxed because table values are
        // Objects.
        this.CONTENTS_DEFAULT = new Object[][] { { "layer.menu.label", "Pinyin" }, 
                                                 { "layer.footer.label", "Pinyin" }, 
                                                 { "layer.footer.downloading.pattern", 
                                                   "{0,select," +
                                                       "true{T\u00e9l\u00e9chargement...}" +
                                                       " other{T\u00e9l\u00e9chargement de Pinyin...}}" }, 
                                                 { "layer.footer.paused.label", "T\u00e9l\u00e9chargement interrompu..." }, 
                                                 { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1 } },
                                                 { "gloss.pattern", "{0}{1,select,true{ \u25bc} other{}}" }, 
                                                 { "gloss.overlap.padding", new Integer(pixVal(2.64f)) }
                                               };
        
        // Each offset map, the default included, has fourteen entries that never rise from one
        // entry to the next.
        this.CONTENTS_1072x1448_300 = new Object[][] { { "layer.linespacing.offset.map", 
                                                           new int[] { 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 2, 1, 1, 1 } } };
        this.CONTENTS_758x1024_212 = new Object[][] { { "layer.linespacing.offset.map", 
                                                           new int[] { 3, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 1, 1, 1 } } };
        // This map starts at 4 and never drops below 2.
        this.CONTENTS_600x800_167 = new Object[][] { { "layer.linespacing.offset.map", 
                                                           new int[] { 4, 4, 4, 4, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2 } } };
    }
}
