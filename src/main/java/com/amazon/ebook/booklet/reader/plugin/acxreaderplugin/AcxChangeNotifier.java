package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

/**
 * Tells listeners when ACX plug-ins are loaded, unloaded or all dropped.
 */
public interface AcxChangeNotifier {

    /**
     * Told about ACX plug-in changes. Listeners override one of the names each event goes by.
     */
    public interface AcxChangeListener {
        /**
         * The default forwards to addCard, so overriding either name works; an override of
         * onAcxLoaded skips addCard unless it calls it.
         */
        default void onAcxLoaded(AcxPlugin acx) { addCard(acx); }

        default void addCard(AcxPlugin acx) { }

        /**
         * This forwards to removeCard unless overridden.
         */
        default void onAcxUnloaded(String acxId) { removeCard(acxId); }

        default void removeCard(String acxId) { }

        /**
         * This forwards to clearCards unless overridden.
         */
        default void onAcxsReset() { clearCards(); }

        default void clearCards() { }
    }

    void addAcxChangeListener(AcxChangeListener listener);

    void removeAcxChangeListener(AcxChangeListener listener);
}
