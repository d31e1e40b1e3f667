/*
 * Makes a StringIO of type SO from a name, pin index, device and maximum length.
 */
package com.talvetro.io.string;

import com.talvetro.devices.Device;

public class StringOutput
	extends StringIO
{
	//===================================================================
	//  constructor(s)                                   
	//===================================================================

	public StringOutput(final String aName, final int aPinIndex, final Device aDevice, final int aMaxLength)
	{
		super(aName, Type.SO, aPinIndex, aDevice, aMaxLength);
	}

	public StringOutput(String name, String unit)
	{
		// Ignores the unit and makes an output with pin 0, no device and a maximum length of 30.
		super(name, Type.SO, 0, null, 30);
	}
}
