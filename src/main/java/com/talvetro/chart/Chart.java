/*
 * Holds a time-stamped, multi-curve data set and draws it on four XChart XYChart instances that
 * share one style. Calls to setConfig_DataX and setConfig_DataY_array set the sampling period,
 * axis formats, series, Y-axis groups and Arduino queries, and startAcquisition then runs
 * UpdateTask on a single-thread scheduler. Each tick appends an elapsed time, a wall-clock date
 * and one Y value per curve; a helper thread then pushes the data through the rolling-shrinker
 * filter and measurement into the charts. Zoom and pan move a window clamped to the X data range,
 * and all of these paths share the read/write lock mLock. Java serialization saves the
 * non-transient state, and initializeAfterReading must rebuild the transient charts, filter and
 * measurement after a read.
 */
package com.talvetro.chart;

import com.talvetro.application.App_Configuration;
import com.talvetro.application.GUI_Configuration;
import com.talvetro.cortex.Cortex;
import com.talvetro.devices.Device;
import com.talvetro.devices.Devices;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.arduino.serial.Arduino_Protocol;
import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.toolbox.ArrayTools;
import com.talvetro.toolbox.FilesManager;
import com.talvetro.toolbox.ReentrantReadWriteLockX;
import com.talvetro.toolbox.Timing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.Serializable;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import org.knowm.xchart.BitmapEncoder;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYChartBuilder;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.style.Styler;
import org.knowm.xchart.style.XYStyler;
import org.knowm.xchart.style.markers.Marker;

public class Chart extends Devices implements Serializable{
    
    /**
     * Fixed so that files written by writeToFile can still be read by readFromFile for as long as
     * the serialized field layout stays compatible.
     */
    private static final long serialVersionUID = 2357652972644318766L;
    
    
    //Data
    private String mTitle = "Chart";
    /**
     * Per-chart titles indexed like charts; getChartTitles returns this list only when it holds
     * exactly four entries, otherwise four copies of mTitle.
     */
    private ArrayList<String> mTitles_list = new ArrayList<>();
    private ChartConfig_Legend mConfigLegend;
    private ChartConfig_MultiChart mConfigMultichart;
    private ChartConfig_DataX mConfigData_X;
    private ArrayList<ChartConfig_DataY> mConfigData_Y_array;
    /**
     * Elapsed time since acquisition start, stored as a Date whose epoch millis equal the
     * duration; each entry sits at the same index as mData_X_Date and every Y list.
     */
    private List<Date> mData_X_Time = new ArrayList<>();
    /**
     * Wall-clock date of each sample, in step with mData_X_Time; DATE mode and
     * rebuildDataAfterImporting read it, and the time list is rebuilt from it after an import.
     */
    private List<Date> mData_X_Date = new ArrayList<>();
    /**
     * Chronometer started on the first sample of an acquisition; later durations and dates are
     * measured from its start time, and startAcquisition uses it to realign resumed ticks.
     */
    private Timing mTiming = new Timing();
    private String mData_X_formatPattern_Time = "";
    private String mData_X_formatPattern_Date = "";
    private String mData_X_title_Time = "";
    private String mData_X_title_Date = "";
    /**
     * One value list per configured curve, in the same order as mConfigData_Y_array and as the
     * series added to each chart; updateSeries pairs the j-th series with the j-th list.
     */
    private ArrayList<List<Double>> mData_Y_array = new ArrayList<>();
    /**
     * Zoom window bounds in the same millisecond scale as the X data; NaN means unset, and
     * updateXAxisRange then passes null so XChart sizes the axis from the data.
     */
    private Double mZoom_X0 = Double.NaN;
    private Double mZoom_XE = Double.NaN;
        
    //Filters
    private transient ChartFilter_RollingShrinker filter_rollingShrinker;
    
    //Measurement
    private transient ChartMeasurement measurement;
    
    //Chart Series & charts
    private transient ArrayList<XYChart> charts;
    
    //Acquisition
    private transient ScheduledExecutorService executor;
    /**
     * Serialized with the object, but readFromFile forces it back to STOPPED, because a loaded
     * chart has no running executor.
     */
    private Chart_Enum.AcquisitionState mAcquisitionState = Chart_Enum.AcquisitionState.STOPPED;
    /**
     * Guards the data lists, configuration and charts; the update task, the refresh thread, zoom,
     * pan, configuration, export and copy all take it.
     */
    private final ReentrantReadWriteLockX mLock = new ReentrantReadWriteLockX();
    /**
     * Becomes true once series and empty Y lists have been built; setConfig_DataY_array only
     * builds them while this is false and acquisition is stopped, and clearConfig resets it.
     */
    private Boolean mDataIsConfigured = false;
    /**
     * Width in ms of the sliding window shown during acquisition, recomputed by updateXAxisRange;
     * being transient, it is 0 after a file is read until the next recomputation.
     */
    private transient long displayRange = 0;
    /**
     * Sampling period in ms derived from the X config; it is the executor period, the realignment
     * step in startAcquisition and the slot step used by UpdateTask to detect duplicate ticks.
     */
    private transient long samplingRate = 0;
    private transient boolean enabled = true;
    private EmotivDevice.HeadsetObserverID mEmotiv_HeadsetObserverID = EmotivDevice.HeadsetObserverID.CHART;
    
    //Arduino
    private Boolean mArduinoHighSpeedReading_hasData = false;
    
    //Colors
    private Color mDC_colors = GUI_Configuration.COLOR_BLUE_THEME;
    
    //File
    private String mAbsolutePath = "";
    
    
    /**
     * Builds the four charts, filter and measurement with no devices attached.
     */
    public Chart(){
        
        initialize();
        
    }
    
    /**
     * Devices are attached before the charts, filter and measurement are built.
     */
    public Chart(EmotivDevice emotiv, ArduinoDevice arduino){
        
        setDevices(emotiv, arduino);
        
        // Create Chart
        initialize();
        
    }
    
    /**
     * Builds a fresh chart, then copyFrom fills it from the source under the source's read lock; a
     * null source leaves this chart empty.
     */
    public Chart(Chart chart){
     
        initialize();
        
        copyFrom(chart);
        
    }
    
    /**
     * Builds every transient member; constructors call it, and initializeAfterReading calls it
     * again because deserialization leaves these transient fields null.
     */
    private void initialize(){
        
        //Create Chart     
        charts = new ArrayList<>();
        // Exactly four charts are built; setChartTitles(String), getChartTitles and the
        // multi-chart layout all assume this count.
        for (int i = 0; i < 4; i++){
            charts.add(new XYChartBuilder().width(1000).height(600).title("Chart").xAxisTitle("Time").yAxisTitle("Data").theme(Styler.ChartTheme.XChart).build());
        }
        // Styling comes before the filter and measurement, so each chart starts from the shared
        // theme before setConfig_Legend or the series settings override parts of it.
        applyChartStyle();
        
        //Create filters
        filter_rollingShrinker = new ChartFilter_RollingShrinker(this);
        
        //Create measurement
        measurement = new ChartMeasurement(this, 10);
        
    }
    
    /**
     * @param title Title of the Chart (same title for all)
     */
    public void setChartTitles(String title){
        
        // Fills four equal entries so that each of the four charts receives the same title through
        // the list overload.
        ArrayList<String> titles_list = new ArrayList<>();
        for (int i = 0; i < 4; i++){
            titles_list.add(title);
        }
        
        // Delegates to the list overload, which also sets mTitle from the first entry.
        setChartTitles(titles_list);
        
    }
    
    /**
     * @param titles_list Titles of the Chart
     */
    public void setChartTitles(ArrayList<String> titles_list){
        
        // A null list leaves the current titles unchanged; a non-null list must hold at least one
        // entry per chart (four), since each chart index is read from it.
        if (titles_list != null){
            if (!titles_list.isEmpty()){
                // The first title becomes mTitle, which log messages use and which getChartTitles
                // falls back to.
                mTitle = titles_list.get(0);
            }
            // The list is kept by reference, so a caller that edits it later also changes what
            // getChartTitles returns.
            mTitles_list = titles_list;
            for (int i = 0; i < charts.size(); i++){
                charts.get(i).setTitle(mTitles_list.get(i));
            }   
        }
        
    }
    
    /**
     * @param legend Legend configuration of the Chart
     */
    public void setConfig_Legend(ChartConfig_Legend legend){
        
        // The legend must be non-null, since its position and padding are read at once and applied
        // to all four charts.
        mConfigLegend = legend;
        for (XYChart chart : charts){
            chart.getStyler().setLegendPosition(legend.getLegendPosition().getPosition());
            chart.getStyler().setChartPadding(legend.getLegendPosition().getChartPadding());
        }
        
    }
    
    /**
     * @param multichart Multi-chart configuration of the Chart
     */
    public void setConfig_MultiChart(ChartConfig_MultiChart multichart){
        
        // Only stored; the charts themselves are not touched, and getConfig_MultiChart supplies a
        // C1 layout when nothing is stored.
        mConfigMultichart = multichart;
        
    }
    
    /**
     * @param data Data X configuration of the Chart
     */
    public void setConfig_DataX(ChartConfig_DataX data){
        
        // Held for the whole update, so the update task cannot append samples while the sampling
        // period and axis formats change.
        mLock.writeLock().lock();
        try{
            // Save data X configuration
            mConfigData_X = data;
            
            if (mConfigData_X != null){
                // The sampling value is rounded to a whole number of base units before toMillis
                // converts it, so a value of 2.6 counts as 3 units; a null config leaves the
                // previous period in place.
                samplingRate = mConfigData_X.getBaseTime_Unit().toMillis(Math.round(mConfigData_X.getSamplingRate_Value()));
            }
            // The axis range must be refreshed before the time axis, because updateTimeAxis only
            // rebuilds patterns and titles and does not set axis bounds.
            updateXAxisRange();
            updateTimeAxis();
            
        }finally{
            mLock.writeLock().unlock();
        }
        
    }
    
    /**
     * @param data_array Data Y configuration of the Chart
     */
    public void setConfig_DataY_array(ArrayList<ChartConfig_DataY> data_array){
        
        // The write lock keeps the update task from appending to Y lists while the configuration
        // they are indexed by is replaced.
        mLock.writeLock().lock();
        try{
            
            // Save data Y configuration
            mConfigData_Y_array = data_array;
            
            // Build curve titles
            buildCurveTitles();
            
            // Initialize series if data has been cleared and acquisition is stopped
            if (isConfigClearedAndDataAcquisitionStopped()){
                // With true, one empty Y list per curve is added and each chart gets one
                // placeholder series per curve; buildCurveTitles runs first because series are
                // named by curve title.
                initializeSeries(true);
                applySeriesColors();
                applySeriesStrokes();
                applySeriesMarkers();
                // From here on, later calls keep the existing series and only refresh titles,
                // groups, visibility and Arduino queries until clearConfig resets the flag.
                mDataIsConfigured = true;
            }
            
            // Update Y axis groups with new series settings
            updateYAxisGroups();
            // Runs on every call, so show/hide and chart-index changes take effect even when the
            // series already exist.
            updateSeriesEnabled();
            // Rebuilds the device query lists from the new curve order; it also recomputes whether
            // high-speed reading has any data to fetch.
            updateArduinoQueries();
            
        }finally{
            mLock.writeLock().unlock();
        }
        
    }
    
    /**
     * Replaces the Y config and renames curves only for an already configured chart; the chart
     * series keep their old names because no series is re-added here.
     */
    public void updateCurveTitles(ArrayList<ChartConfig_DataY> data_array){
        
        mLock.writeLock().lock();
        try{
            // Skipped when unconfigured, since the next setConfig_DataY_array call will build
            // titles along with the series.
            if (isDataConfigured()){
                
                mConfigData_Y_array = data_array;
                buildCurveTitles();
                
            }
        }finally{
            mLock.writeLock().unlock();
        }
        
    }
    
    /**
     * New lists replace the old ones instead of clearing them, so lists handed out earlier by the
     * plain getters keep their old contents; removing every series means the callers must rebuild
     * series afterwards.
     */
    private void clearArrays(){
        
        //Clear Arrays
        mData_X_Time = new ArrayList<>();
        mData_X_Date = new ArrayList<>();
        mData_Y_array = new ArrayList<>();
        
        //Clear Filters
        filter_rollingShrinker.clearArrays();
        
        //Clear Measurement
        measurement.clearArrays();
        
        //Clear Chart Series
        for (XYChart chart : charts){
            // Leaves each chart with no series, which also makes updateSeriesEnabled skip the
            // chart until series are added again.
            chart.getSeriesMap().clear();
        }
        
    }
    
    /**
     * Only acts while stopped; during acquisition the call does nothing. The X and Y config
     * objects stay stored, but the flag reset makes the next setConfig_DataY_array rebuild the
     * series.
     */
    public void clearConfig(){
        
        mLock.writeLock().lock();
        try{
            // Guard against wiping lists the running update task is still appending to.
            if (isDataAcquisitionStopped()){
                
                clearArrays();
                
                //Update GC
                System.gc();
                
                //Update dataIsConfigured boolean
                mDataIsConfigured = false;
                
                // With the time list now empty, both builders fall back to the pattern "s" and a
                // title chosen by base unit.
                updateTimeAxis();
                
            }
        }finally{
            mLock.writeLock().unlock();
        }
        
    }
    
    /**
     * Keeps the configuration and rebuilds empty Y lists and series from it, so a new acquisition
     * can start at once; it does nothing during acquisition.
     */
    public void clearData(){
        
        mLock.writeLock().lock();
        try{
            if (isDataAcquisitionStopped()){
                
                clearArrays();
                
                //Update GC
                System.gc();
                
                //Create series & update chart
                initializeSeries(true);
                // Groups and visibility are reapplied because clearArrays removed the series these
                // settings were attached to.
                updateYAxisGroups();
                updateSeriesEnabled();
                updateTimeAxis();
                
            }
        }finally{
            mLock.writeLock().unlock();
        }
        
        

    }
    
    /**
     * Sets the X zoom window, clamped to the data range.
     * @return true if the chart is zoomed on X
     */
    public boolean setZoomX(double zoom_X0, double zoom_XE){

        // Taken before reading the data bounds, so the bounds and the stored zoom cannot drift
        // apart if a sample arrives between the two steps.
        mLock.writeLock().lock();
        try{
            //Get X min and max
            long[] X0XE = getDataX_X0_XE();
            // With no X config or no samples both bounds are 0, which clamps any requested window
            // to 0..0.
            long X0 = X0XE[0];
            long XE = X0XE[1];
            
            //Set zoom X0
            if (Double.isNaN(zoom_X0)){
                // A NaN bound means the full extent on that side.
                zoom_X0 = X0;
            }
            if (Double.isNaN(zoom_XE)){
                zoom_XE = XE;
            }
            // Clamps each end into the data range. Example: data 1000..5000 and request 500..6000
            // give 1000..5000; request 4000..3000 gives X0 4000 and then XE raised to 4000.
            if (zoom_X0 < X0){
                zoom_X0 = X0;
            }
            if (zoom_XE < X0){
                zoom_XE = X0;
            }
            if (zoom_X0 > XE){
                zoom_X0 = XE;
            }
            if (zoom_XE > XE){
                zoom_XE = XE;
            }
            // Runs last, after clamping, so the window is never reversed and may shrink to a
            // single point.
            if (zoom_X0 > zoom_XE){
                zoom_XE = zoom_X0;
            }

            //Save Zoom X0 & XE
            mZoom_X0 = zoom_X0;
            // The bounds are saved before updateXAxisRange, which reads them when acquisition is
            // stopped.
            mZoom_XE = zoom_XE;

            //Update
            updateXAxisRange();
            // Re-filters the data for the new window, so the shrinker and measurement reflect what
            // is visible.
            updateSeries();
            
        }finally{
            // The lock is released before the display event is fired, so listeners that read the
            // chart do not run under this write lock.
            mLock.writeLock().unlock();
        }

        ///Update display
        fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.CHART_ZOOM_PAN_CHANGED, true);

        //Return
        return isZoomed_X();

    }
    
    /**
     * Sets the X zoom window from a middle point and a range.
     * @return true if the chart is zoomed on X
     */
     public boolean setZoomX_byRange(double zoom_Xm, double zoom_Range){
        
        // Same clamping idea as setZoomX, but keeps the requested width wherever possible by
        // sliding the window instead of cutting it.
        mLock.writeLock().lock();
        try{
            //Get new zoom limits
            double zoom_X0 = zoom_Xm - zoom_Range/2;
            // Example: middle 1500 and range 2000 give 500..2500; against data 1000..5000 the
            // lower end is pushed to 1000 and the window becomes 1000..3000.
            double zoom_XE = zoom_Xm + zoom_Range/2;

            //Get X min and max
            long[] X0XE = getDataX_X0_XE();
            long X0 = X0XE[0];
            long XE = X0XE[1];

            //Set zoom X0 & XE in function of range
            if (zoom_Range > XE-X0){
                zoom_X0 = X0;
                zoom_XE = XE;
            }else{
                // Shifting up after hitting X0 cannot then overshoot XE, because this branch is
                // reached only when the range fits within the data span.
                if (zoom_X0 < X0){
                    zoom_X0 = X0;
                    zoom_XE = zoom_X0 + zoom_Range;
                }
                // Mirror of the lower case: the window is pushed down from XE while keeping its
                // width.
                if (zoom_XE > XE){
                    zoom_XE = XE;
                    zoom_X0 = zoom_XE - zoom_Range;
                }
            }

            //Save Zoom X0 & XE
            mZoom_X0 = zoom_X0;
            mZoom_XE = zoom_XE;

            //Update
            updateXAxisRange();
            updateSeries();
            
        }finally{
            mLock.writeLock().unlock();
        }
        
        //Update display
        fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.CHART_ZOOM_PAN_CHANGED, true);

        //Return
        return isZoomed_X();
        
    }
     
    /**
     * Pans the X zoom window by the mouse motion.
     * @return true if the chart is zoomed on X
     */
    public boolean setPanX(double panXi, double panXf){
        // Equal start and end points mean no motion, so nothing is locked, updated or fired.
        if (panXi != panXf){

            mLock.writeLock().lock();
            try{

                // Panning only applies to a zoomed, stopped chart; otherwise the lock is released
                // and only the display event fires.
                if (isZoomed_X()){

                    //Get X min and max
                    long[] X0XE = getDataX_X0_XE();
                    long X0 = X0XE[0];
                    long XE = X0XE[1];

                    //Check mouse motion
                    double mouseMotion = panXf-panXi;
                    // Positive motion moves the window toward smaller X; the early returns keep an
                    // edge-pinned window unchanged and skip the display event, while finally still
                    // releases the lock.
                    if (mouseMotion > 0){
                        if (mZoom_X0 == X0){
                            return isZoomed_X();
                        }else{
                            // Caps motion at the gap to X0. Example: window 2000..3000, data
                            // 1000..5000, motion +1500 is cut to +1000, giving 1000..2000.
                            if (mouseMotion > mZoom_X0-X0){
                                mouseMotion = mZoom_X0-X0;
                            }
                        }
                    }else{
                        // Negative motion moves toward larger X; a window already ending at XE
                        // cannot go further.
                        if (mZoom_XE == XE){
                            return isZoomed_X();
                        }else{
                            // mZoom_XE-XE is zero or negative here, so motion below it is raised
                            // to that value and the window stops exactly at XE.
                            if (mouseMotion < mZoom_XE-XE){
                                mouseMotion = mZoom_XE-XE;
                            }
                        }
                    }

                    //Pan X0 & XE in function of mouse motion
                    mZoom_X0 = mZoom_X0 - mouseMotion;
                    // Both ends move by the same amount, so the window width is kept.
                    mZoom_XE = mZoom_XE - mouseMotion;

                    //Update
                    updateXAxisRange();
                    updateSeries();

                }

            }finally{
                mLock.writeLock().unlock();
            }

            //Update display
            fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.CHART_ZOOM_PAN_CHANGED, true);

        }

        //Return
        return isZoomed_X();
        
    }

    /**
     * Callers may pass a path with or without the chart extension; the stored path always carries
     * it.
     */
    private void setAbsolutePath(String path){
                
        //Add Chart extension to path as needed
        mAbsolutePath = FilesManager.addExtensionIfMissing(path, App_Configuration.CHART_EXTENSION.getExtension());
        
    }
    
    /**
     * Only the state flag is reset; the executor and device reading are not touched.
     */
    public void resetAcquisitionState(){
        
        mAcquisitionState = Chart_Enum.AcquisitionState.STOPPED;
        
    }
    
    //******************************************** Getter ********************************************//

    public String getChartTitle(){
        
        return mTitle;
        
    }
    
    public ArrayList<String> getChartTitles(){
        
        // Fallback list of four copies of mTitle, used when mTitles_list is missing or not exactly
        // four long.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 4; i++){
            list.add(mTitle);
        }
        
        if (mTitles_list == null){
            return list;
        }
        // Example: a stored list of three titles yields four copies of mTitle instead.
        if (mTitles_list.size() != 4){
            return list;
        }
        
        // Returned by reference, so callers that need a list they can change should use
        // getCopy_ChartTitles.
        return mTitles_list;
    }
    
    public ArrayList<String> getCopy_ChartTitles(){
     
        // A shallow copy of whichever list getChartTitles picks; the String entries are shared.
        return new ArrayList<>(getChartTitles());
        
    }
    
    public ChartConfig_Legend getConfig_Legend(){
    
        if (mConfigLegend != null){
            return mConfigLegend;
        }
        
        // A new default object is built on each call and is not stored, so changes to it are lost.
        return new ChartConfig_Legend(ChartConfig_Legend.ChartLegendPosition.OUTSIDE_EAST);
        
    }
    
    public ChartConfig_MultiChart getConfig_MultiChart(){
    
        if (mConfigMultichart != null){
            return mConfigMultichart;
        }
        
        // Same pattern as the legend: a fresh C1 layout is returned but not kept.
        return new ChartConfig_MultiChart(Chart_Enum.MultiChart_Layout.C1);
        
    }
    
    public ChartConfig_DataX getConfig_DataX(){
        
        return mConfigData_X;
        
    }
    
    public ArrayList<ChartConfig_DataY> getConfig_DataY_array(){
        
        return mConfigData_Y_array;
        
    }
    
    public List<Date> getDataX_Time(){
        
        // Returns the live list without locking; callers on other threads should use
        // getCopy_DataX_Time.
        if (mData_X_Time != null){
            return mData_X_Time;
        }
        
        return new ArrayList<>();
        
    }
    
    public List<Date> getCopy_DataX_Time(){
        
        mLock.readLock().lock();
        try{

            // Copied under the read lock so the update task cannot append during the copy.
            return (List<Date>) ArrayTools.copy(getDataX_Time());
            
        }finally{
            mLock.readLock().unlock();
        }
        
    }
    
    public List<Date> getDataX_Date(){
        
        if (mData_X_Date != null){
            return mData_X_Date;
        }
        
        return new ArrayList<>();
        
    }
    
    public List<Date> getCopy_DataX_Date(){
        
        mLock.readLock().lock();
        try{

            return (List<Date>) ArrayTools.copy(getDataX_Date());
            
        }finally{
            mLock.readLock().unlock();
        }
        
    }
    
    private Timing getTiming(){
        
        if (mTiming != null){
            return mTiming;
        }
        
        // Fallback Timing is not stored; initializeAfterReading stores whatever this returns into
        // mTiming.
        return new Timing();
        
    }
    
    public ArrayList<List<Double>> getDataY_array(){
    
        if (mData_Y_array != null){
            return mData_Y_array;
        }
        
        return new ArrayList<>();
        
    }
    
    public ArrayList<List<Double>> getCopy_DataY_array(){
        
        mLock.readLock().lock();
        try{

            return (ArrayList<List<Double>>) ArrayTools.copy(getDataY_array());
        
        }finally{
            mLock.readLock().unlock();
        }
        
    }
    
    public double getZoom_X0(){
        
        // Boxed fields can be null after deserializing an older object, so null is mapped to NaN,
        // the same value used for an unset zoom.
        if (mZoom_X0 != null){
            return mZoom_X0;
        }
        
        return Double.NaN;
        
    }
    
    public double getZoom_XE(){
        
        if (mZoom_XE != null){
            return mZoom_XE;
        }
        
        return Double.NaN;
        
    }
    
    public ReentrantReadWriteLockX getLock(){
        
        if (mLock != null){
            return mLock;
        }
        
        // The fallback lock is a new, unshared instance, so locking it guards nothing shared with
        // other callers.
        return new ReentrantReadWriteLockX();
        
    }
    
    public boolean isDataConfigured() {
        
        if (mDataIsConfigured != null){
           return mDataIsConfigured;
        }
        
        return false;
        
    }
    
    public String getAbsolutePath(){
        
        if (mAbsolutePath != null){
            return mAbsolutePath;
        }
        
        return "";
        
    }
    
    /**
     * Reflects the last updateXAxisRange run during acquisition; 0 until then.
     */
    public long getDisplayRange_ms(){
        
        return displayRange;
        
    }
    
    public long getSamplingRate_ms(){
        
        return samplingRate;
        
    }
    
    public ChartFilter_RollingShrinker getFilter_rollingSchrinker(){
        
        return filter_rollingShrinker;
        
    }
    
    public ChartMeasurement getMeasurement(){
        
        return measurement;
        
    }
    
    public XYChart getXYChart(int chart_index){
    
        return charts.get(chart_index);
        
    }
    
    public String getDataX_formatPattern_Time(){
    
        return mData_X_formatPattern_Time;
        
    }
    
    public String getDataX_formatPattern_Date(){
    
        return mData_X_formatPattern_Date;
        
    }
    
    /**
     * Static pattern for full dates with milliseconds, independent of the adaptive patterns built
     * for the axis.
     */
    public static String getDataX_formatPattern_FullDate(){
    
        return "yyyy/MM/dd HH:mm:ss.SSS";
        
    }
    
    /**
     * ISO-8601 variant; the literal T is quoted so the formatter does not read it as a pattern
     * letter.
     */
    public static String getDataX_formatPattern_FullDate_ISO8601(){
    
        return "yyyy-MM-dd'T'HH:mm:ss.SSS";
        
    }
    
    public String getData_X_title_Time() {
        return mData_X_title_Time;
    }
    
    public String getData_X_title_Date() {
        return mData_X_title_Date;
    }
    
    public Chart_Enum.AcquisitionState getAcquisitionState() {
        return mAcquisitionState;
    }
    
    public Date getAcquisitionTime(){
        
        // Null signals that no sample has been taken yet.
        Date date = null;
        
        mLock.readLock().lock();
        try{
            // The last elapsed time is read, not the last date, so the result is a duration since
            // acquisition start.
            if (!isDataEmpty()){
                date = mData_X_Time.get(mData_X_Time.size()-1);
            }
        }finally{
            mLock.readLock().unlock();
        }
        
        return date;
    }
    
    public boolean isDataAcquisitionStopped() {
        // A null state counts as stopped, which covers objects read back with no state set.
        if (mAcquisitionState == null || mAcquisitionState == Chart_Enum.AcquisitionState.STOPPED){
            return true;
        }else{
            return false;
        }
    }
    
    public boolean isDataEmpty(){
        // True only when both X lists are empty; the update task always fills them together.
        if (mData_X_Time.isEmpty() && mData_X_Date.isEmpty()){
            return true;
        }else{
            return false;
        }
    }
    
    public boolean isConfigClearedAndDataAcquisitionStopped(){
        
        // Gate used by setConfig_DataY_array: series are only built from scratch when nothing is
        // configured and no task is appending.
        if (mDataIsConfigured == false && isDataAcquisitionStopped()){
            return true;
        }else{
            return false;
        }
        
    }
    
    public int getDataX_Size(){
        
        // Counts elapsed-time entries only, which match the date count while the two lists stay in
        // step.
        return mData_X_Time.size();
        
    }
    
    public EmotivDevice.HeadsetObserverID getHeadsetObserverID(){
        
        return mEmotiv_HeadsetObserverID;
        
    }
    
    public long[] getDataX_X0_XE(){
    
        long X0, XE;
        long[] output;
        
        mLock.readLock().lock();
        try{

            // Emptiness is tested on the time list even in DATE mode; both lists hold the same
            // number of entries, so the date list is then non-empty too.
            if (mConfigData_X == null || mData_X_Time.isEmpty()){
                
                output = new long[]{0, 0};
                
            }else{
                
                // DATE mode returns epoch milliseconds of the first and last dates; every other
                // mode returns elapsed milliseconds of the first and last samples, normally 0 and
                // the newest duration.
                switch (mConfigData_X.getDateTimeUnit_selection()){
                    case DATE:
                        X0 = mData_X_Date.get(0).getTime();
                        XE = mData_X_Date.get(mData_X_Date.size()-1).getTime();
                        break;
                    default:
                        X0 = (long) mData_X_Time.get(0).getTime();
                        XE = (long) mData_X_Time.get(mData_X_Time.size()-1).getTime();
                        break;
                }
                
                output = new long[]{X0, XE};
                
            }
            
        }finally{
            mLock.readLock().unlock();
        }
        
        return output;
        
    }
    
    public boolean isZoomed_X(){
        
        boolean isZoomed = false;
        long X0, XE;
        
        mLock.readLock().lock();
        try{
            
            // Without X config or samples there is nothing to zoom into, so the result stays
            // false.
            if (mConfigData_X != null && !mData_X_Time.isEmpty()){
                
                //Get X min and max
                long[] X0XE = getDataX_X0_XE();
                X0 = X0XE[0];
                XE = X0XE[1];
                
                //Test if zoomed
                if (isDataAcquisitionStopped()){
                    // During acquisition the zoom fields track the sliding window, so they are not
                    // treated as a zoom; once stopped, any window that differs from the data
                    // bounds counts as zoomed.
                    if (mZoom_X0.isNaN() && mZoom_XE.isNaN()){
                        isZoomed = false;
                    }else{
                        // Compares the boxed Double with a long numerically; if only one bound is
                        // NaN, the comparison is unequal and the chart counts as zoomed.
                        if (mZoom_X0 != X0 || mZoom_XE != XE){
                            isZoomed = true;
                        }else{
                            isZoomed = false;
                        }
                    }
                }
                
            }
            
        }finally{
            mLock.readLock().unlock();
        }
        
        //Return
        return isZoomed;
        
    }
    
    public int getMemoryFootprint(){
        
        int memorySize = 0;
        
        mLock.readLock().lock();
        try{
            
            // The estimate needs both a sample count and a curve count; with either one zero the
            // footprint stays 0.
            if (!mData_X_Date.isEmpty() && !mData_Y_array.isEmpty()){
                
                //Get estimated memory size
                memorySize = ChartTools.ticks_to_fileMemoryFootprint(mData_Y_array.size(), mData_X_Date.size());
                
            }
            
        }finally{
            mLock.readLock().unlock();
        }
        
        //Return
        return memorySize;
        
    }
    
    public boolean isAcquisitionAllowed(){
        
        // The update task checks this on every tick and stops acquisition once the estimate from
        // ChartTools passes 800,000,000.
        if(getMemoryFootprint() <= 800_000_000){
            return true;
        }else{
            return false;
        }
        
    }
    
    //********************************************** Style *******************************************//

    private void applyChartStyle(){
        
        // Every chart gets the same theme; only legend placement, titles and per-series settings
        // differ later.
        for (XYChart chart : charts){
            
            // Chart-Wide Style
            chart.getStyler().setPlotBackgroundColor(GUI_Configuration.COLOR_GREY_BLACK);
            chart.getStyler().setPlotBorderColor(GUI_Configuration.COLOR_GREY_BLACK);
            chart.getStyler().setPlotMargin(1);
            chart.getStyler().setChartBackgroundColor(GUI_Configuration.COLOR_GREY_VERYDARK);
            chart.getStyler().setChartPadding(10);
            // Decimal pattern for generic labels; Y-axis tick labels use the separate pattern set
            // further down, allowing up to nine decimals.
            chart.getStyler().setDecimalPattern("#0.000");
            chart.getStyler().setLocale(Locale.US);
            chart.getStyler().setAntiAlias(true);

            //Chart Style
            chart.getStyler().setChartFontColor(GUI_Configuration.COLOR_GREY_LIGHT);
            chart.getStyler().setChartTitleBoxBackgroundColor(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
            chart.getStyler().setChartTitleBoxBorderColor(GUI_Configuration.COLOR_GREY_BLACK);
            chart.getStyler().setChartTitlePadding(10);
            chart.getStyler().setChartTitleFont(new Font("SansSerif", Font.BOLD, 15)); 
            chart.getStyler().setChartTitleBoxVisible(true);
            chart.getStyler().setChartTitleVisible(true);

            //Grid
            chart.getStyler().setPlotGridLinesColor(GUI_Configuration.COLOR_GREY_LIGHT);
            chart.getStyler().setPlotGridLinesVisible(true);
            chart.getStyler().setPlotTicksMarksVisible(false);

            //Legend
            chart.getStyler().setLegendBackgroundColor(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
            chart.getStyler().setLegendBorderColor(GUI_Configuration.COLOR_GREY_BLACK);
            chart.getStyler().setLegendFont(new Font("SansSerif", Font.PLAIN, 14));
            // Default east-outside legend, replaced on each chart when setConfig_Legend runs.
            chart.getStyler().setLegendPosition(Styler.LegendPosition.OutsideE);
            chart.getStyler().setLegendSeriesLineLength(20);
            chart.getStyler().setLegendVisible(true);

            //Axis
            chart.getStyler().setAxisTickLabelsColor(GUI_Configuration.COLOR_GREY_LIGHT);
            chart.getStyler().setAxisTickLabelsFont(new Font("SansSerif", Font.BOLD, 12));
            chart.getStyler().setAxisTickMarkLength(5);
            chart.getStyler().setAxisTickMarksColor(GUI_Configuration.COLOR_GREY_LIGHT);
            chart.getStyler().setAxisTickPadding(0);
            chart.getStyler().setAxisTicksLineVisible(false);
            chart.getStyler().setAxisTicksMarksVisible(false);
            chart.getStyler().setAxisTicksVisible(true);
            chart.getStyler().setAxisTitleFont(new Font("SansSerif", Font.BOLD, 14));
            chart.getStyler().setAxisTitlePadding(15);
            chart.getStyler().setAxisTitlesVisible(true);

            //Axis X
            chart.getStyler().setXAxisLabelAlignment(Styler.TextAlignment.Centre);
            chart.getStyler().setXAxisLabelAlignmentVertical(Styler.TextAlignment.Centre);
            chart.getStyler().setXAxisLabelRotation(0);
            chart.getStyler().setXAxisLogarithmic(false);
            chart.getStyler().setXAxisLogarithmicDecadeOnly(false);
            chart.getStyler().setXAxisTicksVisible(true);
            chart.getStyler().setXAxisTitleVisible(true);

            //Axis Y
            chart.getStyler().setYAxisDecimalPattern("#0.#########");
            // Each series later gets its own Y decimal pattern from its axis group in
            // applyAxisGroup.
            chart.getStyler().setYAxisLabelAlignment(Styler.TextAlignment.Centre);
            chart.getStyler().setYAxisLogarithmic(false);
            chart.getStyler().setYAxisLogarithmicDecadeOnly(false);
            chart.getStyler().setYAxisTicksVisible(true);
            chart.getStyler().setYAxisTitleVisible(true);

            //Series
            chart.getStyler().setMarkerSize(3);
            // Line rendering by default; applySeriesStrokes sets a width of 1.0 for each curve.
            chart.getStyler().setDefaultSeriesRenderStyle(XYSeries.XYSeriesRenderStyle.Line);

            // XYStyler Style	
            chart.getStyler().setToolTipBackgroundColor(GUI_Configuration.COLOR_GREY_DARK);
            chart.getStyler().setToolTipBorderColor(GUI_Configuration.COLOR_GREY_BLACK);
            chart.getStyler().setToolTipFont(new Font("SansSerif", Font.BOLD, 12)); 
            chart.getStyler().setToolTipHighlightColor(GUI_Configuration.COLOR_GREY_WHITE);
            chart.getStyler().setToolTipType(Styler.ToolTipType.xAndYLabels);
            chart.getStyler().setToolTipsAlwaysVisible(false);
            chart.getStyler().setToolTipsEnabled(true);
            
        }
        
    }
    
    /**
     * Sets the X bounds of all charts from three cases: no data, stopped with an optional zoom, or
     * acquiring with a sliding window that ends at the newest sample.
     */
    private void updateXAxisRange(){    
        
        double X0, XE;
        
        // With no data, a fixed -1..1 range stands in as a visible axis; null and empty lists get
        // the same treatment.
        if (mData_X_Time == null || mData_Y_array == null){
            for (XYChart chart : charts){
                chart.getStyler().setXAxisMin(-1.0);
                chart.getStyler().setXAxisMax(1.0);
            }
        }else if (mData_X_Time.isEmpty() || mData_Y_array.isEmpty()){
            for (XYChart chart : charts){
                chart.getStyler().setXAxisMin(-1.0);
                chart.getStyler().setXAxisMax(1.0);
            }
        }else{  
            // When stopped, the stored zoom is applied as is, and NaN maps to null so XChart
            // derives that bound from the data.
            if (isDataAcquisitionStopped()){
                for (XYChart chart : charts){
                    // After acquisition the zoom fields still hold the last sliding window, so a
                    // stopped chart keeps showing that window until the user zooms.
                    chart.getStyler().setXAxisMin((Double.isNaN(mZoom_X0) ? null : mZoom_X0));
                    chart.getStyler().setXAxisMax((Double.isNaN(mZoom_XE) ? null : mZoom_XE));
                }
            }else{
                // Without X config the window cannot be computed, and the axis bounds keep their
                // previous values.
                if (mConfigData_X != null){
                    // Upper limit for the window width, which ChartTools derives from the curve
                    // count and the sampling period.
                    long displayRange_max = ChartTools.getMaxDisplayRange(this.getDataY_array().size(), samplingRate);
                    long displayRange_value;
                    double displayRange_Xmin;
                    switch (mConfigData_X.getDisplayRange_Type()){
                        case RANGE_SIZE:
                            // The size value is truncated to a whole number of units before
                            // conversion, so 2.9 units count as 2.
                            long displayRange_selected = mConfigData_X.getDisplayRange_Size_Unit().toMillis((long) mConfigData_X.getDisplayRange_Size_Value());
                            // Example: a requested 10000 ms against a 6000 ms limit gives a 6000
                            // ms window.
                            displayRange_value = (displayRange_selected > displayRange_max ? displayRange_max : displayRange_selected);
                            break;
                        default:
                            // Any type other than RANGE_SIZE uses the full allowed width.
                            displayRange_value = displayRange_max;
                            break;
                    }
                    displayRange = displayRange_value;
                    long[] X0XE = getDataX_X0_XE();
                    X0 = X0XE[0];
                    XE = X0XE[1];
                    // Example: newest sample at 20000 ms with a 6000 ms window puts the left edge
                    // at 14000.
                    displayRange_Xmin = XE-displayRange;
                    // Early in an acquisition the window is wider than the data, so the left edge
                    // is held at the first sample.
                    if (displayRange_Xmin < X0){
                        displayRange_Xmin = X0;
                    }
                    for (XYChart chart : charts){
                        chart.getStyler().setXAxisMin(displayRange_Xmin);
                        // A null maximum lets XChart follow the newest data point.
                        chart.getStyler().setXAxisMax(null);
                    }
                    // The zoom fields mirror the live window, which is why isZoomed_X ignores them
                    // until acquisition stops.
                    mZoom_X0 = displayRange_Xmin;
                    mZoom_XE = XE;
                }
            }
        }
        
    }
    
    /**
     * The patterns are rebuilt first because the charts receive the stored patterns and titles,
     * which must reflect the current data extent.
     */
    private void updateTimeAxis(){
        
        //Build time & date pattern
        buildTimeFormatPattern();
        buildDateFormatPattern();
   
        //Set time config to charts
        if (mConfigData_X != null){
            for (XYChart chart : charts){
                
                // Only the pattern for the selected mode is applied, although both are always
                // rebuilt and stored.
                switch (mConfigData_X.getDateTimeUnit_selection()){
                    case DATE:
                        // Dates are real instants and are shown in the local zone.
                        chart.getStyler().setTimezone(TimeZone.getDefault());
                        chart.getStyler().setDatePattern(mData_X_formatPattern_Date);
                        chart.setXAxisTitle(mData_X_title_Date);
                        break;
                    default:
                        // Elapsed times are stored as epoch-relative Dates, so formatting them in
                        // UTC shows the duration without a local zone offset.
                        chart.getStyler().setTimezone(TimeZone.getTimeZone("UTC"));
                        chart.getStyler().setDatePattern(mData_X_formatPattern_Time);
                        chart.setXAxisTitle(mData_X_title_Time);
                        break;
                }
                
            }
        }
        
    }
    
    /**
     * Builds an adaptive duration pattern and matching title from the newest elapsed time and the
     * base unit: units above the base are shown only once they are nonzero, with leading units
     * printed with one or two digits.
     */
    private void buildTimeFormatPattern(){
        
        String format_pattern = "";
        String title = "Duration (";
        
        if (mConfigData_X != null){
        
            // With no samples, the pattern defaults to "s" and the title only names the base unit.
            if (mData_X_Time.isEmpty()){
                
                switch (mConfigData_X.getBaseTime_Unit()){
                    case HOURS:
                        format_pattern = "s";
                        title = title+"h)";
                        break;
                    case MINUTES:
                        format_pattern = "s";
                        title = title+"min)";
                        break;
                    case SECONDS:
                        format_pattern = "s";
                        title = title+"s)";
                        break;
                    case MILLISECONDS:
                        format_pattern = "s";
                        title = title+"ms)";
                        break;
                    default:
                        format_pattern = "s";
                        title = title+"day x)";
                        break;
                }
                
            }else{
                
                //Get last data
                Hashtable<Timing.TimeUnitX,Long> times = Timing.milliseconds_to_time(mData_X_Time.get(mData_X_Time.size()-1).getTime());
                
                //Get needed data
                long data_years = times.get(Timing.TimeUnitX.YEARS);
                // Each field is read from the Hashtable that Timing.milliseconds_to_time returns
                // for the newest duration; unboxing requires every listed unit to be present in
                // it.
                long data_months = times.get(Timing.TimeUnitX.MONTHS);
                long data_days = times.get(Timing.TimeUnitX.DAYS);
                long data_hours = times.get(Timing.TimeUnitX.HOURS);
                long data_minutes = times.get(Timing.TimeUnitX.MINUTES);
                long data_seconds = times.get(Timing.TimeUnitX.SECONDS);
                long data_milliseconds = times.get(Timing.TimeUnitX.MILLISECONDS);
                
                //Get required units
                boolean hours_querried = false;
                boolean minutes_querried = false;
                boolean seconds_querried = false;
                boolean milliseconds_querried = false;
                // The base unit sets the finest unit queried; example: base SECONDS queries hours,
                // minutes and seconds but not milliseconds, while a base of HOURS queries hours
                // only.
                switch (mConfigData_X.getBaseTime_Unit()){
                    case HOURS:
                        hours_querried = true;
                        break;
                    case MINUTES:
                        hours_querried = true;
                        minutes_querried = true;
                        break;
                    case SECONDS:
                        hours_querried = true;
                        minutes_querried = true;
                        seconds_querried = true;
                        break;
                    case MILLISECONDS:
                        hours_querried = true;
                        minutes_querried = true;
                        seconds_querried = true;
                        milliseconds_querried = true;
                        break;
                    default:
                        break;
                }
                
                //Set time format
                boolean years_exists = false;
                boolean months_exists = false;
                boolean days_exists = false;
                boolean hours_exists = false;
                boolean minutes_exists = false;
                boolean seconds_exists = false;

                // Years, months and days are added whenever present, with no regard to the base
                // unit; once a larger unit appears, the smaller ones follow in fixed two-digit
                // form.
                if (data_years > 0){
                    format_pattern += "y";
                    title += "y";
                    years_exists = true;
                }
                if (years_exists){
                    format_pattern += "-";
                    title += "-";
                }
                // With years present, months are always shown as MM, so year-month-day stays fully
                // aligned.
                if (years_exists){
                    format_pattern += "MM";
                    title += "m";
                    months_exists = true;
                }else{
                    if (data_months > 0){
                        format_pattern += (data_months < 10 ? "M" : "MM");
                        title += "m";
                        months_exists = true;
                    }
                }
                if (months_exists){
                    format_pattern += "-";
                    title += "-";
                }
                if (months_exists){
                    format_pattern += "dd";
                    title += "d";
                    days_exists = true;
                }else{
                    if (data_days > 0){
                        format_pattern += (data_days < 10 ? "d" : "dd");
                        title += "day";
                        days_exists = true;
                    }
                }
                if (days_exists && hours_querried){
                    format_pattern += " / ";
                    title += " / "; 
                }
                // Example: fields 0 h, 1 min, 15 s with base SECONDS skip the zero hour, add "m"
                // for the single-digit minute, then ":" and "ss", giving "m:ss" and title
                // "Duration (min:s)".
                if (hours_querried){
                    if (days_exists){
                        format_pattern += "HH";
                        title += "h";
                        hours_exists = true;
                    }else{
                        // Without a larger unit before it, hours appear only when nonzero, with
                        // one digit below 10; minutes and seconds follow the same rule.
                        if (data_hours > 0){
                            format_pattern += (data_hours < 10 ? "H" : "HH");
                            title += "h";
                            hours_exists = true;
                        }
                    }
                    if (hours_exists && minutes_querried){
                        format_pattern += ":";
                        title += ":"; 
                    }
                }
                if (minutes_querried){
                    if (hours_exists){
                        format_pattern += "mm";
                        title += "min";
                        minutes_exists = true;
                    }else{
                        if (data_minutes > 0){
                            format_pattern += (data_minutes < 10 ? "m" : "mm");
                            title += "min";
                            minutes_exists = true;
                        }
                    }
                    if (minutes_exists && seconds_querried){
                        format_pattern += ":";
                        title += ":"; 
                    }
                }
                if (seconds_querried){
                    if (minutes_exists){
                        format_pattern += "ss";
                        title += "s";
                        seconds_exists = true;
                    }else{
                        if (data_seconds > 0){
                            format_pattern += (data_seconds < 10 ? "s" : "ss");
                            title += "s";
                            seconds_exists = true;
                        }
                    }
                    if (seconds_exists && milliseconds_querried){
                        format_pattern += "."; 
                    }
                }
                // When seconds exist, milliseconds follow as SSS after the "."; otherwise they
                // appear alone with one to three letters depending on their size.
                if (milliseconds_querried){
                    if (seconds_exists){
                        format_pattern += "SSS";
                    }else{
                        if (data_milliseconds > 0){

                            if (data_milliseconds < 10){
                                format_pattern += "S";
                            }else if (data_milliseconds < 100){
                                format_pattern += "SS";
                            }else{
                                format_pattern += "SSS";
                            }
                            title += "ms";
                            
                        }
                    }
                }
                
                title += ")";
            
            }
            
        }
        
        //If pattern not set
        if (format_pattern.equals("")){
            // Guarantees a usable pattern when every field was zero or no unit was queried.
            format_pattern += "s";
        }
        
        //Save pattern & title
        mData_X_formatPattern_Time = format_pattern;
        mData_X_title_Time = title;
        
    }
    
    /**
     * Builds the date pattern and title from the newest date and isUnitRequired: a required unit
     * always adds its title part, but on its own it adds a pattern letter only when its field is
     * nonzero.
     */
    private void buildDateFormatPattern(){
        
        String format_pattern = "";
        String title = "Date (";
        
        if (mConfigData_X != null){
        
            // Emptiness is tested on the time list while the date list is read below; the two are
            // filled together, so both are empty or both hold data.
            if (mData_X_Time.isEmpty()){
                
                switch (mConfigData_X.getBaseTime_Unit()){
                    case HOURS:
                        format_pattern = "s";
                        title = title+"h)";
                        break;
                    case MINUTES:
                        format_pattern = "s";
                        title = title+"min)";
                        break;
                    case SECONDS:
                        format_pattern = "s";
                        title = title+"s)";
                        break;
                    case MILLISECONDS:
                        format_pattern = "s";
                        title = title+"ms)";
                        break;
                    default:
                        format_pattern = "s";
                        title = title+"day)";
                        break;
                }
                
            }else{
                
                //Get last date
                Date date = mData_X_Date.get(mData_X_Date.size()-1);
                // The date is broken into fields in the system zone, matching the default zone
                // that updateTimeAxis gives the charts in DATE mode.
                ZonedDateTime time = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
             
                //Get needed data
                long data_years = time.getYear();
                long data_months = time.getMonth().getValue();
                long data_days = time.getDayOfMonth();
                long data_hours = time.getHour();
                long data_minutes = time.getMinute();
                long data_seconds = time.getSecond();
                long data_milliseconds = time.getNano() / 1_000_000L;
                
                //Get required units
                boolean years_required = isUnitRequired(Timing.TimeUnitX.YEARS);
                // Each unit's flag comes from isUnitRequired, which combines the base unit, the
                // minimum date unit and whether the unit changed across the data.
                boolean months_required = isUnitRequired(Timing.TimeUnitX.MONTHS);
                boolean days_required = isUnitRequired(Timing.TimeUnitX.DAYS);
                boolean hours_required = isUnitRequired(Timing.TimeUnitX.HOURS);
                boolean minutes_required = isUnitRequired(Timing.TimeUnitX.MINUTES);
                boolean seconds_required = isUnitRequired(Timing.TimeUnitX.SECONDS);
                boolean milliseconds_required = isUnitRequired(Timing.TimeUnitX.MILLISECONDS);
                
                //Set time format
                if (years_required){
                    // The year letter is added only for a positive year, while the title always
                    // names it once the unit is required.
                    if (data_years > 0){
                        format_pattern += "y";
                    }
                    title += "y";
                    if (months_required){
                        format_pattern += "-";
                        title += "-";
                    }
                }
                if (months_required){
                    if (years_required){
                        format_pattern += "MM";
                    }else{
                        if (data_months > 0){
                            format_pattern += "MM";
                        }
                    }
                    title += "m";
                    if (days_required){
                        format_pattern += "-";
                        title += "-";
                    }
                }
                if (days_required){
                    if (months_required){
                        format_pattern += "dd";
                    }else{
                        if (data_days > 0){
                            format_pattern += "dd";
                        }
                    }
                    // The title reads "d" after a month and "day" when days stand alone.
                    title += (months_required ? "d" : "day");
                    if (hours_required){
                        format_pattern += " / ";
                        title += " / ";
                    }
                }
                // Example: with hours, minutes and seconds required, no larger unit, and a newest
                // hour of 14, the result is "HH:mm:ss" with title "Date (h:min:s)".
                if (hours_required){
                    if (days_required){
                        format_pattern += "HH";
                    }else{
                        if (data_hours > 0){
                            format_pattern += (data_hours < 10 ? "H" : "HH");
                        }
                    }
                    title += "h";
                    if (minutes_required){
                        format_pattern += ":";
                        title += ":"; 
                    }
                }
                if (minutes_required){
                    if (hours_required){
                        format_pattern += "mm";
                    }else{
                        if (data_minutes > 0){
                            format_pattern += (data_minutes < 10 ? "m" : "mm");
                        }
                    }
                    title += "min";
                    if (seconds_required){
                        format_pattern += ":";
                        title += ":"; 
                    }
                }
                if (seconds_required){
                    if (minutes_required){
                        format_pattern += "ss";
                    }else{
                        if (data_seconds > 0){
                            format_pattern += "s";
                        }
                    }
                    title += "s";
                    if (milliseconds_required){
                        format_pattern += "."; 
                    }
                }
                if (milliseconds_required){
                    if (seconds_required){
                        format_pattern += "SSS";
                    }else{
                        if (data_milliseconds > 0){

                            if (data_milliseconds < 10){
                                format_pattern += "S";
                            }else if (data_milliseconds < 100){
                                format_pattern += "SS";
                            }else{
                                format_pattern += "SSS";
                            }
                            
                        }
                        title += "ms";
                    }
                }
                
                title += ")";
            
            }
            
        }
        
        //If pattern not set
        if (format_pattern.equals("")){
            format_pattern += "s";
        }
        
        //Save pattern & title
        mData_X_formatPattern_Date = format_pattern;
        mData_X_title_Date = title;
        
    }
    
    // True if the first and last dates differ in this unit or any larger one
    private boolean hasUnitChanged(Timing.TimeUnitX unit){
        
        // Calendars use the default zone, so the fields compared match those shown by the date
        // pattern.
        Calendar calendar_last;
        Calendar calendar_first;
        // Walks from the last TimeUnitX constant down to the given unit's index, so the result
        // covers the unit itself and every constant with a higher index; it relies on getIndex
        // matching declaration order.
        for (int i = Timing.TimeUnitX.values().length-1; i >= unit.getIndex(); i--){
            Timing.TimeUnitX unitX = Timing.TimeUnitX.values()[i];
            // With no dates, every unit reports no change and the method returns false.
            boolean timeUnitHasChanged = (!mData_X_Date.isEmpty() ? true : false);
            if (timeUnitHasChanged){
                // Both calendars are rebuilt on every pass; only the compared field changes
                // between passes.
                calendar_last = Calendar.getInstance(TimeZone.getDefault());
                calendar_first = Calendar.getInstance(TimeZone.getDefault());
                calendar_first.setTime(mData_X_Date.get(0));
                calendar_last.setTime(mData_X_Date.get(mData_X_Date.size()-1));
                switch (unitX){
                    case DAYS:
                        timeUnitHasChanged = (calendar_last.get(Calendar.DAY_OF_MONTH) != calendar_first.get(Calendar.DAY_OF_MONTH));
                        break;
                    case HOURS:
                        timeUnitHasChanged = (calendar_last.get(Calendar.HOUR_OF_DAY) != calendar_first.get(Calendar.HOUR_OF_DAY));
                        break;
                    case MINUTES:
                        timeUnitHasChanged = (calendar_last.get(Calendar.MINUTE) != calendar_first.get(Calendar.MINUTE));
                        break;
                    case SECONDS:
                        timeUnitHasChanged = (calendar_last.get(Calendar.SECOND) != calendar_first.get(Calendar.SECOND));
                        break;
                    case MONTHS:
                        timeUnitHasChanged = (calendar_last.get(Calendar.MONTH) != calendar_first.get(Calendar.MONTH));
                        break;
                    case YEARS:
                        timeUnitHasChanged = (calendar_last.get(Calendar.YEAR) != calendar_first.get(Calendar.YEAR));
                        break;
                    default:
                        // Any constant not listed is compared on its millisecond field.
                        timeUnitHasChanged = (calendar_last.get(Calendar.MILLISECOND) != calendar_first.get(Calendar.MILLISECOND));
                        break;
                }                 
            }
            if (timeUnitHasChanged){
                return true;
            }
        }
        
        return false;
        
    }
    
    /**
     * Example: dates 10:59:58 and 11:00:03 on one day differ in their hour, minute and second
     * fields, so hasUnitChanged returns true for any of those units.
     */
    private boolean isUnitRequired(Timing.TimeUnitX unit){
        
        if (mConfigData_X != null){
                
            // A unit is required when its index is at least the base unit's and it either lies at
            // or below the minimum-date unit's index or changed between the first and last dates;
            // without X config nothing is required.
            if (unit.getIndex() >= mConfigData_X.getBaseTime_Unit().getIndex() && (unit.getIndex() <= mConfigData_X.getMinDate_Unit().getIndex() || hasUnitChanged(unit))){
                return true;
            }else{
                return false;
            }

        }
        
        return false;
        
    }
    
    //******************************************* Public Method ****************************************//
    
    public void addData_X(Date d){
        
        // Import path only: the date is appended with no time entry and no lock, and
        // rebuildDataAfterImporting later derives the elapsed times.
        mData_X_Date.add(d);
        
    }
    
    /**
     * Completes an import: it sorts by date, moves Y values to match, and derives elapsed times
     * from the earliest date if none were imported.
     */
    public void rebuildDataAfterImporting(){
        
        //Date priority
        if (!mData_X_Date.isEmpty() && !mData_Y_array.isEmpty()){
            
            //Create & initialize mapping array with indexes.
            Integer[] index = new Integer[mData_X_Date.size()];
            // Builds the identity permutation that the sort then rearranges into date order.
            for (int i = 0; i < index.length; i++){
                index[i] = i;
            }

            //Sort index array using Date
            Arrays.sort(index, (Integer index1, Integer index2) -> mData_X_Date.get(index1).compareTo(mData_X_Date.get(index2)));

            //Sort mData_X
            Collections.sort(mData_X_Date);

            //Sort mData_Y_array
            for (int i = 0; i < mData_Y_array.size(); i++){
                // Only Y lists exactly as long as the date list are reordered; lists of any other
                // length keep their order.
                if (mData_Y_array.get(i).size() == index.length){
                    ArrayList<Double> values = new ArrayList<>();
                    for (int j = 0; j < index.length; j++){
                        values.add(mData_Y_array.get(i).get(index[j]));
                    }
                    mData_Y_array.set(i, values);
                }
            }
            
        }
        
        // An already filled time list is kept as imported; only a missing one is derived from the
        // dates.
        if (mData_X_Time.isEmpty()){
            //Time priority: build durations from the first date
            for (int i = 0; i < mData_X_Date.size(); i++){
                if (i == 0){
                    mData_X_Time.add(new Date(0));
                }else{
                    // Each duration is measured from the first, now earliest, date. Example: dates
                    // 10:00:00.000 and 10:00:01.500 give times 0 and 1500 ms.
                    mData_X_Time.add(new Date(Timing.getDuration_Between(mData_X_Date.get(0).toInstant(), mData_X_Date.get(i).toInstant()).toMillis()));
                }
            }
        }
        
    }
    
    /**
     * Builds a display title for each curve and then makes repeated titles distinct, since the
     * titles become series names in every chart.
     */
    private void buildCurveTitles(){
        
        if (mConfigData_Y_array != null){
            
            //Build Curve Titles
            for (int i = 0; i < mConfigData_Y_array.size(); i++){
                String curve_Title = "";
                String user_Title = mConfigData_Y_array.get(i).getUser_Title();
                // Every non-Emotiv device goes through the default branch, which builds the title
                // from its Arduino fields.
                switch (mConfigData_Y_array.get(i).getDeviceType()){
                    default:
                        curve_Title = mConfigData_Y_array.get(i).getDeviceDataType().toString();
                        // The pin index is left out only for cycle time.
                        if (mConfigData_Y_array.get(i).getArduino_DataType() != Arduino.Chart_DataType.CYCLE_TIME){
                            curve_Title += " " + mConfigData_Y_array.get(i).getArduino_DataIndex();
                        }
                        // A user title of "" or "-" is not appended.
                        if (!user_Title.equals("") && !user_Title.equals("-")){
                            curve_Title += " : " + user_Title;
                        }
                        break;
                    case EMOTIV:
                        // Emotiv titles combine data type, the facial expression or mental
                        // command, and the value type in parentheses.
                        curve_Title = mConfigData_Y_array.get(i).getDeviceDataType().toString() + " : ";
                        switch (mConfigData_Y_array.get(i).getEmotiv_DetectionType()){
                            case FACIAL_EXPRESSION:
                                curve_Title += mConfigData_Y_array.get(i).getEmotiv_FacialExpression().toString();
                                break;
                            default:
                                curve_Title += mConfigData_Y_array.get(i).getEmotiv_MentalCommand().toString();
                                break;
                        }
                        curve_Title += " (" + mConfigData_Y_array.get(i).getEmotiv_ValueType().toString() + ")";
                        break;
                }
                mConfigData_Y_array.get(i).setCurve_Title(curve_Title);
            }
            
            //Verify duplicates
            for (int i = 0; i < mConfigData_Y_array.size(); i++){
                // Example: titles A, A, B. At i=0 both A entries get "A-" and are then numbered
                // "A-0" and "A-1"; at i=1 "A-1" has no twin, so nothing changes.
                boolean occurence = false;
                ArrayList<Integer> array_duplicated = new ArrayList<>(); 
                String item_title = mConfigData_Y_array.get(i).getCurve_Title();
                for (int j = 0; j < mConfigData_Y_array.size(); j++){
                    if (j != i){
                        if (item_title.equals(mConfigData_Y_array.get(j).getCurve_Title())){
                            occurence = true;
                            array_duplicated.add(j);
                        }
                    }else{
                        array_duplicated.add(j);
                    }
                }    
                // The curve itself is included in array_duplicated, so every copy, the first one
                // too, gets the dash suffix.
                if (occurence){
                    for (int index : array_duplicated){
                        mConfigData_Y_array.get(index).setCurve_Title(item_title + ("-"));
                    }
                }
                // Numbers the dashed titles in list order from 0, which gives each copy its own
                // series name.
                int occurence_index = 0;
                for (int j = 0; j < mConfigData_Y_array.size(); j++){
                    // Matches by prefix, so any title that already began with this title plus "-"
                    // is renumbered in the same pass.
                    if (mConfigData_Y_array.get(j).getCurve_Title().startsWith(item_title + ("-"))){
                        mConfigData_Y_array.get(j).setCurve_Title(item_title + ("-")  + (occurence_index));
                        occurence_index += 1;
                    }
                }
            }
        
        }
        
    }
    
    private void applySeriesColors(){
        
        if (mConfigData_Y_array != null){
            // Colors follow curve order, which matches the order series are added in
            // initializeSeries.
            Color[] color_array = new Color[mConfigData_Y_array.size()];
            for (int i = 0; i < color_array.length; i++){
                color_array[i] = mConfigData_Y_array.get(i).getCurve_Color();
            }
            for (XYChart chart : charts){
                chart.getStyler().setSeriesColors(color_array);
            }
        }
        
    }
    
    private void applySeriesStrokes(){
        
        if (mConfigData_Y_array != null){
            BasicStroke[] stroke_array = new BasicStroke[mConfigData_Y_array.size()];
            for (int i = 0; i < stroke_array.length; i++){
                // Every curve gets the same one-pixel-wide stroke.
                stroke_array[i] = new BasicStroke(1.0f);
            }
            for (XYChart chart : charts){
                chart.getStyler().setSeriesLines(stroke_array);
            }
        }
        
    }
    
    private void applySeriesMarkers(){
        
        if (mConfigData_Y_array != null){
            Marker[] marker_array = new Marker[mConfigData_Y_array.size()];
            for (int i = 0; i < marker_array.length; i++){
                marker_array[i] = null;
            }
        }
        
    }
    
    /**
     * Adds one series per curve to every chart; which chart shows which series is decided later by
     * updateSeriesEnabled, and series names must be unique per chart.
     */
    private void initializeSeries(boolean initializeDataYarray){
        
        if (mConfigData_Y_array != null){
            for (int i = 0; i < mConfigData_Y_array.size(); i++){
                List<Double> data = new ArrayList<>();

                // True when building from scratch; false after a file read, where the loaded Y
                // lists already exist and must not be extended.
                if (initializeDataYarray){
                    mData_Y_array.add(data);
                }

                // Each series starts with one placeholder point, which updateSeries replaces with
                // real data.
                List<Date> temporary_X = new ArrayList<>();
                temporary_X.add(new Date(2));
                List<Double> temporary_Y = new ArrayList<>();
                temporary_Y.add(0.1);
                for (XYChart chart : charts){
                    // Every chart receives every curve's series, so series indexes line up with
                    // curve indexes on all charts.
                    chart.addSeries(mConfigData_Y_array.get(i).getCurve_Title(), temporary_X, temporary_Y);
                }
            }  
        }
        // Runs even with no Y config, so the axis always matches the data state after this call.
        updateXAxisRange();
    }
    
    /**
     * Import path: appends one value per curve for the latest date added by addData_X; it runs
     * without a lock and does nothing unless the value count equals the curve count.
     */
    public void addData_Y(double[] data_array){
        
        if (mConfigData_Y_array != null){
            
            if (!mData_Y_array.isEmpty()){

                // Values are added only while the Y lists trail the date list, which keeps a
                // single row per date.
                if (mData_Y_array.get(0).size() < mData_X_Date.size()){

                    double digital_offset = 0;
                    // A value array of any other length is dropped without notice.
                    if (data_array.length == mData_Y_array.size()){
                        for (int i = 0; i < mData_Y_array.size(); i++){

                            switch (mConfigData_Y_array.get(i).getDeviceDataType()){
                                case DIGITAL_INPUT:
                                case DIGITAL_OUTPUT:
                                case DIGITAL_DATA:
                                    if (data_array[i] != 0){
                                        mData_Y_array.get(i).add(digital_offset + (double) 1);
                                    }else{
                                        mData_Y_array.get(i).add(digital_offset + (double) 0);
                                    }
                                    // Each digital curve is raised 0.005 above the previous one so
                                    // overlapping on/off traces stay apart; example: three active
                                    // digital curves store 1.0, 1.005 and 1.010.
                                    digital_offset += 0.005;
                                    break;
                                default:
                                    mData_Y_array.get(i).add(data_array[i]);
                                    break;
                            }
                        }

                    }

                }
            }
        }
        
    }
    
    /**
     * Maps a curve to a standard Y-axis group by device and data type and copies its Y limits when
     * the group allows custom settings; returns null without Y config.
     */
    private Chart_AxisGroup createAxisGroup(int series_index){
        
        if (mConfigData_Y_array != null){
        
            Chart_AxisGroup.YaxisStandardGroup group_settings;

            if (mConfigData_Y_array != null){

                // Emotiv POWER curves use the analog power group; all other Emotiv value types use
                // the digital group.
                switch (mConfigData_Y_array.get(series_index).getDeviceType()){
                    case EMOTIV:
                        switch (mConfigData_Y_array.get(series_index).getEmotiv_ValueType()){
                            case POWER:
                                group_settings = Chart_AxisGroup.YaxisStandardGroup.ANALOG_POWER;
                                break;
                            default:
                                group_settings = Chart_AxisGroup.YaxisStandardGroup.DIGITAL;
                                break;
                        }
                        break;
                    default:
                        switch (mConfigData_Y_array.get(series_index).getDeviceDataType()){
                            case ANALOG_PWM:
                                group_settings = Chart_AxisGroup.YaxisStandardGroup.ANALOG_PWM;
                                break;
                            case ANALOG_SERVO:
                                group_settings = Chart_AxisGroup.YaxisStandardGroup.ANALOG_SERVO;
                                break;
                            case ANALOG_INPUT:
                                group_settings = Chart_AxisGroup.YaxisStandardGroup.ANALOG_INPUT;
                                break;
                            case ANALOG_DATA:
                            case CYCLE_TIME:
                            case FREE_RAM:
                                group_settings = Chart_AxisGroup.YaxisStandardGroup.ANALOG_DATA;
                                break;
                            default:
                                group_settings = Chart_AxisGroup.YaxisStandardGroup.DIGITAL;
                                break;
                        }
                        break;
                }

            }else{
                group_settings = Chart_AxisGroup.YaxisStandardGroup.DIGITAL;
            }
                            
            // Group defaults come from the standard setting; the curve's own bounds apply only if
            // the group is customizable.
            Chart_AxisGroup group_chart = new Chart_AxisGroup(group_settings);
            // A null bound stands for auto, matching XChart's use of null to size an axis from the
            // data.
            if (group_chart.isCustomizable()){
                group_chart.setAutoYmin(mConfigData_Y_array.get(series_index).getAutoYmin());
                group_chart.setAutoYmax(mConfigData_Y_array.get(series_index).getAutoYmax());
                group_chart.setYmin((mConfigData_Y_array.get(series_index).getAutoYmin() ? null : (Double) mConfigData_Y_array.get(series_index).getYmin()));
                group_chart.setYmax((mConfigData_Y_array.get(series_index).getAutoYmax() ? null : (Double) mConfigData_Y_array.get(series_index).getYmax()));
                // Groups that drift from the standard settings take the curve title as their axis
                // title.
                if (!group_chart.hasStandardSettings())
                    group_chart.setAxisTitle(mConfigData_Y_array.get(series_index).getCurve_Title());
            }
                    
            return group_chart;
        }
        
        return null;
        
    }
    
    /**
     * For each chart, it collects the axis groups of the series shown there, removes similar
     * duplicates, and assigns each shown series to a group index, which becomes the XChart Y-axis
     * group number.
     */
    private void updateYAxisGroups(){
        
        if (mConfigData_Y_array != null){
            int chart_index = 0;
            for (XYChart chart : charts){
                // Series indexes are used to index mConfigData_Y_array, so the config must have at
                // least as many entries as the chart has series.
                if (chart.getSeriesMap() != null){
                    
                    //Create groups with duplicates
                    ArrayList<Chart_AxisGroup> duplicatedGroups_list = new ArrayList<>();
                    // A series counts only when it is showing and assigned to this chart index;
                    // this same filter is used again below so the two passes line up.
                    for (int series_index = 0; series_index < chart.getSeriesMap().size(); series_index++){
                        if (mConfigData_Y_array.get(series_index).getCurve_isShowing() && mConfigData_Y_array.get(series_index).getChart_Index() == chart_index){
                            Chart_AxisGroup group = createAxisGroup(series_index);
                            duplicatedGroups_list.add(group);
                        }
                    }

                    //Remove duplicates
                    ArrayList<Chart_AxisGroup> nonDuplicatedGroups_list = new ArrayList<>();
                    // Keeps the first of each set of similar groups, in series order, so the order
                    // of first appearance fixes the axis numbering.
                    for (Chart_AxisGroup duplicatedGroup : duplicatedGroups_list){
                        if (nonDuplicatedGroups_list.isEmpty()){
                            nonDuplicatedGroups_list.add(duplicatedGroup);
                        }else{
                            boolean isPresent = false;
                            for (Chart_AxisGroup nonDuplicatedGroup : nonDuplicatedGroups_list){
                                // Similarity, tested by isSimilar, decides duplication here, while
                                // the assignment pass below matches with isIdentical.
                                if (duplicatedGroup.isSimilar(nonDuplicatedGroup)){
                                    isPresent = true;
                                    break;
                                }
                            }
                            if (!isPresent){
                                nonDuplicatedGroups_list.add(duplicatedGroup);
                            }
                        }
                    }

                    //Verify similar groups and add series to them
                    int axisGroup_index = 0;
                    // Second pass: axisGroup_index walks duplicatedGroups_list in step with the
                    // shown series.
                    for (int series_index = 0; series_index < chart.getSeriesMap().size(); series_index++){
                        if (mConfigData_Y_array.get(series_index).getCurve_isShowing() && mConfigData_Y_array.get(series_index).getChart_Index() == chart_index){

                            // Relies on the series map iterating in the order the series were
                            // added, which is curve order.
                            XYSeries series = (XYSeries) chart.getSeriesMap().values().toArray()[series_index];
                            Chart_AxisGroup mNewDuplicatedAxisGroup = duplicatedGroups_list.get(axisGroup_index);
                            int mNewNonDuplicatedAxisGroup_index = 0;
                            for (Chart_AxisGroup mCurrentNonDuplicatedGroup : nonDuplicatedGroups_list){

                                // The position of the matching unique group becomes the axis group
                                // number given to the series.
                                if (mCurrentNonDuplicatedGroup.isIdentical(mNewDuplicatedAxisGroup)){

                                    // Same base title: the series joins the group as it is.
                                    if (mCurrentNonDuplicatedGroup.getAxisBaseTitle().equals(mNewDuplicatedAxisGroup.getAxisBaseTitle())){
                                        applyAxisGroup(chart, mNewNonDuplicatedAxisGroup_index, mCurrentNonDuplicatedGroup, series);
                                    }else{

                                        // An auto-activated group with a different title is not
                                        // merged; the search moves on to the next unique group.
                                        if (mNewDuplicatedAxisGroup.isAutoActivated()){
                                            mNewNonDuplicatedAxisGroup_index++;
                                            continue;
                                        }else{

                                            // Otherwise titles are stacked; example: a group
                                            // titled A that gains a series whose group is titled B
                                            // becomes "A - B".
                                            if (mCurrentNonDuplicatedGroup.getAxisStackedTitle().isEmpty()){
                                                mCurrentNonDuplicatedGroup.setAxisStackedTitle(mCurrentNonDuplicatedGroup.getAxisBaseTitle());
                                            }
                                            mCurrentNonDuplicatedGroup.setAxisStackedTitle(mCurrentNonDuplicatedGroup.getAxisStackedTitle() + (" - ") + mNewDuplicatedAxisGroup.getAxisBaseTitle());
                                            applyAxisGroup(chart, mNewNonDuplicatedAxisGroup_index, mCurrentNonDuplicatedGroup, series);
                                        }

                                    }

                                    break;
                                }else{
                                    mNewNonDuplicatedAxisGroup_index++;
                                }
                            }
                            // Advanced once per shown series, matched or not, so it stays aligned
                            // with duplicatedGroups_list.
                            axisGroup_index += 1;
                        }
                    }

                }
                chart_index += 1;
            }
        }
        
    }
    
    private static void applyAxisGroup(XYChart chart, int mNewNonDuplicatedAxisGroup_index, Chart_AxisGroup mCurrentNonDuplicatedGroup, XYSeries series){
        
        if (mCurrentNonDuplicatedGroup != null){
            // A stacked group shows its combined title; otherwise its base title.
            chart.setYAxisGroupTitle(mNewNonDuplicatedAxisGroup_index, (mCurrentNonDuplicatedGroup.isStacked() ? (String) mCurrentNonDuplicatedGroup.getAxisStackedTitle() : (String) mCurrentNonDuplicatedGroup.getAxisBaseTitle()));
            chart.getStyler().setYAxisGroupPosition(mNewNonDuplicatedAxisGroup_index, mCurrentNonDuplicatedGroup.getPosition());
            // Null bounds let XChart auto-scale that axis group.
            chart.getStyler().setYAxisMin(mNewNonDuplicatedAxisGroup_index, (Double) mCurrentNonDuplicatedGroup.getYmin());
            chart.getStyler().setYAxisMax(mNewNonDuplicatedAxisGroup_index, (Double) mCurrentNonDuplicatedGroup.getYmax());
            series.setYAxisDecimalPattern((String) mCurrentNonDuplicatedGroup.getDecimalPattern());
            // Attaches the series to the group last, after the group's axis settings are in place.
            series.setYAxisGroup((int) mNewNonDuplicatedAxisGroup_index);
        }
        
    }
    
    /**
     * A series is enabled only on the chart its curve is assigned to and only while the curve is
     * showing.
     */
    private void updateSeriesEnabled(){
        
        for (int i = 0; i < charts.size(); i++){
            
            // Charts whose series count differs from the curve count, such as after clearArrays,
            // are skipped to avoid misaligned indexes.
            if (mConfigData_Y_array != null && charts.get(i).getSeriesMap().values() != null && mConfigData_Y_array.size() == charts.get(i).getSeriesMap().values().size()){
                
                int j = 0;
                for (XYSeries series : (Collection<XYSeries>) charts.get(i).getSeriesMap().values()){
                    // Relies on series iterating in insertion order, which matches config order.
                    series.setEnabled(mConfigData_Y_array.get(j).getCurve_isShowing() && mConfigData_Y_array.get(j).getChart_Index() == i);
                    j++;
                }
                
            }
            
        }
        
    }
    
    /**
     * Pushes the current data into all charts through the rolling shrinker, and recomputes
     * measurements first.
     */
    public void updateSeries(){
        
        mLock.writeLock().lock();
        try{
            
            // Nothing is drawn until there is at least one time sample and one curve list.
            if (!mData_X_Time.isEmpty() && !mData_Y_array.isEmpty()){
                
                //Filters
                filter_rollingShrinker.limitDisplayedDataAmount();
                
                // If the filter reports no ready data, the charts keep their previous series data.
                if (filter_rollingShrinker.isFilteredDataReady()){

                    //Measurement
                    measurement.calculateValues();                

                    //Update series and refresh chart
                    try{

                        for (XYChart chart : charts){
                            int j = 0;
                            for (XYSeries series : chart.getSeriesMap().values()){
                                // The j-th series gets the j-th filtered Y list, relying on series
                                // order matching curve order; all series share the filtered X
                                // list.
                                chart.updateXYSeries(series.getName(), filter_rollingShrinker.getData_X_filtered(), filter_rollingShrinker.getData_Y_array_filtered().get(j), null);
                                j++;
                            }
                        }

                    } catch(Exception ex){
                        // A failure while updating is logged and the charts keep whatever series
                        // data they had.
                        Logger.getLogger(Chart.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    
                }
                
            }
            
        }finally{
            mLock.writeLock().unlock();
        }
        
    }
    
    /**
     * Starts periodic sampling; it does nothing when already running or when no X config has been
     * set.
     */
    public void startAcquisition(){
        
        boolean updateDisplay = false;
        
        mLock.writeLock().lock();
        try{
            
            if (!isDataAcquisitionStopped() || mConfigData_X == null){
                return;
            }
            
            //Arduino is reading data
            startArduinoHighSpeedReading();
            
            //Create threaded scheduler
            executor = Executors.newScheduledThreadPool(1);
            
            //Create a new UpdateTask
            UpdateTask updateTask = new UpdateTask();
            // Zero delay by default, so a new acquisition samples at once.
            long init_delay = 0;

            //Trigger executor
            long remaining;
            // Resuming with existing data realigns ticks to the sampling grid. Example: period 100
            // ms and 1234 ms since chrono start leave remainder 34, so the delay is 65 ms.
            if (samplingRate != 0 && !isDataEmpty() && (remaining = (mTiming.getDuration_FromChronoStart().toMillis())%samplingRate) != 0){
                init_delay = samplingRate - remaining - 1;
            }
            try{
                // A zero or negative period makes scheduleAtFixedRate throw; the exception is
                // caught and logged, and the state stays STOPPED with no display event.
                executor.scheduleAtFixedRate(updateTask, init_delay, samplingRate, TimeUnit.MILLISECONDS);
                
                //Set APP state STARTED
                mAcquisitionState = Chart_Enum.AcquisitionState.STARTED;
                updateDisplay = true;

                //Logger
                Logger.getLogger(Chart.class.getName()).info("Chart Update Task (" + mTitle + ") : " + "STARTED");

            } catch(Exception ex){
                // Logged only; updateDisplay stays false, so no started event is fired.
                Logger.getLogger(Chart.class.getName()).log(Level.SEVERE, null, ex);
            }
            
        }finally{
            mLock.writeLock().unlock();
        }
        
        // The state is checked again after the lock is released, so the started event is only
        // fired for a chart that is still running.
        if (!isDataAcquisitionStopped() && updateDisplay){
            fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.CHART_ACQUISITION_STARTED, true);
        }
        
    }
    
    /**
     * Returns true when stopped; it returns false if the task did not end within the wait, and the
     * state then stays STARTED.
     */
    public boolean stopAcquisition(){
        
        // Already stopped, so there is nothing to shut down and no event is fired.
        if (isDataAcquisitionStopped()){
            return true;
        }else{
            
            boolean updateDisplay = false;
            
            boolean terminated = false;
            mLock.writeLock().lock();
            try{

                // A null executor means the state was set without a scheduler, so only the flag is
                // reset.
                if (executor != null){

                    //Stop executor
                    try{
                        // After shutdown no new ticks start, but one already running may still
                        // need the lock.
                        executor.shutdown();
                    } catch (Exception ex) {
                        Logger.getLogger(Chart.class.getName()).log(Level.SEVERE, null, ex);
                    }

                    //Waiting for termination (lock released so a running task can finish)
                    mLock.writeLock().unlock();
                    // The write lock is released for the wait, since a running task blocks on it
                    // and would otherwise keep the wait from ending for the full 20 seconds.
                    try{
                        terminated = executor.awaitTermination(20, TimeUnit.SECONDS); // Before arriving in the codeblock, executor.isShutdown() equals true, thus the thread will never get tasks again.
                    } catch(InterruptedException e){
                        Logger.getLogger(Chart.class.getName()).info("Chart Update Task (" + mTitle + ") : " + "INTERRUPTED while waiting termination of Executor threads");
                    } finally{
                        // The lock is retaken before the final display update, so the state change
                        // and the refresh happen together under the lock.
                        mLock.writeLock().lock();
                    }

                    ///Termination done successfully
                    if (terminated){ 

                        //Update display with acquired database
                        updateTimeAxis();
                        // The state is still STARTED here, so the axis gets the live window, which
                        // then remains as the zoom once stopped.
                        updateXAxisRange();
                        updateSeries();

                        //Set APP state STOPPED
                        mAcquisitionState = Chart_Enum.AcquisitionState.STOPPED;
                        // The state is set only after the final refresh, so isZoomed_X can see the
                        // last window as a zoom afterwards.
                        updateDisplay = true;

                        //Logger
                        Logger.getLogger(Chart.class.getName()).info("Chart Update Task (" + mTitle + ") : " + "STOPPED");

                    }else{

                        //Logger
                        Logger.getLogger(Chart.class.getName()).info("Chart Update Task (" + mTitle + ") : " + "BLOCKED ON SHUTDOWN");

                    }

                }else{

                    //Set APP state STOPPED
                    mAcquisitionState = Chart_Enum.AcquisitionState.STOPPED;
                    // No executor to wait for, so the stop counts as done.
                    updateDisplay = true;

                    // Reported as terminated so callers treat this as a clean stop.
                    terminated = true;

                }

                //Arduino has stopped
                stopArduinoHighSpeedReading();
                
            }finally{
                mLock.writeLock().unlock();
            }
            
            // Fired outside the lock so listeners can read the chart.
            if (updateDisplay){
                fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.CHART_ACQUISITION_STOPPED, true);
            }

            //Return
            return terminated;
            
        }
        
    }
    
    // Builds the Arduino query lists from the first four configured curves
    private void updateArduinoQueries(){
        
        // Reset first, so a config without Arduino curves turns high-speed reading off.
        mArduinoHighSpeedReading_hasData = false;
        // Needs both an attached Arduino device and a Y config; otherwise the device lists are
        // left untouched.
        if (mArduinoDevice != null && mConfigData_Y_array != null){
            
            // The message-type and pin-index lists are cleared and refilled together, and each
            // Arduino curve adds one entry to both, so they stay parallel.
            mArduinoDevice.getAquery_messageType_array().clear();
            mArduinoDevice.getAquery_index_array().clear();
            int amount = mConfigData_Y_array.size();
            // Only the first four curves are queried; later Arduino curves are ignored in this
            // step.
            if (amount > 4){
                amount = 4;
            }
            for (int i = 0; i < amount; i++){    
                if (mConfigData_Y_array.get(i).getDeviceType() == Device.DeviceType.ARDUINO){

                    //High speed reading data flag
                    mArduinoHighSpeedReading_hasData = true;

                    //Queries Arduino data
                    int pinData_index = mConfigData_Y_array.get(i).getArduino_DataIndex();
                    // Example: curves [Arduino analog data on pin 2, an Emotiv curve, Arduino
                    // cycle time] produce indexes [2, cycle-time index] and types [AD_VALUES,
                    // CYCLE_TIME].
                    mArduinoDevice.getAquery_index_array().add(pinData_index);
                    switch (mConfigData_Y_array.get(i).getArduino_Data()){
                        case DATA:
                            switch (mConfigData_Y_array.get(i).getArduino_DataType()){
                                case ANALOG:
                                    mArduinoDevice.getAquery_messageType_array().add(Arduino_Protocol.Arduino_MessageType.AD_VALUES);
                                    break;
                                default:
                                    mArduinoDevice.getAquery_messageType_array().add(Arduino_Protocol.Arduino_MessageType.DD_VALUES);
                                    break;
                            }
                            break;
                        case SYSTEM:
                            switch (mConfigData_Y_array.get(i).getArduino_DataType()){
                                case CYCLE_TIME:
                                    mArduinoDevice.getAquery_messageType_array().add(Arduino_Protocol.Arduino_MessageType.CYCLE_TIME);
                                    break;
                                default:
                                    mArduinoDevice.getAquery_messageType_array().add(Arduino_Protocol.Arduino_MessageType.FREE_RAM);
                                    break;
                            }
                            break;
                        default:
                            switch (mConfigData_Y_array.get(i).getArduino_DataType()){
                                case ANALOG_INPUT:
                                    mArduinoDevice.getAquery_messageType_array().add(Arduino_Protocol.Arduino_MessageType.AI_VALUES);
                                    break;
                                default:
                                    // For other digital pins the message type follows the pin's
                                    // current input/output type on the device.
                                    switch (mArduinoDevice.getInputOutputType(pinData_index)){
                                        case DO:
                                            mArduinoDevice.getAquery_messageType_array().add(Arduino_Protocol.Arduino_MessageType.DO_VALUES);
                                            break;
                                        case PWM:
                                            mArduinoDevice.getAquery_messageType_array().add(Arduino_Protocol.Arduino_MessageType.PWM_VALUES);
                                            break;
                                        case SERVO:
                                            mArduinoDevice.getAquery_messageType_array().add(Arduino_Protocol.Arduino_MessageType.SERVO_VALUES);
                                            break;
                                        default:
                                            mArduinoDevice.getAquery_messageType_array().add(Arduino_Protocol.Arduino_MessageType.DI_VALUES);
                                            break;
                                    }
                                    break;
                            }
                            break;
                    }

                }
            }
            
        }
        
    }
    
    /**
     * Starts fast device reading only for Arduino curves sampled in milliseconds faster than 50;
     * mConfigData_X must be set whenever Arduino curves exist.
     */
    public void startArduinoHighSpeedReading(){
     
        // The X config is read only after the data flag passes, and that flag is set only from a
        // configured Y array.
        if (mArduinoHighSpeedReading_hasData && mConfigData_X.getBaseTime_Unit() == Timing.TimeUnitX.MILLISECONDS && mConfigData_X.getSamplingRate_Value() < 50){
            
            mArduinoDevice.DeviceCommunication_HighSpeedReading_start();
            
        }
        
    }
    
    /**
     * Lets callers restart fast reading after a device change without starting it on a stopped
     * chart.
     */
    public void startArduinoHighSpeedReading_ifAcquiring(){
        
        if (!isDataAcquisitionStopped()){
            startArduinoHighSpeedReading();
        }
        
    }
    
    /**
     * Stops fast reading whenever Arduino curves exist, whether or not it was started.
     */
    public void stopArduinoHighSpeedReading(){
        
        if (mArduinoHighSpeedReading_hasData){
            
            mArduinoDevice.DeviceCommunication_HighSpeedReading_stop();
            
        }
        
    }
    
    //********************************************* Chart File **********************************************//

    public String writeToFile(String path){
        
        //Logger
        Logger.getLogger(Chart.class.getName()).info("\nWriting chart to " + App_Configuration.CHART_EXTENSION.getExtensionWithDot() + "\n" + "\t" + path);
        
        //Set absolute path
        setAbsolutePath(path);
        
        //Variable
        String error;
        
        //Lock write to file
        mLock.readLock().lock();
        // A read lock is enough for serializing: it blocks the appending task while other readers
        // proceed.
        try{
            
            //Write to Chart
            error = FilesManager.writeObjectToFileSafely_EM(this, getAbsolutePath(), true);
            // Transient members such as the charts, executor, filter, measurement and derived
            // rates are not in the file, so a read needs initializeAfterReading.
            System.gc();
            
        }finally{
            mLock.readLock().unlock();
        }
        
        //Return
        return error;
        
    }
    
    /**
     * Returns a usable chart in every case: a wrong extension or a failed read yields a new, empty
     * Chart.
     */
    public static Chart readFromFile(String path){
        
        //Logger
        Logger.getLogger(Chart.class.getName()).info("\nReading chart from " + App_Configuration.CHART_EXTENSION.getExtensionWithDot() + "\n" + "\t" + path);
        
        //Variable
        Chart chart = null;
        
        //Read from Chart if file is of Chart extension
        if (FilesManager.hasExtension(path, App_Configuration.CHART_EXTENSION)){
            // A chart built this way has null charts, filter and measurement until
            // initializeAfterReading(true) runs.
            chart = (Chart) FilesManager.readObjectFromFile(path);
        }else{
            //Logger
            Logger.getLogger(Chart.class.getName()).info("Chart file extension is not valid");
        }
        
        if (chart == null){
            //Logger
            Logger.getLogger(Chart.class.getName()).info("Instanciating a new Chart");
            
            // A fresh chart is already initialized by its constructor.
            return new Chart();
        }else{
            
            //Set APP_STATE to STOPPED
            chart.mAcquisitionState = Chart_Enum.AcquisitionState.STOPPED;   
            
            // The state was forced to STOPPED, because the file may have been written during
            // acquisition while no executor exists after loading.
            return chart;
        }

    }
    
    /**
     * Writes one image per chart and stops at the first error; the result is null when the last
     * write succeeds.
     */
    private String writeAllBitmaps(String path, BitmapEncoder.BitmapFormat format){
        
        String error = "";
        for (int i = 0; i < charts.size(); i++){   
            // Example: path "out.png" gives base names "out_0" to "out_3" passed to the encoder.
            error = writeBitmap(charts.get(i), FilesManager.removeExtension(path)+"_"+i, format);
            // Null and "" both count as success here.
            if (error != null && !error.equals("")){
                break;
            }
        }
        
        return error;
        
    }
    
    private String writeBitmap(XYChart chart, String path, BitmapEncoder.BitmapFormat format){
        
        //Logger
        Logger.getLogger(Chart.class.getName()).info("\nWriting chart to " + format + " : start" + "\n" + "\t" + path);
        
        //Variable
        String error;
        
        //Lock write to BMP
        mLock.readLock().lock();
        try{
            
            //Write to BMP
            if (format == BitmapEncoder.BitmapFormat.BMP){
                // BMP is written without a resolution setting; every other format goes through the
                // 300-DPI call.
                BitmapEncoder.saveBitmap(chart, path, format);
            }else{
                BitmapEncoder.saveBitmapWithDPI(chart, path, format, 300);
            }
            
            //Logger
            Logger.getLogger(Chart.class.getName()).info("Writing chart to " + format + " : success");
            
            // Null signals success; on IOException the exception message is returned instead.
            error = null;
            
        }catch (IOException ex) {
            
            //Logger
            Logger.getLogger(Chart.class.getName()).log(Level.SEVERE, null, ex);
            Logger.getLogger(Chart.class.getName()).info("Writing chart to " + format + " : failed");
            
            //Exception
            error = ex.getMessage();
            
        }finally{
            mLock.readLock().unlock();
        }
        
        //Return
        return error;
        
    }
    
    /**
     * The BMP, PNG, GIF and JPG writers all export each of the four charts under the _i suffix
     * scheme.
     */
    public String writeToBMP(String path){
        
        return writeAllBitmaps(path, BitmapEncoder.BitmapFormat.BMP);
        
    }
    
    public String writeToPNG(String path){
        
        return writeAllBitmaps(path, BitmapEncoder.BitmapFormat.PNG);
        
    }
    
    public String writeToGIF(String path){
        
        return writeAllBitmaps(path, BitmapEncoder.BitmapFormat.GIF);
        
    }
    
    public String writeToJPG(String path){
        
        return writeAllBitmaps(path, BitmapEncoder.BitmapFormat.JPG);
        
    }
    
    public String writeToText(String path){
        
        //Logger
        Logger.getLogger(Chart.class.getName()).info("\nWriting chart to text" + "\n" + "\t" + path);
        
        //Create Chart, txt with same name and filtered data
        Logger.getLogger(Chart_ExcelFile.class.getName()).info("Writing chart to text : create Chart_TextFile object"); //Logger
        // The text file object is built from this chart and does the writing, returning its own
        // error string.
        Chart_TextFile file = new Chart_TextFile(this);
        
        //Return
        return file.write(path);
        
    }
    
    public String writeToExcel(String path){
        
        //Logger
        Logger.getLogger(Chart.class.getName()).info("\nWriting chart to excel" + "\n" + "\t" + path);
        
        //Create Chart, .xls with same name and filtered data
        Logger.getLogger(Chart_ExcelFile.class.getName()).info("Writing chart to excel : create Chart_ExcelFile object"); //Logger
        // Same pattern for the spreadsheet export.
        Chart_ExcelFile file = new Chart_ExcelFile(this);
        
        //Return
        return file.write(path);
        
    }
    
    /**
     * Reads into a standalone text-file object that the caller then imports from; read errors
     * propagate as exceptions.
     */
    public static Chart_TextFile readFromTextFiles(String path, ChartConfig_DataX activeConfig_DataX, boolean selectedFileOnly) throws Exception{
        
        //Logger
        Logger.getLogger(Chart.class.getName()).info("\nReading data from all text files in same folder. Selected file:" + "\n" + "\t" + path);
        
        //Create Chart_TextFile object to read Text files and return this object to Chart
        Chart_TextFile t = new Chart_TextFile();
        // With selectedFileOnly false, the log message says the other text files in the same
        // folder are read too.
        t.readTextFiles(path, activeConfig_DataX, selectedFileOnly);

        return t; 
        
    }
    
    /**
     * Replaces this chart's config and data with copies of the source's; it does nothing for a
     * null source or while this chart is acquiring.
     */
    public final void copyFrom(Chart source){
        
        if (source == null || !isDataAcquisitionStopped()){return;}
        
        //Pre-processing
        source.getLock().readLock().lock();
        // The source stays read-locked throughout, so its data cannot change mid-copy.
        try{

            // Clearing first makes this chart unconfigured, so setConfig_DataY_array below builds
            // fresh series and empty Y lists.
            clearConfig();

            //Configure chart
            if (source.mDataIsConfigured){
                // Titles, configs and data are only copied from a configured source; an
                // unconfigured source leaves just the timing and path copied.
                setChartTitles(source.getChartTitles());
            }
            if (source.mDataIsConfigured){
                setConfig_Legend(source.getConfig_Legend());
                setConfig_MultiChart(source.getConfig_MultiChart());
                // X and Y configs are deep-copied so later edits on either chart do not affect the
                // other.
                setConfig_DataX(new ChartConfig_DataX(source.getConfig_DataX()));
                setConfig_DataY_array(ChartConfig_DataY.copyArray(source.getConfig_DataY_array()));
            }

            //Copy data to Chart
            mTiming = new Timing(source.getTiming());
            if (source.mDataIsConfigured){
                // Copies are taken under each getter's own read lock, which is already held on the
                // source here.
                mData_X_Time = source.getCopy_DataX_Time();
                mData_X_Date = source.getCopy_DataX_Date();
                updateTimeAxis();
                updateXAxisRange();
            }
            if (source.mDataIsConfigured){
                // Replaces the empty Y lists created by setConfig_DataY_array with the source's
                // copied values.
                mData_Y_array = source.getCopy_DataY_array();
            }

            //Post-processing
            mDataIsConfigured = source.isDataConfigured();
            // Draws the copied data; the copied path is set last, so the chart points at the
            // source's file.
            updateSeries();
            setAbsolutePath(source.getAbsolutePath());

        } catch (Exception ex) {
            Logger.getLogger(Chart.class.getName()).log(Level.SEVERE, null, ex);
        } finally{
            source.getLock().readLock().unlock();
        }
        
    }
    
    /**
     * With true, it rebuilds all transient members after a file read and replays the stored
     * configuration onto the new charts without the setters; false only refreshes the time axis
     * and Arduino queries.
     */
    public void initializeAfterReading(boolean fullInitialization){
        
        // This full path takes no lock, so it must run before the chart is shared with other
        // threads.
        if (fullInitialization){
            
            //Pre-processing
            initialize();
            
            //Configure chart
            mTiming = getTiming();
            // Only a configured chart has settings and series to restore.
            if (mDataIsConfigured){
                for (int i = 0; i < charts.size(); i++){
                    charts.get(i).setTitle(getChartTitles().get(i));
                }
                if (mConfigLegend != null){
                    for (XYChart chart : charts){
                        chart.getStyler().setLegendPosition(getConfig_Legend().getLegendPosition().getPosition());
                        chart.getStyler().setChartPadding(getConfig_Legend().getLegendPosition().getChartPadding());
                    }
                }
                if (mConfigData_X != null){
                    // samplingRate is transient, so it is recomputed the same way setConfig_DataX
                    // does it.
                    samplingRate = mConfigData_X.getBaseTime_Unit().toMillis(Math.round(mConfigData_X.getSamplingRate_Value()));
                }
                updateTimeAxis();
                buildCurveTitles();
                // False keeps the loaded Y lists; only the chart series and placeholders are
                // created.
                initializeSeries(false);
                applySeriesColors();
                applySeriesStrokes();
                applySeriesMarkers();
                updateYAxisGroups();
                updateSeriesEnabled();
                updateArduinoQueries();
            }
            
            //Post-processing
            updateSeries();
            
        }else{  
            //Pre-processing
            updateTimeAxis();
            // The light path suits a chart whose transient members already exist, such as after a
            // device change.
            updateArduinoQueries();
        }
        
    }
    
    /**
     * Uses the same fields that equals compares; the date list and Y config contents are hashed
     * only through their own hashCode.
     */
    @Override
    public int hashCode(){
        
        int hash;
        
        mLock.readLock().lock();
        try{
            
            hash = 3;
            // The stopped flag is hashed because equals treats any running chart as unequal.
            hash = 97 * hash + Objects.hashCode(isDataAcquisitionStopped());
            hash = 97 * hash + Objects.hashCode(mTitles_list);
            hash = 97 * hash + Objects.hashCode(mTiming);
            hash = 97 * hash + Objects.hashCode(mConfigLegend);
            hash = 97 * hash + Objects.hashCode(mConfigMultichart);
            hash = 97 * hash + Objects.hashCode(mConfigData_X);
            hash = 97 * hash + Objects.hashCode(mConfigData_Y_array);
            hash = 97 * hash + Objects.hashCode(mData_X_Time);
            hash = 97 * hash + Objects.hashCode(mData_Y_array);
            hash = 97 * hash + Objects.hashCode(mDataIsConfigured);
            hash = 97 * hash + Objects.hashCode(mAbsolutePath);
            
        }finally{
            mLock.readLock().unlock();
        }
        
        return hash;
        
    }
    
    /**
     * Two charts are equal only when both are stopped and their titles, timing, configs, times, Y
     * data, configured flag and path match; dates are not compared.
     */
    @Override
    public boolean equals(final Object obj){
        
        if (this == obj){
            return true;
        }
        if (obj == null){
            return false;
        }
        if (getClass() != obj.getClass()){
            return false;
        }
        final Chart other = (Chart) obj;
        
        boolean areEqual = true;
        
        mLock.readLock().lock();
        try{
            
            // A running chart is never equal to another, even to itself when passed as a separate
            // reference check is skipped only for the identical instance above.
            if(!isDataAcquisitionStopped() || !other.isDataAcquisitionStopped()){
                areEqual = false;
            }else if (!Objects.equals(this.mTitles_list, other.mTitles_list)){
                areEqual = false;
            }else if (!Objects.equals(this.mTiming, other.mTiming)){
                areEqual = false;
            }else if (!Objects.equals(this.mConfigLegend, other.mConfigLegend)){
                areEqual = false;
            }else if (!Objects.equals(this.mConfigMultichart, other.mConfigMultichart)){
                areEqual = false;
            }else if (!Objects.equals(this.mConfigData_X, other.mConfigData_X)){
                areEqual = false;
            }else if (!Objects.equals(this.mConfigData_Y_array, other.mConfigData_Y_array)){
                areEqual = false;
            }else if (!ArrayTools.equals(this.mData_X_Time, other.mData_X_Time)){
                areEqual = false;
            }else if (!Objects.equals(this.mData_Y_array, other.mData_Y_array)){
                areEqual = false;
            }else if (isDataConfigured() != other.isDataConfigured()){
                areEqual = false;
            }else if (!Objects.equals(this.getAbsolutePath(), other.getAbsolutePath())){
                areEqual = false;
            }
            
        }finally{
            mLock.readLock().unlock();
        }
        
        return areEqual;
        
    }
    
    
    //********************************************* Runnable Class *************************************//
    
    private final class UpdateTask implements Runnable {
        
        private String mName;
        private long lastTick;
        private long pendingTick;
        
        public UpdateTask(){

            mName = "Task_UpdateChart";
            
            lastTick = 0;
            pendingTick = 0;
            
        }
        
        /**
         * Runs once per sampling period on the executor thread: it checks memory, appends an X
         * slot and a Y value per curve, then hands display refresh to a new thread.
         */
        @Override
        public final void run(){
                        
            //Verify if acquisition is allowed
            if (!isAcquisitionAllowed()){
                // The stop runs on a separate thread because stopAcquisition waits for this
                // executor to end, which cannot happen while this task is still running.
                new Thread(new Runnable(){
                    @Override
                    public final void run(){

                        //Stop acquisition
                        stopAcquisition(); 
                        
                        //Logger
                        Logger.getLogger(Chart.class.getName()).info("Chart Update Task (" + mTitle + ") : " + "STOPPED, " + "MAX MEMORY SIZE REACHED (800" + " Mo)");

                        //Show message dialog
                        JOptionPane.showMessageDialog(null, "Acquisition stopped, max file size reached (800 Mo)." + "\n" + "Please save your data and start a new acquisition." , "Max file size reached", JOptionPane.ERROR_MESSAGE);
    
                    }
                }).start();
                // No sample is taken on this tick.
                return;
            }
            
            //Update arrays and series
            mLock.writeLock().lock();
            try{
            
                // addTimeData and updateData default to true and are cleared only by the
                // duplicate-slot cases below.
                boolean addTimeData, updateData;
                
                //Set X time & date
                Chart chart = Chart.this;
                addTimeData = true;
                updateData = true;
                Date date;
                Date time;
                // The first sample starts the chronometer and sits at time 0, with the date set to
                // the chrono start.
                if (chart.mData_X_Time.isEmpty()){
                    //Set timer
                    chart.mTiming.setChrono_StartTime_Now();
                    // The elapsed duration is rounded onto the sampling grid by
                    // Timing.roundDuration, so ticks that fire slightly early or late land on
                    // their slot.
                    time = new Date(0);
                    date = Date.from(chart.mTiming.getChrono_StartTime());
                }else{
                    //Get duration from start
                    long duration_ms = chart.mTiming.getDuration_FromChronoStart().toMillis();
                    //Round time units
                    duration_ms = Timing.roundDuration(duration_ms, (long) chart.mConfigData_X.getSamplingRate_Value(), chart.mConfigData_X.getBaseTime_Unit());
                    //Create time and date value
                    time = new Date(duration_ms);
                    // The date is derived from the rounded duration, so both X lists describe the
                    // same slot.
                    date = Date.from(chart.mTiming.getChrono_StartTime().plusMillis(duration_ms));
                    //Verify if time has changed
                    if (!chart.mData_X_Time.isEmpty() && chart.mData_X_Time.get(chart.mData_X_Time.size()-1).getTime() == duration_ms){
                        // A second tick rounded to the single stored slot is dropped entirely.
                        if (chart.mData_X_Time.size() == 1){
                            addTimeData = false;
                            updateData = false;
                        }else{
                            //Check if last value has been set
                            if (chart.mData_X_Time.get(chart.mData_X_Time.size()-2).getTime() == duration_ms-samplingRate){
                                // The preceding slot is already filled, so this tick only
                                // re-stores the current slot and takes no new Y sample.
                                updateData = false;
                            }
                            // The last slot is removed here and re-added below, with or without
                            // the missing previous slot.
                            chart.mData_X_Time.remove(chart.mData_X_Time.size()-1);
                            chart.mData_X_Date.remove(chart.mData_X_Date.size()-1);
                            // Gap case: example period 100 with times [0,100,300] and a tick
                            // rounded to 300 gives [0,100,200,300], and one new Y sample is
                            // appended.
                            if (updateData){
                                chart.mData_X_Time.add(new Date(duration_ms-samplingRate));
                                chart.mData_X_Date.add(Date.from(chart.mTiming.getChrono_StartTime().plusMillis(duration_ms-samplingRate)));
                            }
                        }
                    }
                }
                // Time and date are always appended together, keeping the two lists the same
                // length.
                if (addTimeData){
                    chart.mData_X_Time.add(time);
                    chart.mData_X_Date.add(date);
                }
                
                //Set Y data
                if (updateData){
                    
                    if (chart.mConfigData_Y_array != null){
                        if (!chart.mData_Y_array.isEmpty()){        

                            // Y values are appended only while they trail the time list, so each
                            // slot gets at most one row.
                            if (chart.mData_Y_array.get(0).size() < chart.mData_X_Time.size()){
        
                                // The offset is per tick and rises 0.005 per digital curve, so
                                // overlapping on/off traces stay apart in the same way as in
                                // addData_Y.
                                double digital_offset = 0;
                                for (int i = 0; i < chart.mData_Y_array.size(); i++){
                                    int index = 0;
                                    // A curve whose device is missing gets no value, so its Y list
                                    // falls behind the others.
                                    switch (chart.mConfigData_Y_array.get(i).getDeviceType()){
                                        case EMOTIV:
                                            if (chart.mEmotivDevice != null){ 
                                                Cortex.FacialExpression facialExpression;
                                                Cortex.MentalCommand mentalCommand, mentalCommand_result;
                                                double facialExpressionPower;
                                                double mentalCommandPower;
                                                boolean action = false;
                                                // All Emotiv readings come from the headset the
                                                // device reports as selected.
                                                String SelectedHeadsetID = chart.mEmotivDevice.getSelectedHeadsetID();
                                                switch (chart.mConfigData_Y_array.get(i).getEmotiv_DetectionType()){
                                                    case FACIAL_EXPRESSION:
                                                        facialExpression = chart.mConfigData_Y_array.get(i).getEmotiv_FacialExpression();
                                                        Cortex.FacialExpression lowerFace_result = chart.mEmotivDevice.getFacialExpression_LowerFace_DetectedAction(SelectedHeadsetID);
                                                        double lowerFacePower = chart.mEmotivDevice.getFacialExpression_LowerFace_DetectedActionPower(SelectedHeadsetID);
                                                        Cortex.FacialExpression upperFace_result = chart.mEmotivDevice.getFacialExpression_UpperFace_DetectedAction(SelectedHeadsetID);
                                                        double upperFacePower = chart.mEmotivDevice.getFacialExpression_UpperFace_DetectedActionPower(SelectedHeadsetID);
                                                        Cortex.FacialExpression eyes_result = chart.mEmotivDevice.getFacialExpression_Eyes_DetectedAction(SelectedHeadsetID);
                                                        facialExpressionPower = 0;
                                                        // NEUTRAL never counts as an action; a facial
                                                        // expression is matched against the lower face, then
                                                        // the upper face, then the eye result.
                                                        if (facialExpression != Cortex.FacialExpression.NEUTRAL){
                                                            if (facialExpression == lowerFace_result){
                                                                action = true;
                                                                facialExpressionPower = lowerFacePower;
                                                            }else if (facialExpression == upperFace_result){
                                                                action = true;
                                                                facialExpressionPower = upperFacePower;
                                                            }else if (facialExpression == Cortex.FacialExpression.BLINK
                                                                    || facialExpression == Cortex.FacialExpression.WINK_LEFT
                                                                    || facialExpression == Cortex.FacialExpression.WINK_RIGHT
                                                                    || facialExpression == Cortex.FacialExpression.HORI_EYE){
                                                                //Eye actions have no power value
                                                                action = (eyes_result == facialExpression);
                                                            }
                                                        }
                                                        // POWER stores the matched power times 100 or 0; eye
                                                        // actions have no power, so they always store 0
                                                        // here.
                                                        switch (chart.mConfigData_Y_array.get(i).getEmotiv_ValueType()){
                                                            case POWER:
                                                                // Other value types store on/off with the digital
                                                                // offset.
                                                                chart.mData_Y_array.get(i).add((action ? facialExpressionPower*100.0 : 0.0));
                                                                break;
                                                            default:
                                                                if (!action){
                                                                    chart.mData_Y_array.get(i).add(digital_offset + (double) 0);
                                                                }else{
                                                                    chart.mData_Y_array.get(i).add(digital_offset + (double) 1);
                                                                }
                                                                digital_offset += 0.005;
                                                                break;
                                                        }
                                                        break;
                                                    default:
                                                        mentalCommand = chart.mConfigData_Y_array.get(i).getEmotiv_MentalCommand();
                                                        mentalCommand_result = chart.mEmotivDevice.getMentalCommand_DetectedAction(SelectedHeadsetID);
                                                        mentalCommandPower = chart.mEmotivDevice.getMentalCommand_DetectedActionPower(SelectedHeadsetID);
                                                        // A NEUTRAL mental command never counts as an
                                                        // action.
                                                        if (mentalCommand != Cortex.MentalCommand.NEUTRAL){
                                                            action = (mentalCommand == mentalCommand_result ? true : false);
                                                        }
                                                        switch (chart.mConfigData_Y_array.get(i).getEmotiv_ValueType()){
                                                            case POWER:
                                                                chart.mData_Y_array.get(i).add((action ? mentalCommandPower*100.0 : 0.0));
                                                                break;
                                                            default:
                                                                if (!action){
                                                                    chart.mData_Y_array.get(i).add(digital_offset + (double) 0);
                                                                }else{
                                                                    chart.mData_Y_array.get(i).add(digital_offset + (double) 1);
                                                                }
                                                                digital_offset += 0.005;
                                                                break;
                                                        }
                                                        break;
                                                }
                                            }
                                            break;
                                        case ARDUINO:
                                        default:
                                            // Arduino readings that are NaN are stored as 0.0 so
                                            // the Y list still gains one entry.
                                            if (chart.mArduinoDevice != null){
                                                index = chart.mConfigData_Y_array.get(i).getArduino_DataIndex();
                                                switch (chart.mConfigData_Y_array.get(i).getArduino_Data()){
                                                    case DATA:
                                                        switch (chart.mConfigData_Y_array.get(i).getArduino_DataType()){
                                                            case ANALOG:
                                                                // The pin index comes from the curve's config and
                                                                // selects the analog data slot.
                                                                if (!Double.isNaN(chart.mArduinoDevice.getAD(index).getAnalogReadValue())){
                                                                    chart.mData_Y_array.get(i).add((double) chart.mArduinoDevice.getAD(index).getAnalogReadValue());
                                                                }else{
                                                                    chart.mData_Y_array.get(i).add(0.0);
                                                                }
                                                                break;
                                                            default:
                                                                switch (chart.mArduinoDevice.getDD(index).getActiveStateRead()){
                                                                    case ACTIVATED:
                                                                        chart.mData_Y_array.get(i).add(digital_offset + (double) 1);
                                                                        break;
                                                                    default:
                                                                        chart.mData_Y_array.get(i).add(digital_offset + (double) 0);
                                                                        break;
                                                                }
                                                                digital_offset += 0.005;
                                                                break;
                                                        }
                                                        break;
                                                    case SYSTEM:
                                                        switch (chart.mConfigData_Y_array.get(i).getArduino_DataType()){
                                                            case FREE_RAM:
                                                                // Free RAM is read by index from the SRAM manager;
                                                                // NaN and negative values are stored as 0.0.
                                                                if (!Double.isNaN(chart.mArduinoDevice.getSramManager().getFreeRAM(index))){
                                                                    if (chart.mArduinoDevice.getSramManager().getFreeRAM(index) < 0){
                                                                        chart.mData_Y_array.get(i).add(0.0);
                                                                    }else{
                                                                        chart.mData_Y_array.get(i).add((double) chart.mArduinoDevice.getSramManager().getFreeRAM(index));
                                                                    }
                                                                }else{
                                                                    chart.mData_Y_array.get(i).add(0.0);
                                                                }
                                                                break;
                                                            default:
                                                                if (!Double.isNaN(chart.mArduinoDevice.getBoard_CycleTime())){
                                                                    chart.mData_Y_array.get(i).add((double) chart.mArduinoDevice.getBoard_CycleTime());
                                                                }else{
                                                                    chart.mData_Y_array.get(i).add(0.0);
                                                                }
                                                                break;
                                                        }
                                                        break;
                                                    default:
                                                        //Get inputOutputType of desired data
                                                        switch (chart.mConfigData_Y_array.get(i).getArduino_DataType()){

                                                            case ANALOG_INPUT:
                                                                if (!Double.isNaN(chart.mArduinoDevice.getAI(index).getAnalogReadValue())){
                                                                    chart.mData_Y_array.get(i).add((double) chart.mArduinoDevice.getAI(index).getAnalogReadValue());
                                                                }else{
                                                                    chart.mData_Y_array.get(i).add(0.0);
                                                                }
                                                                break;
                                                            default:
                                                                // Other pins are read by their current input/output
                                                                // type, matching the message type chosen in
                                                                // updateArduinoQueries.
                                                                switch (chart.mArduinoDevice.getInputOutputType(index)){
                                                                    case DO:
                                                                        switch (chart.mArduinoDevice.getDO(index).getActiveStateRead()){
                                                                            case ACTIVATED:
                                                                                chart.mData_Y_array.get(i).add(digital_offset + (double) 1);
                                                                                break;
                                                                            default:
                                                                                chart.mData_Y_array.get(i).add(digital_offset + (double) 0);
                                                                                break;
                                                                        }
                                                                        digital_offset += 0.005;
                                                                        break;
                                                                    case PWM:
                                                                        if (!Double.isNaN(chart.mArduinoDevice.getPWM(index).getAnalogReadValue())){
                                                                            chart.mData_Y_array.get(i).add((double) chart.mArduinoDevice.getPWM(index).getAnalogReadValue());
                                                                        }else{
                                                                            chart.mData_Y_array.get(i).add(0.0);
                                                                        }
                                                                        break;
                                                                    case SERVO:
                                                                        if (!Double.isNaN(chart.mArduinoDevice.getServo(index).getAnalogReadValue())){
                                                                            chart.mData_Y_array.get(i).add((double) chart.mArduinoDevice.getServo(index).getAnalogReadValue());
                                                                        }else{
                                                                            chart.mData_Y_array.get(i).add(0.0);
                                                                        }
                                                                        break;
                                                                    default:
                                                                        switch (chart.mArduinoDevice.getDI(index).getActiveStateRead()){
                                                                            case ACTIVATED:
                                                                                chart.mData_Y_array.get(i).add(digital_offset + (double) 1);
                                                                                break;
                                                                            default:
                                                                                chart.mData_Y_array.get(i).add(digital_offset + (double) 0);
                                                                                break;
                                                                        }
                                                                        digital_offset += 0.005;
                                                                        break;
                                                                }
                                                                break;
                                                        }
                                                        break;
                                                }
                                            }
                                            break;
                                    }
                                }

                            }
                        }
                    }
                }
            
            }catch (Exception ex) {
                // Any failure is logged, and the lock is still released, so the next tick can run.
                Logger.getLogger(Chart.class.getName()).log(Level.SEVERE, null, ex);
            }finally{
                mLock.writeLock().unlock();
            }
            
            //Refresh graph display
            new Thread(new Runnable(){
                // A new thread refreshes the display for each tick, leaving the executor thread
                // free for the next sample.
                @Override
                public final void run(){
                    
                    boolean updateDisplay = false;
                    
                    //Update display
                    Chart.this.mLock.writeLock().lock();
                    // The write lock is needed because the axis and series updates change shared
                    // chart state.
                    try{
                        if (Chart.this.mConfigData_X != null){
                            int refreshDataPoint_qty;
                            // Refresh every N samples, where N is refresh rate over sampling rate
                            // and at least 1; example: 500 over 100 refreshes every fifth sample,
                            // while 50 over 100 gives 0, raised to 1.
                            if ((refreshDataPoint_qty = (int) (Chart.this.mConfigData_X.getDisplayRefreshRate_Value()/Chart.this.mConfigData_X.getSamplingRate_Value())) == 0){
                                refreshDataPoint_qty = 1;
                            }
                            //Timing
                            if (Chart.this.mData_X_Time.size() % refreshDataPoint_qty == 0){
                                //Update time axis (Buildtimeformat, buildDateFormatPattern)
                                updateTimeAxis();
                                // The axis is set before the series, so the filter works on the
                                // current sliding window.
                                updateXAxisRange();
                                updateSeries();
                                updateDisplay = true;
                            }
                        }
                    }catch (Exception ex) {
                        Logger.getLogger(Chart.class.getName()).log(Level.SEVERE, null, ex);
                    }finally{
                        Chart.this.mLock.writeLock().unlock();
                    }
                    
                    // Fired outside the lock; false is passed here, whereas the other display
                    // events in this class pass true.
                    if (updateDisplay){
                        fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.CHART_ACQUISITION_REFRESH_REQUEST, false);
                    }
                    
                }
            }).start();
        
        }

    }

}
