/*
 * Checks the snuboard program end to end. One test runs it as a child process in an empty
 * directory and reads the missing-file list it prints. The other tests call snuboard.main in the
 * test JVM and inspect the window it builds. The helpers sample the centre colour an ImageButton
 * paints and compare all six displays and LEDs against expected images and colours.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class snuboardTest {
  // colours of the placeholder LEDs in res/: unlit, red, yellow, green
  static final int OFF = 0x303030, R = 0xff0000, Y = 0xffd800, G = 0x00c000;

  // Runs main of a class on the test classpath as a process of its own in dir; returns what it prints.
  static String run(File dir, String main) throws Exception {
    // Output goes to a temporary file rather than a pipe, so a child that prints a lot cannot
    // block on a full buffer while this thread waits; stderr is merged into the same file.
    File out = File.createTempFile("out", ".txt");
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
      "-cp", System.getProperty("java.class.path"), main)
      .directory(dir).redirectErrorStream(true).redirectOutput(out).start();
    boolean ended = p.waitFor(60, TimeUnit.SECONDS);
    // The child is destroyed before the assertion so a hung run does not outlive the test, and the
    // file is read only after the process has ended.
    p.destroy();
    assertTrue(main + " did not end", ended);
    return new String(Files.readAllBytes(out.toPath()));
  }
  // The colour an ImageButton paints at its centre.
  static int pixel(ImageButton b) {
    BufferedImage img = new BufferedImage(b.getWidth(), b.getHeight(), BufferedImage.TYPE_INT_RGB);
    b.paint(img.getGraphics());
    // Masking drops the alpha byte that getRGB puts in the top bits, leaving a 24-bit value
    // comparable with the constants above.
    return img.getRGB(b.getWidth() / 2, b.getHeight() / 2) & 0xffffff;
  }
  // Display i shows segment image seg[i] and LED i paints colour led[i].
  static void assertBoard(int[] seg, int[] led) throws Exception {
    Field img = ImageButton.class.getDeclaredField("img");
    img.setAccessible(true);
    for (int i = 0; i < 6; ++i) {
      // The image field is private and reached by reflection; an ImageIcon built from a file name
      // carries that name as its description, so this checks which segment file display i shows.
      assertEquals(snuboard.segfullname(snuboard.seghead, snuboard.segtail, seg[i]),
        ((ImageIcon) img.get(AL.seg[i])).getDescription());
      assertEquals(led[i], pixel(AL.leds[i]));
    }
  }

  @Test
  public void listsEachMissingFileAndOpensNoWindow() throws Exception {
    File dir = Files.createTempDirectory("snuboard").toFile();
    String out = run(dir, "snuboard");
    // The 136 missing-file lines plus the closing summary line make 137.
    assertEquals(137, out.split("\n").length);
    assertTrue(out.startsWith("File missing: res/snuboard.png\n"));
    assertTrue(out.contains("File missing: out/result.dat\nFile missing: res/seg_0000000.png\n"));
    assertTrue(out.contains("File missing: res/seg_0000100.png\nFile missing: res/seg_0000101.png\n"));
    assertTrue(out.endsWith("File missing: res/seg_1111111.png\nMissing 136 files. Make sure all files are in place.\n"));
    // Linking the project's res directory into the empty one leaves out/result.dat as the only
    // missing file.
    Files.createSymbolicLink(new File(dir, "res").toPath(), new File("res").getAbsoluteFile().toPath());
    assertEquals("File missing: out/result.dat\nMissing 1 files. Make sure all files are in place.\n",
      run(dir, "snuboard"));
  }

  @Test
  public void startsOnTheBoardShowingCombinationZero() throws Exception {
    PrintStream stdout = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      snuboard.main(new String[0]);
    } finally {
      // Restored in finally so a failing main does not leave System.out captured for the other
      // tests.
      System.setOut(stdout);
    }
    assertEquals("Read Success\n", out.toString());
    JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(AL.bt[0]);
    ImageIcon board = new ImageIcon("res/snuboard.png");
    assertTrue(frame.isShowing());
    assertFalse(frame.isResizable());
    assertEquals(board.getIconWidth(), frame.getWidth());
    assertEquals(board.getIconHeight(), frame.getHeight());
    JLayeredPane p = frame.getLayeredPane();
    assertEquals(frame.getSize(), p.getComponentsInLayer(JLayeredPane.DEFAULT_LAYER)[0].getSize());
    for (int i = 0; i < 6; ++i)
      assertTrue(AL.bt[i].isShowing() && AL.seg[i].isShowing() && AL.leds[i].isShowing());
    assertBoard(new int[] {63, 6, 91, 79, 102, 109}, new int[] {R, OFF, G, OFF, Y, OFF});
  }

  @Test
  public void pressesToggleButtonsAndShowTheirCombination() throws Exception {
    snuboard.main(new String[0]);
    AL.bt[0].doClick();
    AL.bt[5].doClick();
    assertEquals(0xffffff, pixel(AL.bt[0]));
    // After the two clicks, the pressed bt[0] paints white at its centre while the unpressed bt[1]
    // paints grey.
    assertEquals(0x9a9a9a, pixel(AL.bt[1]));
    // record 33 holds z and x among its values: they give image 0 and unlit LEDs
    assertBoard(new int[] {6, 0, 91, 0, 127, 79}, new int[] {R, OFF, OFF, R, OFF, G});
    AL.bt[0].doClick();
    // A second click releases bt[0], leaving bt[5] pressed on its own.
    assertEquals(0x9a9a9a, pixel(AL.bt[0]));
    // combination 1 has no record
    assertBoard(new int[6], new int[] {OFF, OFF, OFF, OFF, OFF, OFF});
  }
}
