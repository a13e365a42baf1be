/*
 * Stops the shared game's timer, so no paint runs alongside the test, then calls single logic
 * steps, or a whole paint through Host.pixel, and checks the fields after each. Host shares the
 * MIDlet, the canvas and the static score and screen state with GamePlayTest, so each test first
 * restarts the game through Host.play.
 */
package belrario;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the game rests on, one step at a time: the game's timer is stopped and each test calls
 * the steps that a paint runs.
 */
public class GameRulesTest {
	MyGameCanvas game;

	@Before
	public void newGameWithoutTimer() throws Exception {
		game = Host.play();
		// Cancelling timer1 ends the scheduled repaints, but a step already running may still
		// finish, which is why the sleep follows.
		game.timer1.cancel();
		Thread.sleep(200); // lets a paint already under way end
		game.gameReadyB = false;
		game.mTimer = 1; // no asteroid or bomb appears on the next steps
	}

	@Test
	public void missesCostLifeAndTheSixteenthEndsTheGame() {
		Sprite asteroid = game.gameparachute[0].getSprite();
		// Three pixels above the limit, the first AIOfGame does not count a miss and the second
		// does, taking 5 off the 80 life and sending the asteroid back to y 0 hidden.
		asteroid.setPosition(asteroid.getX(), game.getHeight() - asteroid.getHeight() - 3);
		asteroid.setVisible(true);
		game.AIOfGame();
		assertEquals(0, game.ufoMiss);
		game.AIOfGame();
		assertEquals(1, game.ufoMiss);
		assertEquals(80 - 5, game.Life);
		assertFalse(asteroid.isVisible());
		assertEquals(0, asteroid.getY());

		Sprite bomb = game.gameBomb.getSprite();
		// A bomb two pixels above mBoundDownY is missed on one step, taking 5 more life.
		bomb.setPosition(100, game.mBoundDownY - bomb.getHeight() - 2);
		bomb.setVisible(true);
		game.AIOfGame();
		assertEquals(2, game.ufoMiss);
		assertEquals(80 - 10, game.Life);
		assertFalse(bomb.isVisible());

		// gameOver ends the game only once ufoMiss is above 15.
		game.ufoMiss = 15;
		game.gameOver();
		assertFalse(game.gameoverB);
		game.ufoMiss = 16;
		game.gameOver();
		assertTrue(game.gameoverB);
	}

	@Test
	public void eachThresholdClearsOneLevelAnd2000Wins() {
		int[] thresholds = {500, 1000, 1500};
		int[] ranges = {6, 4, 2};
		for (int i = 0; i < thresholds.length; i++) {
			// Ten below each threshold keeps the level; the threshold itself raises stageNo and
			// narrows mTimerRange to 6, 4 and then 2.
			MyGameCanvas.score = thresholds[i] - 10;
			game.NextLevel();
			assertFalse(game.nextLevelB);
			MyGameCanvas.score = thresholds[i];
			game.NextLevel();
			assertTrue(game.nextLevelB);
			assertEquals(i + 2, game.stageNo);
			assertEquals(ranges[i], game.mTimerRange);
			// Cleared by hand so the next threshold starts from no level clear.
			game.nextLevelB = false;
		}
		MyGameCanvas.score = 1990;
		game.gameWin();
		assertFalse(game.gamewinB);
		MyGameCanvas.score = 2000;
		game.gameWin();
		assertTrue(game.gamewinB);
	}

	@Test
	public void theLevelClearResetsMissesAndSkipsAnAdThatDidNotLoad() {
		Image ad = game.fsa.addImg;
		try {
			// Set back in finally, since fsa belongs to the shared canvas.
			game.fsa.addImg = null;
			game.ufoMiss = 10;
			game.Life = 30;
			MyGameCanvas.score = 500;
			Host.pixel(game, 0, 0);
			assertTrue(game.nextLevelB);
			// The test expects the next paint, with mTimer at 50, to end the clear: misses back to
			// 0, life back to 80 and, with no ad image, straight to GScreen with the logic
			// running.
			game.mTimer = 50;
			Host.pixel(game, 0, 0);
			assertEquals(0, game.ufoMiss);
			assertEquals(80, game.Life);
			assertFalse(game.nextLevelB);
			assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);
			assertTrue(MyGameCanvas.boolgamebegin);
		} finally {
			game.fsa.addImg = ad;
		}
	}

	@Test
	public void aShotEndsWhenItLeavesThePlayAreaAndHitsOnBombsScore() {
		Sprite bullet = game.gameBullet[0].getSprite();
		// Points just left of, just right of and just above the play area, whose top is mBoundUpY.
		int[][] outside = {{-1, 100}, {game.getWidth() + 1, 100}, {100, game.mBoundUpY - 1}};
		for (int[] point : outside) {
			bullet.setVisible(true);
			game.FireB = true;
			game.X1[0] = point[0];
			game.Y1[0] = point[1];
			game.checkBounds();
			assertFalse(bullet.isVisible());
			assertFalse(game.FireB);
		}
		bullet.setVisible(true);
		game.X1[0] = 100;
		game.Y1[0] = 100;
		game.checkBounds();
		assertTrue(bullet.isVisible());

		Sprite bomb = game.gameBomb.getSprite();
		// Overlapping bullet and bomb: the hit adds 10 to the score of 0 left by the restart and
		// hides the bomb without a blast.
		bullet.setPosition(100, 100);
		bomb.setPosition(100, 100);
		bomb.setVisible(true);
		game.checkCollision();
		assertEquals(10, (int) MyGameCanvas.score);
		assertFalse(bomb.isVisible());
		assertFalse(game.gameBlast.getSprite().isVisible());
	}

	@Test
	public void scaledImagesKeepTheirSizeAndAlpha() {
		// A 2 x 1 source, opaque then transparent, scaled to 4 x 3: index 9 is x 1 on row 2 and
		// maps to source x 1*2/4 = 0, the opaque pixel; index 10 is x 2 and maps to 2*2/4 = 1, the
		// transparent one.
		Image source = Image.createRGBImage(new int[] {0xFF00FF00, 0x00000000}, 2, 1, true);
		Image scaled = LoadingCanvas.scaleImage(source, 4, 3);
		assertEquals(4, scaled.getWidth());
		assertEquals(3, scaled.getHeight());
		int[] rgb = new int[12];
		scaled.getRGB(rgb, 0, 4, 0, 0, 4, 3);
		assertEquals(0xFF00FF00, rgb[9]);
		assertEquals(0, rgb[10] >>> 24);
	}
}
