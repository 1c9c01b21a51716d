/*
 * Provides the strings, fonts, separator thickness and panel height for a sample-book footer.
 * Empty borders for its labels sit in tables named for 167 and 212. Fonts, borders and the panel
 * height are created once, when the constructor runs.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Font;

import javax.swing.BorderFactory;

public class SampleBookFooterResources_en_GB
extends KindleResourceBundle {

    public SampleBookFooterResources_en_GB() {
        // pixVal is inherited; its result for the input 37.36 is boxed as the panel height when
        // the bundle is built. The cancel text carries its <ul> tags inside the string itself. The
        // main label font is 9 points, while the connection and link label fonts are 6.
        CONTENTS_DEFAULT = new Object[][] {
            { "sample.book.footer.processing",              "Trwa zakup..." }, 
            { "sample.book.footer.cancelling",              "Anulowanie zamówienia..." },
            { "sample.book.footer.wait.to.repurchase",      "Ten tytuł będzie można znowu zamówić za kilka minut." }, 
            { "sample.book.footer.details.text",            "Pokaż w sklepie" },
            { "sample.book.footer.label.font",              FontFactory.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "sample.book.footer.label.connection.font",   FontFactory.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "sample.book.footer.label.link.font",         FontFactory.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "sample.book.footer.label.cancel.text",       "Przypadkowy zakup? <ul>Anuluj zamówienie</ul>" },
            { "sample.book.footer.separator.thickness",     new Integer(2) },
            { "sample.book.footer.panel.height",            new Integer(pixVal(37.36f)) },
        };
            
        // createEmptyBorder takes top, left, bottom, right. The start border pads 24 on both
        // sides, and the end border pads 24 on the right only. The link border pads 8 below and 24
        // on the right, and the connection border pads 24 on the left and 8 below.
        CONTENTS_DPI_167 = new Object[][] {
            { "sample.book.footer.label.start.border",      BorderFactory.createEmptyBorder(0, 24, 0, 24) },
            { "sample.book.footer.label.end.border",        BorderFactory.createEmptyBorder(0, 0, 0, 24) },
            { "sample.book.footer.label.link.border",       BorderFactory.createEmptyBorder(0, 0, 8, 24) },
            { "sample.book.footer.label.connection.border", BorderFactory.createEmptyBorder(0, 24, 8, 0) },
        };

        // Holds the same four borders as the 167 table, with 30 in place of 24 and 10 in place of
        // 8.
        CONTENTS_DPI_212 = new Object[][] {
            { "sample.book.footer.label.start.border",      BorderFactory.createEmptyBorder(0, 30, 0, 30) },
            { "sample.book.footer.label.end.border",        BorderFactory.createEmptyBorder(0, 0, 0, 30) },
            { "sample.book.footer.label.link.border",       BorderFactory.createEmptyBorder(0, 0, 10, 30) },
            { "sample.book.footer.label.connection.border", BorderFactory.createEmptyBorder(0, 30, 10, 0) },
        };
    }
}
