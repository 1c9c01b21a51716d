/*
 * Calls SearchReferenceViewImpl.show with the term fox, an empty tab list, one Wikipedia reference
 * link and REFERENCES as the tab type. The view is then expected to hold exactly one child
 * component.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.view;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.reader.plugins.searchreference.booklet.ReferenceLinkTypeEnum;
import com.amazon.ebook.reader.plugins.searchreference.booklet.SearchReferenceTabTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * An empty list of tabs with references present builds the tabbed view, with no tab.
 */
public class SearchReferenceViewImplTest {

    @Test
    public void emptyTabListWithReferencesBuildsTheView() {
        SearchReferenceViewImpl view = new SearchReferenceViewImpl();

        view.show("fox", new ArrayList(), Arrays.asList(new Object[] { ReferenceLinkTypeEnum.WIKIPEDIA }),
                SearchReferenceTabTypeEnum.REFERENCES, null);

        assertEquals(1, view.getComponentCount());
    }
}
