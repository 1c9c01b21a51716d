package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.common.ui.FooterWidget;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Dimension;
import java.util.ResourceBundle;

public class BlogHomeFooterWidget extends
		FooterWidget {
	
	/**
	 * Path for the resources for the Blog Home widget.
	 */
	private static final String resourcesPath =
		"com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.resources.BlogHomeResources";

    /**
     * Constructs the blog home footer widget with the specified size.
     * 
     * @param baseSize size of the unit to build this footer.
     * @param pageSource pooled source for accessing source information.
     */
	public BlogHomeFooterWidget(final Dimension baseSize,
			final BasicPooledSource pageSource) {
		super(baseSize, pageSource);
		initialize();
	}

    /**
     * {@inheritDoc}
     */
	protected String getText() {
		int firstSection = pooledSource.getFirstIndex();
		int lastSection = pooledSource.getLastIndex();
		// Both ends are inclusive, so a page showing sections 3 to 7 counts 7 - 3 + 1 = 5
		// sections; when the first and last index are equal the count is 1.
		int totalSections = lastSection - firstSection + 1;
		// The argument order is fixed by the bundle pattern: {0} is the count shown, {1} the first
		// index, {2} the last index, {3} the total count.
		Object[] args = {new Integer(totalSections),
			new Integer(firstSection), new Integer(lastSection),
			new Integer(pooledSource.getTotalCount())};
		// The bundle entry is cast to MessageFormat, so it must hold a MessageFormat object rather
		// than a plain string, or this cast throws ClassCastException.
		return ((MessageFormat) ResourceBundle.getBundle(resourcesPath)
				.getObject("footer.sectionInfo.text")).format(args);
	}
}
