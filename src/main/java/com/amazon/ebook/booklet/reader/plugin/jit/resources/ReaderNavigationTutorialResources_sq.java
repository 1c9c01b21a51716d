/*
 * Supplies the display text for a reader navigation tutorial as a resource bundle, and only its
 * constructor has code: it fills one table that maps three string keys to strings.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * <p>Class that packages all language-specific Just-In-Time Tip resources.</p>
 */
public class ReaderNavigationTutorialResources_sq extends KindleResourceBundle2
{
    /**
     * The table is built when the bundle is created, so the strings exist as soon as there is an
     * instance. Unlike the bundles built on KindleResourceBundle, this constructor sets no
     * per-screen tables.
     */
    public ReaderNavigationTutorialResources_sq()
    {
        // Each row is a key followed by its value. The first-page text has two keys, a plain one
        // and one ending in .freetime, so a caller picks the variant by key. The second-page text
        // has a single key.
        CONTENTS_DEFAULT = new Object[][]
            {
                {   "jitt.tutorial.firstpage.text" , "13021\u300cT\u00e5p \u00f6n th\u00ea \u00edc\u00f8n t\u00f2 \u00ebx\u00eet y\u00f3\u00far b\u00f4\u00f5k \u00e0nd g\u00f6 b\u00e1ck t\u00f8 y\u00f2\u00fbr r\u00e8c\u00e9ntly v\u00efs\u00ect\u00ead H\u00f3m\u00eb \u00f4r L\u00edbr\u00e2ry.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
                },
                {   "jitt.tutorial.firstpage.text.freetime" , "56075\u300cT\u00e3p \u00f5n th\u00e8 \u00eec\u00f6n t\u00f8 \u00e9x\u00eft y\u00f2\u00fbr b\u00f3\u00f4k \u00e4nd g\u00f5 b\u00e5ck t\u00f6 y\u00f8\u00f9r K\u00ecndl\u00ea H\u00f2m\u00eb \u00f3r R\u00e8c\u00e9nt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
                },
                {   "jitt.tutorial.secondpage.text" , "48874\u300c\u00d9s\u00ea th\u00eb \u00edc\u00f4ns t\u00f5 \u00e0cc\u00e8ss p\u00e1g\u00e9 d\u00eespl\u00e2y s\u00eatt\u00efngs, f\u00f6nt s\u00ecz\u00eb \u00f8pt\u00ed\u00f2ns, th\u00e8 t\u00e3bl\u00e9 \u00f3f c\u00f4nt\u00eants, \u00e4nd b\u00f5\u00f6km\u00e5rks.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
                },
            };
    }
}
