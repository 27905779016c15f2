import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * The board picture behind every other component; the layered pane lays nothing out, so it sizes
 * itself to its image.
 */
class ImagePanel extends JPanel {
  private Image img;
  public ImagePanel(Image img) {
    this.img = img;
    setSize(img.getWidth(null), img.getHeight(null));
  }
  public void paintComponent(Graphics g) {
    g.drawImage(img, 0, 0, null);
  }
}
