/*
 * Holds the program's fixed settings as static state: edition, release and development modes,
 * version numbers, link and file-extension enums, and the local folders and files the program
 * reads and writes. Every value is computed once, when the class is first initialized, by field
 * initializers and static blocks that Java runs in textual order. Many later fields are built from
 * earlier ones, so moving a block can leave a field null, or built from a null. The chosen EDITION
 * steers the project extension, purchase links, storage folders, icons and which device types are
 * active. Example paths come from per-category name lists that are combined into nested lists in
 * HITIComm_Example order. The lookup methods read these with bounds checks that return null
 * instead of throwing.
 */
package com.talvetro.application;

import com.talvetro.devices.Device;
import com.talvetro.toolbox.FilesManager;
import com.talvetro.toolbox.SystemManagement;

import java.awt.Image;
import java.io.File;
import java.net.URL;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Month;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

/* App_Configuration has:
	- Constant Configuration Values
	- Application Presets
	- Version Details
	- Unique Instance Manager Presets
	- Logger Presets
	- File Paths
	- Internet Links
*/

public class App_Configuration {
	/* Application Mode Enum: */
	public static enum ApplicationMode {
		/**
		 * Each constant carries a display name read through getName; MODE selects one of them, and
		 * isBeta or isRelease compare against that choice.
		 */
		BETA("Beta"), RELEASE("Release");
		
		private String mName;
		
		private ApplicationMode(String name) {
		    mName = name;
		}
		
		public final String getName() {
			return mName;
		}
	}
	
	/* Application Editions Enum: */
	public static enum Edition {
		/**
		 * toString returns the stored display name, so joining an Edition into a string inserts
		 * that name rather than the identifier. The folder paths and two InternetLink constants
		 * rely on this.
		 */
		HITI_PANEL("HITIPanel"), HITI_BRAIN("HITIBrain"), HITI_NEURO("HITINeuro");
		
		private String mName;
		
		private Edition(String name) {
		    mName = name;
		}
		
		@Override
		public final String toString() {
			return mName;
		}
	}
	
	/* Version Enums: */
	public static enum Version_Main {
		/**
		 * Nine major-version digits, each with the text used when composing a version string and
		 * the same value as an int through getNumber.
		 */
		m1("1", 1), m2("2", 2), m3("3", 3), m4("4", 4), m5("5", 5), 
		m6("6", 6), m7("7", 7), m8("8", 8), m9("9", 9);
		
		private String mName;
		private int mNumber;
		
		private Version_Main(String name, int number) {
		    mName = name;
		    mNumber = number;
		}
		
		@Override
		public final String toString() {
			return mName;
		}
		
		public final int getNumber() {
			return mNumber;
		}
	}
	/**
	 * The text of each minor part already starts with a dot. Appending the toString of
	 * APP_VERSION_MAIN, APP_VERSION_SUB1 and APP_VERSION_SUB2 therefore gives 2.4.3 with the
	 * configured values.
	 */
	public static enum Version_Sub {
		s0(".0", 0), s1(".1", 1), s2(".2", 2), s3(".3", 3), s4(".4", 4), 
		s5(".5", 5), s6(".6", 6), s7(".7", 7), s8(".8", 8), s9(".9", 9);
		
		private String mName;
		private int mNumber;
		
		private Version_Sub(String name, int number) {
		    mName = name;
		    mNumber = number;
		}
		
		@Override
		public final String toString() {
			return mName;
		}
		
		public final int getNumber() {
			return mNumber;
		}
	}
	
	/* HITIComm Library Enum: */
	public static enum HITIComm_Library {
		/**
		 * Names of the two library folders; each is joined under FOLDER_PATH_ARDUINO_LIBRARIES
		 * further down.
		 */
		HITICOMM("HITIComm"), HITICOMM_SUPPORT("HITICommSupport");
		
		private String mName;
		
		private HITIComm_Library(String folder) {
		    mName = folder;
		}
		
		public final String getName() {
			return mName;
		}
	}
	
	/* HITIComm Examples Enum: */
	public static enum HITIComm_Example {
		/**
		 * Folder names of the example categories. Declaration order matters: getIndex returns a
		 * position in this order, and the per-category folder and path lists are built and indexed
		 * in the same order.
		 */
		BASICS("1_Basics"), TIMING("2_Timing"), DEBUGGING("3_Debugging"), 
		EEPROM("4_Eeprom"), MOTION_CONTROL("5_MotionControl"), 
		SIGNAL_PROCESSING("6_SignalProcessing"), 
		TINKERKIT("10_Tinkerkit"), GROVE("11_Grove"), DFROBOT("12_DFRobot"), VELLEMAN("13_Velleman"), 
		WAVESHARE("14_Waveshare");
		
		private String mFolderName;
		
		private HITIComm_Example(String folder) {
		    mFolderName = folder;
		}
		
		public final String getFolderName() {
			return mFolderName;
		}
		
		public final int getIndex() {
			// Finds this constant's position by walking values() and comparing folder names. Every
			// folder name is distinct, so the loop always returns before the end and the result
			// equals ordinal(); for example, TINKERKIT gives 6. The return after the loop would
			// yield the constant count.
			int index = 0;
			for (HITIComm_Example i : HITIComm_Example.values()) {
				if (this.getFolderName().equals(i.getFolderName())) {
					return index;
				}
				index++;
			}
			return index;
		}
	}
	
	/* Internet Links Enum: */
	public static enum InternetLink {
		/**
		 * getLink returns the stored text unchanged; these are the addresses the rest of the
		 * program can open.
		 */
		MAIN("https://app-vendor.example"), 
		EULA("https://app-vendor.example/eula"), 
		BUY_HITIPANEL("https://app-vendor.example/hitipanel"), 
		BUY_HITIBRAIN("https://app-vendor.example/hitibrain"), 
		DOWNLOAD_HITIPANEL("https://app-vendor.example/hitipanel-download-notice/"), 
		DOWNLOAD_HITIBRAIN("https://app-vendor.example/hitibrain-download-notice/"), 
		HELP_CENTER("https://helpdesk.app-vendor.example/support/home"),
		/**
		 * GETTING_STARTED and EXAMPLES splice the edition's display name into the path, reading
		 * EDITION at the moment this enum is initialized.
		 */
		GETTING_STARTED("https://helpcenter.app-vendor.example/" + App_Configuration.EDITION.toString() + "/getting-started"),
		EXAMPLES("https://helpcenter.app-vendor.example/" + App_Configuration.EDITION.toString() + "/examples"),
		PROJECTS("https://community.app-vendor.example/hc/en-us/community/topics/360001946973-Share-your-experience"), 
		COMMUNITY("https://community.app-vendor.example/hc/en-us/community/topics/"), 
		BUGS("https://community.app-vendor.example/hc/en-us/community/topics/360002980913-Bugs"), 
		IDEAS("https://community.app-vendor.example/hc/en-us/community/topics/360001939634-Ideas"), 
		PRAISES("https://community.app-vendor.example/hc/en-us/community/topics/360001939654-Praises"), 
		DISCUSSIONS("https://community.app-vendor.example/hc/en-us/community/topics/360001939614-Open-discussions"), 
		EMOTIV_BCI("https://www.emotiv.com/product/emotiv-bci"), 
		ARDUINO_IDE("https://www.arduino.cc/en/Main/Software");
		
		private String mLink;
		
		private InternetLink(String link) {
		    mLink = link;
		}
		
		public final String getLink() {
			return mLink;
		}
	}
	
	/* File Extensions Enum: */
	public static enum FileExtension {
		/**
		 * Extensions are stored without a dot; getExtensionWithDot prefixes one, so
		 * HITIBRAIN_PROJECT yields .hib and ARDUINO_SKETCH yields .ino.
		 */
		HITIPANEL_PROJECT("hip"), HITIBRAIN_PROJECT("hib"), 
		HITIPANEL_CHART("hic"), HITIBRAIN_CHART("hibc"), 
		ARDUINO_SKETCH("ino"), 
		TEXT("txt"),
		UNKNOWN("unknown");
		
		private String mExtension;
		
		private FileExtension(String extension) {
	    mExtension = extension;
		}
		
		public final String getExtension() {
			return mExtension;
		}
		
		public final String getExtensionWithDot() {
			return new StringBuilder(".").append(mExtension).toString();
		}
		
		public static FileExtension getEnumConstant(String text) {
	    // The match is exact and case-sensitive against the dotless text: ino gives
	    // ARDUINO_SKETCH, while INO, .ino or null all fall through to UNKNOWN. The text unknown
	    // itself also maps to UNKNOWN.
	    for (FileExtension i : FileExtension.values()) {
        if (i.getExtension().equals(text)) {
            return i;
        }
	    }
	    return FileExtension.UNKNOWN;
		}
	}
	
	/* The Configuration Values: */
	// ---------------------------------------------------------------------------------------
	
	public static final Edition EDITION = Edition.HITI_BRAIN; // Flag Values: (Edition.HITI_PANEL) or (Edition.HITI_BRAIN) or (Edition.HITI_NEURO)
	
	/**
	 * Fixed at compile time, so exactly one of isBeta and isRelease is true for the whole run.
	 */
	public static final ApplicationMode MODE = ApplicationMode.RELEASE; // Flag Values: (isRelease() -> ApplicationMode.RELEASE) or (isBeta() -> ApplicationMode.BETA)
	
	/**
	 * Declared before the logging presets because two of them call isDeploy during initialization.
	 * If it were declared after them, it would still be null at that point and both flags would
	 * come out false.
	 */
	private static final DevelopmentMode DEVELOPMENT_MODE = DevelopmentMode.DEPLOY; // Flag Values: (isDev() -> DevelopmentMode.DEV) or (isDeploy -> DevelopmentMode.DEPLOY)
	
	// ---------------------------------------------------------------------------------------
	
	public static final Version_Main APP_VERSION_MAIN = Version_Main.m2;
	public static final Version_Sub APP_VERSION_SUB1 = Version_Sub.s4;
	public static final Version_Sub APP_VERSION_SUB2 = Version_Sub.s3;
	public static final String APP_VERSION_DATE = "28th April, 2024";
	/**
	 * The release date as a Date at midnight in the JVM's default time zone, so the same build
	 * yields different instants on machines set to different zones.
	 */
	public static final Date APP_RELEASE_DATE = Date.from(Instant.from(ZonedDateTime.of(LocalDate.of(2024, Month.APRIL, 28), LocalTime.of(0, 0, 0, 0), ZoneId.systemDefault())));
	
	/**
	 * Library version parts, composed the same way as the app version; with these constants they
	 * read 1.6.1.
	 */
	public static final Version_Main HITICOMM_VERSION_MAIN = Version_Main.m1;
	public static final Version_Sub HITICOMM_VERSION_SUB1 = Version_Sub.s6;
	public static final Version_Sub HITICOMM_VERSION_SUB2 = Version_Sub.s1;
	public static final String HITICOMM_VERSION_DATE = "03rd November, 2023";
	
	public static final Version_Main HITICOMMSUPPORT_VERSION_MAIN = Version_Main.m1;
	public static final Version_Sub HITICOMMSUPPORT_VERSION_SUB1 = Version_Sub.s6;
	public static final Version_Sub HITICOMMSUPPORT_VERSION_SUB2 = Version_Sub.s1;
	public static final String HITICOMMSUPPORT_VERSION_DATE = "03rd November, 2023";
	
	/**
	 * Composed the same way as the app version, these parts read 3.6.8.
	 */
	public static final Version_Main CORTEX_VERSION_MAIN = Version_Main.m3;
	public static final Version_Sub CORTEX_VERSION_SUB1 = Version_Sub.s6;
	public static final Version_Sub CORTEX_VERSION_SUB2 = Version_Sub.s8;
	public static final String CORTEX_VERSION_DATE = "16th July, 2023";
	
	// ---------------------------------------------------------------------------------------
	
	public static boolean isBeta() {
		// Identity comparison is enough for enum constants; the answer cannot change during a run
		// because MODE is final.
		if (MODE == ApplicationMode.BETA) {
			return true;
		}
		return false;
	}
	
	public static boolean isRelease() {
		if (MODE == ApplicationMode.RELEASE) {
			return true;
		}
		return false;
	}
	
	public static boolean isDev() {
		// DEVELOPMENT_MODE is private, so this method and isDeploy are the only way other classes
		// can read it.
		if (DEVELOPMENT_MODE == DevelopmentMode.DEV) {
			return true;
		}
		return false;
	}
	
	public static boolean isDeploy() {
		if (DEVELOPMENT_MODE == DevelopmentMode.DEPLOY) {
			return true;
		}
		return false;
	}
	
	/* Unique Instance Manager Presets: */
	// ---------------------------------------------------------------------------------------
	
	public static enum UniqueInstanceMethod {
		NONE, SERVER, LOCK
	}
	
	public static final UniqueInstanceMethod UNIQUE_INSTANCE_METHOD = UniqueInstanceMethod.LOCK; // Flag Values: (UniqueInstanceMethod.NONE) or (UniqueInstanceMethod.SERVER) or (UniqueInstanceMethod.LOCK)
	
	/* Logger Presets: */
	// ---------------------------------------------------------------------------------------
	
	public static enum DevelopmentMode {
		DEV, DEPLOY
	}
	
	/**
	 * These presets are public and not final, so other code can change them at run time. The two
	 * tied to isDeploy start true in DEPLOY and false in DEV.
	 */
	public static boolean 	LOGGING_REMOVE_CONSOLE_HANDLER = 	isDeploy();
	public static boolean 	LOGGING_ADD_FILE_HANDLER = 			true;
	public static boolean 	LOGGING_HIDE_SOURCE = 				true;
	public static Level 	LOGGING_LEVEL = 					Level.INFO;
	public static boolean 	SYSTEMPROPERTIES_ENABLE_LOGGING = 	true;
	public static boolean 	SYSTEMPROPERTIES_HIDE_CLASS_PATH = 	isDeploy();
	public static boolean 	ENVIRONMENTVARIABLES_ENABLE_LOGGING = 		true;
	
	/* Application Presets: */
	// ---------------------------------------------------------------------------------------
	
	static {
		// Assigns four fields that are declared further down with no initializer. Java allows this
		// forward assignment, and because those declarations carry no initializer, the values set
		// here survive. Adding an initializer such as = null to them would run afterwards and wipe
		// these values. HITI_BRAIN gets its own extensions and links; every other edition,
		// HITI_NEURO included, gets the HITIPANEL ones.
		switch (EDITION) {
		case HITI_BRAIN:
			PROJECT_EXTENSION = App_Configuration.FileExtension.HITIBRAIN_PROJECT;
			CHART_EXTENSION = App_Configuration.FileExtension.HITIBRAIN_CHART;
			
			INTERNET_LINK_BUY_APP = InternetLink.BUY_HITIBRAIN;
			INTERNET_DOWNLOAD_APP = InternetLink.DOWNLOAD_HITIBRAIN;
			break;
		default:
			PROJECT_EXTENSION = App_Configuration.FileExtension.HITIPANEL_PROJECT;
			CHART_EXTENSION = App_Configuration.FileExtension.HITIPANEL_CHART;
			
			INTERNET_LINK_BUY_APP = InternetLink.BUY_HITIPANEL;
			INTERNET_DOWNLOAD_APP = InternetLink.DOWNLOAD_HITIPANEL;
			break;
		}
	}
	
	// ---------------------------------------------------------------------------------------
	
	public static FileExtension PROJECT_EXTENSION;
	public static FileExtension CHART_EXTENSION;
	public static InternetLink INTERNET_LINK_BUY_APP;
	public static InternetLink INTERNET_DOWNLOAD_APP;
	
	// ---------------------------------------------------------------------------------------

	public static final String 	FOLDER_PATH_JAR_RESOURCES = 				"/com/talvetro/resources/images/";
	
	/**
	 * Edition storage sits under a shared HITISoftware folder. The log folder, for instance,
	 * resolves to LOCAL_APP_DATA, then HITISoftware, then the edition's display name, then log.
	 */
	private static final String FOLDER_PATH_HITISOFTWARE_LOCAL = 			SystemManagement.LOCAL_APP_DATA + File.separator + "HITISoftware";
	private static final String FOLDER_PATH_EDITION_LOCAL = 				FOLDER_PATH_HITISOFTWARE_LOCAL + File.separator + EDITION;

	public static final String	FOLDER_PATH_ARDUINO_APPDATA_LOCAL = 		SystemManagement.LOCAL_APP_DATA + File.separator + "Arduino15";
	public static final String 	FOLDER_PATH_LOG_MAIN_INSTANCE = 			FOLDER_PATH_EDITION_LOCAL + File.separator + "log";
	public static final String   	FOLDER_PATH_LOG_ALL_INSTANCES = 			FOLDER_PATH_EDITION_LOCAL + File.separator + "logA";
	/**
	 * The lock folder hangs off the shared folder rather than the edition folder, so every edition
	 * on the machine resolves to the same app.lock and message.txt paths.
	 */
	public static final String	FOLDER_PATH_UNIQUE_INSTANCE_MANAGER_LOCK =		FOLDER_PATH_HITISOFTWARE_LOCAL + File.separator + "lock";
	public static final String	FILE_PATH_UNIQUE_INSTANCE_MANAGER_LOCK = 		FOLDER_PATH_UNIQUE_INSTANCE_MANAGER_LOCK + File.separator + "app.lock";
	public static final String	FILE_PATH_SECOND_INSTANCE_MESSAGE = 			FOLDER_PATH_UNIQUE_INSTANCE_MANAGER_LOCK + File.separator + "message.txt";
	public static final String   	FILE_PATH_DEFAULT_PROJECT = 				FOLDER_PATH_EDITION_LOCAL + File.separator + "default.hs";
	public static final String 	FILE_PATH_PROJECT_MANAGER = 				FOLDER_PATH_EDITION_LOCAL + File.separator + "manager.hs";
	public static final String 	FILE_PATH_PREFERENCES = 					FOLDER_PATH_EDITION_LOCAL + File.separator + "preferences.hs";
	public static final String	FOLDER_PATH_PROJECT_EXAMPLES = 				FOLDER_PATH_EDITION_LOCAL + File.separator + "examples";
	public static final String	FILE_PATH_EMOTIV_CLOUD_LOGIN = 				FOLDER_PATH_EDITION_LOCAL + File.separator + "user.hs";
								
	/**
	 * License files use PROGRAM_DATA as root instead of the per-user local folder, with the same
	 * HITISoftware and edition-name nesting below it.
	 */
	private static final String FOLDER_PATH_EDITION_PROGRAM_DATA = 			SystemManagement.PROGRAM_DATA + File.separator + "HITISoftware" + File.separator + EDITION;
	public static final String   	FILE_PATH_LICENSE_KEY = 					FOLDER_PATH_EDITION_PROGRAM_DATA + File.separator + "default.conf";
	public static final String   	FILE_PATH_ACTIVATED_LICENSE_TEXT = 			FOLDER_PATH_EDITION_PROGRAM_DATA + File.separator + "settings.conf";
	private static final String FOLDER_PATH_GDB_PROGRAM_DATA = 				SystemManagement.PROGRAM_DATA + File.separator + "Gdb";
	
	/* Blacklist: */
	// ---------------------------------------------------------------------------------------
	
	private static String FOLDER_PATH_GDB_EDITION;
	
	static {
		// Each edition maps to its own subfolder of the Gdb folder. The default branch is reached
		// only if an Edition constant is added without a case here. This block must stay above
		// FILE_PATH_BLACKLIST, which reads the value set here.
		switch (EDITION) {
		case HITI_PANEL:
			FOLDER_PATH_GDB_EDITION = FOLDER_PATH_GDB_PROGRAM_DATA + File.separator + "rep";
			break;
		case HITI_BRAIN:
			FOLDER_PATH_GDB_EDITION = FOLDER_PATH_GDB_PROGRAM_DATA + File.separator + "pool";
			break;
		case HITI_NEURO:
			FOLDER_PATH_GDB_EDITION = FOLDER_PATH_GDB_PROGRAM_DATA + File.separator + "net";
			break;
		default:
			FOLDER_PATH_GDB_EDITION = FOLDER_PATH_GDB_PROGRAM_DATA + File.separator + "default";
			break;
		}
	}
	
	public static final String	FILE_PATH_BLACKLIST = 						FOLDER_PATH_GDB_EDITION + File.separator + "config.backup";

	// ---------------------------------------------------------------------------------------
	
	public static final String FOLDER_PATH_HELP = 						"doc";
	public static final String FOLDER_PATH_HITICOMM_ZIP = 				"HITIComm";
	public static final String FOLDER_PATH_PROJECT_EXAMPLES_IN_PROGRAMFILES = "examples";
	
	// ---------------------------------------------------------------------------------------
	
	public static final URL FILE_PATH_IMAGES_WELCOME_JPG = 			(EDITION == null ? null :
														App_Configuration.class.getResource(
																FOLDER_PATH_JAR_RESOURCES +
																(EDITION == App_Configuration.Edition.HITI_BRAIN ? 
																		(GUI_Configuration.SCREEN_WIDTH <= 1920 && GUI_Configuration.SCREEN_HEIGHT <= 1280 ? 
																			"hb_1920x1280.jpg" : "hb_3072x2048.jpg") : 
																		(GUI_Configuration.SCREEN_WIDTH <= 1977 && GUI_Configuration.SCREEN_HEIGHT <= 1080 ? 
																			"hp_1977x1080.jpg" : "hp_3750x2048.jpg"))));
	
	// ---------------------------------------------------------------------------------------
	
	private static final String FOLDER_PATH_USER_DEFAULT_DIRECTORY = 		new JFileChooser().getFileSystemView().getDefaultDirectory().toString();
	/**
	 * A blank final, so the static block below can compute it in several steps. Java requires that
	 * block to assign it exactly once on every path, which the single assignment at its end does.
	 */
	public static final String  FOLDER_PATH_ARDUINO_SKETCHBOOK;
	static {
		// Sketchbook location from the Arduino IDE preferences, else the default one in the user directory
		String sketchbook_path = null;
		// Checks for the IDE preference folder first. If that folder is missing, if the read
		// returns null, if the key is absent or if the named folder does not exist, the fallback
		// under the user's default directory is used.
		if (new File(FOLDER_PATH_ARDUINO_APPDATA_LOCAL).exists()) {
			String preferences = FilesManager.readStringFromFile(new File(FOLDER_PATH_ARDUINO_APPDATA_LOCAL + File.separator + "preferences.txt"));
			if (preferences != null) {
				final String key = "sketchbook.path=";
				int key_index = preferences.indexOf(key);
				if (key_index != -1) {
					// start skips the 16-character key. For sketchbook.path=D:\Sketches followed
					// by CRLF, the value is D:\Sketches; the value ends at the next CRLF pair or,
					// failing one, at the end of the text.
					int start = key_index + key.length();
					int end = preferences.indexOf("\r\n", start);
					if (end == -1) {
						end = preferences.length();
					}
					String path = preferences.substring(start, end);
					// A stale entry pointing to a removed folder is dropped here instead of
					// flowing into the library paths below.
					if (new File(path).exists()) {
						sketchbook_path = path;
					}
				}
			}
		}
		FOLDER_PATH_ARDUINO_SKETCHBOOK = (sketchbook_path != null ? sketchbook_path : FOLDER_PATH_USER_DEFAULT_DIRECTORY + File.separator + "Arduino");
	}
	/**
	 * Everything from here on derives from the sketchbook path, so these fields must follow the
	 * static block that sets it.
	 */
	public static final String  FOLDER_PATH_ARDUINO_LIBRARIES = 			FOLDER_PATH_ARDUINO_SKETCHBOOK + File.separator + "libraries";
	public static final String  FOLDER_PATH_ARDUINO_LIBRARIES_HITICOMM = 	FOLDER_PATH_ARDUINO_LIBRARIES + File.separator + HITIComm_Library.HITICOMM.getName();
	public static final String  FOLDER_PATH_ARDUINO_LIBRARIES_HITICOMMSUPPORT = FOLDER_PATH_ARDUINO_LIBRARIES + File.separator + HITIComm_Library.HITICOMM_SUPPORT.getName();
	private static final String FOLDER_PATH_ARDUINO_LIBRARIES_HITICOMM_EXAMPLES = FOLDER_PATH_ARDUINO_LIBRARIES_HITICOMM + File.separator + "examples";
	
	/**
	 * Filled in HITIComm_Example order, so position getIndex() holds that category's folder in
	 * each list.
	 */
	private static final ArrayList<String> FOLDER_PATH_PROJECT_EXAMPLE_FOLDERS;
	private static final ArrayList<String> FOLDER_PATH_HITICOMM_EXAMPLE_FOLDERS;
	static {
		FOLDER_PATH_PROJECT_EXAMPLE_FOLDERS = new ArrayList<String>();
		FOLDER_PATH_HITICOMM_EXAMPLE_FOLDERS = new ArrayList<String>();
		for (HITIComm_Example i : HITIComm_Example.values()) {
			// Add the example project folders for the FOLDER_PATH_PROJECT_EXAMPLES_xxx
			FOLDER_PATH_PROJECT_EXAMPLE_FOLDERS.add(FOLDER_PATH_PROJECT_EXAMPLES + File.separator + i.getFolderName());
			FOLDER_PATH_HITICOMM_EXAMPLE_FOLDERS.add(FOLDER_PATH_ARDUINO_LIBRARIES_HITICOMM_EXAMPLES + File.separator + i.getFolderName());
		}
	}
	
	// ---------------------------------------------------------------------------------------
	
	private static final ArrayList<String> EXAMPLE_NAMES_BASICS;
	static {
		// The name lists are private, and only the derived path lists are public. Each name serves
		// twice: as the example's folder and as its file base name.
		EXAMPLE_NAMES_BASICS = new ArrayList<String>();
		EXAMPLE_NAMES_BASICS.add("1_BareMinimum");
		EXAMPLE_NAMES_BASICS.add("2_ReferenceSketch");
		EXAMPLE_NAMES_BASICS.add("3_ActionsWithDuration");
	}
	public static final ArrayList<String> FILE_PATH_PROJECT_EXAMPLES_BASICS;
	public static final ArrayList<String> FILE_PATH_HITICOMM_EXAMPLES_BASICS;
	static {
		// For each name s, the project path is category folder/s/s plus the edition's project
		// extension, and the sketch path is the library examples category folder/s/s.ino. For
		// example, 2_ReferenceSketch becomes .../1_Basics/2_ReferenceSketch/2_ReferenceSketch.ino.
		// This block needs PROJECT_EXTENSION from the earlier edition switch, or it would throw
		// NullPointerException.
		FILE_PATH_PROJECT_EXAMPLES_BASICS = new ArrayList<String>();
		FILE_PATH_HITICOMM_EXAMPLES_BASICS = new ArrayList<String>();
		for (String s : App_Configuration.EXAMPLE_NAMES_BASICS) {
			FILE_PATH_PROJECT_EXAMPLES_BASICS.add(FOLDER_PATH_PROJECT_EXAMPLE_FOLDERS.get(HITIComm_Example.BASICS.getIndex()) + File.separator + s + File.separator + s + (PROJECT_EXTENSION.getExtensionWithDot()));
			FILE_PATH_HITICOMM_EXAMPLES_BASICS.add(FOLDER_PATH_HITICOMM_EXAMPLE_FOLDERS.get(HITIComm_Example.BASICS.getIndex()) + File.separator + s + File.separator + s + (FileExtension.ARDUINO_SKETCH.getExtensionWithDot()));
		}
	}
	
	// ---------------------------------------------------------------------------------------
	
	private static final ArrayList<String> EXAMPLE_NAMES_TIMING;
	static {
		EXAMPLE_NAMES_TIMING = new ArrayList<String>();
		EXAMPLE_NAMES_TIMING.add("1_TimerAutoReset");
		EXAMPLE_NAMES_TIMING.add("2_TimerManualReset");
		EXAMPLE_NAMES_TIMING.add("3_MultiTimerAutoReset");
		EXAMPLE_NAMES_TIMING.add("4_MultiTimerManualReset");
	}
	public static final ArrayList<String> FILE_PATH_PROJECT_EXAMPLES_TIMING;
	public static final ArrayList<String> FILE_PATH_HITICOMM_EXAMPLES_TIMING;
	static {
		// Same construction as the Basics block, using TIMING's index 1 to pick both category
		// folders.
		FILE_PATH_PROJECT_EXAMPLES_TIMING = new ArrayList<String>();
		FILE_PATH_HITICOMM_EXAMPLES_TIMING = new ArrayList<String>();
		for (String s : App_Configuration.EXAMPLE_NAMES_TIMING) {
			FILE_PATH_PROJECT_EXAMPLES_TIMING.add(FOLDER_PATH_PROJECT_EXAMPLE_FOLDERS.get(HITIComm_Example.TIMING.getIndex()) + File.separator + s + File.separator + s + (PROJECT_EXTENSION.getExtensionWithDot()));
			FILE_PATH_HITICOMM_EXAMPLES_TIMING.add(FOLDER_PATH_HITICOMM_EXAMPLE_FOLDERS.get(HITIComm_Example.TIMING.getIndex()) + File.separator + s + File.separator + s + (FileExtension.ARDUINO_SKETCH.getExtensionWithDot()));
		}
	}
	
	// ---------------------------------------------------------------------------------------
	
	private static final ArrayList<String> EXAMPLE_NAMES_DEBUGGING;
	static {
		EXAMPLE_NAMES_DEBUGGING = new ArrayList<String>();
		EXAMPLE_NAMES_DEBUGGING.add("1_FreeRAM");
		EXAMPLE_NAMES_DEBUGGING.add("2_LoopCycleTime");
	}
	public static final ArrayList<String> FILE_PATH_PROJECT_EXAMPLES_DEBUGGING;
	public static final ArrayList<String> FILE_PATH_HITICOMM_EXAMPLES_DEBUGGING;
	static {
		// Same construction, using DEBUGGING's index 2.
		FILE_PATH_PROJECT_EXAMPLES_DEBUGGING = new ArrayList<String>();
		FILE_PATH_HITICOMM_EXAMPLES_DEBUGGING = new ArrayList<String>();
		for (String s : App_Configuration.EXAMPLE_NAMES_DEBUGGING) {
			FILE_PATH_PROJECT_EXAMPLES_DEBUGGING.add(FOLDER_PATH_PROJECT_EXAMPLE_FOLDERS.get(HITIComm_Example.DEBUGGING.getIndex()) + File.separator + s + File.separator + s + (PROJECT_EXTENSION.getExtensionWithDot()));
			FILE_PATH_HITICOMM_EXAMPLES_DEBUGGING.add(FOLDER_PATH_HITICOMM_EXAMPLE_FOLDERS.get(HITIComm_Example.DEBUGGING.getIndex()) + File.separator + s + File.separator + s + (FileExtension.ARDUINO_SKETCH.getExtensionWithDot()));
		}
	}
	
	// ---------------------------------------------------------------------------------------
	
	private static final ArrayList<String> EXAMPLE_NAMES_EEPROM;
	static {
		EXAMPLE_NAMES_EEPROM = new ArrayList<String>();
		EXAMPLE_NAMES_EEPROM.add("1_DefaultSpaceConfig");
		EXAMPLE_NAMES_EEPROM.add("2_UserSpaceConfig");
		EXAMPLE_NAMES_EEPROM.add("3_StringSpaceConfig");
		EXAMPLE_NAMES_EEPROM.add("4_UserSpaceAccess");
		EXAMPLE_NAMES_TIMING.add("5_LightDetector");
	}
	public static final ArrayList<String> FILE_PATH_PROJECT_EXAMPLES_EEPROM;
	public static final ArrayList<String> FILE_PATH_HITICOMM_EXAMPLES_EEPROM;
	static {
		// Same construction, using EEPROM's index 3.
		FILE_PATH_PROJECT_EXAMPLES_EEPROM = new ArrayList<String>();
		FILE_PATH_HITICOMM_EXAMPLES_EEPROM = new ArrayList<String>();
		for (String s : App_Configuration.EXAMPLE_NAMES_EEPROM) {
			FILE_PATH_PROJECT_EXAMPLES_EEPROM.add(FOLDER_PATH_PROJECT_EXAMPLE_FOLDERS.get(HITIComm_Example.EEPROM.getIndex()) + File.separator + s + File.separator + s + (PROJECT_EXTENSION.getExtensionWithDot()));
			FILE_PATH_HITICOMM_EXAMPLES_EEPROM.add(FOLDER_PATH_HITICOMM_EXAMPLE_FOLDERS.get(HITIComm_Example.EEPROM.getIndex()) + File.separator + s + File.separator + s + (FileExtension.ARDUINO_SKETCH.getExtensionWithDot()));
		}
	}
	
	// ---------------------------------------------------------------------------------------
	
	private static final ArrayList<String> EXAMPLE_NAMES_MOTIONCONTROL;
	static {
		EXAMPLE_NAMES_MOTIONCONTROL = new ArrayList<String>();
		EXAMPLE_NAMES_MOTIONCONTROL.add("1_ServoParameters");
		EXAMPLE_NAMES_MOTIONCONTROL.add("2_ServoMotionSequence");
		EXAMPLE_NAMES_MOTIONCONTROL.add("3_ServoKeyboardControl");
		EXAMPLE_NAMES_MOTIONCONTROL.add("4_SynchronizedGroup");
		EXAMPLE_NAMES_MOTIONCONTROL.add("5_GroupRearranging");
		EXAMPLE_NAMES_MOTIONCONTROL.add("6_GroupAndSetpointsArrays");
	}
	public static final ArrayList<String> FILE_PATH_PROJECT_EXAMPLES_MOTIONCONTROL;
	public static final ArrayList<String> FILE_PATH_HITICOMM_EXAMPLES_MOTIONCONTROL;
	static {
		// Same construction, using MOTION_CONTROL's index 4.
		FILE_PATH_PROJECT_EXAMPLES_MOTIONCONTROL = new ArrayList<String>();
		FILE_PATH_HITICOMM_EXAMPLES_MOTIONCONTROL = new ArrayList<String>();
		for (String s : App_Configuration.EXAMPLE_NAMES_MOTIONCONTROL) {
			FILE_PATH_PROJECT_EXAMPLES_MOTIONCONTROL.add(FOLDER_PATH_PROJECT_EXAMPLE_FOLDERS.get(HITIComm_Example.MOTION_CONTROL.getIndex()) + File.separator + s + File.separator + s + (PROJECT_EXTENSION.getExtensionWithDot()));
			FILE_PATH_HITICOMM_EXAMPLES_MOTIONCONTROL.add(FOLDER_PATH_HITICOMM_EXAMPLE_FOLDERS.get(HITIComm_Example.MOTION_CONTROL.getIndex()) + File.separator + s + File.separator + s + (FileExtension.ARDUINO_SKETCH.getExtensionWithDot()));
		}
	}
	
	// ---------------------------------------------------------------------------------------
	
	private static final ArrayList<String> EXAMPLE_NAMES_SIGNALPROCESSING;
	static {
		EXAMPLE_NAMES_SIGNALPROCESSING = new ArrayList<String>();
		EXAMPLE_NAMES_SIGNALPROCESSING.add("1_SmoothingSensorData");
	}
	public static final ArrayList<String> FILE_PATH_PROJECT_EXAMPLES_SIGNALPROCESSING;
	public static final ArrayList<String> FILE_PATH_HITICOMM_EXAMPLES_SIGNALPROCESSING;
	static {
		// Same construction, using SIGNAL_PROCESSING's index 5.
		FILE_PATH_PROJECT_EXAMPLES_SIGNALPROCESSING = new ArrayList<String>();
		FILE_PATH_HITICOMM_EXAMPLES_SIGNALPROCESSING = new ArrayList<String>();
		for (String s : App_Configuration.EXAMPLE_NAMES_SIGNALPROCESSING) {
			FILE_PATH_PROJECT_EXAMPLES_SIGNALPROCESSING.add(FOLDER_PATH_PROJECT_EXAMPLE_FOLDERS.get(HITIComm_Example.SIGNAL_PROCESSING.getIndex()) + File.separator + s + File.separator + s + (PROJECT_EXTENSION.getExtensionWithDot()));
			FILE_PATH_HITICOMM_EXAMPLES_SIGNALPROCESSING.add(FOLDER_PATH_HITICOMM_EXAMPLE_FOLDERS.get(HITIComm_Example.SIGNAL_PROCESSING.getIndex()) + File.separator + s + File.separator + s + (FileExtension.ARDUINO_SKETCH.getExtensionWithDot()));
		}
	}
	
	// ---------------------------------------------------------------------------------------
	
	private static final ArrayList<String> EXAMPLE_NAMES_TINKERKIT;
	static {
		EXAMPLE_NAMES_TINKERKIT = new ArrayList<String>();
		EXAMPLE_NAMES_TINKERKIT.add("1_Braccio_Gripper");
		EXAMPLE_NAMES_TINKERKIT.add("2_Braccio_Keyboard");
		EXAMPLE_NAMES_TINKERKIT.add("3_Braccio_PickAndPlace");
	}
	public static final ArrayList<String> FILE_PATH_PROJECT_EXAMPLES_TINKERKIT;
	public static final ArrayList<String> FILE_PATH_HITICOMM_EXAMPLES_TINKERKIT;
	static {
		// Same construction, using TINKERKIT's index 6.
		FILE_PATH_PROJECT_EXAMPLES_TINKERKIT = new ArrayList<String>();
		FILE_PATH_HITICOMM_EXAMPLES_TINKERKIT = new ArrayList<String>();
		for (String s : App_Configuration.EXAMPLE_NAMES_TINKERKIT) {
			FILE_PATH_PROJECT_EXAMPLES_TINKERKIT.add(FOLDER_PATH_PROJECT_EXAMPLE_FOLDERS.get(HITIComm_Example.TINKERKIT.getIndex()) + File.separator + s + File.separator + s + (PROJECT_EXTENSION.getExtensionWithDot()));
			FILE_PATH_HITICOMM_EXAMPLES_TINKERKIT.add(FOLDER_PATH_HITICOMM_EXAMPLE_FOLDERS.get(HITIComm_Example.TINKERKIT.getIndex()) + File.separator + s + File.separator + s + (FileExtension.ARDUINO_SKETCH.getExtensionWithDot()));
		}
	}
	
	// ---------------------------------------------------------------------------------------
	
	private static final ArrayList<String> EXAMPLE_NAMES_GROVE;
	static {
		EXAMPLE_NAMES_GROVE = new ArrayList<String>();
		EXAMPLE_NAMES_GROVE.add("1_Grove_SmartPlantCareKit");
		EXAMPLE_NAMES_GROVE.add("2_Grove_IMU9DOF");
		EXAMPLE_NAMES_GROVE.add("3_Grove_TFMiniLiDAR");
		EXAMPLE_NAMES_GROVE.add("4_Grove_QTouch");
		EXAMPLE_NAMES_GROVE.add("5_Grove_VL53L0X");
	}
	public static final ArrayList<String> FILE_PATH_PROJECT_EXAMPLES_GROVE;
	public static final ArrayList<String> FILE_PATH_HITICOMM_EXAMPLES_GROVE;
	static {
		// Same construction, using GROVE's index 7.
		FILE_PATH_PROJECT_EXAMPLES_GROVE = new ArrayList<String>();
		FILE_PATH_HITICOMM_EXAMPLES_GROVE = new ArrayList<String>();
		for (String s : App_Configuration.EXAMPLE_NAMES_GROVE) {
			FILE_PATH_PROJECT_EXAMPLES_GROVE.add(FOLDER_PATH_PROJECT_EXAMPLE_FOLDERS.get(HITIComm_Example.GROVE.getIndex()) + File.separator + s + File.separator + s + (PROJECT_EXTENSION.getExtensionWithDot()));
			FILE_PATH_HITICOMM_EXAMPLES_GROVE.add(FOLDER_PATH_HITICOMM_EXAMPLE_FOLDERS.get(HITIComm_Example.GROVE.getIndex()) + File.separator + s + File.separator + s + (FileExtension.ARDUINO_SKETCH.getExtensionWithDot()));
		}
	}
	
	// ---------------------------------------------------------------------------------------
	
	private static final ArrayList<String> EXAMPLE_NAMES_DFROBOT;
	static {
		EXAMPLE_NAMES_DFROBOT = new ArrayList<String>();
		EXAMPLE_NAMES_DFROBOT.add("1_DFRobot_Devastator");
	}
	public static final ArrayList<String> FILE_PATH_PROJECT_EXAMPLES_DFROBOT;
	public static final ArrayList<String> FILE_PATH_HITICOMM_EXAMPLES_DFROBOT;
	static {
		// Same construction, using DFROBOT's index 8.
		FILE_PATH_PROJECT_EXAMPLES_DFROBOT = new ArrayList<String>();
		FILE_PATH_HITICOMM_EXAMPLES_DFROBOT = new ArrayList<String>();
		for (String s : App_Configuration.EXAMPLE_NAMES_DFROBOT) {
			FILE_PATH_PROJECT_EXAMPLES_DFROBOT.add(FOLDER_PATH_PROJECT_EXAMPLE_FOLDERS.get(HITIComm_Example.DFROBOT.getIndex()) + File.separator + s + File.separator + s + (PROJECT_EXTENSION.getExtensionWithDot()));
			FILE_PATH_HITICOMM_EXAMPLES_DFROBOT.add(FOLDER_PATH_HITICOMM_EXAMPLE_FOLDERS.get(HITIComm_Example.DFROBOT.getIndex()) + File.separator + s + File.separator + s + (FileExtension.ARDUINO_SKETCH.getExtensionWithDot()));
		}
	}
	
	// ---------------------------------------------------------------------------------------
	
	private static final ArrayList<String> EXAMPLE_NAMES_VELLEMAN;
	static {
		EXAMPLE_NAMES_VELLEMAN = new ArrayList<String>();
		EXAMPLE_NAMES_VELLEMAN.add("1_ALLBOT_VR408");
	}
	public static final ArrayList<String> FILE_PATH_PROJECT_EXAMPLES_VELLEMAN;
	public static final ArrayList<String> FILE_PATH_HITICOMM_EXAMPLES_VELLEMAN;
	static {
		// Same construction, using VELLEMAN's index 9.
		FILE_PATH_PROJECT_EXAMPLES_VELLEMAN = new ArrayList<String>();
		FILE_PATH_HITICOMM_EXAMPLES_VELLEMAN = new ArrayList<String>();
		for (String s : App_Configuration.EXAMPLE_NAMES_VELLEMAN) {
			FILE_PATH_PROJECT_EXAMPLES_VELLEMAN.add(FOLDER_PATH_PROJECT_EXAMPLE_FOLDERS.get(HITIComm_Example.VELLEMAN.getIndex()) + File.separator + s + File.separator + s + (PROJECT_EXTENSION.getExtensionWithDot()));
			FILE_PATH_HITICOMM_EXAMPLES_VELLEMAN.add(FOLDER_PATH_HITICOMM_EXAMPLE_FOLDERS.get(HITIComm_Example.VELLEMAN.getIndex()) + File.separator + s + File.separator + s + (FileExtension.ARDUINO_SKETCH.getExtensionWithDot()));
		}
	}
	
	// ---------------------------------------------------------------------------------------
	
	private static final ArrayList<String> EXAMPLE_NAMES_WAVESHARE;
	static {
		EXAMPLE_NAMES_WAVESHARE = new ArrayList<String>();
		EXAMPLE_NAMES_WAVESHARE.add("1_AlphaBot2");
	}
	public static final ArrayList<String> FILE_PATH_PROJECT_EXAMPLES_WAVESHARE;
	public static final ArrayList<String> FILE_PATH_HITICOMM_EXAMPLES_WAVESHARE;
	static {
		// Same construction, using WAVESHARE's index 10, the last category.
		FILE_PATH_PROJECT_EXAMPLES_WAVESHARE = new ArrayList<String>();
		FILE_PATH_HITICOMM_EXAMPLES_WAVESHARE = new ArrayList<String>();
		for (String s : App_Configuration.EXAMPLE_NAMES_WAVESHARE) {
			FILE_PATH_PROJECT_EXAMPLES_WAVESHARE.add(FOLDER_PATH_PROJECT_EXAMPLE_FOLDERS.get(HITIComm_Example.WAVESHARE.getIndex()) + File.separator + s + File.separator + s + (PROJECT_EXTENSION.getExtensionWithDot()));
			FILE_PATH_HITICOMM_EXAMPLES_WAVESHARE.add(FOLDER_PATH_HITICOMM_EXAMPLE_FOLDERS.get(HITIComm_Example.WAVESHARE.getIndex()) + File.separator + s + File.separator + s + (FileExtension.ARDUINO_SKETCH.getExtensionWithDot()));
		}
	}
	
	// ---------------------------------------------------------------------------------------
	
	public static final ArrayList<ArrayList<String>> FILE_PATH_ALL_PROJECT_EXAMPLES;
	static {
		// The outer order must match HITIComm_Example declaration order, because the enum
		// overloads of the lookups pass getIndex() as the outer position. GROVE, for instance, is
		// index 7 and finds the Grove list here.
		FILE_PATH_ALL_PROJECT_EXAMPLES = new ArrayList<ArrayList<String>>();
		FILE_PATH_ALL_PROJECT_EXAMPLES.add(FILE_PATH_PROJECT_EXAMPLES_BASICS);
		FILE_PATH_ALL_PROJECT_EXAMPLES.add(FILE_PATH_PROJECT_EXAMPLES_TIMING);
		FILE_PATH_ALL_PROJECT_EXAMPLES.add(FILE_PATH_PROJECT_EXAMPLES_DEBUGGING);
		FILE_PATH_ALL_PROJECT_EXAMPLES.add(FILE_PATH_PROJECT_EXAMPLES_EEPROM);
		FILE_PATH_ALL_PROJECT_EXAMPLES.add(FILE_PATH_PROJECT_EXAMPLES_MOTIONCONTROL);
		FILE_PATH_ALL_PROJECT_EXAMPLES.add(FILE_PATH_PROJECT_EXAMPLES_SIGNALPROCESSING);
		FILE_PATH_ALL_PROJECT_EXAMPLES.add(FILE_PATH_PROJECT_EXAMPLES_TINKERKIT);
		FILE_PATH_ALL_PROJECT_EXAMPLES.add(FILE_PATH_PROJECT_EXAMPLES_GROVE);
		FILE_PATH_ALL_PROJECT_EXAMPLES.add(FILE_PATH_PROJECT_EXAMPLES_DFROBOT);
		FILE_PATH_ALL_PROJECT_EXAMPLES.add(FILE_PATH_PROJECT_EXAMPLES_VELLEMAN);
		FILE_PATH_ALL_PROJECT_EXAMPLES.add(FILE_PATH_PROJECT_EXAMPLES_WAVESHARE);
	}
	
	// ---------------------------------------------------------------------------------------
	
	public static final ArrayList<ArrayList<String>> FILE_PATH_ALL_HITICOMM_EXAMPLES;
	static {
		// Same order as the project list, so one pair of folder and file indices points to the
		// matching project in one structure and the matching sketch in the other.
		FILE_PATH_ALL_HITICOMM_EXAMPLES = new ArrayList<ArrayList<String>>();
		FILE_PATH_ALL_HITICOMM_EXAMPLES.add(FILE_PATH_HITICOMM_EXAMPLES_BASICS);
		FILE_PATH_ALL_HITICOMM_EXAMPLES.add(FILE_PATH_HITICOMM_EXAMPLES_TIMING);
		FILE_PATH_ALL_HITICOMM_EXAMPLES.add(FILE_PATH_HITICOMM_EXAMPLES_DEBUGGING);
		FILE_PATH_ALL_HITICOMM_EXAMPLES.add(FILE_PATH_HITICOMM_EXAMPLES_EEPROM);
		FILE_PATH_ALL_HITICOMM_EXAMPLES.add(FILE_PATH_HITICOMM_EXAMPLES_MOTIONCONTROL);
		FILE_PATH_ALL_HITICOMM_EXAMPLES.add(FILE_PATH_HITICOMM_EXAMPLES_SIGNALPROCESSING);
		FILE_PATH_ALL_HITICOMM_EXAMPLES.add(FILE_PATH_HITICOMM_EXAMPLES_TINKERKIT);
		FILE_PATH_ALL_HITICOMM_EXAMPLES.add(FILE_PATH_HITICOMM_EXAMPLES_GROVE);
		FILE_PATH_ALL_HITICOMM_EXAMPLES.add(FILE_PATH_HITICOMM_EXAMPLES_DFROBOT);
		FILE_PATH_ALL_HITICOMM_EXAMPLES.add(FILE_PATH_HITICOMM_EXAMPLES_VELLEMAN);
		FILE_PATH_ALL_HITICOMM_EXAMPLES.add(FILE_PATH_HITICOMM_EXAMPLES_WAVESHARE);
	}
	
	// ---------------------------------------------------------------------------------------
	
	private static String getPathFromNestedLists(ArrayList<ArrayList<String>> folder_list, int folder_index, int file_index) {
		// Returns null instead of throwing for a negative or too-large index and for an empty
		// list. With the 11 example categories, (0, 1) gives the second Basics path and (11, 0)
		// gives null.
		if (!folder_list.isEmpty()) {
			if (folder_index >= 0 && folder_index < folder_list.size()) {
				ArrayList<String> file_list = folder_list.get(folder_index);
				if (!file_list.isEmpty()) {
					if (file_index >= 0 && file_index < file_list.size()) {
						return file_list.get(file_index);
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Callers must check for null, since a bad index is reported no other way.
	 */
	public static String getProjectExamplePath(int folder_index, int file_index) {
		return getPathFromNestedLists(FILE_PATH_ALL_PROJECT_EXAMPLES, folder_index, file_index);
	}
	
	public static String getHITICommExamplePath(int folder_index, int file_index) {
		return getPathFromNestedLists(FILE_PATH_ALL_HITICOMM_EXAMPLES, folder_index, file_index);
	}
	
	public static String getProjectExamplePath(HITIComm_Example example, int file_index) {
		return getPathFromNestedLists(FILE_PATH_ALL_PROJECT_EXAMPLES, example.getIndex(), file_index);
	}
	
	public static String getHITICommExamplePath(HITIComm_Example example, int file_index) {
		return getPathFromNestedLists(FILE_PATH_ALL_HITICOMM_EXAMPLES, example.getIndex(), file_index);
	}
	
	public static String getHITICommReferenceSketchPath() {
		// Finds the reference sketch by name suffix rather than a fixed position, so reordering
		// the Basics names keeps it working; with the current names the index is 1. If no name
		// matches, index ends equal to the list size and the lookup returns null.
		int index = 0;
		for (String s : EXAMPLE_NAMES_BASICS) {
			if (s.endsWith("ReferenceSketch")) {
				break;
			}
			index++;
		}
		return getHITICommExamplePath(HITIComm_Example.BASICS, index);
	}
	
	// ---------------------------------------------------------------------------------------
	
	public static final ArrayList<String> INTERNET_LINK_EXAMPLES_BASICS;
	public static final ArrayList<String> INTERNET_LINK_EXAMPLES_TIMING;
	public static final ArrayList<String> INTERNET_LINK_EXAMPLES_DEBUGGING;
	public static final ArrayList<String> INTERNET_LINK_EXAMPLES_EEPROM;
	public static final ArrayList<String> INTERNET_LINK_EXAMPLES_MOTIONCONTROL;
	public static final ArrayList<String> INTERNET_LINK_EXAMPLES_SIGNALPROCESSING;
	public static final ArrayList<String> INTERNET_LINK_EXAMPLES_EEG;
	static {
		// One help-article list per category. Each entry appends an article slug to a shared base
		// address, except the last Basics entry, which is the help-center home link.
		INTERNET_LINK_EXAMPLES_BASICS = new ArrayList<String>();
		INTERNET_LINK_EXAMPLES_TIMING = new ArrayList<String>();
		INTERNET_LINK_EXAMPLES_DEBUGGING = new ArrayList<String>();
		INTERNET_LINK_EXAMPLES_EEPROM = new ArrayList<String>();
		INTERNET_LINK_EXAMPLES_MOTIONCONTROL = new ArrayList<String>();
		INTERNET_LINK_EXAMPLES_SIGNALPROCESSING = new ArrayList<String>();
		INTERNET_LINK_EXAMPLES_EEG = new ArrayList<String>();
		
		final String BASE_HREF = "https://helpdesk.app-vendor.example/support/solutions/articles/";
		INTERNET_LINK_EXAMPLES_BASICS.add(BASE_HREF + "48001228645-i-o");
		INTERNET_LINK_EXAMPLES_BASICS.add(BASE_HREF + "48001228646-analog-input");
		INTERNET_LINK_EXAMPLES_BASICS.add(BASE_HREF + "48001228647-analog-output-pwm-");
		INTERNET_LINK_EXAMPLES_BASICS.add(BASE_HREF + "48001228648-servo");
		INTERNET_LINK_EXAMPLES_BASICS.add(BASE_HREF + "48001228649-digital-data-switch-");
		INTERNET_LINK_EXAMPLES_BASICS.add(BASE_HREF + "48001229029-digital-data-button-");
		INTERNET_LINK_EXAMPLES_BASICS.add(BASE_HREF + "48001228650-digital-data-indicator-");
		INTERNET_LINK_EXAMPLES_BASICS.add(BASE_HREF + "48001228651-analog-data-metric-");
		INTERNET_LINK_EXAMPLES_BASICS.add(BASE_HREF + "48001228653-analog-data-setpoint-");
		INTERNET_LINK_EXAMPLES_BASICS.add(BASE_HREF + "48001228654-code-id");
		INTERNET_LINK_EXAMPLES_BASICS.add(BASE_HREF + "48001228655-complete-example-light-detector-");
		INTERNET_LINK_EXAMPLES_BASICS.add(InternetLink.HELP_CENTER.getLink());
		
		INTERNET_LINK_EXAMPLES_TIMING.add(BASE_HREF + "48001228656-hiti-timer-auto-reset-");
		INTERNET_LINK_EXAMPLES_TIMING.add(BASE_HREF + "48001228745-hiti-timer-manual-reset-");
		INTERNET_LINK_EXAMPLES_TIMING.add(BASE_HREF + "48001228746-hiti-multitimer-auto-reset-");
		INTERNET_LINK_EXAMPLES_TIMING.add(BASE_HREF + "48001228747-hiti-multitimer-manual-reset-");
		
		INTERNET_LINK_EXAMPLES_DEBUGGING.add(BASE_HREF + "48001228792-checking-the-free-ram");
		INTERNET_LINK_EXAMPLES_DEBUGGING.add(BASE_HREF + "48001228793-checking-the-loop-cycle-time");
		
		INTERNET_LINK_EXAMPLES_EEPROM.add(BASE_HREF + "48001228925-using-the-eeprom-panel");
		INTERNET_LINK_EXAMPLES_EEPROM.add(BASE_HREF + "48001228955-changing-the-user-space");
		INTERNET_LINK_EXAMPLES_EEPROM.add(BASE_HREF + "48001228956-configuring-the-string-space");
		INTERNET_LINK_EXAMPLES_EEPROM.add(BASE_HREF + "48001228957-accessing-the-user-space");
		
		INTERNET_LINK_EXAMPLES_MOTIONCONTROL.add(BASE_HREF + "48001228958-hiti-servo-control-parameters-");
		INTERNET_LINK_EXAMPLES_MOTIONCONTROL.add(BASE_HREF + "48001229031-hiti-servo-motion-sequence-");
		INTERNET_LINK_EXAMPLES_MOTIONCONTROL.add(BASE_HREF + "48001229032-hiti-servo-keyboard-control-");
		INTERNET_LINK_EXAMPLES_MOTIONCONTROL.add(BASE_HREF + "48001229033-hiti-motor-group-synchronized-group-");
		INTERNET_LINK_EXAMPLES_MOTIONCONTROL.add(BASE_HREF + "48001229035-hiti-motor-group-group-rearrangement-");
		INTERNET_LINK_EXAMPLES_MOTIONCONTROL.add(BASE_HREF + "48001229037-hiti-motor-group-arrays-of-setpoints-");
		
		INTERNET_LINK_EXAMPLES_SIGNALPROCESSING.add(BASE_HREF + "48001229038-hiti-signal-filter-smoothing-sensor-data-");
		
		INTERNET_LINK_EXAMPLES_EEG.add(BASE_HREF);
	}
	
	// ---------------------------------------------------------------------------------------
	
	public static final ArrayList<ArrayList<String>> INTERNET_LINK_ALL_EXAMPLES;
	static {
		// Seven lists: positions 0 to 5 follow the first six HITIComm_Example constants, then the
		// EEG list sits at 6, and any index above 6 gives null from the lookup.
		INTERNET_LINK_ALL_EXAMPLES = new ArrayList<ArrayList<String>>();
		INTERNET_LINK_ALL_EXAMPLES.add(INTERNET_LINK_EXAMPLES_BASICS);
		INTERNET_LINK_ALL_EXAMPLES.add(INTERNET_LINK_EXAMPLES_TIMING);
		INTERNET_LINK_ALL_EXAMPLES.add(INTERNET_LINK_EXAMPLES_DEBUGGING);
		INTERNET_LINK_ALL_EXAMPLES.add(INTERNET_LINK_EXAMPLES_EEPROM);
		INTERNET_LINK_ALL_EXAMPLES.add(INTERNET_LINK_EXAMPLES_MOTIONCONTROL);
		INTERNET_LINK_ALL_EXAMPLES.add(INTERNET_LINK_EXAMPLES_SIGNALPROCESSING);
		INTERNET_LINK_ALL_EXAMPLES.add(INTERNET_LINK_EXAMPLES_EEG);
	}
	
	// ---------------------------------------------------------------------------------------
	
	public static String getExampleInternetLink(int folder_index, int file_index) {
		// Follows the same null-on-bad-index rule as the file lookups.
		return getPathFromNestedLists(INTERNET_LINK_ALL_EXAMPLES, folder_index, file_index);
	}
	
	public static String getExampleInternetLink(HITIComm_Example example, int file_index) {
		return getPathFromNestedLists(INTERNET_LINK_ALL_EXAMPLES, example.getIndex(), file_index);
	}
	
	// ---------------------------------------------------------------------------------------
	
	public static final Hashtable<Device.DeviceType, Boolean> ACTIVATED_DEVICES_MAP;
	static {
		// Every DeviceType is first put as false, because Hashtable.replace changes only keys
		// already present; without this loop the edition switch would add nothing. HITI_BRAIN then
		// enables ARDUINO and EMOTIV, and the other editions enable ARDUINO only.
		ACTIVATED_DEVICES_MAP = new Hashtable<Device.DeviceType, Boolean>();
		for (Device.DeviceType t : Device.DeviceType.values()) {
			ACTIVATED_DEVICES_MAP.put(t, false);
		}
		if (EDITION != null) {
			switch (EDITION) {
     		case HITI_BRAIN:
     			ACTIVATED_DEVICES_MAP.replace(Device.DeviceType.ARDUINO, true);
     			ACTIVATED_DEVICES_MAP.replace(Device.DeviceType.EMOTIV, true);
     			break;
     		case HITI_NEURO:
     			ACTIVATED_DEVICES_MAP.replace(Device.DeviceType.ARDUINO, true);
     			break;
     		case HITI_PANEL:
     		default:
     			ACTIVATED_DEVICES_MAP.replace(Device.DeviceType.ARDUINO, true);
     			break;
     		}
		}
	}
	
	// ---------------------------------------------------------------------------------------
	
	public static boolean isEmotivDeviceActivated() {
		// Unboxes the stored Boolean. Every DeviceType was put in the map during initialization,
		// so an entry is always present.
		return ACTIVATED_DEVICES_MAP.get(Device.DeviceType.EMOTIV);
	}
	
	// ---------------------------------------------------------------------------------------
	
	public static void createApplicationIconList(List<Image> list) {
		// Appends four images to the caller's list, after whatever it already holds, in the order
		// 16, 32, 48 and 256 pixels square. HITI_BRAIN uses the hb prefix and every other edition
		// uses hp. The resource paths start with a slash, so they resolve from the classpath root
		// whichever class loads them.
		if (EDITION != null) {
			final String icon_name = (EDITION == App_Configuration.Edition.HITI_BRAIN ? "hb" : "hp");
			
			list.add(new ImageIcon(GUI_Configuration.class.getResource(App_Configuration.FOLDER_PATH_JAR_RESOURCES + icon_name + "_16x16.png")).getImage());
			list.add(new ImageIcon(GUI_Configuration.class.getResource(App_Configuration.FOLDER_PATH_JAR_RESOURCES + icon_name + "_32x32.png")).getImage());
			list.add(new ImageIcon(GUI_Configuration.class.getResource(App_Configuration.FOLDER_PATH_JAR_RESOURCES + icon_name + "_48x48.png")).getImage());
			list.add(new ImageIcon(GUI_Configuration.class.getResource(App_Configuration.FOLDER_PATH_JAR_RESOURCES + icon_name + "_256x256.png")).getImage());
		}
	}
	
}
