/*
 * Holds license details: lists of application and scope strings, billing, validity and limit dates
 * as OffsetDateTime, numeric limits and counters, two flags and two identifiers. Each setter
 * overwrites one field with the given value, and each getter returns the field as stored, with
 * lists passed by reference rather than copied. Fields that are never set keep their defaults: -1
 * for numbers, null for dates, false for flags, and empty strings or empty lists otherwise.
 * toString(int) prints every field on its own indented line.
 */
package com.talvetro.cortex.object;

import java.time.OffsetDateTime;
import java.util.ArrayList;

/**
 * The class represents license information.
 *
 */
public class Cortex_LicenseInfo {
    /**
     * Starts as an empty list, so toString(int) prints "[]" until a list is set; the scopes list
     * behaves the same way.
     */
    private ArrayList<String> applications = new ArrayList<>();
    /**
     * Every date field starts null, and any date that is never set prints as "null" in
     * toString(int).
     */
    private OffsetDateTime billingStartDate = null;
    private OffsetDateTime billingEndDate = null;
    /**
     * Every int field starts at -1. That differs from a genuine zero limit or count, so a number
     * that was never set can be told apart from one reported as 0.
     */
    private int deviceLimit = -1;
    private int devicesPerSeat = -1;
    /**
     * The day, month and year session limits are kept as three separate fields and are combined
     * only for display in toString(int).
     */
    private int sessionLimitDay = -1;
    private int sessionLimitMonth = -1;
    private int sessionLimitYear = -1;
    /**
     * False until setLicenseExpired is called, so a license whose expiry was never reported reads
     * as not expired.
     */
    private boolean licenseExpired = false;
    private int extenderLimit = -1;
    private OffsetDateTime hardLimitDate = null;
    /**
     * Set through setLicense_isCommercial and read through isCommercialLicense; the two names
     * differ but refer to this field.
     */
    private boolean licenseIsCommercial = false;
    private String licenseId = "";
    private String licenseName = "";
    private int localQuota = -1;
    private int maxDebit = -1;
    private ArrayList<String> scopes = new ArrayList<>();
    private int seatCount = -1;
    private int sessionCount = -1;
    private OffsetDateTime softLimitDate = null;
    private int totalDebit = -1;
    private int totalRegisteredDevices = -1;
    private OffsetDateTime licenseValidityStartDate = null;
    private OffsetDateTime licenseValidityEndDate = null;

    public void setApplications_list(ArrayList<String> mApplications) {
        // Stores the caller's list itself, so later changes the caller makes appear in
        // getApplications_list and toString(int).
        this.applications = mApplications;
    }

    public void setBilling_startDate(OffsetDateTime mBilling_startDate) {
        this.billingStartDate = mBilling_startDate;
    }

    public void setBilling_endDate(OffsetDateTime mBilling_endDate) {
        this.billingEndDate = mBilling_endDate;
    }

    public void setDeviceLimit(int mDeviceLimit) {
        this.deviceLimit = mDeviceLimit;
    }

    public void setDevicesPerSeat(int mDevicePerSeat) {
        this.devicesPerSeat = mDevicePerSeat;
    }

    public void setSessionLimit_day(int mSessionLimit_day) {
        this.sessionLimitDay = mSessionLimit_day;
    }

    public void setSessionLimit_month(int mSessionLimit_month) {
        this.sessionLimitMonth = mSessionLimit_month;
    }

    public void setSessionLimit_year(int mSessionLimit_year) {
        this.sessionLimitYear = mSessionLimit_year;
    }

    public void setLicenseExpired(boolean mLicenseExpired) {
        this.licenseExpired = mLicenseExpired;
    }

    public void setExtenderLimit(int mExtenderLimit) {
        this.extenderLimit = mExtenderLimit;
    }

    public void setHardLimitDate(OffsetDateTime mHardLimitDate) {
        this.hardLimitDate = mHardLimitDate;
    }

    public void setLicense_isCommercial(boolean mLicense_isCommercial) {
        this.licenseIsCommercial = mLicense_isCommercial;
    }

    public void setLicense_ID(String mLicense_ID) {
        this.licenseId = mLicense_ID;
    }

    public void setLicense_name(String mLicense_name) {
        this.licenseName = mLicense_name;
    }

    public void setLocalQuota(int mLocalQuota) {
        this.localQuota = mLocalQuota;
    }

    public void setMaxDebit(int mMaxDebit) {
        this.maxDebit = mMaxDebit;
    }

    public void setScopes_list(ArrayList<String> mScopes_list) {
        // Also keeps the caller's list rather than a copy.
        this.scopes = mScopes_list;
    }

    public void setSeatCount(int mSeatCount) {
        this.seatCount = mSeatCount;
    }

    public void setSessionCount(int mSessionCount) {
        this.sessionCount = mSessionCount;
    }

    public void setSoftLimitDate(OffsetDateTime mSoftLimitDate) {
        this.softLimitDate = mSoftLimitDate;
    }

    public void setTotalDebit(int mTotalDebit) {
        this.totalDebit = mTotalDebit;
    }

    public void setTotalRegisteredDevices(int mTotalRegisteredDevices) {
        this.totalRegisteredDevices = mTotalRegisteredDevices;
    }

    public void setLicenseValidity_startDate(OffsetDateTime mLicenseValidity_startDate) {
        this.licenseValidityStartDate = mLicenseValidity_startDate;
    }

    public void setLicenseValidity_endDate(OffsetDateTime mLicenseValidity_endDate) {
        this.licenseValidityEndDate = mLicenseValidity_endDate;
    }

    public ArrayList<String> getApplications_list() {
        // Returns the stored list, so changes made through this reference alter the license
        // object's own state.
        return applications;
    }

    public OffsetDateTime getBilling_startDate() {
        return billingStartDate;
    }

    public OffsetDateTime getBilling_endDate() {
        return billingEndDate;
    }

    public int getDeviceLimit() {
        return deviceLimit;
    }

    public int getDevicesPerSeat() {
        return devicesPerSeat;
    }

    public int getSessionLimit_day() {
        return sessionLimitDay;
    }

    public int getSessionLimit_month() {
        return sessionLimitMonth;
    }

    public int getSessionLimit_year() {
        return sessionLimitYear;
    }

    /**
     * Returns the stored flag only; nothing here compares the validity or limit dates with the
     * current time.
     */
    public boolean isLicenseExpired() {
        return licenseExpired;
    }

    public int getExtenderLimit() {
        return extenderLimit;
    }

    public OffsetDateTime getHardLimitDate() {
        return hardLimitDate;
    }

    public boolean isCommercialLicense() {
        return licenseIsCommercial;
    }

    public String getLicense_ID() {
        return licenseId;
    }

    public String getLicense_name() {
        return licenseName;
    }

    public int getLocalQuota() {
        return localQuota;
    }

    public int getMaxDebit() {
        return maxDebit;
    }

    public ArrayList<String> getScopes_list() {
        return scopes;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public OffsetDateTime getSoftLimitDate() {
        return softLimitDate;
    }

    public int getTotalDebit() {
        return totalDebit;
    }

    public int getTotalRegisteredDevices() {
        return totalRegisteredDevices;
    }

    public OffsetDateTime getLicenseValidity_startDate() {
        return licenseValidityStartDate;
    }

    public OffsetDateTime getLicenseValidity_endDate() {
        return licenseValidityEndDate;
    }

    @Override
    public String toString() {
        return toString(1);
    }

    public String toString(int indentation) {
        // A newline plus one tab per level; indentation 1 gives "\n\t".
        String indent = "\n";
        for (int i=0; i<indentation; i++)
            indent += "\t";

        // The session limits print in year/month/day order, so year 10, month 5 and day 1 give
        // "10/5/1", and an unset license shows "-1/-1/-1". Dates use OffsetDateTime's own string
        // form.
        String str = "License info :" + indent
                + "applications : " + this.applications + indent
                + "billing from : " + this.billingStartDate + indent
                + "billing to: " + this.billingEndDate + indent
                + "device limit : " + this.deviceLimit + indent
                + "devices per seat : " + this.devicesPerSeat + indent
                + "session limit : " + this.sessionLimitYear + "/" + this.sessionLimitMonth + "/" + this.sessionLimitDay + indent
                + "expired : " + this.isLicenseExpired() + indent
                + "extenderLimit : " + this.extenderLimit + indent
                + "hard limit date : " + this.hardLimitDate + indent
                + "is commercial : " + this.licenseIsCommercial + indent
                + "license ID : " + this.licenseId + indent
                + "license name : " + this.licenseName + indent
                + "local quota : " + this.localQuota + indent
                + "max debit : " + this.maxDebit + indent
                + "scopes : " + this.scopes + indent
                + "seat count: " + this.seatCount + indent
                + "session count : " + this.sessionCount + indent
                + "soft limit date : " + this.softLimitDate + indent
                + "total debit : " + this.totalDebit + indent
                + "total registered devices : " + this.totalRegisteredDevices + indent
                + "valid from : " + this.licenseValidityStartDate + indent
                + "valid to : " + this.licenseValidityEndDate;

        return str;
    }
}
