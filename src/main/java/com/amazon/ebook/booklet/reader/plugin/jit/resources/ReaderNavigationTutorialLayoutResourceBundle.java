/*
 * Maps tutorial image keys to classpath paths of PNG assets, one per tutorial page for each of the
 * left-handed and right-handed layouts.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class ReaderNavigationTutorialLayoutResourceBundle extends KindleResourceBundle2 {

    public ReaderNavigationTutorialLayoutResourceBundle() {
        // Each row is a key followed by its path; the two handedness variants use the same file
        // names and differ only in their directory.
        CONTENTS_DEFAULT = new Object[][]{
                {"jitt.tutorial.firstpage.image.left_handed", "/com/amazon/ebook/reader/assets/jitt/left_handed/decanter_inbook_home_library.png"},
                {"jitt.tutorial.secondpage.image.left_handed", "/com/amazon/ebook/reader/assets/jitt/left_handed/decanter_inbook_toolbar.png"},
                {"jitt.tutorial.firstpage.image.right_handed", "/com/amazon/ebook/reader/assets/jitt/right_handed/decanter_inbook_home_library.png"},
                {"jitt.tutorial.secondpage.image.right_handed", "/com/amazon/ebook/reader/assets/jitt/right_handed/decanter_inbook_toolbar.png"},
        };
    }
}
