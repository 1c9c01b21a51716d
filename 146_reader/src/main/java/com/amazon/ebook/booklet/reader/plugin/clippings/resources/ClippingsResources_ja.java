/*
 * Japanese text patterns for saved clippings, supplied to the resource-bundle lookup as key and
 * MessageFormat pattern pairs.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

/**
 * In the limit pattern, argument 3 equal to 0 drops {0}, and argument 1 picks the notice: -1
 * password protection, 0 item limit, 1 publisher limit followed by {2}.
 */
public class ClippingsResources_ja extends ListResourceBundle {

	/**
	 * 文字列リソース
	 */
	static final Object[][] CONTENTS = new Object[][] {
		{"reader.clipping.labeled.page","ページ{0} | {1}"},
		{"reader.clipping.unlabeled.page","ページ情報なし| {0}"},
		{"reader.clipping.pdf.location","{0}に"},			
		
		// 制限メッセージ
		{"reader.clipping.limit.pattern","{3,choice,0#|1#{0}} <{1,choice,"+
		"-1#このアイテムはパスワードで保護されています"+
		  "|0#このアイテムのクリッピングの上限に達しました"+
		  "|1#出版者が設定したクリッピングの上限に達しました, {2}}>"},

		{"reader.clipping.pattern","{0} {1,choice,0# |1#({2})}\r\n"+
		"- {3} {4} | 追加日： {5,date,full} {5,time,medium}\r\n"+
		"\r\n{6}\r\n==========\r\n"},
        
    };
    
	/**
	 * resourceリソース取得<br>
	 * <br>
	 * @return resource定義に基づく文字列リソース
	 */
	public Object[][] getContents () { return CONTENTS; }
    
}
