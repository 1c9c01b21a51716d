package com.amazon.ebook.ttsvoiceservice.interfaces;

/**
 * Listener of orchestrator service.
 */
public interface TTSOrchestratorListener {

    /**
     * Event triggered each time when orchestrator is restarted, or crashed.
     */
    void onOrchestratorRestarted();

}
