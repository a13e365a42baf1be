package belrario;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

/**
 * MicroEmulator starts the MIDlet, the loading screen loads the shared images, the menu shows.
 */
public class StartTest {
	@Test
	public void startLoadsTheSharedImagesThenShowsTheMenu() throws Exception {
		Host.midlet();
		// The menu comes only after loading, so the images must be set by now.
		Host.waitFor("the menu", () -> Host.current() instanceof MenuCanvas);
		assertNotNull(LoadingCanvas.back);
		assertNotNull(MenuCanvas.addImg);
		assertNotNull(MenuCanvas.addImg1);
		assertNotNull(MenuCanvas.iFScreen);
	}
}
