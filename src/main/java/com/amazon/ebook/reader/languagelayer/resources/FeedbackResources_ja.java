/*
 * Japanese title and text pairs confirming the three kinds of Word Wise hint feedback: no helpful
 * definition, hard word and already known word.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FeedbackResources_ja extends KindleResourceBundle {
    public FeedbackResources_ja() {
        // The hardwords and alreadyknown entries share the same title, and only their texts
        // differ.
        CONTENTS_DEFAULT=new Object[][]{{"nohelpful.title","参考になる説明がない"},{"nohelpful.text","ありがとうございました。この言葉により良いヒントを表示するよう再検討します。"},{"hardwords.title","フィードバックを送信しました"},{"hardwords.text","ありがとうございました。この言葉のヒントを改善するよう検討します。"},{"alreadyknown.title","フィードバックを送信しました"},{"alreadyknown.text","ありがとうございました。今後はこの言葉のヒントを表示しません。"}};
        CONTENTS_1072x1448_300=new Object[0][];
        CONTENTS_758x1024_212=new Object[0][];
        CONTENTS_600x800_167=new Object[0][];
    }
}
