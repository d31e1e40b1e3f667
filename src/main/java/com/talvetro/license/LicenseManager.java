package com.talvetro.license;

import com.license4j.License;
import com.talvetro.application.App_Configuration;
import com.talvetro.listener.ListenerManager;
import com.talvetro.toolbox.FilesManager;

import java.io.File;

/**
 * Licence state shared by the licence managers, and the licence files of App_Configuration:
 * the licence key, the activated licence text and the blacklist.
 */
public abstract class LicenseManager extends ListenerManager {

	protected License mLicense;
	protected boolean mApplicationUseAuthorized = false;
	protected String mOfflineActivationRequestString = "";

	public LicenseManager() {
		mName = "License Manager";
	}

	public License getLicense() {
		return mLicense;
	}

	public void setLicense(License license) {
		mLicense = license;
	}

	public boolean isApplicationUseAuthorized() {
		return mApplicationUseAuthorized;
	}

	public String getOfflineActivationRequestString() {
		return mOfflineActivationRequestString;
	}

	/** Stores a licence text activated by hand (offline); it is validated by the next licence check */
	public static String integrateManuallyActivatedLicenseText(File file) {
		String text = FilesManager.readStringFromFile(file);
		if (text == null) {
			return "cannot read " + file;
		}
		return FilesManager.writeStringToFile(new File(App_Configuration.FILE_PATH_ACTIVATED_LICENSE_TEXT), text.trim());
	}

	protected static String readLicenseFile(String path) {
		String text = FilesManager.readStringFromFile(new File(path));
		return (text == null || text.isBlank()) ? null : text.trim();
	}
}
