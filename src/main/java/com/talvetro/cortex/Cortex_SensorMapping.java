/*
 * Holds the fixed sensor vocabulary used to name headset channels: two ordered lists of EEG
 * channel values for two headset layouts, and three enums for EEG keys, EEG channel values and
 * motion values. Each enum stores the exact string used in messages, returns it from toString, and
 * maps a string back to a constant by a linear, case-sensitive scan that falls back to UNKNOWN.
 * The lists are built in static blocks when the class is first used and refer to constants of the
 * value enum.
 */
package com.talvetro.cortex;

import java.util.ArrayList;

/**
 * Mapping of sensors according to the type of enhanced headset that is provided by Cortex API 
 * 
 * Note : <br> Insight and EPOC+ have some channels in common
 */
public class Cortex_SensorMapping
{
	// Sensor mapping provided by Cortex API
	public static final ArrayList<EegSensor_Mapping_Value> sEegSensor_Mapping_Insight;
	static {
		// Five channels in list order; four of them, AF3, T7, T8 and AF4, also appear in the
		// 14-entry list below, while P_Z appears only here.
		sEegSensor_Mapping_Insight = new ArrayList<>();
		sEegSensor_Mapping_Insight.add(EegSensor_Mapping_Value.AF3);
		sEegSensor_Mapping_Insight.add(EegSensor_Mapping_Value.T7);
		sEegSensor_Mapping_Insight.add(EegSensor_Mapping_Value.P_Z);
		sEegSensor_Mapping_Insight.add(EegSensor_Mapping_Value.T8);
		sEegSensor_Mapping_Insight.add(EegSensor_Mapping_Value.AF4);
	}
	public static final ArrayList<EegSensor_Mapping_Value> sEegSensor_Mapping_Epoc;
	static
	{
		// Epoc channels
		sEegSensor_Mapping_Epoc = new ArrayList<>();
		// The order goes down the left side from AF3 to O1, then back up the right side from O2 to
		// AF4, so index 0 is AF3 and index 13 is AF4.
		sEegSensor_Mapping_Epoc.add(EegSensor_Mapping_Value.AF3);
		sEegSensor_Mapping_Epoc.add(EegSensor_Mapping_Value.F7);
		sEegSensor_Mapping_Epoc.add(EegSensor_Mapping_Value.F3);
		sEegSensor_Mapping_Epoc.add(EegSensor_Mapping_Value.FC5);
		sEegSensor_Mapping_Epoc.add(EegSensor_Mapping_Value.T7);
		sEegSensor_Mapping_Epoc.add(EegSensor_Mapping_Value.P7);
		sEegSensor_Mapping_Epoc.add(EegSensor_Mapping_Value.O1);
		sEegSensor_Mapping_Epoc.add(EegSensor_Mapping_Value.O2);
		sEegSensor_Mapping_Epoc.add(EegSensor_Mapping_Value.P8);
		sEegSensor_Mapping_Epoc.add(EegSensor_Mapping_Value.T8);
		sEegSensor_Mapping_Epoc.add(EegSensor_Mapping_Value.FC6);
		sEegSensor_Mapping_Epoc.add(EegSensor_Mapping_Value.F4);
		sEegSensor_Mapping_Epoc.add(EegSensor_Mapping_Value.F8);
		sEegSensor_Mapping_Epoc.add(EegSensor_Mapping_Value.AF4);
	}
	
	/*
	 * Enum of EEG sensor key.
	 */
	public enum EegSensor_Mapping_Key
	{
	    /**
	     * Key names are two letters, L or R followed by a letter; there are no LI or RI constants,
	     * so those strings resolve to UNKNOWN.
	     */
	    CMS("CMS"),
	    DRL("DRL"),
	    LA("LA"),
	    LB("LB"),
	    LC("LC"),
	    LD("LD"),
	    LE("LE"),
	    LF("LF"),
	    LG("LG"),
	    LH("LH"),
	    LJ("LJ"),
	    LK("LK"),
	    LL("LL"),
	    LM("LM"),
	    LN("LN"),
	    LO("LO"),
	    LP("LP"),
	    LQ("LQ"),
	    RA("RA"),
	    RB("RB"),
	    RC("RC"),
	    RD("RD"),
	    RE("RE"),
	    RF("RF"),
	    RG("RG"),
	    RH("RH"),
	    RJ("RJ"),
	    RK("RK"),
	    RL("RL"),
	    RM("RM"),
	    RN("RN"),
	    RO("RO"),
	    RP("RP"),
	    RQ("RQ"),
		UNKNOWN("unknown")
		;
		
	    private String name;
	    
	    EegSensor_Mapping_Key(String name) {
	        this.name = name;
	    }
	    
	    @Override
	    public final String toString() {
	        return this.name;
	    }
	    
	    /*
		 * Get the EegSensor_Mapping_Key enum constant corresponding to a EegSensor_Mapping_Key name in String
		 */
		public static EegSensor_Mapping_Key getEnumConstant(String eegSensor_Mapping_KeyName)
		{
			// values() returns a fresh array on each call, so each lookup costs a copy plus a
			// scan. A null argument matches nothing and yields UNKNOWN.
			for (EegSensor_Mapping_Key constant : values())
			{
				if (constant.toString().equals(eegSensor_Mapping_KeyName))
				{
					return constant;
				}
			}
			return UNKNOWN;
		}
	}
	
	/*
	 * Enum of EEG sensor values.
	 */
	public enum EegSensor_Mapping_Value
	{
		C_Z("Cz"),
		FC_Z("FCz"),
		F_Z("Fz"),
		/**
		 * Names keep their own letter case, e.g. "Afz" here, and lookup compares exactly, so "AFz"
		 * would not find this constant.
		 */
		A_FZ("Afz"),
		F_PZ("Fpz"),
		F_P1("Fp1"),
		AF3("AF3"),
		AF7("AF7"),
		F9("F9"),
		F7("F7"),
		F5("F5"),
		F3("F3"),
		F1("F1"),
		FC1("FC1"),
		C1("C1"),
		C3("C3"),
		FC3("FC3"),
		FC5("FC5"),
		FT7("FT7"),
		FT9("FT9"),
		T7("T7"),
		C5("C5"),
		TP9("TP9"),
		TP7("TP7"),
		CP5("CP5"),
		CP3("CP3"),
		CP1("CP1"),
		P1("P1"),
		P3("P3"),
		P5("P5"),
		P7("P7"),
		P9("P9"),
		PO9("PO9"),
		PO7("PO7"),
		PO3("PO3"),
		O1("O1"),
		O9("O9"),
		CP_Z("CPz"),
		P_Z("Pz"),
		PO_Z("POz"),
		O_Z("Oz"),
		I_Z("Iz"),
		O10("O10"),
		O2("O2"),
		PO4("PO4"),
		PO8("PO8"),
		PO10("PO10"),
		P10("P10"),
		P8("P8"),
		P6("P6"),
		P4("P4"),
		P2("P2"),
		CP2("CP2"),
		CP4("CP4"),
		CP6("CP6"),
		TP8("TP8"),
		TP10("TP10"),
		C6("C6"),
		T8("T8"),
		FT10("FT10"),
		FT8("FT8"),
		FC6("FC6"),
		FC4("FC4"),
		C4("C4"),
		C2("C2"),
		FC2("FC2"),
		F2("F2"),
		F4("F4"),
		F6("F6"),
		F8("F8"),
		F10("F10"),
		AF8("AF8"),
		AF4("AF4"),
		F_P2("Fp2"),
		OVERALL("OVERALL"),
		REFERENCE(""),
		UNKNOWN("unknown")
		;
		
	    private String name;
	    
	    EegSensor_Mapping_Value(String name) {
	        this.name = name;
	    }
	    
	    @Override
	    public final String toString() {
	        return this.name;
	    }
	    
	    /*
		 * Get the EegSensor_Mapping_Value enum constant corresponding to a EegSensor_Mapping_Value name in String
		 */
		public static EegSensor_Mapping_Value getEnumConstant(String eegSensor_Mapping_ValueName)
		{
			for (EegSensor_Mapping_Value constant : values())
			{
				// Matching uses equals on the stored name, so "cz" returns UNKNOWN while "Cz"
				// returns C_Z; the string "unknown" also gives UNKNOWN.
				if (constant.toString().equals(eegSensor_Mapping_ValueName))
				{
					return constant;
				}
			}
			return UNKNOWN;
		}
	}
	
	/*
	 * Enum of motion sensor values.
	 */
	public enum MotionSensor_Mapping_Value
	{
		/**
		 * Four Q values come first, then separate X, Y and Z constants for GYRO, ACC and MAG.
		 */
		Q_0("Q0"),
		Q_1("Q1"),
		Q_2("Q2"),
		Q_3("Q3"),
		GYRO_X("GYROX"),
		GYRO_Y("GYROY"),
		GYRO_Z("GYROZ"),
		ACC_X("ACCX"),
		ACC_Y("ACCY"),
		ACC_Z("ACCZ"),
		MAG_X("MAGX"),
		MAG_Y("MAGY"),
		MAG_Z("MAGZ"),
		UNKNOWN("unknown")
		;
		
	    private String name;
	    
	    MotionSensor_Mapping_Value(String name) {
	        this.name = name;
	    }
	    
	    @Override
	    public final String toString() {
	        return this.name;
	    }
	    
	    /*
		 * Get the MotionSensor_Mapping_Value enum constant corresponding to a MotionSensor_Mapping_Value name in String
		 */
		public static MotionSensor_Mapping_Value getEnumConstant(String motionSensor_Mapping_ValueName)
		{
			for (MotionSensor_Mapping_Value constant : values())
			{
				// Names are all upper case, so "GyroX" returns UNKNOWN while "GYROX" returns
				// GYRO_X.
				if (constant.toString().equals(motionSensor_Mapping_ValueName))
				{
					return constant;
				}
			}
			return UNKNOWN;
		}
	}
}
