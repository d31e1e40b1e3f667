/*
 * Device calls for EEPROM stored values, as a no-argument form, a per-address form and a
 * per-address form with a parameter number. It also covers setting or clearing all values, writing
 * and reading configuration parameters, and saving, loading or clearing the input/output
 * configuration. The no-argument value methods use plural names, while the per-address ones are
 * singular.
 */
package com.talvetro.devices;

public interface Device_EEPROM_Interface
{
	public void DeviceCommunication_EEPROM_write_EEPROMValuesSetpoint();
	public void DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(int address);
	public void DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(int address,int paramNum);

	public void DeviceCommunication_EEPROM_read_EEPROMValuesRead();
	public void DeviceCommunication_EEPROM_read_EEPROMValueRead(int address);	
	public void DeviceCommunication_EEPROM_read_EEPROMValueRead(int address,int paramNum);	

	public void DeviceCommunication_EEPROM_write_setAll();
	public void DeviceCommunication_EEPROM_write_clearAll();

	public void DeviceCommunication_EEPROM_write_ConfigParamSetpoint();
	public void DeviceCommunication_EEPROM_write_ConfigParamSetpoint(int paramNum);

	public void DeviceCommunication_EEPROM_read_ConfigParamRead();
	public void DeviceCommunication_EEPROM_read_ConfigParamRead(int paramNum);	
	
	public void DeviceCommunication_EEPROM_write_saveIOConfig();
	public void DeviceCommunication_EEPROM_write_loadIOConfig();
	public void DeviceCommunication_EEPROM_write_clearIOConfig();
}
