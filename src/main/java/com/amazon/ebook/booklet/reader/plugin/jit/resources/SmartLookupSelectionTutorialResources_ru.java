/*
 * Fills inherited lookup tables with localized strings and icons for the jitt tutorial keys
 * covering smart-card lookup, text selection and quick highlight. All the work happens in the
 * constructor. It builds CONTENTS_DEFAULT as rows of {key, value}, where text rows hold escaped
 * Unicode literals and image rows hold icons that ImageUtils.loadImageIcon builds from classpath
 * URLs at construction time. The three resolution-named tables are then set to empty arrays, so
 * every entry this class supplies sits in the default table. All four table fields come from
 * KindleResourceBundle and are only assigned here, never read.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Holds no state of its own. Its only effect is what its constructor assigns to the four table
 * fields inherited from KindleResourceBundle. Each value is either a String or whatever
 * ImageUtils.loadImageIcon returns, so code reading an entry must know from the key which type to
 * expect. Keys containing .image. map to icons, and every other key maps to text. Changing a
 * value's type under an existing key would break any caller that casts by key.
 */
public class SmartLookupSelectionTutorialResources_ru extends KindleResourceBundle {

    /**
     * The icons are created inside the constructor, so every new instance reads all twelve image
     * resources again; nothing here keeps them at class level. Each path begins with a slash,
     * which Class.getResource treats as absolute from the classpath root, so the lookup does not
     * depend on this class's package. Class.getResource returns null for a path it cannot find;
     * what loadImageIcon then yields for that row is decided by ImageUtils, not by this code. A
     * missing image therefore still produces a row, with whatever value that call returns.
     */
    public SmartLookupSelectionTutorialResources_ru() {
        // The table holds twenty-five rows, each a two-element array of key then value: thirteen
        // text rows followed by twelve image rows. The four smartCard text keys are dict alone,
        // and dict combined with xray, with wiki, or with both. Selection and quick highlight text
        // each come as a plain key and a .share twin. The keys quick.highlight and quick.higlight
        // are distinct entries, so a lookup matches only the exact spelling it uses. Image keys
        // follow tutorial.image.hand.orientation, and each path repeats hand and orientation as
        // folders. For example, smartCard.image.right_handed.vertical loads
        // right_handed/vertical/smart_lookup.png.
        CONTENTS_DEFAULT = new Object[][] {
            {
                "jitt.tutorial.smartCard.text.dict.xray.wiki",
                "\u0427\u0442\u043E\u0431\u044B \u043F\u043E\u0441\u043C\u043E\u0442\u0440\u0435\u0442\u044C \u0441\u043B\u043E\u0432\u043E \u0432 \u0441\u043B\u043E\u0432\u0430\u0440\u0435, X-Ray \u0438\u043B\u0438 \u0412\u0438\u043A\u0438\u043F\u0435\u0434\u0438\u0438, \u043D\u0430\u0436\u043C\u0438\u0442\u0435 \u0438 \u0443\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0439\u0442\u0435 \u0435\u0433\u043E. \u041A\u043E\u0441\u043D\u0438\u0442\u0435\u0441\u044C \u0437\u0430 \u043F\u0440\u0435\u0434\u0435\u043B\u0430\u043C\u0438 \u043A\u0430\u0440\u0442\u043E\u0447\u043A\u0438, \u0447\u0442\u043E\u0431\u044B \u0437\u0430\u043A\u0440\u044B\u0442\u044C \u0435\u0435."
            },
            {
                "jitt.tutorial.smartCard.text.dict.xray",
                "\u0427\u0442\u043E\u0431\u044B \u043F\u043E\u0441\u043C\u043E\u0442\u0440\u0435\u0442\u044C \u0441\u043B\u043E\u0432\u043E \u0432 \u0441\u043B\u043E\u0432\u0430\u0440\u0435 \u0438\u043B\u0438 X-Ray, \u043D\u0430\u0436\u043C\u0438\u0442\u0435 \u0438 \u0443\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0439\u0442\u0435 \u0435\u0433\u043E. \u041A\u043E\u0441\u043D\u0438\u0442\u0435\u0441\u044C \u0437\u0430 \u043F\u0440\u0435\u0434\u0435\u043B\u0430\u043C\u0438 \u043A\u0430\u0440\u0442\u043E\u0447\u043A\u0438, \u0447\u0442\u043E\u0431\u044B \u0437\u0430\u043A\u0440\u044B\u0442\u044C \u0435\u0435."
            },
            {
                "jitt.tutorial.smartCard.text.dict.wiki",
                "\u0427\u0442\u043E\u0431\u044B \u043F\u043E\u0441\u043C\u043E\u0442\u0440\u0435\u0442\u044C \u0441\u043B\u043E\u0432\u043E \u0432 \u0441\u043B\u043E\u0432\u0430\u0440\u0435 \u0438\u043B\u0438 \u0412\u0438\u043A\u0438\u043F\u0435\u0434\u0438\u0438, \u043D\u0430\u0436\u043C\u0438\u0442\u0435 \u0438 \u0443\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0439\u0442\u0435 \u0435\u0433\u043E. \u041A\u043E\u0441\u043D\u0438\u0442\u0435\u0441\u044C \u0437\u0430 \u043F\u0440\u0435\u0434\u0435\u043B\u0430\u043C\u0438 \u043A\u0430\u0440\u0442\u043E\u0447\u043A\u0438, \u0447\u0442\u043E\u0431\u044B \u0437\u0430\u043A\u0440\u044B\u0442\u044C \u0435\u0435."
            },
            {
                "jitt.tutorial.smartCard.text.dict",
                "\u0427\u0442\u043E\u0431\u044B \u043F\u043E\u0441\u043C\u043E\u0442\u0440\u0435\u0442\u044C \u0441\u043B\u043E\u0432\u043E \u0432 \u0441\u043B\u043E\u0432\u0430\u0440\u0435, \u043D\u0430\u0436\u043C\u0438\u0442\u0435 \u0438 \u0443\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0439\u0442\u0435 \u0435\u0433\u043E. \u041A\u043E\u0441\u043D\u0438\u0442\u0435\u0441\u044C \u0437\u0430 \u043F\u0440\u0435\u0434\u0435\u043B\u0430\u043C\u0438 \u043A\u0430\u0440\u0442\u043E\u0447\u043A\u0438, \u0447\u0442\u043E\u0431\u044B \u0437\u0430\u043A\u0440\u044B\u0442\u044C \u0435\u0435."
            },
            {
                "jitt.tutorial.selection.text",
                "\u041D\u0430\u0436\u043C\u0438\u0442\u0435 \u0438, \u0443\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u044F, \u043F\u0440\u043E\u0432\u0435\u0434\u0438\u0442\u0435 \u043F\u0430\u043B\u044C\u0446\u0435\u043C \u043F\u043E \u0432\u044B\u0431\u0440\u0430\u043D\u043D\u043E\u043C\u0443 \u043E\u0442\u0440\u044B\u0432\u043A\u0443. \u041F\u043E\u0441\u043B\u0435 \u044D\u0442\u043E\u0433\u043E \u043C\u043E\u0436\u043D\u043E \u0431\u0443\u0434\u0435\u0442 \u0435\u0433\u043E \u0432\u044B\u0434\u0435\u043B\u0438\u0442\u044C \u0438\u043B\u0438 \u0434\u043E\u0431\u0430\u0432\u0438\u0442\u044C \u0437\u0430\u043C\u0435\u0442\u043A\u0443."
            },
            {
                "jitt.tutorial.selection.text.share",
                "\u041D\u0430\u0436\u043C\u0438\u0442\u0435 \u0438, \u0443\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u044F, \u043F\u0440\u043E\u0432\u0435\u0434\u0438\u0442\u0435 \u043F\u0430\u043B\u044C\u0446\u0435\u043C \u043F\u043E \u0432\u044B\u0431\u0440\u0430\u043D\u043D\u043E\u043C\u0443 \u043E\u0442\u0440\u044B\u0432\u043A\u0443. \u041F\u043E\u0441\u043B\u0435 \u044D\u0442\u043E\u0433\u043E \u043C\u043E\u0436\u043D\u043E \u0431\u0443\u0434\u0435\u0442 \u0435\u0433\u043E \u0432\u044B\u0434\u0435\u043B\u0438\u0442\u044C, \u0434\u043E\u0431\u0430\u0432\u0438\u0442\u044C \u0437\u0430\u043C\u0435\u0442\u043A\u0443 \u0438\u043B\u0438 \u043F\u043E\u0434\u0435\u043B\u0438\u0442\u044C\u0441\u044F."
            },
            {
                "jitt.tutorial.quick.highlight.text",
                "\u041D\u0430\u0436\u043C\u0438\u0442\u0435 \u0438, \u0443\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u044F, \u043F\u0440\u043E\u0432\u0435\u0434\u0438\u0442\u0435 \u043F\u0430\u043B\u044C\u0446\u0435\u043C \u043F\u043E \u043F\u0440\u0435\u0434\u043B\u043E\u0436\u0435\u043D\u0438\u044E, \u0447\u0442\u043E\u0431\u044B \u0430\u0432\u0442\u043E\u043C\u0430\u0442\u0438\u0447\u0435\u0441\u043A\u0438 \u0432\u044B\u0434\u0435\u043B\u0438\u0442\u044C \u0435\u0433\u043E. \u041F\u043E\u0441\u043B\u0435 \u044D\u0442\u043E\u0433\u043E \u043C\u043E\u0436\u043D\u043E \u0431\u0443\u0434\u0435\u0442 \u0434\u043E\u0431\u0430\u0432\u0438\u0442\u044C \u0437\u0430\u043C\u0435\u0442\u043A\u0443."
            },
            {
                "jitt.tutorial.quick.highlight.text.share",
                "\u041D\u0430\u0436\u043C\u0438\u0442\u0435 \u0438, \u0443\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u044F, \u043F\u0440\u043E\u0432\u0435\u0434\u0438\u0442\u0435 \u043F\u0430\u043B\u044C\u0446\u0435\u043C \u043F\u043E \u043F\u0440\u0435\u0434\u043B\u043E\u0436\u0435\u043D\u0438\u044E, \u0447\u0442\u043E\u0431\u044B \u0430\u0432\u0442\u043E\u043C\u0430\u0442\u0438\u0447\u0435\u0441\u043A\u0438 \u0432\u044B\u0434\u0435\u043B\u0438\u0442\u044C \u0435\u0433\u043E. \u041F\u043E\u0441\u043B\u0435 \u044D\u0442\u043E\u0433\u043E \u043C\u043E\u0436\u043D\u043E \u0431\u0443\u0434\u0435\u0442 \u0434\u043E\u0431\u0430\u0432\u0438\u0442\u044C \u0437\u0430\u043C\u0435\u0442\u043A\u0443 \u0438\u043B\u0438 \u043F\u043e\u0434\u0435\u043B\u0438\u0442\u044C\u0441\u044F."
            },
            {
                "jitt.tutorial.quick.higlight.title",
                "\u0411\u044B\u0441\u0442\u0440\u043E\u0435 \u0432\u044B\u0434\u0435\u043B\u0435\u043D\u0438\u0435 \u043E\u0442\u0440\u044B\u0432\u043A\u043E\u0432"
            },
            {
                "jitt.tutorial.quick.higlight.text",
                "\u0427\u0442\u043E\u0431\u044B \u0432\u044B\u0434\u0435\u043B\u0438\u0442\u044C \u043F\u0440\u0435\u0434\u043B\u043E\u0436\u0435\u043D\u0438\u0435, \u043D\u0430\u0436\u043C\u0438\u0442\u0435 \u0438, \u0443\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u044F, \u043F\u0440\u043E\u0432\u0435\u0434\u0438\u0442\u0435 \u043F\u0430\u043B\u044C\u0446\u0435\u043C \u043F\u043E \u043D\u0435\u0441\u043A\u043E\u043B\u044C\u043A\u0438\u043C \u0441\u043B\u043E\u0432\u0430\u043C. \u0422\u0430\u043A\u0436\u0435 \u043C\u043E\u0436\u043D\u043E \u0434\u043E\u0431\u0430\u0432\u0438\u0442\u044C \u0437\u0430\u043C\u0435\u0442\u043A\u0443 \u0438 \u0434\u0440."
            },
            {
                "jitt.tutorial.quick.higlight.text.share",
                "\u0427\u0442\u043E\u0431\u044B \u0432\u044B\u0434\u0435\u043B\u0438\u0442\u044C \u043F\u0440\u0435\u0434\u043B\u043E\u0436\u0435\u043D\u0438\u0435, \u043D\u0430\u0436\u043C\u0438\u0442\u0435 \u0438, \u0443\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u044F, \u043F\u0440\u043E\u0432\u0435\u0434\u0438\u0442\u0435 \u043F\u0430\u043B\u044C\u0446\u0435\u043C \u043F\u043E \u043D\u0435\u0441\u043A\u043E\u043B\u044C\u043A\u0438\u043C \u0441\u043B\u043E\u0432\u0430\u043C. \u0422\u0430\u043A\u0436\u0435 \u043C\u043E\u0436\u043D\u043E \u0434\u043E\u0431\u0430\u0432\u0438\u0442\u044C \u0437\u0430\u043C\u0435\u0442\u043A\u0443, \u043F\u043E\u0434\u0435\u043B\u0438\u0442\u044C\u0441\u044F \u0438 \u0434\u0440."
            },
            {
                "jitt.tutorial.first.quick.highlight.text",
                "\u0412\u044B \u0442\u043E\u043B\u044C\u043A\u043E \u0447\u0442\u043E \u0432\u044B\u0434\u0435\u043B\u0438\u043B\u0438 \u043E\u0442\u0440\u044B\u0432\u043E\u043A! \u0427\u0442\u043E\u0431\u044B \u043E\u0442\u043C\u0435\u043D\u0438\u0442\u044C \u0432\u044B\u0434\u0435\u043B\u0435\u043D\u0438\u0435, \u043A\u043E\u0441\u043D\u0438\u0442\u0435\u0441\u044C \u00AB\u041E\u0442\u043C\u0435\u043D\u0438\u0442\u044C\u00BB. \u0427\u0442\u043E\u0431\u044B \u043E\u0442\u043A\u043E\u0440\u0440\u0435\u043A\u0442\u0438\u0440\u043E\u0432\u0430\u0442\u044C \u0432\u044B\u0434\u0435\u043B\u0435\u043D\u0438\u0435, \u043A\u043E\u0441\u043D\u0438\u0442\u0435\u0441\u044C \u0432\u044B\u0434\u0435\u043B\u0435\u043D\u043D\u043E\u0433\u043E \u043E\u0442\u0440\u044B\u0432\u043A\u0430 \u0435\u0449\u0435 \u0440\u0430\u0437."
            },
            {
                "jitt.tutorial.first.quick.highlight.close",
                "OK"
            },
            {
                "jitt.tutorial.smartCard.image.left_handed.horizontal",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/smart_lookup.png"))
            },
            {
                "jitt.tutorial.selection.image.left_handed.horizontal",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/selection.png"))
            },
            {
                "jitt.tutorial.smartCard.image.left_handed.vertical",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/smart_lookup.png"))
            },
            {
                "jitt.tutorial.selection.image.left_handed.vertical",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/selection.png"))
            },
            {
                "jitt.tutorial.smartCard.image.right_handed.horizontal",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/smart_lookup.png"))
            },
            {
                "jitt.tutorial.selection.image.right_handed.horizontal",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/selection.png"))
            },
            {
                "jitt.tutorial.smartCard.image.right_handed.vertical",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/smart_lookup.png"))
            },
            {
                "jitt.tutorial.selection.image.right_handed.vertical",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/selection.png"))
            },
            {
                "jitt.tutorial.quick.highlight.image.left_handed.horizontal",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/quick_highlight.png"))
            },
            {
                "jitt.tutorial.quick.highlight.image.left_handed.vertical",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/quick_highlight.png"))
            },
            {
                "jitt.tutorial.quick.highlight.image.right_handed.horizontal",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/quick_highlight.png"))
            },
            {
                "jitt.tutorial.quick.highlight.image.right_handed.vertical",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/quick_highlight.png"))
            }
        };

        // Zero-row table for the 600x800_167 field. This class gives no entry specific to that
        // table, so every value it defines comes from CONTENTS_DEFAULT. The array is empty rather
        // than left unassigned, so code that loops over it finds no rows instead of hitting a null
        // reference.
        CONTENTS_600x800_167 = new Object[0][];
        // The 758x1024_212 table is likewise an empty, non-null array. Its shape is still an array
        // of rows, so a row added later must be a two-element {key, value} array like those in the
        // default table.
        CONTENTS_758x1024_212 = new Object[0][];
        // The 1072x1448_300 table is emptied in the same way. To give this table its own string or
        // image, add a {key, value} row here with the same key text as the default row. Image rows
        // would use the same getClass().getResource call, so the absolute-path rule above still
        // applies to any new asset path.
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
