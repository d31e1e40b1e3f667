/*
 * Builds the Swing panel titled "DIGITAL DATA". It holds thirty-two ArduinoDeviceCommand_DD_Panel
 * rows, spread over four named cards of up to ten rows each, plus a separate selection card backed
 * by ten more row panels. The constructor first builds every component in initComponents. It then
 * passes the display-mode combo box, the card container, the card names and the navigation buttons
 * to configure_advancedDisplay, and registers the panel type and main containers through
 * configureParent. Both of those inherited calls need the components to exist already. The three
 * overridden protected hooks supply the row arrays, the combo box setup and the column-header
 * visibility rule. Choosing an entry in the combo box turns its text into a DisplayMode and passes
 * it to setDisplayMode.
 */
package com.talvetro.devices.arduino.io;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.mvc.BasisPanel_advancedDisplay;
import com.talvetro.toolbox.EnumTools;

import java.awt.FlowLayout;

import javax.swing.JComboBox;

/**
 * Holds only the layout and the hooks for this panel type. The display mode and the list of
 * displayed selection rows that it reads come from inherited state, such as mDisplayMode and
 * mCommandPanels_SELECTION_Displayed_list.
 */
public class ArduinoDeviceArray_DD_Panel extends ArduinoDeviceArray_AbstractPanel {

	/**
	 * The selection card is created in initComponents and added to the card container under the
	 * name "card_selection". That name is passed to configure_advancedDisplay as its own argument,
	 * apart from the four numbered cards.
	 */
	private ArduinoDeviceArray_Selection_Panel  jPanel_Card_selection;

	// Digital Data
	private ArduinoDeviceCommand_DD_Panel       mArduinoDeviceCommand_DD_Panel_selection_0  = new ArduinoDeviceCommand_DD_Panel();
	/**
	 * The ten selection rows, with selection_0 above, are created by field initializers. These run
	 * before the constructor body, so the rows already exist when initComponents and the array
	 * hook run. Unlike the numbered rows, none of them is added to a card in this class.
	 */
	private ArduinoDeviceCommand_DD_Panel       mArduinoDeviceCommand_DD_Panel_selection_1  = new ArduinoDeviceCommand_DD_Panel();
	private ArduinoDeviceCommand_DD_Panel       mArduinoDeviceCommand_DD_Panel_selection_2  = new ArduinoDeviceCommand_DD_Panel();
	private ArduinoDeviceCommand_DD_Panel       mArduinoDeviceCommand_DD_Panel_selection_3  = new ArduinoDeviceCommand_DD_Panel();
	private ArduinoDeviceCommand_DD_Panel       mArduinoDeviceCommand_DD_Panel_selection_4  = new ArduinoDeviceCommand_DD_Panel();
	private ArduinoDeviceCommand_DD_Panel       mArduinoDeviceCommand_DD_Panel_selection_5  = new ArduinoDeviceCommand_DD_Panel();
	private ArduinoDeviceCommand_DD_Panel       mArduinoDeviceCommand_DD_Panel_selection_6  = new ArduinoDeviceCommand_DD_Panel();
	private ArduinoDeviceCommand_DD_Panel       mArduinoDeviceCommand_DD_Panel_selection_7  = new ArduinoDeviceCommand_DD_Panel();
	private ArduinoDeviceCommand_DD_Panel       mArduinoDeviceCommand_DD_Panel_selection_8  = new ArduinoDeviceCommand_DD_Panel();
	private ArduinoDeviceCommand_DD_Panel       mArduinoDeviceCommand_DD_Panel_selection_9  = new ArduinoDeviceCommand_DD_Panel();

	/**
	 * initComponents must come first, because both configure calls read fields that only it
	 * assigns. Reversing the order would hand null components to the superclass.
	 */
	public ArduinoDeviceArray_DD_Panel() {
		initComponents();
		// The card-name array lists the four paged cards in the same order they are added to
		// jPanel_CardLayout, and "card_selection" is given separately. The next and previous
		// buttons are passed here, since this class attaches no listeners to them itself. The
		// three null arguments are left unset for this panel.
		configure_advancedDisplay(jComboBox_DisplayMode, null, jPanel_CardLayout, "card_selection", new String[] { "card0", "card1", "card2", "card3" }, jButton_next, jButton_previous, null, null);
		// Arduino.Arduino_PanelType.DD tags which kind of panel this is. The title label and the
		// display-mode label travel with the containers, so the parent receives every piece it
		// works with in one call.
		configureParent(Arduino.Arduino_PanelType.DD, jPanel_CardLayout, jPanel_Card_selection, jPanel_Main, jLabel_Title, jLabel_DisplayMode);
	}

	@Override
	protected void initialize_Components_Arrays() {
		// The array index equals the row number: element i is mArduinoDeviceCommand_DD_Panel_i.
		// For example, row 23 sits at index 23 and lives on card 23 / 10 = 2 at y = (23 % 10) * 35
		// = 105. The numbered rows are assigned in initComponents, so this hook must run after it;
		// otherwise all 32 elements would be null.
		mCommandPanels_ALL_Array = new ArduinoDeviceCommand_DD_Panel[] { mArduinoDeviceCommand_DD_Panel_0, mArduinoDeviceCommand_DD_Panel_1, mArduinoDeviceCommand_DD_Panel_2, mArduinoDeviceCommand_DD_Panel_3, mArduinoDeviceCommand_DD_Panel_4, mArduinoDeviceCommand_DD_Panel_5, mArduinoDeviceCommand_DD_Panel_6, mArduinoDeviceCommand_DD_Panel_7, mArduinoDeviceCommand_DD_Panel_8, mArduinoDeviceCommand_DD_Panel_9, mArduinoDeviceCommand_DD_Panel_10, mArduinoDeviceCommand_DD_Panel_11, mArduinoDeviceCommand_DD_Panel_12, mArduinoDeviceCommand_DD_Panel_13, mArduinoDeviceCommand_DD_Panel_14, mArduinoDeviceCommand_DD_Panel_15, mArduinoDeviceCommand_DD_Panel_16, mArduinoDeviceCommand_DD_Panel_17, mArduinoDeviceCommand_DD_Panel_18, mArduinoDeviceCommand_DD_Panel_19, mArduinoDeviceCommand_DD_Panel_20, mArduinoDeviceCommand_DD_Panel_21, mArduinoDeviceCommand_DD_Panel_22, mArduinoDeviceCommand_DD_Panel_23, mArduinoDeviceCommand_DD_Panel_24, mArduinoDeviceCommand_DD_Panel_25, mArduinoDeviceCommand_DD_Panel_26, mArduinoDeviceCommand_DD_Panel_27, mArduinoDeviceCommand_DD_Panel_28, mArduinoDeviceCommand_DD_Panel_29,
				mArduinoDeviceCommand_DD_Panel_30, mArduinoDeviceCommand_DD_Panel_31 };

		// Ten selection rows, the same count as the rows on one full paged card. They come from
		// the field initializers, not from initComponents, so this array is filled even if the
		// generated code is rebuilt.
		mCommandPanels_SELECTION_Array = new ArduinoDeviceCommand_DD_Panel[] { mArduinoDeviceCommand_DD_Panel_selection_0, mArduinoDeviceCommand_DD_Panel_selection_1, mArduinoDeviceCommand_DD_Panel_selection_2, mArduinoDeviceCommand_DD_Panel_selection_3, mArduinoDeviceCommand_DD_Panel_selection_4, mArduinoDeviceCommand_DD_Panel_selection_5, mArduinoDeviceCommand_DD_Panel_selection_6, mArduinoDeviceCommand_DD_Panel_selection_7, mArduinoDeviceCommand_DD_Panel_selection_8, mArduinoDeviceCommand_DD_Panel_selection_9 };
	}

	@Override
	protected void initializeComboBoxes() {
		// Only the display-mode combo box needs setup for this panel; the inherited
		// initializeComboBox_DisplayMode does the work.
		initializeComboBox_DisplayMode();
	}

	/**
	 * Decides which of the three column headers are visible for the current display mode. It reads
	 * the inherited mode and selection list, so it should be called again whenever either changes.
	 */
	@Override
	protected void updatePanel_Labels() {
		// In SELECTION mode all three headers follow one test. If no selection row is displayed,
		// the card shows no headers at all instead of headers over an empty area.
		if (mDisplayMode == BasisPanel_advancedDisplay.DisplayMode.SELECTION) {
			if (mCommandPanels_SELECTION_Displayed_list.isEmpty()) {
				jLabel_Pin.setVisible(false);
				jLabel_DIDOPWM.setVisible(false);
				jLabel_Label.setVisible(false);
			}
			else {
				// At least one selection row is displayed, so every column, Index included, gets
				// its header.
				jLabel_Pin.setVisible(true);
				jLabel_DIDOPWM.setVisible(true);
				jLabel_Label.setVisible(true);
			}
		}
		else {
			// In every other mode the Index header is hidden, while the Value and Label headers
			// stay visible above the paged rows.
			jLabel_Pin.setVisible(false);
			jLabel_DIDOPWM.setVisible(true);
			jLabel_Label.setVisible(true);
		}
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {
		// Every component is constructed before any of them is configured or added. This way each
		// later add call refers to an object that already exists.
		jPanel_Center = new javax.swing.JPanel();
		jPanel_Main = new javax.swing.JPanel();
		jLabel_DIDOPWM = new javax.swing.JLabel();
		jLabel_Title = new javax.swing.JLabel();
		jLabel_Pin = new javax.swing.JLabel();
		jPanel_CardLayout = new javax.swing.JPanel();
		jPanel_Card0 = new javax.swing.JPanel();
		mArduinoDeviceCommand_DD_Panel_0 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_1 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_2 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_3 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_4 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_5 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_6 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_7 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_8 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_9 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		jPanel_Card1 = new javax.swing.JPanel();
		mArduinoDeviceCommand_DD_Panel_10 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_11 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_12 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_13 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_14 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_15 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_16 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_17 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_18 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_19 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		jPanel_Card2 = new javax.swing.JPanel();
		mArduinoDeviceCommand_DD_Panel_20 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_21 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_22 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_23 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_24 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_25 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_26 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_27 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_28 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_29 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		jPanel_Card3 = new javax.swing.JPanel();
		mArduinoDeviceCommand_DD_Panel_30 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		mArduinoDeviceCommand_DD_Panel_31 = new com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel();
		// The selection card is a dedicated panel type, not a plain JPanel, and is stored in the
		// field declared near the top of the class. This lets it be passed to configureParent.
		jPanel_Card_selection = new ArduinoDeviceArray_Selection_Panel();
		jLabel_Label = new javax.swing.JLabel();
		jPanel_Footer = new javax.swing.JPanel();
		jPanel_ShowOptions = new javax.swing.JPanel();
		jLabel_DisplayMode = new javax.swing.JLabel();
		// The combo box is typed to String, which matches the cast of the event source in the
		// listener below.
		jComboBox_DisplayMode = new javax.swing.JComboBox<String>();
		jPanel_Buttons_LeftRight = new javax.swing.JPanel();
		jButton_previous = new javax.swing.JButton();
		jButton_next = new javax.swing.JButton();

		// RGB 30, 30, 30 is the outer background. The main panel uses 40, 40, 40 and its borders
		// 75, 75, 75, giving three grey levels.
		setBackground(new java.awt.Color(30, 30, 30));
		setName(""); // NOI18N
		// The size is derived from the parts. Width: 420 for the main panel plus 10 on each side
		// from the centre flow gaps gives 440. Height: 415 plus 2 × 10 gaps plus the 40-pixel
		// footer gives 475.
		setPreferredSize(new java.awt.Dimension(440, 475));
		setLayout(new java.awt.BorderLayout());

		jPanel_Center.setOpaque(false);
		// A centred FlowLayout with 10-pixel gaps keeps the fixed-size main panel in the middle
		// and leaves a 10-pixel margin around it.
		jPanel_Center.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 10, 10));

		jPanel_Main.setBackground(new java.awt.Color(40, 40, 40));
		jPanel_Main.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75), 1));
		jPanel_Main.setPreferredSize(new java.awt.Dimension(420, 415));
		// AbsoluteLayout places each child at the fixed coordinates given in its constraints. A
		// width or height of -1 in those constraints means the child's preferred size is used.
		jPanel_Main.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		jLabel_DIDOPWM.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_DIDOPWM.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_DIDOPWM.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel_DIDOPWM.setText("-- Value --");
		jLabel_DIDOPWM.setPreferredSize(new java.awt.Dimension(190, 20));
		jLabel_DIDOPWM.setRequestFocusEnabled(false);
		// The header row sits at y = 40, under the 30-pixel title. Its columns run Index from x 10
		// to 60, Value from 65 to 125, and Label from 125 to 250. The constraint widths replace
		// the 190-pixel preferred width set on each label.
		jPanel_Main.add(jLabel_DIDOPWM, new org.netbeans.lib.awtextra.AbsoluteConstraints(65, 40, 60, -1));

		jLabel_Title.setBackground(new java.awt.Color(50, 50, 50));
		jLabel_Title.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
		jLabel_Title.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Title.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel_Title.setText("DIGITAL  DATA");
		jLabel_Title.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75), 1));
		jLabel_Title.setOpaque(true);
		jLabel_Title.setPreferredSize(new java.awt.Dimension(420, 30));
		jLabel_Title.setRequestFocusEnabled(false);
		// The title fills the top of the main panel at its preferred 420 × 30 size, the full width
		// of the main panel.
		jPanel_Main.add(jLabel_Title, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

		jLabel_Pin.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Pin.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Pin.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel_Pin.setText("- Index -");
		jLabel_Pin.setPreferredSize(new java.awt.Dimension(190, 20));
		jLabel_Pin.setRequestFocusEnabled(false);
		// Font style 0 is plain and 1 is bold in java.awt.Font, so only the title and the arrow
		// buttons are bold.
		jPanel_Main.add(jLabel_Pin, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 50, -1));

		// CardLayout shows one child at a time, chosen by name. The 400 × 345 size is set so that
		// ten rows fit on one card.
		jPanel_CardLayout.setOpaque(false);
		jPanel_CardLayout.setPreferredSize(new java.awt.Dimension(400, 345));
		jPanel_CardLayout.setLayout(new java.awt.CardLayout());

		jPanel_Card0.setOpaque(false);
		jPanel_Card0.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		// Rows on a card are 35 pixels apart: the k-th row of a card starts at y = 35k. The tenth
		// row therefore starts at 315, inside the 345-pixel card height.
		jPanel_Card0.add(mArduinoDeviceCommand_DD_Panel_0, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
		jPanel_Card0.add(mArduinoDeviceCommand_DD_Panel_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 35, -1, -1));
		jPanel_Card0.add(mArduinoDeviceCommand_DD_Panel_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, -1, -1));
		jPanel_Card0.add(mArduinoDeviceCommand_DD_Panel_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 105, -1, -1));
		jPanel_Card0.add(mArduinoDeviceCommand_DD_Panel_4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 140, -1, -1));
		jPanel_Card0.add(mArduinoDeviceCommand_DD_Panel_5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 175, -1, -1));
		jPanel_Card0.add(mArduinoDeviceCommand_DD_Panel_6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 210, -1, -1));
		jPanel_Card0.add(mArduinoDeviceCommand_DD_Panel_7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 245, -1, -1));
		jPanel_Card0.add(mArduinoDeviceCommand_DD_Panel_8, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 280, -1, -1));
		jPanel_Card0.add(mArduinoDeviceCommand_DD_Panel_9, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 315, -1, -1));

		// These card names must match the strings passed to configure_advancedDisplay in the
		// constructor. CardLayout ignores a show request for an unknown name, so a mismatch would
		// leave the current card on screen.
		jPanel_CardLayout.add(jPanel_Card0, "card0");

		jPanel_Card1.setOpaque(false);
		jPanel_Card1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		jPanel_Card1.add(mArduinoDeviceCommand_DD_Panel_10, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
		jPanel_Card1.add(mArduinoDeviceCommand_DD_Panel_11, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 35, -1, -1));
		jPanel_Card1.add(mArduinoDeviceCommand_DD_Panel_12, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, -1, -1));
		jPanel_Card1.add(mArduinoDeviceCommand_DD_Panel_13, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 105, -1, -1));
		jPanel_Card1.add(mArduinoDeviceCommand_DD_Panel_14, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 140, -1, -1));
		jPanel_Card1.add(mArduinoDeviceCommand_DD_Panel_15, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 175, -1, -1));
		jPanel_Card1.add(mArduinoDeviceCommand_DD_Panel_16, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 210, -1, -1));
		jPanel_Card1.add(mArduinoDeviceCommand_DD_Panel_17, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 245, -1, -1));
		jPanel_Card1.add(mArduinoDeviceCommand_DD_Panel_18, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 280, -1, -1));
		jPanel_Card1.add(mArduinoDeviceCommand_DD_Panel_19, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 315, -1, -1));

		jPanel_CardLayout.add(jPanel_Card1, "card1");

		jPanel_Card2.setOpaque(false);
		jPanel_Card2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		jPanel_Card2.add(mArduinoDeviceCommand_DD_Panel_20, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
		jPanel_Card2.add(mArduinoDeviceCommand_DD_Panel_21, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 35, -1, -1));
		jPanel_Card2.add(mArduinoDeviceCommand_DD_Panel_22, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, -1, -1));
		jPanel_Card2.add(mArduinoDeviceCommand_DD_Panel_23, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 105, -1, -1));
		jPanel_Card2.add(mArduinoDeviceCommand_DD_Panel_24, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 140, -1, -1));
		jPanel_Card2.add(mArduinoDeviceCommand_DD_Panel_25, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 175, -1, -1));
		jPanel_Card2.add(mArduinoDeviceCommand_DD_Panel_26, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 210, -1, -1));
		jPanel_Card2.add(mArduinoDeviceCommand_DD_Panel_27, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 245, -1, -1));
		jPanel_Card2.add(mArduinoDeviceCommand_DD_Panel_28, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 280, -1, -1));
		jPanel_Card2.add(mArduinoDeviceCommand_DD_Panel_29, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 315, -1, -1));

		jPanel_CardLayout.add(jPanel_Card2, "card2");

		jPanel_Card3.setOpaque(false);
		jPanel_Card3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		// The last card holds only rows 30 and 31, because 32 rows fill three cards of ten with
		// two left over. Its lower part stays empty.
		jPanel_Card3.add(mArduinoDeviceCommand_DD_Panel_30, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
		jPanel_Card3.add(mArduinoDeviceCommand_DD_Panel_31, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 35, -1, -1));

		jPanel_CardLayout.add(jPanel_Card3, "card3");
		// The selection card is added last. CardLayout initially shows the first child added,
		// which is card0, until another card is chosen.
		jPanel_CardLayout.add(jPanel_Card_selection, "card_selection");

		// The card area starts at (10, 60), directly below the 20-pixel header labels at y = 40.
		// Its left edge lines up with the Index header at x = 10.
		jPanel_Main.add(jPanel_CardLayout, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, -1));

		jLabel_Label.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Label.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel_Label.setText("---------- Label ----------");
		jLabel_Label.setPreferredSize(new java.awt.Dimension(190, 20));
		jLabel_Label.setRequestFocusEnabled(false);
		// The Label header is the widest column at 125 pixels. It ends at x = 250 inside the
		// 420-pixel main panel.
		jPanel_Main.add(jLabel_Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(125, 40, 125, -1));

		// The main panel is the only child of the centre panel, so the flow layout centres it
		// horizontally.
		jPanel_Center.add(jPanel_Main);

		add(jPanel_Center, java.awt.BorderLayout.CENTER);

		jPanel_Footer.setOpaque(false);
		// The footer is 40 pixels tall. Its left part holds the display-mode chooser and its right
		// part holds the paging buttons.
		jPanel_Footer.setPreferredSize(new java.awt.Dimension(248, 40));
		jPanel_Footer.setLayout(new java.awt.BorderLayout());

		jPanel_ShowOptions.setOpaque(false);
		jPanel_ShowOptions.setPreferredSize(new java.awt.Dimension(170, 30));
		jPanel_ShowOptions.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		jLabel_DisplayMode.setBackground(new java.awt.Color(204, 204, 204));
		jLabel_DisplayMode.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_DisplayMode.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_DisplayMode.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jLabel_DisplayMode.setText("Show :");
		// The "Show :" label covers x 12 to 62 and the combo box starts at x 60, so the label's
		// text sits just left of the box.
		jPanel_ShowOptions.add(jLabel_DisplayMode, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 1, 50, 27));

		jComboBox_DisplayMode.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
		// The listener passes the selected text to EnumTools.getEnumConstant with
		// DisplayMode.class, so each entry's text is looked up as a DisplayMode constant name.
		// "SELECTION" has the same spelling as the DisplayMode.SELECTION constant tested in
		// updatePanel_Labels.
		jComboBox_DisplayMode.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "SELECTION", "Item 2", "Item 3", "Item 4" }));
		jComboBox_DisplayMode.setBorder(null);
		jComboBox_DisplayMode.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The listener is attached only to this combo box, so the event source is always
				// it and the cast holds. The model contains only strings, so the selected item is
				// cast to String. Every selection therefore goes through setDisplayMode.
				setDisplayMode(EnumTools.getEnumConstant(BasisPanel_advancedDisplay.DisplayMode.class, (String) ((JComboBox<String>) evt.getSource()).getSelectedItem()));
			}
		});
		jPanel_ShowOptions.add(jComboBox_DisplayMode, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 1, 110, 27));

		// The chooser is put on the west side and the buttons on the east, so the footer's free
		// width stays between them.
		jPanel_Footer.add(jPanel_ShowOptions, java.awt.BorderLayout.WEST);

		jPanel_Buttons_LeftRight.setOpaque(false);
		jPanel_Buttons_LeftRight.setPreferredSize(new java.awt.Dimension(98, 30));
		jPanel_Buttons_LeftRight.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		// Both buttons take their colour from GUI_Configuration. They draw no border and are
		// non-opaque, so their look depends on the installed look and feel.
		jButton_previous.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
		jButton_previous.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
		jButton_previous.setText("<");
		jButton_previous.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
		jButton_previous.setBorderPainted(false);
		jButton_previous.setOpaque(false);
		jButton_previous.setPreferredSize(new java.awt.Dimension(35, 35));
		jPanel_Buttons_LeftRight.add(jButton_previous, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 45, 30));

		jButton_next.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
		jButton_next.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
		jButton_next.setText(">");
		jButton_next.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
		jButton_next.setBorderPainted(false);
		jButton_next.setOpaque(false);
		jButton_next.setPreferredSize(new java.awt.Dimension(35, 35));
		// The next button sits to the right of the previous one at x = 44. Each button is 45 × 30
		// in a 98-pixel-wide panel.
		jPanel_Buttons_LeftRight.add(jButton_next, new org.netbeans.lib.awtextra.AbsoluteConstraints(44, 0, 45, 30));

		jPanel_Footer.add(jPanel_Buttons_LeftRight, java.awt.BorderLayout.EAST);

		// The footer goes south, so the centre area keeps all the height left above the footer's
		// 40 pixels.
		add(jPanel_Footer, java.awt.BorderLayout.SOUTH);
	}// </editor-fold>//GEN-END:initComponents
	/**
	 * The fields below are assigned only in initComponents. The buttons and the combo box are also
	 * handed to configure_advancedDisplay, so renaming or removing them means changing the
	 * constructor too.
	 */
	private javax.swing.JButton     jButton_next;
	private javax.swing.JButton     jButton_previous;
	private javax.swing.JComboBox<String>    jComboBox_DisplayMode;
	private javax.swing.JLabel      jLabel_DIDOPWM;
	private javax.swing.JLabel      jLabel_DisplayMode;
	private javax.swing.JLabel      jLabel_Label;
	private javax.swing.JLabel      jLabel_Pin;
	/**
	 * The title label and the card container are protected, unlike the other generated fields.
	 * Both are also passed to configureParent in the constructor.
	 */
	protected javax.swing.JLabel    jLabel_Title;
	private javax.swing.JPanel      jPanel_Buttons_LeftRight;
	private javax.swing.JPanel      jPanel_Card0;
	private javax.swing.JPanel      jPanel_Card1;
	private javax.swing.JPanel      jPanel_Card2;
	private javax.swing.JPanel      jPanel_Card3;
	/**
	 * This container holds the four paged cards and the selection card. Which one is visible is
	 * decided by name through its CardLayout.
	 */
	protected javax.swing.JPanel    jPanel_CardLayout;
	private javax.swing.JPanel      jPanel_Center;
	private javax.swing.JPanel      jPanel_Footer;
	private javax.swing.JPanel      jPanel_Main;
	private javax.swing.JPanel      jPanel_ShowOptions;
	/**
	 * Each numbered row's number is its index in mCommandPanels_ALL_Array. The number also fixes
	 * its card and position: row n is on card n / 10 at y = (n % 10) × 35.
	 */
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_0;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_1;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_10;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_11;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_12;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_13;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_14;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_15;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_16;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_17;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_18;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_19;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_2;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_20;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_21;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_22;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_23;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_24;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_25;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_26;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_27;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_28;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_29;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_3;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_30;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_31;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_4;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_5;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_6;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_7;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_8;
	private ArduinoDeviceCommand_DD_Panel mArduinoDeviceCommand_DD_Panel_9;
}
