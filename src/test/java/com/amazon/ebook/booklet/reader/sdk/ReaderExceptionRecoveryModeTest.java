package com.amazon.ebook.booklet.reader.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The recovery mode is the range (high word) of the exception id; 0 is the non-recoverable range. */
public class ReaderExceptionRecoveryModeTest {

    @Test
    public void codesBelowTheGeneralBaseCannotBeRecovered() {
        assertEquals(0, new ReaderException(0x05).getRecoveryMode());
    }

    @Test
    public void generalItemAndSyncRangesGiveTheirRangeNumber() {
        // The high word picks the range and the mode: 0x10022 gives 1 and 0x20046 gives 2,
        // whatever the low word holds.
        assertEquals(1, new ReaderException(0x10022).getRecoveryMode());
        assertEquals(2, new ReaderException(0x20046).getRecoveryMode());
        assertEquals(3, new ReaderException(0x30001).getRecoveryMode());
    }
}
