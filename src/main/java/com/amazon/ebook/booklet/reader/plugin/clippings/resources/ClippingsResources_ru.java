/*
 * Holds the Russian patterns used to label clippings and to lay out the text block written for
 * each clipping, all kept in one static table that getContents returns. Each label pattern selects
 * on argument {0} to pick location, page, pdf or other wording, with {1} and {2} as positions. The
 * limit pattern pluralises on {3} and selects on {1}. The main clipping pattern joins the pieces
 * and ends with a line of equals signs.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

/**
 * Every value is a String pattern, written in ICU-style select and plural syntax alongside one
 * classic choice format. In the limit pattern, {3}=0 leaves the prefix empty and any other count
 * prints {0}. The reason inside the angle brackets then follows from {1}.
 */
public class ClippingsResources_ru extends ListResourceBundle {
    /* {0} selects the kind of position: location, page, pdf or other */
    static final Object[][] CONTENTS = {
            { "bookmark.clipping.label.pattern",
                    "{0,select, "
                            + "location {Ваша закладка в месте {1}} "
                            + "page {Ваша закладка на странице {1} | Место {2}} "
                            + "pdf {Ваша закладка на странице {1}}"
                            + "other {Ваша закладка, {1}}"
                            + "}" },
            { "note.clipping.label.pattern",
                    "{0,select,"
                            + "location {Ваша заметка в месте {1}}"
                            + "page {Ваша заметка на странице {1} | Место {2}}"
                            + "pdf {Ваша заметка на странице {1}}"
                            + "other {Ваша заметка, {1}}"
                            + "}" },
            { "highlight.clipping.label.pattern",
                    "{0,select,"
                            + "location {Ваш выделенный отрывок в месте {1}}"
                            + "page {Ваш выделенный отрывок на странице {1} | Место {2}}"
                            + "pdf {Ваш выделенный отрывок на странице {1}}"
                            + "other {Ваш выделенный отрывок, {1}}"
                            + "}" },
            { "clip_article.clipping.label.pattern",
                    "{0,select,"
                            + "location {Вырезка статьи в месте {1}}"
                            + "page {Вырезка статьи на странице {1} | Место {2}}"
                            + "pdf {Вырезка статьи на странице {1}}"
                            + "other {Вырезка статьи, {1}}"
                            + "}" },
            { "reader.clipping.position.range.pattern", "{0}–{1}" },
            {
                    "reader.clipping.limit.pattern",
                    "{3,plural,"
                            + "=0 {} "
                            + "other {{0}}} "
                            + "<{1,select,"
                            + "passwordProtected {Этот элемент защищен паролем} "
                            + "noPublisher {Достигнут предел вырезок для этого элемента} "
                            + "other {Достигнут предел вырезок, установленный издателем, {2}}"
                            + "}>" },
            /*
             * {4} is the time the clipping was added, {5} is the clipping text
             */
            {
                    "reader.clipping.pattern",
                    "{0} {1,choice,"
                            + "0# |"
                            + "1#({2})}"
                            + "\r\n– {3} | Добавлено: {4,date,full} в {4,time,medium}"
                            + "\r\n\r\n" + "{5}" + "\r\n==========\r\n" } };

    /**
     * In reader.clipping.pattern, {1}=0 yields a single space after {0}, while {1}=1 yields
     * "({2})". The date and time of {4}, then the text {5}, follow on later lines.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself, so every call hands back the same instance.
        return CONTENTS;
    }
}
