/*
 * Hosts a chart toolbar and up to four chart views in a Swing panel, and turns toolbar presses and
 * file drops into calls on the application's chart controllers. setChart builds four
 * Chart_XChartPanel views over one Chart and places them by index into four container panels.
 * setMultiChartLayout then arranges those containers with split panes so that one to four charts
 * are visible. State changes come back as display IDs: prepareDisplay derives indicator colours,
 * the acquisition time text and the layout from the Chart, and defineDisplay applies them to
 * buttons, charts and zoom controls. While acquisition runs, a single-thread scheduled executor
 * blinks the acquisition indicator once per second.
 */
package com.talvetro.chart;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.chart.Chart_Enum.MultiChart_Layout;
import com.talvetro.devices.Devices_AbstractPanel;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.toolbox.SwingTools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.TransferHandler;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * setChart must run before any toolbar button is pressed, because the open, save, import, export
 * and start/stop handlers dereference mChart without a null check. The display methods skip all
 * work while mChart is null.
 */
public class Chart_Panel extends Devices_AbstractPanel implements BasisPanel.FocusCatcher
{
    /**
     * Model shown by all four chart views. It is null until setChart, and replaceChart swaps it as
     * a whole.
     */
    private Chart mChart;
    /**
     * Holds exactly four views after setChart. The view at index i is drawn inside container i of
     * mChartContainers_list, and the same list object is handed to every view's zoom helper.
     */
    private ArrayList<Chart_XChartPanel> mXChartPanels_list = new ArrayList<Chart_XChartPanel>();   
    /**
     * Holds jPanel_Chart0 to jPanel_Chart3 in that order. Chart0, at index 0, is the one container
     * that every layout places, including C1.
     */
    private ArrayList<JPanel> mChartContainers_list = new ArrayList<JPanel>();  
    /**
     * Last layout applied, or the layout read from the chart config in prepareDisplay;
     * defineDisplay passes it back to setMultiChartLayout.
     */
    private MultiChart_Layout mMultiChart_Layout;
    /**
     * Set through setChart_Configuration_Dialog. The Config toolbar button dereferences it, so
     * that setter must run before the button is used.
     */
    private ChartConfig_Dialog mChartConfig_Dialog;    
    private final ChartFileChooser_Panel mChartFileChooser_Panel = new ChartFileChooser_Panel();    
    private JButton mButton_ClearConfig;  
    /**
     * Text built in prepareDisplay and copied to the toolbar label by defineDisplay. It is empty
     * when the chart has no X data config or no acquisition time.
     */
    private String mAcquisitionTime = "";
    /**
     * Blink scheduler, null until the first acquisition start. A new one is created on each
     * CHART_ACQUISITION_STARTED display and shut down on CHART_ACQUISITION_STOPPED.
     */
    private transient ScheduledExecutorService executor;
    
    /**
     * Constructor
     */
    public Chart_Panel()
    {
        // Must come first, because the container list, the listeners below and setMultiChartLayout
        // all use fields that initComponents assigns.
        initComponents();
        
        //--------------------------------------------
        // Create  Containers for Chart XChart Panel
        //--------------------------------------------
        mChartContainers_list.add(jPanel_Chart0);
        // Order matters: setChart pairs container i with the view built with index i, so Chart0 to
        // Chart3 must stay in ascending order.
        mChartContainers_list.add(jPanel_Chart1);
        mChartContainers_list.add(jPanel_Chart2);
        mChartContainers_list.add(jPanel_Chart3);
        
        //--------------------------------------------
        // Set TransferHandler
        // for Chart File Drag & Drop
        //--------------------------------------------
        setTransferHandler(new TransferHandler()
        {
            @Override
            public final boolean canImport(TransferSupport support)
            {
                // Any drag that cannot supply javaFileListFlavor is refused here, before
                // importData is ever reached.
                if (!support.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
                {
                    return false;
                }

                return true;
            }

            @Override
            public final boolean importData(TransferSupport support)
            {
                // Re-checks the flavour so that the cast below is only attempted on file-list
                // data.
                if (!canImport(support))
                {
                    return false;
                }
                
                Transferable transferable = support.getTransferable();
                
                // Get the File list
                try
                {
                    // The unchecked cast holds because the AWT contract for javaFileListFlavor
                    // data is a java.util.List of File objects.
                    @SuppressWarnings("unchecked")
                    List<File> files = (List<File>) transferable.getTransferData(DataFlavor.javaFileListFlavor);
                    
                    // Process only one file
                    if (!files.isEmpty())
                    {
                        // Only the first dropped file goes to the application controller; dropping
                        // three files opens just files.get(0). An empty list passes through
                        // without any call and still returns true.
                        mController.getDataController_Application().SetAndControlModelData_openHITIFile(files.get(0));
                    }
                } 
                catch (UnsupportedFlavorException | IOException e)
                {
                    // If the flavour is no longer available when read, or reading the drop fails
                    // with an I/O error, the drop is rejected without any message to the user.
                    return false;
                }
                
                return true;
            }            
        });          
        //--------------------------------------------
                
        // Add Listeners to Toolbar Buttons
        mToolbarButton_Open.addMouseListener(() ->
        {
            // These toolbar buttons take a no-argument action. Each one forwards to a public
            // method of this panel, so the same action can be called directly as well.
            openChart();
        });
        
        mToolbarButton_Save.addMouseListener(() ->
        {
            saveChart();
        });    
        
        mToolbarButton_Export.addMouseListener(() ->
        {
            exportData();
        });    
    
        mToolbarButton_Import.addMouseListener(() ->
        {
            importData();
        });        
                
        mToolbarButton_Config.addMouseListener(() ->
        {
            // Update Dialog Panels and Display
            mChartConfig_Dialog.updateDisplay(GUI_displayID.CHART_CONFIG_PANEL_OPENED);   
            // Sends CHART_CONFIG_PANEL_OPENED to the dialog before showing it, so the dialog's
            // panels are updated before it appears.
            mChartConfig_Dialog.displayDialog();
        });   
        
        mToolbarButton_Measure.addMouseListener(() ->
        {
            // Opening the measurement frame is delegated to the view; this panel keeps no
            // reference to that frame.
            mView.displayChartMeasurementFrame();
        });   
    
        mToolbarButton_StartStopAcquisition.addMouseListener(() ->
        {
            // One button both starts and stops acquisition. The controller receives the current
            // chart, and defineDisplay later swaps the button's image and tooltip according to
            // isDataAcquisitionStopped.
            mController.getDataController_Chart().SetAndControlModelData_Chart_StartStopDataAcquisition(mChart);            
        });         
 
        mToolbarButton_ClearData.addMouseListener(() ->
        {
            // This button is enabled only when acquisition is stopped, a config exists and data is
            // present, as set in defineDisplay.
            mController.getDataController_Chart().SetAndControlModelData_Chart_ClearData(mChart);            
        });         
        
        // Replaces the four-chart split tree built by initComponents with a single chart view at
        // start-up.
        setMultiChartLayout(MultiChart_Layout.C1);
    }
    
    /**
     * Initialize Class Attributes
     * @param chart
     */
    public void setChart(Chart chart)
    {
        // A second call without replaceChart would add a new view at BorderLayout.CENTER of each
        // container while the old view is still a child, so replaceChart is the route for changing
        // charts.
        mChart = chart;
        
        // Instantiate the Chart XChart Panels
        mXChartPanels_list.clear();
        // Always builds four views with indices 0 to 3, whatever the current layout; containers
        // hidden by the layout still keep their views.
        for (int i = 0; i < 4; i++)
        {
            mXChartPanels_list.add(new Chart_XChartPanel(mChart, this, i));
        }
        
        // Update Reference to All Chart Panels
        for (Chart_XChartPanel p : mXChartPanels_list)
        {
            // Every zoom helper gets the full list, so a zoom action in one view can reach the
            // other three. This must follow the loop above, because the list is only complete once
            // all four views exist.
            p.getZoom().setXChartPanels_list(mXChartPanels_list);
        }

        // Add XChartPanel to JPanel Containers
        for (int i = 0; i < mChartContainers_list.size(); i++)
        {
            // Add to Container
            mChartContainers_list.get(i).add(mXChartPanels_list.get(i), BorderLayout.CENTER);
            // Set Minimum Size
            mChartContainers_list.get(i).setMinimumSize(new Dimension(500, 200));            
        }         
        
    }

    /**
     * Replace current Chart by a new one
     * (Do nothing else)
     * @param chart 
     */
    public void replaceChart(Chart chart)
    {
        // Remove Chart XChart Panels from containers
        for (int i = 0; i < mChartContainers_list.size(); i++)
        {
            // Relies on an earlier setChart: with an empty view list, get(i) throws
            // IndexOutOfBoundsException on the first pass.
            mChartContainers_list.get(i).remove(mXChartPanels_list.get(i));
            // Update Containers
            mChartContainers_list.get(i).revalidate();
            // revalidate and repaint make Swing drop the detached view from the layout and the
            // screen before setChart adds the new views.
            mChartContainers_list.get(i).repaint();
        }
        // Set New Chart
        setChart(chart);
    }            
        
    /**
     * Init Chart config Dialog
     * @param dialog 
     */
    public void setChart_Configuration_Dialog(ChartConfig_Dialog dialog)
    {
        // The dialog is given a back-reference to this panel, so this single call wires both
        // directions.
        mChartConfig_Dialog = dialog;
        mChartConfig_Dialog.setChartPanel(this);
    }
    
    /**
     * Init Chart Clear Config Button
     * @param button 
     */
    public void setButton_ClearConfig(JButton button)
    {
        // Optional: defineDisplay checks this field for null, so the panel works without a
        // clear-config button.
        mButton_ClearConfig = button;
    }
    
    /**
     * Update Chart Titles
     * @param chartTitle 
     */
    public void setChart_Titles(String chartTitle)
    {
        // The titles are stored in the chart first. CHART_TITLE_UPDATED then runs the whole update
        // path, which also refreshes toolbar states and repaints all four views.
        mChart.setChartTitles(chartTitle);
        
        updateDisplay(GUI_displayID.CHART_TITLE_UPDATED);
    }    
        
    /**
     * Arrange the chart containers according to the given layout
     * @param chartLayout 
     */
    public final void setMultiChartLayout(MultiChart_Layout chartLayout)
    {
        // Stored so that later display passes can reapply or replace it.
        mMultiChart_Layout = chartLayout;
       
        // Clear
        jPanel_Charts.removeAll();
        // Removes the previous arrangement, whether a lone container or a split-pane tree, before
        // the new one is built.
        jPanel_Charts.revalidate();
        jPanel_Charts.repaint();  
               
        // Add Chart Panels
        switch (mMultiChart_Layout)
        {
            // jPanel_Charts uses BorderLayout, so an add without a constraint puts Chart0 in
            // CENTER, where it fills the area. AWT also takes Chart0 out of any split pane that
            // held it, and Chart1 to Chart3 are left without a visible parent.
            case C1:
                // Single chart (Chart0)
                jPanel_Charts.add(jPanel_Chart0);
                break;
            case C2_VERTICAL:
                // Main is top chart over bottom chart
                jSplitPane_Main = new JSplitPane(JSplitPane.VERTICAL_SPLIT, jPanel_Chart0, jPanel_Chart1);
                break;       
            case C2_HORIZONTAL:
                // Main is left chart next to right chart
                jSplitPane_Main = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, jPanel_Chart0, jPanel_Chart1);
                break;
            case C3_VERTICAL_TOP:
                //------------------------------------------------------
                // Sub1 is Chart1 | Chart2 - Main is Chart0 above Sub1
                //------------------------------------------------------
                jSplitPane_Sub1 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, jPanel_Chart1, jPanel_Chart2);
                // Gives Chart0 the full width on top, while Chart1 and Chart2 share the lower part
                // side by side.
                jSplitPane_Main = new JSplitPane(JSplitPane.VERTICAL_SPLIT, jPanel_Chart0, jSplitPane_Sub1);
                break;
            case C3_VERTICAL_BOTTOM:
                //------------------------------------------------------
                // Sub1 is Chart0 | Chart1 - Main is Sub1 above Chart2
                //------------------------------------------------------
                jSplitPane_Sub1 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, jPanel_Chart0, jPanel_Chart1);
                // Mirror of the case above: Chart0 and Chart1 sit side by side on top, and Chart2
                // takes the full width below.
                jSplitPane_Main = new JSplitPane(JSplitPane.VERTICAL_SPLIT, jSplitPane_Sub1, jPanel_Chart2);
                break;
            case C3_HORIZONTAL_LEFT:
                //------------------------------------------------------
                // Sub1 is Chart1 _ Chart2 - Main is Chart0 next to Sub1
                //------------------------------------------------------
                jSplitPane_Sub1 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, jPanel_Chart1, jPanel_Chart2);
                // Chart0 takes the full height on the left, with Chart1 stacked above Chart2 on
                // the right.
                jSplitPane_Main = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, jPanel_Chart0, jSplitPane_Sub1);
                break;
            case C3_HORIZONTAL_RIGHT:
                //------------------------------------------------------
                // Sub1 is Chart0 _ Chart2 - Main is Sub1 next to Chart1
                //------------------------------------------------------
                jSplitPane_Sub1 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, jPanel_Chart0, jPanel_Chart2);
                // Chart2, not Chart1, sits under Chart0 on the left, and Chart1 alone fills the
                // right side.
                jSplitPane_Main = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, jSplitPane_Sub1, jPanel_Chart1);
                break;
            case C4:
                //------------------------------------------------------
                // Sub1 is Chart0 _ Chart2  |  Sub2 is Chart1 _ Chart3
                // - Main is Sub1 next to Sub2
                //------------------------------------------------------
                jSplitPane_Sub1 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, jPanel_Chart0, jPanel_Chart2);
                jSplitPane_Sub2 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, jPanel_Chart1, jPanel_Chart3);
                // Forms a 2 by 2 grid with Chart0 and Chart1 on top and Chart2 and Chart3 below.
                // The two inner panes split independently, so the rows need not stay aligned.
                jSplitPane_Main = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, jSplitPane_Sub1, jSplitPane_Sub2);
                break;
        }   
        
        // Set thickness of the divider
        jSplitPane_Sub1.setDividerSize(3);
        // Applied to all three fields in every case, including panes the chosen layout does not
        // use. jSplitPane_Sub2 may still be the pane from initComponents or from an earlier C4
        // call.
        jSplitPane_Sub2.setDividerSize(3);
        jSplitPane_Main.setDividerSize(3);
        // Set the resize weight of each pane to 0.5, so both sides share the extra space equally
        jSplitPane_Sub1.setResizeWeight(0.5);
        jSplitPane_Sub2.setResizeWeight(0.5);
        // With a weight of 0.5, 200 extra pixels gained on resize go 100 to each side of a pane,
        // so both sides grow equally from where the divider was.
        jSplitPane_Main.setResizeWeight(0.5);    

        
        // Display
        if (mMultiChart_Layout != MultiChart_Layout.C1)
        {
            // C1 already added Chart0 directly. Every other layout adds only the top-level pane,
            // which brings its sub-panes and charts with it.
            jPanel_Charts.add(jSplitPane_Main);
        }        
    }
    
    /**
     * Open Chart file
     */
    public void openChart()
    {
        // If no current data acquisition
        if (mChart.isDataAcquisitionStopped())
        {
            // Show Dialog
            if (mChartFileChooser_Panel.showDialog(ChartFileChooser_Panel.ChartFileChooserOption.OPEN_CHART)
                                    == JFileChooser.APPROVE_OPTION)
            {
                // Create Chart from Config File                        
                mController.getDataController_Chart().SetAndControlModelData_Chart_LoadFromFile(
                                                            mChartFileChooser_Panel.getFileChooser().getSelectedFile());                           
            } 
        }
    }

    /**
     * Save Chart config
     */
    public void saveChart()
    {
        // If Config exists in Chart
        if (mChart.isDataConfigured())
        {
            // Show Dialog
            if (mChartFileChooser_Panel.showDialog(ChartFileChooser_Panel.ChartFileChooserOption.SAVE_CHART)
                                     == JFileChooser.APPROVE_OPTION)
            {
                // Save Chart to file
                mController.getDataController_Chart().SetAndControlModelData_Chart_SaveToFile(
                                                                        mChart,
                                                                        mChartFileChooser_Panel.getFileChooser().getSelectedFile(),
                                                                        (FileNameExtensionFilter) mChartFileChooser_Panel.getFileChooser().getFileFilter());
            }
        }
    }

    /**
     * Export Chart data to file
     */
    public void exportData()
    {
        // If Config exists in Chart
        if (mChart.isDataConfigured())
        {
            // Show Dialog
            if (mChartFileChooser_Panel.showDialog(ChartFileChooser_Panel.ChartFileChooserOption.EXPORT_DATA)
                                     == JFileChooser.APPROVE_OPTION)
            {
                // Export Chart data to file
                mController.getDataController_Chart().SetAndControlModelData_Chart_ExportToFile(
                                                                        mChart,
                                                                        mChartFileChooser_Panel.getFileChooser().getSelectedFile(),
                                                                        (FileNameExtensionFilter) mChartFileChooser_Panel.getFileChooser().getFileFilter());
            }
        }
    }

    /**
     * Import Chart data
     */
    public void importData()
    {
        // If no current data acquisition
        if (mChart.isDataAcquisitionStopped())
        {
            // Show Dialog
            if (mChartFileChooser_Panel.showDialog(ChartFileChooser_Panel.ChartFileChooserOption.IMPORT_DATA)
                                             == JFileChooser.APPROVE_OPTION)
            {
                // Import Chart data from file
                mController.getDataController_Chart().SetAndControlModelData_Chart_ImportFromFile(
                                                            mChartFileChooser_Panel.getFileChooser().getSelectedFile());
            }
        }
    }

    /**
     * Set selected PATH File in Chart Chooser
     * (falls back to the default directory if the path is empty or does not exist)
     * @param path
     */
    public void setChartFileChooser_SelectedFile(String path)
    {
        // new File(path) throws NullPointerException for a null path, so callers must pass a
        // string, even an empty one.
        File filePath = new File(path);
        
        if (path.equals("") || !filePath.exists())
        {
            // Per JFileChooser, a null directory sends the chooser to the user's default
            // directory.
            mChartFileChooser_Panel.getFileChooser().setCurrentDirectory(null);
        }
        else
        {
            // An existing path pre-selects that file, and JFileChooser also moves its current
            // directory to the file's parent.
            mChartFileChooser_Panel.getFileChooser().setSelectedFile(new File(path));
        }
    }
          
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated layout: a dark toolbar at NORTH with four button groups on the left and the
        // Measure button on the right, and below it the chart area holding a default four-chart
        // split tree.
        mButtonGroup = new javax.swing.ButtonGroup();
        jPanel_Toolbar = new javax.swing.JPanel();
        jPanel_Left = new javax.swing.JPanel();
        jPanel_SaveOpen = new javax.swing.JPanel();
        mToolbarButton_Open = new com.talvetro.gui.buttons.ToolbarButton_Open();
        mToolbarButton_Save = new com.talvetro.gui.buttons.ToolbarButton_Save();
        mToolbarButton_Import = new com.talvetro.gui.buttons.ToolbarButton_Import();
        mToolbarButton_Export = new com.talvetro.gui.buttons.ToolbarButton_Export();
        jPanel_BigSeparator1 = new javax.swing.JPanel();
        jPanel_separator2 = new javax.swing.JPanel();
        jPanel_Configure = new javax.swing.JPanel();
        mToolbarButton_Config = new com.talvetro.gui.buttons.ToolbarButton_Config();
        mStateIcon_ConfigIndicator = new com.talvetro.gui.StateIcon();
        jPanel_BigSeparator2 = new javax.swing.JPanel();
        jPanel_separator1 = new javax.swing.JPanel();
        jPanel_Acquire = new javax.swing.JPanel();
        mToolbarButton_StartStopAcquisition = new com.talvetro.gui.buttons.ToolbarButton_StartStop();
        mToolbarButton_ClearData = new com.talvetro.gui.buttons.ToolbarButton_Delete();
        mStateIcon_AcquisitionIndicator = new com.talvetro.gui.StateIcon();
        mLabel_AcquisitionTime = new javax.swing.JLabel();
        jPanel_Right = new javax.swing.JPanel();
        jPanel_Analyze = new javax.swing.JPanel();
        mToolbarButton_Measure = new com.talvetro.gui.buttons.ToolbarButton_Ruler();
        jPanel_ChartContainer = new javax.swing.JPanel();
        jPanel_Charts = new javax.swing.JPanel();
        jSplitPane_Main = new javax.swing.JSplitPane();
        jSplitPane_Sub1 = new javax.swing.JSplitPane();
        jPanel_Chart0 = new javax.swing.JPanel();
        jPanel_Space0 = new javax.swing.JPanel();
        jPanel_Chart1 = new javax.swing.JPanel();
        jPanel_Space1 = new javax.swing.JPanel();
        jSplitPane_Sub2 = new javax.swing.JSplitPane();
        jPanel_Chart2 = new javax.swing.JPanel();
        jPanel_Space2 = new javax.swing.JPanel();
        jPanel_Chart3 = new javax.swing.JPanel();
        jPanel_Space3 = new javax.swing.JPanel();

        setBackground(new java.awt.Color(75, 75, 75));
        // The outer BorderLayout(0, 1) leaves a 1-pixel vertical gap, where this panel's grey
        // background shows as a line between the toolbar and the charts.
        setLayout(new java.awt.BorderLayout(0, 1));

        jPanel_Toolbar.setBackground(new java.awt.Color(40, 40, 40));
        // The width of 10 is nominal. At BorderLayout NORTH the toolbar is stretched to the panel
        // width, so only the height of 34 matters.
        jPanel_Toolbar.setPreferredSize(new java.awt.Dimension(10, 34));
        jPanel_Toolbar.setLayout(new java.awt.BorderLayout());

        jPanel_Left.setOpaque(false);
        jPanel_Left.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        jPanel_SaveOpen.setOpaque(false);
        // Fixed 170 by 34 box holding the four file buttons with 10-pixel FlowLayout gaps.
        jPanel_SaveOpen.setPreferredSize(new java.awt.Dimension(170, 34));
        jPanel_SaveOpen.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 2));

        mToolbarButton_Open.setToolTipText("Open Chart file");
        jPanel_SaveOpen.add(mToolbarButton_Open);

        mToolbarButton_Save.setToolTipText("Save Chart File");
        jPanel_SaveOpen.add(mToolbarButton_Save);

        mToolbarButton_Import.setToolTipText("Import Data");
        jPanel_SaveOpen.add(mToolbarButton_Import);

        mToolbarButton_Export.setToolTipText("Export Data");
        jPanel_SaveOpen.add(mToolbarButton_Export);

        jPanel_Left.add(jPanel_SaveOpen);

        jPanel_BigSeparator1.setOpaque(false);
        jPanel_BigSeparator1.setPreferredSize(new java.awt.Dimension(10, 34));
        jPanel_BigSeparator1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        jPanel_separator2.setBackground(new java.awt.Color(75, 75, 75));
        // A panel 1 pixel wide and 34 pixels tall, filled with the background grey, draws a
        // vertical rule between button groups; the GroupLayout gaps below fix that size.
        jPanel_separator2.setPreferredSize(new java.awt.Dimension(1, 34));

        javax.swing.GroupLayout jPanel_separator2Layout = new javax.swing.GroupLayout(jPanel_separator2);
        jPanel_separator2.setLayout(jPanel_separator2Layout);
        jPanel_separator2Layout.setHorizontalGroup(
            jPanel_separator2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1, Short.MAX_VALUE)
        );
        jPanel_separator2Layout.setVerticalGroup(
            jPanel_separator2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 34, Short.MAX_VALUE)
        );

        jPanel_BigSeparator1.add(jPanel_separator2);

        jPanel_Left.add(jPanel_BigSeparator1);

        jPanel_Configure.setOpaque(false);
        jPanel_Configure.setPreferredSize(new java.awt.Dimension(80, 34));
        jPanel_Configure.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 2));

        mToolbarButton_Config.setToolTipText("Configure Chart");
        jPanel_Configure.add(mToolbarButton_Config);

        mStateIcon_ConfigIndicator.setToolTipText("Configuration State");
        // Draws a 12-pixel indicator inside a component that the GroupLayout gaps below size to 20
        // by 20.
        mStateIcon_ConfigIndicator.setDiameter(12);
        mStateIcon_ConfigIndicator.setOpaque(false);

        javax.swing.GroupLayout mStateIcon_ConfigIndicatorLayout = new javax.swing.GroupLayout(mStateIcon_ConfigIndicator);
        mStateIcon_ConfigIndicator.setLayout(mStateIcon_ConfigIndicatorLayout);
        mStateIcon_ConfigIndicatorLayout.setHorizontalGroup(
            mStateIcon_ConfigIndicatorLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 20, Short.MAX_VALUE)
        );
        mStateIcon_ConfigIndicatorLayout.setVerticalGroup(
            mStateIcon_ConfigIndicatorLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 20, Short.MAX_VALUE)
        );

        jPanel_Configure.add(mStateIcon_ConfigIndicator);

        jPanel_Left.add(jPanel_Configure);

        jPanel_BigSeparator2.setOpaque(false);
        jPanel_BigSeparator2.setPreferredSize(new java.awt.Dimension(10, 34));
        jPanel_BigSeparator2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        jPanel_separator1.setBackground(new java.awt.Color(75, 75, 75));
        jPanel_separator1.setPreferredSize(new java.awt.Dimension(1, 34));

        javax.swing.GroupLayout jPanel_separator1Layout = new javax.swing.GroupLayout(jPanel_separator1);
        jPanel_separator1.setLayout(jPanel_separator1Layout);
        jPanel_separator1Layout.setHorizontalGroup(
            jPanel_separator1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1, Short.MAX_VALUE)
        );
        jPanel_separator1Layout.setVerticalGroup(
            jPanel_separator1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 34, Short.MAX_VALUE)
        );

        jPanel_BigSeparator2.add(jPanel_separator1);

        jPanel_Left.add(jPanel_BigSeparator2);

        jPanel_Acquire.setOpaque(false);
        // 300 pixels hold start/stop, clear, the indicator and the 160-pixel time label in one
        // row.
        jPanel_Acquire.setPreferredSize(new java.awt.Dimension(300, 34));
        jPanel_Acquire.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 2));

        mToolbarButton_StartStopAcquisition.setToolTipText("Start Acquisition");
        jPanel_Acquire.add(mToolbarButton_StartStopAcquisition);

        mToolbarButton_ClearData.setToolTipText("Delete Data");
        jPanel_Acquire.add(mToolbarButton_ClearData);

        mStateIcon_AcquisitionIndicator.setToolTipText("Acquisition State");
        mStateIcon_AcquisitionIndicator.setDiameter(12);
        mStateIcon_AcquisitionIndicator.setOpaque(false);

        javax.swing.GroupLayout mStateIcon_AcquisitionIndicatorLayout = new javax.swing.GroupLayout(mStateIcon_AcquisitionIndicator);
        mStateIcon_AcquisitionIndicator.setLayout(mStateIcon_AcquisitionIndicatorLayout);
        mStateIcon_AcquisitionIndicatorLayout.setHorizontalGroup(
            mStateIcon_AcquisitionIndicatorLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 20, Short.MAX_VALUE)
        );
        mStateIcon_AcquisitionIndicatorLayout.setVerticalGroup(
            mStateIcon_AcquisitionIndicatorLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 20, Short.MAX_VALUE)
        );

        jPanel_Acquire.add(mStateIcon_AcquisitionIndicator);

        mLabel_AcquisitionTime.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mLabel_AcquisitionTime.setForeground(new java.awt.Color(164, 164, 164));
        // defineDisplay overwrites this text with mAcquisitionTime on each chart display update.
        mLabel_AcquisitionTime.setText("2021-01-31 / 15:54:37.000");
        mLabel_AcquisitionTime.setToolTipText("Acquisition Time / Date");
        mLabel_AcquisitionTime.setPreferredSize(new java.awt.Dimension(160, 30));
        jPanel_Acquire.add(mLabel_AcquisitionTime);

        jPanel_Left.add(jPanel_Acquire);

        jPanel_Toolbar.add(jPanel_Left, java.awt.BorderLayout.WEST);

        jPanel_Right.setOpaque(false);
        jPanel_Right.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        jPanel_Analyze.setOpaque(false);
        jPanel_Analyze.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 2));

        mToolbarButton_Measure.setToolTipText("Display measurements");
        jPanel_Analyze.add(mToolbarButton_Measure);

        jPanel_Right.add(jPanel_Analyze);

        // Placed at EAST, so the Measure button stays at the right edge however wide the window
        // is.
        jPanel_Toolbar.add(jPanel_Right, java.awt.BorderLayout.EAST);

        add(jPanel_Toolbar, java.awt.BorderLayout.NORTH);

        jPanel_ChartContainer.setBackground(new java.awt.Color(50, 50, 50));
        // Gives the chart area a preferred size of 1010 by 600 pixels.
        jPanel_ChartContainer.setPreferredSize(new java.awt.Dimension(1010, 600));
        jPanel_ChartContainer.setLayout(new java.awt.BorderLayout());

        jPanel_Charts.setOpaque(false);
        jPanel_Charts.setLayout(new java.awt.BorderLayout());

        jSplitPane_Main.setDividerSize(3);

        jSplitPane_Sub1.setDividerSize(3);
        jSplitPane_Sub1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        jPanel_Chart0.setLayout(new java.awt.BorderLayout());

        jPanel_Space0.setBackground(new java.awt.Color(50, 50, 50));
        jPanel_Space0.setPreferredSize(new java.awt.Dimension(5, 5));
        // Every chart container has a 5-pixel spacer in the dark background colour on its EAST
        // side, leaving a strip to the right of the view that setChart puts in CENTER.
        jPanel_Chart0.add(jPanel_Space0, java.awt.BorderLayout.EAST);

        jSplitPane_Sub1.setTopComponent(jPanel_Chart0);

        jPanel_Chart1.setLayout(new java.awt.BorderLayout());

        jPanel_Space1.setBackground(new java.awt.Color(50, 50, 50));
        jPanel_Space1.setPreferredSize(new java.awt.Dimension(5, 5));
        jPanel_Chart1.add(jPanel_Space1, java.awt.BorderLayout.EAST);

        jSplitPane_Sub1.setBottomComponent(jPanel_Chart1);

        jSplitPane_Main.setLeftComponent(jSplitPane_Sub1);

        jSplitPane_Sub2.setDividerSize(3);
        jSplitPane_Sub2.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        jPanel_Chart2.setLayout(new java.awt.BorderLayout());

        jPanel_Space2.setBackground(new java.awt.Color(50, 50, 50));
        jPanel_Space2.setPreferredSize(new java.awt.Dimension(5, 5));
        jPanel_Chart2.add(jPanel_Space2, java.awt.BorderLayout.EAST);

        jSplitPane_Sub2.setTopComponent(jPanel_Chart2);

        jPanel_Chart3.setLayout(new java.awt.BorderLayout());

        jPanel_Space3.setBackground(new java.awt.Color(50, 50, 50));
        jPanel_Space3.setPreferredSize(new java.awt.Dimension(5, 5));
        jPanel_Chart3.add(jPanel_Space3, java.awt.BorderLayout.EAST);

        jSplitPane_Sub2.setBottomComponent(jPanel_Chart3);

        jSplitPane_Main.setRightComponent(jSplitPane_Sub2);

        // The constructor's setMultiChartLayout(C1) call removes this default four-chart tree.
        jPanel_Charts.add(jSplitPane_Main, java.awt.BorderLayout.CENTER);

        jPanel_ChartContainer.add(jPanel_Charts, java.awt.BorderLayout.CENTER);

        add(jPanel_ChartContainer, java.awt.BorderLayout.CENTER);
    }
    // </editor-fold>//GEN-END:initComponents
     
    /**
    * This inner class is for Blinking the acquisition indicator
    * when data acquisition from device is working
    */
    private final class BlinkTask implements Runnable
    {
        //----------------------------------
        //     MEMBERS
        //----------------------------------
        private String mName = "Task_BlinkAcquisitionIndicator";
        /**
         * Starts true, so the first tick paints the state colour and the next paints the invisible
         * colour. With a 1-second period, a full on-off cycle takes 2 seconds.
         */
        private boolean visible = true;
        
        //----------------------------------
        //     CONSTRUCTOR
        //----------------------------------
        public BlinkTask()
        {
        }   
        
        //----------------------------------
        //     METHODS
        //----------------------------------
       /**
        * Flip flop indicator state
        */
        @Override
        public final void run()
        {
            // Set Color
            mStateIcon_AcquisitionIndicator.setColor(visible ? DataState.forChart(mChart).getColor() 
                                                               : DataState.forChart(mChart).getInvisibleColor());
            // flip flop status
            visible = !visible;
            
            // Repaint the Acquisition Indicator (in Swing thread)
            SwingTools.executeInEDT(() -> mStateIcon_AcquisitionIndicator.repaint()) ;
        }  
          
    }      
    
    /**
     * Shutdown the Acquisition Indicator Executor
     * Wait at most 5 sec before giving up
     * @return true if the executor is terminated or was never started
     */
    private boolean shutdownExecutor()
    {
        // Stays false if the thread does not finish within 5 seconds or if the wait is
        // interrupted.
        boolean closed = false;
        
        if(executor!=null)
        {
            try
            {
                // By default, ScheduledThreadPoolExecutor does not continue periodic tasks after
                // shutdown, so no further blink ticks start once this returns.
                executor.shutdown();
            }
            catch(Exception ex)
            {
                Logger.getLogger(Chart_Panel.class.getName()).log(Level.SEVERE, null, ex);
            }
            
            // Blocking method
            try
            {
                // Blocks the calling thread for at most 5 seconds while any tick in progress
                // completes.
                closed = executor.awaitTermination(5, TimeUnit.SECONDS);
            } 
            catch (InterruptedException ex)
            {
                // An interrupt leaves closed false and is only logged at info level; nothing is
                // rethrown.
                Logger.getLogger(Chart_Panel.class.getName()).info("Chart Panel, "
                                                                   +"Acquisition Indicator Task : INTERRUPTED while waiting termination of Executor threads") ;
            }
            Logger.getLogger(Chart_Panel.class.getName()).info("Chart Panel, "
                                                                   +"Acquisition Indicator Task : "+(closed?"STOPPED":"BLOCKED ON SHUTDOWN"));
        }
        else
        {
            closed = true;  //nothing to block, was never started
        }
        
        return closed;
    }
     
    /**
     * This override and the three that follow add nothing, so the lists passed in stay unchanged
     * and the base class gets no sub-panels or sub-components from this panel.
     */
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> panels_list)
    {
    // No SubPanel
    }

    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> panels_list)
    {
    // No SubPanel
    }
    
    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> panels_list)
    {
    // No SubPanel
    }  
    
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> panels_list)
    {
    // No SubPanel
    }    
    
    @Override
    protected void prepareDisplay(GUI_displayID option)
    {
        // All work is skipped until a chart has been set.
        if (mChart != null)
        {
            // Set Config Indicator Color
            mStateIcon_ConfigIndicator.setColor(ConfigState.forChart(mChart).getColor());  

            // Update Color of Acquisition Indicator
            // Start the Blinking Acquisition Indicator only when Data Acquisition is Started
            switch(option)
            {
                // A fresh single-thread scheduler runs BlinkTask at once and then every second,
                // off the Swing thread. BlinkTask hands each repaint to the EDT through
                // SwingTools.
                case CHART_ACQUISITION_STARTED :
                {
                    // Activate Blinking Task
                    executor = Executors.newScheduledThreadPool(1); //gives 1 thread to the executor             
                    try
                    {
                        executor.scheduleAtFixedRate(new BlinkTask(), 0, 1, TimeUnit.SECONDS);
                        Logger.getLogger(Chart_Panel.class.getName()).info("Chart Panel, Acquisition Indicator Task : STARTED");
                    } 
                    catch (Exception ex)
                    {
                        Logger.getLogger(Chart_Panel.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                break;
                case CHART_ACQUISITION_STOPPED:
                        // There is no break after the shutdown, so control falls through into
                        // default, and the indicator ends in its steady colour rather than in
                        // whichever blink phase it stopped.
                        shutdownExecutor();
                            
                // For every ID except CHART_ACQUISITION_STARTED, the indicator takes the steady
                // colour of its DataState: NO_DATA, EXISTING_DATA, or ACQUIRING while acquisition
                // still runs.
                default: 
                        // Set the Acquisition Indicator to the proper visible state
                        mStateIcon_AcquisitionIndicator.setColor(DataState.forChart(mChart).getColor());
            }

            // Update Acquisition date / time
            if (mChart.getConfig_DataX() != null)
            {
                SimpleDateFormat sdf = new SimpleDateFormat(mChart.getDataX_formatPattern_Time());
                // The date is formatted with the chart's own X time pattern in UTC, so the label
                // does not depend on the machine's time zone.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date d = mChart.getAcquisitionTime();
                // A configured X axis without an acquisition time yields an empty label.
                mAcquisitionTime = ((d != null) ? sdf.format(d) : "");
            }   
            else
            {
                mAcquisitionTime = "";
            }   

                // MultiChart Layout
                mMultiChart_Layout = mChart.getConfig_MultiChart().getMultiChart_Layout();
        }
    }
    
    @Override
    protected void defineDisplay(GUI_displayID displayID)
    {
        // Each block below answers its own set of display IDs. An ID outside all of them, such as
        // CHART_CONFIG_PANEL_OPENED, changes nothing here.
        if (mChart != null)
        {            
            // Update Menu - Toolbar Button / Labels
            if (    displayID == GUI_displayID.CHART_UPDATED                || displayID == GUI_displayID.CHART_TITLE_UPDATED 
                ||  displayID == GUI_displayID.CHART_CONFIG_VALIDATED       || displayID == GUI_displayID.CHART_CONFIG_CLEARED
                ||  displayID == GUI_displayID.CHART_DATA_CLEARED           || displayID == GUI_displayID.CHART_ACQUISITION_STARTED
                ||  displayID == GUI_displayID.CHART_ACQUISITION_STOPPED)
            {
                // Button Start / Stop
                mToolbarButton_StartStopAcquisition.showImage(mChart.isDataAcquisitionStopped()?0:1);   
                // showImage index 0 appears while acquisition is stopped and index 1 while it
                // runs, and the tooltip matches that state.
                mToolbarButton_StartStopAcquisition.setToolTipText(mChart.isDataAcquisitionStopped()? "Start Acquisition" : "Stop Acquisition");
                // Start/stop stays disabled until the chart has a data config.
                mToolbarButton_StartStopAcquisition.setEnabled(mChart.isDataConfigured());
                
                // Button Clear Config
                if (mButton_ClearConfig != null)
                {
                    // Clearing the config needs both a stopped acquisition and an existing config;
                    // for example, a configured chart shows a disabled clear button until its
                    // acquisition stops.
                    mButton_ClearConfig.setEnabled(    mChart.isDataAcquisitionStopped() 
                                                    && mChart.isDataConfigured());
                }
                // ToolbarButton_Delete Data
                mToolbarButton_ClearData.setEnabled(    mChart.isDataAcquisitionStopped()
                                                    &&  mChart.isDataConfigured()
                                                    && !mChart.isDataEmpty());
                // Open / Save / Import buttons - depend current Acquisition
                mToolbarButton_Open.setEnabled(mChart.isDataAcquisitionStopped());
                // Save needs only a config, so it stays enabled during acquisition. Open and
                // Import require acquisition to be stopped, matching the guards in openChart and
                // importData.
                mToolbarButton_Save.setEnabled(mChart.isDataConfigured());
                mToolbarButton_Import.setEnabled(mChart.isDataAcquisitionStopped());
                
                // Update Config Indicator
                mStateIcon_ConfigIndicator.repaint();
            }          
                      
            // Update Toolbar
            if (    displayID == GUI_displayID.CHART_UPDATED                || displayID == GUI_displayID.CHART_TITLE_UPDATED 
                ||  displayID == GUI_displayID.CHART_CONFIG_VALIDATED       || displayID == GUI_displayID.CHART_CONFIG_CLEARED
                ||  displayID == GUI_displayID.CHART_DATA_CLEARED           || displayID == GUI_displayID.CHART_ACQUISITION_STARTED
                ||  displayID == GUI_displayID.CHART_ACQUISITION_STOPPED)
            {
                // Update Acquisition Indicator
                mStateIcon_AcquisitionIndicator.repaint();                
            }        
            
            // Update Display (Charts)
            if (    displayID == GUI_displayID.CHART_UPDATED                || displayID == GUI_displayID.CHART_TITLE_UPDATED
                ||  displayID == GUI_displayID.CHART_CONFIG_VALIDATED       || displayID == GUI_displayID.CHART_CONFIG_CLEARED
                ||  displayID == GUI_displayID.CHART_DATA_CLEARED           || displayID == GUI_displayID.CHART_ACQUISITION_STARTED
                ||  displayID == GUI_displayID.CHART_ACQUISITION_STOPPED    || displayID == GUI_displayID.CHART_ACQUISITION_REFRESH_REQUEST
                ||  displayID == GUI_displayID.ARDUINO_PINDATA_LABEL_UPDATED)
            {
                // Update Chart XChart Panels
                for (Chart_XChartPanel p : mXChartPanels_list)
                {
                    // All four views repaint, including those the current layout hides. This block
                    // also handles refresh requests and pin label updates, which change no toolbar
                    // state.
                    p.revalidate();
                    p.repaint();
                }  

                // Update Acquisition Time
                mLabel_AcquisitionTime.setText(mAcquisitionTime);                
            }
            
            // Reset Zoom Buttons - Start Acquisition
            if (displayID == GUI_displayID.CHART_ACQUISITION_STARTED)
            {
                // Hide Reset Button for Chart Freeze
                for (Chart_XChartPanel p : mXChartPanels_list)
                {
                    // Reset buttons stay hidden for as long as acquisition runs.
                    p.getZoom().getResetButton().setVisible(false);                    
                }                     
            }

            // Reset Zoom Buttons - Stop Acquisition
            if (displayID == GUI_displayID.CHART_ACQUISITION_STOPPED)
            {
                for (Chart_XChartPanel p : mXChartPanels_list)
                {
                    // After a stop, each zoom helper sets its own reset button visibility.
                    p.getZoom().updateResetButtonVisibility();
                } 
            }
            
            // Reset Zoom Buttons - Existing Config Data
            if (    displayID == GUI_displayID.CHART_UPDATED
                ||  displayID == GUI_displayID.CHART_CONFIG_VALIDATED
                ||  displayID == GUI_displayID.CHART_CONFIG_CLEARED
                ||  displayID == GUI_displayID.CHART_DATA_CLEARED)
            {
                // Reset Zoom
                for (Chart_XChartPanel p : mXChartPanels_list)
                {
                    // Config and data changes reset every view's zoom, so a zoom range from
                    // earlier data does not carry over.
                    p.getZoom().resetZoom();
                }   
            }
            
            // Update MultiChart Layout
            if (    displayID == GUI_displayID.CHART_UPDATED
                ||  displayID == GUI_displayID.CHART_CONFIG_VALIDATED
                ||  displayID == GUI_displayID.CHART_CONFIG_CLEARED)
            {
                // Apply the configured Layout
                setMultiChartLayout(mMultiChart_Layout);
            }            
            
        }
    }
    
    //-------------------------------------------------------------              
    //              INNER CLASS USED FOR GUI COLOR
    //-------------------------------------------------------------          
    // 1. CONFIG STATE (for Config Indicator)
    private enum ConfigState
    {
        /**
         * NOT_CONFIGURED is also the result for a null chart.
         */
        NOT_CONFIGURED (GUI_Configuration.COLOR_GREY_LIGHT),
        CONFIGURED     (GUI_Configuration.COLOR_GREEN);

        // Fields
        private Color mColor;

        private ConfigState(Color color)
        {
            mColor  = color;
        }

        public final Color getColor()
        {
            return mColor;
        }

        public static ConfigState forChart(Chart chart)
        {
            ConfigState result = NOT_CONFIGURED;
            
            if (chart != null)
            {
                // Only a chart whose config is cleared and whose acquisition is stopped counts as
                // not configured; a cleared config during a running acquisition still shows
                // CONFIGURED.
                if (!chart.isConfigClearedAndDataAcquisitionStopped())
                {
                    result = CONFIGURED;
                }                
            }
            
            return result;
        }
    }
                  
    // 2. DATA STATE (for Data Acquisition Indicator)
    private enum DataState
    {
        /**
         * All three states share the same invisible colour, which BlinkTask paints during the off
         * phase.
         */
        NO_DATA         (GUI_Configuration.COLOR_GREY_LIGHT, GUI_Configuration.COLOR_GREY_LIGHTBLACK),
        EXISTING_DATA   (GUI_Configuration.COLOR_GREEN, GUI_Configuration.COLOR_GREY_LIGHTBLACK),
        ACQUIRING       (GUI_Configuration.COLOR_RED_HIGHLIGHTED_TEXT,GUI_Configuration.COLOR_GREY_LIGHTBLACK);

        // Attributs
        private final Color mColor;
        private final Color mInvisibleColor;

        private DataState(Color color, Color invisibleColor)
        {
            mColor           = color;
            mInvisibleColor  = invisibleColor;
        }

        public final Color getColor()
        {
            return mColor;
        }

        public final Color getInvisibleColor()
        {
            return mInvisibleColor;
        }

        public static DataState forChart(Chart chart)
        {
            DataState result = NO_DATA;
            
            if (chart != null)
            {
                // Acquisition takes priority: a running chart is ACQUIRING even with no data yet.
                // Whether data is empty matters only once acquisition has stopped.
                if ( !chart.isDataAcquisitionStopped() )
                {
                    result = DataState.ACQUIRING;
                }
                else 
                {
                    if (chart.isDataEmpty())
                    {
                        result = DataState.NO_DATA;
                    }
                    else
                    {
                        result = DataState.EXISTING_DATA;
                    }
                }  
            }
            
            return result;
        }
    }    
    //-------------------------------------------------------------          
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup mButtonGroup;
    private javax.swing.JPanel jPanel_Acquire;
    private javax.swing.JPanel jPanel_Analyze;
    private javax.swing.JPanel jPanel_BigSeparator1;
    private javax.swing.JPanel jPanel_BigSeparator2;
    /**
     * Chart containers: setChart adds a view at CENTER of each, and setMultiChartLayout moves them
     * between split panes.
     */
    private javax.swing.JPanel jPanel_Chart0;
    private javax.swing.JPanel jPanel_Chart1;
    private javax.swing.JPanel jPanel_Chart2;
    private javax.swing.JPanel jPanel_Chart3;
    private javax.swing.JPanel jPanel_ChartContainer;
    private javax.swing.JPanel jPanel_Charts;
    private javax.swing.JPanel jPanel_Configure;
    private javax.swing.JPanel jPanel_Left;
    private javax.swing.JPanel jPanel_Right;
    private javax.swing.JPanel jPanel_SaveOpen;
    private javax.swing.JPanel jPanel_Space0;
    private javax.swing.JPanel jPanel_Space1;
    private javax.swing.JPanel jPanel_Space2;
    private javax.swing.JPanel jPanel_Space3;
    private javax.swing.JPanel jPanel_Toolbar;
    private javax.swing.JPanel jPanel_separator1;
    private javax.swing.JPanel jPanel_separator2;
    /**
     * setMultiChartLayout reassigns these to new JSplitPane objects, so after a layout change they
     * may no longer be the panes created in initComponents.
     */
    private javax.swing.JSplitPane jSplitPane_Main;
    private javax.swing.JSplitPane jSplitPane_Sub1;
    private javax.swing.JSplitPane jSplitPane_Sub2;
    /**
     * Text is set in defineDisplay from mAcquisitionTime.
     */
    private javax.swing.JLabel mLabel_AcquisitionTime;
    /**
     * Coloured by prepareDisplay and switched between two colours by BlinkTask while acquisition
     * runs.
     */
    private com.talvetro.gui.StateIcon mStateIcon_AcquisitionIndicator;
    private com.talvetro.gui.StateIcon mStateIcon_ConfigIndicator;
    private com.talvetro.gui.buttons.ToolbarButton_Delete mToolbarButton_ClearData;
    private com.talvetro.gui.buttons.ToolbarButton_Config mToolbarButton_Config;
    private com.talvetro.gui.buttons.ToolbarButton_Export mToolbarButton_Export;
    private com.talvetro.gui.buttons.ToolbarButton_Import mToolbarButton_Import;
    private com.talvetro.gui.buttons.ToolbarButton_Ruler mToolbarButton_Measure;
    private com.talvetro.gui.buttons.ToolbarButton_Open mToolbarButton_Open;
    private com.talvetro.gui.buttons.ToolbarButton_Save mToolbarButton_Save;
    private com.talvetro.gui.buttons.ToolbarButton_StartStop mToolbarButton_StartStopAcquisition;
    // End of variables declaration//GEN-END:variables
    
}
