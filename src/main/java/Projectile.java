/*
 * An orange rectangle that move shifts by facing times SPEED, so a facing of 1 moves it 10 pixels
 * right per call. Removing it when it hits something is left to the caller.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Projectile extends Collidable {
    static final int SPEED = 10;
    int level;
    int facing;

    public Projectile(int x, int y, int width, int height, int level, int facing) {
        super(x, y, width, height);
        this.level = level;
        this.facing = facing;
    }

    public void move() {
        moveX(facing * SPEED);
    }

    @Override
    public void draw(Graphics g) {
        g.setColor(Color.ORANGE);
        g.fillRect(x, y, width, height);
    }
}
