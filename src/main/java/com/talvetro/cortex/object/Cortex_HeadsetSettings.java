/*
 * Holds a headset's acquisition settings: mode, EEG rate and resolution, and motion sample rate
 * and resolution, all as enum values that start null. Each setter overwrites one field, and
 * toString(int) prints them on indented lines, appending "Hz" to the rates and "bits" to the
 * resolutions.
 */
package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex;

public class Cortex_HeadsetSettings {
	/**
	 * No field has a default, so any field that is never set prints as "null" in toString(int).
	 */
	private Cortex.Headset_Mode mode;
	private Cortex.Eeg_Rate eegRate;
	private Cortex.Sensor_Resolution eegResolution;
	private Cortex.Motion_SampleRate motionSampleRate;
	private Cortex.Sensor_Resolution motionResolution;
	
	public void setMode(Cortex.Headset_Mode mMode) {
		this.mode = mMode;
	}

	public void setEegRate(Cortex.Eeg_Rate mEegRate) {
		this.eegRate = mEegRate;
	}

	public void setEegResolution(Cortex.Sensor_Resolution mEegResolution) {
		this.eegResolution = mEegResolution;
	}

	public void setMotionSampleRate(Cortex.Motion_SampleRate mMotionSampleRate) {
		this.motionSampleRate = mMotionSampleRate;
	}

	public void setMotionResolution(Cortex.Sensor_Resolution mMotionResolution) {
		this.motionResolution = mMotionResolution;
	}

	public Cortex.Headset_Mode getMode() {
		return mode;
	}

	public Cortex.Eeg_Rate getEegRate() {
		return eegRate;
	}

	public Cortex.Sensor_Resolution getEegResolution() {
		return eegResolution;
	}

	public Cortex.Motion_SampleRate getMotionSampleRate() {
		return motionSampleRate;
	}

	public Cortex.Sensor_Resolution getMotionResolution() {
		return motionResolution;
	}
	
	@Override
	public String toString() {
		// Uses one tab. Cortex_Headset relies on this no-argument form when it embeds these
		// settings.
		return toString(1);
	}

	public String toString(int indentation) {
		// A newline plus one tab per level; indentation 3 gives "\n\t\t\t".
		String indent = "\n";
		for (int i=0; i<indentation; i++)
			indent += "\t";

		// Unit suffixes are appended to whatever each enum's string form is, so a null rate prints
		// as "null Hz".
		String str = "Headset Settings :" + indent
				   + "mode : " + this.mode + indent
				   + "eeg rate : " + this.eegRate + " Hz" + indent
				   + "eeg resolution : " + this.eegResolution + " bits" + indent
				   + "motion sample rate : " + this.motionSampleRate + " Hz" + indent
				   + "motion resolution : " + this.motionResolution + " bits";

		return str;
	}
}
