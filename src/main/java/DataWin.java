/*
 * Shows the first jj+1 pairs of two float arrays as read-only text rows, time then value, in a
 * fixed-size window that disposes of itself when closed.
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DataWin extends Frame {

	TextArea dataTA;

	DataWin(float[] data, float[] tdata, int jj) {

		addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent evt) {
					setVisible(false);
					dispose();
				}
			}
		);

		dataTA = new TextArea(25,100);
		dataTA.setEditable(false);

		// The bound is inclusive, so jj+1 rows are written and jj must be below both array
		// lengths.
		for(int i=0; i<=jj; i++) {
			dataTA.append(tdata[i] + "   " + data[i] + "\n");
		}

		this.setSize(new Dimension(210, 250));
		this.setLocation(620,500);
		this.setTitle("Data");
		this.setResizable(false);
		this.add(dataTA);
		this.setVisible(true);

	}

} // End DataWin
