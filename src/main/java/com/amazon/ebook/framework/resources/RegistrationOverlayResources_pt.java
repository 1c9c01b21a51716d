/*
 * Supplies the registration overlay's Portuguese-locale values, keyed by dotted names: prompt and
 * error strings, a draw color, integer sizes, margins and y corrections, and fonts. ResourceBundle
 * lookups reach the private contents table only through getContents. ListResourceBundle reads that
 * table on the first lookup and answers every later lookup from the key table it built then.
 * Colors and fonts are placed in the table when the class initializes, so a failing factory call
 * prevents this bundle from loading. Keys missing here are searched for in the parent bundle, if
 * one has been set, before lookup throws MissingResourceException.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Strings, geometry and fonts for the account registration overlay.
 */
public class RegistrationOverlayResources_pt extends ListResourceBundle {

    /**
     * The pause rows hold exact punctuation and trailing spaces: ", " and a period followed by two
     * spaces. Keep the whitespace when editing. Several y corrections are negative (-16, -3), so
     * these values are signed offsets, not sizes. height.with.error exceeds height by 195 - 155 =
     * 40. Portrait height is 484 and landscape height is 464, and only landscape has a positive
     * width (684). Integer and font rows must be read with getObject, since getString throws
     * ClassCastException on non-String values. Each font is resolved once when this class
     * initializes, and every lookup of that key returns the same stored object. Several rows use
     * the same font argument 277, but each row makes its own call.
     */
    private static final Object[][] contents = {
            { "settings.pause.sound", ", " },
            
            { "settings.longpause.sound", ".  " },
            
            { "settings.registration.pwd",
            "Senha: " },
            
            { "settings.registration.hidePassword",
            "ocultar" },
            
            { "settings.registration.showPassword",
            "mostrar" },
            
            { "settings.registration.email",
            "Endereço de e-mail: " },
            
            { "settings.registration.submit",
            "submit" },
            
            { "settings.registration.forgotPassword",
            "Esqueceu a sua senha? Vá até www.kindle.com/support." },

            { "settings.registration.createAccount",
            "criar conta" },
            
            { "settings.registration.defaultCursor",
            "Inserir endereço de e-mail" },     
            
            { "settings.registration.header",
            "Informações da conta Amazon" },  

            { "settings.registration.leadingBody",
            "An Amazon account is required to register your Kindle." },     
            
            { "settings.registration.registerTitle",
            "If you already have an Amazon account:" },
            
            { "settings.registration.registerDescription",
            "Enter the e-mail address and password associated with your account below. To enter \"@\" symbol, press the \"SYM\" key." },
            
            { "settings.registration.creationTitle",
            "If you do not have an Amazon account:" },
            
            { "settings.registration.creationDescription",
            "Click here to create one and register your Kindle" },
           
            { "settings.registration.eulaDescription",
            "By registering, you agree to the Kindle License Agreement and Terms of Use, found in the Kindle User's Guide." },

            { "settings.registration.draw.color",
            Colors.f },

            { "settings.registration.failed",
            "O endereço de e-mail e a senha inseridos não correspondem a nenhuma conta registrada. Tente novamente." },

            { "settings.registration.server.error.text",
            "Houve um erro ao registrar o seu dispositivo. Tente novamente mais tarde." },
                        
            { "settings.registration.height.portrait",
                        new Integer(484)},
            { "settings.registration.height.landscape",
                                    new Integer(464)},            

            { "settings.registration.height",
            new Integer(155)},
            
            { "settings.registration.height.with.error",
            new Integer(195)},
            
            { "settings.registration.width.landscape",
                                        new Integer(684)},
            { "settings.registration.width.portrait",
                        new Integer(-2)},

            { "settings.registration.indent.margin",
            new Integer(20)},
            
            { "settings.registration.left.margin",
            new Integer(30)},

            { "settings.registration.right.margin",
            new Integer(20)},

            { "settings.registration.creationButton.front.margin",
            new Integer(30)},

            { "settings.registration.button.right.margin",
            new Integer(10)},

            { "settings.registration.error.y.offset.correction",
            new Integer(10)},

            { "settings.registration.button.y.offset.correction",
            new Integer(-16)},

            { "settings.registration.symbol.y.offset.correction",
            new Integer(50)},

            { "settings.registration.y.margin",
            new Integer(40)},

            { "settings.registration.textfield.y.offset.correction",
            new Integer(-3)},

            { "settings.registration.textfield.y.height.correction",
            new Integer(6)},

            { "settings.registration.eulabutton.y.offset",
            new Integer(26)},            
            
            { "settings.registration.line.spacing",
            new Integer(42)},

            { "settings.registration.line.spacing.offset",
            new Integer(3)},

            { "settings.registration.line.spacing.between.email.password",
            new Integer(30)},
	
            { "settings.registration.header.font",
            FontProvider.getInstance().getFont(279) },

            { "settings.registration.title.font",
            FontProvider.getInstance().getFont(277) },
            
            { "settings.registration.main.font",
            FontProvider.getInstance().getFont(21) },
            
            { "settings.registration.failed.font",
            FontProvider.getInstance().getFont(787) },

            { "settings.registration.label.font",
            FontProvider.getInstance().getFont(277) },
            
            { "settings.registration.field.font",
            FontProvider.getInstance().getFont(277) },

            { "settings.registration.footer.font",
            FontProvider.getInstance().getFont(18) },

            { "settings.registration.hidePassword.font",
            FontProvider.getInstance().getFont(17) },

            { "settings.registration.button.and.footer.spacing",
            new Integer(14)}
    };

    /**
     * Public here, which widens the protected method of ListResourceBundle; Java allows a subclass
     * to do this. ListResourceBundle calls it once, on the first lookup, and copies each row into
     * its key table. Every row must be a two-element pair, key then value, and ListResourceBundle
     * throws NullPointerException if either is null. For example,
     * getObject("settings.registration.height") finds the row holding new Integer(155) and returns
     * that Integer. A key not in the table goes on to the parent bundle, if any.
     */
    public Object[][] getContents() {
        // The array returned is the static field itself, not a copy. The key table is filled from
        // it only on the first lookup. A later change to an element of this array therefore does
        // not reach getObject or getString for this bundle instance.
        return contents;
    }

}
