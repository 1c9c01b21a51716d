/*
 * Supplies German texts and tutorial images for the smart-lookup, text-selection and
 * quick-highlight tutorials, as one key/value table built in the constructor. Smart-card texts
 * come in four variants, one for each combination of X-Ray and Wikipedia alongside the dictionary,
 * and several texts have a .share twin that also mentions sharing. Image keys cover three pictures
 * for each of the four handedness and orientation combinations, twelve in all. Each image is
 * stored as a loaded icon rather than as a path string.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Extends KindleResourceBundle and uses getClass() to find its image files on the classpath; it
 * declares nothing besides the constructor.
 */
public class SmartLookupSelectionTutorialResources_de extends KindleResourceBundle
{
  /**
   * Because all twelve images are loaded here, each construction of the bundle reads every icon,
   * whether or not a tutorial shows it. The paths start with a slash, so Class.getResource
   * resolves them as absolute classpath names rather than relative to this package.
   * Class.getResource returns null when a file is absent, and that null is handed on to
   * ImageUtils.loadImageIcon.
   */
  public SmartLookupSelectionTutorialResources_de()
  {
    CONTENTS_DEFAULT = new Object[][] {
        {
            "jitt.tutorial.smartCard.text.dict.xray.wiki",
            "Halten Sie ein Wort gedr\u00fcckt, um es im W\u00f6rterbuch, in X-Ray oder Wikipedia"
                + " nachzuschlagen. Tippen Sie au\u00dferhalb der Smart Card, um sie zu schlie\u00dfen."},
        {"jitt.tutorial.smartCard.text.dict.xray",
            "Halten Sie ein Wort gedr\u00fcckt, um es im W\u00f6rterbuch"
                + " oder in X-Ray nachzuschlagen. Tippen Sie au\u00dferhalb der Smart Card,"
                + " um sie zu schlie\u00dfen."},
        {"jitt.tutorial.smartCard.text.dict.wiki",
            "Halten Sie ein Wort gedr\u00fcckt, um es im W\u00f6rterbuch oder in Wikipedia"
                + " nachzuschlagen. Tippen Sie au\u00dferhalb der Smart Card, um sie zu schlie\u00dfen."},
        {"jitt.tutorial.smartCard.text.dict",
            "Halten Sie ein Wort gedr\u00fcckt, um es im W\u00f6rterbuch"
                + " nachzuschlagen. Tippen Sie au\u00dferhalb der Smart Card, um sie zu schlie\u00dfen."},
        {"jitt.tutorial.selection.text",
            // CHECKSTYLE IGNORE LineLength FOR 1 LINE
            "Dr\u00fccken, halten und ziehen Sie, um eine Textpassage auszuw\u00e4hlen. Anschlie\u00dfend k\u00f6nnen Sie sie leicht markieren, eine Notiz hinzuf\u00fcgen oder sie teilen."},
        // CHECKSTYLE IGNORE LineLength FOR 2 LINES
        {
            "jitt.tutorial.selection.text.share",
            "Dr\u00fccken, halten und ziehen Sie, um eine Textpassage auszuw\u00e4hlen. "
                + "Anschlie\u00dfend k\u00f6nnen Sie sie leicht markieren, eine Notiz hinzuf\u00fcgen oder sie teilen."},
        {
            "jitt.tutorial.quick.highlight.text",
            "Halten Sie Ihren Finger auf dem Bildschirm gedr\u00fcckt und "
                + "ziehen Sie ihn \u00fcber einen Satz, um ihn zu markieren. "
                + "Anschlie\u00dfend k\u00f6nnen Sie eine Notiz hinzuf\u00fcgen."},
        {
            "jitt.tutorial.quick.highlight.text.share",
            "Halten Sie Ihren Finger auf dem Bildschirm gedr\u00fcckt und "
                + "ziehen Sie ihn \u00fcber einen Satz, um ihn zu markieren. "
                + "Anschlie\u00dfend k\u00f6nnen Sie eine Notiz hinzuf\u00fcgen oder ihn teilen."},
        {
            "jitt.tutorial.quick.higlight.title",
            "Schnelleres Markieren"},
        {
            "jitt.tutorial.quick.higlight.text",
            "Um einen Satz zu markieren, halten Sie Ihren Finger auf dem "
                + "Bildschirm gedr\u00fcckt und ziehen Sie ihn \u00fcber mehrere W\u00f6rter."
                + " Sie k\u00f6nnen z. B. auch eine Notiz hinzuf\u00fcgen."},
        {
            "jitt.tutorial.quick.higlight.text.share",
            "Um einen Satz zu markieren, halten Sie Ihren Finger auf dem "
                + "Bildschirm gedr\u00fcckt und ziehen Sie ihn \u00fcber mehrere W\u00f6rter. "
                + "Sie k\u00f6nnen auch eine Notiz hinzuf\u00fcgen, teilen und mehr."},
        {
            "jitt.tutorial.first.quick.highlight.text",
            "Sie haben gerade etwas markiert! Sie k\u00f6nnen die Markierung entfernen, "
                + "indem Sie auf \u201eR\u00fcckg\u00e4ngig\u201c tippen. Tippen Sie erneut auf die Markierung, um Ihre Auswahl anzupassen."},
        {
            "jitt.tutorial.first.quick.highlight.close",
            "OK"},
        {
            "jitt.tutorial.smartCard.image.left_handed.horizontal",
            ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/smart_lookup.png"))},
        {
            "jitt.tutorial.selection.image.left_handed.horizontal",
            ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/selection.png"))},
        {
            "jitt.tutorial.smartCard.image.left_handed.vertical",
            ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/smart_lookup.png"))},
        {
            "jitt.tutorial.selection.image.left_handed.vertical",
            ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/selection.png"))},
        {
            "jitt.tutorial.smartCard.image.right_handed.horizontal",
            ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/jitt/right_handed/"
                    + "horizontal/smart_lookup.png"))},
        {
            "jitt.tutorial.selection.image.right_handed.horizontal",
            ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/jitt/right_handed/"
                    + "horizontal/selection.png"))},
        {
            "jitt.tutorial.smartCard.image.right_handed.vertical",
            ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/jitt/right_handed/"
                    + "vertical/smart_lookup.png"))},
        {
            "jitt.tutorial.selection.image.right_handed.vertical",
            ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/jitt/right_handed/"
                    + "vertical/selection.png"))},
        {
            "jitt.tutorial.quick.highlight.image.left_handed.horizontal",
            ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/"
                    + "quick_highlight.png"))},
        {
            "jitt.tutorial.quick.highlight.image.left_handed.vertical",
            ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/quick_highlight.png"))},
        {
            "jitt.tutorial.quick.highlight.image.right_handed.horizontal",
            ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/jitt/right_handed/"
                    + "horizontal/quick_highlight.png"))},
        {
            "jitt.tutorial.quick.highlight.image.right_handed.vertical",
            ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/jitt/right_handed/"
                    + "vertical/quick_highlight.png"))}};

    // These three tables are assigned empty arrays, so unlike CONTENTS_DEFAULT they hold no
    // key/value rows in this bundle.
    CONTENTS_600x800_167 = new Object[][] {};
    CONTENTS_758x1024_212 = new Object[][] {};
    CONTENTS_1072x1448_300 = new Object[][] {};
  }
}
