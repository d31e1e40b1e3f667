package com.talvetro.chart;

import com.talvetro.application.App_Configuration;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

/** Chart file chooser */
public class ChartFileChooser_Panel extends JPanel {

	// ** PUBLIC ENUMS **

	/** File chooser options */
	public static enum ChartFileChooserOption {
		/** Open a chart */
		OPEN_CHART,
		/** Save chart */
		SAVE_CHART,
		/** Export data */
		EXPORT_DATA,
		/** Import data */
		IMPORT_DATA;
	}

	// ** PRIVATE ENUMS **

	/** Knows file type used in the file chooser */
	private static enum FileType {
		CHART (new FileNameExtensionFilter ("Chart (" + App_Configuration.CHART_EXTENSION.getExtension().toUpperCase() + ")", App_Configuration.CHART_EXTENSION.getExtension()), true, true, false, false),
		EXCEL (new FileNameExtensionFilter ("Excel (XLSX)", "xlsx"), false, false, true, false),
		TXT (new FileNameExtensionFilter ("Text  (TXT)", "txt"), false, false, true, true),
		PNG (new FileNameExtensionFilter ("Image (PNG)", "png"), false, false, true, false),
		JPG (new FileNameExtensionFilter ("Image (JPG)", "jpg"), false, false, true, false),
		GIF (new FileNameExtensionFilter ("Image (GIF)", "gif"), false, false, true, false),
		BMP (new FileNameExtensionFilter ("Image (BMP)", "bmp"), false, false, true, false),;

		FileNameExtensionFilter mFilter;
		boolean mInOption_OpenChart,
				mInOption_SaveChart,
				mInOption_ExportData,
				mInOption_ImportData;

		/** Configure file types
		 * @param filter is the filter (not null)
		 * @param inOption_OpenChart describe when file is in option
		 * @param inOption_SaveChart describe when file is in option
		 * @param inOption_ExportData describe when file is in option
		 * @param inOption_ImportData describe when file is in option
		 */
		FileType (final FileNameExtensionFilter filter,
				final boolean inOption_OpenChart,
				final boolean inOption_SaveChart,
				final boolean inOption_ExportData,
				final boolean inOption_ImportData) {
			mFilter = filter;
			mInOption_OpenChart = inOption_OpenChart;
			mInOption_SaveChart = inOption_SaveChart;
			mInOption_ExportData = inOption_ExportData;
			mInOption_ImportData = inOption_ImportData;
		}

		/** Get default file type for the specified file chooser option
		 * @param option is the file chooser option (not null)
		 * @return default file type for the file chooser option
		 */
		public static FileType forOption (final ChartFileChooserOption option) {
			switch (option) {
			case OPEN_CHART: return FileType.CHART;
			case SAVE_CHART: return FileType.CHART;
			case EXPORT_DATA: return FileType.EXCEL;
			case IMPORT_DATA: return FileType.TXT;
			}
			return FileType.CHART;
		}
	}

	// ** ATTRIBUTES **

	private JFileChooser jFileChooser = new JFileChooser();

	/** Create the panel */
	public ChartFileChooser_Panel() {
		this.setPreferredSize (new Dimension (800, 500));
		// PANEL
		super.setLayout (new BorderLayout());
		// FILE CHOOSER
		jFileChooser.setAcceptAllFileFilterUsed (false);
		jFileChooser.setDialogType (JFileChooser.SAVE_DIALOG);
		jFileChooser.setCurrentDirectory (null);
		jFileChooser.setFileHidingEnabled (true);
		jFileChooser.setPreferredSize (new Dimension (800, 500));
		super.add (jFileChooser, BorderLayout.CENTER);
		this.prepareDialog (ChartFileChooserOption.OPEN_CHART);
	}

	/** Get the file chooser */
	public JFileChooser getFileChooser() { return jFileChooser; }

	/** Apply files filter to the file chooser
	 * @param option is the file chooser option  (not null)
	 */
	private void applyFileFilters (final ChartFileChooserOption option) {
		// Filters
		jFileChooser.resetChoosableFileFilters();
		for (FileType fileType : FileType.values()) {
			boolean inOption = false;
			switch (option) {
			case OPEN_CHART: inOption = fileType.mInOption_OpenChart; break;
			case SAVE_CHART: inOption = fileType.mInOption_SaveChart; break;
			case EXPORT_DATA: inOption = fileType.mInOption_ExportData; break;
			case IMPORT_DATA: inOption = fileType.mInOption_ImportData; break;
			}
			if (inOption) {
				jFileChooser.addChoosableFileFilter (fileType.mFilter);
			}
		}
		// Filter for this dialog
		final FileType fileTypeDefault = FileType. forOption (option);
		jFileChooser.setFileFilter (fileTypeDefault.mFilter);
	}

	/** Prepare the dialog
	 * @param option is the file chooser option (not null)
	 */
	private void prepareDialog (final ChartFileChooserOption option) {
		// Title
		switch (option) {
			case OPEN_CHART: jFileChooser.setDialogTitle ("Open chart..."); break;
			case SAVE_CHART: jFileChooser.setDialogTitle ("Save chart..."); break;
			case EXPORT_DATA: jFileChooser.setDialogTitle ("Export data to..."); break;
			case IMPORT_DATA: jFileChooser.setDialogTitle ("Import data from..."); break;
		}
		// Filters
		applyFileFilters (option);
	}

	/** Show the dialog
	 * @param option is the file chooser option (not null)
	 * @return the file chooser action (APPROVE_OPTION,CANCEL_OPTION, ERROR_OPTION)
	 */
	public int showDialog (final ChartFileChooserOption option) {
		prepareDialog (option);
		switch (option) {
		case OPEN_CHART: return this.getFileChooser().showOpenDialog (this);
		case SAVE_CHART: return this.getFileChooser().showSaveDialog (this);
		case EXPORT_DATA: return this.getFileChooser().showSaveDialog (this);
		case IMPORT_DATA: return this.getFileChooser().showOpenDialog (this);
		}
		return this.getFileChooser().showOpenDialog (this);
	}
}
