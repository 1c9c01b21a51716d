/*
 * Gives the Chinese title and message pairs for three kinds of hint feedback, keyed by the
 * prefixes nohelpful, hardwords and alreadyknown. The first two pairs use the same message text.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FeedbackResources_zh extends KindleResourceBundle {
  public FeedbackResources_zh() {
    CONTENTS_DEFAULT = new Object[][] {
        { "nohelpful.title", "未能找到有用提示" },
        { "nohelpful.text", "多谢，我们会复核此单词，找出最佳提示。" },
        { "hardwords.title", "反馈已发送" },
        { "hardwords.text", "多谢，我们会复核此单词，找出最佳提示。" },
        { "alreadyknown.title", "反馈已发送" },
        { "alreadyknown.text", "多谢，我们不会再次在此单词上方向您显示提示。" }
    };

    CONTENTS_1072x1448_300 = new Object[][] {  };
    CONTENTS_758x1024_212 = new Object[][] {  };
    CONTENTS_600x800_167 = new Object[][] {  };
  }
}
