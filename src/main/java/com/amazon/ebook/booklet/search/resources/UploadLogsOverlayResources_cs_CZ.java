package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * This class exists so that the layout and text of the upload logs overlay can be
 * customized depending on the language.  The resource bundle contains the text,
 * position and sizes.
 */
public class UploadLogsOverlayResources_cs_CZ extends ListResourceBundle {
    /**
     * Private, so nothing outside this bundle can change it. The font entries run FontProvider.getInstance()
     * once, when the class loads, and if that call throws, the bundle cannot be used. The error
     * messages contain no single quotes or braces, so they stay safe to pass through
     * MessageFormat. Some keys look like duplicates but are not: left.margin is 30 while
     * margins.left is 20, and callers read one or the other.
     */
    private static final Object[][] contents = { 
        {"settings.ul.height.portrait", new Integer(400)},
        {"settings.ul.width.portrait", new Integer(684)},
        {"settings.ul.left.margin", new Integer(30)},
        {"settings.ul.right.margin", new Integer(20)},
        {"settings.ul.y.margin", new Integer(40)},
        {"settings.ul.main.title", "Odeslat logy"},
        {"settings.ul.main.description", "Odeslat logy na server pro nahlášení problémů."},
        {"settings.error.communication", "Váš Kindle se teď není schopen připojit. Zkuste to později, prosím. Popis problému byl uložen; není třeba ho zadávat znovu."},
        {"am.settings.error.wireless.off", "Bezdrátové připojení je zakázáno a nejste připojeni k bezdrátové síti. Popis problému byl uložen; není třeba ho zadávat znovu."},
        {"settings.error.cancelled", "Odeslání logu zrušeno"},
        {"settings.error.unknown", "Není možné odeslat logy, neznámá chyba. Pokud si to budete přát zkusit později, mějte na paměti, že popis problému byl uložen; není třeba ho zadávat znovu."},
        {"settings.error.title", "Odeslání logů bylo neúspěšné"},
        {"settings.error.overlay.button.retry", "Zkusit znovu"},
        {"settings.ul.details.title", "Popis problému"},
        {"settings.ul.details.description", "Prosím uveďte podrobnosti, které by mohly být užitečné, jako popis problému a co přesně jste dělali, když se problém přihodil."},
        {"settings.ul.font.main.title", FontProvider.getInstance().getFont(279)},
        {"settings.ul.font.section.title", FontProvider.getInstance().getFont(277)},
        {"settings.ul.font.section.description", FontProvider.getInstance().getFont(19)},
        {"settings.ul.font.section.input", FontProvider.getInstance().getFont(21)},
        {"settings.ul.spacing.title.and.description", new Integer(20)},
        {"settings.ul.spacing.description.and.input", new Integer(10)},
        {"settings.ul.spacing.input.and.title", new Integer(45)},
        {"settings.ul.spacing.type.gap", new Integer(100)},
        {"settings.ul.margins.right", new Integer(20)},
        {"settings.ul.margins.left", new Integer(20)}
    };

    /**
     * ListResourceBundle reads this the first time a lookup happens and caches the result. The
     * array is shared, not copied.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
