/*
 * Checks test.main in a separate process started in res/. The nested main runs it, then prints
 * whether the first frame is showing, followed by the layer, class name and bounds of each
 * component in that frame's layered pane, and the test matches those lines.
 */
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLayeredPane;

import org.junit.Test;

public class testTest {
  // Started from res/ by the test below: runs test.main there and prints what its layered pane holds.
  public static void main(String[] args) {
    test.main(args);
    JFrame frame = (JFrame) Frame.getFrames()[0];
    JLayeredPane p = frame.getLayeredPane();
    System.out.println("showing " + frame.isShowing());
    for (Component c : p.getComponents())
      System.out.println(p.getLayer(c) + " " + c.getClass().getSimpleName() + " " + c.getBounds());
    // A showing frame keeps the JVM alive, so the process is ended explicitly for run to see it
    // finish within its timeout.
    System.exit(0);
  }

  @Test
  public void showsTwoButtonsAboveTheBoardFromRes() throws Exception {
    String out = snuboardTest.run(new File("res"), "testTest");
    assertTrue(out, out.startsWith("showing true\n"));
    assertTrue(out, out.contains("\n0 JLabel java.awt.Rectangle[x=0,y=0,width=800,height=620]\n"));
    assertTrue(out, out.contains("\n50 JButton java.awt.Rectangle[x=50,y=50,width=27,height=27]\n"));
    assertTrue(out, out.contains("\n100 JButton java.awt.Rectangle[x=100,y=100,width=27,height=27]\n"));
  }
}
