/*
 * Maps reader exception codes to localized dialog and log texts through
 * java.util.ListResourceBundle, which ResourceBundle selects by its class naming rule for a locale
 * whose language is "sq". Keys join "exception.dialog.message", "exception.dialog.title" or
 * "exception.dialog.log" with a reason code, and log keys also end in ".dnt". For example, code
 * 65536 gives "exception.dialog.message65536", "exception.dialog.title65536" and
 * "exception.dialog.log65536.dnt". The ResourceBundle machinery calls getContents to build its
 * lookup table and answers getString from that table. Keys that are absent here are passed on to a
 * parent bundle with the same base name.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

/**
 * This class contains the resources for the exception handler.
 */
public class ReaderExceptionResources_sq extends ListResourceBundle implements ReaderExceptionCodes {
    /**
     * Each row is {key, value}: ListResourceBundle casts element 0 to String and rejects a null
     * key or value with NullPointerException, and if two codes ever shared a value the later row
     * would replace the earlier one. Some codes have message and log rows but no title row, so
     * their title key resolves only through a parent bundle, or getString throws
     * MissingResourceException. Values holding {0} are MessageFormat patterns. In the
     * REASON_CLIP_DRM_EXCEEDED message, {0,choice,0#|1#, {1}} adds nothing when argument 0 is 0,
     * and adds a comma, a space and argument 1 when it is 1 or more; for example, (1, X) gives ",
     * X".
     */
    final static Object[][] contents = {

        // NON-RECOVERABLE ERROR
        {"exception.dialog.message0",
        "52073\u300c\u00c4n \u00ebrr\u00f4r \u00f5cc\u00fbrr\u00e8d. \u00cef y\u00f6\u00f9 p\u00farch\u00e0s\u00e9d th\u00eds \u00eet\u00eam fr\u00f8m \u00c5m\u00e1z\u00f2n, d\u00ebl\u00e8t\u00e9 th\u00ea \u00eft\u00ebm \u00e2nd d\u00f3wnl\u00f4\u00e3d \u00ect fr\u00f5m th\u00e8 Cl\u00f6\u00fbd.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title0",     "03229\u300c\u00c8rr\u00f8r\u300d"},
        {"exception.dialog.log0.dnt",     "62841\u300cN\u00f2nR\u00e9c\u00f3v\u00ear\u00e4bl\u00eb\u00c9rr\u00f4r\u300d"},

        // RECOVERABLE WARNING
        {"exception.dialog.message65536",
        "04219\u300c\u00c0n \u00e8rr\u00f5r \u00f6cc\u00fbrr\u00e9d, s\u00f8m\u00ea f\u00eb\u00e5t\u00f9r\u00e8s m\u00e0y n\u00f2t w\u00f3rk c\u00f4rr\u00e9ctly.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title65536",     "60355\u300c\u00carr\u00f5r\u300d"},
        {"exception.dialog.log65536.dnt",     "41238\u300cR\u00eac\u00f6v\u00ebr\u00e1bl\u00e8W\u00e2rn\u00edng\u300d"},
        
        // PAGE CANNOT BE DISPLAYED
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_PAGE_ERROR,
        "10332\u300cP\u00e3g\u00e9 c\u00e4nn\u00f8t b\u00ea d\u00eespl\u00e5y\u00ebd.\u2014\u2014\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_PAGE_ERROR + ".dnt",     "07719\u300cR\u00e8nd\u00e9r\u00efngF\u00e0\u00ecl\u00ead\u300d"},

        // SELECTED ITEM COULD NOT BE OPENED, SIDECAR LOAD FAILED
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_DOWNLOAD_DOCUMENT_LOST,
        "63348\u300cTh\u00eb s\u00e8l\u00e9ct\u00ead \u00edt\u00ebm c\u00f2\u00fald n\u00f3t b\u00e8 \u00f4p\u00e9n\u00ead. \u00cff y\u00f5\u00fb p\u00fbrch\u00e1s\u00ebd th\u00ees \u00eft\u00e8m fr\u00f6m \u00c1m\u00e2z\u00f8n, y\u00f2\u00f9 c\u00e3n try t\u00f3 d\u00f4wnl\u00f5\u00e4d th\u00e9 \u00ect\u00eam \u00e5g\u00e0\u00edn fr\u00f6m th\u00eb Cl\u00f8\u00fad. F\u00f2r \u00e1dd\u00eet\u00ef\u00f3n\u00e2l h\u00e8lp, pl\u00e9\u00e3s\u00ea g\u00f4 t\u00f5 www.\u00e4m\u00e5z\u00f6n.c\u00f8m/d\u00ebv\u00ecc\u00e8s\u00fbpp\u00f2rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_DOWNLOAD_DOCUMENT_LOST,     "22598\u300cC\u00e0nn\u00f3t L\u00f4\u00e1d D\u00e2t\u00e3\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_DOWNLOAD_DOCUMENT_LOST + ".dnt",     "08442\u300cS\u00edd\u00e9c\u00e4rL\u00f5\u00e5dF\u00e0\u00eel\u00ead\u300d"},

        // SELECTED ITEM COULD NOT BE OPENED, LOCALIZED SIDECAR INVALID
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_DOWNLOAD_NOTEBOOK_LOST,
        "63867\u300cTh\u00eb s\u00e8l\u00e9ct\u00ead \u00eft\u00ebm c\u00f6\u00fbld n\u00f8t b\u00e8 \u00f2p\u00e9n\u00ead. \u00ccf y\u00f3\u00f9 p\u00farch\u00e1s\u00ebd th\u00ecs \u00edt\u00e8m fr\u00f4m \u00c2m\u00e2z\u00f5n, y\u00f6\u00fb c\u00e3n try t\u00f8 d\u00f2wnl\u00f3\u00e4d th\u00e9 \u00eet\u00eam \u00e5g\u00e0\u00efn fr\u00f4m th\u00eb Cl\u00f5\u00fbd. F\u00f6r \u00e1dd\u00ect\u00ed\u00f8n\u00e2l h\u00e8lp, pl\u00e9\u00e3s\u00ea g\u00f2 t\u00f3 www.\u00e4m\u00e5z\u00f4n.c\u00f5m/d\u00ebv\u00eec\u00e8s\u00f9pp\u00f6rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_DOWNLOAD_NOTEBOOK_LOST,     "52881\u300cF\u00efl\u00e9 N\u00f8t S\u00fapp\u00f2rt\u00ead\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_DOWNLOAD_NOTEBOOK_LOST + ".dnt",     "36260\u300c\u00d6p\u00ebn\u00cdt\u00e8mF\u00e0\u00ecl\u00e9dL\u00f3c\u00e1l\u00edz\u00eadS\u00eed\u00ebc\u00e2r\u00cenv\u00e3l\u00efd\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
       
        // UNABLE TO SAVE CLIPPING. YOU HAVE REACHED THE CLIPPING LIMIT FOR THIS BOOK.
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_CLIP_PREVIEW_EXCEEDED,
        "41320\u300c\u00dbn\u00e4bl\u00e8 t\u00f4 s\u00e5v\u00e9 cl\u00ecpp\u00edng. Y\u00f5\u00fb h\u00e0v\u00ea r\u00eb\u00e1ch\u00e8d th\u00e9 cl\u00eepp\u00efng l\u00ecm\u00edt f\u00f6r th\u00ees b\u00f8\u00f2k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_CLIP_PREVIEW_EXCEEDED,     "47001\u300cCl\u00efpp\u00ecng \u00cbrr\u00f3r\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_CLIP_PREVIEW_EXCEEDED + ".dnt",     "31970\u300cB\u00f4\u00f5kCl\u00edpp\u00eengL\u00efm\u00ectR\u00ea\u00e2ch\u00ebd\u2014\u2014\u300d"},
            
        // UNABLE TO SAVE CLIPPING. YOU HAVE REACHED THE CLIPPING LIMIT SET BY THE PUBLISHER.
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_CLIP_DRM_EXCEEDED,
        "18242\u300c\u00d9n\u00e3bl\u00e8 t\u00f6 s\u00e4v\u00e9 cl\u00edpp\u00eeng. Y\u00f8\u00fb h\u00e5v\u00ea r\u00eb\u00e0ch\u00e8d th\u00e9 cl\u00efpp\u00ecng l\u00edm\u00eet s\u00eat by th\u00eb p\u00f9bl\u00efsh\u00e8r{0,choice,0#|1#, {1}}.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_CLIP_DRM_EXCEEDED,     "22036\u300cCl\u00ecpp\u00edng \u00c8rr\u00f2r\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_CLIP_DRM_EXCEEDED + ".dnt",     "25872\u300cP\u00fabl\u00eesh\u00e9rCl\u00efpp\u00ecngL\u00edm\u00eetR\u00ea\u00e1ch\u00ebd\u2014\u2014\u2014\u300d"},

        // Unable to open item because it is licensed to a different user.
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_USED_IN_DIFFERENT_USER,
        "34473\u300cTh\u00efs \u00ect\u00e8m c\u00e2nn\u00f3t b\u00e9 \u00f4p\u00ean\u00ebd b\u00e8c\u00e3\u00fbs\u00e9 \u00edt \u00ees l\u00efc\u00eans\u00ebd t\u00f5 \u00e4 d\u00ecff\u00e8r\u00e9nt \u00fbs\u00ear. D\u00ebl\u00e8t\u00e9 th\u00ea \u00edt\u00ebm \u00e5nd d\u00f6wnl\u00f8\u00e0d \u00eet fr\u00f2m th\u00e8 Cl\u00f3\u00f9d \u00f4r p\u00farch\u00e1s\u00e9 \u00e2 c\u00f5py fr\u00f6m th\u00ea K\u00efndl\u00eb St\u00f8r\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_USED_IN_DIFFERENT_USER,     "15869\u300c\u00dan\u00e3bl\u00e9 t\u00f2 \u00d8p\u00ean \u00cft\u00ebm\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_USED_IN_DIFFERENT_USER + ".dnt",     "10054\u300c\u00d2p\u00e8n\u00cct\u00e9mF\u00e4\u00ecl\u00eadD\u00edff\u00ebr\u00e8nt\u00dbs\u00e9L\u00eec\u00eans\u00eb\u2014\u2014\u2014\u2014\u300d"},

        //Unsupported Action.
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_ACTION_UNSUPPORTED,
        "06239\u300cTh\u00efs {0} \u00e5ct\u00ec\u00f3n c\u00f4\u00fbld n\u00f5t b\u00e8 p\u00e9rf\u00f6rm\u00ead.\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_ACTION_UNSUPPORTED,     "16588\u300c\u00dbn\u00e0bl\u00eb t\u00f8 P\u00e8rf\u00f2rm \u00c3ct\u00ed\u00f3n\u2014\u2014\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_ACTION_UNSUPPORTED + ".dnt",     "62616\u300c\u00c4nn\u00f4t\u00e1t\u00ee\u00f5n\u00c5ct\u00ef\u00f6nF\u00e2\u00ecl\u00e9d\u2014\u300d"},

        // Out of Memory Bookmark
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_OUT_OF_MEMORY,
        "42230\u300cY\u00f8\u00fbr K\u00edndl\u00ea d\u00f2\u00ebs n\u00f3t h\u00e3v\u00e8 \u00e9n\u00f4\u00f9gh fr\u00ea\u00eb m\u00e8m\u00f5ry \u00e4nd y\u00f6\u00far b\u00f8\u00f2km\u00e5rk c\u00f3\u00fbld n\u00f4t b\u00e9 s\u00e0v\u00ead. T\u00f5 m\u00e1k\u00eb m\u00f6r\u00e8 m\u00e9m\u00f8ry \u00e2v\u00e3\u00eel\u00e4bl\u00ea, r\u00ebm\u00f2v\u00e8 c\u00f3nt\u00e9nt fr\u00f4m H\u00f5m\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_OUT_OF_MEMORY,     "38984\u300cM\u00ebm\u00f6ry F\u00fbll\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_OUT_OF_MEMORY + ".dnt",     "02833\u300cS\u00e5v\u00e8B\u00f8\u00f2km\u00e0rkF\u00e1\u00efl\u00e9d\u00cdns\u00f9ff\u00ecc\u00ed\u00eantM\u00ebm\u00f3ry\u2014\u2014\u2014\u2014\u2014\u300d"},
             
        // Out of Memory Note
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_OUT_OF_MEMORY_NOTE,
        "60982\u300cY\u00f4\u00far K\u00eendl\u00e8 d\u00f5\u00e9s n\u00f6t h\u00e2v\u00ea \u00ebn\u00f8\u00fbgh fr\u00e8\u00e9 m\u00eam\u00f2ry \u00e3nd y\u00f3\u00fbr n\u00f4t\u00eb c\u00f5\u00f9ld n\u00f6t b\u00e8 s\u00e4v\u00e9d. T\u00f8 m\u00e5k\u00ea m\u00f2r\u00eb m\u00e8m\u00f3ry \u00e0v\u00e1\u00efl\u00e2bl\u00e9, r\u00eam\u00f4v\u00eb c\u00f5nt\u00e8nt fr\u00f6m H\u00f8m\u00e9.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_OUT_OF_MEMORY_NOTE,     "14604\u300cM\u00eam\u00f2ry F\u00fall\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_OUT_OF_MEMORY_NOTE + ".dnt",     "23273\u300cS\u00e3v\u00ebN\u00f3t\u00e8F\u00e4\u00ecl\u00e9d\u00cens\u00fbff\u00edc\u00ee\u00eantM\u00ebm\u00f4ry\u2014\u2014\u2014\u2014\u300d"},
              
        // Out of Memory Highlight
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_OUT_OF_MEMORY_HIGHLIGHT,
        "48836\u300cY\u00f5\u00fbr K\u00efndl\u00e8 d\u00f6\u00e9s n\u00f8t h\u00e5v\u00ea \u00ebn\u00f2\u00f9gh fr\u00e8\u00e9 m\u00eam\u00f3ry \u00e0nd y\u00f4\u00far h\u00ecghl\u00edght c\u00f5\u00fbld n\u00f6t b\u00eb s\u00e1v\u00e8d. T\u00f8 m\u00e2k\u00e9 m\u00f2r\u00ea m\u00ebm\u00f3ry \u00e3v\u00e4\u00eel\u00e5bl\u00e8, r\u00e9m\u00f4v\u00ea c\u00f5nt\u00ebnt fr\u00f6m H\u00f8m\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_OUT_OF_MEMORY_HIGHLIGHT,     "10748\u300cM\u00e9m\u00f2ry F\u00fbll\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_OUT_OF_MEMORY_HIGHLIGHT + ".dnt",     "42745\u300cS\u00e0v\u00eaH\u00efghl\u00ecghtF\u00e1\u00edl\u00ebd\u00cfns\u00f9ff\u00eec\u00ef\u00e8ntM\u00e9m\u00f3ry\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        
        // Can not change text size
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_TYPESIZE_CHANGING_LIST_TEXT_SIZE,
        "44044\u300cS\u00f4rry, y\u00f5\u00fa c\u00e2nn\u00f6t ch\u00e3ng\u00ea th\u00eb s\u00ecz\u00e8 \u00f8f t\u00e9xt \u00edn th\u00ea S\u00ebct\u00ee\u00f2n l\u00efst.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_TYPESIZE_CHANGING_LIST_TEXT_SIZE,     "52190\u300cC\u00e4nn\u00f3t Ch\u00e5ng\u00e8 T\u00e9xt S\u00ecz\u00ea\u2014\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_TYPESIZE_CHANGING_LIST_TEXT_SIZE + ".dnt",     "37402\u300cCh\u00e0ng\u00ebS\u00e8ct\u00ed\u00f4nL\u00eestT\u00e9xtS\u00efz\u00eaF\u00e1\u00ecl\u00ebd\u2014\u2014\u2014\u2014\u300d"},
        
        // Change failed
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_CHANGE_FAILED,
        "02014\u300c\u00d9n\u00e2bl\u00e8 t\u00f5 m\u00e3k\u00e9 th\u00eds ch\u00e4ng\u00ea.\u2014\u2014\u2014\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_CHANGE_FAILED + ".dnt",     "37135\u300cCh\u00e5ng\u00ebF\u00e0\u00eel\u00e8d\u300d"},

        // failed to add or share with SD memory card full.
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_INSUFFICIENT_MEMORY,
        "45933\u300cY\u00f6\u00fb w\u00efll n\u00f8t b\u00e9 \u00e1bl\u00ea t\u00f2 \u00e2dd/sh\u00e3r\u00eb th\u00ecs {0} t\u00f3 th\u00eds \u00eet\u00e8m b\u00e9c\u00e4\u00fbs\u00ea y\u00f4\u00f9 d\u00f5 n\u00f6t h\u00e5v\u00eb \u00e8n\u00f8\u00fagh SD m\u00e9m\u00f2ry c\u00e0rd sp\u00e1c\u00ea \u00e2v\u00e3\u00efl\u00e4bl\u00eb. Pl\u00e8\u00e5s\u00e9 m\u00e0k\u00ea m\u00f3r\u00eb SD m\u00e8m\u00f4ry c\u00e1rd sp\u00e2c\u00e9 \u00e3v\u00e4\u00ecl\u00e5bl\u00ea by r\u00ebm\u00f5v\u00edng \u00eet\u00e8ms.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_INSUFFICIENT_MEMORY,     "42237\u300c\u00ccns\u00fbff\u00efc\u00ec\u00e9nt M\u00eam\u00f6ry\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_INSUFFICIENT_MEMORY + ".dnt",     "39704\u300c\u00c0dd\u00d3rSh\u00e0r\u00ebF\u00e1\u00edl\u00e8d\u00cdns\u00fbff\u00eec\u00ef\u00e9ntSDM\u00eam\u00f8ryC\u00e2rdSp\u00e3c\u00eb\u00c1v\u00e4\u00ecl\u00e5bl\u00e8\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

        // UNABLE TO OPEN BOOK AS THE BOOK IS INVALID.
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_BOOK_INVALID,
        "35341\u300cTh\u00e9 s\u00eal\u00ebct\u00e8d \u00edt\u00e9m c\u00f2\u00f9ld n\u00f3t b\u00ea \u00f4p\u00ebn\u00e8d. \u00cef y\u00f5\u00fa p\u00fbrch\u00e0s\u00e9d th\u00ees \u00eft\u00eam fr\u00f6m \u00c2m\u00e1z\u00f8n, d\u00ebl\u00e8t\u00e9 th\u00ea \u00ect\u00ebm \u00e2nd d\u00f2wnl\u00f3\u00e3d \u00edt \u00e4g\u00e5\u00een fr\u00f4m th\u00e8 Cl\u00f5\u00fbd \u00f6n H\u00f8m\u00e9.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_BOOK_INVALID,     "14197\u300c\u00dan\u00e0bl\u00ea t\u00f2 \u00d4p\u00ebn \u00cft\u00e8m\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_BOOK_INVALID + ".dnt",     "43659\u300c\u00d5p\u00e9n\u00cct\u00eamF\u00e1\u00efl\u00ebdB\u00f3\u00f4k\u00cdnv\u00e2l\u00ecd\u2014\u2014\u300d"},

        // ITEM BEING READ HAS BEEN REMOVED.
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_ITEM_INVALID_DELETED,
        "21555\u300cTh\u00e8 \u00edt\u00e9m y\u00f5\u00f9 w\u00ear\u00eb r\u00e8\u00e3d\u00eeng h\u00e4s b\u00e9\u00ean r\u00ebm\u00f6v\u00e8d \u00e5nd \u00efs n\u00f8 l\u00f2ng\u00e9r \u00e0v\u00e1\u00ecl\u00e2bl\u00ea \u00f3n y\u00f4\u00far K\u00edndl\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_ITEM_INVALID_DELETED,     "06940\u300c\u00cet\u00e8m N\u00f5t \u00c3v\u00e3\u00eel\u00e4bl\u00e9\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_ITEM_INVALID_DELETED + ".dnt",     "35132\u300c\u00cft\u00eam\u00ccsG\u00f6n\u00eb\u300d"},

        // failed to close previous book.
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_PREVIOUS_BOOK_CLOSE_FAILED,
        "45994\u300c\u00dbn\u00e5bl\u00e8 t\u00f8 cl\u00f2s\u00e9 pr\u00eav\u00ef\u00f3\u00fbs b\u00f4\u00f5k. \u00cdn c\u00e0s\u00eb s\u00f6m\u00e8 f\u00e9\u00e1t\u00fbr\u00eas d\u00f8 n\u00f2t w\u00f3rk c\u00f4rr\u00ebctly, g\u00f5 t\u00f6 H\u00f8m\u00e8 \u00e2nd r\u00e9\u00f2p\u00ean th\u00eb b\u00f3\u00f4k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_PREVIOUS_BOOK_CLOSE_FAILED,     "64874\u300c\u00dbn\u00e3bl\u00e8 t\u00f5 Cl\u00f6s\u00e9 \u00cet\u00eam\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_PREVIOUS_BOOK_CLOSE_FAILED + ".dnt",     "33559\u300cCl\u00f8s\u00ebPr\u00e8v\u00ec\u00f2\u00f9sB\u00f3\u00f4kF\u00e4\u00edl\u00e9d\u2014\u300d"},

        // Title too large for available memory.
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_BVS_ADDBOOK_INTERNAL_ERROR,
        "38598\u300cTh\u00ea s\u00ebl\u00e8ct\u00e9d \u00eet\u00eam c\u00f5\u00fald n\u00f6t b\u00eb \u00f8p\u00e8n\u00e9d. Th\u00ea t\u00eftl\u00eb \u00ecs t\u00f2\u00f3 l\u00e5rg\u00e8 f\u00f4r \u00e0v\u00e1\u00edl\u00e2bl\u00e9 m\u00eam\u00f5ry. F\u00f6r h\u00eblp, pl\u00e8\u00e3s\u00e9 c\u00f8nt\u00e4ct K\u00eendl\u00ea C\u00fbst\u00f2m\u00ebr S\u00e8rv\u00efc\u00e9 \u00e5t: www.\u00e0m\u00e1z\u00f3n.c\u00f4m/d\u00eav\u00ecc\u00ebs\u00fbpp\u00f5rt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_BVS_ADDBOOK_INTERNAL_ERROR,     "33937\u300c\u00d9n\u00e2bl\u00e8 t\u00f6 \u00d6p\u00e9n \u00cft\u00eam\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_BVS_ADDBOOK_INTERNAL_ERROR + ".dnt",     "37221\u300c\u00d8p\u00ebn\u00cct\u00e8mF\u00e3\u00edl\u00e9d\u00cdns\u00f9ff\u00eec\u00ef\u00eantM\u00ebm\u00f8ry\u2014\u2014\u2014\u2014\u300d"},


        // Insufficient memory for rendering.
        {"exception.dialog.message" + ReaderExceptionCodes.REASON_INSUFFICIENT_MEMORY_FOR_PAGE_LEVEL,
        "30403\u300cTh\u00e8 s\u00e9l\u00eact\u00ebd \u00ect\u00e8m c\u00f2\u00fald n\u00f3t b\u00e9 \u00f4p\u00ean\u00ebd. Y\u00f5\u00fbr K\u00edndl\u00e8 d\u00f6\u00e9sn't h\u00e4v\u00ea \u00ebn\u00f8\u00fbgh fr\u00e8\u00e9 m\u00eam\u00f2ry.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"exception.dialog.title" + ReaderExceptionCodes.REASON_INSUFFICIENT_MEMORY_FOR_PAGE_LEVEL,     "31851\u300cL\u00f3w m\u00ebm\u00f4ry\u300d"},
        {"exception.dialog.log" + ReaderExceptionCodes.REASON_INSUFFICIENT_MEMORY_FOR_PAGE_LEVEL + ".dnt",     "14055\u300cR\u00e8nd\u00e9r\u00eengF\u00e5\u00efl\u00f9r\u00ea\u00cens\u00faff\u00ecc\u00ed\u00ebntM\u00e8m\u00f5ry\u2014\u2014\u2014\u2014\u2014\u300d"},
        
    // Selected item could not be opened
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_FILE_CORRUPTED,
    "26553\u300cTh\u00e9 s\u00eal\u00ebct\u00e8d \u00eet\u00e9m c\u00f6\u00fbld n\u00f8t b\u00ea \u00f2p\u00ebn\u00e8d. \u00cff y\u00f3\u00fb p\u00f9rch\u00e0s\u00e9d th\u00efs \u00ect\u00eam fr\u00f4m \u00c4m\u00e1z\u00f5n, y\u00f6\u00fa c\u00e2n try r\u00ebd\u00f8wnl\u00f2\u00e3d\u00edng th\u00e8 \u00eet\u00e9m fr\u00f3m th\u00ea Cl\u00f4\u00fbd.  F\u00f5r h\u00eblp, c\u00f6nt\u00e4ct K\u00efndl\u00e8 C\u00fbst\u00f8m\u00e9r S\u00earv\u00ecc\u00eb \u00e5t: www.\u00e0m\u00e1z\u00f2n.c\u00f3m/d\u00e8v\u00edc\u00e9s\u00f9pp\u00f4rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.title" + ReaderExceptionCodes.REASON_FILE_CORRUPTED,     "32774\u300c\u00dan\u00e2bl\u00ea t\u00f5 \u00d2p\u00ebn \u00cct\u00e8m\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_FILE_CORRUPTED + ".dnt",     "12822\u300c\u00d3p\u00e9n\u00cdt\u00eamF\u00e3\u00eel\u00ebd\u300d"},
    // Item's metadata is missing
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_SL_METADATA_ERROR,
    "33767\u300cTh\u00e8 s\u00e9l\u00eact\u00ebd \u00eft\u00e8m \u00ecs m\u00edss\u00eeng \u00efmp\u00f6rt\u00e4nt m\u00e9t\u00e5d\u00e0t\u00e1 \u00e2nd m\u00e3y c\u00e4\u00fas\u00ea syst\u00ebm \u00ecnst\u00e5b\u00edl\u00eety. F\u00f8r h\u00e8lp, c\u00f2nt\u00e0ct K\u00efndl\u00e9 C\u00fbst\u00f3m\u00ear S\u00ebrv\u00ecc\u00e8 \u00e1t: www.\u00e2m\u00e3z\u00f4n.c\u00f5m/d\u00e9v\u00edc\u00eas\u00fbpp\u00f6rt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.title" + ReaderExceptionCodes.REASON_SL_METADATA_ERROR,     "43513\u300c\u00cet\u00ebm N\u00f8t S\u00f9pp\u00f2rt\u00e8d\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_SL_METADATA_ERROR + ".dnt",     "40449\u300cM\u00e9t\u00e4d\u00e5t\u00e0M\u00eess\u00efng\u300d"},
    // Search unavailable, item not indexed yet
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_SEARCH_ITEM_NOT_INDEXED,
    "38464\u300cY\u00f3\u00far s\u00ea\u00e1rch c\u00e2nn\u00f4t b\u00eb c\u00f5mpl\u00e8t\u00e9d \u00e3s th\u00ecs \u00edt\u00eam h\u00e4s n\u00f6t y\u00ebt b\u00e8\u00e9n \u00eend\u00eax\u00ebd. Pl\u00e8\u00e5s\u00e9 try \u00e0g\u00e1\u00efn l\u00e2t\u00ear.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.title" + ReaderExceptionCodes.REASON_SEARCH_ITEM_NOT_INDEXED,     "17868\u300c\u00dbn\u00e3bl\u00eb t\u00f8 C\u00f2mpl\u00e8t\u00e9 S\u00ea\u00e4rch\u2014\u2014\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_SEARCH_ITEM_NOT_INDEXED + ".dnt",     "23471\u300cS\u00eb\u00e5rch\u00dbn\u00e0v\u00e1\u00ecl\u00e2bl\u00e8\u00cft\u00e9mN\u00f3t\u00ccnd\u00eax\u00ebdY\u00e8t\u2014\u2014\u2014\u2014\u2014\u300d"},
    // Search failed, insufficient memory
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_SEARCH_INSUFFICIENT_MEMORY,
    "27089\u300cC\u00f4\u00fbld n\u00f5t c\u00f6mpl\u00e9t\u00ea th\u00eb s\u00e8\u00e3rch b\u00e9c\u00e4\u00fbs\u00ea y\u00f8\u00f9r K\u00edndl\u00eb d\u00f2\u00e8sn't h\u00e5v\u00e9 \u00ean\u00f3\u00fagh fr\u00eb\u00e8 m\u00e9m\u00f4ry. T\u00f5 m\u00e0k\u00ea m\u00f6r\u00eb m\u00e8m\u00f8ry \u00e1v\u00e2\u00eel\u00e3bl\u00e9, r\u00eam\u00f2v\u00eb c\u00f3nt\u00e8nt fr\u00f4m H\u00f5m\u00e9.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.title" + ReaderExceptionCodes.REASON_SEARCH_INSUFFICIENT_MEMORY,     "63069\u300c\u00cdns\u00fbff\u00efc\u00ec\u00eant M\u00ebm\u00f6ry\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_SEARCH_INSUFFICIENT_MEMORY + ".dnt",     "23985\u300cS\u00e8\u00e4rchF\u00e5\u00edl\u00e9d\u00cens\u00fbff\u00eec\u00ef\u00eantM\u00ebm\u00f8ry\u2014\u2014\u2014\u300d"},
    // Some data could not be displayed
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_DISPLAY_DATA_UNAVAILABLE,
    "26280\u300cS\u00f2m\u00e8 d\u00e0t\u00e1 c\u00f3\u00f9ld n\u00f4t b\u00e9 d\u00ecspl\u00e2y\u00ead.\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_DISPLAY_DATA_UNAVAILABLE + ".dnt",    "44371\u300cD\u00edspl\u00e3yF\u00e4\u00eel\u00ebdD\u00e5t\u00e0\u00d9n\u00e1v\u00e2\u00efl\u00e3bl\u00e8\u2014\u2014\u2014\u300d"},
    // Parsing failure
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_PARSING_FAILURE,
    "60288\u300cS\u00f5m\u00e9 d\u00e4t\u00e5 c\u00f6\u00fald n\u00f8t b\u00ea d\u00ecspl\u00e0y\u00ebd. \u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_PARSING_FAILURE + ".dnt",    "08340\u300cP\u00e1rs\u00edngF\u00e2\u00eel\u00fbr\u00e8\u300d"},
    // Loading system components failed
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_LOAD_SYSTEM_COMPONENTS_FAILED,
    "11721\u300c\u00dan\u00e3bl\u00e9 t\u00f2 l\u00f3\u00e4d n\u00eac\u00ebss\u00e5ry syst\u00e8m c\u00f4mp\u00f5n\u00e9nts. \u00cff y\u00f6\u00fb p\u00f9rch\u00e0s\u00ead th\u00efs \u00ect\u00ebm fr\u00f8m \u00c5m\u00e1z\u00f2n, d\u00e8l\u00e9t\u00ea th\u00eb \u00edt\u00e8m \u00e2nd d\u00f3wnl\u00f4\u00e3d \u00eet \u00e4g\u00e5\u00efn fr\u00f5m th\u00e9 Cl\u00f6\u00fad.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.title" + ReaderExceptionCodes.REASON_LOAD_SYSTEM_COMPONENTS_FAILED,    "55241\u300c\u00dbn\u00e0bl\u00ea t\u00f8 L\u00f2\u00e1d C\u00f3mp\u00f4n\u00ebnts\u2014\u2014\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_LOAD_SYSTEM_COMPONENTS_FAILED + ".dnt",    "09610\u300cL\u00f5\u00e2dSyst\u00e8mC\u00f6mp\u00f8n\u00e9ntsF\u00e3\u00ecl\u00ead\u2014\u2014\u300d"},
    // Loading the SDK failed
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_LOAD_SDK_FAILED,
    "06454\u300c\u00dbn\u00e4bl\u00eb t\u00f2 l\u00f3\u00e5d n\u00e8c\u00e9ss\u00e0ry syst\u00eam c\u00f4mp\u00f5n\u00ebnts.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.title" + ReaderExceptionCodes.REASON_LOAD_SDK_FAILED,    "47495\u300c\u00d9n\u00e1bl\u00e8 t\u00f6 L\u00f8\u00e2d C\u00f2mp\u00f3n\u00e9nts\u2014\u2014\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_LOAD_SDK_FAILED + ".dnt",    "54613\u300cL\u00f4\u00e3dSDKF\u00e4\u00edl\u00ead\u300d"},
    // Table of contents could not be loaded
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_TOC_FAILURE,
    "19885\u300cT\u00e5bl\u00eb \u00f5f C\u00f6nt\u00e8nts c\u00f8\u00fbld n\u00f2t b\u00e9 l\u00f3\u00e0d\u00ead. \u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_TOC_FAILURE + ".dnt",    "49988\u300cT\u00d4CF\u00e1\u00eel\u00fbr\u00eb\u300d"},
    // Content catalog update failed
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_UPDATE_CONTENT_CATALOG_FAILED,
    "55651\u300c\u00dan\u00e2bl\u00e8 t\u00f4 \u00f9pd\u00e3t\u00e9 H\u00f5m\u00ea.\u2014\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_UPDATE_CONTENT_CATALOG_FAILED + ".dnt",    "28151\u300c\u00dbpd\u00e4t\u00ebC\u00f6nt\u00e8ntC\u00e5t\u00e0l\u00f8gF\u00e1\u00efl\u00e9d\u2014\u2014\u300d"},
    // Requested location is invalid
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_REQUESTED_LOCATION_INVALID,
    "29152\u300c\u00dbn\u00e2bl\u00ea t\u00f2 g\u00f3 t\u00f4 r\u00ebq\u00fa\u00e8st\u00e9d l\u00f5c\u00e3t\u00ec\u00f6n. \u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_REQUESTED_LOCATION_INVALID + ".dnt",    "64038\u300cR\u00eaq\u00fb\u00ebst\u00e8dL\u00f8c\u00e4t\u00ed\u00f2n\u00ccnv\u00e5l\u00eed\u2014\u2014\u300d"},
    // User preferences could not be loaded
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_NO_USER_PREFERENCES,
    "25853\u300c\u00d9n\u00e0bl\u00e9 t\u00f3 l\u00f4\u00e1d y\u00f5\u00fbr pr\u00eaf\u00ebr\u00e8nc\u00e9s. \u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_NO_USER_PREFERENCES + ".dnt",    "07844\u300cN\u00f6\u00das\u00earPr\u00ebf\u00e8r\u00e9nc\u00eas\u300d"},
    // No dictionary found for this book
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_NO_DICTIONARY_FOR_BOOK,
    "45719\u300cD\u00efct\u00ec\u00f8n\u00e2ry n\u00f2t f\u00f3\u00f9nd f\u00f4r th\u00eds b\u00f5\u00f6k. \u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.title" + ReaderExceptionCodes.REASON_NO_DICTIONARY_FOR_BOOK,    "11134\u300cN\u00f8 D\u00eect\u00ef\u00f2n\u00e3ry F\u00f3\u00fand\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_NO_DICTIONARY_FOR_BOOK + ".dnt",    "27601\u300cN\u00f4D\u00ecct\u00ed\u00f5n\u00e4ryF\u00f6rB\u00f8\u00f2k\u300d"},
    // Operation cannot be executed now
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_OPERATION_NOT_EXECUTABLE_NOW,
    "48395\u300cTh\u00ees \u00f3p\u00ebr\u00e5t\u00ef\u00f4n c\u00e0nn\u00f5t b\u00e8 \u00e9x\u00eac\u00fbt\u00ebd n\u00f6w. \u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_OPERATION_NOT_EXECUTABLE_NOW + ".dnt",    "50498\u300c\u00d5p\u00e8r\u00e1t\u00ec\u00f8nC\u00f2\u00fbldN\u00f3tB\u00e9\u00c9x\u00eac\u00f9t\u00ebd\u00c0tTh\u00edsT\u00eem\u00e8\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
    // No elements in page data
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_NO_ELEMENTS_IN_PAGE_DATA,
    "59217\u300c\u00c1n \u00e9rr\u00f4r \u00f5cc\u00farr\u00ead wh\u00efl\u00eb pr\u00f6c\u00e8ss\u00ecng p\u00e2g\u00e9 d\u00e3t\u00e4. S\u00f8m\u00ea f\u00eb\u00e5t\u00fbr\u00e8s m\u00e0y n\u00f2t w\u00f3rk. \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_NO_ELEMENTS_IN_PAGE_DATA + ".dnt",    "57734\u300cN\u00f4\u00cal\u00e9m\u00eants\u00cdnP\u00e1g\u00ebD\u00e2t\u00e3\u300d"},
    // There is no dictionary on the device
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_NO_DICTIONARIES_ON_DEVICE,
    "59247\u300cTh\u00e8r\u00e9 \u00e4r\u00ea n\u00f5 d\u00edct\u00ee\u00f6n\u00e5r\u00ef\u00ebs \u00f8n y\u00f2\u00fbr d\u00e8v\u00ecc\u00e9. T\u00f3 d\u00f4wnl\u00f5\u00e0d \u00e1 d\u00edct\u00ee\u00f6n\u00e2ry, g\u00f8 t\u00f2 th\u00ea Cl\u00f3\u00f9d.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.title" + ReaderExceptionCodes.REASON_NO_DICTIONARIES_ON_DEVICE,    "49749\u300cN\u00f4 D\u00efct\u00ec\u00f5n\u00e3ry F\u00f6\u00fand\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_NO_DICTIONARIES_ON_DEVICE + ".dnt",    "44819\u300cN\u00f8D\u00edct\u00ee\u00f2n\u00e4r\u00ef\u00ebs\u00d6nD\u00e8v\u00ecc\u00e9\u2014\u300d"},
    // Sync to furthest page read failed
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_SYNC_TO_FURTHEST_PAGE_READ_FAILED,
    "57182\u300c\u00dbn\u00e5bl\u00ea t\u00f3 Sync t\u00f4 F\u00fbrth\u00ebst P\u00e0g\u00e8 R\u00e9\u00e1d. \u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.title" + ReaderExceptionCodes.REASON_SYNC_TO_FURTHEST_PAGE_READ_FAILED,    "27708\u300c\u00dbn\u00e2bl\u00ea t\u00f5 Sync\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_SYNC_TO_FURTHEST_PAGE_READ_FAILED + ".dnt",    "65211\u300cSyncT\u00f6F\u00fbrth\u00ebstP\u00e3g\u00e8R\u00e9\u00e4dF\u00e5\u00edl\u00ead\u2014\u2014\u2014\u300d"},
    // Book could not be opened
    {"exception.dialog.message" + ReaderExceptionCodes.REASON_BOOK_OPEN_ERROR,
    "20002\u300cTh\u00eb s\u00e8l\u00e9ct\u00ead b\u00f8\u00f2k c\u00f3\u00f9ld n\u00f4t b\u00eb \u00f5p\u00e8n\u00e9d. Pl\u00ea\u00e0s\u00eb try \u00e1g\u00e2\u00een.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
    {"exception.dialog.title" + ReaderExceptionCodes.REASON_BOOK_OPEN_ERROR,    "29188\u300cB\u00f6\u00f8k \u00d8p\u00e8n \u00cbrr\u00f2r\u300d"},
    {"exception.dialog.log" + ReaderExceptionCodes.REASON_BOOK_OPEN_ERROR + ".dnt",    "48267\u300cB\u00f3\u00f4k\u00d2p\u00e9n\u00c8rr\u00f5r\u300d"}};

    /**
     * Feeds the static table to ListResourceBundle, which calls this when it first needs its
     * lookup table and from then on serves keys from that table rather than from this array.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // hands out the same rows.
        return contents;
    }
}
