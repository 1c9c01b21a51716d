package com.amazon.ebook.bookwizard.data;

import com.amazon.ebook.bookwizard.util.FileUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * This class keeps track, per account, of whether the upsell was shown on Book Wizard
 * and of the Kindle Unlimited subscription label.
 * 
 */
public class UpsellPermanentState {


	/**
	 * Each account id is a top-level key in the file, holding an object with these two keys, e.g.
	 * {"<accountId>": {"upsellShown": true, "kuSubscription": "<label>"}}.
	 */
	private static final Log LOG = Log.getLogger("UpsellPermanentState");
	private static final String STATE_FILE_NAME = "upsell_state.json";
	private  static final String UPSELL_SHOWN_KEY ="upsellShown";
	private  static final String KU_SUBSCRIPTION_KEY = "kuSubscription";

	private UpsellPermanentState() {
		//hide the constructor. This is a singleton.
	}

	/**
	 * The holder class is initialised only on the first getInstance call, and the JVM runs that
	 * initialisation once, so no locking is needed.
	 */
	private static class UpsellInstanceHolder{

		private static final UpsellPermanentState instance = new UpsellPermanentState();
	}

	public static UpsellPermanentState getInstance(){

		return UpsellInstanceHolder.instance;
	}

	/**
	 * This method is public. This checks if the upsell was already shown for the current account.
	 * Creates the state file if it is missing.
	 * 
	 * @return true - Upsell was already shown for this account
	 */
	public boolean isUpsellShown(){

		// A missing file is created empty and counts as "not shown" without trying to parse it.
		if(!stateFileExists()){
			createStateFileIfMissing();
			return false;
		}
		if(isUpsellShownForAccount()){
			return true;
		}
		return false;
	}

	/** Whether the upsell is still to be offered: not shown yet and no subscription. */
	public boolean isUpsellEnabled() {
		return !isUpsellShown() && !isKuSubscribed();
	}

	/**
	 * This method checks the permanent state per account to find out
	 * whether the upsell was already shown
	 * 
	 * @return true - if upsell was shown for this account. 
	 */
	public  boolean isUpsellShownForAccount(){
		AmazonRegistrationService registrationService = Framework.getService(AmazonRegistrationService.class);
		if(registrationService==null){
			LOG.error("Could not check the account entry in the upsell state file as registration service is null");
			return false;
		}
		JSONObject stateJson = readStateFile();
		if(stateJson == null)
			return false;
		// The account id is the top-level key; if it is null, getValueFromJson returns null and
		// the result is false.
		JSONObject jsonObject = (JSONObject) getValueFromJson(stateJson, registrationService.getRegistrationInfo().getAccountId());
		//if jsonObject for this account is not null return its upsellShown entry.
		if(jsonObject != null) 
			return  (Boolean)getValueFromJson(jsonObject,UPSELL_SHOWN_KEY);
		return false;
	}
	/**
	 * Reads the state file which keeps track of the upsell state per account.
	 * The file is a Json object.
	 * 
	 * @return Json object or null if the file could not be read or parsed
	 */
	@SuppressWarnings("unchecked")
	private JSONObject readStateFile(){

		try {
			// A file created here is empty. A read or parse failure is logged and returns null,
			// which callers treat as nothing recorded.
			if(!FileUtil.fileExists(getStateFilePath())){
				createStateFileIfMissing();	
			}
			FileReader reader = new FileReader(new File(getStateFilePath()));
			JSONParser parser = new JSONParser();
			Object parsedObject = parser.parse(reader);			
			JSONObject stateJson =  (JSONObject) parsedObject;
			return stateJson;
		} catch (IOException e) {

			LOG.error("Exception while reading Upsell state file", e);
		} catch (ParseException e) {
			LOG.error("Exception while parsing Upsell state file", e);
		}
		return null;
	}

	/**
	 * This method records that the upsell was shown in Json format where 
	 * key = account id of the customer and value = entry with upsellShown and,
	 * if subscribed, the kuSubscription label
	 */ 
	@SuppressWarnings("unchecked")
	public void recordUpsellShown(){
		AmazonRegistrationService registrationService = Framework.getService(AmazonRegistrationService.class);
		if(registrationService==null)
			return;
		try {
			// If the file could not be read or parsed, writing starts from an empty object, and
			// that object replaces whatever the file held.
			JSONObject stateJson = readStateFile();
			if(stateJson==null)
				stateJson = new JSONObject();
			// Opening the FileWriter truncates the file, so the current content must be read
			// before this line.
			FileWriter writer = new FileWriter(new File(getStateFilePath()));
			//get account id from the registration service
			String accountId = registrationService.getRegistrationInfo().getAccountId();		
			JSONObject accountJsonEntry = null;
			// With a null account id the state is written back with no new entry.
			if(accountId!=null){
				// The account's entry is replaced as a whole, so an earlier kuSubscription label
				// is kept only if it is written again below.
				accountJsonEntry = createEntry(UPSELL_SHOWN_KEY,Boolean.TRUE);
				stateJson.put(accountId, accountJsonEntry);	
				if(UserInteractedData.getInstance().isKuSubscribed()){
					CustomerUpsellBean upsellBean = UserInteractedData.getInstance().getUpsellBean();
					if(upsellBean!=null){
						accountJsonEntry.put(KU_SUBSCRIPTION_KEY, upsellBean.getLabel());
						stateJson.put(accountId, accountJsonEntry);
					}
				}
				
				
			}
			if(Log.isDebugEnabled())
				LOG.debug("Upsell State file content "+ stateJson.toJSONString());
			writer.write(stateJson.toJSONString());
			writer.flush();

		} catch (IOException e) {
			LOG.error("Could not wirte to Upsell State file",e);
		}
	}
	
	public boolean isKuSubscribed() {
		// Any exception, including a failed cast on unexpected file content, is reported as not
		// subscribed.
		try{
			AmazonRegistrationService registrationService = Framework.getService(AmazonRegistrationService.class);
			if(registrationService==null)
				return false;
			JSONObject stateJson = readStateFile();
			if(stateJson==null)
				return false;
			//get account id from the registration service
			String accountId = registrationService.getRegistrationInfo().getAccountId();		
			if(accountId!=null){
				JSONObject jsonObject = (JSONObject) getValueFromJson(stateJson,accountId);
				if(jsonObject==null)
					return false;
				String kuSubscriptionLabel = (String) getValueFromJson(jsonObject, KU_SUBSCRIPTION_KEY);
				// Only the presence of a label counts as subscribed; its value is not checked.
				if(kuSubscriptionLabel!=null)
					return true;
			}
		} catch(Exception e){
			LOG.error("Exception happened while checking the ku subscription status");
		}
		return false;
	}
	
	/**
	 * This method creates a json entry holding a single key and value
	 * specified by the input parameters.
	 * 
	 * @param keyName key of the entry
	 * @param value value of the entry
	 * @return JSON object
	 */
	private JSONObject createEntry(String keyName, Object value) {
		JSONObject accountJsonEntry = new JSONObject();
		accountJsonEntry.put(keyName, value);
		return accountJsonEntry;
	}


	/**
	 * This method returns the value from Json object
	 * 
	 * @param jsonObject
	 * @param stringAccountId
	 * @return Object or null if either argument is null
	 */
	private Object getValueFromJson(JSONObject jsonObject, String stringAccountId) {
		// A null object or key gives null, as if the key were absent.
		if(jsonObject!=null && stringAccountId!=null)
			return jsonObject.get(stringAccountId);

		return null;
	}

	/**
	 * This method creates the state file if it does not exists.
	 */
	public void createStateFileIfMissing(){

		File file = new File(getStateFilePath());
		try {		
			// createNewFile does nothing if the file already exists, so calling this more than
			// once is harmless.
			file.createNewFile();
		} catch (IOException e) {
			LOG.error("Could not create upsell state file",e);
		}

	}

	/**
	 * This method checks whether the state file exisits.
	 * 
	 * @return true if the state file exists
	 */
	public boolean stateFileExists(){

		return FileUtil.fileExists(getStateFilePath()); 	
	}

	/**
	 * Returns the storage path for the state file. State file stores
	 * book wizard settings for the customers
	 * 
	 * @return String storage path
	 */
	public String getStateFilePath(){
		// The path is the storage directory, the platform separator, then the file name, e.g.
		// directory /d gives /d/upsell_state.json.
		StringBuffer statefilePathBuffer = new StringBuffer(FileUtil.getStorageDirectory());

		statefilePathBuffer.append(File.separatorChar).append(STATE_FILE_NAME);
		return statefilePathBuffer.toString();
	}

}
