package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.c;
import com.amazon.ebook.xyml.b.h;

import java.util.ListResourceBundle;

/**
 * Portuguese text field and page counter settings.
 */
public class TextElementResources_pt extends ListResourceBundle {
    
    /**
     * Fonts here are created at class load from h; the label differs from the field only by the
     * bold style.
     */
    private static final Object[][] contents = {
            
            {"textarea.label.format.pattern",                   "{0}:"},
            {"textarea.label.content.separator",                " "},
            {"textarea.password.char",                          "•"},
            {"textarea.font",                                   h.sBb( 
                                                                        -2, 
                                                                        "" )},
            {"textarea.label.font",                             h.sBb( 
                                                                        -2, 
                                                                        "bold" )},
            {"textarea.color",                                  c.I},
            {"textarea.default.value",                          "-Nenhum-"},
            {"textarea.horizontal.margin",                      new Integer( 2 )},
            {"textarea.default.line.count",                     new Integer( 5 )},
            {"textwrapper.page.x.of.y.message.pattern",         "{0,number,integer} de {1,number,integer}"},
            {"textwrapper.page.x.of.y.font",                    h.getFont()},
            {"textwrapper.text.color",                          c.I},
            {"ellipses",                                        "..."},
            };
    

    
    protected Object[][] getContents()
    {
        return contents;
    }
    
}
