/*
 * Carries JSON-style requests and replies between one EmotivDevice and the Cortex service over a
 * websocket. Public blocking calls pair a send_ method, which builds a request with
 * Cortex_RequestBuilder and writes it out, with processResponse, which parks the caller until the
 * message thread has parsed and filed the reply. Replies are matched to requests through a
 * per-method SemaphoreX and the request timestamp, and a five-second monitor thread bounds every
 * wait. Warnings and data samples go to their own single-thread executors, which update the
 * device, its headsets and the GUI. onOpen must run before any message arrives.
 */
package com.talvetro.cortex;

import com.talvetro.cortex.Cortex.BCI_AccessCommand;
import com.talvetro.cortex.Cortex.Cortex_Method;
import com.talvetro.cortex.Cortex.Data_Stream;
import com.talvetro.cortex.Cortex.Detection_Type;
import com.talvetro.cortex.Cortex.EpocX_HeadbandPosition;
import com.talvetro.cortex.Cortex.FE_Signature;
import com.talvetro.cortex.Cortex.FacialExpression;
import com.talvetro.cortex.Cortex.Headset_ConnectionType;
import com.talvetro.cortex.Cortex.Headset_Status;
import com.talvetro.cortex.Cortex.Headset_Wildcard_ID;
import com.talvetro.cortex.Cortex.MentalCommand;
import com.talvetro.cortex.Cortex.Session_Command;
import com.talvetro.cortex.Cortex.Training_Command;
import com.talvetro.cortex.Cortex_ReceivedMessage.Cortex_ReceivedMessage_Type;
import com.talvetro.cortex.Cortex_Response.ParsingOutput;
import com.talvetro.cortex.object.Cortex_DataSample_BandPower;
import com.talvetro.cortex.object.Cortex_DataSample_Device;
import com.talvetro.cortex.object.Cortex_DataSample_EegQuality;
import com.talvetro.cortex.object.Cortex_DataSample_FacialExpression;
import com.talvetro.cortex.object.Cortex_DataSample_MentalCommand;
import com.talvetro.cortex.object.Cortex_DataSample_Motion;
import com.talvetro.cortex.object.Cortex_DataSample_PerformanceMetric;
import com.talvetro.cortex.object.Cortex_DataSample_RawEeg;
import com.talvetro.cortex.object.Cortex_DataSample_SystemEvent;
import com.talvetro.cortex.object.Cortex_EpocFlexMappings;
import com.talvetro.cortex.object.Cortex_Headset;
import com.talvetro.cortex.object.Cortex_HeadsetSettings;
import com.talvetro.cortex.object.Cortex_LoggedUser;
import com.talvetro.cortex.object.Cortex_Session;
import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.devices.emotiv.EmotivDevice_Client;
import com.talvetro.mvc.BasisPanel.GUI_displayID;
import com.talvetro.toolbox.Logging;
import com.talvetro.toolbox.Logging.Logging_Target;
import com.talvetro.toolbox.SemaphoreX;
import com.talvetro.toolbox.SwingTools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.websocket.Session;

/**
 * Public calls do not return data. They return a ParsingOutput status, and the actionOn_ handlers
 * write the reply's content into device.getData() or into the device itself. A caller checks the
 * status and then reads those fields.
 */
public class Cortex_CommunicationManager {

	/* --------------------------- Attributes --------------------------- */
	
	private final EmotivDevice device;
	/**
	 * Built in the constructor with this manager. The connection methods below only forward to it.
	 */
	private final EmotivDevice_Client deviceClient;
	/**
	 * Set by onOpen and cleared by onClose. sendRequest sends nothing while it is null.
	 */
	private Session websocketSession; // Instance of the websocket session
	/**
	 * Reads raw text together with the device's session-to-headset and session-to-stream maps.
	 * These maps let replies and samples be tied to a headset or stream.
	 */
	private final Cortex_ReceivedMessageParser messageParser;
	/**
	 * Holds one entry per Cortex_Method, filled in the constructor. analyzeMessage releases the
	 * entry when a reply for that method arrives, and waitForResponse acquires it to wait.
	 */
	private final Hashtable<Cortex_Method, SemaphoreX> methodSemaphores;
	// lists of received responses
	private ArrayList<Cortex_ReceivedMessage> successResponses;
	/**
	 * Error replies are kept apart from successes. findResponse searches this list only when no
	 * success reply matches.
	 */
	private ArrayList<Cortex_ReceivedMessage> errorResponses;
	/**
	 * Bound applied after each add. With 5, adding the fifth entry drops the oldest, so each list
	 * holds at most four replies between updates.
	 */
	private int maxResponseListSize;
	/**
	 * Guards both response lists. The write lock is taken when analyzeMessage adds a reply and
	 * when processResponse removes one. The read lock is taken when findResponse scans.
	 */
	protected ReentrantReadWriteLock mResponse_list_Lock;
	/**
	 * Keyed by the ID passed to wait_WarningEvent. handleWarning looks entries up by the warning's
	 * headset ID, so a waiter is woken only if it registered under that headset ID.
	 */
	private final Hashtable<String, SemaphoreX> eventSemaphores;
	// threads used to analyze received messages
	private ExecutorService messageExecutor;
	/**
	 * Each executor gets a single worker in onOpen and is shut down in onClose. A single-thread
	 * pool runs its tasks one at a time in submission order, so warnings and samples are handled
	 * in arrival order.
	 */
	private ExecutorService warningExecutor;
	private ExecutorService dataSampleExecutor;
	private static final ArrayList<Cortex_Method> verboseMethods; // methods of which details are logged
	private static final ArrayList<Data_Stream> verboseStreams; // data streams for which details are logged
	private final HashSet<Integer> displayedErrorCodes; // Error code of the errors currently displayed to the user
	
	/* --------------------------- Static attributes --------------------------- */

	static {
		// Both lists start empty, so detailed message, parsed-content and timing logs stay off
		// until a method or stream is added to them.
		verboseMethods = new ArrayList<>();
		verboseStreams = new ArrayList<>();
	}
	
	/* --------------------------- Constructor --------------------------- */
	
	public Cortex_CommunicationManager(EmotivDevice emotivDevice)
	{		
		// Lists, semaphores and the lock are created here, but the executors are not. They exist
		// only after onOpen, so onMessage must not be called before it.
		messageParser = new Cortex_ReceivedMessageParser();
		methodSemaphores = new Hashtable<>();		
		successResponses = new ArrayList<>();
		errorResponses = new ArrayList<>();
		maxResponseListSize = 5;
		eventSemaphores = new Hashtable<>();
		device = emotivDevice;		
		deviceClient = new EmotivDevice_Client(this);
		displayedErrorCodes = new HashSet<>();
		// Creates a SemaphoreX for every Cortex_Method value, named after the method, with
		// arguments 0 and true. Because every method is covered, the lookups in analyzeMessage and
		// waitForResponse never miss an entry.
		for(int i = 0 ; i < Cortex_Method.values().length; ++i)
			methodSemaphores.put(Cortex_Method.values()[i], new SemaphoreX(Cortex_Method.values()[i].toString(), 0, true));
		// Built as a fair lock (true). The message thread filing replies and requesters scanning
		// or removing them are served roughly in arrival order, and neither side can starve the
		// other.
		mResponse_list_Lock = new ReentrantReadWriteLock(true);
	}
	
	/* --------------------------- Contextual actions --------------------------- */

	private boolean shutdownExecutor(ExecutorService executorService, String executorName)
	{
		// ask the executor to shutdown
		executorService.shutdown();
		// shutdown lets queued tasks finish, then the wait lasts up to five seconds. The method
		// returns true only if every task ended in time. An interrupt during the wait leaves
		// shutdownResult false, so that case is logged as blocked.
		boolean shutdownResult = false;
		try {
			// Wait for threads to stop
			shutdownResult = executorService.awaitTermination(5, TimeUnit.SECONDS);
		} catch (InterruptedException ex) {
			Logging.info(this, "Cortex communication, task executor ("+executorName+") : INTERRUPTED while waiting termination of Executor threads");
		}
		if(shutdownResult)
		{
			Logging.info(this, "Cortex communication, task executor ("+executorName+") : STOPPED");
			return true;
		}
		else
		{
			Logging.info(this, "Cortex communication, task executor ("+executorName+") : BLOCKED ON SHUTDOWN");
			return false;
		}
	}
	
	// ----- Websocket methods
	
	public boolean connectToCortex()
	{
		// Connection control is delegated to deviceClient. onOpen and onClose below build and tear
		// down the state that sendRequest and onMessage rely on.
		return deviceClient.connectToCortexServer();
	}

	public boolean closeConnection()
	{
		return deviceClient.closeConnection();
	}
	
	public boolean isConnectionOpened()
	{
		return deviceClient.isSessionOpened();
	}
	
	public boolean isConnectionClosed()
	{
		return deviceClient.isSessionClosed();
	}
	
	/**
	 * Stores the session used by sendRequest and starts the three single-worker executors. Until
	 * this has run, onMessage, analyzeMessage and the task submissions have no executor to use.
	 */
	public void onOpen(Session session) 
	{		
		websocketSession = session;
		// initialize analyzing message executors
		// 1 worker thread
		this.messageExecutor = Executors.newFixedThreadPool(1);
		Logging.info(this, "Cortex communication, task executor (AnalyzeMessage) : STARTED");
		this.warningExecutor = Executors.newFixedThreadPool(1);
		Logging.info(this, "Cortex communication, task executor (AnalyzeWarningEvent) : STARTED");
		this.dataSampleExecutor = Executors.newFixedThreadPool(1);
		Logging.info(this, "Cortex communication, task executor (AnalyzeDataSampleEvent) : STARTED");
	}
	
	/**
	 * The session is cleared first, so any send made while closing only logs a warning. The
	 * executors are then shut down one after another, each waiting up to five seconds, so closing
	 * can take up to about fifteen seconds.
	 */
	public void onClose(Session session)
	{
		websocketSession = null;
		// shutdown analyzing message executors
		this.shutdownExecutor(this.messageExecutor, "AnalyzeMessage");
		this.shutdownExecutor(this.warningExecutor, "AnalyzeWarningEvent");
		this.shutdownExecutor(this.dataSampleExecutor, "AnalyzeDataSampleEvent");
	}
	
	/**
	 * Only queues the text. Parsing runs on the message executor's single thread, so the websocket
	 * callback returns at once and messages are analysed strictly one after another.
	 */
	public void onMessage(String message)
	{
		messageExecutor.execute(new MessageTask(message));
	}
	
	/**
	 * Parses the text with the device's current session maps and routes the result by type.
	 * Replies are filed and wake their requester, warnings and samples go to their executors, and
	 * unknown messages are only logged. A null parse result is dropped without a log.
	 */
	public void analyzeMessage(String message)
	{
		// Parse message
		Cortex_ReceivedMessage mes = messageParser.read(message, device.getSessionsID_headset_map(), device.getSessionsID_stream_map());
		if (mes == null) {
			return;
		}
		switch (mes.getType()) {
		case SUCCESS:	
		case ERROR:
			// Filing the reply and releasing its semaphore happen inside one block synchronized on
			// this manager.
			synchronized (this)
			{
				Cortex_Response response = (Cortex_Response) mes;
				// Log full content of the message
				if (verboseMethods.contains(response.getRequestMethod())) {
					Logging.infoTarget(this, Logging_Target.CORTEX_FULL_MESSAGE_IN,
							"\nFull response received :\n" + message);
					if (mes.getType() == Cortex_ReceivedMessage_Type.SUCCESS)
						Logging.infoTarget(this, Logging_Target.CORTEX_PARSED_MESSAGE_IN,
								"\n" + response.getParsedMessage());
					Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
							"\nResponse received: " + response.getType() + ", " + response.getRequestMethod() + ", "+ response.getRequestTimestamp());
				}
				// Error replies are always logged as warnings, whatever the verbose lists hold.
				// Acting on the error is left to actionOn_ErrorResponse, which runs later on the
				// requesting thread through processResponse.
				if (mes.getType() == Cortex_ReceivedMessage_Type.ERROR)
					Logging.warning(this, response.getParsedMessage());
				// Save response
				mResponse_list_Lock.writeLock().lock();
				try {
				// Chooses the list by reply type. processResponse later removes the consumed reply
				// from this same list.
				ArrayList<Cortex_ReceivedMessage> response_list;
				if (response.getType() == Cortex_ReceivedMessage_Type.SUCCESS)
					response_list = successResponses;
				else
					response_list = errorResponses;
				response_list.add(response);				
				// Adding first and trimming second keeps each list below maxResponseListSize. A
				// reply no requester claims is dropped once four newer replies of the same kind
				// have arrived.
				if (response_list.size() >= maxResponseListSize)// avoid overloading response list
					response_list.remove(response_list.get(0));
				} finally {
					mResponse_list_Lock.writeLock().unlock();
				}
				// Release semaphore (so that the thread that made the request can process the response)
				if (verboseMethods.contains(response.getRequestMethod()))
					Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
							"\nSemaphore released: "+ methodSemaphores.get(response.getRequestMethod()).toString() + ", method: " + response.getRequestMethod() + ", " + response.getRequestTimestamp());
				// The release happens only after the reply is in its list and the write lock is
				// freed, so the woken requester can find it. The semaphore belongs to the method,
				// not to one request.
				methodSemaphores.get(response.getRequestMethod()).release();
			}
			break;
		case WARNING:
			// The warning is logged here, on the message thread, but acted on by handleWarning on
			// the warning executor. That keeps this thread free to release response semaphores
			// while a handler sleeps or holds the device lock.
			Cortex_Event_Warning warningEvent = (Cortex_Event_Warning) mes;		
			Logging.info(this, "\n" + warningEvent.getParsedMessage());
			// execute event in a new thread
			warningExecutor.execute(new WarningTask((Cortex_Event_Warning) mes));
			break;
		case DATA_SAMPLE:
			// Samples are passed to the data sample executor. Storing them on headsets then never
			// delays the filing of replies queued behind them on the message thread.
			Cortex_Event_DataSample dataSample = (Cortex_Event_DataSample) mes;
			// log
			if (verboseStreams.contains(dataSample.getDataStream())) {
				Logging.infoTarget(this, Logging_Target.CORTEX_FULL_MESSAGE_IN,
						"\nFull data sample received :\n" + message);
				Logging.infoTarget(this, Logging_Target.CORTEX_PARSED_MESSAGE_IN,
						"\n" + dataSample.getParsedMessage());
				Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
						"Data sample received: " + dataSample.getDataSample());
			}
			// execute event in a new thread
			dataSampleExecutor.execute(new DataSampleTask((Cortex_Event_DataSample) mes));
			break;
		case UNKNOWN:
			// unknown type
			Logging.info(this, "Unknown response received");
			break;
		default:
			break;
		}
	}
	
	/**
	 * Wraps one raw message so onMessage can queue it. run simply calls analyzeMessage on the
	 * enclosing manager.
	 */
	private final class MessageTask implements Runnable
	{
		private String message = "";
		
		private Cortex_CommunicationManager owner;
		
		public MessageTask(String message)
		{
			this.owner = Cortex_CommunicationManager.this;
			this.message = message;
		}
		
		@Override
		public final void run()
		{
			this.owner.analyzeMessage(this.message);
		}		
	}
	
	// Warnings management
	
	private boolean handleWarning(Cortex_Event_Warning warningEvent)
	{
		// check data parsing
		if (!warningEvent.isParsingSuccessful())
			return false;
		// Returns false only when the warning failed to parse. Otherwise it acts on the code and
		// returns true, including for codes it ignores. The headset and session IDs read here are
		// used by the cases below.
		String headsetID = warningEvent.getWarning().getHeadsetID();
		String sessionID = warningEvent.getWarning().getSessionID();
		// Codes not listed fall to default and cause no action. Each listed case runs on the
		// warning executor thread.
		switch (warningEvent.getWarning().getCode()) {
		case 1: // session closed
					// Drops the device's record of the session named in the warning.
					device.removeSession(sessionID);
			break;
		case 2:
		case 3:
			// Codes 2 and 3 both re-run device initialization, on this warning thread.
			device.initialize(); // restart initialization
			break;					
		case 9: // Access Right Granted
			// Stores the granted flag, then asks the GUI to refresh its access display.
			device.getData().setAccessGranted(true);
			device.fireEventChanged_UpdateDisplay(GUI_displayID.EMOTIV_ACCESS_GRANTED, true);
			break;
		case 10: // Access Right Denied
			// Records the refusal, queues an informational dialog through SwingTools.executeInEDT,
			// and fires the refused display update.
			device.getData().setAccessGranted(false);
			SwingTools.executeInEDT(() -> {
				// message to the user
				JOptionPane.showMessageDialog(null, 
											"You disapproved HITIBrain access to your Emotiv account.\n"
											+ "However, your approval is required to use HITIBrain. "
											+ "To relaunch the approval process, please restart HITIBrain."
											,"Access refused",JOptionPane.WARNING_MESSAGE);
			});			
			device.fireEventChanged_UpdateDisplay(GUI_displayID.EMOTIV_ACCESS_REFUSED, true);
			break;
		case 13: // profiles list changed
		case 14: // current profile changed
			// Codes 13 and 14 share this branch. Under the device write lock, profiles and the
			// loaded profile are re-queried only when the warning concerns the selected headset.
			// Warnings about other headsets change nothing.
			device.getLock().writeLock().lock();
			try {
			// make sure that this headset is selected
			if (device.getSelectedHeadsetID().equals(headsetID)) {
				// query profiles and loaded profiles
				device.queryProfiles();
				device.queryLoadedProfile();
				device.fireEventChanged_UpdateDisplay(GUI_displayID.EMOTIV_PROFILES_LIST_UPDATED, true);
			}
			} finally {
				device.getLock().writeLock().unlock();
			}			
			break;
		case 15: // Headset updated
			// Under the device write lock, and only for the selected headset: pauses 500 ms,
			// re-queries the headsets, and refreshes the loaded profile and its display only if
			// the selected headset is still present.
			device.getLock().writeLock().lock();
			try {
			// make sure that this headset is selected
			if (device.getSelectedHeadsetID().equals(headsetID)) {
				// query and check headsets data
				try { Thread.sleep(500); }
				catch (InterruptedException ex) {
					// An interrupted pause is logged, and the headset query below still runs.
					Logger.getLogger(Cortex_CommunicationManager.class.getName()).log(Level.SEVERE, null, ex);
				}
				device.queryHeadsets();
				// check if the selected headset is present
				if (device.isSelectedHeadsetPresent()) {
					device.queryLoadedProfile(); // query loaded profile (if current profile changed)
					device.fireEventChanged_UpdateDisplay(GUI_displayID.EMOTIV_PROFILES_LIST_UPDATED, true);
				}
			}
			} finally {
				device.getLock().writeLock().unlock();
			}			
			break;			
		case 17: // EULA accepted
			// Marks the EULA as accepted on the device, which the authorize handler otherwise does
			// only when its reply has no warning.
			device.setEmotivEulaAccepted(true);
			break;
		case 100:
		case 101:
		case 102:
		// These codes, like 104, only wake a thread blocked in wait_WarningEvent. The lookup uses
		// the warning's headset ID, and when no thread registered under that ID nothing happens.
		case 113:
			// release the thread waiting for an event on this headset
			if (this.eventSemaphores.containsKey(headsetID))
				this.eventSemaphores.get(headsetID).release();
			break;
		case 103:
			// Under the device write lock, and only for the selected headset: removes all its
			// sessions, pauses 500 ms, re-queries headsets and re-checks the selection, then
			// re-queries profiles and refreshes both displays. Profiles are queried after the
			// selection check because the selected headset may have changed.
			device.getLock().writeLock().lock();
			try {
			// make sure that this headset is selected
			if (device.getSelectedHeadsetID().equals(headsetID)) {
				// delete headset's sessions
				device.removeAllSessions(headsetID);
				// query connected headsets and check selected headset
				try { Thread.sleep(500); }
				catch (InterruptedException ex) {
					Logger.getLogger(Cortex_CommunicationManager.class.getName()).log(Level.SEVERE, null, ex);
				}
				device.queryHeadsets();
				device.checkSelectedHeadset();
				
				// after selection changed, query profiles and loaded profiles
				device.queryProfiles();
				device.queryLoadedProfile();
				
				// display selected headset
				device.fireEventChanged_UpdateDisplay(GUI_displayID.EMOTIV_SELECTED_HEADSET_UPDATED, true);
				// display updated profiles list
				// and list of loaded profile
				device.fireEventChanged_UpdateDisplay(GUI_displayID.EMOTIV_PROFILES_LIST_UPDATED, true);
			}
			} finally {
				device.getLock().writeLock().unlock();
			}			
			break;
		case 104: // Headset connected
			// set status to CONNECTED
			Cortex_Headset headset = device.getHeadset(headsetID);
			if (headset != null)
				headset.setStatus(Headset_Status.CONNECTED);
			// release the thread waiting for this event
			if (this.eventSemaphores.containsKey(headsetID))
				this.eventSemaphores.get(headsetID).release();
			break;
		default:
			break;
		}
		return true;	
	}
	
	/**
	 * Runs handleWarning for one event on the warning executor, outside the message thread.
	 */
	private final class WarningTask implements Runnable
	{
		private Cortex_Event_Warning warning;
		
		private Cortex_CommunicationManager owner;
		
		public WarningTask(Cortex_Event_Warning warning)
		{
			this.owner = Cortex_CommunicationManager.this;
			this.warning = warning;
		}
		
		@Override
		public final void run()
		{
			this.owner.handleWarning(this.warning);
		}		
	}
	
	/**
	 * Blocks the caller until handleWarning releases the semaphore registered under eventID, or
	 * until about five seconds pass. A new semaphore replaces any earlier one under the same ID.
	 * An earlier waiter on that ID can then only be freed by its own timeout.
	 */
	public void wait_WarningEvent(String eventID)
	{
		SemaphoreX semaphore = new SemaphoreX(eventID, 0, true);
		// register semaphore
		eventSemaphores.put(eventID, semaphore);
		// wait for the semaphore to be released
		Thread currentThread = Thread.currentThread();
		// A helper thread sleeps five seconds, then releases the semaphore only if the caller is
		// still among its waiting threads. If the caller was released first, the helper is
		// interrupted during its sleep and exits without logging.
		Thread monitoringThread;
		
		// use a semaphore that will be released by a monitoring thread that will release the semaphore if no event is
		// received after a given time (avoid waiting indefinitely)
		(monitoringThread = new Thread(() -> {
			try {
				Thread.sleep(5_000); // 5 seconds timeout time
				if(semaphore.getWaitingThreads().contains(currentThread)) {
					semaphore.release();
					Logging.info(this,"A thread waiting for a warning event was released after timeout : "+currentThread.getName()+", event ID : "+eventID);
				}
			} catch (InterruptedException e) {
				
			}
		})).start();
		
		// wait for the semaphore to be released, by the monitoring thread or the warning event thread
		try {
			// After acquire returns, the monitor is interrupted and the entry removed, so a later
			// event for this ID finds no waiter. Example: no event arrives, the monitor releases
			// at about 5 s, and the caller returns and unregisters.
			semaphore.acquire();
			monitoringThread.interrupt();
			// unregister semaphore
			eventSemaphores.remove(eventID);
		} catch (InterruptedException ex) {
			Logger.getLogger(Cortex_CommunicationManager.class.getName()).log(Level.SEVERE, null, ex);
		}
	}
	
	/**
	 * Stores one parsed sample on the headset of the session it belongs to, on the data sample
	 * executor thread.
	 */
	private final class DataSampleTask implements Runnable
	{
		private Cortex_Event_DataSample dataSample;
		
		private Cortex_CommunicationManager owner;
		
		public DataSampleTask(Cortex_Event_DataSample dataSample)
		{
			this.owner = Cortex_CommunicationManager.this;
			this.dataSample = dataSample;
		}
		
		@Override
		public final void run()
		{
			Cortex_Event_DataSample dataSample = this.dataSample;
			Cortex_CommunicationManager owner = this.owner;
			// Samples that failed to parse are dropped without a log.
			if (!dataSample.isParsingSuccessful())
				return;
			// get corresponding session from the session ID of the data sample
			Cortex_Session session;
			// The sample's session ID must match a session the device currently knows; otherwise
			// the sample is logged and dropped. The session supplies the headset that receives the
			// sample.
			if ( (session = owner.device.getSession_fromSessionID(dataSample.getDataSample().getSessionID()) ) == null) {
				Logging.warning(owner, "Session ID of the Data Sample does not belong to a known opened session");
				return;
			}
			// Each stream type is cast to its concrete sample class and stored on the headset. The
			// cast relies on the parser producing the class that matches getDataStream(). Streams
			// not listed are ignored.
			switch (dataSample.getDataStream()) {
			case RAW_EEG_DATA:
				session.getHeadset().setDataSample_rawEEG((Cortex_DataSample_RawEeg) dataSample.getDataSample());
				break;
			case DEVICE:
				session.getHeadset().setDataSample_Device((Cortex_DataSample_Device) dataSample.getDataSample());
				break;
			case EEG_QUALITY:
				session.getHeadset().setDataSample_EegQuality((Cortex_DataSample_EegQuality) dataSample.getDataSample());
				break;
			case MOTION_DATA:
				session.getHeadset().setDataSample_Motion((Cortex_DataSample_Motion) dataSample.getDataSample());
				break;
			case FACIAL_EXPRESSION:
				session.getHeadset().setDataSample_FacialExpression((Cortex_DataSample_FacialExpression) dataSample.getDataSample());
				break;
			case MENTAL_COMMAND:
				session.getHeadset().setDataSample_MentalCommand((Cortex_DataSample_MentalCommand) dataSample.getDataSample());
				break;
			case BAND_POWER:
				session.getHeadset().setDataSample_BandPower((Cortex_DataSample_BandPower) dataSample.getDataSample());
				break;
			case PERFORMANCE_METRIC:
				session.getHeadset().setDataSample_PerformanceMetric((Cortex_DataSample_PerformanceMetric) dataSample.getDataSample());
				break;
			case SYSTEM_EVENT:
				session.getHeadset().setDataSample_SystemEvent((Cortex_DataSample_SystemEvent) dataSample.getDataSample());
				break;
			default:
				break;
			}
		}
	}

	/* --------------------------- Websocket requests --------------------------- */	
	
	/* --------------------------- Cortex --------------------------- */

	public Cortex_Request send_getCortexInfo()
	{
		// Every send_ method logs its intent, builds the request and returns it from sendRequest
		// without waiting. The blocking wrappers further down pass that request to
		// processResponse, which matches the reply by its timestamp.
		Logging.info(this, "\nCortex query : Get Cortex info");
		return sendRequest(Cortex_RequestBuilder.getCortexInfo());
	}

	public Cortex_Request send_getLoggedUser()
	{
		Logging.info(this, "\nCortex query : Get logged user");
		return sendRequest(Cortex_RequestBuilder.getLoggedUsers());
	}

	/* --------------------------- Access rights and authentication --------------------------- */

	public Cortex_Request send_requestAccess()
	{
		Logging.info(this, "\nCortex query : Request access");
		// The access and authorization requests take the client identifiers given as literals
		// here. Later calls instead carry the token stored from an authorize or generateNewToken
		// reply.
		return sendRequest(Cortex_RequestBuilder.requestAccessRight("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"));
	}

	public Cortex_Request send_hasAccessRight()
	{
		Logging.info(this, "\nCortex query : Check access right");
		return sendRequest(Cortex_RequestBuilder.hasAccessRight("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"));
	}

	public Cortex_Request send_authorize()
	{
		Logging.info(this, "\nCortex query : Authorize");
		return sendRequest(Cortex_RequestBuilder.authorize("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"));
	}

	public Cortex_Request send_generateNewToken()
	{
		Logging.info(this, "\nCortex query : Generate new token");
		// Sends the currently stored token with the client identifiers. The reply's token then
		// replaces the stored one through the generateNewToken handler.
		return sendRequest(Cortex_RequestBuilder.generateNewToken(device.getData().getCortexToken(), "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"));
	}

	public Cortex_Request send_getUserInfo()
	{
		Logging.info(this, "\nCortex query : Get user info");
		// From here on, most requests read device.getData().getCortexToken() at send time. They
		// therefore use whatever token the last authorize or generateNewToken reply stored.
		return sendRequest(Cortex_RequestBuilder.getUserInfo(device.getData().getCortexToken()));
	}

	public Cortex_Request send_getLicenseInfo()
	{
		Logging.info(this, "\nCortex query : Get license info");
		return sendRequest(Cortex_RequestBuilder.getLicenseInfo(device.getData().getCortexToken()));
	}
	
	/* --------------------------- Headsets --------------------------- */
	
	public Cortex_Request send_queryHeadsets()
	{
		Logging.info(this, "\nCortex query : Query all headsets");
		// Headset queries carry no token. The reply's headset query kind (all, wildcard or ID)
		// later chooses the handler in processResponse.
		return sendRequest(Cortex_RequestBuilder.queryHeadsets());
	}

	public Cortex_Request send_queryHeadsets_withFlexMappings()
	{
		Logging.info(this, "\nCortex query : Query all headsets, with Flex mappings");
		return sendRequest(Cortex_RequestBuilder.queryHeadsets_withFlexMappings());
	}
	
	public Cortex_Request send_queryHeadsets(Headset_Wildcard_ID wildcard_ID)
	{
		Logging.info(this, "\nCortex query : Query headsets by type (" + wildcard_ID.toString() + ")");
		return sendRequest(Cortex_RequestBuilder.queryHeadsets(wildcard_ID));
	}

	public Cortex_Request send_queryHeadsets_withFlexMappings(Headset_Wildcard_ID wildcard_ID)
	{
		Logging.info(this, "\nCortex query : Query headsets by type (" + wildcard_ID.toString() + "), with Flex mappings");
		return sendRequest(Cortex_RequestBuilder.queryHeadsets_withFlexMappings(wildcard_ID));
	}

	public Cortex_Request send_queryHeadset(String headsetID)
	{
		Logging.info(this, "\nCortex query : Query headset by ID (" + headsetID + ")");
		return sendRequest(Cortex_RequestBuilder.queryHeadset(headsetID));
	}
	
	public Cortex_Request send_queryHeadset_withFlexMappings(String headsetID)
	{
		Logging.info(this, "\nCortex query : Query headset by ID (" + headsetID + "), with Flex mappings");
		return sendRequest(Cortex_RequestBuilder.queryHeadset_withFlexMappings(headsetID));
	}

	/**
	 * The connect overloads differ only in whether they pass a Flex mapping, a connection type,
	 * both or neither. Each builder call and log line matches its arguments.
	 */
	public Cortex_Request send_connectHeadset(String headsetID, Cortex_EpocFlexMappings epocFlexMapping, Headset_ConnectionType type)
	{
		Logging.info(this, "\nCortex query : Connect headset (" + headsetID + "), connection type (" + type.toString() + ")" + epocFlexMapping.toString());
		return sendRequest(Cortex_RequestBuilder.connectHeadset(headsetID, epocFlexMapping, type));
	}
	
	public Cortex_Request send_connectHeadset(String headsetID, Cortex_EpocFlexMappings epocFlexMapping)
	{
		Logging.info(this, "\nCortex query : Connect headset (" + headsetID + "), " + epocFlexMapping.toString());
		return sendRequest(Cortex_RequestBuilder.connectHeadset(headsetID, epocFlexMapping));
	}
	
	public Cortex_Request send_connectHeadset(String headsetID, Headset_ConnectionType type)
	{
		Logging.info(this, "\nCortex query : Connect headset (" + headsetID + "), connection type (" + type.toString() + ")");
		return sendRequest(Cortex_RequestBuilder.connectHeadset(headsetID, type));
	}
	
	public Cortex_Request send_connectHeadset(String headsetID)
	{
		Logging.info(this, "\nCortex query : Connect headset (" + headsetID + ")");
		return sendRequest(Cortex_RequestBuilder.connectHeadset(headsetID));
	}

	public Cortex_Request send_disconnectHeadset(String headsetID, Headset_ConnectionType type)
	{
		Logging.info(this, "\nCortex query : Disconnect headset (" + headsetID + "), connection type (" + type.toString() + ")");
		return sendRequest(Cortex_RequestBuilder.disconnectHeadset(headsetID, type));
	}

	public Cortex_Request send_disconnectHeadset(String headsetID)
	{
		Logging.info(this, "\nCortex query : Disconnect headset (" + headsetID + ")");
		return sendRequest(Cortex_RequestBuilder.disconnectHeadset(headsetID));
	}

	public Cortex_Request send_refreshBluetoothHeadsetsList()
	{
		Logging.info(this, "\nCortex query : Refresh bluetooth headsets list");
		return sendRequest(Cortex_RequestBuilder.refreshHeadset());
	}

	public Cortex_Request send_setEpocHeadsetSettings(String headsetID, Cortex_HeadsetSettings settings)
	{
		Logging.info(this, "\nCortex query : set Epoc headset settings (" + headsetID + "), " + settings.toString());
		// Headset updates carry the token. settings.toString() is used only for the log line.
		return sendRequest(Cortex_RequestBuilder.setEpocHeadsetSettings(device.getData().getCortexToken(), headsetID, settings));
	}
	
	public Cortex_Request send_setHeadbandPosition(String headsetID, EpocX_HeadbandPosition position)
	{
		Logging.info(this, "\nCortex query : set EpocX headband position (" + headsetID + "), position ("+ position.toString() +")");
		return sendRequest(Cortex_RequestBuilder.setHeadbandPosition(device.getData().getCortexToken(), headsetID, position));
	}

	public Cortex_Request send_synchronizeClocks(String sessionID,long applicationMonotonicTime, long applicationSystemTime)
	{
		Logging.info(this, "\nCortex query : Synchronize clocks");
		// Sends the application's monotonic and system times for the given session. This request
		// passes no token.
		return sendRequest(Cortex_RequestBuilder.synchronizeClocks(sessionID, applicationMonotonicTime, applicationSystemTime));
	}
	
	/* --------------------------- Sessions --------------------------- */

	public Cortex_Request send_createSession(String headsetID)
	{
		Logging.info(this, "\nCortex query : Create session on headset " + headsetID);
		// The OPEN and ACTIVE variants differ only in the Session_Command given to the builder.
		// Both log the same text.
		return sendRequest(Cortex_RequestBuilder.createSession(device.getData().getCortexToken(), Session_Command.OPEN, headsetID));
	}
	public Cortex_Request send_createActivatedSession(String headsetID)
	{
		Logging.info(this, "\nCortex query : Create session on headset " + headsetID);
		return sendRequest(Cortex_RequestBuilder.createSession(device.getData().getCortexToken(), Session_Command.ACTIVE, headsetID));
	}

	public Cortex_Request send_createSession_withFirstFoundHeadset()
	{
		Logging.info(this, "\nCortex query : Create session on first headset found");
		// No headset ID is passed here. The builder's first-found variant is used instead.
		return sendRequest(Cortex_RequestBuilder.createSession_withFirstFoundHeadset(device.getData().getCortexToken(), Session_Command.OPEN));
	}
	
	public Cortex_Request send_createActivatedSession_withFirstFoundHeadset()
	{
		Logging.info(this, "\nCortex query : Create session on first headset found");
		return sendRequest(Cortex_RequestBuilder.createSession_withFirstFoundHeadset(device.getData().getCortexToken(), Session_Command.ACTIVE));
	}
	
	public Cortex_Request send_activateSession(String sessionID)
	{
		Logging.info(this, "\nCortex query : Activate session (" + sessionID + ")");
		return sendRequest(Cortex_RequestBuilder.activateSession(device.getData().getCortexToken(), sessionID));
	}
	
	public Cortex_Request send_closeSession(String sessionID)
	{
		Logging.info(this, "\nCortex query : Close session (" + sessionID + ")");
		return sendRequest(Cortex_RequestBuilder.closeSession(device.getData().getCortexToken(), sessionID));
	}
	
	public Cortex_Request send_querySessions()
	{
		Logging.info(this, "\nCortex query : Query all sessions");
		return sendRequest(Cortex_RequestBuilder.querySessions(device.getData().getCortexToken()));
	}
	
	public Cortex_Request send_subscribe(String sessionID, Data_Stream[] streamArray)
	{
		Logging.info(this, "\nCortex query : Subscribe session (" + sessionID + ") to streams : " + Arrays.toString(streamArray));
		// Arrays.toString renders the stream array for the log. subscribe_All passes every
		// Data_Stream value through this same path.
		return sendRequest(Cortex_RequestBuilder.subscribe(device.getData().getCortexToken(), sessionID, streamArray));
	}

	public Cortex_Request send_unsubscribe(String sessionID, Data_Stream[] streamArray)
	{
		Logging.info(this, "\nCortex query : Unsubscribe session (" + sessionID + ") from streams : " + Arrays.toString(streamArray));
		return sendRequest(Cortex_RequestBuilder.unsubscribe(device.getData().getCortexToken(), sessionID, streamArray));
	}
	

	/* --------------------------- Profiles --------------------------- */
	
	public Cortex_Request send_queryProfiles()
	{
		Logging.info(this, "\nCortex query : Query all profiles");
		// Profile requests all carry the stored token.
		return sendRequest(Cortex_RequestBuilder.queryProfiles(device.getData().getCortexToken()));
	}

	public Cortex_Request send_getCurrentProfile(String headsetID)
	{
		Logging.info(this, "\nCortex query : Get loaded profile on headset " + headsetID);
		return sendRequest(Cortex_RequestBuilder.getCurrentProfile(device.getData().getCortexToken(),headsetID));
	}
	
	public Cortex_Request send_createProfile(String profileName, String headsetID)
	{
		Logging.info(this, "\nCortex query : Create a copy of the profile loaded on headset "+ headsetID +", and name it : " + profileName);
		// Names a copy of the profile loaded on the given headset. Its reply goes to the generic
		// setup handler unless the profile command is LOAD or UNLOAD.
		return sendRequest(Cortex_RequestBuilder.createProfile(device.getData().getCortexToken(), profileName, headsetID));
	}

	public Cortex_Request send_createEmptyProfile(String profileName)
	{
		Logging.info(this, "\nCortex query : Create empty profile");
		return sendRequest(Cortex_RequestBuilder.createEmptyProfile(device.getData().getCortexToken(), profileName));
	}

	public Cortex_Request send_loadProfile(String profileName, String headsetID)
	{
		Logging.info(this, "\nCortex query : Load profile ("+ profileName +") on headset " + headsetID);
		return sendRequest(Cortex_RequestBuilder.loadProfile(device.getData().getCortexToken(), profileName, headsetID));
	}
	
	public Cortex_Request send_unloadProfile(String headsetID)
	{
		Logging.info(this, "\nCortex query : Unload profile on headset " + headsetID);
		return sendRequest(Cortex_RequestBuilder.unloadProfile(device.getData().getCortexToken(), headsetID));
	}

	public Cortex_Request send_saveProfile(String profileName, String headsetID)
	{
		Logging.info(this, "\nCortex query : Save a copy of the profile loaded on headset "+ headsetID +", and name it "+profileName);
		return sendRequest(Cortex_RequestBuilder.saveProfile(device.getData().getCortexToken(), profileName, headsetID));
	}

	public Cortex_Request send_renameProfile(String profileName, String newProfileName)
	{
		Logging.info(this, "\nCortex query : Rename profile <"+ profileName +"> to <"+newProfileName+">");
		return sendRequest(Cortex_RequestBuilder.renameProfile(device.getData().getCortexToken(), profileName, newProfileName));
	}

	public Cortex_Request send_deleteProfile(String profileName)
	{
		Logging.info(this, "\nCortex query : Delete profile ("+profileName+")");
		return sendRequest(Cortex_RequestBuilder.deleteProfile(device.getData().getCortexToken(), profileName));
	}

	public Cortex_Request send_loadGuestProfile(String headsetID)
	{
		Logging.info(this, "\nCortex query : Load guest profile on headset " + headsetID);
		// Its reply handler records the loaded profile as the literal name Guest.
		return sendRequest(Cortex_RequestBuilder.loadGuestProfile(device.getData().getCortexToken(), headsetID));
	}

	/* --------------------------- Detections --------------------------- */

	public Cortex_Request send_getDetectionTypeInfo(Detection_Type detection)
	{
		Logging.info(this, "\nCortex query : Get detection type info (" + detection.toString() + ")");
		// Detection info requests carry no token. The reply's detection type decides which
		// available-lists the handler stores.
		return sendRequest(Cortex_RequestBuilder.getDetectionTypeInfo(detection));
	}
	

	/* --------------------------- Profiles or Sessions --------------------------- */

	public Cortex_Request send_training_MentalCommand(String sessionID, Training_Command command, MentalCommand action)
	{
		Logging.info(this, "\nCortex query : Train MC (" + action.toString() + "), training command (" + command + "), session (" + sessionID + ")");
		// The training command and action are sent as given. The startTraining_MC family of
		// wrappers below each supplies its own fixed Training_Command.
		return sendRequest(Cortex_RequestBuilder.training_MentalCommand(device.getData().getCortexToken(), sessionID, command, action));
	}
	
	public Cortex_Request send_training_FacialExpression(String sessionID, Training_Command command, FacialExpression action)
	{
		Logging.info(this, "\nCortex query : Train FE (" + action.toString() + "), training command (" + command + "), session (" + sessionID + ")");
		return sendRequest(Cortex_RequestBuilder.training_FacialExpression(device.getData().getCortexToken(), sessionID, command, action));
	}
	
	/* ----- Signature types ----- */
	
	public Cortex_Request send_getTrainedSignatureActions_fromProfile(Detection_Type detection, String profile)
	{
		Logging.info(this, "\nCortex query : Get trained signature actions (" + detection.toString() + ") from profile (" + profile + ")");
		// Profile and session variants use separate builder calls. Their replies share one
		// handler, which does not tell them apart.
		return sendRequest(Cortex_RequestBuilder.getTrainedSignatureActions_fromProfile(device.getData().getCortexToken(), detection, profile));
	}

	public Cortex_Request send_getTrainedSignatureActions_fromSession(Detection_Type detection, String sessionID)
	{
		Logging.info(this, "\nCortex query : Get trained signature actions (" + detection.toString() + ") from session (" + sessionID + ")");
		return sendRequest(Cortex_RequestBuilder.getTrainedSignatureActions_fromSession(device.getData().getCortexToken(), detection, sessionID));
	}

	public Cortex_Request send_getTrainingDuration(Detection_Type detection, String profileOrSession)
	{
		Logging.info(this, "\nCortex query : Get training duration (" + detection.toString() + ") from session (" + profileOrSession + ")");
		return sendRequest(Cortex_RequestBuilder.getTrainingDuration(device.getData().getCortexToken(), detection, profileOrSession));
	}

	public Cortex_Request send_setFE_signatureType_fromProfile(String profile, FE_Signature signatureType)
	{
		Logging.info(this, "\nCortex query : Set FE signature type (" + signatureType.toString() + ") for profile (" + profile + ")");
		// Set and get variants share the FE_SignatureType handler, which stores the access command
		// along with the signature data.
		return sendRequest(Cortex_RequestBuilder.setFacialExpression_signatureType_fromProfile(device.getData().getCortexToken(), profile, signatureType));
	}

	public Cortex_Request send_setFE_signatureType_fromSession(String session, FE_Signature signatureType)
	{
		Logging.info(this, "\nCortex query : Set FE signature type (" + signatureType.toString() + ") for session (" + session + ")");
		return sendRequest(Cortex_RequestBuilder.setFacialExpression_signatureType_fromSession(device.getData().getCortexToken(), session, signatureType));
	}

	public Cortex_Request send_getFE_signatureType_fromProfile(String profile)
	{
		Logging.info(this, "\nCortex query : Get FE signature type for profile (" + profile + ")");
		return sendRequest(Cortex_RequestBuilder.getFacialExpression_signatureType_fromProfile(device.getData().getCortexToken(), profile));
	}

	public Cortex_Request send_getFE_signatureType_fromSession(String session)
	{
		Logging.info(this, "\nCortex query : Get FE signature type for session (" + session + ")");
		return sendRequest(Cortex_RequestBuilder.getFacialExpression_signatureType_fromSession(device.getData().getCortexToken(), session));
	}
	
	/* ----- Thresholds ----- */
	
	public Cortex_Request send_setFE_threshold_fromProfile(FacialExpression action, String profile, int value)
	{
		Logging.info(this, "\nCortex query : Set FE threshold (" + value + ") for action (" + action.toString() + ") for profile (" + profile + ")");
		// The threshold value is sent as given; no range check is done here.
		return sendRequest(Cortex_RequestBuilder.setFacialExpression_threshold_fromProfile(device.getData().getCortexToken(), action, profile, value));
	}

	public Cortex_Request send_setFE_threshold_fromSession(FacialExpression action, String session, int value)
	{
		Logging.info(this, "\nCortex query : Set FE threshold (" + value + ") for action (" + action.toString() + ") for session (" + session + ")");
		return sendRequest(Cortex_RequestBuilder.setFacialExpression_threshold_fromSession(device.getData().getCortexToken(), action, session, value));
	}

	public Cortex_Request send_getFE_threshold_fromProfile(FacialExpression action, String profile)
	{
		Logging.info(this, "\nCortex query : Get FE threshold for action (" + action.toString() + ") for profile (" + profile + ")");
		return sendRequest(Cortex_RequestBuilder.getFacialExpression_threshold_fromProfile(device.getData().getCortexToken(), action, profile));
	}

	public Cortex_Request send_getFE_threshold_fromSession(FacialExpression action, String session)
	{
		Logging.info(this, "\nCortex query : Get FE threshold for action (" + action.toString() + ") for session (" + session + ")");
		return sendRequest(Cortex_RequestBuilder.getFacialExpression_threshold_fromSession(device.getData().getCortexToken(), action, session));
	}

	/* ----- Actions ----- */
	
	public Cortex_Request send_setMC_ActiveAction_fromProfile(String profile, MentalCommand[] actionsArray)
	{
		Logging.info(this, "\nCortex query : Set MC active action (" + Arrays.toString(actionsArray) + ") for profile (" + profile + ")");
		// The actions array is sent as given, and Arrays.toString renders it only for the log.
		return sendRequest(Cortex_RequestBuilder.setMentalCommand_ActiveAction_fromProfile(device.getData().getCortexToken(), profile, actionsArray));
	}

	public Cortex_Request send_setMC_ActiveAction_fromSession(String session, MentalCommand[] actionsArray)
	{
		Logging.info(this, "\nCortex query : Set MC active action (" + Arrays.toString(actionsArray) + ") for session (" + session + ")");
		return sendRequest(Cortex_RequestBuilder.setMentalCommand_ActiveAction_fromSession(device.getData().getCortexToken(), session, actionsArray));
	}

	public Cortex_Request send_getMC_ActiveAction_fromProfile(String profile)
	{
		Logging.info(this, "\nCortex query : Get MC active action for profile (" + profile + ")");
		return sendRequest(Cortex_RequestBuilder.getMentalCommand_ActiveAction_fromProfile(device.getData().getCortexToken(), profile));
	}

	public Cortex_Request send_getMC_ActiveAction_fromSession(String session)
	{
		Logging.info(this, "\nCortex query : Get MC active action for session (" + session + ")");
		return sendRequest(Cortex_RequestBuilder.getMentalCommand_ActiveAction_fromSession(device.getData().getCortexToken(), session));
	}
	
	/* ----- brainmap ----- */
	
	public Cortex_Request send_getMC_TrainedActionsBrainMap_fromProfile(String profile)
	{
		Logging.info(this, "\nCortex query : Get MC trained actions brainmap for profile (" + profile + ")");
		// Brain map requests are read-only. The handler stores the map whatever access command the
		// reply carries.
		return sendRequest(Cortex_RequestBuilder.getMentalCommand_TrainedActionsBrainMap_fromProfile(device.getData().getCortexToken(), profile));
	}

	public Cortex_Request send_getMC_TrainedActionsBrainMap_fromSession(String session)
	{
		Logging.info(this, "\nCortex query : Get MC trained actions brainmap for session (" + session + ")");
		return sendRequest(Cortex_RequestBuilder.getMentalCommand_TrainedActionsBrainMap_fromSession(device.getData().getCortexToken(), session));
	}


	/* ----- threshold ----- */
	
	public Cortex_Request send_getMC_trainingThreshold_fromProfile(String profile)
	{
		Logging.info(this, "\nCortex query : Get MC training threshold for profile (" + profile + ")");
		return sendRequest(Cortex_RequestBuilder.getMentalCommand_trainingThreshold_fromProfile(device.getData().getCortexToken(), profile));
	}

	public Cortex_Request send_getMC_trainingThreshold_fromSession(String session)
	{
		Logging.info(this, "\nCortex query : Get MC training threshold for session (" + session + ")");
		return sendRequest(Cortex_RequestBuilder.getMentalCommand_trainingThreshold_fromSession(device.getData().getCortexToken(), session));
	}


	/* ----- actions sensitivity ----- */
	
	public Cortex_Request send_setMC_ActionsSensitivities_fromProfile(String profile, int[] sensitivities_array)
	{
		Logging.info(this, "\nCortex query : Set MC actions sensitivities (" + Arrays.toString(sensitivities_array) + ") for profile (" + profile + ")");
		// The sensitivities array is sent unchanged. The handler stores returned values only for
		// GET replies.
		return sendRequest(Cortex_RequestBuilder.setMentalCommand_ActionsSensitivities_fromProfile(device.getData().getCortexToken(), profile, sensitivities_array));
	}

	public Cortex_Request send_setMC_ActionsSensitivities_fromSession(String session, int[] sensitivities_array)
	{
		Logging.info(this, "\nCortex query : Set MC actions sensitivities (" + Arrays.toString(sensitivities_array) + ") for session (" + session + ")");
		return sendRequest(Cortex_RequestBuilder.setMentalCommand_ActionsSensitivities_fromSession(device.getData().getCortexToken(), session, sensitivities_array));
	}

	public Cortex_Request send_getMC_ActionsSensitivities_fromProfile(String profile)
	{
		Logging.info(this, "\nCortex query : Get MC actions sensitivities for profile (" + profile + ")");
		return sendRequest(Cortex_RequestBuilder.getMentalCommand_ActionsSensitivities_fromProfile(device.getData().getCortexToken(), profile));
	}

	public Cortex_Request send_getMC_ActionsSensitivities_fromSession(String session)
	{
		Logging.info(this, "\nCortex query : Get MC actions sensitivities for session (" + session + ")");
		return sendRequest(Cortex_RequestBuilder.getMentalCommand_ActionsSensitivities_fromSession(device.getData().getCortexToken(), session));
	}
	
	
	/* --------------------------- Websocket calls --------------------------- */

	private Cortex_Request sendRequest(Cortex_Request requestObject)
	{
		// Sends the text only while a session is open, and a send IOException is logged. The
		// request is returned either way. With a closed session, processResponse waits about 5 s
		// for the monitor, then about 150 ms of retries, and returns
		// NO_RESPONSE_FOUND_MATCHING_REQUEST.
		if (websocketSession != null) {
			try {
				// send the request
				websocketSession.getBasicRemote().sendText(requestObject.getRequestString());
			} catch (IOException ex) {
				Logger.getLogger(Cortex_CommunicationManager.class.getName()).log(Level.SEVERE, null, ex);			
			}
			// log
			if (verboseMethods.contains(requestObject.getMethod()))
				Logging.infoTarget(this, Logging_Target.CORTEX_FULL_MESSAGE_OUT,
						"\nMessage sent : \n" + requestObject.getRequestString());
		}
		else
			Logging.warning(this, "Trying to send message while Websocket Session is closed");
		return requestObject;
	}
	
	/**
	 * Blocks until the method's semaphore is released, then looks the reply up by timestamp. It
	 * returns null when no reply is found or the wait is interrupted.
	 */
	private Cortex_Response waitForResponse(Cortex_Request requestObject)
	{
		Cortex_Response response;
		// The semaphore is shared by every request of the same method. A release caused by another
		// request of that method can therefore wake this caller, and the timestamp lookup decides
		// what is returned.
		SemaphoreX semaphore = methodSemaphores.get(requestObject.getMethod());
		// wait for the semaphore to be released
		Thread currentThread = Thread.currentThread();
		// Uses the same timeout scheme as wait_WarningEvent. The monitor releases after 5 s only
		// while this thread is still waiting, and is interrupted as soon as acquire returns.
		Thread monitoringThread;
		
		// use a semaphore that will be released by a monitoring thread that will release the semaphore if no response is
		// received after a given time (avoid waiting indefinitely)
		(monitoringThread = new Thread(() -> {
			try {
				Thread.sleep(5_000); // 5 seconds timeout time
				if(semaphore.getWaitingThreads().contains(currentThread)) {
					semaphore.release();
					Logging.info(this,"A thread waiting for a response was released after timeout : "+currentThread.getName()+", Request : \n"+requestObject.getRequestString());
				}
			} catch (InterruptedException e) {
				
			}
		})).start();
		
		// wait for the semaphore to be released, by the monitoring thread or the message analyzing thread
		try {
			if (verboseMethods.contains(requestObject.getMethod()))
				Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
						"semaphore acquired: "+ semaphore.toString() + ", method : "+ requestObject.getMethod() + ", " + requestObject.getTimestamp());
			semaphore.acquire();
			monitoringThread.interrupt();
			if (verboseMethods.contains(requestObject.getMethod()))
				Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
						"request released: "+ requestObject.getMethod() + ", " + requestObject.getTimestamp());
			// Retry trace: lookup fails, sleep 50 ms, count 1; lookup fails, sleep 100 ms, count
			// 2; a third failed lookup ends the loop because count is no longer at most 1. That
			// makes at most three lookups over about 150 ms.
			int count = 0;
			// once the semaphore has been released, find the corresponding response, with corresponding method and timestamp
			while ((response = findResponse(requestObject)) == null && count <= 1 ) {
				// if response not found, wait 50 ms then 100 ms before checking again (response may have come later)
				switch (count) {
				case 0:	Thread.sleep(50);	break;
				default: Thread.sleep(100);	break;
				}
				++count;
				if (verboseMethods.contains(requestObject.getMethod()))
					Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
							"Response checking retry time "+count);
			}
			return response;
		} catch (InterruptedException ex) {
			Logger.getLogger(Cortex_CommunicationManager.class.getName()).log(Level.SEVERE, null, ex);
			// An interrupted wait or sleep returns null, which processResponse reports as no
			// matching response.
			return null;
		}
	}
	
	/**
	 * Under the read lock, scans successResponses and then errorResponses for the first reply
	 * whose request timestamp equals the request's; the method is not compared. The reply is left
	 * in its list, and processResponse removes it. Returns null when neither list holds one.
	 */
	private Cortex_Response findResponse(Cortex_Request requestObject)
	{
		Cortex_Response response_found = null;
		mResponse_list_Lock.readLock().lock();
		// The for loop has no exit condition and its body ends with break, so it runs exactly
		// once. str only builds the verbose list dump.
		try { for (String str; true;) {
			// first, search in the successResponses list
			if (verboseMethods.contains(requestObject.getMethod())) {
				Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
				"checking Response matching to this Request: "+ requestObject.getMethod() + ", " + requestObject.getTimestamp());
				str = "List of Success responses : ";
				if(successResponses.isEmpty())
					str += "\n\t"+"none";
				else {
					for (Cortex_ReceivedMessage response : successResponses)
						str += "\n\t"+((Cortex_Response) response).getRequestTimestamp()+ ", "+ ((Cortex_Response) response).getRequestMethod();
				}
				Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
				str);
				str = "List of WarningError responses : ";
				if(errorResponses.isEmpty())
					str += "\n\t"+"none";
				else {
					for (Cortex_ReceivedMessage response : errorResponses)
						str += "\n\t"+((Cortex_Response) response).getRequestTimestamp()+ ", "+ ((Cortex_Response) response).getRequestMethod();
				}
				Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
						str);
			}
			// find corresponding response
			Cortex_ReceivedMessage message;
			Cortex_Response success_response;
			for (Iterator iterator = successResponses.iterator(); iterator.hasNext();) {
				message = (Cortex_ReceivedMessage) iterator.next();
				// found corresponding response
				if ((success_response = (Cortex_Response) message).getRequestTimestamp().equals(requestObject.getTimestamp())) {
					if (verboseMethods.contains(requestObject.getMethod()))
						Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
								"response found: " + success_response.getType() + ", " + success_response.getRequestMethod() + ", " + success_response.getRequestTimestamp());
					response_found = success_response;
					break;
				}
			}
			// if response was not found, search in errorResponses list
			if (response_found == null) {
				// The error list is searched only when no success reply matched.
				Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
						"No Success Response found matching this Request (method : " + requestObject.getMethod() + ")");
				Cortex_Response error_response;
				for (Iterator iterator = errorResponses.iterator(); iterator.hasNext();) {
					message = (Cortex_ReceivedMessage) iterator.next();
					// found corresponding response
					if ((error_response = (Cortex_Response) message).getRequestTimestamp().equals(requestObject.getTimestamp())) {
						if (verboseMethods.contains(requestObject.getMethod()))
							Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
									"response found: " + error_response.getType() + ", " + error_response.getRequestMethod() + ", " + error_response.getRequestTimestamp());
						response_found = error_response;
						break;
					}
				}
			}
			// if response was not found, warn tracking in log file
			if (response_found == null) {
				if (verboseMethods.contains(requestObject.getMethod()))
					Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
							"No Error Response found matching this Request (method : " + requestObject.getMethod() + ")");
			}
			break;
		}} finally {
			mResponse_list_Lock.readLock().unlock();
		}
		return response_found;
	}
	
	/**
	 * Runs a request's full cycle on the calling thread. It waits for the reply, rejects unparsed
	 * ones, then, under the write lock, removes the reply from its list and applies it through the
	 * matching actionOn_ handler. Only a ParsingOutput status comes back.
	 */
	private Cortex_Response.ParsingOutput processResponse(Cortex_Request requestObject)
	{
		Cortex_Response response;
		// wait for response and return it
		if ((response = waitForResponse(requestObject)) == null) {
			// no Response found matching this Request
			// log message, and do not process response
			Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
					"No Response found matching the Request (method \"" + requestObject.getMethod() + "\")");
			return ParsingOutput.NO_RESPONSE_FOUND_MATCHING_REQUEST;
		}
		// A reply that failed to parse is not removed here. It stays in its list until the size
		// bound pushes it out.
		if (!response.isParsingSuccessful()) {
			// Response parsing failed, log message and do not process response
			Logging.warning(this, "Response parsing failed : " + response.getType() + ", " + response.getRequestMethod());
			return ParsingOutput.PARSING_FAILED;
		}
		// UNKWOWN is returned only when the reply type is neither SUCCESS nor ERROR.
		ParsingOutput output = ParsingOutput.UNKWOWN;
		// The write lock stays held while the handler runs. analyzeMessage therefore cannot file
		// another reply until the handler, including any device updates it makes, has finished.
		mResponse_list_Lock.writeLock().lock();
		try {
		switch (response.getType()) {
		case SUCCESS:
			Cortex_Response_Success response_success = (Cortex_Response_Success) response;
			if (verboseMethods.contains(requestObject.getMethod()))
				Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
						"response processed: " + response_success.getType() + ", " + response_success.getRequestMethod() + ", " + response_success.getRequestTimestamp());
			// remove from responses list
			successResponses.remove(response_success);
			// Dispatch uses the request's method, not the reply's. REQUEST_ACCESS and
			// HAS_ACCESS_RIGHT share one handler.
			switch (requestObject.getMethod())
			{
			/* Cortex */
			case GET_CORTEX_INFO:
				actionOn_successResponse_success__getCortexInfo(response_success);
				break;
			case GET_USER_LOGIN:
				actionOn_successResponse_success__getLoggedUser(response_success);
				break;
			
			/* Access rights and authentication */
			case REQUEST_ACCESS:
			case HAS_ACCESS_RIGHT:
				actionOn_successResponse_success__checkAccessRight(response_success);
				break;
			case AUTHORIZE:		
				actionOn_successResponse_success__authorize(response_success);
				break;
			case GENERATE_NEW_TOKEN:
				actionOn_successResponse_success__generateNewToken(response_success);
				break;
			case GET_USER_INFO:
				actionOn_successResponse_success__getUserInfo(response_success);
				break;
			case GET_LICENSE_INFO:
				actionOn_successResponse_success__getLicenseInfo(response_success);
				break;
			
			/* Headsets */
			case QUERY_HEADSETS:
				// A null headset query kind skips all three handlers, but the result is still
				// reported as SUCCESS_RESPONSE.
				if (response_success.getData().getHeadset_query() != null) {
					switch (response_success.getData().getHeadset_query()) {
					case ALL:
						actionOn_successResponse_success__queryHeadsetsAll(response_success);
						break;
					case WILDCARD:
						actionOn_successResponse_success__queryHeadsetsByWildcardID(response_success);
						break;
					case ID:
						actionOn_successResponse_success__queryHeadset_by_ID(response_success);
						break;
					default:
						break;
					}
				}
				break;
			case CONTROL_DEVICE:
				actionOn_successResponse_success__controlDevice(response_success);
				break;
			case UPDATE_HEADSET:
				actionOn_successResponse_success__setEpocHeadsetSettings(response_success);
				break;
			case UPDATE_HEADSET_CUSTOM_INFO:
				actionOn_successResponse_success__setHeadbandPosition(response_success);
				break;
			case SYNC_WITH_HEADSET_CLOCK:
				actionOn_successResponse_success__synchronizeClocks(response_success);
				break;
			
			/* Sessions */
			case CREATE_SESSION:
				actionOn_successResponse_success__createSession(response_success);
				break;
			case UPDATE_SESSION:
				actionOn_successResponse_success__updateSession(response_success);
				break;
			case QUERY_SESSIONS:
				actionOn_successResponse_success__querySessions(response_success);
				break;
			case SUBSCRIBE:
				actionOn_successResponse_success__subscribe(response_success);
				break;
			case UNSUBSCRIBE:
				actionOn_successResponse_success__unsubscribe(response_success);
				break;
			
			/* Profiles */
			case QUERY_PROFILE:
				actionOn_successResponse_success__queryProfiles(response_success);
				break;
			case GET_CURRENT_PROFILE:
				actionOn_successResponse_success__getLoadedProfile(response_success);
				break;
			case SETUP_PROFILE:
				// LOAD and UNLOAD get their own handlers, and any other profile command falls to
				// the generic setup handler. A null command runs no handler but still counts as
				// success.
				if (response_success.getData().getProfileCommand() != null) {
					switch (response_success.getData().getProfileCommand())
					{
					case LOAD:
						actionOn_successResponse_success__loadProfile(response_success);
						break;
					case UNLOAD:
						actionOn_successResponse_success__unloadProfile(response_success);
						break;
					default:
						actionOn_successResponse_success__setupProfile(response_success);
						break;
					}
				}
				break;
			case LOAD_GUEST_PROFILE:
				actionOn_successResponse_success__loadGuestProfile(response_success);
				break;
			/* Detections */
			case GET_DETECTION_INFO:
				actionOn_successResponse_success__getDetectionTypeInfo(response_success);
				break;

			/* Profiles or Sessions */
			case TRAINING:
				actionOn_successResponse_success__training(response_success);
				break;

			/* Signature types */
			case GET_TRAINED_SIGNATURE_ACTIONS:
				actionOn_successResponse_success__getTrainedSignatureActions(response_success);
				break;
			case GET_TRAINING_TIME:
				actionOn_successResponse_success__getTrainingDuration(response_success);
				break;
			case FACIAL_EXPRESSION_SIGNATURE_TYPE:
				actionOn_successResponse_success__FE_SignatureType(response_success);
				break;

			/* Thresholds */
			case FACIAL_EXPRESSION_THRESHOLD:
				actionOn_successResponse_success__FE_Threshold(response_success);
				break;

			/* Actions */
			case MENTAL_COMMAND_ACTIVE_ACTION:
				actionOn_successResponse_success__MC_ActiveAction(response_success);
				break;		

			/* brainmap */
			case MENTAL_COMMAND_BRAIN_MAP:
				actionOn_successResponse_success__MC_BrainMap(response_success);
				break;

			/* threshold */
			case MENTAL_COMMAND_TRAINING_THRESHOLD:
				actionOn_successResponse_success__MC_TrainingThreshold(response_success);
				break;

			/* actions sensitivity */
			case MENTAL_COMMAND_ACTION_SENSITIVITY:
				actionOn_successResponse_success__MC_ActionsSensitivities(response_success);
				break;

				
			// A method with no case here has its reply removed and reported as SUCCESS_RESPONSE,
			// with no device update.
			default:
				break;
			}
			output = ParsingOutput.SUCCESS_RESPONSE;
			break;
		
		case ERROR:
			Cortex_Response_Error response_error = (Cortex_Response_Error) response;
			if (verboseMethods.contains(requestObject.getMethod()))
				Logging.infoTarget(this, Logging_Target.CORTEX_MESSAGE_TIMING,
						"response processed: " + response_error.getType() + ", " + response_error.getRequestMethod() + ", " + response.getRequestTimestamp());
			// remove from responses list
			errorResponses.remove(response_error);
			// The handler runs under the write lock, and ERROR_RESPONSE is returned whatever the
			// handler decides.
			this.actionOn_ErrorResponse(response_error);
			output = ParsingOutput.ERROR_RESPONSE;
			break;
		default:
			break;
		}
		} finally {
			mResponse_list_Lock.writeLock().unlock();
		}
		return output;
	}
	
	/**
	 * Stores the error on the device first, so callers can read it even for ignored codes. Then
	 * -32045 stops at that point, -32015 re-runs initialization on the calling thread, and any
	 * other code may raise a dialog.
	 */
	public void actionOn_ErrorResponse(Cortex_Response_Error response)
	{
		device.getData().setError(response.getError());
		// The text is built before the switch and captured by the dialog lambda. The lambda
		// therefore shows the request method, code and message of this reply.
		final String message = 	"\n\t request : " + response.getRequestMethod() +
								"\n\t error " + response.getError().getCode() + " : " + response.getError().getMessage();
		switch(response.getError().getCode())
		{
		case -32045: // ignored
			return;
		case -32015: // restart initialization
			device.initialize();
			return;
		default:
			// display error message in a new thread, except if there is already a message displaying about this error: avoid flooding popup messages
			if(!displayedErrorCodes.contains(response.getError().getCode())) {
				// Dialogs are deduplicated per code. The code is added before the dialog is queued
				// and removed after showMessageDialog returns, which happens once the user closes
				// the modal dialog. Example: two errors with one code in a row give one dialog; a
				// third after closing gives another.
				displayedErrorCodes.add(response.getError().getCode());
				SwingTools.executeInEDT(()->{
					// message to the user
					JOptionPane.showMessageDialog(null, 
												message
												,"Cortex Error Received",JOptionPane.ERROR_MESSAGE);
					// this error has been notified to the user,
					// it may now be displayed again
					displayedErrorCodes.remove(response.getError().getCode());
				});
			}
			return;
		}
	}

	/* -------- From success response -------- */
	
	public Cortex_Response.ParsingOutput getCortexInfo()
	{
		// Each blocking method pairs its send_ call with processResponse. The reply's data reaches
		// device.getData() through the handler listed in processResponse.
		return processResponse(send_getCortexInfo());
	}
	
	public void actionOn_successResponse_success__getCortexInfo(Cortex_Response_Success response)
	{
		device.getData().setBuildDate(response.getData().getBuildDate());
		device.getData().setBuildNumber(response.getData().getBuildNumber());
		device.getData().setCortexVersion(response.getData().getCortexVersion());
	}

	public Cortex_Response.ParsingOutput getLoggedUser()
	{
		return processResponse(send_getLoggedUser());
	}		

	public void actionOn_successResponse_success__getLoggedUser(Cortex_Response_Success response)
	{
		// Only the first logged user is considered. The name is kept and the user flagged as
		// logged only when the current OS ID equals the logged-in OS ID. A mismatch or an empty
		// list clears the name to an empty string and the flag to false.
		if(!response.getData().getLoggedUser_list().isEmpty()) {
			Cortex_LoggedUser loggedUser = response.getData().getLoggedUser_list().get(0);
			if (loggedUser.getCurrentOS_ID().equals(loggedUser.getLoggedInOS_ID())) {
				device.setLoggedUser(response.getData().getLoggedUser_list().get(0).getEmotivID());
				device.setUserLogged(true);
			}
			else {
				device.setLoggedUser("");
				device.setUserLogged(false);
			}
		}
		else {
			device.setLoggedUser("");
			device.setUserLogged(false);
		}
	}

	/* -------- From success response -------- */


	public Cortex_Response.ParsingOutput requestAccess()
	{
		// Its reply shares the checkAccessRight handler, so a successful request also stores the
		// access flag the reply reports.
		return processResponse(send_requestAccess());
	}
	
	public Cortex_Response.ParsingOutput checkAccessRight()
	{
		return processResponse(send_hasAccessRight());
	}

	public void actionOn_successResponse_success__checkAccessRight(Cortex_Response_Success response)
	{
		device.getData().setAccessGranted(response.getData().isAccessGranted());
	}
	
	public Cortex_Response.ParsingOutput authorize()
	{
		return processResponse(send_authorize());
	}

	public void actionOn_successResponse_success__authorize(Cortex_Response_Success response)
	{
		// The token is stored before the warning check, so it is kept even when the EULA is still
		// pending.
		device.getData().setCortexToken(response.getData().getCortexToken());
		// analyze Emotiv EULA warning, if it is present
		if (response.getData().getWarning() != null) { // EULA not accepted yet
			// A warning in the reply is taken to mean the EULA is not yet accepted. The warning
			// and the EULA address are stored and logged, and a dialog asks the user to accept.
			// With no warning, the EULA is marked accepted.
			device.getData().setWarning(response.getData().getWarning());
			device.getData().setEmotivEULA_URL(response.getData().getEmotivEULA_URL());
			// Output log message
			Logging.warning(this, "Cortex warning "+
					"\n\t request : " + response.getRequestMethod() +
					"\n\t warning " + response.getData().getWarning().getCode() + " : " + response.getData().getWarning().getMessage() +
					"\n\t license URL : " + response.getData().getEmotivEULA_URL());
			// message to the user
			SwingTools.executeInEDT(() -> {
				JOptionPane.showMessageDialog(null, 
											"Please open Emotiv Launcher and accept the Emotiv EULA."
											,"Accept Emotiv EULA",JOptionPane.WARNING_MESSAGE);
			});
		} // EULA is already accepted on Emotiv Launcher
		else
			device.setEmotivEulaAccepted(true);
	}

	public Cortex_Response.ParsingOutput generateNewToken()
	{
		return processResponse(send_generateNewToken());
	}
	
	public void actionOn_successResponse_success__generateNewToken(Cortex_Response_Success response)
	{
		// Replaces the stored token, which every later token-bearing send_ method reads.
		device.getData().setCortexToken(response.getData().getCortexToken());
	}

	public Cortex_Response.ParsingOutput getUserInfo()
	{
		return processResponse(send_getUserInfo());
	}

	public void actionOn_successResponse_success__getUserInfo(Cortex_Response_Success response)
	{
		device.getData().setUserInfo(response.getData().getUserInfo());
	}
	
	public Cortex_Response.ParsingOutput getLicenseInfo()
	{
		return processResponse(send_getLicenseInfo());
	}
	
	public void actionOn_successResponse_success__getLicenseInfo(Cortex_Response_Success response)
	{
		device.getData().setLicenseInfo(response.getData().getLicenseInfo());
	}


	/* -------- From success response -------- */

	public Cortex_Response.ParsingOutput queryHeadsets_all()
	{
		return processResponse(send_queryHeadsets());
	}
	
	public Cortex_Response.ParsingOutput queryHeadsetsWithFlexMappings_all()
	{
		// The Flex-mapping variants go through the same reply handlers as the plain queries. Only
		// the request differs.
		return processResponse(send_queryHeadsets_withFlexMappings());
	}
	
	public void actionOn_successResponse_success__queryHeadsetsAll(Cortex_Response_Success response)
	{
		// Stores the list from an all-headsets query. Wildcard and ID queries fill their own
		// fields below.
		device.getData().setHeadsets_All_list(response.getData().getHeadsets_All_list());		
	}

	public Cortex_Response.ParsingOutput queryHeadsets_by_WildcardID(Headset_Wildcard_ID wildcard_ID)
	{
		return processResponse(send_queryHeadsets(wildcard_ID));
	}
	
	public Cortex_Response.ParsingOutput queryHeadsetsWithFlexMappings_by_WildcardID(Headset_Wildcard_ID wildcard_ID)
	{
		return processResponse(send_queryHeadsets_withFlexMappings(wildcard_ID));
	}

	public void actionOn_successResponse_success__queryHeadsetsByWildcardID(Cortex_Response_Success response)
	{
		// Stores both the list and the wildcard it was queried with, so readers can tell which
		// type the list covers.
		device.getData().setHeadsets_Wildcard_list(response.getData().getHeadsets_Wildcard_list());
		device.getData().setHeadsets_Wildcard_ID(response.getData().getHeadsets_Wildcard_ID());		
	}
	
	public Cortex_Response.ParsingOutput queryHeadset_by_ID(String headsetID)
	{
		return processResponse(send_queryHeadset(headsetID));
	}
	
	public Cortex_Response.ParsingOutput queryHeadsetWithFlexMappings_by_ID(String headsetID)
	{
		return processResponse(send_queryHeadset_withFlexMappings(headsetID));
	}

	public void actionOn_successResponse_success__queryHeadset_by_ID(Cortex_Response_Success response)
	{
		// An ID query stores its single headset as the processed headset, the same field the
		// settings, headband and clock handlers write.
		device.getData().setHeadset_processed(response.getData().getHeadset_processed());	
	}

	public Cortex_Response.ParsingOutput connectHeadset(String headsetID, Cortex_EpocFlexMappings epocFlexMapping, Headset_ConnectionType type)
	{
		return processResponse(send_connectHeadset(headsetID, epocFlexMapping, type));
	}

	public Cortex_Response.ParsingOutput connectHeadset(String headsetID, Cortex_EpocFlexMappings epocFlexMapping)
	{
		return processResponse(send_connectHeadset(headsetID, epocFlexMapping));
	}

	public Cortex_Response.ParsingOutput connectHeadset(String headsetID, Headset_ConnectionType type)
	{
		return processResponse(send_connectHeadset(headsetID, type));
	}
	
	/**
	 * No mapping or connection type is passed. The reply goes through processResponse like the
	 * richer overloads.
	 */
	public Cortex_Response.ParsingOutput connectHeadset(String headsetID)
	{
		return processResponse(send_connectHeadset(headsetID));
	}

	public Cortex_Response.ParsingOutput disconnectHeadset(String headsetID, Headset_ConnectionType type)
	{
		return processResponse(send_disconnectHeadset(headsetID, type));
	}
	
	public Cortex_Response.ParsingOutput disconnectHeadset(String headsetID)
	{
		return processResponse(send_disconnectHeadset(headsetID));
	}

	public Cortex_Response.ParsingOutput refreshBluetoothHeadsetsList()
	{
		return processResponse(send_refreshBluetoothHeadsetsList());
	}

	public void actionOn_successResponse_success__controlDevice(Cortex_Response_Success response) {
		// Stores the command the service reports and its message text for the caller to read.
		device.getData().setHeadset_command(response.getData().getHeadset_command());
		device.getData().setMessage(response.getData().getMessage());
	}

	public Cortex_Response.ParsingOutput setEpocHeadsetSettings(String headsetID, Cortex_HeadsetSettings settings)
	{
		return processResponse(send_setEpocHeadsetSettings(headsetID, settings));
	}

	public void actionOn_successResponse_success__setEpocHeadsetSettings(Cortex_Response_Success response) {
		// The settings and headband handlers both store the processed headset and message. A
		// caller reading that field after a later query may see a different headset.
		device.getData().setHeadset_processed(response.getData().getHeadset_processed());
		device.getData().setMessage(response.getData().getMessage());
	}
	
	public Cortex_Response.ParsingOutput setHeadbandPosition(String headsetID, EpocX_HeadbandPosition position)
	{
		return processResponse(send_setHeadbandPosition(headsetID, position));
	}

	public void actionOn_successResponse_success__setHeadbandPosition(Cortex_Response_Success response) {
		device.getData().setHeadset_processed(response.getData().getHeadset_processed());
		device.getData().setMessage(response.getData().getMessage());
	}

	public Cortex_Response.ParsingOutput synchronizeClocks(String sessionID, long applicationMonotonicTime, long applicationSystemTime)
	{
		return processResponse(send_synchronizeClocks(sessionID, applicationMonotonicTime, applicationSystemTime));
	}
	
	public void actionOn_successResponse_success__synchronizeClocks(Cortex_Response_Success response) {
		device.getData().setHeadset_processed(response.getData().getHeadset_processed());
		// Stores the processed headset and the clock adjustment returned for the synchronization.
		device.getData().setClockSynchronization_Adjustment(response.getData().getClockSynchronization_Adjustment());
	}

	/* -------- From success response -------- */

	public Cortex_Response.ParsingOutput createSession(String headsetID)
	{
		return processResponse(send_createSession(headsetID));
	}
	
	public Cortex_Response.ParsingOutput createSession_withFirstFoundHeadset()
	{
		return processResponse(send_createSession_withFirstFoundHeadset());
	}
	
	public void actionOn_successResponse_success__createSession(Cortex_Response_Success response)
	{
		// Stores the created session. Registering it in the device's session maps is left to the
		// caller.
		device.getData().setSession_created(response.getData().getSession_created());
	}

	public Cortex_Response.ParsingOutput activateSession(String sessionID)
	{
		return processResponse(send_activateSession(sessionID));
	}
	
	public Cortex_Response.ParsingOutput closeSession(String sessionID)
	{
		return processResponse(send_closeSession(sessionID));
	}
	
	public void actionOn_successResponse_success__updateSession(Cortex_Response_Success response)
	{
		// Stores the processed session from an update reply.
		device.getData().setSession_processed(response.getData().getSession_processed());
	}
	
	public Cortex_Response.ParsingOutput querySessions()
	{
		return processResponse(send_querySessions());
	}

	public void actionOn_successResponse_success__querySessions(Cortex_Response_Success response)
	{
		// Replaces the stored session list with the one in the reply.
		device.getData().setSessions_list(response.getData().getSessions_list());
	}
	
	public Cortex_Response.ParsingOutput subscribe(String sessionID, Data_Stream[] streamArray)
	{
		return processResponse(send_subscribe(sessionID, streamArray));
	}
	
	public Cortex_Response.ParsingOutput subscribe_All(String sessionID)
	{
		// Subscribes to every Data_Stream value in one request. The reply separates accepted and
		// failed streams.
		return subscribe(sessionID, Data_Stream.values());
	}
	
	public void actionOn_successResponse_success__subscribe(Cortex_Response_Success response)
	{
		// Accepted and failed streams are kept in separate lists, so a partial subscription still
		// returns SUCCESS_RESPONSE.
		device.getData().setSubscribedStreams_list(response.getData().getSubscribedStreams_list());		
		device.getData().setFailedSubscriptionStreams_list(response.getData().getFailedSubscriptionStreams_list());		
	}
	
	public Cortex_Response.ParsingOutput unsubscribe(String sessionID, Data_Stream[] streamArray)
	{
		return processResponse(send_unsubscribe(sessionID, streamArray));
	}
	
	public void actionOn_successResponse_success__unsubscribe(Cortex_Response_Success response)
	{
		// Mirrors subscribe: removed and failed streams are stored separately.
		device.getData().setUnsubscribedStreams_list(response.getData().getUnsubscribedStreams_list());		
		device.getData().setFailedUnsubscriptionStreams_list(response.getData().getFailedUnsubscriptionStreams_list());		
	}
	
	/* -------- From success response -------- */	
	
	public Cortex_Response.ParsingOutput queryProfiles()
	{
		return processResponse(send_queryProfiles());
	}
	
	public void actionOn_successResponse_success__queryProfiles(Cortex_Response_Success response)
	{
		// Replaces the stored profile list with the one in the reply.
		device.getData().setProfiles_list(response.getData().getProfiles_list());
	}

	public Cortex_Response.ParsingOutput getLoadedProfile(String headsetID)
	{
		return processResponse(send_getCurrentProfile(headsetID));
	}
	
	public void actionOn_successResponse_success__getLoadedProfile(Cortex_Response_Success response)
	{
		// Stores the profile name on the device and its data. Example: a reply of "-" with the
		// reply's flag false still yields true, while any other name takes the flag from the
		// reply.
		device.setLoadedProfile(response.getData().getProfile_processed());
		device.getData().setProfile_processed(response.getData().getProfile_processed());
		// in case of current profile equal to "-", this means that no profile is loaded, and thus it was loaded by this app
		boolean wasLoaded = device.getLoadedProfile().equals("-") ? true :
				response.getData().isProfile_LoadedByThisApp();
		device.setProfileLoadedByThisApp(wasLoaded);
		device.getData().setProfile_wasLoadedByThisApp(wasLoaded);
	}
	
	public void actionOn_successResponse_success__setupProfile(Cortex_Response_Success response)
	{
		// Generic profile update: stores the processed profile and message. The load, unload and
		// guest handlers call it first.
		device.getData().setProfile_processed(response.getData().getProfile_processed());
		device.getData().setMessage(response.getData().getMessage());
	}

	public Cortex_Response.ParsingOutput createProfile(String profileName, String headsetID)
	{
		return processResponse(send_createProfile(profileName, headsetID));
	}
	
	public Cortex_Response.ParsingOutput createEmptyProfile(String profileName)
	{
		return processResponse(send_createEmptyProfile(profileName));
	}

	public Cortex_Response.ParsingOutput loadProfile(String profileName, String headsetID)
	{
		return processResponse(send_loadProfile(profileName, headsetID));
	}

	public void actionOn_successResponse_success__loadProfile(Cortex_Response_Success response)
	{
		// After the generic update, records the processed profile as the device's loaded profile.
		actionOn_successResponse_success__setupProfile(response);
		device.setLoadedProfile(response.getData().getProfile_processed());
	}

	public Cortex_Response.ParsingOutput unloadProfile(String headsetID)
	{
		return processResponse(send_unloadProfile(headsetID));
	}
	
	public void actionOn_successResponse_success__unloadProfile(Cortex_Response_Success response)
	{
		actionOn_successResponse_success__setupProfile(response);
		// Records "-", the same marker getLoadedProfile treats as no profile loaded.
		device.setLoadedProfile("-");
	}
	
	public Cortex_Response.ParsingOutput saveProfile(String profileName, String headsetID)
	{
		return processResponse(send_saveProfile(profileName, headsetID));
	}

	public Cortex_Response.ParsingOutput renameProfile(String profileName, String newProfileName)
	{
		return processResponse(send_renameProfile(profileName, newProfileName));
	}

	public Cortex_Response.ParsingOutput deleteProfile(String profileName)
	{
		return processResponse(send_deleteProfile(profileName));
	}

	public Cortex_Response.ParsingOutput loadGuestProfile(String headsetID)
	{
		return processResponse(send_loadGuestProfile(headsetID));
	}

	public void actionOn_successResponse_success__loadGuestProfile(Cortex_Response_Success response)
	{
		actionOn_successResponse_success__setupProfile(response);
		// Records the literal name Guest rather than a name from the reply.
		device.setLoadedProfile("Guest");
	}

	/* -------- From success response -------- */

	public Cortex_Response.ParsingOutput getDetectionTypeInfo(Detection_Type detection)
	{
		return processResponse(send_getDetectionTypeInfo(detection));
	}
	
	public void actionOn_successResponse_success__getDetectionTypeInfo(Cortex_Response_Success response)
	{
		// The processed type is stored first, then read back to choose which available-lists to
		// copy. Facial expression also copies signatures, and any other type stores only the type.
		device.getData().setDetectionType_processed(response.getData().getDetectionType_processed());
		if (device.getData().getDetectionType_processed() == Detection_Type.FACIAL_EXPRESSION) {
			device.getData().setFE_AvailableActions_list(response.getData().getFE_AvailableActions_list());
			device.getData().setFE_AvailableControls_list(response.getData().getFE_AvailableControls_list());
			device.getData().setFE_AvailableEvents_list(response.getData().getFE_AvailableEvents_list());
			device.getData().setFE_AvailableSignature_list(response.getData().getFE_AvailableSignature_list());
		}
		else if (device.getData().getDetectionType_processed() == Detection_Type.MENTAL_COMMAND) {
			device.getData().setMC_AvailableActions_list(response.getData().getMC_AvailableActions_list());
			device.getData().setMC_AvailableControls_list(response.getData().getMC_AvailableControls_list());
			device.getData().setMC_AvailableEvents_list(response.getData().getMC_AvailableEvents_list());
		}
	}
	
	/* -------- From success response -------- */

	public Cortex_Response.ParsingOutput startTraining_MC(String sessionID, Training_Command command, MentalCommand action)
	{
		// Each of the ten wrappers sends its own fixed Training_Command (START, ACCEPT, REJECT,
		// RESET or ERASE) for the given action, for mental commands and facial expressions alike.
		return processResponse(send_training_MentalCommand(sessionID, Training_Command.START, action));
	}
	
	public Cortex_Response.ParsingOutput acceptTraining_MC(String sessionID, Training_Command command, MentalCommand action)
	{
		return processResponse(send_training_MentalCommand(sessionID, Training_Command.ACCEPT, action));
	}
	
	public Cortex_Response.ParsingOutput rejectTraining_MC(String sessionID, Training_Command command, MentalCommand action)
	{
		return processResponse(send_training_MentalCommand(sessionID, Training_Command.REJECT, action));
	}
	
	public Cortex_Response.ParsingOutput resetTraining_MC(String sessionID, Training_Command command, MentalCommand action)
	{
		return processResponse(send_training_MentalCommand(sessionID, Training_Command.RESET, action));
	}
	
	public Cortex_Response.ParsingOutput eraseTraining_MC(String sessionID, Training_Command command, MentalCommand action)
	{
		return processResponse(send_training_MentalCommand(sessionID, Training_Command.ERASE, action));
	}
	
	public Cortex_Response.ParsingOutput startTraining_FE(String sessionID, Training_Command command, FacialExpression action)
	{
		// The facial expression wrappers follow the same pattern with FacialExpression actions.
		return processResponse(send_training_FacialExpression(sessionID, Training_Command.START, action));
	}
	
	public Cortex_Response.ParsingOutput acceptTraining_FE(String sessionID, Training_Command command, FacialExpression action)
	{
		return processResponse(send_training_FacialExpression(sessionID, Training_Command.ACCEPT, action));
	}
	
	public Cortex_Response.ParsingOutput rejectTraining_FE(String sessionID, Training_Command command, FacialExpression action)
	{
		return processResponse(send_training_FacialExpression(sessionID, Training_Command.REJECT, action));
	}
	
	public Cortex_Response.ParsingOutput resetTraining_FE(String sessionID, Training_Command command, FacialExpression action)
	{
		return processResponse(send_training_FacialExpression(sessionID, Training_Command.RESET, action));
	}
	
	public Cortex_Response.ParsingOutput eraseTraining_FE(String sessionID, Training_Command command, FacialExpression action)
	{
		return processResponse(send_training_FacialExpression(sessionID, Training_Command.ERASE, action));
	}
	
	public void actionOn_successResponse_success__training(Cortex_Response_Success response)
	{
		// Stores the detection type, the action for that type, the training command and the
		// message. The action field for the other type keeps its earlier value.
		device.getData().setDetectionType_processed(response.getData().getDetectionType_processed());
		if (device.getData().getDetectionType_processed() == Detection_Type.FACIAL_EXPRESSION)
			device.getData().setFE_action_processed(response.getData().getFE_Action_processed());
		else if (device.getData().getDetectionType_processed() == Detection_Type.MENTAL_COMMAND)
			device.getData().setMC_action_processed(response.getData().getMC_Action_processed());
		device.getData().setTraining_command(response.getData().getTraining_command());
		device.getData().setMessage(response.getData().getMessage());
	}
	
	/* -------- From success response -------- */

	public Cortex_Response.ParsingOutput getTrainedSignatureActions_fromProfile(Detection_Type detection, String profile)
	{
		return processResponse(send_getTrainedSignatureActions_fromProfile(detection, profile));
	}
	
	public Cortex_Response.ParsingOutput getTrainedSignatureActions_fromSession(Detection_Type detection, String session)
	{
		return processResponse(send_getTrainedSignatureActions_fromSession(detection, session));
	}
	
	public void actionOn_successResponse_success__getTrainedSignatureActions(Cortex_Response_Success response)
	{
		// total number of recorded trainings
		device.getData().setTrainedActions_TotalTrainingQuantity(response.getData().getTrainedActions_TotalTrainingQuantity());
		// update map of trained actions for the processed detection type
		device.getData().setDetectionType_processed(response.getData().getDetectionType_processed());
		// Only the map for the processed detection type is replaced. The other type's map keeps
		// its previous contents.
		if (device.getData().getDetectionType_processed() == Detection_Type.FACIAL_EXPRESSION)
			device.getData().setFE_TrainedActions_map(response.getData().getFE_TrainedActions_map());
		else if (device.getData().getDetectionType_processed() == Detection_Type.MENTAL_COMMAND)
			device.getData().setMC_TrainedActions_map(response.getData().getMC_TrainedActions_map());
	}
	
	/* -------- From success response -------- */
	
	public Cortex_Response.ParsingOutput getTrainingDuration(Detection_Type detection, String session)
	{
		return processResponse(send_getTrainingDuration(detection, session));
	}
	
	public void actionOn_successResponse_success__getTrainingDuration(Cortex_Response_Success response)
	{
		device.getData().setDetectionType_processed(response.getData().getDetectionType_processed());
		// Stores the detection type alongside the duration, so readers know which detection the
		// duration belongs to.
		device.getData().setTrainingDuration(response.getData().getTrainingDuration());
	}
	
	/* -------- From success response -------- */

	public Cortex_Response.ParsingOutput setFE_signatureType_fromProfile(String profile, FE_Signature signatureType)
	{
		return processResponse(send_setFE_signatureType_fromProfile(profile, signatureType));
	}
	
	public Cortex_Response.ParsingOutput getFE_signatureType_fromProfile(String profile, FE_Signature signatureType)
	{
		// Only the profile is sent; the signatureType argument plays no part in a get request.
		return processResponse(send_getFE_signatureType_fromProfile(profile));
	}
	
	public Cortex_Response.ParsingOutput setFE_signatureType_fromSession(String session, FE_Signature signatureType)
	{
		return processResponse(send_setFE_signatureType_fromSession(session, signatureType));
	}
	
	public Cortex_Response.ParsingOutput getFE_signatureType_fromSession(String session, FE_Signature signatureType)
	{
		return processResponse(send_getFE_signatureType_fromSession(session));
	}
	
	public void actionOn_successResponse_success__FE_SignatureType(Cortex_Response_Success response)
	{
		// Stores the access command, signature and available signatures for both get and set
		// replies.
		device.getData().setAccessCommand(response.getData().getAccessCommand());
		device.getData().setFE_Signature(response.getData().getFE_Signature());
		device.getData().setFE_AvailableSignature_list(response.getData().getFE_AvailableSignature_list());
	}
	
	/* -------- From success response -------- */
	
	public Cortex_Response.ParsingOutput setFE_threshold_fromProfile(FacialExpression action, String profile, int valueMin0Max100)
	{
		return processResponse(send_setFE_threshold_fromProfile(action, profile, valueMin0Max100));
	}
	
	public Cortex_Response.ParsingOutput getFE_threshold_fromProfile(FacialExpression action, String profile)
	{
		return processResponse(send_getFE_threshold_fromProfile(action, profile));
	}

	public Cortex_Response.ParsingOutput setFE_threshold_fromSession(FacialExpression action, String session, int valueMin0Max100)
	{
		return processResponse(send_setFE_threshold_fromSession(action, session, valueMin0Max100));
	}
	
	public Cortex_Response.ParsingOutput getFE_threshold_fromSession(FacialExpression action, String session)
	{
		return processResponse(send_getFE_threshold_fromSession(action, session));
	}

	public void actionOn_successResponse_success__FE_Threshold(Cortex_Response_Success response)
	{
		device.getData().setAccessCommand(response.getData().getAccessCommand());
		// The access command is always stored, but the threshold only for GET. A SET reply leaves
		// the previous threshold in place.
		if (response.getData().getAccessCommand() == BCI_AccessCommand.GET)
			device.getData().setFE_Threshold(response.getData().getFE_Threshold());
	}
		
	/* -------- From success response -------- */
	
	public Cortex_Response.ParsingOutput setMC_ActiveAction_fromProfile(String profile, MentalCommand[] actionsArray)
	{
		return processResponse(send_setMC_ActiveAction_fromProfile(profile, actionsArray));
	}
	
	public Cortex_Response.ParsingOutput getMC_ActiveAction_fromProfile(String profile)
	{
		return processResponse(send_getMC_ActiveAction_fromProfile(profile));
	}

	public Cortex_Response.ParsingOutput setMC_ActiveAction_fromSession(String session, MentalCommand[] actionsArray)
	{
		return processResponse(send_setMC_ActiveAction_fromSession(session, actionsArray));
	}
	
	public Cortex_Response.ParsingOutput getMC_ActiveAction_fromSession(String session)
	{
		return processResponse(send_getMC_ActiveAction_fromSession(session));
	}

	public void actionOn_successResponse_success__MC_ActiveAction(Cortex_Response_Success response)
	{
		device.getData().setAccessCommand(response.getData().getAccessCommand());
		// Active actions are stored only for GET. A SET reply updates just the access command.
		if (response.getData().getAccessCommand() == BCI_AccessCommand.GET)
			device.getData().setMC_ActiveActions_list(response.getData().getMC_ActiveActions_list());
	}
	
	/* -------- From success response -------- */

	public Cortex_Response.ParsingOutput getMC_BrainMap_fromProfile(String profile)
	{
		return processResponse(send_getMC_TrainedActionsBrainMap_fromProfile(profile));
	}
	
	public Cortex_Response.ParsingOutput getMC_BrainMap_fromSession(String session)
	{
		return processResponse(send_getMC_TrainedActionsBrainMap_fromSession(session));
	}

	public void actionOn_successResponse_success__MC_BrainMap(Cortex_Response_Success response)
	{
		device.getData().setAccessCommand(response.getData().getAccessCommand());
		// The brain map is stored whatever the access command.
		device.getData().setMC_Brain_map(response.getData().getMC_Brain_map());
	}
	
	/* -------- From success response -------- */


	public Cortex_Response.ParsingOutput getMC_trainingThreshold_fromProfile(String profile)
	{
		return processResponse(send_getMC_trainingThreshold_fromProfile(profile));
	}

	public Cortex_Response.ParsingOutput getMC_trainingThreshold_fromSession(String session)
	{
		return processResponse(send_getMC_trainingThreshold_fromSession(session));
	}

	public void actionOn_successResponse_success__MC_TrainingThreshold(Cortex_Response_Success response)
	{
		// Stores both the training threshold and the last training score from one reply.
		device.getData().setMC_TrainingThreshold(response.getData().getMC_TrainingThreshold());
		device.getData().setMC_LastTrainingScore(response.getData().getMC_LastTrainingScore());
	}

	/* -------- From success response -------- */
	
	public Cortex_Response.ParsingOutput setMC_ActionsSensitivities_fromProfile(String profile, int[] sensitivities_array)
	{
		return processResponse(send_setMC_ActionsSensitivities_fromProfile(profile, sensitivities_array));
	}
	
	public Cortex_Response.ParsingOutput getMC_ActionsSensitivities_fromProfile(String profile)
	{
		return processResponse(send_getMC_ActionsSensitivities_fromProfile(profile));
	}

	public Cortex_Response.ParsingOutput setMC_ActionsSensitivities_fromSession(String session, int[] sensitivities_array)
	{
		return processResponse(send_setMC_ActionsSensitivities_fromSession(session, sensitivities_array));
	}
	
	public Cortex_Response.ParsingOutput getMC_ActionsSensitivities_fromSession(String session)
	{
		return processResponse(send_getMC_ActionsSensitivities_fromSession(session));
	}

	public void actionOn_successResponse_success__MC_ActionsSensitivities(Cortex_Response_Success response)
	{
		device.getData().setAccessCommand(response.getData().getAccessCommand());
		// Sensitivities are stored only for GET. After a SET reply, the earlier values remain
		// until the next get.
		if (response.getData().getAccessCommand() == BCI_AccessCommand.GET)
			device.getData().setMC_Actions_sensitivities(response.getData().getMC_Actions_sensitivities());
	}
	
}
