package com.talvetro.project;

import com.talvetro.application.gui.Examples_Panel.DisplayedPanel_ExampleFlow;
import com.talvetro.application.gui.Examples_Panel.DisplayedPanel_ExampleModule;
import com.talvetro.application.gui.Main_Frame.DisplayedPanel_Main;
import com.talvetro.cortex.Cortex.Detection_Type;
import com.talvetro.cortex.Cortex.FacialExpression;
import com.talvetro.cortex.Cortex.MentalCommand;
import com.talvetro.devices.arduino.Arduino.Arduino_PanelType;
import com.talvetro.devices.arduino.ArduinoDevice_Panel.DisplayedPanel_Arduino;
import com.talvetro.devices.emotiv.EmotivDevice_Panel.DisplayedPanel_Emotiv;
import com.talvetro.devices.serialPort.SerialComPort_SerialIO.Baudrate;
import com.talvetro.mvc.BasisPanel_advancedDisplay.DisplayMode;
import com.talvetro.mvc.FrameState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import javax.swing.KeyStroke;

public class ProjectSettings implements Serializable {

    private static final long serialVersionUID = 3558671031896489280L;

    // -------------------------------------------------------------------------------------- //
    // ATTRIBUTES: SETTINGS OF THE APPLICATION / DEVICES
    // -------------------------------------------------------------------------------------- //
    
    /**
     * Baudrate used to communicate with the Arduino board.
     */
    private Baudrate mArduino_Baudrate;
    /**
     * Port to which the Arduino board is connected (if any).
     */
    private String mArduino_SerialPortName;
    /**
     * True if the Arduino serial port is opened when the project is opened.
     */
    private Boolean mArduino_isOpenedAtProjectOpening;
    /**
     * Absolute path to the .ino file compiled on the Arduino.
     */
    private String mArduino_INO_path;
    /**
     * True if the input/output selection is enabled, false otherwise.
     */
    private Boolean mArduino_InputOutputSelection_isEnabled;
    /**
     * Name of the user currently logged.
     */
    private String mEmotiv_UserName_Logged;


    // -------------------------------------------------------------------------------------- //
    // ATTRIBUTES: MISC. SETTINGS
    // -------------------------------------------------------------------------------------- //
    
    /**
     * True if the interface is locked, false otherwise.
     */
    private Boolean mInterface_isLocked;
    /**
     * True if the project has to be automatically overwritten, false if a screen asking to be saged shall pop up.
     */
    private Boolean mProjectSavingOptions_Overwriting_isEnabled;
    

    // -------------------------------------------------------------------------------------- //
    // ATTRIBUTES: SETTINGS OF THE DIFFERENT PANELS TO RETRIEVE THE LAST DISPLAYED LOOK 
    // -------------------------------------------------------------------------------------- //
    
    /**
     * The panel displayed in the main frame when the project is closed.
     */
    private DisplayedPanel_Main mDisplayedPanel_Main;
    /**
     * The panel displayed in the main frame when the project is closed.
     */
    private DisplayedPanel_ExampleFlow mDisplayedPanel_ExampleFlow;
    /**
     * The panel displayed in the main frame when the project is closed.
     */
    private DisplayedPanel_ExampleModule mDisplayedPanel_ExampleModule;
    /**
     * The panel displayed in the main frame when the project is closed.
     */
    private DisplayedPanel_Arduino mDisplayedPanel_Arduino;
    /**
     * The panel displayed in the main frame when the project is closed.
     */
    private DisplayedPanel_Emotiv mDisplayedPanel_Emotiv;

    private DisplayMode mArduinoPanel_DIO_displayMode;
    private DisplayMode mArduinoPanel_AI_displayMode;
    private DisplayMode mArduinoPanel_DD_displayMode;
    private DisplayMode mArduinoPanel_AD_displayMode;

    private ArrayList<Integer> mArduinoPanel_DIO_CommandPanel_DisplayedIndex_list;
    private ArrayList<Integer> mArduinoPanel_AI_CommandPanel_DisplayedIndex_list;
    private ArrayList<Integer> mArduinoPanel_DD_CommandPanel_DisplayedIndex_list;
    private ArrayList<Integer> mArduinoPanel_AD_CommandPanel_DisplayedIndex_list;

    private ArrayList<String> mArduinoPanel_DIO_Label_list;
    private ArrayList<String> mArduinoPanel_AI_Label_list;
    private ArrayList<String> mArduinoPanel_DD_Label_list;
    private ArrayList<String> mArduinoPanel_AD_Label_list;

    private Boolean mArduinoPanel_enableKeyboard;
    private ArrayList<KeyStroke> mArduinoPanel_KeyStroke_list;
    
    private Boolean mArduinoSramPanel_DiagramTrueScale_isEnabled;
    private Boolean mArduinoSramPanel_HeapMarginIsShown_isShown;

    private ArrayList<Detection_Type> mLinker_Arduino_DIO_EmotivDetectionType_list;
    private ArrayList<MentalCommand> mLinker_Arduino_DIO_EmotivMentalCommand_list;
    private ArrayList<FacialExpression> mLinker_Arduino_DIO_EmotivFacialExpression_list;

    private ArrayList<Detection_Type> mLinker_Arduino_DD_EmotivDetectionType_list;
    private ArrayList<MentalCommand> mLinker_Arduino_DD_EmotivMentalCommand_list;
    private ArrayList<FacialExpression> mLinker_Arduino_DD_EmotivFacialExpression_list;

    private ArrayList<Detection_Type> mLinker_Arduino_AD_EmotivDetectionType_list;
    private ArrayList<MentalCommand> mLinker_Arduino_AD_EmotivMentalCommand_list;
    private ArrayList<FacialExpression> mLinker_Arduino_AD_EmotivFacialExpression_list;
    
    private Arduino_PanelType mLinkerFrame_Arduino_ActivePanelType;
    private Integer mLinkerFrame_Arduino_ActivePanelNumber;
    
    // -------------------------------------------------------------------------------------- //
    // ATTRIBUTES: FRAME SIZE AND POSITION
    // -------------------------------------------------------------------------------------- //
    
    private FrameState mFrameState_Main;
    private FrameState mFrameState_LinkerArduino;
    private FrameState mFrameState_Chart;
    private FrameState mFrameState_EEPROM;
    private FrameState mFrameState_SRAM;
    
    
    // -------------------------------------------------------------------------------------- //
    // CONSTRUCTOR AND SETTERS
    // -------------------------------------------------------------------------------------- //
    
    /**
     * Builds the settings with their default values.
     */
    public ProjectSettings() {
        
        // BUILD THE DEVICES SETTINGS 
        {   
            mArduino_Baudrate = Baudrate.ARDUINO_DEFAULT;
            mArduino_SerialPortName = "";
            mArduino_isOpenedAtProjectOpening = false;
            mArduino_INO_path = "";
            mArduino_InputOutputSelection_isEnabled = false;
            mEmotiv_UserName_Logged = "";
        }
        
        // BUILD THE MISC. SETTINGS
        {
            mInterface_isLocked = false;
            mProjectSavingOptions_Overwriting_isEnabled = true;
        }
        
        // BUILD THE DISPLAY SETTINGS
        {
            mDisplayedPanel_Main = DisplayedPanel_Main.HOME;
            mDisplayedPanel_ExampleFlow = DisplayedPanel_ExampleFlow.PRESENTATION;
            mDisplayedPanel_ExampleModule = DisplayedPanel_ExampleModule.BASICS;
            mDisplayedPanel_Arduino = DisplayedPanel_Arduino.IO;
            mDisplayedPanel_Emotiv = DisplayedPanel_Emotiv.EMOTIV_0;
        }
        
        // BUILD THE ARDUINO PANEL SETTINGS
        {
            
            mArduinoPanel_DIO_displayMode = DisplayMode.ALL;
            mArduinoPanel_AI_displayMode = DisplayMode.ALL;
            mArduinoPanel_DD_displayMode = DisplayMode.ALL;
            mArduinoPanel_AD_displayMode = DisplayMode.ALL;
            
            mArduinoPanel_DIO_CommandPanel_DisplayedIndex_list = new ArrayList<>();
            mArduinoPanel_AI_CommandPanel_DisplayedIndex_list = new ArrayList<>();
            mArduinoPanel_DD_CommandPanel_DisplayedIndex_list = new ArrayList<>();
            mArduinoPanel_AD_CommandPanel_DisplayedIndex_list = new ArrayList<>();
            
            mArduinoPanel_DIO_Label_list = new ArrayList<>();
            mArduinoPanel_AI_Label_list = new ArrayList<>();
            mArduinoPanel_DD_Label_list = new ArrayList<>();
            mArduinoPanel_AD_Label_list = new ArrayList<>();
            
            mArduinoPanel_enableKeyboard = false;
            mArduinoPanel_KeyStroke_list = new ArrayList<>();
            
            mArduinoSramPanel_DiagramTrueScale_isEnabled = true;
            mArduinoSramPanel_HeapMarginIsShown_isShown = false;
        }
        
        // BUILD THE LINKER - EMOTIV SETTINGS
        {
            mLinker_Arduino_DIO_EmotivDetectionType_list = new ArrayList<>();
            mLinker_Arduino_DIO_EmotivMentalCommand_list = new ArrayList<>();
            mLinker_Arduino_DIO_EmotivFacialExpression_list = new ArrayList<>();
            
            mLinker_Arduino_DD_EmotivDetectionType_list = new ArrayList<>();
            mLinker_Arduino_DD_EmotivMentalCommand_list = new ArrayList<>();
            mLinker_Arduino_DD_EmotivFacialExpression_list = new ArrayList<>();
            
            mLinker_Arduino_AD_EmotivDetectionType_list = new ArrayList<>();
            mLinker_Arduino_AD_EmotivMentalCommand_list = new ArrayList<>();
            mLinker_Arduino_AD_EmotivFacialExpression_list = new ArrayList<>();
            
            mLinkerFrame_Arduino_ActivePanelType = Arduino_PanelType.DIO;
            mLinkerFrame_Arduino_ActivePanelNumber = 0;
        }
        
        // BUILD THE FRAME STATES
        {
            mFrameState_Main = new FrameState(true, 6,
                                              true, -1, -1, -1, -1, true);
            mFrameState_LinkerArduino = new FrameState();
            mFrameState_Chart = new FrameState();
            mFrameState_EEPROM = new FrameState();
            mFrameState_SRAM = new FrameState();
            
        }
    }
    
    /**
     * Sets the Arduino baudrate.
     * @param mArduino_Baudrate The Arduino baudrate to be set.
     */
    public void setArduino_Baudrate(Baudrate mArduino_Baudrate) {
        this.mArduino_Baudrate = mArduino_Baudrate;
    }
    
    /**
     * Sets the Arduino serial port.
     * @param portName The serial port to be set.
     */
    public void setArduinoSerialPortName(String portName) {
        mArduino_SerialPortName = portName;
    }
    
    /**
     * Set the serial port connected to the Arduino to be openend by default when opening the project.
     * @param open Boolean indicating if the current serial port shall be openend when the project is. 
     */
    public void openArduinoAtProjectOpening(boolean open) {
        this.mArduino_isOpenedAtProjectOpening = open;
    }
    
    /**
     * Stores the path to the .ino file compiled on the Arduino.
     * @param path The absolute location of the .ino file.
     */
    public void setArduinoSketchPath(String path) {
        mArduino_INO_path = path;
    }
    
    /**
     * Enables the input/output selection.
     * @param enable True to enable the input/output selection.
     */
    public void enableArduinoInputOutputSelection(boolean enable) {
        mArduino_InputOutputSelection_isEnabled = enable;
    }
    
    /**
     * Sets the user to be logged to the Emotiv service.
     * @param mEmotiv_UserName_Logged The user name to be logged.
     */
    public void setEmotiv_UserName_Logged(String mEmotiv_UserName_Logged) {
        this.mEmotiv_UserName_Logged = mEmotiv_UserName_Logged;
    }
    
    /**
     * Configures the locking of the interface when reloading the interface. 
     * @param lock Boolean indicating if the interface is locked or not.
     */
    public void lockInterface(boolean lock) {
        mInterface_isLocked = lock;
    }
    
    /**
     * Enables or disable the automatic overwriting of the project when saving. 
     * @param enable Boolean indicating the overwriting option configuration.
     */
    public void enableProjectSavingOption_Overwriting(boolean enable) {
        this.mProjectSavingOptions_Overwriting_isEnabled = enable;
    }
    
    /**
     * The panel displayed in the main frame when the project is closed.
     * @param mDisplayedPanel_Main The panel displayed in the main frame when the project is closed.
     */
    public void setMainFrame_DisplayedPanel_Main(DisplayedPanel_Main mDisplayedPanel_Main) {
        this.mDisplayedPanel_Main = mDisplayedPanel_Main;
    }

    /**
     * The panel displayed in the main frame when the project is closed.
     * @param mDisplayedPanel_Examples The panel displayed in the main frame when the project is closed.
     */
    public void setMainFrame_DisplayedPanel_ExampleFlow(DisplayedPanel_ExampleFlow mDisplayedPanel_Examples) {
        this.mDisplayedPanel_ExampleFlow = mDisplayedPanel_Examples;
    }
    
    /**
     * The panel displayed in the main frame when the project is closed.
     * @param mDisplayedPanel_Examples The panel displayed in the main frame when the project is closed.
     */
    public void setMainFrame_DisplayedPanel_ExampleModule(DisplayedPanel_ExampleModule mDisplayedPanel_Examples) {
        this.mDisplayedPanel_ExampleModule = mDisplayedPanel_Examples;
    }
    
    /**
     * The panel displayed in the main frame when the project is closed.
     * @param mDisplayedPanel_Arduino The panel displayed in the main frame when the project is closed.
     */
    public void setMainFrame_DisplayedPanel_Arduino(DisplayedPanel_Arduino mDisplayedPanel_Arduino) {
        this.mDisplayedPanel_Arduino = mDisplayedPanel_Arduino;
    }

    /**
     * The panel displayed in the main frame when the project is closed.
     * @param mDisplayedPanel_Emotiv The panel displayed in the main frame when the project is closed.
     */
    public void setMainFrame_DisplayedPanel_Emotiv(DisplayedPanel_Emotiv mDisplayedPanel_Emotiv) {
        this.mDisplayedPanel_Emotiv = mDisplayedPanel_Emotiv;
    }
    
    public void setArduinoPanel_DIO_displayMode(DisplayMode mArduinoPanel_DIO_displayMode) {
        this.mArduinoPanel_DIO_displayMode = mArduinoPanel_DIO_displayMode;
    }

    public void setArduinoPanel_AI_displayMode(DisplayMode mArduinoPanel_AI_displayMode) {
        this.mArduinoPanel_AI_displayMode = mArduinoPanel_AI_displayMode;
    }
    
    public void setArduinoPanel_DD_displayMode(DisplayMode mArduinoPanel_DD_displayMode) {
        this.mArduinoPanel_DD_displayMode = mArduinoPanel_DD_displayMode;
    }
    
    public void setArduinoPanel_AD_displayMode(DisplayMode mArduinoPanel_AD_displayMode) {
        this.mArduinoPanel_AD_displayMode = mArduinoPanel_AD_displayMode;
    }

    public void setArduinoPanel_DIO_CommandPanel_DisplayedIndex_list(ArrayList<Integer> mArduinoPanel_DIO_CommandPanel_DisplayedIndex_list) {
        this.mArduinoPanel_DIO_CommandPanel_DisplayedIndex_list = mArduinoPanel_DIO_CommandPanel_DisplayedIndex_list;
    }
    
    public void setArduinoPanel_AI_CommandPanel_DisplayedIndex_list(ArrayList<Integer> mArduinoPanel_AI_CommandPanel_DisplayedIndex_list) {
        this.mArduinoPanel_AI_CommandPanel_DisplayedIndex_list = mArduinoPanel_AI_CommandPanel_DisplayedIndex_list;
    }
    
    public void setArduinoPanel_DD_CommandPanel_DisplayedIndex_list(ArrayList<Integer> mArduinoPanel_DD_CommandPanel_DisplayedIndex_list) {
        this.mArduinoPanel_DD_CommandPanel_DisplayedIndex_list = mArduinoPanel_DD_CommandPanel_DisplayedIndex_list;
    }
    
    public void setArduinoPanel_AD_CommandPanel_DisplayedIndex_list(ArrayList<Integer> mArduinoPanel_AD_CommandPanel_DisplayedIndex_list) {
        this.mArduinoPanel_AD_CommandPanel_DisplayedIndex_list = mArduinoPanel_AD_CommandPanel_DisplayedIndex_list;
    }

    
    public void setArduinoPanel_DIO_Label_list(ArrayList<String> mArduinoPanel_DIO_Label_list) {
        this.mArduinoPanel_DIO_Label_list = mArduinoPanel_DIO_Label_list;
    }
    
    public void setArduinoPanel_AI_Label_list(ArrayList<String> mArduinoPanel_AI_Label_list) {
        this.mArduinoPanel_AI_Label_list = mArduinoPanel_AI_Label_list;
    }

    public void setArduinoPanel_DD_Label_list(ArrayList<String> mArduinoPanel_DD_Label_list) {
        this.mArduinoPanel_DD_Label_list = mArduinoPanel_DD_Label_list;
    }
    
    public void setArduinoPanel_AD_Label_list(ArrayList<String> mArduinoPanel_AD_Label_list) {
        this.mArduinoPanel_AD_Label_list = mArduinoPanel_AD_Label_list;
    }
    
    public void setArduinoPanel_enableKeyboard(boolean mArduinoPanel_enableKeyboard) {
        this.mArduinoPanel_enableKeyboard = mArduinoPanel_enableKeyboard;
    }

    public void setArduinoPanel_KeyStroke_list(ArrayList<KeyStroke> mArduinoPanel_KeyStroke_list) {
        this.mArduinoPanel_KeyStroke_list = mArduinoPanel_KeyStroke_list;
    }
    
    public void setArduinoSramPanel_enableDiagramTrueScale(boolean enable) {
        this.mArduinoSramPanel_DiagramTrueScale_isEnabled = enable;
    }

    public void setArduinoSramPanel_showHeapMargin(boolean show) {
        this.mArduinoSramPanel_HeapMarginIsShown_isShown = show;
    }
    
    public void setLinker_Arduino_DIO_EmotivDetectionType_list(ArrayList<Detection_Type> mLinker_Emotiv_DetectionType) {
        this.mLinker_Arduino_DIO_EmotivDetectionType_list = mLinker_Emotiv_DetectionType;
    }
    
    public void setLinker_Arduino_DIO_EmotivMentalCommand_list(ArrayList<MentalCommand> mLinker_Emotiv_MentalCommand) {
        this.mLinker_Arduino_DIO_EmotivMentalCommand_list = mLinker_Emotiv_MentalCommand;
    }
    
    public void setLinker_Arduino_DIO_EmotivFacialExpression_list(ArrayList<FacialExpression> mLinker_Emotiv_FacialExpression) {
        this.mLinker_Arduino_DIO_EmotivFacialExpression_list = mLinker_Emotiv_FacialExpression;
    }
   
    public void setLinker_Arduino_DD_EmotivDetectionType_list(ArrayList<Detection_Type> mLinker_Emotiv_DetectionType) {
        this.mLinker_Arduino_DD_EmotivDetectionType_list = mLinker_Emotiv_DetectionType;
    }
    
    public void setLinker_Arduino_DD_EmotivMentalCommand_list(ArrayList<MentalCommand> mLinker_Emotiv_MentalCommand) {
        this.mLinker_Arduino_DD_EmotivMentalCommand_list = mLinker_Emotiv_MentalCommand;
    }
    
    public void setLinker_Arduino_DD_EmotivFacialExpression_list(ArrayList<FacialExpression> mLinker_Emotiv_FacialExpression) {
        this.mLinker_Arduino_DD_EmotivFacialExpression_list = mLinker_Emotiv_FacialExpression;
    }
    
    public void setLinker_Arduino_AD_EmotivDetectionType_list(ArrayList<Detection_Type> mLinker_Emotiv_DetectionType) {
        this.mLinker_Arduino_AD_EmotivDetectionType_list = mLinker_Emotiv_DetectionType;
    }
    
    public void setLinker_Arduino_AD_EmotivMentalCommand_list(ArrayList<MentalCommand> mLinker_Emotiv_MentalCommand) {
        this.mLinker_Arduino_AD_EmotivMentalCommand_list = mLinker_Emotiv_MentalCommand;
    }
    
    public void setLinker_Arduino_AD_EmotivFacialExpression_list(ArrayList<FacialExpression> mLinker_Emotiv_FacialExpression) {
        this.mLinker_Arduino_AD_EmotivFacialExpression_list = mLinker_Emotiv_FacialExpression;
    }
    
    public void setLinkerFrame_Arduino_ActivePanelType(Arduino_PanelType mLinkerFrame_Arduino_ActivePanelType) {
        this.mLinkerFrame_Arduino_ActivePanelType = mLinkerFrame_Arduino_ActivePanelType;
    }
    
    public void setLinkerFrame_Arduino_ActivePanelNumber(int mLinkerFrame_Arduino_ActivePanelNumber) {
        this.mLinkerFrame_Arduino_ActivePanelNumber = mLinkerFrame_Arduino_ActivePanelNumber;
    }
    
    /**
     * Sets the state of the main frame.
     * @param frameState_Main The state of the main frame to be set.
     */
    public void copyFrameState_Main(FrameState frameState_Main) {
        if(mFrameState_Main != null && frameState_Main != null) {
            this.mFrameState_Main = new FrameState(frameState_Main);
        } else if(frameState_Main != null) {
            this.mFrameState_Main = frameState_Main;
        }
    }
    
    /**
     * Sets the state of the Linker / Arduino frame.
     * @param frameState_LinkerArduino The state of the Linker / Arduino frame to be set.
     */
    public void copyFrameState_LinkerArduino(FrameState frameState_LinkerArduino) {
        if(mFrameState_LinkerArduino != null && frameState_LinkerArduino != null) {
            this.mFrameState_LinkerArduino = new FrameState(frameState_LinkerArduino);
        } else if(frameState_LinkerArduino != null) {
            this.mFrameState_LinkerArduino = frameState_LinkerArduino;
        }
    }
    
    /**
     * Sets the state of the Chart frame.
     * @param frameState_Chart The state of the Chart frame to be set.
     */
    public void copyFrameState_Chart(FrameState frameState_Chart) {
        if(mFrameState_Chart != null && frameState_Chart != null) {
            this.mFrameState_Chart = new FrameState(frameState_Chart);
        } else if(frameState_Chart != null) {
            this.mFrameState_Chart = frameState_Chart;
        }
    }
    
    /**
     * Sets the state of the EEPROM frame.
     * @param frameState_EEPROM The state of the EEPROM frame to be set.
     */
    public void copyFrameState_EEPROM(FrameState frameState_EEPROM) {
        if(mFrameState_EEPROM != null && frameState_EEPROM != null) {
            this.mFrameState_EEPROM = new FrameState(frameState_EEPROM);
        } else if(frameState_EEPROM != null) {
            this.mFrameState_EEPROM = frameState_EEPROM;
        }
    }
    
    /**
     * Sets the state of the SRAM frame.
     * @param frameState_SRAM The state of the SRAM frame to be set.
     */
    public void copyFrameState_SRAM(FrameState frameState_SRAM) {
        if(mFrameState_SRAM != null && frameState_SRAM != null) {
            this.mFrameState_SRAM = new FrameState(frameState_SRAM);
        } else if(frameState_SRAM != null) {
            this.mFrameState_SRAM = frameState_SRAM;
        }
    }
    
    
    // -------------------------------------------------------------------------------------- //
    // GETTERS AND OTHER FUNCTIONS
    // -------------------------------------------------------------------------------------- //
    
    
    /**
     * Returns the Arduino baudrate.
     * @return The Arduino baudrate.
     */
    public Baudrate getArduino_Baudrate() {
        if(mArduino_Baudrate != null) {
            return mArduino_Baudrate;
        }
        return Baudrate.ARDUINO_DEFAULT;
    }
    
    /**
     * Returns the Arduino serial port.
     * @return The Arduino serial port.
     */
    public String getArduinoSerialPortName() {
        if(mArduino_SerialPortName != null) {
            return mArduino_SerialPortName;
        }
        return "";
    }
    
    /**
     * Returns a boolean indicating if the serial port must be openned at project opening. 
     * @return Boolean indiciating if the serial port must be openned at project opening.
     */
    public boolean getArduino_isOpenedAtProjectOpening() {
        if(mArduino_isOpenedAtProjectOpening != null) {
            return mArduino_isOpenedAtProjectOpening;
        }
        return false;
    }
    
    /**
     * Returns the path to the .ino file compiled on the Arduino.
     * @return The absolute location of the .ino file.
     */
    public String getArduinoSketchPath() {
        if(mArduino_INO_path != null) {
            return mArduino_INO_path;
        }
        return "";
    }
    
    /**
     * Returns true if the input/output selection is enabled, false otherwise.
     * @return True if the input/output selection is enabled, false otherwise.
     */
    public boolean getArduinoInputOutputSelection_isEnabled() {
        if(mArduino_InputOutputSelection_isEnabled != null) {
            return mArduino_InputOutputSelection_isEnabled;
        }
        return false;
    }
   
    /**
     * Returns the name of the user logged to the Emotiv service.
     * @return The name of the user logged to the Emotiv service.
     */
    public String getEmotiv_UserName_Logged() {
        if(mEmotiv_UserName_Logged != null) {
            return mEmotiv_UserName_Logged;
        }
        return "";
    }
     
    /**
     * Returns true if the interface is locked, false otherwise. 
     * @return True if the interface is locked, false otherwise. 
     */
    public boolean getInterface_isLocked() {
        if(mInterface_isLocked != null) {
            return mInterface_isLocked;
        }
        return true;
    }
    
    /**
     * Returns true if the saving project option of the interface ("always overwrite current file") is enabled, false otherwise. 
     * @return True if the saving project option of the interface ("always overwrite current file") is enabled, false otherwise. 
     */
    public boolean getProjectSavingOption_Overwriting_isEnabled() {
        if(mProjectSavingOptions_Overwriting_isEnabled != null) {
            return mProjectSavingOptions_Overwriting_isEnabled;
        }
        return true;
    }
    
    /**
     * Returns the panel displayed in the main frame when the project is closed.
     * @return The panel displayed in the main frame when the project is closed.
     */
    public DisplayedPanel_Main getMainFrame_DisplayedPanel_Main() {
        if(mDisplayedPanel_Main != null) {
            return mDisplayedPanel_Main;
        }
        return DisplayedPanel_Main.WELCOME;
    }
    
    /**
     * Returns the panel displayed in the main frame when the project is closed.
     * @return The panel displayed in the main frame when the project is closed.
     */
    public DisplayedPanel_ExampleFlow getMainFrame_DisplayedPanel_ExampleFlow() {
        if(mDisplayedPanel_ExampleFlow != null) {
            return mDisplayedPanel_ExampleFlow;
        }
        return DisplayedPanel_ExampleFlow.PRESENTATION;
    }
    
    /**
     * Returns the panel displayed in the main frame when the project is closed.
     * @return The panel displayed in the main frame when the project is closed.
     */
    public DisplayedPanel_ExampleModule getMainFrame_DisplayedPanel_ExampleModule() {
        if(mDisplayedPanel_ExampleModule != null) {
            return mDisplayedPanel_ExampleModule;
        }
        return DisplayedPanel_ExampleModule.BASICS;
    }
    
    /**
     * Returns the panel displayed in the main frame when the project is closed.
     * @return The panel displayed in the main frame when the project is closed.
     */
    public DisplayedPanel_Arduino getMainFrame_DisplayedPanel_Arduino() {
        if(mDisplayedPanel_Arduino != null) {
            return mDisplayedPanel_Arduino;
        }
        return DisplayedPanel_Arduino.IO;
    }
    
    /**
     * Returns the panel displayed in the main frame when the project is closed.
     * @return The panel displayed in the main frame when the project is closed.
     */
    public DisplayedPanel_Emotiv getMainFrame_DisplayedPanel_Emotiv() {
        if(mDisplayedPanel_Emotiv != null) {
            return mDisplayedPanel_Emotiv;
        }
        return DisplayedPanel_Emotiv.EMOTIV_0;
    }
    
    public DisplayMode getArduinoPanel_DIO_displayMode() {
        if(mArduinoPanel_DIO_displayMode != null) {
            return mArduinoPanel_DIO_displayMode;
        }
        return DisplayMode.ALL;
    }

    public DisplayMode getArduinoPanel_AI_displayMode() {
        if(mArduinoPanel_AI_displayMode != null) {
            return mArduinoPanel_AI_displayMode;
        }
        return DisplayMode.ALL;
    }
    
    public DisplayMode getArduinoPanel_DD_displayMode() {
        if(mArduinoPanel_DD_displayMode != null) {
            return mArduinoPanel_DD_displayMode;
        }
        return DisplayMode.ALL;
    }
    
    public DisplayMode getArduinoPanel_AD_displayMode() {
        if(mArduinoPanel_AD_displayMode != null) {
            return mArduinoPanel_AD_displayMode;
        }
        return DisplayMode.ALL;
    }
    
    public ArrayList<Integer> getClone_ArduinoPanel_DIO_CommandPanel_DisplayedIndex_list() {
        ArrayList<Integer> clone = new ArrayList<>();
        if(mArduinoPanel_DIO_CommandPanel_DisplayedIndex_list != null) {
            for(int i : mArduinoPanel_DIO_CommandPanel_DisplayedIndex_list) {
                clone.add(i);
            }
        }
        return clone;
    }
    
    public ArrayList<Integer> getClone_ArduinoPanel_AI_CommandPanel_DisplayedIndex_list() {
        ArrayList<Integer> clone = new ArrayList<>();
        if(mArduinoPanel_AI_CommandPanel_DisplayedIndex_list != null) {
            for(int i : mArduinoPanel_AI_CommandPanel_DisplayedIndex_list) {
                clone.add(i);
            }
        }
        return clone;
    }
    
    public ArrayList<Integer> getClone_ArduinoPanel_DD_CommandPanel_DisplayedIndex_list() {
        ArrayList<Integer> clone = new ArrayList<>();
        if(mArduinoPanel_DD_CommandPanel_DisplayedIndex_list != null) {
            for(int i : mArduinoPanel_DD_CommandPanel_DisplayedIndex_list) {
                clone.add(i);
            }
        }
        return clone;
    }
    
    public ArrayList<Integer> getClone_ArduinoPanel_AD_CommandPanel_DisplayedIndex_list() {
        ArrayList<Integer> clone = new ArrayList<>();
        if(mArduinoPanel_AD_CommandPanel_DisplayedIndex_list != null) {
            for(int i : mArduinoPanel_AD_CommandPanel_DisplayedIndex_list) {
                clone.add(i);
            }
        }
        return clone;
    }
    
    
    public ArrayList<String> getClone_ArduinoPanel_DIO_Label_list() {
        ArrayList<String> clone = new ArrayList<>();
        if(mArduinoPanel_DIO_Label_list != null) {
            for(String s : mArduinoPanel_DIO_Label_list) {
                clone.add(s);
            }
        }
        return clone;
    }
    
    public ArrayList<String> getClone_ArduinoPanel_AI_Label_list() {
        ArrayList<String> clone = new ArrayList<>();
        if(mArduinoPanel_AI_Label_list != null) {
            for(String s : mArduinoPanel_AI_Label_list) {
                clone.add(s);
            }
        }
        return clone;
    }
    
    public ArrayList<String> getClone_ArduinoPanel_DD_Label_list() {
        ArrayList<String> clone = new ArrayList<>();
        if(mArduinoPanel_DD_Label_list != null) {
            for(String s : mArduinoPanel_DD_Label_list) {
                clone.add(s);
            }
        }
        return clone;
    }
    
    public ArrayList<String> getClone_ArduinoPanel_AD_Label_list() {
        ArrayList<String> clone = new ArrayList<>();
        if(mArduinoPanel_AD_Label_list != null) {
            for(String s : mArduinoPanel_AD_Label_list) {
                clone.add(s);
            }
        }
        return clone;
    }
    
    public boolean getArduinoPanel_enableKeyboard() {
        if(mArduinoPanel_enableKeyboard != null) {
            return mArduinoPanel_enableKeyboard;
        }
        return false;
    }
    
    public ArrayList<KeyStroke> getClone_ArduinoPanel_KeyStroke_list() {
        
        ArrayList<KeyStroke> clone = new ArrayList<>();
        
        if(mArduinoPanel_KeyStroke_list != null) {
            for(KeyStroke ks : mArduinoPanel_KeyStroke_list) {
            clone.add(ks);
            }
        }
        
        return clone;
    }
    
    public boolean getArduinoSramPanel_DiagramTrueScale_isEnabled() {
        if(mArduinoSramPanel_DiagramTrueScale_isEnabled != null) {
            return mArduinoSramPanel_DiagramTrueScale_isEnabled;
        }
        return true;
    }
    
    public boolean getArduinoSramPanel_HeapMargin_isShown() {
        if(mArduinoSramPanel_HeapMarginIsShown_isShown != null) {
            return mArduinoSramPanel_HeapMarginIsShown_isShown;
        }
        return false;
    }
      
    public ArrayList<Detection_Type> getClone_Linker_Arduino_DIO_EmotivDetectionType_list() {
        ArrayList<Detection_Type> clone = new ArrayList<>();
        if(mLinker_Arduino_DIO_EmotivDetectionType_list != null) {
            for(Detection_Type dt : mLinker_Arduino_DIO_EmotivDetectionType_list) {
                clone.add(dt);
            }
        }
        return clone;
    }
    
    public ArrayList<MentalCommand> getClone_Linker_Arduino_DIO_EmotivMentalCommand_list() {
        ArrayList<MentalCommand> clone = new ArrayList<>();
        if(mLinker_Arduino_DIO_EmotivMentalCommand_list != null) {
            for(MentalCommand mc : mLinker_Arduino_DIO_EmotivMentalCommand_list) {
                clone.add(mc);
            }
        }
        return clone;
    }
    
    public ArrayList<FacialExpression> getClone_Linker_Arduino_DIO_EmotivFacialExpression_list() {
        ArrayList<FacialExpression> clone = new ArrayList<>();
        if(mLinker_Arduino_DIO_EmotivFacialExpression_list != null) {
            for(FacialExpression fe : mLinker_Arduino_DIO_EmotivFacialExpression_list) {
                clone.add(fe);
            }
        }
        return clone;
    }
    
    public ArrayList<Detection_Type> getClone_Linker_Arduino_DD_EmotivDetectionType_list() {
        ArrayList<Detection_Type> clone = new ArrayList<>();
        if(mLinker_Arduino_DD_EmotivDetectionType_list != null) {
            for(Detection_Type dt : mLinker_Arduino_DD_EmotivDetectionType_list) {
                clone.add(dt);
            }
        }
        return clone;
    }
    
    public ArrayList<MentalCommand> getClone_Linker_Arduino_DD_EmotivMentalCommand_list() {
        ArrayList<MentalCommand> clone = new ArrayList<>();
        if(mLinker_Arduino_DD_EmotivMentalCommand_list != null) {
            for(MentalCommand mc : mLinker_Arduino_DD_EmotivMentalCommand_list) {
                clone.add(mc);
            }
        }
        return clone;
    }
    
    public ArrayList<FacialExpression> getClone_Linker_Arduino_DD_EmotivFacialExpression_list() {
        ArrayList<FacialExpression> clone = new ArrayList<>();
        if(mLinker_Arduino_DD_EmotivFacialExpression_list != null) {
            for(FacialExpression fe : mLinker_Arduino_DD_EmotivFacialExpression_list) {
                clone.add(fe);
            }
        }
        return clone;
    }
    
    public ArrayList<Detection_Type> getClone_Linker_Arduino_AD_EmotivDetectionType_list() {
        ArrayList<Detection_Type> clone = new ArrayList<>();
        if(mLinker_Arduino_AD_EmotivDetectionType_list != null) {
            for(Detection_Type dt : mLinker_Arduino_AD_EmotivDetectionType_list) {
                clone.add(dt);
            }
        }
        return clone;
    }
    
    public ArrayList<MentalCommand> getClone_Linker_Arduino_AD_EmotivMentalCommand_list() {
        ArrayList<MentalCommand> clone = new ArrayList<>();
        if(mLinker_Arduino_AD_EmotivMentalCommand_list != null) {
            for(MentalCommand mc : mLinker_Arduino_AD_EmotivMentalCommand_list) {
                clone.add(mc);
            }
        }
        return clone;
    }
    
    public ArrayList<FacialExpression> getClone_Linker_Arduino_AD_EmotivFacialExpression_list() {
        ArrayList<FacialExpression> clone = new ArrayList<>();
        if(mLinker_Arduino_AD_EmotivFacialExpression_list != null) {
            for(FacialExpression fe : mLinker_Arduino_AD_EmotivFacialExpression_list) {
                clone.add(fe);
            }
        }
        return clone;
    }
    
    public Arduino_PanelType getLinkerFrame_Arduino_ActivePanelType() {
        if(mLinkerFrame_Arduino_ActivePanelType != null) {
            return mLinkerFrame_Arduino_ActivePanelType;
        }
        return Arduino_PanelType.DIO;
    }
    
    public int getLinkerFrame_Arduino_ActivePanelNumber() {
        if(mLinkerFrame_Arduino_ActivePanelNumber != null) {
            return mLinkerFrame_Arduino_ActivePanelNumber;
        }
        return 0;
    }
    
    
    /**
     * Returns the state of the main frame.
     * @return The state of the main frame to be set.
     */
    public FrameState getFrameState_Main() {
        if(mFrameState_Main != null) {
            return mFrameState_Main;
        }
        return new FrameState(true, 6,
                              true, -1, -1, -1, -1, true);
    }
     
    /**
     * Returns the state of the Linker / Arduino frame.
     * @return The state of the Linker / Arduino frame to be set.
     */
    public FrameState getFrameState_LinkerArduino() {
        if(mFrameState_LinkerArduino != null) {
            return mFrameState_LinkerArduino;
        }
        return new FrameState();
    }
     
    /**
     * Returns the state of the Chart frame.
     * @return The state of the Chart frame to be set.
     */
    public FrameState getFrameState_Chart() {
        if(mFrameState_Chart != null) {
            return mFrameState_Chart;
        }
        return new FrameState();
    }
    
    /**
     * Returns the state of the EEPROM frame.
     * @return The state of the EEPROM frame to be set.
     */
    public FrameState getFrameState_EEPROM() {
        if(mFrameState_EEPROM != null) {
            return mFrameState_EEPROM;
        }
        return new FrameState();
    }
    
    /**
     * Returns the state of the SRAM frame.
     * @return The state of the SRAM frame to be set.
     */
    public FrameState getFrameState_SRAM() {
        if(mFrameState_SRAM != null) {
            return mFrameState_SRAM;
        }
        return new FrameState();
    }
    
    
    
    // -------------------------------------------------------------------------------------- //
    // OBJECT OVERRIDDEN METHODS
    // -------------------------------------------------------------------------------------- //

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 31 * hash + Objects.hashCode(this.mArduino_Baudrate);
        hash = 31 * hash + Objects.hashCode(this.mArduino_SerialPortName);
        hash = 31 * hash + Objects.hashCode(this.mArduino_isOpenedAtProjectOpening);
        hash = 31 * hash + Objects.hashCode(this.mArduino_INO_path);
        hash = 31 * hash + Objects.hashCode(this.mArduino_InputOutputSelection_isEnabled);
        hash = 31 * hash + Objects.hashCode(this.mEmotiv_UserName_Logged);
        hash = 31 * hash + Objects.hashCode(this.mInterface_isLocked);
        hash = 31 * hash + Objects.hashCode(this.mProjectSavingOptions_Overwriting_isEnabled);
        hash = 31 * hash + Objects.hashCode(this.mDisplayedPanel_Main);
        hash = 31 * hash + Objects.hashCode(this.mDisplayedPanel_ExampleFlow);
        hash = 31 * hash + Objects.hashCode(this.mDisplayedPanel_ExampleModule);
        hash = 31 * hash + Objects.hashCode(this.mDisplayedPanel_Arduino);
        hash = 31 * hash + Objects.hashCode(this.mDisplayedPanel_Emotiv);
        hash = 31 * hash + Objects.hashCode(this.mArduinoPanel_DIO_displayMode);
        hash = 31 * hash + Objects.hashCode(this.mArduinoPanel_AI_displayMode);
        hash = 31 * hash + Objects.hashCode(this.mArduinoPanel_DD_displayMode);
        hash = 31 * hash + Objects.hashCode(this.mArduinoPanel_AD_displayMode);
        hash = 31 * hash + Objects.hashCode(this.mArduinoPanel_DIO_CommandPanel_DisplayedIndex_list);
        hash = 31 * hash + Objects.hashCode(this.mArduinoPanel_AI_CommandPanel_DisplayedIndex_list);
        hash = 31 * hash + Objects.hashCode(this.mArduinoPanel_DD_CommandPanel_DisplayedIndex_list);
        hash = 31 * hash + Objects.hashCode(this.mArduinoPanel_AD_CommandPanel_DisplayedIndex_list);
        hash = 31 * hash + Objects.hashCode(this.mArduinoPanel_DIO_Label_list);
        hash = 31 * hash + Objects.hashCode(this.mArduinoPanel_AI_Label_list);
        hash = 31 * hash + Objects.hashCode(this.mArduinoPanel_DD_Label_list);
        hash = 31 * hash + Objects.hashCode(this.mArduinoPanel_AD_Label_list);
        hash = 31 * hash + Objects.hashCode(this.mArduinoPanel_enableKeyboard);
        hash = 31 * hash + Objects.hashCode(this.mArduinoPanel_KeyStroke_list);
        hash = 31 * hash + Objects.hashCode(this.mArduinoSramPanel_DiagramTrueScale_isEnabled);
        hash = 31 * hash + Objects.hashCode(this.mArduinoSramPanel_HeapMarginIsShown_isShown);
        hash = 31 * hash + Objects.hashCode(this.mLinker_Arduino_DIO_EmotivDetectionType_list);
        hash = 31 * hash + Objects.hashCode(this.mLinker_Arduino_DIO_EmotivMentalCommand_list);
        hash = 31 * hash + Objects.hashCode(this.mLinker_Arduino_DIO_EmotivFacialExpression_list);
        hash = 31 * hash + Objects.hashCode(this.mLinker_Arduino_DD_EmotivDetectionType_list);
        hash = 31 * hash + Objects.hashCode(this.mLinker_Arduino_DD_EmotivMentalCommand_list);
        hash = 31 * hash + Objects.hashCode(this.mLinker_Arduino_DD_EmotivFacialExpression_list);
        hash = 31 * hash + Objects.hashCode(this.mLinker_Arduino_AD_EmotivDetectionType_list);
        hash = 31 * hash + Objects.hashCode(this.mLinker_Arduino_AD_EmotivMentalCommand_list);
        hash = 31 * hash + Objects.hashCode(this.mLinker_Arduino_AD_EmotivFacialExpression_list);
        hash = 31 * hash + Objects.hashCode(this.mFrameState_Main);
        hash = 31 * hash + Objects.hashCode(this.mFrameState_LinkerArduino);
        hash = 31 * hash + Objects.hashCode(this.mFrameState_Chart);
        hash = 31 * hash + Objects.hashCode(this.mFrameState_EEPROM);
        hash = 31 * hash + Objects.hashCode(this.mFrameState_SRAM);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        
        if(this == obj) {
            return true;
        }
        
        if(obj == null) {
            return false;
        }
        
        if(getClass() != obj.getClass()) {
            return false;
        }
        
        final ProjectSettings other = (ProjectSettings) obj;

        if(!Objects.equals(this.mArduino_SerialPortName, other.mArduino_SerialPortName)) {
            return false;
        }
        if(!Objects.equals(this.mArduino_INO_path, other.mArduino_INO_path)) {
            return false;
        }
        if(this.mArduino_Baudrate != other.mArduino_Baudrate) {
            return false;
        }
        if(!Objects.equals(this.mArduino_isOpenedAtProjectOpening, other.mArduino_isOpenedAtProjectOpening)) {
            return false;
        }
        if(!Objects.equals(this.mArduino_InputOutputSelection_isEnabled, other.mArduino_InputOutputSelection_isEnabled)) {
            return false;
        }
        if(!Objects.equals(this.mEmotiv_UserName_Logged, other.mEmotiv_UserName_Logged)) {
            return false;
        }
        if(!Objects.equals(this.mInterface_isLocked, other.mInterface_isLocked)) {
            return false;
        }
        if(!Objects.equals(this.mProjectSavingOptions_Overwriting_isEnabled, other.mProjectSavingOptions_Overwriting_isEnabled)) {
            return false;
        }
        if(this.mDisplayedPanel_Main != other.mDisplayedPanel_Main) {
            return false;
        }
        if(this.mDisplayedPanel_ExampleFlow != other.mDisplayedPanel_ExampleFlow) {
            return false;
        }
        if(this.mDisplayedPanel_ExampleModule != other.mDisplayedPanel_ExampleModule) {
            return false;
        }
        if(this.mDisplayedPanel_Arduino != other.mDisplayedPanel_Arduino) {
            return false;
        }
        if(this.mDisplayedPanel_Emotiv != other.mDisplayedPanel_Emotiv) {
            return false;
        }
        if(this.mArduinoPanel_DIO_displayMode != other.mArduinoPanel_DIO_displayMode) {
            return false;
        }
        if(this.mArduinoPanel_AI_displayMode != other.mArduinoPanel_AI_displayMode) {
            return false;
        }
        if(this.mArduinoPanel_DD_displayMode != other.mArduinoPanel_DD_displayMode) {
            return false;
        }
        if(this.mArduinoPanel_AD_displayMode != other.mArduinoPanel_AD_displayMode) {
            return false;
        }
        if(!Objects.equals(this.mArduinoPanel_DIO_CommandPanel_DisplayedIndex_list, other.mArduinoPanel_DIO_CommandPanel_DisplayedIndex_list)) {
            return false;
        }
        if(!Objects.equals(this.mArduinoPanel_AI_CommandPanel_DisplayedIndex_list, other.mArduinoPanel_AI_CommandPanel_DisplayedIndex_list)) {
            return false;
        }
        if(!Objects.equals(this.mArduinoPanel_DD_CommandPanel_DisplayedIndex_list, other.mArduinoPanel_DD_CommandPanel_DisplayedIndex_list)) {
            return false;
        }
        if(!Objects.equals(this.mArduinoPanel_AD_CommandPanel_DisplayedIndex_list, other.mArduinoPanel_AD_CommandPanel_DisplayedIndex_list)) {
            return false;
        }
        if(!Objects.equals(this.mArduinoPanel_DIO_Label_list, other.mArduinoPanel_DIO_Label_list)) {
            return false;
        }
        if(!Objects.equals(this.mArduinoPanel_AI_Label_list, other.mArduinoPanel_AI_Label_list)) {
            return false;
        }
        if(!Objects.equals(this.mArduinoPanel_DD_Label_list, other.mArduinoPanel_DD_Label_list)) {
            return false;
        }
        if(!Objects.equals(this.mArduinoPanel_AD_Label_list, other.mArduinoPanel_AD_Label_list)) {
            return false;
        }
        if(!Objects.equals(this.mArduinoPanel_enableKeyboard, other.mArduinoPanel_enableKeyboard)) {
            return false;
        }
        if(!Objects.equals(this.mArduinoPanel_KeyStroke_list, other.mArduinoPanel_KeyStroke_list)) {
            return false;
        }
        if(!Objects.equals(this.mArduinoSramPanel_DiagramTrueScale_isEnabled, other.mArduinoSramPanel_DiagramTrueScale_isEnabled)) {
            return false;
        }
        if(!Objects.equals(this.mArduinoSramPanel_HeapMarginIsShown_isShown, other.mArduinoSramPanel_HeapMarginIsShown_isShown)) {
            return false;
        }
        if(!Objects.equals(this.mLinker_Arduino_DIO_EmotivDetectionType_list, other.mLinker_Arduino_DIO_EmotivDetectionType_list)) {
            return false;
        }
        if(!Objects.equals(this.mLinker_Arduino_DIO_EmotivMentalCommand_list, other.mLinker_Arduino_DIO_EmotivMentalCommand_list)) {
            return false;
        }
        if(!Objects.equals(this.mLinker_Arduino_DIO_EmotivFacialExpression_list, other.mLinker_Arduino_DIO_EmotivFacialExpression_list)) {
            return false;
        }
        if(!Objects.equals(this.mLinker_Arduino_DD_EmotivDetectionType_list, other.mLinker_Arduino_DD_EmotivDetectionType_list)) {
            return false;
        }
        if(!Objects.equals(this.mLinker_Arduino_DD_EmotivMentalCommand_list, other.mLinker_Arduino_DD_EmotivMentalCommand_list)) {
            return false;
        }
        if(!Objects.equals(this.mLinker_Arduino_DD_EmotivFacialExpression_list, other.mLinker_Arduino_DD_EmotivFacialExpression_list)) {
            return false;
        }
        if(!Objects.equals(this.mLinker_Arduino_AD_EmotivDetectionType_list, other.mLinker_Arduino_AD_EmotivDetectionType_list)) {
            return false;
        }
        if(!Objects.equals(this.mLinker_Arduino_AD_EmotivMentalCommand_list, other.mLinker_Arduino_AD_EmotivMentalCommand_list)) {
            return false;
        }
        if(!Objects.equals(this.mLinker_Arduino_AD_EmotivFacialExpression_list, other.mLinker_Arduino_AD_EmotivFacialExpression_list)) {
            return false;
        }
        if(!Objects.equals(this.mFrameState_Main, other.mFrameState_Main)) {
            return false;
        }
        if(!Objects.equals(this.mFrameState_LinkerArduino, other.mFrameState_LinkerArduino)) {
            return false;
        }
        if(!Objects.equals(this.mFrameState_Chart, other.mFrameState_Chart)) {
            return false;
        }
        if(!Objects.equals(this.mFrameState_EEPROM, other.mFrameState_EEPROM)) {
            return false;
        }
        if(!Objects.equals(this.mFrameState_SRAM, other.mFrameState_SRAM)) {
            return false;
        }
        
        return true;
    }
    
    
}
