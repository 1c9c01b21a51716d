/*
 * Supplies the Italian cursor hints, each a CursorHint made from message text, optional icon file
 * names and a trailing int, all looked up by string key through the standard ResourceBundle
 * mechanism. ResourceBundle.getBundle with an Italian locale loads this class by its _it suffix
 * and calls getContents to fill its key table. A key missing here is then searched in the parent
 * bundle for the same base name. Values are CursorHint objects, not strings, so callers read them
 * with getObject and cast. Every key ending in nokeyboard has text that points to a {0} icon where
 * its keyboard twin, if any, asks the user to type.
 */
package com.amazon.ebook.booklet.reader.gui.messages.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;

import java.util.ListResourceBundle;

/**
 * The contents array is built by the static initializer, so every CursorHint here is constructed
 * once, when the class is first initialized, which happens before any instance can call
 * getContents. An exception thrown by a CursorHint constructor would surface as
 * ExceptionInInitializerError and leave the whole bundle unloadable, so a change to one entry can
 * hide every hint in this locale.
 */
public class CursorHintsResources_it extends ListResourceBundle 
{
    /**
     * The public static array is returned as is, so any caller that changes it changes what every
     * later lookup of this bundle sees.
     */
    public Object[][] getContents() 
    {
        // Because the array is also public, code can read hints from
        // CursorHintsResources_it.contents directly, but that path skips the bundle's fallback to
        // a parent for missing keys. For example, under highlight.hover.sharing.enabled the text
        // holds {0} and {1}: {0} takes Home_Icon_Delete.gif next to "per eliminare" and {1} takes
        // Home_Icon_AltReturn.gif next to "per condividere". Several texts also hold newline
        // characters at fixed points, so a reworded hint needs its break moved by hand.
        return contents;
    }
    
    /**
     * Each hint's text may hold MessageFormat-style placeholders {0} and {1}, paired in order with
     * the icon file names in the String array. Every placeholder needs a matching array entry. The
     * trailing int is 0 for inline hints and 2 only for the two annotation-view entries.
     */
    public static final Object[][] contents = 
    {
        { "annotation.disable", new CursorHint( "Inserimento di annotazioni disabilitato", 0 ) },
        { "annotation.disable.sample", new CursorHint( 
            "Inserimento di annotazioni disabilitato per contenuto\nestratto", 0 ) },
        { "annotation.disable.feed", new CursorHint( "Inserimento di annotazioni disabilitato per i blog", 0 ) },
        { "annotation.disable.low.disk.space", new CursorHint( 
            "Inserimento di annotazioni disabilitato - Memoria piena", 0 ) },
        { "add.note", new CursorHint( "Iniziare a digitare per creare una nota", 0 ) },
        { "add.note.nokeyboard", new CursorHint( "Premere {0} per creare una nota", new String[]{ "keyboard_icon.gif" }, 0 ) },
        { "usual.cursor.interaction", new CursorHint(
            "Iniziare a digitare per creare una nota oppure clicca per\niniziare a evidenziare", 0 ) },
        { "usual.cursor.interaction.nokeyboard", new CursorHint(
            "Premere {0} per la definizione completa, l’evidenziazione o\nla nota", new String[]{ "5way_icon.gif" }, 0 ) },
        { "usual.cursor.interaction.nokeyboard.defonly", new CursorHint(
            "Premere {0} per la definizione completa", new String[]{ "5way_icon.gif" }, 0 ) },
        { "usual.cursor.interaction.nokeyboard.nodef", new CursorHint( "Premere {0} per l’evidenziazione o la nota", new String[]{ "5way_icon.gif" }, 0 ) },
        { "create.highlight", new CursorHint( "Spostare il cursore per evidenziare {0}", new String[]{ "blanck_trans.gif" }, 0 ) },
        { "end.highlight.nokeyboard", new CursorHint( "Premere {0} per terminare l’evidenziazione",
            new String[]{ "5way_icon.gif" }, 0 ) }, 
        { "end.highlight.sharing.nokeyboard", new CursorHint( 
            "Premere {0} per terminare l’evidenziazione, condividere o\ncreare una nota",
            new String[]{ "5way_icon.gif" }, 0 ) },
        { "end.highlight.sharing.disabled", new CursorHint( 
            "Cliccare per terminare l’evidenziazione o premere Indietro\nper annullare", 0 ) },
        { "end.highlight.sharing.enabled", new CursorHint( 
            "Clicca per terminare l’evidenziazione, {0}\ntweettare/condividere o clicca su Indietro per annullare",
            new String[]{ "Home_Icon_AltReturn.gif" }, 0 ) },
        { "highlight.hover.sharing.disabled", new CursorHint(
            "Iniziare a digitare per creare una nota o {0} per\neliminare l’evidenziazione",
            new String[]{ "Home_Icon_Delete.gif" }, 0 ) },
        { "highlight.hover.sharing.disabled.nokeyboard",
            new CursorHint( "Premere {0} per la nota o eliminare l’evidenziazione", new String[]{ "5way_icon.gif" }, 0 ) },
        { "highlight.hover.sharing.enabled", new CursorHint(
            "Digitare per creare la nota, {0} per eliminare\nl’evidenziazione, {1} per condividere",
            new String[]{ "Home_Icon_Delete.gif", "Home_Icon_AltReturn.gif" }, 0 ) },
        { "highlight.hover.sharing.enabled.nokeyboard",
            new CursorHint( "Premere {0} per la nota, eliminare o condividere\nl’evidenziazione",
                new String[]{ "5way_icon.gif" }, 0 ) },
        { "highlight.hover.annotation.view.nokeyboard",
            new CursorHint( "Premere {0} per passare a, condividere o\neliminare l’evidenziazione", 
                new String[]{ "5way_icon.gif" }, 0 ) },
        { "highlight.hover.annotation.view.nokeyboard.no.sharing",
            new CursorHint( "Premere {0} per selezionare o eliminare un’evidenziazione",
                new String[]{ "5way_icon.gif" }, 0 ) },
        { "bookmark.hover.annotation.view.nokeyboard",
            new CursorHint( "Premere {0} per passare a o eliminare il segnalibro", 
                new String[]{ "5way_icon.gif" }, 0 ) },
        { "highlight.hover.annotation.view.sharing.enabled", new CursorHint(
            "{0} elimina   {1} condividi", new String[]{ "Home_Icon_Delete.gif",
                "Home_Icon_AltReturn.gif" }, 2 ) },
        { "highlight.hover.annotation.view.sharing.disabled",
            new CursorHint( "{0} elimina", new String[]{ "Home_Icon_Delete.gif" }, 2 ) },
        { "link.hover", new CursorHint( "Iniziare a digitare per creare una nota o cliccare per\nseguire il link", 0 ) },
        { "link.hover.nokeyboard", new CursorHint( "Premere {0} per seguire il link", new String[]{ "5way_icon.gif" }, 0 ) },
        { "link.hover.nokeyboard.notes",
            new CursorHint( "Premere {0} per seguire il link o creare una nota", new String[]{ "5way_icon.gif" }, 0 ) },
        { "link.hover.nokeyboard.notes.delete",
            new CursorHint( "Premere {0} per seguire il link o eliminare una nota", new String[]{ "5way_icon.gif" }, 0 ) },
        { "link.hover.nokeyboard.def",
            new CursorHint( "Premere {0} per la definizione completa o seguire il link", new String[]{ "5way_icon.gif" }, 0 ) },
        { "link.hover.nokeyboard.def.notes", new CursorHint(
            "Premere {0} per la definizione completa, seguire il link\no creare una nota",
            new String[]{ "5way_icon.gif" }, 0 ) },
        { "link.hover.nokeyboard.def.notes.delete", new CursorHint(
            "Premere {0} per la definizione completa, seguire il link o\neliminare la nota",
            new String[]{ "5way_icon.gif" }, 0 ) },
        { "link.hover.image",
            new CursorHint( "Premere {0} per ingrandire l’immagine", new String[]{ "5way_icon.gif" }, 0 ) },
        {
            "subscribed.highlights.hint.widget.nokeyboard",
            new CursorHint( "Premere {0} per selezionare un’evidenziazione", new String[]{ "5way_icon.gif" }, 0 )
        },
    };
}
