// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.view;

public class TitlelessConfirmationDialog {
    public TitlelessConfirmationDialog() { }
    /** A message dialog without a title for the named application (posting shows nothing in this stand-in). */
    public TitlelessConfirmationDialog(String applicationName, String message) { }
    public void postDialog(boolean p0) { }
}
