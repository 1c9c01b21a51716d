package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Resource bundle that contains localizable strings for the UploadLogs Overlay.
 * This bundle contains keys that are directly used by the upload logs overlay itself 
 * (e.g. strings and size definitions).
 */
public class UploadLogsOverlayResources_pt extends ListResourceBundle {

    /**
     * Values are boxed Integers and font objects rather than strings, so callers must cast to the
     * matching type and a translated row has to keep the same type. The overlay is 684 by 400 in
     * portrait, and with a 30 left and 20 right margin the content is 634 wide. Margins appear
     * twice under different keys (left 30 against left 20), so a change to one key leaves the
     * other untouched. Messages are joined from pieces, each of which starts with a space to keep
     * the words apart. The four font rows call the font instance when the class loads, which
     * therefore has to be ready before this bundle is first looked up.
     */
    private final static Object[][] contents = {
                   
        // Sets the height of the overlay in portrait mode
        { "settings.ul.height.portrait", new Integer(400) },
        
        // Sets the width of the overlay in portrait mode
        { "settings.ul.width.portrait", new Integer(684) },
    
        // Sets the left margin distance    
        { "settings.ul.left.margin", new Integer(30) },
    
        // Sets the right margin distance
        { "settings.ul.right.margin", new Integer(20) },
    
        // The distance from the top edge of the screen to the overlay 
        { "settings.ul.y.margin", new Integer(40) },    
    
        // The main title of the overlay
        { "settings.ul.main.title", "Carregar logs" },
        
        // The description that appears under the main title
        { "settings.ul.main.description", "Falha ao carregar log" },
    
        // Contains the communication error string shown when no connection could be made.
        { "settings.error.communication", 
                "O Kindle não consegue conectar-se neste momento." +
                " Tente novamente mais tarde. Os detalhes do problema foram salvos e" +
                " não é necessário reenviar a mensagem." },
    
        // Contains the program error in airplane mode.
    { "am.settings.error.wireless.off", 
        "O Modo de avião está ativado e você não está conectado a uma rede sem fio." +
        " Os detalhes do problema foram salvos e não é necessário reenviar a mensagem." },

        // Contains the message for the cancelled operation
    { "settings.error.cancelled", "Carregamento de log cancelado" },
    
        // Contains the message for any other uncategorized error/exception
        { "settings.error.unknown", 
                "Não é possível carregar logs de dispositivo, exceção desconhecida." +
                " Se desejar tentar novamente, os detalhes do problema foram salvos." +
                " Não é necessário reenviar a mensagem." },
    
        // Contains the overlay title that is displayed when an error occurs 
        { "settings.error.title", "Carregar registros sem êxito" },
    
        // The action button text in the error mode to close the overlay and retry the same operation
        { "settings.error.overlay.button.retry", "Tente novamente" },
    
        // The title of the text box in which the user can describe the problem
        { "settings.ul.details.title", "Detalhes do problema" },
        
        // The description of the text box in which the user can describe the problem
        { "settings.ul.details.description", "Por favor, inclua quaisquer detalhes que possam ser úteis tais como uma descrição do problema " +
	        "e o que você estava fazendo quando ele ocorreu." },
	    
        // The value of the font that will be used for the overlay title        
        { "settings.ul.font.main.title", FontProvider.getInstance().getFont( 279 ) },
    
        // The value of the font that will be used for the section titles
        { "settings.ul.font.section.title", FontProvider.getInstance().getFont( 277 ) },
    
        // The value of the font that will be used for the section descriptions
        { "settings.ul.font.section.description", FontProvider.getInstance().getFont( 19 ) },
        
        // The value of the font that will be used on the input keyboard
        { "settings.ul.font.section.input", FontProvider.getInstance().getFont( 21 ) },
    
        // The distance in pixels between the title and the description
        { "settings.ul.spacing.title.and.description", new Integer(20) },

        // The distance in pixels between the description and the input box
        { "settings.ul.spacing.description.and.input", new Integer(10) },
        
        // The distance in pixels between the input box and the section title
        { "settings.ul.spacing.input.and.title", new Integer(45) },
        
        // The distance between the bottom of the input box and the type keyboard
        { "settings.ul.spacing.type.gap", new Integer(100) },
    
        // Right margin
        { "settings.ul.margins.right", new Integer(20) },
    
        // Left margin
        { "settings.ul.margins.left", new Integer(20) }
};

    /** 
     * Returns an array of key/value pairs for this bundle. 
     */
    protected Object[][] getContents() {
        // The private array is handed out directly, so this getter is the only path by which its
        // rows reach the bundle lookup.
        return contents;
    }

}
