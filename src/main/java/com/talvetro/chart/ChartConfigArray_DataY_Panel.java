/*
 * Lets the user build an ordered list of up to twelve Y data curves for a chart, each edited in
 * its own ChartConfig_DataY_Panel row, with a + button to append a row and a - button on each row
 * to remove it. A fixed pool of row panels is created once, and mPanel_Display_list holds the ones
 * currently shown, in row order. Every layout change detaches those rows from
 * jPanel_SelectionPanel and re-adds them at 35-pixel steps, so rows never leave gaps. Button
 * clicks go through ButtonListener, which edits the list, refreshes which buttons and curve number
 * labels are visible, and then notifies the ChartConfig_Panel given to setChartConfig_Panel.
 * Configuration comes in through setChartConfig_DataY_array and goes out through
 * getChartConfig_DataY_array, while device type, headset observer and chart are passed to every
 * pooled panel, shown or not.
 */
package com.talvetro.chart;

import com.talvetro.devices.Device.DeviceType;
import com.talvetro.devices.Devices_AbstractPanel;
import com.talvetro.devices.emotiv.EmotivDevice.HeadsetObserverID;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.mvc.BasisPanel.GUI_displayID;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Owns the pooled row panels and their + buttons, - buttons and curve labels, all indexed by the
 * same row position, so index i of each array belongs to row i on screen.
 */
public class ChartConfigArray_DataY_Panel extends Devices_AbstractPanel {

	/**
	 * Order matters here: initComponents must run first because the arrays below collect the
	 * components it creates, and the listeners, fonts and labels are then applied through those
	 * arrays.
	 */
	public ChartConfigArray_DataY_Panel() {
		initComponents();

		// Array position is the pool slot: findFreePanel hands panels out in this order, and
		// updateCurveColors derives each panel's colour from its position here rather than from
		// the row it is shown on.
		mPanel_Selection_Array = new ChartConfig_DataY_Panel[] { mPanel_selection_0, mPanel_selection_1, mPanel_selection_2, mPanel_selection_3,
				mPanel_selection_4, mPanel_selection_5, mPanel_selection_6, mPanel_selection_7, mPanel_selection_8, mPanel_selection_9, mPanel_selection_10,
				mPanel_selection_11 };

		// Curve label i is the row number shown to the left of row i.
		mCurveLabel_Array = new JLabel[] { jLabel_Curve_0, jLabel_Curve_1, jLabel_Curve_2, jLabel_Curve_3, jLabel_Curve_4, jLabel_Curve_5, jLabel_Curve_6,
				jLabel_Curve_7, jLabel_Curve_8, jLabel_Curve_9, jLabel_Curve_10, jLabel_Curve_11 };

		// The add, remove and label arrays must keep the same length, since updateButtonVisibility
		// reads the remove array with the add array's index range.
		mAdd_Button_Array = new JButton[] { jButton_Add0, jButton_Add1, jButton_Add2, jButton_Add3, jButton_Add4, jButton_Add5, jButton_Add6, jButton_Add7,
				jButton_Add8, jButton_Add9, jButton_Add10, jButton_Add11 };

		mRemove_Button_Array = new JButton[] { jButton_Remove0, jButton_Remove1, jButton_Remove2, jButton_Remove3, jButton_Remove4, jButton_Remove5,
				jButton_Remove6, jButton_Remove7, jButton_Remove8, jButton_Remove9, jButton_Remove10, jButton_Remove11 };

		// -------------------------------
		// Initialisation buttons calback
		// -------------------------------
		for (int index_button = 0; index_button < mAdd_Button_Array.length; index_button++) {
			// Each listener keeps its button's index; for ADD it is the row where the new panel is
			// placed.
			mAdd_Button_Array[index_button].addActionListener(new ButtonListener(ButtonAction.ADD, index_button));
		}

		for (int index_button = 0; index_button < mRemove_Button_Array.length; index_button++) {
			// Remove button i deletes the i-th displayed panel, not mPanel_Selection_Array[i]:
			// after adding three rows and removing row 0, row 0 shows pool panel 1.
			mRemove_Button_Array[index_button].addActionListener(new ButtonListener(ButtonAction.REMOVE, index_button));
		}

		// -----------------------
		// Set smaller buttons font
		// -----------------------
		float size = 11;
		int style = Font.PLAIN;
		// Math.round(11f) gives 11, so all + and - buttons get an 11-point plain Tahoma font, one
		// point smaller than the 12-point labels.
		Font font = new java.awt.Font("Tahoma", style, Math.round(size));
		for (int index_button = 0; index_button < mAdd_Button_Array.length; index_button++) {
			mAdd_Button_Array[index_button].setFont(font);
		}
		for (int index_button = 0; index_button < mRemove_Button_Array.length; index_button++) {
			mRemove_Button_Array[index_button].setFont(font);
		}

		for (int index_label = 0; index_label < mCurveLabel_Array.length; index_label++) {
			// Row numbers are 1-based: label 0 shows "1" and label 11 shows "12", replacing the
			// "i" placeholder from initComponents. They stay hidden until updatePanel_Labels shows
			// one per displayed row.
			mCurveLabel_Array[index_label].setText(Integer.toString(index_label + 1));
			mCurveLabel_Array[index_label].setVisible(false);
		}
		// Colours here follow the device type each panel reports at construction;
		// initializeDeviceType does not recolour, so a new type changes colours only at the next
		// reset().
		updateCurveColors();

		// --------------------------------
		// Set default configuration and GUI
		// --------------------------------
		for (ChartConfig_DataY_Panel config_data_y_panel : mPanel_Selection_Array) {
			// Every pooled panel, shown or not, starts on data index 0.
			config_data_y_panel.setPinData_Index(0);
		}
		// mPanel_Display_list is still empty here, so this only refreshes controls: the + button
		// of row 0 is the one visible button, and the header panel and all curve labels are
		// hidden.
		resetPanelDisplay();

		// -----------------------------
		// display
		// -----------------------------
		updateDisplay(GUI_displayID.STANDARD);

	}

	/**
	 * Passes the type to every pooled panel, not only displayed ones, so a panel added later
	 * already matches the device. The null guard skips all work while the array is not yet built.
	 */
	public void initializeDeviceType(DeviceType device_type) {
		if (mPanel_Selection_Array != null) {

			// ----------------------
			// set device type
			// ----------------------
			for (ChartConfig_DataY_Panel config_data_y_panel : mPanel_Selection_Array) {
				// Must come before the switch below, which reads the type back from panel 0.
				config_data_y_panel.initializeDeviceType(device_type);
			}

			// ----------------------
			// switch header to device
			// type
			// ----------------------
			switch (mPanel_Selection_Array[0].getDeviceType()) {
			case EMOTIV:
				((CardLayout) (jPanel_Labels.getLayout())).show(jPanel_Labels, "card_emotiv");
				break;
			case ARDUINO:
			default:
				((CardLayout) (jPanel_Labels.getLayout())).show(jPanel_Labels, "card_arduino");
				break;
			}
		}
	}

	/**
	 * Receives updateDisplayFromEDT after each + or - click; it must be set before the first
	 * click, because actionPerformed uses it without a null check.
	 */
	public void setChartConfig_Panel(ChartConfig_Panel chartPanel) {
		mChartConfigPanel = chartPanel;
	}

	/**
	 * Like initializeDeviceType, reaches every pooled panel, so hidden ones are ready when a row
	 * is added.
	 */
	public void setHeadsetObserverID(HeadsetObserverID headsetobserver_id) {
		if (mPanel_Selection_Array != null) {

			// ----------------------
			// set headset type
			// ----------------------
			for (ChartConfig_DataY_Panel config_data_y_panel : mPanel_Selection_Array) {
				config_data_y_panel.setHeadsetObserverID(headsetobserver_id);
			}
		}
	}

	// ---------------------------------------
	// set array configuration
	// ---------------------------------------
	public void setChartConfig_DataY_array(ArrayList<ChartConfig_DataY> config_data_y_array) {
		// Replaces the whole display with one row per entry, in list order; a null argument leaves
		// everything unchanged. Because the list is cleared first, findFreePanel then hands out
		// pooled panels in array order, so entry i lands in mPanel_Selection_Array[i] on row i. An
		// entry past the twelfth finds no free panel, and get(index) then runs past the list's
		// end.
		if (config_data_y_array != null) {

			// reset current display
			for (ChartConfig_DataY_Panel config_data_y_panel : mPanel_Display_list) {
				// The old rows are detached before the list is cleared; afterwards there would be
				// no list entry left to find them by.
				jPanel_SelectionPanel.remove(config_data_y_panel);
			}
			mPanel_Display_list.clear();
			updateControls();
			jPanel_SelectionPanel.repaint();

			// ----------------------
			// set selected data_y
			// ----------------------
			if (!config_data_y_array.isEmpty()) {

				// display selected data_y
				for (int index = 0; index < config_data_y_array.size(); index++) {
					// addDisplayPanel appends to mPanel_Display_list, so right after it the new
					// panel sits at position index, where the entry's configuration is applied.
					addDisplayPanel(index);
					mPanel_Display_list.get(index).setChartConfig_DataY(config_data_y_array.get(index));
				}
			} else {
				// An empty list also resets every pooled panel and recomputes colours, the same
				// end state as removing the last row with a - button.
				reset();
			}
		}
	}

	/**
	 * Every pooled panel gets the chart reference, including rows not shown, so a row added later
	 * already has it.
	 */
	public void setChart(Chart chart) {
		if (mPanel_Selection_Array != null) {
			for (ChartConfig_DataY_Panel config_data_y_panel : mPanel_Selection_Array) {
				config_data_y_panel.setChart(chart);
			}
		}
	}

	public ChartConfig_DataY_Panel getChartConfig_DataY_Panel(int index) {
		ChartConfig_DataY_Panel panel;

		// Out-of-range indices fall back to panel 0 instead of failing: both -1 and 12 return
		// mPanel_Selection_Array[0]. The array itself is used without a null check.
		if ((index >= 0) && (index < mPanel_Selection_Array.length)) {
			panel = mPanel_Selection_Array[index];
		} else {
			panel = mPanel_Selection_Array[0];
		}

		return panel;
	}

	// ---------------------------------------
	// get array configuration
	// ---------------------------------------
	public ArrayList<ChartConfig_DataY> getChartConfig_DataY_array() {
		// A new list on each call, ordered like the rows on screen. Hidden pooled panels
		// contribute nothing, so an empty display gives an empty list.
		ArrayList<ChartConfig_DataY> config_data_y_array = new ArrayList<ChartConfig_DataY>();

		for (ChartConfig_DataY_Panel config_data_y_panel : mPanel_Display_list) {
			config_data_y_array.add(config_data_y_panel.getChartConfig_DataY());
		}

		return config_data_y_array;
	}

	public int getDisplayedPanelQty() {
		// Ranges from 0 to the pool size, since findFreePanel never returns a panel that is
		// already displayed.
		return mPanel_Display_list.size();
	}

	/**
	 * Resets every pooled panel, displayed or not, then recomputes colours. It leaves
	 * mPanel_Display_list alone; both callers reach it only when that list is already empty.
	 */
	private void reset() {
		if (mPanel_Selection_Array != null) {
			for (int index_selection = 0; index_selection < mPanel_Selection_Array.length; index_selection++) {
				mPanel_Selection_Array[index_selection].reset();
			}
		}
		updateCurveColors();
	}

	public void processAnalogEntriesInputs() {
		// Only displayed rows process their Y min and Y max input text.
		for (ChartConfig_DataY_Panel config_data_y_panel : mPanel_Display_list) {
			config_data_y_panel.processAnalogEntryPanel_YminYmax_InputText_activeOnly();
		}
	}

	/**
	 * Arduino and other types use colour index i for pool panel i; Emotiv reverses the order, so
	 * with twelve panels panel 0 gets 11 and panel 11 gets 0. Because the index follows pool
	 * position, a panel keeps its colour when rows shift after a removal.
	 */
	private void updateCurveColors() {

		if (mPanel_Selection_Array != null) {
			for (int i = 0; i < mPanel_Selection_Array.length; i++) {
				switch (mPanel_Selection_Array[i].getDeviceType()) {
				case EMOTIV:
					mPanel_Selection_Array[i].setCurve_Color(mPanel_Selection_Array.length - 1 - i);
					break;
				case ARDUINO:
				default:
					mPanel_Selection_Array[i].setCurve_Color(i);
					break;
				}
			}
		}
	}

	/**
	 * Drops from the display every panel whose Arduino data index is negative and packs the rest
	 * into consecutive rows. All rows are detached first, because the absolute layout places a
	 * component where it was added, and rows move only by being re-added with new constraints.
	 */
	protected final void resetPanelDisplay() {

		// Refreshes controls for the list as it stands before any panel is dropped.
		updateControls();

		for (ChartConfig_DataY_Panel config_data_y_panel : mPanel_Display_list) {
			jPanel_SelectionPanel.remove(config_data_y_panel);
		}

		for (ChartConfig_DataY_Panel config_data_y_panel : mPanel_Selection_Array) {
			// The loop walks the pool while removing from mPanel_Display_list, a different
			// collection, so removing during the loop is allowed.
			if (mPanel_Display_list.contains(config_data_y_panel)) {

				if (config_data_y_panel.getArduino_DataIndex() < 0) {
					mPanel_Display_list.remove(config_data_y_panel);
				}
			}
		}

		for (int index = 0; index < mPanel_Display_list.size(); index++) {
			// Row y is list position times 35: the third row goes to y 70, level with curve label
			// 2 and with the row 2 buttons at y 75.
			jPanel_SelectionPanel.add(mPanel_Display_list.get(index), new org.netbeans.lib.awtextra.AbsoluteConstraints(30, index * 35, -1, -1));
		}

		// Second refresh, now for the possibly shorter list.
		updateControls();
		jPanel_SelectionPanel.repaint();
	}

	private void updateControls() {
		updateButtonVisibility();
		updatePanel_Labels();
	}

	private void updateButtonVisibility() {
		for (int index_button = 0; index_button < mAdd_Button_Array.length; index_button++) {
			// Only the + button on the first empty row shows: with 3 rows displayed, add button 3
			// appears along with remove buttons 0 to 2. With all twelve rows displayed no index
			// equals 12, so no + button shows.
			mAdd_Button_Array[index_button].setVisible(index_button == mPanel_Display_list.size());
			// The + and - buttons of a row share one position; the two conditions exclude each
			// other, so at most one of the pair is visible.
			mRemove_Button_Array[index_button].setVisible(index_button < mPanel_Display_list.size());
		}
	}

	private void updatePanel_Labels() {
		// set labels visible
		jPanel_Labels.setVisible(!mPanel_Display_list.isEmpty());

		// set curve index visible
		for (int index_label = 0; index_label < mCurveLabel_Array.length; index_label++) {
			// Shows one number per displayed row, starting from the top.
			mCurveLabel_Array[index_label].setVisible(index_label < mPanel_Display_list.size());
		}
	}

	// ------------------------
	// find a free panel
	// ------------------------
	private ChartConfig_DataY_Panel findFreePanel() {
		// Returns the first pooled panel, in array order, that is not displayed, and also stores
		// it in mFree_Panel, which addDisplayPanel reads instead of the return value. Returns null
		// when every pooled panel is displayed.
		for (ChartConfig_DataY_Panel config_data_y_panel : mPanel_Selection_Array) {

			if (!mPanel_Display_list.contains(config_data_y_panel)) {
				mFree_Panel = config_data_y_panel;
				return config_data_y_panel;
			}
		}
		mFree_Panel = null;

		return null;
	}

	// ---------------------------------
	// add a new panel in the display list
	// ---------------------------------
	private void addDisplayPanel(int display_index) {

		// Must run first, since it refreshes mFree_Panel; otherwise the field would still hold the
		// panel from the previous call.
		findFreePanel();

		// With every pooled panel already shown, the call does nothing and the row count stays the
		// same.
		if (mFree_Panel != null) {
			ChartConfig_DataY_Panel panel = mFree_Panel;

			mPanel_Display_list.add(panel);

			// display_index equals the list size before the add in both callers, so the panel
			// lands on the row its list position implies; the + button is only visible on that
			// row, and setChartConfig_DataY_array adds onto a cleared list.
			jPanel_SelectionPanel.add(panel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, display_index * 35, -1, -1));

			updateControls();
			jPanel_SelectionPanel.repaint();
		}
	}

	/**
	 * Plain int constants passed to ButtonListener; being compile-time constants, they can serve
	 * as case labels in actionPerformed.
	 */
	static final class ButtonAction {
		public static final int ADD = 1;

		public static final int REMOVE = 2;
	}

	// ----------------------
	// ----------------------
	// Inner classes
	// ----------------------
	// ----------------------
	private final class ButtonListener implements ActionListener {

		/**
		 * mOwner is the enclosing panel; type is ButtonAction.ADD or REMOVE, and index is the row
		 * of the button the listener is attached to.
		 */
		public ButtonListener(int type, int index) {
			mOwner = ChartConfigArray_DataY_Panel.this;
			actionType = type;
			mIndex = index;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent
		 * )
		 */
		@Override
		public final void actionPerformed(ActionEvent e) {
			// Set by either case below and sent to the chart config panel after the switch.
			GUI_displayID displayID = null;

			switch (actionType) {
			// -----------------------------------------------------------------
			// input a new panel in the display array
			// -----------------------------------------------------------------
			case ButtonAction.ADD:
				// Adds on the clicked button's row, which updateButtonVisibility keeps equal to
				// the current row count.
				mOwner.addDisplayPanel(mIndex);
				displayID = GUI_displayID.CHART_CONFIG_DATA_Y_SELECTION_PERFORMED;
				break;

			// -----------------------------------------------------------------
			// remove panel from display
			// -----------------------------------------------------------------
			case ButtonAction.REMOVE:

				// Every row is detached before the list changes, so the rows that remain can be
				// re-added in order without gaps.
				for (ChartConfig_DataY_Panel config_dataY_panel : mOwner.mPanel_Display_list) {
					mOwner.jPanel_SelectionPanel.remove(config_dataY_panel);
				}
				// remove(int) deletes by position: clicking - on row 1 of rows [A, B, C] leaves
				// [A, C], and C moves up from y 70 to y 35.
				mOwner.mPanel_Display_list.remove(mIndex);
				for (int index = 0; index < mOwner.mPanel_Display_list.size(); index++) {
					mOwner.jPanel_SelectionPanel.add(mOwner.mPanel_Display_list.get(index), new org.netbeans.lib.awtextra.AbsoluteConstraints(30, index * 35, -1,
							-1));
				}
				mOwner.updateControls();
				mOwner.jPanel_SelectionPanel.repaint();
				displayID = GUI_displayID.CHART_CONFIG_DATA_Y_SELECTION_PERFORMED;
				// Removing the last row also resets every pooled panel and reports the emptied
				// state instead of a plain selection change.
				if (mOwner.mPanel_Display_list.isEmpty()) {
					mOwner.reset();
					displayID = GUI_displayID.CHART_CONFIG_DATA_Y_SELECTION_EMPTIED;
					
				}
				break;

			default:
				// An unknown action type returns before the chart config panel is notified.
				return;
			}

			// Runs after both ADD and REMOVE, so the chart config panel learns of every row change
			// made by a button.
			mOwner.mChartConfigPanel.updateDisplayFromEDT(displayID);
		}

		/**
		 * Holds ButtonAction.ADD or ButtonAction.REMOVE and is fixed for the listener's lifetime.
		 */
		private int actionType;
		private ChartConfigArray_DataY_Panel mOwner;
		private int mIndex;
	}

	// --------------------------------
	// Sub panels declaration
	// --------------------------------
	@Override
	protected void defineSubPanel_Config_List(ArrayList<BasisPanel> panel_list) {
		// Lists every pooled panel in array order, shown or hidden; i stays within range, so the
		// getter's fallback to panel 0 never applies.
		for (int i = 0; i < mPanel_Selection_Array.length; i++) {

			panel_list.add(getChartConfig_DataY_Panel(i));
		}
	}

	@Override
	protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> panel_list) {
		// Same full pool, in the same order as the configuration list.
		for (int i = 0; i < mPanel_Selection_Array.length; i++) {

			panel_list.add(getChartConfig_DataY_Panel(i));
		}
	}

	@Override
	protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> panel_list) {
		// Same full pool again, so hidden rows are included as well.
		for (int i = 0; i < mPanel_Selection_Array.length; i++) {

			panel_list.add(getChartConfig_DataY_Panel(i));
		}
	}

	@Override
	protected void defineSubComponent_Enable_List(ArrayList<JComponent> component_list) {
		// Every + and - button, visible or not, in row order.
		for (int index_button = 0; index_button < mAdd_Button_Array.length; index_button++) {
			component_list.add(mAdd_Button_Array[index_button]);
		}

		for (int index_button = 0; index_button < mRemove_Button_Array.length; index_button++) {
			component_list.add(mRemove_Button_Array[index_button]);
		}
	}

	// --------------------------------
	// Basis panel declaration
	// --------------------------------
	@Override
	protected void prepareDisplay(GUI_displayID displayID) {

	}

	/**
	 * Does nothing for any display ID, as prepareDisplay above.
	 */
	@Override
	protected void defineDisplay(GUI_displayID displayID) {

	}

	// ----------------------------------------
	// Panels array
	// ----------------------------------------
	protected ChartConfig_DataY_Panel[] mPanel_Selection_Array;
	/**
	 * Field initialisers run before the constructor body, so these pool panels exist when the
	 * constructor gathers them into mPanel_Selection_Array.
	 */
	private ChartConfig_DataY_Panel mPanel_selection_0 = new ChartConfig_DataY_Panel();
	private ChartConfig_DataY_Panel mPanel_selection_1 = new ChartConfig_DataY_Panel();
	private ChartConfig_DataY_Panel mPanel_selection_2 = new ChartConfig_DataY_Panel();
	private ChartConfig_DataY_Panel mPanel_selection_3 = new ChartConfig_DataY_Panel();
	private ChartConfig_DataY_Panel mPanel_selection_4 = new ChartConfig_DataY_Panel();
	private ChartConfig_DataY_Panel mPanel_selection_5 = new ChartConfig_DataY_Panel();
	private ChartConfig_DataY_Panel mPanel_selection_6 = new ChartConfig_DataY_Panel();
	private ChartConfig_DataY_Panel mPanel_selection_7 = new ChartConfig_DataY_Panel();
	private ChartConfig_DataY_Panel mPanel_selection_8 = new ChartConfig_DataY_Panel();
	private ChartConfig_DataY_Panel mPanel_selection_9 = new ChartConfig_DataY_Panel();
	private ChartConfig_DataY_Panel mPanel_selection_10 = new ChartConfig_DataY_Panel();
	private ChartConfig_DataY_Panel mPanel_selection_11 = new ChartConfig_DataY_Panel();
	private ChartConfig_DataY_Panel mPanel_selection_12 = new ChartConfig_DataY_Panel();

	// --------------------------------
	// Panel array configuration
	// --------------------------------
	private ArrayList<ChartConfig_DataY_Panel> mPanel_Display_list = new ArrayList<ChartConfig_DataY_Panel>();
	/**
	 * mPanel_Display_list above holds the shown panels in row order, with no duplicates and never
	 * more than the pool size. This field holds the last result of findFreePanel for
	 * addDisplayPanel, and is null when the pool was exhausted at that call.
	 */
	private ChartConfig_DataY_Panel mFree_Panel = null;

	/**
	 * Index i is the row the button serves, same as in mRemove_Button_Array.
	 */
	private JButton[] mAdd_Button_Array;
	private JButton[] mRemove_Button_Array;
	protected JLabel[] mCurveLabel_Array;

	/**
	 * Package-private; receives updateDisplayFromEDT after every + or - click.
	 */
	ChartConfig_Panel mChartConfigPanel;

	/**
	 * Components created in initComponents; the Add, Remove and Curve ones are also reached
	 * through the arrays above.
	 */
	private JButton jButton_Add0;

	private JButton jButton_Add1;

	private JButton jButton_Add10;

	private JButton jButton_Add11;

	private JButton jButton_Add2;

	private JButton jButton_Add3;

	private JButton jButton_Add4;

	private JButton jButton_Add5;

	private JButton jButton_Add6;

	private JButton jButton_Add7;

	private JButton jButton_Add8;

	private JButton jButton_Add9;

	private JButton jButton_Remove0;

	private JButton jButton_Remove1;

	private JButton jButton_Remove10;

	private JButton jButton_Remove11;

	private JButton jButton_Remove2;

	private JButton jButton_Remove3;

	private JButton jButton_Remove4;

	private JButton jButton_Remove5;

	private JButton jButton_Remove6;

	private JButton jButton_Remove7;

	private JButton jButton_Remove8;

	private JButton jButton_Remove9;

	/**
	 * Header labels shown above the rows, split between the Arduino and Emotiv cards.
	 */
	private JLabel jLabel_Chart1;

	private JLabel jLabel_ChartIndex;

	private JLabel jLabel_Command;

	private JLabel jLabel_Command1;

	private JLabel jLabel_CurveTitle;

	private JLabel jLabel_CurveTitle1;

	private JLabel jLabel_Curve_0;

	private JLabel jLabel_Curve_1;

	private JLabel jLabel_Curve_10;

	private JLabel jLabel_Curve_11;

	private JLabel jLabel_Curve_2;

	private JLabel jLabel_Curve_3;

	private JLabel jLabel_Curve_4;

	private JLabel jLabel_Curve_5;

	private JLabel jLabel_Curve_6;

	private JLabel jLabel_Curve_7;

	private JLabel jLabel_Curve_8;

	private JLabel jLabel_Curve_9;

	private JLabel jLabel_Detection;

	private JLabel jLabel_Index;

	private JLabel jLabel_PinData;

	private JLabel jLabel_Show;

	private JLabel jLabel_Show1;

	private JLabel jLabel_Type;

	private JLabel jLabel_Ymax;

	private JLabel jLabel_Ymin;

	private JPanel jPanel_Arduino;

	private JPanel jPanel_Emotiv;

	/**
	 * CardLayout holder for the "card_arduino" and "card_emotiv" headers.
	 */
	private JPanel jPanel_Labels;

	/**
	 * Absolute-layout container for the rows, the + and - buttons and the curve numbers.
	 */
	private JPanel jPanel_SelectionPanel;

	/**
	 * Creates and places every component with absolute coordinates; it has to finish before the
	 * constructor fills the arrays.
	 */
	private void initComponents() {
		jPanel_SelectionPanel = new JPanel();
		jButton_Add0 = new JButton();
		jButton_Remove0 = new JButton();
		jButton_Add1 = new JButton();
		jButton_Remove1 = new JButton();
		jButton_Add2 = new JButton();
		jButton_Remove2 = new JButton();
		jButton_Add3 = new JButton();
		jButton_Remove3 = new JButton();
		jButton_Add4 = new JButton();
		jButton_Remove4 = new JButton();
		jButton_Add5 = new JButton();
		jButton_Remove5 = new JButton();
		jButton_Add6 = new JButton();
		jButton_Remove6 = new JButton();
		jButton_Add7 = new JButton();
		jButton_Remove7 = new JButton();
		jButton_Add8 = new JButton();
		jButton_Remove8 = new JButton();
		jButton_Add9 = new JButton();
		jButton_Remove9 = new JButton();
		jButton_Add10 = new JButton();
		jButton_Remove10 = new JButton();
		jButton_Add11 = new JButton();
		jButton_Remove11 = new JButton();
		jLabel_Curve_0 = new JLabel();
		jLabel_Curve_1 = new JLabel();
		jLabel_Curve_2 = new JLabel();
		jLabel_Curve_3 = new JLabel();
		jLabel_Curve_4 = new JLabel();
		jLabel_Curve_5 = new JLabel();
		jLabel_Curve_6 = new JLabel();
		jLabel_Curve_7 = new JLabel();
		jLabel_Curve_8 = new JLabel();
		jLabel_Curve_9 = new JLabel();
		jLabel_Curve_10 = new JLabel();
		jLabel_Curve_11 = new JLabel();
		jPanel_Labels = new JPanel();
		jPanel_Arduino = new JPanel();
		jLabel_PinData = new JLabel();
		jLabel_Type = new JLabel();
		jLabel_Index = new JLabel();
		jLabel_Ymin = new JLabel();
		jLabel_Ymax = new JLabel();
		jLabel_CurveTitle = new JLabel();
		jLabel_Show = new JLabel();
		jLabel_ChartIndex = new JLabel();
		jPanel_Emotiv = new JPanel();
		jLabel_Detection = new JLabel();
		jLabel_Command = new JLabel();
		jLabel_Command1 = new JLabel();
		jLabel_CurveTitle1 = new JLabel();
		jLabel_Show1 = new JLabel();
		jLabel_Chart1 = new JLabel();

		setBackground(new java.awt.Color(40, 40, 40));
		setPreferredSize(new Dimension(910, 460));
		// Children of this panel are placed by absolute constraints, so none of them moves on
		// resize.
		setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		// Not opaque, so the dark background of the outer panel shows around the rows.
		jPanel_SelectionPanel.setOpaque(false);
		jPanel_SelectionPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		// Row buttons sit at x 870 and y 5 plus 35 times the row, so row 11's buttons are at y
		// 390.
		jButton_Add0.setText("+");
		jButton_Add0.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jButton_Add0.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Add0, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 5, 20, 20));

		jButton_Remove0.setText("-");
		jButton_Remove0.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jButton_Remove0.setFocusable(false);
		jButton_Remove0.setHorizontalTextPosition(SwingConstants.CENTER);
		// Same bounds as jButton_Add0; updateButtonVisibility decides which of the pair shows.
		jPanel_SelectionPanel.add(jButton_Remove0, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 5, 20, 20));

		jButton_Add1.setText("+");
		jButton_Add1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jButton_Add1.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Add1, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 40, 20, 20));

		jButton_Remove1.setText("-");
		jButton_Remove1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jButton_Remove1.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Remove1, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 40, 20, 20));

		jButton_Add2.setText("+");
		jButton_Add2.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jButton_Add2.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Add2, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 75, 20, 20));

		jButton_Remove2.setText("-");
		jButton_Remove2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jButton_Remove2.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Remove2, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 75, 20, 20));

		jButton_Add3.setText("+");
		jButton_Add3.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jButton_Add3.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Add3, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 110, 20, 20));

		jButton_Remove3.setText("-");
		jButton_Remove3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jButton_Remove3.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Remove3, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 110, 20, 20));

		jButton_Add4.setText("+");
		jButton_Add4.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jButton_Add4.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Add4, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 145, 20, 20));

		jButton_Remove4.setText("-");
		jButton_Remove4.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jButton_Remove4.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Remove4, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 145, 20, 20));

		jButton_Add5.setText("+");
		jButton_Add5.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jButton_Add5.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Add5, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 180, 20, 20));

		jButton_Remove5.setText("-");
		jButton_Remove5.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jButton_Remove5.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Remove5, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 180, 20, 20));

		jButton_Add6.setText("+");
		jButton_Add6.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jButton_Add6.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Add6, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 215, 20, 20));

		jButton_Remove6.setText("-");
		jButton_Remove6.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jButton_Remove6.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Remove6, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 215, 20, 20));

		jButton_Add7.setText("+");
		jButton_Add7.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jButton_Add7.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Add7, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 250, 20, 20));

		jButton_Remove7.setText("-");
		jButton_Remove7.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jButton_Remove7.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Remove7, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 250, 20, 20));

		jButton_Add8.setText("+");
		jButton_Add8.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jButton_Add8.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Add8, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 285, 20, 20));

		jButton_Remove8.setText("-");
		jButton_Remove8.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jButton_Remove8.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Remove8, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 285, 20, 20));

		jButton_Add9.setText("+");
		jButton_Add9.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jButton_Add9.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Add9, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 320, 20, 20));

		jButton_Remove9.setText("-");
		jButton_Remove9.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jButton_Remove9.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Remove9, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 320, 20, 20));

		jButton_Add10.setText("+");
		jButton_Add10.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jButton_Add10.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Add10, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 355, 20, 20));

		jButton_Remove10.setText("-");
		jButton_Remove10.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jButton_Remove10.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Remove10, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 355, 20, 20));

		jButton_Add11.setText("+");
		jButton_Add11.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jButton_Add11.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Add11, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 390, 20, 20));

		jButton_Remove11.setText("-");
		jButton_Remove11.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jButton_Remove11.setFocusable(false);
		jPanel_SelectionPanel.add(jButton_Remove11, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 390, 20, 20));

		// Curve labels sit at x 0 and y 35 times the row; the constructor replaces the placeholder
		// text with the row number.
		jLabel_Curve_0.setBackground(new java.awt.Color(83, 83, 83));
		jLabel_Curve_0.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Curve_0.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Curve_0.setText("i");
		jLabel_Curve_0.setPreferredSize(new Dimension(20, 30));
		jPanel_SelectionPanel.add(jLabel_Curve_0, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

		jLabel_Curve_1.setBackground(new java.awt.Color(83, 83, 83));
		jLabel_Curve_1.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Curve_1.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Curve_1.setText("i");
		jLabel_Curve_1.setPreferredSize(new Dimension(20, 30));
		jPanel_SelectionPanel.add(jLabel_Curve_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 35, -1, -1));

		jLabel_Curve_2.setBackground(new java.awt.Color(83, 83, 83));
		jLabel_Curve_2.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Curve_2.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Curve_2.setText("i");
		jLabel_Curve_2.setPreferredSize(new Dimension(20, 30));
		jPanel_SelectionPanel.add(jLabel_Curve_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, -1, -1));

		jLabel_Curve_3.setBackground(new java.awt.Color(83, 83, 83));
		jLabel_Curve_3.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Curve_3.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Curve_3.setText("i");
		jLabel_Curve_3.setPreferredSize(new Dimension(20, 30));
		jPanel_SelectionPanel.add(jLabel_Curve_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 105, -1, -1));

		jLabel_Curve_4.setBackground(new java.awt.Color(83, 83, 83));
		jLabel_Curve_4.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Curve_4.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Curve_4.setText("i");
		jLabel_Curve_4.setPreferredSize(new Dimension(20, 30));
		jPanel_SelectionPanel.add(jLabel_Curve_4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 140, -1, -1));

		jLabel_Curve_5.setBackground(new java.awt.Color(83, 83, 83));
		jLabel_Curve_5.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Curve_5.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Curve_5.setText("i");
		jLabel_Curve_5.setPreferredSize(new Dimension(20, 30));
		jPanel_SelectionPanel.add(jLabel_Curve_5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 175, -1, -1));

		jLabel_Curve_6.setBackground(new java.awt.Color(83, 83, 83));
		jLabel_Curve_6.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Curve_6.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Curve_6.setText("i");
		jLabel_Curve_6.setPreferredSize(new Dimension(20, 30));
		jPanel_SelectionPanel.add(jLabel_Curve_6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 210, -1, -1));

		jLabel_Curve_7.setBackground(new java.awt.Color(83, 83, 83));
		jLabel_Curve_7.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Curve_7.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Curve_7.setText("i");
		jLabel_Curve_7.setPreferredSize(new Dimension(20, 30));
		jPanel_SelectionPanel.add(jLabel_Curve_7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 245, -1, -1));

		jLabel_Curve_8.setBackground(new java.awt.Color(83, 83, 83));
		jLabel_Curve_8.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Curve_8.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Curve_8.setText("i");
		jLabel_Curve_8.setPreferredSize(new Dimension(20, 30));
		jPanel_SelectionPanel.add(jLabel_Curve_8, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 280, -1, -1));

		jLabel_Curve_9.setBackground(new java.awt.Color(83, 83, 83));
		jLabel_Curve_9.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Curve_9.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Curve_9.setText("i");
		jLabel_Curve_9.setPreferredSize(new Dimension(20, 30));
		jPanel_SelectionPanel.add(jLabel_Curve_9, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 315, -1, -1));

		jLabel_Curve_10.setBackground(new java.awt.Color(83, 83, 83));
		jLabel_Curve_10.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Curve_10.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Curve_10.setText("i");
		jLabel_Curve_10.setPreferredSize(new Dimension(20, 30));
		jPanel_SelectionPanel.add(jLabel_Curve_10, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 350, -1, -1));

		jLabel_Curve_11.setBackground(new java.awt.Color(83, 83, 83));
		jLabel_Curve_11.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Curve_11.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Curve_11.setText("i");
		jLabel_Curve_11.setPreferredSize(new Dimension(20, 30));
		jPanel_SelectionPanel.add(jLabel_Curve_11, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 385, -1, -1));

		// Height 415 fits twelve rows: the last curve label starts at 11 times 35, that is 385,
		// and its 30-pixel height ends at 415.
		add(jPanel_SelectionPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 890, 415));

		jPanel_Labels.setOpaque(false);
		jPanel_Labels.setPreferredSize(new Dimension(835, 20));
		// The two header cards added below are switched by name in initializeDeviceType.
		jPanel_Labels.setLayout(new java.awt.CardLayout());

		jPanel_Arduino.setOpaque(false);
		jPanel_Arduino.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		jLabel_PinData.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_PinData.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_PinData.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_PinData.setText("----- Data -----");
		jLabel_PinData.setPreferredSize(new Dimension(190, 20));
		jLabel_PinData.setRequestFocusEnabled(false);
		jPanel_Arduino.add(jLabel_PinData, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 80, -1));

		jLabel_Type.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Type.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Type.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Type.setText("--------- Type ---------");
		jLabel_Type.setPreferredSize(new Dimension(110, 20));
		jLabel_Type.setRequestFocusEnabled(false);
		jPanel_Arduino.add(jLabel_Type, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 0, -1, -1));

		jLabel_Index.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Index.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Index.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Index.setText("--- Index --");
		jLabel_Index.setPreferredSize(new Dimension(190, 20));
		jLabel_Index.setRequestFocusEnabled(false);
		jPanel_Arduino.add(jLabel_Index, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 0, 60, -1));

		jLabel_Ymin.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Ymin.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Ymin.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Ymin.setText("------- Y min -------");
		jLabel_Ymin.setPreferredSize(new Dimension(190, 20));
		jLabel_Ymin.setRequestFocusEnabled(false);
		jPanel_Arduino.add(jLabel_Ymin, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 0, 100, -1));

		jLabel_Ymax.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Ymax.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Ymax.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Ymax.setText("------- Y max -------");
		jLabel_Ymax.setPreferredSize(new Dimension(190, 20));
		jLabel_Ymax.setRequestFocusEnabled(false);
		jPanel_Arduino.add(jLabel_Ymax, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 0, 100, -1));

		jLabel_CurveTitle.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_CurveTitle.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_CurveTitle.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_CurveTitle.setText("---------------------- Title ----------------------");
		jLabel_CurveTitle.setPreferredSize(new Dimension(125, 20));
		jLabel_CurveTitle.setRequestFocusEnabled(false);
		jPanel_Arduino.add(jLabel_CurveTitle, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 0, 210, -1));

		jLabel_Show.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Show.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Show.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Show.setText("Show");
		jLabel_Show.setPreferredSize(new Dimension(125, 20));
		jLabel_Show.setRequestFocusEnabled(false);
		jPanel_Arduino.add(jLabel_Show, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 0, 40, -1));

		jLabel_ChartIndex.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_ChartIndex.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_ChartIndex.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_ChartIndex.setText("Chart");
		jLabel_ChartIndex.setPreferredSize(new Dimension(125, 20));
		jLabel_ChartIndex.setRequestFocusEnabled(false);
		jPanel_Arduino.add(jLabel_ChartIndex, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 0, 50, -1));

		// This card name must match the one shown in initializeDeviceType for non-Emotiv types.
		jPanel_Labels.add(jPanel_Arduino, "card_arduino");

		jPanel_Emotiv.setOpaque(false);
		jPanel_Emotiv.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		jLabel_Detection.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		jLabel_Detection.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Detection.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Detection.setText("------------ Detection -----------");
		jLabel_Detection.setMaximumSize(new Dimension(190, 20));
		jLabel_Detection.setMinimumSize(new Dimension(190, 20));
		jLabel_Detection.setPreferredSize(new Dimension(190, 20));
		jLabel_Detection.setRequestFocusEnabled(false);
		jPanel_Emotiv.add(jLabel_Detection, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 160, -1));

		jLabel_Command.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		jLabel_Command.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Command.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Command.setText("------------ Command --------------");
		jLabel_Command.setMaximumSize(new Dimension(190, 20));
		jLabel_Command.setMinimumSize(new Dimension(190, 20));
		jLabel_Command.setPreferredSize(new Dimension(190, 20));
		jLabel_Command.setRequestFocusEnabled(false);
		jPanel_Emotiv.add(jLabel_Command, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 0, 170, -1));

		jLabel_Command1.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		jLabel_Command1.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Command1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Command1.setText("----------- Type -----------");
		jLabel_Command1.setMaximumSize(new Dimension(190, 20));
		jLabel_Command1.setMinimumSize(new Dimension(190, 20));
		jLabel_Command1.setPreferredSize(new Dimension(190, 20));
		jLabel_Command1.setRequestFocusEnabled(false);
		jPanel_Emotiv.add(jLabel_Command1, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 0, 130, -1));

		jLabel_CurveTitle1.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_CurveTitle1.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_CurveTitle1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_CurveTitle1.setText("---------------------- Title ----------------------");
		jLabel_CurveTitle1.setMaximumSize(new Dimension(190, 20));
		jLabel_CurveTitle1.setMinimumSize(new Dimension(190, 20));
		jLabel_CurveTitle1.setPreferredSize(new Dimension(190, 20));
		jLabel_CurveTitle1.setRequestFocusEnabled(false);
		jPanel_Emotiv.add(jLabel_CurveTitle1, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 0, 210, -1));

		jLabel_Show1.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Show1.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Show1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Show1.setText("Show");
		jLabel_Show1.setPreferredSize(new Dimension(125, 20));
		jLabel_Show1.setRequestFocusEnabled(false);
		jPanel_Emotiv.add(jLabel_Show1, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 0, 40, -1));

		jLabel_Chart1.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Chart1.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Chart1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Chart1.setText("Chart");
		jLabel_Chart1.setPreferredSize(new Dimension(125, 20));
		jLabel_Chart1.setRequestFocusEnabled(false);
		jPanel_Emotiv.add(jLabel_Chart1, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 0, 50, -1));

		// This card name must match the one shown in initializeDeviceType for EMOTIV.
		jPanel_Labels.add(jPanel_Emotiv, "card_emotiv");

		// The header sits at y 10, just above the rows area that starts at y 30.
		add(jPanel_Labels, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 10, -1, 20));

	}

}
