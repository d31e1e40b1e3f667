package com.talvetro.io.analog;

import com.talvetro.devices.Device;
import com.talvetro.gui.GUI;
import com.talvetro.io.BasisIO;
import com.talvetro.toolbox.MathTools;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public abstract class AnalogIO extends BasisIO {
	protected String mUnit = "";
	protected double mAIO_ReadValue = Double.NaN;
	protected double mAO_SetpointValue = 0.0;
	protected double mAO_MinValue = Double.NEGATIVE_INFINITY;
	protected double mAO_MaxValue = Double.POSITIVE_INFINITY;
	protected double mAO_AbsoluteMinValue = Double.NEGATIVE_INFINITY;
	protected double mAO_AbsoluteMaxValue = Double.POSITIVE_INFINITY;
	protected boolean mAO_AutoMin = false;
	protected boolean mAO_AutoMax = false;
	protected double mAO_DefaultValue = 0.0;

	protected double mAO_BoundedValue = 0.0;

	protected GUI.MetricType mMetricType = GUI.MetricType.VALUE;
	protected GUI.SetpointType mSetpointType = GUI.SetpointType.ENTRY;

	protected double mMetric_Gauge_min = Double.NEGATIVE_INFINITY;
	protected double mMetric_Gauge_max = Double.POSITIVE_INFINITY;
	protected double mMetric_Gauge_min_previous = Double.NEGATIVE_INFINITY;
	protected double mMetric_Gauge_max_previous = Double.POSITIVE_INFINITY;
	protected boolean mMetric_Gauge_showTicks = true;
	protected boolean mMetric_Gauge_showTicks_previous = true;
	protected double mMetric_Gauge_minorTickSpacing = 0;
	protected double mMetric_Gauge_majorTickSpacing = 0;
	protected double mMetric_Gauge_minorTickSpacing_previous = 1.0;
	protected double mMetric_Gauge_majorTickSpacing_previous = 10.0;

	protected double mSetpoint_Slider_min = Double.NEGATIVE_INFINITY;
	protected double mSetpoint_Slider_max = Double.POSITIVE_INFINITY;
	protected double mSetpoint_Slider_min_previous = Double.NEGATIVE_INFINITY;
	protected double mSetpoint_Slider_max_previous = Double.POSITIVE_INFINITY;
	protected boolean mSetpoint_Slider_showTicks = true;
	protected boolean mSetpoint_Slider_showTicks_previous = true;
	protected double mSetpoint_Slider_minorTickSpacing = 0;
	protected double mSetpoint_Slider_majorTickSpacing = 0;
	protected double mSetpoint_Slider_minorTickSpacing_previous = 1.0;
	protected double mSetpoint_Slider_majorTickSpacing_previous = 10.0;
	protected boolean mSetpoint_Slider_stickToTicks = true;
	protected boolean mSetpoint_Slider_stickToTicks_previous = true;

	protected double mSetpoint_Spinner_step = 1.0;

	public enum AnalogIO_PropertyListenerType {
		ANALOG_READ_VALUE("analog read value", false), ANALOG_BOUNDED_VALUE("analog bounded value", false), GAUGE_MIN(
				"gauge min", true), GAUGE_MAX("gauge max", true), GAUGE_SHOW_TICKS("gauge show ticks",
						true), GAUGE_MINOR_TICK_SPACING("gauge minor tick spacing",
								true), GAUGE_MAJOR_TICK_SPACING("gauge major tick spacing",
										true), SLIDER_MIN("slider min", true), SLIDER_MAX("slider max", true), SLIDER_SHOW_TICKS(
												"slider show ticks",
												true), SLIDER_MINOR_TICK_SPACING("slider minor tick spacing",
														true), SLIDER_MAJOR_TICK_SPACING(
																"slider major tick spacing",
																true), SLIDER_STICK_TO_TICKS("slider stick to ticks",
																		true);

		private final String mName;
		private final boolean mIsForGuiComponent;

		private AnalogIO_PropertyListenerType(final String name, final boolean isForGuiComponent) {
			mName = name;
			mIsForGuiComponent = isForGuiComponent;
		}

		public final String getName() {
			return mName;
		}

		public final boolean isForGuiComponent() {
			return mIsForGuiComponent;
		}
	}

	/**
	 * Initialize a new analog IO object with a given name, type, pin index,
	 * device, minimum and maximum values, absolute minimum and maximum values,
	 * a default value and a string for the unit of measurement.
	 * 
	 * @param name
	 *            Name of the IO object
	 * @param type
	 *            BasisIO type
	 * @param pinIndex
	 *            Pin index
	 * @param device
	 *            Device this IO belongs to
	 * @param minValue
	 *            Minimum source value
	 * @param maxValue
	 *            Maximum source value
	 * @param AbsoluteMinValue
	 *            Absolute minimum limit value
	 * @param AbsoluteMaxValue
	 *            Absolute maximum limit value
	 * @param defaultValue
	 *            Default value (constrained to the minimum and maximum values)
	 * @param unit
	 *            Unit of measurement
	 */
	public AnalogIO(final String name, final BasisIO.Type type, final int pinIndex, final Device device, double minValue,
			double maxValue, double AbsoluteMinValue, double AbsoluteMaxValue, double defaultValue,
			final String unit) {
		// Set various fields/attributes to new values that were passed to this
		// method
		mName = name;
		mType = type;
		mPinIndex = pinIndex;
		mDevice = device;
		mAO_MinValue = minValue;
		mAO_MaxValue = maxValue;
		mAO_AbsoluteMinValue = AbsoluteMinValue;
		mAO_AbsoluteMaxValue = AbsoluteMaxValue;
		mAO_DefaultValue = MathTools.constrain(defaultValue, minValue, maxValue);
		mUnit = unit;

		// Initialize the BasisIO.InputOutput field and the bounded/setpoint
		// values
		initialize(type);
	}

	/**
	 * Initialize a new analog IO object with a given name, type, pin index,
	 * device and a string for the unit of measurement.
	 * 
	 * @param name
	 *            Name of the IO object
	 * @param type
	 *            BasisIO type
	 * @param pinIndex
	 *            Pin index
	 * @param device
	 *            Device this IO belongs to
	 * @param unit
	 *            Unit of measurement
	 */
	public AnalogIO(final String name, final BasisIO.Type type, final int pinIndex, final Device device,
			final String unit) {
		// Set various fields/attributes to new values that
		// were passed to this method
		mName = name;
		mType = type;
		mPinIndex = pinIndex;
		mDevice = device;
		mUnit = unit;

		// Initialize the BasisIO.InputOutput field and the bounded/setpoint
		// values
		initialize(type);
	}

	/**
	 * Initialize a new analog IO object with a given name and type.
	 * 
	 * @param name
	 *            Name of the IO object
	 * @param type
	 *            BasisIO type
	 */
	public AnalogIO(final String name, final BasisIO.Type type) {
		// Set various fields/attributes to new values that were passed to this
		// method
		mName = name;
		mType = type;

		// Initialize the BasisIO.InputOutput field and the bounded/setpoint
		// values
		initialize(type);
	}

	/**
	 * Initialize a new analog IO object with a given type.
	 * 
	 * @param type
	 *            BasisIO type
	 */
	public AnalogIO(final BasisIO.Type type) {
		// Set various fields/attributes with values that were passed to this
		// method
		mType = type;

		// Initialize the BasisIO.InputOutput field and the bounded/setpoint
		// values
		initialize(type);
	}

	/**
	 * Sets the input/output format from the type and initializes the bounded
	 * value and the setpoint value to the default value
	 * 
	 * @param type
	 *            BasisIO type
	 */
	private void initialize(final BasisIO.Type type) {
		mInputOutput = type.getInputOutput();

		// Initialize bounded value for when this object is initialized
		mAO_BoundedValue = mAO_DefaultValue;

		// Initialize the setpoint value to the default value
		mAO_SetpointValue = mAO_DefaultValue;
	}

	/**
	 * Change the read value of this object and notify the listeners of the
	 * change.
	 * 
	 * @param readValue
	 *            New value for the object
	 */
	public void setAnalogReadValue(final double readValue) {
		final double formerValue = mAIO_ReadValue;

		mAIO_ReadValue = readValue;

		notifyDoubleChange(AnalogIO_PropertyListenerType.ANALOG_READ_VALUE, formerValue, mAIO_ReadValue);
	}

	/**
	 * Change the BasisIO input/output format type for this object
	 * 
	 * @param type
	 *            BasisIO.InputOutput format type
	 */
	public void setAnalogIO_Type(final BasisIO.InputOutput type) {
		mInputOutput = type;
	}

	/**
	 * Change the value of the field for if the minimum source value changes
	 * automatically
	 * 
	 * @param value
	 *            Boolean value for the change
	 */
	public void setAutoMin(final boolean value) {
		mAO_AutoMin = value;
	}

	/**
	 * Change the value of the field for if the maximum source value changes
	 * automatically
	 * 
	 * @param value
	 *            Boolean value for the change
	 */
	public void setAutoMax(final boolean value) {
		mAO_AutoMax = value;
	}

	/**
	 * Change the unit of measurement field value
	 * 
	 * @param unit
	 *            New unit of measurement
	 */
	public void setUnit(final String unit) {
		mUnit = unit;
	}

	/**
	 * Change the metric type field value which tells which type of user
	 * interface component is used for its representation.
	 * 
	 * @param mMetricType
	 *            MetricType of metric value
	 */
	public void setMetricType(final GUI.MetricType mMetricType) {
		this.mMetricType = mMetricType;
	}

	/**
	 * Change the setpoint type field value which tells which type of user
	 * interface component is used for its representation.
	 * 
	 * @param mSetpointType
	 *            SetpointType of setpoint value
	 */
	public void setSetpointType(final GUI.SetpointType mSetpointType) {
		this.mSetpointType = mSetpointType;
	}

	public void setSetpoint_SpinnerStep(final double mSetpoint_Spinner_step) {
		this.mSetpoint_Spinner_step = (mSetpoint_Spinner_step < 0) ? 0 : mSetpoint_Spinner_step;
	}

	/**
	 * Get the read value of this analog object
	 * 
	 * @return Read value of this analog object
	 */
	public double getAnalogReadValue() {
		return mAIO_ReadValue;
	}

	/**
	 * Get the minimum source value of this object
	 * 
	 * @return Minimum source value
	 */
	public double getMinValue() {
		mReadWriteLock.readLock().lock();
		try {
			return mAO_MinValue;
		} finally {
			mReadWriteLock.readLock().unlock();
		}
	}

	/**
	 * Get the maximum source value of this object
	 * 
	 * @return Maximum source value
	 */
	public double getMaxValue() {
		mReadWriteLock.readLock().lock();
		try {
			return mAO_MaxValue;
		} finally {
			mReadWriteLock.readLock().unlock();
		}
	}

	/**
	 * Get the absolute minimum value of this object
	 * 
	 * @return Absolute minimum value
	 */
	public double getAbsoluteMinValue() {
		return mAO_AbsoluteMinValue;
	}

	/**
	 * Get the absolute maximum value of this object
	 * 
	 * @return Absolute maximum value
	 */
	public double getAbsoluteMaxValue() {
		return mAO_AbsoluteMaxValue;
	}

	/**
	 * See if this object's minimum source value is set to automatically change
	 * 
	 * @return Boolean value for the change
	 */
	public boolean getAutoMin() {
		return mAO_AutoMin;
	}

	/**
	 * See if this object's maximum source value is set to automatically change
	 * 
	 * @return Boolean value for the change
	 */
	public boolean getAutoMax() {
		return mAO_AutoMax;
	}

	/**
	 * Get the default value of this object
	 * 
	 * @return Default value
	 */
	public double getDefaultValue() {
		mReadWriteLock.readLock().lock();
		try {
			return mAO_DefaultValue;
		} finally {
			mReadWriteLock.readLock().unlock();
		}
	}

	/**
	 * Get the unit of measurement as a string value
	 * 
	 * @return Unit string
	 */
	public String getUnit() {
		return mUnit;
	}

	/**
	 * Get the bounded value for this object
	 * 
	 * @return Bounded value of this object
	 */
	public double getBoundedValue() {
		mReadWriteLock.readLock().lock();
		try {
			return mAO_BoundedValue;
		} finally {
			mReadWriteLock.readLock().unlock();
		}
	}

	/**
	 * Get the metric type representation for this object
	 * 
	 * @return MetricType enum for this object
	 */
	public GUI.MetricType getMetricType() {
		return mMetricType;
	}

	/**
	 * Get the setpoint type representation for this object
	 * 
	 * @return SetpointType enum for this object
	 */
	public GUI.SetpointType getSetpointType() {
		return mSetpointType;
	}

	public double getMetric_Gauge_min() {
		return mMetric_Gauge_min;
	}

	public double getMetric_Gauge_max() {
		return mMetric_Gauge_max;
	}

	public boolean getMetric_Gauge_showTicks() {
		return mMetric_Gauge_showTicks;
	}

	public double getMetric_Gauge_minorTickSpacing() {
		return mMetric_Gauge_minorTickSpacing;
	}

	public double getMetric_Gauge_majorTickSpacing() {
		return mMetric_Gauge_majorTickSpacing;
	}

	public double getSetpoint_Slider_min() {
		return mSetpoint_Slider_min;
	}

	public double getSetpoint_Slider_max() {
		return mSetpoint_Slider_max;
	}

	public boolean getSetpoint_Slider_showTicks() {
		return mSetpoint_Slider_showTicks;
	}

	public double getSetpoint_Slider_minorTickSpacing() {
		return mSetpoint_Slider_minorTickSpacing;
	}

	public double getSetpoint_Slider_majorTickSpacing() {
		return mSetpoint_Slider_majorTickSpacing;
	}

	public boolean getSetpoint_Slider_stickToTicks() {
		return mSetpoint_Slider_stickToTicks;
	}

	public double getSetpoint_Spinner_step() {
		return mSetpoint_Spinner_step;
	}

	/**
	 * This method ensures that the minimum value is not greater than the absolute
	 * maximum value or the maximum value and that the mininum value is not less
	 * than the absolute minimum value
	 */
	private void constrainMinValue() {
		if (mAO_MinValue > mAO_AbsoluteMaxValue) {
			mAO_MinValue = mAO_AbsoluteMaxValue;
		}
		if (mAO_MinValue > mAO_MaxValue) {
			mAO_MinValue = mAO_MaxValue;
		}
		if (mAO_MinValue < mAO_AbsoluteMinValue) {
			mAO_MinValue = mAO_AbsoluteMinValue;
		}
	}

	/**
	 * This method ensures that the maximum value is not less than the absolute
	 * minimum value or the minimum value and that the maximum value is not
	 * greater than the absolute maximum value
	 */
	private void constrainMaxValue() {
		if (mAO_MaxValue < mAO_AbsoluteMinValue) {
			mAO_MaxValue = mAO_AbsoluteMinValue;
		}
		if (mAO_MaxValue < mAO_MinValue) {
			mAO_MaxValue = mAO_MinValue;
		}
		if (mAO_MaxValue > mAO_AbsoluteMaxValue) {
			mAO_MaxValue = mAO_AbsoluteMaxValue;
		}
	}

	/**
	 * Update the bounded value of this object by running the setpoint value
	 * through a contrain method
	 */
	private void updateBoundedValue() {
		final double formerValue = mAO_BoundedValue;

		// Re-constrain the setpoint value
		mAO_BoundedValue = MathTools.constrain(mAO_SetpointValue, mAO_MinValue, mAO_MaxValue);
		mAO_SetpointValue = mAO_BoundedValue;

		notifyDoubleChange(AnalogIO_PropertyListenerType.ANALOG_BOUNDED_VALUE, formerValue, mAO_BoundedValue);
	}

	/**
	 * This method changes the setpoint value and then re-constrains the
	 * setpoint value and then stores that change to the bounded value
	 * 
	 * @param sourceValue
	 *            New setpoint value
	 */
	public void setSetpointValueThenUpdate(final double sourceValue) {
		mReadWriteLock.writeLock().lock();
		try {
			mAO_SetpointValue = sourceValue;

			updateBoundedValue();
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	/**
	 * This method changes the minimum source value and then re-constrains the
	 * minimum value and then re-constrains the setpoint value and then stores that
	 * change to the bounded value
	 * 
	 * @param minValue
	 *            New minimum source value
	 */
	public void setAndAdjustMinValueThenUpdate(final double minValue) {
		mReadWriteLock.writeLock().lock();
		try {
			mAO_MinValue = minValue;

			constrainMinValue();

			updateBoundedValue();
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	/**
	 * This method changes the maximum source value and then re-constrains the
	 * maximum number and then re-constrains the setpoint value and then stores that
	 * change to the bounded value
	 * 
	 * @param maxValue
	 *            New maximum source value
	 */
	public void setAndAdjustMaxValueThenUpdate(final double maxValue) {
		mReadWriteLock.writeLock().lock();
		try {
			mAO_MaxValue = maxValue;

			constrainMaxValue();

			updateBoundedValue();
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	/**
	 * Change the absolute minimum value for this object and then re-constrains the absolute
	 * minimum value and then re-constrains the mininum value and then re-constrains the maximum value and
	 * then re-constrains the setpoint value and then stores that change to the bounded value.
	 * 
	 * @param minValue
	 *            New absolute minimum value
	 */
	public void setAndAdjustAbsoluteMinValueThenUpdate(final double minValue) {
		mReadWriteLock.writeLock().lock();
		try {
			mAO_AbsoluteMinValue = minValue;
			if (mAO_AbsoluteMinValue > mAO_AbsoluteMaxValue) {
				mAO_AbsoluteMinValue = mAO_AbsoluteMaxValue;
			}

			constrainMinValue();
			constrainMaxValue();

			updateBoundedValue();
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	/**
	 * Change the absolute maximum value for this object and then re-constrains the absolute
	 * maximum value and then re-constrains the mininum value and then re-constrains the maximum value and
	 * then re-constrains the setpoint value and then stores that change to the bounded value.
	 * 
	 * @param maxValue
	 *            New absolute maximum value
	 */
	public void setAndAdjustAbsoluteMaxValueThenUpdate(final double maxValue) {
		mReadWriteLock.writeLock().lock();
		try {
			mAO_AbsoluteMaxValue = maxValue;
			if (mAO_AbsoluteMaxValue < mAO_AbsoluteMinValue) {
				mAO_AbsoluteMaxValue = mAO_AbsoluteMinValue;
			}

			constrainMinValue();

			constrainMaxValue();

			updateBoundedValue();
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	/**
	 * Change the default value for this object and then re-constrains the
	 * setpoint value and then stores that change to the bounded value.
	 * 
	 * @param defaultValue
	 *            New default value
	 */
	public void setDefaultValueThenUpdate(final double defaultValue) {
		mReadWriteLock.writeLock().lock();
		try {
			mAO_DefaultValue = defaultValue;

			updateBoundedValue();
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	public void setAndAdjustMetric_GaugeMin(final double min, boolean firePropertyChange) {
		mReadWriteLock.writeLock().lock();
		try {
			mMetric_Gauge_min_previous = mMetric_Gauge_min;
			mMetric_Gauge_min = min;
			if (mMetric_Gauge_min > mMetric_Gauge_max) {
				mMetric_Gauge_min = mMetric_Gauge_max;
			}

			notifyDoubleChange(AnalogIO_PropertyListenerType.GAUGE_MIN, mMetric_Gauge_min_previous,
					mMetric_Gauge_min);
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	public void setAndAdjustMetric_GaugeMax(final double max, boolean firePropertyChange) {
		mReadWriteLock.writeLock().lock();
		try {
			mMetric_Gauge_max_previous = mMetric_Gauge_max;
			mMetric_Gauge_max = max;
			if (mMetric_Gauge_max < mMetric_Gauge_min) {
				mMetric_Gauge_max = mMetric_Gauge_min;
			}

			notifyDoubleChange(AnalogIO_PropertyListenerType.GAUGE_MAX, mMetric_Gauge_max_previous,
					mMetric_Gauge_max);
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	public void setMetric_ShowGaugeTicks(final boolean show, boolean firePropertyChange) {
		mReadWriteLock.writeLock().lock();
		try {
			mMetric_Gauge_showTicks_previous = mMetric_Gauge_showTicks;
			mMetric_Gauge_showTicks = show;

			notifyBooleanChange(AnalogIO_PropertyListenerType.GAUGE_SHOW_TICKS, mMetric_Gauge_showTicks_previous,
					mMetric_Gauge_showTicks);
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	public void setMetric_GaugeMinorTickSpacing(final double spacing, boolean firePropertyChange) {
		mReadWriteLock.writeLock().lock();
		try {
			mMetric_Gauge_minorTickSpacing_previous = mMetric_Gauge_minorTickSpacing;
			mMetric_Gauge_minorTickSpacing = (spacing < 0) ? 0 : spacing;

			notifyDoubleChange(AnalogIO_PropertyListenerType.GAUGE_MINOR_TICK_SPACING,
					mMetric_Gauge_minorTickSpacing_previous, mMetric_Gauge_minorTickSpacing);
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	public void setMetric_GaugeMajorTickSpacing(final double spacing, boolean firePropertyChange) {
		mReadWriteLock.writeLock().lock();
		try {
			mMetric_Gauge_majorTickSpacing_previous = mMetric_Gauge_majorTickSpacing;
			mMetric_Gauge_majorTickSpacing = (spacing < 0) ? 0 : spacing;

			notifyDoubleChange(AnalogIO_PropertyListenerType.GAUGE_MAJOR_TICK_SPACING,
					mMetric_Gauge_majorTickSpacing_previous, mMetric_Gauge_majorTickSpacing);
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	public void setAndAdjustSetpoint_SliderMin(final double min, boolean firePropertyChange) {
		mReadWriteLock.writeLock().lock();
		try {
			mSetpoint_Slider_min_previous = mSetpoint_Slider_min;
			mSetpoint_Slider_min = min;
			if (mSetpoint_Slider_min > mSetpoint_Slider_max) {
				mSetpoint_Slider_min = mSetpoint_Slider_max;
			}

			notifyDoubleChange(AnalogIO_PropertyListenerType.SLIDER_MIN, mSetpoint_Slider_min_previous,
					mSetpoint_Slider_min);
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	public void setAndAdjustSetpoint_SliderMax(final double max, boolean firePropertyChange) {
		mReadWriteLock.writeLock().lock();
		try {
			mSetpoint_Slider_max_previous = mSetpoint_Slider_max;
			mSetpoint_Slider_max = max;
			if (mSetpoint_Slider_max < mSetpoint_Slider_min) {
				mSetpoint_Slider_max = mSetpoint_Slider_min;
			}

			notifyDoubleChange(AnalogIO_PropertyListenerType.SLIDER_MAX, mSetpoint_Slider_max_previous,
					mSetpoint_Slider_max);
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	public void setSetpoint_ShowSliderTicks(final boolean show, boolean firePropertyChange) {
		mReadWriteLock.writeLock().lock();
		try {
			mSetpoint_Slider_showTicks_previous = mSetpoint_Slider_showTicks;
			mSetpoint_Slider_showTicks = show;

			notifyBooleanChange(AnalogIO_PropertyListenerType.SLIDER_SHOW_TICKS,
					mSetpoint_Slider_showTicks_previous, mSetpoint_Slider_showTicks);
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	public void setSetpoint_SliderMinorTickSpacing(final double spacing, boolean firePropertyChange) {
		mReadWriteLock.writeLock().lock();
		try {
			mSetpoint_Slider_minorTickSpacing_previous = mSetpoint_Slider_minorTickSpacing;
			mSetpoint_Slider_minorTickSpacing = (spacing < 0) ? 0 : spacing;

			notifyDoubleChange(AnalogIO_PropertyListenerType.SLIDER_MINOR_TICK_SPACING,
					mSetpoint_Slider_minorTickSpacing_previous, mSetpoint_Slider_minorTickSpacing);
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	public void setSetpoint_SliderMajorTickSpacing(final double spacing, boolean firePropertyChange) {
		mReadWriteLock.writeLock().lock();
		try {
			mSetpoint_Slider_majorTickSpacing_previous = mSetpoint_Slider_majorTickSpacing;
			mSetpoint_Slider_majorTickSpacing = (spacing < 0) ? 0 : spacing;

			notifyDoubleChange(AnalogIO_PropertyListenerType.SLIDER_MAJOR_TICK_SPACING,
					mSetpoint_Slider_majorTickSpacing_previous, mSetpoint_Slider_majorTickSpacing);
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	public void setSetpoint_StickToSliderTicks(final boolean stick, boolean firePropertyChange) {
		mReadWriteLock.writeLock().lock();
		try {
			mSetpoint_Slider_stickToTicks_previous = mSetpoint_Slider_stickToTicks;
			mSetpoint_Slider_stickToTicks = stick;

			notifyBooleanChange(AnalogIO_PropertyListenerType.SLIDER_STICK_TO_TICKS,
					mSetpoint_Slider_stickToTicks_previous, mSetpoint_Slider_stickToTicks);
		} finally {
			mReadWriteLock.writeLock().unlock();
		}
	}

	/*
	 * Property change listener management
	 */

	/**
	 * Add a property change listener to this object for the given property
	 * type.
	 * 
	 * @param type
	 *            Enum value to select the property
	 * @param listener
	 *            Property change listener
	 */
	public void addPropertyChangeListener(AnalogIO_PropertyListenerType type, final PropertyChangeListener listener) {
		mPropertyChangeSupport.addPropertyChangeListener(type.getName(), listener);
	}

	/**
	 * A method used to remove all property change listeners of the given
	 * property type from this object
	 */
	public void clearPropertyChangeListener(AnalogIO_PropertyListenerType type) {
		PropertyChangeListener[] listenersToRemove;
		if ((listenersToRemove = mPropertyChangeSupport
				.getPropertyChangeListeners(type.getName())) != null) {
			for (final PropertyChangeListener listenerToRemove : listenersToRemove) {
				mPropertyChangeSupport.removePropertyChangeListener(type.getName(), listenerToRemove);
			}
		}
	}

	public void clearAndAddPropertyChangeListener(AnalogIO_PropertyListenerType type,
			final PropertyChangeListener listener) {
		clearPropertyChangeListener(type);
		addPropertyChangeListener(type, listener);
	}

	public void clearAndAddPropertyChangeListener_GuiComponents(final PropertyChangeListener listener) {
		for (AnalogIO_PropertyListenerType type : AnalogIO_PropertyListenerType.values()) {
			if (type.isForGuiComponent()) {
				clearPropertyChangeListener(type);
				addPropertyChangeListener(type, listener);
			}
		}
	}

	/*
	 * Property change notifying methods
	 */

	/**
	 * Notify this class's mPropertyChangeSupport property change listeners of a
	 * change for a double value
	 * 
	 * @param type
	 *            Enum value to select the property
	 * @param formerValue
	 *            Former double value of the field value that is changing
	 * @param newValue
	 *            New double value of the field value that is changing
	 */
	private void notifyDoubleChange(AnalogIO_PropertyListenerType type, final double formerValue, final double newValue) {
		mPropertyChangeSupport.firePropertyChange(new PropertyChangeEvent(this, type.getName(), formerValue, newValue));
	}

	/**
	 * Notify this class's mPropertyChangeSupport property change listeners of a
	 * change for a boolean value
	 * 
	 * @param type
	 *            Enum value to select the property
	 * @param formerValue
	 *            Former boolean value of the field value that is changing
	 * @param newValue
	 *            New boolean value of the field value that is changing
	 */
	private void notifyBooleanChange(AnalogIO_PropertyListenerType type, final boolean formerValue,
			final boolean newValue) {
		mPropertyChangeSupport.firePropertyChange(new PropertyChangeEvent(this, type.getName(), formerValue, newValue));
	}
}
