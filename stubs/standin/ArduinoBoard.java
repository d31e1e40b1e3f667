/*
 * Stand-in for the Arduino board running the HITIComm sketch (a device, not rebuilt here): a simulated Uno that
 * speaks the program's HITIComm protocol (as Arduino_Protocol builds and parses it) over a serial line, such as
 * one end of a socat pseudo-terminal pair. It answers the handshake, acknowledges writes, keeps the I/O state the
 * program writes, pushes the periodic I/O lines (the configuration lines, which the program takes as updates, only when
 * they change), serves the EEPROM and high-speed reading for the chart.
 * Start: java -cp target/classes standin.ArduinoBoard /tmp/ttyBoard
 */
package standin;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ArduinoBoard {

    private static final int DIO_QTY = 14, AI_QTY = 6, DD_QTY = 32, AD_QTY = 20, EEPROM_SIZE = 1024;
    /** The EEPROM's config space at its end, as the program's EEPROM manager lays it out: pin mode, input mode, output type and servo mode masks (8 bytes each), then the config register */
    private static final int CONFIG_SPACE_SIZE = 44, CONFIG_SPACE = EEPROM_SIZE - CONFIG_SPACE_SIZE;
    private static final long PWM_CAPABLE = 1L << 3 | 1L << 5 | 1L << 6 | 1L << 9 | 1L << 10 | 1L << 11;

    private final String path;
    private OutputStream out;
    private final ScheduledExecutorService timer = Executors.newScheduledThreadPool(1);
    private final long startTime = System.currentTimeMillis();
    private volatile boolean periodic, highSpeed;
    private String configuration = "";
    private final List<String> highSpeedFields = new ArrayList<>();

    /** The board's state, as the program writes it */
    long dioMode, inputMode, outputType, servoMode, doValues, ddValues;
    final int[] pwm = new int[DIO_QTY];
    final int[] servo = new int[DIO_QTY];
    final float[] ad = new float[AD_QTY];
    /**
     * Held in memory only, so it starts at zero and is lost when the process ends, unlike a real
     * board's EEPROM, which keeps its contents across resets and power cycles.
     */
    final int[] eeprom = new int[EEPROM_SIZE];
    /** Indexed writes received so far */
    public volatile int writes;

    public ArduinoBoard(String path) {
        this.path = path;
    }

    /** Digital outputs the board drives */
    public long doValuesMask() {
        return doValues;
    }

    public static void main(String[] args) throws IOException {
        new ArduinoBoard(args[0]).run();
    }

    /** Serves the line until it closes */
    public void run() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.US_ASCII));
             OutputStream output = new FileOutputStream(path)) {
            out = output;
            timer.scheduleAtFixedRate(this::push, 100, 20, TimeUnit.MILLISECONDS);
            String line;
            while ((line = in.readLine()) != null) {
                if (!line.isEmpty()) {
                    receive(line.trim());
                }
            }
        } finally {
            timer.shutdownNow();
        }
    }

    public Thread start() {
        Thread thread = new Thread(() -> {
            try {
                run();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }, "Arduino board stand-in");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    static int crc(String text) {
        int sum = 0;
        for (char c : text.toCharArray()) {
            sum += c;
        }
        return sum & 0xFF;
    }

    private synchronized void send(String message) {
        try {
            out.write((message + String.format("%02X", crc(message)) + "\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
        } catch (IOException ex) {
            periodic = highSpeed = false;
        }
    }

    private static String hex(long value, int width) {
        return String.format("%0" + width + "X", value);
    }

    private static long setBit(long mask, int bit, boolean value) {
        return value ? mask | 1L << bit : mask & ~(1L << bit);
    }

    /** Input pins: pin 2 toggles every second; output pins read back their output */
    private long diValues() {
        // Input pins give a square wave on pin 2 and low on every other pin whatever is wired to
        // them, where a real Arduino reads the voltage level on each input pin.
        long toggling = ((System.currentTimeMillis() - startTime) / 1000) % 2 == 1 ? 1L << 2 : 0;
        return (doValues & dioMode) | (toggling & ~dioMode);
    }

    private int ai(int channel) {
        // Each channel gives a sine wave around mid-scale computed from the clock instead of a
        // reading; a real Uno's analogRead converts the voltage present on the pin.
        return (int) Math.round(511.5 + 400 * Math.sin((System.currentTimeMillis() - startTime) / 1000.0 + channel));
    }

    private long pwmMask() {
        return dioMode & PWM_CAPABLE & outputType & ~servoMode;
    }

    void receive(String line) {
        if (line.length() < 5 || line.charAt(0) != '$') {
            return;
        }
        String body = line.substring(0, line.length() - 2);
        if (crc(body) != Integer.parseInt(line.substring(line.length() - 2), 16)) {
            send("!9" + body);
            return;
        }
        char type = body.charAt(1);
        int config = Character.digit(body.charAt(2), 16);
        boolean write = (config & 1) != 0, indexed = (config & 2) != 0, addressed = (config & 4) != 0;
        int position = 3, index = 0, address = 0;
        if (indexed) {
            index = Integer.parseInt(body.substring(position, position + 2), 16);
            position += 2;
        }
        if (addressed) {
            address = Integer.parseInt(body.substring(position, position + 4), 16);
            position += 4;
        }
        String data = body.substring(position);
        String ack = "#" + type + (config & ~1) + body.substring(3);
        switch (type) {
            case '1':
                features();
                break;
            case '[':
                send("#[0");
                configuration = "";
                periodic = true;
                break;
            case ']':
                periodic = false;
                send("#]0");
                break;
            case '{':
                synchronized (highSpeedFields) {
                    highSpeedFields.clear();
                    for (int i = 0; i + 3 <= data.length(); i += 3) {
                        highSpeedFields.add(data.substring(i, i + 3));
                    }
                }
                send("#{0");
                highSpeed = true;
                break;
            case '}':
                highSpeed = false;
                send("#}0");
                break;
            case 'p':
                eeprom(write, indexed, addressed, index, address, data);
                break;
            case 's':
                ioConfig(Character.digit(data.charAt(0), 16));
                break;
            case 't':
                send("#" + type + "0");
                break;
            default:
                if (write && indexed) {
                    writeIndexed(type, index, data);
                    writes++;
                    send(ack);
                } else if (!write && !indexed) {
                    String periodicLine = periodicLine(type);
                    if (periodicLine != null) {
                        send(periodicLine);
                    } else {
                        send("!2" + body);
                    }
                } else {
                    send("!2" + body);
                }
        }
    }

    private void writeIndexed(char type, int index, String data) {
        int value = data.isEmpty() ? 0 : (int) Long.parseLong(data.substring(0, Math.min(data.length(), 8)), 16);
        boolean bit = data.startsWith("1");
        switch (type) {
            case '`':
                dioMode = setBit(dioMode, index, bit);
                inputMode = setBit(inputMode, index, data.length() > 1 && data.charAt(1) == '1');
                break;
            case 'd':
                outputType = setBit(outputType, index, bit);
                break;
            case 'g':
                servoMode = setBit(servoMode, index, bit);
                break;
            case 'b':
                doValues = setBit(doValues, index, bit);
                break;
            case 'i':
                ddValues = setBit(ddValues, index, bit);
                break;
            case 'f':
                pwm[index] = value;
                break;
            case 'h':
                servo[index] = value;
                break;
            case 'k':
                ad[index] = Float.intBitsToFloat((int) Long.parseLong(data, 16));
                break;
            default:
                break;
        }
    }

    private void features() {
        send("#0200" + "07D" + "U_" + "ATmega328P_" + "0296F" + "00" + hex(DIO_QTY - 1, 2) + "00" + hex(AI_QTY - 1, 2)
                + "0C" + hex(DD_QTY, 2) + hex(AD_QTY, 2));
        send("#0201" + hex(EEPROM_SIZE, 4) + hex(CONFIG_SPACE_SIZE, 4) + "0010" + "0010" + "0020" + "0040" + "0040" + "00A0" + "0A");
        send("#0202" + "0100" + "08FF" + "0100" + "0110" + "0110" + "0200" + "0200" + "0200" + "0200" + "0000" + "0080");
        send("#0203" + "00" + "00" + "03" + "00");
        send("#0204" + "BoardStandIn_" + "1.0_");
    }

    private void eeprom(boolean write, boolean indexed, boolean addressed, int index, int address, String data) {
        if (!addressed) {
            if (write) {
                java.util.Arrays.fill(eeprom, data.startsWith("1") ? 0xFF : 0);
            }
            send("#p0");
            dump();
        } else if (indexed) {
            if (write) {
                eeprom[address] = (int) setBit(eeprom[address], index, data.startsWith("1"));
            }
            send("#p6" + hex(index, 2) + hex(address, 4) + ((eeprom[address] >> index) & 1));
        } else {
            if (write) {
                eeprom[address] = Integer.parseInt(data, 16);
            }
            send("#p4" + hex(address, 4) + hex(eeprom[address], 2));
        }
    }

    /** Pushes the whole EEPROM between its start and end lines, as after a read all */
    private void dump() {
        send("#q0");
        for (int start = 0; start < EEPROM_SIZE; start += 4) {
            StringBuilder dump = new StringBuilder("#p4");
            for (int a = start; a < start + 4; a++) {
                dump.append(hex(a, 4)).append(hex(eeprom[a], 2));
            }
            send(dump.toString());
        }
        send("#r0");
    }

    /** I/O config command 0 save, 1 load, 2 clear: the I/O masks to or from the config space, then the EEPROM */
    private void ioConfig(int command) {
        long[] masks = {dioMode, inputMode, outputType, servoMode};
        for (int space = 0; space < masks.length; space++) {
            long mask = 0;
            for (int b = 0; b < 8; b++) {
                int address = CONFIG_SPACE + 8 * space + b;
                eeprom[address] = command == 0 ? (int) (masks[space] >> 8 * b & 0xFF) : command == 2 ? 0 : eeprom[address];
                mask |= (long) eeprom[address] << 8 * b;
            }
            masks[space] = mask;
        }
        if (command == 1) {
            dioMode = masks[0];
            inputMode = masks[1];
            outputType = masks[2];
            servoMode = masks[3];
        }
        send("#s0");
        dump();
    }

    /** The line the board pushes for a message type, as the program reads it without index */
    private String periodicLine(char type) {
        switch (type) {
            case '`':
                return "#`0" + hex(dioMode, 8) + hex(inputMode, 8);
            case 'a':
                return "#a0" + hex(diValues(), 8);
            case 'b':
                return "#b0" + hex(doValues, 8);
            case 'd':
                return "#d0" + hex(outputType, 8);
            case 'e':
                return "#e0" + hex(PWM_CAPABLE, 8);
            case 'g':
                return "#g0" + hex(servoMode, 8);
            case 'i':
                return "#i0" + hex(ddValues, 8);
            case 'j':
                return "#j0" + hex((1L << AD_QTY) - 1, 8);
            case ':':
                return "#:0" + "0200" + "0210" + "0220" + "08F0" + "08E0" + "08D0";
            default:
                return null;
        }
    }

    private void push() {
        try {
            if (periodic) {
                String lines = periodicLine('`') + "\n" + periodicLine('g') + "\n" + periodicLine('d') + "\n" + periodicLine('e') + "\n" + periodicLine('j');
                if (!lines.equals(configuration)) {
                    configuration = lines;
                    for (String line : lines.split("\n")) {
                        send(line);
                    }
                }
                for (char type : "abi:".toCharArray()) {
                    send(periodicLine(type));
                }
                send("#@0" + hex(1000, 5));
                StringBuilder ai = new StringBuilder("#A0");
                for (int channel = 0; channel < AI_QTY; channel++) {
                    ai.append(hex(ai(channel), 3));
                }
                send(ai.toString());
                StringBuilder pwmLine = new StringBuilder("#C0");
                StringBuilder servoLine = new StringBuilder("#E0");
                for (int pin = 0; pin < DIO_QTY; pin++) {
                    if ((pwmMask() >> pin & 1) == 1) {
                        pwmLine.append(hex(pwm[pin], 2));
                    }
                    if ((servoMode >> pin & 1) == 1) {
                        servoLine.append(hex(servo[pin], 5));
                    }
                }
                send(pwmLine.length() > 3 ? pwmLine.toString() : "#C0&");
                send(servoLine.length() > 3 ? servoLine.toString() : "#E0&");
                for (int group = 0; group < AD_QTY / 4; group++) {
                    StringBuilder adLine = new StringBuilder("#" + (char) ('M' + group) + "0");
                    for (int i = group * 4; i < group * 4 + 4; i++) {
                        adLine.append(hex(Float.floatToIntBits(ad[i]) & 0xFFFFFFFFL, 8));
                    }
                    send(adLine.toString());
                }
            }
            if (highSpeed) {
                StringBuilder line = new StringBuilder("#z0");
                synchronized (highSpeedFields) {
                    for (String field : highSpeedFields) {
                        line.append(highSpeedValue(field.charAt(0), Integer.parseInt(field.substring(1), 16)));
                    }
                }
                send(line.toString());
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
    }

    private String highSpeedValue(char type, int index) {
        switch (type) {
            case 'c':
                return hex(ai(index), 3);
            case 'a':
                return hex(diValues() >> index & 1, 1);
            case 'b':
                return hex(doValues >> index & 1, 1);
            case 'i':
                return hex(ddValues >> index & 1, 1);
            case 'f':
                return hex(pwm[index], 2);
            case 'h':
                return hex(servo[index], 5);
            case 'k':
                return hex(Float.floatToIntBits(ad[index]) & 0xFFFFFFFFL, 8);
            case 'Z':
                return hex(1000, 5);
            case '\\':
                return hex(System.currentTimeMillis() - startTime, 8);
            case '=':
                return hex(0x06E0, 4);
            default:
                return "";
        }
    }
}
