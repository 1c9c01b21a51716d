/*
 * Provides the Spanish tutorial texts for smart-card lookup, text selection and quick highlight,
 * plus the matching tutorial images, as key and value pairs. The lookup text comes in four
 * variants, keyed by which sources it names: the dictionary alone, or the dictionary with X-Ray,
 * Wikipedia or both. Each selection and highlight text also has a share variant that mentions
 * sharing the passage. Unlike the page-turn bundle, images are stored as loaded ImageIcon objects,
 * not path strings. Each image key ends in handedness and orientation, giving four pictures each
 * for lookup, selection and quick highlight.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

public class SmartLookupSelectionTutorialResources_es extends KindleResourceBundle {
  /**
   * Fills CONTENTS_DEFAULT first, then assigns the three size-named tables, each an empty array,
   * so every entry this class supplies sits in the default table.
   */
  public SmartLookupSelectionTutorialResources_es(){
    // Each image is loaded while the constructor runs. getClass().getResource resolves the
    // leading-slash path from the classpath root, whatever the package, and
    // ImageUtils.loadImageIcon turns the resulting URL into the stored icon. Constructing the
    // bundle therefore reads all twelve image files. The quick.higlight keys are entries separate
    // from the quick.highlight keys: they carry a title, two longer texts and no image.
    CONTENTS_DEFAULT = new Object[][] {
      { "jitt.tutorial.smartCard.text.dict.xray.wiki", "Mantén pulsada una palabra para buscarla en el diccionario, X-Ray o Wikipedia. Pulsa fuera de la tarjeta inteligente para cerrarla." },
      { "jitt.tutorial.smartCard.text.dict.xray", "Mantén pulsada una palabra para buscarla en el diccionario o X-Ray. Pulsa fuera de la tarjeta inteligente para cerrarla." },
      { "jitt.tutorial.smartCard.text.dict.wiki", "Mantén pulsada una palabra para buscarla en el diccionario o Wikipedia. Pulsa fuera de la tarjeta inteligente para cerrarla." },
      { "jitt.tutorial.smartCard.text.dict", "Mantén pulsada una palabra para buscarla en el diccionario. Pulsa fuera de la tarjeta inteligente para cerrarla." },

      { "jitt.tutorial.selection.text", "Para seleccionar un fragmento de texto, mantén un dedo sobre la pantalla y arrástralo. A continuación, podrás subrayar el pasaje o añadir una nota con total facilidad." },
      { "jitt.tutorial.selection.text.share", "Para seleccionar un fragmento de texto, mantén el dedo sobre la pantalla y arrástralo. A continuación, podrás subrayar el pasaje, añadir una nota o compartirlo con total facilidad." },
      { "jitt.tutorial.quick.highlight.text", "Para subrayar una frase automáticamente, mantén un dedo sobre la pantalla y arrástralo. A continuación, puedes añadir una nota." },
      { "jitt.tutorial.quick.highlight.text.share", "Para subrayar una frase automáticamente, mantén un dedo sobre la pantalla y arrástralo. A continuación, puedes añadir una nota o compartir el fragmento." },

      { "jitt.tutorial.quick.higlight.title", "Subrayado rápido"},
      { "jitt.tutorial.quick.higlight.text", "Para subrayar una frase solo tienes que mantener un dedo sobre la pantalla y arrastrarlo sobre las palabras que quieras resaltar. También puedes añadir notas y realizar otras acciones."},
      { "jitt.tutorial.quick.higlight.text.share", "Para subrayar una frase solo tienes que mantener un dedo sobre la pantalla y arrastrarlo sobre las palabras que quieras resaltar. También puedes añadir notas, compartir el fragmento y realizar otras acciones."},
      { "jitt.tutorial.first.quick.highlight.text", "Acabas de realizar un subrayado. Puedes eliminarlo pulsando Deshacer. Vuelve a tocar el subrayado para modificar la selección."},
      { "jitt.tutorial.first.quick.highlight.close", "OK"},

      { "jitt.tutorial.smartCard.image.left_handed.horizontal", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/smart_lookup.png")) },
      { "jitt.tutorial.selection.image.left_handed.horizontal",  ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/selection.png")) },
      { "jitt.tutorial.smartCard.image.left_handed.vertical",   ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/smart_lookup.png")) },
      { "jitt.tutorial.selection.image.left_handed.vertical",  ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/selection.png")) },
      { "jitt.tutorial.smartCard.image.right_handed.horizontal", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/smart_lookup.png")) },
      { "jitt.tutorial.selection.image.right_handed.horizontal",  ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/selection.png")) },
      { "jitt.tutorial.smartCard.image.right_handed.vertical",   ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/smart_lookup.png")) },
      { "jitt.tutorial.selection.image.right_handed.vertical",  ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/selection.png")) },
      { "jitt.tutorial.quick.highlight.image.left_handed.horizontal",  ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/quick_highlight.png"))},
      { "jitt.tutorial.quick.highlight.image.left_handed.vertical",  ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/quick_highlight.png"))},
      { "jitt.tutorial.quick.highlight.image.right_handed.horizontal",  ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/quick_highlight.png"))},
      { "jitt.tutorial.quick.highlight.image.right_handed.vertical",  ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/quick_highlight.png"))},
    };

    // Left empty, so this class adds no entries to this table or to the two tables below.
    CONTENTS_600x800_167 = new Object[][]{
    };

    CONTENTS_758x1024_212 = new Object[][] {
    };

    CONTENTS_1072x1448_300 = new Object[][] {
    };
  }
}
