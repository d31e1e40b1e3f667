/*
 * Edits one Y-axis data series of a chart in a single row: the source is either an Arduino value
 * (data group, data type, index) or an Emotiv detection (detection type, command, value type),
 * plus the Y range, title, colour, visibility and target chart. Combo-box handlers write each
 * choice into a field and trigger the next list, so group → type → index and detection type →
 * command → value type rebuild in a chain. prepareDisplay works out mDeviceDataType from those
 * fields, restores Y-range defaults and refreshes the title; defineDisplay pushes the fields back
 * into the widgets and shows the matching Y-range card. Six AnalogEntry objects hold the
 * Y-min/Y-max state, one per analog kind, and selectAnalogEntry picks the one that the Y getters
 * and setChartConfig_DataY use. getChartConfig_DataY packs the fields into a ChartConfig_DataY and
 * setChartConfig_DataY loads one back.
 */
package com.talvetro.chart;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.cortex.Cortex;
import com.talvetro.devices.Device;
import com.talvetro.devices.Device_IO_Panel_interface;
import com.talvetro.devices.Devices_AbstractPanel;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.io.analog.AnalogEntry;
import com.talvetro.io.analog.AnalogEntry_Panel;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.toolbox.EnumTools;

import java.awt.CardLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * The configuration lives in the m-prefixed fields, not in the widgets; handlers copy widget
 * choices into fields, and defineDisplay copies fields back into widgets. Code that changes a
 * field directly shows it only after the next defineDisplay.
 */
public final class ChartConfig_DataY_Panel extends Devices_AbstractPanel implements Device_IO_Panel_interface {

    /**
     * Needs to be set through setChart before prepareDisplay runs, because prepareDisplay calls
     * isConfigClearedAndDataAcquisitionStopped on it with no null check; updateUserTitle simply
     * does nothing while it is null.
     */
    private Chart mChart;

    // Basic Chart Settings
    private Device.DeviceType mDeviceType = Device.DeviceType.ARDUINO;

    // Arduino Data
    private Arduino.Chart_Data mArduino_Data = Arduino.Chart_Data.IO;
    private Arduino.Chart_DataType mArduino_DataType = Arduino.Chart_DataType.DIGITAL_IO;
    /**
     * Pin or data index within the chosen data type. setPinData_Index clamps it at 0, but the
     * combo handler and setChartConfig_DataY assign it directly.
     */
    private int mArduino_DataIndex = 0;
    /**
     * Index as of the end of the last defineDisplay; prepareDisplay compares it with
     * mArduino_DataIndex to choose between a full Y-range reset and a reset of only the inactive
     * entries.
     */
    private int mPrevious_Arduino_DataIndex = 0;
    /**
     * Derived rather than picked: prepareDisplay sets it from the device and data choices, and it
     * then selects the AnalogEntry, the Y-range card, the label text and which panel pair
     * processes input.
     */
    private DeviceDataType mDeviceDataType = DeviceDataType.DIGITAL_INPUT;

    // Emotiv Data
    private String mHeadsetDisplayedName = "";
    private EmotivDevice.HeadsetObserverID mEmotiv_HeadsetObserverID = EmotivDevice.HeadsetObserverID.CHART;
    private String mEmotiv_HeadsetID = "";
    private Cortex.Detection_Type mEmotiv_DetectionType = Cortex.Detection_Type.MENTAL_COMMAND;
    /**
     * The mental command and the facial expression are kept in separate fields, so switching the
     * detection type and back leaves the other choice unchanged.
     */
    private Cortex.MentalCommand mEmotiv_MentalCommand = Cortex.MentalCommand.NEUTRAL;
    private Cortex.FacialExpression mEmotiv_FacialExpression = Cortex.FacialExpression.NEUTRAL;
    private Cortex.Emotiv_ValueType mEmotiv_ValueType = Cortex.Emotiv_ValueType.STATE;

    // Analog Entry Settings
    private boolean mPinDataIndexCombobox_MenuIsVisible = false;
    /**
     * One AnalogEntry per analog kind holds that kind's Y-min, Y-max and auto flags. The min and
     * max panels of a kind share the same entry, and selectAnalogEntry renames the chosen one with
     * the current index.
     */
    private final AnalogEntry mAnalogEntry_AI = new AnalogEntry("Chart: AI");
    private final AnalogEntry mAnalogEntry_PWM = new AnalogEntry("Chart: PWM");
    private final AnalogEntry mAnalogEntry_SERVO = new AnalogEntry("Chart: SERVO");
    private final AnalogEntry mAnalogEntry_AD = new AnalogEntry("Chart: AD");
    private final AnalogEntry mAnalogEntry_FreeRAM = new AnalogEntry("Chart: FreeRAM");
    private final AnalogEntry mAnalogEntry_CycleTime = new AnalogEntry("Chart: CycleTime");

    /**
     * Kind of value the series shows. toString returns the short label written into the read-only
     * type field, for example ANALOG_PWM shows " PWM".
     */
    public enum DeviceDataType {

        DIGITAL_INPUT("DI"),
        DIGITAL_OUTPUT("DO"),
        ANALOG_PWM("PWM"),
        ANALOG_SERVO("SERVO"),
        ANALOG_INPUT("AI"),
        ANALOG_OUTPUT("AO"),
        DIGITAL_DATA("DD"),
        ANALOG_DATA("AD"),
        FREE_RAM("Free RAM"),
        CYCLE_TIME("Cycle Time"),
        MENTAL_COMMAND("MC"),
        FACIAL_EXPRESSION("FE"),
        UNKNOWN("Unknown");

        /**
         * This field only backs toString; name() from Enum still returns the constant identifier
         * such as ANALOG_PWM, not the label.
         */
        private String name;

        private DeviceDataType(String _s) {
            name = _s;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Y-range cards of the analog-entry card panel. updateCardLayout shows "card_" + toString(),
     * so each label here must equal the name the card was added under, for example FREE_RAM gives
     * "card_FreeRAM".
     */
    private enum CardType {

        EMPTY("Empty"),
        ANALOG_INPUT("AI"),
        PWM("PWM"),
        SERVO("SERVO"),
        ANALOG_DATA("AD"),
        FREE_RAM("FreeRAM"),
        CYCLE_TIME("CycleTime");

        private String name;

        private CardType(String _s) {
            name = _s;
        }

        @Override
        public String toString() {
            return name;
        }

    }
    /**
     * Card last shown in the Y-range area; updateCardLayout rewrites it on every call before
     * showing the card.
     */
    private CardType mSelectedCard_YminYmax = CardType.EMPTY;

    // Additional Chart Settings
    private String mUser_Title = "-";
    /**
     * Written only by reset and setChartConfig_DataY and read only through getCurveTitle; no
     * widget in this panel shows or edits it.
     */
    private String mCurve_Title = "";
    private Color mCurve_Color;
    private boolean mCurve_isShowing = true;
    /**
     * Zero-based chart number, while the chart-index combo shows 1 to 4; the handler subtracts 1
     * and defineDisplay adds 1, so item 3 is stored as 2.
     */
    private int mChart_Index = 0;

    /**
     * Creates new form ChartConfig_DataY_Panel
     */
    public ChartConfig_DataY_Panel() {
        // Has to run first, since every following step sets models on or reads widgets that it
        // creates.
        initComponents();

        //
        // Populate Combobox elements
        //
        initComboboxes();
        // Fills the value-type combo with every Emotiv_ValueType; the command handler can later
        // narrow it to STATE alone.
        jComboBox_Emotiv_ValueType.setModel(new DefaultComboBoxModel<>(Cortex.Emotiv_ValueType.values()));
        // Fills the command list for the default MENTAL_COMMAND detection type and selects its
        // first entry, which fires the command handler; that handler only rebuilds the value types
        // once mController is set.
        updateEmotivCommandTypes();

        // The data-type list below carries only the IO pair, to match the IO default of
        // mArduino_Data; the data-group handler swaps in the DATA or SYSTEM pair later.
        jComboBox_Arduino_Data.setModel(new DefaultComboBoxModel<>(Arduino.Chart_Data.values()));
        ArrayList<Arduino.Chart_DataType> chart_DataType_list = new ArrayList<>();
        chart_DataType_list.add(Arduino.Chart_DataType.DIGITAL_IO);
        chart_DataType_list.add(Arduino.Chart_DataType.ANALOG_INPUT);
        jComboBox_Arduino_DataType.setModel(new DefaultComboBoxModel<>(chart_DataType_list.toArray(new Arduino.Chart_DataType[chart_DataType_list.size()])));
        // Starts empty; the data-type handler fills it with 0 to the largest index once an Arduino
        // device is present.
        jComboBox_Arduino_DataIndex.setModel(new DefaultComboBoxModel<>());

        // Items 1 to 4 are the displayed chart numbers; see mChart_Index for the shift to
        // zero-based.
        jComboBox_ChartIndex.setModel(new DefaultComboBoxModel<>(new Integer[]{1, 2, 3, 4}));

        //
        // Hide color JComboBox until the color panel is clicked
        //
        jComboBox_ChartColors_ColorSelection.setVisible(false);

        //
        // Initialize specific object settings
        //
        updateShowCurveCheckBox();
        // Gives the Y ranges their defaults before any panel is bound to them, and
        // updateCardLayout then shows the empty card because mDeviceDataType starts as
        // DIGITAL_INPUT.
        resetAnalogEntryDefaults();
        updateCardLayout();
        // Picks palette entry 0 before updateCurveColorDisplay paints it, so the swatch never
        // shows a null colour at start.
        setCurve_Color(0);
        updateCurveColorDisplay();
    }

    /**
     * Only switches the visible device card: "card_emotiv" for EMOTIV, "card_arduino" for every
     * other type. The other widgets are refreshed on the next defineDisplay.
     */
    public void initializeDeviceType(Device.DeviceType _device_type) {
        mDeviceType = _device_type;
        switch (mDeviceType) {
            case EMOTIV:
                // The card names here must equal those given when the Arduino and Emotiv panels
                // were added to jPanel_Device_CardLayout.
                CardLayout cl = (CardLayout) jPanel_Device_CardLayout.getLayout();
                cl.show(jPanel_Device_CardLayout, "card_emotiv");
                break;
            default:
                cl = (CardLayout) jPanel_Device_CardLayout.getLayout();
                cl.show(jPanel_Device_CardLayout, "card_arduino");
                break;
        }
    }

    /**
     * Restores every choice field to its constructor default and the Y ranges to their defaults.
     * mDeviceType and mPrevious_Arduino_DataIndex keep their values, and no widget changes until
     * the next defineDisplay.
     */
    public void reset() {
        // Reset Arduino Settings
        mArduino_Data = Arduino.Chart_Data.IO;
        mArduino_DataType = Arduino.Chart_DataType.DIGITAL_IO;
        mArduino_DataIndex = 0;
        mDeviceDataType = DeviceDataType.DIGITAL_INPUT;

        // Reset Emotiv Settings
        mEmotiv_HeadsetID = "";
        mEmotiv_DetectionType = Cortex.Detection_Type.MENTAL_COMMAND;
        mEmotiv_MentalCommand = Cortex.MentalCommand.NEUTRAL;
        mEmotiv_FacialExpression = Cortex.FacialExpression.NEUTRAL;
        mEmotiv_ValueType = Cortex.Emotiv_ValueType.STATE;

        // Reset AnalogEntries
        resetAnalogEntryDefaults();

        // Reset Additional Chart Settings
        mUser_Title = "-";
        mCurve_Title = "";
        setCurve_Color(0);
        mCurve_isShowing = true;
        mChart_Index = 0;
    }

    /**
     * Clamps negative input to 0, for example -1 becomes 0 and 5 stays 5; there is no upper bound
     * here, the index combo's list is where the device maximum applies.
     */
    public void setPinData_Index(int _index) {
        if (_index >= 0) {
            mArduino_DataIndex = _index;
        } else {
            mArduino_DataIndex = 0;
        }
    }

    public void setCurve_Color(int _index) {
        // The colour-combo handler passes the combo's selected index here, so that index is looked
        // up in Chart_Enum.ChartColors.
        mCurve_Color = Chart_Enum.ChartColors.getColor(_index);
    }

    public void setCurve_Color(Color _color) {
        mCurve_Color = _color;
    }

    /**
     * Loads a stored series into the fields; a null argument changes nothing. Device and data
     * choices must be copied before the Y range, because selectAnalogEntry picks the entry from
     * the freshly loaded mDeviceDataType and mArduino_DataIndex. mDeviceType is not read from the
     * argument.
     */
    public void setChartConfig_DataY(ChartConfig_DataY _chart_config_data_y) {
        if (_chart_config_data_y != null) {
            // Arduino Settings
            mArduino_Data = _chart_config_data_y.getArduino_Data();
            mArduino_DataType = _chart_config_data_y.getArduino_DataType();
            mArduino_DataIndex = _chart_config_data_y.getArduino_DataIndex();
            mDeviceDataType = _chart_config_data_y.getDeviceDataType();

            // Emotiv Settings
            mEmotiv_HeadsetID = _chart_config_data_y.getEmotiv_MonitoredHeadsetID();
            mEmotiv_DetectionType = _chart_config_data_y.getEmotiv_DetectionType();
            mEmotiv_MentalCommand = _chart_config_data_y.getEmotiv_MentalCommand();
            mEmotiv_FacialExpression = _chart_config_data_y.getEmotiv_FacialExpression();
            mEmotiv_ValueType = _chart_config_data_y.getEmotiv_ValueType();

            // With a loaded type of ANALOG_PWM and index 3, mAnalogEntry_PWM is renamed "Chart:
            // PWM 3" and takes the stored Y values; digital and Emotiv types get null, so their
            // stored Y range is not applied.
            AnalogEntry analog_entry = selectAnalogEntry();
            if (analog_entry != null) {
                analog_entry.setAndAdjustMinValueThenUpdate(_chart_config_data_y.getYmin());
                analog_entry.setAndAdjustMaxValueThenUpdate(_chart_config_data_y.getYmax());
                analog_entry.setAutoMin(_chart_config_data_y.getAutoYmin());
                analog_entry.setAutoMax(_chart_config_data_y.getAutoYmax());
            }

            // Additional Chart Settings
            mUser_Title = _chart_config_data_y.getUser_Title();
            mCurve_Title = _chart_config_data_y.getCurve_Title();
            // The stored colour is taken as is, not through the palette index lookup that the
            // colour combo uses.
            mCurve_Color = _chart_config_data_y.getCurve_Color();
            mCurve_isShowing = _chart_config_data_y.getCurve_isShowing();
            mChart_Index = _chart_config_data_y.getChart_Index();
        }
    }

    public void setHeadsetObserverID(EmotivDevice.HeadsetObserverID mHeadsetObserverID) {
        this.mEmotiv_HeadsetObserverID = mHeadsetObserverID;
    }

    public void setChart(Chart _chart) {
        mChart = _chart;
    }

    //
    // Getters
    //
    public Device.DeviceType getDeviceType() {
        return mDeviceType;
    }

    public Arduino.Chart_Data getArduino_Data() {
        return mArduino_Data;
    }

    public Arduino.Chart_DataType getArduino_DataType() {
        return mArduino_DataType;
    }

    public int getArduino_DataIndex() {
        return mArduino_DataIndex;
    }

    public String getEmotiv_HeadsetID() {
        return mEmotiv_HeadsetID;
    }

    public Cortex.Detection_Type getEmotiv_DetectionType() {
        return mEmotiv_DetectionType;
    }

    public Cortex.MentalCommand getEmotiv_MentalCommand() {
        return mEmotiv_MentalCommand;
    }

    public Cortex.FacialExpression getEmotiv_FacialExpression() {
        return mEmotiv_FacialExpression;
    }

    public Cortex.Emotiv_ValueType getEmotiv_ValueType() {
        return mEmotiv_ValueType;
    }

    public DeviceDataType getDeviceDataType() {
        return mDeviceDataType;
    }

    /**
     * Reads from whichever entry selectAnalogEntry picks, which also renames that entry; types
     * without an entry, such as DIGITAL_INPUT or MENTAL_COMMAND, give 0.
     */
    public double getYmin() {
        AnalogEntry analog_entry = selectAnalogEntry();
        if (analog_entry != null) {
            return analog_entry.getMinValue();
        } else {
            return 0;
        }
    }

    /**
     * Same lookup as getYmin, but returns the entry's max value, or 0 when the current type has no
     * entry.
     */
    public double getYmax() {
        AnalogEntry analog_entry = selectAnalogEntry();
        if (analog_entry != null) {
            return analog_entry.getMaxValue();
        } else {
            return 0;
        }
    }

    /**
     * Auto flags follow the same rule as the Y values: the selected entry's flag, or false when
     * the current type has no analog entry.
     */
    public boolean getAutoYmin() {
        AnalogEntry analog_entry = selectAnalogEntry();
        if (analog_entry != null) {
            return analog_entry.getAutoMin();
        } else {
            return false;
        }
    }

    public boolean getAutoYmax() {
        AnalogEntry analog_entry = selectAnalogEntry();
        if (analog_entry != null) {
            return analog_entry.getAutoMax();
        } else {
            return false;
        }
    }

    public String getUserTitle() {
        return mUser_Title;
    }

    public String getCurveTitle() {
        return mCurve_Title;
    }

    public Color getCurveColor() {
        return mCurve_Color;
    }

    public boolean getCurveIsShowing() {
        return mCurve_isShowing;
    }

    public int getChartIndex() {
        return mChart_Index;
    }

    /**
     * Snapshot of the current fields; the argument order must match the ChartConfig_DataY
     * constructor. The four Y values come from the selected entry, so a digital or Emotiv series
     * is stored with 0, 0, false, false.
     */
    public ChartConfig_DataY getChartConfig_DataY() {
        return new ChartConfig_DataY(getDeviceType(), getArduino_Data(), getArduino_DataType(), getArduino_DataIndex(), getEmotiv_HeadsetID(), getEmotiv_DetectionType(), getEmotiv_MentalCommand(), getEmotiv_FacialExpression(), getEmotiv_ValueType(), getDeviceDataType(), getYmin(), getYmax(), getAutoYmin(), getAutoYmax(), getUserTitle(), getCurveColor(), getCurveIsShowing(), getChartIndex());
    }

    /**
     * @return the analog entry of the current device data type, or null if it has none
     */
    private AnalogEntry selectAnalogEntry() {
        // Besides choosing, every call renames the chosen entry with the current index, for
        // example FREE_RAM with index 1 becomes "Chart: FreeRAM 1". DIGITAL_INPUT, DIGITAL_OUTPUT,
        // ANALOG_OUTPUT and DIGITAL_DATA return null, and the Emotiv and UNKNOWN types fall
        // through the switch and also return null.
        AnalogEntry selected_analog_entry = null;

        switch (mDeviceDataType) {
            case DIGITAL_INPUT:
            case DIGITAL_OUTPUT:
                break;
            case ANALOG_PWM:
                mAnalogEntry_PWM.setName("Chart: PWM " + mArduino_DataIndex);
                selected_analog_entry = mAnalogEntry_PWM;
                break;
            case ANALOG_SERVO:
                mAnalogEntry_SERVO.setName("Chart: SERVO " + mArduino_DataIndex);
                selected_analog_entry = mAnalogEntry_SERVO;
                break;
            case ANALOG_INPUT:
                mAnalogEntry_AI.setName("Chart: AI " + mArduino_DataIndex);
                selected_analog_entry = mAnalogEntry_AI;
                break;
            case ANALOG_OUTPUT:
                break;
            case DIGITAL_DATA:
                break;
            case ANALOG_DATA:
                mAnalogEntry_AD.setName("Chart: AD " + mArduino_DataIndex);
                selected_analog_entry = mAnalogEntry_AD;
                break;
            case FREE_RAM:
                mAnalogEntry_FreeRAM.setName("Chart: FreeRAM " + mArduino_DataIndex);
                selected_analog_entry = mAnalogEntry_FreeRAM;
                break;
            case CYCLE_TIME:
                mAnalogEntry_CycleTime.setName("Chart: CycleTime " + mArduino_DataIndex);
                selected_analog_entry = mAnalogEntry_CycleTime;
                break;
        }

        return selected_analog_entry;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel_Device_CardLayout = new javax.swing.JPanel();
        jPanel_Arduino = new javax.swing.JPanel();
        jComboBox_Arduino_Data = new javax.swing.JComboBox<>();
        jComboBox_Arduino_DataType = new javax.swing.JComboBox<>();
        jComboBox_Arduino_DataIndex = new javax.swing.JComboBox<>();
        jPanel_AnalogEntry_CardLayout = new javax.swing.JPanel();
        jPanel_AnalogEntry_Empty_cardPanel = new javax.swing.JPanel();
        jPanel_AnalogEntry_AI_cardPanel = new javax.swing.JPanel();
        mAnalogEntry_Panel_AI_Ymin = new com.talvetro.io.analog.AnalogEntry_Panel();
        mAnalogEntry_Panel_AI_Ymax = new com.talvetro.io.analog.AnalogEntry_Panel();
        jPanel_AnalogEntry_PWM_cardPanel = new javax.swing.JPanel();
        mAnalogEntry_Panel_PWM_Ymin = new com.talvetro.io.analog.AnalogEntry_Panel();
        mAnalogEntry_Panel_PWM_Ymax = new com.talvetro.io.analog.AnalogEntry_Panel();
        jPanel_AnalogEntry_SERVO_cardPanel = new javax.swing.JPanel();
        mAnalogEntry_Panel_SERVO_Ymin = new com.talvetro.io.analog.AnalogEntry_Panel();
        mAnalogEntry_Panel_SERVO_Ymax = new com.talvetro.io.analog.AnalogEntry_Panel();
        jPanel_AnalogEntry_AD_cardPanel = new javax.swing.JPanel();
        mAnalogEntry_Panel_AD_Ymin = new com.talvetro.io.analog.AnalogEntry_Panel();
        mAnalogEntry_Panel_AD_Ymax = new com.talvetro.io.analog.AnalogEntry_Panel();
        jPanel_AnalogEntry_FreeRAM_0 = new javax.swing.JPanel();
        mAnalogEntry_Panel_FreeRAM_Ymin = new com.talvetro.io.analog.AnalogEntry_Panel();
        mAnalogEntry_Panel_FreeRAM_Ymax = new com.talvetro.io.analog.AnalogEntry_Panel();
        jPanel_AnalogEntry_CycleTime = new javax.swing.JPanel();
        mAnalogEntry_Panel_CycleTime_Ymin = new com.talvetro.io.analog.AnalogEntry_Panel();
        mAnalogEntry_Panel_CycleTime_Ymax = new com.talvetro.io.analog.AnalogEntry_Panel();
        jPanel_Emotiv = new javax.swing.JPanel();
        jComboBox_Emotiv_DetectionType = new javax.swing.JComboBox<>();
        jComboBox_Emotiv_CommandType = new javax.swing.JComboBox<>();
        jComboBox_Emotiv_ValueType = new javax.swing.JComboBox<>();
        jTextField_DeviceDataType = new javax.swing.JTextField();
        jTextField_UserTitle = new javax.swing.JTextField();
        jCheckBox_ShowCurve = new javax.swing.JCheckBox();
        jComboBox_ChartIndex = new javax.swing.JComboBox<>();
        jComboBox_ChartColors_ColorSelection = new com.talvetro.toolbox.JComboBox_ChartColors();
        jPanel_Color = new javax.swing.JPanel();

        setName(""); // NOI18N
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(835, 30));
        // Children are placed by fixed pixel constraints; the Arduino combos sit side by side at x
        // = 0, 80 (after the 80-wide data combo) and 190 (80 + 110), and the Y-range cards start
        // at 260.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel_Device_CardLayout.setOpaque(false);
        jPanel_Device_CardLayout.setPreferredSize(new java.awt.Dimension(460, 30));
        // CardLayout holding the Arduino and Emotiv panels; initializeDeviceType shows one of them
        // by card name.
        jPanel_Device_CardLayout.setLayout(new java.awt.CardLayout());

        jPanel_Arduino.setOpaque(false);
        jPanel_Arduino.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jComboBox_Arduino_Data.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_Arduino_Data.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_Arduino_Data.setBorder(null);
        jComboBox_Arduino_Data.setFocusable(false);
        jComboBox_Arduino_Data.setPreferredSize(new java.awt.Dimension(80, 30));
        jComboBox_Arduino_Data.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox_Arduino_DataActionPerformed(evt);
            }
        });
        jPanel_Arduino.add(jComboBox_Arduino_Data, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 80, -1));

        jComboBox_Arduino_DataType.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_Arduino_DataType.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_Arduino_DataType.setBorder(null);
        jComboBox_Arduino_DataType.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jComboBox_Arduino_DataType.setFocusable(false);
        jComboBox_Arduino_DataType.setPreferredSize(new java.awt.Dimension(110, 30));
        jComboBox_Arduino_DataType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox_Arduino_DataTypeActionPerformed(evt);
            }
        });
        jPanel_Arduino.add(jComboBox_Arduino_DataType, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 0, -1, -1));

        jComboBox_Arduino_DataIndex.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_Arduino_DataIndex.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_Arduino_DataIndex.setBorder(null);
        jComboBox_Arduino_DataIndex.setFocusable(false);
        jComboBox_Arduino_DataIndex.setPreferredSize(new java.awt.Dimension(60, 30));
        // The popup events keep mPinDataIndexCombobox_MenuIsVisible in step with the index popup,
        // which the data-type handler checks before rebuilding this list.
        jComboBox_Arduino_DataIndex.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
                jComboBox_Arduino_DataIndexPopupMenuWillBecomeVisible(evt);
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                jComboBox_Arduino_DataIndexPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
                jComboBox_Arduino_DataIndexPopupMenuCanceled(evt);
            }
        });
        jComboBox_Arduino_DataIndex.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox_Arduino_DataIndexActionPerformed(evt);
            }
        });
        jPanel_Arduino.add(jComboBox_Arduino_DataIndex, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 0, -1, -1));

        jPanel_AnalogEntry_CardLayout.setOpaque(false);
        jPanel_AnalogEntry_CardLayout.setPreferredSize(new java.awt.Dimension(200, 30));
        // CardLayout for the Y-range editors; each card is added under "card_" plus a CardType
        // label so updateCardLayout can show it by name.
        jPanel_AnalogEntry_CardLayout.setLayout(new java.awt.CardLayout());

        jPanel_AnalogEntry_Empty_cardPanel.setOpaque(false);
        jPanel_AnalogEntry_Empty_cardPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));
        // The empty card holds no panels; it is shown for types without a Y range, such as digital
        // or Emotiv series.
        jPanel_AnalogEntry_CardLayout.add(jPanel_AnalogEntry_Empty_cardPanel, "card_Empty");

        jPanel_AnalogEntry_AI_cardPanel.setOpaque(false);
        jPanel_AnalogEntry_AI_cardPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));
        jPanel_AnalogEntry_AI_cardPanel.add(mAnalogEntry_Panel_AI_Ymin);
        jPanel_AnalogEntry_AI_cardPanel.add(mAnalogEntry_Panel_AI_Ymax);

        jPanel_AnalogEntry_CardLayout.add(jPanel_AnalogEntry_AI_cardPanel, "card_AI");

        jPanel_AnalogEntry_PWM_cardPanel.setOpaque(false);
        jPanel_AnalogEntry_PWM_cardPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));
        jPanel_AnalogEntry_PWM_cardPanel.add(mAnalogEntry_Panel_PWM_Ymin);
        jPanel_AnalogEntry_PWM_cardPanel.add(mAnalogEntry_Panel_PWM_Ymax);

        jPanel_AnalogEntry_CardLayout.add(jPanel_AnalogEntry_PWM_cardPanel, "card_PWM");

        jPanel_AnalogEntry_SERVO_cardPanel.setOpaque(false);
        jPanel_AnalogEntry_SERVO_cardPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));
        jPanel_AnalogEntry_SERVO_cardPanel.add(mAnalogEntry_Panel_SERVO_Ymin);
        jPanel_AnalogEntry_SERVO_cardPanel.add(mAnalogEntry_Panel_SERVO_Ymax);

        jPanel_AnalogEntry_CardLayout.add(jPanel_AnalogEntry_SERVO_cardPanel, "card_SERVO");

        jPanel_AnalogEntry_AD_cardPanel.setOpaque(false);
        jPanel_AnalogEntry_AD_cardPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));
        jPanel_AnalogEntry_AD_cardPanel.add(mAnalogEntry_Panel_AD_Ymin);
        jPanel_AnalogEntry_AD_cardPanel.add(mAnalogEntry_Panel_AD_Ymax);

        jPanel_AnalogEntry_CardLayout.add(jPanel_AnalogEntry_AD_cardPanel, "card_AD");

        jPanel_AnalogEntry_FreeRAM_0.setOpaque(false);
        jPanel_AnalogEntry_FreeRAM_0.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));
        jPanel_AnalogEntry_FreeRAM_0.add(mAnalogEntry_Panel_FreeRAM_Ymin);
        jPanel_AnalogEntry_FreeRAM_0.add(mAnalogEntry_Panel_FreeRAM_Ymax);

        jPanel_AnalogEntry_CardLayout.add(jPanel_AnalogEntry_FreeRAM_0, "card_FreeRAM");

        jPanel_AnalogEntry_CycleTime.setOpaque(false);
        jPanel_AnalogEntry_CycleTime.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));
        jPanel_AnalogEntry_CycleTime.add(mAnalogEntry_Panel_CycleTime_Ymin);
        jPanel_AnalogEntry_CycleTime.add(mAnalogEntry_Panel_CycleTime_Ymax);

        jPanel_AnalogEntry_CardLayout.add(jPanel_AnalogEntry_CycleTime, "card_CycleTime");

        jPanel_Arduino.add(jPanel_AnalogEntry_CardLayout, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 0, -1, -1));

        // Card name used by initializeDeviceType for every device type other than EMOTIV.
        jPanel_Device_CardLayout.add(jPanel_Arduino, "card_arduino");

        jPanel_Emotiv.setOpaque(false);
        jPanel_Emotiv.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jComboBox_Emotiv_DetectionType.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_Emotiv_DetectionType.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_Emotiv_DetectionType.setBorder(null);
        jComboBox_Emotiv_DetectionType.setFocusable(false);
        jComboBox_Emotiv_DetectionType.setPreferredSize(new java.awt.Dimension(80, 30));
        jComboBox_Emotiv_DetectionType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox_Emotiv_DetectionTypeActionPerformed(evt);
            }
        });
        jPanel_Emotiv.add(jComboBox_Emotiv_DetectionType, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 160, -1));

        jComboBox_Emotiv_CommandType.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_Emotiv_CommandType.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_Emotiv_CommandType.setBorder(null);
        jComboBox_Emotiv_CommandType.setFocusable(false);
        jComboBox_Emotiv_CommandType.setPreferredSize(new java.awt.Dimension(80, 30));
        jComboBox_Emotiv_CommandType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox_Emotiv_CommandTypeActionPerformed(evt);
            }
        });
        jPanel_Emotiv.add(jComboBox_Emotiv_CommandType, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 0, 170, -1));

        jComboBox_Emotiv_ValueType.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_Emotiv_ValueType.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_Emotiv_ValueType.setBorder(null);
        jComboBox_Emotiv_ValueType.setFocusable(false);
        jComboBox_Emotiv_ValueType.setPreferredSize(new java.awt.Dimension(80, 30));
        jComboBox_Emotiv_ValueType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox_Emotiv_ValueTypeActionPerformed(evt);
            }
        });
        jPanel_Emotiv.add(jComboBox_Emotiv_ValueType, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 0, 130, -1));

        // Card name used by initializeDeviceType for EMOTIV.
        jPanel_Device_CardLayout.add(jPanel_Emotiv, "card_emotiv");

        add(jPanel_Device_CardLayout, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        jTextField_DeviceDataType.setEditable(false);
        jTextField_DeviceDataType.setBackground(GUI_Configuration.COLOR_GREY_DARK);
        jTextField_DeviceDataType.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jTextField_DeviceDataType.setForeground(new java.awt.Color(164, 164, 164));
        // Starting text only; defineDisplay overwrites it with " " plus the label of
        // mDeviceDataType.
        jTextField_DeviceDataType.setText(" Cycle Time");
        jTextField_DeviceDataType.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_DeviceDataType.setFocusable(false);
        jTextField_DeviceDataType.setPreferredSize(new java.awt.Dimension(80, 30));
        add(jTextField_DeviceDataType, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 0, -1, -1));

        jTextField_UserTitle.setEditable(false);
        jTextField_UserTitle.setBackground(GUI_Configuration.COLOR_GREY_DARK);
        jTextField_UserTitle.setForeground(new java.awt.Color(164, 164, 164));
        jTextField_UserTitle.setText(" -");
        jTextField_UserTitle.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_UserTitle.setFocusable(false);
        jTextField_UserTitle.setPreferredSize(new java.awt.Dimension(125, 30));
        add(jTextField_UserTitle, new org.netbeans.lib.awtextra.AbsoluteConstraints(555, 0, -1, -1));

        jCheckBox_ShowCurve.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jCheckBox_ShowCurve.setForeground(new java.awt.Color(130, 130, 130));
        jCheckBox_ShowCurve.setFocusable(false);
        jCheckBox_ShowCurve.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox_ShowCurveActionPerformed(evt);
            }
        });
        add(jCheckBox_ShowCurve, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 5, 20, 20));

        jComboBox_ChartIndex.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_ChartIndex.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_ChartIndex.setBorder(null);
        jComboBox_ChartIndex.setFocusable(false);
        jComboBox_ChartIndex.setPreferredSize(new java.awt.Dimension(50, 30));
        jComboBox_ChartIndex.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox_ChartIndexActionPerformed(evt);
            }
        });
        add(jComboBox_ChartIndex, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 0, -1, -1));

        jComboBox_ChartColors_ColorSelection.setFocusable(false);
        jComboBox_ChartColors_ColorSelection.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
                jComboBox_ChartColors_ColorSelectionPopupMenuWillBecomeVisible(evt);
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                jComboBox_ChartColors_ColorSelectionPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
                jComboBox_ChartColors_ColorSelectionPopupMenuCanceled(evt);
            }
        });
        jComboBox_ChartColors_ColorSelection.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                jComboBox_ChartColors_ColorSelectionComponentShown(evt);
            }
        });
        jComboBox_ChartColors_ColorSelection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox_ChartColors_ColorSelectionActionPerformed(evt);
            }
        });
        // The colour combo and jPanel_Color both sit at x = 790, so showing one and hiding the
        // other makes them appear to swap in place.
        add(jComboBox_ChartColors_ColorSelection, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 0, -1, -1));

        jPanel_Color.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jPanel_Color.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jPanel_ColorMousePressed(evt);
            }
        });
        add(jPanel_Color, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 5, 20, 20));
    }// </editor-fold>//GEN-END:initComponents

    private void jCheckBox_ShowCurveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox_ShowCurveActionPerformed
        // Stores the checkbox state; updateShowCurveCheckBox writes the field back to the checkbox
        // during defineDisplay and at start.
        mCurve_isShowing
                = jCheckBox_ShowCurve.isSelected();
    }//GEN-LAST:event_jCheckBox_ShowCurveActionPerformed

    private void jComboBox_Emotiv_DetectionTypeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox_Emotiv_DetectionTypeActionPerformed
        // After storing the new detection type, updateEmotivCommandTypes rebuilds and selects the
        // first command, which fires the command handler and so also rebuilds the value-type list.
        mEmotiv_DetectionType
                = (Cortex.Detection_Type) ((JComboBox<Cortex.Detection_Type>) evt.getSource()).getSelectedItem();

        updateEmotivCommandTypes();
    }//GEN-LAST:event_jComboBox_Emotiv_DetectionTypeActionPerformed

    private void jComboBox_Emotiv_CommandTypeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox_Emotiv_CommandTypeActionPerformed
        // Does nothing until mController is set and a detection type is stored. The selected
        // display string is turned back into an enum constant, and only the field that matches the
        // detection type is written; the other keeps its value.
        if (mController != null && mEmotiv_DetectionType != null) {
            try {
                switch (mEmotiv_DetectionType) {
                    case FACIAL_EXPRESSION:
                        mEmotiv_FacialExpression = Cortex.FacialExpression.getEnumConstant_fromDisplayName((String) ((JComboBox<String>) evt.getSource()).getSelectedItem());
                        break;
                    default:
                        mEmotiv_MentalCommand = Cortex.MentalCommand.getEnumConstant_fromDisplayName((String) ((JComboBox<String>) evt.getSource()).getSelectedItem());
                        break;
                }

                //
                // Update value type options
                //
                Cortex.Emotiv_ValueType[] emotiv_ValueType_array = Cortex.Emotiv_ValueType.values();
                if (mEmotiv_DetectionType != null && mEmotiv_FacialExpression != null) {
                    if (mEmotiv_DetectionType == Cortex.Detection_Type.FACIAL_EXPRESSION && (mEmotiv_FacialExpression == Cortex.FacialExpression.BLINK || mEmotiv_FacialExpression == Cortex.FacialExpression.WINK_LEFT || mEmotiv_FacialExpression == Cortex.FacialExpression.WINK_RIGHT || mEmotiv_FacialExpression == Cortex.FacialExpression.HORI_EYE)) {
                        emotiv_ValueType_array = new Cortex.Emotiv_ValueType[]{Cortex.Emotiv_ValueType.STATE};
                    }
                }
                jComboBox_Emotiv_ValueType.setModel(new DefaultComboBoxModel<>(emotiv_ValueType_array));
                // Selecting the first value type fires the value-type handler, which stores it and
                // requests a display update.
                jComboBox_Emotiv_ValueType
                        .setSelectedIndex(0);
            } catch (ClassCastException ex) {
                // The string cast fails before the field is assigned, so the stored command stays
                // as it was and the value-type list is not rebuilt.
                Logger.getLogger(ChartConfig_DataY_Panel.class.getName()).severe("cast exception on EmotivMentalCommandType or EmotivFacialExpressionType");
                return;
            }
        }
    }//GEN-LAST:event_jComboBox_Emotiv_CommandTypeActionPerformed

    private void jComboBox_Emotiv_ValueTypeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox_Emotiv_ValueTypeActionPerformed
        // Stores the value type and requests a display update with
        // CHART_CONFIG_COMBOBOX_ACTIONPERFORMED, one of the IDs that prepareDisplay uses to
        // re-derive the data type and title.
        mEmotiv_ValueType
                = (Cortex.Emotiv_ValueType) ((JComboBox<Cortex.Emotiv_ValueType>) evt.getSource()).getSelectedItem();
        updateDisplayFromEDT(BasisPanel.GUI_displayID.CHART_CONFIG_COMBOBOX_ACTIONPERFORMED);
    }//GEN-LAST:event_jComboBox_Emotiv_ValueTypeActionPerformed

    private void jComboBox_Arduino_DataIndexActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox_Arduino_DataIndexActionPerformed
        // The list holds 0 to the largest index in order, so the selected item is both the index
        // value and its position; this is why the data-type handler can pass mArduino_DataIndex to
        // setSelectedIndex.
        mArduino_DataIndex
                = (Integer) ((JComboBox<Integer>) evt.getSource()).getSelectedItem();
        updateDisplayFromEDT(BasisPanel.GUI_displayID.CHART_CONFIG_COMBOBOX_ACTIONPERFORMED);
    }//GEN-LAST:event_jComboBox_Arduino_DataIndexActionPerformed

    private void jComboBox_Arduino_DataTypeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox_Arduino_DataTypeActionPerformed
        // Rebuilds the index list for the new type, unless there is no Arduino device or the index
        // popup is open. The largest index comes from the device: DATA uses getAD_Qty() - 1 or
        // getDD_Qty() - 1, IO uses the inclusive getAI_EndIndex() or getDIO_EndIndex(), and SYSTEM
        // is 2 for FREE_RAM and 0 otherwise. With getAD_Qty() = 4, DATA + ANALOG offers 0 to 3.
        mArduino_DataType
                = (Arduino.Chart_DataType) ((JComboBox<Arduino.Chart_DataType>) evt.getSource()).getSelectedItem();

        if (mArduinoDevice != null && !mPinDataIndexCombobox_MenuIsVisible) {
            ArrayList<Integer> pin_data_index_list = new ArrayList<>();
            int mMaxIndex = 0;

            switch (mArduino_Data) {
                case DATA:
                    switch (mArduino_DataType) {
                        case ANALOG:
                            mMaxIndex = mArduinoDevice.getAD_Qty() - 1;
                            break;
                        default:
                            mMaxIndex = mArduinoDevice.getDD_Qty() - 1;
                            break;
                    }
                    break;
                case SYSTEM:
                    switch (mArduino_DataType) {
                        case FREE_RAM:
                            mMaxIndex = 2;
                            break;
                    }
                    break;
                default:
                    switch (mArduino_DataType) {
                        case ANALOG_INPUT:
                            mMaxIndex = mArduinoDevice.getAI_EndIndex();
                            break;
                        default:
                            mMaxIndex = mArduinoDevice.getDIO_EndIndex();
                            break;
                    }
                    break;
            }

            // Cycle time has a single value, so the index combo is hidden and given the lone item
            // 0 instead of the range computed above.
            if (mArduino_DataType == Arduino.Chart_DataType.CYCLE_TIME) {
                jComboBox_Arduino_DataIndex.setVisible(false);
                pin_data_index_list
                        .add(0);
                jComboBox_Arduino_DataIndex.setModel(new DefaultComboBoxModel<>(pin_data_index_list.toArray(new Integer[1])));
                jComboBox_Arduino_DataIndex
                        .setSelectedIndex(0);
            } else {
                jComboBox_Arduino_DataIndex.setVisible(true);
                // populate Index combo box
                for (int i = 0; i <= mMaxIndex; i++) {
                    pin_data_index_list.add(i);
                }
                jComboBox_Arduino_DataIndex
                        .setModel(new DefaultComboBoxModel<>(pin_data_index_list.toArray(new Integer[pin_data_index_list.size()])));
                // Keeps the previous index when it still fits, otherwise falls back to 0; a
                // previous 5 with a new maximum of 3 selects 0. Either selection fires the index
                // handler, which writes mArduino_DataIndex.
                if (mArduino_DataIndex <= mMaxIndex) {
                    jComboBox_Arduino_DataIndex.setSelectedIndex(mArduino_DataIndex);
                } else {
                    jComboBox_Arduino_DataIndex
                            .setSelectedIndex(0);
                }
            }
        }
    }//GEN-LAST:event_jComboBox_Arduino_DataTypeActionPerformed

    private void jComboBox_Arduino_DataActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox_Arduino_DataActionPerformed
        // Each data group offers exactly two data types; selecting the first fires the data-type
        // handler, which in turn rebuilds the index list, so one change here runs the whole chain.
        mArduino_Data
                = (Arduino.Chart_Data) ((JComboBox<Arduino.Chart_Data>) evt.getSource()).getSelectedItem();

        //
        // Update Types
        //
        ArrayList<Arduino.Chart_DataType> arduino_DataType_list = new ArrayList<>();
        switch ((Arduino.Chart_Data) jComboBox_Arduino_Data.getSelectedItem()) {
            case IO:
                arduino_DataType_list.add(Arduino.Chart_DataType.DIGITAL_IO);
                arduino_DataType_list.add(Arduino.Chart_DataType.ANALOG_INPUT);
                break;
            case DATA:
                arduino_DataType_list.add(Arduino.Chart_DataType.DIGITAL);
                arduino_DataType_list.add(Arduino.Chart_DataType.ANALOG);
                break;
            case SYSTEM:
                arduino_DataType_list.add(Arduino.Chart_DataType.FREE_RAM);
                arduino_DataType_list.add(Arduino.Chart_DataType.CYCLE_TIME);
                break;
        }
        jComboBox_Arduino_DataType.setModel(new DefaultComboBoxModel<>(arduino_DataType_list.toArray(new Arduino.Chart_DataType[arduino_DataType_list.size()])));
        jComboBox_Arduino_DataType
                .setSelectedIndex(0);
    }//GEN-LAST:event_jComboBox_Arduino_DataActionPerformed

    private void jComboBox_Arduino_DataIndexPopupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_jComboBox_Arduino_DataIndexPopupMenuWillBecomeVisible
        // Set before the popup shows and cleared when it hides or is cancelled, so the flag is
        // true only while the list is open.
        mPinDataIndexCombobox_MenuIsVisible = true;
    }//GEN-LAST:event_jComboBox_Arduino_DataIndexPopupMenuWillBecomeVisible

    private void jComboBox_Arduino_DataIndexPopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_jComboBox_Arduino_DataIndexPopupMenuWillBecomeInvisible
        mPinDataIndexCombobox_MenuIsVisible = false;
    }//GEN-LAST:event_jComboBox_Arduino_DataIndexPopupMenuWillBecomeInvisible

    private void jComboBox_Arduino_DataIndexPopupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_jComboBox_Arduino_DataIndexPopupMenuCanceled
        mPinDataIndexCombobox_MenuIsVisible = false;
    }//GEN-LAST:event_jComboBox_Arduino_DataIndexPopupMenuCanceled

    private void jComboBox_ChartIndexActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox_ChartIndexActionPerformed
        // Stores the shown chart number minus one, for example item 1 becomes index 0.
        mChart_Index
                = (Integer) ((JComboBox<Integer>) evt.getSource()).getSelectedItem() - 1;
    }//GEN-LAST:event_jComboBox_ChartIndexActionPerformed

    private void jComboBox_ChartColors_ColorSelectionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox_ChartColors_ColorSelectionActionPerformed
        // The selected position in the colour combo is the palette index, and the swatch and combo
        // are repainted with the new colour at once.
        setCurve_Color(((JComboBox<String>) evt.getSource()).getSelectedIndex());
        updateCurveColorDisplay();
    }//GEN-LAST:event_jComboBox_ChartColors_ColorSelectionActionPerformed

    private void jComboBox_ChartColors_ColorSelectionComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_jComboBox_ChartColors_ColorSelectionComponentShown
        // Runs when the colour combo is made visible by a press on the swatch; opening the popup
        // right away makes one press on the swatch show the colour list.
        jComboBox_ChartColors_ColorSelection.requestFocusInWindow();
        jComboBox_ChartColors_ColorSelection.showPopup();
    }//GEN-LAST:event_jComboBox_ChartColors_ColorSelectionComponentShown

    private void jComboBox_ChartColors_ColorSelectionPopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_jComboBox_ChartColors_ColorSelectionPopupMenuWillBecomeInvisible
        // Whenever the popup closes, the swatch returns and the combo hides again.
        jPanel_Color.setVisible(true);
        jComboBox_ChartColors_ColorSelection.setVisible(false);
    }//GEN-LAST:event_jComboBox_ChartColors_ColorSelectionPopupMenuWillBecomeInvisible

    private void jComboBox_ChartColors_ColorSelectionPopupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_jComboBox_ChartColors_ColorSelectionPopupMenuWillBecomeVisible
    }//GEN-LAST:event_jComboBox_ChartColors_ColorSelectionPopupMenuWillBecomeVisible

    private void jPanel_ColorMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPanel_ColorMousePressed
        // A disabled panel ignores presses, so the colour cannot be changed then; making the combo
        // visible triggers its componentShown handler, which opens the popup.
        if (this.isEnabled()) {
            jPanel_Color.setVisible(false);
            jComboBox_ChartColors_ColorSelection.setVisible(true);
        }
    }//GEN-LAST:event_jPanel_ColorMousePressed
    private void jComboBox_ChartColors_ColorSelectionPopupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
        // ignore
    }

    private void initComboboxes() {
        //
        // Load all 'DetectionType' values except the last one
        //
        Cortex.Detection_Type[] emotiv_MentalDetectionType_array = new Cortex.Detection_Type[Cortex.Detection_Type.values().length - 1];
        for (int i = 0; i < emotiv_MentalDetectionType_array.length; i++) {
            emotiv_MentalDetectionType_array[i] = Cortex.Detection_Type.values()[i];
        }
        jComboBox_Emotiv_DetectionType.setModel(new DefaultComboBoxModel<>(emotiv_MentalDetectionType_array));
    }

    /**
     * Offers the constants of the enum that matches the detection type, again without the last
     * declared one, as display strings; the command handler maps them back with
     * getEnumConstant_fromDisplayName. Other detection types leave the list unchanged, and the
     * first entry is selected in every case, which fires the command handler.
     */
    private void updateEmotivCommandTypes() {
        if (mEmotiv_DetectionType != null) {
            switch (mEmotiv_DetectionType) {
                case MENTAL_COMMAND:
                    Cortex.MentalCommand[] emotiv_MentalCommand_array = new Cortex.MentalCommand[Cortex.MentalCommand.values().length - 1];
                    for (int i = 0; i < emotiv_MentalCommand_array.length; i++) {
                        emotiv_MentalCommand_array[i] = Cortex.MentalCommand.values()[i];
                    }
                    jComboBox_Emotiv_CommandType.setModel(new DefaultComboBoxModel<>(EnumTools.toStringArray(emotiv_MentalCommand_array)));
                    break;
                case FACIAL_EXPRESSION:
                    Cortex.FacialExpression[] emotiv_FacialExpression_array = new Cortex.FacialExpression[Cortex.FacialExpression.values().length - 1];
                    for (int i = 0; i < emotiv_FacialExpression_array.length; i++) {
                        emotiv_FacialExpression_array[i] = Cortex.FacialExpression.values()[i];
                    }
                    jComboBox_Emotiv_CommandType.setModel(new DefaultComboBoxModel<>(EnumTools.toStringArray(emotiv_FacialExpression_array)));
                    break;
            }
        }
        jComboBox_Emotiv_CommandType
                .setSelectedIndex(0);
    }

    /**
     * Maps the data type to its Y-range card; digital types, ANALOG_OUTPUT, the Emotiv types and
     * UNKNOWN all get the empty card. CYCLE_TIME, for example, shows "card_CycleTime". Focus is
     * then sent to the window.
     */
    private void updateCardLayout() {
        switch (mDeviceDataType) {
            case CYCLE_TIME:
                mSelectedCard_YminYmax = CardType.CYCLE_TIME;
                break;
            case FREE_RAM:
                mSelectedCard_YminYmax = CardType.FREE_RAM;
                break;
            case ANALOG_INPUT:
                mSelectedCard_YminYmax = CardType.ANALOG_INPUT;
                break;
            case ANALOG_OUTPUT:
                mSelectedCard_YminYmax = CardType.EMPTY;
                break;
            case ANALOG_PWM:
                mSelectedCard_YminYmax = CardType.PWM;
                break;
            case ANALOG_DATA:
                mSelectedCard_YminYmax = CardType.ANALOG_DATA;
                break;
            case ANALOG_SERVO:
                mSelectedCard_YminYmax = CardType.SERVO;
                break;
            default:
                mSelectedCard_YminYmax = CardType.EMPTY;
                break;
        }
        CardLayout cl = (CardLayout) jPanel_AnalogEntry_CardLayout.getLayout();
        cl.show(jPanel_AnalogEntry_CardLayout, "card_" + mSelectedCard_YminYmax.toString());
        setFocusOn(BasisPanel.FocusTarget.WINDOW);
    }

    /**
     * AI, PWM and SERVO get fixed ranges of 0 to 1023, 0 to 255 and 0 to 180 with auto scaling
     * off. AD, FreeRAM and CycleTime only get both auto flags on; their stored min and max values
     * are left as they are.
     */
    private void resetAnalogEntryDefaults() {
        mAnalogEntry_AI.setAndAdjustMinValueThenUpdate(0);
        mAnalogEntry_AI.setAndAdjustMaxValueThenUpdate(1023.0);
        mAnalogEntry_AI.setAutoMin(false);
        mAnalogEntry_AI.setAutoMax(false);
        mAnalogEntry_PWM.setAndAdjustMinValueThenUpdate(0);
        mAnalogEntry_PWM.setAndAdjustMaxValueThenUpdate(255.0);
        mAnalogEntry_PWM.setAutoMin(false);
        mAnalogEntry_PWM.setAutoMax(false);
        mAnalogEntry_SERVO.setAndAdjustMinValueThenUpdate(0);
        mAnalogEntry_SERVO.setAndAdjustMaxValueThenUpdate(180.0);
        mAnalogEntry_SERVO.setAutoMin(false);
        mAnalogEntry_SERVO.setAutoMax(false);
        mAnalogEntry_AD.setAutoMin(true);
        mAnalogEntry_AD.setAutoMax(true);
        mAnalogEntry_FreeRAM.setAutoMin(true);
        mAnalogEntry_FreeRAM.setAutoMax(true);
        mAnalogEntry_CycleTime.setAutoMin(true);
        mAnalogEntry_CycleTime.setAutoMax(true);
    }

    /**
     * Makes only the min/max pair of the current data type process its typed text; types without a
     * Y range process nothing.
     */
    public void processAnalogEntryPanel_YminYmax_InputText_activeOnly() {
        if (mDeviceDataType == DeviceDataType.ANALOG_INPUT) {
            mAnalogEntry_Panel_AI_Ymin.processInputText();
            mAnalogEntry_Panel_AI_Ymax.processInputText();
        }
        if (mDeviceDataType == DeviceDataType.ANALOG_PWM) {
            mAnalogEntry_Panel_PWM_Ymin.processInputText();
            mAnalogEntry_Panel_PWM_Ymax.processInputText();
        }
        if (mDeviceDataType == DeviceDataType.ANALOG_SERVO) {
            mAnalogEntry_Panel_SERVO_Ymin.processInputText();
            mAnalogEntry_Panel_SERVO_Ymax.processInputText();
        }
        if (mDeviceDataType == DeviceDataType.ANALOG_DATA) {
            mAnalogEntry_Panel_AD_Ymin.processInputText();
            mAnalogEntry_Panel_AD_Ymax.processInputText();
        }
        if (mDeviceDataType == DeviceDataType.FREE_RAM) {
            mAnalogEntry_Panel_FreeRAM_Ymin.processInputText();
            mAnalogEntry_Panel_FreeRAM_Ymax.processInputText();
        }
        if (mDeviceDataType == DeviceDataType.CYCLE_TIME) {
            mAnalogEntry_Panel_CycleTime_Ymin.processInputText();
            mAnalogEntry_Panel_CycleTime_Ymax.processInputText();
        }
    }

    /**
     * Rebuilds the title only while a chart is set and reports its configuration cleared and
     * acquisition stopped. Emotiv titles are the command or expression name followed by the value
     * type in parentheses. Arduino titles are the label of the AI, DI, AD or DD at the current
     * index, "us" for cycle time and "-" for free RAM. Digital IO reads getDI whatever the pin's
     * direction.
     */
    private void updateUserTitle() {
        if (mChart != null) {
            if (mChart.isConfigClearedAndDataAcquisitionStopped()) {
                switch (mDeviceType) {
                    case EMOTIV:
                        switch (mEmotiv_DetectionType) {
                            case FACIAL_EXPRESSION:
                                mUser_Title = mEmotiv_FacialExpression.toString();
                                break;
                            default:
                                mUser_Title = mEmotiv_MentalCommand.toString();
                                break;
                        }
                        mUser_Title += " (" + mEmotiv_ValueType.toString() + ")";
                        break;
                    case ARDUINO:
                    default:
                        if (mArduinoDevice != null) {
                            switch (mArduino_Data) {
                                case IO:
                                default:
                                    switch (mArduino_DataType) {
                                        case ANALOG_INPUT:
                                            mUser_Title = mArduinoDevice.getAI(mArduino_DataIndex).getLabel();
                                            break;
                                        default:
                                            mUser_Title = mArduinoDevice.getDI(mArduino_DataIndex).getLabel();
                                            break;
                                    }
                                    break;
                                case DATA:
                                    switch (mArduino_DataType) {
                                        case ANALOG:
                                            mUser_Title = mArduinoDevice.getAD(mArduino_DataIndex).getLabel();
                                            break;
                                        default:
                                            mUser_Title = mArduinoDevice.getDD(mArduino_DataIndex).getLabel();
                                            break;
                                    }
                                    break;
                                case SYSTEM:
                                    switch (mArduino_DataType) {
                                        case CYCLE_TIME:
                                            mUser_Title = "us";
                                            break;
                                        default:
                                            mUser_Title = "-";
                                            break;
                                    }
                                    break;
                            }
                        }
                        break;
                }
                // A device label that is empty, for example an unnamed pin, becomes "-". With no
                // Arduino device the previous title is kept and only this check applies.
                if (mUser_Title.equals("")) {
                    mUser_Title = "-";
                }
            }
        }
    }

    private void updateCurveColorDisplay() {
        // Both the swatch and the hidden combo get the colour, so the combo already matches when
        // it takes the swatch's place.
        jPanel_Color.setBackground(mCurve_Color);
        jComboBox_ChartColors_ColorSelection
                .setBackground(mCurve_Color);
    }

    private void updateShowCurveCheckBox() {
        jCheckBox_ShowCurve.setSelected(mCurve_isShowing);
    }

    @Override
    public final void configureInputOutputPanels() {
        if (mArduinoDevice != null) {
            mAnalogEntry_Panel_AI_Ymin.configurePanel(mAnalogEntry_AI, 0);
            mAnalogEntry_Panel_PWM_Ymin.configurePanel(mAnalogEntry_PWM, 0);
            mAnalogEntry_Panel_SERVO_Ymin.configurePanel(mAnalogEntry_SERVO, 0);
            mAnalogEntry_Panel_AD_Ymin.configurePanel(mAnalogEntry_AD, 3);
            mAnalogEntry_Panel_FreeRAM_Ymin.configurePanel(mAnalogEntry_FreeRAM, 3);
            mAnalogEntry_Panel_CycleTime_Ymin.configurePanel(mAnalogEntry_CycleTime, 3);
            mAnalogEntry_Panel_AI_Ymin.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.MIN);
            mAnalogEntry_Panel_PWM_Ymin.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.MIN);
            mAnalogEntry_Panel_SERVO_Ymin.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.MIN);
            mAnalogEntry_Panel_AD_Ymin.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.MIN);
            mAnalogEntry_Panel_FreeRAM_Ymin.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.MIN);
            mAnalogEntry_Panel_CycleTime_Ymin.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.MIN);
            mAnalogEntry_Panel_AI_Ymax.configurePanel(mAnalogEntry_AI, 0);
            mAnalogEntry_Panel_PWM_Ymax.configurePanel(mAnalogEntry_PWM, 0);
            mAnalogEntry_Panel_SERVO_Ymax.configurePanel(mAnalogEntry_SERVO, 0);
            mAnalogEntry_Panel_AD_Ymax.configurePanel(mAnalogEntry_AD, 3);
            mAnalogEntry_Panel_FreeRAM_Ymax.configurePanel(mAnalogEntry_FreeRAM, 3);
            mAnalogEntry_Panel_CycleTime_Ymax.configurePanel(mAnalogEntry_CycleTime, 3);
            mAnalogEntry_Panel_AI_Ymax.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.MAX);
            mAnalogEntry_Panel_PWM_Ymax.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.MAX);
            mAnalogEntry_Panel_SERVO_Ymax.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.MAX);
            mAnalogEntry_Panel_AD_Ymax.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.MAX);
            mAnalogEntry_Panel_FreeRAM_Ymax.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.MAX);
            mAnalogEntry_Panel_CycleTime_Ymax.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.MAX);
        }
    }

    @Override
    protected final void defineSubPanel_Config_List(ArrayList<BasisPanel> _subpanel_list) {
        _subpanel_list.add(mAnalogEntry_Panel_AI_Ymin);
        _subpanel_list.add(mAnalogEntry_Panel_AI_Ymax);
        _subpanel_list.add(mAnalogEntry_Panel_PWM_Ymin);
        _subpanel_list.add(mAnalogEntry_Panel_PWM_Ymax);
        _subpanel_list.add(mAnalogEntry_Panel_SERVO_Ymin);
        _subpanel_list.add(mAnalogEntry_Panel_SERVO_Ymax);
        _subpanel_list.add(mAnalogEntry_Panel_AD_Ymin);
        _subpanel_list.add(mAnalogEntry_Panel_AD_Ymax);
        _subpanel_list.add(mAnalogEntry_Panel_FreeRAM_Ymin);
        _subpanel_list.add(mAnalogEntry_Panel_FreeRAM_Ymax);
        _subpanel_list.add(mAnalogEntry_Panel_CycleTime_Ymin);
        _subpanel_list.add(mAnalogEntry_Panel_CycleTime_Ymax);
    }

    @Override
    protected final void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> _subpanel_list) {
        _subpanel_list.add(mAnalogEntry_Panel_AI_Ymin);
        _subpanel_list.add(mAnalogEntry_Panel_AI_Ymax);
        _subpanel_list.add(mAnalogEntry_Panel_PWM_Ymin);
        _subpanel_list.add(mAnalogEntry_Panel_PWM_Ymax);
        _subpanel_list.add(mAnalogEntry_Panel_SERVO_Ymin);
        _subpanel_list.add(mAnalogEntry_Panel_SERVO_Ymax);
        _subpanel_list.add(mAnalogEntry_Panel_AD_Ymin);
        _subpanel_list.add(mAnalogEntry_Panel_AD_Ymax);
        _subpanel_list.add(mAnalogEntry_Panel_FreeRAM_Ymin);
        _subpanel_list.add(mAnalogEntry_Panel_FreeRAM_Ymax);
        _subpanel_list.add(mAnalogEntry_Panel_CycleTime_Ymin);
        _subpanel_list.add(mAnalogEntry_Panel_CycleTime_Ymax);
    }

    @Override
    protected final void defineSubPanel_Enable_List(ArrayList<BasisPanel> _subpanel_list) {
        // ignore
    }

    @Override
    protected final void defineSubComponent_Enable_List(ArrayList<JComponent> _component_list) {
        _component_list.add(jComboBox_Arduino_Data);
        _component_list.add(jComboBox_Arduino_DataType);
        _component_list.add(jComboBox_Arduino_DataIndex);
        _component_list.add(jComboBox_Emotiv_DetectionType);
        _component_list.add(jComboBox_Emotiv_CommandType);
        _component_list.add(jComboBox_Emotiv_ValueType);
    }

    @Override
    protected final void prepareDisplay(GUI_displayID _displayID) {
        if (mChart.isConfigClearedAndDataAcquisitionStopped()) {
            if (_displayID == GUI_displayID.CHART_CONFIG_COMBOBOX_ACTIONPERFORMED
                    || _displayID == GUI_displayID.CHART_CONFIG_CLEARED
                    || _displayID == GUI_displayID.ARDUINO_PINDATA_LABEL_UPDATED
                    || _displayID == GUI_displayID.CHART_CONFIG_PANEL_OPENED
                    || _displayID == GUI_displayID.CHART_CONFIG_DATA_Y_SELECTION_EMPTIED
                    || _displayID == GUI_displayID.ARDUINO_XQUERY_DONE_ONCE) {
                switch (mDeviceType) {
                    case EMOTIV:
                        if (mEmotivDevice != null) {
                            switch (mEmotiv_DetectionType) {
                                case FACIAL_EXPRESSION:
                                    mDeviceDataType = DeviceDataType.FACIAL_EXPRESSION;
                                    break;
                                default:
                                    mDeviceDataType = DeviceDataType.MENTAL_COMMAND;
                                    break;
                            }
                        } else {
                            // Without an Emotiv device the type falls back to DIGITAL_INPUT, which
                            // has no Y range and shows the empty card.
                            mDeviceDataType = DeviceDataType.DIGITAL_INPUT;
                        }
                        break;
                    case ARDUINO:
                    default:
                        if (mArduinoDevice != null) {
                            int input_index = mArduino_DataIndex;
                            switch (mArduino_Data) {
                                case IO:
                                default:
                                    switch (mArduino_DataType) {
                                        case ANALOG_INPUT:
                                            mDeviceDataType = DeviceDataType.ANALOG_INPUT;
                                            break;
                                        default:
                                            // For digital IO the device's type for the pin
                                            // decides: DO gives DIGITAL_OUTPUT, PWM gives
                                            // ANALOG_PWM, SERVO gives ANALOG_SERVO, anything else
                                            // DIGITAL_INPUT. So a pin 4 that the device reports as
                                            // PWM gets the PWM Y-range card.
                                            switch (mArduinoDevice.getInputOutputType(input_index)) {
                                                case DO:
                                                    mDeviceDataType = DeviceDataType.DIGITAL_OUTPUT;
                                                    break;
                                                case PWM:
                                                    mDeviceDataType = DeviceDataType.ANALOG_PWM;
                                                    break;
                                                case SERVO:
                                                    mDeviceDataType = DeviceDataType.ANALOG_SERVO;
                                                    break;
                                                default:
                                                    mDeviceDataType = DeviceDataType.DIGITAL_INPUT;
                                                    break;
                                            }
                                            break;
                                    }
                                    break;
                                case DATA:
                                    switch (mArduino_DataType) {
                                        case ANALOG:
                                            mDeviceDataType = DeviceDataType.ANALOG_DATA;
                                            break;
                                        default:
                                            mDeviceDataType = DeviceDataType.DIGITAL_DATA;
                                            break;
                                    }
                                    break;
                                case SYSTEM:
                                    switch (mArduino_DataType) {
                                        case CYCLE_TIME:
                                            mDeviceDataType = DeviceDataType.CYCLE_TIME;
                                            break;
                                        default:
                                            mDeviceDataType = DeviceDataType.FREE_RAM;
                                            break;
                                    }
                                    break;
                            }
                        } else {
                            mDeviceDataType = DeviceDataType.DIGITAL_INPUT;
                        }
                        break;
                }
            }
        }

        switch (mDeviceType) {
            case EMOTIV:
                // Emotiv titles depend only on the stored choices, so they are refreshed just on
                // combo changes and on clearing.
                if (_displayID == GUI_displayID.CHART_CONFIG_COMBOBOX_ACTIONPERFORMED
                        || _displayID == GUI_displayID.CHART_CONFIG_CLEARED) {
                    updateUserTitle();
                }
                break;
            case ARDUINO:
            default:
                // With a previous index of 2 and a current index of 5, every entry is reset to its
                // defaults, so a range set for the old pin does not carry over.
                if (mArduino_DataIndex != mPrevious_Arduino_DataIndex) {
                    resetAnalogEntryDefaults();
                } else {
                    // If _NO_ new Arduino_DataIndex was configured, then _force_ a reset such that an adjusted
                    // max and min AnalogEntry value, generated when the mouse is over Y plot region, can be
                    // set, reset, then set as desired before running the Chart.
                    if (mDeviceDataType != DeviceDataType.ANALOG_INPUT) {
                        mAnalogEntry_AI.setAndAdjustMinValueThenUpdate(0);
                        mAnalogEntry_AI.setAndAdjustMaxValueThenUpdate(1023.0);
                        mAnalogEntry_AI.setAutoMin(false);
                        mAnalogEntry_AI.setAutoMax(false);
                    }
                    if (mDeviceDataType != DeviceDataType.ANALOG_PWM) {
                        mAnalogEntry_PWM.setAndAdjustMinValueThenUpdate(0);
                        mAnalogEntry_PWM.setAndAdjustMaxValueThenUpdate(255.0);
                        mAnalogEntry_PWM.setAutoMin(
                                false);
                        mAnalogEntry_PWM.setAutoMax(false);
                    }
                    if (mDeviceDataType != DeviceDataType.ANALOG_SERVO) {
                        mAnalogEntry_SERVO.setAndAdjustMinValueThenUpdate(0);
                        mAnalogEntry_SERVO.setAndAdjustMaxValueThenUpdate(180.0);
                        mAnalogEntry_SERVO.setAutoMin(
                                false);
                        mAnalogEntry_SERVO.setAutoMax(false);
                    }
                    if (mDeviceDataType != DeviceDataType.ANALOG_DATA) {
                        mAnalogEntry_AD.setAutoMin(true);
                        mAnalogEntry_AD.setAutoMax(true);
                    }
                    if (mDeviceDataType != DeviceDataType.FREE_RAM) {
                        mAnalogEntry_FreeRAM.setAutoMin(true);
                        mAnalogEntry_FreeRAM.setAutoMax(true);
                    }
                    if (mDeviceDataType != DeviceDataType.CYCLE_TIME) {
                        mAnalogEntry_CycleTime.setAutoMin(true);
                        mAnalogEntry_CycleTime.setAutoMax(true);
                    }
                }
                // Arduino titles also come from device labels, so they are refreshed when those
                // labels change as well.
                if (_displayID == GUI_displayID.CHART_CONFIG_COMBOBOX_ACTIONPERFORMED
                        || _displayID == GUI_displayID.CHART_CONFIG_CLEARED
                        || _displayID == GUI_displayID.ARDUINO_PINDATA_LABEL_UPDATED) {
                    updateUserTitle();
                }
                break;
        }
    }

    @Override
    protected final void defineDisplay(GUI_displayID _displayID) {

        switch (mDeviceType) {
            case EMOTIV:
                if (_displayID == GUI_displayID.CHART_UPDATED
                        || _displayID == GUI_displayID.CHART_CONFIG_PANEL_OPENED
                        || _displayID == GUI_displayID.CHART_CONFIG_DATA_Y_SELECTION_EMPTIED) {
                    // Save Emotiv Device info
                    Cortex.MentalCommand emotiv_MentalCommand_Temp = mEmotiv_MentalCommand;
                    Cortex.FacialExpression emotiv_FacialExpression_Temp = mEmotiv_FacialExpression;
                    Cortex.Emotiv_ValueType emotiv_ValueType_Temp = mEmotiv_ValueType;
                    // Update config data
                    jComboBox_Emotiv_DetectionType.setSelectedItem(mEmotiv_DetectionType);
                    switch (mEmotiv_DetectionType) {
                        case FACIAL_EXPRESSION:
                            mEmotiv_FacialExpression = emotiv_FacialExpression_Temp;
                            jComboBox_Emotiv_CommandType.setSelectedItem(mEmotiv_FacialExpression.toString());
                            break;
                        default:
                            mEmotiv_MentalCommand = emotiv_MentalCommand_Temp;
                            jComboBox_Emotiv_CommandType.setSelectedItem(mEmotiv_MentalCommand.toString());
                            break;
                    }
                    mEmotiv_ValueType = emotiv_ValueType_Temp;
                    jComboBox_Emotiv_ValueType.setSelectedItem(mEmotiv_ValueType);
                }
                break;
            case ARDUINO:
            default:
                if (_displayID == GUI_displayID.CHART_UPDATED
                        || _displayID == GUI_displayID.CHART_CONFIG_PANEL_OPENED
                        || _displayID == GUI_displayID.CHART_CONFIG_DATA_Y_SELECTION_EMPTIED
                        || _displayID == GUI_displayID.ARDUINO_XQUERY_DONE_ONCE) {
                    // Save Arduino Device info
                    Arduino.Chart_DataType arduino_DataType_Temp = mArduino_DataType;
                    int arduino_DataIndex_Temp = mArduino_DataIndex;
                    // Update config data
                    jComboBox_Arduino_Data.setSelectedItem(mArduino_Data);
                    mArduino_DataType = arduino_DataType_Temp;
                    jComboBox_Arduino_DataType.setSelectedItem(mArduino_DataType);
                    mArduino_DataIndex = arduino_DataIndex_Temp;
                    // The int is boxed to an Integer that equals the list item of the same value,
                    // because the list holds 0 to the largest index in order.
                    jComboBox_Arduino_DataIndex.setSelectedItem(mArduino_DataIndex);
                }
                break;
        }

        // These always run, so the type label, title, Y-range card, colour, checkbox and chart
        // number match the fields after every display pass.
        jTextField_DeviceDataType.setText(" " + mDeviceDataType.toString());
        jTextField_UserTitle.setText(" " + mUser_Title);
        updateCardLayout();
        updateCurveColorDisplay();
        updateShowCurveCheckBox();
        jComboBox_ChartIndex.setSelectedItem(
                mChart_Index + 1);

        // Has to stay last: prepareDisplay compares against this value on the next pass to spot an
        // index change.
        mPrevious_Arduino_DataIndex = mArduino_DataIndex;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox jCheckBox_ShowCurve;
    private javax.swing.JComboBox<Arduino.Chart_Data> jComboBox_Arduino_Data;
    private javax.swing.JComboBox<Integer> jComboBox_Arduino_DataIndex;
    private javax.swing.JComboBox<Arduino.Chart_DataType> jComboBox_Arduino_DataType;
    /**
     * Starts hidden; it is shown only while a colour is being picked and hides again when its
     * popup closes.
     */
    private com.talvetro.toolbox.JComboBox_ChartColors jComboBox_ChartColors_ColorSelection;
    private javax.swing.JComboBox<Integer> jComboBox_ChartIndex;
    private javax.swing.JComboBox<String> jComboBox_Emotiv_CommandType;
    private javax.swing.JComboBox<Cortex.Detection_Type> jComboBox_Emotiv_DetectionType;
    private javax.swing.JComboBox<Cortex.Emotiv_ValueType> jComboBox_Emotiv_ValueType;
    private javax.swing.JPanel jPanel_AnalogEntry_AD_cardPanel;
    private javax.swing.JPanel jPanel_AnalogEntry_AI_cardPanel;
    private javax.swing.JPanel jPanel_AnalogEntry_CardLayout;
    private javax.swing.JPanel jPanel_AnalogEntry_CycleTime;
    private javax.swing.JPanel jPanel_AnalogEntry_Empty_cardPanel;
    private javax.swing.JPanel jPanel_AnalogEntry_FreeRAM_0;
    private javax.swing.JPanel jPanel_AnalogEntry_PWM_cardPanel;
    private javax.swing.JPanel jPanel_AnalogEntry_SERVO_cardPanel;
    private javax.swing.JPanel jPanel_Arduino;
    private javax.swing.JPanel jPanel_Color;
    private javax.swing.JPanel jPanel_Device_CardLayout;
    private javax.swing.JPanel jPanel_Emotiv;
    private javax.swing.JTextField jTextField_DeviceDataType;
    private javax.swing.JTextField jTextField_UserTitle;
    /**
     * Each kind has a min and a max panel; configureInputOutputPanels binds both to that kind's
     * AnalogEntry, and each pair sits on the card of its kind.
     */
    private com.talvetro.io.analog.AnalogEntry_Panel mAnalogEntry_Panel_AD_Ymax;
    private com.talvetro.io.analog.AnalogEntry_Panel mAnalogEntry_Panel_AD_Ymin;
    private com.talvetro.io.analog.AnalogEntry_Panel mAnalogEntry_Panel_AI_Ymax;
    private com.talvetro.io.analog.AnalogEntry_Panel mAnalogEntry_Panel_AI_Ymin;
    private com.talvetro.io.analog.AnalogEntry_Panel mAnalogEntry_Panel_CycleTime_Ymax;
    private com.talvetro.io.analog.AnalogEntry_Panel mAnalogEntry_Panel_CycleTime_Ymin;
    private com.talvetro.io.analog.AnalogEntry_Panel mAnalogEntry_Panel_FreeRAM_Ymax;
    private com.talvetro.io.analog.AnalogEntry_Panel mAnalogEntry_Panel_FreeRAM_Ymin;
    private com.talvetro.io.analog.AnalogEntry_Panel mAnalogEntry_Panel_PWM_Ymax;
    private com.talvetro.io.analog.AnalogEntry_Panel mAnalogEntry_Panel_PWM_Ymin;
    private com.talvetro.io.analog.AnalogEntry_Panel mAnalogEntry_Panel_SERVO_Ymax;
    private com.talvetro.io.analog.AnalogEntry_Panel mAnalogEntry_Panel_SERVO_Ymin;
    // End of variables declaration//GEN-END:variables
}
