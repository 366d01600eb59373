import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 This class is a listener class used to process the
 window closing event of the "da" plot window of a "Vm_profile" object.
 */
class DplotCloseListener extends WindowAdapter {

    private final Vm_profile profile;

    /**
     This constructor is a link with the higher level enclosing class.
     @param vp  Specify the higher level "Vm_profile" object.
     */
    DplotCloseListener(Vm_profile vp) {
        profile = vp;
    }

    /**
     This is the actual listener method. It unchecks the matching
     checkbox and drops the plot window when the window is closed.
     @param e  The window closing event object.
     */
    @Override
    public void windowClosing(WindowEvent e) {
        // AWT setState does not fire an item event, so unchecking here never triggers the
        // checkbox's own handler.
        profile.dplot_vt.setState(false);
        // The profile stops holding this closing window.
        profile.da = null;
    }
}
