package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

/**
 * Passes on to its listener only the loads of plug-ins it accepts; unloads and resets always
 * pass.
 */
public abstract class AcxEventFilter implements AcxChangeNotifier.AcxChangeListener {

    private final AcxChangeNotifier.AcxChangeListener listener;

    protected AcxEventFilter(AcxChangeNotifier.AcxChangeListener listener) {
        this.listener = listener;
    }

    /** @return true when the plug-in's load is passed on */
    protected abstract boolean accept(AcxPlugin plugin);

    public void onAcxLoaded(AcxPlugin acx) {
        // A null load is dropped before accept, so accept never sees null.
        if (acx != null && accept(acx)) {
            listener.onAcxLoaded(acx);
        }
    }

    public void onAcxUnloaded(String acxId) {
        // Unloads pass unfiltered, so the listener can get an unload for a plug-in whose load it
        // never saw.
        listener.onAcxUnloaded(acxId);
    }

    public void onAcxsReset() {
        listener.onAcxsReset();
    }
}
