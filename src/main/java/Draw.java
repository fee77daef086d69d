/*
 * Connects the game code to the MIDP platform through static helpers. It picks localized strings
 * by GameData.language and draws text, optionally with a one-pixel outline. It loads, draws and
 * measures images by id, where ids below 55 are whole assets and higher ids are sprite frames cut
 * from a loaded sheet. It reads jar resources and keeps the settings in record 1 of the "settings"
 * record store. It also plays MIDI tracks through a Player whose state lives in GameView's static
 * fields, and drives vibration.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordStore;

public final class Draw {

    /**
     * Colour of the outline that drawText draws for a non-zero style; setDefaultColor changes all
     * three parts together.
     */
    public static int defaultRed;
    public static int defaultGreen;
    public static int defaultBlue;

    private static final String STORE_NAME = "settings";

    public static String text(String[] t) {
        // t needs an entry at index GameData.language, otherwise the lookup throws
        // ArrayIndexOutOfBoundsException.
        return t[GameData.language];
    }

    /**
     * A room is its title id in GameData.textTable.
     */
    public static String format(short room) {
        return text(GameData.textTable[room]);
    }

    public static int fontHeight(Font font) {
        return font.getHeight();
    }

    public static int textWidth(Font font, String s) {
        return font.stringWidth(s);
    }

    public static void setColor(Graphics g, int color) {
        g.setColor(color);
    }

    public static void setColorRgb(Graphics g, int r, int gr, int b) {
        g.setColor(r, gr, b);
    }

    public static void setDefaultColor(int r, int g, int b) {
        defaultRed = r;
        defaultGreen = g;
        defaultBlue = b;
    }

    /**
     * Opens the whole screen to drawing and leaves the colour for the caller's fill.
     */
    public static void drawFrame(Graphics g, int r, int gr, int b) {
        g.setClip(0, 0, GameView.screenWidth, GameView.screenHeight);
        g.setColor(r, gr, b);
    }

    public static void clip(Graphics g, int x, int y, int w, int h) {
        g.clipRect(x, y, w, h);
    }

    /**
     * Draws s with its top-left at x, y. A non-zero style first draws a 1 px outline in the
     * default colour.
     */
    public static void drawText(Graphics g, String s, int x, int y, int r, int gr, int b, int style) {
        if (style != 0) {
            g.setColor(defaultRed, defaultGreen, defaultBlue);
            g.drawString(s, x - 1, y, Graphics.TOP | Graphics.LEFT);
            g.drawString(s, x + 1, y, Graphics.TOP | Graphics.LEFT);
            g.drawString(s, x, y - 1, Graphics.TOP | Graphics.LEFT);
            g.drawString(s, x, y + 1, Graphics.TOP | Graphics.LEFT);
        }
        g.setColor(r, gr, b);
        g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public static void drawTextCentered(Graphics g, String s, int centreX, int y, int r, int gr, int b, int style) {
        // Shifts left by half the string's width in the Graphics' current font, so the font must
        // be set first; for example, width 40 at centreX 120 starts drawing at x 100.
        drawText(g, s, centreX - (textWidth(g.getFont(), s) >> 1), y, r, gr, b, style);
    }

    public static void drawString(Graphics g, String s, int x, int y, int color, int style) {
        // Unpacks a 0xRRGGBB value, so 0x336699 becomes r 51, g 102, b 153.
        drawText(g, s, x, y, (color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, style);
    }

    /**
     * Ids below 55 are asset indexes, the rest sprite frames, whose image is the row's first value.
     */
    private static int imageIndex(int id) {
        return id < 55 ? id : GameData.spriteFrames[id - 55][0];
    }

    public static void loadImage(int id) {
        // The cache slot is the resolved sheet index, so loading a frame id loads its whole sheet,
        // and later calls do nothing until unloadImage clears the slot.
        int index = imageIndex(id);

        if (GameData.images[index] == null) {
            try {
                GameData.images[index] = Image.createImage("/" + GameData.assetFileNames[index]);
            } catch (IOException ex) {
                // A missing or unreadable file surfaces as an unchecked exception whose message is
                // the file name.
                throw new RuntimeException(GameData.assetFileNames[index]);
            }
        }
    }

    public static void unloadImage(int id) {
        // Clears the sheet's slot, so every frame id that resolves to this sheet loses its image
        // too.
        GameData.images[imageIndex(id)] = null;
    }

    /**
     * A whole image is drawn from its top-left corner, a frame from its anchor.
     */
    public static void drawImage(Graphics g, int id, int x, int y) {
        if (id < 55) {
            g.drawImage(GameData.images[id], x, y, Graphics.TOP | Graphics.LEFT);
            return;
        }

        // Frame row layout: [0] sheet, [1] and [2] source x and y, [3] and [4] width and height,
        // [5] the drawRegion transform, and optional [6] and [7] anchor; with anchor 17, 17, a
        // draw at 100, 50 places the region at 83, 33.
        short[] frame = GameData.spriteFrames[id - 55];
        int anchorX = frame.length > 6 ? frame[6] : 0;
        int anchorY = frame.length > 7 ? frame[7] : 0;

        g.drawRegion(GameData.images[frame[0]], frame[1], frame[2], frame[3], frame[4], frame[5],
                x - anchorX, y - anchorY, Graphics.TOP | Graphics.LEFT);
    }

    public static int imageWidth(int id) {
        // For an asset id the image must already be loaded; a frame's size comes from its row and
        // needs no image.
        return id < 55 ? GameData.images[id].getWidth() : GameData.spriteFrames[id - 55][3];
    }

    public static int imageHeight(int id) {
        return id < 55 ? GameData.images[id].getHeight() : GameData.spriteFrames[id - 55][4];
    }

    /**
     * Reads a resource from the jar's root.
     */
    static byte[] readAsset(String name) {
        // Copies the stream in 512-byte reads until read returns 0 or less; both a missing
        // resource and an IOException become a RuntimeException carrying the name.
        InputStream in = Draw.class.getResourceAsStream("/" + name);

        if (in == null) {
            throw new RuntimeException(name);
        }

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int read;

            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            in.close();

            return out.toByteArray();
        } catch (IOException ex) {
            throw new RuntimeException(name);
        }
    }

    /**
     * Returns false when no settings were saved yet.
     */
    public static boolean loadSettings() {
        try {
            // Creates the store if needed and reads only record 1; any exception, including one
            // thrown while GameData.load parses the bytes, is reported as false.
            RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
            boolean found = store.getNumRecords() > 0;

            if (found) {
                GameData.load(store.getRecord(1));
            }
            store.closeRecordStore();

            return found;
        } catch (Exception ex) {
            return false;
        }
    }

    public static void saveSettings() {
        // The buffer length comes from GameData.getVersion(), and GameData.save fills it.
        byte[] data = new byte[GameData.getVersion()];
        GameData.save(data);

        try {
            RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);

            // The first save adds the record, which in an empty store receives id 1; every later
            // save overwrites record 1 in place.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception ex) {
            // A failed save is only logged, so the game goes on with the settings unchanged on
            // disk.
            GameView.log("Settings not saved: " + ex);
        }
    }

    /**
     * Stores the high-score table after it changed.
     */
    public static void refresh() {
        saveSettings();
    }

    public static void loadMusic(int id) {
        // Caches the raw bytes under the same id that indexes assetFileNames, so playMusic can
        // build a new stream from memory each time.
        if (GameData.cachedData[id] == null) {
            GameData.cachedData[id] = readAsset(GameData.assetFileNames[id]);
        }
    }

    public static void releaseMusic(int id) {
        GameData.cachedData[id] = null;
    }

    /**
     * Plays only while sound is on, at the chosen volume. Without an audio device the error is
     * dropped and the game stays silent.
     */
    public static void playMusic(int id, boolean loop) {
        if (!GameData.soundEnabled) {
            return;
        }

        // Stopping first keeps at most one Player alive.
        stopMusic();

        try {
            Player player = Manager.createPlayer(new ByteArrayInputStream(GameData.cachedData[id]), "audio/midi");
            player.addPlayerListener(GameView.instance);
            player.realize();

            VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
            if (control != null) {
                // A volume setting of 0 selects level 40 of 100; any other value plays at full
                // level.
                control.setLevel(GameData.volume == 0 ? 40 : 100);
            }

            // These fields are set before start so that GameView, registered above as the
            // listener, sees the current track and loop choice when events arrive.
            GameView.musicTrack = id;
            GameView.loopMusic = loop;
            GameView.restartMusic = loop;
            GameView.music = player;

            player.start();
        } catch (Exception ex) {
            // On failure the music fields are cleared, so GameView sees no track.
            GameView.music = null;
            GameView.musicTrack = -1;
            GameView.log("No music: " + ex);
        }
    }

    public static void stopMusic() {
        Player player = GameView.music;
        // The fields are cleared before stopping, so they read as silent even if stop or close
        // throws; those errors are ignored.
        GameView.music = null;
        GameView.musicTrack = -1;

        if (player != null) {
            try {
                player.stop();
                player.close();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Vibrates only while vibration is on.
     */
    public static void vibrate(int ms) {
        if (GameData.vibrationEnabled) {
            Display.getDisplay(GameView.midlet).vibrate(ms);
        }
    }

    public static void stopVibration() {
        // A duration of 0 ends any running vibration, whether or not vibration is enabled.
        Display.getDisplay(GameView.midlet).vibrate(0);
    }
}
