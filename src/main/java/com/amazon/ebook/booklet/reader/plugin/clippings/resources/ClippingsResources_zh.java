/*
 * Chinese message patterns for labelling clippings and writing clipping records, held in a static
 * key/value table that ListResourceBundle reads through getContents.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

public class ClippingsResources_zh extends ListResourceBundle
{
    /**
     * In reader.clipping.pattern, argument 1 at 0 prints a space and at 1 or more prints argument
     * 2 in parentheses; argument 4 gives both the date and the time.
     */
    final static Object[][] contents = {
    		{"bookmark.clipping.label.pattern", "{0,select, location {您在位置 #{1} 的书签} page {您在第 {1} 页（位置 #{2}）的书签} pdf {您在第 {1} 页的书签}other {您在{1}的书签}}"},
    		{"note.clipping.label.pattern", "{0,select,location {您在位置 #{1} 的笔记}page {您在第 {1} 页（位置 #{2}）的笔记}pdf {您在第 {1} 页的笔记}other {您在{1}的笔记}}"},
    		{"highlight.clipping.label.pattern", "{0,select,location {您在位置 #{1}的标注}page {您在第 {1} 页（位置 #{2}）的标注}pdf {您在第 {1} 页的标注}other {您在{1}的标注}}"},
    		{"clip_article.clipping.label.pattern", "{0,select,location {在位置 #{1} 的文章剪切}page {在第 {1} 页（位置 #{2}）的文章剪切}pdf {第 {1} 页的文章剪切}other {{1}的文章剪切}}"},
    		{"reader.clipping.position.range.pattern", "{0}-{1}"},
    		{"reader.clipping.limit.pattern", "{3,plural,=0 {} other {{0}}} <{1,select,passwordProtected {本内容受密码保护} noPublisher {您已达到本内容的剪贴上限} other {您已达到出版方设置的剪贴上限，{2}}}>"},
    		{"reader.clipping.pattern",
    			"{0} {1,choice,0# |1#({2})}\r\n" +
    			"- {3} | 添加于 {4,date,full} {4,time,medium}\r\n" +
    			"\r\n" +
    			"{5}\r\n" +
    			"==========\r\n"
    		},
    };

    public ClippingsResources_zh()
    {
    }

	@Override
	public Object[][] getContents()
	{
		// Returns the one static table shared by all instances, not a copy.
		return contents;
	}
}
