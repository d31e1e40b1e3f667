/*
 * Shows a table of per-series measurements for a chart: a header row, then one row per series slot
 * with the curve title, min, max, average and main frequency. The number of slots is fixed at
 * ChartMeasurement.sSeries_maxQty, and every parallel array below is sized by it. prepareDisplay
 * copies the chart's measurement lists into the "current" arrays when it gets a chart-related
 * display ID. defineDisplay compares each current value with its "_previous" copy and calls
 * setText only for values that changed, then saves the current values as previous. A null chart
 * turns both steps into no-ops, and the labels keep what they last showed.
 */
package com.talvetro.chart;

import com.talvetro.mvc.BasisPanel;
import com.talvetro.toolbox.Formatting;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ChartMeasurement_Panel extends BasisPanel {

	
/*********************************************************************/
//*******************************************************************//
//																	 //
//								ATTRIBUTES							 //
//																	 //
//*******************************************************************//
/*********************************************************************/
	
	private Chart mChart;

	/**
	 * Each current array holds the values prepareDisplay last computed for series index i. Each
	 * matching _previous array holds what the labels currently show, and defineDisplay compares
	 * the two.
	 */
	private final String[] mCurveTitle_array = new String[ChartMeasurement.sSeries_maxQty];
	private final String[] mCurveTitle_array_previous = new String[ChartMeasurement.sSeries_maxQty];
	private final double[] mMin_array = new double[ChartMeasurement.sSeries_maxQty];
	private final double[] mMin_array_previous = new double[ChartMeasurement.sSeries_maxQty];
	private final double[] mMax_array = new double[ChartMeasurement.sSeries_maxQty];
	private final double[] mMax_array_previous = new double[ChartMeasurement.sSeries_maxQty];
	private final double[] mAverage_array = new double[ChartMeasurement.sSeries_maxQty];
	private final double[] mAverage_array_previous = new double[ChartMeasurement.sSeries_maxQty];
	private final double[] mMainFrequency_array = new double[ChartMeasurement.sSeries_maxQty];
	private final double[] mMainFrequency_array_previous = new double[ChartMeasurement.sSeries_maxQty];	
	
	
	/**
	 * Holds one transparent row panel per series slot. The row panels are added to this panel in
	 * index order, so slot i is the (i+1)th row below the header.
	 */
	private final JPanel[] mPanels_Curve_array = new JPanel[ChartMeasurement.sSeries_maxQty];
	private final JLabel[] mLabels_Index_array  = new JLabel[ChartMeasurement.sSeries_maxQty];
	private final JLabel[] mLabels_CurveTitle_array = new JLabel[ChartMeasurement.sSeries_maxQty];
	private final JLabel[] mLabels_Min_array = new JLabel[ChartMeasurement.sSeries_maxQty];	
	private final JLabel[] mLabels_Max_array = new JLabel[ChartMeasurement.sSeries_maxQty];
	private final JLabel[] mLabels_Average_array = new JLabel[ChartMeasurement.sSeries_maxQty];
	private final JLabel[] mLabels_MainFrequency_array = new JLabel[ChartMeasurement.sSeries_maxQty];	

	/**
	 * Turns the min, max, average and frequency doubles into label text in defineDisplay.
	 */
	protected Formatting mFormatting = new Formatting(3);	
	

    private JPanel jPanel_Labels;
	private JLabel jLabel_curveTitle;
	private JLabel jLabel_min;
	private JLabel jLabel_max;
	private JLabel jLabel_average;
	private JLabel jLabel_mainFrequency;
	
	
/*********************************************************************/
//*******************************************************************//
//																	 //
//					CONSTRUCTOR AND INITIALIZATION					 //
//																	 //
//*******************************************************************//
/*********************************************************************/	

	public ChartMeasurement_Panel() {		
		super();
	    jPanel_Labels  = new JPanel();
		jLabel_curveTitle  = new JLabel();
		jLabel_min = new JLabel();
		jLabel_max = new JLabel();
		jLabel_average = new JLabel();
		jLabel_mainFrequency = new JLabel();
		
		
		setBackground(new Color(40, 40, 40));
		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		
		jPanel_Labels.setOpaque(false);
		jPanel_Labels.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

		jLabel_curveTitle.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jLabel_curveTitle.setForeground(new Color(164, 164, 164));
		jLabel_curveTitle.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_curveTitle.setText("------------- Curve -------------");
		// A width of 145 matches the curve-title cell of each row, so the header columns line up
		// with the data columns.
		jLabel_curveTitle.setPreferredSize(new java.awt.Dimension(145, 20));
		jPanel_Labels.add(jLabel_curveTitle);
		
		jLabel_min.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jLabel_min.setForeground(new Color(164, 164, 164));
		jLabel_min.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel_min.setText(" --------- Min ---------");
		// A width of 100 matches each min, max, average and frequency cell of a data row.
		jLabel_min.setPreferredSize(new java.awt.Dimension(100, 20));
		jPanel_Labels.add(jLabel_min);
		
		jLabel_max.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jLabel_max.setForeground(new Color(164, 164, 164));
		jLabel_max.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel_max.setText(" -------- Max ---------");
		jLabel_max.setPreferredSize(new java.awt.Dimension(100, 20));
		jPanel_Labels.add(jLabel_max);
		
		jLabel_average.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jLabel_average.setForeground(new Color(164, 164, 164));
		jLabel_average.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel_average.setText("------ Average ------");
		jLabel_average.setPreferredSize(new java.awt.Dimension(100, 20));
		jPanel_Labels.add(jLabel_average);
		
		jLabel_mainFrequency.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jLabel_mainFrequency.setForeground(new Color(164, 164, 164));
		jLabel_mainFrequency.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel_mainFrequency.setText("---- Frequency ----");
		jLabel_mainFrequency.setPreferredSize(new java.awt.Dimension(100, 20));
		jPanel_Labels.add(jLabel_mainFrequency);
		add(jPanel_Labels);

		// Current and previous start out equal, with an empty title and 0 values. The labels are
		// created with matching text, so the first defineDisplay rewrites only what prepareDisplay
		// changed.
		for (int i = 0; i < ChartMeasurement.sSeries_maxQty; i++) {			
			mCurveTitle_array[i] = "";
			mCurveTitle_array_previous[i] = "";
			mMin_array[i] = 0;
			mMin_array_previous[i] = 0;
			mMax_array[i] = 0;
			mMax_array_previous[i] = 0;
			mAverage_array[i] = 0;
			mAverage_array_previous[i] = 0;
			mMainFrequency_array[i] = 0;
			mMainFrequency_array_previous[i] = 0;
		}			
		
		for (int i = 0; i < ChartMeasurement.sSeries_maxQty; i++) {
			mPanels_Curve_array[i] = new JPanel();
			mLabels_Index_array[i] = new JLabel();
			mLabels_CurveTitle_array[i] = new JLabel();
			mLabels_Min_array[i] = new JLabel();
			mLabels_Max_array[i] = new JLabel();
			mLabels_Average_array[i] = new JLabel();
			mLabels_MainFrequency_array[i] = new JLabel();

			mPanels_Curve_array[i].setOpaque(false);
			mPanels_Curve_array[i].setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

			mLabels_Index_array[i].setFont(new Font("SansSerif", Font.PLAIN, 12));
			mLabels_CurveTitle_array[i].setFont(new Font("SansSerif", Font.PLAIN, 12));
			mLabels_Min_array[i].setFont(new Font("SansSerif", Font.PLAIN, 12));
			mLabels_Max_array[i].setFont(new Font("SansSerif", Font.PLAIN, 12));
			mLabels_Average_array[i].setFont(new Font("SansSerif", Font.PLAIN, 12));
			mLabels_MainFrequency_array[i].setFont(new Font("SansSerif", Font.PLAIN, 12));
					
			mLabels_Index_array[i].setForeground(new Color(164, 164, 164));
			mLabels_CurveTitle_array[i].setForeground(new Color(164, 164, 164));
			mLabels_Min_array[i].setForeground(new Color(164, 164, 164));
			mLabels_Max_array[i].setForeground(new Color(164, 164, 164));
			mLabels_Average_array[i].setForeground(new Color(164, 164, 164));
			mLabels_MainFrequency_array[i].setForeground(new Color(164, 164, 164));
			
			mLabels_Index_array[i].setHorizontalAlignment(SwingConstants.CENTER);
			// LEADING aligns the title to the start of the line in the component's orientation,
			// while the numeric cells are centered.
			mLabels_CurveTitle_array[i].setHorizontalAlignment(SwingConstants.LEADING);
			mLabels_Min_array[i].setHorizontalAlignment(SwingConstants.CENTER);
			mLabels_Max_array[i].setHorizontalAlignment(SwingConstants.CENTER);
			mLabels_Average_array[i].setHorizontalAlignment(SwingConstants.CENTER);
			mLabels_MainFrequency_array[i].setHorizontalAlignment(SwingConstants.CENTER);

			mLabels_Index_array[i].setPreferredSize(new java.awt.Dimension(30, 20));
			mLabels_CurveTitle_array[i].setPreferredSize(new java.awt.Dimension(145, 20));
			mLabels_Min_array[i].setPreferredSize(new java.awt.Dimension(100, 20));
			mLabels_Max_array[i].setPreferredSize(new java.awt.Dimension(100, 20));
			mLabels_Average_array[i].setPreferredSize(new java.awt.Dimension(100, 20));
			mLabels_MainFrequency_array[i].setPreferredSize(new java.awt.Dimension(100, 20));

			// Gives the index labels the 1-based slot numbers 1 through sSeries_maxQty.
			mLabels_Index_array[i].setText(Integer.toString(i+1));
			// This initial text must match the initial array contents, because defineDisplay
			// rewrites a label only when its value changes. A mismatch would leave wrong text
			// showing until the value changed.
			mLabels_CurveTitle_array[i].setText("");
			mLabels_Min_array[i].setText("0");
			mLabels_Max_array[i].setText("0");
			mLabels_Average_array[i].setText("0");
			mLabels_MainFrequency_array[i].setText("0");

			// Each row gets five cells in header order: title, min, max, average and frequency.
			mPanels_Curve_array[i].add(mLabels_CurveTitle_array[i]);
			mPanels_Curve_array[i].add(mLabels_Min_array[i]);
			mPanels_Curve_array[i].add(mLabels_Max_array[i]);
			mPanels_Curve_array[i].add(mLabels_Average_array[i]);
			mPanels_Curve_array[i].add(mLabels_MainFrequency_array[i]);

			add(mPanels_Curve_array[i]);
		}		

		// The width is a 20-pixel margin plus the title column plus four value columns: 20 + 145 +
		// 4*100 = 565. The height is the header, plus one 20-pixel row per slot, plus 5. With 8
		// slots, for example, that is 20 + 8*20 + 5 = 185.
		setPreferredSize(new java.awt.Dimension(20 + jLabel_curveTitle.getPreferredSize().width
				+ 4*jLabel_min.getPreferredSize().width, 
				jLabel_curveTitle.getPreferredSize().height 
				+ ChartMeasurement.sSeries_maxQty*mLabels_Min_array[0].getPreferredSize().height + 5));
	}

	/**
	 * Only stores the reference. Labels change on the next qualifying display update, not here.
	 */
	public void setChart(Chart chart) {
		mChart = chart;
	}
	
	/**
	 * Behaves exactly like setChart.
	 */
	public void replaceChart(Chart chart) {
		setChart(chart);
	}

	
/*********************************************************************/
//*******************************************************************//
//																	 //
//								CONTROLLER							 //
//																	 //
//*******************************************************************//
/*********************************************************************/

	@Override
	protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanel_List) {}
	
	@Override
	protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanel_List) {}
	
	@Override
	protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanel_List) {}
	
	@Override
	protected void defineSubComponent_Enable_List(ArrayList<JComponent> subComponent_List) {}
	
	@Override
	protected void prepareDisplay(GUI_displayID displayID) {
		// Only chart-related IDs refresh the current arrays. For any other ID, the arrays keep
		// their last values, so defineDisplay finds no change and leaves the labels alone.
		if((mChart != null)
		&& ((displayID == BasisPanel.GUI_displayID.CHART_UPDATED)
		|| (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_VALIDATED)
		|| (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_CLEARED)
		|| (displayID == BasisPanel.GUI_displayID.CHART_DATA_CLEARED)
		|| (displayID == BasisPanel.GUI_displayID.CHART_ACQUISITION_STARTED)
		|| (displayID == BasisPanel.GUI_displayID.CHART_ACQUISITION_STOPPED)
		|| (displayID == BasisPanel.GUI_displayID.CHART_ACQUISITION_REFRESH_REQUEST)
		|| (displayID == BasisPanel.GUI_displayID.CHART_ZOOM_PAN_CHANGED))) {
			for (int i = 0; i < ChartMeasurement.sSeries_maxQty; i++) {			
				// The length of the min-value list decides how many slots are filled. The max,
				// average and frequency lists are read with the same index, so each must have at
				// least that many entries.
				if(i < mChart.getMeasurement().getMinValues().size()) {
					mCurveTitle_array[i] = "";
					// The title stays empty when the Y-data configuration list is null or shorter
					// than the measurement list, so a series with measurements but no
					// configuration still shows numbers.
					if((mChart.getConfig_DataY_array() != null)
					&& (i < mChart.getConfig_DataY_array().size()))
						mCurveTitle_array[i] = mChart.getConfig_DataY_array().get(i).getCurve_Title();		
					mMin_array[i] = mChart.getMeasurement().getMinValues().get(i);
					mMax_array[i] = mChart.getMeasurement().getMaxValues().get(i);
					mAverage_array[i] = mChart.getMeasurement().getAverageValues().get(i);						
					mMainFrequency_array[i] = mChart.getMeasurement().getMainFrequencyValues().get(i);						
				}
				else {
					// Slots beyond the measured series are reset to an empty title and zeros. This
					// clears leftover values, for example after data is cleared or a chart with
					// fewer series is set.
					mCurveTitle_array[i] = "";
					mMin_array[i] = 0;
					mMax_array[i] = 0;
					mAverage_array[i] = 0;
					mMainFrequency_array[i] = 0;
				}
			}
		}
	}
	
	@Override
	protected void defineDisplay(GUI_displayID displayID) {
		// With no chart, the labels and the previous arrays stay untouched.
		if(mChart != null) {
			for (int i = 0; i < ChartMeasurement.sSeries_maxQty; i++) {	
				if(!mCurveTitle_array_previous[i].equals(mCurveTitle_array[i]))
					mLabels_CurveTitle_array[i].setText(mCurveTitle_array[i]);
				// The doubles are compared exactly, so any change at all rewrites the label, even
				// one that formats to the same text.
				if(mMin_array_previous[i] != mMin_array[i])
					mLabels_Min_array[i].setText(mFormatting.doubleToString(mMin_array[i]));
				if(mMax_array_previous[i] != mMax_array[i])
					mLabels_Max_array[i].setText(mFormatting.doubleToString(mMax_array[i]));
				if(mAverage_array_previous[i] != mAverage_array[i])
					mLabels_Average_array[i].setText(mFormatting.doubleToString(mAverage_array[i]));
				if(mMainFrequency_array_previous[i] != mMainFrequency_array[i])
					mLabels_MainFrequency_array[i].setText(mFormatting.doubleToString(mMainFrequency_array[i]));
				
				// Previous is saved after the comparisons, so the next call compares against what
				// the labels now show.
				mCurveTitle_array_previous[i] = mCurveTitle_array[i];
				mMin_array_previous[i] = mMin_array[i];
				mMax_array_previous[i] = mMax_array[i];
				mAverage_array_previous[i] = mAverage_array[i];
				mMainFrequency_array_previous[i] = mMainFrequency_array[i];
			}			
		}
	}

}
