import java.awt.Graphics;
import java.util.ArrayList;

public class Player extends Collidable {
    int xVelo, yVelo;
    boolean onGround;
    int airJumps;
    int curPower, powerTimer;
    int numAmendments;
    int health;
    int shootCooldown, invincibleTimer;
    int facing;
    int level;
    // the level's P, set by LevelLoader
    int startX, startY;

    public Player(int x, int y, int width, int height) {
        super(x, y, width, height);
        health = 3;
        facing = 1;
    }

    public void onCollideX(Collidable c) {
        if (xVelo > 0)
            moveX(c.x - width - x);
        else if (xVelo < 0)
            moveX(c.x + c.width - x);
        xVelo = 0;
    }

    public void onCollideY(Collidable c, ArrayList<Collectable> collectables) {
        if (yVelo > 0) {
            moveY(c.y - height - y);
            onGround = true;
        } else if (yVelo < 0) {
            moveY(c.y + c.height - y);
            // a power block bumped from below gives its powerup once, just above it
            if (c instanceof Tile && ((Tile) c).hasPowerup) {
                ((Tile) c).hasPowerup = false;
                collectables.add(new Powerup(c.x, c.y - c.height, c.width, c.height, 1));
            }
        }
        yVelo = 0;
    }

    // one heart, then about a second (60 ticks) without damage
    public void takeDamage() {
        if (invincibleTimer > 0)
            return;
        health--;
        invincibleTimer = 60;
    }

    // back to the level's start; health is left to the caller
    public void reset() {
        moveX(startX - x);
        moveY(startY - y);
        xVelo = 0;
        yVelo = 0;
        onGround = false;
        airJumps = 0;
        curPower = 0;
        powerTimer = 0;
        numAmendments = 0;
        shootCooldown = 0;
        invincibleTimer = 0;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void draw(Graphics g) {
        g.setColor(Platformer.playerColor);
        g.fillRect(x, y, width, height);
    }
}
