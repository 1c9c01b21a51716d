/*
 * Supplies the Portuguese table for the home screen: layout numbers, cursor and banner sizes,
 * fonts, colors, image names, footer positions, and the text and formats used for item labels,
 * alerts and spoken descriptions. All values sit in one static array that ListResourceBundle
 * serves by key, so each lookup returns the same object. The fonts, Points, ChoiceFormats and
 * MessageFormat are created once, when the class is initialised, and every caller shares them.
 * Callers must cast each value to the type stored under its key, such as Integer, Boolean, Point
 * or String.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Point;
import java.text.ChoiceFormat;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Defines the Portuguese resources for HomeGUI.
 *
 * <p><b>Concurrency:</b> All instances of this class are not safe for 
 * multithreading.
 * 
 */
public class HomeGUIResources_pt extends ListResourceBundle {

    /**
     * footer.bar.page.format is a ChoiceFormat with the single limit 1, so every page number maps
     * to the same text. Its {1} and {0} are left for a MessageFormat pass: with arguments 10 and 3
     * it reads Página 3 de 10. group.item.sound.items instead picks a word by count, so 0 gives
     * itens and 1 gives item. group.item.widget.pattern puts a count in parentheses after a name,
     * so the arguments Ficção and 12 give Ficção (12).
     */
    static final Object[][] CONTENTS = {
            { "table.y",                        new Integer(88) },
            { "cursor.height",                  new Integer(5) },
            { "main.cursor.height",             new Integer(7) },
            { "sub.header.y",                   new Integer(41) },
            { "sub.header.cursor.height",       new Integer(5) },
            { "use.fast.update",                new Boolean(true) }, 
                
            { "home.cursor.handler.pixel.shadow",
                                                "Home_Pixel_Shadow.gif" },
                                                
            { "table.row.height.default",       new Integer(64) },
            { "table.footer.buffer",            new Integer(30) },
                

            { "page.no.items.text.1",           "Nenhum item" },
            { "page.no.items.text.2",           "" },
            { "page.no.items.text.2.clicktoadd","Clique para adicionar itens" },
            { "page.no.items.text.2.font",       FontProvider.getInstance().getFontWithFlags(787, true, false) },

            { "default.sort.option",     new Integer( 2 ) },

            { "banner.box.line.thickness",       new Integer(3) },
            { "banner.box.line.gap.thickness",   new Integer(1) },
            { "banner.height",                 new Integer(90) },
            { "banner.width",                  new Integer(600) },
            { "banner.button.foreground.color", Colors.I },
            { "banner.button.background.color", Colors.C },
            { "banner.sound",                  "Advertisement banner, click to view details" },   
                
             //Common Footer
            { "footer.bar.page.format", new ChoiceFormat("1#Página {1} de {0}") },
            { "footer.bar.x", new Integer(0) },
            { "footer.bar.text.x", new Integer(40) },
            { "footer.bar.text.margin.y", new Integer(12) },
            { "footer.font",     FontProvider.getInstance().getFont(275) },
            { "footer.bar.left.action.loc",        new Point(10, 0)  },
            { "footer.bar.right.action.loc",       new Point(580, 0) },
            { "footer.bar.right.margin.of.date",   new Integer(40) },
            { "footer.bar.background.image", "Home_BttmBarTILE.gif" },
            { "main.item.action.delays",         new Integer(2000) },
            { "main.item.screen.cursor.x",       new Integer(70) },
            { "main.item.screen.cursor.y",       new Integer(40) },
            { "main.item.screen.cursor.margin.x", new Integer(110) },          
                
            { "teb.font",      FontProvider.getInstance().getFontWithAntialias(279, true) },

            { "teb.addcollection.button.label","criar"},  
            { "teb.addcollection.bar.shortcut.text","Comece a digitar para criar uma nova coleção"},  
            { "teb.addcollection.already.added.alert.title","O nome da coleção já existe"},  
            { "teb.addcollection.already.added.alert.body","O nome de coleção que você escolheu já existe. Por favor, insira um nome diferente."},  
            { "teb.editcollection.already.added.alert.title","O nome da coleção já existe"},  
            { "teb.editcollection.already.added.alert.body","O nome da coleção que você escolheu já existe. Por favor, insira um nome diferente."},  
            { "teb.editcollection.button.label","salvar"},  

            { "group.item.widget.pattern",       "{0} ({1,number,integer})" },

            { "collection.item.sound.collection","coleção"},
            
            { "group.item.widget.suffix.template", " ({0})" },
                        
            { "group.item.sound.items",          new ChoiceFormat("0#itens|1#item|2#items") },
            
            { "hover.extra.height",              new Integer(6) },
            
            { "main.item.sound.pause",            ", " },
            { "main.item.sound.space",            " " },
            
            { "main.item.position.sound.template", 
                                                  "item {0} of {1}" },
                                                  
            { "drawing.manager.draw.color",          Colors.f},
            { "drawing.manager.clear.color",         Colors.K},
            
                            /* List item resources */
            { "list.item.to.string.format", "{0}\n{1}" },
            { "list.item.to.string.message.format", new MessageFormat("{0}\n{1}") },
            { "list.item.erase.strikethrough.color", Colors.K },
            { "list.item.use.fast.update",           new Boolean(true) },
            { "list.item.screen.cursor.x",           new Integer(60) },
            { "list.item.screen.cursor.y",           new Integer(40) },
            { "list.item.screen.cursor.margin.x",    new Integer(100) },

                             /* Cursor Sizes */
            { "list.item.cursor.height",             new Integer(5) },
            // option for the Home List View
            { "home.view.default.sort.option", new Integer(2) },
            { "home.view.header.height",      new Integer(45) },
            { "home.view.footer.buffer",      new Integer(30) },
    };

    /**
     * Accesses the resources
     *
     * @return  an object array of the resources
     */
    public Object[][] getContents() { return CONTENTS; }
}
