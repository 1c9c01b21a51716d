package com.torvolor.sound.player;

/**
 * A sound track a player plays: the file it comes from and its title.
 */
public class Track {

    private final String path;
    private final String title;

    /**
     * Neither value is checked; both are kept as given, null included.
     */
    public Track(String path, String title) {
        this.path = path;
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }
}
