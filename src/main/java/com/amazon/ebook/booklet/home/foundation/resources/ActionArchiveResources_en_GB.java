/*
 * A resource bundle that maps string keys to the UK English text and pixel numbers for archive
 * download actions, returned through getContents. The keys are plain literals rather than
 * constants, so a caller must spell each one exactly. The "0#…|1#…|2#…" values are ChoiceFormat
 * patterns. ChoiceFormat takes the last limit that is not above the count: 0 picks "items", 1
 * picks "item", and 5 falls to limit 2 and picks "items". Both offsets are 35 pixels.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Contains localizable resources for archive download actions.
 */  
public class ActionArchiveResources_en_GB extends ListResourceBundle
{
    /**
     * Constructs a new ActionArchiveResources_en_GB object.
     */
    public ActionArchiveResources_en_GB()
    {
        // Only the superclass set-up is needed, because the table is static and is shared by every
        // instance.
        super();
    }
    
    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Every call returns the same static array. ListResourceBundle reads it to build its key
        // lookup the first time a resource is requested.
        return contents;
    }
    
    //------- STATIC CONSTANTS --------------------------------------------
    
    /**
     * Maps resource names to values.
     */
    static final Object[][] contents =
    {
        {
            "downloading.items.format",
            "0#Downloading {0} items...|1#Downloading {0} item...|2#Downloading {0} items..."
        },
        {
            "downloaded.items.format",
            "0#Downloaded {0} items...|1#Downloaded {0} item...|2#Downloaded {0} items..."
        },
        // Progress Widget messages
        {
            "download.task.manager.one.item",
            "item"
        },
        {
            "download.task.manager.multiple.items",
            "items"
        },
        {
            "download.task.manager.downloading.message", 
            "Downloading {0} {1}..."
        },          
        {
            "download.task.manager.downloaded.message", 
            "Downloaded {0} {1}..."
        },  
        {
            "add.to.home.action.text", 
            "add to home"
        },
        {
            "add.to.home.action.text.offset", 
            new Integer(35)
        },
        {
            "add.to.home.action.button.y.offset", 
            new Integer(35)
        },
        // error messages
        {
            "yml.default.download.error.msg",
            "Your download was not successful. Please try again."
        },
        {
            "yml.download.error.notenoughspace",
            "\"{0}\" could not be downloaded due to insufficient Kindle memory. Please free up space by removing content from Home."
        },
        // sounds
        {
            "yml.additem.sound", 
            "add to home"
        },        
        {
            "yml.download.action.turn.on.wifi.text",
            "Turn on wireless and download"
        }
    };
}
