/*
 * Builds a level from a text file by turning each character into an object at column times
 * tileSize and row times tileSize. The three lists are cleared and refilled, while the flag and
 * the player are shared instances changed in place. Characters not listed are skipped and leave
 * empty space, and rows may differ in length.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class LevelLoader {
    /**
     * Reads Levels/level<level>.txt, one character a tile: # tile, ? power block, A amendment,
     * E enemy, F flag, P player start. A missing file throws IOException.
     */
    public static void load(int tileSize, ArrayList<Collidable> collidables, ArrayList<Collectable> collectables,
            ArrayList<Enemy> enemies, Flag flag, Player player, int level) throws IOException {
        // The file is read before the lists are cleared, so a failed read leaves the previous
        // level's objects untouched.
        List<String> lines = Files.readAllLines(Paths.get("Levels/level" + level + ".txt"));
        collidables.clear();
        collectables.clear();
        enemies.clear();
        for (int row = 0; row < lines.size(); row++) {
            String line = lines.get(row);
            for (int col = 0; col < line.length(); col++) {
                // For example, with tileSize 20 the character at row 13, column 2 sits at x 40, y
                // 260.
                int x = col * tileSize;
                int y = row * tileSize;
                switch (line.charAt(col)) {
                    case '#':
                        collidables.add(new Tile(x, y, tileSize, tileSize));
                        break;
                    case '?':
                        Tile block = new Tile(x, y, tileSize, tileSize);
                        block.hasPowerup = true;
                        collidables.add(block);
                        break;
                    case 'A':
                        collectables.add(new Amendment(x, y, tileSize, tileSize));
                        break;
                    case 'E':
                        enemies.add(new Enemy(x, y, tileSize, tileSize, level));
                        break;
                    case 'F':
                        // Moves by the difference so that the flag's rectangle follows; if a file
                        // has more than one F, the last one wins.
                        flag.moveX(x - flag.x);
                        flag.moveY(y - flag.y);
                        break;
                    case 'P':
                        // Only the start point is stored here; the player is not moved.
                        player.startX = x;
                        player.startY = y;
                        break;
                }
            }
        }
    }
}
