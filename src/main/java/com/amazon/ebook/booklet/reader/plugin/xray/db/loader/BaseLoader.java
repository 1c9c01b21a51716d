/*
 * Common base that keeps the SidecarDatabaseAdapter each loader subclass runs its queries through.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.loader;

import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;

public abstract class BaseLoader {
    protected final SidecarDatabaseAdapter adapter;

    public BaseLoader(SidecarDatabaseAdapter adapter) {
        this.adapter = adapter;
    }
}
