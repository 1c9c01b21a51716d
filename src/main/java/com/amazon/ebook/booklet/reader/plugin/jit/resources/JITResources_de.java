/*
 * Supplies German text for the reader's just-in-time tutorials, together with the picture shown
 * beside each tip, as one key/value table built when the object is constructed. Entries come in
 * pairs whose keys share a prefix and end in .text or .image, so a caller can fetch the words and
 * the picture for the same tutorial. The size-specific tables get no entries.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

public class JITResources_de
    extends KindleResourceBundle
{

    public JITResources_de()
    {
        // Each image is loaded here, at construction, through getClass().getResource with a path
        // starting at the classpath root, so every new instance reads all five pictures again.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "jit.tutorial.turn.page.text", "Wenn Sie in einem Buch nach vorne blättern möchten, drücken Sie die obere Taste. Um zur vorherigen Seite zu gelangen, drücken Sie die untere Taste"
            }, {
                "jit.tutorial.turn.page.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/page_turn_by_button_press.png"))
            }, {
                "jit.tutorial.bring.toolbar.text", "Tippen Sie auf den oberen Bildschirmrand, um die Funktionsleiste anzuzeigen."
            }, {
                "jit.tutorial.bring.toolbar.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/bring_toolbar.png"))
            }, {
                "jit.tutorial.smartCard.text", "Halten Sie ein Wort gedrückt, um es im Wörterbuch, in X-Ray oder Wikipedia nachzuschlagen. Tippen Sie außerhalb der Smart Card, um sie zu schließen."
            }, {
                "jit.tutorial.smartCard.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/smart_lookup.png"))
            }, {
                "jit.tutorial.highlights.text", "Drücken, halten und ziehen Sie, um eine Textpassage auszuwählen. Anschließend können Sie sie leicht markieren, eine Notiz hinzufügen oder sie teilen."
            }, {
                "jit.tutorial.highlights.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/selection.png"))
            }, {
                "jit.tutorial.font.change.text", "Platzhalter für Schriftart ändern Text"
            }, {
                "jit.tutorial.bookmark.text", "Platzhalter für den Tutorial-Text zur Funktion „Lesezeichen“"
            }, {
                "jit.tutorial.bookmark.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png"))
            }
        });
        // These three tables are set to empty arrays rather than left unassigned, so they hold no
        // entries and only CONTENTS_DEFAULT carries values.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
