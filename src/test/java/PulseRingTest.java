/*
 * Tests for PulseRing.Board that mostly skip the window: they set the board's start time so the
 * marker falls on a chosen slot, send key events straight to processEvent, and paint into a
 * 240x320 offscreen image to sample pixel colours. Only the first test starts the real application
 * and waits for its timer. Every helper works on the field b, which JUnit creates again for each
 * test, so no state carries between tests. place reads b.score, so it has to be called after any
 * change to the score.
 */
import static org.junit.Assert.*;

import com.nttdocomo.ui.Display;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class PulseRingTest {
    PulseRing.Board b = new PulseRing.Board();

    // Puts the marker in the middle of the slot's step.
    void place(int slot) {
        // Step length in ms, e.g. score 0 gives 280, score 9 gives 145, and score 12 gives 100,
        // which is raised to 105.
        int step = Math.max(105, 280 - 15 * b.score);
        // Half a step is added so the elapsed time lands mid-slot, away from a boundary, e.g. slot
        // 2 at score 0 sets start 700 ms back (560 + 140).
        b.start = System.currentTimeMillis() - slot * step - step / 2;
    }

    void press(int code) {
        b.processEvent(Display.KEY_PRESSED_EVENT, code);
    }

    void hit() {
        place(b.target);
        press(Display.KEY_SELECT);
    }

    BufferedImage paint() {
        BufferedImage img = new BufferedImage(240, 320, BufferedImage.TYPE_INT_ARGB);
        b.setSize(240, 320);
        b.paint(img.createGraphics());
        return img;
    }

    // Colour at the middle of a box drawn by Board.box.
    int at(BufferedImage img, int x, int y, int size) {
        // (x * 2 + size) / 200 is (x + size / 2) / 100, the box centre in hundredths of b.unit,
        // e.g. x 45 and size 9 gives 99 * unit / 200.
        return img.getRGB(b.left + (x * 2 + size) * b.unit / 200, b.top + (y * 2 + size) * b.unit / 200);
    }

    // Whether the colour is anywhere in rows y0 to y1.
    boolean holds(BufferedImage img, int color, int y0, int y1) {
        // y1 is exclusive and every row is scanned across the full 240-pixel width.
        for (int y = y0; y < y1; y++) {
            for (int x = 0; x < 240; x++) {
                if (img.getRGB(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void startShowsBoardWhoseMarkerMovesByTimer() throws Exception {
        // invokeAndWait makes the frame exist before getFrames is read.
        SwingUtilities.invokeAndWait(() -> new PulseRing().started());
        JFrame frame = (JFrame) Frame.getFrames()[0];
        b = (PulseRing.Board) frame.getContentPane();
        // The second gives the timer time to move position past 0.
        Thread.sleep(1000);
        assertTrue(frame.isVisible() && b.position > 0);
        frame.dispose();
    }

    @Test
    public void drawShowsTitleScoreRingMarkerLivesAndStatus() {
        b.lives = 2;
        place(2);
        BufferedImage img = paint();
        assertEquals(PulseRing.Board.mint, at(img, b.xs[4], b.ys[4], 10));
        assertEquals(PulseRing.Board.tile, at(img, b.xs[0], b.ys[0], 10));
        assertEquals(PulseRing.Board.gold, at(img, b.xs[2] + 2, b.ys[2] + 2, 6));
        assertEquals(PulseRing.Board.rose, at(img, 45, 46, 9));
        assertEquals(PulseRing.Board.tile, at(img, 57, 46, 9));
        // Rows just above the board, where the expected white and gold pixels sit.
        assertTrue(holds(img, PulseRing.Board.white, b.top - 20, b.top - 6));
        assertTrue(holds(img, PulseRing.Board.gold, b.top - 20, b.top - 6));
        assertTrue(holds(img, PulseRing.Board.mint, b.top + b.unit + 5, b.top + b.unit + 19));
    }

    @Test
    public void mappedKeysCountAsStopPressAndOthersDoNothing() {
        // An unmapped code and an event type other than KEY_PRESSED_EVENT must both leave lives at
        // 3.
        press(99);
        b.processEvent(Display.KEY_PRESSED_EVENT + 1, Display.KEY_SELECT);
        assertEquals(3, b.lives);
        int[] keys = {Display.KEY_LEFT, Display.KEY_UP, Display.KEY_RIGHT, Display.KEY_DOWN, Display.KEY_SELECT,
            Display.KEY_2, Display.KEY_4, Display.KEY_5, Display.KEY_6, Display.KEY_8};
        for (int code : keys) {
            // A fresh board for each key, so every press starts from 3 lives and, with no place
            // call, misses.
            b = new PulseRing.Board();
            press(code);
            assertEquals("key " + code, 2, b.lives);
        }
    }

    @Test
    public void hitScoresMovesTargetAndSendsMarkerHome() {
        hit();
        assertEquals(1, b.score);
        assertEquals(9, b.target);
        assertEquals(0, b.marker());
    }

    @Test
    public void thirdMissIsOutAndFreezesMarker() {
        press(Display.KEY_SELECT);
        press(Display.KEY_SELECT);
        assertEquals(1, b.lives);
        assertNull(b.result);
        // One paint while two lives remain.
        paint();
        press(Display.KEY_SELECT);
        assertEquals("Out. OK: retry", b.result);
        // After the game is out, position stays 0 even though the time now points at slot 7.
        place(7);
        paint();
        assertEquals(0, b.position);
    }

    @Test
    public void tenHitsArePerfect() {
        for (int i = 0; i < 10; i++) {
            hit();
        }
        assertEquals("Perfect! OK: retry", b.result);
    }

    @Test
    public void onlyOkRestartsAfterResult() {
        // One hit, three misses, then LEFT once a result is shown, which must not restart the
        // game.
        hit();
        for (int i = 0; i < 4; i++) {
            press(i < 3 ? Display.KEY_SELECT : Display.KEY_LEFT);
        }
        assertEquals("Out. OK: retry", b.result);
        assertEquals(1, b.score);
        press(Display.KEY_5);
        assertNull(b.result);
        assertEquals(0, b.score);
        assertEquals(3, b.lives);
        assertEquals(4, b.target);
    }

    @Test
    public void targetMovesFiveToEightSlotsAsScoreGrows() {
        // Each target is 5 to 8 slots past the last, counted modulo 12, e.g. 9 + 6 = 15 wraps to
        // 3.
        for (int t : new int[]{9, 3, 10, 6, 11}) {
            hit();
            assertEquals(t, b.target);
        }
    }

    @Test
    public void markerSpeedsUpWithScoreDownTo105Ms() {
        long now = System.currentTimeMillis();
        // Score 0: 3500 / 280 = 12.5, slot 12, which wraps to 0.
        b.start = now - 3500;
        assertEquals(0, b.marker());
        b.score = 9;
        // Score 9: 300 / 145 gives slot 2.
        b.start = now - 300;
        assertEquals(2, b.marker());
        b.score = 12;
        // Score 12: the step is clamped to 105, and 1010 / 105 = 9.6 gives slot 9.
        b.start = now - 1010;
        assertEquals(9, b.marker());
    }
}
