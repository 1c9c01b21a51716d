/*
 * Supplies British English tutorial texts and images for press-and-hold lookup, text selection and
 * quick highlighting, as key/value rows placed in the inherited CONTENTS_DEFAULT table by the
 * constructor. Text keys come in variants named by which lookup sources or the share option they
 * mention, and image keys come in four forms per tutorial: left- or right-handed, and horizontal
 * or vertical. Each image is loaded into an icon object while the bundle is built, not stored as a
 * path.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Holds no members apart from the constructor; every instance loads all twelve tutorial images
 * anew.
 */
public class SmartLookupSelectionTutorialResources_en_GB extends KindleResourceBundle
{
    /**
     * Each image row resolves its path with getClass().getResource; the leading slash makes the
     * lookup start at the classpath root rather than this class's package, and the result is
     * handed to ImageUtils.loadImageIcon before the table is assigned.
     */
    public SmartLookupSelectionTutorialResources_en_GB()
    {
        // Smart card text has four variants: dictionary with X-Ray and Wikipedia, with X-Ray only,
        // with Wikipedia only, or dictionary alone. Selection and quick highlight texts each have
        // a plain and a .share form. Keys spelled quick.higlight sit beside quick.highlight as
        // separate entries with different text, so a lookup must use the exact spelling. Image
        // rows cover left_handed and right_handed with horizontal and vertical for smartCard,
        // selection and quick.highlight, twelve icons in all.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"jitt.tutorial.smartCard.text.dict.xray.wiki",
                "Press and hold on a word to look it up in the dictionary, X-Ray or Wikipedia. Tap outside the smart card to close it."},
            {"jitt.tutorial.smartCard.text.dict.xray",
                "Press and hold on a word to look it up in the dictionary or X-Ray. Tap outside the smart card to close it."},
            {"jitt.tutorial.smartCard.text.dict.wiki",
                "Press and hold on a word to look it up in the dictionary or Wikipedia. Tap outside the smart card to close it."},
            {"jitt.tutorial.smartCard.text.dict",
                "Press and hold on a word to look it up in the dictionary. Tap outside the smart card to close it."},
            {"jitt.tutorial.selection.text",
                "Press, hold, and drag to select a passage of text. \u0046\u0072\u006F\u006D there, it\u02BC\u0073 easy to highlight or add a note."},
            {"jitt.tutorial.selection.text.share",
                "Press, hold and drag to select a passage of text. \u0046\u0072\u006F\u006D there, it\u02BC\u0073 easy to highlight, add a note or share."},
            {"jitt.tutorial.quick.highlight.text",
                "Press, hold and drag your finger over a sentence to automatically highlight it. \u0046rom there, you can add a note."},
            {"jitt.tutorial.quick.highlight.text.share",
                "Press, hold and drag your finger over a sentence to automatically highlight it. \u0046\u0072om there, you can add a note or share it."},
            {"jitt.tutorial.quick.higlight.title",
                "Faster Highlighting"},
            {"jitt.tutorial.quick.higlight.text",
                "To highlight a sentence, press, hold and then drag your finger over multiple words at once. \u0059ou can also take a note and more."},
            {"jitt.tutorial.quick.higlight.text.share",
                "To highlight a sentence, press, hold and then drag your finger over multiple words at once. \u0059ou can also take a note, share, and more."},
            {"jitt.tutorial.first.quick.highlight.text",
                "You just made a highlight! \u0059ou can remove the highlight by tapping \"Undo\". Tap the highlight again to adjust the selection."},
            {"jitt.tutorial.first.quick.highlight.close",
                "OK"},

            // These are resources for the smart lookup and selection tutorials
            {"jitt.tutorial.smartCard.image.left_handed.horizontal", 
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/smart_lookup.png"))},
            {"jitt.tutorial.selection.image.left_handed.horizontal", 
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/selection.png"))},

            {"jitt.tutorial.smartCard.image.left_handed.vertical", 
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/smart_lookup.png"))},
            {"jitt.tutorial.selection.image.left_handed.vertical", 
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/selection.png"))},

            {"jitt.tutorial.smartCard.image.right_handed.horizontal", 
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/smart_lookup.png"))},
            {"jitt.tutorial.selection.image.right_handed.horizontal", 
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/selection.png"))},

            {"jitt.tutorial.smartCard.image.right_handed.vertical", 
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/smart_lookup.png"))},
            {"jitt.tutorial.selection.image.right_handed.vertical", 
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/selection.png"))},

            // These are resources for the quick highlight tutorial
            {"jitt.tutorial.quick.highlight.image.left_handed.horizontal", 
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/quick_highlight.png"))},
            {"jitt.tutorial.quick.highlight.image.left_handed.vertical", 
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/quick_highlight.png"))},

            {"jitt.tutorial.quick.highlight.image.right_handed.horizontal", 
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/quick_highlight.png"))},
            {"jitt.tutorial.quick.highlight.image.right_handed.vertical", 
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/quick_highlight.png"))}
        };

        // The three configuration tables get zero rows, leaving all entries in CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
