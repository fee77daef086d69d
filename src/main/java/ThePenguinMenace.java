import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class ThePenguinMenace extends MIDlet {

    private GameView view;
    private boolean destroyed;

    /**
     * The view is made once; a start after pauseApp goes on with the same view and thread.
     */
    protected void startApp() {
        if (view == null) {
            view = new GameView(this);
            Display.getDisplay(this).setCurrent(view);
            view.startThread();
        } else {
            Display.getDisplay(this).setCurrent(view);
        }
    }

    /**
     * Nothing happens on pause, and the game thread is left running.
     */
    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        if (view != null) {
            // quit also calls this, so the thread is stopped on every destroy path.
            view.stopThread();
        }
    }

    /**
     * run calls this again once its loop ends, so only the first call destroys the MIDlet.
     */
    public void quit() {
        if (destroyed) {
            return;
        }

        // The flag is set before destroyApp, so a second call returns at once.
        destroyed = true;
        destroyApp(true);
        notifyDestroyed();
    }
}
