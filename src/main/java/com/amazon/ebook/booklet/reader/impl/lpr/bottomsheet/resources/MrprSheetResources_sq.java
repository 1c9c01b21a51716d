/*
 * Supplies the _sq message patterns and fixed strings for the two bottom-sheet variants, whose
 * layout values sit in MrprSheetLayoutResourceBundle_sq under the same bottomsheet and
 * imagebottomsheet key prefixes. The constructor fills only CONTENTS_DEFAULT. Every value is a
 * String, and several of them carry {0} or {1} placeholders in MessageFormat syntax, so each one
 * is a pattern that still needs formatting rather than finished text.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * The go-to patterns use 16 keys, one for each mix of forward or backward, plain or return,
 * left-to-right or rtl, and page or location, and each takes a single argument, {0}. An rtl
 * pattern puts its private-use glyph on the opposite side of the text from its left-to-right
 * counterpart. For example, forward.page ends with the glyph after {0}, while forward.rtl.page
 * opens with the other glyph, laid out like backward.page. Keep this mirroring when adding or
 * editing a direction, because each pair is chosen separately by key.
 */
public class MrprSheetResources_sq extends KindleResourceBundle2 {

    /**
     * Argument counts differ by family. The leftfooter patterns and info.format take {0}, while
     * the rightfooter patterns and info.time.format take {0} and {1}. Formatted with
     * MessageFormat, rightfooter.msg.format.page given 12 and 40 puts 12 at {0} and 40 at {1}. The
     * plural time templates take {0}, such as 3 for the days form, while the year, month, week,
     * day, halfday, hour and minute forms have no placeholder. Any argument passed to those forms
     * is dropped, since MessageFormat ignores arguments its pattern does not reference.
     */
    public MrprSheetResources_sq() {
        // None of these patterns contains an apostrophe. If one is added and the text goes through
        // MessageFormat, it must be doubled, because a single quote opens quoted text and would
        // hide any placeholder after it. The devicename defaults come as mrprstate and localstate
        // pairs for each sheet. imagebottomsheet.subheader.message has a separate location form,
        // mirroring the page and location split in the go-to and button header keys. Each button
        // header pattern, local or goto, and the button subheader take one argument, {0}. Each
        // sheet also has its own asr title and close text.
        CONTENTS_DEFAULT = new Object[][] {

            { "bottomsheet.goto.msg.format.forward.page",                              "52093\u300cG\u00f2 f\u00f3rw\u00e0rd t\u00f4 p\u00e1g\u00e8 {0} \uf838\u2014\u300d" },
            { "bottomsheet.goto.msg.format.forward.location",                          "03165\u300cG\u00f5 f\u00f6rw\u00e2rd t\u00f8 l\u00f2c\u00e3t\u00ec\u00f3n {0} \uf838\u2014\u2014\u300d" },
            { "bottomsheet.goto.msg.format.backward.page",                             "38712\u300c\uf839 G\u00f4 b\u00e4ck t\u00f5 p\u00e5g\u00e9 {0}\u300d" },
            { "bottomsheet.goto.msg.format.backward.location",                         "00304\u300c\uf839 G\u00f6 b\u00e0ck t\u00f8 l\u00f2c\u00e1t\u00ed\u00f3n {0}\u2014\u300d" },
            { "bottomsheet.goto.msg.format.return.forward.page",                       "32436\u300cR\u00eat\u00f9rn t\u00f4 p\u00e2g\u00eb {0} \uf838\u300d" },
            { "bottomsheet.goto.msg.format.return.forward.location",                   "29668\u300cR\u00e8t\u00farn t\u00f5 l\u00f6c\u00e3t\u00ee\u00f8n {0} \uf838\u2014\u300d" },
            { "bottomsheet.goto.msg.format.return.backward.page",                      "03851\u300c\uf839 R\u00e9t\u00fbrn t\u00f2 p\u00e4g\u00ea {0}\u300d" },
            { "bottomsheet.goto.msg.format.return.backward.location",                  "48719\u300c\uf839 R\u00ebt\u00fbrn t\u00f3 l\u00f4c\u00e5t\u00ef\u00f5n {0}\u2014\u300d" },
            { "bottomsheet.goto.msg.format.forward.rtl.page",                          "35720\u300c\uf839 G\u00f6 f\u00f8rw\u00e0rd t\u00f2 p\u00e1g\u00e8 {0}\u2014\u300d" },
            { "bottomsheet.goto.msg.format.forward.rtl.location",                      "44608\u300c\uf839 G\u00f3 f\u00f4rw\u00e2rd t\u00f5 l\u00f6c\u00e3t\u00ec\u00f8n {0}\u2014\u2014\u300d" },
            { "bottomsheet.goto.msg.format.backward.rtl.page",                         "23803\u300cG\u00f2 b\u00e4ck t\u00f3 p\u00e5g\u00e9 {0} \uf838\u300d" },
            { "bottomsheet.goto.msg.format.backward.rtl.location",                     "51935\u300cG\u00f4 b\u00e0ck t\u00f5 l\u00f6c\u00e1t\u00ed\u00f8n {0} \uf838\u2014\u300d" },
            { "bottomsheet.goto.msg.format.return.forward.rtl.page",                   "28735\u300c\uf839 R\u00eat\u00f9rn t\u00f2 p\u00e2g\u00eb {0}\u300d" },
            { "bottomsheet.goto.msg.format.return.forward.rtl.location",               "22675\u300c\uf839 R\u00e8t\u00farn t\u00f3 l\u00f4c\u00e3t\u00ee\u00f5n {0}\u2014\u300d" },
            { "bottomsheet.goto.msg.format.return.backward.rtl.page",                  "49840\u300cR\u00e9t\u00fbrn t\u00f6 p\u00e4g\u00ea {0} \uf838\u300d" },
            { "bottomsheet.goto.msg.format.return.backward.rtl.location",              "39160\u300cR\u00ebt\u00fbrn t\u00f8 l\u00f2c\u00e5t\u00ef\u00f3n {0} \uf838\u2014\u300d" },

            { "bottomsheet.leftfooter.msg.format.forward.page",                        "18092\u300c{0} p\u00e0g\u00e8s f\u00f4rw\u00e1rd\u300d" },
            { "bottomsheet.leftfooter.msg.format.backward.page",                       "17304\u300c{0} p\u00e2g\u00e9s b\u00e3ckw\u00e4rd\u300d" },
            { "bottomsheet.leftfooter.msg.format.forward.location",                    "44144\u300c{0} l\u00f5c\u00e5t\u00ec\u00f6ns f\u00f8rw\u00e0rd\u300d" },
            { "bottomsheet.leftfooter.msg.format.backward.location",                   "39800\u300c{0} l\u00f2c\u00e1t\u00ed\u00f3ns b\u00e2ckw\u00e3rd\u300d" },

            { "bottomsheet.rightfooter.msg.format.page",                               "44912\u300cFr\u00f4m p\u00e4g\u00ea {0} t\u00f5 {1}\u300d" },
            { "bottomsheet.rightfooter.msg.format.location",                           "09964\u300cFr\u00f6m l\u00f8c\u00e5t\u00ee\u00f2n {0} t\u00f3 {1}\u300d" },
            { "bottomsheet.info.format",                                               "47969\u300cR\u00eb\u00e0d \u00f4n {0}\u300d" },
            { "bottomsheet.info.time.format",                                          "45559\u300cR\u00e8\u00e1d {0} \u00f5n {1}\u300d"},

            { "bottomsheet.info.default.mrprstate.devicename",                         "11501\u300cth\u00efs d\u00e9v\u00ecc\u00ea\u300d" },
            { "bottomsheet.info.default.localstate.devicename",                        "14472\u300c\u00e2n\u00f6th\u00ebr d\u00e8v\u00edc\u00e9\u300d" },

            { "bottomsheet.info.time.template.years",                                  "08119\u300c{0} y\u00ea\u00e3rs \u00e4g\u00f8\u300d" },
            { "bottomsheet.info.time.template.months",                                 "10325\u300c{0} m\u00f2nths \u00e5g\u00f3\u300d" },
            { "bottomsheet.info.time.template.weeks",                                  "29403\u300c{0} w\u00eb\u00e8ks \u00e0g\u00f4\u300d" },
            { "bottomsheet.info.time.template.days",                                   "42469\u300c{0} d\u00e1ys \u00e2g\u00f5\u300d" },
            { "bottomsheet.info.time.template.hours",                                  "17371\u300c{0} h\u00f6\u00f9rs \u00e3g\u00f8\u300d" },
            { "bottomsheet.info.time.template.minutes",                                "42427\u300c{0} m\u00een\u00fat\u00e9s \u00e4g\u00f2\u300d" },
            { "bottomsheet.info.time.template.year",                                   "08766\u300c\u00e5 y\u00ea\u00e0r \u00e1g\u00f3\u300d" },
            { "bottomsheet.info.time.template.month",                                  "38204\u300cl\u00e2st m\u00f4nth\u300d" },
            { "bottomsheet.info.time.template.week",                                   "32574\u300cl\u00e3st w\u00eb\u00e8k\u300d" },
            { "bottomsheet.info.time.template.day",                                    "34860\u300cy\u00e9st\u00eard\u00e4y\u300d" },
            { "bottomsheet.info.time.template.halfday",                                "50492\u300c\u00eb\u00e5rl\u00ef\u00e8r t\u00f5d\u00e0y\u300d" },
            { "bottomsheet.info.time.template.hour",                                   "31888\u300c\u00e1n h\u00f6\u00fbr \u00e2g\u00f8\u300d" },
            { "bottomsheet.info.time.template.minute",                                 "21948\u300c\u00e3 m\u00ecn\u00fbt\u00e9 \u00e4g\u00f2\u300d" },

            { "bottomsheet.asr.title.text",                                            "58841\u300cM\u00f3st r\u00eac\u00ebnt p\u00e5g\u00e8 r\u00e9\u00e0d\u2014\u300d" },
            { "bottomsheet.asr.close.text",                                            "08414\u300cCl\u00f4s\u00ea\u300d" },

            { "imagebottomsheet.header.message",                                       "63411\u300cR\u00eb\u00e1d\u00edng \u00f5n m\u00f9lt\u00eepl\u00e8 d\u00e9v\u00efc\u00eas?\u2014\u2014\u2014\u300d" },
            { "imagebottomsheet.subheader.message",                                    "50682\u300cCh\u00f6\u00f8s\u00eb th\u00e8 p\u00e2g\u00e9 y\u00f2\u00fa w\u00e3nt t\u00f3 c\u00f4nt\u00ecn\u00fb\u00ea r\u00eb\u00e4d\u00edng fr\u00f5m.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "imagebottomsheet.subheader.message.location",                           "65151\u300cCh\u00f6\u00f8s\u00e8 th\u00e9 l\u00f2c\u00e5t\u00ee\u00f3n y\u00f4\u00fb w\u00e0nt t\u00f5 c\u00f6nt\u00efn\u00f9\u00ea r\u00eb\u00e1d\u00ecng fr\u00f8m.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

            { "imagebottomsheet.button.header.msg.format.local.page",                  "61854\u300cSt\u00e2y \u00d2n P\u00e3g\u00e8 {0}\u300d" },
            { "imagebottomsheet.button.header.msg.format.local.location",              "29451\u300cSt\u00e4y \u00d3n L\u00f2c {0}\u300d" },
            { "imagebottomsheet.button.header.msg.format.goto.page",                   "03267\u300cG\u00f3 T\u00f4 P\u00e5g\u00e9 {0}\u300d" },
            { "imagebottomsheet.button.header.msg.format.goto.location",               "39142\u300cG\u00f5 T\u00f6 L\u00f8c {0}\u300d" },
            { "imagebottomsheet.button.subheader.msg.format",                          "13392\u300cR\u00ea\u00e0d \u00f2n {0}\u300d" },
            { "imagebottomsheet.info.default.localstate.devicename",                   "45501\u300cR\u00eb\u00e1d \u00f3n th\u00eds d\u00e8v\u00eec\u00e9\u300d" },
            { "imagebottomsheet.info.default.mrprstate.devicename",                    "63898\u300cR\u00ea\u00e2d \u00f4n \u00e3n\u00f5th\u00ebr d\u00e8v\u00efc\u00e9\u2014\u300d" },
            { "imagebottomsheet.asr.title.text",                                       "01396\u300cM\u00f6st r\u00eac\u00ebnt p\u00e4g\u00e8 r\u00e9\u00e5d\u2014\u300d" },
            { "imagebottomsheet.asr.close.text",                                       "00179\u300cCl\u00f8s\u00ea\u300d" },
        };
    }
}
