/*
 * Provides two static widgets that share one set of colour, spacing and layout settings. The first
 * is a vertical menu with null gaps, locked rows, a checked row, a selection bar and optional
 * icons. The second is a clipped text box that scrolls. All state is static, so only one menu and
 * one text box exist at a time, and openMenu or openText must run before the matching paint or
 * input calls. wrapText and formatText prepare the strings that both widgets show.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class Menu {

    // Up and down, or the digits 2 and 8.
    static final int UP_KEYS = 1 << 0 | 1 << 11;
    static final int DOWN_KEYS = 1 << 1 | 1 << 17;

    /**
     * Applies to every later wrapText call until it is changed.
     */
    public static boolean charWrap;

    public static String[] items;
    public static boolean[] locked;
    public static int selectedIndex;
    public static int menuTop;
    public static int itemPadding;

    /**
     * Fill colour of the selected row's bar; only code outside this class sets it.
     */
    public static int barRed;
    public static int barGreen;
    public static int barBlue;

    /**
     * null whenever no text box is open, since closeText clears it.
     */
    public static String[] lines;
    public static int scrollOffset;

    private static short[] icons;
    /**
     * -1 means that no row is checked.
     */
    private static int checkedIndex = -1;
    private static int menuX, menuY, menuWidth, menuHeight;
    private static Font menuFont;
    private static int menuStyle;
    private static boolean menuCentred;

    private static int textX, textY, textWidth, textHeight, textPadding;
    private static Font textFont;
    private static int textRed, textGreen, textBlue, textStyle;
    private static boolean textCentred;

    private static int spacingX, spacingY;
    /**
     * Normal item colour; openMenu overwrites it through setTextColor.
     */
    private static int red, green, blue;
    private static int shadowRed, shadowGreen, shadowBlue;
    private static int highlightRed, highlightGreen, highlightBlue;
    private static int selectionRed, selectionGreen, selectionBlue;
    private static int layout;

    public static void setSpacing(int x, int y) {
        spacingX = x;
        spacingY = y;
    }

    public static void setTextColor(int r, int g, int b) {
        red = r;
        green = g;
        blue = b;
    }

    public static void setShadowColor(int r, int g, int b) {
        shadowRed = r;
        shadowGreen = g;
        shadowBlue = b;
    }

    public static void setHighlightColor(int r, int g, int b) {
        highlightRed = r;
        highlightGreen = g;
        highlightBlue = b;
    }

    public static void setSelectionColor(int r, int g, int b) {
        selectionRed = r;
        selectionGreen = g;
        selectionBlue = b;
    }

    /**
     * Takes the horizontal bits of a Graphics anchor: LEFT or RIGHT align the lines, anything else
     * centres them.
     */
    public static void setLayout(int anchor) {
        layout = anchor;
    }

    /**
     * '=' ends a line, so "==" leaves an empty one. Words wrap to width, or single characters when
     * charWrap is set; a word wider than the line is cut.
     */
    public static String[] wrapText(String text, int width, Font font) {
        Vector result = new Vector();
        int start = 0;
        int end;

        do {
            // Each piece between '=' signs is wrapped separately, and a trailing '=' yields a
            // final empty line; "A==B" becomes "A", "", "B".
            end = text.indexOf('=', start);
            wrapLine(end < 0 ? text.substring(start) : text.substring(start, end), width, font, result);
            start = end + 1;
        } while (end >= 0);

        String[] wrapped = new String[result.size()];
        result.copyInto(wrapped);
        return wrapped;
    }

    private static void wrapLine(String text, int width, Font font, Vector result) {
        String line = "";
        int i = 0;

        while (i < text.length()) {
            int end = i + 1;

            if (!charWrap) {
                // In word mode a word keeps its trailing space, which is why widths are measured
                // on the trimmed text.
                end = text.indexOf(' ', i) + 1;
                if (end <= 0) {
                    end = text.length();
                }
            }

            String word = text.substring(i, end);
            i = end;

            // Moves to a new line when the current line plus this word would be wider than width.
            if (line.length() > 0 && font.stringWidth((line + word).trim()) > width) {
                result.addElement(line.trim());
                line = "";
            }

            // The cut always keeps at least one character, so a single glyph wider than the line
            // still makes progress; the loop then splits off the next width-sized piece.
            while (line.length() == 0 && word.length() > 1 && font.stringWidth(word.trim()) > width) {
                int cut = 1;
                while (font.stringWidth(word.substring(0, cut + 1)) <= width) {
                    cut++;
                }
                result.addElement(word.substring(0, cut));
                word = word.substring(cut);
            }

            line += word;
        }

        // Always adds the last line, so an empty piece still gives one empty line.
        result.addElement(line.trim());
    }

    /**
     * Puts value where the text holds '$'.
     */
    public static String formatText(String text, int value) {
        int at = text.indexOf('$');

        if (at < 0) {
            return text;
        }

        // Replaces only the first '$'; "Room $" with 3 gives "Room 3".
        return text.substring(0, at) + value + text.substring(at + 1);
    }

    /**
     * A null item is not drawn and cannot be selected, but keeps its index. icons[i] is an item id
     * drawn behind row i; labels and wrap are not used by these lists.
     */
    public static void openMenu(String[] menuItems, short[] menuIcons, short[] labels, boolean[] locks, short checked,
            boolean wrap, int x, int y, int width, int height, int padding, Font font, int r, int g, int b,
            int style, boolean centred) {
        items = menuItems;
        icons = menuIcons;
        locked = locks;
        checkedIndex = checked;
        menuX = x;
        menuY = y;
        menuWidth = width;
        menuHeight = height;
        itemPadding = padding;
        menuFont = font;
        menuStyle = style;
        menuCentred = centred;
        setTextColor(r, g, b);

        selectedIndex = 0;
        // Selects the first non-null row; if every row is null, it stops on the last index.
        while (selectedIndex < items.length - 1 && items[selectedIndex] == null) {
            selectedIndex++;
        }

        // Loads icons only for rows that exist in items; extra icons are ignored.
        for (int i = 0; icons != null && i < icons.length && i < items.length; i++) {
            GameView.loadItem(icons[i]);
        }
    }

    public static void closeMenu() {
        checkedIndex = -1;
    }

    public static void select(int i) {
        selectedIndex = i;
    }

    public static void setChecked(int i) {
        checkedIndex = i;
    }

    public static int itemHeight() {
        // The same row height positions icons, text, the selection bar and the centring in
        // paintMenu.
        return Draw.fontHeight(menuFont) + GameView.rowHeight;
    }

    /**
     * Up and down (or 2 and 8) move to the previous or next item that is not null. Fire or the
     * left soft key returns the selected index; otherwise -1.
     */
    public static int handleInput(int keys, int delta) {
        if ((keys & UP_KEYS) != 0) {
            // At either end the selection stays put. Locked rows can still be selected and
            // returned; the lock only changes their colour in paintMenu.
            for (int i = selectedIndex - 1; i >= 0; i--) {
                if (items[i] != null) {
                    selectedIndex = i;
                    break;
                }
            }
        } else if ((keys & DOWN_KEYS) != 0) {
            for (int i = selectedIndex + 1; i < items.length; i++) {
                if (items[i] != null) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        // Fire returns the index even when the same call also moved the selection.
        if ((keys & (1 << 4 | 1 << 5)) != 0) {
            return selectedIndex;
        }

        return -1;
    }

    public static void openText(String[] textLines, int x, int y, int width, int height, int padding, Font font,
            int r, int g, int b, int style, boolean centred) {
        lines = textLines;
        textX = x;
        textY = y;
        textWidth = width;
        textHeight = height;
        textPadding = padding;
        textFont = font;
        textRed = r;
        textGreen = g;
        textBlue = b;
        textStyle = style;
        textCentred = centred;
        scrollOffset = 0;
    }

    public static void closeText() {
        lines = null;
        scrollOffset = 0;
    }

    public static int lineHeight() {
        return Draw.fontHeight(textFont) + spacingY;
    }

    /**
     * Moves one line per press of up or down, and no further than the ends of the text.
     */
    public static void scrollText(int keys, int delta) {
        // least is minus the overflow; a height of 100 with padding 5 and 10 lines of 12 gives 90
        // - 120 = -30, so the offset stays between -30 and 0.
        int least = textHeight - 2 * textPadding - lines.length * lineHeight();

        if ((keys & UP_KEYS) != 0) {
            // Up raises the offset, which moves the text down toward its first line.
            scrollOffset += lineHeight();
        } else if ((keys & DOWN_KEYS) != 0) {
            scrollOffset -= lineHeight();
        }

        if (scrollOffset < least) {
            scrollOffset = least;
        }
        // Runs after the lower clamp, so text shorter than the box, whose least is positive, stays
        // at offset 0.
        if (scrollOffset > 0) {
            scrollOffset = 0;
        }
    }

    private static int alignedX(Graphics g, String s, int x, int width, int padding) {
        // LEFT is tested before RIGHT, and a layout with neither bit set centres the text.
        if ((layout & Graphics.LEFT) != 0) {
            return x + padding + spacingX;
        } else if ((layout & Graphics.RIGHT) != 0) {
            return x + width - padding - spacingX - Draw.textWidth(g.getFont(), s);
        }
        return x + ((width - Draw.textWidth(g.getFont(), s)) >> 1);
    }

    public static void paintMenu(Graphics g) {
        int count = 0;
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                count++;
            }
        }

        menuTop = menuY;
        // Centres only visible rows, and only when they fit inside the height with their padding.
        if (menuCentred && count * itemHeight() + 2 * itemPadding < menuHeight) {
            menuTop += (menuHeight - count * itemHeight() - 2 * itemPadding) >> 1;
        }

        g.setFont(menuFont);

        int y = menuTop + itemPadding;
        // Icons are drawn in a first pass so that the bars and text go on top; both passes advance
        // y only for non-null rows, which keeps them aligned.
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                if (icons != null && i < icons.length) {
                    GameView.drawItem(g, GameView.frameDelta, icons[i], menuX + (menuWidth >> 1), y, GameView.lastFrameTime, true);
                }
                y += itemHeight();
            }
        }

        y = menuTop + itemPadding;
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                continue;
            }

            // Colour precedence runs from locked over checked over selected over the normal
            // colour.
            int r = red, gr = green, b = blue;

            if (i == selectedIndex) {
                Draw.setColorRgb(g, barRed, barGreen, barBlue);
                g.fillRect(menuX, y, menuWidth, itemHeight());
                r = highlightRed;
                gr = highlightGreen;
                b = highlightBlue;
            }
            if (i == checkedIndex) {
                r = selectionRed;
                gr = selectionGreen;
                b = selectionBlue;
            }
            if (locked != null && locked[i]) {
                r = shadowRed;
                gr = shadowGreen;
                b = shadowBlue;
            }

            Draw.drawText(g, items[i], alignedX(g, items[i], menuX, menuWidth, itemPadding), y, r, gr, b, menuStyle);
            y += itemHeight();
        }
    }

    public static void paintText(Graphics g) {
        // The scroll offset moves every line, and centring applies only when the whole text is
        // shorter than the box.
        int y = textY + textPadding + scrollOffset;
        int total = lines.length * lineHeight();

        if (textCentred && total < textHeight - 2 * textPadding) {
            y += (textHeight - 2 * textPadding - total) >> 1;
        }

        g.setFont(textFont);
        Draw.clip(g, textX, textY, textWidth, textHeight);

        for (int i = 0; i < lines.length; i++, y += lineHeight()) {
            Draw.drawText(g, lines[i], alignedX(g, lines[i], textX, textWidth, textPadding), y,
                    textRed, textGreen, textBlue, textStyle);
        }

        // Resets the clip to the full screen so later drawing is not confined to the text box.
        g.setClip(0, 0, GameView.screenWidth, GameView.screenHeight);
    }
}
