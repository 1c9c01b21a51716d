/*
 * Supplies en_GB text, sizes, colours and fonts for the parental controls password dialog and its
 * disabled-device screen. Entries are built once when the class initialises, so
 * FontProvider.getInstance() must already work then. Values are a mix of Strings, Integers, a
 * String array, ChoiceFormats and font objects, so callers fetch non-text entries with getObject
 * or getStringArray.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class ParentalPasswordResources_en_GB extends ListResourceBundle
{
    /**
     * Both ChoiceFormat entries use the limits 0 and 1. A count below 1 picks the first text, and
     * 1 or more picks the second. For example, enter.password.choices formatted with 0 gives the
     * prompt, while 1 or 2 gives the incorrect-password line.
     */
    static final Object[][] CONTENTS = new Object[][] {
    // x +/- offset
    {"hint.xoffset", new Integer(0)}, {"hint.yoffset", new Integer(-6)},

    {"close.keyboard.for.hint.string", "Close the keyboard for your password hint."}, {"move.five.way.string", "Press the Down Arrow on \uF811 for your password hint."},
    {"move.five.way.string.bricked", "Press the Down Arrow on \uF811 for more information."},
    {"password.dialog.body.pattern", "If you have forgotten your password, please contact Kindle Customer Service at www.ereader-help.example/support to receive help resetting your device."},
    // Default support phone numbers
    {"password.dialog.default.phone.array.dnt", new String[] { "1-555-010-0100", "1-555-010-0199" }},

    // don't change this one
    {"password.reset.to.factory.defaults", "resetmykindle"},

    // don't change this one
    {"password.hint.header.pattern", "Hint: {0}"},

    {"enter.password.choices", new ChoiceFormat(new double[] { 0, 1 },
        new String[] { "Enter Parental Controls Password", "Incorrect password. Please try again." })},

    {"enter.password.warnings", new ChoiceFormat(new double[] { 0, 1 },
        new String[] { "Factory Reset after next failed attempt.", "Factory Reset after two more failed attempts." })},

    {"device.bricked.message", "This device has been disabled remotely."},

    {"password.bricked.body.pattern", "To receive help resetting your device, please contact Kindle Customer Service at www.ereader-help.example/support."},
    {"ok.button.text", "ok"},

    {"max.password.characters", new Integer(14)},

    {"window.height", new Integer(246)}, {"customer.service.text.border", new Integer(27)}, {"text.entry.height", new Integer(40)}, {"text.entry.width", new Integer(480)},

    {"ok.button.width", new Integer(100)}, {"top.text.margin", new Integer(50)}, {"bottom.text.margin2", new Integer(45)}, {"customer.service.width", new Integer(550)},

    {"window.background.color", Colors.f}, {"window.password.area.color", Colors.K}, {"round.rect.inset", new Integer(16)}, {"round.rect.corners", new Integer(16)},

    {"hint.textcolor", Colors.f},

    {"password.text.font", FontProvider.getInstance().getFontWithAntialias(279, false)}, {"password.window.font", FontProvider.getInstance().getFontWithAntialias(279, false)},
    {"password.window.font2", FontProvider.getInstance().getFontWithAntialias(275, false)}, {"symbols.hint.font", FontProvider.getInstance().getFontWithAntialias(531, false) },
    };

    /**
     * Returns the shared static table, which ListResourceBundle reads to answer key lookups for
     * this locale.
     */
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
