/*
 * Supplies Russian tutorial text for the reader navigation icons, stored as three key-to-string
 * pairs in CONTENTS_DEFAULT.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class ReaderNavigationTutorialResources_ru extends KindleResourceBundle2
{
    public ReaderNavigationTutorialResources_ru()
    {
        // The freetime key carries a separate first-page wording that names the home and Recent
        // screens instead of Home and Library; the second page covers display settings, font size,
        // contents and bookmarks.
        CONTENTS_DEFAULT = new Object[][] {
            {
                "jitt.tutorial.firstpage.text", "Нажмите значок, чтобы выйти из книги и вернуться на недавно открытые страницы «Домашний экран» или «Библиотека»."
            },
            {
                "jitt.tutorial.firstpage.text.freetime", "Коснитесь значка, чтобы выйти из книги и вернуться к домашнему экрану Kindle или экрану «Недавнее»."
            },
            {
                "jitt.tutorial.secondpage.text", "Используйте значки для доступа к настройкам отображения страниц, параметрам размера шрифта, оглавлению и закладкам."
            }
        };
    }
}
