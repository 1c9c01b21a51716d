/*
 * Holds the Chinese text, size and border for the dialog that announces Chinese hints, along with
 * a sample gloss element.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class NativeHintsResources_zh extends KindleResourceBundle {
  public NativeHintsResources_zh() {
    // Unlike FTUXResources_zh, header.pattern here is plain text with no select argument. The
    // dialog is 223.94 by 176.4 before pixVal and uses the same border values: 4.8 at the top and
    // bottom, 9.72 on the left and right.
    CONTENTS_DEFAULT = new Object[][] {
        { "dialog.title", "【生词提示】现在支持中文提示" },
        { "dialog.bounds", new Dimension(pixVal(223.94f),pixVal(176.4f)) },
        { "dialog.border", BorderFactory.createEmptyBorder(pixVal(4.8f), pixVal(9.72f), pixVal(4.8f), pixVal(9.72f)) },
        { "dialog.close.text", "关闭" },
        { "button.label", "启用" },
        { "widget.element.dnt", new GlossWidgetElement("to make clear", "elucidate", false) },
        { "header.pattern", "获取难词提示" },
        { "explanation.text", "【生词提示】为书中最难的单词提供提示，帮助读者学习英语。" },
        { "how_to_use.text", "点击单词以查看释义、近似词及其他。" },
        { "enable.text.pattern", "" }
    };

    CONTENTS_1072x1448_300 = new Object[][] {  };
    CONTENTS_758x1024_212 = new Object[][] {  };
    CONTENTS_600x800_167 = new Object[][] {  };
  }
}
