/*
 * A partial dialog handler whose onRightLeftButton(true) turns airplane mode off through the
 * booklet context's device info. A failed change is logged, not rethrown; subclasses supply the
 * rest of the handler.
 */
package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.device.DeviceInfo;
import com.amazon.ebook.framework.device.comm.AirPlaneModeException;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Logger;

public abstract class WifiOkCancelHandler
        implements ButtonDialogContent.OkCancelHandler {

    private BookletContext connectivity;

    public WifiOkCancelHandler(BookletContext connectivity) {
        this.connectivity = connectivity;
    }

    public void onRightLeftButton(boolean button) {
        // A false argument does nothing.
        if(button){
            try {
                connectivity.getDeviceInfo().setAirPlaneModeState(DeviceInfo.AirPlaneModeState.OFF);
            } catch (AirPlaneModeException ex) {
                // The exception is not passed on, so callers cannot tell whether airplane mode
                // actually changed.
                log.error(failureMessage, null, "Airplane mode change failed");
            }
        }
    }

    private static final Logger log = Logger.getInstance("WIFIOkCancelHandler");

    private static final LogMessage failureMessage = new LogMessage ("Airplane_mode_change_failed", null) ;


}
