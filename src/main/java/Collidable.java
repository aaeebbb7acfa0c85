/*
 * Holds the position and size of a game object together with a Rectangle used for overlap tests.
 * Movement must go through moveX and moveY so that the rectangle follows, because collidesWith
 * compares the rectangles and not the x and y fields.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

public abstract class Collidable {
    int x, y, width, height;
    // kept in step with x and y by moveX and moveY
    Rectangle rect;

    public Collidable(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        rect = new Rectangle(x, y, width, height);
    }

    public boolean collidesWith(Collidable other) {
        // Edges that only touch do not count, so an object snapped flush against a tile no longer
        // collides with it.
        return rect.intersects(other.rect);
    }

    public void moveX(int dx) {
        x += dx;
        rect.x = x;
    }

    public void moveY(int dy) {
        y += dy;
        rect.y = y;
    }

    public abstract void draw(Graphics g);
}
