/*
 * Supplies the Italian texts and images for the smart lookup, selection and quick highlight
 * tutorials by filling inherited tables in the constructor. Text rows and image rows share the
 * default table. Image keys end with a handedness and an orientation, and each one is built by
 * joining the matching root path with an orientation folder and a file name. The three screen-size
 * tables are set to zero-length arrays. Nothing here decides which key is read; that choice
 * belongs to the caller.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Smart lookup, selection and quick highlight tutorials. The image values are images already built
 * by ImageUtils.c from classpath resources, so all twelve are read when the bundle is built.
 */
public class SmartLookupSelectionTutorialResources_it extends KindleResourceBundle {

  /**
   * Some keys spell "higlight" and others "highlight"; they are different keys, so renaming either
   * breaks the lookup for that text.
   */
  public SmartLookupSelectionTutorialResources_it() {
    // The leading slash makes Class.getResource resolve from the classpath root rather than from
    // this class's package, which matters because the assets live under com/amazon/ebook/reader
    // and not under this package. The trailing slash is needed because each call appends an
    // orientation folder directly. For example, leftHandedRoot + "vertical/selection.png" gives
    // /com/amazon/ebook/reader/assets/jitt/left_handed/vertical/selection.png. If a path is wrong,
    // getResource returns null for it.
    final String leftHandedRoot = "/com/amazon/ebook/reader/assets/jitt/left_handed/";
    // Mirrors the left-handed root with the same folder and file names below it, so each
    // right_handed key differs from its left_handed twin only in the root. Swapping the two roots
    // would show each set of images for the wrong hand.
    final String rightHandedRoot = "/com/amazon/ebook/reader/assets/jitt/right_handed/";

    // The smartCard text keys end with the lookup sources offered (dict, xray, wiki), and the keys
    // ending in share add the sharing option. The caller is expected to pick the key that fits the
    // book.
    CONTENTS_DEFAULT = new Object[][] {
        { "jitt.tutorial.smartCard.text.dict.xray.wiki", "Premi e tieni premuto su una parola per cercarla su dizionario, X-Ray o Wikipedia. Tocca fuori dalla scheda per chiuderla." },
        { "jitt.tutorial.smartCard.text.dict.xray",     "Premi e tieni premuto su una parola per cercarla su dizionario o X-Ray. Tocca fuori dalla scheda per chiuderla." },
        { "jitt.tutorial.smartCard.text.dict.wiki",     "Premi e tieni premuto su una parola per cercarla su dizionario o Wikipedia. Tocca fuori dalla scheda per chiuderla." },
        { "jitt.tutorial.smartCard.text.dict",         "Premi e tieni premuto su una parola per cercarla sul dizionario. Tocca fuori dalla scheda per chiuderla." },
        { "jitt.tutorial.selection.text",       "Premi, tieni premuto e trascina per selezionare un passaggio del testo. Da l\u00ec, puoi effettuare un\u02bcevidenziazione o aggiungere una nota facilmente." },
        { "jitt.tutorial.selection.text.share",  "Premi, tieni premuto e trascina per selezionare un passaggio del testo. Da l\u00ec, puoi effettuare un\u02bcevidenziazione, aggiungere una nota o condividere facilmente." },

        { "jitt.tutorial.quick.highlight.text", "Premi, tieni premuto e trascina il dito su una frase per evidenziarla. Da qui, puoi aggiungere una nota." },
        { "jitt.tutorial.quick.highlight.text.share", "Premi, tieni premuto e trascina il dito su una frase per evidenziarla. Da qui, puoi aggiungere una nota o condividerla." },
        { "jitt.tutorial.quick.higlight.title", "Evidenziazione veloce" },
        { "jitt.tutorial.quick.higlight.text", "Per sottolineare una frase, premi, tieni premuto e trascina il dito su pi\u00f9 parole con un singolo movimento. Puoi anche inserire una nota e altro." },
        { "jitt.tutorial.quick.higlight.text.share", "Per sottolineare una frase, premi, tieni premuto e trascina il dito su pi\u00f9 parole con un singolo movimento. Puoi anche inserire una nota, condividere e altro." },
        { "jitt.tutorial.first.quick.highlight.text", "Hai appena inserito un\u02bcevidenziazione! Per rimuovere l\u02bcevidenziazione tocca \u201cAnnulla\u201d. Per modificare la selezione, tocca ancora l\u02bcevidenziazione." },
        { "jitt.tutorial.first.quick.highlight.close", "OK" },

        // Images
        { "jitt.tutorial.smartCard.image.left_handed.horizontal", ImageUtils.loadImageIcon(this.getClass().getResource(leftHandedRoot + "horizontal/smart_lookup.png")) },
        { "jitt.tutorial.selection.image.left_handed.horizontal",       ImageUtils.loadImageIcon(this.getClass().getResource(leftHandedRoot + "horizontal/selection.png")) },
        { "jitt.tutorial.smartCard.image.left_handed.vertical",   ImageUtils.loadImageIcon(this.getClass().getResource(leftHandedRoot + "vertical/smart_lookup.png")) },
        { "jitt.tutorial.selection.image.left_handed.vertical",         ImageUtils.loadImageIcon(this.getClass().getResource(leftHandedRoot + "vertical/selection.png")) },

        { "jitt.tutorial.smartCard.image.right_handed.horizontal", ImageUtils.loadImageIcon(this.getClass().getResource(rightHandedRoot + "horizontal/smart_lookup.png")) },
        { "jitt.tutorial.selection.image.right_handed.horizontal",       ImageUtils.loadImageIcon(this.getClass().getResource(rightHandedRoot + "horizontal/selection.png")) },
        { "jitt.tutorial.smartCard.image.right_handed.vertical",   ImageUtils.loadImageIcon(this.getClass().getResource(rightHandedRoot + "vertical/smart_lookup.png")) },
        { "jitt.tutorial.selection.image.right_handed.vertical",         ImageUtils.loadImageIcon(this.getClass().getResource(rightHandedRoot + "vertical/selection.png")) },

        { "jitt.tutorial.quick.highlight.image.left_handed.horizontal", ImageUtils.loadImageIcon(this.getClass().getResource(leftHandedRoot + "horizontal/quick_highlight.png")) },
        { "jitt.tutorial.quick.highlight.image.left_handed.vertical",   ImageUtils.loadImageIcon(this.getClass().getResource(leftHandedRoot + "vertical/quick_highlight.png")) },
        { "jitt.tutorial.quick.highlight.image.right_handed.horizontal", ImageUtils.loadImageIcon(this.getClass().getResource(rightHandedRoot + "horizontal/quick_highlight.png")) },
        { "jitt.tutorial.quick.highlight.image.right_handed.vertical",   ImageUtils.loadImageIcon(this.getClass().getResource(rightHandedRoot + "vertical/quick_highlight.png")) },
    };

    // The empty size-specific tables send every lookup to the default table.
    CONTENTS_600x800_167 = new Object[0][];
    // Each size table is given its own zero-length array rather than null. Code that reads its
    // length therefore gets zero instead of a NullPointerException.
    CONTENTS_758x1024_212 = new Object[0][];
    // Filling this table with rows would change only the lookups that use it. The other size
    // tables and the default table would not change.
    CONTENTS_1072x1448_300 = new Object[0][];
  }
}
