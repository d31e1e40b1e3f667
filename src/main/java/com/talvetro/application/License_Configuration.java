package com.talvetro.application;

import java.util.Date;

/**
 * Licence validation settings (license4j).
 * The vendor's key material is not part of this source tree: the values below are placeholders,
 * so no licence key or activated licence text validates with them.
 */
public class License_Configuration {

	public static final String PRODUCT_PUBLIC_KEY = "vendor public key not in source tree";
	public static final String LICENSE_VALIDATION_INTERNAL_STRING = "vendor internal string not in source tree";
	public static final String LICENSE_VALIDATION_NAME = "";
	public static final String LICENSE_VALIDATION_COMPANY = "";
	public static final String LICENSE_30DAYS_TRIAL_KEY = "vendor trial key not in source tree";

	public static final String ACTIVATED_LICENSE_TEXT_VALIDATION_PRODUCT_ID = "vendor product id not in source tree";
	public static final String ACTIVATED_LICENSE_TEXT_VALIDATION_PRODUCT_EDITION = App_Configuration.EDITION.toString();
	public static final String ACTIVATED_LICENSE_TEXT_VALIDATION_PRODUCT_VERSION = App_Configuration.APP_VERSION_MAIN.toString();
	public static final Date ACTIVATED_LICENSE_TEXT_VALIDATION_CURRENT_DATE = new Date();
	public static final Date ACTIVATED_LICENSE_TEXT_VALIDATION_CURRENT_VERSION_RELEASE_DATE = App_Configuration.APP_RELEASE_DATE;

	/** Features that a licence key enables through its unsigned custom features */
	public static enum UnsignedCustomFeature {
		CHART, KEYBOARD_MANAGER, SRAM_MANAGER, EEPROM_MANAGER
	}
}
