/*
 * Supplies Russian stop-word settings as a ListResourceBundle, which ResourceBundle lookup finds
 * through the _ru locale suffix; it exposes an Integer strength and two String arrays.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

/**
 * Declares no constructor, so ResourceBundle.getBundle can create it through the implicit public
 * no-argument constructor.
 */
public class StopWordData_ru extends ListResourceBundle {

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
	protected Object[][] getContents() {
        // Returns the static array itself rather than a copy; ListResourceBundle reads it to fill
        // the map that getObject and getStringArray consult.
        return bundleContents;
    }

    /**
     * The trailing numbers count the words on their source line, such as 13 on the first;
     * getStringArray on the search key returns this array, while the strength must be read with
     * getObject and cast to Integer.
     */
    private static final Object[][] bundleContents = {
    	{"stop.word.strength", new Integer(1)},
    	{"search.word.list", new String[] {"и","в","во","не","что","он","на","я","с","со","как","а","то", //13
    			                        "все","она","так","его","но","да","ты","к","у","же","вы","за", //12
    			                        "бы","по","только","ее","мне","было","вот","от","меня","еще","нет","о", //12
    			                        "из","ему","теперь","когда","даже","ну","вдруг","ли","если","уже","или","ни", //12
    			                        "быть","был","него","до","вас","нибудь","опять","уж","вам","сказал","ведь","там", //12
    			                        "потом","себя","ничего","ей","может","они","тут","где","есть","надо","ней","для", //12
    			                        "мы","тебя","их","чем","была","сам","чтоб","без","будто","человек","чего","раз", //12
    			                        "тоже","себе","под","жизнь","будет","ж","тогда","кто","этот","говорил","того",
    			                        "потому","этого","какой","совсем","ним","здесь","этом","один","почти","мой","тем",
    			                        "чтобы","нее","кажется","сейчас","были","куда","зачем","сказать","всех","никогда",
    			                        "сегодня","можно","при","наконец","два","об","другой","хоть","после","над","больше",
    			                        "тот","через","эти", "нас","про","всего","них","какая","много","разве","сказала","три", //12
    			                        "эту","моя","впрочем","хорошо","свою","этой","перед","иногда","лучше","чуть","том",
    			                        "нельзя","такой","им","более","всегда","конечно","всю","между"}},
    	{"title.prefix.word.list", new String[] {""}},
    };
}
