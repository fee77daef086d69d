/*
 * Runs a full-screen MIDP canvas that drives the whole program from one thread: run measures each
 * frame, calls updateState for the current screen, latches the keys pressed since the last frame,
 * updates the soft-key labels if the top of the state stack changed, repaints, and waits out the
 * rest of a 20 ms slot. Screens (splash, menus, game, score or credits, scrolling text) each have
 * an enter, update, paint and leave step, and a screen change takes two frames so the old screen
 * is torn down before the new one is set up. A stack of small state codes picks the pair of
 * soft-key labels, and the lock object guards those labels and the pending key mask across the
 * input, paint and loop threads. Drawable items are identified by number ranges (images, timed
 * animations, groups, text boxes), and loadItem, unloadItem, drawItem and getDuration all recurse
 * through those ranges the same way.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public final class GameView extends GameCanvas implements Runnable, PlayerListener {

    /**
     * Read by playerUpdate at end of media: true restarts the same player, false stops it, frees
     * it and sets musicTrack back to -1.
     */
    public static boolean loopMusic;
    /**
     * Passed to Draw.playMusic when play resumes after a pause.
     */
    public static boolean restartMusic;
    /**
     * Track number of the current music, or -1 for none; resumeFromPause replays it only when it
     * is not -1.
     */
    public static int musicTrack = -1;
    /**
     * While null, playerUpdate ignores every player event.
     */
    public static Player music;
    /**
     * Column positions in each animation frame row: the item drawn, its length in ms, then
     * optional x and y offsets. Rows shorter than xIndex or yIndex count those offsets as 0.
     */
    public static int idIndex = 0;
    public static int durationIndex = 1;
    public static int xIndex = 2;
    public static int yIndex = 3;
    /**
     * Set as a side effect of getDuration: the summed length of the frames that draw something,
     * used by drawTextBox to pace its scrolling. Every call, recursive ones included, resets it to
     * 0 first.
     */
    public static long totalTime;

    public static ThePenguinMenace midlet;

    public static GameView instance;
    public Thread thread;

    public static int screenWidth;
    public static int screenHeight;

    /**
     * Top-left corner of the view, centred on the screen by updateViewport; every call here passes
     * the screen size, so both stay 0.
     */
    public static int offsetX;
    public static int offsetY;

    public static int viewWidth;
    public static int viewHeight;
    public static int centerX;
    public static int centerY;
    public static int halfViewWidth;
    public static int halfViewHeight;
    /**
     * Set by pauseGame and cleared only by resumeFromPause; while set, run waits for a confirm key
     * and paint shows only the pause label.
     */
    public boolean paused;

    /**
     * Millisecond time of the previous loop pass; paintProgress and paintList also pass it as the
     * running time of looping animations.
     */
    public static long lastFrameTime;
    /**
     * Elapsed frame time in units of 1/1024 s, clamped to 1..127 by run.
     */
    public static int frameDelta;
    /**
     * Sum of frameDelta values, used by the splash and credits pages as a timeout counter.
     */
    public static int idleTimer;

    /**
     * Set when an update throws; from then on paint shows only errorMessage and a confirm key
     * quits.
     */
    public static boolean crashed;
    public static String errorMessage;
    /**
     * While true, sizeChanged is ignored and pauseGame and resumeGame do nothing.
     */
    public static boolean sizeLocked;

    /**
     * Screen id used by updateState, enterState, leaveState and paintState: 1 splash, 2 menus, 3
     * game, 4 score or credits, 6 scrolling text. Value 5 and unknown values paint nothing.
     */
    public static byte screenState = 1;
    /**
     * Nonzero only for the frame between leaveState and enterState; paint skips the screen while
     * it is set.
     */
    public byte subState;

    public boolean firstFrame = true;

    /**
     * progressMax is one less than the count passed to startProgress, so the bar is full after
     * that many ticks minus one.
     */
    public static boolean progressVisible;
    public static int progressValue;
    public static int progressMax;

    public static int barX;
    public static int barY;
    public static int barWidth;

    /**
     * Guards topText, bottomText and keysPending, which the key callbacks, the loop thread and
     * paint all touch.
     */
    public static Object lock = new Object();

    /**
     * Splash and credits pages advance when this equals -1; this class only ever sets it to 0.
     */
    public static long stateTimer;

    /**
     * Soft-key labels: topText is drawn at the bottom-left corner, bottomText at the bottom-right;
     * null hides that label.
     */
    public static String topText;
    public static String bottomText;

    /**
     * Key bit masks from keyCodeToFlag. keysHeld changes at once on press and release; keysPending
     * collects presses between frames and run copies it into keysPressed once per frame, so each
     * press shows in exactly one update.
     */
    public static int keysHeld;
    public static int keysPressed;
    public static int keysPending;

    /**
     * Page counter for the splash and credits screens; paint also checks it before drawing an OK
     * label.
     */
    public int menuPage;
    public byte menuMode;

    /**
     * Soft-key state codes for the state stack (see setStatusText). The same numbers come back
     * from update methods as screen ids, so STATE_DIALOG returned from an update means screen 2,
     * the menus.
     */
    public static final byte STATE_DIALOG = 2;
    public static final byte STATE_PREPARE_MENUS = 3;
    public static final byte STATE_MENU = 6;
    public static final byte STATE_EMPTY = 7;

    /**
     * pushState saves the old state only while fewer than ten are stacked; beyond that the current
     * state is overwritten without being saved.
     */
    public static final int STATE_STACK_SIZE = 10;
    public static byte[] stateStack = new byte[STATE_STACK_SIZE];
    public static int stackSize;

    /**
     * state is the top of the soft-key stack; appliedState is the code whose labels are currently
     * set, and run relabels only when the two differ.
     */
    public static byte state;
    public static byte appliedState;

    public static final Font font = GameData.font;

    /**
     * Holds the state active at pause; updateState pushes it back on its first normal pass when it
     * is above 0, then sets it to -1.
     */
    byte queuedState = -1;
    /**
     * The applied label state at pause, pushed back by resumeFromPause.
     */
    public static byte savedState;

    /**
     * One icon id per menu row, all 386, shared by every menu opened through showTextMenu and
     * showSelectMenu.
     */
    static short[] itemIds;
    public String[] mainMenu;
    public String[] slotNames;
    /**
     * Built only when null: row i is locked when i > selectedSlot. clearMenus sets it to null, so
     * the next buildMenus recomputes it from selectedSlot.
     */
    public static boolean[] slotLocked;

    public static int selectedSlot;

    public String[] optionsMenu;
    public String[] soundMenu;
    public String[] vibrationMenu;
    public String[] listMenu;
    public String[] helpMenu;

    /**
     * Values of subMenu, which picks the branch of updateMenu that handles the current list.
     */
    public static final int MENU_MAIN = 0;
    public static final int MENU_OPTIONS = 1;
    public static final int MENU_SLOTS = 6;
    public static final int MENU_SOUND = 2;
    public static final int MENU_VIBRATION = 3;
    public static final int MENU_LIST = 4;
    public static final int MENU_HELP = 5;
    public static int subMenu = 0;
    /**
     * Recomputed in enterMenuState from the height of image 197 and the font height, never below
     * 0.
     */
    public static int rowHeight = 6;
    public static int labelHeight;
    /**
     * scrollY is the smoothed banner position in paintProgress; targetY is the animated cursor
     * position in paintList, starting at -400 so the cursor slides in from above.
     */
    int scrollY;
    int targetY = -400;

    /**
     * Both are set in showMenuFull; showDialog and the text-wrapping calls use menuWidth, so they
     * rely on a menu having been opened first.
     */
    static int bannerWidth;
    static int menuWidth;

    public static final byte MODE_SCROLL = 0;
    public static final byte MODE_QUIT_DIALOG = 1;
    public static final byte MODE_STATUS_DIALOG = 2;
    public static final byte MODE_RESET_DIALOG = 3;
    /**
     * Set when a submenu or reset dialog closes; only resumeFromPause reads it, to push
     * STATE_PREPARE_MENUS, and then clears it.
     */
    public static boolean reopenMenu = false;
    public boolean musicStarted = false;
    public String[] creditsText;

    /**
     * Turns on character wrapping when the language code starts with "zh"; the code needs at least
     * two characters.
     */
    private static void applyLocale() {
        char[] cs = GameData.languageCodes[GameData.language].toCharArray();
        Menu.charWrap = cs[0] == 'z' && cs[1] == 'h';
    }

    /**
     * Sets the language to the first table entry whose code is a prefix of the device locale. For
     * example a locale "fr-FR" matches a code "fr" once two characters agree. With no locale
     * property, or no match, the language is left as it was and false is returned.
     */
    public static boolean localeMatched() {
        boolean matched = false;
        String locale;
        if ((locale = System.getProperty("microedition.locale")) != null) {
            char[] cs = locale.toCharArray();

            for (int i = 0; i < GameData.languageCodes.length; i++) {
                char[] cs1 = GameData.languageCodes[i].toCharArray();
                if (cs.length >= cs1.length) {
                    int j;
                    // Counts how many leading characters agree; j reaches cs1.length only on a
                    // full prefix match.
                    for (j = 0; j < cs1.length && cs[j] == cs1[j]; j++) {
                    }
                    if (j >= cs1.length) {
                        matched = true;
                        GameData.language = (byte) i;
                        applyLocale();
                        break;
                    }
                }
            }
        }
        return matched;
    }

    /**
     * Handles only endOfMedia, and only while music is set; any exception from the player calls is
     * caught and dropped.
     */
    public final void playerUpdate(Player player, String event, Object data) {

        try {

            if (music == null || !event.equals("endOfMedia")) {
                return;
            }

            if (!loopMusic) {
                musicTrack = -1;
                player.stop();
                player.deallocate();
            } else {
                player.start();
            }
        } catch (Exception ex) {
        }

    }

    // Ids below 201 are images, below 275 animations, below 390 groups, the rest text boxes.
    public static long drawItem(Graphics g, long time, int id, int eX, int eY, long duration, boolean isFrame) {

        // Picks the drawer by id range. Images and text boxes return the duration unchanged;
        // animations and groups return the time within their cycle, or -1 once a non-looping one
        // has finished.
        if (id < 201) {
            Draw.drawImage(g, id, eX, eY);
        } else if (id < 275) {
            duration = drawTimedSequence(g, id, eX, eY, duration, time, isFrame);
        } else if (id < 390) {
            duration = drawGroup(g, eX, eY, time, id, duration, isFrame);
        } else {
            drawTextBox(g, eX, eY, id, duration);
        }

        return duration;
    }

    /**
     * Each levelSettings row holds the text index, box width, box height, background colour, text
     * colour and optional x and y anchors that shift the box left and up. The wrapped lines come
     * from loadItem; if they are not loaded only the background is drawn.
     */
    private static void drawTextBox(Graphics g, int eX, int eY, int id, long duration) {

        id -= 390;

        int textColor = GameData.levelSettings[id][4];
        int bgColor = GameData.levelSettings[id][3];
        int bWidth = GameData.levelSettings[id][1];
        int bHeight = GameData.levelSettings[id][2];

        if (GameData.levelSettings[id].length >= 6) {
            eX -= GameData.levelSettings[id][5];
        }

        if (GameData.levelSettings[id].length >= 7) {
            eY -= GameData.levelSettings[id][6];
        }

        // A background colour of 0 or below means no fill.
        if (bgColor > 0) {
            Draw.setColor(g, bgColor);
            g.fillRect(eX, eY, bWidth, bHeight);
        }

        if (GameData.levelTexts[id] == null) {
            return;
        }

        // Text sits 2 px inside each edge, so the usable box is 4 px smaller each way, matching
        // the width - 4 used when loadItem wraps the text.
        eX += 2;
        eY += 2;

        bWidth -= 4;
        bHeight -= 4;

        Draw.setColor(g, textColor);
        int height = Draw.fontHeight(font);

        int offset = 0;

        // Scrolls only when the text is at least as tall as the box, after a 750 ms hold. With 10
        // px lines, 6 lines, a 36 px box and totalTime 4500: lines becomes 3, the scroll is 30 px
        // over 3000 ms, 100 ms per pixel, so at duration 1750 the offset is -10.
        if (GameData.levelTexts[id].length * height >= bHeight && duration > 750) {
            int lines = 0;

            for (int i = 1; i < GameData.levelTexts[id].length && i * height < bHeight; ++i) {
                lines = i;
            }

            offset = -(int) ((duration - 750) / ((totalTime - 1500) / ((GameData.levelTexts[id].length - lines) * height)));
            // Clamps so scrolling stops once the last line sits at the bottom; in the example
            // above the limit is 36 - 60 = -24.
            if (offset < bHeight - (GameData.levelTexts[id].length * height)) {
                offset = bHeight - (GameData.levelTexts[id].length * height);
            }
        }

        // The caller's clip is saved here and restored after the loop, since the box clip would
        // otherwise cut later drawing.
        int xClip = g.getClipX();
        int yClip = g.getClipY();
        int wClip = g.getClipWidth();
        int hClip = g.getClipHeight();

        Draw.clip(g, eX, eY, bWidth, bHeight);

        for (int i = 0; i < GameData.levelTexts[id].length; ++i) {
            int tY = eY + (height * i + offset);

            // Lines wholly above the box are skipped and the loop stops at the first line below
            // it.
            if (tY <= eY - height) {
                continue;
            }

            if (tY > eY + bHeight) {
                break;
            }

            Draw.drawString(g, GameData.levelTexts[id][i], eX, tY, textColor, 0);
        }

        g.setClip(xClip, yClip, wClip, hClip);

    }

    /**
     * Steps through the frames of animation id - 201. Returns -1 once a non-looping sequence has
     * run its full period; otherwise returns the time within the current cycle.
     */
    private static long drawTimedSequence(Graphics g, int id, int eX, int eY, long duration, long time, boolean isFrame) {

        short[][] frames = GameData.animationFrames[id - 201];

        // An empty sequence counts as always running when looped with isFrame, and as already
        // finished otherwise.
        if (frames.length == 0) {
            return (isFrame) ? 0 : -1;
        }

        long period = getDuration(id);

        // With isFrame set the caller passes a running clock, so the sequence wraps by modulus
        // instead of ending.
        if (duration >= period && !isFrame) {
            return -1;
        }

        // The loop stops one frame past the current one. Durations 100, 200, 100 and modulus 150:
        // total reaches 300 at frame 1, the loop exits with frame 2, and the decrement gives frame
        // 1.
        long modulus = duration % period;
        int total = 0;
        short[] frameInfo = null;
        int frame = 0;

        short frameDuration = 0;
        for (; frame < frames.length && modulus >= total; frame++) {
            total += (frameDuration = (frameInfo = frames[frame])[durationIndex]);
        }

        frame--;

        // Start time of the current frame within the cycle; in the example, 300 - 200 = 100.
        long fade = total - frameDuration;
        short prevX = 0;
        short prevY = 0;

        // The first frame has no previous frame, so it moves from offset 0,0.
        if (frame > 0) {
            short[] prev = frames[frame - 1];

            if (prev.length > xIndex) {
                prevX = prev[xIndex];
            }

            if (prev.length > yIndex) {
                prevY = prev[yIndex];
            }

        }

        short frameId = frameInfo[idIndex];
        short xOffset = 0;
        short yOffset = 0;

        if (frameInfo.length > xIndex) {
            xOffset = frameInfo[xIndex];
        }
        if (frameInfo.length > yIndex) {
            yOffset = frameInfo[yIndex];
        }

        // Time spent in the current frame; in the example 50 of 200 ms, so the position is a
        // quarter of the way from the previous offsets. It is also passed as the child's duration,
        // so a nested item restarts with each frame.
        int fadeOffset = (int) (modulus - fade);

        // Interpolate the position between the previous frame and this one
        drawItem(g, time, frameId, eX + (prevX + (xOffset - prevX) * fadeOffset / frameDuration),
                eY + (prevY + (yOffset - prevY) * fadeOffset / frameDuration), fadeOffset, true);

        return modulus;
    }

    /**
     * Images and text boxes last 0; an animation lasts the sum of its frame lengths; a group lasts
     * as long as its longest member, e.g. an image and a 400 ms animation give 400.
     */
    public static long getDuration(int id) {
        totalTime = 0;
        if (id < 201) {
            return 0;
        } else if (id < 275) {
            short[][] frames = GameData.animationFrames[id - 201];
            long total = 0;

            for (int i = 0; i < frames.length; ++i) {
                short frameDuration = frames[i][durationIndex];

                // Frames whose item is -1 add to the cycle length but not to totalTime.
                if (frames[i][idIndex] != -1) {
                    totalTime += frameDuration;
                }

                total += frameDuration;
            }

            return total;

        } else if (id < 390) {
            int groupId = id - 275;
            long total = 0;

            for (int i = 0; i < GameData.tileMappings[groupId].length; ++i) {
                short gId = GameData.tileMappings[groupId][i];
                long memberTotal = getDuration(gId);
                if (memberTotal > total) {
                    total = memberTotal;
                }

            }

            return total;
        }

        return 0;
    }

    private static long drawGroup(Graphics g, int eX, int eY, long time, int id, long duration, boolean isFrame) {

        // Also resets totalTime through getDuration before drawing.
        long period = getDuration(id);
        int groupId = id - 275;

        if (duration > period && !isFrame) {
            return -1;
        }

        // A zero period would make the modulo divide by zero, so the time is forced to 0.
        duration = (period == 0) ? 0 : duration % period;

        // Members get isFrame false, so an animation member shorter than the group is not drawn
        // once its own length has passed, until the group cycle wraps.
        for (int i = 0; i < GameData.tileMappings[groupId].length; ++i) {
            drawItem(g, time, GameData.tileMappings[groupId][i], eX, eY, duration, false);
        }
        return duration;
    }

    /**
     * Loads an item and everything it draws, recursing through groups and animation frames down to
     * images. A text box is wrapped once and cached; a negative text index means a box without
     * text. Pair each call with unloadItem on the same id.
     */
    public static void loadItem(int id) {

        if (id >= 390) {
            int sId = id - 390;

            if (GameData.levelTexts[sId] == null) {
                int textIndex = GameData.levelSettings[sId][0];
                if (textIndex < 0) {
                    return;
                }
                String textToSplit = GameData.textTable[textIndex][GameData.language];
                int width = GameData.levelSettings[sId][1];

                // Wraps to the box width minus the 4 px inset used by drawTextBox.
                GameData.levelTexts[sId] = Menu.wrapText(textToSplit, width - 4, font);
            }

        } else if (id >= 275) {
            id -= 275;

            for (int i = 0; i < GameData.tileMappings[id].length; ++i) {
                loadItem(GameData.tileMappings[id][i]);
            }

        } else if (id >= 201) {
            id -= 201;

            for (int i = 0; i < GameData.animationFrames[id].length; ++i) {
                loadItem(GameData.animationFrames[id][i][idIndex]);
            }

        } else {
            Draw.loadImage(id);
        }

    }

    /**
     * Mirror of loadItem. Dropping a text box's lines makes the next loadItem wrap it again in
     * whatever language is then set.
     */
    public static void unloadItem(int id) {

        if (id >= 390) {
            GameData.levelTexts[id - 390] = null;

        } else if (id >= 275) {
            id -= 275;

            for (int i = 0; i < GameData.tileMappings[id].length; ++i) {
                unloadItem(GameData.tileMappings[id][i]);
            }

        } else if (id >= 201) {
            id -= 201;

            for (int i = 0; i < GameData.animationFrames[id].length; ++i) {
                unloadItem(GameData.animationFrames[id][i][idIndex]);
            }

        } else {
            Draw.unloadImage(id);
        }

    }

    /**
     * Uses the first frame or first member as the size of a composite item.
     */
    public static int getItemWidth(int id) {

        // Recurses until it reaches an image or a text box; a text box reports the width column of
        // its levelSettings row.
        if (id >= 201 && id < 275) {
            return getItemWidth(GameData.animationFrames[id - 201][0][idIndex]);
        } else if (id >= 275 && id < 390) {
            return getItemWidth(GameData.tileMappings[id - 275][0]);
        } else if (id >= 390) {
            return GameData.levelSettings[id - 390][1];
        } else {
            return Draw.imageWidth(id);
        }
    }

    /**
     * Same walk as getItemWidth, using the height column for text boxes.
     */
    public static int getItemHeight(int id) {

        if (id >= 201 && id < 275) {
            return getItemHeight(GameData.animationFrames[id - 201][0][idIndex]);
        } else if (id >= 275 && id < 390) {
            return getItemHeight(GameData.tileMappings[id - 275][0]);
        } else if (id >= 390) {
            return GameData.levelSettings[id - 390][2];
        } else {
            return Draw.imageHeight(id);

        }
    }

    /**
     * Returns member j of group i, or -1 when i is not a group id or j is out of range.
     */
    private static int getItemId(int i, int j) {
        if (i < 275) {
            return -1;
        }

        short[] members = GameData.tileMappings[i - 275];
        if (members.length > j) {
            return members[j];
        }

        return -1;
    }

    /**
     * Member k of member j of group i; a -1 from the inner lookup is below 275, so the outer one
     * also returns -1.
     */
    public static int getNestedItemId(int i, int j, int k) {
        return getItemId(getItemId(i, j), k);
    }

    /**
     * Sets the static instance that tickProgress repaints through, measures the screen and lays
     * out the view. When Draw.loadSettings fails, defaults are chosen: the locale's language, or a
     * flag that brings up the language picker, volume 0 and vibration on. Settings are saved at
     * the end in either case.
     */
    public GameView(ThePenguinMenace midlet) {
        super(false);
        setFullScreenMode(true);

        instance = this;
        GameView.midlet = midlet;
        screenWidth = getWidth();
        screenHeight = getHeight();

        setSizeLocked(false);

        errorMessage = null;
        crashed = false;

        updateViewport(screenWidth, screenHeight);

        if (!Draw.loadSettings()) {
            if (!localeMatched()) {
                GameData.needsLanguageReset = true;
            }

            GameData.volume = 0;

            GameData.vibrationEnabled = true;
        }
        // Runs whether settings loaded or not, so charWrap matches the stored language.
        applyLocale();

        stackSize = 0;

        state = 0;
        appliedState = 0;

        topText = null;
        bottomText = null;
        Draw.saveSettings();
    }

    /**
     * With a 240x320 screen and the same view size: offsets 0, half sizes 120 and 160, centre
     * 120,160. The progress bar is laid out last because it uses centerX.
     */
    private void updateViewport(int width, int height) {
        viewWidth = width;
        viewHeight = height;

        halfViewWidth = viewWidth >> 1;
        halfViewHeight = viewHeight >> 1;

        offsetX = (screenWidth - viewWidth) >> 1;
        offsetY = (screenHeight - viewHeight) >> 1;

        centerX = (offsetX + halfViewWidth);
        centerY = (offsetY + halfViewHeight);

        layoutProgressBar();

    }

    private static void layoutProgressBar() {
        // The bar leaves 8 px each side: on a 240 px screen it is 224 px wide at x 8, one line
        // height above the bottom edge.
        barWidth = screenWidth - (8 << 1);
        barX = centerX - (barWidth >> 1);
        barY = (screenHeight - getLineHeight());
    }

    public static int getLineHeight() {
        // Font height plus 6 px of padding.
        return 5 + Draw.fontHeight(font) + 1;
    }

    /**
     * Ignored while sizeLocked; otherwise the view follows the new screen size.
     */
    protected final void sizeChanged(int width, int height) {
        if (!sizeLocked) {
            screenWidth = width;
            screenHeight = height;

            updateViewport(width, height);
        }
    }

    /**
     * State 0 means no labels and is never saved, so pushing onto state 0 just replaces it.
     */
    public static void pushState(byte newState) {
        if (state != 0 && stackSize < STATE_STACK_SIZE) {
            stateStack[stackSize++] = state;
        }
        state = newState;
    }

    /**
     * Returns false only when the stack is empty and the state is already 0; popping an empty
     * stack drops to state 0.
     */
    public static boolean popState() {
        if (stackSize > 0) {
            state = stateStack[--stackSize];

            return true;
        } else {
            if (state != 0) {
                state = 0;

                return true;
            }
        }

        return false;
    }

    /**
     * Empties the stack but leaves the current state; returns whether anything was stacked.
     */
    private static boolean clearStateStack() {

        if (stackSize > 0) {

            for (int i = 0; i < stateStack.length; i++) {
                stateStack[i] = 0;
            }

            stackSize = 0;

            return true;
        }

        return false;
    }

    private static void resetAppliedState() {
        appliedState = 0;
    }

    /**
     * Sets the soft-key labels for the code and records it as applied.
     */
    private static void applyState(byte newState) {
        setStatusText(newState);

        appliedState = newState;
    }

    /**
     * Maps each state code to a pair of labels in the current language: 2 yes and no, 3 OK and
     * cancel, 6 OK and back, 7 OK only, and so on. Unknown codes leave the labels as they are.
     * Held under lock because paint reads both labels together.
     */
    private static void setStatusText(byte status) {

        synchronized (lock) {
            switch (status) {
                case 0:
                case 1:
                    topText = null;
                    bottomText = null;
                    break;

                case 2:
                    topText = Draw.text(GameData.yesLabels);
                    bottomText = Draw.text(GameData.noLabels);
                    break;

                case 3:
                    topText = Draw.text(GameData.okLabels);
                    bottomText = Draw.text(GameData.cancelLabels);
                    break;

                case 4:
                    topText = null;
                    bottomText = Draw.text(GameData.quitLabels);
                    break;

                case 5:
                    topText = null;
                    bottomText = Draw.text(GameData.backLabels);
                    break;

                case 6:
                    topText = Draw.text(GameData.okLabels);
                    bottomText = Draw.text(GameData.backLabels);
                    break;

                case 7:
                    topText = Draw.text(GameData.okLabels);
                    bottomText = null;
                    break;

                case 8:
                    topText = Draw.text(GameData.okLabels);
                    bottomText = Draw.text(GameData.clearLabels);
                    break;

                case 9:
                    topText = Draw.text(GameData.pauseLabels);
                    bottomText = null;
                    break;

                case 10:
                    topText = Draw.text(GameData.playLabels);
                    bottomText = Draw.text(GameData.quitLabels);
                    break;

                case 11:
                    topText = null;
                    bottomText = Draw.text(GameData.cancelLabels);
                    break;

                case 12:
                    topText = Draw.text(GameData.pauseLabels);
                    bottomText = Draw.text(GameData.quitLabels);
                    break;

                default:
                    return;
            }
        }
    }

    private static void setSizeLocked(boolean locked) {
        sizeLocked = locked;
    }

    /**
     * Called from hideNotify. Records the applied label state, stops music while keeping its track
     * number, stops vibration, queues the current state and shows the OK-only labels.
     */
    public final synchronized void pauseGame() {

        if (sizeLocked) {
            return;
        }

        // A second hide while paused changes nothing, so the stack is not pushed twice.
        if (!paused) {
            resetInput();

            paused = true;

            savedState = appliedState;

            // Stopping the music clears the track, keep it for resuming
            int track = GameView.musicTrack;
            Draw.stopMusic();
            GameView.musicTrack = track;

            Draw.stopVibration();

            queuedState = state;
            pushState(STATE_EMPTY);
        }
    }

    /**
     * Called from showNotify. Leaves paused set: play resumes only when run sees a confirm key and
     * calls resumeFromPause.
     */
    public final synchronized void resumeGame() {

        if (sizeLocked) {
            return;
        }

        resetInput();

        pushState(STATE_EMPTY);
        pushState(STATE_EMPTY);
    }

    /**
     * Drops one pushed state, restores the label state saved at pause, and restarts the saved
     * music track with restartMusic.
     */
    private void resumeFromPause() {

        popState();

        pushState(savedState);
        resetInput();

        paused = false;

        if (musicTrack != -1) {
            Draw.playMusic(musicTrack, restartMusic);
        }

        if (reopenMenu) {
            pushState(STATE_PREPARE_MENUS);
            reopenMenu = false;
        }
    }

    /**
     * The new thread runs run; stopThread sets the field to null, which ends the loop and makes
     * paint return at once.
     */
    public final void startThread() {
        thread = new Thread(this);
        thread.start();
    }

    public final void stopThread() {
        thread = null;
    }

    /**
     * For example startProgress(7) sets progressMax 6, so six ticks fill the bar.
     */
    public static void startProgress(int max) {
        progressVisible = true;
        progressValue = 0;
        progressMax = max - 1;
    }

    public static void tickProgress() {
        if (progressValue < progressMax) {
            progressValue++;
        }

        // Repaints only the bar and waits for it, so the bar updates while the calling thread is
        // busy loading.
        instance.repaint(barX, barY, barWidth, 3);
        instance.serviceRepaints();
    }

    public static void stopProgress() {
        progressVisible = false;
    }

    /**
     * Draws in layers: the error screen when crashed, else the pause message or the first-frame
     * wait message or the current screen, then the progress bar, then the soft-key labels.
     */
    public final void paint(Graphics g) {
        if (thread == null) {
            return;
        }

        g.setClip(0, 0, screenWidth, screenHeight);

        g.setFont(font);

        if (crashed) {
            GameData.draw(g, 0, 0, 0);
            Draw.drawText(g, errorMessage, 0, 0, 255, 255, 255, 0);
            return;
        }

        if (paused) {
            String message = Draw.text(GameData.pauseLabels);
            GameData.draw(g, 0, 0, 0);
            Draw.drawTextCentered(g, message, centerX, centerY - (Draw.fontHeight(g.getFont()) >> 1), 255, 255, 255, 0);

        } else {
            if (firstFrame) {
                String message = Draw.text(GameData.waitMessages);
                GameData.draw(g, 0, 0, 0);
                Draw.drawTextCentered(g, message, centerX, centerY - (Draw.fontHeight(g.getFont()) >> 1), 255, 255, 255, 0);

            } else if (subState == 0) {
                paintState(g);
            }

            if (progressVisible) {
                Draw.setColorRgb(g, 255, 255, 0);
                g.fillRect(barX, barY, barWidth, 3);
                Draw.setColor(g, 0);
                // The inner line is scaled to progress: value 3 of max 6 on a 224 px bar gives 112
                // - 2 = 110 px.
                g.fillRect(barX + 1, barY + 1, (progressValue * barWidth / progressMax) - 2, 1);
            }
        }

        // Soft-key labels are hidden while the bar shows, unless paused.
        if (progressVisible && !paused) {
            return;
        }

        g.setClip(0, 0, screenWidth, screenHeight);

        // Labels are read under lock so a label pair changed on the loop thread is never drawn
        // half-updated.
        synchronized (lock) {
            g.setFont(font);
            if (bottomText != null) {
                // The right label is right-aligned on a dark grey strip as wide as its text.
                int x = screenWidth - Draw.textWidth(font, bottomText);

                Draw.setColorRgb(g, 50, 50, 50);
                g.fillRect(x, screenHeight - Draw.fontHeight(font), Draw.textWidth(font, bottomText), Draw.fontHeight(font));

                Draw.drawText(g, bottomText, x, screenHeight - Draw.fontHeight(font), 255, 255, 255, 0);
            }
            if (topText != null) {

                // Outside the game screen, on a nonzero menuPage, an OK left label first gets a
                // black strip as wide as the Yes label, so the part of that width the OK strip
                // does not cover ends up black.
                if (screenState != 3 && menuPage != 0 && topText.equals(GameData.okLabels[GameData.language])) {
                    Draw.setColorRgb(g, 0, 0, 0);
                    g.fillRect(0, screenHeight - Draw.fontHeight(font), Draw.textWidth(font, GameData.yesLabels[GameData.language]), Draw.fontHeight(font));
                }
                Draw.setColorRgb(g, 50, 50, 50);
                g.fillRect(0, screenHeight - Draw.fontHeight(font), Draw.textWidth(font, topText), Draw.fontHeight(font));

                Draw.drawText(g, topText, 0, screenHeight - Draw.fontHeight(font), 255, 255, 255, 0);
            }
        }
    }

    /**
     * Each screen id has its own painter; screen 5 and unknown ids paint nothing.
     */
    private synchronized void paintState(Graphics g) {

        switch (screenState) {
            case 1:
                paintIntro(g);

                return;

            case 2:
                paintList(g);

                return;

            case 3:
                paintGame(g);

                return;

            case 4:
                paintCredits(g);

                return;

            case 5:
            default:
                return;

            case 6:
                paintScrollView(g);
                break;
        }
    }

    public final void run() {
        lastFrameTime = System.currentTimeMillis();

        while (thread != null) {
            long currentTime = System.currentTimeMillis();
            // Converts elapsed ms to 1/1024 s: 40 ms gives 40, 200 ms gives 204 and is clamped to
            // 127, so one stall advances timers by at most 127 units.
            frameDelta = (int) ((currentTime - lastFrameTime) * 1024 / 1000);

            if (frameDelta < 1) {
                frameDelta = 1;
            } else if (frameDelta > 127) {
                frameDelta = 127;
            }

            lastFrameTime = currentTime;

            if (crashed) {
                // On the error screen only fire or bit 5 does anything, and it quits.
                if ((keysPressed & 1 << 4) != 0 || (keysPressed & 1 << 5) != 0) {
                    midlet.quit();
                }
            } else if (paused) {
                if ((keysPressed & 1 << 4) != 0 || (keysPressed & 1 << 5) != 0) {
                    resumeFromPause();
                }
            } else {
                // Any exception from a screen update switches to the error screen showing its
                // text.
                try {
                    updateState();
                } catch (Exception ex) {
                    crashed = true;
                    errorMessage = ex.toString();
                }
            }

            // Latched after the update, so presses arriving during this pass are seen by the next
            // update, and each only once.
            synchronized (lock) {
                keysPressed = keysPending;
                keysPending = 0;
            }

            // Labels change only when the state code moved, and after the update so a push made
            // this frame is shown in the same frame's paint.
            if (appliedState != state) {
                resetAppliedState();
                applyState(state);

                appliedState = state;
            }

            repaint(0, 0, screenWidth, screenHeight);
            serviceRepaints();

            // Yields until 20 ms have passed since the frame began, capping the loop near 50
            // frames a second; slower frames do not wait.
            do {
                Thread.yield();
            } while (System.currentTimeMillis() - currentTime < 20);
        }

        // Reached once stopThread has cleared the thread.
        midlet.quit();
    }

    protected final void hideNotify() {
        pauseGame();
    }

    protected final void showNotify() {
        resumeGame();
    }

    /**
     * Unmapped keys are ignored. keysHeld is changed at once, while the pending mask is merged
     * under lock for the next latch.
     */
    protected final void keyPressed(int keyCode) {

        int mask = keyCodeToFlag(keyCode);
        if (mask == 0) {
            return;
        }

        keysHeld |= mask;
        synchronized (lock) {
            keysPending |= mask;
        }

        Game.getInstance();

    }

    /**
     * Clears the held bits and tells the game; keysPending keeps the press, so a tap released
     * before the next frame still counts.
     */
    protected final void keyReleased(int keyCode) {

        keysHeld &= ~(keyCodeToFlag(keyCode));
        Game.getInstance().releaseKey(keyCodeToFlag(keyCode));

    }

    /**
     * Bits: 0 up, 1 down, 2 left, 3 right, 4 fire, 5 key -6, 6 key -7, 7 star (42), 8 pound (35),
     * 9 to 18 digits 0 to 9. Bit 5 confirms like fire and bit 6 backs out.
     */
    private int keyCodeToFlag(int keyCode) {
        int mask = 0;
        boolean isSoftKey = false;

        switch (keyCode) {
            case KEY_NUM1:
                mask |= 1 << 10;
                break;

            case KEY_NUM3:
                mask |= 1 << 12;
                break;

            case KEY_NUM7:
                mask |= 1 << 16;
                break;

            case KEY_NUM9:
                mask |= 1 << 18;
                break;

            case 42:
                mask |= 1 << 7;
                break;

            case 35:
                mask |= 1 << 8;
                break;

            case KEY_NUM0:
                mask |= 1 << 9;
                break;

            case KEY_NUM2:
                mask |= 1 << 11;
                break;

            case KEY_NUM4:
                mask |= 1 << 13;
                break;

            case KEY_NUM5:
                mask |= 1 << 14;
                break;

            case KEY_NUM6:
                mask |= 1 << 15;
                break;

            case KEY_NUM8:
                mask |= 1 << 17;
                break;

            // soft keys
            case -7:
                mask |= 1 << 6;
                isSoftKey = true;
                break;

            case -6:
                mask |= 1 << 5;
                isSoftKey = true;
                break;
        }

        // Soft keys skip game-action mapping; other keys can get both their own bit and a
        // direction or fire bit if the device maps them to a game action.
        if (!isSoftKey) {
            switch (getGameAction(keyCode)) {
                case GameCanvas.LEFT:
                    mask |= (1 << 2);
                    break;

                case GameCanvas.RIGHT:
                    mask |= (1 << 3);
                    break;

                case GameCanvas.UP:
                    mask |= (1 << 0);
                    break;

                case GameCanvas.DOWN:
                    mask |= (1 << 1);
                    break;

                case GameCanvas.FIRE:
                    mask |= (1 << 4);
                    break;
            }
        }
        return mask;
    }

    /**
     * Clears all three masks so no earlier press reaches the next screen or pause state.
     */
    public static void resetInput() {
        keysHeld = 0;
        keysPressed = 0;
        keysPending = 0;

        Game.getInstance();
    }

    /**
     * A screen change takes two frames. When nextState is set, leaveState tears down the old
     * screen and subState is raised; the next call runs enterState to set up the new screen, with
     * paint skipped in between. The very first frame runs setup for the starting screen.
     */
    private synchronized void updateState() {

        // Setup runs on its own frame, and the frame's update is skipped so input starts fresh on
        // the next pass.
        if (firstFrame || subState != 0) {
            enterState();
            subState = 0;
            firstFrame = false;

            return;
        }

        byte nextState = 0;

        // Restores the state queued by pauseGame on the first normal pass after a pause.
        if (queuedState > 0) {
            pushState(queuedState);
            queuedState = -1;
        }

        // Each update returns 0 to stay or the next screen id: 2 menus, 3 game, 4 score or
        // credits, 6 scrolling text.
        switch (screenState) {

            case 1:
                nextState = updateSplash();
                break;

            case 2:
                nextState = updateMenu();
                break;

            case 3:
                nextState = updateGame();
                break;

            case 4:
                nextState = updateCredits();
                break;

            case 6:
                nextState = updateOnPress();
                break;

            default:
                // Return if there is no suitable state
                return;
        }

        // Zero means stay. leaveState runs while screenState still names the screen being left.
        if (nextState != 0) {
            subState = 1;

            // Teardown runs before screenState changes, and subState makes the next pass run
            // enterState for the new id.
            leaveState();
            screenState = nextState;
        }
    }

    /**
     * Runs the setup for screenState.
     */
    private void enterState() {

        // Screen 5 and unknown ids have no setup, but input is still reset.
        switch (screenState) {

            case 1:
                initIntro();
                break;

            case 2:
                enterMenuState();
                break;

            case 3:
                enterGameMode();
                break;

            case 4:
                enterCredits();
                break;

            case 6:
                enterCreditsText();
                break;

        }
        // Clears keys pressed during a slow setup so they do not act on the new screen.
        resetInput();

    }

    private void leaveState() {

        // Mirror of enterState; each teardown frees what the matching setup loaded.
        switch (screenState) {

            case 1:
                closeIntro();
                break;

            case 2:
                exitMenuState();
                break;

            case 3:
                exitGameMode();
                break;

            case 4:
                exitCredits();
                break;

            case 6:
                exitCreditsText();
                break;
        }

        // Asks for a collection after teardown so freed images and text can be reclaimed before
        // the next screen loads.
        System.gc();
    }

    /**
     * Paints once before the slow load so the wait screen shows while loading.
     */
    private void initIntro() {
        // The repaint comes before the loading calls so the wait message is on screen while they
        // run.
        stateTimer = 0;
        repaint(0, 0, screenWidth, screenHeight);
        serviceRepaints();
        // A count of 7 lets the bar fill after six ticks.
        startProgress(7);

        GameData.initLevelTexts();

        Game.getInstance().prepare();

        Draw.loadImage(10);
        Draw.loadImage(32);

        stopProgress();

        idleTimer = 0;

        // Default colours for every menu and text panel opened later.
        Draw.setDefaultColor(100, 100, 100);

        Menu.setSpacing(5, 5);
        Menu.setTextColor(255, 255, 255);
        Menu.setShadowColor(100, 100, 100);
        Menu.setHighlightColor(255, 0, 0);
        Menu.setSelectionColor(255, 255, 0);
    }

    /**
     * Frees the two splash images and the music track 39, then logs the free heap size.
     */
    private static void closeIntro() {
        Draw.unloadImage(10);
        Draw.unloadImage(32);

        Draw.stopMusic();
        Draw.releaseMusic(39);

        log("After closeIntro(), Free Memory: " + Runtime.getRuntime().freeMemory());

    }

    /**
     * Page 0 centres image 10 on white, page 1 centres image 32 on black with a one-line notice at
     * the bottom, page 2 paints the language list with the banner, page 3 the sound question;
     * later pages paint nothing here.
     */
    private void paintIntro(Graphics g) {

        switch (menuPage) {
            case 0:
                GameData.draw(g, 255, 255, 255);
                Draw.drawImage(g, 10, centerX - (Draw.imageWidth(10) >> 1), centerY - (Draw.imageHeight(10) >> 1));
                return;

            case 1:
                GameData.draw(g, 0, 0, 0);
                Draw.drawImage(g, 32, centerX - (Draw.imageWidth(32) >> 1), centerY - (Draw.imageHeight(32) >> 1));
                Draw.setDefaultColor(0, 0, 0);
                Draw.drawTextCentered(g, "(c) Sam Porter 2010", centerX, screenHeight - 1 - Draw.fontHeight(g.getFont()), 255, 255, 255, 3);
                return;

            case 2:
                GameData.draw(g, 0, 0, 0);
                Menu.setHighlightColor(255, 255, 255);
                paintProgress(g, Menu.selectedIndex, Menu.items.length - 1);
                Menu.paintMenu(g);

                return;

            case 3:
                GameData.draw(g, 0, 0, 0);
                Menu.paintText(g);

                return;
        }

    }

    /**
     * Row index equals language index because the picker lists GameData.languageNames in order.
     * The choice is saved and the reset flag cleared so the picker does not return.
     */
    private static boolean checkStartPressed() {
        Menu.handleInput(keysPressed, frameDelta);

        if ((keysPressed & 1 << 4) != 0 || (keysPressed & 1 << 5) != 0) {

            GameData.language = (byte) Menu.selectedIndex;
            applyLocale();
            GameData.needsLanguageReset = false;
            Draw.saveSettings();

            return true;
        }

        return false;
    }

    /**
     * Splash flow: page 0 and page 1 time out (3 s and 7 s) or wait for any key. Page 2 is the
     * language picker, shown only when a language is still needed. Page 3 asks about sound, and
     * the choice goes into soundEnabled. Page 4 and beyond hand over to the menu. Pages 4 to 9
     * are reached only if this runs again.
     */
    private byte updateSplash() {
        boolean advance = false;

        switch (menuPage) {

            case 1:
                // idleTimer counts 1/1024 s units, so 7000 is about 6836 ms.
                if ((idleTimer += frameDelta) >= 7000 || keysPressed != 0) {
                    idleTimer = 0;

                    advance = true;
                }

                break;

            case 2:
                if (checkStartPressed()) {
                    advance = true;
                }

                break;

            case 3:

                Menu.scrollText(keysPressed, frameDelta);

                // Fire or bit 5 turns sound on, bit 6 turns it off; either pops the STATE_DIALOG
                // label state pushed when this page opened.
                if ((keysPressed & 1 << 4) != 0 || (keysPressed & 1 << 5) != 0) {

                    popState();
                    GameData.soundEnabled = true;

                    Menu.closeText();

                    advance = true;

                } else if ((keysPressed & 1 << 6) != 0) {

                    popState();
                    GameData.soundEnabled = false;

                    Menu.closeText();

                    advance = true;
                }
                break;

            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:

                if ((keysPressed & 1 << 4) != 0 || (keysPressed & 1 << 5) != 0) {
                    return STATE_DIALOG;

                } else if (stateTimer == -1) {
                    idleTimer = 0;

                    advance = true;
                }

                break;

            default:
                // Page 0 lands here; the 3000-unit timeout applies only up to page 3, a key always
                // advances.
                if (((idleTimer += frameDelta) >= 3000 && menuPage <= 3) || keysPressed != 0) {
                    idleTimer = 0;

                    advance = true;
                }

        }

        if (advance) {
            ++menuPage;

            // The language picker is prepared only when needed: item 387 is loaded, the row icon
            // array is sized to the room count, and OK-only labels are pushed. Otherwise page 2 is
            // skipped and page 3 follows.
            if (menuPage == 2 && GameData.needsLanguageReset) {
                loadItem(387);
                slotNames = new String[Game.world.rooms.length];
                itemIds = new short[slotNames.length];

                for (int i = 0; i < slotNames.length; i++) {
                    itemIds[i] = 386;
                    slotNames[i] = Draw.format(Game.world.rooms[i]);
                }

                showTextMenu(GameData.languageNames, -15);
                pushState(STATE_EMPTY);

            } else if (menuPage == 2) {
                ++menuPage;
            }

            if (menuPage == 4) {
                Draw.stopMusic();
                Draw.releaseMusic(37);
            }

            stateTimer = 0;

            if (menuPage == 3) {
                // The sound question is wrapped to the full view width and gets yes and no labels.
                showMenu(Menu.wrapText(Draw.text(GameData.soundLabels), viewWidth, font));
                pushState(STATE_DIALOG);

            } else if (menuPage == 4) {
                Draw.loadMusic(37);
                Draw.playMusic(37, false);

            } else if (menuPage == 5) {
                Draw.loadMusic(39);
                Draw.playMusic(39, true);

            }

            // Any page from 4 upward returns screen 2, so the page changes above still run before
            // the menus take over.
            if (menuPage >= 4) {
                return STATE_DIALOG;
            }
        }

        return 0;
    }

    private static void showTextMenu(String[] menuStrings, int soft) {
        // Rows use the shared itemIds icons, no labels, no locks and no preselected row.
        showMenuFull(menuStrings, itemIds, null, null, (short) -1);
    }

    private static void showSelectMenu(String[] menuStrings, int soft, boolean[] locks, short selected) {
        showMenuFull(menuStrings, itemIds, null, locks, selected);
    }

    /**
     * Sets the list colours, then records bannerWidth from image 19 and menuWidth as the smaller
     * of it and the view width. The list sits below labelHeight and fills the rest of the view.
     */
    private static void showMenuFull(String[] menuStrings, short[] icons, short[] labels, boolean[] locks, short selected) {
        Menu.setHighlightColor(240, 240, 240);
        Draw.setDefaultColor(0, 0, 0);
        Menu.barRed = 255;
        Menu.barGreen = 141;
        Menu.barBlue = 0;

        Menu.setLayout(4);

        bannerWidth = Draw.imageWidth(19);
        menuWidth = Math.min(viewWidth, bannerWidth);

        Menu.openMenu(menuStrings, icons, labels, locks, selected,
                false, offsetX, offsetY + labelHeight, viewWidth, viewHeight - labelHeight,
                5, font, 204, 204, 204, 1, true);
    }

    /**
     * Opens a white text panel the full width of the view, in style 0.
     */
    public static void showMenu(String[] menuStrings) {
        showMenuAt(menuStrings, 255, 255, 255, offsetX, viewWidth, 0);
    }

    private static void showDialog(String[] menuStrings) {
        // Centres a panel menuWidth wide: screen 240 and menuWidth 176 give x 32.
        int x = (screenWidth - menuWidth) >> 1;

        Draw.defaultRed = 0;
        Draw.defaultGreen = 0;
        Draw.defaultBlue = 0;

        showMenuAt(menuStrings, 255, 255, 255, x, menuWidth, 1);
    }

    private static void showMenuAt(String[] menuStrings, int r, int g, int b, int x, int width, int style) {
        Menu.setLayout(0);
        Menu.openText(menuStrings, x, offsetY, width, viewHeight, 7, font, r, g, b, style, true);
    }

    /**
     * Rebuilds every menu string in the current language; slotLocked is cleared with them, so the
     * locks are recomputed too.
     */
    private void reloadMenus() {
        clearMenus();
        buildMenus();
    }

    private void buildMenus() {
        mainMenu = new String[]{Draw.text(GameData.playLabels),
            Draw.text(GameData.highScoreLabels), Draw.text(GameData.optionsLabels),
            Draw.text(GameData.helpLabels), Draw.text(GameData.creditsLabels),
            Draw.text(GameData.quitLabels)};

        // Entry 3 is null; paintList skips null rows when placing the cursor, and updateMenu has
        // no case for index 3.
        optionsMenu = new String[]{Draw.text(GameData.soundLabels),
            Draw.text(GameData.vibrationLabels),
            Draw.text(GameData.languageLabels), null,
            Draw.text(GameData.resetLabels)};

        soundMenu = new String[]{Draw.text(GameData.offLabels),
            Draw.text(GameData.lowLabels),
            Draw.text(GameData.normalLabels)};

        vibrationMenu = new String[]{Draw.text(GameData.offLabels),
            Draw.text(GameData.onLabels)};

        helpMenu = new String[]{
            Draw.text(GameData.controlsLabels),
            Draw.text(GameData.instructionsLabels)};

        slotNames = new String[Game.world.rooms.length];
        itemIds = new short[slotNames.length];

        for (int i = 0; i < slotNames.length; i++) {
            itemIds[i] = 386;

            // Rows read as the room label, two spaces and a 1-based number.
            slotNames[i] = Draw.text(GameData.roomLabels)
                    + "  " + (i + 1);
        }

        if (slotLocked == null) {
            slotLocked = new boolean[slotNames.length];

            for (int i = 0; i < slotNames.length; i++) {
                // With selectedSlot 2 and five rooms, rows 0 to 2 are open and rows 3 and 4
                // locked.
                slotLocked[i] = i > selectedSlot;
            }
        }

    }

    private void clearMenus() {
        mainMenu = null;
        optionsMenu = null;
        soundMenu = null;
        vibrationMenu = null;
        helpMenu = null;
        slotNames = null;
        slotLocked = null;

        System.gc();
    }

    /**
     * Preselects and ticks the current language.
     */
    private void openListMenu() {
        subMenu = MENU_LIST;
        showTextMenu(listMenu, 5);

        int lang = GameData.language;
        Menu.select(lang);
        Menu.setChecked(lang);
    }

    private void enterMenuState() {
        scrollY = 0;

        // Items 387, 385, 389 and 388 stay loaded for the whole menu screen and are unloaded in
        // exitMenuState; image 197 is loaded only to measure it.
        loadItem(387);
        loadItem(385);
        loadItem(389);
        loadItem(388);
        loadItem(197);

        labelHeight = getItemHeight(91);
        // Two thirds of image 197's height minus the font height: a 60 px image and a 14 px font
        // give 40 - 14 = 26.
        rowHeight = ((Draw.imageHeight(197) * 2 / 3) - Draw.fontHeight(font));

        rowHeight = rowHeight < 0 ? 0 : rowHeight;

        unloadItem(197);

        Menu.setLayout(4);

        Game.world.refresh();
        buildMenus();
        menuMode = MODE_SCROLL;

        listMenu = new String[GameData.languageNames.length];

        for (int i = 0; i < GameData.languageNames.length; i++) {
            listMenu[i] = GameData.languageNames[i];
        }

        // With the language still unset, the menu opens on the language list with OK-only labels;
        // otherwise the main menu with OK and back labels.
        if (GameData.needsLanguageReset) {
            openListMenu();
            pushState(STATE_EMPTY);
        }

        if (!GameData.needsLanguageReset) {
            showTextMenu(mainMenu, 4);
            subMenu = MENU_MAIN;
            pushState(STATE_MENU);
        }

        Draw.loadMusic(39);
        Draw.playMusic(39, true);
    }

    /**
     * Pops the label state pushed on entry and frees the menus, strings, music 39 and the items
     * enterMenuState loaded.
     */
    private void exitMenuState() {
        popState();
        Menu.closeMenu();
        clearMenus();
        listMenu = null;
        Draw.stopMusic();
        Draw.releaseMusic(39);

        unloadItem(387);
        unloadItem(385);
        unloadItem(389);
        unloadItem(388);
    }

    private void paintProgress(Graphics graphics, int idx, int total) {
        // The banner moves from start toward start + end as idx goes from 0 to total. With screen
        // 320, banner 200 and logoY 40: start 120, end 160, so idx 2 of 4 aims at 200.
        int logoY = GameData.levelSettings[2][2];
        int menuH = Draw.imageHeight(19);

        int end = menuH - logoY;
        int start = screenHeight - menuH;
        int scrollY = start + idx * end / total;

        // Moves one eleventh of the gap each frame, so the banner glides to its new place.
        this.scrollY = (this.scrollY * 10 + scrollY) / 11;

        int m = (screenWidth - bannerWidth) / 2;

        // Fills the gap above the banner with blue, and pillarboxes in black when the screen is
        // wider than the banner.
        if (start > 0) {
            Draw.setColorRgb(graphics, 0x04, 0x8a, 0xac);
            graphics.fillRect(m, 0, bannerWidth, this.scrollY);
        }

        // Passing the frame time as time and lastFrameTime as duration, with isFrame set, loops
        // the banner animation on the wall clock.
        drawItem(graphics, frameDelta, 378, centerX, this.scrollY, lastFrameTime, true);

        if (m > 0) {
            Draw.setColorRgb(graphics, 0, 0, 0);
            graphics.fillRect(0, 0, m, screenHeight);
            graphics.fillRect(m + bannerWidth, 0, m, screenHeight);
        }
    }

    private void paintScroll(Graphics g) {
        // Ties the banner to how far the text has scrolled: min is the text height beyond the
        // screen and pos the distance scrolled.
        int min = Menu.lines.length * Menu.lineHeight() - screenHeight;
        int pos = -Menu.scrollOffset;

        if (pos > min) {
            pos = min = 1;
        }

        paintProgress(g, pos, min);

        Menu.paintText(g);
    }

    private void paintList(Graphics g) {

        // Dialog modes paint their text over the banner; the list mode paints the banner, the menu
        // and an animated cursor.
        switch (menuMode) {

            case MODE_RESET_DIALOG:
            case MODE_QUIT_DIALOG:
            case MODE_STATUS_DIALOG:
                paintScroll(g);
                return;

            case MODE_SCROLL:
            default:
                paintProgress(g, Menu.selectedIndex, Menu.items.length - 1);
                Menu.paintMenu(g);

                int offset = -1;
                // Counts only non-null rows up to the selection, so separator entries take no row.
                for (int i = 0; i < Menu.items.length; i++) {
                    if (Menu.items[i] != null) {
                        ++offset;
                    }

                    if (i == Menu.selectedIndex) {
                        break;
                    }
                }

                int scrollY = (Menu.menuTop + Menu.itemPadding) + offset * Menu.itemHeight();

                int id = 388;

                // The cursor slides only downward, by itemHeight * frameDelta / 170 per frame (20
                // px rows at delta 40 give 4 px); a target above it is reached at once.
                if (targetY < scrollY) {
                    targetY += Menu.itemHeight() * frameDelta / 170;
                }

                // Item 388 is drawn while moving and 385 once in place; a locked row always uses
                // 389.
                if (targetY >= scrollY) {
                    targetY = scrollY;
                    id = 385;
                }

                if (Menu.locked != null && Menu.locked[Menu.selectedIndex]) {
                    id = 389;
                }

                drawItem(g, frameDelta, id, halfViewWidth, targetY, lastFrameTime, true);
        }

    }

    /**
     * Blacks out everything outside a centred width by height rectangle.
     */
    private static final void paintOverlay(Graphics g, int width, int height) {
        int x = (screenWidth - width) / 2;
        int y = (screenHeight - height) / 2;

        //top
        Draw.setColor(g, 0);
        g.fillRect(0, 0, screenWidth, y);
        //left
        g.fillRect(0, y, x, height);
        //right
        g.fillRect(x + width, y, x, height);
        //bottom
        g.fillRect(0, y + height, screenWidth, y + 5);
    }

    private byte updateMenu() {
        boolean advance = false;
        byte nextState = 0;

        // Dialog modes handle only their own keys; the default branch runs the list named by
        // subMenu. Returning 6 opens the scrolling text screen, 3 the game; a nextState reaching
        // the end is pushed as the new label state.
        switch (menuMode) {
            case MODE_STATUS_DIALOG:

                Menu.scrollText(keysPressed, frameDelta);

                // Closing an info dialog pops its labels and pushes OK and back for the list under
                // it.
                if ((keysPressed & 1 << 5) != 0 || (keysPressed & 1 << 4) != 0) {
                    popState();
                    Menu.closeText();
                    menuMode = MODE_SCROLL;
                    Menu.setLayout(4);

                    nextState = STATE_MENU;
                    break;
                }

                return 0;

            case MODE_QUIT_DIALOG:

                Menu.scrollText(keysPressed, frameDelta);

                if ((keysPressed & 1 << 5) != 0 || (keysPressed & 1 << 4) != 0) {
                    // Confirm quits the midlet; back pops the dialog labels and returns to the
                    // list without pushing new ones.
                    midlet.quit();

                } else if ((keysPressed & 1 << 6) != 0) {
                    popState();
                    Menu.closeText();
                    menuMode = MODE_SCROLL;
                    Menu.setLayout(4);
                }

                return 0;

            case MODE_RESET_DIALOG:

                Menu.scrollText(keysPressed, frameDelta);

                // Confirm resets saved data, stores the settings and rebuilds the menus; either
                // choice closes the dialog and sets reopenMenu.
                if ((keysPressed & 1 << 5) != 0 || (keysPressed & 1 << 4) != 0) {
                    GameData.reset();
                    Draw.saveSettings();

                    advance = true;

                    reloadMenus();

                } else if ((keysPressed & 1 << 6) != 0) {
                    advance = true;
                }

                if (advance) {
                    popState();
                    Menu.closeText();
                    menuMode = MODE_SCROLL;
                    Menu.setLayout(4);

                    reopenMenu = true;

                    nextState = STATE_MENU;
                } else {
                    return 0;
                }
                break;

            default:

                int selectedItem = Menu.handleInput(keysPressed, frameDelta);

                switch (subMenu) {
                    case MENU_MAIN:
                        // Back on the main list jumps the cursor to the last row instead of
                        // leaving.
                        if ((keysPressed & 1 << 6) != 0) {
                            Menu.select(mainMenu.length - 1);
                            return 0;
                        }

                        switch (selectedItem) {
                            case 0: {
                                subMenu = MENU_SLOTS;
                                Menu.closeMenu();
                                showSelectMenu(slotNames, 4, slotLocked, (short) -1);

                                // Preselects the last unlocked slot, except that the last row maps
                                // to 0: five rooms and selectedSlot 4 give row 0.
                                int i = (selectedSlot == slotNames.length - 1 ? 0 : selectedSlot);
                                Menu.select(i);
                                return 0;
                            }

                            case 1: {
                                // For three entries this builds the title, "==", then "1/-  " and
                                // the score with a trailing '=', repeated for 2 and 3.
                                String scoreList = Draw.text(GameData.highScoreLabels) + '=' + '=';

                                for (int i = 0; i < 3; i++) {
                                    scoreList += "" + (i + 1) + "/-  "
                                            + GameData.highScores[i] + '=';
                                }

                                String[] scoreStrings = Menu.wrapText(scoreList, menuWidth, font);
                                menuMode = MODE_STATUS_DIALOG;
                                showDialog(scoreStrings);
                                // Only this branch and case 5 break out of the inner switch; they
                                // push their dialog labels below.
                                nextState = STATE_EMPTY;

                                break;
                            }

                            case 2:
                                subMenu = MENU_OPTIONS;
                                Menu.closeMenu();
                                showTextMenu(optionsMenu, 4);
                                return 0;

                            case 3:
                                subMenu = MENU_HELP;
                                Menu.closeMenu();
                                showTextMenu(helpMenu, 4);

                                return 0;

                            case 4:
                                return 6;

                            case 5:

                                String[] quitPrompts = Menu.wrapText(Draw.text(GameData.quitPrompts), menuWidth, font);
                                menuMode = MODE_QUIT_DIALOG;
                                showDialog(quitPrompts);
                                nextState = STATE_DIALOG;

                                break;

                            default:
                                return 0;
                        }

                        pushState(nextState);
                        return 0;

                    case MENU_OPTIONS:

                        // Back returns to the main list with the cursor on the options row.
                        if ((keysPressed & 1 << 6) != 0) {
                            subMenu = MENU_MAIN;
                            Menu.closeMenu();
                            showTextMenu(mainMenu, 4);
                            Menu.select(2);
                            return 0;
                        }

                        switch (selectedItem) {
                            case 0:
                                subMenu = MENU_SOUND;
                                Menu.closeMenu();
                                showTextMenu(soundMenu, 4);
                                selectedItem = 0;

                                // The sound submenu stores off or a level in soundEnabled and
                                // volume; item 0 is off and item 1 + level is on.
                                if (GameData.soundEnabled) {
                                    // Sound enabled at volume 1 preselects row 2, normal.
                                    selectedItem = 1 + GameData.volume;
                                }

                                Menu.select(selectedItem);
                                Menu.setChecked(selectedItem);
                                nextState = STATE_PREPARE_MENUS;

                                break;

                            case 1:
                                subMenu = MENU_VIBRATION;
                                Menu.closeMenu();
                                showTextMenu(vibrationMenu, 4);

                                selectedItem = GameData.vibrationEnabled ? 1 : 0;
                                Menu.select(selectedItem);
                                Menu.setChecked(selectedItem);
                                nextState = STATE_PREPARE_MENUS;

                                break;

                            case 2: {
                                openListMenu();
                                nextState = STATE_PREPARE_MENUS;
                                break;
                            }

                            // Row 4 is reset; its dialog uses the same wrapping width as the other
                            // dialogs.
                            case 4:
                                String[] resetPrompts = Menu.wrapText(Draw.text(GameData.deleteSavePrompts), menuWidth, font);
                                menuMode = MODE_RESET_DIALOG;
                                showDialog(resetPrompts);
                                nextState = STATE_DIALOG;
                                break;

                            default:
                                return 0;
                        }

                        pushState(nextState);
                        return 0;

                    case MENU_SOUND:

                        if ((keysPressed & 1 << 6) != 0) {
                            advance = true;
                        } else if (selectedItem != -1) {
                            advance = true;

                            if (selectedItem == 0) {
                                GameData.soundEnabled = false;
                            } else {
                                GameData.soundEnabled = true;
                                // Row 1 stores volume 0 (low), row 2 volume 1 (normal).
                                GameData.volume = (byte) (selectedItem - 1);
                            }

                            Draw.saveSettings();

                            // Music starts or stops at once so the choice is heard immediately.
                            if (GameData.soundEnabled) {
                                Draw.loadMusic(39);
                                Draw.playMusic(39, true);
                            } else {
                                Draw.stopMusic();
                                Draw.releaseMusic(39);
                            }
                        }

                        if (advance) {
                            // Pops the STATE_PREPARE_MENUS pushed on entry, returns to options
                            // with the cursor on sound, and pushes OK and back labels.
                            popState();
                            Menu.closeMenu();
                            showTextMenu(optionsMenu, 4);
                            Menu.select(0);
                            subMenu = MENU_OPTIONS;
                            reopenMenu = true;
                            nextState = STATE_MENU;
                            break;
                        } else {
                            return 0;
                        }

                    case MENU_VIBRATION:

                        if ((keysPressed & 1 << 6) != 0) {
                            advance = true;
                        } else if (selectedItem != -1) {
                            advance = true;

                            // Row 0 is off, row 1 on; turning it on gives a short vibration at
                            // once.
                            GameData.vibrationEnabled = (selectedItem != 0);
                            Draw.saveSettings();

                            if (GameData.vibrationEnabled) {
                                Draw.vibrate(200);
                            } else {
                                Draw.stopVibration();
                            }
                        }

                        if (advance) {
                            popState();
                            Menu.closeMenu();
                            showTextMenu(optionsMenu, 4);
                            Menu.select(1);
                            subMenu = MENU_OPTIONS;
                            reopenMenu = true;
                            nextState = STATE_MENU;
                            break;
                        } else {
                            return 0;
                        }
                    case MENU_LIST:

                        // Back is ignored while the language is still unset, so the first-run list
                        // needs a choice.
                        if (!GameData.needsLanguageReset && (keysPressed & 1 << 6) != 0) {
                            advance = true;
                        } else if (selectedItem != -1) {
                            advance = true;

                            GameData.language = (byte) selectedItem;
                            applyLocale();
                            Draw.saveSettings();
                            // The menus are rebuilt so every label is in the new language before
                            // the next list opens.
                            reloadMenus();
                        }

                        if (advance) {
                            popState();
                            Menu.closeMenu();

                            // The first-run choice leads to the main list and clears the flag; a
                            // later change returns to options with the cursor on language.
                            if (GameData.needsLanguageReset) {
                                GameData.needsLanguageReset = false;
                                showTextMenu(mainMenu, 0);
                                subMenu = MENU_MAIN;
                                nextState = STATE_MENU;
                                break;

                            } else {
                                showTextMenu(optionsMenu, 0);
                                Menu.select(2);
                                subMenu = MENU_OPTIONS;
                                reopenMenu = true;
                                nextState = STATE_MENU;
                                break;
                            }

                        } else {
                            return 0;
                        }

                    case MENU_HELP: {
                        // Back returns to the main list with the cursor on help.
                        if ((keysPressed & 1 << 6) != 0) {
                            subMenu = MENU_MAIN;
                            Menu.closeMenu();
                            showTextMenu(mainMenu, 4);
                            Menu.select(3);
                            return 0;
                        }
                        String[] labels;

                        switch (selectedItem) {
                            case 0:
                                labels = GameData.controlsText;
                                break;

                            case 1:
                                labels = GameData.missionText;
                                break;

                            default:
                                return 0;
                        }

                        // Either help text opens as a scrolling info dialog with OK-only labels.
                        String[] infoMessage = Menu.wrapText(Draw.text(labels), menuWidth, font);
                        menuMode = MODE_STATUS_DIALOG;

                        showDialog(infoMessage);
                        nextState = STATE_EMPTY;
                        break;
                    }

                    case MENU_SLOTS:

                        if ((keysPressed & 1 << 6) != 0) {
                            subMenu = MENU_MAIN;
                            Menu.closeMenu();

                            showTextMenu(mainMenu, 4);
                            Menu.select(0);
                            return 0;
                        } else if (selectedItem < 0 || Menu.locked[selectedItem]) {
                            return 0;
                        }

                        // The chosen row becomes the game's starting room before screen 3 is
                        // entered.
                        Game.getInstance().startRoom = selectedItem;

                        return 3;

                    default:
                        return 0;
                }
        }

        // Shared exit for the dialog and submenu branches that broke out of their switch.
        pushState(nextState);
        return 0;
    }

    private void enterGameMode() {
        menuMode = MODE_SCROLL;
        // freshStart is set before start so the game begins anew rather than continuing.
        Game.getInstance().freshStart = true;
        Game.getInstance().start();

    }

    private static void exitGameMode() {
        // Stops the game, then loads image 31.
        Game.getInstance().stop();
        Draw.loadImage(31);
    }

    /**
     * While the quit dialog is open only its text is painted, not the game.
     */
    private void paintGame(Graphics g) {
        if (menuMode == MODE_QUIT_DIALOG) {
            GameData.draw(g, 0, 0, 0);
            Menu.paintText(g);

            return;
        }

        Game.getInstance().render(g);
    }

    private byte updateGame() {
        // Confirm ends the game: the stack is cleared and the next screen is 4 when the score
        // enters the high-score table, else 2. Back closes the dialog and play goes on.
        if (menuMode == MODE_QUIT_DIALOG) {
            Menu.scrollText(keysPressed, frameDelta);

            if ((keysPressed & 1 << 5) != 0 || (keysPressed & 1 << 4) != 0) {

                popState();
                clearStateStack();
                Menu.closeText();
                menuMode = MODE_SCROLL;
                return (byte) (GameData.addHighScore(Game.getInstance().score) ? 4 : 2);
            }

            if ((keysPressed & 1 << 6) != 0) {
                popState();
                Menu.closeText();
                menuMode = MODE_SCROLL;
            }

            return 0;
        }

        // With no dialog open the game's own update decides whether to stay or which screen comes
        // next.
        return Game.getInstance().update();
    }

    private void enterCredits() {
        // Starts from an empty stack, so only the OK label pushed at the end is stacked.
        clearStateStack();

        Draw.loadImage(19);

        // A completed game runs timed pages with music; otherwise the final score is formatted
        // into the new-high-score text and shown as a dialog.
        if (Profile.gameCompleted) {
            idleTimer = 0;
            menuPage = 0;
            stateTimer = 0;
            musicStarted = false;

        } else {
            showDialog(Menu.wrapText(Menu.formatText(Draw.text(GameData.newHighscoreLabels), ((Profile) Game.getInstance()).finalScore),
                    viewWidth, font));
        }

        pushState(STATE_EMPTY);
    }

    private void exitCredits() {
        // Mirror of enterCredits: frees music 40 or closes the dialog, frees image 19 and pops the
        // label state.
        if (Profile.gameCompleted) {
            Draw.stopMusic();
            Draw.releaseMusic(40);

        } else {
            Menu.closeText();
        }

        Draw.unloadImage(19);
        popState();
    }

    private void paintCredits(Graphics g) {
        GameData.draw(g, 0, 0, 0);
        int menuW = Draw.imageWidth(19);
        int menuH = Draw.imageHeight(19);
        int x = (screenWidth - menuW) >> 1;

        // After a completed game the screen is black with only the overlay, once music has
        // started; otherwise image 19 sits at the bottom with blue above it and the score text on
        // top.
        if (Profile.gameCompleted) {
            if (musicStarted) {
                paintOverlay(g, menuW, menuH);
            }

        } else {
            int y = screenHeight - menuH;
            if (y > 0) {
                Draw.setColorRgb(g, 0x04, 0x8a, 0xac);
                g.fillRect(x, 0, menuW, y);
            }

            Draw.drawImage(g, 19, x, y);
            Menu.paintText(g);
        }
    }

    private byte updateCredits() {

        if (Profile.gameCompleted) {
            // The first update starts music 40; later updates advance pages when stateTimer is -1
            // and go back to the menus after page 4 or on a confirm key.
            if (!musicStarted) {
                Draw.loadMusic(40);
                Draw.playMusic(40, false);
                musicStarted = true;
            } else {

                if ((keysPressed & 1 << 4) != 0 || (keysPressed & 1 << 5) != 0) {
                    return STATE_DIALOG;

                } else if (stateTimer == -1) {
                    idleTimer = 0;

                    stateTimer = 0;
                    ++menuPage;

                    if (menuPage >= 4) {
                        return STATE_DIALOG;
                    }
                }
            }

        } else {
            // The score dialog scrolls with the keys and a confirm returns to the menus.
            Menu.scrollText(keysPressed, frameDelta);

            if ((keysPressed & 1 << 4) != 0 || (keysPressed & 1 << 5) != 0) {
                return STATE_DIALOG;
            }
        }

        return 0;
    }

    private void enterCreditsText() {
        loadItem(387);

        boolean charWrap = Menu.charWrap;
        // Character wrapping is turned off for this fixed text and restored afterwards, so it
        // wraps by words whatever language is set.
        Menu.charWrap = false;

        creditsText = Menu.wrapText("The Penguin Menace=v01.01.15=="
                + "Studio Exemple 2006==Produced by=Paul MORIN==Keyboards=Anna BERG=Marc VIDAL=Jean ROUX=="
                + "Guitar=Pierre LEBLANC==Drums=Omar FARES==Lights=Denis PRADO==Chorus=A. MOREAU=B. PETIT"
                + "=C. GIRARD=D. FAURE==Muse & Groupie=Claire DUVAL & MB==Mille Mercis à Zoé=pour "
                + "son sourire...", menuWidth, font);

        Menu.charWrap = charWrap;

        // The text opens as a centred dialog with OK-only labels.
        showDialog(creditsText);

        pushState(STATE_EMPTY);
    }

    private void exitCreditsText() {
        // Frees item 387 and the credits lines, pops the label state and closes the dialog.
        unloadItem(387);
        popState();
        creditsText = null;
        Menu.closeText();
    }

    private void paintScrollView(Graphics g) {
        paintScroll(g);
    }

    /**
     * Scrolls the text and returns to the menus on a confirm key.
     */
    private static byte updateOnPress() {
        Menu.scrollText(keysPressed, frameDelta);

        if ((keysPressed & 1 << 5) != 0 || (keysPressed & 1 << 4) != 0) {
            return STATE_DIALOG;
        }

        return 0;
    }

    public static void log(String message) {
        // Writes to standard output.
        System.out.println(message);
    }

}
