/*
 * Supplies Chinese message patterns for the bottom sheets, including an image variant, that offer
 * to switch between a local and a remote reading position. The constructor fills only the
 * inherited CONTENTS_DEFAULT table of KindleResourceBundle2. Entries are strings with numbered {0}
 * and {1} placeholders, and a caller fills these with page or location numbers, device names or
 * relative time text. Keys are grouped by sheet type, message role and unit, so a caller picks a
 * key by combining direction, page-or-location and layout direction.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * Text constants necessary for remote position restoring.
 */
public class MrprSheetResources_zh extends KindleResourceBundle2 
{
    /**
     * Assigns only CONTENTS_DEFAULT. Unlike the go-to dialog bundle, it creates no
     * resolution-specific tables.
     */
    public MrprSheetResources_zh() 
    {
        CONTENTS_DEFAULT = new Object[][] {
                {"bottomsheet.goto.msg.format.forward.page", "\u524D\u5F80\u9875\u9762 {0} \uF838"},
                {"bottomsheet.goto.msg.format.forward.location", "\u524D\u5F80\u4F4D\u7F6E {0} \uF838"},
                {"bottomsheet.goto.msg.format.backward.page", "\uF839 \u8FD4\u56DE\u9875\u9762 {0}"},
                {"bottomsheet.goto.msg.format.backward.location", "\uF839 \u8FD4\u56DE\u4F4D\u7F6E {0}"},
                {"bottomsheet.goto.msg.format.return.forward.page", "\u8FD4\u56DE\u9875\u9762 {0} \uF838"},
                {"bottomsheet.goto.msg.format.return.forward.location", "\u8FD4\u56DE\u4F4D\u7F6E {0} \uF838"},
                {"bottomsheet.goto.msg.format.return.backward.page", "\uF839 \u8FD4\u56DE\u9875\u9762 {0}"},
                {"bottomsheet.goto.msg.format.return.backward.location", "\uF839 \u8FD4\u56DE\u4F4D\u7F6E {0}"},
                {"bottomsheet.goto.msg.format.forward.rtl.page", "\uF839 \u524D\u5F80\u9875\u9762 {0}"},
                {"bottomsheet.goto.msg.format.forward.rtl.location", "\uF839 \u524D\u5F80\u4F4D\u7F6E {0}"},
                {"bottomsheet.goto.msg.format.backward.rtl.page", "\u8FD4\u56DE\u9875\u9762 {0} \uF838"},
                {"bottomsheet.goto.msg.format.backward.rtl.location", "\u8FD4\u56DE\u4F4D\u7F6E {0} \uF838"},
                {"bottomsheet.goto.msg.format.return.forward.rtl.page", "\uF839 \u8FD4\u56DE\u9875\u9762 {0}"},
                {"bottomsheet.goto.msg.format.return.forward.rtl.location", "\uF839 \u8FD4\u56DE\u4F4D\u7F6E {0}"},
                {"bottomsheet.goto.msg.format.return.backward.rtl.page", "\u8FD4\u56DE\u9875\u9762 {0} \uF838"},
                {"bottomsheet.goto.msg.format.return.backward.rtl.location", "\u8FD4\u56DE\u4F4D\u7F6E {0} \uF838"},
                {"bottomsheet.leftfooter.msg.format.forward.page", "\u5411\u524D\u7FFB\u9875 {0} \u9875"},
                {"bottomsheet.leftfooter.msg.format.backward.page", "\u5411\u540E\u7FFB\u9875 {0} \u9875"},
                {"bottomsheet.leftfooter.msg.format.forward.location", "\u5411\u524D {0} \u4E2A\u4F4D\u7F6E"},
                {"bottomsheet.leftfooter.msg.format.backward.location", "\u5411\u540E {0} \u4E2A\u4F4D\u7F6E"},
                {"bottomsheet.rightfooter.msg.format.page", "\u4ECE\u7B2C {0} \u9875\u5230\u7B2C {1} \u9875"},
                {"bottomsheet.rightfooter.msg.format.location", "\u4ECE\u4F4D\u7F6E #{0} \u5230 #{1}"},
                {"bottomsheet.info.format", "\u9605\u8BFB {0}"},
                {"bottomsheet.info.time.format", "\u9605\u8BFB {1} \u4E0A\u7684 {0}"},
                {"bottomsheet.info.default.mrprstate.devicename", "\u672C\u673A"},
                {"bottomsheet.info.default.localstate.devicename", "\u5176\u4ED6\u8BBE\u5907"},
                
                /* time template message */ 
                {"bottomsheet.info.time.template.years", "{0} \u5E74\u524D"},
                {"bottomsheet.info.time.template.months", "{0} \u4E2A\u6708\u524D"},
                {"bottomsheet.info.time.template.weeks", "{0} \u5468\u524D"},
                {"bottomsheet.info.time.template.days", "{0} \u5929\u524D"},
                {"bottomsheet.info.time.template.hours", "{0} \u5C0F\u65F6\u524D"},
                {"bottomsheet.info.time.template.minutes", "{0} \u5206\u949F\u524D"},
                {"bottomsheet.info.time.template.year", "1\u5E74\u524D"},
                {"bottomsheet.info.time.template.month", "\u4E0A\u4E2A\u6708"},
                {"bottomsheet.info.time.template.week", "\u4E0A\u5468"},
                {"bottomsheet.info.time.template.day", "\u6628\u5929"},
                {"bottomsheet.info.time.template.halfday", "\u4ECA\u5929\u65E9\u5148\u65F6\u5019"},
                {"bottomsheet.info.time.template.hour", "\u4E00\u5C0F\u65F6\u524D"},
                {"bottomsheet.info.time.template.minute", "\u4E00\u5206\u949F\u524D"},
                
                {"bottomsheet.asr.title.text", "\u6700\u8FD1\u9605\u8BFB\u7684\u9875\u9762"},
                {"bottomsheet.asr.close.text", "\u5173\u95ED"},
                
                /* Image Bottom sheet text */
                {"imagebottomsheet.header.message", "\u540C\u65F6\u5728\u591A\u53F0\u8BBE\u5907\u4E0A\u9605\u8BFB?"}, 
                {"imagebottomsheet.subheader.message", "\u9009\u62E9\u8981\u7EE7\u7EED\u9605\u8BFB\u7684\u9875\u9762\u3002"},
                {"imagebottomsheet.subheader.message.location", "\u9009\u62E9\u8981\u7EE7\u7EED\u9605\u8BFB\u7684\u4F4D\u7F6E\u3002"},
                {"imagebottomsheet.button.header.msg.format.local.page", "\u7559\u5728\u9875\u9762 {0}"},
                {"imagebottomsheet.button.header.msg.format.local.location", "\u7559\u5728\u4F4D\u7F6E {0}"},
                {"imagebottomsheet.button.header.msg.format.goto.page", "\u524D\u5F80\u9875\u9762 {0}"},
                {"imagebottomsheet.button.header.msg.format.goto.location", "\u524D\u5F80\u4F4D\u7F6E {0}"},
                {"imagebottomsheet.button.subheader.msg.format", "\u9605\u8BFB {0}"},
                {"imagebottomsheet.info.default.localstate.devicename", "\u672C\u673A"},
                {"imagebottomsheet.info.default.mrprstate.devicename", "\u5176\u4ED6\u8BBE\u5907"},
                
                {"imagebottomsheet.asr.title.text", "\u6700\u8FD1\u9605\u8BFB\u7684\u9875\u9762"},
                {"imagebottomsheet.asr.close.text", "\u5173\u95ED"}
        };
    }
}
