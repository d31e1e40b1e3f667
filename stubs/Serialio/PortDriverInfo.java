/*
 * Stand-in for the Serialio library's PortDriverInfo (a commercial serial-port library that no registry serves):
 * a port name and its driver description.
 */
package Serialio;

public class PortDriverInfo {

    private final String portName;
    private final String driverDesc;

    PortDriverInfo(String portName, String driverDesc) {
        this.portName = portName;
        this.driverDesc = driverDesc == null ? "" : driverDesc;
    }

    public String getPortName() {
        return portName;
    }

    public String getDriverDesc() {
        return driverDesc;
    }
}
