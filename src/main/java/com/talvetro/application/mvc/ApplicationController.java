/*
 * Runs the application's lifecycle on the shared model (mModel), view (mView) and parent
 * controller (mController) that it gets from DelegateController. startApplication boots once: it
 * syncs the bundled example projects, installs the two libraries, reads the ProjectManager and
 * Preferences, and picks a project from the command-line argument or the last working file. It
 * then pushes the project settings into the devices, panels and frames. The restartApplication
 * overloads swap or reload the project while the process keeps running, and restartArduinoDevice
 * reconnects only the serial device. updateSettingsObject copies live device and view state back
 * into the project settings before a save, and exitApplication saves state and ends the JVM.
 */
package com.talvetro.application.mvc;

import com.talvetro.application.App_Configuration;
import com.talvetro.application.License_Configuration;
import com.talvetro.application.gui.Main_Frame;
import com.talvetro.chart.Chart;
import com.talvetro.cortex.Cortex;
import com.talvetro.devices.Device;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.emotiv.EmotivDevice_CloudLoginParameters;
import com.talvetro.devices.linker.Linker;
import com.talvetro.devices.serialPort.SerialComPort_SerialIO;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.mvc.FrameState;
import com.talvetro.project.Preferences;
import com.talvetro.project.Project;
import com.talvetro.project.ProjectManager;
import com.talvetro.toolbox.FilesManager;
import com.talvetro.toolbox.Logging;
import com.talvetro.toolbox.ZipManager;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import org.apache.commons.io.FilenameUtils;

/**
 * Application Controller of the software. Controls the lifecycle of the application, from its initial start (boot process) to its exit.
 *
 */
public class ApplicationController extends DelegateController
{
    /**
     * Whether a project counts as opened. Boot sets it from the start option or the command-line
     * argument, and every restart forces it to true. It decides whether enabled devices are opened
     * and which main-frame configuration is shown.
     */
    private boolean projectOpened=false;

    /**
     * All state lives in the model, view and controller held by DelegateController, so
     * construction only wires this delegate to its parent controller.
     */
    public ApplicationController(Controller controller)
    {
        super(controller);
    }

    /**
     * Lets other code tell whether boot ended with a project opened or only with the welcome
     * panel.
     */
    public boolean getProjectOpeningHasOccured()
    {
        return projectOpened;
    }

    /**
     * Boot sequence, run once. It works in this order: sync the examples, install the libraries,
     * read the configuration, choose a project, prepare the devices and panels, start the device
     * tasks, open the devices, build the frames, and finally mark the application as started. Any
     * exception shows a dialog and ends the process, because the GUI would otherwise be left
     * half-built.
     */
    public synchronized void startApplication()
    {
        //Start time
        Logging.info(this,"\n\n************************************************************************\n"+
                          "Start Application\n"+
                          "************************************************************************\n");
        
        // Everything up to setApplicationStarted(true) sits inside this try, so a failure at any
        // step skips the started flag and reaches the exit path below.
        try
        {
            // Receives the result of the *_EM helpers and updateProjectExamplesInoPath, which
            // return null on success and error text on failure.
            String error;
           // Has three states: null when the folders already match, the exact literal "synchro
           // performed" after a successful copy, or the copy's error text. The check further down
           // compares against that literal, so both strings must stay identical.
           String synchro_status;
            
            // Set only when the argument is a chart file. The chart frame is then shown after the
            // main frame is built.
            boolean startedWithChart=false;
            
            //Synchronize the Project examples folder with the bundled "examples" folder if their sizes differ
            Logging.info(ApplicationController.class,"\n***** Synchronize Project examples folder");
            // The relative path "examples" resolves against the process working directory, so this
            // step relies on the application being launched from its installation folder.
            Logging.info(ApplicationController.class,"Synchronize Project examples folder : compare folders");
            // The folders count as equal under FilesManager's SIZE_WITH_2PERCENT_MARGIN
            // comparison. When they match, nothing is copied and no dialog appears.
            if(FilesManager.filesAreEqual(new File("examples"),new File(App_Configuration.FOLDER_PATH_PROJECT_EXAMPLES), FilesManager.FileCompareOption.SIZE_WITH_2PERCENT_MARGIN))
            {
                Logging.info(ApplicationController.class,"Synchronize Project examples folder : folders are identical");
                // A null status skips the whole reporting block below.
                synchro_status=null;//no synchro needed
            }
                //Folders are not equal 
            else
            {
                // Folders differ: the installed copy is replaced wholesale with the bundled one.
                Logging.info(ApplicationController.class,"Synchronize Project examples folder : synchronize folders");
                // The target is deleted first, so files that are no longer in the bundle do not
                // survive in the installed copy after the copy.
                FilesManager.deleteFolder(App_Configuration.FOLDER_PATH_PROJECT_EXAMPLES);//delete folder before synchro
                // A non-null result becomes the status and is later shown as an error dialog. Boot
                // continues either way.
                if((error=FilesManager.copyFolder_EM("examples",App_Configuration.FOLDER_PATH_PROJECT_EXAMPLES))!=null)
                {Logging.info(ApplicationController.class,"Synchronize Project examples folder : failed"); synchro_status=error;}
                else
                {Logging.info(ApplicationController.class,"Synchronize Project examples folder : success"); synchro_status="synchro performed";}
            } 
            // Reporting step: each outcome shows a modal dialog that blocks boot until the user
            // dismisses it.
            if(synchro_status!=null)
            {
                // A fresh copy holds example projects whose sketch paths point at their old
                // location, so they are rewritten right after the copy.
                if(synchro_status.equals("synchro performed"))
                {
                    // Failing to rewrite the paths is reported, but boot carries on with the
                    // copied examples as they are.
                    if( (error=updateProjectExamplesInoPath()) != null)
                    {String m="Error when updating Project examples sketches paths.\n\nError: "+error; Logging.info(ApplicationController.class,m); JOptionPane.showMessageDialog(null, m, "Project examples", JOptionPane.ERROR_MESSAGE);}//continue
                    else
                    {String m="Project examples were successfully installed or updated";                       Logging.info(ApplicationController.class,m); JOptionPane.showMessageDialog(null, m, "Project examples", JOptionPane.INFORMATION_MESSAGE);}
                }
                else
                {String m="Error when synchronizing Project examples folder.\n\nError: "+synchro_status;         Logging.info(ApplicationController.class,m); JOptionPane.showMessageDialog(null, m, "Project examples", JOptionPane.ERROR_MESSAGE);}//continue
            }//synchro_status may be null => no synchro necessary
            // Both library installs come after the examples sync, and each may block on a dialog.
            // Their boolean results are not checked, so a failed install never stops boot.
            installOrUpdateLibrary(App_Configuration.HITIComm_Library.HITICOMM);//may display JOptionPane 
            installOrUpdateLibrary(App_Configuration.HITIComm_Library.HITICOMM_SUPPORT);//may display JOptionPane
            //Read existing configuration
            Logging.info(this,"\n***** Read Project Manager");
            // The ProjectManager is read before any project is chosen because the last working
            // file, and whether it is the default one, come from it.
            mModel.setProjectManager(ProjectManager.read());
            Logging.info(this,"\n***** Read Preferences");
            // Preferences are needed next, for the start option at project selection and for the
            // enabled-device map used when opening devices.
            mModel.setPreferences   (Preferences.read());

            
            //Setting default project when arguments were specified at application start through command line
                //No argument
                if(mController.getArgument_FilePath()==null)
                {
                    //Read and setting the most recently opened working project in Project object
                    Logging.info(this,"\n***** Read most recently opened working project");
                    // With no argument, the last working file is reopened. readUserProject falls
                    // back to the default project when that file cannot be read, so a project is
                    // always set on this branch.
                    mModel.setProject(mModel.getProjectManager().isDefaultWorkingFile()?readDefaultProject():readUserProject(new File(mModel.getProjectManager().getWorkingFile())));
                     // Example: if the last file is a user project but the start option is off,
                     // projectOpened stays false. Devices are then not opened and the welcome
                     // panel is shown. A default project never counts as opened.
                     projectOpened=(mModel.getProject().isUser() && mModel.getPreferences().getStartOption_ProjectOpeningAtStart_isEnabled());//do not enable if default project is found
                    // Records the project that was actually loaded, so after a fallback the
                    // manager points at the default project rather than the unreadable file.
                    updateProjectManagerWorkingFile();
                }
                //An argument was specified at application start through command line
                else
                {
                    // The argument's extension picks the case. A path that matches neither the
                    // project extension nor the chart extension leaves both flags false and sets
                    // no project here.
                    if(FilenameUtils.getExtension(mController.getArgument_FilePath())!=null)
                    {
                        //the argument is a project file
                        if(App_Configuration.FileExtension.getEnumConstant(FilenameUtils.getExtension(mController.getArgument_FilePath())) == App_Configuration.PROJECT_EXTENSION)
                        {
                            // projectOpened is set before reading, so it stays true even when
                            // readUserProject falls back to the default project.
                            projectOpened=true;
                            // The argument file becomes the project, with the same fallback to the
                            // default project as on the no-argument path.
                            mModel.setProject(readUserProject(new File(mController.getArgument_FilePath())));
                            updateProjectManagerWorkingFile();
                        }
                        //the argument is a chart file
                        else if(App_Configuration.FileExtension.getEnumConstant(FilenameUtils.getExtension(mController.getArgument_FilePath())) == App_Configuration.CHART_EXTENSION)
                        {
                            // A chart argument opens a new, unsaved project that holds the chart,
                            // and also asks for the chart frame to be shown at the end of boot.
                            projectOpened=true;
                            startedWithChart=true;
                            // The fresh Project is registered as the working file before the chart
                            // is attached, since updateProjectManagerWorkingFile reads only the
                            // project's type and path.
                            mModel.setProject(new Project());
                            updateProjectManagerWorkingFile();
                            // The chart is read from the argument path and replaces the chart of
                            // the new project.
                            mModel.getProject().setChart(Chart.readFromFile(mController.getArgument_FilePath()));
                        }
                    }
                }

            // Runs for every selection path, after the project and its chart are final and before
            // the view takes the model references.
            mModel.completeChartInitialization();
            // Takes the baseline hash of the loaded objects. saveUserProject takes it again after
            // each successful write.
            mModel.calculateReadObjectsHashCode();
            //Update COM port
            scanComPorts();
            //Replace model references in View
            mView.replaceModel();
            //Initialize device
            initializeDevices();
            //Initialize devices panels
            initializePanels();
            
            //Starting Device Data Controlers 
            Logging.info(this,"\n***** Start Activated Devices :");
            // ACTIVATED_DEVICES_MAP needs an entry for every DeviceType. A missing entry unboxes
            // null, throws a NullPointerException and lands in the catch, which ends the process.
            for(Device.DeviceType device:Device.DeviceType.values())
            {
                // Only activated devices get a running task. Restart and exit loop over the same
                // map, so all three stay consistent.
                if(App_Configuration.ACTIVATED_DEVICES_MAP.get(device))
                {
                    Logging.info(this,"     - "+mModel.getDevices_map().get(device).getName());
                    // The device task is started once, here at boot. Restarts only send FORCE_INIT
                    // transitions to tasks that are already running, and exit stops them.
                    mModel.getDevices_map().get(device).startTask_MachineState();
                }
            }
            //Open enabled devices (only when a project is opened)
            if(projectOpened) openEnabledDevices();

            //Finish GUI initialization
            mView.disposeBootFrame();//Terminate boot frame
            
            //Initialize Main frame
            mView.updateMenu_RecentFiles(mModel.getProjectManager().getCopy_RecentFilesList());
            // The opened case applies the project's frame states. The closed case shows only the
            // main frame, on the welcome panel, with an empty title.
            if(projectOpened)
            {
                updateMainFrameTitle();
                mView.setViewConfiguration(View.ViewConfiguration.PROJECT_IS_OPENED);

                // Panels are chosen from the project before the frame states are applied, so
                // restored frames show the right content.
                mView.setDisplayedPanels(mModel.getProject());
                // Main-frame visibility comes from the saved frame state here, instead of the
                // explicit displayMainFrame call used in the closed case.
                initializeFrames_AccordingToSettings();
            }
            else
            {
                // With no opened project the title is blank, because the default project's file
                // name would be misleading.
                mView.renameMainFrame("");
                mView.setViewConfiguration(View.ViewConfiguration.PROJECT_IS_CLOSED);
                // The closed configuration forces the WELCOME panel, whatever panel the loaded
                // project has saved.
                mView.setDisplayedPanels(mModel.getProject(),Main_Frame.DisplayedPanel_Main.WELCOME);
                mView.displayMainFrame();
            }
            
            // Shown last so the chart frame appears over the main frame when boot started from a
            // chart file.
            if(startedWithChart) mView.displayChartFrame();
            
            //Mark application as started
            mController.setApplicationStarted(true);
        }
        
        catch(Exception ex)
        {
            // The stack trace goes to java.util.logging, while the user sees only the exception
            // message.
            Logger.getLogger(ApplicationController.class.getName()).log(Level.SEVERE, null, ex);
            
            // The dialog is modal, so the process ends only after the user acknowledges the error.
            JOptionPane.showMessageDialog(null,ex.getMessage(),"Error when starting application",JOptionPane.ERROR_MESSAGE);
                    
            //Exit on error
            System.exit(0);
        }
        
        //Stop time
        Logging.info(this,"\n\n************************************************************************\n"+
                          "/Start Application\n"+
                          "************************************************************************\n");
    }

    
    /**
     * Reloads the running application. With switchProject, the project comes from
     * projectFileToOpen, or is a new project that holds chartFileToOpen, or an empty chart if both
     * are null. Without switchProject, the current project is kept and both files are ignored.
     * Devices are closed first and reopened last. Device tasks keep running and get a FORCE_INIT
     * transition instead of being restarted. Errors show a dialog without exiting, so devices
     * closed earlier in the call may stay closed.
     */
    public synchronized void restartApplication(boolean switchProject,File projectFileToOpen,File chartFileToOpen)
    {
        //Start time
        Logging.info(this,"\n\n************************************************************************\n"+
                          "Restart Application\n"+
                          "************************************************************************\n");
        
        // Acquisition is stopped and devices are closed before the project is touched, so no
        // running acquisition or open device works against a project that is being replaced.
        try
        {
            //Stopping Chart acquisition
            stopChartAcquisition();
            
            //Close enabled devices
            closeEnabledDevices();
            
            //Read new project
            if(switchProject)
            {
                //As soon as possible: set chart to null so that it can be garbage collected
                mModel.getProject().setChart(null);
                // The view drops its reference to the old chart too. Otherwise the view would keep
                // the chart reachable and the gc request below could not reclaim it.
                mView.replaceChart();
                // Only a request to the JVM. It comes after both references are cleared and before
                // a new chart may be read.
                System.gc();
            
                // A null project file means a new unsaved project rather than a file to read.
                if(projectFileToOpen==null)
                {
                    mModel.setProject(new Project());
                    // A chart file gives a new project that holds that chart, with its frame state
                    // marked visible.
                    if(chartFileToOpen!=null)
                    {
                        mModel.getProject().setChart(Chart.readFromFile(chartFileToOpen.getAbsolutePath()));
                        //display chart frame
                        FrameState frameState=new FrameState();
                        frameState.setVisible(true);
                        // The visible state is stored in the project settings, so
                        // initializeFrames_AccordingToSettings opens the chart frame later in this
                        // same restart.
                        mModel.getProject().getSettings().copyFrameState_Chart(frameState);
                    }
                    else
                    {
                        // With no chart file the new project gets an empty Chart, so
                        // stopChartAcquisition and the chart frame setup have a chart to work on.
                        mModel.getProject().setChart(new Chart());
                    }
                }
                else
                    mModel.setProject(readUserProject(projectFileToOpen));
            }
            
            // Any restart counts as an opened project, even restartApplication_withSameProject
            // called after a boot that left only the welcome panel.
            projectOpened=true;
            
            //Update/create Project Manager configuration
            if(switchProject) updateProjectManagerWorkingFile();
            
            //Complete initialization of Chart and calculate hash code
            mModel.completeChartInitialization();
            // The baseline hash is taken again for the new or reloaded project, just as at boot.
            mModel.calculateReadObjectsHashCode();

            //Replace model references into View objects
            mView.replaceModel();
            
            //Display panels
            mView.setDisplayedPanels(mModel.getProject());
            
            //Update Title
            updateMainFrameTitle();
            
            //Set View Configuration of main frame
            mView.setViewConfiguration(View.ViewConfiguration.PROJECT_IS_OPENED);
            
            //Update View menu_File
            mView.updateMenu_RecentFiles(mModel.getProjectManager().getCopy_RecentFilesList());
            
            //Initialize devices and devices panels
            Logging.info(this,"\n***** Initialize devices panels");
            // Unlike boot, the ports are rescanned on every restart, because devices may have been
            // plugged in or removed since the last scan.
            scanComPorts();
            // Devices take their settings before the panels are initialized, so the panels read
            // the updated device state.
            initializeDevices();
            initializePanels();
            //Initializing frame according to settings
            initializeFrames_AccordingToSettings();
            
            //Reinitialize activated devices with a FORCE_INIT transition
            Logging.info(this,"\n***** reinitialize Activated Devices");
            // The tasks are already running from startApplication, so each activated device is
            // reset through a FORCE_INIT transition instead of a second startTask_MachineState.
            for(Device.DeviceType device:Device.DeviceType.values())
            if(App_Configuration.ACTIVATED_DEVICES_MAP.get(device))
                mModel.getDevices_map().get(device).transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Device.Transition.FORCE_INIT);
            
            //Open enabled devices 
            openEnabledDevices();
        }

        catch(Exception ex)
        {
            // A failed restart is logged and reported but does not end the process, unlike boot
            // and exit.
            Logger.getLogger(ApplicationController.class.getName()).log(Level.SEVERE, null, ex);
            
            // Only the exception message reaches the user. The stack trace stays in the
            // java.util.logging output.
            JOptionPane.showMessageDialog(null,ex.getMessage(),"Error when restarting application",JOptionPane.ERROR_MESSAGE);
        }
        
        //Stop time
        Logging.info(this,"\n\n************************************************************************\n"+
                          "/Restart Application\n"+
                          "************************************************************************\n");
    }
    //additional methods
        public synchronized void restartApplication(File projectFileToOpen)      {restartApplication(true,projectFileToOpen,null);}//new working file
        /**
         * Switches to a new unsaved project with an empty chart.
         */
        public synchronized void restartApplication_withNewProject()            {restartApplication(true,null,null);}//new project
        /**
         * Switches to a new unsaved project that holds the chart read from the given file, with
         * the chart frame visible.
         */
        public synchronized void restartApplication_withNewProject(File chartFileToOpen){restartApplication(true,null,chartFileToOpen);}//new project/chart
        /**
         * Keeps the current project and re-applies it to devices, panels and frames. Both file
         * arguments are ignored.
         */
        public synchronized void restartApplication_withSameProject()            {restartApplication(false,null,null);}//same project

    
    /**
     * Restart Arduino Device. The Serial COM Port scan is automatically performed, and may modify the selected port of the Arduino.
     */
    public synchronized void restartArduinoDevice(boolean open_device)
    {
        //Start time
        Logging.info(this,"\n\n************************************************************************\n"+
                          "Restart Arduino Device\n"+
                          "************************************************************************\n");
        
        // Covers close, reconfigure, reinit, rescan and reopen. Failures are reported with a
        // dialog, and the device may then stay closed.
        try
        {
            
            // Holds true when the rescan changed the selected port. In that case the device is not
            // reopened, even if open_device asks for it.
            boolean selectedPortHasBeenUpdated;
            
            //Close Arduino device
            if(App_Configuration.ACTIVATED_DEVICES_MAP.get(Device.DeviceType.ARDUINO) && mModel.getPreferences().getClone_EnabledDeviceMap().get(Device.DeviceType.ARDUINO))
                { mModel.getDevices_map().get(Device.DeviceType.ARDUINO).close();}
            
            // The port settings are reloaded from the project, or reset to defaults when there is
            // no project. Any change made to the device outside the project settings is replaced.
            Logging.info(this,"\n***** Update device : Arduino");
            // With a project, its saved baud rate and port name apply.
            if(mModel.getProject()!=null)
            {
                mModel.getArduinoDevice().getSerialComPort().setPortConfig_Baudrate(mModel.getProject().getSettings().getArduino_Baudrate());
                mModel.getArduinoDevice().getSerialComPort().setAndUpdateSelectedPortName(mModel.getProject().getSettings().getArduinoSerialPortName());
            }
            else
            {
                // Without a project, the port gets ARDUINO_DEFAULT and an empty port name.
                mModel.getArduinoDevice().getSerialComPort().setPortConfig_Baudrate(SerialComPort_SerialIO.Baudrate.ARDUINO_DEFAULT);
                mModel.getArduinoDevice().getSerialComPort().setAndUpdateSelectedPortName("");
            }
            
            //Reinitialize Arduino device
            if(App_Configuration.ACTIVATED_DEVICES_MAP.get(Device.DeviceType.ARDUINO))
            mModel.getDevices_map().get(Device.DeviceType.ARDUINO).transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Device.Transition.FORCE_INIT);
            
            //Update Com port scan
            selectedPortHasBeenUpdated=scanComPort_and_updateSelectedPort_and_updatePanels();
            
            //reopen device if open_device is true, but do NOT reopen if com port has been updated
            if(open_device && !selectedPortHasBeenUpdated)
                if(App_Configuration.ACTIVATED_DEVICES_MAP.get(Device.DeviceType.ARDUINO) && mModel.getPreferences().getClone_EnabledDeviceMap().get(Device.DeviceType.ARDUINO))
                    { mModel.getDevices_map().get(Device.DeviceType.ARDUINO).open();}
        }
        
        catch(Exception ex)
        {
            Logger.getLogger(ApplicationController.class.getName()).log(Level.SEVERE, null, ex);
            
            JOptionPane.showMessageDialog(null,ex.getMessage(),"Error when restarting Arduino device",JOptionPane.ERROR_MESSAGE);
        }
        
        //Stop time
        Logging.info(this,"\n\n************************************************************************\n"+
                          "/Restart Arduino Device\n"+
                          "************************************************************************\n");
    }
    
    
    /**
     * Shutdown path. It shows the exit frame, stops the chart, writes the ProjectManager and
     * Preferences, closes the devices, stops the device tasks, closes the log and ends the JVM.
     * Every path out of this method, normal or exceptional, ends in System.exit.
     */
    public synchronized void exitApplication()
    {
        //Start time
        Logging.info(this,"\n\n************************************************************************\n"+
                          "Start Exiting Application\n"+
                          "************************************************************************\n");
        
        try
        {
            // The exit frame is shown first so the user sees progress while the devices shut down.
            mView.getExit_Frame().displayFrame();
            
            //Stop Chart Acquisition
            stopChartAcquisition();
            
            //Recording Project Manager and Preferences
            String error;
            Logging.info(this,"\n***** Record Project Manager");
            // The manager is written before the devices close, so the working file and recent
            // files are saved even if closing a device fails.
            mModel.getProjectManager().write();
            Logging.info(this,"\n***** Record Preferences");
            // The Preferences write returns an error string, which is not shown to the user.
            if((error=mModel.getPreferences().write())!=null)
            {
                //an error when recording Preferences is not reported
            }
                
            //Close enabled devices
            closeEnabledDevices();
            
            //Stopping Device Controlers 
            Logging.info(this,"\n***** Stop Activated Devices");
            // Collects whether every task stopped. It has no effect on the exit that follows.
            boolean ok=true;
            // The stop call is placed before "&& ok", so every activated device is still stopped
            // after an earlier one failed. With the operands swapped, short-circuiting would skip
            // the remaining devices.
            for(Device.DeviceType device:Device.DeviceType.values())
            if(App_Configuration.ACTIVATED_DEVICES_MAP.get(device))
                ok=mModel.getDevices_map().get(device).stopTask_MachineState() && ok;
            
            // The exit frame closes only after all tasks have been asked to stop.
            mView.getExit_Frame().disposeFrame();
            
            //Exit
            Logging.info(this,"Exit Application\n\n\n");
            
            // The log is closed last, after the final message is written, because nothing may be
            // logged after this call.
            Logging.close();

            // Ends the process even while other non-daemon threads are still running.
            System.exit(0);
        }

        catch(Exception ex)
        {
            // Uses java.util.logging, which still works after Logging.close.
            Logger.getLogger(ApplicationController.class.getName()).log(Level.SEVERE, null, ex);
            
            JOptionPane.showMessageDialog(null,ex.getMessage(),"Error when exiting application",JOptionPane.ERROR_MESSAGE);
                    
            //Exit on error
            System.exit(0);
        }
    }
    
    //******************************************************************************************************************************************************************************************************************************************************************************////
    //Specific methods                                                                                                                                  
    //******************************************************************************************************************************************************************************************************************************************************************************////
    private void updateProjectManagerWorkingFile()
    {
        // Creates the ProjectManager when none was read, else records the current project's type
        // and absolute path as the working file.
        if(mModel.getProjectManager()!=null)
        mModel.getProjectManager().setWorkingFile(mModel.getProject().getType(),mModel.getProject().getAbsolutePath());
        else
        mModel.setProjectManager(new ProjectManager(mModel.getProject().getType(),mModel.getProject().getAbsolutePath()));
    }
    /**
     * Never falls back further: whatever ProjectManager.readDefaultFile returns is used as is.
     */
    private Project readDefaultProject()            {Logging.info(this,"\n***** Read default project"); return ProjectManager.readDefaultFile();}
    /**
     * Reads a user project and returns the default project when the file is null or cannot be
     * read. For a valid model, ProjectManager.readDefaultFile is then expected to succeed.
     */
    private Project readUserProject(File projectFile)
    {
        Logging.info(this,"\n***** Read user project");
        Project project=null;
        // A null file skips the read and goes straight to the default project.
        if(projectFile!=null) project=ProjectManager.readUserFile(projectFile.getAbsolutePath());
        //fall back to the default project if the user project could not be read
        if(project==null) project=readDefaultProject();
        return project;
    }
    
    /**
     * Save As. It returns a message when the file is null, the writer's error text when writing
     * fails, and null on success. Only a successful write updates the baseline hash, the working
     * file and the title.
     */
    public String saveUserProject(File projectFileToSaveUnder)
    {
        String error;
        // Rejects a null file before the settings are refreshed, so nothing in the project is
        // changed.
        Logging.info(this,"\n***** Record new user project");if(projectFileToSaveUnder==null) return "Supplied File object is null";
        //Update Settings object
        updateSettingsObject();
        //Write and update project object modifications
        if((error=ProjectManager.writeUserFile_EM(mModel.getProject(),projectFileToSaveUnder.getAbsolutePath()))!=null)
            return error;
        //Calculate read objects hash code again (also calculated at application start)
        mModel.calculateReadObjectsHashCode();
        //change name of project
        updateProjectManagerWorkingFile();
        //update title of main frame
        updateMainFrameTitle();
        return null;
    }
    
    /**
     * Plain Save to the project's current location, with the same null-or-error-text result. The
     * working file and title are left alone because the location does not change.
     */
    public String saveUserProject()
    {
        String error;
        Logging.info(this,"\n***** Record user project");
        //Update Settings object
        updateSettingsObject();
        //Write and update project object modifications
        if((error=ProjectManager.writeUserFile_EM(mModel.getProject()))!=null)
            return error;
        //Calculate read objects hash code again (also calculated at application start)
        mModel.calculateReadObjectsHashCode();
        // On failure, the return comes before the hash is recalculated, so the project still
        // differs from its baseline.
        return null;
    }
    
    /**
     * Copies live state into the project settings: device labels and panel configuration, view
     * display modes, SRAM panel options, the logged-in user, Emotiv linker choices and frame
     * states. It does this only when the project's overwriting option is on. Either way, the
     * option itself is finally taken from the settings dialog, so a change to it applies from the
     * next save onwards.
     */
    public void updateSettingsObject()
    {
        // The option checked here is the one stored in the project, read before the settings
        // dialog updates it.
        if(mModel.getProject().getSettings().getProjectSavingOption_Overwriting_isEnabled())
        {
            //Arduino Object
            mModel.getProject().getSettings().setArduinoSerialPortName           (mModel.getArduinoDevice().getSerialComPort().getSelectedPortName());
            
            // The device returns clone lists, so later edits on the device do not alter the
            // settings that are being saved.
            mModel.getProject().getSettings().setArduinoPanel_DIO_Label_list     (mModel.getArduinoDevice().getClone_Labels_list      (Arduino.Arduino_PanelType.DIO));
            mModel.getProject().getSettings().setArduinoPanel_AI_Label_list      (mModel.getArduinoDevice().getClone_Labels_list      (Arduino.Arduino_PanelType.AI));
            mModel.getProject().getSettings().setArduinoPanel_DD_Label_list      (mModel.getArduinoDevice().getClone_Labels_list      (Arduino.Arduino_PanelType.DD));
            mModel.getProject().getSettings().setArduinoPanel_AD_Label_list      (mModel.getArduinoDevice().getClone_Labels_list      (Arduino.Arduino_PanelType.AD));
            // This group fills the separate ArduinoDataControlPanelsSettings object, not
            // getSettings(). initializeArduinoDevice reads it back from the same object.
            mModel.getProject().getArduinoDataControlPanelsSettings().setDD_GuiComponentType_list     (mModel.getArduinoDevice().getClone_GuiComponentTypes_list (Arduino.Arduino_PanelType.DD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_GuiComponentType_list     (mModel.getArduinoDevice().getClone_GuiComponentTypes_list (Arduino.Arduino_PanelType.AD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setDIO_IndicatorType_list       (mModel.getArduinoDevice().getClone_IndicatorTypes_list   (Arduino.Arduino_PanelType.DIO));
            mModel.getProject().getArduinoDataControlPanelsSettings().setDD_IndicatorType_list        (mModel.getArduinoDevice().getClone_IndicatorTypes_list   (Arduino.Arduino_PanelType.DD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_MetricType_list           (mModel.getArduinoDevice().getClone_MetricTypes_list      (Arduino.Arduino_PanelType.AD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_SetpointType_list     (mModel.getArduinoDevice().getClone_SetpointTypes_list  (Arduino.Arduino_PanelType.AD));
            // The gauge settings are stored per panel type, AI and AD. The setpoint slider and
            // spinner settings that follow exist only for AD.
            mModel.getProject().getArduinoDataControlPanelsSettings().setAI_MetricType_Gauge_min_list    (mModel.getArduinoDevice().getClone_MetricType_Gauge_min_list         (Arduino.Arduino_PanelType.AI));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_MetricType_Gauge_min_list    (mModel.getArduinoDevice().getClone_MetricType_Gauge_min_list         (Arduino.Arduino_PanelType.AD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAI_MetricType_Gauge_max_list    (mModel.getArduinoDevice().getClone_MetricType_Gauge_max_list         (Arduino.Arduino_PanelType.AI));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_MetricType_Gauge_max_list    (mModel.getArduinoDevice().getClone_MetricType_Gauge_max_list         (Arduino.Arduino_PanelType.AD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAI_MetricType_Gauge_showTicks_list(mModel.getArduinoDevice().getClone_MetricType_Gauge_showTicks_list      (Arduino.Arduino_PanelType.AI));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_MetricType_Gauge_showTicks_list(mModel.getArduinoDevice().getClone_MetricType_Gauge_showTicks_list      (Arduino.Arduino_PanelType.AD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAI_MetricType_Gauge_minorTickSpacing_list(mModel.getArduinoDevice().getClone_MetricType_Gauge_minorTickSpacing_list (Arduino.Arduino_PanelType.AI));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_MetricType_Gauge_minorTickSpacing_list(mModel.getArduinoDevice().getClone_MetricType_Gauge_minorTickSpacing_list (Arduino.Arduino_PanelType.AD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAI_MetricType_Gauge_majorTickSpacing_list(mModel.getArduinoDevice().getClone_MetricType_Gauge_majorTickSpacing_list (Arduino.Arduino_PanelType.AI));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_MetricType_Gauge_majorTickSpacing_list(mModel.getArduinoDevice().getClone_MetricType_Gauge_majorTickSpacing_list (Arduino.Arduino_PanelType.AD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_SetpointType_Slider_min_list         (mModel.getArduinoDevice().getClone_SetpointType_Slider_min_list       (Arduino.Arduino_PanelType.AD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_SetpointType_Slider_max_list         (mModel.getArduinoDevice().getClone_SetpointType_Slider_max_list       (Arduino.Arduino_PanelType.AD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_SetpointType_Slider_showTicks_list    (mModel.getArduinoDevice().getClone_SetpointType_Slider_showTicks_list  (Arduino.Arduino_PanelType.AD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_SetpointType_Slider_minorTickSpacing_list(mModel.getArduinoDevice().getClone_SetpointType_Slider_minorTickSpacing_list(Arduino.Arduino_PanelType.AD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_SetpointType_Slider_majorTickSpacing_list(mModel.getArduinoDevice().getClone_SetpointType_Slider_majorTickSpacing_list(Arduino.Arduino_PanelType.AD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_SetpointType_Slider_stickToTicks_list     (mModel.getArduinoDevice().getClone_SetpointType_Slider_stickToTicks_list    (Arduino.Arduino_PanelType.AD));
            mModel.getProject().getArduinoDataControlPanelsSettings().setAD_SetpointType_Spinner_step_list     (mModel.getArduinoDevice().getClone_SetpointType_Spinner_step_list    (Arduino.Arduino_PanelType.AD));
            
            // Display modes and command-panel indexes come from the view panels, not from the
            // device model, so the main frame must already be built when this runs.
            mModel.getProject().getSettings().setArduinoPanel_DIO_displayMode                   (mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_DIO_Panel().getDisplayMode());
            mModel.getProject().getSettings().setArduinoPanel_AI_displayMode                    (mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_AI_Panel ().getDisplayMode());
            mModel.getProject().getSettings().setArduinoPanel_DD_displayMode                    (mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_DD_Panel ().getDisplayMode());
            mModel.getProject().getSettings().setArduinoPanel_AD_displayMode                    (mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_AD_Panel ().getDisplayMode());
            // These displayed-index lists feed updateCommandPanels_inSelectionPanel when the
            // project is loaded again.
            mModel.getProject().getSettings().setArduinoPanel_DIO_CommandPanel_DisplayedIndex_list(mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_DIO_Panel().getCommandPanel_DisplayedIndex_list());
            mModel.getProject().getSettings().setArduinoPanel_AI_CommandPanel_DisplayedIndex_list (mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_AI_Panel ().getCommandPanel_DisplayedIndex_list());
            mModel.getProject().getSettings().setArduinoPanel_DD_CommandPanel_DisplayedIndex_list (mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_DD_Panel ().getCommandPanel_DisplayedIndex_list());
            mModel.getProject().getSettings().setArduinoPanel_AD_CommandPanel_DisplayedIndex_list (mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_AD_Panel ().getCommandPanel_DisplayedIndex_list());
            
            // The SRAM panel options are read from the SRAM frame's panel, whether or not that
            // frame is showing.
            mModel.getProject().getSettings().setArduinoSramPanel_enableDiagramTrueScale   (mView.getArduinoSram_Frame().getArduinoSRAM_Panel().getDiagramTrueScale_isEnabled());
            mModel.getProject().getSettings().setArduinoSramPanel_showHeapMargin            (mView.getArduinoSram_Frame().getArduinoSRAM_Panel().getHeapMargin_isShown());
            
            //Emotiv Object
            mModel.getProject().getSettings().setEmotiv_UserName_Logged         (mModel.getEmotivDevice().getLoggedUser());
            
            //Links Arduino <=> Emotiv Module 
            ArrayList<Cortex.Detection_Type>       DIO_DetectionType_list=new ArrayList<>();ArrayList<Cortex.MentalCommand>       DIO_MentalCommand_list=new ArrayList<>();ArrayList<Cortex.FacialExpression>       DIO_FacialExpression_list=new ArrayList<>();
            // Nine parallel lists: detection type, mental command and facial expression for each
            // of the DIO, DD and AD linker arrays.
            ArrayList<Cortex.Detection_Type>        DD_DetectionType_list=new ArrayList<>();ArrayList<Cortex.MentalCommand>        DD_MentalCommand_list=new ArrayList<>();ArrayList<Cortex.FacialExpression>        DD_FacialExpression_list=new ArrayList<>();
            ArrayList<Cortex.Detection_Type>        AD_DetectionType_list=new ArrayList<>();ArrayList<Cortex.MentalCommand>        AD_MentalCommand_list=new ArrayList<>();ArrayList<Cortex.FacialExpression>        AD_FacialExpression_list=new ArrayList<>();
            // A null linker still adds three nulls, so index i of each list always matches index i
            // of the linker array. initializeLinkers relies on that when it reads the lists back.
            for(Linker Linker:mModel.getLinker_Arduino_DIO_Array())
                if(Linker!=null){DIO_DetectionType_list.add(Linker.getEmotivDetection_selected());DIO_MentalCommand_list.add(Linker.getEmotivMentalCommand_selected());DIO_FacialExpression_list.add(Linker.getEmotivFacialExpression_selected());}
                else            {DIO_DetectionType_list.add(null);DIO_MentalCommand_list.add(null);DIO_FacialExpression_list.add(null);}
            for(Linker Linker:mModel.getLinker_Arduino_DD_Array())
                if(Linker!=null){DD_DetectionType_list.add(Linker.getEmotivDetection_selected());DD_MentalCommand_list.add(Linker.getEmotivMentalCommand_selected());DD_FacialExpression_list.add(Linker.getEmotivFacialExpression_selected());}
                else            {DD_DetectionType_list.add(null);DD_MentalCommand_list.add(null);DD_FacialExpression_list.add(null);}
            for(Linker Linker:mModel.getLinker_Arduino_AD_Array())
                if(Linker!=null){AD_DetectionType_list.add(Linker.getEmotivDetection_selected());AD_MentalCommand_list.add(Linker.getEmotivMentalCommand_selected());AD_FacialExpression_list.add(Linker.getEmotivFacialExpression_selected());}
                else            {AD_DetectionType_list.add(null);AD_MentalCommand_list.add(null);AD_FacialExpression_list.add(null);}
            
            // Each list replaces the previous settings list as a whole, so the saved length always
            // equals the current array length.
            mModel.getProject().getSettings().setLinker_Arduino_DIO_EmotivDetectionType_list(DIO_DetectionType_list);
            mModel.getProject().getSettings().setLinker_Arduino_DIO_EmotivMentalCommand_list(DIO_MentalCommand_list);
            mModel.getProject().getSettings().setLinker_Arduino_DIO_EmotivFacialExpression_list(DIO_FacialExpression_list);
            mModel.getProject().getSettings().setLinker_Arduino_DD_EmotivDetectionType_list(DD_DetectionType_list);
            mModel.getProject().getSettings().setLinker_Arduino_DD_EmotivMentalCommand_list(DD_MentalCommand_list);
            mModel.getProject().getSettings().setLinker_Arduino_DD_EmotivFacialExpression_list(DD_FacialExpression_list);
            mModel.getProject().getSettings().setLinker_Arduino_AD_EmotivDetectionType_list(AD_DetectionType_list);
            mModel.getProject().getSettings().setLinker_Arduino_AD_EmotivMentalCommand_list(AD_MentalCommand_list);
            mModel.getProject().getSettings().setLinker_Arduino_AD_EmotivFacialExpression_list(AD_FacialExpression_list);
            
            //Frame parameters
            mModel.getProject().getSettings().setMainFrame_DisplayedPanel_Main              (mView.getMain_Frame().getDisplayedPanel());
            // The nested panel selections are saved alongside the main panel, so the same sub-view
            // is restored on the next load.
            mModel.getProject().getSettings().setMainFrame_DisplayedPanel_Arduino           (mView.getMain_Frame().getArduinoDevice_Panel().getDisplayedPanel());
            mModel.getProject().getSettings().setMainFrame_DisplayedPanel_Emotiv            (mView.getMain_Frame().getEmotivDevice_Panel().getDisplayedPanel());
            mModel.getProject().getSettings().setMainFrame_DisplayedPanel_ExampleFlow            (mView.getMain_Frame().getExamples_Panel().getDisplayedPanel_Flow());
            mModel.getProject().getSettings().setMainFrame_DisplayedPanel_ExampleModule          (mView.getMain_Frame().getExamples_Panel().getDisplayedPanel_Modules());
            // The linker frame's active panel is stored as a type and a number, two values that
            // are saved and restored separately.
            mModel.getProject().getSettings().setLinkerFrame_Arduino_ActivePanelType       (mView.getLinkerArduino_Frame().getActivePanel_type());
            mModel.getProject().getSettings().setLinkerFrame_Arduino_ActivePanelNumber     (mView.getLinkerArduino_Frame().getActivePanel_number());
            
            // Each FrameState is built from the live frame. The main frame is the only one created
            // with true as the second argument.
            mModel.getProject().getSettings().copyFrameState_Main           (new FrameState(mView.getMain_Frame(),true));
            mModel.getProject().getSettings().copyFrameState_LinkerArduino  (new FrameState(mView.getLinkerArduino_Frame(),false));
            mModel.getProject().getSettings().copyFrameState_Chart          (new FrameState(mView.getChart_Frame(),false));
            mModel.getProject().getSettings().copyFrameState_EEPROM         (new FrameState(mView.getArduinoEeprom_Frame(),false));
            mModel.getProject().getSettings().copyFrameState_SRAM           (new FrameState(mView.getArduinoSram_Frame(),false));
        }
        //Finally, the project option object is updated to reflect the current state of panel
        mModel.getProject().getSettings().enableProjectSavingOption_Overwriting(mView.getSettings_Dialog().getSettingsPanel().getProjectSavingOption_Overwriting_isEnabled());
    }
    
    //******************************************************************************************************************************************************************************************************************************************************************************////
    //Specific methods : devices initialization
    //******************************************************************************************************************************************************************************************************************************************************************************////
    private void initializeDevices()
    {
        // The Arduino device is set up before the Emotiv device. Both read the current project's
        // settings.
        Logging.info(this,"\n***** Initialize devices according to Settings");
        initializeArduinoDevice();
        initializeEmotivDevice();
    }

    /**
     * Pushes the project settings into the Arduino device: serial port settings, labels, GUI
     * component types, indicator, metric and setpoint types, and gauge and slider parameters. Each
     * list is passed as a clone from the settings, so the device and the settings do not share
     * list instances.
     */
    private void initializeArduinoDevice()
    {
        Logging.info(this,"\n***** Initialize device according to Settings : Arduino");
        
                // Same port logic as in restartArduinoDevice: project values when a project
                // exists, defaults otherwise.
                if(mModel.getProject()!=null)
                {
                    mModel.getArduinoDevice().getSerialComPort().setPortConfig_Baudrate(mModel.getProject().getSettings().getArduino_Baudrate());
                    mModel.getArduinoDevice().getSerialComPort().setAndUpdateSelectedPortName(mModel.getProject().getSettings().getArduinoSerialPortName());
                }
                else
                {
                    // The default baud rate and an empty port name leave the port without a saved
                    // selection.
                    mModel.getArduinoDevice().getSerialComPort().setPortConfig_Baudrate(SerialComPort_SerialIO.Baudrate.ARDUINO_DEFAULT);
                    mModel.getArduinoDevice().getSerialComPort().setAndUpdateSelectedPortName("");
                }

                //Ctrl Panels
                mModel.getArduinoDevice().setLabels(Arduino.Arduino_PanelType.DIO, mModel.getProject().getSettings().getClone_ArduinoPanel_DIO_Label_list());
                // Labels are set for all four panel types. GUI component types exist only for the
                // DD and AD panel types, and AI is given null.
                mModel.getArduinoDevice().setLabels(Arduino.Arduino_PanelType.AI, mModel.getProject().getSettings().getClone_ArduinoPanel_AI_Label_list());
                mModel.getArduinoDevice().setLabels(Arduino.Arduino_PanelType.DD, mModel.getProject().getSettings().getClone_ArduinoPanel_DD_Label_list());
                mModel.getArduinoDevice().setLabels(Arduino.Arduino_PanelType.AD, mModel.getProject().getSettings().getClone_ArduinoPanel_AD_Label_list());
                
                // AI is explicitly given null component types, so any types set earlier are
                // cleared.
                mModel.getArduinoDevice().setGuiComponentTypes(Arduino.Arduino_PanelType.AI, null);
                mModel.getArduinoDevice().setGuiComponentTypes(Arduino.Arduino_PanelType.DD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_DD_GuiComponent_list());
                mModel.getArduinoDevice().setGuiComponentTypes(Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_GuiComponent_list());
                
                // Indicator types are restored for DIO and DD only, and metric and setpoint types
                // for AD only. This mirrors the fields that updateSettingsObject saves.
                mModel.getArduinoDevice().setIndicatorTypes     (Arduino.Arduino_PanelType.DIO, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_DIO_IndicatorType_list());
                mModel.getArduinoDevice().setIndicatorTypes     (Arduino.Arduino_PanelType.DD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_DD_IndicatorType_list());
                
                // AD carries both a metric type and a setpoint type list.
                mModel.getArduinoDevice().setMetricTypes        (Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_MetricType_list()); 
                mModel.getArduinoDevice().setSetpointTypes        (Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_SetpointType_list());
                
                // Gauge min, max, ticks and spacing are restored for AI and AD, in min, max,
                // show-ticks, minor then major order, matching the save side.
                mModel.getArduinoDevice().setMetricType_Gauge_min         (Arduino.Arduino_PanelType.AI, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AI_MetricType_Gauge_min_list());
                mModel.getArduinoDevice().setMetricType_Gauge_min         (Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_MetricType_Gauge_min_list());
                mModel.getArduinoDevice().setMetricType_Gauge_max         (Arduino.Arduino_PanelType.AI, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AI_MetricType_Gauge_max_list());
                mModel.getArduinoDevice().setMetricType_Gauge_max         (Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_MetricType_Gauge_max_list());
                mModel.getArduinoDevice().setMetricType_Gauge_showTicks   (Arduino.Arduino_PanelType.AI, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AI_MetricType_Gauge_showTicks_list());
                mModel.getArduinoDevice().setMetricType_Gauge_showTicks   (Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_MetricType_Gauge_showTicks_list());
                mModel.getArduinoDevice().setMetricType_Gauge_minorTickSpacing(Arduino.Arduino_PanelType.AI, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AI_MetricType_Gauge_minorTickSpacing_list());
                mModel.getArduinoDevice().setMetricType_Gauge_minorTickSpacing(Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_MetricType_Gauge_minorTickSpacing_list());
                mModel.getArduinoDevice().setMetricType_Gauge_majorTickSpacing(Arduino.Arduino_PanelType.AI, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AI_MetricType_Gauge_majorTickSpacing_list());
                mModel.getArduinoDevice().setMetricType_Gauge_majorTickSpacing(Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_MetricType_Gauge_majorTickSpacing_list());
                
                // Slider and spinner parameters exist only for the AD panel type.
                mModel.getArduinoDevice().setSetpointType_Slider_min         (Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_SetpointType_Slider_min_list());
                mModel.getArduinoDevice().setSetpointType_Slider_max         (Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_SetpointType_Slider_max_list());
                mModel.getArduinoDevice().setSetpointType_Slider_showTicks   (Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_SetpointType_Slider_showTicks_list());
                mModel.getArduinoDevice().setSetpointType_Slider_minorTickSpacing(Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_SetpointType_Slider_minorTickSpacing_list());
                mModel.getArduinoDevice().setSetpointType_Slider_majorTickSpacing(Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_SetpointType_Slider_majorTickSpacing_list());
                mModel.getArduinoDevice().setSetpointType_Slider_stickToTicks    (Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_SetpointType_Slider_stickToTicks_list());
                mModel.getArduinoDevice().setSetpointType_Spinner_step    (Arduino.Arduino_PanelType.AD, mModel.getProject().getArduinoDataControlPanelsSettings().getClone_AD_SetpointType_Spinner_step_list());
    }

    /**
     * Initializes the Emotiv device, then logs in again the user saved in the project, if matching
     * saved login parameters exist. Only the first entry whose user name equals the saved one is
     * used.
     */
    private void initializeEmotivDevice()
    {
        Logging.info(this,"\n***** Initialize device according to Settings : Emotiv");
        
            //Initialize Emotiv Device
            mModel.getEmotivDevice().initialize();
            //Log in again the user that was logged in the project
            if(!EmotivDevice_CloudLoginParameters.getLoginParametersArray().isEmpty())
            for(EmotivDevice_CloudLoginParameters parameter:EmotivDevice_CloudLoginParameters.getLoginParametersArray())
            if(parameter.getUserName().equals(mModel.getProject().getSettings().getEmotiv_UserName_Logged()))
            {
                // The login goes through the Emotiv data controller, which also fetches the user's
                // profile. The final false is passed through unchanged.
                mController.getDataController_Emotiv().SetAndControlModelData_EmotivHeadset_CloudLoginThenGetProfile(mModel.getEmotivDevice(),parameter.getUserName(),parameter.getPassword(),false);
                // Stops at the first match, so duplicate user names in the parameter list never
                // cause a second login.
                break;
            }
    }

    //******************************************************************************************************************************************************************************************************************************************************************************////
    //Specific methods : panels initialization
    //******************************************************************************************************************************************************************************************************************************************************************************////
    private void initializePanels()
    {
        // Without a project, no panel is initialized and the panels keep their current state.
        if(mModel.getProject()!=null)
        {
            // The Arduino panels come before the SRAM panel, and the linkers come last, only when
            // the Emotiv device is activated in the configuration.
            initializeArduinoPanels();
            initializeSramPanel();
            // The linkers depend on the Emotiv detections, so they are skipped entirely when that
            // device is not activated.
            if(App_Configuration.isEmotivDeviceActivated())
            initializeLinkers();
        }
    }
    
    /**
     * Applies the project settings to the Arduino toolbar and the four array panels (DIO, AI, DD,
     * AD), then refreshes the device panel once with PROJECT_UPDATED, after every setting is in
     * place.
     */
    private void initializeArduinoPanels()
    {
        Logging.info(this,"\n***** Initialize Panel according to settings : Arduino Panel");
        
                //Arduino Device Toolbar Panel
                mView.getMain_Frame().getArduinoDeviceToolbar_Panel().initialize_fromController();
                //Arduino Panels
                mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_DIO_Panel().selectDisplayMode(mModel.getProject().getSettings().getArduinoPanel_DIO_displayMode());
                // The display mode is set before the command panels are filled. Both come from the
                // project settings.
                mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_AI_Panel ().selectDisplayMode(mModel.getProject().getSettings().getArduinoPanel_AI_displayMode());
                mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_DD_Panel ().selectDisplayMode(mModel.getProject().getSettings().getArduinoPanel_DD_displayMode());
                mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_AD_Panel ().selectDisplayMode(mModel.getProject().getSettings().getArduinoPanel_AD_displayMode());
                //Update command panels in corresponding combo box
                mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_DIO_Panel().updateCommandPanels_inSelectionPanel(mModel.getProject().getSettings().getClone_ArduinoPanel_DIO_CommandPanel_DisplayedIndex_list());
                // Each array panel takes a cloned list of displayed command-panel indexes, saved
                // by updateSettingsObject.
                mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_AI_Panel ().updateCommandPanels_inSelectionPanel(mModel.getProject().getSettings().getClone_ArduinoPanel_AI_CommandPanel_DisplayedIndex_list());
                mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_DD_Panel ().updateCommandPanels_inSelectionPanel(mModel.getProject().getSettings().getClone_ArduinoPanel_DD_CommandPanel_DisplayedIndex_list());
                mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_AD_Panel ().updateCommandPanels_inSelectionPanel(mModel.getProject().getSettings().getClone_ArduinoPanel_AD_CommandPanel_DisplayedIndex_list());
                //Keyboard                
                mView.getMain_Frame().getArduinoDevice_Panel      ().enableKeyboard(mModel.getProject().getSettings().getArduinoPanel_enableKeyboard());
                // The keystroke list is cloned from the settings before it is handed to the panel.
                mView.getMain_Frame().getArduinoDevice_Panel      ().setKeyStroke_list                (mModel.getProject().getSettings().getClone_ArduinoPanel_KeyStroke_list());
                // The input/output selection option applies only to the DIO panel.
                mView.getMain_Frame().getArduinoDevice_Panel().getArduinoDeviceArray_DIO_Panel().enableInputOutputSelection           (mModel.getProject().getSettings().getArduinoInputOutputSelection_isEnabled());
                //Lock
                mView.getMain_Frame().getArduinoDevice_Panel      ().lockInterface                    (mModel.getProject().getSettings().getInterface_isLocked());
                
        // A single refresh after all settings are applied, rather than one per setter.
        mView.getMain_Frame().getArduinoDevice_Panel().updateDisplay(BasisPanel.GUI_displayID.PROJECT_UPDATED);
    }

    /**
     * Restores the two SRAM panel options from the settings, then refreshes the panel once.
     */
    private void initializeSramPanel()
    {
        Logging.info(this,"\n***** Initialize Panel according to settings : SRAM Panel");
        
                //SRAM Panel
                mView.getArduinoSram_Frame().getArduinoSRAM_Panel().setDiagramTrueScale_isEnabled(mModel.getProject().getSettings().getArduinoSramPanel_DiagramTrueScale_isEnabled());
                // Pairs with setArduinoSramPanel_showHeapMargin in updateSettingsObject.
                mView.getArduinoSram_Frame().getArduinoSRAM_Panel().setHeapMargin_isShown(mModel.getProject().getSettings().getArduinoSramPanel_HeapMargin_isShown());
                        
        // The refresh comes after both options are set, so the panel redraws with the final state.
        mView.getArduinoSram_Frame().getArduinoSRAM_Panel().updateDisplay(BasisPanel.GUI_displayID.PROJECT_UPDATED);
    }

    //******************************************************************************************************************************************************************************************************************************************************************************////
    //Specific methods : model initialization
    //******************************************************************************************************************************************************************************************************************************************************************************////
    private void initializeLinkers()
    {
        // Restores the saved Emotiv choices into each linker array: DIO, DD and AD. A group is
        // restored only when its three lists are non-empty and the detection-type list has the
        // array's length. Otherwise the linkers keep their current choices, as with a project
        // saved without linker data.
        Logging.info(this,"\n***** Initialize Model and Panels according to project : Linkers");
        
                //Model
                //Arduino.DIO
                if( mModel.getProject().getSettings().getClone_Linker_Arduino_DIO_EmotivDetectionType_list().isEmpty()==false &&
                    mModel.getProject().getSettings().getClone_Linker_Arduino_DIO_EmotivMentalCommand_list().isEmpty()==false &&
                    mModel.getProject().getSettings().getClone_Linker_Arduino_DIO_EmotivFacialExpression_list().isEmpty()==false &&
                    mModel.getLinker_Arduino_DIO_Array().length==mModel.getProject().getSettings().getClone_Linker_Arduino_DIO_EmotivDetectionType_list().size()
                   )
                for(int i=0;i<54;i++)
                {
                    // The loop covers indexes 0 to 53, so the DIO linker array and all three lists
                    // are read at each of those positions. Each setter also updates the linker.
                    mModel.getLinker_Arduino_DIO_Array()[i].setEmotivDetection_andUpdate       (mModel.getProject().getSettings().getClone_Linker_Arduino_DIO_EmotivDetectionType_list().get(i));
                    mModel.getLinker_Arduino_DIO_Array()[i].setEmotivMentalCommand_andUpdate(mModel.getProject().getSettings().getClone_Linker_Arduino_DIO_EmotivMentalCommand_list().get(i));
                    mModel.getLinker_Arduino_DIO_Array()[i].setEmotivFacialExpression_andUpdate(mModel.getProject().getSettings().getClone_Linker_Arduino_DIO_EmotivFacialExpression_list().get(i));
                }
                //Arduino.DD
                if( mModel.getProject().getSettings().getClone_Linker_Arduino_DD_EmotivDetectionType_list().isEmpty()==false &&
                    mModel.getProject().getSettings().getClone_Linker_Arduino_DD_EmotivMentalCommand_list().isEmpty()==false &&
                    mModel.getProject().getSettings().getClone_Linker_Arduino_DD_EmotivFacialExpression_list().isEmpty()==false &&
                    mModel.getLinker_Arduino_DD_Array().length==mModel.getProject().getSettings().getClone_Linker_Arduino_DD_EmotivDetectionType_list().size()
                   )
                for(int i=0;i<32;i++)
                {
                    // The DD group uses indexes 0 to 31 from the DD array and its three lists.
                    mModel.getLinker_Arduino_DD_Array()[i].setEmotivDetection_andUpdate       (mModel.getProject().getSettings().getClone_Linker_Arduino_DD_EmotivDetectionType_list().get(i));
                    mModel.getLinker_Arduino_DD_Array()[i].setEmotivMentalCommand_andUpdate(mModel.getProject().getSettings().getClone_Linker_Arduino_DD_EmotivMentalCommand_list().get(i));
                    mModel.getLinker_Arduino_DD_Array()[i].setEmotivFacialExpression_andUpdate(mModel.getProject().getSettings().getClone_Linker_Arduino_DD_EmotivFacialExpression_list().get(i));
                }
                //Arduino.AD
                if( mModel.getProject().getSettings().getClone_Linker_Arduino_AD_EmotivDetectionType_list().isEmpty()==false &&
                    mModel.getProject().getSettings().getClone_Linker_Arduino_AD_EmotivMentalCommand_list().isEmpty()==false &&
                    mModel.getProject().getSettings().getClone_Linker_Arduino_AD_EmotivFacialExpression_list().isEmpty()==false &&
                    mModel.getLinker_Arduino_AD_Array().length==mModel.getProject().getSettings().getClone_Linker_Arduino_AD_EmotivDetectionType_list().size()
                   )
                for(int i=0;i<20;i++)
                {
                    // The AD group uses indexes 0 to 19 from the AD array and its three lists.
                    mModel.getLinker_Arduino_AD_Array()[i].setEmotivDetection_andUpdate       (mModel.getProject().getSettings().getClone_Linker_Arduino_AD_EmotivDetectionType_list().get(i));
                    mModel.getLinker_Arduino_AD_Array()[i].setEmotivMentalCommand_andUpdate(mModel.getProject().getSettings().getClone_Linker_Arduino_AD_EmotivMentalCommand_list().get(i));
                    mModel.getLinker_Arduino_AD_Array()[i].setEmotivFacialExpression_andUpdate(mModel.getProject().getSettings().getClone_Linker_Arduino_AD_EmotivFacialExpression_list().get(i));
                }
                
        //Panels
        mView.getLinkerArduino_Frame().updateDisplay(BasisPanel.GUI_displayID.PROJECT_UPDATED);
    }
    
    //******************************************************************************************************************************************************************************************************************************************************************************////
    //Specific methods : frame initialization according to settings
    //******************************************************************************************************************************************************************************************************************************************************************************////
    public void initializeFrames_AccordingToSettings()
    {
        // Applies the saved frame states to the main, linker, chart, EEPROM and SRAM frames.
        // Nothing happens without a project.
        if(mModel.getProject()!=null)
        {
            Logging.info(this,"\n***** Initialize frame according to settings : Main Frame");
            // The project file chooser starts at the project's own path, so Save As and Open begin
            // next to it.
            mView.getMain_Frame()              .setProjectFileChooser_SelectedFile (mModel.getProject().getAbsolutePath());
            mView.getMain_Frame()              .setFrameState                      (mModel.getProject().getSettings().getFrameState_Main());
            
            Logging.info(this,"\n***** Initialize frame according to settings : LinkerArduino Frame");
            mView.getLinkerArduino_Frame()     .setFrameState                      (mModel.getProject().getSettings().getFrameState_LinkerArduino());
            
            Logging.info(this,"\n***** Initialize frame according to settings : Chart Frame");
            mView.getChart_Frame().getChartPanel().setChartFileChooser_SelectedFile(mModel.getProject().getChart().getAbsolutePath());
            // The chart, EEPROM and SRAM frames also receive whether their license feature is
            // enabled. That flag is passed alongside the saved state.
            mView.getChart_Frame()             .setFrameState                      (mModel.getProject().getSettings().getFrameState_Chart(),mModel.getLicenseManager().isCustomFeatureEnabled(License_Configuration.UnsignedCustomFeature.CHART));
            
            Logging.info(this,"\n***** Initialize frame according to settings : EEPROM Frame");
            // The EEPROM frame is gated by the EEPROM_MANAGER feature.
            mView.getArduinoEeprom_Frame()     .setFrameState                      (mModel.getProject().getSettings().getFrameState_EEPROM(),mModel.getLicenseManager().isCustomFeatureEnabled(License_Configuration.UnsignedCustomFeature.EEPROM_MANAGER));
            
            Logging.info(this,"\n***** Initialize frame according to settings : SRAM Frame");
            mView.getArduinoSram_Frame()       .setFrameState                      (mModel.getProject().getSettings().getFrameState_SRAM(),mModel.getLicenseManager().isCustomFeatureEnabled(License_Configuration.UnsignedCustomFeature.SRAM_MANAGER));
        }
    }
    
    
    //******************************************************************************************************************************************************************************************************////
    //Specific Methods
    //******************************************************************************************************************************************************************************************************////
    
    private void updateMainFrameTitle()
    {
        // The title is the project's file name. The welcome state sets it to an empty string
        // instead.
        mView.renameMainFrame(mModel.getProject().getFileName());
    }
    
    //return true if selected port was updated
    private boolean scanComPorts()
    {
        // Scans the ports without refreshing the toolbar panel. At boot and restart, the panels
        // are initialized afterwards anyway.
        Logging.info(this,"\n***** Scan Com Ports");
        
                //Scan Arduino
                return mModel.getArduinoDevice().getSerialComPort().scanComPort_and_updateSelectedPort(true);
    }
    
    //return true if selected port was updated
    public boolean scanComPort_and_updateSelectedPort_and_updatePanels()
    {
        // Used by restartArduinoDevice, where no full panel initialization follows, so the toolbar
        // must be refreshed here.
        Logging.info(this,"\n***** Scan Com Ports and update Arduino toolbar panel");
        
        // The same scan as scanComPorts, called with true. Its result tells the caller whether the
        // selected port changed.
        boolean selectedPortWasUpdated = mModel.getArduinoDevice().getSerialComPort().scanComPort_and_updateSelectedPort(true);
        
        // The toolbar is refreshed after the scan so it lists the ports just found and the current
        // selection.
        mView.getMain_Frame().getArduinoDeviceToolbar_Panel().updateDisplay(BasisPanel.GUI_displayID.ARDUINO_SERIAL_PORT_UPDATED);
        
        return selectedPortWasUpdated;
    }
    
    /**
     * Opens every device that is activated in the configuration and enabled in the Preferences.
     * ARDUINO additionally needs the project setting that opens it when a project is opened.
     */
    private void openEnabledDevices()
    {
        Logging.info(this,"\n***** Open Enabled Devices :");
        
        // The enabled map is a clone, so it is a snapshot of the Preferences taken at call time.
        Hashtable<Device.DeviceType, Boolean> enabledDevice_map = mModel.getPreferences().getClone_EnabledDeviceMap();
        
        for(Device.DeviceType device:Device.DeviceType.values())
        {
            // Enabled devices are logged even when they are not activated or, for ARDUINO, not
            // opened. The log can therefore list devices that stay closed.
            if(enabledDevice_map.get(device))
                Logging.info(this,"     - "+mModel.getDevices_map().get(device).getName());
            // Example: ARDUINO activated and enabled, but with getArduino_isOpenedAtProjectOpening
            // false. It is logged but not opened, while the other enabled devices still open.
            if( App_Configuration.ACTIVATED_DEVICES_MAP.get(device) && 
                enabledDevice_map.get(device) &&
                (device!=Device.DeviceType.ARDUINO || mModel.getProject().getSettings().getArduino_isOpenedAtProjectOpening()) //do NOT open Arduino Device if project settings reject it
              )
                mModel.getDevices_map().get(device).open();
        }
    }
    
    /**
     * Closes every device that is activated and enabled. Unlike opening, there is no project check
     * for ARDUINO, so it is closed even if it was never opened.
     */
    private void closeEnabledDevices()
    {
        Logging.info(this,"\n***** Close Enabled Devices");
        
        // Uses a fresh snapshot of the enabled map, so a device enabled after opening is closed
        // too.
        Hashtable<Device.DeviceType, Boolean> enabledDevice_map = mModel.getPreferences().getClone_EnabledDeviceMap();
        
        for(Device.DeviceType device:Device.DeviceType.values())
            if(App_Configuration.ACTIVATED_DEVICES_MAP.get(device) && enabledDevice_map.get(device))
                mModel.getDevices_map().get(device).close();
    }
    
    /**
     * Needs a current project with a non-null chart. Restart calls this before it clears the
     * chart.
     */
    public void stopChartAcquisition()
    {
            // Called at the start of restart and exit, before the chart reference can be cleared.
            mModel.getProject().getChart().stopAcquisition();    
    }
    
    /**
     * 
     * @return true if success
     */
    private static boolean installOrUpdateLibrary(App_Configuration.HITIComm_Library library)
    {
        // Installs the library from the first zip in the installation's HITIComm folder whose name
        // has the zip extension and starts with the library name plus an underscore. For example,
        // a library named Lib matches Lib_2.zip but not LibX.zip. If several zips match, the first
        // name returned by File.list is used, and File.list returns names in no guaranteed order.
        Logging.info(ApplicationController.class,"\n***** Install or update "+library.getName()+" library");
        
        //File object in installation directory
        File FolderInInstallationDirectory=new File("HITIComm");
        //Library folder in Arduino libraries directory
        String FolderInSketchbook=App_Configuration.FOLDER_PATH_ARDUINO_LIBRARIES+File.separator+library.getName();
        //Zip file list in HITIComm folder of installation directory
        String zip_file_names[]=FolderInInstallationDirectory.list(new FilenameFilter() { public boolean accept(File directory, String fileName) {if(FilesManager.hasExtension(fileName, "zip") && fileName.startsWith(library.getName()+"_")) return true; return false; } });
        //A folder with this name exists in user's sketchbook/libraries
        boolean library_folder_exists=false;
        // The library counts as installed only when its library.properties file exists. A folder
        // without that file is treated as a fresh install.
        if(new File(FolderInSketchbook+File.separator+"library.properties").exists()) {Logging.info(ApplicationController.class,"Library is already installed"); library_folder_exists=true;}
        //Necessity to update current library version
        boolean library_must_be_updated=false;
        // The version check runs only for an installed library. A fresh install never counts as an
        // update.
        if(library_folder_exists)//old folder exists
        {
            // Reads the value of the version key from library.properties, where keys and values
            // are separated by "=".
            String   current_library_version=FilesManager.getValueFromStringFile(FolderInSketchbook+File.separator+"library.properties", "=", "version");
            // The new version joins the three configured parts with no separator. For example,
            // parts 1, 2 and 3 give "123", which must equal the installed version string exactly.
            String   new_library_version    =(library==App_Configuration.HITIComm_Library.HITICOMM_SUPPORT ? App_Configuration.HITICOMMSUPPORT_VERSION_MAIN.toString()+App_Configuration.HITICOMMSUPPORT_VERSION_SUB1.toString()+App_Configuration.HITICOMMSUPPORT_VERSION_SUB2.toString() : App_Configuration.HITICOMM_VERSION_MAIN.toString()+App_Configuration.HITICOMM_VERSION_SUB1.toString()+App_Configuration.HITICOMM_VERSION_SUB2.toString());
            // Any difference, older or newer, triggers an update.
            if(!current_library_version.equals(new_library_version)){ Logging.info(ApplicationController.class,"Library must be updated: \n\tcurrent version = "+current_library_version+"\n\tnew version = "+new_library_version); library_must_be_updated=true;}
            else                                                     { Logging.info(ApplicationController.class,"Library is up-to-date: version = "+current_library_version);}
        }
        //Error message
        String   m1   =library.getName()+" library ";
        // The message prefix tells an update from an install, so every failure message names the
        // operation that was attempted.
        String   m2   =m1+(library_must_be_updated?"update ":"installation ");
        // Decision order: installed and current returns true with no dialog. Otherwise a null zip
        // list (HITIComm folder missing or unreadable), an empty list, a failed delete and a
        // failed unzip each return false with an error dialog. Success shows an information dialog
        // and returns true.
        String m_adm_rights=".\n\n"+"\t=> CLOSE ARDUINO IDE IF OPENED + TRY RESTARTING THE SOFTWARE WITH ADMIN RIGHTS.";
        //Action
        if(library_folder_exists && !library_must_be_updated) return true;//already exists and up-to-date
        else if(zip_file_names!=null)
            {
                // The old folder is deleted only when updating. The short-circuit skips the delete
                // for a fresh install, and a failed delete stops the process before anything is
                // unzipped.
                if(zip_file_names.length!=0)//a zip file was found
                {
                    //delete old library folder if it must be updated
                    if(!library_must_be_updated || (FilesManager.deleteFolder(FolderInSketchbook, true)))
                    {
                        //unzip library into Arduino libraries folder
                        String error;
                        // Unzips into the libraries folder. The zip is expected to contain the
                        // library's own folder at its top level.
                        if((error=ZipManager.unzip_EM("HITIComm"+File.separator+zip_file_names[0], App_Configuration.FOLDER_PATH_ARDUINO_LIBRARIES, true))!=null)
                        {String m_failed=m2+"failed.\n\n"+"Error: failed to unzip and install extracted files."+"\n"+"Details: "+error+m_adm_rights; Logging.info(ApplicationController.class,m_failed); JOptionPane.showMessageDialog(null, m_failed, m1, JOptionPane.ERROR_MESSAGE); return false;}
                        else
                        {
                            //Update path of Project Examples
                            if(library==App_Configuration.HITIComm_Library.HITICOMM)
                            {
                                // Installing or updating the main library also rewrites the
                                // example projects' sketch paths. This can be a second rewrite in
                                // the same boot, after the one done by the examples sync.
                                if((error=updateProjectExamplesInoPath())!=null)
                                {String m_failed=m2+"failed.\n\n"+"Error: failed to update Project examples sketches paths."+"\n"+"Details: "+error+m_adm_rights; Logging.info(ApplicationController.class,m_failed); JOptionPane.showMessageDialog(null, m_failed, m1, JOptionPane.ERROR_MESSAGE); return false;}
                            }
                            
                            
                            {String message=m1+"was correctly "+(library_must_be_updated?"updated":"installed");                 Logging.info(ApplicationController.class,message); JOptionPane.showMessageDialog(null, message, m1, JOptionPane.INFORMATION_MESSAGE); return true;}
                        }
                    }
                    else
                    { String m_failed=m2+"failed.\n\n"+"Error: failed to delete old library."+m_adm_rights; Logging.info(ApplicationController.class,m_failed); JOptionPane.showMessageDialog(null, m_failed, m1, JOptionPane.ERROR_MESSAGE); return false;}
                }
                else//No zip file was found
                { String m_failed=m2+"failed.\n\n"+"Error: zip file not found"; Logging.info(ApplicationController.class,m_failed); JOptionPane.showMessageDialog(null, m_failed, m1, JOptionPane.ERROR_MESSAGE); return false;}
            } 
            else//folder is not found
            { String m_failed=m2+"failed.\n\n"+"Error: zip file not found"; Logging.info(ApplicationController.class,m_failed); JOptionPane.showMessageDialog(null, m_failed, m1, JOptionPane.ERROR_MESSAGE); return false;}
    }
    
    /**
     * Update path to .ino file of Project Examples =>> it allows connecting .ino source code to Project (and specified Arduino sketch)
     * @return null on success, else an error message
     */
    public static String updateProjectExamplesInoPath()
    {
        // Holds the error text returned by the first failing write or check, which also ends the
        // whole update.
        String error;
        // Walks the two path tables in step, over their common outer and inner sizes, so entries
        // present in only one table are skipped. The first name mismatch, unreadable project or
        // failed write returns at once, and projects already rewritten stay rewritten.
        Logging.info(ApplicationController.class, "\n***** Update Project examples .ino paths");
        //Iterate over the common size of both path lists
        for(int i=0;i<Math.min(App_Configuration.FILE_PATH_ALL_PROJECT_EXAMPLES.size(),App_Configuration.FILE_PATH_ALL_HITICOMM_EXAMPLES.size());i++)
        for(int j=0;j<Math.min(App_Configuration.FILE_PATH_ALL_PROJECT_EXAMPLES.get(i).size(),App_Configuration.FILE_PATH_ALL_HITICOMM_EXAMPLES.get(i).size());j++)
        {
            // Project and .ino paths are matched by base name. For example, a project path ending
            // in Foo.x and an .ino path ending in Foo.ino both give Foo.
            String hiticomm_project_name=FilenameUtils.removeExtension(FilenameUtils.getName(App_Configuration.FILE_PATH_ALL_PROJECT_EXAMPLES.get(i).get(j)));
            // Entries at the same i and j are expected to describe the same example.
            String hiticomm_ino_name    =FilenameUtils.removeExtension(FilenameUtils.getName(App_Configuration.FILE_PATH_ALL_HITICOMM_EXAMPLES.get(i).get(j)));
            //Assess that corresponding project and .ino file have same names
            if(hiticomm_project_name.equals(hiticomm_ino_name))
            {
                // Reads the example project directly, without readUserProject's fallback, so an
                // unreadable file stops the update instead of rewriting the default project.
                Project p=ProjectManager.readUserFile(App_Configuration.FILE_PATH_ALL_PROJECT_EXAMPLES.get(i).get(j));
                if(p!=null)//Was OK
                {
                    // Stores the matching .ino path as the project's sketch path, then writes the
                    // project back to where it was read from.
                    p.getSettings().setArduinoSketchPath(App_Configuration.FILE_PATH_ALL_HITICOMM_EXAMPLES.get(i).get(j));
                    if((error=ProjectManager.writeUserFile_EM(p))!=null) 
                    { Logging.info(ApplicationController.class,"Update Project examples .ino paths : failed"); return error;}
                }
                else 
                { Logging.info(ApplicationController.class,"Update Project examples .ino paths : failed"); return "Project example could not be read or found:"+"\n"+"\t"+App_Configuration.FILE_PATH_ALL_PROJECT_EXAMPLES.get(i).get(j);}
            }
            else 
            {
                // A mismatch stops the update at this pair, and the error text names both base
                // names.
                error="Names don't match: \nProject name: "+hiticomm_project_name+"\n.ino name: "+hiticomm_ino_name; Logging.info(ApplicationController.class,error);
                Logging.info(ApplicationController.class, "Update Project examples .ino paths : failed"); 
                return error;
            }
        }
        // Reached only when every compared pair matched and was written.
        Logging.info(ApplicationController.class,"Update Project examples .ino paths : success");
        return null;
    }
}
