package com.talvetro.project;

import com.talvetro.application.App_Configuration;
import com.talvetro.devices.Device.DeviceType;
import com.talvetro.toolbox.FilesManager;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a Javabean object that stores user's settings in an object. It will
 * be serialized into a binary file to be loaded back into the app when it is
 * re-executed. The use of the Hashtable for the storage disallows the use of
 * null values as a parameter.
 *
 */
public class Preferences implements Serializable {

    private static final long serialVersionUID = 1679146271114164241L;

    private Hashtable<DeviceType, Boolean> mEnabledDevices_map;
    private Boolean mProjectSavingOptions_AutosaveOnClosing_isEnabled = false;
    private Boolean mStartOptions_OpenProject_isEnabled = true;

    /**
     * Set the default preferences
     */
    public Preferences() {
        mEnabledDevices_map = new Hashtable<>();
        for (DeviceType type : DeviceType.values()) {
            mEnabledDevices_map.put(type, App_Configuration.ACTIVATED_DEVICES_MAP.get(type));
        }
    }

    public void setEnabledDeviceMap(Hashtable<DeviceType, Boolean> map) {
        mEnabledDevices_map = map;
    }

    /**
     * Only has an effect if the device type already exists inside
     * mEnabledDevices_map.
     */
    public void setEnabledDeviceMap(DeviceType type, boolean enable) {
        if (mEnabledDevices_map != null) {
            mEnabledDevices_map.replace(type, enable);
        }
    }

    public void enableProjectSavingOption_AutoSaveOnClosing(boolean enable) {
        mProjectSavingOptions_AutosaveOnClosing_isEnabled = enable;
    }

    public void enableStartOption_OpenProject(boolean enable) {
        mStartOptions_OpenProject_isEnabled = enable;
    }

    public Hashtable<DeviceType, Boolean> getClone_EnabledDeviceMap() {
        Hashtable<DeviceType, Boolean> map = new Hashtable<>();
        if (mEnabledDevices_map != null) {
            Iterator key_iterator = mEnabledDevices_map.keySet().iterator();
            while (key_iterator.hasNext()) {
                DeviceType key = (DeviceType) key_iterator.next();
                map.put(key, mEnabledDevices_map.get(key));
            }
        } else { //If there is no hashtable
            for (DeviceType type : DeviceType.values()) {
                map.put(type, App_Configuration.ACTIVATED_DEVICES_MAP.get(type));
            }
        }
        return map;
    }

    public boolean getProjectSavingOption_AutosavingOnClosing_isEnabled() {
        if (mProjectSavingOptions_AutosaveOnClosing_isEnabled != null) {
            return mProjectSavingOptions_AutosaveOnClosing_isEnabled;
        }
        return false;
    }

    public boolean getStartOption_ProjectOpeningAtStart_isEnabled() {
        if (mStartOptions_OpenProject_isEnabled != null) {
            return mStartOptions_OpenProject_isEnabled;
        }
        return true;
    }

    public String write() {
        String _ioException_message = FilesManager.writeObjectToFile_EM(this, App_Configuration.FILE_PATH_PREFERENCES, true);
        return _ioException_message;
    }

    public static Preferences read() {
        Preferences preferences = null;
        try {
            preferences = (Preferences) FilesManager.readObjectFromFile(App_Configuration.FILE_PATH_PREFERENCES, true);
        } catch (Exception ex) {
            Logger.getLogger(Preferences.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (preferences == null) {
            preferences = new Preferences();
        }
        return preferences;
    }
}
