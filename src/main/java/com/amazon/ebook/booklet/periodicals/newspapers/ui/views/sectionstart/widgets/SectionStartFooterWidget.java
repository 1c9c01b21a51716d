/*
 * Builds footer text describing which items of a pooled source are on screen, using its first and
 * last index and its total count, formatted by a resource-bundle MessageFormat.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.common.ui.FooterWidget;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Dimension;
import java.util.ResourceBundle;

public class SectionStartFooterWidget extends FooterWidget {

    private static final String resourceBundleName = "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.resources.SectionStartResources";

    public SectionStartFooterWidget(Dimension bounds, BasicPooledSource source) {
	super(bounds, source);
	initialize();
    }
    
    @Override
    protected String getText() {
	int startPage = pooledSource.getFirstIndex();
	int endPage = pooledSource.getLastIndex();
	// The range is inclusive, so first index 3 and last index 5 give 3.
	int numPages = 1 + endPage - startPage;
	// The count, start, end and total fill placeholders 0 to 3 of the bundle pattern.
	Object[] args = { Integer.valueOf(numPages), Integer.valueOf(startPage), Integer.valueOf(endPage), Integer.valueOf(pooledSource.getTotalCount()) };
	// The bundle entry must be a MessageFormat object, or the cast throws ClassCastException.
	MessageFormat mf = (MessageFormat)ResourceBundle.getBundle(resourceBundleName).getObject("footer.articleInfo.text");
	return mf.format(args);
    }

}
