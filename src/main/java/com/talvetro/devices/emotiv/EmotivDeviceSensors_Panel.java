package com.talvetro.devices.emotiv;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.cortex.Cortex.Headset_Type;
import com.talvetro.cortex.Cortex_SensorMapping.EegSensor_Mapping_Value;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.mvc.BasisPanel.GUI_displayID;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComponent;

public class EmotivDeviceSensors_Panel extends Device_AbstractPanel {



    /*
	 *                           WARNING ENGLISH LANGUAGE !
	 *
	 * To enhance international readability, code is entirely in English language (variables, comments, etc.)
	 * It is extremely recommended to keep this writing rule, especially for new java objects designs !
	 *
	 */



	public EmotivDeviceSensors_Panel()
	{ 
		super();

		setPreferredSize(new Dimension(mDrawingPanel_Size[0], mDrawingPanel_Size[1])); 
		final GroupLayout groupLayout = new GroupLayout(this);
		groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(Alignment.LEADING).addGap(0, 12, Short.MAX_VALUE));
		groupLayout.setVerticalGroup(groupLayout.createParallelGroup(Alignment.LEADING).addGap(0, 12, Short.MAX_VALUE));
		this.setLayout(groupLayout);



		//------------------------
	    // FILL INSIGHT POSITIONS
	    //------------------------

		/*
		 * 6 positions of the Insight Headset sensors on the drawing panel.
		 * 
		 * There are 5 sensors and 1 reference sensor.
		 * 
		 * The order of the sensors in the list (from index 0 to Qty Max) defines the drawing order.
		 * 
		 */

        // Sensors names
		mSensorsNames_list_Insight.add(EegSensor_Mapping_Value.AF3);
		mSensorsNames_list_Insight.add(EegSensor_Mapping_Value.T7);
		mSensorsNames_list_Insight.add(EegSensor_Mapping_Value.P_Z);
		mSensorsNames_list_Insight.add(EegSensor_Mapping_Value.T8);
		mSensorsNames_list_Insight.add(EegSensor_Mapping_Value.AF4);
		mSensorsNames_list_Insight.add(EegSensor_Mapping_Value.REFERENCE);



		// mSensorsPosition_Insight[x]
		// x = 0 : AF3_sensor
		// x = 1 : T7_sensor
		// x = 2 : P_Z_sensor
		// x = 3 : T8_sensor
		// x = 4 : AF4_sensor
		// x = 5 : REFERENCE




	  // CALCULATE SENSORS POSITION

		//-------------------
		// P_Z SENSOR
		//-------------------

		// reference position on y-axis (symetry axis)

		mSensorsPosition_Insight[2][0] = (int)Math.round((112.4 + 251.4) / 2);
		mSensorsPosition_Insight[2][1] = (int)Math.round(312);

		// T7 AND T8 sensors

		mSensorsPosition_Insight[1][0] = mSensorsPosition_Insight[2][0] - (int)Math.round(265.2 / 2);
		mSensorsPosition_Insight[1][1] = mSensorsPosition_Insight[2][1] - (int)Math.round(130);

		mSensorsPosition_Insight[3][0] = mSensorsPosition_Insight[1][0] + (int)Math.round(265.2);
		mSensorsPosition_Insight[3][1] = mSensorsPosition_Insight[1][1];

		// REFERENCE SENSOR

		mSensorsPosition_Insight[5][0] = mSensorsPosition_Insight[2][0] - (int)Math.round(122.2);
		mSensorsPosition_Insight[5][1] = mSensorsPosition_Insight[2][1] - (int)Math.round(75.4);

		// AF3 AND AF4 SENSORS

		mSensorsPosition_Insight[0][0] = mSensorsPosition_Insight[2][0] - (int)Math.round(98.8 / 2);
		mSensorsPosition_Insight[0][1] = mSensorsPosition_Insight[2][1] - (int)Math.round(98.8 * 2.16);

		mSensorsPosition_Insight[4][0] = mSensorsPosition_Insight[0][0] + (int)Math.round(98.8);
		mSensorsPosition_Insight[4][1] = mSensorsPosition_Insight[0][1];




		//-------------------------
	    // FILL EPOC / x POSITIONS
	    //-------------------------



		/*
		 * 14 sensors + 2 reference sensors of the Epoc Headset on the drawing panel.
		 * 
		 * The order of the sensors in the list (from index 0 to Qty Max) defines the drawing order.
		 * 
		 */



        // Sensors names
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.AF3);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.F7);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.F3);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.FC5);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.T7);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.P7);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.O1);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.O2);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.P8);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.T8);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.FC6);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.F4);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.F8);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.AF4);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.REFERENCE);
		mSensorsNames_list_Epoc.add(EegSensor_Mapping_Value.REFERENCE);



		// mSensorsPosition_Epoc[x]
		//  x = 0 : AF3_sensor
		//  x = 1 : F7_sensor
		//  x = 2 : F3_sensor
		//  x = 3 : FC5_sensor
		//  x = 4 : T7_sensor
		//  x = 5 : P7_sensor
		//  x = 6 : O1_sensor
		//  x = 7 : O2_sensor
		//  x = 8 : P8_sensor
		//  x = 9 : T8_sensor
		// x = 10 : FC6_sensor
		// x = 11 : F4_sensor
		// x = 12 : F8_sensor
		// x = 13 : AF4_sensor
		// x = 14 : REF_LEFT
		// x = 15 : REF_RIGHT



		//-----------
		// O1 and O2
		//-----------

		mSensorsPosition_Epoc[6][0] =  (int)Math.round(138.6);
		mSensorsPosition_Epoc[6][1] =  (int)Math.round(341);

		mSensorsPosition_Epoc[7][0] = mSensorsPosition_Epoc[6][0] + (int)Math.round(83.6);
		mSensorsPosition_Epoc[7][1] = mSensorsPosition_Epoc[6][1];

		//------
		// P7
		//------
		mSensorsPosition_Epoc[5][0] = mSensorsPosition_Epoc[6][0] + (int)Math.round(83.6 / 2) - (int)Math.round(167.2 / 2);
		mSensorsPosition_Epoc[5][1] = mSensorsPosition_Epoc[6][1] - (int)Math.round(57.2);

		//------
		// P8
		//------
		mSensorsPosition_Epoc[8][0] = mSensorsPosition_Epoc[5][0] + (int)Math.round(167.2);
		mSensorsPosition_Epoc[8][1] = mSensorsPosition_Epoc[5][1];

		//--------------
		// REFERENCES
		//--------------
		mSensorsPosition_Epoc[14][0] = mSensorsPosition_Epoc[6][0] + (int)Math.round(83.6 / 2) - (int)Math.round(224.4 / 2);
		mSensorsPosition_Epoc[14][1] = mSensorsPosition_Epoc[6][1] - (int)Math.round(121);

		mSensorsPosition_Epoc[15][0] = mSensorsPosition_Epoc[14][0] + (int)Math.round(224.4);
		mSensorsPosition_Epoc[15][1] = mSensorsPosition_Epoc[14][1];

		//--------------
		// T7 and T8
		//--------------
		mSensorsPosition_Epoc[4][0] = mSensorsPosition_Epoc[6][0] + (int)Math.round(83.6 / 2) - (int)Math.round(264 / 2);
		mSensorsPosition_Epoc[4][1] = mSensorsPosition_Epoc[6][1] - (int)Math.round(162.8);

		mSensorsPosition_Epoc[9][0] = mSensorsPosition_Epoc[4][0] + (int)Math.round(264);
		mSensorsPosition_Epoc[9][1] = mSensorsPosition_Epoc[4][1];

		//--------------
		// FC5 and FC6
		//--------------
		mSensorsPosition_Epoc[3][0] = mSensorsPosition_Epoc[6][0] + (int)Math.round(83.6 / 2) - (int)Math.round(189.2 / 2);
		mSensorsPosition_Epoc[3][1] = mSensorsPosition_Epoc[6][1] - (int)Math.round(198);

		mSensorsPosition_Epoc[10][0] = mSensorsPosition_Epoc[3][0] + (int)Math.round(189.2);
		mSensorsPosition_Epoc[10][1] = mSensorsPosition_Epoc[3][1];

		//--------------
		// F3 and F4
		//--------------
		mSensorsPosition_Epoc[2][0] = mSensorsPosition_Epoc[6][0] + (int)Math.round(83.6 / 2) - (int)Math.round(83.6 / 2);
		mSensorsPosition_Epoc[2][1] = mSensorsPosition_Epoc[6][1] - (int)Math.round(200.2);

		mSensorsPosition_Epoc[11][0] = mSensorsPosition_Epoc[2][0] + (int)Math.round(83.6);
		mSensorsPosition_Epoc[11][1] = mSensorsPosition_Epoc[2][1];

		//--------------
		// F7 and F8
		//--------------
		mSensorsPosition_Epoc[1][0] = mSensorsPosition_Epoc[6][0] + (int)Math.round(83.6 / 2) - (int)Math.round(193.6 / 2);
		mSensorsPosition_Epoc[1][1] = mSensorsPosition_Epoc[6][1] - (int)Math.round(255.2);

		mSensorsPosition_Epoc[12][0] = mSensorsPosition_Epoc[1][0] + (int)Math.round(193.6);
		mSensorsPosition_Epoc[12][1] = mSensorsPosition_Epoc[1][1];

		//--------------
		// AF3 and AF4
		//--------------
		mSensorsPosition_Epoc[0][0] = mSensorsPosition_Epoc[6][0] + (int)Math.round(83.6 / 2) - (int)Math.round(83.6 / 2);
		mSensorsPosition_Epoc[0][1] = mSensorsPosition_Epoc[6][1] - (int)Math.round(275);

		mSensorsPosition_Epoc[13][0] = mSensorsPosition_Epoc[0][0] + (int)Math.round(83.6);
		mSensorsPosition_Epoc[13][1] = mSensorsPosition_Epoc[0][1];



		//-------------------------
	    // FILL MN8 POSITIONS
	    //-------------------------


		/*
		 * 2 sensors + 2 reference sensors of the MN8 Headset on the drawing panel.
		 * 
		 * The order of the sensors in the list (from index 0 to Qty Max) defines the drawing order.
		 * 
		 */



        // Sensors names
		mSensorsNames_list_MN8.add(EegSensor_Mapping_Value.T7); // 0
		mSensorsNames_list_MN8.add(EegSensor_Mapping_Value.T8); // 1
		mSensorsNames_list_MN8.add(EegSensor_Mapping_Value.REFERENCE);
		mSensorsNames_list_MN8.add(EegSensor_Mapping_Value.REFERENCE);

		// Sensors positions

		// mSensorsPosition_MN8[x]
		//  x = 0 : T7_sensor
		//  x = 1 : T8_sensor
		//  x = 2 : REF_LEFT
		//  x = 3 : REF_RIGHT


		// MN8 positions reuse the Epoc reference and T7 / T8 positions

		mSensorsPosition_MN8[2][0] = mSensorsPosition_Epoc[14][0];
		mSensorsPosition_MN8[2][1] = mSensorsPosition_Epoc[14][1];

		mSensorsPosition_MN8[3][0] = mSensorsPosition_Epoc[15][0];
		mSensorsPosition_MN8[3][1] = mSensorsPosition_Epoc[15][1];


		mSensorsPosition_MN8[0][0] = mSensorsPosition_Epoc[4][0];
		mSensorsPosition_MN8[0][1] = mSensorsPosition_Epoc[4][1];

		mSensorsPosition_MN8[1][0] = mSensorsPosition_Epoc[9][0];
		mSensorsPosition_MN8[1][1] = mSensorsPosition_Epoc[9][1];
	}


    //-------------------
    // INTERNAL DATA
    //-------------------

	private boolean mDataConsistent = false; // boolean to check if the data is OK and valid to proceed the analysis

    // Retrieve Emotiv Device data
	private String mHeadsetID = "";
	private Headset_Type mHeadsetType = Headset_Type.UNKNOWN;
	private ArrayList<EegSensor_Mapping_Value> mInput_SensorsNames = new ArrayList<EegSensor_Mapping_Value>();
	private ArrayList<Integer> mInput_SensorsContactQualities = new ArrayList<Integer>();



    // Sensors configuration by headset type

	// Insight

    // Sensors names
	private final ArrayList<EegSensor_Mapping_Value> mSensorsNames_list_Insight = new ArrayList<EegSensor_Mapping_Value>();

	// number of input contact qualities considered for the reference sensor
	private final int mSensorsQty_Insight = 4;

    // Epoc

    // Sensors names
	private final ArrayList<EegSensor_Mapping_Value> mSensorsNames_list_Epoc = new ArrayList<EegSensor_Mapping_Value>();

	// number of input contact qualities considered for the reference sensors
	private final int mSensorsQty_Epoc = 13;

    // MN8

    // Sensors names
	private final ArrayList<EegSensor_Mapping_Value> mSensorsNames_list_MN8 = new ArrayList<EegSensor_Mapping_Value>();

	// number of input contact qualities considered for the reference sensors
	private final int mSensorsQty_MN8 = 2;

    // Drawing Sensor position on the panel : calculated during the construction of the object

    // Drawing sensors diameters on the panel

	// Insight

	private final int mSensorDiameter_Insight = 33;
	private final int mReferenceSensorDiameter_Insight= 33;
	private final int mReferenceSensorSmallDiameter_Insight = 23;

	// Epoc

	private final int mSensorDiameter_Epoc = 33;
	private final int mReferenceSensorDiameter_Epoc = 33;
	private final int mReferenceSensorSmallDiameter_Epoc= 23;

	// MN8

	private final int mSensorDiameter_MN8 = 33;
	private final int mReferenceSensorDiameter_MN8 = 33;
	private final int mReferenceSensorSmallDiameter_MN8 = 23;

	// Drawing panel size : 365 x 395
	private final int[] mDrawingPanel_Size = {365, 395};



    // Drawing position ratios

	private final double mDrawing_Ratio_Insight = 2.6;

	private final double mDrawing_Ratio_Epoc = 220.0 / 100.0;








    // Sensors positions configuration list
	// all sensors positions are relative to a reference position which is set up in the constructor

	// Sensors positions coordinates on drawing panel
	private final int[][] mSensorsPosition_Insight = new int[6][2]; // Insight has 5 sensors + 1 reference sensor
	private final int[][] mSensorsPosition_Epoc = new int[16][2]; // Epoc has 14 normal sensors + 2 reference sensors
	private final int[][] mSensorsPosition_MN8 = new int[4][2]; // MN8 has 2 normal sensors + 2 reference sensors

    // Data consistency control flow
	private int mInput_SensorsNames_hashCode = 0;
	private int mInput_SensorsNames_hashCode_previous = 0;
	private int mInput_SensorsContactQualities_hashCode = 0;
	private int mInput_SensorsContactQualities_hashCode_previous = 0;








	private Color getSensorColor(int sensor_index)
	{
		// Function to retrieve the color of a sensor depending of the headset type / sensor / headset contact quality

	    // RED : indicates that the contact quality is very bad (for reference sensor : the best contact quality of the sensors)
	    // ORANGE : indicates that the contact quality is poor
	    // GREEN : indicates that the contact quality is OK
	    // GREY : indicates that contact quality of the sensor is UNKNOWN or there is no data


	    // check consistency of data input
		if (mHeadsetType == Headset_Type.UNKNOWN || mDataConsistent == false || mHeadsetID.equals("") || mHeadsetID.equals("-"))
		{
			return GUI_Configuration.COLOR_GREY_MEDIUM;
		}

	    // From here data are OKs


	    // Sensor name and sensors quantity of the headset

		EegSensor_Mapping_Value sensor_name = EegSensor_Mapping_Value.UNKNOWN;
		int sensors_qty = 0;

		switch (mHeadsetType)
		{
		case UNKNOWN :
			break;
		case EPOC :
		case EPOC_X :
		case EPOC_PLUS :
			sensor_name = mSensorsNames_list_Epoc.get(sensor_index);
			sensors_qty = mSensorsQty_Epoc;
			break;
		case INSIGHT :
		case INSIGHT_2 :
			sensor_name = mSensorsNames_list_Insight.get(sensor_index);
			sensors_qty = mSensorsQty_Insight;
			break;
		case MN8 :
			sensor_name = mSensorsNames_list_MN8.get(sensor_index);
			sensors_qty = mSensorsQty_MN8;
		default :
			break;
		}


		// Get sensor contact quality information

		int sensor_contactQuality = 0;

		switch (sensor_name)
		{
		case UNKNOWN :
		    break;

		case REFERENCE :

			// consider the best sensor contact quality of the total sensors

		    int sensor_buffer_cq= 0;

		    for (int i =0; i < sensors_qty; i++)
			{
				sensor_buffer_cq = mInput_SensorsContactQualities.get(i);

				if (sensor_buffer_cq > sensor_contactQuality)
				{
					sensor_contactQuality = sensor_buffer_cq;

				}
			}

			break;

		default :
			int input_index = -1;
			input_index = mInput_SensorsNames.indexOf(sensor_name);

			if (input_index != -1 && mInput_SensorsContactQualities.get(input_index) != null)
			{
				sensor_contactQuality = mInput_SensorsContactQualities.get(input_index);
			}

			break;
		}


		// Color selection

		switch (sensor_contactQuality)
		{
		case 1: // VERY_BAD
			return GUI_Configuration.COLOR_RED_THEME;
		case 2: // POOR
			return GUI_Configuration.COLOR_ORANGE_HALFDARK;
		case 3: // FAIR
		case 4: // GOOD
			return GUI_Configuration.COLOR_GREEN_HALFDARK;
		default :
			return GUI_Configuration.COLOR_GREY_MEDIUM;
		}
	}











	private static void drawCircle(Graphics g, int x, int y, int diameter)
    {
        g.drawOval(x-diameter/2, y-diameter/2, diameter, diameter);
    }

    private static void fillCircle(Graphics g, int x, int y, int diameter)
    {
        g.fillOval(x-diameter/2, y-diameter/2, diameter, diameter);
    }


	@Override
	public void paintComponent(Graphics g)
	{
		// Turn on ANTIALIASING
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,RenderingHints.VALUE_STROKE_PURE);

		// paint background
		g.setColor(getBackground());
		g.fillRect(0, 0, this.getWidth(), this.getHeight());

	    // prepare inks
		g.setColor(getForeground());





		// check consistency of data input
		if (mHeadsetType == Headset_Type.UNKNOWN || mDataConsistent == false || mHeadsetID.equals("") || mHeadsetID.equals("-"))
		{
			return;
		}

	    // From here data are OKs


		// sensors position

		int[][] sensorsPosition = mSensorsPosition_Insight;
		ArrayList<EegSensor_Mapping_Value> sensorsName_list = new ArrayList<EegSensor_Mapping_Value>();
		int referenceSensor1_index = 0;
		int referenceSensor2_index = 0;

		int sensorDiameter = 0;
		int referenceSensorDiameter = 0;
		int referenceSensorSmallDiameter = 0;





        switch (mHeadsetType)
		{
		case UNKNOWN :
			break;
		case INSIGHT :
		case INSIGHT_2 :

			sensorsPosition = mSensorsPosition_Insight;
			sensorsName_list = mSensorsNames_list_Insight;

			referenceSensor1_index = mSensorsNames_list_Insight.size()-1;
			referenceSensor2_index = mSensorsNames_list_Insight.size()-1;

			sensorDiameter = mSensorDiameter_Insight;
			referenceSensorDiameter = mReferenceSensorDiameter_Insight;
			referenceSensorSmallDiameter = mReferenceSensorSmallDiameter_Insight;
			break;


        case EPOC :
		case EPOC_X :
		case EPOC_PLUS :


			sensorsPosition = mSensorsPosition_Epoc;
			sensorsName_list = mSensorsNames_list_Epoc;

			referenceSensor1_index = mSensorsNames_list_Epoc.size()-2;
			referenceSensor2_index = mSensorsNames_list_Epoc.size()-1;

			sensorDiameter = mSensorDiameter_Epoc;
			referenceSensorDiameter = mReferenceSensorDiameter_Epoc;
			referenceSensorSmallDiameter = mReferenceSensorSmallDiameter_Epoc;
			break;


        case MN8 :

			sensorsPosition = mSensorsPosition_MN8;
			sensorsName_list = mSensorsNames_list_MN8;

			referenceSensor1_index = mSensorsNames_list_MN8.size()-2;
			referenceSensor2_index = mSensorsNames_list_MN8.size()-1;

			sensorDiameter = mSensorDiameter_MN8;
			referenceSensorDiameter = mReferenceSensorDiameter_MN8;
			referenceSensorSmallDiameter = mReferenceSensorSmallDiameter_MN8;
			break;

		default :
		    break;

		}




		// write & draw each sensors for the current headset type
		for (int i = 0; i < sensorsPosition.length ; i++)
		{
			// Pre draw string with sensor name
			g.setColor(Color.GRAY);
			g.drawString(sensorsName_list.get(i).toString(), sensorsPosition[i][0] - sensorDiameter/2 + 3, sensorsPosition[i][1] - sensorDiameter/2 - 3); // y -sensorDiameter/2 - 3 is just for string clearness


			if (i == referenceSensor1_index || i == referenceSensor2_index) // current sensor is a reference sensor
			{
				g.setColor(getSensorColor(i));
				fillCircle(g, sensorsPosition[i][0], sensorsPosition[i][1], referenceSensorDiameter);
				g.setColor(GUI_Configuration.COLOR_GREY_BLACK);
				drawCircle(g, sensorsPosition[i][0], sensorsPosition[i][1], referenceSensorDiameter);

                // small circle inside
				g.setColor(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
				fillCircle(g, sensorsPosition[i][0], sensorsPosition[i][1], referenceSensorSmallDiameter);
			}

			else // current sensor is a normal sensor
			{
				g.setColor(getSensorColor(i));
				fillCircle(g, sensorsPosition[i][0], sensorsPosition[i][1], sensorDiameter);
				g.setColor(GUI_Configuration.COLOR_GREY_BLACK);
				drawCircle(g, sensorsPosition[i][0], sensorsPosition[i][1], sensorDiameter);
			}
		}
	}





	@Override
	protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanels_list)
	{
		// void
	}
	@Override
	protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanels_list)
	{
		// void
	}
	@Override
	protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanels_list)
	{
		// void
	}
	@Override
	protected void defineSubComponent_Enable_List(ArrayList<JComponent> subComponents_list)
	{
		// void
	}

	@Override
	protected void prepareDisplay(GUI_displayID displayID)
	{
		if (mDevice != null)
		{
			// Retrieve device data
			((EmotivDevice) mDevice).getLock().readLock().lock();
			try
			{
				mHeadsetID = ((EmotivDevice) mDevice).getSelectedHeadsetID();
				mHeadsetType = Headset_Type.getEnumConstantFromHeadsetID(mHeadsetID);
				mInput_SensorsNames = ((EmotivDevice) mDevice).getSensors_names(mHeadsetID);
				mInput_SensorsContactQualities = ((EmotivDevice) mDevice).getSensors_contactQualities(mHeadsetID);
			}
			finally
			{
				((EmotivDevice) mDevice).getLock().readLock().unlock();
			}

			// Data are consistents ?
			mDataConsistent = mHeadsetType != Headset_Type.UNKNOWN && mInput_SensorsNames != null && mInput_SensorsContactQualities != null;

			// Check corresponding sensors size
			if (mDataConsistent)
			{
				mDataConsistent = mInput_SensorsNames.size() == mInput_SensorsContactQualities.size();
			}

			// From here data are OKs
			if (mDataConsistent)
			{
				// Compute data consistency control flow
				mInput_SensorsNames_hashCode = mInput_SensorsNames.hashCode();
				mInput_SensorsContactQualities_hashCode = mInput_SensorsContactQualities.hashCode();

				// Check sensors size regarding configuration sensor size depending of the headset type
				switch (mHeadsetType)
				{
				case UNKNOWN :
					break;
				case INSIGHT :
				case INSIGHT_2 :
					mDataConsistent = mInput_SensorsNames.size() == mSensorsNames_list_Insight.size();
					break;
				case EPOC :
				case EPOC_X :
				case EPOC_PLUS :
					mDataConsistent = mInput_SensorsNames.size() + 1 == mSensorsNames_list_Epoc.size(); // the configuration list holds one more entry than the input list
					break;
				case MN8 :
					mDataConsistent = mInput_SensorsNames.size() + 1 == mSensorsNames_list_MN8.size(); // the configuration list holds one more entry than the input list
				default :
					break;
				}
			}
			else
			{
				mInput_SensorsNames_hashCode = 0;
				mInput_SensorsContactQualities_hashCode = 0;
			}
		}
	}


	@Override
	protected void defineDisplay(GUI_displayID displayID)
	{
		// Check device contact quality OR headset ID / type updated ?
		if (mDevice != null)
		{
			if (mInput_SensorsNames_hashCode_previous != mInput_SensorsNames_hashCode || mInput_SensorsContactQualities_hashCode_previous != mInput_SensorsContactQualities_hashCode)
			{
				// Update display
				repaint();
			}

			// save current state for next time comparison
			mInput_SensorsNames_hashCode_previous = mInput_SensorsNames_hashCode;
			mInput_SensorsContactQualities_hashCode_previous = mInput_SensorsContactQualities_hashCode;
		}
	}
}
