/*
 * Builds the result-iterator controller that steps through an X-Ray entity's mentions in the book.
 * createController gives ResultIteratorController.a a key made from the entity id and range list,
 * plus a supplier that produces the iterator builder. positionsFor and occurrencesFor both turn a
 * range start into a book Position through findPosition. findPosition yields empty on any failure,
 * so a range that cannot be resolved is dropped and never stops navigation.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.plugin;

import com.amazon.ebook.booklet.reader.plugin.iterator.controller.ResultIteratorController;
import com.amazon.ebook.booklet.reader.plugin.iterator.metrics.SearchResultIteratorPerformanceMetricsRecorder;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.ResultOccurrence;
import com.amazon.ebook.util.log.Log;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class XRayMentionsIteratorController {

    /**
     * Only static methods are used, so no instances are created.
     */
    private XRayMentionsIteratorController() {}

    private static final Log LOG = Log.uf(XRayMentionsIteratorController.class.getSimpleName());

    /**
     * Always returns a valid {@link ResultIteratorController} with the correct state for navigating to a selected {@link Entity}
     * 
     * @param readerSDK         the reader SDK
     * @param activeBook        the active book
     * @param entity            the selected entity
     * @param positionRanges    the position range for the selected entity
     * @param metricsErRecorder the perfomance metric recorder instance
     * @return a controller with the correct state for navigating to a selected {@link Entity}
     */
    public static ResultIteratorController<PositionRange> createController(ReaderSDK readerSDK, Book activeBook, 
            Entity entity, List<PositionRange> positionRanges, SearchResultIteratorPerformanceMetricsRecorder metricsErRecorder) {

        // The supplier does its work only when invoked. At that point it resolves positions for
        // the ranges and reads the navigator's current position. It then hands construction of the
        // builder to the performance recorder under the NEW_INSTANCE metric name. The builder gets
        // the entity label and occurrencesFor as the per-match lookup.
        return ResultIteratorController.a(new EntityRangeKey(entity.id, positionRanges), () -> {
            List<Position> positionsOnCurrentPage = positionsFor(activeBook, positionRanges, readerSDK);
            return metricsErRecorder.a(
                    () -> new ResultIteratorController.Builder<PositionRange>(readerSDK, positionRanges, positionsOnCurrentPage, activeBook, entity.label,
                            readerSDK.getCurrentController().getNavigator().getCurrentPosition(), match -> occurrencesFor(match, activeBook, readerSDK), metricsErRecorder),
                    SearchResultIteratorPerformanceMetricsRecorder.MetricNames.NEW_INSTANCE);

        });
    }

    /**
     * Returns a one-element list whose occurrence starts at the range's start position and spans
     * match.length. For example, a range starting at 1200 with length 5 gives one occurrence at
     * the position for "1200" with length 5. If the start cannot be resolved, the list is empty.
     */
    private static List<ResultOccurrence> occurrencesFor(PositionRange match, Book book, ReaderSDK readerSDK) {
        PositionFactory factory = readerSDK.getContentSDK().getPositionFactory(book);
        return findPosition(book, match, factory)
                .map(occurrencePosition -> new ResultOccurrence(occurrencePosition, match.length))
                .map(Collections::singletonList)
                .orElseGet(Collections::emptyList);
    }

    /**
     * Keeps the input order and drops ranges whose start cannot be resolved, so the result may be
     * shorter than the input. An empty range list gives an empty list.
     */
    public static List<Position> positionsFor(Book book, List<PositionRange> positionRanges, ReaderSDK readerSDK) {
        List<Position> retVal = null;
        PositionFactory factory = readerSDK.getContentSDK().getPositionFactory(book);
        retVal = positionRanges.stream()
                .map(startPos -> findPosition(book, startPos, factory))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .collect(Collectors.toList());

        return retVal;
    }

    /**
     * The range start is passed to the factory as a decimal string; a start of 4520 is sent as
     * "4520". Both a thrown exception and a null position come back as an empty Optional.
     */
    public static Optional<Position> findPosition(Book book, PositionRange positionRange, PositionFactory factory) {
        Position retVal = null;
        try {
            retVal = factory.a(String.valueOf(positionRange.start), book);
        } catch (Exception e) {
            return Optional.empty();
        }

        return Optional.ofNullable(retVal);
    }

    /**
     * Key for the entity's controller. Two keys are equal when they have the same entity id and
     * the same number of ranges. The range contents are not compared, and hashCode uses the same
     * two values so it agrees with equals.
     */
    private static class EntityRangeKey implements ResultIteratorController.IteratorControllerKey<PositionRange> {

        private final int entityId;
        private final List<PositionRange> ranges;

        public EntityRangeKey(int entityId, List<PositionRange> ranges) {
            this.entityId = entityId;
            this.ranges = ranges;
        }

        /**
         * Tells callers that the iterator this key belongs to works over PositionRange results.
         */
        @Override
        public Class<PositionRange> getType() {
            return PositionRange.class;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            EntityRangeKey that = (EntityRangeKey) o;
            return entityId == that.entityId && ranges.size() == that.ranges.size();
        }

        @Override
        public int hashCode() {
            return Objects.hash(entityId, ranges.size());
        }
    }
}
