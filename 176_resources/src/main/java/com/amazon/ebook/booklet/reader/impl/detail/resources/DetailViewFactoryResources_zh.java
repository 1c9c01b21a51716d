/*
 * Supplies Chinese-locale label text for a book detail view, which ResourceBundle picks when the
 * requested locale's language is zh; keys not found here fall back through the parent bundle
 * chain.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import java.util.ListResourceBundle;

/**
 * This contains translatable strings for the Chinese locale
 */
public class DetailViewFactoryResources_zh extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        // Returns the shared array itself. ListResourceBundle reads it to build its key lookup, so
        // each row must be a non-null String key followed by a non-null value.
        return CONTENTS;
    }

    /**
     * Package-private, so code in this package can also read these rows directly. The two template
     * entries keep a {0} slot for a value substituted when they are formatted.
     */
    static final Object[][] CONTENTS = {
            {"addto.collection.label", "加入收藏夹"},
            {"notesandmarks.label", "查看笔记与标注"},
            {"goto.label", "前往…"},
            {"description.label", "图书简介"},
            {"remove.label", "从设备中删除"},
            {"archive.addtohome.label", "加入主页"},
            {"archive.itemdescription.label", "内容简介"},
            {"archive.bookdescription.label", "图书简介"},
            {"search.book.label", "搜索该电子书"},
            {"lookup.book.label", "在字典中查找"},
            {"share.book.label", "分享【我刚读完了这本书】"},
            {"remove.book.label", "从设备中删除"},
            {"delete.book.label", "删除该电子书"},
            {"buy.ebook.label", "立即购买"},
            {"delete.sample.label", "删除该样章"},
            {"search.sample.label", "搜索该样章"},
            {"search.document.label", "搜索该文档"},
            {"delete.document.label", "删除该文档"},
            {"search.receipt.label", "搜索该回执"},
            {"delete.receipt.label", "删除该回执"},
            {"search.notice.label", "搜索该通知"},
            {"delete.notice.label", "删除该通知"},
            {"search.letter.label", "搜索这封信"},
            {"delete.letter.label", "删除这封信"},
            {"pdf.title.template", "{0}.pdf"},
            {"pdf.embeddedtitle.template", "标题/书名：{0}"},
            {"pronunciation.label.ja", "编辑Kana"},
            {"pronunciation.label.zh", "编辑发音"}
    };
}
