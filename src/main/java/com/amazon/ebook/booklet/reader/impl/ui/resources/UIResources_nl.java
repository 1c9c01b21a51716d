package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

/**
 * This resource extension provides a set of default values that can be used if no configuration
 * resources could be found.
 *
 */
public class UIResources_nl extends KindleResourceBundle
{

    /**
     * Dutch defaults for annotation markers, disabled-feature alerts and fixed-layout hints. The
     * keys ending in ".dnt" hold log text that must stay untranslated.
     */
    public UIResources_nl()
    {
        CONTENTS_DEFAULT = new Object[][] {
            // The text of the annotation public note marker.
            {"annotation.decoration.public.note.marker.text", "@"},
            // The background color used for the annotation note marker decoration.
            {"annotation.decoration.note.marker.color", KindleColor.WHITE},
            // The border color used for the annotation note marker decoration.
            {"annotation.decoration.note.marker.border.color", KindleColor.BLACK},
            // The text color used for the annotation note marker decoration.
            {"annotation.decoration.note.marker.text.color", KindleColor.BLACK},
            // The font used for the annotation note marker.
            {"annotation.decoration.note.marker.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 5)},
            // The font used for the annotation public note marker decoration.
            {"annotation.decoration.public.note.marker.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
            // Localized "disabled reason" string.
            {"annotation.disabled.reason.samplebook", "Aantekeningen zijn uitgeschakeld voor contentfragmenten."},
            // Untranslated log string.
            {"annotation.disabled.reason.samplebook.log.dnt", "AnnotatingDisabledSampleContent."},
            // Alert title for when annotation is disabled.
            {"annotation.disabled.alert.title", "Aantekeningen uitgeschakeld"},
            // Localized "disabled reason" string for bookmarks.
            {"annotation.disabled.bookmark.reason.samplebook", "Bladwijzers zijn uitgeschakeld voor contentfragmenten."},
            // Untranslated log string.
            {"annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent"},
            // Alert title for when bookmarks are disabled.
            {"annotation.disabled.bookmark.alert.title", "Bladwijzers uitgeschakeld"},
            // Horizontal padding of a note's touch bounds.
            {"annotation.decoration.note.touchbounds.padding.horizontal", new Integer(pixVal(4.3962F))},
            // Horizontal offset of a note's touch bounds.
            {"annotation.decoration.note.touchbounds.offset.horizontal", new Integer(pixVal(0.5F))},
            // Vertical padding of a note's touch bounds.
            {"annotation.decoration.note.touchbounds.padding.vertical", new Integer(pixVal(3.3962F))},
            // Done button used to exit table panning mode.
            {"table.panning.exit.button", "Klaar"},
            // Asset for Tips and Tricks Screen
            {"image.icon.firstOpen.img", "tipsAndTricksEN.gif"},
            // Hint texts for fixed layout content
            {"fixedlayout.hint.text.v2", "Dubbeltik opent Kindle-paneelweergave. Veeg om naar de volgende pagina te gaan."},
            {"fixedlayout.hint.text.yjff.comic", "Houd ingedrukt om snel continu te bladeren. Sleep naar links en rechts om de snelheid en richting te veranderen."},
            {"fixedlayout.hint.text.M8.negative.FPF","Dit boek ondersteunt het ingedrukt houden niet om snel continu door de pagina\u02bcs te bladeren. Je kunt nog wel knijpen om in en uit te zoomen."},
            {"fixedlayout.hint.color", KindleColor.BLACK},
            // tips and tricks  font for comics
            {"fixedlayout.hint.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            // accessibility label for the skip button on the tips and tricks screen
            {"tipsAndTricks.view.label.accessibility", "Tutorial overslaan"},
            {"annotation.decoration.note.marker.rounding.arc", new Integer(pixVal(1.7F))},
            {"annotation.decoration.note.marker.fudge.horizontal", new Integer(pixVal(0.68F))},
            {"annotation.decoration.note.marker.fudge.vertical", new Integer(pixVal(2.04F))},
            {"annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer(pixVal(0.68F))},
            {"annotation.decoration.note.marker.padding.horizontal", new Integer(pixVal(1.02F))},
            {"annotation.decoration.note.marker.padding.vertical", new Integer(pixVal(0.34F))},
            {"image.icon.firstOpen.fixedlayout.panel.img", "/com/amazon/ebook/reader/assets/fixedLayoutPanelTips.gif"},
            {"image.icon.firstOpen.fixedlayout.children.img", "/com/amazon/ebook/reader/assets/locales/nl/fixedLayoutChildrenTips.png"},
            {"image.icon.firstOpen.fixedlayout.yj.comic", "/com/amazon/ebook/reader/assets/yjffComicTips.png"},
            {"image.tutorial.M8.negative.FPF","/com/amazon/ebook/reader/assets/M8NegativeFPFTips.png"},
            {"fixedlayout.hint.height", new Integer(pixVal(39.40F))},
            {"fixedlayout.hint.margin",  new Integer(pixVal(13.58f))},
            {"fixedlayout.hint.lineGap", new Integer(pixVal(0.0f))}, // default line gap: zero
        };

        // This overrides lineGap for this profile. The value equals the default of zero, so it
        // only keeps an entry for the key; change it here to set a per-resolution gap.
        CONTENTS_600x800_167 = new Object[][] {
            {"fixedlayout.hint.lineGap", new Integer(pixVal(0.0f))}};

        // This holds the same zero override as the other profiles.
        CONTENTS_758x1024_212 = new Object[][] {
            {"fixedlayout.hint.lineGap", new Integer(pixVal(0.0f))}};

        // This holds the same zero override as the other profiles.
        CONTENTS_1072x1448_300 = new Object[][] {
            {"fixedlayout.hint.lineGap", new Integer(pixVal(0.0f))}};

    }

}
