/*
 * Supplies error-dialog text for the "sq" locale as a ListResourceBundle, so
 * ResourceBundle.getBundle can return it when asked for a locale whose language is sq. For each
 * error code, up to three string entries are keyed by a shared prefix plus the code: a message,
 * often a title, and a log entry whose key ends in ".dnt". The static table holds every entry,
 * getContents hands that table to ListResourceBundle, and the bundle builds its lookup map from it
 * on first use. Callers must build keys exactly the same way, because a key that is absent here is
 * looked up in a parent bundle and otherwise fails with MissingResourceException.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

/**
 * Implementing ReaderExceptionCodes brings its constants into scope, so the table can name each
 * code unqualified inside its keys. ListResourceBundle returns values exactly as stored, and three
 * of them hold java.text.MessageFormat placeholders. When passed through MessageFormat, {0} in the
 * ANNOTATION_ACTION_FAILED_EXCEPTION_CODE and CANNOT_ADD_TO_SD_EXCEPTION_CODE messages takes the
 * first argument. In the PUBLISHER_CLIPPING_LIMIT_REACHED_EXCEPTION_CODE message, {0,choice,0#|1#,
 * {1}} reads the first argument as a number: 0 or anything below it inserts nothing, while 1 or
 * more inserts a comma, a space and the second argument. For example, arguments (1, "X") insert ",
 * X" at that point. Whoever formats the value supplies the arguments.
 */
public class ReaderExceptionResources_sq extends ListResourceBundle implements ReaderExceptionCodes
{
    /**
     * Each row is a key/value pair, with element 0 as the key and element 1 as the value. A key is
     * "exception.dialog.message", "exception.dialog.title" or "exception.dialog.log" followed by
     * the code's string form, and log keys add ".dnt" after the code. For example, 65536 gives
     * "exception.dialog.title65536" and "exception.dialog.log65536.dnt", which are the same keys
     * the literal rows at the top spell out directly for 0 and 65536. Some codes, such as
     * CHANGE_FAILED_EXCEPTION_CODE and TOC_FAILED_EXCEPTION_CODE, have no title row. A title
     * lookup for one of them resolves only through a parent bundle. A null key or value in any row
     * makes the bundle throw NullPointerException when it loads the table.
     */
    static final Object[][] contents =
    {
        // generic non-recoverable error
        {"exception.dialog.message0", "01503\u300c\u00c0n \u00e8rr\u00f2r \u00f3cc\u00f9rr\u00e9d. \u00ccf y\u00f4\u00fa p\u00fbrch\u00e0s\u00ead th\u00ecs \u00edt\u00ebm fr\u00f5m \u00c1m\u00e1z\u00f6n, r\u00e8m\u00f8v\u00e9 th\u00ea d\u00f2wnl\u00f3\u00e2d\u00ebd \u00eet\u00e8m \u00e3nd d\u00f4wnl\u00f5\u00e4d \u00eft fr\u00f6m th\u00e9 Cl\u00f8\u00fbd.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title0", "03229\u300c\u00c8rr\u00f2r\u300d"},
        {"exception.dialog.log0.dnt", "62841\u300cN\u00f3nR\u00eac\u00f4v\u00ebr\u00e5bl\u00e8\u00c9rr\u00f5r\u300d"},

        // generic recoverable warning
        {"exception.dialog.message65536", "04219\u300c\u00c2n \u00e9rr\u00f6r \u00f8cc\u00f9rr\u00ead, s\u00f2m\u00eb f\u00e8\u00e0t\u00far\u00e9s m\u00e1y n\u00f3t w\u00f4rk c\u00f5rr\u00eactly.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title65536", "60355\u300c\u00carr\u00f6r\u300d"},
        {"exception.dialog.log65536.dnt", "41238\u300cR\u00ebc\u00f8v\u00e8r\u00e2bl\u00e9W\u00e3rn\u00ecng\u300d"},

        {"exception.dialog.message" + RENDERING_FAILED_EXCEPTION_CODE, "10332\u300cP\u00e4g\u00ea c\u00e5nn\u00f2t b\u00eb d\u00edspl\u00e0y\u00e8d.\u2014\u2014\u300d"},
        {"exception.dialog.log" + RENDERING_FAILED_EXCEPTION_CODE + ".dnt", "07719\u300cR\u00e9nd\u00ear\u00eengF\u00e1\u00efl\u00ebd\u300d"},

        {"exception.dialog.message" + SIDECAR_LOAD_FAILED_EXCEPTION_CODE, "63348\u300cTh\u00e8 s\u00e9l\u00eact\u00ebd \u00ect\u00e8m c\u00f3\u00fbld n\u00f4t b\u00e9 \u00f5p\u00ean\u00ebd. \u00cdf y\u00f6\u00fb p\u00f9rch\u00e2s\u00e8d th\u00eds \u00eet\u00e9m fr\u00f8m \u00c3m\u00e3z\u00f2n, y\u00f3\u00fa c\u00e4n try t\u00f4 d\u00f5wnl\u00f6\u00e5d th\u00ea \u00eft\u00ebm \u00e0g\u00e1\u00ecn fr\u00f8m th\u00e8 Cl\u00f2\u00fbd. F\u00f3r \u00e2dd\u00edt\u00ee\u00f4n\u00e3l h\u00e9lp, pl\u00ea\u00e4s\u00eb g\u00f5 t\u00f6 www.\u00e5m\u00e0z\u00f8n.c\u00f2m/d\u00e8v\u00efc\u00e9s\u00fbpp\u00f3rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + SIDECAR_LOAD_FAILED_EXCEPTION_CODE, "22598\u300cC\u00e1nn\u00f4t L\u00f5\u00e2d D\u00e3t\u00e4\u300d"},
        {"exception.dialog.log" + SIDECAR_LOAD_FAILED_EXCEPTION_CODE + ".dnt", "08442\u300cS\u00ecd\u00eac\u00e5rL\u00f6\u00e0dF\u00e1\u00edl\u00ebd\u300d"},

        {"exception.dialog.message" + LOCALIZED_SIDECAR_INVALID_EXCEPTION_CODE, "63867\u300cTh\u00e8 s\u00e9l\u00eact\u00ebd \u00eet\u00e8m c\u00f8\u00f9ld n\u00f2t b\u00e9 \u00f3p\u00ean\u00ebd. \u00cef y\u00f4\u00fa p\u00fbrch\u00e2s\u00e8d th\u00efs \u00ect\u00e9m fr\u00f5m \u00c4m\u00e3z\u00f6n, y\u00f8\u00fb c\u00e4n try t\u00f2 d\u00f3wnl\u00f4\u00e5d th\u00ea \u00edt\u00ebm \u00e0g\u00e1\u00een fr\u00f5m th\u00e8 Cl\u00f6\u00f9d. F\u00f8r \u00e2dd\u00eft\u00ec\u00f2n\u00e3l h\u00e9lp, pl\u00ea\u00e4s\u00eb g\u00f3 t\u00f4 www.\u00e5m\u00e0z\u00f5n.c\u00f6m/d\u00e8v\u00edc\u00e9s\u00fapp\u00f8rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + LOCALIZED_SIDECAR_INVALID_EXCEPTION_CODE, "52881\u300cF\u00eel\u00ea N\u00f2t S\u00fbpp\u00f3rt\u00ebd\u300d"},
        {"exception.dialog.log" + LOCALIZED_SIDECAR_INVALID_EXCEPTION_CODE + ".dnt", "36260\u300c\u00d2p\u00e8n\u00cft\u00e9mF\u00e1\u00efl\u00eadL\u00f4c\u00e2l\u00ecz\u00ebdS\u00edd\u00e8c\u00e3r\u00ccnv\u00e4l\u00eed\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

        // clipping limit reach
        {"exception.dialog.message" + CLIPPING_LIMIT_REACHED_EXCEPTION_CODE, "41320\u300c\u00d9n\u00e5bl\u00e9 t\u00f5 s\u00e0v\u00ea cl\u00efpp\u00ecng. Y\u00f6\u00fb h\u00e1v\u00eb r\u00e8\u00e2ch\u00e9d th\u00ea cl\u00edpp\u00eeng l\u00efm\u00ect f\u00f8r th\u00eds b\u00f2\u00f3k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + CLIPPING_LIMIT_REACHED_EXCEPTION_CODE, "47001\u300cCl\u00eepp\u00efng \u00cbrr\u00f4r\u300d"},
        {"exception.dialog.log" + CLIPPING_LIMIT_REACHED_EXCEPTION_CODE + ".dnt", "31970\u300cB\u00f5\u00f6kCl\u00ecpp\u00edngL\u00eem\u00eftR\u00eb\u00e3ch\u00e8d\u2014\u2014\u300d"},

        // publisher clipping limit reach
        {"exception.dialog.message" + PUBLISHER_CLIPPING_LIMIT_REACHED_EXCEPTION_CODE, "18242\u300c\u00dan\u00e4bl\u00e9 t\u00f8 s\u00e5v\u00ea cl\u00ecpp\u00edng. Y\u00f2\u00f9 h\u00e0v\u00eb r\u00e8\u00e1ch\u00e9d th\u00ea cl\u00eepp\u00efng l\u00ecm\u00edt s\u00ebt by th\u00e8 p\u00fabl\u00eesh\u00e9r{0,choice,0#|1#, {1}}.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + PUBLISHER_CLIPPING_LIMIT_REACHED_EXCEPTION_CODE, "22036\u300cCl\u00efpp\u00ecng \u00c8rr\u00f3r\u300d"},
        {"exception.dialog.log" + PUBLISHER_CLIPPING_LIMIT_REACHED_EXCEPTION_CODE + ".dnt", "25872\u300cP\u00fbbl\u00edsh\u00earCl\u00eepp\u00efngL\u00ecm\u00edtR\u00eb\u00e2ch\u00e8d\u2014\u2014\u2014\u300d"},

        {"exception.dialog.message" + FAILED_TO_OPEN_DIFFERENT_USER_EXCEPTION_CODE, "34473\u300cTh\u00ees \u00eft\u00e9m c\u00e3nn\u00f4t b\u00ea \u00f5p\u00ebn\u00e8d b\u00e9c\u00e4\u00fbs\u00ea \u00ect \u00eds l\u00eec\u00ebns\u00e8d t\u00f6 \u00e5 d\u00efff\u00e9r\u00eant \u00f9s\u00ebr. D\u00e8l\u00e9t\u00ea th\u00eb \u00ect\u00e8m \u00e0nd d\u00f8wnl\u00f2\u00e1d \u00edt fr\u00f3m th\u00e9 Cl\u00f4\u00fad \u00f5r p\u00fbrch\u00e2s\u00ea \u00e3 c\u00f6py fr\u00f8m th\u00eb K\u00eendl\u00e8 St\u00f2r\u00e9.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + FAILED_TO_OPEN_DIFFERENT_USER_EXCEPTION_CODE, "15869\u300c\u00dbn\u00e4bl\u00ea t\u00f3 \u00d3p\u00ebn \u00cdt\u00e8m\u300d"},
        {"exception.dialog.log" + FAILED_TO_OPEN_DIFFERENT_USER_EXCEPTION_CODE + ".dnt", "10054\u300c\u00d4p\u00e9n\u00cet\u00eamF\u00e5\u00efl\u00ebdD\u00ecff\u00e8r\u00e9nt\u00dbs\u00eaL\u00edc\u00ebns\u00e8\u2014\u2014\u2014\u2014\u300d"},

        {"exception.dialog.message" + ANNOTATION_ACTION_FAILED_EXCEPTION_CODE, "06239\u300cTh\u00ees {0} \u00e0ct\u00ef\u00f4n c\u00f5\u00fbld n\u00f6t b\u00e9 p\u00earf\u00f8rm\u00ebd.\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ANNOTATION_ACTION_FAILED_EXCEPTION_CODE, "16588\u300c\u00d9n\u00e1bl\u00e8 t\u00f2 P\u00e9rf\u00f3rm \u00c5ct\u00ec\u00f4n\u2014\u2014\u300d"},
        {"exception.dialog.log" + ANNOTATION_ACTION_FAILED_EXCEPTION_CODE + ".dnt", "62616\u300c\u00c0nn\u00f5t\u00e2t\u00ed\u00f6n\u00c1ct\u00ee\u00f8nF\u00e3\u00efl\u00ead\u2014\u300d"},

        {"exception.dialog.message" + BOOKMARK_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE, "42230\u300cY\u00f2\u00f9r K\u00ecndl\u00eb d\u00f3\u00e8s n\u00f4t h\u00e4v\u00e9 \u00ean\u00f5\u00fagh fr\u00eb\u00e8 m\u00e9m\u00f6ry \u00e5nd y\u00f8\u00fbr b\u00f2\u00f3km\u00e0rk c\u00f4\u00fbld n\u00f5t b\u00ea s\u00e1v\u00ebd. T\u00f6 m\u00e2k\u00e8 m\u00f8r\u00e9 m\u00eam\u00f2ry \u00e3v\u00e4\u00edl\u00e5bl\u00eb, r\u00e8m\u00f3v\u00e9 c\u00f4nt\u00eant fr\u00f5m H\u00f6m\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + BOOKMARK_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE, "38984\u300cM\u00e8m\u00f8ry F\u00f9ll\u300d"},
        {"exception.dialog.log" + BOOKMARK_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE + ".dnt", "02833\u300cS\u00e0v\u00e9B\u00f2\u00f3km\u00e1rkF\u00e2\u00eel\u00ead\u00cfns\u00faff\u00efc\u00ec\u00ebntM\u00e8m\u00f4ry\u2014\u2014\u2014\u2014\u2014\u300d"},

        {"exception.dialog.message" + NOTE_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE, "60982\u300cY\u00f5\u00fbr K\u00edndl\u00e9 d\u00f6\u00eas n\u00f8t h\u00e3v\u00eb \u00e8n\u00f2\u00fbgh fr\u00e9\u00ea m\u00ebm\u00f3ry \u00e4nd y\u00f4\u00f9r n\u00f5t\u00e8 c\u00f6\u00fald n\u00f8t b\u00e9 s\u00e5v\u00ead. T\u00f2 m\u00e0k\u00eb m\u00f3r\u00e8 m\u00e9m\u00f4ry \u00e1v\u00e2\u00eel\u00e3bl\u00ea, r\u00ebm\u00f5v\u00e8 c\u00f6nt\u00e9nt fr\u00f8m H\u00f2m\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + NOTE_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE, "14604\u300cM\u00ebm\u00f3ry F\u00fbll\u300d"},
        {"exception.dialog.log" + NOTE_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE + ".dnt", "23273\u300cS\u00e4v\u00e8N\u00f4t\u00e9F\u00e5\u00efl\u00ead\u00ccns\u00fbff\u00ecc\u00ed\u00ebntM\u00e8m\u00f5ry\u2014\u2014\u2014\u2014\u300d"},

        {"exception.dialog.message" + HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE, "48836\u300cY\u00f6\u00f9r K\u00eendl\u00e9 d\u00f8\u00eas n\u00f2t h\u00e0v\u00eb \u00e8n\u00f3\u00fagh fr\u00e9\u00ea m\u00ebm\u00f4ry \u00e1nd y\u00f5\u00fbr h\u00efghl\u00ecght c\u00f6\u00fbld n\u00f8t b\u00e8 s\u00e2v\u00e9d. T\u00f2 m\u00e3k\u00ea m\u00f3r\u00eb m\u00e8m\u00f4ry \u00e4v\u00e5\u00edl\u00e0bl\u00e9, r\u00eam\u00f5v\u00eb c\u00f6nt\u00e8nt fr\u00f8m H\u00f2m\u00e9.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE, "10748\u300cM\u00eam\u00f3ry F\u00f9ll\u300d"},
        {"exception.dialog.log" + HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE + ".dnt", "42745\u300cS\u00e1v\u00ebH\u00eeghl\u00efghtF\u00e2\u00ecl\u00e8d\u00cdns\u00faff\u00edc\u00ee\u00e9ntM\u00eam\u00f4ry\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

        {"exception.dialog.message" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED_EXCEPTION_CODE, "44044\u300cS\u00f5rry, y\u00f6\u00fb c\u00e3nn\u00f8t ch\u00e4ng\u00eb th\u00e8 s\u00efz\u00e9 \u00f2f t\u00eaxt \u00ecn th\u00eb S\u00e8ct\u00ed\u00f3n l\u00eest.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED_EXCEPTION_CODE, "52190\u300cC\u00e5nn\u00f4t Ch\u00e0ng\u00e9 T\u00eaxt S\u00efz\u00eb\u2014\u300d"},
        {"exception.dialog.log" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED_EXCEPTION_CODE + ".dnt", "37402\u300cCh\u00e1ng\u00e8S\u00e9ct\u00ec\u00f5nL\u00edstT\u00eaxtS\u00eez\u00ebF\u00e2\u00efl\u00e8d\u2014\u2014\u2014\u2014\u300d"},

        {"exception.dialog.message" + CHANGE_FAILED_EXCEPTION_CODE, "02014\u300c\u00dan\u00e3bl\u00e9 t\u00f6 m\u00e4k\u00ea th\u00ecs ch\u00e5ng\u00eb.\u2014\u2014\u2014\u300d"},
        {"exception.dialog.log" + CHANGE_FAILED_EXCEPTION_CODE + ".dnt", "37135\u300cCh\u00e0ng\u00e8F\u00e1\u00edl\u00e9d\u300d"},

        {"exception.dialog.message" + CANNOT_ADD_TO_SD_EXCEPTION_CODE, "45933\u300cY\u00f8\u00fb w\u00eell n\u00f2t b\u00ea \u00e2bl\u00eb t\u00f3 \u00e3dd/sh\u00e4r\u00e8 th\u00efs {0} t\u00f4 th\u00ecs \u00edt\u00e9m b\u00eac\u00e5\u00f9s\u00eb y\u00f5\u00fa d\u00f6 n\u00f8t h\u00e0v\u00e8 \u00e9n\u00f2\u00fbgh SD m\u00eam\u00f3ry c\u00e1rd sp\u00e2c\u00eb \u00e3v\u00e4\u00eel\u00e5bl\u00e8. Pl\u00e9\u00e0s\u00ea m\u00e1k\u00eb m\u00f4r\u00e8 SD m\u00e9m\u00f5ry c\u00e2rd sp\u00e3c\u00ea \u00e4v\u00e5\u00efl\u00e0bl\u00eb by r\u00e8m\u00f6v\u00ecng \u00edt\u00e9ms.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + CANNOT_ADD_TO_SD_EXCEPTION_CODE, "42237\u300c\u00cens\u00fbff\u00eec\u00ef\u00eant M\u00ebm\u00f8ry\u300d"},
        {"exception.dialog.log" + CANNOT_ADD_TO_SD_EXCEPTION_CODE + ".dnt", "39704\u300c\u00c2dd\u00d5rSh\u00e1r\u00e8F\u00e2\u00ecl\u00e9d\u00cfns\u00f9ff\u00edc\u00ee\u00eantSDM\u00ebm\u00f2ryC\u00e3rdSp\u00e4c\u00e8\u00c3v\u00e5\u00efl\u00e0bl\u00e9\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

        {"exception.dialog.message" + OPEN_ITEM_FAILED_BOOK_INVALID_EXCEPTION_CODE, "35341\u300cTh\u00ea s\u00ebl\u00e8ct\u00e9d \u00ect\u00eam c\u00f3\u00fald n\u00f4t b\u00eb \u00f5p\u00e8n\u00e9d. \u00ccf y\u00f6\u00fb p\u00fbrch\u00e1s\u00ead th\u00eds \u00eet\u00ebm fr\u00f8m \u00c4m\u00e2z\u00f2n, d\u00e8l\u00e9t\u00ea th\u00eb \u00eft\u00e8m \u00e3nd d\u00f3wnl\u00f4\u00e4d \u00ect \u00e5g\u00e0\u00edn fr\u00f5m th\u00e9 Cl\u00f6\u00f9d \u00f8n H\u00f2m\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + OPEN_ITEM_FAILED_BOOK_INVALID_EXCEPTION_CODE, "14197\u300c\u00dbn\u00e1bl\u00eb t\u00f3 \u00d6p\u00e8n \u00cdt\u00e9m\u300d"},
        {"exception.dialog.log" + OPEN_ITEM_FAILED_BOOK_INVALID_EXCEPTION_CODE + ".dnt", "43659\u300c\u00d8p\u00ean\u00cet\u00ebmF\u00e2\u00eel\u00e8dB\u00f4\u00f5k\u00cfnv\u00e3l\u00efd\u2014\u2014\u300d"},

        {"exception.dialog.message" + ITEM_IS_GONE_EXCEPTION_CODE, "21555\u300cTh\u00e9 \u00ect\u00eam y\u00f6\u00fa w\u00ebr\u00e8 r\u00e9\u00e4d\u00edng h\u00e5s b\u00ea\u00ebn r\u00e8m\u00f8v\u00e9d \u00e0nd \u00ees n\u00f2 l\u00f3ng\u00ear \u00e1v\u00e2\u00efl\u00e3bl\u00eb \u00f4n y\u00f5\u00fbr K\u00ecndl\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ITEM_IS_GONE_EXCEPTION_CODE, "06940\u300c\u00cct\u00e9m N\u00f6t \u00c5v\u00e4\u00edl\u00e5bl\u00ea\u300d"},
        {"exception.dialog.log" + ITEM_IS_GONE_EXCEPTION_CODE + ".dnt", "35132\u300c\u00cdt\u00ebm\u00cesG\u00f8n\u00e8\u300d"},

        {"exception.dialog.message" + CLOSE_PREVIOUS_ITEM_EXCEPTION_CODE, "45994\u300c\u00dbn\u00e0bl\u00e9 t\u00f2 cl\u00f3s\u00ea pr\u00ebv\u00ee\u00f4\u00fbs b\u00f5\u00f6k. \u00cfn c\u00e1s\u00e8 s\u00f8m\u00e9 f\u00ea\u00e2t\u00f9r\u00ebs d\u00f2 n\u00f3t w\u00f4rk c\u00f5rr\u00e8ctly, g\u00f6 t\u00f8 H\u00f2m\u00e9 \u00e3nd r\u00ea\u00f3p\u00ebn th\u00e8 b\u00f4\u00f5k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + CLOSE_PREVIOUS_ITEM_EXCEPTION_CODE, "64874\u300c\u00d9n\u00e4bl\u00e9 t\u00f6 Cl\u00f8s\u00ea \u00cct\u00ebm\u300d"},
        {"exception.dialog.log" + CLOSE_PREVIOUS_ITEM_EXCEPTION_CODE + ".dnt", "33559\u300cCl\u00f2s\u00e8Pr\u00e9v\u00ef\u00f3\u00fasB\u00f4\u00f5kF\u00e5\u00ecl\u00ead\u2014\u300d"},

        {"exception.dialog.message" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE, "38598\u300cTh\u00eb s\u00e8l\u00e9ct\u00ead \u00edt\u00ebm c\u00f6\u00fbld n\u00f8t b\u00e8 \u00f2p\u00e9n\u00ead. Th\u00eb t\u00eetl\u00e8 \u00efs t\u00f3\u00f4 l\u00e0rg\u00e9 f\u00f5r \u00e1v\u00e2\u00ecl\u00e3bl\u00ea m\u00ebm\u00f6ry. F\u00f8r h\u00e8lp, pl\u00e9\u00e4s\u00ea c\u00f2nt\u00e5ct K\u00edndl\u00eb C\u00fbst\u00f3m\u00e8r S\u00e9rv\u00eec\u00ea \u00e0t: www.\u00e1m\u00e2z\u00f4n.c\u00f5m/d\u00ebv\u00efc\u00e8s\u00f9pp\u00f6rt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE, "33937\u300c\u00dan\u00e3bl\u00e9 t\u00f8 \u00d2p\u00ean \u00cdt\u00ebm\u300d"},
        {"exception.dialog.log" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE + ".dnt", "37221\u300c\u00d3p\u00e8n\u00cet\u00e9mF\u00e4\u00ecl\u00ead\u00cfns\u00faff\u00edc\u00ee\u00ebntM\u00e8m\u00f2ry\u2014\u2014\u2014\u2014\u300d"},

        // rendering failed low memory
        {"exception.dialog.message" + RENDERING_FAILED_LOW_MEMORY_EXCEPTION_CODE, "30403\u300cTh\u00e9 s\u00eal\u00ebct\u00e8d \u00eft\u00e9m c\u00f3\u00fbld n\u00f4t b\u00ea \u00f5p\u00ebn\u00e8d. Y\u00f6\u00fbr K\u00ecndl\u00e9 d\u00f8\u00easn't h\u00e5v\u00eb \u00e8n\u00f2\u00f9gh fr\u00e9\u00ea m\u00ebm\u00f3ry.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + RENDERING_FAILED_LOW_MEMORY_EXCEPTION_CODE, "31851\u300cL\u00f4w m\u00e8m\u00f5ry\u300d"},
        {"exception.dialog.log" + RENDERING_FAILED_LOW_MEMORY_EXCEPTION_CODE + ".dnt", "14055\u300cR\u00e9nd\u00ear\u00edngF\u00e0\u00eel\u00far\u00eb\u00ccns\u00fbff\u00efc\u00ec\u00e8ntM\u00e9m\u00f6ry\u2014\u2014\u2014\u2014\u2014\u300d"},

        // Open item Failed
        {"exception.dialog.message" + OPEN_ITEM_FAILED_EXCEPTION_CODE, "26553\u300cTh\u00ea s\u00ebl\u00e8ct\u00e9d \u00edt\u00eam c\u00f8\u00fbld n\u00f2t b\u00eb \u00f3p\u00e8n\u00e9d. \u00cdf y\u00f4\u00f9 p\u00farch\u00e1s\u00ead th\u00ees \u00eft\u00ebm fr\u00f5m \u00c0m\u00e2z\u00f6n, y\u00f8\u00fb c\u00e3n try r\u00e8d\u00f2wnl\u00f3\u00e4d\u00ecng th\u00e9 \u00edt\u00eam fr\u00f4m th\u00eb Cl\u00f5\u00fbd.  F\u00f6r h\u00e8lp, c\u00f8nt\u00e5ct K\u00eendl\u00e9 C\u00f9st\u00f2m\u00ear S\u00ebrv\u00efc\u00e8 \u00e0t: www.\u00e1m\u00e2z\u00f3n.c\u00f4m/d\u00e9v\u00ecc\u00eas\u00fapp\u00f5rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + OPEN_ITEM_FAILED_EXCEPTION_CODE, "32774\u300c\u00dbn\u00e3bl\u00eb t\u00f6 \u00d4p\u00e8n \u00cet\u00e9m\u300d"},
        {"exception.dialog.log" + OPEN_ITEM_FAILED_EXCEPTION_CODE + ".dnt", "12822\u300c\u00d5p\u00ean\u00cft\u00ebmF\u00e4\u00edl\u00e8d\u300d"},

        {"exception.dialog.message" + METADATA_MISSING_EXCEPTION_CODE, "33767\u300cTh\u00e9 s\u00eal\u00ebct\u00e8d \u00eet\u00e9m \u00efs m\u00ecss\u00edng \u00eemp\u00f8rt\u00e5nt m\u00eat\u00e0d\u00e1t\u00e2 \u00e3nd m\u00e4y c\u00e5\u00fbs\u00eb syst\u00e8m \u00efnst\u00e0b\u00ecl\u00edty. F\u00f2r h\u00e9lp, c\u00f3nt\u00e1ct K\u00eendl\u00ea C\u00fbst\u00f4m\u00ebr S\u00e8rv\u00efc\u00e9 \u00e2t: www.\u00e3m\u00e4z\u00f5n.c\u00f6m/d\u00eav\u00ecc\u00ebs\u00f9pp\u00f8rt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + METADATA_MISSING_EXCEPTION_CODE, "43513\u300c\u00cct\u00e8m N\u00f2t S\u00fapp\u00f3rt\u00e9d\u300d"},
        {"exception.dialog.log" + METADATA_MISSING_EXCEPTION_CODE + ".dnt", "40449\u300cM\u00eat\u00e5d\u00e0t\u00e1M\u00edss\u00eeng\u300d"},

        {"exception.dialog.message" + SEARCH_ITEM_NOT_INDEXED_EXCEPTION_CODE, "38464\u300cY\u00f4\u00fbr s\u00eb\u00e2rch c\u00e3nn\u00f5t b\u00e8 c\u00f6mpl\u00e9t\u00ead \u00e4s th\u00efs \u00ect\u00ebm h\u00e5s n\u00f8t y\u00e8t b\u00e9\u00ean \u00ednd\u00ebx\u00e8d. Pl\u00e9\u00e0s\u00ea try \u00e1g\u00e2\u00een l\u00e3t\u00ebr.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + SEARCH_ITEM_NOT_INDEXED_EXCEPTION_CODE, "17868\u300c\u00dbn\u00e4bl\u00e8 t\u00f2 C\u00f3mpl\u00e9t\u00ea S\u00eb\u00e5rch\u2014\u2014\u300d"},
        {"exception.dialog.log" + SEARCH_ITEM_NOT_INDEXED_EXCEPTION_CODE + ".dnt", "23471\u300cS\u00e8\u00e0rch\u00d9n\u00e1v\u00e2\u00efl\u00e3bl\u00e9\u00cdt\u00eamN\u00f4t\u00cend\u00ebx\u00e8dY\u00e9t\u2014\u2014\u2014\u2014\u2014\u300d"},

        {"exception.dialog.message" + SEARCH_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE, "27089\u300cC\u00f5\u00fbld n\u00f6t c\u00f8mpl\u00eat\u00eb th\u00e8 s\u00e9\u00e4rch b\u00eac\u00e5\u00f9s\u00eb y\u00f2\u00far K\u00ecndl\u00e8 d\u00f3\u00e9sn't h\u00e0v\u00ea \u00ebn\u00f4\u00fbgh fr\u00e8\u00e9 m\u00eam\u00f5ry. T\u00f6 m\u00e1k\u00eb m\u00f8r\u00e8 m\u00e9m\u00f2ry \u00e2v\u00e3\u00edl\u00e4bl\u00ea, r\u00ebm\u00f3v\u00e8 c\u00f4nt\u00e9nt fr\u00f5m H\u00f6m\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + SEARCH_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE, "63069\u300c\u00cfns\u00fbff\u00eec\u00ef\u00ebnt M\u00e8m\u00f8ry\u300d"},
        {"exception.dialog.log" + SEARCH_FAILED_INSUFFICIENT_MEMORY_EXCEPTION_CODE + ".dnt", "23985\u300cS\u00e9\u00e5rchF\u00e0\u00ecl\u00ead\u00ccns\u00f9ff\u00edc\u00ee\u00ebntM\u00e8m\u00f2ry\u2014\u2014\u2014\u300d"},

        {"exception.dialog.message" + DISPLAY_FAILED_DATA_UNAVAILABLE_EXCEPTION_CODE, "26280\u300cS\u00f3m\u00e9 d\u00e1t\u00e2 c\u00f4\u00fald n\u00f5t b\u00ea d\u00efspl\u00e3y\u00ebd.\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.log" + DISPLAY_FAILED_DATA_UNAVAILABLE_EXCEPTION_CODE + ".dnt", "44371\u300cD\u00ecspl\u00e4yF\u00e5\u00edl\u00e8dD\u00e0t\u00e1\u00dan\u00e2v\u00e3\u00eel\u00e4bl\u00e9\u2014\u2014\u2014\u300d"},

        {"exception.dialog.message" + PARSING_FAILURE_EXCEPTION_CODE, "60288\u300cS\u00f6m\u00ea d\u00e5t\u00e0 c\u00f8\u00fbld n\u00f2t b\u00eb d\u00efspl\u00e1y\u00e8d. \u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.log" + PARSING_FAILURE_EXCEPTION_CODE + ".dnt", "08340\u300cP\u00e2rs\u00ecngF\u00e3\u00edl\u00fbr\u00e9\u300d"},

        {"exception.dialog.message" + LOAD_SYSTEM_COMPONENTS_FAILED_EXCEPTION_CODE, "11721\u300c\u00dbn\u00e4bl\u00ea t\u00f3 l\u00f4\u00e5d n\u00ebc\u00e8ss\u00e0ry syst\u00e9m c\u00f5mp\u00f6n\u00eants. \u00cdf y\u00f8\u00f9 p\u00farch\u00e1s\u00ebd th\u00ees \u00eft\u00e8m fr\u00f2m \u00c1m\u00e2z\u00f3n, d\u00e9l\u00eat\u00eb th\u00e8 \u00ect\u00e9m \u00e3nd d\u00f4wnl\u00f5\u00e4d \u00edt \u00e5g\u00e0\u00een fr\u00f6m th\u00ea Cl\u00f8\u00fbd.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + LOAD_SYSTEM_COMPONENTS_FAILED_EXCEPTION_CODE, "55241\u300c\u00dbn\u00e1bl\u00eb t\u00f2 L\u00f3\u00e2d C\u00f4mp\u00f5n\u00e8nts\u2014\u2014\u300d"},
        {"exception.dialog.log" + LOAD_SYSTEM_COMPONENTS_FAILED_EXCEPTION_CODE + ".dnt", "09610\u300cL\u00f6\u00e3dSyst\u00e9mC\u00f8mp\u00f2n\u00eantsF\u00e4\u00efl\u00ebd\u2014\u2014\u300d"},

        {"exception.dialog.message" + LOAD_SDK_FAILED_EXCEPTION_CODE, "06454\u300c\u00d9n\u00e5bl\u00e8 t\u00f3 l\u00f4\u00e0d n\u00e9c\u00eass\u00e1ry syst\u00ebm c\u00f5mp\u00f6n\u00e8nts.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + LOAD_SDK_FAILED_EXCEPTION_CODE, "47495\u300c\u00dan\u00e2bl\u00e9 t\u00f8 L\u00f2\u00e3d C\u00f3mp\u00f4n\u00eants\u2014\u2014\u300d"},
        {"exception.dialog.log" + LOAD_SDK_FAILED_EXCEPTION_CODE + ".dnt", "54613\u300cL\u00f5\u00e4dSDKF\u00e5\u00ecl\u00ebd\u300d"},

        // table of contents could not be loaded
        {"exception.dialog.message" + TOC_FAILED_EXCEPTION_CODE, "19885\u300cT\u00e0bl\u00e8 \u00f6f C\u00f8nt\u00e9nts c\u00f2\u00fbld n\u00f3t b\u00ea l\u00f4\u00e1d\u00ebd. \u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.log" + TOC_FAILED_EXCEPTION_CODE + ".dnt", "49988\u300cT\u00d6CF\u00e2\u00edl\u00f9r\u00e8\u300d"},

        // update content catalog
        {"exception.dialog.message" + UPDATE_CONTENT_CATALOG_EXCEPTION_CODE, "55651\u300c\u00dbn\u00e3bl\u00e9 t\u00f5 \u00fapd\u00e4t\u00ea H\u00f6m\u00eb.\u2014\u300d"},
        {"exception.dialog.log" + UPDATE_CONTENT_CATALOG_EXCEPTION_CODE + ".dnt", "28151\u300c\u00dbpd\u00e5t\u00e8C\u00f8nt\u00e9ntC\u00e0t\u00e1l\u00f2gF\u00e2\u00eel\u00ead\u2014\u2014\u300d"},

        // request location invalid
        {"exception.dialog.message" + REQUESTED_LOCATION_INVALID_EXCEPTION_CODE, "29152\u300c\u00d9n\u00e3bl\u00eb t\u00f3 g\u00f4 t\u00f5 r\u00e8q\u00fb\u00e9st\u00ead l\u00f6c\u00e4t\u00ef\u00f8n. \u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.log" + REQUESTED_LOCATION_INVALID_EXCEPTION_CODE + ".dnt", "64038\u300cR\u00ebq\u00fb\u00e8st\u00e9dL\u00f2c\u00e5t\u00ec\u00f3n\u00cenv\u00e0l\u00edd\u2014\u2014\u300d"},

        // user preferences could not be loaded
        {"exception.dialog.message" + USER_PREF_FAIL_EXCEPTION_CODE, "25853\u300c\u00dan\u00e1bl\u00ea t\u00f4 l\u00f5\u00e2d y\u00f6\u00f9r pr\u00ebf\u00e8r\u00e9nc\u00eas. \u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.log" + USER_PREF_FAIL_EXCEPTION_CODE + ".dnt", "07844\u300cN\u00f8\u00dbs\u00ebrPr\u00e8f\u00e9r\u00eanc\u00ebs\u300d"},

        {"exception.dialog.message" + NO_DICTIONARY_FOR_BOOK_EXCEPTION_CODE, "45719\u300cD\u00eect\u00ef\u00f2n\u00e3ry n\u00f3t f\u00f4\u00fand f\u00f5r th\u00ecs b\u00f6\u00f8k. \u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + NO_DICTIONARY_FOR_BOOK_EXCEPTION_CODE, "11134\u300cN\u00f2 D\u00edct\u00ee\u00f3n\u00e4ry F\u00f4\u00fbnd\u300d"},
        {"exception.dialog.log" + NO_DICTIONARY_FOR_BOOK_EXCEPTION_CODE + ".dnt", "27601\u300cN\u00f5D\u00efct\u00ec\u00f6n\u00e5ryF\u00f8rB\u00f2\u00f3k\u300d"},

        {"exception.dialog.message" + OPERATION_NOT_EXECUTABLE_EXCEPTION_CODE, "48395\u300cTh\u00eds \u00f4p\u00e8r\u00e0t\u00ee\u00f5n c\u00e1nn\u00f6t b\u00e9 \u00eax\u00ebc\u00fbt\u00e8d n\u00f8w. \u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.log" + OPERATION_NOT_EXECUTABLE_EXCEPTION_CODE + ".dnt", "50498\u300c\u00d8p\u00e9r\u00e2t\u00ef\u00f2nC\u00f3\u00f9ldN\u00f4tB\u00ea\u00c9x\u00ebc\u00fat\u00e8d\u00c2tTh\u00ecsT\u00edm\u00e9\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

        {"exception.dialog.message" + NO_ELEMENTS_IN_PAGE_DATA_EXCEPTION_CODE, "59217\u300c\u00c3n \u00earr\u00f5r \u00f6cc\u00fbrr\u00ebd wh\u00eel\u00e8 pr\u00f8c\u00e9ss\u00efng p\u00e3g\u00ea d\u00e4t\u00e5. S\u00f2m\u00eb f\u00e8\u00e0t\u00fbr\u00e9s m\u00e1y n\u00f3t w\u00f4rk. \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.log" + NO_ELEMENTS_IN_PAGE_DATA_EXCEPTION_CODE + ".dnt", "57734\u300cN\u00f5\u00cal\u00eam\u00ebnts\u00cfnP\u00e2g\u00e8D\u00e3t\u00e4\u300d"},

        {"exception.dialog.message" + NO_DICTIONARIES_ON_DEVICE_EXCEPTION_CODE, "59247\u300cTh\u00e9r\u00ea \u00e5r\u00eb n\u00f6 d\u00ecct\u00ed\u00f8n\u00e0r\u00ee\u00e8s \u00f2n y\u00f3\u00f9r d\u00e9v\u00efc\u00ea. T\u00f4 d\u00f5wnl\u00f6\u00e1d \u00e2 d\u00ecct\u00ed\u00f8n\u00e3ry, g\u00f2 t\u00f3 th\u00eb Cl\u00f4\u00fad.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + NO_DICTIONARIES_ON_DEVICE_EXCEPTION_CODE, "49749\u300cN\u00f5 D\u00eect\u00ef\u00f6n\u00e4ry F\u00f8\u00fbnd\u300d"},
        {"exception.dialog.log" + NO_DICTIONARIES_ON_DEVICE_EXCEPTION_CODE + ".dnt", "44819\u300cN\u00f2D\u00ecct\u00ed\u00f3n\u00e5r\u00ee\u00e8s\u00d2nD\u00e9v\u00efc\u00ea\u2014\u300d"},

        {"exception.dialog.message" + SYNC_TO_FURTHEST_PAGE_READ_FAILED_EXCEPTION_CODE, "57182\u300c\u00dbn\u00e0bl\u00eb t\u00f4 Sync t\u00f5 F\u00fbrth\u00e8st P\u00e1g\u00e9 R\u00ea\u00e2d. \u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + SYNC_TO_FURTHEST_PAGE_READ_FAILED_EXCEPTION_CODE, "27708\u300c\u00d9n\u00e3bl\u00eb t\u00f6 Sync\u300d"},
        {"exception.dialog.log" + SYNC_TO_FURTHEST_PAGE_READ_FAILED_EXCEPTION_CODE + ".dnt", "65211\u300cSyncT\u00f8F\u00f9rth\u00e8stP\u00e4g\u00e9R\u00ea\u00e5dF\u00e0\u00ecl\u00ebd\u2014\u2014\u2014\u300d"},

        {"exception.dialog.message" + BOOK_OPEN_ERROR_EXCEPTION_CODE, "20002\u300cTh\u00e8 s\u00e9l\u00eact\u00ebd b\u00f2\u00f3k c\u00f4\u00fald n\u00f5t b\u00e8 \u00f6p\u00e9n\u00ead. Pl\u00eb\u00e1s\u00e8 try \u00e2g\u00e3\u00edn.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + BOOK_OPEN_ERROR_EXCEPTION_CODE, "29188\u300cB\u00f8\u00f2k \u00d3p\u00e9n \u00cbrr\u00f3r\u300d"},
        {"exception.dialog.log" + BOOK_OPEN_ERROR_EXCEPTION_CODE + ".dnt", "48267\u300cB\u00f4\u00f5k\u00d4p\u00ean\u00c8rr\u00f6r\u300d"}
    };

    /*
     * (non-Javadoc)
     *
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents()
    {
        // Every call returns the same static array, not a copy. ListResourceBundle calls
        // getContents when it first needs its lookup map, copies the pairs into a hash map, and
        // answers every later lookup from that map. Lookups are exact, case-sensitive string
        // matches, so "exception.dialog.Message0" would not find the first row. Row order matters
        // only when two rows end up with the same key, which happens if two code constants share a
        // value. In that case the row that appears later replaces the earlier one in the map.
        return contents;
    }
}
