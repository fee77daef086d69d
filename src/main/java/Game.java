/*
 * Runs the crate-pushing rooms. It builds the room list from one asset, and prepare reads every
 * room file, which must happen before start because loadRoom takes its data from roomFiles. The
 * game keeps the current grid, Leo's cell, the count of open tubes and the walk-repeat timers.
 * Each frame, update reads GameView's key masks, steps Leo and handles clearing the room and the
 * whole game. render then draws the grid scrolled around Leo. getInstance creates a single shared
 * instance, which is a Profile.
 */
import javax.microedition.lcdui.Graphics;

/**
 * The rooms: push crates onto every blue tube to destroy the room, then leave by the exit. A room
 * file holds its width and height in cells, then one cell code a cell, all as big-endian shorts.
 */
public class Game {

    public static final int FLOOR = 0;
    public static final int WALL = 1;
    public static final int CRATE = 2;
    public static final int TUBE = 3;
    public static final int EXIT = 4;
    public static final int START = 5;
    public static final int BLOCKED_TUBE = 6;

    public static final int CELL_SIZE = 35;

    // Frames for walls, tubes, crates, blocked tubes, the closed and the open door, and Leo.
    private static final short[] FRAMES = {129, 135, 199, 200, 161, 162, 100};

    private static final int UP_KEYS = Menu.UP_KEYS;
    private static final int DOWN_KEYS = Menu.DOWN_KEYS;
    /**
     * Left and right each accept two key bits, like the up and down masks shared with Menu.
     */
    private static final int LEFT_KEYS = 1 << 2 | 1 << 13;
    private static final int RIGHT_KEYS = 1 << 3 | 1 << 15;

    // Time between two steps while a direction key is held, in frameDelta units.
    private static final int WALK_PACE = 180;
    /**
     * How long the destroyed message shows after the last tube is blocked, counted down by
     * frameDelta.
     */
    private static final int DESTROYED_TIME = 2000;

    public static Game world;

    public short[] rooms;
    public int startRoom;
    public boolean freshStart;
    public int score;

    byte[][] roomFiles;
    int room;
    int columns;
    int rows;
    byte[] cells;
    int leoX;
    int leoY;
    int tubesLeft;
    int walkKeys;
    int walkTimer;
    int destroyedTimer;

    public static Game getInstance() {
        if (world == null) {
            world = new Profile();
        }
        return world;
    }

    /**
     * adventure.dat holds the number of rooms, then each room's title id.
     */
    public void refresh() {
        byte[] data = Draw.readAsset(GameData.assetFileNames[41]);
        // The asset at index 41 starts with a big-endian short holding the room count, followed by
        // one short per room at offset 2 + 2i; a count of 12 reads shorts from offsets 2 through
        // 24.
        rooms = new short[GameData.readShort(data, 0)];

        for (int i = 0; i < rooms.length; i++) {
            rooms[i] = GameData.readShort(data, 2 + i * 2);
        }
    }

    public void prepare() {
        refresh();
        // Progress ticks once for the list and once for each room file; room i is read from
        // "adventure_lev" + i + "_.dat".
        GameView.tickProgress();

        roomFiles = new byte[rooms.length][];
        for (int i = 0; i < rooms.length; i++) {
            roomFiles[i] = Draw.readAsset("adventure_lev" + i + "_.dat");
            GameView.tickProgress();
        }
    }

    public void releaseKey(int mask) {
        // Releasing any key that is part of the held walk direction stops the repeat; releasing
        // other keys leaves it running.
        if ((walkKeys & mask) != 0) {
            walkKeys = 0;
        }
    }

    public void start() {
        // Only a fresh start clears the score and the completed flag; a start without it keeps the
        // score.
        if (freshStart) {
            score = 0;
            Profile.gameCompleted = false;
            freshStart = false;
        }

        for (int i = 0; i < FRAMES.length; i++) {
            GameView.loadItem(FRAMES[i]);
        }

        loadRoom(startRoom);
        GameView.pushState((byte) 12);
    }

    public void stop() {
        for (int i = 0; i < FRAMES.length; i++) {
            GameView.unloadItem(FRAMES[i]);
        }
    }

    private void loadRoom(int index) {
        byte[] data = roomFiles[index];
        room = index;
        columns = GameData.readShort(data, 0);
        rows = GameData.readShort(data, 2);
        // Each cell is stored as a byte, so only the low byte of its short survives; a 3 by 2 room
        // reads six shorts from offsets 4 to 15.
        cells = new byte[columns * rows];
        tubesLeft = 0;

        for (int i = 0; i < cells.length; i++) {
            cells[i] = (byte) GameData.readShort(data, 4 + i * 2);

            // The start marker becomes floor, and Leo's cell comes from the index; index 9 with 7
            // columns gives x 2, y 1. If there are several markers, the last one wins.
            if (cells[i] == START) {
                cells[i] = FLOOR;
                leoX = i % columns;
                leoY = i / columns;
            } else if (cells[i] == TUBE) {
                tubesLeft++;
            }
        }

        // Clears any held walk so that a key held into the new room does not keep stepping.
        walkKeys = 0;
        destroyedTimer = 0;
    }

    /**
     * Returns the next screen: 4 once the last room is cleared, otherwise 0.
     */
    public byte update() {
        int keys = GameView.keysPressed;

        // Key bit 5 pauses and bit 6 opens the quit dialog; both return before any movement, so
        // that frame moves nothing.
        if ((keys & 1 << 5) != 0) {
            GameView.instance.pauseGame();
            return 0;
        }

        if ((keys & 1 << 6) != 0) {
            GameView.instance.menuMode = GameView.MODE_QUIT_DIALOG;
            GameView.showMenu(Menu.wrapText(Draw.text(GameData.menuPrompts), GameView.viewWidth, GameView.font));
            GameView.pushState(GameView.STATE_DIALOG);
            return 0;
        }

        // The timer can go below zero; render only tests for a value above 0.
        if (destroyedTimer > 0) {
            destroyedTimer -= GameView.frameDelta;
        }

        int direction = keys & (UP_KEYS | DOWN_KEYS | LEFT_KEYS | RIGHT_KEYS);

        if (direction != 0) {
            // A new press steps at once and keeps only its direction bits that are still held, so
            // they can repeat.
            walkKeys = direction & GameView.keysHeld;
            walkTimer = 0;
            step(direction);
        } else if (walkKeys != 0 && (walkTimer += GameView.frameDelta) >= WALK_PACE) {
            // Subtracting the pace keeps the leftover time: with frameDelta 100, the timer reaches
            // 100, then 200, steps, and keeps 20.
            walkTimer -= WALK_PACE;
            step(walkKeys);
        }

        // The exit only counts once every tube is blocked, matching step, which lets Leo onto the
        // exit only then; each cleared room adds 500.
        if (tubesLeft == 0 && cells[leoY * columns + leoX] == EXIT) {
            score += 500;

            if (room == rooms.length - 1) {
                Profile.gameCompleted = true;
                GameData.addHighScore(score);
                return 4;
            }

            // selectedSlot holds the furthest room reached and is saved only when it grows, so
            // replaying an earlier room never lowers it.
            if (room + 1 > GameView.selectedSlot) {
                GameView.selectedSlot = room + 1;
                Draw.saveSettings();
            }
            loadRoom(room + 1);
        }

        return 0;
    }

    private int cellAt(int x, int y) {
        // Cells outside the grid read as wall, so neither Leo nor a crate can leave the room.
        if (x < 0 || y < 0 || x >= columns || y >= rows) {
            return WALL;
        }
        return cells[y * columns + x];
    }

    /**
     * Leo walks onto the floor or the open exit. A crate moves on when the cell beyond is floor or
     * a tube; on a tube it stays and blocks it.
     */
    private void step(int keys) {
        int dx = 0;
        int dy = 0;

        // A step takes a single direction, tested in the order up, down, left, with right as the
        // fallback when several bits are set.
        if ((keys & UP_KEYS) != 0) {
            dy = -1;
        } else if ((keys & DOWN_KEYS) != 0) {
            dy = 1;
        } else if ((keys & LEFT_KEYS) != 0) {
            dx = -1;
        } else {
            dx = 1;
        }

        int x = leoX + dx;
        int y = leoY + dy;
        int target = cellAt(x, y);

        if (target == CRATE) {
            int beyond = cellAt(x + dx, y + dy);

            // A crate does not move against a wall, another crate, a blocked tube, the exit or the
            // room edge, and Leo stays put.
            if (beyond != FLOOR && beyond != TUBE) {
                return;
            }

            cells[y * columns + x] = FLOOR;

            // Each blocked tube adds 100, and blocking the last one starts the destroyed message.
            if (beyond == TUBE) {
                cells[(y + dy) * columns + x + dx] = BLOCKED_TUBE;
                score += 100;

                if (--tubesLeft == 0) {
                    destroyedTimer = DESTROYED_TIME;
                }
            } else {
                cells[(y + dy) * columns + x + dx] = CRATE;
            }
        } else if (target != FLOOR && !(target == EXIT && tubesLeft == 0)) {
            return;
        }

        leoX = x;
        leoY = y;
    }

    /**
     * The view follows Leo and stays inside the room, or centres a room smaller than the view.
     */
    public void render(Graphics g) {
        GameData.draw(g, 30, 30, 30);

        // left and top are the room's pixel coordinates at the view's left and top edges.
        int left = viewStart(leoX, columns, GameView.viewWidth) - GameView.offsetX;
        int top = viewStart(leoY, rows, GameView.viewHeight) - GameView.offsetY;

        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                int cellX = x * CELL_SIZE - left;
                int cellY = y * CELL_SIZE - top;

                // Skips cells that lie wholly off the screen.
                if (cellX <= -CELL_SIZE || cellY <= -CELL_SIZE || cellX >= GameView.screenWidth || cellY >= GameView.screenHeight) {
                    continue;
                }

                switch (cells[y * columns + x]) {
                    case WALL:
                        drawCell(g, FRAMES[0], cellX, cellY);
                        break;

                    case CRATE:
                        drawCell(g, FRAMES[2], cellX, cellY);
                        break;

                    case TUBE:
                        drawCell(g, FRAMES[1], cellX, cellY + 8);
                        break;

                    case BLOCKED_TUBE:
                        // A blocked tube draws the tube, shifted 8 pixels down as for an open
                        // tube, and then the crate over it.
                        drawCell(g, FRAMES[1], cellX, cellY + 8);
                        drawCell(g, FRAMES[3], cellX, cellY);
                        break;

                    case EXIT:
                        drawCell(g, FRAMES[tubesLeft == 0 ? 5 : 4], cellX, cellY - 5);
                        break;
                }
            }
        }

        // The offset of 17 is CELL_SIZE >> 1, so Leo is drawn at his cell's centre.
        drawCell(g, FRAMES[6], leoX * CELL_SIZE - left + 17, leoY * CELL_SIZE - top + 17);

        Draw.drawText(g, Draw.text(GameData.scoreLabels) + " " + score + " " + Draw.text(GameData.ptsLabels),
                2, 2, 255, 255, 255, 1);

        if (destroyedTimer > 0) {
            Draw.drawTextCentered(g, Menu.formatText(Draw.text(GameData.roomDestroyedText), room + 1),
                    GameView.centerX, GameView.centerY, 255, 255, 0, 1);
        }
    }

    private static int viewStart(int cell, int cells, int size) {
        int length = cells * CELL_SIZE;

        // A room narrower than the view gets a negative start: 5 columns make 175 pixels, and in a
        // 240-pixel view (175 - 240) >> 1 = -33, so the room is drawn from x 33.
        if (length <= size) {
            return (length - size) >> 1;
        }

        // Centres Leo's cell and then clamps to the room: 10 columns make 350 pixels, and Leo at
        // column 9 in a 240-pixel view gives 315 + 17 - 120 = 212, clamped to 110.
        int start = cell * CELL_SIZE + (CELL_SIZE >> 1) - (size >> 1);
        return Math.max(0, Math.min(start, length - size));
    }

    private static void drawCell(Graphics g, int id, int x, int y) {
        GameView.drawItem(g, GameView.lastFrameTime, id, x, y, GameView.lastFrameTime, true);
    }
}
