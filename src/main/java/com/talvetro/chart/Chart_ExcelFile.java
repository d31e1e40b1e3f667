/*
 * Exports a chart's settings and sampled data to an xlsx spreadsheet. The constructor holds the
 * chart's read lock while it builds an in-memory workbook. That workbook has a title row, axis
 * header rows at indices 2 and 3 and frozen panes. The constructor then wraps it in a streaming
 * workbook and appends one row per X sample from row index 4: a time value in the base unit, two
 * formatted date cells and one column per Y series. Two enums give the fill, font and alignment
 * for each kind of cell. Call write(path) afterwards to save the file; it returns null on success
 * or an error message.
 */
package com.talvetro.chart;

import com.talvetro.toolbox.FilesManager;

import java.awt.Color;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.util.LocaleUtil;
import org.apache.poi.xssf.streaming.SXSSFCreationHelper;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.DefaultIndexedColorMap;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Chart_ExcelFile {
	
	// ----- Enum Themes -----
	
	public static enum Excel_Theme {
		
		// ..... Enum Constants
		
		TITLE					(Excel_Color.WHITE,			Excel_Color.GREY_DARK,	"Calibri Light",	18,		true,	HorizontalAlignment.CENTER),
		NOTE					(Excel_Color.WHITE,			Excel_Color.GREY_DARK,	"Calibri Light",	8,		false,	HorizontalAlignment.LEFT),
		X_TITLE_1				(Excel_Color.GREEN_DARK, 	Excel_Color.BLACK, 		"Calibri", 			11, 	false, 	HorizontalAlignment.CENTER),
		X_TITLE_2				(Excel_Color.GREEN_MEDIUM, 	Excel_Color.BLACK, 		"Calibri", 			10, 	false, 	HorizontalAlignment.CENTER),
		X_DATA_TIME				(Excel_Color.GREEN_LIGHT, 	Excel_Color.BLACK, 		"Calibri", 			9, 		false, 	HorizontalAlignment.CENTER),
		X_DATA_DATE				(Excel_Color.GREEN_LIGHT, 	Excel_Color.BLACK, 		"Calibri", 			9, 		false, 	HorizontalAlignment.CENTER),
		X_DATA_FULLDATE			(Excel_Color.GREEN_LIGHT, 	Excel_Color.BLACK, 		"Calibri", 			9, 		false, 	HorizontalAlignment.CENTER),
		Y_TITLE_1				(Excel_Color.BLUE_DARK, 	Excel_Color.BLACK, 		"Calibri", 			11, 	false, 	HorizontalAlignment.CENTER),
		Y_TITLE_2				(Excel_Color.BLUE_MEDIUM, 	Excel_Color.BLACK, 		"Calibri", 			10, 	false, 	HorizontalAlignment.CENTER),
		Y_DATA					(Excel_Color.BLUE_LIGHT, 	Excel_Color.BLACK, 		"Calibri", 			9, 		false, 	HorizontalAlignment.CENTER);

		// ..... Enum Variables

		Excel_Color mFillForeground_Color;
		Excel_Color mFont_Color;
		String mFont_Name;
		/**
		 * Font size in points, passed to XSSFFont.setFontHeight, e.g. 18 for the title and 9 for
		 * data cells.
		 */
		double mFont_Size;
		boolean mWrapText;
		HorizontalAlignment mHorizontalAlignment;

		// ..... Enum Constructor

		private Excel_Theme(Excel_Color FillForeground_Color, Excel_Color font_Color, String font_Name, double font_Size, boolean wrapText, HorizontalAlignment horizontalAlignment) {
			mFillForeground_Color = FillForeground_Color;
			mFont_Color = font_Color;
			mFont_Name = font_Name;
			mFont_Size = font_Size;
			mWrapText = wrapText;
			mHorizontalAlignment = horizontalAlignment;
		}

		// ..... Enum Methods

		public final Excel_Color getFillForegroundColor() {
			return mFillForeground_Color;
		}
		public final Excel_Color getFontColor() {
			return mFont_Color;
		}
		public final String getFontName() {
			return mFont_Name;
		}
		public final double getFontSize() {
			return mFont_Size;
		}
		public final boolean isWrapText() {
			return mWrapText;
		}
		public final HorizontalAlignment getHorizontalAlignment() {
			return mHorizontalAlignment;
		}
		// getIndex : returns the index of the Theme
		public final int getIndex() {
			// Linear search over values(), so the result equals ordinal(). The constructor builds
			// its styles list in values() order, so this picks the style made for this theme.
			for (int i = 0; i < values().length; i++) {
				if (this == values()[i]) {
					return i;
				}
			}
			return -1;
		}
	}
	
	// ----- Enum Colors -----
	
	public static enum Excel_Color {
		
		// ..... Enum Constants
		
		BLACK				(new Color(0, 0, 0)),
		/**
		 * A theme whose fill is WHITE gets no fill pattern in the constructor, so those cells keep
		 * the sheet's default background instead of a solid white fill.
		 */
		WHITE				(new Color(255, 255, 255)),
		BLUE_DARK			(new Color(132, 172, 182)),
		BLUE_MEDIUM			(new Color(181, 204, 210)),
		BLUE_LIGHT			(new Color(230, 230, 240)),
		GREEN_DARK			(new Color(117, 189, 167)),
		GREEN_MEDIUM		(new Color(171, 216, 202)),
		GREEN_LIGHT			(new Color(226, 241, 237)),
		GREY_DARK			(new Color(55, 53, 69));
		
		// ..... Enum Variables
		
		Color mColor;
		
		// ..... Enum Constructor
		
		private Excel_Color(Color color) {
			mColor = color;
		}
		
		// ..... Enum Methods
		
		public final Color getColor() {
			return mColor;
		}	

	}
	
	// ********************************************************************************
	
	// ----- Class Variables -----
	
	private boolean built = false;
	
	/**
	 * Read only while the constructor holds the chart's read lock; getExcelDateFormat reads it
	 * from inside that locked section.
	 */
	private Chart mChart;
	
	/**
	 * Streaming wrapper around the workbook built in the constructor. It holds the header rows and
	 * the streamed data rows until write saves them and deletes the temporary files.
	 */
	private SXSSFWorkbook streamingWorkbook;	
	
	// ----- Class Constructor -----

	public Chart_ExcelFile(Chart chart) {
		
		mChart = chart;
		
		// The lock is taken before the try, so the finally only unlocks a lock that was actually
		// acquired.
		mChart.getLock().readLock().lock();

		try

		{
			if (mChart != null) {
				
				// General settings
				
				XSSFWorkbook workbook = new XSSFWorkbook();				
				// createSafeSheetName replaces characters Excel forbids in sheet names and
				// shortens long titles. The resulting name is later used to find the same sheet in
				// the streaming workbook.
				XSSFSheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(mChart.getChartTitle()));				
				
				// Init cell styles
				
				ArrayList<XSSFCellStyle> styles = new ArrayList<XSSFCellStyle>();
				// One style per theme, in values() order, so list position equals getIndex().
				// Styles are shared by every cell that uses them, so later changes such as the
				// title border or the data formats apply to all those cells.
				for (int i = 0; i < Excel_Theme.values().length; i++) {					
					XSSFCellStyle style = workbook.createCellStyle();
					style.setFillForegroundColor(new XSSFColor(Excel_Theme.values()[i].getFillForegroundColor().getColor(), new DefaultIndexedColorMap()));
					if (Excel_Theme.values()[i].getFillForegroundColor() == Excel_Color.WHITE) {
						style.setFillPattern(FillPatternType.NO_FILL);
					} else {
						style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
					}
					XSSFFont font = workbook.createFont();
					font.setFontName(Excel_Theme.values()[i].getFontName());
					font.setFontHeight(Excel_Theme.values()[i].getFontSize());
					font.setBold(false);
					font.setColor(new XSSFColor(Excel_Theme.values()[i].getFontColor().getColor(), new DefaultIndexedColorMap()));
					style.setFont(font);
					style.setWrapText(Excel_Theme.values()[i].isWrapText());
					style.setAlignment(Excel_Theme.values()[i].getHorizontalAlignment());
					style.setVerticalAlignment(VerticalAlignment.CENTER);
					styles.add(style);
				}				
				
				// Title merged over 1 + the number of Y data Columns, with at least 6 Columns (A-F)
				
				int amountOfColumns = 0;
				
				// Worked example: 3 Y series give 1 + 3 = 4, which is raised to 6, so the title
				// merges columns A to F; 8 series give 9, so it merges A to I.
				if (mChart.getConfig_DataY_array() != null) {
					amountOfColumns = 1 + mChart.getConfig_DataY_array().size();
				}
				
				if (amountOfColumns < 6) {
					amountOfColumns = 6;
				}
				
				sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, amountOfColumns - 1));
				// Merges row index 2 over columns A to C, so the single "X" header spans the time,
				// date and full-date columns.
				sheet.addMergedRegion(new CellRangeAddress(2, 2, 0, 2));
				
				// Col width
				
				sheet.setColumnWidth(0, 256 * 20);
				sheet.setColumnWidth(1, 256 * 20);
				sheet.setColumnWidth(2, 256 * 20);
				if (mChart.getConfig_DataY_array() != null && !mChart.getConfig_DataY_array().isEmpty()) {
					for (int i = 0; i < mChart.getConfig_DataY_array().size(); i++) {
						sheet.setColumnWidth(3 + i, 256 * 20);
					}
				}
				
				// Title
				
				Row rowTitle=sheet.createRow(0);
				rowTitle.setHeightInPoints(24);
				Cell cellTitle=rowTitle.createCell(0);
				cellTitle.setCellValue("Chart : " + mChart.getChartTitle());
				((XSSFCellStyle)styles.get(Excel_Theme.TITLE.getIndex())).setBorderBottom(BorderStyle.MEDIUM);
				((XSSFCellStyle)styles.get(Excel_Theme.TITLE.getIndex())).setBottomBorderColor(new XSSFColor(Excel_Color.BLUE_DARK.getColor(), new DefaultIndexedColorMap()));
				cellTitle.setCellStyle(styles.get(Excel_Theme.TITLE.getIndex()));
				for (int i = 1; i < amountOfColumns; i++) {
					rowTitle.createCell(i).setCellStyle(styles.get(Excel_Theme.TITLE.getIndex()));
				}
				
				// Axis Titles (under Excel_Theme.X_TITLE_1 and Excel_Theme.Y_TITLE_1)
				
				Row rowY = sheet.createRow(2);
				Cell cellY = rowY.createCell(0);
				cellY.setCellValue("X");
				cellY.setCellStyle(styles.get(Excel_Theme.X_TITLE_1.getIndex()));
				if (mChart.getConfig_DataY_array() != null && !mChart.getConfig_DataY_array().isEmpty()) {
					for (int i = 0; i < mChart.getConfig_DataY_array().size(); i++) {
						// Y columns start at index 3 (D), after the three X columns; series 0 is
						// labelled "Y1".
						Cell cellDataInY = rowY.createCell(3 + i);
						cellDataInY.setCellValue("Y" + (i + 1));
						cellDataInY.setCellStyle(styles.get(Excel_Theme.Y_TITLE_1.getIndex()));
					}
				}
				
				// X Titles (under Excel_Theme.X_TITLE_2)
				
				Row rowX = sheet.createRow(3);
				Cell cellX = rowX.createCell(0);
				if (mChart.getConfig_DataX() != null) {
					// With no X config the cell stays empty but still gets the header style.
					cellX.setCellValue("Time" + " (" + mChart.getConfig_DataX().getBaseTime_Unit() + ")");
				}
				cellX.setCellStyle(styles.get(Excel_Theme.X_TITLE_2.getIndex()));
				
				Cell cellX_Date = rowX.createCell(1);
				cellX_Date.setCellValue(mChart.getData_X_title_Time());
				cellX_Date.setCellStyle(styles.get(Excel_Theme.X_TITLE_2.getIndex()));
				
				Cell cellX_FullDate = rowX.createCell(2);				
				cellX_FullDate.setCellValue("Date");
				cellX_FullDate.setCellStyle(styles.get(Excel_Theme.X_TITLE_2.getIndex()));
				
				// User Titles (under Excel_Theme.Y_TITLE_2)
				
				if (mChart.getConfig_DataY_array() != null && !mChart.getConfig_DataY_array().isEmpty()) {
					for (int i = 0; i < mChart.getConfig_DataY_array().size(); i++) {
						Cell cellUserTitle = rowX.createCell(3 + i);
						cellUserTitle.setCellValue(mChart.getConfig_DataY_array().get(i).getUser_Title());
						cellUserTitle.setCellStyle(styles.get(Excel_Theme.Y_TITLE_2.getIndex()));
					}
				}				
				
				// Split screen
				
				sheet.createFreezePane(0, 4);
				
				// Streaming Workbook
				
				streamingWorkbook = new SXSSFWorkbook(workbook, 100, true, false);
				
				SXSSFSheet streamingWorkbookSheet = streamingWorkbook.getSheet(sheet.getSheetName());
				
				// Data rows are written only when the sheet is found, the time list exists, the Y
				// data list is not empty and there is at least one sample. Otherwise the file
				// holds the headers only.
				if ((streamingWorkbookSheet != null) && (mChart.getDataX_Time() != null) && (!mChart.getDataY_array().isEmpty()) && (mChart.getDataX_Size() > 0)) {
				
					SXSSFCreationHelper creationHelper = (SXSSFCreationHelper) streamingWorkbook.getCreationHelper();
					
					// Fill the sheet with Time
					
					((XSSFCellStyle)styles.get(Excel_Theme.X_DATA_TIME.getIndex())).setDataFormat(creationHelper.createDataFormat().getFormat(getExcelDateFormat(ChartConfig_DataX.ChartDateTime.TIME)));
					((XSSFCellStyle)styles.get(Excel_Theme.X_DATA_DATE.getIndex())).setDataFormat(creationHelper.createDataFormat().getFormat(getExcelDateFormat(ChartConfig_DataX.ChartDateTime.DATE)));
					((XSSFCellStyle)styles.get(Excel_Theme.X_DATA_FULLDATE.getIndex())).setDataFormat(creationHelper.createDataFormat().getFormat(getExcelDateFormat(ChartConfig_DataX.ChartDateTime.FULL_DATE)));
					
					for (int i = 0; i < mChart.getDataX_Size(); i++) {
						
						Row rowFullDate = streamingWorkbookSheet.createRow(4 + i);
						
						Cell cellTime = rowFullDate.createCell(0);
						// Converts the millisecond value to the configured base unit with
						// TimeUnit.convert, which truncates; e.g. 90500 ms with SECONDS gives 90.
						cellTime.setCellValue(mChart.getConfig_DataX().getBaseTime_Unit().getTimeUnit().convert(mChart.getDataX_Time().get(i).getTime(), TimeUnit.MILLISECONDS));
						cellTime.setCellStyle(styles.get(Excel_Theme.X_DATA_TIME.getIndex()));
						
						// POI turns a Date into an Excel serial number using its user time zone.
						// Switching that zone to UTC for this one cell makes the date column show
						// UTC clock time. The JVM default is restored before the full-date cell,
						// which is converted in that default zone.
						TimeZone timezone = TimeZone.getDefault();
						LocaleUtil.setUserTimeZone(TimeZone.getTimeZone("UTC"));
						Cell cellDate = rowFullDate.createCell(1);
						cellDate.setCellValue(mChart.getDataX_Time().get(i));
						cellDate.setCellStyle(styles.get(Excel_Theme.X_DATA_DATE.getIndex()));
						LocaleUtil.setUserTimeZone(timezone);
						
						Cell cellFullDate = rowFullDate.createCell(2);
						cellFullDate.setCellValue(mChart.getDataX_Date().get(i));
						cellFullDate.setCellStyle(styles.get(Excel_Theme.X_DATA_FULLDATE.getIndex()));
						
						if (mChart.getConfig_DataY_array() != null && !mChart.getConfig_DataY_array().isEmpty()) {
							for (int j = 0; j < mChart.getConfig_DataY_array().size(); j++) {
								Cell cellDataInY = rowFullDate.createCell(3 + j);
								// Y data is indexed by series, then sample, and series j pairs
								// with config entry j. A null sample is written as 0. Digital
								// series are clamped, e.g. 0.7 gives 0 while 1 or 2.5 give 1;
								// other series keep the raw value.
								Double temp = mChart.getDataY_array().get(j).get(i);
								double valueOfCell = 0;
								if (temp != null) {
									if (mChart.getConfig_DataY_array().get(j).isDigitalAxis()) {
										valueOfCell = (temp >= 1) ? 1 : 0;
									} else {
										valueOfCell = temp;
									}
								}
								cellDataInY.setCellValue(valueOfCell);
								cellDataInY.setCellStyle(styles.get(Excel_Theme.Y_DATA.getIndex()));
							}
						}
					}
				}				
			}
			// Reached only when the whole body above finishes without an exception; write checks
			// this flag before saving.
			built = true;
		} finally {
			// Unlocking in finally means an exception while building the sheet does not leave the
			// chart read-locked.
			mChart.getLock().readLock().unlock();
		}	
	}
	
	// ----- Class Methods -----
	
	private String getExcelDateFormat(ChartConfig_DataX.ChartDateTime dateTimeSelection) {
		// Picks a Java-style pattern for the selection, then rewrites its letters into Excel
		// format codes. DATE uses the chart's time pattern, FULL_DATE uses the static full-date
		// pattern, and any other value, TIME included, gives "0". Worked example: "HH:mm:ss.SSS"
		// becomes "hh:mm:ss.000".
		String patternDateFormat;
		switch (dateTimeSelection) {
			case DATE :
				patternDateFormat = mChart.getDataX_formatPattern_Time();
				break;
			case FULL_DATE :
				patternDateFormat = Chart.getDataX_formatPattern_FullDate();
				break;
			default :
				patternDateFormat = "0"; // no date
				break;
		}
		patternDateFormat = patternDateFormat.replace('M', 'm'); // Minutes must be "m" for Excel and not capable "M" (reserved to month)
		patternDateFormat = patternDateFormat.replace('H', 'h'); // Hour must be "h" for Excel and not capable "H"
		patternDateFormat = patternDateFormat.replace('S', '0'); // Seconds is not excelable
		return patternDateFormat;
	}
	
	/**
	 * Returns null on success, otherwise a message the caller can show. A missing "xlsx" extension
	 * is appended to the path first.
	 */
	public String write(String path) {
		
		Logger.getLogger(Chart_ExcelFile.class.getName()).info("Writing chart to excel : start");
		
		// If construction did not complete, nothing is written to disk and a fixed message is
		// returned.
		if (!built) {
			return "Writing chart to excel : failed (read lock)";
		}
		
		// Check for Workbook
		
		if (streamingWorkbook == null) {
			Logger.getLogger(Chart_ExcelFile.class.getName()).info("Writing chart to excel : Workbook object is null");
			Logger.getLogger(Chart_ExcelFile.class.getName()).info("Writing chart to excel : failed");
			return "Workbook object is null";
		}
		
		// Write the workbook in file system
		
		path = FilesManager.addExtensionIfMissing(path, "xlsx");		
		
		// The inner finally closes the stream even when writing throws. FileNotFoundException,
		// e.g. an unreachable or locked path, is caught before the broader IOException, but both
		// are logged and reported the same way.
		try {
			FileOutputStream out = new FileOutputStream(path);
			try {				
				streamingWorkbook.write(out);
			} finally {
				out.close();
			}			
		} catch (FileNotFoundException ex) {
			Logger.getLogger(Chart_ExcelFile.class.getName()).log(Level.SEVERE, null, ex);
			Logger.getLogger(Chart_ExcelFile.class.getName()).info("Writing chart to excel : failed");
			return ex.getMessage();
		} catch (IOException ex) {
			Logger.getLogger(Chart_ExcelFile.class.getName()).log(Level.SEVERE, null, ex);
			Logger.getLogger(Chart_ExcelFile.class.getName()).info("Writing chart to excel : failed");
			return ex.getMessage();
		} finally {
			// Runs after success or failure and removes the streaming workbook's temporary files.
			streamingWorkbook.dispose();
		}
		
		Logger.getLogger(Chart_ExcelFile.class.getName()).info("Writing data to excel : success");
		
		return null;
	}
}
