/*
 * Background task that searches the notes of one book. doInBackground loads the book's notes,
 * wraps them in a NotesTextProvider, and runs a new NotesSearchEngine with an empty separator and
 * the query's "language" extra, passing itself as publisher. Each builder receives the cell
 * provider and is queued, and the completion is republished with the cell provider and identifier
 * attached.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import com.amazon.ebook.booklet.reader.SearchV2.AnnotationDataProvider;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCompleteData;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchIdentifier;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchListener;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchQuery;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultBuilder;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultCellProvider;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchTask;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.util.log.Log;

import java.util.List;

public class NotesSearchTask extends SearchTask implements SearchTaskResultsPublisher {
    protected final SearchQuery query;
    private final SearchResultCellProvider cellProvider;
    private final SearchIdentifier identifier;
    private final String emptyText = "";
    /**
     * Logs under the engine's tag, so the task's lines appear beside the engine's.
     */
    private static final Log LOG = Log.getLogger("NotesSearchEngine");

    public NotesSearchTask(final SearchListener listener, SearchQuery query, final SearchResultCellProvider cellProvider, final SearchIdentifier identifier) {
        super(listener);
        this.query = query;
        this.cellProvider = cellProvider;
        this.identifier = identifier;
    }

    @Override
    protected void doInBackground() throws Exception {
        AnnotationDataProvider annotationDataProvider = new AnnotationDataProvider();
        List<Note> notesList = annotationDataProvider.getNotes(query.getBookPath());
        NotesTextProvider notesTextProvider = new NotesTextProvider(notesList);
        NotesSearchEngine notesSearchEngine = new NotesSearchEngine();
        notesSearchEngine.search(query.getSearchTerm(), emptyText, query.getExtra("language"), notesTextProvider, this);
    }

    /**
     * Uses super.enqueue because the enqueue override calls back into this method.
     */
    protected void enqueueResult(SearchResult result) {
        super.enqueue(result);
        if(Log.isDebugEnabled()) { LOG.debug(result.toString()); }
    }

    @Override
    public void addResult(final SearchResultBuilder resultBuilder) {
        resultBuilder.setCellProvider(cellProvider);
        SearchResult result = resultBuilder.build();
        enqueueResult(result);
    }

    @Override
    public void complete(final SearchCompleteData completeData) {
        // Copies the flag and count from the engine's data and adds this task's cell provider and
        // identifier.
        publish(new SearchCompleteData(completeData.isComplete(),
                completeData.getResultCount(),
                cellProvider,
                identifier));
    }

    @Override
    protected void enqueue(Object data) {
        enqueueResult((SearchResult) data);
    }
}
