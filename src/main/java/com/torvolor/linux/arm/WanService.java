/*
 * Exposes a wireless service, reached through the LipcService base under one service name, as a
 * WirelessService: getters and setters read or write named properties through the base class, and
 * the constructor pairs change events with the properties they concern. Incoming events go to
 * onLipcEvent, which hands each one to the base class first, then turns its arguments into event
 * objects and sends them to the base listener set through one fire method per callback. Ring
 * events from the system event service are relayed to a separate list of ring listeners. The
 * packed service-state int is split into three 4-bit fields by the same helpers for the getters
 * and for the service-state event.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.WirelessService;
import com.amazon.ebook.pl.service.event.DataStateEvent;
import com.amazon.ebook.pl.service.event.EnabledState;
import com.amazon.ebook.pl.service.event.PositionEvent;
import com.amazon.ebook.pl.service.event.PowerState;
import com.amazon.ebook.pl.service.event.RingListener.WANRingSource;
import com.amazon.ebook.pl.service.event.RingListener;
import com.amazon.ebook.pl.service.event.ServiceStatus;
import com.amazon.ebook.pl.service.event.TimeChange;
import com.amazon.ebook.pl.service.event.ServiceStateListener;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Logger;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Bridges the com.torvolor.wan LIPC service to WanEventListener callbacks and relays ring events
 * from the system event service to its own ring listeners.
 */
public class WanService extends LipcService implements WirelessService, RingListener
{
	private static final Logger LOG = Logger.getInstance("WanServiceImpl");
	/**
	 * Its two fields are filled in order with the property name and the error code as a string, as
	 * getMcc and the three service-state getters pass them.
	 */
	private static final LogMessage GET_PROPERTY_ERROR = new LogMessage("GetPropertyError", new String[]{"prop","err-code"});
	private static final LogMessage UNHANDLED_EVENT = new LogMessage("UnhandledEvent", new String[]{"event"});
	/**
	 * Used by every fire method when a listener callback throws, with no fields.
	 */
	private static final LogMessage EVENT_ERROR = new LogMessage("EventError", null);
	
	/**
	 * These five connection event names are never acted on, but onLipcEvent leaves them out of the
	 * unhandled-event warning, so they pass without a log line.
	 */
	private static final String CM_CONNECTED="cmConnected";
	private static final String CM_DISCONNECTED="cmDisconnected";
	private static final String CM_STATE_CHANGE="cmStateChange";
	private static final String CM_INTF_NOT_AVAILABLE="cmIntfNotAvailable";
	private static final String CM_CONNECTION_FAILED="cmConnectionFailed";
	/**
	 * Passed to the base constructor, so every property read, write and event registration in this
	 * class goes to this one service.
	 */
	private static final String WAN_SERVICE_NAME="com.torvolor.wan";
	/**
	 * Event names compared against eventName in onLipcEvent; five of them are also paired with
	 * properties in the constructor.
	 */
	private static final String POWER_STATE_CHANGED="powerStateChanged";
	private static final String DATA_STATE_CHANGED="dataStateChanged";
	private static final String SERVICE_STATE_CHANGED="serviceStateChanged";
	private static final String DATA_TERMINATED="dataTerminated";
	private static final String NONFATAL_FAILURE="nonfatalFailure";
	private static final String FATAL_FAILURE="fatalFailure";
	private static final String ENOUGH_POWER_CHANGED="enoughPowerChanged";
	private static final String LOCAL_TIME_OFFSET_CHANGED="localTimeOffsetChanged";
	private static final String RADIO_INFO_AVAILABLE="radioInfoAvailable";
	private static final String DAEMON_STARTED="daemonStarted";
	private static final String MCC_CHANGED = "mccChanged";
	/**
	 * Property names read or written through the base getIntProperty, getStringProperty and
	 * setProperty calls.
	 */
	private static final String RADIO_IMSI = "radioImsi";
	private static final String RADIO_PHONE_NUMBER = "radioPhoneNumber";
	private static final String RADIO_SERIAL_NUMBER = "radioSerialNumber";
	private static final String RADIO_REALM = "radioRealm";
	private static final String ENOUGH_POWER = "enoughPower";
	private static final String LOG_STRING = "logString";
	private static final String LOCAL_TIME_OFFSET = "localTimeOffset";
	private static final String LOG_LEVEL = "logLevel";
	private static final String RADIO_FIRMWARE_VERSION = "radioFirmwareVersion";
	private static final String LOG_MASK = "logMask";
	private static final String RADIO_TECHNOLOGY = "radioTechnology";
	private static final String DATA_STATE = "dataState";
	private static final String POWER_STATE = "powerState";
	private static final String RADIO_PRL_VERSION = "radioPrlVersion";
	private static final String SERVICE_STATE = "serviceState";
	private static final String RADIO_INFO_IS_AVAILABLE = "radioInfoIsAvailable";
	private static final String RADIO_CERT_PARAM1 = "radioCertParam1";
	private static final String RADIO_CERT_PARAM2 = "radioCertParam2";
	private static final String MCC = "mcc";
	private static final String ENABLE = "enable";
	private static final String CAPTURE_LOG_STRING = "captureLogString";
	
	/**
	 * Returned as is by getMaxLevel rather than read from the service.
	 */
	private static final int MAX_LEVEL = 6;
	private static final int MID_LEVEL = 4;
	private static final int HIGH_LEVEL = 8;
	private static final int MASK_LEVEL = 0x0f;
	/**
	 * Kept apart from the base listener set that addEventListener fills. The synchronized wrapper
	 * guards add and remove, and fireRingEvent iterates a copy, so a change to the list during
	 * dispatch does not disturb the current pass.
	 */
	private List ringListeners = Collections.synchronizedList(new LinkedList());
	
	public WanService(SystemEventService _fieldSvc) throws ServiceException
	{
		super(WAN_SERVICE_NAME);
		// Registers for ring events during construction, so onRingEvent may fire before the
		// property registrations below finish.
		_fieldSvc.addRingListener(this);
		// Four of these five events are decoded in onLipcEvent from argList.get(0); the
		// enough-power event is handled without reading its arguments.
		super.registerPropChangeEvent(POWER_STATE_CHANGED, POWER_STATE);
		super.registerPropChangeEvent(DATA_STATE_CHANGED, DATA_STATE);
		super.registerPropChangeEvent(SERVICE_STATE_CHANGED, SERVICE_STATE);
		super.registerPropChangeEvent(ENOUGH_POWER_CHANGED, ENOUGH_POWER);
		super.registerPropChangeEvent(MCC_CHANGED, MCC);
		// Radio technology is cached, so getRadioTechnology may read the cached value rather than
		// asking the service.
		super.cacheProperty(RADIO_TECHNOLOGY);
		return;
	}
	
	public void addEventListener(ServiceStateListener _listener)
	{
		// Listeners go into the base listener set, which every fire method except fireRingEvent
		// walks.
		super.addListener(_listener);
		return;
	}
	
	public void setEnabled(boolean _enable)
	{
		// The service takes 1 or 0 for enable.
		int enable = _enable? 1 : 0;
		super.setProperty(ENABLE, enable);
		return;
	}
	
	public int getDataState()
	{
		// Unlike getMcc and the service-state getters, this passes any ServiceException from the
		// read straight to the caller; the same holds for the other plain getters.
		return super.getIntProperty(DATA_STATE);
	}
	
	public String getRadioCertParam1()
	{
		return super.getStringProperty(RADIO_CERT_PARAM1);
	}
	
	public String getRadioCertParam2()
	{
		return super.getStringProperty(RADIO_CERT_PARAM2);
	}
	
	public String getRadioImsi()
	{
		return super.getStringProperty(RADIO_IMSI);
	}
	
	public int getMcc()
	{
		// On a read failure this logs and returns 0, where the service-state getters return -1.
		int result = 0;
		try
		{
			result = super.getIntProperty(MCC);
		}
		catch (ServiceException _se)
		{
			LOG.error(GET_PROPERTY_ERROR, new String[]{MCC,Integer.toString(_se.getErrorCode())},
					"Error getting Lipc property", _se);
		}
		return result;
	}
	
	public String getCaptureLogString()
	{
		return super.getStringProperty(CAPTURE_LOG_STRING);
	}
	
	public int getMaxLevel()
	{
		// A fixed value; nothing is asked of the service.
		return MAX_LEVEL;
	}
	
	public int getRadioPrlVersion()
	{
		return super.getIntProperty(RADIO_PRL_VERSION);
	}
	
	public int getPowerState()
	{
		return super.getIntProperty(POWER_STATE);
	}
	
	public String getLogString()
	{
		return super.getStringProperty(LOG_STRING);
	}
	
	public int getLocalTimeOffset()
	{
		return super.getIntProperty(LOCAL_TIME_OFFSET);	
	}
	
	public boolean isEnoughPower()
	{
		// Any non-zero value counts as true.
		return super.getIntProperty(ENOUGH_POWER) != 0;
	}
	
	public boolean isRadioInfoAvailable()
	{
		// Reads an int and maps it to a boolean the same way isEnoughPower does: zero is false,
		// anything else true.
		return super.getIntProperty(RADIO_INFO_IS_AVAILABLE) != 0;
	}
	
	public int getRadioTechnology()
	{
		return super.getIntProperty(RADIO_TECHNOLOGY);
	}
	
	public void removeEventListener(ServiceStateListener _listener)
	{
		super.removeListener(_listener);
		return;
	}
	
	public void captureLog()
	{
		// Writes 1 to the same property that getCaptureLogString reads back as a string.
		super.setProperty(CAPTURE_LOG_STRING,1);
		return;
	}
	
	public int getServiceMode()
	{
		// -1 marks a failed read. A decoded mode is always 0-15.
		int mode = -1;
		try
		{
			int property = super.getIntProperty(SERVICE_STATE);
			mode = extractModeBits(property);
		}
		catch (ServiceException _e)
		{
			LOG.error(GET_PROPERTY_ERROR, new String[]{SERVICE_STATE, String.valueOf(_e.getErrorCode())},
					"Error getting Lipc property", _e);
		}
		return mode;
	}
	
	public int getServiceSubState()
	{
		int state = -1;
		try
		{
			// Each of the three service-state getters does its own read, so calling them one after
			// another can mix fields from two different states if the value changes in between.
			int property = super.getIntProperty(SERVICE_STATE);
			state = extractSubStateBits(property);
		}
		catch (ServiceException _e)
		{
			LOG.error(GET_PROPERTY_ERROR, new String[]{SERVICE_STATE, String.valueOf(_e.getErrorCode())},
					"Error getting Lipc property", _e);
		}
		return state;
	}
	
	public int getServiceCause()
	{
		int cause = -1;
		try
		{
			int property = super.getIntProperty(SERVICE_STATE);
			// A failed read gives -1, which no 4-bit cause can equal, so callers can tell the two
			// apart.
			cause = extractLowBits(property);
		}
		catch (ServiceException _e)
		{
			LOG.error(GET_PROPERTY_ERROR, new String[]{SERVICE_STATE, String.valueOf(_e.getErrorCode())},
					"Error getting Lipc property", _e);
		}	
		return cause;
	}
	
	public void addRingListener(RingListener listener)
	{
		// No check for duplicates; see fireRingEvent for the effect.
		this.ringListeners.add(listener);
	}
	
	public void removeRingListener(RingListener listener)
	{
		// List.remove drops only the first matching entry, so a listener added twice keeps getting
		// each event once after one removal.
		this.ringListeners.remove(listener);
	}
	
	public void onLipcEvent(String source, String eventName, List argList, boolean fromLipcThread)
	{
		// The base class always gets the event first, with fromLipcThread forced to true, whatever
		// the caller passed.
		super.onLipcEvent(source, eventName, argList, true);
		// Names are compared in order with equals; a null eventName matches none of them and ends
		// in the unhandled-event warning with a null field.
		if (POWER_STATE_CHANGED.equals(eventName))
		{
			// Assumes at least one numeric argument. An empty or non-numeric list throws here
			// before any listener runs.
			this.firePowerStateChange(new PowerState(((Number)argList.get(0)).intValue()));
		}
		else if (DATA_STATE_CHANGED.equals(eventName))
		{
			// The Number cast takes any boxed numeric type; intValue truncates a Long or Double,
			// so a value above the int range wraps.
			this.fireDataStateChange(new DataStateEvent(((Number)argList.get(0)).intValue()));
		}
		else if (SERVICE_STATE_CHANGED.equals(eventName))
		{
			int state = ((Number)argList.get(0)).intValue();
			// One packed state value is split into mode, sub-state and cause, using the same masks
			// as the three getters.
			this.fireServiceStateChange(new ServiceStatus(extractModeBits(state), 
					extractSubStateBits(state),
					extractLowBits(state)));
		}
		else if (DATA_TERMINATED.equals(eventName))
		{
			// this event is ignored
		}
		else if (NONFATAL_FAILURE.equals(eventName))
		{
			// Both failure kinds go to onFailure; the EnabledState flag is false for the nonfatal
			// event and true for the fatal one.
			this.fireFailure(new EnabledState(false));
		}
		else if (FATAL_FAILURE.equals(eventName))
		{
			this.fireFailure(new EnabledState(true));
		}
		else if (ENOUGH_POWER_CHANGED.equals(eventName))
		{
			// Only the second field is set, the first is -1. The radio-info branch below does the
			// reverse.
			this.fireInfoChange(new PositionEvent(-1, 1));
		}
		else if (LOCAL_TIME_OFFSET_CHANGED.equals(eventName))
		{
			// A time change needs two numeric arguments. Any other count is logged and not
			// delivered.
			if (argList.size() == 2)
			{
				this.fireTimeChange(new TimeChange(((Number)argList.get(0)).intValue(),
						((Number)argList.get(1)).intValue()));
			}
			else
			{
				LOG.logWarning("Not enough arguments in LTO Change event");
			}
		}
		else if (MCC_CHANGED.equals(eventName))
		{
			// Unlike the other branches, the MCC is passed on as a bare int with no event wrapper.
			this.fireCountryChange(((Number)argList.get(0)).intValue());
		}
		else if (RADIO_INFO_AVAILABLE.equals(eventName))
		{
			this.fireInfoChange(new PositionEvent(1, -1));
		}
		else if(DAEMON_STARTED.equals(eventName))
		{
			// The event carries no data; listeners get onDaemonStart with no arguments.
			this.fireDaemonStart();
		}
		else if (!CM_CONNECTED.equals(eventName) && !CM_DISCONNECTED.equals(eventName) 
				&& !CM_STATE_CHANGE.equals(eventName) && !CM_INTF_NOT_AVAILABLE.equals(eventName)
				&& !CM_CONNECTION_FAILED.equals(eventName))
		{
			// Reached only for names outside every list above, including the connection names
			// being excluded; it logs and delivers nothing.
			LOG.warn(UNHANDLED_EVENT, new String[]{eventName}, "", null);
		}
		return;
	}
	
	private void fireDataStateChange(DataStateEvent event)
	{
		// Every fire method walks the base listener set the same way. A listener that is not a
		// ServiceStateListener fails the cast inside the try, so that failure is logged and the
		// loop goes on to the next entry.
		Iterator it = this.getListenerIterator();
		while (it.hasNext())
		{
			// The try is inside the loop, so a listener that throws is logged and the rest still
			// run.
			try
			{
				ServiceStateListener listener = (ServiceStateListener)it.next();
				listener.onDataStateChange(event);
			}
			catch (Throwable _t)
			{
				LOG.error(EVENT_ERROR, null, "Error in event callback", _t);
			}
		}
		return;
	}
	
	private void firePowerStateChange(PowerState _event)
	{
		Iterator it = this.getListenerIterator();
		while (it.hasNext())
		{
			try
			{
				ServiceStateListener listener = (ServiceStateListener)it.next();
				listener.onPowerStateChange(_event);
			}
			catch (Throwable _t)
			{
				LOG.error(EVENT_ERROR, null, "Error in event callback", _t);
			}
		}
		return;
		
	}
	
	private void fireServiceStateChange(ServiceStatus _event)
	{
		// Listeners receive mode, sub-state and cause already split, in that order, by the same
		// helpers the getters use.
		Iterator it = this.getListenerIterator();
		while (it.hasNext())
		{
			try
			{
				ServiceStateListener listener = (ServiceStateListener)it.next();
				listener.onServiceStateChange(_event);
			}
			catch (Throwable _t)
			{
				LOG.error(EVENT_ERROR, null, "Error in event callback", _t);
			}
		}
		return;
		
	}
	
	private void fireFailure(EnabledState _event)
	{
		// Shared by the fatal and nonfatal branches, so listeners must read the EnabledState to
		// tell them apart.
		Iterator it = this.getListenerIterator();
		while (it.hasNext())
		{
			try
			{
				ServiceStateListener listener = (ServiceStateListener)it.next();
				listener.onFailure(_event);
			}
			catch (Throwable _t)
			{
				LOG.error(EVENT_ERROR, null, "Error in event callback", _t);
			}
		}
		return;
		
	}
	
	private void fireInfoChange(PositionEvent _event)
	{
		// Shared by the enough-power and radio-info events; the field left at -1 in the
		// PositionEvent tells the two apart, as (-1, 1) or (1, -1).
		Iterator it = this.getListenerIterator();
		while (it.hasNext())
		{
			try
			{
				ServiceStateListener listener = (ServiceStateListener)it.next();
				listener.onInfoChange(_event);
			}
			catch (Throwable _t)
			{
				LOG.error(EVENT_ERROR, null, "Error in event callback", _t);
			}
		}
		return;	
	}
	
	private void fireTimeChange(TimeChange _event)
	{
		// Reached only when the event carried exactly two arguments, used in order as the two
		// TimeChange fields.
		Iterator it = this.getListenerIterator();
		while (it.hasNext())
		{
			try
			{
				ServiceStateListener listener = (ServiceStateListener)it.next();
				listener.onTimeChange(_event);
			}
			catch (Throwable _t)
			{
				LOG.error(EVENT_ERROR, null, "Error in event callback", _t);
			}
		}
		return;	
	}
	
	private void fireCountryChange(int _event)
	{
		// Receives the MCC taken from argList.get(0) of the mccChanged event.
		Iterator it = this.getListenerIterator();
		while (it.hasNext())
		{
			try
			{
				ServiceStateListener listener = (ServiceStateListener)it.next();
				listener.onCountryChange(_event);
			}
			catch (Throwable _t)
			{
				LOG.error(EVENT_ERROR, null, "Error in event callback", _t);
			}
		}
		return;		
	}
	
	/**
	 * Uses the local ringListeners list, not the base listener set. Adding the same listener twice
	 * delivers each event twice.
	 */
	private void fireRingEvent(WANRingSource _event) 
	{
		// Iterating a copy means a listener that adds or removes ring listeners from inside its
		// callback neither breaks the loop nor changes who is called this time.
		Iterator it = new LinkedList(ringListeners).iterator();
		while (it.hasNext()) 
		{
			try
			{
				RingListener listener = (RingListener)it.next();
				listener.onRingSource(_event);
			}
			catch (Throwable _t)
			{
				LOG.error(EVENT_ERROR, null, "Error in ring callback", _t);
			}
		}
	}
	
	private void fireDaemonStart()
	{
		// Listeners registered after the daemon starts never get this call, as it only goes to the
		// listeners present at dispatch.
		Iterator it = this.getListenerIterator();
		while (it.hasNext())
		{
			try
			{
				ServiceStateListener listener = (ServiceStateListener)it.next();
				listener.onDaemonStart();
			}
			catch (Throwable _t)
			{
				LOG.error(EVENT_ERROR, null, "Error in event callback", _t);
			}
		}
		return;
	}
	
	public void onRingSource(WANRingSource _event) 
	{
		// Called by the system event service this object registered with in the constructor, and
		// the relay runs on that caller's thread.
		this.fireRingEvent(_event);
	}

	private static final int extractModeBits(int _value)
	{
		// Mode is bits 8-11 of the service state. For 0x0A53 this gives 0xA (10).
		return (_value >> 8) & 0x0f;
	}

	private static final int extractLowBits(int _value)
	{
		// Cause is bits 0-3. For 0x0A53 this gives 3.
		return (_value)&0x0F;
	}
	
	private static final int extractSubStateBits(int _value)
	{
		// Sub-state is bits 4-7. For 0x0A53 this gives 5.
		return (_value>>4)&0xF;
	}
	
}
