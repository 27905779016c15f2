/*
 * Toggles the pressed button, packs every button's state into one index, and uses it to look up
 * each segment's image and each LED's lit state in static tables that must be filled before the
 * first click.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

class AL implements ActionListener {
  public ImageButton ib;
  public static ImageButton[] bt;
  public static ImageButton[] seg;
  public static ImageButton[] leds;
  public static ImageIcon[] segimgs;
  public static int[][] bt2seg;
  public static boolean[][] bt2led;
  public AL(ImageButton ib) { this.ib = ib; }
  public void actionPerformed(ActionEvent e) {
    if (e.getSource().equals(ib))
      ib.clicked = !ib.clicked;
    for (int i = 0; i < seg.length; ++i)
      seg[i].setimg(segimgs[bt2seg[i][ getbtcomb() ]]);
    for (int i = 0; i < leds.length; ++i) {
      leds[i].clicked = bt2led[i][ getbtcomb() ];
      leds[i].repaint();
    }
  }
  public int getbtcomb() {
    int x = 0;
    for (int i = 0; i < bt.length; ++i)
      x = (x << 1) | (bt[i].clicked ? 1 : 0);
    return x;
  }
}
