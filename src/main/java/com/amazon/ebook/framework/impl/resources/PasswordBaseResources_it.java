package com.amazon.ebook.framework.impl.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle for the localizable constants of SettingsPasswordBase class.
 */
public class PasswordBaseResources_it extends ListResourceBundle
{
    /** 
     * {@inheritDoc}
     */ 
    protected Object[][] getContents()
    {
        // ListResourceBundle calls this once to build its key map. Because the array is static,
        // every instance of this bundle shares it.
        return contents;
    }

    /**
     * The font and colour values are built when the class initialises, so a failure inside
     * FontProvider.getInstance() stops the whole bundle from loading. Integers must stay Integer objects,
     * because callers cast the looked-up value.
     */
    static final Object[][] contents = {
        { "max.password.characters", new Integer( 14 ) },               // DO NOT LOCALIZE

        { "window.height",          new Integer( 246 ) },               // DO NOT LOCALIZE

        { "customer.service.text.border", new Integer( 27 ) },          // DO NOT LOCALIZE

        { "text.entry.height",      new Integer( 40 ) },                // DO NOT LOCALIZE
        { "text.entry.width",       new Integer( 480 ) },               // DO NOT LOCALIZE

        { "ok.button.width",        new Integer( 100 ) },               // DO NOT LOCALIZE

        { "top.text.margin",        new Integer( 50 ) },                // DO NOT LOCALIZE
        
        { "bottom.text.margin2", new Integer( 45 )  }, //offset between top of multimessage and bottom of where password box would be //DO NOT LOCALIZE
    
        { "customer.service.width", new Integer( 550 ) },               // DO NOT LOCALIZE

        { "window.background.color", Colors.f },                          // DO NOT LOCALIZE
        { "window.password.area.color", Colors.K },                          // DO NOT LOCALIZE

        { "round.rect.inset",       new Integer( 16 ) },                // DO NOT LOCALIZE
        { "round.rect.corners",     new Integer( 16 ) },                // DO NOT LOCALIZE

        { "hint.textcolor",         Colors.f },                          // DO NOT LOCALIZE

        // ----------------------------------------------- Fonts ------------------------------------------------
        { "password.text.font",             FontProvider.getInstance().getFontWithAntialias( 279, false ) },              // LOCALIZE?
        { "password.window.font",           FontProvider.getInstance().getFontWithAntialias( 279, false ) },              // LOCALIZE?
        { "password.window.font2",          FontProvider.getInstance().getFontWithAntialias( 275, false ) },              // LOCALIZE?
        { "symbols.hint.font",              FontProvider.getInstance().getFontWithAntialias( 531, false ) }               // LOCALIZE?
    };

}
