/*
 * Holds the German message templates for the reading-position bottom sheet and its image-item
 * variant: go-to prompts for forward, backward and return moves by page or location in
 * left-to-right and right-to-left forms, footer texts for distances and ranges, default device
 * names, relative-time phrases, and title and close texts. The constructor fills only the default
 * table of the inherited KindleResourceBundle2. Placeholders use MessageFormat-style indexes {0}
 * and {1}, so callers format the fetched String with one or two arguments.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * Declares no fields or methods of its own; all of its state is the table its constructor assigns.
 */
public class MrprSheetResources_de extends KindleResourceBundle2 {

    /**
     * Builds the table on every construction; every value is a String, where some are made by
     * joining text with one of two char constants, which yields a String because the other operand
     * already is one.
     */
    public MrprSheetResources_de() {
        // The two char constants are placed by direction: forward prompts end with U+F838 and
        // backward prompts start with U+F839, while the rtl keys mirror this, so forward.rtl
        // starts with U+F839 and backward.rtl ends with U+F838; return keys follow the same rule.
        // In bottomsheet.info.time.format the {1} argument comes first in the German text, so
        // callers must pass values by index, not by sentence order. Plural time templates take a
        // count in {0}, but the singular ones such as day, halfday or hour take none. Trailing
        // commas inside rows are legal and add no elements, so each row stays a key-value pair.
        CONTENTS_DEFAULT = new Object[][] {
                { "bottomsheet.goto.msg.format.forward.page", "Vor zur Seite {0} " + '\uF838' },
                { "bottomsheet.goto.msg.format.forward.location", "Vor zu Position {0} " + '\uF838' },
                { "bottomsheet.goto.msg.format.backward.page", '\uF839' + " Zurück zu Seite {0}" },
                { "bottomsheet.goto.msg.format.backward.location", '\uF839' + " Zurück zu Position {0}" },
                { "bottomsheet.goto.msg.format.return.forward.page", "Zurück zu Seite {0} " + '\uF838' },
                { "bottomsheet.goto.msg.format.return.forward.location", "Zurück zu Position {0} " + '\uF838' },
                { "bottomsheet.goto.msg.format.return.backward.page", '\uF839' + " Zurück zu Seite {0}" },
                { "bottomsheet.goto.msg.format.return.backward.location", '\uF839' + " Zurück zu Position {0}" },
                { "bottomsheet.goto.msg.format.forward.rtl.page", '\uF839' + " Vor zu Seite {0}" },
                { "bottomsheet.goto.msg.format.forward.rtl.location", '\uF839' + " Vor zu Position {0}" },
                { "bottomsheet.goto.msg.format.backward.rtl.page", "Zurück zu Seite {0} " + '\uF838' },
                { "bottomsheet.goto.msg.format.backward.rtl.location", "Zurück zu Position {0} " + '\uF838' },
                { "bottomsheet.goto.msg.format.return.forward.rtl.page", '\uF839' + " Zurück zu Seite {0}" },
                {
                        "bottomsheet.goto.msg.format.return.forward.rtl.location", '\uF839' + " Zurück zu Position {0}",
                },
                {
                        "bottomsheet.goto.msg.format.return.backward.rtl.page", "Zurück zu Seite {0} " + '\uF838',
                },
                {
                        "bottomsheet.goto.msg.format.return.backward.rtl.location",
                        "Zurück zu Position {0} " + '\uF838',
                },
                {
                        "bottomsheet.leftfooter.msg.format.forward.page",
                        "{0} Seiten weiter",
                },
                {
                        "bottomsheet.leftfooter.msg.format.backward.page",
                        "{0} Seiten zurück",
                },
                {
                        "bottomsheet.leftfooter.msg.format.forward.location",
                        "{0} Positionen weiter",
                },
                {
                        "bottomsheet.leftfooter.msg.format.backward.location",
                        "{0} Positionen zurück",
                },
                {
                        "bottomsheet.rightfooter.msg.format.page",
                        "Von Seite {0} bis {1}",
                },
                {
                        "bottomsheet.rightfooter.msg.format.location",
                        "Von Position {0} bis {1}",
                },
                {
                        "bottomsheet.info.format",
                        "Auf {0} lesen",
                },
                {
                        "bottomsheet.info.time.format",
                        "Auf {1} gelesen ({0})",
                },
                {
                        "bottomsheet.info.default.mrprstate.devicename", "diesem Gerät",
                },
                {
                        "bottomsheet.info.default.localstate.devicename",
                        "einem anderen Gerät",
                },
                {
                        "bottomsheet.info.time.template.years",
                        "vor {0} Jahren",
                },
                {
                        "bottomsheet.info.time.template.months",
                        "vor {0} Monaten",
                },
                {
                        "bottomsheet.info.time.template.weeks",
                        "vor {0} Wochen",
                },
                {
                        "bottomsheet.info.time.template.days",
                        "vor {0} Tagen",
                },
                {
                        "bottomsheet.info.time.template.hours",
                        "vor {0} Stunden",
                },
                {
                        "bottomsheet.info.time.template.minutes",
                        "vor {0} Minuten",
                },
                {
                        "bottomsheet.info.time.template.year",
                        "vor einem Jahr",
                },
                {
                        "bottomsheet.info.time.template.month",
                        "letzten Monat",
                },
                {
                        "bottomsheet.info.time.template.week",
                        "letzte Woche",
                },
                {
                        "bottomsheet.info.time.template.day",
                        "gestern",
                },
                {
                        "bottomsheet.info.time.template.halfday",
                        "vorhin",
                },
                {
                        "bottomsheet.info.time.template.hour",
                        "vor einer Stunde",
                },
                {
                        "bottomsheet.info.time.template.minute",
                        "vor einer Minute",
                },
                {
                        "bottomsheet.asr.title.text",
                        "Zuletzt gelesene Seite",
                },
                {
                        "bottomsheet.asr.close.text",
                        "Schließen",
                },

                // Wording for the image bottom sheet panel shown for image items
                { "imagebottomsheet.header.message", "Auf mehreren Geräten lesen?" },
                { "imagebottomsheet.subheader.message", "Wähle die Seite aus, auf der du weiterlesen möchtest." },
                {
                        "imagebottomsheet.subheader.message.location",
                        "Wähle die Position aus, von der du weiterlesen möchtest.",
                },
                { "imagebottomsheet.button.header.msg.format.local.page", "Auf {0} bleiben" },
                { "imagebottomsheet.button.header.msg.format.local.location", "Auf {0} bleiben" },
                { "imagebottomsheet.button.header.msg.format.goto.page", "Gehe zu {0}" },
                { "imagebottomsheet.button.header.msg.format.goto.location", "Gehe zu {0}" },
                { "imagebottomsheet.button.subheader.msg.format", "Gelesen auf {0}" },
                { "imagebottomsheet.info.default.localstate.devicename", "Hier gelesen" },
                { "imagebottomsheet.info.default.mrprstate.devicename", "Woanders gelesen" },
                // duplicate string resource for Image item
                { "imagebottomsheet.asr.title.text", "Zuletzt gelesene Seite" },
                // duplicate string resource for Image item
                { "imagebottomsheet.asr.close.text", "Schließen" } };
    }
}
