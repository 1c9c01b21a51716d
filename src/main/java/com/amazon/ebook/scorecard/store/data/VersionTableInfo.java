package com.amazon.ebook.scorecard.store.data;

/**
 * One row of the reading data database's VERSION table: a dataset id, its name and its version.
 */
public class VersionTableInfo {

    private String id;
    private String name;
    private int version;

    /**
     * No-argument form for filling by setters; until then id and name are null and version is 0.
     */
    public VersionTableInfo() {
    }

    /**
     * Takes the three column values of one row in the order id, name, version.
     */
    public VersionTableInfo(String id, String name, int version) {
        this.id = id;
        this.name = name;
        this.version = version;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
