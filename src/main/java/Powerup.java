/*
 * A collectable whose sprite is chosen by its id. Each instance loads its own image from a file
 * named after that id and draws it at its top-left corner.
 */
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

public class Powerup extends Collectable {
    int id;
    int yVelo;
    boolean onGround;
    Image image;

    public Powerup(int x, int y, int width, int height, int id) {
        super(x, y, width, height);
        this.id = id;
        image = new ImageIcon("Sprites/Powerup" + id + ".png").getImage();
    }

    @Override
    public void draw(Graphics g) {
        g.drawImage(image, x, y, null);
    }
}
