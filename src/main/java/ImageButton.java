/*
 * A Swing button that paints one of two icons itself, chosen by its public clicked flag, and is
 * sized to its icon or to given bounds. Only the six-argument constructor attaches an AL listener,
 * so only those buttons toggle when pressed. Other buttons change only when code sets clicked or
 * calls setimg.
 */
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JButton;

class ImageButton extends JButton {
  private ImageIcon img;
  private ImageIcon clicked_img;
  public boolean clicked = false;
  public ImageButton(ImageIcon img) {
    super(img);
    this.img = img;
    Dimension size = new Dimension(img.getIconWidth(), img.getIconHeight());
    setPreferredSize(size);
    setMinimumSize(size);
    setMaximumSize(size);
    setSize(size);
    setLayout(null);
  }
  public ImageButton(ImageIcon img, int x, int y) {
    this(img);
    setBounds(x, y, img.getIconWidth(), img.getIconHeight());
  }
  public ImageButton(ImageIcon img, ImageIcon clicked_img, int x, int y, int w, int h) {
    this(img);
    this.clicked_img = clicked_img;
    setBounds(x, y, w, h);
    this.addActionListener(new AL(this));
  }
  public ImageButton(ImageIcon img, ImageIcon clicked_img, int x, int y) {
    this(img);
    this.clicked_img = clicked_img;
    setBounds(x, y, img.getIconWidth(), img.getIconHeight());
  }
  public void setimg(ImageIcon img) { this.img = img; this.repaint(); }
  public void paintComponent(Graphics g) {
    // Draws the chosen image unscaled at the top-left corner instead of the default button
    // rendering.
    g.drawImage(clicked ? clicked_img.getImage() : img.getImage(), 0, 0, null);
  }
}
