/*
 * Japanese text and layout values for the reading timer, held as key and value pairs. Values are
 * plain strings, MessageFormat objects with plural rules, a sample count, a font, alignment codes,
 * insets and a height. The constructor fills the default table and leaves the three screen-size
 * tables empty.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Font;
import java.awt.Insets;

public class ReadingTimerResources_ja extends KindleResourceBundle2 {

    /**
     * All tables are filled here, so each instance builds its own font, insets and MessageFormat
     * objects. The inset and height values are computed through the inherited pixVal rather than
     * given as raw integers.
     */
    public ReadingTimerResources_ja()
    {
        // Goal status labels are stored as plain String patterns, not MessageFormat objects. They
        // select on argument 0 and pluralize on argument 1. For example, TimeLeftInGoal with 5
        // reads 目標時間まであと5分, and 0 reads 目標時間に達しました. The forChild variant keeps the same structure
        // with kana wording. The insets repeat 2.04 for top and bottom and 13.58 for the sides,
        // and the toolbar height reuses 13.58.
        CONTENTS_DEFAULT = new Object[][]{
                // Menu
                {"timer.menu.on",                        "読書タイマーをオンにする"},
                {"timer.menu.off",                       "読書タイマーをオフにする"},

                // Updating UI
                {"timer.ui.updating",                    "アップデートしています..."},
                {"timer.ui.gathering.timing.data",       "読書の速さを測定中..."},
                {"timer.ui.gathering.timing.data.percent",new MessageFormat("読書の速さを測定中 ({0, number, percent})")},

                {"timer.model.bookWordsReadSamples",      600},

                // Content
                {"timer.ui.unknownSectionLabel",            "セクション"},
                {"timer.ui.pagenumber",                     "{0}ページ"},
                {"timer.ui.pagenumber.max",                 "{0}ページ/{1}"},
                {"timer.ui.location.max",                    "位置No.{0}/{1}"},
                {"timer.ui.location.max.accessible",         "位置No. {0} / {1}"},
                {"timer.ui.timeLeft.section",               new MessageFormat("{0, plural,=0 {章を読み終えました} one {章を読み終えるまで: {1}} other {章を読み終えるまで: {1}}}")},
                {"timer.ui.timeLeft.book",                  new MessageFormat("{0, plural,=0 {本を読み終えました} one {本を読み終えるまで: {1}} other {本を読み終えるまで: {1}}}")},
                {"timer.ui.goalStatus.label",               "{0,select,TimeLeftInGoal {{1, plural,=0 {目標時間に達しました} one {目標時間まであと{1,number,integer}分} other {目標時間まであと{1,number,integer}分}}} GoalReached {目標時間に達しました} other {{1, plural,=0{目標時間に達しました} one{目標達成から{1,number,integer}分経過} other{目標達成から{1,number,integer}分経過}}}}"},
                {"timer.ui.goalStatus.label.forChild",      "{0,select,TimeLeftInGoal {{1, plural,=0 {もくひょうを たっせいしました} one {もくひょうじかんまで あと{1,number,integer}分} other {もくひょうじかんまで あと{1,number,integer}分}}} GoalReached {もくひょうを たっせいしました} other {{1, plural,=0{もくひょうを たっせいしました} one{もくひょうを こえた長さ{1,number,integer}分} other{もくひょうを こえた長さ{1,number,integer}分}}}}"},

                // Menu Items And Strings
                {"timer.action.display.label.reset.timer",       "読書タイマーをリセットする"},
                {"timer.action.display.label.reading.progress",  "読書の進捗状況"},
                {"timer.dialog.title.reading.progress",          "進捗の表示方法を選択"},
                {"timer.action.display.label.percent.read",      "本の位置No."},
                {"timer.action.display.label.pagenumber",        "本のページ番号"},
                {"timer.action.display.label.time.book.complete","本を読み終えるまで"},
                {"timer.action.display.label.time.chapter.complete","章を読み終えるまで"},
                {"timer.action.display.label.none",              "なし"},

                {"toolbar.font",                                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
                // horizontal alignments: 2 = left, 4 = right, 0 = center
                {"toolbar.time.in.book.horizontal.alignment",           new Integer(2) },
                {"toolbar.time.in.chapter.horizontal.alignment",        new Integer(4) },
                {"toolbar.time.in.training.horizontal.alignment",       new Integer(0) },
                {"toolbar.insets",                               new Insets(pixVal(2.04f), pixVal(13.58f), pixVal(2.04f), pixVal(13.58f)) },
                {"toolbar.height",                               pixVal(13.58f) },


        };

        // Each of these three tables has zero rows, so this bundle defines no per-resolution
        // entries of its own.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
