/*
 * Drives the main window the way a user would. main runs on a temporary three-row file, the
 * checkboxes are toggled by hand-built item events, and the child windows are closed by
 * WINDOW_CLOSING events. The tests then check the checkbox states and the sg and da fields. Every
 * frame is disposed after each test, and the case with no arguments runs in a child JVM.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Test;

public class VmProfileTest {

    private Vm_profile vp;

    /** Starts the program on a profile of three rows and finds its window. */
    private void start() throws Exception {
        Path file = Files.createTempFile("vm", ".txt");
        // Both a space and a tab separate values here, so the whitespace split in main is
        // exercised.
        Files.write(file, "0 -85\n1.5\t20\n3 -70\n".getBytes());
        Vm_profile.main(new String[] {file.toString()});
        for (Frame f : Frame.getFrames()) {
            // getFrames also returns frames disposed by earlier tests, so only a displayable one
            // is taken.
            if (f instanceof Vm_profile && f.isDisplayable()) vp = (Vm_profile) f;
        }
    }

    /** Sets a checkbox as a person's click does. */
    private static void click(Checkbox box, boolean state) {
        // setState alone fires no ItemEvent, so the event is dispatched by hand to reach the
        // listener.
        box.setState(state);
        box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box,
            state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    }

    @After
    public void closeAll() {
        for (Frame f : Frame.getFrames()) f.dispose();
    }

    @Test
    public void plotBoxOpensAndClosesScatterGraph() throws Exception {
        start();
        click(vp.plot_vt, true);
        Graphs sg = vp.sg;
        assertEquals("Scatter Graph", sg.getTitle());
        assertTrue(sg.isVisible());
        // Closing the graph window, rather than unchecking the box, is expected to clear both the
        // checkbox and sg.
        sg.dispatchEvent(new WindowEvent(sg, WindowEvent.WINDOW_CLOSING));
        assertFalse(vp.plot_vt.getState());
        assertNull(vp.sg);
        assertFalse(sg.isDisplayable());

        click(vp.plot_vt, true);
        sg = vp.sg;
        click(vp.plot_vt, false);
        assertNull(vp.sg);
        assertFalse(sg.isDisplayable());
    }

    @Test
    public void dataBoxOpensAndClosesDataList() throws Exception {
        start();
        click(vp.dplot_vt, true);
        DataWin da = vp.da;
        // Whole numbers in the file come back as float text, such as 0 as 0.0, with three spaces
        // between t and Vm.
        assertEquals("0.0   -85.0\n1.5   20.0\n3.0   -70.0\n", da.dataTA.getText());
        da.dispatchEvent(new WindowEvent(da, WindowEvent.WINDOW_CLOSING));
        assertFalse(vp.dplot_vt.getState());
        assertNull(vp.da);
        assertFalse(da.isDisplayable());

        click(vp.dplot_vt, true);
        da = vp.da;
        click(vp.dplot_vt, false);
        assertNull(vp.da);
        assertFalse(da.isDisplayable());
    }

    @Test
    public void noFileNamedPrintsUsageAndExits() throws Exception {
        // A separate process is needed because main calls System.exit, which would end the test
        // JVM; it relies on the compiled classes being in target/classes.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-cp", "target/classes", "Vm_profile").start();
        assertEquals(1, p.waitFor());
        assertTrue(new String(p.getErrorStream().readAllBytes()).startsWith("usage"));
    }
}
