/*
 * Boots the game MIDlet once in a headless emulator and tests it through its own screens. The
 * tests reach each screen through Display and call its key, pointer, paint and timer methods
 * directly. startMidlet sets system properties, so the ad library serves a local image with a
 * fixed link. Static state carries from test to test: the MIDlet, the message log, GameScreen's
 * static fields and the HighScore record store. The tests therefore rely on name order. job04
 * expects the high score stored after job03's catch, job05 uses the game job04 left showing, and
 * zJob11 sorts last because it ends the MIDlet.
 */
package Templet;

import static org.junit.Assert.*;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the MIDlet once, headless, as the host does, and drives its real screens on the default
 * 176 x 220 device. The tests run in name order: the jobs, then the rules, then exit, which ends
 * the MIDlet.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

    /**
     * Every ad image, wrapper or banner, is read from this file by the ad library once the
     * matching property names it.
     */
    static final String AD = "src/main/resources/res/logo.png";
    /**
     * Given as ads.link, so each ad served from AD carries this link; opening it shows up in the
     * message log.
     */
    static final String AD_LINK = "http://ads.example/offer";
    /**
     * The menu falls back to this link whenever no served ad is in place.
     */
    static final String INHOUSE_LINK = "http://www.adhouse.example/";
    static ApplicationMidlet midlet;
    /** Every message the device showed, among them the URLs the MIDlet asked it to open. */
    static final Vector messages = new Vector();

    /**
     * The properties must be set before Headless starts, because the start-up wrapper ad asks for
     * its image straight away.
     */
    @BeforeClass
    public static void startMidlet() {
        // Vector is synchronized, and the emulator reports messages from its own threads while the
        // tests read them.
        Message.addListener((level, title, text, e) -> messages.addElement(text));
        System.setProperty("ads.wrapper", AD);
        System.setProperty("ads.link", AD_LINK);
        // The system class loader is the test's own, so ApplicationMidlet.midlet and the other
        // statics read here are the running MIDlet's.
        Headless.main(new String[] {"--appclassloader", "system", "Templet.ApplicationMidlet"});
        midlet = ApplicationMidlet.midlet;
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times at 50 ms, about 15 seconds, and stops as soon as the condition
        // holds. Screens change on other threads.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        // Checks once more, so a timeout fails with the given description.
        assertTrue(what, condition.getAsBoolean());
    }

    static int timesOpened(String url) {
        int n = 0;
        for (int i = 0; i < messages.size(); i++) {
            // Each open of a link adds one message ending in "URL: " and the link, so this counts
            // opens whatever text comes before.
            if (((String) messages.elementAt(i)).endsWith("URL: " + url)) {
                n++;
            }
        }
        return n;
    }

    static void expectOpens(String url, Runnable action) throws InterruptedException {
        // The count is taken before the action, so opens left by earlier tests can't satisfy the
        // wait.
        int before = timesOpened(url);
        action.run();
        waitFor("opens " + url, () -> timesOpened(url) > before);
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    static MenuCanvas menu() throws InterruptedException {
        // The loading thread shows the menu, so it can appear after the call that started it.
        waitFor("the menu shows", () -> current() instanceof MenuCanvas);
        return (MenuCanvas) current();
    }

    /** Moves the menu selection down to the item, as a player does. */
    static MenuCanvas moveTo(int item) throws InterruptedException {
        MenuCanvas m = menu();
        // Keys act on the menu only while its main screen is current.
        assertEquals(m.MScreen, m.Currentscreen);
        // The selection wraps over 0 to 6 (see job02), so seven DOWN presses reach any item from
        // any start.
        for (int i = 0; i < 7 && m.selectedMenu != item; i++) {
            m.keyPressed(Constants.DOWN_KEY);
        }
        assertEquals(item, m.selectedMenu);
        return m;
    }

    static MenuCanvas choose(int item) throws InterruptedException {
        MenuCanvas m = moveTo(item);
        m.keyPressed(Constants.OK_KEY);
        return m;
    }

    static GameScreen startGame() throws InterruptedException {
        choose(1);
        waitFor("the game shows", () -> current() instanceof GameScreen);
        return (GameScreen) current();
    }

    /** A game that is not shown and whose timer is stopped, stepped by hand. */
    static GameScreen stillGame() {
        GameScreen game = new GameScreen(midlet);
        // Cancelling the game's timer means it moves only when a test runs a GameAnimation tick.
        game.AnimationTimer.cancel();
        return game;
    }

    /** A graphics context of the screen's size, for painting off screen. */
    static Graphics screen() {
        // A 176 x 220 image matches the device, so paint code sizes against the real screen.
        return Image.createImage(176, 220).getGraphics();
    }

    static void tap(GameScreen game, int x, int y) {
        game.pointerPressed(x, y);
        game.pointerReleased(x, y);
    }

    static void tap(MenuCanvas m, int x, int y) {
        m.pointerPressed(x, y);
        m.pointerReleased(x, y);
    }

    /** A game that was left stands still even when set to play: its timer no longer runs. */
    static void assertStopped(GameScreen left) throws InterruptedException {
        // Setting ok would let a running timer move flowers. Waiting 100 ms first lets a tick
        // already under way finish before y is taken.
        left.ok = true;
        Thread.sleep(100);
        int y = left.Flowers[0].y;
        Thread.sleep(200);
        assertEquals("the left game's timer stopped", y, left.Flowers[0].y);
    }

    static int rowY(MenuCanvas m, int item) {
        // Middle of a menu row. For example, item 4 lies three rows below StartPosYMenuItem plus
        // half a row.
        return m.StartPosYMenuItem + (item - 1) * m.OneMenuHight + m.OneMenuHight / 2;
    }

    @Test
    public void job01StartShowsTheWrapperAdThenTheMenu() throws Exception {
        // The wrapper is used only once its Skip command exists, so its commands are in place.
        waitFor("the wrapper ad shows", () -> current() instanceof WrapperAd && ((WrapperAd) current()).Skip != null);
        WrapperAd wrapper = (WrapperAd) current();
        assertNotNull(wrapper.addImg);
        expectOpens(AD_LINK, () -> wrapper.commandAction(wrapper.Click, wrapper));
        // Click opens the link but stays on the wrapper; only Skip moves on.
        assertSame(wrapper, current());
        wrapper.commandAction(wrapper.Skip, wrapper);
        MenuCanvas first = menu();
        // LoadingCanvas stores the full-screen size before it opens the menu.
        assertEquals(176, Constants.CANVAS_WIDTH);
        assertEquals(220, Constants.CANVAS_HEIGHT);

        // With no ad the wrapper goes on by itself.
        System.clearProperty("ads.wrapper");
        // With ads.wrapper cleared, the ad library answers with an error, and the wrapper must go
        // on to a fresh menu by itself.
        midlet.startApp();
        waitFor("a new menu shows", () -> current() instanceof MenuCanvas && current() != first);
    }

    @Test
    public void job02MenuKeysWrapOverTheAdsAndATapActs() throws Exception {
        MenuCanvas m = menu();
        // Play (1) is selected first. Items 0 and 6 are the ad strips, so UP from 0 wraps to 6 and
        // DOWN from 6 wraps to 0.
        assertEquals(1, m.selectedMenu);
        m.keyPressed(Constants.UP_KEY);
        assertEquals(0, m.selectedMenu);
        m.keyPressed(Constants.UP_KEY);
        assertEquals(6, m.selectedMenu);
        m.keyPressed(Constants.DOWN_KEY);
        assertEquals(0, m.selectedMenu);
        // A tap both selects row 4 and acts on it, opening About.
        tap(m, 88, rowY(m, 4));
        assertEquals(4, m.selectedMenu);
        assertEquals(m.AScreen, m.Currentscreen);
        m.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(m.MScreen, m.Currentscreen);
    }

    @Test
    public void job03PlayMovesTheBasketAndEachCatchScoresTen() throws Exception {
        GameScreen game = startGame();
        assertFalse(game.ok);
        assertEquals(0, GameScreen.basket.down);
        game.keyPressed(Constants.OK_KEY);
        assertTrue(game.ok);
        int y = game.Flowers[0].y;
        // Flowers move only after OK sets ok, which proves the timer is running.
        waitFor("flowers fall", () -> game.Flowers[0].y != y);

        int x = GameScreen.basket.currentX;
        game.keyPressed(Constants.RIGHT_KEY);
        // Holding the key keeps moving the basket on each tick; more than 10 px shows it moved
        // repeatedly.
        waitFor("the held key moves the basket", () -> GameScreen.basket.currentX > x + 10);
        game.keyReleased(Constants.RIGHT_KEY);
        int stopped = GameScreen.basket.currentX;
        Thread.sleep(200);
        assertEquals(stopped, GameScreen.basket.currentX);

        // The flower is placed above the basket's x, so it falls into the basket.
        game.Flowers[0].x = GameScreen.basket.currentX;
        game.Flowers[0].y = -20;
        waitFor("a flower is caught", () -> game.score > 0);
        game.printScore(screen());
        // Each catch is worth 10; for example, one catch gives a CurrentScore of 10.
        assertEquals(game.score * 10, GameScreen.CurrentScore);
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        menu();
        assertStopped(game);
    }

    @Test
    public void job04HighScoreIsStoredAndShownInTheNextGame() throws Exception {
        // parseInt would fail on the empty value of a missing record, so this relies on job03
        // having stored a score.
        int stored = Integer.parseInt(rms_counter.Get("HighScore"));
        assertTrue(stored >= 10);
        GameScreen game = startGame();
        // Zeroing first proves that printScore reloads the value from the store.
        GameScreen.HighScore = 0;
        game.printScore(screen());
        assertEquals(stored, GameScreen.HighScore);
    }

    @Test
    public void job05MissesEndTheGameAndTheBackCornerReturns() throws Exception {
        GameScreen game = (GameScreen) current();
        game.keyPressed(Constants.OK_KEY);
        // A game ends once the counter passes 50, so one more missed tick ends it.
        game.gameOverCounter = 50;
        waitFor("a miss ends the game", () -> game.gameOverCounter > 50);
        // Painting the game over screen puts the back image in the corner.
        game.paint(screen());
        // (175, 219) is the bottom-right pixel. The back image is scaled to int(176 * 0.2083) = 36
        // by int(220 * 0.075) = 16 px there.
        tap(game, 175, 219);
        assertNotSame(game, menu());
        assertStopped(game);
    }

    @Test
    public void job06AdStripsInTheGamePausePlayAndOpen() throws Exception {
        GameScreen game = startGame();
        game.keyPressed(Constants.OK_KEY);
        // DOWN selects the lower ad strip; the next paint pauses play.
        game.keyPressed(Constants.DOWN_KEY);
        assertEquals(1, GameScreen.basket.down);
        game.paint(screen());
        assertFalse(game.ok);
        expectOpens(INHOUSE_LINK, () -> game.keyPressed(Constants.OK_KEY));
        // (60, 210) lies inside the lower strip, which fills the bottom of the screen.
        expectOpens(INHOUSE_LINK, () -> tap(game, 60, 210));
        Basket basket = GameScreen.basket;
        // Aims at the last pixel row of the basket image, shifted up by AddHeight; a tap there
        // resumes play.
        tap(game, basket.currentX, basket.currentY - basket.AddHeight + basket.basket.getHeight() - 1);
        assertTrue("a tap on the basket's lower part plays on", game.ok);
        // Leaves the game, so the next test starts at the menu.
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
    }

    @Test
    public void job07DisclaimerShowsAndTheRightSoftKeyReturns() throws Exception {
        MenuCanvas m = choose(2);
        assertEquals(m.DScreen, m.Currentscreen);
        m.paint(screen());
        m.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(m.MScreen, m.Currentscreen);
    }

    @Test
    public void job08HelpShowsAndTheBackCornerReturns() throws Exception {
        MenuCanvas m = choose(3);
        assertEquals(m.HScreen, m.Currentscreen);
        m.paint(screen());
        // HelpScreen only knows the screen size after a draw, so the paint above is needed for
        // this corner tap.
        tap(m, 175, 219);
        assertEquals(m.MScreen, m.Currentscreen);
    }

    @Test
    public void job09AboutMovesOverThreeItemsAndOpensTheChosenLink() throws Exception {
        MenuCanvas m = choose(4);
        assertEquals(m.AScreen, m.Currentscreen);
        m.paint(screen());
        // The About screen has three link items; moving three steps either way still lands on one
        // that opens the link.
        for (int i = 0; i < 3; i++) {
            m.keyPressed(Constants.DOWN_KEY);
        }
        expectOpens(Constants.HyperLink, () -> m.keyPressed(Constants.OK_KEY));
        for (int i = 0; i < 3; i++) {
            m.keyPressed(Constants.UP_KEY);
        }
        expectOpens(Constants.HyperLink, () -> m.keyPressed(Constants.OK_KEY));
        // Centre of the last text row: it sits 5 px above the bottom strip, less half a small
        // monospace row.
        int linkMiddle = 220 - MenuCanvas.addImg.getHeight() - 5 + m.AdsHeightDisplacement
                - Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight() / 2;
        m.keyPressed(Constants.UP_KEY);
        expectOpens(Constants.HyperLink, () -> tap(m, 88, linkMiddle));
        int opened = timesOpened(Constants.HyperLink);
        // A tap on the first text row, just below the top strip, must open nothing. The 500 ms
        // wait gives a stray open time to show.
        tap(m, 88, MenuCanvas.addImg.getHeight() - m.AdsHeightDisplacement + 5);
        Thread.sleep(500);
        assertEquals(opened, timesOpened(Constants.HyperLink));
        m.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(m.MScreen, m.Currentscreen);
    }

    @Test
    public void job10MenuAdsArriveEveryTwentyFiveTicksAndOpen() throws Exception {
        MenuCanvas m = menu();
        // Until a served ad arrives, the menu shows the in-house ad.
        assertEquals(INHOUSE_LINK, MenuCanvas.addURL);
        System.setProperty("ads.banner", AD);
        try {
            Animation ticks = new Animation(m);
            // The menu asks for a new ad on the 25th tick; running the ticks by hand avoids
            // waiting on the real timer.
            for (int i = 0; i < 25; i++) {
                ticks.run();
            }
            waitFor("an ad arrives", () -> AD_LINK.equals(MenuCanvas.addURL));
        } finally {
            // Cleared even on failure, so later requests get no banner.
            System.clearProperty("ads.banner");
        }
        // The served ad is 64 px high, against 50 for the in-house ad.
        assertEquals(64, MenuCanvas.addImg.getHeight());
        moveTo(0);
        expectOpens(AD_LINK, () -> m.keyPressed(Constants.OK_KEY));
    }

    @Test
    public void job12OtherSizeIsNotSupported() throws Exception {
        MenuCanvas m = menu();
        int selected = m.selectedMenu;
        m.sizeChanged(220, 176);
        // Any size other than 176 x 220 clears screen_size, and keys are then ignored.
        assertFalse(MenuCanvas.screen_size);
        m.paint(screen());
        m.keyPressed(Constants.DOWN_KEY);
        assertEquals(selected, m.selectedMenu);
        m.sizeChanged(176, 220);
        assertTrue(MenuCanvas.screen_size);
        m.keyPressed(Constants.DOWN_KEY);
        assertNotEquals(selected, m.selectedMenu);
    }

    @Test
    public void ruleAdErrorFallsBackToTheInHouseAd() throws Exception {
        MenuCanvas m = menu();
        // A path that can't be read makes the ad library report an error, and both strips must
        // fall back.
        System.setProperty("ads.banner", "no-such-ad.png");
        try {
            m.getAdd();
            waitFor("the in-house ad is back", () -> INHOUSE_LINK.equals(MenuCanvas.addURL) && INHOUSE_LINK.equals(MenuCanvas.addURL1));
        } finally {
            System.clearProperty("ads.banner");
        }
        assertEquals(50, MenuCanvas.addImg.getHeight());
        assertEquals(50, MenuCanvas.addImg1.getHeight());
    }

    @Test
    public void ruleBasketStopsAtTheEdgesAndOnlyMovesInPlay() {
        GameScreen game = stillGame();
        Basket basket = GameScreen.basket;
        // With ok false the basket doesn't move and stays at the centre, 176 / 2 = 88.
        basket.HandleRight();
        assertEquals(88, basket.currentX);
        game.ok = true;
        for (int i = 0; i < 20; i++) {
            basket.HandleRight();
        }
        // Twenty steps are more than enough to reach the clamps at 158 and 18, which are 18 px in
        // from each edge.
        assertEquals(158, basket.currentX);
        for (int i = 0; i < 20; i++) {
            basket.HandleLeft();
        }
        assertEquals(18, basket.currentX);
    }

    @Test
    public void ruleCatchScoresOnceAndAMissCountsEachTickBelowTheLine() {
        GameScreen game = stillGame();
        GameAnimation tick = new GameAnimation(game);
        // The catch line is the top of the basket: the screen bottom, less the ad strip and the
        // basket's height, shifted by AdsHeightDisplacement.
        int line = 220 - MenuCanvas.addImg.getHeight() + game.AdsHeightDisplacement - GameScreen.basket.basket.getHeight();
        for (int i = 0; i < game.MaxFlower; i++) {
            // All flowers are parked far above, so only the ones placed below can reach the line.
            game.Flowers[i].y = -1000;
            game.Flowers[i].Speed = 4;
        }
        game.ok = true;
        Flowerfall caught = game.Flowers[0];
        caught.x = GameScreen.basket.currentX;
        // Starting 4 px above the line with speed 4, the flower reaches the line in one tick.
        caught.y = line - 4;
        tick.run();
        assertEquals(1, game.score);
        tick.run();
        // A second tick adds no score and counts no miss, so a catch counts once.
        assertEquals(1, game.score);
        assertEquals(0, game.gameOverCounter);

        Flowerfall missed = game.Flowers[1];
        // x 10 is left of the basket's lowest x of 18, so this flower is missed.
        missed.x = 10;
        missed.y = line - 4;
        tick.run();
        tick.run();
        // Each tick below the line adds one miss, so two ticks give 2.
        assertEquals(2, game.gameOverCounter);
        game.ok = false;
        tick.run();
        // While ok is false, ticks count no misses.
        assertEquals(2, game.gameOverCounter);
    }

    @Test
    public void ruleGameOverComesPastFifty() {
        GameScreen game = stillGame();
        game.ok = true;
        game.score = 3;
        game.gameOverCounter = 50;
        GameScreen.CurrentScore = -1;
        game.paint(screen());
        // At 50 the game still runs, and painting sets CurrentScore to 3 catches times 10 = 30.
        assertEquals(30, GameScreen.CurrentScore);
        game.gameOverCounter = 51;
        GameScreen.CurrentScore = -1;
        game.paint(screen());
        // At 51 painting leaves CurrentScore untouched.
        assertEquals(-1, GameScreen.CurrentScore);
    }

    @Test
    public void ruleHighScoreTreatsEmptyAsZeroAndKeepsAnUnparsableValue() throws Exception {
        GameScreen game = stillGame();
        game.score = 2;
        // A deleted store reads as "", which counts as 0, so a score of 20 replaces the stale 99
        // and is stored.
        RecordStore.deleteRecordStore("HighScore");
        GameScreen.HighScore = 99;
        game.printScore(screen());
        assertEquals(20, GameScreen.HighScore);
        assertEquals("20", rms_counter.Get("HighScore"));

        rms_counter.Set("HighScore", "abc");
        GameScreen.HighScore = 70;
        game.printScore(screen());
        // "abc" doesn't parse, so HighScore keeps 70 and the stored text is left as it was.
        assertEquals(70, GameScreen.HighScore);
        assertEquals("abc", rms_counter.Get("HighScore"));
    }

    @Test
    public void ruleMenuTapPicksStripsAndRowsAndActsOnce() throws Exception {
        MenuCanvas m = menu();
        for (int item = 1; item <= 5; item++) {
            int top = m.StartPosYMenuItem + (item - 1) * m.OneMenuHight;
            // Both the top and the bottom pixel of each row map to that row.
            m.calculateSelectionitem(88, top);
            assertEquals(item, m.selectedMenu);
            m.calculateSelectionitem(88, top + m.OneMenuHight - 1);
            assertEquals(item, m.selectedMenu);
        }
        // The lowest pixel, y 219, falls in the bottom strip (6).
        m.calculateSelectionitem(88, 219);
        assertEquals(6, m.selectedMenu);
        int opened = timesOpened(INHOUSE_LINK);
        tap(m, 88, 5);
        Thread.sleep(500);
        // Press and release together open the link exactly once.
        assertEquals(opened + 1, timesOpened(INHOUSE_LINK));
    }

    @Test
    public void ruleTextRowsWrapBreakAtBangAndEmpty() {
        Font font = Font.getDefaultFont();
        // The width fits "aaa bbb" exactly, so "ccc" wraps onto its own row.
        int width = font.stringWidth("aaa bbb");
        assertArrayEquals(new String[] {"aaa bbb", "ccc"}, GameScreen.getTextRows("aaa bbb ccc", font, width));
        // A "!" forces a break and doesn't appear in the rows; an empty text gives no rows.
        assertArrayEquals(new String[] {"aaa bbb", "ccc ddd"}, GameScreen.getTextRows("aaa bbb !ccc ddd", font, width));
        assertArrayEquals(new String[0], GameScreen.getTextRows("", font, width));
    }

    @Test
    public void zJob11ExitShowsTheWrapperAdAndExitEndsTheMidlet() throws Exception {
        // Sets the wrapper image again so that leaving shows an ad. The MIDlet's context
        // disappears once exit ends it.
        System.setProperty("ads.wrapper", AD);
        choose(5);
        waitFor("the exit wrapper ad shows", () -> current() instanceof WrapperAd && ((WrapperAd) current()).exit != null);
        WrapperAd wrapper = (WrapperAd) current();
        assertFalse(wrapper.isOnStart);
        wrapper.commandAction(wrapper.exit, wrapper);
        waitFor("the MIDlet ends", () -> MIDletBridge.getMIDletContext(midlet) == null);
    }
}
