/*
 * Renders the magazine home footer's localized line describing which range of pooled entries is
 * visible, filling a MessageFormat from the resource bundle with offsets and counts read from the
 * pooled source.
 */
package com.amazon.ebook.booklet.periodicals.magazines.ui.views.home.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.common.ui.FooterWidget;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Dimension;
import java.util.ResourceBundle;

public class MagazineHomeFooterWidget extends FooterWidget {
    private static final String RESOURCE_BUNDLE = "com.amazon.ebook.booklet.periodicals.magazines.ui.views.home.resources.MagazineHomeResources";

    public MagazineHomeFooterWidget(Dimension bounds, BasicPooledSource pooledSource) {
        super(bounds, pooledSource);
        initialize();
    }

    @Override
    protected String getText() {
        int entryOffset = pooledSource.getEntryOffset();
        int lastIndex = pooledSource.getLastIndex();
        // The first argument is an inclusive count: with entry offset 4 and last index 9 the
        // formatter receives 6, 4, 9 and the source's child count, in the positional order the
        // bundle pattern expects.
        Object[] args = { new Integer(lastIndex - entryOffset + 1), new Integer(entryOffset), new Integer(lastIndex),
                          new Integer(pooledSource.getChildCount()) };

        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE);
        MessageFormat formatter = (MessageFormat)resources.getObject("footer.sectionInfo.text");
        return formatter.format(args);
    }
}
