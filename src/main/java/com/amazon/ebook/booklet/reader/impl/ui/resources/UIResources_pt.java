/*
 * Supplies Portuguese resources for reader annotations and fixed-layout hints. These cover
 * note-marker colors, fonts and paddings, the alerts shown when annotations or bookmarks are
 * disabled for sample content, tutorial image paths and hint text. The default table holds every
 * key, and each resolution table repeats only the hint line gap.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

public class UIResources_pt extends KindleResourceBundle
{

    /**
     * Fonts are fetched from FontCache here, so they exist once the bundle is built. The two
     * note-marker fonts share size 5 and differ only in style: bold for notes, plain for the
     * public marker.
     */
    public UIResources_pt()
    {

        // The two entries ending in log.dnt keep English identifiers while their sibling reasons
        // are translated. Image keys mix forms: tipsAndTricksPT.gif is a bare file name, while the
        // others are absolute paths starting with a slash, and only the children tips image sits
        // under a locales/pt folder. Touch padding is 4.3962 horizontally against 3.3962
        // vertically, one unit more across than down.
        CONTENTS_DEFAULT = new Object[][] {
            { "annotation.decoration.public.note.marker.text", "@" },
            { "annotation.decoration.note.marker.color", KindleColor.WHITE },
            { "annotation.decoration.note.marker.border.color", KindleColor.BLACK },
            { "annotation.decoration.note.marker.text.color", KindleColor.BLACK },
            { "annotation.decoration.note.marker.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 5 ) },
            { "annotation.decoration.public.note.marker.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 5 ) },
            { "annotation.disabled.reason.samplebook", "As anotações estão desativadas para o conteúdo de amostra." },
            { "annotation.disabled.reason.samplebook.log.dnt", "AnnotatingDisabledSampleContent." },
            { "annotation.disabled.alert.title", "Anotações desativadas" },
            { "annotation.disabled.bookmark.reason.samplebook", "Marcadores desativados para o conteúdo de amostra." },
            { "annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent" },
            { "annotation.disabled.bookmark.alert.title", "Marcadores desativados" },
            { "annotation.decoration.note.touchbounds.padding.horizontal", pixVal( 4.3962f ) },
            { "annotation.decoration.note.touchbounds.offset.horizontal", pixVal( 0.5f ) },
            { "annotation.decoration.note.touchbounds.padding.vertical", pixVal( 3.3962f ) },
            { "table.panning.exit.button", "Concluído" },
            { "image.icon.firstOpen.img", "tipsAndTricksPT.gif" },
            { "fixedlayout.hint.text.v2", "Toque duas vezes para abrir a visualização do painel Kindle. Deslize o dedo para virar a página." },
            { "fixedlayout.hint.text.yjff.comic", "Mantenha o dedo pressionado para virar páginas com rapidez e continuamente. Arraste para a esquerda e para a direita para alterar a velocidade e a direção." },
            { "fixedlayout.hint.text.M8.negative.FPF",
            "Este eBook não é compatível com a ação de manter o dedo pressionado para virar páginas continuamente. Mas é possível aproximar os dedos para ampliar a imagem." },
            { "fixedlayout.hint.color", KindleColor.BLACK },
            { "fixedlayout.hint.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 ) },
            { "tipsAndTricks.view.label.accessibility", "Pular o tutorial" },
            { "annotation.decoration.note.marker.rounding.arc", pixVal( 1.7f ) },
            { "annotation.decoration.note.marker.fudge.horizontal", pixVal( 0.68f ) },
            { "annotation.decoration.note.marker.fudge.vertical", pixVal( 2.04f ) },
            { "annotation.decoration.note.marker.fudge.horizontal.stringWidth", pixVal( 0.68f ) },
            { "annotation.decoration.note.marker.padding.horizontal", pixVal( 1.02f ) },
            { "annotation.decoration.note.marker.padding.vertical", pixVal( 0.34f ) },
            { "image.icon.firstOpen.fixedlayout.panel.img", "/com/amazon/ebook/reader/assets/fixedLayoutPanelTips.gif" },
            { "image.icon.firstOpen.fixedlayout.children.img", "/com/amazon/ebook/reader/assets/locales/pt/fixedLayoutChildrenTips.png" },
            { "image.icon.firstOpen.fixedlayout.yj.comic", "/com/amazon/ebook/reader/assets/yjffComicTips.png" },
            { "image.tutorial.M8.negative.FPF", "/com/amazon/ebook/reader/assets/M8NegativeFPFTips.png" },
            { "fixedlayout.hint.height", pixVal( 39.4f ) },
            { "fixedlayout.hint.margin", pixVal( 13.58f ) },
            { "fixedlayout.hint.lineGap", pixVal( 0.0f ) },


        };

        // Each of the three resolution tables sets the hint line gap to pixVal(0.0f), the same
        // argument as the default, so the key yields the same value whichever table is read.
        CONTENTS_600x800_167 = new Object[][] {
            { "fixedlayout.hint.lineGap", pixVal( 0.0f ) }
        };

        CONTENTS_758x1024_212 = new Object[][] {
            { "fixedlayout.hint.lineGap", pixVal( 0.0f ) }
        };

        CONTENTS_1072x1448_300 = new Object[][] {
            { "fixedlayout.hint.lineGap", pixVal( 0.0f ) }
        };
    }

}
