/*
 * Supplies Japanese text and preloaded images for the smart lookup, text selection and quick
 * highlight tutorials, all placed in the default table when the bundle is constructed. The smart
 * card text has four variants, set by whether X-Ray, Wikipedia, both or neither are offered
 * alongside the dictionary. The selection and highlight texts each have a plain variant and a
 * share variant, so the caller picks the key that matches the features on offer. Images are keyed
 * by feature, handedness and orientation, and each of the three images has all four handedness and
 * orientation combinations.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Japanese strings and tutorial images for smart lookup, selection and quick highlight.
 */
public class SmartLookupSelectionTutorialResources_ja extends KindleResourceBundle
{

    /**
     * Unlike the page-turn bundle, which stores image paths as strings, the image values here are
     * whatever ImageUtils.loadImageIcon returns for a resource URL. Each path starts with a slash,
     * so Class.getResource resolves it from the classpath root rather than from this package. Keys
     * are matched exactly as written, so the quick.higlight and quick.highlight entries are
     * separate keys, each found only under its own spelling. Only the quick.higlight set has a
     * title entry. The first.quick.highlight pair holds a message and its close label, which are
     * shown as text only, with no image key.
     */
    public SmartLookupSelectionTutorialResources_ja()
    {
        // Images are loaded here in the constructor, so every one of them is read when the bundle
        // is built, even if only one orientation is shown.
        CONTENTS_DEFAULT = new Object[][]{
                new Object[] {
                        "jitt.tutorial.smartCard.text.dict.xray.wiki", "単語を長押しして、辞書、X-Ray、Wikipediaで調べることができます。スマートカードを閉じるには、それ以外の場所をタップします。"
                }, new Object[] {
                        "jitt.tutorial.smartCard.text.dict.xray", "単語を長押しして、辞書またはX-Rayで調べることができます。スマートカードを閉じるには、それ以外の場所をタップします。"
                }, new Object[] {
                        "jitt.tutorial.smartCard.text.dict.wiki", "単語を長押しして、辞書またはWikipediaで調べることができます。スマートカードを閉じるには、それ以外の場所をタップします。"
                }, new Object[] {
                        "jitt.tutorial.smartCard.text.dict", "単語を長押しして、辞書で調べることができます。スマートカードを閉じるには、それ以外の場所をタップします。"
                }, new Object[] {
                        "jitt.tutorial.selection.text", "テキストを選択するには、長押ししてドラッグします。選択したテキストをハイライトしたり、メモを追加することができます。"
                }, new Object[] {
                        "jitt.tutorial.selection.text.share", "テキストを選択するには、長押ししてドラッグします。選択したテキストをハイライトしたり、メモを追加したり、シェアすることができます。"
                }, new Object[] {
                        "jitt.tutorial.quick.highlight.text", "長押ししてからドラッグするだけで文章をハイライトできます。ハイライトした文章にメモを追加することもできます。"
                }, new Object[] {
                        "jitt.tutorial.quick.highlight.text.share", "長押ししてからドラッグするだけで文章をハイライトできます。ハイライトした文章はメモを追加したりシェアすることができます。"
                }, new Object[] {
                        "jitt.tutorial.quick.higlight.title", "簡単になったハイライト"
                }, new Object[] {
                        "jitt.tutorial.quick.higlight.text", "長押ししてからドラッグするだけで文章をハイライトできます。ハイライトした文章にメモを追加したりすることができます。"
                }, new Object[] {
                        "jitt.tutorial.quick.higlight.text.share", "長押ししてからドラッグするだけで文章をハイライトできます。ハイライトした文章は、メモを追加したり、シェアしたりすることができます。"
                }, new Object[] {
                        "jitt.tutorial.first.quick.highlight.text", "テキストにハイライトが追加されました。削除するには「取り消し」をタップします。ハイライトをタップして範囲を変更することができます。"
                }, new Object[] {
                        "jitt.tutorial.first.quick.highlight.close", "OK"
                }, new Object[] {
                        "jitt.tutorial.smartCard.image.left_handed.horizontal", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/smart_lookup.png"))
                }, new Object[] {
                        "jitt.tutorial.selection.image.left_handed.horizontal", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/selection.png"))
                }, new Object[] {
                        "jitt.tutorial.smartCard.image.left_handed.vertical", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/smart_lookup.png"))
                }, new Object[] {
                        "jitt.tutorial.selection.image.left_handed.vertical", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/selection.png"))
                }, new Object[] {
                        "jitt.tutorial.smartCard.image.right_handed.horizontal", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/smart_lookup.png"))
                }, new Object[] {
                        "jitt.tutorial.selection.image.right_handed.horizontal", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/selection.png"))
                }, new Object[] {
                        "jitt.tutorial.smartCard.image.right_handed.vertical", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/smart_lookup.png"))
                }, new Object[] {
                        "jitt.tutorial.selection.image.right_handed.vertical", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/selection.png"))
                }, new Object[] {
                        "jitt.tutorial.quick.highlight.image.left_handed.horizontal", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/quick_highlight.png"))
                }, new Object[] {
                        "jitt.tutorial.quick.highlight.image.left_handed.vertical", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/quick_highlight.png"))
                }, new Object[] {
                        "jitt.tutorial.quick.highlight.image.right_handed.horizontal", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/quick_highlight.png"))
                }, new Object[] {
                        "jitt.tutorial.quick.highlight.image.right_handed.vertical", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/quick_highlight.png"))
                }
            };
        // The per-resolution tables are empty, so this bundle adds nothing size-specific. All
        // values, including images, come from the default table on every screen.
        CONTENTS_600x800_167 = new Object[0][0];
        // Each of these fields gets its own zero-length array rather than null, so reading its
        // length yields 0 instead of failing on a missing table.
        CONTENTS_758x1024_212 = new Object[0][0];
        CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
