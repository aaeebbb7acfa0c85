/*
 * Runs a side-scrolling platform game on a Swing panel. A Swing Timer fires every 15 ms into
 * actionPerformed, which advances one simulation step through gameLoop once the game has started
 * and then repaints through paintComponent and draw. Key events mostly just record held keys in
 * pressedKeys, and gameLoop reads that map each tick, so input is sampled at tick rate. Level
 * contents live in the shared lists, the flag and the player, which loadLevel refills through
 * LevelLoader, gameLoop mutates and draw reads, all on the Swing event thread. currentLevel 0
 * means the title screen, 1 to totalLevels are playable, and anything higher is the win screen.
 */
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

public class Platformer extends JPanel implements KeyListener, ActionListener {
    /**
     * Added to a vertical velocity each tick until it reaches MAXYVELO, so falls top out at 15
     * pixels per tick.
     */
    static final int GRAVITY = 1;
    static final Color playerColor = Color.RED;
    static final Color tileColor = Color.BLUE;
    static final Color SKY = new Color(135, 206, 235);
    static final Color NIGHT_SKY = new Color(4, 26, 64);
    static final int FRICTION = 1;
    static final int MAXYVELO = 15;
    static final int MAXXVELO = 5;
    static final int totalLevels = 10;
    /**
     * Amendments required per level, indexed by currentLevel - 1: level 1 needs 4 and level 10
     * needs 23, with one entry for each of the totalLevels levels.
     */
    static int[] numAm = {4, 5, 10, 18, 6, 6, 5, 5, 6, 23};
    Player player;

    ArrayList<Collidable> collidables;
    ArrayList<Collectable> collectables;
    Flag flag;
    ArrayList<Enemy> enemies;
    ArrayList<Projectile> projectiles;

    int boardWidth;
    int boardHeight;
    int tileSize;
    int enemiesKilled;

    Timer gameTimer;
    /**
     * Key code to held state; codes never seen read as not held through isKeyPressed.
     */
    HashMap<Integer, Boolean> pressedKeys;
    /**
     * Latch set when a jump fires and cleared only when the jump key is released, so holding the
     * key gives one jump.
     */
    boolean jumpPressed;
    /**
     * World position of the view's top-left corner; draw shifts the graphics by the negative of
     * cameraX and cameraY.
     */
    int cameraX;
    int cameraY;
    int currentLevel;
    boolean allCollected;
    boolean gameOver;
    boolean gameStarted;

    Image heart;
    Image emptyHeart;
    Image slash;
    Image amendmentImg;
    Image powerImg;
    Image pressRImg;
    Image endImg;
    Image winImg;
    Image titleImg;
    ArrayList<Image> numbers;

    /**
     * Any of these may be null if loading failed; playClip ignores null clips.
     */
    Clip jumpSound, shootSound, hitSound, collectSound;

    public Platformer(int boardWidth, int boardHeight, int tileSize) {
        this.boardWidth = boardWidth;
        this.boardHeight = boardHeight;
        this.tileSize = tileSize;

        setPreferredSize(new Dimension(this.boardWidth, this.boardHeight));
        addKeyListener(this);
        setFocusable(true);
        setLayout(null);

        pressedKeys = new HashMap<>();
        jumpPressed = false;
        gameOver = false;
        gameStarted = false;

        setBackground(SKY);

        heart = new ImageIcon("Sprites/Hearts/heart.png").getImage();
        titleImg = new ImageIcon("Sprites/Title.png").getImage();
        emptyHeart = new ImageIcon("Sprites/Hearts/emptyHeart.png").getImage();
        endImg = new ImageIcon("Sprites/end.png").getImage();
        pressRImg = new ImageIcon("Sprites/PressR.png").getImage();
        winImg = new ImageIcon("Sprites/win.png").getImage();

        jumpSound = loadClip("Sounds/jump.wav");
        shootSound = loadClip("Sounds/shoot.wav");
        hitSound = loadClip("Sounds/hit.wav");
        collectSound = loadClip("Sounds/collect.wav");

        // At 15 ms per tick the game runs about 66 ticks per second, and every countdown below is
        // in ticks.
        gameTimer = new Timer(15, this);

        player = new Player(-20, 0, tileSize, tileSize);
        collidables = new ArrayList<>();
        collectables = new ArrayList<>();
        enemies = new ArrayList<>();
        projectiles = new ArrayList<>();
        flag = new Flag(-20, 0, tileSize, tileSize);

        cameraX = 0;
        cameraY = 0;
        currentLevel = 0;
        enemiesKilled = 0;

        numbers = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            numbers.add(new ImageIcon("Sprites/Numbers/" + i + ".png").getImage());
        }
        slash = new ImageIcon("Sprites/Numbers/Slash.png").getImage();
        amendmentImg = new ImageIcon("Sprites/Amendment.png").getImage();
        powerImg = new ImageIcon("Sprites/Powerup1.png").getImage();

        // The timer starts at once so the title screen keeps repainting; gameLoop itself waits for
        // gameStarted.
        gameTimer.start();
    }

    public void gameLoop() {
        if (currentLevel > totalLevels)
            return;

        // enemy spawning for levels 4 and 10
        if (currentLevel == 4 || currentLevel == 10) {
            // On level 4 a new wave of 10 arrives only once the last wave is gone; on level 10 it
            // arrives whenever 5 or fewer enemies remain. The kill targets are 100 and 400.
            boolean spawnAllowed = (currentLevel == 4) ? enemies.isEmpty() : enemies.size() <= 5;
            if (enemiesKilled < 100 * (currentLevel == 4 ? 1 : 4) && spawnAllowed) {
                Random random = new Random();
                for (int i = 0; i < 10; i++) {
                    // Enemies land at x = 100 + xenemy, so between 100 and 799. If the player
                    // stands from 20 left to 40 right of that spot, the enemy moves 60 further
                    // right: xenemy 300 with the player at 410 puts the enemy at 460 instead of
                    // 400.
                    int xenemy = random.nextInt(700);
                    if (xenemy + 80 <= player.x && player.x <= xenemy + 140)
                        xenemy += 60;
                    enemies.add(new Enemy(100 + xenemy, 280, 20, 20, currentLevel));
                }
            } else if (enemiesKilled >= 100 * (currentLevel == 4 ? 1 : 4)) {
                // Once the kill target is met, every tick removes collidables at y 300 with x from
                // 440 to 520.
                collidables.removeIf(collidable -> collidable.y == 300 && collidable.x >= 440 && collidable.x <= 520);
            }
        }

        // camera x (follows player)
        cameraX = player.x - boardWidth / 2;
        // Only x is clamped, so the view never shows left of x = 0, while cameraY may go negative.
        cameraX = Math.max(0, cameraX);

        // camera y (follows player)
        cameraY = player.y - boardHeight / 2;

        // update completion flag
        allCollected = player.numAmendments >= numAm[currentLevel - 1];

        // check if level is complete
        if (player.collidesWith(flag) && allCollected) {
            // Reaching the flag with every amendment collected moves to the next level at full
            // health. The return skips the rest of the tick so no old-level physics runs on the
            // new level.
            currentLevel++;
            player.health = 3;

            // The timer stops here, but actionPerformed still repaints after this tick, so draw
            // shows the win screen.
            if (currentLevel > totalLevels) {
                gameTimer.stop();
                System.out.println("You win!");
                return;
            }
            loadLevel(currentLevel);
            return;
        }

        // arrow controls
        // Acceleration applies only while speed in the held direction is below MAXXVELO, so
        // horizontal speed tops out at 5 and a full-speed run can still be turned round.
        if (isKeyPressed(KeyEvent.VK_D) || isKeyPressed(KeyEvent.VK_RIGHT)) {
            if (player.xVelo < MAXXVELO)
                player.xVelo++;
        } else if (isKeyPressed(KeyEvent.VK_A) || isKeyPressed(KeyEvent.VK_LEFT)) {
            if (player.xVelo > -MAXXVELO)
                player.xVelo--;
        }

        // velocity x slows toward 0 if no arrow key is pressed
        if (!isKeyPressed(KeyEvent.VK_D) && !isKeyPressed(KeyEvent.VK_RIGHT) &&
                !isKeyPressed(KeyEvent.VK_A) && !isKeyPressed(KeyEvent.VK_LEFT)) {
            // Friction lowers speed by 1 per tick without going past zero, so a speed of 5 drops
            // to 0 in five ticks.
            if (player.xVelo > 0)
                player.xVelo = Math.max(0, player.xVelo - FRICTION);
            else if (player.xVelo < 0)
                player.xVelo = Math.min(0, player.xVelo + FRICTION);
        }

        // jump
        boolean jumpHeld = isKeyPressed(KeyEvent.VK_W) || isKeyPressed(KeyEvent.VK_UP);
        // A jump needs a fresh press. On the ground it resets airJumps. In the air, power 1 allows
        // one extra jump. Gravity is added later in the same tick, so a -15 launch moves -14 at
        // first and rises 14 + 13 + ... + 1 = 105 pixels before falling.
        if (jumpHeld && !jumpPressed) {
            if (player.onGround) {
                playClip(jumpSound);
                player.yVelo = -15;
                player.onGround = false;
                jumpPressed = true;
                player.airJumps = 0;
            } else if (player.curPower == 1 && player.airJumps < 1) {
                playClip(jumpSound);
                player.yVelo = -15;
                player.airJumps++;
                jumpPressed = true;
            }
        }
        // jump button reset
        if (!jumpHeld) {
            jumpPressed = false;
        }

        // gravity
        if (player.yVelo < MAXYVELO)
            player.yVelo += GRAVITY;

        // death if player falls off world
        if (player.y > 1400) {
            loadLevel(currentLevel);
            player.health--;
        }

        // updates the collectables to fall to floor if not on ground, and gravity to falling powerups
        for (Collectable c : collectables) {
            // Powerups fall under gravity and snap onto the tile they land on.
            if (c instanceof Powerup) {
                Powerup p = (Powerup) c;
                if (p.yVelo < MAXYVELO && !p.onGround) {
                    p.yVelo += GRAVITY;
                }
                p.moveY(p.yVelo);
                for (Collidable c2 : collidables) {
                    if (p.collidesWith(c2)) {
                        p.yVelo = 0;
                        p.onGround = true;
                        // y is set directly here, so rect.y is copied too to keep the two in step.
                        p.y = c2.y - p.height;
                        p.rect.y = p.y;
                    }
                }
                // Touching a powerup sets its id as the active power for 2000 ticks, about 30
                // seconds.
                if (player.collidesWith(p)) {
                    player.curPower = p.id;
                    player.powerTimer = 2000;
                }
            } else if (c instanceof Amendment) {
                // Each amendment is counted only once, because the removeIf after this loop
                // deletes every touched collectable in the same tick.
                if (player.collidesWith(c)) {
                    player.numAmendments++;
                    playClip(collectSound);
                }
            }
        }

        // removes collectables after collecting
        collectables.removeIf(collectable -> player.collidesWith(collectable));

        // horizontal movement
        player.moveX(player.xVelo);
        // Movement is resolved one axis at a time, X and then Y, so each collision handler sees
        // overlap from a single direction of motion.
        for (Collidable collidable : collidables) {
            if (player.collidesWith(collidable)) {
                player.onCollideX(collidable);
            }
        }

        // vertical movement
        player.moveY(player.yVelo);
        // Cleared before the vertical pass, so it stays false unless a collision in this pass sets
        // it.
        player.onGround = false;
        for (Collidable collidable : collidables) {
            if (player.collidesWith(collidable)) {
                player.onCollideY(collidable, collectables);
            }
        }

        // The power counts down one per tick and falls back to 0 (none) when the timer runs out.
        if (player.curPower > 0) {
            player.powerTimer--;
            if (player.powerTimer <= 0) {
                player.curPower = 0;
            }
        }

        // update player facing direction
        if (player.xVelo > 0) {
            // At zero speed the previous facing is kept, so shots still go the last way the player
            // moved.
            player.facing = 1;
        } else if (player.xVelo < 0) {
            player.facing = -1;
        }

        // cooldown for bullet, invincibility timer when player is hit by enemy
        if (player.shootCooldown > 0)
            player.shootCooldown--;
        // Decremented here but checked in takeDamage, whose rules live in Player.
        if (player.invincibleTimer > 0)
            player.invincibleTimer--;

        // shoot bullet from player
        if (isKeyPressed(KeyEvent.VK_SPACE) && player.shootCooldown == 0) {
            playClip(shootSound);
            // A shot starts just past the player's right edge when facing right, or 10 pixels left
            // of the player when facing left.
            int lx = (player.facing == 1) ? player.x + player.width : player.x - 10;
            projectiles.add(new Projectile(lx, player.y, tileSize, 10, currentLevel, player.facing));
            // 33 ticks, about half a second, between shots while space is held.
            player.shootCooldown = 33;
        }

        // remove bullets outside of player camera
        projectiles.removeIf(p -> p.x < -50 + cameraX || p.x > boardWidth + cameraX + 200);

        // move bullets, remove if they hit a collidable
        for (Projectile projectile : new ArrayList<>(projectiles)) {
            // Loops over a copy so removing a projectile mid-loop does not break the iteration.
            projectile.move();
            for (Collidable collidable : collidables) {
                if (projectile.collidesWith(collidable)) {
                    projectiles.remove(projectile);
                    break;
                }
            }
        }

        for (Enemy enemy : enemies) {
            enemy.patrol(collidables);
            // Damage and the hit sound are attempted on every tick of contact; any limit on
            // repeated hits comes from takeDamage.
            if (player.collidesWith(enemy)) {
                player.takeDamage();
                playClip(hitSound);
            }
        }
        // Stopping the timer freezes the game; draw then shows the game-over screen until R
        // restarts.
        if (player.health <= 0) {
            System.out.print("Game Over - You Died!");
            gameOver = true;
            gameTimer.stop();
        }
        // Both lists are copied so removals are allowed, and the break lets one projectile kill at
        // most one enemy.
        for (Projectile projectile : new ArrayList<>(projectiles)) {
            for (Enemy enemy : new ArrayList<>(enemies)) {
                if (projectile.collidesWith(enemy)) {
                    enemies.remove(enemy);
                    enemiesKilled++;
                    projectiles.remove(projectile);
                    break;
                }
            }
        }
        // Also drops enemies whose alive flag was cleared elsewhere, besides those removed by
        // projectiles.
        enemies.removeIf(enemy -> !enemy.alive);
    }


    public void loadLevel(int level) {
        // Clearing the projectiles and kill count first means a reload, a restart or a death
        // starts the level with none of them.
        projectiles.clear();
        enemiesKilled = 0;
        try {
            LevelLoader.load(tileSize,collidables, collectables, enemies, flag, player, level);
            player.reset();
            player.setLevel(level);
            cameraX = 0;
            cameraY = 0;
        } catch (IOException e) {
            System.out.println("Could not load level " + level);
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        // The superclass call fills the background colour that draw picks.
        super.paintComponent(g);
        draw(g);
    }

    public void draw(Graphics g) {

        // Game over and win both replace the whole scene with a fixed image and the press-R
        // prompt.
        if (gameOver) {  // draws the game over and press r images
            g.drawImage(endImg, boardWidth/2 - 100, boardHeight/2 - 150, null);
            g.drawImage(pressRImg, boardWidth/2 - 80, boardHeight/2, null);
            return;
        }

        if (currentLevel > totalLevels) {
            g.drawImage(winImg, boardWidth/2 - 100, boardHeight/2 - 50, null);
            g.drawImage(pressRImg, boardWidth/2 - 80, boardHeight/2 + 60, null);
            return;
        }

        // if on level 6, makes the background dark; if not, makes the background light
        if (currentLevel == 6)
            setBackground(NIGHT_SKY);
        if (currentLevel != 6)
            setBackground(SKY);

        // Shifts into world coordinates so everything up to the matching translate back is drawn
        // relative to the camera.
        g.translate(-cameraX, -cameraY);

        player.draw(g);

        for (Collidable collidable : collidables)
            collidable.draw(g);
        for (Collectable collectable : collectables)
            collectable.draw(g);
        for (Enemy enemy : enemies)
            enemy.draw(g);
        for (Projectile projectile : projectiles)
            projectile.draw(g);
        flag.draw(g);

        if (currentLevel == 2) {
            g.drawString("Take a leap of faith....", (flag.x - 25), flag.y - 400);
        }
        if (currentLevel == 4 || currentLevel == 10) {
            g.drawString("Kill " + 100 * (currentLevel == 4 ? 1 : 4) + " of them...", 220, 200);
        }
        if (currentLevel == 10) {
            g.drawString("Final Level.... Time for the gauntlet", 80, 80);
        }

        // Counts are drawn as digit images, so 23 becomes tens 2 and ones 3; the numbers list only
        // has 0 to 9, so values must stay below 100.
        int onesOfAmend = player.numAmendments % 10;
        int tensOfAmend = player.numAmendments / 10;
        // The counter above the flag shows only while the player is still short of the level's
        // target.
        if (currentLevel > 0 && player.numAmendments < numAm[currentLevel - 1]) {
            int onesneeded = numAm[currentLevel - 1] % 10;
            int tensneeded = numAm[currentLevel - 1] / 10;
            int xAm = flag.x;
            if (tensOfAmend > 0) {
                g.drawImage(numbers.get(tensOfAmend), xAm -20, flag.y - 30, null);
            }
            g.drawImage(numbers.get(onesOfAmend), xAm + 5, flag.y - 30, null);
            g.drawImage(slash, xAm + 28, flag.y - 32, null);
            if (tensneeded > 0) {
                g.drawImage(numbers.get(tensneeded), xAm + 55, flag.y - 30, null);
                g.drawImage(numbers.get(onesneeded), xAm + 80, flag.y - 30, null);
                g.drawImage(amendmentImg, xAm + 110, flag.y - 30, null);
            } else {
                g.drawImage(numbers.get(onesneeded), xAm + 55, flag.y - 30, null);
                g.drawImage(amendmentImg, xAm + 85, flag.y - 30, null);
            }
        }

        // Back to screen coordinates so the fog and the HUD stay fixed on screen.
        g.translate(cameraX, cameraY);

        if (currentLevel == 8) {
            // The whole screen is filled black and then a 160-pixel circle is cleared to
            // transparent. Its top-left is at (px - 80, py - 100), so it is centred on the player
            // horizontally and 20 pixels above the player's centre.
            BufferedImage fogImage = new BufferedImage(boardWidth, boardHeight, BufferedImage.TYPE_INT_ARGB);
            Graphics2D fog = fogImage.createGraphics();
            fog.setColor(Color.BLACK);
            fog.fillRect(0, 0, boardWidth + 1000, boardHeight + 1000);
            int px = player.x + player.width / 2 - cameraX;
            int py = player.y + player.height / 2 - cameraY;
            // clear a visible circle around the player
            fog.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR));
            fog.fillOval(px - 80, py - 100, 160, 160);
            fog.dispose();

            g.drawImage(fogImage, 0, 0, null);
        }

        int cycleTime = 2000; // time frame in ms
        // The cast to int can wrap the time negative, so abs keeps timePoint between 0 and 1999;
        // each quarter lasts 500 ms.
        int timePoint = Math.abs((int) System.currentTimeMillis() % cycleTime);
        int quarterTime = 0;
        if (timePoint >= 0 && timePoint <= cycleTime / 4 - 1) {
            quarterTime = 0;
        } else if (timePoint >= cycleTime / 4 && timePoint <= cycleTime / 2 - 1) {
            quarterTime = 1;
        } else if (timePoint >= cycleTime / 2 && timePoint <= (3 * cycleTime) / 4 - 1) {
            quarterTime = 2;
        } else if (timePoint >= (3 * cycleTime) / 4 && timePoint <= cycleTime - 1) {
            quarterTime = 3;
        }

        if (currentLevel == 0) {
            g.drawImage(titleImg, boardWidth/2 - 150, boardHeight/2 - 200, null);
            g.drawString("An American Identity Project", boardWidth/2 - 75, boardHeight/2 - 40);
            String text = "Press P to Start!";
            int x = 340;
            int y = 400;
            int letterSpacing = 8;
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                int letterX = x + i * letterSpacing;
                // Each letter is raised or lowered by up to 10 pixels on a sine wave whose phase
                // steps every 500 ms, so the text ripples.
                int letterY = y + (int) (Math.sin(quarterTime + i * 0.5) * 10);
                g.drawString(String.valueOf(c), letterX, letterY);
            }
        }

        if (currentLevel > 0) {
            int yOffset = 0;
            // The hearts move by 1 pixel across and 2 down during the first second of each
            // two-second cycle.
            if (timePoint >= 0 && timePoint <= cycleTime / 2 - 1) {
                yOffset = 1;
            } else if (timePoint >= cycleTime / 2 && timePoint <= cycleTime - 1) {
                yOffset = 0;
            }
            for (int i = 0; i < player.health; i++) {
                // Full hearts fill from the left at x 10, 30 and 50; empty hearts fill from 50
                // leftward, so with 1 health the empties sit at 50 and 30.
                g.drawImage(heart, (i + 1) * 20 - 10 + yOffset, 10 + yOffset * 2, null);
            }
            for (int i = 0; i < 3 - player.health; i++) {
                g.drawImage(emptyHeart, (50 - i * 20 + yOffset), 10 + yOffset * 2, null);
            }
            if (tensOfAmend > 0) {
                g.drawImage(numbers.get(tensOfAmend), 315, 10, null);
            }
            g.drawImage(numbers.get(onesOfAmend), 340, 10, null);
            int onesneeded = numAm[currentLevel - 1] % 10;
            int tensneeded = numAm[currentLevel - 1] / 10;
            g.drawImage(slash, 363, 12, null);
            if (tensneeded > 0) {
                g.drawImage(numbers.get(tensneeded), 390, 10, null);
                g.drawImage(numbers.get(onesneeded), 415, 10, null);
                g.drawImage(amendmentImg, 445, 10, null);
            } else {
                g.drawImage(numbers.get(onesneeded), 390, 10, null);
                g.drawImage(amendmentImg, 420, 10, null);
            }
        }

        if (player.curPower == 1) {
            // Dividing the remaining ticks by 66 gives whole seconds, so 2000 ticks shows 30.
            int onesOfPower = player.powerTimer / 66;
            int tens = onesOfPower / 10;
            int ones = onesOfPower % 10;
            if (tens > 0) {
                g.drawImage(numbers.get(tens), 184, 10, null);
            }
            g.drawImage(numbers.get(ones), 205, 10, null);
            g.drawImage(powerImg, 220, 10, null);
        }
    }

    public boolean isKeyPressed(int keyCode) {
        return pressedKeys.getOrDefault(keyCode, false);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Before the game starts, only repaint runs, which animates the title screen.
        if (gameStarted)
            gameLoop();
        repaint();
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // On the title screen P starts level 1. In every state it restarts the timer, and it
        // returns before being recorded as held.
        if (e.getKeyCode() == KeyEvent.VK_P) {
            if (currentLevel == 0) {
                currentLevel = 1;
                loadLevel(currentLevel);
                gameStarted = true;
            }
            gameTimer.start();
            return;
        }

        // R works only on the game-over or win screen, and it restarts from level 1 with full
        // health.
        if (e.getKeyCode() == KeyEvent.VK_R && (gameOver || currentLevel > totalLevels)) {
            gameTimer.stop();
            loadLevel(1);
            currentLevel = 1;
            jumpPressed = false;
            player.health = 3;
            gameOver = false;
            repaint();
            gameTimer.start();
            gameStarted = true;
        }

        // O skips straight to the next level without the flag or amendment check; from the title
        // screen it starts level 1.
        if (e.getKeyCode() == KeyEvent.VK_O) {
            currentLevel++;
            loadLevel(currentLevel);
            gameStarted = true;
        }

        // Every other key, including R and O, is recorded as held for gameLoop to read.
        pressedKeys.put(e.getKeyCode(), true);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        pressedKeys.put(e.getKeyCode(), false);
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    public Clip loadClip(String fileName) {
        // try-with-resources closes the stream once Clip.open has read the audio; any failure
        // returns null and playback for that sound is skipped.
        try (AudioInputStream audio = AudioSystem.getAudioInputStream(new File(fileName))) {
            Clip clip = AudioSystem.getClip();
            clip.open(audio);
            return clip;
        } catch (Exception e) {
            System.out.println("Could not load sound: " + fileName);
            return null;
        }
    }

    public void playClip(Clip clip) {
        if (clip != null) {
            // Rewinding first makes each call play the sound from the start.
            clip.setFramePosition(0);
            clip.start();
        }
    }
}
