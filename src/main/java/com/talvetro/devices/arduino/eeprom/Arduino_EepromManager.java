/*
 * Keeps a host-side mirror of an Arduino EEPROM of up to 8192 bytes, holding for each byte both
 * the value last read from the device and a setpoint to write, and decodes those bytes into typed
 * views. defineSpaces builds the layout: six user spaces (boolean, byte, integer, long, float,
 * string) are packed upward from address 0, and when enabled, four 8-byte config spaces plus a
 * one-byte config register sit at the top of the active size. Readings enter through
 * setValues_reading or setValue_reading, land in the byte cells, and then refresh the eight config
 * register outputs and the typed cells covering the touched address. Typed setpoint writers go the
 * other way: they split a value into bytes and change only byte setpoints. Changes to size or
 * space sizes move addresses only once defineSpaces runs again.
 */
package com.talvetro.devices.arduino.eeprom;

import com.talvetro.devices.arduino.Arduino.EEPROM_ConfigSpace;
import com.talvetro.devices.arduino.Arduino.EEPROM_UserSpace;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.arduino.serial.Arduino_Protocol;
import com.talvetro.io.BasisIO;
import com.talvetro.io.analog.AO_Boolean;
import com.talvetro.io.analog.AO_Byte;
import com.talvetro.io.analog.AO_Eeprom;
import com.talvetro.io.analog.AO_Float;
import com.talvetro.io.analog.AO_Integer;
import com.talvetro.io.analog.AO_Long;
import com.talvetro.io.digital.DigitalOutput;
import com.talvetro.io.string.StringOutput;
import com.talvetro.toolbox.MathTools;

/**
 * Every cell array is created once in the constructor at its maximum size and never replaced, so
 * arrays handed out by the get*_array methods stay the live cells.
 */
public class Arduino_EepromManager{

/*
************************************************************************************************************************************************
 FINALS
************************************************************************************************************************************************
 */


  public final static int sSize_max = 8192;
  /**
   * Each index maximum is the count that fits if that type filled all 8192 bytes: 8 booleans per
   * byte gives 65536, 2-byte integers give 4096, and 4-byte longs and floats give 2048.
   */
  public final static int sUserSpace_Boolean_IndexSize_max = 65536;
  public final static int sUserSpace_Byte_IndexSize_max = 8192;
  public final static int sUserSpace_Integer_IndexSize_max = 4096;
  public final static int sUserSpace_Long_IndexSize_max = 2048;
  public final static int sUserSpace_Float_IndexSize_max = 2048;
  public final static int sUserSpace_String_IndexSize_max = 8192;
  public final static int sUserSpace_String_MaxStringLength = 30;

  /*
   ************************************************************************************************************************************************
   MEMBER VARIABLES
   ************************************************************************************************************************************************
   */

  private ArduinoDevice mArduinoDevice;

  /**
   * Status flags kept for callers; only their setters and resetReadValues change them.
   */
  private boolean activated = false;
  private boolean fullReadingDone = false;

  /**
   * Holds one cell per possible byte address. Indices at or above size still exist, but the
   * per-address methods check against size, so only getEEPROM and the whole-array getters reach
   * them.
   */
  private AO_Eeprom[] eepromCells = new AO_Eeprom[sSize_max];

  private boolean setClearReading;
  private boolean setClearSetpoint;

  /**
   * Active EEPROM byte count, used by the bounds checks and as the top the config block is placed
   * under. It must not exceed sSize_max, because setValues_reading and setValues_setpoint index
   * eepromCells up to it.
   */
  private int size = sSize_max;

  /**
   * Starts false, so until setConfigSpace_Size gets a non-zero value, defineSpaces puts every
   * config address at size, outside every range check.
   */
  private boolean configSpaceEnabled;
  /**
   * Byte lengths of the four config spaces and the config register, indexed by EEPROM_ConfigSpace
   * id; their starts are running sums of these.
   */
  private int[] configSpaceSizes = {8, 8, 8, 8, 1};
  private int[] configSpaceAddresses = new int[configSpaceSizes.length];
  private int configSpaceOffset = 11;
  /**
   * Bytes reserved at the top of memory for the config block; defineSpaces starts the block at
   * size minus this value.
   */
  private int configSpaceSize = 44;
  /**
   * Bit of the config register read and written by the config flag methods.
   */
  private int configFlagIndex = 0;
  /**
   * One digital output per bit of the config register byte, bit i in element i.
   */
  private DigitalOutput[] configRegisterDOs = new DigitalOutput[8];

  private int[] userSpaceSizes = {50, 100, 200, 250, 250, 125}; // 50, 100, 200, 250, 250, 125
  // ...........................'boolean' 'byte'   'integer' 'long'  'float' 'String'
  // ...........................'*8'      '/1'     '/2'       '/4'    '/4'    '/30'
  private int[] userSpaceAddresses = new int[userSpaceSizes.length];
  private int stringMaxLength = sUserSpace_String_MaxStringLength; // Max allowed length of a string, also the number of bytes allocated for it.
  /**
   * Typed cells are sized by the maximum index counts, not by the current layout, so resizing
   * spaces never reallocates; only indices below getUserSpaces_IndexSize are fed from bytes.
   */
  private AO_Boolean[] booleanCells = new AO_Boolean[sUserSpace_Boolean_IndexSize_max];
  private AO_Byte[] byteCells = new AO_Byte[sUserSpace_Byte_IndexSize_max];
  private AO_Integer[] integerCells = new AO_Integer[sUserSpace_Integer_IndexSize_max];
  private AO_Long[] longCells = new AO_Long[sUserSpace_Long_IndexSize_max];
  private AO_Float[] floatCells = new AO_Float[sUserSpace_Float_IndexSize_max];
  private StringOutput[] stringCells = new StringOutput[sUserSpace_String_IndexSize_max];

  /*
   ************************************************************************************************************************************************
   CLASS METHODS
   ************************************************************************************************************************************************
   */

  public Arduino_EepromManager(ArduinoDevice arduinoDevice) {
    mArduinoDevice = arduinoDevice;

    // Each byte cell is bound to its own address, while each typed cell created below gets its
    // index within its own space, not an address.
    for (int i = 0; i < sSize_max; i++) {
      eepromCells[i] = new AO_Eeprom(
        "Arduino EEPROM address " + i,
        i,
        mArduinoDevice);
    }

    for (int i = 0; i < booleanCells.length; i++) {
      booleanCells[i] = new AO_Boolean(
        "Arduino EEPROM Boolean index " + i,
        i,
        mArduinoDevice);
    }
    for (int i = 0; i < byteCells.length; i++) {
      byteCells[i] = new AO_Byte(
        "Arduino EEPROM Byte index " + i,
        i,
        mArduinoDevice);
    }
    for (int i = 0; i < integerCells.length; i++) {
      integerCells[i] = new AO_Integer(
        "Arduino EEPROM Integer index " + i,
        i,
        mArduinoDevice);
    }
    for (int i = 0; i < longCells.length; i++) {
      longCells[i] = new AO_Long(
        "Arduino EEPROM Long index " + i,
        i,
        mArduinoDevice);
    }
    for (int i = 0; i < floatCells.length; i++) {
      floatCells[i] = new AO_Float(
        "Arduino EEPROM Float index " + i,
        i,
        mArduinoDevice);
    }
    for (int i = 0; i < stringCells.length; i++) {
      stringCells[i] = new StringOutput(
        "Arduino EEPROM String index " + i,
        i,
        mArduinoDevice,
        stringMaxLength);
    }

    // Config is disabled at this point, so the first layout has only user spaces; with the default
    // sizes they start at 0, 50, 150, 350, 600 and 850.
    defineSpaces();

    // The register outputs are created after the layout; output i stands for bit i of the config
    // register byte.
    for (int i = 0; i < 8; i++) {
      this.configRegisterDOs[i] = new DigitalOutput("EEPROM Config Param " + i, BasisIO.Type.EEPROM_CONFIGPARAM, i, mArduinoDevice);
    }
  }

  /**
   * Forgets everything read from the device: numeric cells become NaN and strings become empty,
   * while setpoints are kept. The NaN matters later, because getValue_reading casts it to int,
   * which Java turns into 0, so unread bytes report 0.
   */
  public void resetReadValues(){
    this.activated = false;
    this.fullReadingDone = false;

    for (int i = 0; i < sSize_max; i++) {
      eepromCells[i].setAnalogReadValue(Double.NaN);
    }

    for (int i = 0; i < this.booleanCells.length; i++) {
      this.booleanCells[i].setAnalogReadValue(Double.NaN);
    }
    for (int i = 0; i < this.byteCells.length; i++) {
      this.byteCells[i].setAnalogReadValue(Double.NaN);
    }
    for (int i = 0; i < this.integerCells.length; i++) {
      this.integerCells[i].setAnalogReadValue(Double.NaN);
    }
    for (int i = 0; i < this.longCells.length; i++) {
      this.longCells[i].setAnalogReadValue(Double.NaN);
    }
    for (int i = 0; i < this.floatCells.length; i++) {
      this.floatCells[i].setAnalogReadValue(Double.NaN);
    }
    for (int i = 0; i < this.stringCells.length; i++) {
      this.stringCells[i].setReadValue("");
    }

    // Recomputes the layout so that size or space changes made before the reset take effect.
    defineSpaces();

    // Clears the register outputs to match a register that has not been read.
    for (int i = 0; i < 8; i++) {
      this.configRegisterDOs[i].setDigitalValueReadAndUpdate(false);
    }
  }

  public void setActivated(boolean mActivated) {
    this.activated = mActivated;
  }

  public void setFullReadingDone(boolean value) {
    this.fullReadingDone = value;
  }

  /**
   * Only stores the value; addresses move on the next defineSpaces. It must stay at or below
   * sSize_max.
   */
  public void setSize(int size) {
    this.size = size;
  }

  /**
   * Zero disables the config block. Any other value enables it with the fixed lengths 8, 8, 8, 8
   * and 1, and the value itself only decides where the block starts; size 1024 with 44 starts it
   * at 980. Call defineSpaces afterward.
   */
  public void setConfigSpace_Size(int size) {
    this.configSpaceSize = size;
    this.configSpaceEnabled = (this.configSpaceSize == 0)? false : true;
    // 4 spaces of 8 bytes + config register space (1 byte)
    this.configSpaceSizes[0] = this.configSpaceEnabled? 8 : 0;
    this.configSpaceSizes[1] = this.configSpaceEnabled? 8 : 0;
    this.configSpaceSizes[2] = this.configSpaceEnabled? 8 : 0;
    this.configSpaceSizes[3] = this.configSpaceEnabled? 8 : 0;
    this.configSpaceSizes[4] = this.configSpaceEnabled? 1 : 0;
  }

  /**
   * Stores the caller's array itself, ordered boolean, byte, integer, long, float, string to match
   * the getID lookups, so later changes to that array change the sizes. Addresses follow on the
   * next defineSpaces.
   */
  public void setUserSpaces_Size(int[] eepromUserSpaceSize) {
    this.userSpaceSizes = eepromUserSpaceSize;
  }

  /**
   * Start addresses are running sums of the sizes. With config enabled, size 1024 and
   * configSpaceSize 44 give 980, 988, 996, 1004 and 1012, with the register at 1012. The default
   * user sizes give 0, 50, 150, 350, 600 and 850, so the string space ends at 975.
   */
  public final void defineSpaces(){
    if(this.configSpaceEnabled){
      this.configSpaceAddresses[0] = this.size - this.configSpaceSize;
      for(int i = 1; i < this.configSpaceAddresses.length; i++){
        this.configSpaceAddresses[i] = this.configSpaceAddresses[i-1] + this.configSpaceSizes[i-1];
      }
    }
    else{
      // With every config address equal to size, the config range checks never match, and
      // setValue_reading rejects writes to the register address.
      for(int i = 0; i < this.configSpaceAddresses.length; i++){
        this.configSpaceAddresses[i] = this.size;
      }
    }
    this.userSpaceAddresses[0] = 0;
    for(int i = 1; i < this.userSpaceAddresses.length; i++){
      this.userSpaceAddresses[i] = this.userSpaceAddresses[i-1] + this.userSpaceSizes[i-1];
    }
  }

  /**
   * Changes how string bytes map to indices without moving any address: a 125-byte string space
   * holds 4 strings at length 30 and 5 at length 25. Every string cell gets the new limit as well.
   */
  public void setStringSpace_MaxStringLength(int mEEPROM_StringSpace_MaxStringLength) {
    this.stringMaxLength = mEEPROM_StringSpace_MaxStringLength;
    // apply the max string length:
    for (int i = 0; i < this.stringCells.length; i++) {
      this.stringCells[i].setMaxLengthAndUpdate(this.stringMaxLength);
    }
  }

  public boolean isActivated() {
    return this.activated;
  }

  public boolean isFullReadingDone() {
    return this.fullReadingDone;
  }

  public int getSize() {
    return size;
  }

  public boolean getConfigSpace_isEnabled(){
    return this.configSpaceEnabled;
  }

  public int getConfigSpaces_Address(EEPROM_ConfigSpace eepromConfigSpace) {
    return this.configSpaceAddresses[eepromConfigSpace.getID()];
  }

  public int getConfigSpaces_Size(EEPROM_ConfigSpace eepromConfigSpace) {
    return this.configSpaceSizes[eepromConfigSpace.getID()];
  }

  public int getUserSpaces_Address(EEPROM_UserSpace eepromUserSpace) {
    return this.userSpaceAddresses[eepromUserSpace.getID()];
  }

  public int getUserSpaces_Size(EEPROM_UserSpace eepromUserSpace) {
    return this.userSpaceSizes[eepromUserSpace.getID()];
  }

  /**
   * Converts a space's byte size to a value count; integer division drops leftover bytes. The
   * defaults give 400 booleans, 100 bytes, 100 integers, 62 longs, 62 floats and 4 strings (125 /
   * 30).
   */
  public int getUserSpaces_IndexSize(EEPROM_UserSpace eepromUserSpace) {
    switch (eepromUserSpace) {
      case BOOLEAN:
        return this.userSpaceSizes[eepromUserSpace.getID()] * 8;
      case BYTE:
        return this.userSpaceSizes[eepromUserSpace.getID()];
      case INTEGER:
        return this.userSpaceSizes[eepromUserSpace.getID()] / 2;
      case FLOAT:
      case LONG:
        return this.userSpaceSizes[eepromUserSpace.getID()] / 4;
      case STRING:
        return this.userSpaceSizes[eepromUserSpace.getID()] / this.getStringSpace_MaxStringLength();
    }
    // Reached for UNKNOWN and any constant the switch does not list.
    return 0;
  }

  public int getStringSpace_MaxStringLength() {
    return this.stringMaxLength;
  }

  public int getConfigFlag_index() {
    return this.configFlagIndex;
  }

  /**
   * data must hold at least size entries. After loading the bytes, it refreshes the register
   * outputs and then rebuilds every typed cell from the new bytes.
   */
  public void setValues_reading(int[] data) {
    for (int i = 0; i < size; i++) {
      this.eepromCells[i].setAnalogReadValue(data[i]);
    }
    // When config is disabled, the register address equals size, which getValue_reading treats as
    // out of range, so every output gets false.
    for (int i = 0; i < 8; i++) {
      this.configRegisterDOs[i].setDigitalValueReadAndUpdate(getConfigRegister_reading(i));
    }
    updateUserSpaces_Values_reading();
  }

  /**
   * An out-of-range address changes no byte, but the typed update below still runs; each typed
   * setter tests space membership itself, so nothing is written for such an address.
   */
  public void setValue_reading(int address, int data) {
    if (address < 0 || address >= size) {
    } else {
      this.eepromCells[address].setAnalogReadValue(data);
      // The register outputs are refreshed only when the written byte is the config register.
      if (address == getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER)) {
        for (int i = 0; i < 8; i++) {
          this.configRegisterDOs[i].setDigitalValueReadAndUpdate(this.getConfigRegister_reading(i));
        }
      }
    }
    updateUserSpaces_Value_reading(address);
  }

  /**
   * Read-modify-write on the stored reading that replaces only bit dataBit through
   * MathTools.bitWrite. A NaN left by resetReadValues casts to 0, so the first bit written after a
   * reset starts from an all-zero byte.
   */
  public void setValue_reading(int address, int dataBit, boolean bitState) {
    if (address < 0 || address >= size || dataBit < 0 || dataBit > 7) {
    } else {
      this.eepromCells[address].setAnalogReadValue(MathTools.bitWrite((long) this.eepromCells[address].getAnalogReadValue(), dataBit, bitState));
      if (address == getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER)) {
        this.configRegisterDOs[dataBit].setDigitalValueReadAndUpdate(getConfigRegister_reading(dataBit));
      }
    }
    // The bit index is passed on so that the boolean view refreshes only that single cell.
    updateUserSpaces_Value_reading(address, dataBit);
  }


  /**
   * Writes setpoints for the first size bytes; data needs at least size entries. Typed cells are
   * not touched, because they only follow readings.
   */
  public void setValues_setpoint(int[] data) {
    for (int i = 0; i < size; i++) {
      this.eepromCells[i].setSetpointValueThenUpdate(data[i]);
    }
  }

  public void setValue_setpoint(int address, int data) {
    if (address < 0 || address >= size) {
    } else {
      this.eepromCells[address].setSetpointValueThenUpdate(data);
    }
  }

  /**
   * The base is the current bounded setpoint, not the reading, so several bit changes to one byte
   * add up before anything is read back.
   */
  public void setValue_setpoint(int address, int dataBit, boolean bitState) {
    if (address < 0 || address >= size || dataBit < 0 || dataBit > 7) {
    } else
      this.eepromCells[address].setSetpointValueThenUpdate(MathTools.bitWrite((long) this.eepromCells[address].getBoundedValue(), dataBit, bitState));
  }

  public AO_Eeprom[] getEEPROM_array() {
    return this.eepromCells;
  }

  /**
   * Bounded by sSize_max rather than size, so cells above the active size can still be reached
   * here.
   */
  public AO_Eeprom getEEPROM(int address) {
    if (address < 0 || address >= sSize_max) return null;
    else return this.eepromCells[address];
  }

  /**
   * Returns all 8192 cells, not just the active size; NaN readings cast to 0.
   */
  public int[] getValues_reading() {
    int[] returnData = new int[this.eepromCells.length];
    for (int i = 0; i < returnData.length; i++) {
      returnData[i] = (int) this.eepromCells[i].getAnalogReadValue();
    }
    return returnData;
  }

  /**
   * Out of range returns 0, the same as a stored zero byte; the cast drops any fraction.
   */
  public int getValue_reading(int address) {
    int returnData = 0;
    if (address < 0 || address >= size) {
    } else {
      returnData = (int) this.eepromCells[address].getAnalogReadValue();
    }
    return returnData;
  }

  /**
   * dataBit is not range-checked here and goes straight to MathTools.bitRead.
   */
  public boolean getValue_reading(int address, int dataBit) {
    boolean returnData = false;
    if (address < 0 || address >= size) {
    } else {
      returnData = MathTools.bitRead((long) this.eepromCells[address].getAnalogReadValue(), dataBit);
    }
    return returnData;
  }

  /**
   * Like getValues_reading, but it reads the bounded setpoints and covers all 8192 cells.
   */
  public int[] getValues_setpoint() {
    int[] returnData = new int[this.eepromCells.length];
    for (int i = 0; i < returnData.length; i++) {
      returnData[i] = (int) this.eepromCells[i].getBoundedValue();
    }
    return returnData;
  }

  public int getValue_setpoint(int address) {
    int returnData = 0;
    if (address < 0 || address >= size) {
    } else {
      returnData = (int) this.eepromCells[address].getBoundedValue();
    }
    return returnData;
  }

  public boolean getValue_setpoint(int address, int dataBit) {
    boolean returnData = false;
    if (address < 0 || address >= size) {
    } else {
      returnData = MathTools.bitRead((long) this.eepromCells[address].getBoundedValue(), dataBit);
    }
    return returnData;
  }

  public void set_SetClear_reading(boolean reading) {
    this.setClearReading = reading;
  }

  public void set_SetClear_setpoint(boolean setpoint) {
    this.setClearSetpoint = setpoint;
  }

  public boolean get_SetClear_reading() {
    return this.setClearReading;
  }

  public boolean get_SetClear_setpoint() {
    return this.setClearSetpoint;
  }

  /**
   * Writes the whole register byte through setValue_reading and then refreshes all eight outputs.
   * With config disabled, the write is dropped and every output reads false.
   */
  public void setConfigRegister_reading(int data) {
    setValue_reading(getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER), data);
    for (int i = 0; i < 8; i++) {
      this.configRegisterDOs[i].setDigitalValueReadAndUpdate(this.getConfigRegister_reading(i));
    }
  }

  /**
   * The output refresh uses the same 0 to 7 guard that setValue_reading applies to the bit.
   */
  public void setConfigRegister_reading(int dataBit, boolean bitState) {
    setValue_reading(getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER), dataBit, bitState);
    if (dataBit >= 0 && dataBit <= 7) {
      this.configRegisterDOs[dataBit].setDigitalValueReadAndUpdate(this.getConfigRegister_reading(dataBit));
    }
  }

  /**
   * Changes only the byte setpoint; the register outputs follow readings, not setpoints.
   */
  public void setConfigRegister_setpoint(int data) {
    setValue_setpoint(getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER), data);
  }

  public void setConfigRegister_setpoint(int dataBit, boolean bitState) {
    setValue_setpoint(getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER), dataBit, bitState);
  }

  /**
   * The config flag is bit configFlagIndex (0) of the register byte.
   */
  public void setConfigFlag_reading(boolean bitState) {
    setValue_reading(getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER), this.configFlagIndex, bitState);
  }

  public void setConfigFlag_setpoint(boolean bitState) {
    setValue_setpoint(getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER), this.configFlagIndex, bitState);
  }

  public DigitalOutput[] getConfigRegister_DO_array() {
    return this.configRegisterDOs;
  }

  public DigitalOutput getConfigRegister_DO(int index) {
    if (index < 0 || index >= 8) return null;
    else return this.configRegisterDOs[index];
  }

  public int getConfigRegister_reading() {
    return getValue_reading(getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER));
  }

  public boolean getConfigRegister_reading(int dataBit) {
    return getValue_reading(getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER), dataBit);
  }

  public int getConfigRegister_setpoint() {
    return getValue_setpoint(getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER));
  }

  public boolean getConfigRegister_setpoint(int dataBit) {
    return getValue_setpoint(getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER), dataBit);
  }

  public boolean getConfigFlag_reading() {
    return getValue_reading(getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER), this.configFlagIndex);
  }

  public boolean getConfigFlag_setpoint() {
    return getValue_setpoint(getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER), this.configFlagIndex);
  }

  /**
   * Forwards to the device's communication manager and keeps no state here.
   */
  public Arduino_Protocol.MessageCommand_EEPROM_IOConfig getIOConfig_command() {
    return mArduinoDevice.getCommunicationManager().getEEPROM_IOConfig_command();
  }

  public AO_Boolean[] getBoolean_array() {
    return this.booleanCells;
  }

  /**
   * The bound is the array capacity, not the current layout; an index past getUserSpaces_IndexSize
   * returns a cell that no byte update feeds.
   */
  public AO_Boolean getBoolean(int index) {
    if (index < 0 || index >= sUserSpace_Boolean_IndexSize_max) return null;
    else return this.booleanCells[index];
  }

  public AO_Byte[] getByte_array() {
    return this.byteCells;
  }

  public AO_Byte getByte(int index) {
    if (index < 0 || index >= sUserSpace_Byte_IndexSize_max) return null;
    else return this.byteCells[index];
  }

  public AO_Integer[] getInteger_array() {
    return this.integerCells;
  }

  public AO_Integer getInteger(int index) {
    if (index < 0 || index >= sUserSpace_Integer_IndexSize_max) return null;
    else return this.integerCells[index];
  }

  public AO_Long[] getLong_array() {
    return this.longCells;
  }

  public AO_Long getLong(int index) {
    if (index < 0 || index >= sUserSpace_Long_IndexSize_max) return null;
    else return this.longCells[index];
  }

  public AO_Float[] getFloat_array() {
    return this.floatCells;
  }

  public AO_Float getFloat(int index) {
    if (index < 0 || index >= sUserSpace_Float_IndexSize_max) return null;
    else return this.floatCells[index];
  }

  public StringOutput[] getString_array() {
    return this.stringCells;
  }

  public StringOutput getString(int index) {
    if (index < 0 || index >= sUserSpace_String_IndexSize_max) return null;
    else return this.stringCells[index];
  }

  /**
   * Treats the user area as one range, from the boolean start to the string end, which holds
   * because defineSpaces packs the six spaces in that order with no gaps.
   */
  public boolean isAddressInUserSpace(int address) {
    if ((address >= getUserSpaces_Address(EEPROM_UserSpace.BOOLEAN) && address < getUserSpaces_Address(EEPROM_UserSpace.STRING) + getUserSpaces_Size(EEPROM_UserSpace.STRING))) return true;
    else return false;
  }

  /**
   * The range runs from the start of PIN_MODE to the end of CONFIG_REGISTER; it is always false
   * while config is disabled.
   */
  public boolean isAddressInConfigSpace(int address) {
    if (this.configSpaceEnabled) {
      if ((address >= getConfigSpaces_Address(EEPROM_ConfigSpace.PIN_MODE) && address < getConfigSpaces_Address(EEPROM_ConfigSpace.CONFIG_REGISTER) + getConfigSpaces_Size(EEPROM_ConfigSpace.CONFIG_REGISTER)))
        return true;
      else return false;
    } else return false;
  }

  public boolean isAddressInUserSpace(int address, EEPROM_UserSpace eepromUserSpace) {
    // UNKNOWN is rejected before its id can index the address and size arrays. A zero-size space
    // has an empty range and never matches.
    if (eepromUserSpace == EEPROM_UserSpace.UNKNOWN) return false;
    if ((address >= getUserSpaces_Address(eepromUserSpace) && address < getUserSpaces_Address(eepromUserSpace) + getUserSpaces_Size(eepromUserSpace))) return true;
    else return false;
  }

  public boolean isAddressInConfigSpace(int address, EEPROM_ConfigSpace eepromConfigSpace) {
    if (this.configSpaceEnabled) {
      if (eepromConfigSpace == EEPROM_ConfigSpace.UNKNOWN) return false;
      if ((address >= getConfigSpaces_Address(eepromConfigSpace) && address < getConfigSpaces_Address(eepromConfigSpace) + getConfigSpaces_Size(eepromConfigSpace))) return true;
      else return false;
    } else return false;
  }

  /**
   * Returns the first space, in enum order, whose range holds the address; when none matches, it
   * returns UNKNOWN.
   */
  public EEPROM_UserSpace getUserSpace(int address) {
    if (isAddressInUserSpace(address)) {
      for (EEPROM_UserSpace eepromUserSpace : EEPROM_UserSpace.values()) {
        if (isAddressInUserSpace(address, eepromUserSpace)) return eepromUserSpace;
      }
    }
    return EEPROM_UserSpace.UNKNOWN;
  }

  public EEPROM_ConfigSpace getConfigSpace(int address) {
    if (isAddressInConfigSpace(address)) {
      for (EEPROM_ConfigSpace eepromConfigSpace : EEPROM_ConfigSpace.values()) {
        if (isAddressInConfigSpace(address, eepromConfigSpace)) return eepromConfigSpace;
      }
    }
    return EEPROM_ConfigSpace.UNKNOWN;
  }

  /**
   * An address outside the space yields offset 0, so the result maps to index 0. Every caller in
   * this class checks membership first.
   */
  private int toSpaceOffset(int address, EEPROM_UserSpace eepromSpace) {
    if (isAddressInUserSpace(address, eepromSpace)) return (address - getUserSpaces_Address(eepromSpace));
    else return 0;
  }

  /**
   * An offset outside [0, space size) yields 0, which is also the first address of the boolean
   * space.
   */
  private int toGlobalAddress(int offset, EEPROM_UserSpace eepromSpace) {
    if ((offset >= 0 && offset < getUserSpaces_Size(eepromSpace))) return getUserSpaces_Address(eepromSpace) + offset;
    else return 0;
  }

  /**
   * Rounds an address down to the first byte of its slot by going to an index and back: an integer
   * byte at 155, in a space starting at 150, gives offset 5, index 2, offset 4 and address 154.
   */
  private int alignAddress(int address, EEPROM_UserSpace eepromUserSpace) {
    return getGlobalAddress_fromIndex(getIndexInSpace(address, eepromUserSpace), eepromUserSpace);
  }

  /**
   * Booleans multiply, because byte 3 of the boolean space holds booleans 24 to 31; the other
   * types divide, truncating to the index of the slot holding the byte.
   */
  public int getIndexInSpace(int address, EEPROM_UserSpace eepromUserSpace) {
    switch (eepromUserSpace) {
      case BOOLEAN:
        return toSpaceOffset(address, eepromUserSpace) * 8;
      case BYTE:
        return toSpaceOffset(address, eepromUserSpace);
      case INTEGER:
        return toSpaceOffset(address, eepromUserSpace) / 2;
      case FLOAT:
      case LONG:
        return toSpaceOffset(address, eepromUserSpace) / 4;
      case STRING:
        return toSpaceOffset(address, eepromUserSpace) / this.getStringSpace_MaxStringLength();
    }
    return 0;
  }

  /**
   * The inverse of getIndexInSpace: boolean 27 maps to byte 3 (27 / 8), and getBooleanValue takes
   * bit 27 % 8 = 3 from it; string 2 at length 30 maps to offset 60.
   */
  public int getGlobalAddress_fromIndex(int index, EEPROM_UserSpace eepromUserSpace) {
    switch (eepromUserSpace) {
      case BOOLEAN:
        return toGlobalAddress(index / 8, eepromUserSpace);
      case BYTE:
        return toGlobalAddress(index, eepromUserSpace);
      case INTEGER:
        return toGlobalAddress(index * 2, eepromUserSpace);
      case FLOAT:
      case LONG:
        return toGlobalAddress(index * 4, eepromUserSpace);
      case STRING:
        return toGlobalAddress(index * this.getStringSpace_MaxStringLength(), eepromUserSpace);
    }
    return 0;
  }

  /**
   * True only for the first byte of a complete slot. The index check rejects partial slots at the
   * end of a space: with 125 string bytes at length 30, offsets 120 to 124 give index 4, which is
   * not below 4.
   */
  public boolean isAddressLowestValueByte(int address, EEPROM_UserSpace eepromUserSpace) {
    if (isAddressInUserSpace(address, eepromUserSpace)) {
      int index = getIndexInSpace(address, eepromUserSpace);
      if (index >= 0 && index < getUserSpaces_IndexSize(eepromUserSpace)) {

      } else return false;
      switch (eepromUserSpace) {
        // Booleans and bytes take one byte per slot, so every in-range address starts one.
        default:
          return true;
        case INTEGER:
          if (toSpaceOffset(address, eepromUserSpace) % 2 == 0) return true;
          else return false;
        case FLOAT:
        case LONG:
          if (toSpaceOffset(address, eepromUserSpace) % 4 == 0) return true;
          else return false;
        case STRING:
          if (toSpaceOffset(address, eepromUserSpace) % this.getStringSpace_MaxStringLength() == 0) return true;
          else return false;
      }
    } else return false;
  }

  /**
   * Fans one byte out to eight cells: bit i goes to cell offset * 8 + i as 1 or 0, so the byte at
   * offset 2 updates cells 16 to 23.
   */
  public void setBooleanValue_reading(int address) {
    if (isAddressInUserSpace(address, EEPROM_UserSpace.BOOLEAN)) {
      for (int i = 0; i < 8; i++) {
        this.booleanCells[getIndexInSpace(address, EEPROM_UserSpace.BOOLEAN) + i].setAnalogReadValue(getValue_reading(address, i)? 1 : 0);
      }
    }
  }

  /**
   * bitIndex is not range-checked before it is added to the cell index.
   */
  public void setBooleanValue_reading(int address, int bitIndex) {
    if (isAddressInUserSpace(address, EEPROM_UserSpace.BOOLEAN)) {
      this.booleanCells[getIndexInSpace(address, EEPROM_UserSpace.BOOLEAN) + bitIndex].setAnalogReadValue(getValue_reading(address, bitIndex)? 1 : 0);
    }
  }

  /**
   * Any non-zero value counts as true. Only that bit of the byte setpoint changes, and
   * setValue_setpoint ignores bits outside 0 to 7.
   */
  public void setBooleanValue_setpoint(int address, int bitIndex, double booleanValue) {
    if (isAddressInUserSpace(address, EEPROM_UserSpace.BOOLEAN)) {
      setValue_setpoint(address, bitIndex, (booleanValue != 0)? true : false);
    }
  }

  /**
   * Decodes from the byte readings, not from the boolean cells: index 27 reads bit 3 of the
   * boolean space's byte 3.
   */
  public boolean getBooleanValue(int index) {
    if (index >= 0 && index < getUserSpaces_IndexSize(EEPROM_UserSpace.BOOLEAN)) return getValue_reading(getGlobalAddress_fromIndex(index, EEPROM_UserSpace.BOOLEAN), index % 8);
    else return false;
  }

  /**
   * The reading is copied unchanged; a byte's index equals its offset.
   */
  public void setByteValue_reading(int address) {
    if (isAddressInUserSpace(address, EEPROM_UserSpace.BYTE)) {
      this.byteCells[getIndexInSpace(address, EEPROM_UserSpace.BYTE)].setAnalogReadValue(getValue_reading(address));
    }
  }

  /**
   * The cast truncates the double toward zero before it becomes the byte setpoint.
   */
  public void setByteValue_setpoint(int address, double byteValue) {
    if (isAddressInUserSpace(address, EEPROM_UserSpace.BYTE)) {
      setValue_setpoint(address, (int) (byteValue));
    }
  }

  /**
   * The bound uses the space's byte size, which for bytes equals the index count.
   */
  public char getByteValue(int index) {
    if (index >= 0 && index < getUserSpaces_Size(EEPROM_UserSpace.BYTE)) return (char) getValue_reading(getGlobalAddress_fromIndex(index, EEPROM_UserSpace.BYTE));
    else return '\0';
  }

  /**
   * Runs for either byte of an integer; aligning to the slot start makes both calls rebuild the
   * same value. The lower address goes to MathTools as the first byte and the next address as the
   * second, giving the short stored in the cell.
   */
  public void setIntegerValue_reading(int address) {
    if (isAddressInUserSpace(address, EEPROM_UserSpace.INTEGER)) {
      int addressLowerByte = alignAddress(address, EEPROM_UserSpace.INTEGER);
      short L = (short) getValue_reading(addressLowerByte);
      short H = (short) getValue_reading(addressLowerByte + 1);
      short concatenated = MathTools.concatenates_Eight_To_Sixteen_Bit(L, H);

      this.integerCells[getIndexInSpace(address, EEPROM_UserSpace.INTEGER)].setAnalogReadValue(concatenated);
    }
  }

  /**
   * There is no alignment, so the caller must pass the first byte of the slot. The
   * get_EightLowerBits result goes to the lower address, matching the argument order the reading
   * side uses; the double is truncated to int first.
   */
  public void setIntegerValue_setpoint(int address, double integerValue) {
    if (isAddressInUserSpace(address, EEPROM_UserSpace.INTEGER)) {
      int addressLowerByte = address;
      int addressHigherByte = address + 1;
      int L = MathTools.get_EightLowerBits((int) (integerValue));
      int H = MathTools.get_EightHigherBits((int) (integerValue));

      setValue_setpoint(addressLowerByte, L);
      setValue_setpoint(addressHigherByte, H);
    }
  }

  /**
   * Decodes from the byte readings with the same byte order as setIntegerValue_reading.
   */
  public short getIntegerValue(int index) {
    if (index >= 0 && index < getUserSpaces_Size(EEPROM_UserSpace.INTEGER)) {
      int addressLowerByte = getGlobalAddress_fromIndex(index, EEPROM_UserSpace.INTEGER);
      short L = (short) getValue_reading(addressLowerByte);
      short H = (short) getValue_reading(addressLowerByte + 1);
      return MathTools.concatenates_Eight_To_Sixteen_Bit(L, H);
    } else return 0;
  }

  /**
   * Rebuilds the slot's four bytes from its aligned start: pairs (0, 1) and (2, 3) are joined into
   * 16-bit halves, lower pair first, then into one int, so the cell holds a 32-bit value.
   */
  public void setLongValue_reading(int address) {
    if (isAddressInUserSpace(address, EEPROM_UserSpace.LONG)) {

      int addressL_L = alignAddress(address, EEPROM_UserSpace.LONG);
      int addressL_H = alignAddress(address, EEPROM_UserSpace.LONG) + 1;
      int addressH_L = alignAddress(address, EEPROM_UserSpace.LONG) + 2;
      int addressH_H = alignAddress(address, EEPROM_UserSpace.LONG) + 3;

      int L_L = getValue_reading(addressL_L);
      int L_H = getValue_reading(addressL_H);
      int H_L = getValue_reading(addressH_L);
      int H_H = getValue_reading(addressH_H);
      int concatenated = MathTools.concatenates_Sixteen_To_ThirtyTwo_bit(MathTools.concatenates_Eight_To_Sixteen_Bit(L_L, L_H), MathTools.concatenates_Eight_To_Sixteen_Bit(H_L, H_H));

      this.longCells[getIndexInSpace(address, EEPROM_UserSpace.LONG)].setAnalogReadValue(concatenated);
    }
  }

  /**
   * The double is narrowed to int, which in Java clamps values out of range to the int limits and
   * turns NaN into 0. The low 16-bit half goes to the two lower addresses, mirroring the reading
   * order, and the caller passes the first byte.
   */
  public void setLongValue_setpoint(int address, double longValue) {
    if (isAddressInUserSpace(address, EEPROM_UserSpace.LONG)) {
      int addressL_L = address;
      int addressL_H = address + 1;
      int addressH_L = address + 2;
      int addressH_H = address + 3;

      int L_L = MathTools.get_EightLowerBits(MathTools.get_SixteenLowerBits((int) (longValue)));
      int L_H = MathTools.get_EightHigherBits(MathTools.get_SixteenLowerBits((int) (longValue)));
      int H_L = MathTools.get_EightLowerBits(MathTools.get_SixteenHigherBits((int) (longValue)));
      int H_H = MathTools.get_EightHigherBits(MathTools.get_SixteenHigherBits((int) (longValue)));

      setValue_setpoint(addressL_L, L_L);
      setValue_setpoint(addressL_H, L_H);
      setValue_setpoint(addressH_L, H_L);
      setValue_setpoint(addressH_H, H_H);
    }
  }

  /**
   * Same decode as setLongValue_reading, read from byte readings; out of range returns 0.
   */
  public int getLongValue(int index) {
    if (index >= 0 && index < getUserSpaces_Size(EEPROM_UserSpace.LONG)) {
      int addressL_L = getGlobalAddress_fromIndex(index, EEPROM_UserSpace.LONG);
      int addressL_H = getGlobalAddress_fromIndex(index, EEPROM_UserSpace.LONG) + 1;
      int addressH_L = getGlobalAddress_fromIndex(index, EEPROM_UserSpace.LONG) + 2;
      int addressH_H = getGlobalAddress_fromIndex(index, EEPROM_UserSpace.LONG) + 3;

      int L_L = getValue_reading(addressL_L);
      int L_H = getValue_reading(addressL_H);
      int H_L = getValue_reading(addressH_L);
      int H_H = getValue_reading(addressH_H);

      return MathTools.concatenates_Sixteen_To_ThirtyTwo_bit(MathTools.concatenates_Eight_To_Sixteen_Bit(L_L, L_H), MathTools.concatenates_Eight_To_Sixteen_Bit(H_L, H_H));
    } else return 0;
  }

  /**
   * Assembled like a long; the 32-bit result passes through MathTools.int_to_float and then
   * float_to_double before it reaches the cell.
   */
  public void setFloatValue_reading(int address) {
    if (isAddressInUserSpace(address, EEPROM_UserSpace.FLOAT)) {
      int addressL_L = alignAddress(address, EEPROM_UserSpace.FLOAT);
      int addressL_H = alignAddress(address, EEPROM_UserSpace.FLOAT) + 1;
      int addressH_L = alignAddress(address, EEPROM_UserSpace.FLOAT) + 2;
      int addressH_H = alignAddress(address, EEPROM_UserSpace.FLOAT) + 3;

      int L_L = getValue_reading(addressL_L);
      int L_H = getValue_reading(addressL_H);
      int H_L = getValue_reading(addressH_L);
      int H_H = getValue_reading(addressH_H);
      int concatenated = MathTools.concatenates_Sixteen_To_ThirtyTwo_bit(MathTools.concatenates_Eight_To_Sixteen_Bit(L_L, L_H), MathTools.concatenates_Eight_To_Sixteen_Bit(H_L, H_H));

      this.floatCells[getIndexInSpace(address, EEPROM_UserSpace.FLOAT)].setAnalogReadValue(MathTools.float_to_double(MathTools.int_to_float(concatenated)));
    }
  }

  public void setFloatValue_setpoint(int address, double floatValue) {
    if (isAddressInUserSpace(address, EEPROM_UserSpace.FLOAT)) {
      int addressL_L = address;
      int addressL_H = address + 1;
      int addressH_L = address + 2;
      int addressH_H = address + 3;

      // The value is narrowed to float, converted by MathTools.float_to_int, and split into four
      // bytes in the same order as longs.
      long z = MathTools.float_to_int((float) (floatValue));
      int L_L = MathTools.get_EightLowerBits(MathTools.get_SixteenLowerBits(z));
      int L_H = MathTools.get_EightHigherBits(MathTools.get_SixteenLowerBits(z));
      int H_L = MathTools.get_EightLowerBits(MathTools.get_SixteenHigherBits(z));
      int H_H = MathTools.get_EightHigherBits(MathTools.get_SixteenHigherBits(z));

      setValue_setpoint(addressL_L, L_L);
      setValue_setpoint(addressL_H, L_H);
      setValue_setpoint(addressH_L, H_L);
      setValue_setpoint(addressH_H, H_H);
    }
  }

  /**
   * Out of range returns 0, which looks the same as a stored 0.0f.
   */
  public float getFloatValue(int index) {
    if (index >= 0 && index < getUserSpaces_Size(EEPROM_UserSpace.FLOAT)) {
      int addressL_L = getGlobalAddress_fromIndex(index, EEPROM_UserSpace.FLOAT);
      int addressL_H = getGlobalAddress_fromIndex(index, EEPROM_UserSpace.FLOAT) + 1;
      int addressH_L = getGlobalAddress_fromIndex(index, EEPROM_UserSpace.FLOAT) + 2;
      int addressH_H = getGlobalAddress_fromIndex(index, EEPROM_UserSpace.FLOAT) + 3;

      int L_L = getValue_reading(addressL_L);
      int L_H = getValue_reading(addressL_H);
      int H_L = getValue_reading(addressH_L);
      int H_H = getValue_reading(addressH_H);

      int z = MathTools.concatenates_Sixteen_To_ThirtyTwo_bit(MathTools.concatenates_Eight_To_Sixteen_Bit(L_L, L_H), MathTools.concatenates_Eight_To_Sixteen_Bit(H_L, H_H));
      float f = MathTools.int_to_float(z);

      return f;
    } else return 0;
  }

  /**
   * Updates one character per call. With the string space at 850 and length 30, address 915 gives
   * offset 65, which is string 2, position 5.
   */
  public void setStringValue_reading(int address) {
    if (isAddressInUserSpace(address, EEPROM_UserSpace.STRING)) {

      int indexInString = getIndexInSpace(address, EEPROM_UserSpace.STRING);
      int offsetInString = toSpaceOffset(address, EEPROM_UserSpace.STRING) % this.getStringSpace_MaxStringLength();
      this.stringCells[indexInString].setReadValue_CharAt(offsetInString, (char) getValue_reading(address));
    }
  }

  /**
   * The value is truncated to the maximum length. A non-empty value writes exactly that many bytes
   * with zero padding, so "abc" at length 30 gives 3 characters and 27 zeros, clearing any old
   * tail. The caller passes the first byte of the slot, and a null value throws at length().
   */
  public void setStringValue_setpoint(int address, String stringValue) {
    if (isAddressInUserSpace(address, EEPROM_UserSpace.STRING)) {
      int stringLength = Math.min(stringValue.length(), this.getStringSpace_MaxStringLength());
      // An empty string writes a single terminating 0 and leaves the following setpoints as they
      // were.
      if (stringLength == 0) {
        setValue_setpoint(address, 0);
        return;
      }

      for (int i = 0; i < this.getStringSpace_MaxStringLength(); i++) {
        if (i < stringLength) setValue_setpoint(address + i, stringValue.charAt(i));
        else setValue_setpoint(address + i, 0);
      }
    }
  }

  /**
   * Reads characters until the first zero byte or the maximum length. Unread bytes (NaN cast to 0)
   * end the string at once, so a string never read returns "".
   */
  public String getStringValue(int index) {
    String stringValue = "";
    if (index >= 0 && index < getUserSpaces_Size(EEPROM_UserSpace.STRING)) {

      int addressStart = getGlobalAddress_fromIndex(index, EEPROM_UserSpace.STRING);
      for (int i = 0; i < getStringSpace_MaxStringLength(); i++) {
        if ((char) getValue_reading(addressStart + i) == 0) break;
        else stringValue += (char) getValue_reading(addressStart + i);
      }
    }
    return stringValue;
  }

  /**
   * Calls all six decoders for every active address, and each decoder checks its own space.
   * Multi-byte values are rebuilt once per byte (integers twice, longs and floats four times),
   * each time from the whole aligned slot.
   */
  public void updateUserSpaces_Values_reading() {
    for (int address = 0; address < this.size; address++) {
      setBooleanValue_reading(address);
      setByteValue_reading(address);
      setIntegerValue_reading(address);
      setLongValue_reading(address);
      setFloatValue_reading(address);
      setStringValue_reading(address);
    }
  }

  /**
   * Single-address form of the pass above; an address outside the user spaces passes through all
   * six checks without effect.
   */
  public void updateUserSpaces_Value_reading(int address) {
    setBooleanValue_reading(address);
    setByteValue_reading(address);
    setIntegerValue_reading(address);
    setLongValue_reading(address);
    setFloatValue_reading(address);
    setStringValue_reading(address);
  }

  /**
   * Differs from the single-address form only in refreshing just the one boolean cell for
   * bitIndex.
   */
  public void updateUserSpaces_Value_reading(int address, int bitIndex) {
    setBooleanValue_reading(address, bitIndex);
    setByteValue_reading(address);
    setIntegerValue_reading(address);
    setLongValue_reading(address);
    setFloatValue_reading(address);
    setStringValue_reading(address);
  }
}
