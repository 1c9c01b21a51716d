/*
 * Supplies the French values for the reader's key-to-value resource tables. These cover the texts
 * and titles shown when notes or bookmarks are blocked in sample books, the label for leaving
 * table panning, three fixed-layout hint texts, tutorial image paths, and the colors, fonts and
 * pixel metrics used to draw note markers. All work happens in the constructor, which fills the
 * inherited CONTENTS_DEFAULT table and then three tables named for screen sizes. Each screen-size
 * table repeats only fixedlayout.hint.lineGap, at the same pixVal(0f) as the default row. Nothing
 * in this class reads the tables back; lookup is left to KindleResourceBundle.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

/**
 * French strings, colors, fonts and image paths for reader annotations and fixed-layout hints.
 */
public class UIResources_fr extends KindleResourceBundle {

    /**
     * Builds all four tables on every construction, so FontCache.getInstance() and each pixVal
     * call run once per bundle instance. The table fields are inherited and only assigned here,
     * never declared.
     */
    public UIResources_fr()  {
        CONTENTS_DEFAULT = new Object[][]{
            {"annotation.decoration.public.note.marker.text", "@"},
            {"annotation.decoration.note.marker.color", KindleColor.WHITE},
            {"annotation.decoration.note.marker.border.color", KindleColor.BLACK},
            {"annotation.decoration.note.marker.text.color", KindleColor.BLACK},
            {"annotation.decoration.note.marker.font", FontCache.getInstance().getFont("dialog", 1, 5)},
            {"annotation.decoration.public.note.marker.font", FontCache.getInstance().getFont("dialog", 0, 5)},
            {"annotation.disabled.reason.samplebook", "La prise de notes est désactivée pour les extraits."},
            {"annotation.disabled.reason.samplebook.log.dnt", "AnnotatingDisabledSampleContent."},
            {"annotation.disabled.alert.title", "Prise de note désactivée"},
            {"annotation.disabled.bookmark.reason.samplebook", "Les signets sont désactivés pour les extraits."},
            {"annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent"},
            {"annotation.disabled.bookmark.alert.title", "Signets désactivés"},
            {"annotation.decoration.note.touchbounds.padding.horizontal", new Integer (pixVal(4.3962f))},
            {"annotation.decoration.note.touchbounds.offset.horizontal", new Integer(pixVal(0.5f))},
            {"annotation.decoration.note.touchbounds.padding.vertical", new Integer(pixVal(3.3962f))},
            {"table.panning.exit.button","Terminé"},// table panning exit button text
            {"image.icon.firstOpen.img", "tipsAndTricksFR.gif"},
            {"fixedlayout.hint.text.v2", "Touchez deux fois pour ouvrir l\u02bcaffichage par case Kindle. Faites glisser votre doigt pour passer à la page suivante."},
            {"fixedlayout.hint.text.yjff.comic", "Touchez longuement pour feuilleter rapidement les pages. Faites glisser votre doigt vers la gauche et la droite pour modifier la vitesse et la direction."},
            {"fixedlayout.hint.text.M8.negative.FPF", "Ce livre ne prend pas en charge la fonctionnalité permettant de toucher longuement pour feuilleter rapidement les pages, mais vous pouvez pincer l\u02bcécran pour agrandir et réduire."},
            {"fixedlayout.hint.color", KindleColor.BLACK },
            {"fixedlayout.hint.font", FontCache.getInstance().getFont("dialog", 0, 9)},
            {"tipsAndTricks.view.label.accessibility", "Ignorer le tutoriel"},
            {"annotation.decoration.note.marker.rounding.arc", new Integer(pixVal(1.7f))},
            {"annotation.decoration.note.marker.fudge.horizontal", new Integer(pixVal(0.68f))},
            {"annotation.decoration.note.marker.fudge.vertical", new Integer(pixVal(2.04f))},
            {"annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer(pixVal(0.68f))},
            {"annotation.decoration.note.marker.padding.horizontal", new Integer(pixVal(1.02f))},
            {"annotation.decoration.note.marker.padding.vertical", new Integer(pixVal(0.34f))},
            {"image.icon.firstOpen.fixedlayout.panel.img", "/com/amazon/ebook/reader/assets/fixedLayoutPanelTips.gif"},
            {"image.icon.firstOpen.fixedlayout.children.img", "/com/amazon/ebook/reader/assets/locales/fr/fixedLayoutChildrenTips.png"},
            {"image.icon.firstOpen.fixedlayout.yj.comic", "/com/amazon/ebook/reader/assets/yjffComicTips.png"},
            {"image.tutorial.M8.negative.FPF", "/com/amazon/ebook/reader/assets/M8NegativeFPFTips.png"},
            {"fixedlayout.hint.height", new Integer(pixVal(39.4f))},
            {"fixedlayout.hint.margin", new Integer(pixVal(13.58f ))},
            {"fixedlayout.hint.lineGap", new Integer(pixVal(0f))}
        };

      // Repeats the default lineGap of 0. Any change meant to reach every device has to be made in
      // all three resolution tables as well as the default, because these entries take precedence
      // over CONTENTS_DEFAULT.
      CONTENTS_600x800_167 = new Object[][]
      {
          {"fixedlayout.hint.lineGap", new Integer(pixVal(0f))}
      };

      // Same lineGap override as the default value; keep it in step with the other tables.
      CONTENTS_758x1024_212 = new Object[][]
      {
          {"fixedlayout.hint.lineGap", new Integer(pixVal(0f))}
      };

      // Same lineGap override as the default value; keep it in step with the other tables.
      CONTENTS_1072x1448_300 = new Object[][]
      {
          {"fixedlayout.hint.lineGap", new Integer(pixVal(0f))}
      };
  }
}
