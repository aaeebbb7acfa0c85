/*
 * Exercises the game through its key handlers and gameLoop with the timer stopped, so a tick
 * happens only when a test calls tick. Each test starts on level 1, loaded by pressing P. The
 * helpers move objects through moveX and moveY so that their collision rectangles stay in step.
 * The assertions rely on the level files' layout: the start at x 40, y 260, the wall at x 420, the
 * power block at x 260, y 200, and four amendments on level 1.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Drives the panel as the window does: real KeyEvents, gameLoop() for ticks, the real level files.
class PlatformerTest {
    Platformer game;
    Player player;

    @BeforeEach
    void startLevel1() {
        game = new Platformer(800, 600, 20);
        // Stopped at once so that the Swing timer never runs gameLoop alongside the test's own
        // ticks.
        game.gameTimer.stop();
        press(KeyEvent.VK_P);
        release(KeyEvent.VK_P);
        player = game.player;
        // Two ticks let the player settle on the floor, so onGround is true when each test begins.
        tick(2);
    }

    // the tests call gameLoop themselves, so the timer that each key may restart is stopped
    void press(int key) {
        game.keyPressed(new KeyEvent(game, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
        game.gameTimer.stop();
    }

    void release(int key) {
        game.keyReleased(new KeyEvent(game, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
    }

    void tick(int n) {
        for (int i = 0; i < n; i++)
            game.gameLoop();
    }

    void skipTo(int level) {
        // Each O press loads the next level, so the loop ends as soon as the target is reached.
        while (game.currentLevel < level)
            press(KeyEvent.VK_O);
    }

    void moveTo(Collidable c, int x, int y) {
        // Moves by the difference through moveX and moveY; setting x and y directly would leave
        // the rectangle behind.
        c.moveX(x - c.x);
        c.moveY(y - c.y);
    }

    @Test
    void titleScreenWaitsForP() {
        Platformer title = new Platformer(800, 600, 20);
        title.gameTimer.stop();
        assertEquals(0, title.currentLevel);
        assertFalse(title.gameStarted);
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        title.draw(image.getGraphics());
        // A new TYPE_INT_RGB image starts all black, so any non-zero colour at this point shows
        // that draw painted something there.
        assertNotEquals(0, image.getRGB(251, 101) & 0xffffff, "title image drawn");
    }

    @Test
    void pStartsLevel1FromItsFile() {
        assertTrue(game.gameStarted);
        assertEquals(1, game.currentLevel);
        assertEquals(40, player.x);
        assertEquals(260, player.y);
        assertTrue(player.onGround);
        assertEquals(4, game.collectables.size());
        assertEquals(1460, game.flag.x);
        assertEquals(1, game.enemies.size());
        assertFalse(game.collidables.isEmpty());
    }

    @Test
    void runTopsOutTurnsRoundSlowsAndStopsAtTiles() {
        press(KeyEvent.VK_D);
        tick(10);
        // Ten ticks of holding D are enough for the run speed to reach its cap.
        assertEquals(Platformer.MAXXVELO, player.xVelo);
        release(KeyEvent.VK_D);
        press(KeyEvent.VK_A);
        tick(10);
        assertEquals(-Platformer.MAXXVELO, player.xVelo);
        release(KeyEvent.VK_A);
        // With no key held, the speed decays to zero within five ticks.
        tick(5);
        assertEquals(0, player.xVelo);

        press(KeyEvent.VK_RIGHT);
        tick(100);
        // The player's right edge, 400 plus width 20, meets the wall's left side at 420.
        assertEquals(400, player.x, "stopped at the left side of the wall at x 420");
        release(KeyEvent.VK_RIGHT);
        // A tile added by hand blocks movement just as loaded tiles do.
        game.collidables.add(new Tile(300, 260, 20, 20));
        press(KeyEvent.VK_LEFT);
        tick(40);
        assertEquals(320, player.x, "stopped at the right side of the tile");
    }

    @Test
    void jumpOnceFromTheGroundAndLand() {
        press(KeyEvent.VK_W);
        tick(1);
        // After one tick, gravity has already been added once to the jump speed of -15.
        assertEquals(-15 + Platformer.GRAVITY, player.yVelo);
        assertFalse(player.onGround);
        tick(60);
        assertTrue(player.onGround);
        assertEquals(260, player.y, "held W does not jump again");
    }

    @Test
    void amendmentCountsOnceAndIsRemoved() {
        Amendment amendment = new Amendment(player.x, player.y, 20, 20);
        game.collectables.add(amendment);
        tick(3);
        assertEquals(1, player.numAmendments);
        assertFalse(game.collectables.contains(amendment));
    }

    @Test
    void flagNeedsEveryAmendment() {
        moveTo(game.flag, player.x, player.y);
        player.health = 2;
        tick(1);
        assertEquals(1, game.currentLevel);
        // Level 1 has four amendments, so a count of 4 lets the flag finish it; the next level
        // refills health to 3 and clears the count.
        player.numAmendments = 4;
        tick(1);
        assertEquals(2, game.currentLevel);
        assertEquals(3, player.health);
        assertEquals(0, player.numAmendments);
    }

    @Test
    void powerBlockGivesOneDoubleJumpPowerup() {
        moveTo(player, 260, 260); // under the level's power block at x 260, y 200
        press(KeyEvent.VK_W);
        tick(60);
        release(KeyEvent.VK_W);
        assertEquals(1, game.collectables.stream().filter(c -> c instanceof Powerup).count());
        Powerup powerup = (Powerup) game.collectables.get(game.collectables.size() - 1);
        // The powerup appears one tile above the block: 200 minus 20 gives 180.
        assertEquals(180, powerup.y, "rests on the block");
        press(KeyEvent.VK_W);
        tick(60);
        release(KeyEvent.VK_W);
        assertEquals(1, game.collectables.stream().filter(c -> c instanceof Powerup).count(), "only once");

        moveTo(player, 260, 180);
        tick(1);
        assertEquals(1, player.curPower);
        // Picking it up sets a 2000-tick timer, and the same tick already counts it down once.
        assertEquals(2000 - 1, player.powerTimer);
        press(KeyEvent.VK_W);
        tick(5);
        release(KeyEvent.VK_W);
        tick(1);
        // Releasing W and pressing it again counts as a new press, which the powerup turns into
        // one midair jump.
        press(KeyEvent.VK_W);
        tick(1);
        assertEquals(-15 + Platformer.GRAVITY, player.yVelo, "one jump in midair");
        release(KeyEvent.VK_W);
        tick(1);
        press(KeyEvent.VK_W);
        tick(1);
        // Two ticks of gravity have passed since the midair jump, so this speed shows that no
        // further jump reset it.
        assertEquals(-15 + 3 * Platformer.GRAVITY, player.yVelo, "no second one");

        // A timer of 1 runs out on the next tick and removes the power.
        player.powerTimer = 1;
        tick(1);
        assertEquals(0, player.curPower);
    }

    @Test
    void shootOnceACooldownAndBulletsStopAtTiles() {
        press(KeyEvent.VK_SPACE);
        // Holding space for 33 ticks fires only once, so the cooldown lasts at least 32 ticks; the
        // bullet is still short of the wall.
        tick(33);
        assertEquals(1, game.projectiles.size(), "no second shot in the cooldown");
        Projectile bullet = game.projectiles.get(0);
        assertEquals(1, bullet.facing);
        release(KeyEvent.VK_SPACE);
        // Five more ticks at 10 pixels a tick carry the bullet to the wall at x 420.
        tick(5);
        assertFalse(game.projectiles.contains(bullet), "stopped by the wall at x 420");
        assertEquals(0, game.enemiesKilled);
    }

    @Test
    void bulletKillsAnEnemy() {
        game.enemies.clear();
        // An enemy 100 pixels ahead is reached within ten ticks at 10 pixels a tick.
        game.enemies.add(new Enemy(player.x + 100, player.y, 20, 20, 1));
        press(KeyEvent.VK_SPACE);
        tick(10);
        assertTrue(game.enemies.isEmpty());
        assertTrue(game.projectiles.isEmpty());
        assertEquals(1, game.enemiesKilled);
    }

    @Test
    void enemyContactCostsHeartsUntilGameOverThenRRestarts() {
        Enemy enemy = new Enemy(player.x, player.y, 20, 20, 1);
        game.enemies.add(enemy);
        // Overlapping on the first tick costs one heart and starts the invincibility window.
        tick(1);
        assertEquals(2, player.health);
        moveTo(enemy, player.x, player.y);
        tick(1);
        assertEquals(2, player.health, "invincible");
        // Clearing the timer lets the next contact do damage again.
        player.invincibleTimer = 0;
        player.health = 1;
        moveTo(enemy, player.x, player.y);
        tick(1);
        assertEquals(0, player.health);
        assertTrue(game.gameOver);

        // Skipping ahead shows that R returns to level 1 from any level.
        skipTo(3);
        press(KeyEvent.VK_R);
        assertFalse(game.gameOver);
        assertEquals(1, game.currentLevel);
        assertEquals(3, player.health);
        assertEquals(40, player.x);
    }

    @Test
    void fallingOffTheWorldReloadsTheLevel() {
        game.collectables.clear();
        // Going below y 1400 costs one heart and reloads the level, which restores all four
        // amendments cleared above.
        moveTo(player, 600, 1401);
        tick(1);
        assertEquals(2, player.health);
        assertEquals(40, player.x);
        assertEquals(260, player.y);
        assertEquals(4, game.collectables.size());
    }

    @Test
    void enemiesTurnAtTilesFallAndDie() {
        game.enemies.clear();
        Enemy walker = new Enemy(380, 260, 20, 20, 1); // just left of the wall at x 420
        Enemy faller = new Enemy(600, 100, 20, 20, 1);
        // Within the thirty ticks this enemy falls past y 1400 and is dropped from the list.
        Enemy lost = new Enemy(600, 1395, 20, 20, 1);
        game.enemies.add(walker);
        game.enemies.add(faller);
        game.enemies.add(lost);
        // Thirty ticks let the walker reach the wall and turn, and let the faller land.
        tick(30);
        assertEquals(-2, walker.xVelo);
        assertEquals(260, walker.y);
        assertEquals(260, faller.y, "landed on the floor");
        assertFalse(game.enemies.contains(lost));
    }

    @Test
    void arenaSpawnsWavesAndOpensTheGate() {
        // On level 4, one tick spawns a wave of ten enemies on the row at y 280.
        skipTo(4);
        tick(1);
        assertEquals(10, game.enemies.size());
        for (Enemy enemy : game.enemies)
            assertTrue(enemy.x >= 100 && enemy.x <= 879 && enemy.y == 280);
        // A large kill count opens the gate: the tiles at y 300 from x 440 to 520 go, and the one
        // at x 420 stays.
        game.enemiesKilled = 100;
        tick(1);
        assertFalse(game.collidables.stream().anyMatch(c -> c.y == 300 && c.x >= 440 && c.x <= 520));
        assertTrue(game.collidables.stream().anyMatch(c -> c.y == 300 && c.x == 420));
    }

    @Test
    void finishingLevel10WinsAndRRestarts() {
        skipTo(10);
        // Twenty-three amendments meet level 10's requirement.
        player.numAmendments = 23;
        moveTo(game.flag, player.x, player.y);
        tick(1);
        assertEquals(11, game.currentLevel);
        // Winning leaves the timer stopped, so the game waits for R.
        assertFalse(game.gameTimer.isRunning());
        press(KeyEvent.VK_R);
        assertEquals(1, game.currentLevel);
        assertEquals(3, player.health);
    }

    @Test
    void oSkipsLevelsAndReportsTheMissingOne() {
        press(KeyEvent.VK_O);
        assertEquals(2, game.currentLevel);
        assertEquals(6, game.collectables.size());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures standard output to read the message printed when level 11's file is missing.
        System.setOut(new PrintStream(printed));
        try {
            skipTo(11);
            tick(1);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Could not load level 11"));
    }

    @Test
    void everyLevelFileLoads() {
        for (int level = 1; level <= Platformer.totalLevels; level++) {
            // Parking the player and the flag at x -20 shows that each file places both at x 0 or
            // more.
            moveTo(player, -20, 0);
            moveTo(game.flag, -20, 0);
            game.loadLevel(level);
            // numAm is indexed from zero, so level n is checked against numAm[n - 1].
            assertTrue(game.collectables.size() >= Platformer.numAm[level - 1], "level " + level);
            assertTrue(game.flag.x >= 0 && player.x >= 0, "level " + level);
        }
    }
}
