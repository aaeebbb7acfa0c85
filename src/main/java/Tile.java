import java.awt.Graphics;

public class Tile extends Collidable {
    // a power block gives out one powerup when bumped from below
    boolean hasPowerup;

    public Tile(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    @Override
    public void draw(Graphics g) {
        g.setColor(Platformer.tileColor);
        g.fillRect(x, y, width, height);
    }
}
