/*
 * Supplies the wording and date/time formatters for dialogs that report a synced reading position
 * and offer to jump to it, looked up by string key through the standard ResourceBundle mechanism.
 * Message values are ICU-style patterns: select clauses pick the wording from a string argument,
 * and numbered placeholders take positions, a quoted name, and a time or date. Two entries hold
 * formatter objects rather than strings, so callers must read them with getObject; getString on
 * those keys would throw ClassCastException.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.ibm.icu.text.DateFormat;

import java.util.ListResourceBundle;

/**
 * Lookups for the sq locale resolve here, and any key absent from this table falls back to the
 * parent bundle in the lookup chain. Each string value has a five-digit numeric prefix and is
 * wrapped in corner brackets, and the longer messages are padded with runs of em dashes.
 */
public class LprResources_sq extends ListResourceBundle {

    /**
     * In every pattern, argument 0 chooses the wording: the value "mrpr" takes the mrpr branch and
     * any other value takes the other branch. The location and page messages also select on
     * argument 5, choosing among "yesterday", "today" and anything else. Only that last branch
     * uses {6}, so with argument 5 = "today" a supplied {6} is ignored. {1} is the current
     * position, {2} is the target, repeated in the closing question, {3} sits inside quotes and
     * {4} fills the "at" slot. Both formatters are created once, when the class initializes, using
     * the JVM default locale.
     */
    final static Object[][] CONTENTS_DEFAULT = {
        { "dialog.close.button.label"       , "28187\u300cCL\u00d2S\u00c8\u300d" },
        { "dialog.no.annotation.backup.title"       , "60416\u300c\u00d9n\u00e0bl\u00e8 t\u00f2 Sync\u300d" },
        { "dialog.no.annotation.backup.message" , "04875\u300c{0,select,mrpr{"
            + "To sync to the most recent page read, Annotations Backup must "
            + "be turned on.} other{To sync to the furthest page read, "
            + "Annotations Backup must be turned on.}} "
            + "G\u00f3 t\u00f4 S\u00e9tt\u00ecngs fr\u00f5m th\u00ea H\u00f6m\u00eb "
            + "scr\u00e8\u00e9n m\u00ean\u00f9, "
            + "s\u00ebl\u00e8ct R\u00e9\u00e1d\u00edng \u00d3pt\u00ee\u00f8ns, "
            + "\u00e2nd th\u00ean \u00c0nn\u00f2t\u00e3t\u00ef\u00f3ns B\u00e4"
            + "ck\u00fap." +
            "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014" +
            "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014" +
            "\u2014\u2014\u2014\u300d" },
        { "dialog.perform.sync.title"       , "02023\u300c{0,select,mrpr{"
            + "Most Recent Page Read} other{Furthest Page Read}}\u300d" },
        { "dialog.perform.sync.waiting"     , "12672\u300c{0,select,mrpr{"
            + "Retrieving most recent page read...} other{Retrieving furthest "
            + "page read...}}\u300d" },
        { "dialog.no.perform.sync.title"    , "36511\u300cSync R\u00ebs\u00fbl"
            + "ts\u300d" },
        { "dialog.no.perform.empty.message" , "35938\u300c{0,select,mrpr{Unab"
            + "le to retrieve the most recent location read.} other{Unable "
            + "to retrieve the furthest location read.}} \u00cc"
            + "f th\u00ecs \u00eds th\u00e8 f\u00eerst t\u00efm\u00e9 y\u00f4"
            + "\u00fb h\u00e5v\u00ea \u00f5p\u00ebn\u00e8d th\u00ecs "
            + "b\u00f6\u00f8k, y\u00f2\u00f9r d\u00e9v\u00edc\u00ea w\u00eel"
            + "l \u00fapd\u00e0t\u00eb y\u00f3\u00fbr l\u00f4c\u00e1t\u00ef\u00f5"
            + "n wh\u00e8n y\u00f6\u00fb cl\u00f8s\u00e9 th\u00ea b\u00f2\u00f3"
            + "k \u00f4r y\u00f5\u00f9r d\u00ebv\u00ecc\u00e8 g\u00f6\u00e9s "
            + "t\u00f8 sl\u00ea\u00ebp.\u2014\u2014\u2014\u2014\u2014\u2014\u2014"
            + "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"
            + "\u2014\u2014\u300d" },
        { "dialog.sync.time.format"         , DateFormat.getTimeInstance( DateFormat.SHORT) },
        { "dialog.sync.date.format"         , DateFormat.getDateInstance( DateFormat.LONG) },
        { "dialog.no.perform.sync.message"  , "17221\u300c{0,select,mrpr{You a"
            + "re currently at the most recent page read.} other{You are "
            + "currently at the furthest page read.}}\u300d" },
        { "dialog.perform.sync.message.location"
                                            , "56038\u300cY\u00f2\u00fa \u00e2r\u00e8 "
            + "c\u00fbrr\u00e9ntly \u00e3t l\u00f3c\u00e4t\u00ed\u00f4n "
            + "{1}. {5,select,yesterday{{0,select,mrpr{The most recent "
            + "location read is {2} from \"{3}\" yesterday at {4}.} other{"
            + "The furthest location read is {2} from \"{3}\" yesterday "
            + "at "
            + "{4}.}}} today{{0,select,mrpr{The most recent location read is {2}"
            + " from \"{3}\" today at {4}.} other{The furthest location read "
            + "is {2} from \"{3}\" today at {4}.}}} other{{0,select,mrpr{The "
            + "most recent location read is {2} from \"{3}\" on {6} at {4}.} "
            + "other{The furthest location read is {2} from \"{3}\" on {6} at "
            + "{4}.}}}} "
            + "G\u00f5 t\u00f6 l\u00f8c\u00e5t\u00ee\u00f2n {2}?" +
            "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "dialog.perform.sync.message.page"
                                            , "65432\u300cY\u00f3\u00fb \u00e0r\u00ea "
            + "c\u00f9rr\u00ebntly \u00f4n p\u00e1g\u00e8 {1}. "
            + "{5,select,yesterday{{0,select,mrpr{The most recent page read "
            + "is {2} from \"{3}\" yesterday at {4}.} other{The furthest page "
            + "read is {2} from \"{3}\" yesterday at {4}.}}} today{{0,select,"
            + "mrpr{The most recent page read is {2} from \"{3}\" today at "
            + "{4}.} other{The furthest page read is {2} from \"{3}\" today at {4}.}}} "
            + "other{{0,select,"
            + "mrpr{The most recent page read is {2} from \"{3}\" on {6} at "
            + "{4}.} other{The furthest page read is {2} from \"{3}\" on {6} at "
            + "{4}.}}}} "
            + "G\u00f5 t\u00f6 p\u00e2g\u00e9 {2}?" +
            "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "dialog.perform.sync.message.nodevice.location"
                                            , "16673\u300cY\u00f8\u00fa \u00e3r"
            + "\u00ea c\u00fbrr\u00ebntly \u00e4t l\u00f2c\u00e5t\u00ef\u00f3n "
            + "{1}. {0,select,mrpr{Your most recent location read is {2}.} "
            + "other{Your furthest location read is {2}.}} G\u00f4 t\u00f5 "
            + "l\u00f6c\u00e0t\u00ec\u00f8n {2}?\u2014\u2014\u2014\u2014\u2014" +
            "\u2014\u2014\u2014\u2014" +
            "\u300d" },
        { "dialog.perform.sync.message.nodevice.page"
                                            , "45871\u300cY\u00f2\u00fb \u00e1r"
            + "\u00e8 c\u00f9rr\u00e9ntly \u00f3n p\u00e2g\u00ea {1}. {0,select,"
            + "mrpr{Your most recent page read is {2}.} other{Your furthest "
            + "page read is {2}.}} G\u00f4 t\u00f5 p\u00e3g\u00eb {2}?" +
            "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
    };


    /**
     * ListResourceBundle calls this lazily on the first lookup and indexes the pairs by key. If a
     * key repeats, the later value wins, and a null key or value raises NullPointerException.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the static table itself, so every instance of this bundle hands back the same
        // array.
        return CONTENTS_DEFAULT;
    }
}
