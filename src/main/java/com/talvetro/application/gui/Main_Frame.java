/*
 * Builds the application's main window: a menu bar, a toolbar strip and a card-layout content area
 * inside a scroll pane, then shapes them by edition and by whether a project is open. Menu,
 * toolbar and drag-and-drop actions are forwarded to mController's application data controller or
 * to dialogs and frames reached through mView, mostly behind null checks. After construction,
 * configureBasisPanels hands the controller, view and devices to the child panels, and the two
 * configureBasisPanels_with methods attach helper frames to every Arduino command panel.
 * modifyToolbarConfiguration and modifyMenuBarConfiguration later add and remove the same
 * component instances. Recent files need updateRecentFiles_list to build the items first and
 * updateMenu_RecentFiles to put them in the menu.
 */
package com.talvetro.application.gui;

import com.talvetro.application.App_Configuration;
import com.talvetro.application.GUI_Configuration;
import com.talvetro.application.License_Configuration;
import com.talvetro.application.mvc.DataController_Application;
import com.talvetro.application.mvc.View;
import com.talvetro.devices.arduino.ArduinoDeviceToolbar_Panel;
import com.talvetro.devices.arduino.ArduinoDevice_Panel;
import com.talvetro.devices.arduino.io.ArduinoDeviceGUIConfig_Frame;
import com.talvetro.devices.emotiv.EmotivDeviceToolbar_Panel;
import com.talvetro.devices.emotiv.EmotivDevice_Panel;
import com.talvetro.devices.linker.LinkerArduino_Frame;
import com.talvetro.mvc.BasisFrame;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.project.ProjectFileChooser_Panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.TransferHandler;

/**
 * 
 * Main frame in the GUI. (Contains all GUI).
 * 
 */

public class Main_Frame extends BasisFrame
{
	/**
	 * One chooser for the frame's whole life: setProjectFileChooser_SelectedFile prepares it and
	 * openProject passes its selected file to the controller.
	 */
	private ProjectFileChooser_Panel mProjectFileChooser = new ProjectFileChooser_Panel();
	
	/** Panel being currently displayed */
	private DisplayedPanel_Main mDisplayedPanel;
	
	/** List of items for JMenu Recent Files */
	private ArrayList<JMenuItem> mRecentFiles_menuItem_list = new ArrayList<JMenuItem>();
	
	//=================================================================================================
	
	public enum DisplayedPanel_Main
	{
		//"name" is the card layout key. 
		WELCOME                 ("welcome"),
		EXAMPLES                ("examples"),
		ARDUINO                 ("arduino"),
		EMOTIV                  ("emotiv"),
		/**
		 * No card is registered under this key in initComponents, so showing it leaves the current
		 * card in place.
		 */
		PHIDGETS                ("phidgets"),
		HOME                    ("home");
		
		/**
		 * Suffix that showPanelCard appends to "card_"; for example ARDUINO gives "card_arduino",
		 * which must equal the key used when the panel was added to jPanel_CardLayout.
		 */
		String mName;
		
		DisplayedPanel_Main(String name)
		{
            mName = name;
        }
		
		public final String getName() 
		{
            return mName;
        }
	}

	/**
	 * Creates new Main_Frame
	 */
	public Main_Frame() 
	{
		//_____________________________________________ Constructors __________________________________________
			initComponents();
	}

	/**
	 *
	 * Creates and lays out the components of the frame.
	 * 
     */
	private void initComponents() 
	{
		//_________________________________ Variables _________________________________
				//_____________________________ JCOMPONENTS ___________________________	
					
					jMenuBar = new JMenuBar();
			
					// Every component is created once here and kept in a field, so the modify
					// methods can later remove and re-add these same instances instead of building
					// new ones.
					jMenu_File = new JMenu();
						jMenuItem_NewProject = new JMenuItem();
						jMenuItem_OpenProject = new JMenuItem();
							jMenu_OpenRecent = new JMenu();
						jSeparatorFile0      = new JPopupMenu.Separator();
						jMenuItem_SaveProject = new JMenuItem();
						jMenuItem_SaveProjectAs = new JMenuItem();
						jSeparatorFile1 = new JPopupMenu.Separator();
						jMenuItem_Exit = new JMenuItem();
						
					jMenu_Tools = new JMenu();	
						jMenuItem_Chart = new JMenuItem();
						jMenuItem_Keyboard = new JMenuItem();	
						jMenuItem_Sram = new JMenuItem();
						jMenuItem_Eeprom = new JMenuItem();
						jSeparator_Tools             = new JPopupMenu.Separator();
						jMenuItem_Settings = new JMenuItem();
				
					jMenu_License = new JMenu();
						jMenuItem_Upgrade = new JMenuItem();
						jMenuItem_EnterNewKey = new JMenuItem();
						jMenuItem_Deactivate = new JMenuItem(); //Only available for non 30days Trial key.
                            jSeparator_License = new JPopupMenu.Separator();
						jMenuItem_LicenseDetails = new JMenuItem();
						
					jMenu_Help = new JMenu();
						jMenuItem_GettingStarted = new JMenuItem();
						jMenuItem_Examples = new JMenuItem();
						jMenuItem_Support = new JMenuItem();
						jSeparator5             = new JPopupMenu.Separator();
						jMenuItem_About = new JMenuItem();
						
					jMenu_Bugs = new JMenu(); 
					jMenu_Ideas = new JMenu();
					jMenu_Praises = new JMenu();
					jMenu_Discussions = new JMenu();
					jMenu_Buy = new JMenu();
					
					jScrollPane1 = new JScrollPane();
					
					//PANELS
					jPanel_MainContainer = new JPanel();
						jPanel_Toolbar = new JPanel(); //General toolbar panel that is always showed.
							// Main toolbar, placed at NORTH of jPanel_Toolbar and never removed,
							// unlike the center toolbar panel below it.
							mMainToolbar_Panel = new MainToolbar_Panel();
							jPanel_Toolbar_center = new JPanel(); //Toolbar panel that is showed when a project is loaded
								mArduinoDeviceToolbar_Panel = new ArduinoDeviceToolbar_Panel();
								mEmotivDeviceToolbar_Panel = new EmotivDeviceToolbar_Panel();
					
						// Content area whose children are switched by CardLayout through
						// showPanelCard.
						jPanel_CardLayout = new JPanel();
							mWelcome_Panel = new Welcome_Panel();
							mHome_Panel = new Home_Panel();
							mExamples_Panel = new Examples_Panel();
							mEmotivDevice_Panel = new EmotivDevice_Panel();
							mArduinoDevice_Panel = new ArduinoDevice_Panel();
						
						
		//___________________ JCOMPONENTS : properties _________________
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			// Window icons come from a shared list in GUI_Configuration.
			setIconImages(GUI_Configuration.ICON_LIST);
			setLocation(new java.awt.Point(0, 0));
			
			//__________________ JCOMPONENT : Window Listener ________
				addWindowListener(new java.awt.event.WindowAdapter() 
				{
					// With DISPOSE_ON_CLOSE, the close button disposes the frame and this handler
					// runs afterwards; without a controller only the log step happens and no exit
					// is requested.
					@Override
					public final void windowClosed(java.awt.event.WindowEvent evt) 
					{
						//Log the disposal, then exit the application.
                        logDisposal();
						// Exit goes through the data controller so the model handles application
						// shutdown.
						if(mController!=null)
							{mController.getDataController_Application().SetAndControlModelData_ExitApplication();}
					}

				});
				
			//_______________ Scroll Pane 1 __________________
				jScrollPane1.setBorder(null);

			//_______________ MAIN PANEL __________________
				
				//_____ MAIN PANEL : Container ________
					jPanel_MainContainer.setBackground(new Color(75, 75, 75));
					// The 1-pixel vertical gap lets the grey background show as a line between the
					// toolbar and the content area.
					jPanel_MainContainer.setLayout(new java.awt.BorderLayout(0, 1));
					
					//_-_-_-_-_-_- MAIN PANEL : Side Toolbar -_-_-_-_-_-_-_
					jPanel_Toolbar.setBackground(new Color(75, 75, 75)); 
	                    // Only the height matters at first; the edition switch below and
	                    // modifyToolbarConfiguration adjust this preferred size by adding or
	                    // subtracting child toolbar heights.
	                    jPanel_Toolbar.setPreferredSize(new Dimension(10, 97));
	                	jPanel_Toolbar.setLayout(new java.awt.BorderLayout(0, 1));
	                	jPanel_Toolbar.add(mMainToolbar_Panel, BorderLayout.NORTH);
	                		
	                	//_-_-_-_-_- MAIN PANEL : Side Toolbar : Center -_-_-_-_-_-
						jPanel_Toolbar_center.setBackground(new Color(75, 75, 75)); 
							jPanel_Toolbar_center.setLayout(new java.awt.BorderLayout(0, 1));
							// The Arduino toolbar takes CENTER and the Emotiv toolbar NORTH, so
							// the Emotiv toolbar sits above the Arduino one inside the center
							// panel.
							jPanel_Toolbar_center.add(mArduinoDeviceToolbar_Panel, BorderLayout.CENTER);
							jPanel_Toolbar_center.add(mEmotivDeviceToolbar_Panel, BorderLayout.NORTH);
							
					// Uses the same 1-pixel gap layout, which is why size changes elsewhere add or
					// subtract 1 along with a toolbar height.
					jPanel_Toolbar.add(jPanel_Toolbar_center, BorderLayout.CENTER);
							
				jPanel_MainContainer.add(jPanel_Toolbar, BorderLayout.NORTH);
				
				//_-_-_-_-_-_- MAIN PANEL : CENTER : Content panel (layout = card layout) -_-_-_-_-_-
					jPanel_CardLayout.setBackground(new Color(30, 30, 30));
					// Keys follow the pattern "card_" + DisplayedPanel_Main name so showPanelCard
					// can build them from the enum.
					jPanel_CardLayout.setLayout(new java.awt.CardLayout());
						jPanel_CardLayout.add(mWelcome_Panel, "card_welcome");
						jPanel_CardLayout.add(mHome_Panel, "card_home");
						jPanel_CardLayout.add(mExamples_Panel, "card_examples");
						// The Emotiv panel gets its own background instead of the card panel's
						// darker one.
						mEmotivDevice_Panel.setBackground(new Color(57,57,57));
						jPanel_CardLayout.add(mEmotivDevice_Panel, "card_emotiv");
						jPanel_CardLayout.add(mArduinoDevice_Panel, "card_arduino");
						
					jPanel_MainContainer.add(jPanel_CardLayout,  BorderLayout.CENTER);
					
					//_____ MAIN PANEL : Container ________
					jScrollPane1.setViewportView(jPanel_MainContainer);
			
			//_______________ FRAME CONTENT __________________
			getContentPane().add(jScrollPane1, BorderLayout.CENTER);
			
			//_______________ JMENU BAR : FILE __________________
				jMenu_File.setText("File");
					
					// Ctrl+N; like the other accelerators it is handled by the menu bar, so it
					// works only while the item is inside a menu on the bar.
					jMenuItem_NewProject.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK));
					jMenuItem_NewProject.setText("New"); // NOI18N
					jMenuItem_NewProject.addActionListener(new java.awt.event.ActionListener() {
						@Override
						public final void actionPerformed(java.awt.event.ActionEvent evt) {
							newProject();
						}
					});
					jMenu_File.add(jMenuItem_NewProject);

						jMenuItem_OpenProject.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));
						jMenuItem_OpenProject.setText("Open"); // NOI18N
						jMenuItem_OpenProject.addActionListener(new java.awt.event.ActionListener() {
							@Override
							public final void actionPerformed(java.awt.event.ActionEvent evt) {
								openProject();
								
							}
						});
						jMenu_File.add(jMenuItem_OpenProject);

					jMenu_OpenRecent.setText("Open Recent"); // NOI18N
					jMenu_File.add(jMenu_OpenRecent);
						
					//___________________________
					jMenu_File.add(jSeparatorFile0);
					
						// Ctrl+S works only while this item is in the File menu;
						// modifyMenuBarConfiguration leaves it out when no project is open.
						jMenuItem_SaveProject.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
						jMenuItem_SaveProject.setText("Save"); // NOI18N
						jMenuItem_SaveProject.addActionListener(new java.awt.event.ActionListener() {
							@Override
							public final void actionPerformed(java.awt.event.ActionEvent evt) {
								saveProject();
								
							}
						});
						jMenu_File.add(jMenuItem_SaveProject);

						// The two masks are separate bits, so adding them equals OR-ing them:
						// Ctrl+Shift+S.
						jMenuItem_SaveProjectAs.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK + InputEvent.SHIFT_DOWN_MASK));
						jMenuItem_SaveProjectAs.setText("Save As..."); // NOI18N
						jMenuItem_SaveProjectAs.addActionListener(new java.awt.event.ActionListener() {
							@Override
							public final void actionPerformed(java.awt.event.ActionEvent evt) {
								saveProjectAs();
								
							}
						});
						jMenu_File.add(jMenuItem_SaveProjectAs);

					//___________________________
					jMenu_File.add(jSeparatorFile1);
					
						jMenuItem_Exit.setText("Exit"); // NOI18N
						jMenuItem_Exit.addActionListener(new java.awt.event.ActionListener() {
							@Override
							public final void actionPerformed(java.awt.event.ActionEvent evt) {
								// the frame's disposal runs the exit
								disposeFrame();
							}
						});
						jMenu_File.add(jMenuItem_Exit);

					jMenuBar.add(jMenu_File);
					
				//_______________ JMENU BAR  : TOOLS  ______________
				jMenu_Tools.setText("Tools");
					// Ctrl+T; modifyMenuBarConfiguration later puts this item in Tools only when
					// the license enables the chart feature.
					jMenuItem_Chart.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK));
					jMenuItem_Chart.setText("Chart");
					jMenuItem_Chart.addActionListener(new java.awt.event.ActionListener() {
						@Override
						public final void actionPerformed(java.awt.event.ActionEvent evt) {
							openChart();
							
						}
					});
					jMenu_Tools.add(jMenuItem_Chart);
					
					jMenuItem_Keyboard.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.CTRL_DOWN_MASK));
					jMenuItem_Keyboard.setText("Keyboard Control");
					// An empty tooltip text.
					jMenuItem_Keyboard.setToolTipText("");
					jMenuItem_Keyboard.addActionListener(new java.awt.event.ActionListener() {
						@Override
						public final void actionPerformed(java.awt.event.ActionEvent evt) {
							openKeyboardManager();
							
						}
					});
					jMenu_Tools.add(jMenuItem_Keyboard);
					
					jMenuItem_Sram.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK));
					jMenuItem_Sram.setText("Sram Monitor");
					jMenuItem_Sram.addActionListener(new java.awt.event.ActionListener() {
						@Override
						public final void actionPerformed(java.awt.event.ActionEvent evt) {
							openSramManager();
							
						}
					});
					jMenu_Tools.add(jMenuItem_Sram);
					
					jMenuItem_Eeprom.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK));
					jMenuItem_Eeprom.setText("Eeprom Manager");
					jMenuItem_Eeprom.addActionListener(new java.awt.event.ActionListener() {
						@Override
						public final void actionPerformed(java.awt.event.ActionEvent evt) {
							openEepromManager();
							
						}
					});
					jMenu_Tools.add(jMenuItem_Eeprom);
					
                    jMenu_Tools.add(jSeparator_Tools);
    					
					// Ctrl+P; Settings stays in Tools whatever the license features are.
					jMenuItem_Settings.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK));
					jMenuItem_Settings.setText("Settings");
					jMenuItem_Settings.addActionListener(new java.awt.event.ActionListener() {
						@Override
						public final void actionPerformed(java.awt.event.ActionEvent evt) {
							openSettings();
							
						}
					});
					jMenu_Tools.add(jMenuItem_Settings);
					jMenuBar.add(jMenu_Tools);
					
				//_______________ JMENU BAR : LICENSE __________________
					jMenu_License.setText("License");
					
						jMenuItem_Upgrade.setText("Upgrade"); // NOI18N
						// Same controller call as the Buy License menu in the bar, so both lead to
						// the buying page.
						jMenuItem_Upgrade.addActionListener(new java.awt.event.ActionListener() {
							@Override
							public final void actionPerformed(java.awt.event.ActionEvent evt) {
								if(mController!=null)
									{
									mController.getDataController_Application().SetAndControlModelData_Website_openURLInBrowser_BuyLicense();
									}
							}
						});
						jMenu_License.add(jMenuItem_Upgrade);
						
						jMenuItem_EnterNewKey.setText("Enter New Key");
						jMenuItem_EnterNewKey.addActionListener(new java.awt.event.ActionListener() {
							@Override
							public final void actionPerformed(java.awt.event.ActionEvent evt) {
								if(mView!=null)
									{
									// The false argument is passed through unchanged to the view's
									// key dialog.
									mView.displayLicenseEnterKeyDialog(false);
									}
							}
						});
						jMenu_License.add(jMenuItem_EnterNewKey);
					
						jMenuItem_Deactivate.setText("Deactivate"); // NOI18N
						jMenuItem_Deactivate.addActionListener(new java.awt.event.ActionListener() {
							@Override
							public final void actionPerformed(java.awt.event.ActionEvent evt) {
								// The model's license manager is handed to the controller, which
								// performs the online deactivation.
								if(mController!=null)
									{mController.getDataController_Application().SetAndControlModelData_License_DeactivateOnline(mController.getModel().getLicenseManager());}
							}
						});
						jMenu_License.add(jMenuItem_Deactivate);

					//_____________________
					jMenu_License.add(jSeparator_License);
						
						jMenuItem_LicenseDetails.setText("Details"); // NOI18N
						jMenuItem_LicenseDetails.addActionListener(new java.awt.event.ActionListener() {
							@Override
							public final void actionPerformed(java.awt.event.ActionEvent evt) {
								if(mView!=null)
									{
									mView.displayLicenseDetailsDialog();
									}
							}
						});
						jMenu_License.add(jMenuItem_LicenseDetails);

					jMenuBar.add(jMenu_License);
					
				//_______________ JMENU BAR : HELP __________________
					jMenu_Help.setText("Help");
					
						jMenuItem_GettingStarted.setText("Video Tutorials"); 
						jMenuItem_GettingStarted.addActionListener(new java.awt.event.ActionListener() {
							@Override
							public final void actionPerformed(java.awt.event.ActionEvent evt) {
								if(mController!=null)
									{
									// Help links are chosen by an App_Configuration.InternetLink
									// constant; the controller opens them in the browser.
									mController.getDataController_Application().SetAndControlModelData_Website_openURLInBrowser(App_Configuration.InternetLink.GETTING_STARTED);
									}
							}
						});
						jMenu_Help.add(jMenuItem_GettingStarted);
						
						jMenuItem_Examples.setText("Examples"); 
						jMenuItem_Examples.addActionListener(new java.awt.event.ActionListener() {
							@Override
							public final void actionPerformed(java.awt.event.ActionEvent evt) {
								// Reuses the toolbar action, so this item also resets the examples
								// flow to its presentation step.
								openExamplesPanel();
							}
						});
						jMenu_Help.add(jMenuItem_Examples);
						
						jMenuItem_Support.setText("Help Center"); 
						jMenuItem_Support.addActionListener(new java.awt.event.ActionListener() {
							@Override
							public final void actionPerformed(java.awt.event.ActionEvent evt) {
								if(mController!=null)
								{
								mController.getDataController_Application().SetAndControlModelData_Website_openURLInBrowser(App_Configuration.InternetLink.HELP_CENTER);
								}
							}
						});
						jMenu_Help.add(jMenuItem_Support);
						
					jMenu_Help.add(jSeparator5);
					
						jMenuItem_About.setText("About"); // NOI18N
						jMenuItem_About.addActionListener(new java.awt.event.ActionListener() {
							@Override
							public final void actionPerformed(java.awt.event.ActionEvent evt) 
							{
								if(mView!=null)
									{
									mView.getAbout_Dialog().displayDialog();
									}
							}
						});
						jMenu_Help.add(jMenuItem_About);

					jMenuBar.add(jMenu_Help);
					
				//_______________ JMENU BAR : Utility menus (Bugs, Ideas, Buy License,...)  ___________________
					
					jMenu_Bugs.setForeground(GUI_Configuration.COLOR_BLUE_LOGO);
					// The padding spaces in the text widen the clickable area and space these link
					// menus apart in the bar.
					jMenu_Bugs.setText("      Bugs   ");
					jMenu_Bugs.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
					// Style 1 is Font.BOLD.
					jMenu_Bugs.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
					// These menus hold no items, so a mouse listener turns a press into opening
					// the link.
					jMenu_Bugs.addMouseListener(new java.awt.event.MouseAdapter() {
						@Override
						public final void mousePressed(java.awt.event.MouseEvent evt) 
						{
							if(mController!=null)
								{
								mController.getDataController_Application().SetAndControlModelData_Website_openURLInBrowser(App_Configuration.InternetLink.BUGS);
								}
						}
					});
					jMenuBar.add(jMenu_Bugs);
					
					//Ideas ______________________
					jMenu_Ideas.setForeground(GUI_Configuration.COLOR_BLUE_LOGO);
					jMenu_Ideas.setText("   Ideas   ");
					jMenu_Ideas.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
					jMenu_Ideas.setFont(new java.awt.Font("SansSerif", 1, 12));
					jMenu_Ideas.addMouseListener(new java.awt.event.MouseAdapter() {
						@Override
						public final void mousePressed(java.awt.event.MouseEvent evt) 
						{
							if(mController!=null)
								{
								mController.getDataController_Application().SetAndControlModelData_Website_openURLInBrowser(App_Configuration.InternetLink.IDEAS);
								}
						}
					});
					jMenuBar.add(jMenu_Ideas);
					
					//Praises ______________________
					jMenu_Praises.setForeground(GUI_Configuration.COLOR_BLUE_LOGO);
					jMenu_Praises.setText("   Praises   ");
					jMenu_Praises.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
					jMenu_Praises.setFont(new java.awt.Font("SansSerif", 1, 12));
					jMenu_Praises.addMouseListener(new java.awt.event.MouseAdapter() {
						@Override
						public final void mousePressed(java.awt.event.MouseEvent evt) 
						{
							if(mController!=null)
								{
								mController.getDataController_Application().SetAndControlModelData_Website_openURLInBrowser(App_Configuration.InternetLink.PRAISES);
								}
						}
					});
					jMenuBar.add(jMenu_Praises);
					
					//Discussions ______________________
					jMenu_Discussions.setForeground(GUI_Configuration.COLOR_BLUE_LOGO);
					jMenu_Discussions.setText("   Discussions   ");
					jMenu_Discussions.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
					jMenu_Discussions.setFont(new java.awt.Font("SansSerif", 1, 12));
					jMenu_Discussions.addMouseListener(new java.awt.event.MouseAdapter() {
						@Override
						public final void mousePressed(java.awt.event.MouseEvent evt) 
						{
							if(mController!=null)
								{
								mController.getDataController_Application().SetAndControlModelData_Website_openURLInBrowser(App_Configuration.InternetLink.DISCUSSIONS);
								}
						}
					});
					jMenuBar.add(jMenu_Discussions);
					
					//Buy License ______________________
					jMenu_Buy.setForeground(GUI_Configuration.COLOR_BLUE_LOGO);
					jMenu_Buy.setText("   Buy License   ");
					jMenu_Buy.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
					jMenu_Buy.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
					jMenu_Buy.addMouseListener(new java.awt.event.MouseAdapter() 
					{
						@Override
						public final void mousePressed(java.awt.event.MouseEvent evt) {
							if(mController!=null)
								{
								mController.getDataController_Application().SetAndControlModelData_Website_openURLInBrowser_BuyLicense();
								}
						}
					});
					jMenuBar.add(jMenu_Buy);
					
			// This first pack lays out everything so the child panels' preferred sizes are
			// available to the edition switches below.
			setJMenuBar(jMenuBar);
			pack();
			setLocationRelativeTo(null);
			
			//___________________ Modularity of the toolbar depending of the edition.
			switch(App_Configuration.EDITION)
			{
				// Brain edition: the toolbar takes the Emotiv toolbar's width and keeps its
				// height; editions not listed in this switch keep the initial size.
				case HITI_BRAIN:
					//Toolbar panel : Set preferred size.				
					jPanel_Toolbar.setPreferredSize(new Dimension(mEmotivDeviceToolbar_Panel.getPreferredSize().width, jPanel_Toolbar.getPreferredSize().height));
					break;
					
				case HITI_PANEL:
					// Snapshot of the center panel's children; the contains check means the
					// removal and its height adjustment are done at most once.
					List<Component> component_list = Arrays.asList(jPanel_Toolbar_center.getComponents());
					if(component_list.contains(mEmotivDeviceToolbar_Panel))
						{
						jPanel_Toolbar_center.remove(mEmotivDeviceToolbar_Panel);
						//Toolbar panel : Set preferred size.				
						jPanel_Toolbar.setPreferredSize(new Dimension(mArduinoDeviceToolbar_Panel.getPreferredSize().width, jPanel_Toolbar.getPreferredSize().height - mEmotivDeviceToolbar_Panel.getPreferredSize().height - 1));
						}
					
					break;
			}
			
			//___________________ Modularity of the content panel depending of the edition.
			switch(App_Configuration.EDITION)
			{
				case HITI_BRAIN:
					//Emotiv Panel : Set preferred size.
					jPanel_CardLayout.setPreferredSize(mEmotivDevice_Panel.getPreferredSize());
					break;
				
				// The panel edition and any other edition size the content area after the Arduino
				// device panel.
				case HITI_PANEL:
				default:
					//Arduino Panel : Set preferred size.
					jPanel_CardLayout.setPreferredSize(mArduinoDevice_Panel.getPreferredSize());
					break;
			}
			
			// Packs again after the size changes and centers the frame on screen before it is
			// maximized.
			pack();
			setLocationRelativeTo(null); 
			
			//_________________ Frame state : maximized.
			this.setExtendedState(MAXIMIZED_BOTH);
			
			//_______ Show initial panel
				showPanelCard(DisplayedPanel_Main.WELCOME);
				
				// Drag n Drop on Main_Frame : Open HITI File.
				setTransferHandler(new TransferHandler()
				{
					 @Override
					 public boolean canImport(TransferSupport info)
					 {
						 // Accepts any drop that offers a file list; file names and extensions are
						 // not checked here.
						 if (!info.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) 
							 {
							 return false;
							 }
						 return true;
					 }
			
					 @Override
					 public boolean importData(TransferHandler.TransferSupport info)
					 {
						 if (!canImport(info))
							 {
							 return false;
							 }
						 
						 // Fetch the Transferable and its data
						 Transferable t    = info.getTransferable();
						 List<File> data;
						 
						 try
							 {
							 // The file list flavor delivers a List of File, so the unchecked cast
							 // matches what the transfer returns.
							 data = (List<File>) t.getTransferData(DataFlavor.javaFileListFlavor);
							 
							 // Only the first file is opened and the rest are ignored; an empty
							 // list opens nothing but still reports success.
							 if(data.isEmpty()==false)
								 {
								 mController.getDataController_Application().SetAndControlModelData_openHITIFile(data.get(0));
								 }
							 
							 return(true);
							 }
						 catch (UnsupportedFlavorException e) 
							 {
							 // Both failure cases return false so the drop is rejected instead of
							 // throwing.
							 return(false);
							 }
						 catch (java.io.IOException e) 
							 {
							 return(false);
							 }
					 }
				});
	}
	
	@Override
	protected void configureBasisPanels()
	{
		
		// Hook from BasisFrame; it needs mController and mView already set, since it passes them
		// to every panel and reads the model through mController.
		Logger.getLogger(Main_Frame.class.getName()).info("configure MainFrame");
		
		// The order in mBasisPanel_List is the order in which configurePanel runs for each panel.
		mBasisPanel_List.add(mWelcome_Panel);
		mBasisPanel_List.add(mExamples_Panel);
		mBasisPanel_List.add(mHome_Panel);
	
		mBasisPanel_List.add(mMainToolbar_Panel);
		
		mBasisPanel_List.add(mEmotivDevice_Panel);
		mBasisPanel_List.add(mEmotivDeviceToolbar_Panel);
		
		mBasisPanel_List.add(mArduinoDevice_Panel);
		mBasisPanel_List.add(mArduinoDeviceToolbar_Panel);
		
		//___________ Configuration (MVC + access level).
		for(BasisPanel basisPanel : mBasisPanel_List)
			{
			// Each panel gets the controller, the view and the frame's access level in one call.
			basisPanel.configurePanel(mController, mView, getAccessLevel());
			}
		
		//_________ Updates devices
			mEmotivDevice_Panel.setDevice(mController.getModel().getEmotivDevice());
			mEmotivDeviceToolbar_Panel.setDevice(mController.getModel().getEmotivDevice());
			
			mArduinoDevice_Panel.setDevice(mController.getModel().getArduinoDevice());
			mArduinoDeviceToolbar_Panel.setDevice(mController.getModel().getArduinoDevice());
			
			//Arduino DIO - CommandPanel : assignation of the linker.
				for(int i=0; i<54; i++)
					{
					mArduinoDevice_Panel.getArduinoDeviceArray_DIO_Panel().getCommand_Panel(i).setLinker(mController.getModel().getLinker_Arduino_DIO(i));
					}
					
			//Arduino CommandPanel DD : assignation of the linker.
				for(int i=0; i<32; i++)
					{
					// The same index-for-index binding for the 32 DD command panels.
					mArduinoDevice_Panel.getArduinoDeviceArray_DD_Panel().getCommand_Panel(i).setLinker(mController.getModel().getLinker_Arduino_DD(i));
					}
					
			//Arduino CommandPanel AD : assignation of the linker.
				for(int i=0; i<20; i++)
					{
					// The same binding for the 20 AD command panels; the AI array gets no linker
					// in this method.
					mArduinoDevice_Panel.getArduinoDeviceArray_AD_Panel().getCommand_Panel(i).setLinker(mController.getModel().getLinker_Arduino_AD(i));
					}
					
		//___________ Panels updated by updateDisplay.
		mBasisPanel_Display_List.add(mEmotivDevice_Panel);
		mBasisPanel_Display_List.add(mEmotivDeviceToolbar_Panel);
		
		mBasisPanel_Display_List.add(mArduinoDevice_Panel);
		mBasisPanel_Display_List.add(mArduinoDeviceToolbar_Panel);
	}
	
	/**
	 * Attaches the linker frame to the DIO, DD and AD command panels and to their selection
	 * panels; it needs mArduinoDevice_Panel's arrays to exist, which holds once the constructor
	 * has run.
	 */
	public void configureBasisPanels_withLinkerArduinoFrame(LinkerArduino_Frame linkerArduino_Frame_)
	{
		Logger.getLogger(Main_Frame.class.getName()).info("Configure MainFrame with Linker Arduino Frame");
		
		//DIO - CommandPanel
			for(int i=0; i<54; i++)
				{
				mArduinoDevice_Panel.getArduinoDeviceArray_DIO_Panel().getCommand_Panel(i).setLinkerFrame(linkerArduino_Frame_);
				}
		
		//DD - CommandPanel	
			for(int i=0; i<32; i++)
				{
				mArduinoDevice_Panel.getArduinoDeviceArray_DD_Panel().getCommand_Panel(i).setLinkerFrame(linkerArduino_Frame_);
				}
				
		//AD - CommandPanel	
			for(int i=0; i<20; i++)
				{
				mArduinoDevice_Panel.getArduinoDeviceArray_AD_Panel().getCommand_Panel(i).setLinkerFrame(linkerArduino_Frame_);
				}
				
		//DIO, DD, AD - CommandSelectionPanel	
			for(int i=0; i<=10; i++)
				{
				mArduinoDevice_Panel.getArduinoDeviceArray_DIO_Panel().getCommand_SelectionPanel(i).setLinkerFrame(linkerArduino_Frame_);
				mArduinoDevice_Panel.getArduinoDeviceArray_DD_Panel().getCommand_SelectionPanel(i).setLinkerFrame(linkerArduino_Frame_);
				mArduinoDevice_Panel.getArduinoDeviceArray_AD_Panel().getCommand_SelectionPanel(i).setLinkerFrame(linkerArduino_Frame_);
				}
	}
	
	/**
	 * Works like the linker method but also covers the 16 AI command panels and the AI selection
	 * panels.
	 */
	public void configureBasisPanels_withArduinoComponentFrames(ArduinoDeviceGUIConfig_Frame arduinoDeviceGUIConfig_frame_)
	{
		Logger.getLogger(Main_Frame.class.getName()).info("Configure MainFrame with Arduino Component Frames");
		
		//DIO - CommandPanel
			for(int i=0; i<54; i++)
				{
				mArduinoDevice_Panel.getArduinoDeviceArray_DIO_Panel().getCommand_Panel(i).setArduinoComponentFrame(arduinoDeviceGUIConfig_frame_);
				}
				
		//AI - CommandPanel
			for(int i=0; i<16; i++)
				{
				mArduinoDevice_Panel.getArduinoDeviceArray_AI_Panel().getCommand_Panel(i).setArduinoComponentFrame(arduinoDeviceGUIConfig_frame_);
				}
		
		//DD - CommandPanel	
			for(int i=0; i<32; i++)
				{
				mArduinoDevice_Panel.getArduinoDeviceArray_DD_Panel().getCommand_Panel(i).setArduinoComponentFrame(arduinoDeviceGUIConfig_frame_);
				}
				
		//AD - CommandPanel	
			for(int i=0; i<20; i++)
				{
				mArduinoDevice_Panel.getArduinoDeviceArray_AD_Panel().getCommand_Panel(i).setArduinoComponentFrame(arduinoDeviceGUIConfig_frame_);
				}
						
		//DIO, AI, DD, AD - CommandSelectionPanel	
			for(int i=0; i<=10; i++)
				{
				// Inclusive bound again: selection panels 0 to 10 of each of the four arrays
				// receive the configuration frame.
				mArduinoDevice_Panel.getArduinoDeviceArray_DIO_Panel().getCommand_SelectionPanel(i).setArduinoComponentFrame(arduinoDeviceGUIConfig_frame_);
				mArduinoDevice_Panel.getArduinoDeviceArray_AI_Panel().getCommand_SelectionPanel(i).setArduinoComponentFrame(arduinoDeviceGUIConfig_frame_);
				mArduinoDevice_Panel.getArduinoDeviceArray_DD_Panel().getCommand_SelectionPanel(i).setArduinoComponentFrame(arduinoDeviceGUIConfig_frame_);
				mArduinoDevice_Panel.getArduinoDeviceArray_AD_Panel().getCommand_SelectionPanel(i).setArduinoComponentFrame(arduinoDeviceGUIConfig_frame_);
				}
	}
	
	/**
	 * Nothing to do here; all components are set up in initComponents.
	 */
	@Override
	protected void configureComponents()
	{
		//This Frame does not need this methode.
	}
	
	@Override
	public void updateDisplay(BasisPanel.GUI_displayID displayID_)
	{
		// Passes the display ID to every panel in mBasisPanel_Display_List, in the order they were
		// added.
		for(BasisPanel basisPanel : mBasisPanel_Display_List)
			{
			basisPanel.updateDisplay(displayID_);
			}
	}
	
	/**
	 * Same fan-out, with the extra boolean passed through unchanged.
	 */
	@Override
	public void updateDisplay(BasisPanel.GUI_displayID displayID_, boolean boolean_)
	{
		for(BasisPanel basisPanel : mBasisPanel_Display_List)
			{
			basisPanel.updateDisplay(displayID_, boolean_);
			}
	}
	
	/**
	 * Show panel whose name is named as the argument.
	 * @param displayedPanel_ 
	 */
	public void setDisplayedPanel(DisplayedPanel_Main displayedPanel_)
	{
		// This is the only place mDisplayedPanel changes, so callers that need the toolbar to see
		// the new panel must come through here.
		mDisplayedPanel = displayedPanel_;
		showPanelCard(mDisplayedPanel);
	}
	
	/**
	 * Update the list from Recent Files Menu depending of the input List.
	 * @param FilePath_LinkedList_ 
	 */
	public void updateRecentFiles_list(LinkedList<String> FilePath_LinkedList_)
	{
		// Creates the menuItem (in Recent Menu) for each file.
		mRecentFiles_menuItem_list.clear();
		// The old items are dropped and new ones built from the paths in order; duplicate paths
		// give duplicate items and an empty list leaves no items. The menu itself changes only
		// when updateMenu_RecentFiles is called.
		for(String path_String : FilePath_LinkedList_)
			{
			JMenuItem jMenuItem_RecentFiles = new javax.swing.JMenuItem(path_String);
			// Both the label and the component name carry the full path.
			jMenuItem_RecentFiles.setName(path_String);
			mRecentFiles_menuItem_list.add(jMenuItem_RecentFiles);
			}
		
		// Add actionListener
		for(JMenuItem jMenuItem : mRecentFiles_menuItem_list)
		{
			// Each item gets its own listener built from the frame and that item.
			final JMenuItem recentItem = jMenuItem; // Final reference to the current menu item.

			// Add an ActionListener to the recent file item.
		    jMenuItem.addActionListener(new OpenRecentItem_Listener(this, recentItem));
		}
	}
	
	//________ GETTER _________
	
	/**
	 * Get the value of mDisplayedPanel.
	 * @return mDisplayedPanel
	 */
	public DisplayedPanel_Main getDisplayedPanel()
	{
        // Null until the first setDisplayedPanel call, because the constructor shows the welcome
        // card through showPanelCard without recording it.
        return mDisplayedPanel;
    }
	
	/**
	 * Returns : mExamples_Panel
	 * @return mExamples_Panel
	 */
	public Examples_Panel getExamples_Panel()
	{
		// The examples panel whose flow openExamplesPanel resets.
		return mExamples_Panel;
	}
	
	/**
	 * Returns mWelcome_Panel.
	 * @return mWelcome_Panel 
	 */
	public Welcome_Panel getWelcome_Panel()
	{
		return mWelcome_Panel;
	}
	
	/**
	 * Returns mEmotivDevice_Panel.
	 * @return mEmotivDevice_Panel
	 */
	public EmotivDevice_Panel getEmotivDevice_Panel()
	{
		return mEmotivDevice_Panel;
	}
	
	/**
	 * Returns mEmotivDeviceToolbar_Panel.
	 * @return mEmotivDeviceToolbar_Panel
	 */
	public EmotivDeviceToolbar_Panel getEmotivDeviceToolbar_Panel()
	{
		return mEmotivDeviceToolbar_Panel;
	}
	
	/**
	 * Returns mArduinoDevice_Panel.
	 * @return mArduinoDevice_Panel
	 */
	public ArduinoDevice_Panel getArduinoDevice_Panel()
	{
		return mArduinoDevice_Panel;
	}

	/**
	 * Returns mArduinoDeviceToolbar_Panel.
	 * @return mArduinoDeviceToolbar_Panel
	 */
	public ArduinoDeviceToolbar_Panel getArduinoDeviceToolbar_Panel()
	{
		return mArduinoDeviceToolbar_Panel;
	}
	
	/**
	 * Returns mMainToolbar_Panel.
	 * @return mMainToolbar_Panel
	 */
	public MainToolbar_Panel getMainToolbar_Panel()
	{
		return mMainToolbar_Panel;
	}
	
	/**
	 * The shared chooser, whose selected file openProject passes on.
	 */
	public ProjectFileChooser_Panel getProjectFileChooser()
	{
		return mProjectFileChooser;
	}

	//_________ Modify GUI Configuration (remove / add) __________
	
	/**
	 * Modify GUI appearance depending of the parameter.
	 * @param appearance_ 
	 */
	public void modifyToolbarConfiguration(View.ViewConfiguration appearance_)
	{
		//Modify mMainToolbar_Panel
			mMainToolbar_Panel.modifyConfiguration(appearance_);
			
		//Modify Toolbar content
			//jPanel_Toolbar_center : Add or remove it from the container.
			List<Component> component_list = Arrays.asList(jPanel_Toolbar.getComponents());
			
			// Only PROJECT_IS_OPENED shows the center toolbar; every other configuration hides it.
			switch(appearance_)
			{
				case PROJECT_IS_OPENED:
					// The contains check stops a second add from growing the height twice.
					if(component_list.contains(jPanel_Toolbar_center)==false)
						{
						// add without a constraint puts the panel at BorderLayout's CENTER, its
						// original position.
						jPanel_Toolbar.add(jPanel_Toolbar_center);
						
						switch(App_Configuration.EDITION)
						{
							case HITI_BRAIN:
								//Toolbar panel : Set preferred size.				
								jPanel_Toolbar.setPreferredSize(new Dimension(mEmotivDeviceToolbar_Panel.getPreferredSize().width,  
																				jPanel_Toolbar.getPreferredSize().height + mArduinoDeviceToolbar_Panel.getPreferredSize().height+1+mEmotivDeviceToolbar_Panel.getPreferredSize().height));
								break;
								
							default:
							// The panel edition and any other edition add only the Arduino toolbar
							// height plus 1.
							case HITI_PANEL:
								//Toolbar panel : Set preferred size.				
								jPanel_Toolbar.setPreferredSize(new Dimension(mArduinoDeviceToolbar_Panel.getPreferredSize().width, jPanel_Toolbar.getPreferredSize().height + mArduinoDeviceToolbar_Panel.getPreferredSize().height+1));
								
								break;
						}
						}
					break;
								
				// Any other configuration removes the center panel if present.
				default: // PROJECT_ IS_CLOSED and other possibilities.
					if(component_list.contains(jPanel_Toolbar_center)==true)
						{
						// The subtraction that follows mirrors the add branch, so opening then
						// closing a project brings the toolbar back to the same height.
						jPanel_Toolbar.remove(jPanel_Toolbar_center);
						
						switch(App_Configuration.EDITION)
						{
							case HITI_BRAIN:
								//Toolbar panel : Set preferred size.				
								jPanel_Toolbar.setPreferredSize(new Dimension(mEmotivDeviceToolbar_Panel.getPreferredSize().width, 
										jPanel_Toolbar.getPreferredSize().height - mArduinoDeviceToolbar_Panel.getPreferredSize().height-1-mEmotivDeviceToolbar_Panel.getPreferredSize().height));
								break;
								
							default:
							case HITI_PANEL:
								//Toolbar panel : Set preferred size.				
								jPanel_Toolbar.setPreferredSize(new Dimension(mArduinoDeviceToolbar_Panel.getPreferredSize().width, jPanel_Toolbar.getPreferredSize().height - mArduinoDeviceToolbar_Panel.getPreferredSize().height-1));
								break;
						}
						}
					break;
			}
	}
	
	/**
	 * Modify GUI appearance depending of the parameter.
	 * @param appearance_ 
	 */
	public void modifyMenuBarConfiguration(View.ViewConfiguration appearance_)
	{
		// The bar is rebuilt from scratch on each call, in the order File, Tools when shown,
		// License, Help, beta menus, Buy License.
		jMenuBar.removeAll();
		jMenuBar.add(jMenu_File);
		
		//________________ File _______________
		if(appearance_==View.ViewConfiguration.PROJECT_IS_CLOSED)
			{
			jMenu_File.removeAll();
			jMenu_File.add(jMenuItem_NewProject);
			jMenu_File.add(jMenuItem_OpenProject);
			jMenu_File.add(jMenu_OpenRecent);
			jMenu_File.add(jSeparatorFile1);
			jMenu_File.add(jMenuItem_Exit);
			}
		else
			{
			jMenu_File.removeAll();
			jMenu_File.add(jMenuItem_NewProject);
			jMenu_File.add(jMenuItem_OpenProject);
			jMenu_File.add(jMenu_OpenRecent);
			jMenu_File.add(jSeparatorFile0);
				jMenu_File.add(jMenuItem_SaveProject);
				jMenu_File.add(jMenuItem_SaveProjectAs);
			jMenu_File.add(jSeparatorFile1);
			jMenu_File.add(jMenuItem_Exit);
			}
		// Tools is added only for PROJECT_IS_OPENED; other states that are not closed still get
		// the save items but no Tools menu.
		if(appearance_==View.ViewConfiguration.PROJECT_IS_OPENED)
			{
			jMenuBar.add(jMenu_Tools);
			}
		jMenuBar.add(jMenu_License);
		jMenuBar.add(jMenu_Help);
		
		//________________ License _______________
		jMenu_License.removeAll();
		jMenu_License.add(jMenuItem_Upgrade);
		jMenu_License.add(jMenuItem_EnterNewKey);
		boolean trialKey_isUsed = false;
		// Beta builds add the four community link menus.
		if(App_Configuration.isBeta())
			{
			jMenuBar.add(jMenu_Bugs);
			jMenuBar.add(jMenu_Ideas);
			jMenuBar.add(jMenu_Praises);
			jMenuBar.add(jMenu_Discussions);
			}
		//_______ Buy license
		if(mController!=null)
		{
			// Calling equals on the constant means a null key simply compares unequal.
			if(License_Configuration.LICENSE_30DAYS_TRIAL_KEY.equals(mController.getModel().getLicenseManager().getLicenseKey()))
			{
				jMenuBar.add(jMenu_Buy);
				
				trialKey_isUsed = true;
			}
		}
		
		//Deactivate is only available if it's not a Trial key.
		if(trialKey_isUsed==false)
			{
			jMenu_License.add(jMenuItem_Deactivate);
			}
		
		//_____________________
		jMenu_License.add(jSeparator_License);
		jMenu_License.add(jMenuItem_LicenseDetails);
		
		// Components were removed and added after the bar was shown, so Swing must re-lay out and
		// repaint it.
		jMenuBar.revalidate();
		jMenuBar.repaint();
		
		//________________ Tools _______________
		jMenu_Tools.removeAll();
		
		// Each tool item appears only when its custom feature is enabled in the license; Settings
		// and its separator are always added.
		if(mController.getModel().getLicenseManager().isCustomFeatureEnabled(License_Configuration.UnsignedCustomFeature.CHART))
			{
			jMenu_Tools.add(jMenuItem_Chart);
			}
			
		if(mController.getModel().getLicenseManager().isCustomFeatureEnabled(License_Configuration.UnsignedCustomFeature.KEYBOARD_MANAGER))
			{
			jMenu_Tools.add(jMenuItem_Keyboard);
			}
		
		if(mController.getModel().getLicenseManager().isCustomFeatureEnabled(License_Configuration.UnsignedCustomFeature.SRAM_MANAGER))
			{
				jMenu_Tools.add(jMenuItem_Sram);
			}
		
		if(mController.getModel().getLicenseManager().isCustomFeatureEnabled(License_Configuration.UnsignedCustomFeature.EEPROM_MANAGER))
			{
				jMenu_Tools.add(jMenuItem_Eeprom);
			}
		
        //_____________________
		jMenu_Tools.add(jSeparator_Tools);
		jMenu_Tools.add(jMenuItem_Settings);
			
		// Refreshes the Tools menu after its items were changed.
		jMenu_Tools.revalidate();
		jMenu_Tools.repaint();
	}
	
	/**
	 * Show panel whose name is named as the argument.
	 * @param displayedPanel_ 
	 */
	private void showPanelCard(DisplayedPanel_Main displayedPanel_)
	{
		// The cast holds because initComponents gives jPanel_CardLayout a CardLayout.
		java.awt.CardLayout panelLayout  = (java.awt.CardLayout)(jPanel_CardLayout.getLayout());
        // The key is built from the enum name, e.g. HOME becomes "card_home"; CardLayout.show
        // leaves the current card in place when no card has that key.
        panelLayout.show(jPanel_CardLayout,    "card_"+displayedPanel_.getName());
	}
	
	//___________ Menu Actions Listerner ______________
	/**
	 * Creates a new project.
	 */
	public void newProject()
	{
		// Project actions do nothing until a controller is set.
		if(mController!=null)
			{
			mController.getDataController_Application().SetAndControlModelData_Project_New();
			}
	}
	
	/**
	 * Opens a project using the file chooser.
	 */
	public void openProject()
	{
		if(mController!=null)
			{
			// The chooser's current selection is passed even if the user has not chosen a file
			// yet; the controller handles the dialog.
			mController.getDataController_Application().SetAndControlModelData_Project_Open_UsingFileChooser(mProjectFileChooser.getFileChooser().getSelectedFile()); 
			}
	}
	
	/**
	 * Save the project using the file chooser.
	 */
	public void saveProjectAs()
	{
		if(mController!=null)
			{
			mController.getDataController_Application().SetAndControlModelData_Project_SaveAs_UsingFileChooser();
			}
	}
	
	/**
	 * Save the project on user request.
	 */
	public void saveProject()
	{
		if(mController!=null)
			{
			// The request kind tells the controller this save was asked for by the user.
			mController.getDataController_Application().SetAndControlModelData_Project_Save(DataController_Application.SavingRequest.ON_USER_REQUEST);
			}
	}
	
	//______________________ TOOLS
	/**
	 * Opens the chart.
	 */
	public void openChart()
	{
		//Open Chart Frame from view.
		if(mView!=null)
			{
			// Tool frames are held by the view; without a view these actions do nothing.
			mView.getChart_Frame().displayFrame();
			}
	}
	
	/**
	 * Opens the eeprom manager.
	 */
	public void openEepromManager()
	{
		//Open Eeprom Frame from view.
		if(mView!=null)
			{
			mView.getArduinoEeprom_Frame().displayFrame();
			}
	}
	
	/**
	 * Opens the sram monitor.
	 */
	public void openSramManager()
	{
		//Open Sram Frame from View.
		if(mView!=null)
			{
			mView.getArduinoSram_Frame().displayFrame();
			}
	}
	
	/**
	 * Opens Keyboard Control.
	 */
	public void openKeyboardManager()
	{
		//Open Keyboard Dialog from View.
		if(mView!=null)
			{
			// The keyboard panel is refreshed with the opened ID before the dialog is shown, so it
			// appears up to date.
			mView.getKeyboard_Dialog().getKeyboard_Panel().updateDisplay(BasisPanel.GUI_displayID.KEYBOARD_PANEL_OPENED);
			//Display Dialog.
			mView.getKeyboard_Dialog().displayDialog();
			}
	}
	
	/**
	 * Opens Settings dialog.
	 */
	public void openSettings()
	{
		//Open Settings Dialog from View.
		if(mView!=null)
			{
			// Same refresh-then-show order for the settings panel.
			mView.getSettings_Dialog().getSettingsPanel().updateDisplay(BasisPanel.GUI_displayID.SETTINGS_PANEL_OPENED);
			//Display Dialog.
			mView.getSettings_Dialog().displayDialog();
			}
	}
	
	//____________ MainToolbar Actions Listener ___________
	/**
	 * This method reacts to actions from the MainToolbar_Panel : 
	 */
	public void openWelcomePanel()
	{
		// Needs a view even though it only changes this frame's card and toolbar buttons.
		if(mView!=null)
		{
			//set next displayed panel
			this.setDisplayedPanel(Main_Frame.DisplayedPanel_Main.WELCOME);
			
			//Update input options depending of the selected panel.
			mMainToolbar_Panel.updateButtons_PanelSelection(mDisplayedPanel, null);
		}
	}
	
	/**
	 * This method reacts to actions from the MainToolbar_Panel : 
	 */
	public void openExamplesPanel()
	{
		// Besides switching cards, the examples flow goes back to its presentation step, so each
		// visit starts from the beginning.
		if(mView!=null)
			{
			//set next displayed panel
			this.setDisplayedPanel(Main_Frame.DisplayedPanel_Main.EXAMPLES);
			
			//Reset "currentPanel" of the mExamples_Panel
			this.getExamples_Panel().setDisplayedPanel_Flow(Examples_Panel.DisplayedPanel_ExampleFlow.PRESENTATION);
			
			//Update input options depending of the selected panel.
			mMainToolbar_Panel.updateButtons_PanelSelection(mDisplayedPanel, null);
			}
	}
	
	/**
	 * This method reacts to actions from the MainToolbar_Panel : 
	 */
	public void openHomePanel()
	{
		// Switches to the home card and then updates the toolbar buttons for it.
		if(mView!=null)
			{
			//set next displayed panel
			this.setDisplayedPanel(Main_Frame.DisplayedPanel_Main.HOME);
			
			//Update input options depending of the selected panel.
			mMainToolbar_Panel.updateButtons_PanelSelection(mDisplayedPanel, null);
			}
	}
	
	public void setProjectFileChooser_SelectedFile(String filePath)
	{
		File createdFile = new File(filePath);
		
		// The file is preselected only when it exists and is not the default project path;
		// otherwise the chooser is sent to the user's default directory, which is what
		// JFileChooser does with a null directory.
		if(createdFile.exists() && !(filePath.equals(App_Configuration.FILE_PATH_DEFAULT_PROJECT)))
			{
				// A new File with the same path as createdFile.
				mProjectFileChooser.getFileChooser().setSelectedFile(new File(filePath));
			}
		else
			{
			mProjectFileChooser.getFileChooser().setCurrentDirectory(null);
			}
	}
	
	/**
	 * Fill the Open Recent menu with the recent files items.
	 */
	public void updateMenu_RecentFiles()
	{
		// Clears the menu and adds the items that updateRecentFiles_list built, so that method
		// must run first for new paths to appear.
		jMenu_OpenRecent.removeAll();
		for(JMenuItem jMenuItem : mRecentFiles_menuItem_list)
			{
			jMenu_OpenRecent.add(jMenuItem);
			}
		// Refreshes the bar because the submenu changed while it may already be on screen.
		jMenuBar.revalidate();
		jMenuBar.repaint();
	}
		
	// Variables
		private JScrollPane jScrollPane1; 
		
		//_____________ MAIN FRAME ________________
		private JPanel jPanel_MainContainer;
			/**
			 * Its preferred size is kept by hand: the constructor and modifyToolbarConfiguration
			 * add or subtract child toolbar heights.
			 */
			private JPanel jPanel_Toolbar;
				private MainToolbar_Panel mMainToolbar_Panel;
				/**
				 * The center panel is added and removed as a whole when a project opens or closes.
				 */
				private JPanel jPanel_Toolbar_center;
					private ArduinoDeviceToolbar_Panel mArduinoDeviceToolbar_Panel;
					private EmotivDeviceToolbar_Panel mEmotivDeviceToolbar_Panel;
			
			private JPanel jPanel_CardLayout; //Displayed card can be modified.
				private Welcome_Panel mWelcome_Panel;
				private Home_Panel mHome_Panel;
				private Examples_Panel mExamples_Panel; //mDisplayedPanel = mExamples_Panel.
				private EmotivDevice_Panel mEmotivDevice_Panel; //mDisplayedPanel = mEmotivDevice_Panel.
				private ArduinoDevice_Panel mArduinoDevice_Panel; //mDisplayedPanel = mArduinoDevice_Panel.
			
		//_____________ Menu ______________
		private JMenuBar jMenuBar;
			/**
			 * The File menu's items are re-added in a fixed order by modifyMenuBarConfiguration.
			 */
			private JMenu jMenu_File;
				private JMenuItem jMenuItem_NewProject;
				private JMenuItem jMenuItem_OpenProject;
					private JMenu jMenu_OpenRecent;
				private JMenuItem jMenuItem_SaveProject;
				private JMenuItem jMenuItem_SaveProjectAs;
				private JMenuItem jMenuItem_Exit;
				
			/**
			 * Filled by modifyMenuBarConfiguration according to the license's feature flags.
			 */
			private JMenu jMenu_Tools; 
				private JMenuItem jMenuItem_Chart;
                private JMenuItem jMenuItem_Keyboard;
				private JMenuItem jMenuItem_Sram;
				private JMenuItem jMenuItem_Eeprom;
                private JPopupMenu.Separator jSeparator_Tools;
				private JMenuItem jMenuItem_Settings;

			private JMenu jMenu_License; 
				private JMenuItem jMenuItem_Upgrade; 
				private JMenuItem jMenuItem_EnterNewKey;
				/**
				 * Left out of the License menu while the trial key is in use.
				 */
				private JMenuItem jMenuItem_Deactivate; 
					private JPopupMenu.Separator jSeparator_License;
				private JMenuItem jMenuItem_LicenseDetails; 
				
			private JMenu jMenu_Help;
				private JMenuItem jMenuItem_GettingStarted;
				private JMenuItem jMenuItem_Examples; 
				private JMenuItem jMenuItem_Support;
					private JPopupMenu.Separator jSeparator5;
				private JMenuItem jMenuItem_About;
				
				/**
				 * The link menus Bugs to Discussions are shown only in beta builds; Buy License
				 * only with the trial key.
				 */
				private JMenu jMenu_Bugs;
				private JMenu jMenu_Ideas;
				private JMenu jMenu_Praises;
				private JMenu jMenu_Discussions;
				private JMenu jMenu_Buy;
				
				private JPopupMenu.Separator jSeparatorFile0; //before JMenuItem_SaveProject
				private JPopupMenu.Separator jSeparatorFile1; //after JMenuItem_SaveProjectAs
}
