package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.callback;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.NavigationCallbackInfo;

/**
 * Holds information about a navigation callback that launches the registered ACX.
 */
abstract class BaseCallbackInfo implements NavigationCallbackInfo {

    /** acx id for the popup */
    protected String acxId = null;
    
    /** auto pop up flag */
    private boolean autoPopup = false;

    /**
     * 
     * constructor
     * @param acxId acx ID
     * @param autoPopup  whether the ACX pops up automatically.
     */
    public BaseCallbackInfo(String acxId, boolean autoPopup) {
        this.acxId = acxId;
        this.autoPopup = autoPopup;
    }

    /** {@inheritDoc} */
    @Override
    public String getAcxId() {
        return acxId;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isAutoPopup() {
        return autoPopup;
    }

    /** {@inheritDoc} */
    @Override
    public void setAutoPopup(boolean autoPopup) {
        this.autoPopup = autoPopup;
    }

    /** {@inheritDoc} */
    @Override
    public abstract boolean equals(Object obj);
    
    /** {@inheritDoc} */
    @Override
    public abstract int hashCode();
    
}
