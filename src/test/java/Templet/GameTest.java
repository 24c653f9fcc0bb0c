package Templet;

import static org.junit.Assert.*;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the MIDlet once, headless, as the host does, and drives its real screens. The tests run
 * in name order; the exit test ends the MIDlet, so its name sorts last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

    static final String AD = "src/main/resources/res/logo.png";
    static final String AD_LINK = "http://ads.example/offer";
    static ApplicationMidlet midlet;
    /** Every URL the MIDlet asked the device to open. */
    static final Vector opened = new Vector();

    @BeforeClass
    public static void startMidlet() {
        Message.addListener((level, title, text, e) -> opened.addElement(text));
        System.setProperty("ads.wrapper", AD);
        System.setProperty("ads.link", AD_LINK);
        Headless.main(new String[] {"--appclassloader", "system", "Templet.ApplicationMidlet"});
        midlet = ApplicationMidlet.basket;
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    static MenuCanvas menu() throws InterruptedException {
        waitFor("the menu shows", () -> current() instanceof MenuCanvas);
        return (MenuCanvas) current();
    }

    @Test
    public void job01StartShowsTheWrapperAdThenTheMenu() throws Exception {
        waitFor("the wrapper ad shows", () -> current() instanceof WrapperAd && ((WrapperAd) current()).Skip != null);
        WrapperAd wrapper = (WrapperAd) current();
        assertNotNull(wrapper.addImg);
        wrapper.commandAction(wrapper.Click, wrapper);
        waitFor("Click opens the ad link", () -> opened.toString().contains(AD_LINK));
        assertSame(wrapper, current());
        wrapper.commandAction(wrapper.Skip, wrapper);
        MenuCanvas first = menu();
        assertEquals(176, Constants.CANVAS_WIDTH);
        assertEquals(220, Constants.CANVAS_HEIGHT);

        // With no ad the wrapper goes on by itself.
        System.clearProperty("ads.wrapper");
        midlet.startApp();
        waitFor("a new menu shows", () -> current() instanceof MenuCanvas && current() != first);
    }
}
