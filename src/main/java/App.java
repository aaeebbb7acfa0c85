/*
 * Builds the window around an 800 by 600 Platformer panel with tile size 20 and sizes the frame to
 * fit it. Focus is requested only after the frame is shown, because the panel must have focus to
 * receive key events.
 */
import javax.swing.JFrame;

public class App {
    public static void main(String[] args) {
        JFrame frame = new JFrame("Platformer");
        Platformer platformer = new Platformer(800, 600, 20);
        frame.add(platformer);
        frame.pack();
        frame.setResizable(false);
        frame.setLocationRelativeTo(null);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        platformer.requestFocusInWindow();
    }
}
