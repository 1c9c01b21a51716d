/*
 * Builds a Russian resource table for the reader toolbar, the Go To menu and the command bars. It
 * holds fonts, button captions, the share-button icons, and sizes and borders whose lengths pass
 * through pixVal. The constructor is the class's only member and assigns the inherited
 * CONTENTS_DEFAULT array. Every entry is therefore created when the bundle is instantiated,
 * including the three icons loaded through createImageIcon.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * This class assigns only CONTENTS_DEFAULT and no alternate table, so every key it provides comes
 * from that single array.
 */
public class ReaderResources_large_ru extends KindleResourceBundle {

    public ReaderResources_large_ru() {

        // Each command-bar border pairs a black LineBorder of thickness 2, a plain constant not
        // passed through pixVal, with symmetric EmptyBorder padding where top equals bottom and
        // left equals right. Before pixVal, the note editor pads 6.955 vertically and 4.055
        // sideways, and the view-note border keeps 6.955 vertically with no side padding. The
        // reader command-bar keys with and without the .ru suffix hold identical values, so either
        // lookup gives the same border. The left toolbar rigid area is zero in both directions.
        CONTENTS_DEFAULT = new Object[][] {

                { "reader.progressbar.font", FontCache.bip().s("dialog", Font.BOLD, 7) },

                { "goto.menu.button.font", FontCache.bip().s("dialog", Font.PLAIN, 9) },

                { "goto.menu.button.text", "Перейти" },

                { "reader.clock.label.font", FontCache.bip().s("dialog", Font.BOLD, 7) },

                { "sharing.button.text", "Поделиться" },

                { "sharing.button.font", FontCache.bip().s("dialog", Font.BOLD, 5) },

                { "sharing.dialog.button.icon",
                        createImageIcon("/com/amazon/ebook/reader/assets/share_large.png") },

                { "sharing.dialog.button.icon.disabled",
                        createImageIcon("/com/amazon/ebook/reader/assets/share_disabled_large.png") },

                { "sharing.dialog.button.icon.xor",
                        createImageIcon("/com/amazon/ebook/reader/assets/shareXOR_large.png") },

                { "toolbar.separator.size", new Dimension(pixVal(0.68f), pixVal(12.96f)) },

                { "toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(7.80f)) },

                { "toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(3.72f)) },

                { "toolbar.panel.rigidarea.left", new Dimension(pixVal(0f), pixVal(0f)) },

                { "toolbar.panel.rigidarea.right", new Dimension(pixVal(4.08f), pixVal(23.75f)) },

                { "goto.menu.action.button.border",
                        new CompoundBorder(new LineBorder(KindleColor.BLACK, 2),
                                new EmptyBorder(pixVal(8.64f), pixVal(5.24f), pixVal(8.64f), pixVal(5.24f))) },

                { "reader.commandbar.button.border",
                        new CompoundBorder(new LineBorder(KindleColor.BLACK, 2),
                                new EmptyBorder(pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f))) },
                { "reader.commandbar.button.border.ru",
                        new CompoundBorder(new LineBorder(KindleColor.BLACK, 2),
                                new EmptyBorder(pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f))) },

                { "noteeditor.commandbar.button.border",
                        new CompoundBorder(new LineBorder(KindleColor.BLACK, 2),
                                new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f))) },

                { "viewnote.commandbar.button.border",
                        new CompoundBorder(new LineBorder(KindleColor.BLACK, 2),
                                new EmptyBorder(pixVal(6.955f), pixVal(0f), pixVal(6.955f), pixVal(0f))) }
        };
    }

}
