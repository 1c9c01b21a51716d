/*
 * Supplies Portuguese strings, fonts, colors and sizes for text areas and the page counter, looked
 * up by key through ListResourceBundle. Every value is built once when the class loads, so
 * FontUtil and Colors must already be usable then, and all lookups share the same objects.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.xyml.font.FontUtil;

import java.util.ListResourceBundle;

/**
 * Portuguese text field and page counter settings.
 */
public class TextElementResources_pt extends ListResourceBundle {
    
    /**
     * Fonts here are created at class load from FontUtil; the label differs from the field only by the
     * bold style.
     */
    private static final Object[][] contents = {
            
            {"textarea.label.format.pattern",                   "{0}:"},
            {"textarea.label.content.separator",                " "},
            {"textarea.password.char",                          "•"},
            {"textarea.font",                                   FontUtil.getDisplayFont( 
                                                                        -2, 
                                                                        "" )},
            {"textarea.label.font",                             FontUtil.getDisplayFont( 
                                                                        -2, 
                                                                        "bold" )},
            {"textarea.color",                                  Colors.I},
            {"textarea.default.value",                          "-Nenhum-"},
            {"textarea.horizontal.margin",                      new Integer( 2 )},
            {"textarea.default.line.count",                     new Integer( 5 )},
            {"textwrapper.page.x.of.y.message.pattern",         "{0,number,integer} de {1,number,integer}"},
            {"textwrapper.page.x.of.y.font",                    FontUtil.getFont()},
            {"textwrapper.text.color",                          Colors.I},
            {"ellipses",                                        "..."},
            };
    

    
    /**
     * ListResourceBundle calls this to fill its key table; any key missing here is looked up in
     * the parent bundle instead.
     */
    protected Object[][] getContents()
    {
        // The page pattern uses MessageFormat syntax, so arguments 3 and 12 format as "3 de 12",
        // and the label pattern turns "Nome" into "Nome:".
        return contents;
    }
    
}
