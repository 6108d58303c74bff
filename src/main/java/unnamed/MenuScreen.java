/*
 * Runs the main menu as three sliding panels. cursorMode picks the active panel, 0 for mainPanel,
 * 1 for optionsPanel and 2 for difficultyPanel, and cursorIndex picks a row in it. A tap on a row
 * starts a panel change, opens another screen, toggles sound, sets Constants.difficulty and starts
 * gameplay, or saves and quits. A change runs in two stages: the tap gives the outgoing panel a
 * Slide and sets pressRequested and transitioning, then update gives the incoming panel its Slide
 * once the outgoing panel reports finished. render draws the panels, the title, a blinking prompt,
 * the row highlight and the sound icon.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends GameScreen
    {
        public Sprite mainPanel;
        public Sprite title;
        public Sprite optionsPanel;
        public Sprite difficultyPanel;
        public Sprite soundIcon;
        public Sprite highlight;
        public Game game4;
        public boolean wasTapped;
        /**
         * Set by the tap that starts a panel change, and cleared in update once the panels
         * involved report finished. While it is set, the highlight is hidden, and row 0, mode 0's
         * row 2 and all d-pad moves do nothing.
         */
        public boolean transitioning;
        /**
         * Marks a change whose second stage has not started yet; update clears it when it hands
         * the incoming panel its Slide.
         */
        public boolean pressRequested;
        public boolean introDone;
        /**
         * playSelected is set once optionsPanel has taken its Slide in mode 1, and optionsSelected
         * once difficultyPanel has taken its Slide in mode 2. The return to mode 0 uses them to
         * tell which panel it is leaving.
         */
        public boolean playSelected;
        public boolean optionsSelected;
        public int frameCounter;
        public int blinkTimer;
        // button slides...
        public int slideX;
        /**
         * slideX and slideY give the spot where each panel rests while shown, and mainPanel's
         * first Slide is built from them.
         */
        public int slideY;
        public int buttonX;
        public int menuTop;
        // prompt position...
        public int hintY;
        public int soundIconX;
        public int soundIconY;
        /**
         * Row within the active panel: 0 to 4 in mode 0, 0 to 2 in mode 1 and 0 to 3 in mode 2,
         * bounded by the d-pad code at the end of update.
         */
        public int cursorIndex;
        public int cursorMode;
        /**
         * Both motions are rebuilt on every panel change. slideInMotion, built with screenHeight,
         * goes to the panel that is leaving, and slideOutMotion, built with slideY, goes to the
         * panel that is arriving.
         */
        public Slide slideInMotion;
        public Slide slideOutMotion;
        
        public final void onEnter()
        {
            // cached reference to the Game subclass
            game4 = (Game)game;
            
            // set frame delay
            game.setFrameDelay(20);
            game.sync();
            
            // reset timers
            blinkTimer = 0;
            frameCounter = 0;
            game.sync();
            
            // smallFont is used by other screens too; HighScoreScreen sets this same colour back
            // when it exits.
            game4.smallFont.setColorRgb(255, 0, 128);
            game.sync();
            
            // reset some flags...
            optionsSelected = false;
            playSelected = false;
            game.sync();
            
            cursorMode = 0;
            cursorIndex = 0;
            game.sync();
            
            // button slide values...
            buttonX = 105;
            slideX = 105;
            slideY = 130;
            // One pixel below the screen, so mainPanel starts out of view.
            menuTop = screenHeight + 1;
            game.sync();
            
            // sound icon position...
            soundIconX = 190;
            soundIconY = 147;
            game.sync();
            
            // press a button
            hintY = screenHeight - (game4.smallFont.getLineHeight() + 10);
            // With introDone set, title only advances after the first tap, and mainPanel
            // waits for title to finish. Nothing slides until the player presses.
            introDone = true;
            game.sync();
            
            // reset flags...
            pressRequested = false;
            transitioning = false;
            wasTapped = false;
            
            setBackground(Util.loadImage("10"));
            game.sync();
            
            // load gfx
            title = new Sprite("10");
            game.sync();
            mainPanel = new Sprite("16");
            title.setPosition(0, 0);
            game.sync();
            mainPanel.setPosition(buttonX, menuTop);
            game.sync();
            optionsPanel = new Sprite("18");
            game.sync();
            optionsPanel.setPosition(screenWidth, slideY);
            game.sync();
            soundIcon = new Sprite("17");
            game.sync();
            difficultyPanel = new Sprite("6");
            game.sync();
            difficultyPanel.setPosition(screenWidth, slideY);
            // title starts at the top and gets a Slide built with screenHeight. mainPanel starts
            // below the screen and gets one built from slideX and slideY.
            Slide s1 = new Slide(0, screenHeight, 120);
            game.sync();
            Slide s2 = new Slide(slideX, slideY, 120);
            game.sync();
            title.setMotion(s1);
            mainPanel.setMotion(s2);
            game.sync();
            highlight = new Sprite("24");
            // Menu music only starts if sound was left on.
            if (Constants.soundOn)
            {
                game4.soundManager.play(Constants.sounds[0]);
            }
            game.sync();
        }

        public final void drawLoading(Graphics g)
        {
            game4.backdrop.draw(g);
            game4.drawLoading(g);
            game4.largeFont.drawCenteredText(g, "www.studio.example", Util.scaleY(890));
        }

        public final void onExit()
        {
            // Stops the sound started on entry, releases every sprite and drops the Slides before
            // asking for a collection.
            game4.soundManager.stop();
            mainPanel.release();
            title.release();
            optionsPanel.release();
            difficultyPanel.release();
            soundIcon.release();
            highlight.release();
            slideOutMotion = null;
            slideInMotion = null;
            soundIcon = null;
            difficultyPanel = null;
            optionsPanel = null;
            title = null;
            mainPanel = null;
            highlight = null;
            System.gc();
        }

        public final void update(int dt)
            throws Exception
        {
            frameCounter += dt;
            blinkTimer += dt;
            
            // position prompts accordingly...
            switch (cursorMode)
            {
                case 0:
                {
                    // Row pitch differs per panel: 33 pixels from y 146 in mode 0, and 35 from y
                    // 145 in modes 1 and 2, with mode 1 also 4 pixels further left. Row 2 of mode
                    // 0 lands at y 212.
                    highlight.setPosition(114, 146 + (cursorIndex * 33));
                }
                break;

                case 2:
                {
                    highlight.setPosition(114, 145 + (cursorIndex * 35));
                }
                break;

                case 1:
                {
                    highlight.setPosition(110, 145 + (cursorIndex * 35));
                }
                
                break;
            }
            
            // The first tap starts title moving. Until then it only advances when
            // introDone is false.
            if (wasTapped)
            {
                title.advance(dt);
            }
            
            if (!introDone)
            {
                title.advance(dt);
            }
            
            if (introDone)
            {
                if (title.finished)
                {
                    mainPanel.advance(dt);
                }
            }
            else
            {
                mainPanel.advance(dt);
            }
            
            highlight.advance(dt);
            // The incoming panel for the new mode only moves once mainPanel has completed its
            // motion.
            if (mainPanel.finished)
            {
                switch (cursorMode)
                {
                    case 0:
                    {
                        optionsPanel.advance(dt);
                        difficultyPanel.advance(dt);
                        // In mode 0 both side panels keep advancing. transitioning clears when
                        // optionsPanel is finished while playSelected is set, or when
                        // difficultyPanel is finished while optionsSelected is set.
                        if (optionsPanel.finished && cursorMode == 0 && playSelected)
                        {
                            transitioning = false;
                        }
                        if (difficultyPanel.finished && cursorMode == 0 && optionsSelected)
                        {
                            transitioning = false;
                        }
                    }
                    break;

                    case 1:
                    {
                        optionsPanel.advance(dt);
                        // pressRequested was set by the tap that entered this mode. It is consumed
                        // here to start the second stage of the change: optionsPanel gets
                        // slideOutMotion.
                        if (pressRequested)
                        {
                            pressRequested = false;
                            optionsPanel.setMotion(slideOutMotion);
                            playSelected = true;
                        }
                    }
                    break;

                    case 2:
                    {
                        difficultyPanel.advance(dt);
                        // Same second stage for mode 2. Setting optionsSelected lets the return
                        // path know that difficultyPanel was the panel shown.
                        if (pressRequested)
                        {
                            pressRequested = false;
                            difficultyPanel.setMotion(slideOutMotion);
                            optionsSelected = true;
                        }
                    }
                    break;

                }
            }
            // This block and the next run whether or not mainPanel has finished, so the return to
            // mode 0 can start while mainPanel.finished is still cleared.
            if (optionsPanel.finished)
            {
                switch (cursorMode)
                {
                    // On the way back to mode 0, mainPanel gets slideOutMotion once optionsPanel
                    // has finished, but only if playSelected was set on entering mode 1.
                    case 0:
                    {
                        mainPanel.advance(dt);
                        if (pressRequested && playSelected)
                        {
                            playSelected = false;
                            pressRequested = false;
                            mainPanel.setMotion(slideOutMotion);
                        }
                    }
                    break;

                    // Mode 1's change is complete once optionsPanel and mainPanel have both
                    // finished; mode 2 below ends the same way with difficultyPanel.
                    case 1:
                    {
                        if (mainPanel.finished)
                        {
                            transitioning = false;
                        }
                    }
                    break;
                    
                }
            }
            if (difficultyPanel.finished)
            {
                switch (cursorMode)
                {
                    case 0:
                    {
                        mainPanel.advance(dt);
                        // Same return path as the options panel's branch above, keyed on optionsSelected
                        // from mode 2.
                        if (pressRequested && optionsSelected)
                        {
                            optionsSelected = false;
                            pressRequested = false;
                            mainPanel.setMotion(slideOutMotion);
                        }
                    }
                    break;

                    case 2:
                    {
                        if (mainPanel.finished)
                        {
                            transitioning = false;
                        }
                    }
                    break;

                }
            }
            if (game.tapped)
            {
                game.tapped = false;
                // Any tap stops the blinking prompt for good and lets title advance.
                wasTapped = true;
                // Rows act per mode. Row 0 enters mode 2, toggles sound or picks difficulty 0. Row
                // 1 opens InfoScreen or HighScoreScreen, or picks difficulty 1. Row 2 enters mode
                // 1, returns to mode 0 or picks difficulty 2. Row 3 opens ConfirmScreen or returns
                // from mode 2. Row 4 saves and quits.
                switch (cursorIndex)
                {
                    case 0:
                    {
                        // Every row 0 action needs title and mainPanel finished and no change
                        // under way.
                        if (title.finished && mainPanel.finished && !transitioning)
                        {
                            switch (cursorMode)
                            {
                                case 0:
                                {
                                    // First stage of the change to mode 2: mainPanel is placed at
                                    // the slide position and given slideInMotion now. The update
                                    // step then finishes the change once it completes.
                                    slideInMotion = new Slide(slideX, screenHeight, 150);
                                    slideOutMotion = new Slide(slideX, slideY, 150);
                                    mainPanel.setPosition(slideX, slideY);
                                    difficultyPanel.setPosition(slideX, screenHeight);
                                    game.tapped = false;
                                    mainPanel.setMotion(slideInMotion);
                                    pressRequested = true;
                                    transitioning = true;
                                    cursorMode = 2;
                                    cursorIndex = 0;
                                }
                                break;

                                case 1:
                                {
                                    // soundFlag flips on every toggle, independently of soundOn.
                                    if (Constants.soundFlag)
                                    {
                                        Constants.soundFlag = false;
                                    }
                                    else
                                    {
                                        Constants.soundFlag = true;
                                    }
                                    if (Constants.soundOn)
                                    {
                                        game4.soundManager.stop();
                                        Constants.soundOn = false;
                                        // slot 6 of this table stores the sound setting
                                        game4.highScores.easyScores[6] = 0;
                                        // Leaves the switch so the turning-on steps below are
                                        // skipped.
                                        break;
                                    }
                                    game4.soundManager.play(Constants.sounds[0]);
                                    Constants.soundOn = true;
                                    game4.highScores.easyScores[6] = 1;
                                }
                                break;

                                case 2:
                                {
                                    Constants.difficulty = 0;
                                    // Rows 0 to 2 of mode 2 set difficulty to 0, 1 or 2 and
                                    // replace the menu with gameplay.
                                    game.setScreen(new GameplayScreen());
                                }
                                break;

                            }
                        }
                    }
                    break;

                    case 1:
                    {
                        switch (cursorMode)
                        {
                            case 0:
                            {
                                // Opens only once title and mainPanel have finished, and hands
                                // this menu to InfoScreen as its next screen.
                                if (title.finished && mainPanel.finished)
                                {
                                    InfoScreen information = new InfoScreen(Util.getString("1"), game4.smallFont, this);
                                    game.pushScreen(information);
                                }
                            }
                            break;

                            case 2:
                            {
                                Constants.difficulty = 1;
                                game.setScreen(new GameplayScreen());
                            }
                            break;

                            case 1:
                            {
                                // Pushed without the title and mainPanel check that row 1 uses in
                                // mode 0.
                                game.pushScreen(new HighScoreScreen());
                            }
                            break;

                        }
                    }
                    break;

                    case 2:
                    {
                        // Row 2 only reacts after mainPanel has finished its motion.
                        if (mainPanel.finished)
                        {
                            switch (cursorMode)
                            {
                                case 0:
                                {
                                    if (!transitioning)
                                    {
                                        // Same first stage as row 0, but into mode 1, with
                                        // optionsPanel waiting below the screen.
                                        slideInMotion = new Slide(slideX, screenHeight, 150);
                                        slideOutMotion = new Slide(slideX, slideY, 150);
                                        mainPanel.setPosition(slideX, slideY);
                                        optionsPanel.setPosition(slideX, screenHeight);
                                        game.tapped = false;
                                        mainPanel.setMotion(slideInMotion);
                                        pressRequested = true;
                                        transitioning = true;
                                        cursorMode = 1;
                                        cursorIndex = 0;
                                    }
                                }
                                break;

                                case 1:
                                {
                                    // Return from mode 1 to mode 0: optionsPanel gets
                                    // slideInMotion now and mainPanel waits below the screen for
                                    // slideOutMotion. This path checks only mainPanel.finished,
                                    // not transitioning. cursorIndex stays 2, so the highlight
                                    // comes back on the row that opened mode 1.
                                    slideInMotion = new Slide(slideX, screenHeight, 150);
                                    slideOutMotion = new Slide(slideX, slideY, 150);
                                    optionsPanel.setPosition(slideX, slideY);
                                    mainPanel.setPosition(slideX, screenHeight);
                                    game.tapped = false;
                                    optionsPanel.setMotion(slideInMotion);
                                    // Clearing these keeps the difficultyPanel and mainPanel checks
                                    // from acting on finished states left over from the previous
                                    // change.
                                    difficultyPanel.finished = false;
                                    mainPanel.finished = false;
                                    pressRequested = true;
                                    transitioning = true;
                                    cursorMode = 0;
                                }
                                break;

                                case 2:
                                {
                                    Constants.difficulty = 2;
                                    game.setScreen(new GameplayScreen());
                                }
                                break;

                            }
                        }
                    }
                    break;

                    case 3:
                    {
                        switch (cursorMode)
                        {
                            case 0:
                            {
                                if (title.finished && mainPanel.finished)
                                {
                                    // ConfirmScreen receives this menu in the same way InfoScreen
                                    // does.
                                    ConfirmScreen confirm = new ConfirmScreen(Util.getString("12"), game4.smallFont, this);
                                    game.pushScreen(confirm);
                                }
                            }
                            break;

                            case 2:
                            {
                                // Return from mode 2 to mode 0. It mirrors the mode 1 return, but
                                // resets cursorIndex to 0, the row that opened mode 2, and clears
                                // the finished flags for the same reason.
                                slideInMotion = new Slide(slideX, screenHeight, 150);
                                slideOutMotion = new Slide(slideX, slideY, 150);
                                difficultyPanel.setPosition(slideX, slideY);
                                mainPanel.setPosition(slideX, screenHeight);
                                game.tapped = false;
                                difficultyPanel.setMotion(slideInMotion);
                                pressRequested = true;
                                transitioning = true;
                                mainPanel.finished = false;
                                optionsPanel.finished = false;
                                cursorMode = 0;
                                cursorIndex = 0;
                            }
                            break;

                        }
                    }
                    break;

                    case 4:
                    {
                        if (cursorMode == 0)
                        {
                            // Scores are saved before quitting, and with them the sound setting
                            // kept in easyScores[6].
                            game4.highScores.save();
                            game.quit();
                        }
                    }
                    break;

                }
            }
            // Moves are ignored until title and mainPanel have finished and no change is under
            // way. Moving up only clears dpadY when the cursor actually moves.
            if (game.dpadY == -1 && cursorIndex > 0 && title.finished && mainPanel.finished && !transitioning)
            {
                cursorIndex--;
                game.dpadY = 0;
            }
            if (game.dpadY == 1 && title.finished && mainPanel.finished && !transitioning)
            {
                game.dpadY = 0;
                switch (cursorMode)
                {
                    case 0:
                    {
                        if (cursorIndex < 4)
                        {
                            cursorIndex++;
                            return;
                        }
                    }
                    break;

                    case 2:
                    {
                        if (cursorIndex < 3)
                        {
                            cursorIndex++;
                        }
                    }
                    break;

                    case 1:
                    {
                        if (cursorIndex < 2)
                        {
                            cursorIndex++;
                        }
                    }
                    break;

                }
            }
        }

        public final void render(Graphics g)
            throws Exception
        {
            // Panels are drawn first, then the title over them, then the prompt, highlight and
            // sound icon on top.
            mainPanel.draw(g);
            optionsPanel.draw(g);
            difficultyPanel.draw(g);
            if (introDone)
            {
                title.draw(g);
            }
            if (!wasTapped)
            {
                // The prompt shows while blinkTimer is below 1000 and is hidden from 1000 to 2000.
                // blinkTimer restarts once it passes 2000; the reset happens here in render, while
                // update adds to it. At 1500 nothing shows; at 2100 the timer is zeroed and the
                // prompt shows on the next frame.
                if (blinkTimer < 1000)
                {
                    g.fillRect(0, hintY, 240, 12);
                    game4.smallFont.drawCenteredText(g, "Press 5 or ENTER", hintY);
                }
                else if (blinkTimer > 2000)
                {
                    blinkTimer = 0;
                }
            }
            if (mainPanel.finished && !transitioning)
            {
                highlight.draw(g);
            }
            // When sound is off, soundIcon is moved 22 pixels left, so a different part of it
            // falls in the panel area. That area is also widened to 28 pixels, starting at
            // soundIconX - 1.
            if (Constants.soundOn)
            {
                soundIcon.setPosition(soundIconX, soundIconY);
                game.drawPanel(g, soundIconX, soundIconY, 20, 22);
            }
            else
            {
                soundIcon.setPosition(soundIconX - 22, soundIconY);
                game.drawPanel(g, soundIconX - 1, soundIconY, 28, 22);
            }
            // The icon is drawn only while mode 1 is settled, but drawPanel still runs on every
            // frame.
            if (cursorMode == 1 && !transitioning)
            {
                soundIcon.draw(g);
            }
            game.clipToScreen(g);
        }

        public MenuScreen()
        {
        }
    }
