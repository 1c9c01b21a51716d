/*
 * Holds the default English text for the two tutorial pages, looked up by key.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class ReaderNavigationTutorialResources extends KindleResourceBundle2 {
    public ReaderNavigationTutorialResources() {
        // The freetime key is a variant of the first-page text that names Home or Recent instead
        // of Home or Library; the second page has a single string.
        CONTENTS_DEFAULT = new Object[][]{
                {"jitt.tutorial.firstpage.text", "Tap on the icon to exit your book and go back to your recently visited Home or Library."},
                {"jitt.tutorial.firstpage.text.freetime", "Tap on the icon to exit your book and go back to your Kindle Home or Recent."},
                {"jitt.tutorial.secondpage.text", "Use the icons to access page display settings, font size options, the table of contents, and bookmarks."}
        };
    }
}
