/*
 * A listener manager that also holds one Emotiv device and one Arduino device. setDevices is
 * final, so subclasses cannot change how the pair is stored, and the getters return whatever was
 * last set.
 */
package com.talvetro.devices;

import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.listener.ListenerManager;

public class Devices extends ListenerManager
{
	protected EmotivDevice	mEmotivDevice;
	protected ArduinoDevice	mArduinoDevice;
	
	public final void setDevices(EmotivDevice emotivDevice, ArduinoDevice arduinoDevice)
	{
		mEmotivDevice = emotivDevice;
		mArduinoDevice = arduinoDevice;
	}
	
	public EmotivDevice getEmotivDevice()
	{
		return mEmotivDevice;
	}
	public ArduinoDevice getArduinoDevice()
	{
		return mArduinoDevice;
	}
}
