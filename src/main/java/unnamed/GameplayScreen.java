/*
 * Runs one round: six hole kinds 0 to 5 take rabbits, which the matching key 1 to 6 scores, and
 * carrot pulses, which cost a life when hit before step 2. onEnter must run before update or
 * render, since it builds the sprites and Vectors and steps the loader once per loaded item;
 * onExit releases that art. Each frame, update reads keys, ages rabbits, pulses and puffs, spawns
 * on a timer and starts a new level once every slot in play is hit. render draws the same Vectors,
 * slotStatus and the shared Constants.score.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GameplayScreen extends GameScreen {
    public Sprite header;
    public Sprite progressBar;
    public Sprite cursor;
    public Sprite basket;
    public Sprite alertSprite;
    /**
     * One progressBar sprite is drawn per life; a life is lost when a rabbit ends without reaching
     * state 2 or when a pulse is hit before step 2, and at zero or less the game moves to
     * WinScreen.
     */
    public int lives;
    /**
     * Time a spawn waits, starting at 3000 and dropping by 100 at each completed level.
     */
    public int spawnInterval;
    /**
     * Counts hits since the last spawn; a spawn resets it to 0, and level completion sets it to
     * maxSpawns, which makes render show the level message.
     */
    public int spawnCounter;
    /**
     * How many of the 20 slots are in play this round, chosen from the difficulty in onEnter.
     */
    public int maxSpawns;
    /**
     * Adds up delta and triggers a spawn attempt once it passes spawnInterval.
     */
    public int spawnTimer;
    /**
     * Adds up delta within a level; above 185000 the game returns to the menu, and a completed
     * level sets it back to 0.
     */
    public int levelTimer;
    /**
     * Status per slot, all starting at 1; a hit sets a slot to 5, a level is done when each slot
     * below maxSpawns is 5 or more, and render hides rabbits whose slot is 6 or more.
     */
    public int[] slotStatus = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    public int levelNumber;
    /**
     * True only for the frame in which a hole key was pressed; render then draws alertSprite.
     */
    public boolean actionPressed;
    public Animation rabbitAnim;
    public Animation arrowAnim;
    public Animation carrotAnim;
    /**
     * Live Rabbit objects; every removal also clears the rabbit's animation reference.
     */
    public Vector rabbits;
    /**
     * Puff effects shown at a hole after a hit, removed once they report not alive.
     */
    public Vector effects;
    /**
     * ColorPulse objects, the carrot items; like rabbits, each one marks its kind as occupied so
     * no new spawn lands there.
     */
    public Vector predators;
    /**
     * The shared game, cast to Game in onEnter so its fonts, sprites and sound manager can be
     * reached.
     */
    public Game game2;

    /**
     * Draws the backdrop, then the progress bar and labels from Game, then one line of text in the
     * large font near the bottom.
     */
    public final void drawLoading(Graphics g) {
        this.game2.backdrop.draw(g);
        this.game2.drawLoading(g);
        this.game2.largeFont.drawCenteredText(g, "www.gamestudio.example", Util.scaleY(890));
    }

    public final void onEnter() throws Exception {
        // Set first, since the following steps read fonts and scores through it.
        this.game2 = (Game)ScreenBase.game;
        // Matches the 17 stepLoading calls below, so the bar ends at 100 percent.
        ScreenBase.game.setLoadingSteps(17);
        ScreenBase.game.stepLoading();
        this.header = new Sprite("28");
        ScreenBase.game.stepLoading();
        this.header.setPosition(0, 0);
        ScreenBase.game.stepLoading();
        this.basket = new Sprite("3");
        ScreenBase.game.stepLoading();
        this.basket.setPosition(50, 250);
        ScreenBase.game.stepLoading();
        this.alertSprite = new Sprite("29");
        ScreenBase.game.stepLoading();
        this.alertSprite.setPosition(80, 246);
        ScreenBase.game.stepLoading();
        // Writes the current tables, including the sound flag in easyScores[6], to the record
        // store at the start of a round.
        this.game2.highScores.save();
        ScreenBase.game.stepLoading();
        this.game2.smallFont.setColor(Util.secondaryColor);
        ScreenBase.game.stepLoading();
        // Fresh round: five lives, zero score, clear timers and counters, level 0.
        this.lives = 5;
        Constants.score = 0;
        this.spawnTimer = 0;
        this.levelTimer = 0;
        this.spawnCounter = 0;
        this.spawnInterval = 3000;
        this.levelNumber = 0;
        this.actionPressed = false;
        // Difficulty 0 puts 10 slots in play, 1 puts 15, and any other value 20, the full length
        // of slotStatus.
        if (Constants.difficulty == 0) {
            this.maxSpawns = 10;
            System.out.println((new StringBuffer("Constants.Dificult: ")).append(Constants.difficulty).toString());
        } else if (Constants.difficulty == 1) {
            this.maxSpawns = 15;
            System.out.println((new StringBuffer("Constants.Dificult: ")).append(Constants.difficulty).toString());
        } else {
            this.maxSpawns = 20;
            System.out.println((new StringBuffer("Constants.Dificult: ")).append(Constants.difficulty).toString());
        }

        this.progressBar = new Sprite("30");
        ScreenBase.game.stepLoading();
        ScreenBase.game.stepLoading();
        this.rabbitAnim = new Animation("19", 28, 25);
        ScreenBase.game.stepLoading();
        this.arrowAnim = new Animation("14", 48, 48);
        ScreenBase.game.stepLoading();
        ScreenBase.game.stepLoading();
        this.carrotAnim = new Animation("8", 15, 20);
        ScreenBase.game.stepLoading();
        this.cursor = new Sprite("5");
        ScreenBase.game.stepLoading();
        // The Vectors are created last and are not cleared in onExit, so a new onEnter is what
        // empties them.
        this.rabbits = new Vector();
        this.effects = new Vector();
        this.predators = new Vector();
        ScreenBase.game.stepLoading();
    }

    public final void onExit() throws Exception {
        // Sound stops before the art is released; the Vectors keep their entries.
        this.game2.soundManager.stop();
        this.header.release();
        this.header = null;
        this.basket.release();
        this.basket = null;
        this.alertSprite.release();
        this.alertSprite = null;
        this.progressBar.release();
        this.progressBar = null;
        this.cursor.release();
        this.cursor = null;
        this.rabbitAnim.release();
        this.rabbitAnim = null;
        this.arrowAnim.release();
        this.arrowAnim = null;
        this.carrotAnim.release();
        this.carrotAnim = null;
    }

    /**
     * Draws back to front: header, one life bar per life at x = 15 + 10·i, y 7 (five lives give 15
     * to 55), the alert, the basket, the score at (200, 62), then rabbits, puffs, pulses and,
     * last, the pause box.
     */
    public final void render(Graphics g) throws Exception {
        this.header.draw(g);

        int i;
        for(i = 0; i < this.lives; ++i) {
            this.progressBar.draw(g, 15 + 10 * i, 7);
        }

        if (this.actionPressed) {
            this.alertSprite.draw(g);
        }

        this.basket.draw(g);
        this.game2.largeFont.drawText(g, (new StringBuffer()).append(Constants.score).toString(), 200, 62);
        // Shown while spawnCounter equals maxSpawns, which holds from level completion until the
        // next spawn resets it.
        if (this.spawnCounter == this.maxSpawns) {
            this.game2.largeFont.drawCenteredText(g, (new StringBuffer("Level Completed: ")).append(this.levelNumber).toString(), Util.scaleY(745));
        }

        Rabbit rabbit;
        for(i = 0; i < this.rabbits.size(); ++i) {
            rabbit = (Rabbit)this.rabbits.elementAt(i);
            // Only rabbits whose slot status is below 6 are drawn.
            if (this.slotStatus[rabbit.slot] < 6) {
                rabbit.draw(g);
            }
        }

        Puff puff;
        for(i = 0; i < this.effects.size(); ++i) {
            puff = (Puff)this.effects.elementAt(i);
            puff.draw(g);
        }

        ColorPulse pulse;
        for(i = 0; i < this.predators.size(); ++i) {
            pulse = (ColorPulse)this.predators.elementAt(i);
            pulse.draw(g);
        }

        // held is the pause flag; the box and its key help text are drawn over everything else.
        if (this.held) {
            g.setColor(Util.primaryColor);
            g.fillRect(Util.scaleX(100), Util.scaleY(320), 200, 140);
            g.setColor(Util.secondaryColor);
            g.drawRect(Util.scaleX(100), Util.scaleY(320), 200, 140);
            this.game2.smallFont.drawCenteredText(g, "PAUSED", Util.scaleY(340));
            this.game2.smallFont.drawCenteredText(g, "Press:", Util.scaleY(410));
            this.game2.smallFont.drawCenteredText(g, "'*' to return", Util.scaleY(510));
            this.game2.smallFont.drawCenteredText(g, "to the game", Util.scaleY(570));
            this.game2.smallFont.drawCenteredText(g, "'#' to return", Util.scaleY(660));
            this.game2.smallFont.drawCenteredText(g, "to the menu", Util.scaleY(720));
        }

    }

    public final void update(int delta) throws Exception {
        // Cleared each frame, so the alert shows only while a hole key is pressed.
        this.actionPressed = false;
        // A tap leaves for the menu at once, even while paused.
        if (this.consumeTap()) {
            this.game2.setScreen(new MenuScreen());
        }

        // All game logic below is skipped while paused, so timers and entities freeze.
        if (!this.held) {
            // Asks the sound manager to play sounds[1] on every unpaused frame while sound is on.
            if (Constants.soundOn) {
                this.game2.soundManager.play(Constants.sounds[1]);
                Constants.soundOn = true;
            }

            // Each key flag is cleared once handled, so one press acts only once; key 0 pauses.
            if (ScreenBase.game.keys[0]) {
                ScreenBase.game.keys[0] = false;
                ScreenBase.game.pause();
            }

            // Keys 9, 7 and 8 are only cleared and have no effect here.
            if (ScreenBase.game.keys[9]) {
                ScreenBase.game.keys[9] = false;
            }

            if (ScreenBase.game.keys[7]) {
                ScreenBase.game.keys[7] = false;
            }

            if (ScreenBase.game.keys[8]) {
                ScreenBase.game.keys[8] = false;
            }

            // keys 1..6 hit the hole of kind 0..5
            if (ScreenBase.game.keys[1]) {
                this.actionPressed = true;

                // Finds the first rabbit of kind 0 not in state 2; it scores 15, adds one to
                // spawnCounter, marks its slot 5 and is removed, and the break limits a press to
                // one rabbit.
                int index = 0;
                while (index < this.rabbits.size()) {
                    Rabbit rabbit = (Rabbit)this.rabbits.elementAt(index);
                    if (rabbit.kind != 0 || rabbit.state == 2) {
                        ++index;
                        continue;
                    }
                    Puff puff = new Puff(rabbit.kind, this.arrowAnim, 1300, 2, 1);
                    this.effects.addElement(puff);
                    Constants.score += 15;
                    ++this.spawnCounter;
                    this.slotStatus[rabbit.slot] = 5;
                    this.rabbits.removeElementAt(index);
                    rabbit.animation = null;
                    break;
                }

                // Then the first pulse of kind 0 is removed with a puff; if it was not at step 2,
                // a new step-2 pulse goes on the same kind and a life is lost.
                for(int k = 0; k < this.predators.size(); ++k) {
                    ColorPulse pulse = (ColorPulse)this.predators.elementAt(k);
                    if (pulse.kind == 0) {
                        Puff puff = new Puff(pulse.kind, this.arrowAnim, 1300, 2, 1);
                        this.effects.addElement(puff);
                        if (pulse.step != 2) {
                            ColorPulse replacement = new ColorPulse(pulse.kind, this.carrotAnim, 3000, 2, pulse.index);
                            // Appended at the end, and the break that follows stops the loop, so
                            // the new pulse is not handled again in this press.
                            this.predators.addElement(replacement);
                            --this.lives;
                        }

                        this.predators.removeElementAt(k);
                        pulse.sprite = null;
                        break;
                    }
                }
            }

            // Same handling as key 1, for kind 1; the six key blocks differ only in key and kind,
            // so a change to one must be copied to all six.
            if (ScreenBase.game.keys[2]) {
                this.actionPressed = true;

                int index = 0;
                while (index < this.rabbits.size()) {
                    Rabbit rabbit = (Rabbit)this.rabbits.elementAt(index);
                    if (rabbit.kind != 1 || rabbit.state == 2) {
                        ++index;
                        continue;
                    }
                    Puff puff = new Puff(rabbit.kind, this.arrowAnim, 1300, 2, 1);
                    this.effects.addElement(puff);
                    Constants.score += 15;
                    ++this.spawnCounter;
                    this.slotStatus[rabbit.slot] = 5;
                    this.rabbits.removeElementAt(index);
                    rabbit.animation = null;
                    break;
                }

                for(int k = 0; k < this.predators.size(); ++k) {
                    ColorPulse pulse = (ColorPulse)this.predators.elementAt(k);
                    if (pulse.kind == 1) {
                        Puff puff = new Puff(pulse.kind, this.arrowAnim, 1300, 2, 1);
                        this.effects.addElement(puff);
                        if (pulse.step != 2) {
                            ColorPulse replacement = new ColorPulse(pulse.kind, this.carrotAnim, 3000, 2, pulse.index);
                            this.predators.addElement(replacement);
                            --this.lives;
                        }

                        this.predators.removeElementAt(k);
                        pulse.sprite = null;
                        break;
                    }
                }
            }

            // Same handling for key 3 and kind 2.
            if (ScreenBase.game.keys[3]) {
                this.actionPressed = true;

                int index = 0;
                while (index < this.rabbits.size()) {
                    Rabbit rabbit = (Rabbit)this.rabbits.elementAt(index);
                    if (rabbit.kind != 2 || rabbit.state == 2) {
                        ++index;
                        continue;
                    }
                    Puff puff = new Puff(rabbit.kind, this.arrowAnim, 1300, 2, 1);
                    this.effects.addElement(puff);
                    Constants.score += 15;
                    ++this.spawnCounter;
                    this.slotStatus[rabbit.slot] = 5;
                    this.rabbits.removeElementAt(index);
                    rabbit.animation = null;
                    break;
                }

                for(int k = 0; k < this.predators.size(); ++k) {
                    ColorPulse pulse = (ColorPulse)this.predators.elementAt(k);
                    if (pulse.kind == 2) {
                        Puff puff = new Puff(pulse.kind, this.arrowAnim, 1300, 2, 1);
                        this.effects.addElement(puff);
                        if (pulse.step != 2) {
                            ColorPulse replacement = new ColorPulse(pulse.kind, this.carrotAnim, 3000, 2, pulse.index);
                            this.predators.addElement(replacement);
                            --this.lives;
                        }

                        this.predators.removeElementAt(k);
                        pulse.sprite = null;
                        break;
                    }
                }
            }

            // Same handling for key 4 and kind 3.
            if (ScreenBase.game.keys[4]) {
                this.actionPressed = true;

                int index = 0;
                while (index < this.rabbits.size()) {
                    Rabbit rabbit = (Rabbit)this.rabbits.elementAt(index);
                    if (rabbit.kind != 3 || rabbit.state == 2) {
                        ++index;
                        continue;
                    }
                    Puff puff = new Puff(rabbit.kind, this.arrowAnim, 1300, 2, 1);
                    this.effects.addElement(puff);
                    Constants.score += 15;
                    ++this.spawnCounter;
                    this.slotStatus[rabbit.slot] = 5;
                    this.rabbits.removeElementAt(index);
                    rabbit.animation = null;
                    break;
                }

                for(int k = 0; k < this.predators.size(); ++k) {
                    ColorPulse pulse = (ColorPulse)this.predators.elementAt(k);
                    if (pulse.kind == 3) {
                        Puff puff = new Puff(pulse.kind, this.arrowAnim, 1300, 2, 1);
                        this.effects.addElement(puff);
                        if (pulse.step != 2) {
                            ColorPulse replacement = new ColorPulse(pulse.kind, this.carrotAnim, 3000, 2, pulse.index);
                            this.predators.addElement(replacement);
                            --this.lives;
                        }

                        this.predators.removeElementAt(k);
                        pulse.sprite = null;
                        break;
                    }
                }
            }

            // Same handling for key 5 and kind 4.
            if (ScreenBase.game.keys[5]) {
                this.actionPressed = true;

                int index = 0;
                while (index < this.rabbits.size()) {
                    Rabbit rabbit = (Rabbit)this.rabbits.elementAt(index);
                    if (rabbit.kind != 4 || rabbit.state == 2) {
                        ++index;
                        continue;
                    }
                    Puff puff = new Puff(rabbit.kind, this.arrowAnim, 1300, 2, 1);
                    this.effects.addElement(puff);
                    Constants.score += 15;
                    ++this.spawnCounter;
                    this.slotStatus[rabbit.slot] = 5;
                    this.rabbits.removeElementAt(index);
                    rabbit.animation = null;
                    break;
                }

                for(int k = 0; k < this.predators.size(); ++k) {
                    ColorPulse pulse = (ColorPulse)this.predators.elementAt(k);
                    if (pulse.kind == 4) {
                        Puff puff = new Puff(pulse.kind, this.arrowAnim, 1300, 2, 1);
                        this.effects.addElement(puff);
                        if (pulse.step != 2) {
                            ColorPulse replacement = new ColorPulse(pulse.kind, this.carrotAnim, 3000, 2, pulse.index);
                            this.predators.addElement(replacement);
                            --this.lives;
                        }

                        this.predators.removeElementAt(k);
                        pulse.sprite = null;
                        break;
                    }
                }
            }

            // Same handling for key 6 and kind 5.
            if (ScreenBase.game.keys[6]) {
                this.actionPressed = true;

                int index = 0;
                while (index < this.rabbits.size()) {
                    Rabbit rabbit = (Rabbit)this.rabbits.elementAt(index);
                    if (rabbit.kind != 5 || rabbit.state == 2) {
                        ++index;
                        continue;
                    }
                    Puff puff = new Puff(rabbit.kind, this.arrowAnim, 1300, 2, 1);
                    this.effects.addElement(puff);
                    Constants.score += 15;
                    ++this.spawnCounter;
                    this.slotStatus[rabbit.slot] = 5;
                    this.rabbits.removeElementAt(index);
                    rabbit.animation = null;
                    break;
                }

                for(int k = 0; k < this.predators.size(); ++k) {
                    ColorPulse pulse = (ColorPulse)this.predators.elementAt(k);
                    if (pulse.kind == 5) {
                        Puff puff = new Puff(pulse.kind, this.arrowAnim, 1300, 2, 1);
                        this.effects.addElement(puff);
                        if (pulse.step != 2) {
                            ColorPulse replacement = new ColorPulse(pulse.kind, this.carrotAnim, 3000, 2, pulse.index);
                            this.predators.addElement(replacement);
                            --this.lives;
                        }

                        this.predators.removeElementAt(k);
                        pulse.sprite = null;
                        break;
                    }
                }
            }

            // Ages each rabbit by delta; after a removal the index steps back, so the element that
            // moves into its place is still checked, e.g. with A, B, C and A ending, index goes to
            // -1, then to 0, which is B.
            for(int index = 0; index < this.rabbits.size(); ++index) {
                Rabbit rabbit = (Rabbit)this.rabbits.elementAt(index);
                rabbit.update(delta);
                if (!rabbit.alive) {
                    this.rabbits.removeElementAt(index);
                    --index;
                    // A rabbit that ends outside state 2 costs a life.
                    if (rabbit.state != 2) {
                        --this.lives;
                    }

                    rabbit.animation = null;
                }
            }

            // Same remove-and-step-back pattern for pulses, which end when running turns false.
            for(int index = 0; index < this.predators.size(); ++index) {
                ColorPulse pulse = (ColorPulse)this.predators.elementAt(index);
                pulse.advance(delta);
                if (!pulse.running) {
                    this.predators.removeElementAt(index);
                    --index;
                    pulse.sprite = null;
                }
            }

            // Puffs end when alive turns false, with no effect on lives or score.
            for(int index = 0; index < this.effects.size(); ++index) {
                Puff puff = (Puff)this.effects.elementAt(index);
                puff.update(delta);
                if (!puff.alive) {
                    this.effects.removeElementAt(index);
                    --index;
                    puff.animation = null;
                }
            }

            this.spawnTimer += delta;
            this.levelTimer += delta;
            if (this.levelTimer > 185000) {
                ScreenBase.game.setScreen(new MenuScreen());
            }

            // A spawn attempt; if every kind is occupied, spawnTimer is not reset, so the attempt
            // repeats on the next frame.
            if (this.spawnTimer > this.spawnInterval) {
                // marks the hole kinds that are already in use
                int[] occupied = new int[6];

                for(int index = 0; index < this.rabbits.size(); ++index) {
                    // Rabbit and pulse kinds share the 0 to 5 range, so they index the same
                    // table.
                    occupied[((Rabbit)this.rabbits.elementAt(index)).kind] = 1;
                }

                for(int index = 0; index < this.predators.size(); ++index) {
                    occupied[((ColorPulse)this.predators.elementAt(index)).kind] = 1;
                }

                // Counts occupied kinds, for example three rabbits and one pulse on four different
                // kinds give 4.
                int used = 0;

                for(int index = 0; index < 6; ++index) {
                    used += occupied[index];
                }

                if (used < 6) {
                    int kind = Util.randomInt(6);
                    if (occupied[0] != 1 || occupied[1] != 1 || occupied[2] != 1 || occupied[3] != 1 || occupied[4] != 1 || occupied[5] != 1) {
                        // Rolls again until a free kind comes up; one exists because used is below
                        // 6.
                        while(occupied[kind] == 1) {
                            kind = Util.randomInt(6);
                        }

                        // The level is done only if every slot from 0 to maxSpawns-1 has status 5
                        // or more, e.g. with 10 in play, all of slots 0 to 9 hit.
                        int levelDone = 1;

                        for(int slot = 0; slot < this.maxSpawns; ++slot) {
                            if (this.slotStatus[slot] < 5) {
                                levelDone = 0;
                                break;
                            }
                        }

                        if (levelDone != 0) {
                            // every slot was used: next level with a shorter interval
                            this.spawnInterval -= 100;
                            System.out.println((new StringBuffer("TempoEntreCoelhos: ")).append(this.spawnInterval).toString());
                            this.levelTimer = 0;
                            // Makes render show the level message until the next spawn sets it
                            // back to 0.
                            this.spawnCounter = this.maxSpawns;
                            ++this.levelNumber;
                            // All 20 slots are reset, not only those in play.
                            this.slotStatus[0] = 1;
                            this.slotStatus[1] = 1;
                            this.slotStatus[2] = 1;
                            this.slotStatus[3] = 1;
                            this.slotStatus[4] = 1;
                            this.slotStatus[5] = 1;
                            this.slotStatus[6] = 1;
                            this.slotStatus[7] = 1;
                            this.slotStatus[8] = 1;
                            this.slotStatus[9] = 1;
                            this.slotStatus[10] = 1;
                            this.slotStatus[11] = 1;
                            this.slotStatus[12] = 1;
                            this.slotStatus[13] = 1;
                            this.slotStatus[14] = 1;
                            this.slotStatus[15] = 1;
                            this.slotStatus[16] = 1;
                            this.slotStatus[17] = 1;
                            this.slotStatus[18] = 1;
                            this.slotStatus[19] = 1;

                            // The board is cleared without costing lives.
                            while (0 < this.rabbits.size()) {
                                ((Rabbit)this.rabbits.elementAt(0)).animation = null;
                                this.rabbits.removeElementAt(0);
                            }

                            while (0 < this.predators.size()) {
                                ((ColorPulse)this.predators.elementAt(0)).sprite = null;
                                this.predators.removeElementAt(0);
                            }

                            occupied[0] = 0;
                            occupied[1] = 0;
                            occupied[2] = 0;
                            occupied[3] = 0;
                            occupied[4] = 0;
                            occupied[5] = 0;
                        } else {
                            // Values 0 to 3 spawn a rabbit, 4 spawns nothing, and any other value
                            // spawns a pulse.
                            int roll = Util.randomInt(6);
                            this.spawnCounter = 0;
                            if (roll <= 3) {
                                int slot;
                                // Picks random slots until one whose status is not 5; since the
                                // level is not done, some slot below maxSpawns is under 5, so the
                                // loop ends.
                                for(slot = Util.randomInt(this.maxSpawns); this.slotStatus[slot] == 5; slot = Util.randomInt(this.maxSpawns)) {
                                }

                                // The rabbit carries its slot and that slot's current status.
                                Rabbit rabbit = new Rabbit(kind, this.rabbitAnim, 3000, this.slotStatus[slot], slot);
                                this.rabbits.addElement(rabbit);
                            } else if (roll != 4) {
                                // New pulses get 1 and 1 here, while the replacement made on a hit
                                // gets 2 and the old pulse's index.
                                ColorPulse pulse = new ColorPulse(kind, this.carrotAnim, 3000, 1, 1);
                                this.predators.addElement(pulse);
                            }
                        }

                        // Reached only when a free kind existed, whether a level ended, something
                        // spawned, or the roll spawned nothing.
                        this.spawnTimer = 0;
                    }
                }
            }

            // Once the lives are spent, the game moves to WinScreen.
            if (this.lives <= 0) {
                ScreenBase.game.setScreen(new WinScreen());
                this.levelTimer = 184900;
            }

        }
    }
}
