/*
 * Holds one string value read from a device channel and one setpoint string, both capped at a
 * maximum length. The read value is also kept in a fixed char buffer ending at the first NUL, so
 * single characters can be read or written by index. Buffer and string are kept in step:
 * whole-string writes fill the buffer, and per-character writes rebuild the string from it. Each
 * change is published to at most one listener per property through the inherited property change
 * support.
 */
package com.talvetro.io.string;

import com.talvetro.devices.Device;
import com.talvetro.io.BasisIO;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;

public abstract class StringIO
	extends BasisIO
{
	private enum PropertyName
	{
		READ("read value"), SETPOINT("setpoint value");

		String mName;

		PropertyName(String aName)
		{
			mName = aName;
		}
	}

	/**
	 * Replaced by the constructor argument, so 30 only holds for subclasses that pass it.
	 */
	private int maxLength  = 30;

	private String	mReadValue = "";
	/**
	 * Always has maxLength cells; the read string is the characters before the first '\0'.
	 */
	private char[]	readBuffer;

	private String	mSetpointValue = "";

	//===================================================================
	//  constructor(s)                                   
	//===================================================================

	public StringIO(final String aName, final Type aType, final int aPinIndex, final Device aDevice, final int maxLen)
	{
		mName = aName;
		mType = aType;
		mPinIndex = aPinIndex;
		mDevice = aDevice;

		maxLength = maxLen;
		// A negative maxLen makes this throw NegativeArraySizeException.
		readBuffer = new char[maxLength];
	}
	
	//===================================================================
	//  Setter methods                                   
	//===================================================================

	public void setReadValue(String readValue)
	{
		String previousValue = mReadValue;

		// With maxLength 4, "abcdef" is stored as "abcd"; a null argument throws here.
		mReadValue = truncate(readValue);

		// update read buffer
		for(int i = 0; i < readBuffer.length; i++)
		{
			// For "ab" with length 4 the buffer becomes a, b, '\0', '\0'; an embedded '\0' stops
			// the copy and leaves later cells as they were.
			if(readValue.isEmpty() || i >= mReadValue.length())
				readBuffer[i] = '\0';
			else if(mReadValue.charAt(i) == '\0')
				break;
			else
				readBuffer[i] = mReadValue.charAt(i);
		}
		
		// PropertyChangeSupport sends no event when old and new strings are equal.
		fireReadValueChange(previousValue, mReadValue);
	}
	
	public void setReadValue_CharAt(int i, char c)
	{
		// Indexes past the end are ignored, but the value is still rebuilt and an event may fire;
		// a negative index throws.
		if(i < readBuffer.length)
			readBuffer[i] = c;
		
		rebuildReadValue();
	}
	
	public void setSetpointValue(String setpointValue)
	{
		String previousValue = mSetpointValue;

		// truncate to the maximum length
		mSetpointValue = truncate(setpointValue);
		
		String newValue = mSetpointValue;
		
		mPropertyChangeSupport.firePropertyChange(new PropertyChangeEvent(this, PropertyName.SETPOINT.mName, previousValue, newValue));
	}
	
	//===================================================================
	//  Getter methods                                   
	//===================================================================
	
	public String getReadValue()
	{	
		mReadWriteLock.readLock().lock();
		try
		{
			return mReadValue;
		}
		finally
		{
			mReadWriteLock.readLock().unlock();
		}
		
	}

	/**
	 * Returns '\0' for an index past the end of the buffer.
	 */
	public char getReadValue_CharAt(int i)
	{
		char c = '\0';

		mReadWriteLock.readLock().lock();
		try
		{		
			if(i < readBuffer.length)
				c = readBuffer[i];
		}
		finally
		{
			mReadWriteLock.readLock().unlock();
		}

		return c;
	}
	
	public String getSetpointValue()
	{
		String value;

		mReadWriteLock.readLock().lock();
		try
		{
			value = mSetpointValue;
		}
		finally
		{
			mReadWriteLock.readLock().unlock();
		}

		return value;
	}
	
	public int getMaxLength()
	{
		int value;

		mReadWriteLock.readLock().lock();
		try
		{
			value = maxLength;
		}
		finally
		{
			mReadWriteLock.readLock().unlock();
		}

		return value;
	}
	
	private String truncate(String string)
	{
		String s = string;

		if(s.length() > maxLength)
		{
			s = s.substring(0, maxLength);
		}

		return s;
	}
	
	public void setMaxLengthAndUpdate(int length)
	{
		mReadWriteLock.writeLock().lock();
		try
		{
			maxLength = length;
			// Re-applies the new limit to the setpoint, which can fire a setpoint change event
			// while the write lock is held.
			setSetpointValue(mSetpointValue);

			// Growing pads the buffer with '\0'; shrinking drops the tail, so a buffer a, b, c, d
			// cut to 2 keeps a, b.
			readBuffer = Arrays.copyOf(readBuffer, length);

			// now truncate
			rebuildReadValue();
		}
		finally
		{
			mReadWriteLock.writeLock().unlock();
		}
	}
	
	private void rebuildReadValue()
	{
		String previousValue = mReadValue;
		mReadValue = "";

		// Stops at the first '\0', so a buffer a, '\0', c gives "a".
		for(int i = 0; i < readBuffer.length; i++)
		{
			if(readBuffer[i] == '\0')
				break;
			else
				mReadValue += readBuffer[i];
		}
		
		fireReadValueChange(previousValue, mReadValue);
	}
	
	//===================================================================
	//  Listener methods                                   
	//===================================================================	

	public void addPropertyChangeListener_SetpointValue(PropertyChangeListener PCL)
	{
		// Removes every listener already registered for this property before adding the new one,
		// so each call replaces the previous listener.
		PropertyChangeListener[] aPCL_Array = mPropertyChangeSupport.getPropertyChangeListeners(PropertyName.SETPOINT.mName);

		if(aPCL_Array != null)
		{
			for (PropertyChangeListener PCL_active : aPCL_Array)
			{
				mPropertyChangeSupport.removePropertyChangeListener(PropertyName.SETPOINT.mName, PCL_active);
			}
		}
		
		mPropertyChangeSupport.addPropertyChangeListener(PropertyName.SETPOINT.mName, PCL);
	}
	
	public void addPropertyChangeListener_ReadValue(PropertyChangeListener PCL)
	{
		PropertyChangeListener[] aPCL_Array = mPropertyChangeSupport.getPropertyChangeListeners(PropertyName.READ.mName);

		if(aPCL_Array != null)
		{
			for (PropertyChangeListener PCL_active : aPCL_Array)
			{
				mPropertyChangeSupport.removePropertyChangeListener(PropertyName.READ.mName, PCL_active);
			}
		}
		
		mPropertyChangeSupport.addPropertyChangeListener(PropertyName.READ.mName, PCL);
	}
	
	private void fireReadValueChange(String previousValue, String newValue)
	{
		mPropertyChangeSupport.firePropertyChange(new PropertyChangeEvent(this, PropertyName.READ.mName, previousValue, newValue));
	}
}
