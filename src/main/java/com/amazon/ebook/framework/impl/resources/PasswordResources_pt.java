/*
 * Portuguese password-prompt bundle holding hint offsets, prompt and warning texts, a fallback
 * phone-number array and messages for a remotely disabled device, all in one static table that
 * getContents returns.
 */
package com.amazon.ebook.framework.impl.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class PasswordResources_pt extends ListResourceBundle
{
    /**
     * Each ChoiceFormat picks its text from the number passed to format. With limits 0 and 1,
     * format(0) or any negative value gives the first text, and format(1), format(2) or any larger
     * value gives the second. hint.yoffset is -6, the only negative value here. The phone entry is
     * a String[], so read it with getStringArray.
     */
    static final Object[][] contents = { { "hint.xoffset", new Integer( 0 ) }, { "hint.yoffset", new Integer( -6 ) }, { "close.keyboard.for.hint.string", "Feche o teclado para sua dica de senha." }, { "move.five.way.string", "Pressione a seta para baixo em \uf811 para obter sua dica de senha." }, { "move.five.way.string.bricked", "Pressione a seta para baixo em \uf811 para obter mais informações." }, { "password.dialog.body.pattern", "Se você esqueceu sua senha, entre em contato com o Atendimento ao cliente do Kindle no site www.support.example para obter ajuda para reiniciar seu dispositivo." }, { "password.dialog.default.phone.array.dnt", new String[] {
            "1-800-555-0100", "1-800-555-0101"
        } }, { "password.reset.to.factory.defaults", "resetmykindle" }, { "password.hint.header.pattern", "Dica: {0}" }, { "enter.password.choices", new ChoiceFormat( new double[] { 0, 1
        }, new String[] { "Insira a senha", "Senha incorreta. Tente novamente." } ) }, { "enter.password.warnings", new ChoiceFormat( new double[] { 0, 1
        }, new String[] { "Reinicialização de fábrica após a próxima tentativa malsucedida.", "Reinicialização de fábrica após mais 2 tentativas malsucedidas." } ) }

        , { "device.bricked.message", "Este dispositivo foi desativado remotamente." }, { "password.bricked.body.pattern", "Para obter ajuda para reiniciar seu dispositivo, entre em contato com o atendimento ao cliente do Kindle no site www.support.example." }
    };

    protected Object[][] getContents()
    {
        return contents;
    }

}
