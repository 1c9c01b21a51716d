/*
 * Holds the Japanese text and layout values for the vocabulary dialogs (actions, dictionary, usage
 * and about) in one table filled by the constructor. The about texts come in a general and a
 * .forChild version, the latter written mostly in kana, and each is joined from three paragraphs
 * at construction time.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Platform Resources for Vocabulary Dialogs
 * 
 */

public class VocabularyDialogResources_ja extends KindleResourceBundle2
{
    public VocabularyDialogResources_ja() 
    {
        // Each about message is assembled with StringBuffer and toString, so the stored value is
        // one String whose three paragraphs are separated by a blank line, i.e. two newline
        // characters. The move.word pattern gives 学習中 for learning, 習得済み for mastered and an empty
        // string for anything else.
        CONTENTS_DEFAULT = new Object[][] {
            { "dialog.insets", new Insets( pixVal(81.51f), pixVal(13.58f), pixVal(50.94f), pixVal(13.58f) ) }, 

            // ACTIONS
            { "delete.action.name", "削除" },
            { "master.action.name", "習得済みとしてマーク" },
            
            // DICTIONARY DIALOG
            { "dictionary.dialog.title", "辞書" },
            
            // Usage Dialog
            { "usage.dialog.title", "用例" },
            { "usage.dialog.rows", new Integer( 3 ) },
            { "usage.dialog.maxlines", new Integer( 3 ) },
            { "usage.dialog.border", BorderFactory.createEmptyBorder( pixVal(6.79f), pixVal(11.89f), 0, 0) },
            { "usage.dialog.cell.border", BorderFactory.createEmptyBorder( pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(3.4f)) },

            // MASTERED / LEARNING BUTTON
            { "move.word.action.name", "{0,select,learning {学習中} mastered {習得済み} other {}}" },
            
            { "about.dialog.title", "単語帳について" },
            { "about.dialog.title.forChild", "たんごちょうについて" },
            { "about.dialog.message", new StringBuffer().append(
                "単語帳を活用して、読書をしながら新しい言葉を習得できます。").append( "\n\n"
            ).append( "読書中に辞書で調べた言葉は自動的に単語帳に表示されます。それらの言葉を、フラッシュカードでおさらいしたり、用例を確認したりすることができます。" ).append( "\n\n"
            ).append( "無効にするには、「設定」、「読書オプション」、「単語帳」の順に選択してください。" ).toString() },
            { "about.dialog.message.forChild", new StringBuffer().append(
                "たんごちょうをつかってあたらしいことばをおぼえましょう。").append( "\n\n"
            ).append( "本をよんでいるときにことばをしらべると、たんごちょうにきろくされて、あとでフラッシュカードでおさらいしたり、つかいかたをみたりすることができます。").append( "\n\n"
            ).append( "たんごちょうをつかわないときは、「設定」、「読書オプション」、「単語帳」の順にえらんでください。" ).toString() },
        };

        // The three resolution tables are empty arrays, so this bundle adds no per-screen entries.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
