/*
 * Czech ListResourceBundle for the periodical article list. It holds MessageFormat-style templates
 * for article counts, page info and accessibility text, Integer geometry for the masthead, footer
 * and article rows, and fonts fetched from FontProvider once when the class loads. Values that
 * vary with font size are int arrays or numbered keys ending in 800, 600, 1200 or 824. The
 * preview-height and row-count arrays have eight entries, the image size arrays only four, and
 * title line counts run from .0 to .7. Readers must index within these lengths;
 * article.images.maxFontIndex is 3, the last index of the image arrays.
 */
package com.amazon.ebook.booklet.reader.gui.view.periodicals.articlelistview.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resource class for the ArticleListView
 * 
 */
public class ArticlesListViewResources_cs_CZ extends ListResourceBundle {

	/**
	 * Czech texts and layout for the periodical article list.
	 */
	public Object[][] getContents() {
		// In the returned table, choice parts pick their wording from argument values. For
		// pageInfo.template.newsmagType, the arguments 0, 3, unused, 10 give "Článek 3 z 10". The
		// arguments 1, 3, 5, 10 give "Články 3 - 5 z 10", because the 0< branch adds "- {2} " and
		// MessageFormat then formats the nested {2}. For article.accessibility.template, the
		// arguments "T", 1, "A", 0 give "T. A", since a zero in {3} drops the summary part. Array
		// lookups count from zero, so index 6 of article.previewHeightPerFontSize.800 is 570.
		return contents;
	}

	/**
	 * Choice patterns pick a form by number: with 0 articles, "0 Článků"; with 1, "1 Článek"; with
	 * 2 or more, "Článků". The order 0#, 1#, 1< must stay rising.
	 */
	static final Object[][] contents = {

		{"articleCountInfo.template.blogType", "{0} {0,choice,0#\u010cl\u00e1nk\u016f|1#\u010cl\u00e1nek|1<\u010cl\u00e1nk\u016f}"},
		{"articlepreview.ellipsis", "..." },
							
		// Button to close article list view
		{ "articlesList.close.label", "Zav\u0159\u00edt seznam \u010dl\u00e1nk\u016f" },
		{ "section.list.button.label", "Seznam sekc\u00ed a \u010dl\u00e1nk\u016f"},
		
		{ "pageInfo.template.blogType", "Strana {0} z {1}" },  
		{
                    "pageInfo.template.newsmagType",
                     "{0,choice,0#\u010cl\u00e1nek|0<\u010cl\u00e1nky} {1} {0,choice,0#|0<- {2} }z {3}",
		},
                {"currentItemAccessibilityText.template", "Polo\u017eka {0} z {1}"},
		{ "pageInfo.accessibilityText.newsmag.template", "Ukazuji {0,choice,0#\u010dl\u00e1nek|0<\u010dl\u00e1nky} {1} {0,choice,0#|0<a\u017e {2} }z {3}"},
		{ "pageInfo.accessibilityText.newsmag.addon", " v {0}"},
		{ "pageInfo.accessibilityText.blog.template", "Ukazuji str\u00e1nku {0} z {1}"},  
		{ "viewOpening.accessibilityText.template", "Seznam \u010dl\u00e1nk\u016f" },
		{ "articlesList.systemStatusBar.text", "Seznam \u010dl\u00e1nk\u016f \u2022 {0}" },
		{ "masthead.height", new Integer(75) },
		{ "masthead.articlesList.padding", new Integer(24) },
		{ "pageInfo.height", new Integer(40) },
                { "footer.height", new Integer(50) },
		{ "margin.left", new Integer(40) },
		{ "margin.right", new Integer(40) },
		{ "footer.line.separator.distance",
		new Integer(3) },
		{ "footer.line.separator.thickness", new Integer(2) },
		{ "footer.cursor.gap",
			new Integer(5) },
		{ "footer.margin",
				new Integer(40) },
                { "footer.cursorHeight", new Integer(5) },
        { "footer.pageInfo.distance", new Integer(11) },
        { "footer.textHeight.from.bottom", new Integer(18) }, {
        "markerImage.sectionName.gap", new Integer(10) }, { "footerText.sectionName.gap", new Integer(25) },
        // THIS SECTION IS USED FOR MASTHEAD GEOMETRY
        { "masthead.lineSeparator.height", new Integer(2) },
        { "masthead.margin", new Integer(40) }, { "masthead.maxHeight", new Integer(45) },
        { "masthead.line.subTitle.gap", new Integer(25) },
        { "subTitle.baseLine.from.masthead.line", new Integer(55) },
        { "masthead.maxWidth", new Integer(500) },
        // THIS SECTION IS USED FOR FONT REFERENCES
        // MASTHEAD FONT
        { "masthead.font", FontProvider.getInstance().getFontWithFlags( 292, true,
                true) },
        // PAGE INFO FONT
        { "pageInfo.font", FontProvider.getInstance().getFontWithFlags( 17, true,
                true) },
        // ARTICLE FONT
        // TITLE FONT
        { "article.title.font", FontProvider.getInstance().getFontWithFlags( 273, true,
                        false) },
        { "article.summary.font", FontProvider.getInstance().getFontWithFlags( 17,
                        true, false) },
        { "article.summary.color.foreground", Colors.f},
        { "article.summary.color.background", Colors.K},
        // FOOTER FONTS
        { "footer.mainText.font", FontProvider.getInstance().getFontWithFlags( 273,
                true, true) },
        { "footer.sideText.font", FontProvider.getInstance().getFontWithFlags(
                17, true, true) },
        // ARTICLE PADDING
        { "article.padding.bottom", new Integer(10) },
        { "article.padding.top", new Integer(15) },
        { "article.image.text.padding", new Integer(15) },
			{ "article.title.cursor.clearance", new Integer(1) },
			// Preview heights per font size
			{ "article.previewHeightPerFontSize.800", new int[] {
					142, 142, 190, 190, 285, 285, 570, 570 } },
			{ "article.previewHeightPerFontSize.600", new int[] {
					193, 193, 193, 193, 370, 370, 370, 370 } },
			{ "article.previewHeightPerFontSize.1200", new int[] {
					191, 191, 191, 191, 325, 325, 975, 975 } },
			{ "article.previewHeightPerFontSize.824", new int[] {
					198, 198, 198, 198, 295, 295, 594, 594 } },

			// Maximum image sizes per font size
			{ "article.image.maxWidthPerFontSize.800", new int[] {
					154, 154, 154, 154 } },
			{ "article.image.maxHeightPerFontSize.800", new int[] {
					107, 107, 155, 155 } },
			{ "article.image.maxWidthPerFontSize.600", new int[] {
					231, 231, 231, 231 } },
			{ "article.image.maxHeightPerFontSize.600", new int[] {
					158, 158, 158, 158 } },
			{ "article.image.maxWidthPerFontSize.1200", new int[] {
					227, 227, 227, 227 } },
			{ "article.image.maxHeightPerFontSize.1200", new int[] {
					156, 156, 156, 156 } },
			{ "article.image.maxWidthPerFontSize.824", new int[] {
					265, 265, 265, 265 } },
			{ "article.image.maxHeightPerFontSize.824", new int[] {
					163, 163, 163, 163 } },

			// gap between title lines
			{ "article.titleLines.gap", new Integer(3) },
			// gap between lines in the text area
			{ "article.textArea.leading", new Integer(4) }, { "article.authorNames.maxFontIndex", new Integer(4) },
			{ "article.summary.maxFontIndex", new Integer(5) }, { "article.images.maxFontIndex", new Integer(3) },
			// font types for the title and summary fields
			{ "article.title.fontType", new Integer(1) }, { "article.summary.fontType", new Integer(0) },
			{ "article.fontName", "Serif-aa" },
			// Default font properties
			{ "article.title.fontSize", new Integer(1) }, { "article.maxFontSize", new Integer(95) },
			{ "article.minFontSize", new Integer(14) },
			// Default row geometry
			{ "article.default.rowHeight", new Integer(140) }, { "article.default.numRows", new Integer(4) },
			{ "article.title.default.numLines", new Integer(2) },
			// Default numlines for titles
			{ "article.title.numLines.800.0", new Integer(2) },
			{ "article.title.numLines.800.1", new Integer(2) },
			{ "article.title.numLines.800.2", new Integer(2) },
			{ "article.title.numLines.800.3", new Integer(2) },
			{ "article.title.numLines.800.4", new Integer(2) },
			{ "article.title.numLines.800.5", new Integer(2) },
			{ "article.title.numLines.800.6", new Integer(3) },
			{ "article.title.numLines.800.7", new Integer(5) },

		{ "article.title.numLines.600.0", new Integer(2) },
		{ "article.title.numLines.600.1", new Integer(2) },
		{ "article.title.numLines.600.2", new Integer(2) },
		{ "article.title.numLines.600.3", new Integer(2) },
		{ "article.title.numLines.600.4", new Integer(2) },
		{ "article.title.numLines.600.5", new Integer(2) },
		{ "article.title.numLines.600.6", new Integer(4) },
		{ "article.title.numLines.600.7", new Integer(3) },

		{ "article.title.numLines.1200.0", new Integer(2) },
		{ "article.title.numLines.1200.1", new Integer(2) },
		{ "article.title.numLines.1200.2", new Integer(2) },
		{ "article.title.numLines.1200.3", new Integer(2) },
		{ "article.title.numLines.1200.4", new Integer(2) },
		{ "article.title.numLines.1200.5", new Integer(2) },
		{ "article.title.numLines.1200.6", new Integer(3) },
		{ "article.title.numLines.1200.7", new Integer(5) },

		{ "article.title.numLines.824.0", new Integer(2) },
		{ "article.title.numLines.824.1", new Integer(2) },
		{ "article.title.numLines.824.2", new Integer(2) },
		{ "article.title.numLines.824.3", new Integer(2) },
		{ "article.title.numLines.824.4", new Integer(2) },
		{ "article.title.numLines.824.5", new Integer(2) },
		{ "article.title.numLines.824.6", new Integer(4) },
		{ "article.title.numLines.824.7", new Integer(3) },
		{
			"article.accessibility.template",
                        "{0}{1,choice,0#|0<. {2}}{3,choice,0#|0<. Shrnut\u00ed \u010dl\u00e1nku, {4}}" },
                {"article.accessibilityText.template", "{0}\n{1}"},
		{ "default.num.rows.per.fontsize.periodical.articlelistview.800", new int[] { 4, 4, 3, 3, 2, 2, 1, 1 } },
		{ "default.num.rows.per.fontsize.periodical.articlelistview.600", new int[] { 2, 2, 2, 2, 1, 1, 1, 1 } },
		{ "default.num.rows.per.fontsize.periodical.articlelistview.1200", new int[] { 5, 5, 5, 5, 3, 3, 1, 1 } },
		{ "default.num.rows.per.fontsize.periodical.articlelistview.824", new int[] { 3, 3, 3, 3, 2, 2, 1, 1 } },

		{ "default.fontsize.articlecount.shasta", new int[] { 16, 16, 16, 19, 21, 25, 25, 33 } }, };

}
