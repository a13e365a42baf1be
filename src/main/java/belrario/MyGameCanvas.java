/*
 * Runs a single-screen shooting game on a full-screen MIDP canvas: a canon at the bottom turns
 * through a fixed arc and fires a bullet outward, while three parachutes and a bomb fall from
 * under the top ad. The constructor builds the game objects, loads their images, makes their
 * sprites, sets the starting state and schedules a GameAnimation task every 50 ms. paint sends
 * each frame either to gameDrawSection, which draws everything and then runs one logic step, or to
 * the full-screen ad. Key and pointer handlers only set flags (moveLeftB, moveRightB, FireB,
 * gamePauseB, boolgamebegin, selectedMenu) that the next logic step reads. The counter mTimer is
 * reused in turn for the ready delay, the spawn schedule and the level-clear and end-screen
 * delays.
 */
package belrario;

import belrario.resource.Background;
import belrario.resource.Blast;
import belrario.resource.Bomb;
import belrario.resource.Bullet;
import belrario.resource.Canon;
import belrario.resource.GameOver;
import belrario.resource.GameWin;
import belrario.resource.Parachute;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MyGameCanvas extends Canvas {

    int lastX = 0;
    int lastY = 0;
    public int man_x;
    public int man_y;
    public int water_x;
    public int water_y;
    Parachute ufoobjct;
    Timer timer1; //Represents the timer.
    /**
     * Row of the game itself in the up/down selection; the top ad is row 0 and the bottom ad row
     * MaxMenuItem + 1.
     */
    int MaxMenuItem = 1;
    public int p;
    public int framenum = 0;
    public int s = 0;
    public int st = 0;
    /* CANVAS S ABSOLUTE HEIGHT */
    public int ScreenH = Constants.CANVAS_HEIGHT;
    /* ABSOLUTE WIDTH OF CANAVS */
    public int ScreenW = Constants.CANVAS_WIDTH;
    /**
     * Vertical offset applied to the ad banners on small screens.
     */
    public static int AdsHeightDisplacement = 0;
    public static int k = 0;
    /**
     * Image used by game  ....
     */
    public static Image imgbg;
    public static Image imgpowerballon;
    public static Image imgufo;
    public static Image imgman;
    public static Image imgcoin;
    public static Image imgwater;
    public static Image imggate;
    public Sprite ufosprite;
    public Sprite mansprite;
    public Sprite imgcoinsprite;
    public Image imgmanlevel2;
    public Image imgmanLevel3;
    public Image imggift;
    public Image exitBackground;
    /**
     * sprite used by game
     */
    public Sprite manlevel2;
    public Sprite manlevel3;
    /**
     * Starts on the game row, so game logic can run before any up/down key is pressed.
     */
    int selectedMenu = 1;
    int tempScreenW = 0;
    int tempScreenH = 0;
    int count5 = 0;
    int maxbg = 2;
    int maxcoin = 3;
    int maxufo = 4;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    public boolean boolbackslow = true;
    public boolean boolbackfast = false;
    public boolean bool1 = false;
    public boolean boolmanleftmove = true;
    public boolean boolcollide = false;
    public boolean collision = true;

    /**
     * Read by selectedMenuMinMaxValue to decide whether the up/down selection can reach each ad
     * row.
     */
    public static boolean isAsdOn[] = {true, true};// [0] top ad, [1] bottom ad

    /**
     * Set by sizeChanged; while false, paint shows only the orientation message and keys are
     * ignored.
     */
    boolean screen_size = true;
    int random_x = 0;
    int y;
    int tempX = 0;
    int tempY = 0;
    int x = 0;
    int x1;
    int y1;
    int n = 0;
    int MaxCol_man1 = 2;
    int Tempx;
    int Tempy;
    int MaxRow_man1 = 1;
    public int f;
    public int d;
    public int c;
    public int power = 0;
    public int counter;
    public int count3;
    public boolean booldrawballon = true;
    public boolean boolforCounter = true;
    public boolean boolmanmovement = false;
    public boolean booluforandom = false;
    public boolean boolforframe = false;
    public boolean boolleftmove = false;
    public boolean boolrightmove = false;
    public boolean booldownmove = false;
    public boolean boolupmove = false;
    public boolean boolmandied = false;
    public boolean boolmanmovedown = true;
    public boolean bool = false;
    public boolean boolmanmoveup = true;
    public static boolean boolmanmoveright = true;
    public static boolean boolexit = false;
    public static boolean boolPause = false;
    public static boolean boolReady = true;
    public static boolean boolgamebegin = true;
    public Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public Image imgovr;
    private boolean boolwater = false;
    public boolean boolwin = false;
    Image[] imageEx = new Image[2];
    public boolean boolman1 = true;
    public boolean boolman2 = false;
    public boolean level = false;
    public int t = 0;
    public int count6 = 0;
    private boolean boolrandom = false;
    public boolean level1 = true;
    public boolean level2 = false;
    public boolean level3 = false;
    public boolean boollevelimg3 = true;
    public boolean boollevelimg2 = true;
    public boolean boolcollide1 = false;
    private int count_1 = 0;
    private int count_2 = 0;
    private Image imglevel2;
    private Image imglevel3;
    public boolean boolframe = false;
    public boolean boolmanup = false;
    /**
     * Screen ids compared with CurrentScreen in paint and in the input handlers.
     */
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;
    public static int CurrentScreen = GScreen;
    private Image imglevelup;
    private int count7 = 0;
    private boolean boollevelup = false;
    private int count8 = 0;
    private boolean movement;
    int mMaxBullets = 1;
    int mMaxparachutes = 3;
    BelraRio AppMidlet;
    Background gameBackground;
    MyGameCanvas GC;
    Canon gameCanon;
    Timer GameTimer;
    /**
     * These arrays are sized when the instance is built, from mMaxparachutes and mMaxBullets,
     * which are declared above them and so are already set.
     */
    Parachute[] gameparachute = new Parachute[mMaxparachutes];
    Bullet[] gameBullet = new Bullet[mMaxBullets];
    Blast gameBlast;
    Bomb gameBomb;
    GameOver gameOver;
    GameWin gameWin;
    FullScreenAd fsa;
    /**
     * Frame counter shared by the ready delay, AIOfGame's spawn schedule and the level-clear and
     * end-screen delays; each phase resets it before use.
     */
    int mTimer;
    int mUfoRandomNo;
    int mBulletTimer;//Timer for control movement of bullets
    int mNoOfBullet;//Index of the next bullet to fire
    Random mRandomVar;
    int mBlastCounter;//Control time for which blast will be visible.
    boolean moveLeftB;//Make it move to Left side.
    boolean moveRightB;//Make it move to Right side.
    boolean FireB;//Make it Fire.
    int mBoundLeftX;//Left X Position Bound limit for compairing the X Cords.
    int mBoundRightX;//Right X Position Bound limit for compairing the X Cords.
    int mBoundUpY;//Up Y Position Bound limit for comparing the Y Cords.
    int mBoundDownY;//Down Y Position Bound limit for comparing the Y Cords.
    String str_score = "";
    /**
     * Static, so the value read by the result screen is the same one updated by checkCollision.
     */
    public static double score;
    public static double MAXscore = 0;
    Image timeLeftImage;
    Image totalScoreImage;
    Image ufoMissedImage;
    int timeLeft;
    /**
     * Life bar length; lifeBarVertical draws it at twice this many pixels.
     */
    int Life;
    int mDecLifeRec;
    boolean nextLevelB;
    Image levelClearImage;
    /**
     * Goes from 1 to 4 as NextLevel clears the 500, 1000 and 1500 score marks.
     */
    int stageNo;
    /**
     * Number of frames between parachute spawn attempts in AIOfGame.
     */
    int mTimerRange;

    boolean gameoverB;
    boolean gamePauseB;
    boolean gameReadyB;
    boolean gamewinB;

    Image imgReady;
    Image imgLeft;
    Image imgRight;
    Image imgPause;
    Image imgWin;

    /**
     * Per-bullet state arrays, indexed the same way as gameBullet; X1/Y1 hold the computed
     * position and speed is the distance from the canon.
     */
    int[] speed = new int[mMaxBullets];
    int[] X1 = new int[mMaxBullets];
    int[] Y1 = new int[mMaxBullets];
    int[] angle = new int[mMaxBullets];
    int i;
    /**
     * Variable needed to control the animation of canon. frame No.
     */
    int frame;
    boolean bulletActivated;
    int ufoMiss;

    /**
     * Creates the game objects, loads their images and starts the game timer.
     */
    MyGameCanvas(BelraRio appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        // On screens 320 px tall or less, both ad banners move 15 px toward the screen edges; with
        // ScreenH 320 the top banner ends at y 35 instead of 50.
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // Stores the shorter side in tempScreenW and the longer in tempScreenH, so 240x320 and
        // 320x240 both give 240 and 320.
        if (ScreenW < ScreenH) {
            tempScreenW = ScreenW;
            tempScreenH = ScreenH;
        } else {
            tempScreenW = ScreenH;
            tempScreenH = ScreenW;
        }
        fsa = new FullScreenAd(AppMidlet);
        gameBackground = new Background(this);
        gameCanon = new Canon(this);
        for (int i = 0; i < mMaxparachutes; i++) {
            // Each parachute is told the total parachute count when it is built.
            gameparachute[i] = new Parachute(this, mMaxparachutes);
        }
        for (int i = 0; i < mMaxBullets; i++) {
            gameBullet[i] = new Bullet(this);
        }
        gameBlast = new Blast(this);
        gameBomb = new Bomb(this);
        gameOver = new GameOver(this);
        gameWin = new GameWin(this);
        // The order below matters: sprites are created from loaded images, and setInitials reads
        // the canon sprite and MenuCanvas.addImg, so it must come after both.
        selectedMenuMinMaxValue();
        loadImage();
        createSprite();
        setInitials();
        startTimer();

    }

    /**
     * Sets the menu selection range: 0 is the top ad and MaxMenuItem + 1 the
     * bottom ad, each only if that ad is on.
     */
    void selectedMenuMinMaxValue() {
        // With both ads on and MaxMenuItem 1, the selection runs from 0 to 2; with both off it is
        // pinned at 1.
        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * STARTING INITIALIZTION OF THE GAME..........
     */
    public void setInitials() {
        gameReadyB = true;
        gamePauseB = false;
        gameoverB = false;
        nextLevelB = false;
        gamewinB = false;
        mBoundLeftX = 0;
        // Bullet bounds: the full canvas width, and a top margin equal to the ad image height;
        // mBoundDownY is where a falling bomb counts as landed.
        mBoundRightX = getWidth();
        mBoundUpY = MenuCanvas.addImg.getHeight();
        mBoundDownY = getHeight() - (MenuCanvas.addImg.getHeight());
        mRandomVar = new Random();
        gameBackground.setCoordinates();
        mTimer = 0;
        ufoMiss = 0;

        // Life and its per-miss loss scale with the screen; for ScreenH 320, Life is 80 and each
        // miss takes 5, so 16 misses empty the bar.
        Life = ScreenH / 4;
        mDecLifeRec = ScreenH / 54;

        for (int i = 0; i < mMaxBullets; i++) {
            // Angle 270 degrees points straight up in screen coordinates (cos 0, sin -1), matching
            // canon frame 14.
            angle[i] = 270;
            frame = 14;
            gameCanon.getSprite().setFrame(frame);
            speed[i] = 1;// At the time of fire speed will increase.
            // 0.0174532925 is pi/180, turning degrees into radians; the bullet starts a quarter of
            // the canon width in and a third of its height down, pushed speed pixels along the
            // angle.
            X1[i] = gameCanon.getSprite().getX() + gameCanon.getSprite().getWidth() / 4 + (int) (Math.cos(angle[i] * 0.0174532925) * speed[i]);
            Y1[i] = gameCanon.getSprite().getY() + gameCanon.getSprite().getHeight() / 3 + (int) (Math.sin(angle[i] * 0.0174532925) * speed[i]);
        }
        stageNo = 1;
        // Parachutes first try to spawn every 5 frames; NextLevel changes this.
        mTimerRange = 5;
        for (int i = 0; i < mMaxparachutes; i++) {
            gameparachute[i].setPosition(i);
            gameparachute[i].setVisiblity(false);
        }
        for (int i = 0; i < mMaxBullets; i++) {
            gameBullet[i].setPosition(X1[i], Y1[i]);
            gameBullet[i].setVisibility(false);
        }
        gameBlast.setVisibility(false);
        gameBomb.setVisibility(false);
        // checkTime counts this down to 0.
        timeLeft = 50;
        score = 0;

        boolgamebegin = true;
        gameCanon.setPosition();
    }

    /**
     * Called when the display size changes.
     *
     * @param w is the width of the display, in pixels.
     * @param h is the height of the display, in pixels.
     */
    protected void sizeChanged(int w, int h) {
        // Any size other than the built-in canvas constants marks the screen as unusable, not just
        // a swap of width and height.
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    /**
     * Screen orientation change is not supported, so this message is displayed
     * while the screen size differs from the original one.
     *
     * @param g is the Graphics buffer of the screen.
     */
    private void showisOrientationChange(Graphics g) {
        // Drawn from fixed y offsets 55 to 115, so the four lines need a screen at least that
        // tall.
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(0xffffff);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Paints the current screen: the game or the full screen ad.
     *
     * @param g is the Graphics buffer of the screen.
     */
    protected void paint(Graphics g) {
        // Setting boolgamebegin false here stops game logic while the message is shown.
        if (!screen_size) {
            boolgamebegin = false;
            showisOrientationChange(g);
            return;
        }
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, ScreenW, ScreenH);
        // Clip reset to the whole canvas before any game or ad drawing.
        g.setClip(0, 0, ScreenW, ScreenH);
        g.setColor(255, 255, 255);
        if (CurrentScreen == GScreen) {
            gameDrawSection(g);
        } else if (CurrentScreen == FSAScreen) {
            fsa.DrawFullScreenAd(g);
        }
    }

    /**
     * Draws the game screen and runs one step of the game logic.
     */
    public void gameDrawSection(Graphics g) {
        // Everything is drawn before the logic step below, so movement computed in this frame
        // shows up on the next paint.
        gameBackground.draw(g);
        for (int i = 0; i < mMaxparachutes; i++) {
            gameparachute[i].draw(g);
        }
        for (int i = 0; i < mMaxBullets; i++) {
            gameBullet[i].draw(g);
        }
        if (gamePauseB) {
            drawPause(g);
        }
        if (gameReadyB) {
            // Starting from 0, the ready image shows while mTimer runs 0 to 41, 42 frames; after
            // the reset the increment below leaves mTimer at 1.
            drawReady(g);
            if (mTimer > 40) {
                gameReadyB = false;
                mTimer = 0;
            }
            mTimer++;
        }

        gameBlast.draw(g);
        gameBomb.draw(g);
        gameCanon.draw(g);

        // Button hooks are only called while play is live.
        if (!gamePauseB && !gameoverB && !gameReadyB) {
            drawLeftButton(g);
            drawRightButton(g);
        }

        drawtimeLeft(g);
        drawTotalScore(g);
        drawufoMissed(g);
        lifeBarVertical(g);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(255, 0, 0);
        // The score number is drawn just right of the score label, on the same line under the top
        // ad.
        g.drawString((int) score + " ", ScreenW / 2 + totalScoreImage.getWidth() / 2 + 8, 50 - AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
        // Called each frame, even when paused; its !nextLevelB checks stop it firing twice for one
        // threshold.
        NextLevel();
        if (boolgamebegin && !nextLevelB && !gameoverB && !gamePauseB && !gameReadyB && !gamewinB) {
            // checkBounds runs before checkCollision, so a bullet that just left the playfield is
            // already hidden and cannot score.
            checkBounds();
            checkCollision();
            AIOfGame();
            moveBullets();
            pointerAction();
            checkTime();
            gameOver();
            gameWin();
        }
        // NextLevel sets mTimer to 1, so the level-clear image stays for 50 frames until mTimer
        // reaches 50; Life and the miss count are then restored, and play resumes directly or
        // after the full-screen ad if its image loaded.
        if (nextLevelB) {
            g.drawImage(levelClearImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            if (mTimer % 50 == 0) {
                mTimer = 0;
                ufoMiss = 0;
                Life = ScreenH / 4;
                nextLevelB = false;
                if (fsa.addImg != null) {
                    boolgamebegin = false;
                    CurrentScreen = FSAScreen;
                } else {
                    boolgamebegin = true;
                }
            } else {
                mTimer++;
            }
        }
        try {
            // gameOver sets mTimer to 1, so the game-over image shows until mTimer reaches 60;
            // then exit draws the result screen and mTimer stays 0, so each later frame redraws
            // that screen.
            if (gameoverB) {
                if (mTimer % 60 == 0) {
                    exit(g);
                    mTimer = 0;
                } else {
                    g.drawImage(gameOver.getImage(), getWidth() / 2 - gameOver.getImage().getWidth() / 2, getHeight() / 2 - gameOver.getImage().getHeight() / 2, 0);
                    mTimer++;
                }
            }

            if (gamewinB) {
                if (mTimer % 60 == 0) {
                    exit(g);
                    mTimer = 0;
                } else {
                    g.drawImage(gameWin.getImage(), getWidth() / 2 - gameWin.getImage().getWidth() / 2, getHeight() / 2 - gameWin.getImage().getHeight() / 2, 0);
                    mTimer++;
                }
            }
            // Inside the try, so an exception in the end-screen drawing also skips the ads and
            // back button for that frame.
            drawAdd(g);
            drawBack(g);
        } catch (Exception e) {
            System.out.println("sjcjisjcskjcnsjk");
        }

    }

    /**
     * Yellow bar of height Life * 2 inside a red outline ScreenH / 2 tall, both from y ScreenH /
     * 4; at full Life (ScreenH / 4) the bar fills the outline, and it shrinks upward as Life
     * drops.
     */
    public void lifeBarVertical(Graphics g) {
        g.setColor(255, 255, 0);
        g.fillRect(ScreenW / 16 - ScreenW / 48, ScreenH / 4, ScreenW / 48, Life * 2);
        g.setColor(255, 0, 0);
        g.drawRect(ScreenW / 16 - ScreenW / 48, ScreenH / 4, ScreenW / 48, ScreenH / 2);
        g.setColor(0, 0, 0);

    }

    /**
     * Draw Ready.
     */
    public void drawReady(Graphics g) {
        g.drawImage(imgReady, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Draw Pause.
     */
    public void drawPause(Graphics g) {
        g.drawImage(imgPause, ScreenW / 2 - imgPause.getWidth() / 2, ScreenH / 2 - imgPause.getHeight() / 2, 0);
    }

    /**
     * Hook for drawing the left button; draws nothing.
     *
     * @param g Graphics type
     */
    public void drawLeftButton(Graphics g) {
    }

    /**
     * Hook for drawing the right button; draws nothing.
     *
     * @param g Graphics type
     */
    public void drawRightButton(Graphics g) {
    }

    /**
     * Hook for drawing the time left; draws nothing.
     */
    public void drawtimeLeft(Graphics g) {
    }

    /**
     * Draw total score.
     *
     * @param g Graphics type
     */
    public void drawTotalScore(Graphics g) {
        // Placed at y 50 minus the ad displacement, the line where the top ad banner ends.
        g.drawImage(totalScoreImage, ScreenW / 2 - totalScoreImage.getWidth() / 2, 50 - AdsHeightDisplacement, 0);
    }

    /**
     * Hook for drawing the number of missed objects; draws nothing.
     *
     * @param g Graphics type
     */
    public void drawufoMissed(Graphics g) {
    }

    /**
     * Artificial Intelligence of the Game a) Handle the Bombs b) Handle all the
     * ufo's
     */
    public void AIOfGame() {
        // Every mTimerRange frames one random parachute slot is shown; if that slot is already
        // falling, nothing spawns that time.
        if (mTimer % mTimerRange == 0) {
            mUfoRandomNo = mRandomVar.nextInt(mMaxparachutes);
            if (!gameparachute[mUfoRandomNo].getSprite().isVisible()) {
                gameparachute[mUfoRandomNo].getSprite().setVisible(true);
            }
        }
        // Wraps at 10000 so the counter stays small; the modulo tests start over from 0.
        if (mTimer >= 10000) {
            mTimer = 0;
        } else {
            mTimer++;
        }
        //Bomb
        if (mTimer % 200 == 0 && !gameBomb.getSprite().isVisible()) {
            gameBomb.getSprite().setVisible(true);
            // x is drawn from 5 up to ScreenW minus bomb width minus 6; with ScreenW 240 and a 20
            // px bomb, nextInt(210) + 5 gives 5 to 214.
            gameBomb.setPosition(mRandomVar.nextInt(ScreenW - gameBomb.getSprite().getWidth() - 5 - 5) + 5, mBoundUpY);
        }

        //Falling parachute Movements and other Behaviours
        for (int i = 0; i < mMaxparachutes; i++) {
            if (gameparachute[i].getSprite().isVisible()) {
                gameparachute[i].move();
                // Parachutes count as missed at the canvas bottom, the bomb at mBoundDownY above
                // the bottom ad; each miss adds to ufoMiss and takes mDecLifeRec off Life while
                // Life is above 0.
                if (gameparachute[i].getSprite().getY() + gameparachute[i].getSprite().getHeight() >= getHeight()) {
                    gameparachute[i].getSprite().setVisible(false);
                    ufoMiss++;
                    // Sends the parachute back to its start for slot i so it can spawn again.
                    gameparachute[i].setPosition(i);

                    if (Life > 0) {
                        Life -= mDecLifeRec;
                    }
                }
            }
        }
        if (gameBomb.getSprite().isVisible()) {//Bomb
            gameBomb.move();
            if ((gameBomb.getSprite().getY() + gameBomb.getSprite().getHeight()) >= (mBoundDownY)) {
                gameBomb.setVisibility(false);
                ufoMiss++;
                //Reduse Life
                if (Life > 0) {
                    Life -= mDecLifeRec;
                }
            }
        }
    }

    /**
     * Move to next level or stage of the game
     */
    public void NextLevel() {
        // Spawn interval by stage: 5 at start, then 8 - 2 = 6 after 500 points, 4 after 1000 and 2
        // after 1500; stageNo 4 matches no branch.
        if (stageNo == 1 && score >= 500 && !nextLevelB) {
            nextLevelB = true;
            // mTimer is set to 1 so the level-clear delay in gameDrawSection does not end on its
            // first frame.
            mTimer = 1;
            stageNo++;
            mTimerRange = 8;
            if (mTimerRange > 2) {
                mTimerRange = mTimerRange - 2;
            }
        } else if (stageNo == 2 && score >= 1000 && !nextLevelB) {
            nextLevelB = true;
            mTimer = 1;
            stageNo++;

            if (mTimerRange > 2) {
                mTimerRange = mTimerRange - 2;
            }
        } else if (stageNo == 3 && score >= 1500 && !nextLevelB) {
            nextLevelB = true;
            mTimer = 1;
            stageNo++;

            if (mTimerRange > 2) {
                mTimerRange = mTimerRange - 2;
            }
        }
    }

    /**
     * Game Over
     */
    public void gameOver() {
        // Ends the game on the 16th miss, counting both parachutes and bombs.
        if (ufoMiss > 15) {
            gameoverB = true;
            mTimer = 1;
        }

    }

    /**
     * Game Win.
     */
    public void gameWin() {
        // If this and gameOver both fire in one step, both flags are set and exit shows the
        // game-over text, since it tests gameoverB first.
        if (score >= 2000) {
            gamewinB = true;
            mTimer = 1;
        }
    }

    /**
     * Control bullet fire.
     */
    public void moveBullets() {
        //For moving Bullet
        if (FireB) {

            // mBulletTimer only advances while FireB is set, so a new shot may wait up to four
            // frames for the next multiple of 5; a slot still in flight is not relaunched.
            if (mBulletTimer % 5 == 0) {
                if (mNoOfBullet >= mMaxBullets) {
                    mNoOfBullet = 0;
                }
                if (!gameBullet[mNoOfBullet].getSprite().isVisible()) {
                    gameBullet[mNoOfBullet].getSprite().setVisible(true);
                    gameBullet[mNoOfBullet].setPosition(X1[mNoOfBullet], Y1[mNoOfBullet]);
                }
                mNoOfBullet++;
            }
            if (mBulletTimer >= 10000) {
                mBulletTimer = 0;
            } else {
                mBulletTimer++;
            }
            for (i = 0; i < mMaxBullets; i++) {
                if (gameBullet[i].getSprite().isVisible()) {
                    // Position is worked out from the current speed before speed grows, so the
                    // bullet moves outward from the canon in equal steps; with getHeight() 320
                    // each step is 40 px.
                    X1[i] = gameCanon.getSprite().getX() + gameCanon.getSprite().getWidth() / 4 + (int) (Math.cos(angle[i] * 0.0174532925) * speed[i]);
                    Y1[i] = gameCanon.getSprite().getY() + gameCanon.getSprite().getHeight() / 3 + (int) (Math.sin(angle[i] * 0.0174532925) * speed[i]);
                    speed[i] = speed[i] + getHeight() / 8;
                    gameBullet[i].setPosition(X1[i], Y1[i]);
                }
            }
        }//End main if
    }//End of Method

    /**
     * Rotates the canon and the firing angle while left or right is held.
     */
    public void pointerAction() {
        // Each held direction turns 5 degrees and one canon frame per logic step; 14 steps from
        // the centre reach angle 200 with frame 0, or angle 340 with frame 28.
        for (int i = 0; i < mMaxBullets; i++) {
            if (moveLeftB) {
                // Turning hides the bullet in flight, so a shot never continues along an angle the
                // canon has left, and its speed goes back to 0, so the next shot starts at the canon.
                gameBullet[i].getSprite().setVisible(false);
                speed[i] = 0;

                angle[i] = angle[i] - 5;
                if (frame > 0) {
                    frame--;
                    System.out.println("Frame No Left :: " + frame);
                }
                gameCanon.getSprite().setFrame(frame);
                // At the arc limit the turn flag is cleared, so holding the key stops turning.
                if (angle[i] < 200) {
                    angle[i] = 200;
                    moveLeftB = false;
                }
                System.out.println("Left Angle :: " + angle[i]);
            }
            if (moveRightB) {
                gameBullet[i].getSprite().setVisible(false);
                speed[i] = 0;
                angle[i] = angle[i] + 5;
                if (frame < 28) {
                    frame++;
                    System.out.println("Frame No RIGHT " + frame);
                }
                gameCanon.getSprite().setFrame(frame);
                if (angle[i] > 340) {
                    angle[i] = 340;
                    moveRightB = false;
                }
                System.out.println("Right Angle :: " + angle[i]);
            }
        }
    }

    /**
     * Check Boundries of the screen and visibility of the bullet.
     */
    public void checkBounds() {
        // A bullet past the left, right or top bound is hidden and FireB cleared, so each fire
        // command gives one shot.
        for (i = 0; i < mMaxBullets; i++) {
            if (gameBullet[i].getSprite().isVisible()) {
                if ((X1[i] < mBoundLeftX) || (Y1[i] < mBoundUpY) || X1[i] > mBoundRightX) {
                    gameBullet[i].getSprite().setVisible(false);
                    FireB = false;
                    speed[i] = 0;
                    // The bullet is parked back at the canon with zero speed, ready for the next
                    // shot.
                    X1[i] = gameCanon.getSprite().getX() + gameCanon.getSprite().getWidth() / 4 + (int) (Math.cos(angle[i] * 0.0174532925) * speed[i]);
                    Y1[i] = gameCanon.getSprite().getY() + (int) (Math.sin(angle[i] * 0.0174532925) * speed[i]);
                    gameBullet[i].getSprite().setPosition(X1[i], Y1[i]);
                }
            }
        }

    }

    /**
     * Check Collisions between object like UFO, bomb, bullet, ufo,.
     */
    public void checkCollision() {
        for (int i = 0; i < mMaxBullets; i++) {
            if (gameBullet[i].getSprite().isVisible()) {
                for (int j = 0; j < mMaxparachutes; j++) {

                    // Pixel-level test; MIDP reports no collision when either sprite is hidden, so
                    // parachutes not falling cannot be hit.
                    if (gameBullet[i].getSprite().collidesWith(gameparachute[j].getSprite(), true)) {
                        gameparachute[j].getSprite().setVisible(false);
                        // The blast is shown where the parachute was hit, and the parachute goes
                        // back to its start slot; the bullet keeps flying.
                        gameBlast.setPosition(gameparachute[j].getSprite().getX(), gameparachute[j].getSprite().getY());
                        gameBlast.getSprite().setVisible(true);
                        gameparachute[j].setPosition(j);
                        score += 10;
                    }

                    //Check collision between bullet and bomb
                    if ((gameBomb.getSprite().isVisible()) && (gameBomb.getSprite().collidesWith(gameBullet[i].getSprite(), true))) {
                        gameBomb.getSprite().setVisible(false);
                        score = score + 10;
                    }
                }

            }
        }
        //Hide the blast after a few frames
        if (gameBlast.getSprite().isVisible()) {
            // Keeps the blast up for 3 logic steps; a new hit during that time moves it without
            // restarting the count.
            mBlastCounter++;
            if (mBlastCounter == 3) {
                gameBlast.getSprite().setVisible(false);
                mBlastCounter = 0;
            }
        }
    }

    /**
     * Check time and reduce it.
     */
    public void checkTime() {
        // timeLeft drops every 18 values of t; since t wraps at 1000, the step from 990 back to 0
        // takes only 11 frames.
        if (t % 18 == 0) {
            if (timeLeft > 0) {
                timeLeft--;
            }
        }
        if (t >= 1000) {
            t = 0;
        } else {
            t++;
        }
    }

    /**
     * Load the images of the score bar, buttons and messages, and of all game
     * objects.
     */
    public void loadImage() {
        try {
            // Images are scaled to fractions of the screen; on 240x320 the score label becomes
            // 32x16 and each arrow 33x37.
            totalScoreImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/score.png"), (int) (ScreenW * 0.13333333333333333), (int) (ScreenH * 0.05));
            levelClearImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/levelclear.png"), ScreenW, ScreenH);
            imgLeft = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/left.png"), (int) (ScreenW * 0.1375), (int) (ScreenH * 0.115625));
            imgRight = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/right.png"), (int) (ScreenW * 0.1375), (int) (ScreenH * 0.115625));
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/pause.png"), (int) (ScreenW * 0.6541666666666667), (int) (ScreenH * 0.140625));
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/ready.png"), (int) (ScreenW * 0.5749999999999998), (int) (ScreenH * 0.171875));
        } catch (IOException ex) {
            System.out.println("Exception loadImage--MyGameCanvas " + ex);
        }
        fsa.LoadImages(ScreenW, ScreenH);
        gameBackground.load();

        gameCanon.load();
        // Each parachute gets its own load argument, 1 to 3.
        gameparachute[0].load(1);
        gameparachute[1].load(2);
        gameparachute[2].load(3);
        for (int i = 0; i < mMaxBullets; i++) {
            gameBullet[i].load();
        }
        gameBlast.load();
        gameBomb.load();
        gameOver.load();
        gameWin.load();
    }

    /**
     * CREATE THE SPRITE OF THE IMAGES.
     */
    public void createSprite() {
        // Run after loadImage and before setInitials, which reads the canon sprite.
        gameCanon.createSprite();
        for (int i = 0; i < mMaxparachutes; i++) {
            gameparachute[i].createSprite();
        }
        for (int i = 0; i < mMaxBullets; i++) {
            gameBullet[i].createSprite();
        }
        gameBlast.createSprite();
        gameBomb.createSprite();
    }

    /**
     * Handle keyPressed with reference the keyCode passed: 4 and 6 turn the
     * canon, 5 fires, * pauses, # resumes, up/down/ok move through the ads.
     *
     * @param keyCode of the key pressed.
     */
    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {
            case KEY_NUM6:
                // Turning clears FireB, so after aiming fire must be pressed again; pointerAction
                // also hides the bullet in flight.
                moveRightB = true;
                FireB = false;
                break;
            case KEY_NUM4:
                moveLeftB = true;
                FireB = false;
                break;
            case KEY_NUM5:
                //fire
                FireB = true;
                break;
            // boolgamebegin is one of the conditions for the logic step, so star freezes play and
            // pound resumes it.
            case KEY_POUND:
                boolPause = false;
                boolgamebegin = true;
                break;
            case KEY_STAR:
                boolPause = true;
                // pause...
                boolgamebegin = false;
                break;

            // Device key codes; the inline comments name -1, -2 and -5, and -7 returns to the menu
            // screen.
            case -7:
                AppMidlet.StartMenuScreen();
                break;
            case -1: // up
                HandleUp();
                break;
            case -2: // down
                HandleDown();
                break;
            case -5: // ok
                HandleOkKey();
                break;
            default:
                break;
        }
    }

    /**
     * Called when a key is pressed.
     *
     * @param keyCode is the code of the key that was pressed.
     *
     */
    protected void keyPressed(int keyCode) {
        // Keys are ignored while the screen size differs from the original; otherwise they go to
        // the game or the ad, then a repaint is asked for.
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyPresssedMenu(keyCode);
            } else {
                fsa.keyPressed(keyCode);
            }
            repaint();
        }
    }

    /**
     * Releasing 4 or 6 stops the turn started in keyPresssedMenu; releasing -7 stops play and
     * returns to the menu.
     */
    public void keyReleasedMenu(int key) {
        switch (key) {
            case KEY_NUM6:
                moveRightB = false;
                break;
            case KEY_NUM4:
                moveLeftB = false;
                break;
            case -7:
                boolgamebegin = false;
                AppMidlet.StartMenuScreen();
                break;
            default:
                break;
        }
    }

    /**
     * Called when a key is released.
     *
     * @param keyCode is the code of the key that was released.
     *
     */
    protected void keyReleased(int keyCode) {
        if (screen_size) {
            // Releases are handled only while boolgamebegin is true.
            if (boolgamebegin) {
                keyReleasedMenu(keyCode);
            }
        }
    }

    /**
     * Moves the selection up; play runs only when it lands on the game row. With both ads on, 1
     * goes to 0 (top ad, play stopped) and 0 goes to -1 and wraps to 2; landing on row 1 also
     * pauses.
     */
    public void HandleUp() {
        selectedMenu--;
        if (selectedMenu != MaxMenuItem) {
            boolgamebegin = false;
        }
        if (selectedMenu == MaxMenuItem) {
            boolgamebegin = true;
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
        if (selectedMenu == 1 && !gamePauseB) {
            gamePauseB = true;
        }
    }

    /**
     * Moves the selection down; with both ads on, 1 goes to 2 and 2 wraps to 0. With both ads off,
     * 1 goes to 2, wraps back to 1 with play stopped and pauses if not in the ready phase, so ok
     * is needed to resume.
     */
    public void HandleDown() {
        selectedMenu++;
        if (selectedMenu != MaxMenuItem) {
            boolgamebegin = false;
        }
        if (selectedMenu == MaxMenuItem) {
            boolgamebegin = true;
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }

        if (selectedMenu == 1 && !gamePauseB && !gameReadyB) {
            gamePauseB = true;
        }
    }

    /**
     * Handles the ok key: opens the selected ad or resumes the game.
     *
     */
    public void HandleOkKey() {
        // Rows 0 and MaxMenuItem + 1 are the ad rows; any other row resumes play on the game row.
        if (selectedMenu == 0) {
            openTopURl();
        } else if (selectedMenu == MaxMenuItem + 1) {
            openBottumURl();
        } else {
            if (gamePauseB) {
                gamePauseB = false;
            }
            selectedMenu = 1;
            boolgamebegin = true;
        }
    }

    public void drawBack(Graphics g) {
        // Bottom-right corner; pointerPressed and pointerReleased test this same rectangle.
        g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(), ScreenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Draws the game over image.
     *
     * @param g Graphics type.
     */
    public void drawGameover(Graphics g) {
        // Centred horizontally at one third of the screen height.
        g.drawImage(imgovr, ScreenW / 2, ScreenH / 3, Graphics.HCENTER | Graphics.VCENTER);

    }

    /**
     * Same placement as drawGameover, using the win image.
     */
    public void drawGamewin(Graphics g) {
        g.drawImage(imgWin, ScreenW / 2, ScreenH / 3, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Draws the final result screen.
     */
    public void exit(Graphics g) {
        // Only draws; leaving this screen is done with the back key or back button, which open the
        // menu.
        g.setFont(ResultFont);
        g.setColor(00, 00, 00);
        g.fillRect(0, 0, getWidth(), getHeight());

        g.setColor(255, 255, 255);
        g.drawImage(MenuCanvas.iFScreen, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        if (gameoverB) {
            // Score line goes one font height above the centre and the prompt one font height
            // below.
            g.drawString("Your Score is: " + (int) score, ScreenW / 2, (ScreenH / 2) - ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        } else if (gamewinB) {
            g.drawString("Congrats!  YOU WIN: ", ScreenW / 2, (ScreenH / 2) - ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        }
        g.drawString("Press Back to Play Again", ScreenW / 2, (ScreenH / 2) + ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
    }

    private void drawAdd(Graphics g) {
        try {
            // A 2 px green line marks the selected ad: under the top banner at y 50 minus
            // displacement, or over the bottom banner.
            if (selectedMenu == 0) {
                g.setColor(0, 255, 0);
                g.fillRect(0, 50 - AdsHeightDisplacement, ScreenW, 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0, 255, 0);
                g.fillRect(0, ScreenH - 50 - 2 + AdsHeightDisplacement, ScreenW, 2);
            }
            // The top banner is anchored by its bottom edge at that same line, and the bottom
            // banner by its top edge at ScreenH - 50 plus displacement; for ScreenH 320 that is y
            // 35 and y 285.
            g.drawImage(MenuCanvas.addImg1, getWidth() / 2 - MenuCanvas.addImg1.getWidth() / 2, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
            g.drawImage(MenuCanvas.addImg, getWidth() / 2 - MenuCanvas.addImg.getWidth() / 2, ScreenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
        } catch (Exception e) {
            System.out.println("Exception drawAdd with GameCanvas : " + e);
        }
    }

    /**
     * Starts the timer that runs the game.
     *
     */
    public void startTimer() {
        // Guard so a second call cannot start a second timer.
        if (timer1 == null) {
            timer1 = new Timer();
            // First run after 100 ms, then every 50 ms, with this canvas passed to the task.
            timer1.schedule(new GameAnimation(this), 100, 50);
        }
    }

    /**
     * Called when the pointer is pressed. Handles the back button, the ads and
     * the game controls.
     */
    protected void pointerPressed(int x, int y) {
        // Checked in order: back corner, top ad strip, bottom ad strip; game controls only while
        // boolgamebegin is true. Both strips use the bottom ad image's height.
        if ((x > (ScreenW - LoadingCanvas.back.getWidth()) && (y > ScreenH - LoadingCanvas.back.getHeight()))) {
            AppMidlet.StartMenuScreen();
        } else if (y < (MenuCanvas.addImg.getHeight())) {
            openTopURl();
        } else if (y >= (ScreenH - MenuCanvas.addImg.getHeight())) {
            openBottumURl();
        } else if (boolgamebegin) {
            calculateSelectionitem(x, y);
        }
    }

    void calculateSelectionitem(int x, int y) {
        // Taps beyond the 50 px banner lines select that ad and open it through HandleOkKey.
        if (y >= (ScreenH - 50 + AdsHeightDisplacement)) {
            selectedMenu = MaxMenuItem + 1;
            HandleOkKey();
        } else if (y < 50 - AdsHeightDisplacement) {
            selectedMenu = 0;
            HandleOkKey();
        }

        // Horizontal zones: on 240 px with 33 px arrows, x up to 44 turns left, x over 196 turns
        // right, and x right of centre minus a quarter of the canon width fires.
        if (x <= imgLeft.getWidth() + getWidth() / 21) {
            moveLeftB = true;
        } else if (x > getWidth() - imgRight.getWidth() - getWidth() / 21) {
            moveRightB = true;
        } else if (x > ScreenW / 2 - Canon.mCanonSprite.getWidth() / 4) {
            FireB = true;
        }
    }

    /**
     * Called when the pointer is released. Stops the canon turning, resumes a
     * paused game and handles the back button.
     *
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            // RScreen is handled like the game screen; every release here stops turning.
            if (CurrentScreen == GScreen || CurrentScreen == RScreen) {
                moveLeftB = false;
                moveRightB = false;
                // A tap within one pause-image height of the vertical centre resumes a paused game
                // and puts the selection back on the game row.
                if (x > 0 && x < ScreenW && y > getHeight() / 2 - imgPause.getHeight() && y < getHeight() / 2 + imgPause.getHeight() && gamePauseB) {
                    gamePauseB = false;
                    selectedMenu = 1;
                    boolgamebegin = true;
                }
                if ((x > (ScreenW - LoadingCanvas.back.getWidth()) && (y > ScreenH - LoadingCanvas.back.getHeight()))) {
                    boolgamebegin = false;
                    AppMidlet.StartMenuScreen();
                }
            } else {
                fsa.pointerReleased(x, y);
            }
        }
    }

    /**
     * Called when the pointer is dragged. calculate the Movement Of the pointer
     *
     * @param x coordinate
     * @param y coordinate
     */
    protected void pointerDragged(int x, int y) {
        // Unlike pointerPressed, this runs without the back or ad-strip checks, so each drag event
        // re-reads the zones and dragging near the ad lines can open an ad.
        calculateSelectionitem(x, y);
        repaint();
    }

    /**
     * Pauses the game and opens the URL of the bottom ad.
     */
    void openBottumURl() {
        // Pauses first, so the game stays frozen behind the platform request; any exception from
        // the request is ignored.
        gamePauseB = true;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    /**
     * Pauses the game and opens the URL of the top ad.
     */
    void openTopURl() {
        // Same as openBottumURl, with the top ad URL.
        gamePauseB = true;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }
    }
}
