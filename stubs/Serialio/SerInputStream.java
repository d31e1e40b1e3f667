/*
 * Stand-in for the Serialio library's SerInputStream (a commercial serial-port library that no registry serves):
 * non-blocking reads from the jSerialComm port; 0 bytes when idle or closed, never -1.
 */
package Serialio;

public class SerInputStream {

    private final SerialPortLocal serialPort;

    public SerInputStream(SerialPortLocal serialPort) {
        this.serialPort = serialPort;
    }

    public int available() {
        return serialPort.isOpen() ? Math.max(0, serialPort.port.bytesAvailable()) : 0;
    }

    public int read(byte[] buffer) {
        return serialPort.isOpen() ? Math.max(0, serialPort.port.readBytes(buffer, Math.min(buffer.length, available()), 0)) : 0;
    }

    public void close() {
    }
}
