package com.amazon.ebook.booklet.reader.plugin.ea.affinity;

/**
 * Immutable result of a status fetch; both fields are set only when the response contained both
 * values.
 */
public class FollowStatus {
    private final boolean following;
    private final boolean seenTooltip;


    /**
     * Constructor for the FollowStatus object
     * @param following - boolean - follow status
     * @param seenTooltip - boolean - has seen tooltip
     */
    public FollowStatus(boolean following, boolean seenTooltip) {
        this.following = following;
        this.seenTooltip = seenTooltip;
    }

    /**
     * Returns the following status of the user
     *
     * @return - boolean
     */
    public boolean isFollowing() {
        return following;
    }

    /**
     * Returns a status of whether or not a tooltip has been seen by the user
     * @return - boolean
     */
    public boolean hasSeenTooltip() {
        return seenTooltip;
    }

}
