/*
 * Tests the chart against a running application joined to a board, started once for the class in a
 * temporary folder. It covers acquisition from an analog input, saving, export to Excel, text and
 * image, reopening, import of generated text files, frequency and extreme measurements, the
 * rolling shrinker filter, drag zoom on the plot and the refusal of bad files. Before each test a
 * new Chart is put in the project, its model setup is completed and the view's chart is replaced,
 * so no data or zoom carries over. Background workers are awaited through the default cursor or by
 * polling, and dialog answers are set ahead in AppHarness.option.
 */
package com.talvetro.chart;

import com.talvetro.AppHarness;
import com.talvetro.application.App_Configuration;
import com.talvetro.application.mvc.Controller;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.filters.DataFilter_RollingShrinker;
import com.talvetro.toolbox.Timing;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileNameExtensionFilter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The chart jobs: acquisition from the board stand-in, chart files, export, import and measurements */
class ChartTest {

    /**
     * One folder is shared by every test of the class, so files written by one test are still
     * there for the next.
     */
    @TempDir
    static File folder;
    static Controller controller;

    @BeforeAll
    static void startWithTheBoard() throws Exception {
        controller = AppHarness.startWithBoard(folder);
    }

    @AfterAll
    static void stop() throws Exception {
        // The process is destroyed and then awaited, so it has ended before the class finishes.
        AppHarness.socat.destroy();
        AppHarness.socat.waitFor();
    }

    /**
     * Read anew on each call because opening or importing puts a new chart in the project, which
     * would leave a held reference stale.
     */
    private static Chart chart() {
        return controller.getModel().getProject().getChart();
    }

    @BeforeEach
    void freshChart() throws Exception {
        // The chart is set before the model completes its setup and before the view is replaced,
        // so both work on the new instance.
        controller.getModel().getProject().setChart(new Chart());
        controller.getModel().completeChartInitialization();
        controller.getView().replaceChart();
    }

    private static void open(File file) throws Exception {
        Chart before = chart();
        // the way a dropped file or one handed on by a second instance is opened, then the end of its loading worker
        controller.getDataController_Application().SetAndControlModelData_openHITIFile(file);
        // Opening is seen as started once the project holds another chart instance; the default
        // cursor then marks the end of the loading worker.
        AppHarness.waitFor(() -> chart() != before, 10000);
        AppHarness.waitForDefaultCursor(controller);
    }

    /** Imports a text file as the chart's Import does, and waits for the end of its worker */
    private static void importText(File text) throws Exception {
        // 0 is JOptionPane's YES_OPTION and OK_OPTION value, given as the answer to the next
        // dialog.
        AppHarness.option = 0;
        controller.getDataController_Chart().SetAndControlModelData_Chart_ImportFromFile(text);
        AppHarness.waitForDefaultCursor(controller);
    }

    @Test
    void anAcquisitionFromTheBoardIsSavedOpenedAndExported() throws Exception {
        Chart chart = chart();
        ArrayList<ChartConfig_DataY> curves = new ArrayList<>();
        curves.add(new ChartConfig_DataY(Arduino.Chart_Data.IO, Arduino.Chart_DataType.ANALOG_INPUT, 0,
                ChartConfig_DataY_Panel.DeviceDataType.ANALOG_INPUT, "light", Color.RED, true, 0));
        chart.setConfig_DataX(new ChartConfig_DataX(Timing.TimeUnitX.MILLISECONDS, ChartConfig_DataX.ChartDateTime.TIME, Timing.TimeUnitX.SECONDS, 50));
        chart.setConfig_DataY_array(curves);
        // Series are rebuilt after both configs are set, so the chart has one curve for analog
        // input 0, labelled "light".
        chart.updateSeries();

        controller.getDataController_Chart().SetAndControlModelData_Chart_StartStopDataAcquisition(chart);
        // Waits until acquisition runs and more than 20 X samples have come in.
        AppHarness.waitFor(() -> !chart.isDataAcquisitionStopped() && chart.getDataX_Size() > 20, 10000);
        controller.getDataController_Chart().SetAndControlModelData_Chart_StartStopDataAcquisition(chart);
        AppHarness.waitFor(chart::isDataAcquisitionStopped, 10000);
        AppHarness.waitForDefaultCursor(controller);
        List<Double> acquired = chart.getCopy_DataY_array().get(0);
        // More than 3 distinct values show that real readings varied rather than a constant being
        // recorded.
        assertTrue(acquired.stream().distinct().count() > 3, acquired.toString());

        // one file after the other, each waiting for the end of its writing worker: a file exists once its writing begins
        File saved = new File(folder, "acquisition." + App_Configuration.CHART_EXTENSION.getExtension());
        controller.getDataController_Chart().SetAndControlModelData_Chart_SaveToFile(chart, saved,
                new FileNameExtensionFilter("chart", App_Configuration.CHART_EXTENSION.getExtension()));
        AppHarness.waitForDefaultCursor(controller);
        File excel = new File(folder, "acquisition.xlsx");
        controller.getDataController_Chart().SetAndControlModelData_Chart_ExportToFile(chart, excel, new FileNameExtensionFilter("Excel", "xlsx"));
        AppHarness.waitForDefaultCursor(controller);
        File text = new File(folder, "acquisition.txt");
        controller.getDataController_Chart().SetAndControlModelData_Chart_ExportToFile(chart, text, new FileNameExtensionFilter("text", "txt"));
        AppHarness.waitForDefaultCursor(controller);
        File image = new File(folder, "acquisition.png");
        controller.getDataController_Chart().SetAndControlModelData_Chart_ExportToFile(chart, image, new FileNameExtensionFilter("image", "png"));
        AppHarness.waitForDefaultCursor(controller);
        // The image export adds "_0" to the chosen name, so that file is checked instead of
        // acquisition.png.
        assertTrue(saved.isFile() && excel.isFile() && text.isFile() && new File(folder, "acquisition_0.png").isFile());

        // YES is the answer set for any dialog the opening shows.
        AppHarness.option = javax.swing.JOptionPane.YES_OPTION;
        open(saved);
        // The reopened chart is a new instance, and its first curve must equal the acquired values
        // exactly.
        assertEquals(acquired, chart().getCopy_DataY_array().get(0));

        try (XSSFWorkbook workbook = new XSSFWorkbook(excel)) {
            Sheet sheet = workbook.getSheetAt(0);
            StringBuilder header = new StringBuilder();
            // Rows 2 and 3 (0-based) hold the header, where the curve's "Y1" name and "light"
            // label are searched.
            sheet.getRow(2).forEach(cell -> header.append(cell).append(' '));
            sheet.getRow(3).forEach(cell -> header.append(cell).append(' '));
            assertTrue(header.toString().contains("Y1") && header.toString().contains("light"), header.toString());
            // getLastRowNum is 0-based and data starts at row 4, so 25 samples fill rows 4 to 28
            // and the last index is 3 + 25 = 28.
            assertEquals(3 + acquired.size(), sheet.getLastRowNum());
            org.apache.poi.ss.usermodel.Row first = sheet.getRow(4);
            // getLastCellNum is one past the last cell, so minus 1 gives the last column, which
            // holds the first Y value.
            assertEquals(acquired.get(0), first.getCell(first.getLastCellNum() - 1).getNumericCellValue());
        }
        assertTrue(Files.readAllLines(text.toPath()).get(0).startsWith("DateTime\tAI0[light]"));
    }

    @Test
    void theMainFrequencyOfAnImportedSineIsMeasured() throws Exception {
        File text = new File(folder, "sine.txt");
        // The header names one curve, analog input 0, labelled "sine"; lines end in CR LF.
        StringBuilder content = new StringBuilder("DateTime\tAI0[sine]\r\n");
        LocalDateTime start = LocalDateTime.of(2026, 1, 1, 0, 0);
        for (int i = 0; i < 1000; i++) {
            // Samples are 10 ms apart, so i / 100.0 is the time in seconds and the sine has 5
            // periods per second; 500 ± 400 keeps values between 100 and 900.
            content.append(start.plusNanos(i * 10_000_000L)).append('\t')
                    .append(Math.round(500 + 400 * Math.sin(2 * Math.PI * 5 * i / 100.0))).append("\r\n");
        }
        Files.writeString(text.toPath(), content);
        importText(text);
        assertEquals(1000, chart().getDataX_Size());

        // Series are rebuilt on each poll until the measurement holds a main frequency.
        AppHarness.waitFor(() -> {
            chart().updateSeries();
            return !chart().getMeasurement().getMainFrequencyValues().isEmpty();
        }, 10000);
        // 1000 samples at 10 ms span 10 s, which is 50 whole periods of the 5 Hz wave, checked
        // within 0.2 Hz.
        assertEquals(5.0, chart().getMeasurement().getMainFrequencyValues().get(0), 0.2);
        // The rounded peaks of 500 + 400 and 500 − 400 are whole numbers, so a tolerance of 1
        // covers them.
        assertEquals(900.0, chart().getMeasurement().getMaxValues().get(0), 1.0);
        assertEquals(100.0, chart().getMeasurement().getMinValues().get(0), 1.0);
    }

    @Test
    void thinningARangeOfOneSampleMoreThanAPlotDrawsEnds() {
        // an imported chart of two samples more than a plot draws gives the filter this range: its last sample is left out of the zoom
        int size = ChartFilter_RollingShrinker.sFilteredChart_Points_maxQty + 1;
        // The preemptive 5 s timeout fails the test if the constructor does not finish for this
        // range.
        DataFilter_RollingShrinker filter = assertTimeoutPreemptively(java.time.Duration.ofSeconds(5), () -> new DataFilter_RollingShrinker(size, 1, true, true));
        // The mask has one entry per sample of the range.
        assertEquals(size, filter.getMask().size());
    }

    @Test
    void aFilterUpdatedToAnotherRangeThinsItAsANewOneWould() {
        // a zoom hands the chart's filter a new range and excess
        DataFilter_RollingShrinker filter = new DataFilter_RollingShrinker(100, 2, true, true);
        filter.updateMask(100, 20, false, 0);
        // The updated mask must equal the mask of a filter newly built with an excess of 20.
        assertEquals(new DataFilter_RollingShrinker(100, 20, true, true).getMask(), filter.getMask());
    }

    @Test
    void aDragOverThePlotZoomsOnTheSamplesDrawnUnderIt() throws Exception {
        File text = new File(folder, "spikes.txt");
        StringBuilder content = new StringBuilder("DateTime\tAI0[spikes]\r\n");
        for (int i = 0; i < 100; i++) {
            // 100 samples 100 ms apart, all 0 except two spikes of 1000 at samples 20 and 70, one
            // in each half of the plot.
            content.append(LocalDateTime.of(2026, 1, 1, 0, 0).plusNanos(i * 100_000_000L)).append('\t').append(i == 20 || i == 70 ? 1000 : 0).append("\r\n");
        }
        Files.writeString(text.toPath(), content);
        importText(text);
        assertEquals(100, chart().getDataX_Size());
        // Swing components are shown and read on the event dispatch thread.
        AppHarness.onEDT(() -> controller.getView().getChart_Frame().displayFrame());
        AppHarness.waitFor(() -> AppHarness.components(controller.getView().getChart_Frame(), Chart_XChartPanel.class).stream()
                .anyMatch(p -> p.isShowing() && p.getWidth() > 400), 10000);
        Chart_XChartPanel panel = AppHarness.components(controller.getView().getChart_Frame(), Chart_XChartPanel.class).stream()
                .filter(p -> p.isShowing() && p.getWidth() > 400).findFirst().orElseThrow();

        // the pixel columns where the two spikes are drawn: the highest points of the curve's colour in each half
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(panel.getWidth(), panel.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Painting into an image gives the pixels where the curve was drawn.
        AppHarness.onEDT(() -> panel.paint(image.getGraphics()));
        // The alpha byte is masked off here and on each pixel so only the RGB colour is compared.
        int colour = chart().getXYChart(0).getSeriesMap().values().iterator().next().getLineColor().getRGB() & 0xFFFFFF;
        int[] spikes = new int[2];
        for (int half = 0; half < 2; half++) {
            int top = Integer.MAX_VALUE, sum = 0, count = 0;
            for (int x = half * image.getWidth() / 2; x < (half + 1) * image.getWidth() / 2; x++) {
                // Each column is scanned top down, and only to the highest row found so far; the
                // first pixel of the curve's colour ends the column.
                for (int y = 0; y < image.getHeight() && y <= top; y++) {
                    if ((image.getRGB(x, y) & 0xFFFFFF) == colour) {
                        // A higher pixel starts a new average, so only the columns reaching the
                        // highest row count.
                        if (y < top) {
                            top = y;
                            sum = count = 0;
                        }
                        sum += x;
                        count++;
                        break;
                    }
                }
            }
            // The spike's column is the rounded mean of those columns; for example columns 120,
            // 121 and 122 give 121.
            spikes[half] = Math.round((float) sum / count);
        }
        AppHarness.onEDT(() -> {
            // Press at the first spike, then drag and release at the second, in the order a real
            // drag sends them, all with button 1 at y = 50.
            for (int[] event : new int[][]{{java.awt.event.MouseEvent.MOUSE_PRESSED, spikes[0]}, {java.awt.event.MouseEvent.MOUSE_DRAGGED, spikes[1]},
                    {java.awt.event.MouseEvent.MOUSE_RELEASED, spikes[1]}}) {
                panel.dispatchEvent(new java.awt.event.MouseEvent(panel, event[0], 0, java.awt.event.InputEvent.BUTTON1_DOWN_MASK,
                        event[1], 50, 1, false, java.awt.event.MouseEvent.BUTTON1));
            }
        });
        long[] X0XE = chart().getDataX_X0_XE();
        // 100 samples span 99 intervals, so if X0 is 0 and XE is 9900, one sample is 100.
        double sample = (X0XE[1] - X0XE[0]) / 99.0;
        // Each zoom bound must lie within one sample of spike 20 or spike 70.
        assertEquals(X0XE[0] + 20 * sample, chart().getZoom_X0(), sample);
        assertEquals(X0XE[0] + 70 * sample, chart().getZoom_XE(), sample);
        // The reset button is clicked on the event dispatch thread and must clear the X zoom.
        AppHarness.onEDT(() -> panel.getZoom().getResetButton().doClick());
        assertTrue(!chart().isZoomed_X());
    }

    @Test
    void aFileWithAnotherExtensionOrThatDoesNotParseIsRefused() throws Exception {
        // Only the extension is wrong here; the file itself is never written.
        controller.getDataController_Application().SetAndControlModelData_openHITIFile(new File(folder, "chart.png"));
        AppHarness.waitFor(() -> AppHarness.messages.contains("Selected file extension is not valid"), 10000);

        File broken = new File(folder, "broken." + App_Configuration.CHART_EXTENSION.getExtension());
        // Three bytes that cannot be parsed as a chart, written with a valid chart extension.
        Files.write(broken.toPath(), new byte[]{1, 2, 3});
        AppHarness.option = javax.swing.JOptionPane.YES_OPTION;
        open(broken);
        // The opening still puts a new chart in place, and that chart holds no samples.
        assertEquals(0, chart().getDataX_Size());

        File text = new File(folder, "garbage.txt");
        // Text with no header line that can be read as a chart.
        Files.writeString(text.toPath(), "no header here\r\n1\t2\r\n");
        AppHarness.option = 0;
        // Messages are counted first, so only those raised by this import count, and more than two
        // must appear.
        int dialogs = AppHarness.messages.size();
        controller.getDataController_Chart().SetAndControlModelData_Chart_ImportFromFile(text);
        AppHarness.waitFor(() -> AppHarness.messages.size() > dialogs + 2, 10000);
    }
}
