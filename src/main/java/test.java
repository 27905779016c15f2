/*
 * A standalone layout check that stacks a board image and two icon buttons in a frame's layered
 * pane, with the buttons at layers 50 and 100 above the board. Images are loaded by bare file name
 * from the working directory, not from res/.
 */
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;

public class test {
  public static void main(String[] args) {
    JFrame jf = new JFrame();
    jf.setLayout(new FlowLayout());

    JLayeredPane layeredPane = jf.getLayeredPane();
    // JFrame.setLayout applies to the content pane, not the layered pane, so the components placed
    // below rely on their own setBounds.
    jf.setLayout(null);

    JLabel board = new JLabel(new ImageIcon("snuboard.png"));
    board.setBounds(0, 0, new ImageIcon("snuboard.png").getIconWidth(), new ImageIcon("snuboard.png").getIconHeight());
    JButton bt = new JButton(new ImageIcon("bt_27.png"));
    bt.setBounds(50, 50, new ImageIcon("bt_27.png").getIconWidth(), new ImageIcon("bt_27.png").getIconHeight());
    JButton btt = new JButton(new ImageIcon("bt_27.png"));
    btt.setBounds(100, 100, new ImageIcon("bt_27.png").getIconWidth(), new ImageIcon("bt_27.png").getIconHeight());

    layeredPane.add(board, JLayeredPane.DEFAULT_LAYER);
    layeredPane.add(bt, new Integer(50));
    layeredPane.add(btt, new Integer(100));

    jf.setSize(800, 800);
    jf.setVisible(true);
  }
}
