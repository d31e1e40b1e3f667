/*
 * Carries out the chart window's commands: starting or stopping acquisition, clearing data or
 * configuration, loading and saving chart files, importing text data, exporting to image, text or
 * spreadsheet formats, and applying the configuration dialog. Each public method first runs any
 * confirmation or overwrite prompt on the calling thread. It then hands the model work to an
 * ApplicationSwingWorker, whose doInBackground changes the Chart and usually fires a
 * display-update event, and starts that worker with executeMore. Workers that write files return
 * an error value, and doFinally shows it in an error dialog. The mView and mModel fields used
 * throughout come from the DataController superclass.
 */
package com.talvetro.application.mvc;

import com.talvetro.application.App_Configuration;
import com.talvetro.chart.Chart;
import com.talvetro.chart.ChartConfig_Dialog;
import com.talvetro.chart.Chart_TextFile;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.ApplicationSwingWorker;
import com.talvetro.toolbox.FilesManager;

import java.io.File;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Declares no fields of its own; every method works through the view and model inherited from
 * DataController, or through the Chart passed in by the caller.
 */
public class DataController_Chart extends DataController {

    /**
     * Both controllers go to the superclass unchanged.
     */
    public DataController_Chart(Controller controller, ApplicationController applicationController) {
        super(controller, applicationController);
    }

    /**
     * Start or stop the data acquisition of the chart.
     *
     */
    public void SetAndControlModelData_Chart_StartStopDataAcquisition(final Chart chart) {
        Logger.getLogger(DataController_Chart.class.getName()).info("\n" + "----- SCMD Chart -----" + " start/stop acquisition");

        // The start-or-stop choice is made inside the worker, so it uses the acquisition state at
        // the moment the task runs rather than when the command was issued.
        ApplicationSwingWorker chart_startStop_SwingWorker = new ApplicationSwingWorker(mView, "Chart (start/stop acquisition)") {
            @Override
            protected final Object doInBackground() throws Exception {
                // Example: on a stopped chart one call starts acquisition, and a second call stops
                // it again.
                if (chart.isDataAcquisitionStopped()) {
                    chart.startAcquisition();
                } else {
                    chart.stopAcquisition();
                }
                return null;
            }
        };
        // The caller gets nothing back; the task itself returns null, so there is no error to
        // report afterwards.
        chart_startStop_SwingWorker.executeMore();
    }

    /**
     * Clear the data of the chart.
     *
     */
    public void SetAndControlModelData_Chart_ClearData(final Chart chart) {
        Logger.getLogger(DataController_Chart.class.getName()).info("\n" + "----- SCMD Chart -----" + " clear data");

        //ask for user's confirmation
        int result = JOptionPane.showConfirmDialog(mView.getChart_Frame(),
                "All acquired data will be erased." + "\n"
                + "Do you wish to continue?",
                "Confirm data clearing",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);

        // Any answer other than YES, including closing the dialog, creates no worker and leaves
        // the data as it is.
        if (result == JOptionPane.YES_OPTION) {
            ApplicationSwingWorker chart_ClearData_SwingWorker = new ApplicationSwingWorker(mView, "Chart (clear data)") {
                @Override
                protected final Object doInBackground() throws Exception {
                    // Data is cleared only while acquisition is stopped; on a running chart the
                    // worker does nothing, fires no event and returns null.
                    if (chart.isDataAcquisitionStopped()) {
                        chart.clearData();
                        // The event id tells display listeners that data was cleared, so they can
                        // refresh without a full chart replacement.
                        chart.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.CHART_DATA_CLEARED, true);
                    }
                    return null;
                }
            };
            chart_ClearData_SwingWorker.executeMore();
        }
    }

    /**
     * Clear the configuration of the chart.
     *
     */
    public void SetAndControlModelData_Chart_ClearConfig(final Chart chart) {
        Logger.getLogger(DataController_Chart.class.getName()).info("\n" + "----- SCMD Chart -----" + " clear config");

        //ask for user's confirmation
        int result = JOptionPane.showConfirmDialog(mView.getChart_Frame(),
                "All acquired data will be erased." + "\n"
                + "Do you wish to continue?",
                "Confirm configuration clearing",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);

        // As with clearing data, a NO answer or a closed dialog leaves the configuration
        // untouched.
        if (result == JOptionPane.YES_OPTION) {
            ApplicationSwingWorker chart_ClearConfig_SwingWorker = new ApplicationSwingWorker(mView, "Chart (clear config)") {
                @Override
                protected final Object doInBackground() throws Exception {
                    // Configuration is cleared only when acquisition is stopped; otherwise the
                    // task silently returns null.
                    if (chart.isDataAcquisitionStopped()) {
                        chart.clearConfig();
                        // Uses the CONFIG_CLEARED id, so listeners can tell this change apart from
                        // a data clear.
                        chart.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.CHART_CONFIG_CLEARED, true);
                    }
                    return null;
                }
            };
            chart_ClearConfig_SwingWorker.executeMore();
        }
    }

    /**
     * Load the chart from file designated by the param.
     *
     * @param file to open
     */
    public void SetAndControlModelData_Chart_LoadFromFile(final File file) {
        Logger.getLogger(DataController_Chart.class.getName()).info("\n" + "----- SCMD Chart -----" + " open Chart");

        //verify that selected file extension is correct
        if (FilesManager.hasExtension(file.getPath(), App_Configuration.CHART_EXTENSION)) //ask for user's confirmation
        {
            // This prompt is reached only when the path ends in the configured chart extension;
            // any other extension goes straight to the error branch below.
            int result = JOptionPane.showConfirmDialog(mView.getChart_Frame(),
                    "Current acquired data will be LOST." + "\n"
                    + "Do you wish to continue?",
                    "Confirm chart loading",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);

            if (result == JOptionPane.YES_OPTION) {
                ApplicationSwingWorker chart_Loading_SwingWorker = new ApplicationSwingWorker(mView, "Chart (open Chart)") {
                    @Override
                    protected final Object doInBackground() throws Exception {
                        // The current chart is stopped before the project drops it, so the chart
                        // being replaced is no longer acquiring when it is detached.
                        mModel.getProject().getChart().stopAcquisition();

                        // If readFromFile throws, setChart is never called and the steps below are
                        // skipped, so the project keeps the old chart, now stopped.
                        mModel.getProject().setChart(Chart.readFromFile(file.getAbsolutePath()));

                        // The order matters: the model finishes initializing the new chart before
                        // the view swaps it in, and only then is the update event fired.
                        mModel.completeChartInitialization();

                        mView.replaceChart();

                        // The chart is fetched again from the project so that the event comes from
                        // the newly loaded instance, not the old one.
                        mModel.getProject().getChart().fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.CHART_UPDATED, true);

                        // The chart frame is shown only after the view already holds the loaded
                        // chart.
                        mView.displayChartFrame();

                        return null;
                    }
                };// End SwingWorker

                chart_Loading_SwingWorker.executeMore();
            }
        } //invalid file extension
        else {
            // Wrong extensions are logged and reported without asking for confirmation and without
            // starting a worker.
            final String errorMessage = "Selected file extension is not valid";
            Logger.getLogger(DataController_Chart.class.getName()).info(errorMessage);

            JOptionPane.showMessageDialog(null, //no parent component for this message
                    errorMessage,
                    "Opening failed",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Save the current chart to file designated by the param.
     *
     * @param file to save
     */
    public void SetAndControlModelData_Chart_SaveToFile(final Chart chart, File file, FileNameExtensionFilter filter) {
        Logger.getLogger(DataController_Chart.class.getName()).info("\n" + "----- SCMD Chart -----" + " save Chart");

        //validate extension by completing it if needed
        File file_withExtension = new File(FilesManager.addExtensionIfMissing(file.getAbsolutePath(), filter.getExtensions()[0]));

        // Stays false only when the completed file name already exists and the user does not
        // confirm the overwrite.
        boolean writeToFile = false;
        // The existence check uses the name after the extension was added, so the overwrite prompt
        // concerns the file that will actually be written.
        if (!file_withExtension.exists()) {
            writeToFile = true;
        } else {
            //ask for user's confirmation in case of file overwriting
            int result = JOptionPane.showConfirmDialog(mView.getChart_Frame(),
                    "You are about to overwrite an existing file."
                    + "\nDo you wish to continue?"
                    + "\n",
                    "Confirm file overwriting",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);

            if (result == JOptionPane.YES_OPTION) {
                writeToFile = true;
            }
        }
        //write chart if needed
        if (writeToFile) {
            ApplicationSwingWorker chart_Saving_SwingWorker = new ApplicationSwingWorker(mView, "Chart (save Chart)") {
                @Override
                protected final Object doInBackground() throws Exception {
                    // Whatever writeToFile returns becomes returnedError for doFinally; a null
                    // result leads to no dialog.
                    return chart.writeToFile(file_withExtension.getAbsolutePath());
                }

                @Override
                protected final void doFinally(Object returnedError) {
                    // A null passes through as null, and any other value is treated as the error
                    // text to display.
                    String errorMessage = (returnedError == null) ? null : ((String) returnedError);
                    if (errorMessage != null) {
                        JOptionPane.showMessageDialog(mView.getChart_Frame(),
                                errorMessage,
                                "Saving failed",
                                JOptionPane.ERROR_MESSAGE);
                    }
                }
            };// End SwingWorker

            chart_Saving_SwingWorker.executeMore();
        }
    }

    /**
     * Import selected text data into chart. <p>Import might be done for all
     * text files found in the same folder as the selected file.</p>
     *
     * @param file to import
     */
    public void SetAndControlModelData_Chart_ImportFromFile(final File file) {
        Logger.getLogger(DataController_Chart.class.getName()).info("\n" + "----- SCMD Chart -----" + " import data");

        //verify that selected file extension is correct
        if (FilesManager.hasExtension(file.getPath(), "txt")) //ask for user's confirmation
        {
            // Only files with the txt extension reach this prompt; others get the same error
            // dialog as an invalid chart file.
            int result = JOptionPane.showConfirmDialog(mView.getChart_Frame(),
                    "Current acquired data will be LOST." + "\n"
                    + "Do you wish to continue?",
                    "Confirm data import",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);

            if (result == JOptionPane.YES_OPTION) {
                //ask user if all text files into directory have to be imported
                String[] options = {"Selected text file only", "All text files in same folder"};
                // showOptionDialog returns the index of the button pressed (0 or 1), or
                // CLOSED_OPTION (-1) if the dialog is dismissed.
                int choice = JOptionPane.showOptionDialog(mView.getChart_Frame(),
                        "Import data from :",
                        "Import option",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null, //no custom Icon
                        options, //the titles of buttons
                        null); //no initially selected button

                // Only index 0 means single-file import. Example: choosing "All text files in same
                // folder" (1) or closing the dialog (-1) both give false, so the whole folder is
                // read.
                final boolean processSelectedFileOnly = (choice == 0);

                ApplicationSwingWorker chart_ImportData_SwingWorker = new ApplicationSwingWorker(mView, "Chart (import data)") {
                    @Override
                    protected final Object doInBackground() throws Exception {
                        // Acquisition on the current chart is stopped before its X configuration
                        // is read and the chart is discarded.
                        mModel.getProject().getChart().stopAcquisition();

                        // The X-data configuration is taken from the chart still in the project,
                        // so the imported data follows the existing horizontal-axis settings.
                        Chart_TextFile chart_TextFile = Chart.readFromTextFiles(file.getAbsolutePath(),
                                mModel.getProject().getChart().getConfig_DataX(),
                                processSelectedFileOnly);

                        //clear project chart
                        mModel.getProject().setChart(new Chart());
                        // An empty Chart is installed and shown first, so the view lets go of the
                        // old chart before the imported one is swapped in.
                        mView.replaceChart();

                        //update model chart
                        mModel.getProject().setChart(chart_TextFile.getChart());
                        // Calls the overload with false, unlike chart loading, which uses the form
                        // with no argument.
                        mModel.completeChartInitialization(false);

                        mView.replaceChart();

                        // The update event is fired on the imported chart only after the view has
                        // been replaced a second time.
                        mModel.getProject().getChart().fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.CHART_UPDATED, true);

                        mView.displayChartFrame();

                        // The reader's error text travels to doFinally; an empty string there
                        // counts as an import with no problems.
                        return chart_TextFile.getErrorMessage();
                    }

                    @Override
                    protected final void doFinally(Object returnedError) {
                        String errorMessage = (returnedError == null) ? null : ((String) returnedError);
                        // Example: an empty message shows nothing, while any other text, such as a
                        // problem in one file of the folder, is shown in an error dialog.
                        if (!errorMessage.equals("")) {
                            JOptionPane.showMessageDialog(mView.getChart_Frame(),
                                    errorMessage,
                                    "Error when importing",
                                    JOptionPane.ERROR_MESSAGE);
                        }
                    }
                };// End SwingWorker

                chart_ImportData_SwingWorker.executeMore();
            }
        } //invalid file extension
        else {
            final String errorMessage = "Selected file extension is not valid";
            Logger.getLogger(DataController_Chart.class.getName()).info(errorMessage);

            JOptionPane.showMessageDialog(null, //no parent component for this message
                    errorMessage,
                    "Opening failed",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Export the current chart data to file designated by the param.
     *
     * @param file to export
     * @param filter indicates user's exported format choice
     */
    public void SetAndControlModelData_Chart_ExportToFile(final Chart chart, File file, final FileNameExtensionFilter filter) {
        // The chart is exported as it is, without stopping acquisition; consistency depends on the
        // read lock taken in the worker.
        Logger.getLogger(DataController_Chart.class.getName()).info("\n" + "----- SCMD Chart -----" + " export data");

        //validate extension by completing it if needed
        File file_withExtension = new File(FilesManager.addExtensionIfMissing(file.getAbsolutePath(), filter.getExtensions()[0]));

        boolean writeToFile = false;
        if (!file_withExtension.exists()) {
            writeToFile = true;
        } else {
            //ask for user's confirmation in case of file overwriting
            int result = JOptionPane.showConfirmDialog(mView.getChart_Frame(),
                    "You are about to overwrite an existing file."
                    + "\nDo you wish to continue?"
                    + "\n",
                    "Confirm file overwriting",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);

            if (result == JOptionPane.YES_OPTION) {
                writeToFile = true;
            }
        }

        //write chart if needed
        if (writeToFile) {
            // The completed file is captured here for use in the worker's export switch.
            final File file_toSave = file_withExtension;
            ApplicationSwingWorker chart_Export_SwingWorker = new ApplicationSwingWorker(mView, "Chart (export data)") {
                @Override
                protected final Object doInBackground() throws Exception {
                    String errorMessage = null;
                    // The read lock is held for the whole write, so code that takes the chart's
                    // write lock waits until the export ends; unlocking in finally releases the
                    // lock even if a writer throws.
                    chart.getLock().readLock().lock();
                    try {
                        // The format is chosen from the filter's first extension, the same one
                        // used to complete the file name. The string switch compares
                        // case-sensitively, so "PNG" would fall to the default branch.
                        switch (filter.getExtensions()[0]) {
                            case "png":

                                errorMessage = chart.writeToPNG(file_toSave.getAbsolutePath());
                                break;

                            case "bmp":

                                errorMessage = chart.writeToBMP(file_toSave.getAbsolutePath());
                                break;

                            case "jpg":

                                errorMessage = chart.writeToJPG(file_toSave.getAbsolutePath());
                                break;

                            case "gif":

                                errorMessage = chart.writeToGIF(file_toSave.getAbsolutePath());
                                break;

                            case "txt":

                                errorMessage = chart.writeToText(file_toSave.getAbsolutePath());
                                break;
                            case "xlsx":

                                errorMessage = chart.writeToExcel(file_toSave.getAbsolutePath());
                                break;
                            default: //any other extension is exported as PNG

                                errorMessage = chart.writeToPNG(file_toSave.getAbsolutePath());
                        }
                    } finally {
                        chart.getLock().readLock().unlock();
                    }
                    // Each write method's result goes to doFinally, which shows a dialog only when
                    // it is not null.
                    return errorMessage;
                }

                @Override
                protected final void doFinally(Object returnedError) {
                    String errorMessage = (returnedError == null) ? null : ((String) returnedError);
                    if (errorMessage != null) {
                        JOptionPane.showMessageDialog(mView.getChart_Frame(),
                                errorMessage,
                                "Exporting failed",
                                JOptionPane.ERROR_MESSAGE);
                    }
                }
            };// End SwingWorker

            chart_Export_SwingWorker.executeMore();
        }
    }

    /**
     * Validate chart configuration including series design, multi-chart
     * display, horizontal axis settings
     *
     * @param chart receiving changes
     * @param dialog containing chart configuration
     *
     */
    public void SetAndControlModelData_Chart_ValidateConfig(final Chart chart, final ChartConfig_Dialog dialog) {
        Logger.getLogger(DataController_Chart.class.getName()).info("\n" + "----- SCMD Chart -----" + " validate config");

        // No confirmation is asked; the dialog's settings are applied as soon as the worker runs,
        // whether or not acquisition is stopped.
        ApplicationSwingWorker chart_ValidateConfig_SwingWorker = new ApplicationSwingWorker(mView, "Chart (validate config)") {
            @Override
            protected final Object doInBackground() throws Exception {

                //affect all changes done in Model
                chart.setChartTitles(dialog.getChartConfigPanel().getCopy_ChartTitles());

                //1st  set the new analog inputs configuration
                dialog.getChartConfigPanel().processAnalogEntriesInputs();

                //2nd updating other configuration parameters
                chart.setConfig_Legend(dialog.getChartConfigPanel().getChartConfig_Legend());
                // The multi-chart and X-data settings are applied after the panel has processed
                // its analog entries and after the legend, following the numbered order noted
                // above.
                chart.setConfig_MultiChart(dialog.getChartConfigPanel().getChartConfig_MultiChart());
                chart.setConfig_DataX(dialog.getChartConfigPanel().getChartConfig_DataX());

                //3rd updating Y data only if the Y data configuration is not empty
                if (!dialog.getChartConfigPanel().getChartConfig_DataY_array().isEmpty()) {
                    // An empty Y list keeps the chart's previous Y configuration. Example: a panel
                    // with no Y entries leaves the existing series settings unchanged instead of
                    // wiping them.
                    chart.setConfig_DataY_array(dialog.getChartConfigPanel().getChartConfig_DataY_array());
                }

                // Series are rebuilt once, after every setter has run, so they reflect the final
                // configuration rather than an intermediate one.
                chart.updateSeries();

                // The update event is fired last, so listeners see the titles, settings and
                // rebuilt series together.
                chart.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.CHART_CONFIG_VALIDATED, true);

                return null;
            }
        };

        chart_ValidateConfig_SwingWorker.executeMore();
    }
}
