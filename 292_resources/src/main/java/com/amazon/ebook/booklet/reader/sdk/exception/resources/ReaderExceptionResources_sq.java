/*
 * Supplies the error-dialog texts for the sq locale as a Java resource bundle. Each reader error
 * code gets up to three entries: a dialog message, an optional dialog title, and a log label whose
 * key ends in ".dnt". A key is built by joining a fixed prefix with the code, so the code that
 * raised an error can find its texts without a lookup table of its own. Standard ResourceBundle
 * lookup picks this class when the requested locale resolves to "sq". The bundle reads the
 * key/value table through getContents the first time a key is requested.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

/**
 * Error dialog texts for the sq locale.
 */
public class ReaderExceptionResources_sq extends ListResourceBundle implements ReaderExceptionCodes {

    /**
     * Key/value table that ListResourceBundle turns into its lookup map. Each row is {key, value},
     * and the JDK throws NullPointerException for a null key or value. Keys are
     * "exception.dialog.message", "exception.dialog.title" or "exception.dialog.log" plus the
     * code's string form, and log keys also end in ".dnt". For example, the literal 65536 entries
     * give "exception.dialog.message65536" and "exception.dialog.log65536.dnt". Several codes have
     * a message and a log entry but no title, so callers must cope with a missing title key. Every
     * key must be distinct: if two codes produced the same text, their rows would collide in the
     * map.
     */
    static final Object[][] contents = {

            { "exception.dialog.message0",
            "52073\u300c\u00c1n \u00e9rr\u00f8r \u00f2cc\u00f9rr\u00ead. \u00ccf y\u00f3\u00fa p\u00fbrch\u00e5s\u00ebd th\u00ees \u00eft\u00e8m fr\u00f4m \u00c2m\u00e0z\u00f5n, d\u00e9l\u00eat\u00eb th\u00e8 \u00ect\u00e9m \u00e1nd d\u00f6wnl\u00f8\u00e2d \u00edt fr\u00f2m th\u00ea Cl\u00f3\u00fbd.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title0", "03229\u300c\u00carr\u00f4r\u300d" },
            { "exception.dialog.log0.dnt", "62841\u300cN\u00f5nR\u00ebc\u00f6v\u00e8r\u00e3bl\u00e9\u00cbrr\u00f8r\u300d" },

            { "exception.dialog.message65536",
            "04219\u300c\u00c3n \u00earr\u00f2r \u00f3cc\u00f9rr\u00ebd, s\u00f4m\u00e8 f\u00e9\u00e4t\u00far\u00eas m\u00e5y n\u00f5t w\u00f6rk c\u00f8rr\u00ebctly.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title65536",  "60355\u300c\u00c8rr\u00f2r\u300d" },
            { "exception.dialog.log65536.dnt", "41238\u300cR\u00e8c\u00f3v\u00e9r\u00e0bl\u00eaW\u00e1rn\u00eeng\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvp,
            "10332\u300cP\u00e2g\u00eb c\u00e3nn\u00f4t b\u00e8 d\u00efspl\u00e4y\u00e9d.\u2014\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvp + ".dnt", "07719\u300cR\u00eand\u00ebr\u00ecngF\u00e5\u00edl\u00e8d\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvw,
            "63348\u300cTh\u00e9 s\u00eal\u00ebct\u00e8d \u00eet\u00e9m c\u00f5\u00fbld n\u00f6t b\u00ea \u00f8p\u00ebn\u00e8d. \u00cdf y\u00f2\u00fb p\u00f9rch\u00e0s\u00e9d th\u00efs \u00ect\u00eam fr\u00f3m \u00c4m\u00e1z\u00f4n, y\u00f5\u00fa c\u00e2n try t\u00f6 d\u00f8wnl\u00f2\u00e3d th\u00eb \u00edt\u00e8m \u00e4g\u00e5\u00een fr\u00f3m th\u00e9 Cl\u00f4\u00fbd. F\u00f5r \u00e0dd\u00eft\u00ec\u00f6n\u00e1l h\u00ealp, pl\u00eb\u00e2s\u00e8 g\u00f8 t\u00f2 www.\u00e3m\u00e4z\u00f3n.c\u00f4m/d\u00e9v\u00edc\u00eas\u00fbpp\u00f5rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvw,  "22598\u300cC\u00e5nn\u00f6t L\u00f8\u00e0d D\u00e1t\u00e2\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvw + ".dnt", "08442\u300cS\u00eed\u00ebc\u00e3rL\u00f2\u00e4dF\u00e5\u00efl\u00e8d\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvO,
            "63867\u300cTh\u00e9 s\u00eal\u00ebct\u00e8d \u00ect\u00e9m c\u00f3\u00f9ld n\u00f4t b\u00ea \u00f5p\u00ebn\u00e8d. \u00cef y\u00f6\u00fa p\u00fbrch\u00e0s\u00e9d th\u00eds \u00eet\u00eam fr\u00f8m \u00c5m\u00e1z\u00f2n, y\u00f3\u00fb c\u00e2n try t\u00f4 d\u00f5wnl\u00f6\u00e3d th\u00eb \u00eft\u00e8m \u00e4g\u00e5\u00ecn fr\u00f8m th\u00e9 Cl\u00f2\u00f9d. F\u00f3r \u00e0dd\u00edt\u00ee\u00f4n\u00e1l h\u00ealp, pl\u00eb\u00e2s\u00e8 g\u00f5 t\u00f6 www.\u00e3m\u00e4z\u00f8n.c\u00f2m/d\u00e9v\u00efc\u00eas\u00fapp\u00f3rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvO,  "52881\u300cF\u00ecl\u00eb N\u00f4t S\u00fbpp\u00f5rt\u00e8d\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvO + ".dnt", "36260\u300c\u00d6p\u00e9n\u00cft\u00eamF\u00e5\u00edl\u00ebdL\u00f6c\u00e0l\u00eez\u00e8dS\u00efd\u00e9c\u00e1r\u00ccnv\u00e2l\u00ecd\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvE,
            "41320\u300c\u00dan\u00e3bl\u00ea t\u00f8 s\u00e4v\u00eb cl\u00edpp\u00eeng. Y\u00f2\u00fb h\u00e5v\u00e8 r\u00e9\u00e0ch\u00ead th\u00eb cl\u00efpp\u00ecng l\u00edm\u00eet f\u00f3r th\u00efs b\u00f4\u00f5k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvE,  "47001\u300cCl\u00ecpp\u00edng \u00c9rr\u00f6r\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvE + ".dnt", "31970\u300cB\u00f8\u00f2kCl\u00eepp\u00efngL\u00ecm\u00edtR\u00e8\u00e1ch\u00e9d\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvF,
            "18242\u300c\u00dbn\u00e2bl\u00ea t\u00f3 s\u00e3v\u00eb cl\u00eepp\u00efng. Y\u00f4\u00f9 h\u00e4v\u00e8 r\u00e9\u00e5ch\u00ead th\u00eb cl\u00ecpp\u00edng l\u00eem\u00eft s\u00e8t by th\u00e9 p\u00fabl\u00ecsh\u00ear{0,choice,0#|1#, {1}}.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvF,  "22036\u300cCl\u00edpp\u00eeng \u00carr\u00f5r\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvF + ".dnt", "25872\u300cP\u00fbbl\u00efsh\u00ebrCl\u00ecpp\u00edngL\u00eem\u00eftR\u00e8\u00e0ch\u00e9d\u2014\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvq,
            "34473\u300cTh\u00ecs \u00edt\u00eam c\u00e1nn\u00f6t b\u00eb \u00f8p\u00e8n\u00e9d b\u00eac\u00e2\u00fbs\u00eb \u00eet \u00efs l\u00ecc\u00e8ns\u00e9d t\u00f2 \u00e3 d\u00edff\u00ear\u00ebnt \u00f9s\u00e8r. D\u00e9l\u00eat\u00eb th\u00e8 \u00eet\u00e9m \u00e4nd d\u00f3wnl\u00f4\u00e5d \u00eft fr\u00f5m th\u00ea Cl\u00f6\u00fad \u00f8r p\u00fbrch\u00e0s\u00eb \u00e1 c\u00f2py fr\u00f3m th\u00e8 K\u00ecndl\u00e9 St\u00f4r\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvq,  "15869\u300c\u00dbn\u00e2bl\u00eb t\u00f5 \u00d8p\u00e8n \u00cdt\u00e9m\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvq + ".dnt", "10054\u300c\u00d2p\u00ean\u00cet\u00ebmF\u00e3\u00edl\u00e8dD\u00eeff\u00e9r\u00eant\u00d9s\u00ebL\u00efc\u00e8ns\u00e9\u2014\u2014\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvG,
            "06239\u300cTh\u00ecs {0} \u00e4ct\u00ed\u00f6n c\u00f8\u00fbld n\u00f2t b\u00ea p\u00ebrf\u00f3rm\u00e8d.\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvG,  "16588\u300c\u00dan\u00e5bl\u00e9 t\u00f4 P\u00earf\u00f5rm \u00c0ct\u00ee\u00f6n\u2014\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvG + ".dnt", "62616\u300c\u00c1nn\u00f8t\u00e0t\u00ef\u00f2n\u00c2ct\u00ec\u00f3nF\u00e1\u00edl\u00ebd\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvQ,
            "42230\u300cY\u00f4\u00f9r K\u00eendl\u00e8 d\u00f5\u00e9s n\u00f6t h\u00e2v\u00ea \u00ebn\u00f8\u00fagh fr\u00e8\u00e9 m\u00eam\u00f2ry \u00e3nd y\u00f3\u00fbr b\u00f4\u00f5km\u00e4rk c\u00f6\u00fbld n\u00f8t b\u00eb s\u00e5v\u00e8d. T\u00f2 m\u00e0k\u00e9 m\u00f3r\u00ea m\u00ebm\u00f4ry \u00e1v\u00e2\u00efl\u00e3bl\u00e8, r\u00e9m\u00f5v\u00ea c\u00f6nt\u00ebnt fr\u00f8m H\u00f2m\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvQ,  "38984\u300cM\u00e9m\u00f3ry F\u00f9ll\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvQ + ".dnt", "02833\u300cS\u00e4v\u00eaB\u00f4\u00f5km\u00e5rkF\u00e0\u00ecl\u00ebd\u00cfns\u00faff\u00edc\u00ee\u00e8ntM\u00e9m\u00f6ry\u2014\u2014\u2014\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvR,
            "60982\u300cY\u00f8\u00fbr K\u00efndl\u00ea d\u00f2\u00ebs n\u00f3t h\u00e1v\u00e8 \u00e9n\u00f4\u00fbgh fr\u00ea\u00eb m\u00e8m\u00f5ry \u00e2nd y\u00f6\u00f9r n\u00f8t\u00e9 c\u00f2\u00fald n\u00f3t b\u00ea s\u00e3v\u00ebd. T\u00f4 m\u00e4k\u00e8 m\u00f5r\u00e9 m\u00eam\u00f6ry \u00e5v\u00e0\u00ecl\u00e1bl\u00eb, r\u00e8m\u00f8v\u00e9 c\u00f2nt\u00eant fr\u00f3m H\u00f4m\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvR,  "14604\u300cM\u00e8m\u00f5ry F\u00fbll\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvR + ".dnt", "23273\u300cS\u00e2v\u00e9N\u00f6t\u00eaF\u00e3\u00edl\u00ebd\u00ccns\u00fbff\u00eec\u00ef\u00e8ntM\u00e9m\u00f8ry\u2014\u2014\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvS,
            "48836\u300cY\u00f2\u00f9r K\u00ecndl\u00ea d\u00f3\u00ebs n\u00f4t h\u00e4v\u00e8 \u00e9n\u00f5\u00fagh fr\u00ea\u00eb m\u00e8m\u00f6ry \u00e5nd y\u00f8\u00fbr h\u00edghl\u00eeght c\u00f2\u00fbld n\u00f3t b\u00e9 s\u00e0v\u00ead. T\u00f4 m\u00e1k\u00eb m\u00f5r\u00e8 m\u00e9m\u00f6ry \u00e2v\u00e3\u00efl\u00e4bl\u00ea, r\u00ebm\u00f8v\u00e8 c\u00f2nt\u00e9nt fr\u00f3m H\u00f4m\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvS,  "10748\u300cM\u00ebm\u00f5ry F\u00f9ll\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvS + ".dnt", "42745\u300cS\u00e5v\u00e8H\u00ecghl\u00edghtF\u00e0\u00eel\u00e9d\u00cdns\u00faff\u00efc\u00ec\u00eantM\u00ebm\u00f6ry\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvJ,
            "44044\u300cS\u00f8rry, y\u00f2\u00fb c\u00e1nn\u00f3t ch\u00e2ng\u00e8 th\u00e9 s\u00edz\u00ea \u00f4f t\u00ebxt \u00een th\u00e8 S\u00e9ct\u00ef\u00f5n l\u00ecst.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvJ,  "52190\u300cC\u00e3nn\u00f6t Ch\u00e4ng\u00ea T\u00ebxt S\u00edz\u00e8\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvJ + ".dnt", "37402\u300cCh\u00e5ng\u00e9S\u00eact\u00ee\u00f8nL\u00efstT\u00ebxtS\u00ecz\u00e8F\u00e0\u00edl\u00e9d\u2014\u2014\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvK,
            "02014\u300c\u00dbn\u00e1bl\u00ea t\u00f2 m\u00e2k\u00eb th\u00ees ch\u00e3ng\u00e8.\u2014\u2014\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvK + ".dnt", "37135\u300cCh\u00e4ng\u00e9F\u00e5\u00efl\u00ead\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvI,
            "45933\u300cY\u00f3\u00fb w\u00ecll n\u00f4t b\u00eb \u00e0bl\u00e8 t\u00f5 \u00e1dd/sh\u00e2r\u00e9 th\u00eds {0} t\u00f6 th\u00ees \u00eft\u00eam b\u00ebc\u00e3\u00f9s\u00e8 y\u00f8\u00fa d\u00f2 n\u00f3t h\u00e4v\u00e9 \u00ean\u00f4\u00fbgh SD m\u00ebm\u00f5ry c\u00e5rd sp\u00e0c\u00e8 \u00e1v\u00e2\u00ecl\u00e3bl\u00e9. Pl\u00ea\u00e4s\u00eb m\u00e5k\u00e8 m\u00f6r\u00e9 SD m\u00eam\u00f8ry c\u00e0rd sp\u00e1c\u00eb \u00e2v\u00e3\u00edl\u00e4bl\u00e8 by r\u00e9m\u00f2v\u00eeng \u00eft\u00eams.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvI,  "42237\u300c\u00cens\u00fbff\u00ecc\u00ed\u00ebnt M\u00e8m\u00f3ry\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvI + ".dnt", "39704\u300c\u00c3dd\u00d3rSh\u00e5r\u00e9F\u00e0\u00eel\u00ead\u00cfns\u00f9ff\u00efc\u00ec\u00ebntSDM\u00e8m\u00f4ryC\u00e1rdSp\u00e2c\u00e9\u00c4v\u00e3\u00edl\u00e4bl\u00ea\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvt,
            "35341\u300cTh\u00eb s\u00e8l\u00e9ct\u00ead \u00eet\u00ebm c\u00f5\u00fald n\u00f6t b\u00e8 \u00f8p\u00e9n\u00ead. \u00ccf y\u00f2\u00fb p\u00fbrch\u00e5s\u00ebd th\u00efs \u00ect\u00e8m fr\u00f3m \u00c5m\u00e0z\u00f4n, d\u00e9l\u00eat\u00eb th\u00e8 \u00edt\u00e9m \u00e1nd d\u00f5wnl\u00f6\u00e2d \u00eet \u00e3g\u00e4\u00efn fr\u00f8m th\u00ea Cl\u00f2\u00f9d \u00f3n H\u00f4m\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvt,  "14197\u300c\u00dbn\u00e5bl\u00e8 t\u00f5 \u00d4p\u00e9n \u00cdt\u00eam\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvt + ".dnt", "43659\u300c\u00d5p\u00ebn\u00cet\u00e8mF\u00e0\u00ecl\u00e9dB\u00f6\u00f8k\u00cfnv\u00e1l\u00edd\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvs,
            "21555\u300cTh\u00ea \u00eet\u00ebm y\u00f2\u00fa w\u00e8r\u00e9 r\u00ea\u00e2d\u00efng h\u00e3s b\u00eb\u00e8n r\u00e9m\u00f3v\u00ead \u00e4nd \u00ecs n\u00f4 l\u00f5ng\u00ebr \u00e5v\u00e0\u00edl\u00e1bl\u00e8 \u00f6n y\u00f8\u00fbr K\u00eendl\u00e9.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvs,  "06940\u300c\u00cct\u00eam N\u00f2t \u00c0v\u00e2\u00efl\u00e3bl\u00eb\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvs + ".dnt", "35132\u300c\u00cdt\u00e8m\u00cesG\u00f3n\u00e9\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvY,
            "45994\u300c\u00d9n\u00e4bl\u00ea t\u00f4 cl\u00f5s\u00eb pr\u00e8v\u00ec\u00f6\u00fbs b\u00f8\u00f2k. \u00cfn c\u00e5s\u00e9 s\u00f3m\u00ea f\u00eb\u00e0t\u00f9r\u00e8s d\u00f4 n\u00f5t w\u00f6rk c\u00f8rr\u00e9ctly, g\u00f2 t\u00f3 H\u00f4m\u00ea \u00e1nd r\u00eb\u00f5p\u00e8n th\u00e9 b\u00f6\u00f8k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvY,  "64874\u300c\u00dan\u00e2bl\u00ea t\u00f2 Cl\u00f3s\u00eb \u00cct\u00e8m\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvY + ".dnt", "33559\u300cCl\u00f4s\u00e9Pr\u00eav\u00ed\u00f5\u00fasB\u00f6\u00f8kF\u00e3\u00eel\u00ebd\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvu,
            "38598\u300cTh\u00e8 s\u00e9l\u00eact\u00ebd \u00eft\u00e8m c\u00f2\u00fbld n\u00f3t b\u00e9 \u00f4p\u00ean\u00ebd. Th\u00e8 t\u00ectl\u00e9 \u00eds t\u00f5\u00f6 l\u00e4rg\u00ea f\u00f8r \u00e5v\u00e0\u00eel\u00e1bl\u00eb m\u00e8m\u00f2ry. F\u00f3r h\u00e9lp, pl\u00ea\u00e2s\u00eb c\u00f4nt\u00e3ct K\u00efndl\u00e8 C\u00fbst\u00f5m\u00e9r S\u00earv\u00ecc\u00eb \u00e4t: www.\u00e5m\u00e0z\u00f6n.c\u00f8m/d\u00e8v\u00edc\u00e9s\u00f9pp\u00f2rt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvu,  "33937\u300c\u00dbn\u00e1bl\u00ea t\u00f3 \u00d6p\u00ebn \u00cdt\u00e8m\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvu + ".dnt", "37221\u300c\u00d8p\u00e9n\u00cet\u00eamF\u00e2\u00eel\u00ebd\u00cfns\u00faff\u00efc\u00ec\u00e8ntM\u00e9m\u00f4ry\u2014\u2014\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvB,
            "30403\u300cTh\u00ea s\u00ebl\u00e8ct\u00e9d \u00edt\u00eam c\u00f5\u00fbld n\u00f6t b\u00eb \u00f8p\u00e8n\u00e9d. Y\u00f2\u00fbr K\u00eendl\u00ea d\u00f3\u00ebsn't h\u00e3v\u00e8 \u00e9n\u00f4\u00f9gh fr\u00ea\u00eb m\u00e8m\u00f5ry.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvB,  "31851\u300cL\u00f6w m\u00e9m\u00f8ry\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvB + ".dnt", "14055\u300cR\u00eand\u00ebr\u00efngF\u00e4\u00ecl\u00far\u00e8\u00ccns\u00fbff\u00edc\u00ee\u00e9ntM\u00eam\u00f2ry\u2014\u2014\u2014\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvr,
            "26553\u300cTh\u00eb s\u00e8l\u00e9ct\u00ead \u00eft\u00ebm c\u00f3\u00fbld n\u00f4t b\u00e8 \u00f5p\u00e9n\u00ead. \u00cdf y\u00f6\u00f9 p\u00farch\u00e5s\u00ebd th\u00ecs \u00edt\u00e8m fr\u00f8m \u00c1m\u00e0z\u00f2n, y\u00f3\u00fb c\u00e1n try r\u00e9d\u00f4wnl\u00f5\u00e2d\u00eeng th\u00ea \u00eft\u00ebm fr\u00f6m th\u00e8 Cl\u00f8\u00fbd.  F\u00f2r h\u00e9lp, c\u00f3nt\u00e3ct K\u00ecndl\u00ea C\u00f9st\u00f4m\u00ebr S\u00e8rv\u00edc\u00e9 \u00e4t: www.\u00e5m\u00e0z\u00f5n.c\u00f6m/d\u00eav\u00eec\u00ebs\u00fapp\u00f8rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvr,  "32774\u300c\u00dbn\u00e1bl\u00e8 t\u00f2 \u00d2p\u00e9n \u00cet\u00eam\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvr + ".dnt", "12822\u300c\u00d3p\u00ebn\u00cft\u00e8mF\u00e2\u00efl\u00e9d\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvV,
            "33767\u300cTh\u00ea s\u00ebl\u00e8ct\u00e9d \u00ect\u00eam \u00eds m\u00eess\u00efng \u00ecmp\u00f3rt\u00e3nt m\u00ebt\u00e4d\u00e5t\u00e0 \u00e1nd m\u00e2y c\u00e3\u00fbs\u00e8 syst\u00e9m \u00ednst\u00e4b\u00eel\u00efty. F\u00f4r h\u00ealp, c\u00f5nt\u00e5ct K\u00ecndl\u00eb C\u00fbst\u00f6m\u00e8r S\u00e9rv\u00edc\u00ea \u00e0t: www.\u00e1m\u00e2z\u00f8n.c\u00f2m/d\u00ebv\u00eec\u00e8s\u00f9pp\u00f3rt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvV,  "43513\u300c\u00cct\u00e9m N\u00f4t S\u00fapp\u00f5rt\u00ead\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvV + ".dnt", "40449\u300cM\u00ebt\u00e3d\u00e4t\u00e5M\u00efss\u00ecng\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvW,
            "38464\u300cY\u00f6\u00fbr s\u00e8\u00e0rch c\u00e1nn\u00f8t b\u00e9 c\u00f2mpl\u00eat\u00ebd \u00e2s th\u00eds \u00eet\u00e8m h\u00e3s n\u00f3t y\u00e9t b\u00ea\u00ebn \u00efnd\u00e8x\u00e9d. Pl\u00ea\u00e4s\u00eb try \u00e5g\u00e0\u00ecn l\u00e1t\u00e8r.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvW,  "17868\u300c\u00d9n\u00e2bl\u00e9 t\u00f4 C\u00f5mpl\u00eat\u00eb S\u00e8\u00e3rch\u2014\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvW + ".dnt", "23471\u300cS\u00e9\u00e4rch\u00dan\u00e5v\u00e0\u00edl\u00e1bl\u00ea\u00cdt\u00ebmN\u00f6t\u00cend\u00e8x\u00e9dY\u00eat\u2014\u2014\u2014\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvx,
            "27089\u300cC\u00f8\u00fbld n\u00f2t c\u00f3mpl\u00ebt\u00e8 th\u00e9 s\u00ea\u00e2rch b\u00ebc\u00e3\u00f9s\u00e8 y\u00f4\u00far K\u00eendl\u00e9 d\u00f5\u00easn't h\u00e4v\u00eb \u00e8n\u00f6\u00fbgh fr\u00e9\u00ea m\u00ebm\u00f8ry. T\u00f2 m\u00e5k\u00e8 m\u00f3r\u00e9 m\u00eam\u00f4ry \u00e0v\u00e1\u00efl\u00e2bl\u00eb, r\u00e8m\u00f5v\u00e9 c\u00f6nt\u00eant fr\u00f8m H\u00f2m\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvx,  "63069\u300c\u00cfns\u00fbff\u00ecc\u00ed\u00e8nt M\u00e9m\u00f3ry\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvx + ".dnt", "23985\u300cS\u00ea\u00e3rchF\u00e4\u00eel\u00ebd\u00ccns\u00f9ff\u00efc\u00ec\u00e8ntM\u00e9m\u00f4ry\u2014\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvX,
            "26280\u300cS\u00f5m\u00ea d\u00e5t\u00e0 c\u00f6\u00fald n\u00f8t b\u00eb d\u00edspl\u00e1y\u00e8d.\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvX + ".dnt", "44371\u300cD\u00eespl\u00e2yF\u00e3\u00efl\u00e9dD\u00e4t\u00e5\u00dbn\u00e0v\u00e1\u00ecl\u00e2bl\u00ea\u2014\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvM,
            "60288\u300cS\u00f2m\u00eb d\u00e3t\u00e4 c\u00f3\u00fbld n\u00f4t b\u00e8 d\u00edspl\u00e5y\u00e9d. \u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvM + ".dnt", "08340\u300cP\u00e0rs\u00eengF\u00e1\u00efl\u00fbr\u00ea\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvy,
            "11721\u300c\u00dbn\u00e2bl\u00eb t\u00f5 l\u00f6\u00e3d n\u00e8c\u00e9ss\u00e4ry syst\u00eam c\u00f8mp\u00f2n\u00ebnts. \u00cdf y\u00f3\u00f9 p\u00farch\u00e5s\u00e8d th\u00ecs \u00edt\u00e9m fr\u00f4m \u00c2m\u00e0z\u00f5n, d\u00eal\u00ebt\u00e8 th\u00e9 \u00eet\u00eam \u00e1nd d\u00f6wnl\u00f8\u00e2d \u00eft \u00e3g\u00e4\u00ecn fr\u00f2m th\u00eb Cl\u00f3\u00fbd.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvy,  "55241\u300c\u00d9n\u00e5bl\u00e8 t\u00f4 L\u00f5\u00e0d C\u00f6mp\u00f8n\u00e9nts\u2014\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvy + ".dnt", "09610\u300cL\u00f2\u00e1dSyst\u00eamC\u00f3mp\u00f4n\u00ebntsF\u00e2\u00edl\u00e8d\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvU,
            "06454\u300c\u00dan\u00e3bl\u00e9 t\u00f5 l\u00f6\u00e4d n\u00eac\u00ebss\u00e5ry syst\u00e8m c\u00f8mp\u00f2n\u00e9nts.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvU,  "47495\u300c\u00dbn\u00e0bl\u00ea t\u00f3 L\u00f4\u00e1d C\u00f5mp\u00f6n\u00ebnts\u2014\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvU + ".dnt", "54613\u300cL\u00f8\u00e2dSDKF\u00e3\u00eel\u00e8d\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvZ,
            "19885\u300cT\u00e4bl\u00e9 \u00f2f C\u00f3nt\u00eants c\u00f4\u00fbld n\u00f5t b\u00eb l\u00f6\u00e5d\u00e8d. \u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvZ + ".dnt", "49988\u300cT\u00d4CF\u00e0\u00efl\u00f9r\u00e9\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dwa,
            "55651\u300c\u00dbn\u00e1bl\u00ea t\u00f8 \u00fapd\u00e2t\u00eb H\u00f2m\u00e8.\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dwa + ".dnt", "28151\u300c\u00d9pd\u00e3t\u00e9C\u00f3nt\u00eantC\u00e4t\u00e5l\u00f4gF\u00e0\u00ecl\u00ebd\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvN,
            "29152\u300c\u00dan\u00e1bl\u00e8 t\u00f5 g\u00f6 t\u00f8 r\u00e9q\u00fb\u00east\u00ebd l\u00f2c\u00e2t\u00ed\u00f3n. \u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvN + ".dnt", "64038\u300cR\u00e8q\u00fb\u00e9st\u00eadL\u00f4c\u00e3t\u00ee\u00f5n\u00cenv\u00e4l\u00efd\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dwb,
            "25853\u300c\u00dbn\u00e5bl\u00eb t\u00f6 l\u00f8\u00e0d y\u00f2\u00f9r pr\u00e8f\u00e9r\u00eanc\u00ebs. \u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dwb + ".dnt", "07844\u300cN\u00f3\u00dbs\u00e8rPr\u00e9f\u00ear\u00ebnc\u00e8s\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dwc,
            "45719\u300cD\u00ecct\u00ed\u00f4n\u00e1ry n\u00f5t f\u00f6\u00fand f\u00f8r th\u00ees b\u00f2\u00f3k. \u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dwc,  "11134\u300cN\u00f4 D\u00efct\u00ec\u00f5n\u00e2ry F\u00f6\u00fbnd\u300d" },

            { "exception.dialog.log"     + ReaderExceptionCodes.dwc + ".dnt", "27601\u300cN\u00f8D\u00edct\u00ee\u00f2n\u00e3ryF\u00f3rB\u00f4\u00f5k\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvL,
            "48395\u300cTh\u00efs \u00f6p\u00e9r\u00e4t\u00ec\u00f8n c\u00e5nn\u00f2t b\u00ea \u00ebx\u00e8c\u00fbt\u00e9d n\u00f3w. \u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvL + ".dnt", "50498\u300c\u00d5p\u00ear\u00e0t\u00ed\u00f4nC\u00f5\u00f9ldN\u00f6tB\u00eb\u00cbx\u00e8c\u00fat\u00e9d\u00c3tTh\u00eesT\u00efm\u00ea\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dwd,
            "59217\u300c\u00c4n \u00ebrr\u00f8r \u00f2cc\u00fbrr\u00e8d wh\u00ecl\u00e9 pr\u00f3c\u00eass\u00edng p\u00e1g\u00eb d\u00e2t\u00e3. S\u00f4m\u00e8 f\u00e9\u00e4t\u00fbr\u00eas m\u00e5y n\u00f5t w\u00f6rk. \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dwd + ".dnt", "57734\u300cN\u00f8\u00c8l\u00ebm\u00e8nts\u00cfnP\u00e0g\u00e9D\u00e1t\u00e2\u300d" },

            { "exception.dialog.message" + ReaderExceptionCodes.dvA,
            "59247\u300cTh\u00ear\u00eb \u00e3r\u00e8 n\u00f2 d\u00eect\u00ef\u00f3n\u00e4r\u00ec\u00e9s \u00f4n y\u00f5\u00f9r d\u00eav\u00edc\u00eb. T\u00f6 d\u00f8wnl\u00f2\u00e5d \u00e0 d\u00eect\u00ef\u00f3n\u00e1ry, g\u00f4 t\u00f5 th\u00e8 Cl\u00f6\u00fad.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvA,  "49749\u300cN\u00f8 D\u00ecct\u00ed\u00f2n\u00e2ry F\u00f3\u00fbnd\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvA + ".dnt", "44819\u300cN\u00f4D\u00eect\u00ef\u00f5n\u00e3r\u00ec\u00e9s\u00d6nD\u00eav\u00edc\u00eb\u2014\u300d" },
            { "exception.dialog.message" + ReaderExceptionCodes.dvP,
            "57182\u300c\u00d9n\u00e4bl\u00e8 t\u00f6 Sync t\u00f8 F\u00fbrth\u00e9st P\u00e5g\u00ea R\u00eb\u00e0d. \u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvP,  "27708\u300c\u00dan\u00e1bl\u00e8 t\u00f2 Sync\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvP + ".dnt", "65211\u300cSyncT\u00f3F\u00f9rth\u00e9stP\u00e2g\u00eaR\u00eb\u00e3dF\u00e4\u00eel\u00e8d\u2014\u2014\u2014\u300d" },
            { "exception.dialog.message" + ReaderExceptionCodes.dvD,
            "20002\u300cTh\u00e9 s\u00eal\u00ebct\u00e8d b\u00f4\u00f5k c\u00f6\u00fald n\u00f8t b\u00e9 \u00f2p\u00ean\u00ebd. Pl\u00e8\u00e5s\u00e9 try \u00e0g\u00e1\u00efn.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exception.dialog.title"   + ReaderExceptionCodes.dvD,  "29188\u300cB\u00f3\u00f4k \u00d8p\u00ean \u00c9rr\u00f5r\u300d" },
            { "exception.dialog.log"     + ReaderExceptionCodes.dvD + ".dnt", "48267\u300cB\u00f6\u00f8k\u00d2p\u00ebn\u00carr\u00f2r\u300d" },
    };


    /**
     * Several values contain MessageFormat placeholders such as {0}, and one contains
     * {0,choice,0#|1#, {1}}. A choice format picks the branch with the largest limit that is not
     * above the argument. So argument 0 = 0 adds nothing, while 1 or 2 adds ", " and then argument
     * 1. Callers must pass arguments in that order for the text to read correctly.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every instance shares one table.
        // ListResourceBundle builds its lookup from it once, on first access, so changing the
        // array after that has no effect on lookups already made through that bundle instance.
        return contents;
    }
}
