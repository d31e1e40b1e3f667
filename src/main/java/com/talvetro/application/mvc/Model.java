/*
 * Builds and holds the application's shared state: a license manager, one Emotiv headset device
 * and one Arduino device, a map of those two devices by type, and three arrays of Linker objects
 * that tie the headset to numbered Arduino outputs. The constructor creates all of this up front
 * and starts with a blank Project. Callers can later replace the project, and set a ProjectManager
 * and Preferences, through the setters. After a project is loaded, completeChartInitialization
 * wires the devices into its chart and registers chart listeners. calculateReadObjectsHashCode
 * records hash codes of the project parts, which the getFormer getters expose for later
 * comparison, and enableLinkingAndUpdateLinkers switches every linker on or off together.
 */
package com.talvetro.application.mvc;

import com.talvetro.application.License_Configuration;
import com.talvetro.application.ModelListener;
import com.talvetro.devices.Device;
import com.talvetro.devices.Device.DeviceType;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.devices.emotiv.EmotivDevice.HeadsetObserverID;
import com.talvetro.devices.linker.Linker;
import com.talvetro.devices.linker.Linker.TargetDevice;
import com.talvetro.devices.linker.Linker.TargetDevice_OutputType;
import com.talvetro.devices.linker.Linker.TargetDevice_PhysicalAddress;
import com.talvetro.license.LicenseManager_BasicKey;
import com.talvetro.mvc.AbstractModel;
import com.talvetro.project.Preferences;
import com.talvetro.project.Project;
import com.talvetro.project.ProjectManager;

import java.util.Hashtable;
import java.util.logging.Logger;

public class Model extends AbstractModel
{
    // ------------------------------------------------------------------------------------------------------------------------
	
	private LicenseManager_BasicKey mLicenseManager;
		
	private EmotivDevice mEmotivDevice;
	private ArduinoDevice mArduinoDevice;
	/**
	 * Keyed by device type, with only EMOTIV and ARDUINO given entries, so Hashtable.get for any
	 * other type returns null.
	 */
	private Hashtable<DeviceType, Device> devicesMap;
	/**
	 * In each linker array, element i targets the Arduino physical address with the same index i,
	 * as set up in the constructor.
	 */
	private Linker[] arduinoDioLinkers;
	private Linker[] arduinoDdLinkers;
	private Linker[] arduinoAdLinkers;
	private Linker[] phidgetsAoLinkers;
	
	private ProjectManager projectManager;
	private Preferences mPreferences;
	private Project mProject;
	
	/**
	 * Snapshots written by calculateReadObjectsHashCode; they stay 0 until that method is first
	 * called.
	 */
	private int formerProjectDataHashCode;
	private int formerSettingsHashCode;
	private int formerArduinoDataControlPanelsSettingsHashCode;
	private int formerChartHashCode;
	
    // ------------------------------------------------------------------------------------------------------------------------
    /**
	 * Constructor
	 * Used for initialization of the model
	 */
	public Model()
	{
		// The license manager is built only from configuration constants and a literal 0, and the
		// model keeps it for getLicenseManager to return.
		mLicenseManager = new LicenseManager_BasicKey(	License_Configuration.PRODUCT_PUBLIC_KEY,
				   										License_Configuration.LICENSE_VALIDATION_INTERNAL_STRING,
														License_Configuration.LICENSE_VALIDATION_NAME,
														License_Configuration.LICENSE_VALIDATION_COMPANY,
														0,
														License_Configuration.ACTIVATED_LICENSE_TEXT_VALIDATION_PRODUCT_ID,
														License_Configuration.ACTIVATED_LICENSE_TEXT_VALIDATION_PRODUCT_EDITION,
														License_Configuration.ACTIVATED_LICENSE_TEXT_VALIDATION_PRODUCT_VERSION,
														License_Configuration.ACTIVATED_LICENSE_TEXT_VALIDATION_CURRENT_DATE,
														License_Configuration.ACTIVATED_LICENSE_TEXT_VALIDATION_CURRENT_VERSION_RELEASE_DATE);
		
		// Create Headset object
		mEmotivDevice = new EmotivDevice("Emotiv Cortex");
		Logger.getLogger(Model.class.getName()).info("Finished Emotiv Cortex instantiation");
		
		// create controlled Arduino object
		mArduinoDevice = new ArduinoDevice("Arduino Board");
		Logger.getLogger(Model.class.getName()).info("Finished Arduino instantiation");
		
		devicesMap = new Hashtable<DeviceType, Device>();
		// Walking every DeviceType value means any constant other than EMOTIV or ARDUINO reaches
		// the default branch and is left out of the map.
		for (DeviceType deviceType : DeviceType.values()) {
			switch(deviceType)
			{
			case EMOTIV:
				devicesMap.put(deviceType, mEmotivDevice);
				break;
			case ARDUINO:
				devicesMap.put(deviceType, mArduinoDevice);
				break;
			default:
				break;
			}
		}

		
	    
	    // ==================================================================================================
	    // ==================================================================================================
	    // Create arrays of linkers between emotiv and arduino
		// ==================================================================================================
	    // ==================================================================================================
	    // Create array of linkers between Emotiv and Arduino DIO
	    arduinoDioLinkers = new Linker[54];
	    // Create array of linkers between Emotiv and Arduino DD
	    arduinoDdLinkers = new Linker[32];
	    // Create array of linkers between Emotiv and Arduino AD
	    arduinoAdLinkers = new Linker[20];
	    
	    // Initialization of array of linkers
	    // Arduino
	    for(int i = 0; i < arduinoDioLinkers.length; i++)
	    {
	    	// Each DIO linker reads the headset observer for index i and writes to the Arduino,
	    	// and its name carries the index, e.g. "Linker - Arduino, DIO 5" for i = 5.
	    	arduinoDioLinkers[i] = new Linker("Linker - Arduino, DIO " + i,
	    									  mEmotivDevice,
											  mArduinoDevice,
										      HeadsetObserverID.getEnum_Arduino_DIO(i));
	    	// The target is set after construction, and DIO linkers use output type DO on physical
	    	// address i.
	    	arduinoDioLinkers[i].setTarget_andUpdate(TargetDevice.ARDUINO,
	    			  								 TargetDevice_OutputType.DO,
	    			  								 TargetDevice_PhysicalAddress.getEnum_DIO(i));
	    }
	    	
	    // DD linkers follow the same pattern for 32 addresses, with output type DD.
	    for(int i = 0; i < arduinoDdLinkers.length; i++)
	    {
	    	arduinoDdLinkers[i] = new Linker("Linker - Arduino, DD " + i,
	    									  mEmotivDevice,
											  mArduinoDevice,
										      HeadsetObserverID.getEnum_Arduino_DD(i));
	    	arduinoDdLinkers[i].setTarget_andUpdate(TargetDevice.ARDUINO,
	    			  								 TargetDevice_OutputType.DD,
	    			  								 TargetDevice_PhysicalAddress.getEnum_DD(i));
	    }
	    
	    // AD linkers follow the same pattern for 20 addresses, with output type AD.
	    for(int i = 0; i < arduinoAdLinkers.length; i++)
	    {
	    	arduinoAdLinkers[i] = new Linker("Linker - Arduino, AD " + i,
	    									  mEmotivDevice,
											  mArduinoDevice,
										      HeadsetObserverID.getEnum_Arduino_AD(i));
	    	arduinoAdLinkers[i].setTarget_andUpdate(TargetDevice.ARDUINO,
	    			  								 TargetDevice_OutputType.AD,
	    			  								 TargetDevice_PhysicalAddress.getEnum_AD(i));
	    }

        // Gives getProject a non-null project before any project is loaded; setProject replaces
        // it.
        mProject = new Project();
	}
	
	// ------------------------------------------------------------------------------------------------------------------------

	public void setProjectManager(ProjectManager projectManager)
	{
		this.projectManager = projectManager;
	}
	
	public void setPreferences(Preferences mPreferences)
	{
		this.mPreferences = mPreferences;
	}
	
	public void setProject(Project mProject)
	{
		this.mProject = mProject;
	}

    public void calculateReadObjectsHashCode()
    {
        // The project, its settings, its control panel settings and its chart must all be non-null
        // here, or a NullPointerException is thrown. Call this after the project is set or read so
        // the snapshots match that state.
        formerProjectDataHashCode = mProject.hashCode();
        formerSettingsHashCode = mProject.getSettings().hashCode();
        formerArduinoDataControlPanelsSettingsHashCode = mProject.getArduinoDataControlPanelsSettings().hashCode();
        formerChartHashCode = mProject.getChart().hashCode();
    }

    // ------------------------------------------------------------------------------------------------------------------------
	
	public LicenseManager_BasicKey getLicenseManager()
	{
		return mLicenseManager;
	}
	
	public EmotivDevice getEmotivDevice()
	{
		return mEmotivDevice;
	}
	
	public ArduinoDevice getArduinoDevice()
	{
		return mArduinoDevice;
	}

    public Hashtable<DeviceType, Device> getDevices_map() { return devicesMap; }
	
	public Linker[] getLinker_Arduino_DIO_Array()
	{
		return arduinoDioLinkers;
	}
	public Linker[] getLinker_Arduino_DD_Array()
	{
		return arduinoDdLinkers;
	}
	public Linker[] getLinker_Arduino_AD_Array()
	{
		return arduinoAdLinkers;
	}
	public Linker[] getLinker_Phidgets_AO_Array()
	{
		return phidgetsAoLinkers;
	}
	
	public Linker getLinker_Arduino_DIO(int index)
	{
		// Indices 0 to 53 map directly, while any other index, e.g. 60 or -1, returns linker 0
		// instead of throwing.
		if(index >= 0 && index <= 53)
			return arduinoDioLinkers[index];
		else
			return arduinoDioLinkers[0];
	}
	public Linker getLinker_Arduino_DD(int index)
	{
		// An out-of-range index returns the last linker, not the first as the DIO getter does;
		// e.g. 40 or -1 both yield element 31.
		if(index >= 0 && index < 32)
			return arduinoDdLinkers[index];
		else
			return arduinoDdLinkers[31];
	}
	public Linker getLinker_Arduino_AD(int index)
	{
		// An out-of-range index falls back to the last element, 19, the same way the DD getter
		// does.
		if(index >= 0 && index < 20)
			return arduinoAdLinkers[index];
		else
			return arduinoAdLinkers[19];
	}
	
	public ProjectManager getProjectManager()
	{
		return projectManager;
	}
	
	public Preferences getPreferences()
	{
		return mPreferences;
	}
	
	public Project getProject()
	{
		return mProject;
	}
	
	public int getFormerProjectDataHashCode()
	{
		return formerProjectDataHashCode;
	}

    public int getFormerSettingsHashCode()
    {
        return formerSettingsHashCode;
    }

	public int getFormerArduinoDataControlPanelsSettings_hashCode()
	{
		return formerArduinoDataControlPanelsSettingsHashCode;
	}
	
	public int getFormerChartHashCode()
	{
		return formerChartHashCode;
	}

    // ------------------------------------------------------------------------------------------------------------------------

    public void completeChartInitialization(boolean fullInitialization)
    {
        // ---------------------------------------------------------------
	    // Objects which reference other objects must be initialized once all objects have been created
	    // set target devices
	    getProject().getChart().setDevices(mEmotivDevice, mArduinoDevice);
	    // for chart only
	    getProject().getChart().initializeAfterReading(fullInitialization);
	    // Runs after setDevices and initializeAfterReading above, so the listeners are attached to
	    // a chart that already has its devices and has finished initializing.
	    ModelListener.setModelListenersOnChart();
    }
    
    public void completeChartInitialization()
    {
    	// Defaults to full initialization by passing true.
    	completeChartInitialization(true);
    }
    
    // ------------------------------------------------------------------------------------------------------------------------
    
    public void enableLinkingAndUpdateLinkers(boolean enable)
    {
    	// Walks the DIO, DD and AD arrays in that order, and each linker updates itself as its
    	// linking is switched.
    	for (Linker linker : arduinoDioLinkers) {
			linker.enableLinking_andUpdate(enable);
		}
    	for (Linker linker : arduinoDdLinkers) {
			linker.enableLinking_andUpdate(enable);
		}
    	for (Linker linker : arduinoAdLinkers) {
			linker.enableLinking_andUpdate(enable);
		}
    }
}
