/*
 * Swing panel that edits a chart's configuration: four per-chart titles, a legend position, a
 * multi-chart layout, and X and Y data settings held in two nested sub-panels. Values come from a
 * Chart through the setters and setMetaDataForUpdate into private fields. defineDisplay pushes
 * those fields into the widgets, and widget listeners write user edits straight back into the same
 * fields. The getters build new config objects from the fields or merge the sub-panels' lists.
 * setChart must run before the Y data methods, because it hands the chart, its observer ID and
 * this panel to both Y sub-panels.
 */
package com.talvetro.chart;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.chart.ChartConfig_Legend.ChartLegendPosition;
import com.talvetro.chart.Chart_Enum.MultiChart_Layout;
import com.talvetro.devices.Devices_AbstractPanel;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.mvc.BasisPanel.GUI_displayID;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The Chart_Panel containing all the options to be used to define the Chart
 * Content.
 */
public class ChartConfig_Panel extends Devices_AbstractPanel {

    /**
     * The Chart
     */
    private Chart mChart;

    /**
     * Chart displayed Title
     */
    private ArrayList<String> mChartTitles_list = new ArrayList<>(); //content of the Text Field!!!!!!

    /**
     * Legend Position
     */
    private ChartConfig_Legend.ChartLegendPosition mLegendPosition = ChartLegendPosition.OUTSIDE_EAST;

    /**
     * MultiChart layout
     */
    private MultiChart_Layout mMultiChart_Layout = MultiChart_Layout.C1;

    /**
     * Options to set if there is one datasource for the X data datasource or if
     * the x data are correlated to a y datasource.
     */
    private ChartConfig_DataX_Panel mChartConfig_DataX_Panel;

    /**
     * Options to set the y datasource(s) for the chart.
     */
    private ChartConfigComplete_DataY_Panel mchartConfigComplete_DataY_Panel;

    /**
     * Creates new form ChartConfig_Panel
     */
    public ChartConfig_Panel() {
        // initComponents must run first: it creates every widget and both sub-panels that the rest
        // of the constructor and every other method dereference.
        initComponents();

        // one empty title per chart
        for (int i = 0; i < 4; i++) {
            // The list starts empty, so these adds create exactly four slots; the title listeners
            // call set(index) for indexes 0 to 3 and defineDisplay reads get(0) to get(3), both of
            // which throw on a shorter list.
            mChartTitles_list.add("");
        }

        // set combo box model for Legend position
        this.jComboBox_LegendPosition.setModel(new DefaultComboBoxModel(ChartLegendPosition.values()));
        // JComboBox fires an action event on every setSelectedIndex, even when that item is
        // already selected, so the legend listener runs here and replaces the field's initial
        // OUTSIDE_EAST with the first ChartLegendPosition constant.
        this.jComboBox_LegendPosition.setSelectedIndex(0);

        // set combo box model for Multichart Layout
        this.jComboBox_MultichartLayout.setModel(new DefaultComboBoxModel<>(new ImageIcon[]{
            new ImageIcon(this.getClass().getResource("/com/talvetro/resources/images/Multichart_C1_119x49.png")),
            new ImageIcon(this.getClass().getResource("/com/talvetro/resources/images/Multichart_C2_vertical_119x49.png")),
            new ImageIcon(this.getClass().getResource("/com/talvetro/resources/images/Multichart_C2_horizontal_119x49.png")),
            new ImageIcon(this.getClass().getResource("/com/talvetro/resources/images/Multichart_C3_vertical_top_119x49.png")),
            new ImageIcon(this.getClass().getResource("/com/talvetro/resources/images/Multichart_C3_vertical_bottom_119x49.png")),
            new ImageIcon(this.getClass().getResource("/com/talvetro/resources/images/Multichart_C3_horizontal_left_119x49.png")),
            new ImageIcon(this.getClass().getResource("/com/talvetro/resources/images/Multichart_C3_horizontal_right_119x49.png")),
            new ImageIcon(this.getClass().getResource("/com/talvetro/resources/images/Multichart_C4_119x49.png"))
        }));
        // The icons must stay in the same order as the MultiChart_Layout constants, because the
        // listener maps a selected index i to values()[i] and defineDisplay selects by getIndex().
        // This selection fires the listener and sets mMultiChart_Layout to values()[0].
        this.jComboBox_MultichartLayout.setSelectedIndex(0);

        //Add listeners for all the text field
        this.jTextField_ChartTitle0.getDocument().addDocumentListener(new TitleChangeListener(0));
        // As with field 0, each listener holds its field's slot in mChartTitles_list. They are
        // attached only after initComponents has put "title" into the fields, so that placeholder
        // never reaches the list, which keeps four empty titles until the user types or
        // defineDisplay sets the fields.
        this.jTextField_ChartTitle1.getDocument().addDocumentListener(new TitleChangeListener(1));
        this.jTextField_ChartTitle2.getDocument().addDocumentListener(new TitleChangeListener(2));
        this.jTextField_ChartTitle3.getDocument().addDocumentListener(new TitleChangeListener(3));

    }

    /**
     * Set the Chart that is edited and pass it to the sub-panels.
     *
     * @param chart
     */
    public void setChart(Chart chart) {

        // mChart is read later by setMetaDataForUpdate and defineDisplay, which do nothing while
        // it is null; the argument itself must not be null because its observer ID is read just
        // below.
        mChart = chart;
        //pass the headsetID to the Objects
        this.mchartConfigComplete_DataY_Panel.getChartConfigArray_DataY_Panel_Arduino().setHeadsetObserverID(chart.getHeadsetObserverID());
        this.mchartConfigComplete_DataY_Panel.getChartConfigArray_DataY_Panel_Emotiv().setHeadsetObserverID(chart.getHeadsetObserverID());
        //pass chart
        this.mchartConfigComplete_DataY_Panel.getChartConfigArray_DataY_Panel_Arduino().setChart(chart);
        this.mchartConfigComplete_DataY_Panel.getChartConfigArray_DataY_Panel_Emotiv().setChart(chart);
        //pass the current panel
        this.mchartConfigComplete_DataY_Panel.getChartConfigArray_DataY_Panel_Arduino().setChartConfig_Panel(this);
        // Both device Y panels receive the same chart, observer ID and back-reference to this
        // panel, which is why the Y data setters and getters are documented as needing the chart
        // to be set first.
        this.mchartConfigComplete_DataY_Panel.getChartConfigArray_DataY_Panel_Emotiv().setChartConfig_Panel(this);
    }

    /**
     * Import the Chart Titles in the Panel
     *
     * @param titles_list
     */
    public void setChartTitles(ArrayList<String> titles_list) {
        // Stores the caller's list itself, not a copy, so later edits made through the title
        // listeners are written into that same list; it must hold at least four entries for the
        // listeners and defineDisplay.
        this.mChartTitles_list = titles_list;
    }

    /**
     * Import the Chart Legend Position in the Panel
     *
     * @param legend
     */
    public void setChartConfig_Legend(ChartConfig_Legend legend) {
        //import attributs
        if (legend != null) {
            // A null legend leaves the current position unchanged; the combo box shows a new value
            // only when defineDisplay next runs.
            this.mLegendPosition = legend.getLegendPosition();
        }
    }

    /**
     * Import the Chart MultiChart Position in the Panel
     *
     * @param multichart
     */
    public void setChartConfig_MultiChart(ChartConfig_MultiChart multichart) {
        //import attributs
        if (multichart != null) {
            // Same rule as for the legend: a null multichart keeps the current layout, and the
            // combo box follows only on the next defineDisplay.
            this.mMultiChart_Layout = multichart.getMultiChart_Layout();
        }
    }

    /**
     * Import the Chart X Axis Data in the Panel. Needs the Chart to be set
     *
     * @param data : the data defining the x axis that need to be imported
     */
    public void setChartConfig_DataX(ChartConfig_DataX data) {
        //import data x
        this.mChartConfig_DataX_Panel.setChartConfig_DataX(data);
    }

    /**
     * Import the Chart Y Axis Data in the Panel. Needs the Chart to be set
     *
     * @param data_array : the data defining the y axis that need to be imported
     */
    public void setChartConfig_DataY_array(ArrayList<ChartConfig_DataY> data_array) {

        // Splits the incoming entries by device so each device's Y sub-panel receives only its
        // own. Example: [Arduino a, Emotiv e, Arduino b] gives Arduino [a, b] and Emotiv [e].
        ArrayList<ChartConfig_DataY> list_arduino = new ArrayList<>();
        ArrayList<ChartConfig_DataY> list_emotiv = new ArrayList<>();

        // A null array is treated like an empty one: both sub-panels are still called, each with
        // an empty list.
        if (data_array != null) {
            for (ChartConfig_DataY data : data_array) {
                switch (data.getDeviceType()) {
                    case EMOTIV:
                        list_emotiv.add(data);
                        break;
                    // Every device type other than EMOTIV goes to the Arduino list.
                    default:
                        //default consider ARDUINO
                        list_arduino.add(data);
                        break;
                }
            }
        }

        //send to the its DataY Panel
        this.mchartConfigComplete_DataY_Panel.getChartConfigArray_DataY_Panel_Arduino().setChartConfig_DataY_array(list_arduino);
        this.mchartConfigComplete_DataY_Panel.getChartConfigArray_DataY_Panel_Emotiv().setChartConfig_DataY_array(list_emotiv);
    }

    /**
     * Copy the list of the Chart Titles from the Panel
     *
     * @return the titles list
     */
    public ArrayList<String> getCopy_ChartTitles() {

        //export attributs
        return new ArrayList<>(this.mChartTitles_list);
    }

    /**
     * Get the Legend from the Panel
     *
     * @return the Legend
     */
    public ChartConfig_Legend getChartConfig_Legend() {

        //build Legend
        return new ChartConfig_Legend(this.mLegendPosition);
    }

    /**
     * Get the MultiChart from the Panel
     *
     * @return the MultiChart
     */
    public ChartConfig_MultiChart getChartConfig_MultiChart() {

        //build MultiChart
        return new ChartConfig_MultiChart(this.mMultiChart_Layout);
    }

    /**
     * Get the Chart X Axis Data from the Panel. Needs the Chart to be set
     *
     * @return the created dataX
     */
    public ChartConfig_DataX getChartConfig_DataX() {

        //export data x
        return mChartConfig_DataX_Panel.getChartConfig_DataX();
    }

    /**
     * Get the Chart Y Axis Data from the Panel. Needs the Chart to be set
     *
     * @return the created dataY
     */
    public ArrayList<ChartConfig_DataY> getChartConfig_DataY_array() {

        //create an array list
        ArrayList<ChartConfig_DataY> list = new ArrayList<>();

        //add the option for the Arduino
        for (ChartConfig_DataY data : this.mchartConfigComplete_DataY_Panel.getChartConfigArray_DataY_Panel_Arduino().getChartConfig_DataY_array()) {
            // Arduino entries come before Emotiv entries, so a mixed import is regrouped: if the
            // sub-panels hand back the lists they were given, importing [Arduino a, Emotiv e,
            // Arduino b] exports [a, b, e].
            list.add(data);
        }
        //add the option for Emotiv
        for (ChartConfig_DataY data : this.mchartConfigComplete_DataY_Panel.getChartConfigArray_DataY_Panel_Emotiv().getChartConfig_DataY_array()) {
            list.add(data);
        }

        // A new list is built on each call; only its entries come from the sub-panels.
        return list;
    }

    /**
     * Check the analog entries of the panels and rewrite the text with the
     * value of the correct format.
     */
    public void processAnalogEntriesInputs() {

        // Runs the format check on the X sub-panel and then on both device Y sub-panels, so one
        // call covers the analog entries of all three.
        mChartConfig_DataX_Panel.processAnalogEntriesInputs();
        mchartConfigComplete_DataY_Panel.getChartConfigArray_DataY_Panel_Arduino().processAnalogEntriesInputs();
        mchartConfigComplete_DataY_Panel.getChartConfigArray_DataY_Panel_Emotiv().processAnalogEntriesInputs();
    }

    /*=========================================================================
                                     INHERITANCE
	===========================================================================*/
    /**
     * Specifies the sub-panels/sub components of this Basis Panel to be locked
     * when panel on lock mode.
     */
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> list) {
        // The same two sub-panels are put in this list and in the display-update and enable lists
        // below; the Y wrapper is registered as a whole rather than its two device panels.
        list.add(mChartConfig_DataX_Panel);
        list.add(mchartConfigComplete_DataY_Panel);
    }

    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> list) {
        list.add(mChartConfig_DataX_Panel);
        list.add(mchartConfigComplete_DataY_Panel);
    }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> list) {
        list.add(mChartConfig_DataX_Panel);
        list.add(mchartConfigComplete_DataY_Panel);
    }

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> list) {
        //No Component in this panel 
    }

    /**
     * Define the values according to the displayID Code
     *
     * @param displayID : the code of the Observer notification. Specifies why
     * this method is called.
     */
    @Override
    protected void prepareDisplay(GUI_displayID displayID) {
        // Only refreshes the cached fields from the chart; the widgets are set from those fields
        // by defineDisplay.
        setMetaDataForUpdate(displayID);
    }

    private void setMetaDataForUpdate(GUI_displayID displayId) {
        // With no chart set, or for any other display ID, the cached titles, legend and layout
        // keep their current values.
        if (mChart != null) {
            if (displayId == GUI_displayID.CHART_UPDATED
                    || displayId == GUI_displayID.CHART_CONFIG_PANEL_OPENED) {
                // The chart's list replaces the one the title listeners write into, so later edits
                // land in this new list; it needs four entries for defineDisplay.
                mChartTitles_list = mChart.getCopy_ChartTitles();

                // A null legend or multichart config on the chart keeps the panel's current value
                // instead of clearing it.
                if (mChart.getConfig_Legend() != null) {
                    this.mLegendPosition = mChart.getConfig_Legend().getLegendPosition();
                }

                if (mChart.getConfig_MultiChart() != null) {
                    this.mMultiChart_Layout = mChart.getConfig_MultiChart().getMultiChart_Layout();
                }
            }
        }
    }

    /**
     * Display the Chart Configuration Values corresponding to the Observer
     * notification
     *
     * @param arg : The displayID code.
     */
    @Override
    protected void defineDisplay(GUI_displayID arg) {

        // Nothing is displayed until setChart has run.
        if (mChart != null) {
            //if Configuration changed
            if (arg == GUI_displayID.CHART_UPDATED) {
                // X and Y data are reloaded from the chart only on CHART_UPDATED; on
                // CHART_CONFIG_PANEL_OPENED the sub-panels keep what they already hold.
                this.setChartConfig_DataX(mChart.getConfig_DataX());
                this.setChartConfig_DataY_array(mChart.getConfig_DataY_array());
            }

            //Titles
            if (arg == GUI_displayID.CHART_UPDATED
                    || arg == GUI_displayID.CHART_CONFIG_PANEL_OPENED) {
                // setText fires a remove and an insert on each field's document, so the title
                // listeners write the same text back into mChartTitles_list; get(0) to get(3)
                // require four entries.
                this.jTextField_ChartTitle0.setText(mChartTitles_list.get(0));
                this.jTextField_ChartTitle1.setText(mChartTitles_list.get(1));
                this.jTextField_ChartTitle2.setText(mChartTitles_list.get(2));
                this.jTextField_ChartTitle3.setText(mChartTitles_list.get(3));
            }
            //Legend
            if (arg == GUI_displayID.CHART_UPDATED
                    || arg == GUI_displayID.CHART_CONFIG_PANEL_OPENED) {
                // setSelectedItem fires the combo's listener, which writes the same value back
                // into mLegendPosition.
                this.jComboBox_LegendPosition.setSelectedItem(mLegendPosition);
            }
            //Multichart
            if (arg == GUI_displayID.CHART_UPDATED
                    || arg == GUI_displayID.CHART_CONFIG_PANEL_OPENED) {
                // getIndex must agree with the icon order, since the listener maps the index back
                // through values()[index]; a layout whose getIndex is 1 selects the second icon
                // and the listener then stores values()[1].
                this.jComboBox_MultichartLayout.setSelectedIndex(mMultiChart_Layout.getIndex());
            }

            //Disable or enable the panel according isConfigCleared
            if (arg == GUI_displayID.CHART_UPDATED
                    || arg == GUI_displayID.CHART_CONFIG_VALIDATED
                    || arg == GUI_displayID.CHART_CONFIG_CLEARED) {
                // The panel is enabled only while the chart's configuration is cleared and data
                // acquisition is stopped, and this is re-evaluated on update, validation and
                // clearing.
                enablePanel(this.mChart.isConfigClearedAndDataAcquisitionStopped());
            }
        }
    }

    /*=========================================================================
                                     SUB CLASSES
	===========================================================================*/
    /**
     * This class is a DocumentListener used to identify changes in the Text
     * Field where the Chart title is displayed. This allows to save each change
     * in the Chart Title.
     */
    private final class TitleChangeListener implements DocumentListener {

        //index of the chart title in the titles list
        private int chartIndex = 0;

        /**
         * chart_index picks the slot in mChartTitles_list, 0 to 3 as created in the constructor.
         */
        public TitleChangeListener(int chart_index) {
            this.chartIndex = chart_index;
        }

        @Override
        public final void insertUpdate(DocumentEvent e) {
            try {
                // Copies the whole document text, not only the inserted part, so after each insert
                // the slot equals the field's current text.
                mChartTitles_list.set(chartIndex, e.getDocument().getText(0, e.getDocument().getLength()));
            } catch (BadLocationException ex) {
                // A failed read is only logged; the slot keeps its previous value.
                Logger.getLogger(ChartConfig_Panel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        @Override
        public final void removeUpdate(DocumentEvent e) {
            try {
                // Same full-text copy as insertUpdate, so deletions update the slot too; clearing
                // the field stores an empty title.
                mChartTitles_list.set(chartIndex, e.getDocument().getText(0, e.getDocument().getLength()));
            } catch (BadLocationException ex) {
                Logger.getLogger(ChartConfig_Panel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        /**
         * Plain text fields fire changedUpdate only for attribute changes, which leave the text as
         * it is, so there is nothing to copy.
         */
        @Override
        public final void changedUpdate(DocumentEvent e) {
        }
    }

    /*========================================================================================================
	 * GRAPHIC INTERFACE CODE 
     ========================================================================================================*/
    // Variables declaration - do not modify     
    /**
     * GUI Object cf. Netbeans GUI Editor. Define and control a panel
     */
    private JPanel jPanel_Chart;
    /**
     * jPanel_Chart holds the four title fields with the "TITLES" header; jPanel_Legend holds the
     * "LAYOUT" header and both combo boxes.
     */
    private JPanel jPanel_Legend;
    protected JLabel jLabel_Xaxis2;
    protected JLabel jLabel_Xaxis1;
    private JTextField jTextField_ChartTitle0;
    private JTextField jTextField_ChartTitle1;
    private JTextField jTextField_ChartTitle2;
    private JTextField jTextField_ChartTitle3;
    protected JLabel jLabel_Title4;
    protected JLabel jLabel_Title6;
    protected JLabel jLabel_Title8;
    protected JLabel jLabel_Title9;
    protected JLabel jLabel_Title10;
    protected JLabel jLabel_Title15;
    /**
     * Shows icons only; its listener turns the selected index into a MultiChart_Layout constant.
     */
    private javax.swing.JComboBox<javax.swing.ImageIcon> jComboBox_MultichartLayout;
    /**
     * Declared with String items, but the constructor fills it with ChartLegendPosition constants
     * through a raw model, and its listener casts the selection back to ChartLegendPosition.
     */
    private javax.swing.JComboBox<String> jComboBox_LegendPosition;
    // End of variables declaration   

    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel_Chart = new JPanel();
        jLabel_Xaxis2 = new JLabel();
        jTextField_ChartTitle0 = new JTextField();
        jLabel_Title8 = new JLabel();
        jTextField_ChartTitle1 = new JTextField();
        jLabel_Title9 = new JLabel();
        jLabel_Title10 = new JLabel();
        jTextField_ChartTitle2 = new JTextField();
        jLabel_Title6 = new JLabel();
        jTextField_ChartTitle3 = new JTextField();
        jPanel_Legend = new JPanel();
        jLabel_Xaxis1 = new JLabel();
        jLabel_Title15 = new JLabel();
        jComboBox_LegendPosition = new JComboBox<>();
        jLabel_Title4 = new JLabel();
        jComboBox_MultichartLayout = new JComboBox<>();
        // Both sub-panels are created here, so they exist before the constructor and setChart
        // reach them.
        mChartConfig_DataX_Panel = new ChartConfig_DataX_Panel();
        mchartConfigComplete_DataY_Panel = new ChartConfigComplete_DataY_Panel();

        // The panel has a fixed 1240 by 650 preferred size, and every child is placed by x, y,
        // width and height under AbsoluteLayout.
        this.setBackground(new Color(30, 30, 30));
        this.setPreferredSize(new Dimension(1240, 650));
        setLayout(new AbsoluteLayout());

        jPanel_Chart.setBackground(new Color(40, 40, 40));
        jPanel_Chart.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        jPanel_Chart.setLayout(new AbsoluteLayout());

        jLabel_Xaxis2.setBackground(new Color(50, 50, 50));
        jLabel_Xaxis2.setFont(new Font("SansSerif", Font.BOLD, 14));
        jLabel_Xaxis2.setForeground(new Color(164, 164, 164));
        jLabel_Xaxis2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Xaxis2.setText("TITLES");
        jLabel_Xaxis2.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        jLabel_Xaxis2.setMaximumSize(new Dimension(170, 20));
        jLabel_Xaxis2.setMinimumSize(new Dimension(170, 20));
        jLabel_Xaxis2.setOpaque(true);
        jLabel_Xaxis2.setPreferredSize(new Dimension(170, 20));
        jLabel_Xaxis2.setRequestFocusEnabled(false);
        // The header spans the full 930-pixel width of the title panel.
        jPanel_Chart.add(jLabel_Xaxis2, new AbsoluteConstraints(0, 0, 930, 30));

        jTextField_ChartTitle0.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
        jTextField_ChartTitle0.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jTextField_ChartTitle0.setText("title");
        jTextField_ChartTitle0.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_ChartTitle0.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        // Each title row is a 50-wide label followed by a 170-wide field, stepping by 230 pixels:
        // labels at x 10, 240, 470, 700 and fields at 60, 290, 520, 750, so the last field ends at
        // 920 inside the 930-wide panel.
        jPanel_Chart.add(jTextField_ChartTitle0, new AbsoluteConstraints(60, 40, 170, 22));

        jLabel_Title8.setBackground(new Color(83, 83, 83));
        jLabel_Title8.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jLabel_Title8.setForeground(new Color(164, 164, 164));
        jLabel_Title8.setText("Chart 1 :");
        jLabel_Title8.setMaximumSize(new Dimension(170, 20));
        jLabel_Title8.setMinimumSize(new Dimension(170, 20));
        jLabel_Title8.setPreferredSize(new Dimension(170, 20));
        jLabel_Title8.setRequestFocusEnabled(false);
        jPanel_Chart.add(jLabel_Title8, new AbsoluteConstraints(10, 44, 50, 15));

        jTextField_ChartTitle1.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
        jTextField_ChartTitle1.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jTextField_ChartTitle1.setText("title");
        jTextField_ChartTitle1.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_ChartTitle1.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        jPanel_Chart.add(jTextField_ChartTitle1, new AbsoluteConstraints(290, 40, 170, 22));

        jLabel_Title9.setBackground(new Color(83, 83, 83));
        jLabel_Title9.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jLabel_Title9.setForeground(new Color(164, 164, 164));
        jLabel_Title9.setText("Chart 2 :");
        jLabel_Title9.setMaximumSize(new Dimension(170, 20));
        jLabel_Title9.setMinimumSize(new Dimension(170, 20));
        jLabel_Title9.setPreferredSize(new Dimension(170, 20));
        jLabel_Title9.setRequestFocusEnabled(false);
        jPanel_Chart.add(jLabel_Title9, new AbsoluteConstraints(240, 44, 50, 15));

        jLabel_Title10.setBackground(new Color(83, 83, 83));
        jLabel_Title10.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jLabel_Title10.setForeground(new Color(164, 164, 164));
        jLabel_Title10.setText("Chart 3 :");
        jLabel_Title10.setMaximumSize(new Dimension(170, 20));
        jLabel_Title10.setMinimumSize(new Dimension(170, 20));
        jLabel_Title10.setPreferredSize(new Dimension(170, 20));
        jLabel_Title10.setRequestFocusEnabled(false);
        jPanel_Chart.add(jLabel_Title10, new AbsoluteConstraints(470, 44, 50, 15));

        jTextField_ChartTitle2.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
        jTextField_ChartTitle2.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jTextField_ChartTitle2.setText("title");
        jTextField_ChartTitle2.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_ChartTitle2.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        jPanel_Chart.add(jTextField_ChartTitle2, new AbsoluteConstraints(520, 40, 170, 22));

        jLabel_Title6.setBackground(new Color(83, 83, 83));
        jLabel_Title6.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jLabel_Title6.setForeground(new Color(164, 164, 164));
        jLabel_Title6.setText("Chart 4 :");
        jLabel_Title6.setMaximumSize(new Dimension(170, 20));
        jLabel_Title6.setMinimumSize(new Dimension(170, 20));
        jLabel_Title6.setPreferredSize(new Dimension(170, 20));
        jLabel_Title6.setRequestFocusEnabled(false);
        jPanel_Chart.add(jLabel_Title6, new AbsoluteConstraints(700, 44, 50, 15));

        jTextField_ChartTitle3.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
        jTextField_ChartTitle3.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jTextField_ChartTitle3.setText("title");
        jTextField_ChartTitle3.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_ChartTitle3.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        jPanel_Chart.add(jTextField_ChartTitle3, new AbsoluteConstraints(750, 40, 170, 22));

        // The title panel starts at x 300, leaving a gap after the layout panel, which ends at 10
        // + 270 = 280.
        add(jPanel_Chart, new AbsoluteConstraints(300, 10, 930, 70));

        jPanel_Legend.setBackground(new Color(40, 40, 40));
        jPanel_Legend.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        jPanel_Legend.setLayout(new AbsoluteLayout());

        jLabel_Xaxis1.setBackground(new Color(50, 50, 50));
        jLabel_Xaxis1.setFont(new Font("SansSerif", Font.BOLD, 14));
        jLabel_Xaxis1.setForeground(new Color(164, 164, 164));
        jLabel_Xaxis1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Xaxis1.setText("LAYOUT");
        jLabel_Xaxis1.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        jLabel_Xaxis1.setMaximumSize(new Dimension(170, 20));
        jLabel_Xaxis1.setMinimumSize(new Dimension(170, 20));
        jLabel_Xaxis1.setOpaque(true);
        jLabel_Xaxis1.setPreferredSize(new Dimension(170, 20));
        jLabel_Xaxis1.setRequestFocusEnabled(false);
        jPanel_Legend.add(jLabel_Xaxis1, new AbsoluteConstraints(0, 0, 270, 30));

        jLabel_Title15.setBackground(new Color(83, 83, 83));
        jLabel_Title15.setFont(new Font("SansSerif", Font.BOLD, 12));
        jLabel_Title15.setForeground(new Color(164, 164, 164));
        jLabel_Title15.setText("Legend position :");
        jLabel_Title15.setMaximumSize(new Dimension(170, 20));
        jLabel_Title15.setMinimumSize(new Dimension(170, 20));
        jLabel_Title15.setPreferredSize(new Dimension(170, 20));
        jLabel_Title15.setRequestFocusEnabled(false);
        jPanel_Legend.add(jLabel_Title15, new AbsoluteConstraints(10, 115, 100, 15));

        jComboBox_LegendPosition.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        // Placeholder strings; the constructor replaces this model with the ChartLegendPosition
        // constants before the panel is shown.
        jComboBox_LegendPosition.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        jComboBox_LegendPosition.setBorder(null);
        jComboBox_LegendPosition.setFocusable(false);
        jComboBox_LegendPosition.addActionListener(new ActionListener() {
            @Override
            public final void actionPerformed(ActionEvent evt) {
                // Runs on every action event, including programmatic selections from the
                // constructor and defineDisplay, and depends on the model holding
                // ChartLegendPosition constants.
                mLegendPosition = (ChartLegendPosition) ((JComboBox) evt.getSource()).getSelectedItem();
            }
        });
        jPanel_Legend.add(jComboBox_LegendPosition, new AbsoluteConstraints(110, 110, 150, 25));

        jLabel_Title4.setBackground(new Color(83, 83, 83));
        jLabel_Title4.setFont(new Font("SansSerif", Font.BOLD, 12));
        jLabel_Title4.setForeground(new Color(164, 164, 164));
        jLabel_Title4.setText("Charts Layout :");
        jLabel_Title4.setMaximumSize(new Dimension(170, 20));
        jLabel_Title4.setMinimumSize(new Dimension(170, 20));
        jLabel_Title4.setPreferredSize(new Dimension(170, 20));
        jLabel_Title4.setRequestFocusEnabled(false);
        jPanel_Legend.add(jLabel_Title4, new AbsoluteConstraints(10, 60, 100, 15));

        jComboBox_MultichartLayout.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_MultichartLayout.setBorder(null);
        jComboBox_MultichartLayout.setFocusable(false);
        jComboBox_MultichartLayout.addActionListener(new ActionListener() {
            @Override
            public final void actionPerformed(ActionEvent evt) {
                // Maps the icon position to the enum constant at that ordinal, so a new layout
                // needs its icon at the matching position in the constructor's array.
                mMultiChart_Layout = MultiChart_Layout.values()[((JComboBox) evt.getSource()).getSelectedIndex()];
            }
        });
        jPanel_Legend.add(jComboBox_MultichartLayout, new AbsoluteConstraints(110, 40, 150, 62));

        add(jPanel_Legend, new AbsoluteConstraints(10, 10, 270, 145));
        // A width and height of -1 let the sub-panels take their preferred sizes: the X panel sits
        // below the layout panel at (0, 220) and the Y panel under the titles at (290, 90); after
        // both are added, the X panel is given the Y wrapper.
        add(mChartConfig_DataX_Panel, new AbsoluteConstraints(0, 220, -1, -1));
        add(mchartConfigComplete_DataY_Panel, new AbsoluteConstraints(290, 90, -1, -1));

        //link the Datay panel to the DataX panel
        this.mChartConfig_DataX_Panel.setChartConfigComplete_DataY_Panel(this.mchartConfigComplete_DataY_Panel);

    }//GEN-END:initComponents


}
