// Stand-in: TODO
package com.amazon.kindle.fastmetrics.restricted;

public class ReadingSession {
}
