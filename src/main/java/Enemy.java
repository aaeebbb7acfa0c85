/*
 * A green square enemy that walks sideways at 2 pixels a tick and reverses when it meets a tile.
 * It falls under the shared gravity up to the shared speed cap and marks itself dead once it drops
 * below y 1400.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;

public class Enemy extends Collidable {
    int level;
    boolean alive;
    int xVelo;
    int yVelo;

    public Enemy(int x, int y, int width, int height, int level) {
        super(x, y, width, height);
        this.level = level;
        alive = true;
        xVelo = 2;
    }

    // walks until a tile is in its way, then turns round; falls onto tiles; dies below y 1400
    public void patrol(ArrayList<Collidable> collidables) {
        moveX(xVelo);
        for (Collidable c : collidables) {
            if (collidesWith(c)) {
                // The step is undone before reversing, so the enemy never stays inside the tile.
                moveX(-xVelo);
                xVelo = -xVelo;
                break;
            }
        }

        if (yVelo < Platformer.MAXYVELO)
            yVelo += Platformer.GRAVITY;
        moveY(yVelo);
        for (Collidable c : collidables) {
            if (collidesWith(c)) {
                // Snaps onto the top of the tile. For example, with the tile at y 280, height 20
                // and the enemy at y 265, the enemy moves by -5 to y 260.
                moveY(c.y - height - y);
                yVelo = 0;
            }
        }

        if (y > 1400)
            alive = false;
    }

    @Override
    public void draw(Graphics g) {
        g.setColor(Color.GREEN);
        g.fillRect(x, y, width, height);
    }
}
