/*
 * A collectable drawn from one sprite image. The image is loaded once into a static field, shared
 * by every Amendment, and drawn at the object's top-left corner.
 */
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

public class Amendment extends Collectable {
    static final Image image = new ImageIcon("Sprites/Amendment.png").getImage();

    public Amendment(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    @Override
    public void draw(Graphics g) {
        g.drawImage(image, x, y, null);
    }
}
