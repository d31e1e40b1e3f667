/*
 * Builds a Swing panel for configuring how one analog value of an Arduino device is shown: min/max
 * entries, tick spacings, a spinner step, and "show ticks" and "stick to ticks" checkboxes.
 * configurePanelType stores the panel type, pin index and GUI component subtypes, then calls
 * configureInputOutputPanels, which finds the AnalogIO for that pin on the inherited mDevice and
 * gives each entry panel its role. adaptDisplay uses the same stored types to choose which rows
 * are visible and to size the panel. defineDisplay copies the tick flags from the AnalogIO into
 * the checkboxes, and the checkbox listeners write user changes back to the AnalogIO. All of these
 * read mAnalogIO and the stored types, so they do nothing useful until configurePanelType has run.
 */
package com.talvetro.devices.arduino.io;

import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.devices.Device_IO_Panel_interface;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.gui.GUI;
import com.talvetro.io.analog.AnalogEntry_Panel;
import com.talvetro.io.analog.AnalogIO;
import com.talvetro.io.analog.AnalogIO_Panel;
import com.talvetro.mvc.BasisPanel;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

/**
 * Every entry panel and checkbox is built once in the constructor and kept in fields. adaptDisplay
 * only removes and re-adds them, so their listeners and bindings survive a change of layout.
 */
public class ArduinoDeviceGUIConfig_Panel extends Device_AbstractPanel implements Device_IO_Panel_interface
{
    //------------------------------------------------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------------------------------------------------
    // Panel Data
    private AnalogIO_Panel mAnalogPanel; // reference given to this panel to propagate changes back to -
                                         // This does not have to be used

    private AnalogIO  mAnalogIO;
    /**
     * Always holds a value in the range that setPinDataIndex allows for mPanel_Type; any
     * out-of-range request leaves 0 here.
     */
    private int                          mPinData_Index      = 0;
    /**
     * DIO matches none of the named cases, so it takes the default branches: pin index limit 53,
     * and an AnalogIO chosen from the pin's PWM or SERVO input/output type.
     */
    private Arduino.Arduino_PanelType mPanel_Type         = Arduino.Arduino_PanelType.DIO;

    /**
     * UNKNOWN matches no case in any switch, so until configurePanelType sets a real type the
     * checkboxes do nothing, adaptDisplay leaves the panel empty, and no entry panel gets a role.
     */
    protected GUI.GuiComponentType mGuiComponentType = GUI.GuiComponentType.UNKNOWN;
    protected GUI.IndicatorType    mIndicatorType    = GUI.IndicatorType.STATUS;
    /**
     * Read together with mGuiComponentType: only GAUGE (under METRIC) shows the min/max and tick
     * rows.
     */
    protected GUI.MetricType       mMetricType       = GUI.MetricType.VALUE;
    /**
     * Under SETPOINT, SLIDER shows the tick rows plus stick-to-ticks, SPINNER shows only the step
     * row, and ENTRY and SLIDER_SPINNER show nothing in adaptDisplay.
     */
    protected GUI.SetpointType     mSetpointType     = GUI.SetpointType.ENTRY;

    /**
     * Final width taken from the constructor's preferred size (195). adaptDisplay reuses it as the
     * base width each time it recomputes the height.
     */
    private final int mPanel_width;


    // GUI Interface Selection Components
    private javax.swing.JCheckBox   jCheckBox_showTicks;
    private javax.swing.JCheckBox   jCheckBox_stickToTicks;
    private javax.swing.JLabel      jLabel_majorTickSpacing;
    private javax.swing.JLabel      jLabel_max;
    private javax.swing.JLabel      jLabel_min;
    private javax.swing.JLabel      jLabel_minorTickSpacing;
    private javax.swing.JLabel      jLabel_step;
    /**
     * The spacers are transparent panels that fill the label column, so each checkbox lines up
     * under the entry fields.
     */
    private javax.swing.JPanel      jPanel_Spacer_showTicks;
    private javax.swing.JPanel      jPanel_Spacer_stickToTicks;

    // Entry panels
    private AnalogEntry_Panel mAnalogEntry_Panel_majorTickSpacing;
    /**
     * All five entry panels are bound to the same AnalogIO in configureInputOutputPanels.
     * setAnalogEntryPanelType then decides which property of that AnalogIO each one edits.
     */
    private AnalogEntry_Panel mAnalogEntry_Panel_max;
    private AnalogEntry_Panel mAnalogEntry_Panel_min;
    private AnalogEntry_Panel mAnalogEntry_Panel_minorTickSpacing;
    private AnalogEntry_Panel mAnalogEntry_Panel_step;
    //------------------------------------------------------------------------------------------------------------------


    //------------------------------------------------------------------------------------------------------------------
    //
    // Method:       ArduinoDeviceGUIConfig_Panel
    //
    // Description:  Constructor()
    //
    // Arguments:    None
    //
    // Returns:      None
    //
    //------------------------------------------------------------------------------------------------------------------
    public ArduinoDeviceGUIConfig_Panel()
    {
        super();


            // GUI Interface Selection Component
        jLabel_min                               = new javax.swing.JLabel();
        // Every component is created before any is laid out, because the listeners added below and
        // adaptDisplay refer to these fields.
        mAnalogEntry_Panel_min                   = new AnalogEntry_Panel();

        jLabel_max                               = new javax.swing.JLabel();
        mAnalogEntry_Panel_max                   = new AnalogEntry_Panel();

        jLabel_step                              = new javax.swing.JLabel();
        mAnalogEntry_Panel_step                  = new AnalogEntry_Panel();

        jPanel_Spacer_showTicks                  = new javax.swing.JPanel();
        jCheckBox_showTicks                      = new javax.swing.JCheckBox();

        jLabel_minorTickSpacing                  = new javax.swing.JLabel();
        mAnalogEntry_Panel_minorTickSpacing      = new AnalogEntry_Panel();

        jLabel_majorTickSpacing                  = new javax.swing.JLabel();
        mAnalogEntry_Panel_majorTickSpacing      = new AnalogEntry_Panel();

        jPanel_Spacer_stickToTicks               = new javax.swing.JPanel();
        jCheckBox_stickToTicks                   = new javax.swing.JCheckBox();


        // Creation and setup all of the GUI components contained in this frame
        setBackground(new Color(40, 40, 40));
        // Width 195 fits exactly one label/entry pair per row. The height 225 is only a starting
        // value that adaptDisplay replaces.
        setPreferredSize(new java.awt.Dimension(195, 225));
        // adaptDisplay casts the layout back to FlowLayout to read this vertical gap of 2, so a
        // different layout manager would make that cast fail.
        setLayout(new FlowLayout(FlowLayout.CENTER, 5, 2));

        // Input:
        jLabel_min.setFont (new java.awt.Font("SansSerif", 0, 12));
        jLabel_min.setForeground          (new Color(164, 164, 164));
        jLabel_min.setHorizontalAlignment (javax.swing.SwingConstants.RIGHT);
        jLabel_min.setText                ("Min");
        // Row width: 5 gap + 100 label + 5 gap + 80 entry + 5 gap = 195, the panel width.
        // FlowLayout therefore wraps after each entry panel and each pair takes its own row.
        jLabel_min.setPreferredSize       (new java.awt.Dimension(100, 30));
        add (jLabel_min);

        mAnalogEntry_Panel_min.setPreferredSize (new java.awt.Dimension(80, 30)); // width defined here
        add (mAnalogEntry_Panel_min);

        jLabel_max.setFont (new java.awt.Font("SansSerif", 0, 12));
        jLabel_max.setForeground          (new Color(164, 164, 164));
        jLabel_max.setHorizontalAlignment (javax.swing.SwingConstants.RIGHT);
        jLabel_max.setText                ("Max");
        jLabel_max.setPreferredSize       (new java.awt.Dimension(100, 30));
        add (jLabel_max);

        mAnalogEntry_Panel_max.setPreferredSize (new java.awt.Dimension(80, 30)); // width defined here
        add (mAnalogEntry_Panel_max);


        jLabel_step.setFont               (new java.awt.Font("SansSerif", 0, 12));
        jLabel_step.setForeground         (new Color(164, 164, 164));
        jLabel_step.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel_step.setText               ("Step");
        // The step label is only 30 wide. adaptDisplay narrows the panel for SPINNER by 100 - 30 =
        // 70, giving 195 - 70 = 125, which is 5 + 30 + 5 + 80 + 5.
        jLabel_step.setPreferredSize      (new java.awt.Dimension(30, 30));
        add (jLabel_step);

        mAnalogEntry_Panel_step.setPreferredSize(new java.awt.Dimension(80, 30)); // width defined here
        add (mAnalogEntry_Panel_step);


        // Slider/Gauge:

        jPanel_Spacer_showTicks.setOpaque            (false);
        // The spacer takes the 100-wide label slot and sets the row height to 30. The 20-high
        // checkbox then sits under the entry fields without shortening the row.
        jPanel_Spacer_showTicks.setPreferredSize     (new java.awt.Dimension(100, 30));
        add (jPanel_Spacer_showTicks);

        jCheckBox_showTicks.setFont                  (new java.awt.Font("Segoe UI", 0, 11));
        jCheckBox_showTicks.setForeground            (new Color(164, 164, 164));
        jCheckBox_showTicks.setText                  ("Show ticks");
        jCheckBox_showTicks.setPreferredSize         (new java.awt.Dimension(80, 20));
        // The user's choice is pushed into the AnalogIO only for a METRIC GAUGE (gauge ticks) or a
        // SLIDER / SLIDER_SPINNER setpoint (slider ticks). Every other type, and a null AnalogIO
        // before configuration, leaves it unchanged.
        jCheckBox_showTicks.addActionListener        (new ActionListener()
        {
            @Override
            public void actionPerformed (ActionEvent evt)
            {
                // mAnalogIO stays null until configureInputOutputPanels finds an AnalogIO for the
                // pin, for example for any DD panel.
                if (mAnalogIO != null)
                {
                    switch (mGuiComponentType)
                    {
                        case METRIC:
                            switch (mMetricType)
                            {
                                case VALUE: break;
                                case GAUGE: mAnalogIO.setMetric_ShowGaugeTicks (jCheckBox_showTicks.isSelected(), true); break;
                            }

                            break;

                        case SETPOINT:
                            switch (mSetpointType)
                            {
                                case ENTRY  : break;
                                case SPINNER: break;

                                case SLIDER_SPINNER: mAnalogIO.setSetpoint_ShowSliderTicks (jCheckBox_showTicks.isSelected(), true); break;
                                case SLIDER        : mAnalogIO.setSetpoint_ShowSliderTicks (jCheckBox_showTicks.isSelected(), true); break;
                            }

                            break;
                    }
                }
            }
        });

        add (jCheckBox_showTicks);


        jLabel_minorTickSpacing.setFont             (new java.awt.Font("SansSerif", 0, 12));
        jLabel_minorTickSpacing.setForeground       (new Color(164, 164, 164));
        jLabel_minorTickSpacing.setHorizontalAlignment (javax.swing.SwingConstants.RIGHT);
        jLabel_minorTickSpacing.setText                ("Minor tick spacing");
        jLabel_minorTickSpacing.setPreferredSize       (new java.awt.Dimension(100, 30));
        add(jLabel_minorTickSpacing);

        mAnalogEntry_Panel_minorTickSpacing.setPreferredSize (new java.awt.Dimension(80, 30)); // width defined here
        add(mAnalogEntry_Panel_minorTickSpacing);


        jLabel_majorTickSpacing.setFont             (new java.awt.Font("SansSerif", 0, 12));
        jLabel_majorTickSpacing.setForeground       (new Color(164, 164, 164));
        jLabel_majorTickSpacing.setHorizontalAlignment (javax.swing.SwingConstants.RIGHT);
        jLabel_majorTickSpacing.setText                ("Major tick spacing");
        jLabel_majorTickSpacing.setPreferredSize       (new java.awt.Dimension(100, 30)); // width define here
        add(jLabel_majorTickSpacing);

        mAnalogEntry_Panel_majorTickSpacing.setPreferredSize (new java.awt.Dimension(80, 30)); // width defined here
        add(mAnalogEntry_Panel_majorTickSpacing);


        // Slider:
        jPanel_Spacer_stickToTicks.setOpaque (false);
        // Row width: 5 + 25 spacer + 5 + 155 checkbox + 5 = 195. The wider label for this checkbox
        // fills one row exactly, like the entry rows.
        jPanel_Spacer_stickToTicks.setPreferredSize (new java.awt.Dimension(25, 30));
        add (jPanel_Spacer_stickToTicks);

        jCheckBox_stickToTicks.setFont (new java.awt.Font("Segoe UI", 0, 11));
        jCheckBox_stickToTicks.setForeground (new Color(164, 164, 164));
        jCheckBox_stickToTicks.setText("Stick cursor to minor ticks");
        jCheckBox_stickToTicks.setPreferredSize (new java.awt.Dimension(155, 20));
        // Only setpoint sliders (SLIDER and SLIDER_SPINNER) support sticking to ticks. METRIC and
        // the other setpoint types ignore the click.
        jCheckBox_stickToTicks.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed (ActionEvent evt)
            {
                if (mAnalogIO != null)
                {
                    switch (mGuiComponentType)
                    {
                        case METRIC: break;

                        case SETPOINT:
                            switch (mSetpointType)
                            {
                                case ENTRY  : break;
                                case SPINNER: break;

                                case SLIDER_SPINNER: mAnalogIO.setSetpoint_StickToSliderTicks(jCheckBox_stickToTicks.isSelected(), true); break;
                                case SLIDER        : mAnalogIO.setSetpoint_StickToSliderTicks(jCheckBox_stickToTicks.isSelected(), true); break;
                            }

                            break;
                     }
                }
            }
        });

        add (jCheckBox_stickToTicks);


        // Read after setPreferredSize above, so it is 195. Taking it here, before adaptDisplay
        // changes the preferred size, keeps the width stable across later layout changes.
        mPanel_width   = getPreferredSize().width;
    }
    //------------------------------------------------------------------------------------------------------------------


    public void  setPinDataIndex(int index)
    {
        // The upper bound depends on the current mPanel_Type, so the panel type must be set before
        // this is called; configurePanelType does so.
        int index_max;

        switch (mPanel_Type)
        {
            case DD: index_max = 31; break;
            case AD: index_max = 19; break;
            case AI: index_max = 15; break;

            // Every other panel type, including the default DIO, allows indices 0 to 53.
            default: index_max = 53; break;
        }

        // Out-of-range values fall back to 0 and are not clamped. For example, an AI panel asked
        // for index 16 stores 0, not 15, and any negative index also stores 0.
        if ((index < 0)  ||  (index > index_max))
        {
            mPinData_Index = 0;
        }
        else mPinData_Index = index;
    }


    /**
     * Gives callers direct access to the min and max entry panels, which are the same instances
     * that adaptDisplay adds and configureInputOutputPanels binds.
     */
    public AnalogEntry_Panel getAnalogEntryPanel_min()
    {
        return mAnalogEntry_Panel_min;
    }

    public AnalogEntry_Panel getAnalogEntryPanel_max()
    {
        return mAnalogEntry_Panel_max;
    }


    /**
     * These getters return the values last stored by configurePanelType, or the field defaults if
     * it has not run.
     */
    public Arduino.Arduino_PanelType  getPanelType    ()
    {
        return mPanel_Type;
    }


    public int                        getPinDataIndex ()
    {
        return mPinData_Index;
    }


    public GUI.GuiComponentType getGuiComponentType ()
    {
        return mGuiComponentType;
    }


    public GUI.MetricType     getMetricType    ()
    {
        return mMetricType;
    }


    public GUI.SetpointType   getSetpointType  ()
    {
        return mSetpointType;
    }
    //------------------------------------------------------------------------------------------------------------------


    public void configurePanelType (AnalogIO_Panel                  commandPanel,
                                    Arduino.Arduino_PanelType    panel_type, int           pinData_index,
                                    GUI.GuiComponentType guiComponentType,
                                    GUI.IndicatorType    indicatorType,
                                    GUI.MetricType       metricType,
                                    GUI.SetpointType     setpointType)
    {
        // Here only its null/non-null state matters: configureInputOutputPanels installs the
        // AnalogIO change listener only when a command panel was supplied.
        mAnalogPanel   = commandPanel;
        // The panel type is stored before setPinDataIndex because the index range check reads
        // mPanel_Type.
        mPanel_Type    = panel_type;

        setPinDataIndex  (pinData_index);

        mGuiComponentType = guiComponentType;

        mIndicatorType    = indicatorType;
        mMetricType       = metricType;
        mSetpointType     = setpointType;

        // Looks up the AnalogIO again for the new type and pin and reassigns the entry panel
        // roles. It does not change which components are visible; adaptDisplay does that
        // separately.
        configureInputOutputPanels();
    }
    //------------------------------------------------------------------------------------------------------------------


    //------------------------------------------------------------------------------------------------------------------
    //
    // Method:       adaptDisplay
    //
    // Description:  Configure the display components in the GUI that are contained directly in this subclass based on
    //               the context this object is being used in. This method is primarily most useful when there are
    //               multiple contexts in which an object may need to be used
    //
    // Arguments: .. None
    //
    // Returns:      None
    //
    //------------------------------------------------------------------------------------------------------------------
    public void adaptDisplay()
    {
        // Clears every child so that only the rows for the current type are added back. The
        // components live on in their fields, so re-adding the same instances is fine.
        removeAll();

        switch (mGuiComponentType)
        {
            case METRIC:
                switch (mMetricType)
                {
                    case VALUE: break;

                    // Five rows (min, max, show ticks, minor, major), each 30 high, with six
                    // vertical gaps of 2: 5*30 + 6*2 = 162.
                    case GAUGE:
                        add (jLabel_min);
                        add (mAnalogEntry_Panel_min);
                        add (jLabel_max);
                        add (mAnalogEntry_Panel_max);

                        add (jPanel_Spacer_showTicks);
                        add (jCheckBox_showTicks);

                        add (jLabel_minorTickSpacing);
                        add (mAnalogEntry_Panel_minorTickSpacing);
                        add (jLabel_majorTickSpacing);
                        add (mAnalogEntry_Panel_majorTickSpacing);

                        setPreferredSize (new java.awt.Dimension(mPanel_width,  (5 * jLabel_min.getPreferredSize().height) + (6 * ((FlowLayout)getLayout()).getVgap())));
                        break;
                }

                break;

            case SETPOINT:
                switch (mSetpointType)
                {
                    // ENTRY and SLIDER_SPINNER add nothing and keep the previous preferred size,
                    // leaving an empty panel of the old size.
                    case ENTRY  : break;

                    case SLIDER_SPINNER: break;

                    // Six rows, adding the stick-to-ticks row to the gauge rows: 6*30 + 7*2 = 194
                    // high, at the stored width of 195.
                    case SLIDER:
                        add (jLabel_min);
                        add (mAnalogEntry_Panel_min);
                        add (jLabel_max);
                        add (mAnalogEntry_Panel_max);

                        add (jPanel_Spacer_showTicks);
                        add (jCheckBox_showTicks);

                        add (jLabel_minorTickSpacing);
                        add (mAnalogEntry_Panel_minorTickSpacing);
                        add (jLabel_majorTickSpacing);
                        add (mAnalogEntry_Panel_majorTickSpacing);

                        add (jPanel_Spacer_stickToTicks);
                        add (jCheckBox_stickToTicks);

                        setPreferredSize (new java.awt.Dimension(mPanel_width,  (6 * jLabel_min.getPreferredSize().height) + (7 * ((FlowLayout)getLayout()).getVgap())));
                        break;

                    // One row of step label and entry: width 195 - (100 - 30) = 125, height 1*30 +
                    // 2*2 = 34.
                    case SPINNER:
                        add (jLabel_step);
                        add (mAnalogEntry_Panel_step);

                        setPreferredSize (new java.awt.Dimension(mPanel_width - (jLabel_min.getPreferredSize().width - jLabel_step.getPreferredSize().width),  (1 * jLabel_step.getPreferredSize().height) + (2 * ((FlowLayout)getLayout()).getVgap())));
                        break;
                }

                break;

        }

        // After removeAll and add the container must be laid out and repainted again; otherwise
        // the old rows and size stay on screen.
        revalidate();
        repaint();

    }
    //------------------------------------------------------------------------------------------------------------------



    //------------------------------------------------------------------------------------------------------------------
    //
    // Method:       configureInputOutputPanels
    //
    // Description:  From the panel type and pin number of the device referenced by this class, configure the
    //               entry panels to reference the AnalogIO object used by the represented device
    //
    // Arguments:    None
    //
    // Returns:      None
    //
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public void configureInputOutputPanels()
    {
        // Cleared first so that an AnalogIO from an earlier configuration is not kept when the new
        // lookup finds nothing.
        mAnalogIO = null;

        if (mDevice != null)
        {
            // Assumes the inherited mDevice is an ArduinoDevice; any other device type would throw
            // ClassCastException here.
            ArduinoDevice arduinoDevice = (ArduinoDevice) mDevice;

            switch (mPanel_Type)
            {
                // DD panels never produce an AnalogIO, so the entry panels keep their previous
                // binding and roles, and the checkbox listeners do nothing.
                case DD: break;

                case AD: mAnalogIO =  arduinoDevice.getAD (mPinData_Index); break;
                case AI: mAnalogIO = arduinoDevice.getAI (mPinData_Index); break;

                // For DIO and other default types, the pin's input/output type decides the source:
                // PWM and SERVO pins give an AnalogIO, and any other type leaves it null.
                default:
                    switch (arduinoDevice.getInputOutputType(mPinData_Index))
                    {
                        case PWM  : mAnalogIO = arduinoDevice.getPWM   (mPinData_Index); break;
                        case SERVO: mAnalogIO = arduinoDevice.getServo (mPinData_Index); break;
                    }

                    break;
            }
        }

        if (mAnalogIO != null)
        {
            // All five entry panels, including those hidden by adaptDisplay, are bound to the same
            // AnalogIO with the same second argument.
            mAnalogEntry_Panel_min            .configurePanel (mAnalogIO, 3);
            mAnalogEntry_Panel_max            .configurePanel (mAnalogIO, 3);
            mAnalogEntry_Panel_minorTickSpacing    .configurePanel (mAnalogIO, 3);
            mAnalogEntry_Panel_majorTickSpacing    .configurePanel (mAnalogIO, 3);
            mAnalogEntry_Panel_step           .configurePanel (mAnalogIO, 3);


            // Only when a command panel was supplied does any change on the AnalogIO make mDevice
            // fire a display update tagged IO_UPDATED.
            if (mAnalogPanel != null)
            {
                  mAnalogIO.clearAndAddPropertyChangeListener_GuiComponents (event -> mDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.IO_UPDATED, true));
            }

            // Assigns each entry panel the AnalogIO property it edits, matching the rows
            // adaptDisplay shows. Types that show no rows leave the panels' earlier roles as they
            // were.
            switch (mGuiComponentType)
            {
                case METRIC:
                    switch (mMetricType)
                    {
                        case VALUE: break;


                        case GAUGE:
                            mAnalogEntry_Panel_min.setAnalogEntryPanelType            (AnalogEntry_Panel.AnalogEntryPanelType.GAUGE_MIN);
                            mAnalogEntry_Panel_max.setAnalogEntryPanelType            (AnalogEntry_Panel.AnalogEntryPanelType.GAUGE_MAX);
                            mAnalogEntry_Panel_minorTickSpacing    .setAnalogEntryPanelType    (AnalogEntry_Panel.AnalogEntryPanelType.GAUGE_MINOR_TICK_SPACING);
                            mAnalogEntry_Panel_majorTickSpacing    .setAnalogEntryPanelType    (AnalogEntry_Panel.AnalogEntryPanelType.GAUGE_MAJOR_TICK_SPACING);

                            break;
                    }
                        break;


                case SETPOINT:
                    switch (mSetpointType)
                    {
                        case ENTRY: break;

                        case SLIDER_SPINNER: break;


                        // SLIDER uses the slider property roles, not the gauge ones, so the same
                        // four entry panels edit different values depending on the component type.
                        case SLIDER:
                            mAnalogEntry_Panel_min.setAnalogEntryPanelType            (AnalogEntry_Panel.AnalogEntryPanelType.SLIDER_MIN);
                            mAnalogEntry_Panel_max.setAnalogEntryPanelType            (AnalogEntry_Panel.AnalogEntryPanelType.SLIDER_MAX);
                            mAnalogEntry_Panel_minorTickSpacing    .setAnalogEntryPanelType    (AnalogEntry_Panel.AnalogEntryPanelType.SLIDER_MINOR_TICK_SPACING);
                            mAnalogEntry_Panel_majorTickSpacing    .setAnalogEntryPanelType    (AnalogEntry_Panel.AnalogEntryPanelType.SLIDER_MAJOR_TICK_SPACING);

                            break;


                        // Only the step panel gets a role for SPINNER; the other four keep
                        // whatever role they had before.
                        case SPINNER:
                            mAnalogEntry_Panel_step.setAnalogEntryPanelType           (AnalogEntry_Panel.AnalogEntryPanelType.SPINNER_STEP);
                            break;
                    }
                        break;
            }
        }
    }
    //------------------------------------------------------------------------------------------------------------------


    //------------------------------------------------------------------------------------------------------------------
    // Create and define a list of all the subpanels participating in the updating of the display field.
    @Override
    protected void defineSubPanel_DisplayUpdate_List (ArrayList <BasisPanel> subPanel_DisplayUpdate_List)
    {
        // All five entry panels are registered whether or not adaptDisplay is currently showing
        // them.
        subPanel_DisplayUpdate_List.add (mAnalogEntry_Panel_min);
        subPanel_DisplayUpdate_List.add (mAnalogEntry_Panel_max);
        subPanel_DisplayUpdate_List.add (mAnalogEntry_Panel_minorTickSpacing);
        subPanel_DisplayUpdate_List.add (mAnalogEntry_Panel_majorTickSpacing);
        subPanel_DisplayUpdate_List.add (mAnalogEntry_Panel_step);
    }
    //------------------------------------------------------------------------------------------------------------------

    //------------------------------------------------------------------------------------------------------------------
    // Create and define a list of all the subpanels participating in the display configuration.
    @Override
    protected void defineSubPanel_Config_List (ArrayList <BasisPanel> subPanel_Config_List)
    {
        // Uses the same five panels as the update list, so configuration reaches hidden panels
        // too.
        subPanel_Config_List.add (mAnalogEntry_Panel_min);
        subPanel_Config_List.add (mAnalogEntry_Panel_max);
        subPanel_Config_List.add (mAnalogEntry_Panel_minorTickSpacing);
        subPanel_Config_List.add (mAnalogEntry_Panel_majorTickSpacing);
        subPanel_Config_List.add (mAnalogEntry_Panel_step);
    }
    //------------------------------------------------------------------------------------------------------------------

    //------------------------------------------------------------------------------------------------------------------
    // Create and define a list of all the subpanels the enable flag is set on
    @Override
    protected void defineSubPanel_Enable_List (ArrayList <BasisPanel> subPanel_Enable_List)
    {
        // Enabling or disabling this panel is passed on to all five entry panels. The checkboxes
        // are not on any enable list, because defineSubComponent_Enable_List adds nothing.
        subPanel_Enable_List.add (mAnalogEntry_Panel_min);
        subPanel_Enable_List.add (mAnalogEntry_Panel_max);
        subPanel_Enable_List.add (mAnalogEntry_Panel_minorTickSpacing);
        subPanel_Enable_List.add (mAnalogEntry_Panel_majorTickSpacing);
        subPanel_Enable_List.add (mAnalogEntry_Panel_step);
    }
    //------------------------------------------------------------------------------------------------------------------


    //------------------------------------------------------------------------------------------------------------------
    // This list holds all the other components which are enabled and disabled
    @Override
    protected void defineSubComponent_Enable_List (ArrayList <javax.swing.JComponent> subComponent_Enable_List)
    {
        // nothing to enable
    }
    //------------------------------------------------------------------------------------------------------------------


    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID displayID) {

    }
    //------------------------------------------------------------------------------------------------------------------
    // define the display for this class
    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID displayID)
    {
        // Copies the stored show-ticks flag into the checkbox: the gauge flag for METRIC GAUGE,
        // the slider flag for SLIDER and SLIDER_SPINNER. JCheckBox.setSelected does not fire
        // actionPerformed, so this sync does not write the value back through the listener.
        if (mAnalogIO != null)
        {
            switch (mGuiComponentType)
            {
                case METRIC:
                    switch (mMetricType)
                    {
                        case VALUE: break;


                        case GAUGE:
                            jCheckBox_showTicks.setSelected (mAnalogIO.getMetric_Gauge_showTicks());
                            break;
                    }
                        break;


                case SETPOINT:
                    switch (mSetpointType)
                    {
                        case ENTRY: break;

                        case SLIDER_SPINNER: jCheckBox_showTicks.setSelected (mAnalogIO.getSetpoint_Slider_showTicks()); break;
                        case SLIDER        : jCheckBox_showTicks.setSelected (mAnalogIO.getSetpoint_Slider_showTicks());   break;


                        case SPINNER: break;
                    }
                        break;
            }
        }



        // A second pass for the stick-to-ticks checkbox, which only setpoint sliders use. For
        // METRIC and other types the checkbox keeps its current state.
        if (mAnalogIO != null)
        {
            switch (mGuiComponentType)
            {
                case SETPOINT:
                    switch (mSetpointType)
                    {
                        case ENTRY  : break;

                        case SLIDER_SPINNER: jCheckBox_stickToTicks.setSelected (mAnalogIO.getSetpoint_Slider_stickToTicks()); break;
                        case SLIDER        : jCheckBox_stickToTicks.setSelected (mAnalogIO.getSetpoint_Slider_stickToTicks());   break;


                        case SPINNER: break;
                    }
                        break;
            }
        }
    }
    //------------------------------------------------------------------------------------------------------------------
    //------------------------------------------------------------------------------------------------------------------
    //------------------------------------------------------------------------------------------------------------------


} /* End Class  ArduinoDeviceGUIConfig_Panel */
