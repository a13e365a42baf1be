/*
 * Drives the one MIDlet that Host starts, so each test begins with Host.play or Host.playing,
 * which goes back through the menu and, since the canvas already exists after the first Play,
 * restarts it through setInitials rather than making a new one. The tests read the game's fields
 * and its static score, CurrentScreen and boolgamebegin while the timer thread runs, waiting with
 * Host.waitFor instead of fixed sleeps. Host.stopped and Host.running compare the step counter t
 * to tell whether logic steps run. Star and pound bracket any direct change to sprites or
 * counters, so no step runs at the same time.
 */
package belrario;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The game, played through the MIDlet as MicroEmulator runs it and the canvas' own
 * key and pointer handlers. Each test ends with the game on its own screen.
 */
public class GamePlayTest {
	/**
	 * Host.pixel drops the alpha byte, so only the RGB part has to match.
	 */
	static final int RESULT_COLOUR = 0x603000; // res/items/backgrounds/result.png

	@Test
	public void playShowsReadyThenAsteroidsAndBombsFall() throws Exception {
		MyGameCanvas game = Host.play();
		assertTrue(game.gameReadyB);
		Host.waitFor("an asteroid to fall", () -> {
			for (int i = 0; i < game.mMaxparachutes; i++) {
				Sprite asteroid = game.gameparachute[i].getSprite();
				// Only a visible asteroid below y 0 counts, and it ends the wait only once Ready
				// is over; one seen during Ready keeps the loop polling.
				if (asteroid.isVisible() && asteroid.getY() > 0) {
					return !game.gameReadyB;
				}
			}
			return false;
		});
		// A bomb drops every 200 steps: pause, bring that step near, resume.
		game.keyPressed(Canvas.KEY_STAR);
		// Confirms that no step runs before mTimer is written, so the timer thread cannot
		// overwrite the new value.
		Host.stopped(game);
		game.mTimer = 190;
		game.keyPressed(Canvas.KEY_POUND);
		Host.waitFor("a bomb", () -> game.gameBomb.getSprite().isVisible());
	}

	@Test
	public void keysAndTapsTurnTheCanonBetweenItsLimits() throws Exception {
		MyGameCanvas game = Host.playing();
		game.keyPressed(Canvas.KEY_NUM6);
		// The test expects a held 6 to turn until frame 28 and angle 340, and a held 4 to turn
		// back to frame 0 and angle 200.
		Host.waitFor("the right limit", () -> game.frame == 28 && game.angle[0] == 340);
		game.keyReleased(Canvas.KEY_NUM6);
		game.keyPressed(Canvas.KEY_NUM4);
		Host.waitFor("the left limit", () -> game.frame == 0 && game.angle[0] == 200);
		game.keyReleased(Canvas.KEY_NUM4);
		// A press at x 230 on the 240-wide screen is expected to turn right; the release must
		// clear moveRightB so the turning stops.
		game.pointerPressed(230, 160);
		Host.waitFor("a turn to the right", () -> game.frame > 0 && game.angle[0] > 200);
		game.pointerReleased(230, 160);
		assertFalse(game.moveRightB);
	}

	@Test
	public void fireHitsAnAsteroidAndTheShotEndsOutOfTheArea() throws Exception {
		MyGameCanvas game = Host.playing();
		// An asteroid straight above the canon, in the way of a shot at 270 degrees.
		Host.putAsteroid(game, 1, 100);
		game.keyPressed(Canvas.KEY_NUM5);
		Host.waitFor("the blast", () -> game.gameBlast.getSprite().isVisible());
		// Checked with >= because steps keep running after the blast and may add more to the
		// score.
		assertTrue(MyGameCanvas.score >= 10);
		Host.waitFor("the end of the shot", () -> !game.FireB && !game.gameBullet[0].getSprite().isVisible());
		// A tap right of the centre fires too.
		game.pointerPressed(150, 160);
		assertTrue(game.FireB);
		// A turn hides the shot in flight; the next shot starts again at the canon.
		Sprite shot = game.gameBullet[0].getSprite();
		// The shot having moved more than a quarter of the screen height is taken to mean it is
		// well clear of the canon before the turn.
		Host.waitFor("a shot in flight", () -> game.speed[0] > game.getHeight() / 4);
		game.keyPressed(Canvas.KEY_NUM6);
		Host.waitFor("the turn to hide the shot", () -> !shot.isVisible());
		game.keyReleased(Canvas.KEY_NUM6);
		game.keyPressed(Canvas.KEY_STAR);
		Host.stopped(game);
		// With the logic paused, moveBullets is called by hand until the new shot shows, so its
		// first position can be compared before any step moves it further.
		game.keyPressed(Canvas.KEY_NUM5);
		while (!shot.isVisible()) {
			game.moveBullets();
		}
		Sprite canon = game.gameCanon.getSprite();
		// The new shot is expected to start a third of the canon's height below the canon's top.
		assertEquals(canon.getY() + canon.getHeight() / 3, shot.getY());
		game.keyPressed(Canvas.KEY_POUND);
	}

	@Test
	public void theSixteenthMissEndsTheGameWithTheResultScreen() throws Exception {
		MyGameCanvas game = Host.playing();
		// With fifteen misses already counted, one asteroid whose bottom edge sits a pixel above
		// the screen bottom makes the sixteenth.
		game.ufoMiss = 15;
		Host.putAsteroid(game, 0, game.getHeight() - game.gameparachute[0].getSprite().getHeight() - 1);
		Host.waitFor("game over", () -> game.gameoverB);
		// mTimer back at 0 is taken to mean the game-over sequence has reached the result screen.
		Host.waitFor("the result screen", () -> game.mTimer == 0);
		assertEquals(RESULT_COLOUR, Host.pixel(game, 30, 160));
	}

	@Test
	public void levelsClearAt500And1000And1500And2000Wins() throws Exception {
		MyGameCanvas game = Host.playing();
		for (int stage = 1; stage <= 3; stage++) {
			MyGameCanvas.score = 500 * stage;
			Host.waitFor("the level clear", () -> game.nextLevelB);
			Host.waitFor("the ad", () -> MyGameCanvas.CurrentScreen == MyGameCanvas.FSAScreen);
			// KEY_NUM0 is not OK, so the ad closes without opening its URL.
			game.keyPressed(Canvas.KEY_NUM0);
			assertEquals(stage + 1, game.stageNo);
		}
		MyGameCanvas.score = 2000;
		Host.waitFor("the win", () -> game.gamewinB);
		Host.waitFor("the result screen", () -> game.mTimer == 0);
		assertEquals(RESULT_COLOUR, Host.pixel(game, 30, 160));
	}

	@Test
	public void theFullScreenAdOpensItsUrlOnOkAndReturnsToPlay() throws Exception {
		MyGameCanvas game = Host.playing();
		MyGameCanvas.score = 500;
		Host.waitFor("the ad", () -> MyGameCanvas.CurrentScreen == MyGameCanvas.FSAScreen);
		// OK opens the URL through platformRequest, which the headless host reports as a message
		// that Host.opened looks for, and then closes the ad.
		game.keyPressed(-5);
		Host.opened(game.fsa.addURL);
		assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);
		// close sets boolgamebegin again, so steps must resume after either way of closing.
		Host.running(game);
		MyGameCanvas.score = 1000;
		Host.waitFor("the ad", () -> MyGameCanvas.CurrentScreen == MyGameCanvas.FSAScreen);
		game.pointerReleased(120, 160);
		assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);
		Host.running(game);
	}

	@Test
	public void pauseStopsTheLogicUntilResumed() throws Exception {
		MyGameCanvas game = Host.playing();
		game.keyPressed(Canvas.KEY_STAR);
		Host.stopped(game);
		game.keyPressed(Canvas.KEY_POUND);
		Host.running(game);
		// Up moves through the top ad, then wraps to the bottom ad, then the game row pauses.
		game.keyPressed(-1);
		assertEquals(0, game.selectedMenu);
		Host.stopped(game);
		game.keyPressed(-1);
		assertEquals(2, game.selectedMenu);
		game.keyPressed(-1);
		assertTrue(game.gamePauseB);
		Host.stopped(game);
		// OK on the game row resumes the game paused by the third up.
		game.keyPressed(-5);
		Host.running(game);
		// Down wraps from the bottom ad to the top ad; a tap on the pause band resumes.
		game.keyPressed(-2);
		game.keyPressed(-2);
		assertEquals(0, game.selectedMenu);
		// From the top ad row, down reaches the game row, which stops the logic just as up did.
		game.keyPressed(-2);
		Host.stopped(game);
		game.pointerReleased(120, 160);
		Host.running(game);
	}

	@Test
	public void bannersAreDrawnAndOpenTheirUrls() throws Exception {
		MyGameCanvas game = Host.playing();
		game.keyPressed(-1);
		// OK on the top banner row opens addURL and leaves the game paused; the pixel checks then
		// show both banners drawn while paused.
		game.keyPressed(-5);
		Host.opened(MenuCanvas.addURL);
		assertTrue(game.gamePauseB);
		assertEquals(0x0060C0, Host.pixel(game, 30, 10)); // res/ads/top.png
		assertEquals(0x009664, Host.pixel(game, 30, 300)); // res/ads/bottom.png
		// From the top ad row, down reaches the game row, where OK resumes.
		game.keyPressed(-2);
		game.keyPressed(-5);
		Host.running(game);
		// A press at y 300 falls on the bottom banner, which opens addURL1 and pauses the game.
		game.pointerPressed(60, 300);
		Host.opened(MenuCanvas.addURL1);
		assertTrue(game.gamePauseB);
		game.keyPressed(-5);
	}

	@Test
	public void backShowsTheMenuAndPlayStartsOver() throws Exception {
		MyGameCanvas game = Host.playing();
		MyGameCanvas.score = 100;
		// -7 goes back to the menu; the score of 100 must then read 0 after Play, with Ready shown
		// again.
		game.keyPressed(-7);
		Host.waitFor("the menu", () -> Host.current() instanceof MenuCanvas);
		((MenuCanvas) Host.current()).pointerPressed(120, 160);
		Host.waitFor("the game", () -> Host.current() == game);
		assertEquals(0, (int) MyGameCanvas.score);
		assertTrue(game.gameReadyB);
		// The back image at the bottom right, then 5 on the menu.
		game.pointerPressed(235, 315);
		Host.waitFor("the menu", () -> Host.current() instanceof MenuCanvas);
		((MenuCanvas) Host.current()).keyPressed(Canvas.KEY_NUM5);
		Host.waitFor("the game", () -> Host.current() == game);
	}

	@Test
	public void anotherScreenSizeShowsTheNoticeAndStopsTheLogic() throws Exception {
		MyGameCanvas game = Host.playing();
		// Any size other than 240 x 320 is expected to clear boolgamebegin and paint the notice;
		// restoring the size and pressing pound starts the steps again.
		game.sizeChanged(320, 240);
		Host.waitFor("the logic to stop", () -> !MyGameCanvas.boolgamebegin);
		Host.stopped(game);
		assertEquals(0x191919, Host.pixel(game, 5, 5));
		game.sizeChanged(240, 320);
		game.keyPressed(Canvas.KEY_POUND);
		Host.running(game);
	}
}
