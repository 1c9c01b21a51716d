/*
 * Supplies Russian text and display settings for the PDF reader as key/value pairs in tables held
 * by the KindleResourceBundle superclass. The constructor fills one default table with messages, a
 * percent formatter, reflow and justification thresholds, and pixel sizes. It then fills three
 * extra tables, each of which sets only pdfreader.native.memorylimit, to a different size. Values
 * have mixed types, so each caller must cast a value to the type stored under its key.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

/**
 * Russian translation.
 */
public class PDFReaderImplResources_ru extends KindleResourceBundle
{

    /**
     * Builds all the tables eagerly. The percent formatter is created once here from the JVM's
     * default locale, not a Russian one, so 0.25 prints with the default locale's percent style.
     */
    public PDFReaderImplResources_ru()
    {
        // Messages with {0} and {1} take arguments in that order, such as the page being opened
        // and then the page count. pixVal results are wrapped in Integer or passed to Rectangle,
        // because those entries hold integer pixel sizes derived from the float inputs.
        CONTENTS_DEFAULT = new Object[][]
        {
            {
                "pdfreader.pdfnavigator.startReadng.pageOne", "1"
            },

            {
                "pdfreader.pdfsearch.previous", "Назад"
            },
            {
                "pdfreader.pdfsearch.next", "Далее"
            },
            {
                "pdfreader.pdfsearch.done", "Готово"
            },
            {
                "pdfreader.pdfsearch.stop", "Остановить"
            },
            {
                "pdfreader.pdfsearch.search", "Поиск"
            },

            {
                "pdfreader.pdfsearch.stringnotfound", "Не удалось найти \"{0}\"."
            },
            {
                "pdfreader.pdfsearch.nomorestringsfound", "Больше экземпляров \"{0}\" не найдено."
            },
            {
                "pdfreader.pdfsearch.dialog.ok", "OK"
            },

            {
                "pdfreader.pdfopenbook.openmessage", "Открывается стр. {0} из {1}..."
            },

            {
                "page.label.message.format", new String("Страница {0}")
            },
            {
                "page.label.short.max.message.format", new String("Страница {0} из {1}")
            },

            {
                "passworddialog.panel.title.isprotected", "Защищено паролем"
            },
            {
                "passworddialog.panel.title.incorrectpassword", "Неверный пароль"
            },
            {
                "passworddialog.prompt.isprotected", "Чтобы открыть этот PDF, нужен пароль."
            },
            {
                "passworddialog.prompt.incorrectpassword","Неверный пароль. Повторите попытку."
            },
            {
                "pdfreader.progressbar.percentage", NumberFormat.getPercentInstance()
            },
            {
                "pdfreader.progressbar.pagename", "Страница {0}"
            },
            {
                "pdfreader.page.elementlimit", new Integer(7500)
            },
            {
                "pdfreader.reflow.notext", "На этой странице нет текста."
            },

            /**
             * Layout: Reflow
             */
            {
                "pdfreader.reflow.paragraph.indent", new Float(4f)
            },

            /**
             * Justification thresholds
             */
           {
               "pdfreader.reflow.justification.maximumGapSize",
               new Float(3f)
           },
           {
               "pdfreader.reflow.justification.minimumSpaceCount",
               new Integer(3)
           },

           /**
            * PDF Search UI settings
            */
           {
               "pdfreader.pdfsearch.dialogHeight", new Integer(pixVal(40.75F))
           },
           {
               "pdfreader.pdfsearch.landscape.width", new Integer(pixVal(291.607F))
           },
           {
               "pdfreader.pdfsearch.portrait.width", new Integer(pixVal(215.827F))
           },

                {
                    "pdfreader.native.halftonelimit", new Integer(0)
                },

           /**
            * Bitmap preview
            */
           {
               "pdfreader.preview.rectangle", new Rectangle(pixVal(3.4F), pixVal(3.4F), pixVal(51.6F), pixVal(68.6F))
           },
           {
               "pdfreader.preview.borderwidth", new Integer(pixVal(0.68F))
           },
        };

        // 25<<20 equals 25 × 1,048,576 = 26,214,400, so the shift keeps the limit readable in
        // units of 2^20.
        CONTENTS_600x800_167 = new Object[][]
        {
            {
                "pdfreader.native.memorylimit", new Integer(25<<20)
            },
        };

        // 35<<20 equals 35 × 1,048,576 = 36,700,160, which is above the 600x800_167 table's value.
        CONTENTS_758x1024_212 = new Object[][]
        {
            {
                "pdfreader.native.memorylimit", new Integer(35<<20)
            },
        };

        // 55<<20 equals 55 × 1,048,576 = 57,671,680, the largest of the three memory limits.
        CONTENTS_1072x1448_300 = new Object[][]
        {
            {
                "pdfreader.native.memorylimit", new Integer(55<<20)
            },
        };
    }
}
