package com.talvetro.license;

import com.talvetro.mvc.BasisPanel;

/**
 * Base of the licence panels: the licence manager whose state they show.
 */
public abstract class License_AbstractPanel extends BasisPanel {

	protected LicenseManager_BasicKey mLicenseManager;

	public void setLicenseManager(LicenseManager_BasicKey licenseManager) {
		mLicenseManager = licenseManager;
	}

	public LicenseManager_BasicKey getLicenseManager() {
		return mLicenseManager;
	}
}
