/*
 * Holds the mutable state of one headset: identity, connection status, firmware versions, sensor
 * lists, settings, placement data for some types, a user-chosen name, the latest sample of each
 * data kind, and which profile is loaded. Setters store the references they are given, and getters
 * return them directly, so lists and sample objects are shared with callers. setID also derives
 * the headset type from the ID, and getSerialNumber derives the serial from the ID again on each
 * call. getCustomName and getDisplayedName fall back to the type name, and toString(int) builds a
 * multi-line report from all of this.
 */
package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex;
import com.talvetro.cortex.Cortex_SensorMapping;

import java.util.ArrayList;

/**
 * The class represents a headset.
 *
 */
public class Cortex_Headset {

	private String dongleFirmwareVersion = "";
	/**
	 * Starts as UNKNOWN and has no setter of its own; only setID changes it, so type and mID stay
	 * consistent as long as the ID is set through setID.
	 */
	private Cortex.Headset_Type type = Cortex.Headset_Type.UNKNOWN; 
	/**
	 * Empty until setID is called; getSerialNumber and the "id" line of toString(int) read this
	 * value.
	 */
	private String mID = ""; 
	private Cortex.Headset_Status status = Cortex.Headset_Status.UNKNOWN;
	private Cortex.Headset_ConnectedBy connectedBy = Cortex.Headset_ConnectedBy.UNKNOWN;  
	private String headsetFirmwareVersion = "";
	/**
	 * Both sensor lists start as empty lists rather than null, so toString(int) prints "[]" for
	 * them before any setter is called.
	 */
	private ArrayList<Cortex_SensorMapping.MotionSensor_Mapping_Value> motionSensors = new ArrayList<>();
	private ArrayList<Cortex_SensorMapping.EegSensor_Mapping_Value> eegSensors = new ArrayList<>();
	/**
	 * Has no default, so it stays null until setSettings is called; toString(int) then appends the
	 * text "null" in place of a settings block.
	 */
	private Cortex_HeadsetSettings settings; 
	/**
	 * Null until set. toString(int) prints it only when the type is EPOC_FLEX, and prints the
	 * headband position only when the type is EPOC_X.
	 */
	private Cortex_EpocFlexMappings epocFlexMappings = null;
	private Cortex.EpocX_HeadbandPosition epocXHeadbandPosition = Cortex.EpocX_HeadbandPosition.UNKNOWN;
	private String customName = "";
	/**
	 * Each sample field holds only the most recent sample of its kind: its setter replaces the
	 * reference, and all of them start null.
	 */
	private Cortex_DataSample_RawEeg rawEegSample;
	private Cortex_DataSample_Motion motionSample;
	private Cortex_DataSample_Device deviceSample;
	private Cortex_DataSample_EegQuality eegQualitySample;
	private Cortex_DataSample_BandPower bandPowerSample;
	private Cortex_DataSample_PerformanceMetric performanceMetricSample;
	private Cortex_DataSample_MentalCommand mentalCommandSample;
	private Cortex_DataSample_FacialExpression facialExpressionSample;
	private Cortex_DataSample_SystemEvent systemEventSample;
	
	/**
	 * An empty string means no profile is loaded; toString(int) prints "-" in that case.
	 */
	private String mLoadedProfile = "";
	/**
	 * Independent of mLoadedProfile; the setters do not keep the two consistent, so callers must
	 * update both together.
	 */
	private boolean mProfileLoadedByThisApp = false;
	
	public void setDongleFirmwareVersion(String version) {
		this.dongleFirmwareVersion = version;
	}

	public void setID(String id) {
		this.mID = id;
		// The type is recomputed on every ID change, so getType, the name fallback in
		// getCustomName and the type-specific lines of toString(int) all follow the new ID.
		this.type = Cortex.Headset_Type.getEnumConstantFromHeadsetID(id);
	}

	public void setStatus(Cortex.Headset_Status status) {
		// isConnected reads this value, so a status change here changes its result immediately.
		this.status = status;
	}

	public void setConnectedBy(Cortex.Headset_ConnectedBy connectedBy) {
		this.connectedBy = connectedBy;
	}

	public void setHeadsetFirmwareVersion(String version) {
		this.headsetFirmwareVersion = version;
	}

	public void setMotionSensors_list(ArrayList<Cortex_SensorMapping.MotionSensor_Mapping_Value> mMotionSensors_list) {
		// Keeps the caller's list itself, not a copy, so later changes the caller makes to that
		// list show through the getter and toString(int); the same holds for the EEG list.
		this.motionSensors = mMotionSensors_list;
	}

	public void setEegSensors_list(ArrayList<Cortex_SensorMapping.EegSensor_Mapping_Value> mEegSensors_list) {
		this.eegSensors = mEegSensors_list;
	}

	public void setSettings(Cortex_HeadsetSettings mSettings) {
		this.settings = mSettings;
	}

	public void setEpocFlexMappings(Cortex_EpocFlexMappings mEpocFlexMapping) {
		this.epocFlexMappings = mEpocFlexMapping;
	}

	public void setEpocX_HeadbandPosition(Cortex.EpocX_HeadbandPosition mEpocX_HeadbandPosition) {
		this.epocXHeadbandPosition = mEpocX_HeadbandPosition;
	}
	
	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void setDataSample_rawEEG(Cortex_DataSample_RawEeg mDataSample_rawEEG) {
		// Overwrites the previous raw EEG sample; the earlier one is no longer reachable from this
		// headset.
		this.rawEegSample = mDataSample_rawEEG;
	}

	public void setDataSample_Motion(Cortex_DataSample_Motion mDataSample_Motion) {
		this.motionSample = mDataSample_Motion;
	}

	public void setDataSample_Device(Cortex_DataSample_Device mDataSample_Device) {
		this.deviceSample = mDataSample_Device;
	}
	
	public void setDataSample_EegQuality(Cortex_DataSample_EegQuality mDataSample_EegQuality) {
		this.eegQualitySample = mDataSample_EegQuality;
	}
	
	public void setDataSample_BandPower(Cortex_DataSample_BandPower mDataSample_BandPower) {
		this.bandPowerSample = mDataSample_BandPower;
	}
	
	public void setDataSample_PerformanceMetric(Cortex_DataSample_PerformanceMetric mDataSample_PerformanceMetric) {
		this.performanceMetricSample = mDataSample_PerformanceMetric;
	}
	
	public void setDataSample_MentalCommand(Cortex_DataSample_MentalCommand mDataSample_MentalCommand) {
		this.mentalCommandSample = mDataSample_MentalCommand;
	}
	
	public void setDataSample_FacialExpression(Cortex_DataSample_FacialExpression mDataSample_FacialExpression) {
		this.facialExpressionSample = mDataSample_FacialExpression;
	}
	
	public void setDataSample_SystemEvent(Cortex_DataSample_SystemEvent mDataSample_SystemEvent) {
		this.systemEventSample = mDataSample_SystemEvent;
	}
	
	public void setLoadedProfile(String mLoadedProfile) {
		this.mLoadedProfile = mLoadedProfile;
	}

	public void setProfileLoadedByThisApp(boolean mProfileLoadedByThisApp) {
		this.mProfileLoadedByThisApp = mProfileLoadedByThisApp;
	}

	public Cortex.Headset_Type getType() {
		return type;
	}
	
	public String getID() {
		return mID;
	}
	
	public String getSerialNumber() {
		// Computed from the current ID on each call rather than stored, so it always matches the
		// last value passed to setID.
		return Cortex.Headset_Type.getSerialNumberFromHeadsetID(mID);
	}
	
	public Cortex.Headset_Status getStatus() {
		return status;
	}

	public boolean isConnected() {
		// Enum constants are compared by identity; any status other than CONNECTED, including
		// UNKNOWN, gives false.
		return (status == Cortex.Headset_Status.CONNECTED ? true : false);
	}

	public String getDongleFirmwareVersion() {
		return dongleFirmwareVersion;
	}

	public Cortex.Headset_ConnectedBy getConnectedBy() {
		return connectedBy;
	}

	public String getHeadsetFirmwareVersion() {
		return headsetFirmwareVersion;
	}

	public ArrayList<Cortex_SensorMapping.MotionSensor_Mapping_Value> getMotionSensors_list() {
		return motionSensors;
	}

	public ArrayList<Cortex_SensorMapping.EegSensor_Mapping_Value> getEegSensors_list() {
		return eegSensors;
	}

	public Cortex_HeadsetSettings getSettings() {
		return settings;
	}

	public Cortex_EpocFlexMappings getEpocFlexMappings() {
		return epocFlexMappings;
	}

	public Cortex.EpocX_HeadbandPosition getEpocX_HeadbandPosition() {
		return epocXHeadbandPosition;
	}
	
	/**
	 * This method returns the user's custom name of the headset. If there is no custom name, the headset type's name is returned
	 */
	public String getCustomName() {
		// An empty custom name counts as unset, and the type's string form is returned instead.
		if (customName.equals("")) {
			return type.toString();
		}
		return customName;
	}
	
	/**
	 * This method returns the user's custom name of the headset along with the serial number in this format: {@code "customName" + " (serialNumber)"}
	 */
	public String getDisplayedName() {
		// Uses the fallback name, so a headset with custom name "Lab" and serial "A1" gives "Lab
		// (A1)", and one with no custom name shows its type name before the parentheses.
		return getCustomName() + " (" + getSerialNumber() + ")";
	}

	public Cortex_DataSample_RawEeg getDataSample_rawEEG() {
		return rawEegSample;
	}

	public Cortex_DataSample_Motion getDataSample_Motion() {
		return motionSample;
	}

	public Cortex_DataSample_Device getDataSample_Device() {
		return deviceSample;
	}
	
	public Cortex_DataSample_EegQuality getDataSample_EegQuality() {
		return eegQualitySample;
	}

	public Cortex_DataSample_BandPower getDataSample_BandPower() {
		return bandPowerSample;
	}

	public Cortex_DataSample_PerformanceMetric getDataSample_PerformanceMetric() {
		return performanceMetricSample;
	}

	public Cortex_DataSample_MentalCommand getDataSample_MentalCommand() {
		return mentalCommandSample;
	}

	public Cortex_DataSample_FacialExpression getDataSample_FacialExpression() {
		return facialExpressionSample;
	}
	
	public Cortex_DataSample_SystemEvent getDataSample_SystemEvent() {
		return systemEventSample;
	}

	/**
	 * @return the current loaded profile name
	 */
	public String getLoadedProfile() {
		return mLoadedProfile;
	}

	/**
	 * @return whether the loaded profile was loaded by this application
	 */
	public boolean isProfileLoadedByThisApp() {
		return mProfileLoadedByThisApp;
	}

	@Override
	public String toString() {
		// Delegates with one level of indentation, so each field line starts with a newline and
		// one tab.
		return toString(1);
	}

	public String toString(int indentation) {
		// Builds a newline followed by one tab per level; indentation 2 gives "\n\t\t", and zero
		// or a negative value gives a bare newline.
		String indent = "\n";
		for (int i=0; i<indentation; i++)
			indent += "\t";

		// settings is appended through its own toString(), which always uses one tab, so its lines
		// do not follow this method's indentation. The EPOC_FLEX and EPOC_X entries each add their
		// own leading indent only for that type, so other types get no extra line.
		String str = "headset :" + indent
					+ "type : " + this.type + indent
					+ "id : " + this.mID + indent
					+ "status : " + this.status + indent
					+ "connected by : " + this.connectedBy + indent
					+ "dongle firmware version : " + this.dongleFirmwareVersion + indent
					+ "headset firmware version : " + this.headsetFirmwareVersion + indent
					+ "motion sensors : " + this.motionSensors + indent
					+ "eeg sensors : " + this.eegSensors + indent
					+ this.settings
					+ (this.type == Cortex.Headset_Type.EPOC_FLEX ? indent + this.epocFlexMappings : "")
					+ (this.type == Cortex.Headset_Type.EPOC_X ? indent + this.epocXHeadbandPosition : "")
					+ indent
					+ "custom name : " + this.customName + indent
					+ "loaded profile : " + (this.mLoadedProfile.equals("") ? "-" : this.mLoadedProfile);

		return str;
	}
}
