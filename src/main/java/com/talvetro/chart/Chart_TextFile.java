/*
 * Exports a chart's X timestamps and Y series to a tab-separated text file, and rebuilds a new
 * chart by importing one or more such files. The header row holds DateTime, then one column per Y
 * series coded as a two-letter type, a data index and an optional bracketed title, for example
 * AI3[Temp]. Importing must parse the selected file first, because that pass stores the header
 * line, header cells and column types in fields that every later file's pass checks against. Parse
 * problems that stop a file are collected in the error message field, while structural header
 * problems are reported through Logging's throw helpers.
 */
package com.talvetro.chart;

import com.talvetro.application.App_Configuration;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.toolbox.FilesManager;
import com.talvetro.toolbox.Logging;
import com.talvetro.toolbox.Timing;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.comparator.NameFileComparator;

public class Chart_TextFile {
    
    /**
     * Links each two-letter header code to the Arduino data group, the Arduino data type and the
     * panel's device data type, so header text and Y-series configs can be converted both ways.
     */
    private enum ColumnType {
        DATE_TIME("DateTime", Arduino.Chart_Data.IO, Arduino.Chart_DataType.UNKNOWN, ChartConfig_DataY_Panel.DeviceDataType.UNKNOWN),
        DI("DI", Arduino.Chart_Data.IO, Arduino.Chart_DataType.DIGITAL_IO, ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_INPUT),
        DO("DO", Arduino.Chart_Data.IO, Arduino.Chart_DataType.DIGITAL_IO, ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_OUTPUT),
        PWM("PW", Arduino.Chart_Data.IO, Arduino.Chart_DataType.DIGITAL_IO, ChartConfig_DataY_Panel.DeviceDataType.ANALOG_PWM),
        SERVO("SE", Arduino.Chart_Data.IO, Arduino.Chart_DataType.DIGITAL_IO, ChartConfig_DataY_Panel.DeviceDataType.ANALOG_SERVO),
        AI("AI", Arduino.Chart_Data.IO, Arduino.Chart_DataType.ANALOG_INPUT, ChartConfig_DataY_Panel.DeviceDataType.ANALOG_INPUT),
        AO("AO", Arduino.Chart_Data.IO, Arduino.Chart_DataType.UNKNOWN, ChartConfig_DataY_Panel.DeviceDataType.ANALOG_OUTPUT),
        DD("DD", Arduino.Chart_Data.DATA, Arduino.Chart_DataType.DIGITAL, ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_DATA),
        AD("AD", Arduino.Chart_Data.DATA, Arduino.Chart_DataType.ANALOG, ChartConfig_DataY_Panel.DeviceDataType.ANALOG_DATA),
        FREE_RAM("FR", Arduino.Chart_Data.DATA, Arduino.Chart_DataType.ANALOG, ChartConfig_DataY_Panel.DeviceDataType.FREE_RAM),
        CYCLE_TIME("CT", Arduino.Chart_Data.DATA, Arduino.Chart_DataType.ANALOG, ChartConfig_DataY_Panel.DeviceDataType.CYCLE_TIME),
        UNKNOWN("Unknown", Arduino.Chart_Data.IO, Arduino.Chart_DataType.UNKNOWN, ChartConfig_DataY_Panel.DeviceDataType.UNKNOWN);
        
        private final String mName;
        private final Arduino.Chart_Data mData;
        private final Arduino.Chart_DataType mDataType;
        private final ChartConfig_DataY_Panel.DeviceDataType mDeviceDataType;
        
        private ColumnType(String name, Arduino.Chart_Data data, Arduino.Chart_DataType dataType, ChartConfig_DataY_Panel.DeviceDataType deviceDataType) {
            this.mName = name;
            this.mData = data;
            this.mDataType = dataType;
            this.mDeviceDataType = deviceDataType;
        }
        
        @Override
        public final String toString() {
            return this.mName;
        }
        
        public final Arduino.Chart_Data getData() {
            return this.mData;
        }
        
        public final Arduino.Chart_DataType getDataType() {
            return this.mDataType;
        }
        
        public final ChartConfig_DataY_Panel.DeviceDataType getDeviceDataType2() {
            return this.mDeviceDataType;
        }
        
        /**
         * Linear search by the code returned from toString; any text not matching a code,
         * including a three-letter prefix, yields UNKNOWN rather than null.
         */
        public static ColumnType fromName(String name) {
            ColumnType[] array;
            int length = (array = values()).length;
            int i = 0;
            
            while (i < length) {
                ColumnType columnType;
                if ((columnType = array[i]).toString().equals(name)) {
                    return columnType;
                }
                ++i;
            }
            return UNKNOWN;
        }
        
        /**
         * Returns the first constant whose device data type matches, so DATE_TIME wins over
         * UNKNOWN for DeviceDataType.UNKNOWN; an unmapped type also yields UNKNOWN.
         */
        public static ColumnType fromDeviceDataType(ChartConfig_DataY_Panel.DeviceDataType deviceDataType) {
            ColumnType[] array;
            int length = (array = values()).length;
            int i = 0;
            
            while (i < length) {
                ColumnType columnType2;
                if ((columnType2 = array[i]).mDeviceDataType == deviceDataType) {
                    return columnType2;
                }
                ++i;
            }
            return UNKNOWN;
        }
    }
    
    private Chart mChart = null;
    /**
     * Used as a regular expression by String.split when parsing, so the default is the regex for a
     * tab character; write always emits a literal tab regardless of this field.
     */
    private String delimiter = "\\t";
    /**
     * Raw header line of the selected file, kept so each additional file's first line can be
     * compared with it exactly.
     */
    private String headerLine;
    private String[] headers = null;
    /**
     * Column type per header position, filled while parsing the selected file and reused to check
     * the width of every data row that follows.
     */
    private Chart_TextFile.ColumnType[] dataTypes = null;
    /**
     * Parses the first column of each data row as a local date-time with no zone; the default
     * accepts values such as 2024-01-01T12:30:00.
     */
    private DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
    /**
     * Accumulates messages across all parsed files, since each parseFile call appends and nothing
     * here resets it.
     */
    private String mErrorMessage = "";
    
    public Chart_TextFile(Chart chart) {
        this.mChart = chart;
    }
    
    public Chart_TextFile() {
    }
    
    /**
     * Lets an import use another column separator and date-time format; the separator is passed to
     * String.split, so regex metacharacters must be escaped.
     */
    public Chart_TextFile(String delimiter, DateTimeFormatter dateTimeFormatter) {
        this.delimiter = delimiter;
        this.dateTimeFormatter = dateTimeFormatter;
    }
    
    public Chart getChart() {
        return this.mChart;
    }
    
    public String getErrorMessage() {
        return this.mErrorMessage;
    }
    
    /**
     * Writes the header row, then one row per X sample with the timestamp followed by each Y
     * value, every line ending in CRLF. Returns null on success or the exception message on an I/O
     * failure; the local variable shadows the field, so the field is left unchanged.
     */
    public String write(String path) {
        Logger.getLogger(Chart_TextFile.class.getName()).info("Writing chart to txt : start");
        // Appends the txt extension only when the path lacks it, so both "run" and "run.txt"
        // produce run.txt.
        path = FilesManager.addExtensionIfMissing(path, "txt");
        // The read lock is held across the whole write, keeping the series stable while rows are
        // produced; the finally block releases it on every path.
        this.mChart.getLock().readLock().lock();
        String mErrorMessage = null;
        try (final BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(path))) {
            if (this.mChart != null) {
                String newLine;
                newLine = "\r\n";
                String delimiter;
                delimiter = "\t";
                bufferedWriter.write("DateTime");
                if (this.mChart.getConfig_DataY_array() != null && !this.mChart.getConfig_DataY_array().isEmpty()) {
                    for (int i = 0; i < this.mChart.getConfig_DataY_array().size(); ++i) {
                        // Header cell is the type code plus the data index, for example an analog
                        // input config with index 3 becomes AI3.
                        bufferedWriter.write(delimiter + ColumnType.fromDeviceDataType(this.mChart.getConfig_DataY_array().get(i).getDeviceDataType()).toString() + this.mChart.getConfig_DataY_array().get(i).getArduino_DataIndex());
                        // A title of "-" or an empty title is written as empty brackets, giving
                        // AI3[], which the parser reads back with an empty title.
                        String s2 = (this.mChart.getConfig_DataY_array().get(i).getUser_Title().equals("-") || this.mChart.getConfig_DataY_array().get(i).getUser_Title().isEmpty()) ? "" : this.mChart.getConfig_DataY_array().get(i).getUser_Title();
                        bufferedWriter.write("[" + s2 + "]");
                    }
                }
                bufferedWriter.write(newLine);
                // Rows are written only when X times exist, there is at least one Y series and the
                // X size is positive; otherwise the file holds just the header line.
                if (this.mChart.getDataX_Time() != null && !this.mChart.getDataY_array().isEmpty() && this.mChart.getDataX_Size() > 0) {
                    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(this.mChart.getDataX_formatPattern_Time());
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // Timestamps use the full ISO 8601 pattern in the default time zone, matching
                    // the import path, which interprets the first column in the system default
                    // zone.
                    final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(Chart.getDataX_formatPattern_FullDate_ISO8601());
                    simpleDateFormat2.setTimeZone(TimeZone.getDefault());
                    for (int j = 0; j < this.mChart.getDataX_Size(); ++j) {
                        bufferedWriter.write(simpleDateFormat2.format(this.mChart.getDataX_Date().get(j)));
                        if (this.mChart.getConfig_DataY_array() != null && !this.mChart.getConfig_DataY_array().isEmpty()) {
                            for (int k = 0; k < this.mChart.getConfig_DataY_array().size(); ++k) {
                                final Double n;
                                // Each series is indexed by the same sample position j, so every Y
                                // list is expected to be at least as long as the X list.
                                if ((n = this.mChart.getDataY_array().get(k).get(j)) != null) {
                                    if (this.mChart.getConfig_DataY_array().get(k).isDigitalAxis()) {
                                        // Digital axes collapse to 1 when the value is at least
                                        // 1.0 and to 0 otherwise, so 0.7 is written as 0.
                                        bufferedWriter.write(delimiter + ((n >= 1.0) ? "1" : "0"));
                                    }
                                    else {
                                        final long round;
                                        // Whole numbers are written without a fraction: 5.0 rounds
                                        // to 5 and compares equal, so "5" is written, whereas 2.5
                                        // rounds to 3, differs, and is written as "2.5".
                                        if ((round = Math.round(n)) == n) {
                                            bufferedWriter.write(delimiter + round);
                                        }
                                        else {
                                            bufferedWriter.write(delimiter + n);
                                        }
                                    }
                                }
                                else {
                                    // A missing sample becomes the text null, which
                                    // Double.parseDouble cannot parse, so reimporting such a row
                                    // makes parseFile stop that file with an invalid value
                                    // message.
                                    bufferedWriter.write(delimiter + "null");
                                }
                            }
                        }
                        bufferedWriter.write(newLine);
                    }
                }
            }
        }
        catch (FileNotFoundException ex) {
            Logger.getLogger(Chart_TextFile.class.getName()).log(Level.SEVERE, null, ex);
            Logger.getLogger(Chart_TextFile.class.getName()).info("Writing chart to txt : failed");
            mErrorMessage = ex.getMessage();
        }
        catch (IOException ex2) {
            Logger.getLogger(Chart_TextFile.class.getName()).log(Level.SEVERE, null, ex2);
            Logger.getLogger(Chart_TextFile.class.getName()).info("Writing chart to txt : failed");
            mErrorMessage = ex2.getMessage();
        }
        finally {
            this.mChart.getLock().readLock().unlock();
        }
        Logger.getLogger(Chart_TextFile.class.getName()).info("Writing chart to txt : success");
        return mErrorMessage;
    }
    
    /**
     * Replaces any current chart with a new one, imports the selected file, and when
     * selectedFileOnly is false also imports every other text file in the same folder. The chart
     * is rebuilt only if the selected file parsed successfully.
     */
    public void readTextFiles(String selectedFile_path, ChartConfig_DataX activeConfig_DataX, boolean selectedFileOnly) throws NullPointerException, IllegalArgumentException, FileNotFoundException, IOException, Exception {
        this.mChart = new Chart();
        this.mChart.setChartTitles("imported data");
        if (this.parseFile(selectedFile_path, activeConfig_DataX, true)) {
            if (!selectedFileOnly) {
                final File parentFile;
                // Lists sibling files by extension only, so each text file in the folder is
                // attempted, whatever it contains.
                final File[] listFiles = (parentFile = new File(selectedFile_path).getParentFile()).listFiles((dir, name) -> FilesManager.hasExtension(name, App_Configuration.FileExtension.TEXT));
                // Sorts by file name with the operating system's case rule, so files are appended
                // in name order, for example log_01 before log_02.
                Arrays.sort(listFiles, NameFileComparator.NAME_SYSTEM_COMPARATOR);
                final File[] array = listFiles;
                for (int length = array.length, i = 0; i < length; ++i) {
                    final File file;
                    // The selected file is skipped only when its absolute path string equals
                    // selectedFile_path as passed in.
                    if (!(file = array[i]).getAbsolutePath().equals(selectedFile_path)) {
                        if (!this.parseFile(file.getAbsolutePath(), activeConfig_DataX, false)) {
                            // The first sibling that fails stops the loop, so files after it are
                            // not read, while data already appended stays in the chart.
                            break;
                        }
                    }
                }
            }
            this.mChart.rebuildDataAfterImporting();
        }
    }
    
    private boolean parseFile(String path, ChartConfig_DataX activeConfig_DataX, boolean isSelectedFile) throws NullPointerException, IllegalArgumentException, FileNotFoundException, IOException {
        Logging.info(Chart_TextFile.class, "Parsing " + (isSelectedFile ? "selected" : "next") + " file:\n\t" + path);
        String s = "Error when parsing file: \n\t" + path + "\n";
        if (FilesManager.hasExtension(path, App_Configuration.FileExtension.TEXT)) {
            // The Y config list is created only for the selected file, the only pass that reaches
            // list.add.
            ArrayList<ChartConfig_DataY> list = null;
            if (isSelectedFile) {
                list = new ArrayList<>();
            }
            // One-based line counter used both to detect the header line and in error messages.
            int j = 1;
            String[] array = null;
            try (final BufferedReader bufferedReader = new BufferedReader(new FileReader(path))) {
                String line;
                if ((line = bufferedReader.readLine()) == null) {
                    Logging.infoAndThrow_IllegalArgumentException(Chart_TextFile.class, "File is empty");
                }
                while (line != null) {
                    if (j == 1) {
                        if (isSelectedFile) {
                            this.headerLine = line;
                            if (this.headerLine.isEmpty()) {
                                Logging.infoAndThrow_IllegalArgumentException(Chart_TextFile.class, "File does not contain headers (empty line)");
                            }
                            // Splitting on the delimiter regex drops trailing empty strings, so a
                            // header ending in a tab has one cell fewer than tabs.
                            this.headers = this.headerLine.split(this.delimiter);
                            // A single cell means no separator was found, so the line is reported
                            // as lacking tab delimiters.
                            if (this.headers.length == 1) {
                                Logging.infoAndThrow_IllegalArgumentException(Chart_TextFile.class, "File delimiters not found (Tab)");
                            }
                            if (this.headers.length < 2) {
                                Logging.infoAndThrow_IllegalArgumentException(Chart_TextFile.class, "File does not contain enough headers (only 1 header found)");
                            }
                            this.dataTypes = new ColumnType[this.headers.length];
                            // The first cell must be exactly DateTime; dataTypes[0] is set only
                            // when it is.
                            if (!this.headers[0].equals(ColumnType.DATE_TIME.toString())) {
                                Logging.infoAndThrow_IllegalArgumentException(Chart_TextFile.class, "File does not contain valid headers (DateTime missing)");
                            }
                            else {
                                this.dataTypes[0] = ColumnType.DATE_TIME;
                            }
                            for (int i = 1; i < this.headers.length; ++i) {
                                if (this.headers[i].isEmpty()) {
                                    Logging.infoAndThrow_IllegalArgumentException(Chart_TextFile.class, "File does not contain valid headers (header " + (i + 1) + " is empty)");
                                }
                                // Header format: two-letter type, data index, then optional "[title]"
                                final String[] split;
                                final String s2;
                                // Text before the first "[" must hold a two-letter code plus at
                                // least one index digit, so "AI" alone fails while "AI3" passes.
                                if ((s2 = (split = this.headers[i].split("\\["))[0]).length() < 3) {
                                    Logging.infoAndThrow_IllegalArgumentException(Chart_TextFile.class, "File does not contain valid headers (length of header " + (i + 1) + " is too small)");
                                }
                                final String substring = s2.substring(0, 2);
                                // Example: header AI3[Temp] splits into AI3 and Temp], giving code
                                // AI, index 3 and title Temp; a header such as Da1 maps to UNKNOWN
                                // and is reported.
                                this.dataTypes[i] = ColumnType.fromName(substring);
                                if (this.dataTypes[i] == ColumnType.UNKNOWN) {
                                    Logging.infoAndThrow_IllegalArgumentException(Chart_TextFile.class, "File does not contain valid headers (header " + (i + 1) + " is unknown)");
                                }
                                final String substring2 = s2.substring(2, s2.length());
                                int int1 = 0;
                                try {
                                    // The rest after the code must be an integer, so AI3x or AI
                                    // with a space is reported as an unrecognized number.
                                    int1 = Integer.parseInt(substring2);
                                }
                                catch (NumberFormatException ex4) {
                                    Logging.infoAndThrow_IllegalArgumentException(Chart_TextFile.class, "File does not contain valid headers (header " + (i + 1) + " has an unrecognized number)", ex4);
                                }
                                String replace = "";
                                String[] array2;
                                // Title is the text between "[" and the next "]"; with no "[" the
                                // title stays empty, and with "[]" the split yields no parts and
                                // the title stays empty.
                                if (split.length > 1 && (array2 = split[1].split("\\]")).length > 0) {
                                    replace = array2[0];
                                }
                                // Colour is chosen by column position i, so the same layout gives
                                // the same colours on every import.
                                list.add(new ChartConfig_DataY(this.dataTypes[i].getData(), this.dataTypes[i].getDataType(), int1, this.dataTypes[i].getDeviceDataType2(), replace, Chart_Enum.ChartColors.getColor(i), true, 0));
                            }
                            // Uses the caller's X config when given, otherwise a default of
                            // millisecond data shown as time with a 10-second view in seconds.
                            this.mChart.setConfig_DataX((activeConfig_DataX != null) ? activeConfig_DataX : new ChartConfig_DataX(Timing.TimeUnitX.MILLISECONDS, ChartConfig_DataX.ChartDateTime.TIME, Timing.TimeUnitX.SECONDS, 10.0));
                            this.mChart.setConfig_DataY_array(list);
                        }
                        else if (!line.equals(this.headerLine)) {
                            this.mErrorMessage += "Error when parsing file: \n\t";
                            final String s3 = "Headers line don't match with the one in selected file";
                            Logging.info(Chart_TextFile.class, s3);
                            this.mErrorMessage += s + s3 + "\n";
                            return false;
                        }
                    }
                    else {
                        // Guards against data rows being read before any selected file has set the
                        // column types.
                        if (this.dataTypes == null) {
                            Logging.infoAndThrow_NullPointerException(Chart_TextFile.class, "Data type array was not correctly initialized");
                        }
                        // A row whose cell count differs from the header count stops the file; a
                        // row ending in a tab has lost its last empty cell to split and is counted
                        // as missing data.
                        if ((array = line.split(this.delimiter)).length != this.dataTypes.length || array.length < 2) {
                            final String s4 = "At line " + j + " : missing data";
                            Logging.info(Chart_TextFile.class, s4);
                            this.mErrorMessage += s + "\n" + s4 + "\n";
                            return false;
                        }
                        Date time = null;
                        // Holds the Y values only, so column k goes to index k minus 1, matching
                        // the order of the Y configs.
                        final double[] array3 = new double[array.length - 1];
                        double параметрValue;
                        for (int k = 0; k < this.dataTypes.length; ++k) {
                            if (array[k].isEmpty()) {
                                final String s5 = "At line " + j + ", data Y" + k + " : no value found";
                                Logging.info(Chart_TextFile.class, s5);
                                this.mErrorMessage += s + "\n" + s5 + "\n";
                                return false;
                            }
                            if (k == 0) {
                                // The timestamp is read as local date-time and placed in the
                                // system default zone, mirroring write, which formats in the
                                // default zone.
                                time = Date.from(LocalDateTime.parse(array[k], this.dateTimeFormatter).atZone(ZoneId.systemDefault()).toInstant());
                            }
                            else {
                                try {
                                    параметрValue = Double.parseDouble(array[k]);
                                }
                                catch (NumberFormatException ex) {
                                    final String s6 = "At line " + j + ", data Y" + k + " : invalid value. Found : " + array[k];
                                    Logging.info(Chart_TextFile.class, s6);
                                    this.mErrorMessage += s + "\n" + s6 + "\n";
                                    return false;
                                }
                                array3[k - 1] = параметрValue;
                            }
                        }
                        // A row with only Y values is never appended because time is set from
                        // column 0; the X and Y additions stay paired.
                        if (time != null) {
                            // Once the chart refuses more acquisition, the file stops at this line
                            // and the rows already added are kept.
                            if (this.mChart.isAcquisitionAllowed()) {
                                this.mChart.addData_X(time);
                                this.mChart.addData_Y(array3);
                            }
                            else {
                                final String s7 = "At line " + j + ": max data quantity reached (800mo).";
                                Logging.info(Chart_TextFile.class, s7);
                                this.mErrorMessage += s + "\n" + s7 + "\n";
                                return false;
                            }
                        }
                    }
                    // Advancing the reader and the counter together keeps j equal to the line
                    // number of the next line read.
                    line = bufferedReader.readLine();
                    ++j;
                }
            }
            catch (FileNotFoundException ex2) {
                Logging.info(Chart_TextFile.class, ex2.getMessage());
                // I/O failures are logged and rethrown unchanged, so the caller sees the original
                // exception type and message.
                throw ex2;
            }
            catch (IOException ex3) {
                Logging.info(Chart_TextFile.class, ex3.getMessage());
                throw ex3;
            }
            return true;
        }
        // Paths without the text extension are rejected before the file is opened.
        Logging.infoAndThrow_IllegalArgumentException(Chart_TextFile.class, "File extension is not valid");
        return true;
    }
}
