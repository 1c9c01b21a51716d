package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

/**
 * Russian bundle for clipping labels and the saved-clipping record; ListResourceBundle looks
 * values up by the key constants below, so each key must appear once in contents.
 */
public class ClippingsResources_ru extends ListResourceBundle
{
    /**
     * Location {1}, page {1} and location {2}, or PDF page {1}
     * of bookmark clipping, bookmark in {1} for other bookmarks.
     */
    final static String BOOKMARK_CLIPPING_LABEL_PATTERN =
    		"bookmark.clipping.label.pattern";
    /**
     * Location {1}, page {1} and location {2}, or PDF page {1}
     * of note clipping, {1} otherwise.
     */
    final static String NOTE_CLIPPING_LABEL_PATTERN =
    		"note.clipping.label.pattern";
    /**
     * Location {1}, page {1} and location {2}, or PDF page {1}
     * of highlight clipping, {1} otherwise.
     */
    final static String HIGHLIGHT_CLIPPING_LABEL_PATTERN =
    		"highlight.clipping.label.pattern";
    /**
     * Location {1}, page {1} and location {2}, or PDF page {1}
     * of article clipping, {1} otherwise.
     */
    final static String CLIP_ARTICLE_CLIPPING_LABEL_PATTERN =
    		"clip_article.clipping.label.pattern";
    /**
     * Pattern for start-end range (for example, "8–13")
     */
    final static String POSITION_RANGE_PATTERN =
    		"reader.clipping.position.range.pattern";
    /**
     * Notice that a clipping limit applies.
     * <br/>
     * Note: Keep the spaces!
     * <p>
     * Parameters:
     * <pre>
     * 0 text shown unless parameter 3 is 0
     * 1 'passwordProtected', 'noPublisher' or other
     * 2 text shown in the other case
     * 3 selects whether parameter 0 is shown
     * </pre>
     */
    final static String RC_LIMIT_PATTERN = 
        	"reader.clipping.limit.pattern" ;
    /**
     * This is the master pattern for clipping text.
     * <p>
     * 
     * Parameters:
     * <pre>
     * 0 = first line text
     * 1 = 1 if parameter 2 is shown, 0 otherwise
     * 2 = text shown in parentheses
     * 3 = text after the dash
     * 4 = date of clipping
     * 5 = clipping text
     * </pre>
     */
    final static String SAVE_CLIPPING_PATTERN = "reader.clipping.pattern";

	/**
	 * Each row is {key, pattern}. Patterns use ICU-style select and plural syntax, so the select
	 * keywords (location, page, pdf, other, passwordProtected, noPublisher) must stay untranslated
	 * while only the text in braces is Russian.
	 */
	static final Object contents[][]= {
			{BOOKMARK_CLIPPING_LABEL_PATTERN,
				"{0,select, "
		        + "location {Ваша закладка в месте {1}} "
		        + "page {Ваша закладка на странице {1} | Место {2}} "
		        + "pdf {Ваша закладка на странице {1}}"
		        + "other {Ваша закладка, {1}}}"},
    		{NOTE_CLIPPING_LABEL_PATTERN,
				"{0,select,"
			    + "location {Ваша заметка в месте {1}}"
			    + "page {Ваша заметка на странице {1} | Место {2}}"
			    + "pdf {Ваша заметка на странице {1}}"
			    + "other {Ваша заметка, {1}}}"},
		    {HIGHLIGHT_CLIPPING_LABEL_PATTERN,
				"{0,select,"
			    + "location {Ваш выделенный отрывок в месте {1}}"
			    + "page {Ваш выделенный отрывок на странице {1} | Место {2}}"
			    + "pdf {Ваш выделенный отрывок на странице {1}}"
			    + "other {Ваш выделенный отрывок, {1}}}"},
		    {CLIP_ARTICLE_CLIPPING_LABEL_PATTERN,
				"{0,select,"
			    + "location {Вырезка статьи в месте {1}}"
			    + "page {Вырезка статьи на странице {1} | Место {2}}"
			    + "pdf {Вырезка статьи на странице {1}}"
			    + "other {Вырезка статьи, {1}}}"},
		    {POSITION_RANGE_PATTERN,
				"{0}–{1}"},
		    {RC_LIMIT_PATTERN,
				"{3,plural,"
		        + "=0 {}"
		        + " other {{0}}}"
		        + " <{1,select,"
		        + "passwordProtected {Этот элемент защищен паролем}"
		        + " noPublisher {Достигнут предел вырезок для этого элемента}"
		        + " other {Достигнут предел вырезок, установленный издателем, {2}}}>"},
		    {SAVE_CLIPPING_PATTERN,
				"{0} {1,choice,0# |1#({2})}\r\n"
		        + "– {3} | Добавлено: {4,date,full} в {4,time,medium}\r\n"
		        + "\r\n"
		        + "{5}\r\n"
		        + "==========\r\n"}
	};

	/**
	 * The shared array itself is returned, so a caller that changes a row changes it for every
	 * later lookup.
	 */
	@Override
	public Object[][] getContents() {
		// ListResourceBundle builds its lookup table from this array on first use, so a key listed
		// twice keeps only one of its values.
		return contents;
	}

}
