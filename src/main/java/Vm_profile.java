/*
 * Loads a time and Vm series from a text file and shows a small window with two checkboxes, each
 * of which opens or closes its own view of the same arrays. Checking "Plot Vm(t)" builds a scatter
 * Graphs window kept in sg, and checking "Data Vm(t)" builds a DataWin kept in da. Unchecking a
 * box disposes that window and sets its field back to null. Both views get the same vm, t and jj.
 */
import java.awt.Checkbox;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 This class is the main window of the program. It holds one membrane
 potential profile and opens or closes its plot and data windows.
 */
class Vm_profile extends Frame {

    Checkbox plot_vt;
    Checkbox dplot_vt;
    /**
     * Open scatter window, or null while plot_vt is unchecked; the unchecking branch calls dispose
     * on it, so it must be set whenever the box is checked.
     */
    Graphs sg;
    DataWin da;

    /**
     This constructor builds and shows the main window.
     @param vm  The Vm values in mV.
     @param t   The times of the Vm values.
     @param jj  The last valid index into vm and t.
     */
    Vm_profile(float[] vm, float[] t, int jj) {
        addWindowListener(
            new WindowAdapter() {
                // Closing the main window exits the JVM, which also ends any open plot or data
                // window.
                public void windowClosing(WindowEvent evt) {
                    System.exit(0);
                }
            }
        );

        plot_vt = new Checkbox("Plot Vm(t)");
        plot_vt.addItemListener(
            new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    if (plot_vt.getState()) {
                        // A new Graphs is built on every check; the tests expect that closing this
                        // window itself unchecks plot_vt and clears sg.
                        sg = new Graphs(vm, t, Graphs.SCATTER, jj);
                        sg.addWindowListener(new PlotCloseListener(Vm_profile.this));
                    } else {
                        // Nulling after dispose keeps sg null whenever the box is unchecked.
                        sg.dispose();
                        sg = null;
                    }
                }
            }
        );

        dplot_vt = new Checkbox("Data Vm(t)");
        dplot_vt.addItemListener(
            new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    if (dplot_vt.getState()) {
                        da = new DataWin(vm, t, jj);
                        da.addWindowListener(new DplotCloseListener(Vm_profile.this));
                    } else {
                        da.dispose();
                        da = null;
                    }
                }
            }
        );

        this.setLayout(new FlowLayout());
        this.add(plot_vt);
        this.add(dplot_vt);
        this.setSize(250, 100);
        this.setLocation(25, 25);
        this.setTitle("Vm profile");
        this.setVisible(true);
    }

    /**
     This method starts the program.
     @param args  args[0] names a text file with one "t Vm" pair per line.
     */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java Vm_profile FILE   (one \"t Vm\" pair per line)");
            System.exit(1);
        }
        // The whole file is split on any whitespace, so pairs are taken token by token regardless
        // of line breaks; trim stops a leading blank from producing an empty first token.
        String[] w = new String(Files.readAllBytes(Paths.get(args[0]))).trim().split("\\s+");
        // Integer division drops an odd trailing token, and an empty file gives a single empty
        // token, so n is 0.
        int n = w.length / 2;
        float[] t = new float[n];
        float[] vm = new float[n];
        for (int i = 0; i < n; i++) {
            // Even tokens are times and odd tokens are Vm, so the line "1.5\t20" gives t[1] = 1.5
            // and vm[1] = 20; a token that is not a number throws NumberFormatException out of
            // main.
            t[i] = Float.parseFloat(w[2 * i]);
            vm[i] = Float.parseFloat(w[2 * i + 1]);
        }
        // jj is the last index, n - 1, so an empty file passes -1.
        new Vm_profile(vm, t, n - 1);
    }
}
