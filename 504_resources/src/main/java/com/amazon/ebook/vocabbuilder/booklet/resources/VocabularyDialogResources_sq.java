/*
 * Supplies the vocabulary dialog's settings as key-value rows: pixel insets and borders, integer
 * row and line limits, and the text for action names, dialog titles and the about message. Every
 * entry goes into CONTENTS_DEFAULT, and the three other tables are set to empty arrays.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Extends KindleResourceBundle and only assigns the tables it inherits. It declares no fields and
 * no methods beyond its constructor.
 */
public class VocabularyDialogResources_sq extends KindleResourceBundle 
{
    
    public VocabularyDialogResources_sq() 
    {
        // Insets and createEmptyBorder both take top, left, bottom, right. So dialog.insets pads
        // the top by pixVal(81.51f), the bottom by pixVal(50.94f) and each side by pixVal(13.58f),
        // while the usage border leaves bottom and right at zero. Counts are boxed Integers
        // because each value slot is an Object, and rows and maxlines are both 3. In
        // move.word.action.name, argument 0 equal to learning or mastered picks that branch, and
        // any other value falls to the empty other branch.
        CONTENTS_DEFAULT = new Object[][] {            
            {"dialog.insets" , new Insets(pixVal(81.51f), pixVal(13.58f), pixVal(50.94f), pixVal(13.58f)) },
            {"delete.action.name" , "51132\u300cD\u00ebl\u00e8t\u00e9\u300d" },
            {"master.action.name", "56578\u300cM\u00e3st\u00ear\u300d" },
            {"dictionary.dialog.title", "15787\u300cD\u00ecct\u00ed\u00f5n\u00e4ry\u300d" },
            {"usage.dialog.title" , "25129\u300c\u00das\u00e5g\u00eb\u300d" },
            {"usage.dialog.rows" , new Integer(3)},
            {"usage.dialog.maxlines" , new Integer(3)},
            {"usage.dialog.border" ,  BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0) },
            {"usage.dialog.cell.border",  BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(3.4f)) },
            {"move.word.action.name" , "25267\u300c{0,select,learning {Learning} mastered {Mastered} other {}}\u300d" },
            {"about.dialog.title", "11344\u300c\u00c1b\u00f6\u00fat V\u00f8c\u00e0b\u00fbl\u00e1ry B\u00fb\u00eeld\u00e8r\u2014\u2014\u300d" },
            {"about.dialog.message" , "43710\u300cV\u00f2c\u00e2b\u00f9l\u00e3ry B\u00fa\u00efld\u00e9r h\u00ealps y\u00f3\u00fb l\u00eb\u00e4rn n\u00e8w w\u00f4rds wh\u00ecl\u00e9 y\u00f5\u00fb r\u00ea\u00e5d.\n\nW\u00f6rds th\u00e0t y\u00f8\u00f9 l\u00f2\u00f3k\u00ebd \u00fap \u00edn th\u00e8 d\u00eect\u00ef\u00f4n\u00e1ry wh\u00ecl\u00e9 y\u00f5\u00fb r\u00ea\u00e2d \u00e3\u00fbt\u00f6m\u00e4t\u00edc\u00e5lly \u00e0pp\u00eb\u00e1r h\u00e8r\u00e9. Y\u00f8\u00f9 c\u00e2n th\u00ean v\u00ee\u00ebw Fl\u00e3shc\u00e4rds \u00f2r r\u00e8v\u00ef\u00e9w \u00fas\u00e5g\u00ea \u00ebx\u00e0mpl\u00e8s f\u00f3r th\u00f4s\u00e9 w\u00f5rds.\n\nT\u00f6 t\u00fbrn \u00ect \u00f8ff, g\u00f2 t\u00f3 S\u00eatt\u00edngs, R\u00eb\u00e1d\u00eeng \u00d5pt\u00ef\u00f4ns, L\u00e2ng\u00fb\u00e3g\u00e8 L\u00e9\u00e4rn\u00ecng, \u00e5nd V\u00f5c\u00e0b\u00f9l\u00e1ry B\u00fa\u00edld\u00ear.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },                                
        };
        
        // These tables are empty arrays, so they add no keys.
        CONTENTS_600x800_167 = new Object[][] { 
        };
                
        CONTENTS_758x1024_212 = new Object[][] { 
        };
        
        CONTENTS_1072x1448_300 = new Object[][] {                
         };
    }
}
