/*
 * Describes Arduino boards and pin settings as a set of nested enums that hold only fixed data.
 * Board maps a short ID or an upper-case name to a Board_Variant. Each Board_Variant holds a pin
 * table, and from it the code finds what a pin does and which interfaces exist. Pin_Function then
 * sorts that result by interface and by direction. The pin-mode enums each pair an int code with a
 * boolean code, and InputOutput_All and InputOutputType choose one combined constant from separate
 * settings. The chart and EEPROM enums supply display labels, and the EEPROM ones link a general
 * space type to a user or configuration space by name and carry a box colour from
 * GUI_Configuration.
 */
package com.talvetro.devices.arduino;

import com.talvetro.application.GUI_Configuration;

import java.awt.Color;

/**
 * Has no fields or methods of its own. Every member is a public static nested enum, so callers
 * refer to them as Arduino.Board, Arduino.Board_Variant and so on.
 */
public class Arduino
{
    public static enum Acquisition_Command
    {
        START_IF_ACQUIRING,
        START,
        STOP;
    }

    /* Enumeration for function of a pin. */
    public static enum Pin_Function
    {
        /**
         * Board_Variant.getPinAlternateFunction has no branch that returns this constant, so a pin
         * is never mapped to it. The LED pin is tested on its own through
         * Board_Variant.isBuiltinLED_onPin.
         */
        BUILTIN_LED("Builtin LED"),

        SPI0_SS("spi0 SS"),
        SPI0_MOSI("spi0 MOSI"),
        SPI0_MISO("spi0 MISO"),
        SPI0_SCK("spi0 SCK"),

        SPI1_SS("spi1 SS"),
        SPI1_MOSI("spi1 MOSI"),
        SPI1_MISO("spi1 MISO"),
        SPI1_SCK("spi1 SCK"),

        TWI0_SDA("twi0 SDA"),
        TWI0_SCL("twi0 SCL"),

        TWI1_SDA("twi1 SDA"),
        TWI1_SCL("twi1 SCL"),

        USART0_RX("usart0 RX"),
        USART0_TX("usart0 TX"),

        USART1_RX("usart1 RX"),
        USART1_TX("usart1 TX"),

        USART2_RX("usart2 RX"),
        USART2_TX("usart2 TX"),

        USART3_RX("usart3 RX"),
        USART3_TX("usart3 TX"),

        I2S0_SD("i2s0 SD"),
        I2S0_FS("i2s0 FS"),
        I2S0_SCK("i2s0 SCK"),
        I2S0_MCK("i2s0 MCK"),

        CAN0_RX("can0 RX"),
        CAN0_TX("can0 TX"),

        CAN1_RX("can1 RX"),
        CAN1_TX("can1 TX"),

        /**
         * Returned by Board_Variant.getPinAlternateFunction when a pin matches none of the
         * interface fields. It belongs to no interface group, so isCommInterface and every isX
         * query return false for it.
         */
        STANDARD("Standard");

        /**
         * toString returns this label instead of the constant name, so SPI0_SS prints as "spi0
         * SS". Use name() wherever the identifier is needed, because valueOf does not accept the
         * label.
         */
        private String mName = null;

        Pin_Function(String name)
        {
            mName = name;
        }

        @Override
        public final String toString()
        {
            return mName;
        }

        public final boolean isBuiltinLED()
        {
            if(this == BUILTIN_LED) return true;
            else return false;
        }

        /**
         * The index picks the bus and only 0 and 1 are recognised; any other index returns false
         * and does not throw. For example SPI1_SCK.isSPI(0) is false and isSPI(1) is true.
         */
        public final boolean isSPI(int spi_index)
        {
            switch(spi_index)
            {
                case 0:
                    if(this == Pin_Function.SPI0_SS || this == Pin_Function.SPI0_MOSI || this == Pin_Function.SPI0_MISO || this == Pin_Function.SPI0_SCK) return true;
                    else return false;
                case 1:
                    if(this == Pin_Function.SPI1_SS || this == Pin_Function.SPI1_MOSI || this == Pin_Function.SPI1_MISO || this == Pin_Function.SPI1_SCK) return true;
                    else return false;
                    
                default:
                    return false;
            }
        }

        /**
         * True for a line of either SPI bus, found by asking the indexed check for bus 0 and then
         * bus 1.
         */
        public final boolean isSPI()
        {
            if(isSPI(0) || isSPI(1)) return true;
            else return false;
        }

        /**
         * The direction depends on the role. For a master, the SS, MOSI and SCK lines of both
         * buses count as outputs and MISO does not. With isMaster false, every constant returns
         * false, including MISO.
         */
        public final boolean isSPI_output(boolean isMaster)
        {
            if(isMaster)
            {   //Master
                if(this == Pin_Function.SPI0_SS || this == Pin_Function.SPI1_SS || this == Pin_Function.SPI0_MOSI || this == Pin_Function.SPI1_MOSI || this == Pin_Function.SPI0_SCK || this == Pin_Function.SPI1_SCK) return true;
                else return false;
            }
            else
            {   //Slave
                return false;
            }
        }
        
        /**
         * Same index rule as isSPI(int): bus 0 or 1, and false for any other value.
         */
        public final boolean isTWI(int twi_index)
        {
            switch(twi_index)
            {
                case 0:
                    if(this == Pin_Function.TWI0_SDA || this == Pin_Function.TWI0_SCL) return true;
                    else return false;
                case 1:
                    if(this == Pin_Function.TWI1_SDA || this == Pin_Function.TWI1_SCL) return true;
                    else return false;
                    
                default:
                    return false;
            }
        }

        public final boolean isTWI()
        {
            if(isTWI(0) || isTWI(1)) return true;
            else return false;
        }

        /**
         * For a master, only the two SCL constants count as outputs and the SDA lines do not. With
         * isMaster false, every constant returns false.
         */
        public final boolean isTWI_output(boolean isMaster)
        {
            if(isMaster)
            {   //Master
                if(this == Pin_Function.TWI0_SCL || this == Pin_Function.TWI1_SCL) return true;
                else return false;
            }
            else
            {   //Slave
                return false;
            }
        }

        /**
         * spi_index here selects a USART from 0 to 3. Any value outside that range falls to the
         * default branch and returns false.
         */
        public final boolean isUSART(int spi_index)
        {
            switch(spi_index)
            {
                case 0:
                    if(this == Pin_Function.USART0_RX || this == Pin_Function.USART0_TX) return true;
                    else return false;
                case 1:
                    if(this == Pin_Function.USART1_RX || this == Pin_Function.USART1_TX) return true;
                    else return false;
                case 2:
                    if(this == Pin_Function.USART2_RX || this == Pin_Function.USART2_TX) return true;
                    else return false;
                case 3:
                    if(this == Pin_Function.USART3_RX || this == Pin_Function.USART3_TX) return true;
                    else return false;
                    
                default:
                    return false;
            }
        }

        /**
         * Runs the indexed check for each of the four USART indices, so a new USART constant also
         * needs a case in isUSART(int) before this method can see it.
         */
        public final boolean isUSART()
        {
            if(isUSART(0) || isUSART(1) || isUSART(2) || isUSART(3)) return true;
            else return false;
        }

        /**
         * Takes no role argument, unlike the SPI and TWI versions. Each TX constant counts as an
         * output and each RX constant does not.
         */
        public final boolean isUSART_output()
        {
            if(this == Pin_Function.USART0_TX || this == Pin_Function.USART1_TX || this == Pin_Function.USART2_TX || this == Pin_Function.USART3_TX) return true;
            else return false;
        }
        
        /**
         * Only bus 0 exists for I2S, so every index except 0 returns false.
         */
        public final boolean isI2S(int i2s_index)
        {
            switch(i2s_index)
            {
                case 0:
                    if(this == Pin_Function.I2S0_SD || this == Pin_Function.I2S0_FS || this == Pin_Function.I2S0_MCK || this == Pin_Function.I2S0_SCK) return true;
                    else return false;

                default:
                    return false;
            }
        }

        public final boolean isI2S()
        {
            return isI2S(0);
        }

        /**
         * Only MCK is reported as an output; SD, FS and SCK all return false here.
         */
        public final boolean isI2S_output()
        {
            if(this == Pin_Function.I2S0_MCK) return true;
            else return false;
        }

        /**
         * Buses 0 and 1 are recognised; any other index returns false.
         */
        public final boolean isCAN(int can_index)
        {
            switch(can_index)
            {
                case 0:
                    if(this == Pin_Function.CAN0_RX || this == Pin_Function.CAN0_TX) return true;
                    else return false;
                case 1:
                    if(this == Pin_Function.CAN1_RX || this == Pin_Function.CAN1_TX) return true;
                    else return false;

                default:
                    return false;
            }
        }

        public final boolean isCAN()
        {
            if(isCAN(0) || isCAN(1)) return true;
            else return false;
        }

        /**
         * Each TX constant counts as an output and each RX constant does not, with no role
         * argument.
         */
        public final boolean isCAN_output()
        {
            if(this == Pin_Function.CAN0_TX || this == Pin_Function.CAN1_TX) return true;
            else return false;
        }
        
        /**
         * Combines the five interface groups, so only BUILTIN_LED and STANDARD return false.
         */
        public final boolean isCommInterface()
        {
            if(isSPI() || isTWI() || isUSART() || isI2S() || isCAN())   return true;
            else                                                        return false;
        }
    }

    /* Enumeration for architecture of an Arduino board. */
    public static enum Board_Architecture
    {
        AVR,
        MEGA_AVR,
        SAM,
        SAMD,
        UNKNOWN;
    }

    /* Enumeration for variant (pinout and capability) of an Arduino board. */
    public static enum Board_Variant
    {
        // Columns follow the constructor parameter order; 255 means "not available".
        CIRCUIT_PLAY            (Board_Architecture.AVR, 8,  14,  12,  18,  13,  true,  false,  10,  false,   8,  false, 255,  false,     255,        255,        17,   16,   14,   15,     255,  255,  255,  255,      2,    3,  255,  255,  255,  255,    0,    1,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255),
        /**
         * Same as STANDARD except for the analog pins: 8 of them instead of 6, still starting at
         * digital index 14, so aiToDioIndex(7) gives 21.
         */
        EIGHT_ANALOG_INPUTS     (Board_Architecture.AVR, 8,  14,   8,  14,  13,  true,  false,  10,  false,   8,  false, 255,  false,     255,        255,        10,   11,   12,   13,     255,  255,  255,  255,     18,   19,  255,  255,    0,    1,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255),
        /**
         * The LED is on 9 rather than 13, and all four USART0 fields hold 255, so
         * isUSART_available(0) is false for this variant.
         */
        ETHERNET                (Board_Architecture.AVR, 8,  14,   8,  14,   9,  true,  false,  10,  false,   8,  false, 255,  false,     255,        255,        10,   11,   12,   13,     255,  255,  255,  255,     18,   19,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255),
        /**
         * Three digital pins and one analog pin at offset 2. The LED pin 1 is the same as
         * TWI0_SCL, so getPinAlternateFunction(1) returns TWI0_SCL. Every SPI field is 255, so
         * both SPI buses are reported unavailable.
         */
        GEMMA                   (Board_Architecture.AVR, 8,   3,   1,   2,   1,  true,  false,  10,  false,   8,  false, 255,  false,     255,        255,       255,  255,  255,  255,    255,  255,  255,  255,      0,    1,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255),
        /**
         * Twelve analog pins start at digital index 18. The serial pins 0 and 1 are stored as
         * USART1 while USART0 stays 255, so isUSART_available(0) is false and isUSART_available(1)
         * is true.
         */
        LEONARDO                (Board_Architecture.AVR, 8,  14,  12,  18,  13,  true,  false,  10,  false,   8,  false, 255,  false,     255,        255,        17,   16,   14,   15,     255,  255,  255,  255,      2,    3,  255,  255,  255,  255,    0,    1,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255),
        /**
         * 54 digital pins with 16 analog pins from index 54. All four USARTs are present, listed
         * RX first: 0/1, 19/18, 17/16 and 15/14. SPI0 uses 53, 51, 50 and 52 for SS, MOSI, MISO
         * and SCK.
         */
        MEGA                    (Board_Architecture.AVR, 8,  54,  16,  54,  13,  true,  false,  10,  false,   8,  false, 255,  false,     255,        255,        53,   51,   50,   52,     255,  255,  255,  255,     20,   21,  255,  255,    0,    1,   19,   18,   17,   16,   15,   14,  255,  255,  255,  255,  255,  255,  255,  255),
        MICRO                   (Board_Architecture.AVR, 8,  14,  12,  18,  13,  true,  false,  10,  false,   8,  false, 255,  false,     255,        255,        17,   16,   14,   15,     255,  255,  255,  255,      2,    3,  255,  255,  255,  255,    0,    1,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255),
        /**
         * The LED field is 255, so this variant has no built-in LED pin.
         */
        ROBOT_CONTROL           (Board_Architecture.AVR, 8,  14,  12,  18, 255,  true,  false,  10,  false,   8,  false, 255,  false,     255,        255,        17,   16,   14,   15,     255,  255,  255,  255,      2,    3,  255,  255,  255,  255,    0,    1,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255),
        ROBOT_MOTOR             (Board_Architecture.AVR, 8,  14,  12,  18, 255,  true,  false,  10,  false,   8,  false, 255,  false,     255,        255,        17,   16,   14,   15,     255,  255,  255,  255,      2,    3,  255,  255,  255,  255,    0,    1,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255),
        /**
         * Decoded by constructor order: 8-bit bus, 14 digital pins, 6 analog pins starting at
         * index 14, LED on 13, 10-bit analog input, 8-bit PWM, no DAC, SPI0 SS/MOSI/MISO/SCK on
         * 10/11/12/13, TWI0 SDA/SCL on 18/19, and USART0 RX/TX on 0/1. Every other interface is
         * 255.
         */
        STANDARD                (Board_Architecture.AVR, 8,  14,   6,  14,  13,  true,  false,  10,  false,   8,  false, 255,  false,     255,        255,        10,   11,   12,   13,     255,  255,  255,  255,     18,   19,  255,  255,    0,    1,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255),
        /**
         * Every pin and count field is 255, so every availability check is false. aiToDioIndex(0)
         * returns 255 because the offset is also 255.
         */
        YUN                     (Board_Architecture.AVR, 8, 255, 255, 255, 255,  true,  false,  10,  false,   8,  false, 255,  false,     255,        255,       255,  255,  255,  255,    255,  255,  255,  255,    255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255),
        
        /**
         * The LED index 25 lies beyond the 14 digital pins. SPI0 sits on 22/32/33/34, and three
         * USARTs are present: USART0 on 23/24, USART1 on 0/1 and USART3 on 26/27.
         */
        UNO2018                 (Board_Architecture.MEGA_AVR, 8,  14,  6,  14, 25,  true,  false,  10,  false,   8,  false, 255,  false,     255,        255,        22,   32,   33,   34,     255,  255,  255,  255,    20,   21,  255,  255,   23,   24,    0,    1,  255,  255,   26,   27,  255,  255,  255,  255,  255,  255,  255,  255  ),
        /**
         * The LED pin 13 is also SPI0_SCK, so the lookup reports pin 13 as SPI0_SCK while
         * isBuiltinLED_onPin(13) is also true. USART0 is absent, and the serial pins 0/1 are
         * stored as USART1.
         */
        NONA4809                (Board_Architecture.MEGA_AVR, 8,  14,  8,  14, 13,  true,  false,  10,  false,   8,  false, 255,  false,     255,        255,        8,    11,   12,   13,     255,  255,  255,  255,    22,   23,  255,  255,  255,  255,    0,    1,  255,  255,   24,   25,  255,  255,  255,  255,  255,  255,  255,  255  ),
    
        /**
         * The first 32-bit row. Pull-down and adjustable resolutions are all true, and a 10-bit
         * DAC sits on pin 14 only. SPI0_SS is 255 but SCK is 24, so isSPI_available(0) is still
         * true. I2S FS and SCK share pins 0 and 1 with USART1, which comes earlier in the lookup,
         * so pin 0 maps to USART1_RX.
         */
        ZERO                    (Board_Architecture.SAMD, 32, 14,   6,  14, 13,  true,  true,   12,  true,   16,  true,  10,    true,     14,         255,        255,  23,   22,   24,     255,  255,  255,  255,    20,   21,  255,  255,  255,  255,    0,    1,  255,  255,  255,  255,    9,    0,    1,  255,  255,  255,  255,  255  ),
        MKRZERO                 (Board_Architecture.SAMD, 32, 15,   7,  15, 32,  true,  true,   12,  true,   16,  true,  10,    true,     15,         255,        255,   8,   10,    9,        28,   26,   29,   27,     11,   12,  255,  255,  255,  255,   13,   14,  255,  255,  255,  255,   21,    3,    2,  255,  255,  255,  255,  255  ),
        MKR1000                 (Board_Architecture.SAMD, 32, 15,   7,  15,  6,  true,  true,   12,  true,   16,  true,  10,    true,     15,         255,        255,   8,   10,    9,        28,   26,   29,   27,     11,   12,  255,  255,  255,  255,   13,   14,  255,  255,  255,  255,   21,    3,    2,  255,  255,  255,  255,  255  ),
        /**
         * SPI1 MOSI and MISO (26, 27) are the same pins as USART2 TX and RX. Because SPI1 comes
         * first in getPinAlternateFunction, pin 27 yields SPI1_MISO, and isUSART_onPin(2, 27) is
         * false even though USART2 is available.
         */
        MKR1010                 (Board_Architecture.SAMD, 32, 15,   7,  15,  6,  true,  true,   12,  true,   16,  true,  10,    true,     15,         255,        255,   8,   10,    9,        28,   26,   27,   29,     11,   12,  255,  255,  255,  255,   13,   14,   27,   26,  255,  255,   21,    3,    2,  255,  255,  255,  255,  255  ),
        MKR1200                 (Board_Architecture.SAMD, 32, 15,   7,  15,  6,  true,  true,   12,  true,   16,  true,  10,    true,     15,         255,        255,   8,   10,    9,        28,   26,   29,   27,     11,   12,  255,  255,  255,  255,   13,   14,  255,  255,  255,  255,   21,    3,    2,  255,  255,  255,  255,  255  ),
        /**
         * SPI1_SS is 255 while MOSI, MISO and SCK are 36, 38 and 37, so SPI1 still counts as
         * available because only SCK is checked.
         */
        MKR1300                 (Board_Architecture.SAMD, 32, 15,   7,  15,  6,  true,  true,   12,  true,   16,  true,  10,    true,     15,         255,        255,   8,   10,    9,       255,   36,   38,   37,     11,   12,  255,  255,  255,  255,   13,   14,   29,   26,  255,  255,   21,    3,    2,  255,  255,  255,  255,  255  ),
        MKR1400                 (Board_Architecture.SAMD, 32, 15,   7,  15,  6,  true,  true,   12,  true,   16,  true,  10,    true,     15,         255,        255,   8,   10,    9,       255,  255,  255,  255,     11,   12,  255,  255,  255,  255,   13,   14,   27,   26,  255,  255,   21,    3,    2,  255,  255,  255,  255,  255  ),
        MKR1500                 (Board_Architecture.SAMD, 32, 15,   7,  15,  6,  true,  true,   12,  true,   16,  true,  10,    true,     15,         255,        255,   8,   10,    9,       255,  255,  255,  255,     11,   12,  255,  255,  255,  255,   13,   14,   27,   26,  255,  255,   21,    3,    2,  255,  255,  255,  255,  255  ),
        MKR4000                 (Board_Architecture.SAMD, 32, 15,   7,  15, 32,  true,  true,   12,  true,   16,  true,  10,    true,     15,         255,        255,   8,   10,    9,        28,   26,   29,   27,     11,   12,  255,  255,  255,  255,   13,   14,  255,  255,  255,  255,   21,    3,    2,  255,  255,  255,  255,  255  ),
        /**
         * Eight analog pins start at index 14. The LED pin 13 is also SPI0_SCK. USART2 sits on
         * 30/29, and I2S on 4/16/17.
         */
        NANO33_IOT              (Board_Architecture.SAMD, 32, 14,   8,  14, 13,  true,  true,   12,  true,   16,  true,  10,    true,     14,         255,        255,  11,   12,   13,        24,   22,   23,   25,     18,   19,  255,  255,  255,  255,    0,    1,   30,   29,  255,  255,    4,   16,   17,  255,  255,  255,  255,  255  ),
        
        /**
         * The only row with both DAC pins (66 and 67) and with both CAN buses. It also has TWI1 on
         * 70/71, 12-bit PWM and all four USARTs, but no pull-down.
         */
        DUE                     (Board_Architecture.SAM, 32, 54,  12,  54, 13,  true,  false, 12,  true,   12,  true,  12,    true,     66,         67,         77,   75,   74,   76,     255,  255,  255,  255,    20,   21,   70,   71,    0,    1,   19,   18,   17,   16,   15,   14,  255,  255,  255,  255,   68,   69,   88,   89  ),
        /**
         * Fallback used by Board.UNKNOWN and every board with no dedicated variant. It has an
         * 8-bit bus and 8-bit analog input, and every pin field is 255, so no interface is
         * reported available.
         */
        UNKNOWN                 (Board_Architecture.UNKNOWN, 8, 255,  255, 255, 255,  true,  false, 8,  false,    8,  false,  255,  false,   255,        255,        255,  255,  255,  255,    255,  255,  255,  255,    255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255,  255);

        private final Board_Architecture        mArchitecture;
        /**
         * Bus width in bits; only 8 and 32 occur in the rows above.
         */
        private final int                       mDataBus_size;
        /**
         * A count of digital pins, not an index; getDigitalPin returns this value.
         */
        private final int                       mDigitalPin_qty;
        private final int                       mAnalogPin_qty;
        /**
         * Digital pin index of analog input 0. aiToDioIndex and dioToAiIndex add or subtract it.
         */
        private final int                       mAnalogPin_offset;
        /**
         * Digital index of the LED pin, or 255 when the variant has none.
         */
        private final int                       mBuiltinLED;
        private final boolean                   mInputPullUp_available;
        private final boolean                   mInputPullDown_available;
        /**
         * Resolutions are numbers of bits. A DAC value of 255 means there is no DAC, which
         * isDAC_available relies on.
         */
        private final int                       mAI_maxBitResolution;
        private final boolean                   mAI_resolutionIsAdjustable;
        private final int                       mPWM_maxBitResolution;
        private final boolean                   mPWM_resolutionIsAdjustable;
        private final int                       mDAC_maxBitResolution;
        private final boolean                   mDAC_resolutionIsAdjustable;
        /**
         * Digital pin index of each DAC output, or 255 when that output is absent.
         */
        private final int                       mDAC0;
        private final int                       mDAC1;
        /**
         * Each interface field from here on holds a digital pin index, or 255 when the line does
         * not exist. getPinAlternateFunction compares pins against these fields in declaration
         * order.
         */
        private final int                       mSPI0_SS;
        private final int                       mSPI0_MOSI;
        private final int                       mSPI0_MISO;
        private final int                       mSPI0_SCK;
        private final int                       mSPI1_SS;
        private final int                       mSPI1_MOSI;
        private final int                       mSPI1_MISO;
        private final int                       mSPI1_SCK;
        private final int                       mTWI0_SDA;
        private final int                       mTWI0_SCL;
        private final int                       mTWI1_SDA;
        private final int                       mTWI1_SCL;
        private final int                       mUSART0_RX;
        private final int                       mUSART0_TX;
        private final int                       mUSART1_RX;
        private final int                       mUSART1_TX;
        private final int                       mUSART2_RX;
        private final int                       mUSART2_TX;
        private final int                       mUSART3_RX;
        private final int                       mUSART3_TX;
        private final int                       mI2S0_SD;
        private final int                       mI2S0_FS;
        private final int                       mI2S0_SCK;
        private final int                       mI2S0_MCK;
        private final int                       mCAN0_RX;
        private final int                       mCAN0_TX;
        private final int                       mCAN1_RX;
        private final int                       mCAN1_TX;

        /**
         * Takes 44 positional arguments that must match the column order of the rows above. Almost
         * all are ints, so a value written in the wrong column still compiles and simply moves a
         * pin to another function.
         */
        private Board_Variant
        (
            Board_Architecture architecture,
            int dataBus_size,
            int digitalPin_qty,
            int analogPin_qty,
            int analogPin_offset,
            int builtinLED,
            boolean inputPullUp_available,
            boolean inputPullDown_available,
            int AI_maxBitResolution,
            boolean AI_resolutionIsAdjustable,
            int PWM_maxBitResolution,
            boolean PWM_resolutionIsAdjustable,
            int DAC_maxBitResolution,
            boolean DAC_resolutionIsAdjustable,
            int DAC0_DDIndex,
            int DAC1_DDIndex,
            int SPI0_SS,
            int SPI0_MOSI,
            int SPI0_MISO,
            int SPI0_SCK,
            int SPI1_SS,
            int SPI1_MOSI,
            int SPI1_MISO,
            int SPI1_SCK,
            int TWI0_SDA,
            int TWI0_SCL,
            int TWI1_SDA,
            int TWI1_SCL,
            int USART0_RX,
            int USART0_TX,
            int USART1_RX,
            int USART1_TX,
            int USART2_RX,
            int USART2_TX,
            int USART3_RX,
            int USART3_TX,
            int I2S0_SD,
            int I2S0_FS,
            int I2S0_SCK,
            int I2S0_MCK,
            int CAN0_RX,
            int CAN0_TX,
            int CAN1_RX,
            int CAN1_TX
        )
        {
            mArchitecture               = architecture;
            mDataBus_size               = dataBus_size;
            mDigitalPin_qty             = digitalPin_qty;
            mAnalogPin_qty              = analogPin_qty;
            mAnalogPin_offset           = analogPin_offset;
            mBuiltinLED                 = builtinLED;
            mInputPullUp_available      = true;
            mInputPullDown_available    = inputPullDown_available;
            mAI_maxBitResolution        = AI_maxBitResolution;
            mAI_resolutionIsAdjustable  = AI_resolutionIsAdjustable;
            mPWM_maxBitResolution       = PWM_maxBitResolution;
            mPWM_resolutionIsAdjustable = PWM_resolutionIsAdjustable;
            mDAC_maxBitResolution       = DAC_maxBitResolution;
            mDAC_resolutionIsAdjustable = DAC_resolutionIsAdjustable;
            mDAC0                       = DAC0_DDIndex;
            mDAC1                       = DAC1_DDIndex;
            mSPI0_SS                    = SPI0_SS;
            mSPI0_MOSI                  = SPI0_MOSI;
            mSPI0_MISO                  = SPI0_MISO;
            mSPI0_SCK                   = SPI0_SCK;
            mSPI1_SS                    = SPI1_SS;
            mSPI1_MOSI                  = SPI1_MOSI;
            mSPI1_MISO                  = SPI1_MISO;
            mSPI1_SCK                   = SPI1_SCK;
            mTWI0_SDA                   = TWI0_SDA;
            mTWI0_SCL                   = TWI0_SCL;
            mTWI1_SDA                   = TWI1_SDA;
            mTWI1_SCL                   = TWI1_SCL;
            mUSART0_RX                  = USART0_RX;
            mUSART0_TX                  = USART0_TX;
            mUSART1_RX                  = USART1_RX;
            mUSART1_TX                  = USART1_TX;
            mUSART2_RX                  = USART2_RX;
            mUSART2_TX                  = USART2_TX;
            mUSART3_RX                  = USART3_RX;
            mUSART3_TX                  = USART3_TX;
            mI2S0_SD                    = I2S0_SD;
            mI2S0_FS                    = I2S0_FS;
            mI2S0_SCK                   = I2S0_SCK;
            mI2S0_MCK                   = 255;
            mCAN0_RX                    = CAN0_RX;
            mCAN0_TX                    = CAN0_TX;
            mCAN1_RX                    = CAN1_RX;
            mCAN1_TX                    = CAN1_TX;
        }

        // GETTERS
        public final Board_Architecture getArchitecture()               { return mArchitecture; }
        public final int                getDataBus_size()               { return mDataBus_size; }
        /**
         * Returns the count of digital pins, not a pin index.
         */
        public final int                getDigitalPin()                 { return mDigitalPin_qty; }
        public final int                getAnalogPin_qty()              { return mAnalogPin_qty; }
        public final int                getAnalogPin_offset()           { return mAnalogPin_offset; }
        public final int                getBuiltInLED()                 { return mBuiltinLED; }
        public final boolean            isInputPullUp_available()       { return mInputPullUp_available; }
        public final boolean            isInputPullDown_available()     { return mInputPullDown_available; }
        /**
         * True only when both flags are set. Among the rows above, pull-down is set only for the
         * SAMD variants.
         */
        public final boolean            isInputModeOption_available()   { if(mInputPullUp_available && mInputPullDown_available) return true; else return false; }
        public final int                getAI_maxBitResolution()        { return mAI_maxBitResolution; }
        public final int                getPWM_maxBitResolution()       { return mPWM_maxBitResolution; }
        public final int                getDAC_maxBitResolution()       { return mDAC_maxBitResolution; }
        public final int                getDAC0()                       { return mDAC0; }
        public final int                getDAC1()                       { return mDAC1; }
        public final int                getSPI0_SS()                    { return mSPI0_SS; }
        public final int                getSPI0_MOSI()                  { return mSPI0_MOSI; }
        public final int                getSPI0_MISO()                  { return mSPI0_MISO; }
        public final int                getSPI0_SCK()                   { return mSPI0_SCK; }
        public final int                getSPI1_SS()                    { return mSPI1_SS; }
        public final int                getSPI1_MOSI()                  { return mSPI1_MOSI; }
        public final int                getSPI1_MISO()                  { return mSPI1_MISO; }
        public final int                getSPI1_SCK()                   { return mSPI1_SCK; }
        public final int                getTWI0_SDA()                   { return mTWI0_SDA; }
        public final int                getTWI0_SCL()                   { return mTWI0_SCL; }
        public final int                getTWI1_SDA()                   { return mTWI1_SDA; }
        public final int                getTWI1_SCL()                   { return mTWI1_SCL; }
        public final int                getUSART0_RX()                  { return mUSART0_RX; }
        public final int                getUSART0_TX()                  { return mUSART0_TX; }
        public final int                getUSART1_RX()                  { return mUSART1_RX; }
        public final int                getUSART1_TX()                  { return mUSART1_TX; }
        public final int                getUSART2_RX()                  { return mUSART2_RX; }
        public final int                getUSART2_TX()                  { return mUSART2_TX; }
        public final int                getUSART3_RX()                  { return mUSART3_RX; }
        public final int                getUSART3_TX()                  { return mUSART3_TX; }
        public final int                getI2S0_SD()                    { return mI2S0_SD; }
        public final int                getI2S0_FS()                    { return mI2S0_FS; }
        public final int                getI2S0_SCK()                   { return mI2S0_SCK; }
        public final int                getI2S0_MCK()                   { return mI2S0_MCK; }
        public final int                getCAN0_RX()                    { return mCAN0_RX; }
        public final int                getCAN0_TX()                    { return mCAN0_TX; }
        public final int                getCAN1_RX()                    { return mCAN1_RX; }
        public final int                getCAN1_TX()                    { return mCAN1_TX; }

        // INFORMATION METHODS
        public final boolean is8bit()           { if(mDataBus_size  == 8)       return true; else return false; }
        public final boolean is16bit()          { if(mDataBus_size  == 16)      return true; else return false; }
        public final boolean is32bit()          { if(mDataBus_size  == 32)      return true; else return false; }
        /**
         * Adds the offset with no range check. On STANDARD (offset 14), analog 2 becomes digital
         * 16; an out-of-range analog index gives an equally out-of-range pin.
         */
        public final int aiToDioIndex(int ai_index) { return (ai_index + mAnalogPin_offset); } // Dio = Digital Pin Index
        /**
         * Subtracts the offset and clamps a negative result to 0. On MEGA (offset 54), digital 60
         * gives 6, while digital 13 gives 0, the same answer as digital 54.
         */
        public final int dioToAiIndex(int dio_index) { if(dio_index - mAnalogPin_offset >= 0) return (dio_index - mAnalogPin_offset); else return 0; } // Dio = Digital Pin Index 
        public final boolean isAI_resolutionAdjustable() { return mAI_resolutionIsAdjustable; }
        /**
         * Uses 255 as the marker for no PWM. Every row stores 8, 12 or 16, so this returns true
         * for each constant.
         */
        public final boolean isPWM_available()           { if(mPWM_maxBitResolution != 255)  return true; else return false; }
        public final boolean isPWM_resolutionAdjustable(){ return mPWM_resolutionIsAdjustable; }
        /**
         * True for the SAMD rows and DUE; false for the AVR, MEGA_AVR and UNKNOWN rows, which
         * store 255.
         */
        public final boolean isDAC_available()           { if(mDAC_maxBitResolution != 255)  return true; else return false; }
        public final boolean isDAC_resolutionAdjustable(){ return mDAC_resolutionIsAdjustable; }
        /**
         * Only outputs 0 and 1 exist, and any other index returns false. ZERO gives true for 0 and
         * false for 1; DUE gives true for both.
         */
        public final boolean isDAC_available(int dac_index)
        {
            switch(dac_index)
            {
                case 0:
                    if(mDAC0 != 255) return true;
                    else             return false;
                case 1:
                    if(mDAC1 != 255) return true;
                    else             return false;
                    
                default:
                    return false;
            }
        }
        /**
         * Only the SCK field decides availability, so a bus with SS at 255 still counts. ZERO
         * returns true for bus 0 because its SCK is 24.
         */
        public final boolean isSPI_available(int spi_index)
        {
            switch(spi_index)
            {
                case 0:
                    if(mSPI0_SCK        != 255) return true;
                    else                        return false;
                case 1:
                    if(mSPI1_SCK        != 255) return true;
                    else                        return false;
                    
                default:
                    return false;
            }
        }
        /**
         * Availability follows the SDA field alone; indices other than 0 and 1 return false.
         */
        public final boolean isTWI_available(int twi_index)
        {
            switch(twi_index)
            {
                case 0:
                    if(mTWI0_SDA        != 255) return true;
                    else                        return false;
                case 1:
                    if(mTWI1_SDA        != 255) return true;
                    else                        return false;
                    
                default:
                    return false;
            }
        }
        /**
         * Availability follows the RX field alone, for indices 0 to 3.
         */
        public final boolean isUSART_available(int usart_index)
        {
            switch(usart_index)
            {
                case 0:
                    if(mUSART0_RX        != 255) return true;
                    else                         return false;
                case 1:
                    if(mUSART1_RX        != 255) return true;
                    else                         return false;
                case 2:
                    if(mUSART2_RX        != 255) return true;
                    else                         return false;
                case 3:
                    if(mUSART3_RX        != 255) return true;
                    else                         return false;
                    
                default:
                    return false;
            }
        }
        /**
         * Availability follows the SCK field, and only index 0 is recognised.
         */
        public final boolean isI2S_available(int i2s_index)
        {
            switch(i2s_index)
            {
                case 0:
                    if(mI2S0_SCK        != 255) return true;
                    else                        return false;

                default:
                    return false;
            }
        }
        /**
         * Availability follows the RX field, for CAN 0 and 1 only.
         */
        public final boolean isCAN_available(int can_index)
        {
            switch(can_index)
            {
                case 0:
                    if(mCAN0_RX        != 255) return true;
                    else                       return false;
                case 1:
                    if(mCAN1_RX        != 255) return true;
                    else                       return false;

                default:
                    return false;
            }
        }

        /**
         * A direct comparison with the LED field, separate from the interface lookup. On STANDARD,
         * pin 13 is both the LED and SPI0_SCK.
         */
        public final boolean isBuiltinLED_onPin(int pin_index)
        {
            if(pin_index == mBuiltinLED) return true;
            else                              return false;
        }
        /**
         * A negative pin or an unavailable bus returns false before any lookup, so 255 fields of a
         * missing bus are never matched. On STANDARD, isSPI_onPin(0, 11) finds SPI0_MOSI and
         * returns true, while isSPI_onPin(1, 11) returns false because SPI1 is absent.
         */
        public final boolean isSPI_onPin(int spi_index, int pin_index)
        {
            if(pin_index    >= 0          &&
               isSPI_available(spi_index))   return getPinAlternateFunction(pin_index).isSPI(spi_index);
            else                             return false;
        }
        /**
         * Same guard-then-lookup order as isSPI_onPin, with availability taken from SDA.
         */
        public final boolean isTWI_onPin(int twi_index, int pin_index)
        {
            if(pin_index    >= 0           &&
               isTWI_available(twi_index))   return getPinAlternateFunction(pin_index).isTWI(twi_index);
            else                             return false;
        }
        /**
         * Because the lookup returns a single function, a pin shared by two interfaces reports
         * only the first one. On MKR1010, pin 27 resolves to SPI1_MISO, so this returns false for
         * USART 2.
         */
        public final boolean isUSART_onPin(int usart_index, int pin_index)
        {
            if(pin_index        >= 0                &&
               isUSART_available(usart_index))      return getPinAlternateFunction(pin_index).isUSART(usart_index);
            else                                    return false;
        }
        /**
         * Same guard-then-lookup order; only I2S index 0 can pass the availability check.
         */
        public final boolean isI2S_onPin(int i2s_index, int pin_index)
        {
            if(pin_index    >= 0              &&
               isI2S_available(i2s_index))      return getPinAlternateFunction(pin_index).isI2S(i2s_index);
            else                                return false;
        }
        /**
         * Same guard-then-lookup order, with availability taken from the CAN RX field.
         */
        public final boolean isCAN_onPin(int can_index, int pin_index)
        {
            if(pin_index    >= 0              &&
               isCAN_available(can_index))      return getPinAlternateFunction(pin_index).isCAN(can_index);
            else                                return false;
        }

        /**
         * Walks the fields in a fixed order and returns the first one equal to pin_index, so where
         * two interfaces share a pin the earlier interface wins. SPI comes before TWI, TWI before
         * USART, and USART before I2S and CAN. Fields holding 255 are compared too, so pin_index
         * 255 can match an absent line.
         */
        public final Pin_Function getPinAlternateFunction(int pin_index)
        {
            if     (pin_index == mSPI0_SS)      return Pin_Function.SPI0_SS;
            else if(pin_index == mSPI0_MOSI)    return Pin_Function.SPI0_MOSI;
            else if(pin_index == mSPI0_MISO)    return Pin_Function.SPI0_MISO;
            else if(pin_index == mSPI0_SCK)     return Pin_Function.SPI0_SCK;

            else if(pin_index == mSPI1_SS)      return Pin_Function.SPI1_SS;
            else if(pin_index == mSPI1_MOSI)    return Pin_Function.SPI1_MOSI;
            else if(pin_index == mSPI1_MISO)    return Pin_Function.SPI1_MISO;
            else if(pin_index == mSPI1_SCK)     return Pin_Function.SPI1_SCK;

            else if(pin_index == mTWI0_SDA)     return Pin_Function.TWI0_SDA;
            else if(pin_index == mTWI0_SCL)     return Pin_Function.TWI0_SCL;

            else if(pin_index == mTWI1_SDA)     return Pin_Function.TWI1_SDA;
            else if(pin_index == mTWI1_SCL)     return Pin_Function.TWI1_SCL;

            else if(pin_index == mUSART0_RX)    return Pin_Function.USART0_RX;
            else if(pin_index == mUSART0_TX)    return Pin_Function.USART0_TX;
            
            else if(pin_index == mUSART1_RX)    return Pin_Function.USART1_RX;
            else if(pin_index == mUSART1_TX)    return Pin_Function.USART1_TX;

            else if(pin_index == mUSART2_RX)    return Pin_Function.USART2_RX;
            else if(pin_index == mUSART2_TX)    return Pin_Function.USART2_TX;

            else if(pin_index == mUSART3_RX)    return Pin_Function.USART3_RX;
            else if(pin_index == mUSART3_TX)    return Pin_Function.USART3_TX;

            else if(pin_index == mI2S0_SD)      return Pin_Function.I2S0_SD;
            else if(pin_index == mI2S0_FS)      return Pin_Function.I2S0_FS;
            else if(pin_index == mI2S0_SCK)     return Pin_Function.I2S0_SCK;
            else if(pin_index == mI2S0_MCK)     return Pin_Function.I2S0_MCK;

            else if(pin_index == mCAN0_RX)      return Pin_Function.CAN0_RX;
            else if(pin_index == mCAN0_TX)      return Pin_Function.CAN0_TX;

            else if(pin_index == mCAN1_RX)      return Pin_Function.CAN1_RX;
            else if(pin_index == mCAN1_TX)      return Pin_Function.CAN1_TX;

            else                                return Pin_Function.STANDARD;
        }
    }

    /* Enumeration for each Arduino board. */
    public static enum Board
    {
        /**
         * These boards use the UNKNOWN variant, so every pin and interface query on them reports
         * nothing available.
         */
        TEENSY_10           ("T1",   "Teensy 1.0",          Board_Variant.UNKNOWN),
        TEENSY_20           ("T2",   "Teensy 2.0",          Board_Variant.UNKNOWN),
        TEENSY_PLUSPLUS_20  ("T+2",  "Teensy++ 2.0",        Board_Variant.UNKNOWN),
        TEENSY_30           ("T3",   "Teensy 3.0",          Board_Variant.UNKNOWN),
        TEENSY_32           ("T32",  "Teensy 3.2",          Board_Variant.UNKNOWN),
        TEENSY_LC           ("TLC",  "Teensy LC",           Board_Variant.UNKNOWN),
        TEENSY_35           ("T35",  "Teensy 3.5",          Board_Variant.UNKNOWN),
        TEENSY_36           ("T36",  "Teensy 3.6",          Board_Variant.UNKNOWN),

        /* Board name + variant. */
        YUN                 ("Y",    "Yun",                  Board_Variant.YUN),

        UNO                 ("U",   "Uno",                  Board_Variant.STANDARD),
        DUEMILANOVE         ("DM",  "Duemilanove",          Board_Variant.STANDARD),
        NANO                ("NN",  "Nano",                 Board_Variant.EIGHT_ANALOG_INPUTS),
        MEGA_2560           ("M256","Mega 2560",            Board_Variant.MEGA),
        MEGA                ("M",   "Mega",                 Board_Variant.MEGA),
        MEGA_ADK            ("MAdk","Mega Adk",             Board_Variant.MEGA),
        LEONARDO            ("L",   "Leonardo",             Board_Variant.LEONARDO),
        LEONARDO_ETHERNET   ("LE",  "Leonardo Ethernet",    Board_Variant.LEONARDO),
        MICRO               ("MC",  "Micro",                Board_Variant.MICRO),
        ESPLORA             ("EP",  "Esplora",              Board_Variant.LEONARDO),
        MINI                ("MN",  "Mini",                 Board_Variant.EIGHT_ANALOG_INPUTS),
        ETHERNET            ("Et",  "Ethernet",             Board_Variant.ETHERNET),
        FIO                 ("Fi",  "Fio",                  Board_Variant.EIGHT_ANALOG_INPUTS),
        BT                  ("BT",  "Bt",                   Board_Variant.EIGHT_ANALOG_INPUTS),
        LILYPAD_USB         ("LiU", "Lilypad Usb",          Board_Variant.LEONARDO),
        LILYPAD             ("Li",  "Lilypad",              Board_Variant.STANDARD),
        PRO                 ("Pr",  "Pro or Pro Mini",      Board_Variant.EIGHT_ANALOG_INPUTS),
        NG                  ("NG",  "NG (or older)",        Board_Variant.STANDARD),
        ROBOT_CONTROL       ("RC",  "Robot Control",        Board_Variant.ROBOT_CONTROL),
        ROBOT_MOTOR         ("RM",  "Robot Motor",          Board_Variant.ROBOT_MOTOR),
        GEMMA               ("G",   "Gemma",                Board_Variant.GEMMA),
        CIRCUIT_PLAYGROUND_32U4 ("Ad4", "Ada.Circ.Playg. 32u4", Board_Variant.CIRCUIT_PLAY),
        YUN_MINI            ("YM",  "Yun Mini",             Board_Variant.YUN),
        INDUSTRIAL_101      ("I101","Industrial 101",       Board_Variant.YUN),
        LININO              ("LN0", "Linino",               Board_Variant.YUN),
        
        UNO_WIFI            ("UW",  "Uno Wifi",             Board_Variant.STANDARD),
        UNO_WIFI_REV2       ("UW2", "Uno Wifi Rev2",        Board_Variant.UNO2018),
        
        NANO_EVERY          ("NNE", "Nano Every",           Board_Variant.NONA4809),

        /* 32bit boards. */
        ZERO                ("Z",   "Zero",                 Board_Variant.ZERO),
        MKR_ZERO            ("MKZ", "MKR Zero",             Board_Variant.MKRZERO),
        MKR_1000            ("MK10","MKR 1000",             Board_Variant.MKR1000),
        MKR_WIFI_1010       ("MK1", "MKR Wifi 1010",        Board_Variant.MKR1010),
        MKR_FOX_1200        ("MK12","MKR Fox 1200",         Board_Variant.MKR1200),
        MKR_WAN_1300        ("MK13", "MKR WAN 1300",        Board_Variant.MKR1300),
        MKR_WAN_1310        ("MK131","MKR WAN 1310",        Board_Variant.MKR1300), // Same variant as MKR WAN 1300
        MKR_GSM_1400        ("MK14","MKR GSM 1400",         Board_Variant.MKR1400),
        MKR_NB_1500         ("MK15","MKR NB 1500",          Board_Variant.MKR1500),
        MKR_VIDOR_4000      ("MK40","MKR Vidor 4000",       Board_Variant.MKR4000),
        NANO_33_IOT         ("33I", "Nano 33 IOT",          Board_Variant.NANO33_IOT),
        

        CIRCUIT_PLAYGROUND_M0   ("Ad0","Ada.Circ.Playg. M0",    Board_Variant.CIRCUIT_PLAY),

        M0_PRO              ("M0",  "M0 (or M0 Pro)",       Board_Variant.UNKNOWN),
        TIAN                ("T",   "Tian",                 Board_Variant.UNKNOWN),
        DUE                 ("D",   "Due",                  Board_Variant.DUE),
        _101                ("101", "101",                  Board_Variant.UNKNOWN),
        /**
         * Shares the ID "Pr" with PRO. getEnumConstant scans in declaration order, so "Pr" returns
         * PRO.
         */
        PRIMO               ("Pr",  "Primo",                Board_Variant.UNKNOWN),

        /* Unknown board. */
        UNKNOWN             ("Uk",  "UNKNOWN",              Board_Variant.UNKNOWN);

        /**
         * The ID is matched exactly by getEnumConstant, and the name is matched in upper case by
         * getEnumConstantFromHeadsetID.
         */
        private String mID      = null;
        private String mName    = null;
        private Board_Variant mVariant = null;

        private Board(String ID, String name, Board_Variant variant)
        {
            mID     = ID;
            mName   = name;

            mVariant = variant;
        }

        public final String getID()
        {
            return mID;
        }

        /**
         * Returns the display name, such as "Mega 2560". getEnumConstantFromHeadsetID depends on
         * this value, so changing a name changes what it matches.
         */
        @Override
        public final String toString()
        {
            return mName;
        }

        public final Board_Variant getVariant()
        {
            return mVariant;
        }

        /**
         * A linear scan comparing IDs exactly and case-sensitively. No match, including a null id,
         * ends the loop and returns UNKNOWN.
         */
        public static Board getEnumConstant(String id)
        {
            for(Board type : values()) if(type.getID().equals(id)) return type;
            return UNKNOWN;
        }

        /**
         * headsetID must not be null and must already be in upper case, because only the board
         * names are upper-cased before the contains test. Among all names contained in it, the
         * longest wins, and a tie keeps the earlier constant because the test is strictly greater.
         * For "YUN MINI", YUN (3 letters), MINI (4) and YUN MINI (8) all match, and YUN_MINI is
         * returned.
         */
        public static Board getEnumConstantFromHeadsetID(String headsetID)
        {
            // Starting from UNKNOWN makes it the result when no name is found. It also lets the
            // first real match replace it whatever its length.
            Board match = UNKNOWN;
            for(Board type : values())
            {
                if(headsetID.contains(type.toString().toUpperCase()) &&
                   (match == UNKNOWN || type.toString().length() > match.toString().length())) match = type;
            }
            return match;
        }
    }

    /**
     * toInt and toBoolean encode the same choice, 0/false or 1/true, so either form can be stored.
     */
    public static enum InputOutputMode
    {
        INPUT(0, false),
        OUTPUT(1, true);

        private int mIntValue = 0;
        private boolean mBooleanValue = false;

        private InputOutputMode(int intValue, boolean booleanValue)
        {
            mIntValue = intValue;
            mBooleanValue = booleanValue;
        }

        public final int toInt()        { return mIntValue; }
        public final boolean toBoolean(){ return mBooleanValue; }
    }

    /**
     * INTERNAL_PULL means an internal pull resistor is used; which one is given by
     * InputModeOption.
     */
    public static enum InputMode
    {
        NORMAL(0, false),
        INTERNAL_PULL(1, true);

        private int mIntValue = 0;
        private boolean mBooleanValue = false;

        private InputMode(int intValue, boolean booleanValue)
        {
            mIntValue = intValue;
            mBooleanValue = booleanValue;
        }

        public final int toInt()        { return mIntValue; }
        public final boolean toBoolean(){ return mBooleanValue; }
    }

    /**
     * Only meaningful with INTERNAL_PULL. The IN and OUT combinations below carry PULL_DOWN as a
     * filler value.
     */
    public static enum InputModeOption
    {
        PULL_DOWN(0, false),
        PULL_UP(1, true);

        private int mIntValue = 0;
        private boolean mBooleanValue = false;

        private InputModeOption(int intValue, boolean booleanValue)
        {
            mIntValue = intValue;
            mBooleanValue = booleanValue;
        }

        public final int toInt()        { return mIntValue; }
        public final boolean toBoolean(){ return mBooleanValue; }
    }

    /**
     * Combines the three separate settings into the four pin setups that are allowed.
     */
    public static enum InputOutput_All
    {
        IN(InputOutputMode.INPUT,   InputMode.NORMAL,           InputModeOption.PULL_DOWN),
        IN_PD(InputOutputMode.INPUT,InputMode.INTERNAL_PULL,    InputModeOption.PULL_DOWN),
        IN_PU(InputOutputMode.INPUT,InputMode.INTERNAL_PULL,    InputModeOption.PULL_UP),
        OUT(InputOutputMode.OUTPUT, InputMode.NORMAL,           InputModeOption.PULL_DOWN);

        /**
         * These defaults are replaced by the constructor for every constant.
         */
        private InputOutputMode mInputOutputMode    = InputOutputMode.INPUT;
        private InputMode mInputMode                = InputMode.NORMAL;
        private InputModeOption mInputModeOption    = InputModeOption.PULL_DOWN;

        private InputOutput_All
        (
            InputOutputMode inputOutputMode,
            InputMode inputMode,
            InputModeOption inputModeOption
        )
        {
            mInputOutputMode = inputOutputMode;
            mInputMode = inputMode;
            mInputModeOption = inputModeOption;
        }

        public final InputOutputMode getInputOutputMode()   { return mInputOutputMode; }
        public final InputMode getInputMode()               { return mInputMode; }
        public final InputModeOption getInputModeOption()   { return mInputModeOption; }

        /**
         * For input, it looks for an exact match of all three values. Any non-INPUT mode,
         * including null, gives OUT, and the other two arguments are ignored.
         */
        public static InputOutput_All getEnumConstant
        (
            InputOutputMode inputOutputMode,
            InputMode inputMode,
            InputModeOption inputModeOption
        )
        {
            if(inputOutputMode == InputOutputMode.INPUT)
            {
                for(InputOutput_All enumeration : values())
                {
                    if(enumeration.getInputOutputMode() == inputOutputMode &&
                       enumeration.getInputMode()       == inputMode &&
                       enumeration.getInputModeOption() == inputModeOption)   return enumeration;
                }
                // Reached when no exact match exists, such as INPUT with NORMAL and PULL_UP, or
                // with a null mode or option; all of these fall back to plain IN.
                return InputOutput_All.IN;
            }
            else
            {
                return InputOutput_All.OUT;
            }
        }
    }

    /**
     * DI and AI map to 0/false and 1/true, in the same pattern as the other two-value enums.
     */
    public static enum InputType
    {
        DI(0, false),
        AI(1, true);

        private int mIntValue = 0;
        private boolean mBooleanValue = false;

        private InputType(int intValue, boolean booleanValue)
        {
            mIntValue = intValue;
            mBooleanValue = booleanValue;
        }

        public final int toInt()        { return mIntValue; }
        public final boolean toBoolean(){ return mBooleanValue; }
    }

    /**
     * DO and PWM map to 0/false and 1/true.
     */
    public static enum OutputType
    {
        DO(0, false),
        PWM(1, true);

        private int mIntValue = 0;
        private boolean mBooleanValue = false;

        private OutputType(int intValue, boolean booleanValue)
        {
            mIntValue = intValue;
            mBooleanValue = booleanValue;
        }

        public final int toInt()        { return mIntValue; }
        public final boolean toBoolean(){ return mBooleanValue; }
    }

    /**
     * DETACHED and ATTACHED map to 0/false and 1/true.
     */
    public static enum ServoMode
    {
        DETACHED(0, false),
        ATTACHED(1, true);

        private int mIntValue = 0;
        private boolean mBooleanValue = false;

        private ServoMode(int intValue, boolean booleanValue)
        {
            mIntValue = intValue;
            mBooleanValue = booleanValue;
        }

        public final int toInt()        { return mIntValue; }
        public final boolean toBoolean(){ return mBooleanValue; }
    }

    /**
     * DISABLED and ENABLED map to 0/false and 1/true.
     */
    public static enum DacMode
    {
        DISABLED(0, false),
        ENABLED(1, true);

        private int mIntValue = 0;
        private boolean mBooleanValue = false;

        private DacMode(int intValue, boolean booleanValue)
        {
            mIntValue = intValue;
            mBooleanValue = booleanValue;
        }

        public final int toInt()        { return mIntValue; }
        public final boolean toBoolean(){ return mBooleanValue; }
    }

    /**
     * The output type is null for DI and SERVO, so getOutputType can return null and callers must
     * allow for it.
     */
    public static enum InputOutputType
    {
        DI(InputOutputMode.INPUT,   null,                   ServoMode.DETACHED),
        DO(InputOutputMode.OUTPUT,  OutputType.DO,          ServoMode.DETACHED),
        PWM(InputOutputMode.OUTPUT, OutputType.PWM,         ServoMode.DETACHED),
        SERVO(InputOutputMode.OUTPUT, null,                 ServoMode.ATTACHED);

        private InputOutputMode mInputOutput    = null;
        private OutputType      mOutputType     = null;
        private ServoMode       mServoMode      = null;

        private InputOutputType(InputOutputMode inputOutput, OutputType outputType, ServoMode servoMode)
        {
            mInputOutput    = inputOutput;
            mOutputType     = outputType;
            mServoMode      = servoMode;
        }

        public final InputOutputMode    getInputOutput()    { return mInputOutput; }
        public final OutputType         getOutputType()     { return mOutputType; }
        public final ServoMode          getServoMode()      { return mServoMode; }

        /**
         * Checks the settings in order of precedence: input first, then an attached servo, then
         * digital output. An output of type PWM on a pin with pwmIsAvailable false becomes DO.
         */
        public static InputOutputType getEnumConstant
        (
            InputOutputMode inputOutput,
            OutputType outputType,
            ServoMode servoMode,
            boolean pwmIsAvailable
        )
        {
            if(inputOutput == InputOutputMode.INPUT)                                return InputOutputType.DI;
            else if(servoMode == ServoMode.ATTACHED)                                return InputOutputType.SERVO;
            else if(outputType == OutputType.DO || pwmIsAvailable == false)         return InputOutputType.DO;
            else                                                                    return InputOutputType.PWM;
        }

        /**
         * For a non-null argument the result equals its ordinal; a null argument finds no match
         * and returns -1.
         */
        public static int getIndex(InputOutputType object)
        {
            for(int i = 0; i < values().length; i++)
            {
                if(values()[i] == object)   return i;
            }
            return -1;
        }
    }

    /* Enumeration for Arduino Expent panel. */
    public static enum Arduino_PanelType
    {
        DIO,    // DIGITAL - INPUT OUTPUT
        AI,     // ANALOG INPUT
        DD,     // DROP DOWNS
        AD      // Arduino Details
    }

    /* Enumeration for the type of data to display in the chart. */
    public static enum Chart_Data
    {
        IO("IO"),
        DATA("DATA"),
        SYSTEM("SYSTEM");

        private String name = null;

        private Chart_Data(String name)
        {
            this.name = name;
        }

        @Override
        public final String toString()
        {
            return name;
        }
    }

    /* Enumeration for the type of data to chart. */
    public static enum Chart_DataType
    {
        /**
         * toString gives the display label, for example "Free RAM" for FREE_RAM.
         */
        DIGITAL_IO("Digital I/O"),
        ANALOG_INPUT("Analog Input"),
        DIGITAL("Digital"),
        ANALOG("Analog"),
        FREE_RAM("Free RAM"),
        CYCLE_TIME("Cycle Time"),
        UNKNOWN("Unknown");

        private String name = null;

        private Chart_DataType(String name)
        {
            this.name = name;
        }

        @Override
        public final String toString()
        {
            return name;
        }
    }

    /**
     * Enumeration of common space types in EEPROM of an Arduino board.
     */
    public static enum EEPROM_Space
    {
        /**
         * These names are the link to the two space enums below: getUserSpace and getConfigSpace
         * compare them by exact string equality.
         */
        BOOLEAN("Boolean"),
        BYTE("Byte"),
        INTEGER("Integer"),
        LONG("Long"),
        FLOAT("Float"),
        STRING("String"),
        PIN_MODE("Pin Mode"),
        INPUT_MODE("Input Mode"),
        OUTPUT_TYPE("Output Type"),
        SERVO_MODE("Servo Mode"),
        CONFIG_REGISTER("Config Register"),
        ALL("All"),
        UNKNOWN("Unknown");

        private final String mName;

        private EEPROM_Space(String name)
        {
            mName = name;
        }

        public final String getName()
        {
            return mName;
        }

        /**
         * Finds the user space whose name equals this one. BOOLEAN maps to
         * EEPROM_UserSpace.BOOLEAN, while PIN_MODE and ALL have no matching name and return
         * EEPROM_UserSpace.UNKNOWN.
         */
        public final EEPROM_UserSpace getUserSpace()
        {
            for(EEPROM_UserSpace space : EEPROM_UserSpace.values())
            {
                if(space.getName().equals(getName())) return space;
            }
            return EEPROM_UserSpace.UNKNOWN;
        }

        /**
         * Same name matching against the configuration spaces. CONFIG_REGISTER maps to its
         * namesake, while BYTE and ALL return EEPROM_ConfigSpace.UNKNOWN.
         */
        public final EEPROM_ConfigSpace getConfigSpace()
        {
            for(EEPROM_ConfigSpace space : EEPROM_ConfigSpace.values())
            {
                if(space.getName().equals(getName())) return space;
            }
            return EEPROM_ConfigSpace.UNKNOWN;
        }
    }

    /**
     * Enumeration of common user space types in EEPROM of an Arduino board.
     */
    public static enum EEPROM_UserSpace
    {
        /**
         * IDs 0 to 6 follow declaration order, so getID equals ordinal() as long as new constants
         * keep that numbering. The names must stay identical to those in EEPROM_Space for
         * getUserSpace to find them.
         */
        BOOLEAN(0, "Boolean", GUI_Configuration.COLOR_TURQUOISE_BOX),
        BYTE(1, "Byte", GUI_Configuration.COLOR_GREEN_BOX),
        INTEGER(2, "Integer", GUI_Configuration.COLOR_YELLOW_BOX),
        LONG(3, "Long", GUI_Configuration.COLOR_VIOLET_BOX),
        FLOAT(4, "Float", GUI_Configuration.COLOR_BROWN_BOX),
        STRING(5, "String", GUI_Configuration.COLOR_MAUVE_BOX),
        UNKNOWN(6, "Unknown", GUI_Configuration.COLOR_GREY_BOX);

        private final int mID;
        private final String mName;
        private final Color mColor;

        private EEPROM_UserSpace(int id, String name, Color color)
        {
            mID = id;
            mName = name;
            mColor = color;
        }

        public final int getID()
        {
            return mID;
        }

        public final String getName()
        {
            return mName;
        }

        public final Color getColor()
        {
            return mColor;
        }
    }

    /**
     * Enumeration of common configuration space types in EEPROM of an Arduino
     * board.
     */
    public static enum EEPROM_ConfigSpace
    {
        /**
         * IDs 0 to 5 follow declaration order. The names must match EEPROM_Space exactly, or
         * getConfigSpace falls back to UNKNOWN.
         */
        PIN_MODE(0, "Pin Mode", GUI_Configuration.COLOR_MAUVE_BOX_DARK),
        INPUT_MODE(1, "Input Mode", GUI_Configuration.COLOR_VIOLET_BOX_DARK),
        OUTPUT_TYPE(2, "Output Type", GUI_Configuration.COLOR_BEIGE_BOX),
        SERVO_MODE(3, "Servo Mode", GUI_Configuration.COLOR_BLUE_BOX),
        CONFIG_REGISTER(4, "Config Register", GUI_Configuration.COLOR_RED_BOX),
        UNKNOWN(5, "Unknown", GUI_Configuration.COLOR_GREY_BOX);

        private final int mID;
        private final String mName;
        private final Color mColor;

        private EEPROM_ConfigSpace(int id, String name, Color color)
        {
            mID = id;
            mName = name;
            mColor = color;
        }

        public final int getID()
        {
            return mID;
        }

        public final String getName()
        {
            return mName;
        }

        public final Color getColor()
        {
            return mColor;
        }
    }
}
