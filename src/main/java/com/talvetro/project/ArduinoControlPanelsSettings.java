/*
 * Holds twenty-three lists of panel settings as one Serializable value object: six lists of
 * GuiComponentType, IndicatorType, MetricType and SetpointType values, and seventeen Double or
 * Boolean lists for gauge and slider ranges, tick spacing, tick flags and spinner steps. Each
 * setter stores the caller's list reference as the field. Each getClone_ method builds a new
 * ArrayList holding the same elements, so a caller reading settings out cannot resize the stored
 * lists. hashCode and equals both walk all twenty-three fields in declaration order, so two
 * instances of this exact class are equal when every pair of lists is equal element by element. No
 * call order is required, because every field starts as an empty list.
 */
package com.talvetro.project;

import com.talvetro.gui.GUI.GuiComponentType;
import com.talvetro.gui.GUI.IndicatorType;
import com.talvetro.gui.GUI.MetricType;
import com.talvetro.gui.GUI.SetpointType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;


/**
 * Serializable settings for the Arduino control panels.
 */
public class ArduinoControlPanelsSettings implements Serializable
{

	/**
	 * Written into the serialized form and compared on reading. An instance serialized under a
	 * different value fails to deserialize with InvalidClassException, so changing this number
	 * makes previously saved settings unreadable.
	 */
	private static final long serialVersionUID = 7585541323685148912L;


	/**
	 * Every list field starts empty rather than null. A fresh instance therefore hands out empty
	 * copies from its getClone_ methods and equals any other fresh instance, and a null can only
	 * arrive through a setter.
	 */
	private ArrayList<GuiComponentType> mDD_GuiComponentType_list = new ArrayList<GuiComponentType>();
	private ArrayList<GuiComponentType> mAD_GuiComponentType_list = new ArrayList<GuiComponentType>();
	private ArrayList<IndicatorType> mDIO_IndicatorType_list = new ArrayList<IndicatorType>();
	private ArrayList<IndicatorType> mDD_IndicatorType_list = new ArrayList<IndicatorType>();
	private ArrayList<MetricType> mAD_MetricType_list = new ArrayList<MetricType>();
	private ArrayList<SetpointType> mAD_SetpointType_list = new ArrayList<SetpointType>();
	
	/**
	 * The gauge lists come in AI and AD pairs for each property, and both members of each pair
	 * take part in hashCode and equals. Nothing in this class compares the lengths of any two
	 * lists.
	 */
	private ArrayList<Double> mAI_MetricType_Gauge_min_list = new ArrayList<Double>();
	private ArrayList<Double> mAD_MetricType_Gauge_min_list = new ArrayList<Double>();
	private ArrayList<Double> mAI_MetricType_Gauge_max_list = new ArrayList<Double>();
	private ArrayList<Double> mAD_MetricType_Gauge_max_list = new ArrayList<Double>();

	/**
	 * Tick flags are stored as Boolean objects, so a list may hold null entries alongside true and
	 * false. The getClone_ copies carry such nulls over unchanged.
	 */
	private ArrayList<Boolean> mAI_MetricType_Gauge_showTicks_list = new ArrayList<Boolean>();
	private ArrayList<Boolean> mAD_MetricType_Gauge_showTicks_list = new ArrayList<Boolean>();
	private ArrayList<Double> mAI_MetricType_Gauge_minorTickSpacing_list = new ArrayList<Double>();
	private ArrayList<Double> mAD_MetricType_Gauge_minorTickSpacing_list = new ArrayList<Double>();
	private ArrayList<Double> mAI_MetricType_Gauge_majorTickSpacing_list = new ArrayList<Double>();
	private ArrayList<Double> mAD_MetricType_Gauge_majorTickSpacing_list = new ArrayList<Double>();

	/**
	 * The seven AD_SetpointType lists have no AI counterparts, unlike the gauge lists above.
	 */
	private ArrayList<Double> mAD_SetpointType_Slider_min_list = new ArrayList<Double>();
	private ArrayList<Double> mAD_SetpointType_Slider_max_list = new ArrayList<Double>();
	private ArrayList<Boolean> mAD_SetpointType_Slider_showTicks_list = new ArrayList<Boolean>();
	private ArrayList<Double> mAD_SetpointType_Slider_minorTickSpacing_list = new ArrayList<Double>();
	private ArrayList<Double> mAD_SetpointType_Slider_majorTickSpacing_list = new ArrayList<Double>();
	private ArrayList<Boolean> mAD_SetpointType_Slider_stickToTicks_list = new ArrayList<Boolean>();
	private ArrayList<Double> mAD_SetpointType_Spinner_step_list = new ArrayList<Double>();



	/**
	 * Stores the given list itself, not a copy. Later changes the caller makes to that list show
	 * up in these settings and in hashCode and equals. Passing null is accepted and stored as is.
	 */
	public void setDD_GuiComponentType_list(ArrayList<GuiComponentType> mArduinoPanel_DD_GuiComponentType_list)
	{
		this.mDD_GuiComponentType_list = mArduinoPanel_DD_GuiComponentType_list;
	}
	public void setAD_GuiComponentType_list(ArrayList<GuiComponentType> mArduinoPanel_AD_GuiComponentType_list)
	{
		this.mAD_GuiComponentType_list = mArduinoPanel_AD_GuiComponentType_list;
	}
	public void setDIO_IndicatorType_list(ArrayList<IndicatorType> mArduinoPanel_DIO_IndicatorType_list)
	{
		this.mDIO_IndicatorType_list = mArduinoPanel_DIO_IndicatorType_list;
	}
	public void setDD_IndicatorType_list(ArrayList<IndicatorType> mArduinoPanel_DD_IndicatorType_list)
	{
		this.mDD_IndicatorType_list = mArduinoPanel_DD_IndicatorType_list;
	}
	/**
	 * The argument becomes mAD_MetricType_list, which getClone_AD_MetricType_list reads back.
	 */
	public void setAD_MetricType_list(ArrayList<MetricType> mDD_MetricType_list)
	{
		this.mAD_MetricType_list = mDD_MetricType_list;
	}
	public void setAD_SetpointType_list(ArrayList<SetpointType> mDD_SetpointType_list)
	{
		this.mAD_SetpointType_list = mDD_SetpointType_list;
	}
	public void setAI_MetricType_Gauge_min_list(ArrayList<Double> mAI_MetricType_Gauge_min_list)
	{
		this.mAI_MetricType_Gauge_min_list = mAI_MetricType_Gauge_min_list;
	}


	public void setAD_MetricType_Gauge_min_list(ArrayList<Double> mAD_MetricType_Gauge_min_list)
	{
		this.mAD_MetricType_Gauge_min_list = mAD_MetricType_Gauge_min_list;
	}


	public void setAI_MetricType_Gauge_max_list(ArrayList<Double> mAI_MetricType_Gauge_max_list)
	{
		this.mAI_MetricType_Gauge_max_list = mAI_MetricType_Gauge_max_list;
	}


	public void setAD_MetricType_Gauge_max_list(ArrayList<Double> mAD_MetricType_Gauge_max_list)
	{
		this.mAD_MetricType_Gauge_max_list = mAD_MetricType_Gauge_max_list;
	}


	public void setAI_MetricType_Gauge_showTicks_list(ArrayList<Boolean> mAI_MetricType_Gauge_showTicks_list)
	{
		this.mAI_MetricType_Gauge_showTicks_list = mAI_MetricType_Gauge_showTicks_list;
	}


	public void setAD_MetricType_Gauge_showTicks_list(ArrayList<Boolean> mAD_MetricType_Gauge_showTicks_list)
	{
		this.mAD_MetricType_Gauge_showTicks_list = mAD_MetricType_Gauge_showTicks_list;
	}


	public void setAI_MetricType_Gauge_minorTickSpacing_list(ArrayList<Double> mAI_MetricType_Gauge_minorTickSpacing_list)
	{
		this.mAI_MetricType_Gauge_minorTickSpacing_list = mAI_MetricType_Gauge_minorTickSpacing_list;
	}


	public void setAD_MetricType_Gauge_minorTickSpacing_list(ArrayList<Double> mAD_MetricType_Gauge_minorTickSpacing_list)
	{
		this.mAD_MetricType_Gauge_minorTickSpacing_list = mAD_MetricType_Gauge_minorTickSpacing_list;
	}


	public void setAI_MetricType_Gauge_majorTickSpacing_list(ArrayList<Double> mAI_MetricType_Gauge_majorTickSpacing_list)
	{
		this.mAI_MetricType_Gauge_majorTickSpacing_list = mAI_MetricType_Gauge_majorTickSpacing_list;
	}


	public void setAD_MetricType_Gauge_majorTickSpacing_list(ArrayList<Double> mAD_MetricType_Gauge_majorTickSpacing_list)
	{
		this.mAD_MetricType_Gauge_majorTickSpacing_list = mAD_MetricType_Gauge_majorTickSpacing_list;
	}


	public void setAD_SetpointType_Slider_min_list(ArrayList<Double> mAD_SetpointType_Slider_min_list)
	{
		this.mAD_SetpointType_Slider_min_list = mAD_SetpointType_Slider_min_list;
	}


	public void setAD_SetpointType_Slider_max_list(ArrayList<Double> mAD_SetpointType_Slider_max_list)
	{
		this.mAD_SetpointType_Slider_max_list = mAD_SetpointType_Slider_max_list;
	}


	public void setAD_SetpointType_Slider_showTicks_list(ArrayList<Boolean> mAD_SetpointType_Slider_showTicks_list)
	{
		this.mAD_SetpointType_Slider_showTicks_list = mAD_SetpointType_Slider_showTicks_list;
	}


	public void setAD_SetpointType_Slider_minorTickSpacing_list(ArrayList<Double> mAD_SetpointType_Slider_minorTickSpacing_list)
	{
		this.mAD_SetpointType_Slider_minorTickSpacing_list = mAD_SetpointType_Slider_minorTickSpacing_list;
	}


	public void setAD_SetpointType_Slider_majorTickSpacing_list(ArrayList<Double> mAD_SetpointType_Slider_majorTickSpacing_list)
	{
		this.mAD_SetpointType_Slider_majorTickSpacing_list = mAD_SetpointType_Slider_majorTickSpacing_list;
	}


	public void setAD_SetpointType_Slider_stickToTicks_list(ArrayList<Boolean> mAD_SetpointType_Slider_stickToTicks_list)
	{
		this.mAD_SetpointType_Slider_stickToTicks_list = mAD_SetpointType_Slider_stickToTicks_list;
	}


	public void setAD_SetpointType_Spinner_step_list(ArrayList<Double> mAD_SetpointType_Spinner_step_list)
	{
		this.mAD_SetpointType_Spinner_step_list = mAD_SetpointType_Spinner_step_list;
	}

	/**
	 * Returns a new ArrayList with the same elements in the same order, so adding or removing
	 * entries in the result leaves the stored list untouched. The elements themselves are shared,
	 * not copied. Every getClone_ method below follows this same pattern for its own field.
	 */
	public ArrayList<GuiComponentType> getClone_DD_GuiComponent_list()
	{
		ArrayList<GuiComponentType>  mArduinoPanel_DD_GuiComponentType_list = new ArrayList<GuiComponentType>();
		// A null field, which only a setter can produce, yields an empty list instead of null, so
		// callers can iterate the result without checking it.
		if (mDD_GuiComponentType_list != null) {
			for (GuiComponentType type: mDD_GuiComponentType_list)
			{
				// add keeps null elements too, so the copy always has the same size as the source.
				mArduinoPanel_DD_GuiComponentType_list.add(type);
			}
		}
		return mArduinoPanel_DD_GuiComponentType_list;
	}
	public ArrayList<GuiComponentType> getClone_AD_GuiComponent_list()
	{
		ArrayList<GuiComponentType>  muArduinoPanel_AD_GuiComponentType_list = new ArrayList<GuiComponentType>();
		if (mAD_GuiComponentType_list != null) {
			for (GuiComponentType type: mAD_GuiComponentType_list)
			{
				muArduinoPanel_AD_GuiComponentType_list.add(type);
			}
		}
		return muArduinoPanel_AD_GuiComponentType_list;
	}
	
	public ArrayList<IndicatorType> getClone_DIO_IndicatorType_list()
	{
		ArrayList<IndicatorType>  mArduinoPanel_DIO_IndicatorType_list = new ArrayList<IndicatorType>();
		if (mDIO_IndicatorType_list != null) {
			for (IndicatorType type: mDIO_IndicatorType_list)
			{
				mArduinoPanel_DIO_IndicatorType_list.add(type);
			}
		}
		return mArduinoPanel_DIO_IndicatorType_list;
	}
	public ArrayList<IndicatorType> getClone_DD_IndicatorType_list()
	{
		ArrayList<IndicatorType>  mArduinoPanel_DD_IndicatorType_list = new ArrayList<IndicatorType>();
		if (mDD_IndicatorType_list != null) {
			for (IndicatorType type: mDD_IndicatorType_list)
			{
				mArduinoPanel_DD_IndicatorType_list.add(type);
			}
		}
		return mArduinoPanel_DD_IndicatorType_list;
	}

	public ArrayList<MetricType> getClone_AD_MetricType_list()
	{
		ArrayList<MetricType>  mDD_MetricType_list = new ArrayList<MetricType>();
		if (this.mAD_MetricType_list != null) {
			for (MetricType type: this.mAD_MetricType_list)
			{
				mDD_MetricType_list.add(type);
			}
		}
		return mDD_MetricType_list;
	}

	public ArrayList<SetpointType> getClone_AD_SetpointType_list()
	{
		ArrayList<SetpointType>  mDD_SetpointType_list = new ArrayList<SetpointType>();
		if (this.mAD_SetpointType_list != null) {
			for (SetpointType type: this.mAD_SetpointType_list)
			{
				mDD_SetpointType_list.add(type);
			}
		}
		return mDD_SetpointType_list;
	}

	public ArrayList<Double> getClone_AI_MetricType_Gauge_min_list()
	{
		// This local variable has the same name as the field and hides it inside this method,
		// which is why the field is reached through this. The unqualified name in the loop body
		// and in the return refers to the new copy, and the later methods repeat this shadowing.
		ArrayList<Double>  mAI_MetricType_Gauge_min_list = new ArrayList<Double>();
		if (this.mAI_MetricType_Gauge_min_list != null) {
			for (Double type: this.mAI_MetricType_Gauge_min_list)
			{
				mAI_MetricType_Gauge_min_list.add(type);
			}
		}
		return mAI_MetricType_Gauge_min_list;
	}

	public ArrayList<Double> getClone_AD_MetricType_Gauge_min_list()
	{
		ArrayList<Double>  mAD_MetricType_Gauge_min_list = new ArrayList<Double>();
		if (this.mAD_MetricType_Gauge_min_list != null) {
			for (Double type: this.mAD_MetricType_Gauge_min_list)
			{
				mAD_MetricType_Gauge_min_list.add(type);
			}
		}
		return mAD_MetricType_Gauge_min_list;
	}


	public ArrayList<Double> getClone_AI_MetricType_Gauge_max_list()
	{
		ArrayList<Double>  mAI_MetricType_Gauge_max_list = new ArrayList<Double>();
		if (this.mAI_MetricType_Gauge_max_list != null) {
			for (Double type: this.mAI_MetricType_Gauge_max_list)
			{
				mAI_MetricType_Gauge_max_list.add(type);
			}
		}
		return mAI_MetricType_Gauge_max_list;
	}


	public ArrayList<Double> getClone_AD_MetricType_Gauge_max_list()
	{
		ArrayList<Double>  mAD_MetricType_Gauge_max_list = new ArrayList<Double>();
		if (this.mAD_MetricType_Gauge_max_list != null) {
			for (Double type: this.mAD_MetricType_Gauge_max_list)
			{
				mAD_MetricType_Gauge_max_list.add(type);
			}
		}
		return mAD_MetricType_Gauge_max_list;
	}


	/**
	 * Copying the references is enough to keep the stored list's contents from changing through
	 * the result, since Boolean and Double values cannot be altered in place.
	 */
	public ArrayList<Boolean> getClone_AI_MetricType_Gauge_showTicks_list()
	{
		ArrayList<Boolean>  mAI_MetricType_Gauge_showTicks_list = new ArrayList<Boolean>();
		if (this.mAI_MetricType_Gauge_showTicks_list != null) {
			for (Boolean type: this.mAI_MetricType_Gauge_showTicks_list)
			{
				mAI_MetricType_Gauge_showTicks_list.add(type);
			}
		}
		return mAI_MetricType_Gauge_showTicks_list;
	}


	public ArrayList<Boolean> getClone_AD_MetricType_Gauge_showTicks_list()
	{
		ArrayList<Boolean>  mAD_MetricType_Gauge_showTicks_list = new ArrayList<Boolean>();
		if (this.mAD_MetricType_Gauge_showTicks_list != null) {
			for (Boolean type: this.mAD_MetricType_Gauge_showTicks_list)
			{
				mAD_MetricType_Gauge_showTicks_list.add(type);
			}
		}
		return mAD_MetricType_Gauge_showTicks_list;
	}


	public ArrayList<Double> getClone_AI_MetricType_Gauge_minorTickSpacing_list()
	{
		ArrayList<Double>  mAI_MetricType_Gauge_minorTickSpacing_list = new ArrayList<Double>();
		if (this.mAI_MetricType_Gauge_minorTickSpacing_list != null) {
			for (Double type: this.mAI_MetricType_Gauge_minorTickSpacing_list)
			{
				mAI_MetricType_Gauge_minorTickSpacing_list.add(type);
			}
		}
		return mAI_MetricType_Gauge_minorTickSpacing_list;
	}


	public ArrayList<Double> getClone_AD_MetricType_Gauge_minorTickSpacing_list()
	{
		ArrayList<Double>  mAD_MetricType_Gauge_minorTickSpacing_list = new ArrayList<Double>();
		if (this.mAD_MetricType_Gauge_minorTickSpacing_list != null) {
			for (Double type: this.mAD_MetricType_Gauge_minorTickSpacing_list)
			{
				mAD_MetricType_Gauge_minorTickSpacing_list.add(type);
			}
		}
		return mAD_MetricType_Gauge_minorTickSpacing_list;
	}


	public ArrayList<Double> getClone_AI_MetricType_Gauge_majorTickSpacing_list()
	{
		ArrayList<Double>  mAI_MetricType_Gauge_majorTickSpacing_list = new ArrayList<Double>();
		if (this.mAI_MetricType_Gauge_majorTickSpacing_list != null) {
			for (Double type: this.mAI_MetricType_Gauge_majorTickSpacing_list)
			{
				mAI_MetricType_Gauge_majorTickSpacing_list.add(type);
			}
		}
		return mAI_MetricType_Gauge_majorTickSpacing_list;
	}


	public ArrayList<Double> getClone_AD_MetricType_Gauge_majorTickSpacing_list()
	{
		ArrayList<Double>  mAD_MetricType_Gauge_majorTickSpacing_list = new ArrayList<Double>();
		if (this.mAD_MetricType_Gauge_majorTickSpacing_list != null) {
			for (Double type: this.mAD_MetricType_Gauge_majorTickSpacing_list)
			{
				mAD_MetricType_Gauge_majorTickSpacing_list.add(type);
			}
		}
		return mAD_MetricType_Gauge_majorTickSpacing_list;
	}


	public ArrayList<Double> getClone_AD_SetpointType_Slider_min_list()
	{
		ArrayList<Double>  mAD_SetpointType_Slider_min_list = new ArrayList<Double>();
		if (this.mAD_SetpointType_Slider_min_list != null) {
			for (Double type: this.mAD_SetpointType_Slider_min_list)
			{
				mAD_SetpointType_Slider_min_list.add(type);
			}
		}
		return mAD_SetpointType_Slider_min_list;
	}


	public ArrayList<Double> getClone_AD_SetpointType_Slider_max_list()
	{
		ArrayList<Double>  mAD_SetpointType_Slider_max_list = new ArrayList<Double>();
		if (this.mAD_SetpointType_Slider_max_list != null) {
			for (Double type: this.mAD_SetpointType_Slider_max_list)
			{
				mAD_SetpointType_Slider_max_list.add(type);
			}
		}
		return mAD_SetpointType_Slider_max_list;
	}


	public ArrayList<Boolean> getClone_AD_SetpointType_Slider_showTicks_list()
	{
		ArrayList<Boolean>  mAD_SetpointType_Slider_showTicks_list = new ArrayList<Boolean>();
		if (this.mAD_SetpointType_Slider_showTicks_list != null) {
			for (Boolean type: this.mAD_SetpointType_Slider_showTicks_list)
			{
				mAD_SetpointType_Slider_showTicks_list.add(type);
			}
		}
		return mAD_SetpointType_Slider_showTicks_list;
	}


	public ArrayList<Double> getClone_AD_SetpointType_Slider_minorTickSpacing_list()
	{
		ArrayList<Double>  mAD_SetpointType_Slider_minorTickSpacing_list = new ArrayList<Double>();
		if (this.mAD_SetpointType_Slider_minorTickSpacing_list != null) {
			for (Double type: this.mAD_SetpointType_Slider_minorTickSpacing_list)
			{
				mAD_SetpointType_Slider_minorTickSpacing_list.add(type);
			}
		}
		return mAD_SetpointType_Slider_minorTickSpacing_list;
	}


	public ArrayList<Double> getClone_AD_SetpointType_Slider_majorTickSpacing_list()
	{
		ArrayList<Double>  mAD_SetpointType_Slider_majorTickSpacing_list = new ArrayList<Double>();
		if (this.mAD_SetpointType_Slider_majorTickSpacing_list != null) {
			for (Double type: this.mAD_SetpointType_Slider_majorTickSpacing_list)
			{
				mAD_SetpointType_Slider_majorTickSpacing_list.add(type);
			}
		}
		return mAD_SetpointType_Slider_majorTickSpacing_list;
	}


	public ArrayList<Boolean> getClone_AD_SetpointType_Slider_stickToTicks_list()
	{
		ArrayList<Boolean>  mAD_SetpointType_Slider_stickToTicks_list = new ArrayList<Boolean>();
		if (this.mAD_SetpointType_Slider_stickToTicks_list != null) {
			for (Boolean type: this.mAD_SetpointType_Slider_stickToTicks_list)
			{
				mAD_SetpointType_Slider_stickToTicks_list.add(type);
			}
		}
		return mAD_SetpointType_Slider_stickToTicks_list;
	}


	public ArrayList<Double> getClone_AD_SetpointType_Spinner_step_list()
	{
		ArrayList<Double>  mAD_SetpointType_Spinner_step_list = new ArrayList<Double>();
		if (this.mAD_SetpointType_Spinner_step_list != null) {
			for (Double type: this.mAD_SetpointType_Spinner_step_list)
			{
				mAD_SetpointType_Spinner_step_list.add(type);
			}
		}
		return mAD_SetpointType_Spinner_step_list;
	}

	/**
	 * Combines the hashes of all twenty-three lists, the same fields equals compares, so equal
	 * instances always produce equal hashes. Objects.hashCode gives 0 for a null field, while an
	 * empty ArrayList hashes to 1, which matches equals treating null and empty as different.
	 */
	@Override
	public int hashCode()
	{
		// The start value 93 is added to the first list's hash without multiplying. From then on,
		// each step multiplies by 31 and adds the next hash. With all fields holding empty lists,
		// hash goes 93 + 1 = 94, then 94 * 31 + 1 = 2915, then 2915 * 31 + 1 = 90366, and so on.
		int hash = 93;
		hash = hash + Objects.hashCode(mDD_GuiComponentType_list);
		// int multiplication wraps on overflow without error, so after a few fields the value may
		// turn negative. Only its being the same for equal instances matters.
		hash = hash * 31 + Objects.hashCode(mAD_GuiComponentType_list);
		hash = hash * 31 + Objects.hashCode(mDIO_IndicatorType_list);
		hash = hash * 31 + Objects.hashCode(mDD_IndicatorType_list);
		hash = hash * 31 + Objects.hashCode(mAD_MetricType_list);
		hash = hash * 31 + Objects.hashCode(mAD_SetpointType_list);

		hash = hash * 31 + Objects.hashCode(mAI_MetricType_Gauge_min_list);
		hash = hash * 31 + Objects.hashCode(mAD_MetricType_Gauge_min_list);
		hash = hash * 31 + Objects.hashCode(mAI_MetricType_Gauge_max_list);
		hash = hash * 31 + Objects.hashCode(mAD_MetricType_Gauge_max_list);

		hash = hash * 31 + Objects.hashCode(mAI_MetricType_Gauge_showTicks_list);
		hash = hash * 31 + Objects.hashCode(mAD_MetricType_Gauge_showTicks_list);
		hash = hash * 31 + Objects.hashCode(mAI_MetricType_Gauge_minorTickSpacing_list);
		hash = hash * 31 + Objects.hashCode(mAD_MetricType_Gauge_minorTickSpacing_list);
		hash = hash * 31 + Objects.hashCode(mAI_MetricType_Gauge_majorTickSpacing_list);
		hash = hash * 31 + Objects.hashCode(mAD_MetricType_Gauge_majorTickSpacing_list);

		hash = hash * 31 + Objects.hashCode(mAD_SetpointType_Slider_min_list);
		hash = hash * 31 + Objects.hashCode(mAD_SetpointType_Slider_max_list);
		hash = hash * 31 + Objects.hashCode(mAD_SetpointType_Slider_showTicks_list);
		hash = hash * 31 + Objects.hashCode(mAD_SetpointType_Slider_minorTickSpacing_list);
		hash = hash * 31 + Objects.hashCode(mAD_SetpointType_Slider_majorTickSpacing_list);
		hash = hash * 31 + Objects.hashCode(mAD_SetpointType_Slider_stickToTicks_list);
		// Any field added to the class needs a line here and a matching check in equals, or
		// instances differing only in that field would collide here and compare equal there.
		hash = hash * 31 + Objects.hashCode(mAD_SetpointType_Spinner_step_list);
		return hash;
	}

	/**
	 * Compares each of the twenty-three lists with Objects.equals. That is true for two nulls,
	 * false for null against any list, and otherwise uses List equality: same size and equal
	 * elements at each index. It returns false at the first pair that differs, so later fields are
	 * not examined.
	 */
	@Override
	public boolean equals(Object obj)
	{
		// The same reference is equal without comparing any field.
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		// Requires an exact class match, so an instance of a subclass never equals an instance of
		// this class, even with identical lists.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		// The cast cannot fail here because the class check above has already passed.
		final ArduinoControlPanelsSettings other = (ArduinoControlPanelsSettings) obj;
		// Order within each list matters: [A, B] and [B, A] differ. A field set to null and one
		// holding an empty list also differ, even though both give an empty getClone_ result.
		if (!Objects.equals(this.mDD_GuiComponentType_list, other.mDD_GuiComponentType_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAD_GuiComponentType_list, other.mAD_GuiComponentType_list))
		{
			return false;
		}
		if (!Objects.equals(this.mDIO_IndicatorType_list, other.mDIO_IndicatorType_list))
		{
			return false;
		}
		if (!Objects.equals(this.mDD_IndicatorType_list, other.mDD_IndicatorType_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAD_MetricType_list, other.mAD_MetricType_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAD_SetpointType_list, other.mAD_SetpointType_list))
		{
			return false;
		}
		// Double elements compare with Double.equals, so NaN matches NaN while 0.0 and -0.0 count
		// as different.
		if (!Objects.equals(this.mAI_MetricType_Gauge_min_list, other.mAI_MetricType_Gauge_min_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAD_MetricType_Gauge_min_list, other.mAD_MetricType_Gauge_min_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAI_MetricType_Gauge_max_list, other.mAI_MetricType_Gauge_max_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAD_MetricType_Gauge_max_list, other.mAD_MetricType_Gauge_max_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAI_MetricType_Gauge_showTicks_list, other.mAI_MetricType_Gauge_showTicks_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAD_MetricType_Gauge_showTicks_list, other.mAD_MetricType_Gauge_showTicks_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAI_MetricType_Gauge_minorTickSpacing_list, other.mAI_MetricType_Gauge_minorTickSpacing_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAD_MetricType_Gauge_minorTickSpacing_list, other.mAD_MetricType_Gauge_minorTickSpacing_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAI_MetricType_Gauge_majorTickSpacing_list, other.mAI_MetricType_Gauge_majorTickSpacing_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAD_MetricType_Gauge_majorTickSpacing_list, other.mAD_MetricType_Gauge_majorTickSpacing_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAD_SetpointType_Slider_min_list, other.mAD_SetpointType_Slider_min_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAD_SetpointType_Slider_max_list, other.mAD_SetpointType_Slider_max_list))
		{
			return false;
		}
		// Boolean elements compare by value, and a null entry matches only another null at the
		// same index.
		if (!Objects.equals(this.mAD_SetpointType_Slider_showTicks_list, other.mAD_SetpointType_Slider_showTicks_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAD_SetpointType_Slider_minorTickSpacing_list, other.mAD_SetpointType_Slider_minorTickSpacing_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAD_SetpointType_Slider_majorTickSpacing_list, other.mAD_SetpointType_Slider_majorTickSpacing_list))
		{
			return false;
		}
		if (!Objects.equals(this.mAD_SetpointType_Slider_stickToTicks_list, other.mAD_SetpointType_Slider_stickToTicks_list))
		{
			return false;
		}

		// This is the last field checked. Reaching the return below means all twenty-three pairs
		// matched.
		if (!Objects.equals(this.mAD_SetpointType_Spinner_step_list, other.mAD_SetpointType_Spinner_step_list))
		{
			return false;
		}
		return true;
	}
}
