/*
 * Maps a tab type to a new card: fiu gives a dictionary card, fiv a references card and fit a
 * Wikipedia card, and each card gets only the arguments it uses.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.view;

import com.amazon.ebook.reader.plugins.searchreference.booklet.JFrameAccessor;
import com.amazon.ebook.reader.plugins.searchreference.booklet.SearchReferenceTabTypeEnum;
import com.amazon.ebook.reader.plugins.searchreference.booklet.SearchReferenceView;

import java.util.List;

public class SearchReferenceCardFactory {
    public SearchReferenceBookletCard createCard(SearchReferenceView view, String searchText, 
                SearchReferenceTabTypeEnum tabType, List referenceTypes, JFrameAccessor frameAccessor) {
            SearchReferenceBookletCard card = null;

            if (tabType == SearchReferenceTabTypeEnum.fiu) {
                card = new SearchDictionaryCard(view, searchText);
            } else if (tabType == SearchReferenceTabTypeEnum.fiv) {
                card = new SearchReferencesCard(view, searchText, referenceTypes);
            } else if (tabType == SearchReferenceTabTypeEnum.fit) {
                card = new SearchWikipediaCard(view, searchText, frameAccessor);
            }
            // Any other tab type returns null; the tabbed path in SearchReferenceViewImpl skips
            // null cards.
            return card;
        }
}
