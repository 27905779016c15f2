/*
 * Checks that every image and the result table exist, then builds a fixed-size window of layered
 * components over a board picture: six clickable buttons, six segment displays and six LEDs. The
 * table maps each of the 64 button combinations to a segment image index per display and an on/off
 * state per LED. It is stored in AL's static fields, which the click handler reads.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;

public class snuboard {
// segment image file name: seghead + 7-digit binary form of i + segtail
static final String seghead = "res/seg_";
static final String segtail = ".png";
static public String segfullname(String seghead, String segtail, int i) {
  // The binary string is read back as a decimal number so that %07d can zero-pad it: i = 5 gives
  // "101", then 101, then res/seg_0000101.png.
  return seghead + String.format("%07d", Integer.valueOf(Integer.toBinaryString(i))) + segtail;
}
// images must be in order of board, bt, bt_dn, led, led_r, led_y, and led_g:
static final String[] filelist = {
  "res/snuboard.png", "res/bt_27.png", "res/bt_27_w.png",
  "res/led.png", "res/led_r.png", "res/led_y.png", "res/led_g.png",
  "out/result.dat" };

public static void main(String[] args) {
  int missingcount = 0;
  //check all files
  for (int i = 0; i < filelist.length; ++i) {
    if (!new File(filelist[i]).exists()) {
      System.out.println("File missing: " + filelist[i]);
      ++missingcount;
    }
  }
  // Segment images are indexed 0 to 127, one per seven-bit pattern, the same range segimgs is
  // filled with.
  for (int i = 0; i < 128; ++i) {
    if (!new File(segfullname(seghead, segtail, i)).exists()) {
      System.out.println("File missing: " + segfullname(seghead, segtail, i));
      ++missingcount;
    }
  }
  if (missingcount > 0) {
    System.out.println("Missing " + missingcount + " files. Make sure all files are in place.");
    return;
  }
  // import graphic files
  ImagePanel panel = new ImagePanel(new ImageIcon(filelist[0]).getImage());
  JFrame frame = new JFrame();
  JLayeredPane p = frame.getLayeredPane();
  p.add(panel, JLayeredPane.DEFAULT_LAYER);
  frame.setResizable(false);
  //bt - buttons
  ImageButton[] bt = new ImageButton[6];
  AL.bt = bt;
  int bt_size = 27;
  int[][] bounds = { // x, y, w, h of bt
    {388, 539, bt_size, bt_size},
    {450, 539, bt_size, bt_size},
    {513, 539, bt_size, bt_size},
    {577, 541, bt_size, bt_size},
    {641, 541, bt_size, bt_size},
    {705, 542, bt_size, bt_size}
  };
  for (int i = 0; i < bt.length; ++i) {
    int[] nowbounds = bounds[i];
    bt[i] = new ImageButton(
      new ImageIcon(filelist[1]),
      new ImageIcon(filelist[2]),
      nowbounds[0], nowbounds[1], nowbounds[2], nowbounds[3]
    );
    // Layers 10 to 15 put the buttons above the board at DEFAULT_LAYER; segments use 100 and up
    // and LEDs 200 and up, so each later group draws on top.
    p.add(bt[i], new Integer(10 + i));
  }
  //seg - segment displays
  ImageIcon[] segimages = new ImageIcon[128];
  for (int i = 0; i < 128; ++i)
    segimages[i] = new ImageIcon(segfullname(seghead, segtail, i));
  AL.segimgs = segimages;
  int[][] segbounds = { // x, y of seg
    {113, 190},
    {224, 190},
    {333, 190},
    {443, 190},
    {552, 190},
    {664, 190}
  };
  ImageButton[] seg = new ImageButton[6];
  AL.seg = seg;
  for (int i = 0; i < seg.length; ++i) {
    int[] nowbound = segbounds[i];
    // Segments use a constructor without a listener, so pressing them does not toggle anything;
    // they start on image 0.
    seg[i] = new ImageButton(segimages[0], nowbound[0], nowbound[1]);
    seg[i].setBorderPainted(false);
    p.add(seg[i], new Integer(100 + i));
  }
  //leds
  ImageButton[] leds = new ImageButton[6];
  AL.leds = leds;
  int[][] ledbounds = { // x, y of leds
    {498, 111},
    {529, 111},
    {559, 111},
    {590, 111},
    {622, 111},
    {654, 111}
  };
  for (int i = 0; i < leds.length; ++i) {
    int[] nowbounds = ledbounds[i];
    leds[i] = new ImageButton(
      new ImageIcon(filelist[3]),
      new ImageIcon(i % 3 == 0 ? filelist[4] : i % 3 == 1 ? filelist[5] : filelist[6]),
      nowbounds[0], nowbounds[1]
    );
    leds[i].setBorderPainted(false);
    p.add(leds[i], new Integer(200 + i));
  }
  //integrate .dat information
  int[][] bt2seg = new int[seg.length][1 << bt.length];
  for (int i = 0; i < bt2seg.length; ++i)
    for (int j = 0; j < bt2seg[i].length; ++j)
      bt2seg[i][j] = 0;
  AL.bt2seg = bt2seg;
  boolean[][] bt2led = new boolean[leds.length][1 << bt.length];
  for (int i = 0; i < bt2led.length; ++i)
    for (int j = 0; j < bt2led[i].length; ++j)
      bt2led[i][j] = false;
  AL.bt2led = bt2led;
  //datfile opening
  File datfile = new File(filelist[7]);
  try (Scanner scanner = new Scanner(datfile)) {
    // Each record is a decimal combination number followed by six segment values and six LED
    // values, separated by whitespace. A z or x counts as 0 or off, and any LED value other than 1
    // is off. Combinations absent from the file keep 0 and false.
    while (scanner.hasNext()) {
      String comb = scanner.next();
      for (int i = 0; i < seg.length; ++i) {
        String nowval = scanner.next();
        bt2seg[i][Integer.valueOf(comb)] = (nowval.equals("z") || nowval.equals("x")) ? 0 : Integer.valueOf(nowval);
      }
      for (int i = 0; i < leds.length; ++i) {
        String nowval = scanner.next();
        bt2led[i][Integer.valueOf(comb)] = (nowval.equals("z") || nowval.equals("x")) ? false : nowval.equals("1");
      }
    }
    System.out.println("Read Success");
  } catch (FileNotFoundException e) {
    System.out.println(filelist[7] + " not found. Make sure file path is correct.");
    e.printStackTrace();
    return;
  }
  // Two clicks toggle bt[0] on and back off, each running AL, so the displays show combination 0
  // before the window appears.
  bt[0].doClick(); //initialize
  bt[0].doClick(); //initialize
  //set frame
  ImageIcon board = new ImageIcon(filelist[0]);
  frame.setSize(board.getIconWidth(), board.getIconHeight());
  frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  frame.setVisible(true);
}

}
