/*
 * Base panel for a horizontal bar gauge with minimum and maximum labels. Subclasses build the
 * widgets and must call configureParent, which stores them and records the bar's preferred size at
 * that moment. highlightBorder and the getters depend on those fields being set.
 */
package com.talvetro.gui;

import com.talvetro.application.GUI_Configuration;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class Gauge extends JPanel
{
	/**
	 * Baseline bar size, captured once in configureParent and used to restore the bar after
	 * highlighting.
	 */
	private int mProgressBar_width;
	private int mProgressBar_height;

	private ProgressBar mProgressBar_analogValue;
	private JLabel mLabel_minValue;
	private JLabel mLabel_maxValue;

	protected final void configureParent(ProgressBar progressBar_analogValue, JLabel label_minValue,
			JLabel label_maxValue)
	{
		mProgressBar_analogValue = progressBar_analogValue;
		mLabel_minValue = label_minValue;
		mLabel_maxValue = label_maxValue;
		mProgressBar_width = mProgressBar_analogValue.getPreferredSize().width;
		mProgressBar_height = mProgressBar_analogValue.getPreferredSize().height;
	}
	
	public ProgressBar getProgressBar_AnalogValue()
	{
		return mProgressBar_analogValue;
	}
	
	public JLabel getLabel_maxValue()
	{
		return mLabel_maxValue;
	}
	
	public JLabel getLabel_minValue()
	{
		return mLabel_minValue;
	}

	public void highlightBorder(boolean highlight) 
	{
		if(highlight)
		{
			setBorder(BorderFactory.createLineBorder(GUI_Configuration.COLOR_HIGHLIGHTED_BORDER, 2));
			// The 2-pixel border takes 2 pixels on each side, so the bar gives up 4: a 100-wide
			// bar becomes 96 and the row keeps its width.
			mProgressBar_analogValue.setPreferredSize(new Dimension(mProgressBar_width-4, mProgressBar_height));
		}
		else
		{
			setBorder(null);
			mProgressBar_analogValue.setPreferredSize(new Dimension(mProgressBar_width, mProgressBar_height));
		}
	}
}
