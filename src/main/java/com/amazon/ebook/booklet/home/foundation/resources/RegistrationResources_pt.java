/*
 * Supplies the Portuguese text, fonts, colors and layout numbers for the registration screens and
 * their account widgets as one key-to-value table. ListResourceBundle calls getContents on the
 * first lookup and copies the rows into its own map, and later lookups read from that map.
 * getString works only for entries whose value is a String. The font, Colors and Integer entries
 * must be read with getObject and cast by the caller. Keys ending in dnt carry layout numbers
 * rather than text.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for Portuguese locales through the _pt suffix on the
 * base name. Any key missing here falls back to the parent bundle for that base name, if one
 * exists.
 */
public class RegistrationResources_pt extends ListResourceBundle {

  /**
   * The FontProvider calls in these rows run during static initialization, so the first use of
   * this class loads those fonts. The bullet format is a MessageFormat pattern: with argument 2,
   * the #0 subpattern gives "2. ". The pattern instruction.view.text.2 takes one {0} argument.
   * MessageFormat treats single quotes as escapes, so any apostrophe added to a text formatted
   * this way must be doubled. Instruction text.4 names the footer button by its label "concluído",
   * and not.registered.message refers to steps 1 - 3, which match instruction texts 1 to 3. Keep
   * these entries in step when editing them.
   */
  static final Object[][] CONTENTS = {

    { "registration.view.header.text", "Configurações" },
    { "registration.view.header.text.setup", "Configurar seu Kindle" },
    { "registration.view.title.text", "Registro" },
    { "registration.view.setup.title.text", "Registre seu Kindle" },
    { "registration.view.title.font", FontProvider.getInstance().getFont( 279 ) },
    { "registration.view.subtitle.text",
      "É necessário criar uma conta Amazon para registrar seu Kindle." },
    { "registration.view.setup.subtitle.text",
      "Agora que você está conectado a uma rede Wi-Fi, registre seu Kindle em uma conta Amazon para comprar livros e usar outros recursos." },
    { "registration.view.desc.text",
      "Ao se registrar, você concorda com o Contrato de licença e com os Termos de uso do Kindle, que estão em www.kindle.com/support." },
    { "registration.view.desc.font", FontProvider.getInstance().getFont( 18 ) },
    {
        "registration.view.draw.color",
        Colors.f },
    {
        "registration.view.x.offset.dnt", // Do not translate
        new Integer( 40 ) },
    {
        "registration.view.footer.button.text",
        "concluído" },
    {
            "registration.view.registered.setup.subtitle.text",
            "Agora você está conectado a uma rede Wi-Fi.\n\nSeu Kindle está registrado para:" },

    {
        "registration.view.user.name.font",
        FontProvider.getInstance().getFont( 279 ) },

    {
        "registration.button.spacing",
        new Integer( 20 ) },
    {
        "registration.button.width",
        new Integer( -1 ) },
    {
        "registration.line.spacing.dnt", // Do not translate
        new Integer( 1 ) },
    {
        "registration.bullet.format",
        "{0,number,#0}. " },
    {
        "registration.bullet.line.spacing",
        new Integer( 3 ) },

    {
        "registration.instruction.view.title.text",
        "Crie uma nova conta a partir do seu computador" },
    {
        "registration.instruction.view.text.1",
        "Em um navegador, vá para: www.kindle.com/account" },
    {
        "registration.instruction.view.text.2",
        "Quando o número de série do dispositivo for solicitado, digite isto: {0}" },
    {
      "registration.instruction.view.text.3",
      "Siga as instruções para criar sua conta. Seu Kindle será registrado nessa conta automaticamente. " },
    {
        "registration.instruction.view.text.4",
        "Depois de executar essas etapas no computador, clique no botão \"concluído\" abaixo." },
    {
        "registration.instruction.view.cancel.text",
        "cancelar" },

    {
      "registration.not.registered.title",
      "Registro não encontrado" },
    {
      "registration.not.registered.message",
      "Verifique se você concluiu as etapas 1 - 3." },

    {
      "registration.view.widget.title.font",
      FontProvider.getInstance().getFontWithFlags( 279, true, true ) },
    {
      "registration.view.widget.draw.color",
      Colors.f },
    {
      "registration.view.widget.dotted.line.draw.color",
      Colors.f },
    {
      "registration.view.widget.desc.font",
      FontProvider.getInstance().getFont( 18 ) },
    {
      "registration.view.widget.x.offset",
      new Integer( 12 ) },
    {
      "registration.view.widget.y.padding.dnt",
      new Integer( 15 ) },

    {
        "register.device.widget.title.text",
        "Se você já tiver uma conta Amazon" },
    {
        "register.device.widget.setup.title.text",
        "Usar uma conta Amazon existente" },
    {
        "register.device.widget.desc.text",
        "Se você já tiver uma conta Amazon, insira o endereço de e-mail e a senha associados à sua conta." },
    {
        "register.device.widget.setup.desc.text",
        "" },
    {
        "register.device.widget.preregistered.title.text",
        "Use esta conta" },

    {
        "create.account.widget.title.text",
        "Se você não tiver uma conta Amazon" },
    {
        "create.account.widget.setup.title.text",
        "Criar uma conta usando o seu Kindle" },
    {
        "create.account.widget.empty.text",
        "" },
    {
        "create.account.widget.desc.text",
        "Crie uma conta e registre seu Kindle." },
    {
        "create.account.widget.setup.desc.text",
        "Você também pode criar uma conta diretamente de seu Kindle caso não tenha acesso a um computador." },

   {
        "computer.widget.title.text",
        "Criar uma conta usando um computador" },
   {
        "computer.widget.desc.text",
        "Se você não tiver uma conta Amazon, é mais fácil criar uma conta usando um computador." },

    {
      "create.new.account.widget.title.text",
      "Criar uma nova conta" },
    {
      "create.new.account.widget.desc.text",
      "Se você não tiver uma conta Amazon, crie uma nova conta aqui." },

    {
      "change.registration.widget.title.text",
      "Registre-se novamente com uma outra conta" },

    {
      "setup.wifi.off.title",
      "Conexão Wi-Fi necessária" },
    {
      "setup.wifi.off.message",
      "Seu Kindle está no Modo avião. Para desativar o Modo avião e se conectar a uma rede Wi-Fi, selecione conectar." },
    {
      "setup.wifi.off.cancel",
      "fechar" },
    {
      "setup.wifi.off.connect",
      "conectar" },
  };

  /**
   * Returns the shared array itself rather than a copy. Changing its rows after the first lookup
   * has no effect, because the bundle has already built its map.
   */
  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
