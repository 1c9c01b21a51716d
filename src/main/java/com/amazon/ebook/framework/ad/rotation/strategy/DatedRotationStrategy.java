package com.amazon.ebook.framework.ad.rotation.strategy;

import com.amazon.ebook.framework.ad.exceptions.pkg.InvalidAdRotationConfigException;
import com.amazon.ebook.util.log.Command;
import com.amazon.ebook.util.log.Logger;

import java.util.List;

/**
 * The DatedRotationStrategy type generates a scheme to rotate ads in the
 * specified time range.
 * 
 */
public class DatedRotationStrategy extends RotationStrategy implements Comparable {

    private static final Logger LOGGER = Logger.getInstance("DatedAdTypeRotationStrategy");
    private static final Command START_END_ERROR = new Command("Error creating strategy",
            new String[] { "start", "end" });

    private long startTime;
    private long endTime;

    /**
     * Returns the end time associated with this strategy.
     * 
     * @return The end time associated with this strategy.
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * Returns the start time associated with this strategy.
     * 
     * @return The start time associated with this strategy.
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * Returns true iff the supplied time is within the configured time range.
     * 
     * @param time
     *            The time to check against.
     * 
     * @return true iff the supplied time is within the configured time range.
     */
    public boolean isInRange(long time) {
        // Start is exclusive and end inclusive. With range (100, 200], a time of 100 is out and
        // 200 is in.
        return (time > startTime) && (time <= endTime);
    }

    public boolean isActiveAt(long time) {
        return isInRange(time);
    }

    /**
     * Initializes the time range and rotation set of this strategy.
     * 
     * @param start
     *            The start time associated with this strategy
     * 
     * @param end
     *            The end time associated with this strategy
     * 
     * @param types
     *            The rotation set
     */
    public void configure(long start, long end, List types) throws InvalidAdRotationConfigException {
        // Equal or reversed times are logged and rejected, and on failure the fields are left
        // unchanged.
        if (start < end) {
            this.startTime = start;
            this.endTime = end;
            // Appends rather than replaces, so configuring twice builds up the types.
            this.types.addAll(types);
        }
        else {
            LOGGER.log(START_END_ERROR, new String[] { Long.toString(start), Long.toString(end) }, null);
            throw new InvalidAdRotationConfigException("Start time must be earlier than end time");
        }
    }

    /**
     * Returns true if the strategy's time interval overlaps with the supplied
     * DatedRotationStrategy's time interval.
     * 
     * @param other
     *            The DatedRotationStrategy to test against.
     * 
     * @return true iff the two intervals overlap.
     */
    public boolean overlaps(DatedRotationStrategy other) {
        // Half-open check: ranges that only touch, such as one ending at 200 and the next starting
        // at 200, do not overlap.
        if ((other.getStartTime() < this.getEndTime()) && (other.getEndTime() > this.getStartTime())) {
            return true;
        }

        return false;
    }

    /**
     * Standard comparison method
     * 
     * @param obj
     *            The other DatedRotationStrategy to compare this to.
     * 
     * @return -1 if this object has an earlier start time than <code>obj</code>
     *         , 0 if this object and <code>obj</code> have the same start time,
     *         1 otherwise.
     */
    public int compareTo(Object obj) {
        // Orders by start time only, so it returns 0 for strategies that equals treats as
        // different. Throws ClassCastException for other types.
        DatedRotationStrategy other = (DatedRotationStrategy) obj;

        if (this.getStartTime() < other.getStartTime()) {
            return -1;
        }
        else if (this.getStartTime() == other.getStartTime()) {
            return 0;
        }
        else { // this.getStartTime() > obj.getStartTime()
            return 1;
        }
    }

    /**
     * @return A printable <code>String</code> representation of this rotation
     *         set.
     */
    public String toString() {

        StringBuffer strbuf = new StringBuffer();

        strbuf.append(new StringBuffer().append("start:").append(Long.toString(startTime)).toString()).append(
                " end: ").append(Long.toString(endTime)).append(" types: ");

        for (int i = 0; i < types.size(); i++) {
            strbuf.append(new StringBuffer().append(types.get(i).toString()).append(" ").toString());
        }
        return strbuf.toString().trim();
    }

    /**
     * Standard equality method
     * 
     * @param obj
     *            The object to compare this to.
     * 
     * @return True iff both objects are equivalent.
     */
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (obj instanceof DatedRotationStrategy) {
            DatedRotationStrategy other = (DatedRotationStrategy) obj;
            // Equal only when the types, start and end all match.
            if (types.equals(other.types) && (startTime == other.startTime) && (endTime == other.endTime)) {
                return true;
            }
        }

        return false;
    }

    public int hashCode() {
        // The XOR of start and end is folded to int, then mixed with the hash of the type list.
        return (int) (startTime ^ endTime) ^ types.hashCode();
    }
}
