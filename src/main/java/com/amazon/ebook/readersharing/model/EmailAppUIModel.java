/*
 * Holds the editable state of the email share form (subject, message body and recipient list) and
 * turns it into a share request. The constructor builds an address-book controller and takes its
 * entries as the first recipients. It then builds the address-book panel and loads localized
 * default texts, using the quote or book texts according to the dialog model's share type. Snippet
 * getters and setters route by EmailSnippetTypeEnum, while labels, line counts and the disclaimer
 * come from the SharingResources bundle. createEmailShareUrl packs the current state into an
 * EmailShareInfo and blocks in the inherited email request until a landing page URL arrives or the
 * wait ends.
 */
package com.amazon.ebook.readersharing.model;

import com.amazon.ebook.addressbook.sqlite.DuplicateEntryException;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.readersharing.control.EmailAddressBookController;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.service.EmailShareInfo;
import com.amazon.ebook.readersharing.service.ShareTypeEnum;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.ebook.readersharing.utils.EmailAddressValidationUtil;
import com.amazon.ebook.readersharing.view.EmailAddressBookPanel;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.device.KeyboardLayout;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class EmailAppUIModel extends ShareAppUIModel {
	/**
	 * Joins recipient addresses in formatRecipients, so two addresses read as first, second.
	 */
	public static final String LIST_SEPARATOR = ", ";

    private static final Log LOG = Log.getLog("EmailAppUIModel");

    private static final LogMessage LANDING_PAGE_URL_MESSAGE = new LogMessage("LandingPageUrl", new String[]{"url"});
    private static final LogMessage FAILED_CREATE_SHARE_MESSAGE = new LogMessage("FailedToCreateShare", new String[]{"shareMetadata"});
    
    /**
     * Properties file containing string resources
     */
    protected static final String SHARING_RESOURCES_BUNDLE = "com.amazon.ebook.readersharing.dialog.resources.SharingResources";
    
    /**
     * Suffix appended to the line-count resource key in getNumOfLines when the reader is in
     * landscape; the next field is the portrait suffix.
     */
    protected final String LANDSCAPE = "landscape";
    protected final String ORIENTATION_PORTRAIT = "portrait";

	private String subject;
	private String message;
	/**
	 * Raw List of address strings; formatRecipients casts each element to String, and
	 * createEmailShareUrl passes the list as the To recipients.
	 */
	private List recipients; 
	
	private EmailAddressBookPanel addressBookPanel;
	private EmailAddressBookController addressBookController;	
	
	/**
	 * Defaults to true and is sent as the copy-to-self flag of the email share.
	 */
	private boolean includeLandingPage = true;

	/**
	 * Order matters here: super has already set controller and bookMetadata, which loadContent
	 * reads. Recipients are taken before the panel is built, and the panel gets isAddressBookEmpty
	 * as it stands at this moment.
	 */
	public EmailAppUIModel(ShareDialogController controller, BookMetadata bookMetadata) {
		super(controller, bookMetadata);
		addressBookController = new EmailAddressBookController(controller);
        this.recipients = addressBookController.getEntries();
		addressBookPanel = new EmailAddressBookPanel(addressBookController, controller.getReaderSdk(), isAddressBookEmpty());
		loadContent();
	}

	@Override
	public SocialSharingAppEnum getSocialSharingApp() {
		return SocialSharingAppEnum.EMAIL;
	}
	
	/**
	 * A QUOTE share gets the fixed quote subject and message. Any other share type gets the book
	 * message and a subject formatted with the book title as argument 0. A missing key makes
	 * getString throw MissingResourceException.
	 */
	private void loadContent() {
		ResourceBundle resources = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);
		if (ShareTypeEnum.QUOTE.equals(controller.getShareDialogModel().getShareType())) {
			message = resources.getString("share.dialog.email.snippet.content.quote.message");
			subject = resources.getString("share.dialog.email.snippet.content.quote.subject");
		} else {
			message = resources.getString("share.dialog.email.snippet.content.book.message");
			subject = MessageFormat.format(resources.getString("share.dialog.email.snippet.content.book.subject"),
					new Object[] { bookMetadata.getTitle() });
		}
	}
	
	public String getSubject() {
		return this.subject;
	}
	
	public String getMessage() {
		return this.message;
	}
	
	public List getRecipients() {
		return recipients;
	}
	
	public List getAddressBookEntries() {
		return addressBookController.getSelectedEntries();
	}

	/**
	 * Reports emptiness of the controller's selected entries, not of the recipient list; a null
	 * list counts as empty.
	 */
	public boolean isAddressBookEmpty() {
		List addressBookEntries = getAddressBookEntries();
		return (addressBookEntries == null || addressBookEntries.isEmpty());
	}

	public boolean hasRecipients() {
		return (recipients != null && recipients.size() > 0);
	}

	
	public void setSubject(String subject) {
		this.subject = subject;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public void setRecipients(List recipients) {
		this.recipients = recipients;
	}

    /**
     * Replaces the recipient list with a fresh read of the controller's entries, discarding any
     * list set through setRecipients.
     */
    public void reloadRecipients(){
        setRecipients(addressBookController.getEntries());
    }
	
	public void a(EmailSnippetTypeEnum emailM, String content) { setContent(emailM, content); }

	/**
	 * Only MESSAGE and SUBJECT are stored. Any other type, RECIPIENTS included, is ignored, since
	 * recipients are set through setRecipients and reloadRecipients.
	 */
	public void setContent(EmailSnippetTypeEnum emailM, String content) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("Set " + emailM.name() + " content to be " + content);
		}

        if (EmailSnippetTypeEnum.MESSAGE.equals(emailM)) {
			setMessage(content);
		} else if (EmailSnippetTypeEnum.SUBJECT.equals(emailM)) {
			setSubject(content);
		} 		 
		
	}
	
	public String a(EmailSnippetTypeEnum emailM) { return getTitle(emailM); }

	/**
	 * The label key is share.dialog.email.snippet.title.name. followed by the snippet's name.
	 */
	public String getTitle(EmailSnippetTypeEnum emailM) {
		ResourceBundle resources = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);
		return resources.getString("share.dialog.email.snippet.title.name." + emailM.name());
	}

	/**
	 * Passes the snippet name and whether any recipients exist as arguments 0 and 1 of the
	 * action-title pattern.
	 */
	public String getActionTitle(EmailSnippetTypeEnum emailM) {
		ResourceBundle resources = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);
		String actionTitle = MessageFormat.format(resources.getString("share.dialog.email.snippet.title.action.name"),
				new Object[] { emailM.name(), new Boolean(hasRecipients()) });
		return actionTitle;
	}

	public String getEditingDialogTitle(EmailSnippetTypeEnum emailM) {
		ResourceBundle resources = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);
		String actionTitle = MessageFormat.format(resources.getString("editing.dialog.title"), new Object[] {
				emailM.name(), new Boolean(hasRecipients()) });
		return actionTitle;
	}
	
	/**
	 * Builds the key from the snippet name plus landscape or portrait. The bundle value must be an
	 * Integer, or the cast throws ClassCastException.
	 */
	public int getNumOfLines(EmailSnippetTypeEnum snippetType) {
		ResourceBundle resources = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);
		int numOfLines = ((Integer) resources.getObject("share.dialog.email.snippet.content.numOfLines."
				+ snippetType.name() + "." + (FrameworkUtil.isLandscape(controller.getReaderSdk()) ? LANDSCAPE : ORIENTATION_PORTRAIT))).intValue();

		return numOfLines;
	}
	
	/**
	 * Returns null for any type other than the three handled.
	 */
	public String getContent(EmailSnippetTypeEnum emailM) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("Get content for " + emailM.name());
		}

        if (EmailSnippetTypeEnum.MESSAGE.equals(emailM)) {
			return getMessage();
		} else if (EmailSnippetTypeEnum.SUBJECT.equals(emailM)) {
			return getSubject();
		} else if (EmailSnippetTypeEnum.RECIPIENTS.equals(emailM)) {
			return getRecipientsSummary();
		}
		// we should not reach this point
		return null;
	}

	/**
	 * Simply return the content.
	 */
	public String getSnippetContent(EmailSnippetTypeEnum emailM) {
        return getContent(emailM);
	}

	public String getDisclaimer() {
		ResourceBundle resources = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);

		String disclaimerKey = "email.share.disclaimer";
		// Only BOOK uses the base key; a quote or any other share type appends .quote.
		if (!ShareTypeEnum.BOOK.equals(controller.getShareDialogModel().getShareType())) {
			disclaimerKey = disclaimerKey + ".quote";
		}
		return resources.getString(disclaimerKey);
	}

	/**
	 * build a summary string for recipients from the list of
	 * recipients.
	 */
	public String getRecipientsSummary() {		
		// Shows every recipient, so the count of further addresses passed to the pattern is 0.
		// Requires a non-null recipient list.
		return formatRecipients(getRecipients().size());
	}
	
	/**
	 * Joins the first numToShow addresses as argument 0 and passes the count of the rest as
	 * argument 1. With recipients a, b, c and numToShow 2, argument 0 is "a, b" and argument 1 is
	 * 1; with numToShow 0, argument 0 is empty. A negative count logs an error and returns null.
	 */
	public String formatRecipients(int numToShow) {
		if (numToShow < 0) {
			LOG.error("getting invalid number of recipients.");
			return null;
		}
		List recipients = getRecipients();
		// Caps the loop at the list size so a larger numToShow does not index past the end.
		int first = Math.min(numToShow, recipients.size());
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < first; i++) {
			buf.append((String)recipients.get(i));
			// No separator follows the last shown address.
			if (i < (first - 1)) {
				buf.append(LIST_SEPARATOR);
			}
		}
		ResourceBundle resources = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);
		return MessageFormat.format(resources.getString("share.dialog.email.snippet.recipients.more"),
				new Object[] { buf.toString(), new Integer(recipients.size() - numToShow) });
	}
	
	public void setIncludeLandingPage(boolean cc) {
		this.includeLandingPage = cc;
	}
	
	public boolean isIncludeLandingPage() {
		return includeLandingPage;
	}

	public EmailAddressBookPanel getAddressBookPanel() {
		return addressBookPanel;
	}

	/**
	 * Marks each selected address-book entry as selected exactly when its address appears in the
	 * current recipients, then reloads recipients from the controller. Entries must be
	 * EmailAddressBookEntry instances or the cast fails. A null recipient list leaves everything
	 * untouched.
	 */
	public void syncSelectedAddresses() {
		if (recipients == null) return;
		
		List addressBookEntries = addressBookController.getSelectedEntries();
        for (Object addressBookEntrie : addressBookEntries) {
                EmailAddressBookEntry emailAddressBookEntry  = (EmailAddressBookEntry) addressBookEntrie;
                emailAddressBookEntry.setSelected(recipients.contains(emailAddressBookEntry.getAddress()));
            }
		reloadRecipients();
	}

	/**
	 * Adds the address to the address-book model. If it already exists, the
	 * DuplicateEntryException path marks the first selected entry with an exactly equal address as
	 * selected instead. Null or empty input is logged and ignored. Each profiler dumps its timing
	 * at the end of its block.
	 */
	public void addNewEmailAddress(String email) {
		if (StringUtil.isNullOrEmpty(email)) {
			LOG.error("Email address cannot be empty. Thus cannot add");
			return;
		}

        Profiler addNewEmailAddressProfiler = new Profiler("perfScenario_emailAppUIModel.addNewEmailAddress");
		
		try {
			addressBookController.getAddressBookModel().addEntry(email);
		} catch (DuplicateEntryException e) {
			LOG.info("Duplicate entry, selecting existing entry.");
            Profiler findingDuplicateEntryProfiler = new Profiler("perfScenario_emailAppUIModel.addNewEmailAddress_findingDuplicateEntryProfiler");
			List addressBookEntries = addressBookController.getSelectedEntries();
	        for (Object addressBookEntrie : addressBookEntries) {
	            EmailAddressBookEntry emailAddressBookEntry = (EmailAddressBookEntry) addressBookEntrie;
	            if (email.equals(emailAddressBookEntry.getAddress())) {
	            	emailAddressBookEntry.setSelected(true);
	            	break;
	            }
	        }
            findingDuplicateEntryProfiler.dump();
		}
        addNewEmailAddressProfiler.dump();
	}

	public boolean isValidEmailAddress(String s) {
		return EmailAddressValidationUtil.isValid(s);
	}
	
	/**
	 * Returns the landing page URL, or null when the request failed or the wait was interrupted.
	 * On success for a QUOTE share, the quoted passage is also highlighted in the book.
	 */
	public String createEmailShareUrl() {
		EmailShareInfo emailShareInfo = new EmailShareInfo();
		emailShareInfo.setToRecipients(getRecipients());
		// strip new lines from the subject line
		emailShareInfo.setSubject(StringUtils.replace(getSubject(), "\n", ""));
		emailShareInfo.setBody(getMessage());
		// The locale comes from the keyboard language, sent as a language tag, with the default
		// locale as fallback.
		emailShareInfo.setLocale(LanguageTag.toTag(getKeyboardLocale()));
		emailShareInfo.setCopyToSelf(isIncludeLandingPage());
		
		// Blocks the calling thread for up to the base class timeout.
		String url = getEmailLandingPageUrl(emailShareInfo);
		
		if (url != null) {
			LOG.logInfo(LANDING_PAGE_URL_MESSAGE, new String[]{url}, "Got the landing page URL");

            if (ShareTypeEnum.QUOTE.equals(controller.getShareDialogModel().getShareType())) {
                highlightSharedText();
            }
		} else {
			LOG.logError(FAILED_CREATE_SHARE_MESSAGE, "Failed to create the email share");
		}
		return url;
	}

	public void saveAddressBook() {
		addressBookController.getAddressBookModel().save();
	}

	/**
	 * Returns Locale.getDefault() when the KeyboardLayout service is unavailable or reports no
	 * language; otherwise converts the language tag to a Locale.
	 */
	public Locale getKeyboardLocale() {
        KeyboardLayout keybLayout = Framework.getService(KeyboardLayout.class);
        if (keybLayout == null) {
          LOG.logErrorWithParams(Log.SERVICE_UNAVAILABLE,  new String[]{"KeyboardLayout"} , null);
          return Locale.getDefault();
        }

        String language = keybLayout.getKeyboardLanguage();
        if (StringUtil.isNullOrEmpty(language)) {
        	LOG.warning("Cannot get keyboard language. Thus using default");
        	return Locale.getDefault();
        }
        Locale lang = LanguageTag.toLocale(language);

        return lang;
    }
	
	/**
	 * Always the book-style subject with the title, whatever the share type, unlike loadContent,
	 * which uses the quote subject for quotes.
	 */
	public String getDefaultSubject() {
		ResourceBundle resources = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);		
		return MessageFormat.format(resources.getString("share.dialog.email.snippet.content.book.subject"),
				new Object[] { bookMetadata.getTitle() });
	}
	
	public String getBookTitle() {
		 return this.bookMetadata.getTitle(); 
	}
}
