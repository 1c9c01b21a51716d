/*
 * Supplies the Japanese strings, message formats and layout values for a reading timer, keyed by
 * the lookup names the plugin uses. The constructor fills three inherited tables: one shared
 * table, plus two holding only toolbar insets and height, with larger values in the table named
 * for 212 DPI than in the one named for 167.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.k;

import java.awt.Insets;
import java.text.MessageFormat;

/**
 * Contains the user readable strings and layout values for the
 * plugin com.amazon.ebook.booklet.reader.plugin.timer.
 */

public class ReadingTimerResources_ja extends KindleResourceBundle {
    /**
     * Constructor: Builds the contents arrays.
     */
    public ReadingTimerResources_ja() {
        // The choice patterns pick text from argument 0: below 60 they show the finished text, and
        // from 60 up they show the remaining time passed as argument 1. For example, 45 gives the
        // finished text and 120 shows argument 1. The percent pattern turns 0.25 into 25%.
        CONTENTS_DEFAULT = new Object [][] {
            { "timer.menu.on", "読書タイマーをオンにする" }, 
            { "timer.menu.off", "読書タイマーをオフにする" }, 
            { "timer.ui.updating", "アップデートしています..." }, 
            { "timer.ui.gathering.timing.data", "読書速度を計算中です..." }, 
            { "timer.ui.gathering.timing.data.percent", new MessageFormat("読書速度を計算中です ({0, number, percent})") }, 
            { "timer.model.bookWordsReadSamples", new Integer(600) }, 
            { "timer.ui.unknownSectionLabel", "セクション" }, 
            { "timer.ui.timeLeft.section", new MessageFormat("{0, choice,0#章を読み終えました|60#章を読み終えるまで: {1}}") }, 
            { "timer.ui.timeLeft.book", new MessageFormat("{0, choice,0#本を読み終えました|60#本を読み終えるまで: {1}}") }, 
            { "timer.action.display.label.reset.timer", "読書タイマーをリセットする" }, 
            { "timer.action.display.label.reading.progress", "読書の進捗状況" }, 
            { "timer.dialog.title.reading.progress", "「読書の進捗状況」を選択します。" }, 
            { "timer.action.display.label.percent.read",  "本の中の位置" }, 
            { "timer.action.display.label.time.book.complete", "本を読み終えるまで" }, 
            { "timer.action.display.label.time.chapter.complete", "章を読み終えるまで" }, 
            { "toolbar.font", k.QV().PkB("dialog", 0, 6) }, 
            { "toolbar.time.in.book.horizontal.alignment", new Integer(2) }, 
            { "toolbar.time.in.chapter.horizontal.alignment", new Integer(4) }, 
            { "toolbar.time.in.training.horizontal.alignment", new Integer(0) }            
        };
        
        // Insets are ordered top, left, bottom, right, so this gives 5 pixels vertically and 30
        // horizontally.
        CONTENTS_DPI_167 = new Object [][] {
            { "toolbar.insets", new Insets(5, 30, 5, 30) }, 
            { "toolbar.height", new Integer(31) }
        };
        
        // The same keys as the 167 table, with larger padding and a 40-pixel height.
        CONTENTS_DPI_212 = new Object [][] {
            { "toolbar.insets", new Insets(6, 40, 6, 40) }, 
            { "toolbar.height", new Integer(40) }
        };
    }
}
