package com.talvetro.license;

import com.license4j.ActivationStatus;
import com.license4j.License;
import com.license4j.LicenseValidator;
import com.license4j.ValidationStatus;
import com.talvetro.application.App_Configuration;
import com.talvetro.application.License_Configuration;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.toolbox.FilesManager;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Licence manager of basic licence keys (license4j): validation of a key, online activation and
 * deactivation, the activated licence text, the offline activation request, trial, blacklist and custom features.
 */
public class LicenseManager_BasicKey extends LicenseManager {

	private final String mPublicKey;
	private final String mInternalString;
	private final String mNameForValidation;
	private final String mCompanyForValidation;
	private final int mHardwareIdMethod;
	private final String mProductId;
	private final String mProductEdition;
	private final String mProductVersion;
	private final Date mCurrentDate;
	private final Date mReleaseDate;

	public LicenseManager_BasicKey(String publicKey, String internalString, String name, String company, int hardwareIdMethod,
			String productId, String productEdition, String productVersion, Date currentDate, Date releaseDate) {
		mPublicKey = publicKey;
		mInternalString = internalString;
		mNameForValidation = name;
		mCompanyForValidation = company;
		mHardwareIdMethod = hardwareIdMethod;
		mProductId = productId;
		mProductEdition = productEdition;
		mProductVersion = productVersion;
		mCurrentDate = currentDate;
		mReleaseDate = releaseDate;
	}

	/** Validates a licence key; never null */
	public License validate(String licenseKey) {
		return LicenseValidator.validate(licenseKey, mPublicKey, mInternalString, mNameForValidation, mCompanyForValidation, mHardwareIdMethod);
	}

	private License validateActivatedLicenseText(String licenseText) {
		return LicenseValidator.validate(licenseText, mPublicKey, mProductId, mProductEdition, mProductVersion, mCurrentDate, mReleaseDate);
	}

	/** The licence key in use, null when none was entered */
	public String getLicenseKey() {
		return readLicenseFile(App_Configuration.FILE_PATH_LICENSE_KEY);
	}

	public String writeToFile_LicenseKey() {
		return FilesManager.writeStringToFile(new File(App_Configuration.FILE_PATH_LICENSE_KEY), mLicense.getLicenseString());
	}

	/** Online activation; the activated licence text is kept for the next starts */
	public License activate() {
		mLicense = LicenseValidator.autoActivate(mLicense);
		if (mLicense.getActivationStatus() == ActivationStatus.ACTIVATION_COMPLETED) {
			FilesManager.writeStringToFile(new File(App_Configuration.FILE_PATH_ACTIVATED_LICENSE_TEXT), mLicense.getLicenseString());
		}
		return mLicense;
	}

	/** Online deactivation; the activated licence text is removed */
	public License deactivate() {
		mLicense = LicenseValidator.autoDeactivate(mLicense);
		if (mLicense.getActivationStatus() == ActivationStatus.DEACTIVATION_COMPLETED) {
			FilesManager.deleteFile(new File(App_Configuration.FILE_PATH_ACTIVATED_LICENSE_TEXT));
		}
		return mLicense;
	}

	public void updateOfflineActivationRequestString() {
		fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.LICENSE_RETRIEVING_OFFLINE_ACTIVATION_STRING_IN_PROGRESS, true);
		mOfflineActivationRequestString = mLicense.getManualActivationRequestString();
		fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
	}

	/**
	 * Validates the activated licence text, else the licence key, and decides whether the application may be used:
	 * a valid, activated licence that is not blacklisted.
	 */
	public boolean checkLicenseAndApplicationUseAuthorization() {
		String activatedLicenseText = readLicenseFile(App_Configuration.FILE_PATH_ACTIVATED_LICENSE_TEXT);
		License license = activatedLicenseText != null ? validateActivatedLicenseText(activatedLicenseText) : null;
		if ((license == null || license.getValidationStatus() != ValidationStatus.LICENSE_VALID) && getLicenseKey() != null) {
			license = validate(getLicenseKey());
		}
		mLicense = license;
		mApplicationUseAuthorized = mLicense != null
				&& mLicense.getValidationStatus() == ValidationStatus.LICENSE_VALID
				&& mLicense.isActivationCompleted()
				&& !isLicenseBlacklisted();
		Logger.getLogger(LicenseManager_BasicKey.class.getName()).info("License check: " + (mLicense == null ? "no license" : mLicense.getValidationStatus())
				+ ", application use authorized: " + mApplicationUseAuthorized);
		fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
		return mApplicationUseAuthorized;
	}

	public boolean isTrialLicense() {
		return License_Configuration.LICENSE_30DAYS_TRIAL_KEY.equals(getLicenseKey());
	}

	public boolean isBetaLicense() {
		return App_Configuration.isBeta() && !isTrialLicense();
	}

	/** true when the licence key is listed in the blacklist file */
	public boolean isLicenseBlacklisted() {
		String blacklist = readLicenseFile(App_Configuration.FILE_PATH_BLACKLIST);
		return blacklist != null && getLicenseKey() != null && Arrays.asList(blacklist.split("\\R")).contains(getLicenseKey());
	}

	/** A feature is enabled by an authorized licence whose licence text holds it as an unsigned custom feature */
	public boolean isCustomFeatureEnabled(License_Configuration.UnsignedCustomFeature feature) {
		return mApplicationUseAuthorized && mLicense.getLicenseText() != null
				&& Boolean.parseBoolean(mLicense.getLicenseText().getCustomUnsignedFeature(feature.name()));
	}
}
