/*
 * Holds shared enums that name layout positions, component kinds and their display variants. Each
 * kind enum stores a label and returns it from toString, so SetpointType.SLIDER_SPINNER prints as
 * "Slider and Spinner" rather than as its constant name.
 */
package com.talvetro.gui;

public class GUI
{
    public enum ComponentPosition
    {
    	CENTER,
    	NOT_DEFINED, WEST, EAST, NORTH, SOUTH, NORTH_EAST, NORTH_WEST, SOUTH_EAST, SOUTH_WEST, 
    	LEFT, RIGHT, TOP, BOTTOM, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    };
    
    // Specifies if the data is to be retrieved (read-only) or sent (write-only)
    public enum GuiComponentType
    {
    	INDICATOR("Indicator"),				// Read-Only (Boolean Data)
        SWITCH("Switch"),					// Write-Only (Boolean Data)
        BUTTON("Button"),					// Write-Only (Boolean Data)
        METRIC("Metric"),					// Read-Only (Continuous Data)
        SETPOINT("Setpoint"),				// Write-Only (Continuous Data)
        UNKNOWN("Unknown");					// Not-Defined
    	
    	/**
    	 * Display label set by the constructor; each enum constant is created once, so the label
    	 * is fixed per constant.
    	 */
    	String mName;
    	GuiComponentType(String name) 
    	{
    		mName = name;
    	}
    	/**
    	 * Final, so no constant body can replace the label; name() still returns the upper-case
    	 * constant name, such as UNKNOWN.
    	 */
    	public final String toString()
    	{
    		return mName;
    	}
    };
    
    public enum IndicatorType
    {	
		STATUS("Status"),
		WARNING("Warning"),
		ALARM("Alarm");
		
		String mName;
    	IndicatorType(String name) 
    	{
    		mName = name;
    	}
    	public final String toString()
    	{
    		return mName;
    	}
    };
    
    public enum MetricType
    {
    	VALUE("Value"),
    	GAUGE("Gauge");
    	
    	String mName;
    	MetricType(String name) 
    	{
    		mName = name;
    	}
    	public final String toString()
    	{
    		return mName;
    	}
    };
    
    public enum SetpointType
    {
    	ENTRY("Entry"),
    	SLIDER("Slider"),
    	SPINNER("Spinner"),
    	SLIDER_SPINNER("Slider and Spinner");

    	String mName;
		SetpointType(String name) {
    		mName = name;
    	}
    	public final String toString()
    	{
    		return mName;
    	}
    };
}
