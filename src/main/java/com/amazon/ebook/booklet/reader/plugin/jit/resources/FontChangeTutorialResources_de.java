/*
 * German tutorial text announcing themes built from font and page settings.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FontChangeTutorialResources_de extends KindleResourceBundle {
    {
        // The single key holds the whole message. The three screen-specific tables below are
        // declared empty, so they add no entries of their own.
        CONTENTS_DEFAULT = new Object[][] {
            { "jitt.tutorial.font.change.text", "Jetzt neu: Themen – Mit Themen kannst du dein Leseerlebnis ganz leicht personalisieren. Wähle aus bestehenden Themen aus oder erstelle und verwalte deine eigenen Themen mit den Einstellungen für Schrift und Seite."},
        };

        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
