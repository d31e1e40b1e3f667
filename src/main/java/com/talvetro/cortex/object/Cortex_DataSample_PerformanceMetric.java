package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex;

import java.util.ArrayList;

/**
 *
 * The performance metrics data stream object
 *
 */
public class Cortex_DataSample_PerformanceMetric extends Cortex_DataSample{

    private ArrayList<Cortex.PerformanceMetric> performanceMetricsNames = new ArrayList<>();
    private ArrayList<Double> performanceMetricsValues = new ArrayList<>();
    private ArrayList<Boolean> performanceMetricsActivationStatus = new ArrayList<>();

    public Cortex_DataSample_PerformanceMetric(Cortex.Headset_Type headsetType) {
        super(headsetType);
    }

    public void setPerformanceMetrics_names(ArrayList<Cortex.PerformanceMetric> mPerformanceMetrics_names) {
        this.performanceMetricsNames = mPerformanceMetrics_names;
    }

    public void setPerformanceMetrics_values(ArrayList<Double> mPerformanceMetrics_values) {
        this.performanceMetricsValues = mPerformanceMetrics_values;
    }

    public void setPerformanceMetrics_activationStatus(ArrayList<Boolean> mPerformanceMetrics_activationStatus) {
        this.performanceMetricsActivationStatus = mPerformanceMetrics_activationStatus;
    }

    /**
     *
     * Please see {@link Cortex.PerformanceMetric} to acknowledge the possible performance metric type
     *
     * @return the List of performance metrics type for which the data is available
     */
    public ArrayList<Cortex.PerformanceMetric> getPerformanceMetrics_names() {
        return performanceMetricsNames;
    }

    /**
     *
     * @return the List of performance metrics value corresponding to
     *  List {@link Cortex_DataSample_PerformanceMetric#performanceMetricsNames} values
     *
     */
    public ArrayList<Double> getPerformanceMetrics_values() {
        return performanceMetricsValues;
    }

    /**
     *
     * @return the List of performance metrics activation status corresponding to
     *  List {@link Cortex_DataSample_PerformanceMetric#performanceMetricsNames} activation status
     *
     */
    public ArrayList<Boolean> getPerformanceMetrics_activationStatus() {
        return performanceMetricsActivationStatus;
    }

    @Override
    public String toString() {
        String str = "Data Sample (Performance Metrics) :\n" +
                "\t session ID : " + mSessionID + "\n" +
                "\t timestamp : " + mTimestamp + "\n" +
                "\t performance metrics : ";
        if(performanceMetricsValues.isEmpty()) str += "none";
        else if((performanceMetricsNames.size() != performanceMetricsValues.size()) ||
                (performanceMetricsNames.size() != performanceMetricsActivationStatus.size()) ||
                (performanceMetricsNames.size() != Cortex.PerformanceMetric.values().length))
            str += "arrays sizes mismatch";
        else {
            for(int i=0 ; i<performanceMetricsValues.size() ; i++) {
                str += "\n\t\t" + performanceMetricsNames.get(i) + ", " +
                        "activated : " + performanceMetricsActivationStatus.get(i) + ", " +
                        "value : " + performanceMetricsValues.get(i);
            }
        }
        return str;
    }

}
