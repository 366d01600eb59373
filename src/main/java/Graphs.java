/*
 * Draws one window that plots values in data against times in tdata for indices 0 to jj, as bars,
 * points joined by line segments, or points with a least-squares line, chosen by the style
 * constant given to the constructor. The constructor fixes the time range from the first and jj-th
 * times and shows the frame. Each paint then recomputes pixel scales from the current size, draws
 * the axes, calls one style routine and finally labels(). The style routines share baseline,
 * scalex and scaley, which paint sets before calling them.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Graphs extends Frame {

	public static final int BAR        = 0;
	public static final int SCATTER    = 1;
	public static final int REGPLOT    = 2;

	private int graphStyle;

	private final int leftGap    = 4;
	private final int topGap     = 2;
	private final int bottomGap  = 2;
	private int rightGap;

	private float min;
	private float max;
	private float vmin;
	private float vmax;

	private float data[];
	private float tdata[];
	private int jj;

	Color gridColor    = new Color(  0,150,150);
	Color dataColor    = new Color(  0,  0,  0);
	Color dataColor2   = new Color(250,  0,  0);
	Color background   = new Color(250,250,250);

	private int hGap;
	private float spread;         /* max-min: the range of data             */
	private float vspread;
	private float scale;          /* Plot scale: how many pixels per value  */

	private int baseline;         /* Position (in pixels) of the x axis     */
	private int lengthx;
	private float scaley;
	private float scalex;

	private int top, bottom, left, right;

	public Graphs(float[] d, float[] t, int gs, int jj) {
		addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent evt) {
					setVisible(false);
					dispose();
				}
			}
		);

		addComponentListener(
			new ComponentAdapter() {
				public void componentResized(ComponentEvent evt) {
					repaint();
				}
			}
		);

		graphStyle = gs;
		this.jj=jj;

		data = d;
		tdata = t;

		// The time axis spans tdata[0] to tdata[jj], so times are taken to be in ascending order;
		// if the two are equal, spread is zero and scalex has no finite value.
		min = tdata[0];
		max = tdata[this.jj];
		// These start values are only overwritten in labels(), which widens them against the data
		// on every paint.
		vmin = 100f;
		vmax = -90f;


		this.setBackground(background);
		this.setSize(new Dimension(400,350));
		switch(graphStyle) {
			case BAR:
				this.setTitle("Bar Graph");
				this.setLocation(25,250);
				break;
			case SCATTER:
				this.setTitle("Scatter Graph");
				this.setLocation(750,350);
				break;
			case REGPLOT:
				this.setTitle("Regression Plot");
				this.setLocation(475,250);
				break;
		}
		this.setVisible(true);
	}

	public void paint(Graphics g) {
		Dimension size = this.getSize();
		Insets ins = this.getInsets();
		FontMetrics fontMetrics = g.getFontMetrics();
		rightGap = fontMetrics.stringWidth("" + data.length);
		left = ins.left + leftGap + fontMetrics.charWidth('0');
		top = ins.top + topGap + fontMetrics.getAscent();
		bottom = ins.bottom + bottomGap + fontMetrics.getAscent();
		right = ins.right + rightGap;

		spread = max - min;
		// The value axis always covers a fixed range of 115 units, independent of the data.
		vspread = 25f - -90f;
		scale = (size.height-bottom-top)/vspread;

		// Example: at 400x350 the baseline is 330, scaley is 270/115 ≈ 2.35, lengthx is 340, and
		// with times 0 to 10 scalex is 34, so t=5 maps to x=210.
		baseline = size.height-20;
		scaley  = (size.height-80)/vspread;
		lengthx = size.width - 60;
		scalex  = lengthx/spread;

		/* Draw axis lines: */
		g.setColor(gridColor);
		g.drawLine(40,baseline,40+lengthx,baseline);
		g.drawLine(40,baseline,40,60);

		g.setColor(dataColor);
		switch(graphStyle) {
			case BAR:
				bars(g);
				break;
			case SCATTER:
				scatter(g);
				break;
			case REGPLOT:
				regplot(g);
				break;
		}
		labels(g);
	}


	private void points(Graphics g) {
		g.setColor(dataColor);
		int x=0,y=0;

		for(int i=0; i<=jj; i++) {
			// This reduces to y = (data[i]+85)*scaley, a height above the baseline, which is why
			// the rectangle is drawn at baseline-y.
			y = (int) (baseline - (baseline - (data[i]+85f) * scaley));
			x =(int) ((tdata[i] - min)* scalex + 40f);
			g.drawRect(x,baseline-y,2,2);
		}
	}


	private void scatter(Graphics g) {
		points(g);

		g.setColor(dataColor2);
		int x=0;
		int y1=0, y2=0;
		// Each segment joins point i to i+1, so this loop reaches index jj.
		for(int i=0; i<jj; i++) {
			// A value of -85 falls on the baseline, and a value of 25 rises about 258 pixels above
			// it at the default size.
			y1 = (int) (baseline - (data[i]+85f) * scaley);
			y2 = (int) (baseline - (data[i+1]+85f) * scaley);
			x =(int) ((tdata[i] - min)* scalex + 40f);
			g.drawLine(x,y1,(int) ((tdata[i+1] - min)* scalex + 40f),y2);
		}
	}


	private void bars(Graphics g) {
		int x=0,y=0;

		for(int i=0; i<=jj; i++) {
			y = (int) (baseline - (data[i]+85f) * scaley);
			x =(int) ((tdata[i] - min)* scalex + 40f);
			// Math.min and Math.abs let values below -85 draw downward from the baseline instead
			// of giving a negative height.
			g.fillRect(x,Math.min(y,baseline),3,Math.abs(baseline-y));
		}
	}


	private void regplot(Graphics g) {
		points(g);

		/* Least-squares line of Vm on t: */
		float tmean=0f, vmean=0f, stv=0f, stt=0f;
		for(int i=0; i<=jj; i++) {
			tmean += tdata[i];
			vmean += data[i];
		}
		tmean /= jj+1;
		vmean /= jj+1;
		for(int i=0; i<=jj; i++) {
			stv += (tdata[i]-tmean) * (data[i]-vmean);
			stt += (tdata[i]-tmean) * (tdata[i]-tmean);
		}
		// The slope needs at least two distinct times, otherwise stt is zero.
		float slope = stv/stt;

		g.setColor(dataColor2);
		// The line is evaluated at t=min and t=max, so it spans the whole time axis from x=40.
		g.drawLine(40,(int) (baseline - (vmean + slope*(min-tmean) + 85f) * scaley),
			(int) ((max - min)* scalex + 40f),(int) (baseline - (vmean + slope*(max-tmean) + 85f) * scaley));
	}


	private void labels(Graphics g) {
		for(int i=0; i<=jj; i++) {
			if(data[i]>vmax) vmax = data[i];
			if(data[i]<vmin) vmin = data[i];
		}

			// axis labels
		g.setColor(gridColor);
		// The right-hand time label is shifted 20 pixels left so that its text stays inside the
		// plot width.
		g.drawString(""+(int)max,(int) ((max - min) * scalex + 20f),baseline+13);
		g.drawString(""+(int)((min+max)/2),(int) ((max - min) * scalex / 2) + 20,baseline+13);
		g.drawString(""+(int)min,(int) ((min - min) * scalex + 40f),baseline+13);
		g.drawString(""+(int)vmax,11,(int) (baseline - (vmax+85f) * scaley -3f));
		g.drawString(""+(int)vmin,10,(int) (baseline - (vmin+85f) * scaley -3f));
	}
} // End Graphs
