/*
 * Holds the English text for both bottom sheets as key and message pairs set in the constructor.
 * Each template has {0} and {1} placeholders that the caller fills with page or location numbers,
 * device names or relative times. The keys spell out each case the caller must tell apart: forward
 * or backward, a plain jump or a return, left-to-right or rtl reading, and page or location units.
 * The caller picks the matching template and then substitutes its values.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * english string resource bundle for MRPR Bottom Sheet
 */
public class MrprSheetResources extends KindleResourceBundle2 {

    /**
     * MrprSheetResources Constructor
     */
    public MrprSheetResources() {
        // The explicit call runs the KindleResourceBundle2 no-argument constructor before the
        // table is assigned. The layout bundle omits it, but Java inserts the same call there
        // implicitly, so both bundles initialise in the same order.
        super();
        // The goto keys form a grid of go or return, forward or backward, ltr or rtl, and page or
        // location: 2 × 2 × 2 × 2 = 16 entries. In ltr, forward messages put (char) 0xf838 after
        // the text and backward messages put (char) 0xf839 before it. The rtl keys swap the sides,
        // so forward.rtl starts with 0xf839. The time templates pair a plural form taking a count
        // with a fixed singular phrase. Note that the device name defaults map the states in
        // opposite ways. Under bottomsheet, mrprstate is "this device" and localstate is "another
        // device", while under imagebottomsheet localstate is "this device".
        CONTENTS_DEFAULT = new Object[][] {

                // MRPR dialog related string bundles
                { "bottomsheet.goto.msg.format.forward.page", "Go forward to page {0} " + (char) 0xf838 },
                { "bottomsheet.goto.msg.format.forward.location", "Go forward to location {0} " + (char) 0xf838 },
                { "bottomsheet.goto.msg.format.backward.page", (char) 0xf839 + " Go back to page {0}" },
                { "bottomsheet.goto.msg.format.backward.location", (char) 0xf839 + " Go back to location {0}" },
                { "bottomsheet.goto.msg.format.return.forward.page", "Return to page {0} " + (char) 0xf838 },
                { "bottomsheet.goto.msg.format.return.forward.location", "Return to location {0} " + (char) 0xf838 },
                { "bottomsheet.goto.msg.format.return.backward.page", (char) 0xf839 + " Return to page {0}" },
                { "bottomsheet.goto.msg.format.return.backward.location", (char) 0xf839 + " Return to location {0}" },
                { "bottomsheet.goto.msg.format.forward.rtl.page", (char) 0xf839 + " Go forward to page {0}" },
                { "bottomsheet.goto.msg.format.forward.rtl.location", (char) 0xf839 + " Go forward to location {0}" },
                { "bottomsheet.goto.msg.format.backward.rtl.page", "Go back to page {0} " + (char) 0xf838 },
                { "bottomsheet.goto.msg.format.backward.rtl.location", "Go back to location {0} " + (char) 0xf838 },
                { "bottomsheet.goto.msg.format.return.forward.rtl.page", (char) 0xf839 + " Return to page {0}" },
                { "bottomsheet.goto.msg.format.return.forward.rtl.location", (char) 0xf839 + " Return to location {0}" },
                { "bottomsheet.goto.msg.format.return.backward.rtl.page", "Return to page {0} " + (char) 0xf838 },
                { "bottomsheet.goto.msg.format.return.backward.rtl.location", "Return to location {0} " + (char) 0xf838 },
                { "bottomsheet.leftfooter.msg.format.forward.page", "{0} pages forward" },
                { "bottomsheet.leftfooter.msg.format.backward.page", "{0} pages backward" },
                { "bottomsheet.leftfooter.msg.format.forward.location", "{0} locations forward" },
                { "bottomsheet.leftfooter.msg.format.backward.location", "{0} locations backward" },
                { "bottomsheet.rightfooter.msg.format.page", "From page {0} to {1}" },
                { "bottomsheet.rightfooter.msg.format.location", "From location {0} to {1}" },
                { "bottomsheet.info.format", "Read on {0}" },
                { "bottomsheet.info.time.format", "Read {0} on {1}"},
                { "bottomsheet.info.default.mrprstate.devicename", "this device"},
                { "bottomsheet.info.default.localstate.devicename", "another device"},
                { "bottomsheet.info.time.template.years", "{0} years ago"},
                { "bottomsheet.info.time.template.months", "{0} months ago"},
                { "bottomsheet.info.time.template.weeks", "{0} weeks ago"},
                { "bottomsheet.info.time.template.days", "{0} days ago"},
                { "bottomsheet.info.time.template.hours", "{0} hours ago"},
                { "bottomsheet.info.time.template.minutes", "{0} minutes ago"},
                { "bottomsheet.info.time.template.year", "a year ago"},
                { "bottomsheet.info.time.template.month", "last month"},
                { "bottomsheet.info.time.template.week", "last week"},
                { "bottomsheet.info.time.template.day", "yesterday"},
                { "bottomsheet.info.time.template.halfday", "earlier today"},
                { "bottomsheet.info.time.template.hour", "an hour ago"},
                { "bottomsheet.info.time.template.minute", "a minute ago"},
                { "bottomsheet.asr.title.text", "Most recent page read"},
                { "bottomsheet.asr.close.text", "Close"},

                // MRPR image bottom sheet related string bundles
                { "imagebottomsheet.header.message", "Reading on multiple devices?"},
                { "imagebottomsheet.subheader.message", "Choose the page you want to continue reading from."},
                { "imagebottomsheet.subheader.message.location", "Choose the location you want to continue reading from."},
                { "imagebottomsheet.button.header.msg.format.local.page", "Stay On Page {0}"},
                { "imagebottomsheet.button.header.msg.format.local.location", "Stay On Loc {0}"},
                { "imagebottomsheet.button.header.msg.format.goto.page", "Go To Page {0}"},
                { "imagebottomsheet.button.header.msg.format.goto.location", "Go To Loc {0}"},
                { "imagebottomsheet.button.subheader.msg.format", "Read on {0}"},
                { "imagebottomsheet.info.default.localstate.devicename", "this device"},
                { "imagebottomsheet.info.default.mrprstate.devicename", "another device"},
                { "imagebottomsheet.asr.title.text", "Most recent page read"},
                { "imagebottomsheet.asr.close.text", "Close"}
         };
    }
}
