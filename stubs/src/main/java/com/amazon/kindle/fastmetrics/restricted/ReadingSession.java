// Stand-in for the device's fastmetrics host API (fastmetrics.restricted): a plain stand-in that answers empty.
package com.amazon.kindle.fastmetrics.restricted;

public class ReadingSession {
}
