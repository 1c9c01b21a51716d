package com.amazon.ebook.booklet.reader.gui.overlay.gotolocation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Contains the resource for the goto overlay
 */
public class GotoOverlayResources_pt extends ListResourceBundle
{
  /**
   * Layout values here are in pixels and are shared with the other locale bundles, so resizing
   * text may require changing the window size too.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Note the key "text.field.top margin" contains a space; lookups must use it exactly as written.
   * Fonts come from FontProvider.getInstance() at class load and colours from constants in Colors. The hint text
   * names the SYM key, so it must match the keyboard label.
   */
  static final Object[][] contents =
  {
    /* Window resources */
    { "window.width",              new Integer(584)        },
    { "window.height",             new Integer(230)        },
    { "window.padding",            new Integer(10)         },
    { "window.bottom.margin",      new Integer(43)         },
    { "window.border.size",        new Integer(2)          },
    
    /* Text field resources */
    { "text.field.top margin",     new Integer(10)         },
    { "text.field.bottom.margin",  new Integer(0)          },
    { "text.field.height",         new Integer(20)         },
    { "text.field.input.font",     FontProvider.getInstance().getFont(21)  },
    { "text.field.title.font",     FontProvider.getInstance().getFont(277) },
    { "text.field.background.color", Colors.C                     },
    { "text.field.foreground.color", Colors.I            },
    { "symbols.hint.text"          ,"(pressione a tecla ’SYM’ para os números de 0 - 9)" }, 
    { "symbols.hint.top.spacing"   , new Integer(5) },  
    { "symbols.hint.height"        , new Integer(16) }, 
    { "symbols.hint.font"          , FontProvider.getInstance().getFont(531) }, 
    { "symbols.hint.background.color" , Colors.C        }, 
    { "symbols.hint.foreground.color" , Colors.l },
    
    /* Button row resources */
    { "left.margin",               new Integer(20) },
    { "button.right.margin",       new Integer(20) },
    { "button.spacing",            new Integer(10) },
    { "button.layer.spacing",      new Integer(10) },
    { "layer.y.spacing",           new Integer(30) },
    
    /* Overlay title */
    { "title",                     "Ir para..."},
    
    /* Button labels */
    { "icon.label.location",                   "posição" },
    { "icon.label.beginning",                  "início"  },
    { "icon.label.toc",                        "sumário" },
    { "icon.label.cover",                      "capa"    },
    { "icon.label.page",                       "página"  },
    { "icon.label.ending",                     "fim"     }
  };
}
