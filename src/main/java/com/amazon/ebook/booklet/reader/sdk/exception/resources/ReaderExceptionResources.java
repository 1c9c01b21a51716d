/*
 * A ListResourceBundle that maps dialog keys to English text for reader errors. Each key is
 * "exception.dialog.message" or "exception.dialog.title" joined by string concatenation to a code
 * constant from ReaderExceptionCodes, so one code can have both a body and a heading. Some codes,
 * such as CHANGE_FAILED or TOC_LOAD_FAILED, have only a message key, so a lookup of their title
 * key finds nothing in this table. A few plain keys hold button labels. Several messages carry
 * java.text.MessageFormat placeholders, so callers must format them with arguments before showing
 * them. For example, in CLIPPING_LIMIT_PUBLISHER, a first argument of 0 adds nothing after
 * "publisher", while 1 adds ", " and then the second argument. For ACTION_FAILED, MEMORY_FULL and
 * SD_MEMORY_INSUFFICIENT, the first argument names the action or the item kind. Key strings and
 * code constants must stay in step, because a changed constant changes the key that a lookup must
 * use.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import java.util.ListResourceBundle;

/**
 *   Exception error message resources
 */
public class ReaderExceptionResources extends ListResourceBundle implements ReaderExceptionCodes{

    /**
     * Exception related strings and associated ID's
     */
    static final Object[][] CONTENTS = {
        
        /* Button texts */
        {"exception.dialog.buttontext.ok", "OK"},
        {"exception.dialog.buttontext.continue", "Continue"},
        {"exception.dialog.buttontext.home", "Home"},

    /* General exceptions */
        { "exception.dialog.message" + NO_ERROR, "An error occurred. If you " +
                "purchased this item from Amazon, delete the item and download " +
                "it from Archived Items." },
       { "exception.dialog.title" + NO_ERROR, "Error" },
       { "exception.dialog.message" + GENERAL_BASE, "An error occurred, some " +
                "features may not work correctly." },
       { "exception.dialog.title" + GENERAL_BASE, "Error" },
       { "exception.dialog.message" + PAGE_NOT_DISPLAYABLE, "Page cannot be displayed." },
       { "exception.dialog.message" + CANNOT_LOAD_DATA, "The selected item could not be opened. If you purchased " +
               "this item from Amazon, you can try to download the item again from Archived Items." +
               " For additional help, please go to www.kindle.com/support" },
       { "exception.dialog.title" + CANNOT_LOAD_DATA, "Cannot Load Data" },
      { "exception.dialog.message" + (FILE_NOT_SUPPORTED),
                "The selected item could not be opened. If you purchased " +
                        "this item from Amazon, you can try to download the item again from Archived Items." +
                        " For additional help, please go to www.kindle.com/support" },
      { "exception.dialog.title" + (FILE_NOT_SUPPORTED), "File Not Supported" },
      { "exception.dialog.message" + (CLIPPING_LIMIT_REACHED), 
                                                    "Unable to save clipping. You have reached the " +
                                                    "clipping limit for this book." },
     { "exception.dialog.title" + (CLIPPING_LIMIT_REACHED), "Clipping Limit Reached" },
      { "exception.dialog.message" + (CLIPPING_LIMIT_PUBLISHER),
                    "Unable to save clipping. You have reached the clipping limit set by the " +
                    "publisher{0,choice,0#|1#, {1}}." },
      { "exception.dialog.title" + (CLIPPING_LIMIT_PUBLISHER), "Clipping Limit Reached" },
        
       { "exception.dialog.message" + (LICENSE_MISMATCH),
                "This item cannot be opened because it is licensed to a different user. "
                + "Delete the item and download it from Archived Items or purchase a copy from "
                + "the Kindle Store." },
       { "exception.dialog.title" + (LICENSE_MISMATCH), "Unable to Open Item" }, 
       
       { "exception.dialog.message" + (ACTION_FAILED),
                "This {0} action could not be performed." },
       { "exception.dialog.title" + (ACTION_FAILED), "Unable to Perform Action" },
       
       { "exception.dialog.message" + (MEMORY_FULL),
               "Your Kindle doesn't have enough free memory and your " +
               "{0} could not be saved. To make more memory available," +
               " remove content from Home." },
       { "exception.dialog.title" + (MEMORY_FULL), "Memory Full" },

       { "exception.dialog.message" + (TEXT_SIZE_CHANGE_DENIED),
                "Sorry, you cannot change the size of text in the Section list." },
       { "exception.dialog.title" + (TEXT_SIZE_CHANGE_DENIED), "Cannot Change Text Size" },
       
       { "exception.dialog.message" + (CHANGE_FAILED),
                "Unable to make this change." },
       
       { "exception.dialog.message" + (SD_MEMORY_INSUFFICIENT), 
               "You will not be able to add/share this {0} to this item because you " +
               "do not have enough SD memory card space available. Please make more " +
               "SD memory card space available by removing items." },
       { "exception.dialog.title" + (SD_MEMORY_INSUFFICIENT), "Insufficient Memory" },

       { "exception.dialog.message" + (OPEN_FAILED),
               "The selected item could not be opened. If you purchased this item from " +
               "Amazon, delete the item and download it again from Archived Items on Home." },
       { "exception.dialog.title" + (OPEN_FAILED), "Unable to Open Item" },
           
       { "exception.dialog.message" + (ITEM_REMOVED), "The item you were reading has been removed and is " +
               "no longer available on your Kindle." },
       { "exception.dialog.title" + (ITEM_REMOVED), "Item Not Available" },
       
       { "exception.dialog.message" + (PREVIOUS_BOOK_CLOSE_FAILED),
                    "Unable to close previous book. In case some features do not work " +
                    "correctly, go to Home and reopen the book."  },
       { "exception.dialog.title" + (PREVIOUS_BOOK_CLOSE_FAILED), "Unable to Close Item" },
       
       { "exception.dialog.message" + (TITLE_TOO_LARGE),
               "The selected item could not be opened. The title is too large for " +
               "available memory. For help, please contact Kindle Customer Service at: " +
               "www.kindle.com/support." }, 
       { "exception.dialog.title" + (TITLE_TOO_LARGE), "Unable to Open Item" },
       
       { "exception.dialog.message" + (REDOWNLOAD),
               "The selected item could not be opened. If you purchased this " +
               "item from Amazon, you can try redownloading the item from Archived Items " +
               "in Home.  For help, contact Kindle Customer Service at: " +
               "www.kindle.com/support" }, 
       { "exception.dialog.title" + (REDOWNLOAD), "Unable to Open Item" },
       
       { "exception.dialog.message" + (ITEM_METADATA_MISSING),
               "The selected item is missing important metadata and may cause " +
               "system instability. For help, contact Kindle Customer Service at: " +
               "www.kindle.com/support." },
       { "exception.dialog.title" + (ITEM_METADATA_MISSING), "Item Not Supported" },

       { "exception.dialog.message" + (SEARCH_NOT_INDEXED), "Your search cannot be " +
               "completed as this item has not yet been indexed. Please try again later." },
       { "exception.dialog.title" + (SEARCH_NOT_INDEXED), "Unable to Complete Search" }, 

       { "exception.dialog.message" + (INSUFFICIENT_MEMORY_SEARCH),
               "Could not complete the search because your Kindle doesn't have enough " +
               "free memory. To make more memory available, remove content from Home." },
       { "exception.dialog.title" + (INSUFFICIENT_MEMORY_SEARCH), "Insufficient Memory" }, 

       { "exception.dialog.message" + (DATA_NOT_DISPLAYED_ITEM), "Some data could not be displayed." },
       { "exception.dialog.message" + DATA_NOT_DISPLAYED, "Some data could not be displayed. " },
       
       { "exception.dialog.message" + (COMPONENTS_NOT_LOADED),
               "Unable to load necessary system components." },
       { "exception.dialog.title" + (COMPONENTS_NOT_LOADED), "Unable to Load Components" },

        { "exception.dialog.message" + (COMPONENTS_LOAD_FAILED),
          "Unable to load necessary system components. If you purchased this item from " +
                  "Amazon, delete the item and download it again from Archived Items on Home." },
       { "exception.dialog.title" + (COMPONENTS_LOAD_FAILED), "Unable to Load Components" },
       
       { "exception.dialog.message" + (TOC_LOAD_FAILED), "Table of Contents could not be loaded. " },
       { "exception.dialog.message" + (HOME_UPDATE_FAILED), "Unable to update Home." },
       { "exception.dialog.message" + (LOCATION_FAILED), "Unable to go to requested location. " },
       { "exception.dialog.message" + (PREFERENCES_LOAD_FAILED), "Unable to load your preferences. " },
       { "exception.dialog.message" + (DICTIONARY_NOT_FOUND), "Dictionary not found for this book. " },
        { "exception.dialog.title" + (DICTIONARY_NOT_FOUND), "No Dictionary Found" },
       { "exception.dialog.message" + (OPERATION_NOT_ALLOWED), "This operation cannot be executed now. " },
       { "exception.dialog.message" + (PAGE_DATA_ERROR), "An error occurred while processing page data. " +
        "Some features may not work. " },

      { "exception.dialog.message" + (NO_DICTIONARY_PAGE),
               "There are no dictionaries on your device. To download a dictionary, " +
               "go to Archived Items." },
       { "exception.dialog.title" + (NO_DICTIONARY_PAGE), "No Dictionary Found" },

      /*
       * synchro errors in SYNC_BASE range
       */

        { "exception.dialog.message" + SYNC_FAILED, "Unable to Sync to Furthest Page Read. " },
        { "exception.dialog.title" + SYNC_FAILED, "Unable to Sync" }
    
        
    };

    /**
     * Method {@link ListResourceBundle#getContents}
     *
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
        // ListResourceBundle calls this on the first lookup and loads every pair into its own map,
        // keyed by the first element of each row. A null key or value in a row makes that load
        // fail with a NullPointerException. If no bundle in the parent chain has the key,
        // getString throws MissingResourceException. The shared static array is returned as it is,
        // not a copy.
        return CONTENTS;
    }

}
