/*
 * Static helpers that turn search results into book positions and bring the reader to them.
 * highlightResults converts a result's position strings into Positions, sets them as the
 * controller's highlights, moves the reader to the target and hides the search panel. Composite
 * results are flattened with the primary result first, and their sort keys are mapped to positions
 * or ResultOccurrences. Offsets that fail to parse are dropped rather than thrown.
 */
package com.amazon.ebook.booklet.reader.plugin.search;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.extension.NotesSearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchResultComposite;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.AnnotationsSelectionDialogProvider;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.ResultOccurrence;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.ramp.utils.Validate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class SearchUtilities {

    public static void highlightResults(Book book, String query, Position position, SearchResult result, ReaderSDK sdk) throws IOException {
        // A null position list becomes empty, and null entries are skipped, before each entry is
        // turned into a string.
        List offsets = (List) Optional.ofNullable(result.getPositions())
                .map(list -> list.stream().filter(Objects::nonNull).map(Objects::toString).collect(Collectors.toList()))
                .orElse(Collections.emptyList());

        // With neither offsets nor a position there is nothing to show, so the reader view is left
        // unchanged.
        if (offsets.isEmpty() && position == null) {
            return;
        }

        // With no explicit position the first offset is the target, and unlike toOptionalPosition,
        // a failure to create it propagates to the caller.
        if (position == null) {
            position = sdk.getContentFactory().getPositionFactory(book)
                    .createPosition((String) offsets.get(0), book);
        }

        if (offsets.size() != 0) {
            List positions = toPositionsForStrings(book, offsets, sdk);
            Map<Position, Consumer<Element>> onSelectHandlers = new HashMap<>();
            // Only results of type NotesSearchResult get a handler, and only on their first
            // position.
            if (positions != null && !positions.isEmpty() && result instanceof NotesSearchResult)
                onSelectHandlers.put((Position)positions.get(0),element -> {
                    AnnotationsSelectionDialogProvider provider;
                    try {
                        provider = new AnnotationsSelectionDialogProvider(sdk);
                    } catch (BookException e) {
                        return;
                    }
                    AnnotationsSelectionDialogProvider finalProvider = provider;
                    sdk.getBookModel().setSelection(element, element);
                    sdk.invokeLater(() -> {
                        finalProvider.setUseSelection(true);
                        finalProvider.showDialog();
                        sdk.getBookController().refreshDisplay();
                    });
        });
            sdk.getBookController().setSearchHighlights(query, positions, onSelectHandlers);
        }

        // Runs after the highlights are set, so the repaint in refocusOnPosition already shows
        // them.
        refocusOnPosition(position, sdk);
        if (sdk.getPageView().isPanelShowing()) {
            sdk.getPageView().hidePanel();
        }

    }

    /** Goes to a selected result and highlights it. */
    public static void goToResult(Book book, String query, Position position, SearchResult result, ReaderSDK sdk) throws IOException {
        highlightResults(book, query, position, result, sdk);
    }

    /**
     * The order matters: the reader view is shown and the model position set before the page is
     * laid out and repainted.
     */
    public static void refocusOnPosition(Position position, ReaderSDK sdk) {
        Validate.notNull( position, "Position cannot be null" );
        Validate.notNull( sdk, "Reader SDK cannot be null" );

        // Ensure that we show the book reader view.
        sdk.getUiController().showBookReader();
        // Update book position.
        sdk.getBookModel().setPosition(position);
        // Show the page to a given book position.
        sdk.getPageView().showPage( false, 0 );
        // Redraw the page with the results.
        sdk.getPageView().repaintPage();
    }

    /**
     * Uses each flattened result's sort key rather than getPositions; null keys and null entries
     * are skipped.
     */
    public static List<Position> toPositionsForResult(Book book, SearchResult result, ReaderSDK sdk) {
        return toPositionsForStrings(book, flattenComposite(result).stream()
                .map(SearchResult::getSortKey)
                .filter(Objects::nonNull)
                .flatMap(list -> list.stream().filter(Objects::nonNull).map(Objects::toString))
                .collect(Collectors.toList()), sdk);
    }

    public static List<SearchResult> expandComposite(SearchResult result) {
        return flattenComposite(result);
    }

    /**
     * The occurrences of a result in the book, one per position of its flattened results.
     */
    public static List<ResultOccurrence> getResultOccurrences(Book book, SearchResult result, ReaderSDK sdk) {
        return toOccurrences(toPositionsForResult(book, result, sdk));
    }

    /**
     * The occurrences at the given offsets; offsets that give no position are dropped.
     */
    public static List<ResultOccurrence> toOccurrences(Book book, List<String> offsets, ReaderSDK sdk) {
        return toOccurrences(toPositionsForStrings(book, offsets, sdk));
    }

    /**
     * One occurrence per position, in the same order.
     */
    private static List<ResultOccurrence> toOccurrences(List<Position> positions) {
        List<ResultOccurrence> occurrences = new ArrayList<>(positions.size());
        for (Position position : positions) {
            occurrences.add(new ResultOccurrence(position));
        }
        return occurrences;
    }

    /**
     * For a composite with primary P and results [A, B], returns [P, A, B]. Any other result comes
     * back as an immutable one-element list.
     */
    public static List<SearchResult> flattenComposite(SearchResult result) {
        if (result instanceof SearchResultComposite) {
            SearchResultComposite composite = (SearchResultComposite) result;
            List<SearchResult> results = composite.getResults().toList();
            SearchResult primaryResult = composite.getPrimaryResult();

            // The primary result comes first, followed by the other results.
            List<SearchResult> allResults = new ArrayList<>(results);
            allResults.add(0, primaryResult);

            return allResults;
        }
        // No composite to flatten.
        return Collections.singletonList(result);
    }

    /**
     * The position factory is fetched once for the book. Output keeps input order and leaves out
     * offsets that give no position.
     */
    public static List<Position> toPositionsForStrings(Book book, List<String> positions, ReaderSDK sdk) {
        final PositionFactory positionFactory = sdk.getContentFactory().getPositionFactory(book);

        return positions.stream()
                .map(offset -> toOptionalPosition(book, offset, positionFactory))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .collect(Collectors.toList());
    }

    /**
     * Both a thrown exception and a null from the factory become an empty Optional.
     */
    public static Optional<Position> toOptionalPosition(Book book, String offset, PositionFactory factory) {
        try {
            return Optional.ofNullable(factory.createPosition(offset, book));
        } catch (Exception e) {
            return Optional.empty();
        }
    }
}
