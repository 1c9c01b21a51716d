package com.amazon.ebook.framework.service.comm.wan;

import com.amazon.ebook.framework.device.events.DataStateEvent;
import com.amazon.ebook.framework.device.events.PowerStateEvent;
import com.amazon.ebook.framework.device.events.ServiceStateEvent;

/**
 * Told of the changes of the wide area network radio.
 */
public interface WanListener {

    /**
     * Data, power and service changes arrive as separate calls, and an implementation must handle
     * all three.
     */
    void onDataStateChanged(DataStateEvent event);

    void onPowerStateChanged(PowerStateEvent event);

    void onServiceStateChanged(ServiceStateEvent event);
}
