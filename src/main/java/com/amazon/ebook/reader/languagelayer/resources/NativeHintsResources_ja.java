/*
 * Japanese text and layout values for the dialog announcing that Word Wise hints can now be shown
 * in Chinese, built as one default key/value table in the constructor.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class NativeHintsResources_ja extends KindleResourceBundle {
    public NativeHintsResources_ja() {
        // Unlike the first-use dialog, header.pattern and explanation.text here are plain strings
        // with no select argument. The sample widget element reuses the to make clear / elucidate
        // pair.
        CONTENTS_DEFAULT=new Object[][]{{"dialog.title","Word Wiseのヒントを中国語で表示できるようになりました"},{"dialog.bounds",new Dimension(pixVal(223.94f),pixVal(176.4f))},{"dialog.border",BorderFactory.createEmptyBorder(pixVal(4.8f),pixVal(9.72f),pixVal(4.8f),pixVal(9.72f))},{"dialog.close.text","閉じる"},{"button.label","有効にする"},{"widget.element.dnt",new GlossWidgetElement("to make clear","elucidate",false)},{"header.pattern","難しい単語のヒントを表示"},{"explanation.text","Word Wiseは、本に出てくる難しい単語に意味のヒントを表示する、英語学習者向けの機能です。"},{"how_to_use.text","単語をタップすると、言葉の定義、類義語などが表示されます。"},{"enable.text.pattern",""}};
        CONTENTS_1072x1448_300=new Object[0][];
        CONTENTS_758x1024_212=new Object[0][];
        CONTENTS_600x800_167=new Object[0][];
    }
}
