/**
 * Base type for pickups; it adds nothing to Collidable beyond marking the kind.
 */
public abstract class Collectable extends Collidable {
    public Collectable(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}
