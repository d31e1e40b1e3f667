package com.talvetro.chart;

import com.talvetro.filters.DataFilter_RollingShrinker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Logger;

public class ChartFilter_RollingShrinker {

static public final int sSeries_maxQty = 12;
static public final int sUnfilteredChart_Points_maxQty = 6000;
static public final int sFilteredChart_Points_maxQty = 3000;
static public final int sFilteredChart_minMaxPointsToAdd_qty = 1200;
    
    private static final class TargetRange {
        public static final int INDEX_RANGE = 1;
        public static final int TICK_RANGE = 2;
        
    }
    
    private static final class MinMaxMethod {
        public static final int SORT_THRESHOLD = 1; //sort the data range by each series and pick the min/max values
        public static final int SCREEN_MIN_MAX = 2; //break data range into equal windows and pick the min/max values within those windows
        public static final int SCREEN_MIN_MAX_TICK = 3; //same as SCREEN_MIN_MAX, using ticks
    }
    
    private Chart mChart;
    private int previousTickMin = 0;
    private DataFilter_RollingShrinker filter;
    private ArrayList<Boolean> mask = new ArrayList<Boolean>();
    
    private List<Date> filteredX = new ArrayList<Date>();
    private ArrayList<List<Double>> filteredY = new ArrayList<List<Double>>();
    private List<Date> fftX = new ArrayList<Date>();
    private ArrayList<List<Double>> fftY = new ArrayList<List<Double>>();
    
    // per-series y lists reused on each filtering pass
    private ArrayList<List<Double>> filteredYScratch = new ArrayList<List<Double>>();  
    private ArrayList<List<Double>> fftYScratch = new ArrayList<List<Double>>();
    
    /**
     * One scratch list per series slot. At most sSeries_maxQty series can be filtered, since
     * get(i) beyond that has no list.
     */
    public ChartFilter_RollingShrinker(Chart chart){
        this.mChart = chart;
        for(int i=0; i<sSeries_maxQty; i++)
            this.filteredYScratch.add(new ArrayList<Double>());
        for(int i=0; i<sSeries_maxQty; i++)
            this.fftYScratch.add(new ArrayList<Double>());
    }
    
    /**
     * Getters return the live lists. limitDisplayedDataAmount clears and refills them in place.
     */
    public List<Date> getData_X_filtered(){
        return this.filteredX;
    }
    
    public ArrayList<List<Double>> getData_Y_array_filtered(){
        return this.filteredY;
    }
    
    public List<Date> getData_X_fft(){
        return this.fftX;
    }
    
    public ArrayList<List<Double>> getData_Y_array_fft(){
        return this.fftY;
    }
    
    /**
     * Replaces the lists rather than clearing them, so lists handed out earlier keep their
     * contents. The filter and previousTickMin are not reset.
     */
    public void clearArrays() {
        this.mask = new ArrayList<Boolean>();
        this.filteredX = new ArrayList<Date>();
        this.filteredY = new ArrayList<List<Double>>();
        this.fftX = new ArrayList<Date>();
        this.fftY = new ArrayList<List<Double>>();
        this.filteredYScratch = new ArrayList<List<Double>>();
        this.fftYScratch = new ArrayList<List<Double>>();
        for(int i=0; i<sSeries_maxQty; i++)
            this.filteredYScratch.add(new ArrayList<Double>());
        for(int i=0; i<sSeries_maxQty; i++)
            this.fftYScratch.add(new ArrayList<Double>());
    }
    
    /**
     * True when the configured series count equals the filtered series count. An empty filtered
     * result with no configured series also counts as consistent.
     */
    public boolean isFilteredDataConsistentWithConfig(){
        //check data is consistent w/ number of subplots selected
        if(mChart.getConfig_DataY_array().size() == this.filteredY.size()) {
            return true;
        }
        else {
            return false;
        }
    }
    
    public boolean isFilteredDataReady() {
        if (this.filteredX.isEmpty() || this.filteredY.isEmpty()) { // make sure the filtered data is full in order to write to array
            return false;
        }
        else {
            // Only the first series is compared with X. Other series are filled from the same mask
            // and range.
            if(!(this.filteredX.size() == this.filteredY.get(0).size())) {
                Logger.getLogger(ChartFilter_RollingShrinker.class.getName()).severe("Chart Filter - Rolling Shrinker : X and Y data sizes mismatch");
                return false;
            }
        }
        return true;
    }
    
    /**
     * Assumes dataX is in ascending time order. Walks back from the end and returns the first
     * index of the trailing run of times at or after t. With times 0,10,20,30: t=15 gives 2, t=5
     * gives 0, and t=40 also gives 0, because the last time is already before t. So 0 means either
     * "start of data" or "t past the end".
     */
    private static int findIndexAtTime(List<Date> dataX, long t) {        
        if (dataX.isEmpty()) {
            return 0;
        }
        for (int i=dataX.size()-1, index=0; i>=0; --i) {
            if (dataX.get(i).getTime() >= t) {
                index=i;
            } else {
                return index;
            }
        }
        return 0;
    }
    
    // last index (excluding the final element) whose time is not after t, searching forward
    private static int findLastIndexUpToTime(List<Date> dataX, long t) {
        if (dataX.isEmpty()) {
            return 0;
        }
        // The loop stops at size-2, so the last element is never returned. With times 0,10,20,30:
        // t=25 gives 2, t=100 also gives 2, and t=-5 gives 0.
        int index = 0;
        for (int i=0; i<dataX.size()-1 && dataX.get(i).getTime() <= t; i++) {
            index = i;
        }
        return index;
    }
    
    /**
     * TIME mode counts ticks from epoch 0. Otherwise ticks are counted from the first date. 2550
     * ms at 10 ms gives tick 255, and fractions are truncated. A zero sampling rate maps
     * everything to tick 0.
     */
    private int toTick(long t) {
        long samplingRate_ms = mChart.getSamplingRate_ms();
        if (mChart.getConfig_DataX().getDateTimeUnit_selection() == ChartConfig_DataX.ChartDateTime.TIME) {
            return (samplingRate_ms != 0) ? (int)(t/samplingRate_ms) : 0;
        } else {
            return (samplingRate_ms != 0) ? (int)((t-((Date)mChart.getDataX_Date().get(0)).getTime())/samplingRate_ms) : 0;
        }
    }
    
    public void limitDisplayedDataAmount() {
        int Xmax_index, Xmin_index;
        boolean rollOver = false;
        int rollOverRange = 0;
        
        // Outputs are emptied first, so an early return leaves empty filtered and fft lists.
        this.filteredX.clear();
        this.filteredY.clear();
        this.fftX.clear();
        this.fftY.clear();
        
        //nothing to limit if no data
        if ((mChart.getConfig_DataX() == null) || (mChart.getDataX_Time().isEmpty())) {
            return;
        }
        
        int series_qty = mChart.getDataY_array().size();
        int series_size = mChart.getDataX_Size();
        // Point budget split evenly across series, e.g. 3000/4 gives 750 per series. With zero
        // series the double division gives Infinity, which the int cast turns into
        // Integer.MAX_VALUE, so the excess goes negative and nothing is filtered.
        int series_maxSize = (int) ((double) sFilteredChart_Points_maxQty / series_qty);
            
        // get data for then entire chart data range
        List<Date> dataX;
        if (mChart.getConfig_DataX().getDateTimeUnit_selection() == ChartConfig_DataX.ChartDateTime.TIME) {
            dataX = mChart.getDataX_Time();
        } else {
            dataX = mChart.getDataX_Date();
        }
        
        //get timeline total range in ms
        long[] xBounds = mChart.getDataX_X0_XE();
        long xStart = xBounds[0];
        long xEnd = xBounds[1];
        
        /* DATA ACQUISITION STOPPED */
        if (mChart.isDataAcquisitionStopped()) {
            
            //x axis selectable variables
            long Tmin_ms, Tmax_ms;
            long timelineRange_Size_ms, Xmin_ms, Xmax_ms;
            
            // get zoom range
            Tmin_ms = (Double.isNaN(mChart.getZoom_X0()))? xStart : Math.round(mChart.getZoom_X0());
            Tmax_ms = (Double.isNaN(mChart.getZoom_XE()))? xEnd : Math.round(mChart.getZoom_XE());
            
            //total zoom range size in ms
            timelineRange_Size_ms = (Tmax_ms - Tmin_ms);
            //expand the range a little bigger than zoom for seamless view
            Tmin_ms -= (long) (0.1*timelineRange_Size_ms);
            Tmax_ms += (long) (0.1*timelineRange_Size_ms);
            
            // make sure zoom range falls within data x range
            Xmin_ms = Tmin_ms;
            Xmax_ms = Tmax_ms;
            if (Tmin_ms < xStart) {
                Xmin_ms = xStart;
            }
            if (Tmax_ms > xEnd) {
                Xmax_ms = xEnd;
            }
            
            // Without a zoom start, the range begins at the first sample regardless of the margin.
            Xmin_index = (Double.isNaN(mChart.getZoom_X0()))? 0 : findIndexAtTime(dataX, Xmin_ms);

            if (Double.isNaN(mChart.getZoom_XE())) {
                Xmax_index = (series_size > 0)? series_size-1 : 0;
            } else if (series_size > 0) {
                Xmax_index = findLastIndexUpToTime(dataX, Xmax_ms);
                // findLastIndexUpToTime also returns 0 when Xmax_ms is before the second sample.
                // Any 0 is widened to the last sample, so a zoom end that early shows the whole
                // tail.
                if (Xmax_index == 0) {
                    Xmax_index = series_size-1;
                }
            } else {
                Xmax_index = 0;
            }
            
            // filter selection range for excess points 
            
            int dataRange_Size_index = (Xmax_index - Xmin_index) + 1; //add 1 since the size is offset of max and min indexes
            int dataRange_Excess_index = dataRange_Size_index - series_maxSize;
                       
            applyFilter(true, TargetRange.INDEX_RANGE, dataRange_Size_index, dataRange_Excess_index, 0, 0, Xmin_index, Xmax_index, false, 0, series_qty, dataX,
                        MinMaxMethod.SCREEN_MIN_MAX);
        }
        
        /* CHART IS ROLLING */
        else {
            
            //x axis selectable variables
            int Tmax_tick, Tmin_tick;
            int timelineRange_Size_tick, timelineRange_Excess_tick;
            
            //displayRange
            long displayRange_ms = mChart.getDisplayRange_ms();
            long timelineRange_Size_ms = displayRange_ms + (long)(0.1*displayRange_ms);
            
            //max x tick is at end tick
            Tmax_tick = toTick(xEnd); 
            
            //min x tick is max tick minus the display range in ticks
            long samplingRate_ms = mChart.getSamplingRate_ms();
            // Display 10000 ms at 10 ms sampling: 10% margin gives 11000 ms, so 1100 ticks plus
            // the end tick gives 1101. Zero sampling rate gives a one-tick window.
            timelineRange_Size_tick = 1 + ((samplingRate_ms == 0) ? 0 : (int)(timelineRange_Size_ms / samplingRate_ms));
            Tmin_tick = Tmax_tick + 1 - timelineRange_Size_tick;
            
            // All history since tick 0 fits in the window. No rollover is reported, and the size
            // shrinks to the ticks that exist.
            if (Tmin_tick <= 0) {
                Tmin_tick = 0;
                timelineRange_Size_tick = Tmax_tick + 1;
                Xmin_index = 0;
            }
            else {
                //find the targeted range index of the samplerate tick
                Xmin_index = findIndexAtTime(dataX, (mChart.getConfig_DataX().getDateTimeUnit_selection() == ChartConfig_DataX.ChartDateTime.TIME) ? (mChart.getSamplingRate_ms() * Tmin_tick) : ((Date) mChart.getDataX_Date().get(0)).getTime() + (mChart.getSamplingRate_ms() * Tmin_tick));

                //the range has rolled over, the mask needs to be shifted by the difference of min ticks
                rollOver = true;
                // Going from a previous min tick of 100 to 130 shifts the mask by 30.
                // previousTickMin is updated on every rolling pass, including when the window is
                // clamped to 0.
                rollOverRange = Tmin_tick - previousTickMin;
            }
            previousTickMin = Tmin_tick;
        
            //determine how many ticks exceed the max series size
            timelineRange_Excess_tick = timelineRange_Size_tick - series_maxSize;
            
            // A rolling view always ends at the newest sample.
            Xmax_index = series_size-1;
            
            applyFilter(true, TargetRange.TICK_RANGE, timelineRange_Size_tick, timelineRange_Excess_tick, Tmin_tick, Tmax_tick, Xmin_index, Xmax_index,
                        rollOver, rollOverRange, series_qty, dataX, MinMaxMethod.SCREEN_MIN_MAX_TICK);
        }
        
        // populate fft data range centered on the selected range, at most 8192 points wide
        int fftRound_midIndex = (Xmax_index - Xmin_index)/2 + Xmin_index;
        int fftRound_maxIndexQty = ((Xmax_index - Xmin_index) < 8192) ?  (Xmax_index - Xmin_index) : 8192;
        for(int i=(fftRound_midIndex - fftRound_maxIndexQty/2); i<=(fftRound_midIndex + fftRound_maxIndexQty/2); i++) {
            fftX.add(dataX.get(i));
        }    
        for(int i=0; i<mChart.getDataY_array().size(); i++){
            fftYScratch.get(i).clear();
            for(int j=(fftRound_midIndex - fftRound_maxIndexQty/2); j<=(fftRound_midIndex + fftRound_maxIndexQty/2); j++){
                fftYScratch.get(i).add(mChart.getDataY_array().get(i).get(j));
            }
            fftY.add(fftYScratch.get(i));
        }
    }
    
    private void applyFilter(boolean applyFilter, int targetRange, int dataRange_Size, int dataRange_Excess, int Tmin_tick, int Tmax_tick, int Xmin_index, int Xmax_index,
                            boolean rollOver, int rollOverRange, int series_qty, List<Date> dataX, int minMaxMethod) {
        
        if((applyFilter)&&(dataRange_Excess>0)) { //filter only if there are excess points compared to maxSize
            
            // The filter is built once with the first range. Later passes only resize it and pass
            // the rollover, so its mask shifts with the rolling window.
            if (this.filter == null) {
                this.filter = new DataFilter_RollingShrinker(dataRange_Size, dataRange_Excess, true, true);
            } else {
                this.filter.updateMask(dataRange_Size, dataRange_Excess, rollOver, rollOverRange);
            }
            
            //clear previous mask data
            this.mask.clear();
            
            // Mask positions are offsets from Xmin_index in index range and from Tmin_tick in tick
            // range. true means the sample is kept.
            for (Boolean b : this.filter.getMask()) {
                mask.add(b);
            }
            this.filter.getStartIndex();

            
            //based on the mask and the applied algorithm select important samples to be added (min, max based on algo)
            markSelectedSamples(targetRange, minMaxMethod, dataRange_Size, Tmin_tick, Xmin_index, Xmax_index, series_qty, dataX);
                                   
            //apply mask to x and y array
            
            if (targetRange == TargetRange.INDEX_RANGE) {
                //copy filtered x values to array
                for(int i=Xmin_index; i<=Xmax_index; i++){
                    if(mask.get(i-Xmin_index)){ 
                        filteredX.add(dataX.get(i));
                    }
                }
                // copy filtered data to array
                for(int i=0; i<mChart.getDataY_array().size(); i++){
                    filteredYScratch.get(i).clear();
                    for(int j=Xmin_index; j<=Xmax_index; j++){
                        if(mask.get(j-Xmin_index)){
                            filteredYScratch.get(i).add(mChart.getDataY_array().get(i).get(j));
                        }
                    }
                    filteredY.add(filteredYScratch.get(i));
                }
            } 
            
            //tick range: the mask is indexed by tick offset from Tmin_tick
            else {
                //copy filtered x values to array
                for(int i=Xmin_index; i<=Xmax_index; i++){
                    int dataX_tick = toTick(dataX.get(i).getTime());
                    // Every sample in Xmin_index..Xmax_index must map to a tick inside
                    // Tmin_tick..Tmin_tick+dataRange_Size-1, or the mask lookup goes out of range.
                    if(mask.get(dataX_tick-Tmin_tick)){
                        filteredX.add(dataX.get(i));
                    }
                }

                for(int i=0; i<mChart.getDataY_array().size(); i++){
                    filteredYScratch.get(i).clear();
                    for(int j=Xmin_index; j<=Xmax_index; j++){
                        int dataX_tick = toTick(dataX.get(j).getTime());
                        if(mask.get(dataX_tick-Tmin_tick)){
                            filteredYScratch.get(i).add(mChart.getDataY_array().get(i).get(j));
                        }
                    }
                    filteredY.add(filteredYScratch.get(i));
                }
            }    
        } 
        
        //if no filtering or fewer points than maxSize, filteredData is all selected points
        else {
            //copy filtered x values to array
            for(int i=Xmin_index; i<=Xmax_index; i++){
                filteredX.add(dataX.get(i));
            }
            // copy filtered data to array
            for(int i=0; i<mChart.getDataY_array().size(); i++){
                filteredYScratch.get(i).clear();
                for(int j=Xmin_index; j<=Xmax_index; j++){
                     filteredYScratch.get(i).add(mChart.getDataY_array().get(i).get(j));
                }
                filteredY.add(filteredYScratch.get(i));
            }
        }
    }
    
    private void markSelectedSamples(int targetRange, int method, int dataRange_Size, int Tmin_tick, int Xmin_index, int Xmax_index, int series_qty, List<Date> dataX) {
        
        if (mChart.getConfig_DataY_array() != null) {
            
            //count digital data set qty
            int digitalSeriesCount = 0;
            for(int i=0; i<series_qty; i++){
                if((mChart.getConfig_DataY_array().get(i).getDeviceDataType() == ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_INPUT)||(mChart.getConfig_DataY_array().get(i).getDeviceDataType() == ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_DATA)||(mChart.getConfig_DataY_array().get(i).getDeviceDataType() == ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_OUTPUT)){
                    digitalSeriesCount += 1;
                }
            }
            //amount of min/max points to add, shared between the non-digital series
            int dataQtyToAdd = ((series_qty-digitalSeriesCount)==0)? 0 : (sFilteredChart_minMaxPointsToAdd_qty/(series_qty-digitalSeriesCount)/(series_qty-digitalSeriesCount));

            if(method == MinMaxMethod.SORT_THRESHOLD) {
                
                int threshold_index = dataQtyToAdd/2; //# of min/max values to be retained in each object

                if(targetRange != TargetRange.INDEX_RANGE) {
                
                    // filter tick range data by sorting the values to find min and max that exceeds threshold or below
                    int dataRange_Size_index = Xmax_index + 1 - Xmin_index;
                    Integer[] array_ticks = new Integer[dataRange_Size_index];
                    // Ticks shared by several samples map to the last of them, so only that
                    // sample's value ranks the tick.
                    Hashtable<Integer,Integer> tickToIndex = new Hashtable<Integer,Integer>();
                    
                    for(int j=0; j<dataRange_Size_index; j++){
                        array_ticks[j] = toTick(dataX.get(j+ Xmin_index).getTime());
                        tickToIndex.put(array_ticks[j], j+Xmin_index);

                    }

                    for(int i = 0; i< mChart.getDataY_array().size(); i++) {
                        if((mChart.getConfig_DataY_array().get(i).getDeviceDataType() != ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_INPUT)&&(mChart.getConfig_DataY_array().get(i).getDeviceDataType() != ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_DATA)&&(mChart.getConfig_DataY_array().get(i).getDeviceDataType() != ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_OUTPUT)){
                            Integer[] copyArray_ticks = Arrays.copyOf(array_ticks, array_ticks.length); //copy the tick values, so the original order is kept

                            Arrays.sort(copyArray_ticks, new TickComparator(mChart.getDataY_array().get(i), tickToIndex));
                            for(int j=0; j<dataRange_Size_index; j++){
                                // When kept mins and maxes together cover the range, every tick is
                                // marked. E.g. threshold 3 with 6 or fewer samples.
                                if(2*threshold_index>=dataRange_Size_index){
                                    mask.set(array_ticks[j] - Tmin_tick, true);
                                }
                                else {
                                    if(j<threshold_index) { //keep min values
                                        mask.set(copyArray_ticks[j] - Tmin_tick, true);
                                    }
                                    // With 10 entries and threshold 3, sorted positions 0..2 are
                                    // kept as mins and 7..9 as maxes.
                                    if(j>dataRange_Size_index-1-threshold_index) { //keep max values
                                        mask.set(copyArray_ticks[j] - Tmin_tick, true);
                                    }
                                }
                            }
                            
                        }
                    }
                }
                else {
                    // filter index range data by sorting values to find min and max that exceed threshold or below, each serie has it's own copy of the index array to sort
                    
                    for(int i = 0; i< mChart.getDataY_array().size(); i++) {
                        if((mChart.getConfig_DataY_array().get(i).getDeviceDataType() != ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_INPUT)&&(mChart.getConfig_DataY_array().get(i).getDeviceDataType() != ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_DATA)&&(mChart.getConfig_DataY_array().get(i).getDeviceDataType() != ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_OUTPUT)){
                        
                            Integer[] dataRange_array_index = new Integer[dataRange_Size];
                            for(int j=0; j<dataRange_Size; j++){
                                dataRange_array_index[j] = j;
                            }
                            Arrays.sort(dataRange_array_index, new IndexComparator(mChart.getDataY_array().get(i), Xmin_index));
                            for(int j=0; j<dataRange_Size; j++){
                                // Same all-kept case as the tick branch, here by offset from
                                // Xmin_index.
                                if(2*threshold_index>=dataRange_Size){ //if the threshold values cover the entire range automatically select all samples
                                    mask.set(j,true);
                                }
                                else {
                                    if(j<threshold_index) { //keep min values
                                        mask.set(dataRange_array_index[j], true); //mask index is the offset from Xmin_index
                                    }
                                    if(j>dataRange_Size-1-threshold_index) { //keep max values
                                        mask.set(dataRange_array_index[j], true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            else if (((method == MinMaxMethod.SCREEN_MIN_MAX) || (method == MinMaxMethod.SCREEN_MIN_MAX_TICK)) && (dataQtyToAdd/2 > 0)) {
                if(targetRange == TargetRange.INDEX_RANGE) {
                    
                    // filter using index range, each series is broken into equal sections, the leftover range at the end is not searched
                    int localRangeSize = dataRange_Size/(dataQtyToAdd/2);
                    // 10000 points with dataQtyToAdd 300 gives 150 windows of 66. deadRangeStart
                    // is 10000-100-1 = 9899, so windows start at 0,66,...,9834 and the last 100
                    // points are never searched.
                    int deadRangeStart = dataRange_Size - dataRange_Size%(dataQtyToAdd/2) - 1;
                       
                    // More windows than points makes the window size 0. Marking every point keeps
                    // the range unreduced instead of looping forever on a zero step.
                    if (localRangeSize == 0) { //if the sections are empty, add all points to mask
                        for(int j=0; j<dataRange_Size; j++) {
                            mask.set(j,true);
                        }
                    }
                    
                    else {
                        for(int i = 0; i< mChart.getDataY_array().size(); i++) {
                            if((mChart.getConfig_DataY_array().get(i).getDeviceDataType() != ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_INPUT)&&(mChart.getConfig_DataY_array().get(i).getDeviceDataType() != ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_DATA)&&(mChart.getConfig_DataY_array().get(i).getDeviceDataType() != ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_OUTPUT)){
                                double localMin = 0; //local min for range in a serie
                                double localMax = 0; //local max for range in a serie
                                int localMin_localIndex = 0; //local min index for range in a serie
                                int localMax_localIndex = 0; //local max index for range in a serie
                                double[] screen = new double[localRangeSize];

                                for (int screenPosition = 0; screenPosition < deadRangeStart; screenPosition += screen.length) {
                                int x = 0;
                                for (; x < screen.length; x++){

                                    double temp_y = mChart.getDataY_array().get(i).get(Xmin_index + screenPosition + x);
                                        //get min and max for this group
                                        if (x==0) { //initialize min and max for this section
                                            localMin = temp_y;
                                            localMax = temp_y;
                                            localMin_localIndex = screenPosition;
                                            localMax_localIndex = screenPosition;
                                    
                                        }
                                        else { //if != initialize, update min and max
                                            if (temp_y < localMin) {
                                                localMin = temp_y;
                                                localMin_localIndex = screenPosition + x;
                                            }
                                            else if (temp_y > localMax) {
                                                localMax = temp_y;
                                                localMax_localIndex = screenPosition + x;
                                            }
                                        }
                                                                        
                                }
                                //set localmin and max index on mask true    
                                mask.set(localMin_localIndex, true);
                                mask.set(localMax_localIndex, true);

                                }
                            }
                        }
                    }
                }
                
                else {//filter using tick range, each series is broken into equal sections, the leftover range at the end is not searched
                    int localRangeSize = dataRange_Size/(dataQtyToAdd/2);
                    int deadRangeIndex = dataRange_Size - dataRange_Size%(dataQtyToAdd/2) -1;
                    int localMin_localIndex = 0;
                    int localMax_localIndex = 0;
                       
                    if (localRangeSize == 0) { //if the sections are empty, add all points to mask
                        for (int j=0; j<dataRange_Size; j++) {
                            mask.set(j,true);
                        }
                    }
                    
                    else {
                        for(int i = 0; i< mChart.getDataY_array().size(); i++) {
                            if((mChart.getConfig_DataY_array().get(i).getDeviceDataType() != ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_INPUT)&&(mChart.getConfig_DataY_array().get(i).getDeviceDataType() != ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_DATA)&&(mChart.getConfig_DataY_array().get(i).getDeviceDataType() != ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_OUTPUT)){
                                double localMin = 0; //local min for range in a serie
                                double localMax = 0; //local max for range in a serie
                                double[] screen = new double[localRangeSize];

                                for (int screenPosition = 0; screenPosition < deadRangeIndex; screenPosition += screen.length) {
                                int x = 0;
                                for (; x < screen.length; x++){

                                    // Inverse of toTick: tick back to time (absolute in TIME mode,
                                    // offset from the first date otherwise), then to the first
                                    // data index at or after that time. The Y value read is at
                                    // that data index, while the mask position is the tick offset.
                                    int xTick = findIndexAtTime(dataX, ((mChart.getConfig_DataX().getDateTimeUnit_selection() == ChartConfig_DataX.ChartDateTime.TIME) ? 0 : ((Date) mChart.getDataX_Date().get(0)).getTime()) + mChart.getSamplingRate_ms() * (Tmin_tick + screenPosition + x));

                                    double temp_y = mChart.getDataY_array().get(i).get(xTick);
                                        //get min and max for this group
                                        if (x==0) { //initialize min and max for this section by first element
                                            localMin = temp_y;
                                            localMax = temp_y;
                                            localMin_localIndex = screenPosition;
                                            localMax_localIndex = screenPosition;

                                        }
                                        else { //if != initialize, update min and max
                                            if (temp_y < localMin) {
                                                localMin = temp_y;
                                                localMin_localIndex = screenPosition + x;
                                            }
                                            else if (temp_y > localMax) {
                                                localMax = temp_y;
                                                localMax_localIndex = screenPosition + x;
                                            }
                                        }
                                                                        
                                }
                                //set localmin and max index on mask true    
                                mask.set(localMin_localIndex, true);
                                mask.set(localMax_localIndex, true);

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sorts index offsets from Xmin_index by the Y values they point to.
     */
    
    private final class IndexComparator implements Comparator {
        private List<Double> values;
        private int offset;
        IndexComparator(List<Double> array, int XminIndex){
          this.values = array;
          this.offset = XminIndex;
        }
      
        @Override
        public final int compare(Object a, Object b){
          Integer first = (Integer) a;
          Integer second = (Integer) b;
          // Double.compareTo orders NaN above every number, so NaN samples sort as maxima.
          return this.values.get(offset + first).compareTo(this.values.get(offset + second));
        }
    }
    
    /**
     * Sorts ticks by the Y values at the data indexes they map to.
     */
    private final class TickComparator implements Comparator {
        private List<Double> values;
        private Hashtable<Integer,Integer> tickToIndex;
        TickComparator(List<Double> array, Hashtable<Integer, Integer> tickToIndex) {
            this.values = array;
            this.tickToIndex = tickToIndex;
        }
      
        @Override
        public final int compare(Object a, Object b){
          Integer first = (Integer) a;
          Integer second = (Integer) b;
          return this.values.get(tickToIndex.get(first)).compareTo(this.values.get(tickToIndex.get(second)));
        }
    }

}
