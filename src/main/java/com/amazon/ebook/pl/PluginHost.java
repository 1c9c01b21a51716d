package com.amazon.ebook.pl;

/**
 * Hosts the plug-in services (OSGi bundles). The framework starts it once its booklets are
 * initialized.
 */
public interface PluginHost {

    /**
     * Starts the host; a host that cannot start reports a ServiceException.
     */
    void start();
}
