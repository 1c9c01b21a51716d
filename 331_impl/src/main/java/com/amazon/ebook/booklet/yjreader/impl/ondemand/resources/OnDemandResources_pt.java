package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

/**
 * Portuguese strings for on-demand page loading, looked up by ListResourceBundle under the "pt"
 * locale suffix; keys must match the base bundle exactly or lookup falls back to the parent.
 */
public class OnDemandResources_pt extends ListResourceBundle {
    private static final Object[][] CONTENTS = {
         {"ondemand.asset.download.failed", "Não foi possível carregar a página. Tente novamente mais tarde."},
         {"ondemand.asset.download.percentage", "Baixando a página - {0}%"}
};

    /**
     * Returns the contents of this <code>ListResourceBundle</code>.
     *
     * @return An array of key/value pairs.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared array itself, not a copy; ListResourceBundle reads it once and builds
        // its own lookup table.
        return CONTENTS;
    }

}
