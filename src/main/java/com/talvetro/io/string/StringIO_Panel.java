/*
 * Keeps display state for a StringIO: the text and the previous values of its read and setpoint
 * strings, plus a title taken from the I/O name. configurePanel links the panel to an I/O object
 * and can subscribe to read-value changes, which then trigger a standard redraw through
 * updateDisplayFromEDT.
 */
package com.talvetro.io.string;

import com.talvetro.mvc.BasisPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This abstract class extends the BasisPanel class to provide common panel
 * functionality for a StringIO.
 */
public abstract class StringIO_Panel
	extends BasisPanel
{
	/**
	 * Stays null until setStringIO or configurePanel is called.
	 */
	public StringIO mStringIO;

	protected String mText_ReadValue;
	protected String mText_SetpointValue;

	/**
	 * "-" is the shown placeholder; the differing "" previous value lets subclasses detect a first
	 * change.
	 */
	protected String mReadValue          = "-";
	protected String mReadValue_previous = "";

	protected String mSetpointValue          = "-";
	protected String mSetpointValue_previous = "";

	// ============================================
	// Construction ===
	// ============================================

	public StringIO_Panel()
	{
		super();

		mTitle = "not configured";
		mText_SetpointValue = "";
		mText_ReadValue = "";
	}

	// ============================================
	// Getters & Setters ===
	// ============================================

	public StringIO getStringIO()
	{
		return mStringIO;
	}

	public String getText_SetpointValue()
	{
		return mText_SetpointValue;
	}

	public String getText_ReadValue()
	{
		return mText_ReadValue;
	}

	public void setStringIO(StringIO aStringIO)
	{
		mStringIO = aStringIO;
	}

	public void setText_SetpointValue(String aString)
	{
		mText_SetpointValue = aString;
	}

	public void setText_ReadValue(String aString)
	{
		mText_ReadValue = aString;
	}

	// ===================================================================
	// Configuration
	// ===================================================================

	protected void usePropertyChangeListener(StringIO aStringIO, boolean enableListeners)
	{
		// Disabling registers nothing and leaves any listener already on the I/O in place.
		if (enableListeners)
		{
			// Replaces any read-value listener already on this I/O; setpoint changes are not
			// observed here.
			aStringIO.addPropertyChangeListener_ReadValue(new PropertyChangeListener()
			{
				@Override
				public void propertyChange(PropertyChangeEvent evt)
				{
					updateDisplayFromEDT(GUI_displayID.STANDARD);
				}
			});
		}
	}

	public void configurePanel(StringIO aStringIO, boolean enableListeners)
	{
		mStringIO = aStringIO;
		// Needs a non-null I/O, since its name becomes the panel title.
		mTitle = mStringIO.getName();
		usePropertyChangeListener(mStringIO, enableListeners);
	}

	public void configurePanel(StringIO aStringIO)
	{
		// Configures the panel without subscribing to changes.
		configurePanel(aStringIO, false);
	}
}
