/*
 * Holds the Japanese strings, sizes, fonts and sample gloss for the first-use dialog that offers
 * to turn Word Wise on, with radio buttons for English or Chinese hints. Everything is built once
 * in the constructor as key/value pairs in the default table, and the resolution-named tables are
 * left empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;

import javax.swing.BorderFactory;

public class FTUXResources_ja extends KindleResourceBundle {
    public FTUXResources_ja() {
        // Three patterns select on argument 0. True yields the first text and any other value the
        // text after other, so header.pattern formatted with true asks about hints for difficult
        // words. The two widget.element entries pair the term elucidate with an English and a
        // Chinese gloss. The line stroke is a BasicStroke of width 1 with butt caps, miter joins
        // and dash array {1} at phase 0, drawing alternating one-unit dashes and gaps.
        CONTENTS_DEFAULT=new Object[][]{{"dialog.title","Word Wise"},{"dialog.bounds.reader",new Dimension(pixVal(223.94f),pixVal(194.8f))},{"dialog.bounds",new Dimension(pixVal(223.94f),pixVal(168.4f))},{"dialog.border",BorderFactory.createEmptyBorder(pixVal(4.8f),pixVal(9.72f),pixVal(4.8f),pixVal(9.72f))},{"dialog.close.text","閉じる"},{"dialog.radio.button.en","英語"},{"dialog.radio.button.zh","中国語"},{"dialog.radio.button.height",new Integer(pixVal(13.09f))},{"bold.font",FontCache.getInstance().getFont("dialog",1,9)},{"plain.font",FontCache.getInstance().getFont("dialog",0,8)},{"header.pattern","{0,select,true{難しい言葉にヒントを表示しますか?} other{英語の本で言葉のヒントを表示しますか?}}"},{"explanation.text","{0,select,true{Word Wiseは、英語の本に出てくる難しい言葉に説明を表示する英語学習者またはお子様向けの機能です。}other{Word Wiseは、英語の本に出てくる難しい言葉に説明を表示する英語学習者向けの機能です。}}"},{"widget.element.dnt",new GlossWidgetElement("to make clear","elucidate",false)},{"widget.element.dnt.zh",new GlossWidgetElement("阐明","elucidate",false)},{"how_to_use.text","単語をタップすると、言葉の定義、類義語などが表示されます。"},{"enable.text.pattern","{0,select,true{この機能をオフにするにはメニューから「Word Wise」を選択してください。} other{対応する本でWord Wiseを有効にしますか?}}"},{"button.label","Word Wiseを有効にする"},{"gloss.widget.height",new Integer(pixVal(37.2f))},{"gloss.widget.padding",new Integer(pixVal(0.51f))},{"gloss.widget.font",FontCache.getInstance().getFont("Helvetica Regular",0,9)},{"gloss.widget.font.italics",FontCache.getInstance().getFont("Helvetica Regular",2,9)},{"gloss.widget.lowconfidence.padding",new Integer(pixVal(1.92f))},{"gloss.widget.term.font",FontCache.getInstance().getFont("serif",0,12)},{"gloss.widget.caret.width",new Integer(pixVal(3.6f))},{"gloss.widget.caret.height",new Integer(pixVal(1.8f))},{"gloss.widget.line.stroke",new BasicStroke(1.0f,0,0,1.0f,new float[]{1.0f},0.0f)}};
        CONTENTS_1072x1448_300=new Object[0][];
        CONTENTS_758x1024_212=new Object[0][];
        CONTENTS_600x800_167=new Object[0][];
    }
}
