/*
 * Supplies the Japanese text, fonts, borders, icons and layout numbers that the dictionary card,
 * text-selection popups and X-Ray card look up by key. The constructor fills the inherited
 * CONTENTS_DEFAULT table with two-element {key, value} rows, then sets the three screen-size
 * tables to empty arrays. Every value is built once, while the constructor runs: fonts come from
 * the shared FontCache, pixel sizes from pixVal, icons from createImageIcon, and the two
 * MessageFormat patterns leave {0} for the caller to fill. The later dictionary border rows differ
 * from the earlier ones in two ways. Their bottom inset is 10.19 instead of 0, and their other
 * sizes are rounded, such as 10.19 for 10.1887 and 2.38 for 2.3774.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * 
 * Resources for the system cards (dictionary, selection popups, X-Ray)
 *
 */

public class SystemsCardsResources_ja extends KindleResourceBundle {
    
    /**
     * Builds the Japanese system card resources, covering the dictionary card, selection popups
     * and X-Ray card.
     */
    public SystemsCardsResources_ja() {
        // Two dictionary border keys appear twice in this table; the later entries near the end
        // are meant to take over from the earlier ones, so keep both sets in step when editing.
        CONTENTS_DEFAULT = new Object[][] {
                { "dictionarycard.name", "辞書"},
                { "dictionarycard.open", "辞書を開く"},
                { "dictionarycard.nodef", "お探しの言葉が見つかりませんでした"},
                { "dictionarycard.label.nodictionary", "端末に辞書がありません"},
                { "dictionarycard.label.dictnotfound", "辞書が見つかりません"},
                { "dictionarycard.def.nodictionary", "端末に辞書がダウンロードされていません。ダウンロード可能な辞書は、ライブラリ画面の左上にある「すべて」をタップして確認できます。"},
                { "dictionarycard.def.dictnotfound", "選択した辞書が見つかりません。"},
                { "dictionarycard.def.nodictsupported", new MessageFormat("利用可能な{0}の辞書がありません。")},
                { "dictionarycard.def.nodictyet", new MessageFormat("{0}の辞書はまだご利用いただけません。")},
                { "dictionarycard.def.nodictforlang", "この本の言語の辞書が端末にダウンロードされていません。ダウンロード可能な辞書は、ライブラリ画面の左上にある「すべて」をタップして確認できます。"},
                { "dictionarycard.def.font", FontCache.getInstance().getFont("dialog",0,8)},
                { "dictionarycard.def.definition.border", BorderFactory.createEmptyBorder(pixVal(10.1887f), pixVal(7.4717f), pixVal(0), pixVal(2.3774f))},
                { "dictionarycard.def.homonym.definition.border", BorderFactory.createEmptyBorder(pixVal(3.3962f), pixVal(7.4717f), pixVal(0), pixVal(2.3774f))},
                { "dictionarycard.button.font", FontCache.getInstance().getFont("dialog",1,10)},
                { "dictionary.definition.word.seperator.accessibility", "" },
                { "dictionarycard.word.markupBegin", "<H6>" },
                { "dictionarycard.word.markupEnd", "&nbsp;</H6>" },
                { "dictionarycard.def.markupBegin", "" },
                { "dictionarycard.def.markupEnd", "" },
                { "dictionarycard.word.allMarkupBegin", "<body>" },
                { "dictionarycard.word.allMarkupEnd", "</body>" },

                //  language names for dictionary change dialog
                { "language.hi", "ヒンディー語" },
                { "language.ta", "タミル語" },
                { "language.ml", "マラヤーラム語" },
                { "language.gu", "グジャラート語" },
                { "language.mr", "マラーティー語" },
                { "language.zh-hant", "繁体字中国語" },

                // SelectionPopup Options
                { "select.command.button.same_width", Boolean.TRUE },

                // 'More' popup button & labels
                { "select.more.label", "その他" },
                { "select.more.dialog.title", "その他" },

                // 'Note' popup
                { "select.note.label", "メモ" },
                { "select.note.delete", "メモを削除" },

                // 'Highlight' popup
                { "select.highlight.label", "ハイライト" },
                { "select.highlight.remove", "削除" },
                { "select.highlight.undo", "取り消し" },
                { "select.highlight.share", "シェア" },
                { "select.highlight.share.icon", createImageIcon( "/com/amazon/ebook/reader/assets/cab_share.png" ) },
                { "select.highlight.share.selected.icon", createImageIcon( "/com/amazon/ebook/reader/assets/cab_share_active.png" ) },
                { "select.highlight.share.disabled.icon", createImageIcon( "/com/amazon/ebook/reader/assets/cab_share_disabled.png" ) },
                { "select.highlight.share.showIcon", Boolean.FALSE },

                //  Change Dictionary dialog strings
                { "dictionarycard.change.font", FontCache.getInstance().getFont("dialog",1,7) },
                { "dictionarycard.change.border",
                    BorderFactory.createEmptyBorder(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f)) },
                { "dictionarycard.change.insets.xor",
                    new java.awt.Insets( pixVal( 3.3962f ), pixVal( 6.7925f ), pixVal( 3.3962f ), pixVal( 6.7925f ) ) },
                {"dictionarycard.change.title", "新しい辞書を選択"},
                { "dictionarycard.change.title.font", FontCache.getInstance().getFont( "dialog", 1, 10 ) },
                { "dictionarycard.change.constraints",
                        KindleSwingUtilities.createGridBagConstraints( 0, 0, 1, 1, 1.0, 1.0,
                                13, 0,
                                new Insets( 0, 0, 0, 0 ), 0, 0 ) },

                // XRay
                { "xraycard.name", "X\u2011Ray"},
                { "xraycard.priority", 25},
                { "xraycard.nodef", "X\u2011Rayがありません"},
                { "xraycard.fulllaunch.open", "X\u2011Rayを開く" },
                { "xraycard.linkbar.wikipedia.open.displaytext", "Wikipediaの記事全文"},
                { "xraycard.linkbar.cc.license.text", "クリエイティブ\uff65コモンズ\u30fbライセンスが適用されます"},
                { "xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/" },
                { "xraycard.linkbar.shelfari.open.displaytext", "Shelfariの詳細"},
                { "xraycard.fullxray.open.id", "http://kindle.amazon.com/ns/widgets/XRAY" },
                { "xraycard.fullxray.open.event", "onexternal" },
                { "xraycard.open.text", "X\u2011Rayを開く\u25b6" },
                { "xraycard.open.font", FontCache.getInstance().getFont( "dialog", 1, 10 ) },
                { "xraycard.link.font", FontCache.getInstance().getFont( "dialog", 0, 6 ) },
                { "xraycard.link.underline.border", BorderFactory.createMatteBorder( 0, 0, pixVal( 0.34f ), 0, KindleColor.BLACK ) },
                { "xraycard.open.button.padding.left", 10f/512 },
                { "xraycard.open.button.padding.right", 10f/512 },
                { "xraycard.open.button.padding.whitespace.bottom", 6.5f/512 },
                { "xraycard.open.button.height", 25f/512 },
                { "xraycard.excerpt.lquote", "「" },
                { "xraycard.excerpt.rquote", "」" },
                { "xraycard.excerpt.fontfamily", "Serif" },
                { "xraycard.link.bar.height", pixVal(8.49f) },
                { "xraycard.link.margin", pixVal(10.19f) },
                { "xraycard.dna.bar.height", pixVal(23.77f) },
                { "xraycard.dna.link.gap", pixVal(12.23f) },

                // dictionaryCard - These should override their counterparts above
                {"dictionarycard.def.definition.border", new EmptyBorder(pixVal(10.19f), pixVal(7.47f), pixVal(10.19f), pixVal(2.38f))},
                {"dictionarycard.def.homonym.definition.border", new EmptyBorder(pixVal(3.40f), pixVal(7.47f), pixVal(10.19f), pixVal(2.38f))},
                
        };
        // No per-resolution overrides exist, so all keys, including the pixVal sizes, come from
        // the defaults above.
        CONTENTS_600x800_167 = new Object[0][];

        // Each screen-size table is a zero-row array rather than null, so iterating over its rows
        // yields nothing and reading its length gives 0. As a result, every size passed through
        // pixVal above becomes a fixed value when the constructor runs and is the same whatever
        // the screen. The X-Ray button padding and height rows work differently: they hold float
        // ratios of 512 and are not converted here. For example, 10f/512 is about 0.0195, 6.5f/512
        // about 0.0127 and 25f/512 about 0.0488, and whoever reads those keys must scale them.
        CONTENTS_758x1024_212 = new Object[0][];

        // Like the other three tables, this field is not declared in this class, so it comes from
        // KindleResourceBundle. Here it is assigned in the constructor, and the order of the four
        // assignments does not matter because none of them reads another. Every row is an Object
        // array, so a number such as xraycard.priority 25 is autoboxed to Integer and a ratio such
        // as 10f/512 to Float. The callers must cast the looked-up value back to that type. The
        // three share icons are built with createImageIcon during construction, so each new
        // instance of this bundle makes that call three times.
        CONTENTS_1072x1448_300 = new Object[0][];
    }
    
}
