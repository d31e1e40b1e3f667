/*
 * Stand-in for the Serialio library's SerOutputStream (a commercial serial-port library that no registry serves):
 * writes go out at once through the jSerialComm port.
 */
package Serialio;

import com.fazecast.jSerialComm.SerialPort;

import java.io.IOException;

public class SerOutputStream {

    private final SerialPortLocal serialPort;

    public SerOutputStream(SerialPortLocal serialPort) {
        this.serialPort = serialPort;
    }

    public void setWriteTimeout(int timeoutMs) {
        serialPort.port.setComPortTimeouts(SerialPort.TIMEOUT_NONBLOCKING | SerialPort.TIMEOUT_WRITE_BLOCKING, 0, timeoutMs);
    }

    public void write(byte[] bytes, int offset, int length) throws IOException {
        if (!serialPort.isOpen() || serialPort.port.writeBytes(bytes, length, offset) != length) {
            throw new IOException("write failed");
        }
    }

    public void close() {
    }
}
