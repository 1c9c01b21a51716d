// Stand-in for the device's booklet display-control toolkit: told when the underlined text is tapped.
package com.amazon.kindle.control.view;

public interface UnderlineTextTapListener {
    void onTaponUnderlinedText();
}
