/*
 * Supplies the registration overlay's Czech labels and messages, together with its layout numbers,
 * fonts and drawing colour. Strings, Integers, a colour and Font objects share one table, so
 * callers read non-String values with getObject and cast them. The fonts come from FontProvider
 * while the class initialises, so the provider must be ready before the first lookup. An exception
 * there leaves the class unusable for later lookups. Heights and widths differ by orientation and
 * by whether an error message is shown.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * This <code>ResourceBundle</code> resolves localizable strings and properties used in the <code>RegistrationOverlay</code>.
 */
public class RegistrationOverlayResources_cs_CZ extends ListResourceBundle {
    
    /**
     * Rows mix four value types: Strings, a colour from Colors, Integer sizes and offsets, and
     * Fonts. The title, label and field fonts all pass 277 to getFont, so changing that font for
     * all three means editing each row. Offsets are signed, such as the button correction of -16
     * and the text field correction of -3. The height with an error is 30 more than the usual 155.
     * Quotes inside the registerDescription text are escaped with backslashes, and the two pause
     * strings keep their trailing spaces as part of the value.
     */
    private static final Object [][]  CONTENTS  = {
        { "settings.pause.sound", ", "},
        { "settings.longpause.sound",  ".  "},
        { "settings.registration.pwd",  "Heslo: "},
        { "settings.registration.hidePassword",  "skrýt"},
        { "settings.registration.showPassword",  "ukázat"},
        { "settings.registration.email",  "Emailová adresa:"},
        { "settings.registration.submit",  "potvrdit"},
        { "settings.registration.forgotPassword",  "Zapomněli jste své heslo? Kontaktujte nás na www.kindle.com/support" },
        { "settings.registration.createAccount", "" },
        { "settings.registration.defaultCursor", "Zadejte emailovou adresu" },
        
        // These give the title, description, etc
        { "settings.registration.header", "Informace o účtu u Amazonu" },
        { "settings.registration.leadingBody", "Pro registraci zařízení je nutný Amazon uživatelský účet." },
        
        //For Returning User Mode
        { "settings.registration.registerTitle", "Pokud již Amazon účet máte:"},
        { "settings.registration.registerDescription", "Zadejte e-mailovou adresu a heslo Vašeho Amazon uživatelského účtu. Pro vložení symbolu \"@\" použijte tlačítko \"SYM\"." },
        //For New User Mode
        { "settings.registration.creationTitle", "Pokud nemáte Amazon účet:"},
        { "settings.registration.creationDescription", "Stiskněte pro založení účtu a registraci zařízení" },
        { "settings.registration.eulaDescription", "Registrací Kindle potvrzujete souhlas s Licenčním ujednáním a Pravidly používání, které můžete najít v příloze Uživatelské příručky." },
        
        { "settings.registration.draw.color",  Colors.f }, 
        
        { "settings.registration.failed",  "Emailová adresa a heslo, které jste zadali, neodpovídá žádnému účtu. Zkuste to znovu prosím." },
        { "settings.registration.server.error.text",  "Běhen registrace došlo k chybě. Zkuste to prosím později." },
        
        /* Dimensions */
        
        //Portrait Dimension
        { "settings.registration.height.portrait", new Integer( 484 ) },
        //Landscape Dimension
        { "settings.registration.height.landscape", new Integer( 464 ) },
        { "settings.registration.height", new Integer( 155 ) }, //Usual height
        { "settings.registration.height.with.error", new Integer( 185 ) }, // Overlay Height accounting the error message
        { "settings.registration.width.landscape", new Integer( 684 ) },
        { "settings.registration.width.portrait", new Integer( -2 )  },
        { "settings.registration.indent.margin", new Integer( 20 )  },
        { "settings.registration.left.margin", new Integer( 30 )  },
        { "settings.registration.right.margin", new Integer( 20 )  },
        { "settings.registration.creationButton.front.margin", new Integer( 30 )  },
        { "settings.registration.button.right.margin", new Integer( 10 )  },
        
        { "settings.registration.error.y.offset.correction", new Integer( 10 ) },
        { "settings.registration.button.y.offset.correction", new Integer( -16 ) },
        { "settings.registration.symbol.y.offset.correction", new Integer( 50 ) },
        
        { "settings.registration.y.margin", new Integer( 40 ) },
        { "settings.registration.textfield.y.offset.correction", new Integer( -3 ) },
        { "settings.registration.textfield.y.height.correction", new Integer( 6 ) },
        { "settings.registration.eulabutton.y.offset", new Integer( 26 ) },
        
        { "settings.registration.line.spacing", new Integer( 42 ) },
        { "settings.registration.line.spacing.offset", new Integer( 3 ) },
        { "settings.registration.line.spacing.between.email.password", new Integer( 30 ) },
        
        /* Fonts */
        { "settings.registration.header.font", FontProvider.getInstance().getFont( 279 ) },
        { "settings.registration.title.font", FontProvider.getInstance().getFont( 277 ) },
        { "settings.registration.main.font", FontProvider.getInstance().getFont( 21 ) },
        { "settings.registration.failed.font", FontProvider.getInstance().getFont( 787 ) },
        { "settings.registration.label.font", FontProvider.getInstance().getFont( 277 ) },
        { "settings.registration.field.font", FontProvider.getInstance().getFont( 277 ) },
        { "settings.registration.footer.font", FontProvider.getInstance().getFont( 18 ) },
        { "settings.registration.hidePassword.font", FontProvider.getInstance().getFont( 17 ) },
        
        { "settings.registration.button.and.footer.spacing", new Integer( 14 ) }
    };

    /**
     * Gets the resource contents.
     * 
     * @return the resource contents
     * 
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object [][]  getContents( ) {

        // Public, wider than the protected method it overrides, so code outside the bundle
        // machinery can call it. Each call returns the same static array.
        return CONTENTS;
    }
}
