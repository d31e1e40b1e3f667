/*
 * Connects the application's model objects to its view and controller by registering listener
 * objects on them, and turns each model event into updates of specific dialogs, frames and panels.
 * configure must run before any event arrives, because it fills the static model, view and
 * controller fields that every nested listener reads. Most listeners implement
 * Listener_UpdateDisplay: they check the GUI_displayID and sometimes the event source, then call
 * updateDisplay on their target and pass forceUpdate through unchanged. The other listeners open
 * the Emotiv EULA dialog, hand license web links to the controller, refresh the Arduino linkers,
 * or start and stop high-speed Arduino reading on the project chart.
 */
package com.talvetro.application;

import com.talvetro.application.App_Configuration.InternetLink;
import com.talvetro.application.mvc.Controller;
import com.talvetro.application.mvc.Model;
import com.talvetro.application.mvc.View;
import com.talvetro.devices.Device;
import com.talvetro.devices.arduino.Arduino.Acquisition_Command;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.devices.linker.Linker;
import com.talvetro.listener.ModelEvent;
import com.talvetro.listener.ModelListenerType.Listener_ShowDisplay;
import com.talvetro.listener.ModelListenerType.Listener_ShowWebpage;
import com.talvetro.listener.ModelListenerType.Listener_UpdateArduino;
import com.talvetro.listener.ModelListenerType.Listener_UpdateDisplay;
import com.talvetro.listener.ModelListenerType.Listener_UpdateLinker;
import com.talvetro.mvc.BasisPanel.GUI_displayID;

import java.util.logging.Logger;

public class ModelListener {

    /**
     * These three fields are written only by configure and are null until it runs, so a listener
     * that fired earlier would dereference null.
     */
    private static View view;
    private static Controller controller;
    private static Model model;

    /**
     * The fields are assigned before any listener is registered, so the listeners can use them as
     * soon as they are added. The shared listener instances used below are static final fields,
     * which are set during class initialization before this method body runs, even though they are
     * declared further down the file.
     */
    public static void configure(Controller controller) {
        model = controller.getModel();
        view = controller.getView();
        ModelListener.controller = controller;

        Logger.getLogger(ModelListener.class.getName()).info("\n\n************************************************************************\nSet Model Listeners\n************************************************************************\n");

        // License manager display events reach all three license dialogs through a single
        // listener.
        model.getLicenseManager().addListener(Listener_UpdateDisplay.class, new LicensePanelsListener());
        // The same deviceManagerPanelListener instance is added to both devices, so the settings
        // dialog receives events from either one.
        model.getArduinoDevice().addListener(Listener_UpdateDisplay.class, deviceManagerPanelListener);
        model.getEmotivDevice().addListener(Listener_UpdateDisplay.class, deviceManagerPanelListener);
        // These shared chart listeners on the Arduino device are separate objects from the ones
        // setModelListenersOnChart puts on the chart, so one chart frame can be told about both
        // device events and chart events.
        model.getArduinoDevice().addListener(Listener_UpdateDisplay.class, chartPanelListener);
        model.getArduinoDevice().addListener(Listener_UpdateDisplay.class, chartConfigurationPanelListener);
        model.getEmotivDevice().addListener(Listener_UpdateDisplay.class, chartConfigurationPanelListener);

        // This call needs model, which was set at the top of this method.
        setModelListenersOnChart();

        model.getArduinoDevice().addListener(Listener_UpdateDisplay.class, new EepromPanelListener());
        model.getArduinoDevice().addListener(Listener_UpdateDisplay.class, new KeyboardPanelListener());
        model.getArduinoDevice().addListener(Listener_UpdateDisplay.class, new SramPanelListener());
        model.getEmotivDevice().addListener(Listener_UpdateDisplay.class, new EmotivPanelListener());
        model.getArduinoDevice().addListener(Listener_UpdateDisplay.class, arduinoPanelListener);

        // Each indexed linker reports its display changes to the Arduino panel. The ranges 0..53,
        // 0..31 and 0..19 also appear in LinkerUpdateListener, so a change to one range must be
        // made in both places, or some linkers will be registered but never refreshed, or the
        // reverse.
        for (int _i = 0; _i < 54; _i++) {
            model.getLinker_Arduino_DIO(_i).addListener(Listener_UpdateDisplay.class, arduinoPanelListener);
        }
        for (int _i = 0; _i < 32; _i++) {
            model.getLinker_Arduino_DD(_i).addListener(Listener_UpdateDisplay.class, arduinoPanelListener);
        }
        for (int _i = 0; _i < 20; _i++) {
            model.getLinker_Arduino_AD(_i).addListener(Listener_UpdateDisplay.class, arduinoPanelListener);
        }

        // A second pass registers the linker frame listener on the same linkers, so each linker
        // event reaches both arduinoPanelListener and linkerArduinoPanelListener, in the order
        // they were added here.
        for (int _i = 0; _i < 54; _i++) {
            model.getLinker_Arduino_DIO(_i).addListener(Listener_UpdateDisplay.class, linkerArduinoPanelListener);
        }
        for (int _i = 0; _i < 32; _i++) {
            model.getLinker_Arduino_DD(_i).addListener(Listener_UpdateDisplay.class, linkerArduinoPanelListener);
        }
        for (int _i = 0; _i < 20; _i++) {
            model.getLinker_Arduino_AD(_i).addListener(Listener_UpdateDisplay.class, linkerArduinoPanelListener);
        }

        model.getArduinoDevice().addListener(Listener_UpdateDisplay.class, linkerArduinoPanelListener);
        model.getEmotivDevice().addListener(Listener_UpdateDisplay.class, linkerArduinoPanelListener);

        // These last four listeners use their own listener types rather than
        // Listener_UpdateDisplay, so they react to different kinds of model notification.
        model.getEmotivDevice().addListener(Listener_ShowDisplay.class, new EmotivEulaDialogListener());
        model.getLicenseManager().addListener(Listener_ShowWebpage.class, new LicenseWebpageListener());
        model.getEmotivDevice().addListener(Listener_UpdateLinker.class, new LinkerUpdateListener());
        model.getArduinoDevice().addListener(Listener_UpdateArduino.class, new HighSpeedReadingListener());

    }

    /**
     * The chart is looked up afresh through model.getProject() on each call, so the listeners go
     * onto whatever chart the project holds at that moment. Each call creates new listener
     * instances, which means they are always separate from the shared fields below.
     */
    public static void setModelListenersOnChart() {
        model.getProject().getChart().addListener(Listener_UpdateDisplay.class, new ChartPanelListener());
        model.getProject().getChart().addListener(Listener_UpdateDisplay.class, new ChartMeasurementPanelListener());
        model.getProject().getChart().addListener(Listener_UpdateDisplay.class, new ChartConfigurationPanelListener());
    }

    /**
     * These shared instances are registered on more than one source in configure. Being static
     * final fields, they are initialized in the order written during class initialization.
     */
    private static final ChartPanelListener chartPanelListener = new ChartPanelListener();
    private static final ChartConfigurationPanelListener chartConfigurationPanelListener = new ChartConfigurationPanelListener();
    private static final ArduinoPanelListener arduinoPanelListener = new ArduinoPanelListener();
    private static final LinkerArduinoPanelListener linkerArduinoPanelListener = new LinkerArduinoPanelListener();

    /**
     * No id check is made here, so every display event is passed to all three license dialogs.
     */
    private static final class LicensePanelsListener implements Listener_UpdateDisplay {

        @Override
        public void StateChanged_UpdateDisplay(final ModelEvent e, final GUI_displayID id, final boolean forceUpdate) {
            ListenerMonitoring(e, "License Panels");
            view.getLicense_EnterBasicKey_Dialog().updateDisplay(id, forceUpdate);
            view.getLicense_Details_Dialog().updateDisplay(id, forceUpdate);
            view.getLicense_OfflineActivation_Dialog().updateDisplay(id, forceUpdate);
        }
    }

    /**
     * Every id is forwarded without filtering, whether it comes from the Arduino device or the
     * Emotiv device.
     */
    private static final class DeviceManagerPanelListener implements Listener_UpdateDisplay {

        @Override
        public void StateChanged_UpdateDisplay(final ModelEvent e, final GUI_displayID id, final boolean forceUpdate) {
            ListenerMonitoring(e, "Device Manager Panel");
            view.getSettings_Dialog().updateDisplay(id, forceUpdate);
        }
    }

    private static final DeviceManagerPanelListener deviceManagerPanelListener = new DeviceManagerPanelListener();


    /**
     * Only chart-related ids and pin label updates redraw the chart frame. For example,
     * CHART_ZOOM_PAN_CHANGED is left out of this list, so this frame ignores it while the
     * measurement frame handles it.
     */
    private static final class ChartPanelListener implements Listener_UpdateDisplay {

        @Override
        public void StateChanged_UpdateDisplay(final ModelEvent e, final GUI_displayID id, final boolean forceUpdate) {
            ListenerMonitoring(e, "Chart Panel");
            if (
                    id == GUI_displayID.CHART_UPDATED ||
                            id == GUI_displayID.CHART_TITLE_UPDATED ||
                            id == GUI_displayID.CHART_CONFIG_VALIDATED ||
                            id == GUI_displayID.CHART_CONFIG_CLEARED ||
                            id == GUI_displayID.CHART_DATA_CLEARED ||
                            id == GUI_displayID.CHART_ACQUISITION_STARTED ||
                            id == GUI_displayID.CHART_ACQUISITION_STOPPED ||
                            id == GUI_displayID.CHART_ACQUISITION_REFRESH_REQUEST ||
                            id == GUI_displayID.ARDUINO_PINDATA_LABEL_UPDATED) {
                view.getChart_Frame().updateDisplay(id, forceUpdate);
            }
        }
    }

    /**
     * Unlike the chart frame, this list accepts zoom and pan changes but not title or pin label
     * updates.
     */
    private static final class ChartMeasurementPanelListener implements Listener_UpdateDisplay {

        @Override
        public void StateChanged_UpdateDisplay(final ModelEvent e, final GUI_displayID id, final boolean forceUpdate) {
            ListenerMonitoring(e, "Chart Measurement Panel");
            if (
                    id == GUI_displayID.CHART_UPDATED ||
                            id == GUI_displayID.CHART_CONFIG_VALIDATED ||
                            id == GUI_displayID.CHART_CONFIG_CLEARED ||
                            id == GUI_displayID.CHART_DATA_CLEARED ||
                            id == GUI_displayID.CHART_ACQUISITION_STARTED ||
                            id == GUI_displayID.CHART_ACQUISITION_STOPPED ||
                            id == GUI_displayID.CHART_ACQUISITION_REFRESH_REQUEST ||
                            id == GUI_displayID.CHART_ZOOM_PAN_CHANGED) {
                view.getChartMeasurement_Frame().updateDisplay(id, forceUpdate);
            }
        }
    }

    /**
     * This listener is registered on the chart, the Arduino device and the Emotiv device, so its
     * list mixes chart ids with device-specific ones such as ARDUINO_XQUERY_DONE_ONCE and
     * EMOTIV_SELECTED_HEADSET_UPDATED.
     */
    private static final class ChartConfigurationPanelListener implements Listener_UpdateDisplay {

        @Override
        public void StateChanged_UpdateDisplay(final ModelEvent e, final GUI_displayID id, final boolean forceUpdate) {
            ListenerMonitoring(e, "Chart Configuration Panel");
            if (
                    id == GUI_displayID.CHART_UPDATED ||
                            id == GUI_displayID.CHART_CONFIG_VALIDATED ||
                            id == GUI_displayID.CHART_CONFIG_CLEARED ||
                            id == GUI_displayID.CHART_DATA_CLEARED ||
                            id == GUI_displayID.ARDUINO_PINDATA_LABEL_UPDATED ||
                            id == GUI_displayID.ARDUINO_XQUERY_DONE_ONCE ||
                            id == GUI_displayID.EMOTIV_SELECTED_HEADSET_UPDATED) {
                view.getChart_Configuration_Dialog().updateDisplay(id, forceUpdate);
            }
        }
    }

    /**
     * The EEPROM frame responds only to connection changes and to the start and end of an EEPROM
     * read.
     */
    private static final class EepromPanelListener implements Listener_UpdateDisplay {

        @Override
        public void StateChanged_UpdateDisplay(final ModelEvent e, final GUI_displayID id, final boolean forceUpdate) {
            ListenerMonitoring(e, "EEPROM Panel");
            if (
                    id == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED ||
                            id == GUI_displayID.DEVICE_CLOSED_OR_DISCONNECTED ||
                            id == GUI_displayID.EEPROM_READ_STARTED ||
                            id == GUI_displayID.EEPROM_READ_ENDED) {
                view.getArduinoEeprom_Frame().updateDisplay(id, forceUpdate);
            }
        }
    }

    /**
     * Only pin label updates reach the keyboard dialog; every other Arduino event is dropped.
     */
    private static final class KeyboardPanelListener implements Listener_UpdateDisplay {

        @Override
        public void StateChanged_UpdateDisplay(final ModelEvent e, final GUI_displayID id, final boolean forceUpdate) {
            ListenerMonitoring(e, "Keyboard Panel");
            if (
                    id == GUI_displayID.ARDUINO_PINDATA_LABEL_UPDATED) {
                view.getKeyboard_Dialog().updateDisplay(id, forceUpdate);
            }
        }
    }

    /**
     * Every Arduino display event is forwarded to the SRAM frame unfiltered.
     */
    private static final class SramPanelListener implements Listener_UpdateDisplay {

        @Override
        public void StateChanged_UpdateDisplay(final ModelEvent e, final GUI_displayID id, final boolean forceUpdate) {
            ListenerMonitoring(e, "SRAM Panel");
            view.getArduinoSram_Frame().updateDisplay(id, forceUpdate);
        }
    }

    /**
     * Both Emotiv panels receive every id, and the device panel is updated before the toolbar.
     */
    private static final class EmotivPanelListener implements Listener_UpdateDisplay {

        @Override
        public void StateChanged_UpdateDisplay(final ModelEvent e, final GUI_displayID id, final boolean forceUpdate) {
            ListenerMonitoring(e, "EmotivDevice Panel");
            view.getMain_Frame().getEmotivDevice_Panel().updateDisplay(id, forceUpdate);
            view.getMain_Frame().getEmotivDeviceToolbar_Panel().updateDisplay(id, forceUpdate);
        }
    }

    private static final class ArduinoPanelListener implements Listener_UpdateDisplay {

        @Override
        public void StateChanged_UpdateDisplay(final ModelEvent e, final GUI_displayID id, final boolean forceUpdate) {
            ListenerMonitoring(e, "ArduinoDevice Panel");
            // An event from a Linker refreshes the device panel only when it is
            // LINKER_LINKING_ENABLING_UPDATED. Events from other sources always refresh it. The
            // toolbar below is updated for every event, whatever its source or id.
            if (!(e.getSource() instanceof Linker) || id == GUI_displayID.LINKER_LINKING_ENABLING_UPDATED) {
                view.getMain_Frame().getArduinoDevice_Panel().updateDisplay(id, forceUpdate);
            }
            view.getMain_Frame().getArduinoDeviceToolbar_Panel().updateDisplay(id, forceUpdate);
        }
    }

    private static final class LinkerArduinoPanelListener implements Listener_UpdateDisplay {

        @Override
        public void StateChanged_UpdateDisplay(final ModelEvent e, final GUI_displayID id, final boolean forceUpdate) {
            ListenerMonitoring(e, view.getLinkerArduino_Frame().getName());
            // The source's type decides the branch. Emotiv events are filtered by id, Arduino
            // events always pass, and Linker events pass only for the linker that the frame
            // currently shows.
            if (e.getSource() instanceof EmotivDevice) {
                if (
                        id == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED ||
                                id == GUI_displayID.DEVICE_CLOSED_OR_DISCONNECTED ||
                                id == GUI_displayID.EMOTIV_SELECTED_HEADSET_UPDATED ||
                                id == GUI_displayID.LINKER_LINKING_ENABLING_UPDATED) {
                    view.getLinkerArduino_Frame().updateDisplay(id, forceUpdate);
                } else {
                    // An Emotiv event with an id outside the list above still updates the frame,
                    // but only while the Arduino device is not READY. For example, an Emotiv
                    // CHART_UPDATED event is dropped while the Arduino is READY and applied
                    // otherwise.
                    if (model.getArduinoDevice().getDeviceState() != Device.DeviceState.READY) {
                        view.getLinkerArduino_Frame().updateDisplay(id, forceUpdate);
                    }
                }
            } else {
                if (e.getSource() instanceof ArduinoDevice) {
                    view.getLinkerArduino_Frame().updateDisplay(id, forceUpdate);
                } else {
                    // This is an identity comparison, so an event from any linker other than the
                    // one held by the frame's linker panel is ignored.
                    if ((e.getSource() instanceof Linker) && (e.getSource() == view.getLinkerArduino_Frame().getLinker_Panel().getLinker())) {
                        view.getLinkerArduino_Frame().updateDisplay(id, forceUpdate);
                    }
                }
            }
        }
    }

    /**
     * Only dialog requests do anything here. Frame requests are accepted and ignored.
     */
    private static final class EmotivEulaDialogListener implements Listener_ShowDisplay {

        @Override
        public void StateChanged_ShowDialog(ModelEvent e) {
            ListenerMonitoring(e, "EmotivDevice EULA Dialog");
            view.getEmotivDeviceEULA_Dialog().displayDialog();
        }

        @Override
        public void StateChanged_ShowFrame(ModelEvent e) {
        }
    }

    private static final class LicenseWebpageListener implements Listener_ShowWebpage {

        @Override
        public void StateChanged_ShowWebpage(final ModelEvent e, final InternetLink id) {
            // The controller, not the view, handles the link, passing it to its website-opening
            // call.
            ListenerMonitoring(e, "License Manager");
            controller.getDataController_Application().SetAndControlModelData_Website_openURLInBrowser(id);
        }
    }

    /**
     * This listener is triggered by the Emotiv device and calls update on every linker over the
     * same index ranges used when registering them in configure.
     */
    private static final class LinkerUpdateListener implements Listener_UpdateLinker {

        @Override
        public void StateChanged_UpdateLinker(ModelEvent e) {
            ListenerMonitoring(e, "Linkers");
            for (int _i = 0; _i < 54; _i++) {
                model.getLinker_Arduino_DIO(_i).update();
            }
            for (int _i = 0; _i < 32; _i++) {
                model.getLinker_Arduino_DD(_i).update();
            }
            for (int _i = 0; _i < 20; _i++) {
                model.getLinker_Arduino_AD(_i).update();
            }
        }
    }
    private static final class HighSpeedReadingListener implements Listener_UpdateArduino {

        @Override
        public void StateChanged_queryHighSpeedReading(final ModelEvent e, final Acquisition_Command command) {
            ListenerMonitoring(e, "Arduino, High Speed Reading query");
            // START_IF_ACQUIRING is the only command that calls the start method. Any other
            // Acquisition_Command value falls to default and stops high-speed reading.
            switch (command) {
                case START_IF_ACQUIRING:
                    model.getProject().getChart().startArduinoHighSpeedReading_ifAcquiring();
                    break;
                default:
                    model.getProject().getChart().stopArduinoHighSpeedReading();
                    break;
            }
        }
    }
}
