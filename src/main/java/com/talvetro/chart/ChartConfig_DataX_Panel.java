package com.talvetro.chart;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_IO_Panel_interface;
import com.talvetro.devices.Devices_AbstractPanel;
import com.talvetro.io.analog.AnalogEntry;
import com.talvetro.io.analog.AnalogEntry_Panel;
import com.talvetro.io.analog.AnalogIO;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.toolbox.Timing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Configuration panel for Chart X data.
 */
public class ChartConfig_DataX_Panel extends Devices_AbstractPanel implements Device_IO_Panel_interface, BasisPanel.FocusCatcher {

    /**
     * Contains panel for Y data axis (Panel) selection
     */
    private ChartConfigComplete_DataY_Panel mDataY_Panel;

    /**
     * Displayed XAchsis time unit : base time at which samples are generated on the Ychannels.
     *
     * Linked with the sampling rate.
     * Reset on clear and open.
     * Updated when a ChartConfiguration is set.
     * Used to set the Y data configuration when a Chart is created/restored
     */
    private Timing.TimeUnitX mBaseTime_Unit = Timing.TimeUnitX.MILLISECONDS;

    /**
     * Displayed Xaxis timeline configuration : minimum date unit.
     *
     * Reset on clear and open.
     * Updated when a ChartConfiguration is set.
     * Used to set the Y data configuration when a Chart is created/restored
     */
    private Timing.TimeUnitX mMinDate_Unit = Timing.TimeUnitX.HOURS;

    /**
     * Displayed Xaxis scrolling configuration : Display window range unit
     *
     * Reset on clear and open.
     * Updated when a ChartConfiguration is set.
     * Used to set the Y data configuration when a Chart is created/restored
     */
    private Timing.TimeUnitX mDisplayRange_Unit = Timing.TimeUnitX.SECONDS;

    /**
     * Displayed Xaxis timeline configuration : Date enabled
     *
     * Reset on clear and open.
     * Used to set the Y data configuration when a Chart is created/restored
     */
    ChartConfig_DataX.ChartDateTime mDateTime_selection = ChartConfig_DataX.ChartDateTime.TIME;

    /**
     * Displayed Xaxis configuration : Display the whole acquired data (from begin to the last acq point)
     *
     * Reset on clear and open.
     * Updated when a ChartConfiguration is set.
     * Used to set the Y data configuration when a Chart is created/restored
     */
    ChartConfig_DataX.ChartDisplayRangeX mDisplayRange_selection = ChartConfig_DataX.ChartDisplayRangeX.ALL;

    /**
     * Displayed time corresponding to the sampling rate updates.
     * Linked with the base time unit
     *
     * Reset on clear and open.
     * Updated when a ChartConfiguration is set.
     * Used to set the Y data configuration when a Chart is created/restored
     */
    private final AnalogEntry mAnalogEntry_SamplingRate = new AnalogEntry("Chart: Sampling Rate");

    /**
     * Displayed time-date window displayed size.
     * Used in rolling mode : always the last points are displayed for each channel.
     *
     * Reset on clear and open.
     * Updated when a ChartConfiguration is set.
     * Used to set the Y data configuration when a Chart is created/restored
     */
    private final AnalogEntry mAnalogEntry_DisplayRange = new AnalogEntry("Chart: Display Range X");

    /**
     * Measure of the maximum range in time-date that can be displayed
     * This limits the way the user can choose the window to be displayed during acquisition
     */
    private String mMaxAcquisitionDisplayRange = "";

    /**
     * Measure of the maximum time acquisition range.
     * This limits the duration of continuous acquisition to respect the maximum memry usage rule.
     */
    private String mMaxContinuousAcquisitionTime = "";

    //<editor-fold defaultstate="collapsed" desc="Variables declaration - do not modify">
    private JComboBox<Timing.TimeUnitX> jComboBox_BaseTimeUnit;
    private JComboBox<Timing.TimeUnitX> jComboBox_MinDateUnit;
    private JComboBox<Timing.TimeUnitX> jComboBox_displayRange_Unit;
    private JLabel jLabel1;
    protected JLabel jLabel_Title2, jLabel_Title3, jLabel_Title5, jLabel_Xaxis;
    private JLabel jLabel_maxAcquisitionDisplayRange, jLabel_maxContinuousAcquisitionTime, jLabel_maxContinuousAcquisitionTime_label, jLabel_minDateUnit;
    private JPanel jPanel_RangeX, jPanel_SamplingRate, jPanel_Unit, jPanel_main;
    private JRadioButton jRadioButton_Date, jRadioButton_Time, jRadioButton_displayRangeAll, jRadioButton_displayRangeSize;
    private AnalogEntry_Panel mAnalogEntry_Panel_DisplayRange_Value, mAnalogEntry_Panel_SamplingRate_Value;
    private ButtonGroup radioButtonGroup_DisplayRange, radiobuttonGroup_Unit;
    // End of variables declaration//GEN-END:variables
    //</editor-fold>

    /**
     * Constructor.
     */
    public ChartConfig_DataX_Panel() {

        initComponents();

        //ArrayList with the units contained in the base time unit selection
        ArrayList<Timing.TimeUnitX> units = new ArrayList<>();
        units.add(Timing.TimeUnitX.MILLISECONDS);
        units.add(Timing.TimeUnitX.SECONDS);
        units.add(Timing.TimeUnitX.MINUTES);
        units.add(Timing.TimeUnitX.HOURS);
        units.add(Timing.TimeUnitX.DAYS);
        jComboBox_BaseTimeUnit.setModel(new DefaultComboBoxModel<>(units.toArray(new Timing.TimeUnitX[units.size()])));
        jComboBox_BaseTimeUnit.setSelectedIndex(0);

        jRadioButton_Time.setSelected(true);
        jRadioButton_displayRangeAll.setSelected(true);

        resetAnalogEntryLimits();

        if (mAnalogEntry_SamplingRate != null) {
            mAnalogEntry_SamplingRate.clearAndAddPropertyChangeListener(AnalogIO.AnalogIO_PropertyListenerType.ANALOG_BOUNDED_VALUE,
                    evt -> {
                        //Analog entry bounded property is updated
                        updateDisplay(BasisPanel.GUI_displayID.CHART_CONFIG_BASE_TIME_UNIT_CHANGED);
                    });
        }
    }

    /**
     * Set the configuration to default (for Chart reset or creation)
     */
    public void reset() {
        mBaseTime_Unit = Timing.TimeUnitX.MILLISECONDS;
        mDisplayRange_Unit = Timing.TimeUnitX.SECONDS;
        mMinDate_Unit = Timing.TimeUnitX.HOURS;
        mDateTime_selection = ChartConfig_DataX.ChartDateTime.TIME;
        mDisplayRange_selection = ChartConfig_DataX.ChartDisplayRangeX.ALL;
        resetAnalogEntryLimits();
    }

    /**
     * Set the Y selection panel
     * @param panel
     */
    public void setChartConfigComplete_DataY_Panel(ChartConfigComplete_DataY_Panel panel) {
        mDataY_Panel = panel;
    }

    /**
     * Set the X data configuration
     * @param dataX
     */
    public void setChartConfig_DataX(ChartConfig_DataX dataX) {
        if (dataX != null) {
            mBaseTime_Unit = dataX.getBaseTime_Unit();
            mDisplayRange_Unit = dataX.getDisplayRange_Size_Unit();
            mMinDate_Unit = dataX.getMinDate_Unit();
            mDateTime_selection = dataX.getDateTimeUnit_selection();
            mDisplayRange_selection = dataX.getDisplayRange_Type();

            //Set limits as function of base time unit, before setting values
            updateSamplingRateLimits();
            mAnalogEntry_SamplingRate.setSetpointValueThenUpdate(dataX.getSamplingRate_Value());
            mAnalogEntry_DisplayRange.setSetpointValueThenUpdate(dataX.getDisplayRange_Size_Value());
        } else {
            reset();
        }
    }


    /**
     * Get the sampling rate
     * @return
     */
    public double getSamplingRateValue() {
        if (mAnalogEntry_SamplingRate != null) {
            return mAnalogEntry_SamplingRate.getBoundedValue();
        } else {
            return 0;
        }
    }

    /**
     * Get the display range
     * @return
     */
    public double getDisplayRangeValue() {
        if (mAnalogEntry_DisplayRange != null) {
            return mAnalogEntry_DisplayRange.getBoundedValue();
        } else {
            return 0;
        }
    }

    /**
     * Get refreshing rate : time for sampling rate, at least 500 ms in milliseconds base unit
     * @return
     */
    public double getDisplayRefreshRate() {
        if(mBaseTime_Unit == Timing.TimeUnitX.MILLISECONDS && (getSamplingRateValue() < 500.0)) {
            return 500.0;
        } else {
            return getSamplingRateValue();
        }
    }

    /**
     * Get the chart X data configuration
     * @return
     */
    public ChartConfig_DataX getChartConfig_DataX() {
        return new ChartConfig_DataX(mBaseTime_Unit, mDateTime_selection, mMinDate_Unit, mDisplayRange_selection, getDisplayRangeValue(), mDisplayRange_Unit, getSamplingRateValue(), getDisplayRefreshRate());
    }

    /**
     * Set the minimum and the setpoint of the sampling rate and display range entries to 1
     * Do not display to avoid multiple displays : this is a private function, just used to reset configuration
     */
    private void resetAnalogEntryLimits() {

        mAnalogEntry_SamplingRate.setAndAdjustMinValueThenUpdate(1);
        mAnalogEntry_SamplingRate.setSetpointValueThenUpdate(1);

        mAnalogEntry_DisplayRange.setAndAdjustMinValueThenUpdate(1);
        mAnalogEntry_DisplayRange.setSetpointValueThenUpdate(1);
    }

    /**
     * Set the minimum sample rate according to the base time unit, before value update (and display)
     */
    private void updateSamplingRateLimits() {
            if (mBaseTime_Unit == Timing.TimeUnitX.MILLISECONDS) {
                mAnalogEntry_SamplingRate.setAndAdjustMinValueThenUpdate(5.0);
                mAnalogEntry_SamplingRate.setSetpointValueThenUpdate(5.0);
            }
            else {
                mAnalogEntry_SamplingRate.setAndAdjustMinValueThenUpdate((double)1);
                mAnalogEntry_SamplingRate.setSetpointValueThenUpdate((double)1);
            }
    }

    /**
     * Explicitely process the analog-Entries input text, for chart creation or acquisition start
     */
    public void processAnalogEntriesInputs() {
        mAnalogEntry_Panel_SamplingRate_Value.processInputText();
        mAnalogEntry_Panel_DisplayRange_Value.processInputText();
    }


    /**
     * Set the <code>MinDate</code> configuration visibility
     * @param isVisible
     */
    private void setMinDateUnitVisible(boolean isVisible) {
        jLabel_minDateUnit.setVisible(isVisible);
        jComboBox_MinDateUnit.setVisible(isVisible);
    }

    /**
     * Update the <code>MinDate</code> configuration visibility according to other panel configuration settings
     */
    private void updateMinDateUnitVisibility() {
        //Update the Min unit for the timeline
        setMinDateUnitVisible(mDateTime_selection == ChartConfig_DataX.ChartDateTime.DATE);
    }

    @Override
    public void configureInputOutputPanels() {
        if (mArduinoDevice != null) {
            mAnalogEntry_Panel_SamplingRate_Value.configurePanel(mAnalogEntry_SamplingRate, 0);
            mAnalogEntry_Panel_SamplingRate_Value.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.SOURCE);

            mAnalogEntry_Panel_DisplayRange_Value.configurePanel(mAnalogEntry_DisplayRange, 0);
            mAnalogEntry_Panel_DisplayRange_Value.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.SOURCE);
        }
    }

    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subComponentArrayList) {
        subComponentArrayList.add(mAnalogEntry_Panel_DisplayRange_Value);
        subComponentArrayList.add(mAnalogEntry_Panel_SamplingRate_Value);
    }

    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subComponentArrayList) {
        subComponentArrayList.add(mAnalogEntry_Panel_DisplayRange_Value);
        subComponentArrayList.add(mAnalogEntry_Panel_SamplingRate_Value);
    }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subComponentArrayList) {
        subComponentArrayList.add(mAnalogEntry_Panel_SamplingRate_Value);
    }

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> subComponentArrayList) {
        subComponentArrayList.add(jComboBox_BaseTimeUnit);
    }

    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID displayID) {
        if ((displayID == BasisPanel.GUI_displayID.CHART_UPDATED)
                || (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_PANEL_OPENED)
                || (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_CLEARED)
                || (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_DATA_Y_SELECTION_PERFORMED)
                || (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_DATA_Y_SELECTION_EMPTIED)
                || (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_BASE_TIME_UNIT_CHANGED)) {

            if (mDataY_Panel.getDisplayedPanelQty() == 0) {
                mMaxAcquisitionDisplayRange = "";
                mMaxContinuousAcquisitionTime = "";
            } else {
                //Compute maximum display range and continuous acquisition duration for current XY configuration

                long samplingRate_ms = mBaseTime_Unit.toMillis(Math.round(mAnalogEntry_SamplingRate.getBoundedValue()));
                int seriesQty = mDataY_Panel.getDisplayedPanelQty();

                mMaxAcquisitionDisplayRange = ChartTools.getFormattedDuration_withBaseUnit(ChartTools.getMaxDisplayRange(seriesQty, samplingRate_ms), mBaseTime_Unit);
                mMaxContinuousAcquisitionTime = ChartTools.getFormattedDuration_withBaseUnit(ChartTools.getMaxContinuousAcquisitionTime(seriesQty, samplingRate_ms), mBaseTime_Unit);
            }
        }
    }

    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID displayID) {

        //Updates the Chart time unit selection field according to the data in the model
        if ((displayID == BasisPanel.GUI_displayID.CHART_UPDATED)
                || (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_PANEL_OPENED)) {
            //Preserve the values overwritten by the base time unit combo box action listener
            Timing.TimeUnitX mDateMinUnitTemp = mMinDate_Unit;
            Timing.TimeUnitX mDisplayRangeUnitTemp = mDisplayRange_Unit;
            double samplingRate = mAnalogEntry_SamplingRate.getBoundedValue();

            jComboBox_BaseTimeUnit.setSelectedItem(mBaseTime_Unit);

            mMinDate_Unit = mDateMinUnitTemp;
            mDisplayRange_Unit = mDisplayRangeUnitTemp;
            mAnalogEntry_SamplingRate.setSetpointValueThenUpdate(samplingRate);

            jComboBox_MinDateUnit.setSelectedItem(mMinDate_Unit);
            jComboBox_displayRange_Unit.setSelectedItem(mDisplayRange_Unit);
        }

        if ((displayID == BasisPanel.GUI_displayID.CHART_UPDATED)
                || (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_PANEL_OPENED)) {

            //Updates the Chart date type selection
            switch (mDateTime_selection) {
                case DATE:
                    jRadioButton_Date.setSelected(true);
                    break;
                case TIME:
                default:
                    jRadioButton_Time.setSelected(true);
                    break;
            }

            //Updates the Chart displayedRange selection
            switch (mDisplayRange_selection) {
                case RANGE_SIZE:
                    jRadioButton_displayRangeSize.setSelected(true);
                    break;
                case ALL:
                default:
                    jRadioButton_displayRangeAll.setSelected(true);
                    break;
            }
        }

        if ((displayID == BasisPanel.GUI_displayID.CHART_UPDATED)
                || (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_PANEL_OPENED)) {

            //Update the date configuration panel visibility
            updateMinDateUnitVisibility();
        }

        if ((displayID == BasisPanel.GUI_displayID.CHART_UPDATED)
                || (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_PANEL_OPENED)
                || (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_CLEARED)
                || (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_DATA_Y_SELECTION_PERFORMED)
                || (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_DATA_Y_SELECTION_EMPTIED)
                || (displayID == BasisPanel.GUI_displayID.CHART_CONFIG_BASE_TIME_UNIT_CHANGED)) {

            jLabel_maxContinuousAcquisitionTime.setText(mMaxContinuousAcquisitionTime);
            jLabel_maxAcquisitionDisplayRange.setText("=>  Max allowed : " + mMaxAcquisitionDisplayRange);
        }
    }


    //<editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        radioButtonGroup_DisplayRange = new ButtonGroup();
        radiobuttonGroup_Unit = new ButtonGroup();
        jPanel_main = new JPanel();
        jPanel_RangeX = new JPanel();
        jRadioButton_displayRangeAll = new JRadioButton();
        jRadioButton_displayRangeSize = new JRadioButton();
        mAnalogEntry_Panel_DisplayRange_Value = new AnalogEntry_Panel();
        jComboBox_displayRange_Unit = new JComboBox<>();
        jLabel_maxAcquisitionDisplayRange = new JLabel();
        jLabel_Title2 = new JLabel();
        jLabel_Xaxis = new JLabel();
        jLabel_Title3 = new JLabel();
        jPanel_SamplingRate = new JPanel();
        mAnalogEntry_Panel_SamplingRate_Value = new AnalogEntry_Panel();
        jComboBox_BaseTimeUnit = new JComboBox<>();
        jLabel1 = new JLabel();
        jLabel_maxContinuousAcquisitionTime = new JLabel();
        jLabel_maxContinuousAcquisitionTime_label = new JLabel();
        jPanel_Unit = new JPanel();
        jRadioButton_Date = new JRadioButton();
        jRadioButton_Time = new JRadioButton();
        jLabel_minDateUnit = new JLabel();
        jComboBox_MinDateUnit = new JComboBox<>();
        jLabel_Title5 = new JLabel();

        setBackground(new Color(30, 30, 30));
        setPreferredSize(new Dimension(290, 430));
        setLayout(new AbsoluteLayout());

        jPanel_main.setBackground(new Color(40, 40, 40));
        jPanel_main.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        jPanel_main.setLayout(new AbsoluteLayout());

        jPanel_RangeX.setBackground(new Color(45, 45, 45));
        jPanel_RangeX.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        jPanel_RangeX.setLayout(new AbsoluteLayout());

        radioButtonGroup_DisplayRange.add(jRadioButton_displayRangeAll);
        jRadioButton_displayRangeAll.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jRadioButton_displayRangeAll.setForeground(new Color(164, 164, 164));
        jRadioButton_displayRangeAll.setSelected(true);
        jRadioButton_displayRangeAll.setText("Max");
        jRadioButton_displayRangeAll.setFocusable(false);
        jRadioButton_displayRangeAll.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_displayRangeAllActionPerformed(evt);
            }
        });
        jPanel_RangeX.add(jRadioButton_displayRangeAll, new AbsoluteConstraints(10, 10, -1, -1));

        radioButtonGroup_DisplayRange.add(jRadioButton_displayRangeSize);
        jRadioButton_displayRangeSize.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jRadioButton_displayRangeSize.setForeground(new Color(164, 164, 164));
        jRadioButton_displayRangeSize.setText("Last");
        jRadioButton_displayRangeSize.setToolTipText("e.g. Display only the last 5s");
        jRadioButton_displayRangeSize.setFocusable(false);
        jRadioButton_displayRangeSize.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_displayRangeSizeActionPerformed(evt);
            }
        });
        jPanel_RangeX.add(jRadioButton_displayRangeSize, new AbsoluteConstraints(10, 34, -1, -1));
        jPanel_RangeX.add(mAnalogEntry_Panel_DisplayRange_Value, new AbsoluteConstraints(75, 31, 55, 25));

        jComboBox_displayRange_Unit.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_displayRange_Unit.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_displayRange_Unit.setBorder(null);
        jComboBox_displayRange_Unit.setFocusable(false);
        jComboBox_displayRange_Unit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jComboBox_displayRange_UnitActionPerformed(evt);
            }
        });
        jPanel_RangeX.add(jComboBox_displayRange_Unit, new AbsoluteConstraints(130, 31, 110, 25));

        jLabel_maxAcquisitionDisplayRange.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jLabel_maxAcquisitionDisplayRange.setForeground(new Color(164, 164, 164));
        jLabel_maxAcquisitionDisplayRange.setText("=>  Max allowed :");
        jLabel_maxAcquisitionDisplayRange.setToolTipText("<html>Depends on:<br>- sampling rate<br>- number of selected Y data</html>");
        jPanel_RangeX.add(jLabel_maxAcquisitionDisplayRange, new AbsoluteConstraints(30, 63, 210, -1));

        jPanel_main.add(jPanel_RangeX, new AbsoluteConstraints(10, 310, 250, 90));

        jLabel_Title2.setBackground(new Color(83, 83, 83));
        jLabel_Title2.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        jLabel_Title2.setForeground(new Color(164, 164, 164));
        jLabel_Title2.setText("DISPLAY RANGE DURING ACQUISITION");
        jLabel_Title2.setMaximumSize(new Dimension(170, 20));
        jLabel_Title2.setMinimumSize(new Dimension(170, 20));
        jLabel_Title2.setPreferredSize(new Dimension(170, 20));
        jLabel_Title2.setRequestFocusEnabled(false);
        jPanel_main.add(jLabel_Title2, new AbsoluteConstraints(10, 290, 230, 15));

        jLabel_Xaxis.setBackground(new Color(50, 50, 50));
        jLabel_Xaxis.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        jLabel_Xaxis.setForeground(new Color(164, 164, 164));
        jLabel_Xaxis.setHorizontalAlignment(0);
        jLabel_Xaxis.setText("X AXIS");
        jLabel_Xaxis.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        jLabel_Xaxis.setMaximumSize(new Dimension(170, 20));
        jLabel_Xaxis.setMinimumSize(new Dimension(170, 20));
        jLabel_Xaxis.setOpaque(true);
        jLabel_Xaxis.setPreferredSize(new Dimension(170, 20));
        jLabel_Xaxis.setRequestFocusEnabled(false);
        jPanel_main.add(jLabel_Xaxis, new AbsoluteConstraints(0, 0, 270, 30));

        jLabel_Title3.setBackground(new Color(83, 83, 83));
        jLabel_Title3.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        jLabel_Title3.setForeground(new Color(164, 164, 164));
        jLabel_Title3.setText("SAMPLING RATE");
        jLabel_Title3.setMaximumSize(new Dimension(170, 20));
        jLabel_Title3.setMinimumSize(new Dimension(170, 20));
        jLabel_Title3.setPreferredSize(new Dimension(170, 20));
        jLabel_Title3.setRequestFocusEnabled(false);
        jPanel_main.add(jLabel_Title3, new AbsoluteConstraints(10, 50, 160, 15));

        jPanel_SamplingRate.setBackground(new Color(45, 45, 45));
        jPanel_SamplingRate.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        jPanel_SamplingRate.setLayout(new AbsoluteLayout());
        jPanel_SamplingRate.add(mAnalogEntry_Panel_SamplingRate_Value, new AbsoluteConstraints(75, 10, 55, 25));

        jComboBox_BaseTimeUnit.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_BaseTimeUnit.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_BaseTimeUnit.setToolTipText("<html>Rate at which new data are added.<br>Min value = 5ms for the first four Y data, 50ms for others<br>Min value = 50ms for boards using FTDI (e.g. Arduino Nano)</html>");
        jComboBox_BaseTimeUnit.setBorder(null);
        jComboBox_BaseTimeUnit.setFocusable(false);
        jComboBox_BaseTimeUnit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jComboBox_BaseTimeUnitActionPerformed(evt);
            }
        });
        jPanel_SamplingRate.add(jComboBox_BaseTimeUnit, new AbsoluteConstraints(130, 10, 110, 25));

        jLabel1.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jLabel1.setForeground(new Color(164, 164, 164));
        jLabel1.setText("Value :");
        jLabel1.setToolTipText("<html>Rate at which new data are added.<br>Min value = 10ms for the first four Y data, 50ms for others<br>Min value = 50ms for boards using FTDI (e.g. Arduino Nano)</html>");
        jPanel_SamplingRate.add(jLabel1, new AbsoluteConstraints(15, 14, 60, -1));

        jLabel_maxContinuousAcquisitionTime.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jLabel_maxContinuousAcquisitionTime.setForeground(new Color(164, 164, 164));
        jLabel_maxContinuousAcquisitionTime.setText("0");
        jLabel_maxContinuousAcquisitionTime.setToolTipText("<html>Depends on:<br>- max allowed memory (800Mb)<br>- sampling rate<br>- number of selected Y data</html>");
        jPanel_SamplingRate.add(jLabel_maxContinuousAcquisitionTime, new AbsoluteConstraints(53, 65, 190, -1));

        jLabel_maxContinuousAcquisitionTime_label.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jLabel_maxContinuousAcquisitionTime_label.setForeground(new Color(164, 164, 164));
        jLabel_maxContinuousAcquisitionTime_label.setText("=>   Max continuous acquisition time :");
        jLabel_maxContinuousAcquisitionTime_label.setToolTipText("<html>Depends on:<br>- max allowed memory (800Mb)<br>- sampling rate<br>- number of selected Y data</html>");
        jPanel_SamplingRate.add(jLabel_maxContinuousAcquisitionTime_label, new AbsoluteConstraints(30, 45, 210, -1));

        jPanel_main.add(jPanel_SamplingRate, new AbsoluteConstraints(10, 70, 250, 90));

        jPanel_Unit.setBackground(new Color(45, 45, 45));
        jPanel_Unit.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        jPanel_Unit.setLayout(new AbsoluteLayout());

        radiobuttonGroup_Unit.add(jRadioButton_Date);
        jRadioButton_Date.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jRadioButton_Date.setForeground(new Color(164, 164, 164));
        jRadioButton_Date.setText("Date");
        jRadioButton_Date.setFocusable(false);
        jRadioButton_Date.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_DateActionPerformed(evt);
            }
        });
        jPanel_Unit.add(jRadioButton_Date, new AbsoluteConstraints(10, 34, -1, -1));

        radiobuttonGroup_Unit.add(jRadioButton_Time);
        jRadioButton_Time.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jRadioButton_Time.setForeground(new Color(164, 164, 164));
        jRadioButton_Time.setSelected(true);
        jRadioButton_Time.setText("Duration");
        jRadioButton_Time.setFocusable(false);
        jRadioButton_Time.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_TimeActionPerformed(evt);
            }
        });
        jPanel_Unit.add(jRadioButton_Time, new AbsoluteConstraints(10, 10, -1, -1));

        jLabel_minDateUnit.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jLabel_minDateUnit.setForeground(new Color(164, 164, 164));
        jLabel_minDateUnit.setText("Min Unit :");
        jLabel_minDateUnit.setToolTipText("Min unit to display for the date");
        jPanel_Unit.add(jLabel_minDateUnit, new AbsoluteConstraints(75, 35, 55, -1));

        jComboBox_MinDateUnit.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_MinDateUnit.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_MinDateUnit.setToolTipText("Min unit to display for the date");
        jComboBox_MinDateUnit.setBorder(null);
        jComboBox_MinDateUnit.setFocusable(false);
        jComboBox_MinDateUnit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jComboBox_MinDateUnitActionPerformed(evt);
            }
        });
        jPanel_Unit.add(jComboBox_MinDateUnit, new AbsoluteConstraints(130, 31, 110, 25));

        jPanel_main.add(jPanel_Unit, new AbsoluteConstraints(10, 200, 250, 65));

        jLabel_Title5.setBackground(new Color(83, 83, 83));
        jLabel_Title5.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        jLabel_Title5.setForeground(new Color(164, 164, 164));
        jLabel_Title5.setText("TIMELINE");
        jLabel_Title5.setMaximumSize(new Dimension(170, 20));
        jLabel_Title5.setMinimumSize(new Dimension(170, 20));
        jLabel_Title5.setPreferredSize(new Dimension(170, 20));
        jLabel_Title5.setRequestFocusEnabled(false);
        jPanel_main.add(jLabel_Title5, new AbsoluteConstraints(10, 180, 120, 15));

        add(jPanel_main, new AbsoluteConstraints(10, 10, 270, 410));
    }// </editor-fold>//GEN-END:initComponents

    //Display range = all
    private void jRadioButton_displayRangeAllActionPerformed(ActionEvent evt) {

        //Set the model configuration for the display range
        mDisplayRange_selection = ChartConfig_DataX.ChartDisplayRangeX.ALL;
    }

    //Display range = last range size
    private void jRadioButton_displayRangeSizeActionPerformed(ActionEvent evt) {

        //Set the model configuration for the display range
        mDisplayRange_selection = ChartConfig_DataX.ChartDisplayRangeX.RANGE_SIZE;
    }

    //TimeUnit = time
    private void jRadioButton_TimeActionPerformed(ActionEvent evt) {

        //Set the model configuration DT for the timeline
        mDateTime_selection = ChartConfig_DataX.ChartDateTime.TIME;

        //Update the Min unit for the timeline
        updateMinDateUnitVisibility();
    }

    //jComboBox_displayRange_Unit = TimeUnit
    private void jComboBox_displayRange_UnitActionPerformed(ActionEvent evt) {

        //Set the model configuration for the display range unit
        mDisplayRange_Unit = (Timing.TimeUnitX) ((JComboBox<Timing.TimeUnitX>) evt.getSource()).getSelectedItem();
    }

    //TimeUnit = date
    private void jRadioButton_DateActionPerformed(ActionEvent evt) {

        //Set the model configuration DT for the timeline
        mDateTime_selection = ChartConfig_DataX.ChartDateTime.DATE;

        //Update the Min unit for the timeline
        updateMinDateUnitVisibility();
    }

    //jComboBox_BaseTimeUnit = base time unit changed
    private void jComboBox_BaseTimeUnitActionPerformed(ActionEvent evt) {

        //Set the model configuration for the base time unit
        mBaseTime_Unit = (Timing.TimeUnitX) ((JComboBox<Timing.TimeUnitX>) evt.getSource()).getSelectedItem();

        //Units from the base time unit upwards (cases fall through)
        ArrayList<Timing.TimeUnitX> listAllowedDisplay = new ArrayList<>();
        switch ((Timing.TimeUnitX) jComboBox_BaseTimeUnit.getSelectedItem()) {
            case MILLISECONDS:
            default:
                listAllowedDisplay.add(Timing.TimeUnitX.MILLISECONDS);
            case SECONDS:
                listAllowedDisplay.add(Timing.TimeUnitX.SECONDS);
            case MINUTES:
                listAllowedDisplay.add(Timing.TimeUnitX.MINUTES);
            case HOURS:
                listAllowedDisplay.add(Timing.TimeUnitX.HOURS);
            case DAYS:
                listAllowedDisplay.add(Timing.TimeUnitX.DAYS);
                break;
        }
        listAllowedDisplay.add(Timing.TimeUnitX.MONTHS);
        listAllowedDisplay.add(Timing.TimeUnitX.YEARS);
        jComboBox_displayRange_Unit.setModel(new DefaultComboBoxModel<>(listAllowedDisplay.toArray(new Timing.TimeUnitX[listAllowedDisplay.size()])));
        if (listAllowedDisplay.contains(mDisplayRange_Unit)) {
            jComboBox_displayRange_Unit.setSelectedItem(mDisplayRange_Unit);
        } else {
            jComboBox_displayRange_Unit.setSelectedIndex(0);
        }

        ArrayList<Timing.TimeUnitX> listAllowedMinimun = new ArrayList<>();
        switch ((Timing.TimeUnitX) jComboBox_BaseTimeUnit.getSelectedItem()) {
            case MILLISECONDS:
            default:
                listAllowedMinimun.add(Timing.TimeUnitX.MILLISECONDS);
            case SECONDS:
                listAllowedMinimun.add(Timing.TimeUnitX.SECONDS);
            case MINUTES:
                listAllowedMinimun.add(Timing.TimeUnitX.MINUTES);
            case HOURS:
                listAllowedMinimun.add(Timing.TimeUnitX.HOURS);
            case DAYS:
                listAllowedMinimun.add(Timing.TimeUnitX.DAYS);
                break;
        }
        listAllowedMinimun.add(Timing.TimeUnitX.MONTHS);
        listAllowedMinimun.add(Timing.TimeUnitX.YEARS);
        jComboBox_MinDateUnit.setModel(new DefaultComboBoxModel<>(listAllowedMinimun.toArray(new Timing.TimeUnitX[listAllowedMinimun.size()])));
        if (listAllowedMinimun.contains(mMinDate_Unit)) {
            jComboBox_MinDateUnit.setSelectedItem(mMinDate_Unit);
        } else {
            jComboBox_MinDateUnit.setSelectedIndex(0);
        }

        //Set limits according to the new sel Base time unit
        updateSamplingRateLimits();

        //Display update
        updateDisplayFromEDT(BasisPanel.GUI_displayID.CHART_CONFIG_BASE_TIME_UNIT_CHANGED);
    }

    //jComboBox_MinDateUnit = min display date unit
    private void jComboBox_MinDateUnitActionPerformed(ActionEvent evt) {

        //Set the model configuration DT for the timeline
        mMinDate_Unit = (Timing.TimeUnitX) ((JComboBox<Timing.TimeUnitX>) evt.getSource()).getSelectedItem();
    }
}
