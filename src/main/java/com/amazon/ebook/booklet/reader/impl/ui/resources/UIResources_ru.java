/*
 * Builds the Russian-locale table of reader UI values: note-marker colors, fonts and geometry,
 * texts shown when annotating or bookmarking is turned off for sample content, fixed-layout hint
 * texts with their font and spacing, and image paths for first-open tips. Values are of mixed
 * types (String, KindleColor, font, Integer), so each key must be read as the type stored here.
 * Each of the three resolution tables holds just fixedlayout.hint.lineGap.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

public class UIResources_ru
  extends KindleResourceBundle
{
  /**
   * The note marker is drawn with a white fill and a black border and text, and the public-note
   * marker text is "@". The horizontal touch-bound padding input (about 4.3962) is about 1.0
   * larger than the vertical one (about 3.3962) before pixVal. image.icon.firstOpen.img is a bare
   * file name, whereas the fixed-layout tip images are given as absolute resource paths.
   */
  public UIResources_ru()
  {
    // The padding, offset and font entries go through pixVal or FontCache.getInstance().vMd when the bundle is
    // built. The .log.dnt entries are plain Latin identifiers beside their Russian counterparts,
    // and the children tips image path is the only one under locales/ru. Hint fonts are "dialog"
    // at style 1, size 5 for the note marker, style 0, size 5 for the public marker and style 0,
    // size 9 for the hint text.
    CONTENTS_DEFAULT = new Object[][] { { "annotation.decoration.public.note.marker.text", "@" }, { "annotation.decoration.note.marker.color", KindleColor.WHITE }, { "annotation.decoration.note.marker.border.color", KindleColor.BLACK }, { "annotation.decoration.note.marker.text.color", KindleColor.BLACK }, { "annotation.decoration.note.marker.font", FontCache.getInstance().getFont("dialog", 1, 5) }, { "annotation.decoration.public.note.marker.font", FontCache.getInstance().getFont("dialog", 0, 5) }, { "annotation.disabled.reason.samplebook", "Для пробных образцов создание примечаний отключено." }, { "annotation.disabled.reason.samplebook.log.dnt", "AnnotatingDisabledSampleContent." }, { "annotation.disabled.alert.title", "Создание примечаний отключено" }, { "annotation.disabled.bookmark.reason.samplebook", "Для пробных образцов закладки отключены." }, { "annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent" }, { "annotation.disabled.bookmark.alert.title", "Добавление закладок отключено" }, { "annotation.decoration.note.touchbounds.padding.horizontal", Integer.valueOf(pixVal(4.396200180053711F)) }, { "annotation.decoration.note.touchbounds.offset.horizontal", Integer.valueOf(pixVal(0.5F)) }, { "annotation.decoration.note.touchbounds.padding.vertical", Integer.valueOf(pixVal(3.3962000608444214F)) }, { "table.panning.exit.button", "Готово" }, { "image.icon.firstOpen.img", "tipsAndTricksEN.gif" }, { "fixedlayout.hint.text.v2", "Двойное касание открывает вид панели Kindle. Проведите пальцем для перехода на следующую страницу." }, { "fixedlayout.hint.text.yjff.comic", "Нажмите и удерживайте для быстрого последовательного перелистывания страниц. Потяните влево или вправо, чтобы изменить скорость или направление." }, { "fixedlayout.hint.text.M8.negative.FPF", "В этой книге пока не поддерживается быстрое перелистывание страниц, но можно свести/развести пальцы для изменения масштаба." }, { "fixedlayout.hint.color", KindleColor.BLACK }, { "fixedlayout.hint.font", FontCache.getInstance().getFont("dialog", 0, 9) }, { "tipsAndTricks.view.label.accessibility", "Пропустить учебное руководство" }, { "annotation.decoration.note.marker.rounding.arc", Integer.valueOf(pixVal(1.7F)) }, { "annotation.decoration.note.marker.fudge.horizontal", Integer.valueOf(pixVal(0.68F)) }, { "annotation.decoration.note.marker.fudge.vertical", Integer.valueOf(pixVal(2.04F)) }, { "annotation.decoration.note.marker.fudge.horizontal.stringWidth", Integer.valueOf(pixVal(0.68F)) }, { "annotation.decoration.note.marker.padding.horizontal", Integer.valueOf(pixVal(1.02F)) }, { "annotation.decoration.note.marker.padding.vertical", Integer.valueOf(pixVal(0.34F)) }, { "image.icon.firstOpen.fixedlayout.panel.img", "/com/amazon/ebook/reader/assets/fixedLayoutPanelTips.gif" }, { "image.icon.firstOpen.fixedlayout.children.img", "/com/amazon/ebook/reader/assets/locales/ru/fixedLayoutChildrenTips.png" }, { "image.icon.firstOpen.fixedlayout.yj.comic", "/com/amazon/ebook/reader/assets/yjffComicTips.png" }, { "image.tutorial.M8.negative.FPF", "/com/amazon/ebook/reader/assets/M8NegativeFPFTips.png" }, { "fixedlayout.hint.height", Integer.valueOf(pixVal(39.4F)) }, { "fixedlayout.hint.margin", Integer.valueOf(pixVal(13.579999923706055F)) }, { "fixedlayout.hint.lineGap", Integer.valueOf(pixVal(0.0F)) } };
    






    // Each resolution table repeats only fixedlayout.hint.lineGap, with the same pixVal(0.0F) as
    // the default table, so this key gets the same input value in every table.
    // fixedlayout.hint.margin uses the same 13.58 input as right.margin in the highlight drawer
    // bundle.
    CONTENTS_600x800_167 = new Object[][] { { "fixedlayout.hint.lineGap", Integer.valueOf(pixVal(0.0F)) } };
    







    CONTENTS_758x1024_212 = new Object[][] { { "fixedlayout.hint.lineGap", Integer.valueOf(pixVal(0.0F)) } };
    







    CONTENTS_1072x1448_300 = new Object[][] { { "fixedlayout.hint.lineGap", Integer.valueOf(pixVal(0.0F)) } };
  }
}
