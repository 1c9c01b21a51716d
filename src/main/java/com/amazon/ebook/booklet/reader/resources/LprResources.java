/*
 * Supplies the English text and date/time formatters for the reader's page-sync dialog as a
 * ListResourceBundle whose getContents returns one static key/value table unchanged. Most messages
 * are ICU MessageFormat patterns in which argument 0 picks the wording. The value mrpr gives
 * most-recent-page text and any other value gives furthest-page text, so one key serves both sync
 * modes. Two entries are ICU DateFormat objects rather than strings, so callers must fetch those
 * with getObject, because getString on them throws ClassCastException.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.ibm.icu.text.DateFormat;

import java.util.ListResourceBundle;

/**
 * A key missing from this table is looked up in any parent bundle; if none has it, ResourceBundle
 * throws MissingResourceException.
 */
public class LprResources extends ListResourceBundle
{

    public LprResources()
    {
    }

    /**
     * ListResourceBundle calls this on first lookup and copies the pairs into its own map, so the
     * shared static array is built only once per class load.
     */
    protected Object[][] getContents()
    {
        return CONTENTS_DEFAULT;
    }

    /**
     * Each row is a {key, value} pair. The date and time entries use ICU style codes 3 (SHORT) for
     * the time and 1 (LONG) for the date, and take the default locale at class initialisation. In
     * the perform-sync messages, {1} is the current position and {2} the target offered in the
     * closing question. {3} appears in quotes, {4} follows at and {6} follows on. {5} must be
     * exactly yesterday or today to get those words, and any other value falls through to the on
     * {6} form.
     */
    static final Object CONTENTS_DEFAULT[][] = {
        {
            "dialog.close.button.label", "CLOSE"
        }, {
            "dialog.no.annotation.backup.title", "Unable to Sync"
        }, {
            "dialog.no.annotation.backup.message", "{0,select,mrpr{To sync to the most recent page read, Annotations Backup " + "must be turned on.} other{To sync to the furthest page read, " + "Annotations Backup must be turned on.}} Go to Settings from " + "the Home screen menu, select Reading Options, and then " + "Annotations Backup."
        }, {
            "dialog.perform.sync.title", "{0,select,mrpr{Most Recent Page Read} other{Furthest Page Read}}"
        }, {
            "dialog.perform.sync.waiting", "{0,select,mrpr{Retrieving most recent page read...} other{Retrieving furthest page read...}}"
        }, {
            "dialog.no.perform.sync.title", "Sync Results"
        }, {
            "dialog.no.perform.empty.message", "{0,select,mrpr{Unable to retrieve the most recent location read.}" + " other{Unable to retrieve the furthest location read.}}" + " If this is the first time you have opened this book, your device" + " will update your location when you close the book or your device" + " goes to sleep."
        }, {
            "dialog.sync.time.format", DateFormat.getTimeInstance(3)
        }, {
            "dialog.sync.date.format", DateFormat.getDateInstance(1)
        }, {
            "dialog.no.perform.sync.message", "{0,select,mrpr{" + "You are currently at the most recent page read.}" + " other{You are currently at the furthest page read.}}"
        }, {
            "dialog.perform.sync.message.location", "You are currently at location {1}. " + "{5,select,yesterday{{0,select,mrpr{The most recent location read is {2} from \"{3}\" yesterday at {4}.} other{The furthest location read is {2} from \"{3}\" yesterday at {4}.}}} " + "today{{0,select,mrpr{The most recent location read is {2} from \"{3}\" today at {4}.} other{The furthest location read is {2} from \"{3}\" today at {4}.}}} " + "other{{0,select,mrpr{The most recent location read is {2} from \"{3}\" on {6} at {4}.} other{The furthest location read is {2} from \"{3}\" on {6} at {4}.}}}" + "} Go to location {2}?"
        }, {
            "dialog.perform.sync.message.page", "You are currently on page {1}. " + "{5,select,yesterday{{0,select,mrpr{The most recent page read is {2} from \"{3}\" yesterday at {4}.} other{The furthest page read is {2} from \"{3}\" yesterday at {4}.}}} " + "today{{0,select,mrpr{The most recent page read is {2} from \"{3}\" today at {4}.} other{The furthest page read is {2} from \"{3}\" today at {4}.}}} " + "other{{0,select,mrpr{The most recent page read is {2} from \"{3}\" on {6} at {4}.} other{The furthest page read is {2} from \"{3}\" on {6} at {4}.}}}" + "} Go to page {2}?"
        }, {
            "dialog.perform.sync.message.nodevice.location", "You are currently at location {1}. " + "{0,select,mrpr{Your most recent location read is {2}.}" + " other{Your furthest location read is {2}.}} Go to location {2}?"
        }, {
            "dialog.perform.sync.message.nodevice.page", "You are currently on page {1}. " + "{0,select,mrpr{Your most recent page read is {2}.}" + " other{Your furthest page read is {2}.}} Go to page {2}?"
        }
    };
}
