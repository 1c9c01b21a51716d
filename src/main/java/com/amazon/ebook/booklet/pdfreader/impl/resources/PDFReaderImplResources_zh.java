/*
 * Supplies simplified Chinese text and PDF reader settings as key/value pairs for the inherited
 * resource bundle. The constructor fills a default table with localized strings, message patterns,
 * numeric tuning values and sizes passed through pixVal. Three more tables each set only the
 * pdfreader.native.memorylimit key.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

public class PDFReaderImplResources_zh extends KindleResourceBundle {
    /**
     * All four tables are inherited fields, so they are set only when an instance is built.
     */
    public PDFReaderImplResources_zh() {
        // Values have mixed types: strings, patterns with {0} and {1} placeholders, a
        // NumberFormat, Integers, Floats and a Rectangle. Each reader must cast to the type stored
        // under its key. The percent format uses the default locale at construction time.
        CONTENTS_DEFAULT = new Object[][]{
                { "pdfreader.pdfnavigator.startReadng.pageOne", "1" },
                
                { "pdfreader.pdfsearch.previous", "上一步" },
                { "pdfreader.pdfsearch.next", "下一步" },
                { "pdfreader.pdfsearch.done", "完成" },
                { "pdfreader.pdfsearch.stop", "停止" },
                { "pdfreader.pdfsearch.search", "搜索" },
                { "pdfreader.pdfsearch.stringnotfound", "无法找到“{0}”。" },
                { "pdfreader.pdfsearch.nomorestringsfound", "无法找到其他“{0}”例子。" },
                { "pdfreader.pdfsearch.dialog.ok", "确定" },
                
                { "pdfreader.pdfopenbook.openmessage", "正在打开第 {0} 页/共 {1} 页…" },
                
                { "page.label.message.format", new String("第 {0} 页") },
                { "page.label.short.max.message.format", new String("第 {0} 页/共 {1} 页") }, 
                
                { "passworddialog.panel.title.isprotected", "密码保护" },
                { "passworddialog.panel.title.incorrectpassword", "密码有误" },
                { "passworddialog.prompt.isprotected", "这个 PDF 要求使用密码。" },
                { "passworddialog.prompt.incorrectpassword", "密码有误，请重新输入。" },
                
                { "pdfreader.progressbar.percentage",
                        NumberFormat.getPercentInstance() },
                { "pdfreader.progressbar.pagename","第 {0} 页" },
                
                { "pdfreader.page.elementlimit", new Integer( 7500 ) },
                { "pdfreader.reflow.notext", "本页无文本。" },
                { "pdfreader.reflow.paragraph.indent", new Float( 4.0f ) },
                { "pdfreader.reflow.justification.maximumGapSize", new Float( 3.0f ) },
                { "pdfreader.reflow.justification.minimumSpaceCount", new Integer( 3 ) },
                
                { "pdfreader.pdfsearch.dialogHeight", new Integer( pixVal( 40.750f ) ) },
                { "pdfreader.pdfsearch.landscape.width", new Integer( pixVal( 291.607f ) ) },
                { "pdfreader.pdfsearch.portrait.width", new Integer( pixVal( 215.827f ) ) },
                
                { "pdfreader.native.halftonelimit", new Integer( 0 ) },
                
                { "pdfreader.preview.rectangle", new Rectangle( 
                    pixVal( 3.400f ), pixVal( 3.400f ),
                    pixVal( 51.600f ), pixVal( 68.600f ) ) },
                { "pdfreader.preview.borderwidth", new Integer( pixVal( 0.680f ) ) }
            };

        // The limit is 25 * 1024 * 1024 = 26,214,400, and the product is computed in int
        // arithmetic.
        CONTENTS_600x800_167 = new Object[][] {
                { "pdfreader.native.memorylimit", new Integer( 25 * 1024 * 1024 ) }
            };

        // This limit is 35 * 1024 * 1024 = 36,700,160, which is 10 * 1024 * 1024 more than the
        // first memory table.
        CONTENTS_758x1024_212 = new Object[][] {
                { "pdfreader.native.memorylimit", new Integer( 35 * 1024 * 1024 ) }
            };
      
        // This limit is 55 * 1024 * 1024 = 57,671,680, the largest of the three memory-limit
        // values.
        CONTENTS_1072x1448_300 = new Object[][] {
                { "pdfreader.native.memorylimit", new Integer( 55 * 1024 * 1024 ) }
            };
    }
}
