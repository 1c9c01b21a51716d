/*
 * Supplies the Chinese text and settings for the PDF reader by filling three key/value tables
 * inherited from KindleResourceBundle. One table holds defaults, and two hold size and limit
 * values keyed to screen densities of 167 and 212.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.text.MessageFormat;
import java.text.NumberFormat;

public class PDFReaderImplResources_zh extends KindleResourceBundle {
    
    /**
     * Each row is a two-element array of a key and its value, assigned to fields declared in the
     * superclass.
     */
    public PDFReaderImplResources_zh(){
        // Values mix plain strings with {0} and {1} placeholders, a ready-built MessageFormat, a
        // percent NumberFormat and Integer limits. The percent format uses the JVM default locale,
        // so 0.25 becomes "25%".
        CONTENTS_DEFAULT = new Object[][] {
                {"pdfreader.pdfnavigator.startReadng.pageOne", "1"},

                // PdfSearch
                {"pdfreader.pdfsearch.previous", "前一个"},
                {"pdfreader.pdfsearch.next", "下一个"},
                {"pdfreader.pdfsearch.done", "完成"},
                {"pdfreader.pdfsearch.stop", "停止"},
                {"pdfreader.pdfsearch.search", "搜索"},
                {"pdfreader.pdfsearch.stringnotfound", "找不到“{0}”。"},
                {"pdfreader.pdfsearch.nomorestringsfound", "没有发现其他相同的“{0}”例子。"},
                {"pdfreader.pdfsearch.dialog.ok", "确定"},

                // PDFOpenBook
                {"pdfreader.pdfopenbook.openmessage", "正在打开第{0}页/共{1}页…"},

                {"page.label.message.format", new MessageFormat("页码{0}")},

                {"passworddialog.panel.title.isprotected", "设有密码保护"},
                {"passworddialog.panel.title.incorrectpassword", "密码错误"},
                {"passworddialog.prompt.isprotected", "该PDF文件有密码保护"},
                {"passworddialog.prompt.incorrectpassword", "密码错误，请重新输入。"},

                {"pdfreader.progressbar.percentage", NumberFormat.getPercentInstance()},
                {"pdfreader.progressbar.pagename", "页码{0}"},

                {"pdfreader.page.elementlimit", new Integer(7500)},
        };
        
        // The memory limit here is 16*1024*1024 = 16,777,216.
        CONTENTS_DPI_167 = new Object[][] {
                {"pdfreader.pdfsearch.dialogHeight",new Integer(96)},
                {"pdfreader.native.memorylimit",new Integer(16*1024*1024)},
                {"pdfreader.native.halftonelimit",new Integer(0)},
        };
        
        // This table has the same three keys with larger values, and its memory limit is
        // 20*1024*1024 = 20,971,520.
        CONTENTS_DPI_212 = new Object[][] {
                {"pdfreader.pdfsearch.dialogHeight",new Integer(120)},
                {"pdfreader.native.memorylimit",new Integer(20*1024*1024)},
                {"pdfreader.native.halftonelimit",new Integer(0)},
        };
    }
}
