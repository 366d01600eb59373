/*
 * Checks what Graphs draws in each style by painting a graph of five fixed points onto a white
 * offscreen image and reading single pixels, using the pixel mapping given below.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class GraphsTest {

    /* In the 400x350 window that Graphs opens, x = 40 + 85 px a unit of t and
       y = 330 - (Vm+85)*270/115. */
    private static final float[] T = {0, 1, 2, 3, 4};
    private static final float[] VM = {-85, 20, 0, -60, -70};
    private static final int BLACK = 0x000000;
    private static final int RED = 0xfa0000;

    /** Opens a graph of style gs and paints it into an image. */
    private static BufferedImage paint(int gs) {
        // jj is 4, the last index, so the checks on point (4, -70) show that the final point is
        // drawn.
        Graphs graph = new Graphs(VM, T, gs, 4);
        BufferedImage image = new BufferedImage(400, 350, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        // The white fill makes any pixel Graphs leaves untouched differ from both black and red.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 400, 350);
        graph.paint(g);
        // Disposing closes the window the constructor opened, so no frame is left behind.
        graph.dispose();
        return image;
    }

    private static int rgb(BufferedImage image, int x, int y) {
        // getRGB puts an alpha byte on top, so it is masked off before comparing with the plain
        // RGB constants.
        return image.getRGB(x, y) & 0xffffff;
    }

    @Test
    public void scatterMarksLastPoint() {
        // The marker of point jj, (4, -70), is a 2x2 rectangle from (380, 295).
        assertEquals(BLACK, rgb(paint(Graphs.SCATTER), 382, 297));
    }

    @Test
    public void barGraphDrawsBarsUpToLastPoint() {
        BufferedImage image = paint(Graphs.BAR);
        assertEquals(BLACK, rgb(image, 126, 200)); // (1, 20): x 125-127, y 83-329
        assertEquals(BLACK, rgb(image, 381, 310)); // (4, -70): y 294-329
    }

    @Test
    public void regressionPlotDrawsPointsAndLeastSquaresLine() {
        BufferedImage image = paint(Graphs.REGPLOT);
        // Vm = -39 - 5(t-2): -29 at t = 0 and -49 at t = 4.
        assertEquals(RED, rgb(image, 40, 198));
        assertEquals(RED, rgb(image, 380, 245));
        assertEquals(BLACK, rgb(image, 382, 297));
    }
}
