/*
 * Makes a StringIO of type SI from a name, pin index, device and maximum length.
 */
package com.talvetro.io.string;

import com.talvetro.devices.Device;

public class StringInput
	extends StringIO
{
	// ===================================================================
	//  constructor(s)
	// ===================================================================

	public StringInput(final String aName, final int aPinIndex, final Device aDevice, final int aMaxLength)
	{
		super(aName, Type.SI, aPinIndex, aDevice, aMaxLength);
	}

	public StringInput(String name, String unit)
	{
		// The unit argument is ignored; this gives pin 0, no device and a 30-character limit.
		super(name, Type.SI, 0, null, 30);
	}
}
