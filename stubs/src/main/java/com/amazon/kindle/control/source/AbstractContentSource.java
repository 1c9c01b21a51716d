// Stand-in for the device's booklet display-control toolkit: a content source that caches its model by key.
package com.amazon.kindle.control.source;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.control.DCBooklet;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses make the model in {@link #createModel()}; {@link #getModel()} keeps it in
 * {@link #modelCache} under {@link #getModelCacheKey()} until {@link #refresh()}.
 */
public abstract class AbstractContentSource implements ContentSource {
    /** Models of the sources, by cache key. */
    protected static final Map modelCache = new HashMap();
    protected final DCBooklet booklet;

    protected AbstractContentSource(DCBooklet booklet) {
        this.booklet = booklet;
    }

    public abstract String getKey();

    public abstract IndexedListModel createModel();

    /** Whether the model is kept between views. */
    public boolean isCacheable() {
        return true;
    }

    protected String getModelCacheKey() {
        return (booklet == null ? "" : booklet.getName()) + ":" + getKey();
    }

    public IndexedListModel getModel() {
        synchronized (modelCache) {
            IndexedListModel model = (IndexedListModel) modelCache.get(getModelCacheKey());
            if (model == null) {
                model = createModel();
                if (isCacheable() && model != null) {
                    modelCache.put(getModelCacheKey(), model);
                }
            }
            return model;
        }
    }

    public void refresh() {
        synchronized (modelCache) {
            modelCache.remove(getModelCacheKey());
        }
    }
}
