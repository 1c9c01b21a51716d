/*
 * Reports which reader features the PDF renderer supports, mostly as fixed answers. Text search,
 * annotations, fit width and fit page are enabled only while the controller's book view is in page
 * mode, and continuous scroll only while it is not. These answers are checked again on every call,
 * so they follow mode switches. The mode-dependent methods cast the view to PDFBookView, so the
 * controller must hold one.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;

public class PDFRenderCapabilities extends RendererCapabilities {
    PDFBookController controller;
    public PDFRenderCapabilities (PDFBookController controller){
        this.controller = controller;
    }
    
	public boolean supportsTextSearch() {
	    // Throws ClassCastException if the controller's view is not a PDFBookView, and
	    // NullPointerException if the controller has no view.
	    if(((PDFBookView)controller.getBookView()).isPageMode())
	    	return true;
	    return false;
	}

	public boolean supportsAnnotations() {
	    if(((PDFBookView)controller.getBookView()).isPageMode())
	    	return true;
	    return false;
	}

	public int getMaxZoom() {
		return 0;
	}

	public boolean supportsRotation() {
		return false;
	}

	public boolean supportsBookmarks() {
		return false;
	}

	public boolean supportsTextReflow() {
		return false;
	}

	public boolean supportsImageExport() {
		return false;
	}

	public boolean supportsPrint() {
		return false;
	}

	public boolean supportsPageNavigation() {
		return true;
	}

	public boolean supportsSharing() {
		return false;
	}

	public boolean supportsEditing() {
		return false;
	}

	/**
	 * The reverse of the other page-mode checks: scrolling is offered only outside page mode.
	 */
	public boolean supportsContinuousScroll() {
        if(((PDFBookView)controller.getBookView()).isPageMode())
        	return false;
		return true;
	}

	public boolean supportsZoom() {
		return true;
	}

	public boolean supportsSelection() {
		return true;
	}

	public boolean supportsOutline() {
		return false;
	}
	
	 public boolean supportsPageCount() {
		 return true;
	    }
	 public boolean supportsPageView() {
	        return true;
	    }

	/**
	 * Lower-case and upper-case forms are listed separately; mixed case such as "Pdf" is not
	 * included.
	 */
	public String[] getSupportedExtensions() {
		return new String[] { "pdf", "PDF" };
	}

	public String getDefaultEncoding() {
		return null;
	}

	public boolean supportsLinks() {
		return false;
	}

	public boolean supportsForms() {
		return false;
	}

	/**
	 * Answers false for every MIME type, including null.
	 */
	public boolean supportsMimeType(String arg0) {
		return false;
	}
	
    public boolean supportsThumbnails() {
        return true;
    }
    
    public boolean supportsFitWidth() {
        if(((PDFBookView)controller.getBookView()).isPageMode())
        	return true;
        return false;
    }
    
    public boolean supportsFitPage() {
        if(((PDFBookView)controller.getBookView()).isPageMode())
        	return true;
        return false;
    }

	public boolean supportsPasswordPrompt() {
		return false;
	}

	public boolean supportsDarkMode() {
		return false;
	}
	
	 public boolean supportsSearchHighlight() {
	        return false;
	    }
	    
	    public boolean supportsAudio() 
	    {
	        return false;
	    }
	    
	    public boolean supportsPageTurn() {
	        return true;
	    }

        public boolean supportsGestures() {
            return true;
        }

}
