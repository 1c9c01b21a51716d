/*
 * Supplies Japanese reader UI resources as key/value pairs: note-marker styling, sample-content
 * alerts, fixed-layout hints and tutorial image paths. The constructor fills an inherited default
 * table and three size-specific tables. The values mix strings, KindleColor constants, fonts from
 * FontCache and integers computed by pixVal.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

public class UIResources_ja extends KindleResourceBundle
{
    /**
     * Builds every table when the bundle is constructed, so each FontCache.getInstance().getFont
     * and pixVal call here runs once per instance.
     */
    public UIResources_ja()
    {
        // Each row is a two-element array holding a key and then its value. Measurements are
        // written as float literals and passed through pixVal before boxing as Integer; for
        // example, horizontal padding starts from 4.3962F and vertical padding from 3.3962F. The
        // log.dnt keys hold ASCII tokens rather than Japanese text. The fixed-layout children
        // image comes from a locales/ja path, while the panel, comic and M8 images use shared
        // asset paths.
        CONTENTS_DEFAULT = new Object[][] { { "annotation.decoration.public.note.marker.text", "@" }, { "annotation.decoration.note.marker.color", KindleColor.WHITE }, { "annotation.decoration.note.marker.border.color", KindleColor.BLACK }, { "annotation.decoration.note.marker.text.color", KindleColor.BLACK }, { "annotation.decoration.note.marker.font", FontCache.getInstance().getFont("dialog", 1, 5) }, { "annotation.decoration.public.note.marker.font", FontCache.getInstance().getFont("dialog", 0, 5) }, { "annotation.disabled.reason.samplebook", "サンプルコンテンツでは書き込み機能を使用できません。" }, { "annotation.disabled.reason.samplebook.log.dnt", "AnnotatingDisabledSampleContent." }, { "annotation.disabled.alert.title", "書き込み機能は無効です" }, { "annotation.disabled.bookmark.reason.samplebook", "サンプルコンテンツではブックマークを使用できません。" }, { "annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent" },
        { "annotation.disabled.bookmark.alert.title", "ブックマークは無効です" }, { "annotation.decoration.note.touchbounds.padding.horizontal", new Integer(pixVal(4.3962F)) }, { "annotation.decoration.note.touchbounds.offset.horizontal", new Integer(pixVal(0.5F)) }, { "annotation.decoration.note.touchbounds.padding.vertical", new Integer(pixVal(3.3962F)) }, { "table.panning.exit.button", "完了" }, { "image.icon.firstOpen.img", "tipsAndTricksEN.gif" }, { "fixedlayout.hint.text.v2", "Kindleパネルビューを開くにはダブルタップ、ページをめくるにはスワイプします。" }, { "fixedlayout.hint.text.yjff.comic", "タップして長押しすると、ページを連続して素早くめくれます。速さと方向は左右にドラッグして変更できます。" },
        { "fixedlayout.hint.text.M8.negative.FPF", "この本は、長押しして複数のページをめくる機能には対応していません。ピンチインまたはピンチアウトで拡大、縮小することはできます。" }, { "fixedlayout.hint.color", KindleColor.BLACK }, { "fixedlayout.hint.font", FontCache.getInstance().getFont("dialog", 0, 9) }, { "tipsAndTricks.view.label.accessibility", "スタートガイドをスキップ" }, { "annotation.decoration.note.marker.rounding.arc", new Integer(pixVal(1.7F)) }, { "annotation.decoration.note.marker.fudge.horizontal", new Integer(pixVal(0.68F)) }, { "annotation.decoration.note.marker.fudge.vertical", new Integer(pixVal(2.04F)) },
        { "annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer(pixVal(0.68F)) }, { "annotation.decoration.note.marker.padding.horizontal", new Integer(pixVal(1.02F)) }, { "annotation.decoration.note.marker.padding.vertical", new Integer(pixVal(0.34F)) }, { "image.icon.firstOpen.fixedlayout.panel.img", "/com/amazon/ebook/reader/assets/fixedLayoutPanelTips.gif" }, { "image.icon.firstOpen.fixedlayout.children.img", "/com/amazon/ebook/reader/assets/locales/ja/fixedLayoutChildrenTips.png" }, { "image.icon.firstOpen.fixedlayout.yj.comic", "/com/amazon/ebook/reader/assets/yjffComicTips.png" }, { "image.tutorial.M8.negative.FPF", "/com/amazon/ebook/reader/assets/M8NegativeFPFTips.png" }, { "fixedlayout.hint.height", new Integer(pixVal(39.4F)) }, { "fixedlayout.hint.margin", new Integer(pixVal(13.58F)) }, { "fixedlayout.hint.lineGap", new Integer(pixVal(1.725F)) }
         };
        // Each size-specific table holds only fixedlayout.hint.lineGap, with the same 1.725F input
        // as the default table, so that entry is computed identically in all four tables.
        CONTENTS_600x800_167 = new Object[][] { { "fixedlayout.hint.lineGap", new Integer(pixVal(1.725F)) } };
        CONTENTS_758x1024_212 = new Object[][] { { "fixedlayout.hint.lineGap", new Integer(pixVal(1.725F)) } };
        CONTENTS_1072x1448_300 = new Object[][] { { "fixedlayout.hint.lineGap", new Integer(pixVal(1.725F)) } };
    }
}
