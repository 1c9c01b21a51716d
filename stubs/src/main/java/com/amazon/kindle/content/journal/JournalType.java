// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.journal;

public class JournalType {
}
