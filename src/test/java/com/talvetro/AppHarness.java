package com.talvetro;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.application.ModelListener;
import com.talvetro.application.mvc.Controller;
import com.talvetro.application.mvc.Model;
import com.talvetro.application.mvc.View;
import com.talvetro.project.Project;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import standin.ArduinoBoard;

/**
 * Starts the program as Application.main does, but behind the licence gate (startApplication() is called directly),
 * and answers the option-pane dialogs the program shows, keeping their messages.
 */
public final class AppHarness {

    /** Messages of the option panes answered so far */
    public static final List<String> messages = new CopyOnWriteArrayList<>();
    /** Text typed into the next input dialogs */
    public static volatile String input = null;
    /** Option chosen in the next dialogs (OK and YES are 0) */
    public static volatile int option = JOptionPane.OK_OPTION;
    /** The pty pair and the board stand-in of startWithBoard */
    public static Process socat;
    /**
     * Kept static so the test classes can stop socat after their tests.
     */
    public static ArduinoBoard board;
    /** File chosen in the next file choosers */
    public static volatile File file = null;

    static {
        // A daemon thread, so the answerer never keeps the JVM running after the tests end.
        Thread closer = new Thread(AppHarness::answerDialogs, "option pane answerer");
        closer.setDaemon(true);
        closer.start();
    }

    private AppHarness() {
    }

    /**
     * Wires model, view and controller in both directions but does not start the application.
     * Dialog and listener setup depend on GUI_Configuration being initialized first.
     */
    public static Controller create(String... args) {
        GUI_Configuration.initialize();
        Model model = new Model();
        View view = new View(0);
        Controller controller = new Controller(args);
        controller.setMVC(model, view);
        view.setMVC(model, controller);
        ModelListener.configure(controller);
        return controller;
    }

    /**
     * Skips the licence check by calling startApplication directly.
     */
    public static Controller start(String... args) {
        Controller controller = create(args);
        controller.getApplicationController().startApplication();
        return controller;
    }

    /** Starts a socat pty pair in the folder: the program opens folder/ttyApp (added to serialio.ports), a board stand-in folder/ttyBoard */
    public static Process ptyPair(File folder) throws Exception {
        String appPort = folder + "/ttyApp";
        // Both ends are raw and without echo, so the bytes pass through unchanged.
        Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + appPort, "pty,raw,echo=0,link=" + folder + "/ttyBoard").start();
        // socat creates the links asynchronously, so waits up to 5 s for both before the program
        // lists ports.
        waitFor(() -> new File(folder, "ttyBoard").exists() && new File(appPort).exists(), 5000);
        // Must be set before the program scans serial ports. Only the app side is listed.
        System.setProperty("serialio.ports", appPort);
        return socat;
    }

    /** Starts the program behind the gate on a new project, connected to a board stand-in on a socat pty in the folder */
    public static Controller startWithBoard(File folder) throws Exception {
        socat = ptyPair(folder);
        board = new ArduinoBoard(folder + "/ttyBoard");
        board.start();
        Controller controller = start();
        // Replaces the project opened at start with a new one, and waits for that restart before
        // selecting the port.
        restart(controller, controller.getDataController_Application()::SetAndControlModelData_Project_New);
        controller.getDataController_Arduino().SetAndControlModelData_Arduino_selectSerialPortName(controller.getModel().getArduinoDevice(), folder + "/ttyApp");
        waitFor(controller.getModel().getArduinoDevice()::isCommunicationEstablished, 20000);
        return controller;
    }

    /**
     * Polls every 50 ms by wall clock. On timeout, the error lists the dialog messages answered so
     * far, to show what blocked the run.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms; dialogs: " + messages);
            }
            Thread.sleep(50);
        }
    }

    /** Makes a request that restarts on another project and waits for that restart: another project object in the model, then the default cursor */
    public static void restart(Controller controller, Runnable request) throws InterruptedException {
        Project before = controller.getModel().getProject();
        request.run();
        // Compares object identity: the same project object means the restart has not happened
        // yet.
        waitFor(() -> controller.getModel().getProject() != before && controller.getView().isProjectOpened(), 20000);
        waitForDefaultCursor(controller);
    }

    /**
     * Waits for the end of the worker a request started: the view's workers set the wait cursor before the request returns, the default one when done.
     * Then waits for the display updates that the worker queued on the event thread: SwingWorker runs done() in a batch that can be queued before them.
     */
    public static void waitForDefaultCursor(Controller controller) throws InterruptedException {
        waitFor(() -> controller.getView().getMain_Frame().getCursor().getType() == Cursor.DEFAULT_CURSOR, 20000);
        java.util.concurrent.atomic.AtomicBoolean reached = new java.util.concurrent.atomic.AtomicBoolean();
        // Queued behind the display updates the worker posted, so once it runs those updates have
        // run too.
        SwingUtilities.invokeLater(() -> reached.set(true));
        waitFor(reached::get, 20000);
    }

    public static void onEDT(Runnable runnable) throws Exception {
        SwingUtilities.invokeAndWait(runnable);
    }

    /**
     * Collects matching components depth-first, including from menus.
     */
    public static <T> List<T> components(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(components((Container) component, type));
            }
            if (component instanceof JMenu) {
                // A JMenu's items live in its popup menu, which is not among its child components,
                // so the popup is searched separately.
                found.addAll(components(((JMenu) component).getPopupMenu(), type));
            }
        }
        return found;
    }

    /**
     * Weak keys, so windows that are closed and dropped do not stay referenced.
     */
    private static final java.util.Set<Window> seen = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    private static void answerDialogs() {
        while (true) {
            try {
                Thread.sleep(100);
                // Runs every 100 ms on the event thread, so Swing state is read and changed there.
                // An exception in one round, such as an option index past the pane's options, is
                // caught and the loop goes on.
                SwingUtilities.invokeAndWait(() -> {
                    for (Window window : Window.getWindows()) {
                        // answer a dialog once it has been showing for a moment, so that its own start is done
                        if (window.isShowing() && seen.add(window)) {
                            // The first sighting only marks the window. It is answered on the next
                            // round, about 100 ms later.
                            continue;
                        }
                        if (window instanceof JDialog && window.isShowing()
                                && ((JDialog) window).getContentPane().getComponentCount() > 0
                                && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                            JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                            // The message is recorded before answering, so the tests can assert on
                            // it afterwards.
                            messages.add(String.valueOf(pane.getMessage()));
                            if (pane.getWantsInput()) {
                                pane.setInputValue(input);
                            }
                            // Removed from the set so that, if the same dialog object is shown
                            // again, it again waits one round.
                            seen.remove(window);
                            // With custom options, option is an index into them. Otherwise option
                            // is the value itself, such as OK or YES, both 0.
                            pane.setValue(pane.getOptions() != null ? pane.getOptions()[option] : Integer.valueOf(option));
                        } else if (window instanceof JDialog && window.isShowing()) {
                            // Every file chooser in the dialog gets the same file and is approved.
                            for (JFileChooser chooser : components(window, JFileChooser.class)) {
                                chooser.setSelectedFile(file);
                                seen.remove(window);
                                chooser.approveSelection();
                            }
                        }
                    }
                });
            } catch (Exception ex) {
                // keep answering
            }
        }
    }
}
