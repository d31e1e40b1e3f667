/*
 * Holds one project's state: its type, file path, settings, Arduino control panel settings and
 * chart, serialized as a unit. Each getter turns a null field into a default, and settings, chart
 * and panel settings are created on first access, so a deserialized object missing a field still
 * works. Equality depends only on the path and the type, so two projects with different charts or
 * settings at the same path compare equal.
 */
package com.talvetro.project;

import com.talvetro.application.App_Configuration;
import com.talvetro.chart.Chart;
import com.talvetro.toolbox.FilesManager;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

import org.apache.commons.io.FilenameUtils;

public class Project implements Serializable {

    private static final long serialVersionUID = 4354641514986490613L;

    private ProjectManager.Type mType;
    private String mAbsolutePath;

    private ProjectSettings mSettings;
    private ArduinoControlPanelsSettings mArduinoDataControlPanelsSettings;
    private Chart mChart;

    /**
     * The chart is left null here and is only built on the first getChart call.
     */
    public Project() {
        mType = ProjectManager.Type.DEFAULT;
        mAbsolutePath = App_Configuration.FILE_PATH_DEFAULT_PROJECT;
        mSettings = new ProjectSettings();
        mArduinoDataControlPanelsSettings = new ArduinoControlPanelsSettings();
    }

    public void setType(ProjectManager.Type type) {
        mType = type;
    }

    public void setAbsolutePath(String path) {
        // The path goes through FilesManager.addExtensionIfMissing with the configured project
        // extension before it is stored, so fileExists and getFileName see the extended path.
        mAbsolutePath = FilesManager.addExtensionIfMissing(path, App_Configuration.PROJECT_EXTENSION);
    }

    public void setChart(Chart chart) {
        mChart = chart;
    }

    public boolean isDefault() {
        if (getType() == ProjectManager.Type.DEFAULT) {
            return true;
        }
        return false;
    }

    public boolean isUser() {
        if (getType() == ProjectManager.Type.USER) {
            return true;
        }
        return false;
    }

    public ProjectManager.Type getType() {
        if (mType != null) {
            return mType;
        }
        // A null type is reported as DEFAULT, so isDefault and isUser never compare against null.
        return ProjectManager.Type.DEFAULT;
    }

    public String getAbsolutePath() {
        if (mAbsolutePath != null) {
            return mAbsolutePath;
        }
        return "";
    }

    public String getFileName() {
        // A DEFAULT project is always shown as "Default", whatever its stored path.
        if (this.isDefault()) {
            return "Default";
        }
        // Drops the directory and the extension, so "/data/run1.hip" gives "run1"; an empty base
        // name is shown as "-".
        String baseName = FilenameUtils.getBaseName(mAbsolutePath);
        if (baseName.equals("")) {
            return "-";
        }
        return baseName;
    }

    public ProjectSettings getSettings() {
        // Created on demand and kept, so later calls return the same object.
        if (mSettings == null) {
            mSettings = new ProjectSettings();
        }
        return mSettings;
    }

    public Chart getChart() {
        if (mChart == null) {
            mChart = new Chart();
        }
        return mChart;
    }

    public ArduinoControlPanelsSettings getArduinoDataControlPanelsSettings() {
        if (mArduinoDataControlPanelsSettings == null) {
            mArduinoDataControlPanelsSettings = new ArduinoControlPanelsSettings();
        }
        return mArduinoDataControlPanelsSettings;
    }

    public boolean fileExists() {
        // Checks the stored path on disk at call time; nothing is cached.
        return new File(mAbsolutePath).exists();
    }    

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 43 * hash + Objects.hashCode(this.mType);
        hash = 43 * hash + Objects.hashCode(this.mAbsolutePath);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Project other = (Project) obj;
        // Uses the getters, so a null path counts as "" and a null type counts as DEFAULT.
        if (!Objects.equals(this.getAbsolutePath(), other.getAbsolutePath())) {
            return false;
        }
        if (this.getType() != other.getType()) {
            return false;
        }
        return true;
    }
}
