/*
 * Computes per-series statistics for the chart's filtered data: minimum, maximum, average and a
 * dominant frequency taken from the FFT magnitude spectrum. calculateValues reads the chart's
 * rolling filter on every call and rebuilds the four result lists in place, one entry per Y series
 * in series order, so all four lists end with the same length. The getters hand out those live
 * lists, which calculateValues refills in place, while clearArrays swaps in new list objects that
 * earlier references will not see.
 */
package com.talvetro.chart;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math4.transform.FastFourierTransform;
import org.apache.commons.numbers.complex.Complex;

public class ChartMeasurement {
	
/*********************************************************************/
//*******************************************************************//
//																	 //
//									CONST							 //
//																	 //
//*******************************************************************//
/*********************************************************************/

	public static final int sSeries_maxQty = 12;
	
	public static final int sFFT_pointsQty = 8192;
	
	
/*********************************************************************/
//*******************************************************************//
//																	 //
//								ATTRIBUTES							 //
//																	 //
//*******************************************************************//
/*********************************************************************/

	private Chart mChart;
	/**
	 * Each result list is indexed like the filter's Y series list; index i of every list describes
	 * the same series.
	 */
	private ArrayList<Double> minValues = new ArrayList<Double>();
	private ArrayList<Double> maxValues = new ArrayList<Double>();
	private ArrayList<Double> averageValues = new ArrayList<Double>();
	private ArrayList<Double> mainFrequencyValues = new ArrayList<Double>();
	private int bufferSize = 10;
	/**
	 * Filled with sSeries_maxQty empty lists by both the constructor and clearArrays.
	 */
	private ArrayList<List<Double>> seriesBuffers = new ArrayList<List<Double>>(); 
	private ArrayList<List<Double>> fftBuffers = new ArrayList<List<Double>>();
	/**
	 * Only relative magnitudes matter for the peak search, so a uniform normalization scale does
	 * not change which bin is picked.
	 */
	private FastFourierTransform fft = new FastFourierTransform (FastFourierTransform.Norm.STD);
	
	
/*********************************************************************/
//*******************************************************************//
//																	 //
//					CONSTRUCTOR AND INITIALIZATION					 //
//																	 //
//*******************************************************************//
/*********************************************************************/

	public ChartMeasurement(Chart chart, int bufferSize) {
		mChart = chart;
		this.bufferSize = bufferSize;		
		for (int i = 0; i < sSeries_maxQty; i++) {
			seriesBuffers.add(new ArrayList<Double>());
		}
	}

	public void setBufferSize(int mBufferSize) {
        bufferSize = mBufferSize;
    }


/*********************************************************************/
//*******************************************************************//
//																	 //
//							GETTERS & SETTERS						 //
//																	 //
//*******************************************************************//
/*********************************************************************/

	public ArrayList<Double> getAverageValues() {
		return averageValues;
	}
	
	public ArrayList<Double> getMinValues() {
		return minValues;
	}
	
	public ArrayList<Double> getMaxValues() {
		return maxValues;
	}	
	
	public ArrayList<Double> getMainFrequencyValues() {
		return mainFrequencyValues;
	}


/*********************************************************************/
//*******************************************************************//
//																	 //
//								METHODS								 //
//																	 //
//*******************************************************************//
/*********************************************************************/

	public void clearArrays() {
		minValues = new ArrayList<Double>();
		maxValues = new ArrayList<Double>();
		averageValues = new ArrayList<Double>();
		mainFrequencyValues = new ArrayList<Double>();
		fftBuffers = new ArrayList<List<Double>>();
		seriesBuffers = new ArrayList<List<Double>>();
		for (int i = 0; i < sSeries_maxQty; i++) {
			seriesBuffers.add(new ArrayList<Double>());
		}		
	}
	
	public void calculateValues() {
		int i, j;
		double minValue, maxValue, averageValue, mainFrequency;
		// Cleared in place, so lists already handed out by the getters show the new results.
		minValues.clear();
		maxValues.clear();
		averageValues.clear();
		mainFrequencyValues.clear();

		// Returning here leaves all four lists empty and also keeps the later average division
		// away from a zero count.
		if ((mChart.getFilter_rollingSchrinker().getData_X_filtered() == null)
		|| (mChart.getFilter_rollingSchrinker().getData_X_filtered().isEmpty()))
			return;
		
		for (i = 0; i < mChart.getFilter_rollingSchrinker().getData_Y_array_filtered().size(); i++) {
			minValue = 0;
			maxValue = 0;
			averageValue = 0;
			mainFrequency = 0;
			// The X count sets the length for every Y series, so each Y series must hold at least
			// that many points.
			for (j = 0; j < mChart.getFilter_rollingSchrinker().getData_X_filtered().size(); j++) {
					// The first sample seeds min and max, so all-positive or all-negative series
					// are not clamped toward zero.
					if (j == 0) {
					minValue = mChart.getFilter_rollingSchrinker().getData_Y_array_filtered().get(i).get(0);
					maxValue = mChart.getFilter_rollingSchrinker().getData_Y_array_filtered().get(i).get(0);				
				}
				minValue = Math.min(minValue, (mChart.getFilter_rollingSchrinker().getData_Y_array_filtered().get(i).get(j)));
				maxValue = Math.max(maxValue, (mChart.getFilter_rollingSchrinker().getData_Y_array_filtered().get(i).get(j)));
				averageValue = averageValue + mChart.getFilter_rollingSchrinker().getData_Y_array_filtered().get(i).get(j);				
			}
			minValues.add(minValue); 
			maxValues.add(maxValue);
			averageValue = averageValue / (double)mChart.getFilter_rollingSchrinker().getData_X_filtered().size();
			averageValues.add(averageValue);
			int inputPointsQty = mChart.getFilter_rollingSchrinker().getData_Y_array_fft().get(i).size();
			if(inputPointsQty < 2) {
				mainFrequencyValues.add(0.0);
				continue;
			}
			
			// Largest power of two below the number of available points
			int N = 2;
			while((N <<= 1) < inputPointsQty);
			// Traced: for 10 points N goes 4, 8, 16 and ends at 8; for exactly 8 points it ends at
			// 4; for 2 or 3 points it stays 2.
			if(N != 2) N /= 2;

			// Sampling period in milliseconds converted to samples per second, e.g. 10 ms gives
			// 100.
			double fs = 1000.0 / mChart.getSamplingRate_ms();
			double[] signal = new double[N];
			for (j = 0; j < N; j++)	{
				signal[j] = mChart.getFilter_rollingSchrinker().getData_Y_array_fft().get(i).get(j);
			}
			
			Complex[] Z = fft.apply(signal);
			// Only the first half of the spectrum is kept, as a real input gives mirrored upper
			// bins.
			double[] f = new double[N/2];			
			double[] module = new double[N/2];			
			double moduleMax = 0;
			boolean isAverageValuePulse = false;		
			for(j = 0; j < N/2; j++) {
				// Bin spacing is fs / N, e.g. fs 100 and N 8 give 0, 12.5, 25 and 37.5.
				f[j] = fs * j / N;
				module[j] = Math.sqrt(Z[j].getReal()*Z[j].getReal() + Z[j].getImaginary()*Z[j].getImaginary());
				// Bin 0 is the mean level; once flagged, bins stay skipped until one rises above
				// its neighbour. Example magnitudes 10, 6, 3, 5, 8, 2: bins 1 and 2 are skipped,
				// bin 3 starts the search and bin 4 wins.
				if(moduleMax < module[j]) {
					if((j == 0)) {
						isAverageValuePulse = true;
					}
					else if((isAverageValuePulse) && (module[j-1] < module[j])) {
						isAverageValuePulse = false;
					}					
					if(!isAverageValuePulse) {
						moduleMax = module[j];
						mainFrequency = f[j];						
					}
				}
			}
			
			// Stays 0.0 when every magnitude is zero or the spectrum only falls after bin 0.
			mainFrequencyValues.add(mainFrequency);
		}
	}	

}
