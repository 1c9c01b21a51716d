/*
 * Builds the resource table for this locale variant of the reader utilities. The constructor fills
 * a default array of key/value pairs and sets the three resolution-keyed arrays to empty ones.
 * Values are mixed objects: a boxed character, an int array, boxed integers, message strings,
 * font-cache results, colors, a border and dimensions. Every inset, border width and dimension
 * goes through the inherited pixVal before it is stored, so the table holds ints rather than the
 * float literals written here. All of this happens once, at construction, and nothing here reads
 * the arrays back.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * Extends KindleResourceBundle and only assigns its CONTENTS_ fields, leaving lookup by key to the
 * inherited code. Values are stored as Object, so a caller must cast each one to the type built
 * here, such as Integer for the insets and Dimension for the sizes.
 */
public class ReaderUtilsResources_sq extends KindleResourceBundle 
{

    /**
     * Populates the default and per-resolution content arrays.
     */
    public ReaderUtilsResources_sq() {
        // Each row has two elements, a key then its value, and a new entry must follow that same
        // {key, value} shape. The ellipsis is Unicode U+2026, boxed in a Character. The menu size
        // list wraps a single row of 14 ascending values, from 7 up to 43. The insets are uneven:
        // top and left use 10.0, bottom uses 7.33 and right uses 2.33 before pixVal. The
        // registration border uses 10.0 on all four sides, and the register button is square at 30
        // by 30. The airplane-mode message area is 203.7 wide by 33.9 high.
        CONTENTS_DEFAULT 
        = new Object[][] {
            //Font related
            { 
                "reader.text.ellipses", 
                new Character((char) 0x2026) 
             },
            { 
                "font.menu.size.list", 
                // here it contains only one element
                new int[][] {{ 7,  8,  9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43 }} 
            },
            {
                "pane.text.paged.insets.top",
                new Integer(pixVal(10.0f))
            },
            {
                "pane.text.paged.insets.bottom",
                new Integer(pixVal(7.33f))
            },
            {
                "pane.text.paged.insets.left",
                new Integer(pixVal(10.0f))
            },
            {
                "pane.text.paged.insets.right",
                new Integer(pixVal(2.33f))
            },
            {
                "network.disable.airplane.mode.message",
                "50041\u300c\u00c3\u00edrpl\u00e3n\u00e9 M\u00f8d\u00ea m\u00f9st b\u00eb t\u00farn\u00e8d \u00f2ff t\u00f3 \u00fbs\u00e9 th\u00ees f\u00ea\u00e4t\u00fbr\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            },
            {
                "network.disable.airplane.mode.button",
                "48237\u300cT\u00f9rn \u00f4ff \u00c4\u00efrpl\u00e5n\u00e8 M\u00f5d\u00e9\u2014\u300d"
            },
            {
                "network.turn.on.wireless.message",
                "44323\u300cW\u00ecr\u00eal\u00ebss m\u00fast b\u00e8 t\u00fbrn\u00e9d \u00f6n t\u00f8 \u00fbs\u00ea th\u00eds f\u00eb\u00e0t\u00f9r\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            },
            {
                "network.turn.on.wireless.button",
                "07535\u300cT\u00farn \u00f2n W\u00eer\u00e9l\u00eass\u300d"
            },
            {
                "network.message.font",
                FontCache.aUq().p("35337\u300cd\u00ef\u00e1l\u00f3g\u300d", 
                                  0, 
                                  9)
            },
            {
                "network.disable.airplane.mode.message.dimension",
                new Dimension(pixVal(203.7f), 
                              pixVal(33.9f))
            },

            // User Registration related strings
            {
                "user.registration.message",
                "33350\u300cY\u00f4\u00fbr d\u00ebv\u00ecc\u00e8 m\u00fbst b\u00e9 r\u00eag\u00edst\u00ebr\u00e8d t\u00f5 \u00f9s\u00e9 th\u00ees f\u00ea\u00e2t\u00far\u00eb. D\u00f6 y\u00f8\u00fb w\u00e3nt t\u00f2 r\u00e8g\u00efst\u00e9r n\u00f3w?\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            },
            {
                "user.registration.link.message",
                "63473\u300cR\u00eag\u00ecst\u00ebr\u300d"
            },
            {
                "user.registration.link.text.color",
                KindleColor.BLACK
            },
            {
                "registration.text.panel.font",
                FontCache.aUq().p("64474\u300cd\u00ed\u00e4l\u00f4g\u300d", 
                                  0, 
                                  9)
            },
            {
                "registration.button.text.font",
                FontCache.aUq().p("43286\u300cd\u00ee\u00e5l\u00f5g\u300d", 
                                  1, 
                                  10)
            },
            {
                "registration.dialog.border",
                BorderFactory.createEmptyBorder(pixVal(10.0f), 
                                            pixVal(10.0f), 
                                            pixVal(10.0f), 
                                            pixVal(10.0f))
            },
            {
                "register.button.size",
                new Dimension(pixVal(30f), 
                             pixVal(30f))
            },
            
            /**
             * For accessibility mode
             */
            {
                 /** lets the user know the landscape view mode is not fully supported
                  */
                "landscape.mode.not.supported.message.accessibility",
                "16224\u300cTh\u00efs v\u00ec\u00e8w m\u00f6d\u00e9 \u00eds n\u00f8t f\u00fblly s\u00f9pp\u00f2rt\u00ead by Scr\u00eb\u00e8n R\u00e9\u00e0d\u00ear. Pl\u00eb\u00e1s\u00e8 sw\u00eetch t\u00f3 p\u00f4rtr\u00e2\u00eft m\u00f5d\u00e9 f\u00f6r b\u00eatt\u00ebr \u00e8xp\u00e9r\u00ec\u00eanc\u00eb\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            },
            {
                "dialog.ember.bold.to.ember.plus.bold.title",
                "52519\u300cN\u00e8w B\u00f8ld S\u00e9tt\u00edng\u300d"
            },        

            {
                "dialog.ember.bold.to.ember.plus.bold.text",
                "19092\u300cY\u00f2\u00fa c\u00e3n n\u00f3w ch\u00e4ng\u00ea h\u00f4w b\u00f5ld th\u00eb t\u00e8xt \u00ees f\u00f6r \u00e5ll y\u00f8\u00fbr f\u00f2nts.  Th\u00e9 c\u00fbrr\u00eant b\u00f3ld s\u00ebtt\u00efng m\u00e0tch\u00e8s y\u00f4\u00f9r pr\u00e9v\u00ec\u00f5\u00fas ch\u00f6\u00edc\u00ea \u00f8f \u00c5m\u00e1z\u00f2n \u00cbmb\u00ebr B\u00f3ld.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            },        

            {
                "dialog.embolden.to.ember.bold.title",
                "05073\u300cB\u00f4ld S\u00e8tt\u00eeng N\u00f5t \u00c0v\u00e2\u00efl\u00e3bl\u00e9\u2014\u2014\u300d"
            },        

            {
                "dialog.embolden.to.ember.bold.text",
                "56403\u300cTh\u00ecs b\u00f6\u00f8k d\u00f2\u00easn't s\u00fbpp\u00f3rt b\u00f4ld s\u00ebtt\u00edng f\u00f5r y\u00f6\u00fbr f\u00f8nt.  Y\u00f2\u00f9 c\u00e4n ch\u00f3\u00f4s\u00e8 \u00c1m\u00e5z\u00f5n \u00c8mb\u00e9r B\u00f6ld \u00een th\u00ea d\u00efspl\u00e0y s\u00ebtt\u00ecngs m\u00e8n\u00fa t\u00f8 r\u00e9\u00e1d w\u00edth b\u00f2ld\u00ear t\u00ebxt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            },        
            
            { 
                "dialog.custom.font.not.avail.title", 
                "62395\u300cC\u00fbst\u00f3m F\u00f4nt N\u00f5t \u00c2v\u00e2\u00eel\u00e3bl\u00e8\u2014\u2014\u300d" 
            },
            { 
                "dialog.custom.font.not.avail.text", 
                "14264\u300cTh\u00efs b\u00f6\u00f8k d\u00f2\u00e9s n\u00f3t s\u00fbpp\u00f4rt c\u00f9st\u00f5m f\u00f6nts. Y\u00f8\u00far pr\u00eav\u00ec\u00f2\u00fbs ch\u00f3\u00edc\u00eb \u00f4f K\u00eendl\u00e8 f\u00f5nt h\u00e4s b\u00e9\u00ean s\u00ebl\u00e8ct\u00e9d.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" 
            }

        };
        // Assigned a zero-length array, so this bundle adds no entries under the 600x800 table
        // while the field is still left non-null.
        CONTENTS_600x800_167 = new Object[0][];
        // Zero-length for the 758x1024 table as well. To give this resolution its own value, add a
        // key/value row here instead of changing the default array.
        CONTENTS_758x1024_212 = new Object[0][];

        // Empty for the 1072x1448 table too, so the default array is the only place in this bundle
        // where any key gets a value.
        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
