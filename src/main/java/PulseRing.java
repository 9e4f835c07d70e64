/*
 * A timing game for a Star handset: a gold marker steps around a ring of twelve slots, and the
 * player presses a key when it sits on the green target. started shows the Board canvas and starts
 * its repeating timer, which repaints while a round runs. Mapped key presses reach play through
 * input, which compares the time-derived marker slot with the target. Ten points or three misses
 * set result, which freezes the marker until OK restarts.
 */
import com.docomostar.StarApplication;
import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.util.Timer;
import com.nttdocomo.util.TimerListener;

public class PulseRing extends StarApplication {
    public void started() {
        Board board = new Board();
        Display.setCurrent(board);
        board.clock.start();
    }

    static class Board extends Canvas {
        static final int night = 0xFF0D152A;

        static final int tile = 0xFF253953;

        static final int mint = 0xFF4FE2C2;

        static final int gold = 0xFFFFC356;

        static final int rose = 0xFFFF527B;

        static final int blue = 0xFF6194FF;

        static final int white = 0xFFF3FAFB;

        int left;

        int top;

        int unit;

        int score;

        String result;

        final Timer clock = new Timer();

        String help = "Stop on green";

        /**
         * Slot i sits at (xs[i], ys[i]) in percent of unit, clockwise from the top: slot 0 top, 3
         * right, 6 bottom, 9 left.
         */
        int[] xs = new int[]{45, 65, 80, 87, 80, 65, 45, 25, 10, 3, 10, 25};

        int[] ys = new int[]{3, 10, 25, 45, 65, 80, 87, 80, 65, 45, 25, 10};

        int target;

        int lives;

        int position;

        long start;

        void label(Graphics g, String txt, int x, int y) {
            g.drawString(txt, x, y);
        }

        public void processEvent(int kind, int code) {
            if (kind != Display.KEY_PRESSED_EVENT) {
                return;
            }
            if (code == Display.KEY_LEFT || code == Display.KEY_4) {
                input(-1, 0);
            }
            if (code == Display.KEY_UP || code == Display.KEY_2) {
                input(0, -1);
            }
            if (code == Display.KEY_RIGHT || code == Display.KEY_6) {
                input(1, 0);
            }
            if (code == Display.KEY_DOWN || code == Display.KEY_8) {
                input(0, 1);
            }
            if (code == Display.KEY_SELECT || code == Display.KEY_5) {
                input(0, 0);
            }
        }

        Board() {
            // The marker slot comes from elapsed time, not from counting ticks, so a late tick
            // does not slow the game.
            clock.setTime(52);
            clock.setRepeat(true);
            clock.setListener(new TimerListener() {
                public void timerExpired(Timer source) {
                    if (result == null) {
                        repaint();
                    }
                }
            });
            reset();
        }

        void input(int dx, int dy) {
            if (result == null) {
                // play ignores dx and dy, so every mapped key counts as a stop press.
                play(dx, dy);
            } else if (dx == 0 && dy == 0) {
                result = null;
                score = 0;
                reset();
            }
            repaint();
        }

        int wrap(int value, int size) {
            // Adding size first lets inputs down to -size wrap, e.g. wrap(-1, 12) is 11.
            return (value + size) % size;
        }

        void box(Graphics g, int x, int y, int w, int h, int color) {
            g.setColor(color);
            // Sizes round up, e.g. a 10-wide box with unit 155 is (1550+99)/100 = 16 px.
            g.fillRect(left + x * unit / 100, top + y * unit / 100, (w * unit + 99) / 100, (h * unit + 99) / 100);
        }

        public void paint(Graphics g) {
            int w = getWidth();
            int h = getHeight();
            // Keeps a square that leaves room for the title above and the status text below.
            unit = Math.min(w - 6, h - 48);
            left = (w - unit) / 2;
            top = (h - unit) / 2;
            g.setColor(night);
            g.fillRect(0, 0, w, h);
            g.setColor(white);
            label(g, "PulseRing", left, top - 6);
            g.setColor(gold);
            label(g, Integer.toString(score), left + unit - 26, top - 6);
            draw(g);
            g.setColor(result == null ? mint : gold);
            label(g, result == null ? help : result, left, top + unit + 19);
        }

        void reset() {
            target = 4;
            lives = 3;
            start = System.currentTimeMillis();
        }

        // Ring slot the marker is on; it speeds up as the score grows.
        int marker() {
            // Each step lasts 280 - 15*score ms, but never under 105 ms: 280 ms at score 0 and 145
            // ms at score 9.
            return (int) ((System.currentTimeMillis() - start) / Math.max(105, 280 - score * 15) % 12);
        }

        void play(int dx, int dy) {
            if (marker() == target) {
                // Before the increment, the target moves 5 to 8 slots ahead, e.g. from slot 4 at
                // score 0 to slot 9.
                target = (target + 5 + score % 4) % 12;
                score++;
                // Resetting start sends the marker back to slot 0.
                start = System.currentTimeMillis();
                if (score == 10) {
                    result = "Perfect! OK: retry";
                }
            }
            else if (--lives == 0) {
                result = "Out. OK: retry";
            }
        }

        void draw(Graphics g) {
            if (result == null) {
                // position keeps its last value once a result is set.
                position = marker();
            }
            for (int i = 0; i < 12; i++) {
                box(g, xs[i], ys[i], 10, 10, i == target ? mint : tile);
            }
            box(g, xs[position] + 2, ys[position] + 2, 6, 6, gold);
            for (int i = 0; i < 3; i++) {
                box(g, 33 + i * 12, 46, 9, 8, i < lives ? rose : tile);
            }
        }
    }
}
