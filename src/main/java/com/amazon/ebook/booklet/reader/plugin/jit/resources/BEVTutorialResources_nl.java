/*
 * Gives two Dutch tutorial texts and a tooltip gap value for one tutorial, stored in the default
 * table when the constructor runs.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/** nl localized resources */
public class BEVTutorialResources_nl extends KindleResourceBundle
{
    public BEVTutorialResources_nl()
    {
        CONTENTS_DEFAULT = new Object[][] {
            {"jit.tutorial.bev.text", "Tik hier om PageFlip te openen en het boek te verkennen zonder je plaats in het boek te "
                                        + "verliezen."},
            {"jit.tutorial.bev.text.not_supported", "Dit boek ondersteunt het bekijken van meerdere pagina\u02bcs tegelijk nog niet, "
                                                      + "maar je kunt PageFlip nog steeds gebruiken om te verkennen zonder je plaats in "
                                                      + "het boek te verliezen."},
            {"jit.tutorial.bev.tooltip.gap", Integer.valueOf(pixVal(3.7f))},
        };

        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
