/*
 * A white rectangle that marks the goal; LevelLoader moves this one instance into place rather
 * than creating a new one.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Flag extends Collidable {
    public Flag(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    @Override
    public void draw(Graphics g) {
        g.setColor(Color.WHITE);
        g.fillRect(x, y, width, height);
    }
}
