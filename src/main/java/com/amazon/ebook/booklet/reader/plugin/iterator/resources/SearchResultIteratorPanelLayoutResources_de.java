/*
 * German layout for the search-result iterator panel: click-area scale factors, arrow images
 * created from classpath paths, and borders whose sizes go through pixVal. The images and borders
 * are built whenever an instance runs this initializer, and the screen-specific tables stay empty.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class SearchResultIteratorPanelLayoutResources_de extends KindleResourceBundle2 {
        {
                // Click areas are scaled by 1.5 in height and 3 in width, and each arrow has a
                // normal and an XOR image. The west arrow's left inset and the east arrow's right
                // inset are 5.36, twice the 2.68 on the other sides. Goback gets a black bottom
                // line, and the goback and east insets mirror each other with 9 on the outer side
                // and 5.5 at the bottom.
                CONTENTS_DEFAULT = new Object[][] {
                        {"button.click.area.height.scale", new Double(1.5d)},
                        {"button.click.area.width.scale", new Double(3d)},
                        {"result.east.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east.png")},
                        {"result.east.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_XOR.png")},
                        {"result.west.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west.png")},
                        {"result.west.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_XOR.png")},
                        {"result.west.img.border", new EmptyBorder(pixVal(2.68f), pixVal(5.36f), pixVal(2.68f), pixVal(2.68f))},
                        {"result.east.img.border", new EmptyBorder(pixVal(2.68f), pixVal(2.68f), pixVal(2.68f), pixVal(5.36f))},
                        {"goback.border", BorderFactory.createMatteBorder( 0, 0, pixVal(1.0f), 0, KindleColor.BLACK)},
                        {"goback.insets", BorderFactory.createEmptyBorder(0, pixVal(9f), pixVal(5.5f), 0) },
                        {"east.insets", BorderFactory.createEmptyBorder(0, 0, pixVal(5.5f), pixVal(9f)) },
                        {"center.insets", BorderFactory.createEmptyBorder(0, pixVal(2.5f), pixVal(1.5f), pixVal(2.5f)) },
                };

                CONTENTS_600x800_167 = new Object[][] {};
                CONTENTS_758x1024_212 = new Object[][] {};
                CONTENTS_1072x1448_300 = new Object[][] {};
        }

}
