/*
 * Stand-in for the Serialio library's SerialPortLocal (a commercial serial-port library that no registry serves).
 * Hands on to jSerialComm for real ports. The system property "serialio.ports" (comma-separated paths) adds ports
 * that jSerialComm does not list, such as a socat pseudo-terminal leading to the board stand-in.
 */
package Serialio;

import com.fazecast.jSerialComm.SerialPort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SerialPortLocal {

    private SerialConfig config;
    SerialPort port;
    private int portNum = -1;

    public void setConfig(SerialConfig config) {
        this.config = config;
    }

    public void configure(SerialConfig config) throws IOException {
        this.config = config;
        if (port != null && !port.setComPortParameters(config.bitRate, config.dataBits,
                config.stopBits == 0 ? SerialPort.ONE_STOP_BIT : SerialPort.TWO_STOP_BITS, config.parity)) {
            throw new IOException("cannot configure " + config.getPortName());
        }
    }

    public void open() throws IOException {
        List<String> names = List.of(getPortList());
        try {
            port = SerialPort.getCommPort(config.getPortName());
        } catch (RuntimeException ex) {
            throw new IOException(ex);
        }
        configure(config);
        port.setFlowControl(SerialPort.FLOW_CONTROL_DISABLED);
        port.setComPortTimeouts(SerialPort.TIMEOUT_NONBLOCKING, 0, 0);
        portNum = port.openPort() ? names.indexOf(config.getPortName()) : -1;
    }

    public int getPortNum() {
        return portNum;
    }

    /** jSerialComm version as major << 16 | minor */
    public int getLibVer() {
        String[] version = SerialPort.getVersion().split("\\.");
        return Integer.parseInt(version[0]) << 16 | Integer.parseInt(version[1]);
    }

    public boolean isOpen() {
        return port != null && port.isOpen();
    }

    public void close() throws IOException {
        if (port != null && port.isOpen() && !port.closePort()) {
            throw new IOException("cannot close " + config.getPortName());
        }
    }

    public void setDTR(boolean set) throws IOException {
        if (!(set ? port.setDTR() : port.clearDTR())) {
            throw new IOException("cannot set DTR");
        }
    }

    public void setRTS(boolean set) throws IOException {
        if (!(set ? port.setRTS() : port.clearRTS())) {
            throw new IOException("cannot set RTS");
        }
    }

    public static String[] getPortList() throws IOException {
        PortDriverInfo[] infos = getDriverInfoList();
        String[] names = new String[infos.length];
        for (int i = 0; i < infos.length; i++) {
            names[i] = infos[i].getPortName();
        }
        return names;
    }

    public static PortDriverInfo[] getDriverInfoList() throws IOException {
        List<PortDriverInfo> list = new ArrayList<>();
        for (SerialPort serialPort : SerialPort.getCommPorts()) {
            list.add(new PortDriverInfo(serialPort.getSystemPortPath(), serialPort.getPortDescription()));
        }
        for (String name : System.getProperty("serialio.ports", "").split(",")) {
            if (!name.isBlank()) {
                list.add(new PortDriverInfo(name.trim(), "serialio.ports"));
            }
        }
        return list.toArray(new PortDriverInfo[0]);
    }
}
