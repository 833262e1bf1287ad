/*
 * Runs the game as a MIDlet: one GameCanvas is built with the display at construction, startApp
 * shows it only while its visible flag is set, pausing goes to the canvas first, and quit tears
 * down before notifying the platform.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Game extends MIDlet {

	Display display;
	GameCanvas canvas = null;

	public Game() {
		display = Display.getDisplay(this);
		canvas=new GameCanvas(this,display);
	}

	public void startApp()throws MIDletStateChangeException {
		if(canvas.visible)
		canvas.showCanvas();
	}

	public void pauseApp(){
		canvas.pauseGame();
		this.notifyPaused();
	}
	public void quit() {
		this.destroyApp(true);
		this.notifyDestroyed();

	}
	public void destroyApp(boolean unconditional){
		display.setCurrent(null);
		canvas = null;
	}
	
}
