/*
 * Stand-in for the Serialio library's SerialConfig (a commercial serial-port library that no registry serves):
 * the port settings that the program's SerialComPort_SerialIO sets, applied by SerialPortLocal through jSerialComm.
 */
package Serialio;

public class SerialConfig {

    /** Serialio bit rate indices 0..14, larger values are raw rates */
    private static final int[] BIT_RATES = {110, 150, 300, 600, 1200, 2400, 4800, 9600, 19200, 38400, 57600, 115200, 230400, 460800, 921600};

    private final String portName;
    int handshake;
    int bitRate = 9600;
    int dataBits = 8;
    int stopBits;
    int parity;

    public SerialConfig(String portName) {
        this.portName = portName;
    }

    String getPortName() {
        return portName;
    }

    public void setHandshake(int handshake) {
        this.handshake = handshake;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate >= 0 && bitRate < BIT_RATES.length ? BIT_RATES[bitRate] : bitRate;
    }

    /** 0..3 for 5..8 data bits */
    public void setDataBits(int dataBits) {
        this.dataBits = 5 + dataBits;
    }

    /** 0 for one stop bit, else two */
    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }

    /** 0 none, 1 odd, 2 even */
    public void setParity(int parity) {
        this.parity = parity;
    }
}
