/*
 * Links Emotiv headset detections to Arduino or Phidgets outputs. Each update() reads the
 * detections of the headset monitored under this linker's observer ID and decides whether the
 * selected mental command or facial expression is active and how strong it is. It then drives the
 * selected target output with that result. The target is resolved again from the Arduino device on
 * every update, then enabled, set and written under LINKER master control while linking is on, or
 * handed back to PANEL control when linking is off. The output driven on the previous update is
 * kept, so a target change can disable and release it. Every setter takes the reentrant write lock
 * and calls update(), so a setting change and its effect on the hardware happen as one step, while
 * getters read fields without any lock.
 */
package com.talvetro.devices.linker;

import com.talvetro.cortex.Cortex;
import com.talvetro.devices.Device_AD_Interface;
import com.talvetro.devices.Device_AO_Interface;
import com.talvetro.devices.Device_DD_Interface;
import com.talvetro.devices.Device_DO_Interface;
import com.talvetro.devices.Device_PWM_Interface;
import com.talvetro.devices.Device_Servo_Interface;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.io.analog.AnalogIO;
import com.talvetro.io.analog.AnalogOutput;
import com.talvetro.io.digital.DigitalIO;
import com.talvetro.io.digital.DigitalInput;
import com.talvetro.io.digital.DigitalOutput;
import com.talvetro.listener.ListenerManager;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Inherits mName and listener handling from ListenerManager; the constructor assigns mName and
 * toString prints it.
 */
public class Linker extends ListenerManager
{	
	private EmotivDevice mEmotivDevice;
	private ArduinoDevice mArduinoDevice;
	
	/**
	 * Only ARDUINO is resolved into outputs by the retrieve methods; PHIDGETS is handled only
	 * inside writeAnalogOutput.
	 */
	public enum TargetDevice
	{
		ARDUINO ("Arduino"),
		PHIDGETS ("Phidgets");
		
		private String name = "";		
		
		TargetDevice(String name)
		{this.name = name;}
		
		public final String toString() {return this.name;}
	}
	
	/**
	 * The output type decides both which Arduino getter resolves the target and which device
	 * interface the write methods cast to; DO and DD go through the digital path, PWM, SERVO and
	 * AD through the analog path.
	 */
	public enum TargetDevice_OutputType
	{
		DO ("Digital Output"),
		PWM ("PWM Output"),
		SERVO ("Servo Output"),
		AO ("Analog Output"),
		DD ("Digital Data"),
		AD ("Analog Data");
				
		private String name = "";		
		
		TargetDevice_OutputType(String name)
		{this.name = name;}
		
		public final String toString() {return this.name;}
	}
	
	/**
	 * Entries are declared in four contiguous groups (54 DIO, 40 DD, 20 AD, 4 AO), and the
	 * getEnum_ helpers below depend on that declaration order.
	 */
	public enum TargetDevice_PhysicalAddress
	{
		//-------------------------------------------------------------
		// Digital output/input
		//-------------------------------------------------------------
		DIO_0 (0, "pin 0"),
		DIO_1	(1, "pin 1"),
		DIO_2	(2, "pin 2"),
		DIO_3	(3, "pin 3"),
		DIO_4	(4, "pin 4"),
		DIO_5	(5, "pin 5"),
		DIO_6	(6, "pin 6"),
		DIO_7	(7, "pin 7"),
		DIO_8	(8, "pin 8"),
		DIO_9	(9, "pin 9"),
		DIO_10 (10, "pin 10"),
		DIO_11 (11, "pin 11"),
		DIO_12 (12, "pin 12"),
		DIO_13 (13, "pin 13"),
		DIO_14 (14, "pin 14"),
		DIO_15 (15, "pin 15"),
		DIO_16 (16, "pin 16"),
		DIO_17 (17, "pin 17"),
		DIO_18 (18, "pin 18"),
		DIO_19 (19, "pin 19"),
		DIO_20 (20, "pin 20"),
		DIO_21 (21, "pin 21"),
		DIO_22 (22, "pin 22"),
		DIO_23 (23, "pin 23"),
		DIO_24 (24, "pin 24"),
		DIO_25 (25, "pin 25"),
		DIO_26 (26, "pin 26"),
		DIO_27 (27, "pin 27"),
		DIO_28 (28, "pin 28"),
		DIO_29 (29, "pin 29"),
		DIO_30 (30, "pin 30"),
		DIO_31 (31, "pin 31"),
		DIO_32 (32, "pin 32"),
		DIO_33 (33, "pin 33"),
		DIO_34 (34, "pin 34"),
		DIO_35 (35, "pin 35"),
		DIO_36 (36, "pin 36"),
		DIO_37 (37, "pin 37"),
		DIO_38 (38, "pin 38"),
		DIO_39 (39, "pin 39"),
		DIO_40 (40, "pin 40"),
		DIO_41 (41, "pin 41"),
		DIO_42 (42, "pin 42"),
		DIO_43 (43, "pin 43"),
		DIO_44 (44, "pin 44"),
		DIO_45 (45, "pin 45"),
		DIO_46 (46, "pin 46"),
		DIO_47 (47, "pin 47"),
		DIO_48 (48, "pin 48"),
		DIO_49 (49, "pin 49"),
		DIO_50 (50, "pin 50"),
		DIO_51 (51, "pin 51"),
		DIO_52 (52, "pin 52"),
		DIO_53 (53, "pin 53"),	
		
		//-------------------------------------------------------------
		// Digital data
		//-------------------------------------------------------------
		DD_0 (0, "data 0"),
		DD_1	(1, "data 1"),
		DD_2	(2, "data 2"),
		DD_3	(3, "data 3"),
		DD_4	(4, "data 4"),
		DD_5	(5, "data 5"),
		DD_6	(6, "data 6"),
		DD_7	(7, "data 7"),
		DD_8	(8, "data 8"),
		DD_9	(9, "data 9"),
		DD_10 (10, "data 10"),
		DD_11 (11, "data 11"),
		DD_12 (12, "data 12"),
		DD_13 (13, "data 13"),
		DD_14 (14, "data 14"),
		DD_15 (15, "data 15"),
		DD_16 (16, "data 16"),
		DD_17 (17, "data 17"),
		DD_18 (18, "data 18"),
		DD_19 (19, "data 19"),
		DD_20 (20, "data 20"),
		DD_21 (21, "data 21"),
		DD_22 (22, "data 22"),
		DD_23 (23, "data 23"),
		DD_24 (24, "data 24"),
		DD_25 (25, "data 25"),
		DD_26 (26, "data 26"),
		DD_27 (27, "data 27"),
		DD_28 (28, "data 28"),
		DD_29 (29, "data 29"),
		DD_30 (30, "data 30"),
		DD_31 (31, "data 31"),
		DD_32 (32, "data 32"),
		DD_33 (33, "data 33"),
		DD_34 (34, "data 34"),
		DD_35 (35, "data 35"),
		DD_36 (36, "data 36"),
		DD_37 (37, "data 37"),
		DD_38 (38, "data 38"),
		DD_39 (39, "data 39"),
		
		//-------------------------------------------------------------
		// Analog Data
		//-------------------------------------------------------------
		AD_0 (0, "data 0"),
		AD_1 	(1, "data 1"),
		AD_2	(2, "data 2"),
		AD_3	(3, "data 3"),
		AD_4	(4, "data 4"),
		AD_5	(5, "data 5"),
		AD_6	(6, "data 6"),
		AD_7	(7, "data 7"),
		AD_8	(8, "data 8"),
		AD_9	(9, "data 9"),
		AD_10 (10, "data 10"),
		AD_11 (11, "data 11"),
		AD_12 (12, "data 12"),
		AD_13 (13, "data 13"),
		AD_14 (14, "data 14"),
		AD_15 (15, "data 15"),
		AD_16 (16, "data 16"),
		AD_17 (17, "data 17"),
		AD_18 (18, "data 18"),
		AD_19 (19, "data 19"),
		
		//-------------------------------------------------------------
		// Analog Output
		//-------------------------------------------------------------
		AO_0 (0, "AO pin 0"),
		AO_1 (1, "AO pin 1"),
		AO_2 (2, "AO pin 2"),
		AO_3 (3, "AO pin 3");
		
		private int mIndex = 0;
		private String mName = "";	
		
		/**
		 * The index is the number within a group, not the ordinal, so DIO_5, DD_5 and AD_5 all
		 * carry index 5.
		 */
		TargetDevice_PhysicalAddress(int index, String name)
		{ mIndex = index;	mName = name;	}	
		
		/**
		 * Because indices repeat across groups, getIndex alone does not identify an entry; the
		 * device getters receive the whole enum constant.
		 */
		public final int getIndex() {return mIndex;}		
		
		public final String toString() {return this.mName;}
		
		/**
		 * Adds the index to the ordinal of the group's first entry, so getEnum_DIO(3) returns
		 * DIO_3. The index is not checked against its group: getEnum_DIO(54) returns DD_0, and an
		 * index past the last entry or below zero throws ArrayIndexOutOfBoundsException.
		 */
		public static TargetDevice_PhysicalAddress getEnum_DIO(int index) {return TargetDevice_PhysicalAddress.values()[DIO_0.ordinal() + index];}
		public static TargetDevice_PhysicalAddress getEnum_DD(int index) {return TargetDevice_PhysicalAddress.values()[DD_0.ordinal() + index];}
		/**
		 * getEnum_AD(20) runs past AD_19 and returns AO_0, for the same reason as above.
		 */
		public static TargetDevice_PhysicalAddress getEnum_AD(int index) {return TargetDevice_PhysicalAddress.values()[AD_0.ordinal() + index];}
		public static TargetDevice_PhysicalAddress getEnum_AO(int index) {return TargetDevice_PhysicalAddress.values()[AO_0.ordinal() + index];}
	}
	
	/**
	 * Stamped on outputs through setMasterControl: LINKER while update() drives them, PANEL once
	 * they are released.
	 */
	public enum MasterControl
	{
		PANEL, LINKER
	}
	
	//---------- members -------------------------------------------------------
	
	
	// Emotiv
	//-------------------------------------------------------------
	private EmotivDevice.HeadsetObserverID emotivObserverID = EmotivDevice.HeadsetObserverID.LINKER_ARDUINO_DIO_2;
	/**
	 * The selected detection is compared against the headset's detections on each update(); only
	 * one of mentalCommand or facialExpression is used, depending on this field.
	 */
	private Cortex.Detection_Type detectionType = Cortex.Detection_Type.MENTAL_COMMAND;
	private Cortex.MentalCommand mentalCommand = Cortex.MentalCommand.PUSH;
	private Cortex.FacialExpression facialExpression = Cortex.FacialExpression.BLINK;
	
	/**
	 * Result of the last update(): true when the selected command matches a current detection,
	 * otherwise false.
	 */
	private boolean commandActivated = false;
	/**
	 * Mirrors commandActivated as a DigitalInput; update() feeds it the new value each time.
	 */
	private final DigitalInput commandIsActivatedInput;
	
	/**
	 * Detected power scaled by 100, so a detection power of 0.42 is stored as 42; it is set to 0
	 * whenever the command is not active and for eye detections.
	 */
	private double commandPower = 0;
	/**
	 * Compared against the ×100 commandPower, so a threshold of 60 needs a detected power of at
	 * least 0.6 to activate the digital output.
	 */
	private double commandPowerThreshold = 0;
	
	// Target
	//-------------------------------------------------------------
	private TargetDevice targetDevice = TargetDevice.ARDUINO;
	/**
	 * The previous* fields hold the target that the last update() drove, so a change of device,
	 * type or address can be detected and the old output released.
	 */
	private TargetDevice previousTargetDevice = TargetDevice.ARDUINO;
	private TargetDevice_OutputType targetOutputType = TargetDevice_OutputType.DO;
	private TargetDevice_OutputType previousTargetOutputType = TargetDevice_OutputType.DO;
	private TargetDevice_PhysicalAddress targetPhysicalAddress = TargetDevice_PhysicalAddress.DIO_2;
	private TargetDevice_PhysicalAddress previousTargetPhysicalAddress = TargetDevice_PhysicalAddress.DIO_2;
	
	// Digital output
	private DigitalOutput digitalOutput = new DigitalOutput();
	/**
	 * Output object driven on the last update(); it is disabled and written with NOT_CONNECTED
	 * when the target changes.
	 */
	private DigitalOutput previousDigitalOutput = new DigitalOutput();
	private DigitalIO.ActiveState digitalOutputState = DigitalIO.ActiveState.DEACTIVATED;
	
	// Analog output
	private AnalogIO analogOutput = new AnalogOutput();
	/**
	 * Analog output driven on the last update(); it is zeroed and released when the target
	 * changes.
	 */
	private AnalogIO previousAnalogOutput = new AnalogOutput();
	private double analogOutputValue = 0;
	
	// Enabling
	//-------------------------------------------------------------
	private boolean mLinking_isEnabled = false;
	/**
	 * Records that linking drove the output, so the disabling write in update() happens only once,
	 * on the transition to disabled.
	 */
	private boolean digitalOutputEnabled = false;
	private boolean analogOutputEnabled = false;
	
	/**
	 * Reentrant, so the setters can hold the write lock and still call update(), which locks
	 * again; the hold count then drops back through both unlocks.
	 */
	private final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
	
	//---------- constructor -------------------------------------------------------
	
	public Linker(String name, EmotivDevice emotivDevice, ArduinoDevice arduinoDevice, EmotivDevice.HeadsetObserverID obsID)
	{
		mName = name;
		
		// receive references
		mEmotivDevice = emotivDevice;
		mArduinoDevice = arduinoDevice;
		
		// Overrides the LINKER_ARDUINO_DIO_2 default, choosing which monitored headset update()
		// reads.
		emotivObserverID = obsID;
		
		commandIsActivatedInput = new DigitalInput("Command state", 0, null, DigitalIO.ActiveLevel.HIGH, false);
	}

	//---------- Setters -------------------------------------------------------
	
	// references
	//-------------------------------------------------------------
	// Set the reference of the Emotiv device to use
	public void setEmotivDevice(EmotivDevice emotivDevice)
	{mEmotivDevice = emotivDevice;}
	
	// Set the reference of the Arduino device to use
	public void setArduinoDevice(ArduinoDevice arduinoDevice)
	{mArduinoDevice = arduinoDevice;}

	//---------- Getters -------------------------------------------------------
	
	// references
	//-------------------------------------------------------------
	// Get the reference of the Emotiv device used
	public EmotivDevice getEmotivDevice() {return mEmotivDevice;}
	
	// Get the reference of the Arduino device used
	public ArduinoDevice getArduinoDevice() {return mArduinoDevice;}
	
	// Emotiv
	//-------------------------------------------------------------
	
	public Cortex.Detection_Type getEmotivDetection_selected() {return detectionType;}
	public Cortex.MentalCommand getEmotivMentalCommand_selected() {return mentalCommand;} 
	public Cortex.FacialExpression getEmotivFacialExpression_selected() {return facialExpression;}
	public EmotivDevice.HeadsetObserverID getEmotivObserverID() {return emotivObserverID;}
	
	public boolean getEmotivCommandSelected_IsActivated() {return commandActivated;}
	public DigitalInput getEmotiv_CommandIsActivated_DigitalInput() {return commandIsActivatedInput;}
	
	public double getEmotivCommand_Power() {return commandPower;}
	public double getEmotivCommand_PowerThreshold() {return commandPowerThreshold;}	
	
	// Targets
	//-------------------------------------------------------------
	public TargetDevice getTargetDevice_Selected() {return targetDevice;}
	public TargetDevice_OutputType getTargetDevice_OutputType_Selected() {return targetOutputType;}
	public TargetDevice_PhysicalAddress getTargetDevice_PhysicalAdress_Selected() {return targetPhysicalAddress;}
	
	// Linking
	//-------------------------------------------------------------
	public boolean isLinkingEnabled() {return mLinking_isEnabled;}	
	
	// Targets' values
	//-------------------------------------------------------------
	public DigitalIO.ActiveState getTargetDevice_DigitalOutput_State() {return digitalOutputState;}
	public double getTargetDevice_AnalogOutput_Value() {return analogOutputValue;}
	public DigitalOutput getTargetDevice_DigitalOutput_Selected() {return digitalOutput;}
	public AnalogIO getTargetDevice_AnalogOutput_Selected() {return analogOutput;}	
	
	//------------------------------------------------------------
	public void retrieveTargetDigitalOutput()
	{		
		// Starts from a fresh DigitalOutput on every call and replaces it only for an Arduino
		// target of type DO or DD, so any other device or type leaves the fresh object.
		// mArduinoDevice must be set for Arduino targets.
		digitalOutput = new DigitalOutput();	
		
		// think about a way to deal with phidgets
		if (targetDevice == TargetDevice.ARDUINO)
		{if (targetOutputType == TargetDevice_OutputType.DO)
		{digitalOutput = mArduinoDevice.getDO(targetPhysicalAddress);}			
		else if (targetOutputType == TargetDevice_OutputType.DD)
		{digitalOutput = mArduinoDevice.getDD(targetPhysicalAddress);}}
	}
	
	//--------------------------------------------------------------
	private void writeDigitalOutput(DigitalOutput digitalOutput)
	{
		// Writes only when the output has a device, and only for Arduino DO or DD. The branch is
		// picked from the targetDevice and targetOutputType fields rather than from the argument.
		if (digitalOutput.getDevice() != null)
		{
			// Arduino
			//------------------------------------
			if (targetDevice == TargetDevice.ARDUINO)
			{
				switch(targetOutputType)
				{
					// The pin index tells the device which setpoint to send; the value itself
					// comes from the output's state set before this call.
					case DD:
						((Device_DD_Interface)digitalOutput.getDevice()).DeviceCommunication_DD_write_DigitalValueSetpoint(digitalOutput.getPinIndex());						
						break;
						
					case DO:
						((Device_DO_Interface)digitalOutput.getDevice()).DeviceCommunication_DO_write_DigitalValueSetpoint(digitalOutput.getPinIndex());
						break;						
						
					default: break;
				}
			}
		}
		
		// not available for this device
	}
	
	//------------------------------------------------------------
	public void retrieveTargetAnalogOutput()
	{		
		// Replaced on every call; an Arduino target of type PWM, SERVO or AD is fetched from the
		// Arduino device, and every other combination, including all Phidgets targets, keeps the
		// fresh AnalogOutput.
		analogOutput = new AnalogOutput();
		
		// Arduino
		//---------------------------------------		
		if (targetDevice == TargetDevice.ARDUINO)
		{
			switch(targetOutputType)
			{			
				// pins
				//------------
				case PWM: analogOutput = mArduinoDevice.getPWM(targetPhysicalAddress);	break;
				case SERVO: analogOutput = mArduinoDevice.getServo(targetPhysicalAddress);	break;		
				
				// data
				//----------------
				case AD: analogOutput = mArduinoDevice.getAD(targetPhysicalAddress); break;
				
				default: break;
			}
		}
	}
	
	//--------------------------------------------------------------
	private void writeAnalogOutput(AnalogIO analogOutput)
	{
		// Dispatches on the targetDevice and targetOutputType fields. An Arduino output is written
		// through the interface matching its type, and a Phidgets output gets an enable, a read
		// and a setpoint write, in that order.
		if (analogOutput.getDevice() != null)
		{
			// Arduino
			//------------------------------------
			if (targetDevice == TargetDevice.ARDUINO)
			{
				switch(targetOutputType)
				{
					case AD:
						((Device_AD_Interface)analogOutput.getDevice()).DeviceCommunication_AD_write_AnalogValueSetpoint(analogOutput.getPinIndex());						
						break;
						
					case PWM:
						((Device_PWM_Interface)analogOutput.getDevice()).DeviceCommunication_PWM_write_AnalogValueSetpoint(analogOutput.getPinIndex());						
						break;
						
					case SERVO:
						((Device_Servo_Interface)analogOutput.getDevice()).DeviceCommunication_SERVO_write_AnalogValueSetpoint(analogOutput.getPinIndex());						
						break;	
						
					default: break;
				}
			}
			
			// Phidgets			
			//------------------------------------
			else if (targetDevice == TargetDevice.PHIDGETS)
			{
				((Device_AO_Interface)analogOutput.getDevice()).DeviceCommunication_AO_write_EnableCommand(analogOutput.getPinIndex());
				((Device_AO_Interface)analogOutput.getDevice()).DeviceCommunication_AO_read_AnalogValueRead(analogOutput.getPinIndex());
				((Device_AO_Interface)analogOutput.getDevice()).DeviceCommunication_AO_write_AnalogValueSetpoint(analogOutput.getPinIndex());				
			}
		}		
	}
	
	//---------- Update -------------------------------------------------------
	
	// Reads the Emotiv detections and drives the target outputs accordingly
	public void update()
	{	
		// Everything below runs under the write lock, so detections, target resolution and writes
		// form one step. mEmotivDevice must be set before the first call.
		readWriteLock.writeLock().lock();
		try
		{
			// All detection reads below use this headset id, so they describe the same headset.
			String emotivDeviceIdString = mEmotivDevice.getMonitoredHeadset_By_Observer(emotivObserverID);
			
			Cortex.MentalCommand mentalCommand_detectedAction = mEmotivDevice.getMentalCommand_DetectedAction(emotivDeviceIdString);
			double mentalCommand_detectedActionPower = mEmotivDevice.getMentalCommand_DetectedActionPower(emotivDeviceIdString);		
			
			Cortex.FacialExpression facialExp_lowerFace_detectedAction = mEmotivDevice.getFacialExpression_LowerFace_DetectedAction(emotivDeviceIdString);
			double facialExp_lowerFace_detectedActionPower = mEmotivDevice.getFacialExpression_LowerFace_DetectedActionPower(emotivDeviceIdString);
			
			Cortex.FacialExpression facialExp_upperFace_detectedAction = mEmotivDevice.getFacialExpression_UpperFace_DetectedAction(emotivDeviceIdString);
			double facialExp_upperFace_detectedActionPower = mEmotivDevice.getFacialExpression_UpperFace_DetectedActionPower(emotivDeviceIdString);		
			
			Cortex.FacialExpression facialExp_eyes_detectedAction = mEmotivDevice.getFacialExpression_Eyes_DetectedAction(emotivDeviceIdString);
			
			//---------------------------------------------------------------------------------------------------------------
			// Determines whether the selected command is enabled
			//---------------------------------------------------------------------------------------------------------------
			
			// Mental command
			//------------------------------------
			if (detectionType == Cortex.Detection_Type.MENTAL_COMMAND)
			{
				// A NEUTRAL selection never activates, even if NEUTRAL is detected.
				if (mentalCommand != Cortex.MentalCommand.NEUTRAL)
				{
					if (mentalCommand == mentalCommand_detectedAction)
					{
						commandActivated = true;
						// Example: PUSH selected and detected with power 0.75 gives commandPower
						// 75.
						commandPower = mentalCommand_detectedActionPower*100;										
					}
						
					else
					{
						commandActivated = false;
						commandPower = 0;
					}
				}
				
				else
				{
					commandActivated = false;
					commandPower = 0;
				}
			}
			
			// Facial expressions
			//------------------------------------
			else if (detectionType == Cortex.Detection_Type.FACIAL_EXPRESSION)
			{
				// The lower face is checked first, then the upper face, then the eyes, and the
				// first match wins, so a power found on the lower face takes priority.
				if (facialExpression != Cortex.FacialExpression.NEUTRAL)
				{
					if (facialExpression == facialExp_lowerFace_detectedAction)
					{
						commandActivated = true;
						commandPower = facialExp_lowerFace_detectedActionPower*100;
					}
						
					else if (facialExpression == facialExp_upperFace_detectedAction)
					{
						commandActivated = true;
						commandPower = facialExp_upperFace_detectedActionPower*100;
					}
						
					else if (facialExpression == facialExp_eyes_detectedAction)
					{
						// Eye detections carry no power here, so commandPower stays 0 and the
						// digital output relies on the isEyesDetection bypass further down.
						commandActivated = true;
						commandPower = 0;
					}
						
					else
					{
						commandActivated = false;
						commandPower = 0;
					}
				}
				
				else
				{
					commandActivated = false;
					commandPower = 0;
				}
			}
			
			//---------------------------------------------------------------------------------------------------------------
			// Updates everything related
			//---------------------------------------------------------------------------------------------------------------
			
			commandIsActivatedInput.setDigitalValueReadAndUpdate(commandActivated);
			
			//-------------------------------------------------------------			
			// first set target to keep everything updated			
			retrieveTargetDigitalOutput();
			// Both output fields now hold newly resolved objects, while previousDigitalOutput and
			// previousAnalogOutput still hold those of the last update, which the release step
			// below needs.
			retrieveTargetAnalogOutput();			
			
			//-------------------------------------------------------------		
			// Digital Value
			if (targetDevice == TargetDevice.ARDUINO)
			{
				// The digital state is recomputed only for Arduino targets; for Phidgets it keeps
				// its last value.
				if (mLinking_isEnabled && commandActivated)
				{
					// Eye expressions skip the threshold because their power is always 0.
					// Otherwise, for example, power 45 against threshold 50 leaves the output
					// DEACTIVATED.
					if ((detectionType == Cortex.Detection_Type.FACIAL_EXPRESSION && facialExpression.isEyesDetection())
							|| commandPower >= commandPowerThreshold)
						digitalOutputState = DigitalIO.ActiveState.ACTIVATED;
					
					else
						digitalOutputState = DigitalIO.ActiveState.DEACTIVATED;
				}				
				else
					digitalOutputState = DigitalIO.ActiveState.DEACTIVATED;			
			}
				
			
			//-------------------------------------------------------------
			// Analog Value
			if (mLinking_isEnabled && commandActivated)
			{
				// Analog data gets the raw 0–100 power instead of a value scaled to pin limits.
				if (targetOutputType == TargetDevice_OutputType.AD)
					analogOutputValue = commandPower;
				
				else
				{
					// A negative minimum scales from 0 up to the maximum only, e.g. max 10 and
					// power 50 give 5. Otherwise the power maps onto [min, max], e.g. min 1000,
					// max 2000 and power 25 give 1250, and an eye match with power 0 gives the
					// minimum.
					if (analogOutput.getMinValue() < 0)
						analogOutputValue = analogOutput.getMaxValue()/100*commandPower;
					
					else
						analogOutputValue = ((analogOutput.getMaxValue() - analogOutput.getMinValue())/100*commandPower) + analogOutput.getMinValue();
				}
			}
				
			else
				analogOutputValue = 0;	
			
			// round the floating point error of a full-scale value
			if (analogOutputValue == 254.99999999999997)
				analogOutputValue = 255;
		
			
			//-------------------------------------------------------------
			// enabling target
			if (targetDevice == TargetDevice.ARDUINO)
			{
				// Drives the output only when linking is on and the output was assigned, judged by
				// its name differing from the not-assigned name. The state is set before the write
				// so the device sends the new value.
				if (mLinking_isEnabled && !digitalOutput.getName().equals(digitalOutput.getName_IfNotAssigned()))
				{
					digitalOutputEnabled = true;
					
					digitalOutput.enable(true);									
					
					digitalOutput.setActiveStateAndUpdate(digitalOutputState);
					digitalOutput.setMasterControl(MasterControl.LINKER);
					
					writeDigitalOutput(digitalOutput);
				}
				
				else
				{				
					// Writes the deactivated state only on the transition from driven to not
					// driven; later calls just keep PANEL control.
					if (digitalOutputEnabled)
					{
						digitalOutput.enable(false);
						digitalOutput.setActiveStateAndUpdate(DigitalIO.ActiveState.DEACTIVATED);
						
						writeDigitalOutput(digitalOutput);
					}					
					
					digitalOutputEnabled = false;
					// PANEL control is set on every non-driving update, including for an
					// unassigned output.
					digitalOutput.setMasterControl(MasterControl.PANEL);
				}
			}
			
			// Unlike the digital block, this runs for every device, but only Arduino PWM, SERVO
			// and AD targets resolve to an assigned output.
			if (mLinking_isEnabled && !analogOutput.getName().equals(analogOutput.getName_IfNotAssigned()))
			{
				analogOutputEnabled = true;
				
				analogOutput.enable(true);
				
				analogOutput.setSetpointValueThenUpdate(analogOutputValue);
				analogOutput.setMasterControl(MasterControl.LINKER);	
				
				writeAnalogOutput(analogOutput);
			}
			
			else
			{				
				if (analogOutputEnabled)
				{
					analogOutput.enable(false);						
					// A zero setpoint is written once when linking stops, so the output does not
					// keep the last linked value.
					analogOutput.setSetpointValueThenUpdate(0);
					
					writeAnalogOutput(analogOutput);
				}				
				
				analogOutputEnabled = false;
				analogOutput.setMasterControl(MasterControl.PANEL);
			}
			
			
			//-------------------------------------------------------------
			// disabling previous target value
			if (targetPhysicalAddress != previousTargetPhysicalAddress || previousTargetOutputType != targetOutputType
					|| previousTargetDevice != targetDevice)
			{
				// Reached only when device, type or address changed since the last update(); the
				// old outputs are released before the previous* fields are overwritten.
				if (!previousAnalogOutput.getName().equals(previousAnalogOutput.getName_IfNotAssigned()))
				{
					previousAnalogOutput.enable(false);						
					previousAnalogOutput.setSetpointValueThenUpdate(0);						
					previousAnalogOutput.setMasterControl(MasterControl.PANEL);
					
					writeAnalogOutput(previousAnalogOutput);
				}				
				
				if (!previousDigitalOutput.getName().equals(previousDigitalOutput.getName_IfNotAssigned()))
				{
					previousDigitalOutput.enable(false);
					// The old digital output is marked NOT_CONNECTED rather than DEACTIVATED,
					// unlike a current target released by disabling linking.
					previousDigitalOutput.setActiveStateAndUpdate(DigitalIO.ActiveState.NOT_CONNECTED);
					previousDigitalOutput.setMasterControl(MasterControl.PANEL);
					
					writeDigitalOutput(previousDigitalOutput);
				}
			}
			
			
			// Copy and retrieve new values
			//-------------------------------------------------------
			previousTargetDevice = targetDevice;
			// Copying at the end makes the next update() see no change unless a setter changes the
			// target in between.
			previousTargetOutputType = targetOutputType;
			previousTargetPhysicalAddress = targetPhysicalAddress;
			
			//------------------------------------------------------------				
			
			previousDigitalOutput = digitalOutput;
			previousAnalogOutput = analogOutput;
		}
		
		finally
		{readWriteLock.writeLock().unlock();}
	}	
	
	//---------- Setters -------------------------------------------------------
	public void setEmotivDetection_andUpdate(Cortex.Detection_Type detectionType)
	{
		// Taking the lock here, and again inside update(), keeps another thread from running
		// update() between the field change and its effect.
		readWriteLock.writeLock().lock();
		try
		{
			this.detectionType = detectionType;
			
			update();
		}
		
		finally
		{readWriteLock.writeLock().unlock();}
	}
		
	public void setEmotivMentalCommand_andUpdate(Cortex.MentalCommand mentalCommand)
	{
		readWriteLock.writeLock().lock();
		try
		{
			// prevent of having neutral as selected mental command
			this.mentalCommand = (mentalCommand == Cortex.MentalCommand.NEUTRAL)? Cortex.MentalCommand.PUSH : mentalCommand;
			
			update();
		}
		
		finally
		{readWriteLock.writeLock().unlock();}
	}
	
	public void setEmotivFacialExpression_andUpdate(Cortex.FacialExpression facialExpression)
	{
		readWriteLock.writeLock().lock();
		try
		{
			// prevent of having neutral as selected facial expression
			this.facialExpression = (facialExpression == Cortex.FacialExpression.NEUTRAL)? Cortex.FacialExpression.BLINK : facialExpression;
			
			update();
		}
		
		finally
		{readWriteLock.writeLock().unlock();}
	}
	
	//--------------------------------------------------------------------------------------------------------
	public void setEmotivCommandPowerThreshold_andUpdate(float commandPowerThreshold)
	{
		// The float is widened to double and compared against the ×100 power scale.
		readWriteLock.writeLock().lock();
		try
		{
			this.commandPowerThreshold = commandPowerThreshold;
			
			update();
		}
		
		finally
		{readWriteLock.writeLock().unlock();}
	}
	
	//--------------------------------------------------------------------------------------------------------
		
	// Linking enabling
	//------------------------------------
	public void enableLinking_andUpdate(boolean isEnabled)
	{	
		readWriteLock.writeLock().lock();
		try
		{	
			this.mLinking_isEnabled = isEnabled;
			
			update();
		}
		
		finally
		{readWriteLock.writeLock().unlock();}
	}	
	
	//--------------------------------------------------------------------------------------------------------
	// Output Type
	//------------------------------------	
	public void setTarget_andUpdate(TargetDevice device, TargetDevice_OutputType outputType, TargetDevice_PhysicalAddress address)
	{
		// Saving the old values before overwriting them lets update() see the change and release
		// the old output. The new address should belong to the group that matches the output type.
		readWriteLock.writeLock().lock();
		try
		{
			previousTargetDevice = targetDevice;
			targetDevice = device;
			
			previousTargetOutputType = targetOutputType;
			targetOutputType = outputType;
			
			previousTargetPhysicalAddress = targetPhysicalAddress;
			targetPhysicalAddress = address;
			
			update();
		}
		
		finally
		{readWriteLock.writeLock().unlock();}
	}
	
	/**
	 * Only the type changes and the address is kept, so switching from DO to PWM asks the Arduino
	 * device for the PWM output at the same address, e.g. DIO_2.
	 */
	public void setTargetOutputType_andUpdate(TargetDevice_OutputType outputType)
	{
		readWriteLock.writeLock().lock();
		try
		{
			previousTargetOutputType = targetOutputType;
			targetOutputType = outputType;
			
			update();
		}
		
		finally
		{readWriteLock.writeLock().unlock();}
	}
	
	//---------- Methods -------------------------------------------------------
	
	@Override
	public String toString()
	{								
		// Shows the mental command or the facial expression depending on detectionType, and the
		// digital setpoint as activated or deactivated only.
		return mName + "\n"
		+ "\t emotiv detection : " + detectionType + ", " + ((detectionType == Cortex.Detection_Type.MENTAL_COMMAND)? mentalCommand : this.facialExpression) + "\n"
		+ "\t emotiv activation state : " + commandActivated + ", command power : " + commandPower + ", command power threshold : " + commandPowerThreshold + "\n"
		+ "\t target : " + targetDevice +  ", " + targetOutputType + ", " + targetPhysicalAddress + "\n"
		+ "\t linking " + ((mLinking_isEnabled)? "enabled" : "disabled") + ", \n"  
		+ "\t digital setpoint : " + ((digitalOutputState == DigitalIO.ActiveState.ACTIVATED)? "activated" : "deactivated")  + "\n"  
		+ "\t analog setpoint : " + analogOutputValue;        
    }    
	
}
