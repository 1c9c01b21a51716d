/*
 * Maps reader error codes to the English text of an error dialog through the standard
 * ListResourceBundle mechanism. Each code contributes up to three keys built from a fixed prefix
 * and the decimal code: "exception.dialog.message" plus the code for the body,
 * "exception.dialog.title" plus the code for the heading, and "exception.dialog.log" plus the code
 * plus ".dnt" for an identifier-style name with no spaces. getContents hands the static table to
 * ListResourceBundle, which builds its key map from it on the first lookup. The _en_GB suffix lets
 * ResourceBundle.getBundle select this class for the British English locale under its base name.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import java.util.ListResourceBundle;

/**
 * Implements ReaderExceptionCodes, but nothing in this class reads its members; the keys spell
 * each code out as a decimal literal, so a code renumbered there must also be changed by hand in
 * every key that carries it here.
 */
public class ReaderExceptionResources_en_GB extends ListResourceBundle
    implements ReaderExceptionCodes
{

    /**
     * Values are plain Strings, and a few are patterns in MessageFormat syntax whose arguments the
     * caller supplies: 65570 and 65572 insert {0} into the sentence, and 65569 uses a choice on
     * {0}. With arguments (0, "X") that choice takes the empty 0# branch, so the text ends "set by
     * the publisher."; with (1, "X") it takes the 1# branch and ends "set by the publisher, X.". A
     * value of 2 or more also takes 1#, and a negative value takes 0#. An ASCII apostrophe would
     * open a quoted section in such a pattern, and the texts here use a modifier-letter apostrophe
     * instead, as in "doesnʼt".
     */
    static final Object[][] CONTENTS = {
        {
            "exception.dialog.message0", "An error occurred. If you purchased this item from Amazon, delete the item and download it from the Cloud."
        }, {
            "exception.dialog.title0", "Error"
        }, {
            "exception.dialog.log0.dnt", "NonRecoverableError"
        }, {
            "exception.dialog.message65536", "An error occurred. Some features may not work correctly."
        }, {
            "exception.dialog.title65536", "Error"
        }, {
            "exception.dialog.log65536.dnt", "RecoverableWarning"
        }, {
            "exception.dialog.message1", "Page cannot be displayed."
        }, {
            "exception.dialog.log1.dnt", "RenderingFailed"
        }, {
            "exception.dialog.message8", "The selected item could not be opened. If you purchased this item from Amazon, you can try to download the item again from the Cloud. For additional help, please go to www.kindle.com/support"
        }, {
            "exception.dialog.title8", "Cannot Load Data"
        }, {
            "exception.dialog.log8.dnt", "SidecarLoadFailed"
        }, {
            "exception.dialog.message65578", "The selected item could not be opened. If you purchased this item from Amazon, you can try to download the item again from the Cloud. For additional help, please go to www.kindle.com/support"
        }, {
            "exception.dialog.title65578", "File Not Supported"
        }, {
            "exception.dialog.log65578.dnt", "OpenItemFailedLocalizedSidecarInvalid"
        }, {
            "exception.dialog.message65568", "Unable to save clipping. You have reached the clipping limit for this book."
        }, {
            "exception.dialog.title65568", "Clipping Error"
        }, {
            "exception.dialog.log65568.dnt", "BookClippingLimitReached"
        }, {
            "exception.dialog.message65569", "Unable to save clipping. You have reached the clipping limit set by the publisher{0,choice,0#|1#, {1}}."
        }, {
            "exception.dialog.title65569", "Clipping Error"
        }, {
            "exception.dialog.log65569.dnt", "PublisherClippingLimitReached"
        }, {
            "exception.dialog.message2", "This item cannot be opened because it is licensed to a different user. Delete the item and download it from the Cloud or purchase a copy from the Kindle Store."
        }, {
            "exception.dialog.title2", "Unable to Open Item"
        }, {
            "exception.dialog.log2.dnt", "OpenItemFailedDifferentUseLicense"
        }, {
            "exception.dialog.message65570", "This {0} action could not be performed."
        }, {
            "exception.dialog.title65570", "Unable to Perform Action"
        }, {
            "exception.dialog.log65570.dnt", "AnnotationActionFailed"
        }, {
            "exception.dialog.message196657", "Your Kindle does not have enough free memory and your bookmark could not be saved. To make more memory available, remove content from the Home screen."
        }, {
            "exception.dialog.title196657", "Memory Full"
        }, {
            "exception.dialog.log196657.dnt", "SaveBookmarkFailedInsufficientMemory"
        }, {
            "exception.dialog.message196658", "Your Kindle does not have enough free memory and your note could not be saved. To make more memory available, remove content from the Home screen."
        }, {
            "exception.dialog.title196658", "Memory Full"
        }, {
            "exception.dialog.log196658.dnt", "SaveNoteFailedInsufficientMemory"
        }, {
            "exception.dialog.message196659", "Your Kindle does not have enough free memory and your highlight could not be saved. To make more memory available, remove content from the Home screen."
        }, {
            "exception.dialog.title196659", "Memory Full"
        }, {
            "exception.dialog.log196659.dnt", "SaveHighlightFailedInsufficientMemory"
        }, {
            "exception.dialog.message65573", "Sorry, you cannot change the size of text in the Section list."
        }, {
            "exception.dialog.title65573", "Cannot Change Text Size"
        }, {
            "exception.dialog.log65573.dnt", "ChangeSectionListTextSizeFailed"
        }, {
            "exception.dialog.message65574", "Unable to make this change."
        }, {
            "exception.dialog.log65574.dnt", "ChangeFailed"
        }, {
            "exception.dialog.message65572", "You will not be able to add/share {0} this item because you do not have enough SD memory card space available. Please make more SD memory card space available by removing items."
        }, {
            "exception.dialog.title65572", "Insufficient Memory"
        }, {
            "exception.dialog.log65572.dnt", "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable"
        }, {
            "exception.dialog.message5", "The selected item could not be opened. If you purchased this item from Amazon, delete the item and download it again from the Cloud on the Home screen."
        }, {
            "exception.dialog.title5", "Unable to Open Item"
        }, {
            "exception.dialog.log5.dnt", "OpenItemFailedBookInvalid"
        }, {
            "exception.dialog.message4", "The item you were reading has been removed and is no longer available on your Kindle."
        }, {
            "exception.dialog.title4", "Item Not Available"
        }, {
            "exception.dialog.log4.dnt", "ItemIsGone"
        }, {
            "exception.dialog.message131141", "Unable to close previous book. If some features do not work correctly, go to Home and reopen the book."
        }, {
            "exception.dialog.title131141", "Unable to Close Item"
        }, {
            "exception.dialog.log131141.dnt", "ClosePreviousBookFailed"
        }, {
            "exception.dialog.message6", "The selected item could not be opened. The title is too large for the available memory. For help, please contact Kindle Customer Service at: www.kindle.com/support."
        }, {
            "exception.dialog.title6", "Unable to Open Item"
        }, {
            "exception.dialog.log6.dnt", "OpenItemFailedInsufficientMemory"
        }, {
            "exception.dialog.message13", "The selected item could not be opened. Your Kindle doesnʼt have enough free memory."
        }, {
            "exception.dialog.title13", "Low Memory"
        }, {
            "exception.dialog.log13.dnt", "RenderingFailureInsufficientMemory"
        }, {
            "exception.dialog.message3", "The selected item could not be opened. If you purchased this item from Amazon, you can try downloading the item again from the Cloud. For help, contact Kindle Customer Service at: www.kindle.com/support"
        }, {
            "exception.dialog.title3", "Unable to Open Item"
        }, {
            "exception.dialog.log3.dnt", "OpenItemFailed"
        }, {
            "exception.dialog.message131138", "The selected item is missing important metadata and may cause system instability. For help, contact Kindle Customer Service at: www.kindle.com/support."
        }, {
            "exception.dialog.title131138", "Item Not Supported"
        }, {
            "exception.dialog.log131138.dnt", "MetadataMissing"
        }, {
            "exception.dialog.message131139", "Your search cannot be completed as this item has not yet been indexed. Please try again later."
        }, {
            "exception.dialog.title131139", "Unable to Complete Search"
        }, {
            "exception.dialog.log131139.dnt", "SearchUnavailableItemNotIndexedYet"
        }, {
            "exception.dialog.message9", "Could not complete the search because your Kindle doesnʼt have enough free memory. To make more memory available, remove content from the Home screen."
        }, {
            "exception.dialog.title9", "Insufficient Memory"
        }, {
            "exception.dialog.log9.dnt", "SearchFailedInsufficientMemory"
        }, {
            "exception.dialog.message131140", "Some data could not be displayed."
        }, {
            "exception.dialog.log131140.dnt", "DisplayFailedDataUnavailable"
        }, {
            "exception.dialog.message65576", "Some data could not be displayed. "
        }, {
            "exception.dialog.log65576.dnt", "ParsingFailure"
        }, {
            "exception.dialog.message10", "Unable to load necessary system components. If you purchased this item from Amazon, delete the item and download it again from the Cloud."
        }, {
            "exception.dialog.title10", "Unable to Load Components"
        }, {
            "exception.dialog.log10.dnt", "LoadSystemComponentsFailed"
        }, {
            "exception.dialog.message131137", "Unable to load necessary system components."
        }, {
            "exception.dialog.title131137", "Unable to Load Components"
        }, {
            "exception.dialog.log131137.dnt", "LoadSDKFailed"
        }, {
            "exception.dialog.message131142", "Table of Contents could not be loaded. "
        }, {
            "exception.dialog.log131142.dnt", "TOCFailure"
        }, {
            "exception.dialog.message131143", "Unable to update Home."
        }, {
            "exception.dialog.log131143.dnt", "UpdateContentCatalogFailed"
        }, {
            "exception.dialog.message65577", "Unable to go to requested location. "
        }, {
            "exception.dialog.log65577.dnt", "RequestedLocationInvalid"
        }, {
            "exception.dialog.message131144", "Unable to load your preferences. "
        }, {
            "exception.dialog.log131144.dnt", "NoUserPreferences"
        }, {
            "exception.dialog.message131145", "Dictionary not found for this book. "
        }, {
            "exception.dialog.title131145", "No Dictionary Found"
        }, {
            "exception.dialog.log131145.dnt", "NoDictionaryForBook"
        }, {
            "exception.dialog.message65575", "This operation cannot be executed now. "
        }, {
            "exception.dialog.log65575.dnt", "OperationCouldNotBeExecutedAtThisTime"
        }, {
            "exception.dialog.message131146", "An error occurred while processing page data. Some features may not work. "
        }, {
            "exception.dialog.log131146.dnt", "NoElementsInPageData"
        }, {
            "exception.dialog.message12", "There aren\u02bct any dictionaries on your device. To download a dictionary, go to the Cloud."
        }, {
            "exception.dialog.title12", "No Dictionary Found"
        }, {
            "exception.dialog.log12.dnt", "NoDictionariesOnDevice"
        }, {
            "exception.dialog.message196656", "Unable to Sync to Furthest Page Read. "
        }, {
            "exception.dialog.title196656", "Unable to Sync"
        }, {
            "exception.dialog.log196656.dnt", "SyncToFurthestPageReadFailed"
        }
    };

    /**
     * ResourceBundle.getBundle creates list bundles reflectively and needs this public no-argument
     * constructor; it does nothing else, because all data comes from the static table.
     */
    public ReaderExceptionResources_en_GB()
    {
    }

    /**
     * ListResourceBundle calls this when it first builds its key map, and later getString calls
     * read that map rather than this array. Not every code has a title: codes 1, 65574, 65575,
     * 65576, 65577, 131140, 131142, 131143, 131144 and 131146 have only a message and a log name.
     * Asking for their title key finds nothing in this table, so ResourceBundle falls back to the
     * parent bundle chain and throws MissingResourceException if no parent has the key.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every instance of this
        // bundle draws on the same rows.
        return CONTENTS;
    }

}
