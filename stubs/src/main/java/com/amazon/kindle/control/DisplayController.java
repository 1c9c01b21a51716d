// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control;

import java.util.Map;

public interface DisplayController {
    void ay(Map p0);
    String bCi();
    Object bbF(); // TODO ?ARG historyView.bbF());
    Object getCurrentViewName(); // TODO ?ARG return (displayController != null ? displayController.g
}
