import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class StartTest {

	@Test
	public void startRunsSplashAndLoadingToTitleAndAKeyLeavesIt() {
		Game game = Phone.start();
		GameCanvas c = game.canvas;
		Phone.waitFor("loading screen", () -> c.screenState == 0, 15000);
		Phone.on(c, 20);
		// The splash runs exactly 48 frames before the title.
		assertEquals(48, c.splashFrame);
		// every stage of images was loaded
		assertTrue(c.logoImage != null && c.cardImages[3] != null && c.blackJettonImage != null);
		Phone.press(c, Phone.FIRE, () -> c.nextScreen == 21);
		Phone.on(c, 21);

		// the host hides the canvas while another screen is shown: the overlay comes up and nothing moves
		game.display.setCurrent(new Form("other"));
		Phone.waitFor("pause overlay", () -> c.overlayShown, 5000);
		game.display.setCurrent(c);
		// The blink frame must not move while the overlay is up.
		int frame = c.blinkFrame;
		Phone.sleep(300);
		assertEquals(frame, c.blinkFrame);
		// Any key, here UP, dismisses the overlay and shows the return prompt.
		Phone.press(c, Phone.UP, () -> !c.overlayShown);
		assertTrue(c.returnShown);
		assertFalse(c.overlayShown);
	}
}
