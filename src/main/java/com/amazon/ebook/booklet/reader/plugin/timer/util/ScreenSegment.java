package com.amazon.ebook.booklet.reader.plugin.timer.util;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

/**
 * A segment of a screen between a start and an end position.
 */
public class ScreenSegment {

    private Position start, end;

    /**
     * Create this screenSegment from start and end position
     * @param   startPosition   start position
     * @param   endPosition     end position
     */
    public ScreenSegment(Position startPosition, Position endPosition) {
        start = startPosition;
        end = endPosition;
    }

    /**
     * Returns overlapping percentage with another screen segment, relative to
     * the length of this segment
     * @param screenSegment     the other screen segment
     * @return                  overlapping percentage;  zero if there is no
     *                          overlap or a position is missing.
     */
    public int overlapPercent(ScreenSegment screenSegment) {
        // Any missing position yields 0 rather than an exception.
        if(start == null || end == null || screenSegment.start == null || screenSegment.end == null) {
            return 0;
        }

        // The overlap runs from the start of the later segment to the end of
        // the segment that ends first
        Position newStart, newEnd;
        // When both starts are equal, the first branch is taken.
        if(start.compareTo(screenSegment.start) <= 0) {
            newStart = screenSegment.start;
        } else {
            newStart = start;
        }
        newEnd = end.compareTo(screenSegment.end) <= 0 ? end : screenSegment.end;
        // The percentage treats compareTo results as position distances. For example, this
        // 100..200 and other 150..300 give 50 / 100, which is 50.
        int thisScreenPositions = end.compareTo(start);
        int overlappingPositions = newEnd.compareTo(newStart);
        if(overlappingPositions < 0) {
            return 0;
        }
        // Truncates toward zero, so 2 / 3 gives 66. A zero-length segment divides by zero as a
        // double; the int cast then yields 0 for NaN or Integer.MAX_VALUE for infinity.
        int overlappingPercent = (int)((double)overlappingPositions / thisScreenPositions * 100);
        return overlappingPercent;
    }

    public String toString() {
        return "Start pos :" + start + ": end pos :" + end; 
    }
}
