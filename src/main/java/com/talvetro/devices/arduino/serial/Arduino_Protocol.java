/*
 * Encodes query messages for an Arduino board and decodes its replies into an Arduino_Response,
 * writing decoded readings and board features straight into the ArduinoDevice. Every message has
 * the same layout: a prefix character, a message type code, and a one-hex-digit config byte whose
 * bits flag write mode, an index and an address. After that come the optional index and address
 * fields, a payload, an optional checksum, and CRLF. One mode, fixed in the constructor, sets the
 * wire format: decimal or hex numbers, fields split by a separator or sliced by fixed width,
 * readable or one-character type codes, and a checksum or none. Decoding moves a cursor kept in
 * inherited fields (mInput, mInput_index, the analyzed and remaining buffers), so each read helper
 * relies on the previous one having advanced it. Readings split over several chunk messages are
 * collected in instance arrays and published once the chunk holding the last channel has been
 * parsed.
 */
package com.talvetro.devices.arduino.serial;

import com.talvetro.devices.arduino.Arduino.Board;
import com.talvetro.devices.arduino.Arduino.Board_Variant;
import com.talvetro.devices.arduino.Arduino.DacMode;
import com.talvetro.devices.arduino.Arduino.EEPROM_UserSpace;
import com.talvetro.devices.arduino.Arduino.InputMode;
import com.talvetro.devices.arduino.Arduino.InputModeOption;
import com.talvetro.devices.arduino.Arduino.InputOutputMode;
import com.talvetro.devices.arduino.Arduino.OutputType;
import com.talvetro.devices.arduino.Arduino.ServoMode;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.arduino.serial.Arduino_Response.Arduino_ResponseType;
import com.talvetro.devices.serialPort.SerialCom_Protocol;
import com.talvetro.toolbox.MathTools;
import com.talvetro.toolbox.Timing;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One instance serves one ArduinoDevice. The builder methods and analyzeMessage share mOutput and
 * the input cursor fields, so an instance handles one exchange at a time; only analyzeMessage is
 * synchronized.
 */
public class Arduino_Protocol extends SerialCom_Protocol {

	// CONSTANTS

	private enum MessagePrefix
	{
		/**
		 * Prefixes that open a reply ("#" for a normal reply, "!" for an error report) and every
		 * outgoing query ("$"). The constructor copies them into the start-string fields inherited
		 * from the base class.
		 */
		NORMAL_RESPONSE("#"),
		ERROR_RESPONSE("!"),
		QUERY("$");

		private String type;

		MessagePrefix(final String type) {
			this.type = type;
		}

		@Override
		public final String toString() {
			return type;
		}
	}

	/**
	 * Error codes the board sends after the "!" prefix, each with a readable two-letter code, a
	 * one-character code and a description that analyzeMessage puts into the response.
	 */
	private enum ErrorCode
	{
		ADDRESS_MISSING("AM", 0x30, "Address missing"), 
		INDEX_NOT_ALLOWED("IA", 0x31, "Index not allowed"), 
		INVALID_MESSAGE_TYPE("MT", 0x32, "Invalid message type"), 
		INVALID_READWRITE_MODE("RW", 0x33, "Invalid Read/Write mode"), 
		INVALID_INDEX("IN", 0x34, "Invalid index"), 
		INVALID_ADDRESS("AD", 0x35, "Invalid address"),
		UNKNOWN_SENDER("US", 0x36, "Unknown sender"),
		MESSAGE_TOO_SHORT("TS", 0x37, "Message is too short"),
		INVALID_CHECKSUM("CS", 0x38, "Invalid Checksum"),
		CHECKSUM_MISMATCH("CM", 0x39, "Checksum mismatch"),
		INDEX_REQUIRED("IR", 0x3A, "Index Required"),
		UNKNOWN ("Unknown", 0x00, "Unknown");

		private String mReadableType;
		private int mNonReadableType;
		private String mDescription;
		private static Protocol_Obfuscation protocol = Arduino_Protocol.Protocol_Obfuscation.OBFUSCATED;  // <<<< HERE ! change obfuscation strength DEBUG_CONFIG

		private ErrorCode(String readableType, int nonReadableType, String description) {
			mReadableType = readableType;
			mNonReadableType = nonReadableType;
			mDescription = description;
		}

		@Override
		public final String toString() {
			if (protocol.isReadableMessageTypeUsed()) {
				return mReadableType;
			} else {      	
				// When readable codes are off, the int is cast to char, so every code on the wire
				// is exactly one character long. A one-character readField in analyzeMessage is
				// enough to read it.
				return String.valueOf((char)mNonReadableType);
			}
		}

		public final String getDescription() {
			return mDescription;
		}

		/**
		 * Match an enum constant to a string
		 * 
		 * @param str
		 *            the string to match
		 * @return the corresponding enum constant, or UNKNOWN if none matches the string
		 */
		public static ErrorCode getErrorCodeFromString(String str)
		{
			// Matching goes through toString, so the incoming text is compared with whichever form
			// the current mode produces. In the one-character mode, a readable code such as "AM"
			// never matches. A null str throws NullPointerException here.
			for (ErrorCode enumVal : ErrorCode.values())
			{
				if (str.equals(enumVal.toString()))
				{
					return enumVal;
				}
			}
			return UNKNOWN;  // special value used when no match is found
		}

	}

	/**
	 * "_" separates fields in separator modes and also ends variable-length strings read by
	 * readRemaining. "&" in place of a payload marks a reply that carries no data.
	 */
	private enum Marker2 
	{
		SEPARATOR("_"),
		EMPTY_DATA("&");
		
		private String type;

		private Marker2(final String type) {
			this.type = type;
		}

		@Override
		public final String toString() {
			return type;
		}
	}



	/**
	 * Every command and reply type, each with a readable code and a one-character code. toString
	 * picks one of the two from a static mode shared by all instances, and that same string is
	 * what is sent, matched on receive and checked against the debug filter list.
	 */
	public enum Arduino_MessageType
	{ 
		BOARD_FEATURES_REQUEST ("Bf", 0x31), 
		BOARD_FEATURES ("Bq", 0x30), 
		BOARD_HAS_STARTED ("BS", 0x32), 
		SRAM ("M0", 0x3A), 
		FREE_RAM ("FR", 0x3D), 
		CYCLE_TIME ("CT", 0x5A), 
		ARDUINO_TIME ("TM", 0x5C), 
		HITI_STRING ("S0", 0x79), 
		EEPROM ("EE", 0x70),         
		EEPROM_STARTTRANSMISSION ("Es", 0x71),        
		EEPROM_ENDTRANSMISSION ("Ee", 0x72),     
		EEPROM_IOCONFIG ("Ec", 0x73),   
		EEPROM_CONFIGREGISTER ("Ep", 0x74),   
		PIN_MODE ("PM", 0x60), 
		DI_VALUES ("DI", 0x61), 
		DO_VALUES ("DO", 0x62), 
		AI_VALUES ("AI", 0x63), 
		OUTPUT_TYPE ("OT", 0x64), 
		PWM_AVAILABILITY ("PA", 0x65), 
		PWM_VALUES ("PW", 0x66), 
		SERVO_MODE ("SM", 0x67), 
		SERVO_VALUES ("SV", 0x68), 
		DD_VALUES ("DD", 0x69), 
		AD_MASK ("AM", 0x6A), 
		AD_VALUES ("AD", 0x6B), 
		DAC_MODE ("DM", 0x6C), 
		DAC_VALUES ("DA", 0x6D), 
		MULTI_X_SUBSCRIBE ("Xs", 0x5B), 
		MULTI_X_UNSUBSCRIBE ("Xu", 0x5D), 
		MULTI_X0 ("X0", 0x40), 
		MULTI_X1 ("X1", 0x41), 
		MULTI_X2 ("X2", 0x42), 
		MULTI_X3 ("X3", 0x43), 
		MULTI_X4 ("X4", 0x44), 
		MULTI_X5 ("X5", 0x45), 
		MULTI_X6 ("X6", 0x46), 
		MULTI_X7 ("X7", 0x47), 
		MULTI_X8 ("X8", 0x48), 
		MULTI_X9 ("X9", 0x49), 
		MULTI_XA ("XA", 0x4A), 
		MULTI_XB ("XB", 0x4B), 
		MULTI_XC ("XC", 0x4C), 
		MULTI_XD ("XD", 0x4D), 
		MULTI_XE ("XE", 0x4E), 
		MULTI_XF ("XF", 0x4F), 
		MULTI_XG ("XG", 0x50), 
		MULTI_XH ("XH", 0x51), 
		ACQUISITION ("Aq", 0x7A), 
		ACQUISITION_SUBSCRIBE ("As", 0x7B), 
		ACQUISITION_UNSUBSCRIBE ("Au", 0x7D), 
		UNKNOWN ("Unknown", 0x00);



		private String mReadableType;
		private int mNonReadableType;
		private static Protocol_Obfuscation protocol = Arduino_Protocol.Protocol_Obfuscation.OBFUSCATED;  // <<<< HERE ! change obfuscation strength DEBUG_CONFIG


		private Arduino_MessageType(String readableType, int nonReadableType) {
			mReadableType = readableType;
			mNonReadableType = nonReadableType;
		}

		public static void setProtocolObfuscation(Protocol_Obfuscation obfuscation)
		{
			protocol = obfuscation;
		}

		@Override
		public final String toString() {
			// Outgoing messages and getEnumFromString both call this, so both ends must use the
			// same setting. With readable codes on, a type is two characters wide and cannot be
			// read by the one-character readField used in the non-separator layout.
			if (protocol.isReadableMessageTypeUsed()) {
				return mReadableType;
			} else {      	
				return String.valueOf((char)mNonReadableType);
			}
		}

		public final String getReadableType() {
			return mReadableType;
		}

		/**
		 * Match an enum constant to a string
		 * 
		 * @param str
		 *            the string to match
		 * @return the corresponding enum constant, or UNKNOWN if none matches the string
		 */
		public static Arduino_MessageType getEnumFromString(String str)
		{
			// A linear scan over all constants. Duplicate one-character codes would resolve to
			// whichever constant is declared first, so new constants need a unique code. Unmatched
			// text yields UNKNOWN, which analyzeMessage reports as "Bad Message Type".
			for (Arduino_MessageType enumVal : Arduino_MessageType.values())
			{
				if (str.equals(enumVal.toString()))
				{
					return enumVal;
				}
			}
			return UNKNOWN;  // special value used when no match is found
		}

	}

	/**
	 * Each constant bundles five wire-format flags in constructor order: decimal numbers,
	 * separators, readable type codes, checksum, and zero-padding of hex fields. FULLY_READABLE
	 * and USE_INT use decimal with separators and no checksum, and differ only in type codes. The
	 * other two use hex, one-character codes and a checksum; one of them relies on separators
	 * without padding, the other on fixed widths with zero-padding.
	 */
	public enum Protocol_Obfuscation
	{
		FULLY_READABLE 		(true,true,true,false,false),
		USE_INT 			(true,true,false,false,false),
		USE_SEPARATOR 		(false,true,false,true,false),
		OBFUSCATED 			(false,false,false,true,true);

		private boolean mUseInt = false;
		private boolean mUseSeparator = false;
		private boolean mUseReadableMessageType = false;
		private boolean mUseCRC = false;
		private boolean mFillHexWithZeros = false;

		/**
		 * The flag order here must match the argument order in the constant list above. Swapping
		 * two arguments silently changes the wire format.
		 */
		Protocol_Obfuscation(boolean useInt,boolean useSeparator,boolean useReadableMessageType,boolean useCRC,boolean fill)
		{
			mUseInt = useInt;
			mUseSeparator = useSeparator;
			mUseReadableMessageType = useReadableMessageType;
			mUseCRC = useCRC;
			mFillHexWithZeros = fill;
		}

		public final boolean isIntUsed()
		{
			return mUseInt;
		}

		public final boolean isSeparatorUsed()
		{
			return mUseSeparator;
		}

		public final boolean isReadableMessageTypeUsed()
		{
			return mUseReadableMessageType;
		}

		public final boolean isCrcUsed()
		{
			return mUseCRC;
		}

		public final boolean isHexFilledWithZeros()
		{
			return mFillHexWithZeros;
		}

	}

	/**
	 * Command codes sent as the payload of an EEPROM_IOCONFIG write, taken from the EEPROM
	 * manager's current IO-config command.
	 */
	public enum MessageCommand_EEPROM_IOConfig
	{
		SAVE(0x00),
		LOAD(0x01),
		CLEAR(0x02);
		
		private int value;

		MessageCommand_EEPROM_IOConfig(int value)
		{
			this.value = value;
		}
		
		public final int getValue()
		{
			return value;
		}

	}

	/**
	 * Field widths in characters, used for zero-padding on send and for fixed-width slicing in the
	 * non-separator layout. In separator modes readField ignores the width, so these values only
	 * matter for padding there. For example, SERVO 5 holds a servo value times 1000 as five hex
	 * digits.
	 */
	private enum FieldWidth
	{
		CYCLE_TIME(5),
		AI(3),
		SERVO(5),
		X_QUERY_PERIOD(2);

		private int value;

		FieldWidth(int value)
		{
			this.value = value;
		}
		
		public final int getValue2()
		{
			return value;
		}

	}

	// DATA MEMBERS

	private ArduinoDevice mArduinoDevice;
	/**
	 * The four arrays below collect one reading set across its chunk messages. The first chunk
	 * replaces the array and later chunks fill in their slots, so they persist between
	 * analyzeMessage calls.
	 */
	private int[] analogInputValues;
	private int[] pwmValues;
	private double[] servoValues;
	private double[] adValues;
	/**
	 * Set to false in the constructor and not read by the methods in this class.
	 */
	private boolean pendingFlag;
	/**
	 * Fixed for the life of the instance. Every encode and decode branch switches on it, and the
	 * constructor copies it into the shared message-type setting.
	 */
	private final Protocol_Obfuscation obfuscation;


	// CONSTRUCTOR

	public Arduino_Protocol(ArduinoDevice arduinoDevice)
	{
		// The base-class constructor runs first. The fields assigned below are inherited, and
		// their values replace whatever the base class set.
		super();

		// device
		mArduinoDevice = arduinoDevice;

		// fields specifications
		mSpecialChar_Separator = Marker2.SEPARATOR.toString();
		mInput_StartString = MessagePrefix.NORMAL_RESPONSE.toString();
		mInputError_StartString = MessagePrefix.ERROR_RESPONSE.toString();
		// Incoming messages end with CRLF. The builders append the same pair to outgoing messages
		// after the checksum is computed, so the terminator is never counted in the checksum.
		mInput_EndString = "\r\n";
		mOutput_StartString = MessagePrefix.QUERY.toString();

		// The mode must be pushed into Arduino_MessageType before any message is built or parsed.
		// Otherwise type codes would be produced and matched in a different form from the rest of
		// the fields.
		obfuscation = Protocol_Obfuscation.OBFUSCATED;  // <<<< HERE ! change obfuscation strength DEBUG_CONFIG
		Arduino_MessageType.setProtocolObfuscation(obfuscation);

		// The inherited CRC flag mirrors the mode so that base-class code sees the same checksum
		// setting as the code here.
		mUseCRC = obfuscation.isCrcUsed();

		pendingFlag = false;
	}


	// PRIVATE METHODS

	private String appendSeparator(String string)
	{
		// In separator modes every field carries a trailing "_". In fixed-width modes nothing is
		// added and the receiver relies on field widths alone.
		return string + (obfuscation.isSeparatorUsed() ? mSpecialChar_Separator : "");
	}
	private int parseIntValue(String value)
	{
		// Decimal or hex is chosen by constant rather than by isIntUsed, and the two agree for all
		// four constants. A new mode constant falls into the hex branch through default. Text that
		// is not a valid number raises NumberFormatException, which analyzeMessage turns into an
		// INCORRECT response.
		switch(obfuscation)
		{
		case FULLY_READABLE:
		case USE_INT:
			return Integer.parseInt(value);
		case USE_SEPARATOR:
		case OBFUSCATED:
		default:
			return MathTools.hexString_to_int(value);
		}
	}
	private double parseDoubleValue(String value)
	{
		switch(obfuscation)
		{
		case FULLY_READABLE:
		case USE_INT:
			// The "ovf" check tests mInput_AnalyzedBuffer instead of value. Every caller passes
			// mInput_AnalyzedBuffer, so both hold the same text, and an overflow reported by the
			// board becomes NaN rather than a parse error.
			if(mInput_AnalyzedBuffer.equals("ovf"))
			{
				return Double.NaN;
			}
			else
			{
				return Double.parseDouble(value);
			}
		case USE_SEPARATOR:
		case OBFUSCATED:
		default:
			return MathTools.hexString_to_float(value);
		}
	}

	private String formatHex(int value,int maxLengthWithZeros,boolean separatorDisabled)
	{
		// Converts to hex, then pads and adds a separator according to the mode. For example, 0x1A
		// with a width of 4 becomes "001A" when zero-padding is on and "1A" otherwise.
		return padField(MathTools.int_to_hexString(value), maxLengthWithZeros, separatorDisabled);
	}

	private String toHexField(int value)
	{
		// Width 0 means no padding. It is used only to print both checksums in the CRC-mismatch
		// error text.
		return formatHex(value,0,false);
	}

	private String booleanField(boolean value)
	{
		// Boolean payloads are single hex digits, read back with readField(1,...) and
		// hexString_to_boolean on the receive side.
		return appendSeparator(MathTools.boolean_to_hexString(value));
	}

	private String formatValue(int value, int maxLengthWithZeros)
	{
		// Decimal modes ignore the width, since those modes always use separators and never
		// zero-padding. Hex modes pad to maxLengthWithZeros when zero-padding is on.
		switch(obfuscation)
		{
		case FULLY_READABLE:
		case USE_INT:
			return appendSeparator(String.valueOf(value));
		case USE_SEPARATOR:
		case OBFUSCATED:
		default:
			return formatHex(value, maxLengthWithZeros,false);
		}
	}

	private String formatFloatValue(float value, int maxLengthWithZeros)
	{
		switch(obfuscation)
		{
		case FULLY_READABLE:
		case USE_INT:
			return appendSeparator(String.valueOf(value));
		case USE_SEPARATOR:
		case OBFUSCATED:
		default:
			// Hex modes send the float through MathTools.float_to_hexString, and parseDoubleValue
			// reads it back with hexString_to_float. Both sides must use the same encoding, and
			// the receiver slices eight characters for AD values.
			return padField(MathTools.float_to_hexString(value), maxLengthWithZeros, false);
		}
	}

	private static int checksum(String string)
	{
		// Additive checksum over the character codes of the whole message built so far. The char
		// accumulator wraps at 65536, which is a multiple of 256, so the low byte is the same as
		// with an int. For example, codes summing to 419 (0x1A3) give 0xA3.
		char checkSum = 0;

		for (int i = 0; i < string.length(); i++)
		{
			checkSum += string.charAt(i);
		}

		return checkSum & 0xFF;
	}
	private String checksumField(String string)
	{
		// Two hex digits with zero-padding on. The separator is suppressed because the checksum is
		// the last field before CRLF, and analyzeMessage locates it by counting back from the end
		// of the message.
		return formatHex(checksum(string), 2, true);
	}
	private boolean readField(int length,boolean withException) throws MessageSplitException
	{     
		// Fixed-width layout: the field is cut at mInput_index and the cursor moves forward. The
		// end limit is the checksum position when a checksum is used, otherwise the end of the
		// message, so a field never swallows checksum digits.
		if(!obfuscation.isSeparatorUsed())
		{
			// A non-positive width is treated as 1. A HITI string ending exactly at the checksum
			// therefore still reads one character, and then fails the bounds check if none is
			// left.
			if(length <= 0)
			{
				length = 1;
			}
			if((obfuscation.isCrcUsed() && mInput_CRC_index >= mInput_index + length) ||
					(!obfuscation.isCrcUsed() && mInput_length >= mInput_index + length))
			{
				mInput_AnalyzedBuffer = mInput.substring(mInput_index, mInput_index + length);
				mInput_index += length;
				// Keeps mInput_RemainingBuffer in step with the fixed-width cursor.
				// analyzeMessage's data checks and the error-reply path read it later.
				mInput_RemainingBuffer = mInput.substring(mInput_index,obfuscation.isCrcUsed() ? mInput_CRC_index : mInput_length);
			}
			else
			{
				if(withException)
				{
					throw new MessageSplitException();
				}
				else
				{
					return false;
				}
			}
		}
		else
		{
			// Separator layout: the width is ignored and the next token is taken from
			// mInput_RemainingBuffer. With withException false, a missing separator returns false
			// instead of throwing, so the caller can mark the response as incorrect.
			if(withException)
			{
				splitRemaining();
			}
			else
			{
				if(remainingHasSeparator())
				{
					trySplitRemaining();
				}
				else
				{
					return false;
				}
			}
		}    
		return true;
	}
	private void readRemaining() throws MessageSplitException
	{
		if(!obfuscation.isSeparatorUsed())
		{
			// Variable-length strings end at the next separator even in the fixed-width layout.
			// The cursor skips the token plus one character, which relies on the separator being
			// exactly one character long.
			splitMessage(mInput.substring(mInput_index)); 
			mInput_index += mInput_AnalyzedBuffer.length() + 1;
		}
		else
		{
			splitRemaining();
		}
	}
	private void readLongField() throws MessageSplitException
	{
		// Pin masks are twice as wide on MEGA boards: 16 hex digits, or two tokens in separator
		// layout. So the board must already be set by the BOARD_FEATURES index 0 reply before
		// pin-mask replies can be parsed correctly.
		if(mArduinoDevice.getBoard().getVariant() == Board_Variant.MEGA)
		{
			if(!obfuscation.isSeparatorUsed())
			{
				readField(16,true);
			}
			else
			{
				splitRemaining();
				String buffer = mInput_AnalyzedBuffer;
				splitRemaining();

				// The low token may arrive without leading zeros, so it is padded to 8 digits
				// before joining. For example, tokens "1" and "A3" become "1" + "000000A3" =
				// "1000000A3".
				while(mInput_AnalyzedBuffer.length() < 8)
				{
					mInput_AnalyzedBuffer = "0" + mInput_AnalyzedBuffer;
				}
				mInput_AnalyzedBuffer = buffer + mInput_AnalyzedBuffer;
			}
		}
		else
		{
			readField(8,true);
		}
	}
	private boolean splitToken(String string,boolean withException,boolean storeRemaining) throws MessageSplitException
	{
		int index;

		// Only the first separator counts. The token before it becomes mInput_AnalyzedBuffer, and
		// an empty token is possible when two separators are adjacent.
		if ((index = string.indexOf(mSpecialChar_Separator)) != -1)
		{
			// if there is a separator, return the string before the separator
			mInput_AnalyzedBuffer = string.substring(0, index);
			// return the string after the separator as the buffer for the next split
			// if it's not just a peek
			if(storeRemaining)
			{
				// With storeRemaining false, the buffer is left untouched. peekRemaining relies on
				// this to inspect the next token without consuming it.
				mInput_RemainingBuffer = string.substring(index + mSpecialChar_Separator.length());
			}
		}
		else
		{
			if(withException)
			{
				throw new MessageSplitException();
			}
			else
			{
				return false;
			}
		}
		return true;
	}
	private void splitMessage(String string) throws MessageSplitException
	{
		splitToken(string,true, true);
	}
	private void splitRemaining() throws MessageSplitException
	{
		splitToken(mInput_RemainingBuffer,true, true);
	}
	private boolean trySplitRemaining()
	{
		try
		{
			// Its return value is ignored by readField, which checks remainingHasSeparator first.
			// The catch only exists because splitToken declares the checked exception.
			return splitToken(mInput_RemainingBuffer,false, true);
		}
		catch(MessageSplitException ex)
		{
			return false;
		}
	}
	private boolean peekRemaining()
	{
		try
		{
			// Overwrites mInput_AnalyzedBuffer but not the remaining buffer. A later readField
			// still returns the same token.
			return splitToken(mInput_RemainingBuffer,false,false);
		}
		catch(MessageSplitException ex)
		{
			return false;
		}
	}
	private boolean hasSeparator(String string)
	{
		return (string.contains(mSpecialChar_Separator));
	}
	private boolean remainingHasSeparator()
	{
		return hasSeparator(mInput_RemainingBuffer);
	}
	private String formatPinValue(String hexstring)
	{
		// Turns a hex pin mask into the layout readLongField expects: 8 digits on non-MEGA boards,
		// 16 digits or two 8-digit tokens on MEGA boards.
		if(mArduinoDevice.getBoard().getVariant() == Board_Variant.MEGA)
		{
			if(obfuscation.isSeparatorUsed())
			{
				String mostSignificant = "";
				String leastSignificant = "";
				// A mask of up to 8 digits goes entirely into the low word. The high word becomes
				// a fixed all-zero token chosen by the padding flag.
				if(hexstring.length() <= 8)   // only need 8 bits
				{
					mostSignificant = (obfuscation.isHexFilledWithZeros()) ? "0" + mSpecialChar_Separator : "00000000" + mSpecialChar_Separator;
					leastSignificant = padField(hexstring, 8,false);
				}
				else if (hexstring.length() > 8 && hexstring.length() <= 16)
				{
					// Example of a longer mask: "1A2B3C4D5E" splits into high "1A", padded to 8
					// digits when zero-padding is on, and low "2B3C4D5E".
					mostSignificant = padField(hexstring.substring(0, hexstring.length() - 8), 8,false);
					leastSignificant = hexstring.substring(hexstring.length() - 8, hexstring.length());
					if(!(obfuscation.isHexFilledWithZeros()))
					{
						// Without zero-padding, leading zeros of the low word are dropped but one
						// digit is always kept. An all-zero low word goes out as "0".
						while(leastSignificant.startsWith("0") && leastSignificant.length() > 1) 
						{
							leastSignificant = leastSignificant.substring(1);
						}
					}
					leastSignificant += mSpecialChar_Separator;
				}         	   	 

				return mostSignificant + leastSignificant;
			}
			else
			{
				return padField(hexstring, 16,false);
			}
		}
		else
		{
			return padField(hexstring, 8,false);
		}
	}

	private String padField(String string,int length,boolean separatorDisabled)
	{
		// Padding only happens when the mode enables it. Otherwise the field is as wide as its
		// value, and only the separator layout can read it back.
		if(obfuscation.isHexFilledWithZeros())
		{
			for(int l = string.length() ; l < length ; l++)
			{
				string = "0" + string;
			}
		}
		// separatorDisabled lets the checksum field skip the trailing separator even in separator
		// modes.
		return string + (obfuscation.isSeparatorUsed() && !separatorDisabled ? mSpecialChar_Separator : "" );
	}

	private int sramWordSize()
	{
		// Addresses and sizes in SRAM replies are 8 hex digits on 32-bit boards and 4 on others.
		// Every SRAM and FREE_RAM field uses this width.
		if(mArduinoDevice.getBoard().getVariant().is32bit())
		{
			return 8;
		}
		else
		{
			return 4;
		}
	}

	// PUBLIC METHODS

	public String buildMessageToSend(Arduino_MessageType messageType, ReadWriteMode readWriteMode)
	{
		// mOutput is an inherited field, reset on each call. The returned string is the only
		// result, and concurrent builders would interfere through this field.
		mOutput = "";

		mOutput += appendSeparator(mOutput_StartString);

		mOutput += appendSeparator(messageType.toString());

		int configByte = 0;

		// Bit 0 of the config byte marks a write. Neither bit 1 (index) nor bit 2 (address) is set
		// in this overload, so the receiver expects neither field.
		configByte = MathTools.bitWrite(0, 0, readWriteMode == ReadWriteMode.WRITE ? true : false);

		// The config byte is sent as one hex digit, which is what analyzeMessage requires when it
		// checks that the token is exactly one character.
		mOutput += formatHex(configByte,1,false);

		if(readWriteMode == ReadWriteMode.WRITE)
		{

			// Write payloads come from the device's setpoints. Types not listed here send no
			// payload even in write mode.
			switch (messageType)
			{
			case EEPROM: 
				// EEPROM_Activate            
				mOutput += booleanField(mArduinoDevice.getEepromManager().get_SetClear_setpoint());
				break;
			case EEPROM_IOCONFIG: 
				// EEPROM_IOConfig     
				mOutput += formatValue(mArduinoDevice.getEepromManager().getIOConfig_command().getValue(),1) + mSpecialChar_Separator;
				break;
			case EEPROM_CONFIGREGISTER: 
				// EEPROM_ConfigRegister
				mOutput += formatValue(mArduinoDevice.getEepromManager().getConfigRegister_setpoint(),2).toUpperCase() + mSpecialChar_Separator;
				break;
			case PIN_MODE:
				// PinMode  
				mOutput += formatPinValue(mArduinoDevice.getDIO_mode_setpoint().toString(16));
				mOutput += formatPinValue(mArduinoDevice.getInput_mode_setpoint().toString(16));
				if(mArduinoDevice.getBoard().getVariant().isInputModeOption_available())
				{
					mOutput += formatPinValue(mArduinoDevice.getInput_modeOption_setpoint().toString(16));
				}
				break;
			case DO_VALUES:
				// DO Values
				mOutput += formatPinValue(mArduinoDevice.getDO_values_setpoint().toString(16));
				break;
			case OUTPUT_TYPE:
				// Output Type
				mOutput += formatPinValue(mArduinoDevice.getOutput_type_setpoint().toString(16));
				break;
			case SERVO_MODE:
				// Servo Mode
				mOutput += formatPinValue(mArduinoDevice.getServo_mode_setpoint().toString(16));
				break;      
			case DD_VALUES:
				// DD Values
				mOutput += padField(mArduinoDevice.getDD_values_setpoint().toString(16), 8, false);
				break;
			case DAC_MODE:
				// DAC Mode
				mOutput += formatPinValue(mArduinoDevice.getDAC_mode_setpoint().toString(16));
				break;
			default: 
				break;
			}
		}

		switch (messageType)
		{      
		case ACQUISITION_SUBSCRIBE:
			// Appended for reads and writes alike. Each subscribed entry sends its type code, a
			// separator in separator modes, and its index as a two-wide field. The order of the
			// two device lists fixes the order in which ACQUISITION replies are parsed.
			for(int i=0;i<mArduinoDevice.getAquery_messageType_array().size();i++)
			{
				mOutput += mArduinoDevice.getAquery_messageType_array().get(i).toString() + (obfuscation.isSeparatorUsed() ? mSpecialChar_Separator : "") + formatValue(mArduinoDevice.getAquery_index_array().get(i),2); 
			}
			break;
		default: 
			break;
		}

		// The checksum is computed over everything already in mOutput, including the prefix and
		// any separators. CRLF is added afterwards and is excluded.
		if(obfuscation.isCrcUsed())
		{
			mOutput += checksumField(mOutput);
		}

		// Logs before CRLF is appended, so log lines carry no line break.
		logSentMessage(mOutput,messageType);

		mOutput += "\r\n";

		return mOutput;

	}

	/**
	 * The indexed form sets config bit 1 and inserts the index as a two-wide field before the
	 * payload. Payloads here address a single channel, so they are one-digit values or single
	 * numbers rather than whole masks.
	 */
	public String buildMessageToSend(Arduino_MessageType messageType, ReadWriteMode readWriteMode, int index)
	{
		mOutput = "";

		mOutput += appendSeparator(mOutput_StartString);

		mOutput += appendSeparator(messageType.toString());

		int configByte = 0;

		configByte = MathTools.bitWrite(0, 0, readWriteMode == ReadWriteMode.WRITE ? true : false);
		configByte = MathTools.bitWrite(configByte, 1, true);

		mOutput += formatHex(configByte,1,false);

		mOutput += formatValue(index,2);

		if(readWriteMode == ReadWriteMode.WRITE)
		{

			switch (messageType)
			{          
			case EEPROM_CONFIGREGISTER: 
				// EEPROM_ConfigRegister
				mOutput += booleanField(mArduinoDevice.getEepromManager().getConfigRegister_setpoint(index));
				break;
			case PIN_MODE:
				// PinMode           
				mOutput += formatValue(mArduinoDevice.getDIO_mode_setpoint(index).toInt(),1);
				mOutput += formatValue(mArduinoDevice.getInput_mode_setpoint(index).toInt(),1);
				if(mArduinoDevice.getBoard().getVariant().isInputModeOption_available())
				{
					mOutput += formatValue(mArduinoDevice.getInput_modeOption_setpoint(index).toInt(),1);
				}
				break;
			case DO_VALUES:
				// DO Values
				mOutput += booleanField(mArduinoDevice.getDO_value_setpoint(index));
				break;
			case OUTPUT_TYPE:
				// Output Type   
				mOutput += formatValue(mArduinoDevice.getOutput_type_setpoint(index).toInt(),1);
				break;
			case SERVO_MODE:
				// Servo Mode   
				mOutput += formatValue(mArduinoDevice.getServo_mode_setpoint(index).toInt(),1);
				break;      
			case DD_VALUES:
				// DD Values
				mOutput += booleanField(mArduinoDevice.getDD_value_setpoint(index));
				break;
			case DAC_MODE:
				// DAC Mode
				mOutput += formatValue(mArduinoDevice.getDAC_mode_setpoint(index).toInt(),1);
				break;
			case PWM_VALUES:
				// PWM values
				mOutput += formatValue(mArduinoDevice.getPWM_Availability(index) ? mArduinoDevice.getPWM_value_setpoint(index) : 0, mArduinoDevice.getPWM_maxHexCount());
				break;
			case SERVO_VALUES:
				// Servo values
				mOutput += formatValue(mArduinoDevice.getServo_mode_reading(index) == ServoMode.ATTACHED ? (int)(mArduinoDevice.getServo_value_setpoint(index)*1000) : 0,  FieldWidth.SERVO.getValue2());
				break;
			case AD_VALUES:
				// AD values
				mOutput += formatFloatValue((float)mArduinoDevice.getAD_value_setpoint(index),8);
				break;
			case DAC_VALUES:
				// DAC values
				mOutput += formatValue(mArduinoDevice.getDAC_mode_reading(index) == DacMode.ENABLED ? mArduinoDevice.getDAC_value_setpoint(index) : 0, mArduinoDevice.getDAC_maxHexCount());
				break;
			default: 
				break;
			}
		}

		if(obfuscation.isCrcUsed())
		{
			mOutput += checksumField(mOutput);
		}

		logSentMessage(mOutput,messageType);

		mOutput += "\r\n";

		return mOutput;
	}

	/**
	 * The address form sets config bit 2 and sends the address as a four-wide field with no index.
	 * It covers EEPROM byte access.
	 */
	public String buildMessageToSend_withAddress(Arduino_MessageType messageType, ReadWriteMode readWriteMode , int address)
	{
		mOutput = "";

		mOutput += appendSeparator(mOutput_StartString);

		mOutput += appendSeparator(messageType.toString());

		int configByte = 0;

		configByte = MathTools.bitWrite(0, 0, readWriteMode == ReadWriteMode.WRITE ? true : false);
		configByte = MathTools.bitWrite(configByte, 2, true);

		mOutput += formatHex(configByte,1,false);

		mOutput += formatValue(address,4);

		if(readWriteMode == ReadWriteMode.WRITE)
		{
			switch (messageType)
			{
			case EEPROM: 
				// EEPROM_Value  
				mOutput += formatHex(mArduinoDevice.getEepromManager().getValue_setpoint(address),2,false).toUpperCase();	              	
				break;
			default: 
				break;
			}
		}

		if(obfuscation.isCrcUsed())
		{
			mOutput += checksumField(mOutput);
		}

		logSentMessage(mOutput,messageType);

		mOutput += "\r\n";

		return mOutput;

	}


	/**
	 * With both index and address, the index field precedes the address field. That is the same
	 * order in which analyzeMessage reads them back.
	 */
	public String buildMessageToSend_withAddress(Arduino_MessageType messageType, ReadWriteMode readWriteMode, int address, int index)
	{
		mOutput = "";

		mOutput += appendSeparator(mOutput_StartString);

		mOutput += appendSeparator(messageType.toString());

		int configByte = 0;

		configByte = MathTools.bitWrite(0, 0, readWriteMode == ReadWriteMode.WRITE ? true : false);
		configByte = MathTools.bitWrite(configByte, 1, true);
		configByte = MathTools.bitWrite(configByte, 2, true);

		mOutput += formatHex(configByte,1,false);

		mOutput += formatValue(index,2);

		mOutput += formatValue(address,4);

		if(readWriteMode == ReadWriteMode.WRITE)
		{
			switch (messageType)
			{
			case EEPROM: 
				// EEPROM_Value              	
				mOutput += booleanField(mArduinoDevice.getEepromManager().getValue_setpoint(address,index));
				break;
			default: 
				break;
			}
		}

		if(obfuscation.isCrcUsed())
		{
			mOutput += checksumField(mOutput);
		}

		logSentMessage(mOutput,messageType);

		mOutput += "\r\n";

		return mOutput;

	}
	/**
	 * Parses one received line (without CRLF) through a chain of checks: length, checksum, prefix,
	 * type, config byte, index, address, then a payload decoded per type. The response is passed
	 * to the communication manager on every path, including empty and incorrect input. Device
	 * setters are called as fields are parsed, so a failure partway through leaves earlier fields
	 * already applied.
	 */
	@Override	
	public synchronized void analyzeMessage(String message) 
	{      
		// set the input buffer
		mInput = message;

		// reset the input index
		mInput_index = 0;

		// The cursor fields are reset on every call. Nothing from the previous message survives
		// except the chunk arrays and the device state.
		mInput_length = mInput.length();

		// prepare the response object
		Arduino_Response response = new Arduino_Response(message);

		// Analyse if the input is correct
		boolean response_isCorrect = true;

		if (mInput_length > 0)
		{
			// Without a checksum, one trailing separator is dropped so that the last payload field
			// is not followed by an empty token. With a checksum the separator is part of the
			// checksummed text and stays.
			if(mInput_length > 0 && !obfuscation.isCrcUsed() && mInput.substring(mInput_length -1).equals(mSpecialChar_Separator))
			{
				mInput = mInput.substring(0, mInput_length -1);
				mInput_length = mInput.length();
			}
			// Analyse the message length
			int minlength = 3;  

			// Minimum length per mode: 3 (prefix, type, config digit), +2 with separators, +1 for
			// two-character type codes, +2 for a checksum. For example, hex fixed-width with a
			// checksum needs 5 characters, such as prefix, type, config and two checksum digits.
			if(obfuscation.isSeparatorUsed())
			{
				minlength = minlength + 2;
			}
			if(obfuscation.isReadableMessageTypeUsed())
			{
				minlength++;
			}
			if(obfuscation.isCrcUsed())
			{
				minlength = minlength + 2;
			}

			response_isCorrect = (mInput_length >= minlength) ? true : false;

			if (response_isCorrect)
			{
				try
				{
					int receivedCRC = 0;
					int localCRC = 0;
					// The checksum is assumed to be the last two characters.
					mInput_CRC_index = mInput_length - 2;

					if(obfuscation.isCrcUsed())
					{
						// In separator mode without zero-padding, a checksum below 0x10 is a
						// single digit, and the character before it is then the separator. In that
						// case the index moves forward one, so the separator is counted in the
						// checksum, just as the sender counted it.
						if(obfuscation.isSeparatorUsed() && mInput.charAt(mInput_length - 2) == mSpecialChar_Separator.charAt(0))
						{
							mInput_CRC_index++;
						}

						// A non-hex checksum text throws NumberFormatException. The catch at the
						// end reports it as an INCORRECT response.
						receivedCRC = MathTools.hexString_to_int(mInput.substring(mInput_CRC_index));

						localCRC = checksum(mInput.substring(0,mInput_CRC_index));

						response_isCorrect = receivedCRC == localCRC;
					}

					if (response_isCorrect)
					{
						// The prefix must appear only once. A payload or string containing another
						// start character makes the whole message "Several occurence of Start
						// Char".
						if (mInput.startsWith(mInput_StartString))
						{
							response_isCorrect = (mInput.indexOf(mInput_StartString) == mInput.lastIndexOf(mInput_StartString));

							if (response_isCorrect)
							{
								// In separator mode the first token must be the prefix alone, so a
								// missing separator or an extra character after the prefix is
								// rejected. The split uses the original message, which still has
								// the trailing separator that was trimmed from mInput.
								if(obfuscation.isSeparatorUsed())
								{
									if (hasSeparator(message))
									{
										// split the input string to determine the message type
										splitMessage(message);
										response_isCorrect = mInput_AnalyzedBuffer.equals(mInput_StartString); 

									} else {
										response_isCorrect = false;
									}
								}

								if (response_isCorrect)
								{
									// Skips the prefix in the fixed-width layout. In separator
									// mode the cursor is unused, since splitMessage has already
									// moved the remaining buffer past the prefix.
									mInput_index++; // jump the StartString character because already identified

									Arduino_MessageType messageType = Arduino_MessageType.UNKNOWN;  // set messageType status until it is properly set

									// query and set the correct message type string if recognized
									if (readField(1, false))
									{
										// One character is read even in fixed-width mode, so
										// reading works only with one-character type codes.
										// Readable codes are only used in modes with separators.
										messageType = Arduino_MessageType.getEnumFromString(mInput_AnalyzedBuffer);
										response_isCorrect = (messageType != Arduino_MessageType.UNKNOWN);
									}
									else
									{
										response_isCorrect = false;
									}

									if (response_isCorrect)
									{
										response.setMessageType(messageType);

										// The listed types are reported as unsolicited events.
										// Every other type, including BOARD_FEATURES until its
										// payload branch runs, starts as an acknowledgement of a
										// query. Some branches below override this choice.
										if(messageType == Arduino_MessageType.BOARD_HAS_STARTED || 
												messageType == Arduino_MessageType.MULTI_X0 || 
												messageType == Arduino_MessageType.MULTI_X1 ||
												messageType == Arduino_MessageType.MULTI_X2 || 
												messageType == Arduino_MessageType.MULTI_X3 || 
												messageType == Arduino_MessageType.MULTI_X4 || 
												messageType == Arduino_MessageType.MULTI_X5 ||
												messageType == Arduino_MessageType.MULTI_X6 || 
												messageType == Arduino_MessageType.MULTI_X7 || 
												messageType == Arduino_MessageType.MULTI_X8 ||
												messageType == Arduino_MessageType.MULTI_X9 || 
												messageType == Arduino_MessageType.MULTI_X9 || 
												messageType == Arduino_MessageType.MULTI_XA || 
												messageType == Arduino_MessageType.MULTI_XB ||
												messageType == Arduino_MessageType.MULTI_XC || 
												messageType == Arduino_MessageType.MULTI_XD || 
												messageType == Arduino_MessageType.MULTI_XE ||
												messageType == Arduino_MessageType.MULTI_XF ||
												messageType == Arduino_MessageType.ACQUISITION ||
												messageType == Arduino_MessageType.EEPROM ||
												messageType == Arduino_MessageType.EEPROM_STARTTRANSMISSION||
												messageType == Arduino_MessageType.EEPROM_ENDTRANSMISSION)
										{
											response.setResponseType(Arduino_ResponseType.EVENT);
										}
										else
										{
											response.setResponseType(Arduino_ResponseType.ACKNOWLEDGE);
										}

										int configByte = 0;

										// The config byte must be a single hex digit. Its bits 1
										// and 2 decide whether index and address fields follow, so
										// a wrong digit shifts every later field.
										if (readField(1, false))
										{
											if (mInput_AnalyzedBuffer.length() == 1)
											{        
												configByte = MathTools.hexString_to_int(mInput_AnalyzedBuffer);
											}
											else
											{
												response_isCorrect = false;
											}
										}
										else
										{
											response_isCorrect = false;
										}
										if (response_isCorrect)
										{
											// Bit 0, the write flag, is not read back. Only the
											// presence of index and address matters for parsing.
											boolean indexing = MathTools.bitRead(configByte,1);
											boolean addressing = MathTools.bitRead(configByte,2);

											response.setIndexSpecified(indexing);
											response.setAddressSpecified(addressing);

											int index = 0, address = 0;
											if(indexing)
											{      
												if (readField(2,false)) 
												{
													index = parseIntValue(mInput_AnalyzedBuffer);
													response.setIndex(index);
													// The index is stored in the response before the
													// range check. A value above 255 still ends as "Bad
													// index".
													if(index > 255)
													{
														response_isCorrect = false;
													}
												}
												else
												{
													response_isCorrect = false;
												}
											}                        
											if (response_isCorrect)
											{
												if(addressing)
												{
													if (readField(4,false))
													{
														address = parseIntValue(mInput_AnalyzedBuffer);
														response.setAddress(address);
														// Addresses above 65535 are rejected the same way,
														// after being stored in the response.
														if(address > 65535)
														{
															response_isCorrect = false;
														}
													}
													else
													{
														response_isCorrect = false;
													}
												}                        
												if (response_isCorrect)
												{
													// Read values (if any)
													if (obfuscation.isSeparatorUsed() ? remainingHasSeparator() : ((obfuscation.isCrcUsed() && mInput_CRC_index >= mInput_index+1) || (!obfuscation.isCrcUsed() && mInput_length >= mInput_index+1)) ?  !(mInput.substring(mInput_index,mInput_index+1).equals("")) : false)
													{
														boolean empty = false;

														// The empty-data marker is peeked rather than
														// consumed in separator mode. Nothing is read after
														// an empty marker, so leaving it in the buffer does
														// no harm.
														if(obfuscation.isSeparatorUsed())
														{
															peekRemaining();
															empty = mInput_AnalyzedBuffer.equals(Marker2.EMPTY_DATA.toString());
														}
														else
														{
															empty = (obfuscation.isCrcUsed() && mInput_CRC_index >= mInput_index+1) || (!obfuscation.isCrcUsed() && mInput_length >= mInput_index+1) ? mInput.substring(mInput_index,mInput_index+1).equals(Marker2.EMPTY_DATA.toString()) : false;
														}

														// An empty payload clears the affected readings by
														// publishing zero-filled arrays sized from the
														// device's channel counts. A BOARD_FEATURES index 1
														// reply with no data turns EEPROM support off.
														if(empty) // means data is empty
														{
															switch (messageType)
															{
															case MULTI_X1:
																mArduinoDevice.setAI_values_reading(new int[mArduinoDevice.getAI_Qty()]);
																break;												

															case MULTI_X3:
																mArduinoDevice.setPWM_values_reading(new int[mArduinoDevice.getDIO_Qty()]);
																break;
															case MULTI_X5:
																mArduinoDevice.setServo_values_reading(new double[mArduinoDevice.getDIO_Qty()]);
																break;
															case MULTI_XD:
																mArduinoDevice.setAD_values_reading(new double[mArduinoDevice.getAD_Qty()]);
																break;
															// Board-feature replies always count as events,
															// whether or not they carry data.
															case BOARD_FEATURES:
																response.setResponseType(Arduino_ResponseType.EVENT);
																if(index == 1)
																{
																	mArduinoDevice.getEepromManager().setActivated(false);
																}
																break;
															default: 
																break;
															}
														}
														else           		  	
														{
															if(!indexing)
															{              	
																// Handle message types without index
																switch (messageType)
																{
																case EEPROM:
																	{
																		// Up to four EEPROM bytes per reply. The first
																		// belongs to the address in the header, and each
																		// later byte is preceded by its own four-wide
																		// address. A reply with a single byte and no further
																		// address becomes an ACKNOWLEDGE; with more bytes it
																		// stays an EVENT.
																		for(int i = 0 ; i < 4; i++)
																		{																			
																			if (addressing)
																			{
																				if (readField(2,true))
																				{
																					mArduinoDevice.getEepromManager().setValue_reading(address,MathTools.hexString_to_int(mInput_AnalyzedBuffer));
																					// readField(4,false) returns false when no further
																					// address fits before the checksum, which is what
																					// ends the loop early.
																					if (!readField(4,false))
																					{
																						if(i == 0)
																						{
																							response.setResponseType(Arduino_ResponseType.ACKNOWLEDGE);
																						}
																						break;
																					}
																					else
																					{
																						address = parseIntValue(mInput_AnalyzedBuffer);
																					}
																				}
																				else
																				{
																					break;
																				}
																			}
																			else
																			{
																				break;
																			}
																		}
																	}
																	break;
																case EEPROM_CONFIGREGISTER:
																	readField(1,true);
																	mArduinoDevice.getEepromManager().setConfigRegister_reading(MathTools.hexString_to_int(mInput_AnalyzedBuffer));
																	break;
																case PIN_MODE:
																	// Dio Mode
																	readLongField();
																	// Each mask is parsed as a hex BigInteger, with one
																	// bit per pin.
																	mArduinoDevice.setDIO_mode_reading(new BigInteger(mInput_AnalyzedBuffer,16));
																	// Input Mode
																	readLongField();
																	mArduinoDevice.setInput_mode_reading(new BigInteger(mInput_AnalyzedBuffer,16));
																	// Input Mode Option
																	if(mArduinoDevice.getBoard().getVariant().isInputModeOption_available())
																	{
																		readLongField();
																		mArduinoDevice.setInput_modeOption_reading(new BigInteger(mInput_AnalyzedBuffer,16));
																	}
																	else
																	{
																		if(mArduinoDevice.getBoard().getVariant().isInputPullUp_available())
																		{
																			// Boards without the per-pin option field get a
																			// fixed all-ones or all-zero mask, chosen by whether
																			// the variant supports input pull-up.
																			mArduinoDevice.setInput_modeOption_reading(new BigInteger("FFFFFFFFFFFFFFFF",16)); // put all input option pull-up ON
																		}
																		else
																		{
																			mArduinoDevice.setInput_modeOption_reading(new BigInteger("0",16)); // put all input option to pull-down
																		}
																	}
																	break;
																case DO_VALUES:
																	// Do Value
																	readLongField();
																	mArduinoDevice.setDO_values_reading(new BigInteger(mInput_AnalyzedBuffer,16));
																	break;     
																case OUTPUT_TYPE:
																	// Output Type
																	readLongField();
																	mArduinoDevice.setOutput_type_reading(new BigInteger(mInput_AnalyzedBuffer,16));
																	break;
																case SERVO_MODE:
																	// Servo Mode
																	readLongField();
																	mArduinoDevice.setServo_mode_reading(new BigInteger(mInput_AnalyzedBuffer,16));
																	break;
																case DD_VALUES:
																	// DD Values
																	readField(8,true);
																	mArduinoDevice.setDD_values_reading(new BigInteger(mInput_AnalyzedBuffer,16));
																	break;
																case DAC_MODE:
																	// DAC Mode, followed by the Cycle Time
																	readLongField();
																	mArduinoDevice.setDAC_mode_reading(new BigInteger(mInput_AnalyzedBuffer,16));
																	// In a DAC_MODE reply the mask is followed by the
																	// board cycle time, so both fields must be read in
																	// this order.
																	readField(FieldWidth.CYCLE_TIME.getValue2(),true);
																	mArduinoDevice.setBoard_CycleTime(parseIntValue(mInput_AnalyzedBuffer));
																	break; 
																case CYCLE_TIME:  
																	// return Cycle Time
																	readField(FieldWidth.CYCLE_TIME.getValue2(),true);
																	mArduinoDevice.setBoard_CycleTime(parseIntValue(mInput_AnalyzedBuffer));                                       		   
																	break;
																case ARDUINO_TIME:
																	// return Arduino Time
																	readField(8,true);
																	mArduinoDevice.setBoard_Time(parseIntValue(mInput_AnalyzedBuffer));
																	break;
																case DI_VALUES:
																	// Di Values
																	readLongField();
																	mArduinoDevice.setDI_values_reading(new BigInteger(mInput_AnalyzedBuffer,16)); 
																	break; 
																case SRAM:
																	// return Remaining RAM
																	readField(sramWordSize(),true);
																	mArduinoDevice.getSramManager().setHeapBreakValue(0, parseIntValue(mInput_AnalyzedBuffer));
																	readField(sramWordSize(),true);
																	mArduinoDevice.getSramManager().setHeapBreakValue(1, parseIntValue(mInput_AnalyzedBuffer));
																	readField(sramWordSize(),true);
																	mArduinoDevice.getSramManager().setHeapBreakValue(2, parseIntValue(mInput_AnalyzedBuffer));
																	readField(sramWordSize(),true);
																	mArduinoDevice.getSramManager().setStackPointer(0, parseIntValue(mInput_AnalyzedBuffer));
																	readField(sramWordSize(),true);
																	mArduinoDevice.getSramManager().setStackPointer(1, parseIntValue(mInput_AnalyzedBuffer));
																	readField(sramWordSize(),true);
																	mArduinoDevice.getSramManager().setStackPointer(2, parseIntValue(mInput_AnalyzedBuffer));
																	mArduinoDevice.getSramManager().calculate_FreeRAM(0);
																	mArduinoDevice.getSramManager().calculate_FreeRAM(1);
																	mArduinoDevice.getSramManager().calculate_FreeRAM(2);
																	break;
																case HITI_STRING:
																	// return the HITI String
																	if(obfuscation.isCrcUsed())
																	{
																		// The HITI string takes everything up to the
																		// checksum or the end of the message as one field.
																		// In separator mode readField ignores the width and
																		// takes only the next token.
																		readField(mInput_CRC_index - mInput_index, true);
																	}
																	else
																	{
																		readField(mInput_length - mInput_index, true);
																	}
																	mArduinoDevice.setHITI_String(mInput_AnalyzedBuffer);                                     		
																	break;
																case PWM_AVAILABILITY:
																	// return PWM Availability Mask
																	readLongField();
																	mArduinoDevice.setPWM_Availability(new BigInteger(mInput_AnalyzedBuffer,16));                                       		   
																	break;
																case AD_MASK:
																	readField(8,true);
																	mArduinoDevice.setAD_mask_reading(MathTools.hexString_to_int(mInput_AnalyzedBuffer));
																	break;
																case MULTI_X0:
																	// return Cycle Time
																	readField(FieldWidth.CYCLE_TIME.getValue2(),true);
																	mArduinoDevice.setBoard_CycleTime(parseIntValue(mInput_AnalyzedBuffer));
																	break;
																case MULTI_X1:
																	readAnalogInputs(0, 7,messageType);
																	break;
																case MULTI_X2:
																	readAnalogInputs(8, 15,messageType);
																	break;
																case MULTI_X3:
																	readPwmValues(0, 7,messageType);
																	break;
																case MULTI_X4:
																	readPwmValues(8, 15,messageType);
																	break;
																case MULTI_X5:
																	readServoValues(0, 5,messageType);
																	break;
																case MULTI_X6:
																	readServoValues(6, 11,messageType);
																	break;
																case MULTI_X7:
																	readServoValues(12, 17,messageType);
																	break;
																case MULTI_X8:
																	readServoValues(18, 23,messageType);
																	break;
																case MULTI_X9:
																	readServoValues(24, 29,messageType);
																	break;
																case MULTI_XA:
																	readServoValues(30, 35,messageType);
																	break;
																case MULTI_XB:
																	readServoValues(36, 41,messageType);
																	break;
																case MULTI_XC:
																	readServoValues(42, 47,messageType);
																	break;
																case MULTI_XD:
																	readAdValues(0, 3,messageType);
																	break;
																case MULTI_XE:
																	readAdValues(4, 7,messageType);
																	break;
																case MULTI_XF:
																	readAdValues(8, 11,messageType);
																	break;
																case MULTI_XG:
																	readAdValues(12, 15,messageType);
																	break;
																case MULTI_XH:
																	readAdValues(16, 19,messageType);
																	break;
																case ACQUISITION:
																	// An ACQUISITION reply has no type codes of its own.
																	// Its fields follow the subscription list sent with
																	// ACQUISITION_SUBSCRIBE, entry by entry, so the
																	// lists must not change between subscribing and
																	// receiving. Types not handled below consume no
																	// field, and the fields after them shift.
																	for(int i=0; i<mArduinoDevice.getAquery_messageType_array().size(); i++)
																	{
																		int subindex = mArduinoDevice.getAquery_index_array().get(i);

																		switch (mArduinoDevice.getAquery_messageType_array().get(i))
																		{
																		case AI_VALUES:
																			// return AI value
																			readField(FieldWidth.AI.getValue2(),true);
																			mArduinoDevice.setAI_value_reading(subindex, parseIntValue(mInput_AnalyzedBuffer));                                        		   
																			break;
																		case DI_VALUES:
																			// return DI value
																			readField(1,true);
																			mArduinoDevice.setDI_value_reading(subindex, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer)); 
																			break;
																		case PWM_VALUES:
																			// return PWM value
																			readField(mArduinoDevice.getPWM_maxHexCount(),true);
																			mArduinoDevice.setPWM_value_reading(subindex, parseIntValue(mInput_AnalyzedBuffer));                                        		   
																			break;
																		case SERVO_VALUES:
																			// return Servo value
																			readField(FieldWidth.SERVO.getValue2(),true);
																			// Servo values arrive as thousandths and are divided
																			// by 1000.0. For example, 1500 gives 1.5.
																			mArduinoDevice.setServo_value_reading(subindex, parseIntValue(mInput_AnalyzedBuffer)/1000.0);                                        		   
																			break;
																		case AD_VALUES:
																			// return AD value
																			readField(8,true);
																			mArduinoDevice.setAD_value_reading(subindex, parseDoubleValue(mInput_AnalyzedBuffer));                                        		   
																			break;
																		case DO_VALUES:
																			// return DO values 
																			readField(1,true);

																			mArduinoDevice.setDO_value_reading(subindex, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer)); 
																			break;
																		case DD_VALUES:
																			// return DD values 
																			readField(1,true);

																			mArduinoDevice.setDD_value_reading(subindex, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer)); 
																			break;
																		case CYCLE_TIME:
																			// return Cycle Time
																			readField(FieldWidth.CYCLE_TIME.getValue2(),true);
																			mArduinoDevice.setBoard_CycleTime(parseIntValue(mInput_AnalyzedBuffer));                                       		   
																			break;
																		case ARDUINO_TIME:
																			// return Arduino Time
																			readField(8,true);
																			mArduinoDevice.setBoard_Time(parseIntValue(mInput_AnalyzedBuffer));
																			break;
																		case FREE_RAM:
																			readField(sramWordSize(),true);
																			// FREE_RAM entries use the subscription index as the
																			// SRAM slot.
																			mArduinoDevice.getSramManager().setFreeRAM(subindex, parseIntValue(mInput_AnalyzedBuffer));
																			break;
																		default:
																			break;
																		}
																	}
																	break;
																default: 
																	break;
																}
															}
															else
															{              	
																// Handle message types with an index
																switch (messageType)
																{
																// An indexed EEPROM reply without an address falls
																// through with no read and keeps its EVENT type.
																case EEPROM:
																	if(addressing)
																	{
																		readField(1,true);

																		// With both address and index, the payload is one
																		// bit of the byte at that address, and the reply
																		// counts as an acknowledgement.
																		mArduinoDevice.getEepromManager().setValue_reading(address, index, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer));
																		response.setResponseType(Arduino_ResponseType.ACKNOWLEDGE);
																	}
																	break;
																case EEPROM_CONFIGREGISTER:
																	readField(1,true);
																	mArduinoDevice.getEepromManager().setConfigRegister_reading(index, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer));
																	break;
																case PIN_MODE:
																	// Dio Mode
																	readField(1,true);
																	// Single-pin replies carry one digit per setting,
																	// mapped to enum values. For example, a true DIO
																	// digit means OUTPUT and false means INPUT.
																	mArduinoDevice.setDIO_mode_reading(index, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer) ? InputOutputMode.OUTPUT : InputOutputMode.INPUT);
																	// Input Mode
																	readField(1,true);
																	mArduinoDevice.setInput_mode_reading(index, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer) ? InputMode.INTERNAL_PULL : InputMode.NORMAL);
																	// Input Mode Option
																	if(mArduinoDevice.getBoard().getVariant().isInputModeOption_available())
																	{
																		readField(1,true);																							
																		mArduinoDevice.setInput_modeOption_reading(index, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer) ? InputModeOption.PULL_UP : InputModeOption.PULL_DOWN);
																	}
																	else
																	{
																		mArduinoDevice.setInput_modeOption_reading(index, mArduinoDevice.getBoard().getVariant().isInputPullUp_available() ? InputModeOption.PULL_UP : InputModeOption.PULL_DOWN);
																	}
																	break;
																case DO_VALUES:
																	// Do Value
																	readField(1,true);
																	mArduinoDevice.setDO_value_reading(index, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer));
																	break;     
																case OUTPUT_TYPE:
																	// Output Type
																	readField(1,true);
																	mArduinoDevice.setOutput_type_reading(index, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer) ? OutputType.PWM : OutputType.DO);
																	break;
																case SERVO_MODE:
																	// Servo Mode
																	readField(1,true);
																	mArduinoDevice.setServo_mode_reading(index, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer) ? ServoMode.ATTACHED : ServoMode.DETACHED);
																	break;
																case DD_VALUES:
																	// DD Values
																	readField(1,true);
																	mArduinoDevice.setDD_value_reading(index, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer));
																	break;
																case DAC_MODE:
																	// DAC Mode
																	readField(1,true);
																	mArduinoDevice.setDAC_mode_reading(index, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer) ? DacMode.ENABLED : DacMode.DISABLED);
																	break;
																case PWM_VALUES:
																	// return PWM value
																	{
																		readField(mArduinoDevice.getPWM_maxHexCount(),true);
																		mArduinoDevice.setPWM_value_reading(index, parseIntValue(mInput_AnalyzedBuffer));                                        		   
																	}
																	break;
																case SERVO_VALUES:
																	// return Servo value
																	{
																		readField(FieldWidth.SERVO.getValue2(),true);
																		mArduinoDevice.setServo_value_reading(index, parseIntValue(mInput_AnalyzedBuffer)/1000.0); 
																	}
																	break;
																case AD_VALUES:
																	// return AD value
																	{
																		readField(8,true);
																		mArduinoDevice.setAD_value_reading(index, parseDoubleValue(mInput_AnalyzedBuffer));
																	}
																	break;
																case DAC_VALUES:
																	// return DAC value
																	{
																		readField(mArduinoDevice.getDAC_maxHexCount(),true);
																		mArduinoDevice.setDAC_value_reading(index, parseIntValue(mInput_AnalyzedBuffer));
																	}
																	break;
																case FREE_RAM:
																	readField(sramWordSize(),true);																		
																	mArduinoDevice.getSramManager().setFreeRAM(index, parseIntValue(mInput_AnalyzedBuffer));																		
																	break;
																case DI_VALUES:
																	// Di Values
																	readField(1,true);
																	mArduinoDevice.setDI_value_reading(index, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer));
																	break; 
																case AI_VALUES:
																	// return AI value
																	readField(FieldWidth.AI.getValue2(),true);
																	mArduinoDevice.setAI_value_reading(index, parseIntValue(mInput_AnalyzedBuffer)); 
																	break;
																case PWM_AVAILABILITY:
																	// return PWM Availability
																	readField(1,true);
																	mArduinoDevice.setPWM_Availability(index, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer));                                        		   
																	break;
																case AD_MASK:
																	readField(1,true);
																	mArduinoDevice.setAD_mask_reading(index, MathTools.hexString_to_boolean(mInput_AnalyzedBuffer));
																	break;
																case BOARD_FEATURES:
																	// The index selects which block of board features
																	// the payload describes. An unknown index reads
																	// nothing.
																	response.setResponseType(Arduino_ResponseType.EVENT);
																	switch(index)
																	{
																	case 0: //basic features
																	{
																		// Protocol Version Number
																		readField(3, true);
																		// The protocol version is three digits packed into
																		// one number. For example, 123 becomes "1.2.3" and
																		// 205 becomes "2.0.5".
																		int version = parseIntValue(mInput_AnalyzedBuffer);
																		String versionString = String.valueOf(version/100) + "." + String.valueOf(version%100/10) + "." + String.valueOf(version%100%10);
																		mArduinoDevice.setHITIComm_Version(versionString);

																		// Board Name
																		readRemaining();
																		// The board is set before any variant-dependent
																		// field is read. The PWM and DAC resolution checks
																		// below, and readLongField and sramWordSize in later
																		// replies, all ask the board's variant.
																		mArduinoDevice.setBoard(Board.getEnumConstant(mInput_AnalyzedBuffer));
																		// Board Processor
																		readRemaining();
																		// The board sends "Uk" when it cannot name its
																		// processor, and it is stored as "Unknown".
																		mArduinoDevice.setBoard_Processor(mInput_AnalyzedBuffer.equals("Uk") ? "Unknown" : mInput_AnalyzedBuffer);
																		// Arduino Library Version
																		readField(5,true);
																		mArduinoDevice.setBoard_ArduinoLibraryVersion(parseIntValue(mInput_AnalyzedBuffer));
																		// DIO Start Index
																		readField(2,true);
																		mArduinoDevice.setDIO_StartIndex(parseIntValue(mInput_AnalyzedBuffer));
																		// DIO End index
																		readField(2,true);
																		// The DIO count is the end index plus one, so it
																		// always counts pins from zero whatever the start
																		// index is. The AI count below is derived the same
																		// way.
																		mArduinoDevice.setDIO_EndIndex(parseIntValue(mInput_AnalyzedBuffer));
																		// DIO Qty 
																		mArduinoDevice.setDIO_Qty(mArduinoDevice.getDIO_EndIndex()+1);
																		// AI Start Index
																		readField(2,true);
																		mArduinoDevice.setAI_StartIndex(parseIntValue(mInput_AnalyzedBuffer));
																		// AI End Index
																		readField(2,true);
																		mArduinoDevice.setAI_EndIndex(parseIntValue(mInput_AnalyzedBuffer));
																		// AI Qty
																		mArduinoDevice.setAI_Qty(mArduinoDevice.getAI_EndIndex()+1);
																		// Servos Max Qty
																		readField(2,true);
																		mArduinoDevice.setServos_MaxQty(parseIntValue(mInput_AnalyzedBuffer));
																		// DD Qty 
																		readField(2,true);
																		mArduinoDevice.setDD_Qty(parseIntValue(mInput_AnalyzedBuffer));
																		// AD Qty
																		readField(2,true);					
																		mArduinoDevice.setAD_Qty(parseIntValue(mInput_AnalyzedBuffer));
																		// PWM Max bit Resolution
																		if(mArduinoDevice.getBoard().getVariant().isPWM_available() && mArduinoDevice.getBoard().getVariant().isPWM_resolutionAdjustable())
																		{
																			// The PWM resolution field is present only if the
																			// variant has adjustable PWM. Otherwise the
																			// variant's maximum is used and no field is
																			// consumed, so both ends must agree on the variant's
																			// capabilities.
																			readField(2,true);
																			mArduinoDevice.setPWM_bitResolution(parseIntValue(mInput_AnalyzedBuffer));
																		}
																		else
																		{
																			mArduinoDevice.setPWM_bitResolution(mArduinoDevice.getBoard().getVariant().getPWM_maxBitResolution());
																		}
																		// DAC Max bit Resolution
																		if(mArduinoDevice.getBoard().getVariant().isDAC_available() && mArduinoDevice.getBoard().getVariant().isDAC_resolutionAdjustable())
																		{
																			readField(2,true);
																			mArduinoDevice.setDAC_bitResolution(parseIntValue(mInput_AnalyzedBuffer));
																		}
																		else
																		{
																			mArduinoDevice.setDAC_bitResolution(mArduinoDevice.getBoard().getVariant().getDAC_maxBitResolution());
																		}              
																	}
																	break;       
																	case 1: // EEPROM features
																	{

																		// A reply with data for index 1 is what turns EEPROM
																		// support on. An empty one turns it off in the
																		// empty-data branch.
																		mArduinoDevice.getEepromManager().setActivated(true);
																		// EEPROM Size
																		readField(4, true);
																		mArduinoDevice.getEepromManager().setSize(parseIntValue(mInput_AnalyzedBuffer));
																		// Config Space size
																		readField(4, true);
																		mArduinoDevice.getEepromManager().setConfigSpace_Size(parseIntValue(mInput_AnalyzedBuffer));
																		// User spaces sizes
																		int spaces_size[] = new int[EEPROM_UserSpace.values().length - 1];
																		for(int i = 0;i<spaces_size.length;i++)
																		{
																			readField(4,true);
																			spaces_size[i] = parseIntValue(mInput_AnalyzedBuffer);
																		}
																		mArduinoDevice.getEepromManager().setUserSpaces_Size(spaces_size);
																		// Spaces are defined only after the EEPROM size, the
																		// config-space size and all user-space sizes have
																		// been stored.
																		mArduinoDevice.getEepromManager().defineSpaces();
																		// String Space Max String Length
																		readField(2, true);   
																		mArduinoDevice.getEepromManager().setStringSpace_MaxStringLength(parseIntValue(mInput_AnalyzedBuffer));
																	}
																	break;
																	case 2: // SRAM features
																	{
																		// Eleven SRAM layout values, each sramWordSize()
																		// wide, read in the fixed order start, end, data,
																		// bss, heap, malloc heap and malloc margin.
																		readField(sramWordSize(), true);
																		mArduinoDevice.getSramManager().setStart(parseIntValue(mInput_AnalyzedBuffer));
																		readField(sramWordSize(), true);
																		mArduinoDevice.getSramManager().setEnd(parseIntValue(mInput_AnalyzedBuffer));
																		readField(sramWordSize(), true);
																		mArduinoDevice.getSramManager().setDataStart(parseIntValue(mInput_AnalyzedBuffer));
																		readField(sramWordSize(), true);
																		mArduinoDevice.getSramManager().setDataEnd(parseIntValue(mInput_AnalyzedBuffer));
																		readField(sramWordSize(), true);
																		mArduinoDevice.getSramManager().setBssStart(parseIntValue(mInput_AnalyzedBuffer));
																		readField(sramWordSize(), true);
																		mArduinoDevice.getSramManager().setBssEnd(parseIntValue(mInput_AnalyzedBuffer));
																		readField(sramWordSize(), true);
																		mArduinoDevice.getSramManager().setHeapStart(parseIntValue(mInput_AnalyzedBuffer));
																		readField(sramWordSize(), true);
																		mArduinoDevice.getSramManager().setHeapEnd(parseIntValue(mInput_AnalyzedBuffer));
																		readField(sramWordSize(), true);
																		mArduinoDevice.getSramManager().setMallocHeapStart(parseIntValue(mInput_AnalyzedBuffer));
																		readField(sramWordSize(), true);
																		mArduinoDevice.getSramManager().setMallocHeapEnd(parseIntValue(mInput_AnalyzedBuffer));
																		readField(sramWordSize(), true);
																		mArduinoDevice.getSramManager().setMallocMargin(parseIntValue(mInput_AnalyzedBuffer));
																	}
																	break;
																	case 3: // Serial tasks
																	{
																		// SPI Task
																		readField(2, true);
																		// Four task modes, two characters each, in the order
																		// SPI, TWI, USART, I2S.
																		mArduinoDevice.setSPI_mode(parseIntValue(mInput_AnalyzedBuffer));
																		// TWI Task
																		readField(2, true);
																		mArduinoDevice.setTWI_mode(parseIntValue(mInput_AnalyzedBuffer));
																		// USART Task
																		readField(2, true);
																		mArduinoDevice.setUSART_mode(parseIntValue(mInput_AnalyzedBuffer));
																		// I2S Task
																		readField(2, true);
																		mArduinoDevice.setI2S_mode(parseIntValue(mInput_AnalyzedBuffer));
																	}
																	break;
																	case 4: // Project ID
																	{
																		// Project ID Name
																		readRemaining();
																		// The project name and version are
																		// separator-terminated strings read with
																		// readRemaining, so neither may contain a separator.
																		mArduinoDevice.setProjectID_Name(mInput_AnalyzedBuffer);
																		// Project ID Version
																		readRemaining();
																		mArduinoDevice.setProjectID_Version(mInput_AnalyzedBuffer);
																	}
																	break;
																	default:
																		break;
																	}
																	break;
																default: 
																	break;
																}
															}
														}
													}
													else if (messageType == Arduino_MessageType.EEPROM)
													{
														// no data returned
														response.setResponseType(Arduino_ResponseType.ACKNOWLEDGE);
													}
												}
												else
												{
													// The failure branches below set INCORRECT with a
													// short reason. They are reached in reverse order of
													// the checks above: address, index, config byte,
													// type, prefix split, repeated prefix.
													response.setResponseType(Arduino_ResponseType.INCORRECT);
													response.setErrorMessage("Bad address");
												}
											}
											else
											{
												response.setResponseType(Arduino_ResponseType.INCORRECT);
												response.setErrorMessage("Bad index");
											}
										}
										else
										{
											response.setResponseType(Arduino_ResponseType.INCORRECT);
											response.setErrorMessage("Bad ConfigByte");
										}
									}
									else
									{
										response.setResponseType(Arduino_ResponseType.INCORRECT);
										response.setErrorMessage("Bad Message Type");
									}
								}
								else
								{
									response.setResponseType(Arduino_ResponseType.INCORRECT);
									response.setErrorMessage("Bad Start Char (too long)");
								}
							}
							else
							{
								response.setResponseType(Arduino_ResponseType.INCORRECT);
								response.setErrorMessage("Several occurence of Start Char");
							}
						}
						else if (mInput.startsWith(mInputError_StartString))
						{
							// Error reports are marked ERROR before validation. Even a malformed
							// error reply keeps that type and only its message text says it is
							// incorrect.
							response.setResponseType(Arduino_ResponseType.ERROR);

							response_isCorrect = true;

							if(obfuscation.isSeparatorUsed())
							{
								if (hasSeparator(message))
								{
									// split the input string to determine the message type
									splitMessage(message);
									response_isCorrect = mInput_AnalyzedBuffer.equals(mInputError_StartString); 
								} 
								else 
								{
									response_isCorrect = false;
								}
							}

							if (response_isCorrect)
							{
								// As in a normal reply, the prefix is skipped and a one-character
								// error code is read and matched through ErrorCode's own setting.
								mInput_index++; // jump the StartString character because already identified

								// query and set the correct message type string if recognized
								response_isCorrect = (readField(1,false)) ? ((ErrorCode.getErrorCodeFromString(mInput_AnalyzedBuffer) != ErrorCode.UNKNOWN) ? true : false) : false;

								if (response_isCorrect)
								{
									// pass the message type to the response
									response.setErrorMessage(ErrorCode.getErrorCodeFromString(mInput_AnalyzedBuffer).getDescription());
									// The rest of the line after the code, up to the checksum in
									// the fixed-width layout, is returned as the message the board
									// rejected.
									response.setErroneousMessage_returned(mInput_RemainingBuffer);
								}
								else
								{
									response.setErrorMessage("INCORRECT Error Response : Bad Error Type");                                    
								}
							}
							else
							{
								response.setErrorMessage("INCORRECT Error Response : Bad Start Char (too long)");
							}
						}
					}
					else
					{
						// Both checksums are printed as unpadded hex, so a mismatch can be
						// compared by eye in the log.
						response.setResponseType(Arduino_ResponseType.INCORRECT);
						response.setErrorMessage(String.format("CRC mismatch, CRC read = %s, CRC calc = %s",
								toHexField(receivedCRC),
								toHexField(localCRC)));
					}
				}
				catch (MessageSplitException ex)
				{             	
					// MessageSplitException is built with no message, so getMessage returns null
					// and the text reads "Split Exception: null". A split failure leaves any
					// fields parsed before it already applied to the device.
					response.setResponseType(Arduino_ResponseType.INCORRECT);
					response.setErrorMessage("Split Exception: " + ex.getMessage());
				}
				catch (NumberFormatException ex)
				{
					response.setResponseType(Arduino_ResponseType.INCORRECT);
					response.setErrorMessage("Number Format Exception: " + ex.getMessage());
				}
			}
			else
			{
				response.setResponseType(Arduino_ResponseType.INCORRECT);
				response.setErrorMessage("Message Too Short");
			}
		}
		else
		{
			response.setResponseType(Arduino_ResponseType.EMPTY);
		}

		// Pass the message object to the main communication classes

		if(mDebugMode && mDebugFilter_list.contains(response.getMessageType().toString()))
		{
			// In debug mode, replies whose type string is on the filter list are logged in full,
			// successes at INFO and failures at SEVERE. The filter is compared with toString, so
			// it must hold the one-character codes when readable codes are off.
			Level level = Level.INFO;
			String report = response.getMessage();

			switch(response.getResponseType())
			{
			case UNKNOWN:
				level = Level.SEVERE;
				report += "\n\t\t\t\t\t\tUNKNOWN message";
				break;
			case ERROR:
				level = Level.SEVERE;
				report += "\n\t\t\t\t\t\tArduino received message with ERROR : " + response.getErrorMessage();
				report += "\n\t\t\t\t\t\tErroneous message : " + response.getErroneousMessage_returned();
				break;
			case INCORRECT:
				level = Level.SEVERE;
				report += "\n\t\t\t\t\t\tINCORRECT message: " + response.getErrorMessage();
				break;
			default:
				break;
			}
			Logger.getLogger(Arduino_Protocol.class.getName()).log(level, "Serial Port, Arduino : at = " + Timing.getDuration_FromApplicationStart().toMillis() + " ms, RECEIVED : " + report);

		}
		else if(response.getResponseType() == Arduino_ResponseType.UNKNOWN ||
				response.getResponseType() == Arduino_ResponseType.ERROR ||
				response.getResponseType() == Arduino_ResponseType.INCORRECT)
		{
			// Outside debug filtering, only failed replies are logged, each at SEVERE.
			Level level = Level.INFO;
			String report = response.getMessage();

			switch(response.getResponseType())
			{
			case UNKNOWN:
				level = Level.SEVERE;
				report += "\n\t\t\t\t\t\tUNKNOWN message";
				break;
			case ERROR:
				level = Level.SEVERE;
				report += "\n\t\t\t\t\t\tArduino received message with ERROR : " + response.getErrorMessage();
				report += "\n\t\t\t\t\t\tErroneous message : " + response.getErroneousMessage_returned();
				break;
			case INCORRECT:
				level = Level.SEVERE;
				report += "\n\t\t\t\t\t\tINCORRECT message: " + response.getErrorMessage();
				break;
			default:
				break;
			}
			Logger.getLogger(Arduino_Protocol.class.getName()).log(level, "Serial Port, Arduino : at = " + Timing.getDuration_FromApplicationStart().toMillis() + " ms, RECEIVED : " + report);
		}

		// The response is delivered on every path, including EMPTY, INCORRECT and ERROR, so the
		// communication manager must handle all response types.
		mArduinoDevice.getCommunicationManager().onMessageReceived(response);

	}

	// PRIVATE Split methods

	private void readAnalogInputs(int minIndex,int maxIndex,Arduino_MessageType messageType) throws MessageSplitException
	{
		// Analog inputs come in two chunks: MULTI_X1 covers channels 0 to 7 and MULTI_X2 covers 8
		// to 15, three characters each.
		if(mArduinoDevice.getAI_Qty() != 0)
		{
			boolean sendValues = false;
			// The first chunk starts a new array. The second chunk writes into the array the first
			// one created, so MULTI_X1 must be parsed before MULTI_X2.
			if(messageType == Arduino_MessageType.MULTI_X1)
			{
				analogInputValues = new int[mArduinoDevice.getAI_Qty()];
				Arrays.fill(analogInputValues, 0);
			}


			// Only channels up to the board's AI end index are read. With end index 5, MULTI_X1
			// reads six fields for channels 0 to 5 and publishes at once. With end index 11,
			// MULTI_X1 reads eight fields without publishing, and MULTI_X2 reads channels 8 to 11
			// and publishes.
			if(minIndex <= mArduinoDevice.getAI_EndIndex())
			{
				if(mArduinoDevice.getAI_EndIndex() <= maxIndex)
				{
					sendValues = true;
					maxIndex = mArduinoDevice.getAI_EndIndex();
				}

				for(int i = minIndex; i <= maxIndex; i++)
				{
					readField(FieldWidth.AI.getValue2(),true);
					analogInputValues[i] = parseIntValue(mInput_AnalyzedBuffer);
				} 
			}

			// The second chunk always publishes. The null check skips publishing when no first
			// chunk has created the array.
			if(sendValues || messageType == Arduino_MessageType.MULTI_X2)
			{
				if(analogInputValues != null)
				{
					mArduinoDevice.setAI_values_reading(analogInputValues);
				}
			}
		}
	}
	private void readPwmValues(int minIndex,int maxIndex,Arduino_MessageType messageType) throws MessageSplitException
	{
		// PWM values are counted only over PWM-capable pins, but stored by pin number. cnt is the
		// position of a pin among those pins, and each chunk reads the positions in its range: 0
		// to 7 for MULTI_X3 and 8 to 15 for MULTI_X4.
		if(mArduinoDevice.getPWM_Qty() != 0)
		{
			if(messageType == Arduino_MessageType.MULTI_X3)
			{
				pwmValues = new int[mArduinoDevice.getDIO_Qty()];
				Arrays.fill(pwmValues, 0);
			}
			int cnt = 0;
			for(int i = 0;i <= mArduinoDevice.getDIO_EndIndex();i++)
			{
				if(mArduinoDevice.getPWM_Mask(i))
				{            	            	    
					// For example, if pins 3, 5 and 6 are the only PWM pins, MULTI_X3 reads three
					// fields into pwmValues[3], [5] and [6] and leaves every other pin at 0.
					if(minIndex <= cnt && cnt <= maxIndex)
					{
						readField(mArduinoDevice.getPWM_maxHexCount(),true);
						pwmValues[i] = parseIntValue(mInput_AnalyzedBuffer);
					}
					cnt++;
				}
				else
				{
					pwmValues[i] = 0;
				}
			}  

			// Publishes when the PWM pin count falls inside this chunk's range. With 6 PWM pins,
			// MULTI_X3 (1 ≤ 6 ≤ 8) publishes. With 12, only MULTI_X4 (9 ≤ 12 ≤ 16) does.
			if((mArduinoDevice.getPWM_Qty() == 0) || ((minIndex+1 <= mArduinoDevice.getPWM_Qty()) && (mArduinoDevice.getPWM_Qty() <= maxIndex+1)))
			{
				if(pwmValues != null)
				{
					mArduinoDevice.setPWM_values_reading(pwmValues);
				}
			}
		}
	}
	private void readServoValues(int minIndex,int maxIndex,Arduino_MessageType messageType) throws MessageSplitException
	{
		// Servo values are read only for pins whose servo mode reading is ATTACHED, in chunks of
		// six positions from MULTI_X5 (0 to 5) through MULTI_XC (42 to 47). A servo mode reply
		// must therefore be applied before servo value chunks can be split correctly.
		if(mArduinoDevice.getServos_MaxQty() != 0)
		{
			if(messageType == Arduino_MessageType.MULTI_X5)
			{
				servoValues = new double[mArduinoDevice.getDIO_Qty()];
				Arrays.fill(servoValues, 0);
			}
			int cnt = 0;

			for(int i = 0;i <= mArduinoDevice.getDIO_EndIndex();i++)
			{
				if(mArduinoDevice.getServo_mode_reading(i) == ServoMode.ATTACHED)
				{
					if(minIndex <= cnt && cnt <= maxIndex)
					{
						readField(FieldWidth.SERVO.getValue2(),true);
						// Values arrive in thousandths, five characters each, so 1500 is stored as
						// 1.5. Pins that are not attached are reset to 0.
						servoValues[i] = parseIntValue(mInput_AnalyzedBuffer)/1000.0;
					}
					cnt ++;
				}
				else
				{
					servoValues[i] = 0;
				}
			}

			// Publishes when the number of attached servos falls within this chunk. For example, 8
			// servos publish at MULTI_X6 because 7 ≤ 8 ≤ 12.
			if((mArduinoDevice.getServos_Qty() == 0) || ((minIndex+1 <= mArduinoDevice.getServos_Qty() && mArduinoDevice.getServos_Qty() <= maxIndex+1)))
			{
				if(servoValues != null)
				{
					mArduinoDevice.setServo_values_reading(servoValues);
				}
			}
		}
	}
	private void readAdValues(int minIndex,int maxIndex,Arduino_MessageType messageType) throws MessageSplitException
	{
		// AD channels come in chunks of four positions from MULTI_XD (0 to 3) through MULTI_XH (16
		// to 19). Only channels set in the AD mask reading carry an eight-character value, and
		// channels outside the mask are reset to 0.0.
		if(mArduinoDevice.getAD_Qty() != 0)
		{
			if(messageType == Arduino_MessageType.MULTI_XD)
			{
				adValues = new double[mArduinoDevice.getAD_Qty()];
				Arrays.fill(adValues, 0);
			}
			int cnt = 0;

			for(int i = 0;i<mArduinoDevice.getAD_Qty();i++)
			{

				if(mArduinoDevice.getAD_mask_reading(i))
				{
					if(minIndex <= cnt && cnt <= maxIndex)
					{
						readField(8,true);
						adValues[i] = parseDoubleValue(mInput_AnalyzedBuffer);
					}
					cnt ++;
				}
				else
				{
					adValues[i] = 0.0;
				}
			}

			// Publishes when the count of masked channels falls within this chunk's range, with
			// the same test as the PWM and servo readers.
			if((mArduinoDevice.getAD_NonNull_qty() == 0) || ((minIndex+1 <= mArduinoDevice.getAD_NonNull_qty()) && (mArduinoDevice.getAD_NonNull_qty() <= maxIndex+1)))
			{
				if(adValues != null)
				{
					mArduinoDevice.setAD_values_reading(adValues);
				}
			}
		}
	}

	/**
	 * A non-static inner class, so every instance belongs to an Arduino_Protocol. It carries no
	 * message, which is why split failures are reported with a null detail text.
	 */
	public class MessageSplitException extends Exception
	{}

	private void logSentMessage(String message, Arduino_MessageType messageType)
	{
		// Sent messages are logged only in debug mode and only for type strings on the filter
		// list. Compared with received messages, there is no fallback logging.
		if(mDebugMode && mDebugFilter_list.contains(messageType.toString()))
		{
			Logger.getLogger(Arduino_Protocol.class.getName()).log(Level.INFO, "Serial Port, Arduino : at = " + Timing.getDuration_FromApplicationStart().toMillis() + " ms, SENT : " + message);
		}
	}

}
