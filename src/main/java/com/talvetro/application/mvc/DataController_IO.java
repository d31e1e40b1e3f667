package com.talvetro.application.mvc;

import com.talvetro.devices.Device_AD_Interface;
import com.talvetro.devices.Device_AO_Interface;
import com.talvetro.devices.Device_DD_Interface;
import com.talvetro.devices.Device_DO_Interface;
import com.talvetro.devices.Device_EEPROM_Interface;
import com.talvetro.devices.Device_PWM_Interface;
import com.talvetro.devices.Device_Servo_Interface;
import com.talvetro.io.analog.AnalogEntry_Panel;
import com.talvetro.io.analog.AnalogIO;
import com.talvetro.io.digital.DigitalOutput;
import com.talvetro.mvc.BasisPanel.GUI_displayID;
import com.talvetro.swingworker.SafeSwingWorker;

import javax.swing.SwingWorker;
import java.util.logging.Logger;

public class DataController_IO extends DataController
{
	public DataController_IO(Controller controller, ApplicationController applicationController) {
		super(controller, applicationController);
	}
	
	/**
	 * Sets the state to inverted or non-inverted on the passed DIO or DD.
	 * @param digitalOutput
	 */
	public void SetAndControlModelData_DO_invertOutput(final DigitalOutput digitalOutput)
	{
		Logger.getLogger(DataController_IO.class.getName()).info("\n----- SCMD IO ----- invert DO");
		
	    // Execute SwingWorker
	    SwingWorker<Void, Void> worker = new SafeSwingWorker("IO (invert DO)")
	    {
	        @Override
	        protected final Void doInBackground() throws Exception
	        {
	            if (digitalOutput != null)
				{
	            	digitalOutput.invertActiveState();
					
					switch (digitalOutput.getType())
					{
						case DO:
							((Device_DO_Interface)digitalOutput.getDevice()).DeviceCommunication_DO_write_DigitalValueSetpoint(digitalOutput.getPinIndex());
							break;
						case DD:
							((Device_DD_Interface)digitalOutput.getDevice()).DeviceCommunication_DD_write_DigitalValueSetpoint(digitalOutput.getPinIndex());
							break;
						case EEPROM_CONFIGPARAM:
							((Device_EEPROM_Interface)digitalOutput.getDevice()).DeviceCommunication_EEPROM_write_ConfigParamSetpoint(digitalOutput.getPinIndex());
                            break;
						default:
					        break;
					}
				}
	        	
	            // Thread end
	            return null;
	        }
	    };
	    worker.execute();
	}
	
	/**
	 * Sets the state to active or not-active on the passed DIO or DD.
	 * @param digitalOutput
	 * @param activate
	 */
	public void SetAndControlModelData_DO_activate(final DigitalOutput digitalOutput, final boolean activate)
	{
		Logger.getLogger(DataController_IO.class.getName()).info("\n----- SCMD IO ----- activate DO");
		
	    // Execute SwingWorker
	    SwingWorker<Void, Void> worker = new SafeSwingWorker("IO (activate DO)")
	    {
	        @Override
	        protected final Void doInBackground() throws Exception
	        {
	            if (digitalOutput != null)
				{
	            	if(digitalOutput.activate(activate))
	            	{
	            		switch (digitalOutput.getType())
	            		{
	            			case DO:
	            				((Device_DO_Interface)digitalOutput.getDevice()).DeviceCommunication_DO_write_DigitalValueSetpoint(digitalOutput.getPinIndex());
	            				break;
	            			case DD:
	            				((Device_DD_Interface)digitalOutput.getDevice()).DeviceCommunication_DD_write_DigitalValueSetpoint(digitalOutput.getPinIndex());
	            				break;
	            			case EEPROM_CONFIGPARAM:
	            				((Device_EEPROM_Interface)digitalOutput.getDevice()).DeviceCommunication_EEPROM_write_ConfigParamSetpoint(digitalOutput.getPinIndex());
	            				break;
							default:
								break;
	            		}
	            	}
				}
	        	
	            // Thread end
	            return null;
	        }
	    };
	    worker.execute();
	}
	
	/**
	 * Sets the specified analog output.
	 * @param analogOutput value setter
	 * @param sourceValue value source
	 */
	public void SetAndControlModelData_AO_outputValue(final AnalogIO analogOutput, final double sourceValue)
	{
		Logger.getLogger(DataController_IO.class.getName()).info("\n----- SCMD IO ----- set AO output value");
		
	    // Execute SwingWorker
	    SwingWorker<Void, Void> worker = new SafeSwingWorker("IO (set AO output value)")
	    {
	        @Override
	        protected final Void doInBackground() throws Exception
	        {
	            if (analogOutput != null)
				{
	            	analogOutput.setSetpointValueThenUpdate(sourceValue);
					
					switch (analogOutput.getType())
					{
						case AO:
							((Device_AO_Interface)analogOutput.getDevice()).DeviceCommunication_AO_write_AnalogValueSetpoint(analogOutput.getPinIndex());
							break;
						case AD:
							((Device_AD_Interface)analogOutput.getDevice()).DeviceCommunication_AD_write_AnalogValueSetpoint(analogOutput.getPinIndex());
							break;
						case PWM:
							((Device_PWM_Interface)analogOutput.getDevice()).DeviceCommunication_PWM_write_AnalogValueSetpoint(analogOutput.getPinIndex());
							break;
						case SERVO:
							((Device_Servo_Interface)analogOutput.getDevice()).DeviceCommunication_SERVO_write_AnalogValueSetpoint(analogOutput.getPinIndex());
							break;
						case EEPROM:
							((Device_EEPROM_Interface)analogOutput.getDevice()).DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(analogOutput.getPinIndex());
							break;
						default:
							break;
					}
				}
	        	
	            // Thread end
	            return null;
	        }
	    };
	    worker.execute();
	}
	
	/**
	 * Sets the minimal value and readjusts the output value on the passed analog output.
	 * @param analogOutput
	 * @param minValue
	 */
	public void SetAndControlModelData_AO_minValue(final AnalogIO analogOutput, final double minValue)
	{
		Logger.getLogger(DataController_IO.class.getName()).info("\n----- SCMD IO ----- set AO min value");
		
	    // Execute SwingWorker
	    SwingWorker<Void, Void> worker = new SafeSwingWorker("IO (set AO min value)")
	    {
	        @Override
	        protected final Void doInBackground() throws Exception
	        {
	        	analogOutput.setAndAdjustMinValueThenUpdate(minValue);
	        	
	        	if(analogOutput.getDevice() != null)
	        		((Device_AO_Interface)analogOutput.getDevice()).DeviceCommunication_AO_write_AnalogValueSetpoint(analogOutput.getPinIndex());									
	        	
	        	// update <Link> buttons state
	        	analogOutput.fireEventChanged_UpdateLinker();
	        	
	            // Thread end
	            return null;
	        }
	    };
	    worker.execute();
	}
	
	/**
	 * Sets the maximal value and readjusts the output value on the passed analog output.
	 * @param analogOutput
	 * @param maxValue
	 */
	public void SetAndControlModelData_AO_maxValue(final AnalogIO analogOutput, final double maxValue)
	{	
		Logger.getLogger(DataController_IO.class.getName()).info("\n----- SCMD IO ----- set AO max value");
		
	    // Execute SwingWorker
	    SwingWorker<Void, Void> worker = new SafeSwingWorker("IO (set AO max value)")
	    {
	        @Override
	        protected final Void doInBackground() throws Exception
	        {
	        	analogOutput.setAndAdjustMaxValueThenUpdate(maxValue);
	        	
	        	if(analogOutput.getDevice() != null)
	        		((Device_AO_Interface)analogOutput.getDevice()).DeviceCommunication_AO_write_AnalogValueSetpoint(analogOutput.getPinIndex());									
	        	
	        	// update <Link> buttons state
	        	analogOutput.fireEventChanged_UpdateLinker();
	        	
	            // Thread end
	            return null;
	        }
	    };
	    worker.execute();
	}
	
	/**
	 * Sets the default output value on the passed analog output.
	 * @param analogOutput
	 * @param defaultValue
	 */
	public void SetAndControlModelData_AO_defaultValue(final AnalogIO analogOutput, final double defaultValue)
	{	
		Logger.getLogger(DataController_IO.class.getName()).info("\n----- SCMD IO ----- set AO default value");
		
	    // Execute SwingWorker
	    SwingWorker<Void, Void> worker = new SafeSwingWorker("IO (set AO default value)")
	    {
	        @Override
	        protected final Void doInBackground() throws Exception
	        {
	        	analogOutput.setDefaultValueThenUpdate(defaultValue);
	        	
	        	if(analogOutput.getDevice() != null)
	        		((Device_AO_Interface)analogOutput.getDevice()).DeviceCommunication_AO_write_AnalogValueSetpoint(analogOutput.getPinIndex());
	        	
	            // Thread end
	            return null;
	        }
	    };
	    worker.execute();
	}
	
	/**
	 * Creates a worker that defines the unit on the passed analog output; the worker is not executed.
	 * @param analogOutput
	*/
	public void SetAndControlModelData_AO_unit(final AnalogIO analogOutput, final String unit)
	{	
		Logger.getLogger(DataController_IO.class.getName()).info("\n----- SCMD IO ----- set AO unit");
		
	    @SuppressWarnings("unused")
		SwingWorker <Void, Void> worker = new SafeSwingWorker("IO (set AO unit)")
	    {
	        @Override
	        protected final Void doInBackground() throws Exception
	        {
	        	analogOutput.setUnit(unit);
	        	
	            // Thread end
	            return null;
	        }
	    };
	}
	
	/**
	 * Creates a worker that defines the unit on the passed analog output; the worker is not executed.
	 * @param analogOutput
	*/
	public void SetAndControlModelData_AO_configMenu(final AnalogIO analogOutput, final String unit)
	{	
		Logger.getLogger(DataController_IO.class.getName()).info("\n----- SCMD IO ----- set AO unit");
		
	    @SuppressWarnings("unused")
		SwingWorker <Void, Void> worker = new SafeSwingWorker("IO (set AO unit)")
	    {
	        @Override
	        protected final Void doInBackground() throws Exception
	        {
	        	analogOutput.setUnit(unit);
	        	
	            // Thread end
	            return null;
	        }
	    };
	}
	
	/**
	 * Updates the display of the analog value of the passed panel.
	 * @param sourceValue Data source.
	 * @param panel Panel to update.
	 * @param log If true, the call is logged.
	 */
	public void SetAndControlModelData_AE_outputValue(final double sourceValue, final AnalogEntry_Panel panel, boolean log)
	{
		if(log)
			Logger.getLogger(DataController_IO.class.getName()).info("\n----- SCMD IO ----- set AE output value");
		
	    // Execute SwingWorker
	    SwingWorker<Void, Void> worker = new SafeSwingWorker("IO (set AE output value)")
	    {
	        @Override
	        protected final Void doInBackground() throws Exception
	        {
	            panel.updateAnalogEntry(sourceValue);
	            panel.updateDisplay(GUI_displayID.STANDARD);
	            
	            return null;
	        }
	    };
	    worker.execute();
	}
	
	
}
