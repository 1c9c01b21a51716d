/*
 * Supplies the Czech headers, descriptions, cursor words and size numbers for the parental
 * settings screen, as key/value pairs read through getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Display strings for Parental Settings screen
 * 
 */
public class ParentalResources_cs_CZ extends ListResourceBundle 
{
    /**
     * @{inheritDoc}
     */
    protected Object[][] getContents ( ) 
    {
        // getContents can come before the contents field in the source. The static field is set
        // when the class is initialised, before any call can reach this method.
        return contents;
    }

    /**
     * desc.body.text joins a first paragraph ending in "\n" with a further "\n", so a blank line
     * separates the two paragraphs. desc.cursor.text is empty. The Integer entries hold a limit of
     * 8 description lines, an overlay height of 250 and a widget spacing of 60.
     */
    static final Object [][] contents = { 
        { "header.text", "Rodičovská nastavení" },
        { "desc.body.text", 
            "Se zapnutými rodičovskými nastaveními není možné provést odregistraci zařízení a reset do továrního nastavení.\n"
            + "\n" + "Pokud vypnete přístup do Kindle store, nákup knih lze provést z vašeho počítače a do Kindlu je následně poslat." },
        { "desc.cursor.text", "" },
        { "cursor.set", "nastavit" },
        { "body.text", "Specifikujte omezení svého Kindlu." },
        { "body.text.disabled", "Tento Kindle je spravované zařízení. Rodičovská nastavení jsou zablokovaná." },
        { "widget.browser.header", "Webový prohlížeč" },
        { "widget.store.header", "Kindle store" },
        { "widget.archive.header", "Archivované položky" },
        { "widget.browser.body", "Přístup k experimentálnímu webovému prohlížeči" },
        { "widget.store.body", "Přístup do Kindle store" },
        { "widget.archive.body", "Přístup k archivovaným položkám" },
        { "widget.cursor.on", "zapnout" },
        { "widget.cursor.off", "vypnout" },
        { "password.body.text", "Nastavení hesla rodičovských nastavení" },
        { "submit.body.text", "Zvolte \"uložit\" pro změnu rodičovských nastavení a restart svého Kindlu" },    
        { "submit.header.text", "Rodičovská nastavení byla změněna:" },
        { "submit.button.submit.text", "uložit" },
        
        { "settings.widget.max.num.desc.lines", new Integer( 8 ) },
        { "parental.pwd.overlay.height", new Integer( 250 ) },
        { "parental.widget.spacing", new Integer( 60 ) },
    };
}
